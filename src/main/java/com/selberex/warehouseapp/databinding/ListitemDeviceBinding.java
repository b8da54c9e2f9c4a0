/*
 * Gives typed, final access to the id-carrying views of R.layout.listitem_device and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * protected constructor receives every view already resolved. ListitemDeviceBindingImpl finds
 * those views through ViewDataBinding.mapBindings and passes them in the constructor's parameter
 * order. Every inflate and bind path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.listitem_device, and the result is cast to this type. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Abstract so that only the view fields and factories live here; slot mapping and dirty-flag
 * handling sit in ListitemDeviceBindingImpl. Callers hold this type and receive that subclass from
 * the factories.
 */
public abstract class ListitemDeviceBinding extends ViewDataBinding {
  /**
   * Fields are ordered by name, not by slot in the mapped view array, so neighbouring fields
   * rarely come from neighbouring slots. This LinearLayout is taken from slot 29.
   */
  @NonNull
  public final LinearLayout accelerometerDataLayout;

  @NonNull
  public final LinearLayout batteryLevelContainer;

  /**
   * A GridLayout taken from slot 56 of the mapped view array. Its child coolerIdValue comes from
   * slot 57.
   */
  @NonNull
  public final GridLayout coolerIdLayout;

  @NonNull
  public final TextView coolerIdValue;

  /**
   * Taken from slot 1, the first id entry in ListitemDeviceBindingImpl's table (R.id.device_name).
   */
  @NonNull
  public final TextView deviceName;

  /**
   * A GridLayout taken from slot 37. Slots 38 to 41 hold the txtEddyStone name-space and instance
   * views, and slot 36 holds its label.
   */
  @NonNull
  public final GridLayout eddyStoneLayout;

  @NonNull
  public final TextView gprsBitErrorText;

  @NonNull
  public final TextView gprsBitErrorTextview;

  /**
   * A GridLayout from slot 24. The four gprs text views that follow in slot order (25 to 28) are
   * declared separately as gprsRssiText, gprsRssiTextview, gprsBitErrorText and
   * gprsBitErrorTextview.
   */
  @NonNull
  public final GridLayout gprsRssiAndBitErrorLayout;

  @NonNull
  public final TextView gprsRssiText;

  @NonNull
  public final TextView gprsRssiTextview;

  /**
   * A GridLayout from slot 43. The txtIbeacon and txtIBeacon views fill slots 42 and 44 to 50,
   * plus slot 55.
   */
  @NonNull
  public final GridLayout iBeaconLayout;

  /**
   * The only ImageView among the fields, taken from slot 12 inside batteryLevelContainer's slot
   * range (11 to 13).
   */
  @NonNull
  public final ImageView imgBatteryLevel;

  /**
   * A LinearLayout from slot 63, placed between txtDoorOneTimeout (62) and txtDoorTwoStatus (64)
   * in slot order.
   */
  @NonNull
  public final LinearLayout multiDoorLayout;

  @NonNull
  public final TextView txtBatteryCount;

  @NonNull
  public final TextView txtBatteryCountLabel;

  @NonNull
  public final TextView txtBatteryLevel;

  @NonNull
  public final TextView txtBatteryLevelLabel;

  @NonNull
  public final TextView txtBatteryVoltage;

  @NonNull
  public final TextView txtBatteryVoltageLabel;

  @NonNull
  public final TextView txtCommunicationStatus;

  @NonNull
  public final TextView txtDeepSleepStatus;

  @NonNull
  public final TextView txtDeviceAddress;

  @NonNull
  public final TextView txtDeviceLastUpdate;

  @NonNull
  public final TextView txtDeviceLastUpdateLabel;

  @NonNull
  public final TextView txtDeviceRssi;

  @NonNull
  public final TextView txtDeviceRssiRange;

  @NonNull
  public final TextView txtDeviceRssiRangeLabel;

  @NonNull
  public final TextView txtDeviceSerialValue;

  @NonNull
  public final TextView txtDeviceTypeLabel;

  @NonNull
  public final TextView txtDeviceTypeValue;

  @NonNull
  public final TextView txtDistanceInMM;

  @NonNull
  public final TextView txtDistanceInMMLabel;

  @NonNull
  public final TextView txtDoorOneStatus;

  @NonNull
  public final TextView txtDoorOneTimeout;

  @NonNull
  public final TextView txtDoorThreeStatus;

  @NonNull
  public final TextView txtDoorThreeTimeout;

  @NonNull
  public final TextView txtDoorTwoStatus;

  @NonNull
  public final TextView txtDoorTwoTimeout;

  @NonNull
  public final TextView txtEddyStoneInstance;

  @NonNull
  public final TextView txtEddyStoneInstanceLabel;

  @NonNull
  public final TextView txtEddyStoneLayoutLabel;

  @NonNull
  public final TextView txtEddyStoneNameSpace;

  @NonNull
  public final TextView txtEddyStoneNameSpaceLabel;

  @NonNull
  public final TextView txtFirmwareVersion;

  @NonNull
  public final TextView txtGPRSActivity;

  @NonNull
  public final TextView txtGPRSActivityLabel;

  @NonNull
  public final TextView txtGPRSStatus;

  @NonNull
  public final TextView txtGPRSStatusLabel;

  @NonNull
  public final TextView txtHealthEvent;

  @NonNull
  public final TextView txtIBeaconMajorLabel;

  @NonNull
  public final TextView txtIBeaconMinorLabel;

  @NonNull
  public final TextView txtIbeaconDistance;

  @NonNull
  public final TextView txtIbeaconDistanceLabel;

  @NonNull
  public final TextView txtIbeaconMajor;

  @NonNull
  public final TextView txtIbeaconMinor;

  @NonNull
  public final TextView txtIbeaconSectionLabel;

  @NonNull
  public final TextView txtIbeaconTxPower;

  @NonNull
  public final TextView txtIbeaconUUID;

  @NonNull
  public final TextView txtLightStatus;

  @NonNull
  public final TextView txtMotionEventAvailable;

  @NonNull
  public final TextView txtNoOfBotterLabel;

  @NonNull
  public final TextView txtNoOfBottle;

  @NonNull
  public final TextView txtPictureAvailable;

  @NonNull
  public final TextView txtPowerStatus;

  @NonNull
  public final TextView txtSerialNumberLabel;

  @NonNull
  public final TextView txtStandByStatus;

  @NonNull
  public final TextView txtTakePicEnable;

  @NonNull
  public final TextView txtTemperature;

  @NonNull
  public final TextView txtTemperatureOne;

  @NonNull
  public final TextView txtTemperatureTwo;

  /**
   * Slot 31. Its neighbour xTextview is slot 30, and the y and z pairs follow at 32 to 35.
   */
  @NonNull
  public final TextView xAccelerometerValueTextview;

  @NonNull
  public final TextView xTextview;

  @NonNull
  public final TextView yAccelerometerValueTextview;

  @NonNull
  public final TextView yTextview;

  @NonNull
  public final TextView zAccelerometerValueTextview;

  @NonNull
  public final TextView zTextview;

  /**
   * Takes one parameter per field in the same name order as the field list, after the three values
   * ViewDataBinding itself needs. The call site must follow this order exactly. Two TextView
   * arguments swapped there still compile and would bind each field to the other's view.
   */
  protected ListitemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accelerometerDataLayout, LinearLayout batteryLevelContainer,
      GridLayout coolerIdLayout, TextView coolerIdValue, TextView deviceName,
      GridLayout eddyStoneLayout, TextView gprsBitErrorText, TextView gprsBitErrorTextview,
      GridLayout gprsRssiAndBitErrorLayout, TextView gprsRssiText, TextView gprsRssiTextview,
      GridLayout iBeaconLayout, ImageView imgBatteryLevel, LinearLayout multiDoorLayout,
      TextView txtBatteryCount, TextView txtBatteryCountLabel, TextView txtBatteryLevel,
      TextView txtBatteryLevelLabel, TextView txtBatteryVoltage, TextView txtBatteryVoltageLabel,
      TextView txtCommunicationStatus, TextView txtDeepSleepStatus, TextView txtDeviceAddress,
      TextView txtDeviceLastUpdate, TextView txtDeviceLastUpdateLabel, TextView txtDeviceRssi,
      TextView txtDeviceRssiRange, TextView txtDeviceRssiRangeLabel, TextView txtDeviceSerialValue,
      TextView txtDeviceTypeLabel, TextView txtDeviceTypeValue, TextView txtDistanceInMM,
      TextView txtDistanceInMMLabel, TextView txtDoorOneStatus, TextView txtDoorOneTimeout,
      TextView txtDoorThreeStatus, TextView txtDoorThreeTimeout, TextView txtDoorTwoStatus,
      TextView txtDoorTwoTimeout, TextView txtEddyStoneInstance, TextView txtEddyStoneInstanceLabel,
      TextView txtEddyStoneLayoutLabel, TextView txtEddyStoneNameSpace,
      TextView txtEddyStoneNameSpaceLabel, TextView txtFirmwareVersion, TextView txtGPRSActivity,
      TextView txtGPRSActivityLabel, TextView txtGPRSStatus, TextView txtGPRSStatusLabel,
      TextView txtHealthEvent, TextView txtIBeaconMajorLabel, TextView txtIBeaconMinorLabel,
      TextView txtIbeaconDistance, TextView txtIbeaconDistanceLabel, TextView txtIbeaconMajor,
      TextView txtIbeaconMinor, TextView txtIbeaconSectionLabel, TextView txtIbeaconTxPower,
      TextView txtIbeaconUUID, TextView txtLightStatus, TextView txtMotionEventAvailable,
      TextView txtNoOfBotterLabel, TextView txtNoOfBottle, TextView txtPictureAvailable,
      TextView txtPowerStatus, TextView txtSerialNumberLabel, TextView txtStandByStatus,
      TextView txtTakePicEnable, TextView txtTemperature, TextView txtTemperatureOne,
      TextView txtTemperatureTwo, TextView xAccelerometerValueTextview, TextView xTextview,
      TextView yAccelerometerValueTextview, TextView yTextview,
      TextView zAccelerometerValueTextview, TextView zTextview) {
    // Must come first under Java rules. _localFieldCount tells ViewDataBinding how many observed
    // fields to track; ListitemDeviceBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so this constructor is the only place it can be set. The value is
    // stored as given, and no null check is made despite the @NonNull marks.
    this.accelerometerDataLayout = accelerometerDataLayout;
    this.batteryLevelContainer = batteryLevelContainer;
    this.coolerIdLayout = coolerIdLayout;
    this.coolerIdValue = coolerIdValue;
    this.deviceName = deviceName;
    this.eddyStoneLayout = eddyStoneLayout;
    this.gprsBitErrorText = gprsBitErrorText;
    this.gprsBitErrorTextview = gprsBitErrorTextview;
    this.gprsRssiAndBitErrorLayout = gprsRssiAndBitErrorLayout;
    this.gprsRssiText = gprsRssiText;
    this.gprsRssiTextview = gprsRssiTextview;
    this.iBeaconLayout = iBeaconLayout;
    this.imgBatteryLevel = imgBatteryLevel;
    this.multiDoorLayout = multiDoorLayout;
    this.txtBatteryCount = txtBatteryCount;
    this.txtBatteryCountLabel = txtBatteryCountLabel;
    this.txtBatteryLevel = txtBatteryLevel;
    this.txtBatteryLevelLabel = txtBatteryLevelLabel;
    this.txtBatteryVoltage = txtBatteryVoltage;
    this.txtBatteryVoltageLabel = txtBatteryVoltageLabel;
    this.txtCommunicationStatus = txtCommunicationStatus;
    this.txtDeepSleepStatus = txtDeepSleepStatus;
    this.txtDeviceAddress = txtDeviceAddress;
    this.txtDeviceLastUpdate = txtDeviceLastUpdate;
    this.txtDeviceLastUpdateLabel = txtDeviceLastUpdateLabel;
    this.txtDeviceRssi = txtDeviceRssi;
    this.txtDeviceRssiRange = txtDeviceRssiRange;
    this.txtDeviceRssiRangeLabel = txtDeviceRssiRangeLabel;
    this.txtDeviceSerialValue = txtDeviceSerialValue;
    this.txtDeviceTypeLabel = txtDeviceTypeLabel;
    this.txtDeviceTypeValue = txtDeviceTypeValue;
    this.txtDistanceInMM = txtDistanceInMM;
    this.txtDistanceInMMLabel = txtDistanceInMMLabel;
    this.txtDoorOneStatus = txtDoorOneStatus;
    this.txtDoorOneTimeout = txtDoorOneTimeout;
    this.txtDoorThreeStatus = txtDoorThreeStatus;
    this.txtDoorThreeTimeout = txtDoorThreeTimeout;
    this.txtDoorTwoStatus = txtDoorTwoStatus;
    this.txtDoorTwoTimeout = txtDoorTwoTimeout;
    this.txtEddyStoneInstance = txtEddyStoneInstance;
    this.txtEddyStoneInstanceLabel = txtEddyStoneInstanceLabel;
    this.txtEddyStoneLayoutLabel = txtEddyStoneLayoutLabel;
    this.txtEddyStoneNameSpace = txtEddyStoneNameSpace;
    this.txtEddyStoneNameSpaceLabel = txtEddyStoneNameSpaceLabel;
    this.txtFirmwareVersion = txtFirmwareVersion;
    this.txtGPRSActivity = txtGPRSActivity;
    this.txtGPRSActivityLabel = txtGPRSActivityLabel;
    this.txtGPRSStatus = txtGPRSStatus;
    this.txtGPRSStatusLabel = txtGPRSStatusLabel;
    this.txtHealthEvent = txtHealthEvent;
    this.txtIBeaconMajorLabel = txtIBeaconMajorLabel;
    this.txtIBeaconMinorLabel = txtIBeaconMinorLabel;
    this.txtIbeaconDistance = txtIbeaconDistance;
    this.txtIbeaconDistanceLabel = txtIbeaconDistanceLabel;
    this.txtIbeaconMajor = txtIbeaconMajor;
    this.txtIbeaconMinor = txtIbeaconMinor;
    this.txtIbeaconSectionLabel = txtIbeaconSectionLabel;
    this.txtIbeaconTxPower = txtIbeaconTxPower;
    this.txtIbeaconUUID = txtIbeaconUUID;
    this.txtLightStatus = txtLightStatus;
    this.txtMotionEventAvailable = txtMotionEventAvailable;
    this.txtNoOfBotterLabel = txtNoOfBotterLabel;
    this.txtNoOfBottle = txtNoOfBottle;
    this.txtPictureAvailable = txtPictureAvailable;
    this.txtPowerStatus = txtPowerStatus;
    this.txtSerialNumberLabel = txtSerialNumberLabel;
    this.txtStandByStatus = txtStandByStatus;
    this.txtTakePicEnable = txtTakePicEnable;
    this.txtTemperature = txtTemperature;
    this.txtTemperatureOne = txtTemperatureOne;
    this.txtTemperatureTwo = txtTemperatureTwo;
    this.xAccelerometerValueTextview = xAccelerometerValueTextview;
    this.xTextview = xTextview;
    this.yAccelerometerValueTextview = yAccelerometerValueTextview;
    this.yTextview = yTextview;
    this.zAccelerometerValueTextview = zAccelerometerValueTextview;
    this.zTextview = zTextview;
  }

  /**
   * Follows LayoutInflater's rules. With attachToRoot false, root only supplies layout parameters
   * and the caller adds getRoot() to a parent itself. With true, the inflated view is added to
   * root.
   */
  @NonNull
  public static ListitemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last passed to DataBindingUtil.setDefaultComponent,
    // and it is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.listitem_device and returns the binding that data binding
    // creates for that layout id. The cast holds only while that layout's binding class derives
    // from this one.
    return (ListitemDeviceBinding)ViewDataBinding.<ListitemDeviceBinding>inflateInternal(inflater, R.layout.listitem_device, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default component as the three-argument overload, but goes through the
    // overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false means no parent supplies layout parameters.
    // Under LayoutInflater's rules, the layout_* attributes of the layout's top element are
    // therefore not applied until the caller attaches the view.
    return (ListitemDeviceBinding)ViewDataBinding.<ListitemDeviceBinding>inflateInternal(inflater, R.layout.listitem_device, null, false, component);
  }

  public static ListitemDeviceBinding bind(@NonNull View view) {
    // view must be the top view of an already inflated listitem_device layout, because the layout
    // id passed further down is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through ViewDataBinding.bind with R.layout.listitem_device rather than inflating.
    // The cast depends on the same layout-to-class mapping as the inflate paths.
    return (ListitemDeviceBinding)bind(component, view, R.layout.listitem_device);
  }
}
