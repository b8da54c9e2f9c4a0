/*
 * Drives the settings screen for one BLE tag type. On connect it reads firmware, configuration,
 * device time, Tx power, power-saving, event-count and energy-saving values in a fixed chain and
 * fills the dashboard fields. Tapping a field opens a bounded picker that stores the new value on
 * screen, sets a change flag and shows the Done button. Done runs a write chain in which each
 * setting is sent only if its flag or baseline comparison shows a change. Each chain has two
 * main-thread runnables: one sends the current step's command, the other advances after a reply
 * reaches showCommandData or after a step is skipped. Every command goes through fetchData and
 * executeCommand, which send after 600 ms and arm a 5 s timeout that disconnects unless a reply
 * cancels it first.
 */
package com.selberex.warehouseapp.connection.device;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.WarehouseApp;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.connection.dialog.CustomNumberComboSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.CustomNumberMultipleComboSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.CustomNumberSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.EventDialog;
import com.selberex.warehouseapp.connection.dialog.GatewayParametersDialog;
import com.selberex.warehouseapp.connection.dialog.IBeaconEddystoneConfigurationDialog;
import com.selberex.warehouseapp.connection.interfaces.SmartInterface;
import com.selberex.warehouseapp.databinding.ActivityDashboardBinding;
import com.selberex.warehouseapp.util.ProgressHelper;
import com.selberex.warehouseapp.util.WHConstant;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.ble.SmartDeviceUtils;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.reader.BinaryReader;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSmartDevicePingModel;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SmartTagAon implements SmartInterface, View.OnClickListener {

    private static final String TAG = "SmartTagAon";
    private Context context;
    private ActivityDashboardBinding binding;
    private Language language;
    private SmartDeviceManager smartDeviceManager;
    /**
     * Not used for replies here; it is handed to the iBeacon/Eddystone and gateway dialogs so they
     * can drive the same device connection.
     */
    private final SmartDeviceCallback smartDeviceCallback;
    /**
     * Set by the stand-by switch listener and cleared when the write chain finishes;
     * updateStandByModeCommand sends SET_STANDBY_MODE only when this is true.
     */
    private boolean isStandByChanged = false;
    /**
     * True while the read chain (from onConnect) or the write chain (from Done) is in progress.
     * onCommandData passes replies to showCommandData only while it is true, which is what lets
     * either chain advance. It also stops stand-by switch changes during that time from counting
     * as user edits.
     */
    private boolean isDeviceDetailRunning = false;
    private CustomNumberSelectionDialog customDialog;
    private CustomNumberComboSelectionDialog customComboDialog;
    /**
     * Baselines captured from the last READ_CONFIGURATION_PARAMETER reply. The heartbeat and
     * advertising steps compare the screen against them to decide whether to send.
     * initEnvironmentValue is resent unchanged as the second byte of SET_INTERVAL.
     */
    private String initHeartBeatValue, initAddsPeriodInterval, initEnvironmentValue;
    /**
     * Bound to the main looper, so every chain runnable, timeout and delayed send runs on the UI
     * thread and can touch the binding directly.
     */
    private Handler handler;
    /**
     * Each flag is set by a picker's dismiss listener when the user picks a new value. The
     * matching write step is skipped while its flag is false, and all four are cleared when the
     * write chain reaches IDLE.
     */
    private boolean isGlobalTxPowerChanged = false, isGlobalTxPowerSavingChanged = false, isThresholdValuesChanged = false, isEnergySavingIntervalChanged = false;
    /**
     * Both come from the EVENT_COUNT reply. currentIndexValue caps the last-read-index picker, and
     * a value of 0 blocks editing. lastReadIndexValue is the baseline the LAST_EVENT_INDEX write
     * step compares against.
     */
    private int currentIndexValue, lastReadIndexValue;
    private CustomNumberMultipleComboSelectionDialog customMultipleComboDialog;
    private ProgressHelper progressHelper;
    /**
     * The write order is set by nextSetStep, not by this declaration order: GLOBAL_TX_POWER runs
     * before ADVERTISING_COMMAND even though it is declared after it.
     */
    private enum SetProcessStep {START, HEARTBEAT_INTERVAL, STANDBY_MODE_COMMAND, LAST_EVENT_INDEX, ADVERTISING_COMMAND, GLOBAL_TX_POWER, POWER_SAVING_ADVT_INTERVAL, THRESHOLD_VALUES, ENERGY_SAVING_MODE, IDLE}
    private SetProcessStep currentSetStep = SetProcessStep.START;
    /**
     * Sends the command for the current write step. Each update method either sends a command,
     * whose reply later posts nextSetStep from showCommandData, or posts nextSetStep itself when
     * nothing changed or the payload could not be built.
     */
    private final Runnable executeNextSetStep = () -> {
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
            case THRESHOLD_VALUES:
                updateThresholdValues();
                break;
            case ENERGY_SAVING_MODE:
                updateEnergySavingIntervalValue();
                break;
            case IDLE:
                break;
        }
    };
    /**
     * Moves the write chain one step forward and then either schedules the next step or, at IDLE,
     * ends the chain. START and IDLE are left unchanged. Done sets HEARTBEAT_INTERVAL and posts
     * executeNextSetStep directly, so that step runs before this runnable is first used.
     */
    private final Runnable nextSetStep = () -> {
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
                currentSetStep = SetProcessStep.THRESHOLD_VALUES;
                break;
            case THRESHOLD_VALUES:
                currentSetStep = SetProcessStep.ENERGY_SAVING_MODE;
                break;
            case ENERGY_SAVING_MODE:
                currentSetStep = SetProcessStep.IDLE;
                break;
            case START:
            case IDLE:
                break;
        }

        // Reaching IDLE marks the write chain as complete. The flags are reset and the baselines
        // are updated from the screen, so pressing Done again without new edits skips every step
        // that uses them.
        if (currentSetStep == SetProcessStep.IDLE) {
            if (handler != null) {
                // The removal is posted rather than called directly, so it runs after anything
                // already queued on the main looper.
                handler.post(() -> handler.removeCallbacks(executeNextSetStep));
            }
            sendUpdate("Finishing SET COMMAND execution.", false, false);
            sendUpdate("Selected values are updated successfully", true, false);
            binding.toolBarLayout.btnDone.setVisibility(View.GONE);
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
            isThresholdValuesChanged = false;
            isGlobalTxPowerChanged = false;
            isGlobalTxPowerSavingChanged = false;
            isEnergySavingIntervalChanged = false;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setPositiveButton(language.get("OK", "OK"), null);
            alertDialog.setTitle("Success");
            alertDialog.setMessage("Selected values are updated successfully");
            alertDialog.show();
            // Records the index just written as the new baseline, so updateLastReadIndexCommand
            // skips it next time. For example, after writing 12 the screen shows "12", and the
            // next run finds them equal.
            lastReadIndexValue = Integer.parseInt(binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            isStandByChanged = false;
            initAddsPeriodInterval = binding.itemDeviceStatus.advtFrequencyLayout.getValue();
        } else {
            handler.post(executeNextSetStep);
        }
    };

    /**
     * Steps of the read chain that runs after connecting. As with the write chain, nextStep sets
     * the order: EVENT_COUNT is declared second but runs sixth.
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
        IDLE
    }

    private ProcessStep currentStep = ProcessStep.START;
    /**
     * Sends the read command for the current step through fetchData. The reply arrives in
     * onCommandData and, while isDeviceDetailRunning is true, showCommandData posts nextStep.
     */
    private final Runnable executeNextStep = () -> {
        switch (currentStep) {
            case START:
            case IDLE:
                break;
            case FIRMWARE_DETAIL:
                fetchData(Commands.FIRMWARE_DETAIL, null);
                break;
            case READ_CONFIGURATION_PARAMETER:
                fetchData(Commands.READ_CONFIGURATION_PARAMETER, null);
                break;
            case READ_DEVICE_TIME:
                fetchData(Commands.CURRENT_TIME, null);
                break;
            case GLOBAL_TX_POWER:
                // The two leading argument bytes are the same two bytes that updateGlobalTxPower
                // writes before the Tx value.
                fetchData(Commands.READ_GLOBAL_TX_POWER, new byte[]{1, 1});
                break;
            case READ_POWER_SAVING_VALUES:
                fetchData(Commands.GET_INSIGMA_FRAME_POWER_SAVING_PARA, new byte[]{1});
                break;
            case EVENT_COUNT:
                fetchData(Commands.EVENT_COUNT, null);
                break;
            case READ_ENERGY_SAVING_VALUES:
                fetchData(Commands.READ_ENERGY_SAVING_VALUE, null);
                break;
        }
    };
    /**
     * Advances the read chain. From START the first move is to FIRMWARE_DETAIL, which is why
     * onConnect posts this runnable and not executeNextStep. At IDLE it dismisses the progress
     * dialog shown by the constructor.
     */
    private final Runnable nextStep = () -> {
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
            case IDLE:
                break;
        }

        // Clearing isDeviceDetailRunning here stops later unsolicited command replies from
        // reaching showCommandData and moving the chains.
        if (currentStep == ProcessStep.IDLE) {
            Log.d(TAG, "SmartTagAON: All configuration done.");
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
        } else {
            handler.post(executeNextStep);
        }
    };


    /**
     * Must be built on a thread with the BaseActivity as context, since the progress dialog is
     * shown at once and later code casts context to BaseActivity. The progress stays up until the
     * read chain ends, the device disconnects, event data arrives or a command times out.
     */
    public SmartTagAon(Context context, ActivityDashboardBinding binding, SmartDeviceCallback smartDeviceCallback) {
        this.context = context;
        this.binding = binding;
        language = Language.getInstance();
        this.smartDeviceCallback = smartDeviceCallback;

        // The manager comes from the application object, so this class shares the same connection
        // as the rest of the app.
        smartDeviceManager = ((WarehouseApp) context.getApplicationContext()).getSmartDeviceManager();
        handler = new Handler(Looper.getMainLooper());
        progressHelper = new ProgressHelper(context);
        progressHelper.showProgress("");

        setListeners();
    }

    /**
     * Wires every editable row to onClick. A failure while binding views is logged to Bugfender,
     * and any listener not yet set stays unset.
     */
    private void setListeners() {
        try {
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
            binding.gatewayMainLayout.setOnClickListener(this);

            binding.toolBarLayout.btnDone.setOnClickListener(this);

            // Sends the phone's current time to the tag. The SET_REAL_TIME_CLOCK reply then
            // triggers a CURRENT_TIME read that refreshes this row.
            binding.itemDeviceStatus.currentTimeLayout.getImageButton().setOnClickListener(v -> updateDateAndTimeCommand(DateUtils.getDate(System.currentTimeMillis() / 1000, TimeZone.getDefault())));
            // Only user changes outside a running chain count. The switch value itself is read
            // later, when the write chain reaches STANDBY_MODE_COMMAND.
            binding.itemDeviceStatus.standByLayout.getSwitchView().setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isStandByChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            hideShowViews();

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * A single click handler serves every row. Most branches open a picker dialog whose dismiss
     * listener writes the chosen value into the row, sets the matching change flag and shows Done.
     * Nothing reaches the device until Done starts the write chain.
     */
    @Override
    public void onClick(View view) {

        // Checked before any branch, so no picker opens on a disconnected device. The Done branch
        // also separately requires isConnected.
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
            return;
        }
        if (view.getId() == R.id.btnDone) {

            if (smartDeviceManager != null) {
                if (!smartDeviceManager.isConnected()) {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
                    return;
                }
            }

            isDeviceDetailRunning = true;

            progressHelper.showProgress(language.get("PleaseWait", "Please wait..."));
            // The chain is started at its first real step and executeNextSetStep is posted.
            // Posting nextSetStep instead would advance past HEARTBEAT_INTERVAL.
            currentSetStep = SetProcessStep.HEARTBEAT_INTERVAL;
            handler.post(executeNextSetStep);

        } else if (view.getId() == R.id.iBeaconEddystoneMainLayout) {
            // Utils.smartDeviceForDashboardActivity is assigned in onConnect, so this dialog opens
            // only after a connection has been made in this session.
            if (Utils.smartDeviceForDashboardActivity == null) {
                Toast.makeText(context, "Device is not connected.", Toast.LENGTH_LONG).show();
                return;
            }

            IBeaconEddystoneConfigurationDialog iBeaconEddystoneConfigurationDialog = new IBeaconEddystoneConfigurationDialog(smartDeviceCallback);
            iBeaconEddystoneConfigurationDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EnergyAndPowerSavingDialog");

        } else if (view.getId() == R.id.lastEventIndexLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("LastReadEventIndex", "Last Read Event Index"), language.get("LastReadEventIndex", "Last Read Event Index"), binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            try {
                // This first upper bound, taken from the current event index row, is overwritten
                // by setMaxValue(currentIndexValue) below when the method continues. A non-numeric
                // row value is only logged.
                customDialog.setMaxValue(Integer.parseInt(binding.itemDeviceStatus.currentEventIndexLayout.getValue()));
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
            // currentIndexValue stays 0 until an EVENT_COUNT reply reports events, so the row
            // cannot be edited before that read or on a device with no events.
            if (currentIndexValue == 0) {
                Toast.makeText(context, language.get("LastEventIndexWarning", "Can not modify value as device does not have any events."), Toast.LENGTH_LONG).show();
                return;
            }
            customDialog.setMinValue(0);
            customDialog.setMaxValue(currentIndexValue);

            customDialog.setOnDismissListener(dialogInterface -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.lastEventIndexLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();

        } else if (view.getId() == R.id.heartBeatLayout) {

            customDialog = new CustomNumberSelectionDialog(context, language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), binding.itemDeviceStatus.heartBeatLayout.getValue());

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

            customDialog = new CustomNumberSelectionDialog(context, language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), binding.itemDeviceStatus.advtFrequencyLayout.getValue());
            // Third-party beacons get a 100 ms floor and must use multiples of 100 (checked on
            // dismiss). Other tags allow 20 to 10000 ms.
            customDialog.setMinValue(!SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 20 : 100);
            customDialog.setMaxValue(10000);
            customDialog.setOnDismissListener(dialogInterface -> {
                if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                    // A value such as 250 on a third-party beacon is rejected with a toast and the
                    // row keeps its old value. 300 is accepted.
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) && Integer.parseInt(customDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                        return;
                    }
                    binding.itemDeviceStatus.advtFrequencyLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();

        } else if (view.getId() == R.id.globalTxLayout) {

            if (!TextUtils.isEmpty(binding.itemDeviceStatus.globalTxLayout.getValue())) {

                // Map the Tx power in dBm to its index in the combo list
                int value = (Integer.parseInt(binding.itemDeviceStatus.globalTxLayout.getValue()) + 20) / 4;

                // Opens the combo list at the index for the current dBm value. With the mapping
                // above, -20 gives index 0 and 0 dBm gives index 5. Integer division sends
                // in-between values down, so -18 also gives index 0.
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("GlobalPowerTx", "Global Tx Power"), language.get("GlobalPowerTx", "Global Tx Power"), value, WHConstant.globalTxPower);
                customComboDialog.setOnDismissListener(dialogInterface -> {
                    if (customComboDialog.selectedValue != value && !customComboDialog.isCancelPressed) {
                        // Converts the chosen index back to dBm with index*4-20. For example,
                        // index 6 becomes 4 dBm. The dialog's cancel flag and the equality check
                        // keep an unchanged or cancelled pick from marking the setting dirty.
                        binding.itemDeviceStatus.globalTxLayout.setValue(Integer.toString((customComboDialog.selectedValue * 4) - 20));
                        isGlobalTxPowerChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });

                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }

        } else if (view.getId() == R.id.advtFrequencyPowerSavingLayout) {

            customDialog = new CustomNumberSelectionDialog(context, language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.getValue());
            customDialog.setMinValue(!SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 20 : 100);
            customDialog.setMaxValue(10000);

            customDialog.setOnDismissListener(dialogInterface -> {
                if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) && Integer.parseInt(customDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                        return;
                    }
                    binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setValue(customDialog.selectedValue);
                    // The power-saving interval and the power-saving Tx power share this one flag,
                    // because a single SET_INSIGMA_FRAME_POWER_SAVING_PARA command carries both.
                    isGlobalTxPowerSavingChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();

        } else if (view.getId() == R.id.globalTxPowerSavingLayout) {

            if (!TextUtils.isEmpty(binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue())) {

                // Same dBm-to-index mapping as the normal Tx power row. The chosen index is mapped
                // back the same way on dismiss.
                int value = (Integer.parseInt(binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue()) + 20) / 4;

                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("GlobalPowerTx", "Global Tx Power"), language.get("GlobalPowerTx", "Global Tx Power"), value, WHConstant.globalTxPower);
                customComboDialog.setOnDismissListener(dialogInterface -> {
                    if (customComboDialog.selectedValue != value && !customComboDialog.isCancelPressed) {
                        binding.itemDeviceStatus.globalTxPowerSavingLayout.setValue(Integer.toString((customComboDialog.selectedValue * 4) - 20));
                        isGlobalTxPowerSavingChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });

                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }

        } else if (view.getId() == R.id.movementGLayout) {

            // Movement G and movement time are each limited to 1..127, which fits the one signed
            // byte that updateThresholdValues writes for each.
            customDialog = new CustomNumberSelectionDialog(context, language.get("MovementG", "Movement G"), language.get("MovementThresholdGValue", "Movement threshold G Value"), binding.thresholdLayout.movementGLayout.getValue());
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

            customDialog = new CustomNumberSelectionDialog(context, language.get("MovementTime", "Movement Time"), language.get("MovementThresholdTime", "Movement Threshold Time"), binding.thresholdLayout.movementTimeLayout.getValue());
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

            // The temperature threshold ranges from -20 to 30 and is sent as a two-byte
            // little-endian short, so negative values keep their sign. For example, -20 is sent as
            // EC FF.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ThresholdTemperature", "Temperature"), language.get("TemperatureOutOfThreshold", "Temperature out of threshold"), binding.thresholdLayout.temperatureLayout.getValue());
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

            // Ambient light ranges from 1 to 1000, which needs two bytes, so it is sent as a
            // short. Humidity (1..100) fits in a single byte.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ThresholdAmbientLight", "Ambient Light"), language.get("LightOutOfThreshold", "Light out of threshold"), binding.thresholdLayout.ambientLightLayout.getValue());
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

            customDialog = new CustomNumberSelectionDialog(context, language.get("Humidity", "Humidity"), language.get("HumidityOutOfThreshold", "Humidity out of threshold"), binding.thresholdLayout.humidityLayout.getValue());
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

        } else if (view.getId() == R.id.energySavingStartEndTimeLayout) {

            try {
                // Defaults used when no interval is set: the picker opens at 00:00 to 01:00.
                int startHour = 0;
                int startTime = 0;
                int endTime = 0;
                int endHour = 1;

                String timeValue = binding.energySavingStartEndTimeLayout.getValue();
                // The row holds either "HH:MM-HH:MM" or the "--:--" marker for disabled. For
                // example, "08:30-17:45" splits into start 8:30 and end 17:45.
                if (!(timeValue.equals("") || (timeValue.equalsIgnoreCase("--:--")))) {
                    String[] parts = timeValue.split("-");
                    startHour = Integer.parseInt(parts[0].split(":")[0]);
                    startTime = Integer.parseInt(parts[0].split(":")[1]);
                    endHour = Integer.parseInt(parts[1].split(":")[0]);
                    endTime = Integer.parseInt(parts[1].split(":")[1]);
                }

                customMultipleComboDialog = new CustomNumberMultipleComboSelectionDialog(context, language.get("EddystoneEnergySavingInterval", "Energy Saving Interval"), language.get("StartTime", "Start Time"), startHour, startTime, language.get("EndTime", "End Time"), endHour, endTime, WHConstant.timeRanges, WHConstant.timeValueRanges);
                customMultipleComboDialog.setOnDismissListener(dialogInterface -> {

                    int selectedStartHour1 = customMultipleComboDialog.selectedValue;
                    int selectedEndHour2 = customMultipleComboDialog.selectedValue2;
                    int selectedStartTime1 = customMultipleComboDialog.selectedValueTime1;
                    int selectedEndTime2 = customMultipleComboDialog.selectedValueTime2;

                    // The previous values default to all zeros. When the row shows "--:--",
                    // picking 00:00-00:00 therefore counts as no change.
                    int prevStartHour = 0, prevStartTime = 0, prevEndHour = 0, prevEndTime = 0;

                    String currentValue = binding.energySavingStartEndTimeLayout.getValue();
                    if (!(currentValue.equals("") || (currentValue.equalsIgnoreCase("--:--")))) {
                        String[] parts = currentValue.split("-");
                        prevStartHour = Integer.parseInt(parts[0].split(":")[0]);
                        prevStartTime = Integer.parseInt(parts[0].split(":")[1]);
                        prevEndHour = Integer.parseInt(parts[1].split(":")[0]);
                        prevEndTime = Integer.parseInt(parts[1].split(":")[1]);
                    }

                    // Marks the interval changed only when one of the four fields differs and the
                    // dialog was not cancelled.
                    if ((selectedStartHour1 != prevStartHour || selectedEndHour2 != prevEndHour || prevStartTime != selectedStartTime1 || prevEndTime != selectedEndTime2) && !customMultipleComboDialog.isCancelPressed) {
                        // Zero-padded in the English locale so the row can be split again by this
                        // branch and by updateEnergySavingIntervalValue. For example, 8, 5, 17, 0
                        // becomes "08:05-17:00".
                        String value = String.format(Locale.ENGLISH, "%02d", selectedStartHour1) + ":" + String.format(Locale.ENGLISH, "%02d", selectedStartTime1) + "-" + String.format(Locale.ENGLISH, "%02d", selectedEndHour2) + ":" + String.format(Locale.ENGLISH, "%02d", selectedEndTime2);
                        binding.energySavingStartEndTimeLayout.setValue(value);

                        isEnergySavingIntervalChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });

                customMultipleComboDialog.setCanceledOnTouchOutside(false);
                customMultipleComboDialog.show();
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }

        } else if (view.getId() == R.id.gatewayMainLayout) {
            // The gateway dialog opens only when connected; otherwise the tap does nothing.
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                GatewayParametersDialog gatewayParametersDialog = new GatewayParametersDialog(smartDeviceCallback);
                gatewayParametersDialog.show(((BaseActivity) context).getSupportFragmentManager(), "GatewayParametersDialog");
            }
        } else if (view.getId() == R.id.txtDisableEnergySaving) {
            // The "--:--" marker makes the ENERGY_SAVING_MODE write step send its fixed disable
            // payload instead of parsed times.
            binding.energySavingStartEndTimeLayout.setValue("--:--");
            isEnergySavingIntervalChanged = true;
            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Common method to execute command on BLE device
     *
     * @param command Type of command
     * @param data    Data in byte array type
     */
    private void fetchData(Commands command, byte[] data) {
        // Both chains send through here. When there is no device or the link is not ready, an
        // error dialog is shown and no command is sent, so no reply and no timeout follow and the
        // running chain does not advance.
        try {
            if (Utils.smartDeviceForDashboardActivity == null || smartDeviceManager == null) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
                return;
            }

            if (!smartDeviceManager.isReady()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
                return;
            }

            // Every command from this class gets a 5000 ms reply timeout and no notify mode.
            executeCommand(command, data, 5000, false);

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * The send is delayed 600 ms on the main handler. Removing any pending cancelCommand first
     * means only the newest command's timeout is armed. If no reply arrives within
     * delayMilliSeconds after sending, cancelCommand disconnects.
     */
    private synchronized void executeCommand(Commands command, byte[] data, Integer delayMilliSeconds, boolean isNotify) {
        handler.postDelayed(() -> {

            // If previous command is running then clear the handler and execute new request
            handler.removeCallbacks(cancelCommand);
            if (delayMilliSeconds > 0) {
                // Cancel the current thread if no response for provide seconds
                handler.postDelayed(cancelCommand, delayMilliSeconds);
            }
            if (smartDeviceManager != null) {
                smartDeviceManager.sendCommand(command, data);
            }

        }, 600);
    }

    /**
     * Called when connection created successfully
     *
     * @param device Smart Device
     */
    @Override
    public void onConnect(SmartDevice device) {
        // Runs for every new connection. It records the device for the rest of the dashboard,
        // clears a stale timeout, adjusts visible rows and restarts the read chain from START.
        try {
            Utils.smartDeviceForDashboardActivity = device;
            if (handler != null) {
                handler.post(() -> handler.removeCallbacks(cancelCommand));
            }
            ((BaseActivity) context).runOnUiThread(this::hideShowViews);

            isDeviceDetailRunning = true;

            if (handler != null) {
                currentStep = ProcessStep.START;
                // nextStep moves START to FIRMWARE_DETAIL and posts the first read. The 1 s delay
                // holds back the first command after connecting.
                handler.postDelayed(nextStep, 1000);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Hides rows that do not apply to this tag (environment, vision, scan-on time, LoRa, social
     * distancing, STM firmware) and shows the energy-saving and gateway sections.
     */
    private void hideShowViews() {
        try {
            binding.itemDeviceStatus.environmentLayout.setVisibility(View.GONE);
            binding.visionMainLayout.setVisibility(View.GONE);
            binding.scanOnTimeMainLayout.setVisibility(View.GONE);
            binding.loraConfigurationMainLayout.setVisibility(View.GONE);
            binding.socialDistancingMainLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.stmFirmwareLayout.setVisibility(View.GONE);
            binding.energySavingGroup.setVisibility(View.VISIBLE);
            binding.gatewayMainLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onConnectStateChange(SmartDevice device, String state, Boolean isDeviceReady) {

    }

    /**
     * Called when device connection disconnected
     *
     * @param device Smart Device
     */
    @Override
    public void onDisconnect(SmartDevice device) {
        // Stops both chains from advancing on late replies and clears the progress dialog. The
        // toast is posted to the UI thread because this callback may arrive on another thread.
        isDeviceDetailRunning = false;
        progressHelper.dismissProgress();
        // Connection disconnected
        ((BaseActivity) context).runOnUiThread(() -> Toast.makeText(context, language.get("Disconnected", "Disconnected"), Toast.LENGTH_SHORT).show());
    }

    /**
     * Callback method that receives event data and shows it in an EventDialog
     *
     * @param data Data in ArrayList object
     */
    @Override
    public void onData(SmartDevice device, Commands command, ArrayList<BLETagModel> data, ByteArrayOutputStream rawDataBytes) {
        // The raw reply bytes are passed to EventDialog, not the parsed list. The extra flag tells
        // it whether this was a CURRENT_SENSOR_DATA read.
        progressHelper.dismissProgress();
        boolean isReadCurrentData = command == Commands.CURRENT_SENSOR_DATA;
        EventDialog eventDialog = new EventDialog();
        Bundle bundle = new Bundle();
        bundle.putByteArray("EXTRA_EVENT_LIST", rawDataBytes.toByteArray());
        bundle.putParcelable("EXTRA_SMART_DEVICE", device);
        bundle.putBoolean("EXTRA_IS_READ_CURRENT_DATA", isReadCurrentData);
        eventDialog.setArguments(bundle);
        eventDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EventDialog");

    }

    @Override
    public void onDataProgress(SmartDevice device, final int progress, final int total) {
        // Reuses the progress dialog as a counter, for example "3/10 Data Downloading...". onData
        // dismisses it when the data arrives.
        progressHelper.showProgress(progress + "/" + total + " Data Downloading...");
        // Update Data download progress
    }

    @Override
    public void onUpdate(SmartDevice device, final String message) {

    }

    @Override
    public void onCommandData(SmartDevice device, ArrayList<CommandDataModel> modelList, ByteArrayOutputStream rawDataBytes) {
        // Any command reply counts as the answer to the last command, so the pending timeout is
        // dropped before the reply is handled.
        if (handler != null) {
            handler.post(() -> handler.removeCallbacks(cancelCommand));
        }

        if (smartDeviceManager != null) {

            // The first model's Command identifies the reply type. A reply with an empty list
            // would throw at this point.
            if (modelList.get(0).Command == Commands.SET_VALIDATE_PASSWORD) {

                Commands _command = modelList.get(0).Command;
                String firmwareValue = smartDeviceManager.getFirmwareNumber();

                // Extra rows (firmware, optional STM firmware, upgrade status, calibrated RSSI at
                // 1 m) are appended to the same list, so they reach showCommandData with the
                // device's own values.
                Utils.addCommandDataModel(modelList, "firmware", firmwareValue, 1, _command);

                if (smartDeviceManager.getSTMFirmwareNumberFloat() != 0) {
                    Utils.addCommandDataModel(modelList, "STMFirmware", smartDeviceManager.getSTMFirmwareNumber(), 1, _command);
                }

                String isRequiredValue = "Not required";
                if (smartDeviceManager.isFirmwareUpgradeAvailable()) {
                    isRequiredValue = smartDeviceManager.isFirmwareUpgradeAvailable() ? "Must" : "Available";
                }
                Utils.addCommandDataModel(modelList, "Upgrade", isRequiredValue, 1, _command);
                Utils.addCommandDataModel(modelList, "RSSI at 1m", Integer.toString(smartDeviceManager.getDevice().getCalibratedTxPower()), 1, _command);

            } else if (modelList.get(0).Command == Commands.SET_REAL_TIME_CLOCK) {

                // After the clock is set, the device time is read back so the time row shows the
                // value the tag now holds.
                fetchData(Commands.CURRENT_TIME, null);

            } else if (modelList.get(0).Command == Commands.CURRENT_TIME) {

                for (CommandDataModel model : modelList) {
                    if (model.Title.equalsIgnoreCase("time_of_device")) {
                        String deviceTime = model.Data;
                        deviceTime = deviceTime + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(deviceTime);
                    }
                }
            }

            // For event-download replies, a "Total event" of 0 or empty closes the progress and
            // tells the user no events exist.
            if (modelList.get(0).Command == Commands.FETCH_DATA || modelList.get(0).Command == Commands.READ_AVAILABLE_UNREAD_EVENT || modelList.get(0).Command == Commands.READ_OLDEST_N_EVENT)
                for (CommandDataModel model : modelList) {
                    if (model.Title.equalsIgnoreCase("Total event")) {

                        int eventCount = !TextUtils.isEmpty(model.Data) ? Integer.parseInt(model.Data) : 0;
                        if (eventCount == 0) {
                            ((BaseActivity) context).runOnUiThread(() -> {
                                progressHelper.dismissProgress();
                                WHUtils.errorDialog(context, language.get("NoEventsAvailable", "No events are available"), -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
                            });
                        }
                    }
                }

            // Replies are shown, and the chains moved on, only while a chain is running. Outside
            // that, only the special cases above take effect.
            if (isDeviceDetailRunning) {
                ((BaseActivity) context).runOnUiThread(() -> showCommandData(modelList));
            }
        }
    }

    /**
     * Copies each reply model into its row and records baselines. It then decides which chain to
     * advance from the command of the last model in the list: write commands post nextSetStep and
     * other replies post nextStep while reading is running.
     */
    private void showCommandData(ArrayList<CommandDataModel> modelList) {
        try {
            Commands command = null;
            for (CommandDataModel model : modelList) {
                command = model.Command;
                if (model.Command == Commands.READ_CONFIGURATION_PARAMETER) {
                    if (model.Title.equalsIgnoreCase("advertising_period_milliseconds")) {
                        binding.itemDeviceStatus.advtFrequencyLayout.setValue(model.Data);
                        initAddsPeriodInterval = model.Data;
                    }
                    if (model.Title.equalsIgnoreCase("movement_threshold_g_value")) {
                        binding.thresholdLayout.movementGLayout.setValue(model.Data);
                    }

                    if (model.Title.equalsIgnoreCase("periodic_interval_in_minutes")) {
                        binding.itemDeviceStatus.heartBeatLayout.setValue(model.Data);
                        initHeartBeatValue = model.Data;
                    }

                    if (model.Title.equalsIgnoreCase("movement_threshold_time")) {
                        binding.thresholdLayout.movementTimeLayout.setValue(model.Data);
                    }
                    if (model.Title.equalsIgnoreCase("temperature_out_of_threshold")) {
                        binding.thresholdLayout.temperatureLayout.setValue(model.Data);
                    }
                    if (model.Title.equalsIgnoreCase("light_out_of_threshold")) {
                        binding.thresholdLayout.ambientLightLayout.setValue(model.Data);
                    }
                    if (model.Title.equalsIgnoreCase("humidity_out_of_threshold")) {
                        binding.thresholdLayout.humidityLayout.setValue(model.Data);
                    }
                    if (model.Title.equalsIgnoreCase("environment_interval_in_minutes")) {
                        binding.itemDeviceStatus.environmentLayout.setValue(model.Data);
                        initEnvironmentValue = model.Data;
                    }
                } else if (model.Command == Commands.FIRMWARE_DETAIL) {
                    if (model.Title.equalsIgnoreCase("Firmware")) {
                        binding.itemDeviceStatus.firmwareLayout.setValue(model.Data);
                        SqLiteSmartDevicePingModel smartDevicePingModel = new SqLiteSmartDevicePingModel();
                        // Updates every stored ping record for this device's MAC address with the
                        // firmware version parsed as a double. For example, "2.15" becomes 2.15.
                        for (SqLiteSmartDevicePingModel model1 : smartDevicePingModel.load(context, " DeviceMacAddress = ?", new String[]{Utils.smartDeviceForDashboardActivity.getAddress().trim()})) {
                            model1.setId(model1.getId());
                            model1.setFirmwareVersion(Double.valueOf(model.Data));
                            model1.save(context);
                        }
                    }
                } else if (model.Command == Commands.EVENT_COUNT) {
                    if (model.Title.equalsIgnoreCase("current_event_index")) {
                        binding.itemDeviceStatus.currentEventIndexLayout.setValue(model.Data);
                        // These parses set the values that bound the last-read-index picker and
                        // act as its write baseline.
                        currentIndexValue = Integer.parseInt(model.Data);
                    }
                    if (model.Title.equalsIgnoreCase("range_of_event_id")) {
                        binding.itemDeviceStatus.lastEventIndexLayout.setValue(model.Data);
                        lastReadIndexValue = Integer.parseInt(model.Data);
                    }
                } else if (model.Command == Commands.READ_GLOBAL_TX_POWER) {
                    if (model.Title.equalsIgnoreCase("global_tx_power")) {
                        binding.itemDeviceStatus.globalTxLayout.setValue(model.Data);
                    }

                } else if (model.Command == Commands.GET_INSIGMA_FRAME_POWER_SAVING_PARA) {

                    if (model.Title.equalsIgnoreCase("advertisement_interval_power_saving")) {
                        binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setValue(model.Data);
                    } else if (model.Title.equalsIgnoreCase("global_tx_power_saving")) {
                        binding.itemDeviceStatus.globalTxPowerSavingLayout.setValue(model.Data);
                    }

                } else if (model.Command == Commands.READ_ENERGY_SAVING_VALUE) {
                    // Energy-saving replies are copied without a title check. Each model's Data is
                    // written to the same row, so the last one wins.
                    binding.energySavingStartEndTimeLayout.setValue(model.Data);

                } else if (model.Command == Commands.CURRENT_TIME) {

                    if (model.Title.equalsIgnoreCase("time_of_device")) {
                        String deviceTime = model.Data;
                        deviceTime = deviceTime + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(deviceTime);
                    }
                }
            }

            // These are the set commands this chain and related dialogs send. Their replies belong
            // to the write chain; every other reply advances the read chain only while it is
            // running.
            if (command == Commands.SET_INTERVAL || command == Commands.MODIFY_LAST_READ_EVENT_INDEX || command == Commands.SET_STANDBY_MODE || command == Commands.SET_SENSOR_THRESHOLD || command == Commands.SET_ADVERTISING_PERIOD || command == Commands.SET_SERIAL_NUMBER || command == Commands.SET_MAC_ADDRESS || command == Commands.SET_GLOBAL_TX_POWER || command == Commands.SET_ENERGY_SAVING_MODE || command == Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA) {
                handler.post(nextSetStep);
            } else if (isDeviceDetailRunning && handler != null) {
                handler.post(nextStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            // On a failure while filling rows, nextStep is still posted, so the read chain moves
            // to its next read.
            if (handler != null) {
                handler.post(nextStep);
            }
        }
    }

    /**
     * Formats with a 12-hour clock and AM/PM in English, for example "03/07/2024 02:05:09 PM".
     * Shown after the device time so the two can be compared.
     */
    private String getCurrentDate(long timeInMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        return sdf.format(c.getTime());
    }

    @Override
    public void onUpdateRssi(SmartDevice device, final int rssi, final int temperature, final double sensorValue, final String batteryVoltage) {
    }

    @Override
    public void onImageDownloadCompleted(SmartDevice device, boolean isSuccess, ByteArrayOutputStream imageByteArray) {
    }

    @Override
    public void onImageDownloadProgress(SmartDevice device, int no, int per) {
    }

    // Cancel the current thread if no response for provide seconds
    private final Runnable cancelCommand = () -> {
        // Runs when a command gets no reply in time. It ends the current chain by disconnecting
        // without a reconnect request and clearing isDeviceDetailRunning; onDisconnect then shows
        // the toast.
        try {
            progressHelper.dismissProgress();

            if (smartDeviceManager != null) {
                smartDeviceManager.disconnect(false);
            }
            isDeviceDetailRunning = false;

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    };


    /**
     * Payload is the date as a four-byte unsigned seconds value, followed on supporting devices by
     * a two-byte local offset in minutes. If the date cannot be parsed, nothing is sent.
     */
    private void updateDateAndTimeCommand(String date) {
        if (smartDeviceManager != null) {
            Class<?> uTypeClass = Date.class;
            Commands command = Commands.SET_REAL_TIME_CLOCK;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            if (writeByte(uTypeClass, null, stream, command, null, false, date)) {

                if (SmartDeviceUtils.isTimeZoneOffsetSupported(smartDeviceManager.getDevice())) {
                    uTypeClass = Short.class;
                    Calendar c = Calendar.getInstance();
                    // Offset in minutes including daylight saving. For example, UTC+5:30 is
                    // 19800000 ms, which gives 330. UTC-5 gives -300, which the
                    // SET_REAL_TIME_CLOCK short path writes as D4 FE.
                    int timeZoneOff = (c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 60000;
                    if (!writeByte(uTypeClass, null, stream, command, null, false, Integer.toString(timeZoneOff))) {
                        return;
                    }
                }

                fetchData(command, stream.toByteArray());
            }
        }
    }


    /**
     * Sends SET_INTERVAL only when the heartbeat row differs from the baseline read from the
     * device; otherwise it goes straight to the next step.
     */
    private void updateHeartBeatIntervalCommand() {
        if (!initHeartBeatValue.equalsIgnoreCase(binding.itemDeviceStatus.heartBeatLayout.getValue())) {
            Class<?> class1 = Byte.class;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The payload is two single bytes: heartbeat minutes, then the environment interval
            // from the last configuration read. For example, 15 and 5 give 0F 05.
            if (!writeByte(class1, null, byteArrayOutputStream, Commands.SET_INTERVAL, null, false, binding.itemDeviceStatus.heartBeatLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            } else {
                class1 = Byte.class;
                // If no environment value was read, writeByte has no text and no EditText, returns
                // false, and the step is skipped without sending.
                if (!writeByte(class1, null, byteArrayOutputStream, Commands.SET_INTERVAL, null, false, initEnvironmentValue)) {
                    handler.post(nextSetStep);
                    return;
                }
            }

            // The baseline is updated before the reply arrives, so a later Done with no heartbeat
            // edit skips this step.
            initHeartBeatValue = binding.itemDeviceStatus.heartBeatLayout.getValue();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            Log.e(TAG, "updateHeartBeatIntervalCommand => " + Utils.bytesToHex(bytes));

            fetchData(Commands.SET_INTERVAL, bytes);
        } else
            handler.post(nextSetStep);
    }

    /**
     * Sends one byte taken from the switch state, 1 when checked and 0 otherwise, only if the user
     * toggled it outside a running chain.
     */
    private void updateStandByModeCommand() {
        if (!isStandByChanged) {
            sendUpdate("Stand by mode : " + Commands.SET_STANDBY_MODE + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }
        byte[] b;
        if (binding.itemDeviceStatus.standByLayout.getSwitchView().isChecked()) {
            b = new byte[]{1};
            fetchData(Commands.SET_STANDBY_MODE, b);
        } else {
            b = new byte[]{0};
            fetchData(Commands.SET_STANDBY_MODE, b);
        }
    }

    private void updateLastReadIndexCommand() {
        // Skipped when the index on screen equals the stored last-read index.
        if (String.valueOf(lastReadIndexValue).equals(binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            sendUpdate("Skipping " + Commands.MODIFY_LAST_READ_EVENT_INDEX + " is not changed..", false, false);
            handler.post(nextSetStep);
            return;
        }

        if (lastReadIndexValue == -1)
            return;

        // The index is written as two little-endian bytes without Short's signed range. For
        // example, 40000 goes out as 40 9C.
        Class<?> uTypeClass = Short.class;
        Commands command = Commands.MODIFY_LAST_READ_EVENT_INDEX;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (!writeByte(uTypeClass, null, stream, command, null, false, binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        fetchData(command, stream.toByteArray());
    }

    /**
     * Payload is the same two leading bytes used by the Tx power read, followed by the dBm value
     * as one signed byte. For example, -8 gives 01 01 F8.
     */
    private void updateGlobalTxPower() {
        if (!isGlobalTxPowerChanged) {
            sendUpdate("Skipping " + Commands.SET_GLOBAL_TX_POWER + " Global Tx Power is not changed..", false, false);
            handler.post(nextSetStep);
            return;
        }
        ByteArrayOutputStream globalTxPowerStream = new ByteArrayOutputStream();
        globalTxPowerStream.write(1);
        globalTxPowerStream.write(1);
        Class<?> class1 = Byte.class;
        Commands command = Commands.SET_GLOBAL_TX_POWER;
        if (!writeByte(class1, null, globalTxPowerStream, command, null, false, binding.itemDeviceStatus.globalTxLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }
        byte[] bytes = globalTxPowerStream.toByteArray();
        fetchData(command, bytes);
    }

    private void updateAdvertisingCommand() {
        // With no baseline, an empty row counts as unchanged. Otherwise the step runs only when
        // the row text differs from the last value read.
        if (initAddsPeriodInterval == null ? TextUtils.isEmpty(binding.itemDeviceStatus.advtFrequencyLayout.getValue()) : initAddsPeriodInterval.equalsIgnoreCase(binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
            sendUpdate("Advertising values : " + Commands.SET_ADVERTISING_PERIOD + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }
        Commands command = Commands.SET_ADVERTISING_PERIOD;
        Class<?> class1 = Short.class;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Sends the advertising period in milliseconds as a little-endian short. For example, 1000
        // becomes E8 03.
        if (!writeByte(class1, null, stream, Commands.SET_ADVERTISING_PERIOD, null, false, binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
            return;
        }
        byte[] data = stream.toByteArray();
        fetchData(command, data);
    }

    /**
     * Sends one command that carries both power-saving values, triggered by edits to either row.
     */
    private void updateAdvertisingIntervalPowerSavingModeCommand() {
        if (!isGlobalTxPowerSavingChanged) {
            sendUpdate("Skipping " + Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA + " Global Tx Power is not changed..", false, false);
            handler.post(nextSetStep);
            return;
        }

        Commands command = Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA;
        int singleMode = 1;
        Class<?> class1 = Short.class;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Payload layout is one mode byte, the interval as a little-endian short, then the Tx
        // power as one byte. For example, 1, 500 ms and -4 give 01 F4 01 FC.
        stream.write(singleMode);
        if (!writeByte(class1, null, stream, command, null, false, binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.getValue())) {
            return;
        } else {
            class1 = Byte.class;
            if (!writeByte(class1, null, stream, command, null, false, binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            }
        }
        byte[] data = stream.toByteArray();
        Log.e(TAG, "updateAdvertisingIntervalPowerSavingModeCommand: data => " + Utils.bytesToHex(data));

        fetchData(command, data);
    }

    /**
     * The five threshold rows go out together in a fixed order: temperature and light as
     * little-endian shorts, then humidity, movement G and movement time as single bytes, seven
     * bytes in all. A failure at any field skips the whole command.
     */
    private void updateThresholdValues() {
        if (!isThresholdValuesChanged) {
            sendUpdate("Threshold values : " + Commands.SET_SENSOR_THRESHOLD + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }
        Commands command = Commands.SET_SENSOR_THRESHOLD;
        Class<?> clsType1 = Short.class;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        if (!writeByte(clsType1, null, outputStream, command, null, false, binding.thresholdLayout.temperatureLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        } else {
            clsType1 = Short.class;
            if (!writeByte(clsType1, null, outputStream, command, null, false, binding.thresholdLayout.ambientLightLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            } else {
                clsType1 = Byte.class;
                if (!writeByte(clsType1, null, outputStream, command, null, false, binding.thresholdLayout.humidityLayout.getValue())) {
                    handler.post(nextSetStep);
                    return;
                } else {
                    clsType1 = Byte.class;

                    if (!writeByte(clsType1, null, outputStream, command, null, false, binding.thresholdLayout.movementGLayout.getValue())) {
                        handler.post(nextSetStep);
                        return;
                    } else {
                        clsType1 = Byte.class;
                        if (!writeByte(clsType1, null, outputStream, command, null, false, binding.thresholdLayout.movementTimeLayout.getValue())) {
                            handler.post(nextSetStep);
                            return;
                        }
                    }
                }
            }
        }
        byte[] bytes = outputStream.toByteArray();
        fetchData(command, bytes);
    }

    /**
     * Sends the active interval as a mode byte followed by start and end times in minutes after
     * midnight, or a fixed payload when the row shows the disabled marker.
     */
    private void updateEnergySavingIntervalValue() {
        try {
            if (isEnergySavingIntervalChanged) {
                int energySavingMode = 1;
                byte[] bytesToSend;
                Class<?> clsType1 = Byte.class;
                Class<?> clsType2 = Short.class;
                Commands rtc = Commands.SET_ENERGY_SAVING_MODE;

                String timeValue = binding.energySavingStartEndTimeLayout.getValue();
                if (timeValue.equalsIgnoreCase("--:--")) {
                    // Fixed five-byte payload sent when energy saving is disabled through the
                    // "--:--" marker.
                    bytesToSend = new byte[]{1, (byte) 255, (byte) 255, (byte) 255, (byte) 255};
                } else {
                    String[] parts = timeValue.split("-");
                    int startHour = Integer.parseInt(parts[0].split(":")[0]);
                    int startMinute = Integer.parseInt(parts[0].split(":")[1]);
                    int endHour = Integer.parseInt(parts[1].split(":")[0]);
                    int endMinute = Integer.parseInt(parts[1].split(":")[1]);

                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    if (!writeByte(clsType1, null, outputStream, rtc, null, false, Integer.toString(energySavingMode))) {
                        return;
                    } else if (!writeByte(clsType2, null, outputStream, rtc, null, false, Integer.toString((startHour * 60) + startMinute))) {
                        return;
                    } else if (!writeByte(clsType2, null, outputStream, rtc, null, false, Integer.toString(endMinute + (endHour * 60)))) {
                        return;
                    } else {
                        bytesToSend = outputStream.toByteArray();
                    }
                }
                fetchData(rtc, bytesToSend);

            } else {
                sendUpdate("Energy saving mode : " + Commands.SET_ENERGY_SAVING_MODE + " : is not changed, moving to next step;", false, false);
                handler.post(nextSetStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Convenience overload with spinnerUintIndex -1, which turns off the serial-number character
     * handling.
     */
    public static boolean writeByte(Class<?> uTypeClass, EditText txtData, ByteArrayOutputStream stream, Commands command, Spinner spinner, boolean isSpinner, String textToSend) {
        return writeByte(uTypeClass, txtData, stream, command, spinner, isSpinner, textToSend, -1);
    }

    /**
     * Appends one value to stream in the encoding chosen by uTypeClass and command, and returns
     * false on any parse or write failure. Each typed branch parses before it writes, so a parse
     * failure leaves the stream unchanged and callers can skip the step.
     */
    public static boolean writeByte(Class<?> uTypeClass, EditText txtData, ByteArrayOutputStream stream, Commands command, Spinner spinner, boolean isSpinner, String textToSend, int spinnerUintIndex) {

        try {
            String value;

            // Non-empty textToSend takes priority. Only when it is empty is the spinner item or
            // EditText read, and callers here pass null for both.
            if (TextUtils.isEmpty(textToSend)) {
                if (isSpinner) {
                    value = spinner.getSelectedItem().toString();
                } else {
                    value = txtData.getText().toString();
                    // For serial numbers with index 1 or 2, the first character's code is sent
                    // instead. For example, "A" becomes "65".
                    if (command == Commands.SET_SERIAL_NUMBER && (spinnerUintIndex == 1 || spinnerUintIndex == 2))
                        value = Integer.toString(value.charAt(0));
                }
            } else {
                value = textToSend;
            }
            if (uTypeClass == Float.class) {
                float farray = Float.parseFloat(value);
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
                buffer.putFloat(farray);
                stream.write(buffer.array());

            } else if (uTypeClass == Integer.class) {
                int iarray = Integer.parseInt(value);
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(iarray);
                stream.write(buffer.array());

            } else if (uTypeClass == Byte.class) {
                // Values are cast to a byte, so 200 is stored as 0xC8 and -8 as 0xF8. Values
                // outside -128..255 wrap.
                byte barray = (byte) Integer.parseInt(value);
                ByteBuffer buffer = ByteBuffer.allocate(1);
                buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
                buffer.put(barray);
                stream.write(buffer.array());

            } else if (uTypeClass == Short.class) {
                // These two commands are written as the low and high bytes of an int, which
                // accepts 0..65535 as well as negative offsets. Other shorts must fit Short's
                // signed range.
                if (command == Commands.SET_REAL_TIME_CLOCK || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                    int val = Integer.parseInt(value);
                    stream.write(new byte[] {(byte) (val & 0xFF), (byte) ((val >> 8) & 0xFF)});
                } else {
                    short sarray = Short.parseShort(value);
                    ByteBuffer buffer = ByteBuffer.allocate(2);
                    // Camera settings use big-endian and every other short is little-endian. For
                    // example, 1000 gives 03 E8 for camera settings and E8 03 otherwise.
                    buffer.order((command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING) ? java.nio.ByteOrder.BIG_ENDIAN : java.nio.ByteOrder.LITTLE_ENDIAN);
                    buffer.putShort(sarray);
                    stream.write(buffer.array());
                }

            } else if (uTypeClass == Date.class) {
                // A parsed time of 0 seconds is treated as a parse failure, and no bytes are
                // written.
                long timeStamp = DateUtils.getSeconds(value, TimeZone.getDefault());
                if (timeStamp == 0)
                    return false;

                BinaryReader.writeUInt32(stream, timeStamp);

            } else if (command == Commands.SET_IBEACON_UUID) {
                // Dashes are removed so a UUID in 8-4-4-4-12 form becomes a plain 32-digit hex
                // string before conversion to bytes.
                String remove = value.replace("-", "");
                stream.write(Utils.hexToBytes(remove));

            } else {
                // Any other type is sent as the string's bytes in the platform default charset.
                stream.write(value.getBytes());
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            return false;
        }
        return true;
    }

    /**
     * Always logs to Logcat. Bugfender logging happens only when enableBuggerFender is true, and
     * every call in this class passes false.
     */
    private void sendUpdate(String message, Boolean showInDialog, boolean enableBuggerFender) {
        if (enableBuggerFender) {
            MyBugfender.Log.d(TAG, message, 2);
        }
        Log.d(TAG, "sendUpdate => " + message);
    }
}
