/*
 * Supplies the concrete binding for item_lora_configuration. It maps the inflated tree into an
 * array indexed by view id, passes the entries to the parent constructor in field order, and then
 * schedules one binding pass. No variables or observable fields are bound, so the dirty flag is
 * its only state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class ItemLoraConfigurationBindingImpl extends ItemLoraConfigurationBinding {

  /**
   * This layout has no included layouts, so mapBindings has none to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is taken by the root
   * ConstraintLayout, so the ids fill slots 1 to 15 and mapBindings is given an array size of 16.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guidelineStart, 1);
    sViewsWithIds.put(R.id.guidelineEnd, 2);
    sViewsWithIds.put(R.id.loraConfigurationView, 3);
    sViewsWithIds.put(R.id.txtLoraConfigurationLabel, 4);
    sViewsWithIds.put(R.id.adrLayout, 5);
    sViewsWithIds.put(R.id.loraPacketSendingIntervalLayout, 6);
    sViewsWithIds.put(R.id.messageTypeLayout, 7);
    sViewsWithIds.put(R.id.nodeActivationLayout, 8);
    sViewsWithIds.put(R.id.deviceAddressLayout, 9);
    sViewsWithIds.put(R.id.networkIdLayout, 10);
    sViewsWithIds.put(R.id.deviceEUILayout, 11);
    sViewsWithIds.put(R.id.applicationEUILayout, 12);
    sViewsWithIds.put(R.id.applicationSessionKeyLayout, 13);
    sViewsWithIds.put(R.id.networkSessionKeyLayout, 14);
    sViewsWithIds.put(R.id.applicationKeyLayout, 15);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemLoraConfigurationBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemLoraConfigurationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Entries are cast in the parent's parameter order, not in slot order. For example,
    // R.id.adrLayout maps to slot 5, so bindings[5] becomes adrLayout, the first view argument.
    // The 0 means no fields are observed.
    super(bindingComponent, root, 0
        , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[5]
        , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[12]
        , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[15]
        , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[13]
        , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[9]
        , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (android.view.View) bindings[3]
        , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[6]
        , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[7]
        , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[10]
        , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[14]
        , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root view after mapping. setRootTag then attaches this binding to root
    // so it can be found from that view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and requests the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags in these methods holds the lock on this, so each of them
    // sees a consistent value.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @SuppressWarnings("unused") @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
