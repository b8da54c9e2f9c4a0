/*
 * Gives typed access to the views of activity_get_smart_device_data: a download button, a
 * ListView, three status text views, four guidelines and the included toolbar's binding. A
 * concrete subclass passes matched views to the protected constructor, which stores them once in
 * final fields. The static inflate overloads create a new tree from the layout, and the bind
 * overloads wrap an existing one. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class ActivityGetSmartDeviceDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTapToDownloadData;

  /**
   * A ListView shows rows only once an adapter is set on it, and nothing in this class sets one.
   */
  @NonNull
  public final ListView deviceList;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineMiddle1;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Binding of the included toolbar, named toolBarLayout here with a capital B, unlike
   * toolbarLayout in the gateway setting binding.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView txtInfoRetrievedSuccess;

  @NonNull
  public final TextView txtPleaseWait;

  @NonNull
  public final TextView txtTechnicalID;

  /**
   * Each argument is stored unchanged, so the parameter order must match the slot casts in the
   * subclass constructor.
   */
  protected ActivityGetSmartDeviceDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnTapToDownloadData, ListView deviceList, Guideline guidelineEnd,
      Guideline guidelineMiddle, Guideline guidelineMiddle1, Guideline guidelineStart,
      ToolbarBinding toolBarLayout, TextView txtInfoRetrievedSuccess, TextView txtPleaseWait,
      TextView txtTechnicalID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTapToDownloadData = btnTapToDownloadData;
    this.deviceList = deviceList;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineMiddle1 = guidelineMiddle1;
    this.guidelineStart = guidelineStart;
    this.toolBarLayout = toolBarLayout;
    this.txtInfoRetrievedSuccess = txtInfoRetrievedSuccess;
    this.txtPleaseWait = txtPleaseWait;
    this.txtTechnicalID = txtTechnicalID;
  }

  @NonNull
  public static ActivityGetSmartDeviceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGetSmartDeviceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id and returns the binding that DataBindingUtil associates with this
    // layout.
    return ViewDataBinding.<ActivityGetSmartDeviceDataBinding>inflateInternal(inflater, R.layout.activity_get_smart_device_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetSmartDeviceDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGetSmartDeviceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the tree has no parent layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityGetSmartDeviceDataBinding>inflateInternal(inflater, R.layout.activity_get_smart_device_data, null, false, component);
  }

  public static ActivityGetSmartDeviceDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGetSmartDeviceDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_get_smart_device_data for this
    // cast to hold.
    return (ActivityGetSmartDeviceDataBinding)bind(component, view, R.layout.activity_get_smart_device_data);
  }
}
