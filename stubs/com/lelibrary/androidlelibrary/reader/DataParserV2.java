/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): decoder of
 * the 16-byte event records a device sends (FETCH_DATA, READ_*_EVENT, CURRENT_SENSOR_DATA). Here it
 * decodes the record layout the simulated devices (ble.SimulatedDevice) write.
 */
package com.lelibrary.androidlelibrary.reader;

import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.RecordType;
import com.lelibrary.androidlelibrary.model.BLETagModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Decodes one event record. Layout (little-endian):
 * <pre>
 * offset size field
 *   0     1   record type (RecordType ordinal)
 *   1     2   event id
 *   3     4   event time, Unix seconds
 *   7     1   state byte: door 1 = open / 0 = closed (power event: 1 = power on)
 *   8     2   duration in seconds (door open, movement), image sequence for image events
 *  10     2   temperature, signed, tenths of a degree Celsius
 *  12     2   light value
 *  14     1   voltage in volts (cooler supply for Sollatek, battery for tags)
 *  15     1   battery level in percent
 * </pre>
 */
public class DataParserV2 {

    /** Length of one record. */
    public static final int RECORD_LENGTH = 16;

    /**
     * Decodes {@code record} (at least 16 bytes) of a device of {@code type}.
     *
     * @return the event; its extras map holds the values the event list shows by name
     */
    public BLETagModel parse(byte[] record, SmartDeviceType type) {
        BinaryReader reader = new BinaryReader(record);
        BLETagModel model = new BLETagModel();
        int recordType = reader.read();
        model.setRecordType(recordType);
        model.setSmartDeviceType(type);
        model.setId(reader.readWord());
        long seconds = (reader.readWord() & 0xFFFFL) | ((long) reader.readWord() << 16);
        Date eventTime = new Date(seconds * 1000L);
        model.setEventTime(eventTime);
        int state = reader.read();
        int duration = reader.readWord();
        float temperature = reader.readTwoByteShort() / 10f;
        int light = reader.readWord();
        int voltage = reader.read();
        int battery = reader.read();

        model.setTemperatureValue(String.format(Locale.ENGLISH, "%.1f", temperature));
        model.setAmbientlightValue(light);
        model.setVoltage(voltage);
        model.setBatteryLevel(battery);
        model.setStartTime(eventTime);
        String door = state == 1 ? "Open" : "Closed";
        model.setDoorStatusText(door);

        String temp = model.getTemperatureValue();
        java.util.Map<String, String> extras = model.getEventKeyValue();
        if (recordType == RecordType.DOOR_EVENT.getRecordType()
                || recordType == RecordType.MOTION_TIME.getRecordType()) {
            model.setStartTime(new Date((seconds - duration) * 1000L));
            extras.put("DoorStatus", door);
            extras.put("DoorOpenTemp", temp);
            extras.put("DoorCloseTemp", temp);
        } else if (recordType == RecordType.MOVEMENT_EVENT.getRecordType()) {
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
            extras.put("MovementStartTime", format.format(new Date((seconds - duration) * 1000L)));
            extras.put("DurationOfMovement", Integer.toString(duration));
        } else if (recordType == RecordType.IMAGE_EVENT.getRecordType()) {
            model.setImageSequence(duration);
        } else if (recordType == RecordType.POWER_EVENT.getRecordType()) {
            extras.put("PowerStatus", state == 1 ? "On" : "Off");
            extras.put("ResetReasonCode", "0");
        } else if (recordType == RecordType.ENVIRONMENT.getRecordType()) {
            extras.put("environmentTemperature", temp);
            extras.put("coolerVoltage", Integer.toString(voltage));
        } else if (recordType == RecordType.HELTHY_EVENT.getRecordType()) {
            extras.put("coolerTemperature", temp);
            extras.put("evaporatorTemperature", temp);
            extras.put("condenserTemperature", temp);
            extras.put("RegulationProbeTemp", temp);
            extras.put("probOneTemperature", temp);
        }
        return model;
    }
}
