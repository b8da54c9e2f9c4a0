/*
 * Holds fixed strings for talking to the server: relative endpoint paths in URL, plus two groups
 * of key strings, RQ_KEY and RS_KEY. The URL values are compile-time constants, which lets
 * WHApiInterface place them inside Retrofit annotations. WHApiCallbackImpl appends some of them to
 * a base URL to record where a request went. Each string is sent or matched exactly as written,
 * including its letter case.
 */
package com.selberex.warehouseapp.networkUtil;

public class ApiConstants {

    /**
     * Paths carry no leading slash, so Retrofit appends them to the path of the client's base URL
     * rather than replacing it, and that base has to end in a slash. Entries without public are
     * visible only inside this package, which is where WHApiInterface and WHApiCallbackImpl use
     * them.
     */
    public static final class URL {
        static final String LOGIN_URL = "Controllers/mobilev2/bd/login2";
        static final String GMC5_ASSOCIATE_OR_NOT = "Controllers/mobilev2/v1_association/check";
        public static final String VERSION_CHECK = "irHandler/versionCheck";
        static final String FORGOT_PASSWORD = "Controllers/LoginController.ashx";
        public static final String GET_UNASSIGNDEVICE_LIST = "Controllers/mobilev2/info/unassignedDevice2";
        public static final String GET_UNASSIGN_DEVICE_LIST_V3="Controllers/mobilev2/info/unassignedDevice3";
        public static final String DATA_UPLOAD = "Controllers/DataUploader.ashx?";
        /**
         * These two spell the path as controllers/mobileV2, unlike the Controllers/mobilev2
         * entries; the path is sent verbatim, so the spelling is kept as written.
         */
        static final String GET_COOLER_DETAILS_V7="controllers/mobileV2/get/coolerDetailsV7";
        static final String GET_COOLER_DETAILS_V5="controllers/mobileV2/get/coolerDetailsV5";
        public static final String ADD_ASSOCIATION = "Controllers/mobilev2/warehouseAssociation/add";
        public static final String SMART_DEVICE_TYPE="Controllers/SmartDeviceType.ashx?";
        public static final String DELETE_ASSOCIATION = "Controllers/mobilev2/association/delete";
        public static final String LOGOUT = "controllers/mobileV2/bd/logout";
        public static final String WAREHOUSE_ASSET = "Controllers/mobileV2/get/warehouseAsset";
        public static final String ADD_ASSOCIATION_GMC5= "Controllers/mobilev2/association/add";
        public static final String ADD_ASSOCIATION_GMC5_V3="Controllers/mobilev2/association/addv3";
        public static final String GET_LOCALIZATION_FILE = "Controllers/mobilev2/get/localization";
        public static final String SERVER_INFO = "controllers/mobileV2/info/server";
        public static final String GET_SMART_DEVICE_PASSWORD="controllers/mobileV2/info/getDeviceByStaticMac";
        public static final String WHITE_LIST_DEVICE_URL = "controllers/mobilev2/info/whiteListDevice";

    }

    /**
     * MAC_ADDRESS and MAC_ADDRESS_FW differ only in letter case (MacAddress versus MACAddress),
     * and SERIAL and SERIAL_NUMBER differ only in suffix, so picking the wrong constant yields a
     * different key.
     */
    public static final class RQ_KEY {
        public static final String APP_NAME = "AppName";
        public static final String APP_INFO = "AppInfo";
        public static final String TECHNICAL_ID="TechnicalId";
        public static final String MAC_ADDRESS="MacAddress";
        public static final String GW_MAC="gwMAC";
        public static final String GW_REG_FLAG="gwRegFlag";
        public static final String CLIENT="Client";
        public static final String MAC_ADDRESS_FW="MACAddress";
        public static final String REFERENCE="Reference";
        public static final String SMART_DEVICE_TYPE_CONFIG="SmartDeviceTypeConfig";
        public static final String SERIAL_NUMBER_PREFIX="SerialNumberPrefix";
        public static final String SMART_DEVICE_TYPE_ID="SmartDeviceTypeId";
        public static final String BD_ID="bdId";
        public static final String ASSOCIATED_ON="associatedOn";
        public static final String LAST_SENT_ON="lastSentOn";
        /**
         * Same text as RS_KEY.BD_TOKEN, kept as a separate constant in each class.
         */
        public static final String BD_TOKEN="bdToken";
        public static final String SMALL_PAGE_NUMBER = "pageNumber";
        public static final String GATEWAY_MAC = "GatewayMac";
        public static final String COOLER_ID = "CoolerId";
        public static final String START="start";
        public static final String LIMIT="limit";
        public static final String USERNAME="userName";
        public static final String PASSWORD="password";
        public static final String AS_ARRAY="AsArray";
        public static final String CLIENT_ID="ClientId";
        public static final String ACTION="action";
        public static final String FIRMWARE="Firmware";
        public static final String COOLER_DETAILS="coolerDetail";
        public static final String APP_VERSION="AppVersion";
        public static final String DEVICE_MAC="deviceMac";
        public static final String DEVICE_STATIC_MAC="deviceStaticMac";
        public static final String IS_BRIVOTEC_DATA="isBrivotecData";
        public static final  String EPOCH_DATE_TIME="EpochDateTime";
        public static final String LAST_EVENTS_AND_STATS_TIMESTAMP = "LastEventsAndStatsTimestamp";
        public static final String IS_FIRMWARE_AVAILABLE="isFirmwareAvailable";
        public static final String LATEST_FIRMWARE="LatestFirmware";
        public static final String HW_MAJOR="HwMajor";
        public static final String HW_MINOR="HwMinor";
        public static final String SMART_DEVICE_TYPE="SmartDeviceType";
        public static final String IMEI_NUMBER="GMC5ImeiNumber";
        public static final String CLIENT_CODE= "ClientCode";
        public static final String SERIAL = "Serial";
        public static final String SERIAL_NUMBER = "SerialNumber";
    }

    /**
     * A second set of key strings kept apart from RQ_KEY; where both hold the same text, as with
     * BD_TOKEN, either constant produces the same key.
     */
    public static final class RS_KEY
    {
        public static final String INFO="info";
        public static final String SUCCESS="success";
        public static final String MESSAGE="message";
        public static final String IS_ASSOCIATED="isAssociated";
        public static final String USER_ID="userId";
        public static final String BD_TOKEN="bdToken";
        public static final String RECORDS="records";

    }

}
