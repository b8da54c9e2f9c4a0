/*
 * Exposes four text views of the wh_dialog_upload_association layout (two counts, a current
 * message and a status) as public final fields that the constructor assigns once. Creation goes
 * through inflate, which builds the tree from R.layout.wh_dialog_upload_association with
 * ViewDataBinding.inflateInternal, or through bind, which wraps a tree already built. The
 * non-deprecated overloads only add DataBindingUtil.getDefaultComponent() and delegate. Because
 * the fields are final, a binding keeps the same views for its lifetime.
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

public abstract class WhDialogUploadAssociationBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtAssociationUploadFailedCount;

  @NonNull
  public final TextView txtAssociationUploadSuccessCount;

  @NonNull
  public final TextView txtUploadAssociationCurrentMessage;

  @NonNull
  public final TextView txtUploadAssociationStatus;

  /**
   * Parameters follow alphabetical order and are all TextViews. A subclass that swaps the failed
   * and success counts still compiles, yet shows each count in the other's view.
   */
  protected WhDialogUploadAssociationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtAssociationUploadFailedCount,
      TextView txtAssociationUploadSuccessCount, TextView txtUploadAssociationCurrentMessage,
      TextView txtUploadAssociationStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAssociationUploadFailedCount = txtAssociationUploadFailedCount;
    this.txtAssociationUploadSuccessCount = txtAssociationUploadSuccessCount;
    this.txtUploadAssociationCurrentMessage = txtUploadAssociationCurrentMessage;
    this.txtUploadAssociationStatus = txtUploadAssociationStatus;
  }

  @NonNull
  public static WhDialogUploadAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhDialogUploadAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation with a parent lands here. attachToRoot decides whether the new tree is added
    // to root or root only supplies layout parameters.
    return ViewDataBinding.<WhDialogUploadAssociationBinding>inflateInternal(inflater, R.layout.wh_dialog_upload_association, root, attachToRoot, component);
  }

  @NonNull
  public static WhDialogUploadAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhDialogUploadAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WhDialogUploadAssociationBinding>inflateInternal(inflater, R.layout.wh_dialog_upload_association, null, false, component);
  }

  public static WhDialogUploadAssociationBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads pass, so bound and inflated
    // bindings get the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhDialogUploadAssociationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WhDialogUploadAssociationBinding)bind(component, view, R.layout.wh_dialog_upload_association);
  }
}
