/*
 * Describes one smart-device type as Gson reads it from JSON: identifiers, client and reference
 * text, a serial-number prefix, hardware and firmware numbers, and a nested SmartDeviceConfigModel
 * under "SmartDeviceTypeConfig". The accessors only read and write fields, with no checks.
 */
package com.selberex.warehouseapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartDeviceTypeConfigModel {

    /**
     * The numeric ids use boxed Integer, so a missing or JSON-null key leaves them null rather
     * than 0. Unboxing such a value into an int throws NullPointerException.
     */
    @SerializedName("SmartDeviceTypeId")
    @Expose
    private Integer smartDeviceTypeId;

    @SerializedName("SmartDeviceType")
    @Expose
    private String smartDeviceType;

    @SerializedName("ClientId")
    @Expose
    private Integer clientId;
    @SerializedName("Client")
    @Expose
    private String client;

    @SerializedName("Reference")
    @Expose
    private String reference;

    @SerializedName("SerialNumberPrefix")
    @Expose
    private String serialNumberPrefix;

    /**
     * hwMajor and hwMinor are separate Integers. Comparing two hardware revisions needs both, for
     * example major 2 and minor 10 is later than major 2 and minor 9.
     */
    @SerializedName("HwMajor")
    @Expose
    private Integer hwMajor;

    @SerializedName("HwMinor")
    @Expose
    private Integer hwMinor;

    /**
     * A Float holds a binary fraction, so a JSON value of 1.10 reads back as 1.1. Trailing zeros
     * of a version number are lost, and some decimals are not exact.
     */
    @SerializedName("LatestFirmware")
    @Expose
    private Float latestFirmware;

    /**
     * Gson builds this object from the JSON object under the key, using SmartDeviceConfigModel's
     * own mappings. A missing key leaves it null, so check it before calling its getters.
     */
    @SerializedName("SmartDeviceTypeConfig")
    @Expose
    private SmartDeviceConfigModel smartDeviceTypeConfig;


    public Integer getSmartDeviceTypeId() {
        return smartDeviceTypeId;
    }

    public void setSmartDeviceTypeId(Integer smartDeviceTypeId) {
        this.smartDeviceTypeId = smartDeviceTypeId;
    }

    public String getSmartDeviceType() {
        return smartDeviceType;
    }

    public void setSmartDeviceType(String smartDeviceType) {
        this.smartDeviceType = smartDeviceType;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getSerialNumberPrefix() {
        return serialNumberPrefix;
    }

    public void setSerialNumberPrefix(String serialNumberPrefix) {
        this.serialNumberPrefix = serialNumberPrefix;
    }

    public Integer getHwMajor() {
        return hwMajor;
    }

    public void setHwMajor(Integer hwMajor) {
        this.hwMajor = hwMajor;
    }

    public Integer getHwMinor() {
        return hwMinor;
    }

    public void setHwMinor(Integer hwMinor) {
        this.hwMinor = hwMinor;
    }

    public Float getLatestFirmware() {
        return latestFirmware;
    }

    public void setLatestFirmware(Float latestFirmware) {
        this.latestFirmware = latestFirmware;
    }

    public SmartDeviceConfigModel getSmartDeviceTypeConfig() {
        return smartDeviceTypeConfig;
    }

    public void setSmartDeviceTypeConfig(SmartDeviceConfigModel smartDeviceTypeConfig) {
        this.smartDeviceTypeConfig = smartDeviceTypeConfig;
    }

}
