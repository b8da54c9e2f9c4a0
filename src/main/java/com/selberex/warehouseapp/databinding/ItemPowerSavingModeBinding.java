/*
 * Gives typed access to the views of the item_power_saving_mode layout: a label, a plain View, two
 * guidelines, a Group and four frame fields. The inflate methods build the layout and its binding
 * together, and bind attaches a binding to a tree that already exists. In both cases
 * ViewDataBinding creates the concrete subclass, which fills these final fields once.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;

/**
 * Abstract because it only holds views; a subclass maps the inflated tree onto these fields.
 */
public abstract class ItemPowerSavingModeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutConnectionField eddystoneTLMFrameLayout;

  @NonNull
  public final LayoutConnectionField eddystoneUIDFrameLayout;

  @NonNull
  public final LayoutConnectionField eddystoneURLFrameLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LayoutConnectionField iBeaconFrameLayout;

  /**
   * A ConstraintLayout Group, through which the views it references can be shown or hidden
   * together.
   */
  @NonNull
  public final Group powerSavingModeGroup;

  @NonNull
  public final View powerSavingModeView;

  @NonNull
  public final AppCompatTextView txtPowerSavingModeLabel;

  /**
   * View arguments are positional and copied into the matching fields, so a subclass must pass
   * them in exactly this order.
   */
  protected ItemPowerSavingModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutConnectionField eddystoneTLMFrameLayout,
      LayoutConnectionField eddystoneUIDFrameLayout,
      LayoutConnectionField eddystoneURLFrameLayout, Guideline guidelineEnd,
      Guideline guidelineStart, LayoutConnectionField iBeaconFrameLayout, Group powerSavingModeGroup,
      View powerSavingModeView, AppCompatTextView txtPowerSavingModeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eddystoneTLMFrameLayout = eddystoneTLMFrameLayout;
    this.eddystoneUIDFrameLayout = eddystoneUIDFrameLayout;
    this.eddystoneURLFrameLayout = eddystoneURLFrameLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iBeaconFrameLayout = iBeaconFrameLayout;
    this.powerSavingModeGroup = powerSavingModeGroup;
    this.powerSavingModeView = powerSavingModeView;
    this.txtPowerSavingModeLabel = txtPowerSavingModeLabel;
  }

  @NonNull
  public static ItemPowerSavingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPowerSavingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_power_saving_mode and returns its binding typed as this class.
    return ViewDataBinding.<ItemPowerSavingModeBinding>inflateInternal(inflater, R.layout.item_power_saving_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPowerSavingModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPowerSavingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPowerSavingModeBinding>inflateInternal(inflater, R.layout.item_power_saving_mode, null, false, component);
  }

  public static ItemPowerSavingModeBinding bind(@NonNull View view) {
    // Binds a view tree of this layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPowerSavingModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding ViewDataBinding builds for view, and the result is cast to
    // this type.
    return (ItemPowerSavingModeBinding)bind(component, view, R.layout.item_power_saving_mode);
  }
}
