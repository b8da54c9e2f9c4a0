/*
 * Gives typed access to the wh_factory_setting layout: a next button, two radio buttons, a label
 * and the binding of an included toolbar layout, all as public final fields set once.
 * toolBarLayout holds a ToolbarBinding rather than a view, so the toolbar's own views are reached
 * through that nested object. inflate builds the tree from R.layout.wh_factory_setting through
 * ViewDataBinding.inflateInternal, and bind wraps an existing tree. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent().
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class WhFactorySettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final RadioButton radioButtonFactoryWarehouse;

  @NonNull
  public final RadioButton radioButtonOutlet;

  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView txtSelectOptionLabel;

  /**
   * The two RadioButton parameters share a type, so a subclass must keep their order; otherwise
   * each field would point at the other option.
   */
  protected WhFactorySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, RadioButton radioButtonFactoryWarehouse, RadioButton radioButtonOutlet,
      ToolbarBinding toolBarLayout, TextView txtSelectOptionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.radioButtonFactoryWarehouse = radioButtonFactoryWarehouse;
    this.radioButtonOutlet = radioButtonOutlet;
    this.toolBarLayout = toolBarLayout;
    this.txtSelectOptionLabel = txtSelectOptionLabel;
  }

  @NonNull
  public static WhFactorySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhFactorySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WhFactorySettingBinding>inflateInternal(inflater, R.layout.wh_factory_setting, root, attachToRoot, component);
  }

  @NonNull
  public static WhFactorySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhFactorySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller gets a detached tree whose root ignores parent
    // layout parameters.
    return ViewDataBinding.<WhFactorySettingBinding>inflateInternal(inflater, R.layout.wh_factory_setting, null, false, component);
  }

  public static WhFactorySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhFactorySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for R.layout.wh_factory_setting on the given view, cast to this type.
    return (WhFactorySettingBinding)bind(component, view, R.layout.wh_factory_setting);
  }
}
