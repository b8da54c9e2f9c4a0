/*
 * Connects the activity_gateway_setting layout to the fields declared in
 * ActivityGatewaySettingBinding. The static tables tell mapBindings which slot of a 34-entry array
 * each view belongs in, and the private constructor casts those slots into the base constructor in
 * its parameter order. The layout has no variables or expressions, so the only tracked state is
 * mDirtyFlags: bit 0 is set when the included toolbar reports a change, and bit 1 is set by
 * invalidateAll. executeBindings clears the flags and rebinds the toolbar, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to the toolbar binding as well.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGatewaySettingBindingImpl extends ActivityGatewaySettingBinding {

    /**
     * Records that the root, slot 0, includes the toolbar layout at slot 1, so mapBindings creates
     * a ToolbarBinding in that slot instead of storing a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 34 covers slot 0 for the root, slot 1 for the toolbar and slots 2 to 33 from
        // sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.selberex.warehouseapp.R.layout.toolbar});
        // Maps each view id to its slot. A slot number here must equal the index cast in the
        // private constructor; otherwise a field receives the wrong view or the cast throws
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineStart, 2);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineEnd, 3);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineFFAEnd, 4);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineTop, 5);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineBottom, 6);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineVertical, 7);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtChangeParameterLabel, 8);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtCoolerSNLabel, 9);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtCoolerSNValue, 10);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtTechnicalIDLabel, 11);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtTechnicalIDValue, 12);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDeviceSerialLabel, 13);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDeviceSerialValue, 14);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtMacAddressLabel, 15);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtMacAddressValue, 16);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtSmartDeviceTypeLabel, 17);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtSmartDeviceType, 18);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtFWVersionLabel, 19);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtFWVersion, 20);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtCommStatusLabel, 21);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtCommStatus, 22);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDeviceStatusLabel, 23);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDeviceStatus, 24);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.progressBar, 25);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtCurrentStatus, 26);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.communicationStatusGroup, 27);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtAPNLabel, 28);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtAPNValue, 29);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.lineView, 30);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtURLLabel, 31);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtURLValue, 32);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.gatewaySettingGroup, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root tree once and fills the slot array that the private constructor
     * reads.
     */
    public ActivityGatewaySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityGatewaySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: just the toolbar, which onFieldChange sees
        // as localFieldId 0. Each cast follows sViewsWithIds; for example,
        // R.id.communicationStatusGroup maps to 27, so bindings[27] becomes
        // communicationStatusGroup.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.view.View) bindings[30]
            , (android.widget.ProgressBar) bindings[25]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that the layout placed on the root once mapBindings has used it;
        // setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled rebind sees a fully built
        // object.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2L instead of OR-ing, since a full rebind covers any pending
     * toolbar bit. It then invalidates the toolbar too, and requestRebind schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own flag is set or the toolbar has pending work. The flags are
     * read under the same lock that onChangeToolbarLayout writes them with.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner so the toolbar binding observes with the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only localFieldId 0, the toolbar, is observed; any other id returns false and schedules no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning every field changed, sets bit 0 and returns true so that a rebind is
     * scheduled. Single-field changes return false because nothing here reads them.
     */
    private boolean onChangeToolbarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Has nothing to evaluate locally, so it clears the flags and runs the toolbar's pending
     * bindings. Clearing first means a change reported during that rebind sets a flag again
     * instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }

    /**
     * Returns true for every id and stores nothing, as this class holds no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2L. Every
     * read and write takes the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
