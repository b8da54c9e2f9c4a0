/*
 * Drives a BLE data logger reached through the app-wide SmartDeviceManager. On connect it reads a
 * fixed series of values into the dashboard views, and when the user taps Done it writes back the
 * values that changed. Both series are step machines on one main-thread Handler. An executor
 * runnable sends the command for the current step, and the device's reply reaches onCommandData,
 * which hands the list to showCommandData; that method fills the views and posts the matching
 * advance runnable. A reply to one of the write commands listed in showCommandData advances the
 * write series, and any other reply advances the read series while isDeviceDetailRunning is true.
 * Every send goes through executeCommand, which waits 600 ms and arms a 5000 ms timeout that hides
 * the progress and disconnects.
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
import com.selberex.warehouseapp.connection.dialog.CustomNumberSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.EventDialog;
import com.selberex.warehouseapp.connection.dialog.GatewayParametersDialog;
import com.selberex.warehouseapp.connection.dialog.IBeaconEddystoneConfigurationDialog;
import com.selberex.warehouseapp.connection.interfaces.SmartInterface;
import com.selberex.warehouseapp.databinding.ActivityDashboardBinding;
import com.selberex.warehouseapp.util.ProgressHelper;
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
 * class: SollatekFFX
 * <p>This Class is used to update, configure/setting of the Sollatek FFX datalogger device.
 */
public class SollatekFFX implements SmartInterface, View.OnClickListener {
    private static final String TAG = SollatekFFX.class.getSimpleName();
    //Activity Objects
    private Context context;
    private ActivityDashboardBinding binding;
    private Language language;
    private SmartDeviceCallback smartDeviceCallback;

    /**
     * Taken from the application object rather than created here, so connection state and sending
     * are shared with the rest of the app. Each readiness check, disconnect and sendCommand in
     * this class goes through this one instance.
     */
    private SmartDeviceManager smartDeviceManager;
    /**
     * Bound to the main looper, so the step runnables, the 600 ms send delay and the timeout all
     * run one at a time on the UI thread and may touch views directly.
     */
    private Handler handler;
    private ProgressHelper progressHelper;
    private CustomNumberSelectionDialog customDialog;

    //Application booleans
    private boolean isStandByChanged = false;
    /**
     * Parsed from the current_event_index row of the EVENT_COUNT reply. Its default of 0 also
     * applies before that reply arrives, and 0 blocks editing the last read event index; any other
     * value becomes the picker's upper bound.
     */
    private int currentIndexValue;
    /**
     * True while a read or write series is running. The switch listeners ignore changes while it
     * is set, so setChecked calls that load device values are not taken as user edits.
     * onCommandData only forwards replies to showCommandData, and so only advances a series, while
     * it is true.
     */
    private boolean isDeviceDetailRunning = false;
    /**
     * These three flags are set by user edits and steer the operation log, relay log and
     * last-event-index write steps. Heartbeat, environment, diagnostic and cooler lock days
     * instead compare the shown text with the init* strings below.
     */
    private boolean isOperationChangeLogValueChanged = false;
    private boolean isRelayChangeLogValueChanged = false;
    private boolean isLastEventIndexChanged = false;
    /**
     * Values as last read from the device (or, for heartbeat and environment, as last sent). The
     * write steps compare them case-insensitively with the current view text and skip the command
     * when they match.
     */
    private String initHeartBeatValue;
    private String initDiagnosticValue;
    private String initEnvironmentValue;
    private String initCoolerLockDaysValue;
    private String initAddsPeriodInterval;

    // Define the initial set command execution step
    private enum SetProcessStep {
        /**
         * Write series states. START and IDLE have no command of their own; they only mark before
         * and after the series.
         */
        START,
        HEARTBEAT_INTERVAL,
        STANDBY_MODE_COMMAND,
        DIAGNOSTIC_INTERVAL,
        OPERATION_CHANGE_LOG,
        RELAY_CHANGE_LOG,
        COOLER_LOCK_DAYS,
        LAST_READ_EVENT_INDEX,
        IDLE
    }
    /**
     * Shared by executeNextSetStep and nextSetStep. It must only change on the handler thread,
     * because the advance logic reads it to pick the successor.
     */
    private SetProcessStep currentSetStep = SetProcessStep.START;

    // Define a Runnable to execute the FetchData command
    private final Runnable executeNextSetStep = () -> {
        // START and IDLE fall through with no case, so a post in those states does nothing. Each
        // called method either sends a command, whose reply later posts nextSetStep through
        // showCommandData, or posts nextSetStep itself to skip an unchanged value.
        switch (currentSetStep) {
            case HEARTBEAT_INTERVAL:
                updateHeartBeatIntervalCommand();
                break;
            case STANDBY_MODE_COMMAND:
                updateStandByModeCommand();
                break;
            case DIAGNOSTIC_INTERVAL:
                updateDiagnosticEventInterval();
                break;
            case OPERATION_CHANGE_LOG:
                setOperationLogChangeValue();
                break;
            case RELAY_CHANGE_LOG:
                setRelayLogChangeValue();
                break;
            case COOLER_LOCK_DAYS:
                setCoolerLockDays();
                break;
            case LAST_READ_EVENT_INDEX:
                updateLastReadEventIndex();
                break;
        }
    };

    // Define a Runnable to move to the next step after the FetchData command
    private final Runnable nextSetStep = () -> {
        // Move to the next step
        switch (currentSetStep) {
            // START has no transition here, because onClick sets HEARTBEAT_INTERVAL and posts
            // executeNextSetStep directly. The write order is: heartbeat and environment,
            // stand-by, diagnostic, operation log, relay log, cooler lock days, last read event
            // index.
            case HEARTBEAT_INTERVAL:
                currentSetStep = SetProcessStep.STANDBY_MODE_COMMAND;
                break;
            case STANDBY_MODE_COMMAND:
                currentSetStep = SetProcessStep.DIAGNOSTIC_INTERVAL;
                break;
            case DIAGNOSTIC_INTERVAL:
                currentSetStep = SetProcessStep.OPERATION_CHANGE_LOG;
                break;
            case OPERATION_CHANGE_LOG:
                currentSetStep = SetProcessStep.RELAY_CHANGE_LOG;
                break;
            case RELAY_CHANGE_LOG:
                currentSetStep = SetProcessStep.COOLER_LOCK_DAYS;
                break;
            case COOLER_LOCK_DAYS:
                currentSetStep = SetProcessStep.LAST_READ_EVENT_INDEX;
                break;
            case LAST_READ_EVENT_INDEX:
                currentSetStep = SetProcessStep.IDLE;
                break;
        }

        // Execute the next step or finish
        if (currentSetStep != SetProcessStep.IDLE) {
            // Posting instead of calling directly lets the current callback return before the next
            // command is built, so steps never nest on the stack.
            handler.post(executeNextSetStep);
        } else {
            // All steps are done
            if (handler != null) {
                // Drops any still-queued executor post. It is itself posted, so it runs after work
                // already in the handler queue.
                handler.post(() -> handler.removeCallbacks(executeNextSetStep));
            }
            sendUpdate("Finishing SET COMMAND execution.", false, false);
            sendUpdate("Selected values are updated successfully", true, false);
            // Hiding Done means the user must change another value before a new write series can
            // start.
            binding.toolBarLayout.btnDone.setVisibility(View.GONE);
            progressHelper.dismissProgress();
            // Clearing the flag lets the switch listeners mark edits again and stops forwarding
            // replies to showCommandData.
            isDeviceDetailRunning = false;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setPositiveButton(language.get("OK", "OK"), null);
            builder.setTitle("Success");
            builder.setMessage("Selected values are updated successfully");
            builder.show();
            // Only the stand-by flag is cleared here; without this the next Done would resend
            // stand-by even if the switch was not touched.
            isStandByChanged = false;
        }
    };

    // Define the initial fetch command execution stage
    private enum ProcessStep {
        /**
         * Read series states. The declared order is not the run order: EVENT_COUNT is declared
         * second but runs fourth, after READ_DEVICE_TIME, as set by nextStep.
         */
        START,
        FIRMWARE_DETAIL,
        EVENT_COUNT,
        READ_CONFIGURATION_PARAMETER,
        READ_DEVICE_TIME,
        DIAGNOSTIC_INTERVAL,
        OPERATION_CHANGE_LOG,
        RELAY_CHANGE_LOG,
        COOLER_LOCK_DAY,
        IDLE
    }
    private ProcessStep currentStep = ProcessStep.START;

    // Define a Runnable to execute the FetchData command
    private final Runnable executeNextStep = () -> {
        // START and IDLE have no case, so posting in those states sends nothing. The one-byte
        // payloads pick which item the device returns. The 2 and 3 used for GET_CHANGE_LOG are
        // also the first bytes of the operation and relay log writes, and 5 is also the first byte
        // of the cooler lock days write.
        switch (currentStep) {
            case FIRMWARE_DETAIL:
                fetchData(Commands.FIRMWARE_DETAIL, null);
                break;
            case READ_CONFIGURATION_PARAMETER:
                fetchData(Commands.READ_CONFIGURATION_PARAMETER, null);
                break;
            case READ_DEVICE_TIME:
                fetchData(Commands.CURRENT_TIME, null);
                break;
            case EVENT_COUNT:
                fetchData(Commands.EVENT_COUNT, null);
                break;
            case DIAGNOSTIC_INTERVAL:
                byte[] diagnosticEventCommand = {1};
                // FetchData and fetchData run the same readiness check and call executeCommand
                // with the same 5000 ms timeout, so the two spellings behave alike.
                FetchData(Commands.READ_DIAGNOSTIC_EVENT_INTERVAL, diagnosticEventCommand);
                break;
            case OPERATION_CHANGE_LOG:
                byte[] operationPayloadValue = {2};
                FetchData(Commands.GET_CHANGE_LOG, operationPayloadValue);
                break;
            case RELAY_CHANGE_LOG:
                byte[] relayPayloadValue = {3};
                FetchData(Commands.GET_CHANGE_LOG, relayPayloadValue);
                break;
            case COOLER_LOCK_DAY:
                byte[] coolerLockDayPayloadValue = {5};
                FetchData(Commands.GET_COOLER_LOCK_DAYS, coolerLockDayPayloadValue);
                break;
        }
    };

    // Define a Runnable to move to the next step after the FetchData command
    private final Runnable nextStep = () -> {
        // Move to the next step
        switch (currentStep) {
            // onConnect resets currentStep to START and posts this runnable, so the first advance
            // starts the read with FIRMWARE_DETAIL. The run order is firmware, configuration,
            // device time, event count, diagnostic interval, operation log, relay log, cooler lock
            // days.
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
                currentStep = ProcessStep.EVENT_COUNT;
                break;
            case EVENT_COUNT:
                currentStep = ProcessStep.DIAGNOSTIC_INTERVAL;
                break;
            case DIAGNOSTIC_INTERVAL:
                currentStep = ProcessStep.OPERATION_CHANGE_LOG;
                break;
            case OPERATION_CHANGE_LOG:
                currentStep = ProcessStep.RELAY_CHANGE_LOG;
                break;
            case RELAY_CHANGE_LOG:
                currentStep = ProcessStep.COOLER_LOCK_DAY;
                break;
            case COOLER_LOCK_DAY:
                currentStep = ProcessStep.IDLE;
                break;
        }

        // Execute the next step or finish
        if (currentStep != ProcessStep.IDLE) {
            // Reached only from showCommandData, after a reply has been applied to the views, so
            // each command is sent only after the previous one has answered.
            handler.post(executeNextStep);
        } else {
            // All steps are done
            Log.d(TAG, "FFX: All configuration done.");
            // Dismisses the progress shown by the constructor. Clearing the flag afterwards means
            // switches set during the read were not counted as edits.
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
        }
    };

    /**
     * cancelCommand
     * <p>Dismisses the progress and disconnects the device when a command has not answered in time.
     */
    private final Runnable cancelCommand = () -> {
        // Runs 5000 ms after a command is actually sent, unless onCommandData or onConnect removed
        // it first. It advances neither step machine, so a series whose command times out stops at
        // that step.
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
     * SollatekFFX
     * <p>Constructor(SollatekFFX)</p>
     *
     * @param context             Context:
     * @param binding             ActivityDashboardBinding:
     * @param smartDeviceCallback SmartDeviceCallback:
     */
    public SollatekFFX(Context context, ActivityDashboardBinding binding, SmartDeviceCallback smartDeviceCallback) {
        // Shows an empty progress at once. It stays up until the read series finishes, the device
        // disconnects or a command times out.
        this.context = context;
        this.binding = binding;
        this.language = Language.getInstance();
        this.smartDeviceCallback = smartDeviceCallback;
        // The application context must be a WarehouseApp, or this cast throws and the object is
        // never built.
        this.smartDeviceManager = ((WarehouseApp) context.getApplicationContext()).getSmartDeviceManager();
        this.handler = new Handler(Looper.getMainLooper());
        this.progressHelper = new ProgressHelper(context);
        progressHelper.showProgress("");
        setListeners();
    }

    /**
     * setListeners
     * <p>This method has used to set listeners of UI widgets</p>
     */
    private void setListeners() {
        // Wires each value row to onClick and sets which rows this device shows. Any exception is
        // only logged, so a missing view leaves the later listeners unset.
        try {
            binding.itemDeviceStatus.lastEventIndexLayout.setOnClickListener(this);
            binding.itemDeviceStatus.heartBeatLayout.setOnClickListener(this);
            binding.itemDeviceStatus.advtFrequencyLayout.setOnClickListener(this);
            binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setOnClickListener(this);
            binding.itemDeviceStatus.environmentLayout.setOnClickListener(this);
            binding.itemDeviceStatus.coolerLockDaysLayout.setOnClickListener(this);
            binding.itemDeviceStatus.diagnosticLayout.setOnClickListener(this);
            binding.gatewayMainLayout.setOnClickListener(this);
            binding.iBeaconEddystoneMainLayout.setOnClickListener(this);
            binding.itemDeviceStatus.currentTimeLayout.getImageButton().setOnClickListener((v) -> {
                // Formats the phone's current time, in seconds since the epoch, in the default
                // time zone. writeByte later parses it back with DateUtils.getSeconds in the same
                // zone, so the zone cancels out.
                updateDateAndTimeCommand(DateUtils.getDate(System.currentTimeMillis() / 1000, TimeZone.getDefault()));
            });

            // The same visibility set is applied again in hideShowViews once the device connects.
            binding.itemDeviceStatus.environmentLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.coolerLockDaysLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.diagnosticLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.enableOperationChangeLogLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.enableRelayChangeLogLayout.setVisibility(View.VISIBLE);
            binding.gatewayMainLayout.setVisibility(View.VISIBLE);

            binding.thresholdLayout.getRoot().setVisibility(View.GONE);
            binding.itemDeviceStatus.advtFrequencyLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.globalTxPowerSavingLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.globalTxLayout.setVisibility(View.GONE);

            binding.toolBarLayout.btnDone.setOnClickListener(this);

            // Checked-change listeners fire for programmatic setChecked as well as for taps, so
            // the isDeviceDetailRunning guard is what keeps values loaded from the device from
            // counting as edits.
            binding.itemDeviceStatus.enableOperationChangeLogLayout.getSwitchView().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!isDeviceDetailRunning){
                    isOperationChangeLogValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            binding.itemDeviceStatus.enableRelayChangeLogLayout.getSwitchView().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!isDeviceDetailRunning){
                    isRelayChangeLogValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            binding.itemDeviceStatus.standByLayout.getSwitchView().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!isDeviceDetailRunning){
                    isStandByChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }
    //endregion

    //region ***************************** Class implemented method *****************************

    /**
     * onClick
     * <p>This onClick method used to handle events of widgets</p>
     *
     * @param v View:
     */
    @Override
    public void onClick(View v) {
        // Runs before the view is identified, so no row opens its editor while the manager reports
        // the device as disconnected.
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }

        if (v.getId() == R.id.btnDone) {
            // Done also requires isConnected, a stricter test than the not-disconnected check
            // above.
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }

            // The flag is set before the series starts, so switch changes during the write are not
            // counted as new edits. Posting the executor with HEARTBEAT_INTERVAL skips START
            // entirely.
            isDeviceDetailRunning = true;
            progressHelper.showProgress(language.get("PleaseWait", "Please wait..."));
            currentSetStep = SetProcessStep.HEARTBEAT_INTERVAL;
            handler.post(executeNextSetStep);
        } else if (v.getId() == R.id.iBeaconEddystoneMainLayout) {
            // The context must be a BaseActivity to reach its fragment manager; both dialogs here
            // get smartDeviceCallback to talk to the device.
            IBeaconEddystoneConfigurationDialog eddystoneConfigurationDialog = new IBeaconEddystoneConfigurationDialog(smartDeviceCallback);
            eddystoneConfigurationDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EnergyAndPowerSavingDialog");
        } else if (v.getId() == R.id.lastEventIndexLayout) {
            // The maximum taken from the shown current event index is overwritten by
            // currentIndexValue a few lines below; a parse failure here is only logged. With
            // currentIndexValue 120 the picker allows 0 to 120, and with 0 the toast shows and the
            // dialog never opens.
            customDialog = new CustomNumberSelectionDialog(context, language.get("LastReadEventIndex", "Last Read Event Index"), language.get("LastReadEventIndex", "Last Read Event Index"), binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            try {
                customDialog.setMaxValue(Integer.parseInt(binding.itemDeviceStatus.currentEventIndexLayout.getValue()));
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
            if (currentIndexValue == 0) {
                Toast.makeText(context, language.get("LastEventIndexWarning", "Can not modify value as device does not have any events."), Toast.LENGTH_LONG).show();
                return;
            }
            customDialog.setMinValue(0);
            customDialog.setMaxValue(currentIndexValue);
            // A null selectedValue means the dialog closed without a choice, so nothing is marked
            // changed. A choice sets the explicit flag, because this step does not compare with an
            // init value.
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.lastEventIndexLayout.setValue(customDialog.selectedValue);
                    isLastEventIndexChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.heartBeatLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), binding.itemDeviceStatus.heartBeatLayout.getValue());
            // Heartbeat is limited to 1 to 60. No flag is set: updateHeartBeatIntervalCommand
            // finds the change by comparing with initHeartBeatValue.
            customDialog.setMinValue(1);
            customDialog.setMaxValue(60);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.heartBeatLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.advtFrequencyLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), binding.itemDeviceStatus.advtFrequencyLayout.getValue());
            // The minimum depends on the device type: 100 for a third-party beacon, 20 otherwise,
            // with a maximum of 10000. This row is hidden for this device in setListeners and
            // hideShowViews.
            customDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
            customDialog.setMaxValue(10000);
            customDialog.setOnDismissListener(dialog -> {
                if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                    // For third-party beacons only multiples of 100 are kept: 250 shows the
                    // warning and is discarded, 300 is stored. This branch tests
                    // TextUtils.isEmpty, so an empty string is ignored too, while the other rows
                    // only test for null.
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) && Integer.parseInt(customDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                        return;
                    }
                    binding.itemDeviceStatus.advtFrequencyLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.diagnosticLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("DiagnosticEventInterval", "Diagnostic Event Interval (In Minutes)"), language.get("DiagnosticEventInterval", "Diagnostic Event Interval (In Minutes)"), binding.itemDeviceStatus.diagnosticLayout.getValue());
            // Diagnostic interval allows 0 to 240 minutes; environment below allows 1 to 240. Both
            // are found as changes by comparing with their init values.
            customDialog.setMinValue(0);
            customDialog.setMaxValue(240);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.diagnosticLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.environmentLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("EnvironmentInterval", "Environment Interval (In Minutes)"), language.get("EnvironmentInterval", "Environment Interval (In Minutes)"), binding.itemDeviceStatus.environmentLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(240);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.environmentLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.coolerLockDaysLayout) {
            // Cooler lock days allows 0 to 365. The dialog cannot be dismissed by touching outside
            // it, so its dismiss listener fires only through the dialog's own controls.
            String defaultValue = binding.itemDeviceStatus.coolerLockDaysLayout.getValue();
            customDialog = new CustomNumberSelectionDialog(context, language.get("CoolerLockDays", "Cooler Lock Days"), language.get("CoolerLockDays", "Cooler Lock Days"), defaultValue);
            customDialog.setMinValue(0);
            customDialog.setMaxValue(365);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.coolerLockDaysLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.show();
            customDialog.show();
        } else if (v.getId() == R.id.gatewayMainLayout) {
            // Opens only when connected; otherwise the tap does nothing, with no message.
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                GatewayParametersDialog d = new GatewayParametersDialog(smartDeviceCallback);
                d.show(((BaseActivity) context).getSupportFragmentManager(), "GatewayParametersDialog");
            }
        }
    }

    //region**************************** Write/Read Event Command Execution **********************

    /**
     * fetchData
     * <p>Sends the command when the device is ready, otherwise shows a "not connected" error.</p>
     *
     * @param command Commands     : Commands object to process device
     * @param value   (Byte Array) : Byte array to add the parameter value if require
     */
    private void fetchData(Commands command, byte[] value) {
        // Needs both the device stored by onConnect and the manager. If the manager is not ready,
        // an error dialog is shown and nothing is sent, so no reply arrives and a running series
        // does not move on.
        try {
            if ((Utils.smartDeviceForDashboardActivity != null) && (smartDeviceManager != null)) {
                if (!smartDeviceManager.isReady()) {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                } else {
                    // 5000 ms is the timeout passed to executeCommand, counted from the real send,
                    // 600 ms after this call.
                    executeCommand(command, value, 5000, false);
                }
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }


    /**
     * executeCommand Method
     * <p>Sends the command after a short delay and schedules {@code cancelCommand} as a timeout.</p>
     *
     * @param command         Command  : Commands enum to process the device
     * @param hexadecimal_ids (Byte[]) : Command payload
     * @param delay           Number   : Timeout in milliseconds after which the command is cancelled
     * @param reConnect       Boolean  : not used
     */
    private synchronized void executeCommand(Commands command, byte[] hexadecimal_ids, Integer delay, boolean reConnect){
        // The send waits 600 ms. Then any pending timeout is removed before a new one is armed, so
        // at most one cancelCommand is ever queued. A call at t sends at t+600 and times out at
        // t+5600 unless a reply removes it; a delay of 0 arms no timeout.
        handler.postDelayed(() -> {
            handler.removeCallbacks(cancelCommand);
            if (delay > 0) {
                handler.postDelayed(cancelCommand, delay);
            }
            if (smartDeviceManager != null) {
                smartDeviceManager.sendCommand(command, hexadecimal_ids);
            }
        }, 600);
    }

    /**
     * onConnect
     * <p>This method will be callback/ called when device is connected.</p>
     *
     * @param device SmartDevice: SmartDevice object class which is get from callback method
     */
    @Override
    public void onConnect(SmartDevice device) {
        try {
            // This static device is what fetchData and FetchData check, what hideShowViews reads
            // the stand-by state from, and what showCommandData uses to find stored ping rows by
            // address.
            Utils.smartDeviceForDashboardActivity = device;
            if (handler != null) {
                // Clears any timeout still pending from before the connection, so it cannot
                // disconnect the new session.
                handler.post(() -> handler.removeCallbacks(cancelCommand));
            }

            ((BaseActivity) context).runOnUiThread(this::hideShowViews);
            isDeviceDetailRunning = true;

            if (handler != null) {
                // Resets the read series and starts it 1000 ms after connecting. The first
                // nextStep run moves START to FIRMWARE_DETAIL and posts the first command.
                currentStep = ProcessStep.START;
                handler.postDelayed(nextStep, 1000);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * hideShowViews
     * <p>Shows the views that apply to this device and hides the others</p>
     */
    private void hideShowViews() {
        // Adjusts rows for this device after connection; it runs on the UI thread because
        // onConnect may be called from another thread.
        try {
            binding.visionMainLayout.setVisibility(View.GONE);
            binding.scanOnTimeMainLayout.setVisibility(View.GONE);
            binding.loraConfigurationMainLayout.setVisibility(View.GONE);
            binding.socialDistancingMainLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.stmFirmwareLayout.setVisibility(View.GONE);

            binding.itemDeviceStatus.environmentLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.diagnosticLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.enableOperationChangeLogLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.enableRelayChangeLogLayout.setVisibility(View.VISIBLE);
            binding.gatewayMainLayout.setVisibility(View.VISIBLE);

            binding.thresholdLayout.getRoot().setVisibility(View.GONE);
            binding.itemDeviceStatus.advtFrequencyLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.globalTxPowerSavingLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.globalTxLayout.setVisibility(View.GONE);

            // Loads the stand-by switch from the connected device. It reads the static device, so
            // it depends on onConnect having stored it first.
            binding.itemDeviceStatus.standByLayout.getSwitchView().setChecked(Utils.smartDeviceForDashboardActivity.isStandByControlStatus());
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * onDisconnect
     * <p>Called when the device is disconnected.</p>
     *
     * @param device SmartDevice: SmartDevice object class which is get from callback method
     */
    @Override
    public void onDisconnect(SmartDevice device) {
        // Clears the running flag and hides progress, but leaves both step variables as they are;
        // the next onConnect resets the read series to START.
        isDeviceDetailRunning = false;
        progressHelper.dismissProgress();
        ((BaseActivity) context).runOnUiThread(() -> Toast.makeText(context, language.get("Disconnected", "Disconnected"), Toast.LENGTH_SHORT).show());
    }

    /**
     * onData(SmartDevice device, Commands command, ArrayList<BLETagModel> EventList,ByteArrayOutputStream allEventName)
     * <p>This method used to get list of event data, if current, saved and downloaded events from device when event has been read</p>
     *
     * @param device       SmartDevice                : {SmartDevice} object class which is obtained from callback method
     * @param command      Commands                   {Commands} object class that return with callback method
     * @param EventList    ArrayList<BLETagModel>     : result of Event list [current, saved and stored events]
     * @param allEventName ByteArrayOutputStream      : All event names to populate on the pop up
     */
    @Override
    public void onData(SmartDevice device, Commands command, ArrayList<BLETagModel> EventList,ByteArrayOutputStream allEventName) {
        // The list argument is not passed on; the dialog gets the raw bytes of allEventName, the
        // device and whether the reply came from CURRENT_SENSOR_DATA, so any other command counts
        // as saved or downloaded data.
        progressHelper.dismissProgress();
        boolean isCurrentEvent = (command == Commands.CURRENT_SENSOR_DATA); // Set this to true if data is from the current event, otherwise set to false for saved/downloaded events
        // Create a new dialog and pass the event data
        EventDialog eventDialog = new EventDialog();
        Bundle bundle = new Bundle();
        bundle.putByteArray("EXTRA_EVENT_LIST", allEventName.toByteArray());
        bundle.putParcelable("EXTRA_SMART_DEVICE", device);
        bundle.putBoolean("EXTRA_IS_READ_CURRENT_DATA", isCurrentEvent); // Add the value to the bundle
        eventDialog.setArguments(bundle);
        // Show the dialog
        eventDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EventDialog");
    }

    /**
     * onDataProgress
     * <p>Shows the download progress of the data read from the device.</p>
     *
     * @param smartDevice         SmartDevice: SmartDevice object class which is get from callback method
     * @param totalProcessedValue int:
     * @param totalNumberOfValues int:
     */
    @Override
    public void onDataProgress(SmartDevice smartDevice, int totalProcessedValue, int totalNumberOfValues) {
        // Replaces the progress text on each update, for example 30 of 120 shows "30/120 Data
        // Downloading...".
        progressHelper.showProgress(totalProcessedValue + "/" + totalNumberOfValues + " Data Downloading...");
    }

    /**
     * onCommandData
     * <p>This method used to get only command information as a ArrayList data from the device when any known commands are processed.</p>
     *
     * @param device     SmartDevice             : SmartDevice object class which is get from callback method
     * @param dataList   ArrayList<CommandDataModel>: A list of CommandDataModel objects
     * @param dataStream ByteArrayOutputStream      : data stream
     */
    @Override
    public void onCommandData(SmartDevice device, ArrayList<CommandDataModel> dataList, ByteArrayOutputStream dataStream) {
        // The timeout is removed first, because any reply, even one for a skipped branch, proves
        // the link is alive. Every branch below reads dataList.get(0), so the list must not be
        // empty.
        if (handler != null) {
            handler.post(() -> handler.removeCallbacks(cancelCommand));
        }
        if (smartDeviceManager != null) {
            if (dataList.get(0).Command == Commands.SET_VALIDATE_PASSWORD) {
                Commands command1 = dataList.get(0).Command;
                // For a password check reply, firmware, optional STM firmware, upgrade state and
                // calibrated 1 m TX power are appended as extra rows to the same list before it is
                // shown.
                Utils.addCommandDataModel(dataList, "firmware", this.smartDeviceManager.getFirmwareNumber(), 1, command1);
                if (this.smartDeviceManager.getSTMFirmwareNumberFloat() != 0.0f) {
                    Utils.addCommandDataModel(dataList, "STMFirmware", this.smartDeviceManager.getSTMFirmwareNumber(), 1, command1);
                }
                // When isFirmwareUpgradeAvailable is true the inner test repeats the same call, so
                // true yields "Must" and false yields "Not required".
                Utils.addCommandDataModel(dataList, "Upgrade", this.smartDeviceManager.isFirmwareUpgradeAvailable() ? this.smartDeviceManager.isFirmwareUpgradeAvailable() ? "Must" : "Available" : "Not required", 1, command1);
                Utils.addCommandDataModel(dataList, "RSSI at 1m", Integer.toString(this.smartDeviceManager.getDevice().getCalibratedTxPower()), 1, command1);
            } else if (dataList.get(0).Command == Commands.SET_REAL_TIME_CLOCK) {
                // After the clock is written, the device time is read back so the shown value
                // comes from the device and not from the phone.
                FetchData(Commands.CURRENT_TIME, null);
            } else if (dataList.get(0).Command == Commands.CURRENT_TIME) {
                for(CommandDataModel model : dataList) {
                    if(model.Title.equalsIgnoreCase("time_of_device")){
                        // Shows the device's time, then a line break, then the phone's time in the
                        // getCurrentDate pattern, so the two can be compared side by side.
                        String deviceDate = model.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(deviceDate);
                    }
                }
            }
            if (dataList.get(0).Command == Commands.FETCH_DATA || dataList.get(0).Command == Commands.READ_AVAILABLE_UNREAD_EVENT || dataList.get(0).Command == Commands.READ_OLDEST_N_EVENT) {
                // Iterate through the dataList using a for loop
                for (CommandDataModel model : dataList) {
                    // Check if "Total event" title and data is 0
                    if (model.Title.equalsIgnoreCase("Total event") && (TextUtils.isEmpty(model.Data) ? 0 : Integer.parseInt(model.Data)) == 0) {
                        ((BaseActivity) context).runOnUiThread(() -> {
                            progressHelper.dismissProgress();
                            WHUtils.errorDialog(context, language.get("NoEventsAvailable", "No events are available"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                        });
                    }
                }
            }

            // Execute command with sequentially

            if (isDeviceDetailRunning) {
                ((BaseActivity) context).runOnUiThread(() -> showCommandData(dataList));
            }
        }
    }

    /**
     * onUpdate
     * <p>Status updates from the SDK; not used here.</p>
     *
     * @param device SmartDevice: {SmartDevice} object class which is obtained from callback method
     * @param status String     : status message
     */
    @Override
    public void onUpdate(SmartDevice device, String status) {
    }

    /**
     * onUpdateRssi
     * <p>RSSI updates from the SDK; not used here.</p>
     *
     * @param device        SmartDevice: {SmartDevice} object class which is obtained from callback method
     * @param location      Integer
     * @param value         Integer
     * @param distance      Double
     * @param rssi          String
     */
    @Override
    public void onUpdateRssi(SmartDevice device, int location, int value, double distance, String rssi) {

    }

    /**
     * onConnectStateChange(SmartDevice device, String message, Boolean isProcessStart)
     * <p>This method called when SmartDeviceManager connect/ re-connect device, it is used to know the process is running</p>
     *
     * @param device        SmartDevice: {SmartDevice} object class which is obtained from callback method
     * @param message       String: process step details
     * @param isProcessStart Boolean: True: if start same process otherwise false
     */
    @Override
    public void onConnectStateChange(SmartDevice device, String message, Boolean isProcessStart) {
    }

    /**
     * onImageDownloadProgress(SmartDevice device, int totalProcessedValue, int totalNumberOfValues)
     * <p>Image download progress; not used here.</p>
     *
     * @param device        SmartDevice: {SmartDevice} object class which is obtained from callback method
     * @param totalProcessedValue Integer: get result of completed process number.
     * @param totalNumberOfValues Integer: get result of total number of process required to image download
     */
    @Override
    public void onImageDownloadProgress(SmartDevice device, int totalProcessedValue, int totalNumberOfValues) {

    }

    /**
     * onImageDownloadCompleted(SmartDevice device, boolean isImageDownloadedSuccessfully, ByteArrayOutputStream imageByteStream)
     * <p>Image download completion; not used here.</p>
     *
     * @param device        SmartDevice: {SmartDevice} object class which is obtained from callback method
     * @param isImageDownloadedSuccessfully Boolean: get image success or not info
     * @param imageByteStream ByteArrayOutputStream: get result of image in bytes stream
     */
    @Override
    public void onImageDownloadCompleted(SmartDevice device, boolean isImageDownloadedSuccessfully, ByteArrayOutputStream imageByteStream) {
    }
    //endregion
    //endregion

    //region ************************************ Application Methods ***************************

    /**
     * showCommandData
     * <p>This method is used to display the provided data into application UI elements</p>
     *
     * @param commandDataModelList List<CommandDataModel>: List of command data Object list.
     */
    private void showCommandData(ArrayList<CommandDataModel> commandDataModelList) {
        // Applies each row by command and title, matched case-insensitively, and keeps the command
        // of the last row to choose which series to advance. Rows with unknown titles are ignored.
        try {
            Commands command = null;
            for (CommandDataModel dataModel : commandDataModelList) {
                command = dataModel.Command;
                if (dataModel.Command == Commands.READ_CONFIGURATION_PARAMETER) {
                    if (dataModel.Title.equalsIgnoreCase("advertising_period_milliseconds")) {
                        binding.itemDeviceStatus.advtFrequencyLayout.setValue(dataModel.Data);
                        initAddsPeriodInterval = dataModel.Data;
                    }
                    if (dataModel.Title.equalsIgnoreCase("periodic_interval_in_minutes")) {
                        binding.itemDeviceStatus.heartBeatLayout.setValue(dataModel.Data);
                        initHeartBeatValue = dataModel.Data;
                    }
                    if (dataModel.Title.equalsIgnoreCase("environment_interval_in_minutes")) {
                        binding.itemDeviceStatus.environmentLayout.setValue(dataModel.Data);
                        initEnvironmentValue = dataModel.Data;
                    }
                } else if (dataModel.Command == Commands.FIRMWARE_DETAIL) {
                    if (dataModel.Title.equalsIgnoreCase("Firmware")) {
                        binding.itemDeviceStatus.firmwareLayout.setValue(dataModel.Data);
                        SqLiteSmartDevicePingModel sqLiteSmartDevicePingModel = new SqLiteSmartDevicePingModel();
                        // Every stored ping row with this device's trimmed MAC address gets the
                        // firmware number and is saved again. A firmware string that does not
                        // parse as a double throws into the catch below, which still advances the
                        // read series.
                        for (SqLiteSmartDevicePingModel model : sqLiteSmartDevicePingModel.load(context, " DeviceMacAddress = ?", new String[]{Utils.smartDeviceForDashboardActivity.getAddress().trim()})) {
                            model.setId(model.getId());
                            model.setFirmwareVersion(Double.valueOf(dataModel.Data));
                            model.save(context);
                        }
                    }
                } else if (dataModel.Command == Commands.EVENT_COUNT) {
                    if (dataModel.Title.equalsIgnoreCase("current_event_index")) {
                        binding.itemDeviceStatus.currentEventIndexLayout.setValue(dataModel.Data);
                        // A non-numeric index also throws to the catch below; currentIndexValue
                        // then keeps its old value.
                        currentIndexValue = Integer.parseInt(dataModel.Data);
                    }
                    if (dataModel.Title.equalsIgnoreCase("range_of_event_id")) {
                        binding.itemDeviceStatus.lastEventIndexLayout.setValue(dataModel.Data);
                    }
                } else if (dataModel.Command == Commands.GET_CHANGE_LOG) {
                    if (dataModel.Title.equalsIgnoreCase("operation_change_log_value")) {
                        // Only the exact string "1" turns a switch on; any other value turns it
                        // off. The listeners ignore this because isDeviceDetailRunning is true.
                        binding.itemDeviceStatus.enableOperationChangeLogLayout.getSwitchView().setChecked(dataModel.Data.equals("1"));
                    }
                    if (dataModel.Title.equalsIgnoreCase("relay_change_log_value")) {
                        binding.itemDeviceStatus.enableRelayChangeLogLayout.getSwitchView().setChecked(dataModel.Data.equals("1"));
                    }
                } else if (dataModel.Command == Commands.READ_DIAGNOSTIC_EVENT_INTERVAL) {
                    if (dataModel.Title.equalsIgnoreCase("diagnostic_event_interval")) {
                        binding.itemDeviceStatus.diagnosticLayout.setValue(dataModel.Data);
                        initDiagnosticValue = dataModel.Data;
                    }
                }  else if (dataModel.Command == Commands.CURRENT_TIME) {
                    if(dataModel.Title.equalsIgnoreCase("time_of_device")){
                        String deviceDate = dataModel.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(deviceDate);
                    }
                }  else if (dataModel.Command == Commands.GET_COOLER_LOCK_DAYS) {
                    if(dataModel.Title.equalsIgnoreCase("Cooler Lock Days")){
                        binding.itemDeviceStatus.coolerLockDaysLayout.setValue(dataModel.Data);
                        initCoolerLockDaysValue = dataModel.Data;
                    }
                }
            }

            // Write replies advance the write series even if this reply arrived outside it.
            // SET_REAL_TIME_CLOCK is not listed, so its reply, when forwarded here, is treated as
            // a read reply and advances the read series instead.
            if (command == Commands.SET_INTERVAL || command == Commands.SET_STANDBY_MODE || command == Commands.SET_SERIAL_NUMBER || command == Commands.SET_MAC_ADDRESS || command == Commands.SET_CHANGE_LOG || command == Commands.SET_COOLER_LOCK_DAYS || command == Commands.WRITE_DIAGNOSTIC_EVENT_INTERVAL || command == Commands.SET_GLOBAL_TX_POWER || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                handler.post(nextSetStep);
            } else {
                if (isDeviceDetailRunning && handler != null) {
                    handler.post(nextStep);
                }
            }
        } catch (Exception e) {
            // Advancing the read series after an exception keeps one bad row from stalling the
            // rest of the reads.
            MyBugfender.Log.e(TAG, e);
            if (isDeviceDetailRunning && handler != null) {
                handler.post(nextStep);
            }
        }
    }

    /**
     * Formats in a 12-hour clock with an AM/PM marker and English month and day numbers, using the
     * default time zone from Calendar.getInstance.
     */
    private String getCurrentDate(long dateInMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTimeInMillis(dateInMillis);
        return sdf.format(currentDate.getTime());
    }

    /**
     * Builds the clock payload as four bytes of seconds from writeUInt32, followed, when the
     * device supports a time zone offset, by two bytes of minutes. It is sent outside both step
     * machines.
     */
    private void updateDateAndTimeCommand(String dateTime) {
        if (smartDeviceManager != null) {
            Commands command = Commands.SET_REAL_TIME_CLOCK;
            // Call the common write method
            Class<?> dataType = Date.class;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            boolean success = writeByte(dataType, null, byteArrayOutputStream, command, null, false, dateTime);
            if (!success) {
                // writeByte returns false when DateUtils.getSeconds gives 0 or parsing throws, and
                // then no command is sent.
                return;
            }
            if (SmartDeviceUtils.isTimeZoneOffsetSupported(smartDeviceManager.getDevice())) {
                dataType = Short.class;
                Calendar rightNow = Calendar.getInstance();
                // ZONE_OFFSET plus DST_OFFSET gives the full current offset. For UTC+5:30,
                // 19800000 ms becomes 330 minutes, written low byte first as 0x4A 0x01; for -300
                // minutes the low 16 bits give 0xD4 0xFE.
                int offsetMillis = rightNow.get(Calendar.ZONE_OFFSET) + rightNow.get(Calendar.DST_OFFSET);
                success = writeByte(dataType, null, byteArrayOutputStream, command, null, false, Integer.toString(offsetMillis / 60000));
                if (!success) {
                    return;
                }
            }
            byte[] finalArray = byteArrayOutputStream.toByteArray();
            FetchData(command, finalArray);
        }
    }

    /**
     * Send heartbeat interval data command
     */
    private void updateHeartBeatIntervalCommand() {
        // The command is skipped only when heartbeat and environment both match their init values.
        // Otherwise both are sent together, because one SET_INTERVAL payload carries the two of
        // them.
        if(initHeartBeatValue.equalsIgnoreCase(binding.itemDeviceStatus.heartBeatLayout.getValue()) && initEnvironmentValue.equalsIgnoreCase(binding.itemDeviceStatus.environmentLayout.getValue())){
            handler.post(nextSetStep);
            return;
        }
        // The init value is updated before sending, so later comparisons treat this value as the
        // device's value whether or not the device answers.
        initHeartBeatValue = binding.itemDeviceStatus.heartBeatLayout.getValue();
        // Call the common write method
        Class<?> dataType = Byte.class;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Each value becomes one byte: heartbeat 15 and environment 60 give 0x0F 0x3C. The byte
        // cast keeps the low 8 bits, so environment 240 is sent as 0xF0.
        boolean success = writeByte(dataType, null, byteArrayOutputStream, Commands.SET_INTERVAL, null, false, initHeartBeatValue);
        if (!success) {
            // On an encoding failure the step is skipped and the series moves on instead of
            // stopping.
            handler.post(nextSetStep);
            return;
        }

        initEnvironmentValue = binding.itemDeviceStatus.environmentLayout.getValue();
        success = writeByte(dataType, null, byteArrayOutputStream, Commands.SET_INTERVAL, null, false, initEnvironmentValue);
        if (!success) {
            handler.post(nextSetStep);
            return;
        }
        byte[] finalArray = byteArrayOutputStream.toByteArray();


        Log.e(TAG, "updateHeartBeatIntervalCommand => " + Utils.bytesToHex(finalArray));
        FetchData(Commands.SET_INTERVAL, finalArray);
    }

    /**
     * Send standBy mode command
     */
    private void updateStandByModeCommand() {
        // Stand-by is only written when the switch was toggled by the user since the last write;
        // otherwise the series moves straight on.
        if (!isStandByChanged) {
            sendUpdate("Stand by mode : " + Commands.SET_STANDBY_MODE + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }
        if (binding.itemDeviceStatus.standByLayout.getSwitchView().isChecked()) {
            // A single byte, 1 for on and 0 for off, taken from the switch at the moment this step
            // runs.
            byte[] standBy = {1};
            FetchData(Commands.SET_STANDBY_MODE, standBy);
        } else {
            byte[] standBy = {0};
            FetchData(Commands.SET_STANDBY_MODE, standBy);
        }
    }

    /**
     * Sends the diagnostic event interval (in minutes) when it has changed.
     */
    private void updateDiagnosticEventInterval() {
        // Skips when the shown value matches the one last read. The payload is a leading 1 and
        // then a little-endian short: 90 minutes gives 01 5A 00.
        if(initDiagnosticValue.equalsIgnoreCase(binding.itemDeviceStatus.diagnosticLayout.getValue())){
            sendUpdate("Skipping " + Commands.WRITE_DIAGNOSTIC_EVENT_INTERVAL + " Diagnostics interval is not changes..", false, false);
            handler.post(nextSetStep);
            return;
        }

        // Define the data type for minutes value
        Class<?> dataType = Short.class;

        // Create a ByteArrayOutputStream for the final data array
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Add the first byte (0x01) before writing other data
        byteArrayOutputStream.write(1);

        // Call the common write method to write the minutes value
        boolean success = writeByte(dataType, null, byteArrayOutputStream, Commands.WRITE_DIAGNOSTIC_EVENT_INTERVAL, null, false, binding.itemDeviceStatus.diagnosticLayout.getValue());
        if (!success) {
            // Handle the case when writing fails
            handler.post(nextSetStep);
            return;
        }

        // Get the final byte array
        byte[] finalArray = byteArrayOutputStream.toByteArray();

        // finalArray now contains the complete data for the WRITE_DIAGNOSTIC_EVENT_INTERVAL command

        // Send the command with the finalArray data
        Log.e(TAG, "updateDiagnosticEventInterval => " + Utils.bytesToHex(finalArray));
        FetchData(Commands.WRITE_DIAGNOSTIC_EVENT_INTERVAL, finalArray);
    }

    /**
     * Sends the selector 2 and then 1 or 0 from the switch, for example 02 01 to enable. With no
     * recorded change the step is skipped; this step has no init value to compare with.
     */
    private void setOperationLogChangeValue() {
        if (isOperationChangeLogValueChanged){
            try{
                int operationCode = 0x02; // Operation code for OPERATION_CHANGE_LOG
                int operationData = binding.itemDeviceStatus.enableOperationChangeLogLayout.getSwitchView().isChecked() ? 1 : 0;

                ByteArrayOutputStream operationLogChangeByteArrayOutputStream = new ByteArrayOutputStream();

                operationLogChangeByteArrayOutputStream.write(operationCode);
                operationLogChangeByteArrayOutputStream.write(operationData);

                byte[] finalArray = operationLogChangeByteArrayOutputStream.toByteArray();
                FetchData(Commands.SET_CHANGE_LOG, finalArray);
            } catch (Exception e){
                MyBugfender.Log.e(TAG, e);
            }
        } else {
            handler.post(nextSetStep);
        }
    }

    /**
     * Same layout as the operation log write, but with the selector 3: 03 00 turns the relay log
     * off.
     */
    private void setRelayLogChangeValue() {
        if (isRelayChangeLogValueChanged){
            try{
                int operationCode = 0x03;
                int operationData = binding.itemDeviceStatus.enableRelayChangeLogLayout.getSwitchView().isChecked() ? 1 : 0;

                ByteArrayOutputStream operationLogChangeByteArrayOutputStream = new ByteArrayOutputStream();

                operationLogChangeByteArrayOutputStream.write(operationCode);
                operationLogChangeByteArrayOutputStream.write(operationData);

                byte[] finalArray = operationLogChangeByteArrayOutputStream.toByteArray();

                FetchData(Commands.SET_CHANGE_LOG, finalArray);
            } catch (Exception e){
                MyBugfender.Log.e(TAG, e);
            }
        } else {
            handler.post(nextSetStep);
        }
    }

    /**
     * Skips when the value matches initCoolerLockDaysValue. Otherwise it sends 5 and then the day
     * count as an unsigned 16-bit value in writeUInt16's byte order. A parse or write failure
     * moves the series on.
     */
    private void setCoolerLockDays() {
        try {
            if(initCoolerLockDaysValue.equalsIgnoreCase(binding.itemDeviceStatus.coolerLockDaysLayout.getValue())){
                sendUpdate("Skipping " + Commands.SET_COOLER_LOCK_DAYS + " Cooler Lock Days value is not changes..", false, false);
                handler.post(nextSetStep);
                return;
            }
            ByteArrayOutputStream coolerLockDaysStream = new ByteArrayOutputStream();
            byte coolerLockDaysValue = 5;
            coolerLockDaysStream.write(coolerLockDaysValue);
            BinaryReader.writeUInt16(coolerLockDaysStream, Integer.parseInt(binding.itemDeviceStatus.coolerLockDaysLayout.getValue()));
            byte[] finalArray = coolerLockDaysStream.toByteArray();

            Log.e(TAG, "setCoolerLockDays => " + Utils.bytesToHex(finalArray));
            FetchData(Commands.SET_COOLER_LOCK_DAYS, finalArray);
        }catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            handler.post(nextSetStep);
        }
    }

    /**
     * Sends the selected last read event index as an unsigned 16-bit value when it was changed.
     */
    private void updateLastReadEventIndex() {
        // The flag is cleared before sending, so a later Done does not send the index again unless
        // it is picked again.
        if (!isLastEventIndexChanged) {
            handler.post(nextSetStep);
            return;
        }
        isLastEventIndexChanged = false;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Short with MODIFY_LAST_READ_EVENT_INDEX takes the masked integer path in writeByte, so
        // 300 becomes 0x2C 0x01 and values up to 65535 fit.
        if (!writeByte(Short.class, null, output, Commands.MODIFY_LAST_READ_EVENT_INDEX, null, false, binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }
        FetchData(Commands.MODIFY_LAST_READ_EVENT_INDEX, output.toByteArray());
    }

    /**
     * Passes position -1, so the serial number character rule in the full overload is never
     * applied through this entry point.
     */
    public static boolean writeByte(Class<?> dataType, EditText inputEditText, ByteArrayOutputStream resultByteStream, Commands command, Spinner spnFlashFirmwareType, boolean isSpinnerAvailable, String value) {
        return writeByte(dataType,inputEditText, resultByteStream, command, spnFlashFirmwareType, isSpinnerAvailable, value, -1);
    }
    /**
     * Appends the encoding of one value to resultByteStream and reports success. Any exception,
     * such as a bad number or a null view when value is empty, is logged and gives false, which
     * callers use to skip the send. Bytes written before the failure remain in the stream.
     */
    public static boolean writeByte(Class<?> dataType, EditText inputEditText, ByteArrayOutputStream resultByteStream, Commands command, Spinner spnFlashFirmwareType, boolean isSpinnerAvailable, String value, int position) {
        try {
            String inputString = value;

            // Read the value from the spinner or edit text only when none is given
            if (TextUtils.isEmpty(inputString)) {
                if (isSpinnerAvailable) {
                    inputString = spnFlashFirmwareType.getSelectedItem().toString();
                } else {
                    inputString = inputEditText.getText().toString();
                    // For serial number positions 1 and 2 the first character is replaced by its
                    // character code, so "A" becomes "65" and is then encoded by dataType like any
                    // number.
                    if (command == Commands.SET_SERIAL_NUMBER && (position == 1 || position == 2)) {
                        char asciiChar = inputString.charAt(0);
                        int asciiValue = asciiChar;
                        inputString = Integer.toString(asciiValue);
                    }
                }
            }

            // Four little-endian bytes of an IEEE float: 1.5 is written as 00 00 C0 3F.
            if (dataType == Float.class) {
                float floatValue = Float.parseFloat(inputString);
                ByteBuffer byteBuffer = ByteBuffer.allocate(4);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putFloat(floatValue);
                resultByteStream.write(byteBuffer.array());
            } else if (dataType == Integer.class) {
                int intValue = Integer.parseInt(inputString);
                ByteBuffer byteBuffer = ByteBuffer.allocate(4);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putInt(intValue);
                resultByteStream.write(byteBuffer.array());
            } else if (dataType == Byte.class) {
                // Parsed as an int and cast, keeping the low 8 bits: "300" is written as 0x2C and
                // "-1" as 0xFF.
                byte byteValue = (byte) Integer.parseInt(inputString);
                ByteBuffer byteBuffer = ByteBuffer.allocate(1);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.put(byteValue);
                resultByteStream.write(byteBuffer.array());
            } else if (dataType == Short.class) {
                // These two commands mask an int into two little-endian bytes, so 40000 gives 40
                // 9C, a value that Short.parseShort below would reject above 32767.
                if (command == Commands.SET_REAL_TIME_CLOCK || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                    int intValue = Integer.parseInt(inputString);
                    byte[] byteArray = new byte[2];
                    byteArray[0] = (byte) (intValue & 0xFF);
                    byteArray[1] = (byte) ((intValue >> 8) & 0xFF);
                    resultByteStream.write(byteArray);
                } else {
                    short shortValue = Short.parseShort(inputString);
                    ByteBuffer byteBuffer = ByteBuffer.allocate(2);
                    // Camera settings are written big-endian and every other short little-endian:
                    // 258 gives 01 02 for cameras and 02 01 otherwise.
                    byteBuffer.order(command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
                    byteBuffer.putShort(shortValue);
                    resultByteStream.write(byteBuffer.array());
                }
            } else if (dataType == Date.class) {
                // The string is read as a date in the default time zone. A result of 0 is treated
                // as a parse failure and nothing is written.
                long secondValue = DateUtils.getSeconds(inputString, TimeZone.getDefault());
                if (secondValue == 0) {
                    return false;
                }
                BinaryReader.writeUInt32(resultByteStream, secondValue);
            } else {
                if (command == Commands.SET_IBEACON_UUID) {
                    // Dashes are removed and the rest is decoded as hex, so a 36-character UUID
                    // becomes 16 bytes.
                    byte[] byteArray = Utils.hexToBytes(inputString.replace("-", ""));
                    resultByteStream.write(byteArray);
                } else {
                    // Any other type writes the string's bytes in the platform default charset,
                    // with no length prefix or terminator.
                    resultByteStream.write(inputString.getBytes());
                }
            }
            return true;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            return false;
        }
    }

    //endregion

    //region **************************************** Common Methods ***************************

    /**
     * FetchData
     * <p>Sends the command when the device is ready, otherwise shows a "not connected" error.</p>
     *
     * @param command Commands     : Commands object to process device
     * @param value   (Byte Array) : Byte array to add the parameter value if require
     */
    private void FetchData(Commands command, byte[] value) {
        // Same check and send as fetchData. This spelling is the one used by the write steps, the
        // cooler lock day and change log reads, and the clock update.
        try {
            if ((Utils.smartDeviceForDashboardActivity != null) && (smartDeviceManager != null)) {
                if (!smartDeviceManager.isReady()) {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                } else {
                    executeCommand(command, value, 5000, false);
                }
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * sendUpdate
     * <p>Logs the message, and also to Bugfender when requested</p>
     *
     * @param message     String : logs message
     * @param isShowToast Boolean: not used
     * @param isShowLogs  Boolean: Flag to add logs in bugfender
     */
    private void sendUpdate(String message, Boolean isShowToast, boolean isShowLogs) {
        // Every call in this class passes false for isShowLogs, so these messages reach only
        // Logcat at debug level.
        if (isShowLogs) {
            MyBugfender.Log.d(TAG, message, 2);
        }
        Log.d(TAG, "sendUpdate => " + message);
    }

    //endregion
}
