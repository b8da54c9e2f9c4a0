/*
 * Holds the string keys and relative API paths used for server requests, so call sites share one
 * spelling for each field and endpoint.
 */
package com.selberex.warehouseapp.util;

public class Parameters {

    public static final String PARAM_RESULT_CODE = "code";
    public static final String PARAM_GATEWAY_SN = "GatewaySN";
    public static final String PARAM_SMART_DEVICE_SN = "SmartDeviceSN";

    /**
     * api urls
     */
    public static final String POOL_DOWNLOAD_API_URL = "Controllers/mobileV2/info/pool";
    /**
     * Letter case in these paths is not uniform (mobileV2, mobilev2, and a lowercase controllers
     * in the config path), so copy the strings exactly rather than normalizing them.
     */
    public static final String UNASSIGNED_DEVICE_DOWNLOAD_API_URL = "Controllers/mobilev2/info/unassignedDevice2";
    public static final String ASSOCIATION_ADD_API_URL = "Controllers/mobilev2/association/add";

    /**
     * pool batch status upload and smart device config download api urls
     */
    public static final String POOL_BATCH_STATUS_UPLOAD_API_URL = "Controllers/mobilev2/info/poolBatchComplete";
    public static final String SMART_DEVICE_CONFI_DOWNLOAD_API_URL="controllers/mobilev2/info/smartDeviceConfig";

    /**
     * parameters for add association
     */
    public static final String PARAMETER_CLIENT_ID = "clientId";
    /**
     * Parameter keys also mix casing, such as clientId beside CoolerId and MacAddress, and each
     * must be used exactly as written.
     */
    public static final String PARAMETER_COOLER_ID = "CoolerId";
    public static final String PARAMETER_MAC_ADDRESS = "MacAddress";
    public static final String PARAMETER_USERNAME = "userName";
    public static final String PARAMETER_ASSOCIATED_ON = "associatedOn";

    public static final String PARAMETER_IBEACON_UUID = "iBeaconUuid";
    public static final String PARAMETER_IBEACON_MAJOR = "iBeaconMajor";
    public static final String PARAMETER_IBEACON_MINOR = "iBeaconMinor";

    public static final String PARAMETER_EDDYSTONE_UID = "eddystoneUid";
    public static final String PARAMETER_EDDYSTONE_NAMESPACE = "eddystoneNameSpace";

    /**
     * The key is plural, clientBeaconConfigDetailIds, although the constant name is singular.
     */
    public static final String PARAMETER_CLIENT_BEACON_CONFIG_DETAIL_ID = "clientBeaconConfigDetailIds";
    public static final String PARAMETER_BD_TOKEN = "bdToken";
}
