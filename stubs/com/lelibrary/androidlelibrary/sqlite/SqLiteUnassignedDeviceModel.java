/*
 * Stand-in for the maker's BLE library's SQLite model (not available): table UnassignedDevice, the
 * logged-in user's devices not yet associated with a cooler (server list unassignedDevice3), with
 * their beacon identities and passwords.
 */
package com.lelibrary.androidlelibrary.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/**
 * An unassigned device. SmartDeviceId is the server's key (unique), so storing a device again
 * replaces its row. After association the row moves to WhiteListDevice.
 */
public class SqLiteUnassignedDeviceModel extends SqLiteRecord {

    /** The column order of the app's INSERT OR REPLACE statement bound by {@link #saveStatement}. */
    private static final String[] STATEMENT_COLUMNS = {"SmartDeviceId", "SmartDeviceTypeId", "SerialNumber",
            "MacAddress", "IBeaconUuid", "IBeaconMajor", "IBeaconMinor", "EddystoneUid", "EddystoneNameSpace",
            "EddystoneURL", "PrimarySASToken", "SecondarySASToken", "UserId", "DefaultPassword", "PasswordGroup1",
            "PasswordGroup2", "PasswordGroup3", "PasswordGroup4", "PasswordGroup5", "LastRecordEventTime",
            "ShippingId", "AccessToken", "StaticMac"};

    private int SmartDeviceId;
    private int SmartDeviceTypeId;
    private String SerialNumber;
    private String MacAddress;
    private String IBeaconUuid;
    private int IBeaconMajor;
    private int IBeaconMinor;
    private String EddystoneUid;
    private String EddystoneNameSpace;
    private String EddystoneURL;
    private String PrimarySASToken;
    private String SecondarySASToken;
    private int UserId;
    private String DefaultPassword;
    private String PasswordGroup1;
    private String PasswordGroup2;
    private String PasswordGroup3;
    private String PasswordGroup4;
    private String PasswordGroup5;
    private String LastRecordEventTime;
    private String ShippingId;
    private String AccessToken;
    private String StaticMac;

    public SqLiteUnassignedDeviceModel() {
        super("UnassignedDevice", "UNIQUE(SmartDeviceId)");
    }

    public void save(Context context) {
        saveRow(context);
    }

    /**
     * Runs the caller's compiled "INSERT OR REPLACE into UnassignedDevice (SmartDeviceId, ...,
     * StaticMac)" statement with this device's values, bound in that statement's column order.
     */
    public void saveStatement(SQLiteStatement statement) {
        insertWith(statement, STATEMENT_COLUMNS);
    }

    /** Deletes this row, or every row when this model was not stored or loaded. */
    public void delete(Context context) {
        deleteRow(context);
    }

    public long count(Context context) {
        return countRows(context);
    }

    public List<SqLiteUnassignedDeviceModel> load(Context context, String where, String[] whereArgs) {
        return query(context, where, whereArgs, null, null);
    }

    public int getSmartDeviceId() {
        return SmartDeviceId;
    }

    public void setSmartDeviceId(int smartDeviceId) {
        SmartDeviceId = smartDeviceId;
    }

    public int getSmartDeviceTypeId() {
        return SmartDeviceTypeId;
    }

    public void setSmartDeviceTypeId(int smartDeviceTypeId) {
        SmartDeviceTypeId = smartDeviceTypeId;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public String getMacAddress() {
        return MacAddress;
    }

    public void setMacAddress(String macAddress) {
        MacAddress = macAddress;
    }

    public String getIBeaconUuid() {
        return IBeaconUuid;
    }

    public void setIBeaconUuid(String iBeaconUuid) {
        IBeaconUuid = iBeaconUuid;
    }

    public int getIBeaconMajor() {
        return IBeaconMajor;
    }

    public void setIBeaconMajor(int iBeaconMajor) {
        IBeaconMajor = iBeaconMajor;
    }

    public int getIBeaconMinor() {
        return IBeaconMinor;
    }

    public void setIBeaconMinor(int iBeaconMinor) {
        IBeaconMinor = iBeaconMinor;
    }

    public String getEddystoneUid() {
        return EddystoneUid;
    }

    public void setEddystoneUid(String eddystoneUid) {
        EddystoneUid = eddystoneUid;
    }

    public String getEddystoneNameSpace() {
        return EddystoneNameSpace;
    }

    public void setEddystoneNameSpace(String eddystoneNameSpace) {
        EddystoneNameSpace = eddystoneNameSpace;
    }

    public String getEddystoneURL() {
        return EddystoneURL;
    }

    public void setEddystoneURL(String eddystoneURL) {
        EddystoneURL = eddystoneURL;
    }

    public String getPrimarySASToken() {
        return PrimarySASToken;
    }

    public void setPrimarySASToken(String primarySASToken) {
        PrimarySASToken = primarySASToken;
    }

    public String getSecondrySASToken() {
        return SecondarySASToken;
    }

    public void setSecondrySASToken(String secondarySASToken) {
        SecondarySASToken = secondarySASToken;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getDefaultPassword() {
        return DefaultPassword;
    }

    public void setDefaultPassword(String defaultPassword) {
        DefaultPassword = defaultPassword;
    }

    public String getPasswordGroup1() {
        return PasswordGroup1;
    }

    public void setPasswordGroup1(String passwordGroup1) {
        PasswordGroup1 = passwordGroup1;
    }

    public String getPasswordGroup2() {
        return PasswordGroup2;
    }

    public void setPasswordGroup2(String passwordGroup2) {
        PasswordGroup2 = passwordGroup2;
    }

    public String getPasswordGroup3() {
        return PasswordGroup3;
    }

    public void setPasswordGroup3(String passwordGroup3) {
        PasswordGroup3 = passwordGroup3;
    }

    public String getPasswordGroup4() {
        return PasswordGroup4;
    }

    public void setPasswordGroup4(String passwordGroup4) {
        PasswordGroup4 = passwordGroup4;
    }

    public String getPasswordGroup5() {
        return PasswordGroup5;
    }

    public void setPasswordGroup5(String passwordGroup5) {
        PasswordGroup5 = passwordGroup5;
    }

    public void setLastRecordEventTime(String lastRecordEventTime) {
        LastRecordEventTime = lastRecordEventTime;
    }

    public void setShippingId(String shippingId) {
        ShippingId = shippingId;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getStaticMac() {
        return StaticMac;
    }

    public void setStaticMac(String staticMac) {
        StaticMac = staticMac;
    }
}
