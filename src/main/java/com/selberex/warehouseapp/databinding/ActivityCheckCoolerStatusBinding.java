/*
 * Exposes the views of the activity_check_cooler_status layout as typed final fields: a radio
 * group with two radio buttons, a checkbox, an edit text, two buttons, text views, two plain views
 * and the included toolbar binding. inflate creates the tree from that layout, and bind wraps an
 * existing one. Both go through ViewDataBinding, which builds
 * ActivityCheckCoolerStatusBindingImpl, and that class fills these fields through the protected
 * constructor.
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

public abstract class ActivityCheckCoolerStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnterManually;

  @NonNull
  public final ImageButton btnScanTechIDOrCoolerSN;

  @NonNull
  public final EditText editText;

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
   * This is the nested binding of the included toolbar layout, not a View; the subclass forwards
   * rebinds and the lifecycle owner to it.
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
   * view4 and view5 are typed as plain View, so only base View methods are available without a
   * cast.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Parameters follow alphabetical field order, not layout order. Arguments of the same type, such
   * as the four TextView values, would still compile if swapped and would bind the wrong widget.
   */
  protected ActivityCheckCoolerStatusBinding(Object _bindingComponent, View _root,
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

  /**
   * When attachToRoot is true the new tree is added to root; when it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityCheckCoolerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckCoolerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckCoolerStatusBinding>inflateInternal(inflater, R.layout.activity_check_cooler_status, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityCheckCoolerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckCoolerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches the one-argument form: no parent and no attaching.
    return ViewDataBinding.<ActivityCheckCoolerStatusBinding>inflateInternal(inflater, R.layout.activity_check_cooler_status, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_check_cooler_status; the view should be that
   * layout's root.
   */
  public static ActivityCheckCoolerStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckCoolerStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCheckCoolerStatusBinding)bind(component, view, R.layout.activity_check_cooler_status);
  }
}
