/*
 * Resolves every identified view of wh_ffx_association in a single pass and hands them to
 * WhFfxAssociationBinding, while keeping the included toolbar binding in step with this one.
 * Static tables map the toolbar include and each view id to an index; mapBindings walks the
 * inflated tree once into a 56-slot array, and the private constructor casts the slots into the
 * parent's fields. With no layout variables, the only state is mDirtyFlags under
 * synchronized(this): invalidateAll sets it, toolbar changes OR a bit into it, and executeBindings
 * clears it and then runs the toolbar's bindings.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Holds no values of its own; its work is finding the views, linking the toolbar binding and
 * tracking dirty flags.
 */
public class WhFfxAssociationBindingImpl extends WhFfxAssociationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 56 slots: index 0 is the root, 1 the toolbar include, and 2 to 55 the views listed
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(56);
        // The include is a direct child of the root at index 0; its tag toolbar is stored in slot
        // 1 and inflated from R.layout.toolbar, so that slot holds a ToolbarBinding and not a
        // View.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Numbering starts at 2 because slots 0 and 1 are taken by the root and the toolbar; an id
        // absent from this table leaves its slot null, and the matching @NonNull field would be
        // null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtCoolerSNLabel, 2);
        sViewsWithIds.put(R.id.edtCoolerSN, 3);
        sViewsWithIds.put(R.id.txtBTSNLabel, 4);
        sViewsWithIds.put(R.id.edtBTSN, 5);
        sViewsWithIds.put(R.id.txtMACAddressLabel, 6);
        sViewsWithIds.put(R.id.txtMacAddress, 7);
        sViewsWithIds.put(R.id.img_ble_status, 8);
        sViewsWithIds.put(R.id.txtDeviceStatus, 9);
        sViewsWithIds.put(R.id.txtFirmware, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.txtMessage, 12);
        sViewsWithIds.put(R.id.firmwareUpdateLayout, 13);
        sViewsWithIds.put(R.id.imgDFU, 14);
        sViewsWithIds.put(R.id.txtFirmwareUpdateLabel, 15);
        sViewsWithIds.put(R.id.imgSetRTC, 16);
        sViewsWithIds.put(R.id.txtSetRtcLabel, 17);
        sViewsWithIds.put(R.id.imgUpdateHeartbeatInterval, 18);
        sViewsWithIds.put(R.id.txtHeartBeatLabel, 19);
        sViewsWithIds.put(R.id.imgUpdateAdvertisementFrequency, 20);
        sViewsWithIds.put(R.id.txtAdvtFrequencyLabel, 21);
        sViewsWithIds.put(R.id.imgUpdateGlobalTXPower, 22);
        sViewsWithIds.put(R.id.txtGlobalTxLabel, 23);
        sViewsWithIds.put(R.id.imgEnableIBeaconEddystoneFrame, 24);
        sViewsWithIds.put(R.id.txtFrameLabel, 25);
        sViewsWithIds.put(R.id.imgConfigureIBeaconUUID, 26);
        sViewsWithIds.put(R.id.txtIBeaconUUIDLabel, 27);
        sViewsWithIds.put(R.id.imgConfigureIBeaconMajorMinor, 28);
        sViewsWithIds.put(R.id.txtIBeaconMajorMinorLabel, 29);
        sViewsWithIds.put(R.id.imgConfigureIBeaconBroadcast, 30);
        sViewsWithIds.put(R.id.txtIBeaconBroadcastLabel, 31);
        sViewsWithIds.put(R.id.imgConfigureEddystoneUID, 32);
        sViewsWithIds.put(R.id.txtEddystoneUIDLabel, 33);
        sViewsWithIds.put(R.id.imgConfigureEddystoneUIDBroadcast, 34);
        sViewsWithIds.put(R.id.txtEddystoneUIDBroadcastLabel, 35);
        sViewsWithIds.put(R.id.imgConfigureEddystoneURL, 36);
        sViewsWithIds.put(R.id.txtEddystoneURLLabel, 37);
        sViewsWithIds.put(R.id.imgConfigureEddystoneURLBroadcast, 38);
        sViewsWithIds.put(R.id.txtEddystoneURLBroadcastLabel, 39);
        sViewsWithIds.put(R.id.imgConfigureEddystoneTLMBroadcast, 40);
        sViewsWithIds.put(R.id.txtEddystoneTLMBroadcastLabel, 41);
        sViewsWithIds.put(R.id.imgConfigureMainTaskInterval, 42);
        sViewsWithIds.put(R.id.txtConfigureMainTaskIntervalLabel, 43);
        sViewsWithIds.put(R.id.imgConfigureBatteryTaskInterval, 44);
        sViewsWithIds.put(R.id.txtConfigureBatteryTaskIntervalLabel, 45);
        sViewsWithIds.put(R.id.imgSaveCoolerSN, 46);
        sViewsWithIds.put(R.id.txtSaveCoolerSNLabel, 47);
        sViewsWithIds.put(R.id.imgSaveAssociationStatus, 48);
        sViewsWithIds.put(R.id.txtSaveAssociationStatus, 49);
        sViewsWithIds.put(R.id.advertisementOffLayout, 50);
        sViewsWithIds.put(R.id.imgSetAdvertisementOff, 51);
        sViewsWithIds.put(R.id.txtAdvtOffLabel, 52);
        sViewsWithIds.put(R.id.advertisementOnLayout, 53);
        sViewsWithIds.put(R.id.imgSetAdvertisementOn, 54);
        sViewsWithIds.put(R.id.txtAdvtOnLabel, 55);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * The count must be the highest index plus one, so 56 covers slots 0 to 55.
     */
    public WhFfxAssociationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private WhFfxAssociationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, the toolbar binding; the casts follow the parent constructor's
        // parameter order, each taking the slot given to that view's id above, for example edtBTSN
        // from slot 5.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ProgressBar) bindings[11]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[17]
            );
        // The root is not among the parent's fields, so this class keeps its own reference.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the layout tag left on the root so it holds no leftover value; setRootTag then
        // stores this binding on the root so later lookups of the view find it.
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so rebind requests from the toolbar go through
        // this binding.
        setContainedBinding(this.toolBarLayout);
        setRootTag(root);
        // Marks everything dirty and asks for a first rebind, so the first frame is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the invalidate-all bit; it replaces the all-ones start value, and
                // the toolbar is invalidated as well because its own flags are kept apart.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the toolbar counts as pending here, since executeBindings runs it.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * With no layout variables, any id is accepted and ignored, so a caller gets true without any
     * effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so observers inside the toolbar binding use the same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id gives false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets bit 0x1; for example, flags 0x2 after invalidateAll become 0x3,
     * and returning true lets ViewDataBinding schedule a rebind.
     */
    private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        // field id 0 stands for any change of the bound object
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
        // Clears the flags under the lock; with no binding expressions here, the old value is not
        // needed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after the lock is released.
        executeBindingsOn(toolBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
