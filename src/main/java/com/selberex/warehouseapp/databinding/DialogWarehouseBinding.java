/*
 * Holds the views of the warehouse dialog layout (title, message, OK and cancel buttons and their
 * container) together with four bindable strings for the title, the message and the two button
 * captions. Each string has a plain getter that returns the stored field, while its setter is
 * abstract, so storing the value and pushing it to the views is left to the subclass. The inflate
 * and bind overloads resolve R.layout.dialog_warehouse through ViewDataBinding, taking the default
 * component from DataBindingUtil when none is given.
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

public abstract class DialogWarehouseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogOkay;

  @NonNull
  public final LinearLayout rootDialogLayout;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * The four bindable fields start null, so each getter returns null until the matching setter has
   * assigned a value.
   */
  @Bindable
  protected String mCancelText;

  @Bindable
  protected String mMessage;

  @Bindable
  protected String mOKText;

  @Bindable
  protected String mTitle;

  protected DialogWarehouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDialogCancel, Button btnDialogOkay, LinearLayout rootDialogLayout,
      TextView txtDialogMessage, TextView txtDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogOkay = btnDialogOkay;
    this.rootDialogLayout = rootDialogLayout;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
  }

  /**
   * Abstract: the subclass decides how cancelText is stored and when the views update, while
   * getCancelText only reads mCancelText.
   */
  public abstract void setCancelText(@Nullable String cancelText);

  @Nullable
  public String getCancelText() {
    return mCancelText;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setOKText(@Nullable String oKText);

  @Nullable
  public String getOKText() {
    return mOKText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static DialogWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated overload, which performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWarehouseBinding>inflateInternal(inflater, R.layout.dialog_warehouse, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<DialogWarehouseBinding>inflateInternal(inflater, R.layout.dialog_warehouse, null, false, component);
  }

  @NonNull
  public static DialogWarehouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWarehouseBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the possibly null component through and casts the ViewDataBinding.bind result for
    // this layout to this type.
    return (DialogWarehouseBinding)bind(component, view, R.layout.dialog_warehouse);
  }
}
