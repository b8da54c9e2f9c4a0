/*
 * Maps the root, the included toolbar and eighteen id-tagged views into a twenty-slot array, then
 * registers the toolbar binding as an observed child. The private constructor casts each slot and
 * hands the views to the base class in alphabetical field order. The only state is one dirty-flag
 * word, with 0x1 for a toolbar change and 0x2 for a full invalidation. Invalidation, pending
 * checks, lifecycle owner and execution all include toolBarLayout, so the toolbar refreshes
 * together with this screen.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Implementation of WhDeviceSelectionBinding. Its only work is forwarding invalidation, lifecycle
 * and execution to the included toolbar.
 */
public class WhDeviceSelectionBindingImpl extends WhDeviceSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: the root at 0, the toolbar at 1, and the eighteen id-mapped views at 2 to
        // 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include under the root (index 0) is matched by the tag "toolbar", lands in slot 1
        // and is inflated from R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers only need to match the casts in the private constructor; changing one
        // here without changing the other would put the wrong view into a field.
        sViewsWithIds.put(R.id.txtAssociationUploadWarning, 2);
        sViewsWithIds.put(R.id.txtDeviceSelectionLabel, 3);
        sViewsWithIds.put(R.id.radioButtonSmartTag, 4);
        sViewsWithIds.put(R.id.radioButtonSmartTagAon, 5);
        sViewsWithIds.put(R.id.radioButtonSollatekFFMB, 6);
        sViewsWithIds.put(R.id.radioButtonSollatekFDEx2, 7);
        sViewsWithIds.put(R.id.radioButtonSollatekFDEx2V2, 8);
        sViewsWithIds.put(R.id.radioButtonSollatekFDEx3, 9);
        sViewsWithIds.put(R.id.radioButtonSollatekGMC43, 10);
        sViewsWithIds.put(R.id.radioButtonSollatekGBR1, 11);
        sViewsWithIds.put(R.id.radioButtonSollatekFFX, 12);
        sViewsWithIds.put(R.id.radioButtonSollatekFFM2BB, 13);
        sViewsWithIds.put(R.id.radioButtonSollatekFFXY, 14);
        sViewsWithIds.put(R.id.radioButtonSollatekGMC5, 15);
        sViewsWithIds.put(R.id.radioButtonTrackAON4G, 16);
        sViewsWithIds.put(R.id.radioButtonPencilVision, 17);
        sViewsWithIds.put(R.id.radioButtonSingleCamVision, 18);
        sViewsWithIds.put(R.id.btnStart, 19);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WhDeviceSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the twenty-slot array from sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WhDeviceSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor. For example, radioButtonSollatekFFMB
        // is slot 6 but the tenth argument, and btnStart is slot 19 but the first.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[19]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Sets this binding as the toolbar's container, so the toolbar's rebind requests go up to
        // this binding.
        setContainedBinding(this.toolBarLayout);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then attaches this
        // binding to the view for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1 with 0x2, and the toolbar is invalidated
                // separately on the next line.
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
        // Reports true when only the toolbar has work, even if this binding's own flags are 0.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing anything, because the layout has no
            // variables.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so both bindings observe under one lifecycle.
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
        // Only BR._all sets bit 0x1. A single-property change returns false and requests nothing.
        if (fieldId == com.selberex.warehouseapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in this same pass.
        executeBindingsOn(toolBarLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
