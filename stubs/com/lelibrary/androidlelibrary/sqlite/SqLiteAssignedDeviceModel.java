/*
 * Stand-in for the maker's BLE library's SQLite model (not available): table AssignedDevice, the
 * associations made offline (cooler, technical id, device MAC) that still wait for upload.
 */
package com.lelibrary.androidlelibrary.sqlite;

import android.content.Context;

import java.util.List;

/**
 * A pending association. Rows are listed oldest first, so the upload takes them in the order they
 * were made; an uploaded row is deleted.
 */
public class SqLiteAssignedDeviceModel extends SqLiteRecord {

    private String CoolerId;
    private String TechnicalId;
    private String MacAddress;
    private int StoreId;
    private int SmartDeviceId;
    private String AssociatedOn;

    public SqLiteAssignedDeviceModel() {
        super("AssignedDevice", null);
    }

    public void save(Context context) {
        saveRow(context);
    }

    /** Deletes this row, or every row when this model was not stored or loaded. */
    public void delete(Context context) {
        deleteRow(context);
    }

    public List<SqLiteAssignedDeviceModel> list(Context context) {
        return query(context, null, null, null, null);
    }

    /** The oldest pending rows, at most limit of them (all when limit is 0 or less). */
    public List<SqLiteAssignedDeviceModel> list(Context context, int limit) {
        return query(context, null, null, null, limit > 0 ? Integer.toString(limit) : null);
    }

    /** Every pending association, oldest first. */
    public List<SqLiteAssignedDeviceModel> getAssociationData(Context context) {
        return list(context);
    }

    /** The latest pending association of the device, or null when it has none. */
    public SqLiteAssignedDeviceModel getAssociationData(Context context, String macAddress) {
        List<SqLiteAssignedDeviceModel> rows = query(context, "MacAddress = ?", new String[]{macAddress}, "Id DESC", "1");
        return rows.isEmpty() ? null : rows.get(0);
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

    public int getStoreId() {
        return StoreId;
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
}
