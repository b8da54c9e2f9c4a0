/*
 * Stand-in for the app's server (not available here): the server's data (users, coolers, smart
 * devices, associations, device types, firmware, localization, uploads) and every operation the
 * endpoints perform on it. Seeded from a JSON data file; the calls change it in memory only.
 */
package warehouseserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lelibrary.androidlelibrary.ble.SimulatedBootloader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import warehouseserver.WarehouseServer.Association;
import warehouseserver.WarehouseServer.Upload;

/**
 * The server's state. Every operation is synchronized, so the HTTP threads may call them
 * at the same time. Answers are {@link Answer}s: an HTTP status and a JSON or binary body.
 */
final class ServerState {

    /** One user account; {@code userName} and {@code email} match case-insensitively. */
    static final class User {
        String userName;
        String password;
        int userId;
        String firstName;
        String lastName;
        String email;
        String roleName;
        String clientCode;
        int clientId;
        String client;
    }

    /** One smart device as the server knows it; MACs are kept as "AA:BB:CC:DD:EE:FF". */
    static final class Device {
        int smartDeviceId;
        int smartDeviceTypeId;
        String serialNumber;
        String macAddress;
        String staticMac;
        String iBeaconUuid;
        int iBeaconMajor;
        int iBeaconMinor;
        String eddystoneUid;
        String eddystoneNameSpace;
        String eddystoneUrl;
        String primarySasToken;
        String secondarySasToken;
        String defaultPassword;
        String passwordGroup1;
        String passwordGroup2;
        String passwordGroup3;
        String passwordGroup4;
        String passwordGroup5;
        String shippingId;
        String accessToken;
        String lastRecordEventTime;
        String firmware;
        String clientCode;
    }

    /** One cooler (asset): its serial number ("Cooler SN"), technical id and owner client. */
    static final class Cooler {
        String coolerId;
        String technicalId;
        String equipmentNumber;
        String clientCode;
    }

    /** A command waiting on the server for a device; fetched with DataUploader.ashx. */
    static final class RemoteCommand {
        int smartDeviceCommandId;
        int smartDeviceId;
        /** The command bytes, in hex. */
        String command;
        /** When the app reported it executed (Unix time); 0 while pending. */
        long executedAt;
    }

    /** The app version the server offers; versions compare number by number ("10.14" > "10.9"). */
    static final class AppVersion {
        String appIdentifier;
        String latestVersion;
        String minimumVersion;
        String downloadLink;
        String text;
    }

    /** One entry of the server list; an empty url stands for this server. */
    static final class Server {
        int id;
        String name;
        String url;
    }

    /**
     * The data file's shape. Device types and smart device type configs are served as they are
     * written (the app's own key names); "unassigned" lists device ids; a device on no cooler and
     * not unassigned is not available for association.
     */
    static final class Seed {
        List<User> users = new ArrayList<>();
        List<Server> servers = new ArrayList<>();
        AppVersion appVersion;
        List<JsonObject> deviceTypes = new ArrayList<>();
        List<JsonObject> smartDeviceTypeConfigs = new ArrayList<>();
        List<Device> devices = new ArrayList<>();
        List<Integer> unassigned = new ArrayList<>();
        List<Cooler> coolers = new ArrayList<>();
        List<Association> associations = new ArrayList<>();
        List<RemoteCommand> remoteCommands = new ArrayList<>();
        JsonObject localization;
        int pageSize = 50;
        String rsaPrivateKey;
    }

    /** An HTTP status with a body and its media type. */
    static final class Answer {
        final int status;
        final byte[] body;
        final String contentType;

        Answer(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Answer json(int status, JsonObject json) {
            return new Answer(status, json.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Answer result(int status, boolean success, String message) {
            JsonObject json = new JsonObject();
            json.addProperty("success", success);
            json.addProperty("message", message);
            return json(status, json);
        }
    }

    private static final String[] UNASSIGNED_COLUMNS = {"SmartDeviceId", "SmartDeviceTypeId", "SerialNumber",
            "MacAddress", "IBeaconUuid", "IBeaconMajor", "IBeaconMinor", "EddystoneUid", "EddystoneNameSpace",
            "EddystoneURL", "PrimarySASToken", "SecondarySASToken", "DefaultPassword", "PasswordGroup1",
            "PasswordGroup2", "PasswordGroup3", "PasswordGroup4", "PasswordGroup5", "ShippingId", "StaticMac"};
    private static final String[] WHITELIST_COLUMNS = {"SmartDeviceId", "SmartDeviceTypeId", "SerialNumber",
            "MacAddress", "IBeaconUuid", "IBeaconMajor", "IBeaconMinor", "EddystoneUid", "EddystoneNameSpace",
            "EddystoneURL", "PrimarySASToken", "SecondarySASToken", "DefaultPassword", "PasswordGroup1",
            "PasswordGroup2", "PasswordGroup3", "PasswordGroup4", "PasswordGroup5", "CoolerId",
            "LastRecordEventTime", "AccessToken"};

    private final Seed seed;
    private final File firmwareFolder;
    private final Set<Integer> unassigned;
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final Map<String, byte[]> generatedFiles = new HashMap<>();

    /** Reads the data file; firmware files may sit in a "firmware" folder beside it. */
    ServerState(File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        }
        if (seed == null) {
            throw new IOException("Empty data file " + dataFile);
        }
        firmwareFolder = new File(dataFile.getAbsoluteFile().getParentFile(), "firmware");
        unassigned = new LinkedHashSet<>(seed.unassigned);
    }

    // ---------------------------------------------------------------- session

    /** The user a token was issued to, or null. */
    synchronized User userOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /**
     * Checks the user name and password; on success issues a new bdToken and answers the login
     * model (user, role, client, token, the client's smart device type configs, app versions).
     * A wrong user name or password is HTTP 401.
     */
    synchronized Answer login(String userName, String password) {
        User user = findUser(userName);
        if (user == null || password == null || !password.equals(user.password)) {
            return Answer.result(401, false, "Invalid user name or password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("userName", user.userName);
        json.addProperty("firstName", user.firstName);
        json.addProperty("lastName", user.lastName);
        json.addProperty("primaryEmail", user.email);
        json.addProperty("roleName", user.roleName);
        json.addProperty("isLimitLocation", false);
        json.addProperty("isClientRole", user.clientCode != null && !user.clientCode.isEmpty());
        json.addProperty("ClientCode", user.clientCode);
        json.addProperty("bdToken", token);
        json.addProperty("userId", user.userId);
        boolean technician = "Technician".equalsIgnoreCase(user.roleName);
        json.addProperty("HasConfigurationModule", technician);
        json.addProperty("HasInstallationModuleSmartDeviceAdd", true);
        json.addProperty("HasInstallationModuleSmartDeviceView", true);
        json.addProperty("HasInstallationModuleSmartDeviceDelete", technician);
        json.addProperty("HasInstallationModuleSmartHubAdd", true);
        json.addProperty("HasInstallationModuleSmartHubDelete", technician);
        if (seed.appVersion != null) {
            json.addProperty("InstallationAppVersion", versionNumber(seed.appVersion.latestVersion));
            json.addProperty("InstallationAppVersionMustUpdate", false);
        }
        JsonArray configs = new JsonArray();
        for (JsonObject config : seed.smartDeviceTypeConfigs) {
            if (!config.has("ClientId") || config.get("ClientId").getAsInt() == user.clientId) {
                configs.add(config);
            }
        }
        json.add("smartDeviceTypeConfig", configs);
        json.add("VisionConfig", new JsonArray());
        json.add("PermissionConfig", new JsonArray());
        return Answer.json(200, json);
    }

    /** Ends the session of a token. */
    synchronized Answer logout(String token) {
        User user = tokens.remove(token);
        return Answer.result(200, true, user.userName + " logged out");
    }

    /**
     * Forgot password: finds the user by user name or e-mail and answers where the reset
     * instructions went, or that no such user exists.
     */
    synchronized Answer forgotPassword(String action, String userName, String email) {
        if (!"forgotPassword".equals(action)) {
            return Answer.result(400, false, "Unknown action " + action);
        }
        User user = findUser(userName);
        if (user == null && email != null && !email.isEmpty()) {
            for (User candidate : seed.users) {
                if (email.equalsIgnoreCase(candidate.email)) {
                    user = candidate;
                }
            }
        }
        if (user == null) {
            String given = userName != null && !userName.isEmpty() ? userName : email;
            return Answer.result(200, false, "No user found with user name or e-mail " + given);
        }
        return Answer.result(200, true, "Password reset instructions were sent to " + user.email);
    }

    /**
     * Compares the app's version with the offered one: 2 (must update) below the minimum, 1
     * (optional) below the latest, 0 otherwise.
     */
    synchronized Answer versionCheck(String appIdentifier, String applicationVersion) {
        AppVersion offered = seed.appVersion;
        if (offered == null || (offered.appIdentifier != null && !offered.appIdentifier.equals(appIdentifier))) {
            return Answer.result(200, false, "No version information for " + appIdentifier);
        }
        int response = 0;
        if (compareVersions(applicationVersion, offered.minimumVersion) < 0) {
            response = 2;
        } else if (compareVersions(applicationVersion, offered.latestVersion) < 0) {
            response = 1;
        }
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("apiVersionResponse", response);
        json.addProperty("downloadLink", response == 0 ? "" : offered.downloadLink);
        json.addProperty("text", response == 0 ? "" : offered.text);
        return Answer.json(200, json);
    }

    /** The server list; an entry without url is this server ({@code ownUrl}). */
    synchronized Answer serverList(String ownUrl) {
        JsonArray records = new JsonArray();
        for (Server server : seed.servers) {
            JsonObject record = new JsonObject();
            record.addProperty("id", server.id);
            record.addProperty("name", server.name);
            record.addProperty("url", server.url == null || server.url.isEmpty() ? ownUrl : server.url);
            records.add(record);
        }
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.add("records", records);
        return Answer.json(200, json);
    }

    /**
     * The localization file: {"version":N,"languages":{"English":{"Key":"Text",...},...}}. A
     * {@code language} name limits it to that language; a client that already holds version N
     * ({@code clientVersion}) gets only the version and a message.
     */
    synchronized Answer localization(String language, int clientVersion) {
        JsonObject file = seed.localization == null ? new JsonObject() : seed.localization;
        int version = file.has("version") ? file.get("version").getAsInt() : 1;
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("version", version);
        if (clientVersion >= version) {
            json.addProperty("message", "Localization version " + version + " is up to date");
            return Answer.json(200, json);
        }
        JsonObject languages = new JsonObject();
        JsonObject all = file.has("languages") ? file.getAsJsonObject("languages") : new JsonObject();
        for (Map.Entry<String, JsonElement> entry : all.entrySet()) {
            if (isEmpty(language) || language.equalsIgnoreCase(entry.getKey())) {
                languages.add(entry.getKey(), entry.getValue());
            }
        }
        if (languages.size() == 0) {
            return Answer.result(404, false, "No localization for " + language);
        }
        json.add("languages", languages);
        return Answer.json(200, json);
    }

    // ---------------------------------------------------------------- device lists

    /**
     * One page (1-based) of the unassigned devices of the user's client, as positional arrays
     * after a header row, with the ids of the client's associated devices ("linkedDevices").
     */
    synchronized Answer unassignedPage(User user, int page) {
        List<JsonArray> rows = new ArrayList<>();
        for (Device device : seed.devices) {
            if (unassigned.contains(device.smartDeviceId) && sameClient(user, device.clientCode)) {
                rows.add(unassignedRow(device));
            }
        }
        JsonArray linked = new JsonArray();
        for (Association association : seed.associations) {
            Device device = deviceById(association.smartDeviceId);
            if (device != null && sameClient(user, device.clientCode)) {
                linked.add(device.smartDeviceId);
            }
        }
        JsonObject json = page(rows, page, UNASSIGNED_COLUMNS, "devices");
        json.addProperty("sentOn", now());
        json.add("linkedDevices", linked);
        return Answer.json(200, json);
    }

    /**
     * One page (1-based) of the whitelist: the devices associated with the coolers of the user's
     * client, with their passwords and cooler, as positional arrays after a header row.
     */
    synchronized Answer whitelistPage(User user, int page) {
        List<JsonArray> rows = new ArrayList<>();
        for (Association association : seed.associations) {
            Device device = deviceById(association.smartDeviceId);
            Cooler cooler = coolerBySerial(association.coolerId);
            if (device != null && cooler != null && sameClient(user, cooler.clientCode)) {
                JsonArray row = unassignedRow(device);
                row.remove(19);
                row.remove(18);
                row.add(cooler.coolerId);
                row.add(nullToEmpty(device.lastRecordEventTime));
                row.add(nullToEmpty(device.accessToken));
                rows.add(row);
            }
        }
        return Answer.json(200, page(rows, page, WHITELIST_COLUMNS, "whitelist"));
    }

    /** The device types (action "list"), from start up to limit, optionally only those with firmware files. */
    synchronized Answer smartDeviceTypes(String action, int start, int limit, boolean firmwareOnly) {
        if (!"list".equalsIgnoreCase(action)) {
            return Answer.result(400, false, "Unknown action " + action);
        }
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject type : seed.deviceTypes) {
            if (!firmwareOnly || !text(type, "ZIPFileName").isEmpty() || !text(type, "BootCodeFileName").isEmpty()) {
                types.add(type);
            }
        }
        JsonArray records = new JsonArray();
        for (int i = Math.max(start, 0); i < types.size() && records.size() < limit; i++) {
            records.add(types.get(i));
        }
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("recordCount", types.size());
        json.add("records", records);
        return Answer.json(200, json);
    }

    /**
     * A firmware file: one in the "firmware" folder beside the data file, else one a device type
     * names: its ZIPFileName is a DFU zip (manifest.json, application.bin, application.dat) built
     * for the type's LatestFirmware, its BootCodeFileName a boot code image. Null when unknown.
     */
    synchronized byte[] firmwareFile(String name) throws IOException {
        File file = new File(firmwareFolder, name);
        if (!name.contains("/") && !name.contains("\\") && file.isFile()) {
            return Files.readAllBytes(file.toPath());
        }
        byte[] cached = generatedFiles.get(name);
        if (cached != null) {
            return cached;
        }
        for (JsonObject type : seed.deviceTypes) {
            String version = text(type, "LatestFirmware");
            byte[] bytes = null;
            if (name.equalsIgnoreCase(text(type, "ZIPFileName"))) {
                bytes = dfuZip(text(type, "Name"), version, type.get("SmartDeviceTypeId").getAsInt());
            } else if (name.equalsIgnoreCase(text(type, "BootCodeFileName"))) {
                bytes = image("BOOT " + text(type, "Name") + " " + version, 512);
            }
            if (bytes != null) {
                generatedFiles.put(name, bytes);
                return bytes;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- coolers and associations

    /**
     * Looks a cooler up by serial (CoolerId) or technical id for coolerDetailsV7 and answers a
     * code: 109 both given, 113 no client code, 114 unknown client code, 104 not found, 110/111
     * found twice, 115 another client's cooler, 100 no device associated, else 101 (gateway
     * only), 102 (smart device only) or 103 (both), with the cooler's devices.
     */
    synchronized Answer coolerDetails(User user, String coolerId, String technicalId, String clientCode) {
        boolean bySerial = !isEmpty(coolerId);
        String key = bySerial ? coolerId : technicalId;
        String label = bySerial ? "Cooler SN" : "Technical ID";
        if (bySerial && !isEmpty(technicalId)) {
            return coolerCode(109, "Both Cooler SN and Technical ID were given", null);
        }
        if (isEmpty(key)) {
            return coolerCode(104, "Neither Cooler SN nor Technical ID was given", null);
        }
        if (isEmpty(clientCode)) {
            return coolerCode(113, "Client code is missing", null);
        }
        if (!knownClient(clientCode)) {
            return coolerCode(114, "Invalid client code " + clientCode, null);
        }
        List<Cooler> found = new ArrayList<>();
        for (Cooler cooler : seed.coolers) {
            if (key.equalsIgnoreCase(bySerial ? cooler.coolerId : cooler.technicalId)) {
                found.add(cooler);
            }
        }
        if (found.isEmpty()) {
            return coolerCode(104, label + " " + key + " does not exist in the portal", null);
        }
        if (found.size() > 1) {
            return coolerCode(bySerial ? 110 : 111, "Duplicate " + label + " " + key, null);
        }
        Cooler cooler = found.get(0);
        if (!clientCode.equalsIgnoreCase(cooler.clientCode)) {
            return coolerCode(115, label + " " + key + " is available on the portal but it does not match to the user client "
                    + clientCode + ":" + cooler.clientCode, null);
        }
        JsonArray devices = new JsonArray();
        boolean gateway = false;
        boolean smartDevice = false;
        for (Association association : seed.associations) {
            Device device = deviceById(association.smartDeviceId);
            if (device == null || !association.coolerId.equalsIgnoreCase(cooler.coolerId)) {
                continue;
            }
            JsonObject type = deviceType(device.smartDeviceTypeId);
            boolean isGateway = type != null && type.has("IsGateway") && type.get("IsGateway").getAsBoolean();
            gateway |= isGateway;
            smartDevice |= !isGateway;
            devices.add(deviceModel(device, cooler, type));
        }
        if (devices.size() == 0) {
            return coolerCode(100, label + " " + key + " is not associated with any smart device or gateway", devices);
        }
        int code = gateway && smartDevice ? 103 : gateway ? 101 : 102;
        return coolerCode(code, label + " " + key + " has " + devices.size() + " device(s)", devices);
    }

    /**
     * Associates the device with this MAC (warehouseAssociation/add, serialNumber null) or serial
     * (association/addv3) with the cooler of this serial or technical id. Refused (success false, with the reason)
     * for an unknown cooler or device, another client's cooler, a device already associated or
     * a device that is not unassigned for the user's client; a GMC5 serial that is no known
     * device is HTTP 422. Done: the device leaves the unassigned list.
     */
    synchronized Answer addAssociation(User user, String coolerId, String technicalId, String macAddress,
                                       String serialNumber, String associatedOn) {
        Cooler cooler = findCooler(coolerId, technicalId);
        boolean bySerial = serialNumber != null;
        Device device = bySerial ? deviceBySerial(serialNumber) : deviceByMac(macAddress);
        String deviceKey = bySerial ? serialNumber : macAddress;
        if (device == null && bySerial) {
            return Answer.result(422, false, "Invalid serial number " + serialNumber);
        }
        if (cooler == null) {
            return Answer.result(200, false, "Cooler " + (isEmpty(coolerId) ? technicalId : coolerId) + " does not exist");
        }
        if (!sameClient(user, cooler.clientCode)) {
            return Answer.result(200, false, "Cooler " + cooler.coolerId + " belongs to another client");
        }
        if (device == null) {
            return Answer.result(200, false, "Smart device " + deviceKey + " does not exist");
        }
        Association existing = associationOf(device.smartDeviceId);
        if (existing != null) {
            return Answer.result(200, false, "Smart device " + device.serialNumber
                    + " is already associated with cooler " + existing.coolerId);
        }
        if (!unassigned.contains(device.smartDeviceId) || !sameClient(user, device.clientCode)) {
            return Answer.result(200, false, "Smart device " + device.serialNumber + " is not an unassigned device of client "
                    + user.clientCode);
        }
        Association association = new Association();
        association.coolerId = cooler.coolerId;
        association.smartDeviceId = device.smartDeviceId;
        association.associatedOn = isEmpty(associatedOn) ? now() : associatedOn;
        association.associatedBy = user.userName;
        seed.associations.add(association);
        unassigned.remove(device.smartDeviceId);
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("message", "Smart device " + device.serialNumber + " is associated with cooler " + cooler.coolerId);
        json.addProperty("CoolerId", cooler.coolerId);
        json.addProperty("SmartDeviceId", device.smartDeviceId);
        return Answer.json(200, json);
    }

    /**
     * Removes the association of the device with this serial or MAC from the cooler; the device
     * is unassigned again. Refused (success false) when that association does not exist.
     */
    synchronized Answer deleteAssociation(User user, String coolerId, String serialNumber, String macAddress) {
        Cooler cooler = findCooler(coolerId, null);
        Device device = isEmpty(serialNumber) ? deviceByMac(macAddress) : deviceBySerial(serialNumber);
        if (cooler == null) {
            return Answer.result(200, false, "Cooler " + coolerId + " does not exist");
        }
        if (!sameClient(user, cooler.clientCode)) {
            return Answer.result(200, false, "Cooler " + cooler.coolerId + " belongs to another client");
        }
        if (device == null) {
            return Answer.result(200, false, "Smart device " + (isEmpty(serialNumber) ? macAddress : serialNumber) + " does not exist");
        }
        Association association = associationOf(device.smartDeviceId);
        if (association == null || !association.coolerId.equalsIgnoreCase(cooler.coolerId)) {
            return Answer.result(200, false, "Smart device " + device.serialNumber + " is not associated with cooler " + cooler.coolerId);
        }
        seed.associations.remove(association);
        unassigned.add(device.smartDeviceId);
        return Answer.result(200, true, "Smart device " + device.serialNumber + " is no longer associated with cooler " + cooler.coolerId);
    }

    /** Whether the GMC5 (by serial or IMEI) is associated, and with which cooler. */
    synchronized Answer associationCheck(String serialNumber) {
        Device device = deviceBySerial(serialNumber);
        if (device == null) {
            return Answer.result(200, false, "Smart device " + serialNumber + " does not exist");
        }
        Association association = associationOf(device.smartDeviceId);
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("isAssociated", association != null);
        json.addProperty("CoolerId", association == null ? "" : association.coolerId);
        return Answer.json(200, json);
    }

    /** The coolers of the user's client with their devices. */
    synchronized Answer warehouseAssets(User user) {
        JsonArray records = new JsonArray();
        for (Cooler cooler : seed.coolers) {
            if (!sameClient(user, cooler.clientCode)) {
                continue;
            }
            JsonArray devices = new JsonArray();
            for (Association association : seed.associations) {
                Device device = deviceById(association.smartDeviceId);
                if (device != null && association.coolerId.equalsIgnoreCase(cooler.coolerId)) {
                    devices.add(deviceModel(device, cooler, deviceType(device.smartDeviceTypeId)));
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("CoolerId", cooler.coolerId);
            record.addProperty("TechnicalId", cooler.technicalId);
            record.addProperty("EquipmentNumber", cooler.equipmentNumber);
            record.add("devices", devices);
            records.add(record);
        }
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.add("records", records);
        return Answer.json(200, json);
    }

    /**
     * The passwords and identity of the device with this BLE (or static) MAC, if it belongs to the
     * user's client; else HTTP 404.
     */
    synchronized Answer deviceByStaticMac(User user, String deviceMac, String deviceStaticMac) {
        Device device = deviceByMac(isEmpty(deviceMac) ? deviceStaticMac : deviceMac);
        if (device == null || !sameClient(user, device.clientCode)) {
            JsonObject json = new JsonObject();
            json.addProperty("success", false);
            json.addProperty("statusCode", 404);
            json.addProperty("message", "No smart device with MAC " + (isEmpty(deviceMac) ? deviceStaticMac : deviceMac));
            return Answer.json(404, json);
        }
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("statusCode", 200);
        json.addProperty("smartDeviceTypeId", device.smartDeviceTypeId);
        json.addProperty("smartDeviceSN", device.serialNumber);
        json.addProperty("actualMAC", device.macAddress);
        json.addProperty("staticMAC", nullToEmpty(device.staticMac));
        json.addProperty("iBeaconUUID", nullToEmpty(device.iBeaconUuid));
        json.addProperty("iBeaconMajor", device.iBeaconMajor);
        json.addProperty("iBeaconMinor", device.iBeaconMinor);
        json.addProperty("eddystoneUIDInstance", nullToEmpty(device.eddystoneNameSpace));
        json.addProperty("eddystoneUIDNamespace", nullToEmpty(device.eddystoneUid));
        json.addProperty("eddystoneURL", nullToEmpty(device.eddystoneUrl));
        addPasswords(json, device);
        json.addProperty("isDoubleDoorSupported", false);
        return Answer.json(200, json);
    }

    // ---------------------------------------------------------------- uploads

    /**
     * DataUploader.ashx. With isOptimizedRemoteCommand: answers, in binary, the device's pending
     * commands newer than the id the body ends with (record type 2: UInt16 count, then per
     * command Int32 big-endian id, 6 MAC bytes, a length byte and the command bytes). With
     * MACAddress and Firmware: stores a firmware version report and the device's new version
     * (unknown MAC: HTTP 404). Otherwise stores the body (hub MAC, then record type 1 device data
     * or 3 command results); command results also mark the server's commands executed.
     */
    synchronized Answer dataUpload(User user, String path, Map<String, String> params, byte[] body) {
        if ("true".equalsIgnoreCase(params.get("isOptimizedRemoteCommand"))) {
            return remoteCommands(params.get("serialNumber"), body);
        }
        if (params.containsKey("MACAddress") && params.containsKey("Firmware")) {
            Device device = deviceByMac(params.get("MACAddress"));
            if (device == null) {
                return Answer.result(404, false, "No smart device with MAC " + params.get("MACAddress"));
            }
            device.firmware = params.get("Firmware");
            store("firmwareVersion", path, user, params, body);
            return Answer.result(200, true, "Firmware " + device.firmware + " recorded for " + device.serialNumber);
        }
        int recordType = body.length > 6 ? body[6] & 0xFF : 0;
        String kind = recordType == 3 ? "commandResults" : recordType == 1 ? "deviceData" : "other";
        if (recordType == 3) {
            try {
                applyCommandResults(body);
            } catch (RuntimeException e) {
                return Answer.result(400, false, "Malformed command results");
            }
        }
        store(kind, path, user, params, body);
        return Answer.result(200, true, "Stored " + body.length + " bytes of " + kind);
    }

    /**
     * DataUploadWellington.ashx (multipart): stores the "Data" file with its text parts. The
     * token may come RSA-encrypted (isEncrypted=1); it is then read with the data file's key.
     */
    synchronized Answer thirdPartyUpload(User user, String path, Map<String, String> params, byte[] file) {
        if (file == null) {
            return Answer.result(400, false, "File missing for upload");
        }
        Upload upload = store("thirdPartyData", path, user, params, file);
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("message", "Stored " + file.length + " bytes of third-party data");
        json.addProperty("uploadId", uploads.indexOf(upload) + 1);
        return Answer.json(200, json);
    }

    /** The RSA private key of the data file (PKCS#8, Base64), or null. */
    String rsaPrivateKey() {
        return seed.rsaPrivateKey;
    }

    // ---------------------------------------------------------------- test access

    /** A copy of the current associations. */
    synchronized List<Association> associations() {
        return new ArrayList<>(seed.associations);
    }

    /** The serial numbers of the devices now unassigned. */
    synchronized List<String> unassignedSerials() {
        List<String> serials = new ArrayList<>();
        for (Device device : seed.devices) {
            if (unassigned.contains(device.smartDeviceId)) {
                serials.add(device.serialNumber);
            }
        }
        return serials;
    }

    /** A copy of the uploads received so far, oldest first. */
    synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    /** The firmware version the server holds for the device with this MAC, or null. */
    synchronized String firmwareOf(String macAddress) {
        Device device = deviceByMac(macAddress);
        return device == null ? null : device.firmware;
    }

    // ---------------------------------------------------------------- helpers

    private Answer remoteCommands(String serialNumber, byte[] body) {
        Device device = deviceBySerial(serialNumber);
        if (device == null) {
            return Answer.result(404, false, "No smart device with serial " + serialNumber);
        }
        // Body: hub MAC (6 bytes), record type 11, UInt32 (little-endian) highest command id held.
        long lastId = 0;
        if (body.length >= 11 && (body[6] & 0xFF) == 11) {
            for (int i = 3; i >= 0; i--) {
                lastId = (lastId << 8) | (body[7 + i] & 0xFF);
            }
        }
        List<RemoteCommand> pending = new ArrayList<>();
        for (RemoteCommand command : seed.remoteCommands) {
            if (command.smartDeviceId == device.smartDeviceId && command.smartDeviceCommandId > lastId && command.executedAt == 0) {
                pending.add(command);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(pending.size() & 0xFF);
        out.write((pending.size() >> 8) & 0xFF);
        byte[] mac = hex(device.macAddress);
        for (RemoteCommand command : pending) {
            int id = command.smartDeviceCommandId;
            out.write(id >>> 24);
            out.write(id >>> 16);
            out.write(id >>> 8);
            out.write(id);
            out.write(mac, 0, 6);
            byte[] bytes = hex(command.command);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        return new Answer(200, out.toByteArray(), "application/octet-stream");
    }

    /**
     * Reads the command results after the hub MAC: type 3, UInt16 count, then per command MAC (6),
     * UInt32 command id, UInt32 type command id, success byte, UInt32 executed-at, value and
     * result strings (7-bit length prefix) and UInt32 user id, all little-endian. The server's
     * commands with those ids are marked executed, so they are no longer handed out.
     */
    private void applyCommandResults(byte[] body) {
        int[] at = {7};
        int count = (int) little(body, at, 2);
        Map<Long, Long> executed = new HashMap<>();
        for (int i = 0; i < count; i++) {
            at[0] += 6;
            long commandId = little(body, at, 4);
            at[0] += 5;
            long executedAt = little(body, at, 4);
            string(body, at);
            string(body, at);
            at[0] += 4;
            executed.put(commandId, Math.max(executedAt, 1));
        }
        for (RemoteCommand command : seed.remoteCommands) {
            Long executedAt = executed.get((long) command.smartDeviceCommandId);
            if (executedAt != null && command.smartDeviceCommandId > 0) {
                command.executedAt = executedAt;
            }
        }
    }

    private static long little(byte[] data, int[] at, int size) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            value |= (long) (data[at[0]++] & 0xFF) << (8 * i);
        }
        return value;
    }

    private static String string(byte[] data, int[] at) {
        int length = 0;
        int shift = 0;
        int next;
        do {
            next = data[at[0]++] & 0xFF;
            length |= (next & 0x7F) << shift;
            shift += 7;
        } while ((next & 0x80) != 0);
        String text = new String(data, at[0], length, StandardCharsets.UTF_8);
        at[0] += length;
        return text;
    }

    private Upload store(String kind, String path, User user, Map<String, String> params, byte[] data) {
        Upload upload = new Upload();
        upload.kind = kind;
        upload.path = path;
        upload.userName = user.userName;
        upload.params = Collections.unmodifiableMap(new HashMap<>(params));
        upload.data = data;
        upload.receivedAt = System.currentTimeMillis();
        uploads.add(upload);
        return upload;
    }

    private JsonObject page(List<JsonArray> rows, int page, String[] columns, String key) {
        int pageSize = Math.max(seed.pageSize, 1);
        int pageCount = (rows.size() + pageSize - 1) / pageSize;
        JsonArray list = new JsonArray();
        JsonArray header = new JsonArray();
        for (String column : columns) {
            header.add(column);
        }
        list.add(header);
        for (int i = (Math.max(page, 1) - 1) * pageSize; i < rows.size() && i < Math.max(page, 1) * pageSize; i++) {
            list.add(rows.get(i));
        }
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("pageCount", pageCount);
        json.addProperty("recordCount", rows.size());
        json.add(key, list);
        return json;
    }

    private static JsonArray unassignedRow(Device device) {
        JsonArray row = new JsonArray();
        row.add(device.smartDeviceId);
        row.add(device.smartDeviceTypeId);
        row.add(device.serialNumber);
        row.add(device.macAddress);
        row.add(nullToEmpty(device.iBeaconUuid));
        row.add(device.iBeaconMajor);
        row.add(device.iBeaconMinor);
        row.add(nullToEmpty(device.eddystoneUid));
        row.add(nullToEmpty(device.eddystoneNameSpace));
        row.add(nullToEmpty(device.eddystoneUrl));
        row.add(nullToEmpty(device.primarySasToken));
        row.add(nullToEmpty(device.secondarySasToken));
        row.add(nullToEmpty(device.defaultPassword));
        row.add(nullToEmpty(device.passwordGroup1));
        row.add(nullToEmpty(device.passwordGroup2));
        row.add(nullToEmpty(device.passwordGroup3));
        row.add(nullToEmpty(device.passwordGroup4));
        row.add(nullToEmpty(device.passwordGroup5));
        row.add(nullToEmpty(device.shippingId));
        row.add(nullToEmpty(device.staticMac));
        return row;
    }

    private static JsonObject deviceModel(Device device, Cooler cooler, JsonObject type) {
        JsonObject json = new JsonObject();
        json.addProperty("EquipmentNumber", nullToEmpty(cooler.equipmentNumber));
        json.addProperty("smartDeviceTypeId", device.smartDeviceTypeId);
        json.addProperty("SmartDeviceSerialNumber", device.serialNumber);
        json.addProperty("SmartDeviceMacAddress", device.macAddress);
        json.addProperty("SmartDeviceType", type == null ? "" : text(type, "Name"));
        json.addProperty("TechnicalIdentificationNumber", nullToEmpty(cooler.technicalId));
        json.addProperty("CoolerSerialNumber", cooler.coolerId);
        addPasswords(json, device);
        json.addProperty("StaticMac", nullToEmpty(device.staticMac));
        json.addProperty("iBeaconUuid", nullToEmpty(device.iBeaconUuid));
        json.addProperty("iBeaconMajor", device.iBeaconMajor);
        json.addProperty("iBeaconMinor", device.iBeaconMinor);
        json.addProperty("eddystoneUid", nullToEmpty(device.eddystoneUid));
        json.addProperty("eddystoneNameSpace", nullToEmpty(device.eddystoneNameSpace));
        json.addProperty("eddystoneURL", nullToEmpty(device.eddystoneUrl));
        return json;
    }

    private static void addPasswords(JsonObject json, Device device) {
        json.addProperty("defaultPassword", nullToEmpty(device.defaultPassword));
        json.addProperty("passwordGroup1", nullToEmpty(device.passwordGroup1));
        json.addProperty("passwordGroup2", nullToEmpty(device.passwordGroup2));
        json.addProperty("passwordGroup3", nullToEmpty(device.passwordGroup3));
        json.addProperty("passwordGroup4", nullToEmpty(device.passwordGroup4));
        json.addProperty("passwordGroup5", nullToEmpty(device.passwordGroup5));
    }

    private static Answer coolerCode(int code, String message, JsonArray devices) {
        JsonObject json = new JsonObject();
        json.addProperty("success", code >= 101 && code <= 103);
        json.addProperty("code", code);
        json.addProperty("message", message);
        json.add("devices", devices == null ? new JsonArray() : devices);
        return Answer.json(200, json);
    }

    /**
     * A DFU package as the Nordic DFU library reads it: manifest.json naming application.bin and
     * application.dat (a legacy init packet: device type, revision, version, one SoftDevice entry
     * 0xFFFE, CRC-16 of the image, all little-endian).
     */
    private static byte[] dfuZip(String typeName, String version, int typeId) throws IOException {
        byte[] application = image("APP " + typeName + " " + version, 1024);
        ByteArrayOutputStream init = new ByteArrayOutputStream();
        int appVersion = (int) Math.round(versionNumber(version) * 100);
        int[] words = {typeId & 0xFFFF, 0xFFFF};
        for (int word : words) {
            init.write(word & 0xFF);
            init.write(word >> 8);
        }
        for (int i = 0; i < 4; i++) {
            init.write(appVersion >> (8 * i));
        }
        int[] tail = {1, 0xFFFE, SimulatedBootloader.crc16(application)};
        for (int word : tail) {
            init.write(word & 0xFF);
            init.write((word >> 8) & 0xFF);
        }
        String manifest = "{\"manifest\":{\"application\":{\"bin_file\":\"application.bin\",\"dat_file\":\"application.dat\"}}}";
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            put(out, "manifest.json", manifest.getBytes(StandardCharsets.UTF_8));
            put(out, "application.bin", application);
            put(out, "application.dat", init.toByteArray());
        }
        return zip.toByteArray();
    }

    private static void put(ZipOutputStream out, String name, byte[] bytes) throws IOException {
        out.putNextEntry(new ZipEntry(name));
        out.write(bytes);
        out.closeEntry();
    }

    /** A firmware image of {@code size} bytes: the label, then a counting pattern. */
    private static byte[] image(String label, int size) {
        byte[] bytes = new byte[size];
        byte[] text = label.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < size; i++) {
            bytes[i] = i < text.length ? text[i] : (byte) i;
        }
        return bytes;
    }

    private User findUser(String userName) {
        for (User user : seed.users) {
            if (user.userName.equalsIgnoreCase(userName == null ? "" : userName.trim())) {
                return user;
            }
        }
        return null;
    }

    private boolean knownClient(String clientCode) {
        for (User user : seed.users) {
            if (clientCode.equalsIgnoreCase(user.clientCode)) {
                return true;
            }
        }
        for (Cooler cooler : seed.coolers) {
            if (clientCode.equalsIgnoreCase(cooler.clientCode)) {
                return true;
            }
        }
        return false;
    }

    /** By serial first; a serial that is not found (or none) falls back to the technical id. */
    private Cooler findCooler(String coolerId, String technicalId) {
        Cooler cooler = coolerBySerial(coolerId);
        if (cooler == null && !isEmpty(technicalId)) {
            for (Cooler candidate : seed.coolers) {
                if (technicalId.equalsIgnoreCase(candidate.technicalId)) {
                    return candidate;
                }
            }
        }
        return cooler;
    }

    private Cooler coolerBySerial(String coolerId) {
        for (Cooler cooler : seed.coolers) {
            if (!isEmpty(coolerId) && coolerId.equalsIgnoreCase(cooler.coolerId)) {
                return cooler;
            }
        }
        return null;
    }

    private Device deviceById(int smartDeviceId) {
        for (Device device : seed.devices) {
            if (device.smartDeviceId == smartDeviceId) {
                return device;
            }
        }
        return null;
    }

    private Device deviceBySerial(String serialNumber) {
        for (Device device : seed.devices) {
            if (!isEmpty(serialNumber) && serialNumber.trim().equalsIgnoreCase(device.serialNumber)) {
                return device;
            }
        }
        return null;
    }

    /** Matches the BLE or static MAC, with or without separators, in any letter case. */
    private Device deviceByMac(String macAddress) {
        String wanted = bareMac(macAddress);
        for (Device device : seed.devices) {
            if (!wanted.isEmpty() && (wanted.equals(bareMac(device.macAddress)) || wanted.equals(bareMac(device.staticMac)))) {
                return device;
            }
        }
        return null;
    }

    private Association associationOf(int smartDeviceId) {
        for (Association association : seed.associations) {
            if (association.smartDeviceId == smartDeviceId) {
                return association;
            }
        }
        return null;
    }

    private JsonObject deviceType(int smartDeviceTypeId) {
        for (JsonObject type : seed.deviceTypes) {
            if (type.get("SmartDeviceTypeId").getAsInt() == smartDeviceTypeId) {
                return type;
            }
        }
        return null;
    }

    private static boolean sameClient(User user, String clientCode) {
        return user.clientCode != null && user.clientCode.equalsIgnoreCase(clientCode);
    }

    private static String bareMac(String mac) {
        return mac == null ? "" : mac.replaceAll("[^0-9A-Fa-f]", "").toUpperCase(Locale.ENGLISH);
    }

    private static byte[] hex(String text) {
        String digits = text == null ? "" : text.replaceAll("[^0-9A-Fa-f]", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Compares dotted versions number by number; a missing or odd part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] left = a == null ? new String[0] : a.trim().split("\\.");
        String[] right = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int x = i < left.length ? parseInt(left[i]) : 0;
            int y = i < right.length ? parseInt(right[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double versionNumber(String version) {
        try {
            return Double.parseDouble(version);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** Decodes standard or URL-safe Base64, ignoring whitespace. */
    static byte[] base64(String text) {
        String clean = text.replaceAll("\\s", "");
        return clean.contains("-") || clean.contains("_") ? Base64.getUrlDecoder().decode(clean) : Base64.getDecoder().decode(clean);
    }
}
