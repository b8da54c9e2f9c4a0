/*
 * Binds the change-FDE-setting screen's inflated view tree to typed fields. The constructor uses
 * mapBindings to put every tagged view and the two included layouts into a 31-slot array, hands
 * the typed slots to the superclass, and registers the toolbar and parameter-group child bindings.
 * A change in either child sets a bit in mDirtyFlags through onFieldChange. executeBindings then
 * clears the flags and re-runs both children's bindings. The layout declares no variables of its
 * own, so the binding work here only forwards to the two included bindings.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.BR;
import com.selberex.warehouseapp.R;

public class ActivityChangeFdeSettingV3BindingImpl extends ActivityChangeFdeSettingV3Binding  {

    /**
     * Records which include tags sit inside which parent view slot, so mapBindings can put each
     * included layout's binding into its own array slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 31 matches the slot count passed to mapBindings; slots 0 to 30 are all used below and in
        // the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The root view in slot 0 holds the toolbar include, whose binding lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // The ConstraintLayout in slot 1 holds the parameter include, whose binding lands in slot
        // 3.
        sIncludes.setIncludes(1, 
            new String[] {"new_fde_parameter"},
            new int[] {3},
            new int[] {R.layout.new_fde_parameter});
        // Maps each view ID to its array slot, 4 through 30. The constructor reads the same
        // indices back, so an ID moved here must also move there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.guidelineFFAEnd, 6);
        sViewsWithIds.put(R.id.guidelineTop, 7);
        sViewsWithIds.put(R.id.guidelineBottom, 8);
        sViewsWithIds.put(R.id.guidelineVertical, 9);
        sViewsWithIds.put(R.id.txtChangeParameterLabel, 10);
        sViewsWithIds.put(R.id.txtCoolerSNLabel, 11);
        sViewsWithIds.put(R.id.txtCoolerSNValue, 12);
        sViewsWithIds.put(R.id.txtTechnicalIDLabel, 13);
        sViewsWithIds.put(R.id.txtTechnicalIDValue, 14);
        sViewsWithIds.put(R.id.txtDeviceSerialLabel, 15);
        sViewsWithIds.put(R.id.txtDeviceSerialValue, 16);
        sViewsWithIds.put(R.id.txtMacAddressLabel, 17);
        sViewsWithIds.put(R.id.txtMacAddressValue, 18);
        sViewsWithIds.put(R.id.txtSmartDeviceTypeLabel, 19);
        sViewsWithIds.put(R.id.txtSmartDeviceType, 20);
        sViewsWithIds.put(R.id.txtFWVersionLabel, 21);
        sViewsWithIds.put(R.id.txtFWVersion, 22);
        sViewsWithIds.put(R.id.txtCommStatusLabel, 23);
        sViewsWithIds.put(R.id.txtCommStatus, 24);
        sViewsWithIds.put(R.id.txtDeviceStatusLabel, 25);
        sViewsWithIds.put(R.id.txtDeviceStatus, 26);
        sViewsWithIds.put(R.id.progressBar, 27);
        sViewsWithIds.put(R.id.txtCurrentStatus, 28);
        sViewsWithIds.put(R.id.communicationStatusGroup, 29);
        sViewsWithIds.put(R.id.fdeParameterGroup, 30);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Slots 0 and 1 are the two container views, kept here rather than passed to the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks root once and returns the filled slot array for the private constructor.
     */
    public ActivityChangeFdeSettingV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityChangeFdeSettingV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, one per included binding, matching the two
        // cases in onFieldChange. Each cast index must agree with sViewsWithIds and sIncludes, or
        // a view is cast to the wrong type.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (NewFdeParameterBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[27]
            , (ToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Resets the container tags to null once mapping has located these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers both child bindings as contained in this one; this must come after super(),
        // which assigns these fields.
        setContainedBinding(this.parameterGroup);
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on root, so a later bind or getBinding call on the same view finds
        // it instead of mapping again.
        setRootTag(root);
        // Marks everything dirty and schedules the first run of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x4 alone means a full rebind, and the child
                // bits add nothing because both children are invalidated just below.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        parameterGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first and then each child, so a change pending only in
        // an included layout still reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (parameterGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; any id is accepted, the value is discarded
        // and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both children, so their observation follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        parameterGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the two fields counted by the constructor's 2. Any other id
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeParameterGroup((NewFdeParameterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) counts. For example, a toolbar change with BR._all
        // ORs 0x1 into the flags, so hasPendingBindings returns true until the next
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParameterGroup(NewFdeParameterBinding ParameterGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change raised while they execute
            // is kept for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings, the toolbar first and then the
        // parameter group.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(parameterGroup);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): parameterGroup
        flag 2 (0x4L): null
    flag mapping end*/
}
