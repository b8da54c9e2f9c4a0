/*
 * Maps activity_scan_technical_id into thirteen slots and hands the superclass the root's
 * children: buttons, an edit text, a checkbox, a radio group with two radio buttons, text views
 * and the included toolbar binding. No expression is bound. The binding's only work is keeping its
 * two-bit dirty mask and forwarding invalidation, the pending check, the lifecycle owner and the
 * binding pass to the toolbar. invalidateAll sets bit 0x2, a toolbar change with field id 0 sets
 * bit 0x1, and executeBindings clears the mask and then runs the toolbar's pending bindings.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Concrete binding of activity_scan_technical_id. There are no layout variables; rebinding only
 * forwards to the included toolbar.
 */
public class ActivityScanTechnicalIdBindingImpl extends ActivityScanTechnicalIdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 is the root, 1 is the toolbar, and 2 to 12 are the views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root in slot 0 includes layout toolbar; its binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Each id below selects a slot in the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 12 follow the order of the puts, from txtTextPleaseScan in slot 2 to
        // btnEnterManually in slot 12.
        sViewsWithIds.put(R.id.txtTextPleaseScan, 2);
        sViewsWithIds.put(R.id.btnScanTechIDOrCoolerSN, 3);
        sViewsWithIds.put(R.id.txtTextScanBarcode, 4);
        sViewsWithIds.put(R.id.enable_auto_zoom, 5);
        sViewsWithIds.put(R.id.txtChooseWhatToScan, 6);
        sViewsWithIds.put(R.id.rgCoolerOrTechnicalIdSelection, 7);
        // The two radio buttons take slots 8 and 9, just after their radio group in slot 7.
        sViewsWithIds.put(R.id.rdCoolerSN, 8);
        sViewsWithIds.put(R.id.rdTechnicalId, 9);
        sViewsWithIds.put(R.id.txtTextCoolerSNOrTechID, 10);
        sViewsWithIds.put(R.id.editText, 11);
        sViewsWithIds.put(R.id.btnEnterManually, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityScanTechnicalIdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 must match the IncludedLayouts size, because the slots above run from 0
        // to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * For example, rdCoolerSN from slot 8 is passed as the fifth view, and the toolbar from slot 1
     * as the eighth.
     */
    private ActivityScanTechnicalIdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the toolbar at field 0. The argument order follows the
        // superclass constructor, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[7]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 holds the root LinearLayoutCompat.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the plain tag read during mapping; setRootTag below attaches the binding instead.
        this.mboundView0.setTag(null);
        // Makes the toolbar a contained binding; this has to happen before invalidateAll calls
        // into it.
        setContainedBinding(this.toolBarLayout);
        setRootTag(root);
        // Replaces the initializer's all-ones mask with 0x2 and invalidates the toolbar as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here; bit 0x1 is reserved for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is marked dirty too, so the next pass also rebinds it.
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts, even when this binding's own mask is zero.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar receives the same lifecycle owner as this binding.
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; any other id leaves the mask as is. For
        // example, a mask of 0 becomes 0x1, so hasPendingBindings returns true.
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
            // The mask is cleared before the toolbar runs, so a flag set during that call remains
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as the last step of this pass.
        executeBindingsOn(toolBarLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
