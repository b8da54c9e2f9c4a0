/*
 * Holds the three text views of the item_ffa layout and one bindable Parameter that supplies their
 * content. The concrete subclass implements setParameter: it stores the value and schedules a
 * rebind, after which the views are rewritten from it. getParameter returns what was last stored.
 * Instances come from the static inflate and bind overloads, which pass R.layout.item_ffa to the
 * data binding library.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.lelibrary.androidlelibrary.model.Parameter;

public abstract class ItemFfaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtParameterKey;

  @NonNull
  public final AppCompatTextView txtParameterName;

  @NonNull
  public final AppCompatTextView txtParameterValue;

  /**
   * Written through setParameter. It stays null until the first call, and null is accepted.
   */
  @Bindable
  protected Parameter mParameter;

  protected ItemFfaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtParameterKey, AppCompatTextView txtParameterName,
      AppCompatTextView txtParameterValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtParameterKey = txtParameterKey;
    this.txtParameterName = txtParameterName;
    this.txtParameterValue = txtParameterValue;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind. The views change on the
   * next binding pass, not during this call.
   */
  public abstract void setParameter(@Nullable Parameter parameter);

  @Nullable
  public Parameter getParameter() {
    // May return null before any setParameter call or after null was set.
    return mParameter;
  }

  @NonNull
  public static ItemFfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFfaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFfaBinding>inflateInternal(inflater, R.layout.item_ffa, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFfaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFfaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the inflated root comes back detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<ItemFfaBinding>inflateInternal(inflater, R.layout.item_ffa, null, false, component);
  }

  public static ItemFfaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFfaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of item_ffa.
    return (ItemFfaBinding)bind(component, view, R.layout.item_ffa);
  }
}
