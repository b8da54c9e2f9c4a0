/*
 * Maps activity_download_log into five slots: the root, the included toolbar binding and three
 * id-mapped views, all handed to the superclass. The rebind cycle only coordinates with the
 * toolbar, which is registered as a contained binding and observed as local field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to it. A
 * whole-object change reported by the toolbar sets dirty bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings clears both bits before running the toolbar's own pending bindings.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selberex.warehouseapp.BR;
import com.selberex.warehouseapp.R;

/**
 * Binds activity_download_log: the included toolbar (observed field 0), the expandable log list and
 * two guidelines. Nothing is bound by expression.
 */
public class ActivityDownloadLogBindingImpl extends ActivityDownloadLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 is the toolbar and 2 to 4 are the ids below. The
        // size matches the count of 5 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Marks the view in slot 0 as including layout toolbar, whose binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id selects its slot in the bindings array; for example guidelineEnd lands in
        // bindings[3].
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.downloadLogDetailList, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityDownloadLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and returns the five-slot array used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed fields, one per included binding: 0 is toolBarLayout.
        super(bindingComponent, root, 1
            , (android.widget.ExpandableListView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
            );
        // Registers the toolbar as a child binding. This has to happen before invalidateAll, which
        // also invalidates the toolbar.
        setContainedBinding(this.toolBarLayout);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and marks the toolbar dirty as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this binding's own flag; bit 0x1 is reserved for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next pass rebinds it along with this binding.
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
        // Even when this binding's own mask is clear, pending work in the toolbar is still
        // reported.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the toolbar uses the lifecycle of this binding.
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(ToolbarBinding ToolBarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; other field ids return false and
        // leave the mask untouched. For example, a mask of 0 becomes 0x1 and hasPendingBindings
        // then returns true.
        if (fieldId == BR._all) {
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
            // The mask is cleared before the child runs, so any flag set during executeBindingsOn
            // stays set for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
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
}
