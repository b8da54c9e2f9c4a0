/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the parts of a
 * device's advertisement beyond its own state: Eddystone ids and, for Sollatek devices, the cooler
 * controller's status. Here the status frame is built from the simulated device's advertised values.
 */
package com.lelibrary.androidlelibrary.ble;

import com.lelibrary.androidlelibrary.sollatek.SollatekDeviceModel;

/** Eddystone ids and the Sollatek controller status of one advertisement. */
public class SmartDeviceModel {

    private final String eddyStoneNameSpace;
    private final String eddyStoneInstance;
    private final SollatekDeviceModel sollatekDeviceModel;

    SmartDeviceModel(SmartDevice device) {
        eddyStoneNameSpace = device.text("eddystoneNamespace");
        eddyStoneInstance = device.text("eddystoneInstance");
        sollatekDeviceModel = SmartDeviceType.isSollatekDevices(device.getSmartDeviceType())
                ? SollatekDeviceModel.fromStatus(device.getSmartDeviceType(), statusFrame(device)) : null;
    }

    public String getEddyStoneNameSpace() {
        return eddyStoneNameSpace;
    }

    public String getEddyStoneInstance() {
        return eddyStoneInstance;
    }

    /** The controller status; null for devices that are no Sollatek controller. */
    public SollatekDeviceModel getSollatekDeviceModel() {
        return sollatekDeviceModel;
    }

    /**
     * The 11-byte big-endian controller status frame: temperature (tenths of a degree for the
     * probe-one controllers GBR1, GBR4, FCAx3BB, FDE, FDEx2 V2, FDEx3, GMC43, whole degrees for the
     * others), input voltage in tenths of a volt, alarm count, flag word ("controllerFlags" with the
     * door-open bit 9 and the light bit 1 taken from the advertised door and light state), relay
     * types 0.
     */
    private static byte[] statusFrame(SmartDevice device) {
        SmartDeviceType type = device.getSmartDeviceType();
        boolean tenths = type == SmartDeviceType.SollatekGBR1 || type == SmartDeviceType.SollatekGBR4
                || type == SmartDeviceType.SollatekFCAx3BB || type == SmartDeviceType.SollatekFDE
                || type == SmartDeviceType.SollatekFDEx2_V2 || type == SmartDeviceType.SollatekFDEx3
                || type == SmartDeviceType.SollatekGMC43;
        int temperature = Math.round(device.getTemperatureFloat() * (tenths ? 10 : 1));
        int voltage = Math.round(device.decimal("inputVoltage", 0) * 10);
        long flags = device.integer("controllerFlags", 0) & 0xFFFFFFFFL;
        if (device.isDoorOpen()) {
            flags |= 1 << 9;
        }
        if (device.getLightStatus() > 0) {
            flags |= 1 << 1;
        }
        return new byte[]{(byte) (temperature >> 8), (byte) temperature, (byte) (voltage >> 8), (byte) voltage,
                (byte) device.integer("alarmCount", 0), (byte) (flags >> 24), (byte) (flags >> 16), (byte) (flags >> 8),
                (byte) flags, 0, 0};
    }
}
