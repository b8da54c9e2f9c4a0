/*
 * Fills FcrParameterDialogBinding from an fcr_parameter_dialog view tree. Its root includes a
 * toolbar layout, and its inner LinearLayout includes a header layout. mapBindings places those
 * two included bindings and the fcrParameterLayout view into a five-slot array, and the
 * constructor links each included binding to this one. Dirty bits 0x1 and 0x2 mark a change in the
 * header or toolbar binding, and 0x4 marks a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the matching call on to both included bindings.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberex.warehouseapp.R;

public class FcrParameterDialogBindingImpl extends FcrParameterDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five slots are 0 for the root, 1 for the inner LinearLayout, 2 for the toolbar
        // binding, 3 for the header binding and 4 for fcrParameterLayout. The first argument to
        // setIncludes is the slot of the view holding the include, so the toolbar sits under the
        // root and the header under slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.selberex.warehouseapp.R.layout.toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"ffa_parameter_header"},
            new int[] {3},
            new int[] {com.selberex.warehouseapp.R.layout.ffa_parameter_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but do not come from an include; here that is only
        // fcrParameterLayout, in slot 4.
        sViewsWithIds.put(R.id.fcrParameterLayout, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FcrParameterDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FcrParameterDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the observed field count: field 0 is the header binding and field 1 is the toolbar,
        // matching onFieldChange below.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (com.selberex.warehouseapp.databinding.FfaParameterHeaderBinding) bindings[3]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[2]
            );
        // Links the header binding to this one, so a rebind it requests is routed through this
        // parent.
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. Both included bindings are invalidated as well
                // before a single rebind is requested.
                mDirtyFlags = 0x4L;
        }
        toolBarLayout.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's own flags first, then each included binding; any pending one makes
        // the whole tree pending.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner as this binding.
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the constructor's count of 2: 0 is the header and 1 is the toolbar.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.selberex.warehouseapp.databinding.FfaParameterHeaderBinding) object, fieldId);
            case 1 :
                return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 marks a change of the whole included binding
    private boolean onChangeHeaderLayout(com.selberex.warehouseapp.databinding.FfaParameterHeaderBinding HeaderLayout, int fieldId) {
        // For example, if the header reports fieldId 0, mDirtyFlags goes from 0 to 0x1 and true is
        // returned so this binding is rebound. Any other fieldId leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        // Same as for the header, but sets bit 0x2 for the toolbar.
        if (fieldId == 0) {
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
            // Flags are cleared before the included bindings run, so a change that arrives while
            // they bind sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the toolbar, then of the header.
        executeBindingsOn(toolBarLayout);
        executeBindingsOn(headerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): toolBarLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
