/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the header
 * of the FFA parameter list (cooler id, controller model id, firmware version), filled from the
 * controller's reply and shown above the parameter groups.
 */
package com.lelibrary.androidlelibrary.model;

/** Header values of a Sollatek FFA controller's parameter list. */
public class FFAHeaderModel {

    private String strCoolerId;
    private String strModelId;
    private String strFirmwareVersion;

    public String getStrCoolerId() {
        return strCoolerId;
    }

    public void setStrCoolerId(String strCoolerId) {
        this.strCoolerId = strCoolerId;
    }

    public String getStrModelId() {
        return strModelId;
    }

    public void setStrModelId(String strModelId) {
        this.strModelId = strModelId;
    }

    public String getStrFirmwareVersion() {
        return strFirmwareVersion;
    }

    public void setStrFirmwareVersion(String strFirmwareVersion) {
        this.strFirmwareVersion = strFirmwareVersion;
    }
}
