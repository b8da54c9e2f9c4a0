/*
 * Holds typed references to the two guidelines and the LayoutConnectionField views of the
 * item_device_status layout, and offers static creation methods. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.item_device_status. bind wraps an already inflated
 * view of that layout. The concrete ItemDeviceStatusBindingImpl assigns each final field exactly
 * once through the protected constructor, after which the references do not change.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;

/**
 * Abstract, so a subclass must supply all 21 views in constructor order; the static methods return
 * this base type.
 */
public abstract class ItemDeviceStatusBinding extends ViewDataBinding {
  /**
   * Taken from slot 10 of the subclass's array, the slot keyed to R.id.advtFrequencyLayout.
   */
  @NonNull
  public final LayoutConnectionField advtFrequencyLayout;

  /**
   * This and globalTxPowerSavingLayout take slots 18 and 19, after globalTxLayout in slot 17.
   */
  @NonNull
  public final LayoutConnectionField advtFrequencyPowerSavingLayout;

  @NonNull
  public final LayoutConnectionField batteryModeTimeoutLayout;

  @NonNull
  public final LayoutConnectionField coolerLockDaysLayout;

  @NonNull
  public final LayoutConnectionField currentEventIndexLayout;

  @NonNull
  public final LayoutConnectionField currentTimeLayout;

  @NonNull
  public final LayoutConnectionField diagnosticLayout;

  @NonNull
  public final LayoutConnectionField enableOperationChangeLogLayout;

  @NonNull
  public final LayoutConnectionField enableRelayChangeLogLayout;

  @NonNull
  public final LayoutConnectionField enableTakePictureLayout;

  @NonNull
  public final LayoutConnectionField environmentLayout;

  @NonNull
  public final LayoutConnectionField firmwareLayout;

  @NonNull
  public final LayoutConnectionField globalTxLayout;

  @NonNull
  public final LayoutConnectionField globalTxPowerSavingLayout;

  /**
   * guidelineEnd is slot 2 and guidelineStart slot 1, yet the constructor takes End before Start
   * because parameters are alphabetical.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LayoutConnectionField heartBeatLayout;

  @NonNull
  public final LayoutConnectionField lastEventIndexLayout;

  @NonNull
  public final LayoutConnectionField pirCountLayout;

  @NonNull
  public final LayoutConnectionField standByLayout;

  /**
   * Slot 4, directly after firmwareLayout in slot 3.
   */
  @NonNull
  public final LayoutConnectionField stmFirmwareLayout;

  /**
   * Twenty LayoutConnectionField parameters share one type, so a misordered argument still
   * compiles but binds a field to the wrong view. The order here must match the cast order in
   * ItemDeviceStatusBindingImpl.
   */
  protected ItemDeviceStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutConnectionField advtFrequencyLayout,
      LayoutConnectionField advtFrequencyPowerSavingLayout,
      LayoutConnectionField batteryModeTimeoutLayout, LayoutConnectionField coolerLockDaysLayout,
      LayoutConnectionField currentEventIndexLayout, LayoutConnectionField currentTimeLayout,
      LayoutConnectionField diagnosticLayout, LayoutConnectionField enableOperationChangeLogLayout,
      LayoutConnectionField enableRelayChangeLogLayout,
      LayoutConnectionField enableTakePictureLayout, LayoutConnectionField environmentLayout,
      LayoutConnectionField firmwareLayout, LayoutConnectionField globalTxLayout,
      LayoutConnectionField globalTxPowerSavingLayout, Guideline guidelineEnd,
      Guideline guidelineStart, LayoutConnectionField heartBeatLayout,
      LayoutConnectionField lastEventIndexLayout, LayoutConnectionField pirCountLayout,
      LayoutConnectionField standByLayout, LayoutConnectionField stmFirmwareLayout) {
    // The local field count sizes the base class's observable-field tracking; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.advtFrequencyLayout = advtFrequencyLayout;
    this.advtFrequencyPowerSavingLayout = advtFrequencyPowerSavingLayout;
    this.batteryModeTimeoutLayout = batteryModeTimeoutLayout;
    this.coolerLockDaysLayout = coolerLockDaysLayout;
    this.currentEventIndexLayout = currentEventIndexLayout;
    this.currentTimeLayout = currentTimeLayout;
    this.diagnosticLayout = diagnosticLayout;
    this.enableOperationChangeLogLayout = enableOperationChangeLogLayout;
    this.enableRelayChangeLogLayout = enableRelayChangeLogLayout;
    this.enableTakePictureLayout = enableTakePictureLayout;
    this.environmentLayout = environmentLayout;
    this.firmwareLayout = firmwareLayout;
    this.globalTxLayout = globalTxLayout;
    this.globalTxPowerSavingLayout = globalTxPowerSavingLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.heartBeatLayout = heartBeatLayout;
    this.lastEventIndexLayout = lastEventIndexLayout;
    this.pirCountLayout = pirCountLayout;
    this.standByLayout = standByLayout;
    this.stmFirmwareLayout = stmFirmwareLayout;
  }

  /**
   * Inflates into root, attaching only if attachToRoot is true, with the default component looked
   * up at call time.
   */
  @NonNull
  public static ItemDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate overloads end in inflateInternal with the item_device_status layout
   * id; the type argument fixes the return type.
   */
  @Deprecated
  @NonNull
  public static ItemDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceStatusBinding>inflateInternal(inflater, R.layout.item_device_status, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so the caller places
   * binding.getRoot() itself.
   */
  @NonNull
  public static ItemDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceStatusBinding>inflateInternal(inflater, R.layout.item_device_status, null, false, component);
  }

  /**
   * The view passed in must have been inflated from item_device_status.
   */
  public static ItemDeviceStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is a ViewDataBinding, so it is cast down here.
    return (ItemDeviceStatusBinding)bind(component, view, R.layout.item_device_status);
  }
}
