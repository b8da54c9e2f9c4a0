/*
 * Holds typed references to the thirteen views in the dialog_ffa_change_setting layout. These are
 * buttons, a checkbox, an editable value, min and max labels and values, a name text and four
 * guidelines. It declares no bindable variable, so this type never puts data into those views. The
 * constructor stores views that a subclass has already resolved. The static inflate and bind
 * methods pass the layout id to ViewDataBinding, which builds the views and returns the concrete
 * binding. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Abstract because view lookup is done in a layout-specific subclass, while callers use this type
 * and its public view fields.
 */
public abstract class DialogFfaChangeSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSet;

  @NonNull
  public final AppCompatCheckBox chkNA;

  /**
   * The one editable field in this layout; it is declared as AppCompatEditText so callers can read
   * and replace its text.
   */
  @NonNull
  public final AppCompatEditText etParameterValue;

  /**
   * The four guidelines are exposed as fields, but they only position other views.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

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

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views are stored
   * in final fields, so they stay the same for the binding's lifetime.
   */
  protected DialogFfaChangeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnSet,
      AppCompatCheckBox chkNA, AppCompatEditText etParameterValue, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
      AppCompatTextView txtMaxLabel, AppCompatTextView txtMaxValue, AppCompatTextView txtMinLabel,
      AppCompatTextView txtMinValue, AppCompatTextView txtParameterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSet = btnSet;
    this.chkNA = chkNA;
    this.etParameterValue = etParameterValue;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.txtMaxLabel = txtMaxLabel;
    this.txtMaxValue = txtMaxValue;
    this.txtMinLabel = txtMinLabel;
    this.txtMinValue = txtMinValue;
    this.txtParameterName = txtParameterName;
  }

  @NonNull
  public static DialogFfaChangeSettingBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogFfaChangeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
    // binding created for the new view tree.
    return ViewDataBinding.<DialogFfaChangeSettingBinding>inflateInternal(inflater, R.layout.dialog_ffa_change_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFfaChangeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, except that no parent is given.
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
  public static DialogFfaChangeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the inflated view has no parent, so layout params that
    // depend on a parent are not applied.
    return ViewDataBinding.<DialogFfaChangeSettingBinding>inflateInternal(inflater, R.layout.dialog_ffa_change_setting, null, false, component);
  }

  public static DialogFfaChangeSettingBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @param view
   * @param component : use this component (instead of the default one
   */
  @Deprecated
  public static DialogFfaChangeSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to this type to succeed.
    return (DialogFfaChangeSettingBinding)bind(component, view, R.layout.dialog_ffa_change_setting);
  }
}
