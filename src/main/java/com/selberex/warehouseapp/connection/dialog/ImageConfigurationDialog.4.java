package com.selberex.warehouseapp.connection.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.DialogFragment;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.connection.views.SlotView;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.reader.BinaryReader;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.TimeZone;

public class ImageConfigurationDialog extends DialogFragment implements SmartDeviceCallback, View.OnClickListener,
        SlotView.OnSlotValueChange {

    private int slotPosition;
    boolean isDoorOpenCollapsed, isDoorCloseCollapsed;
    boolean isSlotOneDoorCloseChecked, isSlotOneDoorOpenChecked,
            isSlotTwoDoorCloseChecked, isSlotTwoDoorOpenChecked, isSlotThreeDoorCloseChecked,
            isSlotThreeDoorOpenChecked;
    private boolean isCameraValuesChanged, isCamera2ValuesChanged, isDoorAngleValuesChanged,
            isImageCaptureEnableOptionChanged, isImageCaptureCountChanged, isNeedToFetchCamera2Config,
            isCameraValuesForIceCamAonChanged, isImageSlotModeValueChanged,
            isImageCaptureEnableOptionChangedIceCamAon, isImageCaptureCountChangedIceCamAon;

    /**
     * Requests camera 1's setting for one slot. The payload is 0x0F, the camera number, 0x01 for
     * even slots or 0x00 for odd ones, then slot / 2 + 1. For example, slot 3 gives 0F 01 00 02. A
     * slot outside 0..5 writes nothing, so FetchData gets an empty payload.
     */
    private void readCameraOneSlotConfig(int newSlot) {
        // Set here and cleared only by readCameraTwoSlotConfig. resetFlags leaves it alone.
        isNeedToFetchCamera2Config = true;
        slotPosition = newSlot;

        ByteArrayOutputStream output = new ByteArrayOutputStream();

        switch (newSlot) {
            case 0:
                //camera slot configuration 0
                output.write(0x0F);
                output.write(0x01);
                output.write(0x01);
                output.write(0x01);
                break;
            case 1:
                //camera slot configuration 1
                output.write(0x0F);
                output.write(0x01);
                output.write(0x00);
                output.write(0x01);
                break;
            case 2:
                //camera slot configuration 2
                output.write(0x0F);
                output.write(0x01);
                output.write(0x01);
                output.write(0x02);
                break;
            case 3:
                //camera slot configuration 3
                output.write(0x0F);
                output.write(0x01);
                output.write(0x00);
                output.write(0x02);
                break;
            case 4:
                //camera slot configuration 4
                output.write(0x0F);
                output.write(0x01);
                output.write(0x01);
                output.write(0x03);
                break;
            case 5:
                //camera slot configuration 5
                output.write(0x0F);
                output.write(0x01);
                output.write(0x00);
                output.write(0x03);
                break;
        }
        FetchData(Commands.READ_CAMERA_SLOT_CONFIG, output.toByteArray());
    }


    /**
     * Same layout as readCameraOneSlotConfig, with 0x02 as the camera byte. For example, slot 4
     * gives 0F 02 01 03.
     */
    private void readCameraTwoSlotConfig(int newSlot) {
        isNeedToFetchCamera2Config = false;

        ByteArrayOutputStream output = new ByteArrayOutputStream();

        switch (newSlot) {
            case 0:
                //camera slot configuration 0
                output.write(0x0F);
                output.write(0x02);
                output.write(0x01);
                output.write(0x01);
                break;
            case 1:
                //camera slot configuration 1
                output.write(0x0F);
                output.write(0x02);
                output.write(0x00);
                output.write(0x01);
                break;
            case 2:
                //camera slot configuration 2
                output.write(0x0F);
                output.write(0x02);
                output.write(0x01);
                output.write(0x02);
                break;
            case 3:
                //camera slot configuration 3
                output.write(0x0F);
                output.write(0x02);
                output.write(0x00);
                output.write(0x02);
                break;
            case 4:
                //camera slot configuration 4
                output.write(0x0F);
                output.write(0x02);
                output.write(0x01);
                output.write(0x03);
                break;
            case 5:
                //camera slot configuration 5
                output.write(0x0F);
                output.write(0x02);
                output.write(0x00);
                output.write(0x03);
                break;
        }
        FetchData(Commands.READ_CAMERA_SLOT_CONFIG, output.toByteArray());
    }


    /**
     * Passes index -1, so the serial-number character conversion never applies through this
     * overload.
     */
    public static boolean writeByte(Class<?> dataType, EditText editText,
                                    ByteArrayOutputStream outputStream, Commands command,
                                    Spinner spinner, boolean hasList, String strOutput) {
        return writeByte(dataType, editText, outputStream, command, spinner, hasList, strOutput, -1);
    }

    /**
     * Clears every change and checkbox flag. isNeedToFetchCamera2Config and slotPosition are kept.
     */
    private void resetFlags() {
        isCameraValuesForIceCamAonChanged = false;
        isImageSlotModeValueChanged = false;
        isImageCaptureEnableOptionChangedIceCamAon = false;
        isImageCaptureCountChangedIceCamAon = false;

        isDoorOpenCollapsed = false;
        isDoorCloseCollapsed = false;
        isSlotOneDoorCloseChecked = false;
        isSlotOneDoorOpenChecked = false;
        isSlotTwoDoorCloseChecked = false;
        isSlotTwoDoorOpenChecked = false;
        isSlotThreeDoorCloseChecked = false;
        isSlotThreeDoorOpenChecked = false;

        isCameraValuesChanged = false;
        isCamera2ValuesChanged = false;
        isDoorAngleValuesChanged = false;

        isImageCaptureEnableOptionChanged = false;
        isImageCaptureCountChanged = false;
    }

    /**
     * Encodes one value into outputStream and returns false on any failure. A non-empty strOutput
     * wins over the spinner or edit text.
     */
    public static boolean writeByte(Class<?> dataType, EditText editText,
                                    ByteArrayOutputStream outputStream, Commands command,
                                    Spinner spinner, boolean hasList, String strOutput, int index) {
        try {
            if (TextUtils.isEmpty(strOutput)) {
                if (hasList) {
                    strOutput = spinner.getSelectedItem().toString();
                } else {
                    strOutput = editText.getText().toString();

                    if (command == Commands.SET_SERIAL_NUMBER) {
                        // For these two positions, the first character becomes its code as a
                        // decimal string. For example, "A" becomes "65", which the dataType branch
                        // then parses. Empty text throws here, and the catch turns that into
                        // false.
                        if (index == 1 || index == 2) {
                            char character = strOutput.charAt(0);
                            strOutput = Integer.toString(character);
                        }
                    }
                }
            }

            if (dataType == Float.class) {

                // Written as 4 bytes in little-endian order. For example, 1.0 gives 00 00 80 3F.
                float floatData = Float.parseFloat(strOutput);

                ByteBuffer bb = ByteBuffer.allocate(4);
                bb.order(ByteOrder.LITTLE_ENDIAN);
                bb.putFloat(floatData);
                outputStream.write(bb.array());
            } else if (dataType == Integer.class) {
                // integer values are parsed and encoded but not written to the stream
                int intData = Integer.parseInt(strOutput);
                ByteBuffer bb = ByteBuffer.allocate(4);
                bb.order(ByteOrder.LITTLE_ENDIAN);
                bb.putInt(intData);
            } else if (dataType == Byte.class) {
                // Parsed as an int and cut to its low 8 bits. For example, 300 gives 0x2C and -1
                // gives 0xFF.
                byte byteData = (byte) Integer.parseInt(strOutput);
                ByteBuffer bb = ByteBuffer.allocate(1);
                bb.order(ByteOrder.LITTLE_ENDIAN);
                bb.put(byteData);
                outputStream.write(bb.array());
            } else if (dataType == Short.class) {
                // Values outside -32768..32767 throw, and the method returns false.
                short shortData = Short.parseShort(strOutput);
                ByteBuffer bb = ByteBuffer.allocate(2);
                ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                // camera setting commands take shorts in big-endian order
                if (command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING
                        || command == Commands.SET_CAMERA_SLOT_CONFIG ||
                        command == Commands.SET_DOOR_CLOSE_OPEN_CAMERA_SETTING) {
                    // For example, 258 is sent as 01 02 here and as 02 01 for other commands.
                    order = ByteOrder.BIG_ENDIAN;
                } else {
                    order = ByteOrder.LITTLE_ENDIAN;
                }
                bb.order(order);
                bb.putShort(shortData);
                outputStream.write(bb.array());
            } else if (dataType == Date.class) {
                long seconds = DateUtils.getSeconds(strOutput, TimeZone.getDefault());
                // A result of zero counts as a parse failure, and nothing is written.
                if (seconds == 0) {
                    return false;
                }
                BinaryReader.writeUInt32(outputStream, seconds);
            } else {
                // Uses the platform default charset, with no length prefix or terminator.
                outputStream.write(strOutput.getBytes());
            }
        } catch (Exception e) {
            // Any parse error or null spinner selection lands here and is only logged.
            MyBugfender.Log.e("ImageConfigurationDialog", e);
            return false;
        }
        return true;
    }
}
