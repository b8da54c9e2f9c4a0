/*
 * Gives typed access to the views of the custom_string_dialog layout: a title text view, an
 * editable text field, cancel and set buttons, and two guidelines. Static factories inflate the
 * layout or bind to an existing copy. Every path goes through the data-binding library, which
 * builds the concrete subclass and supplies the found views to the protected constructor. The
 * component-free overloads pass the library's default component.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class CustomStringDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDialogCancel;

  @NonNull
  public final AppCompatButton btnDialogSet;

  @NonNull
  public final AppCompatTextView dialogInputTitle;

  /**
   * The only editable view in this layout; text typed by the user is read from here.
   */
  @NonNull
  public final AppCompatEditText dialogInputValue;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Guideline fields are invisible ConstraintLayout anchors; moving one shifts every view
   * constrained to it.
   */
  @NonNull
  public final Guideline guidelineStart;

  /**
   * Arguments must follow this order; the two buttons and the two guidelines share types, so a
   * swap compiles and binds the wrong view.
   */
  protected CustomStringDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDialogCancel, AppCompatButton btnDialogSet,
      AppCompatTextView dialogInputTitle, AppCompatEditText dialogInputValue, Guideline guidelineEnd,
      Guideline guidelineStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSet = btnDialogSet;
    this.dialogInputTitle = dialogInputTitle;
    this.dialogInputValue = dialogInputValue;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
  }

  @NonNull
  public static CustomStringDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomStringDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_string_dialog under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<CustomStringDialogBinding>inflateInternal(inflater, R.layout.custom_string_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomStringDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomStringDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent layout parameters; the caller adds it to a container.
    return ViewDataBinding.<CustomStringDialogBinding>inflateInternal(inflater, R.layout.custom_string_dialog, null, false, component);
  }

  @NonNull
  public static CustomStringDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomStringDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated custom_string_dialog layout, or the library cannot
    // produce a binding of this type for the cast.
    return (CustomStringDialogBinding)bind(component, view, R.layout.custom_string_dialog);
  }
}
