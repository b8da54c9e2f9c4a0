/*
 * Gives typed, non-null access to the views of the activity_dashboard layout, either by inflating
 * that layout or by attaching to a root that is already inflated. Every static inflate and bind
 * method ends in a ViewDataBinding helper keyed by R.layout.activity_dashboard. The shorter
 * overloads only add DataBindingUtil's default component. A concrete subclass finds each view and
 * passes it to the protected constructor, which stores it in a final field that never changes
 * afterwards. Three fields hold bindings of included layouts rather than views, so the views
 * inside those layouts are reached through them.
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
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final View cameraOneView;

  @NonNull
  public final Group energySavingGroup;

  @NonNull
  public final LayoutConnectionField energySavingStartEndTimeLayout;

  @NonNull
  public final View energyView;

  @NonNull
  public final LayoutConnectionField gatewayMainLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEnd1;

  @NonNull
  public final Guideline guidelineEndForEnergySaving;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStart1;

  @NonNull
  public final LayoutConnectionField iBeaconEddystoneMainLayout;

  /**
   * A binding of an included layout, not a View; its own views are fields of
   * ItemDeviceStatusBinding, and thresholdLayout and toolBarLayout work the same way.
   */
  @NonNull
  public final ItemDeviceStatusBinding itemDeviceStatus;

  @NonNull
  public final LayoutConnectionField loraConfigurationMainLayout;

  @NonNull
  public final LayoutConnectionField scanOnTimeMainLayout;

  @NonNull
  public final View serialView;

  @NonNull
  public final LayoutConnectionField socialDistancingMainLayout;

  @NonNull
  public final ItemThresholdsBinding thresholdLayout;

  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final AppCompatTextView txtDeviceSerialNumberValue;

  @NonNull
  public final AppCompatTextView txtDisableEnergySaving;

  @NonNull
  public final AppCompatTextView txtEnergySavingLabel;

  @NonNull
  public final AppCompatTextView txtMacAddressValue;

  @NonNull
  public final AppCompatTextView txtOtherConfigurationLabel;

  @NonNull
  public final AppCompatTextView txtStatusLabel;

  @NonNull
  public final LayoutConnectionField visionMainLayout;

  /**
   * The arguments after _localFieldCount follow the field order, which is alphabetical by field
   * name, so a subclass must pass each view in exactly that position; swapping two of the same
   * type, such as guidelineEnd and guidelineStart, still compiles but binds the wrong view.
   * _localFieldCount is how many observed local fields the superclass tracks for change callbacks.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cameraOneView, Group energySavingGroup,
      LayoutConnectionField energySavingStartEndTimeLayout, View energyView,
      LayoutConnectionField gatewayMainLayout, Guideline guidelineEnd, Guideline guidelineEnd1,
      Guideline guidelineEndForEnergySaving, Guideline guidelineStart, Guideline guidelineStart1,
      LayoutConnectionField iBeaconEddystoneMainLayout, ItemDeviceStatusBinding itemDeviceStatus,
      LayoutConnectionField loraConfigurationMainLayout,
      LayoutConnectionField scanOnTimeMainLayout, View serialView,
      LayoutConnectionField socialDistancingMainLayout, ItemThresholdsBinding thresholdLayout,
      ToolbarBinding toolBarLayout, AppCompatTextView txtDeviceSerialNumberValue,
      AppCompatTextView txtDisableEnergySaving, AppCompatTextView txtEnergySavingLabel,
      AppCompatTextView txtMacAddressValue, AppCompatTextView txtOtherConfigurationLabel,
      AppCompatTextView txtStatusLabel, LayoutConnectionField visionMainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraOneView = cameraOneView;
    this.energySavingGroup = energySavingGroup;
    this.energySavingStartEndTimeLayout = energySavingStartEndTimeLayout;
    this.energyView = energyView;
    this.gatewayMainLayout = gatewayMainLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEnd1 = guidelineEnd1;
    this.guidelineEndForEnergySaving = guidelineEndForEnergySaving;
    this.guidelineStart = guidelineStart;
    this.guidelineStart1 = guidelineStart1;
    this.iBeaconEddystoneMainLayout = iBeaconEddystoneMainLayout;
    this.itemDeviceStatus = itemDeviceStatus;
    this.loraConfigurationMainLayout = loraConfigurationMainLayout;
    this.scanOnTimeMainLayout = scanOnTimeMainLayout;
    this.serialView = serialView;
    this.socialDistancingMainLayout = socialDistancingMainLayout;
    this.thresholdLayout = thresholdLayout;
    this.toolBarLayout = toolBarLayout;
    this.txtDeviceSerialNumberValue = txtDeviceSerialNumberValue;
    this.txtDisableEnergySaving = txtDisableEnergySaving;
    this.txtEnergySavingLabel = txtEnergySavingLabel;
    this.txtMacAddressValue = txtMacAddressValue;
    this.txtOtherConfigurationLabel = txtOtherConfigurationLabel;
    this.txtStatusLabel = txtStatusLabel;
    this.visionMainLayout = visionMainLayout;
  }

  /**
   * Inflates activity_dashboard against root; with attachToRoot false the root only supplies
   * layout parameters, and the caller must add the returned binding's root view itself.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component lets a DataBindingComponent other than the default supply binding adapters;
    // the layout id is fixed, so the result is always of this binding type.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters on the layout's root element are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated activity_dashboard layout, because the lookup
    // is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: the superclass helper resolves the binding class
    // registered for activity_dashboard.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
