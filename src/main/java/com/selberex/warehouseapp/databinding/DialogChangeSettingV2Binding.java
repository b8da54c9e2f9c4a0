/*
 * Holds typed references to every view in the dialog_change_setting_v2 layout, plus one bindable
 * Parameter that the layout displays. The constructor only stores views that a subclass has
 * already looked up. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which builds the views and returns the concrete binding. The overloads without a component
 * argument use DataBindingUtil's default component. A caller supplies the Parameter through
 * setParameter, which a subclass implements, and reads it back with getParameter.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.lelibrary.androidlelibrary.model.Parameter;

/**
 * Abstract because variable handling and view lookup live in a layout-specific subclass, while
 * callers program against this type and its public view fields.
 */
public abstract class DialogChangeSettingV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSet;

  @NonNull
  public final AppCompatCheckBox chkNA;

  @NonNull
  public final AppCompatEditText etParameterValue;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references at once.
   */
  @NonNull
  public final Group groupMinMax;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RadioButton rdDisable;

  @NonNull
  public final RadioButton rdEnable;

  /**
   * Holds rdEnable and rdDisable, so at most one of the two is checked at a time.
   */
  @NonNull
  public final RadioGroup rgEnableDisable;

  @NonNull
  public final AppCompatSpinner spData;

  @NonNull
  public final AppCompatSpinner spHours;

  @NonNull
  public final AppCompatSpinner spMinutes;

  @NonNull
  public final AppCompatTextView txtMaxLabel;

  @NonNull
  public final AppCompatTextView txtMaxValue;

  @NonNull
  public final AppCompatTextView txtMinLabel;

  @NonNull
  public final AppCompatTextView txtMinValue;

  @NonNull
  public final AppCompatTextView txtParameterName;

  @Bindable
  protected Parameter mParameter;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already resolved and are stored in final fields, so they stay the same for the binding's
   * lifetime.
   */
  protected DialogChangeSettingV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnSet, AppCompatCheckBox chkNA,
      AppCompatEditText etParameterValue, Group groupMinMax, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop, RadioButton rdDisable,
      RadioButton rdEnable, RadioGroup rgEnableDisable, AppCompatSpinner spData,
      AppCompatSpinner spHours, AppCompatSpinner spMinutes, AppCompatTextView txtMaxLabel,
      AppCompatTextView txtMaxValue, AppCompatTextView txtMinLabel, AppCompatTextView txtMinValue,
      AppCompatTextView txtParameterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSet = btnSet;
    this.chkNA = chkNA;
    this.etParameterValue = etParameterValue;
    this.groupMinMax = groupMinMax;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.rdDisable = rdDisable;
    this.rdEnable = rdEnable;
    this.rgEnableDisable = rgEnableDisable;
    this.spData = spData;
    this.spHours = spHours;
    this.spMinutes = spMinutes;
    this.txtMaxLabel = txtMaxLabel;
    this.txtMaxValue = txtMaxValue;
    this.txtMinLabel = txtMinLabel;
    this.txtMinValue = txtMinValue;
    this.txtParameterName = txtParameterName;
  }

  /**
   * Views do not change during this call; the subclass records the value and schedules a rebind
   * that writes it to the views later.
   */
  public abstract void setParameter(@Nullable Parameter parameter);

  @Nullable
  public Parameter getParameter() {
    return mParameter;
  }

  @NonNull
  public static DialogChangeSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered through DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @param inflater
   * @param root
   * @param attachToRoot
   * @param component : use this component (instead of the default one
   */
  @Deprecated
  @NonNull
  public static DialogChangeSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
    // binding created for the new view tree.
    return ViewDataBinding.<DialogChangeSettingV2Binding>inflateInternal(inflater, R.layout.dialog_change_setting_v2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @param inflater
   * @param component : use this component (instead of the default one
   */
  @Deprecated
  @NonNull
  public static DialogChangeSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the inflated view has no parent, so layout params that
    // depend on a parent are not applied.
    return ViewDataBinding.<DialogChangeSettingV2Binding>inflateInternal(inflater, R.layout.dialog_change_setting_v2, null, false, component);
  }

  public static DialogChangeSettingV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @param view
   * @param component : use this component (instead of the default one
   */
  @Deprecated
  public static DialogChangeSettingV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view that is already inflated; it must be the root of this layout for the cast to this
    // type to succeed.
    return (DialogChangeSettingV2Binding)bind(component, view, R.layout.dialog_change_setting_v2);
  }
}
