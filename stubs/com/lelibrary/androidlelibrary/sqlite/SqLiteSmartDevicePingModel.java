/*
 * Stand-in for the maker's BLE library's SQLite model (not available): table SmartDevicePing, the
 * devices seen by the library, keyed by MAC address, with the firmware version last read from each.
 */
package com.lelibrary.androidlelibrary.sqlite;

import android.content.Context;

import java.util.ArrayList;

/**
 * A seen device and its firmware version; the device screens update the version after reading it.
 */
public class SqLiteSmartDevicePingModel extends SqLiteRecord {

    private String DeviceMacAddress;
    private double FirmwareVersion;

    public SqLiteSmartDevicePingModel() {
        super("SmartDevicePing", null);
    }

    public ArrayList<SqLiteSmartDevicePingModel> load(Context context, String where, String[] whereArgs) {
        return query(context, where, whereArgs, null, null);
    }

    public void save(Context context) {
        saveRow(context);
    }

    public int getId() {
        return (int) id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFirmwareVersion(double firmwareVersion) {
        FirmwareVersion = firmwareVersion;
    }
}
