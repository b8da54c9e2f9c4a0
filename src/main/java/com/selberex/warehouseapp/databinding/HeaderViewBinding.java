/*
 * Binds the three views of the header_view layout through AndroidX view binding, with no
 * data-binding state. inflate adds the layout's views to a required parent and then binds against
 * that parent. bind looks up each required child by id and builds the binding only if all three
 * are found; otherwise it throws, naming the first missing id.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberex.warehouseapp.R;

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatTextView textLabel;

  @NonNull
  public final AppCompatTextView textValue;

  /**
   * Private, so instances come only from bind. Every view passed in has already been checked for
   * null.
   */
  private HeaderViewBinding(@NonNull View rootView, @NonNull Guideline guidelineStart,
      @NonNull AppCompatTextView textLabel, @NonNull AppCompatTextView textValue) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent from a caller is rejected here with a
    // named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the new views to parent. That is why bind searches parent
    // rather than a returned view.
    inflater.inflate(R.layout.header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. When a view is absent, the break leaves id holding
    // the missing view's id for the exception below.
    missingId: {
      id = R.id.guidelineStart;
      // Returns null rather than throwing when rootView has no child with this id.
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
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

      // Reached only when all three lookups succeed.
      return new HeaderViewBinding(rootView, guidelineStart, textLabel, textValue);
    }
    // Gives the full resource name, for example "com.selberex.warehouseapp:id/text_label".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only from a failed lookup; a successful bind never gets here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
