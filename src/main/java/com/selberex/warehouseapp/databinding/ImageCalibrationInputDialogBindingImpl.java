/*
 * Fills the abstract binding's view fields from a 21-slot array and keeps one dirty flag for
 * rebind scheduling. The public constructor has mapBindings walk the root and place each view at
 * the slot that sViewsWithIds gives its id. The private constructor then casts those slots into
 * the superclass arguments, clears the root's tag, registers itself on the root and requests a
 * first bind. With no variables or observed fields, a bind pass only resets the flag.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class ImageCalibrationInputDialogBindingImpl extends ImageCalibrationInputDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings works from the id table alone.
        sIncludes = null;
        // The key is a view id and the value is its slot; numbering starts at 1 because slot 0
        // holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtBrightness, 1);
        sViewsWithIds.put(R.id.spBrightness, 2);
        sViewsWithIds.put(R.id.txtContrast, 3);
        sViewsWithIds.put(R.id.spContrast, 4);
        sViewsWithIds.put(R.id.txtSaturation, 5);
        sViewsWithIds.put(R.id.spSaturation, 6);
        sViewsWithIds.put(R.id.txtShutterSpeed, 7);
        sViewsWithIds.put(R.id.spShutterSpeed, 8);
        sViewsWithIds.put(R.id.txtCameraQuality, 9);
        sViewsWithIds.put(R.id.spCameraQuality, 10);
        sViewsWithIds.put(R.id.txtEffect, 11);
        sViewsWithIds.put(R.id.spEffect, 12);
        sViewsWithIds.put(R.id.txtLightMode, 13);
        sViewsWithIds.put(R.id.spLightMode, 14);
        sViewsWithIds.put(R.id.input8_title, 15);
        sViewsWithIds.put(R.id.cameraClock_spinner, 16);
        sViewsWithIds.put(R.id.input9_title, 17);
        sViewsWithIds.put(R.id.cdly_spinner, 18);
        sViewsWithIds.put(R.id.input10_title, 19);
        sViewsWithIds.put(R.id.drive_spinner, 20);
    }

    public ImageCalibrationInputDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 covers slot 0 for the root plus the 20 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ImageCalibrationInputDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the superclass's parameter order. For example, bindings[16]
        // from R.id.cameraClock_spinner goes first as cameraClockSpinner. The 0 declares no
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TableLayout) bindings[0]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // dateLayer is slot 0, the root. Its plain tag is cleared, and setRootTag then records
        // this binding on that view.
        this.dateLayer.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones by this point; invalidateAll
        // narrows it to 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered against reads in hasPendingBindings and the reset in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding has no variable fields, so nothing is stored and any id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no id matches, and false asks for no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a pass only clears the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
