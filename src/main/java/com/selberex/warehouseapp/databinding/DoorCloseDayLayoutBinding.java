/*
 * Holds typed references to the views of the door_close_day_layout layout and offers static ways
 * to obtain them: inflate builds new views from the layout, and bind wraps a view tree that
 * already exists. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to a component-taking overload, which hands
 * the layout id to ViewDataBinding. The fields themselves are filled by the concrete subclass
 * through the constructor.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.DayView;

public abstract class DoorCloseDayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Group daysGroup;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imgDay;

  @NonNull
  public final AppCompatImageView imgExpandCollapse;

  /**
   * switchAllLayout plus seven per-weekday DayView fields; all eight are final and set only once,
   * in the constructor.
   */
  @NonNull
  public final DayView switchAllLayout;

  @NonNull
  public final DayView switchFridayLayout;

  @NonNull
  public final DayView switchMondayLayout;

  @NonNull
  public final DayView switchSaturdayLayout;

  @NonNull
  public final DayView switchSundayLayout;

  @NonNull
  public final DayView switchThursdayLayout;

  @NonNull
  public final DayView switchTuesdayLayout;

  @NonNull
  public final DayView switchWednesdayLayout;

  @NonNull
  public final AppCompatTextView txtDoorCloseDays;

  /**
   * Stores the views it is given without checking them, since the subclass resolves and casts each
   * one beforehand; _localFieldCount goes straight to ViewDataBinding.
   */
  protected DoorCloseDayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group daysGroup, Guideline guidelineStart, AppCompatImageView imgDay,
      AppCompatImageView imgExpandCollapse, DayView switchAllLayout, DayView switchFridayLayout,
      DayView switchMondayLayout, DayView switchSaturdayLayout, DayView switchSundayLayout,
      DayView switchThursdayLayout, DayView switchTuesdayLayout, DayView switchWednesdayLayout,
      AppCompatTextView txtDoorCloseDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daysGroup = daysGroup;
    this.guidelineStart = guidelineStart;
    this.imgDay = imgDay;
    this.imgExpandCollapse = imgExpandCollapse;
    this.switchAllLayout = switchAllLayout;
    this.switchFridayLayout = switchFridayLayout;
    this.switchMondayLayout = switchMondayLayout;
    this.switchSaturdayLayout = switchSaturdayLayout;
    this.switchSundayLayout = switchSundayLayout;
    this.switchThursdayLayout = switchThursdayLayout;
    this.switchTuesdayLayout = switchTuesdayLayout;
    this.switchWednesdayLayout = switchWednesdayLayout;
    this.txtDoorCloseDays = txtDoorCloseDays;
  }

  @NonNull
  public static DoorCloseDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the new root is added to parent; with a null parent nothing
    // can be attached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoorCloseDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DoorCloseDayLayoutBinding>inflateInternal(inflater, R.layout.door_close_day_layout, parent, attachToParent, component);
  }

  @NonNull
  public static DoorCloseDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, through the component
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoorCloseDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DoorCloseDayLayoutBinding>inflateInternal(inflater, R.layout.door_close_day_layout, null, false, component);
  }

  @NonNull
  public static DoorCloseDayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoorCloseDayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of door_close_day_layout, the layout id given to
    // ViewDataBinding.bind.
    return (DoorCloseDayLayoutBinding)bind(component, view, R.layout.door_close_day_layout);
  }
}
