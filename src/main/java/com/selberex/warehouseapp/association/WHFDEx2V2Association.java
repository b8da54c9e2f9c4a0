package com.selberex.warehouseapp.association;

import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;

/**
 * Association of a Sollatek FDEx2 V2 controller (device code 16), started by ScanBTSN. Layout and
 * chain are those of WHFDEx2Association; a firmware update is run only above firmware 7.08, as
 * the cooler status screen allows it.
 */
public class WHFDEx2V2Association extends WHFDEx2Association {

    @Override
    protected String getScreenTitle() {
        return "Sollatek FDEx2 V2 Association";
    }

    /** FDEx2 V2 units at firmware 7.08 or lower refuse DFU. */
    @Override
    protected boolean isFirmwareUpdateSupported(SmartDeviceManager manager) {
        return manager.getFirmwareNumberFloat() > 7.08;
    }
}
