/*
 * Gives typed access to the views of the wh_upload_association_data layout: offline, uploaded and
 * failed association counts, a progress bar, a toolbar, labels and a message. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and the bind overloads
 * wrap a view that is already inflated. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). A subclass passes each view through the protected
 * constructor, which stores it in a public final field that callers read directly.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class WhUploadAssociationDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFailAssociationView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The toolbar is held as its own binding rather than a plain view, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView txtCurrentFailToUploadAssociationDeviceCount;

  @NonNull
  public final TextView txtCurrentUploadedAssociatedDeviceCount;

  @NonNull
  public final TextView txtFailToUploadAssociationDeviceCount;

  @NonNull
  public final TextView txtLabelCurrentOfflineAssociatedDeviceCount;

  @NonNull
  public final TextView txtLabelDoNotClose;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOfflineAssociatedDeviceCount;

  @NonNull
  public final TextView txtUploadedAssociatedDeviceCount;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged, and the view
   * arguments are stored as the public fields in the order they arrive.
   */
  protected WhUploadAssociationDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFailAssociationView, ProgressBar progressBar,
      ToolbarBinding toolBarLayout, TextView txtCurrentFailToUploadAssociationDeviceCount,
      TextView txtCurrentUploadedAssociatedDeviceCount,
      TextView txtFailToUploadAssociationDeviceCount,
      TextView txtLabelCurrentOfflineAssociatedDeviceCount, TextView txtLabelDoNotClose,
      TextView txtMessage, TextView txtOfflineAssociatedDeviceCount,
      TextView txtUploadedAssociatedDeviceCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFailAssociationView = btnFailAssociationView;
    this.progressBar = progressBar;
    this.toolBarLayout = toolBarLayout;
    this.txtCurrentFailToUploadAssociationDeviceCount = txtCurrentFailToUploadAssociationDeviceCount;
    this.txtCurrentUploadedAssociatedDeviceCount = txtCurrentUploadedAssociatedDeviceCount;
    this.txtFailToUploadAssociationDeviceCount = txtFailToUploadAssociationDeviceCount;
    this.txtLabelCurrentOfflineAssociatedDeviceCount = txtLabelCurrentOfflineAssociatedDeviceCount;
    this.txtLabelDoNotClose = txtLabelDoNotClose;
    this.txtMessage = txtMessage;
    this.txtOfflineAssociatedDeviceCount = txtOfflineAssociatedDeviceCount;
    this.txtUploadedAssociatedDeviceCount = txtUploadedAssociatedDeviceCount;
  }

  @NonNull
  public static WhUploadAssociationDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null root and attachToRoot false,
    // so the caller must add the returned root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WhUploadAssociationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view and, only when attachToRoot is true,
    // also receives it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhUploadAssociationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type without a cast.
    return ViewDataBinding.<WhUploadAssociationDataBinding>inflateInternal(inflater, R.layout.wh_upload_association_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WhUploadAssociationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WhUploadAssociationDataBinding>inflateInternal(inflater, R.layout.wh_upload_association_data, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated wh_upload_association_data layout; the component
   * overload casts the looked-up binding to this type.
   */
  public static WhUploadAssociationDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhUploadAssociationDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WhUploadAssociationDataBinding)bind(component, view, R.layout.wh_upload_association_data);
  }
}
