package com.selberex.warehouseapp.connection.dialog;
import android.os.Handler;
import android.view.View;
import androidx.fragment.app.DialogFragment;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.SlotView;
import com.selberex.warehouseapp.databinding.ItemVisionConfigurationBinding;
import com.selberex.warehouseapp.util.WHConstant;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.reader.BinaryReader;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.TimeZone;

/**
 * Dialog that pushes camera, door angle and image capture settings to a smart device one command
 * at a time. Each step sends its command only when its change flag is set, and otherwise hands
 * over to nextSetStep.
 */
public class ImageConfigurationDialog extends DialogFragment implements SmartDeviceCallback, View.OnClickListener, SlotView.OnSlotValueChange {
    private SmartDeviceType smartDeviceType;


    private ItemVisionConfigurationBinding binding;
    /**
     * Each flag decides whether its update method sends a command or skips to the next step.
     */
    private boolean isCameraValuesChanged;
    private boolean isCamera2ValuesChanged;
    private boolean isDoorAngleValuesChanged;
    private boolean isImageCaptureCountChanged;
    private boolean isImageCaptureCountChangedIceCamAon;
    private SmartDeviceManager smartDeviceManager = null;
    private boolean isImageCaptureEnableOptionChanged;
    /**
     * Must be assigned before any update method runs, since each one posts to it.
     */
    private Handler handler = null;
    /**
     * Posted on handler to move to the next set step. Every update method ends either by sending a
     * command through FetchData or by posting this.
     */
    private final Runnable nextSetStep;



    private String[] getImageCaptureOptionArray() {
        if (smartDeviceType == SmartDeviceType.PencilSmartVision || smartDeviceType == SmartDeviceType.SingleCam || smartDeviceType == SmartDeviceType.SmartVisionV6R2)
            return WHConstant.imageCaptureEnableOption1;
        else if (smartDeviceType == SmartDeviceType.IceCamVision) {
            // For IceCamVision the list depends on firmware. Firmware above 2 gets the IceCam
            // list. Lower firmware, or no manager yet, gets list 1.
            if (smartDeviceManager != null && smartDeviceManager.getFirmwareNumberFloat() > 2)
                return WHConstant.imageCaptureEnableOptionForIceCam;
            else
                return WHConstant.imageCaptureEnableOption1;
        } else if (smartDeviceType == SmartDeviceType.IceCamAON)
            return WHConstant.imageCaptureEnableOptionForIceCam;
        else
            return WHConstant.imageCaptureEnableOption;
    }



    /**
     * @param view clicked view for getting value
     * @return based on clicked view return current value
     */
    private String getCameraQualityText(View view) {
        // Any view other than the two named ones falls through to the camera two slot value.
        if (view.getId() == R.id.cameraQualityCamOneLayout)
            return binding.cameraConfig.cameraQualityCamOneLayout.getValue();
        else if (view.getId() == R.id.cameraQualityIceCamOneLayout)
            return binding.cameraConfigSlot.cameraQualityIceCamOneLayout.getValue();
        else return binding.cameraConfigSlot.cameraQualityIceCamTwoLayout.getValue();
    }


    /**
     * @param view clicked view for getting value
     * @return based on clicked view return current value
     */
    private String getSaturationText(View view) {
        // Any view other than the two named ones falls through to the camera two slot value.
        if (view.getId() == R.id.saturationCamOneLayout)
            return binding.cameraConfig.saturationCamOneLayout.getValue();
        else if (view.getId() == R.id.saturationIceCamOneLayout)
            return binding.cameraConfigSlot.saturationIceCamOneLayout.getValue();
        else return binding.cameraConfigSlot.saturationIceCamTwoLayout.getValue();
    }


    /**
     * @param view clicked view for getting value
     * @return based on clicked view return current value
     */
    private String getBrightnessText(View view) {
        // Any view other than the two named ones falls through to the camera two slot value.
        if (view.getId() == R.id.brightnessCamOneLayout)
            return binding.cameraConfig.brightnessCamOneLayout.getValue();
        else if (view.getId() == R.id.brightnessIceCamOneLayout)
            return binding.cameraConfigSlot.brightnessIceCamOneLayout.getValue();
        else return binding.cameraConfigSlot.brightnessIceCamTwoLayout.getValue();
    }




    /**
     * @param id is id of the view, of clicked view.
     * @return based on the id return the accurate current value of that particular view.
     */
    public String getImageCaptureCurrentValue(int id) {
        // An unknown id returns the day time slot value, the same as
        // imageCaptureDayTimeSlotLayout.
        if (id == R.id.imageCaptureTimeSlotLayout)
            return binding.visionImageOption.imageCaptureTimeSlotLayout.getValue();
        else if (id == R.id.imageCaptureDayTimeSlotLayout)
            return binding.visionImageOption.imageCaptureDayTimeSlotLayout.getValue();
        else if (id == R.id.imageSingleTimeCaptureOptionLayout)
            return binding.visionImageOption.imageSingleTimeCaptureOptionLayout.getValue();
        else return binding.visionImageOption.imageCaptureDayTimeSlotLayout.getValue();
    }

    /**
     * It will update camera values, if not changed, then move to next item
     */
    private void updateCameraOneValues() {
        // SmartTag types skip this command and go straight to the next step.
        if (smartDeviceType == SmartDeviceType.SmartTagV2R1 || smartDeviceType == SmartDeviceType.SmartTagV3R3) {
            handler.post(nextSetStep);
            return;
        }

        if (isCameraValuesChanged) {
            // This array and the writes below define the payload and must stay in step. Eight Byte
            // entries and two Short entries make 12 bytes, with shutter speed and cdly as the
            // two-byte fields.
            Class<?>[] type = { Byte.class, Byte.class, Byte.class, Short.class, Byte.class, Byte.class, Byte.class, Byte.class, Short.class, Byte.class };
            Commands commands = Commands.SET_CAMERA_SETTING;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // When a write fails, the method returns without calling FetchData or posting
            // nextSetStep, so the set sequence stops at this step.
            if (!writeByte(type[0], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.brightnessCamOneLayout.getValue()))
                return;
            if (!writeByte(type[1], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.contrastCamOneLayout.getValue()))
                return;
            if (!writeByte(type[2], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.saturationCamOneLayout.getValue()))
                return;
            if (!writeByte(type[3], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.shutterSpeedCamOneLayout.getValue()))
                return;
            if (!writeByte(type[4], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.cameraQualityCamOneLayout.getValue()))
                return;
            if (!writeByte(type[5], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.effectsCamOneLayout.getValue()))
                return;
            if (!writeByte(type[6], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.lightModeCamOneLayout.getValue()))
                return;
            if (!writeByte(type[7], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.cameraClockCamOneLayout.getValue()))
                return;
            if (!writeByte(type[8], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.cdlyCamOneLayout.getValue()))
                return;
            if (!writeByte(type[9], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.driveCamOneLayout.getValue()))
                return;
            FetchData(commands, byteArrayOutputStream.toByteArray());
        } else
            handler.post(nextSetStep);
    }

    /**
     * It will update camera2 values, if not changed, then move to next item
     */
    private void updateCameraTwoValues() {
        if (smartDeviceType == SmartDeviceType.SmartTagV2R1 || smartDeviceType == SmartDeviceType.SmartTagV3R3) {
            handler.post(nextSetStep);
            return;
        }
        if (isCamera2ValuesChanged) {
            // Same 12-byte layout as camera one, sent with SET_CAMERA2_SETTING instead.
            Class<?>[] type = { Byte.class, Byte.class, Byte.class, Short.class, Byte.class, Byte.class, Byte.class, Byte.class, Short.class, Byte.class };
            Commands commands = Commands.SET_CAMERA2_SETTING;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            if (!writeByte(type[0], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.brightnessCamTwoLayout.getValue()))
                return;
            if (!writeByte(type[1], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.contrastCamTwoLayout.getValue()))
                return;
            if (!writeByte(type[2], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.saturationCamTwoLayout.getValue()))
                return;
            if (!writeByte(type[3], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.shutterSpeedCamTwoLayout.getValue()))
                return;
            if (!writeByte(type[4], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.cameraQualityCamTwoLayout.getValue()))
                return;
            if (!writeByte(type[5], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.effectsCamTwoLayout.getValue()))
                return;
            if (!writeByte(type[6], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.lightModeCamTwoLayout.getValue()))
                return;
            if (!writeByte(type[7], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.cameraClockCamTwoLayout.getValue()))
                return;
            if (!writeByte(type[8], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.cdlyCamTwoLayout.getValue()))
                return;
            if (!writeByte(type[9], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.driveCamTwoLayout.getValue()))
                return;
            FetchData(commands, byteArrayOutputStream.toByteArray());
        } else
            handler.post(nextSetStep);
    }


    /**
     * It will update door angle values, if not changed, then move to next item
     */
    private void updateDoorAngleValues() {
        if (smartDeviceType == SmartDeviceType.SmartTagV2R1 || smartDeviceType == SmartDeviceType.SmartTagV3R3) {
            // SmartTag types skip the door angle command; the skip is reported before advancing.
            sendUpdate("Skipping : " + Commands.SET_DOOR_OPEN_ANGLE, true);
            handler.post(nextSetStep);
            return;
        }
        if (isDoorAngleValuesChanged) {
            Class<?>[] type = { Byte.class, Byte.class, Byte.class, Byte.class, Byte.class };
            Commands commands = Commands.SET_DOOR_OPEN_ANGLE;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Five bytes in this order: angle two first, then trigger delta, then angle one,
            // capture mode and cam sequence. Reordering changes which value the device reads for
            // each field.
            if (!writeByte(type[0], null, byteArrayOutputStream, commands, null, false, binding.doorOpenAngleTwoRangeLayout.getValue()))
                return;
            if (!writeByte(type[1], null, byteArrayOutputStream, commands, null, false, binding.triggerDeltaLayout.getValue()))
                return;
            if (!writeByte(type[2], null, byteArrayOutputStream, commands, null, false, binding.doorOpenAngleOneRangeLayout.getValue()))
                return;
            if (!writeByte(type[3], null, byteArrayOutputStream, commands, null, false, binding.imageCaptureModeLayout.getValue()))
                return;
            if (!writeByte(type[4], null, byteArrayOutputStream, commands, null, false, binding.camSequenceLayout.getValue()))
                return;
            FetchData(commands, byteArrayOutputStream.toByteArray());
        } else {
            sendUpdate("Camera2 values : " + Commands.SET_DOOR_OPEN_ANGLE + " : is not changed, moving to next step;", false);
            handler.post(nextSetStep);
        }
    }
    /**
     * It will update image capture enable option,
     * In the below switch case each option
     * <p>
     * 0 -> Disable Image Capture
     * 1 -> Image Capture On Door Open Events upto Max Count
     * 2 -> Image Capture Specific Day and Time Slots
     * 3 -> Interval Timer Based Image Capture
     * 4 -> Single Shot Image Capture Day Time Slots
     * </p>
     */
    private void updateImageCaptureEnableOption() {
        try {

            Commands commands = Commands.SET_DOOR_OPEN_COUNT;
            // When nothing changed, no command is sent and the sequence moves on.
            if (!isImageCaptureEnableOptionChanged) {
                sendUpdate("Skipping " + commands + " Door Open Config is not changed..", false);
                handler.post(nextSetStep);
                return;
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            /* all values are parsed first, an invalid one cancels the whole update */
            int imageCaptureOption = Integer.parseInt(binding.visionImageOption.imageCaptureOptionLayout.getValue());
            // The cast keeps only the low 8 bits, so an entry of 200 is sent as 0xC8 and 256 as
            // 0x00.
            byte doorOpenCount = (byte) Integer.parseInt(binding.visionImageOption.doorOpenCountLayout.getValue());
            byte imageCaptureTimeSlot = (byte) Integer.parseInt(binding.visionImageOption.imageCaptureTimeSlotLayout.getValue());
            byte imageCaptureDayTimeSlot = (byte) Integer.parseInt(binding.visionImageOption.imageCaptureDayTimeSlotLayout.getValue());
            byte imageSingleTimeCaptureOption = (byte) Integer.parseInt(binding.visionImageOption.imageSingleTimeCaptureOptionLayout.getValue());
            /* a failure inside an option is logged and the data written so far is still sent */
            switch (imageCaptureOption) {

                case 0:
                    try {
                        ByteBuffer imageCaptureEnableCount = ByteBuffer.allocate(1);
                        // Byte order has no effect on a one-byte buffer; the byte is written as
                        // is.
                        imageCaptureEnableCount.order(ByteOrder.LITTLE_ENDIAN);
                        imageCaptureEnableCount.put(doorOpenCount);
                        byteArrayOutputStream.write(imageCaptureEnableCount.array());

                        ByteBuffer imageCaptureEnableOption = ByteBuffer.allocate(1);
                        imageCaptureEnableOption.order(ByteOrder.LITTLE_ENDIAN);
                        // Parses the option field again; this gives the same byte as
                        // imageCaptureOption above.
                        imageCaptureEnableOption.put((byte) Integer.parseInt(binding.visionImageOption.imageCaptureOptionLayout.getValue()));
                        byteArrayOutputStream.write(imageCaptureEnableOption.array());

                        /* write unsigned integer 32 value */
                        BinaryReader.writeUInt32(byteArrayOutputStream, 0);

                        /* write unsigned integer 32 value */
                        BinaryReader.writeUInt32(byteArrayOutputStream, 0);

                        /* write unsigned integer 32 value */
                        BinaryReader.writeUInt32(byteArrayOutputStream, 0);

                        // Trailing byte is 0 when capture is disabled.
                        byteArrayOutputStream.write(new byte[]{0x00});
                    } catch (Exception e) {
                        MyBugfender.Log.e("ImageConfigurationDialog", e);
                    }
                    break;
                case 1:
                    try {
                        ByteBuffer imageCaptureEnableCount = ByteBuffer.allocate(1);
                        imageCaptureEnableCount.order(ByteOrder.LITTLE_ENDIAN);
                        // Option 1 parses the count field again instead of reusing doorOpenCount;
                        // the byte is the same.
                        imageCaptureEnableCount.put((byte) Integer.parseInt(binding.visionImageOption.doorOpenCountLayout.getValue()));
                        byteArrayOutputStream.write(imageCaptureEnableCount.array());

                        ByteBuffer imageCaptureEnableOption = ByteBuffer.allocate(1);
                        imageCaptureEnableOption.order(ByteOrder.LITTLE_ENDIAN);
                        imageCaptureEnableOption.put((byte) Integer.parseInt(binding.visionImageOption.imageCaptureOptionLayout.getValue()));
                        byteArrayOutputStream.write(imageCaptureEnableOption.array());

                        String[] imageTimeOneStringArray = binding.visionImageOption.imageTimeOneLayout.getValue().split(":");
                        String[] imageTimeTwoStringArray = binding.visionImageOption.imageTimeTwoLayout.getValue().split(":");
                        String[] imageTimeThreeStringArray = binding.visionImageOption.imageTimeThreeLayout.getValue().split(":");
                        // Times must read like "9:30 AM". The ":" split gives "9" and "30 AM", the
                        // minutes become 30 once AM/PM is removed, and the word after the space,
                        // "AM", is passed on. Without the colon or the space this case stops after
                        // the first two bytes, and only those two bytes are sent.
                        String imageProfileTimeOneStr = Utils.getCurrentDateWithCustomTIme(Integer.parseInt(imageTimeOneStringArray[0]), Integer.parseInt(imageTimeOneStringArray[1].replace("AM", "").replace("PM", "").trim()), imageTimeOneStringArray[1].split(" ")[1].trim());
                        String imageProfileTimeTwoStr = Utils.getCurrentDateWithCustomTIme(Integer.parseInt(imageTimeTwoStringArray[0]), Integer.parseInt(imageTimeTwoStringArray[1].replace("AM", "").replace("PM", "").trim()), imageTimeTwoStringArray[1].split(" ")[1].trim());
                        String imageProfileTimeThreeStr = Utils.getCurrentDateWithCustomTIme(Integer.parseInt(imageTimeThreeStringArray[0]), Integer.parseInt(imageTimeThreeStringArray[1].replace("AM", "").replace("PM", "").trim()), imageTimeThreeStringArray[1].split(" ")[1].trim());
                        // Seconds are computed in the phone's default time zone, so the same entry
                        // gives different values on phones set to different zones.
                        long imageProfileTimeOne = DateUtils.getSeconds(imageProfileTimeOneStr, TimeZone.getDefault());
                        long imageProfileTimeTwo = DateUtils.getSeconds(imageProfileTimeTwoStr, TimeZone.getDefault());
                        long imageProfileTimeThree = DateUtils.getSeconds(imageProfileTimeThreeStr, TimeZone.getDefault());
                        BinaryReader.writeUInt32(byteArrayOutputStream, imageProfileTimeOne);
                        BinaryReader.writeUInt32(byteArrayOutputStream, imageProfileTimeTwo);
                        BinaryReader.writeUInt32(byteArrayOutputStream, imageProfileTimeThree);

                        imageCaptureEnableOption = ByteBuffer.allocate(1);
                        imageCaptureEnableOption.order(ByteOrder.LITTLE_ENDIAN);
                        // For option 1 the trailing byte is the time slot value.
                        imageCaptureEnableOption.put(imageCaptureTimeSlot);
                        byteArrayOutputStream.write(imageCaptureEnableOption.array());
                    } catch (Exception e) {
                        MyBugfender.Log.e("ImageConfigurationDialog", e);
                    }
                    break;
                case 2:
                    try {
                        ByteBuffer imageCaptureEnableCount = ByteBuffer.allocate(1);
                        imageCaptureEnableCount.order(ByteOrder.LITTLE_ENDIAN);
                        imageCaptureEnableCount.put(doorOpenCount);
                        byteArrayOutputStream.write(imageCaptureEnableCount.array());

                        ByteBuffer imageCaptureEnableOption = ByteBuffer.allocate(1);
                        imageCaptureEnableOption.order(ByteOrder.LITTLE_ENDIAN);
                        imageCaptureEnableOption.put((byte) Integer.parseInt(binding.visionImageOption.imageCaptureOptionLayout.getValue()));
                        byteArrayOutputStream.write(imageCaptureEnableOption.array());

                        // Day time fields go to getSeconds exactly as entered, without the AM/PM
                        // splitting used by options 1 and 4.
                        long imageDayTimeOne = DateUtils.getSeconds(binding.visionImageOption.imageDayTimeOneLayout.getValue(), TimeZone.getDefault());
                        long imageDayTimeTwo = DateUtils.getSeconds(binding.visionImageOption.imageDayTimeTwoLayout.getValue(), TimeZone.getDefault());
                        long imageDayTimeThree = DateUtils.getSeconds(binding.visionImageOption.imageDayTimeThreeLayout.getValue(), TimeZone.getDefault());

                        BinaryReader.writeUInt32(byteArrayOutputStream, imageDayTimeOne);
                        BinaryReader.writeUInt32(byteArrayOutputStream, imageDayTimeTwo);
                        BinaryReader.writeUInt32(byteArrayOutputStream, imageDayTimeThree);

                        imageCaptureEnableOption = ByteBuffer.allocate(1);
                        imageCaptureEnableOption.order(ByteOrder.LITTLE_ENDIAN);
                        // For option 2 the trailing byte is the day time slot value.
                        imageCaptureEnableOption.put(imageCaptureDayTimeSlot);
                        byteArrayOutputStream.write(imageCaptureEnableOption.array());
                    } catch (Exception e) {
                        MyBugfender.Log.e("ImageConfigurationDialog", e);
                    }
                    break;
                case 3:
                    try {
                        // Interval mode sends count 0 and option 3 as literals. The interval goes
                        // in the first UInt32, and zeros fill the other two slots and the trailing
                        // byte.
                        byteArrayOutputStream.write(0);
                        byteArrayOutputStream.write(3);
                        int imageCaptureInterval = Integer.parseInt(binding.visionImageOption.imageCaptureIntervalLayout.getValue());
                        BinaryReader.writeUInt32(byteArrayOutputStream, imageCaptureInterval);
                        BinaryReader.writeUInt32(byteArrayOutputStream, 0);
                        BinaryReader.writeUInt32(byteArrayOutputStream, 0);
                        byteArrayOutputStream.write(0);
                    } catch (Exception e) {
                        MyBugfender.Log.e("ImageConfigurationDialog", e);
                    }
                    break;
                case 4:
                    try {
                        byte imageCaptureEnableCountByte = (byte) Integer.parseInt(binding.visionImageOption.doorOpenCountLayout.getValue());
                        ByteBuffer bufferImageCaptureEnableCount = ByteBuffer.allocate(1);
                        bufferImageCaptureEnableCount.order(ByteOrder.LITTLE_ENDIAN);
                        bufferImageCaptureEnableCount.put(imageCaptureEnableCountByte);
                        byteArrayOutputStream.write(bufferImageCaptureEnableCount.array());

                        byte imageCaptureEnableOptionByte = (byte) Integer.parseInt(binding.visionImageOption.imageCaptureOptionLayout.getValue());
                        ByteBuffer bufferImageCaptureEnableOption = ByteBuffer.allocate(1);
                        bufferImageCaptureEnableOption.order(ByteOrder.LITTLE_ENDIAN);
                        bufferImageCaptureEnableOption.put(imageCaptureEnableOptionByte);
                        byteArrayOutputStream.write(bufferImageCaptureEnableOption.array());

                        String[] imageSingleTimeImageStartTimeLayoutArray = binding.visionImageOption.imageSingleTimeImageStartTimeLayout.getValue().split(":");
                        String[] imageSingleTimeImageEndTimeLayoutArray = binding.visionImageOption.imageSingleTimeImageEndTimeLayout.getValue().split(":");
                        String imageSingleTimeImageStartTime = Utils.getCurrentDateWithCustomTIme(Integer.parseInt(imageSingleTimeImageStartTimeLayoutArray[0]), Integer.parseInt(imageSingleTimeImageStartTimeLayoutArray[1].replace("AM", "").replace("PM", "").trim()), imageSingleTimeImageStartTimeLayoutArray[1].split(" ")[1].trim());
                        String imageSingleTimeImageStartTimeEndTime = Utils.getCurrentDateWithCustomTIme(Integer.parseInt(imageSingleTimeImageEndTimeLayoutArray[0]), Integer.parseInt(imageSingleTimeImageEndTimeLayoutArray[1].replace("AM", "").replace("PM", "").trim()), imageSingleTimeImageEndTimeLayoutArray[1].split(" ")[1].trim());
                        long imageSingleTimeStart = DateUtils.getSeconds(imageSingleTimeImageStartTime, TimeZone.getDefault());
                        long imageSingleTimeEnd = DateUtils.getSeconds(imageSingleTimeImageStartTimeEndTime, TimeZone.getDefault());
                        BinaryReader.writeUInt32(byteArrayOutputStream, imageSingleTimeStart);
                        BinaryReader.writeUInt32(byteArrayOutputStream, imageSingleTimeEnd);

                        // Option 4 has only a start and an end time, so the third UInt32 slot is
                        // sent as 0.
                        BinaryReader.writeUInt32(byteArrayOutputStream, 0);

                        ByteBuffer byteBufferImageSingleTimeCaptureOptionLayout = ByteBuffer.allocate(1);
                        byteBufferImageSingleTimeCaptureOptionLayout.order(ByteOrder.LITTLE_ENDIAN);
                        // For option 4 the trailing byte is the single time capture option.
                        byteBufferImageSingleTimeCaptureOptionLayout.put(imageSingleTimeCaptureOption);
                        byteArrayOutputStream.write(byteBufferImageSingleTimeCaptureOptionLayout.array());
                    } catch (Exception e) {
                        MyBugfender.Log.e("ImageConfigurationDialog", e);
                    }
                    break;
            }
            // Every option writes 15 bytes: a count byte, an option byte, three UInt32 values and
            // one trailing byte (1 + 1 + 12 + 1). An option outside 0 to 4 matches no case, so an
            // empty payload is still sent.
            FetchData(commands, byteArrayOutputStream.toByteArray());

        } catch (Exception e) {
            // This only logs. Unlike updateImageCaptureCount, no command is sent and nextSetStep
            // is not posted from here.
            MyBugfender.Log.e("ImageConfigurationDialog", e);
        }
    }

    /**
     * It will update image capture count change value only if it changed.
     */
    private void updateImageCaptureCount() {
        try {
            // The general count takes priority. The IceCam AON count is sent only when the general
            // flag is off or the isNaN check returns 0.
            if (isImageCaptureCountChanged && Utils.isNaN(binding.visionImageOption.imageCaptureCountLayout.getValue()) != 0) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // write(int) keeps only the low 8 bits, so a count of 300 goes out as 44.
                byteArrayOutputStream.write(Integer.parseInt(binding.visionImageOption.imageCaptureCountLayout.getValue()));
                MyBugfender.Log.d("ImageConfigurationDialog", "updateImageCaptureCount Hex Data => " + Utils.bytesToHex(byteArrayOutputStream.toByteArray()), 4);
                FetchData(Commands.SET_IMAGE_CAPTURE_COUNT, byteArrayOutputStream.toByteArray());
            } else if (isImageCaptureCountChangedIceCamAon) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Same single-byte write as above; values above 255 wrap.
                byteArrayOutputStream.write(binding.iceoIceCamAon.iceCamAonImageCaptureCountLayout.getIntegerValue());
                MyBugfender.Log.d("ImageConfigurationDialog", "updateImageCaptureCount Hex Data => " + Utils.bytesToHex(byteArrayOutputStream.toByteArray()), 4);
                FetchData(Commands.SET_IMAGE_CAPTURE_COUNT, byteArrayOutputStream.toByteArray());
            } else {
                handler.post(nextSetStep);
            }
        } catch (Exception e) {
            // A failure here still advances, so a bad count does not stop the rest of the
            // sequence.
            MyBugfender.Log.e("ImageConfigurationDialog", e);
            handler.post(nextSetStep);
        }
    }
}
