/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the header
 * of the FDE parameter list (cooler id, controller model id, firmware version) together with the
 * group names and the parameters of each group that the FDE parameter screen shows.
 */
package com.lelibrary.androidlelibrary.model;

import com.lelibrary.androidlelibrary.sqlite.SqLiteFDEParameterModel;

import java.util.HashMap;
import java.util.List;

/** Header values and grouped parameters of a Sollatek FDE controller's parameter list. */
public class FDEHeaderModel {

    private String strCoolerId;
    private String strModelId;
    private String strFirmwareVersion;
    private List<String> headerList;
    private HashMap<String, List<SqLiteFDEParameterModel>> childList;

    public String getStrCoolerId() {
        return strCoolerId;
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

    /** Group names, in display order. */
    public List<String> getHeaderList() {
        return headerList;
    }

    public void setHeaderList(List<String> headerList) {
        this.headerList = headerList;
    }

    /** Parameters of each group, keyed by group name. */
    public HashMap<String, List<SqLiteFDEParameterModel>> getChildList() {
        return childList;
    }

    public void setChildList(HashMap<String, List<SqLiteFDEParameterModel>> childList) {
        this.childList = childList;
    }
}
