/*
 * Gives typed access to the views of the item_energy_saving_mode layout: a time-range connection
 * field, a plain view, two guidelines and two text views. Callers either inflate the layout
 * through one of the static inflate overloads or attach to an already inflated root through bind.
 * Both paths hand the layout id to the data binding library, which creates the concrete subclass
 * and fills the final fields through the protected constructor. The fields never change
 * afterwards, so a binding stays tied to the view tree it was created for.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;

public abstract class ItemEnergySavingModeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutConnectionField energySavingStartEndTimeLayout;

  @NonNull
  public final View energyView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatTextView txtDisableEnergySaving;

  @NonNull
  public final AppCompatTextView txtEnergySavingLabel;

  /**
   * The views arrive already located and cast by the subclass. The two Guideline parameters share
   * a type, and so do the two AppCompatTextView parameters, so a swapped argument would still
   * compile but would put the wrong view in a field.
   */
  protected ItemEnergySavingModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutConnectionField energySavingStartEndTimeLayout, View energyView,
      Guideline guidelineEnd, Guideline guidelineStart, AppCompatTextView txtDisableEnergySaving,
      AppCompatTextView txtEnergySavingLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.energySavingStartEndTimeLayout = energySavingStartEndTimeLayout;
    this.energyView = energyView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.txtDisableEnergySaving = txtDisableEnergySaving;
    this.txtEnergySavingLabel = txtEnergySavingLabel;
  }

  @NonNull
  public static ItemEnergySavingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set globally through DataBindingUtil, if any. Any binding
    // adapters that need a component take it from there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnergySavingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEnergySavingModeBinding>inflateInternal(inflater, R.layout.item_energy_saving_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEnergySavingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnergySavingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and without layout
    // params from a parent. The caller has to add it to a container.
    return ViewDataBinding.<ItemEnergySavingModeBinding>inflateInternal(inflater, R.layout.item_energy_saving_mode, null, false, component);
  }

  public static ItemEnergySavingModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEnergySavingModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when view is the root of item_energy_saving_mode.
    return (ItemEnergySavingModeBinding)bind(component, view, R.layout.item_energy_saving_mode);
  }
}
