/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): one simulated
 * BLE device of the device list file (stubs/devices.json). It holds the device's state (identity,
 * advertised values, settings, passwords, clock, event log; a camera's: SimulatedCamera) and
 * answers commands from it: writes change the state, reads report it, in the row and byte formats
 * the app parses.
 */
package com.lelibrary.androidlelibrary.ble;

import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.RecordType;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.model.PasswordModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

/**
 * A simulated device. Its state lives for the whole process (a new scan or connection sees earlier
 * changes). Settings are named by the titles of the reply rows (see {@link DeviceCommandTable});
 * passwords are the settings "password", "password_group_1".."5" and "multi_password".
 */
final class SimulatedDevice {

    /** Most events a device keeps; older ones are dropped. */
    private static final int MAX_EVENTS = 1000;

    String address;
    String serialNumber;
    String serialNumberPrefix;
    final String name;
    final int typeId;
    final SmartDevice.BLETYPE bleType;
    /** The application firmware it runs; a firmware update (SimulatedBootloader) changes it. */
    volatile String firmware;
    /** Whether SET_DEVICE_IN_DFU restarted it into its bootloader, which waits for an update. */
    volatile boolean inBootloader;
    final String stmFirmware;
    final boolean inRange;
    final Map<String, String> advertised = new LinkedHashMap<>();
    final Map<String, String> settings = new LinkedHashMap<>();
    private final JSONObject definition;
    /** The cooler controller behind a Sollatek module, or null. */
    private final SollatekController controller;
    private final List<byte[]> events = new ArrayList<>();
    private int currentEventIndex;
    private int lastReadIndex;
    private long lastEventSeconds;
    private long clockOffsetSeconds;
    private int utcOffsetMinutes;
    /** The camera of a camera device, or null. */
    private final SimulatedCamera camera;
    private int averageRssi;
    private final Random random;

    /**
     * The gateway texts that SET_SH_APN writes in chunks and GET_SH_APN reads, by selector byte:
     * the setting, the title of the read row and the title of the write's acknowledgement.
     */
    private static final Map<Integer, String[]> SH_TEXTS = Map.of(
            1, new String[]{"sh_apn", "Smart Gateway APN", "SET SH APN"},
            2, new String[]{"sh_url", "Smart Gateway URL", "SET SH URL"},
            23, new String[]{"sh_apn_username", "Username for APN", "SET SH Username"},
            24, new String[]{"sh_apn_password", "Password for APN", "SET SH Password"});
    /** A smart hub's diagnostics (GET_SH_APN 5 to 9) where its device list gives none. */
    private static final Map<String, String> SH_DIAGNOSTICS = Map.of("sh_uploaded_event_index", "0",
            "sh_image_index", "0", "sh_uploaded_image_index", "0", "sh_battery_voltage", "4100", "sh_ping_count", "0",
            "sh_ping_success_count", "0", "sh_ping_fail_count", "0", "sh_sd_version", "1.00");
    /** The ping data that SET_SH_APN 9 resets. */
    private static final String[] SH_PING_DATA = {"sh_ping_count", "sh_ping_success_count", "sh_ping_fail_count"};
    /** The chunked text write in progress: its selector (-1: none), chunk count, length, next chunk, text so far. */
    private int textSelector = -1;
    private int textChunks;
    private int textLength;
    private int textNextChunk;
    private final ByteArrayOutputStream textSoFar = new ByteArrayOutputStream();

    /** The outcome of one command, delivered by SmartDeviceManager in this order. */
    static final class Reply {
        /** Rows for onCommandData, or null. */
        ArrayList<CommandDataModel> rows;
        /** The reply frame for onCommandData: opcode, status, then the payload echo or the values read. */
        final ByteArrayOutputStream raw = new ByteArrayOutputStream();
        /** 16-byte records for onDataProgress + onData, or null. */
        List<byte[]> records;
        /** An image for onImageDownloadProgress + onImageDownloadCompleted, or null. */
        byte[] image;
        /** Whether the device drops the link after replying (restart, reset, DFU). */
        boolean dropLink;
    }

    SimulatedDevice(JSONObject json) {
        definition = json;
        address = json.optString("address").trim().toUpperCase(Locale.ENGLISH);
        serialNumber = json.optString("serialNumber");
        serialNumberPrefix = json.isNull("serialNumberPrefix") ? null : json.optString("serialNumberPrefix", null);
        name = json.optString("name", serialNumber);
        typeId = json.optInt("typeId");
        bleType = SmartDevice.BLETYPE.valueOf(json.optString("bleType", "SMART_DEVICE"));
        firmware = json.optString("firmware", "1.0");
        stmFirmware = json.optString("stmFirmware", "0");
        inRange = json.optBoolean("inRange", true);
        random = new Random(address.hashCode());
        copy(json.optJSONObject("advertised"), advertised);
        copy(json.optJSONObject("settings"), settings);
        if (SmartDeviceType.isSmartHub(SmartDeviceType.fromId(typeId))) {
            SH_DIAGNOSTICS.forEach(settings::putIfAbsent);
        }
        controller = SollatekController.of(typeId, serialNumber, json.optJSONObject("controller"));
        settings.put("password", json.optString("password", ""));
        JSONArray groups = json.optJSONArray("passwordGroups");
        for (int i = 0; i < 5; i++) {
            settings.put("password_group_" + (i + 1), groups == null ? "" : groups.optString(i, ""));
        }
        settings.put("multi_password", json.optBoolean("multiPassword") ? "1" : "0");
        utcOffsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        camera = SmartDeviceType.isSmartCameraVision(SmartDeviceType.fromId(typeId))
                ? new SimulatedCamera(this, SmartDeviceType.fromId(typeId)) : null;
        averageRssi = integer(advertised.get("rssi"), -65);
        lastEventSeconds = now();
        int count = json.optInt("events", 0);
        lastEventSeconds -= (long) count * intervalSeconds();
        for (int i = 0; i < count; i++) {
            lastEventSeconds += intervalSeconds();
            addEvent(generatedType(i), lastEventSeconds, i % 2, 20 + i % 40);
        }
        lastReadIndex = Math.min(json.optInt("lastReadEventIndex", 0), currentEventIndex);
    }

    private static void copy(JSONObject from, Map<String, String> to) {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            to.put(key, from.optString(key));
        }
    }

    // ------------------------------------------------------------------ advertising

    /** Copies the current advertisement into {@code device} (identity, state, a fresh RSSI reading). */
    void advertise(SmartDevice device) {
        int base = integer(advertised.get("rssi"), -65);
        int rssi = base + random.nextInt(7) - 3;
        averageRssi = Math.round(averageRssi * 0.8f + rssi * 0.2f);
        device.address = address;
        device.name = name;
        device.serialNumber = serialNumber;
        device.serialNumberPrefix = serialNumberPrefix;
        device.typeId = typeId;
        device.bleType = bleType;
        device.firmware = firmware;
        device.multiPassword = "1".equals(settings.get("multi_password"));
        device.rssi = rssi;
        device.averageRssi = averageRssi;
        device.timestamp = System.currentTimeMillis();
        device.advertised = new LinkedHashMap<>(advertised);
    }

    /**
     * Updates the advertised state of the connected {@code device} after a command; its identity
     * (address, serial) stays as scanned until the next scan.
     */
    void refresh(SmartDevice device) {
        device.multiPassword = "1".equals(settings.get("multi_password"));
        device.advertised = new LinkedHashMap<>(advertised);
    }

    /**
     * Whether the device accepts a connection with {@code password} (and the group passwords of
     * {@code groups}): without multi-password it needs its password; with it, a matching group
     * password, or every given group password when {@code allGroups}. Group four counts only when
     * {@code groupFour}.
     */
    boolean acceptsPassword(String password, PasswordModel groups, boolean allGroups, boolean groupFour) {
        if (!"1".equals(settings.get("multi_password"))) {
            return password != null && password.equals(settings.get("password"));
        }
        String[] given = groups == null ? new String[0] : new String[]{groups.getPasswordGroupOne(), groups.getPasswordGroupTwo(),
                groups.getPasswordGroupThree(), groupFour ? groups.getPasswordGroupFour() : null, groups.getPasswordGroupFive()};
        int matched = 0;
        int offered = 0;
        for (int i = 0; i < given.length; i++) {
            if (given[i] != null && !given[i].isEmpty()) {
                offered++;
                if (given[i].equals(settings.get("password_group_" + (i + 1)))) {
                    matched++;
                }
            }
        }
        if (allGroups && offered > 0) {
            return matched == offered;
        }
        if (matched > 0 || password != null && password.equals(settings.get("password"))) {
            return true;
        }
        for (int i = 1; i <= 5; i++) {
            String group = settings.get("password_group_" + i);
            if (password != null && !group.isEmpty() && password.equals(group)) {
                return true;
            }
        }
        return false;
    }

    int getCurrentEventIndex() {
        catchUp();
        return currentEventIndex;
    }

    int getLastReadEventIndex() {
        return lastReadIndex;
    }

    // ------------------------------------------------------------------ commands

    /**
     * Runs {@code command} with {@code payload} (may be null) on the device and returns its reply.
     * Commands this device does not know (not in the table, picture commands of a device without a
     * camera, reads of values the device does not have) are answered with a failure row.
     */
    Reply handle(Commands command, byte[] payload) {
        byte[] data = payload == null ? new byte[0] : payload;
        Reply reply = new Reply();
        reply.raw.write(command.getByte());
        String name = command.name();
        catchUp();
        if (SimulatedCamera.isCameraCommand(command)) {
            return camera == null ? status(reply, command, false) : camera.handle(reply, command, data);
        }
        if (controller != null && controller.handles(command)) {
            // Passed through to the controller, which only answers when the module reaches it.
            return "false".equalsIgnoreCase(advertised.get("communicationOkay"))
                    ? status(reply, command, false) : controller.handle(reply, command, data);
        }
        switch (name) {
            case "SET_REAL_TIME_CLOCK": {
                if (data.length < 4) {
                    return status(reply, command, false);
                }
                ByteBuffer in = ByteBuffer.wrap(data);
                long seconds = Long.parseLong(DeviceCommandTable.decode(in, "u32"));
                clockOffsetSeconds = seconds - now();
                if (data.length >= 6) {
                    utcOffsetMinutes = Integer.parseInt(DeviceCommandTable.decode(in, "s16"));
                }
                return status(reply, command, true, data);
            }
            case "MODIFY_LAST_READ_EVENT_INDEX": {
                if (data.length < 2) {
                    return status(reply, command, false);
                }
                lastReadIndex = Math.min(Integer.parseInt(DeviceCommandTable.decode(ByteBuffer.wrap(data), "u16")), currentEventIndex);
                return status(reply, command, true, data);
            }
            case "SET_MAC_ADDRESS": {
                if (data.length != 6) {
                    return status(reply, command, false);
                }
                address = Utils.getMacFormat(Utils.bytesToHex(data));
                return status(reply, command, true, data);
            }
            case "SET_SERIAL_NUMBER": {
                String text = new String(data, StandardCharsets.US_ASCII).trim();
                if (serialNumberPrefix != null && text.startsWith(serialNumberPrefix)) {
                    text = text.substring(serialNumberPrefix.length());
                }
                if (text.isEmpty()) {
                    return status(reply, command, false);
                }
                serialNumber = text;
                return status(reply, command, true, data);
            }
            case "SET_DEVICE_IN_DFU":
                inBootloader = true;
                reply.dropLink = true;
                return status(reply, command, true);
            case "RESTART_DEVICE":
                reply.dropLink = true;
                return status(reply, command, true);
            case "RESET_DEVICE": {
                Map<String, String> keep = new LinkedHashMap<>(settings);
                settings.clear();
                copy(definition.optJSONObject("settings"), settings);
                for (Map.Entry<String, String> entry : keep.entrySet()) {
                    if (entry.getKey().startsWith("password") || entry.getKey().equals("multi_password")) {
                        settings.put(entry.getKey(), entry.getValue());
                    }
                }
                if (camera != null) {
                    camera.reset();
                }
                events.clear();
                lastReadIndex = currentEventIndex;
                reply.dropLink = true;
                return status(reply, command, true);
            }
            case "ERASE_EVENT_DATA":
                events.clear();
                lastReadIndex = currentEventIndex;
                return status(reply, command, true);
            case "FETCH_DATA":
            case "READ_AVAILABLE_UNREAD_EVENT":
            case "READ_OLDEST_N_EVENT": {
                List<byte[]> records = new ArrayList<>();
                int oldest = name.equals("READ_OLDEST_N_EVENT") && data.length >= 2
                        ? Integer.parseInt(DeviceCommandTable.decode(ByteBuffer.wrap(data), "u16")) : Integer.MAX_VALUE;
                for (byte[] record : events) {
                    int id = (record[1] & 0xFF) | (record[2] & 0xFF) << 8;
                    if (name.equals("READ_OLDEST_N_EVENT") ? records.size() < oldest : id > lastReadIndex) {
                        records.add(record);
                    }
                }
                if (name.equals("FETCH_DATA")) {
                    lastReadIndex = currentEventIndex;
                }
                reply.rows = new ArrayList<>();
                Utils.addCommandDataModel(reply.rows, "Total event", Integer.toString(records.size()), 1, command);
                reply.raw.write(1);
                reply.raw.write(records.size());
                reply.raw.write(records.size() >> 8);
                reply.records = records;
                return reply;
            }
            case "CURRENT_SENSOR_DATA": {
                byte[] record = record(RecordType.HELTHY_EVENT, currentEventIndex, now(), isDoorOpen() ? 1 : 0, 0);
                reply.records = new ArrayList<>();
                reply.records.add(record);
                // Acknowledged like the event reads (the dashboard's command timeout waits for a row).
                reply.rows = new ArrayList<>();
                Utils.addCommandDataModel(reply.rows, "Total event", "1", 1, command);
                reply.raw.write(1);
                reply.raw.write(1);
                reply.raw.write(0);
                return reply;
            }
            case "SET_SH_APN":
            case "GET_SH_APN":
                // The gateway texts (chunked) and the ping data reset; the other selectors are rows of the table.
                if (data.length > 0 && SH_TEXTS.containsKey(data[0] & 0xFF)) {
                    return smartHubText(reply, command, data);
                }
                if (command == Commands.SET_SH_APN && data.length == 1 && data[0] == 9) {
                    // Reset ping data.
                    for (String key : SH_PING_DATA) {
                        settings.replace(key, "0");
                    }
                    return status(reply, command, settings.containsKey(SH_PING_DATA[0]), data);
                }
                return fromTable(reply, command, data);
            default:
                return fromTable(reply, command, data);
        }
    }

    /**
     * GET_SH_APN / SET_SH_APN of a gateway text (see {@link #SH_TEXTS}). A read answers a
     * "sub_command_id" row (the selector) and the text's row. A write is a header (selector, chunk
     * count, text length) and then the chunks (selector, chunk number from 1, the chunk's text); each
     * packet is acknowledged by a status row and a row titled with the write (e.g. "SET SH APN"). The
     * text is stored once its last chunk has come, if its length is the announced one; a packet that
     * is neither the expected chunk nor a header fails and drops the write in progress.
     */
    private Reply smartHubText(Reply reply, Commands command, byte[] data) {
        int selector = data[0] & 0xFF;
        String[] text = SH_TEXTS.get(selector);
        if (command == Commands.GET_SH_APN) {
            String value = settings.get(text[0]);
            if (value == null) {
                return status(reply, command, false);
            }
            reply.rows = new ArrayList<>();
            Utils.addCommandDataModel(reply.rows, "sub_command_id", Integer.toString(selector), 1, command);
            Utils.addCommandDataModel(reply.rows, text[1], value, 1, command);
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            reply.raw.write(1);
            reply.raw.write(selector);
            reply.raw.write(bytes, 0, bytes.length);
            return reply;
        }
        int number = data.length > 1 ? data[1] & 0xFF : 0;
        if (selector == textSelector && number == textNextChunk) {
            textSoFar.write(data, 2, data.length - 2);
            textNextChunk++;
            if (number == textChunks) {
                textSelector = -1;
                String value = new String(textSoFar.toByteArray(), StandardCharsets.UTF_8);
                // The header carries the length's low byte.
                if ((value.length() & 0xFF) != textLength) {
                    return status(reply, command, false);
                }
                settings.put(text[0], value);
            }
        } else if (data.length == 3 && number > 0) {
            textSelector = selector;
            textChunks = number;
            textLength = data[2] & 0xFF;
            textNextChunk = 1;
            textSoFar.reset();
        } else {
            textSelector = -1;
            return status(reply, command, false);
        }
        status(reply, command, true, data);
        Utils.addCommandDataModel(reply.rows, text[2], "Success", 1, command);
        return reply;
    }

    /** Answers a command of {@link DeviceCommandTable}: a write stores its fields, a read reports them. */
    Reply fromTable(Reply reply, Commands command, byte[] data) {
        DeviceCommandTable.Row write = DeviceCommandTable.find(command.name(), true, data);
        if (write != null) {
            ByteBuffer in = ByteBuffer.wrap(data);
            in.position(write.prefix.length);
            for (String[] field : write.fields) {
                String value = DeviceCommandTable.decode(in, field[2]);
                if (value != null) {
                    (field[1].startsWith("adv.") ? advertised : settings).put(field[1].replace("adv.", ""), value);
                }
            }
            return status(reply, command, true, data);
        }
        DeviceCommandTable.Row read = DeviceCommandTable.find(command.name(), false, data);
        if (read == null) {
            return status(reply, command, false);
        }
        reply.rows = new ArrayList<>();
        reply.raw.write(1);
        if (read.echo) {
            Utils.addCommandDataModel(reply.rows, "sub_command_id", Integer.toString(read.prefix[0] & 0xFF), 1, command);
            if (read.prefix.length > 1) {
                Utils.addCommandDataModel(reply.rows, "parameter_id", Integer.toString(read.prefix[1] & 0xFF), 1, command);
            }
            reply.raw.write(read.prefix, 0, read.prefix.length);
        }
        for (String[] field : read.fields) {
            String value = value(field[1]);
            if (value != null) {
                Utils.addCommandDataModel(reply.rows, field[0], value, 1, command);
                DeviceCommandTable.encode(reply.raw, field[2], value);
            }
        }
        if (reply.rows.size() > (read.echo ? Math.min(read.prefix.length, 2) : 0)) {
            return reply;
        }
        // A device without any of the values does not support the read.
        reply.raw.reset();
        reply.raw.write(command.getByte());
        return status(reply, command, false);
    }

    /** The current value of a setting, including the ones the device computes; null when it has none. */
    private String value(String key) {
        switch (key) {
            case "Firmware":
                return firmware;
            case "stm_firmware":
                return Float.parseFloat(stmFirmware) == 0 ? null : stmFirmware;
            case "time_of_device": {
                SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
                format.setTimeZone(TimeZone.getTimeZone(String.format(Locale.ENGLISH, "GMT%+03d:%02d",
                        utcOffsetMinutes / 60, Math.abs(utcOffsetMinutes % 60))));
                return format.format(new Date((now() + clockOffsetSeconds) * 1000L));
            }
            case "current_event_index":
                return Integer.toString(currentEventIndex);
            case "range_of_event_id":
                return Integer.toString(lastReadIndex);
            case "energy_saving_time": {
                String start = settings.get("energy_saving_start");
                return start == null || "--:--".equals(start) ? "--:--" : start + "-" + settings.get("energy_saving_end");
            }
            case "BLE MACAddress":
                return address;
            default:
                return key.startsWith("adv.") ? advertised.get(key.substring(4)) : settings.get(key);
        }
    }

    /** A one-row status reply (Title: the command, Data: Success/Failed), frame: opcode, status, payload. */
    static Reply status(Reply reply, Commands command, boolean success, byte... echo) {
        reply.rows = new ArrayList<>();
        Utils.addCommandDataModel(reply.rows, command.name(), success ? "Success" : "Failed", success ? 1 : 0, command);
        reply.raw.write(success ? 1 : 0);
        reply.raw.write(echo, 0, echo.length);
        return reply;
    }

    // ------------------------------------------------------------------ events

    private long intervalSeconds() {
        return Math.max(1, integer(settings.get("periodic_interval_in_minutes"), 60)) * 60L;
    }

    /** Logs the health events the device has recorded since the last one, one per heartbeat interval. */
    private void catchUp() {
        long interval = intervalSeconds();
        while (lastEventSeconds + interval <= now()) {
            lastEventSeconds += interval;
            addEvent(RecordType.HELTHY_EVENT, lastEventSeconds, isDoorOpen() ? 1 : 0, 0);
        }
    }

    private RecordType generatedType(int index) {
        SmartDeviceType type = SmartDeviceType.fromId(typeId);
        if (index % 3 == 1) {
            return RecordType.DOOR_EVENT;
        } else if (index % 4 == 3 && SmartDeviceType.isSmartCameraVision(type)) {
            return RecordType.IMAGE_EVENT;
        } else if (index % 4 == 3 && SmartDeviceType.isSollatekDevices(type)) {
            return RecordType.ENVIRONMENT;
        } else if (index % 4 == 3) {
            return RecordType.MOVEMENT_EVENT;
        }
        return RecordType.HELTHY_EVENT;
    }

    void addEvent(RecordType type, long seconds, int state, int duration) {
        currentEventIndex = (currentEventIndex + 1) & 0xFFFF;
        events.add(record(type, currentEventIndex, seconds, state, duration));
        if (events.size() > MAX_EVENTS) {
            events.remove(0);
        }
    }

    /** A 16-byte event record (layout: reader.DataParserV2) built from the device's current state. */
    private byte[] record(RecordType type, int id, long seconds, int state, int duration) {
        int temperature = Math.round(decimal(advertised.get("temperature"), 0) * 10) + (id % 5) - 2;
        int light = integer(advertised.get("lightStatus"), 0);
        float volts = SmartDeviceType.isSollatekDevices(SmartDeviceType.fromId(typeId))
                ? decimal(advertised.get("inputVoltage"), 0) : decimal(advertised.get("batteryVoltage"), 0);
        int voltage = Math.round(volts);
        int battery = integer(advertised.get("batteryLevel"), 0);
        return new byte[]{(byte) type.getRecordType(), (byte) id, (byte) (id >> 8), (byte) seconds, (byte) (seconds >> 8),
                (byte) (seconds >> 16), (byte) (seconds >> 24), (byte) state, (byte) duration, (byte) (duration >> 8),
                (byte) temperature, (byte) (temperature >> 8), (byte) light, (byte) (light >> 8), (byte) voltage, (byte) battery};
    }

    // ------------------------------------------------------------------ helpers

    /** The device as the device list gives it. */
    JSONObject definition() {
        return definition;
    }

    /** The time zone of the device's clock (its UTC offset, as SET_REAL_TIME_CLOCK last set it). */
    TimeZone timeZone() {
        return TimeZone.getTimeZone(String.format(Locale.ENGLISH, "GMT%+03d:%02d", utcOffsetMinutes / 60,
                Math.abs(utcOffsetMinutes % 60)));
    }

    private boolean isDoorOpen() {
        return "true".equalsIgnoreCase(advertised.get("doorOpen"));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static int integer(String text, int fallback) {
        try {
            return Math.round(Float.parseFloat(text));
        } catch (NullPointerException | NumberFormatException e) {
            return fallback;
        }
    }

    private static float decimal(String text, float fallback) {
        try {
            return Float.parseFloat(text);
        } catch (NullPointerException | NumberFormatException e) {
            return fallback;
        }
    }
}
