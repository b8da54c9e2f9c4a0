/*
 * Binds a settings screen made of a toolbar and five included configuration sections by keeping
 * one child binding per included layout and passing binding work on to them. The constructor maps
 * the inflated view tree into a nine-slot array, hands the typed entries to the superclass,
 * registers each child as contained and then calls invalidateAll, which schedules the first pass.
 * One bit mask, guarded by this object's monitor, records which child reported a change.
 * executeBindings clears that mask and asks each child to run its own pending bindings in a fixed
 * order.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberex.warehouseapp.R;

public class ItemIbeaconEddystoneConfigurationBindingImpl extends ItemIbeaconEddystoneConfigurationBinding  {

    /**
     * Describes which included layouts sit inside which mapped views: the container's slot, the
     * include tag names, the target slots in the bindings array and the layout resources. It is
     * sized 9 to match the array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The toolbar included in the root view (slot 0) is placed in slot 2 of the bindings
        // array.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // The five sections included in the ConstraintLayout (slot 1) go to slots 3 to 7, in the
        // same order as the names. For example, slot 4 holds the iBeacon section.
        sIncludes.setIncludes(1, 
            new String[] {"item_power_saving_mode", "item_ibeacon_configuration", "item_eddystone_uid_configuration", "item_eddystone_url_configuration", "item_eddystone_tlm_configuration"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.item_power_saving_mode, R.layout.item_ibeacon_configuration,
                R.layout.item_eddystone_uid_configuration, R.layout.item_eddystone_url_configuration,
                R.layout.item_eddystone_tlm_configuration});
        // Views reached by id rather than by include: the guideline goes to slot 8, the last of
        // the nine slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks root once and fills the nine-slot array that the private constructor then
     * reads by index. The 9 here must equal the size used for sIncludes.
     */
    public ItemIbeaconEddystoneConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemIbeaconEddystoneConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field ids, matching the six cases in onFieldChange. Each
        // slot is cast to the binding type its include produces, so a slot holding another type
        // fails here with ClassCastException.
        super(bindingComponent, root, 6
            , (com.selberex.warehouseapp.databinding.ItemEddystoneTlmConfigurationBinding) bindings[7]
            , (com.selberex.warehouseapp.databinding.ItemEddystoneUidConfigurationBinding) bindings[5]
            , (com.selberex.warehouseapp.databinding.ItemEddystoneUrlConfigurationBinding) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.selberex.warehouseapp.databinding.ItemIbeaconConfigurationBinding) bindings[4]
            , (com.selberex.warehouseapp.databinding.ItemPowerSavingModeBinding) bindings[3]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[2]
            );
        // Makes this binding the container of each child, so a rebind requested by a child is
        // passed up to this binding.
        setContainedBinding(this.eddystoneTlmLayout);
        setContainedBinding(this.eddystoneUidLayout);
        setContainedBinding(this.eddystoneUrlLayout);
        setContainedBinding(this.iBeaconLayout);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tags removes the markers on these two views that were read while mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.powerSavingModeLayout);
        setContainedBinding(this.toolBarLayout);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // This runs last, after every child field is set and contained, because invalidateAll
        // calls invalidateAll on each child field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, the bit not tied to any child, so a pass is pending even when no
                // child has reported a change. Any child bits from 0x1 to 0x20 are overwritten.
                mDirtyFlags = 0x40L;
        }
        toolBarLayout.invalidateAll();
        powerSavingModeLayout.invalidateAll();
        iBeaconLayout.invalidateAll();
        eddystoneUidLayout.invalidateAll();
        eddystoneUrlLayout.invalidateAll();
        eddystoneTlmLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock. The children are asked after the lock is released, in
        // the same order executeBindings uses, and the check stops at the first child with pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        if (powerSavingModeLayout.hasPendingBindings()) {
            return true;
        }
        if (iBeaconLayout.hasPendingBindings()) {
            return true;
        }
        if (eddystoneUidLayout.hasPendingBindings()) {
            return true;
        }
        if (eddystoneUrlLayout.hasPendingBindings()) {
            return true;
        }
        if (eddystoneTlmLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value or touching mDirtyFlags, so a value
        // passed here has no effect on the views.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to all six children after setting it on this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
        powerSavingModeLayout.setLifecycleOwner(lifecycleOwner);
        iBeaconLayout.setLifecycleOwner(lifecycleOwner);
        eddystoneUidLayout.setLifecycleOwner(lifecycleOwner);
        eddystoneUrlLayout.setLifecycleOwner(lifecycleOwner);
        eddystoneTlmLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow a different order from the bindings array: id 1 is the iBeacon
        // section (slot 4) and id 4 is the power saving section (slot 3). Example:
        // onFieldChange(1, binding, 0) sets 0x2 and returns true, while an id outside 0..5 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIBeaconLayout((com.selberex.warehouseapp.databinding.ItemIbeaconConfigurationBinding) object, fieldId);
            case 2 :
                return onChangeEddystoneUrlLayout((com.selberex.warehouseapp.databinding.ItemEddystoneUrlConfigurationBinding) object, fieldId);
            case 3 :
                return onChangeEddystoneUidLayout((com.selberex.warehouseapp.databinding.ItemEddystoneUidConfigurationBinding) object, fieldId);
            case 4 :
                return onChangePowerSavingModeLayout((com.selberex.warehouseapp.databinding.ItemPowerSavingModeBinding) object, fieldId);
            case 5 :
                return onChangeEddystoneTlmLayout((com.selberex.warehouseapp.databinding.ItemEddystoneTlmConfigurationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        // Only fieldId 0 sets the bit. Any other field id leaves mDirtyFlags unchanged and reports
        // no change, which is the same rule in all six handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIBeaconLayout(com.selberex.warehouseapp.databinding.ItemIbeaconConfigurationBinding iBeaconLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEddystoneUrlLayout(com.selberex.warehouseapp.databinding.ItemEddystoneUrlConfigurationBinding eddystoneUrlLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEddystoneUidLayout(com.selberex.warehouseapp.databinding.ItemEddystoneUidConfigurationBinding eddystoneUidLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePowerSavingModeLayout(com.selberex.warehouseapp.databinding.ItemPowerSavingModeBinding PowerSavingModeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEddystoneTlmLayout(com.selberex.warehouseapp.databinding.ItemEddystoneTlmConfigurationBinding eddystoneTlmLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change reported while they bind sets a
        // fresh bit for the next pass instead of being erased.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run immediately, the toolbar first and the TLM section
        // last, matching the order in hasPendingBindings.
        executeBindingsOn(toolBarLayout);
        executeBindingsOn(powerSavingModeLayout);
        executeBindingsOn(iBeaconLayout);
        executeBindingsOn(eddystoneUidLayout);
        executeBindingsOn(eddystoneUrlLayout);
        executeBindingsOn(eddystoneTlmLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ToolBarLayout
        flag 1 (0x2L): iBeaconLayout
        flag 2 (0x4L): eddystoneUrlLayout
        flag 3 (0x8L): eddystoneUidLayout
        flag 4 (0x10L): PowerSavingModeLayout
        flag 5 (0x20L): eddystoneTlmLayout
        flag 6 (0x40L): null
    flag mapping end*/
}
