/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the camera
 * of a simulated Smart Camera Vision device (stubs/devices.json, camera types). It takes and keeps
 * pictures, lists and sends them, and holds the camera's capture configuration (door angles, the
 * capture option and its times, the IceCam AON time slots and per-slot camera values), answering the
 * commands of the app's camera screens (SmartCameraVision, ImageConfigurationDialog) in the row and
 * byte formats they read.
 */
package com.lelibrary.androidlelibrary.ble;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.config.RecordType;
import com.lelibrary.androidlelibrary.config.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The camera of one {@link SimulatedDevice}; its settings live in the device's settings (the
 * defaults below fill those the device list does not give). A picture download is the camera's
 * settings as JSON text followed by one JPEG per camera (Utils.splitAndSave takes it apart); the
 * JPEGs are real with Robolectric's native graphics, which the app's start uses.
 */
final class SimulatedCamera {

    /** Most pictures a camera keeps; the oldest is dropped. */
    private static final int MAX_PICTURES = 10;
    /** The camera values of READ_CAMERA_SETTING, in the order of the slot camera payloads. */
    private static final String[] CAMERA_VALUES = {"brightness", "contrast", "saturation", "shutter_speed",
            "camera_quality", "effect", "light_mode", "camera_clock", "cdly", "Drive"};
    /** Slot names in the titles of the IceCam AON slot rows. */
    private static final String[] SLOTS = {"one", "two", "three"};
    /** Week days of the slot rows, bit 0 (Sunday) to bit 6 (Saturday) of the day masks. */
    private static final String[] DAYS = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};

    /** Capture settings every camera has unless the device list gives them. */
    private static final String DEFAULTS = "brightness=2,contrast=2,saturation=2,shutter_speed=500,camera_quality=3,"
            + "effect=0,light_mode=0,camera_clock=1,cdly=0,Drive=1,cam_sequence=1,"
            + "door_open_angle_1=10,door_open_angle_2=45,trigger_delta=5,image_capture_mode=1,door_open_count=3,"
            + "image_capture_enable_option=1,image_capture_per_time_slot=1,image_capture_interval=60,image_capture_count=1";
    /** The IceCam AON's time slots: door open 08-10, 12-14 and 18-20 every day, door close from 22:00. */
    private static final String ICE_CAM_AON_DEFAULTS = "key_door_open_slot_one_start_hour_minute=08:00,"
            + "key_door_open_slot_one_stop_hour_minute=10:00,key_door_open_slot_two_start_hour_minute=12:00,"
            + "key_door_open_slot_two_stop_hour_minute=14:00,key_door_open_slot_three_start_hour_minute=18:00,"
            + "key_door_open_slot_three_stop_hour_minute=20:00,key_image_count_slot_one=2,key_image_count_slot_two=2,"
            + "key_image_count_slot_three=1,key_door_open_slot_one_status=On,key_door_open_slot_two_status=On,"
            + "key_door_open_slot_three_status=Off,key_door_close_slot_one_start_hour_minute=22:00,"
            + "key_door_close_slot_two_start_hour_minute=02:00,key_door_close_slot_three_start_hour_minute=05:00,"
            + "key_door_close_slot_one_status=On,key_door_close_slot_two_status=Off,key_door_close_slot_three_status=Off,"
            + "door_open_days=127,door_close_days=127,image_capture_enable_option=3";

    /** One picture: its sequence number and its download (settings text + JPEGs). */
    private static final class Picture {
        final int sequence;
        final byte[] download;

        Picture(int sequence, byte[] download) {
            this.sequence = sequence;
            this.download = download;
        }
    }

    private final SimulatedDevice device;
    private final SmartDeviceType type;
    private final List<Picture> pictures = new ArrayList<>();
    private int sequence;

    SimulatedCamera(SimulatedDevice device, SmartDeviceType type) {
        this.device = device;
        this.type = type;
        reset();
    }

    /**
     * Fills the capture settings the device does not have (after a reset: all but those of the
     * device list) with the defaults.
     */
    void reset() {
        if (type == SmartDeviceType.IceCamAON) {
            putDefaults(ICE_CAM_AON_DEFAULTS);
        }
        putDefaults(DEFAULTS);
        if (!device.settings.containsKey("image_1_enable_date")) {
            // Capture times of options 1, 2 and 4: today at 08:00, 12:00 and 18:00.
            device.settings.put("image_1_enable_date", today(8));
            device.settings.put("image_2_enable_date", today(12));
            device.settings.put("image_3_enable_date", today(18));
        }
        if (!device.settings.containsKey("cam2_brightness") && cameras() > 1) {
            for (String name : CAMERA_VALUES) {
                device.settings.put("cam2_" + name, device.settings.get(name));
            }
        }
    }

    private void putDefaults(String defaults) {
        for (String pair : defaults.split(",")) {
            String[] keyValue = pair.split("=", 2);
            device.settings.putIfAbsent(keyValue[0], keyValue[1]);
        }
    }

    /** Whether {@code command} is one of the camera commands (a device without a camera refuses them). */
    static boolean isCameraCommand(Commands command) {
        String name = command.name();
        return name.contains("IMAGE") || name.contains("PICTURE") || name.contains("CAMERA") || name.contains("GYRO")
                || name.startsWith("SET_DOOR_");
    }

    /** The single-camera types have one camera, the others two. */
    private int cameras() {
        return type == SmartDeviceType.SingleCam ? 1 : 2;
    }

    /** Runs a camera command (see {@link #isCameraCommand}) and fills {@code reply}. */
    SimulatedDevice.Reply handle(SimulatedDevice.Reply reply, Commands command, byte[] data) {
        switch (command.name()) {
            case "TAKE_PICTURE":
                takePicture();
                return SimulatedDevice.status(reply, command, true);
            case "READ_IMAGE_DATA": {
                if (pictures.isEmpty() && "true".equals(device.advertised.get("imageDataAvailable"))) {
                    takePicture();
                }
                reply.image = pictures.isEmpty() ? new byte[0] : pictures.get(pictures.size() - 1).download;
                return reply;
            }
            case "READ_IMAGE_SPECIFIC_SEQUENCE": {
                Picture picture = picture(data);
                reply.image = picture == null ? new byte[0] : picture.download;
                return reply;
            }
            case "DELETE_IMAGE": {
                // Sequence number 0 (or none) deletes every picture.
                boolean all = data.length < 4 || ByteBuffer.wrap(data).getInt() == 0;
                Picture picture = picture(data);
                boolean deleted = all ? !pictures.isEmpty() : picture != null;
                if (all) {
                    pictures.clear();
                } else {
                    pictures.remove(picture);
                }
                device.advertised.put("imageDataAvailable", Boolean.toString(!pictures.isEmpty()));
                return SimulatedDevice.status(reply, command, deleted, data);
            }
            case "READ_IMAGE_FILE_TABLE":
                return fileTable(reply, command);
            case "SET_CAMERA_SETTING":
            case "SET_CAMERA2_SETTING":
                // The camera takes a picture with its new settings (the calibration flow waits for it).
                device.fromTable(reply, command, data);
                if (reply.rows.get(0).StatusId == 1) {
                    takePicture();
                }
                return reply;
            case "SET_CAMERA_FACTORY_DEFAULT_SETTING":
                return factoryDefault(reply, command, data);
            case "SET_DOOR_OPEN_COUNT":
                return captureOption(reply, command, data);
            case "READ_CAMERA_SLOT_CONFIG":
                return readSlotConfig(reply, command, data);
            case "SET_DOOR_CLOSE_OPEN_CAMERA_SETTING":
                return writeSlotConfig(reply, command, data);
            case "READ_CALIBRATE_GYRO":
                return SimulatedDevice.status(reply, command, true, data);
            default:
                return device.fromTable(reply, command, data);
        }
    }

    // ------------------------------------------------------------------ pictures

    /** Takes a picture with every camera, logs its image event and advertises that one is available. */
    private void takePicture() {
        sequence++;
        JSONObject header = new JSONObject();
        ByteArrayOutputStream download = new ByteArrayOutputStream();
        List<byte[]> jpegs = new ArrayList<>();
        try {
            header.put("serial_number", device.serialNumber);
            header.put("image_sequence_number", sequence);
            header.put("time", DateUtils.getDate(System.currentTimeMillis() / 1000L, device.timeZone()));
            for (int camera = 1; camera <= cameras(); camera++) {
                JSONObject values = new JSONObject();
                for (String name : CAMERA_VALUES) {
                    values.put(name, device.settings.get((camera == 1 ? "" : "cam2_") + name));
                }
                header.put("camera_" + camera, values);
                jpegs.add(jpeg(camera));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        byte[] text = header.toString().getBytes(StandardCharsets.UTF_8);
        download.write(text, 0, text.length);
        for (byte[] jpeg : jpegs) {
            download.write(jpeg, 0, jpeg.length);
        }
        pictures.add(new Picture(sequence, download.toByteArray()));
        if (pictures.size() > MAX_PICTURES) {
            pictures.remove(0);
        }
        device.advertised.put("imageDataAvailable", "true");
        device.addEvent(RecordType.IMAGE_EVENT, System.currentTimeMillis() / 1000L, 0, sequence);
    }

    /**
     * A 160x120 JPEG of the cooler seen by {@code camera}: shelves, the serial number, the
     * picture's sequence number, the time and whether the door is open.
     */
    private byte[] jpeg(int camera) {
        boolean open = "true".equalsIgnoreCase(device.advertised.get("doorOpen"));
        Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(open ? Color.rgb(250, 235, 200) : Color.rgb(200, 220, 250));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        for (int shelf = 30; shelf < 120; shelf += 30) {
            canvas.drawRect(10, shelf, 150, shelf + 3, paint);
        }
        paint.setColor(Color.BLACK);
        paint.setTextSize(12);
        canvas.drawText("SN " + device.serialNumber + " cam " + camera, 14, 22, paint);
        canvas.drawText("#" + sequence + (open ? " door open" : ""), 14, 52, paint);
        canvas.drawText(DateUtils.getDate(System.currentTimeMillis() / 1000L, device.timeZone()), 14, 82, paint);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, jpeg);
        bitmap.recycle();
        return jpeg.toByteArray();
    }

    /** The kept picture whose sequence number the payload gives (4 bytes, big-endian), or null. */
    private Picture picture(byte[] data) {
        if (data.length < 4) {
            return null;
        }
        int wanted = ByteBuffer.wrap(data).getInt();
        for (Picture picture : pictures) {
            if (picture.sequence == wanted) {
                return picture;
            }
        }
        return null;
    }

    /**
     * The table of kept pictures: two heading rows (count and capacity), then per picture its
     * number, status, size in bytes and sequence number (the rows ImageConfigurationDialog makes
     * its table of).
     */
    private SimulatedDevice.Reply fileTable(SimulatedDevice.Reply reply, Commands command) {
        reply.rows = new ArrayList<>();
        reply.raw.write(1);
        Utils.addCommandDataModel(reply.rows, "image_count", Integer.toString(pictures.size()), 1, command);
        Utils.addCommandDataModel(reply.rows, "max_image_count", Integer.toString(MAX_PICTURES), 1, command);
        reply.raw.write(pictures.size());
        reply.raw.write(MAX_PICTURES);
        for (int i = 0; i < pictures.size(); i++) {
            Picture picture = pictures.get(i);
            Utils.addCommandDataModel(reply.rows, "image_number", Integer.toString(i + 1), 1, command);
            Utils.addCommandDataModel(reply.rows, "image_status", "Stored", 1, command);
            Utils.addCommandDataModel(reply.rows, "image_size", Integer.toString(picture.download.length), 1, command);
            Utils.addCommandDataModel(reply.rows, "image_sequence_number", Integer.toString(picture.sequence), 1, command);
            DeviceCommandTable.encode(reply.raw, "u32", Integer.toString(picture.download.length));
            DeviceCommandTable.encode(reply.raw, "u32", Integer.toString(picture.sequence));
        }
        return reply;
    }

    // ------------------------------------------------------------------ configuration

    /**
     * Camera factory defaults. One byte: both cameras' values go back to those of the device list
     * (or the defaults). Six bytes (IceCam AON): a 1 resets the camera values of that slot, door
     * open slots 1-3 then door close slots 1-3.
     */
    private SimulatedDevice.Reply factoryDefault(SimulatedDevice.Reply reply, Commands command, byte[] data) {
        if (data.length == 6) {
            for (int i = 0; i < 6; i++) {
                if (data[i] == 1) {
                    String slot = "slot_" + (i < 3 ? 0 : 1) + "_" + (i % 3 + 1) + "_";
                    device.settings.keySet().removeIf(key -> key.startsWith("cam1_" + slot) || key.startsWith("cam2_" + slot));
                }
            }
            return SimulatedDevice.status(reply, command, true, data);
        }
        JSONObject given = device.definition().optJSONObject("settings");
        for (String name : CAMERA_VALUES) {
            device.settings.remove(name);
            device.settings.remove("cam2_" + name);
            if (given != null && given.has(name)) {
                device.settings.put(name, given.optString(name));
            }
            if (given != null && given.has("cam2_" + name)) {
                device.settings.put("cam2_" + name, given.optString("cam2_" + name));
            }
        }
        putDefaults(DEFAULTS);
        for (String name : CAMERA_VALUES) {
            device.settings.putIfAbsent("cam2_" + name, device.settings.get(name));
        }
        return SimulatedDevice.status(reply, command, true, data);
    }

    /**
     * SET_DOOR_OPEN_COUNT: door open count, capture option, three 32-bit values and a last byte.
     * Option 3 (interval) takes the interval in minutes from the first value; options 1, 2 and 4
     * take capture times (epoch seconds; 0 keeps the time) and the count per time slot from the
     * last byte; the count is kept unless the option is 3.
     */
    private SimulatedDevice.Reply captureOption(SimulatedDevice.Reply reply, Commands command, byte[] data) {
        if (data.length < 15) {
            return SimulatedDevice.status(reply, command, false, data);
        }
        ByteBuffer in = ByteBuffer.wrap(data);
        String count = DeviceCommandTable.decode(in, "u8");
        int option = Integer.parseInt(DeviceCommandTable.decode(in, "u8"));
        long[] values = new long[3];
        for (int i = 0; i < 3; i++) {
            values[i] = Long.parseLong(DeviceCommandTable.decode(in, "u32"));
        }
        String last = DeviceCommandTable.decode(in, "u8");
        device.settings.put("image_capture_enable_option", Integer.toString(option));
        if (option == 3) {
            device.settings.put("image_capture_interval", Long.toString(values[0]));
        } else {
            device.settings.put("door_open_count", count);
        }
        if (option == 1 || option == 2 || option == 4) {
            for (int i = 0; i < 3; i++) {
                if (values[i] != 0) {
                    device.settings.put("image_" + (i + 1) + "_enable_date", DateUtils.getDate(values[i], device.timeZone()));
                }
            }
            device.settings.put("image_capture_per_time_slot", last);
        }
        return SimulatedDevice.status(reply, command, true, data);
    }

    /**
     * READ_CAMERA_SLOT_CONFIG. 0F camera door slot: "current camera" and that camera's values for
     * the slot (door 1 = closed, 0 = open, as the app's camera_slot list pairs them; the camera's
     * own values where the slot has none). 10: the
     * door open slots (start/stop times, image counts, status) and days; 11: the door close slots
     * (start times, status) and days.
     */
    private SimulatedDevice.Reply readSlotConfig(SimulatedDevice.Reply reply, Commands command, byte[] data) {
        if (type != SmartDeviceType.IceCamAON || data.length == 0) {
            return SimulatedDevice.status(reply, command, false, data);
        }
        reply.rows = new ArrayList<>();
        reply.raw.write(1);
        reply.raw.write(data, 0, data.length);
        int selector = data[0] & 0xFF;
        if (selector == 0x0F && data.length == 4) {
            int camera = data[1];
            Utils.addCommandDataModel(reply.rows, "current camera", Integer.toString(camera), 1, command);
            for (String name : CAMERA_VALUES) {
                String value = slotValue(camera, data[2], data[3], name);
                Utils.addCommandDataModel(reply.rows, name, value, 1, command);
                DeviceCommandTable.encode(reply.raw, name.equals("shutter_speed") || name.equals("cdly") ? "u16be" : "u8", value);
            }
        } else if (selector == 0x10 || selector == 0x11) {
            boolean open = selector == 0x10;
            String door = open ? "door_open" : "door_close";
            Map<String, String> rows = new LinkedHashMap<>();
            for (String slot : SLOTS) {
                rows.put("key_" + door + "_slot_" + slot + "_start_hour_minute", null);
                if (open) {
                    rows.put("key_" + door + "_slot_" + slot + "_stop_hour_minute", null);
                    rows.put("key_image_count_slot_" + slot, null);
                }
                rows.put("key_" + door + "_slot_" + slot + "_status", null);
            }
            int days = Integer.parseInt(device.settings.get(door + "_days"));
            rows.put("key_" + (open ? "open" : "close") + "_all_day", (days & 0x7F) == 0x7F ? "On" : "Off");
            for (int day = 0; day < 7; day++) {
                rows.put("key_" + (open ? "open_" : "close_") + DAYS[day], (days >> day & 1) == 1 ? "On" : "Off");
            }
            for (Iterator<Map.Entry<String, String>> it = rows.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> row = it.next();
                String value = row.getValue() != null ? row.getValue() : device.settings.get(row.getKey());
                Utils.addCommandDataModel(reply.rows, row.getKey(), value, 1, command);
                byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
                reply.raw.write(bytes, 0, bytes.length);
            }
        } else {
            return SimulatedDevice.status(reply, command, false, data);
        }
        return reply;
    }

    /** A camera value of a slot: the slot's own, else the camera's. */
    private String slotValue(int camera, int door, int slot, String name) {
        String own = device.settings.get("cam" + camera + "_slot_" + door + "_" + slot + "_" + name);
        return own != null ? own : device.settings.get((camera == 1 ? "" : "cam2_") + name);
    }

    /**
     * SET_DOOR_CLOSE_OPEN_CAMERA_SETTING. 0E camera door slot + the ten camera values (shutter
     * speed and cdly 16-bit, big-endian as in SET_CAMERA_SETTING): the slot's camera values. 0F + 3 x (start h, m, stop
     * h, m), day mask, 3 image counts, slot mask: the door open slots. 10 + 3 x (start h, m), day
     * mask, slot mask: the door close slots.
     */
    private SimulatedDevice.Reply writeSlotConfig(SimulatedDevice.Reply reply, Commands command, byte[] data) {
        int selector = data.length == 0 ? -1 : data[0] & 0xFF;
        if (type != SmartDeviceType.IceCamAON) {
            return SimulatedDevice.status(reply, command, false, data);
        }
        if (selector == 0x0E && data.length == 16) {
            ByteBuffer in = ByteBuffer.wrap(data, 4, data.length - 4);
            for (String name : CAMERA_VALUES) {
                String value = DeviceCommandTable.decode(in, name.equals("shutter_speed") || name.equals("cdly") ? "u16be" : "u8");
                device.settings.put("cam" + data[1] + "_slot_" + data[2] + "_" + data[3] + "_" + name, value);
            }
        } else if (selector == 0x0F && data.length == 18) {
            for (int i = 0; i < 3; i++) {
                String prefix = "key_door_open_slot_" + SLOTS[i];
                device.settings.put(prefix + "_start_hour_minute", time(data[1 + 4 * i], data[2 + 4 * i]));
                device.settings.put(prefix + "_stop_hour_minute", time(data[3 + 4 * i], data[4 + 4 * i]));
                device.settings.put("key_image_count_slot_" + SLOTS[i], Integer.toString(data[14 + i] & 0xFF));
                device.settings.put(prefix + "_status", (data[17] >> i & 1) == 1 ? "On" : "Off");
            }
            device.settings.put("door_open_days", Integer.toString(data[13] & 0x7F));
        } else if (selector == 0x10 && data.length == 9) {
            for (int i = 0; i < 3; i++) {
                String prefix = "key_door_close_slot_" + SLOTS[i];
                device.settings.put(prefix + "_start_hour_minute", time(data[1 + 2 * i], data[2 + 2 * i]));
                device.settings.put(prefix + "_status", (data[8] >> i & 1) == 1 ? "On" : "Off");
            }
            device.settings.put("door_close_days", Integer.toString(data[7] & 0x7F));
        } else {
            return SimulatedDevice.status(reply, command, false, data);
        }
        return SimulatedDevice.status(reply, command, true, data);
    }

    private static String time(byte hours, byte minutes) {
        return String.format(Locale.ENGLISH, "%02d:%02d", hours & 0xFF, minutes & 0xFF);
    }

    /** Today at {@code hour}:00 in the device's time zone, as the device writes dates. */
    private String today(int hour) {
        Calendar calendar = Calendar.getInstance(device.timeZone());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return DateUtils.getDate(calendar.getTimeInMillis() / 1000L, device.timeZone());
    }
}
