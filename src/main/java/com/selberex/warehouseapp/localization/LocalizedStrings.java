/*
 * Holds string keys as static String fields of one nested holder class, with no methods, instances
 * or other state. A caller reads a field such as LocalizedStrings.LocalizationKeys.RETRY and
 * passes on its value, here "WarehouseRetry"; the field name exists only on the Java side, and the
 * quoted text is the key itself. Nearly every field is a static final String with a literal
 * initializer, so it is a compile-time constant that javac copies into each class that reads it,
 * and changing a value requires recompiling those readers. Three fields are not final and are
 * instead read at run time.
 */
package com.selberex.warehouseapp.localization;

/**
 * The outer class declares no fields or methods of its own and serves only as the enclosing name
 * for LocalizationKeys, so every key is reached through both class names.
 */
public class LocalizedStrings {

    /**
     * Keys used to look up localized texts.
     */
    public static final class LocalizationKeys {
        /**
         * A key's value is often not just the field name in camel case: OPERATION_CHANGE_LOG
         * matches "OperationChangeLog", but the next field, OPERATION_MODE, holds
         * "EventOperationMode". Renaming a field leaves the key text unchanged, while editing the
         * quoted text changes the key that callers pass on.
         */
        public static final String OPERATION_CHANGE_LOG = "OperationChangeLog";
        public static final String OPERATION_MODE = "EventOperationMode";
        public static final String OPERATION_STATUS = "EventOperationStatus";
        /**
         * The field names spell the number out while the values use a digit, so
         * OPERATION_STATUS_ONE yields "EventStatus1". Fields are ordered alphabetically by name,
         * which puts THREE before TWO; declaration order has no effect on any value.
         */
        public static final String OPERATION_STATUS_ONE = "EventStatus1";
        public static final String OPERATION_STATUS_THREE = "EventStatus3";
        public static final String OPERATION_STATUS_TWO = "EventStatus2";
        /**
         * From here on, several short keys such as OR, OST, PDO, PDT, POF, PPS and PT1 use
         * identical text for the field name and the value. They are ordinary string keys, and this
         * class gives them no expansion.
         */
        public static final String OR = "OR";
        public static final String OST = "OST";
        public static final String OUTLET = "Outlet";
        public static final String PARAMETER_CHANGED = "ParameterChanged";
        public static final String PARSING_EVENTS = "ParsingEventData";
        /**
         * Values carry prefixes such as Hub, Event, Warehouse, Menu or Image that the field names
         * often drop. For example, PASSWORD_FOR_APN holds "HubPasswordForAPN", so searching for
         * the field name's wording will not find the key text.
         */
        public static final String PASSWORD_FOR_APN = "HubPasswordForAPN";
        public static final String PASSWORD_HINT = "PasswordHint";
        public static final String PDO = "PDO";
        public static final String PDT = "PDT";
        public static final String PENCIL_VISION = "PencilVision";
        public static final String PIC_AVAILABLE = "PicAvailable";
        /**
         * Word order differs between name and value here: PIC_NOT_AVAILABLE holds
         * "NoPicAvailable", while PIC_AVAILABLE above holds "PicAvailable", so the two values
         * differ only by the leading "No".
         */
        public static final String PIC_NOT_AVAILABLE = "NoPicAvailable";
        public static final String PING_CLEAR_TIME = "HubPingClearTime";
        public static final String PIR_COUNT = "PIRCounts";
        /**
         * The value adds a Warehouse prefix and words that the field name shortens, so the name
         * cannot be turned into the value mechanically; copy the quoted text exactly when reusing
         * this key.
         */
        public static final String PLEASE_CHECK_CORRECT_INFO_BEFORE_REMOVING_ASSOCIATION = "WarehousePleaseCheckCorrectBeforeRemovingTheAssociation";
        public static final String PLEASE_ENTER_BT_SN = "PleaseEnterBTSN";
        public static final String PLEASE_ENTER_COOLER_SN = "PleaseEnterCoolerSN";
        public static final String PLEASE_WAIT = "PleaseWait";
        public static final String PLEASE_WAIT_INFORMATION_RETRIEVED = "WarehousePleaseWaitWhileInformationIsRetrieved";
        public static final String POF = "POF";
        public static final String POOR = "Poor";
        public static final String POOR_HEALTH = "EventPoorHealth";
        public static final String POWER = "Power";
        public static final String POWER_BATTERY = "PowerBattery";
        public static final String POWER_CUT = "EventPowerCut";
        /**
         * Unlike its neighbours, this field is not final. It is therefore not a compile-time
         * constant: its current value is read at run time, any code with access may reassign it,
         * and it cannot be used as a case label in a switch over strings.
         */
        public static String POWER_CUT_ALARM = "PowerCutAlarm";
        public static final String POWER_FACTOR = "EventPowerFactor";
        public static final String POWER_MAINS = "PowerMains";
        public static final String POWER_MODE = "PowerMode";
        public static final String POWER_SAVING_MODE = "PowerSavingMode";
        public static final String POWER_STATUS = "EventPowerStatus";
        public static final String PPS = "PPS";
        /**
         * The three PROBE_*_FAULTY keys follow the same alphabetical order ONE, THREE, TWO as the
         * status keys above. Here the values spell the number as a word, as in "ProbeOneFaulty",
         * unlike the digit in "EventStatus1".
         */
        public static final String PROBE_ONE_FAULTY = "ProbeOneFaulty";
        public static final String PROBE_ONE_STATUS = "EventProbeOneStatus";
        public static final String PROBE_THREE_FAULTY = "ProbeThreeFaulty";
        public static final String PROBE_TWO_FAULTY = "ProbeTwoFaulty";
        public static final String PROBE_TWO_STATUS = "EventProbeTwoStatus";
        /**
         * These two fields use PROB rather than PROBE, and so do their values. They are declared
         * after the PROBE_ fields because "E" sorts before "_" in character order, and
         * "EventProbOneTemperature" is a different key from "EventProbeOneStatus".
         */
        public static final String PROB_ONE_TEMPERATURE = "EventProbOneTemperature";
        public static final String PROB_TWO_TEMPERATURE = "EventProbTwoTemperature";
        public static final String PT1 = "PT1";
        public static final String PUT_DEVICE_DFU = "PutDeviceInDFU";
        public static final String READING_PARAMETER = " ReadingParameters";
        public static final String READING_SENSOR_DATA = "ReadingSensorData";
        /**
         * READ_ALL_EVENTS holds "ReadAllData", so the field name mentions events while the key
         * text mentions data; the quoted value, not the name, decides which key a caller passes
         * on.
         */
        public static final String READ_ALL_EVENTS = "ReadAllData";
        public static final String READ_CURRENT_DATA = "ReadCurrentData";
        public static final String READ_IMAGE_BY_SEQUENCE = "ReadImageBySequence";
        public static final String READ_ONLY_PARAMETERS = "ReadOnlyParameters";
        public static final String READ_PARAMETERS = "ReadParameters";
        public static final String READ_SUCCESS = "ReadSuccess";
        public static final String READ_UNREAD_EVENTS = "ReadUnreadEvents";
        public static final String REAL_TIME = "RealTime";
        public static final String REASON = "Reason";
        public static final String REFRIGERATION_FAULTY = "EventRefrigerationFaulty";
        public static final String REGULATION_PROBE_FAULTY = "EventRegulationProbeFaulty";
        public static final String RELAY_CHANGE_LOG = "RelayChangeLog";
        public static final String RELAY_STATUS = "EventRelayStatus";
        public static final String REMOTE_COMMANDS_EXECUTED = "RemoteCommandsExecuted";
        public static final String REMOTE_COMMAND_EXECUTION_FINISH = "RemoteCommandExecutionFinish";
        public static final String REMOTE_COMMAND_NOT_AVAILABLE = "RemoteCommandNotAvailable";
        public static final String REMOTE_COMMAND_NOT_SUPPORTED = "RemoteCommandNotSupported";
        public static final String REMOTE_COMMAND_UPLOAD = "RemoteCommandUploaded";
        public static final String REMOTE_COMMAND_UPLOAD_FAILED = "RemoteCommandUploadFailed";
        public static final String REMOTE_SHUTDOWN_MODE = "EventRemoteShutdownMode";
        /**
         * The removal keys below carry the Warehouse prefix in their values but not in their
         * names, so REMOVE maps to "WarehouseRemove", not to "Remove", and REMOVE_ASSOCIATION maps
         * to "WarehouseRemoveAssociation".
         */
        public static final String REMOVE = "WarehouseRemove";
        public static final String REMOVED_SUCCESSFULLY = "WarehouseRemovedSuccessfully";
        public static final String REMOVE_ASSOCIATION = "WarehouseRemoveAssociation";
        public static final String REMOVE_ASSOCIATION_ALERT = "WarehouseAssociationRemovedAlert";
        public static final String REMOVE_ASSOCIATION_SCANNED_COOLER = "WarehouseRemoveAssociationOfScannedCooler";
        public static final String REMOVE_ASSOCIATION_TIME = "WarehouseRemoveAssociationTime";
        public static final String REMOVING_ASSOCIATION = "WarehouseRemovingAssociation";
        public static final String REQUEST_FOR_ASSOCIATE_ASSETS = "RequestForAssociateAssets";
        public static final String REQUEST_FOR_LOGIN = "RequestForLogin";
        public static final String REQUEST_FOR_UNASSIGNED_DEVICES_PAGE = "RequestForUnassignedDevicesPage";
        /**
         * The value carries a prefix that the field name omits, and MACADDRESS in the name appears
         * as "MacAddress" in the value, so name and key text differ both in wording and in word
         * breaks.
         */
        public static final String REQUEST_FOR_UPLOAD_ASSOCIATION_FOR_MACADDRESS = "FrigoRequestForUploadAssociationForMacAddress";
        public static final String REQUEST_FOR_WHITE_DEVICES_PAGE = "RequestForWhiteListDevicesPage";
        public static final String RESET_CAMERA_SETTING = "ResetCameraSettings";
        public static final String RESET_COUNTS = "EventResetcounts";
        public static final String RESET_DEVICE = "ResetDevice";
        public static final String RESET_PING_DATA = "MenuResetPingdata";
        public static final String RESET_REASON = "EventResetReason";
        public static final String RESET_REASON_CODE = "EventResetReasonCode";
        public static final String RESTART_DEVICE = "RestartDevice";
        public static final String RESULTS_UPLOADED = "ResultsUploaded";
        public static final String RETRY = "WarehouseRetry";
        /**
         * The RL2 and RL3 fields break the upper-case naming used elsewhere, and each field name
         * is identical to its value. Each group has nine entries: one of three leading parts
         * (OfTm, OnTm, Op) combined with one of three endings (CmpOf, CmpOn, Def), giving 3 × 3 =
         * 9 keys per group.
         */
        public static final String RL2OfTmCmpOf = "RL2OfTmCmpOf";
        public static final String RL2OfTmCmpOn = "RL2OfTmCmpOn";
        public static final String RL2OfTmDef = "RL2OfTmDef";
        public static final String RL2OnTmCmpOf = "RL2OnTmCmpOf";
        public static final String RL2OnTmCmpOn = "RL2OnTmCmpOn";
        public static final String RL2OnTmDef = "RL2OnTmDef";
        public static final String RL2OpCmpOf = "RL2OpCmpOf";
        public static final String RL2OpCmpOn = "RL2OpCmpOn";
        public static final String RL2OpDef = "RL2OpDef";
        /**
         * The RL3 group repeats the RL2 pattern exactly, with 3 in place of 2, so adding a
         * combination to one group without the other makes the two nine-entry grids differ.
         */
        public static final String RL3OfTmCmpOf = "RL3OfTmCmpOf";
        public static final String RL3OfTmCmpOn = "RL3OfTmCmpOn";
        public static final String RL3OfTmDef = "RL3OfTmDef";
        public static final String RL3OnTmCmpOf = "RL3OnTmCmpOf";
        public static final String RL3OnTmCmpOn = "RL3OnTmCmpOn";
        public static final String RL3OnTmDef = "RL3OnTmDef";
        public static final String RL3OpCmpOf = "RL3OpCmpOf";
        public static final String RL3OpCmpOn = "RL3OpCmpOn";
        public static final String RL3OpDef = "RL3OpDef";
        public static final String RSSI_RANGE = "RssiRange";
        public static final String SATURATION = "ImageSaturation";
        /**
         * A few values, such as "SAVE", "START", "SUBMIT" and "YES", are entirely upper case,
         * while others, such as "Set" and "Search", are mixed case. The capitalisation is kept
         * exactly as written in each stored string.
         */
        public static final String SAVE = "SAVE";
        public static final String SAVE_ASSOCIATION_STATUS = "SaveAssociationStatus";
        public static final String SAVE_COOLER_SN = "SaveCoolerSN";
        public static final String SAVE_SETTINGS = "SaveSettings";
        public static final String SAVING_REMOTE_COMMAND = "SavingRemoteCommands";
        public static final String SC = "SC";
        public static final String SCANNER_IS_NOT_AVAILABLE = "ScannerISNotAvailable";
        public static final String SCANNING = "Scanning";
        public static final String SCANNING_TIMER = "WarehouseScanningTimer";
        public static final String SCAN_BARCODE = "WarehouseScanBarcode";
        public static final String SCAN_BARCODE_BTSN = "ScanBarcodeBTSN";
        public static final String SCAN_BARCODE_COOLER_SN_OR_TECHNICAL_ID = "WarehouseScanBarcodeForCoolerSNOrTechnicalId";
        public static final String SCAN_COOLER = "ScanCooler";
        public static final String SCAN_COOLER_TECHNICAL_ID = "ScanCoolerSNTechnicalId";
        public static final String SCAN_INTERVAL = "HubScanInterval";
        public static final String SCAN_NEARBY_DEVICES = "ScanNearByDevice";
        public static final String SCAN_NEW_COOLER = "WarehouseScanNewCooler";
        public static final String SCAN_ON_TIME = "HubScanOnTime";
        public static final String SCAN_ON_TIME_CONFIGURATION = "ScanOnTimeConfiguration";
        public static final String SCAN_SMART_DEVICE_SN = "ScanSmartDeviceSN";
        public static final String SCD = "SCD";
        public static final String SDE = "SDE";
        public static final String SEARCH = "Search";
        public static final String SEARCH_ERROR_SELECT_DEVICE_TYPE = "SearchErrorSelectDeviceType";
        public static final String SEARCH_SMART_DEVICE = "SearchSmartDevice";
        public static final String SEE_DETAIL = "EventSeeDetails";
        public static final String SELECTED_VALUE_UPDATED = "SelectedValuesUpdated";
        /**
         * SELECT_DEVICE has a short name but holds the longer
         * "WarehousePleaseSelectDeviceToContinue". The similarly named
         * SELECT_DEVICE_FOR_ASSOCIATION and SELECT_DEVICE_TYPE carry no Warehouse prefix, so the
         * three values share little beyond "Select".
         */
        public static final String SELECT_DEVICE = "WarehousePleaseSelectDeviceToContinue";
        public static final String SELECT_DEVICE_FOR_ASSOCIATION = "SelectDeviceForAssociation";
        public static final String SELECT_DEVICE_TYPE = "SelectDeviceType";
        public static final String SELECT_ONE_ITEM = "SelectOneItem";
        public static final String SELECT_SERVER = "SelectServer";
        public static final String SEN = "SEN";
        public static final String SEQUENCE = "EventSequence";
        public static final String SEQUENCE_NUMBER = "SequenceNumber";
        public static final String SER = "SER";
        public static final String SERVER_CONNECTIVITY_ISSUE = "ServerConnectivityIssue";
        public static final String SESSION_EXPIRED = "WarehouseSessionExpired";
        public static final String SET = "Set";
        public static final String SET_ADVERTISEMENT_OFF = "SetAdvertisementOFF";
        public static final String SET_ADVERTISEMENT_ON = "SetAdvertisementON";
        public static final String SET_DATE = "SetDate";
        public static final String SET_POINT_ECO_MODE = "SetPointEcoMode";
        public static final String SET_POINT_NORMAL_MODE = "SetPointNormalMode";
        public static final String SET_RTC = "SetRTC";
        /**
         * The four SET_SH_ keys are not uniform. SET_SH_APN and SET_SH_URL hold "SetSHAPN" and
         * "SetSHURL", while SET_SH_PASSWORD and SET_SH_USERNAME carry a Menu prefix, as in
         * "MenuSetSHPassword".
         */
        public static final String SET_SH_APN = "SetSHAPN";
        public static final String SET_SH_PASSWORD = "MenuSetSHPassword";
        public static final String SET_SH_URL = "SetSHURL";
        public static final String SET_SH_USERNAME = "MenuSetSHUsername";
        /**
         * Two pairs of fields name similar settings: SET_SMART_HUB_WIFI_PASSWORD holds
         * "SetSmartHubWiFiPassword", while SET_WIFI_PASSWORD further down holds
         * "MenuSetSmartHubWiFiPassword". The SSID pair differs the same way, so all four values
         * are distinct keys.
         */
        public static final String SET_SMART_HUB_WIFI_PASSWORD = "SetSmartHubWiFiPassword";
        public static final String SET_SMART_HUB_WIFI_SSID = "SetSmartHubWiFiSSID";
        public static final String SET_TIME = "SetTime";
        public static final String SET_WIFI_PASSWORD = "MenuSetSmartHubWiFiPassword";
        public static final String SET_WIFI_SSID = "MenuSetSmartHubWiFiSSID";
        public static final String SHUTTER_SPEED = "ImageShutterSpeed";
        public static final String SH_APN = "SHAPN";
        public static final String SH_CONFIGURATION = "SHConfiguration";
        public static final String SH_URL = "SHURL";
        public static final String SIM_NOT_DETECTED = "SIMNotDetected";
        public static final String SINGLE_CAM_VISION = "SingleCamVision";
        public static final String SMART_DEVICE_ASSOCIATED_TO_ANOTHER_COOLER = "SmartDeviceAssociatedToAnotherCooler";
        /**
         * The three SMART_DEVICE_CHECK_ERROR keys again sort ONE, THREE, TWO by name, and each
         * value spells its number as a word, as in "SmartDeviceCheckErrorOne".
         */
        public static final String SMART_DEVICE_CHECK_ERROR_ONE = "SmartDeviceCheckErrorOne";
        public static final String SMART_DEVICE_CHECK_ERROR_THREE = "SmartDeviceCheckErrorThree";
        public static final String SMART_DEVICE_CHECK_ERROR_TWO = "SmartDeviceCheckErrorTwo";
        public static final String SMART_DEVICE_COMMAND_LIST = "EventSmartDeviceCommandList";
        public static final String SMART_DEVICE_PING_LIST = "EventSmartDevicePingList";
        public static final String SMART_DEVICE_SN = "WarehouseSmartDeviceSN";
        public static final String SMART_DEVICE_TYPE = "WarehouseSmartDeviceType";
        public static final String SMART_DEVICE_VERSION_INFO = "EventSmartDeviceVersionInfo";
        public static final String SMART_HUB = "MenuSmartHub";
        public static final String SMART_TAG = "SmartTag";
        public static final String SMART_TAG_AON = "SmartTagAON";
        public static final String SN = "SN";
        public static final String SOCIAL_DISTANCING = "SocialDistancing";
        /**
         * The next ten keys share one prefix, and each value drops the underscores of its field
         * name. A V2 suffix gives a key separate from the one above it, so "SollatekFDEx2V2" and
         * "SollatekFDEx2" are two independent entries.
         */
        public static final String SOLLATEK_FDE_X2 = "SollatekFDEx2";
        public static final String SOLLATEK_FDE_X2_V2 = "SollatekFDEx2V2";
        public static final String SOLLATEK_FDE_X3 = "SollatekFDEx3";
        public static final String SOLLATEK_FFM2BB = "SollatekFFM2BB";
        public static final String SOLLATEK_FFMB = "SollatekFFMB";
        public static final String SOLLATEK_FFX = "SollatekFFX";
        public static final String SOLLATEK_FFXY = "SollatekFFXY";
        public static final String SOLLATEK_GBR1 = "SollatekGBR1";
        public static final String SOLLATEK_GMC43 = "SollatekGMC43";
        public static final String SOLLATEK_GMC5 = "SollatekGMC5";
        public static final String SSD = "SSD";
        public static final String SSID = "SSID";
        public static final String STAND_BY = "Standby";
        public static final String STAND_BY_OFF = "StandbyOff";
        public static final String STAND_BY_ON = "StandbyOn";
        public static final String START = "START";
        public static final String START_TIME = "StartTime";
        public static final String START_TIME_MOVEMENT = "EventStartTimeMovement";
        public static final String STATE_BATTERY = "EventStateBattery";
        public static final String STATE_LOCK = "EventStateLock";
        public static final String STATE_OF_OPERATION = "EventStateOfOperation";
        public static final String STATUS = "Status";
        public static final String STATUS_CHANGE_BIT = "EventStatusChangeBit";
        public static final String STATUS_OF_GPS_OR_WIFI = "EventStatusOfGPSOrWIFI";
        public static final String STM = "STM";
        public static final String STM_FIRMWARE = "STMFirmware";
        public static final String SUBMIT = "SUBMIT";
        public static final String SUB_LOGIN = "SubLogin";
        public static final String SUCCESS = "Success";
        /**
         * SUCCESSFUL_ASSOCIATION_DATA_NOT_AVAILABLE and SUCCESS_ASSOCIATION_DATA_NOT_AVAILABLE
         * further down differ by three letters in both name and value. They are two separate keys,
         * so using one in place of the other passes a different string.
         */
        public static final String SUCCESSFUL_ASSOCIATION_DATA_NOT_AVAILABLE = "SuccessfulAssociationDataNotAvailable";
        public static final String SUCCESSFUL_ASSOCIATION_INFO = "SuccessfulAssociationInfo";
        public static final String SUCCESSFUL_GPRS = "SuccessfulGPRSConnection";
        public static final String SUCCESS_ASSOCIATION_DATA_NOT_AVAILABLE = "SuccessAssociationDataNotAvailable";
        public static final String SUCCESS_DATE_TIME = "SuccessDateTime";
        public static final String SUCCESS_WIFI = "SuccessWiFiConnection";
        public static final String SWITCH_SERVER_ALERT = "SwitchServerAlert";
        public static final String TAKE_PICTURE = "TakePicture";
        public static final String TAP_TO_DOWNLOAD_DATA = "WarehouseTapToDownloadData";
        public static final String TBT = "TBT";
        public static final String TB_LOW_TEMPERATURE = "EventTbLowTemperature";
        public static final String TC_HOT_TEMPERATURE = "EventTcHotTemperature";
        public static final String TDU = "TDU";
        public static final String TECHNICAL_ID = "WarehouseTechnicalID";
        /**
         * TEMPERATURE maps to "TempAdvt" and TEMPERATURE_ONE to "Temp1", so the name gives no sure
         * hint of the value. TEMPERATURE_ONE and TEMPERATURE_TWO spell the number, while their
         * values use digits.
         */
        public static final String TEMPERATURE = "TempAdvt";
        public static final String TEMPERATURE_ONE = "Temp1";
        public static final String TEMPERATURE_OUTSIDE_EXTREME = "EventTemperatureOutsideExtreme";
        public static final String TEMPERATURE_TWO = "Temp2";
        /**
         * In these names the thresholds appear as digits, while the values spell them out.
         * TEMP_ABOVE_10 holds "TemperatureAboveTen", and TEMP_ABOVE_18 holds a value that also
         * ends in "ForSixhours", a part the field name leaves out.
         */
        public static final String TEMP_ABOVE_10 = "TemperatureAboveTen";
        public static final String TEMP_ABOVE_18 = "TemperatureAboveEighteenForSixhours";
        public static final String TEMP_BELOW_0 = "TemperatureBelowZero";
        public static final String TEMP_BELOW_16 = "TemperatureBelowSixteen";
        public static final String TEMP_OUT_THRESHOLD = "TemperatureOutOfThreshold";
        public static final String TEMP_SENSOR_FAULTY = "TempSensorFaulty";
        public static final String TEMP_SENSOR_OKAY = "TempSensorOkay";
        public static final String TERMINATE_CAPTURE = "TerminatedCaptureImage";
        public static final String TEST_AND_VERIFY = "TestAndVerify";
        public static final String TFD = "TFD";
        public static final String THRESHOLD = "Thresholds";
        public static final String THRESHOLD_AMBIENT_LIGHT = "ThresholdAmbientLight";
        public static final String THRESHOLD_AMBIENT_LIGHT_UPPER_LIMIT = "ThresholdAmbientLightUpperLimit";
        public static final String THRESHOLD_HUMIDITY = "ThresholdHumidity";
        public static final String THRESHOLD_TEMPERATURE = "ThresholdTemperature";
        public static final String THRESHOLD_TEMPERATURE_UPPER_LIMIT = "ThresholdTemperatureUpperLimit";
        public static final String TITLE_SUMMARY = "TitleSummaryDescription";
        public static final String TOTAL_NUMBER = "TotalNumber";
        public static final String TOTAL_TIME = "EventTotalTime";
        public static final String TPS = "TPS";
        public static final String TRACK_AON_4G = "SmartTrackAon4g";
        public static final String TST = "TST";
        public static final String TTU = "TTU";
        public static final String TURN_ON_GPS = "TurnOnGPS";
        /**
         * This field comes after TURN_ON_GPS because an underscore sorts after upper-case letters
         * in character order, so "T_" follows "TU" in the alphabetical list.
         */
        public static final String T_HIGH_TEMPERATURE = "EventTHighTemperature";
        public static final String UHI = "UHI";
        public static final String UHO = "UHO";
        public static final String UID_INSTANCE = "UIDInstance";
        public static final String UID_NAMESPACE = "UIDNamespace";
        public static final String ULI = "ULI";
        public static final String ULO = "ULO";
        public static final String UNASSIGNED_DEVICES_SUCCESSFULLY_DOWNLOADED_PAGE = "UnassignedDevicesSuccessfullyDownloadedPage";
        public static final String UNKNOWN_DEVICE = "UnknownDevice";
        public static final String UNKNOWN_STATUS = "UnknownStatus";
        public static final String UPDATE = "Update";
        public static final String UPDATE_ADVT_FREQUENCY = "UpdateAdvertisementFrequency";
        public static final String UPDATE_AVAILABLE = "AppUpdateAvailable";
        public static final String UPDATE_GLOBAL_TX_POWER = "UpdateGlobalTXPower";
        public static final String UPDATE_HEARTBEAT_INTERVAL = "UpdateHeartbeatInterval";
        public static final String UPDATING_FIRMWARE = "UpdatingFirmware";
        /**
         * Like POWER_CUT_ALARM, this field is not final, so its value is read at run time, may be
         * reassigned by any code with access, and cannot be a switch case label.
         */
        public static String UPDATING_PARAMETER = "UpdatingParameterValue";
        public static final String UPLOAD = "Upload";
        public static final String UPLOADED_ASSOCIATION_DATA_FOR_MAC_ADDRESS = "UploadedAssociationDataForMacAddress";
        public static final String UPLOADING_DATA_ID = "WarehouseUploadingDataID";
        public static final String UPLOADING_DATA_MAC_ADDRESS = "UploadingDataMacAddress";
        public static final String UPLOADING_IMAGE_DATA_ID = "UploadingImageDataFor";
        public static final String UPLOADING_REMOTE_COMMAND_RESULT = "UploadingRemoteCommandsResult";
        public static final String UPLOADING_RESULTS = "UploadingResults";
        public static final String UPLOAD_ASSOCIATION_MESSAGE = "UploadAssociationMessage";
        public static final String UPLOAD_PENDING_DATA = "WarehouseYouMustUploadData";
        public static final String UPT = "UPT";
        public static final String USERNAME_FOR_APN = "HubUsernameForAPN";
        public static final String USERNAME_HINT = "UserNameHint";
        public static final String USERNAME_PREFIX_NOT_MATCH = "UserNamePrefixNotMatch";
        /**
         * This is the third field without final; the same run-time read and reassignment rules
         * apply as for POWER_CUT_ALARM and UPDATING_PARAMETER.
         */
        public static String USER_PERMISSION_MESSAGE = "UserPermissionMessage";
        public static final String UUID_HEX_ONLY = "UUIDHexOnly";
        public static final String VALUE_BLANK = "ValueBlank";
        public static final String VALUE_CAN_NOT_BE_EMPTY = "ValueCannotBeEmpty";
        public static final String VERSION = "Version";
        public static final String VIEW_DATA = "WarehouseViewData";
        public static final String VIEW_LAST_IMAGE = "ViewLastImage";
        public static final String VISION_CONFIG = "VisionConfig";
        public static final String VISION_CONFIGURATION = "VisionConfiguration";
        public static final String VISION_ERROR_CODES = "EventVisionErrorCodes";
        public static final String VOLTAGE = "Voltage";
        public static final String WAITING_FOR_PICTURE = "WaitingForPicture";
        public static final String WELLINGTON_DEVICE_NOTE = "WellingtonDeviceNote";
        public static final String WHERE_DOING_ASSOCIATION = "WhereDoingAssociation";
        /**
         * The value spells "Whitelist" in one word, while the value of
         * REQUEST_FOR_WHITE_DEVICES_PAGE spells "WhiteList" with a capital L, so the two strings
         * match independently.
         */
        public static final String WHITE_LISTED_DEVICES_SUCCESSFULLY_DOWNLOADED_PAGE = "WhitelistDevicesSuccessfullyDownloadedPage";
        public static final String WIFI_INTERVAL = "HubWifiInterval";
        public static final String WIFI_PASSWORD = "WifiPassword";
        public static final String WIFI_STATUS = "WiFiStatus";
        /**
         * Name and value use different words here: WIFI_WITHOUT_INTERVAL holds
         * "HubWifiWithoutMotion" and WIFI_WITH_INTERVAL holds "HubWifiWithMotion"; the quoted
         * value is what callers pass on.
         */
        public static final String WIFI_WITHOUT_INTERVAL = "HubWifiWithoutMotion";
        public static final String WIFI_WITH_INTERVAL = "HubWifiWithMotion";
        public static final String WITH_DEVICE_MACADDRESS = "WithDeviceMacAddress";
        public static final String WRONG_PASSWORD = "WrongPassword";
        /**
         * YES ends the list. A new key belongs in its alphabetical slot by field name and needs a
         * value no other field uses, since two fields holding the same string would be one and the
         * same key.
         */
        public static final String YES = "YES";
    }
}
