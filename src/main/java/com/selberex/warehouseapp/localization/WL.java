/*
 * Supplies fixed text values as static String fields in two nested classes, with no methods and no
 * shared mutable state apart from six V fields that lack final. V holds English sentences, labels
 * and String.format templates that use %S, %d and %1$d placeholders, which callers fill in
 * left-to-right order before display. K holds short single-token values, mostly CamelCase words,
 * some of which share a field name with a V field while holding a different string. Other classes
 * read both directly as WL.V.NAME or WL.K.NAME, and nothing here runs at load time beyond
 * assigning the literals.
 */
package com.selberex.warehouseapp.localization;

/**
 * Holds the app's fixed English display texts as constants, grouped under the nested class V.
 * Every field except the six non-final ones is a static final String literal. That makes each one a
 * compile-time constant, which javac copies into every class that reads it. After changing a
 * value, recompile every class that uses it, or those classes keep showing the old text.
 *
 * Holds nothing but the two nested constant classes V and K, and declares no members of its own.
 */
// The nested V class holds the display text constants used for images, events, menus and device settings.
public class WL {

    /**
     * Constants are listed roughly in alphabetical order by name. Texts that contain %S are
     * templates for String.format and must be filled before display. %S uppercases each argument
     * with the default locale. A missing argument throws MissingFormatArgumentException. Extra
     * arguments are silently ignored. A null argument prints as "NULL".
     *
     * Every field below that is static final and set to a literal is a compile-time constant, so
     * the compiler copies its text into each class that reads it. Changing a value here only takes
     * effect in classes that are recompiled with it. Fields without final are the exception and
     * are read at run time.
     *
     * English display text, listed alphabetically by field name. Every final field here is a
     * compile-time constant, so javac copies its value into each class that reads it. Editing a
     * value takes effect only after those classes are recompiled too.
     */
    public final static class V {

        /**
         * This field and the one below have same-named partners in K whose values are CamelCase
         * words with no spaces. V.COOLER_DISABLE_LOCKED_DOWN gives "Cooler Disable Locked Down",
         * while K's field of the same name gives "CoolerDisableLockedDown". Equals between the two
         * returns false, so code must pick the class that matches the string it expects.
         */
        public static final String COOLER_DISABLE_LOCKED_DOWN = "Cooler Disable Locked Down";
        public static final String COOLER_DISABLE_LOCKED_OUT = "Cooler Disable Locked Out";

        public static final String DIFFERENTIAL_NORMAL_MODE = "Differential Normal Mode (\u00b0C)";
        public static final String DISABLED = "Disabled";
        public static final String DISABLE_DEEP_SLEEP = "Disable Deep Sleep";
        public static final String DISABLE_ENERGY_SAVING = "Disable Energy Saving";
        /**
         * The text here is "Disable Debugging", and ENABLE_LOGGING's text is "Enable Debugging",
         * although both names say LOGGING. What a screen shows comes from the value, not the name.
         * To find which constant produced a visible label, search the values. ENABLE_LOG_INFO's
         * sentence likewise speaks of debugging.
         */
        public static final String DISABLE_LOGGING = "Disable Debugging";

        /**
         * DISCONNECT and DISCONNECTED differ by two letters, and both are plain labels with no
         * placeholders. String.format would return either one unchanged, so the two can pass
         * through the same formatting path as the templates further down.
         */
        public static final String DISCONNECT = "Disconnect";
        public static final String DISCONNECTED = "Disconnected";
        public static final String DISTANCE = "Distance";
        public static final String DISTANCE_MM = "Distance(mm)";

        /**
         * DNI, DNO, NNI and NNO end with a bracketed tag that is part of the displayed text, such
         * as "(dnI)". Their wording uses "Model" where FFA_DNI, FFA_DNO, FFA_NNI and FFA_NNO say
         * "Mode" and carry no tag. The paired constants are therefore different strings, and
         * equals between, for example, DNI and FFA_DNI returns false.
         */
        public static final String DNI = "Normal Mode Cut-in Value - Day Model(dnI)";
        public static final String DNO = "Normal Mode Cut-out Value - Day Model(dnO)";
        public static final String DONE = "Done";
        public static final String DOOR_ALARM = "Door Alarm";
        /**
         * DOOR_CLOSE and DOOR_OPEN hold only the bare words "Close" and "Open". The numbered door
         * texts spell out the whole phrase. Joining "Door 1: " with DOOR_CLOSE would give text
         * equal by equals to DOOR_ONE_CLOSE, but only if the colon and single space are copied
         * exactly.
         */
        public static final String DOOR_CLOSE = "Close";
        public static final String DOOR_CLOSE_TEMP = "Door Close Temp";

        public static final String DOOR_CLOSURE_DURATION = "Door closure duration to enable Eco mode";
        public static final String DOOR_MALFUNCTION = "Door Malfunction";
        /**
         * The nine DOOR_ONE, DOOR_TWO and DOOR_THREE texts follow one pattern: "Door ", a digit, a
         * colon and a space, then "Close", "Open" or "Timeout". They are placed by name, so the
         * THREE group comes before the TWO group in the file. Java gives field order no meaning
         * for static String constants, so moving them changes nothing at run time.
         */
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
        /**
         * The bracketed tag in this text is written "(d0t)", with the digit zero. FFA_DOT has no
         * tag and says "Door Open Duration" where this one says "Door operation Duration". Any
         * code matching on either string must use the exact characters, including the zero and the
         * lower-case "operation".
         */
        public static final String DOT = "Learning Algorithm Door operation Duration threshold (d0t)(seconds)";
        public static final String DOWNLOADING_REMOTE_COMMAND = "Downloading Remote Commands...";
        public static final String DOWNLOAD_FAIL_REMOTE_COMMAND = "Fail to download the remote command. Please try again";
        public static final String DOWNLOAD_IMAGE = "Download Image";
        /**
         * The value ends with a space. Appending a value directly, for example a version text
         * "2.0", therefore reads "Downloading new version 2.0". Trimming the space would run the
         * two together as "version2.0". The same holds for FW_VERSION, LAST_UPDATED, MAX, MIN,
         * MAC_ADDRESS_FFA and RSSI_RANGE, which end in a colon and a space.
         */
        public static final String DOWNLOAD_NEW_VERSION = "Downloading new version ";
        /**
         * These two warnings are written in capitals in the literal itself. %S in the templates
         * only uppercases the inserted arguments and never the fixed wording. String.format leaves
         * every non-placeholder character of a template exactly as typed.
         */
        public static final String DO_NOT_CLOSE_OR_KILL_APP_WHILE_ASSOCIATION = "DO NOT CLOSE OR KILL APP WHILE ASSOCIATION DATA UPLOADING...";
        public static final String DO_NOT_KILL_APP_WHILE_DATA_UPLOADING = "DO NOT CLOSE OR KILL APP WHILE DATA UPLOADING...";
        /**
         * From DPD to DTT, some values name a unit in brackets and others give none. DPE says
         * Minutes and DPT says Hours with a capital, DST says hours in lower case, and DSP, DTP
         * and DTT state no unit. Any unit a reader sees for these fields exists only inside the
         * string, not in a separate field.
         */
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
        /**
         * DTP and DTT differ by a single letter in the name but carry unrelated texts, "Defrost
         * Operation Type" and "Defrost start timer type". A typo in a caller's field reference
         * compiles and quietly shows the other label.
         */
        public static final String DTP = "Defrost Operation Type";
        public static final String DTT = "Defrost start timer type";
        public static final String DURATION = "Duration";

        /**
         * ECO_MODE is "Eco mode" in sentence case, while FC2 and other texts write "ECO Mode".
         * Equals is case-sensitive, so a comparison across these spellings fails. Only
         * equalsIgnoreCase would treat them as the same word.
         */
        public static final String ECO_MODE = "Eco mode";

        /**
         * The EDDYSTONE fields group by frame kind. TLM and UID each have a plain name, a "...
         * Frame" heading and an "Enable ..." label. URL has those three plus EDDYSTONE_URL_CONFIG,
         * whose text is only "URL". The plain EDDYSTONE field stands alone with no frame suffix.
         */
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
        /**
         * EMAILADDRESS_HINT, ENTER_SERIAL_NUMBER_HINT, PASSWORD_HINT and USERNAME_HINT are short
         * noun phrases with no trailing punctuation. The ENTER_ and PLEASE_ texts, by contrast,
         * are full sentences, some ending in a period. Adding punctuation to a hint changes its
         * visible text wherever it is read.
         */
        public static final String EMAILADDRESS_HINT = "Email Address";
        public static final String EMD_FIRMWARE = "EMD Firmware";
        public static final String EMD_MODEL = "EMD Model";
        public static final String EMD_TIMEOUT = "EMD Communication Timeout";
        public static final String ENABLED = "Enabled";
        public static final String ENABLE_AUTO_ZOOM = "Enable Auto Zoom";
        public static final String ENABLE_GPS = "Enable GPS to improve the efficiency of BLE device scanning";
        public static final String ENABLE_IBEACON_EDDYSTONE = "Enable Ibeacon and Eddystone Frame";
        public static final String ENABLE_LOGGING = "Enable Debugging";
        /**
         * This is one long sentence with no placeholder or line break. Any wrapping on screen is
         * left to whatever displays it. The closing period is part of the literal.
         */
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
        /**
         * The name speaks of username or email, but the text asks only for a username: "Please
         * enter username.". The displayed prompt follows the value alone.
         */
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
         * Two %S placeholders are filled in order. String.format(ERROR_ONE_HUNDRED, "Cooler SN",
         * "ab12") gives "COOLER SN AB12 is not associated with any smart device or gateway.". Both
         * arguments are uppercased, while "smart device" and "gateway" stay in lower case because
         * they are fixed text.
         */
        public static final String ERROR_ONE_HUNDRED = "%S %S is not associated with any smart device or gateway.";
        /**
         * ERROR_ONE_HUNDRED_ELEVEN, NINE, TEN, THIRTEEN and FOURTEEN contain no placeholder and no
         * percent sign. String.format returns them unchanged whatever arguments are passed. They
         * can be shown directly or through the same formatting call as their %S neighbours.
         */
        public static final String ERROR_ONE_HUNDRED_ELEVEN = "Duplicate Technical ID on cloud, try with the Cooler SN or check with the Support Staff";
        /**
         * Same two-argument shape as ERROR_ONE_HUNDRED. ("technical id", "t-9") yields "TECHNICAL
         * ID T-9 does not exists in portal". The sentence has no closing period, unlike
         * ERROR_ONE_HUNDRED.
         */
        public static final String ERROR_ONE_HUNDRED_FOUR = "%S %S does not exists in portal";
        public static final String ERROR_ONE_HUNDRED_FOURTEEN = "Invalid Client Code";
        public static final String ERROR_ONE_HUNDRED_NINE = "Both Cooler SN & Technical ID have been submitted, please submit only one";
        /**
         * Three placeholders, with the third filled after "Gateway". ("Cooler SN", "c1", "g7")
         * yields "COOLER SN C1 is associated with Gateway G7". Placeholders bind by position only,
         * so the gateway value must come third.
         */
        public static final String ERROR_ONE_HUNDRED_ONE = "%S %S is associated with Gateway %S";
        public static final String ERROR_ONE_HUNDRED_TEN = "Duplicate Cooler SN on cloud, try with the Technical ID or check with the Support Staff";
        public static final String ERROR_ONE_HUNDRED_THIRTEEN = "Client Code is missing";
        /**
         * Four placeholders: the first two name the item, the third follows "Gateway" and the
         * fourth follows "Smart Device". Swapping the last two arguments swaps them in the
         * sentence, because %S binds by order and not by meaning. ("Cooler SN", "c1", "g7", "sd3")
         * yields "COOLER SN C1 is associated with Gateway G7 and Smart Device SD3".
         */
        public static final String ERROR_ONE_HUNDRED_THREE = "%S %S is associated with Gateway %S and Smart Device %S";
        public static final String ERROR_ONE_HUNDRED_TWELVE = "%S %S available on portal but not assigned to user client";
        /**
         * This text and ERROR_ONE_HUNDRED_TWELVE take the same two arguments but word the outcome
         * differently. The same argument pair can therefore be passed to either. Which text
         * appears depends only on which constant the caller picks.
         */
        public static final String ERROR_ONE_HUNDRED_TWELVE_V7 = "%S %S is not available on the portal";
        public static final String ERROR_ONE_HUNDRED_TWO = "%S %S is associated with Smart Device %S";
        public static final String ERROR_THIRTY = "Smart Device %S is not in the Portal and Cooler %S is associated to Smart Device %S and the selected client %S is incorrect";
        /**
         * The ERROR_TWENTY to ERROR_THIRTY texts are sorted by the spelled-out number, so the file
         * runs TWENTY, TWENTY_EIGHT, TWENTY_FIVE and so on, not in numeric order. ERROR_TWENTY has
         * three placeholders, for smart device, cooler and client. ("ab", "c1", "x") yields "Smart
         * Device AB is associated successfully to Cooler C1 and selected client X is incorrect".
         */
        public static final String ERROR_TWENTY = "Smart Device %S is associated successfully to Cooler %S and selected client %S is incorrect";
        /**
         * Four placeholders. The literal has two spaces after the third %S, before "and the
         * selected client". String.format copies both, so the output carries a double space at
         * that point.
         */
        public static final String ERROR_TWENTY_EIGHT = "Smart Device %S is not associated and Cooler %S is associated to Smart Device %S  and the selected client %S is incorrect";
        /**
         * TWENTY_FIVE and TWENTY_SIX take the same four arguments and differ only in the last
         * word, "correct" against "incorrect". The same goes for TWENTY_SEVEN and TWENTY_EIGHT,
         * TWENTY_NINE and THIRTY, and TWENTY_TWO and TWENTY_ONE. TWENTY_THREE and TWENTY_FOUR also
         * differ in "the selected" against "selected". Picking the wrong one of a pair still
         * formats without error.
         */
        public static final String ERROR_TWENTY_FIVE = "Smart Device %S is associated to %S and Cooler %S is not in the Portal and the selected client %S is correct";
        public static final String ERROR_TWENTY_FOUR = "Smart Device %S is associated to %S and Cooler %S is not associated and selected client %S is incorrect";
        public static final String ERROR_TWENTY_NINE = "Smart Device %S is not in the Portal and Cooler %S is associated to Smart Device %S and the selected client %S is correct";
        /**
         * Five placeholders in order: smart device, what it is associated to, cooler, the cooler's
         * smart device, then client. ("sd1", "c9", "c2", "sd4", "x") yields "Smart Device SD1 is
         * associated to C9 and Cooler C2 associated to Smart Device SD4 and the selected client X
         * is incorrect". Giving four arguments throws at the fifth %S.
         */
        public static final String ERROR_TWENTY_ONE = "Smart Device %S is associated to %S and Cooler %S associated to Smart Device %S and the selected client %S is incorrect";
        public static final String ERROR_TWENTY_SEVEN = "Smart Device %S is not associated and Cooler %S is associated to Smart Device %S and the selected client %S is correct";
        public static final String ERROR_TWENTY_SIX = "Smart Device %S is associated to %S and Cooler %S is not in the Portal and the selected client %S is incorrect";
        public static final String ERROR_TWENTY_THREE = "Smart Device %S is associated to %S and Cooler %S is not associated and the selected client %S is correct";
        public static final String ERROR_TWENTY_TWO = "Smart Device %S is associated to %S and Cooler %S associated to Smart Device %S and the selected client %S is correct";
        /**
         * The ERROR_TYPE texts have no client clause. EIGHT, ELEVEN, SEVEN and TEN take two
         * arguments. FIVE, FOUR, NINE, SIX and SUCCESS take three, and THREE takes four.
         * ERROR_TYPE_TEN writes "portal" in lower case, where the others write "Portal".
         */
        public static final String ERROR_TYPE_EIGHT = "Smart Device %S is not associated and Cooler %S is not in the Portal";
        public static final String ERROR_TYPE_ELEVEN = "Smart Device %S and Cooler %S are not in the Portal";
        public static final String ERROR_TYPE_FIVE = "Smart Device %S is associated to %S and Cooler %S is not in the Portal";
        public static final String ERROR_TYPE_FOUR = "Smart Device %S is associated to %S and Cooler %S is not associated";
        public static final String ERROR_TYPE_NINE = "Smart Device %S is not in the Portal and Cooler %S is associated to Smart Device %S";
        public static final String ERROR_TYPE_SEVEN = "Smart Device %S and Cooler %S are not associated";
        public static final String ERROR_TYPE_SIX = "Smart Device %S is not associated and Cooler %S is associated to Smart Device %S";
        /**
         * Three placeholders. The last two are separated only by a single space, so they read as
         * one phrase. ("ab", "cooler sn", "c1") yields "Smart Device AB is associated successfully
         * to COOLER SN C1".
         */
        public static final String ERROR_TYPE_SUCCESS = "Smart Device %S is associated successfully to %S %S";
        public static final String ERROR_TYPE_TEN = "Smart Device %S is not in the portal and Cooler %S is not associated";
        public static final String ERROR_TYPE_THREE = "Smart Device %S is associated to %S and Cooler %S associated to Smart Device %S";
        public static final String ESA = "Energy saving maximum duration";
        public static final String ESL = "Enable Energy Saving Learning";
        public static final String ESN = "Energy saving minimum duration";
        public static final String EVAPORATOR_FAN_RELAY = "Evaporator Fan Relay";
        public static final String EVAPORATOR_TEMPERATURE = "Evaporator Temperature";

        /**
         * Several EVENT texts equal other fields' texts: EVENT_TEMPERATURE and
         * THRESHOLD_TEMPERATURE are both "Temperature", and EVENT_AMBIENT_LIGHT and
         * THRESHOLD_AMBIENT_LIGHT are both "Ambient Light". Equal literals are interned to one
         * String object, so even == between such fields is true. A displayed string alone cannot
         * tell them apart.
         */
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
        /**
         * The name mentions factory and warehouse, but the text is only "WAREHOUSE", in capitals.
         * Where this label appears, that single word is what shows.
         */
        public static final String FACTORY_AND_WAREHOUSE = "WAREHOUSE";
        public static final String FAIL = "Fail";
        public static final String FAILED_DOWNLOAD_DATA = "Failed to download data from Smart Device";
        public static final String FAILED_TO_CHANGE_PARAM = "Failed to change the parameters. Please retry again.";
        public static final String FAILED_TO_UPDATE_FIRMWARE = "Failed to update the firmware.";
        public static final String FAILURE_ASSOCIATION_DATA_NOT_AVAILABLE = "There are no failed associations";
        /**
         * FAIL_COMMUNICATION through FAIL_REGISTRATION are sorted by field name, not by any
         * sequence of steps. Their texts carry no placeholders and no trailing period, so they can
         * be shown or joined as they are.
         */
        public static final String FAIL_COMMUNICATION = "Fail in GPRS communication";
        public static final String FAIL_CONNECTION = "Fail in URL connection";
        public static final String FAIL_GPRS_DATA_SEND = "Fail in Data GPRS data send";
        public static final String FAIL_LOCAL_IP = "Fail in getting Local IP";
        public static final String FAIL_REGISTRATION = "Fail in Network registration";
        public static final String FAIR_HEALTH = "Fair Health";
        public static final String FAN = "Fan";
        public static final String FAN_CURRENT = "Fan Current";
        public static final String FAN_STATUS = "Fan Status";
        /**
         * FAR, IMMEDIATE and NEAR are the only single-word texts in V written fully in capitals,
         * and they sit apart in the file because of alphabetical placement. Their casing is part
         * of the value, so equals against "Far" or "far" returns false.
         */
        public static final String FAR = "FAR";
        public static final String FAULTY = "Faulty";
        /**
         * FC1 to FC3 share one wording and differ only in the mode named at the end. FD, FD0, FD1
         * and FD2 are separate fields, and FD0 ends in the digit zero. Referencing FD where FD0
         * was meant compiles and shows a different label.
         */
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
        /**
         * The eleven FFA texts drop the bracketed tags that DNI, NNI and L0 carry. FFA_L0 is
         * "Enable Light Regulation by Logic", while L0 adds "(L0)". Units in FFA_DF3, FFA_DF4,
         * FFA_DOT and FFA_L1 to FFA_L2 appear only inside the brackets of the text.
         */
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
        public static final String FILE_NOT_FOUND = "File not found!";
        /**
         * Each of the thirteen FILTER texts ends in " Event". FILTER_ALARM_ERROR_EVENT reads just
         * "Alarm Event", with nothing for the name's ERROR part. FILTER_ALL_EVENT reads "All
         * Event" in the singular. Menus built from these show exactly these words.
         */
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
        /**
         * The value starts with "Finding", not "Finishing" as the name does. Like other texts
         * ending in "...", it carries its own three periods as ordinary characters, not a single
         * ellipsis character.
         */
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
         * The value ends in a colon and a space, so FW_VERSION + "1.4" gives "Firmware Version:
         * 1.4". GBR_FIRMWARE_VERSION holds "Firmware Version" with no colon, so the two are not
         * equal even after a trim.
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
        /**
         * The GET_ command labels mix casing freely: GET_DFU_INFO_FROM_CLOUD and
         * GET_HUB_MAC_SERIAL are mostly capitals, while GET_PING_DATA is in title case.
         * Equals-based matching must use each exact value. GET_HUB_MAC_SERIAL also includes
         * "(Registration)" as part of its text.
         */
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
        /**
         * GO_BACK is a full question ending in "?" rather than a button label. Any Yes/No choice
         * shown with it would come from YES and NO, which hold "Yes" and "No".
         */
        public static final String GO_BACK = "Are you sure you want to go back?";
        public static final String GPRS = "GPRS";
        public static final String GPRS_INTERVAL = "GPRS Interval (In Minutes)";
        public static final String GPRS_NETWORK_SEARCHING_SEQUENCE = "GPRS Network Searching Seuqence";
        public static final String GPRS_STATUS = "GPRS Status";
        public static final String GUI_VERSION = "GUI Version";
        public static final String HAD = "Heater Activation Delay (Minutes)";
        public static final String HAT = "Heater Activation Temperature Threshold";
        /**
         * HBT and LBT share "Blind Time (Seconds)" and differ only in "Over Voltage" against "Low
         * Voltage". TBT writes "blind time" in lower case. Equals is case-sensitive, so the three
         * never match one another's wording.
         */
        public static final String HBT = "Over Voltage Blind Time (Seconds)";
        public static final String HDF = "Heater Activation Temperature Differential";
        public static final String HEALTH_EVENT = "Health";
        public static final String HEART_BEAT_INTERVAL = "Heartbeat Interval (In Minutes)";
        public static final String HEATER_RELAY = "Heater Relay";
        public static final String HEATER_STATUS = "Heater Status";
        public static final String HIGH = "High";
        /**
         * Without final, this is not a compile-time constant. Every read loads the field's current
         * value rather than an inlined copy. It cannot serve as a switch case label or an
         * annotation value. Any class can assign it, replacing the text for all later reads.
         * K.HIGH_HUMIDITY_MODE shares the name but holds "HighHumidityMode".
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
        /**
         * IBEACON_MAJOR and MAJOR both hold "Major", and IBEACON_MINOR and MINOR both hold
         * "Minor". Each pair is one interned String. Changing one literal here does not change its
         * twin, so the two labels can drift apart after an edit.
         */
        public static final String IBEACON = "iBeacon";
        public static final String IBEACON_BROADCAST = "Broadcast (Tx) Power";
        public static final String IBEACON_EDDYSTONE_CONFIGURATION = "iBeacon and Eddystone Configuration";
        public static final String IBEACON_ENERGY_SAVING_INTERVAL = "Energy Saving Advt Interval";
        public static final String IBEACON_FRAME = "iBeacon Frame";
        public static final String IBEACON_FRAME_ENABLE = "Enable iBeacon";
        public static final String IBEACON_MAJOR = "Major";
        public static final String IBEACON_MINOR = "Minor";
        /**
         * The "1" in this text is part of the displayed label. The literal has no placeholder, so
         * no number is substituted into it.
         */
        public static final String IBEACON_RSSI = "RSSI Value for 1 meter";
        public static final String IBEACON_UUID = "UUID";
        /**
         * IMAGE and IMAGE_AVAILABLE both hold "Image". Code comparing a shown label against either
         * gets true for both, since equal literals are the same interned object.
         */
        public static final String IMAGE = "Image";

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
         * %d accepts only integral arguments such as Integer or Long. Passing a String or Double
         * throws IllegalFormatConversionException. String.format(IMAGE_DOOR_CLOSE_ANGLE_TWO_RANGE,
         * 10, 80) gives "Door Close Angle 2 (Range: 10-80)". No uppercasing applies here, because
         * these placeholders are %d, not %S.
         */
        public static final String IMAGE_DOOR_CLOSE_ANGLE_TWO_RANGE = "Door Close Angle 2 (Range: %d-%d)";
        public static final String IMAGE_DOOR_OPEN_ANGLE_ONE = "Door Open Angle 1";
        /**
         * Same two-%d shape as the close-angle range. Values are placed in argument order with a
         * hyphen between them, and nothing checks that the first is smaller than the second. (90,
         * 30) prints "Door Open Angle 1 (Range: 90-30)".
         */
        public static final String IMAGE_DOOR_OPEN_ANGLE_ONE_RANGE = "Door Open Angle 1 (Range: %d-%d)";
        public static final String IMAGE_DOOR_OPEN_COUNT = "Door Open Count";
        public static final String IMAGE_DOWNLOAD = "Download";
        /**
         * The value starts and ends with a space. A value placed before it and another after it
         * stay separated: "120" + IMAGE_DOWNLOAD_PROGRESS + "done" gives "120 KB Size Image
         * Download done". Trimming either space joins the neighbouring text to the words.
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
        /**
         * The # in "Sequence#" and in IMAGE_TAB_DOOR_OPEN's "#Door Open" is an ordinary character.
         * String.format treats only % as special, so these labels pass through formatting
         * unchanged.
         */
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
         * Not final, so it is read at run time and cannot be used as a switch case label. Any
         * assignment replaces the text for every later read. K.INITIAL_PULL_DOWN_OVER shares the
         * name and holds "InitialPullDownOver", which is a fixed compile-time constant.
         */
        public static String INITIAL_PULL_DOWN_OVER = "Initial Pull Down Over";
        public static final String INSIGMA_DEVICE_NOTE = "Note: You can search only with Smart Device SN.";
        public static final String INSTALL = "Install";
        public static final String INSTANCE = "Instance";
        public static final String INSTANT_CURRENT = "Instant Current";
        public static final String INVALID_COOLER_SN = "Please enter valid Cooler SN";
        public static final String INVALID_RESPONSE_FROM_SERVER = "Invalid response from the server";
        /**
         * One of the six V fields without final, and, unlike four of them, it has no same-named
         * field in K. Callers may read this text or assign a new one. It cannot appear as a switch
         * case label.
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
        public static final String LAST_UPDATED = "Updated: ";
        /**
         * The doubled backslash stores a real backslash followed by the letter n, two separate
         * characters. That is not a line break, unlike the single \n in
         * OFFLINE_ASSOCIATED_DATE_TIME. Shown as is, the text reads with those two characters
         * between "WiFi " and "Activity".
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
        public static final String MAX = "Max: ";
        /**
         * %1$d always reads the first argument, so any further arguments are ignored.
         * String.format(MAX_VALUE, 250) gives "Max value:250", with no space after the colon.
         * MIN_VALUE has the same shape. MAX and MIN are separate plain prefixes ending in ": ".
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
        /**
         * MENU_LOGOUT and MENU_LOG_OUT both hold "Logout". LOGOUT_TITLE differs by its exclamation
         * mark, "Logout!". Editing one of the two menu fields leaves the other showing the old
         * word.
         */
        public static final String MENU_LOGOUT = "Logout";
        public static final String MENU_LOG_OUT = "Logout";
        public static final String MENU_REMOVE_ASSOCIATION_LOG = "Remove Association Logs";
        /**
         * The text is "Success Association Info", while SUCCESSFUL_ASSOCIATION_INFO holds
         * "Successful Association Info". The two labels are not equal, so a screen title set from
         * one will not match a menu entry set from the other.
         */
        public static final String MENU_SUCCESS_ASSOCIATION_INFO = "Success Association Info";
        public static final String MENU_UPLOAD_ASSOCIATION_DATA = "Upload Association Data";
        public static final String MENU_UPLOAD_DATA = "Upload Data";
        public static final String MENU_USER_FEEDBACK = "User Feedback";
        /**
         * MET and NET show their time format as "(MM:SS)", and MGD and MSD show theirs as
         * "(HH:MM)". That format is part of the label text only, and nothing here parses or checks
         * values entered in it.
         */
        public static final String MET = "Duration to Trigger Movement Event (MM:SS)";
        public static final String MGD = "General Data Duration - Mains Powered (HH:MM)";
        public static final String MIN = "Min: ";
        public static final String MINOR = "Minor";
        /**
         * Mixes one %S with two %d, filled in that order. ("temperature", 2, 8) gives "TEMPERATURE
         * values are must be between 2 and 8". Passing the bounds as strings, such as "2", throws
         * IllegalFormatConversionException at the first %d, though %S would accept any object.
         */
        public static final String MIN_MAX_VALUE = "%S values are must be between %d and %d";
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
        /**
         * This text asks a question and ends with "?", and like MULTIFIX_UPLOAD_FAILED it has no
         * placeholder. The count of pending logs is not part of the message.
         */
        public static final String MULTIFIX_UPLOAD_PENDING = "There are some multifix logs available those are pending to upload, Are you sure you want to logout?";
        public static final String MUST_UPLOAD_ASSOCIATION_DATA = "You must upload association data in order to logout";
        public static final String MUST_UPLOAD_DATA = "Must Need To Upload Pending Data Before Logout";
        /**
         * NA, NO, OK, ON and OR are short names whose values are the literal shown. OR is "-- OR
         * --", with the dashes and spaces as part of the text.
         */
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
        /**
         * The three NETWORK_PRIORITY fields are placed ONE, THREE, TWO by name, while their texts
         * end in 1, 3 and 2. Only the trailing digit distinguishes the texts.
         */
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
         * One %S, which sits at the very end. ("t-77") gives "No data was found for Cooler SN or
         * Technical Id T-77". "Id" is written in mixed case here, while other texts write "ID".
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
        /**
         * The name speaks of permission, but the text is "This device type is not supported.".
         * NO_PERMISSION_CONNECT is the field that mentions permission. The two are easy to swap by
         * name, and both compile either way.
         */
        public static final String NO_PERMISSION_TO_CONNECT = "This device type is not supported.";
        public static final String NO_RESPONSE_GPRS = "No Response from GPRS module";
        public static final String NO_RESPONSE_WIFI = "No Response from WiFi module";
        public static final String NRN = "Normal mode minimum duration";
        public static final String NSI = "SuperFrost Mode Cut-in Value - Night Mode";
        public static final String NSO = "SuperFrost Mode Cut-out Value - Night Mode";
        public static final String OFF = "Off";
        /**
         * The two \n characters split this label into three lines: "Offline", "Associated On" and
         * "DateTime". SUCCESS_DATE_TIME has one \n and so two lines. Whether the breaks show
         * depends on the component that renders the text.
         */
        public static final String OFFLINE_ASSOCIATED_DATE_TIME = "Offline\nAssociated On\nDateTime";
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
        /**
         * OST holds "Offset value" with no unit, while OFFSET_VALUE holds "Offset value (°C)".
         * They are different strings, and only the second names a unit.
         */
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
         * The name mentions cooler SN, but the text is the general "Please enter %S" with one
         * placeholder. ("technical id") gives "Please enter TECHNICAL ID". The argument is
         * uppercased, so a caller cannot keep its original casing through this template.
         */
        public static final String PLEASE_ENTER_COOLER_SN = "Please enter %S";
        public static final String PLEASE_WAIT = "Please wait...";
        /**
         * A space precedes the \n, so the first line ends with "is ". The break puts
         * "retrieved..." on a second line where line breaks are honoured.
         */
        public static final String PLEASE_WAIT_INFORMATION_RETRIEVED = "Please wait while information is \nretrieved...";
        public static final String POF = "Enable Power ON/OFF Button";
        public static final String POOR = "Poor";
        public static final String POOR_HEALTH = "Poor Health";
        public static final String POWER = "Power";
        /**
         * POWER_BATTERY, POWER_MAINS, STAND_BY_OFF and STAND_BY_ON put spaces on both sides of the
         * colon, while WIFI_STATUS ends with " :". These spacings are part of each value and are
         * shown as written.
         */
        public static final String POWER_BATTERY = "Power : Battery";
        public static final String POWER_CUT = "Power Cut";
        /**
         * Not final, so every read takes the current value and it cannot be a switch case label.
         * K.POWER_CUT_ALARM shares the name and holds "PowerCutAlarm". POWER_CUT, a final field,
         * holds "Power Cut".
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
         * The value starts with a space, so anything placed before it stays separated by one
         * space. Trimming the string removes that gap.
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
         * One %S, inserted mid-sentence. ("set rtc") gives "Fail: application is not supported SET
         * RTC Remote Command".
         */
        public static final String REMOTE_COMMAND_NOT_SUPPORTED = "Fail: application is not supported %S Remote Command";
        public static final String REMOTE_COMMAND_UPLOAD = "Remote command uploaded";
        public static final String REMOTE_COMMAND_UPLOAD_FAILED = "Failed to upload remote commands. Please try again";
        public static final String REMOTE_SHUTDOWN_MODE = "Remote Shutdown Mode";
        public static final String REMOVE = "Remove";
        public static final String REMOVED_SUCCESSFULLY = "Removed Successfully?";
        public static final String REMOVE_ASSOCIATION = "Remove Association";
        /**
         * Two %S: the first follows "Smart Device" and the second follows "Cooler Technical ID".
         * Swapping the arguments swaps them in the sentence with no error.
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
        /**
         * The RL2 and RL3 groups have nine fields each, with matching mixed-case names. RL2 texts
         * write "Relay 2" with a space, and RL3 texts write "Relay3" without. Among all eighteen,
         * only RL3OfTmCmpOn states a unit, "(in minutes)". Mixed-case names still make these
         * static final compile-time constants like the rest.
         */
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
        public static final String RSSI_RANGE = "RSSI Range: ";
        public static final String SATURATION = "Saturation";
        public static final String SAVE = "Save";
        public static final String SAVE_ASSOCIATION_STATUS = "Save Association Status";
        public static final String SAVE_COOLER_SN = "Save Cooler SN";
        /**
         * The name says SAVE, but the text is "Load Settings". LOAD_DEFAULT holds "Load Defaults".
         * Both labels begin with "Load", and the button text follows the value.
         */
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
         * The \n splits the label, so the bracketed part falls on a second line where breaks are
         * rendered. The brackets and the "and remove association" wording belong to the text
         * itself.
         */
        public static final String SCAN_COOLER = "Scan Cooler\n(Data Download and remove association)";
        public static final String SCAN_COOLER_TECHNICAL_ID = "Scan Cooler SN / Technical ID";

        /**
         * From here on the modifiers are written "final static" instead of "static final". Java
         * treats both orders alike, so these fields remain compile-time constants exactly like
         * those above.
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
        public final static String SET_POINT_ECO_MODE = "Set Point Eco Mode (°C)";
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
         * SET_WIFI_PASSWORD and SET_SMART_HUB_WIFI_PASSWORD hold the same text, as do
         * SET_WIFI_SSID and SET_SMART_HUB_WIFI_SSID. GET_WIFI_PASSWORD and GET_WIFI_SSID use the
         * same words with "Get". Editing one field of a pair leaves its twin unchanged.
         */
        public final static String SET_WIFI_PASSWORD = "Set Smart Hub WiFi Password";
        public final static String SET_WIFI_SSID = "Set Smart Hub WiFi SSID";
        public final static String SHUTTER_SPEED = "Shutter Speed";
        public final static String SH_APN = "SH APN";
        public final static String SH_CONFIGURATION = "SH Configuration";
        public final static String SH_URL = "SH URL";
        public final static String SIM_NOT_DETECTED = "SIM not detected or Not working";
        public final static String SINGLE_CAM_VISION = "SINGLE CAM";
        public final static String SMART_DEVICE_ASSOCIATED_TO_ANOTHER_COOLER = "Smart Device is associated to another Cooler";
        /**
         * Two %S: the smart device, then the cooler. SMART_DEVICE_CHECK_ERROR_TWO and THREE take
         * one argument each. ("ab", "c1") gives "Smart Device AB is associated to Cooler C1".
         */
        public final static String SMART_DEVICE_CHECK_ERROR_ONE = "Smart Device %S is associated to Cooler %S";
        public final static String SMART_DEVICE_CHECK_ERROR_THREE = "Smart Device %S is not in the Portal";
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
        /**
         * The ten model-name texts in this run keep their exact capitals, digits and punctuation.
         * Only one contains a hyphen, and one adds a " V2" suffix. Comparing any of them by equals
         * requires a character-for-character match.
         */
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
        public final static String SUCCESS_DATE_TIME = "Success\nDateTime";
        public final static String SUCCESS_WIFI = "Successful WiFi Connection";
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
         * The number in each TEMP_ name appears in its text, but TEMP_BELOW_16's text reads "-16"
         * with a minus sign the name lacks. TEMP_ABOVE_18 adds a duration to its sentence. All
         * four are fixed sentences without placeholders.
         */
        public final static String TEMP_ABOVE_10 = "Temperature is above 10 Deg C";
        public final static String TEMP_ABOVE_18 = "Temperature is above 18 Deg C for 6 hours";
        public final static String TEMP_BELOW_0 = "Temperature is below 0 Deg C";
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
         * %d takes one integral argument, and %% prints a single percent sign.
         * String.format(UPDATING_FIRMWARE, 45) gives "Updating Firmware 45%". Shown without
         * formatting, the raw text "Updating Firmware %d%%" appears. A Double argument throws
         * IllegalFormatConversionException.
         */
        public final static String UPDATING_FIRMWARE = "Updating Firmware %d%%";
        /**
         * One of the six non-final V fields, and it has no same-named K field. It is read at run
         * time, so an assignment replaces the text for all later reads. It cannot be used as a
         * switch case label.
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
         * Not final, and its K partner of the same name holds "UserPermissionMessage". The \n\n
         * leaves a blank line after the first sentence. The trailing space after "access to "
         * separates any text appended to finish the sentence.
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
        /**
         * WELLINGTON_DEVICE_NOTE, NEXO_DEVICE_NOTE and INSIGMA_DEVICE_NOTE each begin with "Note:
         * " and end with a period. None has a placeholder, so the device kind is fixed in each
         * text rather than inserted.
         */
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
        /**
         * YES closes V, and the file holds no YES or NO counterpart in K. NO, OK and YES are the
         * short answer labels, each a plain word with no punctuation.
         */
        public final static String YES = "Yes";

    }

    /**
     * Every K field is public, static and final, set to a literal, so all are compile-time
     * constants. Most values are CamelCase without spaces, some equal their own name, such as AN
     * or CD0, and a few differ in form, such as CABINET_TEMP and ALU. The order is mostly
     * alphabetical, with exceptions. Java gives no meaning to field order, so lookups by reading
     * must scan the whole class.
     */
    public final static class K {

        public final static String ACCESS_POINT_NOT_CONFIG = "AccessPointNotConfigured";
        public final static String ACCUMULATED = "Accumulated";
        public final static String ACCUMULATED_DOOR_OPENING = "AccumulatedDoorOpening";
        public final static String ACTIVE = "Active";
        /**
         * Several values add a prefix the name leaves out: ACTIVE_ENERGY is "EventActiveEnergy",
         * BRIGHTNESS is "ImageBrightness", ALL_DATA_ARE_UPLOADED is "WarehouseAllDataAreUploaded",
         * and BROADCAST_TX_POWER is "EddystoneBroadcastTxPower". A value cannot be rebuilt from
         * its field name, so code must use the field or copy the value exactly.
         */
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
        /**
         * ALARM_STATUS_ONE comes after TWO and THREE here, which has no effect at run time. All
         * three values start with "EventAlarmStatus" and end in a spelled-out word rather than a
         * digit.
         */
        public final static String ALARM_STATUS_ONE = "EventAlarmStatusOne";
        public final static String ALARM_TEMPERATURE_COMPRESSOR = "EventAlarmTemperatureCompressor";
        public final static String ALARM_TEMPERATURE_DEICING = "EventAlarmTemperatureDeIcing";
        public final static String ALERT = "Alert";
        /**
         * ALL and BACK hold fully upper-case words, while ACTIVE holds "Active". Equals is
         * case-sensitive, so "All" or "Back" would not match these values.
         */
        public final static String ALL = "ALL";
        public final static String ALLOW_BATTERY_POWERED_FUNCTIONALITY = "AllowBatteryPoweredFunctionality";
        public final static String ALL_DATA_ARE_UPLOADED = "WarehouseAllDataAreUploaded";
        /**
         * The value is "ALU =", with a space and an equals sign, and is the only K value ending in
         * a symbol. Trimming or splitting on spaces changes it, so comparisons must keep both
         * characters.
         */
        public final static String ALU = "ALU =";
        public final static String AMBIENT_PROBE_FAULTY = "EventAmbientProbeFaulty";
        /**
         * AN, AN1, AN2 and ANA hold values equal to their own names, as do APS, AS1, AS2, BMGD,
         * BNGD, BSD and CD0 through CDC. For these fields alone, the name and the value are the
         * same text.
         */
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
        /**
         * The value begins with "Hub", while ALLOW_BATTERY_POWERED_FUNCTIONALITY's begins with
         * "Allow". V.NO_BATTERY_POWERED_FUNCTIONALITY is display text, "No Battery Powered
         * Functionality". The three are distinct strings.
         */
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
         * This is one of the few K values with a space, "Cabinet Temp". Code that builds or splits
         * keys on spaces would change it.
         */
        public final static String CABINET_TEMP = "Cabinet Temp";
        public final static String CALIBRATE_GYRO = "CalibrateGyro";
        /**
         * The values read "CalibratedGyroscope", where the names say CALIBRATE_GYRO, and
         * CALIBRATE_GYRO itself holds "CalibrateGyro". The exact value, not a spelling derived
         * from the name, is what any comparison must use.
         */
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
        /**
         * This entry sits between CAN_NOT_CONNECT_CONTROLLER and CD0, out of alphabetical order,
         * while its value follows the same DeviceNote pattern. Field order has no effect in Java,
         * so the placement matters only when finding it by reading.
         */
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
        /**
         * The value joins "Atleast" into one word and starts with "Please". V.NO_PARAM_CHANGED is
         * the separate display sentence "Please change at least one parameter". Equals between the
         * two returns false.
         */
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
        /**
         * The last six fields share names with V fields. Four of their V partners,
         * HIGH_HUMIDITY_MODE, INITIAL_PULL_DOWN_OVER, POWER_CUT_ALARM and USER_PERMISSION_MESSAGE,
         * are not final. These K fields are final, so they can serve as switch case labels while
         * those four V fields cannot.
         */
        public final static String COOLER_DISABLE_LOCKED_DOWN = "CoolerDisableLockedDown";
        public final static String COOLER_DISABLE_LOCKED_OUT = "CoolerDisableLockedOut";
        public final static String HIGH_HUMIDITY_MODE = "HighHumidityMode";
        public final static String INITIAL_PULL_DOWN_OVER = "InitialPullDownOver";
        public final static String POWER_CUT_ALARM = "PowerCutAlarm";
        public final static String USER_PERMISSION_MESSAGE = "UserPermissionMessage";
    }

}
