/*
 * Maps the activity_check_cooler_status view tree into the fields of
 * ActivityCheckCoolerStatusBinding. The static tables place the root ConstraintLayout in slot 0,
 * the toolbar include in slot 1 and the id views in slots 2 to 16, and the constructor casts those
 * slots into the base class fields. The binding evaluates no expressions of its own. mDirtyFlags
 * only records a pending full refresh or toolbar change, and each pass clears it and runs the
 * toolbar binding.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class ActivityCheckCoolerStatusBindingImpl extends ActivityCheckCoolerStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 17 slots: the root, the include and 15 id views at indices 2 to 16. This count
        // must equal the 17 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // The slot numbers here must match the indices the constructor reads. For example,
        // R.id.enable_auto_zoom goes to slot 8, which is read back for the enableAutoZoom field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.txtTextPleaseScan, 4);
        sViewsWithIds.put(R.id.view4, 5);
        sViewsWithIds.put(R.id.btnScanTechIDOrCoolerSN, 6);
        sViewsWithIds.put(R.id.txtTextScanBarcode, 7);
        sViewsWithIds.put(R.id.enable_auto_zoom, 8);
        sViewsWithIds.put(R.id.txtChooseWhatToScan, 9);
        sViewsWithIds.put(R.id.rgCoolerOrTechnicalIdSelection, 10);
        sViewsWithIds.put(R.id.rdCoolerSN, 11);
        sViewsWithIds.put(R.id.rdTechnicalId, 12);
        sViewsWithIds.put(R.id.txtTextCoolerSNOrTechID, 13);
        sViewsWithIds.put(R.id.editText, 14);
        sViewsWithIds.put(R.id.view5, 15);
        sViewsWithIds.put(R.id.btnEnterManually, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCheckCoolerStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the filled array before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCheckCoolerStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the toolbar binding. The arguments follow alphabetical
        // field order, so btnEnterManually comes first and is read from slot 16.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.EditText) bindings[14]
            , (android.widget.CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[10]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[15]
            );
        // Slot 0 is the root container; clearing its tag removes the marker that mapBindings read.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, stores this binding on the root view, and then
        // schedules the first pass.
        setContainedBinding(this.toolBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2, a full refresh, replaces any pending 0x1 toolbar flag, and
                // executeBindings treats both flags the same way.
                mDirtyFlags = 0x2L;
        }
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included toolbar counts as pending.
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
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the toolbar binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        // Only fieldId 0 marks the toolbar dirty and returns true to request a rebind; any other
        // property id is ignored.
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
            // The flags are cleared under the lock before the work starts, so a change arriving
            // mid-pass queues another pass instead of being lost.
            mDirtyFlags = 0;
        }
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
