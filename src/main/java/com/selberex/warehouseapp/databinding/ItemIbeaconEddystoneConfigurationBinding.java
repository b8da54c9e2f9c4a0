/*
 * Gives typed access to the item_ibeacon_eddystone_configuration layout, which is built mostly
 * from included sections. Six of its fields hold child bindings rather than views: iBeacon, three
 * Eddystone sections, power-saving mode and the toolbar. The seventh is a guideline. Callers reach
 * included views through those children, for example iBeaconLayout.iBeaconUUIDLayout. The inflate
 * and bind overloads use the same default-component delegation as the other binding classes, with
 * R.layout.item_ibeacon_eddystone_configuration.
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

public abstract class ItemIbeaconEddystoneConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final ItemEddystoneTlmConfigurationBinding eddystoneTlmLayout;

  @NonNull
  public final ItemEddystoneUidConfigurationBinding eddystoneUidLayout;

  @NonNull
  public final ItemEddystoneUrlConfigurationBinding eddystoneUrlLayout;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ItemIbeaconConfigurationBinding iBeaconLayout;

  @NonNull
  public final ItemPowerSavingModeBinding powerSavingModeLayout;

  @NonNull
  public final ToolbarBinding toolBarLayout;

  /**
   * Parameters follow alphabetical field order. Each child binding has a distinct type, so passing
   * them in the wrong order fails to compile.
   */
  protected ItemIbeaconEddystoneConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemEddystoneTlmConfigurationBinding eddystoneTlmLayout,
      ItemEddystoneUidConfigurationBinding eddystoneUidLayout,
      ItemEddystoneUrlConfigurationBinding eddystoneUrlLayout, Guideline guidelineStart,
      ItemIbeaconConfigurationBinding iBeaconLayout,
      ItemPowerSavingModeBinding powerSavingModeLayout, ToolbarBinding toolBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eddystoneTlmLayout = eddystoneTlmLayout;
    this.eddystoneUidLayout = eddystoneUidLayout;
    this.eddystoneUrlLayout = eddystoneUrlLayout;
    this.guidelineStart = guidelineStart;
    this.iBeaconLayout = iBeaconLayout;
    this.powerSavingModeLayout = powerSavingModeLayout;
    this.toolBarLayout = toolBarLayout;
  }

  @NonNull
  public static ItemIbeaconEddystoneConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIbeaconEddystoneConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to inflateInternal.
    return ViewDataBinding.<ItemIbeaconEddystoneConfigurationBinding>inflateInternal(inflater, R.layout.item_ibeacon_eddystone_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIbeaconEddystoneConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIbeaconEddystoneConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is detached.
    return ViewDataBinding.<ItemIbeaconEddystoneConfigurationBinding>inflateInternal(inflater, R.layout.item_ibeacon_eddystone_configuration, null, false, component);
  }

  @NonNull
  public static ItemIbeaconEddystoneConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIbeaconEddystoneConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from item_ibeacon_eddystone_configuration.
    return (ItemIbeaconEddystoneConfigurationBinding)bind(component, view, R.layout.item_ibeacon_eddystone_configuration);
  }
}
