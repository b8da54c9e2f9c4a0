/*
 * Gives typed access to the item_ibeacon_configuration layout: nine connection fields, two
 * guidelines, a plain View and a label text. The constructor stores views that a subclass has
 * already located. Inflate overloads without a component supply DataBindingUtil's default one and
 * defer to the deprecated variants, which inflate R.layout.item_ibeacon_configuration through
 * ViewDataBinding.inflateInternal. bind casts the result of binding an existing view.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;

public abstract class ItemIbeaconConfigurationBinding extends ViewDataBinding {
  /**
   * Every public field is final and marked NonNull, set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final LayoutConnectionField enableIBeaconLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LayoutConnectionField iBeaconAdvtIntervalLayout;

  @NonNull
  public final LayoutConnectionField iBeaconBroadcastTxLayout;

  @NonNull
  public final LayoutConnectionField iBeaconEnergySavingIntervalLayout;

  @NonNull
  public final LayoutConnectionField iBeaconEnergySavingTxLayout;

  @NonNull
  public final LayoutConnectionField iBeaconMajorLayout;

  @NonNull
  public final LayoutConnectionField iBeaconMinorLayout;

  @NonNull
  public final LayoutConnectionField iBeaconRSSILayout;

  @NonNull
  public final LayoutConnectionField iBeaconUUIDLayout;

  /**
   * Typed as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View iBeaconView;

  @NonNull
  public final AppCompatTextView txtIBeaconLabel;

  /**
   * Parameters follow alphabetical field order, so enableIBeaconLayout comes before guidelineEnd
   * and guidelineEnd before guidelineStart. A subclass must pass views in exactly this order,
   * because nine share the LayoutConnectionField type and a swap would still compile.
   */
  protected ItemIbeaconConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutConnectionField enableIBeaconLayout, Guideline guidelineEnd,
      Guideline guidelineStart, LayoutConnectionField iBeaconAdvtIntervalLayout,
      LayoutConnectionField iBeaconBroadcastTxLayout,
      LayoutConnectionField iBeaconEnergySavingIntervalLayout,
      LayoutConnectionField iBeaconEnergySavingTxLayout,
      LayoutConnectionField iBeaconMajorLayout, LayoutConnectionField iBeaconMinorLayout,
      LayoutConnectionField iBeaconRSSILayout, LayoutConnectionField iBeaconUUIDLayout,
      View iBeaconView, AppCompatTextView txtIBeaconLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableIBeaconLayout = enableIBeaconLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iBeaconAdvtIntervalLayout = iBeaconAdvtIntervalLayout;
    this.iBeaconBroadcastTxLayout = iBeaconBroadcastTxLayout;
    this.iBeaconEnergySavingIntervalLayout = iBeaconEnergySavingIntervalLayout;
    this.iBeaconEnergySavingTxLayout = iBeaconEnergySavingTxLayout;
    this.iBeaconMajorLayout = iBeaconMajorLayout;
    this.iBeaconMinorLayout = iBeaconMinorLayout;
    this.iBeaconRSSILayout = iBeaconRSSILayout;
    this.iBeaconUUIDLayout = iBeaconUUIDLayout;
    this.iBeaconView = iBeaconView;
    this.txtIBeaconLabel = txtIBeaconLabel;
  }

  @NonNull
  public static ItemIbeaconConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIbeaconConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so with attachToRoot false the root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemIbeaconConfigurationBinding>inflateInternal(inflater, R.layout.item_ibeacon_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIbeaconConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIbeaconConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the view detached.
    return ViewDataBinding.<ItemIbeaconConfigurationBinding>inflateInternal(inflater, R.layout.item_ibeacon_configuration, null, false, component);
  }

  @NonNull
  public static ItemIbeaconConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIbeaconConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from item_ibeacon_configuration.
    return (ItemIbeaconConfigurationBinding)bind(component, view, R.layout.item_ibeacon_configuration);
  }
}
