/*
 * Drives the dashboard screen for one kind of connected BLE smart device. After a connection it
 * reads firmware, configuration intervals, device time, event counts, the diagnostic interval and
 * the change-log switches one command at a time. It then lets the user edit those values and
 * writes the changed ones back in a second fixed sequence. Both sequences are pairs of runnables
 * on a main-looper Handler: one sends the command for the current step, the reply arrives in
 * onCommandData, and showCommandData fills the views and posts the matching advance runnable. Each
 * command arms a 5-second cancelCommand timeout, and the shared isDeviceDetailRunning flag gates
 * reply handling while muting the switch listeners.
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

public class SollatekFFM2BB implements SmartInterface, View.OnClickListener {
    private static final String TAG = "SollatekFFM2BB";
    private Context context;
    private ActivityDashboardBinding binding;
    /**
     * Latest current_event_index from an EVENT_COUNT reply. It stays 0 until that reply arrives,
     * and it is both the no-events guard and the upper bound of the last read event index picker.
     */
    private int currentIndexValue;
    private CustomNumberSelectionDialog customDialog;
    private Language language;
    private SmartDeviceManager smartDeviceManager;
    private Handler handler;
    /**
     * Values last read from or written to the device. The save steps compare the views against
     * them to skip unchanged writes, so they must be filled by a READ_CONFIGURATION_PARAMETER or
     * READ_DIAGNOSTIC_EVENT_INTERVAL reply before Done is pressed.
     */
    private String initDiagnosticValue, initEnvironmentValue, initHeartBeatValue;
    /**
     * isDeviceDetailRunning is true while either sequence runs; the other flags record user edits
     * that the save sequence checks to decide whether to send a write.
     */
    private boolean isStandByChanged = false, isDeviceDetailRunning = false, isOperationChangeLogValueChanged = false, isRelayChangeLogValueChanged = false, isLastEventIndexChanged = false;
    private ProgressHelper progressHelper;

    private SmartDeviceCallback smartDeviceCallback;

    /**
     * Progress is shown at once with an empty message and stays up until a reply, a timeout or a
     * disconnect dismisses it.
     */
    public SollatekFFM2BB(Context context, ActivityDashboardBinding binding, SmartDeviceCallback smartDeviceCallback) {
        this.context = context;
        this.binding = binding;
        this.language = Language.getInstance();
        this.smartDeviceCallback = smartDeviceCallback;
        this.smartDeviceManager = ((WarehouseApp) context.getApplicationContext()).getSmartDeviceManager();
        // Bound to the main looper, so every step runnable, timeout and view update posted here
        // runs on the UI thread and the step fields are only changed there.
        this.handler = new Handler(Looper.getMainLooper());
        this.progressHelper = new ProgressHelper(context);
        progressHelper.showProgress("");

        setListeners();
    }

    private void setListeners() {
        try {
            binding.itemDeviceStatus.lastEventIndexLayout.setOnClickListener(this);
            binding.itemDeviceStatus.heartBeatLayout.setOnClickListener(this);
            binding.itemDeviceStatus.advtFrequencyLayout.setOnClickListener(this);
            binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setOnClickListener(this);
            binding.itemDeviceStatus.environmentLayout.setOnClickListener(this);
            binding.itemDeviceStatus.diagnosticLayout.setOnClickListener(this);
            binding.gatewayMainLayout.setOnClickListener(this);
            binding.iBeaconEddystoneMainLayout.setOnClickListener(this);

            // Sends the phone's current time in the default zone; System.currentTimeMillis() is
            // divided by 1000 because DateUtils.getDate takes seconds.
            binding.itemDeviceStatus.currentTimeLayout.getImageButton().setOnClickListener(view -> {
                updateDateAndTimeCommand(DateUtils.getDate((System.currentTimeMillis() / 1000), TimeZone.getDefault()));
            });

            // The same visibility set is applied again in hideShowViews once a device connects.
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

            binding.toolBarLayout.btnDone.setOnClickListener(this);

            // setChecked calls made while filling views from replies also fire this listener, so
            // the isDeviceDetailRunning check keeps those calls from counting as user edits and
            // showing Done.
            binding.itemDeviceStatus.enableOperationChangeLogLayout.getSwitchView().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!isDeviceDetailRunning) {
                    isOperationChangeLogValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            binding.itemDeviceStatus.enableRelayChangeLogLayout.getSwitchView().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!isDeviceDetailRunning) {
                    isRelayChangeLogValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            binding.itemDeviceStatus.standByLayout.getSwitchView().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!isDeviceDetailRunning) {
                    isStandByChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onClick(View view) {
        // Every click, including Done and the pickers, is refused with an error dialog when the
        // manager reports a disconnected device.
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                dialog.dismiss();
            }, language.get("OK", "OK"));
            return;
        }

        if (view.getId() == R.id.btnDone) {
            // Update the values for all modified fields.
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                }, language.get("OK", "OK"));
                return;
            }

            // Setting the running flag lets write replies reach showCommandData and mutes the
            // switch listeners while the save sequence runs, which always starts at the heartbeat
            // step.
            isDeviceDetailRunning = true;
            progressHelper.showProgress(language.get("PleaseWait", "Please wait..."));
            currentSetStep = SetProcessStep.HEARTBEAT_INTERVAL;
            handler.post(executeNextSetStep);
        } else if (view.getId() == R.id.iBeaconEddystoneMainLayout) {
            IBeaconEddystoneConfigurationDialog iBeaconEddystoneConfigurationDialog = new IBeaconEddystoneConfigurationDialog(smartDeviceCallback);
            iBeaconEddystoneConfigurationDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EnergyAndPowerSavingDialog");
        } else if (view.getId() == R.id.lastEventIndexLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("LastReadEventIndex", "Last Read Event Index"), language.get("LastReadEventIndex", "Last Read Event Index"), binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            try {
                // The first upper bound comes from the displayed current index; a parse failure is
                // only logged, and the bound is set again from currentIndexValue below.
                customDialog.setMaxValue(Integer.parseInt(binding.itemDeviceStatus.currentEventIndexLayout.getValue()));
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
            // With currentIndexValue 0 only a toast is shown; with 42 the picker offers 0 to 42.
            if (currentIndexValue == 0) {
                Toast.makeText(context, language.get("LastEventIndexWarning", "Can not modify value as device does not have any events."), Toast.LENGTH_LONG).show();
            } else {
                customDialog.setMinValue(0);
                customDialog.setMaxValue(currentIndexValue);
                customDialog.setOnDismissListener(dialogInterface -> {
                    // A null selectedValue means the dialog closed without a choice, so the view
                    // and the Done button stay unchanged.
                    if (customDialog.selectedValue != null) {
                        binding.itemDeviceStatus.lastEventIndexLayout.setValue(customDialog.selectedValue);
                        isLastEventIndexChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customDialog.show();
            }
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
            // Third-party beacons need at least 100 ms, other devices 20 ms; both share the 10000
            // ms ceiling.
            customDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
            customDialog.setMaxValue(10000);
            customDialog.setOnDismissListener(dialogInterface -> {
                if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                    // For third-party beacons 250 is rejected with a toast and 300 is kept; for
                    // other devices any value in range is kept.
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) && Integer.parseInt(customDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                    } else {
                        binding.itemDeviceStatus.advtFrequencyLayout.setValue(customDialog.selectedValue);
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.diagnosticLayout) {

            customDialog = new CustomNumberSelectionDialog(context, language.get("DiagnosticEventInterval", "Diagnostic Event Interval (In Minutes)"), language.get("DiagnosticEventInterval", "Diagnostic Event Interval (In Minutes)"), binding.itemDeviceStatus.diagnosticLayout.getValue());
            // Diagnostic interval allows 0, while the environment interval below starts at 1; both
            // stop at 240 minutes.
            customDialog.setMinValue(0);
            customDialog.setMaxValue(240);
            customDialog.setOnDismissListener(dialogInterface -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.diagnosticLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.environmentLayout) {

            customDialog = new CustomNumberSelectionDialog(context, language.get("EnvironmentInterval", "Environment Interval (In Minutes)"), language.get("EnvironmentInterval", "Environment Interval (In Minutes)"), binding.itemDeviceStatus.environmentLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(240);
            customDialog.setOnDismissListener(dialogInterface -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.environmentLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.gatewayMainLayout) {
            // When not connected this click does nothing, with no message.
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                GatewayParametersDialog gatewayParametersDialog = new GatewayParametersDialog(smartDeviceCallback);
                gatewayParametersDialog.show(((BaseActivity) context).getSupportFragmentManager(), "GatewayParametersDialog");

            }
        }
    }

    /**
     * Sends only when a device has been stored by onConnect and the manager is ready; otherwise it
     * shows the not-connected dialog, and no reply will advance a running sequence.
     */
    private void fetchData(Commands command, byte[] commandBytes) {
        try {
            if (Utils.smartDeviceForDashboardActivity != null && smartDeviceManager != null) {
                if (smartDeviceManager.isReady()) {
                    executeCommand(command, commandBytes, 5000, false);
                } else {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                        dialog.dismiss();
                    }, language.get("OK", "OK"));
                }
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                }, language.get("OK", "OK"));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Sends after a 100 ms delay on the main handler. Any earlier timeout is removed before a new
     * one is armed, so only one watchdog is pending at a time, counted from the moment of sending;
     * a timeOut of 0 or less sends with no watchdog.
     */
    private synchronized void executeCommand(final Commands command, final byte[] commandBytes, final Integer timeOut, final boolean executeContinuously) {
        handler.postDelayed(() -> {
            handler.removeCallbacks(cancelCommand);
            if (timeOut > 0) {
                handler.postDelayed(cancelCommand, timeOut);
            }

            if (smartDeviceManager != null) {
                smartDeviceManager.sendCommand(command, commandBytes);
            }
        }, 100);
    }

    /**
     * Position in the save sequence; it is set to HEARTBEAT_INTERVAL by the Done button and moved
     * on only by nextSetStep.
     */
    private SetProcessStep currentSetStep = SetProcessStep.START;

    /**
     * Each step method either sends a write, whose reply later posts nextSetStep, or posts
     * nextSetStep itself when nothing changed. START and IDLE do nothing here.
     */
    private final Runnable executeNextSetStep = () -> {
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

            case LAST_EVENT_INDEX:
                updateLastEventIndexCommand();
                break;

            default:
                break;
        }
    };

    /**
     * Save order: heartbeat and environment, standby, diagnostic interval, operation change log,
     * relay change log, last read event index, then IDLE. A step either sends a write, whose response posts this runnable
     * again from showCommandData, or posts it directly when its value is unchanged.
     */
    private final Runnable nextSetStep = () -> {
        switch (currentSetStep) {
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
                currentSetStep = SetProcessStep.LAST_EVENT_INDEX;
                break;

            case LAST_EVENT_INDEX:
                currentSetStep = SetProcessStep.IDLE;
                break;

            default:
                break;
        }

        // Reaching IDLE ends the save: progress is dismissed, Done is hidden, the running flag is
        // cleared and a success dialog is shown.
        if (currentSetStep == SetProcessStep.IDLE) {
            if (handler != null) {
                // The removal is itself posted, so it runs after the messages already queued and
                // drops any executeNextSetStep still waiting.
                handler.post(() -> handler.removeCallbacks(executeNextSetStep));
            }

            sendUpdate("Finishing SET COMMAND execution.", false, false);
            sendUpdate("Selected values are updated successfully", true, false);

            binding.toolBarLayout.btnDone.setVisibility(View.GONE);
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setPositiveButton(language.get("OK", "OK"), null);
            builder.setTitle("Success");
            builder.setMessage("Selected values are updated successfully").show();

            // Clearing these flags keeps a later save from resending standby or the last read
            // index unless the user changes them again.
            isStandByChanged = false;
            isLastEventIndexChanged = false;

        } else {
            handler.post(executeNextSetStep);
        }
    };

    /**
     * The transitions live in nextSetStep, not in this declaration order; START is only the
     * initial value.
     */
    private enum SetProcessStep {
        START,
        HEARTBEAT_INTERVAL,
        STANDBY_MODE_COMMAND,
        DIAGNOSTIC_INTERVAL,
        OPERATION_CHANGE_LOG,
        RELAY_CHANGE_LOG,
        LAST_EVENT_INDEX,
        IDLE
    }

    @Override
    public void onConnect(SmartDevice smartDevice) {
        try {
            Utils.smartDeviceForDashboardActivity = smartDevice;

            if (handler != null) {
                handler.post(() -> handler.removeCallbacks(cancelCommand));
            }

            ((BaseActivity) context).runOnUiThread(this::hideShowViews);

            isDeviceDetailRunning = true;
            if (handler != null) {
                currentStep = ProcessStep.START;
                handler.postDelayed(nextStep, 1000);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    private void hideShowViews() {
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
            // The standby switch starts from the status held by the stored device, not from a
            // command reply.
            binding.itemDeviceStatus.standByLayout.getSwitchView().setChecked(Utils.smartDeviceForDashboardActivity.isStandByControlStatus());
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        isDeviceDetailRunning = false;
        progressHelper.dismissProgress();
        ((BaseActivity) context).runOnUiThread(() -> Toast.makeText(context, language.get("Disconnected", "Disconnected"), Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onData(SmartDevice smartDevice, Commands command, ArrayList<BLETagModel> lstBleTagModel, ByteArrayOutputStream rootData) {
        progressHelper.dismissProgress();

        boolean isReadCurrentData = command == Commands.CURRENT_SENSOR_DATA;
        EventDialog eventDialog = new EventDialog();
        Bundle arguments = new Bundle();
        arguments.putByteArray("EXTRA_EVENT_LIST", rootData.toByteArray());
        arguments.putParcelable("EXTRA_SMART_DEVICE", smartDevice);
        eventDialog.setArguments(arguments);
        eventDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EventDialog");
        arguments.putBoolean("EXTRA_IS_READ_CURRENT_DATA", isReadCurrentData);
    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int received, int total) {
        // For example, 3 received of 10 shows "3/10 Data Downloading...".
        progressHelper.showProgress(received + "/" + total + " Data Downloading...");
    }

    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> lstCommandData, ByteArrayOutputStream rootData) {
        if (handler != null) {
            handler.post(() -> handler.removeCallbacks(cancelCommand));
        }

        if (smartDeviceManager != null) {
            // After password validation, rows are appended for the firmware, the STM firmware when
            // its number is nonzero, the upgrade state and the calibrated RSSI at 1 m.
            if (lstCommandData.get(0).Command == Commands.SET_VALIDATE_PASSWORD) {
                Commands command = lstCommandData.get(0).Command;

                Utils.addCommandDataModel(lstCommandData, "firmware", smartDeviceManager.getFirmwareNumber(), 1, command);

                if (smartDeviceManager.getSTMFirmwareNumberFloat() != 0) {
                    Utils.addCommandDataModel(lstCommandData, "STMFirmware", smartDeviceManager.getSTMFirmwareNumber(), 1, command);
                }

                Utils.addCommandDataModel(lstCommandData, "Upgrade", smartDeviceManager.isFirmwareUpgradeAvailable() ?
                        (smartDeviceManager.isFirmwareUpgradeAvailable() ? "Must" : "Available") : "Not required", 1, command);

                Utils.addCommandDataModel(lstCommandData, "RSSI at 1m", Integer.toString(smartDeviceManager.getDevice().getCalibratedTxPower()), 1, command);
            } else if (lstCommandData.get(0).Command == Commands.SET_REAL_TIME_CLOCK) {
                // After the clock is set, the time is read back so the time row shows what the
                // device now holds; this sends a new command with its own timeout.
                FetchData(Commands.CURRENT_TIME, null);
            } else if (lstCommandData.get(0).Command == Commands.CURRENT_TIME) {
                for (CommandDataModel commandData : lstCommandData) {
                    if (commandData.Title.equalsIgnoreCase("time_of_device")) {
                        // The row shows the device's time text, a line break, "at" and the phone's
                        // own time, so the two can be compared.
                        String currentTime = commandData.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(currentTime);
                    }
                }
            }

            // For event downloads, a "Total event" row that is empty or "0" dismisses progress and
            // shows a no-events dialog.
            if (lstCommandData.get(0).Command == Commands.FETCH_DATA || lstCommandData.get(0).Command == Commands.READ_AVAILABLE_UNREAD_EVENT || lstCommandData.get(0).Command == Commands.READ_OLDEST_N_EVENT) {
                for (CommandDataModel commandDataModel : lstCommandData) {
                    if (commandDataModel.Title.equalsIgnoreCase("Total event")) {
                        int totalEvent = !TextUtils.isEmpty(commandDataModel.Data) ? Integer.parseInt(commandDataModel.Data) : 0;
                        if (totalEvent == 0) {
                            ((BaseActivity) context).runOnUiThread(() -> {
                                progressHelper.dismissProgress();
                                WHUtils.errorDialog(context, language.get("NoEventsAvailable", "No events are available"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                            });
                        }
                    }
                }
            }

            // Outside a sequence, replies are not shown, so nothing is advanced.
            if (isDeviceDetailRunning) {
                ((BaseActivity) context).runOnUiThread(() -> showCommandData(lstCommandData));
            }
        }
    }

    /**
     * Fills views from reply rows. The command of the last row decides which sequence to advance:
     * write commands move the save sequence, anything else moves the read sequence.
     */
    private void showCommandData(ArrayList<CommandDataModel> lstCommandData) {
        try {
            Commands command = null;
            for (CommandDataModel commandData : lstCommandData) {
                command = commandData.Command;
                if (commandData.Command == Commands.READ_CONFIGURATION_PARAMETER) {
                    if (commandData.Title.equalsIgnoreCase("periodic_interval_in_minutes")) {
                        binding.itemDeviceStatus.heartBeatLayout.setValue(commandData.Data);
                        initHeartBeatValue = commandData.Data;
                    } else if (commandData.Title.equalsIgnoreCase("environment_interval_in_minutes")) {
                        binding.itemDeviceStatus.environmentLayout.setValue(commandData.Data);
                        initEnvironmentValue = commandData.Data;
                    }

                } else if (commandData.Command == Commands.FIRMWARE_DETAIL) {
                    if (commandData.Title.equalsIgnoreCase("firmware")) {
                        binding.itemDeviceStatus.firmwareLayout.setValue(commandData.Data);

                        // Stored ping rows for this MAC address get the new firmware version. A
                        // firmware text that does not parse as a Double throws here and lands in
                        // the catch below.
                        ArrayList<SqLiteSmartDevicePingModel> lstSqLitePing = new SqLiteSmartDevicePingModel().load(context, " DeviceMacAddress = ?", new String[]{
                                Utils.smartDeviceForDashboardActivity.getAddress().trim()
                        });

                        for (SqLiteSmartDevicePingModel objSqLiteSmartDevicePingModel : lstSqLitePing) {
                            objSqLiteSmartDevicePingModel.setId(objSqLiteSmartDevicePingModel.getId());
                            objSqLiteSmartDevicePingModel.setFirmwareVersion(Double.valueOf(commandData.Data));
                            objSqLiteSmartDevicePingModel.save(context);
                        }
                    }

                } else if (commandData.Command == Commands.EVENT_COUNT) {
                    if (commandData.Title.equalsIgnoreCase("current_event_index")) {
                        binding.itemDeviceStatus.currentEventIndexLayout.setValue(commandData.Data);
                        // The parsed index bounds the last read event index picker in onClick.
                        currentIndexValue = Integer.parseInt(commandData.Data);
                    }

                    if (commandData.Title.equalsIgnoreCase("range_of_event_id")) {
                        binding.itemDeviceStatus.lastEventIndexLayout.setValue(commandData.Data);
                    }
                } else if (commandData.Command == Commands.GET_CHANGE_LOG) {
                    if (commandData.Title.equalsIgnoreCase("operation_change_log_value")) {
                        // Only "1" turns a switch on; any other text turns it off. The listener
                        // ignores this because the running flag is set.
                        boolean isChecked = commandData.Data.equals("1");
                        binding.itemDeviceStatus.enableOperationChangeLogLayout.getSwitchView().setChecked(isChecked);
                    }
                    if (commandData.Title.equalsIgnoreCase("relay_change_log_value")) {
                        boolean isChecked = commandData.Data.equals("1");
                        binding.itemDeviceStatus.enableRelayChangeLogLayout.getSwitchView().setChecked(isChecked);
                    }
                } else if (commandData.Command == Commands.READ_DIAGNOSTIC_EVENT_INTERVAL) {
                    if (commandData.Title.equalsIgnoreCase("diagnostic_event_interval")) {
                        binding.itemDeviceStatus.diagnosticLayout.setValue(commandData.Data);
                        initDiagnosticValue = commandData.Data;
                    }
                } else if (commandData.Command == Commands.CURRENT_TIME) {
                    if (commandData.Title.equalsIgnoreCase("time_of_device")) {
                        String currentTime = commandData.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(currentTime);
                    }
                }
            }

            // Write replies post nextSetStep unconditionally, while read replies post nextStep
            // only while a sequence runs.
            if (command == Commands.SET_INTERVAL || command == Commands.SET_STANDBY_MODE || command == Commands.SET_SERIAL_NUMBER
                    || command == Commands.SET_MAC_ADDRESS || command == Commands.SET_CHANGE_LOG || command == Commands.WRITE_DIAGNOSTIC_EVENT_INTERVAL
                    || command == Commands.SET_GLOBAL_TX_POWER || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                handler.post(nextSetStep);
            } else {
                if (isDeviceDetailRunning && handler != null) {
                    handler.post(nextStep);
                }
            }
        } catch (Exception e) {
            // On any exception the read sequence still moves on, so one bad row does not stall the
            // later reads.
            MyBugfender.Log.e(TAG, e);
            if (isDeviceDetailRunning && handler != null) {
                handler.post(nextStep);
            }
        }
    }

    /**
     * Formats with a 12-hour hh clock, an AM/PM marker and English names in the default time zone;
     * a new formatter is built on each call.
     */
    private String getCurrentDate(long milliseconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        return formatter.format(calendar.getTime());
    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String message) {

    }

    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String status, Boolean state) {

    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int rssi, int txPower, double distance, String command) {

    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int total, int packetNumber) {

    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean isSuccessful, ByteArrayOutputStream rootData) {

    }

    /**
     * Position in the read sequence; onConnect resets it to START and nextStep moves it on.
     */
    private ProcessStep currentStep = ProcessStep.START;

    /**
     * The diagnostic read takes selector 0x01, and the change-log reads take 0x02 for operation
     * and 0x03 for relay, the same first bytes the change-log writes use.
     */
    private final Runnable executeNextStep = () -> {
        switch (currentStep) {
            case FIRMWARE_DETAIL:
                fetchData(Commands.FIRMWARE_DETAIL, null);
                break;

            case EVENT_COUNT:
                fetchData(Commands.EVENT_COUNT, null);
                break;

            case READ_CONFIGURATION_PARAMETER:
                fetchData(Commands.READ_CONFIGURATION_PARAMETER, null);
                break;

            case READ_DEVICE_TIME:
                fetchData(Commands.CURRENT_TIME, null);
                break;

            case DIAGNOSTIC_INTERVAL:
                FetchData(Commands.READ_DIAGNOSTIC_EVENT_INTERVAL, new byte[]{0x01});
                break;

            case OPERATION_CHANGE_LOG:
                FetchData(Commands.GET_CHANGE_LOG, new byte[]{0x02});
                break;

            case RELAY_CHANGE_LOG:
                FetchData(Commands.GET_CHANGE_LOG, new byte[]{0x03});
                break;
        }
    };

    /**
     * The order differs from the enum: START, FIRMWARE_DETAIL, READ_CONFIGURATION_PARAMETER,
     * READ_DEVICE_TIME, EVENT_COUNT, DIAGNOSTIC_INTERVAL, OPERATION_CHANGE_LOG, RELAY_CHANGE_LOG,
     * then IDLE.
     */
    private final Runnable nextStep = () -> {
        switch (currentStep) {
            case START:
                currentStep = ProcessStep.FIRMWARE_DETAIL;
                break;

            case EVENT_COUNT:
                currentStep = ProcessStep.DIAGNOSTIC_INTERVAL;
                break;

            case READ_CONFIGURATION_PARAMETER:
                currentStep = ProcessStep.READ_DEVICE_TIME;
                break;

            case DIAGNOSTIC_INTERVAL:
                currentStep = ProcessStep.OPERATION_CHANGE_LOG;
                break;

            case OPERATION_CHANGE_LOG:
                currentStep = ProcessStep.RELAY_CHANGE_LOG;
                break;

            case RELAY_CHANGE_LOG:
                currentStep = ProcessStep.IDLE;
                break;

            case FIRMWARE_DETAIL:
                currentStep = ProcessStep.READ_CONFIGURATION_PARAMETER;
                break;

            case READ_DEVICE_TIME:
                currentStep = ProcessStep.EVENT_COUNT;
                break;

            default:
                break;
        }
        // At IDLE the running flag is cleared, so later switch toggles count as user edits and
        // show Done.
        if (currentStep == ProcessStep.IDLE) {
            Log.d(TAG, "FFM2BB: All configuration done.");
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
        DIAGNOSTIC_INTERVAL,
        OPERATION_CHANGE_LOG,
        RELAY_CHANGE_LOG,
        IDLE
    }

    /**
     * Runs 5 s after a send with no reply. It dismisses progress, disconnects and clears the
     * running flag so that late replies are not handled.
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
     * The payload is the time in seconds as a UInt32, then, if the device supports it, the zone
     * offset in minutes as two bytes, low byte first. If the time text yields 0 seconds, or the
     * offset fails to encode, nothing is sent.
     */
    private void updateDateAndTimeCommand(String dateTime) {
        if (smartDeviceManager != null) {
            final Class<?> classType = Date.class;
            Commands command = Commands.SET_REAL_TIME_CLOCK;

            ByteArrayOutputStream totalPayLoad = new ByteArrayOutputStream();

            if (writeByte(classType, null, totalPayLoad, command, null, false, dateTime)) {
                if (SmartDeviceUtils.isTimeZoneOffsetSupported(smartDeviceManager.getDevice())) {
                    Calendar cal = Calendar.getInstance();
                    // The DST offset is added so that summer time is included; for example,
                    // UTC+5:30 gives 19,800,000 ms, which becomes 330 minutes and the bytes 4A 01.
                    int timeZoneOffset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
                    if (!writeByte(Short.class, null, totalPayLoad, command, null, false, Integer.toString(timeZoneOffset / 60 / 1000))) {
                        return;
                    }
                }

                FetchData(command, totalPayLoad.toByteArray());
            }
        }
    }

    /**
     * Skips when both heartbeat and environment match the last known values. Otherwise it sends
     * one byte each, heartbeat first; for example, 15 and 60 give 0F 3C.
     */
    private void updateHeartBeatIntervalCommand() {
        if (initHeartBeatValue.equalsIgnoreCase(binding.itemDeviceStatus.heartBeatLayout.getValue()) && initEnvironmentValue.equalsIgnoreCase(binding.itemDeviceStatus.environmentLayout.getValue())) {
            handler.post(nextSetStep);
        } else {
            // The stored values are updated before sending, so the next save compares against what
            // was just written.
            initHeartBeatValue = binding.itemDeviceStatus.heartBeatLayout.getValue();
            ByteArrayOutputStream totalPayLoad = new ByteArrayOutputStream();
            if (!writeByte(Byte.class, null, totalPayLoad, Commands.SET_INTERVAL, null, false, initHeartBeatValue)) {
                handler.post(nextSetStep);
                return;
            }

            initEnvironmentValue = binding.itemDeviceStatus.environmentLayout.getValue();
            if (!writeByte(Byte.class, null, totalPayLoad, Commands.SET_INTERVAL, null, false, initEnvironmentValue)) {
                handler.post(nextSetStep);
                return;
            }

            byte[] commandBytes = totalPayLoad.toByteArray();
            final Commands command = Commands.SET_INTERVAL;

            Log.e(TAG, "updateHeartBeatIntervalCommand => " + Utils.bytesToHex(commandBytes));
            FetchData(command, commandBytes);
        }
    }

    /**
     * Runs only after the user picked a value. The index goes out as two bytes, low first, so 300
     * gives 2C 01.
     */
    private void updateLastEventIndexCommand() {
        if (!isLastEventIndexChanged) {
            handler.post(nextSetStep);
            return;
        }
        ByteArrayOutputStream totalPayLoad = new ByteArrayOutputStream();
        if (!writeByte(Short.class, null, totalPayLoad, Commands.MODIFY_LAST_READ_EVENT_INDEX, null, false, binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }
        FetchData(Commands.MODIFY_LAST_READ_EVENT_INDEX, totalPayLoad.toByteArray());
    }

    /**
     * The switch state becomes a single byte: 0x01 for on, 0x00 for off.
     */
    private void updateStandByModeCommand() {
        final Commands command = Commands.SET_STANDBY_MODE;
        if (!isStandByChanged) {
            sendUpdate("Stand by mode : " + command + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
        } else {
            if (binding.itemDeviceStatus.standByLayout.getSwitchView().isChecked()) {
                FetchData(command, new byte[]{0x01});
            } else {
                FetchData(command, new byte[]{0x00});
            }
        }
    }

    /**
     * The payload is selector 0x01 followed by a little-endian short, so 30 minutes gives 01 1E
     * 00.
     */
    private void updateDiagnosticEventInterval() {
        if (initDiagnosticValue.equalsIgnoreCase(binding.itemDeviceStatus.diagnosticLayout.getValue())) {
            sendUpdate("Skipping " + Commands.WRITE_DIAGNOSTIC_EVENT_INTERVAL + "" +
                    " Diagnostics interval is not changes..", false, false);
            handler.post(nextSetStep);
        } else {
            final Class<?> classType = Short.class;
            ByteArrayOutputStream totalPayLoad = new ByteArrayOutputStream();
            totalPayLoad.write(0x01);
            if (!writeByte(classType, null, totalPayLoad, Commands.WRITE_DIAGNOSTIC_EVENT_INTERVAL, null, false, binding.itemDeviceStatus.diagnosticLayout.getValue())) {
                handler.post(nextSetStep);
            } else {
                byte[] commandBytes = totalPayLoad.toByteArray();
                final Commands command = Commands.WRITE_DIAGNOSTIC_EVENT_INTERVAL;

                Log.e(TAG, "updateDiagnosticEventInterval => " + Utils.bytesToHex(commandBytes));
                FetchData(command, commandBytes);
            }
        }
    }

    /**
     * The payload is selector 0x02 followed by 0x01 or 0x00 taken from the switch.
     */
    private void setOperationLogChangeValue() {
        if (isOperationChangeLogValueChanged) {
            try {
                ByteArrayOutputStream totalPayLoad = new ByteArrayOutputStream();
                totalPayLoad.write(0x02); // 2 - Operation change
                totalPayLoad.write(binding.itemDeviceStatus.enableOperationChangeLogLayout.getSwitchView().isChecked() ? 0x01 : 0x00);

                byte[] commandBytes = totalPayLoad.toByteArray();
                final Commands command = Commands.SET_CHANGE_LOG;

                FetchData(command, commandBytes);
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        } else {
            handler.post(nextSetStep);
        }
    }

    /**
     * The payload is selector 0x03 followed by 0x01 or 0x00 taken from the switch.
     */
    private void setRelayLogChangeValue() {
        if (isRelayChangeLogValueChanged) {
            try {
                ByteArrayOutputStream totalPayLoad = new ByteArrayOutputStream();
                totalPayLoad.write(0x03); // 3 - Relay change
                totalPayLoad.write(binding.itemDeviceStatus.enableRelayChangeLogLayout.getSwitchView().isChecked() ? 0x01 : 0x00);

                byte[] commandBytes = totalPayLoad.toByteArray();
                final Commands command = Commands.SET_CHANGE_LOG;

                FetchData(command, commandBytes);
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        } else {
            handler.post(nextSetStep);
        }
    }

    /**
     * @param classType       =  FLOAT, INTEGER, STRING, SHORT, TIMEDATE etc.
     * @param editText        =  SOURCE OF THE VALUE WHEN NO VALUE IS GIVEN AND NO SPINNER IS USED;
     * @param totalPayLoad    =  STREAM THE ENCODED BYTES ARE WRITTEN TO;
     * @param command         =  COMMAND THE PAYLOAD IS BUILT FOR;
     * @param spnBytes        =  SPINNER ELEMENT IF EXIST THEN DATA WILL BE RETRIEVED FROM SPINNER ELSE FROM EDIT TEXT;
     * @param isSpinnerOption =  TRUE TO READ THE VALUE FROM THE SPINNER;
     * @param value           =  VALUE TO BE SET;
     */
    public static boolean writeByte(Class<?> classType, EditText editText, ByteArrayOutputStream totalPayLoad, Commands command,
                                    Spinner spnBytes, boolean isSpinnerOption, String value) {
        // A divider of -1 leaves the serial-number character rule below inactive.
        return writeByte(classType, editText, totalPayLoad, command, spnBytes, isSpinnerOption, value, -1);
    }

    /**
     * Appends the encoding of value to totalPayLoad and returns true. Any exception, such as
     * unparsable text or a missing source view, is logged and returns false.
     */
    public static boolean writeByte(Class<?> classType, EditText editText, ByteArrayOutputStream totalPayLoad, Commands command,
                                    Spinner spnBytes, boolean isSpinnerOption, String value, int divider) {
        try {
            if (TextUtils.isEmpty(value)) {
                if (isSpinnerOption) {
                    value = spnBytes.getSelectedItem().toString();
                } else {
                    value = editText.getText().toString();

                    // For a serial number with divider 1 or 2, the first character's code is used,
                    // so "A" becomes "65".
                    if (command == Commands.SET_SERIAL_NUMBER && (divider == 1 || divider == 2)) {
                        value = Integer.toString(value.charAt(0));
                    }
                }
            }

            // A float goes out as 4 little-endian bytes, so 1.5 gives 00 00 C0 3F.
            if (classType == Float.class) {
                float setValue = Float.parseFloat(value);
                ByteBuffer byteBuffer = ByteBuffer.allocate(4);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

                byteBuffer.putFloat(setValue);
                totalPayLoad.write(byteBuffer.array());
            } else if (classType == Integer.class) {
                // An int goes out as 4 little-endian bytes, so 1000 gives E8 03 00 00.
                int setValue = Integer.parseInt(value);
                ByteBuffer byteBuffer = ByteBuffer.allocate(4);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

                byteBuffer.putInt(setValue);
                totalPayLoad.write(byteBuffer.array());
            } else if (classType == Byte.class) {
                // Only the low 8 bits of the parsed int are kept.
                byte setValue = (byte) Integer.parseInt(value);
                ByteBuffer byteBuffer = ByteBuffer.allocate(1);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

                byteBuffer.put(setValue);
                totalPayLoad.write(byteBuffer.array());
            } else if (classType == Short.class) {
                // These two commands take the low two bytes of an int, low first, so negative zone
                // offsets also work: -300 gives D4 FE.
                if (command == Commands.SET_REAL_TIME_CLOCK || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                    int value2 = Integer.parseInt(value);

                    byte lowest = (byte) (value2 & 0xff);
                    byte mLow = (byte) ((value2 >> 8) & 0xff);

                    byte[] bytes = {lowest, mLow};

                    totalPayLoad.write(bytes);
                } else {
                    // Short.parseShort accepts only -32768 to 32767; anything outside throws and
                    // returns false.
                    short setValue = Short.parseShort(value);
                    ByteBuffer byteBuffer = ByteBuffer.allocate(2);

                    // Camera settings are big-endian, so 500 gives 01 F4 where other commands get
                    // F4 01.
                    if (command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING) {
                        byteBuffer.order(ByteOrder.BIG_ENDIAN);
                    } else {
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    }

                    byteBuffer.putShort(setValue);
                    totalPayLoad.write(byteBuffer.array());
                }
            } else if (classType == Date.class) {
                // Date text becomes seconds in the default zone, and a result of 0 is treated as
                // failure.
                long currentTime = DateUtils.getSeconds(value, TimeZone.getDefault());
                if (currentTime == 0) {
                    return false;
                }
                BinaryReader.writeUInt32(totalPayLoad, currentTime);
            } else {
                // An iBeacon UUID has its dashes removed and is written as hex-decoded bytes.
                if (command == Commands.SET_IBEACON_UUID) {
                    value = value.replace("-", "");
                    totalPayLoad.write(Utils.hexToBytes(value));
                } else {
                    // Other strings are written with String.getBytes, which uses the platform
                    // default charset.
                    totalPayLoad.write(value.getBytes());
                }
            }
            return true;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            return false;
        }
    }

    /**
     * Used by the write steps and by the time refresh. It applies the same readiness check and
     * 5000 ms timeout as fetchData.
     */
    private void FetchData(Commands command, byte[] commandBytes) {
        try {
            if (Utils.smartDeviceForDashboardActivity != null && smartDeviceManager != null) {
                if (smartDeviceManager.isReady()) {
                    executeCommand(command, commandBytes, 5000, false);
                } else {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                        dialog.dismiss();
                    }, language.get("OK", "OK"));
                }
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                }, language.get("OK", "OK"));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Always logs to logcat, and also to MyBugfender when isShowMessage is true; every call in
     * this class passes false, so these messages reach logcat only.
     */
    private void sendUpdate(String message, Boolean isProgressDialogDismiss, boolean isShowMessage) {
        if (isShowMessage) {
            MyBugfender.Log.d(TAG, message, 2);
        }
        Log.d(TAG, "sendUpdate => " + message);
    }
}
