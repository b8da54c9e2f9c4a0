/*
 * Concrete ItemVisionConfigurationBinding whose root LinearLayoutCompat contains a toolbar include
 * and a ConstraintLayout that in turn holds four more includes. The static tables tell mapBindings
 * which of the 20 slots each view or included binding occupies; the constructor casts them into
 * the parent fields and registers the five included bindings as children. From then on,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on every child, while onFieldChange turns a change reported by a child into
 * that child's dirty bit.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class ItemVisionConfigurationBindingImpl extends ItemVisionConfigurationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the slot count; setIncludes records includes by the slot of the view that contains
        // them.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 0, the outer root, includes R.layout.toolbar into slot 3; the include-name, slot
        // and layout id arrays must line up index by index.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        // Slot 1, the inner ConstraintLayout, places four included layouts into slots 4 to 7, in
        // the same order as the layout ids.
        sIncludes.setIncludes(1, 
            new String[] {"camera_config", "camera_config_slot", "item_vision_image_configuration", "iceo_ice_cam_aon"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.camera_config, R.layout.camera_config_slot, R.layout.item_vision_image_configuration, R.layout.iceo_ice_cam_aon});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 may be empty, which is why visionImageOption is nullable.
        sViewsWithIds.put(R.id.visionImageOption, 2);
        sViewsWithIds.put(R.id.guidelineStart, 8);
        sViewsWithIds.put(R.id.guidelineEnd, 9);
        sViewsWithIds.put(R.id.visionConfigView, 10);
        sViewsWithIds.put(R.id.txtVisionConfigLabel, 11);
        sViewsWithIds.put(R.id.txtLoadDefaults, 12);
        sViewsWithIds.put(R.id.doorOpenAngleOneLayout, 13);
        sViewsWithIds.put(R.id.doorCloseAngleTwoLayout, 14);
        sViewsWithIds.put(R.id.imageCaptureModeLayout, 15);
        sViewsWithIds.put(R.id.doorOpenAngleOneRangeLayout, 16);
        sViewsWithIds.put(R.id.doorOpenAngleTwoRangeLayout, 17);
        sViewsWithIds.put(R.id.triggerDeltaLayout, 18);
        sViewsWithIds.put(R.id.camSequenceLayout, 19);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemVisionConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 20 covers slots 0 to 19; the highest id slot used is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemVisionConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields, ids 0 to 4, matched by onFieldChange. Slot 2 holds a plain view
        // that is wrapped here with ItemImageOptionsBinding.bind, and the null check keeps bind
        // from being called when that view is absent.
        super(bindingComponent, root, 5
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[19]
            , (com.selberex.warehouseapp.databinding.CameraConfigBinding) bindings[4]
            , (com.selberex.warehouseapp.databinding.CameraConfigSlotBinding) bindings[5]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[14]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[13]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[16]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.selberex.warehouseapp.databinding.IceoIceCamAonBinding) bindings[7]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[15]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[3]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[10]
            , (com.selberex.warehouseapp.databinding.ItemVisionImageConfigurationBinding) bindings[6]
            , (bindings[2] != null) ? com.selberex.warehouseapp.databinding.ItemImageOptionsBinding.bind((android.view.View) bindings[2]) : null
            );
        // Marks each included binding as a child of this one, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.cameraConfig);
        setContainedBinding(this.cameraConfigSlot);
        setContainedBinding(this.iceoIceCamAon);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Inner container of the four includes; its tag is cleared like the root's once mapped.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolBarLayout);
        setContainedBinding(this.visionImageConfiguration);
        setRootTag(root);
        // Runs last, so the children it invalidates are already assigned and registered.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, above the five child bits 0x1 to 0x10, so a full invalidation
                // stays apart from a single child change.
                mDirtyFlags = 0x20L;
        }
        // Each child is invalidated too, so a full pass redraws every included layout, not only
        // this one.
        toolBarLayout.invalidateAll();
        cameraConfig.invalidateAll();
        cameraConfigSlot.invalidateAll();
        visionImageConfiguration.invalidateAll();
        iceoIceCamAon.invalidateAll();
        // Children forward their own rebind requests here, so one scheduled pass serves the whole
        // tree.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding pending; children are checked from the
        // toolbar on and the first hit returns.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        if (cameraConfig.hasPendingBindings()) {
            return true;
        }
        if (cameraConfigSlot.hasPendingBindings()) {
            return true;
        }
        if (visionImageConfiguration.hasPendingBindings()) {
            return true;
        }
        if (iceoIceCamAon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so observable data inside each included layout follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
        cameraConfig.setLifecycleOwner(lifecycleOwner);
        cameraConfigSlot.setLifecycleOwner(lifecycleOwner);
        visionImageConfiguration.setLifecycleOwner(lifecycleOwner);
        iceoIceCamAon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId maps 0 to cameraConfig, 1 to iceoIceCamAon, 2 to visionImageConfiguration,
        // 3 to toolBarLayout and 4 to cameraConfigSlot; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCameraConfig((com.selberex.warehouseapp.databinding.CameraConfigBinding) object, fieldId);
            case 1 :
                return onChangeIceoIceCamAon((com.selberex.warehouseapp.databinding.IceoIceCamAonBinding) object, fieldId);
            case 2 :
                return onChangeVisionImageConfiguration((com.selberex.warehouseapp.databinding.ItemVisionImageConfigurationBinding) object, fieldId);
            case 3 :
                return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
            case 4 :
                return onChangeCameraConfigSlot((com.selberex.warehouseapp.databinding.CameraConfigSlotBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCameraConfig(com.selberex.warehouseapp.databinding.CameraConfigBinding CameraConfig, int fieldId) {
        // fieldId 0 is the whole-object change; only that sets bit 0x1 and returns true, while any
        // other field id is ignored.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeIceoIceCamAon(com.selberex.warehouseapp.databinding.IceoIceCamAonBinding IceoIceCamAon, int fieldId) {
        // Same rule for iceoIceCamAon, which owns bit 0x2.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeVisionImageConfiguration(com.selberex.warehouseapp.databinding.ItemVisionImageConfigurationBinding VisionImageConfiguration, int fieldId) {
        // Same rule for visionImageConfiguration, which owns bit 0x4.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        // Same rule for the toolbar include, which owns bit 0x8.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCameraConfigSlot(com.selberex.warehouseapp.databinding.CameraConfigSlotBinding CameraConfigSlot, int fieldId) {
        // Bit 0x10 belongs to cameraConfigSlot; after a toolbar change and a slot change, for
        // example, mDirtyFlags is 0x8 | 0x10 = 0x18.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised during their pass sets
            // a fresh bit and asks for another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings in slot order, from toolBarLayout
        // to iceoIceCamAon.
        executeBindingsOn(toolBarLayout);
        executeBindingsOn(cameraConfig);
        executeBindingsOn(cameraConfigSlot);
        executeBindingsOn(visionImageConfiguration);
        executeBindingsOn(iceoIceCamAon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cameraConfig
        flag 1 (0x2L): iceoIceCamAon
        flag 2 (0x4L): visionImageConfiguration
        flag 3 (0x8L): toolBarLayout
        flag 4 (0x10L): cameraConfigSlot
        flag 5 (0x20L): null
    flag mapping end*/
}
