/*
 * Exposes the views of the item_thresholds layout as public final fields and offers static
 * factories that inflate or wrap that layout. Every factory funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.item_thresholds, and the object returned
 * is a concrete subclass such as ItemThresholdsBindingImpl that fills these fields through the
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

public abstract class ItemThresholdsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutConnectionField ambientLightLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LayoutConnectionField humidityLayout;

  @NonNull
  public final LayoutConnectionField movementGLayout;

  @NonNull
  public final LayoutConnectionField movementTimeLayout;

  @NonNull
  public final LayoutConnectionField temperatureLayout;

  @NonNull
  public final View thresholdView;

  @NonNull
  public final AppCompatTextView txtThresholdLabel;

  /**
   * Subclasses must pass views in this exact parameter order; each field is set once here and
   * never reassigned.
   */
  protected ItemThresholdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutConnectionField ambientLightLayout, Guideline guidelineEnd, Guideline guidelineStart,
      LayoutConnectionField humidityLayout, LayoutConnectionField movementGLayout,
      LayoutConnectionField movementTimeLayout, LayoutConnectionField temperatureLayout,
      View thresholdView, AppCompatTextView txtThresholdLabel) {
    // _localFieldCount sizes the table of observed objects that the base class keeps for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ambientLightLayout = ambientLightLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.humidityLayout = humidityLayout;
    this.movementGLayout = movementGLayout;
    this.movementTimeLayout = movementTimeLayout;
    this.temperatureLayout = temperatureLayout;
    this.thresholdView = thresholdView;
    this.txtThresholdLabel = txtThresholdLabel;
  }

  @NonNull
  public static ItemThresholdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThresholdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic cast holds only while R.layout.item_thresholds maps to a subclass of this type.
    return ViewDataBinding.<ItemThresholdsBinding>inflateInternal(inflater, R.layout.item_thresholds, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThresholdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThresholdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the row comes back detached, and its root layout parameters are
    // not resolved against any parent.
    return ViewDataBinding.<ItemThresholdsBinding>inflateInternal(inflater, R.layout.item_thresholds, null, false, component);
  }

  @NonNull
  public static ItemThresholdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThresholdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_thresholds root; the cast assumes the view came from that
    // layout.
    return (ItemThresholdsBinding)bind(component, view, R.layout.item_thresholds);
  }
}
