/*
 * Gives typed access to the wh_dialog_response layout (one continue button, a container and two
 * text views) via public final fields fixed at construction. inflate builds the tree from
 * R.layout.wh_dialog_response, optionally under a parent, and bind wraps a tree inflated
 * elsewhere; both hand the work to ViewDataBinding. The overloads without a component are the
 * non-deprecated entry points. They only add DataBindingUtil.getDefaultComponent() before
 * delegating.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class WhDialogResponseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogContinue;

  @NonNull
  public final LinearLayout rootDialogLayout;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * A subclass must keep this order. The two TextView parameters are interchangeable to the
   * compiler, so swapping them would assign title and message to each other's views.
   */
  protected WhDialogResponseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDialogContinue, LinearLayout rootDialogLayout, TextView txtDialogMessage,
      TextView txtDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogContinue = btnDialogContinue;
    this.rootDialogLayout = rootDialogLayout;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
  }

  @NonNull
  public static WhDialogResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhDialogResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WhDialogResponseBinding>inflateInternal(inflater, R.layout.wh_dialog_response, root, attachToRoot, component);
  }

  @NonNull
  public static WhDialogResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload rather than calling inflateInternal directly, so only
    // one method names the layout for inflation without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhDialogResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WhDialogResponseBinding>inflateInternal(inflater, R.layout.wh_dialog_response, null, false, component);
  }

  public static WhDialogResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhDialogResponseBinding bind(@NonNull View view, @Nullable Object component) {
    return (WhDialogResponseBinding)bind(component, view, R.layout.wh_dialog_response);
  }
}
