/*
 * Gives typed access to the views of the custom_string_dialog_1 layout. These are a title text
 * view, four spinners, cancel and set buttons, and two guidelines. Static factories either inflate
 * the layout or bind to an existing copy of it. Each factory routes to the data-binding library,
 * which creates the concrete subclass and passes the found views to the protected constructor. The
 * overloads without a component use the library's default one; the others are marked deprecated.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class CustomStringDialog1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDialogCancel;

  @NonNull
  public final AppCompatButton btnDialogSet;

  /**
   * The spinners are declared alphabetically, so Four precedes One here; code that handles them
   * must go by field name, not declaration position.
   */
  @NonNull
  public final AppCompatSpinner dialogComboBoxFour;

  @NonNull
  public final AppCompatSpinner dialogComboBoxOne;

  @NonNull
  public final AppCompatSpinner dialogComboBoxThree;

  @NonNull
  public final AppCompatSpinner dialogComboBoxTwo;

  @NonNull
  public final AppCompatTextView dialogInputTitle;

  /**
   * Guidelines are invisible ConstraintLayout anchors; views constrained to one move with it.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Views arrive in parameter order, and neighbours share a type (two buttons, then four
   * spinners), so swapping two at a call site still compiles but wires the wrong view.
   */
  protected CustomStringDialog1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDialogCancel, AppCompatButton btnDialogSet,
      AppCompatSpinner dialogComboBoxFour, AppCompatSpinner dialogComboBoxOne,
      AppCompatSpinner dialogComboBoxThree, AppCompatSpinner dialogComboBoxTwo,
      AppCompatTextView dialogInputTitle, Guideline guidelineEnd, Guideline guidelineStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSet = btnDialogSet;
    this.dialogComboBoxFour = dialogComboBoxFour;
    this.dialogComboBoxOne = dialogComboBoxOne;
    this.dialogComboBoxThree = dialogComboBoxThree;
    this.dialogComboBoxTwo = dialogComboBoxTwo;
    this.dialogInputTitle = dialogInputTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
  }

  @NonNull
  public static CustomStringDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomStringDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_string_dialog_1 under root, adding it only when attachToRoot is true.
    return ViewDataBinding.<CustomStringDialog1Binding>inflateInternal(inflater, R.layout.custom_string_dialog_1, root, attachToRoot, component);
  }

  @NonNull
  public static CustomStringDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomStringDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached until the caller places it.
    return ViewDataBinding.<CustomStringDialog1Binding>inflateInternal(inflater, R.layout.custom_string_dialog_1, null, false, component);
  }

  @NonNull
  public static CustomStringDialog1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomStringDialog1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated custom_string_dialog_1 layout, or the library
    // cannot resolve a binding of this type for the cast.
    return (CustomStringDialog1Binding)bind(component, view, R.layout.custom_string_dialog_1);
  }
}
