/*
 * Typed holder for the views of layout_connectionfield_2_item: a dropdown, a guideline, an image
 * button, a standby switch, label and value texts and a divider. inflate adds the layout's views
 * straight into the given parent and then binds against that parent, so the parent becomes
 * getRoot(). bind looks up each child by id in a fixed order. It either builds the holder or
 * throws, naming the first id it could not find. Nothing is cached, so each bind call searches the
 * tree again.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberex.warehouseapp.R;

/**
 * Every field is set once in the constructor. The holder keeps no other state.
 */
public final class LayoutConnectionfield2ItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatSpinner dropdownView;

  @NonNull
  public final Guideline guidelineStart;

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

  private LayoutConnectionfield2ItemBinding(@NonNull View rootView,
      @NonNull AppCompatSpinner dropdownView, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageButton imgButton, @NonNull SwitchCompat switchStandby,
      @NonNull AppCompatTextView textLabel, @NonNull AppCompatTextView textValue,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.dropdownView = dropdownView;
    this.guidelineStart = guidelineStart;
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
  public static LayoutConnectionfield2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than later inside inflate or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. That is why the next line binds
    // to parent rather than to the view that inflate returns.
    inflater.inflate(R.layout.layout_connectionfield_2_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutConnectionfield2ItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Any lookup that returns null breaks out of this labelled block to the throw below. The block
    // itself can only end by returning.
    missingId: {
      id = R.id.dropdownView;
      // Lookups run in this order and stop at the first miss. If both imgButton and text_value are
      // absent, the message names imgButton.
      AppCompatSpinner dropdownView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownView == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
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

      // Reached only when all seven lookups found their view.
      return new LayoutConnectionfield2ItemBinding(rootView, dropdownView, guidelineStart, imgButton,
          switchStandby, textLabel, textValue, viewDivider);
    }
    // Turns the id into its full resource name, for example
    // "com.selberex.warehouseapp:id/dropdownView", so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block. No holder is built when a
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
