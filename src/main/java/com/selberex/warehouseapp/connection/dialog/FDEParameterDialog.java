/*
 * Reads a run of parameters from the connected BLE smart device and shows them, grouped, in an
 * expandable list inside a full-screen dialog fragment. After the view is created and the shared
 * device manager reports a connection, a step machine on a main-looper handler sends one read
 * command per step. Each command goes out 600 ms later and is guarded by a 10-second timeout that
 * disconnects the device. Each status-1 reply arrives through the manager's callback, is kept as a
 * key/value pair, and triggers the next step. The last step asks for the whole parameter block,
 * whose reply is parsed, merged into rows loaded from the local database, formatted, and handed to
 * the list adapter. Dismissing the dialog detaches the callback and drops every pending handler
 * task.
 */
package com.selberex.warehouseapp.connection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.WarehouseApp;
import com.selberex.warehouseapp.adapter.FDEParameterAdapter;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.connection.interfaces.DialogDismissListener;
import com.selberex.warehouseapp.databinding.FfaParameterDialogBinding;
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
import com.lelibrary.androidlelibrary.model.FDEHeaderModel;
import com.lelibrary.androidlelibrary.model.SollatekKeyValueModel;
import com.lelibrary.androidlelibrary.reader.BinaryReader;
import com.lelibrary.androidlelibrary.sqlite.SqLiteFDEParameterModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the device manager's callback, as the click listener and as the adapter's change
 * listener; only onCommandData and onDisconnect act, and the adapter callbacks at the end are
 * empty.
 */
public class FDEParameterDialog extends DialogFragment implements SmartDeviceCallback, View.OnClickListener, FDEParameterAdapter.OnFDEParameterChanged {
    private static final String TAG = "FDEParameterDialog";
    /**
     * Set in onCreateView; later steps reach the toolbar and the expandable list through it, so it
     * is only valid while the view exists.
     */
    private FfaParameterDialogBinding binding;
    private Language language = null;
    /**
     * The hosting activity, captured in onViewCreated and null before then; the progress helpers
     * and showFDEParameterDialog cast it to BaseActivity.
     */
    private Context context;
    /**
     * Taken from the application object, so this dialog shares the connection that other screens
     * opened; every command goes through it.
     */
    private SmartDeviceManager smartDeviceManager = null;

    /**
     * Captured only when the manager reports a connection; FetchData refuses to send anything
     * while it is null.
     */
    private SmartDevice lastConnectedSmartDevice = null;
    /**
     * Chooses which branch the step machine takes at IDLE, GUI_VERSION, CURRENT_CUT_OUT_VALUE and
     * DOOR_CLOSURE.
     */
    private SmartDeviceType smartDeviceType;
    /**
     * Main-looper handler that runs the steps, the delayed sends and the timeout; stays null when
     * there was no activity, and every use of it is null-checked except inside the runnables
     * themselves.
     */
    private Handler handler = null;
    /**
     * Collects one key/value pair per recognised reply across the whole sequence and is merged
     * with the full parameter block at the end; this class never clears it.
     */
    private List<SollatekKeyValueModel> fdeParameterListFromDevice = new ArrayList<>();

    /**
     * States of the read sequence. Each state except IDLE stands for one read command, and IDLE
     * marks both the start and the end of a pass.
     */
    private enum FCRProcessStep {
        SET_POINT_NORMAL_MODE,
        DIFFERENTIAL_NORMAL_MODE,
        SET_POINT_ECO_MODE,
        DIFFERENTIAL_ECO_MODE,
        OFFSET_VALUE,
        DOOR_CLOSURE,
        FIRMWARE_VERSION,
        GUI_VERSION,
        DEVICE_TYPE,
        CUSTOMER_ID,
        FIRMWARE_DATE,
        FIRMWARE_TIME,
        DOOR_OPENING_MSB,
        DOOR_OPENING_LSB,
        CURRENT_CUT_IN_VALUE,
        CURRENT_CUT_OUT_VALUE,
        TITLE_SUMMARY_DESCRIPTION,
        DEFROST_START_TIME,
        DEFROST_END_TIME,
        CUT_IN_VALUE_NORMAL,
        CUT_OUT_VALUE_NORMAL,
        CUT_IN_VALUE_ECO,
        CUT_OUT_VALUE_ECO,
        IDLE
    }

    /**
     * Current step. It stays null until onViewCreated sets IDLE, and both runnables call name() on
     * it, so neither may run before that.
     */
    private FCRProcessStep fcrProcessReadStep = null;

    // Advances the read sequence; the order depends on the connected device type.
    private Runnable fcrNextStep = new Runnable() {
        @Override
        public void run() {

            Log.e(TAG, "run: fcrNextStep => " + fcrProcessReadStep.name());

            // Traced orders. SollatekGBR4: IDLE, the four set-point/differential steps,
            // OFFSET_VALUE, DOOR_CLOSURE, DOOR_OPENING_MSB/LSB, both current cut values,
            // FIRMWARE_VERSION, GUI_VERSION, TITLE_SUMMARY_DESCRIPTION, IDLE. SollatekFDE and
            // SollatekFCAx3BB: FIRMWARE_VERSION through CURRENT_CUT_OUT_VALUE, then OFFSET_VALUE,
            // DOOR_CLOSURE, the two defrost steps and the four cut-in/out steps, then IDLE. Any
            // other type: FIRMWARE_VERSION through CURRENT_CUT_OUT_VALUE, then IDLE.
            switch (fcrProcessReadStep) {
                case IDLE:
                    // The first advance from IDLE fixes which of the three orders is taken.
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
                case FIRMWARE_VERSION:
                    fcrProcessReadStep = FCRProcessStep.GUI_VERSION;
                    break;
                case GUI_VERSION:
                    // GBR4 reaches this step near the end of its run, so it jumps to the last step
                    // instead of reading the device-type group.
                    if (smartDeviceType == SmartDeviceType.SollatekGBR4) {
                        fcrProcessReadStep = FCRProcessStep.TITLE_SUMMARY_DESCRIPTION;
                    } else {
                        fcrProcessReadStep = FCRProcessStep.DEVICE_TYPE;
                    }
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
                case CURRENT_CUT_OUT_VALUE:
                    // This step ends the middle section of each order. GBR4 moves on to the
                    // version reads, FDE and FCAx3BB move on to their offset/door/defrost reads,
                    // and any other type stops here.
                    if (smartDeviceType == SmartDeviceType.SollatekGBR4) {
                        fcrProcessReadStep = FCRProcessStep.FIRMWARE_VERSION;
                    } else if (smartDeviceType == SmartDeviceType.SollatekFDE || smartDeviceType == SmartDeviceType.SollatekFCAx3BB) {
                        fcrProcessReadStep = FCRProcessStep.OFFSET_VALUE;
                    } else {
                        fcrProcessReadStep = FCRProcessStep.IDLE;
                    }
                    break;
                case TITLE_SUMMARY_DESCRIPTION:
                    fcrProcessReadStep = FCRProcessStep.IDLE;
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
                case CUT_OUT_VALUE_ECO:
                    fcrProcessReadStep = FCRProcessStep.IDLE;
                    break;
                // Only GBR4 and the other types reach DOOR_CLOSURE before the door-opening steps,
                // so a non-FDE type continues into them. FDE and FCAx3BB have already read those
                // and go on to the defrost steps.
                case DOOR_CLOSURE:
                    if (smartDeviceType == SmartDeviceType.SollatekFDE || smartDeviceType == SmartDeviceType.SollatekFCAx3BB) {
                        fcrProcessReadStep = FCRProcessStep.DEFROST_START_TIME;
                    } else {
                        fcrProcessReadStep = FCRProcessStep.DOOR_OPENING_MSB;
                    }
                    break;
            }

            // Landing on IDLE again means every per-item read is done, so pending step tasks are
            // dropped before the closing block request.
            if (fcrProcessReadStep == FCRProcessStep.IDLE) {
                handler.removeCallbacks(fcrNextStep);
                handler.removeCallbacks(executeFCRStep);

                // The reply to this command is recognised in onCommandData by its command type,
                // not by its status, and it leads to parsing and display instead of another step.
                FetchData(Commands.READ_FDE_PARAMETER, new byte[]{});
            } else {
                // Posted rather than called directly, so the send always starts from a fresh
                // handler message.
                handler.post(executeFCRStep);
            }
        }
    };

    /**
     * Maps the current step to one READ_FCR_PARAMETERS command and its fixed argument bytes. IDLE
     * has no case, so running this while idle sends nothing.
     */
    private Runnable executeFCRStep = () -> {
        Log.e(TAG, "run: executeGbrOneStep nextGbrOneStep => " + fcrProcessReadStep.name());

        switch (fcrProcessReadStep) {
            case SET_POINT_NORMAL_MODE:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x01, 0x01});
                break;
            case DIFFERENTIAL_NORMAL_MODE:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x01, 0x02});
                break;
            case SET_POINT_ECO_MODE:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x01, 0x03});
                break;
            case DIFFERENTIAL_ECO_MODE:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x01, 0x04});
                break;
            case OFFSET_VALUE:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x01, 0x05});
                break;
            case DOOR_CLOSURE:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x01, 0x06});
                break;
            case FIRMWARE_VERSION:
                // Both version steps send an empty argument, so the two requests are identical and
                // only the title of the reply tells them apart.
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{});
                break;
            case GUI_VERSION:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{});
                break;
            case DEVICE_TYPE:
            // DEVICE_TYPE and TITLE_SUMMARY_DESCRIPTION share one request; which one is sent
            // depends only on the device-type order above.
            case TITLE_SUMMARY_DESCRIPTION:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x03, 0x03});
                break;
            case CUSTOMER_ID:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x03, 0x04});
                break;
            case FIRMWARE_DATE:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x03, 0x05});
                break;
            case FIRMWARE_TIME:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x03, 0x06});
                break;
            case DOOR_OPENING_MSB:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x02, 0x05});
                break;
            case DOOR_OPENING_LSB:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x02, 0x06});
                break;
            case CURRENT_CUT_IN_VALUE:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x02, 0x07});
                break;
            case CURRENT_CUT_OUT_VALUE:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x02, 0x08});
                break;
            case DEFROST_START_TIME:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x01, 0x0D});
                break;
            case DEFROST_END_TIME:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x01, 0x0E});
                break;
            case CUT_IN_VALUE_NORMAL:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x01, 0x0F});
                break;
            case CUT_OUT_VALUE_NORMAL:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x01, 0x10});
                break;
            case CUT_IN_VALUE_ECO:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x01, 0x11});
                break;
            case CUT_OUT_VALUE_ECO:
                FetchData(Commands.READ_FCR_PARAMETERS, new byte[]{0x01, 0x12});
                break;
        }
    };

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
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.ffa_parameter_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        language = Language.getInstance();
        context = getActivity();

        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        try {
            // A failure while building the subtitle is only logged, so the dialog still opens with
            // just the title set.
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(getActivity(), "FDE Parameters"));
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }

        // Without an activity, neither the manager nor the handler is set, so the guard below
        // skips the sequence entirely.
        if (getActivity() != null) {
            smartDeviceManager = ((WarehouseApp) getActivity().getApplicationContext()).getSmartDeviceManager();

            // The callback is registered only for a live connection; when it is missing, replies
            // are never routed here and no reads start.
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                smartDeviceManager.setSmartDeviceCallback(this);

                lastConnectedSmartDevice = smartDeviceManager.getDevice();
                smartDeviceType = smartDeviceManager.getDevice().getSmartDeviceType();
            }

            // Created whenever there is an activity, even with no connection, so onDismiss can
            // still clear it.
            handler = new Handler(Looper.getMainLooper());
        }

        if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
            showProgress();
            if (handler != null) {
                // Resetting to IDLE lets the first fcrNextStep choose the branch that fits
                // smartDeviceType.
                fcrProcessReadStep = FCRProcessStep.IDLE;
                handler.post(fcrNextStep);
            }
        }
    }

    /**
     * Gate in front of executeCommand. It needs both a captured device and a manager, and the
     * manager must also be ready, otherwise an error dialog is shown and nothing is sent.
     * Exceptions are logged and swallowed, so a failure here leaves the sequence waiting with no
     * timeout armed.
     */
    private void FetchData(Commands command, byte[] writeData) {
        try {
            if (lastConnectedSmartDevice != null && smartDeviceManager != null) {
                // Connected but not ready: the progress fragment is removed before the error so
                // that the user is not left behind a spinner that cannot be cancelled.
                if (!smartDeviceManager.isReady()) {
                    dismissProgress();
                    DialogInterface.OnClickListener listener = (dialog, which) -> dialog.dismiss();
                    WHUtils.errorDialog(getActivity(), language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, listener, language.get("", ""));
                } else {
                    executeCommand(command, writeData);
                }
            } else {
                // No device or no manager: the same error dialog is shown, but this branch does
                // not remove the progress fragment.
                DialogInterface.OnClickListener listener = (dialog, which) -> dialog.dismiss();
                WHUtils.errorDialog(getActivity(), language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, listener, language.get("", ""));
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }

    }

    // Runs when a command gets no answer in time.
    private final Runnable cancelCommand = () -> {

        // Removes the progress fragment and disconnects with false, unlike the status-2 error
        // path, which passes true. The resulting onDisconnect broadcast is the only signal that
        // other code receives.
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
     * Returns at once; the send and the timeout arming happen 600 ms later on the handler's
     * thread, so the synchronized lock only covers scheduling the task.
     */
    private synchronized void executeCommand(Commands command, byte[] writeData) {

        handler.postDelayed(() -> {
            // Removing before re-arming keeps at most one pending timeout, so a reply to an
            // earlier command cannot be followed by a stale disconnect; the 10-second window
            // starts only once this send is about to go out.
            handler.removeCallbacks(cancelCommand);
            handler.postDelayed(cancelCommand, 10000);

            if (smartDeviceManager != null) {
                // The command and its argument come straight from executeFCRStep or the closing
                // READ_FDE_PARAMETER request.
                smartDeviceManager.sendCommand(command, writeData);
            }
        }, 600);
    }

    @Override
    public void onConnectStateChange(SmartDevice device, String command, Boolean connected) {

    }

    @Override
    public void onConnect(SmartDevice bleDevice) {
    }

    @Override
    public void onDisconnect(SmartDevice bleDevice) {
        // Lets other screens react through a local broadcast; context must already be set by
        // onViewCreated for this call.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.selberex.warehouseapp.util.DISCONNECT_ACTION"));
    }

    @Override
    public void onData(SmartDevice bleDevice, Commands command, ArrayList<BLETagModel> bleTagModelList, ByteArrayOutputStream blobData) {

    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String message) {

    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int level, int percent, double distance, String proximity) {

    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int progress, int max) {

    }

    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> commandDataList, ByteArrayOutputStream blobData) {
        try {
            if (handler != null) {
                // Cancelled first, so that a slow parse or formatting step cannot let the
                // 10-second timeout fire.
                handler.removeCallbacks(cancelCommand);
            }

            if (commandDataList != null && !commandDataList.isEmpty()) {
                // Only the first entry of the list is examined; any further entries in the same
                // callback are ignored.
                CommandDataModel cmdDataModel = commandDataList.get(0);

                // The final block is told apart by command type, so it is parsed whatever its
                // status is.
                if (cmdDataModel.Command == Commands.READ_FDE_PARAMETER) {
                    parseFDEParameterData(blobData);
                } else {
                    // Status 1 counts as a successful item read. Its title, compared
                    // case-insensitively, decides which key the value is stored under.
                    if (cmdDataModel.StatusId == 1) {
                        Log.e(TAG, "onCommandData: FTB Key => " + cmdDataModel.Title);

                        // A title that matches none of these branches adds nothing, but the step
                        // machine still advances below, so one unrecognised reply does not stall
                        // the sequence.
                        if (cmdDataModel.Title.equalsIgnoreCase("fcr_firmware_version")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        } else if (cmdDataModel.Title.equalsIgnoreCase("fcr_gui_version")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        } else if (cmdDataModel.Title.equalsIgnoreCase("fcr_device_type")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        } else if (cmdDataModel.Title.equalsIgnoreCase("fcr_customer_id")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        } else if (cmdDataModel.Title.equalsIgnoreCase("fcr_firmware_date")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        } else if (cmdDataModel.Title.equalsIgnoreCase("fcr_firmware_time")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        } else if (cmdDataModel.Title.equalsIgnoreCase("fcr_door_opening_msb")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            // This key is matched later, ignoring case, against keys of the
                            // database rows in updateFDEParameterList, which is how the value
                            // reaches the list.
                            model.setKey("ADOM");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        } else if (cmdDataModel.Title.equalsIgnoreCase("fcr_door_opening_lsb")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("ADOL");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        } else if (cmdDataModel.Title.equalsIgnoreCase("fcr_current_cut_in_value")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("CCIV");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        } else if (cmdDataModel.Title.equalsIgnoreCase("fcr_current_cut_out_value")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("CCOV");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        } else if (cmdDataModel.Title.equalsIgnoreCase("fcr_offset_value")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        } else if (cmdDataModel.Title.equalsIgnoreCase("fcr_door_closure")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        }  else if (cmdDataModel.Title.equalsIgnoreCase("Defrost Start Time")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("Dst");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        }  else if (cmdDataModel.Title.equalsIgnoreCase("Defrost End Time")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        }  else if (cmdDataModel.Title.equalsIgnoreCase("Cut-in Value in Normal Mode")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        }  else if (cmdDataModel.Title.equalsIgnoreCase("Cut-Out Value in Normal Mode")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        }  else if (cmdDataModel.Title.equalsIgnoreCase("Cut-in Value in ECO Mode")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("Cive");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        }  else if (cmdDataModel.Title.equalsIgnoreCase("Cut-Out Value in ECO Mode")) {
                            SollatekKeyValueModel model = new SollatekKeyValueModel();
                            model.setKey("Cove");
                            model.setValue(cmdDataModel.Data);
                            fdeParameterListFromDevice.add(model);
                        }

                        // Advancing on every status-1 reply is what drives the sequence: each
                        // reply leads to exactly one next step.
                        if (handler != null) {
                            handler.post(fcrNextStep);
                        }
                    } else if (cmdDataModel.StatusId == 2) {
                        if (handler != null) {
                            handler.removeCallbacks(fcrNextStep);
                        }
                        // Confirming the error disconnects the device with true and closes this
                        // dialog, and closing it runs onDismiss cleanup.
                        DialogInterface.OnClickListener listener = (dialog, which) -> {
                            dialog.dismiss();
                            if (smartDeviceManager != null) {
                                smartDeviceManager.disconnect(true);
                            }
                            dismiss();
                        };

                        // Nothing removes the progress fragment on this path before the error
                        // dialog is shown.
                        WHUtils.errorDialog(context, language.get("EMDCommunicationTimeout", "EMD Communication Timeout"), -1, listener, language.get("", ""));
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception while handling a reply, including one from parsing, only logs and
            // removes the progress fragment. No further step is posted, so the sequence ends
            // there.
            MyBugfender.Log.e(TAG, ex);
            if (handler != null) {
                handler.post(this::dismissProgress);
            }
        }
    }

    @Override
    public void onImageDownloadProgress(SmartDevice device, int progress, int max) {

    }

    @Override
    public void onImageDownloadCompleted(SmartDevice device, boolean isDownloadComplete, ByteArrayOutputStream data) {

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Turns the final block into text, adds its pairs to the list collected so far, loads the
     * parameter rows of each group from the local database, and passes all of it on for merging. A
     * null stream is ignored, which leaves the progress fragment showing.
     */
    private void parseFDEParameterData(ByteArrayOutputStream data) {

        if (data != null) {
            byte[] bytes = data.toByteArray();
            // The first three bytes are skipped as a header. A reply shorter than three bytes
            // makes copyOfRange throw, and the catch in onCommandData then handles it.
            byte[] readData = Arrays.copyOfRange(bytes, 3, bytes.length);

            // Decoded with the platform default charset, which is UTF-8 on Android.
            String fdeParaString = new String(readData);
            Log.e(TAG, "parseFDEParameterData => " + fdeParaString);
            // Passed the same list that the per-item reads filled, so both sources end up in one
            // list for the merge.
            Utils.parseFDEParameterData(fdeParaString, fdeParameterListFromDevice);

            HashMap<String, List<SqLiteFDEParameterModel>> expandableListDetail = new HashMap<>();
            // Each header becomes a group title; the next line loads that group's rows with a
            // filter built from the title text.
            List<String> expandableListTitle = new SqLiteFDEParameterModel().getFDEGroupHeader(context);
            for (String key : expandableListTitle) {
                expandableListDetail.put(key, new SqLiteFDEParameterModel().load(context, "fdeGroup = '" + key + "'"));
            }

            updateFDEParameterList(expandableListDetail, fdeParameterListFromDevice, expandableListTitle);
        }
    }

    /**
     * Fills each database row's value from the device pairs whose key matches, then removes the
     * progress fragment and shows the list. Rows with no matching pair keep whatever value the
     * database load gave them.
     */
    private void updateFDEParameterList(HashMap<String, List<SqLiteFDEParameterModel>> expandableListDetail, List<SollatekKeyValueModel> fdeParameterListFromDevice, List<String> expandableListTitle) {

        // Adds an extra first group, with an empty child list, ahead of the database groups, so
        // the adapter gets one more group than the database supplied.
        expandableListTitle.add(0, "");
        expandableListDetail.put("", new ArrayList<>());

        // Passed to updateKeyValueFDE, which can set header fields on it, and then handed to the
        // adapter together with the groups.
        FDEHeaderModel sModel = new FDEHeaderModel();

        if (fdeParameterListFromDevice != null) {
            // The bound is the map's size, which equals the number of titles only while the titles
            // are distinct.
            for (int i = 0; i < expandableListDetail.size(); i++) {
                if (expandableListDetail.get(expandableListTitle.get(i)) != null) {
                    for (int j = 0; j < Objects.requireNonNull(expandableListDetail.get(expandableListTitle.get(i))).size(); j++) {
                        SqLiteFDEParameterModel fdeModel = Objects.requireNonNull(expandableListDetail.get(expandableListTitle.get(i))).get(j);
                        // Every device pair is checked against every row. When two pairs share a
                        // key, the later one in the list is written last and wins.
                        for (int k = 0; k < fdeParameterListFromDevice.size(); k++) {
                            SollatekKeyValueModel pModel = fdeParameterListFromDevice.get(k);
                            if (pModel != null && fdeModel != null) {
                                if (fdeModel.getKey().equalsIgnoreCase(pModel.getKey())) {
                                    // The stored value is the formatted text, not the raw device
                                    // number.
                                    String value = updateKeyValueFDE(pModel.getKey(), pModel.getValue(), sModel);
                                    Objects.requireNonNull(expandableListDetail.get(expandableListTitle.get(i))).get(j).setValue(value);
                                    Log.e(TAG, "updateFDEParameterList: key => " + fdeModel.getKey() + " Value => " + value);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Removed before the list is posted to the UI thread, so the spinner goes away even if
        // building the adapter then fails.
        dismissProgress();
        showFDEParameterDialog(sModel, expandableListDetail, expandableListTitle);
    }

    /**
     * Formats one raw device value for display according to its key. A null or empty key, an
     * unmatched key, or a value that is not an integer gives an empty string; parse failures are
     * logged by the catch below. Several branches divide the parsed value by ten with integer
     * division before mapping it.
     */
    private String updateKeyValueFDE(String key, String value, FDEHeaderModel sModel) {
        try {
            // TextUtils.isEmpty treats null and "" alike, so both skip every branch and fall
            // through to the empty result at the end.
            if (!TextUtils.isEmpty(key)) {
                if (key.equalsIgnoreCase("")) {
                    return "";
                } else if (key.equalsIgnoreCase("")) {
                    sModel.setStrFirmwareVersion(value);
                    return value;
                } else if (key.equalsIgnoreCase("")) {
                    sModel.setStrModelId(value);
                    return value;
                } else if (key.equalsIgnoreCase("")) {
                    return value;
                } else if (key.equalsIgnoreCase("")) {
                    return value;
                } else if (key.equalsIgnoreCase("")) {
                    return value;
                } else if (key.equalsIgnoreCase("")) {
                    return value;
                } else if (key.equalsIgnoreCase("ADOM")) {
                    return value;
                } else if (key.equalsIgnoreCase("ADOL")) {
                    return value;
                } else if (key.equalsIgnoreCase("CCIV")) {
                    return value;
                } else if (key.equalsIgnoreCase("CCOV")) {
                    return value;
                } else if (key.equalsIgnoreCase("")) {
                    return value;
                } else if (key.equalsIgnoreCase("")) {
                    return value;
                } else if (key.equalsIgnoreCase("Dst")) {
                    return value;
                } else if (key.equalsIgnoreCase("")) {
                    return value;
                } else if (key.equalsIgnoreCase("")) {
                    return value;
                } else if (key.equalsIgnoreCase("")) {
                    return value;
                } else if (key.equalsIgnoreCase("Cive")) {
                    return value;
                } else if (key.equalsIgnoreCase("Cove")) {
                    return value;
                } else if (key.equalsIgnoreCase("")) {
                    // Integer division by ten, so "0" through "9" give 0 and pick the Celsius
                    // string, while "10" gives 1 and picks Fahrenheit.
                    int val = Integer.parseInt(value) / 10;
                    return val == 0 ? getString(R.string.celsius) : getString(R.string.fahrenheit);
                } else if (key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("")) {
                    // For example "10" or "19" gives 1 and shows Enabled; "0" or "20" shows
                    // Disabled.
                    if ((Integer.parseInt(value) / 10) == 1) {
                        return "Enabled";
                    } else {
                        return "Disabled";
                    }
                } else if (key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("")) {
                    // Truncates toward zero, so "255" gives "25" and "-15" gives "-1".
                    int val = Integer.parseInt(value) / 10;
                    return String.valueOf(val);
                } else if (key.equalsIgnoreCase("") || key.equalsIgnoreCase("") || key.equalsIgnoreCase("")) {
                    int val = Integer.parseInt(value) / 10;
                    // The cast keeps only the low eight bits, so a quotient of 300 becomes the
                    // byte 44 before it is read back as a short.
                    byte[] d = {(byte) val} ;
                    BinaryReader binaryReader = new BinaryReader(d);
                    short sVal = (short) binaryReader.readShort();
                    // A result of -29 gives an empty string for the two keys tested here; the
                    // other key in this group prints it.
                    if((key.equalsIgnoreCase("") || key.equalsIgnoreCase("")) && sVal == (short)(-29)){
                        return "";
                    }
                    binaryReader.close();
                    return String.valueOf(sVal);
                } else if (key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("")) {
                    // The value is parsed without the usual division and re-encoded as hex, so
                    // "250" becomes "fa" before it is turned into bytes.
                    int val = Integer.parseInt(value);
                    byte[] d = Utils.hexToBytes(Integer.toHexString(val));
                    BinaryReader binaryReader = new BinaryReader(d);
                    short sVal = (short) binaryReader.readTwoByteShortBig();
                    // Integer division means any short from -290 to -299 counts as -29 here and is
                    // shown as empty.
                    if(sVal / 10 == -29){
                        return "";
                    }
                    // Shown with one implied decimal place, so a short of 250 displays as "25.0".
                    return String.valueOf((float) sVal / 10);
                } else if (key.equalsIgnoreCase("") || key.equalsIgnoreCase("")) {
                    int val = Integer.parseInt(value) / 10;
                    return String.valueOf(val);
                } else if (key.equalsIgnoreCase("") || key.equalsIgnoreCase("")) {
                    int val = Integer.parseInt(value) / 10;
                    // For example, "0" to "9" give 0 and show None; other quotients map to the
                    // strings below.
                    switch (val) {
                        case 0:
                            return "None";
                        case 1:
                            return "";
                        case 2:
                            return "";
                        default:
                            return "";
                    }
                } else if (key.equalsIgnoreCase("") || key.equalsIgnoreCase("")) {
                    int val = Integer.parseInt(value) / 10;
                    // A quotient of -29, from values such as "-290", is shown as empty instead of
                    // printed.
                    if(val == -29){
                        return "";
                    }
                    return String.valueOf(val);
                } else if (key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("")) {
                    int val = Integer.parseInt(value) / 10;
                    // A quotient of zero, meaning values "0" to "9", shows as empty rather than as
                    // 0.
                    if (val == 0) {
                        return "";
                    } else {
                        return String.valueOf(val);
                    }
                } else if (key.equalsIgnoreCase("")) {
                    int val = Integer.parseInt(value) / 10;
                    // The cases are hex constants, so for instance Continuous needs a quotient of
                    // 16, which means raw values "160" to "169".
                    switch (val) {
                        case 0x00:
                            return "";
                        case 0x10:
                            return "Continuous";
                        case 0x20:
                            return "Real";
                        case 0x30:
                            return "Accumulated";
                        default:
                            return "";
                    }
                } else if (key.equalsIgnoreCase("") || key.equalsIgnoreCase("")) {
                    // Any quotient other than zero, including negative ones, shows Active.
                    if ((Integer.parseInt(value) / 10) == 0) {
                        return "Passive";
                    } else {
                        return "Active";
                    }
                } else if (key.equalsIgnoreCase("") || key.equalsIgnoreCase("")) {
                    // Any quotient other than zero shows Compressor Cycle.
                    if ((Integer.parseInt(value) / 10) == 0) {
                        return "Compressor Off";
                    } else {
                        return "Compressor Cycle";
                    }
                } else if (key.equalsIgnoreCase("") || key.equalsIgnoreCase("") || key.equalsIgnoreCase("")) {
                    // Any quotient other than zero shows Normal.
                    if ((Integer.parseInt(value) / 10) == 0) {
                        return "Off";
                    } else {
                        return "Normal";
                    }
                } else if (key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("") ||
                        key.equalsIgnoreCase("")) {
                    // Quotients from 0 to 5 select a mode label; any other quotient shows empty.
                    int val = Integer.parseInt(value) / 10;
                    switch (val) {
                        case 0x00:
                            return "Off";
                        case 0x01:
                            return "";
                        case 0x02:
                            return "Cycling";
                        case 0x03:
                            return "Heater";
                        case 0x04:
                            return "On/Cycling";
                        case 0x05:
                            return "Same as Comp";
                        default:
                            return "";
                    }
                } else if (key.equalsIgnoreCase("") || key.equalsIgnoreCase("")) {
                    // Quotients from 1 to 6 name an output; zero and any other quotient show
                    // empty.
                    int val = Integer.parseInt(value) / 10;
                    switch (val) {
                        case 0x00:
                            return "";
                        case 0x01:
                            return "Compressor";
                        case 0x02:
                            return "Evaporator Fan";
                        case 0x03:
                            return "Condenser Fan";
                        case 0x04:
                            return "Light";
                        case 0x05:
                            return "Heater";
                        case 0x06:
                            return "Other";
                        default:
                            return "";
                    }
                }
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
        // Reached for keys that match no branch and after any caught exception.
        return "";
    }

    /**
     * Builds the adapter on the UI thread because the reply callbacks may not run on it; errors
     * are logged and leave the list unset.
     */
    private void showFDEParameterDialog(FDEHeaderModel sModel, HashMap<String, List<SqLiteFDEParameterModel>> expandableListDetail, List<String> expandableListTitle) {
        ((BaseActivity) context).runOnUiThread(() -> {
            try {
                sModel.setChildList(expandableListDetail);
                sModel.setHeaderList(expandableListTitle);
                // Passes this dialog as the adapter's change listener, whose methods below do
                // nothing.
                FDEParameterAdapter expandableListAdapter = new FDEParameterAdapter(context, sModel.getHeaderList(), sModel.getChildList(), sModel, FDEParameterDialog.this);
                binding.ffaParameterList.setAdapter(expandableListAdapter);
            } catch (Exception ex) {
                MyBugfender.Log.e(TAG, ex);
            }
        });
    }

    /**
     * Adds a non-cancelable progress fragment under a fixed tag, or updates the one already
     * present, so repeated calls never stack two spinners.
     */
    private void showProgress() {
        try {
            if (context != null) {
                FragmentManager fragmentManager = ((BaseActivity) context).getSupportFragmentManager();
                // Looked up by tag, so any other screen that uses the same tag shares this
                // spinner.
                ProgressDialogFragment mProgressDialogFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag("ProgressDialogFragment");
                if (mProgressDialogFragment == null) {
                    mProgressDialogFragment = new ProgressDialogFragment();
                    mProgressDialogFragment.setCancelable(false);

                    Bundle args = new Bundle();
                    args.putString("ProgressDialogMessage", "");
                    mProgressDialogFragment.setArguments(args);

                    fragmentManager.beginTransaction()
                            .add(mProgressDialogFragment, "ProgressDialogFragment").commitAllowingStateLoss();
                } else {
                    mProgressDialogFragment.setMessage("");
                }
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    private void dismissProgress() {
        try {
            // When context is still null, the method call on it throws and the catch logs it, so
            // calling this early does nothing.
            FragmentManager fragmentManager = ((BaseActivity) context).getSupportFragmentManager();
            ProgressDialogFragment mProgressDialogFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag("ProgressDialogFragment");
            if (mProgressDialogFragment != null) {
                fragmentManager.beginTransaction().remove(mProgressDialogFragment).commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (smartDeviceManager != null) {
            // Cleared on the shared manager, so no callback stays registered after this dialog
            // closes.
            smartDeviceManager.setSmartDeviceCallback(null);
        }
        // A null token removes every pending runnable and message, including an armed
        // cancelCommand, so no disconnect fires after the dialog is gone.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        // Only activities that implement the listener are told; any other host gets no notice.
        if (getActivity() instanceof DialogDismissListener) {
            ((DialogDismissListener) getActivity()).onDialogDismiss();
        }
    }

    @Override
    public void onFDEParameterChanged(SqLiteFDEParameterModel pModel, boolean isChanged) {

    }

    @Override
    public void onResetDoorOpening() {

    }
}
