/*
 * Exposes the activity_download_log layout's ExpandableListView, its two guidelines and the
 * included toolbar binding as final fields. The inflate overloads create a new tree from that
 * layout and the bind overloads wrap an existing root; both go through ViewDataBinding, which
 * fills the fields through the protected constructor.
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

public abstract class ActivityDownloadLogBinding extends ViewDataBinding {
  /**
   * An ExpandableListView shows group rows that expand into child rows; its rows come from
   * whatever adapter is set on it.
   */
  @NonNull
  public final ExpandableListView downloadLogDetailList;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * A nested binding rather than a view: the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  protected ActivityDownloadLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView downloadLogDetailList, Guideline guidelineEnd, Guideline guidelineStart,
      ToolbarBinding toolBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadLogDetailList = downloadLogDetailList;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.toolBarLayout = toolBarLayout;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new tree is added to root
   * or root only lends layout parameters.
   */
  @NonNull
  public static ActivityDownloadLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadLogBinding>inflateInternal(inflater, R.layout.activity_download_log, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned root is detached.
   */
  @NonNull
  public static ActivityDownloadLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadLogBinding>inflateInternal(inflater, R.layout.activity_download_log, null, false, component);
  }

  /**
   * The view is expected to be the root of activity_download_log; the inherited bind returns a
   * ViewDataBinding, so the two-argument overload casts the result to this type.
   */
  public static ActivityDownloadLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDownloadLogBinding)bind(component, view, R.layout.activity_download_log);
  }
}
