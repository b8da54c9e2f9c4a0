/*
 * Reads a BLE smart device's settings into the dashboard views, lets the user edit them through
 * number and combo dialogs, writes the changed ones back, and runs image, event and maintenance
 * commands. Reads and writes are two step chains on a main-looper Handler. A step sends one
 * command through FetchData and executeCommand, which arms a five-second cancelCommand timeout,
 * and the reply, via onCommandData and showCommandData, posts the runnable that picks the next
 * step. The device is shared through the static Utils.smartDeviceForDashboardActivity, and change
 * flags plus baselines from the read decide which write steps send.
 */
package com.selberex.warehouseapp.connection.device;

import static com.lelibrary.androidlelibrary.config.Commands.*;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.WarehouseApp;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.connection.MainImageActivity;
import com.selberex.warehouseapp.connection.dialog.CustomNumberComboSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.CustomNumberMultipleComboSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.CustomNumberSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.EventDialog;
import com.selberex.warehouseapp.connection.dialog.IBeaconEddystoneConfigurationDialog;
import com.selberex.warehouseapp.connection.dialog.ImageConfigurationDialog;
import com.selberex.warehouseapp.connection.interfaces.SmartInterface;
import com.selberex.warehouseapp.databinding.ActivityDashboardBinding;
import com.selberex.warehouseapp.databinding.ImageCalibrationInputDialogBinding;
import com.selberex.warehouseapp.util.ProgressHelper;
import com.selberex.warehouseapp.util.WHConstant;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.BluetoothLeDeviceStore;
import com.lelibrary.androidlelibrary.ble.BluetoothLeScanner;
import com.lelibrary.androidlelibrary.ble.ScanType;
import com.lelibrary.androidlelibrary.ble.ScannerCallback;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceModel;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.ble.SmartDeviceUtils;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.config.FileUtils;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.reader.BinaryReader;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSmartDevicePingModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements the device callbacks, handles clicks on the settings rows, and receives scan results
 * so the same device can be found again during image calibration.
 */
public class SmartVision implements SmartInterface, View.OnClickListener, ScannerCallback {
    private static final String TAG = "SmartVision";
    /**
     * Position in the read chain. nextStep moves it forward and executeNextStep sends the command
     * for the position reached. onConnect resets it to START before each full read.
     */
    private ProcessStep currentStep = ProcessStep.START;
    private SmartDeviceManager smartDeviceManager;
    private Handler handler;
    private ProgressHelper progressHelper;
    private ActivityDashboardBinding binding;
    private Language language;
    /**
     * The dialogs are kept in fields because each dismiss listener reads selectedValue back from
     * the same instance. Each click replaces the previous instance.
     */
    private CustomNumberSelectionDialog customDialog;
    private CustomNumberMultipleComboSelectionDialog customMultipleComboDialog;
    private CustomNumberComboSelectionDialog customComboDialog;
    /**
     * Calibration state. isImageCalibration marks a calibration run.
     * isImageCalibrationFirstDisconnect means the next connection must send the chosen camera
     * settings. isWaitingForCaptureImage means the settings were sent and the next connection must
     * download the picture. onConnect, onDeviceFound and onDisconnect branch on these three.
     */
    private boolean isImageCalibration = false;
    private boolean isWaitingForCaptureImage = false;
    private boolean isImageCalibrationFirstDisconnect = false;
    /**
     * Change flags set by user edits. The matching write step sends only when its flag is set, and
     * nextSetStep clears them when the write chain ends.
     */
    private boolean isEnableTakePictureChanged = false;
    private boolean isThresholdValuesChanged = false;
    private boolean isStandByChanged = false;
    /**
     * True while the read chain or the write chain runs. While it is set, the switch listeners
     * ignore changes, the vision row click is ignored, and showCommandData copies reply values
     * into the views only then.
     */
    private boolean isDeviceDetailRunning = false;
    private boolean isGlobalTxPowerChanged = false;
    private boolean isGlobalTxPowerSavingChanged = false;
    private boolean isEnergySavingIntervalChanged = false;
    /**
     * Baselines recorded from the configuration read. The heartbeat and advertising write steps
     * compare the edited field against them, and initEnvironmentValue is resent as the second byte
     * of the heartbeat payload.
     */
    private String initHeartBeatValue;
    private String initAddsPeriodInterval;
    private String initEnvironmentValue;
    /**
     * Scanner used by reconnectToLastDevice to find the calibrated device again after each
     * disconnect.
     */
    private BluetoothLeScanner mScanner;
    /**
     * Progress dialog shown during a calibration rescan; dismissMyDialog closes it when the device
     * disconnects.
     */
    private ProgressDialog myDialog;
    private SmartDeviceCallback smartDeviceCallback;
    private Context context;
    /**
     * The device's last read event index, used as the baseline in updateLastReadIndexCommand and
     * refreshed when the write chain ends.
     */
    private int lastReadIndexValue;
    /**
     * The device's current event index. It is the upper bound of the last-index dialog, and zero
     * blocks that dialog.
     */
    private int currentIndexValue;
    /**
     * Twelve-byte camera settings payload built from the calibration dialog. onConnect sends it
     * while isImageCalibrationFirstDisconnect is set.
     */
    private byte[] imageCalibrationInput = null;

    /**
     * Reply list of READ_CAMERA_SETTING. imageCalibration skips its first entry and uses the next
     * ten Data values as spinner selections.
     */
    private ArrayList<CommandDataModel> lastCameraSettings = null;
    private SetProcessStep currentSetStep = SetProcessStep.START;

    /**
     * Sends the write for the current set step. Each update method either sends a command, whose
     * reply later posts nextSetStep from showCommandData, or posts nextSetStep itself when its
     * value is unchanged.
     */
    private Runnable executeNextSetStep = () -> {
        switch (currentSetStep) {
            case HEARTBEAT_INTERVAL:
                updateHeartBeatIntervalCommand();
                break;
            case STANDBY_MODE_COMMAND:
                updateStandByModeCommand();
                break;
            case LAST_EVENT_INDEX:
                updateLastReadIndexCommand();
                break;
            case GLOBAL_TX_POWER:
                updateGlobalTxPower();
                break;
            case ADVERTISING_COMMAND:
                updateAdvertisingCommand();
                break;
            case POWER_SAVING_ADVT_INTERVAL:
                updateAdvertisingIntervalPowerSavingModeCommand();
                break;
            case ENERGY_SAVING_MODE:
                updateEnergySavingIntervalValue();
                break;
            case ENABLE_TAKE_PICTURE:
                updateEnableTakePictureCommand();
                break;
            case THRESHOLD_VALUES:
                updateThresholdValues();
                break;
            // IDLE sends nothing, so a post that arrives after the chain ended has no effect.
            case IDLE:
                break;
        }
    };

    /**
     * Advances the write chain. The order is set by this switch, not by the enum declaration:
     * heartbeat, standby, last event index, global Tx power, advertising period, power-saving
     * advertising, energy saving, enable picture, thresholds, then IDLE. It is posted to the
     * main-looper handler after a write reply or by a step that skips.
     */
    private Runnable nextSetStep = () -> {
        switch (currentSetStep) {
            case HEARTBEAT_INTERVAL:
                currentSetStep = SetProcessStep.STANDBY_MODE_COMMAND;
                break;
            case STANDBY_MODE_COMMAND:
                currentSetStep = SetProcessStep.LAST_EVENT_INDEX;
                break;
            case LAST_EVENT_INDEX:
                currentSetStep = SetProcessStep.GLOBAL_TX_POWER;
                break;
            case GLOBAL_TX_POWER:
                currentSetStep = SetProcessStep.ADVERTISING_COMMAND;
                break;
            case ADVERTISING_COMMAND:
                currentSetStep = SetProcessStep.POWER_SAVING_ADVT_INTERVAL;
                break;
            case POWER_SAVING_ADVT_INTERVAL:
                currentSetStep = SetProcessStep.ENERGY_SAVING_MODE;
                break;
            case ENERGY_SAVING_MODE:
                currentSetStep = SetProcessStep.ENABLE_TAKE_PICTURE;
                break;
            case ENABLE_TAKE_PICTURE:
                currentSetStep = SetProcessStep.THRESHOLD_VALUES;
                break;
            case THRESHOLD_VALUES:
                currentSetStep = SetProcessStep.IDLE;
                break;
            case IDLE:
                break;
        }

        // End of the write chain. Clearing the busy and change flags means another Done press only
        // resends fields edited after this point, and the baselines below are refreshed from what
        // the views now show.
        if (currentSetStep == SetProcessStep.IDLE) {
            if (handler != null)
                handler.post(() -> handler.removeCallbacks(executeNextSetStep));

            sendUpdate("Finishing SET COMMAND execution.", false, false);
            sendUpdate("Selected values are updated successfully", true, false);
            binding.toolBarLayout.btnDone.setVisibility(View.GONE);
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
            isGlobalTxPowerChanged = false;
            isGlobalTxPowerSavingChanged = false;
            isEnergySavingIntervalChanged = false;
            isThresholdValuesChanged = false;

            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setPositiveButton(language.get("OK", "OK"), null);
            dialog.setTitle("Success");
            dialog.setMessage("Selected values are updated successfully").show();

            // Re-reads the baseline from the field, so updateLastReadIndexCommand skips next time
            // unless the field is edited again.
            lastReadIndexValue = Integer.parseInt(binding.itemDeviceStatus.lastEventIndexLayout.getValue());

            isEnableTakePictureChanged = false;
            isStandByChanged = false;
            // The advertising baseline is refreshed here. The heartbeat baseline is refreshed
            // inside updateHeartBeatIntervalCommand.
            initAddsPeriodInterval = binding.itemDeviceStatus.advtFrequencyLayout.getValue();

        } else {
            // Any other step: queue the send for the step just chosen.
            handler.post(executeNextSetStep);
        }
    };

    /**
     * Declaration order is not execution order; nextSetStep defines the sequence. START is only
     * the initial value, and neither runnable has a case for it.
     */
    private enum SetProcessStep {
        START,
        HEARTBEAT_INTERVAL,
        STANDBY_MODE_COMMAND,
        LAST_EVENT_INDEX,
        ADVERTISING_COMMAND,
        GLOBAL_TX_POWER,
        POWER_SAVING_ADVT_INTERVAL,
        ENABLE_TAKE_PICTURE,
        ENERGY_SAVING_MODE,
        THRESHOLD_VALUES,
        IDLE
    }

    /**
     * Sends the read command for the current step, with READ_DEVICE_TIME mapped to CURRENT_TIME.
     * Steps without a case, including START and IDLE, send nothing. Each reply reaches
     * showCommandData, which posts nextStep while isDeviceDetailRunning is true.
     */
    private Runnable executeNextStep = () -> {
        switch (currentStep) {
            case FIRMWARE_DETAIL:
                FetchData(Commands.FIRMWARE_DETAIL, null);
                break;
            case READ_CONFIGURATION_PARAMETER:
                FetchData(Commands.READ_CONFIGURATION_PARAMETER, null);
                break;
            case READ_DEVICE_TIME:
                FetchData(Commands.CURRENT_TIME, null);
                break;
            case GLOBAL_TX_POWER:
                // Read requests with fixed argument bytes. The same two leading bytes {1, 1} also
                // prefix the SET_GLOBAL_TX_POWER payload in updateGlobalTxPower.
                FetchData(Commands.READ_GLOBAL_TX_POWER, new byte[]{1, 1});
                break;
            case READ_POWER_SAVING_VALUES:
                FetchData(Commands.GET_INSIGMA_FRAME_POWER_SAVING_PARA, new byte[]{1});
                break;
            case EVENT_COUNT:
                FetchData(Commands.EVENT_COUNT, null);
                break;
            case READ_ENERGY_SAVING_VALUES:
                FetchData(Commands.READ_ENERGY_SAVING_VALUE, null);
                break;
        }
    };

    /**
     * Advances the read chain: START, firmware detail, configuration parameters, device time,
     * global Tx power, power-saving values, event count, energy-saving values, then IDLE.
     * onConnect starts it one second after connecting.
     */
    private Runnable nextStep = () -> {
        switch (currentStep) {
            case START:
                currentStep = ProcessStep.FIRMWARE_DETAIL;
                break;
            case FIRMWARE_DETAIL:
                currentStep = ProcessStep.READ_CONFIGURATION_PARAMETER;
                break;
            case READ_CONFIGURATION_PARAMETER:
                currentStep = ProcessStep.READ_DEVICE_TIME;
                break;
            case READ_DEVICE_TIME:
                currentStep = ProcessStep.GLOBAL_TX_POWER;
                break;
            case GLOBAL_TX_POWER:
                currentStep = ProcessStep.READ_POWER_SAVING_VALUES;
                break;
            case READ_POWER_SAVING_VALUES:
                currentStep = ProcessStep.EVENT_COUNT;
                break;
            case EVENT_COUNT:
                currentStep = ProcessStep.READ_ENERGY_SAVING_VALUES;
                break;
            case READ_ENERGY_SAVING_VALUES:
                currentStep = ProcessStep.IDLE;
                break;
        }

        // Read finished: the enable-picture switch is set from the device flag, with a null flag
        // leaving it off, and then the busy flag is cleared. This runnable runs on the main
        // looper, so runOnUiThread executes setChecked at once while isDeviceDetailRunning is
        // still true, and the switch listener does not treat it as a user change.
        if (currentStep == ProcessStep.IDLE) {
            Log.d(TAG, "Smart Vision: All configuration done.");

            ((BaseActivity) context).runOnUiThread(() -> binding.itemDeviceStatus.enableTakePictureLayout.setChecked(Boolean.TRUE.equals(Utils.smartDeviceForDashboardActivity.isTakePictureEnable())));

            isDeviceDetailRunning = false;
            progressHelper.dismissProgress();
        } else {
            handler.post(executeNextStep);
        }
    };

    /**
     * nextStep walks its own order, so the position of a constant here does not decide when it
     * runs.
     */
    private enum ProcessStep {
        START,
        FIRMWARE_DETAIL,
        EVENT_COUNT,
        READ_CONFIGURATION_PARAMETER,
        READ_DEVICE_TIME,
        GLOBAL_TX_POWER,
        READ_POWER_SAVING_VALUES,
        READ_ENERGY_SAVING_VALUES,
        READ_GYROSCOPE_DATA,
        READ_IMAGE_CAPTURE_COUNT,
        READ_IMAGE_FILE_TABLE,
        READ_CAMERA_SETTINGS,
        READ_CAMERA_SETTINGS_2,
        IDLE
    }

    /**
     * Takes the shared SmartDeviceManager from the application object. It builds a scanner limited
     * to smart devices, with development mode off and the distance check taken from preferences,
     * and shows a progress indicator right away. That indicator is dismissed when a chain ends, a
     * command times out or the device disconnects.
     */
    public SmartVision(Context context, ActivityDashboardBinding binding, SmartDeviceCallback smartDeviceCallback) {
        this.context = context;
        this.binding = binding;

        language = Language.getInstance();
        this.smartDeviceCallback = smartDeviceCallback;
        smartDeviceManager = ((WarehouseApp) this.context.getApplicationContext()).getSmartDeviceManager();

        boolean isDevelopmentMode = false;
        boolean checkDistance = SPreferences.getIsLimitLocation(context);
        mScanner = new BluetoothLeScanner(TAG, this, context, isDevelopmentMode, checkDistance);
        mScanner.setScanType(ScanType.SmartDevices);

        // Chain runnables, sends and command timeouts all run on this main-looper handler, so they
        // are serialized on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        progressHelper = new ProgressHelper(this.context);
        progressHelper.showProgress("");

        setListeners();
    }

    /**
     * Wires the settings rows to onClick and the two switches to change listeners. An exception is
     * logged and stops the rest of the wiring.
     */
    private void setListeners() {
        try {
            hideShowViews();

            binding.itemDeviceStatus.lastEventIndexLayout.setOnClickListener(this);
            binding.itemDeviceStatus.heartBeatLayout.setOnClickListener(this);
            binding.itemDeviceStatus.advtFrequencyLayout.setOnClickListener(this);
            binding.itemDeviceStatus.globalTxLayout.setOnClickListener(this);
            binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setOnClickListener(this);
            binding.itemDeviceStatus.globalTxPowerSavingLayout.setOnClickListener(this);
            binding.iBeaconEddystoneMainLayout.setOnClickListener(this);
            binding.thresholdLayout.movementGLayout.setOnClickListener(this);
            binding.thresholdLayout.movementTimeLayout.setOnClickListener(this);
            binding.thresholdLayout.temperatureLayout.setOnClickListener(this);
            binding.thresholdLayout.ambientLightLayout.setOnClickListener(this);
            binding.thresholdLayout.humidityLayout.setOnClickListener(this);

            binding.energySavingStartEndTimeLayout.setOnClickListener(this);
            binding.txtDisableEnergySaving.setOnClickListener(this);
            binding.visionMainLayout.setOnClickListener(this);
            binding.toolBarLayout.btnDone.setOnClickListener(this);

            // The time row's button writes the phone's current time. The seconds value becomes a
            // date string here and is parsed back to seconds inside writeByte.
            binding.itemDeviceStatus.currentTimeLayout.getImageButton().setOnClickListener(view -> updateDateAndTimeCommand(DateUtils.getDate(System.currentTimeMillis() / 1000, TimeZone.getDefault())));

            // Switch edits count only when no chain is running, because the chains set these
            // switches themselves while reading.
            binding.itemDeviceStatus.enableTakePictureLayout.getSwitchView()
                    .setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (!isDeviceDetailRunning) {
                            isEnableTakePictureChanged = true;
                            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        }
                    });

            binding.itemDeviceStatus.standByLayout.getSwitchView()
                    .setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (!isDeviceDetailRunning) {
                            isStandByChanged = true;
                            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

    }

    /**
     * Clears the three calibration flags so the next onConnect runs the normal read chain.
     */
    public void resetImageCalibration() {
        isImageCalibrationFirstDisconnect = false;
        isWaitingForCaptureImage = false;
        isImageCalibration = false;
    }

    /**
     * Marks a chain as running, clears calibration state, sets the stored BLE password for the
     * trimmed address (empty default) and asks the manager to connect. onConnect then starts the
     * read chain. A null device does nothing.
     */
    private synchronized void connect(SmartDevice smartDeviceForDashboardActivity) {
        if (smartDeviceForDashboardActivity != null) {
            try {
                isDeviceDetailRunning = true;
                isImageCalibrationFirstDisconnect = false;
                isWaitingForCaptureImage = false;
                isImageCalibration = false;
                progressHelper.showProgress(null);
                smartDeviceForDashboardActivity.setPassword(Utils.getBLEPassword(context, smartDeviceForDashboardActivity.getAddress().trim(), ""));

                if (smartDeviceManager != null)
                    smartDeviceManager.connect(smartDeviceForDashboardActivity);
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every click is refused while the manager reports disconnected.
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            WHUtils.errorDialog(context,
                    language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                    -1, (dialogInterface, i) -> dialogInterface.dismiss(),
                    language.get("OK", "Ok"));
            return;
        }

        // The beacon settings dialog needs a shared device object and receives the same
        // SmartDeviceCallback as this class.
        if (view.getId() == R.id.iBeaconEddystoneMainLayout) {
            if (Utils.smartDeviceForDashboardActivity == null) {
                Toast.makeText(context, "Device is not connected.", Toast.LENGTH_LONG).show();

                return;
            }

            IBeaconEddystoneConfigurationDialog dialogFragment = new IBeaconEddystoneConfigurationDialog(smartDeviceCallback);
            dialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "EnergyAndPowerSavingDialog");

        } else if (view.getId() == R.id.btnDone) {
            if (smartDeviceManager != null) {
                if (!smartDeviceManager.isConnected()) {
                    WHUtils.errorDialog(context,
                            language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                            -1, (dialogInterface, i) -> dialogInterface.dismiss(),
                            language.get("OK", "OK"));
                    return;
                }
            }

            // Done starts the write chain at its first step. The progress stays until nextSetStep
            // reaches IDLE or cancelCommand times out.
            isDeviceDetailRunning = true;
            progressHelper.showProgress(language.get("PleaseWait", "Please wait..."));
            currentSetStep = SetProcessStep.HEARTBEAT_INTERVAL;
            handler.post(executeNextSetStep);
        } else if (view.getId() == R.id.visionMainLayout) {
            if (!isDeviceDetailRunning) {
                if (smartDeviceManager != null) {
                    if (!smartDeviceManager.isConnected()) {
                        WHUtils.errorDialog(context,
                                language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                                -1, (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                    connect(Utils.smartDeviceForDashboardActivity);
                                },
                                language.get("WarehouseRetry", "Retry"));
                        return;
                    }
                }

                ImageConfigurationDialog imageConfigurationDialog = new ImageConfigurationDialog(smartDeviceCallback);
                imageConfigurationDialog.show(((BaseActivity) context).getSupportFragmentManager(), "ImageConfigurationDialog");
            }
        } else if (view.getId() == R.id.lastEventIndexLayout) {
            customDialog = new CustomNumberSelectionDialog(context,
                    language.get("LastReadEventIndex", "Last Read Event Index"),
                    language.get("LastReadEventIndex", "Last Read Event Index"),
                    binding.itemDeviceStatus.lastEventIndexLayout.getValue());

            // Provisional maximum taken from the current index row; a non-numeric value is only
            // logged.
            try {
                customDialog.setMaxValue(Integer.parseInt(binding.itemDeviceStatus.currentEventIndexLayout.getValue()));
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }

            // With zero events no dialog is shown. Otherwise the bounds become 0 to
            // currentIndexValue, for example 0 to 57 after an event count of 57.
            if (currentIndexValue == 0) {
                Toast.makeText(context,
                        language.get("LastEventIndexWarning", "Can not modify value as device does not have any events."),
                        Toast.LENGTH_LONG).show();
                return;
            } else {
                customDialog.setMinValue(0);
                customDialog.setMaxValue(currentIndexValue);
            }

            // A dismiss without a selection leaves the row unchanged. No change flag is needed
            // because the write step compares the row with lastReadIndexValue.
            customDialog.setOnDismissListener(dialogInterface -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.lastEventIndexLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.heartBeatLayout) {
            customDialog = new CustomNumberSelectionDialog(context,
                    language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"),
                    language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"),
                    binding.itemDeviceStatus.heartBeatLayout.getValue());
            // Heartbeat range is 1 to 60. The write step detects a change by comparing the row
            // with initHeartBeatValue.
            customDialog.setMinValue(1);
            customDialog.setMaxValue(60);
            customDialog.setOnDismissListener(dialogInterface -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.heartBeatLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            customDialog.show();
        } else if (view.getId() == R.id.advtFrequencyLayout) {
            customDialog = new CustomNumberSelectionDialog(context,
                    language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"),
                    language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"),
                    binding.itemDeviceStatus.advtFrequencyLayout.getValue());
            // Third-party beacons need at least 100 and a multiple of 100: 250 is refused with a
            // toast and 300 is accepted. Other types accept 20 to 10000. The write step compares
            // the row with initAddsPeriodInterval.
            customDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
            customDialog.setMaxValue(10000);
            customDialog.setOnDismissListener(dialogInterface -> {
                if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) &&
                            Integer.parseInt(customDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context,
                                language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"),
                                Toast.LENGTH_LONG).show();
                    } else {
                        binding.itemDeviceStatus.advtFrequencyLayout.setValue(customDialog.selectedValue);
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.globalTxLayout) {
            // Tx power is shown as a value and edited as a combo index: index = (value + 20) / 4
            // and value = index * 4 - 20. For -8 the dialog opens at (-8 + 20) / 4 = 3, and
            // picking 6 stores 6 * 4 - 20 = 4. Integer division rounds toward zero, so a value off
            // the 4-step grid opens at a neighbouring index.
            if (!TextUtils.isEmpty(binding.itemDeviceStatus.globalTxLayout.getValue())) {
                final int selectedValue = (Integer.parseInt(binding.itemDeviceStatus.globalTxLayout.getValue()) + 20) / 4;
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("GlobalPowerTx", "Global Tx Power"),
                        language.get("GlobalPowerTx", "Global Tx Power"), selectedValue, WHConstant.globalTxPower);

                customComboDialog.setOnDismissListener(dialogInterface -> {
                    // Only a different index that was confirmed, not cancelled, changes the row
                    // and sets the flag read by updateGlobalTxPower.
                    if (customComboDialog.selectedValue != selectedValue && !customComboDialog.isCancelPressed) {
                        binding.itemDeviceStatus.globalTxLayout.setValue(Integer.toString((customComboDialog.selectedValue * 4) - 20));
                        isGlobalTxPowerChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });

                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.advtFrequencyPowerSavingLayout) {
            // Uses the same bounds and multiple-of-100 rule as the main advertising row but sets
            // no change flag. updateAdvertisingIntervalPowerSavingModeCommand is gated by
            // isGlobalTxPowerSavingChanged.
            customDialog = new CustomNumberSelectionDialog(context,
                    language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"),
                    language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"),
                    binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.getValue());
            customDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
            customDialog.setMaxValue(10000);
            customDialog.setOnDismissListener(dialogInterface -> {
                if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) &&
                            Integer.parseInt(customDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context,
                                language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"),
                                Toast.LENGTH_LONG).show();
                    } else {
                        binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setValue(customDialog.selectedValue);
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.globalTxPowerSavingLayout) {
            // Uses the same index mapping as the main Tx row. Its flag also gates sending the
            // power-saving advertising interval.
            if (!TextUtils.isEmpty(binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue())) {
                final int selectedValue = (Integer.parseInt(binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue()) + 20) / 4;
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("GlobalPowerTx", "Global Tx Power"),
                        language.get("GlobalPowerTx", "Global Tx Power"), selectedValue, WHConstant.globalTxPower);

                customComboDialog.setOnDismissListener(dialogInterface -> {
                    if (customComboDialog.selectedValue != selectedValue && !customComboDialog.isCancelPressed) {
                        binding.itemDeviceStatus.globalTxPowerSavingLayout.setValue(Integer.toString((customComboDialog.selectedValue * 4) - 20));
                        isGlobalTxPowerSavingChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });

                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.energySavingStartEndTimeLayout) {
            // The row holds "HH:MM-HH:MM" or "--:--". When the row is empty or disabled, the
            // pickers open at 00:00 to 01:00. "02:30-06:15" opens at start hour 2, start minute
            // 30, end hour 6, end minute 15.
            try {
                String value = binding.energySavingStartEndTimeLayout.getValue();

                int selectedValue = 0, selectedValue2 = 1, selectedValue3 = 0, selectedValue4 = 0;
                if (!value.equals("") && !value.equalsIgnoreCase("--:--")) {
                    String[] values = value.split("-");
                    String startTimeValue = values[0]; // 00:00
                    String endTimeValue = values[1]; // 02:00

                    selectedValue = Integer.parseInt(startTimeValue.split(":")[0]); // starting hour value
                    selectedValue3 = Integer.parseInt(startTimeValue.split(":")[1]); // starting minute value

                    selectedValue2 = Integer.parseInt(endTimeValue.split(":")[0]); // ending hour value
                    selectedValue4 = Integer.parseInt(endTimeValue.split(":")[1]); // ending minute value
                }

                customMultipleComboDialog = new CustomNumberMultipleComboSelectionDialog(context,
                        language.get("EddystoneEnergySavingInterval", "Energy Saving Interval"),
                        language.get("StartTime", "Start Time"), selectedValue, selectedValue3,
                        language.get("EndTime", "End Time"), selectedValue2, selectedValue4,
                        WHConstant.timeRanges, WHConstant.timeValueRanges);

                // On dismiss the row is parsed again and compared with all four picks. A disabled
                // row counts as 00:00-00:00, so confirming the default picks writes "00:00-01:00".
                customMultipleComboDialog.setOnDismissListener(dialogInterface -> {
                    int selectedValue1 = customMultipleComboDialog.selectedValue;
                    int selectedEndHrValue = customMultipleComboDialog.selectedValue2;
                    int selectedStartMinValue = customMultipleComboDialog.selectedValueTime1;
                    int selectedEndMinValue = customMultipleComboDialog.selectedValueTime2;

                    int startTimeHrValue = 0;
                    int endTimeHrValue = 0;
                    int startTimeSecondValue = 0;
                    int endTimeSecondValue = 0;
                    String saveValue = binding.energySavingStartEndTimeLayout.getValue();

                    if (!saveValue.equals("") && !saveValue.equalsIgnoreCase("--:--")) {
                        String[] values = saveValue.split("-");
                        String startTimeValue = values[0]; // 00:00
                        String endTimeValue = values[1]; // 02:00

                        startTimeHrValue = Integer.parseInt(startTimeValue.split(":")[0]); // starting hour value
                        startTimeSecondValue = Integer.parseInt(startTimeValue.split(":")[1]); // starting minute value

                        endTimeHrValue = Integer.parseInt(endTimeValue.split(":")[0]); // ending hour value
                        endTimeSecondValue = Integer.parseInt(endTimeValue.split(":")[1]); // ending minute value
                    }

                    if (selectedValue1 != startTimeHrValue || selectedEndHrValue != endTimeHrValue ||
                            startTimeSecondValue != selectedStartMinValue || endTimeSecondValue != selectedEndMinValue) {

                        // Only a confirmed change is written back, with two digits per part: picks
                        // 2, 30, 6, 15 give "02:30-06:15".
                        if (!customMultipleComboDialog.isCancelPressed) {
                            String value3 = String.format(Locale.ENGLISH, "%02d", selectedValue1) + ":" +
                                    String.format(Locale.ENGLISH, "%02d", selectedStartMinValue) + "-" +
                                    String.format(Locale.ENGLISH, "%02d", selectedEndHrValue) + ":" +
                                    String.format(Locale.ENGLISH, "%02d", selectedEndMinValue);

                            binding.energySavingStartEndTimeLayout.setValue(value3);
                            isEnergySavingIntervalChanged = true;
                            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        }
                    }
                });

                customMultipleComboDialog.setCanceledOnTouchOutside(false);
                customMultipleComboDialog.show();
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        } else if (view.getId() == R.id.txtDisableEnergySaving) {
            // Disabling stores the "--:--" marker, which updateEnergySavingIntervalValue turns
            // into a fixed five-byte payload.
            binding.energySavingStartEndTimeLayout.setValue("--:--");
            isEnergySavingIntervalChanged = true;
            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.movementGLayout) {
            // The threshold rows share isThresholdValuesChanged and are written together by
            // updateThresholdValues. Bounds are 1 to 127 for G and time, -20 to 30 for
            // temperature, 1 to 1000 for light, and 1 to 100 for humidity.
            customDialog = new CustomNumberSelectionDialog(context,
                    language.get("MovementG", "Movement G"),
                    language.get("MovementThresholdGValue", "Movement threshold G Value"),
                    binding.thresholdLayout.movementGLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(127);
            customDialog.setOnDismissListener(dialogInterface -> {
                if (customDialog.selectedValue != null) {
                    binding.thresholdLayout.movementGLayout.setValue(customDialog.selectedValue);
                    isThresholdValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.movementTimeLayout) {
            customDialog = new CustomNumberSelectionDialog(context,
                    language.get("MovementTime", "Movement Time"),
                    language.get("MovementThresholdTime", "Movement Threshold Time"),
                    binding.thresholdLayout.movementTimeLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(127);
            customDialog.setOnDismissListener(dialogInterface -> {
                if (customDialog.selectedValue != null) {
                    binding.thresholdLayout.movementTimeLayout.setValue(customDialog.selectedValue);
                    isThresholdValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.temperatureLayout) {
            customDialog = new CustomNumberSelectionDialog(context,
                    language.get("ThresholdTemperature", "Temperature"),
                    language.get("TemperatureOutOfThreshold", "Temperature out of threshold"),
                    binding.thresholdLayout.temperatureLayout.getValue());
            customDialog.setMinValue(-20);
            customDialog.setMaxValue(30);
            customDialog.setOnDismissListener(dialogInterface -> {
                if (customDialog.selectedValue != null) {
                    binding.thresholdLayout.temperatureLayout.setValue(customDialog.selectedValue);
                    isThresholdValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.ambientLightLayout) {
            customDialog = new CustomNumberSelectionDialog(context,
                    language.get("ThresholdAmbientLight", "Ambient Light"),
                    language.get("LightOutOfThreshold", "Light out of threshold"),
                    binding.thresholdLayout.ambientLightLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(1000);
            customDialog.setOnDismissListener(dialogInterface -> {
                if (customDialog.selectedValue != null) {
                    binding.thresholdLayout.ambientLightLayout.setValue(customDialog.selectedValue);
                    isThresholdValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.humidityLayout) {
            customDialog = new CustomNumberSelectionDialog(context,
                    language.get("Humidity", "Humidity"),
                    language.get("HumidityOutOfThreshold", "Humidity out of threshold"),
                    binding.thresholdLayout.humidityLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(100);
            customDialog.setOnDismissListener(dialogInterface -> {
                if (customDialog.selectedValue != null) {
                    binding.thresholdLayout.humidityLayout.setValue(customDialog.selectedValue);
                    isThresholdValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        }
    }

    /**
     * Every send is posted to the main looper. It drops any pending timeout, arms cancelCommand
     * for connectionWaitTime ms when that is positive (FetchData passes 5000), then sends. A
     * reply, an image packet or a connection removes the timeout again; otherwise cancelCommand
     * disconnects.
     */
    private synchronized void executeCommand(Commands Command, byte[] data, Integer connectionWaitTime, boolean checkPassword) {
        handler.postDelayed(() -> {
            handler.removeCallbacks(cancelCommand);
            if (connectionWaitTime > 0)
                handler.postDelayed(cancelCommand, connectionWaitTime);
            if (smartDeviceManager != null)
                smartDeviceManager.sendCommand(Command, data);

        }, 0);
    }

    /**
     * Timeout path: with no reply in time, the progress is dismissed, the device is disconnected
     * and the busy flag is cleared, which stops whichever chain was waiting.
     */
    private final Runnable cancelCommand = () -> {
        try {
            progressHelper.dismissProgress();
            if (smartDeviceManager != null)
                smartDeviceManager.disconnect(false);
            isDeviceDetailRunning = false;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    };

    @Override
    public void onConnect(SmartDevice smartDeviceForDashboardActivity) {
        try {
            Utils.smartDeviceForDashboardActivity = smartDeviceForDashboardActivity;

            if (handler != null) {
                handler.post(() -> handler.removeCallbacks(cancelCommand));
            }

            // First reconnect of a calibration run: apply the settings chosen in the dialog. The
            // SET_CAMERA_SETTING reply then disconnects and waits for a picture.
            if (isImageCalibrationFirstDisconnect) {
                FetchData(SET_CAMERA_SETTING, imageCalibrationInput);
            } else {
                // Second reconnect: onDeviceFound connected because the device advertised image
                // data, so download it.
                if (isImageCalibration) {
                    FetchData(Commands.READ_IMAGE_DATA, null);
                } else {
                    ((BaseActivity) context).runOnUiThread(this::hideShowViews);
                    isDeviceDetailRunning = true;
                    if (handler != null) {
                        currentStep = ProcessStep.START;
                        handler.postDelayed(nextStep, 1000);
                    }
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Shows the rows this device type uses and hides those of other types. The standby switch is
     * loaded from the shared device; with no shared device the exception is logged after the
     * visibility changes.
     */
    private void hideShowViews() {
        try {
            binding.energySavingGroup.setVisibility(View.VISIBLE);
            binding.visionMainLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.stmFirmwareLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.enableTakePictureLayout.setVisibility(View.VISIBLE);
            binding.gatewayMainLayout.setVisibility(View.GONE);
            binding.scanOnTimeMainLayout.setVisibility(View.GONE);
            binding.loraConfigurationMainLayout.setVisibility(View.GONE);
            binding.socialDistancingMainLayout.setVisibility(View.GONE);
            binding.thresholdLayout.getRoot().setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.environmentLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.standByLayout.getSwitchView().setChecked(Utils.smartDeviceForDashboardActivity.isStandByControlStatus());
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onDisconnect(SmartDevice smartDeviceForDashboardActivity) {
        isDeviceDetailRunning = false;
        progressHelper.dismissProgress();

        dismissMyDialog();
        if (isWaitingForCaptureImage) {
            reconnectToLastDevice();
        }
    }

    @Override
    public void onConnectStateChange(SmartDevice smartDeviceForDashboardActivity, String state, Boolean throughAlert) {

    }

    /**
     * Event downloads open in EventDialog with the raw bytes, the device, and whether the reply
     * was current sensor data rather than stored events.
     */
    @Override
    public void onData(SmartDevice device, Commands command, ArrayList<BLETagModel> tagModelArrayList, ByteArrayOutputStream outputStream) {
        progressHelper.dismissProgress();

        boolean isCurrentData = command == Commands.CURRENT_SENSOR_DATA;
        EventDialog eventDialog = new EventDialog();
        Bundle bundle = new Bundle();
        bundle.putByteArray("EXTRA_EVENT_LIST", outputStream.toByteArray());
        bundle.putParcelable("EXTRA_SMART_DEVICE", device);
        bundle.putBoolean("EXTRA_IS_READ_CURRENT_DATA", isCurrentData);
        eventDialog.setArguments(bundle);
        eventDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EventDialog");
    }

    @Override
    public void onDataProgress(SmartDevice device, int pack, int packCount) {
        // Shows packet progress such as "3/10 Data Downloading...".
        progressHelper.showProgress(pack + "/" + packCount + " Data Downloading...");
    }

    @Override
    public void onCommandData(SmartDevice device, ArrayList<CommandDataModel> commandDataModelArrayList, ByteArrayOutputStream outputStream) {
        if (handler != null)
            handler.post(() -> handler.removeCallbacks(cancelCommand));

        if (smartDeviceManager == null) return;

        // The password-validation reply gains firmware, STM firmware (only when nonzero), upgrade
        // state and calibrated RSSI rows.
        if (commandDataModelArrayList.get(0).Command == SET_VALIDATE_PASSWORD) {
            Commands command = commandDataModelArrayList.get(0).Command;
            Utils.addCommandDataModel(commandDataModelArrayList, "firmware", smartDeviceManager.getFirmwareNumber(), 1, command);

            if (smartDeviceManager.getSTMFirmwareNumberFloat() != 0)
                Utils.addCommandDataModel(commandDataModelArrayList, "STMFirmware", smartDeviceManager.getSTMFirmwareNumber(), 1, command);

            // upgrade becomes 1 ("Must") when isFirmwareUpgradeAvailable is true and 0 ("Not
            // required") otherwise.
            int upgrade = smartDeviceManager.isFirmwareUpgradeAvailable() ? smartDeviceManager.isFirmwareUpgradeAvailable() ? 1 : 2 : 0;
            String message;
            if (upgrade == 0)
                message = "Not required";
            else if (upgrade == 1)
                message = "Must";
            else
                message = "Available";

            Utils.addCommandDataModel(commandDataModelArrayList, "Upgrade", message, 1, command);
            Utils.addCommandDataModel(commandDataModelArrayList, "RSSI at 1m", Integer.toString(smartDeviceManager.getDevice().getCalibratedTxPower()), 1, command);

        } else if (commandDataModelArrayList.get(0).Command == Commands.SET_REAL_TIME_CLOCK) {
            FetchData(Commands.CURRENT_TIME, null);
        } else if (commandDataModelArrayList.get(0).Command == Commands.RESET_DEVICE) {
            smartDeviceManager.disconnect(false);
        } else if (commandDataModelArrayList.get(0).Command == Commands.CURRENT_TIME) {
            for (CommandDataModel commandDataModel : commandDataModelArrayList) {
                // The time row shows the device time followed by the phone time of the reply, from
                // getCurrentDate.
                if (commandDataModel.Title.equalsIgnoreCase("time_of_device")) {
                    String currentTime = commandDataModel.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                    binding.itemDeviceStatus.currentTimeLayout.setValue(currentTime);
                }
            }
        }

        // Event reads that report a "Total event" of 0, or empty data, show a "no events" error.
        // The list still goes on to showCommandData.
        if (commandDataModelArrayList.get(0).Command == Commands.FETCH_DATA ||
                commandDataModelArrayList.get(0).Command == Commands.READ_AVAILABLE_UNREAD_EVENT ||
                commandDataModelArrayList.get(0).Command == Commands.READ_OLDEST_N_EVENT) {

            for (CommandDataModel commandDataModel : commandDataModelArrayList) {
                if (commandDataModel.Title.equalsIgnoreCase("Total event")) {
                    int totalEvent = !TextUtils.isEmpty(commandDataModel.Data) ? Integer.parseInt(commandDataModel.Data) : 0;

                    if (totalEvent == 0) {
                        ((BaseActivity) context).runOnUiThread(() -> {
                            progressHelper.dismissProgress();
                            WHUtils.errorDialog(context,
                                    language.get("NoEventsAvailable", "No events are available"),
                                    -1, (dialogInterface, i) -> dialogInterface.dismiss(),
                                    language.get("OK", "OK"));
                        });
                    }
                }
            }
        }

        ((BaseActivity) context).runOnUiThread(() -> showCommandData(commandDataModelArrayList));
    }

    /**
     * Applies one reply list to the views, then advances the right chain. The command of the last
     * entry decides: a write command posts nextSetStep, and any other command posts nextStep while
     * a chain runs. Calibration replies return before that point. Any exception still posts
     * nextStep, so a bad value does not stall reading.
     */
    private void showCommandData(ArrayList<CommandDataModel> commandDataModelArrayList) {
        try {
            Commands command = null;
            for (CommandDataModel commandDataModel : commandDataModelArrayList) {
                command = commandDataModel.Command;
                if (commandDataModel.Command == Commands.CURRENT_TIME) {
                    if (commandDataModel.Title.equalsIgnoreCase("time_of_device")) {
                        String currentTime = commandDataModel.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(currentTime);
                    }

                    // Image schedule times from the time reply are kept in static Utils fields.
                    // Images 1 and 2 also fill the single-image start and end fields.
                    if (commandDataModel.Title.equalsIgnoreCase("image_1_enable_date")) {
                        Utils.imageTimeOneTimeTab = commandDataModel.Data;
                        Utils.imageSingleTimeImageStartTimeLayout = commandDataModel.Data;
                    }

                    if (commandDataModel.Title.equalsIgnoreCase("image_2_enable_date")) {
                        Utils.imageTimeTwoTimeTab = commandDataModel.Data;
                        Utils.imageSingleTimeImageEndTimeLayout = commandDataModel.Data;
                    }

                    if (commandDataModel.Title.equalsIgnoreCase("image_3_enable_date")) {
                        Utils.imageTimeThreeTimeTab = commandDataModel.Data;
                    }
                }

                // Values are copied into the views only while a chain runs.
                if (isDeviceDetailRunning) {
                    if (commandDataModel.Command == Commands.CURRENT_TIME) {
                        if (commandDataModel.Title.equalsIgnoreCase("time_of_device")) {
                            String currentTime = commandDataModel.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                            binding.itemDeviceStatus.currentTimeLayout.setValue(currentTime);
                        }
                    } else if (commandDataModel.Command == Commands.READ_CONFIGURATION_PARAMETER) {
                        if (commandDataModel.Title.equalsIgnoreCase("advertising_period_milliseconds")) {
                            binding.itemDeviceStatus.advtFrequencyLayout.setValue(commandDataModel.Data);
                            // Baseline for updateAdvertisingCommand.
                            initAddsPeriodInterval = commandDataModel.Data;
                        } else if (commandDataModel.Title.equalsIgnoreCase("movement_threshold_g_value")) {
                            binding.thresholdLayout.movementGLayout.setValue(commandDataModel.Data);
                        } else if (commandDataModel.Title.equalsIgnoreCase("periodic_interval_in_minutes")) {
                            binding.itemDeviceStatus.heartBeatLayout.setValue(commandDataModel.Data);
                            // Baseline for updateHeartBeatIntervalCommand.
                            initHeartBeatValue = commandDataModel.Data;
                        } else if (commandDataModel.Title.equalsIgnoreCase("movement_threshold_time")) {
                            binding.thresholdLayout.movementTimeLayout.setValue(commandDataModel.Data);
                        } else if (commandDataModel.Title.equalsIgnoreCase("temperature_out_of_threshold")) {
                            binding.thresholdLayout.temperatureLayout.setValue(commandDataModel.Data);
                        } else if (commandDataModel.Title.equalsIgnoreCase("light_out_of_threshold")) {
                            binding.thresholdLayout.ambientLightLayout.setValue(commandDataModel.Data);
                        } else if (commandDataModel.Title.equalsIgnoreCase("humidity_out_of_threshold")) {
                            binding.thresholdLayout.humidityLayout.setValue(commandDataModel.Data);
                        } else if (commandDataModel.Title.equalsIgnoreCase("environment_interval_in_minutes")) {
                            binding.itemDeviceStatus.environmentLayout.setValue(commandDataModel.Data);
                            // The environment row stays hidden for this device, but this value is
                            // resent as the second heartbeat byte.
                            initEnvironmentValue = commandDataModel.Data;
                        }
                    } else if (commandDataModel.Command == Commands.FIRMWARE_DETAIL) {
                        if (commandDataModel.Title.equalsIgnoreCase("Firmware")) {
                            binding.itemDeviceStatus.firmwareLayout.setValue(commandDataModel.Data);
                            // Every stored ping row for this MAC address gets the firmware number.
                            // Data must parse as a double; otherwise the exception path posts
                            // nextStep.
                            for (SqLiteSmartDevicePingModel dataModel : new SqLiteSmartDevicePingModel().load(context, " DeviceMacAddress = ?",
                                    new String[]{Utils.smartDeviceForDashboardActivity.getAddress().trim()})) {
                                dataModel.setId(dataModel.getId());
                                dataModel.setFirmwareVersion(Double.valueOf(commandDataModel.Data));
                                dataModel.save(context);
                            }
                        }
                        if (commandDataModel.Title.equalsIgnoreCase("stm_firmware")) {
                            binding.itemDeviceStatus.stmFirmwareLayout.setValue(commandDataModel.Data);
                        }
                    } else if (commandDataModel.Command == Commands.EVENT_COUNT) {
                        if (commandDataModel.Title.equalsIgnoreCase("current_event_index")) {
                            binding.itemDeviceStatus.currentEventIndexLayout.setValue(commandDataModel.Data);
                            // currentIndexValue bounds the last-index dialog and
                            // lastReadIndexValue is the write-step baseline. Non-numeric data goes
                            // to the exception path.
                            currentIndexValue = Integer.parseInt(commandDataModel.Data);
                        }
                        if (commandDataModel.Title.equalsIgnoreCase("range_of_event_id")) {
                            binding.itemDeviceStatus.lastEventIndexLayout.setValue(commandDataModel.Data);
                            lastReadIndexValue = Integer.parseInt(commandDataModel.Data);
                        }
                    } else if (commandDataModel.Command == Commands.READ_GLOBAL_TX_POWER) {
                        if (commandDataModel.Title.equalsIgnoreCase("global_tx_power")) {
                            binding.itemDeviceStatus.globalTxLayout.setValue(commandDataModel.Data);
                        }
                    } else if (commandDataModel.Command == Commands.GET_INSIGMA_FRAME_POWER_SAVING_PARA) {
                        if (commandDataModel.Title.equalsIgnoreCase("advertisement_interval_power_saving")) {
                            binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setValue(commandDataModel.Data);
                        } else if (commandDataModel.Title.equalsIgnoreCase("global_tx_power_saving")) {
                            binding.itemDeviceStatus.globalTxPowerSavingLayout.setValue(commandDataModel.Data);
                        }
                    } else if (commandDataModel.Command == Commands.READ_ENERGY_SAVING_VALUE) {
                        // The whole Data string is shown. The energy dialog and write step later
                        // parse the row as "HH:MM-HH:MM" or "--:--".
                        binding.energySavingStartEndTimeLayout.setValue(commandDataModel.Data);
                    } else if (commandDataModel.Command == Commands.READ_CALIBRATE_GYRO) {
                        ((BaseActivity) context).runOnUiThread(() -> {
                            Toast.makeText(context,
                                    commandDataModel.StatusId == 1 ?
                                            language.get("CalibrationSuccess", "Calibration Success") :
                                            language.get("CalibrationFailed", "Calibration Failed"),
                                    Toast.LENGTH_SHORT).show();
                        });
                    }
                }

                // During calibration these replies end processing here, so neither chain advances.
                // READ_CAMERA_SETTING opens the settings dialog. SET_CAMERA_SETTING switches to
                // waiting for a picture and disconnects, and onDisconnect then starts the rescan.
                if (isImageCalibration) {
                    switch (commandDataModel.Command) {
                        case TAKE_PICTURE:
                        case SET_VALIDATE_PASSWORD:
                            return;
                        case READ_CAMERA_SETTING:
                            lastCameraSettings = commandDataModelArrayList;
                            imageCalibration();
                            return;
                        case SET_CAMERA_SETTING:
                            isImageCalibrationFirstDisconnect = false;
                            isWaitingForCaptureImage = true;
                            if (smartDeviceManager != null) smartDeviceManager.disconnect(true);
                            return;
                    }

                }
            }


            // A reply to any of these write commands moves the write chain on.
            if (command == SET_INTERVAL || command == MODIFY_LAST_READ_EVENT_INDEX ||
                    command == SET_STANDBY_MODE || command == SET_SENSOR_THRESHOLD ||
                    command == SET_ADVERTISING_PERIOD || command == SET_SERIAL_NUMBER ||
                    command == SET_MAC_ADDRESS || command == SET_GLOBAL_TX_POWER ||
                    command == SET_ENERGY_SAVING_MODE || command == ENABLE_TAKE_PICTURE ||
                    command == SET_INSIGMA_FRAME_POWER_SAVING_PARA) {
                handler.post(nextSetStep);
            } else {
                if (isDeviceDetailRunning && handler != null) {
                    handler.post(nextStep);
                }
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
            // Keeps the read chain moving after a parsing failure.
            if (handler != null) {
                handler.post(nextStep);
            }
        }
    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDeviceForDashboardActivity, int packno, int packCount) {
        Log.e(TAG, "onImageDownloadProgress: packetId =>  packetCount => " + packCount);

        if (handler != null) {
            handler.removeCallbacks(cancelCommand);
            handler.postDelayed(cancelCommand, 5000);
        }

        ((BaseActivity) context).runOnUiThread(() -> {
            int percentageValue = (int) ((packno == 0 ? (packno + 1) : packno) / (float) packCount * 100);
            Log.e(TAG, "onImageDownloadProgress: packetId =>  packetCount => " + packCount);
            progressHelper.showProgress(
                    (packCount == 0 ? "0" : (packCount * ((smartDeviceManager.is240BytesSupported()) ? 240f : 20f)) / 1024f) + language.get("ImageDownloadProgress", " KB Size Image Download ") + percentageValue + "%");
        });
    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDeviceForDashboardActivity, boolean status, ByteArrayOutputStream outputStream) {
        Log.e(TAG, "onImageDownloadCompleted: ");
        ((BaseActivity) context).runOnUiThread(() -> {
            handler.removeCallbacks(cancelCommand);
            progressHelper.dismissProgress();
            if (status) {
                String storagePath = SPreferences.getStoragePath(context);
                byte[] bytes = outputStream.toByteArray();

                Utils.splitAndSave(bytes, storagePath);

                FileOutputStream outStream = null;
                try {
                    FileUtils.deleteFile(new File(storagePath, "vision.jpg"), null);
                    outStream = new FileOutputStream(storagePath + File.separator + "vision.jpg", false);
                    outStream.write(bytes);
                } catch (IOException e) {
                    MyBugfender.Log.e(TAG, e);
                } finally {
                    if (outStream != null) {
                        try {
                            outStream.close();
                        } catch (IOException e) {
                            MyBugfender.Log.e(TAG, e);
                        }
                    }
                }

                showImage();
            } else {
                Toast.makeText(context, language.get("ImageNotAvailable", "Image not available"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the screen that displays the saved image.
     */
    private void showImage() {
        Intent intent = new Intent(context, MainImageActivity.class);
        ((BaseActivity) context).startActivity(intent);
    }

    /**
     * Dismissal is posted to the UI thread because onDisconnect may arrive on another thread.
     */
    private void dismissMyDialog() {
        try {
            ((BaseActivity) context).runOnUiThread(() -> {
                if (myDialog != null)
                    myDialog.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats a millisecond time as month/day/year with a 12-hour clock and AM/PM marker, in the
     * English locale and the phone's default time zone.
     */
    private String getCurrentDate(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        return formatter.format(calendar.getTime());
    }

    @Override
    public void onUpdate(SmartDevice smartDeviceForDashboardActivity, String message) {

    }

    @Override
    public void onUpdateRssi(SmartDevice smartDeviceForDashboardActivity, int rssi, int accuracy, double proximity, String state) {

    }

    /**
     * Builds the SET_REAL_TIME_CLOCK payload: the date's seconds as UInt32, then, when the device
     * supports it, the phone's zone plus DST offset in minutes as two little-endian bytes. A date
     * that converts to 0 seconds aborts without sending.
     */
    private void updateDateAndTimeCommand(String time) {
        if (smartDeviceManager == null) return;

        Commands command = SET_REAL_TIME_CLOCK;
        Class<?>[] classes = new Class[]{Date.class};
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        if (!writeByte(classes[0], null, stream, command, null, false, time)) return;

        if (SmartDeviceUtils.isTimeZoneOffsetSupported(smartDeviceManager.getDevice())) {
            classes = new Class[]{Short.class};
            Calendar mCalendar = Calendar.getInstance();
            // For UTC+5:30 this gives 19,800,000 / 60,000 = 330, sent as 4A 01. For UTC-5:00 it
            // gives -300, sent as D4 FE.
            String timeZoneDST = Integer.toString((mCalendar.get(Calendar.ZONE_OFFSET) + mCalendar.get(Calendar.DST_OFFSET)) / (60 * 1000));
            if (!writeByte(classes[0], null, stream, command, null, false, timeZoneDST)) return;
        }

        FetchData(command, stream.toByteArray());
    }

    /**
     * The payload is two bytes, the edited heartbeat then initEnvironmentValue, each narrowed to a
     * byte: "15" with an environment value of "5" gives 0F 05. An unchanged heartbeat or a failed
     * write moves to the next step.
     */
    private void updateHeartBeatIntervalCommand() {
        if (!initHeartBeatValue.equalsIgnoreCase(binding.itemDeviceStatus.heartBeatLayout.getValue())) {
            // The baseline is updated once the payload is built, so a repeated Done does not
            // resend the same heartbeat.
            Class<?>[] classes = new Class[]{Byte.class};
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            if (!writeByte(classes[0], null, stream, SET_INTERVAL, null, false, binding.itemDeviceStatus.heartBeatLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            }

            classes = new Class[]{Byte.class};
            // initEnvironmentValue comes from the configuration read and is sent unchanged.
            if (!writeByte(classes[0], null, stream, SET_INTERVAL, null, false, initEnvironmentValue)) {
                handler.post(nextSetStep);
                return;
            }

            initHeartBeatValue = binding.itemDeviceStatus.heartBeatLayout.getValue();
            byte[] data = stream.toByteArray();
            Log.e(TAG, "updateHeartBeatIntervalCommand => " + Utils.bytesToHex(data));

            FetchData(Commands.SET_INTERVAL, data);
        } else {
            handler.post(nextSetStep);
        }
    }

    /**
     * Sends 1 or 0 from the switch, only when the user toggled it.
     */
    private void updateStandByModeCommand() {
        if (!isStandByChanged) {
            sendUpdate("Stand by mode : " + SET_STANDBY_MODE + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }

        if (binding.itemDeviceStatus.standByLayout.getSwitchView().isChecked()) {
            FetchData(SET_STANDBY_MODE, new byte[]{1});
        } else {
            FetchData(SET_STANDBY_MODE, new byte[]{0});
        }
    }

    /**
     * Sends 1 or 0 from the enable-picture switch, only when the user toggled it.
     */
    private void updateEnableTakePictureCommand() {
        if (!isEnableTakePictureChanged) {
            sendUpdate("Enable picture : " + ENABLE_TAKE_PICTURE + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }

        if (binding.itemDeviceStatus.enableTakePictureLayout.getSwitchView().isChecked()) {
            FetchData(ENABLE_TAKE_PICTURE, new byte[]{1});
        } else {
            FetchData(ENABLE_TAKE_PICTURE, new byte[]{0});
        }
    }

    /**
     * Seven-byte payload: temperature and light as little-endian shorts, then humidity, movement G
     * and movement time as single bytes. Temperature -20, light 500, humidity 60, G 10 and time 5
     * give EC FF F4 01 3C 0A 05. A field that cannot be parsed skips the step.
     */
    private void updateThresholdValues() {
        if (!isThresholdValuesChanged) {
            sendUpdate("Threshold values : " + SET_SENSOR_THRESHOLD + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }

        Commands command = SET_SENSOR_THRESHOLD;
        Class<?>[] classes = new Class[]{Short.class, Short.class, Byte.class, Byte.class, Byte.class};
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        if (!writeByte(classes[0], null, stream, command, null, false, binding.thresholdLayout.temperatureLayout.getValue())) { handler.post(nextSetStep); return; }
        if (!writeByte(classes[1], null, stream, command, null, false, binding.thresholdLayout.ambientLightLayout.getValue())) { handler.post(nextSetStep); return; }
        if (!writeByte(classes[2], null, stream, command, null, false, binding.thresholdLayout.humidityLayout.getValue())) { handler.post(nextSetStep); return; }
        if (!writeByte(classes[3], null, stream, command, null, false, binding.thresholdLayout.movementGLayout.getValue())) { handler.post(nextSetStep); return; }
        if (!writeByte(classes[4], null, stream, command, null, false, binding.thresholdLayout.movementTimeLayout.getValue())) { handler.post(nextSetStep); return; }

        FetchData(command, stream.toByteArray());
    }

    private void updateLastReadIndexCommand() {
        // Skipped when the edited field equals the last read index.
        if (Integer.toString(lastReadIndexValue).equals(binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            sendUpdate("Skipping " + MODIFY_LAST_READ_EVENT_INDEX + " is not changed..", false, false);
            handler.post(nextSetStep);
        } else {
            // A baseline of -1 skips the step without sending.
            if (lastReadIndexValue == -1) {
                handler.post(nextSetStep);
                return;
            }

            // Sent as two little-endian bytes through the manual path in writeByte, so values
            // above 32767 still encode: 300 gives 2C 01 and 40000 gives 40 9C.
            Class<?>[] data = new Class[]{Short.class};
            Commands command = MODIFY_LAST_READ_EVENT_INDEX;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            if (!writeByte(data[0], null, stream, command, null, false, binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            }

            FetchData(command, stream.toByteArray());
        }
    }

    /**
     * Payload is {1, 1, value as one byte}, so -8 gives 01 01 F8.
     */
    private void updateGlobalTxPower() {
        if (!isGlobalTxPowerChanged) {
            sendUpdate("Skipping " + Commands.SET_GLOBAL_TX_POWER + " Global Tx Power is not changed..", false, false);
            handler.post(nextSetStep);
        } else {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(1);
            stream.write(1);

            if (!writeByte(Byte.class, null, stream, Commands.SET_GLOBAL_TX_POWER, null, false, binding.itemDeviceStatus.globalTxLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            }

            byte[] data = stream.toByteArray();
            FetchData(Commands.SET_GLOBAL_TX_POWER, data);
        }
    }

    /**
     * Sends the advertising period as a little-endian short when it differs from
     * initAddsPeriodInterval; 1000 gives E8 03.
     */
    private void updateAdvertisingCommand() {
        if (initAddsPeriodInterval.equalsIgnoreCase(binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
            sendUpdate("Advertising values : " + SET_ADVERTISING_PERIOD + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }

        Commands command = SET_ADVERTISING_PERIOD;
        Class<?>[] classes = new Class[]{Short.class};
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        if (!writeByte(classes[0], null, stream, SET_ADVERTISING_PERIOD, null, false, binding.itemDeviceStatus.advtFrequencyLayout.getValue()))
            return;

        FetchData(command, stream.toByteArray());
    }

    /**
     * Payload is 1, then the power-saving interval as a little-endian short, then the power-saving
     * Tx power as a byte: 500 and -4 give 01 F4 01 FC. The step is gated on
     * isGlobalTxPowerSavingChanged alone.
     */
    private void updateAdvertisingIntervalPowerSavingModeCommand() {
        if (!isGlobalTxPowerSavingChanged) {
            sendUpdate("Skipping " + Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA + " Global Tx Power is not changed..", false, false);
            handler.post(nextSetStep);
        } else {
            Commands command = SET_INSIGMA_FRAME_POWER_SAVING_PARA;
            Class<?>[] classes = new Class[]{Short.class};
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(1);

            if (!writeByte(classes[0], null, stream, command, null, false, binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.getValue()))
                return;

            if (!writeByte(Byte.class, null, stream, command, null, false, binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            }

            byte[] data = stream.toByteArray();
            Log.e(TAG, "updateAdvertisingIntervalPowerSavingModeCommand: data => " + Utils.bytesToHex(data));
            FetchData(command, data);
        }
    }

    /**
     * When disabled ("--:--") it sends the fixed bytes 1, -1, -1, -1, -1. Otherwise it sends 1,
     * then start and end as minutes since midnight in little-endian shorts: "02:30-06:15" gives
     * 150 and 375, that is 01 96 00 77 01. Exceptions are logged.
     */
    private void updateEnergySavingIntervalValue() {
        try {
            if (isEnergySavingIntervalChanged) {
                Class<?>[] classes = new Class[]{Byte.class, Short.class, Short.class};
                Commands command = Commands.SET_ENERGY_SAVING_MODE;

                byte[] data;
                String saveValue = binding.energySavingStartEndTimeLayout.getValue();
                if (saveValue.equalsIgnoreCase("--:--")) {
                    data = new byte[]{1, -1, -1, -1, -1};
                } else {
                    int startTimeHrValue = 0;
                    int endTimeHrValue = 0;
                    int startTimeSecondValue = 0;
                    int endTimeSecondValue = 0;

                    String[] values = saveValue.split("-");
                    String startTimeValue = values[0]; // 00:00
                    String endTimeValue = values[1]; // 02:00

                    startTimeHrValue = Integer.parseInt(startTimeValue.split(":")[0]); // starting hour value
                    startTimeSecondValue = Integer.parseInt(startTimeValue.split(":")[1]); // starting minute value
                    endTimeHrValue = Integer.parseInt(endTimeValue.split(":")[0]); // ending hour value
                    endTimeSecondValue = Integer.parseInt(endTimeValue.split(":")[1]); // ending minute value

                    int startTimeValueInMin = startTimeHrValue * 60;
                    startTimeValueInMin += startTimeSecondValue;

                    int endTimeValueInMin = endTimeHrValue * 60;
                    endTimeValueInMin += endTimeSecondValue;

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    if (!writeByte(classes[0], null, stream, command, null, false, "1")) return;

                    if (!writeByte(classes[1], null, stream, command, null, false, Integer.toString(startTimeValueInMin)))
                        return;

                    if (!writeByte(classes[2], null, stream, command, null, false, Integer.toString(endTimeValueInMin)))
                        return;

                    data = stream.toByteArray();
                }

                FetchData(command, data);
            } else {
                sendUpdate("Energy saving mode : " + SET_ENERGY_SAVING_MODE + " : is not changed, moving to next step;", false, false);
                handler.post(nextSetStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Shorthand for the overload with index -1, so the serial-number character conversion does not
     * apply.
     */
    public static boolean writeByte(Class<?> typeOfData, EditText editText, ByteArrayOutputStream writeStream, Commands command, Spinner spinner, boolean isSpinnerBox, String result) {
        return writeByte(typeOfData, editText, writeStream, command, spinner, isSpinnerBox, result, -1);
    }

    /**
     * Appends one value to writeStream in the layout its type and command require. It returns
     * false, after logging, on any parse or write error. A non-empty result is used as given;
     * otherwise the text comes from the spinner when isSpinnerBox is set, or else from editText.
     */
    public static boolean writeByte(Class<?> typeOfData, EditText editText, ByteArrayOutputStream writeStream, Commands command, Spinner spinner, boolean isSpinnerBox, String result, int index) {
        try {
            if (!TextUtils.isEmpty(result)) {
            } else if (isSpinnerBox) {
                result = spinner.getSelectedItem().toString();
            } else {
                result = editText.getText().toString();
                // For SET_SERIAL_NUMBER fields 1 and 2, the first character is sent as its char
                // code, so "A" becomes "65".
                if (command == SET_SERIAL_NUMBER && (index == 1 || index == 2)) {
                    result = Integer.toString(result.charAt(0));
                }
            }

            if (typeOfData == Float.class) {
                float floatVal = Float.parseFloat(result);
                ByteBuffer b = ByteBuffer.allocate(Float.BYTES);
                b.order(ByteOrder.LITTLE_ENDIAN);
                b.putFloat(floatVal);
                writeStream.write(b.array());
            } else if (typeOfData == Integer.class) {
                int intVal = Integer.parseInt(result);
                ByteBuffer buffer = ByteBuffer.allocate(Integer.BYTES);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(intVal);
                writeStream.write(buffer.array());
            } else if (typeOfData == Byte.class) {
                // The cast narrows without an error, so "200" is written as C8 and "-4" as FC.
                byte byteVal = (byte) Integer.parseInt(result);
                ByteBuffer buffer = ByteBuffer.allocate(Byte.BYTES);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.put(byteVal);
                writeStream.write(buffer.array());
            } else if (typeOfData == Short.class) {
                // Clock offset and last event index take the low 16 bits of an int, little-endian,
                // so they accept values up to 65535 and negative offsets. Other shorts must fit
                // Short.parseShort.
                if (command == Commands.SET_REAL_TIME_CLOCK || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                    byte[] b = new byte[Short.BYTES];
                    int shortValue = Integer.parseInt(result);
                    b[0] = (byte) (shortValue & 255);
                    b[1] = (byte) (shortValue >> Byte.SIZE & 255);
                    writeStream.write(b);
                } else {
                    short shortVal = Short.parseShort(result);
                    ByteBuffer buffer = ByteBuffer.allocate(Short.BYTES);

                    // Camera settings are the only big-endian shorts: 250 becomes 00 FA instead of
                    // FA 00.
                    if (command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING) {
                        buffer.order(ByteOrder.BIG_ENDIAN);
                    } else {
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                    }

                    buffer.putShort(shortVal);
                    writeStream.write(buffer.array());
                }
            } else if (typeOfData == Date.class) {
                // A date string that DateUtils converts to 0 seconds counts as a failure.
                long sec = DateUtils.getSeconds(result, TimeZone.getDefault());
                if (sec == 0) {
                    return false;
                }
                BinaryReader.writeUInt32(writeStream, sec);
            } else if (command == DELETE_IMAGE || command == READ_IMAGE_SPECIFIC_SEQUENCE) {
                writeStream.write(WHUtils.getIntBytes(Integer.parseInt(result)));
            } else if (command == SET_IBEACON_UUID) {
                // The UUID text loses its dashes and is written as raw bytes from its hex digits.
                result = result.replace("-", "");
                byte[] bytes = Utils.hexToBytes(result);
                writeStream.write(bytes);
            } else {
                // Anything else is written as the string's bytes in the platform default charset.
                writeStream.write(result.getBytes());
            }

            return true;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            return false;
        }
    }

    /**
     * Gate for every send. It shows a not-connected error when there is no shared device, no
     * manager, or the manager is not ready; otherwise it hands off to executeCommand with a 5000
     * ms timeout. When it refuses, nothing is posted, so a running chain stops at that step.
     */
    private void FetchData(final Commands command, final byte[] data) {
        try {
            if (Utils.smartDeviceForDashboardActivity == null || smartDeviceManager == null) {
                WHUtils.errorDialog(context,
                        language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                        -1, (dialogInterface, i) -> dialogInterface.dismiss(),
                        language.get("OK", "Ok"));
            } else {
                if (!smartDeviceManager.isReady()) {
                    WHUtils.errorDialog(context,
                            language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                            -1, (dialogInterface, i) -> dialogInterface.dismiss(),
                            language.get("OK", "Ok"));
                } else {
                    executeCommand(command, data, 5000, false);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Logs to logcat on every call, adds a remote log only when logCatTest is set, and shows a
     * short toast on the UI thread when isToast is true.
     */
    private void sendUpdate(String title, Boolean isToast, boolean logCatTest) {
        if (logCatTest) {
            MyBugfender.Log.d(TAG, title, 2);
        }

        Log.d(TAG, "sendUpdate => " + title);

        if (isToast) {
            ((BaseActivity) context).runOnUiThread(() -> {
                Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
            });
        }
    }

    /* Image */

    public void takePicture() {
        // Picture, download, delete and sequence requests all go through FetchData. Their replies
        // return through onCommandData or the image callbacks.
        FetchData(Commands.TAKE_PICTURE, null);
    }

    public void downloadImage() {
        FetchData(Commands.READ_IMAGE_DATA, null);
    }

    /**
     * Sends DELETE_IMAGE with the chosen sequence number as WHUtils.getIntBytes. A dismiss without
     * a choice sends nothing.
     */
    public void deleteImage() {
        customDialog = new CustomNumberSelectionDialog(context,
                language.get("SequenceNumber", "Sequence Number"),
                language.get("SequenceNumber", "Sequence Number"), "");

        customDialog.setMaxValue(0);
        customDialog.setOnDismissListener(dialogInterface -> {
            if (customDialog.selectedValue != null) {
                FetchData(Commands.DELETE_IMAGE, WHUtils.getIntBytes(Integer.parseInt(customDialog.selectedValue)));
            }
        });
        customDialog.show();
    }

    /**
     * Clears the calibration flags first so a later reconnect takes the normal path, then
     * downloads the image with the chosen sequence number.
     */
    public void readImageBySequence() {
        isImageCalibration = false;
        isImageCalibrationFirstDisconnect = false;
        isWaitingForCaptureImage = false;

        customDialog = new CustomNumberSelectionDialog(context,
                language.get("SequenceNumber", "Sequence Number"),
                language.get("SequenceNumber", "Sequence Number"), "");

        customDialog.setMaxValue(0);
        customDialog.setOnDismissListener(dialogInterface -> {
            if (customDialog.selectedValue != null) {
                downloadImageBySequenceNumber(customDialog.selectedValue);
            }
        });
        customDialog.show();
    }

    /**
     * An empty number does nothing, and a non-numeric one is only logged.
     */
    private void downloadImageBySequenceNumber(String imageSequenceNumber) {
        try {
            if (!TextUtils.isEmpty(imageSequenceNumber)) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write(WHUtils.getIntBytes(Integer.parseInt(imageSequenceNumber)));
                FetchData(Commands.READ_IMAGE_SPECIFIC_SEQUENCE, outputStream.toByteArray());
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Starts calibration. The READ_CAMERA_SETTING reply reaches showCommandData, which stores it
     * in lastCameraSettings and calls imageCalibration.
     */
    public void imageCalibrationReadData() {
        isImageCalibration = true;
        FetchData(Commands.READ_CAMERA_SETTING, null);
    }

    /**
     * Disconnects, then shows ten spinners preset from lastCameraSettings entries 1 to 10, so the
     * reply needs at least eleven entries. Take Picture packs the spinner choices into
     * imageCalibrationInput and starts the rescan that leads onConnect to send them. Cancel only
     * clears isImageCalibration.
     */
    public void imageCalibration() {
        if (smartDeviceManager != null)
            smartDeviceManager.disconnect(false);

        String[] values = new String[lastCameraSettings.size() - 1];

        for (int i = 1; i < lastCameraSettings.size(); i++) {
            values[i - 1] = lastCameraSettings.get(i).Data;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(language.get("ImageCalibration", "Image Calibration"));

        LayoutInflater inflater = LayoutInflater.from(context);
        ImageCalibrationInputDialogBinding dialogBinding = DataBindingUtil.inflate(inflater, R.layout.image_calibration_input_dialog, null, false);
        View view = dialogBinding.getRoot();

        // Allowed choices for each spinner. A device value that is not in its list gives position
        // -1 from getPosition.
        String[] brightness_contrast_values = {"3", "4", "5"};
        String[] sharpness_values = {"1", "2", "3", "4", "5"};
        String[] shutter_speed_values = {"150", "200", "225", "250", "275", "300", "325", "350", "375", "400"};
        String[] camera_quality_values = {"7", "8", "9", "10", "11", "12", "13", "14", "15"};
        String[] effect_values = {"8"};
        String[] light_mode_values = {"1", "2", "3", "4"};
        String[] drive_values = {"0", "1", "2", "3", "4"};

        setImageCalibrationLocalization(dialogBinding);

        // fill each spinner with its options and select the value read from the device
        int[] spinnerIds = new int[]{
                R.id.spBrightness, R.id.spContrast, R.id.spSaturation, R.id.spShutterSpeed,
                R.id.spCameraQuality, R.id.spEffect, R.id.spLightMode, R.id.cameraClock_spinner,
                R.id.cdly_spinner, R.id.drive_spinner
        };

        // Row i of spinnerValues belongs to spinnerIds[i]. The clock and cdly spinners reuse the
        // one-to-five list.
        String[][] spinnerValues = new String[][]{
                brightness_contrast_values, brightness_contrast_values, sharpness_values,
                shutter_speed_values, camera_quality_values, effect_values, light_mode_values,
                sharpness_values, sharpness_values, drive_values
        };

        for (int i = 0; i < spinnerIds.length; i++) {
            Spinner spinner = view.findViewById(spinnerIds[i]);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, spinnerValues[i]);
            adapter.setDropDownViewResource(R.layout.spinner_layout);
            spinner.setAdapter(adapter);
            spinner.setSelection(adapter.getPosition(values[i]));
        }

        // Wire type for each spinner. Shutter speed and cdly are two-byte big-endian shorts under
        // SET_CAMERA_SETTING and the other eight are single bytes, twelve bytes in total; shutter
        // 250 contributes 00 FA.
        Class<?>[] classes = new Class[]{Byte.class, Byte.class, Byte.class, Short.class, Byte.class,
                Byte.class, Byte.class, Byte.class, Short.class, Byte.class};

        builder.setView(view);
        builder.setPositiveButton(language.get("TakePicture", "Take Picture"), (dialog, which) -> {
            ByteArrayOutputStream bw = new ByteArrayOutputStream();

            for (int i = 0; i < spinnerIds.length; i++) {
                // isImageCalibration is true here, so writeByte reads each spinner's selected
                // item. A failed write closes the dialog without reconnecting.
                if (!writeByte(classes[i], null, bw, SET_CAMERA_SETTING, view.findViewById(spinnerIds[i]), isImageCalibration, "")) {
                    return;
                }
            }

            imageCalibrationInput = bw.toByteArray();

            // This flag makes the next onConnect send imageCalibrationInput.
            isImageCalibrationFirstDisconnect = true;
            reconnectToLastDevice();
        });

        builder.setNegativeButton(language.get("Cancel", "Cancel"), (dialog, which) -> isImageCalibration = false);
        builder.show();
    }

    private void setImageCalibrationLocalization(ImageCalibrationInputDialogBinding binding) {
        binding.txtBrightness.setText(language.get("ImageBrightness", "Brightness"));
        binding.txtContrast.setText(language.get("ImageContrast", "Contrast"));
        binding.txtSaturation.setText(language.get("ImageSaturation", "Saturation"));
        binding.txtShutterSpeed.setText(language.get("ImageShutterSpeed", "Shutter Speed"));
        binding.txtCameraQuality.setText(language.get("ImageCameraQuality", "Camera Quality"));
        binding.txtEffect.setText(language.get("ImageEffect", "Effect"));
        binding.txtLightMode.setText(language.get("ImageLightMode", "Light Mode"));
    }

    /**
     * Restarts the scan after 3000 ms and meanwhile shows a non-cancelable progress dialog whose
     * text depends on isWaitingForCaptureImage. onDeviceFound reconnects when the same address
     * appears. The Cancel button clears isImageCalibration and stops scanning, so onDeviceFound
     * ignores later results.
     */
    private void reconnectToLastDevice() {
        handler.postDelayed(() -> {
            if (mScanner != null) {
                mScanner.stopScanDevice();
                mScanner.startScanDevice(-1, true, mScanner.getScanType());
            }
        }, 3000);

        myDialog = new ProgressDialog(context);
        myDialog.setTitle(isWaitingForCaptureImage ?
                language.get("CalibrationImage", "Image") :
                language.get("Scanning", "Scanning..."));
        myDialog.setMessage(isWaitingForCaptureImage ?
                language.get("WaitingForPicture", "Waiting for picture to be taken. Open the door...") :
                language.get("FinishingLastDevicePicture", "Finding last device for setup camera settings..."));

        myDialog.setCancelable(false);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setButton(DialogInterface.BUTTON_NEGATIVE, language.get("Cancel", "Cancel"), (dialogInterface, i) -> {
            isImageCalibration = false;

            if (mScanner != null) {
                mScanner.stopScanDevice();
            }

            if (dialogInterface != null) {
                try {
                    dialogInterface.dismiss();
                } catch (Exception e) {
                    MyBugfender.Log.e(TAG, e);
                }
            }
        });

        myDialog.show();
    }

    @Override
    public void onDeviceFound(BluetoothLeScanner scanner, BluetoothLeDeviceStore bluetoothLeDeviceStore, SmartDevice smartDeviceForDashboardActivity, Context context, boolean error, SmartDeviceModel smartDeviceModel) {
        if (smartDeviceForDashboardActivity != null && bluetoothLeDeviceStore != null) {
            try {
                String address = smartDeviceForDashboardActivity.getAddress().trim();
                if (isImageCalibration && address.equals(Utils.smartDeviceForDashboardActivity.getAddress())) {
                    if (!isWaitingForCaptureImage || smartDeviceForDashboardActivity.isImageDataAvailable()) {
                        if (Utils.smartDeviceForDashboardActivity != null) {
                            Utils.smartDeviceForDashboardActivity.setPassword(Utils.getBLEPassword(context, Utils.smartDeviceForDashboardActivity.getAddress().trim(), null));
                            if (smartDeviceManager != null) smartDeviceManager.connect(Utils.smartDeviceForDashboardActivity);

                            Utils.smartDeviceForDashboardActivity = smartDeviceForDashboardActivity;
                        }
                    }
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
    }

    /* Image */

    public void viewLastImage() {
        // Opens the image screen directly, without downloading first.
        Intent intent = new Intent(context, MainImageActivity.class);
        context.startActivity(intent);
    }

    public void calibrateGyro() {
        // The gyro command is chosen from the device type and firmware version. Its result toast
        // comes from showCommandData.
        Commands command = Utils.getReadCalibrateGyroCommand(smartDeviceManager.getDevice().getSmartDeviceType(), smartDeviceManager.getDevice().getFirmwareVersion());

        FetchData(command, new byte[]{0});
    }

    public void resetDevice() {
        // The RESET_DEVICE reply makes onCommandData disconnect.
        FetchData(Commands.RESET_DEVICE, null);
    }

    public void setDeviceInDFU() {
        FetchData(Commands.SET_DEVICE_IN_DFU, null);
    }

    @Override
    public void onScanFinished(BluetoothLeScanner bluetoothLeScanner, BluetoothLeDeviceStore bluetoothLeDeviceStore, Context context, boolean error) {

    }

    @Override
    public void onScanFailed(BluetoothLeScanner bluetoothLeScanner, BluetoothLeDeviceStore bluetoothLeDeviceStore, Context context, boolean canDisplayDialog, int errorCode) {

    }
}
