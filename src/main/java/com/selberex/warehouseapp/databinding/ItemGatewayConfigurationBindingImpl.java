/*
 * Binds the gateway configuration layout, whose root holds an included toolbar plus connection
 * fields, header views, guidelines and a group. Two static tables tell mapBindings which of 27
 * array slots each view lands in. The private constructor hands those views to the superclass,
 * makes this binding the toolbar's container and schedules a first bind. With no variables or
 * expressions of its own, the dirty-flag long only tracks a toolbar change or a full invalidation,
 * and executeBindings just clears it and runs the toolbar's pending bindings.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selberex.warehouseapp.R;

public class ItemGatewayConfigurationBindingImpl extends ItemGatewayConfigurationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The root (slot 0) includes the toolbar layout under the "toolbar" tag, and that binding
        // goes into slot 1, which the constructor casts to ToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.selberex.warehouseapp.R.layout.toolbar});
        // Each view id gets a fixed slot from 2 to 26, since 0 is the root and 1 the toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.shConfigurationHeaderLayout, 4);
        sViewsWithIds.put(R.id.shAPNLayout, 5);
        sViewsWithIds.put(R.id.shURLLayout, 6);
        sViewsWithIds.put(R.id.apnUsernameLayout, 7);
        sViewsWithIds.put(R.id.apnPasswordLayout, 8);
        sViewsWithIds.put(R.id.mainPowerTaskHeaderLayout, 9);
        sViewsWithIds.put(R.id.gprsIntervalLayout, 10);
        sViewsWithIds.put(R.id.wifiIntervalLayout, 11);
        sViewsWithIds.put(R.id.batteryPowerTaskHeaderLayout, 12);
        sViewsWithIds.put(R.id.wifiWithoutMotionLayout, 13);
        sViewsWithIds.put(R.id.wifiWithMotionLayout, 14);
        sViewsWithIds.put(R.id.motionStopEventIntervalLayout, 15);
        sViewsWithIds.put(R.id.gatewayHeaderLayout, 16);
        sViewsWithIds.put(R.id.scanIntervalLayout, 17);
        sViewsWithIds.put(R.id.scanOnTimeIntervalLayout, 18);
        sViewsWithIds.put(R.id.eventChunkSizeLayout, 19);
        sViewsWithIds.put(R.id.batteryPoweredFunctionalityLayout, 20);
        sViewsWithIds.put(R.id.pingClearTimeLayout, 21);
        sViewsWithIds.put(R.id.gprsNetworkSequenceHeader, 22);
        sViewsWithIds.put(R.id.networkPriorityOneLayout, 23);
        sViewsWithIds.put(R.id.networkPriorityTwoLayout, 24);
        sViewsWithIds.put(R.id.networkPriorityThreeLayout, 25);
        sViewsWithIds.put(R.id.gprsNetworkSequenceGroup, 26);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemGatewayConfigurationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 27-element array from both tables;
        // the private constructor only casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemGatewayConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the toolbar, local id 0. Views are passed in
        // alphabetical order of their id names, not slot order, so the first is slot 8
        // (apnPasswordLayout) and the last is slot 13 (wifiWithoutMotionLayout).
        super(bindingComponent, root, 1
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[8]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[7]
            , (com.selberex.warehouseapp.connection.views.HeaderView) bindings[12]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[20]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[19]
            , (com.selberex.warehouseapp.connection.views.HeaderView) bindings[16]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (com.selberex.warehouseapp.connection.views.HeaderView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.selberex.warehouseapp.connection.views.HeaderView) bindings[9]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[15]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[23]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[25]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[24]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[21]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[17]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[18]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[5]
            , (com.selberex.warehouseapp.connection.views.HeaderView) bindings[4]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[6]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[11]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[14]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[13]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolBarLayout);
        setRootTag(root);
        // Runs last because it calls into toolBarLayout, which must already be set by the
        // superclass and registered as contained.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only flag 1 (0x2, full invalidation) stays set; any
                // nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty state, so a full refresh must invalidate it separately.
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding's flags are nonzero or the toolbar has work; flags of 0 with a
        // dirty toolbar still return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as handled and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar uses the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object toolbar change (field id 0) sets flag 0 (0x1) under the lock and returns
     * true to request a rebind; any specific field id returns false.
     */
    private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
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
            // Flags are cleared under the lock before the toolbar runs, so a change arriving
            // during that bind sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
