/*
 * Gives typed access to the two views of the custom_progress layout, a ContentLoadingProgressBar
 * and a text view. Static factories either inflate that layout or attach to a copy already
 * inflated. Every factory ends in the data-binding library, which builds the concrete subclass and
 * hands the found views to the protected constructor. The overloads without a component argument
 * supply the library's default one.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class CustomProgressBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final AppCompatTextView progressText;

  /**
   * Only subclasses call this, passing views already located in the inflated tree; both fields are
   * final, so they cannot be rewired after construction.
   */
  protected CustomProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar progress, AppCompatTextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.progressText = progressText;
  }

  @NonNull
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root, if given,
    // only supplies layout parameters for the new top view.
    return ViewDataBinding.<CustomProgressBinding>inflateInternal(inflater, R.layout.custom_progress, root, attachToRoot, component);
  }

  @NonNull
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<CustomProgressBinding>inflateInternal(inflater, R.layout.custom_progress, null, false, component);
  }

  @NonNull
  public static CustomProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated custom_progress layout; the library resolves the
    // binding by that layout id and the cast assumes it is this type.
    return (CustomProgressBinding)bind(component, view, R.layout.custom_progress);
  }
}
