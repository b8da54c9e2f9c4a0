/*
 * Exposes the views of the item_event layout: a recycler list, a guideline, a scroll view, an
 * empty-state text and the binding of an included toolbar layout. The static inflate and bind
 * overloads all pass R.layout.item_event to the data binding library. The library creates the
 * concrete subclass, which hands the located views and the toolbar binding to the protected
 * constructor.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberex.warehouseapp.R;

public abstract class ItemEventBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView eventRecyclerView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This is a binding rather than a view because the toolbar comes from an included layout. Its
   * own views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final AppCompatTextView txtEmptyView;

  protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView eventRecyclerView, Guideline guidelineStart, ScrollView scrollView,
      ToolbarBinding toolBarLayout, AppCompatTextView txtEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventRecyclerView = eventRecyclerView;
    this.guidelineStart = guidelineStart;
    this.scrollView = scrollView;
    this.toolBarLayout = toolBarLayout;
    this.txtEmptyView = txtEmptyView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally set default component, if one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached, and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, null, false, component);
  }

  public static ItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of item_event.
    return (ItemEventBinding)bind(component, view, R.layout.item_event);
  }
}
