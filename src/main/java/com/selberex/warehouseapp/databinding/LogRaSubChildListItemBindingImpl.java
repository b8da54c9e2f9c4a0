/*
 * Concrete binding for log_ra_sub_child_list_item. It sets the button text from mView, the serial
 * from the record's getWarehouseSmartDeviceSN, and the technical ID through BindingUtils.setText.
 * It also wires btnViewDetails to a listener that forwards clicks to the Callback. Setters set
 * bits 0x1 (view text), 0x2 (callback) and 0x4 (data) and request a rebind; invalidateAll sets
 * 0x8. executeBindings takes and clears the flags under the lock and updates only the views whose
 * inputs changed. The click path reads mCallback and mData at click time.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.interfaces.Callback;
import com.selberex.warehouseapp.util.BindingUtils;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseRemoveAssociationLog;

public class LogRaSubChildListItemBindingImpl extends LogRaSubChildListItemBinding implements com.selberex.warehouseapp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only llay_childview needs an id-only slot (index 4); indexes 0 to 3 hold the root, technical
    // ID, serial and button.
    sViewsWithIds.put(R.id.llay_childview, 4);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Created once with source id 1; clicks come back through _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener callbackListener;

  private long mDirtyFlags = -1L;

  public LogRaSubChildListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LogRaSubChildListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Clears the mapping tags before setRootTag ties this binding to root.
    this.btnViewDetails.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.txtSmartDeviceSN.setTag(null);
    this.txtTechnicalID.setTag(null);
    setRootTag(root);
    // The listener must exist before invalidateAll, because the full bind it triggers attaches
    // this listener to the button.
    callbackListener = new com.selberex.warehouseapp.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 26, 15 and 17 are the ids the setters send to notifyPropertyChanged; unknown ids return
    // false.
    if (26 == variableId) {
      setView((String) variable);
    }
    else if (15 == variableId) {
      setCallback((Callback) variable);
    }
    else if (17 == variableId) {
      setData((SqLiteWarehouseRemoveAssociationLog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(@Nullable String View) {
    this.mView = View;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setCallback(@Nullable Callback Callback) {
    this.mCallback = Callback;
    synchronized(this) {
      // A new callback takes effect on the next click, because _internalCallbackOnClick reads
      // mCallback at that moment.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable SqLiteWarehouseRemoveAssociationLog Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String view = mView;
    com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseRemoveAssociationLog data = mData;
    java.lang.String data_WarehouseSmartDeviceSN = null;

    // 0x9 is view text changed (0x1) or full invalidation (0x8).
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnViewDetails, view);
    }
    // The listener is attached only on full invalidation; because it never changes, later partial
    // rebinds skip this step.
    if ((dirtyFlags & 0x8L) != 0) {
      this.btnViewDetails.setOnClickListener(callbackListener);
    }
    // 0xc is data changed (0x4) or full invalidation (0x8). Example: setData with a record whose
    // serial is null gives flags 0x4, so both TextViews are refreshed and the serial field shows
    // an empty string.
    if ((dirtyFlags & 0xcL) != 0) {
      if (data != null) {
        // read data.warehouseSmartDeviceSN
        data_WarehouseSmartDeviceSN = data.getWarehouseSmartDeviceSN();
      }

      // A null serial, or null data, leaves the field empty.
      data_WarehouseSmartDeviceSN = data_WarehouseSmartDeviceSN == null ? "" : data_WarehouseSmartDeviceSN;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSmartDeviceSN, data_WarehouseSmartDeviceSN);
      // The whole record, null included, goes to BindingUtils.setText, which decides what the
      // technical ID field shows.
      BindingUtils.setText(this.txtTechnicalID, data);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.selberex.warehouseapp.interfaces.Callback callback = mCallback;
    // Both values are read once into locals, so a setter on another thread cannot swap them
    // between the null check and the call.
    com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseRemoveAssociationLog data = mData;
    boolean callbackJavaLangObjectNull = false;

    callbackJavaLangObjectNull = (callback) != (null);
    if (callbackJavaLangObjectNull) {
      // Only callback is checked; data is passed even when it is null.
      callback.onViewRemoveAssociationLogClicked(data);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are bound (local field count 0), so there is nothing to react to.
    return false;
  }
}
