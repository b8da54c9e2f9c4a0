/*
 * Declares the base binding for log_header_list_item, which exposes one TextView and one bindable
 * header string. The setter is abstract and is supplied by the concrete binding; getHeader returns
 * the stored value unchanged. The inflate overloads create the view tree, and the bind overloads
 * attach to an existing view. Each overload passes the default component when the caller gives
 * none, then hands construction to ViewDataBinding.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class LogHeaderListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtHeader;

  @Bindable
  protected String mHeader;

  /**
   * txtHeader arrives already found by the concrete class; this constructor only stores it.
   */
  protected LogHeaderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHeader = txtHeader;
  }

  /**
   * Abstract so the concrete binding can flag the change and request a rebind.
   */
  public abstract void setHeader(@Nullable String Header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  @NonNull
  public static LogHeaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogHeaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LogHeaderListItemBinding>inflateInternal(inflater, R.layout.log_header_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LogHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view, for callers that add it to a
    // parent later.
    return ViewDataBinding.<LogHeaderListItemBinding>inflateInternal(inflater, R.layout.log_header_list_item, null, false, component);
  }

  public static LogHeaderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogHeaderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding to build for view.
    return (LogHeaderListItemBinding)bind(component, view, R.layout.log_header_list_item);
  }
}
