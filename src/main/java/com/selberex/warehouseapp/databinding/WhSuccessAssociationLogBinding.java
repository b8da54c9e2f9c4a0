/*
 * Gives typed access to the views of R.layout.wh_success_association_log: a toolbar, three
 * TextViews and an ExpandableListView. A concrete subclass finds the views and passes them to the
 * protected constructor, which stores them in final fields. The inflate overloads create the tree
 * from the layout, and the bind overloads wrap a tree that already exists. Both route through
 * ViewDataBinding, with DataBindingUtil's default component as the fallback.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class WhSuccessAssociationLogBinding extends ViewDataBinding {
  /**
   * A nested binding for the included toolbar, not a View. Its root is reached with getRoot().
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView txtBTSN;

  @NonNull
  public final TextView txtCoolerSN;

  @NonNull
  public final TextView txtTotalCount;

  /**
   * The list widget of this screen. Its rows and their data come from whatever adapter the caller
   * sets on it.
   */
  @NonNull
  public final ExpandableListView whAssociationSuccessLogList;

  /**
   * The three TextViews share a type, so they must be passed in field order or they are wired to
   * the wrong fields without any error.
   */
  protected WhSuccessAssociationLogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarBinding toolBarLayout, TextView txtBTSN, TextView txtCoolerSN,
      TextView txtTotalCount, ExpandableListView whAssociationSuccessLogList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBarLayout = toolBarLayout;
    this.txtBTSN = txtBTSN;
    this.txtCoolerSN = txtCoolerSN;
    this.txtTotalCount = txtTotalCount;
    this.whAssociationSuccessLogList = whAssociationSuccessLogList;
  }

  @NonNull
  public static WhSuccessAssociationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhSuccessAssociationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WhSuccessAssociationLogBinding>inflateInternal(inflater, R.layout.wh_success_association_log, root, attachToRoot, component);
  }

  @NonNull
  public static WhSuccessAssociationLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhSuccessAssociationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag mean the caller must add getRoot() to a container itself.
    return ViewDataBinding.<WhSuccessAssociationLogBinding>inflateInternal(inflater, R.layout.wh_success_association_log, null, false, component);
  }

  public static WhSuccessAssociationLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhSuccessAssociationLogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns the general type, so the result is cast to this binding.
    return (WhSuccessAssociationLogBinding)bind(component, view, R.layout.wh_success_association_log);
  }
}
