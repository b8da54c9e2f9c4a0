/*
 * Holds typed references to each view with an id in the activity_change_jea_setting layout, plus
 * the binding of the included toolbar, so callers reach widgets through fields instead of
 * findViewById. The static inflate methods build a new view tree from that layout, and the bind
 * methods wrap a tree that already exists. Each of them goes through ViewDataBinding, which
 * creates ActivityChangeJeaSettingBindingImpl, and that class's constructor fills these fields.
 * The fields are final and set once in the constructor, so they stay fixed for the life of the
 * binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * The constructor is protected, so instances come from a subclass such as
 * ActivityChangeJeaSettingBindingImpl, reached through inflate or bind.
 */
public abstract class ActivityChangeJeaSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSaveSettings;

  /**
   * A ConstraintLayout Group, so changing the visibility of this one view changes the visibility
   * of every view it references at once; parameterGroup works the same way.
   */
  @NonNull
  public final Group communicationStatusGroup;

  /**
   * etDF3 through etNNO are typed AppCompatTextView, so code that reads or writes these values
   * gets the TextView API only.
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
  public final AppCompatTextView etNNI;

  @NonNull
  public final AppCompatTextView etNNO;

  /**
   * Guidelines are invisible ConstraintLayout anchors; moving one at runtime moves the views
   * constrained to it.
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
  public final Group parameterGroup;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the nested binding of the included toolbar layout, not a View. The subclass keeps its
   * pending bindings and lifecycle owner in step with this binding.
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
   * Parameters come in alphabetical order of field name, not in layout order, so the subclass must
   * pass each view at the matching position. Two swapped AppCompatTextView arguments would still
   * compile and bind the wrong widget. _localFieldCount is the number of observed fields; the
   * subclass passes 1, for the toolbar binding.
   */
  protected ActivityChangeJeaSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSaveSettings, Group communicationStatusGroup, AppCompatTextView etDF3,
      AppCompatTextView etDF4, AppCompatTextView etDNI, AppCompatTextView etDNO,
      AppCompatTextView etNNI, AppCompatTextView etNNO, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineFFAEnd, Guideline guidelineStart,
      Guideline guidelineTop, Group parameterGroup, ProgressBar progressBar,
      ToolbarBinding toolBarLayout, AppCompatTextView txtChangeParameterLabel,
      AppCompatTextView txtCommStatus, AppCompatTextView txtCommStatusLabel,
      AppCompatTextView txtCoolerSNLabel, AppCompatTextView txtCoolerSNValue,
      AppCompatTextView txtCurrentStatus, AppCompatTextView txtDF3Label, AppCompatTextView txtDF4Label,
      AppCompatTextView txtDNILabel, AppCompatTextView txtDNOLabel, AppCompatTextView txtDeviceSerialLabel,
      AppCompatTextView txtDeviceSerialValue, AppCompatTextView txtDeviceStatus,
      AppCompatTextView txtDeviceStatusLabel, AppCompatTextView txtFWVersion,
      AppCompatTextView txtFWVersionLabel, AppCompatTextView txtMacAddressLabel,
      AppCompatTextView txtMacAddressValue, AppCompatTextView txtNNILabel, AppCompatTextView txtNNOLabel,
      AppCompatTextView txtSmartDeviceType, AppCompatTextView txtSmartDeviceTypeLabel,
      AppCompatTextView txtTechnicalIDLabel, AppCompatTextView txtTechnicalIDValue) {
    // The base class is set up first, because it owns the root view and sizes its listener slots
    // from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveSettings = btnSaveSettings;
    this.communicationStatusGroup = communicationStatusGroup;
    this.etDF3 = etDF3;
    this.etDF4 = etDF4;
    this.etDNI = etDNI;
    this.etDNO = etDNO;
    this.etNNI = etNNI;
    this.etNNO = etNNO;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineFFAEnd = guidelineFFAEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.parameterGroup = parameterGroup;
    this.progressBar = progressBar;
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
    this.txtDeviceSerialLabel = txtDeviceSerialLabel;
    this.txtDeviceSerialValue = txtDeviceSerialValue;
    this.txtDeviceStatus = txtDeviceStatus;
    this.txtDeviceStatusLabel = txtDeviceStatusLabel;
    this.txtFWVersion = txtFWVersion;
    this.txtFWVersionLabel = txtFWVersionLabel;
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
   * Inflates a fresh view tree. When attachToRoot is true the tree is added to root; when it is
   * false, root only supplies layout parameters. The component is whatever DataBindingUtil holds
   * as the default.
   */
  @NonNull
  public static ActivityChangeJeaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component. It fixes the layout id and delegates to
   * inflateInternal, which returns the typed binding.
   */
  @NonNull
  @Deprecated
  public static ActivityChangeJeaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeJeaSettingBinding>inflateInternal(inflater, R.layout.activity_change_jea_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and the caller must attach getRoot()
   * itself, for example with setContentView.
   */
  @NonNull
  public static ActivityChangeJeaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeJeaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeJeaSettingBinding>inflateInternal(inflater, R.layout.activity_change_jea_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_change_jea_setting instead of creating one; the
   * view should be that layout's root.
   */
  public static ActivityChangeJeaSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the base bind returns a plain ViewDataBinding; the layout id
   * selects which binding class is built.
   */
  @Deprecated
  public static ActivityChangeJeaSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChangeJeaSettingBinding)bind(component, view, R.layout.activity_change_jea_setting);
  }
}
