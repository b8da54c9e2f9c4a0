/*
 * Gives final fields for the activity_forgot_password layout: two EditText fields, two TextViews,
 * a submit button, their LinearLayout container and the included toolbar binding. Instances come
 * only from the static inflate and bind methods, which hand off to ViewDataBinding; the
 * implementing subclass finds the views and passes them to the protected constructor.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout forgotPasswordLayout;

  /**
   * A nested binding of the included toolbar layout, not a view; its views are reached through its
   * own fields.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  /**
   * Plain EditText references: no expression is bound to them here, so their text is only what the
   * user types or what code sets directly.
   */
  @NonNull
  public final EditText txtEmailAddress;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtOr;

  @NonNull
  public final EditText txtUserName;

  /**
   * The implementation passes 1 for _localFieldCount, covering the single included toolbar
   * binding.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, LinearLayout forgotPasswordLayout,
      ToolbarBinding toolBarLayout, EditText txtEmailAddress, TextView txtForgotPassword,
      TextView txtOr, EditText txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.forgotPasswordLayout = forgotPasswordLayout;
    this.toolBarLayout = toolBarLayout;
    this.txtEmailAddress = txtEmailAddress;
    this.txtForgotPassword = txtForgotPassword;
    this.txtOr = txtOr;
    this.txtUserName = txtUserName;
  }

  /**
   * Fills in the default binding component; with attachToRoot false, root only lends layout
   * parameters.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  /**
   * The view is expected to be the root of activity_forgot_password; the result is cast from
   * ViewDataBinding in the two-argument overload.
   */
  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
