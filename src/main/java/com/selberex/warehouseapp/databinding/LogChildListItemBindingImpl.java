/*
 * Concrete binding for log_child_list_item that copies three header strings into their TextViews.
 * Each setter stores its value, sets one bit in mDirtyFlags, notifies listeners and asks for a
 * rebind. executeBindings later takes and clears all flags under the lock, then writes only the
 * TextViews whose own bit, or the 0x8 full-invalidation bit, is set. The constructor ends with
 * invalidateAll, so the first pass writes all three texts even if no setter has run.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class LogChildListItemBindingImpl extends LogChildListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with an id but no expression still need array slots: llay_childview takes index 4 and
    // listChildDataLayout index 5, while indexes 1 to 3 hold the header TextViews and 0 holds the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llay_childview, 4);
    sViewsWithIds.put(R.id.listChildDataLayout, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Bits: 0x1 tech ID header, 0x2 serial header, 0x4 detail header, 0x8 full invalidation. The
   * field starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;

  public LogChildListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a six-slot array, one slot per indexed view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LogChildListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tags that mark views for mapping; setRootTag then ties this binding to root.
    this.rootLayout.setTag(null);
    this.txtHeaderDetails.setTag(null);
    this.txtHeaderSmartDeviceSN.setTag(null);
    this.txtHeaderTechnicalId.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the flags. 0x8 alone matches every mask in executeBindings, so
        // all three TextViews are rewritten.
        mDirtyFlags = 0x8L;
    }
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12, 8 and 4 are the ids the matching setters pass to notifyPropertyChanged. Any other id
    // returns false and changes nothing.
    if (12 == variableId) {
      setTechIDHeader((String) variable);
    }
    else if (8 == variableId) {
      setSmartDeviceSNHeader((String) variable);
    }
    else if (4 == variableId) {
      setDetailHeader((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTechIDHeader(@Nullable String TechIDHeader) {
    this.mTechIDHeader = TechIDHeader;
    synchronized(this) {
      // The bit is set under the lock so a concurrent executeBindings cannot take a snapshot
      // between clearing and marking.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setSmartDeviceSNHeader(@Nullable String SmartDeviceSNHeader) {
    this.mSmartDeviceSNHeader = SmartDeviceSNHeader;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setDetailHeader(@Nullable String DetailHeader) {
    this.mDetailHeader = DetailHeader;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen together; a setter that runs after this point sets a fresh bit
      // and requests another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String techIDHeader = mTechIDHeader;
    java.lang.String smartDeviceSNHeader = mSmartDeviceSNHeader;
    java.lang.String detailHeader = mDetailHeader;

    // 0xc is 0x4 | 0x8. Example: after only setDetailHeader the flags are 0x4, and 0x4 & 0xc is
    // nonzero while 0x4 & 0xa and 0x4 & 0x9 are zero, so only txtHeaderDetails is written.
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeaderDetails, detailHeader);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeaderSmartDeviceSN, smartDeviceSNHeader);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeaderTechnicalId, techIDHeader);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding passes a local field count of 0, so no observed field exists and no change is
    // ever handled.
    return false;
  }
}
