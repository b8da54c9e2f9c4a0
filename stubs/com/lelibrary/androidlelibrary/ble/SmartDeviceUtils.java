/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): helpers that
 * build command payloads for a device. Here they follow what the simulated device expects.
 */
package com.lelibrary.androidlelibrary.ble;

import java.util.Calendar;

/** Payload helpers. */
public class SmartDeviceUtils {

    private SmartDeviceUtils() {
    }

    /**
     * The SET_REAL_TIME_CLOCK payload for now: Unix seconds as 4 bytes little-endian, followed, when
     * the device supports it, by the phone's UTC offset in minutes (DST included) as 2 bytes
     * little-endian signed.
     */
    public static byte[] getCurrentTimeUtc(SmartDevice device) {
        long seconds = System.currentTimeMillis() / 1000L;
        boolean withOffset = isTimeZoneOffsetSupported(device);
        byte[] payload = new byte[withOffset ? 6 : 4];
        for (int i = 0; i < 4; i++) {
            payload[i] = (byte) (seconds >> (8 * i));
        }
        if (withOffset) {
            Calendar now = Calendar.getInstance();
            int minutes = (now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET)) / 60000;
            payload[4] = (byte) minutes;
            payload[5] = (byte) (minutes >> 8);
        }
        return payload;
    }

    /** Every smart device except the Sollatek controllers keeps a UTC offset beside its clock. */
    public static boolean isTimeZoneOffsetSupported(SmartDevice device) {
        return device != null && !SmartDeviceType.isSollatekDevices(device.getSmartDeviceType());
    }
}
