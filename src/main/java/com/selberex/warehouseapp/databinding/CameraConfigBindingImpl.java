/*
 * Concrete binding for camera_config. It locates every view by id in one mapBindings pass over the
 * inflated tree and passes them to CameraConfigBinding. With no expressions, variables or
 * includes, its binding cycle tracks a single dirty bit: the constructor marks it dirty, and
 * executeBindings only clears it, so a rebind changes no view.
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
 * Binds camera_config: every view is found by id; the layout has no expressions or includes.
 */
public class CameraConfigBindingImpl extends CameraConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only the id table.
        sIncludes = null;
        // Each view id maps to a slot in the bindings array. Slot 0 is reserved for the root, so
        // the mapped slots run from 1 to 23.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 hold camera one's header and rows, and slots 12 to 22 hold camera two's in
        // the same row order. Slot 23 holds the group.
        sViewsWithIds.put(R.id.cameraOneHeaderView, 1);
        sViewsWithIds.put(R.id.brightnessCamOneLayout, 2);
        sViewsWithIds.put(R.id.contrastCamOneLayout, 3);
        sViewsWithIds.put(R.id.saturationCamOneLayout, 4);
        sViewsWithIds.put(R.id.shutterSpeedCamOneLayout, 5);
        sViewsWithIds.put(R.id.cameraQualityCamOneLayout, 6);
        sViewsWithIds.put(R.id.effectsCamOneLayout, 7);
        sViewsWithIds.put(R.id.lightModeCamOneLayout, 8);
        sViewsWithIds.put(R.id.cameraClockCamOneLayout, 9);
        sViewsWithIds.put(R.id.cdlyCamOneLayout, 10);
        sViewsWithIds.put(R.id.driveCamOneLayout, 11);
        sViewsWithIds.put(R.id.cameraTwoHeaderView, 12);
        sViewsWithIds.put(R.id.brightnessCamTwoLayout, 13);
        sViewsWithIds.put(R.id.contrastCamTwoLayout, 14);
        sViewsWithIds.put(R.id.saturationCamTwoLayout, 15);
        sViewsWithIds.put(R.id.shutterSpeedCamTwoLayout, 16);
        sViewsWithIds.put(R.id.cameraQualityCamTwoLayout, 17);
        sViewsWithIds.put(R.id.effectsCamTwoLayout, 18);
        sViewsWithIds.put(R.id.lightModeCamTwoLayout, 19);
        sViewsWithIds.put(R.id.cameraClockCamTwoLayout, 20);
        sViewsWithIds.put(R.id.cdlyCamTwoLayout, 21);
        sViewsWithIds.put(R.id.driveCamTwoLayout, 22);
        sViewsWithIds.put(R.id.camTwoGroup, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CameraConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the array: the root plus the 23 mapped slots. Adding a view id needs
        // both a new slot above and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CameraConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Each cast pairs a slot with the superclass
        // parameter of the same name. For example, slot 2, from R.id.brightnessCamOneLayout,
        // becomes brightnessCamOneLayout, and slot 13 becomes brightnessCamTwoLayout.
        super(bindingComponent, root, 0
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[2]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[9]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[20]
            , (com.selberex.warehouseapp.connection.views.CameraHeaderView) bindings[1]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[6]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[17]
            , (com.selberex.warehouseapp.connection.views.CameraHeaderView) bindings[12]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[10]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[21]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[3]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[14]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[11]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[22]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[7]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[18]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[8]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[19]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[4]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[15]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[5]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root so that setRootTag can record this binding on the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Runs after the field initializers, so mDirtyFlags goes from all ones to 0x1 and a first
        // binding pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The binding has only one flag, and it stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, or from any invalidateAll, until executeBindings
            // clears the flag.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // An invalidateAll that runs after this reset sets the flag again and requests another
            // pass, so it is not lost. Nothing else needs binding here.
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
