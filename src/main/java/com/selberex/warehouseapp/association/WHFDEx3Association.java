package com.selberex.warehouseapp.association;

import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;

/**
 * Association of a Sollatek FDEx3 controller (device code 18), started by ScanBTSN. Layout and
 * chain are those of WHFDEx2Association; firmware updates are skipped because the FDEx3 does not
 * take them.
 */
public class WHFDEx3Association extends WHFDEx2Association {

    @Override
    protected String getScreenTitle() {
        return "Sollatek FDEx3 Association";
    }

    /** The FDEx3 does not support firmware upgrades. */
    @Override
    protected boolean isFirmwareUpdateSupported(SmartDeviceManager manager) {
        return false;
    }
}
