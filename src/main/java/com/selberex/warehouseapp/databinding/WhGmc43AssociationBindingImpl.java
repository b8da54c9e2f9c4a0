/*
 * Locates every view of the association screen and keeps the included toolbar's binding in step
 * with this one. Two static tables tell mapBindings where each view goes in a 48-slot array: the
 * include table for the toolbar and the id table for the rest. The private constructor hands those
 * slots to the superclass constructor, links the toolbar as a contained binding and calls
 * invalidateAll. mDirtyFlags records pending work, with bit 0 set when the toolbar reports a full
 * change and bit 1 set by invalidateAll. Every read or write of it is synchronized on this.
 * executeBindings clears the flags and only runs the toolbar's bindings, because the layout binds
 * no variables of its own.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Implementation of WhGmc43AssociationBinding. Its only work is forwarding invalidation,
 * lifecycle and execution to the included toolbar.
 */
public class WhGmc43AssociationBindingImpl extends WhGmc43AssociationBinding {

    /**
     * Describes the single include, the toolbar. mapBindings uses it to create a ToolbarBinding
     * for that subtree instead of storing a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 48 is the slot count: 0 is the root, 1 is the toolbar, and 2 to 47 are the 46 views in
        // sViewsWithIds. The same 48 is passed to mapBindings in the public constructor, and the
        // two must match.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // The include sits under the view at slot 0, the root. Its tag is "toolbar", its binding
        // goes to slot 1, and its layout is R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Maps each view id to its slot. The private constructor reads those slots by number, so
        // renumbering an entry means changing the matching cast there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtCoolerSNLabel, 2);
        sViewsWithIds.put(R.id.edtCoolerSN, 3);
        sViewsWithIds.put(R.id.txtBTSNLabel, 4);
        sViewsWithIds.put(R.id.edtBTSN, 5);
        sViewsWithIds.put(R.id.txtMACAddressLabel, 6);
        sViewsWithIds.put(R.id.txtMacAddress, 7);
        sViewsWithIds.put(R.id.imgBleStatus, 8);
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
        sViewsWithIds.put(R.id.imgSaveCoolerSN, 42);
        sViewsWithIds.put(R.id.txtSaveCoolerSNLabel, 43);
        sViewsWithIds.put(R.id.imgSaveAssociationStatus, 44);
        sViewsWithIds.put(R.id.txtSaveAssociationStatus, 45);
        sViewsWithIds.put(R.id.imgSetAdvertisementOn, 46);
        sViewsWithIds.put(R.id.txtAdvtOnLabel, 47);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WhGmc43AssociationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and fills a 48-entry array using both tables. That
        // array is what the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private WhGmc43AssociationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, reserves one observable slot; it is local field id 0 in
        // onFieldChange, the toolbar. The casts follow the superclass parameter order, so edtBTSN
        // comes from bindings[5] and edtCoolerSN from bindings[3], as set in sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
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
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ProgressBar) bindings[11]
            , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[4]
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
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[17]
            );
        // Makes the toolbar binding report its rebind requests through this binding, so one pass
        // here also covers the toolbar.
        setContainedBinding(this.toolBarLayout);
        // Slot 0 is the root, which the layout declares as an appcompat LinearLayoutCompat.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root's layout tag is no longer needed once mapping is done. setRootTag then stores
        // this binding on the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces the whole flag word with bit 1 rather than OR-ing it in. The toolbar is invalidated
     * as well, and requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are non-zero or the toolbar still has bindings
     * to run. For example, flags 0 with a dirty toolbar still gives true.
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
     * Stores nothing, since the layout declares no variables, and returns true whatever the id or
     * value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The base class takes the owner first; passing the same owner to the toolbar keeps both
     * bindings on one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar; any other id is ignored and gives false, meaning no rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to the whole toolbar binding (BR._all) sets bit 0 and returns true to ask for
     * a rebind. A change to a single field id is ignored and returns false.
     */
    private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        if (fieldId == com.selberex.warehouseapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are read and cleared inside the lock, so a change made while bindings run sets
     * them again for the next pass. The toolbar is then executed through executeBindingsOn, which
     * runs its pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    //end
}
