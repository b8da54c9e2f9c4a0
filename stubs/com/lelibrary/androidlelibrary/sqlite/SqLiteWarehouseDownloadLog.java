/*
 * Stand-in for the maker's BLE library's SQLite model (not available): table WarehouseDownloadLog,
 * the log of device data downloads in the warehouse (technical id, device serial, cooler serial).
 */
package com.lelibrary.androidlelibrary.sqlite;

/**
 * One download log entry, shown by the download log list.
 */
public class SqLiteWarehouseDownloadLog extends SqLiteRecord {

    private String WarehouseDownloadLogTechId;
    private String WarehouseDownloadLogSmartDeviceSN;
    private String WarehouseDownloadLogCoolerSN;

    public SqLiteWarehouseDownloadLog() {
        super("WarehouseDownloadLog", null);
    }

    public String getWarehouseDownloadLogTechId() {
        return WarehouseDownloadLogTechId;
    }

    public String getWarehouseDownloadLogSmartDeviceSN() {
        return WarehouseDownloadLogSmartDeviceSN;
    }

    public String getWarehouseDownloadLogCoolerSN() {
        return WarehouseDownloadLogCoolerSN;
    }
}
