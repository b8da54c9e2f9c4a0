/*
 * Stand-in for the maker's BLE library's SQLite model (not available): table FailAssignedDevice,
 * the associations the server rejected, with its response and the time of the failure.
 */
package com.lelibrary.androidlelibrary.sqlite;

import android.content.Context;

import java.util.List;

/**
 * A rejected association, kept for the failure log. FailDateTime is "yyyy-MM-dd HH:mm:ss.SSS", so
 * SQLite's date functions group the rows by day.
 */
public class SqLiteFailAssignedDeviceModel extends SqLiteRecord {

    private String CoolerId;
    private String TechnicalId;
    private String MacAddress;
    private int StoreId;
    private int SmartDeviceId;
    private String AssociatedOn;
    private String Response;
    private String FailDateTime;

    public SqLiteFailAssignedDeviceModel() {
        super("FailAssignedDevice", null);
    }

    public void save(Context context) {
        saveRow(context);
    }

    /** Runs the caller's query and returns its first column, one entry per row. */
    public List<String> readFirstColumnList(Context context, String sql) {
        return firstColumn(context, sql);
    }

    /** The associations rejected on the given day ("yyyy-MM-dd"), latest first. */
    public List<SqLiteFailAssignedDeviceModel> getChildDataList(Context context, String day) {
        return query(context, "strftime('%Y-%m-%d', FailDateTime) = ?", new String[]{day},
                "FailDateTime DESC, Id DESC", null);
    }

    public String getCoolerId() {
        return CoolerId;
    }

    public void setCoolerId(String coolerId) {
        CoolerId = coolerId;
    }

    public String getTechnicalId() {
        return TechnicalId;
    }

    public void setTechnicalId(String technicalId) {
        TechnicalId = technicalId;
    }

    public String getMacAddress() {
        return MacAddress;
    }

    public void setMacAddress(String macAddress) {
        MacAddress = macAddress;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public void setSmartDeviceId(int smartDeviceId) {
        SmartDeviceId = smartDeviceId;
    }

    public String getAssociatedOn() {
        return AssociatedOn;
    }

    public void setAssociatedOn(String associatedOn) {
        AssociatedOn = associatedOn;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }

    public String getFailDateTime() {
        return FailDateTime;
    }

    public void setFailDateTime(String failDateTime) {
        FailDateTime = failDateTime;
    }
}
