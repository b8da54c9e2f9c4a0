/*
 * Holds typed references to the activity_scan_cooler_or_tech_id layout: a Button, an ImageButton,
 * an EditText, a CheckBox, a RadioGroup with two RadioButton fields, four TextViews, two plain
 * View fields, two guidelines and the included toolbar binding. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component argument pass DataBindingUtil's default component. The constructor only
 * stores views that ActivityScanCoolerOrTechIdBindingImpl looks up and passes in, so every field
 * is final and set once.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class ActivityScanCoolerOrTechIdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnterManually;

  @NonNull
  public final ImageButton btnScanTechIDOrCoolerSN;

  @NonNull
  public final EditText editText;

  /**
   * The field name differs from its view id, which is enable_auto_zoom in the Impl's id map.
   */
  @NonNull
  public final CheckBox enableAutoZoom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RadioButton rdCoolerSN;

  @NonNull
  public final RadioButton rdTechnicalId;

  @NonNull
  public final RadioGroup rgCoolerOrTechnicalIdSelection;

  /**
   * A nested binding for the included toolbar, not a view; the toolbar's widgets are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView txtChooseWhatToScan;

  @NonNull
  public final TextView txtTextCoolerSNOrTechID;

  @NonNull
  public final TextView txtTextPleaseScan;

  @NonNull
  public final TextView txtTextScanBarcode;

  /**
   * Declared as a plain View, so only generic View methods are available without a cast; the same
   * applies to view5.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Arguments follow alphabetical field order, not layout order. _localFieldCount is the number of
   * observable slots the base class tracks.
   */
  protected ActivityScanCoolerOrTechIdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEnterManually, ImageButton btnScanTechIDOrCoolerSN,
      EditText editText, CheckBox enableAutoZoom, Guideline guidelineEnd, Guideline guidelineStart,
      RadioButton rdCoolerSN, RadioButton rdTechnicalId, RadioGroup rgCoolerOrTechnicalIdSelection,
      ToolbarBinding toolBarLayout, TextView txtChooseWhatToScan, TextView txtTextCoolerSNOrTechID,
      TextView txtTextPleaseScan, TextView txtTextScanBarcode, View view4, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterManually = btnEnterManually;
    this.btnScanTechIDOrCoolerSN = btnScanTechIDOrCoolerSN;
    this.editText = editText;
    this.enableAutoZoom = enableAutoZoom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.rdCoolerSN = rdCoolerSN;
    this.rdTechnicalId = rdTechnicalId;
    this.rgCoolerOrTechnicalIdSelection = rgCoolerOrTechnicalIdSelection;
    this.toolBarLayout = toolBarLayout;
    this.txtChooseWhatToScan = txtChooseWhatToScan;
    this.txtTextCoolerSNOrTechID = txtTextCoolerSNOrTechID;
    this.txtTextPleaseScan = txtTextPleaseScan;
    this.txtTextScanBarcode = txtTextScanBarcode;
    this.view4 = view4;
    this.view5 = view5;
  }

  @NonNull
  public static ActivityScanCoolerOrTechIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanCoolerOrTechIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. Every factory in this class ends either here or in bind.
    return ViewDataBinding.<ActivityScanCoolerOrTechIdBinding>inflateInternal(inflater, R.layout.activity_scan_cooler_or_tech_id, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanCoolerOrTechIdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanCoolerOrTechIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanCoolerOrTechIdBinding>inflateInternal(inflater, R.layout.activity_scan_cooler_or_tech_id, null, false, component);
  }

  /**
   * Binds a root view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityScanCoolerOrTechIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanCoolerOrTechIdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is declared to return ViewDataBinding, so the cast narrows the result to this
    // type.
    return (ActivityScanCoolerOrTechIdBinding)bind(component, view, R.layout.activity_scan_cooler_or_tech_id);
  }
}
