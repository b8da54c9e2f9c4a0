/*
 * Exposes the sixteen views of the smart device search layout as final fields and offers static
 * factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_search_smart_device. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Being abstract, the
 * class is instantiated only through a subclass, and the factories return whichever binding data
 * binding maps to the layout.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class DialogSearchSmartDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageButton btnScanBarcode;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final AppCompatEditText edtSearchSerialNumber;

  @NonNull
  public final CheckBox enableAutoZoom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LinearLayout llayScanBarcode;

  @NonNull
  public final RadioButton rdBrivotec;

  @NonNull
  public final RadioButton rdInsigma;

  @NonNull
  public final RadioButton rdWellington;

  @NonNull
  public final RadioGroup rgSmartDeviceType;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtInstruction;

  @NonNull
  public final TextView txtSelectDeviceType;

  /**
   * The view arguments are stored as given, and _localFieldCount goes to ViewDataBinding as the
   * number of local fields it tracks.
   */
  protected DialogSearchSmartDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, ImageButton btnScanBarcode, Button btnSearch,
      AppCompatEditText edtSearchSerialNumber, CheckBox enableAutoZoom, Guideline guidelineCenter,
      Guideline guidelineEnd, Guideline guidelineStart, LinearLayout llayScanBarcode,
      RadioButton rdBrivotec, RadioButton rdInsigma, RadioButton rdWellington,
      RadioGroup rgSmartDeviceType, TextView txtDialogTitle, TextView txtInstruction,
      TextView txtSelectDeviceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnScanBarcode = btnScanBarcode;
    this.btnSearch = btnSearch;
    this.edtSearchSerialNumber = edtSearchSerialNumber;
    this.enableAutoZoom = enableAutoZoom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.llayScanBarcode = llayScanBarcode;
    this.rdBrivotec = rdBrivotec;
    this.rdInsigma = rdInsigma;
    this.rdWellington = rdWellington;
    this.rgSmartDeviceType = rgSmartDeviceType;
    this.txtDialogTitle = txtDialogTitle;
    this.txtInstruction = txtInstruction;
    this.txtSelectDeviceType = txtSelectDeviceType;
  }

  @NonNull
  public static DialogSearchSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSearchSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root the way LayoutInflater would, honouring
    // attachToRoot, and returns the binding for the resulting view.
    return ViewDataBinding.<DialogSearchSmartDeviceBinding>inflateInternal(inflater, R.layout.dialog_search_smart_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchSmartDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSearchSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<DialogSearchSmartDeviceBinding>inflateInternal(inflater, R.layout.dialog_search_smart_device, null, false, component);
  }

  @NonNull
  public static DialogSearchSmartDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSearchSmartDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type; the component is
    // passed through and may be null.
    return (DialogSearchSmartDeviceBinding)bind(component, view, R.layout.dialog_search_smart_device);
  }
}
