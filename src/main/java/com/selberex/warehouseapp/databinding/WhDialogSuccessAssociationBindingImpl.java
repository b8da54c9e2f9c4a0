/*
 * Binds a dialog layout of twelve text views under a LinearLayout root, and does no data work of
 * its own. The public constructor walks the inflated tree with mapBindings into a 13-slot array.
 * The private constructor hands those slots to the superclass in the superclass's parameter order,
 * and invalidateAll then schedules one pass of executeBindings. The layout has no variables or
 * observed fields, so that pass only clears the dirty flags and writes nothing into the views.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Implementation of WhDialogSuccessAssociationBinding for the association detail dialog (label and
 * value rows). The layout has no variables.
 */
public class WhDialogSuccessAssociationBindingImpl extends WhDialogSuccessAssociationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // twelve ids fill slots 1 to 12 in the order listed.
        sViewsWithIds.put(R.id.txtCoolerSNLabel, 1);
        sViewsWithIds.put(R.id.txtCoolerSN, 2);
        sViewsWithIds.put(R.id.txtBTSNLabel, 3);
        sViewsWithIds.put(R.id.txtBTSN, 4);
        sViewsWithIds.put(R.id.txtMacAddressLabel, 5);
        sViewsWithIds.put(R.id.txtMacAddress, 6);
        sViewsWithIds.put(R.id.txtSuccessDateTimeLabel, 7);
        sViewsWithIds.put(R.id.txtSuccessDateTime, 8);
        sViewsWithIds.put(R.id.txtOfflineAssociatedOnDateTimeLabel, 9);
        sViewsWithIds.put(R.id.txtOfflineAssociatedOnDateTime, 10);
        sViewsWithIds.put(R.id.txtReasonLabel, 11);
        sViewsWithIds.put(R.id.txtReason, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WhDialogSuccessAssociationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are the root at index 0 plus the twelve mapped ids; mapBindings fills the array
        // in a single walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WhDialogSuccessAssociationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: the first is slot 4,
        // the view mapped from R.id.txtBTSN, and the second is slot 3. The 0 is the local field
        // count, so nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings used to find the root; setRootTag then
        // tags the root with this binding so the binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the whole-layout flag, replacing the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, since the field starts as all ones, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set while nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock that invalidateAll uses, so a flag
            // set between the read and the clear cannot slip through unseen; nothing is bound
            // afterwards.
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
