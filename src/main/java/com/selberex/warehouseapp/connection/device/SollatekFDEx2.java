/*
 * Drives the dashboard for one connected BLE smart device. After a connection it reads firmware,
 * configuration, device time, global Tx power and event counts in a fixed chain and shows them in
 * the bound views; later it writes back whichever values the user edited. Each chain step sends
 * one command through executeCommand, and showCommandData renders the reply that arrives in
 * onCommandData, then posts the next read or write step on the main-looper handler. The step
 * markers, the isDeviceDetailRunning flag and the baseline fields are shared by the click
 * handlers, the device callbacks and both chains. A cancel runnable armed for each command
 * disconnects the device if no reply clears it in time.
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
 * Receives the SmartInterface device callbacks and the clicks of the editable rows, so user edits
 * and command replies meet in the same instance state.
 */
public class SollatekFDEx2 implements SmartInterface, View.OnClickListener {
    private static final String TAG = "SollatekFDEx2";
    private Context context;
    private final ActivityDashboardBinding binding;
    private final Language language;
    private final SmartDeviceCallback smartDeviceCallback;
    private SmartDeviceManager smartDeviceManager;
    private Handler handler;
    /**
     * The device's current event index from the EVENT_COUNT reply. It is the upper limit of the
     * last-read-index dialog, and while it is 0 (including before any EVENT_COUNT reply) that
     * dialog is refused.
     */
    private int currentIndexValue;
    /**
     * The last-read index as last read from or written to the device; updateLastReadIndexCommand
     * sends a new index only when the field text differs from this number.
     */
    private int lastReadIndexValue;
    /**
     * The heartbeat and advertising values last read or written; the write chain compares the
     * field text with them, ignoring case, to decide whether to send.
     */
    private String initHeartBeatValue, initAddsPeriodInterval;
    /**
     * Set by the standby switch only when no chain is running, so SET_STANDBY_MODE is sent only
     * after a user toggle; cleared when the write chain finishes.
     */
    private boolean isStandByChanged = false;
    /**
     * True while the read chain after connect or the write chain after Done is running;
     * onCommandData passes replies to showCommandData only then, and the standby listener ignores
     * switch changes then.
     */
    private boolean isDeviceDetailRunning = false;
    /**
     * Set when a different value is chosen in the global Tx dialog; it gates the
     * SET_GLOBAL_TX_POWER write step and is cleared when the write chain finishes.
     */
    private boolean isGlobalTxPowerChanged = false;
    private ProgressHelper progressHelper;
    private CustomNumberSelectionDialog customDialog;
    private CustomNumberComboSelectionDialog customComboDialog;
    /**
     * Read chain steps. nextStep sets the run order: FIRMWARE_DETAIL,
     * READ_CONFIGURATION_PARAMETER, READ_DEVICE_TIME, GLOBAL_TX_POWER, EVENT_COUNT, then IDLE.
     * That is not the declaration order.
     */
    private enum ProcessStep {
        START,
        FIRMWARE_DETAIL,
        EVENT_COUNT,
        READ_CONFIGURATION_PARAMETER,
        READ_DEVICE_TIME,
        GLOBAL_TX_POWER,
        IDLE,
    }

    /**
     * Write chain steps. nextSetStep runs HEARTBEAT_INTERVAL, STANDBY_MODE_COMMAND,
     * LAST_EVENT_INDEX (non-gateways only), GLOBAL_TX_POWER, ADVERTISING_COMMAND, then IDLE. The
     * last two therefore run in the reverse of their declaration order.
     */
    private enum SetProcessStep {
        START,
        HEARTBEAT_INTERVAL,
        STANDBY_MODE_COMMAND,
        LAST_EVENT_INDEX,
        ADVERTISING_COMMAND,
        GLOBAL_TX_POWER,
        IDLE,
    }

    /**
     * Starts at START, which neither set runnable handles; the Done click sets HEARTBEAT_INTERVAL
     * before the first post.
     */
    private SetProcessStep currentSetStep = SetProcessStep.START;
    /**
     * Runs the update method for the current write step. Each either sends a command, whose reply
     * later posts nextSetStep from showCommandData, or posts nextSetStep itself when its value is
     * unchanged or cannot be encoded.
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
        }
    };

    /**
     * Moves the write chain one step forward, then either finishes it at IDLE or posts
     * executeNextSetStep for the new step.
     */
    private final Runnable nextSetStep = () -> {
        switch (currentSetStep) {
            case HEARTBEAT_INTERVAL:
                currentSetStep = SetProcessStep.STANDBY_MODE_COMMAND;
                break;
            case STANDBY_MODE_COMMAND:
                //Gateways skip the last event index step.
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

        // Finishing clears the change flags and isDeviceDetailRunning, so later switch and field
        // edits count as new changes.
        if (currentSetStep == SetProcessStep.IDLE) {
            if (handler != null)
                handler.post(() -> handler.removeCallbacks(executeNextSetStep));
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
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setPositiveButton(language.get("OK", "OK"), null);
                    builder.setTitle("Success");
                    builder.setMessage("Selected values are updated successfully").show();
                    // Takes the written field values as the new baselines, so pressing Done again
                    // without edits skips these steps; the heartbeat baseline was already updated
                    // when it was sent.
                    lastReadIndexValue = Integer.parseInt(binding.itemDeviceStatus.lastEventIndexLayout.getValue());
                    initAddsPeriodInterval = binding.itemDeviceStatus.advtFrequencyLayout.getValue();
                }
            });
        } else {
            // The next step runs as its own main-looper message rather than inside the current
            // one.
            handler.post(executeNextSetStep);
        }
    };

    /**
     * Read chain position; onConnect resets it to START before posting nextStep.
     */
    private ProcessStep currentStep = ProcessStep.START;
    /**
     * Sends the read command for the current step through fetchData. Only GLOBAL_TX_POWER passes a
     * parameter, the bytes {1, 1}, which the global Tx write also puts in front of its value.
     */
    private final Runnable executeNextStep = () -> {
        switch (currentStep) {
            case START:
                break;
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
            case GLOBAL_TX_POWER:
                fetchData(Commands.READ_GLOBAL_TX_POWER, new byte[]{1, 1});
                break;
        }
    };

    /**
     * Advances the read chain one step. Reaching IDLE dismisses the progress shown since the
     * constructor and clears the running flag, so later replies are no longer rendered.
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
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
        } else {
            handler.post(executeNextStep);
        }
    };

    /**
     * Timeout action armed by executeCommand. If no reply has removed it, it hides the progress,
     * disconnects the device and clears the running flag, so a lost reply ends the chain instead
     * of leaving it waiting.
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

    /**
     * Takes the shared SmartDeviceManager from the application object and shows an untitled
     * progress indicator. The end of the read chain, a command timeout, a disconnect or an event
     * download later dismisses it.
     */
    public SollatekFDEx2(Context context, ActivityDashboardBinding binding, SmartDeviceCallback smartDeviceCallback) {
        this.context = context;
        this.binding = binding;
        this.language = Language.getInstance();
        this.smartDeviceCallback = smartDeviceCallback;
        smartDeviceManager = ((WarehouseApp) context.getApplicationContext()).getSmartDeviceManager();
        // The chain runnables and the timeouts are all posted here, so they run one at a time on
        // the main thread.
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

            // The time row's button sends the phone's current time; DateUtils turns it into a date
            // string, and writeByte turns that back into seconds.
            binding.itemDeviceStatus.currentTimeLayout.getImageButton().setOnClickListener(view -> updateDateAndTimeCommand(DateUtils.getDate(System.currentTimeMillis() / 1000, TimeZone.getDefault())));

            // Switch changes made while a chain runs are not counted as edits; only a change
            // outside a chain marks standby as changed and shows Done.
            binding.itemDeviceStatus.standByLayout.getSwitchView().setOnCheckedChangeListener((compoundButton, b) -> {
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
     * Routes row and toolbar clicks; no branch acts while the manager reports the device as
     * disconnected.
     */
    @Override
    public void onClick(View view) {
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }
        // Done starts the write chain and also needs the manager to report a connected device,
        // beyond the disconnect check above.
        if (view.getId() == R.id.btnDone) {
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }

            isDeviceDetailRunning = true;
            progressHelper.showProgress(language.get("PleaseWait", "Please wait..."));
            currentSetStep = SetProcessStep.HEARTBEAT_INTERVAL;
            handler.post(executeNextSetStep);
        } else if (view.getId() == R.id.gatewayMainLayout) {
            // The gateway dialog opens only with a connected device; otherwise the click does
            // nothing.
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                GatewayParametersDialog gatewayParametersDialog = new GatewayParametersDialog(smartDeviceCallback);
                gatewayParametersDialog.show(((BaseActivity) context).getSupportFragmentManager(), "GatewayParametersDialog");
            }
        } else if (view.getId() == R.id.iBeaconEddystoneMainLayout) {
            IBeaconEddystoneConfigurationDialog energyAndPowerSavingDialog = new IBeaconEddystoneConfigurationDialog(smartDeviceCallback);
            energyAndPowerSavingDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EnergyAndPowerSavingDialog");
        } else if (view.getId() == R.id.lastEventIndexLayout) {
            //Last Event Index
            customDialog = new CustomNumberSelectionDialog(context, language.get("LastReadEventIndex", "Last Read Event Index"),
                    language.get("LastReadEventIndex", "Last Read Event Index"), binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            try {
                // Tries the displayed current event index as an upper bound. Non-numeric text is
                // only logged, and the bound set from currentIndexValue below replaces this one
                // anyway.
                customDialog.setMaxValue(Integer.parseInt(binding.itemDeviceStatus.currentEventIndexLayout.getValue()));
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
            // With no events the dialog is never shown: a current index of 0 gives the warning
            // toast and returns.
            if (currentIndexValue == 0) {
                Toast.makeText(context, language.get("LastEventIndexWarning", "Can not modify value as device does not have any events."), Toast.LENGTH_LONG).show();
                return;
            }
            customDialog.setMinValue(0);
            customDialog.setMaxValue(currentIndexValue);
            // Only a non-null selection updates the field. No flag is set because
            // updateLastReadIndexCommand compares the field text with lastReadIndexValue when Done
            // runs.
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.lastEventIndexLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.heartBeatLayout) {
            //HeartBeat Value
            customDialog = new CustomNumberSelectionDialog(context, language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"),
                    language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), binding.itemDeviceStatus.heartBeatLayout.getValue());
            // The heartbeat interval is limited to 1 to 60 minutes, which also fits in the single
            // byte updateHeartBeatIntervalCommand sends.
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
            //Advt Frequency
            customDialog = new CustomNumberSelectionDialog(context, language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"),
                    language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), binding.itemDeviceStatus.advtFrequencyLayout.getValue());
            // Third-party beacons start at 100 ms and other devices at 20 ms; the 10000 ms maximum
            // fits in the signed 16-bit value the advertising write sends.
            customDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
            customDialog.setMaxValue(10000);
            customDialog.setOnDismissListener(dialog -> {
                if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                    // Third-party beacons need a multiple of 100. For 250, 250 % 100 = 50, so it
                    // is rejected with a toast and the field stays unchanged; 300 is accepted.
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
            // The dialog opens only when the Tx field has text to convert.
            if (!TextUtils.isEmpty(binding.itemDeviceStatus.globalTxLayout.getValue())) {
                // The field holds the Tx power and the dialog works with a step index, index =
                // (value + 20) / 4, so -8 maps to 3 and 0 maps to 5. On dismiss the reverse, index
                // * 4 - 20, turns index 2 back into -12.
                int globalPower = (Integer.parseInt(binding.itemDeviceStatus.globalTxLayout.getValue()) + 20) / 4;
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("GlobalPowerTx", "Global Tx Power"),
                        language.get("GlobalPowerTx", "Global Tx Power"), globalPower, WHConstant.globalTxPower);
                customComboDialog.setOnDismissListener(dialog -> {
                    // Only a different choice that was not cancelled writes the field and sets
                    // isGlobalTxPowerChanged. Picking the same index again leaves the Tx write
                    // step skipped.
                    if (customComboDialog.selectedValue != globalPower && !customComboDialog.isCancelPressed) {
                        binding.itemDeviceStatus.globalTxLayout.setValue(Integer.toString(customComboDialog.selectedValue * 4 - 20));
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
     * Sends a read command only when a device is stored for the dashboard and the manager reports
     * it ready; otherwise it shows the connect-first dialog and sends nothing.
     */
    private void fetchData(Commands command, byte[] commandParam) {
        try {
            if (Utils.smartDeviceForDashboardActivity != null && smartDeviceManager != null) {
                if (!smartDeviceManager.isReady()) {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    return;
                }

                // Every chain command gets a 5000 ms reply timeout.
                executeCommand(command, commandParam, 5000, false);
                return;
            }
            WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Waits 600 ms before sending, then replaces any pending cancelCommand with a fresh one, so
     * only the latest command's timeout is armed. A call therefore times out 600 + 5000 ms later
     * unless a reply arrives first.
     */
    private synchronized void executeCommand(Commands commands, byte[] param, Integer timeout, boolean isForGetAllFiles) {
        handler.postDelayed(() -> {
            handler.removeCallbacks(cancelCommand);
            if (timeout > 0)
                handler.postDelayed(cancelCommand, timeout);
            if (smartDeviceManager != null)
                smartDeviceManager.sendCommand(commands, param);
        }, 600);
    }

    /**
     * Stores the connected device for the dashboard, drops any pending timeout, refreshes the
     * visible sections and restarts the read chain from START one second later, so its first
     * command is FIRMWARE_DETAIL.
     */
    @Override
    public void onConnect(SmartDevice smartDevice) {
        try {
            Utils.smartDeviceForDashboardActivity = smartDevice;
            if (handler != null)
                handler.post(() -> handler.removeCallbacks(cancelCommand));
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

    /**
     * Hides the sections this device does not use and shows the gateway section. The standby
     * switch is set from the stored device; if none is stored yet, the null dereference is caught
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

    /**
     * Ends any running chain and hides the progress, then shows the toast on the UI thread.
     * currentStep and currentSetStep keep their values until the next connect or Done resets them.
     */
    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        isDeviceDetailRunning = false;
        progressHelper.dismissProgress();
        ((BaseActivity) context).runOnUiThread(() -> {
            Toast.makeText(context, language.get("Disconnected", "Disconnected"), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int currentProgress, int totalSamples) {

    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean isError, ByteArrayOutputStream imageBinaryData) {

    }

    /**
     * An event download has finished. The raw bytes and the device are passed to EventDialog, with
     * the read-current-data flag true only for CURRENT_SENSOR_DATA.
     */
    @Override
    public void onData(SmartDevice smartDevice, Commands
            command, ArrayList<BLETagModel> eventData, ByteArrayOutputStream byteArrayOutputStream) {
        progressHelper.dismissProgress();
        boolean isReadCurrentData = command == Commands.CURRENT_SENSOR_DATA;
        EventDialog eventDialog = new EventDialog();
        Bundle bundle = new Bundle();
        bundle.putByteArray("EXTRA_EVENT_LIST", byteArrayOutputStream.toByteArray());
        bundle.putParcelable("EXTRA_SMART_DEVICE", smartDevice);
        bundle.putBoolean("EXTRA_IS_READ_CURRENT_DATA", isReadCurrentData);
        eventDialog.setArguments(bundle);
        eventDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EventDialog");
    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int rssi, int i1, double v, String s) {

    }

    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String s, Boolean aBoolean) {

    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String s) {

    }

    /**
     * Shows progress text such as 3/10 while records arrive.
     */
    @Override
    public void onDataProgress(SmartDevice smartDevice, int currentProgress,
                               int totalRecords) {
        progressHelper.showProgress(currentProgress + "/" + totalRecords + " Data Downloading...");
    }

    /**
     * Every reply first drops the pending timeout; the Command of the first model decides how the
     * list is handled.
     */
    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> commandDataModels, ByteArrayOutputStream recoveryData) {
        if (handler != null)
            handler.post(() -> handler.removeCallbacks(cancelCommand));
        if (smartDeviceManager != null) {
            if (commandDataModels.get(0).Command == Commands.SET_VALIDATE_PASSWORD) {
                // A password-validation reply gets firmware, upgrade and calibrated RSSI entries
                // appended to the same list before display; the upgrade entry is "Not required"
                // when no upgrade is available.
                Utils.addCommandDataModel(commandDataModels, "firmware", smartDeviceManager.getFirmwareNumber(), 1, commandDataModels.get(0).Command);
                // STM firmware is listed only when its number is non-zero.
                if (smartDeviceManager.getSTMFirmwareNumberFloat() != 0.0f) {
                    Utils.addCommandDataModel(commandDataModels, "STMFirmware", smartDeviceManager.getSTMFirmwareNumber(), 1, commandDataModels.get(0).Command);
                }
                Utils.addCommandDataModel(commandDataModels, "Upgrade", smartDeviceManager.isFirmwareUpgradeAvailable() ?
                        (smartDeviceManager.isFirmwareUpgradeAvailable() ? "Must" : "Available") :
                        "Not required", 1, commandDataModels.get(0).Command);
                Utils.addCommandDataModel(commandDataModels, "RSSI at 1m", Integer.toString(smartDeviceManager.getDevice().getCalibratedTxPower()), 1, commandDataModels.get(0).Command);
            } else if (commandDataModels.get(0).Command == Commands.SET_REAL_TIME_CLOCK) {
                // After the clock is set, the device time is read back so the row shows what the
                // device now holds.
                FetchData(Commands.CURRENT_TIME, null);
            } else if (commandDataModels.get(0).Command == Commands.CURRENT_TIME) {
                for (CommandDataModel model : commandDataModels) {
                    if (model.Title.equalsIgnoreCase("time_of_device")) {
                        // The row shows the device's time plus the phone time at which the reply
                        // was handled, formatted by getCurrentDate.
                        String data = model.Data + " \nat " + getCurrentDate((Calendar.getInstance().getTimeInMillis()));
                        binding.itemDeviceStatus.currentTimeLayout.setValue(data);
                    }
                }
            }

            if (commandDataModels.get(0).Command == Commands.FETCH_DATA || commandDataModels.get(0).Command == Commands.READ_AVAILABLE_UNREAD_EVENT || commandDataModels.get(0).Command == Commands.READ_OLDEST_N_EVENT) {
                for (CommandDataModel model : commandDataModels) {
                    if (model.Title.equalsIgnoreCase("Total event")) {
                        // Empty Data counts as 0 events; zero hides the progress and shows the
                        // no-events dialog.
                        int totalRecords = !TextUtils.isEmpty(model.Data) ? Integer.parseInt(model.Data) : 0;
                        if (totalRecords == 0) {
                            ((BaseActivity) context).runOnUiThread(() -> {
                                progressHelper.dismissProgress();
                                WHUtils.errorDialog(context, language.get("NoEventsAvailable", "No events are available"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                            });
                        }
                    }
                }
            }
            // Replies are rendered, and the chains advanced, only while a chain runs. Outside a
            // chain, such as the clock read-back after the time button, only the branches above
            // take effect.
            if (isDeviceDetailRunning) {
                ((BaseActivity) context).runOnUiThread(() -> showCommandData(commandDataModels));
            }
        }
    }

    /**
     * Copies each recognised reply entry into its row and baseline. The command of the last entry
     * then decides whether the write chain or the read chain moves on.
     */
    private void showCommandData(ArrayList<CommandDataModel> commandDataModels) {
        try {
            Commands command = null;
            for (CommandDataModel model : commandDataModels) {
                command = model.Command;
                if (model.Command == Commands.READ_CONFIGURATION_PARAMETER) {
                    if (model.Title.equalsIgnoreCase("advertising_period_milliseconds")) {
                        binding.itemDeviceStatus.advtFrequencyLayout.setValue(model.Data);
                        // Baseline for updateAdvertisingCommand; a field equal to it skips
                        // SET_ADVERTISING_PERIOD.
                        initAddsPeriodInterval = model.Data;
                    }

                    if (model.Title.equalsIgnoreCase("periodic_interval_in_minutes")) {
                        binding.itemDeviceStatus.heartBeatLayout.setValue(model.Data);
                        // Baseline for updateHeartBeatIntervalCommand; a field equal to it skips
                        // SET_INTERVAL.
                        initHeartBeatValue = model.Data;
                    }
                } else if (model.Command == Commands.FIRMWARE_DETAIL) {
                    if (model.Title.equalsIgnoreCase("Firmware")) {
                        binding.itemDeviceStatus.firmwareLayout.setValue(model.Data);
                        // The firmware text is also parsed as a number and saved on every stored
                        // ping record whose DeviceMacAddress matches the device. Text that is not
                        // a number throws and takes the catch path below.
                        SqLiteSmartDevicePingModel ping = new SqLiteSmartDevicePingModel();
                        for (SqLiteSmartDevicePingModel model1 : ping.load(context, " DeviceMacAddress = ?", new String[]{Utils.smartDeviceForDashboardActivity.getAddress().trim()})) {
                            model1.setId(model1.getId());
                            model1.setFirmwareVersion(Double.valueOf(model.Data));
                            model1.save(context);
                        }
                    }
                } else if (model.Command == Commands.EVENT_COUNT) {
                    if (model.Title.equalsIgnoreCase("current_event_index")) {
                        binding.itemDeviceStatus.currentEventIndexLayout.setValue(model.Data);
                        // currentIndexValue limits the last-index dialog; non-numeric Data throws
                        // into the catch path.
                        currentIndexValue = Integer.parseInt(model.Data);
                    }

                    if (model.Title.equalsIgnoreCase("range_of_event_id")) {
                        binding.itemDeviceStatus.lastEventIndexLayout.setValue(model.Data);
                        // This value becomes the baseline that the last-index write compares the
                        // field text with.
                        lastReadIndexValue = Integer.parseInt(model.Data);
                    }
                } else if (model.Command == Commands.READ_GLOBAL_TX_POWER) {
                    if (model.Title.equalsIgnoreCase("global_tx_power")) {
                        binding.itemDeviceStatus.globalTxLayout.setValue(model.Data);
                    }
                }
            }

            // A reply to any of these set commands moves the write chain forward, whether or not
            // the value was accepted.
            if (command == Commands.SET_INTERVAL || command == Commands.MODIFY_LAST_READ_EVENT_INDEX
                    || command == Commands.SET_STANDBY_MODE || command == Commands.SET_SENSOR_THRESHOLD
                    || command == Commands.SET_ADVERTISING_PERIOD || command == Commands.SET_SERIAL_NUMBER
                    || command == Commands.SET_MAC_ADDRESS || command == Commands.SET_GLOBAL_TX_POWER
                    || command == Commands.SET_ENERGY_SAVING_MODE || command == Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA) {
                handler.post(nextSetStep);
            }

            // While the read chain is running, every other displayed reply advances it.
            else if (isDeviceDetailRunning && handler != null) {
                handler.post(nextStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            // A parse failure while rendering still advances the read chain, so one bad value does
            // not leave the chain waiting for the timeout.
            if (handler != null) {
                handler.post(nextStep);
            }
        }
    }

    /**
     * Formats a millisecond timestamp in the phone's default time zone as month/day/year with
     * 12-hour time and an English AM/PM marker.
     */
    private String getCurrentDate(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        return sdf.format(calendar.getTime());
    }

    /**
     * Builds the SET_REAL_TIME_CLOCK payload: the epoch seconds written by
     * BinaryReader.writeUInt32, followed, when the device supports it, by the local offset in
     * minutes as two little-endian bytes.
     */
    private void updateDateAndTimeCommand(String date) {
        if (smartDeviceManager != null) {
            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            boolean isSetRTCReady = writeByte(Date.class, null, dataStream, Commands.SET_REAL_TIME_CLOCK, null, false, date);
            if (isSetRTCReady) {
                if (SmartDeviceUtils.isTimeZoneOffsetSupported(smartDeviceManager.getDevice())) {
                    Calendar mCalendar = Calendar.getInstance();
                    // Time zone offset in minutes, daylight saving included.
                    int offsetMinutes = (mCalendar.get(Calendar.ZONE_OFFSET) + mCalendar.get(Calendar.DST_OFFSET)) / (60 * 1000);
                    isSetRTCReady = writeByte(Short.class, null, dataStream, Commands.SET_REAL_TIME_CLOCK, null, false, Integer.toString(offsetMinutes));
                    // If the offset cannot be encoded, no clock command is sent at all.
                    if (!isSetRTCReady) return;
                }

                FetchData(Commands.SET_REAL_TIME_CLOCK, dataStream.toByteArray());
            }
        }
    }


    /**
     * Sends SET_INTERVAL only when the heartbeat text differs from the last read or written value,
     * and updates the baseline before sending; "15", for example, goes out as the single byte
     * 0x0F.
     */
    private void updateHeartBeatIntervalCommand() {
        if (!initHeartBeatValue.equalsIgnoreCase(binding.itemDeviceStatus.heartBeatLayout.getValue())) {
            initHeartBeatValue = binding.itemDeviceStatus.heartBeatLayout.getValue();
            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            boolean isReady = writeByte(Byte.class, null, dataStream, Commands.SET_INTERVAL, null, false, initHeartBeatValue);
            if (isReady) {
                byte[] param = dataStream.toByteArray();
                Log.e(TAG, "updateHeartBeatIntervalCommand => " + Utils.bytesToHex(param));
                FetchData(Commands.SET_INTERVAL, param);
            } else handler.post(nextSetStep);
        } else handler.post(nextSetStep);
    }

    /**
     * After a user toggle, sends byte 1 when the switch is on and 0 when it is off.
     */
    private void updateStandByModeCommand() {
        if (isStandByChanged) {
            if (binding.itemDeviceStatus.standByLayout.getSwitchView().isChecked()) {
                FetchData(Commands.SET_STANDBY_MODE, new byte[]{1});
            } else {
                FetchData(Commands.SET_STANDBY_MODE, new byte[]{0});
            }
        } else {
            sendUpdate("Stand by mode : " + Commands.SET_STANDBY_MODE + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
        }
    }

    private void updateLastReadIndexCommand() {
        // Skips when the last-read index field still equals the stored last-read index. A value
        // of -1 returns without sending or posting the next step.
        if (Integer.toString(lastReadIndexValue).equals(binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            sendUpdate("Skipping " + Commands.MODIFY_LAST_READ_EVENT_INDEX + " is not changed..", false, false);
            handler.post(nextSetStep);
        } else if (lastReadIndexValue == -1) {
            return;
        } else {
            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            // The index goes out as two little-endian bytes, so "300" becomes 0x2C 0x01.
            boolean isDataReady = writeByte(Short.class, null, dataStream, Commands.MODIFY_LAST_READ_EVENT_INDEX, null, false, binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            if (isDataReady) {
                FetchData(Commands.MODIFY_LAST_READ_EVENT_INDEX, dataStream.toByteArray());
            } else handler.post(nextSetStep);
        }
    }

    /**
     * The payload is {1, 1} followed by the Tx value as one signed byte, so -8 gives {1, 1, 0xF8}.
     */
    private void updateGlobalTxPower() {
        if (isGlobalTxPowerChanged) {
            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            dataStream.write(1);
            dataStream.write(1);
            boolean isReady = writeByte(Byte.class, null, dataStream, Commands.SET_GLOBAL_TX_POWER, null, false,
                    binding.itemDeviceStatus.globalTxLayout.getValue());
            if (isReady) {
                byte[] param = dataStream.toByteArray();
                FetchData(Commands.SET_GLOBAL_TX_POWER, param);
            } else handler.post(nextSetStep);
        } else {
            sendUpdate("Skipping " + Commands.SET_GLOBAL_TX_POWER + " Global Tx Power is not changed..", false, false);
            handler.post(nextSetStep);
        }
    }

    /**
     * Sends the advertising period as a little-endian 16-bit value when the field differs from the
     * baseline; 500 becomes 0xF4 0x01. The baseline is refreshed when the write chain finishes.
     */
    private void updateAdvertisingCommand() {
        if (!initAddsPeriodInterval.equalsIgnoreCase(binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
            Commands command = Commands.SET_ADVERTISING_PERIOD;
            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            boolean isReady = writeByte(Short.class, null, dataStream, command, null, false, binding.itemDeviceStatus.advtFrequencyLayout.getValue());
            if (isReady) {
                FetchData(command, dataStream.toByteArray());
            }
        } else {
            sendUpdate("Advertising values : " + Commands.SET_ADVERTISING_PERIOD + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
        }
    }

    /**
     * Overload that passes -1 for readOrWrite, so the serial-number character conversion never
     * applies.
     */
    public static boolean writeByte(Class<?> valueType, EditText editText, ByteArrayOutputStream bluetoothGatt, Commands command, Spinner spinner, boolean isUseSpinnerValue, String jhkLayout) {
        return writeByte(valueType, editText, bluetoothGatt, command, spinner, isUseSpinnerValue, jhkLayout, -1);
    }

    /**
     * Encodes one value into the stream according to valueType and returns false on any failure.
     * Bytes already in the stream stay, so callers can put fields before or after. The value comes
     * from jhkLayout when it is non-empty, otherwise from the spinner or the EditText.
     */
    public static boolean writeByte(Class<?> valueType, EditText editText, ByteArrayOutputStream bluetoothGatt, Commands command, Spinner spinner, boolean isUseSpinnerValue, String jhkLayout, int readOrWrite) {
        try {
            String newValue;
            if (TextUtils.isEmpty(jhkLayout)) {
                if (isUseSpinnerValue) {
                    newValue = spinner.getSelectedItem().toString();
                } else {
                    newValue = editText.getText().toString();
                    if (command == Commands.SET_SERIAL_NUMBER && (readOrWrite == 1 || readOrWrite == 2)) {
                        // The first character is replaced by its character code, so text starting
                        // with "A" becomes "65".
                        newValue = Integer.toString(newValue.charAt(0));
                    }
                }
            } else {
                newValue = jhkLayout;
            }

            if (valueType == Float.class) {
                float dist = Float.parseFloat(newValue);
                ByteBuffer b = ByteBuffer.allocate(Float.SIZE / 8);
                b.order(ByteOrder.LITTLE_ENDIAN);
                b.putFloat(dist);
                bluetoothGatt.write(b.array());
            } else if (valueType == Integer.class) {
                int moving_state = Integer.parseInt(newValue);
                ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / 8);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(moving_state);
                bluetoothGatt.write(buffer.array());
            } else if (valueType == Byte.class) {
                // Parsed as an int and then cast, so only the low byte survives: 60 gives 0x3C and
                // 300 gives 0x2C.
                byte value = (byte) Integer.parseInt(newValue);
                ByteBuffer buffer = ByteBuffer.allocate(Byte.SIZE / 8);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.put(value);
                bluetoothGatt.write(buffer.array());
            } else if (valueType == Short.class) {
                if (command == Commands.SET_REAL_TIME_CLOCK || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                    int rssi = Integer.parseInt(newValue);
                    // These two commands write the low two bytes by hand, so values up to 65535
                    // fit; 40000 gives 0x40 0x9C, beyond what Short.parseShort below accepts.
                    bluetoothGatt.write(new byte[]{(byte) ((rssi) & 0xff), (byte) ((rssi >> 8) & 0xff)});
                } else {
                    // Other shorts must lie in -32768..32767, or parsing throws and false is
                    // returned. Camera settings go out big-endian and all other shorts
                    // little-endian.
                    short moving_state = Short.parseShort(newValue);
                    ByteBuffer buffer = ByteBuffer.allocate(Short.SIZE / 8);
                    buffer.order(command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
                    buffer.putShort(moving_state);
                    bluetoothGatt.write(buffer.array());
                }
            } else if (valueType == Date.class) {
                long time = DateUtils.getSeconds(newValue, TimeZone.getDefault());
                // A date string that DateUtils resolves to 0 seconds is rejected.
                if (time == 0) {
                    return false;
                } else {
                    BinaryReader.writeUInt32(bluetoothGatt, time);
                }
            } else if (command == Commands.SET_IBEACON_UUID) {
                // UUID text loses its dashes and is sent as the bytes decoded from its hex digits.
                newValue = newValue.replace("-", "");
                bluetoothGatt.write(Utils.hexToBytes(newValue));
            } else {
                // Any other value is sent as the string's bytes in the platform default charset.
                bluetoothGatt.write(newValue.getBytes());
            }

            return true;
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
            return false;
        }
    }

    /**
     * Uses the same readiness check and 5000 ms timeout as fetchData. The write-chain steps, the
     * clock command and its read-back send through this method.
     */
    private void FetchData(Commands command, byte[] commandParam) {
        try {
            if (Utils.smartDeviceForDashboardActivity != null && smartDeviceManager != null) {
                if (!smartDeviceManager.isReady()) {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    return;
                }
                executeCommand(command, commandParam, 5000, false);
                return;
            }
            WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Writes the message to logcat every time, and to the Bugfender log only when logfile is true.
     */
    private void sendUpdate(String message, Boolean showOnScreen,
                            boolean logfile) {
        if (logfile) {
            MyBugfender.Log.d(TAG, message, 2);
        }
        Log.d(TAG, "sendUpdate => " + message);
    }
}
