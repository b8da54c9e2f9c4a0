/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): look-ups in
 * the device type table the app downloads. Here it reads sqlite.SqLiteSmartDeviceTypeModel rows.
 */
package com.lelibrary.androidlelibrary.ble;

import android.content.Context;
import android.text.TextUtils;

import com.lelibrary.androidlelibrary.sqlite.SqLiteSmartDeviceTypeModel;

import java.util.List;

/** Device type configuration look-ups. */
public class AppConfig {

    /**
     * The hardware revision row of {@code device}: among the SmartDeviceType rows of its type, the
     * one whose MAC range (MacAddressFrom..MacAddressTo) holds the device's address, else one
     * without a range, else the first; null when its type has no row.
     */
    public SqLiteSmartDeviceTypeModel getHardwareRevisionInfo(Context context, SmartDevice device) {
        if (device == null) {
            return null;
        }
        List<SqLiteSmartDeviceTypeModel> rows = new SqLiteSmartDeviceTypeModel().load(context, "SmartDeviceTypeId = ?",
                new String[]{Integer.toString(device.getSmartDeviceTypeId())});
        if (rows == null || rows.isEmpty()) {
            return null;
        }
        long mac = macValue(device.getAddress());
        SqLiteSmartDeviceTypeModel withoutRange = null;
        for (SqLiteSmartDeviceTypeModel row : rows) {
            if (TextUtils.isEmpty(row.getMacAddressFrom()) || TextUtils.isEmpty(row.getMacAddressTo())) {
                if (withoutRange == null) {
                    withoutRange = row;
                }
            } else if (mac >= macValue(row.getMacAddressFrom()) && mac <= macValue(row.getMacAddressTo())) {
                return row;
            }
        }
        return withoutRange != null ? withoutRange : rows.get(0);
    }

    /** A MAC ("AA:BB:..", with or without colons) as a number; -1 when it is none. */
    private static long macValue(String mac) {
        try {
            return Long.parseLong(mac.replace(":", "").trim(), 16);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
