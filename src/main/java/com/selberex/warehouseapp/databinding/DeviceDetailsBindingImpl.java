/*
 * Ties the device-details layout's views to the fields of DeviceDetailsBinding and tracks when a
 * rebind is pending. The public constructor runs mapBindings over the inflated root to fill a
 * 40-slot array: slot 0 is the root layout, and slots 1 to 39 are views found by id through
 * sViewsWithIds. The private constructor then casts those slots into the superclass constructor.
 * The layout binds no data, so the only dirty bit is the one invalidateAll sets, and
 * executeBindings just clears it. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under this object's lock.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class DeviceDetailsBindingImpl extends DeviceDetailsBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, and each slot must match its cast
        // in the private constructor. For example, guidelineBottom lands in slot 3, and
        // bindings[3] is passed as the first Guideline.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.guidelineBottom, 3);
        sViewsWithIds.put(R.id.guidelineCenter, 4);
        sViewsWithIds.put(R.id.verticalLine1, 5);
        sViewsWithIds.put(R.id.iconLight, 6);
        sViewsWithIds.put(R.id.txtLightStatusLabel, 7);
        sViewsWithIds.put(R.id.txtLightStatus, 8);
        sViewsWithIds.put(R.id.horizontalLine1, 9);
        sViewsWithIds.put(R.id.iconFan, 10);
        sViewsWithIds.put(R.id.txtFanStatusLabel, 11);
        sViewsWithIds.put(R.id.txtFanStatus, 12);
        sViewsWithIds.put(R.id.horizontalLine2, 13);
        sViewsWithIds.put(R.id.iconAlarm, 14);
        sViewsWithIds.put(R.id.txtAlarmStatusLabel, 15);
        sViewsWithIds.put(R.id.txtAlarmStatus, 16);
        sViewsWithIds.put(R.id.iconCompressor, 17);
        sViewsWithIds.put(R.id.txtCompressorLabel, 18);
        sViewsWithIds.put(R.id.txtCompressor, 19);
        sViewsWithIds.put(R.id.iconPower, 20);
        sViewsWithIds.put(R.id.txtPowerLabel, 21);
        sViewsWithIds.put(R.id.txtPower, 22);
        sViewsWithIds.put(R.id.iconController, 23);
        sViewsWithIds.put(R.id.txtControllerLabel, 24);
        sViewsWithIds.put(R.id.txtController, 25);
        sViewsWithIds.put(R.id.horizontalLine3, 26);
        sViewsWithIds.put(R.id.iconVoltage, 27);
        sViewsWithIds.put(R.id.txtVoltageLabel, 28);
        sViewsWithIds.put(R.id.txtVoltage, 29);
        sViewsWithIds.put(R.id.iconCabinetTemp, 30);
        sViewsWithIds.put(R.id.txtCabinetTempLabel, 31);
        sViewsWithIds.put(R.id.txtCabinetTemp, 32);
        sViewsWithIds.put(R.id.horizontalLine4, 33);
        sViewsWithIds.put(R.id.iconGPRSStatus, 34);
        sViewsWithIds.put(R.id.txtGPRSStatusLabel, 35);
        sViewsWithIds.put(R.id.txtGPRSStatus, 36);
        sViewsWithIds.put(R.id.iconLastGPRS, 37);
        sViewsWithIds.put(R.id.txtLastGPRSLabel, 38);
        sViewsWithIds.put(R.id.txtLastGPRSActivity, 39);
    }

    public DeviceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the array length: slots 1 to 39 come from sViewsWithIds, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private DeviceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange has nothing to react to.
        // The arguments follow the superclass parameter order rather than slot order, which is why
        // bindings[3] comes before bindings[1].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.view.View) bindings[5]
            );
        // Clears the view tag on innerConstraint now that mapping is done.
        this.innerConstraint.setTag(null);
        // Stores this binding on the root view, so lookups such as DataBindingUtil.getBinding on
        // that view return this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag, listed as null in the flag mapping, and means a full
                // invalidation. Plain assignment is enough because it is the only bit.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules executeBindings for a later frame
        // instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run and executeBindings has not yet cleared the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held here, so the value is dropped and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change report never marks anything dirty and never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound expressions to push to the views, so clearing the flags is the
            // whole pass, and it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
