/*
 * Runs the dashboard screen for a connected BLE hub. After connection it reads a fixed series of
 * values from the device, one command at a time, and fills the view binding with the replies. The
 * user can edit the advertising period and the global Tx power, then write them back in a second
 * series. In the read series, onConnect posts nextStep, which advances currentStep and posts
 * executeNextStep to send a command through fetchData and executeCommand. The reply comes back
 * through onCommandData and showCommandData, which post nextStep again, or nextSetStep for write
 * replies. Each send arms the cancelCommand timeout on the shared main-thread handler, and each
 * reply removes it.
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
import com.selberex.warehouseapp.connection.dialog.CommandDataDialog;
import com.selberex.warehouseapp.connection.dialog.CustomNumberComboSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.CustomNumberSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.CustomStringDialog;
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
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SmartHub implements SmartInterface, View.OnClickListener {
    private static final String TAG = "SmartHub";

    /**
     * Cast to BaseActivity for fragment dialogs and runOnUiThread, so it must be a BaseActivity
     * instance.
     */
    private Context context;
    private ActivityDashboardBinding binding;
    private SmartDeviceManager smartDeviceManager;
    private final SmartDeviceCallback smartDeviceCallback;
    /**
     * Bound to the main looper, so every step runnable, command send and cancelCommand timeout
     * runs on the UI thread in posting order.
     */
    private Handler handler;
    /**
     * Built in parseAPNData for APN or WiFi replies, and shown at the end of onCommandData when
     * showCommandPopup is set.
     */
    private CommandDataDialog commandDialog;
    /**
     * Filled from the GET_SMART_HUB_WIFI_BLE_MAC reply, which the read series requests only for
     * SmartHubWifi devices. The WiFi password cannot be set while it is null.
     */
    private String bleMacAddress;
    private ProgressHelper progressHelper = null;
    private Language language;
    /**
     * True while a read or write series is in progress. onCommandData passes replies to
     * showCommandData only while it is set. It is cleared at the end of the read series (IDLE), at
     * the end of the write series, on disconnect and on timeout.
     */
    private boolean isDeviceDetailRunning = false;
    /**
     * Set only when the user picks a different Tx power index. updateGlobalTxPower skips the
     * device write while it is false.
     */
    private boolean isGlobalTxPowerChanged = false;
    /**
     * Advertising period last read from the device, or last written successfully.
     * updateAdvertisingCommand compares the view value against it to decide whether a write is
     * needed.
     */
    private String initAddsPeriodInterval;

    /**
     * Captured once here and null when no device is attached yet. nextStep uses it to decide
     * whether the BLE MAC read is added to the read series.
     */
    private SmartDeviceType smartDeviceType;

    /**
     * Takes the SmartDeviceManager from the WarehouseApp application object, so the application
     * class must be WarehouseApp. The progress shown here stays up until onConnect, onDisconnect,
     * a reply or the timeout dismisses it.
     */
    public SmartHub(Context context, ActivityDashboardBinding binding, SmartDeviceCallback smartDeviceCallback) {
        this.context = context;
        this.binding = binding;
        this.language = Language.getInstance();
        this.smartDeviceCallback = smartDeviceCallback;
        this.smartDeviceManager = ((WarehouseApp) context.getApplicationContext()).getSmartDeviceManager();
        if (this.smartDeviceManager != null && this.smartDeviceManager.getDevice() != null) {
            smartDeviceType = this.smartDeviceManager.getDevice().getSmartDeviceType();
        }
        this.handler = new Handler(Looper.getMainLooper());
        this.progressHelper = new ProgressHelper(context);
        progressHelper.showProgress("");
        setListeners();
    }

    /**
     * Any exception is logged and stops the remaining registrations, so later views may be left
     * without listeners.
     */
    private void setListeners() {
        try {
            binding.itemDeviceStatus.advtFrequencyLayout.setOnClickListener(this);
            binding.itemDeviceStatus.globalTxLayout.setOnClickListener(this);
            binding.iBeaconEddystoneMainLayout.setOnClickListener(this);
            binding.gatewayMainLayout.setOnClickListener(this);
            hideShowViews();


            // Converts the phone's current epoch seconds into a date string in the default time
            // zone. updateDateAndTimeCommand parses that string back into seconds for the
            // SET_REAL_TIME_CLOCK payload.
            binding.itemDeviceStatus.currentTimeLayout.getImageButton().setOnClickListener(v -> updateDateAndTimeCommand(DateUtils.getDate(System.currentTimeMillis() / 1000, TimeZone.getDefault())));

            binding.toolBarLayout.btnDone.setOnClickListener(this);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * The password comes from Utils.getBLEPassword, keyed by the trimmed MAC address, and must be
     * set before connect. Success continues in onConnect, which starts the read series.
     */
    private synchronized void connect(SmartDevice device) {
        if (device != null) {
            try {
                isDeviceDetailRunning = true;
                progressHelper.showProgress("");
                device.setPassword(Utils.getBLEPassword(context, device.getAddress().trim(), ""));
                if (smartDeviceManager != null) {
                    smartDeviceManager.connect(device);
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Checked before any branch, so no dialog opens while the manager reports itself
        // disconnected.
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }
        // Done starts the write series at GLOBAL_TX_POWER. Each reply to a set command posts
        // nextSetStep, which moves the series on to the advertising period and then to IDLE.
        if (view.getId() == R.id.btnDone) {
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }
            isDeviceDetailRunning = true;
            progressHelper.showProgress(language.get("PleaseWait", "Please wait..."));
            currentSetStep = SetProcessStep.GLOBAL_TX_POWER;
            handler.post(executeNextSetStep);
        } else if (view.getId() == R.id.iBeaconEddystoneMainLayout) {
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                IBeaconEddystoneConfigurationDialog customDialog = new IBeaconEddystoneConfigurationDialog(smartDeviceCallback);
                customDialog.show(((BaseActivity) context).getSupportFragmentManager(), "IBeaconEddystoneConfigurationDialog");
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                    connect(Utils.smartDeviceForDashboardActivity);
                }, language.get("WarehouseRetry", "Retry"));
            }
        } else if (view.getId() == R.id.gatewayMainLayout) {
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                GatewayParametersDialog customDialog = new GatewayParametersDialog(smartDeviceCallback);
                customDialog.show(((BaseActivity) context).getSupportFragmentManager(), "GatewayParametersDialog");
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                    connect(Utils.smartDeviceForDashboardActivity);
                }, language.get("WarehouseRetry", "Retry"));
            }
        } else if (view.getId() == R.id.advtFrequencyLayout) {
            // Only the view value changes here. Nothing is sent until Done is pressed. Third-party
            // beacons accept 100 to 10000 ms, other devices 20 to 10000 ms.
            customDialog = new CustomNumberSelectionDialog(context, language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), binding.itemDeviceStatus.advtFrequencyLayout.getValue());
            customDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
            customDialog.setMaxValue(10000);
            customDialog.setOnDismissListener(dialog -> {
                if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                    // For a third-party beacon, a pick such as 250 shows the warning toast and
                    // leaves the old value, while 300 is accepted.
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
                // Maps dBm to a combo index in steps of 4. For example, -20 gives (0)/4 = 0, 0
                // gives 20/4 = 5 and 4 gives 24/4 = 6.
                int idx = (Integer.parseInt(binding.itemDeviceStatus.globalTxLayout.getValue()) + 20) / 4;
                CustomNumberComboSelectionDialog customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("GlobalPowerTx", "Global Tx Power"), language.get("GlobalPowerTx", "Global Tx Power"), idx, WHConstant.globalTxPower);
                customComboDialog.setOnDismissListener(dialog -> {
                    // The inverse mapping index*4-20 turns index 6 back into 4. It applies only
                    // when a different index was chosen and the dialog was not cancelled.
                    if (customComboDialog.selectedValue != idx && !customComboDialog.isCancelPressed) {
                        binding.itemDeviceStatus.globalTxLayout.setValue(Integer.toString(customComboDialog.selectedValue * 4 - 20));
                        isGlobalTxPowerChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.advtFrequencyPowerSavingLayout) {
            // Same range and multiple-of-100 rule as the advertising frequency branch, applied to
            // the power-saving row that hideShowViews hides.
            customDialog = new CustomNumberSelectionDialog(context, language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.getValue());
            customDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
            customDialog.setMaxValue(10000);
            customDialog.setOnDismissListener(dialog -> {
                if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) && Integer.parseInt(customDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                        return;
                    }
                    binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        }
    }

    /**
     * Shared by both advertising-frequency branches. Their dismiss listeners read the field rather
     * than a local, so they see whichever dialog the field holds when the dismissal fires.
     */
    private CustomNumberSelectionDialog customDialog;

    /**
     * Sends only when a dashboard device is stored and the manager reports ready. Otherwise it
     * shows an error and sends nothing, so no reply arrives to advance a running series. Every
     * send uses a 5000 ms timeout.
     */
    private void fetchData(Commands command, byte[] data) {
        try {
            if (Utils.smartDeviceForDashboardActivity != null && smartDeviceManager != null) {
                // isReady returns a Boolean, and only an explicit FALSE blocks the send. A null
                // result passes through.
                if (Boolean.FALSE.equals(smartDeviceManager.isReady())) {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    return;
                }
                executeCommand(command, data, 5000, false);
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Waits 600 ms before sending. It then removes any pending cancelCommand and posts a new one,
     * so only the latest command's timeout is live. A reply removes it; without one, cancelCommand
     * disconnects after the timeout.
     */
    private synchronized void executeCommand(Commands command, byte[] data, Integer timeout, boolean shouldDownloadData) {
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
    public void onConnect(SmartDevice smartDevice) {
        try {
            Utils.smartDeviceForDashboardActivity = smartDevice;
            progressHelper.dismissProgress();
            if (handler != null) {
                handler.post(() -> {
                    handler.removeCallbacks(cancelCommand);
                });
            }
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
     * Hides rows this device does not report and shows the gateway layout. The advertising
     * frequency, Tx power and time rows stay as they are.
     */
    private void hideShowViews() {
        try {
            binding.visionMainLayout.setVisibility(View.GONE);
            binding.scanOnTimeMainLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.environmentLayout.setVisibility(View.GONE);
            binding.loraConfigurationMainLayout.setVisibility(View.GONE);
            binding.socialDistancingMainLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.stmFirmwareLayout.setVisibility(View.GONE);
            binding.thresholdLayout.getRoot().setVisibility(View.GONE);
            binding.energySavingStartEndTimeLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.globalTxPowerSavingLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.lastEventIndexLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.heartBeatLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.standByLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.currentEventIndexLayout.setVisibility(View.GONE);

            binding.gatewayMainLayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String str, Boolean bool) {
        Log.d(TAG, "onConnectStateChange: ");
    }

    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        isDeviceDetailRunning = false;
        progressHelper.dismissProgress();
        ((BaseActivity) context).runOnUiThread(() ->
                Toast.makeText(context, language.get("Disconnected", "Disconnected"), Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onData(SmartDevice smartDevice, Commands command, ArrayList<BLETagModel> list, ByteArrayOutputStream byteArrayOutputStream) {
        progressHelper.dismissProgress();
        boolean isReadCurrentData = false;
        if (command == Commands.CURRENT_SENSOR_DATA) {
            isReadCurrentData = true;
        }
        EventDialog dialog = new EventDialog();
        Bundle bundle = new Bundle();
        bundle.putByteArray("EXTRA_EVENT_LIST", byteArrayOutputStream.toByteArray());
        bundle.putParcelable("EXTRA_SMART_DEVICE", smartDevice);
        bundle.putBoolean("EXTRA_IS_READ_CURRENT_DATA", isReadCurrentData);
        dialog.setArguments(bundle);

        dialog.show(((BaseActivity) context).getSupportFragmentManager(), "EventDialog");
    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int received, int total) {
        // Shows the download count, for example "3/10 Data Downloading...".
        progressHelper.showProgress(received + "/" + total + " Data Downloading...");
    }

    private boolean showCommandPopup = false;

    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> arrayList, ByteArrayOutputStream byteArrayOutputStream) {
        if (handler != null) {
            handler.post(() -> {
                handler.removeCallbacks(cancelCommand);
            });
        }
        // This is reset for every reply, so only a GET_SH_APN or Smart Hub WiFi reply, which sets
        // it in parseAPNData, opens the popup.
        showCommandPopup = false;
        if (smartDeviceManager == null) {
            return;
        }
        // Only the first row's command decides the branch. The list is assumed to be non-empty.
        CommandDataModel commandDataModel = arrayList.get(0);
        if (commandDataModel.Command == Commands.SET_VALIDATE_PASSWORD) {
            Commands command = arrayList.get(0).Command;

            // Appends firmware number, upgrade status and calibrated RSSI at 1 m as extra rows of
            // the same command, so showCommandData and any dialog see them with the device's own
            // rows.
            Utils.addCommandDataModel(arrayList, "firmware", smartDeviceManager.getFirmwareNumber(), 1, command);
            // A true result from isFirmwareUpgradeAvailable yields "Must"; otherwise the status is
            // "Not required".
            String advtInterval = smartDeviceManager.isFirmwareUpgradeAvailable() ? smartDeviceManager.isFirmwareUpgradeAvailable() ? "Must" : "Available" : "Not required";

            Utils.addCommandDataModel(arrayList, "Upgrade", advtInterval, 1, command);
            Utils.addCommandDataModel(arrayList, "RSSI at 1m", Integer.toString(smartDeviceManager.getDevice().getCalibratedTxPower()), 1, command);
        } else if (commandDataModel.Command == Commands.SET_REAL_TIME_CLOCK) {
            // After the clock is set, the device time is read back so the time row shows the new
            // value.
            fetchData(Commands.CURRENT_TIME, null);
        } else if (commandDataModel.Command == Commands.GET_SH_APN || commandDataModel.Command == Commands.GET_SMART_HUB_WIFI_SSID_AND_PASSWORD) {
            parseAPNData(arrayList);
        } else if (commandDataModel.Command == Commands.CURRENT_TIME) {

            for (CommandDataModel model : arrayList) {
                if (model.Title.equalsIgnoreCase("time_of_device")) {
                    // Shows the device's time next to the phone's time at reception, so the user
                    // can compare the two clocks.
                    String dateTime = model.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                    binding.itemDeviceStatus.currentTimeLayout.setValue(dateTime);
                }
            }
        }

        // An event-read reply with a "Total event" row that is empty or 0 dismisses progress and
        // reports that no events exist. For example, a Data of "0" gives numberOfEvent 0.
        if (arrayList.get(0).Command == Commands.FETCH_DATA || arrayList.get(0).Command == Commands.READ_AVAILABLE_UNREAD_EVENT || arrayList.get(0).Command == Commands.READ_OLDEST_N_EVENT) {
            for (CommandDataModel commandDataModel1 : arrayList) {
                if (commandDataModel1.Title.equalsIgnoreCase("Total event")) {
                    int numberOfEvent = !TextUtils.isEmpty(commandDataModel1.Data) ? Integer.parseInt(commandDataModel1.Data) : 0;
                    if (numberOfEvent == 0) {
                        ((BaseActivity) context).runOnUiThread(() -> {
                            progressHelper.dismissProgress();
                            WHUtils.errorDialog(context, language.get("NoEventsAvailable", "No events are available"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                        });
                    }
                }
            }
        }
        // Replies outside a running series are not written to the views, and they do not advance
        // any step.
        if (isDeviceDetailRunning) {
            ((BaseActivity) context).runOnUiThread(() -> showCommandData(arrayList));
        }
        // This runnable is queued after the one in parseAPNData that creates commandDialog, so it
        // shows the dialog built for this reply.
        if (showCommandPopup) {
            ((BaseActivity) context).runOnUiThread(() -> {
                commandDialog.show();
            });
        }
    }

    /**
     * Any open command dialog is dismissed first, so only the newest reply is on screen. The new
     * dialog is built on the UI thread.
     */
    private void parseAPNData(ArrayList<CommandDataModel> arrayList) {
        try {
            showCommandPopup = true;
            if (commandDialog != null) {
                commandDialog.dismiss();
            }
            ((BaseActivity) context).runOnUiThread(() -> {
                commandDialog = new CommandDataDialog(context, arrayList);
            });
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Writes each recognised row into its view. command ends as the last row's command, or null
     * for an empty list, and that decides which series is advanced.
     */
    private void showCommandData(ArrayList<CommandDataModel> arrayList) {
        try {
            Commands command = null;
            for (CommandDataModel commandDataModel : arrayList) {
                command = commandDataModel.Command;

                if (commandDataModel.Command == Commands.READ_CONFIGURATION_PARAMETER) {
                    if (commandDataModel.Title.equalsIgnoreCase("advertising_period_milliseconds")) {
                        binding.itemDeviceStatus.advtFrequencyLayout.setValue(commandDataModel.Data);
                        // Kept as the baseline for updateAdvertisingCommand. If the view value
                        // still equals it, Done skips the write.
                        initAddsPeriodInterval = commandDataModel.Data;
                    }
                } else if (commandDataModel.Command == Commands.FIRMWARE_DETAIL) {
                    if (commandDataModel.Title.equalsIgnoreCase("Firmware")) {

                        binding.itemDeviceStatus.firmwareLayout.setValue(commandDataModel.Data);

                        // Stores the firmware in every ping record whose MAC matches the dashboard
                        // device. Double.valueOf needs numeric Data; if it throws, the outer catch
                        // logs the error and no next step is posted.
                        List<SqLiteSmartDevicePingModel> deviceList = new SqLiteSmartDevicePingModel().load(context,
                                " DeviceMacAddress = ?", new String[]{Utils.smartDeviceForDashboardActivity.getAddress().trim()});
                        for (SqLiteSmartDevicePingModel deviceInList : deviceList) {
                            deviceInList.setId(deviceInList.getId());
                            deviceInList.setFirmwareVersion(Double.valueOf(commandDataModel.Data));
                            deviceInList.save(context);
                        }
                    }
                } else if (commandDataModel.Command == Commands.READ_GLOBAL_TX_POWER) {
                    if (commandDataModel.Title.equalsIgnoreCase("global_tx_power")) {
                        binding.itemDeviceStatus.globalTxLayout.setValue(commandDataModel.Data);
                    }
                } else if (commandDataModel.Command == Commands.CURRENT_TIME) {
                    if (commandDataModel.Title.equalsIgnoreCase("time_of_device")) {
                        String dateTime = commandDataModel.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(dateTime);
                    }
                } else if (commandDataModel.Command == Commands.GET_SMART_HUB_WIFI_BLE_MAC) {
                    if (commandDataModel.Title.equalsIgnoreCase("BLE MACAddress")) {
                        bleMacAddress = commandDataModel.Data;
                    }
                }
            }

            // Replies to these set commands advance the write series through nextSetStep. Any
            // other reply advances the read series, but only while it is running.
            if (command != Commands.SET_INTERVAL && command != Commands.MODIFY_LAST_READ_EVENT_INDEX &&
                    command != Commands.SET_STANDBY_MODE && command != Commands.SET_SENSOR_THRESHOLD &&
                    command != Commands.SET_ADVERTISING_PERIOD && command != Commands.SET_SERIAL_NUMBER &&
                    command != Commands.SET_MAC_ADDRESS &&
                    command != Commands.SET_GLOBAL_TX_POWER && command != Commands.SET_ENERGY_SAVING_MODE && command != Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA) {
                if (isDeviceDetailRunning && handler != null) {
                    handler.post(nextStep);
                }
            } else {
                handler.post(nextSetStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int i, int i2) {
        Log.d(TAG, "onImageDownloadProgress: ");

    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean bool, ByteArrayOutputStream byteArrayOutputStream) {
        Log.d(TAG, "onImageDownloadCompleted: ");

    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String str) {
        Log.d(TAG, "onUpdate: ");

    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int i, int i2, double d, String str) {
        Log.d(TAG, "onUpdateRssi: ");

    }

    /**
     * Formats with a 12-hour clock and AM/PM marker in the English locale, using the phone's
     * default time zone.
     */
    private String getCurrentDate(long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * The payload is the 4-byte clock seconds from writeByte, plus a 2-byte zone offset in minutes
     * when the device supports it. If the date string cannot be parsed, nothing is sent.
     */
    private void updateDateAndTimeCommand(String value) {
        if (smartDeviceManager != null) {
            Class<?> classType = Date.class;
            Commands command = Commands.SET_REAL_TIME_CLOCK;
            ByteArrayOutputStream payload = new ByteArrayOutputStream();
            if (!writeByte(classType, null, payload, command, null, false, value)) {
                return;
            }
            if (SmartDeviceUtils.isTimeZoneOffsetSupported(smartDeviceManager.getDevice())) {
                Class<?> offsetType = Short.class;
                Calendar calendar = Calendar.getInstance();
                // Standard plus daylight offset in minutes. For example, UTC+5:30 gives
                // 19800000/60000 = 330, written as 0x4A 0x01, and UTC-5 gives -300, written as
                // 0xD4 0xFE.
                value = Integer.toString((calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 60000);
                if (!writeByte(offsetType, null, payload, command, null, false, value)) {
                    return;
                }
            }
            byte[] data = payload.toByteArray();
            fetchData(command, data);
        }
    }

    /**
     * Position in the write series started by Done. It is moved only by nextSetStep.
     */
    private SetProcessStep currentSetStep = SetProcessStep.START;
    /**
     * Sends the write for the current step. START and IDLE send nothing.
     */
    private Runnable executeNextSetStep = () -> {
        switch (currentSetStep) {
            case START:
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
     * Run order is GLOBAL_TX_POWER, then ADVERTISING_COMMAND, then IDLE. The order comes from this
     * switch, not from the enum's declaration order.
     */
    private Runnable nextSetStep = () -> {
        switch (currentSetStep) {
            case START:
                break;
            case GLOBAL_TX_POWER:
                currentSetStep = SetProcessStep.ADVERTISING_COMMAND;
                break;
            case ADVERTISING_COMMAND:
                currentSetStep = SetProcessStep.IDLE;
                break;
            case IDLE:
                break;
        }

        // On IDLE, the series ends: Done is hidden, flags are cleared, success is shown and the
        // advertising view value becomes the new baseline for the next comparison.
        if (currentSetStep == SetProcessStep.IDLE) {
            if (handler != null) {
                handler.post(() -> {
                    handler.removeCallbacks(executeNextSetStep);
                });
            }
            sendUpdate("Selected values are updated successfully", true, false);
            binding.toolBarLayout.btnDone.setVisibility(View.GONE);
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
            isGlobalTxPowerChanged = false;
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.context);
            dialogBuilder.setPositiveButton(language.get("OK", "OK"), null);
            dialogBuilder.setTitle("Success");
            dialogBuilder.setMessage("Selected values are updated successfully")
                    .show();

            initAddsPeriodInterval = binding.itemDeviceStatus.advtFrequencyLayout.getValue();
        } else {
            handler.post(executeNextSetStep);
        }
    };

    /**
     * When the power is unchanged, no command is sent and the series moves straight to the
     * advertising step. The payload is two fixed leading bytes and then one signed byte; for
     * example, -4 is written as 0xFC.
     */
    private void updateGlobalTxPower() {

        if (!isGlobalTxPowerChanged) {
            sendUpdate("Skipping " + Commands.SET_GLOBAL_TX_POWER + " Global Tx Power is not changed..", false, false);
            handler.post(nextSetStep);
            return;
        }
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        payload.write(0x01);
        payload.write(0x01);
        if (!writeByte(Byte.class, null, payload, Commands.SET_GLOBAL_TX_POWER, null, false, binding.itemDeviceStatus.globalTxLayout.getValue())) {
            // An unencodable value skips this write rather than stopping the series.
            handler.post(nextSetStep);
            return;
        }
        byte[] data = payload.toByteArray();
        fetchData(Commands.SET_GLOBAL_TX_POWER, data);
    }

    /**
     * A null baseline counts as unchanged only when the view is empty. Otherwise a
     * case-insensitive match, such as "100" against "100", skips the write. A changed value is
     * sent as a 2-byte little-endian short, so 1000 becomes 0xE8 0x03.
     */
    private void updateAdvertisingCommand() {
        if (initAddsPeriodInterval == null ? TextUtils.isEmpty(binding.itemDeviceStatus.advtFrequencyLayout.getValue()) : initAddsPeriodInterval.equalsIgnoreCase(binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
            sendUpdate("Advertising values : " + Commands.SET_ADVERTISING_PERIOD + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
        } else {
            Commands command = Commands.SET_ADVERTISING_PERIOD;

            Class<?> classType = Short.class;
            String advtInterval = binding.itemDeviceStatus.advtFrequencyLayout.getValue();

            ByteArrayOutputStream payload = new ByteArrayOutputStream();
            if (!writeByte(classType, null, payload, Commands.SET_ADVERTISING_PERIOD, null, false, advtInterval)) {
                return;
            }
            byte[] data = payload.toByteArray();
            fetchData(command, data);
        }
    }


    /**
     * Passes -1 as the serial-number flag, so the first-character rule for SET_SERIAL_NUMBER never
     * applies through this overload.
     */
    public static boolean writeByte(Class<?> classType, EditText editText, ByteArrayOutputStream byteArrayOutputStream, Commands command, Spinner spinner, boolean isSpinner, String data) {
        return writeByte(classType, editText, byteArrayOutputStream, command, spinner, isSpinner, data, -1);
    }


    /**
     * Appends data to the stream, encoded by classType, and returns false on any exception, such
     * as a parse failure or a missing view. When data is empty, the text comes from the spinner or
     * the EditText, so the matching one must be non-null.
     */
    public static boolean writeByte(Class<?> classType, EditText editText, ByteArrayOutputStream byteArrayOutputStream, Commands command, Spinner spinner, boolean isSpinner, String data, int serialNumberFirstDigit) {
        try {
            if (TextUtils.isEmpty(data)) {
                if (isSpinner) {
                    data = spinner.getSelectedItem().toString();
                } else {
                    data = editText.getText().toString();
                    // For serial number types 1 and 2 the character code of the first character is sent
                    if (command == Commands.SET_SERIAL_NUMBER) {
                        if (serialNumberFirstDigit == 1 || serialNumberFirstDigit == 2) {
                            // Replaces the text with the decimal code of its first character. For
                            // example, "A123" becomes "65", which is then encoded by classType.
                            data = Integer.toString(data.charAt(0));
                        }
                    }
                }
            }
            // Float and Integer are written as 4 bytes little-endian. For example, Integer 1000
            // becomes E8 03 00 00.
            if (classType == Float.class) {
                Float convertedData = Float.parseFloat(data);
                ByteBuffer byteBuffer = ByteBuffer.allocate(4);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putFloat(convertedData);
                byteArrayOutputStream.write(byteBuffer.array());
            } else if (classType == Integer.class) {
                Integer convertedData = Integer.parseInt(data);
                ByteBuffer byteBuffer = ByteBuffer.allocate(4);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putInt(convertedData);
                byteArrayOutputStream.write(byteBuffer.array());
            } else if (classType == Byte.class) {
                // Only the low 8 bits are kept. For example, 200 becomes 0xC8 and 300 becomes
                // 0x2C.
                Integer convertedData = Integer.parseInt(data);
                ByteBuffer byteBuffer = ByteBuffer.allocate(1);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.put( convertedData.byteValue());

                byteArrayOutputStream.write(byteBuffer.array());
            } else if (classType == Short.class) {
                if (command == Commands.SET_REAL_TIME_CLOCK || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                    // Convert uint into 2 bytes and write into the stream.
                    int value = Integer.parseInt(data);
                    byteArrayOutputStream.write(new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF)});
                } else {
                    // Short.parseShort rejects values above 32767. The exception is caught, and
                    // the method returns false.
                    Short convertedData = Short.parseShort(data);
                    // Camera settings are written big-endian, everything else little-endian
                    ByteBuffer byteBuffer = ByteBuffer.allocate(2);
                    byteBuffer.order(command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
                    byteBuffer.putShort(convertedData);
                    byteArrayOutputStream.write(byteBuffer.array());
                }
            } else if (classType == Date.class) {
                // A result of 0 is treated as an unparseable date, and nothing is written.
                long dateTime = DateUtils.getSeconds(data, TimeZone.getDefault());
                if (dateTime == 0) {
                    return false;
                }
                BinaryReader.writeUInt32(byteArrayOutputStream, dateTime);
            } else if (command == Commands.SET_IBEACON_UUID) {
                // The UUID text becomes raw bytes, two hex digits per byte.
                data = data.replace("-", "");//strip the dashes of the UUID
                byte[] uuidArray = Utils.hexToBytes(data);
                byteArrayOutputStream.write(uuidArray);
            } else {
                // All other types are written as the string's bytes in the platform default
                // charset.
                byteArrayOutputStream.write(data.getBytes());
            }
            return true;
        } catch (Exception ignore) {
            MyBugfender.Log.e(TAG, ignore);
        }
        return false;
    }

    /**
     * Position in the read series started by onConnect. nextStep advances it after each reply.
     */
    private ProcessStep currentStep = ProcessStep.START;

    /**
     * Run order is FIRMWARE_DETAIL, READ_DEVICE_TIME, READ_CONFIGURATION_PARAMETER and
     * GLOBAL_TX_POWER, then READ_BLE_MAC_ADDRESS only for SmartHubWifi, then IDLE. IDLE has no
     * case, so posting again while idle just ends the series again.
     */
    private Runnable nextStep = () -> {
        switch (currentStep) {
            case START:
                currentStep = ProcessStep.FIRMWARE_DETAIL;
                break;
            case FIRMWARE_DETAIL:
                currentStep = ProcessStep.READ_DEVICE_TIME;
                break;
            case READ_DEVICE_TIME:
                currentStep = ProcessStep.READ_CONFIGURATION_PARAMETER;
                break;
            case READ_CONFIGURATION_PARAMETER:
                currentStep = ProcessStep.GLOBAL_TX_POWER;
                break;
            case GLOBAL_TX_POWER:
                if (smartDeviceType == SmartDeviceType.SmartHubWifi) {
                    currentStep = ProcessStep.READ_BLE_MAC_ADDRESS;
                } else {
                    currentStep = ProcessStep.IDLE;
                }
                break;
            case READ_BLE_MAC_ADDRESS:
                currentStep = ProcessStep.IDLE;
                break;
        }

        if (currentStep == ProcessStep.IDLE) {
            Log.d(TAG, "All configuration done");
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
        } else {
            handler.post(this.executeNextStep);
        }
    };

    /**
     * Sends the one read command for the current step. Its reply, through showCommandData, posts
     * nextStep to move on.
     */
    private Runnable executeNextStep = () -> {
        switch (currentStep) {
            case START:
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
                fetchData(Commands.READ_GLOBAL_TX_POWER, new byte[]{0x01, 0x01});
                break;
            case READ_BLE_MAC_ADDRESS:
                fetchData(Commands.GET_SMART_HUB_WIFI_BLE_MAC, new byte[]{0x11});
                break;
            case IDLE:
                break;
        }
    };

    /**
     * Always writes the message to logcat. It goes to the remote log only when writeLog is true.
     */
    private void sendUpdate(String message, Boolean isMainMessage, boolean writeLog) {
        if (writeLog) {
            MyBugfender.Log.d(TAG, message, 2);
        }

        Log.d(TAG, "sendUpdate => " + message);

    }

    /**
     * The entered text is 1 to 18 characters. An SSID is sent as a leading byte and its raw bytes.
     * A password is sent as a different leading byte and bytes encrypted with the hub's BLE MAC,
     * from which the colons are removed before hex decoding.
     */
    public void handleSetWifiSSIDAndWifiPasswordClick(final boolean isSetWifiSSID) {
        String title = language.get(isSetWifiSSID ? "SetSmartHubWiFiSSID" : "SetSmartHubWiFiPassword", isSetWifiSSID ? "Set Smart Hub WiFi SSID" : "Set Smart Hub WiFi Password");
        String inputLabel = isSetWifiSSID ? language.get("SSID", "SSID") : language.get("WifiPassword", "Wifi Password");
        CustomStringDialog customDialog = new CustomStringDialog(context, title, inputLabel, "", false, false, 0);
        customDialog.setMaxLength(18);
        customDialog.setMinLength(1);
        customDialog.setOnDismissListener(dialog -> {
            if (customDialog.selectedValue != null) {
                try {
                    byte[] selectedValueByteArray = customDialog.selectedValue.getBytes();
                    Commands command = Commands.SET_SMART_HUB_WIFI_SSID_AND_PASSWORD;
                    ByteArrayOutputStream payload = new ByteArrayOutputStream();
                    byte[] data;
                    if (isSetWifiSSID) {
                        payload.write(0x0F);
                        payload.write(selectedValueByteArray);
                    } else {
                        payload.write(0x10);
                        // Without the MAC from the read series, the password cannot be encrypted,
                        // so the user is told to retry and nothing is sent.
                        if (bleMacAddress == null) {
                            WHUtils.errorDialog(context, language.get("BLEMacNotRead", "Hub BLE MAC address is not read yet, please try again"), -1, (d, which) -> d.dismiss(), language.get("OK", "OK"));
                            return;
                        }
                        // The password is encrypted with the hub's BLE MAC address
                        byte[] encryptedPassword = Utils.getEncryptedPassword(selectedValueByteArray, Utils.hexToBytes(bleMacAddress.replace(":", "")));
                        payload.write(encryptedPassword);
                    }
                    data = payload.toByteArray();
                    Log.e(TAG, "setWifiSSIDAndWifiPassword: data length => " + data.length);
                    fetchData(command, data);
                } catch (Exception e) {
                    MyBugfender.Log.e(TAG, e);
                }
            }
        });
        customDialog.show();
    }

    /**
     * Declaration order differs from run order. nextSetStep alone fixes the order of the write
     * series.
     */
    private enum SetProcessStep {
        START,
        ADVERTISING_COMMAND,
        GLOBAL_TX_POWER,
        IDLE
    }

    /**
     * Fires when no reply removes it within the timeout. It disconnects the device and ends any
     * running series, so no later step is posted.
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
     * Declaration order differs from run order. nextStep alone fixes the order of the read series.
     */
    private enum ProcessStep {
        START,
        FIRMWARE_DETAIL,
        READ_CONFIGURATION_PARAMETER,
        READ_DEVICE_TIME,
        GLOBAL_TX_POWER,
        READ_BLE_MAC_ADDRESS,
        IDLE
    }

}
