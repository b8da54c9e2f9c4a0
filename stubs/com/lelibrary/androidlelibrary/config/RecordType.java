/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the kinds
 * of event record a smart device stores.
 */
package com.lelibrary.androidlelibrary.config;

/**
 * Event record types. A record's type number ({@code BLETagModel.getRecordType()}) is the ordinal
 * of its constant here, as EventAdapter indexes {@code values()} with it; {@link #getRecordType}
 * returns that number.
 */
public enum RecordType {
    UNDEFINED,
    HELTHY_EVENT,
    DOOR_EVENT,
    ENVIRONMENT,
    ALARM_ERROR_EVENT,
    DIAGONSTIC_EVENT,
    POWER_EVENT,
    GPS_EVENT,
    GPS_EVENT_ONE,
    GPS_EVENT_TWO,
    GPS_EVENT_THREE,
    IMAGE_EVENT,
    MOVEMENT_EVENT,
    LINEAR_MOTION,
    POWER_MONITOR,
    MAGNET_MOTION,
    MOTION_TIME,
    PING,
    COMMAND_EXECUTED,
    DEFAULT1,
    DEFAULT;

    /** The type number stored in an event record. */
    public int getRecordType() {
        return ordinal();
    }
}
