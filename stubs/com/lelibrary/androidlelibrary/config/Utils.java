/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): its
 * helpers for hex and MAC/serial conversions, dates, files, device capabilities, the BLE password
 * lookup and the parameter tables, plus the shared state the app keeps in static fields.
 */
package com.lelibrary.androidlelibrary.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bugfender.sdk.MyBugfender;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.model.SollatekKeyValueModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteAssignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteUnassignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWhiteListDeviceModel;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers of the library. Conventions used here:
 * <ul>
 * <li>hex text is upper case without separators ("0A1B");</li>
 * <li>a MAC address is "AA:BB:CC:DD:EE:FF" (getMacFormat) or its 12 hex digits; a device's serial
 * number is its MAC read as one hexadecimal number, written in decimal ("AABBCCDDEEFF" is
 * 187723572702975);</li>
 * <li>device dates use {@link DateUtils#DATE_TIME_FORMAT}.</li>
 * </ul>
 */
public final class Utils {

    private static final String TAG = "Utils";
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();
    private static final String DATABASE_NAME = "smartcooler.db";

    /** The device the dashboard and association screens work on. */
    public static SmartDevice smartDeviceForDashboardActivity;

    /** Label of a diagnostic event that names no module. */
    public static final String DIAGNOSTIC = "Diagnostic";

    /** Number of APN packets the gateway announced in its last reply. */
    public static byte apnResponseCount;

    /** Image capture times last read from a camera device, kept for the image settings screen. */
    public static String imageTimeOneTimeTab = "";
    public static String imageTimeTwoTimeTab = "";
    public static String imageTimeThreeTimeTab = "";
    public static String imageSingleTimeImageStartTimeLayout = "";
    public static String imageSingleTimeImageEndTimeLayout = "";

    /** True while a SmartHub event list is being received. */
    public static boolean smartHubListResponse;

    /** Eddystone-URL scheme prefixes; the index is the scheme byte of the frame. */
    public static final String[] urlSchemePrefix = {"http://www.", "https://www.", "http://", "https://"};

    /** Eddystone-URL expansion codes; the index is the code byte of the frame. */
    public static final String[] urlDomainCode = {".com/", ".org/", ".edu/", ".net/", ".info/", ".biz/",
            ".gov/", ".com", ".org", ".edu", ".net", ".info", ".biz", ".gov"};

    private Utils() {
    }

    // ---------------------------------------------------------------- hex and bytes

    /** Upper-case hex of the bytes; "" for null. */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * Bytes of a hex text; ':' '-' and blanks are ignored, an odd digit count gets a leading 0.
     *
     * @throws NumberFormatException for other characters
     */
    public static byte[] hexToBytes(String hex) {
        String digits = hex == null ? "" : hex.replaceAll("[:\\-\\s]", "");
        if (digits.length() % 2 != 0) {
            digits = "0" + digits;
        }
        byte[] out = new byte[digits.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(digits.charAt(i * 2), 16);
            int low = Character.digit(digits.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                throw new NumberFormatException("Not hex: " + hex);
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }

    /** Same as {@link #hexToBytes}. */
    public static byte[] hexStringToByteArray(String hex) {
        return hexToBytes(hex);
    }

    /** Hex of the request frame of a command: its opcode followed by the payload. */
    public static String getFullRequestHex(Commands command, byte[] payload) {
        String opcode = command == null ? "" : command.getCommandsSequence();
        return opcode + bytesToHex(payload);
    }

    /**
     * The password bytes XOR-ed with the key bytes (the key repeated as needed); applying it again
     * with the same key gives the password back.
     */
    public static byte[] getEncryptedPassword(byte[] password, byte[] key) {
        byte[] out = new byte[password.length];
        for (int i = 0; i < password.length; i++) {
            out[i] = key == null || key.length == 0 ? password[i] : (byte) (password[i] ^ key[i % key.length]);
        }
        return out;
    }

    // ---------------------------------------------------------------- MAC addresses and serials

    /** "AABBCCDDEEFF" as "AA:BB:CC:DD:EE:FF" (a text that already has colons is kept as it is). */
    public static String getMacFormat(String mac) {
        if (mac == null || mac.contains(":")) {
            return mac;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < mac.length(); i += 2) {
            if (out.length() > 0) {
                out.append(':');
            }
            out.append(mac, i, Math.min(i + 2, mac.length()));
        }
        return out.toString();
    }

    /** The MAC address without colons. */
    public static String getRemoveColonMacFormat(String mac) {
        return mac == null ? null : mac.replace(":", "");
    }

    /** The MAC (12 hex digits, no colons) of a device serial number. */
    public static String getSerialToMac(long serialNumber) {
        return String.format(Locale.ENGLISH, "%012X", serialNumber);
    }

    /** The serial number of a MAC without colons; the text itself when it is no hex number. */
    public static String getMacToSerial(String mac) {
        try {
            return Long.toString(Long.parseLong(mac, 16));
        } catch (NumberFormatException | NullPointerException e) {
            return mac == null ? "" : mac;
        }
    }

    /** The MAC with its bytes in reverse order ("AA:BB:..:FF" gives "FF:..:BB:AA"), colons kept. */
    public static String reverseMac(String mac) {
        if (mac == null) {
            return null;
        }
        boolean colons = mac.contains(":");
        List<String> parts = new ArrayList<>();
        String digits = mac.replace(":", "");
        for (int i = 0; i + 2 <= digits.length(); i += 2) {
            parts.add(digits.substring(i, i + 2));
        }
        Collections.reverse(parts);
        return TextUtils.join(colons ? ":" : "", parts);
    }

    /**
     * Hex MAC (12 digits, no colons) of this phone's Wi-Fi interface. Where the system hides it
     * (recent Android, emulators) a stable locally administered address made from the Android id
     * and the package name is used instead.
     */
    public static String getWIFIMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = nif.getHardwareAddress();
                if ("wlan0".equalsIgnoreCase(nif.getName()) && address != null && address.length == 6) {
                    return bytesToHex(address);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.d(TAG, "No network interface MAC: " + e);
        }
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            if (mac != null && !"02:00:00:00:00:00".equals(mac) && mac.replace(":", "").length() == 12) {
                return mac.replace(":", "").toUpperCase(Locale.ENGLISH);
            }
        } catch (Exception e) {
            MyBugfender.Log.d(TAG, "No Wi-Fi MAC: " + e);
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        long hash = ((androidId == null ? "" : androidId) + context.getPackageName()).hashCode() & 0xFFFFFFFFL;
        return String.format(Locale.ENGLISH, "02%010X", hash);
    }

    // ---------------------------------------------------------------- text and numbers

    /** The number in the text, or 0 when it is none (so 0 means "not a number"). */
    public static int isNaN(String text) {
        try {
            long value = Long.parseLong(text == null ? "" : text.trim());
            return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Number of characters of the text that are not blanks. */
    public static int characterCount(String text) {
        return text == null ? 0 : text.replaceAll("\\s", "").length();
    }

    /** The text URL-encoded as UTF-8 ("" for null). */
    public static String getURLEncode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * A shorter form of a serial number for an Eddystone URL: the number in base 62
     * (0-9, a-z, A-Z); text that is no number is kept as it is.
     */
    public static String encodeSerial(String serial) {
        String alphabet = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        long value;
        try {
            value = Long.parseLong(serial);
        } catch (NumberFormatException | NullPointerException e) {
            return serial;
        }
        if (value <= 0) {
            return serial;
        }
        StringBuilder out = new StringBuilder();
        while (value > 0) {
            out.append(alphabet.charAt((int) (value % 62)));
            value /= 62;
        }
        return out.reverse().toString();
    }

    /** Volts as text: "230V", "12.5V"; "0V" for none. */
    public static String getVoltage(float volts) {
        if (volts == Math.rint(volts)) {
            return String.format(Locale.ENGLISH, "%dV", (long) volts);
        }
        return String.format(Locale.ENGLISH, "%.1fV", volts);
    }

    /** Whole minutes of a number of seconds ("1" for 60). */
    public static String getMinuteFromSecond(int seconds) {
        return String.valueOf(seconds / 60);
    }

    /** Seconds as "HH:mm" (3660 gives "01:01"). */
    public static String getHourAndMinuteFromSecond(int seconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 3600, (seconds % 3600) / 60);
    }

    /** Current time in epoch seconds. */
    public static int getUnixTime() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /** The date as {@link DateUtils#DATE_TIME_FORMAT}; "" for null. */
    public static String getDateToString(Date date) {
        return date == null ? "" : DateUtils.getDateFormat(DateUtils.DATE_TIME_FORMAT, date);
    }

    /**
     * Today at the given time of a 12-hour clock, as {@link DateUtils#DATE_TIME_FORMAT}
     * (hour 2, minute 5, "PM" gives "03/14/2024 02:05:00 PM").
     */
    public static String getCurrentDateWithCustomTIme(int hour, int minute, String amPm) {
        String today = DateUtils.getDateFormat("MM/dd/yyyy", new Date());
        return String.format(Locale.ENGLISH, "%s %02d:%02d:00 %s", today, hour, minute,
                amPm == null ? "AM" : amPm.trim().toUpperCase(Locale.ENGLISH));
    }

    // ---------------------------------------------------------------- command replies

    /** Adds a reply row (title, value, status, command) to a command reply list. */
    public static void addCommandDataModel(ArrayList<CommandDataModel> list, String title, String data,
                                           int statusId, Commands command) {
        CommandDataModel model = new CommandDataModel();
        model.Title = title;
        model.Data = data;
        model.StatusId = statusId;
        model.Command = command;
        model.CommandId = command == null ? 0 : command.getCommandsIndex();
        list.add(model);
    }

    /** The command that calibrates the gyroscope of a camera device. */
    public static Commands getReadCalibrateGyroCommand(SmartDeviceType type, int firmwareVersion) {
        return Commands.READ_CALIBRATE_GYRO;
    }

    /**
     * Key/value pairs of a Sollatek parameter reply: a JSON object ({"tps":"1F",...}) or
     * "key=value" (or "key:value") pairs separated by ',' ';' or line breaks. Values stay text.
     */
    public static List<SollatekKeyValueModel> parseFFAParameterData(String data) {
        List<SollatekKeyValueModel> list = new ArrayList<>();
        parseKeyValues(data, list);
        return list;
    }

    /** As {@link #parseFFAParameterData}, adding the pairs to the given list. */
    public static void parseFDEParameterData(String data, List<SollatekKeyValueModel> list) {
        parseKeyValues(data, list);
    }

    private static void parseKeyValues(String data, List<SollatekKeyValueModel> list) {
        String text = data == null ? "" : data.trim();
        int start = text.indexOf('{');
        if (start >= 0 && text.lastIndexOf('}') > start) {
            try {
                JSONObject json = new JSONObject(text.substring(start, text.lastIndexOf('}') + 1));
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    list.add(keyValue(key, json.optString(key, "")));
                }
                return;
            } catch (org.json.JSONException e) {
                MyBugfender.Log.d(TAG, "Parameter data is not JSON: " + e.getMessage());
            }
        }
        for (String pair : text.split("[,;\\r\\n]+")) {
            int separator = pair.indexOf('=') >= 0 ? pair.indexOf('=') : pair.indexOf(':');
            if (separator > 0) {
                list.add(keyValue(pair.substring(0, separator).trim(), pair.substring(separator + 1).trim()));
            }
        }
    }

    private static SollatekKeyValueModel keyValue(String key, String value) {
        SollatekKeyValueModel model = new SollatekKeyValueModel();
        model.setKey(key);
        model.setValue(value);
        return model;
    }

    // ---------------------------------------------------------------- device capabilities

    /** Whether the cooler status screen can show alarm details for this controller type. */
    public static boolean isAlarmDetailsSupported(SmartDeviceType type) {
        if (type == null) {
            return false;
        }
        switch (type) {
            case SollatekGBR1:
            case SollatekGBR3:
            case SollatekGBR4:
            case SollatekFFMB:
            case SollatekFFX:
            case SollatekFFXY:
            case SollatekFFM2BB:
            case SollatekJEA:
            case SollatekGMC4:
            case SollatekGMC4V2:
            case SollatekFCAx3BB:
            case SollatekFDE:
            case SollatekFDEx2_V2:
            case SollatekFDEx3:
            case SollatekGMC43:
                return true;
            default:
                return false;
        }
    }

    /** Whether the device type reports a standby state in its advertisement. */
    public static boolean isStandbyModeSupported(SmartDeviceType type) {
        return type != null && (SmartDeviceType.isSmartCameraVision(type) || SmartDeviceType.isSmartTag(type)
                || SmartDeviceType.isTemperatureTracker(type) || SmartDeviceType.isDoitBeacon(type)
                || type == SmartDeviceType.SmartTagAON || SmartDeviceType.isSollatekDevices(type));
    }

    /**
     * Whether the device type takes the power-saving frame flags in its Eddystone settings. Every
     * firmware of these types does; the firmware (0 when unknown) does not change the answer.
     */
    public static boolean isPowerSavingModeFramesSupported(SmartDeviceType type, float firmware) {
        return type != null && (SmartDeviceType.isSmartTag(type) || SmartDeviceType.isSmartCameraVision(type)
                || type == SmartDeviceType.SmartTagAON);
    }

    // ---------------------------------------------------------------- local tables

    /**
     * The BLE password of a device: the DefaultPassword of its WhiteListDevice row, else of its
     * UnassignedDevice row, else the given default, else {@link DefaultPassword#PWD_DEFAULT}.
     */
    public static String getBLEPassword(Context context, String macAddress, String defaultPassword) {
        String mac = macAddress == null ? "" : macAddress.trim();
        try {
            List<SqLiteWhiteListDeviceModel> whiteList =
                    new SqLiteWhiteListDeviceModel().load(context, "MacAddress = ?", new String[]{mac});
            if (whiteList != null && !whiteList.isEmpty() && !TextUtils.isEmpty(whiteList.get(0).getDefaultPassword())) {
                return whiteList.get(0).getDefaultPassword();
            }
            List<SqLiteUnassignedDeviceModel> unassigned =
                    new SqLiteUnassignedDeviceModel().load(context, "MacAddress = ?", new String[]{mac});
            if (unassigned != null && !unassigned.isEmpty() && !TextUtils.isEmpty(unassigned.get(0).getDefaultPassword())) {
                return unassigned.get(0).getDefaultPassword();
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return TextUtils.isEmpty(defaultPassword) ? DefaultPassword.PWD_DEFAULT.getPassword() : defaultPassword;
    }

    /** Whether a pending (not yet uploaded) association uses this cooler or this device MAC. */
    public static boolean isAssociated(Context context, String coolerSerial, String macAddress) {
        List<SqLiteAssignedDeviceModel> pending = new SqLiteAssignedDeviceModel().list(context);
        String mac = getRemoveColonMacFormat(macAddress);
        for (SqLiteAssignedDeviceModel model : pending == null ? Collections.<SqLiteAssignedDeviceModel>emptyList() : pending) {
            if ((coolerSerial != null && coolerSerial.equalsIgnoreCase(model.getCoolerId()))
                    || (mac != null && mac.equalsIgnoreCase(getRemoveColonMacFormat(model.getMacAddress())))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the device is in the downloaded list of unassigned devices. */
    public static boolean isDeviceAvailableForAssociation(Context context, String macAddress) {
        List<SqLiteUnassignedDeviceModel> rows = new SqLiteUnassignedDeviceModel()
                .load(context, "MacAddress = ?", new String[]{macAddress == null ? "" : macAddress.trim()});
        return rows != null && !rows.isEmpty();
    }

    /**
     * Fills the FDEParameterData table (in the caller's transaction on db) with the FDE
     * controller parameters the parameter screen lists: group, key, name, empty value.
     */
    public static void getFDEParameterList(Context context, SQLiteDatabase db) {
        String[][] parameters = {
                {"Door Openings", "ADOM", "Accumulated Door Openings (MSB)"},
                {"Door Openings", "ADOL", "Accumulated Door Openings (LSB)"},
                {"Door Openings", "Re", "Reset Door Openings"},
                {"Changeable Params", "CCIV", "Current Cut-in Value"},
                {"Changeable Params", "CCOV", "Current Cut-Out Value"},
                {"Changeable Params", "Cive", "Cut-in Value in ECO Mode"},
                {"Changeable Params", "Cove", "Cut-Out Value in ECO Mode"},
                {"Changeable Params", "Dst", "Defrost Start Time"},
        };
        SQLiteStatement insert = db.compileStatement(
                "INSERT INTO FDEParameterData (fdeGroup, Key, Name, Value) VALUES (?, ?, ?, '')");
        for (String[] parameter : parameters) {
            insert.clearBindings();
            insert.bindString(1, parameter[0]);
            insert.bindString(2, parameter[1]);
            insert.bindString(3, parameter[2]);
            insert.executeInsert();
        }
    }

    /** Version of the app's database ("0" when it does not exist yet). */
    public static String getDBVersion() {
        Context context = LibraryContext.get();
        File file = context == null ? null : context.getDatabasePath(DATABASE_NAME);
        if (file == null || !file.exists()) {
            return "0";
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return String.valueOf(db.getVersion());
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            return "0";
        }
    }

    /**
     * Copies the app's database to the app's external files folder ("backup/<millis>_<version>
     * _warehouse") and tells the user where it went.
     */
    public static void copyDBToLocal(Context context) {
        File database = context.getDatabasePath(DATABASE_NAME);
        File folder = context.getExternalFilesDir("backup");
        if (folder == null) {
            folder = new File(context.getFilesDir(), "backup");
        }
        String message;
        if (!database.exists()) {
            message = "No database to back up";
        } else if (!folder.exists() && !folder.mkdirs()) {
            message = "Cannot create " + folder;
        } else {
            File target = new File(folder, System.currentTimeMillis() + "_" + getDBVersion() + "_warehouse");
            try {
                Files.copy(database.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                message = "Database copied to " + target.getAbsolutePath();
            } catch (IOException e) {
                MyBugfender.Log.e(TAG, e);
                message = "Database backup failed";
            }
        }
        MyBugfender.Log.d(TAG, message);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    // ---------------------------------------------------------------- files

    /** Local log file of this name: {@code <files dir>/logs/<name>} (where MyLogger writes). */
    public static File getLastLogFile(Context context, String fileName) {
        return new File(new File(context.getFilesDir(), "logs"), fileName);
    }

    /** Deletes the given log file if it is there. */
    public static void deleteOldLogsIfAvailable(Context context, File logFile) {
        if (logFile != null && logFile.exists() && !logFile.delete()) {
            MyBugfender.Log.w(TAG, "Could not delete " + logFile);
        }
    }

    /** The file's text, or null when it cannot be read. */
    public static StringBuilder getText(File file) {
        try {
            return new StringBuilder(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Text of an asset file of the app, or null when it cannot be read. */
    public static String getTextFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return readStringFromStream(in);
        } catch (IOException e) {
            MyBugfender.Log.e(TAG, e);
            return null;
        }
    }

    /** The whole stream as UTF-8 text (the stream is left open). */
    public static String readStringFromStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * File name under which a downloaded firmware file is kept: the last part of a path or URL,
     * without a query, with characters unfit for file names replaced by '_'; without its
     * extension when keepExtension is false.
     */
    public static String GetModifiedHexFileName(String fileName, boolean keepExtension) {
        String name = fileName == null ? "" : fileName.trim();
        if (name.indexOf('?') >= 0) {
            name = name.substring(0, name.indexOf('?'));
        }
        name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (!keepExtension && name.lastIndexOf('.') > 0) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        return name;
    }

    /**
     * Splits downloaded camera data into its JPEG images, saved as camera_1.jpg, camera_2.jpg, ...
     * in the folder (old ones removed); bytes outside the images (the camera's settings text) go
     * to camera.json.
     */
    public static void splitAndSave(byte[] data, String folderPath) {
        File folder = new File(folderPath);
        if (data == null || (!folder.exists() && !folder.mkdirs())) {
            return;
        }
        File[] old = folder.listFiles((dir, name) -> name.startsWith("camera_") && name.endsWith(".jpg"));
        for (File file : old == null ? new File[0] : old) {
            FileUtils.deleteFile(file, null);
        }
        ByteArrayOutputStream rest = new ByteArrayOutputStream();
        int imageCount = 0;
        int i = 0;
        while (i < data.length) {
            int start = indexOf(data, i, (byte) 0xFF, (byte) 0xD8);
            int end = start < 0 ? -1 : indexOf(data, start + 2, (byte) 0xFF, (byte) 0xD9);
            if (start < 0 || end < 0) {
                rest.write(data, i, data.length - i);
                break;
            }
            rest.write(data, i, start - i);
            imageCount++;
            write(new File(folder, "camera_" + imageCount + ".jpg"), data, start, end + 2 - start);
            i = end + 2;
        }
        String text = new String(rest.toByteArray(), StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            byte[] settings = text.getBytes(StandardCharsets.UTF_8);
            write(new File(folder, "camera.json"), settings, 0, settings.length);
        }
    }

    private static int indexOf(byte[] data, int from, byte first, byte second) {
        for (int i = from; i + 1 < data.length; i++) {
            if (data[i] == first && data[i + 1] == second) {
                return i;
            }
        }
        return -1;
    }

    private static void write(File file, byte[] data, int offset, int length) {
        try (OutputStream out = new FileOutputStream(file, false)) {
            out.write(data, offset, Math.min(length, data.length - offset));
        } catch (IOException e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    // ---------------------------------------------------------------- system

    /** Whether a network connection is up. */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            return false;
        }
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Names the logged-in user in the log (the remote logging service's user identification). */
    public static void sendBugfenderInfo(int userId, String userName) {
        MyBugfender.Log.d("Bugfender", "User: " + userName + " (id " + userId + "), time zone "
                + TimeZone.getDefault().getID(), android.util.Log.INFO);
    }
}
