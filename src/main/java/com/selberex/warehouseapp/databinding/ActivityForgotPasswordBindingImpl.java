/*
 * Concrete binding for activity_forgot_password: it maps the tree into an 8-slot array, hands the
 * typed views to the abstract class and adopts the included toolbar as a child binding. It has no
 * variables or expressions of its own, so its invalidate, pending-check, lifecycle and execute
 * steps only manage a dirty bit set and forward to the toolbar binding.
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

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root container, holds the toolbar include, whose binding is stored at slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
    // View ids take slots 2 to 7; with slots 0 and 1 that gives the 8 slots used by mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.forgot_password_layout, 2);
    sViewsWithIds.put(R.id.txtForgotPassword, 3);
    sViewsWithIds.put(R.id.txtUserName, 4);
    sViewsWithIds.put(R.id.txt_or, 5);
    sViewsWithIds.put(R.id.txtEmailAddress, 6);
    sViewsWithIds.put(R.id.btnSubmit, 7);
  }

  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  /**
   * Bit 0x1 marks a toolbar change and 0x2 a full invalidation; the flags start at -1 so work is
   * pending from creation.
   */
  private long mDirtyFlags = -1;

  public ActivityForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 counts one observed local field, the toolbar, which is id 0 in onFieldChange. The
    // casts follow the maps above, so bindings[7] is btnSubmit and bindings[4] is txtUserName.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[4]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // The root was located through its tag during mapping; the tag is cleared once the view is
    // held in a field.
    this.mboundView0.setTag(null);
    // From here on, rebind requests from the toolbar are routed through this binding.
    setContainedBinding(this.toolBarLayout);
    setRootTag(root);
    // Called last, after the toolbar is contained, so the first pass covers it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 replaces all bits; the toolbar is invalidated separately because this class binds
        // none of its views.
        mDirtyFlags = 0x2L;
    }
    toolBarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks its own flags under the lock first, then the toolbar.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolBarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolBarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the toolbar; any other id returns false.
        return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
    switch (fieldId) {
      // Only the BR._all field id sets 0x1 and asks for a rebind; other ids return false.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing before the toolbar runs keeps any change made during that run pending.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolBarLayout);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // No layout variables exist, so nothing is stored and any variableId returns true.
      boolean variableSet = true;
    return variableSet;
  }
}
