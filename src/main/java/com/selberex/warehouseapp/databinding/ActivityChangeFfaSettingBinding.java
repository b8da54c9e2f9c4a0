/*
 * Declares typed, final references to every view in the activity_change_ffa_setting layout, plus
 * the included toolbar's own binding object. A concrete subclass locates these views and passes
 * them all through the long protected constructor. That constructor hands the root and local-field
 * count to ViewDataBinding and then only stores the views. The static inflate overloads create the
 * layout and its binding in one step through inflateInternal. bind attaches a binding to a view
 * tree already inflated from the same layout, and the overloads without a component argument fill
 * in DataBindingUtil's default component.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class ActivityChangeFfaSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSaveSettings;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references together, so
   * changing one group shows or hides its whole set at once.
   */
  @NonNull
  public final Group communicationStatusGroup;

  @NonNull
  public final Group df3Group;

  @NonNull
  public final Group df4Group;

  @NonNull
  public final Group dniGroup;

  @NonNull
  public final Group dnoGroup;

  @NonNull
  public final Group dotGroup;

  /**
   * Despite the et prefix, the DF3 through NNO value fields are typed as AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView etDF3;

  @NonNull
  public final AppCompatTextView etDF4;

  @NonNull
  public final AppCompatTextView etDNI;

  @NonNull
  public final AppCompatTextView etDNO;

  @NonNull
  public final AppCompatTextView etDOT;

  @NonNull
  public final AppCompatTextView etNNI;

  @NonNull
  public final AppCompatTextView etNNO;

  /**
   * Guideline fields are invisible anchors that other views constrain against; they hold no data.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineFFAEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Group l0Group;

  @NonNull
  public final Group nniGroup;

  @NonNull
  public final Group nnoGroup;

  @NonNull
  public final Group parameterGroup;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * switchL0 is the only SwitchCompat among these fields, typed apart from the text views.
   */
  @NonNull
  public final SwitchCompat switchL0;

  /**
   * An included layout is exposed as its ToolbarBinding rather than as a View, so the toolbar's
   * own views are reached through this field.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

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
  public final AppCompatTextView txtDF3Label;

  @NonNull
  public final AppCompatTextView txtDF4Label;

  @NonNull
  public final AppCompatTextView txtDNILabel;

  @NonNull
  public final AppCompatTextView txtDNOLabel;

  @NonNull
  public final AppCompatTextView txtDOTLabel;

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
  public final AppCompatTextView txtL0Label;

  @NonNull
  public final AppCompatTextView txtMacAddressLabel;

  @NonNull
  public final AppCompatTextView txtMacAddressValue;

  @NonNull
  public final AppCompatTextView txtNNILabel;

  @NonNull
  public final AppCompatTextView txtNNOLabel;

  @NonNull
  public final AppCompatTextView txtSmartDeviceType;

  @NonNull
  public final AppCompatTextView txtSmartDeviceTypeLabel;

  @NonNull
  public final AppCompatTextView txtTechnicalIDLabel;

  @NonNull
  public final AppCompatTextView txtTechnicalIDValue;

  /**
   * Parameter order must match exactly what the subclass passes. Many neighbouring parameters
   * share a type, so a swap would still compile but bind the wrong view.
   */
  protected ActivityChangeFfaSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSaveSettings, Group communicationStatusGroup,
      Group df3Group, Group df4Group, Group dniGroup, Group dnoGroup, Group dotGroup,
      AppCompatTextView etDF3, AppCompatTextView etDF4, AppCompatTextView etDNI,
      AppCompatTextView etDNO, AppCompatTextView etDOT, AppCompatTextView etNNI,
      AppCompatTextView etNNO, Guideline guidelineBottom, Guideline guidelineCenter,
      Guideline guidelineEnd, Guideline guidelineFFAEnd, Guideline guidelineStart,
      Guideline guidelineTop, Group l0Group, Group nniGroup, Group nnoGroup, Group parameterGroup,
      ProgressBar progressBar, SwitchCompat switchL0, ToolbarBinding toolBarLayout,
      AppCompatTextView txtChangeParameterLabel, AppCompatTextView txtCommStatus,
      AppCompatTextView txtCommStatusLabel, AppCompatTextView txtCoolerSNLabel,
      AppCompatTextView txtCoolerSNValue, AppCompatTextView txtCurrentStatus,
      AppCompatTextView txtDF3Label, AppCompatTextView txtDF4Label, AppCompatTextView txtDNILabel,
      AppCompatTextView txtDNOLabel, AppCompatTextView txtDOTLabel,
      AppCompatTextView txtDeviceSerialLabel, AppCompatTextView txtDeviceSerialValue,
      AppCompatTextView txtDeviceStatus, AppCompatTextView txtDeviceStatusLabel,
      AppCompatTextView txtFWVersion, AppCompatTextView txtFWVersionLabel,
      AppCompatTextView txtL0Label, AppCompatTextView txtMacAddressLabel,
      AppCompatTextView txtMacAddressValue, AppCompatTextView txtNNILabel,
      AppCompatTextView txtNNOLabel, AppCompatTextView txtSmartDeviceType,
      AppCompatTextView txtSmartDeviceTypeLabel, AppCompatTextView txtTechnicalIDLabel,
      AppCompatTextView txtTechnicalIDValue) {
    // _localFieldCount tells ViewDataBinding how many observable local fields the subclass will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveSettings = btnSaveSettings;
    this.communicationStatusGroup = communicationStatusGroup;
    this.df3Group = df3Group;
    this.df4Group = df4Group;
    this.dniGroup = dniGroup;
    this.dnoGroup = dnoGroup;
    this.dotGroup = dotGroup;
    this.etDF3 = etDF3;
    this.etDF4 = etDF4;
    this.etDNI = etDNI;
    this.etDNO = etDNO;
    this.etDOT = etDOT;
    this.etNNI = etNNI;
    this.etNNO = etNNO;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineFFAEnd = guidelineFFAEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.l0Group = l0Group;
    this.nniGroup = nniGroup;
    this.nnoGroup = nnoGroup;
    this.parameterGroup = parameterGroup;
    this.progressBar = progressBar;
    this.switchL0 = switchL0;
    this.toolBarLayout = toolBarLayout;
    this.txtChangeParameterLabel = txtChangeParameterLabel;
    this.txtCommStatus = txtCommStatus;
    this.txtCommStatusLabel = txtCommStatusLabel;
    this.txtCoolerSNLabel = txtCoolerSNLabel;
    this.txtCoolerSNValue = txtCoolerSNValue;
    this.txtCurrentStatus = txtCurrentStatus;
    this.txtDF3Label = txtDF3Label;
    this.txtDF4Label = txtDF4Label;
    this.txtDNILabel = txtDNILabel;
    this.txtDNOLabel = txtDNOLabel;
    this.txtDOTLabel = txtDOTLabel;
    this.txtDeviceSerialLabel = txtDeviceSerialLabel;
    this.txtDeviceSerialValue = txtDeviceSerialValue;
    this.txtDeviceStatus = txtDeviceStatus;
    this.txtDeviceStatusLabel = txtDeviceStatusLabel;
    this.txtFWVersion = txtFWVersion;
    this.txtFWVersionLabel = txtFWVersionLabel;
    this.txtL0Label = txtL0Label;
    this.txtMacAddressLabel = txtMacAddressLabel;
    this.txtMacAddressValue = txtMacAddressValue;
    this.txtNNILabel = txtNNILabel;
    this.txtNNOLabel = txtNNOLabel;
    this.txtSmartDeviceType = txtSmartDeviceType;
    this.txtSmartDeviceTypeLabel = txtSmartDeviceTypeLabel;
    this.txtTechnicalIDLabel = txtTechnicalIDLabel;
    this.txtTechnicalIDValue = txtTechnicalIDValue;
  }

  /**
   * Uses the default component. With a non-null root, attachToRoot adds the inflated view to root,
   * as LayoutInflater does.
   */
  @NonNull
  public static ActivityChangeFfaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Serves callers passing an explicit component; the layout resource is fixed, so the result is
   * always this layout's binding.
   */
  @Deprecated
  @NonNull
  public static ActivityChangeFfaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeFfaSettingBinding>inflateInternal(inflater, R.layout.activity_change_ffa_setting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ActivityChangeFfaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeFfaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attach match the parent-less overload above.
    return ViewDataBinding.<ActivityChangeFfaSettingBinding>inflateInternal(inflater, R.layout.activity_change_ffa_setting, null, false, component);
  }

  /**
   * view is expected to be the root inflated from activity_change_ffa_setting.
   */
  public static ActivityChangeFfaSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeFfaSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the layout ID, then narrows the result to
    // this type.
    return (ActivityChangeFfaSettingBinding)bind(component, view, R.layout.activity_change_ffa_setting);
  }
}
