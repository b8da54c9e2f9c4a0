package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Binding for dialog_device_list: a list and two guidelines. It declares no variables, so the list
 * is filled through the deviceList field directly.
 */
public abstract class DialogDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ListView deviceList;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * The subclass passes views in this order. Both Guidelines share a type, so swapping them
   * compiles but swaps the fields.
   */
  protected DialogDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView deviceList, Guideline guidelineEnd, Guideline guidelineStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
  }

  @NonNull
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeviceListBinding>inflateInternal(inflater, R.layout.dialog_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so no parent layout params are applied and the caller must
    // attach the view.
    return ViewDataBinding.<DialogDeviceListBinding>inflateInternal(inflater, R.layout.dialog_device_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_device_list.
   */
  public static DialogDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @param view
   * @param component : use this component (instead of the default one
   */
  @Deprecated
  public static DialogDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to this binding type.
    return (DialogDeviceListBinding)bind(component, view, R.layout.dialog_device_list);
  }
}
