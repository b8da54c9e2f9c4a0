/*
 * Maps the iceo_ice_cam_aon tree into twenty slots, creates two nested bindings for the included
 * day layouts, and forwards rebinds, pending checks and the lifecycle owner to them. Three dirty
 * bits are tracked: one each for changes in the open and close includes, and one set by
 * invalidateAll. The screen binds no expressions, so executing only clears the flags and runs the
 * nested bindings.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberex.warehouseapp.R;

public class IceoIceCamAonBindingImpl extends IceoIceCamAonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 is the root, 1 is the ConstraintLayout that holds the includes, 2 and 3
        // are the two included day layouts, and 4 to 19 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Inside slot 1, both includes use door_close_day_layout and land in slots 2 and 3. These
        // later become doorCloseDayView and doorOpenDayView.
        sIncludes.setIncludes(1, 
            new String[] {"door_close_day_layout", "door_close_day_layout"},
            new int[] {2, 3},
            new int[] {com.selberex.warehouseapp.R.layout.door_close_day_layout,
                com.selberex.warehouseapp.R.layout.door_close_day_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iceCamICEOHeader, 4);
        sViewsWithIds.put(R.id.iceCamAonImageCaptureEnableOption, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        // tabcontent uses the platform's android.R id rather than an app id.
        sViewsWithIds.put(android.R.id.tabcontent, 7);
        sViewsWithIds.put(R.id.tabIceCamAonIntervalLayout, 8);
        sViewsWithIds.put(R.id.iceCamAonImageCaptureCountLayout, 9);
        sViewsWithIds.put(R.id.iceCamAonImageCaptureIntervalLayout, 10);
        sViewsWithIds.put(R.id.tabIceCamAonImageSlotModeLayout, 11);
        sViewsWithIds.put(R.id.imgDoorClose, 12);
        sViewsWithIds.put(R.id.doorCloseSlotOneView, 13);
        sViewsWithIds.put(R.id.doorCloseSlotTwoView, 14);
        sViewsWithIds.put(R.id.doorCloseSlotThreeView, 15);
        sViewsWithIds.put(R.id.imgDoorOpen, 16);
        sViewsWithIds.put(R.id.doorOpenSlotOneView, 17);
        sViewsWithIds.put(R.id.doorOpenSlotTwoView, 18);
        sViewsWithIds.put(R.id.doorOpenSlotThreeView, 19);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public IceoIceCamAonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private IceoIceCamAonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 2 covers the observed local fields 0 and 1, one for each included binding.
        super(bindingComponent, root, 2
            , (com.selberex.warehouseapp.databinding.DoorCloseDayLayoutBinding) bindings[2]
            , (com.selberex.warehouseapp.connection.views.SlotView) bindings[13]
            , (com.selberex.warehouseapp.connection.views.SlotView) bindings[15]
            , (com.selberex.warehouseapp.connection.views.SlotView) bindings[14]
            , (com.selberex.warehouseapp.databinding.DoorCloseDayLayoutBinding) bindings[3]
            , (com.selberex.warehouseapp.connection.views.SlotView) bindings[17]
            , (com.selberex.warehouseapp.connection.views.SlotView) bindings[19]
            , (com.selberex.warehouseapp.connection.views.SlotView) bindings[18]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[9]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[5]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[10]
            , (com.selberex.warehouseapp.connection.views.HeaderView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Links each included binding to this one so a rebind request from either goes through
        // this binding.
        setContainedBinding(this.doorCloseDayView);
        setContainedBinding(this.doorOpenDayView);
        // Clears the tags used for mapping on the root and on slot 1, then records this binding on
        // the root.
        this.iceoLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 (0x4), then invalidates both includes. After this,
                // hasPendingBindings reports true through this binding and through each include.
                mDirtyFlags = 0x4L;
        }
        doorCloseDayView.invalidateAll();
        doorOpenDayView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then the close include, then the open one; the
        // first non-empty source returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (doorCloseDayView.hasPendingBindings()) {
            return true;
        }
        if (doorOpenDayView.hasPendingBindings()) {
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
        // Both included bindings get the same owner as this one, so observers inside them follow
        // the same lifecycle.
        doorCloseDayView.setLifecycleOwner(lifecycleOwner);
        doorOpenDayView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the door-open include (flag 0x1) and 1 is the door-close include (flag
        // 0x2); any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDoorOpenDayView((com.selberex.warehouseapp.databinding.DoorCloseDayLayoutBinding) object, fieldId);
            case 1 :
                return onChangeDoorCloseDayView((com.selberex.warehouseapp.databinding.DoorCloseDayLayoutBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 signals a change of the whole included binding
    private boolean onChangeDoorOpenDayView(com.selberex.warehouseapp.databinding.DoorCloseDayLayoutBinding DoorOpenDayView, int fieldId) {
        // For example, a change with fieldId 0 from the open include sets flag 0x1 and returns
        // true. Any other fieldId returns false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDoorCloseDayView(com.selberex.warehouseapp.databinding.DoorCloseDayLayoutBinding DoorCloseDayView, int fieldId) {
        // Same as the open handler, but it sets 0x2 for the close include.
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
            // Nothing is bound here, so the flags are reset before the nested bindings run.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the close include and then the open include; without this
        // step their views would stay stale.
        executeBindingsOn(doorCloseDayView);
        executeBindingsOn(doorOpenDayView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DoorOpenDayView
        flag 1 (0x2L): DoorCloseDayView
        flag 2 (0x4L): null
    flag mapping end*/
}
