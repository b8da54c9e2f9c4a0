/*
 * Builds the scan-screen binding by walking the inflated hierarchy once and passing the collected
 * views to the abstract parent, cast to the types its constructor declares. Apart from the
 * ConstraintLayout root, only the included toolbar binding takes part in binding work. It is
 * registered as a child binding, observed as local field 0, and receives every forwarded
 * invalidation, pending check, lifecycle owner and binding pass. mDirtyFlags holds this binding's
 * state, guarded by synchronized(this). Per the flag mapping, 0x1 marks a toolbar change and 0x2
 * marks a full invalidation.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class ActivityScanCoolerOrTechIdBindingImpl extends ActivityScanCoolerOrTechIdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 17 slots: index 0 is the root, index 1 the toolbar include, and indices 2
        // to 16 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The view at index 0 contains an include tagged "toolbar", whose binding is built from
        // R.layout.toolbar and placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // View id to slot index. The casts in the private constructor read these same indices, so
        // the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.txtTextPleaseScan, 4);
        sViewsWithIds.put(R.id.view4, 5);
        sViewsWithIds.put(R.id.btnScanTechIDOrCoolerSN, 6);
        sViewsWithIds.put(R.id.txtTextScanBarcode, 7);
        // The id enable_auto_zoom lands in slot 8, which the constructor casts to CheckBox for the
        // enableAutoZoom field.
        sViewsWithIds.put(R.id.enable_auto_zoom, 8);
        sViewsWithIds.put(R.id.txtChooseWhatToScan, 9);
        sViewsWithIds.put(R.id.rgCoolerOrTechnicalIdSelection, 10);
        sViewsWithIds.put(R.id.rdCoolerSN, 11);
        sViewsWithIds.put(R.id.rdTechnicalId, 12);
        sViewsWithIds.put(R.id.txtTextCoolerSNOrTechID, 13);
        sViewsWithIds.put(R.id.editText, 14);
        sViewsWithIds.put(R.id.view5, 15);
        sViewsWithIds.put(R.id.btnEnterManually, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityScanCoolerOrTechIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 17 slots before the private constructor runs, so every parent
        // field receives a looked-up view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityScanCoolerOrTechIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field, the toolbar, is observed. Arguments follow the parent's parameter
        // order: for example, editText is read from slot 14, the index given to R.id.editText.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.EditText) bindings[14]
            , (android.widget.CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[10]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag that the root held while the views were being mapped.
        this.mboundView0.setTag(null);
        // Registers this binding as the toolbar's container, so a rebind requested inside the
        // toolbar goes through this binding.
        setContainedBinding(this.toolBarLayout);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit. The toolbar is invalidated before
                // requestRebind, so the coming pass finds both bindings dirty.
                mDirtyFlags = 0x2L;
        }
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set here, or pending work in the toolbar, makes this return true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for every id; this class has no variable field
        // to hold a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar observing with the same lifecycle owner as this binding.
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar. Other ids fall through to false, so the base class does
        // not rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false.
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
            // Clearing before the toolbar runs means a change made during the pass sets a new bit
            // rather than being wiped. The toolbar is the only work, because this layout sets
            // nothing on its own views.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarLayout);
    }
    /**
     * The all-ones start value is overwritten with 0x2 by invalidateAll at the end of the
     * constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
