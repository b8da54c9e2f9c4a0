/*
 * Stand-in for the maker's BLE library's SQLite model (not available): table SmartDeviceTypeConfig,
 * the default device configuration (JSON) per smart device type and client, as sent in the login
 * response.
 */
package com.lelibrary.androidlelibrary.sqlite;

import android.content.Context;

import java.util.List;

/**
 * One type's default configuration; the association screens read it by SmartDeviceTypeId and
 * build the library's SmartDeviceDefaultConfiguration from the JSON.
 */
public class SqLiteSmartDeviceTypeConfigModel extends SqLiteRecord {

    private int SmartDeviceTypeId;
    private String SmartDeviceType;
    private int ClientId;
    private String Client;
    private String Reference;
    private String SerialNumberPrefix;
    private int HwMajor;
    private int HwMinor;
    private double LatestFirmware;
    private String SmartDeviceTypeConfig;

    public SqLiteSmartDeviceTypeConfigModel() {
        super("SmartDeviceTypeConfig", null);
    }

    public void save(Context context) {
        saveRow(context);
    }

    /** Deletes this row, or every row when this model was not stored or loaded. */
    public void delete(Context context) {
        deleteRow(context);
    }

    public List<SqLiteSmartDeviceTypeConfigModel> load(Context context, String where, String[] whereArgs) {
        return query(context, where, whereArgs, null, null);
    }

    public void setSmartDeviceTypeId(int smartDeviceTypeId) {
        SmartDeviceTypeId = smartDeviceTypeId;
    }

    public void setSmartDeviceType(String smartDeviceType) {
        SmartDeviceType = smartDeviceType;
    }

    public void setClientId(int clientId) {
        ClientId = clientId;
    }

    public void setClient(String client) {
        Client = client;
    }

    public void setReference(String reference) {
        Reference = reference;
    }

    public void setSerialNumberPrefix(String serialNumberPrefix) {
        SerialNumberPrefix = serialNumberPrefix;
    }

    public void setHwMajor(int hwMajor) {
        HwMajor = hwMajor;
    }

    public void setHwMinor(int hwMinor) {
        HwMinor = hwMinor;
    }

    public void setLatestFirmware(double latestFirmware) {
        LatestFirmware = latestFirmware;
    }

    /** The type's default configuration as a JSON object text. */
    public String getSmartDeviceTypeConfig() {
        return SmartDeviceTypeConfig;
    }

    public void setConfiguration(String configuration) {
        SmartDeviceTypeConfig = configuration;
    }
}
