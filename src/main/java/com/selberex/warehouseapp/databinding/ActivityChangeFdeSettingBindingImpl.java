/*
 * Builds the concrete binding for activity_change_fde_setting. mapBindings walks the root once and
 * fills a 25-slot array: slot 0 is the root, slot 1 the inner ConstraintLayout, slots 2 and 3 the
 * included toolbar and fde_parameter bindings, and slots 4 to 24 the views with ids. The
 * constructor passes the slots to the parent's fields. Three dirty bits track the two included
 * bindings and a full refresh; executeBindings clears them and runs the two included bindings,
 * since this layout binds no expressions of its own.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selberex.warehouseapp.BR;
import com.selberex.warehouseapp.R;

/**
 * Binds activity_change_fde_setting: the included toolbar (observed field 0) and fde_parameter
 * (observed field 1) and the views found by id. Nothing is bound by expression, so a rebind only
 * runs the two included bindings.
 */
public class ActivityChangeFdeSettingBindingImpl extends ActivityChangeFdeSettingBinding {

    /**
     * For the view in slot 0 the toolbar include lands in slot 2, and for slot 1 the fde_parameter
     * include lands in slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 must equal the slot count passed to mapBindings; both must grow together if views are
        // added.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"fde_parameter"},
            new int[] {3},
            new int[] {R.layout.fde_parameter});
        // Maps a view id to its slot; a view with no entry here or in sIncludes is not captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtChangeParameterLabel, 4);
        sViewsWithIds.put(R.id.txtCoolerSNLabel, 5);
        sViewsWithIds.put(R.id.txtCoolerSNValue, 6);
        sViewsWithIds.put(R.id.txtTechnicalIDLabel, 7);
        sViewsWithIds.put(R.id.txtTechnicalIDValue, 8);
        sViewsWithIds.put(R.id.txtDeviceSerialLabel, 9);
        sViewsWithIds.put(R.id.txtDeviceSerialValue, 10);
        sViewsWithIds.put(R.id.txtMacAddressLabel, 11);
        sViewsWithIds.put(R.id.txtMacAddressValue, 12);
        sViewsWithIds.put(R.id.txtSmartDeviceTypeLabel, 13);
        sViewsWithIds.put(R.id.txtSmartDeviceType, 14);
        sViewsWithIds.put(R.id.txtFWVersionLabel, 15);
        sViewsWithIds.put(R.id.txtFWVersion, 16);
        sViewsWithIds.put(R.id.txtCommStatusLabel, 17);
        sViewsWithIds.put(R.id.txtCommStatus, 18);
        sViewsWithIds.put(R.id.txtDeviceStatusLabel, 19);
        sViewsWithIds.put(R.id.txtDeviceStatus, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
        sViewsWithIds.put(R.id.txtCurrentStatus, 22);
        sViewsWithIds.put(R.id.communicationStatusGroup, 23);
        sViewsWithIds.put(R.id.fdeParameterGroup, 24);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The inner ConstraintLayout in slot 1 that holds the fde_parameter include.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityChangeFdeSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots that mapBindings does not find stay null, and the casts below pass those nulls
        // into the parent's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityChangeFdeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, one per included binding: 0 is toolbarLayout, 1 is parameterGroup.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (com.selberex.warehouseapp.databinding.FdeParameterBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[21]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Makes this binding the container of each included binding, so their pending work runs
        // through this binding's rebind.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.parameterGroup);
        // The root in slot 0 is kept privately; callers reach it through getRoot().
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag left on the root so that setRootTag can record this binding on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root so that a later bind on the same view finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 0x4 alone means a full refresh, and the included
                // bindings are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        parameterGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits under the lock first, then asks each included binding
            // outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (parameterGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layouts observe with the same lifecycle as this one.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        parameterGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two observed fields set up in the constructor; any other id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeParameterGroup((FdeParameterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; a change to one property of the
        // included binding returns false and is left to that binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParameterGroup(FdeParameterBinding ParameterGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the included bindings run, so a change that arrives
            // during the run sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work, if any, within this pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(parameterGroup);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): parameterGroup
        flag 2 (0x4L): null
    flag mapping end*/
}
