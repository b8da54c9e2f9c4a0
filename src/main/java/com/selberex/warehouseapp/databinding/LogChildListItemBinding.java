/*
 * Declares the base binding for the log_child_list_item layout. It exposes three header TextViews
 * and two LinearLayouts as final fields, and holds three header strings as bindable properties
 * whose setters are abstract. Callers get an instance by inflating the layout through inflate, or
 * by wrapping an already inflated view through bind. Both routes end in ViewDataBinding, which
 * builds the concrete binding for R.layout.log_child_list_item. Each getter returns the last value
 * given to its setter, unchanged.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class LogChildListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listChildDataLayout;

  @NonNull
  public final LinearLayout llayChildview;

  @NonNull
  public final TextView txtHeaderDetails;

  @NonNull
  public final TextView txtHeaderSmartDeviceSN;

  @NonNull
  public final TextView txtHeaderTechnicalId;

  /**
   * Holds the technical ID header text; the concrete setter assigns it, and getTechIDHeader
   * returns it as is.
   */
  @Bindable
  protected String mTechIDHeader;

  @Bindable
  protected String mSmartDeviceSNHeader;

  @Bindable
  protected String mDetailHeader;

  /**
   * The views arrive already found in the inflated layout, so nothing here looks them up;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected LogChildListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listChildDataLayout, LinearLayout llayChildview, TextView txtHeaderDetails,
      TextView txtHeaderSmartDeviceSN, TextView txtHeaderTechnicalId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listChildDataLayout = listChildDataLayout;
    this.llayChildview = llayChildview;
    this.txtHeaderDetails = txtHeaderDetails;
    this.txtHeaderSmartDeviceSN = txtHeaderSmartDeviceSN;
    this.txtHeaderTechnicalId = txtHeaderTechnicalId;
  }

  /**
   * Abstract so the concrete binding can mark the change and schedule a rebind; the getter below
   * does none of that work.
   */
  public abstract void setTechIDHeader(@Nullable String TechIDHeader);

  @Nullable
  public String getTechIDHeader() {
    return mTechIDHeader;
  }

  public abstract void setSmartDeviceSNHeader(@Nullable String SmartDeviceSNHeader);

  @Nullable
  public String getSmartDeviceSNHeader() {
    return mSmartDeviceSNHeader;
  }

  public abstract void setDetailHeader(@Nullable String DetailHeader);

  @Nullable
  public String getDetailHeader() {
    return mDetailHeader;
  }

  @NonNull
  public static LogChildListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so every inflate path shares the single inflateInternal
    // call below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogChildListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates log_child_list_item into root; with attachToRoot false, LayoutInflater uses root
    // only for layout parameters.
    return ViewDataBinding.<LogChildListItemBinding>inflateInternal(inflater, R.layout.log_child_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LogChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view without parent layout
    // parameters, for callers that add it to a parent later.
    return ViewDataBinding.<LogChildListItemBinding>inflateInternal(inflater, R.layout.log_child_list_item, null, false, component);
  }

  public static LogChildListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogChildListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating a new one; the layout id tells ViewDataBinding
    // which binding to build.
    return (LogChildListItemBinding)bind(component, view, R.layout.log_child_list_item);
  }
}
