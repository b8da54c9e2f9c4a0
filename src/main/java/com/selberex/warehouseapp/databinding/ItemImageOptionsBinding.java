/*
 * Wraps the inflated image options layout and exposes each of its children as a final field. The
 * layout has a LinearLayout root that holds a tab strip, a tab content frame, a label and many
 * connection field views. inflate builds the view tree and always goes through bind. bind looks up
 * every required child by id in a fixed order, then either returns a fully populated instance or
 * throws an exception naming the first id it could not find. The private constructor only copies
 * references, so each public field is set once and does not change after bind returns.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ItemImageOptionsBinding implements ViewBinding {
  /**
   * This is the same view object as imageCaptureEnableOptionLayout, because bind takes both from
   * rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Connection field views read by id from the layout. bind refuses to build an instance unless
   * every one of them was found.
   */
  @NonNull
  public final LayoutConnectionField currentDoorOpenLayout;

  @NonNull
  public final LayoutConnectionField doorOpenCountLayout;

  @NonNull
  public final LayoutConnectionField imageCaptureCountLayout;

  @NonNull
  public final LayoutConnectionField imageCaptureDayTimeSlotLayout;

  /**
   * Not a child view but the root itself, so changes made through this field also affect what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout imageCaptureEnableOptionLayout;

  @NonNull
  public final LayoutConnectionField imageCaptureIntervalLayout;

  @NonNull
  public final LayoutConnectionField imageCaptureOptionLayout;

  @NonNull
  public final LayoutConnectionField imageCaptureTimeSlotLayout;

  /**
   * Three day-and-time fields numbered by name. The declaration order is alphabetical, so Three
   * comes before Two here and in the constructor.
   */
  @NonNull
  public final LayoutConnectionField imageDayTimeOneLayout;

  @NonNull
  public final LayoutConnectionField imageDayTimeThreeLayout;

  @NonNull
  public final LayoutConnectionField imageDayTimeTwoLayout;

  @NonNull
  public final LayoutConnectionField imageSingleTimeCaptureOptionLayout;

  @NonNull
  public final LayoutConnectionField imageSingleTimeImageEndTimeLayout;

  @NonNull
  public final LayoutConnectionField imageSingleTimeImageStartTimeLayout;

  /**
   * The time fields follow the same alphabetical One, Three, Two order.
   */
  @NonNull
  public final LayoutConnectionField imageTimeOneLayout;

  @NonNull
  public final LayoutConnectionField imageTimeThreeLayout;

  @NonNull
  public final LayoutConnectionField imageTimeTwoLayout;

  /**
   * Container views for the tabs. bind fails if any of the five containers is absent.
   */
  @NonNull
  public final LinearLayout tabDayAndTimeLayout;

  @NonNull
  public final LinearLayout tabDoorOpenLayout;

  @NonNull
  public final LinearLayout tabIntervalLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabSingleTimeLayout;

  @NonNull
  public final LinearLayout tabTimeLayout;

  /**
   * Found by the platform id android.R.id.tabcontent, not an app id, so the layout must give this
   * frame that id.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final AppCompatTextView txtImageCaptureOptionLabel;

  /**
   * Stores the views as given, without checks. Only bind calls this constructor, and it has
   * already rejected missing views.
   */
  private ItemImageOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutConnectionField currentDoorOpenLayout,
      @NonNull LayoutConnectionField doorOpenCountLayout,
      @NonNull LayoutConnectionField imageCaptureCountLayout,
      @NonNull LayoutConnectionField imageCaptureDayTimeSlotLayout,
      @NonNull LinearLayout imageCaptureEnableOptionLayout,
      @NonNull LayoutConnectionField imageCaptureIntervalLayout,
      @NonNull LayoutConnectionField imageCaptureOptionLayout,
      @NonNull LayoutConnectionField imageCaptureTimeSlotLayout,
      @NonNull LayoutConnectionField imageDayTimeOneLayout,
      @NonNull LayoutConnectionField imageDayTimeThreeLayout,
      @NonNull LayoutConnectionField imageDayTimeTwoLayout,
      @NonNull LayoutConnectionField imageSingleTimeCaptureOptionLayout,
      @NonNull LayoutConnectionField imageSingleTimeImageEndTimeLayout,
      @NonNull LayoutConnectionField imageSingleTimeImageStartTimeLayout,
      @NonNull LayoutConnectionField imageTimeOneLayout,
      @NonNull LayoutConnectionField imageTimeThreeLayout,
      @NonNull LayoutConnectionField imageTimeTwoLayout,
      @NonNull LinearLayout tabDayAndTimeLayout, @NonNull LinearLayout tabDoorOpenLayout,
      @NonNull LinearLayout tabIntervalLayout, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tabSingleTimeLayout, @NonNull LinearLayout tabTimeLayout,
      @NonNull FrameLayout tabcontent, @NonNull AppCompatTextView txtImageCaptureOptionLabel) {
    this.rootView = rootView;
    this.currentDoorOpenLayout = currentDoorOpenLayout;
    this.doorOpenCountLayout = doorOpenCountLayout;
    this.imageCaptureCountLayout = imageCaptureCountLayout;
    this.imageCaptureDayTimeSlotLayout = imageCaptureDayTimeSlotLayout;
    this.imageCaptureEnableOptionLayout = imageCaptureEnableOptionLayout;
    this.imageCaptureIntervalLayout = imageCaptureIntervalLayout;
    this.imageCaptureOptionLayout = imageCaptureOptionLayout;
    this.imageCaptureTimeSlotLayout = imageCaptureTimeSlotLayout;
    this.imageDayTimeOneLayout = imageDayTimeOneLayout;
    this.imageDayTimeThreeLayout = imageDayTimeThreeLayout;
    this.imageDayTimeTwoLayout = imageDayTimeTwoLayout;
    this.imageSingleTimeCaptureOptionLayout = imageSingleTimeCaptureOptionLayout;
    this.imageSingleTimeImageEndTimeLayout = imageSingleTimeImageEndTimeLayout;
    this.imageSingleTimeImageStartTimeLayout = imageSingleTimeImageStartTimeLayout;
    this.imageTimeOneLayout = imageTimeOneLayout;
    this.imageTimeThreeLayout = imageTimeThreeLayout;
    this.imageTimeTwoLayout = imageTimeTwoLayout;
    this.tabDayAndTimeLayout = tabDayAndTimeLayout;
    this.tabDoorOpenLayout = tabDoorOpenLayout;
    this.tabIntervalLayout = tabIntervalLayout;
    this.tabLayout = tabLayout;
    this.tabSingleTimeLayout = tabSingleTimeLayout;
    this.tabTimeLayout = tabTimeLayout;
    this.tabcontent = tabcontent;
    this.txtImageCaptureOptionLabel = txtImageCaptureOptionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root, which is also the view held by imageCaptureEnableOptionLayout.
    return rootView;
  }

  @NonNull
  public static ItemImageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied until something
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so the inflated root
    // is the layout's own root rather than parent. The parent is still used to build layout
    // parameters.
    View root = inflater.inflate(R.layout.item_image_options, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every child, so a layout that lacks a required id fails here instead of at a
    // later field access.
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing. For example, with both
   * tabLayout and tabcontent absent, the message names tabLayout because it is checked first.
   */
  @NonNull
  public static ItemImageOptionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Labeled block: each lookup assigns id before searching, so a break leaves id holding the
    // view that was not found. On success the block returns from inside and skips the throw below.
    missingId: {
      id = R.id.currentDoorOpenLayout;
      // findChildViewById searches the children of rootView, not rootView itself. A found view of
      // another type fails with ClassCastException at this assignment.
      LayoutConnectionField currentDoorOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentDoorOpenLayout == null) {
        break missingId;
      }

      id = R.id.doorOpenCountLayout;
      LayoutConnectionField doorOpenCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorOpenCountLayout == null) {
        break missingId;
      }

      id = R.id.imageCaptureCountLayout;
      LayoutConnectionField imageCaptureCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptureCountLayout == null) {
        break missingId;
      }

      id = R.id.imageCaptureDayTimeSlotLayout;
      LayoutConnectionField imageCaptureDayTimeSlotLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptureDayTimeSlotLayout == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast directly. A root that is not a
      // LinearLayout throws ClassCastException at this point, before the remaining lookups run.
      LinearLayout imageCaptureEnableOptionLayout = (LinearLayout) rootView;

      id = R.id.imageCaptureIntervalLayout;
      LayoutConnectionField imageCaptureIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptureIntervalLayout == null) {
        break missingId;
      }

      id = R.id.imageCaptureOptionLayout;
      LayoutConnectionField imageCaptureOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptureOptionLayout == null) {
        break missingId;
      }

      id = R.id.imageCaptureTimeSlotLayout;
      LayoutConnectionField imageCaptureTimeSlotLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptureTimeSlotLayout == null) {
        break missingId;
      }

      id = R.id.imageDayTimeOneLayout;
      LayoutConnectionField imageDayTimeOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageDayTimeOneLayout == null) {
        break missingId;
      }

      id = R.id.imageDayTimeThreeLayout;
      LayoutConnectionField imageDayTimeThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageDayTimeThreeLayout == null) {
        break missingId;
      }

      id = R.id.imageDayTimeTwoLayout;
      LayoutConnectionField imageDayTimeTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageDayTimeTwoLayout == null) {
        break missingId;
      }

      id = R.id.imageSingleTimeCaptureOptionLayout;
      LayoutConnectionField imageSingleTimeCaptureOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageSingleTimeCaptureOptionLayout == null) {
        break missingId;
      }

      id = R.id.imageSingleTimeImageEndTimeLayout;
      LayoutConnectionField imageSingleTimeImageEndTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageSingleTimeImageEndTimeLayout == null) {
        break missingId;
      }

      id = R.id.imageSingleTimeImageStartTimeLayout;
      LayoutConnectionField imageSingleTimeImageStartTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageSingleTimeImageStartTimeLayout == null) {
        break missingId;
      }

      id = R.id.imageTimeOneLayout;
      LayoutConnectionField imageTimeOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageTimeOneLayout == null) {
        break missingId;
      }

      id = R.id.imageTimeThreeLayout;
      LayoutConnectionField imageTimeThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageTimeThreeLayout == null) {
        break missingId;
      }

      id = R.id.imageTimeTwoLayout;
      LayoutConnectionField imageTimeTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageTimeTwoLayout == null) {
        break missingId;
      }

      id = R.id.tabDayAndTimeLayout;
      LinearLayout tabDayAndTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabDayAndTimeLayout == null) {
        break missingId;
      }

      id = R.id.tabDoorOpenLayout;
      LinearLayout tabDoorOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabDoorOpenLayout == null) {
        break missingId;
      }

      id = R.id.tabIntervalLayout;
      LinearLayout tabIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabIntervalLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabSingleTimeLayout;
      LinearLayout tabSingleTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabSingleTimeLayout == null) {
        break missingId;
      }

      id = R.id.tabTimeLayout;
      LinearLayout tabTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabTimeLayout == null) {
        break missingId;
      }

      // Uses the platform id, so a missing frame is reported under the android resource package.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.txtImageCaptureOptionLabel;
      AppCompatTextView txtImageCaptureOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtImageCaptureOptionLabel == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The root is cast again to serve as the
      // binding's root.
      return new ItemImageOptionsBinding((LinearLayout) rootView, currentDoorOpenLayout,
          doorOpenCountLayout, imageCaptureCountLayout, imageCaptureDayTimeSlotLayout,
          imageCaptureEnableOptionLayout, imageCaptureIntervalLayout, imageCaptureOptionLayout,
          imageCaptureTimeSlotLayout, imageDayTimeOneLayout, imageDayTimeThreeLayout,
          imageDayTimeTwoLayout, imageSingleTimeCaptureOptionLayout, imageSingleTimeImageEndTimeLayout,
          imageSingleTimeImageStartTimeLayout, imageTimeOneLayout, imageTimeThreeLayout,
          imageTimeTwoLayout, tabDayAndTimeLayout, tabDoorOpenLayout, tabIntervalLayout, tabLayout,
          tabSingleTimeLayout, tabTimeLayout, tabcontent, txtImageCaptureOptionLabel);
    }
    // getResourceName gives the full name in package:type/entry form. For example, a missing tab
    // strip produces a message ending in id/tabLayout, preceded by its resource package.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned on failure. Callers must handle the exception or ensure the layout
    // contains every checked id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
