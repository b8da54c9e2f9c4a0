/*
 * Runs the dashboard screen for one camera-equipped BLE smart device. After a connection it reads
 * the device's settings in a fixed chain of commands and shows them in bound rows. The user edits
 * them through number and combo dialogs, and on Done a second chain writes back only what changed.
 * Each chain step sends one command through FetchData, which waits 600 ms, arms a timeout and
 * hands the bytes to the shared SmartDeviceManager; the reply returns through onCommandData, is
 * applied on the UI thread by showCommandData, and that posts the next step. Image calibration is
 * a separate cycle: read camera settings, disconnect, pick values, rescan and reconnect to write
 * them, disconnect again, wait for an advertisement reporting image data, then reconnect and
 * download the image for MainImageActivity. The flags and step fields are shared by click
 * handlers, device callbacks and handler runnables, and the static
 * Utils.smartDeviceForDashboardActivity holds the current device for all of them.
 */
package com.selberex.warehouseapp.connection.device;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.WarehouseApp;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.connection.MainImageActivity;
import com.selberex.warehouseapp.connection.dialog.CustomNumberComboSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.CustomNumberMultipleComboSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.CustomNumberSelectionDialog;
import com.selberex.warehouseapp.connection.dialog.EventDialog;
import com.selberex.warehouseapp.connection.dialog.IBeaconEddystoneConfigurationDialog;
import com.selberex.warehouseapp.connection.dialog.ImageConfigurationDialog;
import com.selberex.warehouseapp.connection.interfaces.SmartInterface;
import com.selberex.warehouseapp.databinding.ActivityDashboardBinding;
import com.selberex.warehouseapp.databinding.ImageCalibrationInputDialogBinding;
import com.selberex.warehouseapp.util.ProgressHelper;
import com.selberex.warehouseapp.util.WHConstant;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.BluetoothLeDeviceStore;
import com.lelibrary.androidlelibrary.ble.BluetoothLeScanner;
import com.lelibrary.androidlelibrary.ble.ScanType;
import com.lelibrary.androidlelibrary.ble.ScannerCallback;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceModel;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.ble.SmartDeviceUtils;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.config.FileUtils;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.reader.BinaryReader;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSmartDevicePingModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Receives three kinds of events: connection, command-reply and image-transfer callbacks through
 * SmartInterface, scan results from its own BluetoothLeScanner through ScannerCallback, and taps
 * on dashboard rows through OnClickListener. Every UI call goes through the passed binding and
 * casts the context to BaseActivity, so the context must be that activity.
 */
public class SmartCameraVision implements SmartInterface, View.OnClickListener, ScannerCallback {

    private static final String TAG = "SmartCameraVision";
    private Context context;
    private ActivityDashboardBinding binding;
    private Language language;
    private SmartDeviceCallback smartDeviceCallback;
    private SmartDeviceManager smartDeviceManager;
    private CustomNumberSelectionDialog customDialog;
    private CustomNumberComboSelectionDialog customComboDialog;
    private CustomNumberMultipleComboSelectionDialog customMultipleComboDialog;
    /**
     * Both come from the EVENT_COUNT reply. currentIndexValue caps the last-read-index dialog and
     * blocks it when zero. lastReadIndexValue is the baseline updateLastReadIndexCommand compares
     * the screen with; it is refreshed from the screen when the write chain finishes.
     */
    private int currentIndexValue, lastReadIndexValue;
    private BluetoothLeScanner mScanner;
    private ProgressHelper progressHelper;
    private Handler handler;
    private ProgressDialog myDialog;
    /**
     * Calibration stage flags. isImageCalibration marks the whole cycle and makes onDeviceFound
     * react. isWaitingForCaptureImage is set once the camera settings are written, so the next
     * disconnect starts a rescan and only an advertisement with image data triggers a reconnect.
     * isImageCalibrationFirstDisconnect makes the next onConnect write imageCalibrationInput
     * instead of reading settings.
     */
    private boolean isImageCalibration = false;
    private boolean isWaitingForCaptureImage = false;
    private boolean isImageCalibrationFirstDisconnect = false;
    /**
     * Set by the switch listeners and dialogs, read by the write chain to decide whether a command
     * is sent, and cleared when that chain reaches IDLE.
     */
    private boolean isEnableTakePictureChanged = false;
    private boolean isThresholdValuesChanged = false;
    private boolean isStandByChanged = false;
    /**
     * True while the read or write chain runs. It keeps the switch listeners from treating
     * programmatic setChecked calls as user edits, gates most of showCommandData, and stops the
     * vision dialog from opening mid-sequence.
     */
    private boolean isDeviceDetailRunning = false;
    /**
     * Values as last read from the device, used as baselines. Heartbeat and advertising period are
     * sent only when the screen differs from them, and the environment interval is resent
     * unchanged as the second byte of SET_INTERVAL.
     */
    private String initHeartBeatValue, initEnvironmentValue, initAddsPeriodInterval;
    /**
     * Same role as the flags above. isGlobalTxPowerSavingChanged is also raised by the
     * power-saving advertising row, because one command carries both power-saving values.
     */
    private boolean isGlobalTxPowerChanged = false;
    private boolean isGlobalTxPowerSavingChanged = false;
    private boolean isEnergySavingIntervalChanged = false;
    /**
     * Camera-settings payload built from the calibration spinners, held across the disconnect and
     * rescan until onConnect sends it.
     */
    private byte[] imageCalibrationInput = null;
    /**
     * Full READ_CAMERA_SETTING reply; imageCalibration skips its first entry and maps the rest
     * onto the spinners in order.
     */
    private ArrayList<CommandDataModel> lastCameraSettings = null;

    /**
     * Shows the progress indicator before any connection exists; it is cleared when the read chain
     * reaches IDLE, a command times out or the device disconnects. The handler is bound to the
     * main looper, so every posted step, timeout and delayed send runs on the UI thread.
     */
    public SmartCameraVision(Context context, ActivityDashboardBinding binding, SmartDeviceCallback smartDeviceCallback) {
        this.context = context;
        this.binding = binding;
        this.language = Language.getInstance();
        this.smartDeviceCallback = smartDeviceCallback;
        this.smartDeviceManager = ((WarehouseApp) context.getApplicationContext()).getSmartDeviceManager();
        // In this class the scanner is started only by reconnectToLastDevice during image
        // calibration, and its scan type is narrowed to smart devices.
        this.mScanner = new BluetoothLeScanner("SmartCameraVision", this, this.context, false, SPreferences.getIsLimitLocation(context));
        this.mScanner.setScanType(ScanType.SmartDevices);
        this.handler = new Handler(Looper.getMainLooper());
        this.progressHelper = new ProgressHelper(this.context);
        this.progressHelper.showProgress("");
        setListeners();
    }

    /**
     * hideShowViews runs before the switch listeners are attached, so setting the standby switch
     * from the advertised state is not counted as a user change.
     */
    private void setListeners() {
        try {
            hideShowViews();
            binding.itemDeviceStatus.lastEventIndexLayout.setOnClickListener(this);
            binding.itemDeviceStatus.heartBeatLayout.setOnClickListener(this);
            binding.itemDeviceStatus.advtFrequencyLayout.setOnClickListener(this);
            binding.itemDeviceStatus.globalTxLayout.setOnClickListener(this);
            binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setOnClickListener(this);
            binding.itemDeviceStatus.globalTxPowerSavingLayout.setOnClickListener(this);
            binding.iBeaconEddystoneMainLayout.setOnClickListener(this);
            binding.thresholdLayout.movementGLayout.setOnClickListener(this);
            binding.thresholdLayout.movementTimeLayout.setOnClickListener(this);
            binding.thresholdLayout.temperatureLayout.setOnClickListener(this);
            binding.thresholdLayout.ambientLightLayout.setOnClickListener(this);
            binding.thresholdLayout.humidityLayout.setOnClickListener(this);
            binding.energySavingStartEndTimeLayout.setOnClickListener(this);
            binding.txtDisableEnergySaving.setOnClickListener(this);
            binding.visionMainLayout.setOnClickListener(this);
            binding.toolBarLayout.btnDone.setOnClickListener(this);

            // Sends the phone's current time as whole epoch seconds, formatted in the default zone
            // and converted back by writeByte's Date branch. The SET_REAL_TIME_CLOCK reply
            // triggers a CURRENT_TIME read, so the row shows what the device now reports.
            binding.itemDeviceStatus.currentTimeLayout.getImageButton().setOnClickListener(view -> {
                long deviceEpochTime = System.currentTimeMillis() / 1000;
                String dateTime = DateUtils.getDate(deviceEpochTime, TimeZone.getDefault());
                updateDateAndTimeCommand(dateTime);
            });

            // Changes made while a chain runs are ignored. nextStep sets this switch at IDLE while
            // isDeviceDetailRunning is still true, so loading the device value does not reveal
            // Done.
            binding.itemDeviceStatus.enableTakePictureLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isEnableTakePictureChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });


            // Same guard as the take-picture switch; updateStandByModeCommand sends the chosen
            // position as 1 or 0.
            binding.itemDeviceStatus.standByLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isStandByChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }

    /**
     * Puts the next onConnect back on the normal read path and makes onDeviceFound ignore scan
     * results.
     */
    public void resetImageCalibration() {
        this.isImageCalibrationFirstDisconnect = false;
        this.isWaitingForCaptureImage = false;
        this.isImageCalibration = false;
    }

    /**
     * Clears the calibration flags so onConnect starts the read chain, and sets
     * isDeviceDetailRunning so switch changes during connection are not counted. The BLE password
     * is looked up by the trimmed address with an empty default.
     */
    private synchronized void connect(SmartDevice smartDevice) {
        if (smartDevice != null) {
            try {
                isDeviceDetailRunning = true;
                isImageCalibrationFirstDisconnect = false;
                isWaitingForCaptureImage = false;
                isImageCalibration = false;
                progressHelper.showProgress(null);
                smartDevice.setPassword(Utils.getBLEPassword(context, smartDevice.getAddress().trim(), ""));
                if (smartDeviceManager != null) {
                    smartDeviceManager.connect(smartDevice);
                }
            } catch (Exception exception) {
                MyBugfender.Log.e(TAG, exception);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every row first requires that the manager is not disconnected; btnDone and the vision
        // row additionally check isConnected.
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                dialog.dismiss();
            }, language.get("OK", "OK"));
            return;
        }

        // The beacon dialog opens only when a device object is stored in the static field.
        if (v.getId() == R.id.iBeaconEddystoneMainLayout) {
            if (Utils.smartDeviceForDashboardActivity == null) {
                Toast.makeText(context, "Device is not connected.", Toast.LENGTH_LONG).show();
                return;
            }
            IBeaconEddystoneConfigurationDialog eddystoneConfigurationDialog = new IBeaconEddystoneConfigurationDialog(smartDeviceCallback);
            eddystoneConfigurationDialog.show(((BaseActivity) context).getSupportFragmentManager(), "EnergyAndPowerSavingDialog");
        } else if (v.getId() == R.id.btnDone) {
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                        -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }
            // The write chain starts directly at HEARTBEAT_INTERVAL, because from START
            // nextSetStep would not move. Each step either sends its command, whose reply posts
            // nextSetStep, or posts nextSetStep itself when nothing changed.
            isDeviceDetailRunning = true;
            progressHelper.showProgress(language.get("PleaseWait", "Please wait..."));
            currentSetStep = SetProcessStep.HEARTBEAT_INTERVAL;
            handler.post(executeNextSetStep);

        } else if (v.getId() == R.id.visionMainLayout) {
            // Opens the image configuration dialog only when no chain is running. If the link
            // dropped, Retry reconnects to the stored device, which restarts the read chain.
            if (!isDeviceDetailRunning) {
                if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst",
                            "Device is not connected, please connect again"), -1,
                            (dialog, which) -> {
                                dialog.dismiss();
                                connect(Utils.smartDeviceForDashboardActivity);
                            }, language.get("WarehouseRetry", "Retry"));
                    return;
                }

                ImageConfigurationDialog configurationDialog = new ImageConfigurationDialog(smartDeviceCallback);
                configurationDialog.show(((BaseActivity) context).getSupportFragmentManager(), "ImageConfigurationDialog");
            }
        } else if (v.getId() == R.id.lastEventIndexLayout) {
            // The dialog limit first comes from the displayed current index and is then replaced
            // by currentIndexValue. When that is zero a toast explains and the dialog is never
            // shown. No change flag is set: updateLastReadIndexCommand compares the screen with
            // lastReadIndexValue instead.
            customDialog = new CustomNumberSelectionDialog(context, language.get("LastReadEventIndex", "Last Read Event Index"), language.get("LastReadEventIndex", "Last Read Event Index"), binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            try {
                customDialog.setMaxValue(Integer.parseInt(binding.itemDeviceStatus.currentEventIndexLayout.getValue()));
            } catch (Exception exception) {
                MyBugfender.Log.e(TAG, exception);
            }
            if (currentIndexValue == 0) {
                Toast.makeText(context, language.get("LastEventIndexWarning", "Can not modify value as device does not have any events."), Toast.LENGTH_LONG).show();
                return;
            }
            customDialog.setMinValue(0);
            customDialog.setMaxValue(currentIndexValue);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.lastEventIndexLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.heartBeatLayout) {
            // Heartbeat interval in minutes, 1 to 60. As with the last index, a change is detected
            // by comparing with initHeartBeatValue rather than through a flag.
            customDialog = new CustomNumberSelectionDialog(context, language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), language.get("HeartBeatInterval", "Heartbeat Interval (In Minutes)"), binding.itemDeviceStatus.heartBeatLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(60);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.itemDeviceStatus.heartBeatLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.advtFrequencyLayout) {
            // Third-party beacons get a floor of 100 ms and must use a multiple of 100: 250 is
            // rejected with a toast and the row keeps its old value, while 300 is accepted. Other
            // devices accept 20 to 10000. A change is detected by comparing with
            // initAddsPeriodInterval.
            customDialog = new CustomNumberSelectionDialog(context, language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), language.get("AdvertisementFrequency", "Advertisement Frequency (Milliseconds)"), binding.itemDeviceStatus.advtFrequencyLayout.getValue());
            customDialog.setMinValue(SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) ? 100 : 20);
            customDialog.setMaxValue(10000);
            customDialog.setOnDismissListener(dialog -> {
                if (!TextUtils.isEmpty(customDialog.selectedValue)) {
                    if (SmartDeviceType.isThirdPartyBeacon(smartDeviceManager.getDevice().getSmartDeviceType()) && Integer.parseInt(customDialog.selectedValue) % 100 != 0) {
                        Toast.makeText(context, language.get("AdvertisementFrequencyWarning", "Advertisement Frequency should be multiple of 100"), Toast.LENGTH_LONG).show();
                        return;
                    }
                    binding.itemDeviceStatus.advtFrequencyLayout.setValue(customDialog.selectedValue);
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.globalTxLayout) {
            if (!TextUtils.isEmpty(binding.itemDeviceStatus.globalTxLayout.getValue())) {
                // The combo works on indexes in 4 dBm steps: index = (dBm + 20) / 4, and back dBm
                // = index * 4 - 20. For -8 dBm the index is 3, and choosing index 6 writes 4.
                // Integer division truncates, so a displayed -6 maps to index 3 and would come
                // back as -8.
                int value = (Integer.parseInt(binding.itemDeviceStatus.globalTxLayout.getValue()) + 20) / 4;
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("GlobalPowerTx", "Global Tx Power"), language.get("GlobalPowerTx", "Global Tx Power"), value, WHConstant.globalTxPower);
                customComboDialog.setOnDismissListener(dialog -> {
                    // Only a changed and confirmed choice updates the row and raises the flag;
                    // cancel or the same index leaves everything as it was.
                    if (customComboDialog.selectedValue != value && !customComboDialog.isCancelPressed) {
                        binding.itemDeviceStatus.globalTxLayout.setValue(Integer.toString(customComboDialog.selectedValue * 4 - 20));
                        isGlobalTxPowerChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (v.getId() == R.id.advtFrequencyPowerSavingLayout) {
            // Same limits and multiple-of-100 rule as the normal row. It raises
            // isGlobalTxPowerSavingChanged because SET_INSIGMA_FRAME_POWER_SAVING_PARA sends this
            // interval and the power-saving Tx power together.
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
                    isGlobalTxPowerSavingChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.globalTxPowerSavingLayout) {
            if (!TextUtils.isEmpty(binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue())) {
                // Same index conversion as the normal Tx row, so -4 dBm shows as index 4. The
                // result is sent together with the power-saving interval.
                int value = (Integer.parseInt(binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue()) + 20) / 4;
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("GlobalPowerTx", "Global Tx Power"), language.get("GlobalPowerTx", "Global Tx Power"), value, WHConstant.globalTxPower);
                customComboDialog.setOnDismissListener(dialog -> {
                    if (customComboDialog.selectedValue != value && !customComboDialog.isCancelPressed) {
                        binding.itemDeviceStatus.globalTxPowerSavingLayout.setValue(Integer.toString(customComboDialog.selectedValue * 4 - 20));
                        isGlobalTxPowerSavingChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (v.getId() == R.id.energySavingStartEndTimeLayout) {
            try {
                // The row holds "HH:MM-HH:MM" or the "--:--" disabled marker. For an empty or
                // disabled row the dialog opens at 00:00 to 01:00. For "22:30-06:15" the split
                // gives 22, 30, 6 and 15. Parse errors are caught below and the dialog does not
                // open.
                String value = binding.energySavingStartEndTimeLayout.getValue();
                int st_hr = 0, st_min = 0, end_hr = 1, end_min = 0;
                if (!value.equals("") && !value.equalsIgnoreCase("--:--")) {
                    String[] arr = value.split("-");
                    st_hr = Integer.parseInt(arr[0].split(":")[0]);
                    st_min = Integer.parseInt(arr[0].split(":")[1]);
                    end_hr = Integer.parseInt(arr[1].split(":")[0]);
                    end_min = Integer.parseInt(arr[1].split(":")[1]);
                }

                customMultipleComboDialog = new CustomNumberMultipleComboSelectionDialog(context, language.get("EddystoneEnergySavingInterval", "Energy Saving Interval"), language.get("StartTime", "Start Time"), st_hr, st_min, language.get("EndTime", "End Time"), end_hr, end_min, WHConstant.timeRanges, WHConstant.timeValueRanges);
                customMultipleComboDialog.setOnDismissListener(dialog -> {
                    int selectedValue = customMultipleComboDialog.selectedValue;
                    int selectedValue2 = customMultipleComboDialog.selectedValue2;
                    int selectedValueTime1 = customMultipleComboDialog.selectedValueTime1;
                    int selectedValueTime2 = customMultipleComboDialog.selectedValueTime2;

                    // The row is parsed again at dismiss time to detect a real change. A disabled
                    // row counts as 00:00-00:00, so keeping the defaults 00:00-01:00 from a
                    // disabled row still counts as a change. Choices are written back with two
                    // digits: hour 7, minute 5, hour 19, minute 0 becomes "07:05-19:00".
                    String timeValue = binding.energySavingStartEndTimeLayout.getValue();
                    int st1 = 0, st2 = 0, et1 = 0, et2 = 0;
                    if (!timeValue.equals("") && !timeValue.equalsIgnoreCase("--:--")) {
                        String[] arr = timeValue.split("-");
                        st1 = Integer.parseInt(arr[0].split(":")[0]);
                        st2 = Integer.parseInt(arr[0].split(":")[1]);
                        et1 = Integer.parseInt(arr[1].split(":")[0]);
                        et2 = Integer.parseInt(arr[1].split(":")[1]);
                    }
                    if ((selectedValue != st1 || selectedValue2 != et1 || st2 != selectedValueTime1 || et2 != selectedValueTime2) && !customMultipleComboDialog.isCancelPressed) {
                        String value2 = String.format(Locale.ENGLISH, "%02d", selectedValue) + ":" + String.format(Locale.ENGLISH, "%02d", selectedValueTime1) + "-" + String.format(Locale.ENGLISH, "%02d", selectedValue2) + ":" + String.format(Locale.ENGLISH, "%02d", selectedValueTime2);
                        binding.energySavingStartEndTimeLayout.setValue(value2);
                        isEnergySavingIntervalChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customMultipleComboDialog.setCanceledOnTouchOutside(false);
                customMultipleComboDialog.show();
            } catch (Exception exception) {
                MyBugfender.Log.e(TAG, exception);
            }
        } else if (v.getId() == R.id.txtDisableEnergySaving) {
            // "--:--" is the disabled marker; updateEnergySavingIntervalValue turns it into a
            // fixed payload instead of parsing times.
            binding.energySavingStartEndTimeLayout.setValue("--:--");
            isEnergySavingIntervalChanged = true;
            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.movementGLayout) {
            // The five threshold rows share isThresholdValuesChanged because SET_SENSOR_THRESHOLD
            // sends all five values in one payload. G value and time range 1 to 127, which fits
            // the single signed byte each one is written as.
            customDialog = new CustomNumberSelectionDialog(context, language.get("MovementG", "Movement G"), language.get("MovementThresholdGValue", "Movement threshold G Value"), binding.thresholdLayout.movementGLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(127);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.thresholdLayout.movementGLayout.setValue(customDialog.selectedValue);
                    isThresholdValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.movementTimeLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("MovementTime", "Movement Time"), language.get("MovementThresholdTime", "Movement Threshold Time"), binding.thresholdLayout.movementTimeLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(127);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.thresholdLayout.movementTimeLayout.setValue(customDialog.selectedValue);
                    isThresholdValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.temperatureLayout) {
            // Temperature range is -20 to 30. It is written as a little-endian short, so -5
            // becomes 0xFB 0xFF.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ThresholdTemperature", "Temperature"), language.get("TemperatureOutOfThreshold", "Temperature out of threshold"), binding.thresholdLayout.temperatureLayout.getValue());
            customDialog.setMinValue(-20);
            customDialog.setMaxValue(30);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.thresholdLayout.temperatureLayout.setValue(customDialog.selectedValue);
                    isThresholdValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.ambientLightLayout) {
            // Ambient light 1 to 1000 is written as a short; humidity below, 1 to 100, is written
            // as one byte.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ThresholdAmbientLight", "Ambient Light"), language.get("LightOutOfThreshold", "Light out of threshold"), binding.thresholdLayout.ambientLightLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(1000);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.thresholdLayout.ambientLightLayout.setValue(customDialog.selectedValue);
                    isThresholdValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (v.getId() == R.id.humidityLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("Humidity", "Humidity"), language.get("HumidityOutOfThreshold", "Humidity out of threshold"), binding.thresholdLayout.humidityLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(100);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.thresholdLayout.humidityLayout.setValue(customDialog.selectedValue);
                    isThresholdValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        }
    }

    /**
     * Timeout action armed by executeCommand and by image packet progress. It drops the progress
     * indicator and the connection and clears isDeviceDetailRunning. Reply callbacks remove it, so
     * it only runs when no reply or packet arrives in time.
     */
    private final Runnable cancelCommand = () -> {
        try {
            progressHelper.dismissProgress();
            if (smartDeviceManager != null) {
                smartDeviceManager.disconnect(false);
            }
            isDeviceDetailRunning = false;
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    };

    /**
     * Waits 600 ms before each send, then replaces any pending timeout with a new one and sends.
     * The timeout value goes straight to postDelayed, so it counts milliseconds: FetchData passes
     * 5000, five seconds. Zero or less sends without a timeout.
     */
    private synchronized void executeCommand(Commands command, byte[] data, Integer timeoutSeconds, boolean isRetry) {
        handler.postDelayed(() -> {
            handler.removeCallbacks(cancelCommand);
            if (timeoutSeconds > 0) {
                handler.postDelayed(cancelCommand, timeoutSeconds);
            }
            if (smartDeviceManager != null) {
                smartDeviceManager.sendCommand(command, data);
            }
        }, 600);
    }

    /**
     * Stores the connected device in the static field the rest of the class reads. It then picks
     * one of three paths from the calibration flags: write chosen camera settings, download the
     * captured image, or run the read chain.
     */
    @Override
    public void onConnect(SmartDevice smartDevice) {
        try {
            Utils.smartDeviceForDashboardActivity = smartDevice;
            if (handler != null) {
                handler.post(() -> handler.removeCallbacks(cancelCommand));
            }
            // First reconnect after the user confirmed calibration values: the settings are
            // written, and their reply in showCommandData switches to waiting for a capture.
            if (isImageCalibrationFirstDisconnect) {
                FetchData(Commands.SET_CAMERA_SETTING, imageCalibrationInput);
            } else if (isImageCalibration) {
                FetchData(Commands.READ_IMAGE_DATA, null);
            } else {
                ((BaseActivity) context).runOnUiThread(this::hideShowViews);
                isDeviceDetailRunning = true;
                if (handler != null) {
                    // The read chain starts at START after one second; nextStep moves it to
                    // FIRMWARE_DETAIL before the first command is sent.
                    currentStep = ProcessStep.START;
                    handler.postDelayed(nextStep, 1000);
                }
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }

    /**
     * Shows the camera-specific groups and hides the gateway, scan, LoRa, social-distancing and
     * environment rows. The standby switch comes from the stored device's advertised state. If no
     * device is stored yet, the exception is logged and the rows set before it keep their new
     * visibility.
     */
    private void hideShowViews() {
        try {
            binding.energySavingGroup.setVisibility(View.VISIBLE);
            binding.visionMainLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.stmFirmwareLayout.setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.enableTakePictureLayout.setVisibility(View.VISIBLE);

            binding.gatewayMainLayout.setVisibility(View.GONE);
            binding.scanOnTimeMainLayout.setVisibility(View.GONE);
            binding.loraConfigurationMainLayout.setVisibility(View.GONE);
            binding.socialDistancingMainLayout.setVisibility(View.GONE);

            binding.thresholdLayout.getRoot().setVisibility(View.VISIBLE);
            binding.itemDeviceStatus.environmentLayout.setVisibility(View.GONE);
            binding.itemDeviceStatus.standByLayout.getSwitchView().setChecked(Utils.smartDeviceForDashboardActivity.isStandByControlStatus());
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }

    /**
     * A disconnect ends the running chain and closes the progress and scan dialogs. During
     * calibration the settings reply disconnects on purpose; with isWaitingForCaptureImage set,
     * this starts the rescan that waits for the image.
     */
    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        isDeviceDetailRunning = false;
        progressHelper.dismissProgress();
        dismissMyDialog();
        if (isWaitingForCaptureImage) {
            reconnectToLastDevice();
        }
    }

    /**
     * Acts only during calibration and only for the dashboard device's address. Before the capture
     * wait, any sighting reconnects; while waiting, only an advertisement with image data
     * available does. The connect uses the stored device object, and the freshly scanned object
     * then replaces it in the static field.
     */
    @Override
    public void onDeviceFound(BluetoothLeScanner bluetoothLeScanner, BluetoothLeDeviceStore bluetoothLeDeviceStore, SmartDevice smartDevice, Context context, boolean b, SmartDeviceModel smartDeviceModel) {
        try {
            if (smartDevice != null && bluetoothLeDeviceStore != null) {
                String address = smartDevice.getAddress().trim();
                if (isImageCalibration && address.equals(Utils.smartDeviceForDashboardActivity.getAddress()) && (!isWaitingForCaptureImage || smartDevice.isImageDataAvailable())) {
                    if (Utils.smartDeviceForDashboardActivity != null) {
                        Utils.smartDeviceForDashboardActivity.setPassword(Utils.getBLEPassword(context, Utils.smartDeviceForDashboardActivity.getAddress().trim(), null));
                        if (smartDeviceManager != null) {
                            smartDeviceManager.connect(Utils.smartDeviceForDashboardActivity);
                        }
                        Utils.smartDeviceForDashboardActivity = smartDevice;
                    }
                }
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int i, int i1, double v, String s) {

    }

    /**
     * Shows event downloads in an EventDialog, passing the raw bytes, the device and whether the
     * data came from CURRENT_SENSOR_DATA.
     */
    @Override
    public void onData(SmartDevice smartDevice, Commands command, ArrayList<BLETagModel> arrayList, ByteArrayOutputStream data) {
        progressHelper.dismissProgress();
        boolean isReadCurrent = command == Commands.CURRENT_SENSOR_DATA;
        EventDialog dialog = new EventDialog();
        Bundle bundle = new Bundle();
        bundle.putByteArray("EXTRA_EVENT_LIST", data.toByteArray());
        bundle.putParcelable("EXTRA_SMART_DEVICE", smartDevice);
        bundle.putBoolean("EXTRA_IS_READ_CURRENT_DATA", isReadCurrent);
        dialog.setArguments(bundle);
        dialog.show(((BaseActivity) context).getSupportFragmentManager(), "EventDialog");
    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int received, int total) {
        // Shows "received/total", e.g. "12/40 Data Downloading...".
        progressHelper.showProgress(received + "/" + total + " Data Downloading...");
    }

    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String s, Boolean aBoolean) {

    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String s) {

    }

    @Override
    public void onScanFailed(BluetoothLeScanner scanner, BluetoothLeDeviceStore bluetoothLeDeviceStore, Context context, boolean b, int i) {

    }

    @Override
    public void onScanFinished(BluetoothLeScanner scanner, BluetoothLeDeviceStore bluetoothLeDeviceStore, Context context, boolean b) {

    }

    /**
     * Runs on the UI thread for every command reply. cmd ends up as the command of the last entry,
     * which decides below whether the write chain or the read chain moves on.
     */
    private void showCommandData(ArrayList<CommandDataModel> arrayList) {
        try {
            Commands cmd = null;
            for (CommandDataModel commandDataModel : arrayList) {
                cmd = commandDataModel.Command;
                // Time and image date titles are handled even outside a chain; the three image
                // dates go into static Utils fields.
                if (commandDataModel.Command == Commands.CURRENT_TIME) {
                    if (commandDataModel.Title.equalsIgnoreCase("time_of_device")) {
                        String date = commandDataModel.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                        binding.itemDeviceStatus.currentTimeLayout.setValue(date);
                    }

                    if (commandDataModel.Title.equalsIgnoreCase("image_1_enable_date")) {
                        Utils.imageTimeOneTimeTab = commandDataModel.Data;
                        Utils.imageSingleTimeImageStartTimeLayout = commandDataModel.Data;
                    }
                    if (commandDataModel.Title.equalsIgnoreCase("image_2_enable_date")) {
                        Utils.imageTimeTwoTimeTab = commandDataModel.Data;
                        Utils.imageSingleTimeImageEndTimeLayout = commandDataModel.Data;
                    }
                    if (commandDataModel.Title.equalsIgnoreCase("image_3_enable_date")) {
                        Utils.imageTimeThreeTimeTab = commandDataModel.Data;
                    }
                }
                // The other values update rows only while a chain runs, so the reply to a one-off
                // command such as takePicture does not overwrite the screen.
                if (isDeviceDetailRunning) {
                    if (commandDataModel.Command == Commands.CURRENT_TIME) {
                        if (commandDataModel.Title.equalsIgnoreCase("time_of_device")) {
                            String date = commandDataModel.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                            binding.itemDeviceStatus.currentTimeLayout.setValue(date);
                        }
                    } else if (commandDataModel.Command == Commands.READ_CONFIGURATION_PARAMETER) {
                        // Reading the configuration also sets the baselines. The advertising
                        // period and heartbeat are later compared with the screen, and the
                        // environment interval is resent as part of SET_INTERVAL.
                        if (commandDataModel.Title.equalsIgnoreCase("advertising_period_milliseconds")) {
                            binding.itemDeviceStatus.advtFrequencyLayout.setValue(commandDataModel.Data);
                            initAddsPeriodInterval = commandDataModel.Data;
                        }
                        if (commandDataModel.Title.equalsIgnoreCase("movement_threshold_g_value")) {
                            binding.thresholdLayout.movementGLayout.setValue(commandDataModel.Data);
                        }
                        if (commandDataModel.Title.equalsIgnoreCase("periodic_interval_in_minutes")) {
                            binding.itemDeviceStatus.heartBeatLayout.setValue(commandDataModel.Data);
                            initHeartBeatValue = commandDataModel.Data;
                        }
                        if (commandDataModel.Title.equalsIgnoreCase("movement_threshold_time")) {
                            binding.thresholdLayout.movementTimeLayout.setValue(commandDataModel.Data);
                        }
                        if (commandDataModel.Title.equalsIgnoreCase("temperature_out_of_threshold")) {
                            binding.thresholdLayout.temperatureLayout.setValue(commandDataModel.Data);
                        }
                        if (commandDataModel.Title.equalsIgnoreCase("light_out_of_threshold")) {
                            binding.thresholdLayout.ambientLightLayout.setValue(commandDataModel.Data);
                        }
                        if (commandDataModel.Title.equalsIgnoreCase("humidity_out_of_threshold")) {
                            binding.thresholdLayout.humidityLayout.setValue(commandDataModel.Data);
                        }
                        if (commandDataModel.Title.equalsIgnoreCase("environment_interval_in_minutes")) {
                            binding.itemDeviceStatus.environmentLayout.setValue(commandDataModel.Data);
                            initEnvironmentValue = commandDataModel.Data;
                        }
                    } else if (commandDataModel.Command == Commands.FIRMWARE_DETAIL) {
                        if (commandDataModel.Title.equalsIgnoreCase("Firmware")) {
                            binding.itemDeviceStatus.firmwareLayout.setValue(commandDataModel.Data);
                            // The firmware version is also written into every stored ping row for
                            // this MAC address. A non-numeric version makes Double.valueOf throw,
                            // and the catch below still moves the read chain on.
                            SqLiteSmartDevicePingModel sqLiteSmartDevicePingModel = new SqLiteSmartDevicePingModel();
                            ArrayList<SqLiteSmartDevicePingModel> arrayList1 = sqLiteSmartDevicePingModel.load(context, " DeviceMacAddress = ?", new String[]{Utils.smartDeviceForDashboardActivity.getAddress().trim()});
                            for (SqLiteSmartDevicePingModel sqLiteSmartDeviceModel : arrayList1) {
                                sqLiteSmartDeviceModel.setId(sqLiteSmartDeviceModel.getId());
                                sqLiteSmartDeviceModel.setFirmwareVersion(Double.valueOf(commandDataModel.Data));
                                sqLiteSmartDeviceModel.save(context);
                            }
                        }
                        if (commandDataModel.Title.equalsIgnoreCase("stm_firmware")) {
                            binding.itemDeviceStatus.stmFirmwareLayout.setValue(commandDataModel.Data);
                        }
                    } else if (commandDataModel.Command == Commands.EVENT_COUNT) {
                        // EVENT_COUNT fills both event rows and their integer copies. A
                        // non-numeric value throws here, so later entries in the list are not
                        // applied.
                        if (commandDataModel.Title.equalsIgnoreCase("current_event_index")) {
                            binding.itemDeviceStatus.currentEventIndexLayout.setValue(commandDataModel.Data);
                            currentIndexValue = Integer.parseInt(commandDataModel.Data);
                        }
                        if (commandDataModel.Title.equalsIgnoreCase("range_of_event_id")) {
                            binding.itemDeviceStatus.lastEventIndexLayout.setValue(commandDataModel.Data);
                            lastReadIndexValue = Integer.parseInt(commandDataModel.Data);
                        }
                    } else if (commandDataModel.Command == Commands.READ_GLOBAL_TX_POWER) {
                        if (commandDataModel.Title.equalsIgnoreCase("global_tx_power")) {
                            binding.itemDeviceStatus.globalTxLayout.setValue(commandDataModel.Data);
                        }
                    } else if (commandDataModel.Command == Commands.GET_INSIGMA_FRAME_POWER_SAVING_PARA) {
                        // Both power-saving values arrive in one reply, each under its own title.
                        if (commandDataModel.Title.equalsIgnoreCase("advertisement_interval_power_saving")) {
                            binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.setValue(commandDataModel.Data);
                        } else if (commandDataModel.Title.equalsIgnoreCase("global_tx_power_saving")) {
                            binding.itemDeviceStatus.globalTxPowerSavingLayout.setValue(commandDataModel.Data);
                        }
                    } else if (commandDataModel.Command == Commands.READ_ENERGY_SAVING_VALUE) {
                        // The data is shown as it arrives, so it must already be in "HH:MM-HH:MM"
                        // or "--:--" form for the energy-saving dialog and the write step to parse
                        // it.
                        binding.energySavingStartEndTimeLayout.setValue(commandDataModel.Data);
                    } else if (commandDataModel.Command == Commands.READ_CALIBRATE_GYRO) {
                        ((BaseActivity) context).runOnUiThread(() -> Toast.makeText(context,
                                commandDataModel.StatusId == 1 ?
                                        language.get("CalibrationSuccess", "Calibration Success") :
                                        language.get("CalibrationFailed", "Calibration Failed"), Toast.LENGTH_SHORT).show());
                    }
                }
                // During calibration these replies end processing early, so neither chain
                // advances. READ_CAMERA_SETTING keeps the whole list and opens the calibration
                // dialog. SET_CAMERA_SETTING moves to waiting for a capture and disconnects, and
                // onDisconnect then starts the rescan.
                if (isImageCalibration) {
                    switch (commandDataModel.Command) {
                        case SET_VALIDATE_PASSWORD:
                        case TAKE_PICTURE:
                            return;
                        case READ_CAMERA_SETTING:
                            lastCameraSettings = arrayList;
                            imageCalibration();
                            return;
                        case SET_CAMERA_SETTING:
                            isImageCalibrationFirstDisconnect = false;
                            isWaitingForCaptureImage = true;
                            if (smartDeviceManager != null) {
                                smartDeviceManager.disconnect(true);
                            }
                            return;
                    }
                }
            }
            // A reply to any write command moves the write chain on, whether or not
            // isDeviceDetailRunning is set. SET_INSIGMA_FRAME_POWER_SAVING_PARA is the write half
            // of the power-saving pair whose read half belongs to the read chain.
            if (cmd == Commands.SET_INTERVAL ||
                    cmd == Commands.MODIFY_LAST_READ_EVENT_INDEX ||
                    cmd == Commands.SET_STANDBY_MODE ||
                    cmd == Commands.SET_SENSOR_THRESHOLD ||
                    cmd == Commands.SET_ADVERTISING_PERIOD ||
                    cmd == Commands.SET_SERIAL_NUMBER ||
                    cmd == Commands.SET_MAC_ADDRESS ||
                    cmd == Commands.SET_GLOBAL_TX_POWER ||
                    cmd == Commands.SET_ENERGY_SAVING_MODE ||
                    cmd == Commands.ENABLE_TAKE_PICTURE) {

                handler.post(nextSetStep);
                return;
            } else if (cmd == Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA) {
                handler.post(nextSetStep);
                return;
            }
            // Other replies advance the read chain only while it runs; a reply outside a chain
            // stops here.
            if (isDeviceDetailRunning) {
                if (handler != null) {
                    handler.post(nextStep);
                }
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
            // An error while applying a reply still posts nextStep, so one bad value does not
            // stall the read chain.
            if (handler != null) {
                handler.post(nextStep);
            }
        }
    }

    /**
     * Runs on whatever thread the manager calls from. The timeout is removed on the handler, and
     * the list is handed to the UI thread at the end. The first entry's command identifies the
     * reply, so the list must not be empty.
     */
    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> arrayList, ByteArrayOutputStream data) {
        if (handler != null) {
            handler.post(() -> handler.removeCallbacks(cancelCommand));
        }
        if (smartDeviceManager == null) {
            return;
        }
        if (arrayList.get(0).Command == Commands.SET_VALIDATE_PASSWORD) {
            // The password reply gets extra entries before showCommandData sees it: firmware, STM
            // firmware when its number is non-zero, upgrade status, and the calibrated Tx power at
            // 1 m.
            Utils.addCommandDataModel(arrayList, "firmware", smartDeviceManager.getFirmwareNumber(), 1, arrayList.get(0).Command);
            if (smartDeviceManager.getSTMFirmwareNumberFloat() != 0) {
                Utils.addCommandDataModel(arrayList, "STMFirmware", smartDeviceManager.getSTMFirmwareNumber(), 1, arrayList.get(0).Command);
            }
            Utils.addCommandDataModel(arrayList, "Upgrade", smartDeviceManager.isFirmwareUpgradeAvailable() ? (smartDeviceManager.isFirmwareUpgradeAvailable() ? "Must" : "Available") : "Not required", 1, arrayList.get(0).Command);
            Utils.addCommandDataModel(arrayList, "RSSI at 1m", Integer.toString(smartDeviceManager.getDevice().getCalibratedTxPower()), 1, arrayList.get(0).Command);
        } else if (arrayList.get(0).Command == Commands.SET_REAL_TIME_CLOCK) {
            // After setting the clock, the device time is read back so the row shows the value the
            // device now holds.
            FetchData(Commands.CURRENT_TIME, null);
        } else if (arrayList.get(0).Command == Commands.RESET_DEVICE) {
            // A reset reply is followed by a local disconnect.
            smartDeviceManager.disconnect(false);
        } else if (arrayList.get(0).Command == Commands.CURRENT_TIME) {
            for (CommandDataModel model : arrayList) {
                if (model.Title.equalsIgnoreCase("time_of_device")) {
                    String date = model.Data + " \nat " + getCurrentDate(Calendar.getInstance().getTimeInMillis());
                    binding.itemDeviceStatus.currentTimeLayout.setValue(date);
                }
            }
        }
        // For event-reading replies, a "Total event" of zero or empty closes the progress and
        // tells the user there are no events. The list is still passed on to showCommandData.
        if (arrayList.get(0).Command == Commands.FETCH_DATA ||
                arrayList.get(0).Command == Commands.READ_AVAILABLE_UNREAD_EVENT ||
                arrayList.get(0).Command == Commands.READ_OLDEST_N_EVENT) {
            for (CommandDataModel commandDataModel : arrayList) {
                if (commandDataModel.Title.equalsIgnoreCase("Total event")) {
                    int totalEvent = !TextUtils.isEmpty(commandDataModel.Data) ? Integer.parseInt(commandDataModel.Data) : 0;
                    if (totalEvent == 0) {
                        ((BaseActivity) context).runOnUiThread(() -> {
                            progressHelper.dismissProgress();
                            WHUtils.errorDialog(context, language.get("NoEventsAvailable", "No events are available"), -1, (dialog, which) -> {
                                dialog.dismiss();
                            }, language.get("OK", "OK"));
                        });
                    }
                }
            }
        }
        ((BaseActivity) context).runOnUiThread(() -> showCommandData(arrayList));
    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int packetId, int packetCount) {
        Log.e(TAG, "onImageDownloadProgress: packetId =>  packetCount => " + packetCount);
        // Each packet pushes the 5 s timeout forward, so a long transfer keeps running as long as
        // packets keep arriving.
        if (handler != null) {
            handler.removeCallbacks(cancelCommand);
            handler.postDelayed(cancelCommand, 5000);
        }
        ((BaseActivity) context).runOnUiThread(() -> {
            // packetId 0 is treated as 1 so the first packet shows progress; 30 of 120 gives 25%.
            // The size is packetCount times the packet payload (240 bytes when supported, 20
            // otherwise) divided by 1024, so 120 packets of 240 bytes show 28.125 KB.
            int progress = (int) ((packetId == 0 ? packetId + 1 : packetId) / (float) packetCount * 100);
            Log.e(TAG, "onImageDownloadProgress: packetId =>  packetCount => " + packetCount);
            progressHelper.showProgress((packetCount == 0 ? "0" : (float) packetCount * (smartDeviceManager.is240BytesSupported() ? 240 : 20) / 1024f) +
                    language.get("ImageDownloadProgress", " KB Size Image Download ") + progress + "%");
        });
    }

    /**
     * On success the bytes go to Utils.splitAndSave and are also written whole to vision.jpg in
     * the storage folder before the viewer opens. On failure only a toast is shown.
     */
    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean success, ByteArrayOutputStream data) {
        Log.e(TAG, "onImageDownloadCompleted: ");
        ((BaseActivity) context).runOnUiThread(() -> {
            handler.removeCallbacks(cancelCommand);
            progressHelper.dismissProgress();
            if (success) {
                FileOutputStream fileOutputStream = null;
                String rootPath = SPreferences.getStoragePath(context);
                Utils.splitAndSave(data.toByteArray(), rootPath);
                try {
                    // Remove the previous image before the new one is written
                    FileUtils.deleteFile(new File(rootPath, "vision" + ".jpg"), null);
                    fileOutputStream = new FileOutputStream(rootPath + File.separator + "vision" + ".jpg", false);
                    fileOutputStream.write(data.toByteArray());

                } catch (IOException e) {
                    MyBugfender.Log.e(TAG, e);
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            MyBugfender.Log.e(TAG, e);
                        }
                    }
                }
                showImage();
            } else {
                Toast.makeText(context, language.get("ImageNotAvailable", "Image not available"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showImage() {
        Intent intent = new Intent(context, MainImageActivity.class);
        ((BaseActivity) context).startActivity(intent);
    }

    /**
     * nextStep, not declaration order, sets the sequence: FIRMWARE_DETAIL,
     * READ_CONFIGURATION_PARAMETER, READ_DEVICE_TIME, GLOBAL_TX_POWER, READ_POWER_SAVING_VALUES,
     * EVENT_COUNT, READ_ENERGY_SAVING_VALUES, then IDLE.
     */
    private enum ProcessStep {
        START,
        FIRMWARE_DETAIL,
        EVENT_COUNT,
        READ_CONFIGURATION_PARAMETER,
        READ_DEVICE_TIME,
        GLOBAL_TX_POWER,
        READ_POWER_SAVING_VALUES,
        READ_ENERGY_SAVING_VALUES,
        READ_GYROSCOPE_DATA,
        READ_IMAGE_CAPTURE_COUNT,
        READ_IMAGE_FILE_TABLE,
        READ_CAMERA_SETTINGS,
        READ_CAMERA_SETTINGS_2,
        IDLE;
    }

    /**
     * Position of the read chain; onConnect sets it to START and only nextStep moves it.
     */
    private ProcessStep currentStep = ProcessStep.START;
    /**
     * Sends the read command for the current step. The fixed argument bytes for the Tx power and
     * power-saving reads match the bytes the write steps place in front of their values. The reply
     * reaches showCommandData, which posts nextStep, which advances the step and posts this again.
     */
    private Runnable executeNextStep = () -> {
        switch (currentStep) {
            case FIRMWARE_DETAIL:
                FetchData(Commands.FIRMWARE_DETAIL, null);
                break;
            case READ_CONFIGURATION_PARAMETER:
                FetchData(Commands.READ_CONFIGURATION_PARAMETER, null);
                break;
            case READ_DEVICE_TIME:
                FetchData(Commands.CURRENT_TIME, null);
                break;
            case GLOBAL_TX_POWER:
                FetchData(Commands.READ_GLOBAL_TX_POWER, new byte[]{0x01, 0x01});
                break;
            case READ_POWER_SAVING_VALUES:
                FetchData(Commands.GET_INSIGMA_FRAME_POWER_SAVING_PARA, new byte[]{0x01});
                break;
            case EVENT_COUNT:
                FetchData(Commands.EVENT_COUNT, null);
                break;
            case READ_ENERGY_SAVING_VALUES:
                FetchData(Commands.READ_ENERGY_SAVING_VALUE, null);
                break;
        }
    };
    /**
     * Moves currentStep one place and posts executeNextStep, or finishes at IDLE. There the
     * take-picture switch is set from the device's advertised flag while isDeviceDetailRunning is
     * still true; then the flag clears and the progress goes away.
     */
    private Runnable nextStep = () -> {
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
                currentStep = ProcessStep.READ_POWER_SAVING_VALUES;
                break;
            case READ_POWER_SAVING_VALUES:
                currentStep = ProcessStep.EVENT_COUNT;
                break;
            case EVENT_COUNT:
                currentStep = ProcessStep.READ_ENERGY_SAVING_VALUES;
                break;
            case READ_ENERGY_SAVING_VALUES:
                currentStep = ProcessStep.IDLE;
                break;
        }
        if (currentStep == ProcessStep.IDLE) {
            Log.d(TAG, "Smart Camera Vision: All configuration done.");
            ((BaseActivity) context).runOnUiThread(() ->
                    binding.itemDeviceStatus.enableTakePictureLayout.setChecked(Boolean.TRUE.equals(Utils.smartDeviceForDashboardActivity.isTakePictureEnable())));
            isDeviceDetailRunning = false;
            progressHelper.dismissProgress();
        } else {
            handler.post(executeNextStep);
        }
    };


    /**
     * Closes the calibration scan dialog on the UI thread if one was created.
     */
    private void dismissMyDialog() {
        try {
            ((BaseActivity) context).runOnUiThread(() -> {
                if (myDialog != null) {
                    myDialog.dismiss();
                }
            });
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }

    /**
     * Formats the phone time as month/day/year with a 12-hour clock and AM/PM in English; it is
     * shown after the device time so the two can be compared.
     */
    private String getCurrentDate(long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * The payload is the time as 4-byte epoch seconds. When the device supports a zone offset, the
     * offset in minutes including daylight saving follows as two bytes, low byte first: 330 gives
     * 0x4A 0x01 and -300 gives 0xD4 0xFE. Any conversion failure sends nothing.
     */
    private void updateDateAndTimeCommand(String value) {
        if (smartDeviceManager != null) {
            Class<?>[] classMainArrayList = {Date.class};
            Commands command = Commands.SET_REAL_TIME_CLOCK;
            byte[] data;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            if (writeByte(classMainArrayList[0], null, byteArrayOutputStream, command, null, false, value)) {
                data = byteArrayOutputStream.toByteArray();

                if (SmartDeviceUtils.isTimeZoneOffsetSupported(smartDeviceManager.getDevice())) {
                    Class<?>[] classArrayList = {Short.class};
                    Calendar mCalendar = Calendar.getInstance();
                    String newValue = Integer.toString((mCalendar.get(Calendar.ZONE_OFFSET) + mCalendar.get(Calendar.DST_OFFSET)) / (60 * 1000));
                    if (writeByte(classArrayList[0], null, byteArrayOutputStream, command, null, false, newValue)) {
                        data = byteArrayOutputStream.toByteArray();
                    } else {
                        return;
                    }
                }

                FetchData(command, data);
            }
        }
    }

    private void updateHeartBeatIntervalCommand() {
        // Compares the screen with the value last read or written. The baseline moves once the
        // payload is built, so a later Done does not resend it.
        if (!initHeartBeatValue.equalsIgnoreCase(binding.itemDeviceStatus.heartBeatLayout.getValue())) {
            // The payload is the heartbeat byte followed by the unchanged environment interval
            // byte, so 15 and 30 give 0x0F 0x1E. The environment row is hidden here, so
            // initEnvironmentValue must have been read first. A failed conversion skips to the
            // next step without sending.
            Class<?>[] classArrayList = {Byte.class};
            Commands command = Commands.SET_INTERVAL;
            byte[] data;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            if (writeByte(classArrayList[0], null, byteArrayOutputStream, command, null, false, binding.itemDeviceStatus.heartBeatLayout.getValue())) {
                if (writeByte(Byte.class, null, byteArrayOutputStream, command, null, false, initEnvironmentValue)) {
                    initHeartBeatValue = binding.itemDeviceStatus.heartBeatLayout.getValue();
                    data = byteArrayOutputStream.toByteArray();
                    Log.e(TAG, "updateHeartBeatIntervalCommand => " + Utils.bytesToHex(data));
                    FetchData(command, data);
                } else {
                    handler.post(nextSetStep);
                }
            } else {
                handler.post(nextSetStep);
            }
        } else {
            handler.post(nextSetStep);
        }
    }

    /**
     * Sent only after the standby switch was touched, as one byte: 1 for on, 0 for off.
     */
    private void updateStandByModeCommand() {
        if (!isStandByChanged) {
            sendUpdate("Stand by mode : " + Commands.SET_STANDBY_MODE + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }
        if (binding.itemDeviceStatus.standByLayout.getSwitchView().isChecked()) {
            FetchData(Commands.SET_STANDBY_MODE, new byte[]{0x01});
        } else {
            FetchData(Commands.SET_STANDBY_MODE, new byte[]{0x00});
        }
    }

    /**
     * Same pattern as standby, for the take-picture switch.
     */
    private void updateEnableTakePictureCommand() {
        if (!isEnableTakePictureChanged) {
            sendUpdate("Enable picture : " + Commands.ENABLE_TAKE_PICTURE + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }
        if (binding.itemDeviceStatus.enableTakePictureLayout.getSwitchView().isChecked()) {
            FetchData(Commands.ENABLE_TAKE_PICTURE, new byte[]{0x01});
        } else {
            FetchData(Commands.ENABLE_TAKE_PICTURE, new byte[]{0x00});
        }
    }

    private void updateThresholdValues() {
        if (!isThresholdValuesChanged) {
            sendUpdate("Threshold values : " + Commands.SET_SENSOR_THRESHOLD + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }
        // Payload order: temperature and light as little-endian shorts, then humidity, G value and
        // time as single bytes, seven bytes in all. Temperature -5, light 500, humidity 60, G 10
        // and time 5 give FB FF F4 01 3C 0A 05.
        Class<?>[] classArrayList = {Short.class, Short.class, Byte.class, Byte.class, Byte.class};
        Commands command = Commands.SET_SENSOR_THRESHOLD;
        byte[] data;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (writeByte(classArrayList[0], null, byteArrayOutputStream, command, null, false, binding.thresholdLayout.temperatureLayout.getValue())) {
            if (writeByte(classArrayList[1], null, byteArrayOutputStream, command, null, false, binding.thresholdLayout.ambientLightLayout.getValue())) {
                if (writeByte(classArrayList[2], null, byteArrayOutputStream, command, null, false, binding.thresholdLayout.humidityLayout.getValue())) {
                    if (writeByte(classArrayList[3], null, byteArrayOutputStream, command, null, false, binding.thresholdLayout.movementGLayout.getValue())) {
                        if (writeByte(classArrayList[4], null, byteArrayOutputStream, command, null, false, binding.thresholdLayout.movementTimeLayout.getValue())) {
                            data = byteArrayOutputStream.toByteArray();
                            FetchData(command, data);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a field failed to convert; the command is skipped and the chain moves
        // on.
        handler.post(nextSetStep);
    }

    /**
     * Position of the write chain; Done sets it to HEARTBEAT_INTERVAL, and only nextSetStep moves
     * it after that.
     */
    private SetProcessStep currentSetStep = SetProcessStep.START;
    /**
     * Runs the update method for the current step. Each one either sends one command, whose reply
     * makes showCommandData post nextSetStep, or posts nextSetStep itself when there is nothing to
     * send.
     */
    private Runnable executeNextSetStep = () -> {
        switch (currentSetStep) {
            case HEARTBEAT_INTERVAL:
                updateHeartBeatIntervalCommand();
                break;
            case STANDBY_MODE_COMMAND:
                updateStandByModeCommand();
                break;
            case LAST_EVENT_INDEX:
                updateLastReadIndexCommand();
                break;

            case GLOBAL_TX_POWER:
                updateGlobalTxPower();
                break;

            case ADVERTISING_COMMAND:
                updateAdvertisingCommand();
                break;
            case POWER_SAVING_ADVT_INTERVAL:
                updateAdvertisingIntervalPowerSavingModeCommand();
                break;
            case ENERGY_SAVING_MODE:
                updateEnergySavingIntervalValue();
                break;

            case ENABLE_TAKE_PICTURE:
                updateEnableTakePictureCommand();
                break;

            case THRESHOLD_VALUES:
                updateThresholdValues();
                break;
        }
    };
    /**
     * Order: heartbeat, standby, last event index, global Tx power, advertising period,
     * power-saving values, energy-saving interval, take-picture enable, thresholds, then IDLE. At
     * START the step does not move.
     */
    private Runnable nextSetStep = () -> {
        switch (currentSetStep) {
            case START:
                break;
            case HEARTBEAT_INTERVAL:
                currentSetStep = SetProcessStep.STANDBY_MODE_COMMAND;
                break;
            case STANDBY_MODE_COMMAND:
                currentSetStep = SetProcessStep.LAST_EVENT_INDEX;
                break;
            case LAST_EVENT_INDEX:
                currentSetStep = SetProcessStep.GLOBAL_TX_POWER;
                break;
            case GLOBAL_TX_POWER:
                currentSetStep = SetProcessStep.ADVERTISING_COMMAND;
                break;
            case ADVERTISING_COMMAND:
                currentSetStep = SetProcessStep.POWER_SAVING_ADVT_INTERVAL;
                break;
            case POWER_SAVING_ADVT_INTERVAL:
                currentSetStep = SetProcessStep.ENERGY_SAVING_MODE;
                break;
            case ENERGY_SAVING_MODE:
                currentSetStep = SetProcessStep.ENABLE_TAKE_PICTURE;
                break;
            case ENABLE_TAKE_PICTURE:
                currentSetStep = SetProcessStep.THRESHOLD_VALUES;
                break;

            case THRESHOLD_VALUES:
                currentSetStep = SetProcessStep.IDLE;
                break;
        }
        // At IDLE the change flags are cleared, and the last-index and advertising baselines are
        // taken from the screen, so an unchanged next Done sends nothing. The heartbeat baseline
        // was already moved in its own step.
        if (currentSetStep == SetProcessStep.IDLE) {
            if (handler != null) {
                handler.post(() -> handler.removeCallbacks(executeNextSetStep));
            }
            sendUpdate("Finishing SET COMMAND execution.", false, false);
            sendUpdate("Selected values are updated successfully", true, false);
            binding.toolBarLayout.btnDone.setVisibility(View.GONE);
            progressHelper.dismissProgress();
            isDeviceDetailRunning = false;
            isGlobalTxPowerChanged = false;
            isGlobalTxPowerSavingChanged = false;
            isEnergySavingIntervalChanged = false;
            isThresholdValuesChanged = false;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setPositiveButton(language.get("OK", "OK"), null);
            builder.setTitle("Success");
            builder.setMessage("Selected values are updated successfully").show();
            lastReadIndexValue = Integer.parseInt(binding.itemDeviceStatus.lastEventIndexLayout.getValue());
            isEnableTakePictureChanged = false;
            isStandByChanged = false;
            initAddsPeriodInterval = binding.itemDeviceStatus.advtFrequencyLayout.getValue();
        } else {
            handler.post(executeNextSetStep);
        }
    };

    /**
     * Sends only when the row differs from lastReadIndexValue. The value goes out low byte first
     * from a full int, so 300 becomes 0x2C 0x01, and only the low 16 bits of larger values are
     * kept.
     */
    private void updateLastReadIndexCommand() {
        if (Integer.toString(lastReadIndexValue).equals(binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            sendUpdate("Skipping " + Commands.MODIFY_LAST_READ_EVENT_INDEX + " is not changed..", false, false);
            handler.post(nextSetStep);
            return;
        }
        if (lastReadIndexValue == -1) {
            return;
        }
        Class<?>[] classArrayList = {Short.class};
        Commands command = Commands.MODIFY_LAST_READ_EVENT_INDEX;
        byte[] data;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (writeByte(classArrayList[0], null, byteArrayOutputStream, command, null, false, binding.itemDeviceStatus.lastEventIndexLayout.getValue())) {
            data = byteArrayOutputStream.toByteArray();
            FetchData(command, data);
        } else {
            handler.post(nextSetStep);
        }
    }

    private void updateGlobalTxPower() {
        if (!isGlobalTxPowerChanged) {
            sendUpdate("Skipping " + Commands.SET_GLOBAL_TX_POWER + " Global Tx Power is not changed..", false, false);
            handler.post(nextSetStep);
            return;
        }
        // The payload is two fixed bytes 1, 1 and the dBm value as one signed byte, so -8 dBm
        // gives 01 01 F8. A conversion failure skips to the next step.
        byte[] data;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byteArrayOutputStream.write(1);
        byteArrayOutputStream.write(1);
        if (writeByte(Byte.class, null, byteArrayOutputStream, Commands.SET_GLOBAL_TX_POWER, null, false, binding.itemDeviceStatus.globalTxLayout.getValue())) {
            data = byteArrayOutputStream.toByteArray();
        } else {
            handler.post(nextSetStep);
            return;
        }
        FetchData(Commands.SET_GLOBAL_TX_POWER, data);
    }

    private void updateAdvertisingCommand() {
        // Sends only when the row differs from initAddsPeriodInterval. The period is a
        // little-endian short, so 1000 ms gives E8 03; the dialog's ceiling of 10000 fits a short.
        if (initAddsPeriodInterval.equalsIgnoreCase(binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
            sendUpdate("Advertising values : " + Commands.SET_ADVERTISING_PERIOD + " : is not changed, moving to next step;", false, false);
            handler.post(nextSetStep);
            return;
        }
        Class<?>[] classArrayList = {Short.class};
        Commands command = Commands.SET_ADVERTISING_PERIOD;
        byte[] data;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (writeByte(classArrayList[0], null, byteArrayOutputStream, Commands.SET_ADVERTISING_PERIOD, null, false, binding.itemDeviceStatus.advtFrequencyLayout.getValue())) {
            data = byteArrayOutputStream.toByteArray();
            FetchData(command, data);
        }
    }

    private void updateAdvertisingIntervalPowerSavingModeCommand() {
        if (!isGlobalTxPowerSavingChanged) {
            sendUpdate("Skipping " + Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA + " Global Tx Power is not changed..", false, false);
            handler.post(nextSetStep);
            return;
        }
        Class<?>[] classArrayList = {Short.class};
        Commands command = Commands.SET_INSIGMA_FRAME_POWER_SAVING_PARA;
        byte[] data;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The payload starts with 0x01, then the interval as a little-endian short and the Tx
        // power as one byte: 500 ms and -4 dBm give 01 F4 01 FC.
        byteArrayOutputStream.write(0x01);
        if (writeByte(classArrayList[0], null, byteArrayOutputStream, command, null, false, binding.itemDeviceStatus.advtFrequencyPowerSavingLayout.getValue())) {
            if (writeByte(Byte.class, null, byteArrayOutputStream, command, null, false, binding.itemDeviceStatus.globalTxPowerSavingLayout.getValue())) {
                data = byteArrayOutputStream.toByteArray();
            } else {
                handler.post(nextSetStep);
                return;
            }
            Log.e(TAG, "updateAdvertisingIntervalPowerSavingModeCommand: data => " + Utils.bytesToHex(data));
            FetchData(command, data);
        }
    }

    private void updateEnergySavingIntervalValue() {
        try {
            if (isEnergySavingIntervalChanged) {
                Class<?>[] classArrayList = {Byte.class, Short.class, Short.class};
                Commands command = Commands.SET_ENERGY_SAVING_MODE;
                byte[] data;
                String value = binding.energySavingStartEndTimeLayout.getValue();
                // The disabled marker sends 0x01 followed by four 0xFF bytes.
                if (value.equalsIgnoreCase("--:--")) {
                    data = new byte[]{(byte) 0x01, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};
                } else {
                    // Otherwise the payload is 0x01, then start and end as minutes since midnight
                    // in little-endian shorts: "22:30-06:15" gives 1350 and 375, bytes 01 46 05 77
                    // 01.
                    String[] arr = value.split("-");
                    int st_hr = Integer.parseInt(arr[0].split(":")[0]);
                    int st_min = Integer.parseInt(arr[0].split(":")[1]);
                    int end_hr = Integer.parseInt(arr[1].split(":")[0]);
                    int end_min = Integer.parseInt(arr[1].split(":")[1]);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                    if (writeByte(classArrayList[0], null, byteArrayOutputStream, command, null, false, "1")) {
                        if (writeByte(classArrayList[1], null, byteArrayOutputStream, command, null, false, Integer.toString(st_hr * 60 + st_min))) {
                            if (writeByte(classArrayList[2], null, byteArrayOutputStream, command, null, false, Integer.toString((end_hr * 60) + end_min))) {
                                data = byteArrayOutputStream.toByteArray();
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                FetchData(command, data);
            } else {
                sendUpdate("Energy saving mode : " + Commands.SET_ENERGY_SAVING_MODE + " : is not changed, moving to next step;", false, false);
                handler.post(nextSetStep);
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }

    /**
     * Same as the full form with spGroup -1, so the serial-number character rule does not apply.
     */
    public static boolean writeByte(Class<?> classMainArrayList, EditText editText, ByteArrayOutputStream byteArrayOutputStream, Commands command, Spinner mSpinner, boolean isCamera, String newValue) {
        return writeByte(classMainArrayList, editText, byteArrayOutputStream, command, mSpinner, isCamera, newValue, -1);
    }

    /**
     * Appends one field to the stream and reports success. An empty newValue is replaced by the
     * spinner selection when isCamera is true, or otherwise by the EditText text, so the matching
     * view must be non-null. The class picks the encoding; for classes not listed, the command
     * does. Each value is parsed before it is written, so a failure leaves earlier fields in the
     * stream and returns false.
     */
    public static boolean writeByte(Class<?> classMainArrayList, EditText editText, ByteArrayOutputStream byteArrayOutputStream, Commands command, Spinner mSpinner, boolean isCamera, String newValue, int spGroup) {
        try {
            if (TextUtils.isEmpty(newValue)) {
                if (isCamera) {
                    newValue = mSpinner.getSelectedItem().toString();
                } else {
                    newValue = editText.getText().toString();
                    // For serial-number groups 1 and 2 the first character's code is used, so "A"
                    // becomes "65".
                    if (command == Commands.SET_SERIAL_NUMBER) {
                        if (spGroup == 1 || spGroup == 2) {
                            newValue = Integer.toString(newValue.charAt(0));
                        }
                    }
                }
            }
            // Float and Integer are written as four little-endian bytes.
            if (classMainArrayList == Float.class) {
                float value = Float.parseFloat(newValue);
                ByteBuffer floatBuffer = ByteBuffer.allocate(4);
                floatBuffer.order(ByteOrder.LITTLE_ENDIAN);
                floatBuffer.putFloat(value);
                byteArrayOutputStream.write(floatBuffer.array());
            } else if (classMainArrayList == Integer.class) {
                int value = Integer.parseInt(newValue);
                ByteBuffer integerBuffer = ByteBuffer.allocate(4);
                integerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                integerBuffer.putInt(value);
                byteArrayOutputStream.write(integerBuffer.array());
            } else if (classMainArrayList == Byte.class) {
                // Byte keeps the low eight bits of the parsed int, so 200 becomes 0xC8 and -8
                // becomes 0xF8.
                byte value = (byte) Integer.parseInt(newValue);
                ByteBuffer byteBuffer = ByteBuffer.allocate(1);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.put(value);
                byteArrayOutputStream.write(byteBuffer.array());
            } else if (classMainArrayList == Short.class) {
                // The clock offset and the last-read index go out low byte first from an int, so
                // values past 32767 still encode. Other shorts must fit Short.parseShort; they are
                // big-endian for camera settings and little-endian otherwise, so shutter speed 250
                // becomes 00 FA.
                if (command == Commands.SET_REAL_TIME_CLOCK || command == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                    int value = Integer.parseInt(newValue);
                    byteArrayOutputStream.write(new byte[]{(byte) (value & 0xff), (byte) ((value >> 8) & 0xff)});
                } else {
                    short value = Short.parseShort(newValue);
                    ByteBuffer shortBuffer = ByteBuffer.allocate(2);
                    shortBuffer.order((command == Commands.SET_CAMERA_SETTING || command == Commands.SET_CAMERA2_SETTING) ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
                    shortBuffer.putShort(value);
                    byteArrayOutputStream.write(shortBuffer.array());
                }
            } else if (classMainArrayList == Date.class) {
                // A zero seconds result counts as a failed conversion.
                long seconds = DateUtils.getSeconds(newValue, TimeZone.getDefault());
                if (seconds == 0) {
                    return false;
                }
                BinaryReader.writeUInt32(byteArrayOutputStream, seconds);
            } else if (command == Commands.DELETE_IMAGE || command == Commands.READ_IMAGE_SPECIFIC_SEQUENCE) {
                int sequenceNumber = Integer.parseInt(newValue);
                byteArrayOutputStream.write(WHUtils.getIntBytes(sequenceNumber));
            } else if (command == Commands.SET_IBEACON_UUID) {
                byteArrayOutputStream.write(Utils.hexToBytes(newValue.replace("-", "")));
            } else {
                byteArrayOutputStream.write(newValue.getBytes());
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
            return false;
        }
        return true;
    }

    /**
     * Central send path. It requires a stored device, a manager and a ready link; otherwise it
     * shows the connect-first dialog and sends nothing.
     */
    private void FetchData(Commands command, byte[] data) {
        try {
            if (Utils.smartDeviceForDashboardActivity != null && smartDeviceManager != null) {
                if (!smartDeviceManager.isReady()) {
                    WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1,
                            (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    return;
                }

                // Every command gets the 600 ms delay and a 5000 ms timeout.
                executeCommand(command, data, 5000, false);
            } else {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1,
                        (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }

    /**
     * Always logs to logcat; Bugfender logging and the toast are optional, and the toast goes
     * through the UI thread.
     */
    private void sendUpdate(String msg, Boolean isToast, boolean isBugFender) {
        if (isBugFender) {
            MyBugfender.Log.d(TAG, msg, Log.VERBOSE);
        }
        Log.d(TAG, "sendUpdate => " + msg);
        if (isToast) {
            ((BaseActivity) context).runOnUiThread(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * One-off commands outside the chains. Their replies pass through onCommandData, and with no
     * chain running, showCommandData applies only the time and image-date entries.
     */
    public void takePicture() {
        FetchData(Commands.TAKE_PICTURE, null);
    }

    public void downloadImage() {
        FetchData(Commands.READ_IMAGE_DATA, null);
    }

    /**
     * The chosen sequence number is sent with DELETE_IMAGE as WHUtils.getIntBytes bytes.
     */
    public void deleteImage() {
        customDialog = new CustomNumberSelectionDialog(context, language.get("SequenceNumber", "Sequence Number"), language.get("SequenceNumber", "Sequence Number"), "");
        customDialog.setMaxValue(0);
        customDialog.setOnDismissListener(dialog -> {
            if (customDialog.selectedValue != null) {
                byte[] buffer = WHUtils.getIntBytes(Integer.parseInt(customDialog.selectedValue));
                FetchData(Commands.DELETE_IMAGE, buffer);
            }
        });
        customDialog.show();
    }

    /**
     * Clears the calibration flags first, so the download's reply is not handled as part of a
     * calibration cycle, then sends the chosen sequence number.
     */
    public void readImageBySequence() {
        isImageCalibration = false;
        isImageCalibrationFirstDisconnect = false;
        isWaitingForCaptureImage = false;
        customDialog = new CustomNumberSelectionDialog(context, language.get("SequenceNumber", "Sequence Number"), language.get("SequenceNumber", "Sequence Number"), "");
        customDialog.setMaxValue(0);
        customDialog.setOnDismissListener(dialog -> {
            if (customDialog.selectedValue != null) {
                downloadImageBySequenceNumber(customDialog.selectedValue);
            }
        });
        customDialog.show();
    }

    /**
     * Empty input sends nothing; a non-numeric value is caught and logged.
     */
    private void downloadImageBySequenceNumber(String sequenceNumber) {
        try {
            if (!TextUtils.isEmpty(sequenceNumber)) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byteArrayOutputStream.write(WHUtils.getIntBytes(Integer.parseInt(sequenceNumber)));
                byte[] buffer = byteArrayOutputStream.toByteArray();
                FetchData(Commands.READ_IMAGE_SPECIFIC_SEQUENCE, buffer);
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }

    /**
     * First calibration step. The READ_CAMERA_SETTING reply reaches showCommandData with
     * isImageCalibration set, which stores it and calls imageCalibration.
     */
    public void imageCalibrationReadData() {
        isImageCalibration = true;
        FetchData(Commands.READ_CAMERA_SETTING, null);
    }

    /**
     * Disconnects at once, so the chosen values are written later on a fresh connection made by
     * the rescan. The spinner values come from lastCameraSettings without its first entry, one per
     * spinner in order, so the reply needs at least eleven entries.
     */
    public void imageCalibration() {
        if (smartDeviceManager != null) {
            smartDeviceManager.disconnect(false);
        }

        int count = lastCameraSettings.size();
        String[] values = new String[count - 1];
        for (int i = 1; i < lastCameraSettings.size(); i++) {
            values[i - 1] = lastCameraSettings.get(i).Data;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(language.get("ImageCalibration", "Image Calibration"));
        ImageCalibrationInputDialogBinding alertViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.image_calibration_input_dialog, null, false);
        View layout = alertViewBinding.getRoot();

        // Fixed choices per spinner; items[i] pairs with spinners[i], and each spinner starts at
        // the device's current value, found by its text.
        String[] three_five = {"3", "4", "5"};
        String[] one_five = {"1", "2", "3", "4", "5"};
        String[] shutter_speed = {"150", "200", "225", "250", "275", "300", "325", "350", "375", "400"};
        String[] quality = {"7", "8", "9", "10", "11", "12", "13", "14", "15"};
        String[] effect = {"8"};
        String[] lightmode = {"1", "2", "3", "4"};
        String[] drive_mode = {"0", "1", "2", "3", "4"};

        setImageCalibrationLocalization(alertViewBinding);
        int[] spinners = {R.id.spBrightness, R.id.spContrast, R.id.spSaturation, R.id.spShutterSpeed, R.id.spCameraQuality, R.id.spEffect,
                R.id.spLightMode, R.id.cameraClock_spinner,
                R.id.cdly_spinner,
                R.id.drive_spinner};

        String[][] items = new String[][]{three_five, three_five, one_five,
                shutter_speed, quality, effect,
                lightmode,
                one_five,
                one_five,
                drive_mode};

        for (int i = 0; i < spinners.length; i++) {
            Spinner mSpinner = layout.findViewById(spinners[i]);
            ArrayAdapter adapterDrop = new ArrayAdapter(context, android.R.layout.simple_spinner_item, items[i]);
            adapterDrop.setDropDownViewResource(R.layout.spinner_layout);
            mSpinner.setAdapter(adapterDrop);
            mSpinner.setSelection(adapterDrop.getPosition(values[i]));
        }

        // Field types per spinner: shutter speed and the cdly spinner are two-byte shorts,
        // big-endian for SET_CAMERA_SETTING, and the other eight are single bytes, twelve bytes in
        // all. Shutter speed 300 becomes 01 2C.
        Class<?>[] classArrayList = {Byte.class, Byte.class, Byte.class,
                Short.class, Byte.class, Byte.class,
                Byte.class, Byte.class, Short.class,
                Byte.class};

        builder.setView(layout);
        // Take Picture builds the payload from the spinners, keeps it for onConnect, marks the
        // first-disconnect stage and starts the rescan. A field that fails to convert returns
        // before any of that. Cancel ends calibration.
        builder.setPositiveButton(language.get("TakePicture", "Take Picture"), (dialog, which) -> {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            for (int i = 0; i < spinners.length; i++) {
                Spinner spinner = layout.findViewById(spinners[i]);
                // isCamera is isImageCalibration, which is true during this dialog, so with the
                // empty value writeByte reads the spinner's selection.
                if (!writeByte(classArrayList[i], null, byteArrayOutputStream, Commands.SET_CAMERA_SETTING, spinner, isImageCalibration, "")) {
                    return;
                }
            }

            this.imageCalibrationInput = byteArrayOutputStream.toByteArray();
            isImageCalibrationFirstDisconnect = true;
            reconnectToLastDevice();
        });
        builder.setNegativeButton(language.get("Cancel", "Cancel"), (dialog, which) -> isImageCalibration = false);
        builder.show();
    }

    /**
     * Only the seven labels listed here receive localized text.
     */
    private void setImageCalibrationLocalization(ImageCalibrationInputDialogBinding alertViewBinding) {
        alertViewBinding.txtBrightness.setText(language.get("ImageBrightness", "Brightness"));
        alertViewBinding.txtContrast.setText(language.get("ImageContrast", "Contrast"));
        alertViewBinding.txtSaturation.setText(language.get("ImageSaturation", "Saturation"));
        alertViewBinding.txtShutterSpeed.setText(language.get("ImageShutterSpeed", "Shutter Speed"));
        alertViewBinding.txtCameraQuality.setText(language.get("ImageCameraQuality", "Camera Quality"));
        alertViewBinding.txtEffect.setText(language.get("ImageEffect", "Effect"));
        alertViewBinding.txtLightMode.setText(language.get("ImageLightMode", "Light Mode"));
    }

    /**
     * Restarts the scan after three seconds and shows a blocking dialog whose text depends on the
     * stage; onDeviceFound makes the actual reconnect. Cancel ends calibration and stops the scan,
     * so later sightings are ignored.
     */
    private void reconnectToLastDevice() {
        handler.postDelayed(() -> {
            if (mScanner != null) {
                mScanner.stopScanDevice();
                mScanner.startScanDevice(-1, true, mScanner.getScanType());
            }
        }, 3000);

        myDialog = new ProgressDialog(context);
        myDialog.setTitle(isWaitingForCaptureImage ? language.get("CalibrationImage", "Image") : language.get("Scanning", "Scanning..."));
        myDialog.setMessage(isWaitingForCaptureImage ? language.get("WaitingForPicture", "Waiting for picture to be taken. Open the door...") : language.get("FinishingLastDevicePicture", "Finding last device for setup camera settings..."));
        myDialog.setCancelable(false);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setButton(DialogInterface.BUTTON_NEGATIVE, language.get("Cancel", "Cancel"), (dialog, which) -> {
            isImageCalibration = false;
            if (mScanner != null) {
                mScanner.stopScanDevice();
            }
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (Exception exception) {
                    MyBugfender.Log.e(TAG, exception);
                }
            }
        });
        myDialog.show();
    }

    /**
     * Opens the image viewer without sending anything to the device.
     */
    public void viewLastImage() {
        Intent intent = new Intent(context, MainImageActivity.class);
        context.startActivity(intent);
    }

    /**
     * The command is chosen from the device type and its firmware version, with one zero argument
     * byte.
     */
    public void calibrateGyro() {
        FetchData(Utils.getReadCalibrateGyroCommand(smartDeviceManager.getDevice().getSmartDeviceType(), smartDeviceManager.getDevice().getFirmwareVersion()), new byte[]{0x00});
    }

    /**
     * The RESET_DEVICE reply makes onCommandData disconnect.
     */
    public void resetDevice() {
        FetchData(Commands.RESET_DEVICE, null);
    }

    public void setDeviceInDFU() {
        FetchData(Commands.SET_DEVICE_IN_DFU, null);
    }

    /**
     * nextSetStep, not this order, sets the write sequence: GLOBAL_TX_POWER runs before
     * ADVERTISING_COMMAND, and ENERGY_SAVING_MODE runs before ENABLE_TAKE_PICTURE.
     */
    private enum SetProcessStep {
        START,
        HEARTBEAT_INTERVAL,
        STANDBY_MODE_COMMAND,
        LAST_EVENT_INDEX,
        ADVERTISING_COMMAND,
        GLOBAL_TX_POWER,
        POWER_SAVING_ADVT_INTERVAL,
        ENABLE_TAKE_PICTURE,
        ENERGY_SAVING_MODE,
        THRESHOLD_VALUES,
        IDLE;
    }
}
