/*
 * Gives typed access to the views of the item_gateway_configuration layout. These are connection
 * fields and header views for the gateway, GPRS network sequence, sh configuration, main-power
 * task and battery-power task entries, plus a toolbar binding, a constraint Group and two
 * guidelines. No variables are declared, so the class only locates views, and filling them is left
 * to the code that holds the binding. Instances come from the static inflate and bind overloads,
 * which pass the layout id to the data binding library. The library builds the concrete subclass,
 * which passes the views to the protected constructor.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.HeaderView;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;

public abstract class ItemGatewayConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final LayoutConnectionField apnPasswordLayout;

  @NonNull
  public final LayoutConnectionField apnUsernameLayout;

  @NonNull
  public final HeaderView batteryPowerTaskHeaderLayout;

  @NonNull
  public final LayoutConnectionField batteryPoweredFunctionalityLayout;

  @NonNull
  public final LayoutConnectionField eventChunkSizeLayout;

  @NonNull
  public final HeaderView gatewayHeaderLayout;

  @NonNull
  public final LayoutConnectionField gprsIntervalLayout;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view the layout
   * lists in it at once. Showing or hiding those views as a set goes through this one field.
   */
  @NonNull
  public final Group gprsNetworkSequenceGroup;

  @NonNull
  public final HeaderView gprsNetworkSequenceHeader;

  /**
   * Guidelines only serve as anchors for other views' constraints; they draw nothing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final HeaderView mainPowerTaskHeaderLayout;

  @NonNull
  public final LayoutConnectionField motionStopEventIntervalLayout;

  /**
   * The three network priority fields are declared in name order One, Three, Two. Match them by
   * name, not by position.
   */
  @NonNull
  public final LayoutConnectionField networkPriorityOneLayout;

  @NonNull
  public final LayoutConnectionField networkPriorityThreeLayout;

  @NonNull
  public final LayoutConnectionField networkPriorityTwoLayout;

  @NonNull
  public final LayoutConnectionField pingClearTimeLayout;

  @NonNull
  public final LayoutConnectionField scanIntervalLayout;

  @NonNull
  public final LayoutConnectionField scanOnTimeIntervalLayout;

  @NonNull
  public final LayoutConnectionField shAPNLayout;

  @NonNull
  public final HeaderView shConfigurationHeaderLayout;

  @NonNull
  public final LayoutConnectionField shURLLayout;

  /**
   * This is a binding, not a view, because the toolbar is an included layout. Its views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final LayoutConnectionField wifiIntervalLayout;

  @NonNull
  public final LayoutConnectionField wifiWithMotionLayout;

  @NonNull
  public final LayoutConnectionField wifiWithoutMotionLayout;

  /**
   * All views are positional arguments, and most share LayoutConnectionField or HeaderView as
   * their type. The compiler cannot catch a misordered argument, so the order the subclass passes
   * must match this list exactly.
   */
  protected ItemGatewayConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutConnectionField apnPasswordLayout,
      LayoutConnectionField apnUsernameLayout, HeaderView batteryPowerTaskHeaderLayout,
      LayoutConnectionField batteryPoweredFunctionalityLayout,
      LayoutConnectionField eventChunkSizeLayout, HeaderView gatewayHeaderLayout,
      LayoutConnectionField gprsIntervalLayout, Group gprsNetworkSequenceGroup,
      HeaderView gprsNetworkSequenceHeader, Guideline guidelineEnd, Guideline guidelineStart,
      HeaderView mainPowerTaskHeaderLayout, LayoutConnectionField motionStopEventIntervalLayout,
      LayoutConnectionField networkPriorityOneLayout,
      LayoutConnectionField networkPriorityThreeLayout,
      LayoutConnectionField networkPriorityTwoLayout, LayoutConnectionField pingClearTimeLayout,
      LayoutConnectionField scanIntervalLayout, LayoutConnectionField scanOnTimeIntervalLayout,
      LayoutConnectionField shAPNLayout, HeaderView shConfigurationHeaderLayout,
      LayoutConnectionField shURLLayout, ToolbarBinding toolBarLayout,
      LayoutConnectionField wifiIntervalLayout, LayoutConnectionField wifiWithMotionLayout,
      LayoutConnectionField wifiWithoutMotionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apnPasswordLayout = apnPasswordLayout;
    this.apnUsernameLayout = apnUsernameLayout;
    this.batteryPowerTaskHeaderLayout = batteryPowerTaskHeaderLayout;
    this.batteryPoweredFunctionalityLayout = batteryPoweredFunctionalityLayout;
    this.eventChunkSizeLayout = eventChunkSizeLayout;
    this.gatewayHeaderLayout = gatewayHeaderLayout;
    this.gprsIntervalLayout = gprsIntervalLayout;
    this.gprsNetworkSequenceGroup = gprsNetworkSequenceGroup;
    this.gprsNetworkSequenceHeader = gprsNetworkSequenceHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.mainPowerTaskHeaderLayout = mainPowerTaskHeaderLayout;
    this.motionStopEventIntervalLayout = motionStopEventIntervalLayout;
    this.networkPriorityOneLayout = networkPriorityOneLayout;
    this.networkPriorityThreeLayout = networkPriorityThreeLayout;
    this.networkPriorityTwoLayout = networkPriorityTwoLayout;
    this.pingClearTimeLayout = pingClearTimeLayout;
    this.scanIntervalLayout = scanIntervalLayout;
    this.scanOnTimeIntervalLayout = scanOnTimeIntervalLayout;
    this.shAPNLayout = shAPNLayout;
    this.shConfigurationHeaderLayout = shConfigurationHeaderLayout;
    this.shURLLayout = shURLLayout;
    this.toolBarLayout = toolBarLayout;
    this.wifiIntervalLayout = wifiIntervalLayout;
    this.wifiWithMotionLayout = wifiWithMotionLayout;
    this.wifiWithoutMotionLayout = wifiWithoutMotionLayout;
  }

  @NonNull
  public static ItemGatewayConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set globally through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGatewayConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_gateway_configuration tells the library which concrete binding to build from
    // the inflated root.
    return ViewDataBinding.<ItemGatewayConfigurationBinding>inflateInternal(inflater, R.layout.item_gateway_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGatewayConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; see the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGatewayConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and without parent
    // layout params, so the caller must add it to a container.
    return ViewDataBinding.<ItemGatewayConfigurationBinding>inflateInternal(inflater, R.layout.item_gateway_configuration, null, false, component);
  }

  public static ItemGatewayConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGatewayConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view being the root of item_gateway_configuration.
    return (ItemGatewayConfigurationBinding)bind(component, view, R.layout.item_gateway_configuration);
  }
}
