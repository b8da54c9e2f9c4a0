/*
 * Holds one smart device's identifiers, access passwords and beacon settings, mapped to and from
 * JSON by Gson through the serialized names. It also implements Parcelable so a device can be
 * passed between Android components. writeToParcel and the Parcel constructor form a pair: they
 * must write and read the same fields in the same order, or every later field is read shifted.
 */
package com.selberex.warehouseapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceModel implements Parcelable {

    @SerializedName("EquipmentNumber")
    @Expose
    private String equipmentNumber;

    /**
     * The JSON key is in camelCase, unlike most keys here. As a primitive int it is 0 when the key
     * is absent.
     */
    @SerializedName("smartDeviceTypeId")
    @Expose
    private int smartDeviceTypeId;

    @SerializedName("SmartDeviceSerialNumber")
    @Expose
    private String smartDeviceSerialNumber;

    @SerializedName("SmartDeviceMacAddress")
    @Expose
    private String smartDeviceMacAddress;

    @SerializedName("SmartDeviceType")
    @Expose
    private String smartDeviceType;

    @SerializedName("TechnicalIdentificationNumber")
    @Expose
    private String technicalIdentificationNumber;

    @SerializedName("CoolerSerialNumber")
    @Expose
    private String coolerSerialNumber;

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
     * The field name starts with an uppercase letter. Its getter and setter are still getStaticMac
     * and setStaticMac.
     */
    @SerializedName("StaticMac")
    @Expose
    private String StaticMac;

    @SerializedName("iBeaconUuid")
    @Expose
    private String iBeaconUuid;

    /**
     * Major and minor are primitives, so a missing JSON value reads as 0 rather than null.
     */
    @SerializedName("iBeaconMajor")
    @Expose
    private int iBeaconMajor;

    @SerializedName("iBeaconMinor")
    @Expose
    private int iBeaconMinor;

    @SerializedName("eddystoneUid")
    @Expose
    private String eddystoneUid;

    @SerializedName("eddystoneNameSpace")
    @Expose
    private String eddystoneNameSpace;

    @SerializedName("eddystoneURL")
    @Expose
    private String eddystoneURL;

    public DeviceModel() {
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public void setEquipmentNumber(String equipmentNumber) {
        this.equipmentNumber = equipmentNumber;
    }

    /**
     * Overload taking a primitive, kept alongside the Integer overload below.
     */
    public void setSmartDeviceTypeId(int smartDeviceTypeId) {
        this.smartDeviceTypeId = smartDeviceTypeId;
    }

    public String getStaticMac() {
        return StaticMac;
    }

    public void setStaticMac(String staticMac) {
        StaticMac = staticMac;
    }

    /**
     * Boxes the primitive field, so the result is never null. A missing value shows up as 0.
     */
    public Integer getSmartDeviceTypeId() {
        return smartDeviceTypeId;
    }

    /**
     * Auto-unboxes into the int field, so passing null throws a NullPointerException.
     */
    public void setSmartDeviceTypeId(Integer smartDeviceTypeId) {
        this.smartDeviceTypeId = smartDeviceTypeId;
    }

    public String getSmartDeviceSerialNumber() {
        return smartDeviceSerialNumber;
    }

    public void setSmartDeviceSerialNumber(String smartDeviceSerialNumber) {
        this.smartDeviceSerialNumber = smartDeviceSerialNumber;
    }

    public String getSmartDeviceMacAddress() {
        return smartDeviceMacAddress;
    }

    public void setSmartDeviceMacAddress(String smartDeviceMacAddress) {
        this.smartDeviceMacAddress = smartDeviceMacAddress;
    }

    public String getSmartDeviceType() {
        return smartDeviceType;
    }

    public void setSmartDeviceType(String smartDeviceType) {
        this.smartDeviceType = smartDeviceType;
    }

    public String getTechnicalIdentificationNumber() {
        return technicalIdentificationNumber;
    }

    public void setTechnicalIdentificationNumber(String technicalIdentificationNumber) {
        this.technicalIdentificationNumber = technicalIdentificationNumber;
    }

    public String getCoolerSerialNumber() {
        return coolerSerialNumber;
    }

    public void setCoolerSerialNumber(String coolerSerialNumber) {
        this.coolerSerialNumber = coolerSerialNumber;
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

    public String getIBeaconUuid() {
        return iBeaconUuid;
    }

    public void setIBeaconUuid(String iBeaconUuid) {
        this.iBeaconUuid = iBeaconUuid;
    }

    public int getIBeaconMajor() {
        return iBeaconMajor;
    }

    public void setIBeaconMajor(int iBeaconMajor) {
        this.iBeaconMajor = iBeaconMajor;
    }

    public int getIBeaconMinor() {
        return iBeaconMinor;
    }

    public void setIBeaconMinor(int iBeaconMinor) {
        this.iBeaconMinor = iBeaconMinor;
    }

    public String getEddystoneUid() {
        return eddystoneUid;
    }

    public void setEddystoneUid(String eddystoneUid) {
        this.eddystoneUid = eddystoneUid;
    }

    public String getEddystoneNameSpace() {
        return eddystoneNameSpace;
    }

    public void setEddystoneNameSpace(String eddystoneNameSpace) {
        this.eddystoneNameSpace = eddystoneNameSpace;
    }

    public String getEddystoneURL() {
        return eddystoneURL;
    }

    public void setEddystoneURL(String eddystoneURL) {
        this.eddystoneURL = eddystoneURL;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes before the type id. For example, a type id of 7 writes 0x01
        // followed by the int 7, while a type id of 0 writes only 0x00. The constructor turns a
        // 0x00 byte back into 0, so both cases round-trip.
        if (smartDeviceTypeId == 0) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeInt(smartDeviceTypeId);
        }
        // The strings are written in this exact sequence, which is not the declaration order; for
        // instance equipmentNumber comes after StaticMac. The constructor must read them in the
        // same sequence.
        dest.writeString(smartDeviceSerialNumber);
        dest.writeString(smartDeviceMacAddress);
        dest.writeString(smartDeviceType);
        dest.writeString(technicalIdentificationNumber);
        dest.writeString(coolerSerialNumber);
        dest.writeString(defaultPassword);
        dest.writeString(passwordGroup1);
        dest.writeString(passwordGroup2);
        dest.writeString(passwordGroup3);
        dest.writeString(passwordGroup4);
        dest.writeString(passwordGroup5);
        dest.writeString(StaticMac);
        dest.writeString(equipmentNumber);
        dest.writeString(iBeaconUuid);
        // Written without a presence byte because primitives cannot be null.
        dest.writeInt(iBeaconMajor);
        dest.writeInt(iBeaconMinor);
        dest.writeString(eddystoneUid);
        dest.writeString(eddystoneNameSpace);
        dest.writeString(eddystoneURL);
    }

    /**
     * Mirrors writeToParcel step for step. Adding, removing or reordering a field on one side
     * without the other corrupts every value read after it.
     */
    protected DeviceModel(Parcel in) {
        if (in.readByte() == 0x00) {
            smartDeviceTypeId = 0;
        } else {
            smartDeviceTypeId = in.readInt();
        }
        smartDeviceSerialNumber = in.readString();
        smartDeviceMacAddress = in.readString();
        smartDeviceType = in.readString();
        technicalIdentificationNumber = in.readString();
        coolerSerialNumber = in.readString();
        defaultPassword = in.readString();
        passwordGroup1 = in.readString();
        passwordGroup2 = in.readString();
        passwordGroup3 = in.readString();
        passwordGroup4 = in.readString();
        passwordGroup5 = in.readString();
        StaticMac = in.readString();
        equipmentNumber = in.readString();
        iBeaconUuid = in.readString();
        iBeaconMajor = in.readInt();
        iBeaconMinor = in.readInt();
        eddystoneUid = in.readString();
        eddystoneNameSpace = in.readString();
        eddystoneURL = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DeviceModel> CREATOR = new Creator<DeviceModel>() {
        @Override
        public DeviceModel createFromParcel(Parcel in) {
            return new DeviceModel(in);
        }

        @Override
        public DeviceModel[] newArray(int size) {
            return new DeviceModel[size];
        }
    };
}
