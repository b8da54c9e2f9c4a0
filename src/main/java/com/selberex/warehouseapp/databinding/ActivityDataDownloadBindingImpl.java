/*
 * Completes the data-download binding for a layout whose root is a ConstraintLayout that includes
 * one toolbar layout. The public constructor walks the inflated tree once into a 22-slot array,
 * uses sIncludes and sViewsWithIds to decide each slot, and passes the slots to the superclass.
 * mDirtyFlags tracks pending work: invalidateAll and onChangeToolBarLayout set bits,
 * hasPendingBindings reads them, and executeBindings clears them and then runs the toolbar
 * binding's pending work. No values are set on this class's own views.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDataDownloadBindingImpl extends ActivityDataDownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 22 matches the slot count given to mapBindings; slot 0, the root, holds the
        // toolbar include, whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.selberex.warehouseapp.R.layout.toolbar});
        // Ids map to slots 2 to 21, and the constructor casts each field from the same slot:
        // R.id.btnRemoveAssociation maps to 9 and becomes btnRemoveAssociation from bindings[9].
        // Both sides must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineStart, 2);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.guidelineEnd, 3);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDataDownloadStatus, 4);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtPleaseWait, 5);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDataBeingDownloaded, 6);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDataDownloadProgress, 7);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.btnScanNewCooler, 8);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.btnRemoveAssociation, 9);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtChooseAction, 10);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDeviceStatus, 11);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDeviceMacAddress, 12);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.progressBar, 13);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtCurrentProcess, 14);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.downloadDataGroup, 15);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.scanSmartDeviceGroup, 16);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.chooseActionGroup, 17);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.dataUploadGroup, 18);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDataUploadProgress, 19);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDataUploadInProgress, 20);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDataUploadMacAddress, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDataDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityDataDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of watched local fields: the toolbar binding, handled as id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the toolbar binding as contained by this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.toolBarLayout);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) belongs to no included binding; it only makes the flags non-zero. It
                // also replaces the all-ones start value during construction, before requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock, and only then the toolbar binding.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for every id; nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar binding observes under the same lifecycle; a null owner is
        // passed on unchanged.
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        // Only fieldId 0 counts: it sets 0x1 and returns true, so the superclass requests a
        // rebind; other ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags before the toolbar runs means that a change reported during the
            // pass sets a bit again for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
