/*
 * Runs the dashboard screen for one kind of BLE device. On connect it reads a fixed series of
 * settings from the device and shows them in the status views. The user edits values through
 * number dialogs and switches, and pressing Done writes back only the values that differ, in a
 * second fixed series. Each series is a state machine: a step enum, a "next" runnable that moves
 * to the next step, and an "execute" runnable that sends that step's command. A reply reaches
 * onCommandData, then showCommandData, which posts the next step, so each step waits for the
 * previous reply. All commands go through the main-thread Handler with a 600 ms delay and a 5 s
 * timeout that disconnects the device. isDeviceDetailRunning is shared by both series: replies are
 * only handled while it is true, and switch changes made while it is true do not count as user
 * edits.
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
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Acts as the device callback for the dashboard and as the click listener for the status rows it
 * wires up in setListeners.
 */
public class SollatekFFXY implements SmartInterface, View.OnClickListener {

    private static final String TAG = "SollatekFFXY";

    private Context context;
    private ActivityDashboardBinding binding;
    private Language language;
    private SmartDeviceCallback smartDeviceCallback;
    private SmartDeviceManager smartDeviceManager;
    /**
     * Created in the constructor and shown at once. It is dismissed by the end of the read series,
     * by a data reply, by a disconnect or by the timeout.
     */
    private ProgressHelper progressHelper;

    /**
     * Set only by a user toggle of the stand-by switch. It is cleared when the write series
     * reaches IDLE, so the next Done does not resend stand-by.
     */
    private boolean isStandByChanged = false;
    /**
     * True while either series runs. onCommandData forwards replies to showCommandData only while
     * it is true, and the switch listeners ignore changes while it is true, so values loaded from
     * the device are not taken as edits.
     */
    private boolean isDeviceDetailRunning = false;

    /**
     * Values as last read from or written to the device. The write series compares them with the
     * current view text to skip settings that did not change.
     */
    private String initAddsPeriodInterval;
    private String initHeartBeatValue;
    private String initEnvironmentValue;
    private String initCoolerLockDaysValue;
    private String initDiagnosticValue;

    private CustomNumberSelectionDialog customDialog;

    /**
     * Parsed from the current_event_index reply during the read series. It is the upper bound for
     * the last-read-event-index dialog, and while it is 0 that dialog will not open.
     */
    private int currentIndexValue;
    /**
     * Dirty flags for settings that have no stored initial value to compare against. The user's
     * action sets them, and the write series checks them.
     */
    private boolean isOperationChangeLogValueChanged = false;
    private boolean isRelayChangeLogValueChanged = false;
    private boolean isLastEventIndexChanged = false;

    /**
     * Bound to the main looper, so the step runnables, delayed sends and timeout all run on the UI
     * thread. This serialises their access to the step fields.
     */
    private Handler handler;
    private SetProcessStep currentSetStep = SetProcessStep.START;

    public SollatekFFXY(Context context, ActivityDashboardBinding binding,
                        SmartDeviceCallback smartDeviceCallback) {
        this.context = context;
        this.binding = binding;
        language = Language.getInstance();
        this.smartDeviceCallback = smartDeviceCallback;
        // The cast requires the application object to be WarehouseApp, which holds the shared
        // connection manager.
        smartDeviceManager = ((WarehouseApp) context.getApplicationContext()).getSmartDeviceManager();
        handler = new Handler(Looper.getMainLooper());
        progressHelper = new ProgressHelper(context);
        progressHelper.showProgress("");
        setListeners();
    }

    /**
     * Registers this object on the editable rows and sets the visibility this device type needs.
     * Any exception is logged and leaves the rest of the setup undone.
     */
    private void setListeners() {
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

            // Sets the device clock to the phone's time. Current epoch seconds become a date
            // string in the default zone, and updateDateAndTimeCommand parses that string back
            // into seconds.
            binding.itemDeviceStatus.currentTimeLayout.getImageButton().setOnClickListener(v -> {
                updateDateAndTimeCommand(DateUtils.getDate((System.currentTimeMillis() / 1000), TimeZone.getDefault()));
            });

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

            // The change-log and stand-by switches only mark a setting dirty and reveal Done. The
            // value itself is read from the switch when the write series reaches that step.
            binding.itemDeviceStatus.enableOperationChangeLogLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isOperationChangeLogValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            binding.itemDeviceStatus.enableRelayChangeLogLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isRelayChangeLogValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });

            binding.itemDeviceStatus.standByLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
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
     * Every click gets an error dialog and no action while the manager reports disconnected. Done
     * starts the write series, and the other rows open a bounded dialog or a settings dialog.
     */
    @Override
    public void onClick(View v) {
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            }, language.get("OK", "OK"));
            return;
        }

        if (v.getId() == R.id.btnDone) {
            // Done also demands isConnected, a stricter test than the isDisconnected check above,
            // because it starts a chain of writes.
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }, language.get("OK", "OK"));
                return;
            }
            // Must be true before the first write, or onCommandData would drop the replies and the
            // series would never move past its first step.
            isDeviceDetailRunning = true;
            progressHelper.showProgress(language.get("PleaseWait", "Please wait..."));
            // Starts directly at HEARTBEAT_INTERVAL because executeNextSetStep has no case for
            // START.
            currentSetStep = SetProcessStep.HEARTBEAT_INTERVAL;
            handler.post(executeNextSetStep);

        } else if (v.getId() == R.id.iBeaconEddystoneMainLayout) {
            IBeaconEddystoneConfigurationDialog dialog = new IBeaconEddystoneConfigurationDialog(smartDeviceCallback);
            dialog.show(((BaseActivity) context).getSupportFragmentManager(), "EnergyAndPowerSavingDialog");

        } else if (v.getId() == R.id.lastEventIndexLayout) {
            // The maximum is first taken from the current-event-index view text, with a parse
            // failure logged and ignored. It is then replaced by currentIndexValue below.
            customDialog = new CustomNumberSelectionDialog(context, language.get("LastReadEventIndex", "Last Read Event Index"), language.get("LastReadEventIndex", "Last Read Event Index"), binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            try {
                customDialog.setMaxValue(Integer.parseInt(binding.itemDeviceStatus.currentEventIndexLayout.getValue()));
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }

            // Stays 0 until the EVENT_COUNT reply is handled, or when the device reports index 0.
            // In both cases a toast is shown and the dialog is never opened.
            if (currentIndexValue == 0) {
                Toast.makeText(this.context, language.get("LastEventIndexWarning", "Can not modify value as device does not have any events."),
                        Toast.LENGTH_LONG).show();
                return;
            }
            customDialog.setMinValue(0);
            customDialog.setMaxValue(currentIndexValue);

            // Only a non-null selection updates the row. This marks the index as changed so the
            // write series sends MODIFY_LAST_READ_EVENT_INDEX.
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.lastEventIndexLayout.setValue(customDialog.selectedValue);
                    isLastEventIndexChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();

        } else if (v.getId() == R.id.heartBeatLayout) {
            // The allowed range is 1 to 60 minutes. No flag is set here: the write series finds
            // the change by comparing with initHeartBeatValue.
            customDialog = new CustomNumberSelectionDialog(context, language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), binding.itemDeviceStatus.heartBeatLayout.getValue());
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
            // Third-party beacons get a minimum of 100 ms, other devices 20 ms, and all get a
            // maximum of 10000 ms. Below, third-party values must be multiples of 100: 250 is
            // refused with a toast and the row is kept, while 300 is accepted.
            customDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
            customDialog.setMaxValue(10000);

            customDialog.setOnDismissListener(dialog -> {
                if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) &&
                            Integer.parseInt(customDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"),
                                Toast.LENGTH_LONG).show();
                        return;
                    }

                    binding.itemDeviceStatus.advtFrequencyLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();

        } else if (v.getId() == R.id.diagnosticLayout) {
            // The allowed range is 0 to 240 minutes. The write series sends it only when it
            // differs from initDiagnosticValue.
            customDialog = new CustomNumberSelectionDialog(context, language.get("DiagnosticEventInterval", "Diagnostic Event Interval (In Minutes)"),
                    language.get("DiagnosticEventInterval", "Diagnostic Event Interval (In Minutes)"), binding.itemDeviceStatus.diagnosticLayout.getValue());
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
            // The allowed range is 1 to 240 minutes. It is written in the same SET_INTERVAL
            // payload as the heartbeat, so changing either one sends both.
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
            String value = binding.itemDeviceStatus.coolerLockDaysLayout.getValue();
            // The allowed range is 0 to 365 days. A touch outside the dialog does not close it.
            customDialog = new CustomNumberSelectionDialog(context, language.get("CoolerLockDays", "Cooler Lock Days"), language.get("CoolerLockDays", "Cooler Lock Days"), value);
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
            // Silently does nothing unless the device is connected, so no gateway dialog opens on
            // a stale connection.
            if (smartDeviceManager == null || !smartDeviceManager.isConnected()) {
                return;
            }

            GatewayParametersDialog dialog = new GatewayParametersDialog(smartDeviceCallback);
            dialog.show(((BaseActivity) context).getSupportFragmentManager(), "GatewayParametersDialog");
        }
    }

    /**
     * Used by the read series for commands without a selector. If the shared device is missing or
     * the manager is not ready, it shows an error and sends nothing. Then no reply comes, so the
     * running series stops at this step.
     */
    private void fetchData(Commands command, byte[] data) {
        try {
            if (Utils.smartDeviceForDashboardActivity == null || smartDeviceManager == null) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }, language.get("OK", "OK"));
                return;
            }
            if (!smartDeviceManager.isReady()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }, language.get("OK", "OK"));
                return;
            }
            // Every command here uses a 5000 ms reply timeout.
            executeCommand(command, data, 5000, false);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Sends after 600 ms. It first removes any pending timeout so only the latest command's
     * timeout can fire, then arms a new one when the timeout is above 0. `synchronized` only
     * covers the posting, because the send itself runs later on the main thread.
     */
    private synchronized void executeCommand(final Commands command, final byte[] data, final Integer timeout, final boolean shouldReset) {
        handler.postDelayed(() -> {
            handler.removeCallbacks(cancelCommand);
            if (timeout > 0) {
                handler.postDelayed(cancelCommand, timeout);
            }

            if (smartDeviceManager != null) {
                smartDeviceManager.sendCommand(command, data);
            }
        }, 600);
    }

    @Override
    public void onConnect(SmartDevice smartDeviceForDashboardActivity) {
        try {
            // Kept in a static field that the fetch guards and hideShowViews read, so it must be
            // set before either runs.
            Utils.smartDeviceForDashboardActivity = smartDeviceForDashboardActivity;
            if (handler != null) {
                // Drops any timeout left over from a previous connection so it cannot disconnect
                // this new one.
                handler.post(() -> handler.removeCallbacks(cancelCommand));
            }

            ((BaseActivity) context).runOnUiThread(() -> hideShowViews());
            isDeviceDetailRunning = true;

            if (handler != null) {
                currentStep = ProcessStep.START;
                // Starts the read series after 1 s. nextStep moves START to FIRMWARE_DETAIL and
                // then posts the first read.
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

            // Loads the stand-by switch from the status the device reported when it connected.
            binding.itemDeviceStatus.standByLayout.getSwitchView().setChecked(Utils.smartDeviceForDashboardActivity.isStandByControlStatus());

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        // Clearing the flag makes onCommandData ignore later replies and lets switch changes count
        // as edits again.
        isDeviceDetailRunning = false;
        progressHelper.dismissProgress();
        ((BaseActivity) context).runOnUiThread(() -> Toast.makeText(context, language.get("Disconnected", "Disconnected"), Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onData(SmartDevice smartDevice, Commands command, ArrayList<BLETagModel> tagModels, ByteArrayOutputStream eventsData) {
        // Handles event-data downloads, not command replies. The bytes go to EventDialog, and the
        // CURRENT_SENSOR_DATA test tells the dialog whether they are live readings or stored
        // events.
        progressHelper.dismissProgress();
        boolean isCurrentData = command == Commands.CURRENT_SENSOR_DATA;

        EventDialog eventDialog = new EventDialog();

        Bundle bundle = new Bundle();
        // These keys must match the ones EventDialog reads from its arguments.
        bundle.putByteArray("EXTRA_EVENT_LIST", eventsData.toByteArray());
        bundle.putParcelable("EXTRA_SMART_DEVICE", smartDevice);
        bundle.putBoolean("EXTRA_IS_READ_CURRENT_DATA", isCurrentData);
        eventDialog.setArguments(bundle);
        eventDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EventDialog");
    }

    @Override
    public void onDataProgress(SmartDevice sensor, int current, int total) {
        // Shows a running count of the download, for example "3/10 Data Downloading...".
        progressHelper.showProgress(current + "/" + total + " Data Downloading...");
    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int current, int total) {
    }

    @Override
    public void onImageDownloadCompleted(SmartDevice newSensor, boolean isResend, ByteArrayOutputStream eventImagesByteStream) {
    }

    @Override
    public void onCommandData(SmartDevice sensor, ArrayList<CommandDataModel> modelArrayList, ByteArrayOutputStream eventsData) {
        // Any reply cancels the pending timeout. The removal is posted so it runs on the handler's
        // thread, like the code that arms it.
        if (handler != null) {
            handler.post(() -> handler.removeCallbacks(cancelCommand));
        }

        if (smartDeviceManager != null) {
            // The first row's Command is taken as the command of the whole reply, so the list must
            // not be empty.
            if (modelArrayList.get(0).Command == Commands.SET_VALIDATE_PASSWORD) {
                Commands requestCommand = modelArrayList.get(0).Command;
                // After password validation, rows are added for firmware, for STM firmware only
                // when its number is non-zero, for upgrade status and for calibrated RSSI at 1 m.
                Utils.addCommandDataModel(modelArrayList, "firmware", smartDeviceManager.getFirmwareNumber(), 1, requestCommand);
                if (smartDeviceManager.getSTMFirmwareNumberFloat() != 0f) {
                    Utils.addCommandDataModel(modelArrayList, "STMFirmware", smartDeviceManager.getSTMFirmwareNumber(), 1, requestCommand);
                }
                // The row reads "Must" when the manager reports an upgrade available, and "Not
                // required" otherwise.
                Utils.addCommandDataModel(modelArrayList, "Upgrade", (smartDeviceManager.isFirmwareUpgradeAvailable()) ? (smartDeviceManager.isFirmwareUpgradeAvailable() ? "Must" : "Available") : "Not required", 1, requestCommand);
                Utils.addCommandDataModel(modelArrayList, "RSSI at 1m", Integer.toString(smartDeviceManager.getDevice().getCalibratedTxPower()), 1, requestCommand);

            } else if (modelArrayList.get(0).Command == Commands.SET_REAL_TIME_CLOCK) {
                // After the clock is set, the device time is read back. That reply comes here as
                // CURRENT_TIME and refreshes the time row.
                FetchData(Commands.CURRENT_TIME, null);

            } else if (modelArrayList.get(0).Command == Commands.CURRENT_TIME) {
                for (CommandDataModel model : modelArrayList) {
                    if (model.Title.equalsIgnoreCase("time_of_device")) {
                        // Shows the device's time together with the phone's time when the reply
                        // arrived, formatted by getCurrentDate.
                        String data = model.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(data);
                    }
                }
            }

            // For event reads, a "Total event" row with 0 or empty data shows a "no events" dialog
            // instead of leaving the user waiting.
            if (modelArrayList.get(0).Command == Commands.FETCH_DATA
                    || modelArrayList.get(0).Command == Commands.READ_AVAILABLE_UNREAD_EVENT
                    || modelArrayList.get(0).Command == Commands.READ_OLDEST_N_EVENT) {
                for (CommandDataModel model : modelArrayList) {
                    if (model.Title.equalsIgnoreCase("Total event")) {
                        int totalEvents = !TextUtils.isEmpty(model.Data) ? Integer.parseInt(model.Data) : 0;
                        if (totalEvents == 0) {
                            ((BaseActivity) context).runOnUiThread(() -> {
                                progressHelper.dismissProgress();
                                WHUtils.errorDialog(context, language.get("NoEventsAvailable", "No events are available"), -1, (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                }, language.get("OK", "OK"));
                            });
                        }
                    }
                }
            }

            // Outside a running series, replies are not shown, so no series step is posted.
            if (isDeviceDetailRunning) {
                ((BaseActivity) context).runOnUiThread(() -> showCommandData(modelArrayList));
            }
        }
    }

    /**
     * Writes each row into its view and, for the read series, into the init values that the write
     * series compares against. The command of the last row then decides which series to advance.
     */
    private void showCommandData(ArrayList<CommandDataModel> modelArrayList) {
        try {
            Commands command = null;
            for (CommandDataModel model : modelArrayList) {
                command = model.Command;

                if (model.Command == Commands.READ_CONFIGURATION_PARAMETER) {
                    if (model.Title.equalsIgnoreCase("advertising_period_milliseconds")) {
                        binding.itemDeviceStatus.advtFrequencyLayout.setValue(model.Data);
                        initAddsPeriodInterval = model.Data;
                    }
                    if (model.Title.equalsIgnoreCase("periodic_interval_in_minutes")) {
                        binding.itemDeviceStatus.heartBeatLayout.setValue(model.Data);
                        initHeartBeatValue = model.Data;
                    }
                    if (model.Title.equalsIgnoreCase("environment_interval_in_minutes")) {
                        binding.itemDeviceStatus.environmentLayout.setValue(model.Data);
                        initEnvironmentValue = model.Data;
                    }

                } else if (model.Command == Commands.FIRMWARE_DETAIL) {
                    if (model.Title.equalsIgnoreCase("Firmware")) {
                        binding.itemDeviceStatus.firmwareLayout.setValue(model.Data);

                        SqLiteSmartDevicePingModel sqLiteSmartDevicePingModel = new SqLiteSmartDevicePingModel();
                        List<SqLiteSmartDevicePingModel> result = sqLiteSmartDevicePingModel.load(context,
                                " DeviceMacAddress = ?", new String[]{Utils.smartDeviceForDashboardActivity.getAddress().trim()});
                        for (SqLiteSmartDevicePingModel ping : result) {
                            ping.setId(ping.getId());
                            // The firmware text is parsed as a Double and saved into every stored
                            // ping record with this device's MAC. Non-numeric text throws, and the
                            // catch below still advances the read series.
                            ping.setFirmwareVersion(Double.valueOf(model.Data));
                            ping.save(context);
                        }
                    }

                } else if (model.Command == Commands.EVENT_COUNT) {
                    if (model.Title.equalsIgnoreCase("current_event_index")) {
                        binding.itemDeviceStatus.currentEventIndexLayout.setValue(model.Data);
                        // Parsed as an int, so non-numeric data goes to the catch and
                        // currentIndexValue keeps its old value.
                        currentIndexValue = Integer.parseInt(model.Data);
                    }
                    if (model.Title.equalsIgnoreCase("range_of_event_id")) {
                        binding.itemDeviceStatus.lastEventIndexLayout.setValue(model.Data);
                    }

                } else if (model.Command == Commands.GET_CHANGE_LOG) {
                    if (model.Title.equalsIgnoreCase("operation_change_log_value")) {
                        // Only "1" turns the switch on, and any other value turns it off. Because
                        // isDeviceDetailRunning is true here, the change listener does not mark it
                        // dirty.
                        binding.itemDeviceStatus.enableOperationChangeLogLayout.getSwitchView().setChecked(model.Data.equals("1") ? true : false);
                    }
                    if (model.Title.equalsIgnoreCase("relay_change_log_value")) {
                        binding.itemDeviceStatus.enableRelayChangeLogLayout.getSwitchView().setChecked(model.Data.equals("1") ? true : false);
                    }

                } else if (model.Command == Commands.READ_DIAGNOSTIC_EVENT_INTERVAL) {
                    if (model.Title.equalsIgnoreCase("diagnostic_event_interval")) {
                        binding.itemDeviceStatus.diagnosticLayout.setValue(model.Data);
                        initDiagnosticValue = model.Data;
                    }

                } else if (model.Command == Commands.CURRENT_TIME) {
                    if (model.Title.equalsIgnoreCase("time_of_device")) {
                        String data = model.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(data);
                    }

                } else if (model.Command == Commands.GET_COOLER_LOCK_DAYS) {
                    if (model.Title.equalsIgnoreCase("Cooler Lock Days")) {
                        binding.itemDeviceStatus.coolerLockDaysLayout.setValue(model.Data);
                        initCoolerLockDaysValue = model.Data;
                    }
                }
            }

            // Replies to these write commands advance the write series. Any other reply during a
            // running series advances the read series.
            if (command == Commands.SET_INTERVAL
                    || command == Commands.SET_STANDBY_MODE
                    || command == Commands.SET_SERIAL_NUMBER
                    || command == Commands.SET_MAC_ADDRESS
                    || command == Commands.SET_CHANGE_LOG
                    || command == Commands.SET_COOLER_LOCK_DAYS
                    || command == Commands.WRITE_DIAGNOSTIC_EVENT_INTERVAL
                    || command == Commands.SET_GLOBAL_TX_POWER
                    || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                handler.post(nextSetStep);

            } else if (isDeviceDetailRunning && handler != null) {
                handler.post(nextStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            // A failed reply still advances the read series so that one bad row does not stall it.
            if (isDeviceDetailRunning && handler != null) {
                handler.post(nextStep);
            }
        }
    }

    @Override
    public void onUpdateRssi(SmartDevice smartDeviceForDashboardActivity, int readTxPower, int rssi, double
            distance, String scanData) {
    }

    @Override
    public void onUpdate(SmartDevice smartDeviceForDashboardActivity, String data) {
    }

    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String status, Boolean isReady) {
    }

    /**
     * Formats epoch milliseconds in the phone's default time zone with English month and AM/PM
     * text, as 12-hour MM/dd/yyyy hh:mm:ss a.
     */
    private String getCurrentDate(long time) {
        String utc_format = "MM/dd/yyyy hh:mm:ss a";
        SimpleDateFormat date_format = new SimpleDateFormat(utc_format, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return date_format.format(calendar.getTime());
    }

    /**
     * The payload is a 4-byte seconds value, followed by a 2-byte zone offset in minutes when the
     * device supports it. If the date cannot be parsed or the offset cannot be encoded, nothing is
     * sent.
     */
    private void updateDateAndTimeCommand(String date) {
        if (smartDeviceManager != null) {
            Commands command = Commands.SET_REAL_TIME_CLOCK;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            if (!writeByte(Date.class, null, output, command, null, false, date)) {
                return;
            }
            if (SmartDeviceUtils.isTimeZoneOffsetSupported(smartDeviceManager.getDevice())) {
                Calendar calendar = Calendar.getInstance();
                // Time zone offset in minutes, including daylight saving
                int offset = (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 60000;
                if (!writeByte(Short.class, null, output, command, null, false, Integer.toString(offset))) {
                    return;
                }
            }
            FetchData(command, output.toByteArray());
        }
    }

    /*************************************** Set Command Execution **************************************************************/
    private enum SetProcessStep {
        /**
         * The write order comes from the switch in nextSetStep, not from this declaration order.
         * START and IDLE have no command.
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
     * Each step method either sends its command, in which case the reply advances the series
     * through showCommandData, or posts nextSetStep itself when there is nothing to write.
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

            case COOLER_LOCK_DAYS:
                setCoolerLockDays();
                break;

            case LAST_READ_EVENT_INDEX:
                updateLastReadEventIndex();
                break;
        }
    };

    /**
     * Moves the write series one step along. At IDLE it ends the series, hides Done, closes the
     * progress dialog and reports success.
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
                currentSetStep = SetProcessStep.COOLER_LOCK_DAYS;
                break;

            case COOLER_LOCK_DAYS:
                currentSetStep = SetProcessStep.LAST_READ_EVENT_INDEX;
                break;

            case LAST_READ_EVENT_INDEX:
                currentSetStep = SetProcessStep.IDLE;
                break;
        }

        if (currentSetStep == SetProcessStep.IDLE) {
            if (handler != null) {
                // Removes any queued execute so no write runs after the series has finished.
                handler.post(() -> handler.removeCallbacks(executeNextSetStep));
            }

            sendUpdate("Finishing SET COMMAND execution.", false, false);
            sendUpdate("Selected values are updated successfully", true, false);

            binding.toolBarLayout.btnDone.setVisibility(View.GONE);
            progressHelper.dismissProgress();
            // Clearing the flag lets later switch changes mark settings dirty again.
            isDeviceDetailRunning = false;

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setPositiveButton(language.get("OK", "OK"), null);
            builder.setTitle("Success");
            builder.setMessage("Selected values are updated successfully").show();

            isStandByChanged = false;
        } else {
            handler.post(executeNextSetStep);
        }
    };

    private void updateHeartBeatIntervalCommand() {
        // Skips the step when both heartbeat and environment match their last known values. If
        // either one differs, both are sent together.
        if (initHeartBeatValue.equalsIgnoreCase(binding.itemDeviceStatus.heartBeatLayout.getValue())
                && initEnvironmentValue.equalsIgnoreCase(binding.itemDeviceStatus.environmentLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        // The init value is updated before sending, so the next Done compares against the value
        // written here.
        initHeartBeatValue = binding.itemDeviceStatus.heartBeatLayout.getValue();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Each value becomes one byte, truncated to its low 8 bits. For example, heartbeat 15 and
        // environment 30 give the payload 0x0F 0x1E.
        if (!writeByte(Byte.class, null, output, Commands.SET_INTERVAL, null, false, initHeartBeatValue)) {
            handler.post(nextSetStep);
            return;
        }

        initEnvironmentValue = binding.itemDeviceStatus.environmentLayout.getValue();
        if (!writeByte(Byte.class, null, output, Commands.SET_INTERVAL, null, false, initEnvironmentValue)) {
            handler.post(nextSetStep);
            return;
        }
        byte data[] = output.toByteArray();
        Log.e(TAG, "updateHeartBeatIntervalCommand => " + Utils.bytesToHex(data));
        FetchData(Commands.SET_INTERVAL, data);
    }

    private void updateStandByModeCommand() {
        // Sends one byte, 1 for on or 0 for off, only when the user toggled the switch.
        if (!isStandByChanged) {
            sendUpdate("Stand by mode : " + Commands.SET_STANDBY_MODE + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);

        } else if (binding.itemDeviceStatus.standByLayout.getSwitchView().isChecked()) {
            FetchData(Commands.SET_STANDBY_MODE, new byte[]{(byte) 1});

        } else {
            FetchData(Commands.SET_STANDBY_MODE, new byte[]{(byte) 0});
        }
    }

    private void updateDiagnosticEventInterval() {
        if (!initDiagnosticValue.equalsIgnoreCase(binding.itemDeviceStatus.diagnosticLayout.getValue())) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The leading byte 1 selects the diagnostic interval, the same selector the read
            // series sends with READ_DIAGNOSTIC_EVENT_INTERVAL.
            output.write(Integer.parseInt("1"));
            // The interval is parsed as a short and written little-endian, so 60 minutes makes the
            // full payload 0x01 0x3C 0x00.
            if (!writeByte(Short.class, null, output, Commands.WRITE_DIAGNOSTIC_EVENT_INTERVAL, null, false, binding.itemDeviceStatus.diagnosticLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            }
            byte data[] = output.toByteArray();
            Log.e(TAG, "updateDiagnosticEventInterval => " + Utils.bytesToHex(data));
            FetchData(Commands.WRITE_DIAGNOSTIC_EVENT_INTERVAL, data);
        } else {
            sendUpdate("Skipping " + Commands.WRITE_DIAGNOSTIC_EVENT_INTERVAL + " Diagnostics interval is not changes..", false, false);
            handler.post(nextSetStep);
        }
    }

    private void setOperationLogChangeValue() {
        if (isOperationChangeLogValueChanged) {
            try {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // Selector 2 is the operation change log, matching the GET_CHANGE_LOG request in
                // the read series. It is followed by 1 or 0 from the switch.
                output.write(Integer.parseInt("2"));
                output.write(binding.itemDeviceStatus.enableOperationChangeLogLayout.getSwitchView().isChecked() ? 1 : 0);

                FetchData(Commands.SET_CHANGE_LOG, output.toByteArray());
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        } else {
            handler.post(nextSetStep);
        }
    }

    private void setRelayLogChangeValue() {
        if (isRelayChangeLogValueChanged) {
            try {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // Selector 3 is the relay change log, matching the read request, followed by 1 or
                // 0.
                output.write(Integer.parseInt("3"));
                output.write(binding.itemDeviceStatus.enableRelayChangeLogLayout.getSwitchView().isChecked() ? 1 : 0);

                FetchData(Commands.SET_CHANGE_LOG, output.toByteArray());
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        } else {
            handler.post(nextSetStep);
        }
    }

    private void setCoolerLockDays() {
        try {
            if (!initCoolerLockDaysValue.equalsIgnoreCase(binding.itemDeviceStatus.coolerLockDaysLayout.getValue())) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // Selector 5 is cooler lock days, matching the GET_COOLER_LOCK_DAYS request. It is
                // followed by the day count as an unsigned 16-bit value.
                output.write(Integer.parseInt("5"));
                BinaryReader.writeUInt16(output, Integer.parseInt(binding.itemDeviceStatus.coolerLockDaysLayout.getValue()));

                byte data[] = output.toByteArray();
                Log.e(TAG, "setCoolerLockDays => " + Utils.bytesToHex(data));
                FetchData(Commands.SET_COOLER_LOCK_DAYS, data);
            } else {
                sendUpdate("Skipping " + Commands.SET_COOLER_LOCK_DAYS + " Cooler Lock Days value is not changes..", false, false);
                handler.post(nextSetStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            handler.post(nextSetStep);
        }
    }

    /**
     * Sends the selected last read event index as an unsigned 16-bit value when it was changed.
     */
    private void updateLastReadEventIndex() {
        // The flag is cleared before sending, so a later Done does not resend the index unless it
        // is edited again.
        if (!isLastEventIndexChanged) {
            handler.post(nextSetStep);
            return;
        }
        isLastEventIndexChanged = false;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // This command takes the int path in writeByte, so values above 32767 still fit. For
        // example, 300 is written as 0x2C 0x01.
        if (!writeByte(Short.class, null, output, Commands.MODIFY_LAST_READ_EVENT_INDEX, null, false, binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }
        FetchData(Commands.MODIFY_LAST_READ_EVENT_INDEX, output.toByteArray());
    }

    /**
     * Convenience overload for callers with no model version. It passes -1, which never matches
     * the serial-number special case.
     */
    public static boolean writeByte(Class<?> className, EditText editText, ByteArrayOutputStream output, Commands command, Spinner spinner, boolean isSpinner, String data) {
        return writeByte(className, editText, output, command, spinner, isSpinner, data, -1);
    }

    /**
     * Appends data to output in the encoding chosen by className and command, and returns true
     * when it succeeds. Any exception, such as a parse failure, is logged and returns false, so
     * callers can skip the step.
     */
    public static boolean writeByte(Class<?> className, EditText editText, ByteArrayOutputStream
            output, Commands command, Spinner spinner, boolean isSpinner, String data, int selectedModelVersion) {
        try {
            // An empty value falls back to the spinner's selection or the EditText's text. Callers
            // in this class pass null views, so for them an empty value throws and returns false.
            if (TextUtils.isEmpty(data)) {
                if (isSpinner) {
                    data = spinner.getSelectedItem().toString();
                } else {
                    data = editText.getText().toString();
                    if (command == Commands.SET_SERIAL_NUMBER && (selectedModelVersion == 1 || selectedModelVersion == 2)) {
                        // For serial numbers on model versions 1 and 2, the text is replaced by
                        // the decimal code of its first character: "A" becomes "65".
                        data = Integer.toString(data.charAt(0));
                    }
                }
            }

            if (className == Float.class) {
                float numberFloat;
                numberFloat = Float.parseFloat(data);
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                // Four bytes, little-endian IEEE 754. For example, 1.5 gives 0x00 0x00 0xC0 0x3F.
                buffer.putFloat(numberFloat);
                byte[] byteArray = buffer.array();
                output.write(byteArray);

            } else if (className == Integer.class) {
                int number;
                number = Integer.parseInt(data);
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                // Four bytes, little-endian. For example, 1000 gives 0xE8 0x03 0x00 0x00.
                buffer.putInt(number);
                output.write(buffer.array());

            } else if (className == Byte.class) {
                // Only the low 8 bits are kept, so 300 is written as 0x2C.
                byte number = (byte) Integer.parseInt(data);
                ByteBuffer buffer = ByteBuffer.allocate(1);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.put(number);
                byte[] byteArray = buffer.array();
                output.write(byteArray);

            } else if (className == Short.class) {
                // These two commands parse an int and write its low 16 bits little-endian. That
                // accepts 0 to 65535 and negative offsets in two's complement.
                if (command == Commands.SET_REAL_TIME_CLOCK || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                    int number = Integer.parseInt(data);
                    output.write(new byte[]{(byte) (number & 0xff), (byte) ((number >> 8) & 0xff)});

                } else {
                    // Other shorts must be within -32768 to 32767, or parsing throws and the
                    // method returns false. Camera settings are written big-endian and everything
                    // else little-endian.
                    short number = Short.parseShort(data);
                    ByteBuffer buffer = ByteBuffer.allocate(2);
                    buffer.order((command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING)
                            ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
                    buffer.putShort(number);
                    output.write(buffer.array());
                }

            } else if (className == Date.class) {
                // The date string is parsed in the default time zone into epoch seconds. A result
                // of 0 is treated as a parse failure, and nothing is written.
                long time = DateUtils.getSeconds(data, TimeZone.getDefault());
                if (time == 0)
                    return false;
                BinaryReader.writeUInt32(output, time);

            } else if (command == Commands.SET_IBEACON_UUID) {
                // Hyphens are removed and the hex text is converted to raw bytes, so a standard
                // UUID string yields 16 bytes.
                byte[] uuid = Utils.hexToBytes(data.replace("-", ""));
                output.write(uuid);

            } else {
                // Any other type is sent as the string's bytes in the platform default charset.
                byte[] byteArray = data.getBytes();
                output.write(byteArray);
            }
            return true;

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return false;
    }

    /**
     * Same guard as fetchData. Used by the read steps that carry a selector payload and by every
     * write.
     */
    private void FetchData(Commands command, byte[] data) {
        try {
            if (Utils.smartDeviceForDashboardActivity == null || smartDeviceManager == null) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }, language.get("OK", "OK"));
                return;
            }
            if (!smartDeviceManager.isReady()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }, language.get("OK", "OK"));
                return;
            }

            executeCommand(command, data, 5000, false);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Fires when no reply cancelled it in time. It closes the progress dialog, disconnects without
     * reset, and clears the running flag so neither series continues.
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
     * Logs progress of the write series to logcat. When sendOnServer is true it also sends the
     * message to MyBugfender at verbose level.
     */
    private void sendUpdate(String info, Boolean isUiThread, boolean sendOnServer) {
        if (sendOnServer) {
            MyBugfender.Log.d(TAG, info, Log.VERBOSE);
        }
        Log.d(TAG, "sendUpdate => " + info);
    }

    /*************************************** Get Command Execution **************************************************************/
    private enum ProcessStep {
        /**
         * The read order comes from nextStep: firmware, configuration, device time, event count,
         * diagnostic interval, operation log, relay log, then cooler lock days. EVENT_COUNT is
         * declared earlier than it runs.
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

    /**
     * Reset to START on every connect, so each connection rereads every setting.
     */
    private ProcessStep currentStep = ProcessStep.START;

    /**
     * Sends the read for the current step. The payload bytes 1, 2, 3 and 5 select which setting
     * the device returns, and they match the selectors the write series uses.
     */
    private final Runnable executeNextStep = () -> {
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
                FetchData(Commands.READ_DIAGNOSTIC_EVENT_INTERVAL, new byte[]{1});
                break;
            case OPERATION_CHANGE_LOG:
                FetchData(Commands.GET_CHANGE_LOG, new byte[]{2});
                break;
            case RELAY_CHANGE_LOG:
                FetchData(Commands.GET_CHANGE_LOG, new byte[]{3});
                break;
            case COOLER_LOCK_DAY:
                FetchData(Commands.GET_COOLER_LOCK_DAYS, new byte[]{5});
                break;
        }
    };

    /**
     * Moves the read series one step along and posts its command. At IDLE it closes the progress
     * dialog and clears the running flag, after which switch edits count and replies are ignored.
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

        if (currentStep == ProcessStep.IDLE) {
            Log.d(TAG, "FFXY: All configuration done.");
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;

        } else {
            handler.post(executeNextStep);
        }
    };

}
