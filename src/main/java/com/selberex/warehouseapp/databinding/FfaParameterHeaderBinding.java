/*
 * Gives typed access to the views of the ffa_parameter_header layout resource, built on the
 * AndroidX data binding library. A caller gets an instance in one of two ways: inflate builds a
 * new view tree from the layout, and bind wraps a tree that already exists. Both paths end in a
 * static ViewDataBinding helper that is given the layout id and returns the concrete binding, cast
 * to this abstract type. Each controller, cooler id and firmware row is exposed both as its
 * LinearLayout and as its label and value TextViews, so callers can reach either the row or its
 * text.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class FfaParameterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controllerFirmwareLayout;

  @NonNull
  public final LinearLayout controllerIdLayout;

  @NonNull
  public final LinearLayout coolerIdLayout;

  @NonNull
  public final ImageView fragmentEmdImgParamter;

  @NonNull
  public final RelativeLayout fragmentEmdRelParametertitle;

  @NonNull
  public final RelativeLayout fragmentEmdTop;

  @NonNull
  public final TextView txtControllerFWLabel;

  @NonNull
  public final TextView txtControllerSNLabel;

  @NonNull
  public final TextView txtControllerValue;

  @NonNull
  public final TextView txtCoolerIdLabel;

  @NonNull
  public final TextView txtCoolerIdValue;

  @NonNull
  public final TextView txtDeviceParameterLabel;

  @NonNull
  public final TextView txtFirmwareVersion;

  /**
   * Only a subclass can call this. It passes the root view and the count of observed local fields
   * up to ViewDataBinding, then stores each view. The views arrive in alphabetical order of field
   * name, so any new view must go into the parameter list at its sorted position.
   */
  protected FfaParameterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout controllerFirmwareLayout, LinearLayout controllerIdLayout,
      LinearLayout coolerIdLayout, ImageView fragmentEmdImgParamter,
      RelativeLayout fragmentEmdRelParametertitle, RelativeLayout fragmentEmdTop,
      TextView txtControllerFWLabel, TextView txtControllerSNLabel, TextView txtControllerValue,
      TextView txtCoolerIdLabel, TextView txtCoolerIdValue, TextView txtDeviceParameterLabel,
      TextView txtFirmwareVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controllerFirmwareLayout = controllerFirmwareLayout;
    this.controllerIdLayout = controllerIdLayout;
    this.coolerIdLayout = coolerIdLayout;
    this.fragmentEmdImgParamter = fragmentEmdImgParamter;
    this.fragmentEmdRelParametertitle = fragmentEmdRelParametertitle;
    this.fragmentEmdTop = fragmentEmdTop;
    this.txtControllerFWLabel = txtControllerFWLabel;
    this.txtControllerSNLabel = txtControllerSNLabel;
    this.txtControllerValue = txtControllerValue;
    this.txtCoolerIdLabel = txtCoolerIdLabel;
    this.txtCoolerIdValue = txtCoolerIdValue;
    this.txtDeviceParameterLabel = txtDeviceParameterLabel;
    this.txtFirmwareVersion = txtFirmwareVersion;
  }

  /**
   * Delegates with whatever default component DataBindingUtil currently holds. When attachToRoot
   * is true the new tree is added to root; when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static FfaParameterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FfaParameterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ffa_parameter_header and returns the binding the library
    // creates for that layout id.
    return ViewDataBinding.<FfaParameterHeaderBinding>inflateInternal(inflater, R.layout.ffa_parameter_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller must add getRoot() to a hierarchy
   * itself, and the layout's root layout parameters are not resolved against any parent.
   */
  @NonNull
  public static FfaParameterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FfaParameterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FfaParameterHeaderBinding>inflateInternal(inflater, R.layout.ffa_parameter_header, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from ffa_parameter_header instead of inflating a
   * new one.
   */
  @NonNull
  public static FfaParameterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FfaParameterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding it maps to this layout id.
    return (FfaParameterHeaderBinding)bind(component, view, R.layout.ffa_parameter_header);
  }
}
