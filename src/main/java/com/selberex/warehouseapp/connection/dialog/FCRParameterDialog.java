/*
 * Reads a fixed series of FCR/FTB parameters from the connected BLE cooler controller, one request
 * at a time, and shows them as a full-screen list. Once the view exists and the shared
 * SmartDeviceManager is connected, the dialog registers itself as the device callback and starts a
 * step machine. fcrNextStep picks the next FCRProcessStep from the current step and the device
 * type, executeFCRStep turns that step into a READ_FCR_PARAMETERS payload, and onCommandData
 * stores each reply in fcrValueMap before posting fcrNextStep again. Each request arms a 10-second
 * cancelCommand timeout that the next reply disarms; if the timeout fires, the device is
 * disconnected. When the value that ends a device type's display arrives, the progress dialog is
 * removed and the map is rendered sorted by display id.
 */
package com.selberex.warehouseapp.connection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.WarehouseApp;
import com.selberex.warehouseapp.adapter.FCRParameterAdapter;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.connection.interfaces.DialogDismissListener;
import com.selberex.warehouseapp.databinding.FcrParameterDialogBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.model.FCRValueModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the SmartDeviceCallback only from onViewCreated, while connected, until onDismiss clears
 * it. Of the callbacks, only onCommandData and onDisconnect have bodies; the others, and onClick,
 * are empty.
 */
public class FCRParameterDialog extends DialogFragment implements SmartDeviceCallback, View.OnClickListener {

    private static final String TAG = "FFAParameterDialog";

    private FcrParameterDialogBinding binding;
    private Language language = null;
    private Context context;
    private SmartDeviceManager smartDeviceManager = null;
    /**
     * Set only if the manager was already connected when the view was created; FetchData uses it
     * only as a non-null check before sending.
     */
    private SmartDevice lastConnectedSmartDevice = null;
    /**
     * Main-looper handler that carries the step runnables, the delayed sends and the timeout, so
     * they run one at a time on the main thread. It stays null if there was no activity at view
     * creation, and then no read starts.
     */
    private Handler handler = null;
    /**
     * Captured once at view creation. It decides both the order of the read steps and the display
     * id each value gets.
     */
    private SmartDeviceType smartDeviceType;

    /**
     * Keyed by reply title, except that the two door-opening replies combine into one
     * fcr_door_opening_count entry. A repeated title overwrites the earlier value.
     */
    private HashMap<String, FCRValueModel> fcrValueMap = new HashMap<>();
    /**
     * Running door-opening total: the MSB reply resets it and the LSB reply adds to it.
     */
    private int accumulatedDoorCount = 0;

    /**
     * States of the read sequence. Every state except IDLE maps to one request payload in
     * executeFCRStep. IDLE is both the entry state and the terminal state, and it sends nothing.
     */
    private enum FCRProcessStep {
        SET_POINT_NORMAL_MODE,
        DIFFERENTIAL_NORMAL_MODE,
        SET_POINT_ECO_MODE,
        DIFFERENTIAL_ECO_MODE,
        OFFSET_VALUE,
        DOOR_CLOSURE, FIRMWARE_VERSION, GUI_VERSION,
        DEVICE_TYPE, CUSTOMER_ID, FIRMWARE_DATE, FIRMWARE_TIME, DOOR_OPENING_MSB, DOOR_OPENING_LSB,
        CURRENT_CUT_IN_VALUE,
        CURRENT_CUT_OUT_VALUE,
        TITLE_SUMMARY_DESCRIPTION,
        DEFROST_START_TIME, DEFROST_END_TIME, CUT_IN_VALUE_NORMAL, CUT_OUT_VALUE_NORMAL, CUT_IN_VALUE_ECO, CUT_OUT_VALUE_ECO,
        IDLE
    }

    /**
     * Stretches the dialog window to full screen in both directions; this is done after
     * super.onStart so the dialog's window is already available.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for every later UI update: header labels, progress and the parameter
        // list.
        binding = DataBindingUtil.inflate(inflater, R.layout.fcr_parameter_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        language = Language.getInstance();
        // The hosting activity; showProgress, dismissProgress and showFCRParameterDialog later
        // cast it to BaseActivity.
        context = getActivity();

        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        // A failure while building the subtitle is only logged, so setup continues without it.
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(getActivity(), "FCR Parameters"));
        } catch (Exception ex) {
            MyBugfender.Log.e("FFAParameterDialog", ex);
        }
        setLocalization();
        if (getActivity() != null) {
            // The callback is registered only if a connection already exists; otherwise no reply
            // would ever reach this dialog and no read is started below.
            smartDeviceManager = ((WarehouseApp) getActivity().getApplicationContext()).getSmartDeviceManager();
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                smartDeviceManager.setSmartDeviceCallback(this);
                lastConnectedSmartDevice = smartDeviceManager.getDevice();
                smartDeviceType = smartDeviceManager.getDevice().getSmartDeviceType();
            }
            handler = new Handler(Looper.getMainLooper());
        }
        if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
            // The step is reset to IDLE so that the first fcrNextStep run picks the starting step
            // from the device type: SET_POINT_NORMAL_MODE for GBR4, FIRMWARE_VERSION otherwise.
            showProgress("");
            if (handler != null) {
                fcrProcessReadStep = FCRProcessStep.IDLE;
                handler.post(fcrNextStep);
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onConnect(SmartDevice smartDevice) {

    }

    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        // Tells the rest of the app the link dropped, including the drop caused by cancelCommand
        // after a timeout.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.selberex.warehouseapp.util.DISCONNECT_ACTION"));
    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String s) {

    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int i, int minRSSIValue, double rssiConvertToDistance, String rssiToDistanceMetric) {
    }

    @Override
    public void onData(SmartDevice smartDevice, Commands commands, ArrayList<BLETagModel> arrayList, ByteArrayOutputStream byteArrayOutputStream) {

    }

    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> scannedCommandData, ByteArrayOutputStream request) {
        // Handles one reply per request. It disarms the timeout, turns the first CommandDataModel
        // into an FCRValueModel chosen by its Title, and then posts fcrNextStep to request the
        // next value. Titles are matched case-insensitively.
        try {
            if (handler != null) {
                // A reply arrived, so the 10-second timeout armed in executeCommand must not fire.
                // This happens before the empty check, so an empty list disarms the timeout but
                // does not advance the sequence.
                handler.removeCallbacks(cancelCommand);
            }
            if (scannedCommandData != null && scannedCommandData.size() > 0) {
                // Only the first entry is read; any further entries in the same reply are ignored.
                CommandDataModel model = scannedCommandData.get(0);
                Log.e(TAG, "onCommandData: FTB Key => " + model.Title);
                if (model.Title.equalsIgnoreCase("fcr_firmware_version")) {
                    FCRValueModel valueModel = new FCRValueModel();
                    // The id only sets the display position: sortByComparator orders by it
                    // ascending. Values given 0, such as the ftb_ readings on non-GBR4 devices,
                    // therefore sort to the top, and equal ids keep the map's iteration order.
                    valueModel.setId(smartDeviceType == SmartDeviceType.SollatekGBR4 ? 1 : 1);
                    valueModel.setKey(language.get("GBRFirmwareVersion", "Firmware Version"));
                    valueModel.setValue(model.Data);
                    fcrValueMap.put("fcr_firmware_version", valueModel);
                } else if (model.Title.equalsIgnoreCase("fcr_gui_version")) {
                    FCRValueModel valueModel = new FCRValueModel();
                    valueModel.setId(smartDeviceType == SmartDeviceType.SollatekGBR4 ? 2 : 2);
                    valueModel.setKey(language.get("GUIVersion", "GUI Version"));
                    valueModel.setValue(model.Data);
                    fcrValueMap.put("fcr_gui_version", valueModel);
                } else if (model.Title.equalsIgnoreCase("fcr_device_type")) {
                    FCRValueModel valueModel = new FCRValueModel();
                    valueModel.setId(smartDeviceType == SmartDeviceType.SollatekGBR4 ? 3 : 3);
                    // GBR4 reaches this reply through the TITLE_SUMMARY_DESCRIPTION step, which
                    // sends the same payload as DEVICE_TYPE, so the same reply is labelled
                    // differently per device type.
                    valueModel.setKey(smartDeviceType == SmartDeviceType.SollatekGBR4 ? language.get("TitleSummaryDescription", "Title/Summary Description") : language.get("GBRDeviceType", "Device Type"));
                    valueModel.setValue(model.Data);
                    fcrValueMap.put("fcr_device_type", valueModel);
                    // For GBR4 this is the last read in the sequence (see the GUI_VERSION and
                    // TITLE_SUMMARY_DESCRIPTION steps), so the list is rendered here.
                    if (smartDeviceType == SmartDeviceType.SollatekGBR4) {
                        dismissProgress();
                        showFCRParameterDialog();
                    }
                } else if (model.Title.equalsIgnoreCase("fcr_customer_id")) {
                    FCRValueModel valueModel = new FCRValueModel();
                    valueModel.setId(smartDeviceType == SmartDeviceType.SollatekGBR4 ? 0 : 4);
                    valueModel.setKey(language.get("CustomerID", "Customer ID"));
                    valueModel.setValue(model.Data);
                    fcrValueMap.put("fcr_customer_id", valueModel);
                } else if (model.Title.equalsIgnoreCase("fcr_firmware_date")) {
                    FCRValueModel valueModel = new FCRValueModel();
                    valueModel.setId(smartDeviceType == SmartDeviceType.SollatekGBR4 ? 0 : 5);
                    valueModel.setKey(language.get("FWDate", "FW Date"));
                    valueModel.setValue(model.Data);
                    fcrValueMap.put("fcr_firmware_date", valueModel);
                } else if (model.Title.equalsIgnoreCase("fcr_firmware_time")) {
                    FCRValueModel valueModel = new FCRValueModel();
                    valueModel.setId(smartDeviceType == SmartDeviceType.SollatekGBR4 ? 0 : 6);
                    valueModel.setKey(language.get("FWTime", "FW Time"));
                    valueModel.setValue(model.Data);
                    fcrValueMap.put("fcr_firmware_time", valueModel);
                } else if (model.Title.equalsIgnoreCase("fcr_door_opening_msb")) {
                    // The MSB reply replaces any earlier total, so a repeated read starts from
                    // this value instead of accumulating.
                    accumulatedDoorCount = Utils.isNaN(model.Data);
                } else if (model.Title.equalsIgnoreCase("fcr_door_opening_lsb")) {
                    // The LSB value is added to the MSB value, not shifted; replies of 3 and 40
                    // give a displayed count of 43.
                    accumulatedDoorCount += Utils.isNaN(model.Data);
                    FCRValueModel valueModel = new FCRValueModel();
                    valueModel.setId(smartDeviceType == SmartDeviceType.SollatekGBR4 ? 4 : 7);
                    valueModel.setKey(language.get("AccumulatedDoorOpening", "Accumulated door opening"));
                    valueModel.setValue(String.valueOf(accumulatedDoorCount));
                    fcrValueMap.put("fcr_door_opening_count", valueModel);
                } else if (model.Title.equalsIgnoreCase("fcr_current_cut_in_value")) {
                    FCRValueModel valueModel = new FCRValueModel();
                    valueModel.setId(smartDeviceType == SmartDeviceType.SollatekGBR4 ? 5 : 8);
                    valueModel.setKey(language.get("CurrentCutInValue", "Current cut-in value"));
                    // The raw integer is scaled by one tenth, so the data "45" displays as "4.5".
                    // Non-integer data throws NumberFormatException, which lands in the catch
                    // below and ends the sequence.
                    valueModel.setValue(String.valueOf(Integer.parseInt(model.Data) / 10f));
                    fcrValueMap.put("fcr_current_cut_in_value", valueModel);
                } else if (model.Title.equalsIgnoreCase("fcr_current_cut_out_value")) {
                    FCRValueModel valueModel = new FCRValueModel();
                    valueModel.setId(smartDeviceType == SmartDeviceType.SollatekGBR4 ? 6 : 9);
                    valueModel.setKey(language.get("CurrentCutOutValue", "Current cut-out value"));
                    valueModel.setValue(String.valueOf(Integer.parseInt(model.Data) / 10f));
                    fcrValueMap.put("fcr_current_cut_out_value", valueModel);
                    // For these three types this ends the display. FDE and FCAx3BB still go on to
                    // read the offset, door-closure, defrost and cut-in/out values: those replies
                    // are stored, but the list is not redrawn and the progress dialog is already
                    // gone.
                    if (smartDeviceType == SmartDeviceType.SollatekGBR1 || smartDeviceType == SmartDeviceType.SollatekFDE || smartDeviceType == SmartDeviceType.SollatekFCAx3BB) {
                        dismissProgress();
                        showFCRParameterDialog();
                    }
                } else if (model.Title.equalsIgnoreCase("ftb_set_point_normal_mode")) {
                    FCRValueModel valueModel = new FCRValueModel();
                    valueModel.setId(smartDeviceType == SmartDeviceType.SollatekGBR4 ? 7 : 0);
                    valueModel.setKey(language.get("SetPointNormalMode", "Set Point Normal Mode (°C)"));
                    valueModel.setValue(model.Data);
                    fcrValueMap.put("ftb_set_point_normal_mode", valueModel);
                } else if (model.Title.equalsIgnoreCase("ftb_differential_normal_mode")) {
                    FCRValueModel valueModel = new FCRValueModel();
                    valueModel.setId(smartDeviceType == SmartDeviceType.SollatekGBR4 ? 8 : 0);
                    valueModel.setKey(language.get("DifferentialNormalMode", "Differential Normal Mode (°C)"));
                    valueModel.setValue(model.Data);
                    fcrValueMap.put("ftb_differential_normal_mode", valueModel);
                } else if (model.Title.equalsIgnoreCase("ftb_set_point_eco_mode")) {
                    FCRValueModel valueModel = new FCRValueModel();
                    valueModel.setId(smartDeviceType == SmartDeviceType.SollatekGBR4 ? 9 : 0);
                    valueModel.setKey(language.get("SetPointEcoMode", "Set Point Eco Mode (°C)"));
                    valueModel.setValue(model.Data);
                    fcrValueMap.put("ftb_set_point_eco_mode", valueModel);
                } else if (model.Title.equalsIgnoreCase("ftb_differential_eco_mode")) {
                    FCRValueModel valueModel = new FCRValueModel();
                    valueModel.setId(smartDeviceType == SmartDeviceType.SollatekGBR4 ? 10 : 0);
                    valueModel.setKey(language.get("DifferentialEcoMode", "Differential Eco Mode (°C)"));
                    valueModel.setValue(model.Data);
                    fcrValueMap.put("ftb_differential_eco_mode", valueModel);
                } else if (model.Title.equalsIgnoreCase("ftb_offset_value")) {
                    FCRValueModel valueModel = new FCRValueModel();
                    valueModel.setId(smartDeviceType == SmartDeviceType.SollatekGBR4 ? 11 : 0);
                    valueModel.setKey(language.get("OffsetValue", "Offset value (°C)"));
                    valueModel.setValue(model.Data);
                    fcrValueMap.put("ftb_offset_value", valueModel);
                } else if (model.Title.equalsIgnoreCase("ftb_door_closure_duration_enable_eco_mode")) {
                    FCRValueModel valueModel = new FCRValueModel();
                    valueModel.setId(smartDeviceType == SmartDeviceType.SollatekGBR4 ? 12 : 0);
                    valueModel.setKey(language.get("DoorClosureDuration", "Door closure duration to enable Eco mode"));
                    valueModel.setValue(model.Data);
                    fcrValueMap.put("ftb_door_closure_duration_enable_eco_mode", valueModel);
                }
                // Posted after every reply, including titles not matched above (such as the
                // defrost and cut-in/out replies), so any reply advances the sequence by one step.
                if (handler != null) {
                    handler.post(fcrNextStep);
                }
            }
        } catch (Exception ex) {
            // On failure only the progress dialog is removed; fcrNextStep is not posted and the
            // timeout was already disarmed, so the sequence stops where it was.
            MyBugfender.Log.e("FFAParameterDialog", ex);
            if (handler != null) {
                handler.post(this::dismissProgress);
            }
        }
    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int i, int i1) {

    }

    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String s, Boolean aBoolean) {

    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int i, int i1) {

    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean b, ByteArrayOutputStream byteArrayOutputStream) {
    }

    /**
     * Sets the header labels from the Language instance, with English defaults for missing keys.
     */
    private void setLocalization() {
        binding.headerLayout.txtCoolerIdLabel.setText(language.get("WarehouseCoolerSN", "Cooler SN"));
        binding.headerLayout.txtControllerSNLabel.setText(language.get("EMDModel", "EMD Model"));
        binding.headerLayout.txtControllerFWLabel.setText(language.get("EMDFirmware", "EMD Firmware"));
        binding.headerLayout.txtDeviceParameterLabel.setText(language.get("DeviceParameters", "Device Parameters"));
    }

    /**
     * Sends the payload only when a device was captured and the manager reports ready; otherwise
     * it shows a "not connected" error. No command is sent in either failure path, so no reply
     * comes back and the step sequence stops there. Only the not-ready path removes the progress
     * dialog.
     */
    private void FetchData(byte[] bytes) {
        try {
            if (lastConnectedSmartDevice != null && smartDeviceManager != null) {
                if (smartDeviceManager.isReady()) {
                    executeCommand(bytes);
                } else {
                    dismissProgress();
                    WHUtils.errorDialog(getActivity(), language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                        dialog.dismiss();
                    }, language.get("", ""));
                }
            } else {
                WHUtils.errorDialog(getActivity(), language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                }, language.get("", ""));
            }
        } catch (Exception ex) {
            MyBugfender.Log.e("FFAParameterDialog", ex);
        }
    }

    /**
     * Sends a READ_FCR_PARAMETERS request 600 ms after the call, and restarts the 10-second
     * timeout at the moment of sending.
     */
    private synchronized void executeCommand(byte[] bytes) {
        handler.postDelayed(() -> {
            // The old timeout is removed before the new one is posted, so at most one
            // cancelCommand is pending.
            handler.removeCallbacks(cancelCommand);
            handler.postDelayed(cancelCommand, 10000);
            if (smartDeviceManager != null) {
                smartDeviceManager.sendCommand(Commands.READ_FCR_PARAMETERS, bytes);
            }
        }, 600);
    }

    /**
     * Shared by fcrNextStep, which advances it, and executeFCRStep, which reads it. It is null
     * until onViewCreated sets IDLE.
     */
    private FCRProcessStep fcrProcessReadStep = null;
    /**
     * Moves to the next step. The GBR4 path is SET_POINT_NORMAL_MODE through DOOR_CLOSURE, then
     * DOOR_OPENING_MSB through CURRENT_CUT_OUT_VALUE, then FIRMWARE_VERSION, GUI_VERSION,
     * TITLE_SUMMARY_DESCRIPTION and IDLE. Other types start at FIRMWARE_VERSION, GUI_VERSION,
     * DEVICE_TYPE and run through CURRENT_CUT_OUT_VALUE. FDE and FCAx3BB then continue through
     * OFFSET_VALUE, DOOR_CLOSURE and the defrost/cut steps to IDLE.
     */
    private Runnable fcrNextStep = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "run: gbrNextStep gbrOneProcessStep => " + fcrProcessReadStep.name());
            switch (fcrProcessReadStep) {
                // IDLE here means "start". A run that reaches IDLE at the end stops in
                // executeFCRStep, before this branch is reached again.
                case IDLE:
                    if (smartDeviceType == SmartDeviceType.SollatekGBR4) {
                        fcrProcessReadStep = FCRProcessStep.SET_POINT_NORMAL_MODE;
                    } else {
                        fcrProcessReadStep = FCRProcessStep.FIRMWARE_VERSION;
                    }
                    break;

                case SET_POINT_NORMAL_MODE:
                    fcrProcessReadStep = FCRProcessStep.DIFFERENTIAL_NORMAL_MODE;
                    break;

                case DIFFERENTIAL_NORMAL_MODE:
                    fcrProcessReadStep = FCRProcessStep.SET_POINT_ECO_MODE;
                    break;

                case SET_POINT_ECO_MODE:
                    fcrProcessReadStep = FCRProcessStep.DIFFERENTIAL_ECO_MODE;
                    break;

                case DIFFERENTIAL_ECO_MODE:
                    fcrProcessReadStep = FCRProcessStep.OFFSET_VALUE;
                    break;

                case OFFSET_VALUE:
                    fcrProcessReadStep = FCRProcessStep.DOOR_CLOSURE;
                    break;

                // FDE and FCAx3BB arrive here after their first pass and go on to the defrost and
                // cut values. GBR4 goes on to the door-opening reads.
                case DOOR_CLOSURE:
                    if (smartDeviceType == SmartDeviceType.SollatekFDE || smartDeviceType == SmartDeviceType.SollatekFCAx3BB) {
                        fcrProcessReadStep = FCRProcessStep.DEFROST_START_TIME;
                    } else {
                        fcrProcessReadStep = FCRProcessStep.DOOR_OPENING_MSB;
                    }
                    break;

                case DEFROST_START_TIME:
                    fcrProcessReadStep = FCRProcessStep.DEFROST_END_TIME;
                    break;

                case DEFROST_END_TIME:
                    fcrProcessReadStep = FCRProcessStep.CUT_IN_VALUE_NORMAL;
                    break;

                case CUT_IN_VALUE_NORMAL:
                    fcrProcessReadStep = FCRProcessStep.CUT_OUT_VALUE_NORMAL;
                    break;

                case CUT_OUT_VALUE_NORMAL:
                    fcrProcessReadStep = FCRProcessStep.CUT_IN_VALUE_ECO;
                    break;

                case CUT_IN_VALUE_ECO:
                    fcrProcessReadStep = FCRProcessStep.CUT_OUT_VALUE_ECO;
                    break;

                // Last step of the FDE/FCAx3BB path; the following executeFCRStep sees IDLE and
                // sends nothing.
                case CUT_OUT_VALUE_ECO:
                    fcrProcessReadStep = FCRProcessStep.IDLE;
                    break;

                case FIRMWARE_VERSION:
                    fcrProcessReadStep = FCRProcessStep.GUI_VERSION;
                    break;

                // GBR4 reaches GUI_VERSION after its ftb_ and door/cut reads, so it finishes with
                // one TITLE_SUMMARY_DESCRIPTION read. Other types go on with DEVICE_TYPE.
                case GUI_VERSION:
                    if (smartDeviceType == SmartDeviceType.SollatekGBR4) {
                        fcrProcessReadStep = FCRProcessStep.TITLE_SUMMARY_DESCRIPTION;
                    } else {
                        fcrProcessReadStep = FCRProcessStep.DEVICE_TYPE;
                    }
                    break;

                case TITLE_SUMMARY_DESCRIPTION:
                    fcrProcessReadStep = FCRProcessStep.IDLE;
                    break;

                case DEVICE_TYPE:
                    fcrProcessReadStep = FCRProcessStep.CUSTOMER_ID;
                    break;

                case CUSTOMER_ID:
                    fcrProcessReadStep = FCRProcessStep.FIRMWARE_DATE;
                    break;

                case FIRMWARE_DATE:
                    fcrProcessReadStep = FCRProcessStep.FIRMWARE_TIME;
                    break;

                case FIRMWARE_TIME:
                    fcrProcessReadStep = FCRProcessStep.DOOR_OPENING_MSB;
                    break;

                case DOOR_OPENING_MSB:
                    fcrProcessReadStep = FCRProcessStep.DOOR_OPENING_LSB;
                    break;

                case DOOR_OPENING_LSB:
                    fcrProcessReadStep = FCRProcessStep.CURRENT_CUT_IN_VALUE;
                    break;

                case CURRENT_CUT_IN_VALUE:
                    fcrProcessReadStep = FCRProcessStep.CURRENT_CUT_OUT_VALUE;
                    break;

                // The three-way branch: GBR4 continues with the firmware reads, FDE and FCAx3BB go
                // back to OFFSET_VALUE for their extra values, and every other type ends.
                case CURRENT_CUT_OUT_VALUE:
                    if (smartDeviceType == SmartDeviceType.SollatekGBR4) {
                        fcrProcessReadStep = FCRProcessStep.FIRMWARE_VERSION;
                    } else if (smartDeviceType == SmartDeviceType.SollatekFDE || smartDeviceType == SmartDeviceType.SollatekFCAx3BB) {
                        fcrProcessReadStep = FCRProcessStep.OFFSET_VALUE;
                    } else {
                        fcrProcessReadStep = FCRProcessStep.IDLE;
                    }
                    break;
            }
            // Always posted, even when the new step is IDLE; executeFCRStep handles that case by
            // sending nothing.
            handler.post(executeFCRStep);
        }
    };

    /**
     * Sends the request for the current step. Each payload is two bytes, except the firmware and
     * GUI version steps, which send an empty one. IDLE has no case, so nothing is sent.
     */
    private Runnable executeFCRStep = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "run: executeGbrOneStep nextGbrOneStep => " + fcrProcessReadStep.name());
            switch (fcrProcessReadStep) {
                case SET_POINT_NORMAL_MODE:
                    FetchData(new byte[]{0x01, 0x01});
                    break;
                case DIFFERENTIAL_NORMAL_MODE:
                    FetchData(new byte[]{0x01, 0x02});
                    break;
                case SET_POINT_ECO_MODE:
                    FetchData(new byte[]{0x01, 0x03});
                    break;
                case DIFFERENTIAL_ECO_MODE:
                    FetchData(new byte[]{0x01, 0x04});
                    break;
                case OFFSET_VALUE:
                    FetchData(new byte[]{0x01, 0x05});
                    break;
                case DOOR_CLOSURE:
                    FetchData(new byte[]{0x01, 0x06});
                    break;
                case DEFROST_START_TIME:
                    FetchData(new byte[]{0x01, 0x0D});
                    break;
                case DEFROST_END_TIME:
                    FetchData(new byte[]{0x01, 0x0E});
                    break;
                case CUT_IN_VALUE_NORMAL:
                    FetchData(new byte[]{0x01, 0x0F});
                    break;
                case CUT_OUT_VALUE_NORMAL:
                    FetchData(new byte[]{0x01, 0x10});
                    break;
                case CUT_IN_VALUE_ECO:
                    FetchData(new byte[]{0x01, 0x11});
                    break;
                case CUT_OUT_VALUE_ECO:
                    FetchData(new byte[]{0x01, 0x12});
                    break;
                case FIRMWARE_VERSION:
                    // FIRMWARE_VERSION and GUI_VERSION both send an empty payload through the same
                    // command.
                    FetchData(new byte[]{});
                    break;
                case GUI_VERSION:
                    FetchData(new byte[]{});
                    break;
                case DEVICE_TYPE:
                // DEVICE_TYPE and TITLE_SUMMARY_DESCRIPTION share one payload; onCommandData
                // chooses the label for the resulting value by device type.
                case TITLE_SUMMARY_DESCRIPTION:
                    FetchData(new byte[]{0x03, 0x03});
                    break;
                case CUSTOMER_ID:
                    FetchData(new byte[]{0x03, 0x04});
                    break;
                case FIRMWARE_DATE:
                    FetchData(new byte[]{0x03, 0x05});
                    break;
                case FIRMWARE_TIME:
                    FetchData(new byte[]{0x03, 0x06});
                    break;
                case DOOR_OPENING_MSB:
                    FetchData(new byte[]{0x02, 0x05});
                    break;
                case DOOR_OPENING_LSB:
                    FetchData(new byte[]{0x02, 0x06});
                    break;
                case CURRENT_CUT_IN_VALUE:
                    FetchData(new byte[]{0x02, 0x07});
                    break;
                case CURRENT_CUT_OUT_VALUE:
                    FetchData(new byte[]{0x02, 0x08});
                    break;
            }
            // At IDLE no request was sent, so any queued step runs are dropped and the sequence
            // ends.
            if (fcrProcessReadStep == FCRProcessStep.IDLE) {
                handler.removeCallbacks(fcrNextStep);
                handler.removeCallbacks(executeFCRStep);
            }
        }
    };

    /**
     * Runs if no reply arrives within 10 seconds of a send. It removes the progress dialog and
     * disconnects, which in turn triggers onDisconnect's broadcast.
     */
    private final Runnable cancelCommand = () -> {
        try {
            dismissProgress();
            if (smartDeviceManager != null) {
                smartDeviceManager.disconnect(false);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    };

    /**
     * Rebuilds the parameter list on the UI thread, because it may be called from onCommandData.
     * It adds one FCRParameterAdapter view per value in ascending id order, passing the running
     * index as the position. The iterator's remove only empties the sorted copy; fcrValueMap keeps
     * its values.
     */
    private void showFCRParameterDialog() {
        try {
            ((BaseActivity) context).runOnUiThread(() -> {
                if (fcrValueMap != null) {
                    HashMap<String, FCRValueModel> sortedMap = sortByComparator(fcrValueMap, true);
                    if (sortedMap.size() > 0) {
                        Iterator<Map.Entry<String, FCRValueModel>> itr = sortedMap.entrySet().iterator();
                        binding.fcrParameterLayout.removeAllViews();
                        int i = 0;
                        while (itr.hasNext()) {
                            Map.Entry<String, FCRValueModel> entry = itr.next();
                            FCRParameterAdapter adapter = new FCRParameterAdapter();
                            View view = adapter.getView(i, ((BaseActivity) context).getLayoutInflater(), null, binding.fcrParameterLayout, entry.getValue());
                            binding.fcrParameterLayout.addView(view);
                            itr.remove();
                            i++;
                        }
                    }
                }
            });
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Returns the entries ordered by FCRValueModel id, ascending when order is true and descending
     * otherwise. For example, ids 7, 0, 3 come back as 0, 3, 7 when order is true.
     * Collections.sort is stable, so entries with equal ids keep the input map's iteration order.
     */
    public static HashMap<String, FCRValueModel> sortByComparator(Map<String, FCRValueModel> unsortMap, final boolean order) {

        List<Map.Entry<String, FCRValueModel>> list = new LinkedList<Map.Entry<String, FCRValueModel>>(unsortMap.entrySet());

        // Sorting the list based on the values' ids
        Collections.sort(list, new Comparator<Map.Entry<String, FCRValueModel>>() {
            public int compare(Map.Entry<String, FCRValueModel> o1, Map.Entry<String, FCRValueModel> o2) {
                if (order) {
                    return Integer.valueOf(o1.getValue().getId()).compareTo(Integer.valueOf(o2.getValue().getId()));
                } else {
                    return Integer.valueOf(o2.getValue().getId()).compareTo(Integer.valueOf(o1.getValue().getId()));

                }
            }
        });

        // LinkedHashMap keeps the sorted order
        HashMap<String, FCRValueModel> sortedMap = new LinkedHashMap<String, FCRValueModel>();
        for (Map.Entry<String, FCRValueModel> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        // Declared as HashMap but actually a LinkedHashMap, so callers that iterate it see the
        // sorted order.
        return sortedMap;
    }

    /**
     * Shows the shared progress dialog, or only updates its message if one with the tag already
     * exists, so repeated calls never stack dialogs. commitAllowingStateLoss lets the transaction
     * go through even after the activity's state is saved.
     */
    private void showProgress(String message) {
        try {
            if (context != null) {
                ProgressDialogFragment fragment = (ProgressDialogFragment) ((BaseActivity) context).getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
                if (fragment == null) {
                    fragment = new ProgressDialogFragment();
                    fragment.setCancelable(false); //back press and touch outside does not dismiss the progress dialog
                    Bundle args = new Bundle();
                    args.putString("ProgressDialogMessage", message);
                    fragment.setArguments(args);
                    ((BaseActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "ProgressDialogFragment").commitAllowingStateLoss();
                } else {
                    fragment.setMessage(message);
                }
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Removes the tagged progress dialog if present. It is safe to call repeatedly, since a
     * missing fragment is skipped.
     */
    private void dismissProgress() {
        try {
            ProgressDialogFragment fragment = (ProgressDialogFragment) ((BaseActivity) context).getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
            if (fragment != null) {
                ((BaseActivity) context).getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Tears down in order: stops device callbacks to this dialog, drops all pending work on the
     * handler, then notifies a hosting activity that implements DialogDismissListener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (smartDeviceManager != null) {
            smartDeviceManager.setSmartDeviceCallback(null);
        }
        // Clears every queued runnable, including a pending step, a delayed send and the timeout,
        // so no command or disconnect happens after dismissal.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (getActivity() instanceof DialogDismissListener) {
            ((DialogDismissListener) getActivity()).onDialogDismiss();
        }
    }
}
