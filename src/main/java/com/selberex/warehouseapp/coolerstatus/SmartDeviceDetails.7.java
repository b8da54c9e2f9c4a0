package com.selberex.warehouseapp.coolerstatus;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ActivityDeviceDetailBinding;
import com.selberex.warehouseapp.databinding.DialogDfuBinding;
import com.selberex.warehouseapp.dfu.DFU;
import com.selberex.warehouseapp.dfu.callback.DFUCallback;
import com.google.gson.Gson;
import com.lelibrary.androidlelibrary.ble.ScannerCallback;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteDeviceCommand;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class SmartDeviceDetails extends BaseActivity implements ScannerCallback, SmartDeviceCallback, DFUCallback {

    private ActivityDeviceDetailBinding binding;
    private SmartDeviceManager smartDeviceManager;
    private SmartDevice smartDevice = null;
    private DialogDfuBinding dfuBinding;
    private DFU dfu = null;

    // cmd variable
    private List<SqLiteDeviceCommand> remoteCommands = new ArrayList<>();
    private int commandId = 0;
    private int smartDeviceCommandId = 0;
    private int deviceCommandId = 0;
    private int rcIndex = 0;
    private int rcCount = 0;
    private boolean isRemoteCommandRunning = false;
    private boolean isDeviceConfigurationChangeEnable = false;
    private Language language;
    private Handler mHandler;
    private Dialog dfuDialog;
    private final Runnable cancelCommand;

    private void dfuProgressDialog(String status) {
        try {
            runOnUiThread(() -> {
                // The dialog and its binding are created once. Later calls reuse them and refresh
                // every text.
                if (dfuDialog == null && dfuBinding == null) {
                    dfuBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                            R.layout.dialog_dfu,
                            null,
                            false);

                    dfuDialog = new Dialog(this, R.style.WideDialog);
                    dfuDialog.setContentView(dfuBinding.getRoot());
                    dfuDialog.setCancelable(false);
                    dfuDialog.setCanceledOnTouchOutside(false);
                    dfuDialog.setTitle(language.get("DeviceFirmwareUpgrade", "Device Firmware Upgrade"));
                    dfuBinding.txtWarning.setText(language.get("DFUWaring", "DO NOT CLOSE DIALOG WHILE DFU IS IN PROGRESS"));
                } else {
                    dfuBinding.txtWarning.setText(language.get("DFUWaring", "DO NOT CLOSE DIALOG WHILE DFU IS IN PROGRESS"));
                    dfuDialog.setTitle(language.get("DeviceFirmwareUpgrade", "Device Firmware Upgrade"));
                }
                dfuBinding.txtDeviceName.setText(String.format("%s%s", language.get("DeviceName", "Serial: "), smartDevice.getName()));
                dfuBinding.txtDeviceAddress.setText(String.format("%s%s", language.get("DeviceAddress", "MAC: "), smartDevice.getAddress()));
                // A firmware version of 0 hides the version line.
                if (smartDevice.getFirmwareVersion() != 0) {
                    dfuBinding.txtDeviceFWVersion.setVisibility(View.VISIBLE);
                    dfuBinding.txtDeviceFWVersion.setText(String.format("%s%s", language.get("DeviceFWVersion", "FW Version: "), smartDevice.getFirmwareVersion()));
                } else {
                    dfuBinding.txtDeviceFWVersion.setVisibility(View.GONE);
                }
                dfuBinding.txtStatus.setText(status);
                dfuBinding.dfuProgressBar.setIndeterminate(true);
                dfuDialog.show();
            });
        } catch (Exception ex) {
            MyBugfender.Log.e("SmartDeviceDetails", ex);
        }
    }

    private void dismissDfuDialog() {
        if (dfuDialog != null && dfuDialog.isShowing()) {
            dfuDialog.dismiss();
        }
    }

    private void getDFU() {
        try {
            // Any earlier DFU instance is released first, so only one instance exists at a time.
            destroyDFUObject("getDFU");
            dfu = new DFU(this, this, "SmartDeviceDetails");
            dfu.setIsDFUMacCommandSupported(true);
        } catch (Exception ex) {
            MyBugfender.Log.e("SmartDeviceDetails", ex);
        }
    }

    public synchronized void disconnect() {
        MyBugfender.Log.d("SmartDeviceDetails", "disconnect", 4);
        try {
            // The pending cancelCommand is dropped before disconnecting so it cannot run
            // afterwards.
            if (mHandler != null) {
                mHandler.removeCallbacks(cancelCommand);
            }
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                smartDeviceManager.disconnect(true);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e("SmartDeviceDetails", ex);
        }
    }

    /**
     * Writes the outcome of the command in flight to the row keyed by deviceCommandId and
     * smartDeviceCommandId, then clears those ids. With next set, it moves on to the following
     * command. Nothing happens while mHandler or smartDevice is null. Returns true only when this
     * status ends the run; every other path, including a caught exception, returns false.
     */
    private synchronized boolean updateCommandStatus(Commands command, int commandIndex, ArrayList<CommandDataModel> commandDataModel, int StatusId, boolean next, String message) {
        MyBugfender.Log.d("SmartDeviceDetails", "updateCommandStatus > Message : " + message, 2);
        try {
            if (mHandler != null && smartDevice != null) {
                // Removes the pending cancelCommand so it cannot fire for a command whose status
                // is already being written.
                mHandler.removeCallbacks(cancelCommand);
                // A commandId of 0 means no command is in flight, so nothing is recorded and the
                // run does not advance.
                if (commandId == 0) {
                    MyBugfender.Log.d("SmartDeviceDetails", "Invalid CommandId", 2);
                } else {
                    // Without a command the plain message is stored as the result
                    String data = message;
                    if (command != null) {
                        if (commandDataModel != null && !commandDataModel.isEmpty()) {
                            // Results are stored as a JSON array of CommandDataModel entries.
                            data = new Gson().toJson(commandDataModel);
                            if (commandId == 0) {
                                commandId = commandIndex;
                            }
                        } else if (message != null) {
                            commandDataModel = new ArrayList<>();
                            CommandDataModel commandData = new CommandDataModel();
                            commandData.Command = command;
                            commandData.CommandId = commandIndex;
                            commandData.StatusId = StatusId;
                            commandData.Data = message;
                            commandData.Title = "Status";
                            commandDataModel.add(commandData);
                            data = new Gson().toJson(commandDataModel);
                            if (commandId == 0) {
                                commandId = commandIndex;
                            }

                        }
                    }
                    SqLiteDeviceCommand sqLiteDeviceCommand = new SqLiteDeviceCommand();
                    sqLiteDeviceCommand.setId(deviceCommandId);
                    sqLiteDeviceCommand.setSmartDeviceCommandId(smartDeviceCommandId);
                    // Only StatusId 1 counts as success; every other value is stored as a failure.
                    sqLiteDeviceCommand.setIsSuccess(StatusId == 1);
                    sqLiteDeviceCommand.setResult(data);
                    sqLiteDeviceCommand.setExecutedAt(Utils.getUnixTime());
                    sqLiteDeviceCommand.setMacAddress(Utils.getRemoveColonMacFormat(smartDevice.getAddress()));
                    // SmartDeviceTypeCommandId is set only when the row carries no
                    // SmartDeviceCommandId, so the command id identifies it instead.
                    if (smartDeviceCommandId == 0) {
                        sqLiteDeviceCommand.setSmartDeviceTypeCommandId(commandId);
                    }
                    sqLiteDeviceCommand.setModifiedByUserId(0);

                    sqLiteDeviceCommand.updateRecord(this, smartDeviceCommandId);
                    // This object is only logged. Its MacAddress keeps the colons, unlike the
                    // stored record.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Id", deviceCommandId);
                    jsonObject.put("SmartDeviceCommandId", smartDeviceCommandId);
                    jsonObject.put("isSuccess", StatusId == 1);
                    jsonObject.put("Result", data);
                    jsonObject.put("MacAddress", smartDevice.getAddress());
                    if (smartDeviceCommandId == 0) {
                        jsonObject.put("SmartDeviceTypeCommandId", commandId);
                    }
                    rcIndex++;

                    MyBugfender.Log.d("SmartDeviceDetails", "onRemoteCommandsExecutionProcess  JSONObject : " + jsonObject + " RCIndex : " + rcIndex + " RCCount : " + rcCount);
                    runOnUiThread(() -> binding.txtCurrentStatus.setText(rcIndex + "/" + rcCount + language.get("RemoteCommandsExecuted", "Remote Commands Executed...")));

                    if (smartDeviceCommandId == 0)
                        sendUpdate("Command Log Success : " + (StatusId == 1 ? "true" : "false") + " ....Updating CommandId - " + commandId);
                    else sendUpdate("Command Log Success : " + (StatusId == 1 ? "true" : "false") + " ....Updating SmartDeviceCommandId - " + smartDeviceCommandId);
                    // Cleared before continuing, so isCancelRemoteCommand finds no command in
                    // flight until the next one sets these ids.
                    smartDeviceCommandId = 0;
                    deviceCommandId = 0;
                    commandId = 0;
                    if (next) {
                        // The last command has completed: flags are cleared and the run ends in
                        // noMoreRemoteCommands without another load.
                        if (isDeviceConfigurationChangeEnable) {
                            isDeviceConfigurationChangeEnable = false;
                            isRemoteCommandRunning = false;
                            sendUpdate(language.get("RemoteCommandExecutionFinish", "Remote Command Execution Finish"));
                            noMoreRemoteCommands();
                            return true;
                        }
                        executeRemoteCommands(false);
                    }

                }
            }
        } catch (Exception ex) {
            MyBugfender.Log.e("SmartDeviceDetails", ex);
        }
        return false;
    }

    /**
     * Acts only while both ids are set. It records the current command as a failure (status 0) and
     * advances to the next one. Returns whether it did so.
     */
    private synchronized boolean isCancelRemoteCommand(Commands command) {
        if (smartDeviceCommandId != 0 && commandId != 0 && command != null) {
            updateCommandStatus(command, command.getCommandsIndex(), null, 0, true, "Fail: " + (command == null ? "cancelCommand" : command) + ": Timed out");
            return true;
        }
        return false;
    }

    /**
     * A null list counts as zero commands.
     */
    private synchronized int getRemoteCommandsCount() {
        if (remoteCommands == null) return 0;
        return remoteCommands.size();
    }

    public synchronized void executeRemoteCommands() {
        executeRemoteCommands(true);
    }

    private synchronized void executeRemoteCommands(boolean fromAppRC) {
        if (smartDevice == null) return;
        if (smartDeviceManager == null) return;
        try {
            // Clears ids left by the previous command so its values are never written against the
            // next row.
            smartDeviceCommandId = 0;
            deviceCommandId = 0;
            commandId = 0;
            isRemoteCommandRunning = true;
            if (smartDeviceManager.isDisconnected()) {
                sendUpdate(language.get("Disconnected", "Disconnected"));
                return;
            }
            // The list is reloaded from the database on every step, and only rows with ExecutedAt
            // = 0 are selected. updateCommandStatus stamps ExecutedAt on the finished row, which
            // keeps that row out of the next load.
            remoteCommands = new SqLiteDeviceCommand().load(this, "ExecutedAt = 0 and MacAddress = ?", new String[]{Utils.getRemoveColonMacFormat(smartDevice.getAddress())});

            if (getRemoteCommandsCount() > 0) {
                // Only the public entry resets the progress counters. Continuation calls keep
                // them, so the status reads as a running total such as 3/5.
                if (fromAppRC) {
                    rcIndex = 0;
                    rcCount = getRemoteCommandsCount();
                }

                SqLiteDeviceCommand remoteCommand = remoteCommands.get(0);
                byte[] command = remoteCommand.getCommandBytes();
                // The first stored byte is the command id, read unsigned as 0..255.
                commandId = command[0] & 0xff;
                // A first byte of 0xFF is kept as -1
                if (commandId == 255) {
                    commandId = -1;
                }
                MyBugfender.Log.d("SmartDeviceDetails", "Remote CommandId : " + commandId, 2);
                // The remaining bytes are the payload. When only the id byte is stored, the array
                // passes on unchanged, id byte included.
                if (command.length > 1) {
                    command = Arrays.copyOfRange(command, 1, command.length);
                }
                MyBugfender.Log.d("SmartDeviceDetails", "RemoteCommand Data Hex : " + Utils.bytesToHex(command), 2);
                Commands commands = null;
                // An id with no matching Commands entry leaves commands null and takes the
                // invalid-command path below.
                for (Commands cmd : Commands.values()) {
                    if (cmd.getCommandsIndex() == commandId) {
                        commands = cmd;
                        MyBugfender.Log.d("SmartDeviceDetails", "Remote CommandsSequence : " + commands.getCommandsSequence(), 2);
                        break;
                    }
                }
                // Captured before dispatch so the later status update targets this same database
                // row.
                deviceCommandId = (int) remoteCommand.getId();
                smartDeviceCommandId = remoteCommand.getSmartDeviceCommandId();
                if (commands != null) {
                    remoteCommands.remove(0);
                    // Once the last loaded command is taken, this flag makes its status finish the
                    // run instead of loading again.
                    if (remoteCommands.isEmpty()) {
                        MyBugfender.Log.d("SmartDeviceDetails", "RemoteCommands Size 0 , So isDeviceConfigurationChangeEnable Enable", 2);
                        isDeviceConfigurationChangeEnable = true;
                    }
                    if (commands == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                        sendUpdate(language.get("ModifyingLastReadEventIndex", "Modifying last read event index"));
                        // The first payload byte is the high byte. For example, 0x01, 0x2C gives
                        // 300.
                        int eventIndex = (command[0] & 0xff) << 8 | command[1] & 0xff;
                        if (eventIndex < 0) {
                            int DynamicLastReadEventIndex = smartDeviceManager.getCurrentEventIndex() + eventIndex;
                            int LastReadEventIndex = smartDeviceManager.getLastReadEventIndex();
                            if (DynamicLastReadEventIndex <= smartDeviceManager.getLastReadEventIndex()) {
                                String message = "Success : Dynamic Last Read Event Index " + DynamicLastReadEventIndex + " is less than current Last Read Event Index " + LastReadEventIndex;
                                updateCommandStatus(commands, commands.getCommandsIndex(), null, 1, true, message);
                                return;
                            }
                            command = new byte[]{(byte) (eventIndex & 0xff), (byte) (eventIndex >> 8 & 0xff)};
                        }
                    }
                    // DFU and STM_DFU are recorded as failed with next set, so the run continues
                    // past them.
                    if (commands == Commands.DFU) {
                        updateCommandStatus(commands, commands.getCommandsIndex(), null, 0, true, String.format(language.get("RemoteCommandNotSupported", "Fail: application is not supported %S Remote Command"), Commands.DFU.name()));
                        return;
                    } else if (commands == Commands.STM_DFU) {
                        updateCommandStatus(commands, commands.getCommandsIndex(), null, 0, true, String.format(language.get("RemoteCommandNotSupported", "Fail: application is not supported %S Remote Command"), Commands.STM_DFU.name()));
                        return;
                    }
                    sendUpdate("Executing command:" + commands.toString().replace("_", " "));
                    executeCommand(commands, command, 20000);
                } else {
                    remoteCommands.remove(0);
                    if (remoteCommands.isEmpty()) {
                        MyBugfender.Log.d("SmartDeviceDetails", "RemoteCommands Size 0 , So isDeviceConfigurationChangeEnable Enable", 2);
                        isDeviceConfigurationChangeEnable = true;
                    }
                    // An unknown id is still marked failed and the run advances. The null command
                    // stores the plain message.
                    updateCommandStatus(null, 0, null, 0, true, "Fail: Invalid Remote command, Not supported by warehouse application");
                }
            } else {
                MyBugfender.Log.d("SmartDeviceDetails", "executeRemoteCommands RemoteCommand not available", 2);
                sendUpdate(language.get("RemoteCommandNotAvailable", "Remote Command not available"));
            }
        } catch (Exception ex) {
            MyBugfender.Log.e("SmartDeviceDetails", ex);
        }
    }

    private void noMoreRemoteCommands() {
        Log.d("SmartDeviceDetails", "noMoreRemoteCommands: ");
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            sendUpdate(language.get("Disconnected", "Disconnected"));
            return;
        }
        runOnUiThread(() -> {
            // Device types matched by isSollatekDevices skip the sensor read and go straight to
            // uploading the command data.
            if (!SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceTypeId())) {
                sendUpdate(language.get("ReadingSensorData", "Reading sensor data..."));
                fetchCommand(Commands.CURRENT_SENSOR_DATA, null);
            } else {
                uploadRemoteCommandData();
            }
        });
    }

    private void sendUpdate(String message) {
        Log.w("SmartDeviceDetails", "sendUpdate : " + message);
        runOnUiThread(() -> binding.txtCurrentStatus.setText(message));
    }
}
