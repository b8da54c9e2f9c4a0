/*
 * Drives the dashboard for one connected BLE smart device: it reads the device's settings into the
 * screen, lets the user edit some of them, and writes the changed ones back. When the device
 * connects, a read chain runs on the main-looper handler. The chain sends firmware, configuration,
 * device-time, global Tx power and event-count commands one at a time. Each reply comes back
 * through onCommandData and showCommandData, which fill the fields and post nextStep to send the
 * next command. Edits made in dialogs only update the fields and reveal the Done button. Done
 * starts a write chain, where each step compares a field with the value last read and either sends
 * a SET command or skips ahead. The SET reply posts nextSetStep. Every command arms a 5-second
 * cancelCommand timeout, and the next reply or connection clears it.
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
import com.selberex.warehouseapp.connection.DashboardActivity;
import com.selberex.warehouseapp.connection.dialog.CustomNumberComboSelectionDialog;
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
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Receives the device library's connection and data callbacks through SmartInterface, and handles
 * taps on the dashboard rows through View.OnClickListener.
 */
public class SollatekGMC43 implements SmartInterface, View.OnClickListener {
    private static final String TAG = "SollatekFDEx2";
    private Context context;
    private final ActivityDashboardBinding binding;
    private final Language language;
    private final SmartDeviceCallback smartDeviceCallback;
    private SmartDeviceManager smartDeviceManager;
    private CustomNumberSelectionDialog customDialog;
    private CustomNumberComboSelectionDialog customComboDialog;
    /**
     * The current_event_index read in the EVENT_COUNT step. While it is 0, the last-read index
     * cannot be edited. Otherwise it is the upper bound offered in that dialog.
     */
    private int currentIndexValue;
    /**
     * Set by the standby switch listener when the switch changes while no chain is running. The
     * standby step only sends a command when this is true. It is cleared when the write chain
     * finishes.
     */
    private boolean isStandByChanged = false;
    private Handler handler;
    private ProgressHelper progressHelper;
    /**
     * True while the read or write chain is running. Command replies reach showCommandData only
     * while it is set, and the standby switch listener ignores changes while it is set.
     */
    private boolean isDeviceDetailRunning = false;
    /**
     * Baseline for the last-read event index. It is set from the range_of_event_id reply and
     * refreshed from the field after a successful write, so an unchanged value is skipped next
     * time.
     */
    private int lastReadIndexValue;
    /**
     * Baseline for the advertising period, read from the configuration reply.
     * updateAdvertisingCommand compares the field against it.
     */
    private String initAddsPeriodInterval;
    /**
     * Baseline for the heartbeat interval. Unlike the other baselines, it is moved to the new
     * value just before the command is sent.
     */
    private String initHeartBeatValue;
    /**
     * Set only when the Tx power dialog closes with a new index. It is cleared when the write
     * chain finishes.
     */
    private boolean isGlobalTxPowerChanged = false;
    /**
     * Current position in the write chain. onClick sets it to HEARTBEAT_INTERVAL, and only
     * nextSetStep moves it on from there.
     */
    private SetProcessStep currentSetStep = SetProcessStep.START;
    /**
     * Runs the update method for the current write step. Each update method either sends a SET
     * command, in which case the chain resumes when showCommandData sees the SET reply, or posts
     * nextSetStep itself to skip the step. START matches no case and does nothing.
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
            case IDLE:
                break;
        }
    };
    /**
     * Advances the write chain in this order: heartbeat, standby, last event index, global Tx
     * power, advertising, then IDLE. This order, not the enum's declaration order, decides what
     * runs.
     */
    private final Runnable nextSetStep = () -> {
        switch (currentSetStep) {
            case HEARTBEAT_INTERVAL:
                currentSetStep = SetProcessStep.STANDBY_MODE_COMMAND;
                break;
            case STANDBY_MODE_COMMAND:
                // Gateways go straight from standby to global Tx power, so the last-read event
                // index is never written to them.
                if (SmartDeviceType.isGateway(smartDeviceManager.getDevice().getSmartDeviceTypeId())) {
                    currentSetStep = SetProcessStep.GLOBAL_TX_POWER;
                } else {
                    currentSetStep = SetProcessStep.LAST_EVENT_INDEX;
                }
                break;
            case LAST_EVENT_INDEX:
                currentSetStep = SetProcessStep.GLOBAL_TX_POWER;
                break;
            case GLOBAL_TX_POWER:
                currentSetStep = SetProcessStep.ADVERTISING_COMMAND;
                break;
            case ADVERTISING_COMMAND:
                currentSetStep = SetProcessStep.IDLE;
                break;
            case START:
            case IDLE:
                break;
        }
        // When the chain ends, the progress is dismissed, all edit flags are reset, and a success
        // dialog is shown.
        if (currentSetStep == SetProcessStep.IDLE) {
            if (handler != null) {
                // The removal is posted rather than run directly, so it happens on the main thread
                // after any work already queued there.
                handler.post(() -> handler.removeCallbacks(executeNextSetStep));
            }
            sendUpdate("Finishing SET COMMAND execution.", false, false);
            sendUpdate("Selected values are updated successfully", true, false);

            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
            isGlobalTxPowerChanged = false;
            isStandByChanged = false;
            ((DashboardActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.toolBarLayout.btnDone.setVisibility(View.GONE);
                    AlertDialog.Builder b = new AlertDialog.Builder(context);
                    b.setPositiveButton(language.get("OK", "OK"), null);
                    b.setTitle("Success");
                    b.setMessage("Selected values are updated successfully").show();
                    // After a successful write, the field values become the new baselines, so
                    // pressing Done again skips values that are already on the device.
                    lastReadIndexValue = Integer.parseInt(binding.itemDeviceStatus.lastEventIndexLayout.getValue());
                    initAddsPeriodInterval = binding.itemDeviceStatus.advtFrequencyLayout.getValue();
                }
            });
        } else {
            // Sends the command for the step just selected.
            handler.post(executeNextSetStep);
        }
    };

    /**
     * Current position in the read chain. onConnect resets it to START before posting nextStep.
     */
    private ProcessStep currentStep = ProcessStep.START;
    /**
     * Sends the read command for the current step through fetchData. Only the global Tx power read
     * carries a payload, the two bytes {1, 1}.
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
            case GLOBAL_TX_POWER:
                fetchData(Commands.READ_GLOBAL_TX_POWER, new byte[]{1, 1});
                break;
            case EVENT_COUNT:
                fetchData(Commands.EVENT_COUNT, null);
                break;
            case START:
            case IDLE:
                break;
        }
    };

    /**
     * Advances the read chain in this order: firmware, configuration parameters, device time,
     * global Tx power, event count, then IDLE. This again differs from the enum's declaration
     * order.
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
                currentStep = ProcessStep.EVENT_COUNT;
                break;
            case EVENT_COUNT:
                currentStep = ProcessStep.IDLE;
                break;
            case IDLE:
                break;
        }

        // The read chain ends here: the progress is dismissed and the running flag is cleared, so
        // later unsolicited replies no longer advance anything.
        if (currentStep == ProcessStep.IDLE) {
            Log.d(TAG, "SollatekFDEx2: All configuration done.");
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
        } else {
            handler.post(executeNextStep);
        }
    };


    /**
     * Gets the shared device manager from the application object. It binds the handler to the main
     * looper, so every chain step, timeout and delayed send runs on the UI thread.
     */
    public SollatekGMC43(final Context context, final ActivityDashboardBinding binding,
                         final SmartDeviceCallback smartDeviceCallback) {
        this.context = context;
        this.binding = binding;
        this.language = Language.getInstance();

        this.smartDeviceCallback = smartDeviceCallback;
        this.smartDeviceManager = ((WarehouseApp) context.getApplicationContext()).getSmartDeviceManager();
        handler = new Handler(Looper.getMainLooper());
        progressHelper = new ProgressHelper(context);
        // The progress is shown straight away. It stays until the read chain ends, a command times
        // out, or the device disconnects.
        progressHelper.showProgress("");
        setListeners();
    }

    private void setListeners() {
        try {
            binding.itemDeviceStatus.lastEventIndexLayout.setOnClickListener(this);
            binding.itemDeviceStatus.heartBeatLayout.setOnClickListener(this);
            binding.itemDeviceStatus.advtFrequencyLayout.setOnClickListener(this);
            binding.itemDeviceStatus.globalTxLayout.setOnClickListener(this);
            binding.iBeaconEddystoneMainLayout.setOnClickListener(this);
            binding.toolBarLayout.btnDone.setOnClickListener(this);
            binding.gatewayMainLayout.setOnClickListener(this);

            // Sends the phone's current time. DateUtils.getDate turns the epoch seconds into text,
            // which writeByte's Date branch parses back into seconds.
            binding.itemDeviceStatus.currentTimeLayout.getImageButton().setOnClickListener(v -> {
                updateDateAndTimeCommand(DateUtils.getDate(System.currentTimeMillis() / 1000,
                        TimeZone.getDefault()));
            });
            // A change made while a chain is loading is ignored. Any other change marks standby as
            // edited and reveals Done.
            binding.itemDeviceStatus.standByLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isDeviceDetailRunning) {
                    return;
                }
                isStandByChanged = true;
                binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
            });
            // Called once here and again on connect, because the standby switch state comes from
            // the connected device.
            hideShowViews();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onClick(View view) {
        // Every tap is refused while the manager reports being disconnected.
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                    -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
            return;
        }
        if (view.getId() == R.id.btnDone) {
            // Done also requires isConnected, which is stricter than the isDisconnected check
            // above.
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                        -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
                return;
            }

            // Setting the running flag lets the SET replies reach showCommandData, which is what
            // advances the write chain.
            isDeviceDetailRunning = true;
            progressHelper.showProgress(language.get("PleaseWait", "Please wait..."));
            // Starts at HEARTBEAT_INTERVAL and posts executeNextSetStep directly, because
            // nextSetStep has no transition out of START.
            currentSetStep = SetProcessStep.HEARTBEAT_INTERVAL;
            handler.post(executeNextSetStep);
        } else if (view.getId() == R.id.gatewayMainLayout) {
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                new GatewayParametersDialog(smartDeviceCallback).show(((BaseActivity) context).getSupportFragmentManager(), "GatewayParametersDialog");
            }
        } else if (view.getId() == R.id.iBeaconEddystoneMainLayout) {
            new IBeaconEddystoneConfigurationDialog(smartDeviceCallback).show(((BaseActivity) context).getSupportFragmentManager(), "EnergyAndPowerSavingDialog");
        } else if (view.getId() == R.id.lastEventIndexLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("LastReadEventIndex", "Last Read Event Index"),
                    language.get("LastReadEventIndex", "Last Read Event Index"), binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            try {
                // This bound, taken from the current-index field, is replaced at the setMaxValue
                // call below. A parse failure here is only logged.
                customDialog.setMaxValue(Integer.parseInt(binding.itemDeviceStatus.currentEventIndexLayout.getValue()));
            } catch (Exception ex) {
                MyBugfender.Log.e(TAG, ex);
            }
            // With no events on the device, no dialog opens and only a toast is shown.
            if (currentIndexValue == 0) {
                Toast.makeText(context, language.get("LastEventIndexWarning",
                        "Can not modify value as device does not have any events."), Toast.LENGTH_LONG).show();
                return;
            }
            customDialog.setMinValue(0);
            customDialog.setMaxValue(currentIndexValue);
            customDialog.setOnDismissListener(dialog -> {
                // Only a non-null selection updates the field and reveals Done.
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.lastEventIndexLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.heartBeatLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"),
                    language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), binding.itemDeviceStatus.heartBeatLayout.getValue());
            // The heartbeat can be chosen from 1 to 60.
            customDialog.setMinValue(1);
            customDialog.setMaxValue(60);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.heartBeatLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.advtFrequencyLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"),
                    language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), binding.itemDeviceStatus.advtFrequencyLayout.getValue());
            // Third-party beacons get a minimum of 100 and other devices 20. Both have a maximum
            // of 10000.
            customDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType())
                    ? 100 : 20);
            customDialog.setMaxValue(10000);
            customDialog.setOnDismissListener(dialog -> {
                if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                    // Third-party beacons also need a multiple of 100. For example, 250 shows the
                    // warning and leaves the field unchanged, while 300 is accepted.
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) &&
                            Integer.parseInt(customDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context, language.get("AdvertisementFrequencyWarning",
                                "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                        return;
                    }
                    binding.itemDeviceStatus.advtFrequencyLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.globalTxLayout) {
            if (!TextUtils.isEmpty(binding.itemDeviceStatus.globalTxLayout.getValue())) {
                // Maps the shown power value to a list index with (value + 20) / 4. For example,
                // -8 gives 12 / 4 = 3 and 4 gives 6. Integer division truncates, so -6 also gives
                // 3.
                int currentTxIndex = (Integer.parseInt(binding.itemDeviceStatus.globalTxLayout.getValue()) + 20) / 4;
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("GlobalPowerTx", "Global Tx Power"),
                        language.get("GlobalPowerTx", "Global Tx Power"), currentTxIndex, WHConstant.globalTxPower);
                customComboDialog.setOnDismissListener(dialog -> {
                    int _val = customComboDialog.selectedValue;
                    // Closing with the same index or cancelling leaves the field and the flag
                    // untouched.
                    if (_val == currentTxIndex || customComboDialog.isCancelPressed) { //value unchanged or dialog cancelled >> don't update
                        return;
                    }
                    // Inverse mapping: index 3 gives 3 * 4 - 20 = -8.
                    binding.itemDeviceStatus.globalTxLayout.setValue(Integer.toString((_val * 4) - 20));
                    isGlobalTxPowerChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        }
    }

    /**
     * Used by the read chain. If no device is stored or the manager is not ready, it only shows an
     * error dialog. Nothing is sent, so no reply arrives and the step does not advance.
     */
    private void fetchData(Commands cmd, byte[] data) {
        try {
            if (Utils.smartDeviceForDashboardActivity != null &&
                    smartDeviceManager != null) {
                if (!smartDeviceManager.isReady()) {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                            -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
                    return;
                }
                executeCommand(cmd, data, 5000, false);
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                        -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Waits 600 ms, then arms the 5000 ms timeout and sends. The timeout is cleared when the next
     * reply (onCommandData) or connection (onConnect) arrives. A non-positive timeout sends
     * without arming one.
     */
    private synchronized void executeCommand(final Commands cmd, final byte[] data,
                                             final Integer timeOutInMillis, final boolean isDeleteDownloadedData) {
        handler.postDelayed(() -> {
            // Removes any earlier timeout, so only one cancelCommand is pending at a time.
            handler.removeCallbacks(cancelCommand);
            if (timeOutInMillis > 0) {
                handler.postDelayed(cancelCommand, timeOutInMillis);
            }
            if (smartDeviceManager != null) {
                smartDeviceManager.sendCommand(cmd, data);
            }
        }, 600);
    }

    /**
     * Runs when no reply arrived within the timeout. It dismisses the progress, disconnects the
     * device and clears the running flag, which ends whichever chain was running.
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

    @Override
    public void onConnect(SmartDevice device) {
        try {
            Utils.smartDeviceForDashboardActivity = device;
            if (handler != null) {
                handler.post(() -> handler.removeCallbacks(cancelCommand));
            }
            ((BaseActivity)context).runOnUiThread(()->hideShowViews());
            isDeviceDetailRunning = true;

            if (handler != null) {
                currentStep = ProcessStep.START;
                handler.postDelayed(nextStep,1000);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Hides sections that do not apply here, shows the gateway section, and sets the standby
     * switch from the stored device. If no device is stored yet, the resulting exception is caught
     * and logged.
     */
    private void hideShowViews() {
        try {
            binding.visionMainLayout.setVisibility(View.GONE);
            binding.scanOnTimeMainLayout.setVisibility(View.GONE);
            binding.loraConfigurationMainLayout.setVisibility(View.GONE);
            binding.socialDistancingMainLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.stmFirmwareLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.globalTxPowerSavingLayout.setVisibility(View.GONE);
            binding.thresholdLayout.getRoot().setVisibility(View.GONE);
            binding.energySavingGroup.setVisibility(View.GONE);
            binding.gatewayMainLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.standByLayout.getSwitchView().setChecked(Utils.smartDeviceForDashboardActivity.isStandByControlStatus());
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onDisconnect(SmartDevice device) {
        isDeviceDetailRunning = false;
        progressHelper.dismissProgress();
        ((BaseActivity)context).runOnUiThread(()-> Toast.makeText(context, language.get("Disconnected", "Disconnected"),
                Toast.LENGTH_SHORT).show());
    }

    /**
     * Passes downloaded event bytes to EventDialog. The flag tells it whether the bytes are a
     * current sensor reading (CURRENT_SENSOR_DATA) rather than an event list.
     */
    @Override
    public void onData(SmartDevice device, Commands cmd, ArrayList<BLETagModel> tagList,
                       ByteArrayOutputStream outputData) {
        progressHelper.dismissProgress();
        boolean isTagData = cmd == Commands.CURRENT_SENSOR_DATA;
        EventDialog dialog = new EventDialog();
        Bundle bundle = new Bundle();
        bundle.putByteArray("EXTRA_EVENT_LIST", outputData.toByteArray());
        bundle.putParcelable("EXTRA_SMART_DEVICE", device);
        bundle.putBoolean("EXTRA_IS_READ_CURRENT_DATA", isTagData);
        dialog.setArguments(bundle);
        dialog.show(((BaseActivity)context).getSupportFragmentManager(), "EventDialog");
    }

    @Override
    public void onDataProgress(SmartDevice device, int progress, int totalData) {
        // Shows progress such as "3/10 Data Downloading...".
        progressHelper.showProgress(progress + "/" + totalData + " Data Downloading...");
    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean isSuccess, ByteArrayOutputStream imageData) {
    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int progress, int totalPacketCounter) {
    }

    /**
     * The first entry's command decides which branch handles the reply, so the list must not be
     * empty. Any reply clears the pending timeout first.
     */
    @Override
    public void onCommandData(SmartDevice device, ArrayList<CommandDataModel> modelArrayList,
                              ByteArrayOutputStream outputData) {
        if (handler != null) {
            handler.post(() -> handler.removeCallbacks(cancelCommand));
        }

        if (smartDeviceManager == null) {
            return;
        }

        // A password reply gets extra display rows for firmware, STM firmware (only when its
        // number is non-zero), upgrade status and calibrated RSSI at 1 m.
        if (modelArrayList.get(0).Command == Commands.SET_VALIDATE_PASSWORD) {
            Commands cmd = modelArrayList.get(0).Command;
            String firmwareNumber = smartDeviceManager.getFirmwareNumber();
            Utils.addCommandDataModel(modelArrayList, "firmware", firmwareNumber, 1, cmd);
            if (smartDeviceManager.getSTMFirmwareNumberFloat() != 0)
                Utils.addCommandDataModel(modelArrayList, "STMFirmware", smartDeviceManager.getSTMFirmwareNumber(), 1, cmd);
            String firmwareUpgrade = smartDeviceManager.isFirmwareUpgradeAvailable() ? smartDeviceManager.isFirmwareUpgradeAvailable() ? "Must" : "Available" : "Not required";
            Utils.addCommandDataModel(modelArrayList, "Upgrade", firmwareUpgrade, 1, cmd);
            Utils.addCommandDataModel(modelArrayList, "RSSI at 1m", Integer.toString(smartDeviceManager.getDevice().getCalibratedTxPower()), 1, cmd);
        } else if (modelArrayList.get(0).Command == Commands.SET_REAL_TIME_CLOCK) {
            //need to fetch current time again from sender
            FetchData(Commands.CURRENT_TIME, null);
        } else if (modelArrayList.get(0).Command == Commands.CURRENT_TIME) {
            // Shows the device time followed by the phone time, formatted by getCurrentDate, so
            // the two can be compared.
            for (CommandDataModel item : modelArrayList) {
                if (item.Title.equalsIgnoreCase("time_of_device")) {
                    String deviceTime = item.Data;
                    deviceTime = deviceTime + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                    binding.itemDeviceStatus.currentTimeLayout.setValue(deviceTime);
                }
            }

        }
        // For event-reading replies, a "Total event" row that is empty or 0 shows a no-events
        // dialog.
        if (modelArrayList.get(0).Command == Commands.FETCH_DATA || modelArrayList.get(0).Command == Commands.READ_AVAILABLE_UNREAD_EVENT || modelArrayList.get(0).Command == Commands.READ_OLDEST_N_EVENT) {
            for (CommandDataModel item : modelArrayList) {
                if (item.Title.equalsIgnoreCase("Total event")) {
                    int totalEventCount = 0;
                    if (!TextUtils.isEmpty(item.Data)) {
                        totalEventCount = Integer.parseInt(item.Data);
                    }
                    if (totalEventCount == 0) {
                        ((BaseActivity) context).runOnUiThread(() -> {
                            progressHelper.dismissProgress();
                            WHUtils.errorDialog(context, language.get("NoEventsAvailable", "No events are available"),
                                    -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
                        });
                    }
                }
            }
        }
        // Only while a chain runs is the reply shown, and only then can it advance the chain.
        if (isDeviceDetailRunning) {
            ((BaseActivity)context).runOnUiThread(()-> showCommandData(modelArrayList));
        }
    }

    @Override
    public void onUpdateRssi(SmartDevice device, int signalStrength, int BLE_TX_POWER, double calculatedDistanceInMeter, String rssiDesc) {
    }

    /**
     * Writes known rows into the fields and remembers the command of the last row. A SET reply
     * advances the write chain, and anything else advances the read chain while it runs. An empty
     * list leaves the command null, so it takes the read branch.
     */
    private void showCommandData(ArrayList<CommandDataModel> modelArrayList) {
        try {
            Commands cmd = null;
            for (CommandDataModel model : modelArrayList) {
                cmd = model.Command;
                if (model.Command == Commands.READ_CONFIGURATION_PARAMETER) {
                    if (model.Title.equalsIgnoreCase("advertising_period_milliseconds")) {
                        binding.itemDeviceStatus.advtFrequencyLayout.setValue(model.Data);
                        initAddsPeriodInterval = model.Data; //initial value
                    }
                    if (model.Title.equalsIgnoreCase("periodic_interval_in_minutes")) {
                        binding.itemDeviceStatus.heartBeatLayout.setValue(model.Data);
                        initHeartBeatValue = model.Data; //initial value
                    }
                } else if (model.Command == Commands.FIRMWARE_DETAIL) {
                    if (model.Title.equalsIgnoreCase("Firmware")) {
                        binding.itemDeviceStatus.firmwareLayout.setValue(model.Data);

                        //update into local database
                        SqLiteSmartDevicePingModel modelData = new SqLiteSmartDevicePingModel();
                        // Updates the stored firmware version on every local row whose MAC matches
                        // the device. If Double.valueOf fails, the catch block below still
                        // advances the read chain.
                        ArrayList<SqLiteSmartDevicePingModel> dataArraList = modelData.load(context, " DeviceMacAddress = ?",
                                new String[]{Utils.smartDeviceForDashboardActivity.getAddress().trim()});
                        for (SqLiteSmartDevicePingModel item : dataArraList) {
                            item.setId(item.getId());
                            item.setFirmwareVersion(Double.valueOf(model.Data));
                            item.save(context);
                        }
                    }
                } else if (model.Command == Commands.EVENT_COUNT) {
                    if (model.Title.equalsIgnoreCase("current_event_index")) {
                        binding.itemDeviceStatus.currentEventIndexLayout.setValue(model.Data);
                        // Kept as a number, because onClick gates and bounds the last-read index
                        // dialog with it.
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
                }
            }
            // Any SET reply advances the write chain, whichever step sent it.
            if (cmd == Commands.SET_INTERVAL ||
                    cmd == Commands.MODIFY_LAST_READ_EVENT_INDEX ||
                    cmd == Commands.SET_STANDBY_MODE ||
                    cmd == Commands.SET_SENSOR_THRESHOLD ||
                    cmd == Commands.SET_ADVERTISING_PERIOD ||
                    cmd == Commands.SET_SERIAL_NUMBER ||
                    cmd == Commands.SET_MAC_ADDRESS ||
                    cmd == Commands.SET_GLOBAL_TX_POWER ||
                    cmd == Commands.SET_ENERGY_SAVING_MODE ||
                    cmd == Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA) {
                handler.post(nextSetStep);
            }
            else if (isDeviceDetailRunning) {
                if (handler != null) {
                    handler.post(nextStep);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            // On an exception the read chain still advances, so one unparsable row does not halt
            // loading.
            if (handler != null) {
                handler.post(nextStep);
            }
        }
    }

    private String getCurrentDate(long timeInMillis) {
        // Uses a 12-hour clock with an AM/PM marker in English, so the text does not depend on the
        // phone's locale.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a",
                Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return formatter.format(calendar.getTime());
    }

    /**
     * Same as the full overload, with no edit-text index (-1).
     */
    public static boolean writeByte(Class<?> type, EditText editText,
                                    ByteArrayOutputStream d, Commands cmd, Spinner spinner, boolean isSpinner, String newValue) {
        return writeByte(type, editText, d, cmd, spinner, isSpinner, newValue, -1);
    }

    /**
     * Appends newValue to d in the encoding chosen by type and cmd. If newValue is empty, the
     * value comes from the spinner or the edit text instead. Returns false on any parse or write
     * exception, or when a Date converts to 0 seconds.
     */
    public static boolean writeByte(Class<?> type, EditText editText,
                                    ByteArrayOutputStream d, Commands cmd, Spinner spinner, boolean isSpinner, String newValue, int editTextIndex) {
        try {
            if (TextUtils.isEmpty(newValue)) {
                if (isSpinner) {
                    newValue = spinner.getSelectedItem().toString();
                } else {
                    newValue = editText.getText().toString();
                    // For fields 1 and 2 of a serial-number edit, the first character's code is
                    // sent instead. For example, "A" becomes "65".
                    if (cmd == Commands.SET_SERIAL_NUMBER && (editTextIndex == 1 || editTextIndex == 2)) {
                        newValue = Integer.toString(newValue.charAt(0));
                    }
                }
            }
            if (type == Float.class) {
                //update float value
                float val = Float.parseFloat(newValue);
                // Writes four little-endian bytes. For example, 1.0f becomes 00 00 80 3F.
                ByteBuffer b = ByteBuffer.allocate(4);
                b.order(ByteOrder.LITTLE_ENDIAN);
                b.putFloat(val);
                byte[] result = b.array();
                d.write(result);
            } else if (type == Integer.class) {
                //update integer value of 4 bytes
                int val = Integer.parseInt(newValue);
                // Writes four little-endian bytes. For example, 300 becomes 2C 01 00 00.
                ByteBuffer b = ByteBuffer.allocate(4);
                b.order(ByteOrder.LITTLE_ENDIAN);
                b.putInt(val);
                byte[] result = b.array();
                d.write(result);
            } else if (type == Byte.class) {
                // The cast keeps only the low 8 bits. For example, 300 becomes 0x2C (44) and -8
                // becomes 0xF8.
                byte val = (byte) Integer.parseInt(newValue);
                ByteBuffer b = ByteBuffer.allocate(1);
                b.order(ByteOrder.LITTLE_ENDIAN);
                b.put(val);
                byte[] result = b.array();
                d.write(result);
            } else if (type == Short.class) {
                // For these two commands the value is parsed as an int and split by hand, so
                // values above 32767 still fit. For example, 40000 becomes 40 9C, and a zone
                // offset of -300 becomes D4 FE.
                if (cmd == Commands.SET_REAL_TIME_CLOCK || cmd == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                    //write the value as two little-endian bytes
                    int val = Integer.parseInt(newValue);
                    byte[] timeZone = new byte[2];
                    timeZone[0] = (byte) (val & 0xFF);
                    timeZone[1] = (byte) ((val >> 8) & 0xFF);
                    d.write(timeZone);
                } else {
                    //update 2 bytes value
                    short val = Short.parseShort(newValue);
                    ByteBuffer b = ByteBuffer.allocate(2);
                    if (cmd == Commands.SET_CAMERA_SETTING || cmd == Commands.SET_CAMERA2_SETTING) {
                        b.order(ByteOrder.BIG_ENDIAN);
                    } else {
                        b.order(ByteOrder.LITTLE_ENDIAN);
                    }
                    b.putShort(val);
                    byte[] result = b.array();
                    d.write(result);
                }
            } else if (type == Date.class) {
                // A converted time of 0 seconds is treated as a parse failure.
                long newVal = DateUtils.getSeconds(newValue, TimeZone.getDefault());
                if (newVal == 0) {
                    return false;
                }
                BinaryReader.writeUInt32(d, newVal);
            } else if (cmd == Commands.SET_IBEACON_UUID) {
                // Hyphens are removed, then each pair of hex digits becomes one byte.
                newValue = newValue.replace("-", "");
                byte[] result = Utils.hexToBytes(newValue);
                d.write(result);
            } else {
                // Any other type is written as the string's bytes in the platform default charset.
                byte[] result = newValue.getBytes();
                d.write(result);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
            return false;
        }
        return true;
    }

    /**
     * Builds the clock payload: the time as an unsigned 32-bit seconds value, then, on devices
     * that support it, the UTC offset in minutes as two little-endian bytes. Any encoding failure
     * sends nothing.
     */
    private void updateDateAndTimeCommand(String newValue) {
        if (smartDeviceManager == null) {
            return;
        }

        Class<?>[] DATA_TYPE = {Date.class};
        Commands cmd = Commands.SET_REAL_TIME_CLOCK;
        ByteArrayOutputStream d = new ByteArrayOutputStream();
        boolean isError = false;
        for (Class<?> type : DATA_TYPE) {
            if (writeByte(type, null, d, cmd, null, false, newValue)) {
                continue;
            }
            isError = true;
            break;
        }
        if (!isError) {
            if (SmartDeviceUtils.isTimeZoneOffsetSupported(smartDeviceManager.getDevice())) { //plus GMT deviation
                DATA_TYPE = new Class<?>[]{Short.class};
                Calendar now = Calendar.getInstance();
                // Adds the zone and daylight-saving offsets in milliseconds and divides by 60000.
                // For example, UTC+5:30 gives 330 minutes, which is written 4A 01.
                int timeInMinutes = (now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET)) / (60 * 1000);
                for (Class<?> type : DATA_TYPE) {
                    if (!writeByte(type, null, d, cmd, null, false,
                            Integer.toString(timeInMinutes))) {
                        isError = true;
                        break;
                    }
                }
            }
            if (!isError) {
                FetchData(cmd, d.toByteArray());
            }
        }
    }

    /**
     * Skips the step when the field still equals the baseline. Otherwise it moves the baseline to
     * the new value and sends it as a single byte. For example, 15 is sent as 0F.
     */
    private void updateHeartBeatIntervalCommand() {
        if (!initHeartBeatValue.equalsIgnoreCase(binding.itemDeviceStatus.heartBeatLayout.getValue())) {
            initHeartBeatValue = binding.itemDeviceStatus.heartBeatLayout.getValue(); //next change's will update value
        } else {
            handler.post(nextSetStep);
            return;
        }

        Class<?>[] DataType = new Class<?>[]{Byte.class};
        Commands cmd = Commands.SET_INTERVAL;
        ByteArrayOutputStream d = new ByteArrayOutputStream();

        for (Class<?> type : DataType) {
            if (!writeByte(type, null, d, cmd, null, false, initHeartBeatValue)) {
                handler.post(nextSetStep);
                return;
            }
        }
        byte[] data = d.toByteArray();
        Log.e(TAG, "updateHeartBeatIntervalCommand => " + Utils.bytesToHex(data));
        FetchData(cmd, data);
    }

    /**
     * Sends 1 when the switch is on and 0 when it is off. The step only runs after the switch was
     * changed by the user.
     */
    private void updateStandByModeCommand() {
        if (!isStandByChanged) {
            sendUpdate(String.format("Stand by mode : %s : is not changed, moving to next step;",
                    Commands.SET_STANDBY_MODE), false, false);
            handler.post(nextSetStep);
            return;
        }
        boolean isStandByOn = binding.itemDeviceStatus.standByLayout.getSwitchView().isChecked();
        if (isStandByOn) {
            FetchData(Commands.SET_STANDBY_MODE, new byte[]{1});
        } else {
            FetchData(Commands.SET_STANDBY_MODE, new byte[]{0});
        }
    }

    private void updateLastReadIndexCommand() {
        // Nothing is sent when the chosen last-read index equals the last known last-read index.
        if (String.valueOf(lastReadIndexValue).equals(binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            sendUpdate(String.format("Skipping %s is not changed..", Commands.MODIFY_LAST_READ_EVENT_INDEX), false, false);
            handler.post(nextSetStep);
            return;
        }

        if (lastReadIndexValue == -1) {
            return;
        }

        // Goes through writeByte's manual two-byte path for this command. For example, index 300
        // is sent as 2C 01.
        Class<?>[] DataType = new Class<?>[]{Short.class};
        Commands cmd = Commands.MODIFY_LAST_READ_EVENT_INDEX;
        ByteArrayOutputStream d = new ByteArrayOutputStream();
        for (Class<?> type : DataType) {
            if (!writeByte(type, null, d, cmd, null, false, binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            }
        }
        FetchData(cmd, d.toByteArray());
    }

    /**
     * Skips the step unless the Tx power dialog set the flag. The payload is the two prefix bytes
     * 1, 1 followed by the value as a signed byte. For example, -8 gives 01 01 F8.
     */
    private void updateGlobalTxPower() {
        if (!isGlobalTxPowerChanged) {
            sendUpdate(String.format("Skipping %s Global Tx Power is not changed..", Commands.SET_GLOBAL_TX_POWER), false, false);
            handler.post(nextSetStep);
            return;
        }
        ByteArrayOutputStream outputData = new ByteArrayOutputStream();
        outputData.write(1);
        outputData.write(1);
        if (!writeByte(Byte.class, null, outputData, Commands.SET_GLOBAL_TX_POWER, null, false,
                binding.itemDeviceStatus.globalTxLayout.getValue())) {
            handler.post(nextSetStep);
            return;
        }

        byte[] data = outputData.toByteArray();
        FetchData(Commands.SET_GLOBAL_TX_POWER, data);

    }

    /**
     * Skips the step when the field still equals the advertising baseline. Otherwise it sends the
     * value as a little-endian short. For example, 500 is sent as F4 01.
     */
    private void updateAdvertisingCommand() {
        if (initAddsPeriodInterval.equalsIgnoreCase(binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
            sendUpdate(String.format("Advertising values : %s : is not changed, moving to next step;",
                    Commands.SET_ADVERTISING_PERIOD), false, false);
            handler.post(nextSetStep);
            return;
        }
        Commands cmd = Commands.SET_ADVERTISING_PERIOD;
        Class<?>[] DataType = new Class<?>[]{Short.class};
        ByteArrayOutputStream d = new ByteArrayOutputStream();
        boolean isError = false;
        for (Class<?> type : DataType) {

            if (!writeByte(type, null, d, Commands.SET_ADVERTISING_PERIOD, null, false,
                    binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
                isError = true;
                break;
            }
        }
        if (isError) {
            return;
        }
        FetchData(cmd, d.toByteArray());
    }

    /**
     * Used by the write chain and the clock commands. It makes the same device and readiness
     * checks as fetchData before sending through executeCommand with a 5000 ms timeout.
     */
    private void FetchData(Commands cmd, byte[] data) {
        try {
            if (Utils.smartDeviceForDashboardActivity != null &&
                    smartDeviceManager != null) {
                if (!smartDeviceManager.isReady()) {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                            -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
                    return;
                }
                executeCommand(cmd, data, 5000, false);
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                       -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onUpdate(SmartDevice device, String message) {
    }

    @Override
    public void onConnectStateChange(SmartDevice device, String state, Boolean gattSuccess) {
    }

    /**
     * Logs the message to logcat, and to Bugfender only when isDebugMessage is true. Every current
     * caller passes false for that flag.
     */
    private void sendUpdate(final String message, Boolean isError, boolean isDebugMessage) {
        if (isDebugMessage)
            MyBugfender.Log.d(TAG, message, 2);
        Log.d(TAG, "sendUpdate => " + message);
    }

    /**
     * Declaration order does not matter: nextSetStep alone defines the running order.
     */
    private enum SetProcessStep {
        START,
        HEARTBEAT_INTERVAL,
        STANDBY_MODE_COMMAND,
        LAST_EVENT_INDEX,
        ADVERTISING_COMMAND,
        GLOBAL_TX_POWER,
        IDLE
    }

    /**
     * Declaration order does not matter: nextStep alone defines the running order.
     */
    private enum ProcessStep {
        START,
        FIRMWARE_DETAIL,
        EVENT_COUNT,
        READ_CONFIGURATION_PARAMETER,
        READ_DEVICE_TIME,
        GLOBAL_TX_POWER,
        IDLE
    }
}
