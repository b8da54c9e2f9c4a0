package com.selberex.warehouseapp.coolerstatus;
import android.text.TextUtils;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.dfu.callback.DFUCallback;
import com.lelibrary.androidlelibrary.ble.ScannerCallback;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceModel;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.sollatek.SollatekDeviceModel;
import com.lelibrary.androidlelibrary.sollatek.SollatekFCAx3BB;
import com.lelibrary.androidlelibrary.sollatek.SollatekFDE;
import com.lelibrary.androidlelibrary.sollatek.SollatekFDEx2V2;
import com.lelibrary.androidlelibrary.sollatek.SollatekFDEx3;
import com.lelibrary.androidlelibrary.sollatek.SollatekFFM2BB;
import com.lelibrary.androidlelibrary.sollatek.SollatekFFMB;
import com.lelibrary.androidlelibrary.sollatek.SollatekFFX;
import com.lelibrary.androidlelibrary.sollatek.SollatekFFXY;
import com.lelibrary.androidlelibrary.sollatek.SollatekGBR1;
import com.lelibrary.androidlelibrary.sollatek.SollatekGBR3;
import com.lelibrary.androidlelibrary.sollatek.SollatekGBR4;
import com.lelibrary.androidlelibrary.sollatek.SollatekGMC4;
import com.lelibrary.androidlelibrary.sollatek.SollatekGMC43;
import com.lelibrary.androidlelibrary.sollatek.SollatekJEA;

/**
 * Device details screen. It receives scanner, smart device and DFU callbacks, and formats fan,
 * voltage and alarm values for display, using the localized "N/A" where a value does not apply.
 */
public class SmartDeviceDetails extends BaseActivity  implements ScannerCallback, SmartDeviceCallback, DFUCallback {

    /**
     * Set only by getVoltage, when a tag or camera advertisement reports a battery voltage above
     * zero. Nothing in this class resets it to false.
     */
    private boolean isVoltageAvailableInAdvt = false;
    private Language language;

    /**
     * Builds the localized On/Off label for the fan. Models differ in which flag stands for the
     * fan: GBR1, GBR4 and FCAx3BB use the fan status, the FDE family uses relay three, and the
     * rest use the evaporator state. A missing model, missing sub-model or unlisted type gives
     * "N/A".
     */
    private String getFanStatus(SmartDevice smartDevice)
    {
        SmartDeviceModel smartDeviceModel = smartDevice.getSmartDeviceModel();
        if (smartDeviceModel != null) {
            SollatekDeviceModel sollatekDeviceModel = smartDeviceModel.getSollatekDeviceModel();
            if (sollatekDeviceModel != null) {
                if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR1) {
                    SollatekGBR1 sollatekGBR1DeviceModel = sollatekDeviceModel.getSollatekGBR1();
                    if(sollatekGBR1DeviceModel != null) {
                        // The second argument of language.get is the text used when no translation
                        // exists for the key.
                        if(sollatekGBR1DeviceModel.isFanStatus()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR3) {
                    SollatekGBR3 sollatekGBR3DeviceModel = sollatekDeviceModel.getSollatekGBR3();
                    if(sollatekGBR3DeviceModel != null) {
                        if(sollatekGBR3DeviceModel.isEvaporatorIsOn()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR4) {
                    SollatekGBR4 sollatekGBR4DeviceModel = sollatekDeviceModel.getSollatekGBR4();
                    if(sollatekGBR4DeviceModel != null) {
                        if(sollatekGBR4DeviceModel.isFanStatus()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFCAx3BB) {
                    SollatekFCAx3BB sollatekFCAx3BB = sollatekDeviceModel.getSollatekFCAx3BB();
                    if (sollatekFCAx3BB != null) {
                        if (sollatekFCAx3BB.isFanStatus()) {
                            return language.get("On", "On");
                        }
                        return language.get("Off", "Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                    SollatekFDE sollatekFDE = sollatekDeviceModel.getSollatekFDE();
                    if (sollatekFDE != null) {
                        // Relay three is the flag read here for the fan, as in the other two FDE
                        // variants.
                        if (sollatekFDE.isRelayThree()) {
                            return language.get("On", "On");
                        }
                        return language.get("Off", "Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                    SollatekFDEx3  sollatekFDEx3 = sollatekDeviceModel.getSollatekFDEx3();
                    if (sollatekFDEx3 != null) {
                        if (sollatekFDEx3.isRelayThree()) {
                            return language.get("On", "On");
                        }
                        return language.get("Off", "Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                    SollatekFDEx2V2 sollatekFDEx2 = sollatekDeviceModel.getSollatekFDEx2V2();
                    if (sollatekFDEx2 != null) {
                        if (sollatekFDEx2.isRelayThree()) {
                            return language.get("On", "On");
                        }
                        return language.get("Off", "Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFMB){
                    SollatekFFMB sollatekFFMBDeviceModel = sollatekDeviceModel.getSollatekFFMB();
                    if(sollatekFFMBDeviceModel != null) {
                        if(sollatekFFMBDeviceModel.isEvaporatorIsOn()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFX){
                    SollatekFFX sollatekFFXDeviceModel = sollatekDeviceModel.getSollatekFFX();
                    if(sollatekFFXDeviceModel != null) {
                        if(sollatekFFXDeviceModel.isEvaporatorIsOn()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFXY){
                    SollatekFFXY sollatekFFXYDeviceModel = sollatekDeviceModel.getSollatekFFXY();
                    if(sollatekFFXYDeviceModel != null) {
                        if(sollatekFFXYDeviceModel.isEvaporatorIsOn()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFM2BB){
                    SollatekFFM2BB sollatekFFM2BBDeviceModel = sollatekDeviceModel.getSollatekFFM2BB();
                    if(sollatekFFM2BBDeviceModel != null) {
                        if(sollatekFFM2BBDeviceModel.isEvaporatorIsOn()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekJEA){
                    SollatekJEA sollatekJEADeviceModel = sollatekDeviceModel.getSollatekJEA();
                    if(sollatekJEADeviceModel != null) {
                        if(sollatekJEADeviceModel.isEvaporatorIsOn()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC4){
                    SollatekGMC4 sollatekGMC4DeviceModel = sollatekDeviceModel.getSollatekGMC4();
                    if(sollatekGMC4DeviceModel != null) {
                        if(sollatekGMC4DeviceModel.isEvaporatorIsOn()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43){
                    // GMC43 always shows "N/A", even when its model data is present.
                    return language.get("N/A","N/A");
                }
            }
        }

        // Reached when the device has no model data, the model for its type is null, or the type
        // has no branch above.
        return language.get("N/A","N/A");
    }

    /**
     * Builds the voltage label. Model types read the input voltage from their model data. Tag,
     * camera, SmartTagAON and SmartTrackAON4G types read the battery voltage from the
     * advertisement. Any other type, or a model type with no branch below, gives the localized
     * "N/A".
     */
    private String getVoltage(SmartDevice smartDevice)
    {
        SmartDeviceModel smartDeviceModel = smartDevice.getSmartDeviceModel();

        // The model-data branches are used only for types that isSollatekDevices accepts. Other
        // types go to the advertisement branch or to "N/A".
        if(SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceType())) {
            if (smartDeviceModel != null) {
                SollatekDeviceModel sollatekDeviceModel = smartDeviceModel.getSollatekDeviceModel();
                if (sollatekDeviceModel != null) {
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR3) {
                        String voltage = Utils.getVoltage(sollatekDeviceModel.getSollatekGBR3().getInputVoltage());
                        // Empty text and "0V", in any letter case, both show as "N/A". The later
                        // branches do the same with a ternary.
                        if (!TextUtils.isEmpty(voltage) && !voltage.equalsIgnoreCase("0V")) {
                            return voltage;
                        }
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFMB) {
                        String voltage = Utils.getVoltage(sollatekDeviceModel.getSollatekFFMB().getInputVoltage());
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFX) {
                        String voltage = Utils.getVoltage(sollatekDeviceModel.getSollatekFFX().getInputVoltage());
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFXY) {
                        String voltage = Utils.getVoltage(sollatekDeviceModel.getSollatekFFXY().getInputVoltage());
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFM2BB) {
                        String voltage = Utils.getVoltage(sollatekDeviceModel.getSollatekFFM2BB().getInputVoltage());
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekJEA) {
                        String voltage = Utils.getVoltage(sollatekDeviceModel.getSollatekJEA().getInputVoltage());
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC4) {
                        String voltage = Utils.getVoltage(sollatekDeviceModel.getSollatekGMC4().getInputVoltage());
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43) {
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                        // The FDE family gives its input voltage as a ready string, so it is not
                        // passed through Utils.getVoltage like the other models.
                        String voltage = sollatekDeviceModel.getSollatekFDEx2V2().getInputVoltage();
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    }
                    else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                        String voltage = sollatekDeviceModel.getSollatekFDEx3().getInputVoltage();
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    }
                    else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                        String voltage = sollatekDeviceModel.getSollatekFDE().getInputVoltage();
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    }
                }
            }
        } else if(SmartDeviceType.isSmartTag(smartDevice.getSmartDeviceType()) || SmartDeviceType.isSmartCameraVision(smartDevice.getSmartDeviceType()) || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTagAON
                || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTrackAON4G) {
            // SingleCam is checked before the bit-field test, so it shows "N/A" even when its
            // advertisement carries a voltage.
            if(smartDevice.getSmartDeviceType() == SmartDeviceType.SingleCam)
                return language.get("N/A", "N/A");
            // Battery voltage is read only when the advertisement carries bit field 3. Without it,
            // tag and camera types fall through to "N/A".
            if(smartDevice.isBitField3Supported()) {
                float volt = smartDevice.getBatteryVoltage();
                if(volt > 0) {
                    // This only ever sets the flag to true, and only for a positive reading. A
                    // later zero reading leaves it true.
                    isVoltageAvailableInAdvt = true;
                }
                // A float is formatted with %s, so 3.1f shows as "3.1V" and 0f as "0.0V". Unlike
                // the model branches, a zero reading here is returned as is, not replaced by
                // "N/A".
                return String.format("%sV", smartDevice.getBatteryVoltage());
            }
        }
        return language.get("N/A", "N/A");
    }

    /**
     * Returns the alarm count as plain digits, not a localized string. The count stays 0 when the
     * device has no model data or its type has no branch below.
     */
    private String getAlarmStatus(SmartDevice smartDevice)
    {
        SmartDeviceModel smartDeviceModel = smartDevice.getSmartDeviceModel();


        int alarmCount = 0;

        if (smartDeviceModel != null) {
            SollatekDeviceModel sollatekDeviceModel = smartDeviceModel.getSollatekDeviceModel();
            if (sollatekDeviceModel != null) {
                if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR1) {
                    alarmCount = sollatekDeviceModel.getSollatekGBR1().getAlarmCount();
                    // For these five models the door-open state is taken out of the device's alarm
                    // total, so a reported count of 3 with the door open is shown as 2. The other
                    // models show the total unchanged.
                    if(smartDevice.isDoorOpen())
                        alarmCount --;
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR3) {
                    alarmCount = sollatekDeviceModel.getSollatekGBR3().getAlarmCount();
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR4) {
                    alarmCount = sollatekDeviceModel.getSollatekGBR4().getAlarmCount();
                    if(smartDevice.isDoorOpen())
                        alarmCount --;
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFMB) {
                    alarmCount = sollatekDeviceModel.getSollatekFFMB().getAlarmCount();
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFX) {
                    alarmCount = sollatekDeviceModel.getSollatekFFX().getAlarmCount();
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFXY) {
                    alarmCount = sollatekDeviceModel.getSollatekFFXY().getAlarmCount();
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFM2BB) {
                    alarmCount = sollatekDeviceModel.getSollatekFFM2BB().getAlarmCount();
                }
                else if(smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekJEA)
                {
                    alarmCount = sollatekDeviceModel.getSollatekJEA().getAlarmCount();
                }
                else if(smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC4)
                {
                    alarmCount = sollatekDeviceModel.getSollatekGMC4().getAlarmCount();
                }
                else if(smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC4V2) {
                    alarmCount = sollatekDeviceModel.getSollatekGMC4V2().getAlarmCount();
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFCAx3BB) {
                    alarmCount = sollatekDeviceModel.getSollatekFCAx3BB().getAlarmCount();
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                    alarmCount = sollatekDeviceModel.getSollatekFDE().getAlarmCount();
                    if(smartDevice.isDoorOpen())
                        alarmCount --;
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                    alarmCount = sollatekDeviceModel.getSollatekFDEx2V2().getAlarmCount();
                    if(smartDevice.isDoorOpen())
                        alarmCount --;
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                    alarmCount = sollatekDeviceModel.getSollatekFDEx3().getAlarmCount();
                    if(smartDevice.isDoorOpen())
                        alarmCount --;
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43) {
                    // Only GMC43 is null-checked here. If its model is absent, the count stays 0.
                    SollatekGMC43 sollatekGMC43 = sollatekDeviceModel.getSollatekGMC43();
                    if (sollatekGMC43 != null)
                        alarmCount = sollatekGMC43.getAlarmCount();
                }

            }
        }

        return String.valueOf(alarmCount);
    }
}
