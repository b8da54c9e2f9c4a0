/*
 * Runs the dashboard screen for one kind of BLE device. Once connected, it reads firmware,
 * configuration, device time, global Tx power and event count one command at a time and fills the
 * screen fields from the replies. The user edits values through dialogs and writes them back with
 * the Done button. Two step machines on a main-looper Handler drive this: executeNextStep/nextStep
 * for reading and executeNextSetStep/nextSetStep for writing. Each command goes through fetchData
 * or FetchData to executeCommand, which waits 600 ms and arms a 5 s cancel; onCommandData disarms
 * it and passes the rows to showCommandData, which fills fields and posts the next step of the
 * matching machine.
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
 * Gets device manager callbacks through SmartInterface and screen taps through OnClickListener.
 * The fields below are changed both by these callbacks and by runnables posted on the handler, and
 * isDeviceDetailRunning decides whether a reply may advance a sequence.
 */
public class SollatekFDEx2V2 implements SmartInterface, View.OnClickListener {

    private static final String TAG = "SollatekFDEx2V2";

    /**
     * Must be a BaseActivity, because it is cast for runOnUiThread and for the fragment manager;
     * the write sequence's final step also casts it to DashboardActivity.
     */
    private Context context;
    private final Language language;
    private final ActivityDashboardBinding binding;
    /**
     * One instance is reused by the last-index, heartbeat and advertising dialogs. Each dismiss
     * listener reads selectedValue from whichever dialog was created last, so only one numeric
     * dialog is expected open at a time.
     */
    private CustomNumberSelectionDialog customDialog;
    private CustomNumberComboSelectionDialog customComboDialog;
    private final SmartDeviceCallback smartDeviceCallback;
    private SmartDeviceManager smartDeviceManager;
    /**
     * Holds current_event_index from the last EVENT_COUNT reply. A value of 0 blocks editing the
     * last-read index; otherwise it is the upper bound of that dialog.
     */
    private int currentIndexValue;
    /**
     * Baseline for change detection in updateLastReadIndexCommand. It is set from the
     * range_of_event_id reply and refreshed from the field when a write sequence finishes.
     */
    private int lastReadIndexValue;
    /**
     * Baseline from the periodic_interval_in_minutes reply. It stays null until the
     * READ_CONFIGURATION_PARAMETER reply arrives and is overwritten with the field value when a
     * new interval is sent.
     */
    private String initHeartBeatValue;
    /**
     * Baseline from the advertising_period_milliseconds reply. updateAdvertisingCommand compares
     * it with the field, and it is refreshed when the write sequence ends.
     */
    private String initAddsPeriodInterval;
    /**
     * Bound to the main looper, so every posted step, the cancel timer and the delayed sends run
     * on the UI thread in posting order.
     */
    private Handler handler;
    private ProgressHelper progressHelper;

    /**
     * isStandByChanged marks a user toggle of the standby switch. isDeviceDetailRunning is true
     * while a read or write sequence is in progress; onCommandData only forwards replies to
     * showCommandData while it is set.
     */
    private boolean isStandByChanged = false, isDeviceDetailRunning = false;
    /**
     * Set only when the user picks a Tx power that differs from the shown value. Cleared when the
     * write sequence reaches IDLE.
     */
    private boolean isGlobalTxPowerChanged = false;
    /**
     * Position in the write sequence. onClick resets it to HEARTBEAT_INTERVAL, and nextSetStep
     * moves it on.
     */
    private SetProcessStep currentSetStep = SetProcessStep.START;
    /**
     * Runs the update method for the current write step. Each method either sends a command, whose
     * reply later posts nextSetStep through showCommandData, or posts nextSetStep itself when its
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
            default:
                break;
        }
    };
    /**
     * Moves the write sequence one step and then either posts the next send or finishes. The order
     * is HEARTBEAT_INTERVAL, STANDBY_MODE_COMMAND, then LAST_EVENT_INDEX for non-gateways, then
     * GLOBAL_TX_POWER and ADVERTISING_COMMAND.
     */
    private Runnable nextSetStep = () -> {
        switch (currentSetStep) {
            case HEARTBEAT_INTERVAL:
                currentSetStep = SetProcessStep.STANDBY_MODE_COMMAND;
                break;
            case STANDBY_MODE_COMMAND:
                // Gateways go straight from standby to global Tx power, so their last-read event
                // index is never written by this sequence.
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
        }
        if (currentSetStep == SetProcessStep.IDLE) {
            // Drops any executeNextSetStep still queued so no further send starts after the
            // sequence has finished.
            if (handler != null) handler.post(() -> handler.removeCallbacks(executeNextSetStep));
            sendUpdate("Finishing SET COMMAND execution.", false, false);
            sendUpdate("Selected values are updated successfully", true, false);
            progressHelper.dismissProgress();
            // Clearing the flags here lets later switch toggles count as user edits again and
            // keeps stray replies from advancing any sequence.
            isDeviceDetailRunning = false;
            isGlobalTxPowerChanged = false;
            isStandByChanged = false;
            ((DashboardActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.toolBarLayout.btnDone.setVisibility(View.GONE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setPositiveButton(language.get("OK", "OK"), null);
                    builder.setTitle("Success");
                    builder.setMessage("Selected values are updated successfully").show();
                    // The written field values become the new baselines, so a later Done only
                    // sends what changed after this write. The heartbeat baseline was already
                    // updated when its command was built.
                    lastReadIndexValue = Integer.parseInt(binding.itemDeviceStatus.lastEventIndexLayout.getValue());
                    initAddsPeriodInterval = binding.itemDeviceStatus.advtFrequencyLayout.getValue();
                }
            });
        } else {
            handler.post(executeNextSetStep);
        }
    };
    /**
     * Position in the read sequence. onConnect resets it to START before the first nextStep.
     */
    private ProcessStep currentStep = ProcessStep.START;
    /**
     * Sends the read command for the current step. The Tx power read carries the two extra bytes
     * 0x01 0x01, the same prefix that updateGlobalTxPower writes before the new value.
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
                fetchData(Commands.READ_GLOBAL_TX_POWER, new byte[]{(byte) 0x01, (byte) 0x01});
                break;
            case EVENT_COUNT:
                fetchData(Commands.EVENT_COUNT, null);
                break;
        }
    };

    /**
     * Advances the read sequence in the order FIRMWARE_DETAIL, READ_CONFIGURATION_PARAMETER,
     * READ_DEVICE_TIME, GLOBAL_TX_POWER, EVENT_COUNT. It is first posted by onConnect and
     * afterwards by showCommandData after each reply.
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
        }
        if (currentStep == ProcessStep.IDLE) {
            Log.d(TAG, "SollatekFDEx2: All configuration done.");
            // Ends the progress shown by the constructor. Clearing the flag stops later non-set
            // replies from posting nextStep again.
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
        } else {
            handler.post(executeNextStep);
        }
    };

    /**
     * Armed by executeCommand and removed when any command reply arrives. If it fires, no reply
     * came within the timeout, so it closes the progress, disconnects and clears the running flag.
     */
    private final Runnable cancelCommand = () -> {
        try {
            progressHelper.dismissProgress();
            if (smartDeviceManager != null) smartDeviceManager.disconnect(false);
            isDeviceDetailRunning = false;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    };

    /**
     * Takes the shared SmartDeviceManager from the application object. The progress shown here
     * stays up until the read sequence finishes, the command times out or the device disconnects.
     */
    public SollatekFDEx2V2(Context context, ActivityDashboardBinding binding, SmartDeviceCallback smartDeviceCallback) {
        this.context = context;
        this.binding = binding;
        this.language = Language.getInstance();
        this.smartDeviceCallback = smartDeviceCallback;
        smartDeviceManager = ((WarehouseApp) context.getApplicationContext()).getSmartDeviceManager();
        handler = new Handler(Looper.getMainLooper());
        progressHelper = new ProgressHelper(context);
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
            // The clock button sends the phone's current time, formatted by DateUtils in the
            // default time zone, as the new device time.
            binding.itemDeviceStatus.currentTimeLayout.getImageButton().setOnClickListener(v -> updateDateAndTimeCommand(DateUtils.getDate(System.currentTimeMillis() / 1000L, TimeZone.getDefault())));
            binding.itemDeviceStatus.standByLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Toggles made while a read or write sequence runs are not counted as user edits,
                // so only real changes mark standby for writing.
                if (!isDeviceDetailRunning) {
                    isStandByChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            // Runs once at construction. Any failure inside, for example no device stored yet, is
            // caught there.
            hideShowViews();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onClick(View v) {
        // A disconnected manager blocks every click handled below with an error dialog.
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) ->
                    dialog.dismiss(), language.get("OK", "OK"));
            return;
        }
        if (v.getId() == R.id.btnDone) {

            // Done also requires isConnected, a stronger check than the not-disconnected test
            // above, before any write is started.
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) ->
                        dialog.dismiss(), language.get("OK", "OK"));
                return;
            }
            // Set before the first send so onCommandData forwards the set replies to
            // showCommandData, which posts nextSetStep.
            isDeviceDetailRunning = true;
            progressHelper.showProgress(language.get("PleaseWait", "Please wait..."));
            currentSetStep = SetProcessStep.HEARTBEAT_INTERVAL;
            handler.post(executeNextSetStep);

        } else if (v.getId() == R.id.gatewayMainLayout) {

            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                new GatewayParametersDialog(smartDeviceCallback).show(((BaseActivity) context).getSupportFragmentManager(), "GatewayParametersDialog");
            }

        } else if (v.getId() == R.id.iBeaconEddystoneMainLayout) {

            // Opened without the extra isConnected check that the gateway dialog uses.
            new IBeaconEddystoneConfigurationDialog(smartDeviceCallback).show(((BaseActivity) context).getSupportFragmentManager(), "EnergyAndPowerSavingDialog");

        } else if (v.getId() == R.id.lastEventIndexLayout) {

            customDialog = new CustomNumberSelectionDialog(context, language.get("LastReadEventIndex", "Last Read Event Index"), language.get("LastReadEventIndex", "Last Read Event Index"), binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            try {
                // First bound from the current-index field; a non-numeric field is only logged.
                // The bound is then replaced below by currentIndexValue.
                customDialog.setMaxValue(Integer.parseInt(binding.itemDeviceStatus.currentEventIndexLayout.getValue()));
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
            // With no events on the device there is nothing to mark as read, so the dialog is not
            // shown.
            if (currentIndexValue == 0) {
                Toast.makeText(context, language.get("LastEventIndexWarning", "Can not modify value as device does not have any events."), Toast.LENGTH_LONG).show();
                return;
            }
            customDialog.setMinValue(0);
            // For example, with current_event_index 42 the user may choose any value from 0 to 42.
            customDialog.setMaxValue(currentIndexValue);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.lastEventIndexLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();

        } else if (v.getId() == R.id.heartBeatLayout) {

            customDialog = new CustomNumberSelectionDialog(context, language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), binding.itemDeviceStatus.heartBeatLayout.getValue());
            // Heartbeat interval is limited to 1–60 minutes, which always fits the single byte
            // written by updateHeartBeatIntervalCommand.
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
            // Third-party beacons allow 100–10000 ms and other devices 20–10000 ms; the range fits
            // the 2-byte value sent by updateAdvertisingCommand.
            customDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
            customDialog.setMaxValue(10000);
            customDialog.setOnDismissListener(dialog -> {
                if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                    // Third-party beacons need whole hundreds: 250 is rejected with a toast and
                    // the field keeps its old value, while 300 is accepted.
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) && (Integer.parseInt(customDialog.selectedValue) % 100) != 0) {
                        Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                        return;
                    }
                    binding.itemDeviceStatus.advtFrequencyLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();

        } else if (v.getId() == R.id.globalTxLayout) {

            if (!TextUtils.isEmpty(binding.itemDeviceStatus.globalTxLayout.getValue())) {
                // Maps the shown power to the dialog index: −8 gives (−8+20)/4 = 3. Integer
                // division sends −6 to index 3 as well.
                int currentPowerValue = (Integer.parseInt(binding.itemDeviceStatus.globalTxLayout.getValue()) + 20) / 4;
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("GlobalPowerTx", "Global Tx Power"), language.get("GlobalPowerTx", "Global Tx Power"), currentPowerValue, WHConstant.globalTxPower);
                customComboDialog.setOnDismissListener(dialog -> {
                    int selectedValue = customComboDialog.selectedValue;
                    // Only a real change that was not cancelled marks Tx power for writing.
                    if (selectedValue != currentPowerValue && !customComboDialog.isCancelPressed) {
                        // Reverses the mapping: index 3 gives 3·4−20 = −8, which
                        // updateGlobalTxPower later sends as one signed byte.
                        binding.itemDeviceStatus.globalTxLayout.setValue(Integer.toString((selectedValue * 4) - 20));
                        isGlobalTxPowerChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }

        }
    }

    /**
     * Used by the read sequence. It sends only when a device is stored and the manager is ready;
     * otherwise it shows the reconnect dialog, and the sequence waits for the cancel timer or a
     * reconnect.
     */
    private void fetchData(Commands command, byte[] additionalInformation) {
        try {
            if (Utils.smartDeviceForDashboardActivity != null && smartDeviceManager != null) {
                if (!smartDeviceManager.isReady()) {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) ->
                            dialog.dismiss(), language.get("OK", "OK"));
                } else {
                    // 5000 ms is the reply timeout passed to executeCommand.
                    executeCommand(command, additionalInformation, 5000);
                }
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) ->
                        dialog.dismiss(), language.get("OK", "OK"));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Sends every command after a 600 ms delay. For example, a command queued at time t goes out
     * at t+600 ms and is cancelled at t+5600 ms unless a reply removes the cancel first.
     */
    private synchronized void executeCommand(Commands commands, byte[] additionalInformation, Integer commandTimeout) {
        handler.postDelayed(() -> {
            // The earlier cancel is removed before a new one is armed, so at most one timeout is
            // pending for the command in flight.
            handler.removeCallbacks(cancelCommand);
            // A timeout of 0 or less sends without arming any cancel.
            if (commandTimeout > 0) {
                handler.postDelayed(cancelCommand, commandTimeout);
            }
            if (smartDeviceManager != null) smartDeviceManager.sendCommand(commands, additionalInformation);
        }, 600);
    }

    @Override
    public void onConnect(SmartDevice smartDevice) {
        try {
            // Stores the device in the static field that fetchData, FetchData, hideShowViews and
            // the firmware save all read.
            Utils.smartDeviceForDashboardActivity = smartDevice;
            if (handler != null) handler.post(() -> handler.removeCallbacks(cancelCommand));
            ((BaseActivity) context).runOnUiThread(this::hideShowViews);
            isDeviceDetailRunning = true;
            if (handler != null) {
                currentStep = ProcessStep.START;
                // The read sequence starts one second after connecting; nextStep moves from START
                // to FIRMWARE_DETAIL and posts the first read.
                handler.postDelayed(nextStep, 1000);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Hides the sections that do not apply to this device, shows the gateway section and copies
     * the device's standby status to the switch. Any failure, such as no stored device, is only
     * logged.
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

    /**
     * Clears the running flag so replies that arrive late do not advance a sequence, and ends any
     * progress still shown.
     */
    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        isDeviceDetailRunning = false;
        progressHelper.dismissProgress();
        ((BaseActivity) context).runOnUiThread(() -> Toast.makeText(context, language.get("Disconnected", "Disconnected"), Toast.LENGTH_SHORT).show());
    }

    /**
     * Handles an event download. The raw bytes, the device and whether the data came from
     * CURRENT_SENSOR_DATA are passed to an EventDialog, which decodes and shows them.
     */
    @Override
    public void onData(SmartDevice smartDevice, Commands commands, ArrayList<BLETagModel> dataList, ByteArrayOutputStream finalData) {
        progressHelper.dismissProgress();
        boolean isReadCurrentData = commands == Commands.CURRENT_SENSOR_DATA;
        EventDialog eventDialog = new EventDialog();
        Bundle bundle = new Bundle();
        bundle.putByteArray("EXTRA_EVENT_LIST", finalData.toByteArray());
        bundle.putParcelable("EXTRA_SMART_DEVICE", smartDevice);
        bundle.putBoolean("EXTRA_IS_READ_CURRENT_DATA", isReadCurrentData);
        eventDialog.setArguments(bundle);
        eventDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EventDialog");
    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int dataReceived, int totalData) {
        // Shows download progress as received/total, e.g. "30/120 Data Downloading...".
        progressHelper.showProgress(dataReceived + "/" + totalData + " Data Downloading...");
    }

    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList <CommandDataModel> dataList, ByteArrayOutputStream finalData) {
        // Any command reply disarms the pending timeout, even if the reply is not shown below.
        if (handler != null) handler.post(() -> handler.removeCallbacks(cancelCommand));
        if (smartDeviceManager != null) {

            // The first row's command chooses the branch, so the list must have at least one row.
            if (dataList.get(0).Command == Commands.SET_VALIDATE_PASSWORD) {
                Commands command = dataList.get(0).Command;
                // A password validation reply gets extra rows for firmware, STM firmware (only
                // when it is non-zero), upgrade status and calibrated RSSI at 1 m.
                Utils.addCommandDataModel(dataList, "firmware", smartDeviceManager.getFirmwareNumber(), 1, command);
                if (smartDeviceManager.getSTMFirmwareNumberFloat() != 0)
                    Utils.addCommandDataModel(dataList, "STMFirmware", smartDeviceManager.getSTMFirmwareNumber(), 1, command);
                // An available upgrade is labelled "Must", and no upgrade gives "Not required".
                Utils.addCommandDataModel(dataList, "Upgrade", smartDeviceManager.isFirmwareUpgradeAvailable() ? smartDeviceManager.isFirmwareUpgradeAvailable() ? "Must" : "Available" : "Not required", 1, command);
                // added for rssi at 1 meter
                Utils.addCommandDataModel(dataList, "RSSI at 1m", Integer.toString(smartDeviceManager.getDevice().getCalibratedTxPower()), 1, command);
            } else if (dataList.get(0).Command == Commands.SET_REAL_TIME_CLOCK) {
                // After the clock is set, the time is read back so the field shows what the device
                // now holds.
                FetchData(Commands.CURRENT_TIME, null);
            } else if (dataList.get(0).Command == Commands.CURRENT_TIME) {
                for (CommandDataModel object : dataList) {
                    if (object.Title.equalsIgnoreCase("time_of_device")) {
                        Calendar calendar = Calendar.getInstance();
                        // Shows the device's time beside the phone's time when the reply arrived,
                        // in the format from getCurrentDate.
                        String textString = object.Data + " \nat " + getCurrentDate(calendar.getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(textString);
                    }
                }
            }

            if (dataList.get(0).Command == Commands.FETCH_DATA || dataList.get(0).Command == Commands.READ_AVAILABLE_UNREAD_EVENT || dataList.get(0).Command == Commands.READ_OLDEST_N_EVENT) {
                for (CommandDataModel object : dataList) {
                    if (object.Title.equalsIgnoreCase("Total event")) {
                        // An empty or zero "Total event" count ends the progress and tells the
                        // user there is nothing to download.
                        int totalEventValue = !TextUtils.isEmpty(object.Data) ? Integer.parseInt(object.Data) : 0;
                        if (totalEventValue == 0) {
                            ((BaseActivity) context).runOnUiThread(() -> {
                                progressHelper.dismissProgress();
                                WHUtils.errorDialog(context, language.get("NoEventsAvailable", "No events are available"), -1, (dialog, which) ->
                                        dialog.dismiss(), language.get("OK", "OK"));
                            });
                        }
                    }
                }
            }

            // Replies outside a running sequence are not shown and do not advance either step
            // machine.
            if (isDeviceDetailRunning) {
                ((BaseActivity) context).runOnUiThread(() -> showCommandData(dataList));
            }
        }
    }

    /**
     * Copies known reply rows into the screen fields and baselines, then advances the matching
     * sequence.
     */
    private void showCommandData(ArrayList<CommandDataModel> dataList) {
        try {
            Commands command = null;
            for (CommandDataModel object : dataList) {
                // After the loop this holds the last row's command, which decides the sequence to
                // advance.
                command = object.Command;
                if (object.Command == Commands.READ_CONFIGURATION_PARAMETER) {
                    if (object.Title.equalsIgnoreCase("advertising_period_milliseconds")) {
                        binding.itemDeviceStatus.advtFrequencyLayout.setValue(object.Data);
                        initAddsPeriodInterval = object.Data;
                    }
                    if (object.Title.equalsIgnoreCase("periodic_interval_in_minutes")) {
                        binding.itemDeviceStatus.heartBeatLayout.setValue(object.Data);
                        initHeartBeatValue = object.Data;
                    }
                } else if (object.Command == Commands.FIRMWARE_DETAIL) {
                    if (object.Title.equalsIgnoreCase("Firmware")) {
                        binding.itemDeviceStatus.firmwareLayout.setValue(object.Data);
                        // Also stores the firmware number in every local ping record whose MAC
                        // matches the connected device. A non-numeric value throws and is handled
                        // by the catch below.
                        for (SqLiteSmartDevicePingModel deviceObject : new SqLiteSmartDevicePingModel().load(context, " DeviceMacAddress = ?", new String[]{Utils.smartDeviceForDashboardActivity.getAddress().trim()})) {
                            deviceObject.setId(deviceObject.getId());
                            deviceObject.setFirmwareVersion(Double.valueOf(object.Data));
                            deviceObject.save(context);
                        }
                    }
                } else if (object.Command == Commands.EVENT_COUNT) {
                    if (object.Title.equalsIgnoreCase("current_event_index")) {
                        binding.itemDeviceStatus.currentEventIndexLayout.setValue(object.Data);
                        currentIndexValue = Integer.parseInt(object.Data);
                    }
                    if (object.Title.equalsIgnoreCase("range_of_event_id")) {
                        binding.itemDeviceStatus.lastEventIndexLayout.setValue(object.Data);
                        lastReadIndexValue = Integer.parseInt(object.Data);
                    }
                } else if (object.Command == Commands.READ_GLOBAL_TX_POWER) {
                    if (object.Title.equalsIgnoreCase("global_tx_power")) {
                        binding.itemDeviceStatus.globalTxLayout.setValue(object.Data);
                    }
                }
            }
            // A reply to any of these set commands advances the write sequence; any other reply
            // advances the read sequence, but only while one is running.
            if (command == Commands.SET_INTERVAL || command == Commands.MODIFY_LAST_READ_EVENT_INDEX || command == Commands.SET_STANDBY_MODE || command == Commands.SET_SENSOR_THRESHOLD || command == Commands.SET_ADVERTISING_PERIOD || command == Commands.SET_SERIAL_NUMBER || command == Commands.SET_MAC_ADDRESS || command == Commands.SET_GLOBAL_TX_POWER || command == Commands.SET_ENERGY_SAVING_MODE || command == Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA) {
                handler.post(nextSetStep);
            }
            else if (isDeviceDetailRunning && handler != null) handler.post(nextStep);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            // On any exception the read sequence is still advanced, so one bad row does not stall
            // the remaining reads.
            if (handler != null) handler.post(nextStep);
        }
    }

    /**
     * Formats a millisecond timestamp in the phone's time zone as month/day/year with 12-hour time
     * and an English AM/PM marker.
     */
    private String getCurrentDate(long currentTime) {
        final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        return sdf.format(calendar.getTime());
    }

    /**
     * Builds the set-clock payload: the date string as 4 bytes of seconds from writeByte, followed
     * by a 2-byte time zone offset in minutes when the device supports it. If encoding fails,
     * nothing is sent.
     */
    private void updateDateAndTimeCommand(String value) {

        if (smartDeviceManager != null) {

            Class<?>[] classes = {Date.class};
            Commands command = Commands.SET_REAL_TIME_CLOCK;
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

            if (writeByte(classes[0], null, byteStream, command, null, false, value)) {
                if (SmartDeviceUtils.isTimeZoneOffsetSupported(smartDeviceManager.getDevice())) {
                    Class<?> shortClass = Short.class;
                    Calendar calendar = Calendar.getInstance();
                    int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
                    int dayLight = calendar.get(Calendar.DST_OFFSET);
                    // Zone and daylight offsets are in milliseconds. For example, UTC+5:30 gives
                    // 19800000/60000 = 330, which is written low byte first as 0x4A 0x01; −300
                    // becomes 0xD4 0xFE.
                    int offsetInMinutes = (zoneOffset + dayLight) / 60000;
                    value = Integer.toString(offsetInMinutes);
                    if (!writeByte(shortClass, null, byteStream, command, null, false, value))
                        return;
                }
                // The reply, SET_REAL_TIME_CLOCK, makes onCommandData read CURRENT_TIME back.
                FetchData(command, byteStream.toByteArray());
            }

        }
    }

    /**
     * Sends SET_INTERVAL only when the field differs from the baseline. The baseline is updated
     * before sending, and the interval goes out as one byte, e.g. 15 → 0x0F.
     */
    private void updateHeartBeatIntervalCommand() {
        if (!initHeartBeatValue.equalsIgnoreCase(binding.itemDeviceStatus.heartBeatLayout.getValue())) {
            initHeartBeatValue = binding.itemDeviceStatus.heartBeatLayout.getValue();
            Class<?> byteClass = Byte.class;
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            if (!writeByte(byteClass, null, byteStream, Commands.SET_INTERVAL, null, false, initHeartBeatValue)) {
                handler.post(nextSetStep);
                return;
            }
            byte[] byteArray = byteStream.toByteArray();
            Log.e(TAG, "updateHeartBeatIntervalCommand => " + Utils.bytesToHex(byteArray));
            FetchData(Commands.SET_INTERVAL, byteArray);
        } else {
            handler.post(nextSetStep);
        }
    }

    /**
     * Writes standby as a single byte, 0x01 when the switch is on and 0x00 when it is off, but
     * only if the user toggled it.
     */
    private void updateStandByModeCommand() {
        if (isStandByChanged) {
            if (binding.itemDeviceStatus.standByLayout.getSwitchView().isChecked()) {
                FetchData(Commands.SET_STANDBY_MODE, new byte[]{0x01});
            } else {
                FetchData(Commands.SET_STANDBY_MODE, new byte[]{0x00});
            }
        } else {
            sendUpdate("Stand by mode : " + Commands.SET_STANDBY_MODE + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
        }
    }

    /**
     * Compares the stored last-read index with the value shown in the field. The value
     * sent is the one shown in the field.
     */
    private void updateLastReadIndexCommand() {
        if (Integer.toString(lastReadIndexValue).equals(binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            sendUpdate("Skipping " + Commands.MODIFY_LAST_READ_EVENT_INDEX + " is not changed..", false, false);
            handler.post(nextSetStep);
        } else {
            if (lastReadIndexValue == -1) return;
            // The field value is written as two bytes, low byte first: 300 gives 0x2C 0x01.
            Class<?> shortClass = Short.class;
            Commands command = Commands.MODIFY_LAST_READ_EVENT_INDEX;
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            if (!writeByte(shortClass, null, byteStream, command, null, false, binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            }
            FetchData(command, byteStream.toByteArray());
        }
    }

    /**
     * The payload is the 0x01 0x01 prefix followed by the field value as one signed byte, e.g. −8
     * gives 01 01 F8.
     */
    private void updateGlobalTxPower() {
        if (isGlobalTxPowerChanged) {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            byteStream.write(0x01);
            byteStream.write(0x01);
            if (!writeByte(Byte.class, null, byteStream, Commands.SET_GLOBAL_TX_POWER, null, false, binding.itemDeviceStatus.globalTxLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            }
            byte[] byteArray = byteStream.toByteArray();
            FetchData(Commands.SET_GLOBAL_TX_POWER, byteArray);
        } else {
            sendUpdate("Skipping " + Commands.SET_GLOBAL_TX_POWER + " Global Tx Power is not changed..", false, false);
            handler.post(nextSetStep);
        }
    }

    /**
     * Sends SET_ADVERTISING_PERIOD when the field differs from its baseline, as a little-endian
     * short: 1000 gives 0xE8 0x03.
     */
    private void updateAdvertisingCommand() {
        if (!initAddsPeriodInterval.equalsIgnoreCase(binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
            Commands advertisingPeriod = Commands.SET_ADVERTISING_PERIOD;
            Class<?>[] classes = {Short.class};
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            if (!writeByte(classes[0], null, byteStream, Commands.SET_ADVERTISING_PERIOD, null, false, binding.itemDeviceStatus.advtFrequencyLayout.getValue()))
                return;
            FetchData(advertisingPeriod, byteStream.toByteArray());
        } else {
            sendUpdate("Advertising values : " + Commands.SET_ADVERTISING_PERIOD + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
        }
    }

    /**
     * Same as the full overload with classIndex −1, so the serial-number character conversion is
     * never applied.
     */
    public static boolean writeByte(Class<?> key, EditText editTextValue, ByteArrayOutputStream byteStream, Commands command, Spinner spinner, boolean isSpinnerItem, String valueForCheckPointEvent) {
        return writeByte(key, editTextValue, byteStream, command, spinner, isSpinnerItem, valueForCheckPointEvent, -1);
    }

    /**
     * Appends one value to byteStream in the encoding chosen by key and command. It returns false
     * on any parse or write exception and on a Date that converts to 0 seconds, and true
     * otherwise. On failure some bytes may already have been written to the stream.
     */
    public static boolean writeByte(Class<?> key, EditText editTextValue, ByteArrayOutputStream byteStream, Commands command, Spinner spinner, boolean isSpinnerItem, String valueForCheckPointEvent, int classIndex) {
        try {
            // An empty value string is replaced by the spinner's selected item or the EditText's
            // text.
            if (TextUtils.isEmpty(valueForCheckPointEvent)) {
                if (isSpinnerItem) {
                    valueForCheckPointEvent = spinner.getSelectedItem().toString();
                } else {
                    valueForCheckPointEvent = editTextValue.getText().toString();
                    if (command == Commands.SET_SERIAL_NUMBER) {
                        if (classIndex == 1 || classIndex == 2) {
                            // For serial-number parts 1 and 2 only the first character is used,
                            // converted to its char code: "A" becomes "65". Empty text throws here
                            // and makes the method return false.
                            int intValue = valueForCheckPointEvent.charAt(0);
                            valueForCheckPointEvent = Integer.toString(intValue);
                        }
                    }
                }
            }
            // Float and Integer are written as 4 little-endian bytes.
            if (key == Float.class) {
                float floatValue = Float.parseFloat(valueForCheckPointEvent);
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(ByteOrder.LITTLE_ENDIAN); //if you want little-endian
                buffer.putFloat(floatValue);
                byte[] bytes = buffer.array();
                byteStream.write(bytes);
            } else if (key == Integer.class) {
                int integerValue = Integer.parseInt(valueForCheckPointEvent);
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.order(ByteOrder.LITTLE_ENDIAN); //if you want little-endian
                buffer.putInt(integerValue);
                byteStream.write(buffer.array());
            } else if (key == Byte.class) {
                // The parsed int is cut to its low 8 bits: 200 becomes 0xC8 and −20 becomes 0xEC.
                byte byteValue = (byte) Integer.parseInt(valueForCheckPointEvent);
                ByteBuffer buffer = ByteBuffer.allocate(1);
                buffer.order(ByteOrder.LITTLE_ENDIAN); //if you want little-endian
                buffer.put(byteValue);
                byte[] bytes = buffer.array();
                byteStream.write(bytes);
            } else if (key == Short.class) {
                // For these two commands the value is parsed as an int and its low 16 bits are
                // written low byte first, without Short's range check.
                if (command == Commands.SET_REAL_TIME_CLOCK || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                    int integerValue = Integer.parseInt(valueForCheckPointEvent);
                    byteStream.write(new byte[]{(byte) (integerValue & 0xFF), (byte) ((integerValue >> 8) & 0xFF)});
                } else {
                    short shortValue = Short.parseShort(valueForCheckPointEvent);
                    ByteBuffer buffer = ByteBuffer.allocate(2);
                    // Camera settings use big-endian shorts and every other command little-endian:
                    // 10000 gives 0x27 0x10 big-endian and 0x10 0x27 little-endian.
                    if (command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING) {
                        buffer.order(ByteOrder.BIG_ENDIAN);
                    } else {
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                    }
                    buffer.putShort(shortValue);
                    byte[] bytes = buffer.array();
                    byteStream.write(bytes);
                }
            } else if (key == Date.class) {
                // The date string is turned into seconds in the phone's time zone and written as
                // an unsigned 32-bit value. A result of 0 counts as failure.
                long valueInSeconds = DateUtils.getSeconds(valueForCheckPointEvent, TimeZone.getDefault());
                if (valueInSeconds == 0) return false;
                BinaryReader.writeUInt32(byteStream, valueInSeconds);
            } else if (command == Commands.SET_IBEACON_UUID) {
                // The UUID text has its dashes removed and is written as the bytes of its hex
                // digits.
                byteStream.write(Utils.hexToBytes(valueForCheckPointEvent.replace("-", "")));
            } else {
                // Any other type is written as the string's bytes in the platform default charset.
                byteStream.write(valueForCheckPointEvent.getBytes());
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
            return false;
        }
        return true;
    }

    /**
     * Used by the write steps and the clock update, with the same ready checks and 5000 ms timeout
     * as fetchData.
     */
    private void FetchData(Commands command, byte[] additionalInformation) {
        try {
            if (Utils.smartDeviceForDashboardActivity != null && smartDeviceManager != null) {
                if (!smartDeviceManager.isReady()) {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) ->
                            dialog.dismiss(), language.get("OK", "OK"));
                } else {
                    executeCommand(command, additionalInformation, 5000);
                }
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) ->
                        dialog.dismiss(), language.get("OK", "OK"));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Image download, status messages, RSSI updates and connection-state changes are not used by
     * this screen, so these callbacks do nothing.
     */
    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean isSuccess, ByteArrayOutputStream byteOut) {

    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int percentage, int index) {

    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String message) {

    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int rssi, int advRssi, double preciseDistance, String rawData) {

    }

    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String status, Boolean isError) {

    }

    /**
     * Writes the message to logcat and also to Bugfender when isSocket is true; every call in this
     * class passes false.
     */
    private void sendUpdate(String message, Boolean toUi, boolean isSocket) {
        if (isSocket) {
            MyBugfender.Log.d(TAG, message, Log.VERBOSE);
        }
        Log.d(TAG, "sendUpdate => " + message);
    }

    /**
     * Declaration order is not run order; nextStep alone decides the sequence.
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

    /**
     * As with ProcessStep, the run order comes from nextSetStep, and LAST_EVENT_INDEX is skipped
     * for gateways.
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

}
