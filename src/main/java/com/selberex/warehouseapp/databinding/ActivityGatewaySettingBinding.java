/*
 * Gives activity code typed access to the views of the activity_gateway_setting layout: label and
 * value text views, two ConstraintLayout groups, positioning guidelines, a progress bar and the
 * included toolbar's own binding. The protected constructor fills the final fields once, and only
 * a concrete subclass calls it after matching views to slots. Callers get an instance from the
 * static inflate overloads, which build a new view tree, or from the bind overloads, which wrap a
 * tree already inflated from this layout. Each overload without a component argument adds
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which does the work.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class ActivityGatewaySettingBinding extends ViewDataBinding {
  /**
   * A Group references several views of the layout, so setting its visibility changes all of them
   * at once and overrides the visibility set on each member.
   */
  @NonNull
  public final Group communicationStatusGroup;

  /**
   * Second Group, toggled separately from communicationStatusGroup.
   */
  @NonNull
  public final Group gatewaySettingGroup;

  /**
   * Guidelines are invisible anchors that other views are constrained against; they carry a
   * position, not content.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineFFAEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final View lineView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Binding of the included toolbar layout rather than a plain view, so toolbar widgets are
   * reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Text views come in Label and Value pairs named after the same item, such as txtAPNLabel with
   * txtAPNValue; some value views use a bare name instead, such as txtFWVersion beside
   * txtFWVersionLabel.
   */
  @NonNull
  public final AppCompatTextView txtAPNLabel;

  @NonNull
  public final AppCompatTextView txtAPNValue;

  @NonNull
  public final AppCompatTextView txtChangeParameterLabel;

  @NonNull
  public final AppCompatTextView txtCommStatus;

  @NonNull
  public final AppCompatTextView txtCommStatusLabel;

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
  public final AppCompatTextView txtDeviceStatus;

  @NonNull
  public final AppCompatTextView txtDeviceStatusLabel;

  @NonNull
  public final AppCompatTextView txtFWVersion;

  @NonNull
  public final AppCompatTextView txtFWVersionLabel;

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

  @NonNull
  public final AppCompatTextView txtURLLabel;

  @NonNull
  public final AppCompatTextView txtURLValue;

  /**
   * Stores each view exactly as passed, so a subclass must supply the arguments in this parameter
   * order, since each slot cast in its constructor lines up with one parameter here.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityGatewaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group communicationStatusGroup, Group gatewaySettingGroup, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineFFAEnd, Guideline guidelineStart,
      Guideline guidelineTop, Guideline guidelineVertical, View lineView, ProgressBar progressBar,
      ToolbarBinding toolbarLayout, AppCompatTextView txtAPNLabel, AppCompatTextView txtAPNValue,
      AppCompatTextView txtChangeParameterLabel, AppCompatTextView txtCommStatus,
      AppCompatTextView txtCommStatusLabel, AppCompatTextView txtCoolerSNLabel,
      AppCompatTextView txtCoolerSNValue, AppCompatTextView txtCurrentStatus,
      AppCompatTextView txtDeviceSerialLabel, AppCompatTextView txtDeviceSerialValue,
      AppCompatTextView txtDeviceStatus, AppCompatTextView txtDeviceStatusLabel,
      AppCompatTextView txtFWVersion, AppCompatTextView txtFWVersionLabel,
      AppCompatTextView txtMacAddressLabel, AppCompatTextView txtMacAddressValue,
      AppCompatTextView txtSmartDeviceType, AppCompatTextView txtSmartDeviceTypeLabel,
      AppCompatTextView txtTechnicalIDLabel, AppCompatTextView txtTechnicalIDValue,
      AppCompatTextView txtURLLabel, AppCompatTextView txtURLValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communicationStatusGroup = communicationStatusGroup;
    this.gatewaySettingGroup = gatewaySettingGroup;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineFFAEnd = guidelineFFAEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineVertical = guidelineVertical;
    this.lineView = lineView;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
    this.txtAPNLabel = txtAPNLabel;
    this.txtAPNValue = txtAPNValue;
    this.txtChangeParameterLabel = txtChangeParameterLabel;
    this.txtCommStatus = txtCommStatus;
    this.txtCommStatusLabel = txtCommStatusLabel;
    this.txtCoolerSNLabel = txtCoolerSNLabel;
    this.txtCoolerSNValue = txtCoolerSNValue;
    this.txtCurrentStatus = txtCurrentStatus;
    this.txtDeviceSerialLabel = txtDeviceSerialLabel;
    this.txtDeviceSerialValue = txtDeviceSerialValue;
    this.txtDeviceStatus = txtDeviceStatus;
    this.txtDeviceStatusLabel = txtDeviceStatusLabel;
    this.txtFWVersion = txtFWVersion;
    this.txtFWVersionLabel = txtFWVersionLabel;
    this.txtMacAddressLabel = txtMacAddressLabel;
    this.txtMacAddressValue = txtMacAddressValue;
    this.txtSmartDeviceType = txtSmartDeviceType;
    this.txtSmartDeviceTypeLabel = txtSmartDeviceTypeLabel;
    this.txtTechnicalIDLabel = txtTechnicalIDLabel;
    this.txtTechnicalIDValue = txtTechnicalIDValue;
    this.txtURLLabel = txtURLLabel;
    this.txtURLValue = txtURLValue;
  }

  /**
   * Inflates a new tree. With attachToRoot true the tree is added to root, and a non-null root
   * also supplies layout parameters for the tree's top view.
   */
  @NonNull
  public static ActivityGatewaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGatewaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by resource id and returns the binding that DataBindingUtil
    // associates with this layout, typed as this class.
    return ViewDataBinding.<ActivityGatewaySettingBinding>inflateInternal(inflater, R.layout.activity_gateway_setting, root, attachToRoot, component);
  }

  /**
   * Form with no parent, suited to passing the binding's root view to setContentView.
   */
  @NonNull
  public static ActivityGatewaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGatewaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false mean the tree has no parent-derived layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityGatewaySettingBinding>inflateInternal(inflater, R.layout.activity_gateway_setting, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating a new one.
   */
  public static ActivityGatewaySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGatewaySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_gateway_setting for this cast to
    // hold.
    return (ActivityGatewaySettingBinding)bind(component, view, R.layout.activity_gateway_setting);
  }
}
