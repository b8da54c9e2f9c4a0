/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the BLE
 * commands the app sends to its devices. Each command has its own opcode byte here; the device
 * stand-in recognises a request by it.
 */
package com.lelibrary.androidlelibrary.config;

import java.util.Locale;

/**
 * BLE commands with their opcode bytes (0x01..0x4C, in name order; none is 0xFF, which the
 * remote-command table reads as "no command"). A request frame is the opcode followed by the
 * payload ({@link Utils#getFullRequestHex}).
 */
public enum Commands {
    CHANGE_FFMB_PARAMETER_VALUE(0x01),
    CHANGE_LEVEL_PASSWORD(0x02),
    CURRENT_SENSOR_DATA(0x03),
    CURRENT_TIME(0x04),
    DELETE_IMAGE(0x05),
    DFU(0x06),
    DISABLE_MULTI_PASSWORD(0x07),
    ENABLE_MULTI_PASSWORD(0x08),
    ENABLE_TAKE_PICTURE(0x09),
    ERASE_EVENT_DATA(0x0A),
    EVENT_COUNT(0x0B),
    FETCH_DATA(0x0C),
    FIRMWARE_DETAIL(0x0D),
    GET_CHANGE_LOG(0x0E),
    GET_COOLER_LOCK_DAYS(0x0F),
    GET_IMAGE_CAPTURE_COUNT(0x10),
    GET_INSIGMA_FRAME_POWER_SAVING_PARA(0x11),
    GET_SH_APN(0x12),
    GET_SMART_HUB_WIFI_BLE_MAC(0x13),
    GET_SMART_HUB_WIFI_SSID_AND_PASSWORD(0x14),
    MODIFY_LAST_READ_EVENT_INDEX(0x15),
    READ_AVAILABLE_UNREAD_EVENT(0x16),
    READ_BATTERY_MODE_TIMEOUT(0x17),
    READ_CALIBRATE_GYRO(0x18),
    READ_CAMERA2_SETTING(0x19),
    READ_CAMERA_SETTING(0x1A),
    READ_CAMERA_SLOT_CONFIG(0x1B),
    READ_CONFIGURATION_PARAMETER(0x1C),
    READ_DIAGNOSTIC_EVENT_INTERVAL(0x1D),
    READ_EDDYSTONE(0x1E),
    READ_ENERGY_SAVING_VALUE(0x1F),
    READ_FCR_PARAMETERS(0x20),
    READ_FDE_PARAMETER(0x21),
    READ_FFA_PARAMETER(0x22),
    READ_GLOBAL_TX_POWER(0x23),
    READ_GYROSCOPE_DATA(0x24),
    READ_IMAGE_DATA(0x25),
    READ_IMAGE_FILE_TABLE(0x26),
    READ_IMAGE_SPECIFIC_SEQUENCE(0x27),
    READ_OLDEST_N_EVENT(0x28),
    RESET_DEVICE(0x29),
    RESTART_DEVICE(0x2A),
    SET_ADVERTISING_PERIOD(0x2B),
    SET_ASSOSIATION_PARAMETERS(0x2C),
    SET_CAMERA2_SETTING(0x2D),
    SET_CAMERA_FACTORY_DEFAULT_SETTING(0x2E),
    SET_CAMERA_SETTING(0x2F),
    SET_CAMERA_SLOT_CONFIG(0x30),
    SET_CHANGE_LOG(0x31),
    SET_CHANGE_PASSWORD(0x32),
    SET_COOLER_LOCK_DAYS(0x33),
    SET_DEEP_SLEEP(0x34),
    SET_DEVICE_IN_DFU(0x35),
    SET_DOOR_CLOSE_OPEN_CAMERA_SETTING(0x36),
    SET_DOOR_OPEN_ANGLE(0x37),
    SET_DOOR_OPEN_COUNT(0x38),
    SET_EDDYSTONE(0x39),
    SET_ENERGY_SAVING_MODE(0x3A),
    SET_FDE_PARAMETERS(0x3B),
    SET_GLOBAL_TX_POWER(0x3C),
    SET_IBEACON_UUID(0x3D),
    SET_IMAGE_CAPTURE_COUNT(0x3E),
    SET_INSIGMA_FRAME_POWER_SAVING_PARA(0x3F),
    SET_INTERVAL(0x40),
    SET_MAC_ADDRESS(0x41),
    SET_REAL_TIME_CLOCK(0x42),
    SET_SENSOR_THRESHOLD(0x43),
    SET_SERIAL_NUMBER(0x44),
    SET_SH_APN(0x45),
    SET_SMART_HUB_WIFI_SSID_AND_PASSWORD(0x46),
    SET_STANDBY_MODE(0x47),
    SET_VALIDATE_PASSWORD(0x48),
    STM_DFU(0x49),
    TAKE_PICTURE(0x4A),
    WRITE_BATTERY_MODE_TIMEOUT(0x4B),
    WRITE_DIAGNOSTIC_EVENT_INTERVAL(0x4C);

    private final byte opcode;

    Commands(int opcode) {
        this.opcode = (byte) opcode;
    }

    /** The opcode byte. */
    public byte getByte() {
        return opcode;
    }

    /** The opcode as an unsigned number (the command id of the remote-command table). */
    public int getCommandsIndex() {
        return opcode & 0xFF;
    }

    /** The opcode in hex ("1A"), as it starts every request frame of this command. */
    public String getCommandsSequence() {
        return String.format(Locale.ENGLISH, "%02X", getCommandsIndex());
    }
}
