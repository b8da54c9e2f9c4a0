/*
 * Declares the base binding for log_ra_sub_child_list_item. It exposes a button, a LinearLayout
 * and two TextViews. It holds three bindable values: a click Callback, a
 * SqLiteWarehouseRemoveAssociationLog record, and a String that the concrete binding shows on the
 * button. The setters are abstract and the getters return the stored values unchanged. The inflate
 * and bind overloads create or wrap the layout and leave construction to ViewDataBinding.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.interfaces.Callback;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseRemoveAssociationLog;

public abstract class LogRaSubChildListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnViewDetails;

  @NonNull
  public final LinearLayout llayChildview;

  @NonNull
  public final TextView txtSmartDeviceSN;

  @NonNull
  public final TextView txtTechnicalID;

  /**
   * The concrete click handler reads this when a click arrives; if it is null, the click does
   * nothing.
   */
  @Bindable
  protected Callback mCallback;

  /**
   * The record that supplies the serial and technical ID texts, and the value handed to the
   * callback on click.
   */
  @Bindable
  protected SqLiteWarehouseRemoveAssociationLog mData;

  /**
   * Text shown on btnViewDetails by the concrete binding.
   */
  @Bindable
  protected String mView;

  /**
   * The views come in by position from the concrete constructor, which takes them from its
   * bindings array.
   */
  protected LogRaSubChildListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnViewDetails, LinearLayout llayChildview, TextView txtSmartDeviceSN,
      TextView txtTechnicalID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewDetails = btnViewDetails;
    this.llayChildview = llayChildview;
    this.txtSmartDeviceSN = txtSmartDeviceSN;
    this.txtTechnicalID = txtTechnicalID;
  }

  public abstract void setCallback(@Nullable Callback Callback);

  @Nullable
  public Callback getCallback() {
    return mCallback;
  }

  public abstract void setData(@Nullable SqLiteWarehouseRemoveAssociationLog Data);

  @Nullable
  public SqLiteWarehouseRemoveAssociationLog getData() {
    return mData;
  }

  public abstract void setView(@Nullable String View);

  @Nullable
  public String getView() {
    return mView;
  }

  @NonNull
  public static LogRaSubChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogRaSubChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding ViewDataBinding returns.
    return ViewDataBinding.<LogRaSubChildListItemBinding>inflateInternal(inflater, R.layout.log_ra_sub_child_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LogRaSubChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogRaSubChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LogRaSubChildListItemBinding>inflateInternal(inflater, R.layout.log_ra_sub_child_list_item, null, false, component);
  }

  public static LogRaSubChildListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogRaSubChildListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, without inflating again.
    return (LogRaSubChildListItemBinding)bind(component, view, R.layout.log_ra_sub_child_list_item);
  }
}
