/*
 * Builds the concrete binding for wh_gbr1_association: two static tables describe where each
 * id-carrying view and the included toolbar sit in a 54-slot array, mapBindings fills that array
 * from the root view, and the constructor passes chosen slots to the parent constructor. The
 * included ToolbarBinding is the only observed local field, id 0. mDirtyFlags records work under
 * this object's lock: bit 0x1 means the toolbar binding changed, bit 0x2 means everything was
 * invalidated. This layout binds no expressions, so executeBindings just clears the flags and runs
 * the toolbar's pending bindings.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WhGbr1AssociationBindingImpl extends WhGbr1AssociationBinding {

    /**
     * Describes include tags; null would mean the layout has none.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 54 is the slot count and must equal the count passed to mapBindings in the public
        // constructor, or slots would be missing or out of range.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // The root view at slot 0 contains one include of layout toolbar, stored at slot 1 as a
        // ToolbarBinding built from R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.selberex.warehouseapp.R.layout.toolbar});
        // Maps each view id to its slot; slots 0 and 1 are taken by the root and the toolbar, so
        // ids start at 2 and end at 53.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: txtCoolerSNLabel lands in slot 2, and bindings[2] is later passed as the
        // parent's txtCoolerSNLabel argument.
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtCoolerSNLabel, 2);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.edtCoolerSN, 3);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtBTSNLabel, 4);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.edtBTSN, 5);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtMACAddressLabel, 6);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtMacAddress, 7);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgBleStatus, 8);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDeviceStatus, 9);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtFirmware, 10);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.progressBar, 11);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtMessage, 12);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.firmwareUpdateLayout, 13);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgDFU, 14);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtFirmwareUpdateLabel, 15);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgSetRTC, 16);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtSetRtcLabel, 17);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgUpdateHeartbeatInterval, 18);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtHeartBeatLabel, 19);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgUpdateAdvertisementFrequency, 20);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtAdvtFrequencyLabel, 21);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgUpdateGlobalTXPower, 22);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtGlobalTxLabel, 23);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgEnableIBeaconEddystoneFrame, 24);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtFrameLabel, 25);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureIBeaconUUID, 26);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtIBeaconUUIDLabel, 27);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureIBeaconMajorMinor, 28);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtIBeaconMajorMinorLabel, 29);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureIBeaconBroadcast, 30);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtIBeaconBroadcastLabel, 31);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureEddystoneUID, 32);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtEddystoneUIDLabel, 33);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureEddystoneUIDBroadcast, 34);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtEddystoneUIDBroadcastLabel, 35);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureEddystoneURL, 36);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtEddystoneURLLabel, 37);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureEddystoneURLBroadcast, 38);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtEddystoneURLBroadcastLabel, 39);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureEddystoneTLMBroadcast, 40);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtEddystoneTLMBroadcastLabel, 41);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgBatteryModeTimeout, 42);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtBatteryModeTimeOutLabel, 43);
        // The id img_saveCoolerSN fills slot 44, which becomes the field imgSaveCoolerSN.
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.img_saveCoolerSN, 44);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtSaveCoolerSNLabel, 45);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgSaveAssociationStatus, 46);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtSaveAssociationStatus, 47);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.advertisementOffLayout, 48);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgSetAdvertisementOff, 49);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtAdvtOffLabel, 50);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.advertisementOnLayout, 51);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgSetAdvertisementOn, 52);
        sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtAdvtOnLabel, 53);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * mapBindings walks the root view's tree once, placing each view in its slot using sIncludes
     * and sViewsWithIds.
     */
    public WhGbr1AssociationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private WhGbr1AssociationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed field, the toolbar binding. Slots are passed in the
        // parent's parameter order, not slot order: the first argument is bindings[48], the
        // advertisementOffLayout; changing one index here silently rebinds a field to another
        // view.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ProgressBar) bindings[11]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[4]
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
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is the root, a LinearLayoutCompat with no id of its own, so it is kept only here.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests are routed through this one.
        setContainedBinding(this.toolBarLayout);
        // Records this binding on the root view so later bind calls on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full invalidation discards the single toolbar bit 0x1,
                // since 0x2 already covers it.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so both bindings redo their work on the next pass.
        toolBarLayout.invalidateAll();
        // Called after the flags are set under the lock so the scheduled pass sees them.
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit, or the toolbar binding reports pending work; the
     * toolbar check runs outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Keeps the toolbar binding on the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar; any other id returns false, which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1, keeping any 0x2 already set; returning true tells the caller
                    // to schedule a rebind. Other field ids return false and leave the flags
                    // alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No expression of this layout reads the bits, so 0x1 and 0x2 lead to the same work.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar pass, so a change arriving during it sets a bit again and
            // is not lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work now instead of waiting for its own scheduling.
        executeBindingsOn(toolBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
