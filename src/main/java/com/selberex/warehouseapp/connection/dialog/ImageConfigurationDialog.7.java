package com.selberex.warehouseapp.connection.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.connection.views.SlotView;
import com.selberex.warehouseapp.databinding.ItemVisionConfigurationBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.reader.BinaryReader;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Dialog that reads and writes camera and capture-slot settings over BLE one command at a time.
 * Each reply advances the next step through the handler.
 */
public class ImageConfigurationDialog extends DialogFragment implements SmartDeviceCallback,
        View.OnClickListener, SlotView.OnSlotValueChange {

    private Context context;
    private Language language = null;
    private ItemVisionConfigurationBinding binding;
    private SmartDeviceManager smartDeviceManager = null;
    private SmartDevice lastConnectedSmartDevice = null;
    private Handler handler = null;
    /**
     * Starts true so that replies keep driving the read chain until onDisconnect.
     */
    private boolean isDeviceDetailRunning = true;
    private int slotPosition;

    private SmartDeviceType smartDeviceType;

    /**
     * Gates both door-close and door-open slot writes; when false, those steps are skipped.
     */
    private boolean
            isImageSlotModeValueChanged; // Whether the capture time slot values were changed
    // Whether the image capture enable option / interval was changed
    private boolean isImageCaptureEnableOptionChangedIceCamAon;
    /**
     * Gates both camera one and camera two writes.
     */
    private boolean isCameraValuesForIceCamAonChanged; // Whether the camera values were changed


    private Commands currentCommand;

    /**
     * nextStep drives the read chain, nextSetStep the write chain, and cancelCommand is the
     * per-command timeout.
     */
    private final Runnable
            nextStep,
            cancelCommand,
            nextSetStep;

    private final SmartDeviceCallback smartDeviceCallback;


    private void updateCameraOneConfigSlotValues() {
        if (isCameraValuesForIceCamAonChanged) {
            try {
                // Indices 3 (shutter speed) and 8 (cdly) are Short, and the rest are Byte. Keep
                // this array aligned with the value order below.
                final Class<?>[] paramType = new Class[]{Byte.class, Byte.class, Byte.class, Short.class, Byte.class, Byte.class, Byte.class, Byte.class, Short.class, Byte.class};

                Commands command = Commands.SET_DOOR_CLOSE_OPEN_CAMERA_SETTING;
                final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Payload starts with 0x0e, then camera number 1, then the door/slot pair, then
                // the ten camera values.
                stream.write(0x0e);
                stream.write(1);
                addDoorStatusAndSlot(stream);
                // The values must stay in this order and pair with paramType by index. && stops at
                // the first writeByte that returns false; nothing is then sent, and this method
                // posts no next step.
                if (writeByte(paramType[0], null, stream, command, null,
                        false,
                        binding.cameraConfigSlot.brightnessIceCamOneLayout.getValue()) && writeByte(paramType[1], null, stream, command, null,
                        false,
                        binding.cameraConfigSlot.contrastIceCamOneLayout.getValue()) && writeByte(paramType[2], null, stream, command, null,
                        false,
                        binding.cameraConfigSlot.saturationIceCamOneLayout.getValue()) && writeByte(paramType[3], null, stream, command, null,
                        false,
                        binding.cameraConfigSlot.shutterSpeedIceCamOneLayout.getValue()) && writeByte(paramType[4], null, stream, command, null,
                        false,
                        binding.cameraConfigSlot.cameraQualityIceCamOneLayout.getValue()) && writeByte(paramType[5], null, stream, command, null,
                        false,
                        binding.cameraConfigSlot.effectsIceCamOneLayout.getValue()) && writeByte(paramType[6], null, stream, command, null,
                        false,
                        binding.cameraConfigSlot.lightModeIceCamOneLayout.getValue()) && writeByte(paramType[7], null, stream, command, null,
                        false,
                        binding.cameraConfigSlot.cameraClockIceCamOneLayout.getValue()) && writeByte(paramType[8], null, stream, command, null,
                        false,
                        binding.cameraConfigSlot.cdlyIceCamOneLayout.getValue()) && writeByte(paramType[9], null, stream, command, null,
                        false,
                        binding.cameraConfigSlot.driveIceCamOneLayout.getValue())) {
                    FetchData(command, stream.toByteArray());
                }
            } catch (Exception e) {
                MyBugfender.Log.e(ImageConfigurationDialog.class.getSimpleName(), e);
                this.handler.post(this.nextSetStep);
            }
        } else {
            sendUpdate(
                    "Camera values : " + Commands.SET_DOOR_CLOSE_OPEN_CAMERA_SETTING +
                            " : is not changed, moving to next step;", false);
            this.handler.post(this.nextSetStep);
        }
    }

    private void updateCameraTwoConfigSlotValues() {
        if (isCameraValuesForIceCamAonChanged) {
            try {
                final Class<?>[] paramType = new Class[]{Byte.class, Byte.class, Byte.class, Short.class, Byte.class, Byte.class, Byte.class, Byte.class, Short.class, Byte.class};

                Commands command = Commands.SET_DOOR_CLOSE_OPEN_CAMERA_SETTING;
                final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Same layout as camera one, but with camera number 2.
                stream.write(0x0e);
                stream.write(2);
                addDoorStatusAndSlot(stream);
                if (
                        writeByte(paramType[0], null, stream, command, null,
                                false,
                                binding.cameraConfigSlot.brightnessIceCamTwoLayout.getValue()) && writeByte(paramType[1], null, stream, command, null,
                                false,
                                binding.cameraConfigSlot.contrastIceCamTwoLayout.getValue()) && writeByte(paramType[2], null, stream, command, null,
                                false,
                                binding.cameraConfigSlot.saturationIceCamTwoLayout.getValue()) && writeByte(paramType[3], null, stream, command, null,
                                false,
                                binding.cameraConfigSlot.shutterSpeedIceCamTwoLayout.getValue()) && writeByte(paramType[4], null, stream, command, null,
                                false,
                                binding.cameraConfigSlot.cameraQualityIceCamTwoLayout.getValue()) && writeByte(paramType[5], null, stream, command, null,
                                false,
                                binding.cameraConfigSlot.effectsIceCamTwoLayout.getValue()) && writeByte(paramType[6], null, stream, command, null,
                                false,
                                binding.cameraConfigSlot.lightModeIceCamTwoLayout.getValue()) && writeByte(paramType[7], null, stream, command, null,
                                false,
                                binding.cameraConfigSlot.cameraClockIceCamTwoLayout.getValue()) && writeByte(paramType[8], null, stream, command, null,
                                false,
                                binding.cameraConfigSlot.cdlyIceCamTwoLayout.getValue()) && writeByte(paramType[9], null, stream, command, null,
                                false,
                                binding.cameraConfigSlot.driveIceCamTwoLayout.getValue())
                ) {
                    FetchData(command, stream.toByteArray());
                }
            } catch (Exception e) {
                MyBugfender.Log.e(ImageConfigurationDialog.class.getSimpleName(), e);
                this.handler.post(this.nextSetStep);
            }
        } else {
            sendUpdate(
                    "Camera values : " + Commands.SET_DOOR_CLOSE_OPEN_CAMERA_SETTING +
                            " 2 : is not changed, moving to next step", false);
            this.handler.post(this.nextSetStep);
        }
    }

    /**
     * Writes two bytes. The first is 1 for even positions and 0 for odd ones. The second is
     * slotPosition / 2 + 1, so position 3 writes 0, 2. A position outside 0..5 writes nothing, and
     * the payload is then two bytes shorter.
     */
    private void addDoorStatusAndSlot(ByteArrayOutputStream stream) {
        if (slotPosition == 0) {
            stream.write(1);
            stream.write(1);
        } else if (slotPosition == 1) {
            stream.write(0);
            stream.write(1);
        } else if (slotPosition == 2) {
            stream.write(1);
            stream.write(2);
        } else if (slotPosition == 3) {
            stream.write(0);
            stream.write(2);
        } else if (slotPosition == 4) {
            stream.write(1);
            stream.write(3);
        } else if (slotPosition == 5) {
            stream.write(0);
            stream.write(3);
        }
    }

    private void updateIceCamAonDoorCloseConfig() {
        if (isImageSlotModeValueChanged) {
            try {
                final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Layout is 0x10, three start hour/minute pairs (no stop times), the day mask and
                // the slot mask, 9 bytes in all. ByteArrayOutputStream.write keeps only the low 8
                // bits of each int.
                stream.write(0x10);
                stream.write(binding.iceoIceCamAon.doorCloseSlotOneView.getStartHours());
                stream.write(binding.iceoIceCamAon.doorCloseSlotOneView.getStartMinutes());
                stream.write(binding.iceoIceCamAon.doorCloseSlotTwoView.getStartHours());
                stream.write(binding.iceoIceCamAon.doorCloseSlotTwoView.getStartMinutes());
                stream.write(binding.iceoIceCamAon.doorCloseSlotThreeView.getStartHours());
                stream.write(binding.iceoIceCamAon.doorCloseSlotThreeView.getStartMinutes());
                //Door close days Sun to Sat
                writeDoorCloseDayStatus(stream, false);
                //Captures (images) time Slot (doorCloseSlotOne,two and Three).
                writeSlotStatus(stream, false);
                // Sent with the same command as the door-open and camera payloads; the leading
                // byte distinguishes them.
                FetchData(Commands.SET_DOOR_CLOSE_OPEN_CAMERA_SETTING, stream.toByteArray());
            } catch (Exception e) {
                MyBugfender.Log.e(ImageConfigurationDialog.class.getSimpleName(), e);
                // A failure while building the payload still advances the write chain, so later
                // steps are not stranded.
                this.handler.post(this.nextSetStep);
            }
        } else {
            sendUpdate(
                    "Image Slot values : " + Commands.SET_DOOR_CLOSE_OPEN_CAMERA_SETTING +
                            " : is not changed, moving to next step;", false);
            this.handler.post(this.nextSetStep);
        }
    }

    private void updateIceCamAonDoorOpenConfig() {
        if (isImageSlotModeValueChanged) {
            try {
                final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Layout is 0x0f, three start/stop hour/minute quadruples (12 bytes), the day
                // mask, three image counts and the slot mask, 18 bytes in all.
                stream.write(0x0f);
                stream.write(binding.iceoIceCamAon.doorOpenSlotOneView.getStartHours());
                stream.write(binding.iceoIceCamAon.doorOpenSlotOneView.getStartMinutes());
                stream.write(binding.iceoIceCamAon.doorOpenSlotOneView.getStopHours());
                stream.write(binding.iceoIceCamAon.doorOpenSlotOneView.getStopMinutes());
                stream.write(binding.iceoIceCamAon.doorOpenSlotTwoView.getStartHours());
                stream.write(binding.iceoIceCamAon.doorOpenSlotTwoView.getStartMinutes());
                stream.write(binding.iceoIceCamAon.doorOpenSlotTwoView.getStopHours());
                stream.write(binding.iceoIceCamAon.doorOpenSlotTwoView.getStopMinutes());
                stream.write(binding.iceoIceCamAon.doorOpenSlotThreeView.getStartHours());
                stream.write(binding.iceoIceCamAon.doorOpenSlotThreeView.getStartMinutes());
                stream.write(binding.iceoIceCamAon.doorOpenSlotThreeView.getStopHours());
                stream.write(binding.iceoIceCamAon.doorOpenSlotThreeView.getStopMinutes());
                //Door open days Sun to Sat
                writeDoorCloseDayStatus(stream, true);
                stream.write(binding.iceoIceCamAon.doorOpenSlotOneView.getImageCountIntValue());
                stream.write(binding.iceoIceCamAon.doorOpenSlotTwoView.getImageCountIntValue());
                stream.write(binding.iceoIceCamAon.doorOpenSlotThreeView.getImageCountIntValue());
                //Captures (images) time Slot (doorOpenSlotOne,two and Three).
                writeSlotStatus(stream, true);
                FetchData(Commands.SET_DOOR_CLOSE_OPEN_CAMERA_SETTING, stream.toByteArray());
            } catch (Exception e) {
                MyBugfender.Log.e(ImageConfigurationDialog.class.getSimpleName(), e);
                this.handler.post(this.nextSetStep);
            }
        } else {
            sendUpdate(
                    "Image Slot values : " + Commands.SET_DOOR_CLOSE_OPEN_CAMERA_SETTING +
                            " : is not changed, moving to next step;", false);
            this.handler.post(this.nextSetStep);
        }
    }

    private void writeSlotStatus(ByteArrayOutputStream stream, boolean isFromDoorOpen) {
        int res = 0;
        int res0 = 0;
        int res1 = 0;
        if (isFromDoorOpen) {
            res0 =
                    binding.iceoIceCamAon.doorOpenSlotOneView.getSwitchSlot().isChecked() ? 1 : 0;
            res1 =
                    binding.iceoIceCamAon.doorOpenSlotTwoView.getSwitchSlot().isChecked() ? 1 : 0;
            res =
                    binding.iceoIceCamAon.doorOpenSlotThreeView.getSwitchSlot().isChecked()
                            ? 1
                            : 0;
        } else {
            res0 =
                    binding.iceoIceCamAon.doorCloseSlotOneView.getSwitchSlot().isChecked() ? 1 : 0;
            res1 =
                    binding.iceoIceCamAon.doorCloseSlotTwoView.getSwitchSlot().isChecked() ? 1 : 0;
            res =
                    binding.iceoIceCamAon.doorCloseSlotThreeView.getSwitchSlot().isChecked()
                            ? 1
                            : 0;
        }

        // Bit 0 is slot one, bit 1 is slot two and bit 2 is slot three, so only values 0 to 7
        // occur. For example, slots one and three on gives 1 | 4 = 5.
        int b =
                res0 |
                        res1 << 1 |
                        res << 2;

        Log.d(ImageConfigurationDialog.class.getSimpleName(), "writeSlotStatus: resultByte => " + b);

        stream.write(b);
    }

    private void writeDoorCloseDayStatus(ByteArrayOutputStream stream, boolean isFromDoorOpen) {
        int res = 0;
        int res0 = 0;
        int res1 = 0;
        int res2 = 0;
        int res3 = 0;
        int res4 = 0;
        int res5 = 0;
        int res6 = 0;
        if (isFromDoorOpen) {
            res0 =
                    binding.iceoIceCamAon.doorOpenDayView.switchSundayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            res1 =
                    binding.iceoIceCamAon.doorOpenDayView.switchMondayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            res2 =
                    binding.iceoIceCamAon.doorOpenDayView.switchTuesdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            res3 =
                    binding.iceoIceCamAon.doorOpenDayView.switchWednesdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            res4 =
                    binding.iceoIceCamAon.doorOpenDayView.switchThursdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            res5 =
                    binding.iceoIceCamAon.doorOpenDayView.switchFridayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            res6 =
                    binding.iceoIceCamAon.doorOpenDayView.switchSaturdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
        } else {
            res0 =
                    binding.iceoIceCamAon.doorCloseDayView.switchSundayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            res1 =
                    binding.iceoIceCamAon.doorCloseDayView.switchMondayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            res2 =
                    binding.iceoIceCamAon.doorCloseDayView.switchTuesdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            res3 =
                    binding.iceoIceCamAon.doorCloseDayView.switchWednesdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            res4 =
                    binding.iceoIceCamAon.doorCloseDayView.switchThursdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            res5 =
                    binding.iceoIceCamAon.doorCloseDayView.switchFridayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            res6 =
                    binding.iceoIceCamAon.doorCloseDayView.switchSaturdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
        }

        // Bit 0 is Sunday through bit 6 Saturday, and bit 7 is always 0. For example, Monday and
        // Friday on gives 2 | 32 = 34. The same mask is used for the door-open days.
        int b =
                res0 |
                        res1 << 1 |
                        res2 << 2 |
                        res3 << 3 |
                        res4 << 4 |
                        res5 << 5 |
                        res6 << 6;

        Log.d(ImageConfigurationDialog.class.getSimpleName(),
                "writeDoorCloseDayStatus: resultByte => "
                        + b
                        + " isFromDoorOpen => "
                        + (isFromDoorOpen ? "Open" : "Close"));

        stream.write(b);
    }

    private void updateImageCaptureEnableOptionIceCamAON() {
        try {
            final Commands command = Commands.SET_DOOR_OPEN_COUNT;
            if (isImageCaptureEnableOptionChangedIceCamAon) {
                final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Cast to byte, then widened back to int by write, which keeps the same low 8
                // bits.
                byte imageCaptureEnableOption =
                        (byte) binding.iceoIceCamAon.iceCamAonImageCaptureEnableOption.getIntegerValue();
                // Payload is 1, the option byte, the interval as UInt32, two zero UInt32 and a
                // trailing 0, 15 bytes in all.
                stream.write(1);
                stream.write(imageCaptureEnableOption);
                BinaryReader.writeUInt32(stream,
                        binding.iceoIceCamAon.iceCamAonImageCaptureIntervalLayout.getIntegerValue());
                BinaryReader.writeUInt32(stream, 0L);
                BinaryReader.writeUInt32(stream, 0L);
                stream.write(0);
                FetchData(command, stream.toByteArray());
            } else {
                sendUpdate("Skipping " + command +
                        " SET_DOOR_OPEN_COUNT is not changed..", false);
                this.handler.post(this.nextSetStep);
            }
        } catch (Exception e) {
            // This catch only logs; no next step is posted from here.
            MyBugfender.Log.e(ImageConfigurationDialog.class.getSimpleName(), e);
        }
    }

    /**
     * Each of the three connection checks shows the same error and returns without sending, so no
     * reply arrives and neither chain advances.
     */
    private void FetchData(Commands command, byte[] bytesToSend) {
        try {
            if (lastConnectedSmartDevice == null || smartDeviceManager == null) {
                WHUtils.errorDialog(getActivity(),
                        this.language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                        -1, (dialog, which) -> dialog.dismiss(), this.language.get("OK", "OK"));
                return;
            } else if (smartDeviceManager.isDisconnected()) {
                WHUtils.errorDialog(getActivity(),
                        this.language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                        -1, (dialog, which) -> dialog.dismiss(), this.language.get("OK", "OK"));
                return;
            } else if (!smartDeviceManager.isReady()) {
                WHUtils.errorDialog(getActivity(),
                        this.language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                        -1, (dialog, which) -> dialog.dismiss(), this.language.get("OK", "OK"));
                return;
            }

            executeCommand(command, bytesToSend);
        } catch (Exception e) {
            MyBugfender.Log.e(ImageConfigurationDialog.class.getSimpleName(), e);
        }
    }

    /**
     * Synchronized so that concurrent callers log and schedule one at a time; the send itself
     * still happens later on the handler.
     */
    private synchronized void executeCommand(Commands command, byte[] bytesToSend) {
        Log.d(ImageConfigurationDialog.class.getSimpleName(),
                "executeCommand: Command => "
                        + command.name()
                        + " Bytes => "
                        + Utils.bytesToHex(bytesToSend));

        // The send is delayed 600 ms, and the 5000 ms cancelCommand timeout is armed only when the
        // command actually goes out. The earlier timeout is removed first so that only one is ever
        // pending. onCommandData removes it again when a reply arrives.
        this.handler.postDelayed(() -> {
            ImageConfigurationDialog.this.handler.removeCallbacks(cancelCommand);
            ImageConfigurationDialog.this.handler.postDelayed(
                    ImageConfigurationDialog.this.cancelCommand, 5000);

            // Checked at run time, because the manager may be cleared during the 600 ms delay.
            if (ImageConfigurationDialog.this.smartDeviceManager != null) {
                ImageConfigurationDialog.this.smartDeviceManager.sendCommand(command, bytesToSend);
            }
        }, 600);
    }

    @Override
    public void onConnect(SmartDevice smartDevice) {
        // The read chain starts only if the handler already exists; otherwise the device is just
        // recorded.
        this.lastConnectedSmartDevice = smartDevice;
        this.smartDeviceType = smartDevice.getSmartDeviceType();
        if (this.handler != null) {
            showProgress(null);
            this.handler.post(this.nextStep);
        }
    }

    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String message,
                                     Boolean isFailure) {
        Log.e("ImageConfigurationDialog",
                "onConnectStateChange: message => " + message + " Failure => " + isFailure);
        // Compared case-insensitively; any other message leaves the progress shown.
        if ("Disconnected".equalsIgnoreCase(message)) {
            dismissProgress();
        }
    }

    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        // Clearing this flag stops onCommandData from posting further read steps.
        this.isDeviceDetailRunning = false;
        // Notify listeners that the device has disconnected.
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent("com.selberex.warehouseapp.util.DISCONNECT_ACTION"));
        // Hands the manager back to the stored callback, so later events stop reaching this
        // dialog.
        if (this.smartDeviceManager != null) {
            this.smartDeviceManager
                    .setSmartDeviceCallback(smartDeviceCallback);
        }
    }

    /**
     * Every reply funnels through here. Write commands advance the write chain via nextSetStep,
     * while the read chain advances via nextStep only while isDeviceDetailRunning is true. A
     * single reply can post both.
     */
    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> arrayList,
                              ByteArrayOutputStream byteArrayOutputStream) {
        try {
            if (this.handler != null) {
                this.handler.removeCallbacks(cancelCommand);
            }

            // Only the first model decides the command. An empty list throws here; the exception
            // is caught and logged, and no next step is posted.
            CommandDataModel dataModel = arrayList.get(0);
            currentCommand = dataModel.Command;

            if (getActivity() != null) {
                // Parsing runs on the UI thread, but the step posts below are made from this
                // callback's thread. So the next step can start before the parse has run.
                getActivity().runOnUiThread(() -> {
                    if (dataModel.Command == Commands.CURRENT_TIME) {
                        parseCurrentTime(arrayList);
                    } else if (dataModel.Command == Commands.READ_CAMERA_SETTING) {
                        parseCameraOneSetting(arrayList);
                    } else if (dataModel.Command == Commands.READ_CAMERA2_SETTING) {
                        parseCameraTwoSetting(arrayList);
                    } else if (dataModel.Command == Commands.READ_CAMERA_SLOT_CONFIG) {
                        parseCameraSlotConfig(arrayList);
                    } else if (dataModel.Command == Commands.READ_GYROSCOPE_DATA) {
                        parseGyroscopeData(arrayList);
                    } else if (dataModel.Command == Commands.GET_IMAGE_CAPTURE_COUNT) {
                        parseImageCaptureCount(arrayList);
                    } else if (dataModel.Command == Commands.READ_IMAGE_FILE_TABLE) {
                        parseImageFileTable(arrayList);
                    } else if (dataModel.Command == Commands.SET_CAMERA_FACTORY_DEFAULT_SETTING) {
                        ((BaseActivity) context).runOnUiThread(() -> {
                            dismissProgress();
                            Toast.makeText(context, "Camera config reset successfully.",
                                    Toast.LENGTH_SHORT).show();
                        });
                    }
                });

                // Runs on the callback thread, not inside the UI-thread block above.
                if (currentCommand == Commands.DELETE_IMAGE) {
                    dismissProgress();
                }

                // Every write command listed here moves the write sequence on, whatever the reply
                // contains.
                if (currentCommand == Commands.SET_IMAGE_CAPTURE_COUNT ||
                        currentCommand == Commands.SET_DOOR_OPEN_COUNT ||
                        currentCommand == Commands.SET_DOOR_OPEN_ANGLE ||
                        currentCommand == Commands.SET_CAMERA_SETTING ||
                        currentCommand == Commands.SET_CAMERA2_SETTING ||
                        currentCommand == Commands.SET_CAMERA_SLOT_CONFIG ||
                        currentCommand == Commands.SET_DOOR_CLOSE_OPEN_CAMERA_SETTING) {
                    if (this.handler != null) {
                        this.handler.post(this.nextSetStep);
                    }
                }

                if (this.isDeviceDetailRunning) {
                    if (this.handler != null) {
                        this.handler.post(this.nextStep);
                    }
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(ImageConfigurationDialog.class.getSimpleName(), e);
        }
    }
}
