package com.selberex.warehouseapp.localization;

// The nested V class holds the display text constants used for images, events, menus and device settings.
public class WL {
    /**
     * Every field below that is static final and set to a literal is a compile-time constant, so
     * the compiler copies its text into each class that reads it. Changing a value here only takes
     * effect in classes that are recompiled with it. Fields without final are the exception and
     * are read at run time.
     */
    public static final class V {
        public static final String IMAGE_AVAILABLE = "Image";
        public static final String IMAGE_CALIBRATION = "Image Calibration";
        public static final String IMAGE_CAM_SEQUENCE = "Cam Sequence";
        public static final String IMAGE_CAPTURE_COUNT = "Image Capture Count";
        public static final String IMAGE_CAPTURE_ENABLE_OPTION = "Image Capture Enable Option";
        public static final String IMAGE_CAPTURE_INTERVAL = "Image Capture Interval";
        public static final String IMAGE_CAPTURE_MODE = "Image Capture Mode";
        public static final String IMAGE_CAPTURE_TIME_SLOT = "Image Capture / Time Slot";
        public static final String IMAGE_COUNT = "Image Count";
        public static final String IMAGE_CURRENT_DOOR_OPEN = "Current Door Open";
        public static final String IMAGE_DELETE = "Delete";
        public static final String IMAGE_DOOR_CLOSE_ANGLE_TWO = "Door Close Angle 2";
        /**
         * Format string that takes two integer arguments, minimum first. For example,
         * String.format(IMAGE_DOOR_CLOSE_ANGLE_TWO_RANGE, 10, 90) gives "Door Close Angle 2
         * (Range: 10-90)". Passing a float or double to %d throws
         * IllegalFormatConversionException, and passing fewer than two arguments throws
         * MissingFormatArgumentException.
         */
        public static final String IMAGE_DOOR_CLOSE_ANGLE_TWO_RANGE = "Door Close Angle 2 (Range: %d-%d)";
        public static final String IMAGE_DOOR_OPEN_ANGLE_ONE = "Door Open Angle 1";
        /**
         * Same two-integer contract as the close-angle range above: minimum, then maximum. With 5
         * and 45 it reads "Door Open Angle 1 (Range: 5-45)".
         */
        public static final String IMAGE_DOOR_OPEN_ANGLE_ONE_RANGE = "Door Open Angle 1 (Range: %d-%d)";
        public static final String IMAGE_DOOR_OPEN_COUNT = "Door Open Count";
        public static final String IMAGE_DOWNLOAD = "Download";
        /**
         * The leading and trailing spaces are part of the text so that values can be joined on
         * both sides without adding separators. For example, 120 + IMAGE_DOWNLOAD_PROGRESS gives
         * "120 KB Size Image Download ".
         */
        public static final String IMAGE_DOWNLOAD_PROGRESS = " KB Size Image Download ";
        public static final String IMAGE_DOWNLOAD_SUCCESS = "Image downloaded successfully";
        public static final String IMAGE_ENABLE_OPTION = "Image Enable Option";
        public static final String IMAGE_END_TIME = "Image End Time";
        public static final String IMAGE_FILE_TABLE = "Image File Table";
        public static final String IMAGE_IS_BEING_DOWNLOADED = "Image is being downloaded";
        public static final String IMAGE_NOT_AVAILABLE = "Image not available";
        public static final String IMAGE_OPTION = "Image Option";
        public static final String IMAGE_ROTATION_ANGLE = "Image rotation angle";
        public static final String IMAGE_SEQUENCE = "Sequence#";
        public static final String IMAGE_SETTING = "Image Setting";
        public static final String IMAGE_SIZE = "Size";
        public static final String IMAGE_START_TIME = "Image Start Time";
        public static final String IMAGE_STATUS = "Status";
        public static final String IMAGE_TAB_DAY_AND_TIME = "Day & Time";
        public static final String IMAGE_TAB_DOOR_OPEN = "#Door Open";
        public static final String IMAGE_TAB_INTERVAL = "Interval";
        public static final String IMAGE_TAB_SINGLE_TIME = "Single Time";
        public static final String IMAGE_TAB_TIME = "Time";
        public static final String IMAGE_TIME_ONE = "Image Time 1";
        public static final String IMAGE_TIME_THREE = "Image Time 3";
        public static final String IMAGE_TIME_TWO = "Image Time 2";
        public static final String IMAGE_TRIGGER_DELTA = "Trigger Delta";
        public static final String IMMEDIATE = "IMMEDIATE";
        public static final String INFO = "Info";
        public static final String INFORMATION_RETRIEVED_SUCCESSFULLY = "Information Retrieved Successfully";
        /**
         * This field is not final, so it is not a compile-time constant. Any code can reassign it
         * at run time, and every reader sees the current value instead of a copied literal.
         */
        public static String INITIAL_PULL_DOWN_OVER = "Initial Pull Down Over";
        public static final String INSIGMA_DEVICE_NOTE = "Note: You can search only with Smart Device SN.";
        public static final String INSTALL = "Install";
        public static final String INSTANCE = "Instance";
        public static final String INSTANT_CURRENT = "Instant Current";
        public static final String INVALID_COOLER_SN = "Please enter valid Cooler SN";
        public static final String INVALID_RESPONSE_FROM_SERVER = "Invalid response from the server";
        /**
         * Not final, like INITIAL_PULL_DOWN_OVER, so the value can change at run time and readers
         * pick up whatever it holds at that moment.
         */
        public static String INVALID_VALUE = "Invalid Value";
        public static final String ISSUE_OCCUR_UPLOAD_DATA = "Issue occur while upload device data";
        public static final String ISSUE_OCCUR_WHILE_FETCH_UNASSIGNED_DEVICES = "Issue occur while getting Unassigned devices.";
        public static final String ISSUE_OCCUR_WHILE_FETCH_WHITE_LIST_DEVICES = "Issue occur while getting whitelist devices.";
        public static final String IS_NO_LONGER_ASSOCIATED = "Is no longer associated";
        public static final String ITD = "Intelligent Compressor Protection Delay with Memory (Seconds)";
        public static final String L0 = "Enable Light Regulation by Logic(L0)";
        public static final String LAD = "In-between Loads Activation Delay (Seconds)";
        public static final String LAST_ERROR_OCCUR_TIME = "Last Error Occur Time";
        public static final String LAST_EVENT_INDEX = "Last Event Index";
        public static final String LAST_EVENT_INDEX_WARNING = "Can not modify value as device does not have any events.";
        public static final String LAST_GPRS_ACTIVITY = "Last GPRS Activity";
        public static final String LAST_READ_EVENT_INDEX = "Last Read Event Index";
        /**
         * The trailing space separates the label from the value appended after it, as in "Updated:
         * 12:30".
         */
        public static final String LAST_UPDATED = "Updated: ";
        /**
         * The doubled backslash puts the two characters backslash and n into the text, not a line
         * break. This differs from OFFLINE_ASSOCIATED_DATE_TIME, which holds real newline
         * characters.
         */
        public static final String LAST_WIFI_ACTIVITY = "Last WiFi \\nActivity :";
        public static final String LATITUDE = "Latitude";
        public static final String LBT = "Low Voltage Blind Time (Seconds)";
        public static final String LIGHT = "Light";
        public static final String LIGHT_MODE = "Light Mode";
        public static final String LIGHT_OUT_THRESHOLD = "Light out of threshold";
        public static final String LIGHT_RELAY = "Lights Relay";
        public static final String LIGHT_STATUS = "Light Status";
        public static final String LND = "Maximum Nigh mode duration";
        public static final String LOAD_DEFAULT = "Load Defaults";
        public static final String LOGIN = "Login";
        public static final String LOGIN_SUCCESSFUL = "Login Successful, Downloading other things now.";
        public static final String LOGOUT_TITLE = "Logout!";
        public static final String LONGITUDE = "Longitude";
        public static final String LORA_CONFIGURATION = "LoRA Configuration";
        public static final String LOW = "Low";
        public static final String LOW_LIGHT = "Low light";
        public static final String LOW_VOLTAGE = "Low Voltage";
        public static final String MAC_ADDRESS = "MAC Address";
        /**
         * Prefix form with a trailing space, to be followed by the address itself. MAC_ADDRESS
         * above is the bare label.
         */
        public static final String MAC_ADDRESS_FFA = "MAC Address: ";
        public static final String MAC_BLANK = "Mac Address cannot be blank";
        public static final String MAGNET_X = "Magnet X";
        public static final String MAGNET_Y = "Magnet Y";
        public static final String MAGNET_Z = "Magnet Z";
        public static final String MAG_CALIBRATION_STATUS = "Mag Calibration Status";
        public static final String MAIN = "Mains";
        public static final String MAIN_POWER_TASK_INTERVAL = "Main Power Task Interval";
        public static final String MAJOR = "Major";
        public static final String MANAGEMENT = "Management";
        /**
         * Prefix with a trailing space, to be followed by the limit, as in "Max: 600".
         */
        public static final String MAX = "Max: ";
        /**
         * %1$d always takes the first argument, which must be an integer type. For example,
         * String.format(MAX_VALUE, 25) gives "Max value:25", with no space after the colon.
         */
        public static final String MAX_VALUE = "Max value:%1$d";
        public static final String MDD = "Minimum defrost duration";
        public static final String MEDIUM = "Medium";
        public static final String MEDIUM_LIGHT = "Medium light";
        public static final String MENU_ASSOCIATION_OVERVIEW = "Association Overview";
        public static final String MENU_DOWNLOAD_LOGS = "Download Logs";
        public static final String MENU_FAILURE_ASSOCIATION_INFO = "Failure Association Info";
        public static final String MENU_FORGOT_PASSWORD = "Forgot Password";
        public static final String MENU_HOME = "Home";
        public static final String MENU_LOGOUT = "Logout";
        /**
         * Same text as MENU_LOGOUT. Code that identifies a menu entry by its displayed text cannot
         * tell these two apart.
         */
        public static final String MENU_LOG_OUT = "Logout";
        public static final String MENU_REMOVE_ASSOCIATION_LOG = "Remove Association Logs";
        public static final String MENU_SUCCESS_ASSOCIATION_INFO = "Success Association Info";
        public static final String MENU_UPLOAD_ASSOCIATION_DATA = "Upload Association Data";
        public static final String MENU_UPLOAD_DATA = "Upload Data";
        public static final String MENU_USER_FEEDBACK = "User Feedback";
        public static final String MET = "Duration to Trigger Movement Event (MM:SS)";
        public static final String MGD = "General Data Duration - Mains Powered (HH:MM)";
        /**
         * Prefix with a trailing space, to be followed by the limit, as in "Min: 0".
         */
        public static final String MIN = "Min: ";
        public static final String MINOR = "Minor";
        /**
         * Takes a string and then two integers. %S upper-cases the string using the default
         * locale. For example, String.format(MIN_MAX_VALUE, "lad", 0, 600) gives "LAD values are
         * must be between 0 and 600". A null first argument prints as "NULL".
         */
        public static final String MIN_MAX_VALUE = "%S values are must be between %d and %d";
        /**
         * Mirror of MAX_VALUE. String.format(MIN_VALUE, 0) gives "Min value:0".
         */
        public static final String MIN_VALUE = "Min value:%1$d";
        public static final String MODIFYING_LAST_READ_EVENT_INDEX = "Modifying last read event index";
        public static final String MODULE_ACTIVITY = "Module Activity";
        public static final String MODULE_TYPE = "Module Type";
        public static final String MOTION_EVENT = "Motion";
        public static final String MOTION_STOP_INTERVAL = "Motion Stop Event Interval (in Minutes)";
        public static final String MOVED_TILTED = "Moved/Tilted";
        public static final String MOVEMENT_G = "Movement G";
        public static final String MOVEMENT_G_UPPER_LIMIT = "Movement G (Upper Limit)";
        public static final String MOVEMENT_THRESHOLD_G_VALUE = "Movement threshold G Value";
        public static final String MOVEMENT_THRESHOLD_TIME = "Movement Threshold Time";
        public static final String MOVEMENT_TIME = "Movement Time";
        public static final String MOVEMENT_TIME_UPPER_LIMIT = "Movement Time (Upper Limit)";
        public static final String MSD = "Settings Data Duration - Mains Powered (HH:MM)";
        public static final String MULTIFIX_UPLOADING = "Uploading...";
        public static final String MULTIFIX_UPLOAD_FAILED = "Failed to upload some device logs. Please check your internet connection and try again.";
        public static final String MULTIFIX_UPLOAD_PENDING = "There are some multifix logs available those are pending to upload, Are you sure you want to logout?";
        public static final String MUST_UPLOAD_ASSOCIATION_DATA = "You must upload association data in order to logout";
        public static final String MUST_UPLOAD_DATA = "Must Need To Upload Pending Data Before Logout";
        public static final String NA = "N/A";
        public static final String NAME_SPACE = "Name Space";
        public static final String NATURAL = "Natural";
        public static final String NCF = "Faulty Regulation Temperature Probe Compressor OFF Duty - Night Mode (Minutes)";
        public static final String NCO = "Faulty Regulation Temperature Probe Compressor ON Duty - Night Mode (Minutes)";
        public static final String NDN = "Duration of no door activity to enter Night mode";
        public static final String NEAR = "NEAR";
        public static final String NEI = "Eco Mode Cut-in Value - Night Mode";
        public static final String NEO = "Eco Mode Cut-out Value - Night Mode";
        public static final String NET = "Duration to Trigger No-Movement Event (MM:SS)";
        public static final String NETWORK_PRIORITY_ONE = "Network Priority 1";
        public static final String NETWORK_PRIORITY_THREE = "Network Priority 3";
        public static final String NETWORK_PRIORITY_TWO = "Network Priority 2";
        public static final String NEW_VERSION_INSTALL = "New version of application is ready to install";
        public static final String NEXO_DEVICE_NOTE = "Note: You can search Nexo devices based on matching Device Name.";
        public static final String NEXT = "Next";
        public static final String NNI = "Normal Mode Cut-in Value - Night Model(nnI)";
        public static final String NNO = "Normal Mode Cut-out Value - Night Model(nnO)";
        public static final String NO = "No";
        public static final String NORMAL = "Normal";
        public static final String NOT_FIND_TARGET_AP = "Can Not Find The Target AP.";
        public static final String NO_ASSOCIATION_LOG_FOUND = "No remove association logs found";
        public static final String NO_BATTERY_POWERED_FUNCTIONALITY = "No Battery Powered Functionality";
        public static final String NO_DATA_FOUND = "No data found";
        /**
         * The one %S argument is upper-cased. For example, "ab-12" gives "No data was found for
         * Cooler SN or Technical Id AB-12".
         */
        public static final String NO_DATA_FOUND_ON_CLOUD = "No data was found for Cooler SN or Technical Id %S";
        public static final String NO_DATA_TO_UPLOAD = "No data is available for upload";
        public static final String NO_DOWNLOAD_LOG_FOUND = "No download logs found";
        public static final String NO_EVENTS = "No data available for the selected filter.";
        public static final String NO_EVENT_AVAILABLE = "No events are available";
        public static final String NO_INTERNET_CONNECTIVITY_ALERT = "No internet connectivity - please retry when internet is available";
        public static final String NO_LIGHT = "No light";
        public static final String NO_OVERVIEW_DATA = "There is no association overview data";
        public static final String NO_PARAM_CHANGED = "Please change at least one parameter";
        public static final String NO_PERMISSION_CONNECT = "You do not have the permission to connect this device.";
        public static final String NO_PERMISSION_TO_CONNECT = "This device type is not supported.";
        public static final String NO_RESPONSE_GPRS = "No Response from GPRS module";
        public static final String NO_RESPONSE_WIFI = "No Response from WiFi module";
        public static final String NRN = "Normal mode minimum duration";
        public static final String NSI = "SuperFrost Mode Cut-in Value - Night Mode";
        public static final String NSO = "SuperFrost Mode Cut-out Value - Night Mode";
        public static final String OFF = "Off";
        /**
         * Contains real newline characters, so this text renders on three lines: "Offline",
         * "Associated On", "DateTime".
         */
        public static final String OFFLINE_ASSOCIATED_DATE_TIME = "Offline\nAssociated On\nDateTime";
        /**
         * Holds the non-ASCII degree sign. The source file must be compiled with the encoding it
         * was saved in, or this character will come out garbled.
         */
        public static final String OFFSET_VALUE = "Offset value (°C)";
        public static final String OH = "Condenser Temperature High Threshold";
        public static final String OHD = "Condenser Temperature High Differential";
        public static final String OK = "OK";
        public static final String ON = "On";
        public static final String OPERATION_CHANGE_LOG = "Operation Change Log";
        public static final String OPERATION_MODE = "Operation Mode";
        public static final String OPERATION_STATUS = "Operation Status";
        public static final String OPERATION_STATUS_ONE = "Status 1";
        public static final String OPERATION_STATUS_THREE = "Status 3";
        public static final String OPERATION_STATUS_TWO = "Status 2";
        public static final String OR = "-- OR --";
        public static final String OST = "Offset value";
        public static final String OUTLET = "Outlet";
        public static final String PARAMETER_CHANGED = "Values are successfully updated.";
        public static final String PARSING_EVENTS = "Parsing event data...";
        public static final String PASSWORD_FOR_APN = "Password for APN";
        public static final String PASSWORD_HINT = "Password";
        public static final String PDO = "Initial Pull-down Cut-out Value";
        public static final String PDT = "Initial Pull-down Initial Temperature";
        public static final String PENCIL_VISION = "PENCIL SMART VISION";
        public static final String PIC_AVAILABLE = "Pic";
        public static final String PIC_NOT_AVAILABLE = "No Pic";
        public static final String PING_CLEAR_TIME = "Ping Clear Time";
        public static final String PIR_COUNT = "PIR Counts";
        public static final String PLEASE_CHECK_CORRECT_INFO_BEFORE_REMOVING_ASSOCIATION = "Please check that this is correct before removing the association";
        public static final String PLEASE_ENTER_BT_SN = "Please enter Smart Device Serial Number";
        /**
         * The %S argument names the field to prompt for and is upper-cased. For example, "Cooler
         * SN" gives "Please enter COOLER SN".
         */
        public static final String PLEASE_ENTER_COOLER_SN = "Please enter %S";
        public static final String PLEASE_WAIT = "Please wait...";
        /**
         * The embedded newline splits the message so that "retrieved..." appears on a second line.
         */
        public static final String PLEASE_WAIT_INFORMATION_RETRIEVED = "Please wait while information is \nretrieved...";
        public static final String POF = "Enable Power ON/OFF Button";
        public static final String POOR = "Poor";
        public static final String POOR_HEALTH = "Poor Health";
        public static final String POWER = "Power";
        public static final String POWER_BATTERY = "Power : Battery";
        public static final String POWER_CUT = "Power Cut";
        /**
         * Not final, so this value can be reassigned at run time and is read at each use rather
         * than copied into callers.
         */
        public static String POWER_CUT_ALARM = "Power Cut Alarm";
        public static final String POWER_FACTOR = "Power Factor";
        public static final String POWER_MAINS = "Power : Mains";
        public static final String POWER_MODE = "Power Mode";
        public static final String POWER_SAVING_MODE = "Power Saving Mode";
        public static final String POWER_STATUS = "Power Status";
        public static final String PPS = "PIR Probe Selection";
        public static final String PROBE_ONE_FAULTY = "Probe 1 Faulty";
        public static final String PROBE_ONE_STATUS = "Probe 1 Status";
        public static final String PROBE_THREE_FAULTY = "Probe 3 Faulty";
        public static final String PROBE_TWO_FAULTY = "Probe 2 Faulty";
        public static final String PROBE_TWO_STATUS = "Probe 2 Status";
        public static final String PROB_ONE_TEMPERATURE = "Prob 1 Temperature";
        public static final String PROB_TWO_TEMPERATURE = "Prob 2 Temperature";
        public static final String PT1 = "Duration to Activate Initial Pull-down Cut-out (Hours)";
        public static final String PUT_DEVICE_DFU = "Put Device In DFU";
        /**
         * The leading space is part of the text, so it stays in place when this is appended after
         * another value.
         */
        public static final String READING_PARAMETER = " Reading parameters...";
        public static final String READING_SENSOR_DATA = "Reading sensor data...";
        public static final String READ_ALL_EVENTS = "Read All Data";
        public static final String READ_CURRENT_DATA = "Read Current Data";
        public static final String READ_IMAGE_BY_SEQUENCE = "Read Image By Sequence";
        public static final String READ_ONLY_PARAMETERS = "Read Only Parameters";
        public static final String READ_PARAMETERS = "Read Parameters";
        public static final String READ_SUCCESS = "Parameter are loaded successfully";
        public static final String READ_UNREAD_EVENTS = "Read Unread Events";
        public static final String REAL_TIME = "Real Time";
        public static final String REASON = "Reason";
        public static final String REFRIGERATION_FAULTY = "Refrigeration Faulty";
        public static final String REGULATION_PROBE_FAULTY = "Regulation Probe Faulty";
        public static final String RELAY_CHANGE_LOG = "Relay Change Log";
        public static final String RELAY_STATUS = "Relay Status";
        public static final String REMOTE_COMMANDS_EXECUTED = "Remote Commands Executed...";
        public static final String REMOTE_COMMAND_EXECUTION_FINISH = "Remote Command Execution Finish";
        public static final String REMOTE_COMMAND_NOT_AVAILABLE = "Remote Command not available";
        /**
         * The %S argument is upper-cased. For example, "reset" gives "Fail: application is not
         * supported RESET Remote Command".
         */
        public static final String REMOTE_COMMAND_NOT_SUPPORTED = "Fail: application is not supported %S Remote Command";
        public static final String REMOTE_COMMAND_UPLOAD = "Remote command uploaded";
        public static final String REMOTE_COMMAND_UPLOAD_FAILED = "Failed to upload remote commands. Please try again";
        public static final String REMOTE_SHUTDOWN_MODE = "Remote Shutdown Mode";
        public static final String REMOVE = "Remove";
        public static final String REMOVED_SUCCESSFULLY = "Removed Successfully?";
        public static final String REMOVE_ASSOCIATION = "Remove Association";
        /**
         * Takes two arguments in order: the Smart Device value first, then the Cooler Technical
         * ID. Both are upper-cased by %S. For example, ("ab12", "t-7") gives "...Smart Device AB12
         * and Cooler Technical ID T-7 will be removed". Passing only one argument throws
         * MissingFormatArgumentException.
         */
        public static final String REMOVE_ASSOCIATION_ALERT = "The association between Smart Device %S and Cooler Technical ID %S will be removed";
        public static final String REMOVE_ASSOCIATION_SCANNED_COOLER = "Remove Association of scanned Cooler";
        public static final String REMOVE_ASSOCIATION_TIME = "Remove Association Time";
        public static final String REMOVING_ASSOCIATION = "Please wait, Removing Association...";
        public static final String REQUEST_FOR_ASSOCIATE_ASSETS = "Request for Associate Assets";
        public static final String REQUEST_FOR_LOGIN = "Request for Login.";
        public static final String REQUEST_FOR_UNASSIGNED_DEVICES_PAGE = "Request for unassigned device Page";
        public static final String REQUEST_FOR_UPLOAD_ASSOCIATION_FOR_MACADDRESS = "Request for upload association data for given MacAddress";
        public static final String REQUEST_FOR_WHITE_DEVICES_PAGE = "Request for white list device Page";
        public static final String RESET_CAMERA_SETTING = "Reset camera settings";
        public static final String RESET_COUNTS = "Reset counts";
        public static final String RESET_DEVICE = "Reset Device";
        public static final String RESET_PING_DATA = "Reset Ping data";
        public static final String RESET_REASON = "Reset Reason";
        public static final String RESET_REASON_CODE = "Reset Reason Code";
        public static final String RESTART_DEVICE = "Restart Device";
        public static final String RESULTS_UPLOADED = "Results are uploaded successfully.";
        public static final String RETRY = "Retry";
        public static final String RL2OfTmCmpOf = "Relay 2 cycling Off duration when compressor cycles Off";
        public static final String RL2OfTmCmpOn = "Relay 2 cycling Off duration when compressor cycles On";
        public static final String RL2OfTmDef = "Relay 2 cycling Off duration when unit is in defrost";
        public static final String RL2OnTmCmpOf = "Relay 2 cycling On duration when compressor cycles Off";
        public static final String RL2OnTmCmpOn = "Relay 2 cycling On duration when compressor cycles On";
        public static final String RL2OnTmDef = "Relay 2 cycling On duration when unit is in defrost";
        public static final String RL2OpCmpOf = "Relay 2 operation when compressor cycles Off";
        public static final String RL2OpCmpOn = "Relay 2 operation when compressor cycles On";
        public static final String RL2OpDef = "Relay 2 operation when unit in defrost";
        public static final String RL3OfTmCmpOf = "Relay3 cycling Off duration when compressor cycles Off";
        public static final String RL3OfTmCmpOn = "Relay3 cycling Off duration when compressor cycles On (in minutes)";
        public static final String RL3OfTmDef = "Relay3 cycling Off duration when unit is in defrost";
        public static final String RL3OnTmCmpOf = "Relay3 cycling On duration when compressor cycles Off";
        public static final String RL3OnTmCmpOn = "Relay3 cycling On duration when compressor cycles On";
        public static final String RL3OnTmDef = "Relay3 cycling On duration when unit is in defrost";
        public static final String RL3OpCmpOf = "Relay3 operation when compressor cycles Off";
        public static final String RL3OpCmpOn = "Relay3 operation when compressor cycles On";
        public static final String RL3OpDef = "Relay3 operation when unit in defrost";
        /**
         * Prefix with a trailing space, to be followed by the range text.
         */
        public static final String RSSI_RANGE = "RSSI Range: ";
        public static final String SATURATION = "Saturation";
        public static final String SAVE = "Save";
        public static final String SAVE_ASSOCIATION_STATUS = "Save Association Status";
        public static final String SAVE_COOLER_SN = "Save Cooler SN";
        public static final String SAVE_SETTINGS = "Load Settings";
        public static final String SAVING_REMOTE_COMMAND = "Saving Remote Commands...";
        public static final String SC = "Condenser Temperature Low Threshold";
        public static final String SCANNER_IS_NOT_AVAILABLE = "The barcode scanner is not supported";
        public static final String SCANNING = "Scanning...";
        public static final String SCANNING_TIMER = "Scanning Timer";
        public static final String SCAN_BARCODE = "SCAN BARCODE";
        public static final String SCAN_BARCODE_BTSN = "PLEASE SCAN BARCODE FOR BT SN";
        public static final String SCAN_BARCODE_COOLER_SN_OR_TECHNICAL_ID = "PLEASE SCAN BARCODE FOR COOLER SN OR TECHNICAL ID";
        /**
         * The embedded newline puts the parenthesised part on its own second line.
         */
        public static final String SCAN_COOLER = "Scan Cooler\n(Data Download and remove association)";
        public static final String SCAN_COOLER_TECHNICAL_ID = "Scan Cooler SN / Technical ID";
    }
}
