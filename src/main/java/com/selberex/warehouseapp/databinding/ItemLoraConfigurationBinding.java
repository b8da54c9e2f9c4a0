/*
 * Gives typed access to the views of the item_lora_configuration layout, so callers reach each
 * view through a field instead of looking it up by id. The inflate methods create the layout and
 * its binding in one step, while bind wraps a view tree that already exists. Both routes go
 * through ViewDataBinding, which builds the concrete subclass that fills these fields. Every field
 * is final and set once in the constructor, so the views a binding refers to cannot change after
 * it is built.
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

/**
 * Abstract because it only stores views; a subclass maps the inflated tree onto these fields and
 * supplies the rebinding hooks.
 */
public abstract class ItemLoraConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final LayoutConnectionField adrLayout;

  @NonNull
  public final LayoutConnectionField applicationEUILayout;

  @NonNull
  public final LayoutConnectionField applicationKeyLayout;

  @NonNull
  public final LayoutConnectionField applicationSessionKeyLayout;

  @NonNull
  public final LayoutConnectionField deviceAddressLayout;

  @NonNull
  public final LayoutConnectionField deviceEUILayout;

  /**
   * guidelineEnd and guidelineStart are ConstraintLayout guides that other views are positioned
   * against; they carry no content.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final View loraConfigurationView;

  @NonNull
  public final LayoutConnectionField loraPacketSendingIntervalLayout;

  @NonNull
  public final LayoutConnectionField messageTypeLayout;

  @NonNull
  public final LayoutConnectionField networkIdLayout;

  @NonNull
  public final LayoutConnectionField networkSessionKeyLayout;

  @NonNull
  public final LayoutConnectionField nodeActivationLayout;

  @NonNull
  public final AppCompatTextView txtLoraConfigurationLabel;

  /**
   * Views are passed by position and copied into the field of the same name, so a caller must
   * follow exactly this order. Swapping two LayoutConnectionField arguments still compiles but
   * attaches the wrong view to a field. _localFieldCount goes to ViewDataBinding as the number of
   * observed fields.
   */
  protected ItemLoraConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutConnectionField adrLayout, LayoutConnectionField applicationEUILayout,
      LayoutConnectionField applicationKeyLayout,
      LayoutConnectionField applicationSessionKeyLayout,
      LayoutConnectionField deviceAddressLayout, LayoutConnectionField deviceEUILayout,
      Guideline guidelineEnd, Guideline guidelineStart, View loraConfigurationView,
      LayoutConnectionField loraPacketSendingIntervalLayout,
      LayoutConnectionField messageTypeLayout, LayoutConnectionField networkIdLayout,
      LayoutConnectionField networkSessionKeyLayout, LayoutConnectionField nodeActivationLayout,
      AppCompatTextView txtLoraConfigurationLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adrLayout = adrLayout;
    this.applicationEUILayout = applicationEUILayout;
    this.applicationKeyLayout = applicationKeyLayout;
    this.applicationSessionKeyLayout = applicationSessionKeyLayout;
    this.deviceAddressLayout = deviceAddressLayout;
    this.deviceEUILayout = deviceEUILayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loraConfigurationView = loraConfigurationView;
    this.loraPacketSendingIntervalLayout = loraPacketSendingIntervalLayout;
    this.messageTypeLayout = messageTypeLayout;
    this.networkIdLayout = networkIdLayout;
    this.networkSessionKeyLayout = networkSessionKeyLayout;
    this.nodeActivationLayout = nodeActivationLayout;
    this.txtLoraConfigurationLabel = txtLoraConfigurationLabel;
  }

  @NonNull
  public static ItemLoraConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters and the returned view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoraConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_lora_configuration and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<ItemLoraConfigurationBinding>inflateInternal(inflater, R.layout.item_lora_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoraConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the returned root view is detached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoraConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view without attaching it
    // anywhere.
    return ViewDataBinding.<ItemLoraConfigurationBinding>inflateInternal(inflater, R.layout.item_lora_configuration, null, false, component);
  }

  public static ItemLoraConfigurationBinding bind(@NonNull View view) {
    // Wraps a view tree of this layout that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoraConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view, and the result is cast
    // to this type.
    return (ItemLoraConfigurationBinding)bind(component, view, R.layout.item_lora_configuration);
  }
}
