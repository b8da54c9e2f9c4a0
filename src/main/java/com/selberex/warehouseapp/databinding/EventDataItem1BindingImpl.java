/*
 * Builds the view binding for a card layout with forty slots. Slot 0 is the root CardView, and
 * slots 1 to 39 hold two guidelines, a threshold view, thirteen label/value text pairs and ten
 * ConstraintLayout Groups. The static id table tells mapBindings which slot each found view goes
 * into, and the private constructor casts those slots and hands them to the base class in its
 * parameter order. The layout binds no variables and observes no fields, so the dirty flag only
 * moves between pending and clean: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberex.warehouseapp.R;

public class EventDataItem1BindingImpl extends EventDataItem1Binding {

    /**
     * No layouts are included, so no slot is filled from an included binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots run from 1 to 39 without gaps, which is why mapBindings below is asked for 40
        // slots. A new id with a higher slot needs that count raised too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.thresholdView, 3);
        sViewsWithIds.put(R.id.txtEventIdLabel, 4);
        sViewsWithIds.put(R.id.txtEventIdValue, 5);
        sViewsWithIds.put(R.id.txtEventTypeLabel, 6);
        sViewsWithIds.put(R.id.txtEventTypeValue, 7);
        sViewsWithIds.put(R.id.txtEventTimeLabel, 8);
        sViewsWithIds.put(R.id.txtEventTimeValue, 9);
        sViewsWithIds.put(R.id.txtDoorLabel, 10);
        sViewsWithIds.put(R.id.txtDoorValue, 11);
        sViewsWithIds.put(R.id.txtTemperatureLabel, 12);
        sViewsWithIds.put(R.id.txtTemperatureValue, 13);
        sViewsWithIds.put(R.id.txtHumidityLabel, 14);
        sViewsWithIds.put(R.id.txtHumidityValue, 15);
        sViewsWithIds.put(R.id.txtAmbientLightLabel, 16);
        sViewsWithIds.put(R.id.txtAmbientLightValue, 17);
        sViewsWithIds.put(R.id.txtBatteryLevelLabel, 18);
        sViewsWithIds.put(R.id.txtBatteryLevelValue, 19);
        sViewsWithIds.put(R.id.txtActivePowerLabel, 20);
        sViewsWithIds.put(R.id.txtActivePowerValue, 21);
        sViewsWithIds.put(R.id.txtReactiveEnergyLabel, 22);
        sViewsWithIds.put(R.id.txtReactiveEnergyValue, 23);
        sViewsWithIds.put(R.id.txtReactivePowerLabel, 24);
        sViewsWithIds.put(R.id.txtReactivePowerValue, 25);
        sViewsWithIds.put(R.id.txtApparentEnergyLabel, 26);
        sViewsWithIds.put(R.id.txtApparentEnergyValue, 27);
        sViewsWithIds.put(R.id.txtApparentPowerLabel, 28);
        sViewsWithIds.put(R.id.txtApparentPowerValue, 29);
        // The Groups take slots 30 to 39, in the same order as the label/value pairs above, from
        // door to apparent power.
        sViewsWithIds.put(R.id.doorGroup, 30);
        sViewsWithIds.put(R.id.temperatureGroup, 31);
        sViewsWithIds.put(R.id.humidityGroup, 32);
        sViewsWithIds.put(R.id.ambientLightGroup, 33);
        sViewsWithIds.put(R.id.batteryLevelGroup, 34);
        sViewsWithIds.put(R.id.activePowerGroup, 35);
        sViewsWithIds.put(R.id.reactiveEnergyGroup, 36);
        sViewsWithIds.put(R.id.reactivePowerGroup, 37);
        sViewsWithIds.put(R.id.apparentEnergyGroup, 38);
        sViewsWithIds.put(R.id.apparentPowerGroup, 39);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public EventDataItem1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 must be one more than the highest slot in sViewsWithIds, or that view would not fit
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private EventDataItem1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then each slot cast to the type the base constructor expects.
        // The order follows the base constructor's parameters, not slot order: slot 35
        // (activePowerGroup) comes first and slot 13 (txtTemperatureValue) comes last. Reordering
        // these lines would hand views to the wrong parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , (androidx.constraintlayout.widget.Group) bindings[39]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Slot 0 is the root card. Its tag is cleared once mapBindings has used it for lookup, and
        // setRootTag then ties the root view to this binding.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, replacing the all-ones initial flag value with the single
        // pending bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so this write and a
        // concurrent clear do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the next executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, and every variableId, known or not, reports
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields registered in the constructor, no change can reach this method
        // and dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bit, because there are no variables or observed fields to write
        // into any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
