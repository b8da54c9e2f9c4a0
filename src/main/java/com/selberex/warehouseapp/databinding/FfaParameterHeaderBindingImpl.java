/*
 * Builds the header binding for one inflated tree. The 13 ids get slots 1 to 13, and mapBindings
 * fills a 14-slot array with the root at 0. The constructor casts each slot to its widget type and
 * passes it to the parent. Nothing is bound by expression, so the flag methods only track whether
 * a pass is pending, and no text is set here.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Implementation of FfaParameterHeaderBinding for the header above the FFA/FDE parameter lists
 * (cooler id, controller serial and firmware, parameter title). The layout has no variables.
 */
public class FfaParameterHeaderBindingImpl extends FfaParameterHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // In this table each layout id is followed by its label and value ids: coolerIdLayout 2,
        // then 3 and 4; controllerIdLayout 5, then 6 and 7; controllerFirmwareLayout 8, then 9 and
        // 10.
        sViewsWithIds.put(R.id.fragment_emd_top, 1);
        sViewsWithIds.put(R.id.coolerIdLayout, 2);
        sViewsWithIds.put(R.id.txtCoolerIdLabel, 3);
        sViewsWithIds.put(R.id.txtCoolerIdValue, 4);
        sViewsWithIds.put(R.id.controllerIdLayout, 5);
        sViewsWithIds.put(R.id.txtControllerSNLabel, 6);
        sViewsWithIds.put(R.id.txtControllerValue, 7);
        sViewsWithIds.put(R.id.controllerFirmwareLayout, 8);
        sViewsWithIds.put(R.id.txtControllerFWLabel, 9);
        sViewsWithIds.put(R.id.txtFirmwareVersion, 10);
        sViewsWithIds.put(R.id.fragment_emd_rel_parametertitle, 11);
        sViewsWithIds.put(R.id.txtDeviceParameterLabel, 12);
        sViewsWithIds.put(R.id.fragment_emd_img_paramter, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FfaParameterHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the 13 ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FfaParameterHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order comes from the parent constructor, not the slots. Slots 8, 5 and 2 go in as
        // LinearLayout, 13 as ImageView, 11 and 1 as RelativeLayout, and the rest as TextView. If
        // one of these views changes type in the layout, its cast throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag stands for the whole layout. Setting it and calling requestRebind
                // schedules an executeBindings pass.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id, so any variable set on this binding is accepted and dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
