package com.selberex.warehouseapp.localization;

/**
 * Holds the app's fixed English display texts as constants, grouped under the nested class V.
 * Every field except HIGH_HUMIDITY_MODE is a static final String literal. That makes each one a
 * compile-time constant, which javac copies into every class that reads it. After changing a
 * value, recompile every class that uses it, or those classes keep showing the old text.
 */
public class WL {

    /**
     * Constants are listed roughly in alphabetical order by name. Texts that contain %S are
     * templates for String.format and must be filled before display. %S uppercases each argument
     * with the default locale. A missing argument throws MissingFormatArgumentException. Extra
     * arguments are silently ignored. A null argument prints as "NULL".
     */
    public final static class V {

        public static final String DIFFERENTIAL_NORMAL_MODE = "Differential Normal Mode (\u00b0C)";
        public static final String DISABLED = "Disabled";
        public static final String DISABLE_DEEP_SLEEP = "Disable Deep Sleep";
        public static final String DISABLE_ENERGY_SAVING = "Disable Energy Saving";
        public static final String DISABLE_LOGGING = "Disable Debugging";

        public static final String DISCONNECT = "Disconnect";
        public static final String DISCONNECTED = "Disconnected";
        public static final String DISTANCE = "Distance";
        public static final String DISTANCE_MM = "Distance(mm)";

        public static final String DNI = "Normal Mode Cut-in Value - Day Model(dnI)";
        public static final String DNO = "Normal Mode Cut-out Value - Day Model(dnO)";
        public static final String DONE = "Done";
        public static final String DOOR_ALARM = "Door Alarm";
        public static final String DOOR_CLOSE = "Close";
        public static final String DOOR_CLOSE_TEMP = "Door Close Temp";

        public static final String DOOR_CLOSURE_DURATION = "Door closure duration to enable Eco mode";
        public static final String DOOR_MALFUNCTION = "Door Malfunction";
        public static final String DOOR_ONE_CLOSE = "Door 1: Close";
        public static final String DOOR_ONE_OPEN = "Door 1: Open";
        public static final String DOOR_ONE_TIMEOUT = "Door 1: Timeout";
        public static final String DOOR_OPEN = "Open";
        public static final String DOOR_OPEN_TEMP = "Door Open Temp";

        public static final String DOOR_STATUS = "Door Status";

        public static final String DOOR_THREE_CLOSE = "Door 3: Close";
        public static final String DOOR_THREE_OPEN = "Door 3: Open";
        public static final String DOOR_THREE_TIMEOUT = "Door 3: Timeout";
        public static final String DOOR_TWO_CLOSE = "Door 2: Close";
        public static final String DOOR_TWO_OPEN = "Door 2: Open";
        public static final String DOOR_TWO_TIMEOUT = "Door 2: Timeout";
        public static final String DOT = "Learning Algorithm Door operation Duration threshold (d0t)(seconds)";
        public static final String DOWNLOADING_REMOTE_COMMAND = "Downloading Remote Commands...";
        public static final String DOWNLOAD_FAIL_REMOTE_COMMAND = "Fail to download the remote command. Please try again";
        public static final String DOWNLOAD_IMAGE = "Download Image";
        /**
         * The trailing space is part of the value, so text appended directly after it stays
         * separated from the word "version".
         */
        public static final String DOWNLOAD_NEW_VERSION = "Downloading new version ";
        public static final String DO_NOT_CLOSE_OR_KILL_APP_WHILE_ASSOCIATION = "DO NOT CLOSE OR KILL APP WHILE ASSOCIATION DATA UPLOADING...";
        public static final String DO_NOT_KILL_APP_WHILE_DATA_UPLOADING = "DO NOT CLOSE OR KILL APP WHILE DATA UPLOADING...";
        public static final String DPD = "Enable Defrost During Initial Pull-down";
        public static final String DPE = "Defrost Duration During Pull-down (Minutes)";
        public static final String DPS = "Defrost Temperature Probe Select";
        public static final String DPT = "Defrost Start Interval During Pull-down (Hours)";
        public static final String DRC = "Door Closure for ES (EnergySaving) initiation";
        public static final String DRO = "Door open duration (in seconds) to exit energy saving mode";
        public static final String DSI = "SuperFrost Mode Cut-in Value - Day Mode";
        public static final String DSO = "SuperFrost Mode Cut-out Value - Day Mode";
        public static final String DSP = "Defrost start temperature";
        public static final String DST = "Defrost Start Timer (hours)";
        public static final String DTP = "Defrost Operation Type";
        public static final String DTT = "Defrost start timer type";
        public static final String DURATION = "Duration";

        public static final String ECO_MODE = "Eco mode";

        public static final String EDDYSTONE = "Eddystone";
        public static final String EDDYSTONE_TLM = "Eddystone TLM";
        public static final String EDDYSTONE_TLM_FRAME = "Eddystone TLM Frame";
        public static final String EDDYSTONE_TLM_FRAME_ENABLE = "Enable Eddystone TLM";
        public static final String EDDYSTONE_UID = "Eddystone UID";
        public static final String EDDYSTONE_UID_FRAME = "Eddystone UID Frame";
        public static final String EDDYSTONE_UID_FRAME_ENABLE = "Enable Eddystone UID";
        public static final String EDDYSTONE_URL = "Eddystone URL";
        public static final String EDDYSTONE_URL_CONFIG = "URL";
        public static final String EDDYSTONE_URL_FRAME = "Eddystone URL Frame";
        public static final String EDDYSTONE_URL_FRAME_ENABLE = "Enable Eddystone URL";
        public static final String EFFECT = "Effect";
        public static final String EMAILADDRESS_HINT = "Email Address";
        public static final String EMD_FIRMWARE = "EMD Firmware";
        public static final String EMD_MODEL = "EMD Model";
        public static final String EMD_TIMEOUT = "EMD Communication Timeout";
        public static final String ENABLED = "Enabled";
        public static final String ENABLE_AUTO_ZOOM = "Enable Auto Zoom";
        public static final String ENABLE_GPS = "Enable GPS to improve the efficiency of BLE device scanning";
        public static final String ENABLE_IBEACON_EDDYSTONE = "Enable Ibeacon and Eddystone Frame";
        public static final String ENABLE_LOGGING = "Enable Debugging";
        public static final String ENABLE_LOG_INFO = "All the logs will be collected and shared with Support when debugging is manually disabled.";
        public static final String END_TIME = "End Time";
        public static final String ENERGY_POWER_SAVING_MODE = "Energy and Power Saving Mode";
        public static final String ENERGY_SAVING_INTERVAL = "Energy Saving Interval";
        public static final String ENERGY_SAVING_MODE = "Energy Saving Mode";
        public static final String ENERGY_SAVING_START_END_TIME = "Energy Saving Start/End Time";
        public static final String ENERGY_SAVING_TX = "Energy Saving (Tx) Power";
        public static final String ENTERED_NON_INTEGER = "You've entered non-integer number";
        public static final String ENTER_BT_SN = "Enter BT SN";
        public static final String ENTER_COOLER_SN_OR_TECH_ID = "Please enter Cooler SN or Technical ID";
        public static final String ENTER_CORRECT_INPUT = "Please enter correct input";
        public static final String ENTER_MANUALLY_BARCODE = "ENTER MANUALLY BARCODE";
        public static final String ENTER_SERIAL_NUMBER_HINT = "Enter Serial Number";
        public static final String ENTER_USERNAME_OR_EMAIL = "Please enter username.";
        public static final String ENTER_VALID_SN = "Please enter valid serial number";
        public static final String ENVIRONMENT_INTERVAL = "Environment Interval (In Minutes)";
        public static final String ENVIRONMENT_TEMPERATURE = "Environment Temperature";
        public static final String EPD = "Status of temperature defrost during pull-down";
        public static final String EQUIPMENT_NUMBER = "Equipment Number";
        public static final String ERASE_ALL_EVENT_DATA = "Erase All Event Data";
        public static final String ERROR = "Error";
        public static final String ERROR_401 = "User login expire. Please re-login";
        public static final String ERROR_CODE = "Error Code";
        public static final String ERROR_IN_DOWNLOAD_APP = "Update downloading failed.";
        public static final String ERROR_MESSAGE = "Error Message";
        /**
         * Takes two arguments, and both are uppercased. For example,
         * String.format(ERROR_ONE_HUNDRED, "Cooler SN", "ab12") gives "COOLER SN AB12 is not
         * associated with any smart device or gateway."
         */
        public static final String ERROR_ONE_HUNDRED = "%S %S is not associated with any smart device or gateway.";
        public static final String ERROR_ONE_HUNDRED_ELEVEN = "Duplicate Technical ID on cloud, try with the Cooler SN or check with the Support Staff";
        /**
         * Takes two arguments, in the same order as ERROR_ONE_HUNDRED.
         */
        public static final String ERROR_ONE_HUNDRED_FOUR = "%S %S does not exists in portal";
        public static final String ERROR_ONE_HUNDRED_FOURTEEN = "Invalid Client Code";
        public static final String ERROR_ONE_HUNDRED_NINE = "Both Cooler SN & Technical ID have been submitted, please submit only one";
        /**
         * Takes three arguments: the two that open the sentence, then the gateway value.
         */
        public static final String ERROR_ONE_HUNDRED_ONE = "%S %S is associated with Gateway %S";
        public static final String ERROR_ONE_HUNDRED_TEN = "Duplicate Cooler SN on cloud, try with the Technical ID or check with the Support Staff";
        public static final String ERROR_ONE_HUNDRED_THIRTEEN = "Client Code is missing";
        /**
         * Takes four arguments: the two that open the sentence, then the gateway value, then the
         * smart device value.
         */
        public static final String ERROR_ONE_HUNDRED_THREE = "%S %S is associated with Gateway %S and Smart Device %S";
        /**
         * Takes two arguments. ERROR_ONE_HUNDRED_TWELVE_V7 below also takes two, so either text
         * can be chosen without changing the argument list.
         */
        public static final String ERROR_ONE_HUNDRED_TWELVE = "%S %S available on portal but not assigned to user client";
        public static final String ERROR_ONE_HUNDRED_TWELVE_V7 = "%S %S is not available on the portal";
        /**
         * Takes three arguments: the two that open the sentence, then the smart device value.
         */
        public static final String ERROR_ONE_HUNDRED_TWO = "%S %S is associated with Smart Device %S";
        /**
         * Takes four arguments, in this order: smart device, cooler, the smart device the cooler
         * is tied to, client. Every text from here to ERROR_TWENTY_TWO ends with the selected
         * client. The texts in this group differ only in which parts are present, so check the
         * argument count before switching a call from one to another.
         */
        public static final String ERROR_THIRTY = "Smart Device %S is not in the Portal and Cooler %S is associated to Smart Device %S and the selected client %S is incorrect";
        /**
         * Takes three arguments, in this order: smart device, cooler, client.
         */
        public static final String ERROR_TWENTY = "Smart Device %S is associated successfully to Cooler %S and selected client %S is incorrect";
        /**
         * Takes four arguments, in this order: smart device, cooler, the cooler's smart device,
         * client. The value has two spaces before "and the selected client", and that spacing is
         * what appears on screen.
         */
        public static final String ERROR_TWENTY_EIGHT = "Smart Device %S is not associated and Cooler %S is associated to Smart Device %S  and the selected client %S is incorrect";
        /**
         * Takes four arguments, in this order: smart device, what it is associated to, cooler,
         * client.
         */
        public static final String ERROR_TWENTY_FIVE = "Smart Device %S is associated to %S and Cooler %S is not in the Portal and the selected client %S is correct";
        /**
         * Takes four arguments, in the same order as ERROR_TWENTY_FIVE.
         */
        public static final String ERROR_TWENTY_FOUR = "Smart Device %S is associated to %S and Cooler %S is not associated and selected client %S is incorrect";
        /**
         * Takes four arguments, in the same order as ERROR_THIRTY.
         */
        public static final String ERROR_TWENTY_NINE = "Smart Device %S is not in the Portal and Cooler %S is associated to Smart Device %S and the selected client %S is correct";
        /**
         * Takes five arguments, in this order: smart device, what it is associated to, cooler, the
         * cooler's smart device, client.
         */
        public static final String ERROR_TWENTY_ONE = "Smart Device %S is associated to %S and Cooler %S associated to Smart Device %S and the selected client %S is incorrect";
        /**
         * Takes four arguments, in the same order as ERROR_TWENTY_EIGHT.
         */
        public static final String ERROR_TWENTY_SEVEN = "Smart Device %S is not associated and Cooler %S is associated to Smart Device %S and the selected client %S is correct";
        /**
         * Takes four arguments, in the same order as ERROR_TWENTY_FIVE.
         */
        public static final String ERROR_TWENTY_SIX = "Smart Device %S is associated to %S and Cooler %S is not in the Portal and the selected client %S is incorrect";
        /**
         * Takes four arguments, in the same order as ERROR_TWENTY_FIVE.
         */
        public static final String ERROR_TWENTY_THREE = "Smart Device %S is associated to %S and Cooler %S is not associated and the selected client %S is correct";
        /**
         * Takes five arguments, in the same order as ERROR_TWENTY_ONE.
         */
        public static final String ERROR_TWENTY_TWO = "Smart Device %S is associated to %S and Cooler %S associated to Smart Device %S and the selected client %S is correct";
        /**
         * Takes two arguments: smart device, then cooler. The ERROR_TYPE_* texts carry no client
         * part, so each takes one argument fewer than the matching client-specific text above.
         */
        public static final String ERROR_TYPE_EIGHT = "Smart Device %S is not associated and Cooler %S is not in the Portal";
        /**
         * Takes two arguments: smart device, then cooler.
         */
        public static final String ERROR_TYPE_ELEVEN = "Smart Device %S and Cooler %S are not in the Portal";
        /**
         * Takes three arguments, in this order: smart device, what it is associated to, cooler.
         */
        public static final String ERROR_TYPE_FIVE = "Smart Device %S is associated to %S and Cooler %S is not in the Portal";
        /**
         * Takes three arguments, in the same order as ERROR_TYPE_FIVE.
         */
        public static final String ERROR_TYPE_FOUR = "Smart Device %S is associated to %S and Cooler %S is not associated";
        /**
         * Takes three arguments, in this order: smart device, cooler, the cooler's smart device.
         */
        public static final String ERROR_TYPE_NINE = "Smart Device %S is not in the Portal and Cooler %S is associated to Smart Device %S";
        /**
         * Takes two arguments: smart device, then cooler.
         */
        public static final String ERROR_TYPE_SEVEN = "Smart Device %S and Cooler %S are not associated";
        /**
         * Takes three arguments, in the same order as ERROR_TYPE_NINE.
         */
        public static final String ERROR_TYPE_SIX = "Smart Device %S is not associated and Cooler %S is associated to Smart Device %S";
        /**
         * Takes three arguments. The first is the smart device. The last two are printed one after
         * the other, separated by a single space.
         */
        public static final String ERROR_TYPE_SUCCESS = "Smart Device %S is associated successfully to %S %S";
        /**
         * Takes two arguments: smart device, then cooler.
         */
        public static final String ERROR_TYPE_TEN = "Smart Device %S is not in the portal and Cooler %S is not associated";
        /**
         * Takes four arguments, in this order: smart device, what it is associated to, cooler, the
         * cooler's smart device.
         */
        public static final String ERROR_TYPE_THREE = "Smart Device %S is associated to %S and Cooler %S associated to Smart Device %S";
        public static final String ESA = "Energy saving maximum duration";
        public static final String ESL = "Enable Energy Saving Learning";
        public static final String ESN = "Energy saving minimum duration";
        public static final String EVAPORATOR_FAN_RELAY = "Evaporator Fan Relay";
        public static final String EVAPORATOR_TEMPERATURE = "Evaporator Temperature";

        public static final String EVENT_ACTIVE_POWER = "Active Power";
        public static final String EVENT_ALARM_STATUS = "Event/Alarm Status";
        public static final String EVENT_AMBIENT_LIGHT = "Ambient Light";
        public static final String EVENT_APPARENT_ENERGY = "Apparent Energy";
        public static final String EVENT_APPARENT_POWER = "Apparent Power";
        public static final String EVENT_BATTERY_LEVEL = "Battery Level";
        public static final String EVENT_CHANGE = "Event Change";
        public static final String EVENT_CHUNK_SIZE = "Event Chunk Size";
        public static final String EVENT_COUNT = "Event Count";
        public static final String EVENT_DOOR = "Door";
        public static final String EVENT_ID = "Event Id";
        public static final String EVENT_REACTIVE_ENERGY = "Reactive Energy";
        public static final String EVENT_REACTIVE_POWER = "Reactive Power";
        public static final String EVENT_TEMPERATURE = "Temperature";
        public static final String EVENT_TIME = "Event Time";
        public static final String EVENT_TYPE = "Event Type";

        public static final String EXCELLENT_HEALTH = "Excellent Health";
        public static final String FACTORY_AND_WAREHOUSE = "WAREHOUSE";
        public static final String FAIL = "Fail";
        public static final String FAILED_DOWNLOAD_DATA = "Failed to download data from Smart Device";
        public static final String FAILED_TO_CHANGE_PARAM = "Failed to change the parameters. Please retry again.";
        public static final String FAILED_TO_UPDATE_FIRMWARE = "Failed to update the firmware.";
        public static final String FAILURE_ASSOCIATION_DATA_NOT_AVAILABLE = "There are no failed associations";
        public static final String FAIL_COMMUNICATION = "Fail in GPRS communication";
        public static final String FAIL_CONNECTION = "Fail in URL connection";
        public static final String FAIL_GPRS_DATA_SEND = "Fail in Data GPRS data send";
        public static final String FAIL_LOCAL_IP = "Fail in getting Local IP";
        public static final String FAIL_REGISTRATION = "Fail in Network registration";
        public static final String FAIR_HEALTH = "Fair Health";
        public static final String FAN = "Fan";
        public static final String FAN_CURRENT = "Fan Current";
        public static final String FAN_STATUS = "Fan Status";
        public static final String FAR = "FAR";
        public static final String FAULTY = "Faulty";
        public static final String FC1 = "Enable Evaporator Fan Management During Normal Mode";
        public static final String FC2 = "Enable Evaporator Fan Management During ECO Mode";
        public static final String FC3 = "Enable Evaporator Fan Management During SuperFrost Mode";
        public static final String FD = "Evaporator Fan to Switch OFF Door Open";
        public static final String FD0 = "Enable Evaporator Fan Cycling with Compressor";
        public static final String FD1 = "Evaporator Fan ON duty Compressor OFF - Day Mode (Minutes)";
        public static final String FD2 = "Evaporator Fan OFF duty Compressor OFF - Day Mode (Minutes)";
        public static final String FEEDBACK_CANCELLED = "Feedback cancelled";
        public static final String FEEDBACK_SENT = "Feedback sent";
        public static final String FETCHING_DEVICE_DETAILS = "Fetching Device Details...";
        public static final String FETCHING_GATEWAY_DETAILS = "Fetching gateway details...";
        public static final String FFA_DF3 = "Defrost Start Interval (Hours)";
        public static final String FFA_DF4 = "Defrost Duration (Minutes)";
        public static final String FFA_DNI = "Normal Mode Cut-in Value - Day Mode";
        public static final String FFA_DNO = "Normal Mode Cut-out Value - Day Mode";
        public static final String FFA_DOT = "Learning Algorithm Door Open Duration Threshold (Seconds)";
        public static final String FFA_L0 = "Enable Light Regulation by Logic";
        public static final String FFA_L1 = "Lights to Switch ON Delay (Night to Day Mode Switch) (Minutes)";
        public static final String FFA_L2 = "Lights to Switch OFF Delay (Day to Night Mode Switch) (Minutes)";
        public static final String FFA_L3 = "Enable Lights Switch";
        public static final String FFA_NNI = "Normal Mode Cut-in Value - Night Mode";
        public static final String FFA_NNO = "Normal Mode Cut-out Value - Night Mode";
        public static final String FH = "Evaporator Fan Duty Cycle Override Temperature";
        public static final String FHD = "Evaporator Fan Duty Cycle Override Temperature Differential";
        public static final String FILE_NOT_FOUND = "\u0651File not found!";
        public static final String FILTER_ALARM_ERROR_EVENT = "Alarm Event";
        public static final String FILTER_ALL_EVENT = "All Event";
        public static final String FILTER_DIAGNOSTIC_EVENT = "Diagnostic Event";
        public static final String FILTER_DOOR_EVENT = "Door Event";
        public static final String FILTER_ENVIRONMENT_EVENT = "Environment Event";
        public static final String FILTER_GPS_EVENT = "GPS Event";
        public static final String FILTER_HEALTH_EVENT = "Health Event";
        public static final String FILTER_IMAGE_EVENT = "Image Event";
        public static final String FILTER_LINEAR_MOTION_EVENT = "Linear Motion Event";
        public static final String FILTER_MAGNET_MOTION_EVENT = "Magnet Motion Event";
        public static final String FILTER_MOVEMENT_EVENT = "Movement Event";
        public static final String FILTER_POWER_EVENT = "Power Event";
        public static final String FILTER_POWER_MONITOR_EVENT = "Power Monitor Event";
        public static final String FINISHING_LAST_DEVICE_SETTING = "Finding last device for setup camera settings...";
        public static final String FIRMWARE = "Firmware";
        public static final String FIRMWARE_FILE_MISSING = "Firmware file missing";
        public static final String FIRMWARE_UPDATE = "Firmware Update";
        public static final String FIRMWARE_UPGRADE_NOT_SUPPORTED = "This device does not supports firmware upgrade";
        public static final String FIX_FAULTY_DEVICES = "Fix Faulty Devices";
        public static final String FN1 = "Evaporator Fan ON duty Compressor OFF - Night Mode (Minutes)";
        public static final String FN2 = "Evaporator Fan OFF duty Compressor OFF - Night Mode (Minutes)";
        public static final String FORGOT_PASSWORD = "Password resetting instructions have been sent to your primary email address.";
        public static final String FRDG_SN = "Cooler's Serial Number (for cooler's manufacturer traceability)";
        public static final String FREQUENCY = "Frequency";
        public static final String FROZEN = "Frozen";
        public static final String FST = "Evaporator Fan Minimum Stop Duration (Seconds)";
        public static final String FULL_LIGHT = "Full light";
        public static final String FW_DATE = "FW Date";
        public static final String FW_STATUS = "FW Status";
        public static final String FW_TIME = "FW Time";
        public static final String FW_VER = "Controller Firmware Version";
        /**
         * The value ends in ": " so a version appended to it reads as "Firmware Version: "
         * followed by that version. GBR_FIRMWARE_VERSION has no colon and is the one to use as a
         * standalone label.
         */
        public static final String FW_VERSION = "Firmware Version: ";
        public static final String GAIN = "Gain";
        public static final String GATEWAY_APN = "Gateway APN";
        public static final String GATEWAY_CONFIGURATION = "Gateway Configuration";
        public static final String GATEWAY_DETAILS_FETCHED = "Gateway details loaded.";
        public static final String GATEWAY_SETTINGS = "Gateway Settings";
        public static final String GATEWAY_URL = "Gateway URL";
        public static final String GBR_DEVICE_TYPE = "Device Type";
        public static final String GBR_FIRMWARE_VERSION = "Firmware Version";
        public static final String GET_DFU_INFO_FROM_CLOUD = "GET DFU Info FROM CLOUD";
        public static final String GET_DIFFERENT_HUB_EVENT_INDEX = "Get different Hub Event Index";
        public static final String GET_HUB_MAC_SERIAL = "GET HUB MAC SERIAL(Registration)";
        public static final String GET_IMAGE_INDEX = "Get Image Index";
        public static final String GET_OLDEST_N_EVENTS = "Get oldest n events";
        public static final String GET_PING_DATA = "Get Ping Data";
        public static final String GET_POWER_STATUS = "Get Power Status Of SH";
        public static final String GET_SD_VERSION_DATA = "Get SD Version Data";
        public static final String GET_SH_APN = "Get SH APN";
        public static final String GET_SH_PASSWORD = "Get SH Password";
        public static final String GET_SH_URL = "Get SH URL";
        public static final String GET_SH_USERNAME = "Get SH Username";
        public static final String GET_WIFI_PASSWORD = "Get Smart Hub WiFi Password";
        public static final String GET_WIFI_SSID = "Get Smart Hub WiFi SSID";
        public static final String GLOBAL_TX = "Global Tx Power";
        public static final String GLOBAL_TX_POWER_SAVING = "Global Tx Power Saving";
        public static final String GOOD_HEALTH = "Good Health";
        public static final String GO_BACK = "Are you sure you want to go back?";
        public static final String GPRS = "GPRS";
        public static final String GPRS_INTERVAL = "GPRS Interval (In Minutes)";
        public static final String GPRS_NETWORK_SEARCHING_SEQUENCE = "GPRS Network Searching Seuqence";
        public static final String GPRS_STATUS = "GPRS Status";
        public static final String GUI_VERSION = "GUI Version";
        public static final String HAD = "Heater Activation Delay (Minutes)";
        public static final String HAT = "Heater Activation Temperature Threshold";
        public static final String HBT = "Over Voltage Blind Time (Seconds)";
        public static final String HDF = "Heater Activation Temperature Differential";
        public static final String HEALTH_EVENT = "Health";
        public static final String HEART_BEAT_INTERVAL = "Heartbeat Interval (In Minutes)";
        public static final String HEATER_RELAY = "Heater Relay";
        public static final String HEATER_STATUS = "Heater Status";
        public static final String HIGH = "High";
        /**
         * This field is not final, so it is not a compile-time constant. Readers fetch its current
         * value at run time, and any code in the process can assign a new one. It cannot be used
         * as a switch case label or an annotation value, which the final fields can.
         */
        public static String HIGH_HUMIDITY_MODE = "High Humidity Mode";
        public static final String HIGH_VOLTAGE = "High Voltage";
        public static final String HT = "Enable Winter (Heater Control) Mode";
        public static final String HUB_EVENT_DATA = "HUB EVENT DATA";
        public static final String HUB_IMAGE_DATA = "HUB IMAGE DATA";
        public static final String HUB_MAC = "Hub MAC";
        public static final String HUMIDITY = "Humidity";
        public static final String HUMIDITY_OUT_THRESHOLD = "Humidity out of threshold";
        public static final String HW_VER = "Hardware Version";
        public static final String IBEACON = "iBeacon";
        public static final String IBEACON_BROADCAST = "Broadcast (Tx) Power";
        public static final String IBEACON_EDDYSTONE_CONFIGURATION = "iBeacon and Eddystone Configuration";
        public static final String IBEACON_ENERGY_SAVING_INTERVAL = "Energy Saving Advt Interval";
        public static final String IBEACON_FRAME = "iBeacon Frame";
        public static final String IBEACON_FRAME_ENABLE = "Enable iBeacon";
        public static final String IBEACON_MAJOR = "Major";
        public static final String IBEACON_MINOR = "Minor";
        public static final String IBEACON_RSSI = "RSSI Value for 1 meter";
        public static final String IBEACON_UUID = "UUID";
        public static final String IMAGE = "Image";

    }

}
