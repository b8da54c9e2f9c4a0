/*
 * Holds typed references to the six views of the event_alarm_detail layout (a ListView, three
 * Guidelines and two text views) and provides static inflate and bind factories. The overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking ones, which pass the layout id to ViewDataBinding.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class EventAlarmDetailBinding extends ViewDataBinding {
  /**
   * Typed as a ListView, so whatever it shows must come through a ListAdapter.
   */
  @NonNull
  public final ListView eventAlarmRecyclerView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatTextView txtAlarmTitle;

  @NonNull
  public final AppCompatTextView txtBack;

  /**
   * Keeps the given views as final fields without null checks; the subclass supplies them already
   * cast.
   */
  protected EventAlarmDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView eventAlarmRecyclerView, Guideline guidelineBottom, Guideline guidelineStart,
      Guideline guidelineTop, AppCompatTextView txtAlarmTitle, AppCompatTextView txtBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventAlarmRecyclerView = eventAlarmRecyclerView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.txtAlarmTitle = txtAlarmTitle;
    this.txtBack = txtBack;
  }

  @NonNull
  public static EventAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent nothing is attached, whatever attachToParent says.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<EventAlarmDetailBinding>inflateInternal(inflater, R.layout.event_alarm_detail, parent, attachToParent, component);
  }

  @NonNull
  public static EventAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes from the XML.
    return ViewDataBinding.<EventAlarmDetailBinding>inflateInternal(inflater, R.layout.event_alarm_detail, null, false, component);
  }

  @NonNull
  public static EventAlarmDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventAlarmDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of event_alarm_detail.
    return (EventAlarmDetailBinding)bind(component, view, R.layout.event_alarm_detail);
  }
}
