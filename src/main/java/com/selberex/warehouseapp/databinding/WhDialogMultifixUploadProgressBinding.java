/*
 * Exposes the two text views of the wh_dialog_multifix_upload_progress layout as public final
 * fields and offers two ways to create the binding. The inflate overloads build the view tree from
 * R.layout.wh_dialog_multifix_upload_progress through ViewDataBinding.inflateInternal, while bind
 * attaches the binding to a tree that already exists. Overloads lacking a component look up
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated siblings, which do the
 * work. No root field is declared here, so the container is reached through the base class's
 * getRoot().
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class WhDialogMultifixUploadProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtMultiFixUploadMessage;

  @NonNull
  public final TextView txtMultiFixUploadStatus;

  /**
   * Both view parameters are TextViews, so a subclass that swaps them still compiles yet binds
   * each field to the other's view.
   */
  protected WhDialogMultifixUploadProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtMultiFixUploadMessage, TextView txtMultiFixUploadStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtMultiFixUploadMessage = txtMultiFixUploadMessage;
    this.txtMultiFixUploadStatus = txtMultiFixUploadStatus;
  }

  @NonNull
  public static WhDialogMultifixUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhDialogMultifixUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<WhDialogMultifixUploadProgressBinding>inflateInternal(inflater, R.layout.wh_dialog_multifix_upload_progress, root, attachToRoot, component);
  }

  @NonNull
  public static WhDialogMultifixUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhDialogMultifixUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WhDialogMultifixUploadProgressBinding>inflateInternal(inflater, R.layout.wh_dialog_multifix_upload_progress, null, false, component);
  }

  public static WhDialogMultifixUploadProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhDialogMultifixUploadProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WhDialogMultifixUploadProgressBinding)bind(component, view, R.layout.wh_dialog_multifix_upload_progress);
  }
}
