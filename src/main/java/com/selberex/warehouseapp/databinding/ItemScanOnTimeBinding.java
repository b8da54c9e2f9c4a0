/*
 * Gives typed access to the views of the item_scan_on_time layout. Most of them belong to four
 * sections numbered One to Four, and each section has a LayoutConnectionField, a plain View, a
 * label text view and a txtDisable text view. boxWidthOneLayout, containerLengthOneLayout,
 * sensorReadTimeLayout and two guidelines complete the set. The static inflate and bind methods
 * either inflate the layout or wrap a tree that exists already, and ViewDataBinding creates the
 * subclass that fills the final fields once.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;

/**
 * Abstract because it only stores views; a subclass maps the inflated tree onto these fields.
 */
public abstract class ItemScanOnTimeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutConnectionField boxWidthOneLayout;

  @NonNull
  public final LayoutConnectionField containerLengthOneLayout;

  /**
   * The two guidelines are ConstraintLayout guides that other views are placed against; they hold
   * no content.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Each numbered section uses the same suffix across its four fields. For example,
   * scanStartTimeFourLayout, scanStartTimeFourView, txtScanStartTimeFourLabel and
   * txtDisableScanStartTimeFourSaving all belong to section Four.
   */
  @NonNull
  public final LayoutConnectionField scanStartTimeFourLayout;

  /**
   * A plain View with no text or value of its own, kept as a field so code can reach it for this
   * section.
   */
  @NonNull
  public final View scanStartTimeFourView;

  @NonNull
  public final LayoutConnectionField scanStartTimeOneLayout;

  @NonNull
  public final View scanStartTimeOneView;

  @NonNull
  public final LayoutConnectionField scanStartTimeThreeLayout;

  @NonNull
  public final View scanStartTimeThreeView;

  @NonNull
  public final LayoutConnectionField scanStartTimeTwoLayout;

  @NonNull
  public final View scanStartTimeTwoView;

  @NonNull
  public final LayoutConnectionField sensorReadTimeLayout;

  /**
   * A text view whose name places it in section Four; the other sections have matching fields
   * ending in One, Two and Three.
   */
  @NonNull
  public final AppCompatTextView txtDisableScanStartTimeFourSaving;

  @NonNull
  public final AppCompatTextView txtDisableScanStartTimeOneSaving;

  @NonNull
  public final AppCompatTextView txtDisableScanStartTimeThreeSaving;

  @NonNull
  public final AppCompatTextView txtDisableScanStartTimeTwoSaving;

  @NonNull
  public final AppCompatTextView txtScanStartTimeFourLabel;

  @NonNull
  public final AppCompatTextView txtScanStartTimeOneLabel;

  @NonNull
  public final AppCompatTextView txtScanStartTimeThreeLabel;

  @NonNull
  public final AppCompatTextView txtScanStartTimeTwoLabel;

  /**
   * Views arrive by position in the same order as the field declarations, and a subclass must pass
   * them exactly that way. Two arguments of the same type, such as scanStartTimeOneLayout and
   * scanStartTimeTwoLayout, can be swapped without a compile error but would then point at the
   * wrong views.
   */
  protected ItemScanOnTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutConnectionField boxWidthOneLayout,
      LayoutConnectionField containerLengthOneLayout, Guideline guidelineEnd,
      Guideline guidelineStart, LayoutConnectionField scanStartTimeFourLayout,
      View scanStartTimeFourView, LayoutConnectionField scanStartTimeOneLayout,
      View scanStartTimeOneView, LayoutConnectionField scanStartTimeThreeLayout,
      View scanStartTimeThreeView, LayoutConnectionField scanStartTimeTwoLayout,
      View scanStartTimeTwoView, LayoutConnectionField sensorReadTimeLayout,
      AppCompatTextView txtDisableScanStartTimeFourSaving,
      AppCompatTextView txtDisableScanStartTimeOneSaving,
      AppCompatTextView txtDisableScanStartTimeThreeSaving,
      AppCompatTextView txtDisableScanStartTimeTwoSaving,
      AppCompatTextView txtScanStartTimeFourLabel, AppCompatTextView txtScanStartTimeOneLabel,
      AppCompatTextView txtScanStartTimeThreeLabel,
      AppCompatTextView txtScanStartTimeTwoLabel) {
    // ViewDataBinding is initialised before any field is assigned; _localFieldCount tells it how
    // many fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.boxWidthOneLayout = boxWidthOneLayout;
    this.containerLengthOneLayout = containerLengthOneLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.scanStartTimeFourLayout = scanStartTimeFourLayout;
    this.scanStartTimeFourView = scanStartTimeFourView;
    this.scanStartTimeOneLayout = scanStartTimeOneLayout;
    this.scanStartTimeOneView = scanStartTimeOneView;
    this.scanStartTimeThreeLayout = scanStartTimeThreeLayout;
    this.scanStartTimeThreeView = scanStartTimeThreeView;
    this.scanStartTimeTwoLayout = scanStartTimeTwoLayout;
    this.scanStartTimeTwoView = scanStartTimeTwoView;
    this.sensorReadTimeLayout = sensorReadTimeLayout;
    this.txtDisableScanStartTimeFourSaving = txtDisableScanStartTimeFourSaving;
    this.txtDisableScanStartTimeOneSaving = txtDisableScanStartTimeOneSaving;
    this.txtDisableScanStartTimeThreeSaving = txtDisableScanStartTimeThreeSaving;
    this.txtDisableScanStartTimeTwoSaving = txtDisableScanStartTimeTwoSaving;
    this.txtScanStartTimeFourLabel = txtScanStartTimeFourLabel;
    this.txtScanStartTimeOneLabel = txtScanStartTimeOneLabel;
    this.txtScanStartTimeThreeLabel = txtScanStartTimeThreeLabel;
    this.txtScanStartTimeTwoLabel = txtScanStartTimeTwoLabel;
  }

  @NonNull
  public static ItemScanOnTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. With attachToRoot false, root only supplies layout
    // parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScanOnTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_scan_on_time and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<ItemScanOnTimeBinding>inflateInternal(inflater, R.layout.item_scan_on_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScanOnTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root view comes back detached, and its XML layout parameters have
    // no parent to apply them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScanOnTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so nothing is attached.
    return ViewDataBinding.<ItemScanOnTimeBinding>inflateInternal(inflater, R.layout.item_scan_on_time, null, false, component);
  }

  public static ItemScanOnTimeBinding bind(@NonNull View view) {
    // Binds a view tree of this layout that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanOnTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding ViewDataBinding builds for view, and the result is cast to
    // this type.
    return (ItemScanOnTimeBinding)bind(component, view, R.layout.item_scan_on_time);
  }
}
