/*
 * Holds typed references to the activity_scan_near_by_device layout: a RecyclerView, a
 * SwipeRefreshLayout, an AppCompatTextView, two guidelines and the included toolbar's binding.
 * Each static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. The non-deprecated overloads supply DataBindingUtil's default component. The
 * constructor only stores views passed in by a subclass, so each field is final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selberex.warehouseapp.R;

public abstract class ActivityScanNearByDeviceBinding extends ViewDataBinding {
  /**
   * This class assigns neither an adapter nor a layout manager; the list shows no rows until both
   * are set through this field.
   */
  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * This class registers no OnRefreshListener, so any refresh handling has to be attached through
   * this field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final ToolbarBinding toolBarLayout;

  /**
   * Typed as AppCompatTextView, which is a TextView subclass, so it can be used wherever a
   * TextView is expected.
   */
  @NonNull
  public final AppCompatTextView txtSearchSmartDevice;

  /**
   * Arguments follow alphabetical field order. _localFieldCount is the number of observable slots
   * the base class tracks.
   */
  protected ActivityScanNearByDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView deviceList, Guideline guidelineEnd,
      Guideline guidelineStart, SwipeRefreshLayout swipeToRefreshLayout,
      ToolbarBinding toolBarLayout, AppCompatTextView txtSearchSmartDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.toolBarLayout = toolBarLayout;
    this.txtSearchSmartDevice = txtSearchSmartDevice;
  }

  @NonNull
  public static ActivityScanNearByDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters for the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanNearByDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id is fixed, so the result is always a binding for activity_scan_near_by_device.
    return ViewDataBinding.<ActivityScanNearByDeviceBinding>inflateInternal(inflater, R.layout.activity_scan_near_by_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanNearByDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanNearByDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanNearByDeviceBinding>inflateInternal(inflater, R.layout.activity_scan_near_by_device, null, false, component);
  }

  /**
   * Binds a root view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityScanNearByDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanNearByDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this type.
    return (ActivityScanNearByDeviceBinding)bind(component, view, R.layout.activity_scan_near_by_device);
  }
}
