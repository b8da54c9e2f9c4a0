package com.selberex.warehouseapp.localization;

/**
 * Holds nothing but the two nested constant classes V and K, and declares no members of its own.
 */
public class WL {

    /**
     * English display text, listed alphabetically by field name. Every final field here is a
     * compile-time constant, so javac copies its value into each class that reads it. Editing a
     * value takes effect only after those classes are recompiled too.
     */
    public final static class V {

        /**
         * The unit is part of the label text. Values entered under this label are read as minutes.
         */
        public final static String SCAN_INTERVAL = "Scan Interval (In Minutes)";
        public final static String SCAN_NEARBY_DEVICES = "Scan NearBy Devices";
        public final static String SCAN_NEW_COOLER = "Scan New Cooler";
        public final static String SCAN_ON_TIME = "Scan On Time (In Minutes)";
        public final static String SCAN_ON_TIME_CONFIGURATION = "Scan On Time Configuration";
        public final static String SCAN_SMART_DEVICE_SN = "Scan Smart Device SN";
        public final static String SCD = "Condenser Temperature Low Differential";
        public final static String SDE = "Enable Cooler Shut-down";
        public final static String SEARCH = "Search";
        public final static String SEARCH_ERROR_SELECT_DEVICE_TYPE = "Please select device type";
        public final static String SEARCH_SMART_DEVICE = "Search Smart Device";
        public final static String SEE_DETAIL = "See Details";
        public final static String SELECTED_VALUE_UPDATED = "Selected values are updated successfully";
        public final static String SELECT_DEVICE = "Please select device to continue";
        /**
         * Upper case is built into the value itself, not applied when it is displayed.
         */
        public final static String SELECT_DEVICE_FOR_ASSOCIATION = "PLEASE SELECT DEVICE FOR ASSOCIATION";
        public final static String SELECT_DEVICE_TYPE = "Select Device Type";
        public final static String SELECT_ONE_ITEM = "Please select one item";
        public final static String SELECT_SERVER = "Please select server first.";
        public final static String SEN = "Enable Stabiliser";
        public final static String SEQUENCE = "Sequence";
        public final static String SEQUENCE_NUMBER = "Sequence Number";
        public final static String SER = "Enable Stabiliser Extended Range";
        public final static String SERVER_CONNECTIVITY_ISSUE = "Cannot connect to server, please try again.";
        public final static String SESSION_EXPIRED = "Session expired, please login again";
        public final static String SET = "Set";
        public final static String SET_ADVERTISEMENT_OFF = "Set Advertisement OFF";
        public final static String SET_ADVERTISEMENT_ON = "Set Advertisement ON";
        public final static String SET_DATE = "Set Date";
        /**
         * The degree sign is non-ASCII. The source file must be compiled with the encoding it was
         * saved in, or this character comes out garbled in the displayed text.
         */
        public final static String SET_POINT_ECO_MODE = "Set Point Eco Mode (°C)";
        /**
         * Contains the same non-ASCII degree sign as the line above, with the same encoding
         * requirement.
         */
        public final static String SET_POINT_NORMAL_MODE = "Set Point Normal Mode (°C)";
        public final static String SET_RTC = "Set RTC";
        public final static String SET_SH_APN = "Set SH APN";
        public final static String SET_SH_PASSWORD = "Set SH Password";
        public final static String SET_SH_URL = "Set SH URL";
        public final static String SET_SH_USERNAME = "Set SH Username";
        public final static String SET_SMART_HUB_WIFI_PASSWORD = "Set Smart Hub WiFi Password";
        public final static String SET_SMART_HUB_WIFI_SSID = "Set Smart Hub WiFi SSID";
        public final static String SET_TIME = "Set Time";
        /**
         * The value matches SET_SMART_HUB_WIFI_PASSWORD exactly. The two are separate constants,
         * so editing one does not change the other.
         */
        public final static String SET_WIFI_PASSWORD = "Set Smart Hub WiFi Password";
        /**
         * The value matches SET_SMART_HUB_WIFI_SSID exactly. Editing either one leaves the other
         * unchanged.
         */
        public final static String SET_WIFI_SSID = "Set Smart Hub WiFi SSID";
        public final static String SHUTTER_SPEED = "Shutter Speed";
        public final static String SH_APN = "SH APN";
        public final static String SH_CONFIGURATION = "SH Configuration";
        public final static String SH_URL = "SH URL";
        public final static String SIM_NOT_DETECTED = "SIM not detected or Not working";
        public final static String SINGLE_CAM_VISION = "SINGLE CAM";
        public final static String SMART_DEVICE_ASSOCIATED_TO_ANOTHER_COOLER = "Smart Device is associated to another Cooler";
        /**
         * With java.util.Formatter, %S upper-cases its argument. For example, String.format with
         * "ab12" and "c-7" yields "Smart Device AB12 is associated to Cooler C-7". There are two
         * placeholders, so two arguments are expected, in this order.
         */
        public final static String SMART_DEVICE_CHECK_ERROR_ONE = "Smart Device %S is associated to Cooler %S";
        /**
         * The single %S takes one argument and prints it upper-cased.
         */
        public final static String SMART_DEVICE_CHECK_ERROR_THREE = "Smart Device %S is not in the Portal";
        /**
         * The single %S takes one argument and prints it upper-cased.
         */
        public final static String SMART_DEVICE_CHECK_ERROR_TWO = "Smart Device %S is not associated";
        public final static String SMART_DEVICE_COMMAND_LIST = "Smart Device Command List";
        public final static String SMART_DEVICE_PING_LIST = "Smart Device PING LIST";
        public final static String SMART_DEVICE_SN = "Smart Device SN";
        public final static String SMART_DEVICE_TYPE = "Smart Device Type";
        public final static String SMART_DEVICE_VERSION_INFO = "Smart Device Version Info";
        public final static String SMART_HUB = "Smart Hub";
        public final static String SMART_TAG = "SMART TAG";
        public final static String SMART_TAG_AON = "SMART TAG AON";
        public final static String SN = "Controller's Serial Number (for controller's manufacturer traceability)";
        public final static String SOCIAL_DISTANCING = "Social Distancing";
        public final static String SOLLATEK_FDE_X2 = "SOLLATEK FDEx2";
        public final static String SOLLATEK_FDE_X2_V2 = "SOLLATEK FDEx2 V2";
        public final static String SOLLATEK_FDE_X3 = "SOLLATEK FDEx3";
        public final static String SOLLATEK_FFM2BB = "SOLLATEK FFM2BB";
        public final static String SOLLATEK_FFMB = "SOLLATEK FFM-B";
        public final static String SOLLATEK_FFX = "SOLLATEK FFX";
        public final static String SOLLATEK_FFXY = "SOLLATEK FFXY";
        public final static String SOLLATEK_GBR1 = "SOLLATEK GBR1";
        public final static String SOLLATEK_GMC43 = "SOLLATEK GMC43";
        public final static String SOLLATEK_GMC5 = "SOLLATEK GMC5";
        public final static String SSD = "FFT Soft Start Duration (Seconds)";
        public final static String SSID = "SSID";
        public final static String STAND_BY = "Stand By";
        public final static String STAND_BY_OFF = "Standby : OFF";
        public final static String STAND_BY_ON = "Standby : ON";
        public final static String START = "START";
        public final static String START_TIME = "Start Time";
        public final static String START_TIME_MOVEMENT = "Start Time movement";
        public final static String STATE_BATTERY = "State Battery";
        public final static String STATE_LOCK = "State Lock";
        public final static String STATE_OF_OPERATION = "State Of Operation";
        public final static String STATUS = "Status";
        public final static String STATUS_CHANGE_BIT = "Status Change Bit";
        public final static String STATUS_OF_GPS_OR_WIFI = "Status of GPS or WIFI";
        public final static String STM = "STM";
        public final static String STM_FIRMWARE = "STM Firmware";
        public final static String SUBMIT = "Submit";
        public final static String SUB_LOGIN = "With your account";
        public final static String SUCCESS = "Success";
        public final static String SUCCESSFUL_ASSOCIATION_DATA_NOT_AVAILABLE = "No associations were uploaded";
        public final static String SUCCESSFUL_ASSOCIATION_INFO = "Successful Association Info";
        public final static String SUCCESSFUL_GPRS = "Successful GPRS Connection";
        public final static String SUCCESS_ASSOCIATION_DATA_NOT_AVAILABLE = "There are no successful associations";
        /**
         * The embedded \n splits this label over two lines wherever newlines are rendered.
         */
        public final static String SUCCESS_DATE_TIME = "Success\nDateTime";
        public final static String SUCCESS_WIFI = "Successful WiFi Connection";
        /**
         * This prompt is shown in one piece. It contains no placeholders, so String.format is not
         * needed.
         */
        public final static String SWITCH_SERVER_ALERT = "Must Need To Upload Pending Data Before Switch Server select server first.";
        public final static String TAKE_PICTURE = "Take Picture";
        public final static String TAP_TO_DOWNLOAD_DATA = "TAP TO DOWNLOAD DATA";
        public final static String TBT = "Temperature blind time (Seconds)";
        public final static String TB_LOW_TEMPERATURE = "Tb (Low Temperature)";
        public final static String TC_HOT_TEMPERATURE = "Tc (Hot Temperature)";
        public final static String TDU = "Temperature Display Unit";
        public final static String TECHNICAL_ID = "Technical ID";
        public final static String TEMPERATURE = "Temp";
        public final static String TEMPERATURE_ONE = "Temp1";
        public final static String TEMPERATURE_OUTSIDE_EXTREME = "Temperature Outside Extreme";
        public final static String TEMPERATURE_TWO = "Temp2";
        /**
         * The thresholds in these alarm texts are fixed in the wording. Changing a threshold
         * elsewhere does not update these messages.
         */
        public final static String TEMP_ABOVE_10 = "Temperature is above 10 Deg C";
        public final static String TEMP_ABOVE_18 = "Temperature is above 18 Deg C for 6 hours";
        public final static String TEMP_BELOW_0 = "Temperature is below 0 Deg C";
        /**
         * The text states minus 16, although the field name carries no sign.
         */
        public final static String TEMP_BELOW_16 = "Temperature is below -16 Deg C";
        public final static String TEMP_OUT_THRESHOLD = "Temperature out of threshold";
        public final static String TEMP_SENSOR_FAULTY = "Temp Sensor Faulty";
        public final static String TEMP_SENSOR_OKAY = "Temp Sensor OK";
        public final static String TERMINATE_CAPTURE = "Terminated to capture image";
        public final static String TEST_AND_VERIFY = "Test And Verify";
        public final static String TFD = "FFT Full Voltage Duration (100% Duty Cycle) (Seconds)";
        public final static String THRESHOLD = "Thresholds";
        public final static String THRESHOLD_AMBIENT_LIGHT = "Ambient Light";
        public final static String THRESHOLD_AMBIENT_LIGHT_UPPER_LIMIT = "Ambient Light (Upper Limit)";
        public final static String THRESHOLD_HUMIDITY = "Humidity (Upper Limit)";
        public final static String THRESHOLD_TEMPERATURE = "Temperature";
        public final static String THRESHOLD_TEMPERATURE_UPPER_LIMIT = "Temperature (Upper Limit)";
        public final static String TITLE_SUMMARY = "Title/Summary Description";
        public final static String TOTAL_NUMBER = "Total Number";
        public final static String TOTAL_TIME = "Total Time";
        public final static String TPS = "Regulation Temperature Probe Select";
        public final static String TRACK_AON_4G = "SMART TRACK AON 4G";
        public final static String TST = "FFT Starting Torque (% of The Mains Voltage)";
        public final static String TTU = "FFT Target Output Voltage(Volt RMS)";
        public final static String TURN_ON_GPS = "Turn On GPS";
        public final static String T_HIGH_TEMPERATURE = "T (High Temperature)";
        public final static String UHI = "High Voltage Reconnect (Volt RMS)";
        public final static String UHO = "High Voltage Disconnect (Volt RMS)";
        public final static String UID_INSTANCE = "UID Instance";
        public final static String UID_NAMESPACE = "UID Namespace";
        public final static String ULI = "Low Voltage Reconnect (Volt RMS)";
        public final static String ULO = "Low Voltage Disconnect (Volt RMS)";
        public final static String UNASSIGNED_DEVICES_SUCCESSFULLY_DOWNLOADED_PAGE = "Unassigned device page download successfully";
        public final static String UNKNOWN_DEVICE = "Unknown Device";
        public final static String UNKNOWN_STATUS = "Unknown Status";
        public final static String UPDATE = "Update";
        public final static String UPDATE_ADVT_FREQUENCY = "Update Advertisement Frequency";
        public final static String UPDATE_AVAILABLE = "App Update Available";
        public final static String UPDATE_GLOBAL_TX_POWER = "Update Global TX Power";
        public final static String UPDATE_HEARTBEAT_INTERVAL = "Update Heartbeat Interval";
        /**
         * %d takes an integer and %% prints a literal percent sign. For example, 42 gives
         * "Updating Firmware 42%". A lone % would make String.format throw on this pattern.
         */
        public final static String UPDATING_FIRMWARE = "Updating Firmware %d%%";
        /**
         * Unlike its neighbours this field is not final, so any code can reassign it at runtime.
         * Readers always get the current value, never a copy fixed at compile time.
         */
        public static String UPDATING_PARAMETER = "Updating parameter value...";
        public final static String UPLOAD = "Upload";
        public final static String UPLOADED_ASSOCIATION_DATA_FOR_MAC_ADDRESS = "Uploaded association data for given MacAddress";
        public final static String UPLOADING_DATA_ID = "Uploading Data For";
        public final static String UPLOADING_DATA_MAC_ADDRESS = "Uploading data of MacAddress";
        public final static String UPLOADING_IMAGE_DATA_ID = "Uploading Image Data For";
        public final static String UPLOADING_REMOTE_COMMAND_RESULT = "Uploading remote commands result...";
        public final static String UPLOADING_RESULTS = "Uploading results...";
        public final static String UPLOAD_ASSOCIATION_MESSAGE = "Do you want to upload Association data to avoid missing data?";
        public final static String UPLOAD_PENDING_DATA = "You must upload device data in order to logout";
        public final static String UPT = "Enable Voltage Protection";
        public final static String USERNAME_FOR_APN = "Username for APN";
        public final static String USERNAME_HINT = "Username";
        public final static String USERNAME_PREFIX_NOT_MATCH = "UserName Prefix not match.";
        /**
         * This field is also not final and may be replaced at runtime. The text ends with "to "
         * plus a trailing space, so whatever is appended follows directly with no extra separator.
         */
        public static String USER_PERMISSION_MESSAGE = "This app use location permission to enable beacon discovery.\n\nYou need to grant access to ";
        public final static String UUID_HEX_ONLY = "UUID(Hex Only)";
        public final static String VALUE_BLANK = "Value cannot be blank";
        public final static String VALUE_CAN_NOT_BE_EMPTY = "Value can not be empty";
        public final static String VERSION = "Version";
        public final static String VIEW_DATA = "View";
        public final static String VIEW_LAST_IMAGE = "View Last Image";
        public final static String VISION_CONFIG = "Vision Config";
        public final static String VISION_CONFIGURATION = "Vision Configuration";
        public final static String VISION_ERROR_CODES = "Vision Error Codes";
        public final static String VOLTAGE = "Voltage";
        public final static String WAITING_FOR_PICTURE = "Waiting for picture to be taken. Open the door...";
        public final static String WELLINGTON_DEVICE_NOTE = "Note: You can search Wellington devices based on matching Device Name.";
        public final static String WHERE_DOING_ASSOCIATION = "PLEASE SELECT WHERE ARE YOU DOING ASSOCIATION";
        public final static String WHITE_LISTED_DEVICES_SUCCESSFULLY_DOWNLOADED_PAGE = "Whitelist device page download successfully";
        public final static String WIFI_INTERVAL = "Wifi Interval (In Minutes)";
        public final static String WIFI_PASSWORD = "Wifi Password";
        public final static String WIFI_STATUS = "WiFi status :";
        public final static String WIFI_WITHOUT_INTERVAL = "Wifi Without Motion (In Minutes)";
        public final static String WIFI_WITH_INTERVAL = "Wifi With Motion (In Minutes)";
        public final static String WITH_DEVICE_MACADDRESS = "with Device MacAddress";
        public final static String WRONG_PASSWORD = "Wrong Password";
        public final static String YES = "Yes";

    }

    /**
     * Identifier-style tokens with no spaces, apart from the entry noted below, listed mostly
     * alphabetically. Like those in V, the final fields are compile-time constants that javac
     * inlines into the classes reading them. Renaming a value changes what those classes hold only
     * after they are recompiled.
     */
    public final static class K {

        public final static String ACCESS_POINT_NOT_CONFIG = "AccessPointNotConfigured";
        public final static String ACCUMULATED = "Accumulated";
        public final static String ACCUMULATED_DOOR_OPENING = "AccumulatedDoorOpening";
        public final static String ACTIVE = "Active";
        public final static String ACTIVE_ENERGY = "EventActiveEnergy";
        public final static String ACTIVITY_STATUS = "EventActivityStatus";
        public final static String ADVERTISING_INTERVAL = "AdvertisingInterval";
        public final static String ADVT_FREQUENCY = "AdvertisementFrequency";
        public final static String ADVT_FREQUENCY_POWER_SAVING = "AdvertisementFrequencyPowerSaving";
        public final static String ADVT_FREQUENCY_WARNING = "AdvertisementFrequencyWarning";
        public final static String ALARM = "Alarm";
        public final static String ALARM_BATTERY_ACTIVATES = "EventAlarmBatteryActivates";
        public final static String ALARM_CHANGE = "EventAlarmChange";
        public final static String ALARM_CHANGE_BIT = "EventAlarmChangeBit";
        public final static String ALARM_COMPRESSOR = "EventAlarmCompressor";
        public final static String ALARM_CONDENSER = "EventAlarmCondenser";
        public final static String ALARM_DEFICIENCY = "EventAlarmDeficiency";
        public final static String ALARM_DETAIL = "AlarmDetail";
        public final static String ALARM_DOOR = "EventAlarmDoor";
        public final static String ALARM_ENVIRONMENT = "EventAlarmEnvironment";
        public final static String ALARM_EVAPORATOR = "EventAlarmEvaporator";
        public final static String ALARM_FREEZING = "EventAlarmFreezing";
        public final static String ALARM_NOT_AVAILABLE = "AlarmNotAvailable";
        public final static String ALARM_RECHARGING = "EventAlarmRecharging";
        public final static String ALARM_REFRIGERATOR = "EventAlarmRefrigerator";
        public final static String ALARM_STATUS = "AlarmStatus";
        public final static String ALARM_STATUS_THREE = "EventAlarmStatusThree";
        public final static String ALARM_STATUS_TWO = "EventAlarmStatusTwo";
        public final static String ALARM_STATUS_ONE = "EventAlarmStatusOne";
        public final static String ALARM_TEMPERATURE_COMPRESSOR = "EventAlarmTemperatureCompressor";
        public final static String ALARM_TEMPERATURE_DEICING = "EventAlarmTemperatureDeIcing";
        public final static String ALERT = "Alert";
        public final static String ALL = "ALL";
        public final static String ALLOW_BATTERY_POWERED_FUNCTIONALITY = "AllowBatteryPoweredFunctionality";
        public final static String ALL_DATA_ARE_UPLOADED = "WarehouseAllDataAreUploaded";
        /**
         * The value includes " =", so callers that print it directly get the equals sign as well.
         */
        public final static String ALU = "ALU =";
        public final static String AMBIENT_PROBE_FAULTY = "EventAmbientProbeFaulty";
        public final static String AN = "AN";
        public final static String AN1 = "AN1";
        public final static String AN2 = "AN2";
        public final static String ANA = "ANA";
        public final static String ANDROID_ID = "AndroidId";
        public final static String ANGLE = "EventAngle";
        public final static String ANGLE_1 = "EventAngleOne";
        public final static String ANGLE_2 = "EventAngleTwo";
        public final static String API_RESPONSE = "WarehouseResponse";
        public final static String APPLICATION_UPDATE_MESSAGE = "PleaseUpdateApp";
        public final static String APPLYING_SETTING = "ApplyingSettings";
        public final static String APS = "APS";
        public final static String ARE_YOU_SURE = "AreYouSure";
        public final static String ARE_YOU_SURE_WANT_TO_CONNECT = "AreYouSureWantToConnect";
        public final static String AS1 = "AS1";
        public final static String AS2 = "AS2";
        public final static String ASCENDING = "EventSortAscending";
        public final static String ASSOCIATE_SMART_DEVICE_TO_COOLER = "AssociateSmartDeviceToCooler";
        public final static String ASSOCIATION_DATA_NOT_AVAILABLE_FOR_UPLOAD = "AssociationDataNotAvailableForUpload";
        public final static String ASSOCIATION_DATA_UPLOADED = "AssociationDataUploaded";
        public final static String ASSOCIATION_DATA_UPLOADED_SOME_DATA_FAILED = "AssociationDataUploadedSomeDataFailed";
        public final static String ASSOCIATION_ERROR_422 = "AssociationError422";
        public final static String ASSOCIATION_REMOVED = "WarehouseAssociationRemovedSuccessfully";
        public final static String ASSOCIATION_SUCCESS = "AssociationSuccess";
        public final static String ASSOCIATION_SUCCESS_DATA_UPLOADED = "AssociationSuccessDataUploaded";
        public final static String ASSOCIATION_UPLOAD = "AssociationUpload";
        public final static String BACK = "BACK";
        public final static String BACK_KEY_DISABLED = "BackKeyDisabled";
        public final static String BAD_RESPONSE = "BadCloudResponse";
        public final static String BARCODE_NOT_SCANNED = "WarehouseBarcodeNotScanned";
        public final static String BARCODE_SCAN_ISSUE = "BarcodeScanIssue";
        public final static String BATTERY = "Battery";
        public final static String BATTERY_DEAD_CONDITION = "EventBatteryDeadCondition";
        public final static String BATTERY_LEVEL = "BatteryLevel";
        public final static String BATTERY_MODE_TIMEOUT = "BatteryModeTimeout";
        public final static String BATTERY_PERCENTAGE = "EventBatteryPercentage";
        public final static String BATTERY_POWERED_FUNCTIONALITY = "HubBatteryPoweredFunctionality";
        public final static String BATTERY_POWER_TASK_INTERVAL = "BatteryPowerTaskInterval";
        public final static String BATTERY_STATUS = "BatteryStatus";
        public final static String BATTERY_VOLTAGE = "BatteryVoltage";
        public final static String BLANK_USERNAME_PASSWORD = "BlankUsernamePassword";
        public final static String BMGD = "BMGD";
        public final static String BNGD = "BNGD";
        public final static String BOOT_CODE_FINISH = "BootCodeFinish";
        public final static String BRIGHTNESS = "ImageBrightness";
        public final static String BROADCAST_TX_POWER = "EddystoneBroadcastTxPower";
        public final static String BSD = "BSD";
        public final static String BTSN_SCAN_MESSAGE = "BTSNScanMessage";
        public final static String BT_SN = "BTSN";
        public final static String BT_SN_NOT_SCAN = "BTSNNotScan";
        public final static String BT_SN_NOT_VALID = "BTSNNotValid";
        public final static String BUZZER = "EventBuzzer";
        /**
         * The only value in K with a space in it, and it does not follow the single-token form of
         * its neighbours.
         */
        public final static String CABINET_TEMP = "Cabinet Temp";
        public final static String CALIBRATE_GYRO = "CalibrateGyro";
        public final static String CALIBRATE_GYRO_FAIL_INSTRUCTION = "CalibratedGyroscopeFailedInstruction";
        public final static String CALIBRATE_GYRO_INSTRUCTION = "CalibratedGyroscopeInstruction";
        public final static String CALIBRATION_FAILED = "CalibrationFailed";
        public final static String CALIBRATION_SUCCESS = "CalibrationSuccess";
        public final static String CAMERA_CLOCK = "ImageCameraClock";
        public final static String CAMERA_ONE = "CameraOne";
        public final static String CAMERA_QUALITY = "ImageCameraQuality";
        public final static String CAMERA_TWO = "CameraTwo";
        public final static String CANCEL = "Cancel";
        public final static String CAN_NOT_CONNECT_CONTROLLER = "CannotConnectController";
        public final static String BRIVOTEC_DEVICE_NOTE = "BrivotecDeviceNote";
        public final static String CD0 = "CD0";
        public final static String CD3 = "CD3";
        public final static String CD4 = "CD4";
        public final static String CD5 = "CD5";
        public final static String CD6 = "CD6";
        public final static String CDC = "CDC";
        public final static String CDLY = "ImageCdly";
        public final static String CD_FAN = "EventCDFan";
        public final static String CELL_ID_EVENT = "EventCellIdEvent";
        public final static String CHANGE_AT_LEAST_ONE_PARAMETER = "PleaseChangeAtleastOneParameter";
        public final static String CHANGE_CONTROLLER_PARAMETERS = "ChangeControllerParametersOn";
        public final static String CHANGE_FFA_SETTING = "ChangeFFASetting";
        public final static String CHANGE_LANGUAGE = "ChangeLanguage";
        public final static String CHECK = "Check";
        public final static String CHECKING_APP_UPDATE = "CheckingAppUpdate";
        public final static String CHECKING_COM_STATUS = "CheckingCommunicationStatus";
        public final static String CHECKING_FIRMWARE_FILE = "CheckingFirmwareFiles";
        public final static String CHECK_COOLER_STATUS = "CheckCoolerStatus";
        public final static String CHECK_INTERNET = "CheckInternet";
        public final static String CHOOSE_ACTION = "ChooseAction";
    }

}
