/*
 * Gives typed access to the views of the item_vision_image_configuration layout: the two
 * guidelines, the table and status views, the image TableLayout and the header labels. An instance
 * comes either from inflating the layout through one of the inflate overloads or from attaching to
 * an already inflated view with bind. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one. A subclass
 * supplies the views through the protected constructor, which only stores them in the public final
 * fields.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Abstract. The static factories get an instance through ViewDataBinding for
 * R.layout.item_vision_image_configuration and cast the result to this type.
 */
public abstract class ItemVisionImageConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final View imageFileTableStatusView;

  @NonNull
  public final View imageFileTableView;

  @NonNull
  public final TableLayout imageTableLayout;

  @NonNull
  public final AppCompatTextView txtDeleteAllImagesLabel;

  @NonNull
  public final AppCompatTextView txtImageDeleteLabel;

  @NonNull
  public final AppCompatTextView txtImageDownloadLabel;

  @NonNull
  public final AppCompatTextView txtImageFileTableLabel;

  @NonNull
  public final AppCompatTextView txtImageSequenceLabel;

  @NonNull
  public final AppCompatTextView txtImageSizeLabel;

  @NonNull
  public final AppCompatTextView txtImageStatusLabel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks. Each
   * view argument is stored unchanged in the field of the same name.
   */
  protected ItemVisionImageConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineEnd, Guideline guidelineStart,
      View imageFileTableStatusView, View imageFileTableView, TableLayout imageTableLayout,
      AppCompatTextView txtDeleteAllImagesLabel, AppCompatTextView txtImageDeleteLabel,
      AppCompatTextView txtImageDownloadLabel, AppCompatTextView txtImageFileTableLabel,
      AppCompatTextView txtImageSequenceLabel, AppCompatTextView txtImageSizeLabel,
      AppCompatTextView txtImageStatusLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageFileTableStatusView = imageFileTableStatusView;
    this.imageFileTableView = imageFileTableView;
    this.imageTableLayout = imageTableLayout;
    this.txtDeleteAllImagesLabel = txtDeleteAllImagesLabel;
    this.txtImageDeleteLabel = txtImageDeleteLabel;
    this.txtImageDownloadLabel = txtImageDownloadLabel;
    this.txtImageFileTableLabel = txtImageFileTableLabel;
    this.txtImageSequenceLabel = txtImageSequenceLabel;
    this.txtImageSizeLabel = txtImageSizeLabel;
    this.txtImageStatusLabel = txtImageStatusLabel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. With a null root,
   * LayoutInflater ignores attachToRoot and the layout gets no parent layout params.
   */
  @NonNull
  public static ItemVisionImageConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisionImageConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. It is handed unchanged to inflateInternal together with this
    // layout's resource id.
    return ViewDataBinding.<ItemVisionImageConfigurationBinding>inflateInternal(inflater, R.layout.item_vision_image_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisionImageConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisionImageConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVisionImageConfigurationBinding>inflateInternal(inflater, R.layout.item_vision_image_configuration, null, false, component);
  }

  /**
   * The view must be the root of an already inflated item_vision_image_configuration layout.
   */
  public static ItemVisionImageConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisionImageConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected ViewDataBinding.bind returns an untyped binding for the layout id, hence the
    // cast.
    return (ItemVisionImageConfigurationBinding)bind(component, view, R.layout.item_vision_image_configuration);
  }
}
