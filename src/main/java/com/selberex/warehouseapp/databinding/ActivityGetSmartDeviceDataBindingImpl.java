/*
 * Connects activity_get_smart_device_data to the fields of ActivityGetSmartDeviceDataBinding. The
 * static tables direct mapBindings to fill an 11-entry slot array, and the private constructor
 * casts those slots into the base constructor in its parameter order. The layout holds no
 * variables, so mDirtyFlags only records a toolbar change (bit 0) or a full invalidation (bit 1).
 * executeBindings clears the flags and rebinds the included toolbar, and invalidation, pending
 * checks and the lifecycle owner also pass through to toolBarLayout.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGetSmartDeviceDataBindingImpl extends ActivityGetSmartDeviceDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots: 0 for the root, 1 for the included toolbar, and 2 to 10 from
        // sViewsWithIds below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.selberex.warehouseapp.R.layout.toolbar});
        // Each slot number must equal the index cast in the private constructor; for example,
        // deviceList at 10 becomes the ListView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineStart, 2);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineEnd, 3);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineMiddle, 4);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineMiddle1, 5);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtTechnicalID, 6);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtPleaseWait, 7);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtInfoRetrievedSuccess, 8);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.btnTapToDownloadData, 9);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.deviceList, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGetSmartDeviceDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGetSmartDeviceDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observed local field, the toolbar, which onFieldChange reaches as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.ListView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout marker tag, after which setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolBarLayout);
        setRootTag(root);
        // Called after every field is assigned, so the first rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2L drops any pending toolbar bit, which the full rebind covers
                // anyway.
                mDirtyFlags = 0x2L;
        }
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work while the toolbar still has bindings to run.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        // field id 0 stands for a change of all fields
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
            // Cleared before the toolbar runs, so a change reported during its rebind is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2L; access is
     * guarded by the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ToolBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
