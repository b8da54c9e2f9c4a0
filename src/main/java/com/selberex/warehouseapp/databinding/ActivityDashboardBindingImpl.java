/*
 * Completes the dashboard binding for a tree whose root LinearLayoutCompat holds a
 * ConstraintLayout, and keeps three included bindings (toolbar, device status and thresholds) in
 * step with it. The public constructor walks the inflated tree once into a 27-slot array and hands
 * each slot to the superclass. It uses sIncludes for included layouts and sViewsWithIds for views
 * found by id. mDirtyFlags is the shared state: invalidateAll and the onFieldChange helpers set
 * bits, hasPendingBindings reads them, and executeBindings clears them before running each
 * included binding's pending work. No values are set on this class's own views.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 27 matches the slot count given to mapBindings; slot 0 (the root) holds the
        // toolbar include, whose binding lands in slot 2, and slot 1 holds item_device_status and
        // item_thresholds in slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.selberex.warehouseapp.R.layout.toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"item_device_status", "item_thresholds"},
            new int[] {3, 4},
            new int[] {com.selberex.warehouseapp.R.layout.item_device_status,
                com.selberex.warehouseapp.R.layout.item_thresholds});
        // Maps view ids to slots 5 to 26, and the constructor reads each field from that slot:
        // R.id.cameraOneView maps to 14 and is cast from bindings[14]. If an index changes here
        // without changing there, the field gets the wrong view or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineStart1, 5);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineEnd, 6);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.serialView, 7);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDeviceSerialNumberValue, 8);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtMacAddressValue, 9);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtStatusLabel, 10);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineStart, 11);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineEndForEnergySaving, 12);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineEnd1, 13);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.cameraOneView, 14);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtOtherConfigurationLabel, 15);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.iBeaconEddystoneMainLayout, 16);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.visionMainLayout, 17);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.gatewayMainLayout, 18);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.scanOnTimeMainLayout, 19);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.loraConfigurationMainLayout, 20);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.socialDistancingMainLayout, 21);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.energyView, 22);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtEnergySavingLabel, 23);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDisableEnergySaving, 24);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.energySavingStartEndTimeLayout, 25);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.energySavingGroup, 26);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of watched local fields, matching the three included bindings that
        // onFieldChange handles as ids 0 to 2.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[25]
            , (android.view.View) bindings[22]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[16]
            , (com.selberex.warehouseapp.databinding.ItemDeviceStatusBinding) bindings[3]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[20]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[19]
            , (android.view.View) bindings[7]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[21]
            , (com.selberex.warehouseapp.databinding.ItemThresholdsBinding) bindings[4]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[17]
            );
        // Marks the included binding as contained by this one, so that its rebind requests go
        // through this binding.
        setContainedBinding(this.itemDeviceStatus);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root and its ConstraintLayout child carry a binding tag from inflation; clearing it
        // frees the views' tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.thresholdLayout);
        setContainedBinding(this.toolBarLayout);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) belongs to no included binding; it only makes the flags non-zero so
                // the binding counts as pending. The field's all-ones start value is replaced here
                // during construction, and requestRebind then schedules executeBindings.
                mDirtyFlags = 0x8L;
        }
        toolBarLayout.invalidateAll();
        itemDeviceStatus.invalidateAll();
        thresholdLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then asks the toolbar, device status and
        // thresholds bindings in that order; the first that is pending returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        if (itemDeviceStatus.hasPendingBindings()) {
            return true;
        }
        if (thresholdLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for every id; nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included bindings observe under the same lifecycle; a null owner
        // is passed on unchanged.
        super.setLifecycleOwner(lifecycleOwner);
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
        itemDeviceStatus.setLifecycleOwner(lifecycleOwner);
        thresholdLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is thresholds, 1 is toolbar and 2 is device status; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeThresholdLayout((com.selberex.warehouseapp.databinding.ItemThresholdsBinding) object, fieldId);
            case 1 :
                return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeItemDeviceStatus((com.selberex.warehouseapp.databinding.ItemDeviceStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThresholdLayout(com.selberex.warehouseapp.databinding.ItemThresholdsBinding ThresholdLayout, int fieldId) {
        // Only fieldId 0 counts: it sets 0x1 and returns true, so the superclass requests a
        // rebind; the toolbar and device status helpers do the same with 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDeviceStatus(com.selberex.warehouseapp.databinding.ItemDeviceStatusBinding ItemDeviceStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags before the children run means that a change reported during the
            // pass sets a bit again and is handled by a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarLayout);
        executeBindingsOn(itemDeviceStatus);
        executeBindingsOn(thresholdLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thresholdLayout
        flag 1 (0x2L): toolBarLayout
        flag 2 (0x4L): itemDeviceStatus
        flag 3 (0x8L): null
    flag mapping end*/
}
