/*
 * Stand-in for the maker's BLE library's SQLite model (not available): table
 * WarehouseRemoveAssociationLog, the log of association removals done in the warehouse, with the
 * server's response and whether it succeeded.
 */
package com.lelibrary.androidlelibrary.sqlite;

import android.content.Context;

/**
 * One removal log entry. WarehouseStatus is 1 for success and 0 for failure; WarehouseDate
 * ("yyyy-MM-dd") groups the entries by day.
 */
public class SqLiteWarehouseRemoveAssociationLog extends SqLiteRecord {

    private String WarehouseTechId;
    private String WarehouseSmartDeviceSN;
    private String WarehouseMacAddress;
    private String WarehouseSmartDeviceType;
    private String WarehouseCoolerSN;
    private String WarehouseResponse;
    private int WarehouseStatus;
    private String WarehouseDateTime;
    private String WarehouseDate;

    public SqLiteWarehouseRemoveAssociationLog() {
        super("WarehouseRemoveAssociationLog", null);
    }

    public void save(Context context) {
        saveRow(context);
    }

    public String getWarehouseTechId() {
        return WarehouseTechId;
    }

    public void setWarehouseTechId(String warehouseTechId) {
        WarehouseTechId = warehouseTechId;
    }

    public String getWarehouseSmartDeviceSN() {
        return WarehouseSmartDeviceSN;
    }

    public void setWarehouseSmartDeviceSN(String warehouseSmartDeviceSN) {
        WarehouseSmartDeviceSN = warehouseSmartDeviceSN;
    }

    public String getWarehouseMacAddress() {
        return WarehouseMacAddress;
    }

    public void setWarehouseMacAddress(String warehouseMacAddress) {
        WarehouseMacAddress = warehouseMacAddress;
    }

    public void setWarehouseSmartDeviceType(String warehouseSmartDeviceType) {
        WarehouseSmartDeviceType = warehouseSmartDeviceType;
    }

    public String getWarehouseCoolerSN() {
        return WarehouseCoolerSN;
    }

    public void setWarehouseCoolerSN(String warehouseCoolerSN) {
        WarehouseCoolerSN = warehouseCoolerSN;
    }

    public String getWarehouseResponse() {
        return WarehouseResponse;
    }

    public void setWarehouseResponse(String warehouseResponse) {
        WarehouseResponse = warehouseResponse;
    }

    public int getWarehouseStatus() {
        return WarehouseStatus;
    }

    public void setWarehouseStatus(int warehouseStatus) {
        WarehouseStatus = warehouseStatus;
    }

    public String getWarehouseDateTime() {
        return WarehouseDateTime;
    }

    public void setWarehouseDateTime(String warehouseDateTime) {
        WarehouseDateTime = warehouseDateTime;
    }

    public void setWarehouseDate(String warehouseDate) {
        WarehouseDate = warehouseDate;
    }
}
