/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the
 * default settings of a smart device type, read from the SmartDeviceTypeConfig JSON the server
 * sends with the login.
 */
package com.lelibrary.androidlelibrary.webservice;

import org.json.JSONObject;

/**
 * Beacon and advertising defaults of a device type, read from the members of the stored
 * SmartDeviceTypeConfig JSON (the names of the app's SmartDeviceConfigModel, e.g.
 * {"HealthInterval":"15","AdvertisementInterval":"1000","iBeaconframe":"1","UIDFrame":"1",...});
 * a missing member leaves 0 (text: ""). The association screens may overwrite fields before use.
 */
public class SmartDeviceDefaultConfiguration {

    public int HealthInterval;
    public short AdvertisementFrequency;
    public byte GlobalTXPower;
    public byte RSSIat1meter;

    public int iBeaconFrame;
    public int uidFrame;
    public int urlFrame;
    public int tlmFrame;
    public int iBeaconFrameEnergySaving;
    public int eddyStoneUIDEnergySaving;
    public int eddyStoneURLEnergySaving;
    public int eddyStoneTLMEnergySaving;

    public String iBeaconUUID;
    public int MajorVersion;
    public int MinorVersion;
    public String UIDNameSpace;
    public String UIDInstanceId;
    public String URLstring;

    public int IBeaconTXPower;
    public short IBeaconAdvertisementInterval;
    public int IBeaconEnergySavingTXPower;
    public short IBeaconEnergySavingAdvertiseInterval;

    public int EddyStoneUIDTXPower;
    public short EddyStoneUIDAdvertisementInterval;
    public int EddyStoneUIDEnergySavingTXPower;
    public short EddyStoneUIDEnergySavingAdvertiseInterval;

    public int EddyStoneURLTXPower;
    public short EddyStoneURLAdvertisementInterval;
    public int EddyStoneURLEnergySavingTXPower;
    public short EddyStoneURLEnergySavingAdvertiseInterval;

    public int EddyStoneTLMTXPower;
    public short EddyStoneTLMAdvertisementInterval;
    public int EddyStoneTLMEnergySavingTXPower;
    public short EddyStoneTLMEnergySavingAdvertiseInterval;

    /** Reads the fields from the device type's configuration JSON. */
    public SmartDeviceDefaultConfiguration(JSONObject json) {
        HealthInterval = json.optInt("HealthInterval");
        AdvertisementFrequency = (short) json.optInt("AdvertisementInterval");
        GlobalTXPower = (byte) json.optInt("GlobalTXPower");
        RSSIat1meter = (byte) json.optInt("RSSIat1meter");

        iBeaconFrame = json.optInt("iBeaconframe");
        uidFrame = json.optInt("UIDFrame");
        urlFrame = json.optInt("URLframe");
        tlmFrame = json.optInt("TLMFrame");
        iBeaconFrameEnergySaving = json.optInt("iBeaconframeEnergySaving");
        eddyStoneUIDEnergySaving = json.optInt("eddyStoneUIDenergySaving");
        eddyStoneURLEnergySaving = json.optInt("eddyStoneURLenergySaving");
        eddyStoneTLMEnergySaving = json.optInt("eddyStoneTLMenergySaving");

        iBeaconUUID = json.optString("iBeaconUUID", "");
        MajorVersion = json.optInt("MajorVersion");
        MinorVersion = json.optInt("MinorVersion");
        UIDNameSpace = json.optString("UIDNameSpace", "");
        UIDInstanceId = json.optString("UIDInstanceId", "");
        URLstring = json.optString("URLstring", "");

        IBeaconTXPower = json.optInt("IBeaconTXPower");
        IBeaconAdvertisementInterval = (short) json.optInt("IBeaconAdvertisementInterval");
        IBeaconEnergySavingTXPower = json.optInt("IBeaconEnergySavingTXPower");
        IBeaconEnergySavingAdvertiseInterval = (short) json.optInt("IBeaconEnergySavingAdvertiseInterval");

        EddyStoneUIDTXPower = json.optInt("EddyStoneUIDTXPower");
        EddyStoneUIDAdvertisementInterval = (short) json.optInt("EddyStoneUIDAdvertisementInterval");
        EddyStoneUIDEnergySavingTXPower = json.optInt("EddyStoneUIDEnergySavingTXPower");
        EddyStoneUIDEnergySavingAdvertiseInterval = (short) json.optInt("EddyStoneUIDEnergySavingAdvertiseInterval");

        EddyStoneURLTXPower = json.optInt("EddyStoneURLTXPower");
        EddyStoneURLAdvertisementInterval = (short) json.optInt("EddyStoneURLAdvertisementInterval");
        EddyStoneURLEnergySavingTXPower = json.optInt("EddyStoneURLEnergySavingTXPower");
        EddyStoneURLEnergySavingAdvertiseInterval = (short) json.optInt("EddyStoneURLEnergySavingAdvertiseInterval");

        EddyStoneTLMTXPower = json.optInt("EddyStoneTLMTXPower");
        EddyStoneTLMAdvertisementInterval = (short) json.optInt("EddyStoneTLMAdvertisementInterval");
        EddyStoneTLMEnergySavingTXPower = json.optInt("EddyStoneTLMEnergySavingTXPower");
        EddyStoneTLMEnergySavingAdvertiseInterval = (short) json.optInt("EddyStoneTLMEnergySavingAdvertiseInterval");
    }
}
