/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): a smart device
 * as seen in its advertisement. Here the values come from a simulated device of stubs/devices.json
 * (SimulatedDevice.advertise); the object is Parcelable so screens can pass it in Bundles.
 */
package com.lelibrary.androidlelibrary.ble;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.reader.DataParserV2;
import com.lelibrary.androidlelibrary.sqlite.SqLiteDeviceCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A scanned smart device: identity (address, serial, type, firmware) and the advertised state, kept
 * as named values (keys of the "advertised" object of the device list, e.g. "temperature",
 * "doorOpen"). The password is set by the app before it connects.
 */
public class SmartDevice implements Parcelable {

    /** Who made the device. */
    public enum BLETYPE {
        SMART_DEVICE, BRIVOTEC_DEVICE, WELLINGTON_DEVICE, THINC_DEVICE
    }

    String address = "";
    String name = "";
    String serialNumber = "";
    String serialNumberPrefix;
    int typeId;
    BLETYPE bleType = BLETYPE.SMART_DEVICE;
    String firmware = "0";
    boolean multiPassword;
    int rssi;
    int averageRssi;
    long timestamp;
    Map<String, String> advertised = new HashMap<>();
    private String password;

    SmartDevice() {
    }

    // ------------------------------------------------------------------ identity

    /** The MAC address, "AA:BB:CC:DD:EE:FF". */
    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    /** The serial number (digits, without the hardware prefix). */
    public String getSerialNumber() {
        return serialNumber;
    }

    /** The hardware prefix written before the serial digits (SET_SERIAL_NUMBER); may be null. */
    public String getSerialNumberPrefix() {
        return serialNumberPrefix;
    }

    public BLETYPE getBLEType() {
        return bleType;
    }

    public SmartDeviceType getSmartDeviceType() {
        return SmartDeviceType.fromId(typeId);
    }

    public int getSmartDeviceTypeId() {
        return typeId;
    }

    /** The type's display name, "" for an unknown type. */
    public String getDeviceTypeName() {
        SmartDeviceType type = getSmartDeviceType();
        return type == null ? "" : type.getDeviceType();
    }

    /** The advertised firmware version as a number, major * 100 + minor ("1.30" gives 130). */
    public int getFirmwareVersion() {
        try {
            return Math.round(Float.parseFloat(firmware) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isFirmwareVersionSupported() {
        return getFirmwareVersion() > 0;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** Whether the device accepts the five group passwords. */
    public boolean isMultiPasswordEnable() {
        return multiPassword;
    }

    // ------------------------------------------------------------------ signal

    public int getRssi() {
        return rssi;
    }

    public int getRunningAverageRssiAccurate() {
        return averageRssi;
    }

    /** The calibrated signal strength at 1 m, dBm. */
    public int getCalibratedTxPower() {
        return integer("txPower", -59);
    }

    /** When the last advertisement arrived, epoch milliseconds. */
    public long getTimestamp() {
        return timestamp;
    }

    /** Estimated distance in meters from the averaged RSSI and the calibrated power (path loss 2). */
    public double getDistanceInMeter(Context context) {
        return getAccuracy();
    }

    public double getAccuracy() {
        return Math.pow(10d, (getCalibratedTxPower() - averageRssi) / 20d);
    }

    /** "IMMEDIATE" below 0.5 m, "NEAR" below 3 m, "FAR" beyond. */
    public String getRSSIRange(double distance) {
        return distance < 0.5 ? "IMMEDIATE" : distance < 3 ? "NEAR" : "FAR";
    }

    // ------------------------------------------------------------------ family

    public boolean isSmartTAG() {
        return SmartDeviceType.isSmartTag(getSmartDeviceType());
    }

    public boolean isSmartTagAon() {
        return getSmartDeviceType() == SmartDeviceType.SmartTagAON;
    }

    public boolean isSmartHUB() {
        return SmartDeviceType.isSmartHub(getSmartDeviceType());
    }

    public boolean isSmartCameraVISION() {
        return SmartDeviceType.isSmartCameraVision(getSmartDeviceType());
    }

    public boolean isTemperatureTracker() {
        return SmartDeviceType.isTemperatureTracker(getSmartDeviceType());
    }

    public boolean isDoitBeacon() {
        return SmartDeviceType.isDoitBeacon(getSmartDeviceType());
    }

    public boolean isSmartBEACON() {
        return getSmartDeviceType() == SmartDeviceType.StockSensor;
    }

    // ------------------------------------------------------------------ advertised state

    /** Temperature in whole degrees Celsius (truncated). */
    public int getTemperature() {
        return (int) getTemperatureFloat();
    }

    public float getTemperatureFloat() {
        return decimal("temperature", 0);
    }

    public float getTemperature1() {
        return decimal("temperature1", getTemperatureFloat());
    }

    public float getTemperature2() {
        return decimal("temperature2", 0);
    }

    /** 0 = Celsius, 1 = Fahrenheit. */
    public int getTemperatureUnit() {
        return integer("temperatureUnit", 0);
    }

    public boolean isTemperatureSupported() {
        return advertised.containsKey("temperature");
    }

    public boolean isTempFieldsShow() {
        return advertised.containsKey("temperature2");
    }

    public boolean isTemperatureSensorFaulty() {
        return flag("tempSensorFaulty");
    }

    public int getLightStatus() {
        return integer("lightStatus", 0);
    }

    public boolean isLightStatusSupported() {
        return advertised.containsKey("lightStatus");
    }

    public int getBatteryLevel() {
        return integer("batteryLevel", 0);
    }

    public float getBatteryVoltage() {
        return decimal("batteryVoltage", 0);
    }

    public boolean isBatteryStatusEnable() {
        return advertised.containsKey("batteryLevel");
    }

    public boolean isDoorOpen() {
        return flag("doorOpen");
    }

    public boolean isDoorTimeout() {
        return flag("doorTimeout");
    }

    /** Number of doors the device watches (1 when not advertised). */
    public int getSmartDoorCount() {
        return integer("doorCount", 1);
    }

    public boolean isMultiDoorEnable() {
        return getSmartDoorCount() > 1;
    }

    public boolean isStandByControlStatus() {
        return flag("standBy");
    }

    public boolean isInDeepSleep() {
        return flag("deepSleep");
    }

    /** Tags, AON tags and camera visions advertise the third status bit field (deep sleep). */
    public boolean isBitField3Supported() {
        return isSmartTAG() || isSmartTagAon() || isSmartCameraVISION() || getSmartDeviceType() == SmartDeviceType.SmartTrackAON4G;
    }

    public boolean isPowerStatus() {
        return flag("powerStatus");
    }

    /** Whether the BLE module talks to the cooler's controller (Sollatek devices). */
    public boolean isCommunicationOkay() {
        return !"false".equalsIgnoreCase(advertised.get("communicationOkay"));
    }

    public boolean isImageDataAvailable() {
        return flag("imageDataAvailable");
    }

    /** Whether picture taking is enabled; null when the device does not advertise it. */
    public Boolean isTakePictureEnable() {
        return advertised.containsKey("takePictureEnable") ? flag("takePictureEnable") : null;
    }

    public boolean isHealthEventAvailable() {
        return flag("healthEvent");
    }

    public boolean isMotionEventAvailable() {
        return flag("motionEvent");
    }

    public boolean getEnableGprsField() {
        return advertised.containsKey("gprsStatus");
    }

    public int getGprsStatus() {
        return integer("gprsStatus", 0);
    }

    public int getGprsRssi() {
        return integer("gprsRssi", 0);
    }

    public int getGprsBitError() {
        return integer("gprsBitError", 0);
    }

    public int getLastGprsActivityTimeInMinute() {
        return integer("lastGprsActivityMinutes", 0);
    }

    public boolean isAccelerometerDataAvailable() {
        return advertised.containsKey("accelX");
    }

    public int getAccelerometerDataX() {
        return integer("accelX", 0);
    }

    public int getAccelerometerDataY() {
        return integer("accelY", 0);
    }

    public int getAccelerometerDataZ() {
        return integer("accelZ", 0);
    }

    public String getCoolerId() {
        return text("coolerId");
    }

    public String getSmartDeviceServerName() {
        return text("serverName");
    }

    public int getNoOfBottle() {
        return integer("noOfBottle", 0);
    }

    public int getSmartShelfDistanceInMM() {
        return integer("shelfDistanceMm", 0);
    }

    public boolean isIBeacon() {
        return !text("ibeaconUuid").isEmpty();
    }

    public String getIbeaconUUID() {
        return text("ibeaconUuid");
    }

    public int getMajor() {
        return integer("major", 0);
    }

    public int getMinor() {
        return integer("minor", 0);
    }

    /** The Eddystone ids and, for Sollatek devices, the controller status this device advertises. */
    public SmartDeviceModel getSmartDeviceModel() {
        return new SmartDeviceModel(this);
    }

    /** Whether remote commands for this device wait in the local command table. */
    public boolean isRemoteCommandsAvailable(Context context) {
        List<SqLiteDeviceCommand> pending = new SqLiteDeviceCommand().load(context, "ExecutedAt = 0 and MacAddress = ?",
                new String[]{Utils.getRemoveColonMacFormat(address)});
        return pending != null && !pending.isEmpty();
    }

    // ------------------------------------------------------------------ helpers

    /** Formats 16 bytes as a dashed UUID, "0102...-...". */
    public static String calculateUuidString(byte[] uuid) {
        StringBuilder hex = new StringBuilder();
        for (byte b : uuid) {
            hex.append(String.format(Locale.ENGLISH, "%02X", b));
        }
        String h = hex.toString();
        if (h.length() != 32) {
            return h;
        }
        return h.substring(0, 8) + "-" + h.substring(8, 12) + "-" + h.substring(12, 16) + "-"
                + h.substring(16, 20) + "-" + h.substring(20);
    }

    /** Decodes one 16-byte event record of {@code device} with {@code parser} and adds it to {@code list}. */
    public static void processListData(SmartDevice device, byte[] record, ArrayList<BLETagModel> list, DataParserV2 parser) {
        if (record != null && record.length >= DataParserV2.RECORD_LENGTH) {
            list.add(parser.parse(record, device == null ? null : device.getSmartDeviceType()));
        }
    }

    String text(String key) {
        String value = advertised.get(key);
        return value == null ? "" : value;
    }

    boolean flag(String key) {
        String value = advertised.get(key);
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    int integer(String key, int fallback) {
        try {
            return Math.round(Float.parseFloat(advertised.get(key)));
        } catch (NullPointerException | NumberFormatException e) {
            return fallback;
        }
    }

    float decimal(String key, float fallback) {
        try {
            return Float.parseFloat(advertised.get(key));
        } catch (NullPointerException | NumberFormatException e) {
            return fallback;
        }
    }

    // ------------------------------------------------------------------ Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(address);
        out.writeString(name);
        out.writeString(serialNumber);
        out.writeString(serialNumberPrefix);
        out.writeInt(typeId);
        out.writeString(bleType.name());
        out.writeString(firmware);
        out.writeInt(multiPassword ? 1 : 0);
        out.writeInt(rssi);
        out.writeInt(averageRssi);
        out.writeLong(timestamp);
        out.writeString(password);
        out.writeInt(advertised.size());
        for (Map.Entry<String, String> entry : advertised.entrySet()) {
            out.writeString(entry.getKey());
            out.writeString(entry.getValue());
        }
    }

    public static final Creator<SmartDevice> CREATOR = new Creator<SmartDevice>() {
        @Override
        public SmartDevice createFromParcel(Parcel in) {
            SmartDevice device = new SmartDevice();
            device.address = in.readString();
            device.name = in.readString();
            device.serialNumber = in.readString();
            device.serialNumberPrefix = in.readString();
            device.typeId = in.readInt();
            device.bleType = BLETYPE.valueOf(in.readString());
            device.firmware = in.readString();
            device.multiPassword = in.readInt() == 1;
            device.rssi = in.readInt();
            device.averageRssi = in.readInt();
            device.timestamp = in.readLong();
            device.password = in.readString();
            for (int i = in.readInt(); i > 0; i--) {
                device.advertised.put(in.readString(), in.readString());
            }
            return device;
        }

        @Override
        public SmartDevice[] newArray(int size) {
            return new SmartDevice[size];
        }
    };
}
