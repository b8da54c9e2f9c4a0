/*
 * Gives typed access to the set_sh_apn_url layout: a TableLayout, an editable input inside a
 * TableRow, and a label. The static methods hand R.layout.set_sh_apn_url and a binding component
 * to ViewDataBinding to inflate or bind the layout. The protected constructor stores the four
 * views that a subclass passes in.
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

public abstract class SetShApnUrlBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout dateLayer;

  @NonNull
  public final AppCompatEditText inputValueShApn;

  @NonNull
  public final TableRow shApnRow;

  @NonNull
  public final TextView txtSHLabel;

  /**
   * The arguments follow the alphabetical order of the field names: dateLayer, inputValueShApn,
   * shApnRow, txtSHLabel.
   */
  protected SetShApnUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout dateLayer, AppCompatEditText inputValueShApn, TableRow shApnRow,
      TextView txtSHLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLayer = dateLayer;
    this.inputValueShApn = inputValueShApn;
    this.shApnRow = shApnRow;
    this.txtSHLabel = txtSHLabel;
  }

  @NonNull
  public static SetShApnUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A shorthand that supplies the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetShApnUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null, and with attachToRoot true the inflated layout is added to root.
    return ViewDataBinding.<SetShApnUrlBinding>inflateInternal(inflater, R.layout.set_sh_apn_url, root, attachToRoot, component);
  }

  @NonNull
  public static SetShApnUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetShApnUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<SetShApnUrlBinding>inflateInternal(inflater, R.layout.set_sh_apn_url, null, false, component);
  }

  public static SetShApnUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetShApnUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // view must already be inflated from set_sh_apn_url, and the result is cast to this type.
    return (SetShApnUrlBinding)bind(component, view, R.layout.set_sh_apn_url);
  }
}
