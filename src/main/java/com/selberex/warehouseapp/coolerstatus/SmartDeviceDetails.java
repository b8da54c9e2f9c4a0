/*
 * Shows the live state of one cooler device, picked by the MAC address in the DeviceModel passed
 * in the intent. onResume starts a BLE scan filtered to that address, and updateUI turns each
 * reported advertisement into display text through the get* helpers. Tapping the connect button
 * opens a connection; onConnect then runs the pending remote commands stored in SQLite one at a
 * time, each guarded by a 20 second timeout runnable. Each result is written back to SQLite, and
 * the executed records are then uploaded as one binary payload. A firmware update starts by
 * setting isDFUProcessStarted and disconnecting, so onDisconnect hands the device to a new DFU
 * object. commandId, smartDeviceCommandId and deviceCommandId are the shared state that ties a
 * sent command to the callback that answers it, and all three return to zero after each recorded
 * result.
 */
package com.selberex.warehouseapp.coolerstatus;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ActivityDeviceDetailBinding;
import com.selberex.warehouseapp.databinding.DialogDfuBinding;
import com.selberex.warehouseapp.dfu.DFU;
import com.selberex.warehouseapp.dfu.callback.DFUCallback;
import com.selberex.warehouseapp.model.DeviceModel;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.BluetoothLeDeviceStore;
import com.lelibrary.androidlelibrary.ble.BluetoothLeScanner;
import com.lelibrary.androidlelibrary.ble.BluetoothUtils;
import com.lelibrary.androidlelibrary.ble.ScanType;
import com.lelibrary.androidlelibrary.ble.ScannerCallback;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceModel;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.sollatek.SollatekFDEx3;
import com.lelibrary.androidlelibrary.sollatek.SollatekGMC43;
import com.lelibrary.androidlelibrary.sqlite.SqLiteDeviceCommand;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.reader.BinaryReader;
import com.lelibrary.androidlelibrary.sollatek.SollatekDeviceModel;
import com.lelibrary.androidlelibrary.sollatek.SollatekFCAx3BB;
import com.lelibrary.androidlelibrary.sollatek.SollatekFDE;
import com.lelibrary.androidlelibrary.sollatek.SollatekFDEx2V2;
import com.lelibrary.androidlelibrary.sollatek.SollatekFFM2BB;
import com.lelibrary.androidlelibrary.sollatek.SollatekFFMB;
import com.lelibrary.androidlelibrary.sollatek.SollatekFFX;
import com.lelibrary.androidlelibrary.sollatek.SollatekFFXY;
import com.lelibrary.androidlelibrary.sollatek.SollatekGBR1;
import com.lelibrary.androidlelibrary.sollatek.SollatekGBR3;
import com.lelibrary.androidlelibrary.sollatek.SollatekGBR4;
import com.lelibrary.androidlelibrary.sollatek.SollatekGMC4;
import com.lelibrary.androidlelibrary.sollatek.SollatekGMC4V2;
import com.lelibrary.androidlelibrary.sollatek.SollatekJEA;
import com.lelibrary.androidlelibrary.sqlite.SqLiteDeviceData;
import com.selberex.warehouseapp.WarehouseApp;
import com.selberex.warehouseapp.coolerstatus.adapter.EventAlarmChangeRecyclerAdapter;
import com.selberex.warehouseapp.connection.interfaces.Item;
import com.selberex.warehouseapp.connection.model.EventAlarmChangeModel;
import com.selberex.warehouseapp.connection.interfaces.HeaderSection;
import com.selberex.warehouseapp.databinding.DialogAlarmStatusBinding;
import com.selberex.warehouseapp.localization.WL;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;

/**
 * Activity that shows the status of one smart device. updateUI fills every field from a single
 * SmartDevice snapshot, and the three callback interfaces let it receive scanner, device and DFU
 * events.
 *
 * Device details screen. It receives scanner, smart device and DFU callbacks, and formats fan,
 * voltage and alarm values for display, using the localized "N/A" where a value does not apply.
 *
 * Screen that shows one smart device's details. It takes scanner, device and DFU callbacks, and
 * its helpers turn raw device fields into display text.
 *
 * Activity that shows one smart device's details. It implements the scanner, device and DFU
 * callback interfaces itself, so the same instance can be passed to code that expects any of them.
 *
 * Activity for one smart device. It receives callbacks from the BLE scanner, the smart device and
 * DFU, and uploads executed remote-command records stored in SQLite.
 */
@SuppressLint("MissingPermission")
@SuppressWarnings("FieldCanBeLocal")
public class SmartDeviceDetails extends BaseActivity implements ScannerCallback, SmartDeviceCallback, DFUCallback {

    private static final String TAG = "SmartDeviceDetails";

    /**
     * View binding for activity_device_detail, set once in onCreate. Every helper that writes to
     * the screen goes through it, so no UI method may run before onCreate has assigned it.
     */
    private ActivityDeviceDetailBinding binding;
    /**
     * Source of the display texts. Each get call passes a key and the English text paired with it.
     *
     * Every label, Yes/No value and the toast text built below come from this field, so it must be
     * assigned before viewAlarmFlags is called.
     */
    private Language language;
    /**
     * Device chosen on the previous screen, read from the intent extra KeyDeviceModel. Its MAC
     * filters the scan, its identity fields fill the header in setTexts, and its static MAC
     * becomes the DFU address for gateways. When it is null, onCreate stops early, and onResume
     * and onActivityResult never start a scan.
     */
    private DeviceModel deviceModel;
    /**
     * Main-looper handler. executeCommand, the timeout runnable, the Bluetooth wait loop and the
     * delayed DFU start all post through it, so their work runs on the UI thread in the order it
     * was posted, even when the post comes from a BLE callback.
     */
    private Handler mHandler;
    /**
     * Current scanner. showScanList destroys the previous one before creating a new one, so each
     * scan request replaces the last.
     */
    private BluetoothLeScanner mScanner;
    /**
     * Connection to the device. onCreate creates it with this activity as its callback,
     * connectDevice recreates it if destroyManagerObject has cleared it, and onDestroy releases it
     * and sets it to null.
     */
    private SmartDeviceManager smartDeviceManager;
    /**
     * Latest snapshot from the scanner, replaced by every updateUI call. Connecting, the alarm
     * details, the DFU start and the remote command code all read this field, so they act on the
     * most recent advertisement.
     */
    private SmartDevice smartDevice = null;
    /**
     * True from onConnect until onDisconnect. connectDevice uses it to decide whether a button
     * press connects or disconnects, and setTexts picks the button icon from it.
     */
    private boolean isConnected = false;
    /**
     * Taken from the manager in onConnect and cleared on disconnect and after a successful DFU. A
     * tap on the firmware text starts DFU only while it is true.
     */
    private boolean isFirmwareUpdateAvailable = false;
    /**
     * Created by dfuProgressDialog together with dfuDialog. Both are kept after the dialog is
     * dismissed, so later progress messages reuse the same views.
     */
    private DialogDfuBinding dfuBinding;
    /**
     * Active DFU session. getDFU destroys any previous one before creating a new one, and
     * destroyDFUObject releases it, so at most one exists at a time.
     */
    private DFU dfu = null;
    /**
     * Set when the user asks for a firmware update. The disconnect that follows is then read by
     * onDisconnect as the signal to start DFU. The success, failure and file-missing callbacks
     * each clear it, so a later plain disconnect does not restart DFU.
     */
    private boolean isDFUProcessStarted = false;
    // cmd variable
    private List<SqLiteDeviceCommand> remoteCommands = new ArrayList<>();
    /**
     * commandId is the command index taken from the first byte of a remote command, and
     * deviceCommandId and smartDeviceCommandId are copied from its SQLite row. All three are set
     * to zero at the start of each step and after each recorded result. A zero commandId means no
     * command is being tracked, and updateCommandStatus then records nothing.
     */
    private int commandId = 0, smartDeviceCommandId = 0, deviceCommandId = 0;
    /**
     * rcIndex counts results recorded by updateCommandStatus, and rcCount is the number of
     * commands pending when a run starts. Both feed the "n/m Remote Commands Executed" text. Only
     * a call with fromAppRC true resets them, so with 3 pending the text steps 1/3, 2/3, 3/3
     * across the run.
     */
    private int rcIndex = 0, rcCount = 0;
    /**
     * Twenty seconds in milliseconds, the same span the command calls in this class pass as the
     * literal 20000.
     */
    private final int remoteCommandTimeout = 20 * 1000;
    /**
     * {@code isVoltageAvailableInAdvt}:
     * Set only by getVoltage, when a tag or camera advertisement reports a battery voltage above
     * zero. Nothing in this class resets it to false.
     */
    private boolean isRemoteCommandRunning = false, isDeviceConfigurationChangeEnable = false, isVoltageAvailableInAdvt = false;
    /**
     * Command most recently handed to the manager by executeCommand. The timeout runnable reads it
     * for its log line and to decide whether a failure should be recorded for a server command.
     */
    private Commands mCurrentCommand = null;
    /**
     * DFU progress dialog, created on first use by dfuProgressDialog. dismissDfuDialog only hides
     * it, so the same dialog shows again on the next DFU.
     */
    private Dialog dfuDialog = null;
    /**
     * Timeout for a sent command. executeCommand arms it, and onData, updateCommandStatus,
     * disconnect and destroyManagerObject remove it. When it fires, isCancelRemoteCommand records
     * a failed result if a server command is being tracked, and the connection is closed in both
     * outcomes.
     */
    private final Runnable cancelCommand = () -> {
        try {
            MyBugfender.Log.d(TAG, mCurrentCommand == null ? "cancelCommand" : mCurrentCommand.name() + ": Timed out", 2);
            if (!isCancelRemoteCommand(mCurrentCommand))
                disconnect();
            else
                disconnect();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    };
    /**
     * Subscription of the upload in progress. onSubscribe stores it, and dispose releases it once
     * the upload succeeds or fails.
     */
    private Disposable uploadRemoteCommandDisposable = null;
    /**
     * This phone's Wi-Fi MAC as bytes, parsed from hex in onCreate. It is an empty array when that
     * fails, in which case the upload payload starts directly with the command section.
     */
    byte[] hubMacAddressHex;
    /**
     * Watches location provider changes while the screen exists. It is registered in onCreate only
     * when a device model is present, and unregistered in onDestroy.
     */
    private BroadcastReceiver gpsStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if (LocationManager.PROVIDERS_CHANGED_ACTION.matches(intent.getAction())) {
                    String provider = intent.getStringExtra(LocationManager.EXTRA_PROVIDER_NAME);
                    // The enabled flag defaults to false, so a GPS provider broadcast without that
                    // extra is treated as GPS being turned off and also raises the prompt.
                    boolean isEnabled = intent.getBooleanExtra(LocationManager.EXTRA_PROVIDER_ENABLED, false);
                    // Only a change that reports the GPS provider as disabled raises the prompt.
                    // Other providers, and GPS being turned on, are ignored.
                    if (LocationManager.GPS_PROVIDER.equalsIgnoreCase(provider) && !isEnabled) {
                        // The dialog button opens the system location settings through
                        // redirectToGpsSettings. The scan is not stopped here; onResume checks GPS
                        // again when the user returns.
                        WHUtils.errorDialog(context, language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning"), -1, (dialogInterface, i) -> redirectToGpsSettings(context), language.get("TurnOnGPS", "Turn On GPS"));
                    }
                }
            }
        }
    };

    /**
     * Builds the screen, reads the device from the intent and registers the GPS watcher, then
     * fills labels and creates the device manager. Scanning does not start here; onResume starts
     * it once GPS is on. The firmware button stays disabled until the first scan result arrives in
     * updateUI.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_detail);
        language = Language.getInstance();
        // Bound to the main looper, so anything posted from a Bluetooth callback thread still
        // touches views on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());

        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        try {
            // The Wi-Fi MAC string is parsed from hex into bytes. These bytes open every upload
            // payload built by getUploadDevicesRemoteCommandDataResponse.
            hubMacAddressHex = Utils.hexToBytes(Utils.getWIFIMacAddress(this));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            // On failure an empty array is kept instead of null, so ms.write in the upload builder
            // writes nothing instead of throwing.
            hubMacAddressHex = new byte[0];
        }
        try {
            // The subtitle is set in its own try block, so a failure here does not stop the device
            // model from being read.
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, language.get("CheckCoolerStatus","Check Cooler Status")));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

        try {
            if (getIntent() != null) {
                deviceModel = getIntent().getParcelableExtra("KeyDeviceModel");
            }
            // Without a device model, the error dialog is shown and onCreate returns early. The
            // labels, the GPS receiver and smartDeviceManager are then never set up, and onResume
            // and onActivityResult also return on the null model, so no scan ever starts.
            if (deviceModel == null) {
                WHUtils.errorDialog(SmartDeviceDetails.this, language.get("DeviceModelBlank", "Smart Device information not available"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }
            // Listens both for the LocationManager providers-changed action and for the
            // PROVIDER_CHANGED action string, and the receiver filters again on the first one.
            IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
            filter.addAction("android.intent.action.PROVIDER_CHANGED");
            // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
            // from other apps are not delivered to it. Older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(gpsStatusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(gpsStatusReceiver, filter);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        // Labels and N/A placeholders are set before any scan result can arrive, so every value
        // reads N/A until updateUI fills it.
        setTexts();
        // The manager is created now with this activity as its callback, even though no device is
        // known yet. connectDevice passes the device when the user connects.
        smartDeviceManager = new SmartDeviceManager(this, this, true);
        // The connect button starts disabled and grey; updateUI enables it once a device has been
        // found, so a press always has a snapshot to connect to.
        enableDisableFwStatus(false);
        // The round button toggles the connection through connectDevice when Bluetooth is on.
        // Otherwise it only asks the user to enable Bluetooth, and the scan is restarted from
        // onActivityResult or onResume.
        binding.btnFWStatus.setOnClickListener(v -> {
            if (BluetoothUtils.isBluetoothOn(this)) {
                connectDevice(smartDevice);
            } else {
                BluetoothUtils.askUserToEnableBluetoothIfNeeded(SmartDeviceDetails.this);
            }
        });
    }

    /**
     * Sets every label from the language table, resets every value to N/A, fills the header from
     * deviceModel when one is present, and wires the alarm icon and firmware text listeners. It
     * runs once, from onCreate.
     */
    private void setTexts(){
        binding.txtCoolerSNLabel.setText(language.get("WarehouseCoolerSN","Cooler SN"));
        binding.txtTechnicalIDLabel.setText(language.get("WarehouseTechnicalID","Technical ID"));
        binding.txtDeviceSerialLabel.setText(language.get("WarehouseSmartDeviceSN","Smart Device SN"));
        binding.txtMacAddressLabel.setText(language.get("MACAddress","MAC Address"));
        binding.txtSmartDeviceTypeLabel.setText(language.get("WarehouseSmartDeviceType","Smart Device Type"));
        binding.txtDoorStatusLabel.setText(language.get("DoorStatus","Door Status"));
        binding.txtFWStatusLabel.setText(language.get("FWStatus","FW Status"));
        binding.txtBatteryStatusLabel.setText(language.get("BatteryStatus","Battery Status"));

        // Firmware starts as N/A. updateUI replaces it with the advertised version, and onConnect
        // replaces it with the manager's firmware number.
        binding.txtFWStatus.setText(language.get("N/A","N/A"));
        // Shows the disconnect icon while connected and the connect icon otherwise, matching what
        // a button press will do.
        if (isConnected)
            binding.btnFWStatus.setImageResource(R.drawable.ic_ble_disconnect);
        else
            binding.btnFWStatus.setImageResource(R.drawable.ic_ble_connect);

        binding.details.txtLightStatusLabel.setText(language.get("Light","Light"));
        binding.details.txtFanStatusLabel.setText(language.get("Fan","Fan"));
        binding.details.txtAlarmStatusLabel.setText(language.get("Alarm","Alarm"));
        binding.details.txtVoltageLabel.setText(language.get("Voltage","Voltage"));
        binding.details.txtGPRSStatusLabel.setText(language.get("GPRSStatus","GPRS Status"));
        binding.details.txtCompressorLabel.setText(language.get("Compressor","Compressor"));
        binding.details.txtPowerLabel.setText(language.get("Power","Power"));
        binding.details.txtControllerLabel.setText(language.get("Controller Status","Controller Status"));
        binding.details.txtCabinetTempLabel.setText(language.get("Cabinet Temp","Cabinet Temp"));
        binding.details.txtLastGPRSLabel.setText(language.get("LastGPRSActivity","Last GPRS Activity"));

        // Door and battery are reset to N/A together with the detail values below, so no field
        // shows text from an earlier device.
        binding.txtDoorStatus.setText(language.get("N/A","N/A"));
        binding.txtBatteryStatus.setText(language.get("N/A","N/A"));

        binding.details.txtLightStatus.setText(language.get("N/A","N/A"));
        binding.details.txtFanStatus.setText(language.get("N/A","N/A"));
        binding.details.txtAlarmStatus.setText(language.get("N/A","N/A"));
        binding.details.txtVoltage.setText(language.get("N/A","N/A"));
        binding.details.txtGPRSStatus.setText(language.get("N/A","N/A"));
        binding.details.txtCompressor.setText(language.get("N/A","N/A"));
        binding.details.txtPower.setText(language.get("N/A", "N/A"));
        binding.details.txtController.setText(language.get("N/A","N/A"));
        binding.details.txtCabinetTemp.setText(language.get("N/A","N/A"));
        binding.details.txtLastGPRSActivity.setText(language.get("N/A","N/A"));

        // Header identity values come only from the intent model, not from the scan; with no model
        // they keep their layout defaults.
        if (deviceModel != null){
            binding.txtCoolerSNValue.setText(deviceModel.getCoolerSerialNumber());
            binding.txtTechnicalIDValue.setText(deviceModel.getTechnicalIdentificationNumber());
            binding.txtDeviceSerialValue.setText(deviceModel.getSmartDeviceSerialNumber());
            binding.txtMacAddressValue.setText(deviceModel.getSmartDeviceMacAddress());
            binding.txtSmartDeviceType.setText(deviceModel.getSmartDeviceType());
        }

        // The listener reads the smartDevice field when it is tapped, so it shows the alarms of
        // the latest snapshot, and nothing happens until a device has been found.
        binding.details.iconAlarm.setOnClickListener(v -> viewAlarmFlags(smartDevice));

        // A tap on the firmware text is the DFU trigger. GMC43 devices are refused first, then a
        // connection is required, then the per-type firmware rules are checked, and only then,
        // with an update available, does the disconnect that leads into DFU happen.
        binding.txtFWStatus.setOnClickListener(v -> {
            // GMC43 is refused before the connection check, so the message appears even when the
            // device is not connected.
            if (smartDevice != null && smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43) {
                WHUtils.errorDialog(SmartDeviceDetails.this, language.get("FirmwareUpgradeNotSupported","This device does not supports firmware upgrade"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK","OK"));
                return;
            }
            if (smartDeviceManager != null) {
                if (smartDeviceManager.isConnected()) {
                    // FDEx2 V2 devices need firmware above 7.08: a device reporting 7.08 is
                    // refused, while 7.09 goes on to the update check.
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                        if (smartDeviceManager.getFirmwareNumberFloat() <= 7.08) {
                            WHUtils.alertDialog(this, language.get("DFUNotSupported","DFU Not Supported"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK","OK"));
                            return;
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {       // FD Ex3 device does not support firmware update
                        WHUtils.alertDialog(this, language.get("DFUNotSupported","DFU Not Supported"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK","OK"));
                        return;
                    }
                    // Setting isDFUProcessStarted before disconnecting makes onDisconnect start
                    // DFU one second later. With no update available the tap does nothing while
                    // connected.
                    if (isFirmwareUpdateAvailable) {
                        isDFUProcessStarted = true;
                        disconnect();
                    }
                } else
                    WHUtils.errorDialog(this, language.get("ConnectDeviceFirst","Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK","OK"));
            } else
                WHUtils.errorDialog(this, language.get("ConnectDeviceFirst","Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK","OK"));
        });
    }


    /**
     * Firmware text from the advertisement, or the localized N/A when the snapshot does not report
     * a supported version. onConnect later overwrites this text with the manager's firmware
     * number.
     */
    @SuppressLint("DefaultLocale")
    private String getFirmwareByAdvt(SmartDevice smartDevice) {
        String modifiedFirmware = language.get("N/A","N/A");
        if (smartDevice.isFirmwareVersionSupported()) {
            modifiedFirmware = String.valueOf(smartDevice.getFirmwareVersion());
        }
        return modifiedFirmware;
    }

    /**
     * Any activity result, such as a return from the Bluetooth enable prompt, restarts the scan
     * when Bluetooth is on; otherwise the prompt is shown again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (deviceModel == null) return;
        if (BluetoothUtils.isBluetoothOn(this)) {
            showScanList(deviceModel.getSmartDeviceMacAddress());
        } else
            BluetoothUtils.askUserToEnableBluetoothIfNeeded(SmartDeviceDetails.this);
    }

    /**
     * Starts a fresh scan for the given MAC. The old scanner is destroyed first, the status
     * switches to Scanning with an indeterminate bar, and results arrive through onDeviceFound.
     * When Bluetooth is off or BLE is unsupported, the scan is left to waitForBluetoothOn.
     */
    private void showScanList(String deviceAddress) {
        // Destroying the previous scanner first keeps two scanners from reporting into the same
        // callbacks after repeated onResume calls.
        if (mScanner != null) mScanner.onDestroy();
        mScanner = new BluetoothLeScanner(TAG, this, this, false, SPreferences.getIsLimitLocation(this));
        binding.progressBar.setIndeterminate(true);
        binding.txtCurrentStatus.setText(language.get("Scanning","Scanning..."));
        boolean isBluetoothOn = BluetoothUtils.isBluetoothOn(this);
        boolean isBleSupported = BluetoothUtils.isBluetoothLeSupported(this);
        // The enable prompt helper is called on both paths; when Bluetooth is off, the wait loop
        // below starts the scan once it comes on.
        BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
        if (isBluetoothOn && isBleSupported) {
            // Clearing the store drops devices seen by earlier scans, so the first result comes
            // from this scan.
            mScanner.getDeviceStore().clear();
            // With an empty address no MAC filter is set, and the scanner is left to report any
            // smart device.
            if (!TextUtils.isEmpty(deviceAddress))
                mScanner.setSpecificMacAddressForScanning(deviceAddress);
            mScanner.startScanDevice(-1, true, ScanType.SmartDevices);
        } else {
            waitForBluetoothOn(ScanType.SmartDevices);
        }
    }

    // Checks every second until Bluetooth is on, then starts the scan
    private void waitForBluetoothOn(final ScanType scanType) {
        // The loop stops once the activity is finishing. It reuses the scanner that showScanList
        // just created and clears its store before starting, as showScanList does.
        mHandler.postDelayed(() -> {
            try {
                if (!isFinishing()) {
                    boolean isBluetoothOn = BluetoothUtils.isBluetoothOn(this);
                    boolean isBleSupported = BluetoothUtils.isBluetoothLeSupported(this);
                    if (isBluetoothOn && isBleSupported) {
                        mScanner.getDeviceStore().clear();
                        mScanner.startScanDevice(-1, true, scanType);
                    } else {
                        waitForBluetoothOn(scanType);
                    }
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }, 1000);
    }

    /**
     * updateUI touches views, so it is posted to the UI thread. Results that arrive without a
     * store or a device are dropped, and each accepted result replaces the previous snapshot.
     */
    @Override
    public void onDeviceFound(BluetoothLeScanner scanner, BluetoothLeDeviceStore deviceStore, SmartDevice device, Context context, boolean validDevice, SmartDeviceModel smartDeviceModel) {
        if (deviceStore != null && device != null) {
            try {
                runOnUiThread(() -> updateUI(device));
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
    }

    /**
     * Scan end only logs. The status text keeps showing Scanning, or the last device found.
     */
    @Override
    public void onScanFinished(BluetoothLeScanner scanner, BluetoothLeDeviceStore deviceStore, Context context, boolean validDevice) {
        Log.d(TAG, "onScanFinished: ");
    }

    /**
     * Scan failure only logs. The progress bar and status text are left as they were.
     */
    @Override
    public void onScanFailed(BluetoothLeScanner scanner, BluetoothLeDeviceStore deviceStore, Context context, boolean validDevice, int errorCode) {
        Log.e(TAG, "onScanFailed: ");
    }

    /**
     * Refreshes the whole screen from one advertisement snapshot and stores it as smartDevice.
     * Each get* helper returns localized text or N/A for its field, so the fields on screen come
     * from that one snapshot.
     */
    private void updateUI(SmartDevice smartDevice) {
        try {
            // A found device enables the connect button, which stays disabled from onCreate until
            // now.
            enableDisableFwStatus(true);
            binding.progressBar.setIndeterminate(false);

            // The %S conversion prints its argument in capitals, so the address is shown
            // upper-case whatever case the scanner reports.
            String address = String.format(language.get("DeviceFound", "Device Found %S"), smartDevice.getAddress());
            binding.txtCurrentStatus.setText(address);

            // Stored before the fields are filled, so click listeners and
            // getLightStatusForTagAndVision, which read the field, see this snapshot.
            this.smartDevice = smartDevice;

            binding.commonStatusGroup.setVisibility(View.VISIBLE);

            String doorStatus = smartDevice.isDoorOpen() ? language.get("Open", "Open") : language.get("Close", "Close");
            binding.txtDoorStatus.setText(doorStatus);

            binding.txtBatteryStatus.setText(getBatteryStatus(smartDevice));

            binding.details.innerConstraint.setVisibility(View.VISIBLE);

            // For the FDE family the second and third rows show relays, so their labels and icons
            // are replaced by each relay's configured type; getLightStatus and getFanStatus report
            // relay two and relay three for these types to match.
            if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE
                    || smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3
                    || smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                binding.details.txtLightStatusLabel.setText(getRelayTwoTitle(smartDevice));
                binding.details.txtFanStatusLabel.setText(getRelayThreeTitle(smartDevice));
                binding.details.iconLight.setImageResource(getRelayTwoIcon(smartDevice));
                binding.details.iconFan.setImageResource(getRelayThreeIcon(smartDevice));
            }

            // Each helper resolves the value for the snapshot's device type and falls back to N/A,
            // so these lines never leave a field empty except where getLightStatusForTagAndVision
            // returns an empty string.
            binding.details.txtLightStatus.setText(getLightStatus(smartDevice));
            binding.details.txtCompressor.setText(getCompressorStatus(smartDevice));
            binding.details.txtFanStatus.setText(getFanStatus(smartDevice));
            binding.details.txtVoltage.setText(getVoltage(smartDevice));
            binding.details.txtCabinetTemp.setText(getCabinetTemp(smartDevice));
            binding.details.txtGPRSStatus.setText(getGPRSStatus(smartDevice));
            binding.details.txtLastGPRSActivity.setText(getLastGPRSActivity(smartDevice));

            // Shows the advertised firmware; it is replaced by the manager's value once connected.
            String fwStatus = getFirmwareByAdvt(smartDevice);
            binding.txtFWStatus.setText(fwStatus);

            // Sollatek devices show their alarm count with a "(Review)" suffix, e.g. a count of 2
            // shows "2 (Review)". Tapping it opens the alarm detail dialog for the latest stored
            // snapshot, and the listener is replaced on each update.
            if (SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceType())) {
                String alarmFlag = getAlarmStatus(smartDevice);
                binding.details.txtAlarmStatus.setText(String.format("%s (Review)", alarmFlag));
                binding.details.txtAlarmStatus.setOnClickListener(view -> {
                    viewAlarmFlags(this.smartDevice);
                });
            } else {
                binding.details.txtAlarmStatus.setText(language.get("N/A", "N/A"));
            }

            // Power source is shown only for Sollatek devices: Mains when isPowerStatus is true,
            // Battery otherwise.
            if (SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceType())) {
                boolean isMains = smartDevice.isPowerStatus();
                binding.details.txtPower.setText(isMains ? language.get("Mains", "Mains") : language.get("Battery", "Battery"));
            } else {
                binding.details.txtPower.setText(language.get("N/A", "N/A"));
            }

            // Controller communication is shown for Sollatek devices other than GMC43; every other
            // type shows N/A.
            if (SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceType())) {
                if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43) {
                    binding.details.txtController.setText(language.get("N/A", "N/A"));
                } else {
                    binding.details.txtController.setText(smartDevice.isCommunicationOkay() ? language.get("CommOk", "Com : OK") : language.get("CommNotOk", "Com : Not OK"));
                }
            } else {
                binding.details.txtController.setText(language.get("N/A", "N/A"));
            }
        } catch (Exception ex) {
            MyBugfender.Log.e("SmartDeviceDetails", ex);
        }
    }

    /**
     * Sollatek devices report no battery percentage and show N/A; every other type shows its
     * battery level, e.g. 85 gives "85%". A null device also gives N/A.
     */
    private String getBatteryStatus(SmartDevice smartDevice) {
        if (smartDevice != null) {
            if (SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceType())) {
                return language.get("N/A", "N/A");
            } else {
                return String.format(Locale.ENGLISH, "%d%%", smartDevice.getBatteryLevel());
            }
        } else {
            return language.get("N/A", "N/A");
        }
    }

    /**
     * Light state per device type. Each Sollatek type reads its own sub-model flag, the FDE family
     * reads relay two, and smart tags and SmartTagAON use the tag threshold. A missing model or
     * sub-model, or an unlisted type, gives N/A.
     */
    private String getLightStatus(SmartDevice smartDevice) {
        // The model comes from the advertisement; without it every type falls through to N/A.
        SmartDeviceModel smartDeviceModel = smartDevice.getSmartDeviceModel();
        if (smartDeviceModel != null) {
            if (SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceType())) {
                SollatekDeviceModel sollatekDeviceModel = smartDeviceModel.getSollatekDeviceModel();
                if (sollatekDeviceModel != null) {
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR1) {
                        SollatekGBR1 sollatekGBR1 = sollatekDeviceModel.getSollatekGBR1();
                        if (sollatekGBR1 != null) {
                            return sollatekGBR1.isLightStatus() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR3) {
                        SollatekGBR3 sollatekGBR3 = sollatekDeviceModel.getSollatekGBR3();
                        if (sollatekGBR3 != null) {
                            return sollatekGBR3.isLightsIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR4) {
                        SollatekGBR4 sollatekGBR4 = sollatekDeviceModel.getSollatekGBR4();
                        if (sollatekGBR4 != null) {
                            return sollatekGBR4.isLightStatus() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFCAx3BB) {
                        SollatekFCAx3BB sollatekFCAx3BB = sollatekDeviceModel.getSollatekFCAx3BB();
                        if (sollatekFCAx3BB != null) {
                            return sollatekFCAx3BB.isLightStatus() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                        SollatekFDE sollatekFDE = sollatekDeviceModel.getSollatekFDE();
                        if (sollatekFDE != null) {
                            return sollatekFDE.isRelayTwo() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                        SollatekFDEx3 sollatekFDEx3 = sollatekDeviceModel.getSollatekFDEx3();
                        if (sollatekFDEx3 != null) {
                            return sollatekFDEx3.isRelayTwo() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                        SollatekFDEx2V2 sollatekFDEx2V2 = sollatekDeviceModel.getSollatekFDEx2V2();
                        if (sollatekFDEx2V2 != null) {
                            return sollatekFDEx2V2.isRelayTwo() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFMB) {
                        SollatekFFMB sollatekFFMB = sollatekDeviceModel.getSollatekFFMB();
                        if (sollatekFFMB != null) {
                            return sollatekFFMB.isLightsIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFX) {
                        SollatekFFX sollatekFFX = sollatekDeviceModel.getSollatekFFX();
                        if (sollatekFFX != null) {
                            return sollatekFFX.isLightsIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFXY) {
                        SollatekFFXY sollatekFFXY = sollatekDeviceModel.getSollatekFFXY();
                        if (sollatekFFXY != null) {
                            return sollatekFFXY.isLightsIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFM2BB) {
                        SollatekFFM2BB sollatekFFM2BB = sollatekDeviceModel.getSollatekFFM2BB();
                        if (sollatekFFM2BB != null) {
                            return sollatekFFM2BB.isLightsIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekJEA) {
                        SollatekJEA sollatekJEA = sollatekDeviceModel.getSollatekJEA();
                        if (sollatekJEA != null) {
                            return sollatekJEA.isLightsIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC4) {
                        SollatekGMC4 sollatekGMC4 = sollatekDeviceModel.getSollatekGMC4();
                        if (sollatekGMC4 != null) {
                            return sollatekGMC4.isLightsIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43) {
                        // Result is discarded; this type falls through to N/A
                        language.get("Off", "Off");
                    }
                }
            } else if (SmartDeviceType.isSmartTag(smartDevice.getSmartDeviceType()) || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTagAON) {
                // Tags report a raw light level rather than a flag, so the threshold in
                // getLightStatusForTagAndVision turns it into On or Off.
                return getLightStatusForTagAndVision(smartDevice.getLightStatus());
            }
        }
        // Reached for unlisted types, for GMC43, and whenever a model or sub-model is missing.
        return language.get("N/A", "N/A");
    }

    /**
     * Compressor state per Sollatek type, read from each sub-model's compressor flag. There is no
     * Sollatek type check here: any device whose model has no Sollatek sub-model, and GMC43 or any
     * unlisted type, gives N/A.
     */
    private String getCompressorStatus(SmartDevice smartDevice) {
        SmartDeviceModel smartDeviceModel = smartDevice.getSmartDeviceModel();
        if (smartDeviceModel != null) {
            SollatekDeviceModel sollatekDeviceModel = smartDeviceModel.getSollatekDeviceModel();
            if (sollatekDeviceModel != null) {
                if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR1) {
                    SollatekGBR1 sollatekGBR1 = sollatekDeviceModel.getSollatekGBR1();
                    if (sollatekGBR1 != null) {
                        return sollatekGBR1.isCompressorStatus() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR3) {
                    SollatekGBR3 sollatekGBR3 = sollatekDeviceModel.getSollatekGBR3();
                    if (sollatekGBR3 != null) {
                        return sollatekGBR3.isCompressorIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR4) {
                    SollatekGBR4 sollatekGBR4 = sollatekDeviceModel.getSollatekGBR4();
                    if (sollatekGBR4 != null) {
                        return sollatekGBR4.isCompressorStatus() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFCAx3BB) {
                    SollatekFCAx3BB sollatekFCAx3BB = sollatekDeviceModel.getSollatekFCAx3BB();
                    if (sollatekFCAx3BB != null) {
                        return sollatekFCAx3BB.isCompressorStatus() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                    SollatekFDE sollatekFDE = sollatekDeviceModel.getSollatekFDE();
                    if (sollatekFDE != null) {
                        return sollatekFDE.isCompressorStatus() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                    SollatekFDEx3 sollatekFDEx3 = sollatekDeviceModel.getSollatekFDEx3();
                    if (sollatekFDEx3 != null) {
                        return sollatekFDEx3.isCompressorStatus() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                    SollatekFDEx2V2 sollatekFDEx2V2 = sollatekDeviceModel.getSollatekFDEx2V2();
                    if (sollatekFDEx2V2 != null) {
                        return sollatekFDEx2V2.isCompressorStatus() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFMB) {
                    SollatekFFMB sollatekFFMB = sollatekDeviceModel.getSollatekFFMB();
                    if (sollatekFFMB != null) {
                        return sollatekFFMB.isCompressorIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFX) {
                    SollatekFFX sollatekFFX = sollatekDeviceModel.getSollatekFFX();
                    if (sollatekFFX != null) {
                        return sollatekFFX.isCompressorIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFXY) {
                    SollatekFFXY sollatekFFXY = sollatekDeviceModel.getSollatekFFXY();
                    if (sollatekFFXY != null) {
                        return sollatekFFXY.isCompressorIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFM2BB) {
                    SollatekFFM2BB sollatekFFM2BB = sollatekDeviceModel.getSollatekFFM2BB();
                    if (sollatekFFM2BB != null) {
                        return sollatekFFM2BB.isCompressorIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekJEA) {
                    SollatekJEA sollatekJEA = sollatekDeviceModel.getSollatekJEA();
                    if (sollatekJEA != null) {
                        return sollatekJEA.isCompressorIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC4) {
                    SollatekGMC4 sollatekGMC4 = sollatekDeviceModel.getSollatekGMC4();
                    if (sollatekGMC4 != null) {
                        return sollatekGMC4.isCompressorIsOn() ? language.get("On", "On") : language.get("Off", "Off");
                    }
                } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43) {
                    return language.get("N/A", "N/A");
                }
            }
        }
        return language.get("N/A", "N/A");
    }

    /**
     * Fan state per Sollatek type. GBR1, GBR4 and FCAx3BB read a fan flag; GBR3, FFMB, FFX, FFXY,
     * FFM2BB, JEA and GMC4 read the evaporator flag; the FDE family reads relay three, matching
     * the relabelled row. GMC43, unlisted types and missing models give N/A.
     */
    private String getFanStatus(SmartDevice smartDevice)
    {
        SmartDeviceModel smartDeviceModel = smartDevice.getSmartDeviceModel();
        if (smartDeviceModel != null) {
            SollatekDeviceModel sollatekDeviceModel = smartDeviceModel.getSollatekDeviceModel();
            if (sollatekDeviceModel != null) {
                if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR1) {
                    SollatekGBR1 sollatekGBR1DeviceModel = sollatekDeviceModel.getSollatekGBR1();
                    if(sollatekGBR1DeviceModel != null) {
                        if(sollatekGBR1DeviceModel.isFanStatus()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR3) {
                    SollatekGBR3 sollatekGBR3DeviceModel = sollatekDeviceModel.getSollatekGBR3();
                    if(sollatekGBR3DeviceModel != null) {
                        if(sollatekGBR3DeviceModel.isEvaporatorIsOn()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR4) {
                    SollatekGBR4 sollatekGBR4DeviceModel = sollatekDeviceModel.getSollatekGBR4();
                    if(sollatekGBR4DeviceModel != null) {
                        if(sollatekGBR4DeviceModel.isFanStatus()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFCAx3BB) {
                    SollatekFCAx3BB sollatekFCAx3BB = sollatekDeviceModel.getSollatekFCAx3BB();
                    if (sollatekFCAx3BB != null) {
                        if (sollatekFCAx3BB.isFanStatus()) {
                            return language.get("On", "On");
                        }
                        return language.get("Off", "Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                    SollatekFDE sollatekFDE = sollatekDeviceModel.getSollatekFDE();
                    if (sollatekFDE != null) {
                        if (sollatekFDE.isRelayThree()) {
                            return language.get("On", "On");
                        }
                        return language.get("Off", "Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                    SollatekFDEx3  sollatekFDEx3 = sollatekDeviceModel.getSollatekFDEx3();
                    if (sollatekFDEx3 != null) {
                        if (sollatekFDEx3.isRelayThree()) {
                            return language.get("On", "On");
                        }
                        return language.get("Off", "Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                    SollatekFDEx2V2 sollatekFDEx2 = sollatekDeviceModel.getSollatekFDEx2V2();
                    if (sollatekFDEx2 != null) {
                        if (sollatekFDEx2.isRelayThree()) {
                            return language.get("On", "On");
                        }
                        return language.get("Off", "Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFMB){
                    SollatekFFMB sollatekFFMBDeviceModel = sollatekDeviceModel.getSollatekFFMB();
                    if(sollatekFFMBDeviceModel != null) {
                        if(sollatekFFMBDeviceModel.isEvaporatorIsOn()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFX){
                    SollatekFFX sollatekFFXDeviceModel = sollatekDeviceModel.getSollatekFFX();
                    if(sollatekFFXDeviceModel != null) {
                        if(sollatekFFXDeviceModel.isEvaporatorIsOn()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFXY){
                    SollatekFFXY sollatekFFXYDeviceModel = sollatekDeviceModel.getSollatekFFXY();
                    if(sollatekFFXYDeviceModel != null) {
                        if(sollatekFFXYDeviceModel.isEvaporatorIsOn()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFM2BB){
                    SollatekFFM2BB sollatekFFM2BBDeviceModel = sollatekDeviceModel.getSollatekFFM2BB();
                    if(sollatekFFM2BBDeviceModel != null) {
                        if(sollatekFFM2BBDeviceModel.isEvaporatorIsOn()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekJEA){
                    SollatekJEA sollatekJEADeviceModel = sollatekDeviceModel.getSollatekJEA();
                    if(sollatekJEADeviceModel != null) {
                        if(sollatekJEADeviceModel.isEvaporatorIsOn()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC4){
                    SollatekGMC4 sollatekGMC4DeviceModel = sollatekDeviceModel.getSollatekGMC4();
                    if(sollatekGMC4DeviceModel != null) {
                        if(sollatekGMC4DeviceModel.isEvaporatorIsOn()) {
                            return language.get("On","On");
                        }
                        return language.get("Off","Off");
                    }
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43){
                    return language.get("N/A","N/A");
                }
            }
        }

        return language.get("N/A","N/A");
    }

    /**
     * Supply voltage. Sollatek types read their input voltage, either through Utils.getVoltage or,
     * for the FDE family, as a ready string, and an empty value or "0V" shows N/A. Tags, camera
     * vision devices and the AON types read the advertised battery voltage when bit field 3 is
     * supported. Every other case shows N/A.
     */
    private String getVoltage(SmartDevice smartDevice)
    {
        SmartDeviceModel smartDeviceModel = smartDevice.getSmartDeviceModel();

        if(SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceType())) {
            if (smartDeviceModel != null) {
                SollatekDeviceModel sollatekDeviceModel = smartDeviceModel.getSollatekDeviceModel();
                if (sollatekDeviceModel != null) {
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR3) {
                        // Utils.getVoltage turns the raw input voltage into display text; "0V" is
                        // treated as no reading. GBR1, GBR4, FCAx3BB and GMC4V2 have no branch
                        // here and fall through to N/A.
                        String voltage = Utils.getVoltage(sollatekDeviceModel.getSollatekGBR3().getInputVoltage());
                        if (!TextUtils.isEmpty(voltage) && !voltage.equalsIgnoreCase("0V")) {
                            return voltage;
                        }
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFMB) {
                        String voltage = Utils.getVoltage(sollatekDeviceModel.getSollatekFFMB().getInputVoltage());
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFX) {
                        String voltage = Utils.getVoltage(sollatekDeviceModel.getSollatekFFX().getInputVoltage());
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFXY) {
                        String voltage = Utils.getVoltage(sollatekDeviceModel.getSollatekFFXY().getInputVoltage());
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFM2BB) {
                        String voltage = Utils.getVoltage(sollatekDeviceModel.getSollatekFFM2BB().getInputVoltage());
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekJEA) {
                        String voltage = Utils.getVoltage(sollatekDeviceModel.getSollatekJEA().getInputVoltage());
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC4) {
                        String voltage = Utils.getVoltage(sollatekDeviceModel.getSollatekGMC4().getInputVoltage());
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43) {
                        return language.get("N/A", "N/A");
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                        // The FDE family sub-models already hold the voltage as text, so it is
                        // used as is, with the same empty and "0V" rules.
                        String voltage = sollatekDeviceModel.getSollatekFDEx2V2().getInputVoltage();
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    }
                    else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                        String voltage = sollatekDeviceModel.getSollatekFDEx3().getInputVoltage();
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    }
                    else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                        String voltage = sollatekDeviceModel.getSollatekFDE().getInputVoltage();
                        if (!TextUtils.isEmpty(voltage)) {
                            return voltage.equalsIgnoreCase("0V") ? language.get("N/A", "N/A") : voltage;
                        }
                        return language.get("N/A", "N/A");
                    }
                }
            }
        } else if(SmartDeviceType.isSmartTag(smartDevice.getSmartDeviceType()) || SmartDeviceType.isSmartCameraVision(smartDevice.getSmartDeviceType()) || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTagAON
                || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTrackAON4G) {
            // SingleCam is excluded before the bit field check, so it always shows N/A.
            if(smartDevice.getSmartDeviceType() == SmartDeviceType.SingleCam)
                return language.get("N/A", "N/A");
            // Without bit field 3 the advertisement carries no battery voltage, and the method
            // falls through to N/A.
            if(smartDevice.isBitField3Supported()) {
                float volt = smartDevice.getBatteryVoltage();
                if(volt > 0) {
                    isVoltageAvailableInAdvt = true;
                }
                // The float is printed with %s, so 3.6 gives "3.6V". A zero reading is still
                // shown, as "0.0V", but it does not set isVoltageAvailableInAdvt, so onData may
                // later replace it with the sensor voltage.
                return String.format("%sV", smartDevice.getBatteryVoltage());
            }
        }
        return language.get("N/A", "N/A");
    }

    /**
     * Alarm count per Sollatek type, read from each sub-model. GBR1, GBR4, FDE, FDEx2 V2 and FDEx3
     * subtract one while the door is open. Missing models and unlisted types give "0".
     */
    private String getAlarmStatus(SmartDevice smartDevice)
    {
        SmartDeviceModel smartDeviceModel = smartDevice.getSmartDeviceModel();


        int alarmCount = 0;

        if (smartDeviceModel != null) {
            SollatekDeviceModel sollatekDeviceModel = smartDeviceModel.getSollatekDeviceModel();
            if (sollatekDeviceModel != null) {
                if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR1) {
                    alarmCount = sollatekDeviceModel.getSollatekGBR1().getAlarmCount();
                    // With the door open the count drops by one, e.g. a reported count of 3 with
                    // the door open is shown as "2".
                    if(smartDevice.isDoorOpen())
                        alarmCount --;
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR3) {
                    alarmCount = sollatekDeviceModel.getSollatekGBR3().getAlarmCount();
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR4) {
                    alarmCount = sollatekDeviceModel.getSollatekGBR4().getAlarmCount();
                    if(smartDevice.isDoorOpen())
                        alarmCount --;
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFMB) {
                    alarmCount = sollatekDeviceModel.getSollatekFFMB().getAlarmCount();
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFX) {
                    alarmCount = sollatekDeviceModel.getSollatekFFX().getAlarmCount();
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFXY) {
                    alarmCount = sollatekDeviceModel.getSollatekFFXY().getAlarmCount();
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFM2BB) {
                    alarmCount = sollatekDeviceModel.getSollatekFFM2BB().getAlarmCount();
                }
                else if(smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekJEA)
                {
                    alarmCount = sollatekDeviceModel.getSollatekJEA().getAlarmCount();
                }
                else if(smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC4)
                {
                    alarmCount = sollatekDeviceModel.getSollatekGMC4().getAlarmCount();
                }
                else if(smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC4V2) {
                    alarmCount = sollatekDeviceModel.getSollatekGMC4V2().getAlarmCount();
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFCAx3BB) {
                    alarmCount = sollatekDeviceModel.getSollatekFCAx3BB().getAlarmCount();
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                    alarmCount = sollatekDeviceModel.getSollatekFDE().getAlarmCount();
                    if(smartDevice.isDoorOpen())
                        alarmCount --;
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                    alarmCount = sollatekDeviceModel.getSollatekFDEx2V2().getAlarmCount();
                    if(smartDevice.isDoorOpen())
                        alarmCount --;
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                    alarmCount = sollatekDeviceModel.getSollatekFDEx3().getAlarmCount();
                    if(smartDevice.isDoorOpen())
                        alarmCount --;
                }
                else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43) {
                    // GMC43 is the one type checked for a null sub-model here, and it keeps the
                    // count at zero when the sub-model is missing.
                    SollatekGMC43 sollatekGMC43 = sollatekDeviceModel.getSollatekGMC43();
                    if (sollatekGMC43 != null)
                        alarmCount = sollatekGMC43.getAlarmCount();
                }

            }
        }

        // Returned as text because updateUI formats it straight into the "(Review)" label.
        return String.valueOf(alarmCount);
    }

    /**
     * Cabinet temperature. Each Sollatek type reads either its regulation temperature, shown as
     * is, or its probe-one temperature, stored in tenths. A faulty probe shows Faulty and a set
     * out-of-range value shows N/A. Tags, camera vision devices and SmartTagAON show their
     * advertised temperature in whole degrees.
     */
    private String getCabinetTemp(SmartDevice smartDevice) {
        if (SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceType())) {
            SmartDeviceModel smartDeviceModel = smartDevice.getSmartDeviceModel();
            if (smartDeviceModel != null) {
                SollatekDeviceModel sollatekDeviceModel = smartDeviceModel.getSollatekDeviceModel();
                if (sollatekDeviceModel != null) {
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR1) {
                        SollatekGBR1 sollatekGBR1 = sollatekDeviceModel.getSollatekGBR1();
                        // GBR1 keeps probe one as a float in tenths. A value whose magnitude is
                        // 600 or more shows N/A, otherwise it is divided by 10 with one decimal,
                        // e.g. 45 gives "4.5" followed by the celsius string.
                        float sum = sollatekGBR1.getProbOneTemp();
                        if (sollatekGBR1.isProbOneFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) >= 600) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%.1f %s", sum / 10, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR3) {
                        SollatekGBR3 sollatekGBR3 = sollatekDeviceModel.getSollatekGBR3();
                        // The regulation types read the value in whole degrees and print it
                        // unchanged; only an exact magnitude of 50, i.e. 50 or -50, shows N/A.
                        int sum = sollatekGBR3.getRegulationTemp();
                        if (sollatekGBR3.isRegulationFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 50) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGBR4) {
                        SollatekGBR4 sollatekGBR4 = sollatekDeviceModel.getSollatekGBR4();
                        // The probe-one types store tenths in an int, so integer division
                        // truncates toward zero, e.g. 47 gives 4 and -45 gives -4. Only an exact
                        // magnitude of 400 shows N/A.
                        int sum = sollatekGBR4.getProbOneTemp();
                        if (sollatekGBR4.isProb1Faulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 400) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum / 10, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFMB) {
                        SollatekFFMB sollatekFFMB = sollatekDeviceModel.getSollatekFFMB();
                        int sum = sollatekFFMB.getRegulationTemp();
                        if (sollatekFFMB.isRegulationFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 50) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFX) {
                        SollatekFFX sollatekFFX = sollatekDeviceModel.getSollatekFFX();
                        int sum = sollatekFFX.getRegulationTemp();
                        if (sollatekFFX.isRegulationFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 50) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFXY) {
                        SollatekFFXY sollatekFFXY = sollatekDeviceModel.getSollatekFFXY();
                        int sum = sollatekFFXY.getRegulationTemp();
                        if (sollatekFFXY.isRegulationFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 50) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum, getString(R.string.celsius));
                        }
                    }

                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFFM2BB) {
                        SollatekFFM2BB sollatekFFM2BB = sollatekDeviceModel.getSollatekFFM2BB();
                        int sum = sollatekFFM2BB.getRegulationTemp();
                        if (sollatekFFM2BB.isRegulationFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 50) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekJEA) {
                        SollatekJEA sollatekJEA = sollatekDeviceModel.getSollatekJEA();
                        int sum = sollatekJEA.getRegulationTemp();
                        if (sollatekJEA.isRegulationFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 50) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC4) {
                        SollatekGMC4 sollatekGMC4 = sollatekDeviceModel.getSollatekGMC4();
                        int sum = sollatekGMC4.getRegulationTemp();
                        if (sollatekGMC4.isRegulationFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 50) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                        SollatekFDE sollatekFDE = sollatekDeviceModel.getSollatekFDE();
                        int sum = sollatekFDE.getProbOneTemp();
                        if (sollatekFDE.isProbOneFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 400) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum / 10, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                        SollatekFDEx2V2 sollatekFDEx2V2 = sollatekDeviceModel.getSollatekFDEx2V2();
                        int sum = sollatekFDEx2V2.getProbOneTemp();
                        if (sollatekFDEx2V2.isProbOneFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 400) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum / 10, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                        SollatekFDEx3 sollatekFDEx3 = sollatekDeviceModel.getSollatekFDEx3();
                        int sum = sollatekFDEx3.getProbOneTemp();
                        if (sollatekFDEx3.isProbOneFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 400) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum / 10, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFCAx3BB) {
                        SollatekFCAx3BB sollatekFCAx3BB = sollatekDeviceModel.getSollatekFCAx3BB();
                        int sum = sollatekFCAx3BB.getProbOneTemp();
                        if (sollatekFCAx3BB.isProb1Faulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 400) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum / 10, getString(R.string.celsius));
                        }
                    }
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43) {
                        SollatekGMC43 sollatekGMC43 = sollatekDeviceModel.getSollatekGMC43();
                        int sum = sollatekGMC43.getProbOneTemp();
                        if (sollatekGMC43.isProbOneFaulty()) {
                            return language.get("Faulty", "Faulty");
                        } else if (Math.abs(sum) == 400) {
                            return language.get("N/A", "N/A");
                        } else {
                            return String.format(Locale.ENGLISH, "%d %s", sum / 10, getString(R.string.celsius));
                        }
                    }
                }
            }
        } else {
            if (SmartDeviceType.isSmartTag(smartDevice.getSmartDeviceType()) ||
                    SmartDeviceType.isSmartCameraVision(smartDevice.getSmartDeviceType()) || (smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTagAON)) {
                // Tags and vision devices report whole degrees, e.g. 5 gives "5" followed by the
                // celsius string; no fault or range check applies to them.
                return String.format(Locale.ENGLISH, "%d %s", smartDevice.getTemperature(), getString(R.string.celsius));
            }
        }
        // Reached for GMC4V2 and other unlisted Sollatek types, for missing models, and for device
        // types that are neither Sollatek nor tags.
        return language.get("N/A", "N/A");
    }

    /**
     * GPRS status applies only to gateway device types, whose numeric status code is mapped to
     * text by the overload below; every other device, or a null device, shows N/A.
     */
    private String getGPRSStatus(SmartDevice smartDevice) {
        if (smartDevice != null) {
            if (SmartDeviceType.isGateway(smartDevice.getSmartDeviceTypeId())) {
                return getGPRSStatus(smartDevice.getGprsStatus());
            }
        }
        return language.get("N/A", "N/A");
    }

    /**
     * Last GPRS activity as a date: the device reports minutes since that activity, and they are
     * subtracted from the current time.
     */
    private String getLastGPRSActivity(SmartDevice smartDevice) {
        if (smartDevice != null) {
            if (SmartDeviceType.isGateway(smartDevice.getSmartDeviceTypeId())) {
                int noOfMinutes = smartDevice.getLastGprsActivityTimeInMinute();
                // Worked example: 30 minutes gives now minus 1,800,000 ms, divided by 1000 to
                // seconds for DateUtils in the phone's time zone. The 60L keeps the product in
                // long arithmetic.
                return DateUtils.getDate((System.currentTimeMillis() - (noOfMinutes * 60L * 1000)) / 1000, TimeZone.getDefault());
            }
        }
        return language.get("N/A", "N/A");
    }

    /**
     * Maps status codes 0 to 9 to their localized messages. Any other code, including negative
     * ones, shows N/A.
     */
    private String getGPRSStatus(int code) {
        switch (code) {
            case 0:
                return language.get("SuccessfulGPRSConnection", "Successful GPRS Connection");
            case 1:
                return language.get("NoResponseGPRS", "No Response from GPRS module");
            case 2:
                return language.get("SIMNotDetected", "SIM not detected or Not working");
            case 3:
                return language.get("FailNetworkRegistration", "Fail in Network registration");
            case 4:
                return language.get("FailGPRSCommunication", "Fail in GPRS communication");
            case 5:
                return language.get("FailLocalIP", "Fail in getting Local IP");
            case 6:
                return language.get("FailURLConnection", "Fail in URL connection");
            case 7:
                return language.get("FailDataGPRSDataSend", "Fail in Data GPRS data send");
            case 8:
                return language.get("BadCloudResponse", "Bad cloud response");
            case 9:
                return language.get("DevicePoweredCycle", "Device Powered Cycle");

            default:
                return language.get("N/A", "N/A");

        }
    }

    /**
     * Builds the list of alarm rows for the device, chosen by its device type, and shows
     * them in a dialog; shows a toast when the device type has no alarm details.
     */
    private void viewAlarmFlags(SmartDevice device)
    {
        try{
            ArrayList<Item> list = new ArrayList<>();
            if(device!=null)
            {
                // Only types accepted by Utils.isAlarmDetailsSupported build rows; the rest get
                // the toast below. A supported type without a case in the switch ends up with an
                // empty list, and the dialog opens with no rows.
                if(Utils.isAlarmDetailsSupported(device.getSmartDeviceType()))
                {
                    // Each case adds one or more header rows, each followed by Yes/No rows read
                    // from that type's Sollatek sub-model. The row sets differ by family: GBR1 and
                    // the FDE family list two probes, GBR4 and FCAx3BB add voltage, compressor,
                    // temperature and eco rows, and the regulation types split into two sections.
                    switch (device.getSmartDeviceType())
                    {
                        case SollatekGBR1:
                            // The sub-model chain is read without null checks in every case; if
                            // any link is missing the exception is logged by the catch at the end
                            // and no dialog is shown.
                            SollatekGBR1 sollatekGBR1 = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekGBR1();
                            list.add(new HeaderSection(language.get("AlarmStatus","Alarm Status")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekGBR1.isProbOneFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeTwoFaulty","Probe 2 Faulty"), sollatekGBR1.isProbTwoFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekGBR3:
                            SollatekGBR3 sollatekGBR3=device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekGBR3();
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("EventRegulationProbeFaulty","Regulation Probe Faulty"), sollatekGBR3.isRegulationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrostProbeFaulty","Defrost Probe Faulty"), sollatekGBR3.isDefrostFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserProbeFaulty","Condenser Probe Faulty"), sollatekGBR3.isCondenserFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventAmbientProbeFaulty","Ambient Probe Faulty"), sollatekGBR3.isAmbientFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            // The door row reports the door being open as Yes, using the same
                            // Yes/No texts as the alarm rows.
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekGBR3.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorAlarm","Door Alarm"), sollatekGBR3.isDoorAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorMalfunction","Door Malfunction"), sollatekGBR3.isDoorMalfunction() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventRefrigerationFaulty","Refrigeration Faulty"), sollatekGBR3.isRefrigerationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));

                            // A second header starts the voltage, defrost, condenser, power and
                            // lock-down rows for this type.
                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekGBR3.isInputVoltageHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekGBR3.isInputVoltageLow() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrost","Defrost"), sollatekGBR3.isDefrost() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserHighTemperature","Condenser High Temperature"), sollatekGBR3.isCondenserTempHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserLowTemperature","Condenser Low Temperature"), sollatekGBR3.isCondenserTempLow() ? language.get("YES","Yes") :  language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventPowerCut","Power Cut"), sollatekGBR3.isPowerCut() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventMovedTilted","Moved/Tilted"), sollatekGBR3.isMovedOrTilted() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_DOWN,WL.V.COOLER_DISABLE_LOCKED_DOWN), sollatekGBR3.isCoolerDisabled() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekGBR4:
                            SollatekGBR4 sollatekGBR4 = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekGBR4();
                            list.add(new HeaderSection(language.get("AlarmStatus","Alarm Status")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekGBR4.isProb1Faulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeTwoFaulty","Probe 2 Faulty"), sollatekGBR4.isProb2Faulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekGBR4.isLowVoltage() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekGBR4.isHighVoltage() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("CompressorRunningHours","Compressor running continuously for more than 24 hours"), sollatekGBR4.isCompressorRunning() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("TemperatureBelowZero","Temperature is below 0 Deg C"), sollatekGBR4.isTempBelowZero() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("TemperatureAboveTen","Temperature is above 10 Deg C"), sollatekGBR4.isTempAboveTen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EcoMode","Eco mode"), sollatekGBR4.isEcoModeOn() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;

                        case SollatekFFMB:
                            SollatekFFMB sollatekFFMB = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFFMB();
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("EventRegulationProbeFaulty","Regulation Probe Faulty"), sollatekFFMB.isRegulationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrostProbeFaulty","Defrost Probe Faulty"), sollatekFFMB.isDefrostFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserProbeFaulty","Condenser Probe Faulty"), sollatekFFMB.isCondenserFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventAmbientProbeFaulty","Ambient Probe Faulty"), sollatekFFMB.isAmbientFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekFFMB.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorAlarm","Door Alarm"), sollatekFFMB.isDoorAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorMalfunction","Door Malfunction"), sollatekFFMB.isDoorMalfunction() ? language.get("YES","Yes") : language.get("NO","No")));

                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekFFMB.isInputVoltageHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekFFMB.isInputVoltageLow() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrost","Defrost"), sollatekFFMB.isDefrost() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserHighTemperature","Condenser High Temperature"), sollatekFFMB.isCondenserTempHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserLowTemperature","Condenser Low Temperature"), sollatekFFMB.isCondenserTempLow() ? language.get("YES","Yes") :  language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventPowerCut","Power Cut"), sollatekFFMB.isPowerCut() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventMovedTilted","Moved/Tilted"), sollatekFFMB.isMovedOrTilted() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_DOWN,WL.V.COOLER_DISABLE_LOCKED_DOWN), sollatekFFMB.isCoolerDisabledInLockDown() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekFFX:
                            SollatekFFX sollatekFFX = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFFX();
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("EventRegulationProbeFaulty","Regulation Probe Faulty"), sollatekFFX.isRegulationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrostProbeFaulty","Defrost Probe Faulty"), sollatekFFX.isDefrostFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserProbeFaulty","Condenser Probe Faulty"), sollatekFFX.isCondenserFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventAmbientProbeFaulty","Ambient Probe Faulty"), sollatekFFX.isAmbientFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekFFX.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorAlarm","Door Alarm"), sollatekFFX.isDoorAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorMalfunction","Door Malfunction"), sollatekFFX.isDoorMalfunction() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventRefrigerationFaulty","Refrigeration Faulty"), sollatekFFX.isRefrigerationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));

                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekFFX.isInputVoltageHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekFFX.isInputVoltageLow() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrost","Defrost"), sollatekFFX.isDefrost() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserHighTemperature","Condenser High Temperature"), sollatekFFX.isCondenserTempHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserLowTemperature","Condenser Low Temperature"), sollatekFFX.isCondenserTempLow() ? language.get("YES","Yes") :  language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventPowerCut","Power Cut"), sollatekFFX.isPowerCut() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventMovedTilted","Moved/Tilted"), sollatekFFX.isMovedOrTilted() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_DOWN,WL.V.COOLER_DISABLE_LOCKED_DOWN), sollatekFFX.isCoolerDisabled() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekFFXY:
                            SollatekFFXY sollatekFFXY = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFFXY();
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("EventRegulationProbeFaulty","Regulation Probe Faulty"), sollatekFFXY.isRegulationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrostProbeFaulty","Defrost Probe Faulty"), sollatekFFXY.isDefrostFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserProbeFaulty","Condenser Probe Faulty"), sollatekFFXY.isCondenserFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventAmbientProbeFaulty","Ambient Probe Faulty"), sollatekFFXY.isAmbientFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekFFXY.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorAlarm","Door Alarm"), sollatekFFXY.isDoorAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorMalfunction","Door Malfunction"), sollatekFFXY.isDoorMalfunction() ? language.get("YES","Yes") : language.get("NO","No")));

                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekFFXY.isInputVoltageHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekFFXY.isInputVoltageLow() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrost","Defrost"), sollatekFFXY.isDefrost() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserHighTemperature","Condenser High Temperature"), sollatekFFXY.isCondenserTempHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserLowTemperature","Condenser Low Temperature"), sollatekFFXY.isCondenserTempLow() ? language.get("YES","Yes") :  language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventPowerCut","Power Cut"), sollatekFFXY.isPowerCut() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventMovedTilted","Moved/Tilted"), sollatekFFXY.isMovedOrTilted() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_DOWN,WL.V.COOLER_DISABLE_LOCKED_DOWN), sollatekFFXY.isCoolerDisableLockedDown() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekFFM2BB:
                            SollatekFFM2BB sollatekFFM2BB = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFFM2BB();
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("EventRegulationProbeFaulty","Regulation Probe Faulty"), sollatekFFM2BB.isRegulationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrostProbeFaulty","Defrost Probe Faulty"), sollatekFFM2BB.isDefrostFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserProbeFaulty","Condenser Probe Faulty"), sollatekFFM2BB.isCondenserFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventAmbientProbeFaulty","Ambient Probe Faulty"), sollatekFFM2BB.isAmbientFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekFFM2BB.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorAlarm","Door Alarm"), sollatekFFM2BB.isDoorAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorMalfunction","Door Malfunction"), sollatekFFM2BB.isDoorMalfunction() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventRefrigerationFaulty","Refrigeration Faulty"), sollatekFFM2BB.isRefrigerationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));

                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekFFM2BB.isInputVoltageHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekFFM2BB.isInputVoltageLow() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrost","Defrost"), sollatekFFM2BB.isDefrost() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserHighTemperature","Condenser High Temperature"), sollatekFFM2BB.isCondenserTempHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserLowTemperature","Condenser Low Temperature"), sollatekFFM2BB.isCondenserTempLow() ? language.get("YES","Yes") :  language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventPowerCut","Power Cut"), sollatekFFM2BB.isPowerCut() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventMovedTilted","Moved/Tilted"), sollatekFFM2BB.isMovedOrTitled() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_DOWN,WL.V.COOLER_DISABLE_LOCKED_DOWN), sollatekFFM2BB.isCoolerDisabledLockDownMode() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekJEA:
                            SollatekJEA sollatekJEA = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekJEA();
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("EventRegulationProbeFaulty","Regulation Probe Faulty"), sollatekJEA.isRegulationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrostProbeFaulty","Defrost Probe Faulty"), sollatekJEA.isDefrostFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserProbeFaulty","Condenser Probe Faulty"), sollatekJEA.isCondenserFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventAmbientProbeFaulty","Ambient Probe Faulty"), sollatekJEA.isAmbientFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekJEA.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorAlarm","Door Alarm"), sollatekJEA.isDoorAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorMalfunction","Door Malfunction"), sollatekJEA.isDoorMalfunction() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventRefrigerationFaulty","Refrigeration Faulty"), sollatekJEA.isRefrigerationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));

                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekJEA.isInputVoltageHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekJEA.isInputVoltageLow() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrost","Defrost"), sollatekJEA.isDefrost() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserHighTemperature","Condenser High Temperature"), sollatekJEA.isCondenserTempHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserLowTemperature","Condenser Low Temperature"), sollatekJEA.isCondenserTempLow() ? language.get("YES","Yes") :  language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventPowerCut","Power Cut"), sollatekJEA.isPowerCut() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventMovedTilted","Moved/Tilted"), sollatekJEA.isMovedOrTilted() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_DOWN,WL.V.COOLER_DISABLE_LOCKED_DOWN), sollatekJEA.isCoolerDisabledLockedDown() ? language.get("YES","Yes") : language.get("NO","No")));

                            // JEA is the only type with a third section, adding lock-out, remote
                            // shutdown, humidity, power cut alarm and pull-down rows.
                            list.add(new HeaderSection(language.get("EventAlarmStatusThree","Alarm Status 3")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_OUT,WL.V.COOLER_DISABLE_LOCKED_OUT), sollatekJEA.isCoolerDisabledLockedOut() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventRemoteShutdownMode","Remote Shutdown Mode"), sollatekJEA.isRemoteShutDown() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.HIGH_HUMIDITY_MODE,WL.V.HIGH_HUMIDITY_MODE), sollatekJEA.isHighHumidity() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.POWER_CUT_ALARM,WL.V.POWER_CUT_ALARM), sollatekJEA.isPowerCutAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.INITIAL_PULL_DOWN_OVER,WL.V.INITIAL_PULL_DOWN_OVER), sollatekJEA.isInitialPullDownOver() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekGMC4:
                            SollatekGMC4 sollatekGMC4 = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekGMC4();
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("EventRegulationProbeFaulty","Regulation Probe Faulty"), sollatekGMC4.isRegulationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrostProbeFaulty","Defrost Probe Faulty"), sollatekGMC4.isDefrostFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserProbeFaulty","Condenser Probe Faulty"), sollatekGMC4.isCondenserFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventAmbientProbeFaulty","Ambient Probe Faulty"), sollatekGMC4.isAmbientFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekGMC4.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorAlarm","Door Alarm"), sollatekGMC4.isDoorAlarm() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDoorMalfunction","Door Malfunction"), sollatekGMC4.isDoorMalfunction() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventRefrigerationFaulty","Refrigeration Faulty"), sollatekGMC4.isRefrigerationFaulty() ? language.get("YES","Yes") : language.get("NO","No")));

                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekGMC4.isInputVoltageHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekGMC4.isInputVoltageLow() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventDefrost","Defrost"), sollatekGMC4.isDefrost() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserHighTemperature","Condenser High Temperature"), sollatekGMC4.isCondenserTempHigh() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventCondenserLowTemperature","Condenser Low Temperature"), sollatekGMC4.isCondenserTempLow() ? language.get("YES","Yes") :  language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventPowerCut","Power Cut"), sollatekGMC4.isPowerCut() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EventMovedTilted","Moved/Tilted"), sollatekGMC4.isMovedOrTilted() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get(WL.K.COOLER_DISABLE_LOCKED_DOWN,WL.V.COOLER_DISABLE_LOCKED_DOWN), sollatekGMC4.isCoolerDisabled() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekGMC4V2:
                            SollatekGMC4V2 sollatekGMC4V2 = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekGMC4V2();
                            // GMC4V2 lists probe, door, voltage, compressor and temperature rows
                            // in the first section, and eco mode and probe three in the second.
                            list.add(new HeaderSection(language.get("EventAlarmStatusOne","Alarm Status 1")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekGMC4V2.isProbeOneFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeTwoFaulty","Probe 2 Faulty"), sollatekGMC4V2.isProbeTwoFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("DoorStatus","Door Status"), sollatekGMC4V2.isDoorOpen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekGMC4V2.isLowVoltage() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekGMC4V2.isHighVoltage() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("CompressorRunningHours","Compressor running continuously for more than 24 hours"), sollatekGMC4V2.isCompressorRunningMoreThan24Hours() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("TemperatureBelowSixteen","Temperature is below -16 Deg C"), sollatekGMC4V2.isTempBelow16() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("TemperatureAboveEighteenForSixhours","Temperature is above 18 Deg C for 6 hours"), sollatekGMC4V2.isTempAbove18() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new HeaderSection(language.get("EventAlarmStatusTwo","Alarm Status 2")));
                            list.add(new EventAlarmChangeModel(language.get("EcoMode","Eco mode"), sollatekGMC4V2.isEcoMode() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeThreeFaulty","Probe 3 Faulty"), sollatekGMC4V2.isProbeThreeFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekFCAx3BB:
                            SollatekFCAx3BB sollatekFCAx3BB = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFCAx3BB();
                            list.add(new HeaderSection(language.get("AlarmStatus","Alarm Status")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekFCAx3BB.isProb1Faulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeTwoFaulty","Probe 2 Faulty"), sollatekFCAx3BB.isProb2Faulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("LowVoltage","Low Voltage"), sollatekFCAx3BB.isLowVoltage() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("HighVoltage","High Voltage"), sollatekFCAx3BB.isHighVoltage() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("CompressorRunningHours","Compressor running continuously for more than 24 hours"), sollatekFCAx3BB.isCompressorRunning() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("TemperatureBelowZero","Temperature is below 0 Deg C"), sollatekFCAx3BB.isTempBelowZero() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("TemperatureAboveTen","Temperature is above 10 Deg C"), sollatekFCAx3BB.isTempAboveTen() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("EcoMode","Eco mode"), sollatekFCAx3BB.isEcoModeOn() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekFDE:
                            SollatekFDE sollatekFDE = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFDE();
                            list.add(new HeaderSection(language.get("AlarmStatus","Alarm Status")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekFDE.isProbOneFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeTwoFaulty","Probe 2 Faulty"), sollatekFDE.isProbTwoFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekFDEx2_V2:
                            SollatekFDEx2V2 sollatekFDEx2V2 = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFDEx2V2();
                            list.add(new HeaderSection(language.get("AlarmStatus","Alarm Status")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekFDEx2V2.isProbOneFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeTwoFaulty","Probe 2 Faulty"), sollatekFDEx2V2.isProbTwoFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekFDEx3:
                            SollatekFDEx3 sollatekFDEx3 = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFDEx3();
                            list.add(new HeaderSection(language.get("AlarmStatus","Alarm Status")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekFDEx3.isProbOneFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeTwoFaulty","Probe 2 Faulty"), sollatekFDEx3.isProbTwoFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                        case SollatekGMC43:
                            SollatekGMC43 sollatekGMC43 = device.getSmartDeviceModel().getSollatekDeviceModel().getSollatekGMC43();
                            // GMC43 shows a single probe row under one header.
                            list.add(new HeaderSection(language.get("AlarmStatus","Alarm Status")));
                            list.add(new EventAlarmChangeModel(language.get("ProbeOneFaulty","Probe 1 Faulty"), sollatekGMC43.isProbOneFaulty() ? language.get("YES","Yes") : language.get("NO","No")));
                            break;
                    }
                    // Shown for every supported type once the switch is done, even when the list
                    // is empty.
                    showAlarmStatusDialog(list);
                }
                else
                {

                    // The %S conversion prints the device type name in capitals inside the
                    // message.
                    Toast.makeText(this, String.format(language.get("AlarmNotAvailable","Alarm Status not available for %S"), device.getSmartDeviceType().getDeviceType()), Toast.LENGTH_SHORT).show();
                }
            }
        }
        catch (Exception e)
        {
            MyBugfender.Log.e("SmartDeviceDetails", e);
        }
    }

    /**
     * Builds a new dialog for each call with a vertical RecyclerView of the given rows and
     * dividers between them. The header texts are localized, and Cancel only dismisses this
     * dialog; the rows are not refreshed while it is open.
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
            // The adapter receives header and value rows in one list and presents them in
            // insertion order, so the order the switch added them is the order shown.
            EventAlarmChangeRecyclerAdapter countAdapter = new EventAlarmChangeRecyclerAdapter(items);
            eventAlarmStatusBinding.alarmStatusList.setAdapter(countAdapter);

            eventAlarmStatusBinding.headerView.txtCancel.setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.show();
        } catch (Exception e) {
            MyBugfender.Log.e("SmartDeviceDetails", e);
        }
    }

    /**
     * Toggles the connection. When connected it disconnects; otherwise it stops the scan, shows
     * Connecting and connects with the password for the device's address. Results arrive later
     * through onConnect or onDisconnect.
     */
    private void connectDevice(SmartDevice smartDevice) {
        try {
            // Recreates the manager if destroyManagerObject has cleared it; a press after that
            // still connects.
            if (smartDeviceManager == null)
                smartDeviceManager = new SmartDeviceManager(this, this, true);
            // The button is disabled while connecting (isConnected false) and left enabled while
            // disconnecting. onConnect and onDisconnect enable it again.
            enableDisableFwStatus(isConnected);
            if (isConnected) {
                binding.txtCurrentStatus.setText(language.get("DFUDisconnecting", "Disconnecting..."));
                if (smartDeviceManager != null)
                    disconnect();
            } else {
                // Stopping the scan keeps new advertisements from replacing the snapshot while the
                // connection is being made.
                if (mScanner != null) mScanner.stopScanDevice();
                binding.progressBar.setIndeterminate(true);
                binding.txtCurrentStatus.setText(language.get("Connecting", "Connecting..."));
                if (smartDevice != null) {
                    // The password is looked up by the trimmed address before connecting; a null
                    // device leaves the status at Connecting with no connect attempt.
                    smartDevice.setPassword(Utils.getBLEPassword(this, smartDevice.getAddress().trim(), null));
                    if (smartDeviceManager != null)
                        smartDeviceManager.connect(smartDevice);

                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e("SmartDeviceDetails", e);
        }
    }

    /**
     * Data progress only logs; the status text is driven by onUpdate and sendUpdate instead.
     */
    @Override
    public void onDataProgress(SmartDevice smartDevice, int progress, int total) {
        Log.d("SmartDeviceDetails", "onDataProgress: ");
    }

    /**
     * Marks the device connected, publishes it for the DFU success handler through
     * Utils.smartDeviceForDashboardActivity, and refreshes the status, button icon and firmware
     * details on the UI thread. It then runs pending remote commands, or, with none pending, reads
     * current sensor data for tags, camera vision and the AON types.
     */
    @Override
    public void onConnect(SmartDevice smartDevice) {
        try {
            enableDisableFwStatus(true);
            isConnected = true;
            // onDFUSuccess later reads this shared reference to find the address whose firmware
            // version it saves.
            Utils.smartDeviceForDashboardActivity = smartDevice;
            runOnUiThread(() -> {
                binding.btnFWStatus.setImageResource(R.drawable.ic_ble_disconnect);
                binding.progressBar.setIndeterminate(false);
                binding.txtCurrentStatus.setText(language.get("Connected", "Connected"));

                if (smartDeviceManager != null) {
                    // The connected firmware number replaces the advertised one shown by updateUI.
                    binding.txtFWStatus.setText(smartDeviceManager.getFirmwareNumber());
                    isFirmwareUpdateAvailable = smartDeviceManager.isFirmwareUpgradeAvailable();
                    // A warning icon at the end of the firmware text marks an available update;
                    // with none, the drawable is cleared.
                    Drawable img = smartDeviceManager.isFirmwareUpgradeAvailable() ? AppCompatResources.getDrawable(this, R.drawable.ic_warning) : null;
                    binding.txtFWStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                    // When remote commands are pending, their run ends in noMoreRemoteCommands,
                    // which reads sensor data or uploads on its own, so the sensor read here is
                    // only for the no-command case.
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
     * Sends a single command when the manager reports it is ready, with a 20 second timeout. A
     * missing device or manager, or a manager that is not ready, shows the connect-again dialog
     * instead.
     */
    private void fetchCommand(Commands command, final byte[] customCommand) {
        if (smartDevice != null && smartDeviceManager != null) {
            if (smartDeviceManager.isReady()) {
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

    /**
     * Posts the send to the main handler with no delay, so it runs on the UI thread after the
     * current work. The previous timeout is removed before a new one is armed, so only the latest
     * command can time out.
     */
    private synchronized void executeCommand(final Commands commands, final byte[] customCommand, final int timeoutInMilliSecond) {
        mHandler.postDelayed(() -> {
                    mHandler.removeCallbacks(cancelCommand);
                    mCurrentCommand = commands;
                    // A timeout of zero or less sends the command without arming cancelCommand.
                    if (timeoutInMilliSecond > 0)
                        mHandler.postDelayed(cancelCommand, timeoutInMilliSecond);
                    if (smartDeviceManager != null)
                        smartDeviceManager.sendCommand(commands, customCommand);
                },
                0);
    }

    /**
     * Connection state changes only log; onConnect and onDisconnect carry the state changes this
     * screen acts on.
     */
    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String status, Boolean isTimeout) {
        Log.d("SmartDeviceDetails", "onConnectStateChange: ");
    }

    /**
     * Resets the connection flags and shows Disconnected on the UI thread. When the disconnect was
     * asked for to start DFU, it then starts the DFU session one second later.
     */
    @Override
    public void onDisconnect(SmartDevice device) {
        isConnected = false;
        isFirmwareUpdateAvailable = false;
        runOnUiThread(() -> {
            binding.progressBar.setIndeterminate(false);
            binding.btnFWStatus.setImageResource(R.drawable.ic_ble_connect);
            binding.txtCurrentStatus.setText(language.get("Disconnected", "Disconnected"));
            enableDisableFwStatus(true);
        });

        if (isDFUProcessStarted) {
            if (mHandler != null) {
                // After one second a new DFU object is created. For gateways its target MAC is the
                // reversed static MAC from deviceModel. The progress dialog opens and DFU connects
                // with the device password.
                mHandler.postDelayed(() -> {

                    getDFU();
                    // smartDevice here is the stored field, the latest snapshot, not the device
                    // passed to this callback.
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

    /**
     * Handles data read from the device on the UI thread. Data for a command other than the
     * tracked remote command is parsed as current sensor data and then uploaded; a tracked
     * FETCH_DATA is saved locally and recorded as a result.
     */
    @Override
    public void onData(SmartDevice smartDevice, Commands command, ArrayList<BLETagModel> tagModelList, ByteArrayOutputStream savedData) {
        runOnUiThread(() -> {
            try {
                // Any answer cancels the pending timeout, so a late timeout cannot close the
                // connection after data has arrived.
                if (mHandler != null)
                    mHandler.removeCallbacks(cancelCommand);
                int recordCount;
                // Each stored record is 16 bytes, e.g. 160 bytes count as 10 records.
                recordCount = savedData.toByteArray().length / 16;
                // CURRENT_SENSOR_DATA sent through fetchCommand does not set commandId, so its
                // answer takes this branch while commandId is zero.
                if (command.getCommandsIndex() != commandId) {
                    if (savedData != null) {
                        MyBugfender.Log.d("SmartDeviceDetails", "Current Sensor Data => " + Utils.bytesToHex(savedData.toByteArray()));
                        BinaryReader reader = new BinaryReader(savedData.toByteArray());
                        // Sensor layout: 10 bytes are skipped, then come a two-byte temperature in
                        // tenths, a word for the light level and one byte for the voltage.
                        reader.skip(10);
                        int intTemp = reader.readTwoByteShort();
                        // The temperature is in tenths and divided with integer division, e.g. 253
                        // gives "25" followed by the celsius string.
                        binding.details.txtCabinetTemp.setText(String.format(Locale.ENGLISH, "%d%s", intTemp / 10, getString(R.string.celsius)));
                        int lightStatus = reader.readWord();
                        String lightStatusMessage = getLightStatusForTagAndVision(lightStatus);
                        binding.details.txtLightStatus.setText(lightStatusMessage);

                        int voltage = reader.read();
                        // Sensor voltage is shown only when it is above zero and the advertisement
                        // has not already supplied a voltage, e.g. 12 gives "12V".
                        if (voltage > 0 && !isVoltageAvailableInAdvt)
                            binding.details.txtVoltage.setText(String.format(Locale.ENGLISH, "%dV", voltage));
                        // After a sensor read, the executed command records are uploaded.
                        uploadRemoteCommandData();
                    }
                } else {
                    // FETCH_DATA with records is saved and recorded as a success; without records
                    // it is still recorded as a success, with a no-data message.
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
     * Saves the fetched records as one SQLite row holding the connected device's address and the
     * raw bytes; recordCount is only shown in the status text.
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
     * Turns a raw light level into On or Off using the stored snapshot's type: smart tags and
     * SmartTagAON use a threshold of 160 and camera vision devices one of 22.
     */
    private String getLightStatusForTagAndVision(int lightStatus) {
        try {

            if (SmartDeviceType.isSmartTag(smartDevice.getSmartDeviceType()) || smartDevice.getSmartDeviceType() == SmartDeviceType.SmartTagAON) {

                // A level at or below the threshold is Off, e.g. 160 is Off and 161 is On for a
                // tag.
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

        // Any other type, or an exception, returns an empty string, which then shows as a blank
        // field.
        return "";
    }

    /**
     * Only the first entry is checked, and it must match the tracked commandId before a result is
     * recorded; an empty list or another command is ignored.
     */
    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> commandList, ByteArrayOutputStream additionalData) {
        if (!commandList.isEmpty()) {
            CommandDataModel commandDataModel = commandList.get(0);
            Log.d("SmartDeviceDetails", "onCommandData Command Value : " + commandDataModel.Command.getCommandsIndex() + " CommandId : " + commandId);
            if (commandDataModel.Command.getCommandsIndex() == commandId) {
                // FETCH_DATA with status 1 waits for onData, which saves the data and records the
                // result, so the result is not recorded twice.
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

    /**
     * Library status messages go straight to the status line on the UI thread.
     */
    @Override
    public void onUpdate(SmartDevice smartDevice, String status) {
        runOnUiThread(() -> binding.txtCurrentStatus.setText(status));
    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int i, int i1, double v, String s) {
        Log.d("SmartDeviceDetails", "onUpdateRssi: ");
    }


    /**
     * Enables or disables the connect button and tints it with one color when enabled and a grey
     * when disabled. Both steps run on the UI thread, so it can be called from BLE callbacks.
     */
    private void enableDisableFwStatus(boolean enabled) {
        runOnUiThread(() -> {
            binding.btnFWStatus.setEnabled(enabled);
            runOnUiThread(() -> {
                binding.btnFWStatus.setColorFilter(Color.parseColor(enabled ? "#e57373" : "#B5B5B5"));
            });
        });
    }

    /**
     * After a successful DFU the newest known firmware version is saved for the device's address,
     * a local upload broadcast is sent, the DFU state is cleared, and the message is shown after
     * the progress dialog closes.
     */
    @Override
    public void onDFUSuccess(SmartDevice smartDevice, String msg) {
        // Uses the device published by onConnect, not the callback's device.
        String lastFW = WHUtils.getLatestFirmware(this, Utils.smartDeviceForDashboardActivity);
        ((WarehouseApp) getApplicationContext()).getUploadFirmware().saveFirmwareVersion(this, Utils.smartDeviceForDashboardActivity.getAddress(), lastFW);

        Intent localIntent = new Intent();
        // Sent through LocalBroadcastManager, so only receivers registered in this app for that
        // action receive it.
        localIntent.setAction("com.lelibrary.androidlelibrary.config.UPLOAD_ACTION");
        LocalBroadcastManager.getInstance(SmartDeviceDetails.this).sendBroadcast(localIntent);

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
        // The percent is formatted into the localized text, e.g. 42 gives "Updating Firmware 42%".
        runOnUiThread(() -> dfuProgressDialog(String.format(language.get("UpdatingFirmware", "Updating Firmware %d%%"), progress)));
    }

    @Override
    public void onDFUFailure(SmartDevice smartDevice, String msg) {
        // Failure clears the DFU flag and releases the DFU object before the message, so the next
        // disconnect is treated as an ordinary one.
        isDFUProcessStarted = false;
        dismissDfuDialog();
        destroyDFUObject("onDFUFailure");
        showDFUFailedPopUp(msg);
    }

    @Override
    public void onDFUStatusUpdate(SmartDevice smartDevice, String message) {
        // Each status message replaces the text in the progress dialog, which is created if it is
        // not already open.
        Log.e("SmartDeviceDetails", "onDFUStatusUpdate: message => " + message);
        dfuProgressDialog(message);
    }

    @Override
    public void onDFUFileMissing(SmartDevice smartDevice, String msg) {
        // A missing firmware file ends DFU the same way as a failure, with its own message.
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
        // The failure message uses a Close button, where other messages use OK.
        WHUtils.errorDialog(this, msg, -1,
                (dialog, which) -> dialog.dismiss(), language.get("CLOSE", "Close"));
    }

    /**
     * Shows or updates the DFU dialog on the UI thread. The first call builds it from dialog_dfu;
     * later calls reuse it and refresh the device name, MAC, firmware line and status text.
     */
    private void dfuProgressDialog(String status) {
        try {
            runOnUiThread(() -> {
                // The dialog is built only while both fields are null; after that it is reused, so
                // repeated progress calls do not stack dialogs.
                if (dfuDialog == null && dfuBinding == null) {
                    dfuBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                            R.layout.dialog_dfu,
                            null,
                            false);

                    dfuDialog = new Dialog(this, R.style.WideDialog);
                    dfuDialog.setContentView(dfuBinding.getRoot());
                    // The dialog cannot be cancelled by back or by an outside touch, so only a DFU
                    // callback can close it.
                    dfuDialog.setCancelable(false);
                    dfuDialog.setCanceledOnTouchOutside(false);
                    dfuDialog.setTitle(language.get("DeviceFirmwareUpgrade", "Device Firmware Upgrade"));
                    dfuBinding.txtWarning.setText(language.get("DFUWaring", "DO NOT CLOSE DIALOG WHILE DFU IS IN PROGRESS"));
                } else {
                    dfuBinding.txtWarning.setText(language.get("DFUWaring", "DO NOT CLOSE DIALOG WHILE DFU IS IN PROGRESS"));
                    dfuDialog.setTitle(language.get("DeviceFirmwareUpgrade", "Device Firmware Upgrade"));
                }
                // Name and address come from the stored snapshot.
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

    /**
     * Only hides the dialog; dfuDialog and dfuBinding are kept for the next DFU.
     */
    private void dismissDfuDialog() {
        if (dfuDialog != null && dfuDialog.isShowing()) {
            dfuDialog.dismiss();
        }
    }

    /**
     * Replaces any earlier DFU object with a new one that reports to this activity.
     */
    private void getDFU() {
        try {
            destroyDFUObject("getDFU");
            dfu = new DFU(this, this, "SmartDeviceDetails");
            dfu.setIsDFUMacCommandSupported(true);
        } catch (Exception ex) {
            MyBugfender.Log.e("SmartDeviceDetails", ex);
        }
    }

    /**
     * Cancels the command timeout, then asks the manager to disconnect only when it reports a
     * connection; the UI reset happens in onDisconnect.
     */
    public synchronized void disconnect() {
        MyBugfender.Log.d("SmartDeviceDetails", "disconnect", 4);
        try {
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
     * Records the result of the tracked remote command. It builds a JSON result, writes it to the
     * SQLite row for the command, advances the run counter, and clears the ids. When next is true
     * it then starts the next command, or, for the last one, ends the run. It returns true only
     * when the run ends here.
     */
    private synchronized boolean updateCommandStatus(Commands command, int commandIndex, ArrayList<CommandDataModel> commandDataModel, int StatusId, boolean next, String message) {
        MyBugfender.Log.d("SmartDeviceDetails", "updateCommandStatus > Message : " + message, 2);
        try {
            if (mHandler != null && smartDevice != null) {
                mHandler.removeCallbacks(cancelCommand);
                // With no tracked command nothing is recorded and no next command starts.
                if (commandId == 0) {
                    MyBugfender.Log.d("SmartDeviceDetails", "Invalid CommandId", 2);
                } else {
                    // Without a command the plain message is stored as the result
                    String data = message;
                    if (command != null) {
                        // Results from the device are stored as the JSON of the whole list.
                        if (commandDataModel != null && !commandDataModel.isEmpty()) {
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
                    // The row is rebuilt from the shared ids; StatusId 1 counts as success, any
                    // other value as failure.
                    SqLiteDeviceCommand sqLiteDeviceCommand = new SqLiteDeviceCommand();
                    sqLiteDeviceCommand.setId(deviceCommandId);
                    sqLiteDeviceCommand.setSmartDeviceCommandId(smartDeviceCommandId);
                    sqLiteDeviceCommand.setIsSuccess(StatusId == 1);
                    sqLiteDeviceCommand.setResult(data);
                    sqLiteDeviceCommand.setExecutedAt(Utils.getUnixTime());
                    sqLiteDeviceCommand.setMacAddress(Utils.getRemoveColonMacFormat(smartDevice.getAddress()));
                    // Commands without a server id are stored with their type command id instead.
                    if (smartDeviceCommandId == 0) {
                        sqLiteDeviceCommand.setSmartDeviceTypeCommandId(commandId);
                    }
                    sqLiteDeviceCommand.setModifiedByUserId(0);

                    // The record is stored through updateRecord with the server command id,
                    // together with its execution time.
                    sqLiteDeviceCommand.updateRecord(this, smartDeviceCommandId);
                    // The JSON copy only feeds the log line below.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Id", deviceCommandId);
                    jsonObject.put("SmartDeviceCommandId", smartDeviceCommandId);
                    jsonObject.put("isSuccess", StatusId == 1);
                    jsonObject.put("Result", data);
                    jsonObject.put("MacAddress", smartDevice.getAddress());
                    if (smartDeviceCommandId == 0) {
                        jsonObject.put("SmartDeviceTypeCommandId", commandId);
                    }
                    // rcIndex advances once per recorded result and drives the n/m status text.
                    rcIndex++;

                    MyBugfender.Log.d("SmartDeviceDetails", "onRemoteCommandsExecutionProcess  JSONObject : " + jsonObject + " RCIndex : " + rcIndex + " RCCount : " + rcCount);
                    runOnUiThread(() -> binding.txtCurrentStatus.setText(rcIndex + "/" + rcCount + language.get("RemoteCommandsExecuted", "Remote Commands Executed...")));

                    if (smartDeviceCommandId == 0)
                        sendUpdate("Command Log Success : " + (StatusId == 1 ? "true" : "false") + " ....Updating CommandId - " + commandId);
                    else sendUpdate("Command Log Success : " + (StatusId == 1 ? "true" : "false") + " ....Updating SmartDeviceCommandId - " + smartDeviceCommandId);
                    // Clearing the ids here means a late answer to this command no longer matches
                    // commandId.
                    smartDeviceCommandId = 0;
                    deviceCommandId = 0;
                    commandId = 0;
                    if (next) {
                        // The last pending command ends the run: the flags are cleared, and
                        // noMoreRemoteCommands reads sensor data or uploads.
                        if (isDeviceConfigurationChangeEnable) {
                            isDeviceConfigurationChangeEnable = false;
                            isRemoteCommandRunning = false;
                            sendUpdate(language.get("RemoteCommandExecutionFinish", "Remote Command Execution Finish"));
                            noMoreRemoteCommands();
                            return true;
                        }
                        // Reloads pending commands from SQLite and sends the next; false keeps the
                        // run counters.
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
     * Records a timeout as a failed result, and starts the next command, only when both ids are
     * set and a command is known; otherwise it returns false and nothing is recorded.
     */
    private synchronized boolean isCancelRemoteCommand(Commands command) {
        if (smartDeviceCommandId != 0 && commandId != 0 && command != null) {
            updateCommandStatus(command, command.getCommandsIndex(), null, 0, true, "Fail: " + (command == null ? "cancelCommand" : command) + ": Timed out");
            return true;
        }
        return false;
    }

    /**
     * A null list counts as zero.
     */
    private synchronized int getRemoteCommandsCount() {
        if (remoteCommands == null) return 0;
        return remoteCommands.size();
    }

    /**
     * Entry point used by onConnect; starting with fromAppRC true resets the run counters.
     */
    public synchronized void executeRemoteCommands() {
        executeRemoteCommands(true);
    }

    /**
     * Runs one step of the remote command run. It loads the pending rows for this MAC, takes the
     * first, reads the command id from its first byte, finds the matching Commands value, and
     * either sends it with a 20 second timeout or records a result straight away. Each recorded
     * result calls back here until none remain.
     */
    private synchronized void executeRemoteCommands(boolean fromAppRC) {
        if (smartDevice == null) return;
        if (smartDeviceManager == null) return;
        try {
            // Ids are cleared before each step, so an answer to an earlier step does not match the
            // new one.
            smartDeviceCommandId = 0;
            deviceCommandId = 0;
            commandId = 0;
            isRemoteCommandRunning = true;
            // A disconnected manager ends the run with only a status message; nothing is recorded.
            if (smartDeviceManager.isDisconnected()) {
                sendUpdate(language.get("Disconnected", "Disconnected"));
                return;
            }
            // Pending rows are those not yet executed (ExecutedAt 0) for this device's MAC without
            // colons.
            remoteCommands = new SqLiteDeviceCommand().load(this, "ExecutedAt = 0 and MacAddress = ?", new String[]{Utils.getRemoveColonMacFormat(smartDevice.getAddress())});

            if (getRemoteCommandsCount() > 0) {
                // Only the first step of a run sets the total, so later steps keep the n/m count.
                if (fromAppRC) {
                    rcIndex = 0;
                    rcCount = getRemoteCommandsCount();
                }

                SqLiteDeviceCommand remoteCommand = remoteCommands.get(0);
                byte[] command = remoteCommand.getCommandBytes();
                // The first byte is the command index, read unsigned, so 0x05 gives 5.
                commandId = command[0] & 0xff;
                // A first byte of 0xFF is kept as -1
                if (commandId == 255) {
                    commandId = -1;
                }
                MyBugfender.Log.d("SmartDeviceDetails", "Remote CommandId : " + commandId, 2);
                // The index byte is dropped and the rest is the payload; a single-byte command
                // keeps its one byte as the payload.
                if (command.length > 1) {
                    command = Arrays.copyOfRange(command, 1, command.length);
                }
                MyBugfender.Log.d("SmartDeviceDetails", "RemoteCommand Data Hex : " + Utils.bytesToHex(command), 2);
                Commands commands = null;
                // The index is matched against every Commands value; no match leaves commands null
                // and takes the invalid-command path.
                for (Commands cmd : Commands.values()) {
                    if (cmd.getCommandsIndex() == commandId) {
                        commands = cmd;
                        MyBugfender.Log.d("SmartDeviceDetails", "Remote CommandsSequence : " + commands.getCommandsSequence(), 2);
                        break;
                    }
                }
                // Row ids are kept so updateCommandStatus can write the result back to this row.
                deviceCommandId = (int) remoteCommand.getId();
                smartDeviceCommandId = remoteCommand.getSmartDeviceCommandId();
                if (commands != null) {
                    // Removal from the in-memory list only decides whether this is the last
                    // command; the next step reloads the list from SQLite.
                    remoteCommands.remove(0);
                    if (remoteCommands.isEmpty()) {
                        MyBugfender.Log.d("SmartDeviceDetails", "RemoteCommands Size 0 , So isDeviceConfigurationChangeEnable Enable", 2);
                        // Marks this command as the last pending one, so updateCommandStatus ends
                        // the run after its result.
                        isDeviceConfigurationChangeEnable = true;
                    }
                    // The first two payload bytes form a signed big-endian 16-bit index, e.g. 0xFF
                    // 0xF6 gives -10. A negative value counts back from the current event index:
                    // with current index 500, it targets 490.
                    if (commands == Commands.MODIFY_LAST_READ_EVENT_INDEX) {
                        sendUpdate(language.get("ModifyingLastReadEventIndex", "Modifying last read event index"));
                        int eventIndex = (short) ((command[0] & 0xff) << 8 | command[1] & 0xff);
                        if (eventIndex < 0) {
                            int DynamicLastReadEventIndex = smartDeviceManager.getCurrentEventIndex() + eventIndex;
                            int LastReadEventIndex = smartDeviceManager.getLastReadEventIndex();
                            // If the target is not above the current last-read index, e.g. 490
                            // against 495, success is recorded without sending anything.
                            if (DynamicLastReadEventIndex <= smartDeviceManager.getLastReadEventIndex()) {
                                String message = "Success : Dynamic Last Read Event Index " + DynamicLastReadEventIndex + " is less than current Last Read Event Index " + LastReadEventIndex;
                                updateCommandStatus(commands, commands.getCommandsIndex(), null, 1, true, message);
                                return;
                            }
                            // Otherwise the target replaces the payload in little-endian order,
                            // e.g. 490 becomes 0xEA then 0x01.
                            command = new byte[]{(byte) (DynamicLastReadEventIndex & 0xff), (byte) (DynamicLastReadEventIndex >> 8 & 0xff)};
                        }
                    }
                    // DFU and STM DFU remote commands are recorded as failures with a
                    // not-supported message and never sent.
                    if (commands == Commands.DFU) {
                        updateCommandStatus(commands, commands.getCommandsIndex(), null, 0, true, String.format(language.get("RemoteCommandNotSupported", "Fail: application is not supported %S Remote Command"), Commands.DFU.name()));
                        return;
                    } else if (commands == Commands.STM_DFU) {
                        updateCommandStatus(commands, commands.getCommandsIndex(), null, 0, true, String.format(language.get("RemoteCommandNotSupported", "Fail: application is not supported %S Remote Command"), Commands.STM_DFU.name()));
                        return;
                    }
                    // Underscores become spaces in the status text, e.g. FETCH_DATA shows
                    // "Executing command:FETCH DATA".
                    sendUpdate("Executing command:" + commands.toString().replace("_", " "));
                    executeCommand(commands, command, 20000);
                } else {
                    // Unknown command indexes are removed and recorded as failures; the result is
                    // stored only when the first byte was non-zero, since updateCommandStatus
                    // skips a zero commandId.
                    remoteCommands.remove(0);
                    if (remoteCommands.isEmpty()) {
                        MyBugfender.Log.d("SmartDeviceDetails", "RemoteCommands Size 0 , So isDeviceConfigurationChangeEnable Enable", 2);
                        isDeviceConfigurationChangeEnable = true;
                    }
                    updateCommandStatus(null, 0, null, 0, true, "Fail: Invalid Remote command, Not supported by warehouse application");
                }
            } else {
                // No pending rows: the status says so and no sensor read or upload follows from
                // here.
                MyBugfender.Log.d("SmartDeviceDetails", "executeRemoteCommands RemoteCommand not available", 2);
                sendUpdate(language.get("RemoteCommandNotAvailable", "Remote Command not available"));
            }
        } catch (Exception ex) {
            MyBugfender.Log.e("SmartDeviceDetails", ex);
        }
    }

    /**
     * Runs after the last remote command. If the device has disconnected it only shows
     * Disconnected; otherwise non-Sollatek devices read current sensor data, whose answer in
     * onData triggers the upload, and Sollatek devices upload directly.
     */
    private void noMoreRemoteCommands() {
        Log.d("SmartDeviceDetails", "noMoreRemoteCommands: ");
        if (smartDeviceManager != null && smartDeviceManager.isDisconnected()) {
            sendUpdate(language.get("Disconnected", "Disconnected"));
            return;
        }
        runOnUiThread(() -> {
            if (!SmartDeviceType.isSollatekDevices(smartDevice.getSmartDeviceTypeId())) {
                sendUpdate(language.get("ReadingSensorData", "Reading sensor data..."));
                fetchCommand(Commands.CURRENT_SENSOR_DATA, null);
            } else {
                uploadRemoteCommandData();
            }
        });
    }

    /**
     * Logs the message and shows it as the status text on the UI thread, so it can be called from
     * any thread.
     */
    private void sendUpdate(String message) {
        Log.w("SmartDeviceDetails", "sendUpdate : " + message);
        runOnUiThread(() -> binding.txtCurrentStatus.setText(message));
    }

    /**
     * Uploads every executed command record and deletes them once the server accepts them. Without
     * a network connection only a dialog is shown, and the rows stay stored for a later upload.
     */
    private void uploadRemoteCommandData() {
        try {
            if (!Utils.isNetworkAvailable(SmartDeviceDetails.this)) {
                String message = language.get("CheckInternet","Please check your internet connection and try again.");
                String button = language.get("OK","OK");
                WHUtils.errorDialog(
                        SmartDeviceDetails.this,
                        message,
                        -1,
                        (dialogInterface, i) -> dialogInterface.dismiss(), button);
            } else {
                SqLiteDeviceCommand sqLiteDeviceCommand = new SqLiteDeviceCommand();
                // Loads executed rows (ExecutedAt above 0) for all devices, not only this one, on
                // the calling thread.
                List<SqLiteDeviceCommand> sqLiteDeviceCommandList = sqLiteDeviceCommand.load(SmartDeviceDetails.this, "ExecutedAt > 0");

                // The payload is built and sent on an IO thread, and the result is handled on the
                // main thread.
                Single.fromCallable(() -> {
                            return getUploadDevicesRemoteCommandDataResponse(sqLiteDeviceCommandList);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SingleObserver<HttpModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The disposable is kept so dispose can release it, and a progress
                                // indicator stays up until the upload ends.
                                uploadRemoteCommandDisposable = d;
                                showProgress(null);
                            }

                            @Override
                            public void onSuccess(HttpModel httpModel) {
                                dispose();
                                dismissProgress();
                                // Rows are deleted only through this success path; on error they
                                // stay for the next upload.
                                setUploadDevicesRemoteCommandDataResponse(httpModel, sqLiteDeviceCommandList);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error only releases the subscription and hides the progress;
                                // it is not shown to the user.
                                dispose();
                                dismissProgress();
                            }
                        });
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
    }
    private void dispose() {
        if (uploadRemoteCommandDisposable != null && !uploadRemoteCommandDisposable.isDisposed()) {
            uploadRemoteCommandDisposable.dispose();
        }
    }
    /**
     * Builds the binary upload and posts it. The body holds the hub MAC bytes, then, when there
     * are records, a byte of 3, a 16-bit count and one block per record. Each block holds the
     * device MAC bytes, the server and type command ids, a success byte, the execution time, the
     * value and result strings, and the user id.
     */
    private synchronized HttpModel getUploadDevicesRemoteCommandDataResponse(List<SqLiteDeviceCommand> sqLiteDeviceCommandList) {
        ByteArrayOutputStream ms = new ByteArrayOutputStream();
        try {
            // The hub MAC leads the payload; when it could not be read in onCreate, the array is
            // empty and nothing is written.
            ms.write(hubMacAddressHex);

            int cmdTotal = sqLiteDeviceCommandList.size();
            // With no records, only the hub MAC is sent.
            if (cmdTotal > 0) {
                ms.write(3);
                BinaryReader.writeUInt16(ms, cmdTotal);
                for (SqLiteDeviceCommand sqLiteDeviceCommand : sqLiteDeviceCommandList) {
                    String smartDeviceMacAddress = sqLiteDeviceCommand.getMacAddress();
                    // A missing MAC is replaced by twelve zero digits, so each block keeps its six
                    // MAC bytes.
                    if (smartDeviceMacAddress == null || smartDeviceMacAddress.isEmpty()) {
                        smartDeviceMacAddress = "000000000000";
                    }
                    ms.write(Utils.hexToBytes(smartDeviceMacAddress));

                    BinaryReader.writeUInt32(ms, sqLiteDeviceCommand.getSmartDeviceCommandId());
                    BinaryReader.writeUInt32(ms, sqLiteDeviceCommand.getSmartDeviceTypeCommandId());
                    ms.write((byte) (sqLiteDeviceCommand.getIsSuccess() ? 1 : 0));
                    BinaryReader.writeUInt32(ms, sqLiteDeviceCommand.getExecutedAt());
                    // The command value is sent only for commands without a server id; server
                    // commands send a null string instead.
                    BinaryReader.writeString(ms, sqLiteDeviceCommand.getSmartDeviceCommandId() > 0 ? null : sqLiteDeviceCommand.getValue());
                    BinaryReader.writeString(ms, sqLiteDeviceCommand.getResult());
                    BinaryReader.writeUInt32(ms, sqLiteDeviceCommand.getModifiedByUserId());
                }
            }
        } catch (Exception e) {
            // An exception while writing is only logged, and whatever was written so far is still
            // sent.
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
        // The base URL comes from the stored prefix index, and the uploader path is appended to
        // it.
        int prefix_Index = SPreferences.getPrefix_Index(SmartDeviceDetails.this);
        String baseUrl = Config.getBaseURL(SmartDeviceDetails.this, prefix_Index);
        String urlDataUploader = baseUrl + "Controllers/DataUploader.ashx?";
        WHApiCallbackImpl apiCallback = new WHApiCallbackImpl(baseUrl, SmartDeviceDetails.this);

        Map<String, String> queryMap = new HashMap<String, String>();
        // The session token and the URL-encoded user name go in the query string.
        queryMap.put("bdToken", SPreferences.getBdToken(SmartDeviceDetails.this));
        queryMap.put("userName", Utils.getURLEncode(SPreferences.getUserName(SmartDeviceDetails.this)));

        // The payload is sent as an octet-stream body through WHApiCallbackImpl.dataUpload, and
        // its HttpModel is returned to the observer.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), ms.toByteArray());
        return apiCallback.dataUpload(urlDataUploader, queryMap, body);
    }
    /**
     * Deletes the uploaded rows only when the response succeeded with no exception; otherwise
     * every row stays for the next upload.
     */
    private synchronized void setUploadDevicesRemoteCommandDataResponse(HttpModel httpModel, List<SqLiteDeviceCommand> sqLiteDeviceCommandList) {
        try {
            if (httpModel != null && httpModel.isSuccess() && httpModel.getException() == null) {
                for (SqLiteDeviceCommand sqLiteDeviceCommand : sqLiteDeviceCommandList) {
                    sqLiteDeviceCommand.delete(SmartDeviceDetails.this);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
    }

    /**
     * Cancels the command timeout and releases the manager; the field becomes null, so
     * connectDevice would create a new one.
     */
    private void destroyManagerObject() {
        try {
            if (mHandler != null) {
                mHandler.removeCallbacks(cancelCommand);
            }
            if (smartDeviceManager != null) {
                smartDeviceManager.onDestroy();
                smartDeviceManager = null;
            }
        } catch ( Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
    }
    /**
     * Releases the DFU object, passing the caller name through to its onDestroy; a null field is
     * ignored.
     */
    private void destroyDFUObject(String from) {
        if (dfu != null) {
            dfu.onDestroy(from);
            dfu = null;
        }
    }
    /**
     * Label for relay two on FDE, FDEx2 V2 and FDEx3 devices, taken from the relay's configured
     * type. Other types, a missing model or an exception give the literal "N/A", which is not
     * localized.
     */
    private String getRelayTwoTitle(SmartDevice smartDevice) {
        try {
            if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                SollatekFDE sollatekFDE = getFDEModel(smartDevice);
                if (sollatekFDE != null) {
                    return getRelayTitle(sollatekFDE.getRelayTypeTwo());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                SollatekFDEx2V2 sollatekFDEx2V2 = getFDEx2V2Model(smartDevice);
                if (sollatekFDEx2V2 != null) {
                    return getRelayTitle(sollatekFDEx2V2.getRelayTypeTwo());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                SollatekFDEx3 sollatekFDEx3 = getFDEx3Model(smartDevice);
                if (sollatekFDEx3 != null) {
                    return getRelayTitle(sollatekFDEx3.getRelayTypeTwo());
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }

        return  "N/A";
    }
    /**
     * Label for relay three, with the same rules as relay two.
     */
    private String getRelayThreeTitle(SmartDevice smartDevice) {
        try {
            if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                SollatekFDE sollatekFDE = getFDEModel(smartDevice);
                if (sollatekFDE != null) {
                    return getRelayTitle(sollatekFDE.getRelayTypeThree());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                SollatekFDEx2V2 sollatekFDEx2V2 = getFDEx2V2Model(smartDevice);
                if (sollatekFDEx2V2 != null) {
                    return getRelayTitle(sollatekFDEx2V2.getRelayTypeThree());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                SollatekFDEx3 sollatekFDEx3 = getFDEx3Model(smartDevice);
                if (sollatekFDEx3 != null) {
                    return getRelayTitle(sollatekFDEx3.getRelayTypeThree());
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
        return  "N/A";
    }
    /**
     * Relay types 0 to 6 map to fixed English titles, e.g. 2 gives "Evap Fan". Any other value
     * gives an empty string, leaving the label blank.
     */
    private String getRelayTitle(int relayType) {
        String title = "";
        switch (relayType) {
            case 0:
                title = "N/A";
                break;
            case 1:
                title = "Compressor";
                break;
            case 2:
                title = "Evap Fan";
                break;
            case 3:
                title = "Cond Fan";
                break;
            case 4:
                title = "Light";
                break;
            case 5:
                title = "Heater";
                break;
            case 6:
                title = "Other";
                break;
        }
        return title;
    }
    /**
     * Icon for relay two; without an FDE-family model it stays the light icon.
     */
    private int getRelayTwoIcon(SmartDevice smartDevice) {
        try {
            if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                SollatekFDE sollatekFDE = getFDEModel(smartDevice);
                if (sollatekFDE != null) {
                    return getRelayIcon(sollatekFDE.getRelayTypeTwo());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                SollatekFDEx2V2 sollatekFDEx2V2 = getFDEx2V2Model(smartDevice);
                if (sollatekFDEx2V2 != null) {
                    return getRelayIcon(sollatekFDEx2V2.getRelayTypeTwo());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                SollatekFDEx3 sollatekFDEx3 = getFDEx3Model(smartDevice);
                if (sollatekFDEx3 != null) {
                    return getRelayIcon(sollatekFDEx3.getRelayTypeTwo());
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }

        return R.drawable.ic_light;
    }
    /**
     * Icon for relay three; without an FDE-family model it defaults to the heater icon.
     */
    private int getRelayThreeIcon(SmartDevice smartDevice) {
        try {
            if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                SollatekFDE sollatekFDE = getFDEModel(smartDevice);
                if (sollatekFDE != null) {
                    return getRelayIcon(sollatekFDE.getRelayTypeThree());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                SollatekFDEx2V2 sollatekFDEx2V2 = getFDEx2V2Model(smartDevice);
                if (sollatekFDEx2V2 != null) {
                    return getRelayIcon(sollatekFDEx2V2.getRelayTypeThree());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                SollatekFDEx3 sollatekFDEx3 = getFDEx3Model(smartDevice);
                if (sollatekFDEx3!=null) {
                    return getRelayIcon(sollatekFDEx3.getRelayTypeThree());
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
        return R.drawable.heater;
    }
    private int getRelayIcon(int relayType) {
        // N/A, light and other relays fall back to the light icon
        int icon = R.drawable.ic_light;
        // Types 2 and 3 both use the fan icon, 1 the compressor icon and 5 the heater icon.
        switch (relayType) {
            case 1:
                icon = R.drawable.ic_compressor;
                break;
            case 2:
            case 3:
                icon = R.drawable.ic_fan;
                break;
            case 5:
                icon = R.drawable.heater;
                break;
        }
        return icon;
    }
    /**
     * Returns the FDE sub-model only when each link from the device down is present; any missing
     * link, or an exception, gives null.
     */
    private SollatekFDE getFDEModel(SmartDevice smartDevice) {
        try {
            if (smartDevice != null
                    && smartDevice.getSmartDeviceModel() != null
                    && smartDevice.getSmartDeviceModel().getSollatekDeviceModel() != null
                    && smartDevice.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFDE() != null) {
                return smartDevice.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFDE();
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
        return null;
    }
    /**
     * FDEx2 V2 sub-model lookup with the same null rules as the FDE one.
     */
    private SollatekFDEx2V2 getFDEx2V2Model(SmartDevice smartDevice) {
        try {
            if (smartDevice != null
                    && smartDevice.getSmartDeviceModel() != null
                    && smartDevice.getSmartDeviceModel().getSollatekDeviceModel() != null) {
                SollatekFDEx2V2 sollatekFDEx2V2 = smartDevice.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFDEx2V2();
                if (sollatekFDEx2V2 != null) {
                    return sollatekFDEx2V2;
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
        return null;
    }

    /**
     * FDEx3 sub-model lookup with the same null rules.
     */
    private SollatekFDEx3 getFDEx3Model(SmartDevice smartDevice) {
        try {
            if (smartDevice != null
                    && smartDevice.getSmartDeviceModel() != null
                    && smartDevice.getSmartDeviceModel().getSollatekDeviceModel() != null) {
                SollatekFDEx3 sollatekFDEx3 = smartDevice.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFDEx3();
                if (sollatekFDEx3 != null) {
                    return sollatekFDEx3;
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
        return null;
    }

    private void redirectToGpsSettings(Context context) {
        // Create an implicit intent to open GPS location settings
        Intent gpsSettingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        // Check if there's an activity that can handle this intent
        if (gpsSettingsIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(gpsSettingsIntent);
        } else {
            // Handle the case where no activity can handle the intent
            Toast.makeText(context, "Unable to open GPS settings", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on each return to the screen. GPS must be on first: if it is off, the prompt is shown
     * and no scan starts until a later resume finds GPS on. A null device model also stops here.
     * With Bluetooth on, a new filtered scan starts; otherwise the user is asked to enable it.
     */
    @Override
    protected void onResume() {
        super.onResume();

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGPSEnabled) {
            String textGPS = language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning");
            String textGPSButton = language.get("TurnOnGPS", "Turn On GPS");
            WHUtils.errorDialog(SmartDeviceDetails.this, textGPS, -1, (dialogInterface, i) -> redirectToGpsSettings(SmartDeviceDetails.this), textGPSButton);
            // Returning skips the scan; coming back from the settings screen resumes the activity
            // and runs this check again.
            return;
        }

        // BLUETOOTH
        if (deviceModel == null) return;
        if (BluetoothUtils.isBluetoothOn(SmartDeviceDetails.this)) {
            // Each resume starts a new scan for the model's MAC, and showScanList destroys the
            // previous scanner.
            showScanList(deviceModel.getSmartDeviceMacAddress());
        } else {
            BluetoothUtils.askUserToEnableBluetoothIfNeeded(SmartDeviceDetails.this);
        }
    }

    /**
     * Stops the scanner, releases the device manager and its timeout, clears the run flag and
     * unregisters the GPS receiver before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        MyBugfender.Log.w(SmartDeviceDetails.class.getSimpleName(),"onDestroy");

        isFirmwareUpdateAvailable = false;
        if (mScanner != null) {
            mScanner.onDestroy();
        }

        try {
            // The manager and its pending timeout are released, so no command callback runs after
            // the activity is gone.
            destroyManagerObject();
        } catch ( Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }

        isRemoteCommandRunning = false;
        try {
            // The receiver is not registered when onCreate returned early on a missing device
            // model; the exception Android raises for an unregistered receiver is caught and
            // logged.
            unregisterReceiver(gpsStatusReceiver);
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }

        // The base class runs last, after every resource of this screen has been released.
        super.onDestroy();
    }
}
