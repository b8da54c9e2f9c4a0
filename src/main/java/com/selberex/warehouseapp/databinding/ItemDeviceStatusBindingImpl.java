/*
 * Builds the device status binding from a 22-slot view array and tracks one dirty bit for rebind
 * scheduling. The public constructor has mapBindings place each id'd view at the slot that
 * sViewsWithIds assigns. The private constructor casts those slots into the superclass's
 * alphabetical parameter order, keeps the root ConstraintLayout from slot 0 as mboundView0, clears
 * its tag, registers the binding on the root and requests a first bind. With no variables or
 * observed fields, executeBindings only resets the flag.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class ItemDeviceStatusBindingImpl extends ItemDeviceStatusBinding {

    /**
     * Stays null because the layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to array slot, read once by mapBindings in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the layout order from 1 upward; slot 0 is held for the root.
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.firmwareLayout, 3);
        sViewsWithIds.put(R.id.stmFirmwareLayout, 4);
        sViewsWithIds.put(R.id.standByLayout, 5);
        sViewsWithIds.put(R.id.enableTakePictureLayout, 6);
        sViewsWithIds.put(R.id.currentTimeLayout, 7);
        sViewsWithIds.put(R.id.currentEventIndexLayout, 8);
        sViewsWithIds.put(R.id.lastEventIndexLayout, 9);
        sViewsWithIds.put(R.id.advtFrequencyLayout, 10);
        sViewsWithIds.put(R.id.heartBeatLayout, 11);
        sViewsWithIds.put(R.id.environmentLayout, 12);
        sViewsWithIds.put(R.id.diagnosticLayout, 13);
        sViewsWithIds.put(R.id.batteryModeTimeoutLayout, 14);
        sViewsWithIds.put(R.id.pirCountLayout, 15);
        sViewsWithIds.put(R.id.coolerLockDaysLayout, 16);
        sViewsWithIds.put(R.id.globalTxLayout, 17);
        sViewsWithIds.put(R.id.advtFrequencyPowerSavingLayout, 18);
        sViewsWithIds.put(R.id.globalTxPowerSavingLayout, 19);
        sViewsWithIds.put(R.id.enableOperationChangeLogLayout, 20);
        sViewsWithIds.put(R.id.enableRelayChangeLogLayout, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDeviceStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 covers the root in slot 0 plus the 21 ids mapped above; a new id needs both a new
        // entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemDeviceStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast from slots in the superclass's parameter order. For example,
        // bindings[10] (advtFrequencyLayout) comes first and bindings[4] (stmFirmwareLayout) comes
        // last. The 0 declares no observed fields.
        super(bindingComponent, root, 0
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[10]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[18]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[14]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[16]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[8]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[7]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[13]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[20]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[21]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[6]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[12]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[3]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[17]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[11]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[9]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[15]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[5]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[4]
            );
        // The root has no entry in the id table, so it is kept here from slot 0 instead of in a
        // superclass field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; invalidateAll
        // lowers it to bit 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This synchronizes with hasPendingBindings and executeBindings, which read and reset the
        // same field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The bind pass is scheduled, not run inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist on this binding, so nothing is stored and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so the switch has no cases and the method returns
        // false, which triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions bind to these views, so a pass only clears the flag and pending
            // becomes false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
