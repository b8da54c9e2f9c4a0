/*
 * Exposes the close and save buttons and the edit text of the wh_dialog_serial_number layout as
 * public final fields. inflate creates the tree from R.layout.wh_dialog_serial_number through
 * ViewDataBinding.inflateInternal, and bind wraps an existing tree of that layout. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms, which do
 * the work.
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

public abstract class WhDialogSerialNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtSerialNumber;

  /**
   * The two Button parameters come first and share a type, so a subclass that swaps them gives
   * btnClose the save button and btnSave the close button.
   */
  protected WhDialogSerialNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, Button btnSave, EditText edtSerialNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.edtSerialNumber = edtSerialNumber;
  }

  @NonNull
  public static WhDialogSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhDialogSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation with a parent ends here. The layout id is named only here and in the
    // overload that inflates without a parent.
    return ViewDataBinding.<WhDialogSerialNumberBinding>inflateInternal(inflater, R.layout.wh_dialog_serial_number, root, attachToRoot, component);
  }

  @NonNull
  public static WhDialogSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhDialogSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WhDialogSerialNumberBinding>inflateInternal(inflater, R.layout.wh_dialog_serial_number, null, false, component);
  }

  public static WhDialogSerialNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhDialogSerialNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (WhDialogSerialNumberBinding)bind(component, view, R.layout.wh_dialog_serial_number);
  }
}
