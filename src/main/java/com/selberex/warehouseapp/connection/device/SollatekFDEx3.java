/*
 * Drives the dashboard for a connected BLE smart device. On connect it reads firmware,
 * configuration, device clock, global transmit power and event counters one command at a time and
 * fills the status views. The user can then edit heartbeat, standby, last read event index, global
 * transmit power and advertising period, and the Done button writes back only the changed values.
 * Two step machines share one main-thread Handler: nextStep with executeNextStep walks the read
 * sequence, and nextSetStep with executeNextSetStep walks the write sequence. Every command goes
 * through executeCommand, which delays it 600 ms and arms a 5 s cancelCommand that disconnects
 * unless onCommandData clears it first. Replies reach showCommandData, which updates the views and
 * posts the next step of the running sequence, but only while isDeviceDetailRunning is true.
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
 * Implements both the SDK device callback interface and the click listener for the dashboard
 * views, so one instance receives BLE events and handles taps. Constructing it shows the progress
 * indicator at once. The indicator stays up until the read sequence reaches IDLE, the device
 * disconnects or a command times out.
 */
public class SollatekFDEx3 implements SmartInterface, View.OnClickListener {

    private static final String TAG = "SollatekFDEx3";
    private Context context;
    private final Language language;
    /**
     * Taken from the application object, so the connection is shared with the rest of the app.
     * Most command paths test it for null before use.
     */
    private SmartDeviceManager smartDeviceManager;
    /**
     * Bound to the main looper, so every posted step, command and timeout runs on the UI thread
     * one after another. It also lets removeCallbacks cancel a pending timeout when a reply
     * arrives.
     */
    private Handler handler;
    private ProgressHelper progressHelper;
    private final SmartDeviceCallback smartDeviceCallback;
    private final ActivityDashboardBinding binding;
    private CustomNumberSelectionDialog customDialog;
    /**
     * Set only by the standby switch listener when no sequence is running. It decides whether the
     * STANDBY_MODE_COMMAND step sends anything and is cleared when the write sequence ends.
     */
    private boolean isStandByChanged = false;
    /**
     * True while the read or write sequence is in progress. It keeps switch changes from counting
     * as user edits, and it gates onCommandData from calling showCommandData. If it were false
     * during a sequence, replies would no longer advance either step machine.
     */
    private boolean isDeviceDetailRunning = false;
    /**
     * Baseline for the advertising period, set from the configuration read and again after a
     * successful write. The ADVERTISING_COMMAND step sends only when the field text differs from
     * it, compared ignoring case.
     */
    private String initAddsPeriodInterval;
    /**
     * Baseline heartbeat text from the configuration read. It is moved to the new value just
     * before SET_INTERVAL is sent, so a second Done press without edits skips that step.
     */
    private String initHeartBeatValue;
    /**
     * Set when the user picks a different index in the global transmit power dialog. The
     * GLOBAL_TX_POWER write step sends only when this is true.
     */
    private boolean isGlobalTxPowerChanged = false;
    /**
     * Position in the write sequence. The order is fixed by nextSetStep, not by the declaration
     * order of SetProcessStep.
     */
    private SetProcessStep currentSetStep = SetProcessStep.START;
    private CustomNumberComboSelectionDialog customComboDialog;
    /**
     * Current event index reported by EVENT_COUNT. It becomes the upper bound of the last read
     * index dialog, and a value of zero blocks that dialog.
     */
    private int currentIndexValue;
    /**
     * Last read event index as read from the device or last written. It is compared as text with
     * the field to decide whether MODIFY_LAST_READ_EVENT_INDEX is sent, and a value of -1 makes
     * that step skip.
     */
    private int lastReadIndexValue;
    /**
     * Runs the action for the current write step. The update methods send one command, whose reply
     * posts nextSetStep through showCommandData, or post nextSetStep themselves when the value is
     * unchanged. START and IDLE match no case and do nothing.
     */
    private final Runnable executeNextSetStep = () -> {
        switch (currentSetStep) {
            case HEARTBEAT_INTERVAL:
                updateHeartBeatIntervalCommand();
                break;
            case STANDBY_MODE_COMMAND:
                updateStandByModeCommand();
                break;
            case GLOBAL_TX_POWER:
                updateGlobalTxPower();
                break;
            case LAST_EVENT_INDEX:
                updateLastReadIndexCommand();
                break;
            case ADVERTISING_COMMAND:
                updateAdvertisingCommand();
                break;
        }
    };

    /**
     * Takes the connection manager from the application, creates the main-looper handler and shows
     * a progress indicator with an empty message, then wires the listeners. The read sequence does
     * not start here; it starts in onConnect.
     */
    public SollatekFDEx3(Context context, ActivityDashboardBinding binding, SmartDeviceCallback smartDeviceCallback) {
        this.context = context;
        this.binding = binding;
        this.language = Language.getInstance();
        this.smartDeviceCallback = smartDeviceCallback;
        // The cast requires the application object to be a WarehouseApp; any other application
        // class throws ClassCastException here.
        smartDeviceManager = ((WarehouseApp) context.getApplicationContext()).getSmartDeviceManager();
        handler = new Handler(Looper.getMainLooper());
        progressHelper = new ProgressHelper(context);
        progressHelper.showProgress("");
        setListeners();
    }

    /**
     * Attaches this object as click listener to the editable rows, the Done button and the dialog
     * sections. Any exception while wiring is caught and logged, which leaves the later listeners
     * in the block unset.
     */
    private void setListeners() {
        try {
            binding.itemDeviceStatus.lastEventIndexLayout.setOnClickListener(this);
            binding.itemDeviceStatus.heartBeatLayout.setOnClickListener(this);
            binding.itemDeviceStatus.advtFrequencyLayout.setOnClickListener(this);
            binding.itemDeviceStatus.globalTxLayout.setOnClickListener(this);
            binding.iBeaconEddystoneMainLayout.setOnClickListener(this);
            binding.toolBarLayout.btnDone.setOnClickListener(this);
            binding.gatewayMainLayout.setOnClickListener(this);
            binding.itemDeviceStatus.currentTimeLayout.getImageButton().setOnClickListener(view -> {
                // Converts wall-clock milliseconds to whole seconds and formats them as a date
                // string in the default time zone. updateDateAndTimeCommand then parses that
                // string back to seconds for the payload.
                long currentTimeInSeconds = System.currentTimeMillis() / 1000;
                String currentTime = DateUtils.getDate(currentTimeInSeconds, TimeZone.getDefault());
                updateDateAndTimeCommand(currentTime);
            });
            binding.itemDeviceStatus.standByLayout.getSwitchView().setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // Changes made while a sequence runs, such as the switch being set from the device
                // state, are ignored. Only user toggles mark standby as changed and show Done.
                if (!isDeviceDetailRunning) {
                    isStandByChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            // Runs once here so the layout matches this device before the first connect callback;
            // onConnect runs it again.
            hideShowViews();
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Position in the read sequence; onConnect resets it to START.
     */
    private ProcessStep currentStep = ProcessStep.START;

    /**
     * Sends the read command for the current step through fetchData. GLOBAL_TX_POWER sends the
     * payload {1, 1}, the same two leading bytes the write step puts before the new value. START
     * and IDLE send nothing.
     */
    private final Runnable executeNextStep = () -> {
        switch (currentStep) {
            case FIRMWARE_DETAIL:
                fetchData(Commands.FIRMWARE_DETAIL,null);
                break;
            case READ_CONFIGURATION_PARAMETER:
                fetchData(Commands.READ_CONFIGURATION_PARAMETER,null);
                break;
            case EVENT_COUNT:
                fetchData(Commands.EVENT_COUNT,null);
                break;
            case READ_DEVICE_TIME:
                fetchData(Commands.CURRENT_TIME,null);
                break;
            case GLOBAL_TX_POWER:
                fetchData(Commands.READ_GLOBAL_TX_POWER,new byte[]{1, 1});
                break;
        }
    };

    /**
     * Advances the read sequence: START, FIRMWARE_DETAIL, READ_CONFIGURATION_PARAMETER,
     * READ_DEVICE_TIME, GLOBAL_TX_POWER, EVENT_COUNT, then IDLE, regardless of the enum's
     * declaration order. onConnect posts it once, then showCommandData posts it once per reply, so
     * each command is sent after the previous one answered.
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
        // Reaching IDLE ends the read sequence: the progress indicator from the constructor is
        // dismissed and isDeviceDetailRunning is cleared. After that, switch changes count as user
        // edits.
        if (currentStep == ProcessStep.IDLE) {
            Log.d(TAG, "SollatekFDEx2: All configuration done.");
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
        } else {
            handler.post(executeNextStep);
        }
    };

    /**
     * Advances the write sequence. From STANDBY_MODE_COMMAND, gateway devices go straight to
     * GLOBAL_TX_POWER, while other devices write the last read index first. Example for a
     * non-gateway device: HEARTBEAT_INTERVAL, STANDBY_MODE_COMMAND, LAST_EVENT_INDEX,
     * GLOBAL_TX_POWER, ADVERTISING_COMMAND, IDLE.
     */
    private final Runnable nextSetStep = () -> {
        switch (currentSetStep) {
            case HEARTBEAT_INTERVAL:
                currentSetStep = SetProcessStep.STANDBY_MODE_COMMAND;
                break;
            case STANDBY_MODE_COMMAND:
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
        // On completion the change flags and the running flag are cleared, so the next Done press
        // starts from a clean state. A pending executeNextSetStep is removed through a posted
        // call.
        if (currentSetStep == SetProcessStep.IDLE) {
            if (handler != null) {
                handler.post(() -> handler.removeCallbacks(executeNextSetStep));
            }
            sendUpdate("Finishing SET COMMAND execution.", false,false);
            sendUpdate("Selected values are updated successfully", true,false);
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
                    lastReadIndexValue = Integer.parseInt(binding.itemDeviceStatus.lastEventIndexLayout.getValue());
                    initAddsPeriodInterval = binding.itemDeviceStatus.advtFrequencyLayout.getValue();
                }
            });
        } else {
            handler.post(executeNextSetStep);
        }
    };

    @Override
    public void onClick(View view) {
        // A disconnected manager blocks every click with the same error dialog. A null manager
        // passes this check.
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
        } else {
            if (view.getId() == R.id.btnDone) {
                // A null manager is also let through here. isDeviceDetailRunning must be set
                // before the first reply arrives, or showCommandData would never advance
                // nextSetStep.
                if (smartDeviceManager == null || smartDeviceManager.isConnected()) {
                    isDeviceDetailRunning = true;
                    progressHelper.showProgress(language.get("PleaseWait", "Please wait..."));
                    currentSetStep = SetProcessStep.HEARTBEAT_INTERVAL;
                    handler.post(executeNextSetStep);
                } else {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
                }
            } else if (view.getId() == R.id.gatewayMainLayout) {
                // The gateway dialog opens only with a non-null, connected manager; otherwise the
                // tap does nothing.
                if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                    GatewayParametersDialog gatewayParametersDialog = new GatewayParametersDialog(smartDeviceCallback);
                    gatewayParametersDialog.show(((BaseActivity) context).getSupportFragmentManager(), "GatewayParametersDialog");
                }
            } else if (view.getId() == R.id.iBeaconEddystoneMainLayout) {
                // Opens without a connection check and passes the shared callback to the dialog.
                IBeaconEddystoneConfigurationDialog iBeaconEddystoneConfigurationDialog = new IBeaconEddystoneConfigurationDialog(smartDeviceCallback);
                iBeaconEddystoneConfigurationDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EnergyAndPowerSavingDialog");
            } else if (view.getId() == R.id.lastEventIndexLayout) {
                // The dialog starts at the field's current text. The maximum taken from the
                // current event index field is replaced below by currentIndexValue whenever the
                // dialog is shown, so a parse failure here is only logged.
                customDialog = new CustomNumberSelectionDialog(context, language.get("LastReadEventIndex", "Last Read Event Index"), language.get("LastReadEventIndex", "Last Read Event Index"), binding.itemDeviceStatus.lastEventIndexLayout.getValue());
                try {
                    customDialog.setMaxValue(Integer.parseInt(binding.itemDeviceStatus.currentEventIndexLayout.getValue()));
                } catch (Exception ex) {
                    MyBugfender.Log.e(TAG, ex);
                }
                // Zero refuses editing with a toast, whether EVENT_COUNT reported it or nothing
                // was read yet. Example: a current index of 25 gives a selectable range of 0 to
                // 25.
                if (currentIndexValue == 0) {
                    Toast.makeText(context, language.get("LastEventIndexWarning", "Can not modify value as device does not have any events."), Toast.LENGTH_LONG).show();
                } else {
                    customDialog.setMinValue(0);
                    customDialog.setMaxValue(currentIndexValue);
                    customDialog.setOnDismissListener(dialogInterface -> {
                        // A null selection leaves the field and Done unchanged; only an actual
                        // choice marks the form for writing.
                        if (customDialog.selectedValue != null) {
                            binding.itemDeviceStatus.lastEventIndexLayout.setValue(customDialog.selectedValue);
                            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        }
                    });
                    customDialog.show();
                }
            } else if (view.getId() == R.id.heartBeatLayout) {
                customDialog = new CustomNumberSelectionDialog(context, language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), binding.itemDeviceStatus.heartBeatLayout.getValue());
                // Heartbeat is chosen between 1 and 60, so the value fits the single byte that
                // SET_INTERVAL writes.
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
                // Third-party beacons start at 100 and other devices at 20. Both cap at 10000,
                // which fits the signed 16-bit value that SET_ADVERTISING_PERIOD sends.
                customDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
                customDialog.setMaxValue(10000);
                customDialog.setOnDismissListener(dialogInterface -> {
                    if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                        // For third-party beacons only multiples of 100 are kept: 300 is accepted,
                        // while 250 shows the warning toast and the field keeps its old text.
                        if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType())) {
                            if (Integer.parseInt(customDialog.selectedValue) % 100 == 0) {
                                binding.itemDeviceStatus.advtFrequencyLayout.setValue(customDialog.selectedValue);
                                binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            binding.itemDeviceStatus.advtFrequencyLayout.setValue(customDialog.selectedValue);
                            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        }
                    }
                });
                customDialog.show();
            } else if (view.getId() == R.id.globalTxLayout && !TextUtils.isEmpty(binding.itemDeviceStatus.globalTxLayout.getValue())) {
                // Maps the shown power to a dialog index with (value + 20) / 4. Example: -8 gives
                // 12 / 4 = 3, and 4 gives 24 / 4 = 6. Integer division truncates, so a value off
                // the 4-step grid, such as -6, also lands on index 3.
                int initTxValue = (Integer.parseInt(binding.itemDeviceStatus.globalTxLayout.getValue()) + 20) / 4;
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("GlobalPowerTx", "Global Tx Power"), language.get("GlobalPowerTx", "Global Tx Power"), initTxValue, WHConstant.globalTxPower);
                customComboDialog.setOnDismissListener(dialogInterface -> {
                    // Only a different index that was not cancelled counts as a change. The index
                    // maps back with index * 4 - 20, so index 3 becomes -8, matching the forward
                    // mapping for values on the grid.
                    if (customComboDialog.selectedValue != initTxValue) {
                        if (!customComboDialog.isCancelPressed) {
                            int actualValue = (customComboDialog.selectedValue * 4) - 20;
                            binding.itemDeviceStatus.globalTxLayout.setValue(Integer.toString(actualValue));
                            isGlobalTxPowerChanged = true;
                            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // Keeps an outside touch from closing the dialog; only its own buttons end it, and
                // the dismiss listener then checks the cancel flag.
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        }
    }

    /**
     * Timeout action armed by executeCommand. If no reply clears it in time, it dismisses
     * progress, disconnects and clears the running flag. No reply follows, so neither step machine
     * advances afterwards.
     */
    private final Runnable cancelCommand = () -> {
        try {
            progressHelper.dismissProgress();
            if (smartDeviceManager != null) {
                smartDeviceManager.disconnect(false);
            }
            isDeviceDetailRunning = false;
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    };

    /**
     * Sends a command only when onConnect has stored a device and the manager is ready. Otherwise
     * it shows the reconnect dialog, and the current sequence stops because no reply will post the
     * next step. The read sequence sends through this method.
     */
    private void fetchData(Commands command, byte[] bytes) {
        try {
            if (Utils.smartDeviceForDashboardActivity != null && smartDeviceManager != null) {
                if (smartDeviceManager.isReady()) {
                    executeCommand(command, bytes, 5000);
                } else {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, witch) -> dialog.dismiss(), language.get("OK", "OK"));
                }
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, witch) -> dialog.dismiss(), language.get("OK", "OK"));
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Sends after a fixed 600 ms delay on the main handler. Before sending, it removes any earlier
     * timeout and arms a new cancelCommand for timeOut ms (5000 from both callers), so only the
     * latest command's timeout is pending. A timeOut of zero or less sends with no timeout.
     * synchronized covers only the posting; the send itself runs later on the main thread.
     */
    private synchronized void executeCommand(Commands command, byte[] bytes, Integer timeOut) {
        handler.postDelayed(() -> {
            handler.removeCallbacks(cancelCommand);
            if (timeOut > 0) {
                handler.postDelayed(cancelCommand, timeOut);
            }
            if (smartDeviceManager != null) {
                smartDeviceManager.sendCommand(command, bytes);
            }
        }, 600);
    }

    @Override
    public void onConnect(SmartDevice smartDevice) {
        // Stores the device in the shared static field that fetchData and FetchData require,
        // clears any pending timeout and refreshes the layout on the UI thread. It then starts the
        // read sequence by posting nextStep from START after a 1 s delay.
        try {
            Utils.smartDeviceForDashboardActivity = smartDevice;
            if (handler != null)
                handler.post(() -> handler.removeCallbacks(cancelCommand));

            ((BaseActivity) context).runOnUiThread(this::hideShowViews);
            // Set before the first step is posted, so the first reply is routed to
            // showCommandData.
            isDeviceDetailRunning = true;
            if (handler != null) {
                currentStep = ProcessStep.START;
                handler.postDelayed(nextStep, 1000);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Hides several sections, shows the gateway section and mirrors the device's standby control
     * status into the switch. If no device is stored yet, the last call throws
     * NullPointerException, which the catch logs; the visibility changes before it still take
     * effect.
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
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Does nothing for this device.
     */
    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int i, int i1, double v, String s) {

    }

    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        // Ends any running sequence by clearing the flag and dismissing progress. The toast is
        // shown through runOnUiThread.
        isDeviceDetailRunning = false;
        progressHelper.dismissProgress();
        ((BaseActivity) context).runOnUiThread(() -> Toast.makeText(context, language.get("Disconnected", "Disconnected"), Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onData(SmartDevice smartDeviceForDashboardActivity, Commands commands, ArrayList<BLETagModel> list, ByteArrayOutputStream byteArrayOutputStream) {
        // Passes the downloaded event bytes and the device to EventDialog in a Bundle. The boolean
        // tells the dialog whether the command was CURRENT_SENSOR_DATA.
        progressHelper.dismissProgress();
        boolean isRealTimeData = (commands == Commands.CURRENT_SENSOR_DATA);
        EventDialog eventDialog = new EventDialog();
        Bundle bundle = new Bundle();
        bundle.putByteArray("EXTRA_EVENT_LIST", byteArrayOutputStream.toByteArray());
        bundle.putParcelable("EXTRA_SMART_DEVICE", smartDeviceForDashboardActivity);
        bundle.putBoolean("EXTRA_IS_READ_CURRENT_DATA", isRealTimeData);
        eventDialog.setArguments(bundle);
        eventDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EventDialog");
    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int currentDownloadedCount, int totalEvent) {
        // Updates the progress text for each reported count; for example, 40 of 200 shows "40/200
        // Data Downloading...".
        progressHelper.showProgress(currentDownloadedCount + "/" + totalEvent + " Data Downloading...");
    }

    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> modelResponse, ByteArrayOutputStream byteArrayOutputStream) {
        // Central reply handler. It first cancels the pending timeout, then handles a few commands
        // directly, and finally forwards the list to showCommandData, which advances the read or
        // write sequence. Only the first entry's Command identifies the reply, so the list must
        // not be empty.
        if (handler != null) {
            handler.post(() -> handler.removeCallbacks(cancelCommand));
        }
        if (smartDeviceManager != null) {
            // Appends rows for firmware, STM firmware (only when its number is non-zero), upgrade
            // status and calibrated 1 m RSSI to the reply list in place, so they appear with the
            // password reply.
            if (modelResponse.get(0).Command == Commands.SET_VALIDATE_PASSWORD) {
                Commands command = modelResponse.get(0).Command;
                Utils.addCommandDataModel(modelResponse, "firmware", smartDeviceManager.getFirmwareNumber(), 1, command);
                if (smartDeviceManager.getSTMFirmwareNumberFloat() != 0) {
                    Utils.addCommandDataModel(modelResponse, "STMFirmware", smartDeviceManager.getSTMFirmwareNumber(), 1, command);
                }
                Utils.addCommandDataModel(modelResponse, "Upgrade", smartDeviceManager.isFirmwareUpgradeAvailable() ? smartDeviceManager.isFirmwareUpgradeAvailable() ? "Must" : "Available" : "Not required", 1, command);
                Utils.addCommandDataModel(modelResponse, "RSSI at 1m", Integer.toString(smartDeviceManager.getDevice().getCalibratedTxPower()), 1, command);
            } else if (modelResponse.get(0).Command == Commands.SET_REAL_TIME_CLOCK) {
                // After the clock is set, the device time is read back so the current time row
                // shows the new value.
                FetchData(Commands.CURRENT_TIME, null);
            } else if (modelResponse.get(0).Command == Commands.CURRENT_TIME) {
                for (CommandDataModel model : modelResponse) {
                    if (model.Title.equalsIgnoreCase("time_of_device")) {
                        // The row shows the device's reported time and, on a new line, the phone's
                        // local time, so the two can be compared.
                        String time = model.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(time);
                    }
                }
            }
            // For event downloads, a "Total event" of zero, or empty text parsed as zero, closes
            // progress and tells the user that no events are available.
            if (modelResponse.get(0).Command == Commands.FETCH_DATA || modelResponse.get(0).Command == Commands.READ_AVAILABLE_UNREAD_EVENT || modelResponse.get(0).Command == Commands.READ_OLDEST_N_EVENT) {
                for (CommandDataModel model : modelResponse) {
                    if (model.Title.equalsIgnoreCase("Total event")) {
                        int totalEvent = 0;
                        if (!TextUtils.isEmpty(model.Data)) {
                            totalEvent = Integer.parseInt(model.Data);
                        }
                        if (totalEvent == 0) {
                            ((BaseActivity) context).runOnUiThread(() -> {
                                progressHelper.dismissProgress();
                                WHUtils.errorDialog(context, language.get("NoEventsAvailable", "No events are available"), -1, (dialog, witch) -> dialog.dismiss(), language.get("OK", "OK"));
                            });
                        }
                    }
                }
            }
            // Replies are shown and steps advanced only while a sequence runs. Replies outside a
            // sequence, such as those from the clock button, stop here.
            if (isDeviceDetailRunning) {
                ((BaseActivity) context).runOnUiThread(() -> showCommandData(modelResponse));
            }
        }
    }

    /**
     * Copies known configuration values into the views and baselines. It then picks which sequence
     * to advance from the Command of the last model in the list; command stays null for an empty
     * list.
     */
    private void showCommandData(ArrayList<CommandDataModel> modelResponse) {
        try {
            Commands command = null;
            for (CommandDataModel model : modelResponse) {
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
                } else if (model.Command == Commands.FIRMWARE_DETAIL) {
                    if (model.Title.equalsIgnoreCase("Firmware")) {
                        binding.itemDeviceStatus.firmwareLayout.setValue(model.Data);
                        SqLiteSmartDevicePingModel sqLiteSmartDevicePingModel = new SqLiteSmartDevicePingModel();
                        // Stores the firmware as a number in every saved ping row for this
                        // device's MAC address. Non-numeric firmware text throws
                        // NumberFormatException, which the catch logs before posting nextStep.
                        for (SqLiteSmartDevicePingModel deviceMacAddressModel : sqLiteSmartDevicePingModel.load(context, " DeviceMacAddress = ?", new String[]{Utils.smartDeviceForDashboardActivity.getAddress().trim()})) {
                            deviceMacAddressModel.setId(deviceMacAddressModel.getId());
                            deviceMacAddressModel.setFirmwareVersion(Double.valueOf(model.Data));
                            deviceMacAddressModel.save(context);
                        }
                    }
                } else if (model.Command == Commands.EVENT_COUNT) {
                    // current_event_index becomes the upper bound for the last read index dialog,
                    // and range_of_event_id becomes both the editable last read index and its
                    // baseline.
                    if (model.Title.equalsIgnoreCase("current_event_index")) {
                        binding.itemDeviceStatus.currentEventIndexLayout.setValue(model.Data);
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
            // A reply to any of these write commands advances the write sequence. The reply's
            // command decides the branch, not currentSetStep.
            if (command == Commands.SET_INTERVAL
                    || command == Commands.MODIFY_LAST_READ_EVENT_INDEX
                    || command == Commands.SET_STANDBY_MODE
                    || command == Commands.SET_SENSOR_THRESHOLD
                    || command == Commands.SET_ADVERTISING_PERIOD
                    || command == Commands.SET_SERIAL_NUMBER
                    || command == Commands.SET_MAC_ADDRESS
                    || command == Commands.SET_GLOBAL_TX_POWER
                    || command == Commands.SET_ENERGY_SAVING_MODE
                    || command == Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA) {
                handler.post(nextSetStep);
            }

            // Any other reply advances the read sequence.
            else if (isDeviceDetailRunning) {
                if (handler != null) {
                    handler.post(nextStep);
                }
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
            // On any exception the read sequence is advanced, even when the reply belonged to the
            // write sequence.
            if (handler != null) {
                handler.post(nextStep);
            }
        }
    }

    /**
     * Formats a millisecond timestamp in the default time zone as month/day/year with a 12-hour
     * clock and an AM/PM marker. The English locale keeps the marker text independent of the
     * phone's language.
     */
    private String getCurrentDate(long miliSecond) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(miliSecond);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Builds the SET_REAL_TIME_CLOCK payload: four bytes of seconds from the date string, then,
     * for devices that support it, the time zone offset in minutes as two little-endian bytes. If
     * either part fails to encode, nothing is sent.
     */
    private void updateDateAndTimeCommand(String currentTime) {
        if (smartDeviceManager != null) {
            Class<?> type = Date.class;
            Commands command = Commands.SET_REAL_TIME_CLOCK;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (writeByte(type, null, bos, command, null, false, currentTime)) {
                if (SmartDeviceUtils.isTimeZoneOffsetSupported(smartDeviceManager.getDevice())) {
                    Calendar mTimeZone = Calendar.getInstance();
                    int mGMTOffset = mTimeZone.get(Calendar.ZONE_OFFSET);
                    int day_light_saving = mTimeZone.get(Calendar.DST_OFFSET);
                    // Offset in minutes, including daylight saving. Example: UTC+5:30 without
                    // daylight saving gives 19,800,000 ms / 60,000 = 330, written as 0x4A, 0x01.
                    // UTC-5 gives -300, written as 0xD4, 0xFE.
                    int timeZoneOffset = (day_light_saving + mGMTOffset) / (60 * 1000);
                    if (!writeByte(Short.class, null, bos, command, null, false, Integer.toString(timeZoneOffset))) {
                        return;
                    }
                }
                FetchData(command, bos.toByteArray());
            }
        }
    }

    private void updateHeartBeatIntervalCommand() {
        // Sends SET_INTERVAL only when the field differs from the baseline, and moves the baseline
        // to the new text before sending. The payload is one byte; for example, 15 becomes 0x0F.
        // If encoding fails, the step is skipped and the sequence continues.
        if (!initHeartBeatValue.equalsIgnoreCase(binding.itemDeviceStatus.heartBeatLayout.getValue())) {
            initHeartBeatValue = binding.itemDeviceStatus.heartBeatLayout.getValue();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (!writeByte(Byte.class, null, bos, Commands.SET_INTERVAL, null, false, initHeartBeatValue)) {
                handler.post(nextSetStep);
                return;
            }
            byte[] commandData = bos.toByteArray();
            Log.e(TAG, "updateHeartBeatIntervalCommand => " + Utils.bytesToHex(commandData));
            FetchData(Commands.SET_INTERVAL, commandData);
        } else {
            handler.post(nextSetStep);
        }
    }

    private void updateStandByModeCommand() {
        // Sends SET_STANDBY_MODE with 1 when the switch is on and 0 when it is off, but only if
        // the user toggled it; otherwise the step logs and advances.
        if (isStandByChanged) {
            if (binding.itemDeviceStatus.standByLayout.getSwitchView().isChecked()) {
                byte[] standByMode = {1};
                FetchData(Commands.SET_STANDBY_MODE, standByMode);
            } else {
                byte[] standByMode = {0};
                FetchData(Commands.SET_STANDBY_MODE, standByMode);
            }
        } else {
            sendUpdate("Stand by mode : " + Commands.SET_STANDBY_MODE + " : is not changed, moving to next step;", false,false);
            handler.post(nextSetStep);
        }
    }

    private void updateLastReadIndexCommand() {
        // Sends when the field differs from the last read index known for the device. The payload
        // is the field text as two little-endian bytes.
        if (!Integer.toString(lastReadIndexValue).equals(binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            // A baseline of -1 skips this step without sending anything.
            if (lastReadIndexValue == -1) {
                handler.post(nextSetStep);
                return;
            }
            Class<?> type = Short.class;
            Commands command = Commands.MODIFY_LAST_READ_EVENT_INDEX;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Example: field text 300 is sent as 0x2C, 0x01; a failed parse skips the step.
            if (!writeByte(type, null, bos, command, null, false, binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            }
            FetchData(command, bos.toByteArray());
        } else {
            sendUpdate("Skipping " + Commands.MODIFY_LAST_READ_EVENT_INDEX + " is not changed..", false,false);
            handler.post(nextSetStep);
        }
    }

    private void updateGlobalTxPower() {
        // The payload begins with the same two bytes, 1 and 1, that the read command uses,
        // followed by the chosen power as one byte. For example, -8 becomes 0xF8, giving 01 01 F8.
        if (isGlobalTxPowerChanged) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bos.write(1);
            bos.write(1);
            if (!writeByte(Byte.class, null, bos, Commands.SET_GLOBAL_TX_POWER, null, false, binding.itemDeviceStatus.globalTxLayout.getValue())) {
                handler.post(nextSetStep);
                return;
            }
            byte[] commandData = bos.toByteArray();
            FetchData(Commands.SET_GLOBAL_TX_POWER, commandData);
        } else {
            sendUpdate("Skipping " + Commands.SET_GLOBAL_TX_POWER + " Global Tx Power is not changed..", false,false);
            handler.post(nextSetStep);
        }
    }

    private void updateAdvertisingCommand() {
        // Sends SET_ADVERTISING_PERIOD as a little-endian 16-bit value when the field differs from
        // the baseline; for example, 100 becomes 0x64, 0x00.
        if (!initAddsPeriodInterval.equalsIgnoreCase(binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
            Commands command = Commands.SET_ADVERTISING_PERIOD;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (!writeByte(Short.class, null, bos, Commands.SET_ADVERTISING_PERIOD, null, false, binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
                return;
            }
            FetchData(command, bos.toByteArray());
        } else {
            sendUpdate("Advertising values : " + Commands.SET_ADVERTISING_PERIOD + " : is not changed, moving to next step;", false,false);
            handler.post(nextSetStep);
        }
    }

    /**
     * Steps of the write sequence; nextSetStep defines their order.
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
     * Steps of the read sequence; nextStep defines their order.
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
     * Overload that passes spinnerSelection -1, so the serial-number character conversion never
     * applies.
     */
    public static boolean writeByte(Class<?> type, EditText editText, ByteArrayOutputStream bos, Commands command, Spinner spinner, boolean isForSpinner, String inputText) {
        return writeByte(type, editText, bos, command, spinner, isForSpinner, inputText, -1);
    }

    /**
     * Encodes one value into bos according to type and command and reports success. Non-empty
     * inputText takes precedence; otherwise the text comes from the spinner or the EditText. Any
     * exception, such as a parse error or a null view, is logged and returns false, and callers
     * use that result to skip or abort a send.
     */
    public static boolean writeByte(Class<?> type, EditText editText, ByteArrayOutputStream bos, Commands command, Spinner spinner, boolean isForSpinner, String inputText, int spinnerSelection) {

        try {
            String selectedItem = "";
            if (TextUtils.isEmpty(inputText)) {
                if (isForSpinner) {
                    selectedItem = spinner.getSelectedItem().toString();
                } else {
                    selectedItem = editText.getText().toString();
                    if (command == Commands.SET_SERIAL_NUMBER) {
                        // For serial numbers with spinner choice 1 or 2, the text is replaced by
                        // the char code of its first character; for example, "A" becomes "65".
                        // Empty text throws, so the method returns false.
                        if (spinnerSelection == 1 || spinnerSelection == 2) {
                            int charCodeAt = selectedItem.charAt(0);
                            selectedItem = Integer.toString(charCodeAt);
                        }
                    }
                }
            } else {
                selectedItem = inputText;
            }
            if (type == Float.class) {
                float floatVal = Float.parseFloat(selectedItem);
                ByteBuffer buf = ByteBuffer.allocate(4);
                buf.order(ByteOrder.LITTLE_ENDIAN);
                buf.putFloat(floatVal);
                byte[] bytes = buf.array();
                bos.write(bytes); // bytes length   =  4
            } else if (type == Integer.class) {
                int integerValue = Integer.parseInt(selectedItem);
                ByteBuffer buf = ByteBuffer.allocate(4);
                buf.order(ByteOrder.LITTLE_ENDIAN);
                buf.putInt(integerValue);
                byte[] bytes = buf.array();
                bos.write(bytes); // bytes length   =  4
            } else if (type == Byte.class) {
                // Keeps the low eight bits of the parsed int, so 200 becomes -56 (0xC8) and 256
                // becomes 0. Byte order has no effect on a single byte.
                byte byteValue = (byte) Integer.parseInt(selectedItem);
                ByteBuffer buff = ByteBuffer.allocate(1);
                buff.order(ByteOrder.LITTLE_ENDIAN); // << To little endian
                buff.put(byteValue);
                byte[] bytes = buff.array();
                bos.write(bytes); // bytes length   =  1
            } else if (type == Short.class) {
                // These two commands parse an int and keep its low 16 bits, so values from 32768
                // to 65535, which Short.parseShort would reject, still encode. For example, 40000
                // becomes 0x40, 0x9C.
                if (command == Commands.SET_REAL_TIME_CLOCK || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                    int intValue = Integer.parseInt(selectedItem);
                    byte byte0 = (byte) (intValue & 0xFF);
                    byte byte1 = (byte) ((intValue >> 8) & 0xFF);
                    byte[] bytes = new byte[]{byte0, byte1};
                    bos.write(bytes); // bytes length   =  2
                } else {
                    short shortValue = Short.parseShort(selectedItem);
                    ByteBuffer buff = ByteBuffer.allocate(2);
                    // Camera settings are written big-endian and all other shorts little-endian:
                    // 258 gives 0x01, 0x02 for cameras and 0x02, 0x01 otherwise.
                    if (command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING) {
                        buff.order(ByteOrder.BIG_ENDIAN);
                    } else {
                        buff.order(ByteOrder.LITTLE_ENDIAN);
                    }
                    buff.putShort(shortValue);
                    byte[] bytes = buff.array();
                    bos.write(bytes); // bytes length   =  2
                }
            } else if (type == Date.class) {
                long seconds = DateUtils.getSeconds(selectedItem, TimeZone.getDefault());
                // A zero result from DateUtils.getSeconds counts as a failed parse, and nothing is
                // written for the date.
                if (seconds == 0) {
                    return false;
                }
                // The seconds are written as an unsigned 32-bit value through BinaryReader, four
                // bytes in all.
                BinaryReader.writeUInt32(bos, seconds);
            } else if (command == Commands.SET_IBEACON_UUID) {
                // The UUID text loses its dashes and is converted from hex digits to raw bytes.
                byte[] bytes = Utils.hexToBytes(selectedItem.replace("-", ""));
                bos.write(bytes);
            } else {
                // Any other case writes the string's bytes in the default charset, so the payload
                // length follows the text.
                byte[] bytes = selectedItem.getBytes();
                bos.write(bytes); // bytes length  =  based on string length
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
            return false;
        }

        return true;
    }

    /**
     * Applies the same checks and 5000 ms timeout as fetchData. The write steps, the clock button
     * and the clock read-back send through this method.
     */
    private void FetchData(Commands command, byte[] bytes) {
        try {
            if (Utils.smartDeviceForDashboardActivity != null && smartDeviceManager != null) {
                if (smartDeviceManager.isReady()) {
                    executeCommand(command, bytes, 5000);
                } else {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, witch) -> dialog.dismiss(), language.get("OK", "OK"));
                }
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, witch) -> dialog.dismiss(), language.get("OK", "OK"));
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    private void sendUpdate(String update, Boolean logOnServer, boolean showCommandExecution) {
        // Always logs to Logcat. The Bugfender log is written only when showCommandExecution is
        // true, and every call in this class passes false.
        if (showCommandExecution) {
            MyBugfender.Log.d(TAG, update, 2);
        }
        Log.d(TAG, "sendUpdate => " + update);
    }

    /**
     * Does nothing for this device.
     */
    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String s, Boolean b) {

    }

    /**
     * Does nothing for this device.
     */
    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean z, ByteArrayOutputStream byteArrayOutputStream) {

    }

    /**
     * Does nothing for this device.
     */
    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int i, int i1) {

    }

    /**
     * Does nothing for this device.
     */
    @Override
    public void onUpdate(SmartDevice smartDevice, String s) {

    }
}
