package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Binding for dialog_dfu: a progress bar, three guidelines and six text views. It has no bindable
 * variable, so progress and status are set on these fields directly.
 */
public abstract class DialogDfuBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar dfuProgressBar;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView txtBlankStatus;

  @NonNull
  public final TextView txtDeviceAddress;

  @NonNull
  public final TextView txtDeviceFWVersion;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtWarning;

  /**
   * The subclass passes views in this order. The six TextViews and three Guidelines share types,
   * so a swapped pair still compiles but points a field at the wrong view.
   */
  protected DialogDfuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar dfuProgressBar, Guideline guidelineEnd, Guideline guidelineStart,
      Guideline guidelineTop, TextView txtBlankStatus, TextView txtDeviceAddress,
      TextView txtDeviceFWVersion, TextView txtDeviceName, TextView txtStatus, TextView txtWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dfuProgressBar = dfuProgressBar;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.txtBlankStatus = txtBlankStatus;
    this.txtDeviceAddress = txtDeviceAddress;
    this.txtDeviceFWVersion = txtDeviceFWVersion;
    this.txtDeviceName = txtDeviceName;
    this.txtStatus = txtStatus;
    this.txtWarning = txtWarning;
  }

  @NonNull
  public static DialogDfuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @param inflater
   * @param root
   * @param attachToRoot
   * @param component : use this component (instead of the default one
   */
  @Deprecated
  @NonNull
  public static DialogDfuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_dfu. root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<DialogDfuBinding>inflateInternal(inflater, R.layout.dialog_dfu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDfuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @param inflater
   * @param component : use this component (instead of the default one
   */
  @Deprecated
  @NonNull
  public static DialogDfuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so no parent layout params are applied and the caller must
    // attach the view.
    return ViewDataBinding.<DialogDfuBinding>inflateInternal(inflater, R.layout.dialog_dfu, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_dfu.
   */
  public static DialogDfuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @param view
   * @param component : use this component (instead of the default one
   */
  @Deprecated
  public static DialogDfuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to this binding type.
    return (DialogDfuBinding)bind(component, view, R.layout.dialog_dfu);
  }
}
