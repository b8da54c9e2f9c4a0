/*
 * Drives the dashboard screen for one connected BLE tag. On connect it reads firmware,
 * configuration, clock, transmit power, power-saving, event-count and energy-saving values one
 * command at a time and shows them in the bound views. On Done it writes back only the values the
 * user edited. Both passes are small state machines run on a main-looper Handler: an execute
 * runnable sends the command for the current step, the reply arrives in onCommandData, and
 * showCommandData fills the views and posts the matching next runnable until the step reaches
 * IDLE. Each command goes out 600 ms after being queued and arms a 5-second timeout that
 * disconnects unless a reply cancels it first.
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
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Acts as the device listener for the connection and as the click listener for every editable row
 * it registers. The context must be a BaseActivity, because dialogs, fragment managers and
 * UI-thread posts all cast it to one.
 */
public class SmartTag implements SmartInterface, View.OnClickListener {
    private static final String TAG = "SmartTag";
    private Context context;
    private ActivityDashboardBinding binding;
    private Language language;

    /**
     * Only handed on to the iBeacon/Eddystone configuration dialog; this class sends its own
     * commands through smartDeviceManager instead.
     */
    private final SmartDeviceCallback smartDeviceCallback;
    /**
     * Taken from the WarehouseApp application object, so the connection is shared with the rest of
     * the app; every send, readiness check and disconnect goes through it.
     */
    private SmartDeviceManager smartDeviceManager;
    private ProgressHelper progressHelper;
    /**
     * Bound to the main looper, so every step runnable, delayed command send and timeout in this
     * class runs on the UI thread, one after another.
     */
    private Handler handler;
    /**
     * Device values captured from the READ_CONFIGURATION_PARAMETER reply. The write steps compare
     * the edited rows against them to decide whether to send, and the environment interval is
     * resent unchanged as the second byte of SET_INTERVAL.
     */
    private String initAddsPeriodInterval, initHeartBeatValue, initEnvironmentValue;

    /**
     * currentIndexValue bounds the last-read-index dialog and blocks it entirely at 0.
     * lastReadIndexValue is the baseline that updateLastReadIndexCommand compares against, and it
     * is refreshed after each finished write pass.
     */
    private int lastReadIndexValue, currentIndexValue;

    /**
     * The change flags are set by the edit dialogs and cleared when the write pass reaches IDLE.
     * isDeviceDetailRunning is true while a read or write pass is in progress, and onCommandData
     * only hands replies to showCommandData while it is set.
     */
    private boolean isStandByChanged = false, isDeviceDetailRunning = false, isGlobalTxPowerChanged = false, isGlobalTxPowerSavingChanged = false, isThresholdValuesChanged = false, isEnergySavingIntervalChanged = false;
    /**
     * Position in the write pass. START and IDLE have no case in executeNextSetStep, so running it
     * in either state does nothing.
     */
    private SetProcessStep currentSetStep = SetProcessStep.START;

    /**
     * Runs the write step for the current position. Each update method either sends a command,
     * whose reply later posts nextSetStep through showCommandData, or posts nextSetStep itself
     * when its value has not changed.
     */
    private Runnable executeNextSetStep = () -> {
        switch (currentSetStep) {
            case HEARTBEAT_INTERVAL: {
                updateHeartBeatIntervalCommand();
                break;
            }
            case STANDBY_MODE_COMMAND: {
                updateStandByModeCommand();
                break;
            }
            case LAST_EVENT_INDEX: {
                updateLastReadIndexCommand();
                break;
            }
            case GLOBAL_TX_POWER: {
                updateGlobalTxPower();
                break;
            }
            case ADVERTISING_COMMAND: {
                updateAdvertisingCommand();
                break;
            }
            case POWER_SAVING_ADVT_INTERVAL: {
                updateAdvertisingIntervalPowerSavingModeCommand();
                break;
            }
            case THRESHOLD_VALUES: {
                updateThresholdValues();
                break;
            }
            case ENERGY_SAVING_MODE: {
                updateEnergySavingIntervalValue();
                break;
            }
        }
    };

    /**
     * Advances the write pass in this fixed order: heartbeat, standby, last event index, global Tx
     * power, advertising period, power-saving advertising, thresholds, energy saving, then IDLE.
     * The order comes from this switch, not from the enum declaration, which lists
     * ADVERTISING_COMMAND before GLOBAL_TX_POWER.
     */
    private Runnable nextSetStep = () -> {
        switch (currentSetStep) {
            case HEARTBEAT_INTERVAL: {
                currentSetStep = SetProcessStep.STANDBY_MODE_COMMAND;
                break;
            }
            case STANDBY_MODE_COMMAND: {
                currentSetStep = SetProcessStep.LAST_EVENT_INDEX;
                break;
            }
            case LAST_EVENT_INDEX: {
                currentSetStep = SetProcessStep.GLOBAL_TX_POWER;
                break;
            }
            case GLOBAL_TX_POWER: {
                currentSetStep = SetProcessStep.ADVERTISING_COMMAND;
                break;
            }
            case ADVERTISING_COMMAND: {
                currentSetStep = SetProcessStep.POWER_SAVING_ADVT_INTERVAL;
                break;
            }
            case POWER_SAVING_ADVT_INTERVAL: {
                currentSetStep = SetProcessStep.THRESHOLD_VALUES;
                break;
            }
            case THRESHOLD_VALUES: {
                currentSetStep = SetProcessStep.ENERGY_SAVING_MODE;
                break;
            }
            case ENERGY_SAVING_MODE: {
                currentSetStep = SetProcessStep.IDLE;
                break;
            }
        }

        // After the last step the pass is wrapped up: queued step runnables are dropped, the Done
        // button is hidden, the progress indicator is dismissed and all change flags are cleared.
        if (currentSetStep == SetProcessStep.IDLE) {
            if (handler != null) {
                // The removal is itself posted, so it runs on the main looper after anything
                // already queued ahead of it.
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
            // The success dialog needs a window context, which is why the activity passed in is
            // used here rather than the application context.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setPositiveButton(language.get("OK", "OK"), null);
            builder.setTitle("Success");
            builder.setMessage("Selected values are updated successfully").show();
            isStandByChanged = false;
            // The edited rows become the new baselines, so pressing Done again without further
            // edits skips the last-index and advertising steps. The last-index row must hold an
            // integer at this point.
            lastReadIndexValue = Integer.parseInt(binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            initAddsPeriodInterval = binding.itemDeviceStatus.advtFrequencyLayout.getValue();
        } else {
            // The next step is run on a later looper turn rather than inline, so this runnable
            // finishes before the next command is built.
            handler.post(executeNextSetStep);
        }
    };

    /**
     * Names the write-pass steps; the order in which they run is set only by nextSetStep.
     */
    private enum SetProcessStep{
        START,
        HEARTBEAT_INTERVAL,
        STANDBY_MODE_COMMAND,
        LAST_EVENT_INDEX,
        ADVERTISING_COMMAND,
        GLOBAL_TX_POWER,
        POWER_SAVING_ADVT_INTERVAL,
        THRESHOLD_VALUES,
        ENERGY_SAVING_MODE,
        IDLE,
    }

    /**
     * Position in the read pass that onConnect starts from START.
     */
    private ProcessStep currentStep = ProcessStep.START;

    /**
     * Sends the read command for the current step. GLOBAL_TX_POWER and READ_POWER_SAVING_VALUES
     * carry fixed parameter bytes and the others carry no payload. The reply reaches
     * showCommandData, which posts nextStep.
     */
    private Runnable executeNextStep = () -> {
        switch (currentStep) {
            case FIRMWARE_DETAIL: {
                fetchData(Commands.FIRMWARE_DETAIL, null);
                break;
            }
            case READ_CONFIGURATION_PARAMETER: {
                fetchData(Commands.READ_CONFIGURATION_PARAMETER, null);
                break;
            }
            case READ_DEVICE_TIME: {
                fetchData(Commands.CURRENT_TIME, null);
                break;
            }
            case GLOBAL_TX_POWER: {
                fetchData(Commands.READ_GLOBAL_TX_POWER, new byte[]{0X01, 0x01});
                break;
            }
            case READ_POWER_SAVING_VALUES: {
                fetchData(Commands.GET_INSIGMA_FRAME_POWER_SAVING_PARA, new byte[]{0x01});
                break;
            }
            case READ_ENERGY_SAVING_VALUES: {
                fetchData(Commands.READ_ENERGY_SAVING_VALUE, null);
                break;
            }
            case EVENT_COUNT: {
                fetchData(Commands.EVENT_COUNT, null);
                break;
            }
        }
    };

    /**
     * Advances the read pass: firmware, configuration, device time, global Tx power, power-saving
     * values, event count, energy-saving values, then IDLE. As with the write pass, the order is
     * fixed by this switch and not by the enum, which lists EVENT_COUNT second.
     */
    private Runnable nextStep = () -> {
        Log.d(TAG, "nextStep => " + currentStep.name());
        switch (currentStep) {
            case START: {
                currentStep = ProcessStep.FIRMWARE_DETAIL;
                break;
            }
            case FIRMWARE_DETAIL: {
                currentStep = ProcessStep.READ_CONFIGURATION_PARAMETER;
                break;
            }
            case READ_CONFIGURATION_PARAMETER: {
                currentStep = ProcessStep.READ_DEVICE_TIME;
                break;
            }
            case READ_DEVICE_TIME: {
                currentStep = ProcessStep.GLOBAL_TX_POWER;
                break;
            }
            case GLOBAL_TX_POWER: {
                currentStep = ProcessStep.READ_POWER_SAVING_VALUES;
                break;
            }
            case READ_POWER_SAVING_VALUES: {
                currentStep = ProcessStep.EVENT_COUNT;
                break;
            }
            case EVENT_COUNT: {
                currentStep = ProcessStep.READ_ENERGY_SAVING_VALUES;
                break;
            }
            case READ_ENERGY_SAVING_VALUES: {
                currentStep = ProcessStep.IDLE;
                break;
            }
        }

        // Reaching IDLE ends the read pass and clears isDeviceDetailRunning. After that, replies
        // stop flowing into showCommandData until Done starts a write pass.
        if (currentStep == ProcessStep.IDLE) {
            Log.d(TAG, "SmartTag: All configuration done.");
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
        } else {
            handler.post(executeNextStep);
        }
    };

    private enum ProcessStep {
        START,
        FIRMWARE_DETAIL,
        EVENT_COUNT,
        READ_CONFIGURATION_PARAMETER,
        READ_DEVICE_TIME,
        GLOBAL_TX_POWER,
        READ_POWER_SAVING_VALUES,
        READ_ENERGY_SAVING_VALUES,
        IDLE,
    }

    /**
     * Shows a progress indicator straight away. It stays up until the read pass ends, onData
     * arrives, the timeout fires or the device disconnects. The application context must be the
     * WarehouseApp instance, which supplies the shared device manager.
     */
    public SmartTag(Context context, ActivityDashboardBinding binding, SmartDeviceCallback deviceCallback) {
        this.context = context;
        this.binding = binding;
        this.language = Language.getInstance();
        this.smartDeviceCallback = deviceCallback;
        this.smartDeviceManager = ((WarehouseApp) context.getApplicationContext()).getSmartDeviceManager();
        handler = new Handler(Looper.getMainLooper());
        progressHelper = new ProgressHelper(context);
        progressHelper.showProgress("");
        // Listeners are attached here, but no command is sent until onConnect starts the read
        // pass.
        setListeners();
    }

    /**
     * Registers this object for every editable row and the Done button, and wires the clock button
     * and the standby switch directly. An exception while wiring is logged, and any listeners
     * after the failing line are left unregistered.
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
            binding.toolBarLayout.btnDone.setOnClickListener(this);

            // Runs before onConnect stores a device in Utils.smartDeviceForDashboardActivity, so
            // its last line can throw; hideShowViews catches that itself, and onConnect calls it
            // again once the device is known.
            hideShowViews();
            // Sends the phone's current time to the device, taken as whole seconds and formatted
            // in the default time zone.
            binding.itemDeviceStatus.currentTimeLayout.getImageButton().setOnClickListener(v -> updateDateAndTimeCommand(DateUtils.getDate(System.currentTimeMillis() / 1000, TimeZone.getDefault())));
            // Only the first toggle is recorded. Toggling back later leaves the flag set, so the
            // standby value is sent on Done even if the switch ends where it started.
            binding.itemDeviceStatus.standByLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isStandByChanged){
                    isStandByChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Routes each click by view id. Most branches open a dialog whose dismiss listener writes the
     * chosen value into the row and shows Done. Nothing reaches the device until Done starts the
     * write pass.
     */
    @Override
    public void onClick(View v) {
        // A manager that reports itself disconnected blocks every click, including those that only
        // open local dialogs.
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }

        if (v.getId() == R.id.btnDone) {
            // Done also requires isConnected, so a manager that is neither connected nor reported
            // disconnected is rejected here as well.
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }

            isDeviceDetailRunning = true;
            progressHelper.showProgress(language.get("PleaseWait", "Please wait..."));
            // The write pass always restarts at the heartbeat step, whichever rows were edited;
            // unchanged steps skip themselves.
            currentSetStep = SetProcessStep.HEARTBEAT_INTERVAL;
            handler.post(executeNextSetStep);
        } else if (v.getId() == R.id.iBeaconEddystoneMainLayout) {
            // The iBeacon dialog needs the stored device, which only onConnect sets.
            if (Utils.smartDeviceForDashboardActivity == null) {
                Toast.makeText(context, "Device is not connected.", Toast.LENGTH_LONG).show();
                return;
            }

            IBeaconEddystoneConfigurationDialog dialog = new IBeaconEddystoneConfigurationDialog(smartDeviceCallback);
            // The dialog is shown through the activity's support fragment manager, which is why
            // the context has to be a BaseActivity.
            dialog.show(((BaseActivity) context).getSupportFragmentManager(), "EnergyAndPowerSavingDialog");
        } else if (v.getId() == R.id.lastEventIndexLayout) {
            CustomNumberSelectionDialog dialog = new CustomNumberSelectionDialog(context, language.get("LastReadEventIndex", "Last Read Event Index"), language.get("LastReadEventIndex", "Last Read Event Index"), binding.itemDeviceStatus.lastEventIndexLayout.getValue());

            try {
                // Caps the dialog at the displayed current event index. A non-numeric row is
                // logged here, and the cap set further down applies instead.
                dialog.setMaxValue(Integer.parseInt(binding.itemDeviceStatus.currentEventIndexLayout.getValue()));
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }

            // With no events on the device there is no index to choose, so the dialog is never
            // shown.
            if (currentIndexValue == 0) {
                Toast.makeText(context, language.get("LastEventIndexWarning", "Can not modify value as device does not have any events."), Toast.LENGTH_LONG).show();
                return;
            }

            dialog.setMinValue(0);
            // The stored currentIndexValue replaces the cap set above, so the range runs from 0 to
            // the current index, for example 0 to 250 when the device reports 250.
            dialog.setMaxValue(currentIndexValue);

            dialog.setOnDismissListener(dialog1 -> {
                // A null selectedValue leaves the row and the Done button untouched.
                if (null != dialog.selectedValue) {
                    binding.itemDeviceStatus.lastEventIndexLayout.setValue(dialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.heartBeatLayout) {
            CustomNumberSelectionDialog dialog = new CustomNumberSelectionDialog(context, language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), binding.itemDeviceStatus.heartBeatLayout.getValue());
            // Heartbeat accepts 1 to 60 minutes, and the value is later sent as a single byte.
            dialog.setMinValue(1);
            dialog.setMaxValue(60);
            dialog.setOnDismissListener(dialog1 -> {
                if (null != dialog.selectedValue) {
                    binding.itemDeviceStatus.heartBeatLayout.setValue(dialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.advtFrequencyLayout) {
            CustomNumberSelectionDialog dialog = new CustomNumberSelectionDialog(context, language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), binding.itemDeviceStatus.advtFrequencyLayout.getValue());
            // Third-party beacons get a floor of 100 ms and other tags 20 ms. The ceiling is 10000
            // ms in both cases, which fits the signed short the value is later written as.
            int minValue = SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20;
            dialog.setMinValue(minValue);
            dialog.setMaxValue(10000);

            dialog.setOnDismissListener(dialog1 -> {
                if (!TextUtils.isEmpty(dialog.selectedValue)) {
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType())) {
                        // Third-party beacons accept only multiples of 100. For example, 250 is
                        // rejected with a toast and the row keeps its old value, while 300 is
                        // accepted.
                        if (Integer.parseInt(dialog.selectedValue) % 100 != 0) {
                            Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    // No flag is set here; updateAdvertisingCommand detects the change by
                    // comparing the row with initAddsPeriodInterval.
                    binding.itemDeviceStatus.advtFrequencyLayout.setValue(dialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.globalTxLayout) {
            // Until a Tx power has been read, the row is empty and the click does nothing.
            if (!TextUtils.isEmpty(binding.itemDeviceStatus.globalTxLayout.getValue())) {
                // Tx power in dBm is mapped to a list index in steps of 4, starting at -20
                int value = (Integer.parseInt(binding.itemDeviceStatus.globalTxLayout.getValue()) + 20) / 4;
                // For example, -4 dBm opens at index (-4 + 20) / 4 = 4, and picking index 5 stores
                // 5 × 4 − 20 = 0 dBm.
                CustomNumberComboSelectionDialog dialog = new CustomNumberComboSelectionDialog(
                        context,
                        language.get("GlobalPowerTx", "Global Tx Power"),
                        language.get("GlobalPowerTx", "Global Tx Power"),
                        value,
                        WHConstant.globalTxPower);

                dialog.setOnDismissListener(dialog1 -> {
                    int value1 = dialog.selectedValue;
                    // Keeping the same index or pressing Cancel leaves the row and the flag
                    // unchanged.
                    if (value1 != value) {
                        if (!dialog.isCancelPressed) {
                            int selectedTxPowerValue = value1 * 4 - 20;
                            // The row holds dBm again, not the index, which is the form
                            // updateGlobalTxPower writes as a signed byte.
                            binding.itemDeviceStatus.globalTxLayout.setValue(Integer.toString(selectedTxPowerValue));
                            isGlobalTxPowerChanged = true;
                            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        }
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else if (v.getId() == R.id.advtFrequencyPowerSavingLayout) {
            CustomNumberSelectionDialog dialog = new CustomNumberSelectionDialog(context, language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.getValue());
            int minValue = SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20;
            dialog.setMinValue(minValue);
            dialog.setMaxValue(10000);

            dialog.setOnDismissListener(dialog1 -> {
                if (!TextUtils.isEmpty(dialog.selectedValue)) {
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType())) {
                        if (Integer.parseInt(dialog.selectedValue) % 100 != 0) {
                            Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setValue(dialog.selectedValue);
                    isGlobalTxPowerSavingChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.globalTxPowerSavingLayout) {
            if (!TextUtils.isEmpty(binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue())) {
                // Uses the same dBm-to-index mapping as the global Tx row, so -12 dBm opens at
                // index 2.
                int value = (Integer.parseInt(binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue()) + 20) / 4;
                CustomNumberComboSelectionDialog dialog = new CustomNumberComboSelectionDialog(
                        context,
                        language.get("GlobalPowerTx", "Global Tx Power"),
                        language.get("GlobalPowerTx", "Global Tx Power"),
                        value,
                        WHConstant.globalTxPower);
                dialog.setOnDismissListener(dialog1 -> {
                    int value1 = dialog.selectedValue;
                    if (value1 != value) {
                        if (!dialog.isCancelPressed) {
                            int selectedTxPowerValue = value1 * 4 - 20;
                            binding.itemDeviceStatus.globalTxPowerSavingLayout.setValue(Integer.toString(selectedTxPowerValue));
                            isGlobalTxPowerSavingChanged = true;
                            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        }
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else if (v.getId() == R.id.movementGLayout) {
            // Movement G and movement time are limited to 1 to 127, the positive range of the
            // signed byte each is written as.
            CustomNumberSelectionDialog dialog = new CustomNumberSelectionDialog(context, language.get("MovementG", "Movement G"), language.get("MovementThresholdGValue", "Movement threshold G Value"), binding.thresholdLayout.movementGLayout.getValue());
            dialog.setMinValue(1);
            dialog.setMaxValue(127);
            dialog.setOnDismissListener(dialog1 -> {
                if (null != dialog.selectedValue) {
                    binding.thresholdLayout.movementGLayout.setValue(dialog.selectedValue);
                    isThresholdValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.movementTimeLayout) {
            CustomNumberSelectionDialog dialog = new CustomNumberSelectionDialog(context, language.get("MovementTime", "Movement Time"), language.get("MovementThresholdTime", "Movement Threshold Time"), binding.thresholdLayout.movementTimeLayout.getValue());
            dialog.setMinValue(1);
            dialog.setMaxValue(127);
            dialog.setOnDismissListener(dialog1 -> {
                if (null != dialog.selectedValue) {
                    binding.thresholdLayout.movementTimeLayout.setValue(dialog.selectedValue);
                    isThresholdValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.temperatureLayout) {
            CustomNumberSelectionDialog dialog = new CustomNumberSelectionDialog(context, language.get("ThresholdTemperature", "Temperature"), language.get("TemperatureOutOfThreshold", "Temperature out of threshold"), binding.thresholdLayout.temperatureLayout.getValue());
            // Temperature spans -20 to 30 and is written as a signed little-endian short, so -20
            // becomes EC FF.
            dialog.setMinValue(-20);
            dialog.setMaxValue(30);
            dialog.setOnDismissListener(dialog1 -> {
                if (null != dialog.selectedValue) {
                    binding.thresholdLayout.temperatureLayout.setValue(dialog.selectedValue);
                    isThresholdValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.ambientLightLayout) {
            CustomNumberSelectionDialog dialog = new CustomNumberSelectionDialog(context, language.get("ThresholdAmbientLight", "Ambient Light"), language.get("LightOutOfThreshold", "Light out of threshold"), binding.thresholdLayout.ambientLightLayout.getValue());
            // Ambient light up to 1000 needs the short it is written as, while humidity up to 100
            // fits in one byte.
            dialog.setMinValue(1);
            dialog.setMaxValue(1000);
            dialog.setOnDismissListener(dialog1 -> {
                if (null != dialog.selectedValue) {
                    binding.thresholdLayout.ambientLightLayout.setValue(dialog.selectedValue);
                    isThresholdValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.humidityLayout) {
            CustomNumberSelectionDialog dialog = new CustomNumberSelectionDialog(context, language.get("Humidity", "Humidity"), language.get("HumidityOutOfThreshold", "Humidity out of threshold"), binding.thresholdLayout.humidityLayout.getValue());
            dialog.setMinValue(1);
            dialog.setMaxValue(100);
            dialog.setOnDismissListener(dialog1 -> {
                if (null != dialog.selectedValue) {
                    binding.thresholdLayout.humidityLayout.setValue(dialog.selectedValue);
                    isThresholdValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.energySavingStartEndTimeLayout) {
            try {
                // Interval is shown as "HH:mm-HH:mm", or "--:--" when disabled
                String valueEnergySaving = binding.energySavingStartEndTimeLayout.getValue();
                int valueFirstTime, valueSecondTime, valueThirdTime, valueForthTime;
                // An empty or disabled row opens the dialog at 00:00 to 01:00.
                if (valueEnergySaving.equals("") || valueEnergySaving.equalsIgnoreCase("--:--")) {
                    valueFirstTime = 0;
                    valueSecondTime = 0;
                    valueThirdTime = 1;
                    valueForthTime = 0;
                } else {
                    // For example, 08:30-17:15 splits into start hour 8 and minute 30, and end
                    // hour 17 and minute 15.
                    String[] values = valueEnergySaving.split("-");
                    valueFirstTime = Integer.parseInt(values[0].split(":")[0]);
                    valueSecondTime = Integer.parseInt(values[0].split(":")[1]);
                    valueThirdTime = Integer.parseInt(values[1].split(":")[0]);
                    valueForthTime = Integer.parseInt(values[1].split(":")[1]);
                }
                CustomNumberMultipleComboSelectionDialog dialog = new CustomNumberMultipleComboSelectionDialog(
                        context,
                        language.get("EddystoneEnergySavingInterval", "Energy Saving Interval"),
                        language.get("StartTime", "Start Time"), valueFirstTime, valueSecondTime,
                        language.get("EndTime", "End Time"), valueThirdTime, valueForthTime, WHConstant.timeRanges, WHConstant.timeValueRanges);
                // The dialog returns start and end hours and minutes separately, and they are
                // compared with the row as it stands at dismissal.
                dialog.setOnDismissListener(dialog1 -> {
                    int startTimeHour = dialog.selectedValue;
                    int endTimeHour = dialog.selectedValue2;
                    int startTimeMin = dialog.selectedValueTime1;
                    // selectedValue and selectedValue2 are the start and end hours, and the two
                    // time fields are the matching minutes.
                    int endTimeMin = dialog.selectedValueTime2;
                    String currentEnergySaving = binding.energySavingStartEndTimeLayout.getValue();
                    int originalStartTimeHour, originalEndTimeHour, originalStartTimeMin, originalEndTimeMin;
                    // A disabled row compares as 00:00-00:00, so accepting the default 00:00 to
                    // 01:00 counts as a change and enables the interval.
                    if (currentEnergySaving.equals("") || currentEnergySaving.equalsIgnoreCase("--:--")) {
                        originalStartTimeHour = 0;
                        originalStartTimeMin = 0;
                        originalEndTimeHour = 0;
                        originalEndTimeMin = 0;
                    } else {
                        String[] values = currentEnergySaving.split("-");
                        originalStartTimeHour = Integer.parseInt(values[0].split(":")[0]);
                        originalStartTimeMin = Integer.parseInt(values[0].split(":")[1]);
                        originalEndTimeHour = Integer.parseInt(values[1].split(":")[0]);
                        originalEndTimeMin = Integer.parseInt(values[1].split(":")[1]);
                    }
                    if (startTimeHour != originalStartTimeHour || endTimeHour != originalEndTimeHour || originalStartTimeMin != startTimeMin || originalEndTimeMin != endTimeMin) {
                        if (!dialog.isCancelPressed) {
                            // Rebuilt as zero-padded HH:mm-HH:mm, the form
                            // updateEnergySavingIntervalValue parses; 8, 30, 17 and 15 give
                            // 08:30-17:15.
                            String value = String.format(Locale.ENGLISH, "%02d", startTimeHour) + ":" + String.format(Locale.ENGLISH, "%02d", startTimeMin) + "-" + String.format(Locale.ENGLISH, "%02d", endTimeHour) + ":" + String.format(Locale.ENGLISH, "%02d", endTimeMin);
                            binding.energySavingStartEndTimeLayout.setValue(value);
                            isEnergySavingIntervalChanged = true;
                            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        }
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        } else if (v.getId() == R.id.txtDisableEnergySaving) {
            // The disabled marker is later sent as an interval of all 0xFF bytes.
            binding.energySavingStartEndTimeLayout.setValue("--:--");
            isEnergySavingIntervalChanged = true;
            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every command passes through here. With no stored device, no manager, or a manager reporting
     * not ready, it shows the reconnect dialog and sends nothing.
     */
    private void fetchData(Commands command, byte[] value) {
        try {
            if (Utils.smartDeviceForDashboardActivity == null || smartDeviceManager == null) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            } else {
                // Boolean.FALSE.equals treats a null readiness as ready, so only an explicit false
                // blocks the send.
                if (Boolean.FALSE.equals(smartDeviceManager.isReady())) {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    return;
                }
                executeCommand(command, value);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Each send is delayed by 600 ms and then rearms the single cancelCommand timeout. Removing
     * the timeout first keeps at most one pending, so only the latest command's 5 seconds count.
     */
    private synchronized void executeCommand(Commands command, byte[] value) {
        handler.postDelayed(() -> {
            // Disconnect if the device does not answer within 5 seconds
            handler.removeCallbacks(cancelCommand);
            handler.postDelayed(cancelCommand, 5000);
            if (smartDeviceManager != null) smartDeviceManager.sendCommand(command, value);
        }, 600);
    }

    @Override
    public void onConnect(SmartDevice smartDevice) {
        try {
            Utils.smartDeviceForDashboardActivity = smartDevice;
            if (handler != null) {
                // Drops a pending timeout so that it cannot disconnect the new connection.
                handler.post(() -> handler.removeCallbacks(cancelCommand));
            }

            ((BaseActivity) context).runOnUiThread(this::hideShowViews);
            // Set before the first reply arrives, so that onCommandData passes replies to
            // showCommandData and the read chain can advance.
            isDeviceDetailRunning = true;

            if (handler != null) {
                // Resetting to START makes nextStep move to FIRMWARE_DETAIL on its first run.
                currentStep = ProcessStep.START;
                handler.postDelayed(nextStep, 1000);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Shows only the sections that apply to this tag, and sets the standby switch to the device's
     * current standby state. Any exception, such as no stored device yet, is logged.
     */
    private void hideShowViews() {
        try {
            binding.energySavingGroup.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.environmentLayout.setVisibility(View.GONE);
            binding.visionMainLayout.setVisibility(View.GONE);
            binding.gatewayMainLayout.setVisibility(View.GONE);
            binding.scanOnTimeMainLayout.setVisibility(View.GONE);
            binding.loraConfigurationMainLayout.setVisibility(View.GONE);
            binding.socialDistancingMainLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.stmFirmwareLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.standByLayout.getSwitchView().setChecked(Utils.smartDeviceForDashboardActivity.isStandByControlStatus());
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String errorMessage, Boolean isConnected) {
        return;
    }

    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        // Clearing the flag stops later replies from updating views through showCommandData, and
        // dismissing the progress frees the screen for reconnecting.
        isDeviceDetailRunning = false;
        progressHelper.dismissProgress();
        ((BaseActivity) context).runOnUiThread(() -> Toast.makeText(context, language.get("Disconnected", "Disconnected"), Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onData(SmartDevice smartDevice, Commands command, ArrayList<BLETagModel> listOfBLETagModel, ByteArrayOutputStream downloadByteStream) {
        // A completed download ends any progress shown by onDataProgress.
        progressHelper.dismissProgress();
        boolean isCurrentData = command == Commands.CURRENT_SENSOR_DATA;


        EventDialog eventDialog = new EventDialog();
        Bundle extras = new Bundle();
        extras.putByteArray("EXTRA_EVENT_LIST", downloadByteStream.toByteArray());
        extras.putParcelable("EXTRA_SMART_DEVICE", smartDevice);
        extras.putBoolean("EXTRA_IS_READ_CURRENT_DATA", isCurrentData);
        eventDialog.setArguments(extras);
        eventDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EventDialog");
    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int event, int size) {
        // Shows running counts such as 12/40 Data Downloading... while events arrive.
        progressHelper.showProgress(event + "/" + size + " Data Downloading...");
    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int size, int data) {
        Log.d(TAG, "onImageDownloadProgress: ");
    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean isSuccess, ByteArrayOutputStream b) {
        Log.d(TAG, "onImageDownloadCompleted: ");
    }

    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> listOfCommandModel, ByteArrayOutputStream downloadByteStream) {
        if (handler != null) handler.post(() -> handler.removeCallbacks(cancelCommand));

        if (smartDeviceManager == null) return;

        // A password reply is extended with rows for firmware, for STM firmware when that number
        // is non-zero, for upgrade status and for the calibrated Tx power at 1 m.
        if (listOfCommandModel.get(0).Command == Commands.SET_VALIDATE_PASSWORD) {
            Commands command = listOfCommandModel.get(0).Command;
            Utils.addCommandDataModel(listOfCommandModel, "firmware", smartDeviceManager.getFirmwareNumber(), 1, command);

            if (smartDeviceManager.getSTMFirmwareNumberFloat() != 0) {
                Utils.addCommandDataModel(listOfCommandModel, "STMFirmware", smartDeviceManager.getSTMFirmwareNumber(), 1, command);
            }

            Utils.addCommandDataModel(listOfCommandModel, "Upgrade", smartDeviceManager.isFirmwareUpgradeAvailable() ? (smartDeviceManager.isFirmwareUpgradeAvailable() ? "Must" : "Available") : "Not required", 1, command);
            Utils.addCommandDataModel(listOfCommandModel, "RSSI at 1m", Integer.toString(smartDeviceManager.getDevice().getCalibratedTxPower()), 1, command);
        } else if (listOfCommandModel.get(0).Command == Commands.SET_REAL_TIME_CLOCK) {
            // After the clock is set, the device time is read back so that the row shows the new
            // value.
            fetchData(Commands.CURRENT_TIME, null);
        } else if (listOfCommandModel.get(0).Command == Commands.CURRENT_TIME) {

            // The device-time row is filled here even outside a pass, followed by the phone's own
            // time at the moment the reply arrives.
            for (CommandDataModel commandDataModel : listOfCommandModel) {
                if (commandDataModel.Title.equalsIgnoreCase("time_of_device")) {
                    String value = commandDataModel.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());

                    binding.itemDeviceStatus.currentTimeLayout.setValue(value);
                }
            }
        }

        // For event downloads, a Total event row that is 0 or empty means there is nothing to
        // fetch, so the progress is dropped and a dialog says so.
        if (listOfCommandModel.get(0).Command == Commands.FETCH_DATA || listOfCommandModel.get(0).Command == Commands.READ_AVAILABLE_UNREAD_EVENT || listOfCommandModel.get(0).Command == Commands.READ_OLDEST_N_EVENT) {
            for (CommandDataModel commandDataModel : listOfCommandModel) {
                if (commandDataModel.Title.equalsIgnoreCase("Total event") && (!TextUtils.isEmpty(commandDataModel.Data) ? Integer.parseInt(commandDataModel.Data) : 0) == 0) {
                    ((BaseActivity) context).runOnUiThread(() -> {
                        progressHelper.dismissProgress();
                        WHUtils.errorDialog(context, language.get("NoEventsAvailable", "No events are available"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    });
                }
            }
        }

        // Outside a pass, a reply updates no other view and advances neither chain.
        if (isDeviceDetailRunning) {
            ((BaseActivity) context).runOnUiThread(() -> showCommandData(listOfCommandModel));
        }
    }

    /**
     * Copies each reply row into its view by command and title, and records the baselines that the
     * write pass compares against. It then advances whichever chain the reply belongs to.
     */
    private void showCommandData(ArrayList<CommandDataModel> listOfCommandModel) {
        try {
            // Ends up holding the command of the last row, which decides below which chain to
            // advance.
            Commands updatedCommand = null;
            for (CommandDataModel commandDataModel : listOfCommandModel) {
                updatedCommand = commandDataModel.Command;
                if (commandDataModel.Command == Commands.READ_CONFIGURATION_PARAMETER) {
                    if (commandDataModel.Title.equalsIgnoreCase("advertising_period_milliseconds")) {
                        binding.itemDeviceStatus.advtFrequencyLayout.setValue(commandDataModel.Data);
                        initAddsPeriodInterval = commandDataModel.Data;
                    }

                    if (commandDataModel.Title.equalsIgnoreCase("movement_threshold_g_value")) {
                        binding.thresholdLayout.movementGLayout.setValue(commandDataModel.Data);
                    }

                    if (commandDataModel.Title.equalsIgnoreCase("periodic_interval_in_minutes")) {
                        binding.itemDeviceStatus.heartBeatLayout.setValue(commandDataModel.Data);
                        initHeartBeatValue = commandDataModel.Data;
                    }

                    if (commandDataModel.Title.equalsIgnoreCase("movement_threshold_time")) {
                        binding.thresholdLayout.movementTimeLayout.setValue(commandDataModel.Data);
                    }

                    if (commandDataModel.Title.equalsIgnoreCase("temperature_out_of_threshold")) {
                        binding.thresholdLayout.temperatureLayout.setValue(commandDataModel.Data);
                    }

                    if (commandDataModel.Title.equalsIgnoreCase("light_out_of_threshold")) {
                        binding.thresholdLayout.ambientLightLayout.setValue(commandDataModel.Data);
                    }

                    if (commandDataModel.Title.equalsIgnoreCase("humidity_out_of_threshold")) {
                        binding.thresholdLayout.humidityLayout.setValue(commandDataModel.Data);
                    }

                    if (commandDataModel.Title.equalsIgnoreCase("environment_interval_in_minutes")) {
                        // The environment interval row is hidden for this tag, but its value is
                        // still kept as initEnvironmentValue for SET_INTERVAL.
                        binding.itemDeviceStatus.environmentLayout.setValue(commandDataModel.Data);
                        initEnvironmentValue = commandDataModel.Data;
                    }
                } else if (commandDataModel.Command == Commands.FIRMWARE_DETAIL) {
                    if (commandDataModel.Title.equalsIgnoreCase("Firmware")) {
                        binding.itemDeviceStatus.firmwareLayout.setValue(commandDataModel.Data);
                        // The firmware number is also saved into every stored ping record for this
                        // MAC address; Double.valueOf requires a numeric firmware string.
                        for (SqLiteSmartDevicePingModel sqLiteSmartDevicePingModel : new SqLiteSmartDevicePingModel().load(context, " DeviceMacAddress = ?", new String[]{Utils.smartDeviceForDashboardActivity.getAddress().trim()})) {
                            sqLiteSmartDevicePingModel.setId(sqLiteSmartDevicePingModel.getId());
                            sqLiteSmartDevicePingModel.setFirmwareVersion(Double.valueOf(commandDataModel.Data));
                            sqLiteSmartDevicePingModel.save(context);
                        }
                    }
                } else if (commandDataModel.Command == Commands.EVENT_COUNT) {
                    if (commandDataModel.Title.equalsIgnoreCase("current_event_index")) {
                        binding.itemDeviceStatus.currentEventIndexLayout.setValue(commandDataModel.Data);
                        // current_event_index and range_of_event_id become currentIndexValue and
                        // the last-read baseline, and both must be integers.
                        currentIndexValue = Integer.parseInt(commandDataModel.Data);
                    }

                    if (commandDataModel.Title.equalsIgnoreCase("range_of_event_id")) {
                        binding.itemDeviceStatus.lastEventIndexLayout.setValue(commandDataModel.Data);
                        lastReadIndexValue = Integer.parseInt(commandDataModel.Data);
                    }
                } else if (commandDataModel.Command == Commands.READ_GLOBAL_TX_POWER) {
                    if (commandDataModel.Title.equalsIgnoreCase("global_tx_power")) {
                        // The device reports Tx power in dBm, which the click handler then maps to
                        // a list index.
                        binding.itemDeviceStatus.globalTxLayout.setValue(commandDataModel.Data);
                    }
                } else if (commandDataModel.Command == Commands.GET_INSIGMA_FRAME_POWER_SAVING_PARA) {
                    if (commandDataModel.Title.equalsIgnoreCase("advertisement_interval_power_saving")) {
                        binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setValue(commandDataModel.Data);
                    } else if (commandDataModel.Title.equalsIgnoreCase("global_tx_power_saving")) {
                        binding.itemDeviceStatus.globalTxPowerSavingLayout.setValue(commandDataModel.Data);
                    }
                } else if (commandDataModel.Command == Commands.READ_ENERGY_SAVING_VALUE) {
                    // The energy-saving reply is shown as it is, and the click handler later
                    // expects either HH:mm-HH:mm or --:--.
                    binding.energySavingStartEndTimeLayout.setValue(commandDataModel.Data);
                } else if (commandDataModel.Command == Commands.CURRENT_TIME) {
                    if (commandDataModel.Title.equalsIgnoreCase("time_of_device")) {
                        String value = commandDataModel.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());

                        binding.itemDeviceStatus.currentTimeLayout.setValue(value);
                    }
                }
            }

            // Replies to SET commands advance the update sequence, anything else the read sequence
            if (updatedCommand == Commands.SET_INTERVAL ||
                    updatedCommand == Commands.MODIFY_LAST_READ_EVENT_INDEX ||
                    updatedCommand == Commands.SET_STANDBY_MODE ||
                    updatedCommand == Commands.SET_SENSOR_THRESHOLD ||
                    updatedCommand == Commands.SET_ADVERTISING_PERIOD ||
                    updatedCommand == Commands.SET_SERIAL_NUMBER ||
                    updatedCommand == Commands.SET_MAC_ADDRESS ||
                    updatedCommand == Commands.SET_GLOBAL_TX_POWER ||
                    updatedCommand == Commands.SET_ENERGY_SAVING_MODE ||
                    updatedCommand == Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA) {
                // A SET reply advances the write pass.
                handler.post(nextSetStep);
            } else if (isDeviceDetailRunning && handler != null) {
                // Any other reply advances the read pass, but only while a pass is running.
                handler.post(nextStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            // A reply that fails to parse still advances the read pass, so the chain moves on to
            // its next command.
            if (handler != null){
                handler.post(nextStep);
            }
        }
    }

    /**
     * Formats a timestamp in 12-hour English form, with the month, day and year followed by a time
     * such as 03:05:09 PM.
     */
    private String getCurrentDate(long initailTimeStamp) {
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initailTimeStamp);
        return df.format(calendar.getTime());
    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String errorMessage) {
        Log.d(TAG, "onUpdate: ");
    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int rssi, int averageRssi, double averageDistance, String distanceDesc) {
        Log.d(TAG, "onUpdateRssi: ");
    }


    /**
     * Builds the SET_REAL_TIME_CLOCK payload: a 4-byte seconds value from the formatted date,
     * then, on devices that support it, the zone offset in minutes as a 2-byte little-endian
     * value.
     */
    private void updateDateAndTimeCommand(String value) {
        if (smartDeviceManager == null) return;
        Class<?>[] classType = new Class<?>[]{Date.class};
        Commands command = Commands.SET_REAL_TIME_CLOCK;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // A date that cannot be parsed, or that parses to 0 seconds, sends nothing.
        if (writeByte(classType[0], null, byteArrayOutputStream, command, null, false, value)) {
            if (SmartDeviceUtils.isTimeZoneOffsetSupported(smartDeviceManager.getDevice())) {
                classType = new Class<?>[]{Short.class};
                Calendar gmtCalendar = Calendar.getInstance();
                // Time zone offset in minutes, including daylight saving
                int offset = gmtCalendar.get(Calendar.ZONE_OFFSET) + gmtCalendar.get(Calendar.DST_OFFSET);
                // For example, UTC+05:30 is 19800000 ms, so 330 minutes, written as 4A 01; a
                // negative offset such as -300 becomes D4 FE.
                if (writeByte(classType[0], null, byteArrayOutputStream, command, null, false, Integer.toString(offset / (60 * 1000)))) {
                    fetchData(command, byteArrayOutputStream.toByteArray());
                }
            } else {
                fetchData(command, byteArrayOutputStream.toByteArray());
            }
        }
    }

    /**
     * Sends two bytes: the heartbeat minutes (1..60), then the environment interval, so 15 and 5
     * give 0x0F 0x05. The baseline is updated once the payload is built, so the same value is not
     * resent on the next Done.
     */
    private void updateHeartBeatIntervalCommand() {
        // Only a changed heartbeat triggers SET_INTERVAL. initHeartBeatValue must already be set
        // by the configuration read for this comparison to run.
        if (!initHeartBeatValue.equalsIgnoreCase(binding.itemDeviceStatus.heartBeatLayout.getValue())) {
            Class<?>[] classType = new Class<?>[]{Byte.class, Byte.class};
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            if (!writeByte(classType[0], null, byteArrayOutputStream, Commands.SET_INTERVAL, null, false, binding.itemDeviceStatus.heartBeatLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            }
            if (!writeByte(classType[1], null, byteArrayOutputStream, Commands.SET_INTERVAL, null, false, initEnvironmentValue)) {
                handler.post(nextSetStep);
                return;
            }
            initHeartBeatValue = binding.itemDeviceStatus.heartBeatLayout.getValue();
            byte[] intervalData = byteArrayOutputStream.toByteArray();
            Log.e(TAG, "updateHeartBeatIntervalCommand => " + Utils.bytesToHex(intervalData));
            fetchData(Commands.SET_INTERVAL, intervalData);
        } else {
            // An unchanged heartbeat skips straight to the standby step.
            handler.post(nextSetStep);
        }
    }

    private void updateStandByModeCommand() {
        if (!isStandByChanged) {
            sendUpdate("Stand by mode : " + Commands.SET_STANDBY_MODE + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }
        if (binding.itemDeviceStatus.standByLayout.getSwitchView().isChecked()) {
            // Standby is a single byte: 01 when the switch is on and 00 when it is off.
            fetchData(Commands.SET_STANDBY_MODE, new byte[]{0x01});
        } else {
            fetchData(Commands.SET_STANDBY_MODE, new byte[]{0x00});
        }
    }

    private void updateLastReadIndexCommand() {
        // Compares the baseline read from the device, or kept from the last update, with the
        // edited field.
        if (Integer.toString(lastReadIndexValue).equals(binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            sendUpdate("Skipping " + Commands.MODIFY_LAST_READ_EVENT_INDEX + " is not changed..", false, false);
            handler.post(nextSetStep);
            return;
        }

        if (lastReadIndexValue == -1) return;
        Class<?>[] classType = new Class<?>[]{Short.class};
        Commands command = Commands.MODIFY_LAST_READ_EVENT_INDEX;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Written through writeByte's low-16-bit path, so 300 becomes 2C 01 and values up to 65535
        // fit.
        if (!writeByte(classType[0], null, byteArrayOutputStream, command, null, false, binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        fetchData(command, byteArrayOutputStream.toByteArray());
    }

    private void updateGlobalTxPower() {
        // The payload is the two fixed bytes 01 01 followed by the dBm as a signed byte, so -8
        // gives 01 01 F8.
        if (!isGlobalTxPowerChanged) {
            sendUpdate("Skipping " + Commands.SET_GLOBAL_TX_POWER + " Global Tx Power is not changed..", false, false);
            handler.post(nextSetStep);
            return;
        }
        Class<?>[] classType = new Class<?>[]{Byte.class};
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byteArrayOutputStream.write(0x01);
        byteArrayOutputStream.write(0x01);
        if (!writeByte(classType[0], null, byteArrayOutputStream, Commands.SET_GLOBAL_TX_POWER, null, false, binding.itemDeviceStatus.globalTxLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        byte[] globalPowerTxData = byteArrayOutputStream.toByteArray();
        fetchData(Commands.SET_GLOBAL_TX_POWER, globalPowerTxData);
    }

    private void updateAdvertisingCommand() {
        // With no baseline, an empty row counts as unchanged and anything else as a change;
        // otherwise a case-insensitive string compare decides.
        if (initAddsPeriodInterval == null ? TextUtils.isEmpty(binding.itemDeviceStatus.advtFrequencyLayout.getValue()) : initAddsPeriodInterval.equalsIgnoreCase(binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
            sendUpdate("Advertising values : " + Commands.SET_ADVERTISING_PERIOD + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }

        Commands command = Commands.SET_ADVERTISING_PERIOD;
        Class<?>[] classType = new Class<?>[]{Short.class};
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // For example, 1000 ms is sent as the little-endian short E8 03.
        if (!writeByte(classType[0], null, byteArrayOutputStream, Commands.SET_ADVERTISING_PERIOD, null, false, binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
            return;
        }
        fetchData(command, byteArrayOutputStream.toByteArray());
    }

    /**
     * Payload is 0x01, the interval as a little-endian short, then Tx power as a byte, so 1000 and
     * -4 give 01 E8 03 FC. The flag that gates this step is set when either value is edited.
     */
    private void updateAdvertisingIntervalPowerSavingModeCommand() {
        if (!isGlobalTxPowerSavingChanged) {
            sendUpdate("Skipping " + Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA + " Global Tx Power is not changed..", false, false);
            handler.post(nextSetStep);
            return;
        }

        Commands command = Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA;
        Class<?>[] classType = new Class<?>[]{Short.class};
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byteArrayOutputStream.write(0x01);
        if (!writeByte(classType[0], null, byteArrayOutputStream, command, null, false, binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.getValue())) {
            return;
        }

        classType = new Class<?>[]{Byte.class};
        if (!writeByte(classType[0], null, byteArrayOutputStream, command, null, false, binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        byte[] advtFrequencyPowerSavingLayoutData = byteArrayOutputStream.toByteArray();
        Log.e(TAG, "updateAdvertisingIntervalPowerSavingModeCommand: data => " + Utils.bytesToHex(advtFrequencyPowerSavingLayoutData));
        fetchData(command, advtFrequencyPowerSavingLayoutData);
    }

    /**
     * Sends all five thresholds in one payload: temperature and light as little-endian shorts,
     * then humidity, movement G and movement time as single bytes. For 25, 500, 60, 10 and 5 that
     * is 19 00 F4 01 3C 0A 05. If any row fails to parse, the whole command is skipped.
     */
    private void updateThresholdValues() {
        if (!isThresholdValuesChanged) {
            sendUpdate("Threshold values : " + Commands.SET_SENSOR_THRESHOLD + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }

        Commands command = Commands.SET_SENSOR_THRESHOLD;
        Class<?>[] classType = new Class<?>[]{Short.class, Short.class, Byte.class, Byte.class};
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        if (!writeByte(classType[0], null, byteArrayOutputStream, command, null, false, binding.thresholdLayout.temperatureLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        if (!writeByte(classType[1], null, byteArrayOutputStream, command, null, false, binding.thresholdLayout.ambientLightLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        classType = new Class<?>[]{Byte.class, Byte.class, Byte.class};
        if (!writeByte(classType[0], null, byteArrayOutputStream, command, null, false, binding.thresholdLayout.humidityLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        if (!writeByte(classType[1], null, byteArrayOutputStream, command, null, false, binding.thresholdLayout.movementGLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        if (!writeByte(classType[2], null, byteArrayOutputStream, command, null, false, binding.thresholdLayout.movementTimeLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        fetchData(command, byteArrayOutputStream.toByteArray());
    }

    /**
     * Sends a flag byte 01 followed by the start and end as little-endian shorts, while --:-- is
     * sent as 01 FF FF FF FF.
     */
    private void updateEnergySavingIntervalValue() {
        try {
            if (!isEnergySavingIntervalChanged) {
                sendUpdate("Energy saving mode : " + Commands.SET_ENERGY_SAVING_MODE + " : is not changed, moving to next step;", false, false);
                handler.post(nextSetStep);
                return;
            }

            byte[] data;
            Commands command = Commands.SET_ENERGY_SAVING_MODE;
            Class<?>[] classType = new Class<?>[]{Byte.class, Short.class, Short.class};
            int valueFirstTime = 0, valueSecondTime = 0, valueThirdTime, valueForthTime;
            String valueEnergySaving = binding.energySavingStartEndTimeLayout.getValue();
            if (valueEnergySaving.equalsIgnoreCase("--:--")) {
                data = new byte[]{0x01, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
            } else {
                String[] values = valueEnergySaving.split("-");
                valueFirstTime = Integer.parseInt(values[0].split(":")[0]);
                valueSecondTime = Integer.parseInt(values[0].split(":")[1]);
                valueThirdTime = Integer.parseInt(values[1].split(":")[0]);
                valueForthTime = Integer.parseInt(values[1].split(":")[1]);

                // Start and end are sent as minutes since midnight
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                if (!writeByte(classType[0], null, byteArrayOutputStream, command, null, false, "1")) {
                    return;
                }
                // For example, 08:30-17:15 gives 510 and 1035, so the payload is 01 FE 01 0B 04.
                if (!writeByte(classType[1], null, byteArrayOutputStream, command, null, false, Integer.toString(valueFirstTime * 60 + valueSecondTime))) {
                    return;
                }
                if (!writeByte(classType[2], null, byteArrayOutputStream, command, null, false, Integer.toString(valueForthTime + valueThirdTime * 60))) {
                    return;
                }

                data = byteArrayOutputStream.toByteArray();
            }

            fetchData(command, data);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Armed by executeCommand. If no reply cancels it within 5 seconds, it dismisses the progress,
     * disconnects the device and ends the pass.
     */
    private final Runnable cancelCommand = () -> {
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
     * Convenience form that passes index -1, which never matches the serial-number character case.
     */
    public static boolean writeByte(Class<?> classType, EditText editText, ByteArrayOutputStream byteArrayOutputStream, Commands command, Spinner spinner, boolean isSpinner, String value) {
        return writeByte(classType, editText, byteArrayOutputStream, command, spinner, isSpinner, value, -1);
    }

    /**
     * Appends the value to the stream in the layout chosen by classType and returns true. On any
     * parse or write error it logs and returns false, leaving earlier bytes in the stream. An
     * empty value is read from the spinner or text field instead; every call in this class passes
     * null for both, so an empty value makes that read throw and the method returns false.
     */
    public static boolean writeByte(Class<?> classType, EditText editText, ByteArrayOutputStream byteArrayOutputStream, Commands command, Spinner spinner, boolean isSpinner, String value, int index) {
        try {

            if (TextUtils.isEmpty(value)) {
                value = isSpinner ? spinner.getSelectedItem().toString() : editText.getText().toString();
                // For serial numbers, fields 1 and 2 send the character code of their first
                // character, so A becomes 65.
                if (!isSpinner && command == Commands.SET_SERIAL_NUMBER) {
                    if (index == 1 || index == 2) {
                        int intChar = value.charAt(0);
                        value = Integer.toString(intChar);
                    }
                }
            }

            if (classType == Float.class) {
                // Float and Integer are written as 4 little-endian bytes, so the integer 1000
                // becomes E8 03 00 00.
                float floatValue = Float.parseFloat(value);
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putFloat(floatValue);
                byteArrayOutputStream.write(buffer.array());
            } else if (classType == Integer.class) {
                int intValue = Integer.parseInt(value);
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(intValue);
                byteArrayOutputStream.write(buffer.array());
            } else if (classType == Byte.class) {
                // The cast keeps the low 8 bits, so 200 is written as C8 and -8 as F8.
                byte byteValue = (byte) Integer.parseInt(value);
                ByteBuffer buffer = ByteBuffer.allocate(1);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.put(byteValue);
                byteArrayOutputStream.write(buffer.array());
            } else if (classType == Short.class) {
                // These two commands parse an int and keep its low 16 bits, so values above 32767
                // that Short.parseShort would reject still fit; 40000 becomes 40 9C.
                if (command == Commands.SET_REAL_TIME_CLOCK || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                    int intValue = Integer.parseInt(value);
                    byte[] a = new byte[]{(byte) (intValue & 0xff), (byte) ((intValue >> 8) & 0xff)};
                    byteArrayOutputStream.write(a);
                } else {
                    short shortValue = Short.parseShort(value);
                    ByteBuffer buffer = ByteBuffer.allocate(2);
                    // The camera setting commands are the only ones that get big-endian shorts.
                    buffer.order((command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING) ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
                    buffer.putShort(shortValue);
                    byteArrayOutputStream.write(buffer.array());
                }
            } else if (classType == Date.class) {
                // Dates become seconds through DateUtils and are written as an unsigned 32-bit
                // value; a result of 0 is treated as a parse failure.
                long timeValue = DateUtils.getSeconds(value, TimeZone.getDefault());
                if (timeValue == 0) {
                    return false;
                }
                BinaryReader.writeUInt32(byteArrayOutputStream, timeValue);
            } else {
                // An iBeacon UUID is sent as its hex bytes with the dashes removed, so a
                // 36-character UUID yields 16 bytes. Any other type goes out as the string's bytes
                // in the platform default charset.
                if (command == Commands.SET_IBEACON_UUID) {
                    byte[] finalData = Utils.hexToBytes(value.replace("-", ""));
                    byteArrayOutputStream.write(finalData);
                } else {
                    byteArrayOutputStream.write(value.getBytes());
                }
            }

            return true;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            return false;
        }
    }

    /**
     * Logs the progress of the write pass to Logcat. A message reaches Bugfender only when
     * captureLog is true, and no call in this class passes true.
     */
    private void sendUpdate(final String message, final Boolean isSuccess, boolean captureLog) {

        if (captureLog) {
            MyBugfender.Log.d(TAG, message, Log.VERBOSE);
        }

        Log.d(TAG, "sendUpdate => " + message);
    }
}
