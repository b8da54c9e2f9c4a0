/*
 * Stand-in for the maker's BLE library's SQLite model (not available): table
 * SuccessAssociatedDevice, the associations the server accepted, with its response and the time of
 * the upload, listed by day in the success log.
 */
package com.lelibrary.androidlelibrary.sqlite;

import android.content.Context;

import java.util.List;

/**
 * An accepted association. SuccessDateTime is "yyyy-MM-dd HH:mm:ss.SSS", so SQLite's date
 * functions group the rows by day.
 */
public class SqLiteSuccessAssociatedDeviceModel extends SqLiteRecord {

    private String CoolerId;
    private String TechnicalId;
    private String MacAddress;
    private int StoreId;
    private int SmartDeviceId;
    private String AssociatedOn;
    private String Response;
    private String SuccessDateTime;

    public SqLiteSuccessAssociatedDeviceModel() {
        super("SuccessAssociatedDevice", null);
    }

    public void save(Context context) {
        saveRow(context);
    }

    /** Runs the caller's query and returns its first column, one entry per row. */
    public List<String> readFirstColumnList(Context context, String sql) {
        return firstColumn(context, sql);
    }

    /** The associations accepted on the given day ("yyyy-MM-dd"), latest first. */
    public List<SqLiteSuccessAssociatedDeviceModel> getChildDataList(Context context, String day) {
        return query(context, "strftime('%Y-%m-%d', SuccessDateTime) = ?", new String[]{day},
                "SuccessDateTime DESC, Id DESC", null);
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

    public int getSmartDeviceId() {
        return SmartDeviceId;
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

    public String getSuccessDateTime() {
        return SuccessDateTime;
    }

    public void setSuccessDateTime(String successDateTime) {
        SuccessDateTime = successDateTime;
    }
}
