/*
 * Gives typed access to the views of the gateway_config_dialog layout through the AndroidX data
 * binding library. A caller either inflates the layout to get a new tree or binds an existing one.
 * Either way the result is the concrete GatewayConfigDialogBindingImpl, which fills these fields
 * from the mapped view tree.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class GatewayConfigDialogBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout dateLayer;

  @NonNull
  public final AppCompatEditText edtInputValue;

  @NonNull
  public final TableRow shApnRow;

  @NonNull
  public final TextView txtInputLabel;

  /**
   * The Impl supplies these from its bindings array: dateLayer is the root (slot 0), and the row,
   * label and edit text come from slots 1 to 3.
   */
  protected GatewayConfigDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout dateLayer, AppCompatEditText edtInputValue, TableRow shApnRow,
      TextView txtInputLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLayer = dateLayer;
    this.edtInputValue = edtInputValue;
    this.shApnRow = shApnRow;
    this.txtInputLabel = txtInputLabel;
  }

  /**
   * Uses the library's default component. The attachToRoot flag decides whether the inflated tree
   * is added to root.
   */
  @NonNull
  public static GatewayConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates gateway_config_dialog and returns the library-created binding for it.
    return ViewDataBinding.<GatewayConfigDialogBinding>inflateInternal(inflater, R.layout.gateway_config_dialog, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach getRoot() to a hierarchy itself.
   */
  @NonNull
  public static GatewayConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GatewayConfigDialogBinding>inflateInternal(inflater, R.layout.gateway_config_dialog, null, false, component);
  }

  /**
   * Binds an existing tree inflated from gateway_config_dialog; no new views are created.
   */
  @NonNull
  public static GatewayConfigDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayConfigDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (GatewayConfigDialogBinding)bind(component, view, R.layout.gateway_config_dialog);
  }
}
