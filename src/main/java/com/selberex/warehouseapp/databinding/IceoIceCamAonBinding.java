/*
 * Gives typed access to the views of the iceo_ice_cam_aon layout through the AndroidX data binding
 * library. The screen holds an enable option, a tab row with a content frame, interval fields, and
 * two groups for door-close and door-open slots. Each group has an image, three SlotViews and an
 * included day layout. Inflate and bind both resolve to IceoIceCamAonBindingImpl, which also keeps
 * the two included bindings in step with this one.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.HeaderView;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;
import com.selberex.warehouseapp.connection.views.SlotView;
import com.google.android.material.tabs.TabLayout;

public abstract class IceoIceCamAonBinding extends ViewDataBinding {
  /**
   * A nested binding for an included door_close_day_layout, not a view. It is refreshed and given
   * a lifecycle owner together with this binding.
   */
  @NonNull
  public final DoorCloseDayLayoutBinding doorCloseDayView;

  /**
   * The close and open groups each hold three SlotViews, stored in pairs of fields named One, Two
   * and Three.
   */
  @NonNull
  public final SlotView doorCloseSlotOneView;

  @NonNull
  public final SlotView doorCloseSlotThreeView;

  @NonNull
  public final SlotView doorCloseSlotTwoView;

  /**
   * Has the same binding type as doorCloseDayView because the Impl includes door_close_day_layout
   * twice. The two instances are separate, each with its own views.
   */
  @NonNull
  public final DoorCloseDayLayoutBinding doorOpenDayView;

  @NonNull
  public final SlotView doorOpenSlotOneView;

  @NonNull
  public final SlotView doorOpenSlotThreeView;

  @NonNull
  public final SlotView doorOpenSlotTwoView;

  @NonNull
  public final LayoutConnectionField iceCamAonImageCaptureCountLayout;

  @NonNull
  public final LayoutConnectionField iceCamAonImageCaptureEnableOption;

  @NonNull
  public final LayoutConnectionField iceCamAonImageCaptureIntervalLayout;

  @NonNull
  public final HeaderView iceCamICEOHeader;

  @NonNull
  public final LinearLayout iceoLayout;

  @NonNull
  public final AppCompatImageView imgDoorClose;

  @NonNull
  public final AppCompatImageView imgDoorOpen;

  @NonNull
  public final LinearLayout tabIceCamAonImageSlotModeLayout;

  @NonNull
  public final LinearLayout tabIceCamAonIntervalLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Parameters follow alphabetical field order, not slot order. The Impl casts each entry of its
   * bindings array into the matching position.
   */
  protected IceoIceCamAonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DoorCloseDayLayoutBinding doorCloseDayView, SlotView doorCloseSlotOneView,
      SlotView doorCloseSlotThreeView, SlotView doorCloseSlotTwoView,
      DoorCloseDayLayoutBinding doorOpenDayView, SlotView doorOpenSlotOneView,
      SlotView doorOpenSlotThreeView, SlotView doorOpenSlotTwoView,
      LayoutConnectionField iceCamAonImageCaptureCountLayout,
      LayoutConnectionField iceCamAonImageCaptureEnableOption,
      LayoutConnectionField iceCamAonImageCaptureIntervalLayout, HeaderView iceCamICEOHeader,
      LinearLayout iceoLayout, AppCompatImageView imgDoorClose, AppCompatImageView imgDoorOpen,
      LinearLayout tabIceCamAonImageSlotModeLayout, LinearLayout tabIceCamAonIntervalLayout,
      TabLayout tabLayout, FrameLayout tabcontent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doorCloseDayView = doorCloseDayView;
    this.doorCloseSlotOneView = doorCloseSlotOneView;
    this.doorCloseSlotThreeView = doorCloseSlotThreeView;
    this.doorCloseSlotTwoView = doorCloseSlotTwoView;
    this.doorOpenDayView = doorOpenDayView;
    this.doorOpenSlotOneView = doorOpenSlotOneView;
    this.doorOpenSlotThreeView = doorOpenSlotThreeView;
    this.doorOpenSlotTwoView = doorOpenSlotTwoView;
    this.iceCamAonImageCaptureCountLayout = iceCamAonImageCaptureCountLayout;
    this.iceCamAonImageCaptureEnableOption = iceCamAonImageCaptureEnableOption;
    this.iceCamAonImageCaptureIntervalLayout = iceCamAonImageCaptureIntervalLayout;
    this.iceCamICEOHeader = iceCamICEOHeader;
    this.iceoLayout = iceoLayout;
    this.imgDoorClose = imgDoorClose;
    this.imgDoorOpen = imgDoorOpen;
    this.tabIceCamAonImageSlotModeLayout = tabIceCamAonImageSlotModeLayout;
    this.tabIceCamAonIntervalLayout = tabIceCamAonIntervalLayout;
    this.tabLayout = tabLayout;
    this.tabcontent = tabcontent;
  }

  /**
   * Delegates with DataBindingUtil's default component. attachToRoot controls whether the new tree
   * is added to root.
   */
  @NonNull
  public static IceoIceCamAonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IceoIceCamAonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates iceo_ice_cam_aon. The library returns the binding for that layout, including its
    // two nested day-layout bindings.
    return ViewDataBinding.<IceoIceCamAonBinding>inflateInternal(inflater, R.layout.iceo_ice_cam_aon, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches getRoot() to a hierarchy itself.
   */
  @NonNull
  public static IceoIceCamAonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IceoIceCamAonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IceoIceCamAonBinding>inflateInternal(inflater, R.layout.iceo_ice_cam_aon, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from iceo_ice_cam_aon instead of creating new views.
   */
  @NonNull
  public static IceoIceCamAonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IceoIceCamAonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping this layout id to this binding type.
    return (IceoIceCamAonBinding)bind(component, view, R.layout.iceo_ice_cam_aon);
  }
}
