package com.selberex.warehouseapp.coolerstatus;
import android.view.View;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ActivityDeviceDetailBinding;
import com.selberex.warehouseapp.dfu.callback.DFUCallback;
import com.lelibrary.androidlelibrary.ble.ScannerCallback;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceModel;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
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
import com.lelibrary.androidlelibrary.sollatek.SollatekJEA;
import java.util.Locale;

/**
 * Activity that shows the status of one smart device. updateUI fills every field from a single
 * SmartDevice snapshot, and the three callback interfaces let it receive scanner, device and DFU
 * events.
 */
public class SmartDeviceDetails extends BaseActivity implements ScannerCallback, SmartDeviceCallback, DFUCallback {

    private ActivityDeviceDetailBinding binding;
    private Language language;
    /**
     * Holds the device most recently passed to updateUI and stays null until the first update. The
     * alarm click listener reads this field when it is clicked, so it always shows the latest
     * device.
     */
    private SmartDevice smartDevice = null;

    /**
     * Sets every status row for the given device. Any exception is logged and the rest of the
     * update is abandoned, so fields set before the failure keep their new values while later ones
     * keep the previous device's text.
     */
    private void updateUI(SmartDevice smartDevice) {
        try {
            enableDisableFwStatus(true);
            binding.progressBar.setIndeterminate(false);

            // %S upper-cases its argument, so the address appears in capitals. If the translated
            // text has no placeholder, the address is simply dropped.
            String address = String.format(language.get("DeviceFound", "Device Found %S"), smartDevice.getAddress());
            binding.txtCurrentStatus.setText(address);

            // The field is stored only after the header has been built. If building the header
            // throws, the click listener keeps pointing at the previous device.
            this.smartDevice = smartDevice;

            binding.commonStatusGroup.setVisibility(View.VISIBLE);

            String doorStatus = smartDevice.isDoorOpen() ? language.get("Open", "Open") : language.get("Close", "Close");
            binding.txtDoorStatus.setText(doorStatus);

            binding.txtBatteryStatus.setText(getBatteryStatus(smartDevice));

            binding.details.innerConstraint.setVisibility(View.VISIBLE);

            // Only these three types relabel the light and fan rows as relay two and relay three.
            // This matches getLightStatus, which reads isRelayTwo for the same types. Other types
            // keep whatever labels are currently shown.
            if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE
                    || smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3
                    || smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                binding.details.txtLightStatusLabel.setText(getRelayTwoTitle(smartDevice));
                binding.details.txtFanStatusLabel.setText(getRelayThreeTitle(smartDevice));
                binding.details.iconLight.setImageResource(getRelayTwoIcon(smartDevice));
                binding.details.iconFan.setImageResource(getRelayThreeIcon(smartDevice));
            }

            binding.details.txtLightStatus.setText(getLightStatus(smartDevice));
            binding.details.txtCompressor.setText(getCompressorStatus(smartDevice));
            binding.details.txtFanStatus.setText(getFanStatus(smartDevice));
            binding.details.txtVoltage.setText(getVoltage(smartDevice));
            binding.details.txtCabinetTemp.setText(getCabinetTemp(smartDevice));
            binding.details.txtGPRSStatus.setText(getGPRSStatus(smartDevice));
            binding.details.txtLastGPRSActivity.setText(getLastGPRSActivity(smartDevice));

            String fwStatus = getFirmwareByAdvt(smartDevice);
            binding.txtFWStatus.setText(fwStatus);

            if (SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceType())) {
                String alarmFlag = getAlarmStatus(smartDevice);
                // The "(Review)" suffix is not localized. It marks the text as tappable for the
                // alarm flag list.
                binding.details.txtAlarmStatus.setText(String.format("%s (Review)", alarmFlag));
                binding.details.txtAlarmStatus.setOnClickListener(view -> {
                    // This reads the field, not the parameter, so a tap after a later update shows
                    // the newer device's flags.
                    viewAlarmFlags(this.smartDevice);
                });
            } else {
                binding.details.txtAlarmStatus.setText(language.get("N/A", "N/A"));
            }

            if (SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceType())) {
                boolean isMains = smartDevice.isPowerStatus();
                binding.details.txtPower.setText(isMains ? language.get("Mains", "Mains") : language.get("Battery", "Battery"));
            } else {
                binding.details.txtPower.setText(language.get("N/A", "N/A"));
            }

            // Sollatek devices report communication state, except GMC43, which shows N/A like
            // non-Sollatek devices.
            if (SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceType())) {
                if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43) {
                    binding.details.txtController.setText(language.get("N/A", "N/A"));
                } else {
                    binding.details.txtController.setText(smartDevice.isCommunicationOkay() ? language.get("CommOk", "Com : OK") : language.get("CommNotOk", "Com : Not OK"));
                }
            } else {
                binding.details.txtController.setText(language.get("N/A", "N/A"));
            }
        } catch (Exception ex) {
            MyBugfender.Log.e("SmartDeviceDetails", ex);
        }
    }

    /**
     * Null-safe, unlike the other getters. Sollatek devices show N/A because they have no battery
     * level here. For example, a level of 87 becomes "87%".
     */
    private String getBatteryStatus(SmartDevice smartDevice) {
        if (smartDevice != null) {
            if (SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceType())) {
                return language.get("N/A", "N/A");
            } else {
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
                return String.format(Locale.ENGLISH, "%d%%", smartDevice.getBatteryLevel());
            }
        } else {
            return language.get("N/A", "N/A");
        }
    }

    /**
     * Picks the light flag from the submodel that matches the device type. A null
     * SmartDeviceModel, null SollatekDeviceModel, null per-type submodel or unmatched type all
     * give N/A. The smartDevice argument must not be null.
     */
    private String getLightStatus(SmartDevice smartDevice) {
        SmartDeviceModel smartDeviceModel = smartDevice.getSmartDeviceModel();
        if (smartDeviceModel != null) {
            if (SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceType())) {
                // The type check and the submodel must agree: if getSmartDeviceType says GBR3 but
                // only another submodel is filled in, the result is N/A, not another type's value.
                SollatekDeviceModel sollatekDeviceModel = smartDeviceModel.getSollatekDeviceModel();
                if (sollatekDeviceModel != null) {
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR1) {
                        SollatekGBR1 sollatekGBR1 = sollatekDeviceModel.getSollatekGBR1();
                        if (sollatekGBR1 != null) {
                            return sollatekGBR1.isLightStatus() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR3) {
                        SollatekGBR3 sollatekGBR3 = sollatekDeviceModel.getSollatekGBR3();
                        if (sollatekGBR3 != null) {
                            return sollatekGBR3.isLightsIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR4) {
                        SollatekGBR4 sollatekGBR4 = sollatekDeviceModel.getSollatekGBR4();
                        if (sollatekGBR4 != null) {
                            return sollatekGBR4.isLightStatus() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFCAx3BB) {
                        SollatekFCAx3BB sollatekFCAx3BB = sollatekDeviceModel.getSollatekFCAx3BB();
                        if (sollatekFCAx3BB != null) {
                            return sollatekFCAx3BB.isLightStatus() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                        SollatekFDE sollatekFDE = sollatekDeviceModel.getSollatekFDE();
                        if (sollatekFDE != null) {
                            // For the FDE family, relay two is shown in the light row, whose label
                            // updateUI has changed to the relay-two title.
                            return sollatekFDE.isRelayTwo() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                        SollatekFDEx3 sollatekFDEx3 = sollatekDeviceModel.getSollatekFDEx3();
                        if (sollatekFDEx3 != null) {
                            return sollatekFDEx3.isRelayTwo() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                        SollatekFDEx2V2 sollatekFDEx2V2 = sollatekDeviceModel.getSollatekFDEx2V2();
                        if (sollatekFDEx2V2 != null) {
                            return sollatekFDEx2V2.isRelayTwo() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFMB) {
                        SollatekFFMB sollatekFFMB = sollatekDeviceModel.getSollatekFFMB();
                        if (sollatekFFMB != null) {
                            return sollatekFFMB.isLightsIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFX) {
                        SollatekFFX sollatekFFX = sollatekDeviceModel.getSollatekFFX();
                        if (sollatekFFX != null) {
                            return sollatekFFX.isLightsIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFXY) {
                        SollatekFFXY sollatekFFXY = sollatekDeviceModel.getSollatekFFXY();
                        if (sollatekFFXY != null) {
                            return sollatekFFXY.isLightsIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFM2BB) {
                        SollatekFFM2BB sollatekFFM2BB = sollatekDeviceModel.getSollatekFFM2BB();
                        if (sollatekFFM2BB != null) {
                            return sollatekFFM2BB.isLightsIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekJEA) {
                        SollatekJEA sollatekJEA = sollatekDeviceModel.getSollatekJEA();
                        if (sollatekJEA != null) {
                            return sollatekJEA.isLightsIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC4) {
                        SollatekGMC4 sollatekGMC4 = sollatekDeviceModel.getSollatekGMC4();
                        if (sollatekGMC4 != null) {
                            return sollatekGMC4.isLightsIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43) {
                        // Result is discarded; this type falls through to N/A
                        language.get("Off", "Off");
                    }
                }
            } else if (SmartDeviceType.isSmartTag(smartDevice.getSmartDeviceType()) || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTagAON) {
                // Smart tags, including SmartTagAON, carry the light state on the device itself
                // rather than in a Sollatek submodel, so the model lookup above is skipped.
                return getLightStatusForTagAndVision(smartDevice.getLightStatus());
            }
        }
        return language.get("N/A", "N/A");
    }

    /**
     * Returns On or Off from the compressor flag of the matching Sollatek submodel, and N/A
     * otherwise. It never checks isSollatekDevices: non-Sollatek types match no branch below and
     * so always reach N/A. The smartDevice argument must not be null.
     */
    private String getCompressorStatus(SmartDevice smartDevice) {
        SmartDeviceModel smartDeviceModel = smartDevice.getSmartDeviceModel();
        if (smartDeviceModel != null) {
            SollatekDeviceModel sollatekDeviceModel = smartDeviceModel.getSollatekDeviceModel();
            if (sollatekDeviceModel != null) {
                if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR1) {
                    SollatekGBR1 sollatekGBR1 = sollatekDeviceModel.getSollatekGBR1();
                    if (sollatekGBR1 != null) {
                        return sollatekGBR1.isCompressorStatus() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR3) {
                    SollatekGBR3 sollatekGBR3 = sollatekDeviceModel.getSollatekGBR3();
                    if (sollatekGBR3 != null) {
                        return sollatekGBR3.isCompressorIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR4) {
                    SollatekGBR4 sollatekGBR4 = sollatekDeviceModel.getSollatekGBR4();
                    if (sollatekGBR4 != null) {
                        return sollatekGBR4.isCompressorStatus() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFCAx3BB) {
                    SollatekFCAx3BB sollatekFCAx3BB = sollatekDeviceModel.getSollatekFCAx3BB();
                    if (sollatekFCAx3BB != null) {
                        return sollatekFCAx3BB.isCompressorStatus() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                    SollatekFDE sollatekFDE = sollatekDeviceModel.getSollatekFDE();
                    if (sollatekFDE != null) {
                        return sollatekFDE.isCompressorStatus() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                    SollatekFDEx3 sollatekFDEx3 = sollatekDeviceModel.getSollatekFDEx3();
                    if (sollatekFDEx3 != null) {
                        return sollatekFDEx3.isCompressorStatus() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                    SollatekFDEx2V2 sollatekFDEx2V2 = sollatekDeviceModel.getSollatekFDEx2V2();
                    if (sollatekFDEx2V2 != null) {
                        return sollatekFDEx2V2.isCompressorStatus() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFMB) {
                    SollatekFFMB sollatekFFMB = sollatekDeviceModel.getSollatekFFMB();
                    if (sollatekFFMB != null) {
                        return sollatekFFMB.isCompressorIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFX) {
                    SollatekFFX sollatekFFX = sollatekDeviceModel.getSollatekFFX();
                    if (sollatekFFX != null) {
                        return sollatekFFX.isCompressorIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFXY) {
                    SollatekFFXY sollatekFFXY = sollatekDeviceModel.getSollatekFFXY();
                    if (sollatekFFXY != null) {
                        return sollatekFFXY.isCompressorIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFM2BB) {
                    SollatekFFM2BB sollatekFFM2BB = sollatekDeviceModel.getSollatekFFM2BB();
                    if (sollatekFFM2BB != null) {
                        return sollatekFFM2BB.isCompressorIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekJEA) {
                    SollatekJEA sollatekJEA = sollatekDeviceModel.getSollatekJEA();
                    if (sollatekJEA != null) {
                        return sollatekJEA.isCompressorIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC4) {
                    SollatekGMC4 sollatekGMC4 = sollatekDeviceModel.getSollatekGMC4();
                    if (sollatekGMC4 != null) {
                        return sollatekGMC4.isCompressorIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43) {
                    // GMC43 returns N/A explicitly. The result is the same as falling through to
                    // the final return.
                    return language.get("N/A", "N/A");
                }
            }
        }
        // Reached when the model is missing, the per-type submodel is null, or the type matches no
        // branch.
        return language.get("N/A", "N/A");
    }

}
