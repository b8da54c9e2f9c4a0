/*
 * Binds one list row for a download log record. setView, setCallback and setData each store a
 * value, OR a bit into mDirtyFlags under the object's lock and request a rebind. executeBindings
 * then snapshots and clears those bits and updates only the views whose bits are set: the button
 * text comes from the view string, and the two text views come from the data record. A click on
 * the button goes through mCallback2 to _internalCallbackOnClick, which passes the current record
 * to the current callback.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class LogSubChildListItemBindingImpl extends LogSubChildListItemBinding implements com.selberex.warehouseapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the child LinearLayout is looked up by ID. mapBindings puts it in slot 4 of the
        // bindings array, and the constructor hands that slot to the base class as its
        // LinearLayout.
        sViewsWithIds.put(R.id.llay_childview, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LogSubChildListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4: the root RelativeLayout at 0, the two text views at 1
        // and 2, the button at 3 and the LinearLayout at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LogSubChildListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnViewDetails.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSmartDeviceSN.setTag(null);
        this.txtTechnicalID.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.selberex.warehouseapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x8 alone is enough because both view masks
                // include it, for example 0x8 & 0xc = 0x8 and 0x8 & 0x9 = 0x8.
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
        // IDs 26, 15 and 17 select view, callback and data, and any other ID returns false and
        // stores nothing. A value of the wrong type makes the cast throw ClassCastException.
        if (26 == variableId) {
            setView((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setCallback((com.selberex.warehouseapp.interfaces.Callback) variable);
        }
        else if (17 == variableId) {
            setData((com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseDownloadLog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable java.lang.String View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x2 has no branch in executeBindings, because the callback is read only when the button
     * is clicked, so replacing it changes nothing on screen.
     */
    public void setCallback(@Nullable com.selberex.warehouseapp.interfaces.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside mask 0xc, so a new record refreshes both text views but not the button.
     */
    public void setData(@Nullable com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseDownloadLog Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0, so there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that runs during binding
            // sets a bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String view = mView;
        com.selberex.warehouseapp.interfaces.Callback callback = mCallback;
        com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseDownloadLog data = mData;
        // This stays null when data is null, which clears txtSmartDeviceSN below.
        java.lang.String dataWarehouseDownloadLogSmartDeviceSN = null;

        if ((dirtyFlags & 0xcL) != 0) {
                if (data != null) {
                    // read data.warehouseDownloadLogSmartDeviceSN
                    dataWarehouseDownloadLogSmartDeviceSN = data.getWarehouseDownloadLogSmartDeviceSN();
                }
        }
        // Mask 0x9 means view or full invalidate, so setView alone gives 0x1, which updates only
        // the button text.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnViewDetails, view);
        }
        // The listener never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnViewDetails.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSmartDeviceSN, dataWarehouseDownloadLogSmartDeviceSN);
            com.selberex.warehouseapp.util.BindingUtils.setText(this.txtTechnicalID, data);
        }
    }

    /**
     * sourceId is not checked because this binding creates only one listener. With no callback
     * nothing happens, and a null record is passed on as is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        com.selberex.warehouseapp.interfaces.Callback callback = mCallback;
        // data
        com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseDownloadLog data = mData;

        if (callback != null) {
            callback.onViewDownloadLogClicked(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): callback
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
