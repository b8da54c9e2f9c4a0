/*
 * Maps the 54-slot view array of the inflated activity layout onto the typed fields of the parent
 * binding and attaches the included toolbar as a child binding. Slot numbers come from the static
 * tables. The private constructor casts each slot, links the toolbar and tags the root, then calls
 * invalidateAll. A long of dirty bits, guarded by synchronized blocks, records pending work:
 * invalidateAll and toolbar change events set bits, and executeBindings clears them and passes the
 * work on to the toolbar. The toolbar's own bindings are always invalidated and run together with
 * this one.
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
 * Binds activity_change_ffa_setting: the included toolbar (observed field 0) and the views found by
 * id. The layout has no expressions, so a rebind only runs the toolbar binding.
 */
public class ActivityChangeFfaSettingBindingImpl extends ActivityChangeFfaSettingBinding {

    /**
     * Describes which views carry an include; read once by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes in the bindings array; shared by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 54 is the slot count: index 0 is the root, 1 the toolbar and 2 to 53 the views with ids;
        // it must equal the 54 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        // The include sits on the view at slot 0; its view tagged "toolbar" is bound into slot 1
        // as a binding of R.layout.toolbar, not as a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Each put ties an id to the slot the constructor reads, so a slot changed here must
        // change in the casts too; for example btnSaveSettings goes to 43 and is read as
        // bindings[43], an AppCompatButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.guidelineFFAEnd, 4);
        sViewsWithIds.put(R.id.guidelineCenter, 5);
        sViewsWithIds.put(R.id.guidelineTop, 6);
        sViewsWithIds.put(R.id.guidelineBottom, 7);
        sViewsWithIds.put(R.id.txtChangeParameterLabel, 8);
        sViewsWithIds.put(R.id.txtCoolerSNLabel, 9);
        sViewsWithIds.put(R.id.txtCoolerSNValue, 10);
        sViewsWithIds.put(R.id.txtTechnicalIDLabel, 11);
        sViewsWithIds.put(R.id.txtTechnicalIDValue, 12);
        sViewsWithIds.put(R.id.txtDeviceSerialLabel, 13);
        sViewsWithIds.put(R.id.txtDeviceSerialValue, 14);
        sViewsWithIds.put(R.id.txtMacAddressLabel, 15);
        sViewsWithIds.put(R.id.txtMacAddressValue, 16);
        sViewsWithIds.put(R.id.txtSmartDeviceTypeLabel, 17);
        sViewsWithIds.put(R.id.txtSmartDeviceType, 18);
        sViewsWithIds.put(R.id.txtFWVersionLabel, 19);
        sViewsWithIds.put(R.id.txtFWVersion, 20);
        sViewsWithIds.put(R.id.txtCommStatusLabel, 21);
        sViewsWithIds.put(R.id.txtCommStatus, 22);
        sViewsWithIds.put(R.id.txtDeviceStatusLabel, 23);
        sViewsWithIds.put(R.id.txtDeviceStatus, 24);
        sViewsWithIds.put(R.id.progressBar, 25);
        sViewsWithIds.put(R.id.txtCurrentStatus, 26);
        sViewsWithIds.put(R.id.txtDNILabel, 27);
        sViewsWithIds.put(R.id.etDNI, 28);
        sViewsWithIds.put(R.id.txtDNOLabel, 29);
        sViewsWithIds.put(R.id.etDNO, 30);
        sViewsWithIds.put(R.id.txtNNILabel, 31);
        sViewsWithIds.put(R.id.etNNI, 32);
        sViewsWithIds.put(R.id.txtNNOLabel, 33);
        sViewsWithIds.put(R.id.etNNO, 34);
        sViewsWithIds.put(R.id.txtDOTLabel, 35);
        sViewsWithIds.put(R.id.etDOT, 36);
        sViewsWithIds.put(R.id.txtDF3Label, 37);
        sViewsWithIds.put(R.id.etDF3, 38);
        sViewsWithIds.put(R.id.txtDF4Label, 39);
        sViewsWithIds.put(R.id.etDF4, 40);
        sViewsWithIds.put(R.id.txtL0Label, 41);
        sViewsWithIds.put(R.id.switchL0, 42);
        sViewsWithIds.put(R.id.btnSaveSettings, 43);
        sViewsWithIds.put(R.id.dniGroup, 44);
        sViewsWithIds.put(R.id.dnoGroup, 45);
        sViewsWithIds.put(R.id.nniGroup, 46);
        sViewsWithIds.put(R.id.nnoGroup, 47);
        sViewsWithIds.put(R.id.dotGroup, 48);
        sViewsWithIds.put(R.id.df3Group, 49);
        sViewsWithIds.put(R.id.df4Group, 50);
        sViewsWithIds.put(R.id.l0Group, 51);
        sViewsWithIds.put(R.id.parameterGroup, 52);
        sViewsWithIds.put(R.id.communicationStatusGroup, 53);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * mapBindings walks the root's view tree and returns an Object[54] filled by the two tables
     * above, which the private constructor then unpacks.
     */
    public ActivityChangeFfaSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order; the first view
     * passed is slot 43. A slot whose view has another type fails here with ClassCastException.
     */
    private ActivityChangeFfaSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed fields, one per included binding: 0 is toolBarLayout.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[43]
            , (androidx.constraintlayout.widget.Group) bindings[53]
            , (androidx.constraintlayout.widget.Group) bindings[49]
            , (androidx.constraintlayout.widget.Group) bindings[50]
            , (androidx.constraintlayout.widget.Group) bindings[44]
            , (androidx.constraintlayout.widget.Group) bindings[45]
            , (androidx.constraintlayout.widget.Group) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[51]
            , (androidx.constraintlayout.widget.Group) bindings[46]
            , (androidx.constraintlayout.widget.Group) bindings[47]
            , (androidx.constraintlayout.widget.Group) bindings[52]
            , (android.widget.ProgressBar) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[42]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Makes this binding the toolbar's container, so a rebind that the toolbar requests is
        // routed through this binding.
        setContainedBinding(this.toolBarLayout);
        // Slot 0 is always the root view.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag left on the root so that setRootTag can record this binding on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind call on the same view can find it.
        setRootTag(root);
        // Called last, when every field is set, so the first pass sees all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is tied to no field; setting it only makes the flags nonzero, so
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // The toolbar's views rebind as well, since its flags are reset here too.
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether toolbar or full, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts even when this binding's own flags are zero.
        if (toolBarLayout.hasPendingBindings()) {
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
        // The toolbar gets the same owner, so its observers follow the same lifecycle.
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(ToolbarBinding ToolBarLayout, int fieldId) {
        // Only a whole-object change, BR._all, marks this binding dirty; a change to one toolbar
        // property returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps bit 0x2 if it is already set; the true return lets the base class
                    // schedule the rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during the pass sets a fresh bit and gets a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings are the only work; no view of this layout is set by
        // expression.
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
