/*
 * Gives typed access to the views of R.layout.wh_success_association_child_item: two LinearLayouts
 * and three TextViews. The protected constructor stores views that a concrete subclass has already
 * found. The static inflate and bind overloads create or wrap the layout through ViewDataBinding.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class WhSuccessAssociationChildItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listChildDataLayout;

  @NonNull
  public final LinearLayout llayChildview;

  @NonNull
  public final TextView txtBTSN;

  @NonNull
  public final TextView txtCoolerSN;

  @NonNull
  public final TextView txtDetails;

  /**
   * The two LinearLayouts and the three TextViews share types, so a subclass that swaps arguments
   * still compiles but assigns the wrong view. The order must follow the field order.
   */
  protected WhSuccessAssociationChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout listChildDataLayout, LinearLayout llayChildview,
      TextView txtBTSN, TextView txtCoolerSN, TextView txtDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listChildDataLayout = listChildDataLayout;
    this.llayChildview = llayChildview;
    this.txtBTSN = txtBTSN;
    this.txtCoolerSN = txtCoolerSN;
    this.txtDetails = txtDetails;
  }

  @NonNull
  public static WhSuccessAssociationChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is not null, the inflated row is added to root right
    // away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhSuccessAssociationChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns the binding created for it. The type argument removes the
    // need for a cast.
    return ViewDataBinding.<WhSuccessAssociationChildItemBinding>inflateInternal(inflater, R.layout.wh_success_association_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static WhSuccessAssociationChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhSuccessAssociationChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached and no parent layout params are applied. The caller places getRoot()
    // itself.
    return ViewDataBinding.<WhSuccessAssociationChildItemBinding>inflateInternal(inflater, R.layout.wh_success_association_child_item, null, false, component);
  }

  /**
   * Expects the root view of an inflated instance of this layout, because the lookup is keyed by
   * its layout id.
   */
  public static WhSuccessAssociationChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhSuccessAssociationChildItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WhSuccessAssociationChildItemBinding)bind(component, view, R.layout.wh_success_association_child_item);
  }
}
