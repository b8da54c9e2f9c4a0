/*
 * Plain holder for one log entry. It pairs each logged value (cooler and smart-device serial
 * numbers, download status and times, tech id, MAC address, response) with a separate string that
 * holds that value's display label. It carries no logic, and nothing links a value to its label
 * except the matching names, so callers must set both.
 */
package com.selberex.warehouseapp.model;

public class LogDetail {

    //json key
    private String CoolerSN;
    /**
     * Boxed Integer, so an entry whose status was never set returns null, and unboxing it without
     * a check would throw.
     */
    private Integer DownloadStatus;
    private String DownloadTime;
    private String SmartDeviceSN;
    private String UploadTime;
    private String TechId;
    private String MacAddress;
    private String Response;

    //label
    private String LabelCoolerSN;
    /**
     * Each label field holds the caption shown for the value field of the same name. It is set
     * independently and never derived from the value.
     */
    private String LabelDownloadStatus;
    private String LabelDownloadTime;
    private String LabelSmartDeviceSN;
    private String LabelUploadTime;
    private String LabelTechId;
    private String LabelMacAddress;
    private String LabelResponse;

    /**
     * The getter and setter names use camelCase while the fields start with uppercase, following
     * the JSON-key naming noted above.
     */
    public String getLabelResponse() {
        return LabelResponse;
    }

    public void setLabelResponse(String labelResponse) {
        LabelResponse = labelResponse;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }

    public String getMacAddress() {
        return MacAddress;
    }

    public void setMacAddress(String macAddress) {
        MacAddress = macAddress;
    }

    public String getLabelMacAddress() {
        return LabelMacAddress;
    }

    public void setLabelMacAddress(String labelMacAddress) {
        LabelMacAddress = labelMacAddress;
    }

    public String getTechId() {
        return TechId;
    }

    public void setTechId(String techId) {
        TechId = techId;
    }

    public String getLabelTechId() {
        return LabelTechId;
    }

    public void setLabelTechId(String labelTechId) {
        LabelTechId = labelTechId;
    }

    public String getCoolerSN() {
        return CoolerSN;
    }

    public void setCoolerSN(String coolerSN) {
        CoolerSN = coolerSN;
    }

    public String getLabelCoolerSN() {
        return LabelCoolerSN;
    }

    public void setLabelCoolerSN(String labelCoolerSN) {
        LabelCoolerSN = labelCoolerSN;
    }

    public String getSmartDeviceSN() {
        return SmartDeviceSN;
    }

    public void setSmartDeviceSN(String smartDeviceSN) {
        SmartDeviceSN = smartDeviceSN;
    }

    public String getLabelSmartDeviceSN() {
        return LabelSmartDeviceSN;
    }

    public void setLabelSmartDeviceSN(String labelSmartDeviceSN) {
        LabelSmartDeviceSN = labelSmartDeviceSN;
    }

    /**
     * Returns null when no status was set. The accessors for the string fields likewise return
     * null until they are set.
     */
    public Integer getDownloadStatus() {
        return DownloadStatus;
    }

    public void setDownloadStatus(Integer downloadStatus) {
        DownloadStatus = downloadStatus;
    }

    public String getLabelDownloadStatus() {
        return LabelDownloadStatus;
    }

    public void setLabelDownloadStatus(String labelDownloadStatus) {
        LabelDownloadStatus = labelDownloadStatus;
    }

    public String getDownloadTime() {
        return DownloadTime;
    }

    public void setDownloadTime(String downloadTime) {
        DownloadTime = downloadTime;
    }

    public String getLabelDownloadTime() {
        return LabelDownloadTime;
    }

    public void setLabelDownloadTime(String labelDownloadTime) {
        LabelDownloadTime = labelDownloadTime;
    }

    public String getUploadTime() {
        return UploadTime;
    }

    public void setUploadTime(String uploadTime) {
        UploadTime = uploadTime;
    }

    public String getLabelUploadTime() {
        return LabelUploadTime;
    }

    public void setLabelUploadTime(String labelUploadTime) {
        LabelUploadTime = labelUploadTime;
    }
}
