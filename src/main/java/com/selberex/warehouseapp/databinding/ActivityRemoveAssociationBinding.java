/*
 * Gives typed, non-null access to the views of the activity_remove_association layout. It creates
 * the binding either by inflating that layout or by attaching to a root view that was already
 * inflated from it. Every public static factory ends in one of two library calls,
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, both keyed on
 * R.layout.activity_remove_association. The non-deprecated overloads differ only in passing
 * DataBindingUtil's default component. The constructor receives views that were already looked up
 * and stores each in a final field, so the references stay fixed for the binding's lifetime;
 * ActivityRemoveAssociationBindingImpl supplies those views.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class ActivityRemoveAssociationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRemoveAssociation;

  @NonNull
  public final Button btnScanNewCooler;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
   * one field shows or hides that whole block of the screen together.
   */
  @NonNull
  public final Group noLongerAssociatedGroup;

  /**
   * A nested binding for the included toolbar layout rather than a plain view; the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView txtCoolerSN;

  @NonNull
  public final TextView txtCoolerSNLabel;

  @NonNull
  public final TextView txtNoLongerAssociated;

  @NonNull
  public final TextView txtRemoveAssociation;

  @NonNull
  public final TextView txtRemoveAssociationWarningText;

  @NonNull
  public final TextView txtSmartDeviceSN;

  @NonNull
  public final TextView txtSmartDeviceSNLabel;

  @NonNull
  public final TextView txtSmartDeviceType;

  @NonNull
  public final TextView txtSmartDeviceTypeLabel;

  @NonNull
  public final TextView txtTechnicalID;

  @NonNull
  public final TextView txtTechnicalIdLabel;

  /**
   * Parameters arrive in alphabetical order of field name, not in layout order. _localFieldCount
   * tells the base class how many observable slots to reserve for change tracking. The body only
   * assigns fields and changes no view.
   */
  protected ActivityRemoveAssociationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRemoveAssociation, Button btnScanNewCooler,
      Guideline guidelineCenter, Guideline guidelineEnd, Guideline guidelineMiddle,
      Guideline guidelineStart, Group noLongerAssociatedGroup, ToolbarBinding toolBarLayout,
      TextView txtCoolerSN, TextView txtCoolerSNLabel, TextView txtNoLongerAssociated,
      TextView txtRemoveAssociation, TextView txtRemoveAssociationWarningText,
      TextView txtSmartDeviceSN, TextView txtSmartDeviceSNLabel, TextView txtSmartDeviceType,
      TextView txtSmartDeviceTypeLabel, TextView txtTechnicalID, TextView txtTechnicalIdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveAssociation = btnRemoveAssociation;
    this.btnScanNewCooler = btnScanNewCooler;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.noLongerAssociatedGroup = noLongerAssociatedGroup;
    this.toolBarLayout = toolBarLayout;
    this.txtCoolerSN = txtCoolerSN;
    this.txtCoolerSNLabel = txtCoolerSNLabel;
    this.txtNoLongerAssociated = txtNoLongerAssociated;
    this.txtRemoveAssociation = txtRemoveAssociation;
    this.txtRemoveAssociationWarningText = txtRemoveAssociationWarningText;
    this.txtSmartDeviceSN = txtSmartDeviceSN;
    this.txtSmartDeviceSNLabel = txtSmartDeviceSNLabel;
    this.txtSmartDeviceType = txtSmartDeviceType;
    this.txtSmartDeviceTypeLabel = txtSmartDeviceTypeLabel;
    this.txtTechnicalID = txtTechnicalID;
    this.txtTechnicalIdLabel = txtTechnicalIdLabel;
  }

  /**
   * Inflates under the given parent with the default component. With attachToRoot false, the
   * parent only supplies layout parameters, and the caller must add the root view itself.
   */
  @NonNull
  public static ActivityRemoveAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared inflation path. The layout id is fixed here, so the result is always a binding for
   * activity_remove_association, whatever the caller passes.
   */
  @NonNull
  @Deprecated
  public static ActivityRemoveAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoveAssociationBinding>inflateInternal(inflater, R.layout.activity_remove_association, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the returned root
   * view goes, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityRemoveAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoveAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the other deprecated overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivityRemoveAssociationBinding>inflateInternal(inflater, R.layout.activity_remove_association, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one; the
   * view passed in is expected to be that layout's root.
   */
  public static ActivityRemoveAssociationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoveAssociationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is declared to return ViewDataBinding, so the cast narrows the result to this
    // type.
    return (ActivityRemoveAssociationBinding)bind(component, view, R.layout.activity_remove_association);
  }
}
