/*
 * Fills CameraConfigSlotBinding from a real view tree and keeps the rebind bookkeeping that
 * ViewDataBinding expects. The public constructor walks the tree once through mapBindings, using
 * the id-to-slot table built in the static block. It then hands the views it found to the
 * superclass in that constructor's parameter order. A single dirty flag records whether a rebind
 * is pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * each under the instance lock. Nothing is bound from data, so executeBindings never touches a
 * view.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Binds camera_config_slot: every view is found by id; the layout has no expressions or includes.
 */
public class CameraConfigSlotBindingImpl extends CameraConfigSlotBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids start at
     * 1. For example, R.id.cdlyIceCamOneLayout maps to 10, and bindings[10] becomes
     * cdlyIceCamOneLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraHeaderView, 1);
        sViewsWithIds.put(R.id.brightnessIceCamOneLayout, 2);
        sViewsWithIds.put(R.id.contrastIceCamOneLayout, 3);
        sViewsWithIds.put(R.id.saturationIceCamOneLayout, 4);
        sViewsWithIds.put(R.id.shutterSpeedIceCamOneLayout, 5);
        sViewsWithIds.put(R.id.cameraQualityIceCamOneLayout, 6);
        sViewsWithIds.put(R.id.effectsIceCamOneLayout, 7);
        sViewsWithIds.put(R.id.lightModeIceCamOneLayout, 8);
        sViewsWithIds.put(R.id.cameraClockIceCamOneLayout, 9);
        sViewsWithIds.put(R.id.cdlyIceCamOneLayout, 10);
        sViewsWithIds.put(R.id.driveIceCamOneLayout, 11);
        // Camera two's rows take slots 12 to 21, in the same order as camera one's slots 2 to 11.
        // Each setting's Two slot is therefore its One slot plus ten, for example brightness at 2
        // and 12.
        sViewsWithIds.put(R.id.brightnessIceCamTwoLayout, 12);
        sViewsWithIds.put(R.id.contrastIceCamTwoLayout, 13);
        sViewsWithIds.put(R.id.saturationIceCamTwoLayout, 14);
        sViewsWithIds.put(R.id.shutterSpeedIceCamTwoLayout, 15);
        sViewsWithIds.put(R.id.cameraQualityIceCamTwoLayout, 16);
        sViewsWithIds.put(R.id.effectsIceCamTwoLayout, 17);
        sViewsWithIds.put(R.id.lightModeIceCamTwoLayout, 18);
        sViewsWithIds.put(R.id.cameraClockIceCamTwoLayout, 19);
        sViewsWithIds.put(R.id.cdlyIceCamTwoLayout, 20);
        sViewsWithIds.put(R.id.driveIceCamTwoLayout, 21);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * 22 is the size of the bindings array: the root plus the 21 ids in sViewsWithIds. Adding an
     * id to the table without raising this number would put its slot outside the array.
     */
    public CameraConfigSlotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds gave that id. The argument order follows the
     * superclass constructor's alphabetical fields, so the slot numbers here jump about, and both
     * must change together. The 0 means no observable fields are tracked.
     */
    private CameraConfigSlotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[2]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[12]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[9]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[19]
            , (com.selberex.warehouseapp.connection.views.CameraHeaderView) bindings[1]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[6]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[16]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[10]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[20]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[3]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[13]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[11]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[21]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[7]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[17]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[8]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[18]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[4]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[14]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[5]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[15]
            );
        // Slot 0 is the root, a LinearLayoutCompat. This cast fails at runtime if the layout's
        // root becomes another type.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag left on the root so that setRootTag can record this binding on the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later DataBindingUtil lookup on the same
        // view finds this instance.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a rebind on another thread. requestRebind is called
        // after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, because the binding was built with zero observable fields and so gets no
     * change events to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flag. With no expressions in the layout, a rebind costs just this
        // lock.
        synchronized(this) {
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
}
