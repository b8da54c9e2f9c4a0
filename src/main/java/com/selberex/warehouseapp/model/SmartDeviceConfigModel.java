/*
 * Carries one smart-device configuration as a flat set of String properties that Gson fills from
 * and writes to JSON, each field bound to the exact key in its @SerializedName.
 * SmartDeviceTypeConfigModel holds an instance of this class under the "SmartDeviceTypeConfig"
 * key, so parsing that outer object with Gson builds this one too. The getters and setters only
 * read and write fields, with no validation or conversion, so callers must parse any numbers
 * themselves. Several fields can be reached through two accessor spellings that share one backing
 * field.
 */
package com.selberex.warehouseapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so intervals, powers and versions stay as text. Gson's String adapter
 * reads a JSON number such as 500 as "500". A key that is absent from the JSON leaves its field
 * null.
 */
public class SmartDeviceConfigModel {

    @SerializedName("EnvironmentEventInterval")
    @Expose
    private String environmentEventInterval;

    /**
     * The EnergySaving fields are separate from the plain AdvertisementInterval and GlobalTXPower
     * fields further down, and setting one never changes the other.
     */
    @SerializedName("EnergySavingAdvertisementInterval")
    @Expose
    private String energySavingAdvertisementInterval;

    @SerializedName("EnergySavingGlobalTXPower")
    @Expose
    private String energySavingGlobalTXPower;

    /**
     * The JSON key is "RSSIat1meter" while the field is rSSIat1meter. Gson matches keys
     * case-sensitively, so a payload that sends "rssiAt1Meter" leaves this field null.
     */
    @SerializedName("RSSIat1meter")
    @Expose
    private String rSSIat1meter;

    /**
     * The iBeacon group repeats the same interval and TX power pair twice, once for normal and
     * once for energy-saving advertising. Each is its own key and field.
     */
    @SerializedName("IBeaconAdvertisementInterval")
    @Expose
    private String iBeaconAdvertisementInterval;

    @SerializedName("IBeaconTXPower")
    @Expose
    private String iBeaconTXPower;

    @SerializedName("IBeaconEnergySavingAdvertiseInterval")
    @Expose
    private String iBeaconEnergySavingAdvertiseInterval;

    @SerializedName("IBeaconEnergySavingTXPower")
    @Expose
    private String iBeaconEnergySavingTXPower;

    /**
     * uRLframe and uRLstring store whatever text the JSON supplies. Neither this declaration nor
     * the setters check its length or format.
     */
    @SerializedName("URLframe")
    @Expose
    private String uRLframe;

    @SerializedName("URLstring")
    @Expose
    private String uRLstring;

    @SerializedName("EddyStoneURLAdvertisementInterval")
    @Expose
    private String eddyStoneURLAdvertisementInterval;

    @SerializedName("EddyStoneURLTXPower")
    @Expose
    private String eddyStoneURLTXPower;

    /**
     * Unlike its neighbours, this key starts with a lowercase letter. The UID and TLM energySaving
     * keys do the same, so renaming any of them to match the others changes the JSON format that
     * is read and written.
     */
    @SerializedName("eddyStoneURLenergySaving")
    @Expose
    private String eddyStoneURLenergySaving;

    @SerializedName("EddyStoneURLEnergySavingAdvertiseInterval")
    @Expose
    private String eddyStoneURLEnergySavingAdvertiseInterval;

    @SerializedName("EddyStoneURLEnergySavingTXPower")
    @Expose
    private String eddyStoneURLEnergySavingTXPower;

    /**
     * uIDNameSpace and uIDInstanceId are plain Strings. Their length and character set are never
     * checked here, so any value from the JSON is stored unchanged.
     */
    @SerializedName("UIDFrame")
    @Expose
    private String uIDFrame;

    @SerializedName("UIDNameSpace")
    @Expose
    private String uIDNameSpace;

    @SerializedName("UIDInstanceId")
    @Expose
    private String uIDInstanceId;

    @SerializedName("EddyStoneUIDAdvertisementInterval")
    @Expose
    private String eddyStoneUIDAdvertisementInterval;

    @SerializedName("EddyStoneUIDTXPower")
    @Expose
    private String eddyStoneUIDTXPower;

    @SerializedName("eddyStoneUIDenergySaving")
    @Expose
    private String eddyStoneUIDenergySaving;

    @SerializedName("EddyStoneUIDEnergySavingAdvertiseInterval")
    @Expose
    private String eddyStoneUIDEnergySavingAdvertiseInterval;

    @SerializedName("EddyStoneUIDEnergySavingTXPower")
    @Expose
    private String eddyStoneUIDEnergySavingTXPower;

    /**
     * The TLM group has the same five-key shape as the URL and UID groups: frame, interval, TX
     * power, energySaving, and the energy-saving interval and power. Keep new keys aligned with
     * that pattern only if the JSON uses it.
     */
    @SerializedName("TLMFrame")
    @Expose
    private String tLMFrame;

    @SerializedName("EddyStoneTLMAdvertisementInterval")
    @Expose
    private String eddyStoneTLMAdvertisementInterval;

    @SerializedName("EddyStoneTLMTXPower")
    @Expose
    private String eddyStoneTLMTXPower;

    @SerializedName("eddyStoneTLMenergySaving")
    @Expose
    private String eddyStoneTLMenergySaving;

    @SerializedName("EddyStoneTLMEnergySavingAdvertiseInterval")
    @Expose
    private String eddyStoneTLMEnergySavingAdvertiseInterval;

    @SerializedName("EddyStoneTLMEnergySavingTXPower")
    @Expose
    private String eddyStoneTLMEnergySavingTXPower;

    /**
     * From here on, field names drop the upper-case acronym, such as gprsInterval for
     * "GPRSInterval" and gpsInterval for "GPSInterval". That is why their accessors read
     * getGprsInterval rather than getGPRSInterval.
     */
    @SerializedName("GPRSInterval")
    @Expose
    private String gprsInterval;

    @SerializedName("BatteryModeTimeOut")
    @Expose
    private String batteryModeTimeOut;

    @SerializedName("HealthInterval")
    @Expose
    private String healthInterval;

    /**
     * MinorVersion and MajorVersion are Strings, so comparing them as text puts "10" before "9".
     * Convert them to numbers before any ordering.
     */
    @SerializedName("MinorVersion")
    @Expose
    private String minorVersion;

    /**
     * EndTime and StartTime are kept as raw text. The accepted format is whatever the JSON
     * carries, because nothing here parses it.
     */
    @SerializedName("EndTime")
    @Expose
    private String endTime;

    /**
     * These keys begin with a lowercase "i", unlike "IBeaconTXPower" above. The field names copy
     * that spelling.
     */
    @SerializedName("iBeaconframe")
    @Expose
    private String iBeaconframe;

    @SerializedName("iBeaconUUID")
    @Expose
    private String iBeaconUUID;

    @SerializedName("MajorVersion")
    @Expose
    private String majorVersion;

    @SerializedName("StartTime")
    @Expose
    private String startTime;

    /**
     * AdvertisementInterval and GlobalTXPower carry no frame prefix. They are distinct from every
     * iBeacon and EddyStone interval and power field.
     */
    @SerializedName("AdvertisementInterval")
    @Expose
    private String advertisementInterval;

    @SerializedName("iBeaconframeEnergySaving")
    @Expose
    private String iBeaconframeEnergySaving;

    /**
     * GPSInterval, GPSWithoutMotionInterval and GPSWithMotionInterval are three independent keys.
     * A payload can set any subset, and the rest stay null.
     */
    @SerializedName("GPSInterval")
    @Expose
    private String gpsInterval;

    @SerializedName("GlobalTXPower")
    @Expose
    private String globalTXPower;

    @SerializedName("StopMovementDetectInterval")
    @Expose
    private String stopMovementDetectInterval;

    @SerializedName("GPSWithoutMotionInterval")
    @Expose
    private String gpsWithoutMotionInterval;

    @SerializedName("GPSWithMotionInterval")
    @Expose
    private String gpsWithMotionInterval;

    @SerializedName("HealthEventInterval")
    @Expose
    private String healthEventInterval;


    /**
     * Gson reads and writes the fields directly by reflection, so parsing and serializing bypass
     * these accessors. Logic added to a setter would not run when JSON is parsed.
     */
    public String getEnvironmentEventInterval() {
        return environmentEventInterval;
    }

    /**
     * This is a plain assignment with no null check, so passing null clears the value. Gson's
     * default serializer then omits the key entirely.
     */
    public void setEnvironmentEventInterval(String environmentEventInterval) {
        this.environmentEventInterval = environmentEventInterval;
    }

    public String getEnergySavingAdvertisementInterval() {
        return energySavingAdvertisementInterval;
    }

    public void setEnergySavingAdvertisementInterval(String energySavingAdvertisementInterval) {
        this.energySavingAdvertisementInterval = energySavingAdvertisementInterval;
    }

    public String getEnergySavingGlobalTXPower() {
        return energySavingGlobalTXPower;
    }

    public void setEnergySavingGlobalTXPower(String energySavingGlobalTXPower) {
        this.energySavingGlobalTXPower = energySavingGlobalTXPower;
    }

    /**
     * getrSSIat1meter and setrSSIat1meter, and getRSSIat1meter and setRSSIat1meter further down,
     * all read and write the same rSSIat1meter field. A write through either spelling is visible
     * through both.
     */
    public String getrSSIat1meter() {
        return rSSIat1meter;
    }

    public void setrSSIat1meter(String rSSIat1meter) {
        this.rSSIat1meter = rSSIat1meter;
    }

    /**
     * The lowercase-i iBeacon accessors here and the uppercase-I ones further down share their
     * backing fields. For example, setiBeaconTXPower("4") makes getIBeaconTXPower() return "4".
     */
    public String getiBeaconAdvertisementInterval() {
        return iBeaconAdvertisementInterval;
    }

    public void setiBeaconAdvertisementInterval(String iBeaconAdvertisementInterval) {
        this.iBeaconAdvertisementInterval = iBeaconAdvertisementInterval;
    }

    public String getiBeaconTXPower() {
        return iBeaconTXPower;
    }

    public void setiBeaconTXPower(String iBeaconTXPower) {
        this.iBeaconTXPower = iBeaconTXPower;
    }

    public String getiBeaconEnergySavingAdvertiseInterval() {
        return iBeaconEnergySavingAdvertiseInterval;
    }

    public void setiBeaconEnergySavingAdvertiseInterval(String iBeaconEnergySavingAdvertiseInterval) {
        this.iBeaconEnergySavingAdvertiseInterval = iBeaconEnergySavingAdvertiseInterval;
    }

    public String getiBeaconEnergySavingTXPower() {
        return iBeaconEnergySavingTXPower;
    }

    public void setiBeaconEnergySavingTXPower(String iBeaconEnergySavingTXPower) {
        this.iBeaconEnergySavingTXPower = iBeaconEnergySavingTXPower;
    }

    /**
     * The lowercase-u URL accessors pair with getURLframe and getURLstring below, and both pairs
     * touch the same two fields.
     */
    public String getuRLframe() {
        return uRLframe;
    }

    public void setuRLframe(String uRLframe) {
        this.uRLframe = uRLframe;
    }

    public String getuRLstring() {
        return uRLstring;
    }

    public void setuRLstring(String uRLstring) {
        this.uRLstring = uRLstring;
    }

    /**
     * The uID accessors here and the UID spellings further down share uIDFrame, uIDNameSpace and
     * uIDInstanceId.
     */
    public String getuIDFrame() {
        return uIDFrame;
    }

    public void setuIDFrame(String uIDFrame) {
        this.uIDFrame = uIDFrame;
    }

    public String getuIDNameSpace() {
        return uIDNameSpace;
    }

    public void setuIDNameSpace(String uIDNameSpace) {
        this.uIDNameSpace = uIDNameSpace;
    }

    public String getuIDInstanceId() {
        return uIDInstanceId;
    }

    public void setuIDInstanceId(String uIDInstanceId) {
        this.uIDInstanceId = uIDInstanceId;
    }

    /**
     * gettLMFrame and settLMFrame share tLMFrame with getTLMFrame and setTLMFrame further down.
     */
    public String gettLMFrame() {
        return tLMFrame;
    }

    public void settLMFrame(String tLMFrame) {
        this.tLMFrame = tLMFrame;
    }

    /**
     * These accessors appear in a different order from their fields. Gson maps by field
     * annotation, so the order has no effect on the JSON.
     */
    public String getGprsInterval() {
        return gprsInterval;
    }

    public void setGprsInterval(String gprsInterval) {
        this.gprsInterval = gprsInterval;
    }

    public String getGpsInterval() {
        return gpsInterval;
    }

    public void setGpsInterval(String gpsInterval) {
        this.gpsInterval = gpsInterval;
    }

    public String getHealthInterval() {
        return healthInterval;
    }

    public void setHealthInterval(String healthInterval) {
        this.healthInterval = healthInterval;
    }

    public String getGpsWithoutMotionInterval() {
        return gpsWithoutMotionInterval;
    }

    public void setGpsWithoutMotionInterval(String gpsWithoutMotionInterval) {
        this.gpsWithoutMotionInterval = gpsWithoutMotionInterval;
    }

    public String getGpsWithMotionInterval() {
        return gpsWithMotionInterval;
    }

    public void setGpsWithMotionInterval(String gpsWithMotionInterval) {
        this.gpsWithMotionInterval = gpsWithMotionInterval;
    }

    /**
     * batteryModeTimeOut is returned exactly as stored. Its unit and range are not defined in this
     * class.
     */
    public String getBatteryModeTimeOut() {
        return batteryModeTimeOut;
    }

    public void setBatteryModeTimeOut(String batteryModeTimeOut) {
        this.batteryModeTimeOut = batteryModeTimeOut;
    }

    public String getStopMovementDetectInterval() {
        return stopMovementDetectInterval;
    }

    public void setStopMovementDetectInterval(String stopMovementDetectInterval) {
        this.stopMovementDetectInterval = stopMovementDetectInterval;
    }

    public String getHealthEventInterval() {
        return healthEventInterval;
    }

    public void setHealthEventInterval(String healthEventInterval) {
        this.healthEventInterval = healthEventInterval;
    }

    public String getAdvertisementInterval() {
        return advertisementInterval;
    }

    public void setAdvertisementInterval(String advertisementInterval) {
        this.advertisementInterval = advertisementInterval;
    }

    public String getGlobalTXPower() {
        return globalTXPower;
    }

    public void setGlobalTXPower(String globalTXPower) {
        this.globalTXPower = globalTXPower;
    }

    /**
     * iBeaconframe and iBeaconUUID have only this single accessor spelling, unlike the iBeacon
     * interval and power fields.
     */
    public String getiBeaconframe() {
        return iBeaconframe;
    }

    public void setiBeaconframe(String iBeaconframe) {
        this.iBeaconframe = iBeaconframe;
    }

    public String getiBeaconUUID() {
        return iBeaconUUID;
    }

    public void setiBeaconUUID(String iBeaconUUID) {
        this.iBeaconUUID = iBeaconUUID;
    }

    /**
     * Both version accessors return the stored text. Null means the key was missing rather than
     * zero.
     */
    public String getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion(String majorVersion) {
        this.majorVersion = majorVersion;
    }

    public String getMinorVersion() {
        return minorVersion;
    }

    public void setMinorVersion(String minorVersion) {
        this.minorVersion = minorVersion;
    }

    /**
     * This is the second spelling of the rSSIat1meter accessors, with a capital R after get and
     * set. It writes the same field as setrSSIat1meter.
     */
    public String getRSSIat1meter() {
        return rSSIat1meter;
    }

    public void setRSSIat1meter(String rSSIat1meter) {
        this.rSSIat1meter = rSSIat1meter;
    }

    public String getIBeaconAdvertisementInterval() {
        return iBeaconAdvertisementInterval;
    }

    public void setIBeaconAdvertisementInterval(String iBeaconAdvertisementInterval) {
        this.iBeaconAdvertisementInterval = iBeaconAdvertisementInterval;
    }

    public String getIBeaconTXPower() {
        return iBeaconTXPower;
    }

    public void setIBeaconTXPower(String iBeaconTXPower) {
        this.iBeaconTXPower = iBeaconTXPower;
    }

    /**
     * Only one accessor spelling exists for iBeaconframeEnergySaving. It sits among the
     * uppercase-I iBeacon accessors but keeps the field's lowercase i.
     */
    public String getiBeaconframeEnergySaving() {
        return iBeaconframeEnergySaving;
    }

    public void setiBeaconframeEnergySaving(String iBeaconframeEnergySaving) {
        this.iBeaconframeEnergySaving = iBeaconframeEnergySaving;
    }

    /**
     * This uppercase-I pair and the lowercase-i pair above both read and write
     * iBeaconEnergySavingAdvertiseInterval.
     */
    public String getIBeaconEnergySavingAdvertiseInterval() {
        return iBeaconEnergySavingAdvertiseInterval;
    }

    public void setIBeaconEnergySavingAdvertiseInterval(String iBeaconEnergySavingAdvertiseInterval) {
        this.iBeaconEnergySavingAdvertiseInterval = iBeaconEnergySavingAdvertiseInterval;
    }

    public String getIBeaconEnergySavingTXPower() {
        return iBeaconEnergySavingTXPower;
    }

    public void setIBeaconEnergySavingTXPower(String iBeaconEnergySavingTXPower) {
        this.iBeaconEnergySavingTXPower = iBeaconEnergySavingTXPower;
    }

    public String getURLframe() {
        return uRLframe;
    }

    public void setURLframe(String uRLframe) {
        this.uRLframe = uRLframe;
    }

    public String getURLstring() {
        return uRLstring;
    }

    public void setURLstring(String uRLstring) {
        this.uRLstring = uRLstring;
    }

    /**
     * The EddyStone URL, UID and TLM accessors have a single spelling each, because their field
     * names already start with a lowercase word.
     */
    public String getEddyStoneURLAdvertisementInterval() {
        return eddyStoneURLAdvertisementInterval;
    }

    public void setEddyStoneURLAdvertisementInterval(String eddyStoneURLAdvertisementInterval) {
        this.eddyStoneURLAdvertisementInterval = eddyStoneURLAdvertisementInterval;
    }

    public String getEddyStoneURLTXPower() {
        return eddyStoneURLTXPower;
    }

    public void setEddyStoneURLTXPower(String eddyStoneURLTXPower) {
        this.eddyStoneURLTXPower = eddyStoneURLTXPower;
    }

    public String getEddyStoneURLenergySaving() {
        return eddyStoneURLenergySaving;
    }

    public void setEddyStoneURLenergySaving(String eddyStoneURLenergySaving) {
        this.eddyStoneURLenergySaving = eddyStoneURLenergySaving;
    }

    public String getEddyStoneURLEnergySavingAdvertiseInterval() {
        return eddyStoneURLEnergySavingAdvertiseInterval;
    }

    public void setEddyStoneURLEnergySavingAdvertiseInterval(String eddyStoneURLEnergySavingAdvertiseInterval) {
        this.eddyStoneURLEnergySavingAdvertiseInterval = eddyStoneURLEnergySavingAdvertiseInterval;
    }

    public String getEddyStoneURLEnergySavingTXPower() {
        return eddyStoneURLEnergySavingTXPower;
    }

    public void setEddyStoneURLEnergySavingTXPower(String eddyStoneURLEnergySavingTXPower) {
        this.eddyStoneURLEnergySavingTXPower = eddyStoneURLEnergySavingTXPower;
    }

    public String getUIDFrame() {
        return uIDFrame;
    }

    public void setUIDFrame(String uIDFrame) {
        this.uIDFrame = uIDFrame;
    }

    public String getUIDNameSpace() {
        return uIDNameSpace;
    }

    public void setUIDNameSpace(String uIDNameSpace) {
        this.uIDNameSpace = uIDNameSpace;
    }

    public String getUIDInstanceId() {
        return uIDInstanceId;
    }

    public void setUIDInstanceId(String uIDInstanceId) {
        this.uIDInstanceId = uIDInstanceId;
    }

    public String getEddyStoneUIDAdvertisementInterval() {
        return eddyStoneUIDAdvertisementInterval;
    }

    public void setEddyStoneUIDAdvertisementInterval(String eddyStoneUIDAdvertisementInterval) {
        this.eddyStoneUIDAdvertisementInterval = eddyStoneUIDAdvertisementInterval;
    }

    public String getEddyStoneUIDTXPower() {
        return eddyStoneUIDTXPower;
    }

    public void setEddyStoneUIDTXPower(String eddyStoneUIDTXPower) {
        this.eddyStoneUIDTXPower = eddyStoneUIDTXPower;
    }

    /**
     * The getter name keeps the lowercase "energySaving" of the field and of its JSON key
     * "eddyStoneUIDenergySaving".
     */
    public String getEddyStoneUIDenergySaving() {
        return eddyStoneUIDenergySaving;
    }

    public void setEddyStoneUIDenergySaving(String eddyStoneUIDenergySaving) {
        this.eddyStoneUIDenergySaving = eddyStoneUIDenergySaving;
    }

    public String getEddyStoneUIDEnergySavingAdvertiseInterval() {
        return eddyStoneUIDEnergySavingAdvertiseInterval;
    }

    public void setEddyStoneUIDEnergySavingAdvertiseInterval(String eddyStoneUIDEnergySavingAdvertiseInterval) {
        this.eddyStoneUIDEnergySavingAdvertiseInterval = eddyStoneUIDEnergySavingAdvertiseInterval;
    }

    public String getEddyStoneUIDEnergySavingTXPower() {
        return eddyStoneUIDEnergySavingTXPower;
    }

    public void setEddyStoneUIDEnergySavingTXPower(String eddyStoneUIDEnergySavingTXPower) {
        this.eddyStoneUIDEnergySavingTXPower = eddyStoneUIDEnergySavingTXPower;
    }

    /**
     * getTLMFrame reads the same tLMFrame field as gettLMFrame.
     */
    public String getTLMFrame() {
        return tLMFrame;
    }

    public void setTLMFrame(String tLMFrame) {
        this.tLMFrame = tLMFrame;
    }

    public String getEddyStoneTLMAdvertisementInterval() {
        return eddyStoneTLMAdvertisementInterval;
    }

    public void setEddyStoneTLMAdvertisementInterval(String eddyStoneTLMAdvertisementInterval) {
        this.eddyStoneTLMAdvertisementInterval = eddyStoneTLMAdvertisementInterval;
    }

    public String getEddyStoneTLMTXPower() {
        return eddyStoneTLMTXPower;
    }

    public void setEddyStoneTLMTXPower(String eddyStoneTLMTXPower) {
        this.eddyStoneTLMTXPower = eddyStoneTLMTXPower;
    }

    public String getEddyStoneTLMenergySaving() {
        return eddyStoneTLMenergySaving;
    }

    public void setEddyStoneTLMenergySaving(String eddyStoneTLMenergySaving) {
        this.eddyStoneTLMenergySaving = eddyStoneTLMenergySaving;
    }

    public String getEddyStoneTLMEnergySavingAdvertiseInterval() {
        return eddyStoneTLMEnergySavingAdvertiseInterval;
    }

    public void setEddyStoneTLMEnergySavingAdvertiseInterval(String eddyStoneTLMEnergySavingAdvertiseInterval) {
        this.eddyStoneTLMEnergySavingAdvertiseInterval = eddyStoneTLMEnergySavingAdvertiseInterval;
    }

    public String getEddyStoneTLMEnergySavingTXPower() {
        return eddyStoneTLMEnergySavingTXPower;
    }

    public void setEddyStoneTLMEnergySavingTXPower(String eddyStoneTLMEnergySavingTXPower) {
        this.eddyStoneTLMEnergySavingTXPower = eddyStoneTLMEnergySavingTXPower;
    }

    /**
     * The start and end times come back as raw text. Nothing here checks their format or that the
     * start comes before the end.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
