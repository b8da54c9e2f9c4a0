/*
 * Builds the beacon configuration binding from an 11-slot view array and keeps one dirty bit for
 * rebinds. mapBindings walks the root and fills the slots listed in sViewsWithIds. The private
 * constructor then casts them into the superclass's parameter order, keeps the root
 * ConstraintLayout as mboundView0, clears its tag, registers the binding on the root and requests
 * a first bind. A bind pass only resets the flag because no variables or observed fields exist.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class ItemDoItBeaconConfigurationBindingImpl extends ItemDoItBeaconConfigurationBinding {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to array slot; mapBindings reads it in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 1 because slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.socialDistancingView, 3);
        sViewsWithIds.put(R.id.txtSocialDistancingLabel, 4);
        sViewsWithIds.put(R.id.bleScanIntervalLayout, 5);
        sViewsWithIds.put(R.id.socialDistanceLayout, 6);
        sViewsWithIds.put(R.id.referenceRSSILayout, 7);
        sViewsWithIds.put(R.id.scanWindowLayout, 8);
        sViewsWithIds.put(R.id.macAddressLayout, 9);
        sViewsWithIds.put(R.id.chipRoleLayout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDoItBeaconConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the root slot plus the ten ids above; adding an id means raising this count as
        // well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemDoItBeaconConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[5] from R.id.bleScanIntervalLayout fills the first view parameter,
        // and bindings[2] goes to guidelineEnd before bindings[1] goes to guidelineStart.
        super(bindingComponent, root, 0
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[5]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[9]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[7]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[8]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[6]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The root is absent from the id table, so it is kept from slot 0 in this private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, after which setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings rather than calling it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from invalidateAll until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields the switch never matches, and false requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work in a bind pass is to clear the flag, which ends the pending state.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
