/*
 * Holds one device-detail response parsed by Gson. Each field is bound to a JSON key through
 * @SerializedName, and @Expose marks it for inclusion when the Gson instance filters on that
 * annotation. Every field is a boxed type or a String, so a key missing from the JSON leaves null
 * rather than 0 or false. The getters and setters read and write the fields directly, with no
 * checks or conversion.
 */
package com.selberex.warehouseapp.advertisement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceDetailModel {

    /**
     * Nullable outcome flag and status of the response. Unboxing either one while it is null
     * throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    /**
     * Integer device type id. Comparing it with an int unboxes it, which throws when the key was
     * absent.
     */
    @SerializedName("smartDeviceTypeId")
    @Expose
    private Integer smartDeviceTypeId;
    @SerializedName("smartDeviceSN")
    @Expose
    private String smartDeviceSN;
    /**
     * actualMAC and staticMAC are kept as two separate strings, stored exactly as received with no
     * reformatting.
     */
    @SerializedName("actualMAC")
    @Expose
    private String actualMAC;
    @SerializedName("staticMAC")
    @Expose
    private String staticMAC;
    /**
     * iBeacon identity: the UUID is a string, while major and minor are separate nullable
     * integers.
     */
    @SerializedName("iBeaconUUID")
    @Expose
    private String iBeaconUUID;
    @SerializedName("iBeaconMajor")
    @Expose
    private Integer iBeaconMajor;
    @SerializedName("iBeaconMinor")
    @Expose
    private Integer iBeaconMinor;
    /**
     * Eddystone UID instance, namespace and URL, each a plain string copied from the response.
     */
    @SerializedName("eddystoneUIDInstance")
    @Expose
    private String eddystoneUIDInstance;
    @SerializedName("eddystoneUIDNamespace")
    @Expose
    private String eddystoneUIDNamespace;
    @SerializedName("eddystoneURL")
    @Expose
    private String eddystoneURL;
    /**
     * The default password and the five numbered password groups are plain strings, held
     * unmodified in memory once parsed.
     */
    @SerializedName("defaultPassword")
    @Expose
    private String defaultPassword;
    @SerializedName("passwordGroup1")
    @Expose
    private String passwordGroup1;
    @SerializedName("passwordGroup2")
    @Expose
    private String passwordGroup2;
    @SerializedName("passwordGroup3")
    @Expose
    private String passwordGroup3;
    @SerializedName("passwordGroup4")
    @Expose
    private String passwordGroup4;
    @SerializedName("passwordGroup5")
    @Expose
    private String passwordGroup5;
    /**
     * Boolean rather than boolean, so an absent key stays null instead of reading as false.
     */
    @SerializedName("isDoubleDoorSupported")
    @Expose
    private Boolean isDoubleDoorSupported;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public Integer getSmartDeviceTypeId() {
        return smartDeviceTypeId;
    }

    public void setSmartDeviceTypeId(Integer smartDeviceTypeId) {
        this.smartDeviceTypeId = smartDeviceTypeId;
    }

    public String getSmartDeviceSN() {
        return smartDeviceSN;
    }

    public void setSmartDeviceSN(String smartDeviceSN) {
        this.smartDeviceSN = smartDeviceSN;
    }

    public String getActualMAC() {
        return actualMAC;
    }

    public void setActualMAC(String actualMAC) {
        this.actualMAC = actualMAC;
    }

    public String getStaticMAC() {
        return staticMAC;
    }

    public void setStaticMAC(String staticMAC) {
        this.staticMAC = staticMAC;
    }

    public String getiBeaconUUID() {
        return iBeaconUUID;
    }

    public void setiBeaconUUID(String iBeaconUUID) {
        this.iBeaconUUID = iBeaconUUID;
    }

    public Integer getiBeaconMajor() {
        return iBeaconMajor;
    }

    public void setiBeaconMajor(Integer iBeaconMajor) {
        this.iBeaconMajor = iBeaconMajor;
    }

    public Integer getiBeaconMinor() {
        return iBeaconMinor;
    }

    public void setiBeaconMinor(Integer iBeaconMinor) {
        this.iBeaconMinor = iBeaconMinor;
    }

    public String getEddystoneUIDInstance() {
        return eddystoneUIDInstance;
    }

    public void setEddystoneUIDInstance(String eddystoneUIDInstance) {
        this.eddystoneUIDInstance = eddystoneUIDInstance;
    }

    public String getEddystoneUIDNamespace() {
        return eddystoneUIDNamespace;
    }

    public void setEddystoneUIDNamespace(String eddystoneUIDNamespace) {
        this.eddystoneUIDNamespace = eddystoneUIDNamespace;
    }

    public String getEddystoneURL() {
        return eddystoneURL;
    }

    public void setEddystoneURL(String eddystoneURL) {
        this.eddystoneURL = eddystoneURL;
    }

    public String getDefaultPassword() {
        return defaultPassword;
    }

    public void setDefaultPassword(String defaultPassword) {
        this.defaultPassword = defaultPassword;
    }

    public String getPasswordGroup1() {
        return passwordGroup1;
    }

    public void setPasswordGroup1(String passwordGroup1) {
        this.passwordGroup1 = passwordGroup1;
    }

    public String getPasswordGroup2() {
        return passwordGroup2;
    }

    public void setPasswordGroup2(String passwordGroup2) {
        this.passwordGroup2 = passwordGroup2;
    }

    public String getPasswordGroup3() {
        return passwordGroup3;
    }

    public void setPasswordGroup3(String passwordGroup3) {
        this.passwordGroup3 = passwordGroup3;
    }

    public String getPasswordGroup4() {
        return passwordGroup4;
    }

    public void setPasswordGroup4(String passwordGroup4) {
        this.passwordGroup4 = passwordGroup4;
    }

    public String getPasswordGroup5() {
        return passwordGroup5;
    }

    public void setPasswordGroup5(String passwordGroup5) {
        this.passwordGroup5 = passwordGroup5;
    }

    /**
     * Returns the boxed value, so using it directly in a condition throws NullPointerException
     * when the response omitted the key.
     */
    public Boolean getIsDoubleDoorSupported() {
        return isDoubleDoorSupported;
    }

    public void setIsDoubleDoorSupported(Boolean isDoubleDoorSupported) {
        this.isDoubleDoorSupported = isDoubleDoorSupported;
    }

}
