/*
 * Holds typed references to the beacon configuration item's guidelines, social distancing divider
 * and label, and its LayoutConnectionField views, with static creation methods. Each inflate
 * overload resolves to ViewDataBinding.inflateInternal with
 * R.layout.item_do_it_beacon_configuration. bind wraps a view already inflated from that layout.
 * The concrete ItemDoItBeaconConfigurationBindingImpl sets every final field once through the
 * protected constructor.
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

/**
 * Abstract, so a subclass supplies all ten views in constructor order, while callers receive this
 * base type from the static methods.
 */
public abstract class ItemDoItBeaconConfigurationBinding extends ViewDataBinding {
  /**
   * Taken from slot 5 of the subclass's array, the slot keyed to R.id.bleScanIntervalLayout.
   */
  @NonNull
  public final LayoutConnectionField bleScanIntervalLayout;

  @NonNull
  public final LayoutConnectionField chipRoleLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LayoutConnectionField macAddressLayout;

  @NonNull
  public final LayoutConnectionField referenceRSSILayout;

  @NonNull
  public final LayoutConnectionField scanWindowLayout;

  @NonNull
  public final LayoutConnectionField socialDistanceLayout;

  /**
   * Typed as a plain View from slot 3, so only View methods are available on it.
   */
  @NonNull
  public final View socialDistancingView;

  /**
   * Slot 4, directly after socialDistancingView.
   */
  @NonNull
  public final AppCompatTextView txtSocialDistancingLabel;

  /**
   * Parameters run alphabetically, so guidelineEnd precedes guidelineStart even though Start holds
   * the lower slot. Same-typed arguments can be swapped without a compile error.
   */
  protected ItemDoItBeaconConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutConnectionField bleScanIntervalLayout,
      LayoutConnectionField chipRoleLayout, Guideline guidelineEnd, Guideline guidelineStart,
      LayoutConnectionField macAddressLayout, LayoutConnectionField referenceRSSILayout,
      LayoutConnectionField scanWindowLayout, LayoutConnectionField socialDistanceLayout,
      View socialDistancingView, AppCompatTextView txtSocialDistancingLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleScanIntervalLayout = bleScanIntervalLayout;
    this.chipRoleLayout = chipRoleLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.macAddressLayout = macAddressLayout;
    this.referenceRSSILayout = referenceRSSILayout;
    this.scanWindowLayout = scanWindowLayout;
    this.socialDistanceLayout = socialDistanceLayout;
    this.socialDistancingView = socialDistancingView;
    this.txtSocialDistancingLabel = txtSocialDistancingLabel;
  }

  /**
   * Inflates into root with the default component, fetched at call time.
   */
  @NonNull
  public static ItemDoItBeaconConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads share the layout id and inflateInternal; the explicit type argument
   * types the result.
   */
  @Deprecated
  @NonNull
  public static ItemDoItBeaconConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDoItBeaconConfigurationBinding>inflateInternal(inflater, R.layout.item_do_it_beacon_configuration, root, attachToRoot, component);
  }

  /**
   * Inflates detached with a null parent, so the caller adds the root view to its container.
   */
  @NonNull
  public static ItemDoItBeaconConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoItBeaconConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDoItBeaconConfigurationBinding>inflateInternal(inflater, R.layout.item_do_it_beacon_configuration, null, false, component);
  }

  /**
   * The view passed in must have been inflated from item_do_it_beacon_configuration.
   */
  public static ItemDoItBeaconConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoItBeaconConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this type.
    return (ItemDoItBeaconConfigurationBinding)bind(component, view, R.layout.item_do_it_beacon_configuration);
  }
}
