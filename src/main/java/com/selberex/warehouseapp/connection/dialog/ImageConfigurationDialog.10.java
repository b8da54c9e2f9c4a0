package com.selberex.warehouseapp.connection.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.SlotView;
import com.selberex.warehouseapp.databinding.ItemVisionConfigurationBinding;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Dialog for the vision camera and image-capture settings. It also receives device callbacks,
 * clicks and slot value changes.
 */
public class ImageConfigurationDialog extends DialogFragment implements SmartDeviceCallback, View.OnClickListener, SlotView.OnSlotValueChange {

    private ItemVisionConfigurationBinding binding;
    private Language language = null;
    private Context context;
    private SmartDeviceManager smartDeviceManager = null;

    private SmartDevice lastConnectedSmartDevice = null;

    private SmartDeviceType smartDeviceType;

    /**
     * Set by onSlotValueChanged once any slot value is edited.
     */
    private boolean isImageSlotModeValueChanged;
    /**
     * Set only by the reset dialog's Done button. getResetCameraSettingBytes turns these six flags
     * into the reset payload.
     */
    boolean isSlotOneDoorOpenChecked, isSlotTwoDoorOpenChecked, isSlotThreeDoorOpenChecked;
    boolean isSlotTwoDoorCloseChecked;
    boolean isSlotOneDoorCloseChecked;
    boolean isSlotThreeDoorCloseChecked;

    /**
     * Needs binding and language to be set first, because every label is read through language.get
     * with an English fallback.
     */
    private void setLocalization() {
        binding.cameraConfigSlot.brightnessIceCamOneLayout.setLabel(language.get("ImageBrightness", "Brightness"));
        binding.cameraConfigSlot.brightnessIceCamTwoLayout.setLabel(language.get("ImageBrightness", "Brightness"));

        binding.cameraConfigSlot.contrastIceCamOneLayout.setLabel(language.get("ImageContrast", "Contrast"));
        binding.cameraConfigSlot.contrastIceCamTwoLayout.setLabel(language.get("ImageContrast", "Contrast"));

        binding.cameraConfigSlot.saturationIceCamOneLayout.setLabel(language.get("ImageSaturation", "Saturation"));
        binding.cameraConfigSlot.saturationIceCamTwoLayout.setLabel(language.get("ImageSaturation", "Saturation"));

        binding.cameraConfigSlot.shutterSpeedIceCamOneLayout.setLabel(language.get("ImageShutterSpeed", "Shutter Speed"));
        binding.cameraConfigSlot.shutterSpeedIceCamTwoLayout.setLabel(language.get("ImageShutterSpeed", "Shutter Speed"));

        binding.cameraConfigSlot.cameraQualityIceCamOneLayout.setLabel(language.get("ImageCameraQuality", "Camera Quality"));
        binding.cameraConfigSlot.cameraQualityIceCamTwoLayout.setLabel(language.get("ImageCameraQuality", "Camera Quality"));

        binding.cameraConfigSlot.effectsIceCamOneLayout.setLabel(language.get("ImageEffect", "Effect"));
        binding.cameraConfigSlot.effectsIceCamTwoLayout.setLabel(language.get("ImageEffect", "Effect"));

        binding.cameraConfigSlot.lightModeIceCamOneLayout.setLabel(language.get("ImageLightMode", "Light Mode"));
        binding.cameraConfigSlot.lightModeIceCamTwoLayout.setLabel(language.get("ImageLightMode", "Light Mode"));

        binding.cameraConfigSlot.cameraClockIceCamOneLayout.setLabel(language.get("ImageCameraClock", "Camera Clock"));
        binding.cameraConfigSlot.cameraClockIceCamTwoLayout.setLabel(language.get("ImageCameraClock", "Camera Clock"));

        binding.cameraConfigSlot.cdlyIceCamOneLayout.setLabel(language.get("ImageCdly", "Cdly"));
        binding.cameraConfigSlot.cdlyIceCamTwoLayout.setLabel(language.get("ImageCdly", "Cdly"));

        binding.cameraConfigSlot.driveIceCamOneLayout.setLabel(language.get("ImageGain", "Gain"));
        binding.cameraConfigSlot.driveIceCamTwoLayout.setLabel(language.get("ImageGain", "Gain"));

        binding.cameraConfig.cameraOneHeaderView.setLabel(language.get("CameraOne", "Camera 1"));
        binding.cameraConfig.brightnessCamOneLayout.setLabel(language.get("ImageBrightness", "Brightness"));
        binding.cameraConfig.contrastCamOneLayout.setLabel(language.get("ImageContrast", "Contrast"));
        binding.cameraConfig.saturationCamOneLayout.setLabel(language.get("ImageSaturation", "Saturation"));
        binding.cameraConfig.shutterSpeedCamOneLayout.setLabel(language.get("ImageShutterSpeed", "Shutter Speed"));
        binding.cameraConfig.cameraQualityCamOneLayout.setLabel(language.get("ImageCameraQuality", "Camera Quality"));
        binding.cameraConfig.effectsCamOneLayout.setLabel(language.get("ImageEffect", "Effect"));
        binding.cameraConfig.lightModeCamOneLayout.setLabel(language.get("ImageLightMode", "Light Mode"));
        binding.cameraConfig.cameraClockCamOneLayout.setLabel(language.get("ImageCameraClock", "Camera Clock"));
        binding.cameraConfig.cdlyCamOneLayout.setLabel(language.get("ImageCdly", "Cdly"));
        binding.cameraConfig.driveCamOneLayout.setLabel(language.get("ImageGain", "Gain"));

        binding.cameraConfig.cameraTwoHeaderView.setLabel(language.get("CameraTwo", "Camera 2"));
        binding.cameraConfig.brightnessCamTwoLayout.setLabel(language.get("ImageBrightness", "Brightness"));
        binding.cameraConfig.contrastCamTwoLayout.setLabel(language.get("ImageContrast", "Contrast"));
        binding.cameraConfig.saturationCamTwoLayout.setLabel(language.get("ImageSaturation", "Saturation"));
        binding.cameraConfig.shutterSpeedCamTwoLayout.setLabel(language.get("ImageShutterSpeed", "Shutter Speed"));
        binding.cameraConfig.cameraQualityCamTwoLayout.setLabel(language.get("ImageCameraQuality", "Camera Quality"));
        binding.cameraConfig.effectsCamTwoLayout.setLabel(language.get("ImageEffect", "Effect"));
        binding.cameraConfig.lightModeCamTwoLayout.setLabel(language.get("ImageLightMode", "Light Mode"));
        binding.cameraConfig.cameraClockCamTwoLayout.setLabel(language.get("ImageCameraClock", "Camera Clock"));
        binding.cameraConfig.cdlyCamTwoLayout.setLabel(language.get("ImageRotationAngle", "Image rotation angle"));
        binding.cameraConfig.driveCamTwoLayout.setLabel(language.get("ImageGain", "Gain"));
        binding.txtVisionConfigLabel.setText(language.get("VisionConfig", "Vision Config"));
        binding.txtLoadDefaults.setText(language.get("LoadDefaults", "Load Defaults"));

        binding.doorOpenAngleOneLayout.setLabel(language.get("ImageDoorOpenAngleOne", "Door Open Angle 1"));
        binding.doorCloseAngleTwoLayout.setLabel(language.get("ImageDoorCloseAngleTwo", "Door Close Angle 2"));
        binding.imageCaptureModeLayout.setLabel(language.get("ImageCaptureMode", "Image Capture Mode"));

        // Both range labels are formatted with 0 and 0, so with the fallback text they read
        // "Range: 0-0".
        binding.doorOpenAngleOneRangeLayout.setLabel(String.format(language.get("ImageDoorOpenAngleOneRange", "Door Open Angle 1 (Range: %d-%d)"), 0, 0));
        binding.doorOpenAngleTwoRangeLayout.setLabel(String.format(language.get("ImageDoorCloseAngleTwoRange", "Door Close Angle 2 (Range: %d-%d)"), 0, 0));

        binding.triggerDeltaLayout.setLabel(language.get("ImageTriggerDelta", "Trigger Delta"));
        binding.camSequenceLayout.setLabel(language.get("ImageCamSequence", "Cam Sequence"));


        binding.visionImageConfiguration.txtImageFileTableLabel.setText(language.get("ImageFileTable", "Image File Table"));
        binding.visionImageConfiguration.txtDeleteAllImagesLabel.setText(language.get("DeleteAllImages", "Delete All Images"));
        binding.visionImageConfiguration.txtImageStatusLabel.setText(language.get("ImageStatus", "Status"));
        binding.visionImageConfiguration.txtImageSizeLabel.setText(language.get("ImageSize", "Size"));
        binding.visionImageConfiguration.txtImageSequenceLabel.setText(language.get("ImageSequence", "Sequence#"));
        binding.visionImageConfiguration.txtImageDownloadLabel.setText(language.get("ImageDownload", "Download"));
        binding.visionImageConfiguration.txtImageDeleteLabel.setText(language.get("ImageDelete", "Delete"));

        binding.visionImageOption.txtImageCaptureOptionLabel.setText(language.get("ImageCaptureEnableOption", "Image Capture Enable Option"));
        binding.visionImageOption.imageCaptureOptionLayout.setLabel(language.get("ImageOption", "Image Option"));
        binding.visionImageOption.doorOpenCountLayout.setLabel(language.get("ImageDoorOpenCount", "Door Open Count"));
        binding.visionImageOption.currentDoorOpenLayout.setLabel(language.get("ImageCurrentDoorOpen", "Current Door Open"));
        binding.visionImageOption.imageCaptureTimeSlotLayout.setLabel(language.get("ImageCaptureTimeSlot", "Image Capture / Time Slot"));
        binding.visionImageOption.imageTimeOneLayout.setLabel(language.get("ImageTimeOne", "Image Time 1"));
        binding.visionImageOption.imageTimeTwoLayout.setLabel(language.get("ImageTimeTwo", "Image Time 2"));
        binding.visionImageOption.imageTimeThreeLayout.setLabel(language.get("ImageTimeThree", "Image Time 3"));

        binding.visionImageOption.imageCaptureDayTimeSlotLayout.setLabel(language.get("ImageCaptureTimeSlot", "Image Capture / Time Slot"));
        binding.visionImageOption.imageDayTimeOneLayout.setLabel(language.get("ImageTimeOne", "Image Time 1"));
        binding.visionImageOption.imageDayTimeTwoLayout.setLabel(language.get("ImageTimeTwo", "Image Time 2"));
        binding.visionImageOption.imageDayTimeThreeLayout.setLabel(language.get("ImageTimeThree", "Image Time 3"));

        binding.visionImageOption.imageCaptureCountLayout.setLabel(language.get("ImageCaptureCount", "Image Capture Count"));
        binding.visionImageOption.imageCaptureIntervalLayout.setLabel(language.get("ImageCaptureInterval", "Image Capture Interval"));
        binding.visionImageOption.imageSingleTimeCaptureOptionLayout.setLabel(language.get("ImageCaptureTimeSlot", "Image Capture / Time Slot"));

        binding.visionImageOption.imageSingleTimeImageStartTimeLayout.setLabel(language.get("ImageStartTime", "Image Start Time"));
        binding.visionImageOption.imageSingleTimeImageEndTimeLayout.setLabel(language.get("ImageEndTime", "Image End Time"));

        binding.iceoIceCamAon.iceCamICEOHeader.setLabel(language.get("ImageCaptureEnableOption", "Image Capture Enable Option"));
        binding.iceoIceCamAon.iceCamAonImageCaptureEnableOption.setLabel(language.get("ImageOption", "Image Option"));

    }

    /**
     * When isMessage is true the text goes to the Bugfender log at verbose level. Otherwise it
     * goes only to the local Logcat.
     */
    private void sendUpdate(String text, boolean isMessage) {
        if (isMessage) {
            MyBugfender.Log.d("ImageConfigurationDialog", text, Log.VERBOSE);
        } else {
            Log.d("ImageConfigurationDialog", text);
        }
    }

    /**
     * Returns false when there is no connected device or manager. It is true only for IceCamVision
     * with firmware 1.01 or later, so 1.0 gives false and 1.01 gives true.
     */
    private boolean isImageCaptureCountSupported() {
        return lastConnectedSmartDevice != null &&
                smartDeviceManager != null &&
                lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamVision &&
                smartDeviceManager.getFirmwareNumberFloat() >= 1.01f;
    }

    /**
     * Uses the smartDeviceType field rather than the connected device, so it answers for whatever
     * type was stored in that field.
     */
    private boolean isImageCapturePerTimeSlotSupported() {
        return smartDeviceType == SmartDeviceType.PencilSmartVision || smartDeviceType == SmartDeviceType.SingleCam;
    }


    /**
     * Marks the slot settings as edited and shows Done so the change can be applied.
     */
    @Override
    public void onSlotValueChanged() {
        isImageSlotModeValueChanged = true;
        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
    }


    /**
     * Steps of the write sequence, from START to IDLE.
     */
    private enum SetProcessStep {
        START,
        CAMERA_VALUES_COMMAND,
        CAMERA2_VALUES_COMMAND,
        SET_CAMERA_ONE_CONFIG_SLOT,
        SET_CAMERA_TWO_CONFIG_SLOT,
        SET_ICE_CAM_AON_DOOR_CLOSE_CONFIG,
        SET_ICE_CAM_AON_DOOR_OPEN_CONFIG,
        DOOR_ANGLE_VALUES,
        IMAGE_CAPTURE_COUNT,
        IMAGE_CAPTURE_ENABLE_OPTION,
        IDLE
    }

    /**
     * For IceCamAON the user first picks which door-open and door-close slots to reset. Every
     * other type sends the factory-default command at once with a single zero byte.
     */
    private void resetCameraSettings() {
        if (smartDeviceType == SmartDeviceType.IceCamAON) {
            // A one-element array is used because the Done lambda has to change it, and a captured
            // local must stay effectively final.
            boolean[] checkedItems = new boolean[1];
            checkedItems[0] = false;

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(language.get("ChooseSlotToReset", "Choose Slot to reset"));
            builder.setIcon(R.drawable.ic_launcher);

            String[] listItems = getResources().getStringArray(R.array.camera_slot);
            // The list listener fills this array and the Done handler reads it. Its length follows
            // the camera_slot string array.
            boolean[] checkedItem = new boolean[listItems.length];
            List<String> myList = Arrays.asList(listItems);

            builder.setMultiChoiceItems(listItems, checkedItem, (dialogInterface, which, isChecked) -> {
                checkedItem[which] = isChecked;
            });
            builder.setPositiveButton(language.get("Done", "Done"), (dialogInterface, i) -> {

                // Slots are matched by their English label text, ignoring case. A checked entry
                // whose text is none of the six labels still sets checkedItems[0], but it sets no
                // slot flag.
                for (int j = 0; j < checkedItem.length; j++) {
                    if (checkedItem[j]) {
                        checkedItems[0] = true;
                        if ("Slot 1 - Door Close".equalsIgnoreCase(myList.get(j))) {
                            isSlotOneDoorCloseChecked = true;
                        }
                        if ("Slot 1 - Door Open".equalsIgnoreCase(myList.get(j))) {
                            isSlotOneDoorOpenChecked = true;
                        }
                        if ("Slot 2 - Door Close".equalsIgnoreCase(myList.get(j))) {
                            isSlotTwoDoorCloseChecked = true;
                        }
                        if ("Slot 2 - Door Open".equalsIgnoreCase(myList.get(j))) {
                            isSlotTwoDoorOpenChecked = true;
                        }
                        if ("Slot 3 - Door Close".equalsIgnoreCase(myList.get(j))) {
                            isSlotThreeDoorCloseChecked = true;
                        }
                        if ("Slot 3 - Door Open".equalsIgnoreCase(myList.get(j))) {
                            isSlotThreeDoorOpenChecked = true;
                        }
                        Log.d("ImageConfigurationDialog", "onOptionsItemSelected: Selected Items => " + myList.get(j));
                    }
                }
                // The command is sent if at least one list entry is ticked. With nothing ticked, a
                // toast is shown and the dialog stays open.
                if (isSlotOneDoorCloseChecked || isSlotOneDoorOpenChecked || isSlotTwoDoorCloseChecked || isSlotTwoDoorOpenChecked ||
                        isSlotThreeDoorCloseChecked || isSlotThreeDoorOpenChecked || checkedItems[0]) {
                    showProgress(language.get("ApplyingSettings", "Applying settings..."));
                    ByteArrayOutputStream byteArrayOutputStream = getResetCameraSettingBytes();
                    // The payload is the six bytes from getResetCameraSettingBytes.
                    FetchData(Commands.SET_CAMERA_FACTORY_DEFAULT_SETTING, byteArrayOutputStream.toByteArray());
                    dialogInterface.dismiss();
                } else {
                    Toast.makeText(context, language.get("SelectOneItem", "Please select one item"), Toast.LENGTH_SHORT).show();
                }

            });
            builder.setNegativeButton(language.get("Cancel", "Cancel"), (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });

            builder.create();
            builder.create().show();
        } else {
            FetchData(Commands.SET_CAMERA_FACTORY_DEFAULT_SETTING, new byte[]{0b00000000});
        }
    }

    /**
     * Builds six bytes, each 1 when that slot is chosen and 0 when it is not. The order is
     * door-open slots 1 to 3, then door-close slots 1 to 3. For example, choosing only "Slot 2 -
     * Door Close" gives {0, 0, 0, 0, 1, 0}. Keep this order in step with whatever reads
     * SET_CAMERA_FACTORY_DEFAULT_SETTING.
     */
    private ByteArrayOutputStream getResetCameraSettingBytes() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (isSlotOneDoorOpenChecked) {
            byteArrayOutputStream.write(1);
        } else {
            byteArrayOutputStream.write(0);
        }
        if (isSlotTwoDoorOpenChecked) {
            byteArrayOutputStream.write(1);
        } else {
            byteArrayOutputStream.write(0);
        }
        if (isSlotThreeDoorOpenChecked) {
            byteArrayOutputStream.write(1);
        } else {
            byteArrayOutputStream.write(0);
        }
        // The door-close flags come after all three door-open flags, not interleaved with them.
        if (isSlotOneDoorCloseChecked) {
            byteArrayOutputStream.write(1);
        } else {
            byteArrayOutputStream.write(0);
        }
        if (isSlotTwoDoorCloseChecked) {
            byteArrayOutputStream.write(1);
        } else {
            byteArrayOutputStream.write(0);
        }
        if (isSlotThreeDoorCloseChecked) {
            byteArrayOutputStream.write(1);
        } else {
            byteArrayOutputStream.write(0);
        }
        return byteArrayOutputStream;
    }


    /**
     * Steps of the read sequence, from START to IDLE.
     */
    private enum ProcessStep {
        START,
        READ_DEVICE_TIME,
        READ_CAMERA_SETTINGS,
        READ_CAMERA_2_SETTINGS,
        READ_CAMERA_ONE_SETTINGS_ICE_CAM_AON,
        READ_CAMERA_TWO_SETTINGS_ICE_CAM_AON,
        READ_DOOR_CLOSE_CONFIG,
        READ_DOOR_OPEN_CONFIG,
        READ_GYROSCOPE_DATA,
        IMAGE_CAPTURE_COUNT,
        READ_IMAGE_FILE_TABLE,
        IDLE,
    }

    /**
     * This override does nothing, so data results are not handled in this class.
     */
    @Override
    public void onData(SmartDevice connectedSmartDevice, Commands requestCommand, ArrayList<BLETagModel> results, ByteArrayOutputStream fullData) {

    }

    /**
     * This override does nothing, so transfer progress is not shown.
     */
    @Override
    public void onDataProgress(SmartDevice connectedSmartDevice, int progress, int total) {

    }

    /**
     * This override does nothing.
     */
    @Override
    public void onUpdate(SmartDevice connectedSmartDevice, String data) {

    }

    /**
     * This override does nothing, so RSSI and distance updates are dropped.
     */
    @Override
    public void onUpdateRssi(SmartDevice connectedSmartDevice, int rssi, int txPower, double distance, String data) {

    }

}
