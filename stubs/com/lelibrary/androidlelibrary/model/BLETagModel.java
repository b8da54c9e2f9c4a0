/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): one event
 * record read from a device, as reader.DataParserV2 decodes it from a 16-byte record.
 */
package com.lelibrary.androidlelibrary.model;

import com.lelibrary.androidlelibrary.ble.SmartDeviceType;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A decoded event. Values a record type does not carry stay 0 / null; the per-type extras the event
 * list shows by name are in {@link #getEventKeyValue()}.
 */
public class BLETagModel {

    private int id;
    private int recordType;
    private SmartDeviceType smartDeviceType;
    private Date eventTime;
    private Date startTime;
    private String doorStatusText;
    private String temperatureValue;
    private float ambientlightValue;
    private float voltage;
    private int batteryLevel;
    private long imageSequence;
    private float angle;
    private final Map<String, String> eventKeyValue = new LinkedHashMap<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** The record type, an ordinal of config.RecordType. */
    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public SmartDeviceType getSmartDeviceType() {
        return smartDeviceType;
    }

    public void setSmartDeviceType(SmartDeviceType smartDeviceType) {
        this.smartDeviceType = smartDeviceType;
    }

    public Date getEventTime() {
        return eventTime;
    }

    public void setEventTime(Date eventTime) {
        this.eventTime = eventTime;
    }

    /** Start of a timed event (door open, movement); equals the event time for the others. */
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getDoorStatusText() {
        return doorStatusText;
    }

    public void setDoorStatusText(String doorStatusText) {
        this.doorStatusText = doorStatusText;
    }

    /** Temperature in degrees Celsius as text, e.g. "4.5". */
    public String getTemperatureValue() {
        return temperatureValue;
    }

    public void setTemperatureValue(String temperatureValue) {
        this.temperatureValue = temperatureValue;
    }

    public float getAmbientlightValue() {
        return ambientlightValue;
    }

    public void setAmbientlightValue(float ambientlightValue) {
        this.ambientlightValue = ambientlightValue;
    }

    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public long getImageSequence() {
        return imageSequence;
    }

    public void setImageSequence(long imageSequence) {
        this.imageSequence = imageSequence;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    /** Named extras of the event (e.g. "DoorStatus", "DurationOfMovement"); live map. */
    public Map<String, String> getEventKeyValue() {
        return eventKeyValue;
    }

    // Values no simulated record carries: always 0 / empty.

    public float getAngle2() {
        return 0;
    }

    public float getActiveEnergy() {
        return 0;
    }

    public float getActivePower() {
        return 0;
    }

    public float getApparentEnergy() {
        return 0;
    }

    public float getApparentPower() {
        return 0;
    }

    public float getReactivEnergy() {
        return 0;
    }

    public float getReactivePower() {
        return 0;
    }

    public float getFrequency() {
        return 0;
    }

    public float getInstantCurrent() {
        return 0;
    }

    public float getPowerFactor() {
        return 0;
    }

    public float getLatitude() {
        return 0;
    }

    public float getLongitude() {
        return 0;
    }

    public float getMagnetX() {
        return 0;
    }

    public float getMagnetY() {
        return 0;
    }

    public float getMagnetZ() {
        return 0;
    }

    public String getDistanceLsb() {
        return "0";
    }

    public int getDistanceMsb() {
        return 0;
    }

    public String getVisionErrorCodes() {
        return "";
    }
}
