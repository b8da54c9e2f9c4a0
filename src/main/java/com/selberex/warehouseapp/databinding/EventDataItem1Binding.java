/*
 * Holds typed references to every view of the event_data_item_1 layout. These are label and value
 * text pairs for the event id, time and type and for ten readings, a ConstraintLayout Group for
 * each of those ten readings, two Guidelines and a plain View named thresholdView. The fields are
 * final and are filled once by the constructor, from views the concrete subclass has already
 * located. Static inflate and bind factories create or wrap that view tree; the overloads without
 * a component fill in DataBindingUtil.getDefaultComponent() and forward to the component-taking
 * ones, which pass the layout id to ViewDataBinding.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class EventDataItem1Binding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies the visibility set on it to every view it references, so each
   * of the ten Group fields lets a caller show or hide those views with one call.
   */
  @NonNull
  public final Group activePowerGroup;

  @NonNull
  public final Group ambientLightGroup;

  @NonNull
  public final Group apparentEnergyGroup;

  @NonNull
  public final Group apparentPowerGroup;

  @NonNull
  public final Group batteryLevelGroup;

  @NonNull
  public final Group doorGroup;

  /**
   * guidelineStart and guidelineEnd are Guidelines, which draw nothing and serve only as anchors
   * for constraints.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Group humidityGroup;

  @NonNull
  public final Group reactiveEnergyGroup;

  @NonNull
  public final Group reactivePowerGroup;

  @NonNull
  public final Group temperatureGroup;

  /**
   * Typed only as View, so only the base View API is reachable through this field.
   */
  @NonNull
  public final View thresholdView;

  /**
   * Each reading is exposed as a Label and a Value text view, with that reading's Group declared
   * separately above.
   */
  @NonNull
  public final AppCompatTextView txtActivePowerLabel;

  @NonNull
  public final AppCompatTextView txtActivePowerValue;

  @NonNull
  public final AppCompatTextView txtAmbientLightLabel;

  @NonNull
  public final AppCompatTextView txtAmbientLightValue;

  @NonNull
  public final AppCompatTextView txtApparentEnergyLabel;

  @NonNull
  public final AppCompatTextView txtApparentEnergyValue;

  @NonNull
  public final AppCompatTextView txtApparentPowerLabel;

  @NonNull
  public final AppCompatTextView txtApparentPowerValue;

  @NonNull
  public final AppCompatTextView txtBatteryLevelLabel;

  @NonNull
  public final AppCompatTextView txtBatteryLevelValue;

  @NonNull
  public final AppCompatTextView txtDoorLabel;

  @NonNull
  public final AppCompatTextView txtDoorValue;

  /**
   * Unlike the ten readings, the event id, time and type pairs have no Group field.
   */
  @NonNull
  public final AppCompatTextView txtEventIdLabel;

  @NonNull
  public final AppCompatTextView txtEventIdValue;

  @NonNull
  public final AppCompatTextView txtEventTimeLabel;

  @NonNull
  public final AppCompatTextView txtEventTimeValue;

  @NonNull
  public final AppCompatTextView txtEventTypeLabel;

  @NonNull
  public final AppCompatTextView txtEventTypeValue;

  @NonNull
  public final AppCompatTextView txtHumidityLabel;

  @NonNull
  public final AppCompatTextView txtHumidityValue;

  @NonNull
  public final AppCompatTextView txtReactiveEnergyLabel;

  @NonNull
  public final AppCompatTextView txtReactiveEnergyValue;

  @NonNull
  public final AppCompatTextView txtReactivePowerLabel;

  @NonNull
  public final AppCompatTextView txtReactivePowerValue;

  @NonNull
  public final AppCompatTextView txtTemperatureLabel;

  @NonNull
  public final AppCompatTextView txtTemperatureValue;

  /**
   * Parameters come in alphabetical field order, which the subclass must match exactly: two views
   * of the same type passed in each other's place would compile and swap fields without any error.
   */
  protected EventDataItem1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Group activePowerGroup, Group ambientLightGroup, Group apparentEnergyGroup,
      Group apparentPowerGroup, Group batteryLevelGroup, Group doorGroup, Guideline guidelineEnd,
      Guideline guidelineStart, Group humidityGroup, Group reactiveEnergyGroup,
      Group reactivePowerGroup, Group temperatureGroup, View thresholdView,
      AppCompatTextView txtActivePowerLabel, AppCompatTextView txtActivePowerValue,
      AppCompatTextView txtAmbientLightLabel, AppCompatTextView txtAmbientLightValue,
      AppCompatTextView txtApparentEnergyLabel, AppCompatTextView txtApparentEnergyValue,
      AppCompatTextView txtApparentPowerLabel, AppCompatTextView txtApparentPowerValue,
      AppCompatTextView txtBatteryLevelLabel, AppCompatTextView txtBatteryLevelValue,
      AppCompatTextView txtDoorLabel, AppCompatTextView txtDoorValue,
      AppCompatTextView txtEventIdLabel, AppCompatTextView txtEventIdValue,
      AppCompatTextView txtEventTimeLabel, AppCompatTextView txtEventTimeValue,
      AppCompatTextView txtEventTypeLabel, AppCompatTextView txtEventTypeValue,
      AppCompatTextView txtHumidityLabel, AppCompatTextView txtHumidityValue,
      AppCompatTextView txtReactiveEnergyLabel, AppCompatTextView txtReactiveEnergyValue,
      AppCompatTextView txtReactivePowerLabel, AppCompatTextView txtReactivePowerValue,
      AppCompatTextView txtTemperatureLabel, AppCompatTextView txtTemperatureValue) {
    // _localFieldCount goes straight to ViewDataBinding, and none of the views below is
    // null-checked.
    super(_bindingComponent, _root, _localFieldCount);
    this.activePowerGroup = activePowerGroup;
    this.ambientLightGroup = ambientLightGroup;
    this.apparentEnergyGroup = apparentEnergyGroup;
    this.apparentPowerGroup = apparentPowerGroup;
    this.batteryLevelGroup = batteryLevelGroup;
    this.doorGroup = doorGroup;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.humidityGroup = humidityGroup;
    this.reactiveEnergyGroup = reactiveEnergyGroup;
    this.reactivePowerGroup = reactivePowerGroup;
    this.temperatureGroup = temperatureGroup;
    this.thresholdView = thresholdView;
    this.txtActivePowerLabel = txtActivePowerLabel;
    this.txtActivePowerValue = txtActivePowerValue;
    this.txtAmbientLightLabel = txtAmbientLightLabel;
    this.txtAmbientLightValue = txtAmbientLightValue;
    this.txtApparentEnergyLabel = txtApparentEnergyLabel;
    this.txtApparentEnergyValue = txtApparentEnergyValue;
    this.txtApparentPowerLabel = txtApparentPowerLabel;
    this.txtApparentPowerValue = txtApparentPowerValue;
    this.txtBatteryLevelLabel = txtBatteryLevelLabel;
    this.txtBatteryLevelValue = txtBatteryLevelValue;
    this.txtDoorLabel = txtDoorLabel;
    this.txtDoorValue = txtDoorValue;
    this.txtEventIdLabel = txtEventIdLabel;
    this.txtEventIdValue = txtEventIdValue;
    this.txtEventTimeLabel = txtEventTimeLabel;
    this.txtEventTimeValue = txtEventTimeValue;
    this.txtEventTypeLabel = txtEventTypeLabel;
    this.txtEventTypeValue = txtEventTypeValue;
    this.txtHumidityLabel = txtHumidityLabel;
    this.txtHumidityValue = txtHumidityValue;
    this.txtReactiveEnergyLabel = txtReactiveEnergyLabel;
    this.txtReactiveEnergyValue = txtReactiveEnergyValue;
    this.txtReactivePowerLabel = txtReactivePowerLabel;
    this.txtReactivePowerValue = txtReactivePowerValue;
    this.txtTemperatureLabel = txtTemperatureLabel;
    this.txtTemperatureValue = txtTemperatureValue;
  }

  @NonNull
  public static EventDataItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent nothing is attached, whatever attachToParent says.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventDataItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every parented inflate ends up here, with the layout id fixed to event_data_item_1.
    return ViewDataBinding.<EventDataItem1Binding>inflateInternal(inflater, R.layout.event_data_item_1, parent, attachToParent, component);
  }

  @NonNull
  public static EventDataItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventDataItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes from the XML.
    return ViewDataBinding.<EventDataItem1Binding>inflateInternal(inflater, R.layout.event_data_item_1, null, false, component);
  }

  @NonNull
  public static EventDataItem1Binding bind(@NonNull View view) {
    // Wraps an existing tree without inflating anything new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventDataItem1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of event_data_item_1.
    return (EventDataItem1Binding)bind(component, view, R.layout.event_data_item_1);
  }
}
