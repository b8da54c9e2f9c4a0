/*
 * Fills EventDataItemBinding from an inflated event_data_item card. A static table assigns each
 * view id a slot from 1 to 15, and mapBindings places the found views into a 16-slot array with
 * the root CardView at slot 0. The private constructor then casts the slots into the base fields.
 * No variables or observed fields exist, so rebinding only moves one dirty bit between set and
 * cleared.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberex.warehouseapp.R;

public class EventDataItemBindingImpl extends EventDataItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 1 and 2 are the guidelines and slots 3 to 15 are the EventView rows. The highest
        // slot, 15, is why 16 slots are mapped below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.eventIdLayout, 3);
        sViewsWithIds.put(R.id.eventTypeLayout, 4);
        sViewsWithIds.put(R.id.eventTimeLayout, 5);
        sViewsWithIds.put(R.id.doorLayout, 6);
        sViewsWithIds.put(R.id.temperatureLayout, 7);
        sViewsWithIds.put(R.id.humidityLayout, 8);
        sViewsWithIds.put(R.id.ambientLightLayout, 9);
        sViewsWithIds.put(R.id.batteryLevelLayout, 10);
        sViewsWithIds.put(R.id.activePowerLayout, 11);
        sViewsWithIds.put(R.id.reactiveEnergyLayout, 12);
        sViewsWithIds.put(R.id.reactivePowerLayout, 13);
        sViewsWithIds.put(R.id.apparentEnergyLayout, 14);
        sViewsWithIds.put(R.id.apparentPowerLayout, 15);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public EventDataItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private EventDataItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, and the casts follow the base constructor's alphabetical
        // parameters, not slot order. For example, activePowerLayout is slot 11,
        // ambientLightLayout is slot 9, and guidelineEnd (slot 2) comes before guidelineStart
        // (slot 1). Swapping two EventView slots would raise no error and would silently put the
        // rows in the wrong fields.
        super(bindingComponent, root, 0
            , (com.selberex.warehouseapp.connection.views.EventView) bindings[11]
            , (com.selberex.warehouseapp.connection.views.EventView) bindings[9]
            , (com.selberex.warehouseapp.connection.views.EventView) bindings[14]
            , (com.selberex.warehouseapp.connection.views.EventView) bindings[15]
            , (com.selberex.warehouseapp.connection.views.EventView) bindings[10]
            , (com.selberex.warehouseapp.connection.views.EventView) bindings[6]
            , (com.selberex.warehouseapp.connection.views.EventView) bindings[3]
            , (com.selberex.warehouseapp.connection.views.EventView) bindings[5]
            , (com.selberex.warehouseapp.connection.views.EventView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.selberex.warehouseapp.connection.views.EventView) bindings[8]
            , (com.selberex.warehouseapp.connection.views.EventView) bindings[12]
            , (com.selberex.warehouseapp.connection.views.EventView) bindings[13]
            , (com.selberex.warehouseapp.connection.views.EventView) bindings[7]
            );
        // The root card's tag is cleared once mapping has used it, and setRootTag then links the
        // root view to this binding.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the first rebind as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, as listed in the mapping at the end of the class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id reports true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, nothing can arrive here that would dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is all the binding work there is.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
