/*
 * Holds typed references to the spinners, titles and root table of the image calibration dialog
 * layout, and offers static ways to obtain them. The inflate overloads all pass
 * R.layout.image_calibration_input_dialog to ViewDataBinding.inflateInternal. bind wraps a view
 * that was already inflated from that layout. ImageCalibrationInputDialogBindingImpl, the concrete
 * subclass, fills every final field once through the protected constructor, so a caller can read
 * the views as soon as it holds the binding.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Abstract, so instances come from a subclass that hands each view to the protected constructor,
 * while the static methods return this base type.
 */
public abstract class ImageCalibrationInputDialogBinding extends ViewDataBinding {
  /**
   * Taken from slot 16 of the subclass's bindings array, the slot keyed to
   * R.id.cameraClock_spinner.
   */
  @NonNull
  public final Spinner cameraClockSpinner;

  @NonNull
  public final Spinner cdlySpinner;

  /**
   * The layout's root itself, taken from slot 0 rather than looked up through the id table.
   */
  @NonNull
  public final TableLayout dateLayer;

  @NonNull
  public final Spinner driveSpinner;

  @NonNull
  public final TextView input10Title;

  @NonNull
  public final TextView input8Title;

  @NonNull
  public final TextView input9Title;

  /**
   * Each sp spinner sits one slot after its txt label; for example, txtBrightness is in slot 1 and
   * spBrightness in slot 2.
   */
  @NonNull
  public final Spinner spBrightness;

  @NonNull
  public final Spinner spCameraQuality;

  @NonNull
  public final Spinner spContrast;

  @NonNull
  public final Spinner spEffect;

  @NonNull
  public final Spinner spLightMode;

  @NonNull
  public final Spinner spSaturation;

  @NonNull
  public final Spinner spShutterSpeed;

  @NonNull
  public final TextView txtBrightness;

  @NonNull
  public final TextView txtCameraQuality;

  @NonNull
  public final TextView txtContrast;

  @NonNull
  public final TextView txtEffect;

  @NonNull
  public final TextView txtLightMode;

  @NonNull
  public final TextView txtSaturation;

  @NonNull
  public final TextView txtShutterSpeed;

  /**
   * Parameters follow the fields' alphabetical order, not the layout order. Swapping two Spinner
   * arguments still compiles but wires the wrong view to the field.
   */
  protected ImageCalibrationInputDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Spinner cameraClockSpinner, Spinner cdlySpinner, TableLayout dateLayer,
      Spinner driveSpinner, TextView input10Title, TextView input8Title, TextView input9Title,
      Spinner spBrightness, Spinner spCameraQuality, Spinner spContrast, Spinner spEffect,
      Spinner spLightMode, Spinner spSaturation, Spinner spShutterSpeed, TextView txtBrightness,
      TextView txtCameraQuality, TextView txtContrast, TextView txtEffect, TextView txtLightMode,
      TextView txtSaturation, TextView txtShutterSpeed) {
    // _localFieldCount sizes the base class's tracking of observable fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraClockSpinner = cameraClockSpinner;
    this.cdlySpinner = cdlySpinner;
    this.dateLayer = dateLayer;
    this.driveSpinner = driveSpinner;
    this.input10Title = input10Title;
    this.input8Title = input8Title;
    this.input9Title = input9Title;
    this.spBrightness = spBrightness;
    this.spCameraQuality = spCameraQuality;
    this.spContrast = spContrast;
    this.spEffect = spEffect;
    this.spLightMode = spLightMode;
    this.spSaturation = spSaturation;
    this.spShutterSpeed = spShutterSpeed;
    this.txtBrightness = txtBrightness;
    this.txtCameraQuality = txtCameraQuality;
    this.txtContrast = txtContrast;
    this.txtEffect = txtEffect;
    this.txtLightMode = txtLightMode;
    this.txtSaturation = txtSaturation;
    this.txtShutterSpeed = txtShutterSpeed;
  }

  @NonNull
  public static ImageCalibrationInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload and this one resolve to the same inflateInternal call. The
   * explicit type argument gives the result this binding's type.
   */
  @Deprecated
  @NonNull
  public static ImageCalibrationInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageCalibrationInputDialogBinding>inflateInternal(inflater, R.layout.image_calibration_input_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add binding.getRoot() to a
   * container or dialog itself.
   */
  @NonNull
  public static ImageCalibrationInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageCalibrationInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageCalibrationInputDialogBinding>inflateInternal(inflater, R.layout.image_calibration_input_dialog, null, false, component);
  }

  /**
   * The view must come from image_calibration_input_dialog; the default component is fetched at
   * call time.
   */
  public static ImageCalibrationInputDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageCalibrationInputDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so this cast narrows it to this type.
    return (ImageCalibrationInputDialogBinding)bind(component, view, R.layout.image_calibration_input_dialog);
  }
}
