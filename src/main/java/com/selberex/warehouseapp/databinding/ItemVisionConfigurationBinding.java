/*
 * Declares the views of the item_vision_configuration layout as public final fields, including the
 * child bindings of five included layouts (toolBarLayout, cameraConfig, cameraConfigSlot,
 * visionImageConfiguration and iceoIceCamAon) and one optional image-options binding. Static
 * inflate and bind factories route to ViewDataBinding with R.layout.item_vision_configuration,
 * which yields a concrete subclass. ItemVisionConfigurationBindingImpl fills these fields,
 * registers the included bindings as children and forwards invalidation, pending checks and
 * execution to them.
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

public abstract class ItemVisionConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final LayoutConnectionField camSequenceLayout;

  /**
   * Binding of an included layout rather than a plain view; its own views are reached through its
   * fields.
   */
  @NonNull
  public final CameraConfigBinding cameraConfig;

  @NonNull
  public final CameraConfigSlotBinding cameraConfigSlot;

  @NonNull
  public final LayoutConnectionField doorCloseAngleTwoLayout;

  @NonNull
  public final LayoutConnectionField doorOpenAngleOneLayout;

  @NonNull
  public final LayoutConnectionField doorOpenAngleOneRangeLayout;

  @NonNull
  public final LayoutConnectionField doorOpenAngleTwoRangeLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final IceoIceCamAonBinding iceoIceCamAon;

  @NonNull
  public final LayoutConnectionField imageCaptureModeLayout;

  /**
   * Comes from the include on the outer root; the other four included bindings sit inside the
   * inner ConstraintLayout.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final LayoutConnectionField triggerDeltaLayout;

  @NonNull
  public final AppCompatTextView txtLoadDefaults;

  @NonNull
  public final AppCompatTextView txtVisionConfigLabel;

  @NonNull
  public final View visionConfigView;

  @NonNull
  public final ItemVisionImageConfigurationBinding visionImageConfiguration;

  /**
   * The only nullable field: the Impl builds it with ItemImageOptionsBinding.bind only when slot 2
   * was found, and otherwise leaves it null, so callers must check it.
   */
  @Nullable
  public final ItemImageOptionsBinding visionImageOption;

  /**
   * Each argument is stored unchanged, and subclasses must pass them in exactly this order.
   */
  protected ItemVisionConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutConnectionField camSequenceLayout, CameraConfigBinding cameraConfig,
      CameraConfigSlotBinding cameraConfigSlot, LayoutConnectionField doorCloseAngleTwoLayout,
      LayoutConnectionField doorOpenAngleOneLayout, LayoutConnectionField doorOpenAngleOneRangeLayout,
      LayoutConnectionField doorOpenAngleTwoRangeLayout, Guideline guidelineEnd,
      Guideline guidelineStart, IceoIceCamAonBinding iceoIceCamAon,
      LayoutConnectionField imageCaptureModeLayout, ToolbarBinding toolBarLayout,
      LayoutConnectionField triggerDeltaLayout, AppCompatTextView txtLoadDefaults,
      AppCompatTextView txtVisionConfigLabel, View visionConfigView,
      ItemVisionImageConfigurationBinding visionImageConfiguration,
      ItemImageOptionsBinding visionImageOption) {
    // The Impl passes 5 here, one observed slot for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.camSequenceLayout = camSequenceLayout;
    this.cameraConfig = cameraConfig;
    this.cameraConfigSlot = cameraConfigSlot;
    this.doorCloseAngleTwoLayout = doorCloseAngleTwoLayout;
    this.doorOpenAngleOneLayout = doorOpenAngleOneLayout;
    this.doorOpenAngleOneRangeLayout = doorOpenAngleOneRangeLayout;
    this.doorOpenAngleTwoRangeLayout = doorOpenAngleTwoRangeLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iceoIceCamAon = iceoIceCamAon;
    this.imageCaptureModeLayout = imageCaptureModeLayout;
    this.toolBarLayout = toolBarLayout;
    this.triggerDeltaLayout = triggerDeltaLayout;
    this.txtLoadDefaults = txtLoadDefaults;
    this.txtVisionConfigLabel = txtVisionConfigLabel;
    this.visionConfigView = visionConfigView;
    this.visionImageConfiguration = visionImageConfiguration;
    this.visionImageOption = visionImageOption;
  }

  @NonNull
  public static ItemVisionConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; with attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVisionConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisionConfigurationBinding>inflateInternal(inflater, R.layout.item_vision_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisionConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVisionConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to resolve the root layout parameters against.
    return ViewDataBinding.<ItemVisionConfigurationBinding>inflateInternal(inflater, R.layout.item_vision_configuration, null, false, component);
  }

  @NonNull
  public static ItemVisionConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVisionConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing item_vision_configuration root; the cast assumes the view was inflated
    // from that layout.
    return (ItemVisionConfigurationBinding)bind(component, view, R.layout.item_vision_configuration);
  }
}
