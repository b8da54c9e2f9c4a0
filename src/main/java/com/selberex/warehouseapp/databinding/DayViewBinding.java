/*
 * Finds three views in the day_view layout and holds them, without any data-binding state or
 * rebinding. inflate adds the layout's views straight into a given parent and then binds that
 * parent. bind fails with a NullPointerException naming the first of the three ids it cannot find.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberex.warehouseapp.R;

public final class DayViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final SwitchCompat switchStandby;

  @NonNull
  public final AppCompatTextView textLabel;

  private DayViewBinding(@NonNull View rootView, @NonNull Guideline guidelineStart,
      @NonNull SwitchCompat switchStandby, @NonNull AppCompatTextView textLabel) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.switchStandby = switchStandby;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DayViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime too, since the annotation alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the views end up as
    // children of parent and parent serves as the root.
    inflater.inflate(R.layout.day_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DayViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the first missing view's id, which the code after the block
    // turns into a message; lookups run in the order guidelineStart, switchStandby, text_label.
    missingId: {
      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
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

      // Reached only when all three views were found.
      return new DayViewBinding((View) rootView, guidelineStart, switchStandby, textLabel);
    }
    // For a missing label this gives a message ending in "com.selberex.warehouseapp:id/text_label".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a binding with null fields, since every field is declared
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
