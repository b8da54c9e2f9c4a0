/*
 * Typed holder for the views of layout_connectionfield_item: a left-arrow button, an image button,
 * a standby switch, label and value texts and a divider. inflate puts the layout into the given
 * parent and binds against that parent, which then serves as getRoot(). bind finds the six
 * children by id one after another. It builds the holder only if all six exist; otherwise it
 * throws with the resource name of the first id that was missing.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberex.warehouseapp.R;

/**
 * Holds only the root and the six views, all final and set in the constructor.
 */
public final class LayoutConnectionfieldItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton imageLeftArrowButton;

  @NonNull
  public final AppCompatImageButton imgButton;

  @NonNull
  public final SwitchCompat switchStandby;

  @NonNull
  public final AppCompatTextView textLabel;

  @NonNull
  public final AppCompatTextView textValue;

  @NonNull
  public final View viewDivider;

  private LayoutConnectionfieldItemBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton imageLeftArrowButton,
      @NonNull AppCompatImageButton imgButton, @NonNull SwitchCompat switchStandby,
      @NonNull AppCompatTextView textLabel, @NonNull AppCompatTextView textValue,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageLeftArrowButton = imageLeftArrowButton;
    this.imgButton = imgButton;
    this.switchStandby = switchStandby;
    this.textLabel = textLabel;
    this.textValue = textValue;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectionfieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the views must be attached to it before bind searches
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, and bind receives parent rather than the value
    // that inflate returns.
    inflater.inflate(R.layout.layout_connectionfield_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutConnectionfieldItemBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the error path can report exactly which view was absent.
    int id;
    // A failed lookup jumps past the constructor call to the error path. Success returns from
    // inside this block.
    missingId: {
      id = R.id.imageLeftArrowButton;
      // The first check in the chain. A missing left-arrow button is reported even if later views
      // are also absent.
      AppCompatImageButton imageLeftArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftArrowButton == null) {
        break missingId;
      }

      id = R.id.imgButton;
      AppCompatImageButton imgButton = ViewBindings.findChildViewById(rootView, id);
      if (imgButton == null) {
        break missingId;
      }

      id = R.id.switchStandby;
      SwitchCompat switchStandby = ViewBindings.findChildViewById(rootView, id);
      if (switchStandby == null) {
        break missingId;
      }

      id = R.id.text_label;
      AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_value;
      AppCompatTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed.
      return new LayoutConnectionfieldItemBinding(rootView, imageLeftArrowButton, imgButton,
          switchStandby, textLabel, textValue, viewDivider);
    }
    // Gives the full name, for example "com.selberex.warehouseapp:id/imgButton" when the image
    // button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers can let it propagate without a try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
