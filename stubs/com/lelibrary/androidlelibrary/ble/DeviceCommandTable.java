/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the command
 * set of the simulated devices. Here each row ties a write command and/or a read command (with an
 * optional leading sub-command prefix) to the device settings it writes or reads and to their byte
 * layout, so SimulatedDevice answers most commands from this table alone.
 */
package com.lelibrary.androidlelibrary.ble;

import com.lelibrary.androidlelibrary.config.Utils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows: {@code "WRITE_COMMAND | READ_COMMAND | prefix | fields"}; "-" means no command of that kind.
 * The prefix is hex; it is matched against the start of the payload (longest match wins), and a
 * leading '#' makes a read reply start with "sub_command_id" (and, for a two-byte prefix,
 * "parameter_id") rows holding its bytes. A field is {@code Title[=key]:type}; the key (default:
 * the title) names the device setting ("adv." + name: an advertised value).
 * Types: u8 s8 u16 s16 u16be s16be u32 (little-endian unless
 * "be"), bool (1 byte, 1 = true), nbool (1 byte, 0 = true), hm (u16 minutes since midnight, FFFF =
 * "--:--"), hexN (N bytes as hex; "hex" = the rest), uuid (16 bytes, dashed), str (the rest as
 * text), url (the rest, an Eddystone-URL frame), ro (read only: not in the write payload; default
 * type of read-only rows: str). A write stores the fields present in the payload; a read answers one
 * row per field whose value the device has.
 */
final class DeviceCommandTable {

    private static final String[] ROWS = {
            "- | FIRMWARE_DETAIL | | Firmware, stm_firmware",
            "- | READ_CONFIGURATION_PARAMETER | | advertising_period_milliseconds:u16, periodic_interval_in_minutes:u8,"
                    + " environment_interval_in_minutes:u8, movement_threshold_g_value:u8, movement_threshold_time:u8,"
                    + " temperature_out_of_threshold:s16, light_out_of_threshold:s16, humidity_out_of_threshold:u8",
            "- | CURRENT_TIME | | time_of_device, image_1_enable_date, image_2_enable_date, image_3_enable_date",
            "- | EVENT_COUNT | | current_event_index:u16, range_of_event_id:u16",
            "SET_INTERVAL | - | | periodic_interval_in_minutes:u8, environment_interval_in_minutes:u8",
            "SET_ADVERTISING_PERIOD | - | | advertising_period_milliseconds:u16",
            "SET_SENSOR_THRESHOLD | - | | temperature_out_of_threshold:s16, light_out_of_threshold:s16,"
                    + " humidity_out_of_threshold:u8, movement_threshold_g_value:u8, movement_threshold_time:u8",
            "SET_GLOBAL_TX_POWER | READ_GLOBAL_TX_POWER | 0101 | global_tx_power:s8",
            "SET_INSIGMA_FRAME_POWER_SAVING_PARA | GET_INSIGMA_FRAME_POWER_SAVING_PARA | 01 |"
                    + " advertisement_interval_power_saving:u16, global_tx_power_saving:s8",
            "SET_ENERGY_SAVING_MODE | - | 01 | energy_saving_start:hm, energy_saving_end:hm",
            "- | READ_ENERGY_SAVING_VALUE | | energy_saving_time",
            "SET_STANDBY_MODE | - | | adv.standBy:bool",
            "SET_DEEP_SLEEP | - | | adv.deepSleep:nbool",
            "ENABLE_TAKE_PICTURE | - | | adv.takePictureEnable:bool",
            "SET_ASSOSIATION_PARAMETERS | - | 03 | adv.coolerId:str",
            "SET_ASSOSIATION_PARAMETERS | - | 0101 | association_time:u32",
            "SET_CHANGE_PASSWORD | - | | password:str",
            "ENABLE_MULTI_PASSWORD | - | 01 | multi_password:u8",
            "DISABLE_MULTI_PASSWORD | - | 01 | multi_password:u8",
            "CHANGE_LEVEL_PASSWORD | - | 00 | password_group_1:str",
            "CHANGE_LEVEL_PASSWORD | - | 01 | password_group_2:str",
            "CHANGE_LEVEL_PASSWORD | - | 02 | password_group_3:str",
            "CHANGE_LEVEL_PASSWORD | - | 03 | password_group_4:str",
            "CHANGE_LEVEL_PASSWORD | - | 04 | password_group_5:str",
            "SET_EDDYSTONE | READ_EDDYSTONE | #0101 | enable_ibeacon:u8, enable_eddystone_beacon_uid:u8,"
                    + " enable_eddystone_beacon_url:u8, enable_eddystone_beacon_tlm:u8, enable_ibeacon_power_saving_mode:u8,"
                    + " enable_eddystone_beacon_uid_power_saving_mode:u8, enable_eddystone_beacon_url_power_saving_mode:u8,"
                    + " enable_eddystone_beacon_tlm_power_saving_mode:u8",
            "SET_EDDYSTONE | READ_EDDYSTONE | #0201 | ibeacon_uuid=adv.ibeaconUuid:uuid",
            "SET_EDDYSTONE | READ_EDDYSTONE | #0202 | major=adv.major:u16, minor=adv.minor:u16, rssi=adv.txPower:s8",
            "SET_EDDYSTONE | READ_EDDYSTONE | #0203 | broadcast_tx_power=ibeacon_tx_power:s8,"
                    + " advertising_interval=ibeacon_interval:u16, energy_saving_power_tx=ibeacon_es_tx_power:s8,"
                    + " energy_saving_advertising_interval=ibeacon_es_interval:u16",
            "SET_EDDYSTONE | READ_EDDYSTONE | #0301 | uid_namespace=adv.eddystoneNamespace:hex10,"
                    + " uid_instance=adv.eddystoneInstance:hex6",
            "SET_EDDYSTONE | READ_EDDYSTONE | #0303 | broadcast_tx_power=uid_tx_power:s8, advertising_interval=uid_interval:u16,"
                    + " energy_saving_power_tx=uid_es_tx_power:s8, energy_saving_advertising_interval=uid_es_interval:u16",
            "SET_EDDYSTONE | READ_EDDYSTONE | #0401 | eddystone_url:url",
            "SET_EDDYSTONE | READ_EDDYSTONE | #0403 | broadcast_tx_power=url_tx_power:s8, advertising_interval=url_interval:u16,"
                    + " energy_saving_power_tx=url_es_tx_power:s8, energy_saving_advertising_interval=url_es_interval:u16",
            "SET_EDDYSTONE | READ_EDDYSTONE | #0503 | broadcast_tx_power=tlm_tx_power:s8, advertising_interval=tlm_interval:u16,"
                    + " energy_saving_power_tx=tlm_es_tx_power:s8, energy_saving_advertising_interval=tlm_es_interval:u16",
            "SET_CAMERA_SETTING | READ_CAMERA_SETTING | | cam_sequence:ro, brightness:u8, contrast:u8, saturation:u8,"
                    + " shutter_speed:u16be, camera_quality:u8, effect:u8, light_mode:u8, camera_clock:u8, cdly:u16be, Drive:u8",
            "SET_CAMERA2_SETTING | READ_CAMERA2_SETTING | | cam_sequence=cam2_sequence:ro, brightness=cam2_brightness:u8,"
                    + " contrast=cam2_contrast:u8, saturation=cam2_saturation:u8, shutter_speed=cam2_shutter_speed:u16be,"
                    + " camera_quality=cam2_camera_quality:u8, effect=cam2_effect:u8, light_mode=cam2_light_mode:u8,"
                    + " camera_clock=cam2_camera_clock:u8, cdly=cam2_cdly:u16be, Drive=cam2_Drive:u8",
            // Camera capture configuration (ImageConfigurationDialog); the pictures, capture option and
            // IceCam AON slots: SimulatedCamera. Pictures are triggered at the door angles set.
            "- | READ_GYROSCOPE_DATA | | angle_1_door_open_image_trigger=door_open_angle_1:u8,"
                    + " angle_2_door_open_image_trigger=door_open_angle_2:u8, door_open_angle_1:u8, door_open_angle_2:u8,"
                    + " trigger_delta:u8, image_capture_mode:u8, cam_sequence:u8, door_open_count:u8,"
                    + " current_door_open_count=adv.doorCount:u8, image_capture_enable_option:u8,"
                    + " image_capture_per_time_slot:u8, Image Capture Interval=image_capture_interval:u32",
            "SET_DOOR_OPEN_ANGLE | - | | door_open_angle_2:u8, trigger_delta:u8, door_open_angle_1:u8,"
                    + " image_capture_mode:u8, cam_sequence:u8",
            "SET_IMAGE_CAPTURE_COUNT | GET_IMAGE_CAPTURE_COUNT | | Image Capture Count=image_capture_count:u8",
            "WRITE_DIAGNOSTIC_EVENT_INTERVAL | READ_DIAGNOSTIC_EVENT_INTERVAL | 01 | diagnostic_event_interval:u16",
            "SET_CHANGE_LOG | GET_CHANGE_LOG | 02 | operation_change_log_value:u8",
            "SET_CHANGE_LOG | GET_CHANGE_LOG | 03 | relay_change_log_value:u8",
            "SET_COOLER_LOCK_DAYS | GET_COOLER_LOCK_DAYS | 05 | Cooler Lock Days=cooler_lock_days:u16",
            "WRITE_BATTERY_MODE_TIMEOUT | - | 01 | battery_mode_timeout:u16",
            "- | READ_BATTERY_MODE_TIMEOUT | | battery_mode_timeout:u16",
            "- | GET_SMART_HUB_WIFI_BLE_MAC | | BLE MACAddress",
            "SET_SMART_HUB_WIFI_SSID_AND_PASSWORD | GET_SMART_HUB_WIFI_SSID_AND_PASSWORD | 0F | wifi_ssid:str",
            "SET_SMART_HUB_WIFI_SSID_AND_PASSWORD | GET_SMART_HUB_WIFI_SSID_AND_PASSWORD | 10 | wifi_password:hex",
            // Smart hub / gateway parameters by selector byte (GatewayParametersDialog, the FFX/FFXY association).
            // The texts of selectors 1, 2, 23 and 24 (APN, URL, APN user name and password) are written in
            // chunks: SimulatedDevice handles them.
            "SET_SH_APN | GET_SH_APN | #03 | GPRS Interval=sh_gprs_interval:u16, GPS Interval=sh_gps_interval:u16,"
                    + " Reserved=sh_main_task_reserved:u16",
            "SET_SH_APN | GET_SH_APN | #04 | GPS without motion Interval=sh_gps_without_motion_interval:u16,"
                    + " GPS with motion Interval=sh_gps_with_motion_interval:u16, Motion Stop Interval=sh_motion_stop_interval:u16",
            "SET_SH_APN | - | 06 | stock_gateway_scan_interval:u16, stock_gateway_scan_on_time:u16",
            "- | GET_SH_APN | #0C | stock_gateway_scan_interval:u16, stock_gateway_scan_on_time:u16",
            "SET_SH_APN | GET_SH_APN | #14 | battery_powered:u8",
            "SET_SH_APN | GET_SH_APN | #15 | ping_clear_time:u8",
            "SET_SH_APN | GET_SH_APN | #16 | event_chunk_size:u16",
            "SET_SH_APN | GET_SH_APN | #19 | Network Priority 1=network_priority_1:u8, Network Priority 2=network_priority_2:u8,"
                    + " Network Priority 3=network_priority_3:u8",
            // Smart hub diagnostics by selector byte (the dashboard's Smart Hub menu). A hub has plain
            // defaults for those its device list does not give; SET_SH_APN 9 (reset ping data): SimulatedDevice.
            "- | GET_SH_APN | #05 | Current Event Index=current_event_index:u16, Last Read Event Index=range_of_event_id:u16,"
                    + " Last Uploaded Event Index=sh_uploaded_event_index:u16",
            "- | GET_SH_APN | #06 | Current Image Index=sh_image_index:u16, Last Uploaded Image Index=sh_uploaded_image_index:u16",
            "- | GET_SH_APN | #07 | Power Status=adv.powerStatus:bool, Battery Voltage (mV)=sh_battery_voltage:u16",
            "- | GET_SH_APN | #08 | Ping Count=sh_ping_count:u16, Ping Success Count=sh_ping_success_count:u16,"
                    + " Ping Fail Count=sh_ping_fail_count:u16",
            "- | GET_SH_APN | #09 | SD Card Version=sh_sd_version:str",
    };

    /** One table row. */
    static final class Row {
        final String write;
        final String read;
        final byte[] prefix;
        final boolean echo;
        final List<String[]> fields = new ArrayList<>();

        Row(String spec) {
            String[] parts = spec.split("\\|", -1);
            write = parts[0].trim();
            read = parts[1].trim();
            String prefixHex = parts[2].trim();
            echo = prefixHex.startsWith("#");
            prefix = Utils.hexToBytes(echo ? prefixHex.substring(1) : prefixHex);
            for (String field : parts[3].split(",")) {
                String[] nameType = field.trim().split(":");
                String[] titleKey = nameType[0].split("=");
                fields.add(new String[]{titleKey[0], titleKey.length > 1 ? titleKey[1] : titleKey[0],
                        nameType.length > 1 ? nameType[1] : "str"});
            }
        }
    }

    private static final List<Row> TABLE = new ArrayList<>();

    static {
        for (String spec : ROWS) {
            TABLE.add(new Row(spec));
        }
    }

    private DeviceCommandTable() {
    }

    /**
     * The row for {@code command} ({@code write} true: as write command, else as read command)
     * whose prefix is the longest one the payload starts with; null when the command has none.
     */
    static Row find(String command, boolean write, byte[] payload) {
        Row best = null;
        for (Row row : TABLE) {
            if (command.equals(write ? row.write : row.read) && startsWith(payload, row.prefix)
                    && (best == null || row.prefix.length > best.prefix.length)) {
                best = row;
            }
        }
        return best;
    }

    private static boolean startsWith(byte[] payload, byte[] prefix) {
        if (prefix.length == 0) {
            return true;
        }
        if (payload == null || payload.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (payload[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Decodes the value of a field of {@code type} at the buffer's position.
     *
     * @return the value as text, or null when the payload has no bytes left for it
     */
    static String decode(ByteBuffer in, String type) {
        int size = size(type, in.remaining());
        if (in.remaining() < size || size == 0) {
            // An open-ended field with no bytes left is an empty value (e.g. a cleared password).
            return size == 0 && (type.equals("str") || type.equals("hex") || type.equals("url")) ? "" : null;
        }
        switch (type) {
            case "u8":
                return Integer.toString(in.get() & 0xFF);
            case "s8":
                return Integer.toString(in.get());
            case "bool":
                return Boolean.toString(in.get() != 0);
            case "nbool":
                return Boolean.toString(in.get() == 0);
            case "u16":
                return Integer.toString(in.order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xFFFF);
            case "s16":
                return Integer.toString(in.order(ByteOrder.LITTLE_ENDIAN).getShort());
            case "u16be":
                return Integer.toString(in.order(ByteOrder.BIG_ENDIAN).getShort() & 0xFFFF);
            case "s16be":
                return Integer.toString(in.order(ByteOrder.BIG_ENDIAN).getShort());
            case "u32":
                return Long.toString(in.order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL);
            case "hm": {
                int minutes = in.order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xFFFF;
                return minutes == 0xFFFF ? "--:--" : String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60);
            }
            default: {
                byte[] bytes = new byte[size];
                in.get(bytes);
                if (type.startsWith("hex")) {
                    return Utils.bytesToHex(bytes);
                } else if (type.equals("uuid")) {
                    return SmartDevice.calculateUuidString(bytes);
                } else if (type.equals("url")) {
                    return decodeUrl(bytes);
                }
                return new String(bytes, StandardCharsets.UTF_8).replace("\u0000", "").trim();
            }
        }
    }

    /** Writes {@code value} (as {@link #decode} gives it) in the layout of {@code type}. */
    static void encode(ByteArrayOutputStream out, String type, String value) {
        if (value == null) {
            return;
        }
        try {
            switch (type) {
                case "u8":
                case "s8":
                    out.write(Integer.parseInt(value));
                    return;
                case "bool":
                case "nbool":
                    out.write(Boolean.parseBoolean(value) == type.equals("bool") ? 1 : 0);
                    return;
                case "u16":
                case "s16":
                case "hm": {
                    int number = "--:--".equals(value) ? 0xFFFF : value.contains(":")
                            ? Integer.parseInt(value.split(":")[0]) * 60 + Integer.parseInt(value.split(":")[1])
                            : Integer.parseInt(value);
                    out.write(number);
                    out.write(number >> 8);
                    return;
                }
                case "u16be":
                case "s16be":
                    out.write(Integer.parseInt(value) >> 8);
                    out.write(Integer.parseInt(value));
                    return;
                case "u32": {
                    long number = Long.parseLong(value);
                    for (int i = 0; i < 4; i++) {
                        out.write((int) (number >> (8 * i)));
                    }
                    return;
                }
                default:
                    byte[] bytes = type.startsWith("hex") || type.equals("uuid") ? Utils.hexToBytes(value.replace("-", ""))
                            : value.getBytes(StandardCharsets.UTF_8);
                    out.write(bytes, 0, bytes.length);
            }
        } catch (RuntimeException e) {
            // A value that does not fit its layout (e.g. text in a number field) is left out.
        }
    }

    /** Byte size of a field of {@code type}; the rest of the payload for the open-ended types. */
    private static int size(String type, int remaining) {
        switch (type) {
            case "u8":
            case "s8":
            case "bool":
            case "nbool":
                return 1;
            case "u16":
            case "s16":
            case "u16be":
            case "s16be":
            case "hm":
                return 2;
            case "u32":
                return 4;
            case "uuid":
                return 16;
            case "ro":
                return 0;
            default:
                return type.startsWith("hex") && type.length() > 3 ? Integer.parseInt(type.substring(3)) : remaining;
        }
    }

    /**
     * An Eddystone-URL frame as text: scheme byte (index into Utils.urlSchemePrefix), then the text,
     * where bytes below 0x20 are expansion codes (Utils.urlDomainCode); trailing zero padding is dropped.
     */
    private static String decodeUrl(byte[] frame) {
        StringBuilder url = new StringBuilder();
        if (frame.length > 0 && (frame[0] & 0xFF) < Utils.urlSchemePrefix.length) {
            url.append(Utils.urlSchemePrefix[frame[0] & 0xFF]);
        }
        int end = frame.length;
        while (end > 1 && frame[end - 1] == 0) {
            end--;
        }
        for (int i = 1; i < end; i++) {
            int b = frame[i] & 0xFF;
            url.append(b < Utils.urlDomainCode.length ? Utils.urlDomainCode[b] : String.valueOf((char) b));
        }
        return url.toString();
    }
}
