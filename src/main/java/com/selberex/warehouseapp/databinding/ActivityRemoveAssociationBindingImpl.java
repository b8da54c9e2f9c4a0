/*
 * Builds the remove-association binding by walking the inflated hierarchy once, collecting the
 * views into an array and passing them to the abstract parent in the order its constructor
 * expects. The only live binding is the included toolbar. It is registered as a child binding,
 * observed as local field 0, and every invalidation, pending check, lifecycle-owner change and
 * binding pass is forwarded to it. mDirtyFlags is the shared state, written under
 * synchronized(this) by invalidateAll, onChangeToolBarLayout and executeBindings. Per the flag
 * mapping at the end, bit 0x1 marks the toolbar and bit 0x2 marks a full invalidation.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class ActivityRemoveAssociationBindingImpl extends ActivityRemoveAssociationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 20 slots: index 0 is the root ConstraintLayout, index 1 the included
        // toolbar, and indices 2 to 19 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Tells mapBindings that the view at index 0 contains an include tagged "toolbar". Its
        // binding is built from R.layout.toolbar and stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Maps each view id to its slot in the bindings array. The constructor's casts depend on
        // these indices, so changing one here without changing the matching cast puts the wrong
        // view into a field or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.guidelineCenter, 4);
        sViewsWithIds.put(R.id.txtRemoveAssociation, 5);
        sViewsWithIds.put(R.id.txtRemoveAssociationWarningText, 6);
        sViewsWithIds.put(R.id.txtTechnicalIdLabel, 7);
        sViewsWithIds.put(R.id.txtTechnicalID, 8);
        sViewsWithIds.put(R.id.txtSmartDeviceTypeLabel, 9);
        sViewsWithIds.put(R.id.txtSmartDeviceType, 10);
        sViewsWithIds.put(R.id.txtSmartDeviceSNLabel, 11);
        sViewsWithIds.put(R.id.txtSmartDeviceSN, 12);
        sViewsWithIds.put(R.id.txtCoolerSNLabel, 13);
        sViewsWithIds.put(R.id.txtCoolerSN, 14);
        sViewsWithIds.put(R.id.btnRemoveAssociation, 15);
        sViewsWithIds.put(R.id.txtNoLongerAssociated, 16);
        sViewsWithIds.put(R.id.guidelineMiddle, 17);
        sViewsWithIds.put(R.id.btnScanNewCooler, 18);
        sViewsWithIds.put(R.id.noLongerAssociatedGroup, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRemoveAssociationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the array is complete before any
        // parent field is assigned. The count 20 must match the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRemoveAssociationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, because only the toolbar binding is observed. Each
        // argument takes its own slot: for example, btnRemoveAssociation comes from slot 15, the
        // index given to R.id.btnRemoveAssociation above.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag that the root carried during mapping.
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so a rebind requested inside the toolbar is
        // routed through this binding.
        setContainedBinding(this.toolBarLayout);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones. This call replaces
        // that with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidation bit. The toolbar is invalidated before
                // requestRebind, so the scheduled pass finds the toolbar dirty as well.
                mDirtyFlags = 0x2L;
        }
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are read under the lock, then the toolbar is checked
            // outside it; pending work in either one makes the method return true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: both arguments are ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the toolbar is observed with the same lifecycle owner
        // as this binding.
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed. Any other id returns false, which tells
        // the base class that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        // Only field id 0 sets flag 0x1; any other field id is reported as unhandled and marks
        // nothing.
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
            // Flags are cleared before the toolbar runs, so a change that arrives during the pass
            // sets a fresh bit and is not lost. This layout sets no values on its own views, so
            // running the toolbar is the whole pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarLayout);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2
     * straight afterwards.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
