/*
 * Stand-in for the maker's BLE library's SQLite model (not available): table DeviceData, the raw
 * event data read from devices (FETCH_DATA) that still waits for upload to the server.
 */
package com.lelibrary.androidlelibrary.sqlite;

import android.content.Context;

import java.util.List;

/**
 * One block of raw device data and the MAC address of the device it came from; deleted once
 * uploaded.
 */
public class SqLiteDeviceData extends SqLiteRecord {

    private String MacAddress;
    private byte[] Data;

    public SqLiteDeviceData() {
        super("DeviceData", null);
    }

    public void save(Context context) {
        saveRow(context);
    }

    /** Deletes this row, or every row when this model was not stored or loaded. */
    public void delete(Context context) {
        deleteRow(context);
    }

    public List<SqLiteDeviceData> list(Context context) {
        return query(context, null, null, null, null);
    }

    public long getId() {
        return id;
    }

    public String getMacAddress() {
        return MacAddress;
    }

    public void setMacAddress(String macAddress) {
        MacAddress = macAddress;
    }

    public byte[] getData() {
        return Data;
    }

    public void setData(byte[] data) {
        Data = data;
    }
}
