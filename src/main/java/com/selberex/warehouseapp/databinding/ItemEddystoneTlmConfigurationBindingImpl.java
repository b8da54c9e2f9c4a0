/*
 * Finds the five field rows and the root LinearLayout in an inflated
 * item_eddystone_tlm_configuration tree and passes them to the abstract parent. The public
 * constructor asks mapBindings for an array indexed by slot, and the private constructor casts
 * each slot to its field. The only mutable state is mDirtyFlags, guarded by synchronized(this):
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Implementation of ItemEddystoneTlmConfigurationBinding. The layout has no variables; every view
 * is found by its id.
 */
public class ItemEddystoneTlmConfigurationBindingImpl extends ItemEddystoneTlmConfigurationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the
        // numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enableEddystoneTlmLayout, 1);
        sViewsWithIds.put(R.id.eddystoneTlmBroadcastTxLayout, 2);
        sViewsWithIds.put(R.id.eddystoneTlmAdvtIntervalLayout, 3);
        sViewsWithIds.put(R.id.eddystoneTlmEnergySavingTxLayout, 4);
        sViewsWithIds.put(R.id.eddystoneTlmEnergySavingIntervalLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemEddystoneTlmConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: the root in slot 0 plus the five id slots 1 to 5. Any slot number
        // above 5 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEddystoneTlmConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its arguments in a different order from the slot order, so each cast
        // picks its slot explicitly. For example, enableEddystoneTlmLayout is in slot 1 and is
        // passed as the last argument.
        super(bindingComponent, root, 0
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[3]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[2]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[5]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[4]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root view. setRootTag then stores this binding on the root
        // under the library's own key, so the binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1, the only flag listed in the mapping below, and then asks the
                // library to schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction mDirtyFlags is 0x1, so this returns true until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so variableId and variable are ignored and every call
        // returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered with a local field count of 0, so a change is never
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock, so an invalidateAll that arrives later
            // sets them again. No view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
