/*
 * Maps the activity_change_jea_setting view tree into the fields of
 * ActivityChangeJeaSettingBinding and tracks when the included toolbar needs to rebind. The static
 * tables tell mapBindings where each view goes: slot 0 is the root LinearLayoutCompat, slot 1 is
 * the toolbar include, and slots 2 to 40 hold the views keyed by id. The binding evaluates no
 * expressions of its own. mDirtyFlags only records that a full refresh or a toolbar change is
 * pending, and executeBindings clears it and forwards the work to the toolbar binding.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class ActivityChangeJeaSettingBindingImpl extends ActivityChangeJeaSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 41 slots: one for the root, one for the include and 39 id views at indices 2
        // to 40. This count must match the 41 passed to mapBindings and exceed every index used
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // Declares that the view in slot 0 contains a layout included as toolbar, whose binding is
        // built from R.layout.toolbar and stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Maps each view id to its slot in the bindings array, and the constructor reads the same
        // slot numbers, so a change here must be made there too. For example, R.id.btnSaveSettings
        // goes to 38 and is read back as bindings[38] for the first constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.guidelineFFAEnd, 4);
        sViewsWithIds.put(R.id.guidelineTop, 5);
        sViewsWithIds.put(R.id.guidelineBottom, 6);
        sViewsWithIds.put(R.id.txtChangeParameterLabel, 7);
        sViewsWithIds.put(R.id.txtCoolerSNLabel, 8);
        sViewsWithIds.put(R.id.txtCoolerSNValue, 9);
        sViewsWithIds.put(R.id.txtTechnicalIDLabel, 10);
        sViewsWithIds.put(R.id.txtTechnicalIDValue, 11);
        sViewsWithIds.put(R.id.txtDeviceSerialLabel, 12);
        sViewsWithIds.put(R.id.txtDeviceSerialValue, 13);
        sViewsWithIds.put(R.id.txtMacAddressLabel, 14);
        sViewsWithIds.put(R.id.txtMacAddressValue, 15);
        sViewsWithIds.put(R.id.txtSmartDeviceTypeLabel, 16);
        sViewsWithIds.put(R.id.txtSmartDeviceType, 17);
        sViewsWithIds.put(R.id.txtFWVersionLabel, 18);
        sViewsWithIds.put(R.id.txtFWVersion, 19);
        sViewsWithIds.put(R.id.txtCommStatusLabel, 20);
        sViewsWithIds.put(R.id.txtCommStatus, 21);
        sViewsWithIds.put(R.id.txtDeviceStatusLabel, 22);
        sViewsWithIds.put(R.id.txtDeviceStatus, 23);
        sViewsWithIds.put(R.id.progressBar, 24);
        sViewsWithIds.put(R.id.txtCurrentStatus, 25);
        sViewsWithIds.put(R.id.txtDNILabel, 26);
        sViewsWithIds.put(R.id.etDNI, 27);
        sViewsWithIds.put(R.id.txtDNOLabel, 28);
        sViewsWithIds.put(R.id.etDNO, 29);
        sViewsWithIds.put(R.id.txtNNILabel, 30);
        sViewsWithIds.put(R.id.etNNI, 31);
        sViewsWithIds.put(R.id.txtNNOLabel, 32);
        sViewsWithIds.put(R.id.etNNO, 33);
        sViewsWithIds.put(R.id.txtDF3Label, 34);
        sViewsWithIds.put(R.id.etDF3, 35);
        sViewsWithIds.put(R.id.txtDF4Label, 36);
        sViewsWithIds.put(R.id.etDF4, 37);
        sViewsWithIds.put(R.id.btnSaveSettings, 38);
        sViewsWithIds.put(R.id.parameterGroup, 39);
        sViewsWithIds.put(R.id.communicationStatusGroup, 40);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * mapBindings walks the tree under root once and returns the filled 41-element array before
     * the private constructor runs.
     */
    public ActivityChangeJeaSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityChangeJeaSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the toolbar binding at local id 0.
        // The arguments follow the base constructor's alphabetical order, so the indices jump
        // around; for example, guidelineBottom is bindings[6] while guidelineEnd is bindings[3].
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[38]
            , (androidx.constraintlayout.widget.Group) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[39]
            , (android.widget.ProgressBar) bindings[24]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Slot 0 is the root container, kept only in this private field. Clearing its tag removes
        // the marker that mapBindings read.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child so rebind requests can reach it. setRootTag
        // then stores this binding on the root view so it can be found again from that view.
        setContainedBinding(this.toolBarLayout);
        setRootTag(root);
        // Schedules the first binding pass, which runs the toolbar binding's pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 marks a full refresh. The flags are assigned rather than ORed, so a
                // pending 0x1 is replaced, and executeBindings handles both flags the same way.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well means that a full refresh of this screen also refreshes
        // the included layout.
        toolBarLayout.invalidateAll();
        // requestRebind schedules executeBindings rather than running it now;
        // executePendingBindings applies it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean this binding has a pass queued. Otherwise the answer comes from
            // the toolbar, so pending work in the include counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the toolbar binding observes with the same lifecycle as this
        // one.
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the toolbar binding, the single field counted in the constructor.
        // Any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        // Only fieldId 0, a change reported for the toolbar binding as a whole, sets the 0x1 flag
        // and returns true so a rebind is requested. Any other property id is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work starts, so a change that
            // arrives during the pass sets them again and gets a pass of its own.
            mDirtyFlags = 0;
        }
        // This binding sets nothing on its own views, so the pass only runs the toolbar binding's
        // pending bindings.
        executeBindingsOn(toolBarLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
