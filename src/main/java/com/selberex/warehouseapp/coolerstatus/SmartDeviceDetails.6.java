package com.selberex.warehouseapp.coolerstatus;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.WarehouseApp;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.coolerstatus.adapter.EvenAlarmChangeAdapter1;
import com.selberex.warehouseapp.coolerstatus.listener.Item;
import com.selberex.warehouseapp.databinding.ActivityDeviceDetailBinding;
import com.selberex.warehouseapp.databinding.DialogAlarmStatusBinding;
import com.selberex.warehouseapp.dfu.DFU;
import com.selberex.warehouseapp.dfu.callback.DFUCallback;
import com.selberex.warehouseapp.model.DeviceModel;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.BluetoothLeScanner;
import com.lelibrary.androidlelibrary.ble.ScannerCallback;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.reader.BinaryReader;
import com.lelibrary.androidlelibrary.sqlite.SqLiteDeviceData;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class SmartDeviceDetails extends BaseActivity implements ScannerCallback, SmartDeviceCallback, DFUCallback {

    private ActivityDeviceDetailBinding binding;
    private Language language;
    private BluetoothLeScanner mScanner;
    private SmartDeviceManager smartDeviceManager;
    private SmartDevice smartDevice = null;
    private boolean isConnected = false;
    private boolean isFirmwareUpdateAvailable = false;
    private DFU dfu = null;
    private boolean isDFUProcessStarted = false;
    private Handler mHandler;
    private int commandId = 0;
    private boolean isVoltageAvailableInAdvt;
    private Commands mCurrentCommand;
    private DeviceModel deviceModel;
    private final Runnable cancelCommand;


    /**
     * Shows the event and alarm items in a list dialog. Failures are only logged, so no dialog
     * appears on error.
     */
    private void showAlarmStatusDialog(ArrayList<Item> items) {
        try {
            DialogAlarmStatusBinding eventAlarmStatusBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.dialog_alarm_status, null, false);
            Dialog dialog = new Dialog(this, R.style.WideDialog);
            dialog.setContentView(eventAlarmStatusBinding.getRoot());
            eventAlarmStatusBinding.headerView.txtTitle.setText(language.get("EventAlarmStatus", "Event/Alarm Status"));
            eventAlarmStatusBinding.headerView.txtCancel.setText(language.get("Cancel", "Cancel"));
            eventAlarmStatusBinding.alarmStatusList.setLayoutManager(new LinearLayoutManager(this));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(eventAlarmStatusBinding.alarmStatusList.getContext(),
                    DividerItemDecoration.VERTICAL);
            eventAlarmStatusBinding.alarmStatusList.addItemDecoration(dividerItemDecoration);
            EvenAlarmChangeAdapter1 countAdapter = new EvenAlarmChangeAdapter1(items);
            eventAlarmStatusBinding.alarmStatusList.setAdapter(countAdapter);

            eventAlarmStatusBinding.headerView.txtCancel.setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.show();
        } catch (Exception e) {
            MyBugfender.Log.e("SmartDeviceDetails", e);
        }
    }

    private void connectDevice(SmartDevice smartDevice) {
        try {
            if (smartDeviceManager == null)
                smartDeviceManager = new SmartDeviceManager(this, this, true);
            // The button stays enabled while disconnecting and is disabled while connecting.
            // onConnect or onDisconnect enables it again.
            enableDisableFwStatus(isConnected);
            if (isConnected) {
                binding.txtCurrentStatus.setText(language.get("DFUDisconnecting", "Disconnecting..."));
                if (smartDeviceManager != null)
                    disconnect();
            } else {
                // Scanning is stopped before connecting so the scanner and the connection are not
                // active at the same time.
                if (mScanner != null) mScanner.stopScanDevice();
                binding.progressBar.setIndeterminate(true);
                binding.txtCurrentStatus.setText(language.get("Connecting", "Connecting..."));
                if (smartDevice != null) {
                    // The BLE password is looked up by the trimmed device address before every
                    // connect.
                    smartDevice.setPassword(Utils.getBLEPassword(this, smartDevice.getAddress().trim(), null));
                    if (smartDeviceManager != null)
                        smartDeviceManager.connect(smartDevice);

                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e("SmartDeviceDetails", e);
        }
    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int progress, int total) {
        Log.d("SmartDeviceDetails", "onDataProgress: ");
    }

    @Override
    public void onConnect(SmartDevice smartDevice) {
        try {
            enableDisableFwStatus(true);
            isConnected = true;
            // This static reference is what onDFUSuccess later uses to find the device address and
            // its latest firmware.
            Utils.smartDeviceForDashboardActivity = smartDevice;
            runOnUiThread(() -> {
                binding.btnFWStatus.setImageResource(R.drawable.ic_ble_disconnect);
                binding.progressBar.setIndeterminate(false);
                binding.txtCurrentStatus.setText(language.get("Connected", "Connected"));

                if (smartDeviceManager != null) {
                    binding.txtFWStatus.setText(smartDeviceManager.getFirmwareNumber());
                    isFirmwareUpdateAvailable = smartDeviceManager.isFirmwareUpgradeAvailable();
                    Drawable img = smartDeviceManager.isFirmwareUpgradeAvailable() ? AppCompatResources.getDrawable(this, R.drawable.ic_warning) : null;
                    binding.txtFWStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                    // Pending remote commands take priority. Without them, only tag, camera vision
                    // and AON types ask for current sensor data.
                    if (smartDevice.isRemoteCommandsAvailable(this)) {
                        executeRemoteCommands();
                    } else {

                        if (SmartDeviceType.isSmartTag(smartDevice.getSmartDeviceType()) || SmartDeviceType.isSmartCameraVision(smartDevice.getSmartDeviceType())
                                || this.smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTagAON || this.smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTrackAON4G) {
                            fetchCommand(Commands.CURRENT_SENSOR_DATA, null);
                        }
                    }
                }
            });
        } catch (Exception e) {
            MyBugfender.Log.e("SmartDeviceDetails", e);
        }
    }


    /**
     * A command is sent only when a device is selected and the manager reports it is ready.
     * Otherwise the same reconnect prompt is shown.
     */
    private void fetchCommand(Commands command, final byte[] customCommand) {
        if (smartDevice != null && smartDeviceManager != null) {
            if (smartDeviceManager.isReady()) {
                // Each fetch allows 20 seconds before cancelCommand runs.
                executeCommand(command, customCommand, 20000); // 20 sec timeout
            } else {
                WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1,
                        (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            }
        } else {
            WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1,
                    (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
        }
    }

    private synchronized void executeCommand(final Commands commands, final byte[] customCommand, final int timeoutInMilliSecond) {
        // The command is posted with zero delay so it runs from mHandler's queue. It first clears
        // any earlier timeout, so only one cancelCommand is ever pending. No timeout is set when
        // timeoutInMilliSecond is 0 or less.
        mHandler.postDelayed(() -> {
                    mHandler.removeCallbacks(cancelCommand);
                    mCurrentCommand = commands;
                    if (timeoutInMilliSecond > 0)
                        mHandler.postDelayed(cancelCommand, timeoutInMilliSecond);
                    if (smartDeviceManager != null)
                        smartDeviceManager.sendCommand(commands, customCommand);
                },
                0);
    }

    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String status, Boolean isTimeout) {
        Log.d("SmartDeviceDetails", "onConnectStateChange: ");
    }

    @Override
    public void onDisconnect(SmartDevice device) {
        // The flags are reset right away, off the UI thread, so later callbacks see the
        // disconnected state before the views update.
        isConnected = false;
        isFirmwareUpdateAvailable = false;
        runOnUiThread(() -> {
            binding.progressBar.setIndeterminate(false);
            binding.btnFWStatus.setImageResource(R.drawable.ic_ble_connect);
            binding.txtCurrentStatus.setText(language.get("Disconnected", "Disconnected"));
            enableDisableFwStatus(true);
        });

        // If a firmware update was started, the BLE link is dropped first. DFU then connects one
        // second later, using the smartDevice field rather than the device passed in.
        if (isDFUProcessStarted) {
            if (mHandler != null) {
                mHandler.postDelayed(() -> {

                    getDFU();
                    // Gateways are updated through their static MAC, which is byte-reversed before
                    // it is handed to DFU.
                    if (SmartDeviceType.isGateway(smartDevice.getSmartDeviceType().getSmartDeviceTypeId())) {
                        dfu.setDFUMacAddress(Utils.reverseMac(deviceModel.getStaticMac()));
                    }
                    dfuProgressDialog(language.get("Connecting", "Connecting..."));
                    smartDevice.setPassword(Utils.getBLEPassword(this, smartDevice.getAddress(), null));
                    dfu.connect(smartDevice);
                }, 1000);
            }
        }
    }

    @Override
    public void onData(SmartDevice smartDevice, Commands command, ArrayList<BLETagModel> tagModelList, ByteArrayOutputStream savedData) {
        runOnUiThread(() -> {
            try {
                // The reply has arrived, so the pending timeout is dropped before it can cancel a
                // command that already answered.
                if (mHandler != null)
                    mHandler.removeCallbacks(cancelCommand);
                int recordCount;
                // Records are 16 bytes each, so 48 bytes gives 3 records; any trailing partial
                // record is dropped by the integer division.
                recordCount = savedData.toByteArray().length / 16;
                // A reply whose index differs from the pending remote commandId is parsed as a
                // current sensor data frame; a matching one is handled as the remote command's
                // result.
                if (command.getCommandsIndex() != commandId) {
                    if (savedData != null) {
                        MyBugfender.Log.d("SmartDeviceDetails", "Current Sensor Data => " + Utils.bytesToHex(savedData.toByteArray()));
                        BinaryReader reader = new BinaryReader(savedData.toByteArray());
                        // Temperature starts at byte 10 and is sent in tenths of a degree; 253 is
                        // shown as "25" and -15 as "-1", because integer division truncates toward
                        // zero.
                        reader.skip(10);
                        int intTemp = reader.readTwoByteShort();
                        binding.details.txtCabinetTemp.setText(String.format(Locale.ENGLISH, "%d%s", intTemp / 10, getString(R.string.celsius)));
                        int lightStatus = reader.readWord();
                        String lightStatusMessage = getLightStatusForTagAndVision(lightStatus);
                        binding.details.txtLightStatus.setText(lightStatusMessage);

                        // A single byte holds the voltage. It is shown only when positive and when
                        // the advertisement has not already supplied it.
                        int voltage = reader.read();
                        if (voltage > 0 && !isVoltageAvailableInAdvt)
                            binding.details.txtVoltage.setText(String.format(Locale.ENGLISH, "%dV", voltage));
                        uploadRemoteCommandData();
                    }
                } else {
                    if (command == Commands.FETCH_DATA) {
                        if (recordCount > 0) {
                            saveDataInLocalDb(recordCount, savedData);
                            updateCommandStatus(command, command.getCommandsIndex(), null, 1, true, "Success: FETCH_DATA successfully Downloaded");
                        } else {
                            sendUpdate(language.get("WarehouseNoDataFoundInSmartDevice", "No data found"));
                            updateCommandStatus(command, command.getCommandsIndex(), null, 1, true, "Success: FETCH_DATA successfully But Data Not Found");
                        }
                    }
                }

            } catch (Exception e) {
                MyBugfender.Log.e("SmartDeviceDetails", e);
            }
        });
    }


    /**
     * The raw downloaded bytes are stored unparsed under the manager's current device address.
     */
    private void saveDataInLocalDb(int recordCount, ByteArrayOutputStream savedData) {
        Log.d("SmartDeviceDetails", "saveDataInLocalDb");
        sendUpdate(recordCount + " records. " + "Saving in local DB");
        SqLiteDeviceData deviceData = new SqLiteDeviceData();
        deviceData.setMacAddress(smartDeviceManager.getDeviceAddress());
        deviceData.setData(savedData.toByteArray());
        deviceData.save(this);

    }

    /**
     * Maps the raw light reading to On or Off. Tags and SmartTagAON count readings up to 160 as
     * Off, and camera vision devices count readings up to 22 as Off. Any other type, or an
     * exception, yields an empty string.
     */
    private String getLightStatusForTagAndVision(int lightStatus) {
        try {

            if (SmartDeviceType.isSmartTag(smartDevice.getSmartDeviceType()) || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTagAON) {

                if (lightStatus <= 160) {
                    return language.get("Off", "Off");
                }
                return language.get("On", "On");
            } else if (SmartDeviceType.isSmartCameraVision(smartDevice.getSmartDeviceType())) {

                if (lightStatus <= 22) {
                    return language.get("Off", "Off");
                }
                return language.get("On", "On");
            }
        } catch (Exception e) {
            MyBugfender.Log.e("SmartDeviceDetails", e);
        }

        return "";
    }

    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> commandList, ByteArrayOutputStream additionalData) {
        if (!commandList.isEmpty()) {
            CommandDataModel commandDataModel = commandList.get(0);
            Log.d("SmartDeviceDetails", "onCommandData Command Value : " + commandDataModel.Command.getCommandsIndex() + " CommandId : " + commandId);
            // Only replies for the pending commandId change the command status. FETCH_DATA with
            // StatusId 1 is skipped here because onData reports that status itself once the
            // records are saved or found empty.
            if (commandDataModel.Command.getCommandsIndex() == commandId) {
                if (commandDataModel.Command == Commands.FETCH_DATA && commandDataModel.StatusId == 1) {
                    Log.d("SmartDeviceDetails", "FETCH_DATA StatusId 1");
                } else {
                    updateCommandStatus(commandDataModel.Command, commandDataModel.Command.getCommandsIndex(), commandList, commandDataModel.StatusId, true, null);
                }
            }
        }

    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int i, int totalImageSize) {
        Log.d("SmartDeviceDetails", "onImageDownloadProgress: ");
    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean b, ByteArrayOutputStream byteArrayOutputStream) {
        Log.d("SmartDeviceDetails", "onImageDownloadCompleted: ");
    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String status) {
        runOnUiThread(() -> binding.txtCurrentStatus.setText(status));
    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int i, int i1, double v, String s) {
        Log.d("SmartDeviceDetails", "onUpdateRssi: ");
    }


    /**
     * Red marks the connect/disconnect button as enabled and grey as disabled.
     */
    private void enableDisableFwStatus(boolean b) {
        runOnUiThread(() -> {
            binding.btnFWStatus.setEnabled(b);
            runOnUiThread(() -> {
                binding.btnFWStatus.setColorFilter(Color.parseColor(b ? "#e57373" : "#B5B5B5"));
            });
        });
    }

    @Override
    public void onDFUSuccess(SmartDevice smartDevice, String msg) {
        String lastFW = WHUtils.getLatestFirmware(this, Utils.smartDeviceForDashboardActivity);
        ((WarehouseApp) getApplicationContext()).getUploadFirmware().saveFirmwareVersion(this, Utils.smartDeviceForDashboardActivity.getAddress(), lastFW);

        Intent localIntent = new Intent();
        localIntent.setAction("com.lelibrary.androidlelibrary.config.UPLOAD_ACTION");
        LocalBroadcastManager.getInstance(SmartDeviceDetails.this).sendBroadcast(localIntent);

        // The flag is cleared so that the next onDisconnect does not start DFU again.
        isDFUProcessStarted = false;
        destroyDFUObject("onDFUSuccess");
        isFirmwareUpdateAvailable = false;

        runOnUiThread(() -> {
            dismissDfuDialog();
            WHUtils.errorDialog(this, msg, -1,
                    (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
        });
    }

    @Override
    public void onDFUProgress(SmartDevice smartDevice, int progress) {
        runOnUiThread(() -> dfuProgressDialog(String.format(language.get("UpdatingFirmware", "Updating Firmware %d%%"), progress)));
    }

    @Override
    public void onDFUFailure(SmartDevice smartDevice, String msg) {
        // The flag is cleared so that the next onDisconnect does not restart the failed update.
        isDFUProcessStarted = false;
        dismissDfuDialog();
        destroyDFUObject("onDFUFailure");
        showDFUFailedPopUp(msg);
    }

    @Override
    public void onDFUStatusUpdate(SmartDevice smartDevice, String message) {
        Log.e("SmartDeviceDetails", "onDFUStatusUpdate: message => " + message);
        dfuProgressDialog(message);
    }

    @Override
    public void onDFUFileMissing(SmartDevice smartDevice, String msg) {
        // The flag is cleared so that the next onDisconnect does not retry while the firmware file
        // is missing.
        isDFUProcessStarted = false;
        dismissDfuDialog();
        destroyDFUObject("onDFUFileMissing");
        showFirmwareFileMissingPopUp(msg);
    }

    private void showFirmwareFileMissingPopUp(String msg) {
        WHUtils.errorDialog(this, msg, -1,
                (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
    }

    private void showDFUFailedPopUp(String msg) {
        WHUtils.errorDialog(this, msg, -1,
                (dialog, which) -> dialog.dismiss(), language.get("CLOSE", "Close"));
    }
}
