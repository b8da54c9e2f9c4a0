/*
 * Scans for one Bluetooth smart device, connects to it, reads its controller parameter string and
 * shows the dnI, dnO, nnI, nnO, dOt and L0 values for editing. The device's MAC is derived from
 * the serial number passed in the intent. On save, each value the user changed is sent as its own
 * CHANGE_FFMB_PARAMETER_VALUE command in a fixed order, and the next command goes out only after
 * the device reports success; the device is then sent a restart. When a disconnect follows, the
 * values read and the values written are stored as two local command records and uploaded in one
 * binary request, after which the screen returns to the cooler scan. One main-looper Handler
 * carries the scan timer, the 10 s command timeout and the step sequence, so their runnables run
 * one after another.
 */
package com.selberex.warehouseapp.ffasetting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.bugfender.sdk.UserFeedback;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ActivityChangeFfaSettingBinding;
import com.selberex.warehouseapp.databinding.DialogChangeSettingBinding;
import com.selberex.warehouseapp.inputfilter.DigitsInputFilter;
import com.selberex.warehouseapp.model.DeviceModel;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.util.WHUtils;
import com.selberex.warehouseapp.util.WareHouseUtils;
import com.lelibrary.androidlelibrary.ble.BluetoothLeDeviceStore;
import com.lelibrary.androidlelibrary.ble.BluetoothLeScanner;
import com.lelibrary.androidlelibrary.ble.ScanType;
import com.lelibrary.androidlelibrary.ble.ScannerCallback;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceModel;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.model.SollatekKeyValueModel;
import com.lelibrary.androidlelibrary.reader.BinaryReader;
import com.lelibrary.androidlelibrary.sqlite.SqLiteDeviceCommand;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own click listener, scanner callback and device callback, so scan results,
 * connection changes and command replies from the library all arrive in the methods below. Work
 * that touches views is pushed to the UI thread with runOnUiThread or mHandler.
 */
public class ChangeFFASetting1 extends BaseActivity implements View.OnClickListener, ScannerCallback,
        SmartDeviceCallback {

    private static final String TAG = "ChangeFFASetting";
    private ActivityChangeFfaSettingBinding binding;
    private Language language = null;

    private BluetoothLeScanner scanner = null;
    /**
     * onDestroy releases the manager and sets this field to null, which is why several callers
     * check it before use.
     */
    private SmartDeviceManager smartDeviceManager = null;

    /**
     * Read from the intent extra "KeyDeviceModel" in onCreate; setTexts reads its fields to fill
     * the header rows.
     */
    private DeviceModel deviceModel;
    /**
     * Upper-case MAC derived from the model's numeric serial number. The scan filters on it, and
     * onDeviceFound compares each result to it ignoring case. It stays null when the serial cannot
     * be parsed, and then no scan starts.
     */
    private String macAddress;

    /**
     * Set only in onConnect. fetchCommand and saveFFAParameters refuse to send while it is null,
     * and both stored records take their MAC from it.
     */
    private SmartDevice smartDevice;
    /**
     * Bound to the main looper, so the timer, the timeout and the step runnables all run one after
     * another on the UI thread.
     */
    private Handler mHandler = null;

    /**
     * Set when the step sequence reaches idle. onDisconnect then treats the next disconnect as the
     * end of the save and starts storing and uploading.
     */
    private boolean isAllConfigurationDone = false;
    /**
     * False from connect until onConnect. A disconnect seen while it is false is taken as a failed
     * connection and offers a retry. cancelCommand clears it, so a timed-out command also ends in
     * the retry dialog.
     */
    private boolean isConnectedSingleTime = false;
    /**
     * Tells stopScanProcess whether the target MAC was seen during the scan; onDeviceFound sets it
     * on a match.
     */
    private boolean isDeviceFoundInScan = false;

    /**
     * Current values as text. They are filled from the device in updateValue, from the dialog on
     * Set, and from the edit fields in saveFFAParameters. The set methods parse them, and
     * saveAndUploadAppCommand stores them as UpdatedValue.
     */
    private String dniValue = "";
    private String dnoValue = "";
    private String nniValue = "";
    private String nnoValue = "";
    private String dotValue = "";
    /**
     * Holds "1" or "0" for the L0 switch. It starts at "0" because the switch listener and
     * parseFFAParameters pass it to Integer.parseInt.
     */
    private String l0Value = "0";

    /**
     * Snapshot of the form taken right after the read, kept so storeReadingResult can record the
     * values as they were before any change.
     */
    private String oldDniValue = "";
    private String oldDnoValue = "";
    private String olDNniValue = "";
    private String oldNnoValue = "";
    private String oldDotValue = "";
    private String oldL0Value = "0";

    /**
     * One flag per parameter; a step whose flag is false is skipped without sending a command. The
     * dialog sets the first five, the L0 switch listener sets the last, and resetFlags clears all
     * of them after a completed save.
     */
    private boolean hasDNIChanged = false;
    private boolean hasDNOChanged = false;
    private boolean hasNNIChanged = false;
    private boolean hasNNOChanged = false;
    private boolean hasDOTChanged = false;
    private boolean hasL0Changed = false;

    /* Time Setup */
    private long startTime = 0L;
    /**
     * Redraws the elapsed scan time about every 300 ms until stopTimer removes it. For 125000 ms
     * since startTime, seconds is 125, minutes is 2 and the remainder is 5, giving "02:05".
     */
    private Runnable updateTimerThread = new Runnable() {

        @Override
        public void run() {

            try {

                long timeNow = SystemClock.uptimeMillis() - startTime;

                int seconds = (int) (timeNow / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                sendUpdate(language.get("WarehouseScanningTimer", "Scanning Timer") + " - "
                        + String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds));

                // Reposting itself keeps the timer alive, so stopTimer must remove this callback
                // or it keeps running after the scan ends.
                mHandler.postDelayed(updateTimerThread, 300);

            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
    };

    /**
     * Fires 10 s after a command is sent, unless a reply in onCommandData or a newer command
     * removes it first. It clears isConnectedSingleTime before disconnecting, so onDisconnect
     * shows the connection retry dialog instead of treating the disconnect as the end of a save.
     */
    private final Runnable cancelCommand = () -> {

        try {

            Log.d(TAG, "Cancel Command: ");

            isConnectedSingleTime = false;
            sendUpdate(Commands.READ_FFA_PARAMETER.name() + ": Timed out");
            if (smartDeviceManager != null) {
                smartDeviceManager.disconnect(false);
            }

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    };

    /**
     * Order of the write sequence. nextStep walks it from Start to idle, and each set step in
     * between belongs to one parameter.
     */
    private enum ProcessStep {
        Start,
        setDNI,
        setDNO,
        setNNI,
        setNNO,
        setDOT,
        setL0,
        idle
    }

    /**
     * Null until the first save. nextStep and executeNextStep switch on it, so neither may run
     * before saveFFAParameters sets it to Start.
     */
    private ProcessStep currentStep = null;

    /**
     * Runs the set method for currentStep; Start and idle do nothing here. Each set method either
     * sends one command or, when its value is unchanged, posts nextStep at once.
     */
    private Runnable executeNextStep = () -> {
        switch (currentStep) {
            case setDNI:
                setDNI();
                break;
            case setDNO:
                setDNO();
                break;
            case setNNI:
                setNNI();
                break;
            case setNNO:
                setNNO();
                break;
            case setDOT:
                setDOT();
                break;
            case setL0:
                setL0();
                break;
            default:
                break;
        }
    };

    /**
     * Advances currentStep one place, then either runs the new step or, at idle, finishes. It is
     * posted once from saveFFAParameters, from each skipped step, and from onCommandData 100 ms
     * after a successful reply. Example with only dOt changed: Start moves to setDNI, and the four
     * skipped steps post this straight away. setDOT then sends its command, its success reply
     * moves the step to setL0, which skips, and the next call reaches idle.
     */
    private Runnable nextStep = () -> {

        Log.d(TAG, "Current Step => : " + currentStep.name());

        switch (currentStep) {

            case Start:
                currentStep = ProcessStep.setDNI;
                break;
            case setDNI:
                currentStep = ProcessStep.setDNO;
                break;
            case setDNO:
                currentStep = ProcessStep.setNNI;
                break;
            case setNNI:
                currentStep = ProcessStep.setNNO;
                break;
            case setNNO:
                currentStep = ProcessStep.setDOT;
                break;
            case setDOT:
                currentStep = ProcessStep.setL0;
                break;
            case setL0:
                currentStep = ProcessStep.idle;
                break;
            default:
                break;
        }

        // executeNextStep and cancelCommand are removed before the restart, so only the restart
        // command remains pending. A later disconnect is then handled in onDisconnect with
        // isAllConfigurationDone true.
        if (currentStep == ProcessStep.idle) {
            isAllConfigurationDone = true;
            mHandler.removeCallbacks(executeNextStep);
            mHandler.removeCallbacks(cancelCommand);
            restartDisconnect();
            sendUpdate(language.get("ParameterChanged", "Values are successfully updated."));
        } else {
            mHandler.post(executeNextStep);
        }
    };

    /**
     * Handle for the running upload, disposed when the upload succeeds or fails.
     */
    private Disposable uploadDisposable = null;
    /**
     * Records loaded in createUploadRequest on an io thread and deleted in deleteUploadedData
     * after a successful upload, so only the records actually sent are removed.
     */
    List<SqLiteDeviceCommand> commandResponse = null;

    /**
     * Builds the scanner and device manager, derives the MAC from the intent's model, fills the
     * screen and starts the scan straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_ffa_setting);

        language = Language.getInstance();
        scanner = new BluetoothLeScanner(TAG, ChangeFFASetting1.this, getApplicationContext(), false, false);
        smartDeviceManager = new SmartDeviceManager(this, this, true);
        smartDeviceManager.setGroupFourPasswordEnabled(true);

        setTitle(language.get("ChangeFFASetting", "Change Controller Settings"));
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        try {
            this.deviceModel = getIntent().getParcelableExtra("KeyDeviceModel");
            if (this.deviceModel != null) {
                // The serial number is parsed as a long and turned into a MAC string by the
                // library. A non-numeric serial throws here and is logged, leaving macAddress
                // null, so showScanList reports a blank MAC.
                this.macAddress = Utils.getMacFormat(Utils.getSerialToMac(Long.parseLong(deviceModel.getSmartDeviceSerialNumber()))).toUpperCase();
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

        // Must exist before showScanList, which starts the timer on this handler.
        mHandler = new Handler(Looper.getMainLooper());
        setTexts();
        showScanList();

        binding.btnSaveSettings.setOnClickListener(v -> saveFFAParameters());

        // hasL0Changed is true only while the switch differs from l0Value. When parseFFAParameters
        // sets the switch from the device, l0Value already holds that value, so the flag ends up
        // false. Toggling the switch by hand then sets the flag, and toggling it back clears it.
        binding.switchL0.setOnCheckedChangeListener((buttonView, isChecked) -> hasL0Changed = Integer.parseInt(l0Value) != (isChecked ? 1 : 0));
    }

    /**
     * Fills the labels and shows the model's fields. It also makes the five value labels open the
     * edit dialog through onClick; the L0 switch has no dialog.
     */
    private void setTexts() {
        binding.txtChangeParameterLabel.setText(language.get("ChangeControllerParametersOn", "Change controller parameters on"));
        binding.txtCoolerSNLabel.setText(String.format("%s: ", language.get("WarehouseCoolerSN", "Cooler SN")));
        binding.txtTechnicalIDLabel.setText(String.format("%s: ", language.get("WarehouseTechnicalID", "Technical ID")));
        binding.txtDeviceSerialLabel.setText(String.format("%s: ", language.get("WarehouseSmartDeviceSN", "Smart Device SN")));
        binding.txtMacAddressLabel.setText(language.get("FFMACAddress", "MAC Address: "));
        binding.txtDeviceStatusLabel.setText(String.format("%s: ", language.get("WarehouseDeviceStatus", "Device Status")));
        binding.txtFWVersionLabel.setText(language.get("FirmwareVersion", "Firmware Version: "));
        binding.txtSmartDeviceTypeLabel.setText(String.format("%s: ", language.get("WarehouseSmartDeviceType", "Smart Device Type")));
        binding.txtCommStatusLabel.setText(language.get("CommunicationStatus", "Communication Status: "));
        binding.btnSaveSettings.setText(language.get("SaveSettings", "Load Settings"));

        binding.txtCoolerSNValue.setText(deviceModel.getCoolerSerialNumber());
        binding.txtTechnicalIDValue.setText(deviceModel.getTechnicalIdentificationNumber());
        binding.txtDeviceSerialValue.setText(deviceModel.getSmartDeviceSerialNumber());
        binding.txtMacAddressValue.setText(deviceModel.getSmartDeviceMacAddress());
        binding.txtSmartDeviceType.setText(deviceModel.getSmartDeviceType());

        binding.txtDNILabel.setOnClickListener(ChangeFFASetting1.this);
        binding.txtDNOLabel.setOnClickListener(ChangeFFASetting1.this);
        binding.txtNNILabel.setOnClickListener(ChangeFFASetting1.this);
        binding.txtNNOLabel.setOnClickListener(ChangeFFASetting1.this);
        binding.txtDOTLabel.setOnClickListener(ChangeFFASetting1.this);
    }

    /**
     * Stops any running scan and timer before starting a new 120 s scan for the one MAC, so a
     * retry from a dialog does not leave two timers running. With no MAC it only shows a message
     * and scans nothing.
     */
    private void showScanList() {

        if (scanner != null) {
            stopTimer();
            isDeviceFoundInScan = true;
            scanner.stopScanDevice();
            isDeviceFoundInScan = false;

            if (!TextUtils.isEmpty(macAddress)) {
                binding.progressBar.setIndeterminate(true);
                startTimer();
                scanner.setSpecificMacAddressForScanning(macAddress.toUpperCase());
                scanner.startScanDevice(120_000, true, ScanType.SmartDevices);
            } else {
                binding.txtDeviceStatus.setText(language.get("MacAddressBlank", "Mac Address cannot be blank"));
            }
        }
    }

    private void startTimer() {
        startTime = SystemClock.uptimeMillis();
        mHandler.postDelayed(updateTimerThread, 0);
    }

    private void stopTimer() {
        mHandler.removeCallbacks(updateTimerThread);
    }

    /**
     * Goes through runOnUiThread, so callers on any thread, including library callbacks, can set
     * the status line.
     */
    private void sendUpdate(final String message) {
        runOnUiThread(() -> binding.txtCurrentStatus.setText(message));
    }

    /**
     * Checks the connection, copies the five fields and the switch into the value strings, and
     * starts the sequence at Start. The strings sent are what the fields show at this moment, but
     * only parameters whose changed flag is set are written.
     */
    private void saveFFAParameters() {

        try {

            if (smartDevice == null || smartDeviceManager == null) {
                WHUtils.errorDialog(ChangeFFASetting1.this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                        -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }

            if (!this.smartDeviceManager.isReady()) {
                WHUtils.errorDialog(ChangeFFASetting1.this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                        -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }

            showProgress(language.get("ApplyingSettings", "Applying settings..."));

            dniValue = binding.etDNI.getText().toString();
            dnoValue = binding.etDNO.getText().toString();
            nniValue = binding.etNNI.getText().toString();
            nnoValue = binding.etNNO.getText().toString();
            dotValue = binding.etDOT.getText().toString();
            l0Value = binding.switchL0.isChecked() ? "1" : "0";  // 0 = off, 1 = on

            currentStep = ProcessStep.Start;
            // nextStep moves Start to setDNI before any command is built.
            mHandler.post(nextStep);

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Maps each value label to a dialog code: 1 dnI, 2 dnO, 3 nnI, 4 nnO, 5 dOt. getParameterName
     * and getParameterValue use the same codes.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txtDNILabel) {
            showParameterChangeDialog(1);
        } else if (id == R.id.txtDNOLabel) {
            showParameterChangeDialog(2);
        } else if (id == R.id.txtNNILabel) {
            showParameterChangeDialog(3);
        } else if (id == R.id.txtNNOLabel) {
            showParameterChangeDialog(4);
        } else if (id == R.id.txtDOTLabel) {
            showParameterChangeDialog(5);
        }
    }

    /**
     * Edits one value in a dialog. Codes 1 to 4 accept signed decimals from -40 to 40, and code 5
     * accepts whole numbers from 1 to 255. On Set, a value in range is written to the matching
     * field and string, its changed flag is set and the dialog closes. A value that is out of
     * range or blank leaves the dialog open and shows a toast.
     */
    private void showParameterChangeDialog(int isFrom) {

        try {

            DialogChangeSettingBinding dialogChangeSettingBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this), R.layout.dialog_change_setting, null, false);
            final Dialog dialog = new Dialog(this, R.style.WideDialog);
            dialog.setContentView(dialogChangeSettingBinding.getRoot());

            dialogChangeSettingBinding.txtMinLabel.setText(language.get("MinValue", "Min: "));
            dialogChangeSettingBinding.txtMaxLabel.setText(language.get("MaxValue", "Max: "));
            // The shown limits match the checks made in the Set handler below.
            dialogChangeSettingBinding.txtMinValue.setText(isFrom == 5 ? String.valueOf(1) : String.valueOf(-40));
            dialogChangeSettingBinding.txtMaxValue.setText(isFrom == 5 ? String.valueOf(255) : String.valueOf(40));
            dialogChangeSettingBinding.txtParameterName.setText(getParameterName(isFrom));
            dialogChangeSettingBinding.etParameterValue.setText(getParameterValue(isFrom));
            dialogChangeSettingBinding.btnSet.setText(language.get("Set", "Set"));
            dialogChangeSettingBinding.btnCancel.setText(language.get("Cancel", "Cancel"));

            if (isFrom == 5) {
                dialogChangeSettingBinding.etParameterValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                dialogChangeSettingBinding.etParameterValue.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }

            if (isFrom != 5) {
                dialogChangeSettingBinding.etParameterValue.setFilters(new InputFilter[]{new DigitsInputFilter(3, 1, Double.POSITIVE_INFINITY)});
            } else {
                int maxLength = 3;
                // Three characters fit the largest dOt value, 255, and the number-only input type
                // keeps out signs and decimal points.
                dialogChangeSettingBinding.etParameterValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }

            dialogChangeSettingBinding.btnCancel.setOnClickListener(v -> dialog.dismiss());
            dialogChangeSettingBinding.btnSet.setOnClickListener(v -> {
                if (dialogChangeSettingBinding.etParameterValue.getText() != null) {
                    if (!TextUtils.isEmpty(dialogChangeSettingBinding.etParameterValue.getText().toString())) {
                        if (isFrom == 5) {
                            // For example, 0 or 300 shows the range toast and keeps the dialog
                            // open, while 30 is stored as "30".
                            int dotValueInt = Integer.parseInt(dialogChangeSettingBinding.etParameterValue.getText().toString());
                            if (dotValueInt < 1 || dotValueInt > 255) {
                                // %S in the format upper-cases the name argument, so "dOt" appears
                                // as "DOT" when the default pattern is used.
                                Toast toast = Toast.makeText(this, String.format(language.get("MinMaxValue", "%S values are must be between %d and %d"),
                                        "dOt", 1, 255), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                return;
                            }
                            hasDOTChanged = true;
                            dotValue = String.valueOf(dotValueInt);
                            binding.etDOT.setText(dotValue);
                            dialog.dismiss();
                        } else if (isFrom == 1) {
                            // The value is stored back through Float, so "5" becomes "5.0" and
                            // "-2.5" stays "-2.5"; setDNI later multiplies it by 10.
                            float dniValueFloat = Float.parseFloat(dialogChangeSettingBinding.etParameterValue.getText().toString());
                            if (dniValueFloat < -40 || dniValueFloat > 40) {
                                Toast toast = Toast.makeText(this, String.format(language.get("MinMaxValue", "%S values are must be between %d and %d"),
                                        "dnI", -40, 40), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER,0,0);
                                toast.show();
                                return;
                            }
                            dniValue = String.valueOf(dniValueFloat);
                            binding.etDNI.setText(dniValue);
                            dialog.dismiss();
                            hasDNIChanged = true;
                        } else if (isFrom == 2) {
                            float dnoValueFloat = Float.parseFloat(dialogChangeSettingBinding.etParameterValue.getText().toString());
                            if (dnoValueFloat < -40 || dnoValueFloat > 40) {
                                Toast toast = Toast.makeText(this, String.format(language.get("MinMaxValue", "%S values are must be between %d and %d"),
                                        "dnO", -40, 40), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER,0,0);
                                toast.show();
                                return;
                            }
                            dnoValue = String.valueOf(dnoValueFloat);
                            binding.etDNO.setText(dnoValue);
                            dialog.dismiss();
                            hasDNOChanged = true;
                        } else if (isFrom == 3) {
                            float nniValueFloat = Float.parseFloat(dialogChangeSettingBinding.etParameterValue.getText().toString());
                            if (nniValueFloat < -40 || nniValueFloat > 40) {
                                Toast toast = Toast.makeText(this, String.format(language.get("MinMaxValue", "%S values are must be between %d and %d"),
                                        "nnI", -40, 40), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER,0,0);
                                toast.show();
                                return;
                            }
                            nniValue = String.valueOf(nniValueFloat);
                            binding.etNNI.setText(nniValue);
                            dialog.dismiss();
                            hasNNIChanged = true;
                        } else if (isFrom == 4) {
                            float nnoValueFloat = Float.parseFloat(dialogChangeSettingBinding.etParameterValue.getText().toString());
                            if (nnoValueFloat < -40 || nnoValueFloat > 40) {
                                Toast toast = Toast.makeText(this, String.format(language.get("MinMaxValue", "%S values are must be between %d and %d"),
                                        "nnO", -40, 40), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER,0,0);
                                toast.show();
                                return;
                            }
                            nnoValue = String.valueOf(nnoValueFloat);
                            binding.etNNO.setText(nnoValue);
                            dialog.dismiss();
                            hasNNOChanged = true;
                        }
                    } else {
                        Toast.makeText(this, language.get("ValueBlank", "Value cannot be blank"),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    MyBugfender.Log.d(TAG, "etParameterValue.getText() value is null");
                }
            });
            dialog.show();

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Prefills the dialog with the field's current text; any code other than 1 to 5 gives an empty
     * string.
     */
    private String getParameterValue(int id) {
        switch (id) {
            case 1:
                return binding.etDNI.getText().toString();
            case 2:
                return binding.etDNO.getText().toString();
            case 3:
                return binding.etNNI.getText().toString();
            case 4:
                return binding.etNNO.getText().toString();
            case 5:
                return binding.etDOT.getText().toString();
            default:
                return "";
        }
    }

    /**
     * Title for the dialog, taken from string resources by the same codes as onClick.
     */
    private String getParameterName(int id) {
        switch (id) {
            case 1:
                return getResources().getString(R.string.dni);
            case 2:
                return getResources().getString(R.string.dno);
            case 3:
                return getResources().getString(R.string.nni);
            case 4:
                return getResources().getString(R.string.nno);
            case 5:
                return getResources().getString(R.string.dot);
            default:
                return "";
        }
    }

    /**
     * Sends dnI in tenths. "2.5" becomes 25 and goes out as the single byte 19 hex. "-2.5" becomes
     * -25, which is outside 0..255, so it is written as two bytes, the low 16 bits FF E7. "30.0"
     * gives 300, written as 01 2C. updateValue reads such hex back as a signed 16-bit value. The
     * command text is "dnI=" followed by the hex.
     */
    private void setDNI() {

        try {

            // When the flag is false, nextStep is posted at once, so the sequence moves on without
            // a command.
            if (!hasDNIChanged) {
                Log.d(TAG, "setDNI: Skipping setDNI step");
                mHandler.post(nextStep);
                return;
            }

            ByteArrayOutputStream s = new ByteArrayOutputStream();
            int parsedValue = (int) (Float.parseFloat(dniValue) * 10);
            if (parsedValue >= 0 && parsedValue <= 255) {
                s.write(parsedValue); //UInt8
            } else {
                s.write((parsedValue >> 8) & 0xFF);
                s.write(parsedValue & 0xFF);
            }

            // After this the sequence waits for onCommandData. If parsing throws, the catch only
            // logs it, no nextStep is posted, and the sequence stops at this step.
            updateFFAParameter("dnI=" + Utils.bytesToHex(s.toByteArray()));

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Same tenths encoding as setDNI, applied to dnOValue with the key "dnO".
     */
    private void setDNO() {

        try {

            if (!hasDNOChanged) {
                Log.d(TAG, "setDNI: Skipping setDNO step");
                mHandler.post(nextStep);
                return;
            }

            ByteArrayOutputStream s = new ByteArrayOutputStream();
            int parsedValue = (int) (Float.parseFloat(dnoValue) * 10);
            if (parsedValue >= 0 && parsedValue <= 255) {
                s.write(parsedValue); //UInt8
            } else {
                s.write((parsedValue >> 8) & 0xFF);
                s.write(parsedValue & 0xFF);
            }

            updateFFAParameter("dnO=" + Utils.bytesToHex(s.toByteArray()));

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Same tenths encoding as setDNI, applied to nniValue with the key "nnI".
     */
    private void setNNI() {

        try {

            if (!hasNNIChanged) {
                Log.d(TAG, "setNNI: Skipping setNNI step");
                mHandler.post(nextStep);
                return;
            }

            ByteArrayOutputStream s = new ByteArrayOutputStream();
            int parsedValue = (int) (Float.parseFloat(nniValue) * 10);
            if (parsedValue >= 0 && parsedValue <= 255) {
                s.write(parsedValue); //UInt8
            } else {
                s.write((parsedValue >> 8) & 0xFF);
                s.write(parsedValue & 0xFF);
            }

            updateFFAParameter("nnI=" + Utils.bytesToHex(s.toByteArray()));

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Same tenths encoding as setDNI, applied to nnoValue with the key "nnO".
     */
    private void setNNO() {

        try {

            if (!hasNNOChanged) {
                Log.d(TAG, "setNNO: Skipping setNNO step");
                mHandler.post(nextStep);
                return;
            }

            ByteArrayOutputStream s = new ByteArrayOutputStream();
            int parsedValue = (int) (Float.parseFloat(nnoValue) * 10);
            if (parsedValue >= 0 && parsedValue <= 255) {
                s.write(parsedValue); //UInt8
            } else {
                s.write((parsedValue >> 8) & 0xFF);
                s.write(parsedValue & 0xFF);
            }

            updateFFAParameter("nnO=" + Utils.bytesToHex(s.toByteArray()));

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * dOt is a whole number that the dialog limits to 1..255, so it is written as one byte; for
     * example 30 becomes 1E, sent as "dOt=1E".
     */
    private void setDOT() {
        try {

            if (!hasDOTChanged) {
                Log.d(TAG, "setDOT: Skipping setDOT step");
                mHandler.post(nextStep);
                return;
            }

            ByteArrayOutputStream s = new ByteArrayOutputStream();
            s.write(Integer.parseInt(this.dotValue)); //UInt8
            updateFFAParameter("dOt=" + Utils.bytesToHex(s.toByteArray()));

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Sends one byte, 01 or 00, taken from the switch. This equals l0Value, since
     * saveFFAParameters just copied the switch into it.
     */
    private void setL0() {

        try {

            if (!hasL0Changed) {
                Log.d(TAG, "setL0: Skipping setL0 step");
                mHandler.post(nextStep);
                return;
            }

            ByteArrayOutputStream s = new ByteArrayOutputStream();
            s.write(binding.switchL0.isChecked() ? 1 : 0); //UInt8
            updateFFAParameter("L0=" + Utils.bytesToHex(s.toByteArray()));

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Wraps the ASCII text in a frame: a zero byte, the text length as one byte, two bytes of 1,
     * then the text itself. For "dnI=19" the length is 6, giving 00 06 01 01 followed by the six
     * characters. ByteArrayOutputStream.write keeps only the low 8 bits, so the text must stay
     * under 256 bytes.
     */
    private void updateFFAParameter(String data) {
        try {

            ByteArrayOutputStream s = new ByteArrayOutputStream();

            s.write((byte) 0);
            s.write(data.getBytes().length); //UInt8
            s.write((byte) 1);
            s.write((byte) 1);

            s.write(data.getBytes());

            Log.e(TAG, "updateFFAParameter: " + Utils.bytesToHex(s.toByteArray()));
            // Goes through fetchCommand, so a dropped connection shows the connect dialog instead
            // of sending.
            fetchCommand(Commands.CHANGE_FFMB_PARAMETER_VALUE, s.toByteArray());
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Clears the pending timeout and, if still connected, sends RESTART_DEVICE directly through
     * executeCommand, without fetchCommand's isReady check. executeCommand then arms a fresh 10 s
     * timeout for the restart.
     */
    public synchronized void restartDisconnect() {

        MyBugfender.Log.d(TAG, "disconnect", 4);
        try {

            if (mHandler != null) {
                mHandler.removeCallbacks(cancelCommand);
            }

            if (smartDeviceManager != null && this.smartDeviceManager.isConnected()) {
                MyBugfender.Log.d(TAG, "restartDevice", 3);
                executeCommand(Commands.RESTART_DEVICE, null);
            }

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Runs on the UI thread and ignores results until one whose address equals macAddress,
     * ignoring case. A match whose communication is reported okay stops the scan and timer and
     * connects. A match that is not okay shows the "Com : Not OK" view and lets the scan continue.
     */
    @Override
    public void onDeviceFound(BluetoothLeScanner bluetoothLeScanner, BluetoothLeDeviceStore store,
            SmartDevice device, Context context, boolean isUpdate,
            SmartDeviceModel smartDeviceModel) {

        runOnUiThread(() -> {
            try {

                if (device == null || store == null || TextUtils.isEmpty(macAddress)) {
                    return;
                }

                String deviceMacAddress = device.getAddress().trim();
                if (deviceMacAddress.equalsIgnoreCase(macAddress)) {
                    isDeviceFoundInScan = true;
                    if (device.isCommunicationOkay()) {

                        binding.progressBar.setIndeterminate(false);

                        Log.e(TAG, "onDeviceFound: Communication Okay => " + device.isCommunicationOkay());
                        showHideComNotOkayView(false);

                        if (bluetoothLeScanner != null) {
                            stopTimer();
                            bluetoothLeScanner.stopScanDevice();
                        }

                        // Kept in the shared Utils field because connectionRetry and the
                        // failed-change retry in onCommandData reconnect through it.
                        Utils.smartDeviceForDashboardActivity = device;
                        connect(Utils.smartDeviceForDashboardActivity);

                    } else {
                        showHideComNotOkayView(true);
                    }
                } else {
                    Log.w(TAG, "Device MACAddress Not Match : " + deviceMacAddress);
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        });
    }

    /**
     * Only the visibility changes with the argument; the text is always the not-okay label.
     */
    private void showHideComNotOkayView(boolean show) {
        binding.communicationStatusGroup.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.txtCommStatus.setText(language.get("CommNotOk", "Com : Not OK"));
    }

    /**
     * Both the finished and the failed scan end in stopScanProcess.
     */
    @Override
    public void onScanFinished(BluetoothLeScanner bluetoothLeScanner,
            BluetoothLeDeviceStore bluetoothLeDeviceStore, Context context,
            boolean isStoppedManually) {

        Log.d(TAG, "onScanFinished: ");

        stopScanProcess();
    }

    @Override
    public void onScanFailed(BluetoothLeScanner bluetoothLeScanner,
            BluetoothLeDeviceStore bluetoothLeDeviceStore, Context context,
            boolean fromAutoConnect, int errorCode) {
        stopScanProcess();
    }

    /**
     * Stops the timer. Only when no matching device was seen does it offer a Retry that restarts
     * the scan through showScanList; once the device was found, the end of the scan is silent.
     */
    private void stopScanProcess() {

        stopTimer();

        if (!isDeviceFoundInScan) {
            binding.progressBar.setIndeterminate(false);
            stopTimer();
            WHUtils.errorDialog(ChangeFFASetting1.this,
                    language.get("DeviceNotFound", "Smart Device not found, please try to wake up the Smart Device and try again"),
                    -1, (dialog, which) -> {

                        dialog.dismiss();
                        showScanList();

                    }, language.get("WarehouseRetry", "Retry"));
        }
    }

    /**
     * Clears isConnectedSingleTime, so a disconnect before onConnect counts as a failed
     * connection. The BLE password is looked up from the trimmed device address and set on the
     * device before connecting.
     */
    private synchronized void connect(SmartDevice smartDevice) {

        try {
            binding.progressBar.setIndeterminate(true);
            isConnected(false);

            isConnectedSingleTime = false;

            if (smartDevice != null) {
                String password = Utils.getBLEPassword(this,
                        smartDevice.getAddress().trim(), null);
                smartDevice.setPassword(password);
                sendUpdate(language.get("ConnectingTo", "Connecting To") + " : " + smartDevice.getSerialNumber());

                if (this.smartDeviceManager != null) {
                    this.smartDeviceManager.connect(smartDevice);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Switches the status text and its red-tinted Bluetooth icon on the UI thread.
     */
    private void isConnected(boolean isConnected) {

        runOnUiThread(() -> {

            if (isConnected) {
                binding.txtDeviceStatus.setText(language.get("Connected", "Connected"));
                Drawable bluetoothConnected = getResources().getDrawable(R.drawable.ic_bluetooth_connected_black_24dp);
                bluetoothConnected.setColorFilter(Color.RED, PorterDuff.Mode.DST_ATOP);
                binding.txtDeviceStatus.setCompoundDrawablesRelative(bluetoothConnected, null, null, null);
            } else {
                binding.txtDeviceStatus.setText(language.get("Disconnected", "Disconnected"));
                Drawable bluetoothDisabled = getResources().getDrawable(R.drawable.ic_bluetooth_disabled_black_24dp);
                bluetoothDisabled.setColorFilter(Color.RED, PorterDuff.Mode.DST_ATOP);
                binding.txtDeviceStatus.setCompoundDrawablesRelative(bluetoothDisabled, null, null, null);
            }
        });
    }

    /**
     * Records the device and marks the link as having connected once. It then shows the firmware
     * number and requests READ_FFA_PARAMETER; that reply reaches onCommandData and
     * parseFFAParameters.
     */
    @Override
    public void onConnect(SmartDevice smartDevice) {

        Log.d(TAG, "onConnect: ");

        isConnectedSingleTime = true;
        sendUpdate(language.get("Connected", "Connected"));

        this.smartDevice = smartDevice;
        isConnected(true);

        runOnUiThread(() -> {
            try {

                /*FW Version*/
                binding.txtFWVersion.setText(smartDeviceManager.getFirmwareNumber());
                binding.progressBar.setIndeterminate(false);
                if (smartDeviceManager != null) {
                    fetchCommand(Commands.READ_FFA_PARAMETER, null);
                }

            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        });
    }

    /**
     * Puts the same connection checks as saveFFAParameters in front of executeCommand; the
     * parameter read and every parameter write pass through it.
     */
    private synchronized void fetchCommand(Commands cmd, byte[] data) {

        if (smartDevice == null || smartDeviceManager == null) {
            WHUtils.errorDialog(ChangeFFASetting1.this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                    -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }

        if (!this.smartDeviceManager.isReady()) {
            WHUtils.errorDialog(ChangeFFASetting1.this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                    -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }

        executeCommand(cmd, data);
    }

    /**
     * With no delay the command is sent on the main thread after the work already queued. Any
     * pending timeout is replaced by a new one of 10 s.
     */
    private synchronized void executeCommand(final Commands cmd, final byte[] data) {

        mHandler.postDelayed(() -> {

            mHandler.removeCallbacks(cancelCommand);
            mHandler.postDelayed(cancelCommand, 10000);

            if (smartDeviceManager != null) {
                smartDeviceManager.sendCommand(cmd, data);
            }

        }, 0);
    }

    /**
     * Only logged; connection handling lives in onConnect and onDisconnect.
     */
    @Override
    public void onConnectStateChange(SmartDevice device, String macAddress, Boolean isConnected) {
        Log.d(TAG, "onConnectStateChange: ");
    }

    /**
     * Branches on isConnectedSingleTime. False means the link dropped before onConnect or
     * cancelCommand fired, so the flag is set and the retry dialog is shown. True with
     * isAllConfigurationDone means the save sequence finished, so the flags are reset, the records
     * stored and the upload started. True without it only updates the status.
     */
    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        Log.d(TAG, "onDisconnect: ");

        dismissProgress();
        isConnected(false);
        binding.progressBar.setIndeterminate(false);
        sendUpdate(language.get("Disconnected", "Disconnected"));

        if (!isConnectedSingleTime) {
            isConnectedSingleTime = true;
            connectionRetry();
        } else {

            if (isAllConfigurationDone) {
                resetFlags();
                showProgress(language.get("ParameterChanged", "Values are successfully updated."));
                saveAndUploadAppCommand();
            }
        }
    }

    /**
     * Shown only when onDeviceFound has stored a device; OK restarts the scan.
     */
    private synchronized void connectionRetry() {
        try {
            if (Utils.smartDeviceForDashboardActivity != null) {
                WHUtils.errorDialog(ChangeFFASetting1.this, language.get("DeviceNotConnected", "Can't connect to the Smart Device. Please retry"),
                        -1, (dialog, which) -> {
                            dialog.dismiss();
                            showScanList();
                        }, language.get("OK", "OK"));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Saves two local records: first the old values via storeReadingResult, then the new values
     * under "UpdatedValue". It then queues the upload 500 ms later. Both records use
     * SmartDeviceCommandId 0, which is what makes createUploadRequest include each record's Value.
     */
    private void saveAndUploadAppCommand() {

        try {

            storeReadingResult();
            JSONObject jsonObjectResult = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            JSONObject parameter = new JSONObject();

            parameter.put("dnI", dniValue);
            parameter.put("dnO", dnoValue);
            parameter.put("nnI", nniValue);
            parameter.put("nnO", nnoValue);
            parameter.put("dOt", dotValue);
            parameter.put("L0", l0Value);

            jsonArray.put(parameter);

            jsonObjectResult.put("UpdatedValue", jsonArray);

            //SmartDeviceCommandId = 0 for app command.
            SqLiteDeviceCommand sqLiteDeviceCommand = new SqLiteDeviceCommand();
            sqLiteDeviceCommand.setId(0L);
            sqLiteDeviceCommand.setSmartDeviceCommandId(0);
            sqLiteDeviceCommand.setIsSuccess(true);
            sqLiteDeviceCommand.setResult(jsonObjectResult.toString());
            sqLiteDeviceCommand.setExecutedAt(Utils.getUnixTime());
            // The MAC is stored so that createUploadRequest can turn it into bytes with
            // hexToBytes, just like its twelve-zero default.
            sqLiteDeviceCommand.setMacAddress(Utils.getRemoveColonMacFormat(smartDevice.getAddress()));
            sqLiteDeviceCommand.setSmartDeviceTypeCommandId(Commands.CHANGE_FFMB_PARAMETER_VALUE.getCommandsIndex());
            // Value is the command's own byte written as hex.
            sqLiteDeviceCommand.setValue(Utils.bytesToHex(new byte[]{Commands.CHANGE_FFMB_PARAMETER_VALUE.getByte()}));
            sqLiteDeviceCommand.setModifiedByUserId(SPreferences.getUserId(this));
            sqLiteDeviceCommand.save(this);

            mHandler.postDelayed(this::uploadCommands, 500);

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Uploads only when a network is available and at least one record is stored. Without a
     * network it dismisses the progress and shows a dialog, and the records stay stored.
     */
    private void uploadCommands() {

        try {

            if (Utils.isNetworkAvailable(ChangeFFASetting1.this)) {

                long commandsCount = new SqLiteDeviceCommand().count(this);
                if (commandsCount > 0) {

                    // createUploadRequest runs on an io thread through subscribeOn, and the
                    // observer callbacks run on the main thread through observeOn. If
                    // createUploadRequest returns null, RxJava 2's fromCallable reports a
                    // NullPointerException to onError.
                    Single.fromCallable(this::createUploadRequest)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new SingleObserver<HttpModel>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    uploadDisposable = d;
                                    showProgress(language.get("UploadingResults", "Uploading results..."));
                                }

                                @Override
                                public void onSuccess(HttpModel model) {
                                    uploadDisposable();
                                    dismissProgress();
                                    deleteUploadedData();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On error nothing is deleted, so the records stay in the
                                    // table.
                                    uploadDisposable();
                                    dismissProgress();
                                }
                            });
                }

            } else {
                uploadDisposable();
                dismissProgress();

                WHUtils.errorDialog(ChangeFFASetting1.this, language.get("CheckInternet", "Please check your internet connection and try again."),
                        -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            }

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Deletes exactly the records that were serialized, then confirms, opens ScanCoolerOrTechId
     * and finishes this screen.
     */
    private void deleteUploadedData() {

        if (commandResponse != null) {
            for (SqLiteDeviceCommand cmd : commandResponse) {
                cmd.delete(this);
            }
            commandResponse = null;
        }

        WHUtils.errorDialog(ChangeFFASetting1.this, language.get("ResultsUploaded", "Results are uploaded successfully."),
                -1, (dialog, which) -> {

                    dialog.dismiss();
                    startActivity(new Intent(ChangeFFASetting1.this, ScanCoolerOrTechId.class));
                    finish();

                }, language.get("OK", "OK"));
    }

    /**
     * Disposes the upload subscription only while it is still active.
     */
    private void uploadDisposable() {
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
    }

    /**
     * Builds the binary body and posts it as octet-stream to DataUploader.ashx, returning the
     * response. The body is the phone's Wi-Fi MAC as bytes, a byte 3 and a 16-bit record count.
     * Each record follows with the device MAC, two 32-bit command ids, a success byte, the 32-bit
     * execution time, the Value string, the Result string and the 32-bit user id. It returns null
     * when there are no records or when anything throws.
     */
    private HttpModel createUploadRequest() {

        try {

            ByteArrayOutputStream s = new ByteArrayOutputStream();
            // Every record with ExecutedAt above 0 is included, not just the two saved by this
            // screen. Any earlier stored records go in the same upload and are deleted with them.
            commandResponse = new SqLiteDeviceCommand().load(this, "ExecutedAt > 0");

            s.write(Utils.hexToBytes(Utils.getWIFIMacAddress(this)));

            int numberOfRecords = commandResponse.size();
            if (numberOfRecords > 0) {
                s.write(3);
                BinaryReader.writeUInt16(s, numberOfRecords);
                for (SqLiteDeviceCommand response : commandResponse) {
                    String macAddress = response.getMacAddress();
                    if (macAddress == null || macAddress.length() == 0) {
                        // A record without a MAC is sent as twelve zero hex digits, six zero
                        // bytes, so every record keeps the same layout.
                        macAddress = "000000000000";
                    }
                    s.write(Utils.hexToBytes(macAddress)); //SmartDeviceMac
                    BinaryReader.writeUInt32(s, response.getSmartDeviceCommandId()); //SmartDeviceCommandId
                    BinaryReader.writeUInt32(s, response.getSmartDeviceTypeCommandId()); //SmartDeviceTypeCommandId
                    s.write((byte) (response.getIsSuccess() ? 1 : 0)); //IsSuccess
                    BinaryReader.writeUInt32(s, response.getExecutedAt()); //ExecutionDate
                    // Value is written only for records with SmartDeviceCommandId 0, as both
                    // records saved here have; others get a null string.
                    BinaryReader.writeString(s, response.getSmartDeviceCommandId() > 0 ?
                            null : response.getValue()); //Value
                    BinaryReader.writeString(s, response.getResult()); //Result
                    BinaryReader.writeUInt32(s, response.getModifiedByUserId()); //ModifiedByUserId
                }

                String baseUrl = Config.getBaseURL(this, SPreferences.getPrefix_Index(
                        this));
                String uploadFileUrl = baseUrl + "Controllers/DataUploader.ashx?";

                WHApiCallbackImpl apiCallback = new WHApiCallbackImpl(baseUrl, this);

                Map<String, String> params = new HashMap<>();
                params.put("bdToken", SPreferences.getBdToken(this));
                params.put("userName", SPreferences.getBdToken(this));
                return apiCallback.dataUpload(uploadFileUrl, params,
                        RequestBody.create(MediaType.parse("application/octet-stream"), s.toByteArray()));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

        return null;
    }

    @Override
    public void onData(SmartDevice device, Commands cmd, ArrayList<BLETagModel> bleTag, ByteArrayOutputStream byteTag) {
        Log.d(TAG, "onData: ");
    }

    /**
     * Shows progress as, for example, "3/10" followed by the translated text.
     */
    @Override
    public void onDataProgress(SmartDevice device, int current, int total) {
        showProgress(current + "/" + total + language.get(" ReadingParameters", " Reading parameters..."));
    }

    /**
     * Any reply cancels the pending timeout. Only the first list entry decides the branch; an
     * empty list throws inside the try and is only logged. A read reply fills the form. A change
     * reply with StatusId 1 moves the sequence on after 100 ms, while any other status stops it
     * and offers a Retry that reconnects instead of resending.
     */
    @Override
    public void onCommandData(SmartDevice device, ArrayList<CommandDataModel> listCommandData,
            ByteArrayOutputStream byteTag) {

        try {

            if (mHandler != null) {
                mHandler.removeCallbacks(cancelCommand);
            }

            if (listCommandData.get(0).Command == Commands.READ_FFA_PARAMETER) {
                dismissProgress();
                parseFFAParameters(byteTag);
            } else if (listCommandData.get(0).Command == Commands.CHANGE_FFMB_PARAMETER_VALUE) {

                MyBugfender.Log.d(TAG, "Command => " + listCommandData.get(0).Command.name() + " Value => "
                        + Utils.bytesToHex(byteTag.toByteArray()));

                //Operation Status
                //1 = Success
                if (listCommandData.get(0).StatusId == 1) {
                    if (mHandler != null) {
                        mHandler.postDelayed(nextStep, 100);
                    }
                } else {

                    WHUtils.errorDialog(ChangeFFASetting1.this, language.get("FailedToChangeParam", "Failed to change the parameters. Please retry again."),
                            -1, (dialog, which) -> {

                                dialog.dismiss();

                                connect(Utils.smartDeviceForDashboardActivity);

                            }, language.get("WarehouseRetry", "Retry"));

                }
            }

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * The text after the skipped prefix is split by the library into key/value pairs. The six
     * known keys, matched ignoring case, update the value strings. The form is then filled and
     * shown, and the before-change snapshot is taken from it.
     */
    private void parseFFAParameters(ByteArrayOutputStream byteTag) {

        try {

            // The parameter string starts after the first three bytes of the response
            byte[] tag = byteTag.toByteArray();
            // A reply shorter than three bytes makes copyOfRange throw; the exception is caught
            // and logged, and the form stays hidden.
            byte[] tagData = Arrays.copyOfRange(tag, 3, tag.length);
            String ffaParameterData = new String(tagData);
            Log.e(TAG, "parseFFAParameters: ffaParameterData => " + ffaParameterData);

            List<SollatekKeyValueModel> sollatekKeyValueModelList = Utils.parseFFAParameterData(ffaParameterData);
            for (SollatekKeyValueModel sollatekKeyValueModel : sollatekKeyValueModelList) {

                if (sollatekKeyValueModel.getKey().equalsIgnoreCase("dnI")
                        || sollatekKeyValueModel.getKey().equalsIgnoreCase("dnO")
                        || sollatekKeyValueModel.getKey().equalsIgnoreCase("nnI")
                        || sollatekKeyValueModel.getKey().equalsIgnoreCase("nnO")
                        || sollatekKeyValueModel.getKey().equalsIgnoreCase("dOt")
                        || sollatekKeyValueModel.getKey().equalsIgnoreCase("L0")) {
                    runOnUiThread(() -> updateValue(sollatekKeyValueModel));
                }
            }

            // runOnUiThread queues work when called off the UI thread and runs it at once on it.
            // In either case the updateValue calls finish before this block, so the fields show
            // the device values.
            runOnUiThread(() -> {

                binding.etDNI.setText(dniValue);
                binding.etDNO.setText(dnoValue);
                binding.etNNI.setText(nniValue);
                binding.etNNO.setText(nnoValue);
                binding.etDOT.setText(dotValue);
                binding.switchL0.setChecked(Integer.parseInt(l0Value) == 1);
                binding.parameterGroup.setVisibility(View.VISIBLE);

                // The snapshot is read back from the fields, so storeReadingResult records exactly
                // what the form showed after the read. A key missing from the reply leaves its
                // earlier string, initially empty, in the field.
                oldDniValue = binding.etDNI.getText().toString();
                oldDnoValue = binding.etDNO.getText().toString();
                olDNniValue = binding.etNNI.getText().toString();
                oldNnoValue = binding.etNNO.getText().toString();
                oldDotValue = binding.etDOT.getText().toString();
                oldL0Value = binding.switchL0.isChecked() ? "1" : "0";
            });

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * The four dn/nn values arrive as hex in tenths and are read as signed 16-bit: "00FA" is 250
     * and shows as "25.0", while "FFE7" is 65511, cast to short -25, and shows as "-2.5". For dOt
     * only the low byte is kept, so "1E" gives "30". L0 is copied as it is and later parsed as an
     * int.
     */
    private void updateValue(SollatekKeyValueModel sollatekKeyValueModel) {

        try {

            if (sollatekKeyValueModel.getKey().equalsIgnoreCase("dnI")
                    || sollatekKeyValueModel.getKey().equalsIgnoreCase("dnO")
                    || sollatekKeyValueModel.getKey().equalsIgnoreCase("nnI")
                    || sollatekKeyValueModel.getKey().equalsIgnoreCase("nnO")) {
                if (!TextUtils.isEmpty(sollatekKeyValueModel.getValue())) {
                    // The short cast turns values from 8000 to FFFF hex into negatives; without it
                    // "FFE7" would read as 6551.1.
                    short tenths = (short) Integer.parseInt(sollatekKeyValueModel.getValue(), 16);
                    if (sollatekKeyValueModel.getKey().equalsIgnoreCase("dnI")) {
                        dniValue = String.valueOf(tenths / 10f);
                    } else if (sollatekKeyValueModel.getKey().equalsIgnoreCase("dnO")) {
                        dnoValue = String.valueOf(tenths / 10f);
                    } else if (sollatekKeyValueModel.getKey().equalsIgnoreCase("nnI")) {
                        nniValue = String.valueOf(tenths / 10f);
                    } else if (sollatekKeyValueModel.getKey().equalsIgnoreCase("nnO")) {
                        nnoValue = String.valueOf(tenths / 10f);
                    }
                }
            } else if (sollatekKeyValueModel.getKey().equalsIgnoreCase("dOt")) {

                if (!TextUtils.isEmpty(sollatekKeyValueModel.getValue())) {
                    int dotIntegerValue = Integer.parseInt(sollatekKeyValueModel.getValue(), 16);
                    dotValue = String.valueOf((int) (dotIntegerValue & 0xFF));
                }
            } else if (sollatekKeyValueModel.getKey().equalsIgnoreCase("L0")) {
                if (!TextUtils.isEmpty(sollatekKeyValueModel.getValue())) {
                    l0Value = sollatekKeyValueModel.getValue();
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Saves the snapshot taken after the read as "OldValue" under READ_FFA_PARAMETER, so the
     * upload carries both the read and the write. It is called before the UpdatedValue record is
     * saved.
     */
    private void storeReadingResult() {

        try {

            JSONObject jsonObjectResult = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            JSONObject parameter = new JSONObject();

            parameter.put("dnI", oldDniValue);
            parameter.put("dnO", oldDnoValue);
            parameter.put("nnI", olDNniValue);
            parameter.put("nnO", oldNnoValue);
            parameter.put("dOt", oldDotValue);
            parameter.put("L0", oldL0Value);

            jsonArray.put(parameter);

            jsonObjectResult.put("OldValue", jsonArray);

            //SmartDeviceCommandId = 0 for app command.
            SqLiteDeviceCommand sqLiteDeviceCommand = new SqLiteDeviceCommand();
            sqLiteDeviceCommand.setId(0L);
            sqLiteDeviceCommand.setSmartDeviceCommandId(0);
            sqLiteDeviceCommand.setIsSuccess(true);
            sqLiteDeviceCommand.setResult(jsonObjectResult.toString());
            sqLiteDeviceCommand.setExecutedAt(Utils.getUnixTime());
            sqLiteDeviceCommand.setMacAddress(Utils.getRemoveColonMacFormat(smartDevice.getAddress()));
            sqLiteDeviceCommand.setSmartDeviceTypeCommandId(Commands.READ_FFA_PARAMETER.getCommandsIndex());
            sqLiteDeviceCommand.setValue(Utils.bytesToHex(new byte[]{Commands.READ_FFA_PARAMETER.getByte()}));
            sqLiteDeviceCommand.setModifiedByUserId(SPreferences.getUserId(this));
            sqLiteDeviceCommand.save(this);

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onImageDownloadProgress(SmartDevice device, int current, int total) {
        Log.d(TAG, "onImageDownloadProgress: ");
    }

    @Override
    public void onImageDownloadCompleted(SmartDevice device, boolean isSuccess,
            ByteArrayOutputStream imageArray) {
        Log.d(TAG, "onImageDownloadCompleted: ");
    }

    @Override
    public void onUpdate(SmartDevice device, String message) {
        sendUpdate(message);
    }

    @Override
    public void onUpdateRssi(SmartDevice device, int rssi, int txPower, double distance,
            String distanceUnit) {
        Log.d(TAG, "onUpdateRssi: ");
    }

    /**
     * Stops scanning and drops every pending handler callback: the timer, the timeout and the
     * steps. It then releases the device manager and sets it to null, which the null checks
     * elsewhere rely on.
     */
    @Override
    protected void onDestroy() {
        MyBugfender.Log.w(TAG, "onDestroy");
        if (scanner != null) {
            scanner.onDestroy();
        }
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        try {

            if (smartDeviceManager != null) {
                smartDeviceManager.onDestroy();
                smartDeviceManager = null;
            }

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        super.onDestroy();
    }

    /**
     * After this, a later save writes nothing unless a value is changed again.
     */
    private void resetFlags() {
        hasDNIChanged = false;
        hasDNOChanged = false;
        hasNNIChanged = false;
        hasNNOChanged = false;
        hasDOTChanged = false;
        hasL0Changed = false;
    }

    /**
     * Back asks for confirmation: Yes opens ScanCoolerOrTechId and finishes, No only dismisses.
     * Returning true stops the default back handling from closing the screen at once.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WHUtils.errorDialog(ChangeFFASetting1.this, language.get("GoBack", "Are you sure you want to go back?"),
                    -1, (dialog, which) -> {

                        dialog.dismiss();
                        startActivity(new Intent(ChangeFFASetting1.this, ScanCoolerOrTechId.class));
                        finish();

                    }, language.get("YES", "Yes"),
                    (dialog, which) -> dialog.dismiss(), language.get("NO", "No"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_warehouse, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Hides three menu items this screen does not offer and sets translated titles on the rest.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menuDownloadLog).setVisible(false);
        menu.findItem(R.id.menuUploadOfflineData).setVisible(false);
        menu.findItem(R.id.menuRemoveAssociationLog).setVisible(false);
        menu.findItem(R.id.menuUserFeedback).setTitle(language.get("MenuUserFeedback", "User Feedback"));
        menu.findItem(R.id.menuLogout).setTitle(language.get("WarehouseMenuLogout", "Logout"));
        menu.findItem(R.id.menuHome).setTitle(language.get("MenuHome", "Home"));
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Home, feedback and logout are handled here, and the item is still passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuHome) {
            WareHouseUtils.goToHome(this);
        } else if (id == R.id.menuUserFeedback) {
            UserFeedback.sendFeedback(ChangeFFASetting1.this);
        } else if (id == R.id.menuLogout) {
            WHUtils.logout(ChangeFFASetting1.this, true);
        }
        return super.onOptionsItemSelected(item);
    }
}
