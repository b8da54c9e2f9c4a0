/*
 * Holds typed, final references to the views of the activity_device_detail layout and to the
 * bindings of its two included layouts, so callers reach each view through a field instead of a
 * lookup. The static inflate overloads build a new view tree from that layout, and the bind
 * overloads wrap a tree that already exists. Both routes end in ViewDataBinding, which builds the
 * implementing subclass; that subclass finds the views and passes them to the protected
 * constructor. No variables are declared, so the binding only exposes views and carries no data.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Abstract so the fields can stay final while the subclass locates every view first and passes
 * them all into one super call.
 */
public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, so a
   * whole section can be shown or hidden through this one field; commonStatusGroup below works the
   * same way.
   */
  @NonNull
  public final Group batteryStatusGroup;

  @NonNull
  public final AppCompatImageButton btnFWStatus;

  @NonNull
  public final Group commonStatusGroup;

  /**
   * Not a plain view but the binding of the included device_details layout; the views inside that
   * include are reached through its own fields, and the implementation runs its bindings together
   * with this one.
   */
  @NonNull
  public final DeviceDetailsBinding details;

  /**
   * Guidelines only serve as anchors for constraints and draw nothing; they are exposed because
   * they carry ids, like the other guideline fields.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineCenter1;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Binding of the included toolbar layout, handled the same way as details.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final AppCompatTextView txtBatteryStatus;

  @NonNull
  public final AppCompatTextView txtBatteryStatusLabel;

  @NonNull
  public final AppCompatTextView txtCoolerSNLabel;

  @NonNull
  public final AppCompatTextView txtCoolerSNValue;

  @NonNull
  public final AppCompatTextView txtCurrentStatus;

  @NonNull
  public final AppCompatTextView txtDeviceSerialLabel;

  @NonNull
  public final AppCompatTextView txtDeviceSerialValue;

  @NonNull
  public final AppCompatTextView txtDoorStatus;

  @NonNull
  public final AppCompatTextView txtDoorStatusLabel;

  @NonNull
  public final AppCompatTextView txtFWStatus;

  @NonNull
  public final AppCompatTextView txtFWStatusLabel;

  @NonNull
  public final AppCompatTextView txtMacAddressLabel;

  @NonNull
  public final AppCompatTextView txtMacAddressValue;

  @NonNull
  public final AppCompatTextView txtSmartDeviceType;

  @NonNull
  public final AppCompatTextView txtSmartDeviceTypeLabel;

  @NonNull
  public final AppCompatTextView txtTechnicalIDLabel;

  @NonNull
  public final AppCompatTextView txtTechnicalIDValue;

  /**
   * Only stores views that the subclass has already found; _localFieldCount tells ViewDataBinding
   * how many observed fields to track, and the implementation passes 2 for its two included
   * bindings.
   */
  protected ActivityDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group batteryStatusGroup, AppCompatImageButton btnFWStatus, Group commonStatusGroup,
      DeviceDetailsBinding details, Guideline guidelineBottom, Guideline guidelineCenter,
      Guideline guidelineCenter1, Guideline guidelineEnd, Guideline guidelineStart,
      Guideline guidelineTop, ProgressBar progressBar, ScrollView scrollView,
      ToolbarBinding toolBarLayout, AppCompatTextView txtBatteryStatus,
      AppCompatTextView txtBatteryStatusLabel, AppCompatTextView txtCoolerSNLabel,
      AppCompatTextView txtCoolerSNValue, AppCompatTextView txtCurrentStatus,
      AppCompatTextView txtDeviceSerialLabel, AppCompatTextView txtDeviceSerialValue,
      AppCompatTextView txtDoorStatus, AppCompatTextView txtDoorStatusLabel,
      AppCompatTextView txtFWStatus, AppCompatTextView txtFWStatusLabel,
      AppCompatTextView txtMacAddressLabel, AppCompatTextView txtMacAddressValue,
      AppCompatTextView txtSmartDeviceType, AppCompatTextView txtSmartDeviceTypeLabel,
      AppCompatTextView txtTechnicalIDLabel, AppCompatTextView txtTechnicalIDValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryStatusGroup = batteryStatusGroup;
    this.btnFWStatus = btnFWStatus;
    this.commonStatusGroup = commonStatusGroup;
    this.details = details;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineCenter1 = guidelineCenter1;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolBarLayout = toolBarLayout;
    this.txtBatteryStatus = txtBatteryStatus;
    this.txtBatteryStatusLabel = txtBatteryStatusLabel;
    this.txtCoolerSNLabel = txtCoolerSNLabel;
    this.txtCoolerSNValue = txtCoolerSNValue;
    this.txtCurrentStatus = txtCurrentStatus;
    this.txtDeviceSerialLabel = txtDeviceSerialLabel;
    this.txtDeviceSerialValue = txtDeviceSerialValue;
    this.txtDoorStatus = txtDoorStatus;
    this.txtDoorStatusLabel = txtDoorStatusLabel;
    this.txtFWStatus = txtFWStatus;
    this.txtFWStatusLabel = txtFWStatusLabel;
    this.txtMacAddressLabel = txtMacAddressLabel;
    this.txtMacAddressValue = txtMacAddressValue;
    this.txtSmartDeviceType = txtSmartDeviceType;
    this.txtSmartDeviceTypeLabel = txtSmartDeviceTypeLabel;
    this.txtTechnicalIDLabel = txtTechnicalIDLabel;
    this.txtTechnicalIDValue = txtTechnicalIDValue;
  }

  /**
   * Supplies the default binding component so the caller need not pass one; with attachToRoot true
   * the new tree is added to root, otherwise root only lends its layout parameters.
   */
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object here, and the value is handed to inflateInternal unchanged.
   */
  @Deprecated
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_device_detail and returns its binding, typed
    // through the explicit type argument.
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, null, false, component);
  }

  /**
   * The view passed in is expected to be the root of the activity_device_detail layout, not a view
   * inside it.
   */
  public static ActivityDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the result is cast back to this type.
    return (ActivityDeviceDetailBinding)bind(component, view, R.layout.activity_device_detail);
  }
}
