/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the device
 * types a smart device advertises, with the type ids the server and the device list file
 * (stubs/devices.json, "typeId") use, and the family tests the app makes.
 */
package com.lelibrary.androidlelibrary.ble;

/**
 * Smart device types. Ids: tags 1-7, hubs and gateways 10-18, camera visions 20-25, beacons and
 * others 30-34, Sollatek controllers 40-58.
 */
public enum SmartDeviceType {
    SmartTag3G(1, "Smart Tag 3G"),
    SmartTag4G(2, "Smart Tag 4G"),
    SmartTagM4G(3, "Smart Tag M4G"),
    SmartTagV2R1(4, "Smart Tag V2R1"),
    SmartTagV3R3(5, "Smart Tag V3R3"),
    SmartTagLoRa(6, "Smart Tag LoRa"),
    SmartTagAON(7, "Smart Tag AON"),
    SmartHub3G(10, "Smart Hub 3G"),
    SmartHub4G(11, "Smart Hub 4G"),
    SmartHubCATM(12, "Smart Hub CAT-M"),
    SmartHubWifi(13, "Smart Hub WiFi"),
    StockGateway(14, "Stock Gateway"),
    TemperatureGateway(15, "Temperature Gateway"),
    SmartTrackAON(16, "Smart Track AON"),
    SmartTrackAON4G(17, "Smart Track AON 4G"),
    CoolerVending(18, "Cooler Vending"),
    SmartVisionV6R2(20, "Smart Vision V6R2"),
    SmartVisionV7R1(21, "Smart Vision V7R1"),
    PencilSmartVision(22, "Pencil Smart Vision"),
    SingleCam(23, "Single Cam"),
    IceCamVision(24, "Ice Cam Vision"),
    IceCamAON(25, "Ice Cam AON"),
    DoitBeacon(30, "Doit Beacon"),
    TemperatureTracker(31, "Temperature Tracker"),
    StockSensor(32, "Stock Sensor"),
    SmartShelf(33, "Smart Shelf"),
    ImberaCMD(34, "Imbera CMD"),
    SollatekFFMB(40, "Sollatek FFMB"),
    SollatekFFM2BB(41, "Sollatek FFM2BB"),
    SollatekFFM4BB(42, "Sollatek FFM4BB"),
    SollatekFFX(43, "Sollatek FFX"),
    SollatekFFXV2(44, "Sollatek FFX V2"),
    SollatekFFXY(45, "Sollatek FFXY"),
    SollatekFFXYV2(46, "Sollatek FFXY V2"),
    SollatekFDE(47, "Sollatek FDE"),
    SollatekFDEx2_V2(48, "Sollatek FDEx2 V2"),
    SollatekFDEx3(49, "Sollatek FDEx3"),
    SollatekFCAx3BB(50, "Sollatek FCAx3BB"),
    SollatekGBR1(51, "Sollatek GBR1"),
    SollatekGBR3(52, "Sollatek GBR3"),
    SollatekGBR4(53, "Sollatek GBR4"),
    SollatekGMC4(54, "Sollatek GMC4"),
    SollatekGMC4V2(55, "Sollatek GMC4 V2"),
    SollatekGMC43(56, "Sollatek GMC43"),
    SollatekGMC5(57, "Sollatek GMC5"),
    SollatekJEA(58, "Sollatek JEA");

    private final int id;
    private final String deviceType;

    SmartDeviceType(int id, String deviceType) {
        this.id = id;
        this.deviceType = deviceType;
    }

    public int getSmartDeviceTypeId() {
        return id;
    }

    /** The type's display name, e.g. "Smart Tag AON". */
    public String getDeviceType() {
        return deviceType;
    }

    /** The type with this id, or null. */
    public static SmartDeviceType fromId(int id) {
        for (SmartDeviceType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }

    /** Smart tags (not SmartTagAON, which the app tests on its own). */
    public static boolean isSmartTag(SmartDeviceType type) {
        return type != null && type.id >= 1 && type.id <= 6;
    }

    public static boolean isSmartTag(int typeId) {
        return isSmartTag(fromId(typeId));
    }

    public static boolean isSmartCameraVision(SmartDeviceType type) {
        return type != null && type.id >= 20 && type.id <= 25;
    }

    public static boolean isSmartCameraVision(int typeId) {
        return isSmartCameraVision(fromId(typeId));
    }

    /** Camera visions except the always-on IceCamAON. */
    public static boolean isSmartCameraVisionWithoutAON(int typeId) {
        return isSmartCameraVision(typeId) && typeId != IceCamAON.id;
    }

    public static boolean isSmartHub(SmartDeviceType type) {
        return type != null && type.id >= 10 && type.id <= 13;
    }

    /** Hubs and the other devices that forward data over GPRS/WiFi themselves. */
    public static boolean isGateway(int typeId) {
        return typeId >= 10 && typeId <= 18;
    }

    public static boolean isSollatekDevices(SmartDeviceType type) {
        return type != null && type.id >= 40 && type.id <= 58;
    }

    public static boolean isSollatekDevices(int typeId) {
        return isSollatekDevices(fromId(typeId));
    }

    /** Sollatek controllers with their own modem (the GMC family). */
    public static boolean isSollatekGatewayDevices(int typeId) {
        return typeId >= SollatekGMC4.id && typeId <= SollatekGMC5.id;
    }

    public static boolean isTemperatureTracker(SmartDeviceType type) {
        return type == TemperatureTracker;
    }

    public static boolean isDoitBeacon(SmartDeviceType type) {
        return type == DoitBeacon;
    }

    /** Beacons of other makers, which only take advertising intervals in steps of 100 ms. */
    public static boolean isThirdPartyBeacon(SmartDeviceType type) {
        return type == DoitBeacon || type == TemperatureTracker;
    }
}
