/*
 * Typed holder for the views of layout_parameter_field: decrease and increase buttons, three
 * guidelines, and key, parameter name and value texts. inflate places the layout inside the given
 * parent and binds against that parent, so getRoot() returns the parent. bind fetches the eight
 * children by id in a set order. It builds the holder only when every one is found, and otherwise
 * throws with the first missing id. Each call searches the view tree anew; nothing is kept between
 * calls.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberex.warehouseapp.R;

/**
 * The root and the eight views are final and set once in the constructor. The class keeps no other
 * state.
 */
public final class LayoutParameterFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnDecrease;

  @NonNull
  public final AppCompatButton btnIncrease;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatTextView key;

  @NonNull
  public final AppCompatTextView parameterName;

  @NonNull
  public final AppCompatTextView value;

  private LayoutParameterFieldBinding(@NonNull View rootView, @NonNull AppCompatButton btnDecrease,
      @NonNull AppCompatButton btnIncrease, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop, @NonNull AppCompatTextView key,
      @NonNull AppCompatTextView parameterName, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.key = key;
    this.parameterName = parameterName;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParameterFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" instead of letting a null reach inflate or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. bind then searches parent, not the view that inflate
    // returns.
    inflater.inflate(R.layout.layout_parameter_field, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutParameterFieldBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the code after the block knows which view was missing.
    int id;
    // Each null lookup breaks out of this labelled block to the throw. The block ends only by
    // returning the finished holder.
    missingId: {
      id = R.id.btnDecrease;
      // Lookups go from btnDecrease to value and stop at the first miss. If btnIncrease and key
      // are both absent, only btnIncrease is reported.
      AppCompatButton btnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      AppCompatButton btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      // The guidelines are looked up like any other view, so a layout without guidelineEnd fails
      // here even though it draws nothing.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.key;
      AppCompatTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.parameterName;
      AppCompatTextView parameterName = ViewBindings.findChildViewById(rootView, id);
      if (parameterName == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new LayoutParameterFieldBinding(rootView, btnDecrease, btnIncrease, guidelineEnd,
          guidelineStart, guidelineTop, key, parameterName, value);
    }
    // The message carries the full resource name, for example
    // "com.selberex.warehouseapp:id/btnDecrease" when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates to the caller of bind or inflate without a try block, and no
    // partial holder is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
