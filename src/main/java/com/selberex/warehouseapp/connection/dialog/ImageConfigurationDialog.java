package com.selberex.warehouseapp.connection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.Toast;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.WarehouseApp;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.connection.views.SlotView;
import com.selberex.warehouseapp.databinding.ItemVisionConfigurationBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.localization.Language;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

/**
 * Dialog that reads and writes the camera image configuration of the connected
 * smart device. The step-sequencing runnables drive the read and write processes.
 */
public class ImageConfigurationDialog extends DialogFragment implements SmartDeviceCallback, View.OnClickListener, SlotView.OnSlotValueChange {

    private static final String TAG = "ImageConfigurationDialog";

    private Context context;

    private ItemVisionConfigurationBinding binding;
    private Language language = null;
    private SmartDeviceManager smartDeviceManager = null;
    private SmartDevice lastConnectedSmartDevice = null;
    private Handler handler = null;

    private int imageCaptureMode = 0x00;

    private boolean isDeviceDetailRunning = true;

    private int imageTableRowCount = 0x00;

    private final int rowCount = 0x00;

    private String oldImageNumber = null;

    private String ImageNumber = null;

    private int idsForImageDelete = 0x00, idsForImageDownload = 0x00;

    private TableRow tbRowForImageFileTable = null;

    private CustomNumberComboSelectionDialog customComboDialog;
    private CustomNumberSelectionDialog customDialog;
    private SmartDeviceType smartDeviceType = null;

    /**
     * Write sequence states. Declaration order is not run order: nextSetStep defines the
     * transitions, which differ for IceCamAON.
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
        IDLE,
    }

    /**
     * Read sequence states. Run order comes from nextStep, not from declaration order, and
     * branches on smartDeviceType.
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
        IDLE
    }

    private SetProcessStep currentSetStep = SetProcessStep.START;
    private ProcessStep currentStep = ProcessStep.START;

    private int door_open_angle1_min_value = 0x00;
    private int door_open_angle1_max_value = 0x00;
    private int door_close_angle2_min_value = 0x00;
    private int door_close_angle2_max_value = 0x00;

    private int currentCamera = 0x01;


    private boolean isCameraValuesForIceCamAonChanged = false;
    private boolean isImageSlotModeValueChanged = false;
    private boolean isImageCaptureEnableOptionChangedIceCamAon = false;
    private boolean isImageCaptureCountChangedIceCamAon = false;
    private final SmartDeviceCallback smartDeviceCallback;

    boolean isDoorOpenCollapsed = false, isDoorCloseCollapsed = false;
    boolean isSlotOneDoorCloseChecked = false;
    boolean isSlotOneDoorOpenChecked = false;
    boolean isSlotTwoDoorCloseChecked = false;
    boolean isSlotTwoDoorOpenChecked = false;
    boolean isSlotThreeDoorCloseChecked = false;
    boolean isSlotThreeDoorOpenChecked = false;

    // Flags that track which values were modified.
    private boolean isCameraValuesChanged = false;
    private boolean isCamera2ValuesChanged = false;
    private boolean isDoorAngleValuesChanged = false;
    private boolean isImageCaptureEnableOptionChanged = false;
    private boolean isImageCaptureCountChanged = false;


    public ImageConfigurationDialog(SmartDeviceCallback smartDeviceCallback) {
        this.smartDeviceCallback = smartDeviceCallback;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Throws if the dialog has no window; the layout is stretched to full screen on every
            // start.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_vision_configuration, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        language = Language.getInstance();
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        // A failure to build the subtitle is only logged, so the dialog still opens.
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(getActivity(), "Image Configuration"));
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }

        context = getActivity();
        setTabs();
        setLocalization();
        setListener();

        if (getActivity() != null) {
            smartDeviceManager = ((WarehouseApp) getActivity().getApplicationContext())
                    .getSmartDeviceManager();
            // If no device is connected, lastConnectedSmartDevice and smartDeviceType stay null,
            // and both sequences then take their non-IceCamAON branches.
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                smartDeviceManager.setSmartDeviceCallback(this);
                lastConnectedSmartDevice = smartDeviceManager.getDevice();
                smartDeviceType = lastConnectedSmartDevice.getSmartDeviceType();
            }
            handler = new Handler(Looper.getMainLooper());

        }

        setUpToolbar();
        hideAndShowViews();
        // handler exists only when an activity was attached; without it the read sequence never
        // starts and the progress stays hidden.
        if (handler != null) {
            showProgress(null);
            handler.post(nextStep);
        }
    }

    /**
     * @description setup the toolbar in the layout
     */
    private void setUpToolbar() {

        binding.toolBarLayout.toolbar.inflateMenu(R.menu.ice_cam_aon_menu);

        binding.toolBarLayout.toolbar.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();

            if (itemId == R.id.action_reset_cam_settings) {
                resetCameraSettings();
                return true;
            }
            return false;

        });

    }

    private final View.OnClickListener imageCountOneOnClickListener = v -> {
        customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCount", "Image Count"), "", binding.iceoIceCamAon.doorOpenSlotOneView.getImageCount());
        customDialog.setMinValue(1);
        // Selectable count is 1 to 255, which fits in one unsigned byte.
        customDialog.setMaxValue(255);
        customDialog.setOnDismissListener(dialog -> {
            // An empty selection leaves the slot value and the change flag untouched and keeps the
            // Done button as it was.
            if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                isImageSlotModeValueChanged = true;
                binding.iceoIceCamAon.doorOpenSlotOneView.setImageCount(customDialog.selectedValue);
                binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
            }
        });
        customDialog.show();
    };

    private final View.OnClickListener imageCountTwoOnClickListener = view -> {
        customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCount", "Image Count"), "", binding.iceoIceCamAon.doorOpenSlotTwoView.getImageCount());
        customDialog.setMinValue(1);
        customDialog.setMaxValue(255);
        customDialog.setOnDismissListener(dialog -> {
            if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                isImageSlotModeValueChanged = true;
                binding.iceoIceCamAon.doorOpenSlotTwoView.setImageCount(customDialog.selectedValue);
                binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
            }
        });
        customDialog.show();
    };

    private final View.OnClickListener imageCountThreeOnClickListener = view -> {
        customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCount", "Image Count"), "", binding.iceoIceCamAon.doorOpenSlotThreeView.getImageCount());
        customDialog.setMinValue(1);
        customDialog.setMaxValue(255);
        customDialog.setOnDismissListener(dialog -> {
            if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                isImageSlotModeValueChanged = true;
                binding.iceoIceCamAon.doorOpenSlotThreeView.setImageCount(customDialog.selectedValue);
                binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
            }
        });
        customDialog.show();
    };

    private boolean isNeedToFetchCamera2Config = false;

    private int slotPosition = 0;

    /**
     * Stops both sequences from reporting as running, hides the progress and drops the connection.
     * Removed when the read reaches IDLE, so a finished read does not disconnect.
     */
    private final Runnable cancelCommand = () -> {
        try {
            Log.d(TAG, "cancelCommand Called ");
            isDeviceDetailRunning = false;
            dismissProgress();
            if (smartDeviceManager != null) {
                smartDeviceManager.disconnect(false);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    };

    private Commands currentCommand = null;

    /**
     * Sends the request for currentStep only; advancing the state is left to nextStep. START and
     * IDLE send nothing.
     */
    private final Runnable executeNextStep = () -> {
        Log.d(TAG, "executeNextStep => " + currentStep.name());
        // A fresh stream on each run, so payload bytes never carry over from an earlier step.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        switch (currentStep) {

            case START:
                break;

            case READ_DEVICE_TIME:
                FetchData(Commands.CURRENT_TIME, null);
                break;

            case READ_CAMERA_SETTINGS:
                FetchData(Commands.READ_CAMERA_SETTING, null);
                break;

            case READ_CAMERA_2_SETTINGS:
                FetchData(Commands.READ_CAMERA2_SETTING, null);
                break;

            case READ_CAMERA_ONE_SETTINGS_ICE_CAM_AON:
                // The camera one and camera two payloads differ only in the second byte; keep the
                // other three bytes identical for both.
                outputStream.write(0x0F);
                outputStream.write(0x01);
                outputStream.write(0x01);
                outputStream.write(0x01);
                FetchData(Commands.READ_CAMERA_SLOT_CONFIG, outputStream.toByteArray());
                break;

            case READ_CAMERA_TWO_SETTINGS_ICE_CAM_AON:
                outputStream.write(0x0F);
                outputStream.write(0x02);
                outputStream.write(0x01);
                outputStream.write(0x01);
                FetchData(Commands.READ_CAMERA_SLOT_CONFIG, outputStream.toByteArray());
                break;

            case READ_GYROSCOPE_DATA:
                FetchData(Commands.READ_GYROSCOPE_DATA, null);
                break;

            case IMAGE_CAPTURE_COUNT:
                FetchData(Commands.GET_IMAGE_CAPTURE_COUNT, null);
                break;

            case READ_DOOR_OPEN_CONFIG:
                // The door open and door close reads use the same command and differ only in this
                // single selector byte.
                outputStream.write(0x10);
                FetchData(Commands.READ_CAMERA_SLOT_CONFIG, outputStream.toByteArray());
                break;

            case READ_DOOR_CLOSE_CONFIG:
                outputStream.write(0x11);
                FetchData(Commands.READ_CAMERA_SLOT_CONFIG, outputStream.toByteArray());
                break;

            case READ_IMAGE_FILE_TABLE:
                FetchData(Commands.READ_IMAGE_FILE_TABLE, null);
                break;

            case IDLE:
                break;
        }
    };

    /**
     * Advances currentStep and then schedules its request. IceCamAON order: device time, camera
     * one slot, camera two slot, door close, door open, gyroscope, capture count, file table.
     * Other types: device time, camera settings, camera 2 settings (skipped for SingleCam),
     * gyroscope, capture count when supported, file table.
     */
    private final Runnable nextStep = () -> {
        Log.d(TAG, "nextStep => " + currentStep.name());

        switch (currentStep) {

            case START:
                currentStep = ProcessStep.READ_DEVICE_TIME;
                break;

            case READ_DEVICE_TIME:

                if (smartDeviceType == SmartDeviceType.IceCamAON) {
                    currentStep = ProcessStep.READ_CAMERA_ONE_SETTINGS_ICE_CAM_AON;
                } else {
                    currentStep = ProcessStep.READ_CAMERA_SETTINGS;
                }
                break;

            case READ_CAMERA_ONE_SETTINGS_ICE_CAM_AON:
                currentStep = ProcessStep.READ_CAMERA_TWO_SETTINGS_ICE_CAM_AON;
                break;

            case READ_CAMERA_TWO_SETTINGS_ICE_CAM_AON:
                currentStep = ProcessStep.READ_DOOR_CLOSE_CONFIG;
                break;

            case READ_DOOR_CLOSE_CONFIG:
                currentStep = ProcessStep.READ_DOOR_OPEN_CONFIG;
                break;

            case READ_CAMERA_SETTINGS:
                /**
                 * For SingleCam we are not have to read Second Camera Settings.
                 */
                if (smartDeviceType == SmartDeviceType.SingleCam) {
                    currentStep = ProcessStep.READ_GYROSCOPE_DATA;
                } else {
                    currentStep = ProcessStep.READ_CAMERA_2_SETTINGS;
                }
                break;

            // Deliberate fall-through: the IceCamAON door-open read and the camera 2 read both
            // continue to the gyroscope read.
            case READ_DOOR_OPEN_CONFIG:

            case READ_CAMERA_2_SETTINGS:
                currentStep = ProcessStep.READ_GYROSCOPE_DATA;
                break;

            case READ_GYROSCOPE_DATA:
                // IceCamAON always reads the capture count, even when
                // isImageCaptureCountSupported() is false.
                if (isImageCaptureCountSupported() || smartDeviceType == SmartDeviceType.IceCamAON) {
                    currentStep = ProcessStep.IMAGE_CAPTURE_COUNT;
                } else {
                    currentStep = ProcessStep.READ_IMAGE_FILE_TABLE;
                }
                break;

            case IMAGE_CAPTURE_COUNT:
                currentStep = ProcessStep.READ_IMAGE_FILE_TABLE;
                break;

            case READ_IMAGE_FILE_TABLE:
                currentStep = ProcessStep.IDLE;
                break;

            case IDLE:
                break;
        }

        // Calling this again once IDLE is reached stays in IDLE and repeats this finishing branch.
        if (currentStep == ProcessStep.IDLE) {
            isDeviceDetailRunning = false;
            ((BaseActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.toolBarLayout.btnDone.setVisibility(View.GONE);
                }
            });
            if (handler != null) {
                // The read finished normally, so the pending cancel must not fire and disconnect
                // the device.
                handler.removeCallbacks(cancelCommand);
            }
            dismissProgress();
        } else if (handler != null) {
            // The request is sent 100 ms after the state change, not at once.
            handler.postDelayed(executeNextStep, 100);
        }
    };

    /**
     * Runs the write for currentSetStep. Each update method decides what to send; START and IDLE
     * send nothing.
     */
    private final Runnable executeNextSetStep = () -> {
        switch (currentSetStep) {

            case START:
                break;

            case CAMERA_VALUES_COMMAND:
                updateCameraOneValues();
                break;

            case CAMERA2_VALUES_COMMAND:
                updateCameraTwoValues();
                break;

            case DOOR_ANGLE_VALUES:
                updateDoorAngleValues();
                break;

            case IMAGE_CAPTURE_ENABLE_OPTION:

                // IceCamAON uses its own enable-option write; every other type uses the common
                // one.
                if (smartDeviceType == SmartDeviceType.IceCamAON) {
                    updateImageCaptureEnableOptionIceCamAON();
                } else {
                    updateImageCaptureEnableOption();
                }
                break;

            case IMAGE_CAPTURE_COUNT:
                updateImageCaptureCount();
                break;

            case SET_CAMERA_ONE_CONFIG_SLOT:
                updateCameraOneConfigSlotValues();
                break;

            case SET_CAMERA_TWO_CONFIG_SLOT:
                updateCameraTwoConfigSlotValues();
                break;

            case SET_ICE_CAM_AON_DOOR_CLOSE_CONFIG:
                updateIceCamAonDoorCloseConfig();
                break;

            case SET_ICE_CAM_AON_DOOR_OPEN_CONFIG:
                updateIceCamAonDoorOpenConfig();
                break;

            case IDLE:
                break;


        }
    };


    /**
     * Advances the write sequence. IceCamAON order: camera one slot, camera two slot, door open,
     * door close, enable option, door angle, capture count. Other types: camera values, camera 2
     * values, enable option, door angle, capture count when supported. Door open is written before
     * door close, the reverse of the read order.
     */
    private final Runnable nextSetStep = () -> {
        Log.d(TAG, "current Set Step => " + currentSetStep.name());

        switch (currentSetStep) {

            case START:

                if (smartDeviceType == SmartDeviceType.IceCamAON) {
                    currentSetStep = SetProcessStep.SET_CAMERA_ONE_CONFIG_SLOT;
                } else {
                    currentSetStep = SetProcessStep.CAMERA_VALUES_COMMAND;
                }
                break;

            case SET_CAMERA_ONE_CONFIG_SLOT:
                currentSetStep = SetProcessStep.SET_CAMERA_TWO_CONFIG_SLOT;
                break;

            case SET_CAMERA_TWO_CONFIG_SLOT:
                currentSetStep = SetProcessStep.SET_ICE_CAM_AON_DOOR_OPEN_CONFIG;
                break;

            case SET_ICE_CAM_AON_DOOR_OPEN_CONFIG:
                currentSetStep = SetProcessStep.SET_ICE_CAM_AON_DOOR_CLOSE_CONFIG;
                break;

            case SET_ICE_CAM_AON_DOOR_CLOSE_CONFIG:
                currentSetStep = SetProcessStep.IMAGE_CAPTURE_ENABLE_OPTION;
                break;

            case CAMERA_VALUES_COMMAND:
                currentSetStep = SetProcessStep.CAMERA2_VALUES_COMMAND;
                break;

            case CAMERA2_VALUES_COMMAND:
                currentSetStep = SetProcessStep.IMAGE_CAPTURE_ENABLE_OPTION;
                break;

            case IMAGE_CAPTURE_ENABLE_OPTION:
                currentSetStep = SetProcessStep.DOOR_ANGLE_VALUES;
                break;

            case DOOR_ANGLE_VALUES:

                // As in the read sequence, IceCamAON always writes the capture count.
                if (isImageCaptureCountSupported() || smartDeviceType == SmartDeviceType.IceCamAON) {
                    currentSetStep = SetProcessStep.IMAGE_CAPTURE_COUNT;
                } else {
                    currentSetStep = SetProcessStep.IDLE;
                }
                break;

            case IMAGE_CAPTURE_COUNT:
                currentSetStep = SetProcessStep.IDLE;
                break;
            case IDLE:
                break;


        }

        if (currentSetStep == SetProcessStep.IDLE) {

            dismissProgress();
            // Change flags are cleared only after the whole write sequence reaches IDLE.
            resetFlags();
            ((BaseActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Values are updated!", Toast.LENGTH_SHORT).show();
                }
            });

        } else if (handler != null) {
            // Unlike the read sequence, the next write runs without a delay.
            handler.post(executeNextSetStep);
        }
    };

}
