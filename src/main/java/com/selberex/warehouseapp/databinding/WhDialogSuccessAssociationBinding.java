/*
 * Gives typed access to the twelve text views of the wh_dialog_success_association layout, stored
 * as public final fields set once by the constructor. The fields come in six pairs: each value
 * view sits beside a view whose name adds Label. inflate builds the tree from
 * R.layout.wh_dialog_success_association via ViewDataBinding.inflateInternal, and bind wraps a
 * tree inflated elsewhere. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that do the work.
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

public abstract class WhDialogSuccessAssociationBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtBTSN;

  @NonNull
  public final TextView txtBTSNLabel;

  @NonNull
  public final TextView txtCoolerSN;

  @NonNull
  public final TextView txtCoolerSNLabel;

  @NonNull
  public final TextView txtMacAddress;

  @NonNull
  public final TextView txtMacAddressLabel;

  @NonNull
  public final TextView txtOfflineAssociatedOnDateTime;

  @NonNull
  public final TextView txtOfflineAssociatedOnDateTimeLabel;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtReasonLabel;

  @NonNull
  public final TextView txtSuccessDateTime;

  @NonNull
  public final TextView txtSuccessDateTimeLabel;

  /**
   * All twelve view parameters are TextViews in alphabetical order, value before label. The
   * compiler cannot catch a swapped pair, so a subclass must match this order exactly; otherwise,
   * for example, txtReason would end up pointing at the label view.
   */
  protected WhDialogSuccessAssociationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtBTSN, TextView txtBTSNLabel, TextView txtCoolerSN,
      TextView txtCoolerSNLabel, TextView txtMacAddress, TextView txtMacAddressLabel,
      TextView txtOfflineAssociatedOnDateTime, TextView txtOfflineAssociatedOnDateTimeLabel,
      TextView txtReason, TextView txtReasonLabel, TextView txtSuccessDateTime,
      TextView txtSuccessDateTimeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtBTSN = txtBTSN;
    this.txtBTSNLabel = txtBTSNLabel;
    this.txtCoolerSN = txtCoolerSN;
    this.txtCoolerSNLabel = txtCoolerSNLabel;
    this.txtMacAddress = txtMacAddress;
    this.txtMacAddressLabel = txtMacAddressLabel;
    this.txtOfflineAssociatedOnDateTime = txtOfflineAssociatedOnDateTime;
    this.txtOfflineAssociatedOnDateTimeLabel = txtOfflineAssociatedOnDateTimeLabel;
    this.txtReason = txtReason;
    this.txtReasonLabel = txtReasonLabel;
    this.txtSuccessDateTime = txtSuccessDateTime;
    this.txtSuccessDateTimeLabel = txtSuccessDateTimeLabel;
  }

  @NonNull
  public static WhDialogSuccessAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only provides layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhDialogSuccessAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WhDialogSuccessAssociationBinding>inflateInternal(inflater, R.layout.wh_dialog_success_association, root, attachToRoot, component);
  }

  @NonNull
  public static WhDialogSuccessAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhDialogSuccessAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so any layout parameters on the layout's root element are dropped and
    // the tree is returned detached.
    return ViewDataBinding.<WhDialogSuccessAssociationBinding>inflateInternal(inflater, R.layout.wh_dialog_success_association, null, false, component);
  }

  public static WhDialogSuccessAssociationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhDialogSuccessAssociationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for R.layout.wh_dialog_success_association on the given view
    // and narrows it to this type.
    return (WhDialogSuccessAssociationBinding)bind(component, view, R.layout.wh_dialog_success_association);
  }
}
