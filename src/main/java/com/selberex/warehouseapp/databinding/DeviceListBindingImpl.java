/*
 * Implements the device-list binding: six String values are copied into six text views, each value
 * set through its own setter or through setVariable by numeric id. A setter stores its value, sets
 * one bit in mDirtyFlags, announces the property id and requests a rebind. executeBindings later
 * takes and clears the flags under the lock, then updates only the views whose own bit, or the
 * full-invalidate bit 0x40, is set. mapBindings fills an 11-slot array: the root at slot 0, the
 * text views at slots 1 to 6 and the guidelines at 7 to 10.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class DeviceListBindingImpl extends DeviceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the guidelines are found by id. The root and the six text views reach their slots
        // through layout tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 7);
        sViewsWithIds.put(R.id.guidelineEnd, 8);
        sViewsWithIds.put(R.id.guidelineTop, 9);
        sViewsWithIds.put(R.id.guidelineCenter, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, hence 0. The guideline arguments follow the superclass
        // parameter order (center, end, start, top), so the slots are passed as 10, 8, 7, 9.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root has no field in the superclass, so this class keeps its own reference.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtCoolerSN.setTag(null);
        this.txtCoolerSNLabel.setTag(null);
        this.txtSmartDeviceSN.setTag(null);
        this.txtSmartDeviceSNLabel.setTag(null);
        this.txtSmartDeviceType.setTag(null);
        this.txtSmartDeviceTypeLabel.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first pass, so all six views are written
        // once even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, the full-invalidate bit. Every mask in executeBindings includes
                // it, so the next pass refreshes all six views.
                mDirtyFlags = 0x40L;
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
        // Ids map to setters as follows: 10 type, 7 device SN, 3 cooler SN label, 11 type label, 9
        // device SN label, 2 cooler SN. Each setter passes the same number to
        // notifyPropertyChanged. A non-String value throws ClassCastException, null is accepted,
        // and an unknown id returns false and changes nothing.
        if (10 == variableId) {
            setSmartDeviceType((String) variable);
        }
        else if (7 == variableId) {
            setSmartDeviceSN((String) variable);
        }
        else if (3 == variableId) {
            setCoolerSNLabel((String) variable);
        }
        else if (11 == variableId) {
            setSmartDeviceTypeLabel((String) variable);
        }
        else if (9 == variableId) {
            setSmartDeviceSNLabel((String) variable);
        }
        else if (2 == variableId) {
            setCoolerSN((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSmartDeviceType(@Nullable String SmartDeviceType) {
        // The value is stored before the bit is set under the lock, so a pass that sees the bit
        // also sees the new value. There is no equality check, so setting the same string still
        // marks it dirty and schedules a rebind.
        this.mSmartDeviceType = SmartDeviceType;
        synchronized(this) {
            // Each setter owns one bit, from 0x1 here to 0x20 in setCoolerSN, matching the flag
            // mapping below.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable uses for this setter.
        notifyPropertyChanged(10);
        // Schedules executeBindings instead of updating the view at once, so several setters
        // called in a row lead to one pass.
        super.requestRebind();
    }
    public void setSmartDeviceSN(@Nullable String SmartDeviceSN) {
        this.mSmartDeviceSN = SmartDeviceSN;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setCoolerSNLabel(@Nullable String CoolerSNLabel) {
        this.mCoolerSNLabel = CoolerSNLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setSmartDeviceTypeLabel(@Nullable String SmartDeviceTypeLabel) {
        this.mSmartDeviceTypeLabel = SmartDeviceTypeLabel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setSmartDeviceSNLabel(@Nullable String SmartDeviceSNLabel) {
        this.mSmartDeviceSNLabel = SmartDeviceSNLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setCoolerSN(@Nullable String CoolerSN) {
        this.mCoolerSN = CoolerSN;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter that runs during the pass
        // therefore sets its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A value written between the clear and
        // this read is shown now and shown again on the next pass.
        java.lang.String smartDeviceType = mSmartDeviceType;
        java.lang.String smartDeviceSN = mSmartDeviceSN;
        java.lang.String coolerSNLabel = mCoolerSNLabel;
        java.lang.String smartDeviceTypeLabel = mSmartDeviceTypeLabel;
        java.lang.String smartDeviceSNLabel = mSmartDeviceSNLabel;
        java.lang.String coolerSN = mCoolerSN;
        // 0x60 is coolerSN's 0x20 plus 0x40. After only setCoolerSN the flags are 0x20, so this is
        // the only view updated.
        if ((dirtyFlags & 0x60L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCoolerSN, coolerSN);
        }
        // Each mask pairs a value's own bit with 0x40: 0x44 cooler SN label, 0x42 device SN, 0x50
        // device SN label, 0x41 type, 0x48 type label.
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCoolerSNLabel, coolerSNLabel);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSmartDeviceSN, smartDeviceSN);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSmartDeviceSNLabel, smartDeviceSNLabel);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSmartDeviceType, smartDeviceType);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSmartDeviceTypeLabel, smartDeviceTypeLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smartDeviceType
        flag 1 (0x2L): smartDeviceSN
        flag 2 (0x4L): coolerSNLabel
        flag 3 (0x8L): smartDeviceTypeLabel
        flag 4 (0x10L): smartDeviceSNLabel
        flag 5 (0x20L): coolerSN
        flag 6 (0x40L): null
        flag mapping end*/
}
