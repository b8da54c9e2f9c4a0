package com.selberex.warehouseapp.coolerstatus;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.dfu.callback.DFUCallback;
import com.lelibrary.androidlelibrary.ble.ScannerCallback;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceModel;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.DateUtils;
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
import java.util.Locale;
import java.util.TimeZone;

/**
 * Screen that shows one smart device's details. It takes scanner, device and DFU callbacks, and
 * its helpers turn raw device fields into display text.
 */
@SuppressWarnings("FieldCanBeLocal")
public class SmartDeviceDetails extends BaseActivity implements ScannerCallback, SmartDeviceCallback, DFUCallback {

    /**
     * Source of the display texts. Each get call passes a key and the English text paired with it.
     */
    private Language language;



    /**
     * Builds the cabinet temperature text shown for one device. Each Sollatek model has its own
     * field, its own scale and its own N/A value, so the type decides both the reading and the
     * format.
     */
    private String getCabinetTemp(SmartDevice smartDevice) {
        if (SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceType())) {
            SmartDeviceModel smartDeviceModel = smartDevice.getSmartDeviceModel();
            if (smartDeviceModel != null) {
                SollatekDeviceModel sollatekDeviceModel = smartDeviceModel.getSollatekDeviceModel();
                if (sollatekDeviceModel != null) {
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR1) {
                        SollatekGBR1 sollatekGBR1 = sollatekDeviceModel.getSollatekGBR1();
                        float sum = sollatekGBR1.getProbOneTemp();
                        // The fault flag is checked before the range test, so a faulty probe shows
                        // "Faulty" even when its reading is also out of range. For GBR1, any
                        // magnitude of 600 or more, not one exact value, gives N/A.
                        if (sollatekGBR1.isProbOneFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) >= 600) {
                            return language.get("N/A", "N/A");
                        } else {
                            // GBR1 is the only branch that keeps one decimal. The float 45 becomes
                            // "4.5" followed by the celsius string, and Locale.ENGLISH keeps a dot
                            // as the decimal separator on every device locale.
                            return String.format(Locale.ENGLISH, "%.1f %s", sum / 10, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR3) {
                        SollatekGBR3 sollatekGBR3 = sollatekDeviceModel.getSollatekGBR3();
                        // The regulation-temperature models print the raw value in whole degrees
                        // without scaling. Only exactly 50 or -50 gives N/A, so 49 and 51 are
                        // shown as they are.
                        int sum = sollatekGBR3.getRegulationTemp();
                        if (sollatekGBR3.isRegulationFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 50) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR4) {
                        SollatekGBR4 sollatekGBR4 = sollatekDeviceModel.getSollatekGBR4();
                        int sum = sollatekGBR4.getProbOneTemp();
                        if (sollatekGBR4.isProb1Faulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 400) {
                            return language.get("N/A", "N/A");
                        } else {
                            // Integer division truncates toward zero and drops the tenth, so 45
                            // shows as 4 and -45 as -4. Only exactly 400 or -400 counts as N/A;
                            // 399 still prints as 39.
                            return String.format(Locale.ENGLISH, "%d %s", sum / 10, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFMB) {
                        SollatekFFMB sollatekFFMB = sollatekDeviceModel.getSollatekFFMB();
                        int sum = sollatekFFMB.getRegulationTemp();
                        if (sollatekFFMB.isRegulationFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 50) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFX) {
                        SollatekFFX sollatekFFX = sollatekDeviceModel.getSollatekFFX();
                        int sum = sollatekFFX.getRegulationTemp();
                        if (sollatekFFX.isRegulationFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 50) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFXY) {
                        SollatekFFXY sollatekFFXY = sollatekDeviceModel.getSollatekFFXY();
                        int sum = sollatekFFXY.getRegulationTemp();
                        if (sollatekFFXY.isRegulationFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 50) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum, getString(R.string.celsius));
                        }
                    }

                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFM2BB) {
                        SollatekFFM2BB sollatekFFM2BB = sollatekDeviceModel.getSollatekFFM2BB();
                        int sum = sollatekFFM2BB.getRegulationTemp();
                        if (sollatekFFM2BB.isRegulationFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 50) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekJEA) {
                        SollatekJEA sollatekJEA = sollatekDeviceModel.getSollatekJEA();
                        int sum = sollatekJEA.getRegulationTemp();
                        if (sollatekJEA.isRegulationFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 50) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC4) {
                        SollatekGMC4 sollatekGMC4 = sollatekDeviceModel.getSollatekGMC4();
                        int sum = sollatekGMC4.getRegulationTemp();
                        if (sollatekGMC4.isRegulationFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 50) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                        SollatekFDE sollatekFDE = sollatekDeviceModel.getSollatekFDE();
                        // The probe-one models here and below follow the GBR4 rule: Faulty first,
                        // N/A only at exactly ±400, otherwise the value divided by 10 with integer
                        // division.
                        int sum = sollatekFDE.getProbOneTemp();
                        if (sollatekFDE.isProbOneFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 400) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum / 10, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                        SollatekFDEx2V2 sollatekFDEx2V2 = sollatekDeviceModel.getSollatekFDEx2V2();
                        int sum = sollatekFDEx2V2.getProbOneTemp();
                        if (sollatekFDEx2V2.isProbOneFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 400) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum / 10, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                        SollatekFDEx3 sollatekFDEx3 = sollatekDeviceModel.getSollatekFDEx3();
                        int sum = sollatekFDEx3.getProbOneTemp();
                        if (sollatekFDEx3.isProbOneFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 400) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum / 10, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFCAx3BB) {
                        SollatekFCAx3BB sollatekFCAx3BB = sollatekDeviceModel.getSollatekFCAx3BB();
                        int sum = sollatekFCAx3BB.getProbOneTemp();
                        if (sollatekFCAx3BB.isProb1Faulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 400) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum / 10, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43) {
                        SollatekGMC43 sollatekGMC43 = sollatekDeviceModel.getSollatekGMC43();
                        int sum = sollatekGMC43.getProbOneTemp();
                        if (sollatekGMC43.isProbOneFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 400) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum / 10, getString(R.string.celsius));
                        }
                    }
                }
            }
        } else {
            if (SmartDeviceType.isSmartTag(smartDevice.getSmartDeviceType()) ||
                    SmartDeviceType.isSmartCameraVision(smartDevice.getSmartDeviceType()) || (smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTagAON)) {
                // Tags, vision cameras and SmartTagAON show the device temperature unscaled, with
                // no fault or N/A check.
                return String.format(Locale.ENGLISH, "%d %s", smartDevice.getTemperature(), getString(R.string.celsius));
            }
        }
        // Reached when a Sollatek device has no model, has no Sollatek model, or has a type that
        // matches none of the branches above, and when a non-Sollatek device is not a tag or
        // vision type.
        return language.get("N/A", "N/A");
    }

    /**
     * Returns N/A for a null device or a device whose type id is not a gateway. Otherwise it maps
     * the gateway's numeric GPRS status through the code table below.
     */
    private String getGPRSStatus(SmartDevice smartDevice) {
        if (smartDevice != null) {
            if (SmartDeviceType.isGateway(smartDevice.getSmartDeviceTypeId())) {
                return getGPRSStatus(smartDevice.getGprsStatus());
            }
        }
        return language.get("N/A", "N/A");
    }

    /**
     * Gives the wall-clock time of the last GPRS activity, worked out from the number of minutes
     * the gateway reports since then. Null and non-gateway devices get N/A.
     */
    private String getLastGPRSActivity(SmartDevice smartDevice) {
        if (smartDevice != null) {
            if (SmartDeviceType.isGateway(smartDevice.getSmartDeviceTypeId())) {
                int noOfMinutes = smartDevice.getLastGprsActivityTimeInMinute();
                // The 60L literal makes the product long, so large minute counts cannot overflow
                // int. For 90 minutes, 5,400,000 ms is subtracted from now, and dividing by 1000
                // gives epoch seconds in the device's default time zone.
                return DateUtils.getDate((System.currentTimeMillis() - (noOfMinutes * 60L * 1000)) / 1000, TimeZone.getDefault());
            }
        }
        return language.get("N/A", "N/A");
    }

    /**
     * Codes 0 to 9 each have their own text. Negative codes and codes of 10 or more fall to N/A,
     * so a new code needs its own case to be shown.
     */
    private String getGPRSStatus(int code) {
        switch (code) {
            case 0:
                return language.get("SuccessfulGPRSConnection", "Successful GPRS Connection");
            case 1:
                return language.get("NoResponseGPRS", "No Response from GPRS module");
            case 2:
                return language.get("SIMNotDetected", "SIM not detected or Not working");
            case 3:
                return language.get("FailNetworkRegistration", "Fail in Network registration");
            case 4:
                return language.get("FailGPRSCommunication", "Fail in GPRS communication");
            case 5:
                return language.get("FailLocalIP", "Fail in getting Local IP");
            case 6:
                return language.get("FailURLConnection", "Fail in URL connection");
            case 7:
                return language.get("FailDataGPRSDataSend", "Fail in Data GPRS data send");
            case 8:
                return language.get("BadCloudResponse", "Bad cloud response");
            case 9:
                return language.get("DevicePoweredCycle", "Device Powered Cycle");

            default:
                return language.get("N/A", "N/A");

        }
    }

}
