/*
 * Exposes the close button, save button and serial number field of the technical number layout,
 * and builds bindings for R.layout.dialog_technical_number. The inflate and bind overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class DialogTechnicalNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtSerialNumber;

  protected DialogTechnicalNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, Button btnSave, EditText edtSerialNumber) {
    // Views are stored unchanged, and _localFieldCount is handed straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.edtSerialNumber = edtSerialNumber;
  }

  @NonNull
  public static DialogTechnicalNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTechnicalNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTechnicalNumberBinding>inflateInternal(inflater, R.layout.dialog_technical_number, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTechnicalNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTechnicalNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is left detached and must be added by the caller.
    return ViewDataBinding.<DialogTechnicalNumberBinding>inflateInternal(inflater, R.layout.dialog_technical_number, null, false, component);
  }

  @NonNull
  public static DialogTechnicalNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTechnicalNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null; the result of ViewDataBinding.bind is cast to this type.
    return (DialogTechnicalNumberBinding)bind(component, view, R.layout.dialog_technical_number);
  }
}
