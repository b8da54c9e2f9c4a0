/*
 * Supplies the concrete binding for item_power_saving_mode. It maps the view tree into an
 * id-indexed array, hands the entries to the parent in field order, and schedules a first pass.
 * Because nothing is bound, the pass only clears the dirty flag that invalidateAll set.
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

public class ItemPowerSavingModeBindingImpl extends ItemPowerSavingModeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 9, and slot 0 holds the root ConstraintLayout, which is why mapBindings
   * receives 10.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guidelineStart, 1);
    sViewsWithIds.put(R.id.guidelineEnd, 2);
    sViewsWithIds.put(R.id.powerSavingModeView, 3);
    sViewsWithIds.put(R.id.txtPowerSavingModeLabel, 4);
    sViewsWithIds.put(R.id.iBeaconFrameLayout, 5);
    sViewsWithIds.put(R.id.eddystoneUIDFrameLayout, 6);
    sViewsWithIds.put(R.id.eddystoneURLFrameLayout, 7);
    sViewsWithIds.put(R.id.eddystoneTLMFrameLayout, 8);
    sViewsWithIds.put(R.id.powerSavingModeGroup, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemPowerSavingModeBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemPowerSavingModeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order. R.id.eddystoneTLMFrameLayout maps to slot 8,
    // so bindings[8] comes first, and guidelineEnd (slot 2) is passed before guidelineStart (slot
    // 1).
    super(bindingComponent, root, 0
        , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[8]
        , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[6]
        , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Each access to mDirtyFlags holds the lock on this.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Stays true until executeBindings clears the flag.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @SuppressWarnings("unused") @Nullable Object variable) {
    // No variables exist for this layout, so every id is accepted and ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The only work of a pass is to reset the flag to 0.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
