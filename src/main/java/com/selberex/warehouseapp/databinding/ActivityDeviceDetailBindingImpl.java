/*
 * Concrete binding for activity_device_detail: it walks the inflated tree once, fills the abstract
 * class's fields from a 32-slot array, and adopts the toolbar and device_details includes as child
 * bindings. It binds no values of its own, so its rebind cycle only tracks dirty state and
 * forwards work to the two children. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each reach both children, while onFieldChange sets a dirty bit when a child
 * reports a change.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.BR;
import com.selberex.warehouseapp.R;

public class ActivityDeviceDetailBindingImpl extends ActivityDeviceDetailBinding {
  /**
   * Slot 0, the root container, holds the toolbar include stored at slot 2; slot 1, the inner
   * container, holds the device_details include at slot 3.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array; ids take slots 4 to 31 after the two
   * containers and two includes, which gives the 32 slots passed to IncludedLayouts and
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(32);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
    sIncludes.setIncludes(1, 
            new String[] {"device_details"},
            new int[] {3},
            new int[] {R.layout.device_details});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.guidelineStart, 5);
    sViewsWithIds.put(R.id.guidelineEnd, 6);
    sViewsWithIds.put(R.id.guidelineTop, 7);
    sViewsWithIds.put(R.id.guidelineBottom, 8);
    sViewsWithIds.put(R.id.guidelineCenter, 9);
    sViewsWithIds.put(R.id.guidelineCenter1, 10);
    sViewsWithIds.put(R.id.txtCoolerSNLabel, 11);
    sViewsWithIds.put(R.id.txtCoolerSNValue, 12);
    sViewsWithIds.put(R.id.txtTechnicalIDLabel, 13);
    sViewsWithIds.put(R.id.txtTechnicalIDValue, 14);
    sViewsWithIds.put(R.id.txtDeviceSerialLabel, 15);
    sViewsWithIds.put(R.id.txtDeviceSerialValue, 16);
    sViewsWithIds.put(R.id.txtMacAddressLabel, 17);
    sViewsWithIds.put(R.id.txtMacAddressValue, 18);
    sViewsWithIds.put(R.id.txtSmartDeviceTypeLabel, 19);
    sViewsWithIds.put(R.id.txtSmartDeviceType, 20);
    sViewsWithIds.put(R.id.progressBar, 21);
    sViewsWithIds.put(R.id.txtCurrentStatus, 22);
    sViewsWithIds.put(R.id.txtDoorStatusLabel, 23);
    sViewsWithIds.put(R.id.txtDoorStatus, 24);
    sViewsWithIds.put(R.id.txtBatteryStatusLabel, 25);
    sViewsWithIds.put(R.id.txtBatteryStatus, 26);
    sViewsWithIds.put(R.id.txtFWStatusLabel, 27);
    sViewsWithIds.put(R.id.txtFWStatus, 28);
    sViewsWithIds.put(R.id.btnFWStatus, 29);
    sViewsWithIds.put(R.id.batteryStatusGroup, 30);
    sViewsWithIds.put(R.id.commonStatusGroup, 31);
  }

  /**
   * The root and inner containers get no public fields; they are held here only so their tags can
   * be cleared.
   */
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  /**
   * Bit set of pending work: 0x1 when details reports a change, 0x2 for the toolbar and 0x4 for a
   * full invalidation. It starts at -1, with every bit set, so work is pending from creation, and
   * each read or write holds this object's lock.
   */
  private long mDirtyFlags = -1;

  public ActivityDeviceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings runs as an argument to this(...), so the array is ready before super needs it;
    // for example, the view with id batteryStatusGroup lands in bindings[30].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  private ActivityDeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 counts the observed local fields, details as 0 and toolBarLayout as 1, matching
    // onFieldChange. Each cast takes the slot given by the maps above, so bindings[29] becomes
    // btnFWStatus and bindings[3] becomes the details binding.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.Group) bindings[30]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[29]
        , (androidx.constraintlayout.widget.Group) bindings[31]
        , (com.selberex.warehouseapp.databinding.DeviceDetailsBinding) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.ProgressBar) bindings[21]
        , (android.widget.ScrollView) bindings[4]
        , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        );
    // Makes this binding the container of details, so rebinds that details requests are routed
    // through this binding and run inside its executeBindings.
    setContainedBinding(this.details);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // The containers were located through their tags during mapping; the tags are cleared once
    // each view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.toolBarLayout);
    // Stores this binding as the root view's tag, which is how bind and DataBindingUtil later find
    // the existing binding for that view.
    setRootTag(root);
    // Called last, after both children are contained, so the first pass refreshes everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the full-invalidation bit rather than OR-ing it in, since everything is redone
        // anyway; the children are invalidated separately because this class binds none of their
        // views.
        mDirtyFlags = 0x4L;
    }
    toolBarLayout.invalidateAll();
    details.invalidateAll();
    // Schedules executeBindings rather than running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks its own flags under the lock first, then each child in turn; pending work in any of
    // the three reports true.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolBarLayout.hasPendingBindings()) {
        return true;
    }
    if (details.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the same owner down so observers in both included bindings follow the same lifecycle
    // as this one.
    super.setLifecycleOwner(lifecycleOwner);
    toolBarLayout.setLifecycleOwner(lifecycleOwner);
    details.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is details and 1 is toolBarLayout; any other id falls through and returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeDetails((com.selberex.warehouseapp.databinding.DeviceDetailsBinding) object, fieldId);
      case 1 :
        return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only the BR._all field id sets bit 0x1 and returns true to ask for a rebind; every other field
   * id returns false without marking anything.
   */
  private boolean onChangeDetails(com.selberex.warehouseapp.databinding.DeviceDetailsBinding Details, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Same rule as onChangeDetails, but it marks bit 0x2.
   */
  private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change that arrives while they run sets a
      // fresh bit instead of being wiped.
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings and then those of details.
    executeBindingsOn(toolBarLayout);
    executeBindingsOn(details);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // No layout variables exist, so nothing is stored and it returns true for any variableId.
      boolean variableSet = true;
    return variableSet;
  }
}
