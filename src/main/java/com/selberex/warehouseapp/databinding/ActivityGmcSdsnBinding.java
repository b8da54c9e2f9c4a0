/*
 * Gives typed access to the views of activity_gmc_sdsn: two EditText inputs, a barcode scan
 * ImageButton, a CheckBox, a button, four label text views and the included toolbar's binding. A
 * concrete subclass passes matched views to the protected constructor, which stores them once in
 * final fields. The static inflate overloads build a new tree from the layout, and the bind
 * overloads wrap one already inflated. Each overload without a component argument adds
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class ActivityGmcSdsnBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnterManuallyBarcode;

  /**
   * The field holds the input view, not its contents, so read the current text with getText() at
   * the moment it is needed.
   */
  @NonNull
  public final EditText edtCoolerSN;

  @NonNull
  public final EditText edtSmartDeviceSN;

  /**
   * The checked state is read with isChecked(); nothing in this class reacts to it.
   */
  @NonNull
  public final CheckBox enableAutoZoom;

  @NonNull
  public final ImageButton imgScanBarcode;

  /**
   * Binding of the included toolbar rather than a plain view; its widgets are reached through its
   * own fields.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView txtLabelCoolerSN;

  @NonNull
  public final TextView txtLabelScanBarcode;

  @NonNull
  public final TextView txtLabelScanBarcodeSmartDeviceSN;

  @NonNull
  public final TextView txtLabelSmartDeviceSN;

  /**
   * Arguments are stored unchanged, so a subclass must pass them in this parameter order.
   */
  protected ActivityGmcSdsnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEnterManuallyBarcode, EditText edtCoolerSN, EditText edtSmartDeviceSN,
      CheckBox enableAutoZoom, ImageButton imgScanBarcode, ToolbarBinding toolBarLayout,
      TextView txtLabelCoolerSN, TextView txtLabelScanBarcode,
      TextView txtLabelScanBarcodeSmartDeviceSN, TextView txtLabelSmartDeviceSN) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterManuallyBarcode = btnEnterManuallyBarcode;
    this.edtCoolerSN = edtCoolerSN;
    this.edtSmartDeviceSN = edtSmartDeviceSN;
    this.enableAutoZoom = enableAutoZoom;
    this.imgScanBarcode = imgScanBarcode;
    this.toolBarLayout = toolBarLayout;
    this.txtLabelCoolerSN = txtLabelCoolerSN;
    this.txtLabelScanBarcode = txtLabelScanBarcode;
    this.txtLabelScanBarcodeSmartDeviceSN = txtLabelScanBarcodeSmartDeviceSN;
    this.txtLabelSmartDeviceSN = txtLabelSmartDeviceSN;
  }

  @NonNull
  public static ActivityGmcSdsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGmcSdsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id and returns the binding that DataBindingUtil associates with
    // activity_gmc_sdsn.
    return ViewDataBinding.<ActivityGmcSdsnBinding>inflateInternal(inflater, R.layout.activity_gmc_sdsn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGmcSdsnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGmcSdsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the new tree has no parent layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<ActivityGmcSdsnBinding>inflateInternal(inflater, R.layout.activity_gmc_sdsn, null, false, component);
  }

  public static ActivityGmcSdsnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGmcSdsnBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_gmc_sdsn for this cast to hold.
    return (ActivityGmcSdsnBinding)bind(component, view, R.layout.activity_gmc_sdsn);
  }
}
