/*
 * Resolves the views of R.layout.listitem_device into the base class's fields and keeps the dirty
 * flag that data binding checks for pending rebinds. A static table assigns 77 view ids to slots 1
 * to 77 of a 78-element array, and mapBindings fills that array by walking the inflated tree. Slot
 * 0 holds the root RelativeLayout, and the private constructor casts each slot into the superclass
 * constructor. No binding variables or observed fields are handled here. As a result, setVariable
 * stores nothing, onFieldChange reports no change, and executeBindings only clears the flag that
 * invalidateAll sets at the end of construction.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberex.warehouseapp.R;

public class ListitemDeviceBindingImpl extends ListitemDeviceBinding {

    /**
     * Null tells mapBindings that no child of this layout is an included layout needing its own
     * binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids and values are slots in the array returned by mapBindings. Views
     * are placed in their slots by id through this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once when the class loads and shared by every instance. Each slot number here must
        // match the index read in the private constructor: R.id.device_name goes to 1, and
        // bindings[1] becomes deviceName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_name, 1);
        sViewsWithIds.put(R.id.txtSerialNumberLabel, 2);
        sViewsWithIds.put(R.id.txtDeviceSerialValue, 3);
        sViewsWithIds.put(R.id.txtDeviceTypeLabel, 4);
        sViewsWithIds.put(R.id.txtDeviceTypeValue, 5);
        sViewsWithIds.put(R.id.txtDeviceAddress, 6);
        sViewsWithIds.put(R.id.txtDeviceLastUpdateLabel, 7);
        sViewsWithIds.put(R.id.txtDeviceLastUpdate, 8);
        sViewsWithIds.put(R.id.txtDeviceRssi, 9);
        sViewsWithIds.put(R.id.txtBatteryLevelLabel, 10);
        sViewsWithIds.put(R.id.batteryLevelContainer, 11);
        sViewsWithIds.put(R.id.imgBatteryLevel, 12);
        sViewsWithIds.put(R.id.txtBatteryLevel, 13);
        sViewsWithIds.put(R.id.txtBatteryCountLabel, 14);
        sViewsWithIds.put(R.id.txtBatteryCount, 15);
        sViewsWithIds.put(R.id.txtDeviceRssiRangeLabel, 16);
        sViewsWithIds.put(R.id.txtDeviceRssiRange, 17);
        sViewsWithIds.put(R.id.txtBatteryVoltageLabel, 18);
        sViewsWithIds.put(R.id.txtBatteryVoltage, 19);
        sViewsWithIds.put(R.id.txtGPRSStatusLabel, 20);
        sViewsWithIds.put(R.id.txtGPRSStatus, 21);
        sViewsWithIds.put(R.id.txtGPRSActivityLabel, 22);
        sViewsWithIds.put(R.id.txtGPRSActivity, 23);
        sViewsWithIds.put(R.id.gprsRssiAndBitErrorLayout, 24);
        sViewsWithIds.put(R.id.gprs_rssi_text, 25);
        sViewsWithIds.put(R.id.gprs_rssi_textview, 26);
        sViewsWithIds.put(R.id.gprs_bit_error_text, 27);
        sViewsWithIds.put(R.id.gprs_bit_error_textview, 28);
        sViewsWithIds.put(R.id.accelerometerDataLayout, 29);
        sViewsWithIds.put(R.id.x_textview, 30);
        sViewsWithIds.put(R.id.x_accelerometer_value_textview, 31);
        sViewsWithIds.put(R.id.y_textview, 32);
        sViewsWithIds.put(R.id.y_accelerometer_value_textview, 33);
        sViewsWithIds.put(R.id.z_textview, 34);
        sViewsWithIds.put(R.id.z_accelerometer_value_textview, 35);
        sViewsWithIds.put(R.id.txtEddyStoneLayoutLabel, 36);
        sViewsWithIds.put(R.id.eddyStoneLayout, 37);
        sViewsWithIds.put(R.id.txtEddyStoneNameSpaceLabel, 38);
        sViewsWithIds.put(R.id.txtEddyStoneNameSpace, 39);
        sViewsWithIds.put(R.id.txtEddyStoneInstanceLabel, 40);
        sViewsWithIds.put(R.id.txtEddyStoneInstance, 41);
        sViewsWithIds.put(R.id.txtIbeaconSectionLabel, 42);
        sViewsWithIds.put(R.id.iBeaconLayout, 43);
        sViewsWithIds.put(R.id.txtIBeaconMajorLabel, 44);
        sViewsWithIds.put(R.id.txtIbeaconMajor, 45);
        sViewsWithIds.put(R.id.txtIBeaconMinorLabel, 46);
        sViewsWithIds.put(R.id.txtIbeaconMinor, 47);
        sViewsWithIds.put(R.id.txtIbeaconTxPower, 48);
        sViewsWithIds.put(R.id.txtIbeaconDistanceLabel, 49);
        sViewsWithIds.put(R.id.txtIbeaconDistance, 50);
        sViewsWithIds.put(R.id.txtNoOfBotterLabel, 51);
        sViewsWithIds.put(R.id.txtNoOfBottle, 52);
        sViewsWithIds.put(R.id.txtDistanceInMMLabel, 53);
        sViewsWithIds.put(R.id.txtDistanceInMM, 54);
        sViewsWithIds.put(R.id.txtIbeaconUUID, 55);
        sViewsWithIds.put(R.id.coolerIdLayout, 56);
        sViewsWithIds.put(R.id.coolerId_value, 57);
        sViewsWithIds.put(R.id.txtPowerStatus, 58);
        sViewsWithIds.put(R.id.txtStandByStatus, 59);
        sViewsWithIds.put(R.id.txtCommunicationStatus, 60);
        sViewsWithIds.put(R.id.txtDoorOneStatus, 61);
        sViewsWithIds.put(R.id.txtDoorOneTimeout, 62);
        sViewsWithIds.put(R.id.multiDoorLayout, 63);
        sViewsWithIds.put(R.id.txtDoorTwoStatus, 64);
        sViewsWithIds.put(R.id.txtDoorTwoTimeout, 65);
        sViewsWithIds.put(R.id.txtDoorThreeStatus, 66);
        sViewsWithIds.put(R.id.txtDoorThreeTimeout, 67);
        sViewsWithIds.put(R.id.txtTemperatureOne, 68);
        sViewsWithIds.put(R.id.txtTemperatureTwo, 69);
        sViewsWithIds.put(R.id.txtHealthEvent, 70);
        sViewsWithIds.put(R.id.txtMotionEventAvailable, 71);
        sViewsWithIds.put(R.id.txtTakePicEnable, 72);
        sViewsWithIds.put(R.id.txtPictureAvailable, 73);
        sViewsWithIds.put(R.id.txtFirmwareVersion, 74);
        sViewsWithIds.put(R.id.txtTemperature, 75);
        sViewsWithIds.put(R.id.txtLightStatus, 76);
        // The highest slot is 77. With the root at 0 that makes 78 entries, the count passed to
        // mapBindings, so a new id needs a new slot and a matching rise in that count.
        sViewsWithIds.put(R.id.txtDeepSleepStatus, 77);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListitemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) argument because Java allows no statement before
        // the chained constructor call. It returns an Object[78], and a slot whose id is absent
        // from the inflated tree stays null, which leaves the matching field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * The array is consumed only during construction and is not kept afterwards.
     */
    private ListitemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. The arguments follow the base constructor's name
        // order rather than slot order: bindings[29] comes first for accelerometerDataLayout and
        // bindings[34] comes last for zTextview.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.GridLayout) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[1]
            , (android.widget.GridLayout) bindings[37]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.GridLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.GridLayout) bindings[43]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            );
        // Slot 0 is the root passed in. The cast throws ClassCastException if the layout's top
        // element is not a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read while identifying the root. The next line then
        // stores this binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags so a flag set here and a clear in executeBindings on another thread
        // cannot interleave and lose an update.
        synchronized(this) {
                // The field initializer sets all 64 bits before this constructor body runs, and
                // this line replaces them with the single bit 0x1. Only non-zero versus zero is
                // tested anywhere, so overwriting rather than OR-ing loses nothing.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. The scheduled rebind reaches executeBindings, which
        // resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the flag is 0x1 until the first executeBindings, so this returns
            // true exactly in that window or after a later invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when mDirtyFlags was 0 under the lock.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted, the value is ignored and not stored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With an observed-field count of 0, no field is registered, so nothing can request a
        // rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view property is written here. The method's only effect is the reset, after which
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
