/*
 * Reads the connected smart device's camera, door angle, image capture and image file settings
 * into the dialog, lets the user edit them through pickers, and writes the changed groups back
 * when Done is pressed. When a connection exists, the dialog becomes the manager's callback and
 * runs a read chain: nextStep picks the next ProcessStep from smartDeviceType, executeNextStep
 * sends one command, and onCommandData parses the reply on the UI thread and posts nextStep again.
 * Writes follow the same pattern with nextSetStep, executeNextSetStep and the change flags. Each
 * send goes through FetchData and executeCommand, which arm the cancelCommand watchdog that a
 * reply removes.
 */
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

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.material.tabs.TabLayout;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.config.FileUtils;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.reader.BinaryReader;
import com.selberex.warehouseapp.connection.MainImageActivity;
import com.selberex.warehouseapp.util.WHConstant;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Dialog that reads and writes the camera image configuration of the connected
 * smart device. The step-sequencing runnables drive the read and write processes.
 *
 * Dialog for image capture settings that reacts to device callbacks, clicks and slot value
 * changes.
 *
 * Dialog for the vision and camera settings. All clicks go to this class's onClick and slot edits
 * to its OnSlotValueChange method, so one handler must tell the views apart by which view is
 * passed in.
 *
 * Dialog showing the camera, door-angle and image-capture settings of a connected smart device.
 * Each row opens a picker. A confirmed change writes the new value into its row, sets the change
 * flag of its settings group and reveals the Done button. Nothing goes to the device until Done is
 * pressed.
 *
 * Dialog that pushes camera, door angle and image capture settings to a smart device one command
 * at a time. Each step sends its command only when its change flag is set, and otherwise hands
 * over to nextSetStep.
 *
 * Dialog that reads and writes camera and capture-slot settings over BLE one command at a time.
 * Each reply advances the next step through the handler.
 *
 * Dialog that fills the image-file table, image-capture options and per-camera slot settings from
 * lists of Title/Data records read from the device.
 *
 * Dialog showing vision camera and image-capture settings. While open it receives device
 * callbacks, and on dismiss it hands them back to smartDeviceCallback.
 *
 * Dialog for the vision camera and image-capture settings. It also receives device callbacks,
 * clicks and slot value changes.
 */
public class ImageConfigurationDialog extends DialogFragment implements SmartDeviceCallback, View.OnClickListener, SlotView.OnSlotValueChange {

    /**
     * Log tag. Several methods pass the same text literally or through getSimpleName, which gives
     * the same string.
     */
    private static final String TAG = "ImageConfigurationDialog";

    /**
     * Set to the hosting activity in onViewCreated. showProgress, dismissProgress, the
     * write-complete toast and the time pickers cast it to BaseActivity, so the host has to be
     * one. showProgress does nothing while it is still null.
     */
    private Context context;

    /**
     * Data-binding object for item_vision_configuration, assigned in onCreateView. Every parse,
     * listener and update method reads and writes views through it, so none of them can run before
     * onCreateView has returned.
     */
    private ItemVisionConfigurationBinding binding;
    /**
     * Taken from Language.getInstance in onViewCreated. Each lookup in this class passes a key and
     * an English fallback text.
     */
    private Language language = null;
    /**
     * Taken from the application object in onViewCreated and left null when there is no activity.
     * FetchData will not send while it is null. onDismiss and onDisconnect use it to hand the
     * callbacks back.
     */
    private SmartDeviceManager smartDeviceManager = null;
    /**
     * Device the commands go to. It is set in onViewCreated only when the manager is already
     * connected, and again in onConnect. FetchData refuses to send while it is null, and the cdly
     * branches of onClick read its type, so they expect it to be set.
     */
    private SmartDevice lastConnectedSmartDevice = null;
    /**
     * Runs the apply sequence; Done posts nextSetStep here.
     *
     * Must be assigned before any update method runs, since each one posts to it.
     */
    private Handler handler = null;

    /**
     * Last capture mode taken from the image_capture_mode record, or set by Load Defaults to 0 for
     * SingleCam and 2 otherwise. The value sent to the device is read from imageCaptureModeLayout,
     * not from this field.
     */
    private int imageCaptureMode = 0x00;

    /**
     * Starts true so that filling the views from the device does not count as a user edit. While
     * it is true, the switch and spinner listeners below skip marking changes and showing Done.
     *
     * Starts true so that replies keep driving the read chain until onDisconnect.
     */
    private boolean isDeviceDetailRunning = true;

    /**
     * Counts every record parseImageFileTable has handled since the dialog opened. It is only ever
     * incremented, so the skip of the first two heading records applies to the first two records
     * of the first table reply only.
     */
    private int imageTableRowCount = 0x00;

    private final int rowCount = 0x00;

    /**
     * Image number of the row currently being built. parseImageFileTable compares ImageNumber
     * against it to see when the records move on to a new image.
     */
    private String oldImageNumber = null;

    /**
     * Latest image_number value from the file table reply. It stays null until the first such
     * record arrives.
     */
    private String ImageNumber = null;

    /**
     * Counters for the ids given to the download and delete icons. The icons of each image row get
     * matching positive and negative ids derived from idsForImageDelete.
     */
    private int idsForImageDelete = 0x00, idsForImageDownload = 0x00;

    /**
     * Row that parseImageFileTable is filling. A new TableRow is created whenever the image number
     * changes, and the row is added to the table once its sequence cell and icons are in.
     */
    private TableRow tbRowForImageFileTable = null;

    /**
     * Only one combo picker and one number picker are held at a time. Each click replaces the
     * field, and the dismiss listeners read the field rather than a local, so they see whichever
     * picker was most recently assigned to it.
     */
    private CustomNumberComboSelectionDialog customComboDialog;
    private CustomNumberSelectionDialog customDialog;
    /**
     * Type of the connected device, set together with lastConnectedSmartDevice. It selects the
     * read and write steps, the visible layouts and the option arrays. It stays null if nothing is
     * connected when the dialog opens.
     */
    private SmartDeviceType smartDeviceType = null;

    /**
     * Write sequence states. Declaration order is not run order: nextSetStep defines the
     * transitions, which differ for IceCamAON.
     *
     * Steps of the write sequence, from START to IDLE.
     */
    private enum SetProcessStep {
        /**
         * Entry state of the write chain. onClick sets currentSetStep back to START on each Done
         * so that the chain starts over.
         */
        START,
        /**
         * Plain camera one write for types other than IceCamAON. SmartTagV2R1 and SmartTagV3R3
         * skip it.
         */
        CAMERA_VALUES_COMMAND,
        CAMERA2_VALUES_COMMAND,
        /**
         * IceCamAON only. updateCameraOneConfigSlotValues writes the camera one values for the
         * slot chosen in the camera header spinner.
         */
        SET_CAMERA_ONE_CONFIG_SLOT,
        SET_CAMERA_TWO_CONFIG_SLOT,
        /**
         * IceCamAON only. Both door schedule steps are gated by isImageSlotModeValueChanged, so an
         * edit in either panel sends both schedules.
         */
        SET_ICE_CAM_AON_DOOR_CLOSE_CONFIG,
        SET_ICE_CAM_AON_DOOR_OPEN_CONFIG,
        /**
         * Runs for every type, IceCamAON included, right after the enable option step.
         */
        DOOR_ANGLE_VALUES,
        /**
         * Reached only when isImageCaptureCountSupported is true or the device is IceCamAON.
         */
        IMAGE_CAPTURE_COUNT,
        IMAGE_CAPTURE_ENABLE_OPTION,
        /**
         * Reaching IDLE removes the progress, clears every change flag through resetFlags and
         * shows the confirmation toast.
         */
        IDLE,
    }

    /**
     * Read sequence states. Run order comes from nextStep, not from declaration order, and
     * branches on smartDeviceType.
     *
     * Steps of the read sequence, from START to IDLE.
     */
    private enum ProcessStep {

        /**
         * onViewCreated and onConnect post nextStep from whatever currentStep holds. Nothing in
         * the class sets it back to START, so the full read runs once per dialog instance.
         */
        START,
        READ_DEVICE_TIME,
        /**
         * Plain camera reads, used by every type except IceCamAON.
         */
        READ_CAMERA_SETTINGS,
        READ_CAMERA_2_SETTINGS,
        /**
         * IceCamAON replaces the plain camera reads with slot config reads for camera one and
         * camera two, followed by the door close and door open schedule reads.
         */
        READ_CAMERA_ONE_SETTINGS_ICE_CAM_AON,
        READ_CAMERA_TWO_SETTINGS_ICE_CAM_AON,
        READ_DOOR_CLOSE_CONFIG,
        READ_DOOR_OPEN_CONFIG,
        /**
         * Every device type passes through this read. Its reply fills the door angles, trigger
         * delta, capture mode and capture option rows.
         */
        READ_GYROSCOPE_DATA,
        IMAGE_CAPTURE_COUNT,
        /**
         * Last command of the read. The table rows are built while its reply is parsed.
         */
        READ_IMAGE_FILE_TABLE,
        IDLE
    }

    /**
     * Position in the write chain. Only nextSetStep moves it, and only the Done branch of onClick
     * resets it.
     */
    private SetProcessStep currentSetStep = SetProcessStep.START;
    /**
     * Position in the read chain. Only nextStep moves it.
     */
    private ProcessStep currentStep = ProcessStep.START;

    /**
     * Bounds for the door open angle one picker; the door_close_angle2 fields below bound the
     * angle two row. They are passed to the picker as they stand.
     *
     * Ranges shown in the door angle labels, set by onImageCaptureModeChange from the device type.
     */
    private int door_open_angle1_min_value = 0x00;
    private int door_open_angle1_max_value = 0x00;
    private int door_close_angle2_min_value = 0x00;
    private int door_close_angle2_max_value = 0x00;

    /**
     * Camera the slot config records are applied to. It is set from the current camera record of a
     * READ_CAMERA_SLOT_CONFIG reply and kept across replies, so any camera records ahead of that
     * record in a reply go to the camera of the previous reply.
     */
    private int currentCamera = 0x01;


    /**
     * Change flags for IceCam AON: enable option (also set by its interval), slot camera values,
     * and capture count.
     *
     * Gates both camera one and camera two writes.
     */
    // Whether the camera values were changed
    private boolean isCameraValuesForIceCamAonChanged = false;
    /**
     * Set only by user-driven switch changes in this method, that is, whenever
     * isDeviceDetailRunning is false.
     *
     * Gates both door-close and door-open slot writes; when false, those steps are skipped.
     *
     * Set by onSlotValueChanged once any slot value is edited.
     */
    // Whether the capture time slot values were changed
    private boolean isImageSlotModeValueChanged = false;
    // Whether the image capture enable option / interval was changed
    private boolean isImageCaptureEnableOptionChangedIceCamAon = false;
    private boolean isImageCaptureCountChangedIceCamAon = false;
    /**
     * Callback that was active before this dialog took over. onDisconnect and onDismiss hand it
     * back to the manager. It is fixed at construction.
     */
    private final SmartDeviceCallback smartDeviceCallback;

    /**
     * True means the day list is shown with the collapse icon and false means it is hidden. Both
     * start false, so the first tap on each expands.
     */
    boolean isDoorOpenExpanded = false, isDoorCloseExpanded = false;
    /**
     * Door slots picked in the reset dialog. Its Done handler sets them,
     * getResetCameraSettingBytes turns them into the six-byte payload, and clearSlotFlags and
     * resetFlags clear them.
     */
    boolean isSlotOneDoorCloseChecked = false;
    boolean isSlotOneDoorOpenChecked = false;
    boolean isSlotTwoDoorCloseChecked = false;
    boolean isSlotTwoDoorOpenChecked = false;
    boolean isSlotThreeDoorCloseChecked = false;
    boolean isSlotThreeDoorOpenChecked = false;

    // Flags that track which values were modified.
    /**
     * Change flags for camera one, camera two, the door-angle/capture-mode group and the image
     * capture enable option group. Each confirmed edit sets one or two of them to true.
     *
     * Each flag decides whether its update method sends a command or skips to the next step.
     */
    private boolean isCameraValuesChanged = false;
    private boolean isCamera2ValuesChanged = false;
    private boolean isDoorAngleValuesChanged = false;
    private boolean isImageCaptureEnableOptionChanged = false;
    private boolean isImageCaptureCountChanged = false;


    /**
     * Keeps the caller's callback so it can be restored later. The dialog registers itself as the
     * manager's callback in onViewCreated, not here.
     */
    public ImageConfigurationDialog(SmartDeviceCallback smartDeviceCallback) {
        this.smartDeviceCallback = smartDeviceCallback;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates through data binding and keeps the binding. attachToParent is false because the
        // fragment system adds the root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_vision_configuration, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Language has to be set before setLocalization below and before any picker or error
        // dialog reads it.
        language = Language.getInstance();
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        try {
            // A failure while building the subtitle is only logged, so the rest of the setup still
            // runs.
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(getActivity(), "Image Configuration"));
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }

        // The activity serves as context for progress, toasts, pickers and created views from here
        // on.
        context = getActivity();
        // Tab listeners, labels and click listeners are attached before any data arrives, so the
        // read results fill views that are already wired.
        setTabs();
        setLocalization();
        setListener();

        if (getActivity() != null) {
            // The manager lives on the application object, so the connection outlives this dialog.
            smartDeviceManager = ((WarehouseApp) getActivity().getApplicationContext())
                    .getSmartDeviceManager();
            // Only an already connected manager hands over its device. Otherwise
            // lastConnectedSmartDevice and smartDeviceType stay null, hideAndShowViews shows the
            // non-IceCamAON layouts, and each FetchData call shows the not-connected dialog.
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                // From here on every device callback comes to this dialog until onDisconnect or
                // onDismiss restore smartDeviceCallback.
                smartDeviceManager.setSmartDeviceCallback(this);
                lastConnectedSmartDevice = smartDeviceManager.getDevice();
                smartDeviceType = lastConnectedSmartDevice.getSmartDeviceType();
            }
            // Created on the main looper, so the step runnables, the watchdog and the delayed
            // sends all run on the UI thread and can touch views directly.
            handler = new Handler(Looper.getMainLooper());

        }

        setUpToolbar();
        // Needs smartDeviceType, set just above, to pick the layouts and tabs.
        hideAndShowViews();
        if (handler != null) {
            // The progress stays up through the whole read chain and goes when nextStep reaches
            // IDLE or cancelCommand fires. Posting nextStep moves START to READ_DEVICE_TIME and
            // schedules its command 100 ms later.
            showProgress(null);
            handler.post(nextStep);
        }
    }

    /**
     * @description setup the toolbar in the layout
     */
    private void setUpToolbar() {

        // The menu offers a camera settings reset. The listener returns true only for that item
        // and false for any other, leaving those unconsumed.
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

    /**
     * Picker for the image count of door open slot one, range 1 to 255. TextUtils.isEmpty treats
     * both null and an empty selection as no choice, so only a real value updates the row, marks
     * the slot schedule as changed and shows Done. Nothing is sent here;
     * updateIceCamAonDoorOpenConfig reads the count back from the view.
     */
    private final View.OnClickListener imageCountOneOnClickListener = v -> {
        customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCount", "Image Count"), "", binding.iceoIceCamAon.doorOpenSlotOneView.getImageCount());
        customDialog.setMinValue(1);
        customDialog.setMaxValue(255);
        customDialog.setOnDismissListener(dialog -> {
            if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                isImageSlotModeValueChanged = true;
                binding.iceoIceCamAon.doorOpenSlotOneView.setImageCount(customDialog.selectedValue);
                binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
            }
        });
        customDialog.show();
    };

    /**
     * Same as the slot one picker, for door open slot two.
     */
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

    /**
     * Same as the slot one picker, for door open slot three.
     */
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

    /**
     * Set by readCameraOneSlotConfig so that the camera one reply triggers the camera two read for
     * the same slot. readCameraTwoSlotConfig clears it before sending, so the record loop in
     * parseCameraSlotConfig starts that read only once.
     */
    private boolean isNeedToFetchCamera2Config = false;

    /**
     * Index chosen in the camera header spinner, 0 to 5. addDoorStatusAndSlot turns it into the
     * two slot bytes of each slot write, so writes target the slot last loaded through the
     * spinner. It stays 0 until the spinner changes after the read.
     */
    private int slotPosition = 0;

    /**
     * Stops both sequences from reporting as running, hides the progress and drops the connection.
     * Removed when the read reaches IDLE, so a finished read does not disconnect.
     *
     * nextStep drives the read chain, nextSetStep the write chain, and cancelCommand is the
     * per-command timeout.
     *
     * Timeout runnable that onImageDownloadProgress reposts and onImageDownloadCompleted removes.
     */
    private final Runnable cancelCommand = () -> {
        try {
            Log.d(TAG, "cancelCommand Called ");
            // Clearing isDeviceDetailRunning means a late reply no longer posts nextStep.
            isDeviceDetailRunning = false;
            dismissProgress();
            if (smartDeviceManager != null) {
                smartDeviceManager.disconnect(false);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    };

    /**
     * Command of the last reply, taken from its first record. onCommandData checks it to decide
     * whether the reply belongs to the write chain.
     */
    private Commands currentCommand = null;

    /**
     * Sends the read command for currentStep and nothing else. The step only advances when its
     * reply reaches onCommandData, which posts nextStep while isDeviceDetailRunning is true. START
     * and IDLE send nothing. A fresh stream is built on each run, so payload bytes never carry
     * over from one step to the next.
     */
    private final Runnable executeNextStep = () -> {
        Log.d(TAG, "executeNextStep => " + currentStep.name());
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        switch (currentStep) {

            case START:
                break;

            case READ_DEVICE_TIME:
                // The CURRENT_TIME reply is handed to parseCurrentTime, which spreads its three
                // enable dates over the time-based tabs.
                FetchData(Commands.CURRENT_TIME, null);
                break;

            case READ_CAMERA_SETTINGS:
                FetchData(Commands.READ_CAMERA_SETTING, null);
                break;

            case READ_CAMERA_2_SETTINGS:
                FetchData(Commands.READ_CAMERA2_SETTING, null);
                break;

            case READ_CAMERA_ONE_SETTINGS_ICE_CAM_AON:
                // Four-byte payload, the same bytes readCameraOneSlotConfig sends for spinner
                // position 0, so the first read loads slot 0 of camera one.
                outputStream.write(0x0F);
                outputStream.write(0x01);
                outputStream.write(0x01);
                outputStream.write(0x01);
                FetchData(Commands.READ_CAMERA_SLOT_CONFIG, outputStream.toByteArray());
                break;

            case READ_CAMERA_TWO_SETTINGS_ICE_CAM_AON:
                // Same as the camera one read with 2 as the second byte, matching
                // readCameraTwoSlotConfig at position 0.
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
                // The door schedule reads send a single byte as the whole payload. Both replies
                // are parsed by parseCameraSlotConfig.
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
     * Moves currentStep on by one state, then either finishes the read or schedules
     * executeNextStep. IceCamAON goes time, camera one slot, camera two slot, door close, door
     * open, gyroscope, capture count, file table. SingleCam goes time, camera settings, gyroscope,
     * file table. Other types read camera 2 settings after camera settings, and IceCamVision from
     * firmware 1.01 adds the capture count read before the table.
     */
    private final Runnable nextStep = () -> {
        Log.d(TAG, "nextStep => " + currentStep.name());

        switch (currentStep) {

            case START:
                currentStep = ProcessStep.READ_DEVICE_TIME;
                break;

            case READ_DEVICE_TIME:

                // IceCamAON reads its cameras through slot config instead of the plain camera
                // setting commands.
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

            // Door open falls through to the camera 2 case, since both are the last settings read
            // before the gyroscope data.
            case READ_DOOR_OPEN_CONFIG:

            case READ_CAMERA_2_SETTINGS:
                currentStep = ProcessStep.READ_GYROSCOPE_DATA;
                break;

            case READ_GYROSCOPE_DATA:
                // IceCamAON always reads the count. For other types isImageCaptureCountSupported
                // limits it to IceCamVision at firmware 1.01 or later, so firmware 1.00 goes
                // straight to the file table.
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

        if (currentStep == ProcessStep.IDLE) {
            // Clearing isDeviceDetailRunning stops later replies from posting nextStep and lets
            // the switch and spinner listeners treat changes as user edits from now on.
            isDeviceDetailRunning = false;
            ((BaseActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Done is hidden so that only edits made after the read can show it.
                    binding.toolBarLayout.btnDone.setVisibility(View.GONE);
                }
            });
            if (handler != null) {
                // Drops any pending watchdog so the finished read cannot lead to a disconnect.
                handler.removeCallbacks(cancelCommand);
            }
            dismissProgress();
        } else if (handler != null) {
            // The 100 ms delay spaces the steps; executeCommand adds a further 600 ms before the
            // command goes out.
            handler.postDelayed(executeNextStep, 100);
        }
    };

    /**
     * Calls the update method for currentSetStep. Each method either sends one command, whose
     * reply makes onCommandData post nextSetStep, or posts nextSetStep itself when its group has
     * not changed or its payload cannot be built. START and IDLE do nothing.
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

                // IceCamAON builds its enable option payload from the ICEO rows and its own flag;
                // other types use the five-option builder.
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
     *
     * Step posted to the handler when Done is pressed.
     *
     * Posted on handler to move to the next set step. Every update method ends either by sending a
     * command through FetchData or by posting this.
     */
    private final Runnable nextSetStep = () -> {
        Log.d(TAG, "current Set Step => " + currentSetStep.name());

        switch (currentSetStep) {

            case START:

                // The device type is read at every START, so a type change through onConnect
                // between two Done presses changes the path of the next write.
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

                // Same condition as in the read chain, so the count is only written for devices
                // whose count was read.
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

            // Clearing the flags means the next Done writes only groups edited after this write.
            dismissProgress();
            resetFlags();
            ((BaseActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The toast appears even when every step was skipped because nothing had
                    // changed.
                    Toast.makeText(context, "Values are updated!", Toast.LENGTH_SHORT).show();
                }
            });

        } else if (handler != null) {
            // Unlike the read chain there is no extra delay here; executeCommand still waits 600
            // ms before each send.
            handler.post(executeNextSetStep);
        }
    };

    /**
     * Chooses the visible layouts and capture-option tabs from smartDeviceType and firmware. The
     * blocks run in order and later ones overwrite earlier ones. Worked: IceCamAON ends with the
     * slot camera and ICEO layouts shown and the plain camera, enable option and count rows
     * hidden. PencilSmartVision and SingleCam end with the plain camera layout, enable option and
     * count rows shown and the slot layouts hidden. Types taking the last branch show the slot
     * camera and ICEO layouts and the count row.
     */
    private void hideAndShowViews() {
        try {
            if (smartDeviceType == SmartDeviceType.IceCamAON) {
                binding.cameraConfigSlot.getRoot().setVisibility(View.VISIBLE);
                binding.iceoIceCamAon.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.cameraConfigSlot.getRoot().setVisibility(View.GONE);
                binding.iceoIceCamAon.getRoot().setVisibility(View.GONE);
            }

            // Tabs 3 and 4 start hidden and are shown per type below. Hiding a tab view keeps it
            // in the strip, so tab indexes keep their meaning.
            hideAndShowTabs(3, View.GONE);
            hideAndShowTabs(4, View.GONE);

            if (smartDeviceType == SmartDeviceType.PencilSmartVision || smartDeviceType == SmartDeviceType.SingleCam || smartDeviceType == SmartDeviceType.SmartVisionV6R2) {
                hideAndShowTabs(3, View.VISIBLE);
            } else if (smartDeviceType == SmartDeviceType.IceCamVision) {
                hideAndShowTabs(3, View.VISIBLE);
                hideAndShowTabs(4, View.VISIBLE);
            }

            // IceCamVision shows tab 4 only above firmware 2, so 2.5 shows it and 2.0 hides it,
            // overriding the block above.
            if (smartDeviceType == SmartDeviceType.IceCamVision && (smartDeviceManager.getFirmwareNumberFloat()) > 2f) {
                hideAndShowTabs(4, View.VISIBLE);
            } else {
                hideAndShowTabs(4, View.GONE);
            }

            if (smartDeviceType != null && smartDeviceType == SmartDeviceType.IceCamVision) {
                binding.visionImageOption.imageCaptureCountLayout.setVisibility(View.VISIBLE);
            } else {
                binding.visionImageOption.imageCaptureCountLayout.setVisibility(View.GONE);
            }

            if (smartDeviceType != null && smartDeviceType == SmartDeviceType.SingleCam) {
                // SingleCam hides the camera two group and the cam sequence row.
                binding.cameraConfig.camTwoGroup.setVisibility(View.GONE);
                binding.camSequenceLayout.setVisibility(View.GONE);
            } else {
                binding.cameraConfig.camTwoGroup.setVisibility(View.VISIBLE);
            }

            // PencilSmartVision and SingleCam take this branch, and so does IceCamVision at
            // firmware 1.01 or later through isImageCaptureCountSupported.
            if (isImageCapturePerTimeSlotSupported() || isImageCaptureCountSupported()) {
                binding.visionImageOption.imageCaptureEnableOptionLayout.setVisibility(View.VISIBLE);
                binding.visionImageOption.imageCaptureCountLayout.setVisibility(View.VISIBLE);
                binding.cameraConfigSlot.getRoot().setVisibility(View.GONE);
                binding.iceoIceCamAon.iceoLayout.setVisibility(View.GONE);
                binding.cameraConfig.getRoot().setVisibility(View.VISIBLE);

            } else {
                if (smartDeviceType == SmartDeviceType.IceCamAON) {
                    binding.visionImageOption.imageCaptureEnableOptionLayout.setVisibility(View.GONE);
                    binding.visionImageOption.imageCaptureCountLayout.setVisibility(View.GONE);
                    binding.cameraConfigSlot.getRoot().setVisibility(View.VISIBLE);
                    binding.iceoIceCamAon.iceoLayout.setVisibility(View.VISIBLE);
                    binding.cameraConfig.getRoot().setVisibility(View.GONE);


                } else {
                    binding.cameraConfigSlot.getRoot().setVisibility(View.VISIBLE);
                    binding.cameraConfig.getRoot().setVisibility(View.GONE);
                    binding.visionImageOption.imageCaptureEnableOptionLayout.setVisibility(View.GONE);
                    binding.visionImageOption.imageCaptureCountLayout.setVisibility(View.VISIBLE);
                    binding.iceoIceCamAon.iceoLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception exception) {
            // An exception stops the remaining visibility changes and is only logged.
            MyBugfender.Log.e("ImageConfigurationDialog", exception);
        }

    }

    /**
     * Attaches two tab listeners that show one content layout per selected tab. Generic tabs: 0
     * door open, 1 time, 2 day and time, 3 interval, 4 single time, the same mapping as
     * updateTabsUI. Reselecting a tab runs nothing, since onTabReselected is empty.
     */
    private void setTabs() {
        try {
            binding.visionImageOption.tabLayout.getTabAt(0);
            binding.visionImageOption.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0) {
                        binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.VISIBLE);
                        binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);

                    } else if (tab.getPosition() == 1) {
                        binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabTimeLayout.setVisibility(View.VISIBLE);
                        binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);

                    } else if (tab.getPosition() == 2) {
                        binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.VISIBLE);
                        binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);
                    } else if (tab.getPosition() == 3) {
                        binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabIntervalLayout.setVisibility(View.VISIBLE);
                        binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);
                    } else if (tab.getPosition() == 4) {
                        binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });


            // ICEO tabs swap between the interval layout at 0 and the slot mode layout at 1;
            // setCurrentTabIceCamAon applies the same mapping directly.
            binding.iceoIceCamAon.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.d("ImageConfigurationDialog", "onTabSelected: position => " + tab.getPosition());
                    if (tab.getPosition() == 0) {
                        binding.iceoIceCamAon.tabIceCamAonIntervalLayout.setVisibility(View.VISIBLE);
                        binding.iceoIceCamAon.tabIceCamAonImageSlotModeLayout.setVisibility(View.GONE);

                    } else if (tab.getPosition() == 1) {
                        binding.iceoIceCamAon.tabIceCamAonIntervalLayout.setVisibility(View.GONE);
                        binding.iceoIceCamAon.tabIceCamAonImageSlotModeLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });


        } catch (Exception exception) {
            MyBugfender.Log.e("ImageConfigurationDialog", exception);
        }
    }

    /**
     * Wires every row. Picker rows go to onClick, slot views report edits to onSlotValueChanged,
     * and each switch gets a listener that marks the slot schedule as changed only once
     * isDeviceDetailRunning is false, so switches set from the device during the read are not
     * counted as edits.
     */
    private void setListener() {
        try {
            binding.toolBarLayout.btnDone.setOnClickListener(this);
            binding.cameraConfig.brightnessCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.contrastCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.saturationCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.shutterSpeedCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.cameraQualityCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.effectsCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.lightModeCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.cameraClockCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.cdlyCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.driveCamOneLayout.setOnClickListener(this);

            binding.cameraConfig.brightnessCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.contrastCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.saturationCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.shutterSpeedCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.cameraQualityCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.effectsCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.lightModeCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.cameraClockCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.cdlyCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.driveCamTwoLayout.setOnClickListener(this);

            binding.doorOpenAngleOneRangeLayout.setOnClickListener(this);
            binding.doorOpenAngleTwoRangeLayout.setOnClickListener(this);

            binding.txtLoadDefaults.setOnClickListener(this);

            binding.imageCaptureModeLayout.setOnClickListener(this);
            binding.triggerDeltaLayout.setOnClickListener(this);
            binding.camSequenceLayout.setOnClickListener(this);

            binding.visionImageConfiguration.txtDeleteAllImagesLabel.setOnClickListener(this);

            binding.visionImageOption.doorOpenCountLayout.setOnClickListener(this);
            binding.visionImageOption.imageCaptureTimeSlotLayout.setOnClickListener(this);

            binding.visionImageOption.imageTimeOneLayout.setOnClickListener(this);
            binding.visionImageOption.imageTimeTwoLayout.setOnClickListener(this);
            binding.visionImageOption.imageTimeThreeLayout.setOnClickListener(this);

            binding.visionImageOption.imageCaptureDayTimeSlotLayout.setOnClickListener(this);
            binding.visionImageOption.imageSingleTimeCaptureOptionLayout.setOnClickListener(this);
            binding.visionImageOption.imageSingleTimeImageStartTimeLayout.setOnClickListener(this);
            binding.visionImageOption.imageSingleTimeImageEndTimeLayout.setOnClickListener(this);

            binding.visionImageOption.imageCaptureIntervalLayout.setOnClickListener(this);
            binding.visionImageOption.imageCaptureCountLayout.setOnClickListener(this);

            binding.visionImageOption.imageCaptureOptionLayout.setOnClickListener(this);
            binding.visionImageOption.imageDayTimeOneLayout.setOnClickListener(this);
            binding.visionImageOption.imageDayTimeTwoLayout.setOnClickListener(this);
            binding.visionImageOption.imageDayTimeThreeLayout.setOnClickListener(this);


            //ICE CAM Configuration
            binding.cameraConfigSlot.brightnessIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.contrastIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.saturationIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.shutterSpeedIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.cameraQualityIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.effectsIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.lightModeIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.cameraClockIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.cdlyIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.driveIceCamOneLayout.setOnClickListener(this);

            binding.cameraConfigSlot.brightnessIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.contrastIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.saturationIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.shutterSpeedIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.cameraQualityIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.effectsIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.lightModeIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.cameraClockIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.cdlyIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.driveIceCamTwoLayout.setOnClickListener(this);

            //ICE O ICE CAM AON
            binding.iceoIceCamAon.iceCamAonImageCaptureIntervalLayout.setOnClickListener(this);
            binding.iceoIceCamAon.iceCamAonImageCaptureEnableOption.setOnClickListener(this);
            binding.iceoIceCamAon.iceCamAonImageCaptureCountLayout.setOnClickListener(this);

            binding.iceoIceCamAon.doorOpenSlotOneView.setOnSlotValueChange(this);
            binding.iceoIceCamAon.doorOpenSlotTwoView.setOnSlotValueChange(this);
            binding.iceoIceCamAon.doorOpenSlotThreeView.setOnSlotValueChange(this);

            binding.iceoIceCamAon.doorCloseSlotOneView.setOnSlotValueChange(this);
            binding.iceoIceCamAon.doorCloseSlotTwoView.setOnSlotValueChange(this);
            binding.iceoIceCamAon.doorCloseSlotThreeView.setOnSlotValueChange(this);

            // A door close slot shows only its start time when switched on; stop time and image
            // count stay hidden, matching the start-only times that updateIceCamAonDoorCloseConfig
            // writes.
            binding.iceoIceCamAon.doorCloseSlotOneView.getSwitchSlot().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseSlotOneView.showHideStartTime(isChecked);
                binding.iceoIceCamAon.doorCloseSlotOneView.showHideStopTime(false);
                binding.iceoIceCamAon.doorCloseSlotOneView.showHideImageCount(false);
            });
            binding.iceoIceCamAon.doorCloseSlotTwoView.getSwitchSlot().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseSlotTwoView.showHideStartTime(isChecked);
                binding.iceoIceCamAon.doorCloseSlotTwoView.showHideStopTime(false);
                binding.iceoIceCamAon.doorCloseSlotTwoView.showHideImageCount(false);
            });
            binding.iceoIceCamAon.doorCloseSlotThreeView.getSwitchSlot().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseSlotThreeView.showHideStartTime(isChecked);
                binding.iceoIceCamAon.doorCloseSlotThreeView.showHideStopTime(false);
                binding.iceoIceCamAon.doorCloseSlotThreeView.showHideImageCount(false);
            });

            // A door open slot shows start, stop and image count together, matching the four time
            // bytes and the count byte that updateIceCamAonDoorOpenConfig writes per slot.
            binding.iceoIceCamAon.doorOpenSlotOneView.getSwitchSlot().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenSlotOneView.showHideStartTime(isChecked);
                binding.iceoIceCamAon.doorOpenSlotOneView.showHideStopTime(isChecked);
                binding.iceoIceCamAon.doorOpenSlotOneView.showHideImageCount(isChecked);
            });
            binding.iceoIceCamAon.doorOpenSlotTwoView.getSwitchSlot().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenSlotTwoView.showHideStartTime(isChecked);
                binding.iceoIceCamAon.doorOpenSlotTwoView.showHideStopTime(isChecked);
                binding.iceoIceCamAon.doorOpenSlotTwoView.showHideImageCount(isChecked);
            });
            binding.iceoIceCamAon.doorOpenSlotThreeView.getSwitchSlot().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenSlotThreeView.showHideStartTime(isChecked);
                binding.iceoIceCamAon.doorOpenSlotThreeView.showHideStopTime(isChecked);
                binding.iceoIceCamAon.doorOpenSlotThreeView.showHideImageCount(isChecked);
            });

            // The all switch copies its state to every day only for user changes. During the read
            // each day is set from its own record instead.
            binding.iceoIceCamAon.doorCloseDayView.switchAllLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    binding.iceoIceCamAon.doorCloseDayView.switchMondayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorCloseDayView.switchTuesdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorCloseDayView.switchWednesdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorCloseDayView.switchThursdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorCloseDayView.switchFridayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorCloseDayView.switchSaturdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorCloseDayView.switchSundayLayout.getSwitchView().setChecked(isChecked);
                }
            });

            // Setting a CompoundButton to the state it already has changes nothing and does not
            // call the listener again, so this line does not recurse.
            binding.iceoIceCamAon.doorCloseDayView.switchMondayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseDayView.switchMondayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorCloseDayView.switchTuesdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseDayView.switchTuesdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorCloseDayView.switchWednesdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseDayView.switchWednesdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorCloseDayView.switchThursdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseDayView.switchThursdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorCloseDayView.switchFridayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseDayView.switchFridayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorCloseDayView.switchSaturdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseDayView.switchSaturdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorCloseDayView.switchSundayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseDayView.switchSundayLayout.getSwitchView().setChecked(isChecked);
            });

            // Same as the door close all switch, for the door open days.
            binding.iceoIceCamAon.doorOpenDayView.switchAllLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    binding.iceoIceCamAon.doorOpenDayView.switchMondayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorOpenDayView.switchTuesdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorOpenDayView.switchWednesdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorOpenDayView.switchThursdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorOpenDayView.switchFridayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorOpenDayView.switchSaturdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorOpenDayView.switchSundayLayout.getSwitchView().setChecked(isChecked);
                }
            });

            binding.iceoIceCamAon.doorOpenDayView.switchMondayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenDayView.switchMondayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorOpenDayView.switchTuesdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenDayView.switchTuesdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorOpenDayView.switchWednesdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenDayView.switchWednesdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorOpenDayView.switchThursdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenDayView.switchThursdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorOpenDayView.switchFridayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenDayView.switchFridayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorOpenDayView.switchSaturdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenDayView.switchSaturdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorOpenDayView.switchSundayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenDayView.switchSundayLayout.getSwitchView().setChecked(isChecked);
            });

            // Image count taps open the 1 to 255 pickers defined above.
            binding.iceoIceCamAon.doorOpenSlotOneView.setOnImageCountClicked(imageCountOneOnClickListener);
            binding.iceoIceCamAon.doorOpenSlotTwoView.setOnImageCountClicked(imageCountTwoOnClickListener);
            binding.iceoIceCamAon.doorOpenSlotThreeView.setOnImageCountClicked(imageCountThreeOnClickListener);

            // Each tap flips the flag and then applies it. Changing the days group's visibility
            // anywhere else without updating isDoorOpenExpanded would put the next tap out of
            // step.
            binding.iceoIceCamAon.doorOpenDayView.imgExpandCollapse.setOnClickListener(v -> {
                isDoorOpenExpanded = !isDoorOpenExpanded;
                if (isDoorOpenExpanded) {
                    binding.iceoIceCamAon.doorOpenDayView.daysGroup.setVisibility(View.VISIBLE);
                    binding.iceoIceCamAon.doorOpenDayView.imgExpandCollapse.setImageResource(R.drawable.ic_collapse);
                } else {
                    binding.iceoIceCamAon.doorOpenDayView.daysGroup.setVisibility(View.GONE);
                    binding.iceoIceCamAon.doorOpenDayView.imgExpandCollapse.setImageResource(R.drawable.ic_expand);
                }
            });

            binding.iceoIceCamAon.doorCloseDayView.imgExpandCollapse.setOnClickListener(v -> {
                isDoorCloseExpanded = !isDoorCloseExpanded;
                if (isDoorCloseExpanded) {
                    binding.iceoIceCamAon.doorCloseDayView.daysGroup.setVisibility(View.VISIBLE);
                    binding.iceoIceCamAon.doorCloseDayView.imgExpandCollapse.setImageResource(R.drawable.ic_collapse);
                } else {
                    binding.iceoIceCamAon.doorCloseDayView.daysGroup.setVisibility(View.GONE);
                    binding.iceoIceCamAon.doorCloseDayView.imgExpandCollapse.setImageResource(R.drawable.ic_expand);
                }
            });


            // The camera header spinner selects one of six slots and turns the shown selection
            // text white. After the read, choosing a slot reloads both cameras for it; during the
            // read the selection event is ignored, so the first read keeps slot 0.
            binding.cameraConfigSlot.cameraHeaderView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                    if (!isDeviceDetailRunning)
                        readCameraOneSlotConfig(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (Exception e) {
            MyBugfender.Log.e("ImageConfigurationDialog", e);
        }
    }

    /**
     * Sends the slot config read for camera one at a spinner position and sets up the camera two
     * read that parseCameraSlotConfig starts when this reply arrives. The payload is 0x0F, 1, then
     * the same two slot bytes that addDoorStatusAndSlot writes for that position. Worked: position
     * 3 sends 0F 01 00 02. A position outside 0 to 5 writes no bytes, so an empty payload is sent.
     */
    private void readCameraOneSlotConfig(int newSlot) {
        isNeedToFetchCamera2Config = true;
        // Stored so that a later write through addDoorStatusAndSlot targets this slot.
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
        // Called outside both chains: the reply is parsed but posts neither nextStep, because the
        // read is over, nor nextSetStep, because the command is not a write.
        FetchData(Commands.READ_CAMERA_SLOT_CONFIG, output.toByteArray());
    }


    /**
     * Camera two counterpart with 2 as the second byte. Worked: position 4 sends 0F 02 01 03. It
     * clears the follow-up flag first so the camera two reply does not start another read.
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
     * Overload for callers without an index; -1 never matches the serial number character case.
     */
    public static boolean writeByte(Class<?> dataType, EditText editText,
                                    ByteArrayOutputStream outputStream, Commands command,
                                    Spinner spinner, boolean hasList, String strOutput) {
        return writeByte(dataType, editText, outputStream, command, spinner, hasList, strOutput, -1);
    }

    /**
     * Clears the six door slot flags that the slot list's Done handler sets.
     */
    private void clearSlotFlags() {
        isSlotOneDoorCloseChecked = false;
        isSlotOneDoorOpenChecked = false;
        isSlotTwoDoorCloseChecked = false;
        isSlotTwoDoorOpenChecked = false;
        isSlotThreeDoorCloseChecked = false;
        isSlotThreeDoorOpenChecked = false;
    }

    /**
     * Called when the write chain reaches IDLE. It clears every change flag of both device
     * families, the day-list expansion flags and the reset slot flags, so the next Done sends only
     * new edits.
     */
    private void resetFlags() {
        isCameraValuesForIceCamAonChanged = false;
        isImageSlotModeValueChanged = false;
        isImageCaptureEnableOptionChangedIceCamAon = false;
        isImageCaptureCountChangedIceCamAon = false;

        isDoorOpenExpanded = false;
        isDoorCloseExpanded = false;
        clearSlotFlags();

        isCameraValuesChanged = false;
        isCamera2ValuesChanged = false;
        isDoorAngleValuesChanged = false;

        isImageCaptureEnableOptionChanged = false;
        isImageCaptureCountChanged = false;
    }

    /**
     * Appends one value to outputStream in the binary form named by dataType and returns whether
     * it worked. The text comes from strOutput when it is not empty, otherwise from the spinner
     * selection or the edit text. Floats and ints take four little-endian bytes, bytes one, shorts
     * two, dates a 32-bit seconds value, anything else the string's bytes. Any exception is logged
     * and gives false; callers in this class then skip their command and post nextSetStep.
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
                        // For serial number positions 1 and 2 the first character is sent as its
                        // numeric code, so A becomes the text 65 before the type conversion below.
                        // An empty text throws here and gives false.
                        if (index == 1 || index == 2) {
                            char character = strOutput.charAt(0);
                            strOutput = Integer.toString(character);
                        }
                    }
                }
            }

            if (dataType == Float.class) {

                float floatData = Float.parseFloat(strOutput);

                ByteBuffer bb = ByteBuffer.allocate(4);
                bb.order(ByteOrder.LITTLE_ENDIAN);
                bb.putFloat(floatData);
                outputStream.write(bb.array());
            } else if (dataType == Integer.class) {
                int intData = Integer.parseInt(strOutput);
                ByteBuffer bb = ByteBuffer.allocate(4);
                bb.order(ByteOrder.LITTLE_ENDIAN);
                bb.putInt(intData);
                outputStream.write(bb.array());
            } else if (dataType == Byte.class) {
                // Parsed as an int and cast, so only the low eight bits are kept: 300 becomes 44,
                // and 255 becomes the byte 0xFF.
                byte byteData = (byte) Integer.parseInt(strOutput);
                ByteBuffer bb = ByteBuffer.allocate(1);
                bb.order(ByteOrder.LITTLE_ENDIAN);
                bb.put(byteData);
                outputStream.write(bb.array());
            } else if (dataType == Short.class) {
                // Short.parseShort rejects anything outside -32768 to 32767, which makes writeByte
                // return false.
                short shortData = Short.parseShort(strOutput);
                ByteBuffer bb = ByteBuffer.allocate(2);
                ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                // camera setting commands take shorts in big-endian order
                if (command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING
                        || command == Commands.SET_CAMERA_SLOT_CONFIG ||
                        command == Commands.SET_DOOR_CLOSE_OPEN_CAMERA_SETTING) {
                    // Worked: shutter speed 800 is 0x0320 and is written 03 20 here; little-endian
                    // order would give 20 03.
                    order = ByteOrder.BIG_ENDIAN;
                } else {
                    order = ByteOrder.LITTLE_ENDIAN;
                }
                bb.order(order);
                bb.putShort(shortData);
                outputStream.write(bb.array());
            } else if (dataType == Date.class) {
                // Seconds for the date text, read in the device's default time zone.
                long seconds = DateUtils.getSeconds(strOutput, TimeZone.getDefault());
                // A zero result counts as an unparseable date, so nothing is written and the
                // caller sees false.
                if (seconds == 0) {
                    return false;
                }
                BinaryReader.writeUInt32(outputStream, seconds);
            } else {
                // String.getBytes uses the platform default charset.
                outputStream.write(strOutput.getBytes());
            }
        } catch (Exception e) {
            MyBugfender.Log.e("ImageConfigurationDialog", e);
            return false;
        }
        return true;
    }

    /**
     * Single click handler for every row wired in setListener. Branches are tested by view id in
     * order and the first match wins. Picker branches only change the shown value, set the change
     * flag of their group and reveal Done; only the Done and Delete All branches send anything.
     */
    @Override
    public void onClick(View view) {
        // Done starts the write chain. With a manager that is not connected it shows the
        // not-connected dialog instead; with no manager at all it does nothing.
        if (view.getId() == R.id.btnDone) {
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                        -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }
            if (smartDeviceManager != null) {
                showProgress(language.get("ApplyingSettings", "Applying settings..."));
                // Resetting to START lets the same button rerun the chain after an earlier one
                // finished or stopped.
                currentSetStep = SetProcessStep.START;
                // Hidden while applying. An edit confirmed during the write shows it again.
                binding.toolBarLayout.btnDone.setVisibility(View.GONE);
                if (handler != null) {
                    handler.post(nextSetStep);
                }
            }
        } else if (view.getId() == R.id.brightnessCamOneLayout) {

            // Brightness picker, range 1 to 5. A null selection means the picker was cancelled, so
            // the row and flag stay as they are; a chosen value goes into the row, marks camera
            // one as changed and shows Done.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageBrightness", "Brightness"), language.get("ImageBrightness", "Brightness"), binding.cameraConfig.brightnessCamOneLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.brightnessCamOneLayout.setValue(customDialog.selectedValue);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.contrastCamOneLayout) {
            // Contrast, 1 to 5, same pattern.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageContrast", "Contrast"), language.get("ImageContrast", "Contrast"), binding.cameraConfig.contrastCamOneLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.contrastCamOneLayout.setValue(customDialog.selectedValue);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.saturationCamOneLayout) {
            // Saturation, 1 to 5.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageSaturation", "Saturation"), language.get("ImageSaturation", "Saturation"), binding.cameraConfig.saturationCamOneLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.saturationCamOneLayout.setValue(customDialog.selectedValue);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.shutterSpeedCamOneLayout) {
            // Shutter speed, 100 to 1600; updateCameraOneValues sends it as a big-endian short.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageShutterSpeed", "Shutter Speed"), language.get("ImageShutterSpeed", "Shutter Speed"), binding.cameraConfig.shutterSpeedCamOneLayout.getValue());
            customDialog.setMinValue(100);
            customDialog.setMaxValue(1600);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.shutterSpeedCamOneLayout.setValue(customDialog.selectedValue);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.cameraQualityCamOneLayout) {
            // Camera quality, 1 to 32.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCameraQuality", "Camera Quality"), language.get("ImageCameraQuality", "Camera Quality"), binding.cameraConfig.cameraQualityCamOneLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(32);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.cameraQualityCamOneLayout.setValue(customDialog.selectedValue);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.effectsCamOneLayout) {
            // No picker opens while the effect row is empty, since the stored value places the
            // combo.
            if (!TextUtils.isEmpty(binding.cameraConfig.effectsCamOneLayout.getValue())) {
                // Effects are stored 1-based and the combo is 0-based: a stored 3 opens at index
                // 2, and choosing index 4 stores 5.
                int value = Integer.parseInt(binding.cameraConfig.effectsCamOneLayout.getValue());
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageEffect", "Effect"), language.get("ImageEffect", "Effect"), value - 1, WHConstant.effect);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue + 1;
                    // Only a different, confirmed choice counts as an edit. Picking the current
                    // entry or pressing cancel changes nothing.
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        binding.cameraConfig.effectsCamOneLayout.setValue(Integer.toString(setValue));
                        isCameraValuesChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.lightModeCamOneLayout) {
            if (!TextUtils.isEmpty(binding.cameraConfig.lightModeCamOneLayout.getValue())) {
                // Light mode uses the same 1-based to 0-based shift as effects.
                int value = Integer.parseInt(binding.cameraConfig.lightModeCamOneLayout.getValue());
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageLightMode", "Light Mode"), language.get("ImageLightMode", "Light Mode"), value - 1, WHConstant.lightMode);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue + 1;
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        binding.cameraConfig.lightModeCamOneLayout.setValue(Integer.toString(setValue));
                        isCameraValuesChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.cameraClockCamOneLayout) {
            // Camera clock, 0 to 3.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCameraClock", "Camera Clock"), language.get("ImageCameraClock", "Camera Clock"), binding.cameraConfig.cameraClockCamOneLayout.getValue());
            customDialog.setMinValue(0);
            customDialog.setMaxValue(3);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.cameraClockCamOneLayout.setValue(customDialog.selectedValue);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.cdlyCamOneLayout) {
            // The cdly row doubles as the image rotation angle on five device types, with its own
            // label and a 0 to 360 range. Other types keep Cdly with 0 to 2.
            String cdlyKey = "ImageCdly", cdlyKeyDefault = "Cdly";
            int maxValue = 2;
            // Reads the type from lastConnectedSmartDevice, so it expects a device set in
            // onViewCreated or onConnect.
            if (lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SmartVisionV7R1 || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.PencilSmartVision
                    || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SingleCam || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamVision
                    || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamAON) {
                cdlyKey = "ImageRotationAngle";
                cdlyKeyDefault = "Image rotation angle";
                maxValue = 360;
            }
            customDialog = new CustomNumberSelectionDialog(context, language.get(cdlyKey, cdlyKeyDefault), language.get(cdlyKey, cdlyKeyDefault), binding.cameraConfig.cdlyCamOneLayout.getValue());
            customDialog.setMinValue(0);
            customDialog.setMaxValue(maxValue);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.cdlyCamOneLayout.setValue(customDialog.selectedValue);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.driveCamOneLayout) {
            String gain = binding.cameraConfig.driveCamOneLayout.getValue();
            // Gain is shown as an entry of WHConstant.cameraGain. indexOf gives its combo
            // position, or -1 when the shown text is not in the list.
            int index = Arrays.asList(WHConstant.cameraGain).indexOf(gain);
            customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageGain", "Gain"), language.get("ImageGain", "Gain"), index, WHConstant.cameraGain);
            customComboDialog.setOnDismissListener(dialog -> {
                if (customComboDialog.selectedValue != index && !customComboDialog.isCancelPressed) {
                    // Stores the list text, not its index; updateCameraOneValues later parses this
                    // text as a byte.
                    binding.cameraConfig.driveCamOneLayout.setValue(WHConstant.cameraGain[customComboDialog.selectedValue]);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customComboDialog.setCanceledOnTouchOutside(false);
            customComboDialog.show();
        } else if (view.getId() == R.id.brightnessCamTwoLayout) {
            // Camera two rows repeat the camera one pickers and ranges but set
            // isCamera2ValuesChanged, which gates SET_CAMERA2_SETTING.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageBrightness", "Brightness"), language.get("ImageBrightness", "Brightness"), binding.cameraConfig.brightnessCamTwoLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.brightnessCamTwoLayout.setValue(customDialog.selectedValue);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.contrastCamTwoLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageContrast", "Contrast"), language.get("ImageContrast", "Contrast"), binding.cameraConfig.contrastCamTwoLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.contrastCamTwoLayout.setValue(customDialog.selectedValue);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.saturationCamTwoLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageSaturation", "Saturation"), language.get("ImageSaturation", "Saturation"), binding.cameraConfig.saturationCamTwoLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.saturationCamTwoLayout.setValue(customDialog.selectedValue);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.shutterSpeedCamTwoLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageShutterSpeed", "Shutter Speed"), language.get("ImageShutterSpeed", "Shutter Speed"), binding.cameraConfig.shutterSpeedCamTwoLayout.getValue());
            customDialog.setMinValue(100);
            customDialog.setMaxValue(1600);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.shutterSpeedCamTwoLayout.setValue(customDialog.selectedValue);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.cameraQualityCamTwoLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCameraQuality", "Camera Quality"), language.get("ImageCameraQuality", "Camera Quality"), binding.cameraConfig.cameraQualityCamTwoLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(32);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.cameraQualityCamTwoLayout.setValue(customDialog.selectedValue);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.effectsCamTwoLayout) {
            if (!TextUtils.isEmpty(binding.cameraConfig.effectsCamTwoLayout.getValue())) {
                int value = Integer.parseInt(binding.cameraConfig.effectsCamTwoLayout.getValue());
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageEffect", "Effect"), language.get("ImageEffect", "Effect"), value - 1, WHConstant.effect);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue + 1;
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        binding.cameraConfig.effectsCamTwoLayout.setValue(Integer.toString(setValue));
                        isCamera2ValuesChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.lightModeCamTwoLayout) {
            if (!TextUtils.isEmpty(binding.cameraConfig.lightModeCamTwoLayout.getValue())) {
                int value = Integer.parseInt(binding.cameraConfig.lightModeCamTwoLayout.getValue());
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageLightMode", "Light Mode"), language.get("ImageLightMode", "Light Mode"), value - 1, WHConstant.lightMode);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue + 1;
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        binding.cameraConfig.lightModeCamTwoLayout.setValue(Integer.toString(setValue));
                        isCamera2ValuesChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.cameraClockCamTwoLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCameraClock", "Camera Clock"), language.get("ImageCameraClock", "Camera Clock"), binding.cameraConfig.cameraClockCamTwoLayout.getValue());
            customDialog.setMinValue(0);
            customDialog.setMaxValue(3);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.cameraClockCamTwoLayout.setValue(customDialog.selectedValue);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.cdlyCamTwoLayout) {
            // Same device-type choice of label and range for the camera two rotation angle.
            String cdlyKey = "ImageCdly", cdlyKeyDefault = "Cdly";
            int maxValue = 2;
            if (lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SmartVisionV7R1 || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.PencilSmartVision
                    || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SingleCam || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamVision
                    || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamAON) {
                cdlyKey = "ImageRotationAngle";
                cdlyKeyDefault = "Image rotation angle";
                maxValue = 360;
            }
            customDialog = new CustomNumberSelectionDialog(context, language.get(cdlyKey, cdlyKeyDefault), language.get(cdlyKey, cdlyKeyDefault), binding.cameraConfig.cdlyCamTwoLayout.getValue());
            customDialog.setMinValue(0);
            customDialog.setMaxValue(maxValue);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.cdlyCamTwoLayout.setValue(customDialog.selectedValue);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.driveCamTwoLayout) {
            // Camera two gain uses the same list lookup as camera one.
            String gain = binding.cameraConfig.driveCamTwoLayout.getValue();
            int index = Arrays.asList(WHConstant.cameraGain).indexOf(gain);
            customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageGain", "Gain"), language.get("ImageGain", "Gain"), index, WHConstant.cameraGain);
            customComboDialog.setOnDismissListener(dialog -> {
                if (customComboDialog.selectedValue != index && !customComboDialog.isCancelPressed) {
                    binding.cameraConfig.driveCamTwoLayout.setValue(WHConstant.cameraGain[customComboDialog.selectedValue]);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customComboDialog.setCanceledOnTouchOutside(false);
            customComboDialog.show();
        } else if (view.getId() == R.id.brightnessCamOneLayout || view.getId() == R.id.brightnessIceCamOneLayout || view.getId() == R.id.brightnessIceCamTwoLayout) {
            String currentBrightness = getBrightnessText(view);
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageBrightness", "Brightness"), language.get("ImageBrightness", "Brightness"), currentBrightness);
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.brightnessCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.brightnessCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.brightnessIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.brightnessIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.brightnessIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.contrastCamOneLayout || view.getId() == R.id.contrastIceCamOneLayout || view.getId() == R.id.contrastIceCamTwoLayout) {
            // The current value comes from whichever of the three rows was tapped;
            // getBrightnessText and the other getters do the same lookup.
            String currentContrast = null;
            if (view.getId() == R.id.contrastCamOneLayout)
                currentContrast = binding.cameraConfig.contrastCamOneLayout.getValue();
            else if (view.getId() == R.id.contrastIceCamOneLayout)
                currentContrast = binding.cameraConfigSlot.contrastIceCamOneLayout.getValue();
            else
                currentContrast = binding.cameraConfigSlot.contrastIceCamTwoLayout.getValue();
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageContrast", "Contrast"), language.get("ImageContrast", "Contrast"), currentContrast);
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.contrastCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.contrastCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.contrastIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.contrastIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.contrastIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.saturationCamOneLayout || view.getId() == R.id.saturationIceCamOneLayout || view.getId() == R.id.saturationIceCamTwoLayout) {
            String currentSaturation = getSaturationText(view);
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageSaturation", "Saturation"), language.get("ImageSaturation", "Saturation"), currentSaturation);
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.saturationCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.saturationCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.saturationIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.saturationIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.saturationIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.shutterSpeedCamOneLayout || view.getId() == R.id.shutterSpeedIceCamOneLayout || view.getId() == R.id.shutterSpeedIceCamTwoLayout) {
            // Slot shutter speed rows, 100 to 1600. The slot writes send it as a big-endian short.
            String currentShutterSpeed = null;
            if (view.getId() == R.id.shutterSpeedCamOneLayout)
                currentShutterSpeed = binding.cameraConfig.shutterSpeedCamOneLayout.getValue();
            else if (view.getId() == R.id.shutterSpeedIceCamOneLayout)
                currentShutterSpeed = binding.cameraConfigSlot.shutterSpeedIceCamOneLayout.getValue();
            else
                currentShutterSpeed = binding.cameraConfigSlot.shutterSpeedIceCamTwoLayout.getValue();
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageShutterSpeed", "Shutter Speed"), language.get("ImageShutterSpeed", "Shutter Speed"), currentShutterSpeed);
            customDialog.setMinValue(100);
            customDialog.setMaxValue(1600);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.shutterSpeedCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.shutterSpeedCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.shutterSpeedIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.shutterSpeedIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.shutterSpeedIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.cameraQualityCamOneLayout || view.getId() == R.id.cameraQualityIceCamOneLayout || view.getId() == R.id.cameraQualityIceCamTwoLayout) {
            String currentCameraQuality = getCameraQualityText(view);
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCameraQuality", "Camera Quality"), language.get("ImageCameraQuality", "Camera Quality"), currentCameraQuality);
            customDialog.setMinValue(1);
            customDialog.setMaxValue(32);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.cameraQualityCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.cameraQualityCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.cameraQualityIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.cameraQualityIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.cameraQualityIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.effectsCamOneLayout || view.getId() == R.id.effectsIceCamOneLayout || view.getId() == R.id.effectsIceCamTwoLayout) {
            String currentEffectsValue = null;
            if (view.getId() == R.id.effectsCamOneLayout)
                currentEffectsValue = binding.cameraConfig.effectsCamOneLayout.getValue();
            else if (view.getId() == R.id.effectsIceCamOneLayout)
                currentEffectsValue = binding.cameraConfigSlot.effectsIceCamOneLayout.getValue();
            else
                currentEffectsValue = binding.cameraConfigSlot.effectsIceCamTwoLayout.getValue();
            // Slot effect rows use the same 1-based storage and 0-based combo index as the camera
            // effect rows.
            if (!TextUtils.isEmpty(currentEffectsValue)) {
                int value = Integer.parseInt(currentEffectsValue);
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageEffect", "Effect"), language.get("ImageEffect", "Effect"), value - 1, WHConstant.effect);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue + 1;
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        if (view.getId() == R.id.effectsCamOneLayout) {
                            isCameraValuesChanged = true;
                            binding.cameraConfig.effectsCamOneLayout.setValue(String.valueOf(setValue));
                        } else if (view.getId() == R.id.effectsIceCamOneLayout) {
                            isCameraValuesForIceCamAonChanged = true;
                            binding.cameraConfigSlot.effectsIceCamOneLayout.setValue(String.valueOf(setValue));
                        } else {
                            isCameraValuesForIceCamAonChanged = true;
                            binding.cameraConfigSlot.effectsIceCamTwoLayout.setValue(String.valueOf(setValue));
                        }
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.lightModeCamOneLayout || view.getId() == R.id.lightModeIceCamOneLayout || view.getId() == R.id.lightModeIceCamTwoLayout) {
            String currentLightMode = null;
            if (view.getId() == R.id.lightModeCamOneLayout)
                currentLightMode = binding.cameraConfig.lightModeCamOneLayout.getValue();
            else if (view.getId() == R.id.lightModeIceCamOneLayout)
                currentLightMode = binding.cameraConfigSlot.lightModeIceCamOneLayout.getValue();
            else
                currentLightMode = binding.cameraConfigSlot.lightModeIceCamTwoLayout.getValue();
            // Slot light mode rows, with the same shift as effects.
            if (!TextUtils.isEmpty(currentLightMode)) {
                int value = Integer.parseInt(currentLightMode);
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageLightMode", "Light Mode"), language.get("ImageLightMode", "Light Mode"), value - 1, WHConstant.lightMode);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue + 1;
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        if (view.getId() == R.id.lightModeCamOneLayout) {
                            isCameraValuesChanged = true;
                            binding.cameraConfig.lightModeCamOneLayout.setValue(String.valueOf(setValue));
                        } else if (view.getId() == R.id.lightModeIceCamOneLayout) {
                            isCameraValuesForIceCamAonChanged = true;
                            binding.cameraConfigSlot.lightModeIceCamOneLayout.setValue(String.valueOf(setValue));
                        } else {
                            isCameraValuesForIceCamAonChanged = true;
                            binding.cameraConfigSlot.lightModeIceCamTwoLayout.setValue(String.valueOf(setValue));
                        }
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.cameraClockCamOneLayout || view.getId() == R.id.cameraClockIceCamOneLayout || view.getId() == R.id.cameraClockIceCamTwoLayout) {
            // Slot camera clock rows, 0 to 3.
            String currentCameraClock = null;
            if (view.getId() == R.id.cameraClockCamOneLayout)
                currentCameraClock = binding.cameraConfig.cameraClockCamOneLayout.getValue();
            else if (view.getId() == R.id.cameraClockIceCamOneLayout)
                currentCameraClock = binding.cameraConfigSlot.cameraClockIceCamOneLayout.getValue();
            else
                currentCameraClock = binding.cameraConfigSlot.cameraClockIceCamTwoLayout.getValue();
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCameraClock", "Camera Clock"), language.get("ImageCameraClock", "Camera Clock"), currentCameraClock);
            customDialog.setMinValue(0);
            customDialog.setMaxValue(3);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.cameraClockCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.cameraClockCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.cameraClockIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.cameraClockIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.cameraClockIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.cdlyCamOneLayout || view.getId() == R.id.cdlyIceCamOneLayout || view.getId() == R.id.cdlyIceCamTwoLayout) {
            String currentCdly = null;
            if (view.getId() == R.id.cdlyCamOneLayout)
                currentCdly = binding.cameraConfig.cdlyCamOneLayout.getValue();
            else if (view.getId() == R.id.cdlyIceCamOneLayout)
                currentCdly = binding.cameraConfigSlot.cdlyIceCamOneLayout.getValue();
            else
                currentCdly = binding.cameraConfigSlot.cdlyIceCamTwoLayout.getValue();
            // Slot cdly rows choose label and range by device type like the camera rows; on
            // IceCamAON that is the rotation angle, 0 to 360.
            String cdlyKey = "ImageCdly", cdlyKeyDefault = "Cdly";
            int maxValue = 2;
            if (lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SmartVisionV7R1 || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.PencilSmartVision
                    || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SingleCam || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamVision
                    || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamAON) {
                cdlyKey = "ImageRotationAngle";
                cdlyKeyDefault = "Image rotation angle";
                maxValue = 360;
            }
            customDialog = new CustomNumberSelectionDialog(context, language.get(cdlyKey, cdlyKeyDefault), language.get(cdlyKey, cdlyKeyDefault), currentCdly);
            customDialog.setMinValue(0);
            customDialog.setMaxValue(maxValue);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.cdlyCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.cdlyCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.cdlyIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.cdlyIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.cdlyIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.driveCamOneLayout || view.getId() == R.id.driveIceCamOneLayout || view.getId() == R.id.driveIceCamTwoLayout) {
            String currentDriveMode = null;
            if (view.getId() == R.id.driveCamOneLayout)
                currentDriveMode = binding.cameraConfig.driveCamOneLayout.getValue();
            else if (view.getId() == R.id.driveIceCamOneLayout)
                currentDriveMode = binding.cameraConfigSlot.driveIceCamOneLayout.getValue();
            else
                currentDriveMode = binding.cameraConfigSlot.driveIceCamTwoLayout.getValue();
            // Slot gain is edited as a plain number from 0 to 255, not through the gain list used
            // by the camera rows.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageGain", "Gain"), language.get("ImageGain", "Gain"), currentDriveMode);
            customDialog.setMinValue(0);
            customDialog.setMaxValue(255);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.driveCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.driveCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.driveIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.driveIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.driveIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.iceCamAonImageCaptureEnableOption) {
            if (!TextUtils.isEmpty(binding.iceoIceCamAon.iceCamAonImageCaptureEnableOption.getValue())) {
                int value = binding.iceoIceCamAon.iceCamAonImageCaptureEnableOption.getIntegerValue();
                String[] imageCaptureEnableOptionForIceCamAon = WHConstant.imageCaptureEnableOptionForIceCamAon;
                // Only 3 maps to index 0; every other stored code opens at index 1.
                int defaultValue = binding.iceoIceCamAon.iceCamAonImageCaptureEnableOption.getIntegerValue() == 3 ? 0 : 1;
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageCaptureEnableOption", "Image Capture Enable Option"),
                        language.get("ImageEnableOption", "Image Enable Option"), defaultValue, imageCaptureEnableOptionForIceCamAon);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue;
                    if (setValue != defaultValue && !customComboDialog.isCancelPressed) {
                        // first option is stored as 3, second as 5
                        int optionValue = setValue == 0 ? 3 : 5;
                        binding.iceoIceCamAon.iceCamAonImageCaptureEnableOption.setValue(Integer.toString(optionValue));
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        isImageCaptureEnableOptionChangedIceCamAon = true;
                        setCurrentTabIceCamAon(setValue);
                        for (int pos = 0; pos < 2; pos++) {
                            enableDisableTabsIceCamAon(pos, pos == setValue, "iceCamAonImageCaptureEnableOption");
                        }
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.iceCamAonImageCaptureIntervalLayout) {
            // ICEO interval, 300 to 604800. It shares a flag with the enable option because both
            // go out in the same SET_DOOR_OPEN_COUNT payload.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCaptureInterval", "Image Capture Interval"),
                    language.get("ImageCaptureInterval", "Image Capture Interval"), binding.iceoIceCamAon.iceCamAonImageCaptureIntervalLayout.getValue());
            customDialog.setMinValue(300);
            customDialog.setMaxValue(604800);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.iceoIceCamAon.iceCamAonImageCaptureIntervalLayout.setValue(customDialog.selectedValue);
                    isImageCaptureEnableOptionChangedIceCamAon = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.iceCamAonImageCaptureCountLayout) {
            // ICEO capture count, 0 to 255, sent as one byte by updateImageCaptureCount.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCaptureCount", "Image Capture Count"), language.get("ImageCaptureCount", "Image Capture Count"), binding.iceoIceCamAon.iceCamAonImageCaptureCountLayout.getValue());
            customDialog.setMinValue(0);
            customDialog.setMaxValue(255);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.iceoIceCamAon.iceCamAonImageCaptureCountLayout.setValue(customDialog.selectedValue);
                    isImageCaptureCountChangedIceCamAon = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.doorOpenAngleOneRangeLayout) {
            // The row label, which carries the range, doubles as the picker title.
            String currentDoorOpenAngleValue = binding.doorOpenAngleOneRangeLayout.getLabel();
            customDialog = new CustomNumberSelectionDialog(context, currentDoorOpenAngleValue, currentDoorOpenAngleValue, binding.doorOpenAngleOneRangeLayout.getValue());
            // Bounds come from onImageCaptureModeChange; until it has run they are both 0.
            customDialog.setMinValue(door_open_angle1_min_value);
            customDialog.setMaxValue(door_open_angle1_max_value);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.doorOpenAngleOneRangeLayout.setValue(customDialog.selectedValue);
                    isDoorAngleValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.doorOpenAngleTwoRangeLayout) {
            String currentDoorOpenAngle2Value = binding.doorOpenAngleTwoRangeLayout.getLabel();
            customDialog = new CustomNumberSelectionDialog(context, currentDoorOpenAngle2Value, currentDoorOpenAngle2Value, binding.doorOpenAngleTwoRangeLayout.getValue());
            // Angle two takes the door_close_angle2 bounds.
            customDialog.setMinValue(door_close_angle2_min_value);
            customDialog.setMaxValue(door_close_angle2_max_value);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.doorOpenAngleTwoRangeLayout.setValue(customDialog.selectedValue);
                    isDoorAngleValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.txtLoadDefaults) {
            // Defaults depend on the type in Utils.smartDeviceForDashboardActivity, not on
            // smartDeviceType. SingleCam gets angles 20 and 50, delta 5 and mode 0; any other type
            // gets angles 5 and 55, delta 3 and mode 2. Cam sequence becomes 0 either way, and the
            // door angle group is marked for the next Done. With that static null the rows stay as
            // they are.
            if (Utils.smartDeviceForDashboardActivity != null) {
                if (Utils.smartDeviceForDashboardActivity.getSmartDeviceType() == SmartDeviceType.SingleCam) {
                    binding.doorOpenAngleOneRangeLayout.setValue("20");
                    binding.doorOpenAngleTwoRangeLayout.setValue("50");
                    binding.triggerDeltaLayout.setValue("5");
                    binding.imageCaptureModeLayout.setValue("0");
                    imageCaptureMode = 0;
                } else {
                    binding.doorOpenAngleOneRangeLayout.setValue("5");
                    binding.doorOpenAngleTwoRangeLayout.setValue("55");
                    binding.triggerDeltaLayout.setValue("3");
                    binding.imageCaptureModeLayout.setValue("2");
                    imageCaptureMode = 2;
                }
                binding.camSequenceLayout.setValue("0");
                isDoorAngleValuesChanged = true;
                binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
            }
            // Runs even without that static so the range labels are refreshed with the current
            // bounds.
            onImageCaptureModeChange();
        } else if (view.getId() == R.id.imageCaptureModeLayout) {
            if (!TextUtils.isEmpty(binding.imageCaptureModeLayout.getValue())) {
                // The stored mode is used directly as the combo index.
                int value = Integer.parseInt(binding.imageCaptureModeLayout.getValue());
                if (Utils.smartDeviceForDashboardActivity != null) {
                    if (Utils.smartDeviceForDashboardActivity.getSmartDeviceType() == SmartDeviceType.SingleCam) {
                        // SingleCam gets its own mode list; other types use the list for both
                        // cameras.
                        customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageCaptureMode", "Image Capture Mode"), language.get("ImageCaptureMode", "Image Capture Mode"), value, WHConstant.singleImageCaptureMode);
                    } else {
                        customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageCaptureMode", "Image Capture Mode"), language.get("ImageCaptureMode", "Image Capture Mode"), value, WHConstant.bothImageCaptureMode);
                    }
                    customComboDialog.setOnDismissListener(dialog -> {
                        int setValue = customComboDialog.selectedValue;
                        if (setValue != value && !customComboDialog.isCancelPressed) {
                            // Calling this before the new value is stored makes no difference:
                            // onImageCaptureModeChange reads only the device type.
                            onImageCaptureModeChange();
                            binding.imageCaptureModeLayout.setValue(Integer.toString(setValue));
                            isDoorAngleValuesChanged = true;
                            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        }
                    });
                    customComboDialog.setCanceledOnTouchOutside(false);
                    customComboDialog.show();
                }
            }
        } else if (view.getId() == R.id.triggerDeltaLayout) {
            // Trigger delta, 1 to 10, part of the door angle payload.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageTriggerDelta", "Trigger Delta"), language.get("ImageTriggerDelta", "Trigger Delta"), binding.triggerDeltaLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(10);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.triggerDeltaLayout.setValue(customDialog.selectedValue);
                    isDoorAngleValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.camSequenceLayout) {
            if (!TextUtils.isEmpty(binding.camSequenceLayout.getValue())) {
                int value = Integer.parseInt(binding.camSequenceLayout.getValue());
                // Cam sequence is a combo whose index is the stored value.
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageCamSequence", "Cam Sequence"), language.get("ImageCamSequence", "Cam Sequence"), value, WHConstant.camSequence);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue;
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        binding.camSequenceLayout.setValue(Integer.toString(setValue));
                        isDoorAngleValuesChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.txtDeleteAllImagesLabel) {
            byte[] bytes;
            // Sent at once, outside the write chain and without a progress dialog. The sequence
            // argument is 0, where the row delete icons send their row's sequence number.
            // onCommandData removes any progress when the DELETE_IMAGE reply comes.
            bytes = WHUtils.getIntBytes(0);
            FetchData(Commands.DELETE_IMAGE, bytes);
        } else if (view.getId() == R.id.doorOpenCountLayout) {
            // Door open count, 1 to 255. It belongs to the enable option payload, so it sets that
            // flag rather than the door angle one.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageDoorOpenCount", "Door Open Count"), language.get("ImageDoorOpenCount", "Door Open Count"), binding.visionImageOption.doorOpenCountLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(255);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.visionImageOption.doorOpenCountLayout.setValue(customDialog.selectedValue);
                    isImageCaptureEnableOptionChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.imageCaptureTimeSlotLayout || view.getId() == R.id.imageCaptureDayTimeSlotLayout || view.getId() == R.id.imageSingleTimeCaptureOptionLayout) {
            // The id is copied into a local so the dismiss listener writes back to the row that
            // was tapped. The three slot-count rows share one picker with range 1 to 255.
            int imageViewId = view.getId();
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCaptureTimeSlot", "Image Capture / Time Slot"), language.get("ImageCaptureTimeSlot", "Image Capture / Time Slot"), getImageCaptureCurrentValue(view.getId()));
            customDialog.setMinValue(1);
            customDialog.setMaxValue(255);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (imageViewId == R.id.imageCaptureTimeSlotLayout){
                        binding.visionImageOption.imageCaptureTimeSlotLayout.setValue(customDialog.selectedValue);
                    }
                    else if (imageViewId == R.id.imageCaptureDayTimeSlotLayout){
                        binding.visionImageOption.imageCaptureDayTimeSlotLayout.setValue(customDialog.selectedValue);
                    }
                    else if (imageViewId == R.id.imageSingleTimeCaptureOptionLayout){
                        binding.visionImageOption.imageSingleTimeCaptureOptionLayout.setValue(customDialog.selectedValue);
                    }
                    else {
                        binding.visionImageOption.imageCaptureDayTimeSlotLayout.setValue(customDialog.selectedValue);
                    }
                    isImageCaptureEnableOptionChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.imageTimeOneLayout) {

            // Time pickers keep two forms of the chosen time: the hours and minutes text for the
            // row, which updateImageCaptureEnableOption parses, and the full string in a Utils
            // static, which parseCurrentTime also sets.
            TimePickerFragment date = new TimePickerFragment(context, 0, 0, 0, 0, new TimePickerFragment.ICustomDateTimeListener() {
                @Override
                public void onSet(TimePicker start, String strStartTime, String hoursMinutes) {
                    isImageCaptureEnableOptionChanged = true;
                    binding.visionImageOption.imageTimeOneLayout.setValue(hoursMinutes);
                    Utils.imageTimeOneTimeTab = strStartTime;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            date.show(((BaseActivity) context).getFragmentManager(), "TimePicker");
        } else if (view.getId() == R.id.imageTimeTwoLayout) {
            // Same as time one, for time two.
            TimePickerFragment date = new TimePickerFragment(context, 0, 0, 0, 0, new TimePickerFragment.ICustomDateTimeListener() {
                @Override
                public void onSet(TimePicker start, String strStartTime, String hoursMinutes) {
                    isImageCaptureEnableOptionChanged = true;
                    binding.visionImageOption.imageTimeTwoLayout.setValue(hoursMinutes);
                    Utils.imageTimeTwoTimeTab = strStartTime;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            date.show(((BaseActivity) context).getFragmentManager(), "TimePicker");
        } else if (view.getId() == R.id.imageTimeThreeLayout) {
            // Same, for time three.
            TimePickerFragment date = new TimePickerFragment(context, 0, 0, 0, 0, new TimePickerFragment.ICustomDateTimeListener() {
                @Override
                public void onSet(TimePicker start, String strStartTime, String hoursMinutes) {
                    isImageCaptureEnableOptionChanged = true;
                    binding.visionImageOption.imageTimeThreeLayout.setValue(hoursMinutes);
                    Utils.imageTimeThreeTimeTab = strStartTime;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            date.show(((BaseActivity) context).getFragmentManager(), "TimePicker");
        } else if (view.getId() == R.id.imageSingleTimeImageStartTimeLayout) {
            // Single-shot start time, stored the same way; option 4 sends it.
            TimePickerFragment date = new TimePickerFragment(context, 0, 0, 0, 0, new TimePickerFragment.ICustomDateTimeListener() {
                @Override
                public void onSet(TimePicker start, String strStartTime, String hoursMinutes) {
                    isImageCaptureEnableOptionChanged = true;
                    binding.visionImageOption.imageSingleTimeImageStartTimeLayout.setValue(hoursMinutes);
                    Utils.imageSingleTimeImageStartTimeLayout = strStartTime;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            date.show(((BaseActivity) context).getFragmentManager(), "TimePicker");
        } else if (view.getId() == R.id.imageSingleTimeImageEndTimeLayout) {
            // Single-shot end time, stored the same way.
            TimePickerFragment date = new TimePickerFragment(context, 0, 0, 0, 0, new TimePickerFragment.ICustomDateTimeListener() {
                @Override
                public void onSet(TimePicker start, String strStartTime, String hoursMinutes) {
                    isImageCaptureEnableOptionChanged = true;
                    binding.visionImageOption.imageSingleTimeImageEndTimeLayout.setValue(hoursMinutes);
                    Utils.imageSingleTimeImageEndTimeLayout = strStartTime;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            date.show(((BaseActivity) context).getFragmentManager(), "TimePicker");
        } else if (view.getId() == R.id.imageCaptureIntervalLayout) {
            // Interval used by option 3, 300 to 604800.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCaptureInterval", "Image Capture Interval"), language.get("ImageCaptureInterval", "Image Capture Interval"), binding.visionImageOption.imageCaptureIntervalLayout.getValue());
            customDialog.setMinValue(300);
            customDialog.setMaxValue(604800);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.visionImageOption.imageCaptureIntervalLayout.setValue(customDialog.selectedValue);
                    isImageCaptureEnableOptionChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.imageCaptureCountLayout) {
            // Generic capture count, 2 to 255. It has its own flag and its own write step.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCaptureCount", "Image Capture Count"), language.get("ImageCaptureCount", "Image Capture Count"), binding.visionImageOption.imageCaptureCountLayout.getValue());
            customDialog.setMinValue(2);
            customDialog.setMaxValue(255);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.visionImageOption.imageCaptureCountLayout.setValue(customDialog.selectedValue);
                    isImageCaptureCountChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.imageCaptureOptionLayout) {
            // Generic enable option, stored as the combo index 0 to 4 from
            // getImageCaptureOptionArray. A confirmed change sets both the door angle and enable
            // option flags, so Done sends SET_DOOR_OPEN_ANGLE as well as SET_DOOR_OPEN_COUNT, and
            // it selects the matching tab and enables only that one of the five.
            if (!TextUtils.isEmpty(binding.visionImageOption.imageCaptureOptionLayout.getValue())) {
                int value = Integer.parseInt(binding.visionImageOption.imageCaptureOptionLayout.getValue());
                String[] imageCaptureOptionArray = getImageCaptureOptionArray();
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageCaptureEnableOption", "Image Capture Enable Option"),
                        language.get("ImageCaptureEnableOption", "Image Capture Enable Option"), value, imageCaptureOptionArray);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue;
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        binding.visionImageOption.imageCaptureOptionLayout.setValue(Integer.toString(setValue));
                        isDoorAngleValuesChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        isImageCaptureEnableOptionChanged = true;
                        setCurrentTab(setValue);
                        for (int pos = 0; pos < 5; pos++) {
                            enableDisableTabs(pos, pos == setValue);
                        }
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.imageDayTimeOneLayout) {
            // Day-and-time pickers allow from one second before now up to seven days ahead. The
            // picked date string goes into the row, and option 2 of updateImageCaptureEnableOption
            // turns it into seconds.
            Calendar maxDate = Calendar.getInstance();
            maxDate.add(Calendar.DAY_OF_MONTH, 7);
            CustomDateTimePicker custom = new CustomDateTimePicker((BaseActivity) context, System.currentTimeMillis() - 1000L,
                    maxDate.getTimeInMillis(), 0, 0, 0, 0, new CustomDateTimePicker.ICustomDateTimeListener() {

                @Override
                public void onSet(Dialog dialog, String strStartActionDate) {
                    binding.visionImageOption.imageDayTimeOneLayout.setValue(strStartActionDate);
                    isImageCaptureEnableOptionChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            custom.set24HourFormat(true);
            custom.setDate(Calendar.getInstance());
            custom.showDialog();
        } else if (view.getId() == R.id.imageDayTimeTwoLayout) {
            Calendar maxDate = Calendar.getInstance();
            maxDate.add(Calendar.DAY_OF_MONTH, 7);
            CustomDateTimePicker custom = new CustomDateTimePicker((BaseActivity) context, System.currentTimeMillis() - 1000L,
                    maxDate.getTimeInMillis() - 1000L, 0, 0, 0, 0, new CustomDateTimePicker.ICustomDateTimeListener() {

                @Override
                public void onSet(Dialog dialog, String strStartActionDate) {
                    binding.visionImageOption.imageDayTimeTwoLayout.setValue(strStartActionDate);
                    isImageCaptureEnableOptionChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            custom.set24HourFormat(true);
            custom.setDate(Calendar.getInstance());
            custom.showDialog();
        } else if (view.getId() == R.id.imageDayTimeThreeLayout) {
            Calendar maxDate = Calendar.getInstance();
            maxDate.add(Calendar.DAY_OF_MONTH, 7);
            CustomDateTimePicker custom = new CustomDateTimePicker((BaseActivity) context, System.currentTimeMillis() - 1000L,
                    maxDate.getTimeInMillis() - 1000L, 0, 0, 0, 0, new CustomDateTimePicker.ICustomDateTimeListener() {

                @Override
                public void onSet(Dialog dialog, String strStartActionDate) {
                    binding.visionImageOption.imageDayTimeThreeLayout.setValue(strStartActionDate);
                    isImageCaptureEnableOptionChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            custom.set24HourFormat(true);
            custom.setDate(Calendar.getInstance());
            custom.showDialog();
        }
    }

    /**
     * Chooses the labels for the generic enable option combo. Worked: IceCamVision at firmware 2.5
     * gets the IceCam list and at 2.0 the first list; IceCamAON always gets the IceCam list;
     * PencilSmartVision, SingleCam and SmartVisionV6R2 get the first list; any other type, null
     * included, gets the default list.
     */
    private String[] getImageCaptureOptionArray() {
        if (smartDeviceType == SmartDeviceType.PencilSmartVision || smartDeviceType == SmartDeviceType.SingleCam || smartDeviceType == SmartDeviceType.SmartVisionV6R2)
            return WHConstant.imageCaptureEnableOption1;
        else if (smartDeviceType == SmartDeviceType.IceCamVision) {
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
        // Any id other than the two named ones falls through to camera two of the slot layout.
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
        // Same fallback to camera two of the slot layout.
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
        // Same fallback to camera two of the slot layout.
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
        // Any other id returns the day-time slot row, the same row its own id returns.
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
        // SmartTagV2R1 and SmartTagV3R3 skip this step whatever the flag says.
        if (smartDeviceType == SmartDeviceType.SmartTagV2R1 || smartDeviceType == SmartDeviceType.SmartTagV3R3) {
            handler.post(nextSetStep);
            return;
        }

        if (isCameraValuesChanged) {
            // Ten fields in this fixed order, two of them shorts: eight single bytes plus two
            // two-byte values give a 12-byte payload. Worked: brightness 3, contrast 2, saturation
            // 3 and shutter speed 800 start the payload 03 02 03 03 20.
            Class<?>[] type = { Byte.class, Byte.class, Byte.class, Short.class, Byte.class, Byte.class, Byte.class, Byte.class, Short.class, Byte.class };
            // SET_CAMERA_SETTING makes writeByte write the shorts big-endian.
            Commands commands = Commands.SET_CAMERA_SETTING;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // When a write fails, the method skips FetchData and posts nextSetStep, so the set
            // sequence moves on without this command.
            if (!writeByte(type[0], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.brightnessCamOneLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[1], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.contrastCamOneLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[2], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.saturationCamOneLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[3], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.shutterSpeedCamOneLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[4], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.cameraQualityCamOneLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[5], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.effectsCamOneLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[6], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.lightModeCamOneLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[7], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.cameraClockCamOneLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[8], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.cdlyCamOneLayout.getValue()))
                { handler.post(nextSetStep); return; }
            // The gain row holds a WHConstant.cameraGain entry, which has to parse as an integer
            // or the whole command is skipped.
            if (!writeByte(type[9], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.driveCamOneLayout.getValue()))
                { handler.post(nextSetStep); return; }
            // The reply to this command reaches onCommandData, which posts nextSetStep.
            FetchData(commands, byteArrayOutputStream.toByteArray());
        } else
            handler.post(nextSetStep);
    }

    /**
     * It will update camera2 values, if not changed, then move to next item
     */
    private void updateCameraTwoValues() {
        // Same SmartTag skip as camera one.
        if (smartDeviceType == SmartDeviceType.SmartTagV2R1 || smartDeviceType == SmartDeviceType.SmartTagV3R3) {
            handler.post(nextSetStep);
            return;
        }
        if (isCamera2ValuesChanged) {
            // Same 12-byte layout as camera one, taken from the camera two rows.
            Class<?>[] type = { Byte.class, Byte.class, Byte.class, Short.class, Byte.class, Byte.class, Byte.class, Byte.class, Short.class, Byte.class };
            Commands commands = Commands.SET_CAMERA2_SETTING;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            if (!writeByte(type[0], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.brightnessCamTwoLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[1], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.contrastCamTwoLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[2], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.saturationCamTwoLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[3], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.shutterSpeedCamTwoLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[4], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.cameraQualityCamTwoLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[5], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.effectsCamTwoLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[6], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.lightModeCamTwoLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[7], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.cameraClockCamTwoLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[8], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.cdlyCamTwoLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[9], null, byteArrayOutputStream, commands, null, false, binding.cameraConfig.driveCamTwoLayout.getValue()))
                { handler.post(nextSetStep); return; }
            // SET_CAMERA2_SETTING is in writeByte's big-endian list and in onCommandData's list of
            // write replies.
            FetchData(commands, byteArrayOutputStream.toByteArray());
        } else
            handler.post(nextSetStep);
    }


    /**
     * It will update door angle values, if not changed, then move to next item
     */
    private void updateDoorAngleValues() {
        // SmartTag types skip this step, with an entry in the remote log.
        if (smartDeviceType == SmartDeviceType.SmartTagV2R1 || smartDeviceType == SmartDeviceType.SmartTagV3R3) {
            sendUpdate("Skipping : " + Commands.SET_DOOR_OPEN_ANGLE, true);
            handler.post(nextSetStep);
            return;
        }
        if (isDoorAngleValuesChanged) {
            // Five single bytes in this order: angle two, trigger delta, angle one, capture mode,
            // cam sequence. Worked with the non-SingleCam defaults 55, 3, 5, 2 and 0: 37 03 05 02
            // 00.
            Class<?>[] type = { Byte.class, Byte.class, Byte.class, Byte.class, Byte.class };
            Commands commands = Commands.SET_DOOR_OPEN_ANGLE;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            if (!writeByte(type[0], null, byteArrayOutputStream, commands, null, false, binding.doorOpenAngleTwoRangeLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[1], null, byteArrayOutputStream, commands, null, false, binding.triggerDeltaLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[2], null, byteArrayOutputStream, commands, null, false, binding.doorOpenAngleOneRangeLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[3], null, byteArrayOutputStream, commands, null, false, binding.imageCaptureModeLayout.getValue()))
                { handler.post(nextSetStep); return; }
            if (!writeByte(type[4], null, byteArrayOutputStream, commands, null, false, binding.camSequenceLayout.getValue()))
                { handler.post(nextSetStep); return; }
            FetchData(commands, byteArrayOutputStream.toByteArray());
        } else {
            // Written to logcat only, since isMessage is false.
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

            // SET_DOOR_OPEN_COUNT carries the whole capture configuration: a count byte, the
            // option byte, three 32-bit values and a final byte, 15 bytes for every option.
            Commands commands = Commands.SET_DOOR_OPEN_COUNT;
            if (!isImageCaptureEnableOptionChanged) {
                sendUpdate("Skipping " + commands + " Door Open Config is not changed..", false);
                handler.post(nextSetStep);
                return;
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            /* all values are parsed first, an invalid one cancels the whole update */
            int imageCaptureOption = Integer.parseInt(binding.visionImageOption.imageCaptureOptionLayout.getValue());
            // The byte casts keep the low eight bits of each count.
            byte doorOpenCount = (byte) Integer.parseInt(binding.visionImageOption.doorOpenCountLayout.getValue());
            byte imageCaptureTimeSlot = (byte) Integer.parseInt(binding.visionImageOption.imageCaptureTimeSlotLayout.getValue());
            byte imageCaptureDayTimeSlot = (byte) Integer.parseInt(binding.visionImageOption.imageCaptureDayTimeSlotLayout.getValue());
            byte imageSingleTimeCaptureOption = (byte) Integer.parseInt(binding.visionImageOption.imageSingleTimeCaptureOptionLayout.getValue());
            /* a failure inside an option is logged and the data written so far is still sent */
            switch (imageCaptureOption) {

                // Option 0: door open count and option byte, followed by three zero values and a
                // zero byte.
                case 0:
                    try {
                        ByteBuffer imageCaptureEnableCount = ByteBuffer.allocate(1);
                        imageCaptureEnableCount.order(ByteOrder.LITTLE_ENDIAN);
                        imageCaptureEnableCount.put(doorOpenCount);
                        byteArrayOutputStream.write(imageCaptureEnableCount.array());

                        ByteBuffer imageCaptureEnableOption = ByteBuffer.allocate(1);
                        imageCaptureEnableOption.order(ByteOrder.LITTLE_ENDIAN);
                        imageCaptureEnableOption.put((byte) Integer.parseInt(binding.visionImageOption.imageCaptureOptionLayout.getValue()));
                        byteArrayOutputStream.write(imageCaptureEnableOption.array());

                        /* write unsigned integer 32 value */
                        BinaryReader.writeUInt32(byteArrayOutputStream, 0);

                        /* write unsigned integer 32 value */
                        BinaryReader.writeUInt32(byteArrayOutputStream, 0);

                        /* write unsigned integer 32 value */
                        BinaryReader.writeUInt32(byteArrayOutputStream, 0);

                        byteArrayOutputStream.write(new byte[]{0x00});
                    } catch (Exception e) {
                        MyBugfender.Log.e("ImageConfigurationDialog", e);
                    }
                    break;
                // Option 1: each of the three times of day becomes today's date at that time, sent
                // as seconds, followed by the time-slot count.
                case 1:
                    try {
                        ByteBuffer imageCaptureEnableCount = ByteBuffer.allocate(1);
                        imageCaptureEnableCount.order(ByteOrder.LITTLE_ENDIAN);
                        imageCaptureEnableCount.put((byte) Integer.parseInt(binding.visionImageOption.doorOpenCountLayout.getValue()));
                        byteArrayOutputStream.write(imageCaptureEnableCount.array());

                        ByteBuffer imageCaptureEnableOption = ByteBuffer.allocate(1);
                        imageCaptureEnableOption.order(ByteOrder.LITTLE_ENDIAN);
                        imageCaptureEnableOption.put((byte) Integer.parseInt(binding.visionImageOption.imageCaptureOptionLayout.getValue()));
                        byteArrayOutputStream.write(imageCaptureEnableOption.array());

                        // The row text has to look like h:mm AM or h:mm PM. Worked: 9:30 PM splits
                        // into 9 and 30 PM; the minutes become 30 once the suffix is removed, and
                        // the suffix PM comes from splitting the second part on the space.
                        String[] imageTimeOneStringArray = binding.visionImageOption.imageTimeOneLayout.getValue().split(":");
                        String[] imageTimeTwoStringArray = binding.visionImageOption.imageTimeTwoLayout.getValue().split(":");
                        String[] imageTimeThreeStringArray = binding.visionImageOption.imageTimeThreeLayout.getValue().split(":");
                        String imageProfileTimeOneStr = Utils.getCurrentDateWithCustomTIme(Integer.parseInt(imageTimeOneStringArray[0]), Integer.parseInt(imageTimeOneStringArray[1].replace("AM", "").replace("PM", "").trim()), imageTimeOneStringArray[1].split(" ")[1].trim());
                        String imageProfileTimeTwoStr = Utils.getCurrentDateWithCustomTIme(Integer.parseInt(imageTimeTwoStringArray[0]), Integer.parseInt(imageTimeTwoStringArray[1].replace("AM", "").replace("PM", "").trim()), imageTimeTwoStringArray[1].split(" ")[1].trim());
                        String imageProfileTimeThreeStr = Utils.getCurrentDateWithCustomTIme(Integer.parseInt(imageTimeThreeStringArray[0]), Integer.parseInt(imageTimeThreeStringArray[1].replace("AM", "").replace("PM", "").trim()), imageTimeThreeStringArray[1].split(" ")[1].trim());
                        long imageProfileTimeOne = DateUtils.getSeconds(imageProfileTimeOneStr, TimeZone.getDefault());
                        long imageProfileTimeTwo = DateUtils.getSeconds(imageProfileTimeTwoStr, TimeZone.getDefault());
                        long imageProfileTimeThree = DateUtils.getSeconds(imageProfileTimeThreeStr, TimeZone.getDefault());
                        BinaryReader.writeUInt32(byteArrayOutputStream, imageProfileTimeOne);
                        BinaryReader.writeUInt32(byteArrayOutputStream, imageProfileTimeTwo);
                        BinaryReader.writeUInt32(byteArrayOutputStream, imageProfileTimeThree);

                        imageCaptureEnableOption = ByteBuffer.allocate(1);
                        imageCaptureEnableOption.order(ByteOrder.LITTLE_ENDIAN);
                        imageCaptureEnableOption.put(imageCaptureTimeSlot);
                        byteArrayOutputStream.write(imageCaptureEnableOption.array());
                    } catch (Exception e) {
                        MyBugfender.Log.e("ImageConfigurationDialog", e);
                    }
                    break;
                // Option 2: the three picked date strings are sent as seconds, followed by the
                // day-time slot count.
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

                        long imageDayTimeOne = DateUtils.getSeconds(binding.visionImageOption.imageDayTimeOneLayout.getValue(), TimeZone.getDefault());
                        long imageDayTimeTwo = DateUtils.getSeconds(binding.visionImageOption.imageDayTimeTwoLayout.getValue(), TimeZone.getDefault());
                        long imageDayTimeThree = DateUtils.getSeconds(binding.visionImageOption.imageDayTimeThreeLayout.getValue(), TimeZone.getDefault());

                        BinaryReader.writeUInt32(byteArrayOutputStream, imageDayTimeOne);
                        BinaryReader.writeUInt32(byteArrayOutputStream, imageDayTimeTwo);
                        BinaryReader.writeUInt32(byteArrayOutputStream, imageDayTimeThree);

                        imageCaptureEnableOption = ByteBuffer.allocate(1);
                        imageCaptureEnableOption.order(ByteOrder.LITTLE_ENDIAN);
                        imageCaptureEnableOption.put(imageCaptureDayTimeSlot);
                        byteArrayOutputStream.write(imageCaptureEnableOption.array());
                    } catch (Exception e) {
                        MyBugfender.Log.e("ImageConfigurationDialog", e);
                    }
                    break;
                // Option 3: count byte 0, option byte 3, the interval as a 32-bit value, two zero
                // values and a zero byte. Worked: interval 3600 gives 00 03, then 3600 in
                // BinaryReader's 32-bit form, then nine zero bytes.
                case 3:
                    try {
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
                // Option 4: today's start and end times as seconds, one zero value, then the
                // single-time capture count.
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

                        BinaryReader.writeUInt32(byteArrayOutputStream, 0);

                        ByteBuffer byteBufferImageSingleTimeCaptureOptionLayout = ByteBuffer.allocate(1);
                        byteBufferImageSingleTimeCaptureOptionLayout.order(ByteOrder.LITTLE_ENDIAN);
                        byteBufferImageSingleTimeCaptureOptionLayout.put(imageSingleTimeCaptureOption);
                        byteArrayOutputStream.write(byteBufferImageSingleTimeCaptureOptionLayout.array());
                    } catch (Exception e) {
                        MyBugfender.Log.e("ImageConfigurationDialog", e);
                    }
                    break;
            }
            // Sent even when the option matched no case, in which case the payload is empty.
            FetchData(commands, byteArrayOutputStream.toByteArray());

        } catch (Exception e) {
            // No command is sent; as in updateImageCaptureCount, nextSetStep is still posted.
            MyBugfender.Log.e("ImageConfigurationDialog", e);
            handler.post(nextSetStep);
        }
    }

    /**
     * It will update image capture count change value only if it changed.
     */
    private void updateImageCaptureCount() {
        try {
            // The generic count is checked first, so it wins when both count flags are set. The
            // value goes out as a single byte; ByteArrayOutputStream.write keeps only the low
            // eight bits, which the 2 to 255 picker range stays within.
            if (isImageCaptureCountChanged && Utils.isNaN(binding.visionImageOption.imageCaptureCountLayout.getValue()) != 0) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byteArrayOutputStream.write(Integer.parseInt(binding.visionImageOption.imageCaptureCountLayout.getValue()));
                MyBugfender.Log.d("ImageConfigurationDialog", "updateImageCaptureCount Hex Data => " + Utils.bytesToHex(byteArrayOutputStream.toByteArray()), 4);
                FetchData(Commands.SET_IMAGE_CAPTURE_COUNT, byteArrayOutputStream.toByteArray());
            } else if (isImageCaptureCountChangedIceCamAon) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byteArrayOutputStream.write(binding.iceoIceCamAon.iceCamAonImageCaptureCountLayout.getIntegerValue());
                MyBugfender.Log.d("ImageConfigurationDialog", "updateImageCaptureCount Hex Data => " + Utils.bytesToHex(byteArrayOutputStream.toByteArray()), 4);
                FetchData(Commands.SET_IMAGE_CAPTURE_COUNT, byteArrayOutputStream.toByteArray());
            } else {
                // No count change, so the chain moves on without sending.
                handler.post(nextSetStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e("ImageConfigurationDialog", e);
            handler.post(nextSetStep);
        }
    }

    /**
     * Writes camera one settings for the current slot. Payload: 0x0E, camera number 1, the two
     * slot bytes from addDoorStatusAndSlot, then the same twelve value bytes as the plain camera
     * commands, sixteen bytes in all. Worked: at slot position 2 it starts 0E 01 01 02.
     */
    private void updateCameraOneConfigSlotValues() {
        if (isCameraValuesForIceCamAonChanged) {
            try {
                final Class<?>[] paramType = new Class[]{Byte.class, Byte.class, Byte.class, Short.class, Byte.class, Byte.class, Byte.class, Byte.class, Short.class, Byte.class};

                // This command is in writeByte's big-endian list, so shutter speed and cdly go out
                // big-endian.
                Commands command = Commands.SET_DOOR_CLOSE_OPEN_CAMERA_SETTING;
                final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                stream.write(0x0e);
                stream.write(1);
                addDoorStatusAndSlot(stream);
                // The values must stay in this order and pair with paramType by index. && stops at
                // the first writeByte that returns false; nothing is then sent, and nextSetStep is
                // posted instead.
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
                    // The reply posts nextSetStep, which moves on to the camera two slot write.
                    FetchData(command, stream.toByteArray());
                } else handler.post(nextSetStep);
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

    /**
     * Camera two counterpart with 2 as the camera byte. It shares
     * isCameraValuesForIceCamAonChanged with camera one, so editing any slot row resends both
     * cameras.
     */
    private void updateCameraTwoConfigSlotValues() {
        if (isCameraValuesForIceCamAonChanged) {
            try {
                final Class<?>[] paramType = new Class[]{Byte.class, Byte.class, Byte.class, Short.class, Byte.class, Byte.class, Byte.class, Byte.class, Short.class, Byte.class};

                Commands command = Commands.SET_DOOR_CLOSE_OPEN_CAMERA_SETTING;
                final ByteArrayOutputStream stream = new ByteArrayOutputStream();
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
                } else handler.post(nextSetStep);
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
     * Turns slotPosition into two bytes: even positions give 1 and odd ones 0, then the slot
     * number position / 2 + 1. Worked: 0 gives 01 01, 3 gives 00 02, 5 gives 00 03. A position
     * outside 0 to 5 writes nothing, and the payload is then two bytes shorter.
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

    /**
     * Door close schedule: 0x10, start hour and minute of each of the three slots, the day mask
     * and the slot mask, nine bytes. Worked: starts 06:00, 12:30 and 18:00, every day on, and
     * slots one and three on give 10 06 00 0C 1E 12 00 7F 05.
     */
    private void updateIceCamAonDoorCloseConfig() {
        if (isImageSlotModeValueChanged) {
            try {
                final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                stream.write(0x10);
                // Hours and minutes each go out as one byte through ByteArrayOutputStream.write,
                // which keeps the low eight bits.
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
                // A failure while building the stream is caught below and moves on without
                // sending.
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

    /**
     * Door open schedule: 0x0F, start and stop hour and minute of each slot, the day mask, the
     * three image counts and the slot mask, eighteen bytes. The order of these writes is the whole
     * format; moving one shifts every later byte.
     */
    private void updateIceCamAonDoorOpenConfig() {
        if (isImageSlotModeValueChanged) {
            try {
                final ByteArrayOutputStream stream = new ByteArrayOutputStream();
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
                // The day mask above comes from the door open day switches, because true is passed
                // to the helper. Image counts follow, one byte per slot.
                stream.write(binding.iceoIceCamAon.doorOpenSlotOneView.getImageCountIntValue());
                stream.write(binding.iceoIceCamAon.doorOpenSlotTwoView.getImageCountIntValue());
                stream.write(binding.iceoIceCamAon.doorOpenSlotThreeView.getImageCountIntValue());
                //Captures (images) time Slot (doorOpenSlotOne,two and Three).
                writeSlotStatus(stream, true);
                // Its reply advances the chain to the door close write.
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

    /**
     * Packs the three slot switches of one panel into a mask: slot one in bit 0, slot two in bit
     * 1, slot three in bit 2. Worked: slots one and three on give 1 | 0 << 1 | 1 << 2 = 5.
     */
    private void writeSlotStatus(ByteArrayOutputStream stream, boolean isFromDoorOpen) {
        int slotThreeOn = 0;
        int slotOneOn = 0;
        int slotTwoOn = 0;
        if (isFromDoorOpen) {
            slotOneOn =
                    binding.iceoIceCamAon.doorOpenSlotOneView.getSwitchSlot().isChecked() ? 1 : 0;
            slotTwoOn =
                    binding.iceoIceCamAon.doorOpenSlotTwoView.getSwitchSlot().isChecked() ? 1 : 0;
            slotThreeOn =
                    binding.iceoIceCamAon.doorOpenSlotThreeView.getSwitchSlot().isChecked()
                            ? 1
                            : 0;
        } else {
            slotOneOn =
                    binding.iceoIceCamAon.doorCloseSlotOneView.getSwitchSlot().isChecked() ? 1 : 0;
            slotTwoOn =
                    binding.iceoIceCamAon.doorCloseSlotTwoView.getSwitchSlot().isChecked() ? 1 : 0;
            slotThreeOn =
                    binding.iceoIceCamAon.doorCloseSlotThreeView.getSwitchSlot().isChecked()
                            ? 1
                            : 0;
        }

        // Shifts bind tighter than |, so no parentheses are needed.
        int slotMask =
                slotOneOn |
                        slotTwoOn << 1 |
                        slotThreeOn << 2;

        Log.d(ImageConfigurationDialog.class.getSimpleName(), "writeSlotStatus: resultByte => " + slotMask);

        stream.write(slotMask);
    }

    /**
     * Packs seven day switches into one byte, Sunday in bit 0 through Saturday in bit 6, from the
     * door open or the door close panel. Worked: Monday and Friday give 2 + 32 = 34, and all days
     * give 127. The all switch is not part of the mask; it only drives the day switches.
     */
    private void writeDoorCloseDayStatus(ByteArrayOutputStream stream, boolean isFromDoorOpen) {
        int sunday = 0;
        int monday = 0;
        int tuesday = 0;
        int wednesday = 0;
        int thursday = 0;
        int friday = 0;
        int saturday = 0;
        if (isFromDoorOpen) {
            sunday =
                    binding.iceoIceCamAon.doorOpenDayView.switchSundayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            monday =
                    binding.iceoIceCamAon.doorOpenDayView.switchMondayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            tuesday =
                    binding.iceoIceCamAon.doorOpenDayView.switchTuesdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            wednesday =
                    binding.iceoIceCamAon.doorOpenDayView.switchWednesdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            thursday =
                    binding.iceoIceCamAon.doorOpenDayView.switchThursdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            friday =
                    binding.iceoIceCamAon.doorOpenDayView.switchFridayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            saturday =
                    binding.iceoIceCamAon.doorOpenDayView.switchSaturdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
        } else {
            sunday =
                    binding.iceoIceCamAon.doorCloseDayView.switchSundayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            monday =
                    binding.iceoIceCamAon.doorCloseDayView.switchMondayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            tuesday =
                    binding.iceoIceCamAon.doorCloseDayView.switchTuesdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            wednesday =
                    binding.iceoIceCamAon.doorCloseDayView.switchWednesdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            thursday =
                    binding.iceoIceCamAon.doorCloseDayView.switchThursdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            friday =
                    binding.iceoIceCamAon.doorCloseDayView.switchFridayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
            saturday =
                    binding.iceoIceCamAon.doorCloseDayView.switchSaturdayLayout.getSwitchView().isChecked()
                            ? 1
                            : 0;
        }

        int dayMask =
                sunday |
                        monday << 1 |
                        tuesday << 2 |
                        wednesday << 3 |
                        thursday << 4 |
                        friday << 5 |
                        saturday << 6;

        Log.d(ImageConfigurationDialog.class.getSimpleName(),
                "writeDoorCloseDayStatus: resultByte => "
                        + dayMask
                        + " isFromDoorOpen => "
                        + (isFromDoorOpen ? "Open" : "Close"));

        stream.write(dayMask);
    }

    /**
     * Writes the IceCamAON enable option in the same 15-byte SET_DOOR_OPEN_COUNT layout as the
     * generic builder: 1, the option code, the interval as a 32-bit value, two zero values and a
     * zero byte. The interval is written whichever option is chosen.
     */
    private void updateImageCaptureEnableOptionIceCamAON() {
        try {
            final Commands command = Commands.SET_DOOR_OPEN_COUNT;
            if (isImageCaptureEnableOptionChangedIceCamAon) {
                final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The code is 3 or 5 as stored by onClick or parsed from the device.
                byte imageCaptureEnableOption =
                        (byte) binding.iceoIceCamAon.iceCamAonImageCaptureEnableOption.getIntegerValue();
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
            // No command is sent; as in updateImageCaptureEnableOption, nextSetStep is still posted.
            MyBugfender.Log.e(ImageConfigurationDialog.class.getSimpleName(), e);
            this.handler.post(this.nextSetStep);
        }
    }

    /**
     * Checks the connection before every command. With no device or manager it shows the
     * not-connected dialog and removes the progress; when disconnected or not ready it shows the
     * dialog but leaves the progress up. In all three cases nothing is sent and no reply will
     * come, so a running read or write chain stays at its step.
     */
    private void FetchData(Commands command, byte[] bytesToSend) {
        try {
            if (lastConnectedSmartDevice == null || smartDeviceManager == null) {
                WHUtils.errorDialog(getActivity(),
                        this.language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                        -1, (dialog, which) -> dialog.dismiss(), this.language.get("OK", "OK"));
                dismissProgress();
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

            // Exceptions from here on are only logged.
            executeCommand(command, bytesToSend);
        } catch (Exception e) {
            MyBugfender.Log.e(ImageConfigurationDialog.class.getSimpleName(), e);
        }
    }

    /**
     * Schedules the send 600 ms later. When it runs it replaces any pending watchdog with a fresh
     * five-second one and hands the command to the manager. Worked: a read step posted at 0 ms
     * sends at 700 ms, counting the 100 ms step delay, and disconnects at 5700 ms unless a reply
     * removes the watchdog first. synchronized covers only the posting; the send runs later on the
     * main thread.
     */
    private synchronized void executeCommand(Commands command, byte[] bytesToSend) {
        Log.d(ImageConfigurationDialog.class.getSimpleName(),
                "executeCommand: Command => "
                        + command.name()
                        + " Bytes => "
                        + Utils.bytesToHex(bytesToSend));

        this.handler.postDelayed(() -> {
            // Removing first leaves only the latest command's watchdog pending.
            ImageConfigurationDialog.this.handler.removeCallbacks(cancelCommand);
            ImageConfigurationDialog.this.handler.postDelayed(
                    ImageConfigurationDialog.this.cancelCommand, 5000);

            if (ImageConfigurationDialog.this.smartDeviceManager != null) {
                ImageConfigurationDialog.this.smartDeviceManager.sendCommand(command, bytesToSend);
            }
        }, 600);
    }

    /**
     * Records the newly connected device and posts nextStep, which continues from the current read
     * step rather than from START. After a finished read it stays at IDLE and only removes the
     * progress.
     */
    @Override
    public void onConnect(SmartDevice smartDevice) {
        this.lastConnectedSmartDevice = smartDevice;
        this.smartDeviceType = smartDevice.getSmartDeviceType();
        // handler is null only when onViewCreated had no activity to create it with.
        if (this.handler != null) {
            showProgress(null);
            this.handler.post(this.nextStep);
        }
    }

    /**
     * Only a message equal to Disconnected, in any letter case, removes the progress; other state
     * messages are only logged.
     */
    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String message,
                                     Boolean isFailure) {
        Log.e("ImageConfigurationDialog",
                "onConnectStateChange: message => " + message + " Failure => " + isFailure);
        if ("Disconnected".equalsIgnoreCase(message)) {
            dismissProgress();
        }
    }

    /**
     * Stops the read chain and broadcasts DISCONNECT_ACTION through LocalBroadcastManager.
     * Callbacks go back to smartDeviceCallback, so a later connect is reported there rather than
     * to this dialog.
     */
    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        this.isDeviceDetailRunning = false;
        // Notify listeners that the device has disconnected.
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent("com.selberex.warehouseapp.util.DISCONNECT_ACTION"));
        if (this.smartDeviceManager != null) {
            this.smartDeviceManager
                    .setSmartDeviceCallback(smartDeviceCallback);
        }
    }

    /**
     * Handles every reply. It removes the watchdog first, identifies the reply by the command of
     * its first record, parses it on the UI thread, then advances the write chain for write
     * replies and the read chain while the read runs. Nothing advances when there is no activity.
     */
    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> arrayList,
                              ByteArrayOutputStream byteArrayOutputStream) {
        try {
            if (this.handler != null) {
                this.handler.removeCallbacks(cancelCommand);
            }

            // Expects at least one record; an empty list throws, is only logged, and leaves both
            // chains at their step.
            CommandDataModel dataModel = arrayList.get(0);
            currentCommand = dataModel.Command;

            if (getActivity() != null) {
                // runOnUiThread runs at once on the main thread and otherwise queues on the main
                // looper ahead of the handler posts below, so parsing always happens before the
                // next step runs.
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
                            // The factory reset reply belongs to neither chain; it only ends the
                            // progress and confirms with a toast.
                            dismissProgress();
                            Toast.makeText(context, "Camera config reset successfully.",
                                    Toast.LENGTH_SHORT).show();
                        });
                    }
                });

                // Delete replies only end the progress; the table is not reloaded here.
                if (currentCommand == Commands.DELETE_IMAGE) {
                    dismissProgress();
                }

                // These seven are the commands the update methods send, so their replies move the
                // write chain on.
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

                // While the read runs, any reply, including one to a command sent outside the
                // chain, posts nextStep.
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

    /**
     * Builds the image file table from a flat list of Title and Data records. An image_number
     * record with a new value starts a row and adds no cell; other records add text cells; the
     * image_sequence_number record adds its cell plus download and delete icons and inserts the
     * finished row at index 0, so the last image listed ends up on top.
     */
    private void parseImageFileTable(ArrayList<CommandDataModel> commands) {
        for (CommandDataModel cmd : commands) {
            imageTableRowCount = imageTableRowCount + 1;
            // the first two rows are table headings
            if (imageTableRowCount > 2) {
                final Resources resources = getResources();
                // A width of 0 dp with weight 1 makes the cells share the row width equally.
                float imageTableCellWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics());
                if (cmd.Title.equals("image_number")) {
                    ImageNumber = cmd.Data;
                }
                // A new image number starts a row and skips the record itself, so the number does
                // not appear as a cell.
                if (!ImageNumber.equals(oldImageNumber)) {
                    tbRowForImageFileTable = new TableRow(context);
                    oldImageNumber = ImageNumber;
                    continue;
                }
                // The sequence record closes the row.
                if (cmd.Title.equals("image_sequence_number")) {
                    final TextView txtImageTableCell = new TextView(context);
                    txtImageTableCell.setText(cmd.Data);
                    txtImageTableCell.setGravity(Gravity.CENTER);
                    TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
                    txtImageTableCell.setLayoutParams(params);
                    txtImageTableCell.getLayoutParams().width = (int) imageTableCellWidth;
                    tbRowForImageFileTable.addView(txtImageTableCell);

                    final ImageView imgDownload = new ImageView(context);
                    imgDownload.setImageDrawable(ResourcesCompat.getDrawable(resources,
                            R.drawable.download, null));
                    TableRow.LayoutParams param = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
                    imgDownload.setLayoutParams(param);
                    param.height = TableRow.LayoutParams.WRAP_CONTENT;
                    int dPx = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
                    param.width = (int) imageTableCellWidth;
                    imgDownload.setPadding(dPx, dPx, dPx, dPx);
                    idsForImageDownload++;
                    // The download and delete icons of one row get the ids n and -n, where n is
                    // idsForImageDelete + 1; idsForImageDelete advances once the row is added.
                    imgDownload.setId(idsForImageDelete + 1);
                    imgDownload.setOnClickListener(view -> {
                        //Image Download
                        TableRow row = (TableRow) view.getParent();
                        // The icons read the sequence number from child 2, so each image has to
                        // supply exactly two cells before its sequence record.
                        TextView txtImageSequenceNumber = (TextView) row.getChildAt(2);
                        int imageSequenceNumber = Integer.parseInt(txtImageSequenceNumber.getText().toString());
                        // Starts an image download. onImageDownloadProgress shows the progress
                        // from the first packet on, and onImageDownloadCompleted handles the
                        // result.
                        FetchData(Commands.READ_IMAGE_SPECIFIC_SEQUENCE, WHUtils.getIntBytes(imageSequenceNumber));
                    });
                    tbRowForImageFileTable.addView(imgDownload);

                    final ImageView imgDelete = new ImageView(context);
                    imgDelete.setImageDrawable(ResourcesCompat.getDrawable(resources,
                            R.drawable.delete, null));
                    imgDelete.setId(-(idsForImageDelete + 1));
                    imgDelete.setOnClickListener(view -> {
                        // Deletes this one image after a connection check. The progress shown here
                        // is removed by the DELETE_IMAGE reply in onCommandData.
                        if (smartDeviceManager.isConnected()) {
                            showProgress(null);
                            TableRow row = (TableRow) view.getParent();
                            TextView txtImageSequenceNumber = (TextView) row.getChildAt(2);
                            int imageSequenceNumber = Integer.parseInt(txtImageSequenceNumber.getText().toString());
                            FetchData(Commands.DELETE_IMAGE, WHUtils.getIntBytes(imageSequenceNumber));
                        } else
                            WHUtils.errorDialog(getActivity(), language
                                    .get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, ((dialog, which)
                                            -> dialog.dismiss()),
                                    language.get("OK", "OK"));
                    });
                    TableRow.LayoutParams imgDeleteParam = (new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    imgDelete.setLayoutParams(imgDeleteParam);
                    imgDeleteParam.width = (int) imageTableCellWidth;
                    imgDelete.setPadding(dPx, dPx, dPx, dPx);
                    tbRowForImageFileTable.addView(imgDelete);
                    idsForImageDelete++;
                    binding.visionImageConfiguration.imageTableLayout.addView(tbRowForImageFileTable, 0);
                } else {
                    TextView txtImageTableCell = new TextView(context);
                    txtImageTableCell.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    txtImageTableCell.setText(cmd.Data);
                    txtImageTableCell.setTextColor(Color.BLACK);
                    txtImageTableCell.getLayoutParams().width = (int) imageTableCellWidth;
                    tbRowForImageFileTable.addView(txtImageTableCell);
                }
            }
        }
    }

    /**
     * Puts the capture count into the ICEO row on IceCamAON and into the generic count row
     * otherwise. The title is matched ignoring case.
     */
    private void parseImageCaptureCount(ArrayList<CommandDataModel> commands) {
        for (CommandDataModel cmd : commands) {
            if (cmd.Title.equalsIgnoreCase("Image Capture Count")) {
                if (smartDeviceType == SmartDeviceType.IceCamAON) {
                    binding.iceoIceCamAon.iceCamAonImageCaptureCountLayout.setValue(cmd.Data);
                    Log.d("ImageConfigurationDialog", "updateDeviceDetailInfo: cmd.Data position => "+cmd.Data);
                } else {
                    binding.visionImageOption.imageCaptureCountLayout.setValue(cmd.Data);
                }
            }
        }
    }

    /**
     * Fills the door angle, trigger, capture mode and capture option rows from the gyroscope
     * reply, matching titles ignoring case. The image_capture_per_time_slot record fills all three
     * slot-count rows and the generic count row; on devices that also read the count, the later
     * count reply overwrites that last row.
     */
    private void parseGyroscopeData(ArrayList<CommandDataModel> commands) {
        for (CommandDataModel cmd : commands) {
            if (cmd.Title.equalsIgnoreCase("angle_1_door_open_image_trigger")) {
                binding.doorOpenAngleOneLayout.setValue(cmd.Data);
            }

            if (cmd.Title.equalsIgnoreCase("angle_2_door_open_image_trigger")) {
                binding.doorCloseAngleTwoLayout.setValue(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("door_open_angle_1")) {
                binding.doorOpenAngleOneRangeLayout.setValue(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("door_open_angle_2")) {
                binding.doorOpenAngleTwoRangeLayout.setValue(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("trigger_delta")) {
                binding.triggerDeltaLayout.setValue(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("image_capture_mode")) {
                String imgCaptureMode = cmd.Data;
                binding.imageCaptureModeLayout.setValue(imgCaptureMode);
                // The mode is parsed first, then onImageCaptureModeChange refreshes the angle
                // bounds and range labels.
                imageCaptureMode = Integer.parseInt(imgCaptureMode);
                onImageCaptureModeChange();
            }
            if (cmd.Title.equalsIgnoreCase("cam_sequence")) {
                binding.camSequenceLayout.setValue(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("door_open_count")) {
                binding.visionImageOption.doorOpenCountLayout.setValue(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("current_door_open_count")) {
                binding.visionImageOption.currentDoorOpenLayout.setValue(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("image_capture_enable_option")) {
                binding.visionImageOption.imageCaptureOptionLayout.setValue(cmd.Data);
                int currentTab = Integer.parseInt(cmd.Data);
                // IceCamAON maps code 3 to interval tab 0 and any other code to slot mode tab 1,
                // and copies the code into the ICEO row for onClick.
                if (smartDeviceType == SmartDeviceType.IceCamAON) {
                    int currentTabIceCamAon;
                    if (currentTab == 3) {
                        currentTabIceCamAon = 0;
                    } else {
                        currentTabIceCamAon = 1;
                    }
                    setCurrentTabIceCamAon(currentTabIceCamAon);
                    binding.iceoIceCamAon.iceCamAonImageCaptureEnableOption.setValue(String.valueOf(currentTab));
                    for (int i = 0; i < 2; i++) {
                        if (i == currentTabIceCamAon) {
                            enableDisableTabsIceCamAon(i, true,
                                    "KEY_IMAGE_CAPTURE_ENABLE_OPTION");
                        } else {
                            enableDisableTabsIceCamAon(i, false,
                                    "KEY_IMAGE_CAPTURE_ENABLE_OPTION");
                        }
                    }
                } else {
                    // Other types select the tab whose index equals the option and enable only
                    // that one among tabs 0 to 3.
                    setCurrentTab(currentTab);
                    for (int i = 0; i < 4; i++) {
                        if (i == currentTab) {
                            enableDisableTabs(i, true);
                        } else {
                            enableDisableTabs(i, false);
                        }
                    }
                }
            }

            if (cmd.Title.equalsIgnoreCase("image_capture_per_time_slot")) {
                binding.visionImageOption.imageCaptureTimeSlotLayout.setValue(cmd.Data);
                binding.visionImageOption.imageCaptureDayTimeSlotLayout.setValue(cmd.Data);
                binding.visionImageOption.imageSingleTimeCaptureOptionLayout.setValue(cmd.Data);
                binding.visionImageOption.imageCaptureCountLayout.setValue(cmd.Data);
            }

            // The interval fills both the generic and the ICEO row, whichever of the two is
            // visible.
            if (cmd.Title.equalsIgnoreCase("Image Capture Interval")) {
                binding.visionImageOption.imageCaptureIntervalLayout.setValue(cmd.Data);
                binding.iceoIceCamAon.iceCamAonImageCaptureIntervalLayout.setValue(cmd.Data);
            }
        }
    }

    /**
     * Parses every slot config reply: the camera slot reads and the door open and door close
     * schedule reads. Camera records go to camera one or camera two views according to
     * currentCamera; schedule records apply whatever the camera. Switch states are set before any
     * hide call, so the switch listeners first show or hide parts of the slot, and hideSlot then
     * hides it when the status is Off.
     */
    private void parseCameraSlotConfig(ArrayList<CommandDataModel> commands) {
        for (CommandDataModel cmd : commands) {

            if (cmd.Title.equalsIgnoreCase("current camera")) {
                // Kept in the field, so it still applies to the next reply if that one has no
                // current camera record.
                currentCamera = Integer.parseInt(cmd.Data);
            }

            if (currentCamera == 1) {
                if (cmd.Title.equalsIgnoreCase("brightness")) {
                    binding.cameraConfigSlot.brightnessIceCamOneLayout.setValue(cmd.Data);

                }
                if (cmd.Title.equalsIgnoreCase("contrast")) {
                    binding.cameraConfigSlot.contrastIceCamOneLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("saturation")) {
                    binding.cameraConfigSlot.saturationIceCamOneLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("shutter_speed")) {
                    binding.cameraConfigSlot.shutterSpeedIceCamOneLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("camera_quality")) {
                    binding.cameraConfigSlot.cameraQualityIceCamOneLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("effect")) {
                    binding.cameraConfigSlot.effectsIceCamOneLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("light_mode")) {
                    binding.cameraConfigSlot.lightModeIceCamOneLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("camera_clock")) {
                    binding.cameraConfigSlot.cameraClockIceCamOneLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("cdly")) {
                    binding.cameraConfigSlot.cdlyIceCamOneLayout.setValue(cmd.Data);
                    // The slot cdly row is relabelled as the rotation angle as soon as a value
                    // arrives.
                    binding.cameraConfigSlot.cdlyIceCamOneLayout.setLabel(language
                            .get("ImageRotationAngle", "Image rotation angle"));
                }
                if (cmd.Title.equalsIgnoreCase("Drive")) {
                    binding.cameraConfigSlot.driveIceCamOneLayout.setValue(cmd.Data);
                }
                // Checked for every camera one record, but readCameraTwoSlotConfig clears the
                // flag, so the camera two read is queued once.
                if (isNeedToFetchCamera2Config) {
                    readCameraTwoSlotConfig(slotPosition);
                }
            } else {
                if (cmd.Title.equalsIgnoreCase("brightness")) {
                    binding.cameraConfigSlot.brightnessIceCamTwoLayout.setValue(cmd.Data);

                }
                if (cmd.Title.equalsIgnoreCase("contrast")) {
                    binding.cameraConfigSlot.contrastIceCamTwoLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("saturation")) {
                    binding.cameraConfigSlot.saturationIceCamTwoLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("shutter_speed")) {
                    binding.cameraConfigSlot.shutterSpeedIceCamTwoLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("camera_quality")) {
                    binding.cameraConfigSlot.cameraQualityIceCamTwoLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("effect")) {
                    binding.cameraConfigSlot.effectsIceCamTwoLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("light_mode")) {
                    binding.cameraConfigSlot.lightModeIceCamTwoLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("camera_clock")) {
                    binding.cameraConfigSlot.cameraClockIceCamTwoLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("cdly")) {
                    binding.cameraConfigSlot.cdlyIceCamTwoLayout.setValue(cmd.Data);
                    binding.cameraConfigSlot.cdlyIceCamTwoLayout.setLabel(language
                            .get("ImageRotationAngle", "Image rotation angle"));
                }
                if (cmd.Title.equalsIgnoreCase("Drive")) {
                    binding.cameraConfigSlot.driveIceCamTwoLayout.setValue(cmd.Data);
                }
            }

            if(cmd.Title.equalsIgnoreCase("key_door_open_slot_one_start_hour_minute")) {
                binding.iceoIceCamAon.doorOpenSlotOneView.setStartTime(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("key_door_open_slot_two_start_hour_minute")) {
                binding.iceoIceCamAon.doorOpenSlotTwoView.setStartTime(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("key_door_open_slot_three_start_hour_minute")) {
                binding.iceoIceCamAon.doorOpenSlotThreeView.setStartTime(cmd.Data);
            }
            if(cmd.Title.equalsIgnoreCase("key_door_open_slot_one_stop_hour_minute")) {
                binding.iceoIceCamAon.doorOpenSlotOneView.setStopTime(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("key_door_open_slot_two_stop_hour_minute")) {
                binding.iceoIceCamAon.doorOpenSlotTwoView.setStopTime(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("key_door_open_slot_three_stop_hour_minute")) {
                binding.iceoIceCamAon.doorOpenSlotThreeView.setStopTime(cmd.Data);
            }

            // Both branches leave the all switch checked exactly when the data is On. During the
            // read its listener does not copy the state to the days; each day has its own record
            // below.
            if(cmd.Title.equalsIgnoreCase("key_open_all_day")) {
                if (cmd.Data.equalsIgnoreCase("On")) {
                    binding.iceoIceCamAon.doorOpenDayView.switchAllLayout.getSwitchView()
                            .setChecked(cmd.Data.equalsIgnoreCase("On"));
                } else {
                    binding.iceoIceCamAon.doorOpenDayView.switchAllLayout.getSwitchView()
                            .setChecked(false);
                }

            }

            if(cmd.Title.equalsIgnoreCase("key_open_monday")) {
                binding.iceoIceCamAon.doorOpenDayView.switchMondayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_open_tuesday")) {
                binding.iceoIceCamAon.doorOpenDayView.switchTuesdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_open_wednesday")) {
                binding.iceoIceCamAon.doorOpenDayView.switchWednesdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_open_thursday")) {
                binding.iceoIceCamAon.doorOpenDayView.switchThursdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_open_friday")) {
                binding.iceoIceCamAon.doorOpenDayView.switchFridayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_open_saturday")) {
                binding.iceoIceCamAon.doorOpenDayView.switchSaturdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_open_sunday")) {
                binding.iceoIceCamAon.doorOpenDayView.switchSundayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_image_count_slot_one")) {
                binding.iceoIceCamAon.doorOpenSlotOneView.setImageCount(cmd.Data);
            } if(cmd.Title.equalsIgnoreCase("key_image_count_slot_two")) {
                binding.iceoIceCamAon.doorOpenSlotTwoView.setImageCount(cmd.Data);
            } if(cmd.Title.equalsIgnoreCase("key_image_count_slot_three")) {
                binding.iceoIceCamAon.doorOpenSlotThreeView.setImageCount(cmd.Data);
            }

            // Any data other than On unchecks the switch, but only Off also hides the slot.
            if(cmd.Title.equalsIgnoreCase("key_door_open_slot_one_status")) {
                binding.iceoIceCamAon.doorOpenSlotOneView.getSwitchSlot()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
                if (cmd.Data.equalsIgnoreCase("Off")) {
                    binding.iceoIceCamAon.doorOpenSlotOneView.hideSlot();
                }
            } if(cmd.Title.equalsIgnoreCase("key_door_open_slot_two_status")) {
                binding.iceoIceCamAon.doorOpenSlotTwoView.getSwitchSlot()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
                if (cmd.Data.equalsIgnoreCase("Off")) {
                    binding.iceoIceCamAon.doorOpenSlotTwoView.hideSlot();
                }
            } if(cmd.Title.equalsIgnoreCase("key_door_open_slot_three_status")) {
                binding.iceoIceCamAon.doorOpenSlotThreeView.getSwitchSlot()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
                if (cmd.Data.equalsIgnoreCase("Off")) {
                    binding.iceoIceCamAon.doorOpenSlotThreeView.hideSlot();
                }
            }

            // Door close slots carry only a start time.
            if(cmd.Title.equalsIgnoreCase("key_door_close_slot_one_start_hour_minute")) {
                binding.iceoIceCamAon.doorCloseSlotOneView.setStartTime(cmd.Data);
            } if(cmd.Title.equalsIgnoreCase("key_door_close_slot_two_start_hour_minute")) {
                binding.iceoIceCamAon.doorCloseSlotTwoView.setStartTime(cmd.Data);
            } if(cmd.Title.equalsIgnoreCase("key_door_close_slot_three_start_hour_minute")) {
                binding.iceoIceCamAon.doorCloseSlotThreeView.setStartTime(cmd.Data);
            }

            if(cmd.Title.equalsIgnoreCase("key_close_all_day")) {
                if (cmd.Data.equalsIgnoreCase("On")) {
                    binding.iceoIceCamAon.doorCloseDayView.switchAllLayout.getSwitchView()
                            .setChecked(cmd.Data.equalsIgnoreCase("On"));
                } else {
                    binding.iceoIceCamAon.doorCloseDayView.switchAllLayout.getSwitchView()
                            .setChecked(false);
                }
            }

            if(cmd.Title.equalsIgnoreCase("key_close_monday")) {
                binding.iceoIceCamAon.doorCloseDayView.switchMondayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_close_tuesday")) {
                binding.iceoIceCamAon.doorCloseDayView.switchTuesdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_close_wednesday")) {
                binding.iceoIceCamAon.doorCloseDayView.switchWednesdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_close_thursday")) {
                binding.iceoIceCamAon.doorCloseDayView.switchThursdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_close_friday")) {
                binding.iceoIceCamAon.doorCloseDayView.switchFridayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_close_saturday")) {
                binding.iceoIceCamAon.doorCloseDayView.switchSaturdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_close_sunday")) {
                binding.iceoIceCamAon.doorCloseDayView.switchSundayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_door_close_slot_one_status")) {
                binding.iceoIceCamAon.doorCloseSlotOneView.getSwitchSlot()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
                if (cmd.Data.equalsIgnoreCase("Off")) {
                    binding.iceoIceCamAon.doorCloseSlotOneView.hideSlot();
                }
            } if(cmd.Title.equalsIgnoreCase("key_door_close_slot_two_status")) {
                binding.iceoIceCamAon.doorCloseSlotTwoView.getSwitchSlot()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
                if (cmd.Data.equalsIgnoreCase("Off")) {
                    binding.iceoIceCamAon.doorCloseSlotTwoView.hideSlot();
                }
            } if(cmd.Title.equalsIgnoreCase("key_door_close_slot_three_status")) {
                binding.iceoIceCamAon.doorCloseSlotThreeView.getSwitchSlot()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
                if (cmd.Data.equalsIgnoreCase("Off")) {
                    binding.iceoIceCamAon.doorCloseSlotThreeView.hideSlot();
                }
            }
        }
    }

    /**
     * Fills the plain camera two rows by title, ignoring case; titles it does not know are passed
     * over.
     */
    private void parseCameraTwoSetting(ArrayList<CommandDataModel> list) {
        for (CommandDataModel model : list) {
            if (model.Title.equalsIgnoreCase("brightness")) {
                binding.cameraConfig.brightnessCamTwoLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("contrast")) {
                binding.cameraConfig.contrastCamTwoLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("saturation")) {
                binding.cameraConfig.saturationCamTwoLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("shutter_speed")) {
                binding.cameraConfig.shutterSpeedCamTwoLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("camera_quality")) {
                binding.cameraConfig.cameraQualityCamTwoLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("effect")) {
                binding.cameraConfig.effectsCamTwoLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("light_mode")) {
                binding.cameraConfig.lightModeCamTwoLayout.setValue(model.Data);
            }

            if (model.Title.equalsIgnoreCase("camera_clock")) {
                binding.cameraConfig.cameraClockCamTwoLayout.setValue(model.Data);
            }

            if (model.Title.equalsIgnoreCase("cdly")) {
                binding.cameraConfig.cdlyCamTwoLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("Drive")) {
                binding.cameraConfig.driveCamTwoLayout.setValue(model.Data);
            }

        }
    }

    /**
     * Fills the plain camera one rows. The cdly row is relabelled as the rotation angle on the
     * same five types that use the 0 to 360 picker.
     */
    private void parseCameraOneSetting(ArrayList<CommandDataModel> list) {

        for (CommandDataModel model : list) {
            if (model.Title.equalsIgnoreCase("brightness")) {
                binding.cameraConfig.brightnessCamOneLayout.setValue(model.Data);
            }

            if (model.Title.equalsIgnoreCase("contrast")) {
                binding.cameraConfig.contrastCamOneLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("saturation")) {
                binding.cameraConfig.saturationCamOneLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("shutter_speed")) {
                binding.cameraConfig.shutterSpeedCamOneLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("camera_quality")) {
                binding.cameraConfig.cameraQualityCamOneLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("effect")) {
                binding.cameraConfig.effectsCamOneLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("light_mode")) {
                binding.cameraConfig.lightModeCamOneLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("camera_clock")) {
                binding.cameraConfig.cameraClockCamOneLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("cdly")) {
                binding.cameraConfig.cdlyCamOneLayout.setValue(model.Data);
                if (lastConnectedSmartDevice != null && (lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SmartVisionV7R1
                        || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.PencilSmartVision
                        || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SingleCam || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamVision || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamAON)) {
                    binding.cameraConfig.cdlyCamOneLayout.setLabel(language.get("ImageRotationAngle", "Image rotation angle"));
                }
            }
            if (model.Title.equalsIgnoreCase("Drive")) {
                binding.cameraConfig.driveCamOneLayout.setValue(model.Data);
            }

        }
    }

    /**
     * Spreads the three enable dates over the time-based tabs. Date 1 fills day-time one, time one
     * and the single-shot start; date 2 fills day-time two, time two and the single-shot end; date
     * 3 fills day-time three and time three. The raw strings also go into the Utils statics that
     * the time pickers write.
     */
    private void parseCurrentTime(ArrayList<CommandDataModel> list) {

        for (CommandDataModel model : list) {
            if (model.Title.equalsIgnoreCase("image_1_enable_date")) {
                binding.visionImageOption.imageDayTimeOneLayout.setValue(model.Data);
                binding.visionImageOption.imageTimeOneLayout.setValue(WHUtils.getFormattedTimeString(model.Data));
                Utils.imageTimeOneTimeTab = model.Data;
                Utils.imageSingleTimeImageStartTimeLayout = model.Data;
                binding.visionImageOption.imageSingleTimeImageStartTimeLayout.setValue(WHUtils.getFormattedTimeString(model.Data));
            }
            if (model.Title.equalsIgnoreCase("image_2_enable_date")) {
                binding.visionImageOption.imageDayTimeTwoLayout.setValue(model.Data);
                binding.visionImageOption.imageTimeTwoLayout.setValue(WHUtils.getFormattedTimeString(model.Data));
                Utils.imageTimeTwoTimeTab = model.Data;
                Utils.imageSingleTimeImageEndTimeLayout = model.Data;
                binding.visionImageOption.imageSingleTimeImageEndTimeLayout.setValue(WHUtils.getFormattedTimeString(model.Data));
            }
            if (model.Title.equalsIgnoreCase("image_3_enable_date")) {
                binding.visionImageOption.imageDayTimeThreeLayout.setValue(model.Data);
                binding.visionImageOption.imageTimeThreeLayout.setValue(WHUtils.getFormattedTimeString(model.Data));
                Utils.imageTimeThreeTimeTab = model.Data;
            }
        }
    }

    /**
     * Selects an ICEO tab and sets the two layouts directly. The direct change matters when the
     * tab is already selected, because reselection runs only the empty onTabReselected, and when
     * there is no tab at that position.
     */
    private void setCurrentTabIceCamAon(int position) {
        Log.d("ImageConfigurationDialog", "setCurrentTabIceCamAon: position => " + position);
        TabLayout.Tab tab = binding.iceoIceCamAon.tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }

        if (position == 0) {
            binding.iceoIceCamAon.tabIceCamAonIntervalLayout.setVisibility(View.VISIBLE);
            binding.iceoIceCamAon.tabIceCamAonImageSlotModeLayout.setVisibility(View.GONE);

        } else if (position == 1) {
            binding.iceoIceCamAon.tabIceCamAonIntervalLayout.setVisibility(View.GONE);
            binding.iceoIceCamAon.tabIceCamAonImageSlotModeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disabling only stops taps on the tab view; the content layout is left as it is. from is used
     * only in the log.
     */
    private void enableDisableTabsIceCamAon(int tabPosition, boolean enable, String from) {
        Log.d("ImageConfigurationDialog", "enableDisableTabsIceCamAon: from " + from + " position => " + tabPosition);
        TabLayout.Tab tab = binding.iceoIceCamAon.tabLayout.getTabAt(tabPosition);
        if (tab != null) {
            tab.view.setEnabled(enable);
        }
    }

    /**
     * Sets the door angle picker bounds from the type in Utils.smartDeviceForDashboardActivity and
     * rewrites both range labels. SingleCam: angle one 1 to 40, angle two 30 to 90; any other
     * type: 1 to 20 and 20 to 90. With that static null the bounds keep their earlier values, 0 at
     * first. Worked label: Door Open Angle 1 (Range: 1-20).
     */
    private void onImageCaptureModeChange() {

        if (Utils.smartDeviceForDashboardActivity != null) {
            if (Utils.smartDeviceForDashboardActivity.getSmartDeviceType() == SmartDeviceType.SingleCam) {
                door_open_angle1_min_value = 1;
                door_open_angle1_max_value = 40;
                door_close_angle2_min_value = 30;
                door_close_angle2_max_value = 90;
            } else {
                door_open_angle1_min_value = 1;
                door_open_angle1_max_value = 20;
                door_close_angle2_min_value = 20;
                door_close_angle2_max_value = 90;
            }
        }

        binding.doorOpenAngleOneRangeLayout.setLabel(String.format(language.get("ImageDoorOpenAngleOneRange", "Door Open Angle 1 (Range: %d-%d)"), door_open_angle1_min_value, door_open_angle1_max_value));
        binding.doorOpenAngleTwoRangeLayout.setLabel(String.format(language.get("ImageDoorCloseAngleTwoRange", "Door Close Angle 2 (Range: %d-%d)"), door_close_angle2_min_value, door_close_angle2_max_value));

    }

    /**
     * Each packet re-arms the five-second watchdog, so a download only times out after five quiet
     * seconds. Worked: packet 25 of 50 gives 50 percent, and packet 0 counts as 1, giving 2
     * percent.
     */
    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int packetId, int packetCount) {
        Log.e("ImageConfigurationDialog", "onImageDownloadProgress: packetId =>  packetCount => " + packetCount);
        if (handler != null) {
            handler.removeCallbacks(cancelCommand);
            handler.postDelayed(cancelCommand, 5000);
        }
        float progressPercent = ((packetId == 0 ? packetId + 1 : packetId) / (float) packetCount) * 100;
        Log.e("ImageConfigurationDialog", "onImageDownloadProgress: packetId =>  packetCount => " + packetCount);
        // The size is packetCount times the packet size in KB, shown as a float string: 50 packets
        // of 240 bytes show 11.71875, of 20 bytes 0.9765625. A zero count shows 0.
        showProgress((packetCount == 0 ? "0" : (packetCount * (smartDeviceManager.is240BytesSupported() ? 240f : 20f) / 1024f)) + language.get("ImageDownloadProgress", " KB Size Image Download ")  + (int) progressPercent + "%");
    }

    /**
     * Handles the end of an image download on the UI thread. On success the image goes to
     * Utils.splitAndSave and is also written whole to vision.jpg in the storage path, and
     * MainImageActivity is started; a failed file write is only logged and the activity still
     * starts. Otherwise a toast says the image is not available.
     */
    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean responseOK, ByteArrayOutputStream imageDataStream) {
        Log.e("ImageConfigurationDialog", "onImageDownloadCompleted: ");
        ((BaseActivity) context).runOnUiThread(() -> {
            try {
                handler.removeCallbacks(cancelCommand);
                dismissProgress();
                if (responseOK) {
                    String path = SPreferences.getStoragePath(context);
                    byte[] byteArray = imageDataStream.toByteArray();
                    Utils.splitAndSave(byteArray, path);
                    FileOutputStream fos = null;
                    try {
                        // The old file is deleted first and the stream opens with append false, so
                        // the file holds only this image.
                        FileUtils.deleteFile(new File(path, "vision.jpg"), null);
                        fos = new FileOutputStream(path + File.separator + "vision.jpg", false);
                        fos.write(byteArray);
                    } catch (IOException e) {
                        MyBugfender.Log.e("ImageConfigurationDialog", e);
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                MyBugfender.Log.e("ImageConfigurationDialog", e);
                            }
                        }
                    }

                    showImage();
                } else {
                    Toast.makeText(context, language.get("ImageNotAvailable", "Image not available"), Toast.LENGTH_SHORT).show();
                }
            } catch (Throwable undeclared) {
                // Rethrows anything caught unchanged, checked exceptions included, through
                // rethrow$.
                throw rethrow$(undeclared);
            }
        });

    }

    /**
     * Rethrows t as it is, checked or not, without declaring it. The return type only lets
     * callers write {@code throw rethrow$(t);}; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Opens MainImageActivity after a download has been saved.
     */
    private void showImage() {
        startActivity(new Intent(context, MainImageActivity.class));
    }

    /**
     * Shows one shared progress fragment under the tag ProgressDialogFragment: a new one is added
     * with the message in its arguments, an existing one only gets the new message.
     * commitAllowingStateLoss lets it be added after the activity state is saved, and
     * setCancelable(false) keeps the user from closing it.
     */
    private void showProgress(String message) {
        try {
            if (context != null) {
                ProgressDialogFragment dialogFragment = (ProgressDialogFragment) ((BaseActivity) context).getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
                if (dialogFragment == null) {
                    dialogFragment = new ProgressDialogFragment();
                    dialogFragment.setCancelable(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("ProgressDialogMessage", message);
                    dialogFragment.setArguments(bundle);
                    ((BaseActivity) context).getSupportFragmentManager().beginTransaction().add(dialogFragment, "ProgressDialogFragment").commitAllowingStateLoss();
                } else {
                    dialogFragment.setMessage(message);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e("ImageConfigurationDialog", e);
        }
    }

    /**
     * Removes the tagged progress fragment if one is found, and does nothing when none is shown.
     */
    private void dismissProgress() {
        try {
            ProgressDialogFragment dialogFragment = (ProgressDialogFragment) ((BaseActivity) context).getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
            if (dialogFragment != null) {
                ((BaseActivity) context).getSupportFragmentManager().beginTransaction().remove(dialogFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            MyBugfender.Log.e("ImageConfigurationDialog", e);
        }
    }

    /**
     * Hands the callbacks back and removes everything pending on the handler, so no queued step,
     * delayed send or watchdog from this dialog runs after it closes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (smartDeviceManager != null) {
            smartDeviceManager.setSmartDeviceCallback(smartDeviceCallback);
        }
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    /**
     * Selects a generic tab and updates its layouts directly, for the same reason as
     * setCurrentTabIceCamAon. A missing tab changes nothing.
     */
    private void setCurrentTab(int position) {
        TabLayout.Tab tab = binding.visionImageOption.tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
            updateTabsUI(position);
        }
    }

    /**
     * Shows the one layout that belongs to the tab position: 0 door open, 1 time, 2 day and time,
     * 3 interval, 4 single time. Any other position changes nothing.
     */
    private void updateTabsUI(int position) {
        try {
            if (position == 0) {
                /*Door Open*/
                binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.VISIBLE);
                binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);
            } else if (position == 1) {
                /*Time - 1*/
                binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabTimeLayout.setVisibility(View.VISIBLE);
                binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);
            } else if (position == 2) {
                /*Day And Time - 2*/
                binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.VISIBLE);
                binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);
            } else if (position == 3) {
                /*Interval*/
                binding.visionImageOption.tabIntervalLayout.setVisibility(View.VISIBLE);
                binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);
            } else if (position == 4) {
                /*Single Time*/
                binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MyBugfender.Log.e("ImageConfigurationDialog", e);
        }
    }

    /**
     * Hides or shows the tab view only; the tab stays in the strip, so positions used elsewhere
     * keep their meaning.
     */
    private void hideAndShowTabs(int position, int visibility) {
        TabLayout.Tab tab = binding.visionImageOption.tabLayout.getTabAt(position);
        if (tab != null) {
            tab.view.setVisibility(visibility);
        }
    }

    /**
     * Enables or disables taps on one generic tab.
     */
    private void enableDisableTabs(int tabPosition, boolean enable) {
        TabLayout.Tab tab = binding.visionImageOption.tabLayout.getTabAt(tabPosition);
        if (tab != null) {
            tab.view.setEnabled(enable);
        }
    }

    /**
     * Sets every label to its localized text before data arrives. The range labels start as 0-0
     * until onImageCaptureModeChange sets the bounds. The cdly rows start as Cdly, except camera
     * two of the plain layout, which is always the rotation angle; the parse methods relabel the
     * others later.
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
     * True sends the text to the remote log at verbose level; false writes it to logcat only.
     */
    private void sendUpdate(String text, boolean isMessage) {
        if (isMessage) {
            MyBugfender.Log.d("ImageConfigurationDialog", text, Log.VERBOSE);
        } else {
            Log.d("ImageConfigurationDialog", text);
        }
    }

    /**
     * True only for IceCamVision at firmware 1.01 or later, with both device and manager known.
     * Worked: 1.00 gives false, while 1.01 and 2.0 give true.
     */
    private boolean isImageCaptureCountSupported() {
        return lastConnectedSmartDevice != null &&
                smartDeviceManager != null &&
                lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamVision &&
                smartDeviceManager.getFirmwareNumberFloat() >= 1.01f;
    }

    /**
     * PencilSmartVision and SingleCam only.
     */
    private boolean isImageCapturePerTimeSlotSupported() {
        return smartDeviceType == SmartDeviceType.PencilSmartVision || smartDeviceType == SmartDeviceType.SingleCam;
    }


    /**
     * Called by the slot views. Unlike the switch listeners it does not check
     * isDeviceDetailRunning, so any call marks the schedule as changed and shows Done.
     */
    @Override
    public void onSlotValueChanged() {
        isImageSlotModeValueChanged = true;
        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
    }


    /**
     * Resets camera settings to factory defaults. IceCamAON first asks which door slots to reset
     * and sends a six-byte mask; other types send a single zero byte at once. The reply is handled
     * outside both chains: onCommandData removes the progress and shows a toast.
     */
    private void resetCameraSettings() {
        if (smartDeviceType == SmartDeviceType.IceCamAON) {
            boolean[] checkedItems = new boolean[1];
            checkedItems[0] = false;

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(language.get("ChooseSlotToReset", "Choose Slot to reset"));
            builder.setIcon(R.drawable.ic_launcher);

            // Selections are matched by item text, so the entries of R.array.camera_slot have to
            // equal the strings below for a slot flag to be set.
            String[] listItems = getResources().getStringArray(R.array.camera_slot);
            boolean[] checkedItem = new boolean[listItems.length];
            List<String> myList = Arrays.asList(listItems);

            builder.setMultiChoiceItems(listItems, checkedItem, (dialogInterface, which, isChecked) -> {
                checkedItem[which] = isChecked;
            });
            builder.setPositiveButton(language.get("Done", "Done"), (dialogInterface, i) -> {
                clearSlotFlags();

                for (int j = 0; j < checkedItem.length; j++) {
                    if (checkedItem[j]) {
                        // Set for any checked item, even one whose text matches no slot, so Done
                        // then sends a mask of all zeros.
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
                // checkedItems[0] alone decides, so the condition holds whenever anything was
                // checked.
                if (isSlotOneDoorCloseChecked || isSlotOneDoorOpenChecked || isSlotTwoDoorCloseChecked || isSlotTwoDoorOpenChecked ||
                        isSlotThreeDoorCloseChecked || isSlotThreeDoorOpenChecked || checkedItems[0]) {
                    showProgress(language.get("ApplyingSettings", "Applying settings..."));
                    ByteArrayOutputStream byteArrayOutputStream = getResetCameraSettingBytes();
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
            // Types other than IceCamAON send one zero byte, with no progress dialog.
            FetchData(Commands.SET_CAMERA_FACTORY_DEFAULT_SETTING, new byte[]{0b00000000});
        }
    }

    /**
     * Builds the reset mask: door open slots one to three, then door close slots one to three, one
     * byte each, 1 when checked. Worked: slot two door open and slot one door close give 00 01 00
     * 01 00 00.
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
     * The remaining callbacks belong to SmartDeviceCallback and this dialog leaves them empty.
     */
    @Override
    public void onData(SmartDevice connectedSmartDevice, Commands requestCommand, ArrayList<BLETagModel> results, ByteArrayOutputStream fullData) {

    }

    @Override
    public void onDataProgress(SmartDevice connectedSmartDevice, int progress, int total) {

    }

    @Override
    public void onUpdate(SmartDevice connectedSmartDevice, String data) {

    }

    @Override
    public void onUpdateRssi(SmartDevice connectedSmartDevice, int rssi, int txPower, double distance, String data) {

    }
}
