package com.selberex.warehouseapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's answer to a cooler lookup (coolerDetailsV7): a result code (100-115 are errors),
 * its message, and the devices of the cooler.
 */
public class CoolerV3 {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("devices")
    private List<DeviceModel> devices;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DeviceModel> getDevices() {
        return devices;
    }
}
