/*
 * Holds typed references to the activity_remove_association_log layout: two guidelines, an
 * ExpandableListView and the included toolbar's binding. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The
 * non-deprecated overloads pass DataBindingUtil's default component. The constructor only stores
 * views that a subclass looks up and passes in.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class ActivityRemoveAssociationLogBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * This class assigns no adapter, so the list's group and child rows come only from an adapter
   * set through this field.
   */
  @NonNull
  public final ExpandableListView removeAssociationLogDetailList;

  @NonNull
  public final ToolbarBinding toolBarLayout;

  /**
   * Arguments follow alphabetical field order, not layout order. _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  protected ActivityRemoveAssociationLogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineEnd, Guideline guidelineStart,
      ExpandableListView removeAssociationLogDetailList, ToolbarBinding toolBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.removeAssociationLogDetailList = removeAssociationLogDetailList;
    this.toolBarLayout = toolBarLayout;
  }

  @NonNull
  public static ActivityRemoveAssociationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoveAssociationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id is fixed here, so the result is always a binding for
    // activity_remove_association_log.
    return ViewDataBinding.<ActivityRemoveAssociationLogBinding>inflateInternal(inflater, R.layout.activity_remove_association_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemoveAssociationLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoveAssociationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoveAssociationLogBinding>inflateInternal(inflater, R.layout.activity_remove_association_log, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout. The cast in the overload below narrows
   * the ViewDataBinding returned by the base bind.
   */
  public static ActivityRemoveAssociationLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoveAssociationLogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRemoveAssociationLogBinding)bind(component, view, R.layout.activity_remove_association_log);
  }
}
