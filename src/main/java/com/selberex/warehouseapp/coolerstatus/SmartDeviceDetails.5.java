package com.selberex.warehouseapp.coolerstatus;
import android.widget.Toast;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.coolerstatus.listener.Item;
import com.selberex.warehouseapp.coolerstatus.model.EventAlarmChangeModel;
import com.selberex.warehouseapp.coolerstatus.model.HeaderSection;
import com.selberex.warehouseapp.dfu.callback.DFUCallback;
import com.selberex.warehouseapp.localization.WL;
import com.lelibrary.androidlelibrary.ble.ScannerCallback;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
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
import com.lelibrary.androidlelibrary.sollatek.SollatekGMC4V2;
import com.lelibrary.androidlelibrary.sollatek.SollatekJEA;
import java.util.ArrayList;

/**
 * Activity that shows one smart device's details. It implements the scanner, device and DFU
 * callback interfaces itself, so the same instance can be passed to code that expects any of them.
 */
public class SmartDeviceDetails extends BaseActivity implements ScannerCallback,SmartDeviceCallback, DFUCallback {

    /**
     * Every label, Yes/No value and the toast text built below come from this field, so it must be
     * assigned before viewAlarmFlags is called.
     */
    private Language language;

    /**
     * Builds the list of alarm rows for the device, chosen by its device type, and shows
     * them in a dialog; shows a toast when the device type has no alarm details.
     */
    private void viewAlarmFlags(SmartDevice device)
    {
        // The language field must be set before this method runs. If it is null, the first
        // language.get throws, and the catch logs it without showing anything.
        try{
            // Headers and alarm rows are both stored as Item in one list. Only the matching case
            // fills it, so it is passed on empty for a supported type with no case.
            ArrayList<Item> list = new ArrayList<>();
            // A null device produces neither the dialog nor the toast, and the method returns
            // without any log entry.
            if(device!=null)
            {
                // This check alone decides between the dialog and the toast. Every type it accepts
                // needs a case in the switch below, or the dialog opens with no rows.
                if(Utils.isAlarmDetailsSupported(device.getSmartDeviceType()))
                {
                    // Case labels such as SollatekGBR1 are constants of the switched device-type
                    // enum, not the model classes imported under the same names. Java resolves an
                    // unqualified case label against the enum being switched on. There is no
                    // default branch, so a type that isAlarmDetailsSupported accepts but that has
                    // no case here reaches the dialog with an empty list. A null device type makes
                    // the switch throw NullPointerException, which the catch below logs.
                    switch (device.getSmartDeviceType())
                    {
                        // Single-section types (GBR1, GBR4, FCAx3BB, FDE, FDEx2V2, FDEx3 and
                        // GMC43) use the AlarmStatus header key. Multi-section types use the
                        // numbered header keys.
                        case SollatekGBR1:
                            // All case blocks share one switch scope, so each local variable needs
                            // its own name, and reusing a name from another case would not
                            // compile. The model comes from a chain of getters. If any step
                            // returns null, the NullPointerException lands in the catch and
                            // nothing is shown.
                            SollatekGBR1 sollatekGBR1 = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekGBR1();
                            list.add(new HeaderSection(language.get("AlarmStatus","Alarm Status")));
                            // Every row follows the same pattern: a label key with its fallback,
                            // then the flag turned into the localized Yes or No. Yes always means
                            // the flag is true. The same key pairs are reused across types, so one
                            // translation covers every block that shows that row.
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekGBR1.isProbOneFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeTwoFaulty","Probe 2 Faulty"), sollatekGBR1.isProbTwoFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekGBR3:
                            SollatekGBR3 sollatekGBR3=device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekGBR3();
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("EventRegulationProbeFaulty","Regulation Probe Faulty"), sollatekGBR3.isRegulationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrostProbeFaulty","Defrost Probe Faulty"), sollatekGBR3.isDefrostFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserProbeFaulty","Condenser Probe Faulty"), sollatekGBR3.isCondenserFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventAmbientProbeFaulty","Ambient Probe Faulty"), sollatekGBR3.isAmbientFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            // Door Status shows Yes when isDoorOpen() is true, so here Yes means
                            // the door is open rather than faulty.
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekGBR3.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorAlarm","Door Alarm"), sollatekGBR3.isDoorAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorMalfunction","Door Malfunction"), sollatekGBR3.isDoorMalfunction() ? language.get("YES","Yes") : language.get("NO","No")));
                            // Refrigeration Faulty appears for GBR3, FFX, FFM2BB, JEA and GMC4.
                            // FFMB and FFXY leave it out, so their first section ends at Door
                            // Malfunction.
                            list.add(new EventAlarmChangeModel(language.get("EventRefrigerationFaulty","Refrigeration Faulty"), sollatekGBR3.isRefrigerationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));

                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekGBR3.isInputVoltageHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekGBR3.isInputVoltageLow() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrost","Defrost"), sollatekGBR3.isDefrost() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserHighTemperature","Condenser High Temperature"), sollatekGBR3.isCondenserTempHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserLowTemperature","Condenser Low Temperature"), sollatekGBR3.isCondenserTempLow() ? language.get("YES","Yes") :  language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventPowerCut","Power Cut"), sollatekGBR3.isPowerCut() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventMovedTilted","Moved/Tilted"), sollatekGBR3.isMovedOrTilted() ? language.get("YES","Yes") : language.get("NO","No")));
                            // The locked-down label is shared by seven types, but each reads a
                            // differently named getter. This one uses isCoolerDisabled; the others
                            // use isCoolerDisabledInLockDown, isCoolerDisableLockedDown,
                            // isCoolerDisabledLockDownMode or isCoolerDisabledLockedDown. When
                            // copying a block to another type, keep the label and switch to the
                            // getter on the target class.
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_DOWN,WL.V.COOLER_DISABLE_LOCKED_DOWN), sollatekGBR3.isCoolerDisabled() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekGBR4:
                            SollatekGBR4 sollatekGBR4 = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekGBR4();
                            list.add(new HeaderSection(language.get("AlarmStatus","Alarm Status")));
                            // The probe getters differ by type. GBR4 and FCAx3BB use isProb1Faulty
                            // and isProb2Faulty. GBR1, FDE, FDEx2V2, FDEx3 and GMC43 use
                            // isProbOneFaulty, and GMC4V2 uses isProbeOneFaulty. All of them share
                            // the same ProbeOneFaulty and ProbeTwoFaulty label keys.
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekGBR4.isProb1Faulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeTwoFaulty","Probe 2 Faulty"), sollatekGBR4.isProb2Faulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekGBR4.isLowVoltage() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekGBR4.isHighVoltage() ? language.get("YES","Yes") : language.get("NO","No")));
                            // The 24-hour, 0 degree and 10 degree figures exist only in the label
                            // fallback text. This code compares nothing: each Yes or No comes from
                            // a single boolean on the device model.
                            list.add(new EventAlarmChangeModel(language.get("CompressorRunningHours","Compressor running continuously for more than 24 hours"), sollatekGBR4.isCompressorRunning() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("TemperatureBelowZero","Temperature is below 0 Deg C"), sollatekGBR4.isTempBelowZero() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("TemperatureAboveTen","Temperature is above 10 Deg C"), sollatekGBR4.isTempAboveTen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EcoMode","Eco mode"), sollatekGBR4.isEcoModeOn() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;

                        // FFMB shows seven rows in Alarm Status 1 and eight in Alarm Status 2.
                        case SollatekFFMB:
                            SollatekFFMB sollatekFFMB = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFFMB();
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("EventRegulationProbeFaulty","Regulation Probe Faulty"), sollatekFFMB.isRegulationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrostProbeFaulty","Defrost Probe Faulty"), sollatekFFMB.isDefrostFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserProbeFaulty","Condenser Probe Faulty"), sollatekFFMB.isCondenserFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventAmbientProbeFaulty","Ambient Probe Faulty"), sollatekFFMB.isAmbientFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekFFMB.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorAlarm","Door Alarm"), sollatekFFMB.isDoorAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorMalfunction","Door Malfunction"), sollatekFFMB.isDoorMalfunction() ? language.get("YES","Yes") : language.get("NO","No")));

                            // Alarm Status 2 has the same eight rows, in the same order, for GBR3,
                            // FFMB, FFX, FFXY, FFM2BB, JEA and GMC4. Only the cooler-disabled
                            // getter differs between them.
                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekFFMB.isInputVoltageHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekFFMB.isInputVoltageLow() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrost","Defrost"), sollatekFFMB.isDefrost() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserHighTemperature","Condenser High Temperature"), sollatekFFMB.isCondenserTempHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserLowTemperature","Condenser Low Temperature"), sollatekFFMB.isCondenserTempLow() ? language.get("YES","Yes") :  language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventPowerCut","Power Cut"), sollatekFFMB.isPowerCut() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventMovedTilted","Moved/Tilted"), sollatekFFMB.isMovedOrTilted() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_DOWN,WL.V.COOLER_DISABLE_LOCKED_DOWN), sollatekFFMB.isCoolerDisabledInLockDown() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekFFX:
                            SollatekFFX sollatekFFX = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFFX();
                            // FFX matches GBR3 row for row, including Refrigeration Faulty and the
                            // isCoolerDisabled getter.
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("EventRegulationProbeFaulty","Regulation Probe Faulty"), sollatekFFX.isRegulationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrostProbeFaulty","Defrost Probe Faulty"), sollatekFFX.isDefrostFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserProbeFaulty","Condenser Probe Faulty"), sollatekFFX.isCondenserFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventAmbientProbeFaulty","Ambient Probe Faulty"), sollatekFFX.isAmbientFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekFFX.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorAlarm","Door Alarm"), sollatekFFX.isDoorAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorMalfunction","Door Malfunction"), sollatekFFX.isDoorMalfunction() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventRefrigerationFaulty","Refrigeration Faulty"), sollatekFFX.isRefrigerationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));

                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekFFX.isInputVoltageHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekFFX.isInputVoltageLow() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrost","Defrost"), sollatekFFX.isDefrost() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserHighTemperature","Condenser High Temperature"), sollatekFFX.isCondenserTempHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserLowTemperature","Condenser Low Temperature"), sollatekFFX.isCondenserTempLow() ? language.get("YES","Yes") :  language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventPowerCut","Power Cut"), sollatekFFX.isPowerCut() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventMovedTilted","Moved/Tilted"), sollatekFFX.isMovedOrTilted() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_DOWN,WL.V.COOLER_DISABLE_LOCKED_DOWN), sollatekFFX.isCoolerDisabled() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekFFXY:
                            SollatekFFXY sollatekFFXY = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFFXY();
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("EventRegulationProbeFaulty","Regulation Probe Faulty"), sollatekFFXY.isRegulationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrostProbeFaulty","Defrost Probe Faulty"), sollatekFFXY.isDefrostFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserProbeFaulty","Condenser Probe Faulty"), sollatekFFXY.isCondenserFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventAmbientProbeFaulty","Ambient Probe Faulty"), sollatekFFXY.isAmbientFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekFFXY.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorAlarm","Door Alarm"), sollatekFFXY.isDoorAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorMalfunction","Door Malfunction"), sollatekFFXY.isDoorMalfunction() ? language.get("YES","Yes") : language.get("NO","No")));

                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekFFXY.isInputVoltageHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekFFXY.isInputVoltageLow() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrost","Defrost"), sollatekFFXY.isDefrost() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserHighTemperature","Condenser High Temperature"), sollatekFFXY.isCondenserTempHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserLowTemperature","Condenser Low Temperature"), sollatekFFXY.isCondenserTempLow() ? language.get("YES","Yes") :  language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventPowerCut","Power Cut"), sollatekFFXY.isPowerCut() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventMovedTilted","Moved/Tilted"), sollatekFFXY.isMovedOrTilted() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_DOWN,WL.V.COOLER_DISABLE_LOCKED_DOWN), sollatekFFXY.isCoolerDisableLockedDown() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekFFM2BB:
                            SollatekFFM2BB sollatekFFM2BB = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFFM2BB();
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("EventRegulationProbeFaulty","Regulation Probe Faulty"), sollatekFFM2BB.isRegulationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrostProbeFaulty","Defrost Probe Faulty"), sollatekFFM2BB.isDefrostFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserProbeFaulty","Condenser Probe Faulty"), sollatekFFM2BB.isCondenserFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventAmbientProbeFaulty","Ambient Probe Faulty"), sollatekFFM2BB.isAmbientFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekFFM2BB.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorAlarm","Door Alarm"), sollatekFFM2BB.isDoorAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorMalfunction","Door Malfunction"), sollatekFFM2BB.isDoorMalfunction() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventRefrigerationFaulty","Refrigeration Faulty"), sollatekFFM2BB.isRefrigerationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));

                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekFFM2BB.isInputVoltageHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekFFM2BB.isInputVoltageLow() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrost","Defrost"), sollatekFFM2BB.isDefrost() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserHighTemperature","Condenser High Temperature"), sollatekFFM2BB.isCondenserTempHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserLowTemperature","Condenser Low Temperature"), sollatekFFM2BB.isCondenserTempLow() ? language.get("YES","Yes") :  language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventPowerCut","Power Cut"), sollatekFFM2BB.isPowerCut() ? language.get("YES","Yes") : language.get("NO","No")));
                            // On this class the moved/tilted getter is spelled isMovedOrTitled,
                            // while the label key stays EventMovedTilted like the other types.
                            list.add(new EventAlarmChangeModel(language.get("EventMovedTilted","Moved/Tilted"), sollatekFFM2BB.isMovedOrTitled() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_DOWN,WL.V.COOLER_DISABLE_LOCKED_DOWN), sollatekFFM2BB.isCoolerDisabledLockDownMode() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekJEA:
                            SollatekJEA sollatekJEA = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekJEA();
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("EventRegulationProbeFaulty","Regulation Probe Faulty"), sollatekJEA.isRegulationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrostProbeFaulty","Defrost Probe Faulty"), sollatekJEA.isDefrostFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserProbeFaulty","Condenser Probe Faulty"), sollatekJEA.isCondenserFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventAmbientProbeFaulty","Ambient Probe Faulty"), sollatekJEA.isAmbientFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekJEA.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorAlarm","Door Alarm"), sollatekJEA.isDoorAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorMalfunction","Door Malfunction"), sollatekJEA.isDoorMalfunction() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventRefrigerationFaulty","Refrigeration Faulty"), sollatekJEA.isRefrigerationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));

                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekJEA.isInputVoltageHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekJEA.isInputVoltageLow() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrost","Defrost"), sollatekJEA.isDefrost() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserHighTemperature","Condenser High Temperature"), sollatekJEA.isCondenserTempHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserLowTemperature","Condenser Low Temperature"), sollatekJEA.isCondenserTempLow() ? language.get("YES","Yes") :  language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventPowerCut","Power Cut"), sollatekJEA.isPowerCut() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventMovedTilted","Moved/Tilted"), sollatekJEA.isMovedOrTilted() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_DOWN,WL.V.COOLER_DISABLE_LOCKED_DOWN), sollatekJEA.isCoolerDisabledLockedDown() ? language.get("YES","Yes") : language.get("NO","No")));

                            // JEA is the only type with a third section. Its five rows mix literal
                            // key pairs with label pairs taken from WL constants.
                            list.add(new HeaderSection(language.get("EventAlarmStatusThree","Alarm Status 3")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_OUT,WL.V.COOLER_DISABLE_LOCKED_OUT), sollatekJEA.isCoolerDisabledLockedOut() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventRemoteShutdownMode","Remote Shutdown Mode"), sollatekJEA.isRemoteShutDown() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.HIGH_HUMIDITY_MODE,WL.V.HIGH_HUMIDITY_MODE), sollatekJEA.isHighHumidity() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.POWER_CUT_ALARM,WL.V.POWER_CUT_ALARM), sollatekJEA.isPowerCutAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.INITIAL_PULL_DOWN_OVER,WL.V.INITIAL_PULL_DOWN_OVER), sollatekJEA.isInitialPullDownOver() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekGMC4:
                            SollatekGMC4 sollatekGMC4 = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekGMC4();
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("EventRegulationProbeFaulty","Regulation Probe Faulty"), sollatekGMC4.isRegulationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrostProbeFaulty","Defrost Probe Faulty"), sollatekGMC4.isDefrostFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserProbeFaulty","Condenser Probe Faulty"), sollatekGMC4.isCondenserFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventAmbientProbeFaulty","Ambient Probe Faulty"), sollatekGMC4.isAmbientFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekGMC4.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorAlarm","Door Alarm"), sollatekGMC4.isDoorAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorMalfunction","Door Malfunction"), sollatekGMC4.isDoorMalfunction() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventRefrigerationFaulty","Refrigeration Faulty"), sollatekGMC4.isRefrigerationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));

                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekGMC4.isInputVoltageHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekGMC4.isInputVoltageLow() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrost","Defrost"), sollatekGMC4.isDefrost() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserHighTemperature","Condenser High Temperature"), sollatekGMC4.isCondenserTempHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserLowTemperature","Condenser Low Temperature"), sollatekGMC4.isCondenserTempLow() ? language.get("YES","Yes") :  language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventPowerCut","Power Cut"), sollatekGMC4.isPowerCut() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventMovedTilted","Moved/Tilted"), sollatekGMC4.isMovedOrTilted() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_DOWN,WL.V.COOLER_DISABLE_LOCKED_DOWN), sollatekGMC4.isCoolerDisabled() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        // GMC4V2 uses the numbered headers like the eight-row types, but it has
                        // its own getter names. Its second section holds only eco mode and probe
                        // 3.
                        case SollatekGMC4V2:
                            SollatekGMC4V2 sollatekGMC4V2 = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekGMC4V2();
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekGMC4V2.isProbeOneFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeTwoFaulty","Probe 2 Faulty"), sollatekGMC4V2.isProbeTwoFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekGMC4V2.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekGMC4V2.isLowVoltage() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekGMC4V2.isHighVoltage() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("CompressorRunningHours","Compressor running continuously for more than 24 hours"), sollatekGMC4V2.isCompressorRunningMoreThan24Hours() ? language.get("YES","Yes") : language.get("NO","No")));
                            // These thresholds (-16, and 18 for 6 hours) differ from the 0 and 10
                            // used by GBR4 and FCAx3BB and have their own keys. The figures are
                            // text only; the answer comes from isTempBelow16 and isTempAbove18.
                            list.add(new EventAlarmChangeModel(language.get("TemperatureBelowSixteen","Temperature is below -16 Deg C"), sollatekGMC4V2.isTempBelow16() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("TemperatureAboveEighteenForSixhours","Temperature is above 18 Deg C for 6 hours"), sollatekGMC4V2.isTempAbove18() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("EcoMode","Eco mode"), sollatekGMC4V2.isEcoMode() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeThreeFaulty","Probe 3 Faulty"), sollatekGMC4V2.isProbeThreeFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekFCAx3BB:
                            SollatekFCAx3BB sollatekFCAx3BB = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFCAx3BB();
                            list.add(new HeaderSection(language.get("AlarmStatus","Alarm Status")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekFCAx3BB.isProb1Faulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeTwoFaulty","Probe 2 Faulty"), sollatekFCAx3BB.isProb2Faulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekFCAx3BB.isLowVoltage() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekFCAx3BB.isHighVoltage() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("CompressorRunningHours","Compressor running continuously for more than 24 hours"), sollatekFCAx3BB.isCompressorRunning() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("TemperatureBelowZero","Temperature is below 0 Deg C"), sollatekFCAx3BB.isTempBelowZero() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("TemperatureAboveTen","Temperature is above 10 Deg C"), sollatekFCAx3BB.isTempAboveTen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EcoMode","Eco mode"), sollatekFCAx3BB.isEcoModeOn() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        // FDE, FDEx2V2 and FDEx3 build the same two rows under the single Alarm
                        // Status header; only the model getter differs.
                        case SollatekFDE:
                            SollatekFDE sollatekFDE = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFDE();
                            list.add(new HeaderSection(language.get("AlarmStatus","Alarm Status")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekFDE.isProbOneFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeTwoFaulty","Probe 2 Faulty"), sollatekFDE.isProbTwoFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        // The enum constant is SollatekFDEx2_V2, with an underscore, while the
                        // model class and its getter are SollatekFDEx2V2, without one.
                        case SollatekFDEx2_V2:
                            SollatekFDEx2V2 sollatekFDEx2V2 = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFDEx2V2();
                            list.add(new HeaderSection(language.get("AlarmStatus","Alarm Status")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekFDEx2V2.isProbOneFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeTwoFaulty","Probe 2 Faulty"), sollatekFDEx2V2.isProbTwoFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekFDEx3:
                            SollatekFDEx3 sollatekFDEx3 = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFDEx3();
                            list.add(new HeaderSection(language.get("AlarmStatus","Alarm Status")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekFDEx3.isProbOneFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeTwoFaulty","Probe 2 Faulty"), sollatekFDEx3.isProbTwoFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        // GMC43 reports only probe 1, so its dialog has one header and one row.
                        case SollatekGMC43:
                            SollatekGMC43 sollatekGMC43 = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekGMC43();
                            list.add(new HeaderSection(language.get("AlarmStatus","Alarm Status")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekGMC43.isProbOneFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                    }
                    // The dialog receives the rows in the order they were added, with each
                    // HeaderSection placed before the rows that follow it. A row added ahead of
                    // its header therefore lands among the rows of the previous section.
                    showAlarmStatusDialog(list);
                }
                else
                {

                    // %S is the upper-case string conversion, so the device type name is shown in
                    // capitals. If a translated string has no placeholder, the extra format
                    // argument is ignored and the toast still shows. If it has more placeholders
                    // than arguments, String.format throws, and the catch turns that into a log
                    // entry with no toast.
                    Toast.makeText(this, String.format(language.get("AlarmNotAvailable","Alarm Status not available for %S"), device.getSmartDeviceType().getDeviceType()), Toast.LENGTH_SHORT).show();
                }
            }
        }
        catch (Exception e)
        {
            // Any failure while building the list, showing the dialog or showing the toast ends
            // here. The user then sees neither a dialog nor a toast, and the only trace is this
            // log entry under the activity's name.
            MyBugfender.Log.e("SmartDeviceDetails", e);
        }
    }

}
