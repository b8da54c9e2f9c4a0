/*
 * Gives typed access to the views of the wh_dialog_message layout (two buttons, a container and
 * two text views) through public final fields assigned once in the constructor. An instance comes
 * from inflate or from bind. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.wh_dialog_message, while bind wraps a view tree already inflated from that layout.
 * Overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and forward
 * it, so both paths use the same default.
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

public abstract class WhDialogMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogNo;

  @NonNull
  public final Button btnDialogYes;

  @NonNull
  public final LinearLayout rootDialogLayout;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Subclasses must pass the views in this exact order. The two Buttons and the two TextViews
   * share types, so swapped arguments still compile but wire a field to the wrong view.
   */
  protected WhDialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDialogNo, Button btnDialogYes, LinearLayout rootDialogLayout,
      TextView txtDialogMessage, TextView txtDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogNo = btnDialogNo;
    this.btnDialogYes = btnDialogYes;
    this.rootDialogLayout = rootDialogLayout;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
  }

  @NonNull
  public static WhDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WhDialogMessageBinding>inflateInternal(inflater, R.layout.wh_dialog_message, root, attachToRoot, component);
  }

  @NonNull
  public static WhDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false leaves the inflated root detached and without parent layout
    // parameters, so the caller must place it, for example as a dialog's content.
    return ViewDataBinding.<WhDialogMessageBinding>inflateInternal(inflater, R.layout.wh_dialog_message, null, false, component);
  }

  public static WhDialogMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhDialogMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (WhDialogMessageBinding)bind(component, view, R.layout.wh_dialog_message);
  }
}
