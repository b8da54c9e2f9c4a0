/*
 * Gives typed access to the 40 views of the device_details layout. Static factories inflate that
 * layout or bind to an existing copy. Most views form ten sets: an image view named icon plus a
 * stem, and two text views, one of them named with a Label suffix. Four guidelines, five plain
 * View fields named as lines, and a nested ConstraintLayout make up the rest. The factories go
 * through the data-binding library, which builds the concrete subclass and passes every view to
 * the protected constructor. Overloads without a component argument use the library's default one.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class DeviceDetailsBinding extends ViewDataBinding {
  /**
   * The four guidelines are invisible ConstraintLayout anchors; views constrained to one move when
   * it moves.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Declared as plain View, so only base View methods are available on these four and on
   * verticalLine1 without a cast.
   */
  @NonNull
  public final View horizontalLine1;

  @NonNull
  public final View horizontalLine2;

  @NonNull
  public final View horizontalLine3;

  @NonNull
  public final View horizontalLine4;

  /**
   * Ten image views start here; each shares a stem with two text fields further down, for example
   * iconFan with txtFanStatus and txtFanStatusLabel.
   */
  @NonNull
  public final AppCompatImageView iconAlarm;

  @NonNull
  public final AppCompatImageView iconCabinetTemp;

  @NonNull
  public final AppCompatImageView iconCompressor;

  @NonNull
  public final AppCompatImageView iconController;

  @NonNull
  public final AppCompatImageView iconFan;

  @NonNull
  public final AppCompatImageView iconGPRSStatus;

  @NonNull
  public final AppCompatImageView iconLastGPRS;

  @NonNull
  public final AppCompatImageView iconLight;

  @NonNull
  public final AppCompatImageView iconPower;

  @NonNull
  public final AppCompatImageView iconVoltage;

  /**
   * A nested ConstraintLayout; constraints of views placed inside it resolve against it rather
   * than an outer container.
   */
  @NonNull
  public final ConstraintLayout innerConstraint;

  /**
   * Text fields come in pairs per stem, the unsuffixed view first and its Label view second; the
   * LastGPRS pair breaks the naming, pairing txtLastGPRSActivity with txtLastGPRSLabel.
   */
  @NonNull
  public final AppCompatTextView txtAlarmStatus;

  @NonNull
  public final AppCompatTextView txtAlarmStatusLabel;

  @NonNull
  public final AppCompatTextView txtCabinetTemp;

  @NonNull
  public final AppCompatTextView txtCabinetTempLabel;

  @NonNull
  public final AppCompatTextView txtCompressor;

  @NonNull
  public final AppCompatTextView txtCompressorLabel;

  @NonNull
  public final AppCompatTextView txtController;

  @NonNull
  public final AppCompatTextView txtControllerLabel;

  @NonNull
  public final AppCompatTextView txtFanStatus;

  @NonNull
  public final AppCompatTextView txtFanStatusLabel;

  @NonNull
  public final AppCompatTextView txtGPRSStatus;

  @NonNull
  public final AppCompatTextView txtGPRSStatusLabel;

  @NonNull
  public final AppCompatTextView txtLastGPRSActivity;

  @NonNull
  public final AppCompatTextView txtLastGPRSLabel;

  @NonNull
  public final AppCompatTextView txtLightStatus;

  @NonNull
  public final AppCompatTextView txtLightStatusLabel;

  @NonNull
  public final AppCompatTextView txtPower;

  @NonNull
  public final AppCompatTextView txtPowerLabel;

  @NonNull
  public final AppCompatTextView txtVoltage;

  @NonNull
  public final AppCompatTextView txtVoltageLabel;

  @NonNull
  public final View verticalLine1;

  /**
   * Takes all 40 views in alphabetical order by field name. Long runs share one type, such as ten
   * image views and then twenty text views, so a swapped argument still compiles and silently
   * binds the wrong view.
   */
  protected DeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineBottom, Guideline guidelineCenter, Guideline guidelineEnd,
      Guideline guidelineStart, View horizontalLine1, View horizontalLine2, View horizontalLine3,
      View horizontalLine4, AppCompatImageView iconAlarm, AppCompatImageView iconCabinetTemp,
      AppCompatImageView iconCompressor, AppCompatImageView iconController,
      AppCompatImageView iconFan, AppCompatImageView iconGPRSStatus,
      AppCompatImageView iconLastGPRS, AppCompatImageView iconLight, AppCompatImageView iconPower,
      AppCompatImageView iconVoltage, ConstraintLayout innerConstraint,
      AppCompatTextView txtAlarmStatus, AppCompatTextView txtAlarmStatusLabel,
      AppCompatTextView txtCabinetTemp, AppCompatTextView txtCabinetTempLabel,
      AppCompatTextView txtCompressor, AppCompatTextView txtCompressorLabel,
      AppCompatTextView txtController, AppCompatTextView txtControllerLabel,
      AppCompatTextView txtFanStatus, AppCompatTextView txtFanStatusLabel,
      AppCompatTextView txtGPRSStatus, AppCompatTextView txtGPRSStatusLabel,
      AppCompatTextView txtLastGPRSActivity, AppCompatTextView txtLastGPRSLabel,
      AppCompatTextView txtLightStatus, AppCompatTextView txtLightStatusLabel,
      AppCompatTextView txtPower, AppCompatTextView txtPowerLabel, AppCompatTextView txtVoltage,
      AppCompatTextView txtVoltageLabel, View verticalLine1) {
    // The count passed up tells the base class how many observable fields to track; it is not the
    // number of views.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine3 = horizontalLine3;
    this.horizontalLine4 = horizontalLine4;
    this.iconAlarm = iconAlarm;
    this.iconCabinetTemp = iconCabinetTemp;
    this.iconCompressor = iconCompressor;
    this.iconController = iconController;
    this.iconFan = iconFan;
    this.iconGPRSStatus = iconGPRSStatus;
    this.iconLastGPRS = iconLastGPRS;
    this.iconLight = iconLight;
    this.iconPower = iconPower;
    this.iconVoltage = iconVoltage;
    this.innerConstraint = innerConstraint;
    this.txtAlarmStatus = txtAlarmStatus;
    this.txtAlarmStatusLabel = txtAlarmStatusLabel;
    this.txtCabinetTemp = txtCabinetTemp;
    this.txtCabinetTempLabel = txtCabinetTempLabel;
    this.txtCompressor = txtCompressor;
    this.txtCompressorLabel = txtCompressorLabel;
    this.txtController = txtController;
    this.txtControllerLabel = txtControllerLabel;
    this.txtFanStatus = txtFanStatus;
    this.txtFanStatusLabel = txtFanStatusLabel;
    this.txtGPRSStatus = txtGPRSStatus;
    this.txtGPRSStatusLabel = txtGPRSStatusLabel;
    this.txtLastGPRSActivity = txtLastGPRSActivity;
    this.txtLastGPRSLabel = txtLastGPRSLabel;
    this.txtLightStatus = txtLightStatus;
    this.txtLightStatusLabel = txtLightStatusLabel;
    this.txtPower = txtPower;
    this.txtPowerLabel = txtPowerLabel;
    this.txtVoltage = txtVoltage;
    this.txtVoltageLabel = txtVoltageLabel;
    this.verticalLine1 = verticalLine1;
  }

  @NonNull
  public static DeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates device_details under root, adding it to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceDetailsBinding>inflateInternal(inflater, R.layout.device_details, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is detached and the caller must add it to a container.
    return ViewDataBinding.<DeviceDetailsBinding>inflateInternal(inflater, R.layout.device_details, null, false, component);
  }

  @NonNull
  public static DeviceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated device_details layout; the library resolves the
    // binding by that layout id and the cast assumes this type.
    return (DeviceDetailsBinding)bind(component, view, R.layout.device_details);
  }
}
