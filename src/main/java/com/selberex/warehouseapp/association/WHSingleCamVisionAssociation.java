/*
 * Associates one BLE smart device, found by the MAC address from the launch intent, with a cooler
 * serial number or technical id. After connecting, a pending firmware upgrade runs first: the
 * device is restarted and its disconnect hands it to a DFU object. Otherwise a main-looper Handler
 * steps through a fixed chain of configuration commands, each ended by the device's reply or a
 * five-second timeout. Then the association is saved locally and pending records are uploaded one
 * by one on a background task. The matched device sits in the static
 * Utils.smartDeviceForDashboardActivity until onDestroy clears it.
 */
package com.selberex.warehouseapp.association;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.bugfender.sdk.UserFeedback;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.WhDialogUploadAssociationBinding;
import com.selberex.warehouseapp.databinding.WhSingleCamVisionAssociationBinding;
import com.selberex.warehouseapp.dfu.DFU;
import com.selberex.warehouseapp.dfu.callback.DFUCallback;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.util.Common;
import com.selberex.warehouseapp.util.WHUtils;
import com.selberex.warehouseapp.util.WareHouseUtils;
import com.lelibrary.androidlelibrary.ble.BluetoothLeDeviceStore;
import com.lelibrary.androidlelibrary.ble.BluetoothLeScanner;
import com.lelibrary.androidlelibrary.ble.BluetoothUtils;
import com.lelibrary.androidlelibrary.ble.ScanType;
import com.lelibrary.androidlelibrary.ble.ScannerCallback;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceModel;
import com.lelibrary.androidlelibrary.ble.SmartDeviceUtils;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.config.HarborCredentials;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.reader.BinaryReader;
import com.lelibrary.androidlelibrary.sqlite.SqLiteAssignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteFailAssignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSmartDeviceTypeConfigModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSuccessAssociatedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteUnassignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWhiteListDeviceModel;
import com.lelibrary.androidlelibrary.webservice.SmartDeviceDefaultConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the scanner, connection and DFU callbacks itself, so every library event for this
 * screen arrives in one of the overrides below; most of them move to the UI thread through
 * runOnUiThread or mHandler before touching views or step state.
 */
public class WHSingleCamVisionAssociation extends BaseActivity implements
        ScannerCallback, SmartDeviceCallback, DFUCallback {

    /**
     * Log tag, also passed as the name argument to the scanner and DFU constructors and as the
     * label handed to destroyDFUObject in onDestroy.
     */
    private static final String TAG = "SingleCamVision";

    /**
     * Configuration steps in the order nextStepSetCommands walks them, from START to
     * DO_ASSOCIATION. FAIL is entered only from a failed status update, and only the fifteen steps
     * from SET_RTC to CALIBRATE_GYRO have a status row in the maps filled by makeCommandList.
     */
    private enum ProcessStepInstallationCommand {
        /**
         * START sends nothing; executeCurrentStepSetCommands advances straight past it, so
         * connect() and the fail() dialog can reset to it to run the whole chain again.
         */
        START,
        SET_RTC,
        HEARTBEAT_INTERVAL,
        ADVERTISEMENT_FREQUENCY,
        GLOBAL_TX,
        EDDYSTONE_FRAME_TYPE_COMMAND,
        IBEACON_UUID,
        IBEACON_MAJOR_MINOR,
        IBEACON_BROADCAST_TX,
        EDDYSTONE_UID,
        EDDYSTONE_UID_BROADCAST,
        EDDYSTONE_URL,
        EDDYSTONE_URL_BROADCAST,
        EDDYSTONE_TLM_BROADCAST,
        ADVERTISEMENT_ON,
        CALIBRATE_GYRO,
        /**
         * Terminal step: nextStepSetCommands keeps FAIL as FAIL, and executing it calls fail(),
         * which restarts the device and offers a rescan.
         */
        FAIL,
        /**
         * Reached after CALIBRATE_GYRO succeeds; executing it shows the calibration notice whose
         * OK button runs doAssociation().
         */
        DO_ASSOCIATION,
        IDLE
    }

    /**
     * Main layout binding, assigned in onCreate before any method that touches views; nearly every
     * method below reads it.
     */
    private WhSingleCamVisionAssociationBinding binding;
    /**
     * Binding of the upload progress dialog; null until showUploadAssociationDialog runs, which is
     * why each upload UI update checks it first.
     */
    private WhDialogUploadAssociationBinding dialogBinding;

    /**
     * Passed back unchanged as the Selected_Device extra when gotoNextScreen returns to
     * ScanCoolerSN.
     */
    private int selectedDevice = 0;
    /**
     * Only one of coolerSN and technicalId is filled from the CoolerSN extra, depending on
     * isCoolerSNSelected; the other stays empty. macAddress is the only address onDeviceFound
     * accepts and the key into the local device tables.
     */
    private String coolerSN = "", technicalId = "", deviceSerialNumber = "", macAddress = "";
    private boolean isCoolerSNSelected = false;
    private SmartDeviceManager connectionManager = null;
    private BluetoothLeScanner mScanner;
    private Handler mHandler = null;
    /**
     * Cleared by connect() and set by onConnect. If an attempt ends in onDisconnect before
     * onConnect, the retry dialog is offered once and the flag is set; a disconnect after a
     * successful connect offers no retry.
     */
    private boolean isConnectedSingleTime = false;
    /**
     * Last command handed to the manager, read by cancelCommand to name the command in its timeout
     * message.
     */
    private Commands mCurrentCommand = null;
    /**
     * True while the step chain runs; it makes device replies, disconnects and timeouts count as
     * step results. When false, a timeout restarts the device instead.
     */
    private boolean isConfigurationRunning = false;
    /**
     * Step-to-view maps rebuilt by makeCommandList; updateExecutionCommandStatus colours the
     * entries for a step and, when a step has no entry, does nothing at all.
     */
    private HashMap<ProcessStepInstallationCommand, ImageView> installationCommandImageViewKeyList = new HashMap<>();
    private HashMap<ProcessStepInstallationCommand, TextView> installationCommandTextViewKeyList = new HashMap<>();
    /**
     * Set as soon as the target MAC is seen, and also set around deliberate scan stops, so
     * stopScanProcess shows the not-found dialog only when a scan ends without a match.
     */
    private boolean isDeviceFoundInScan = false;
    private Language language = null;
    private boolean isDeleteTelemetryData = false;
    /**
     * Copied from the manager in onConnect and cleared by the DFU success, failure and
     * file-missing callbacks; onDisconnect uses it to choose between starting DFU and the normal
     * disconnect handling.
     */
    private boolean isFirmwareUpdateAvailable = false;
    private DFU dfu = null;
    /**
     * Set by a DFU failure or a missing firmware file; while true, onConnect goes to configuration
     * even if the manager still reports an upgrade. onDestroy clears it.
     */
    private boolean isDFUFailed = false;
    /**
     * Built from the device type's JSON in initExecuteForAssociation, with beacon identifiers
     * overridden from the unassigned device row. Every command builder except setRealTimeClock
     * reads it, so the step chain must not start before it is set.
     */
    private SmartDeviceDefaultConfiguration smartDeviceDefaultConfiguration;
    /**
     * Result of the most recent command reply: true only when the first returned CommandDataModel
     * has StatusId 1.
     */
    private boolean success = false;
    /**
     * Reads the target device and id from the intent, builds the UI and the BLE objects, and
     * registers the GPS receiver; scanning itself starts from onResume, which follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        language = Language.getInstance();

        // Missing extras leave every target field empty; with an empty macAddress onDeviceFound
        // ignores every device, so the scan can only time out.
        if (getIntent() != null && getIntent().getExtras() != null) {
            selectedDevice = getIntent().getExtras().getInt("Selected_Device", 0);
            deviceSerialNumber = getIntent().getExtras().getString("BTSN", "");
            macAddress = getIntent().getExtras().getString("MACADDRESS", "");
            // Defaults to true, so when the flag is absent the CoolerSN extra is taken as a cooler
            // serial number rather than a technical id.
            isCoolerSNSelected = getIntent().getExtras().getBoolean("choose_what_to_scan", true);
            if (isCoolerSNSelected) {
                coolerSN = getIntent().getExtras().getString("CoolerSN", "");
            } else {
                technicalId = getIntent().getExtras().getString("CoolerSN", "");
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.wh_single_cam_vision_association);
        setLogoInActionBar(binding.toolBarLayout.toolbar);
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(WHSingleCamVisionAssociation.this, "Single Cam Vision Association"));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

        // Must run after language and binding are set and after the extras are read, since it also
        // fills the id, serial and MAC fields.
        setLocalization();

        // The manager is created here and recreated by initializeManager after the DFU path
        // destroys it; both places allow two connection attempts.
        connectionManager = new SmartDeviceManager(WHSingleCamVisionAssociation.this, WHSingleCamVisionAssociation.this, true);
        connectionManager.setMaxAttempts(2);

        // The scanner is restricted to macAddress, and onDeviceFound still compares addresses
        // itself before connecting.
        mScanner = new BluetoothLeScanner(TAG, WHSingleCamVisionAssociation.this, getApplicationContext(), false, false);
        mScanner.setSpecificMacAddressForScanning(macAddress);
        // Bound to the main looper, so every runnable posted to it, including the step runnables,
        // the command timeout and the scan timer, runs on the UI thread one at a time.
        mHandler = new Handler(getMainLooper());

        // Resets the status icons to pending and fills the step maps; connect() and onConnect call
        // it again before each run.
        makeCommandList();

        // Listens for location provider changes so the user is warned when GPS is switched off
        // while the screen is open; the receiver acts only on PROVIDERS_CHANGED_ACTION.
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(Intent.ACTION_PROVIDER_CHANGED);
        // From Android 13 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
        // sent by other apps do not reach it; onDestroy unregisters it in either case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(gpsStatusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(gpsStatusReceiver, filter);
        }
    }

    /**
     * Applies localized labels through language.get with English default text and shows the values
     * taken from the intent; the id field shows coolerSN or technicalId depending on which one
     * onCreate filled.
     */
    private void setLocalization() {
        binding.txtCoolerSNLabel.setText(language.get("CoolerSNTechnicalId", "Cooler SN/Technical Id"));
        binding.txtBTSNLabel.setText(language.get("BTSN", "BT SN"));
        binding.txtMACAddressLabel.setText(String.format("%s :", language.get("MACAddress", "MAC Address")));

        binding.edtCoolerSN.setText(isCoolerSNSelected ? coolerSN : technicalId);
        binding.edtBTSN.setText(deviceSerialNumber);
        binding.txtMacAddress.setText(macAddress);

        binding.txtDeviceStatus.setText(language.get("WarehouseDeviceStatus", "Device Status"));
        binding.txtFirmware.setText(language.get("Firmware", "Firmware"));
        binding.txtSetRtcLabel.setText(language.get("SetRTC", "Set RTC"));
        binding.txtHeartBeatLabel.setText(language.get("UpdateHeartbeatInterval", "Update Heartbeat Interval"));
        binding.txtAdvtFrequencyLabel.setText(language.get("UpdateAdvertisementFrequency", "Update Advertisement Frequency"));
        binding.txtGlobalTxLabel.setText(language.get("UpdateGlobalTXPower", "Update Global TX Power"));
        binding.txtFrameLabel.setText(language.get("EnableIbeaconEddystoneFrame", "Enable Ibeacon and Eddystone Frame"));
        binding.txtIBeaconUUIDLabel.setText(language.get("ConfigureIBeaconUUID", "Configure iBeacon UUID"));
        binding.txtIBeaconMajorMinorLabel.setText(language.get("ConfigureIBeaconMajorMinor", "Configure iBeacon Major Minor"));
        binding.txtIBeaconBroadcastLabel.setText(language.get("ConfigureIBeaconBroadcast", "Configure iBeacon Broadcast"));
        binding.txtEddystoneUIDLabel.setText(language.get("ConfigureEddystoneUID", "Configure Eddystone UID"));
        binding.txtEddystoneUIDBroadcastLabel.setText(language.get("ConfigureEddystoneUIDBroadcast", "Configure Eddystone UID Broadcast"));
        binding.txtEddystoneURLLabel.setText(language.get("ConfigureEddystoneURL", "Configure Eddystone URL"));
        binding.txtEddystoneURLBroadcastLabel.setText(language.get("ConfigureEddystoneURLBroadcast", "Configure Eddystone URL Broadcast"));
        binding.txtEddystoneTLMBroadcastLabel.setText(language.get("ConfigureEddystoneTLMBroadcast", "Configure Eddystone TLM Broadcast"));
        binding.txtAdvtOnLabel.setText(language.get("SetAdvertisementON", "Set Advertisement ON"));
        binding.txtFirmwareUpdateLabel.setText(language.get("FirmwareUpdate", "Firmware Update"));
    }

    /**
     * Consumes the back key and shows a toast instead, so the screen is left only through the menu
     * or the dialogs that call gotoNextScreen; all other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(getApplicationContext(), language.get("BackKeyDisabled", "Sorry, Back Key Is Disabled."), Toast.LENGTH_SHORT).show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Relabels the menu each time it is prepared; every id looked up here must exist in
     * R.menu.wh_general, because findItem returns null for an absent item and setTitle would then
     * throw.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        menu.findItem(R.id.action_home).setTitle(language.get("MenuHome", "Home"));
        menu.findItem(R.id.action_upload_association_data).setTitle(language.get("MenuUploadAssociationData", "Upload Association Data"));
        menu.findItem(R.id.action_success_association_info).setTitle(language.get("MenuSuccessAssociationInfo", "Success Association Info"));
        menu.findItem(R.id.action_failure_association_info).setTitle(language.get("MenuFailureAssociationInfo", "Failure Association Info"));
        menu.findItem(R.id.action_user_feedback).setTitle(language.get("MenuUserFeedback", "User Feedback"));
        menu.findItem(R.id.action_logout).setTitle(language.get("MenuLogout", "Logout"));
        menu.findItem(R.id.action_association_overview).setTitle(language.get("MenuAssociationOverview", "Association Overview"));

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wh_general, menu);
        return true;
    }

    /**
     * Each handled item still falls through to super.onOptionsItemSelected, whose result is
     * returned; an unknown id only reaches that call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_home) {
            WHUtils.goToHome(WHSingleCamVisionAssociation.this);
        } else if (id == R.id.action_upload_association_data) {
            WHUtils.goToUploadAssociationData(WHSingleCamVisionAssociation.this);
        } else if (id == R.id.action_user_feedback) {
            UserFeedback.sendFeedback(WHSingleCamVisionAssociation.this);
        } else if (id == R.id.action_logout) {
            WHUtils.logout(WHSingleCamVisionAssociation.this, true);
        } else if (id == R.id.action_success_association_info) {
            WHUtils.goToSuccessAssociationInfo(WHSingleCamVisionAssociation.this);
        } else if (id == R.id.action_failure_association_info) {
            WHUtils.goToFailAssociationInfo(WHSingleCamVisionAssociation.this);
        } else if (id == R.id.action_association_overview) {
            WHUtils.goToAssociationOverview(WHSingleCamVisionAssociation.this);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Request 2222 reports the feedback outcome as a toast; request 2001 re-checks Bluetooth and
     * either starts the scan or asks again to enable it. Other request codes are ignored.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2222) {
            Toast.makeText(this, ((resultCode == RESULT_OK) ? language.get("WarehouseFeedbackSent", "Feedback sent") : language.get("WarehouseFeedbackCancelled", "Feedback cancelled")), Toast.LENGTH_SHORT).show();
        } else if (requestCode == 2001) {
            if (BluetoothUtils.isBluetoothOn(this)) {
                scanToConnect();
            } else {
                BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
            }
        }
    }

    /**
     * Restarts the search for the target device: any running scan and the timer are stopped, then
     * the timer and a fresh scan of up to WareHouseUtils.MAX_SCANNER_TIME start. Called from
     * resume, retry dialogs and after DFU success; with mScanner null it does nothing.
     */
    private void scanToConnect() {
        if (mScanner != null) {
            stopTimer();
            // Marks the device as found while the old scan is stopped, so a scan-finished callback
            // caused by this stop does not show the not-found dialog; the flag is cleared again
            // just before the new scan starts.
            isDeviceFoundInScan = true;
            mScanner.stopScanDevice();
            showProgressBar(true);
            startTimer();
            isDeviceFoundInScan = false;
            // Matches arrive through onDeviceFound, and the end of the scan through onScanFinished
            // or onScanFailed, both of which run stopScanProcess.
            mScanner.startScanDevice(WareHouseUtils.MAX_SCANNER_TIME, true, ScanType.SingleCamVisionAssociation);
        }
    }

    /**
     * The work is moved to the UI thread because it changes the progress bar and starts the
     * connection.
     */
    @Override
    public void onDeviceFound(BluetoothLeScanner bluetoothLeScanner, BluetoothLeDeviceStore store,
                              SmartDevice smartDevice, Context context, boolean cleared,
                              SmartDeviceModel smartDeviceModel) {

        runOnUiThread(() -> {
            try {
                // Results are ignored when the device or store is null or no target MAC was given.
                if (smartDevice != null && store != null && !TextUtils.isEmpty(macAddress)) {

                    String smartDeviceMacAddress = smartDevice.getAddress().trim();
                    // Addresses are compared ignoring case after trimming the scanned address, so
                    // upper-case and lower-case hex forms of the same address match.
                    if (macAddress.equalsIgnoreCase(smartDeviceMacAddress)) {
                        Log.w(TAG, "Device Available MACAddress : " + smartDeviceMacAddress);
                        // Set before stopping the scan so the stop's finish callback does not
                        // report the device as not found.
                        isDeviceFoundInScan = true;
                        showProgressBar(false);
                        if (mScanner != null) {
                            stopTimer();
                            mScanner.stopScanDevice();
                        }
                        // The matched device is kept in the static field that the configuration,
                        // DFU and retry code read later; onDestroy sets it back to null.
                        Utils.smartDeviceForDashboardActivity = smartDevice;
                        connect(Utils.smartDeviceForDashboardActivity);
                    } else {
                        Log.w(TAG, "Device MACAddress Not Match : " + smartDeviceMacAddress);
                    }
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        });
    }

    /**
     * Both scan-end callbacks share stopScanProcess, which decides from isDeviceFoundInScan
     * whether the scan ended without a match.
     */
    @Override
    public void onScanFinished(BluetoothLeScanner bluetoothLeScanner, BluetoothLeDeviceStore store,
                               Context context, boolean timeout) {
        Log.w(TAG, "onScanFinished");
        stopScanProcess();
    }

    @Override
    public void onScanFailed(BluetoothLeScanner bluetoothLeScanner, BluetoothLeDeviceStore store,
                             Context context, boolean bluetoothUnavailable, int errorCode) {
        stopScanProcess();
    }

    /**
     * Stops the timer and spinner; if the activity is not finishing and the target was not seen,
     * error dialog code 61 is shown and its button starts another scan, so the user can retry as
     * often as needed.
     */
    private void stopScanProcess() {
        stopTimer();
        showProgressBar(false);

        if (!isFinishing() && !isDeviceFoundInScan) {
            WHUtils.errorDialog(WHSingleCamVisionAssociation.this, 61, (dialog, which) -> {
                dialog.dismiss();
                scanToConnect();
            });
        }
    }

    /**
     * Prepares a fresh connection: recreates the manager if the DFU path destroyed it, resets the
     * flags, status icons and step, installs the BLE password for the device's address, then asks
     * the manager to connect. The outcome arrives in onConnect, onConnectStateChange or
     * onDisconnect. A null device only resets the UI and flags.
     */
    private void connect(SmartDevice smartDevice) {
        MyBugfender.Log.w(TAG, "connect");
        try {
            initializeManager();
            isConnectedSingleTime = false;
            isConfigurationRunning = false;

            showProgressBar(true);
            makeCommandList();
            isConnected(false);
            // Only the main step is reset here; the detail step is reset when the chain actually
            // starts in initExecuteForAssociation.
            currentStepSetCommand = ProcessStepInstallationCommand.START;

            if (smartDevice != null) {
                // The password comes from Utils.getBLEPassword for the trimmed address and is set
                // on the device before the manager connects.
                smartDevice.setPassword(Utils.getBLEPassword(getApplicationContext(),
                        smartDevice.getAddress().trim(), null));
                sendUpdate(language.get("ConnectingTo", "Connecting To") + " : "
                        + smartDevice.getSerialNumber(), true);
                if (connectionManager != null)
                    connectionManager.connect(smartDevice);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Only reflects the connection state in the status text and Bluetooth icon; it neither queries
     * nor changes the connection.
     */
    private void isConnected(boolean isConnected) {
        if (isConnected) {
            binding.txtDeviceStatus.setText(language.get("DeviceStatusConnected", "Device Status : CONNECTED"));
            binding.imgBleStatus.setColorFilter(getResources().getColor(R.color.green, null));
            binding.imgBleStatus.setImageResource(R.drawable.ic_bluetooth_connected_black_24dp);
        } else {
            binding.txtDeviceStatus.setText(language.get("DeviceStatusDisconnected", "Device Status : DISCONNECTED"));
            binding.imgBleStatus.setColorFilter(getResources().getColor(R.color.coke_red));
            binding.imgBleStatus.setImageResource(R.drawable.ic_bluetooth_disabled_black_24dp);
        }
    }

    /**
     * After connecting, the firmware version is shown and the manager's upgrade flag picks the
     * next phase: with an upgrade and an earlier DFU failure the DFU row is hidden and
     * configuration starts; with an upgrade and no failure the DFU row is shown and the device is
     * restarted so its disconnect starts DFU; with no upgrade configuration starts. Nothing
     * happens if the manager is null.
     */
    @Override
    public void onConnect(SmartDevice smartDevice) {
        sendUpdate(language.get("Connected", "Connected"), true);
        MyBugfender.Log.w(TAG, "onConnect");
        // Set before the UI work, so a later disconnect, including the restart sent for DFU or
        // after association, does not offer a reconnect dialog.
        isConnectedSingleTime = true;

        runOnUiThread(() -> {
            try {
                isConnected(true);
                if (connectionManager != null) {
                    Log.w(TAG, "Firmware : " + connectionManager.getFirmwareNumber());
                    binding.txtFirmware.setText(String.format("%s : %s", language.get("Firmware", "Firmware"), connectionManager.getFirmwareNumber()));

                    isFirmwareUpdateAvailable = connectionManager.isFirmwareUpgradeAvailable();

                    if (isFirmwareUpdateAvailable) {
                        if (isDFUFailed) {
                            makeCommandList();
                            binding.firmwareUpdateLayout.setVisibility(View.GONE);
                            initExecuteForAssociation();
                            return;
                        }
                        binding.firmwareUpdateLayout.setVisibility(View.VISIBLE);
                        makeCommandList();
                        // The restart ends the link; onDisconnect sees isFirmwareUpdateAvailable
                        // and hands the device to DFU instead of treating it as a lost connection.
                        restartDisconnect();
                    } else {
                        makeCommandList();
                        binding.firmwareUpdateLayout.setVisibility(View.GONE);
                        initExecuteForAssociation();
                    }
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        });
    }

    /**
     * Cancels any pending command timeout and, when still connected, sends RESTART_DEVICE through
     * executeCommand, which arms a new five-second timeout for it. If no disconnect follows in
     * time, cancelCommand runs: outside configuration it clears isConnectedSingleTime and calls
     * this method again.
     */
    public synchronized void restartDisconnect() {
        MyBugfender.Log.d(TAG, "disconnect", Log.INFO);
        try {
            if (mHandler != null) {
                mHandler.removeCallbacks(cancelCommand);
            }

            if (connectionManager != null && connectionManager.isConnected()) {
                executeCommand(Commands.RESTART_DEVICE, null);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Loads the unassigned row for the matched MAC and the JSON configuration of its device type,
     * merges them, and after 500 ms starts the step chain if the link is still up. Without an
     * unassigned row nothing happens; without a type row the device is restarted and error code 69
     * leads to the next screen; an empty configuration goes to configurationMissing(); a JSON
     * parse error is only logged.
     */
    private void initExecuteForAssociation() {
        try {
            SqLiteSmartDeviceTypeConfigModel smartDeviceTypeConfigModel = new SqLiteSmartDeviceTypeConfigModel();
            SqLiteUnassignedDeviceModel unassignedDeviceModel = new SqLiteUnassignedDeviceModel();

            // The row is found by the static device's trimmed address; saveOfflineAssociation
            // deletes this row after an association, so a repeat run for the same MAC finds
            // nothing.
            List<SqLiteUnassignedDeviceModel> unassignedDeviceModelList = unassignedDeviceModel.load(getApplicationContext(), " MacAddress = ?", new String[]{Utils.smartDeviceForDashboardActivity.getAddress().trim()});
            if (unassignedDeviceModelList.size() > 0) {
                unassignedDeviceModel = unassignedDeviceModelList.get(0);

                List<SqLiteSmartDeviceTypeConfigModel> smartDeviceTypeConfigModelList = smartDeviceTypeConfigModel.load(getApplicationContext(), " SmartDeviceTypeId = ?", new String[]{Integer.toString(unassignedDeviceModel.getSmartDeviceTypeId())});

                if (smartDeviceTypeConfigModelList.size() > 0) {
                    if (TextUtils.isEmpty(smartDeviceTypeConfigModelList.get(0).getSmartDeviceTypeConfig())) {
                        configurationMissing();
                    } else {
                        String smartDeviceTypeConfig = smartDeviceTypeConfigModelList.get(0).getSmartDeviceTypeConfig();
                        Log.d(TAG, "SmartDeviceTypeConfig : " + smartDeviceTypeConfig);
                        JSONObject jsonObject = new JSONObject(smartDeviceTypeConfig);
                        smartDeviceDefaultConfiguration = new SmartDeviceDefaultConfiguration(jsonObject);

                        // Beacon identifiers come from the device's own row rather than the
                        // type-wide JSON, so the values written to the device are those stored for
                        // it.
                        smartDeviceDefaultConfiguration.URLstring = unassignedDeviceModel.getEddystoneURL();
                        smartDeviceDefaultConfiguration.UIDNameSpace = unassignedDeviceModel.getEddystoneUid();
                        smartDeviceDefaultConfiguration.UIDInstanceId = unassignedDeviceModel.getEddystoneNameSpace();

                        smartDeviceDefaultConfiguration.iBeaconUUID = unassignedDeviceModel.getIBeaconUuid();
                        smartDeviceDefaultConfiguration.MajorVersion = unassignedDeviceModel.getIBeaconMajor();
                        smartDeviceDefaultConfiguration.MinorVersion = unassignedDeviceModel.getIBeaconMinor();

                        // After 500 ms the link is checked again: a dropped link clears
                        // isConnectedSingleTime and shows the retry dialog, otherwise both step
                        // fields are reset to START and the chain is posted.
                        mHandler.postDelayed(() -> {
                            if (connectionManager != null) {
                                if (connectionManager.isDisconnected()) {
                                    isConnectedSingleTime = false;
                                    connectionRetry();
                                } else {
                                    isConfigurationRunning = true;
                                    currentStepSetCommand = ProcessStepInstallationCommand.START;
                                    currentStepSetCommandDetail = ProcessStepInstallationCommand.START;
                                    mHandler.post(executeCurrentStepSetCommands);
                                }
                            }
                        }, 500);
                    }
                } else {
                    // The restart is sent on the UI thread while the error dialog is raised here;
                    // the dialog's button sends the user on to the next screen.
                    runOnUiThread(() -> {
                        Log.d(TAG, "" + language.get("DeviceConfigurationNotAvailable", "Device Configuration not available."));
                        restartDisconnect();
                    });

                    WHUtils.errorDialog(WHSingleCamVisionAssociation.this, 69, (dialog, which) -> {
                        dialog.dismiss();
                        gotoNextScreen();
                    });
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * RSSI updates are not used on this screen.
     */
    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int rssi, int batteryPerc, double scanInterval, String message) {

    }

    /**
     * Connection progress text from the library is shown in the message line without a toast.
     */
    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String message, Boolean isFailure) {
        sendUpdate(message, false);
        MyBugfender.Log.w(TAG, "onConnectStateChange Message : " + message + " Failure : " + isFailure);
    }

    /**
     * Runs for every link loss, including the restarts this screen sends. A pending upgrade that
     * has not failed tears down the manager, creates a DFU object, sets its target to the stored
     * static MAC and connects it one second later; otherwise a running step is marked failed, the
     * UI shows disconnected, and the retry dialog appears only if this attempt never reached
     * onConnect.
     */
    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        Log.w(TAG, "onDisconnect");

        runOnUiThread(() -> {
            try {
                if (mHandler != null) {
                    // The old command's timeout is dropped first so it cannot fire later and
                    // report the same failure a second time.
                    mHandler.removeCallbacks(cancelCommand);
                }

                binding.progressBar.setIndeterminate(false);

                if (isFirmwareUpdateAvailable && !isDFUFailed) {
                    // The manager is released before DFU takes the device; connect() recreates it
                    // later through initializeManager.
                    destroyManagerObject();
                    getDFU("onDisconnect");
                    updateDFUMessages(language.get("Connecting", "Connecting..."));
                    Utils.smartDeviceForDashboardActivity.setPassword(Utils.getBLEPassword(
                            WHSingleCamVisionAssociation.this,
                            Utils.smartDeviceForDashboardActivity.getAddress(), null));

                    if (dfu != null) {
                        // Here the static MAC from the unassigned row is passed as stored; an
                        // empty string is passed when the row or value is absent.
                        dfu.setDFUMacAddress(getStaticMacAddress(Utils.smartDeviceForDashboardActivity));
                        mHandler.postDelayed(() -> dfu.connect(Utils.smartDeviceForDashboardActivity), 1000);
                    } else {
                        // With no DFU object the failure path runs directly, which sets
                        // isDFUFailed and shows the retry or close dialog.
                        onDFUFailure(smartDevice, language.get("UnableToConnectSmartDevice", "Unable to connect to DFU smart device."));
                    }
                } else {
                    // A disconnect in the middle of a step fails that step; for most steps that
                    // moves the chain to FAIL, while for steps without a status row, such as
                    // DO_ASSOCIATION after doAssociation's restart, the update has no effect.
                    if (isConfigurationRunning) {
                        updateExecutionCommandStatus(currentStepSetCommandDetail, false, null);
                    }

                    sendUpdate(language.get("Disconnected", "Disconnected"), true);
                    isConnected(false);
                    showProgressBar(false);

                    if (!isConnectedSingleTime) {
                        isConnectedSingleTime = true;
                        connectionRetry();
                    }
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        });
    }

    /**
     * Returns the staticMac of the unassigned row stored for the device's address; returns an
     * empty string when the device is null, no row exists, the value is empty or the lookup
     * throws.
     */
    private String getStaticMacAddress(SmartDevice smartDevice) {
        if (smartDevice != null) {
            try {
                List<SqLiteUnassignedDeviceModel> unassignedDeviceModelList = new SqLiteUnassignedDeviceModel().load(WHSingleCamVisionAssociation.this, "MacAddress = ?", new String[]{smartDevice.getAddress()});
                if (unassignedDeviceModelList != null && unassignedDeviceModelList.size() > 0) {
                    String mac = unassignedDeviceModelList.get(0).getStaticMac();
                    Log.d(TAG, "getStaticMacAddress => " + mac);
                    return TextUtils.isEmpty(mac) ? "" : mac;
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
        return "";
    }

    /**
     * onData and onDataProgress only log; this screen works from onCommandData replies.
     */
    @Override
    public void onData(SmartDevice smartDevice, Commands commands, ArrayList<BLETagModel> list, ByteArrayOutputStream byteArrayOutputStream) {
        Log.w(TAG, "onData");
    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int i, int i1) {
        Log.w(TAG, "onDataProgress");
    }

    /**
     * Replies count only while the chain runs. Only the first model's StatusId is read: 1 marks
     * the current step successful and advances; any other value fails it, and a failed
     * READ_CALIBRATE_GYRO reply opens the gyro retry dialog instead of failing the chain.
     */
    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> commandDataModels, ByteArrayOutputStream byteArrayOutputStream) {
        Log.w(TAG, "onCommandData");
        if (isConfigurationRunning) {
            success = commandDataModels.get(0).StatusId == 1;
            updateExecutionCommandStatus(currentStepSetCommandDetail, success, commandDataModels.get(0));
        }
    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int i, int i1) {
        Log.w(TAG, "onImageDownloadProgress");
    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean b, ByteArrayOutputStream byteArrayOutputStream) {
        Log.w(TAG, "onImageDownloadCompleted");
    }

    /**
     * Library status messages are shown in the message line without a toast.
     */
    @Override
    public void onUpdate(SmartDevice smartDevice, String message) {
        Log.w(TAG, "onUpdate");
        sendUpdate(message, false);
    }

    /**
     * Can be called from any thread: the optional toast and the message text are posted to the UI
     * thread.
     */
    private void sendUpdate(String message, Boolean showToast) {
        Log.w(TAG, "sendUpdate : " + message);

        runOnUiThread(() -> {
            if (showToast) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
            binding.txtMessage.setText(message);
        });
    }

    /**
     * Offers a reconnect through error dialog code 64, whose button starts a new scan; nothing is
     * shown while no device has been matched.
     */
    private synchronized void connectionRetry() {
        try {
            if (Utils.smartDeviceForDashboardActivity != null) {
                WHUtils.errorDialog(WHSingleCamVisionAssociation.this, 64, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        di.dismiss();
                        scanToConnect();
                    }
                });
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Gate for every step command: with a device and a ready manager the command is recorded and
     * sent; with a manager that is not ready the retry dialog is shown and no command or timeout
     * is scheduled, so the chain waits until the user rescans; with no device or manager dialog
     * code 68 is shown.
     */
    private void fetchData(Commands command, byte[] data) {
        if (Utils.smartDeviceForDashboardActivity != null && connectionManager != null) {
            if (connectionManager.isReady()) {
                currentCommand = command;
                executeCommand(command, data);
            } else {
                connectionRetry();
            }
        } else {
            WHUtils.errorDialog(WHSingleCamVisionAssociation.this, 68, (dialog, which) -> dialog.dismiss());
        }
    }

    /**
     * Five-second command timeout armed by executeCommand. During configuration it fails the
     * current step, which normally leads to FAIL; otherwise it clears isConnectedSingleTime and
     * restarts the device again. It runs on mHandler, so it never overlaps the step runnables.
     */
    private final Runnable cancelCommand = new Runnable() {

        @Override
        public void run() {
            try {
                MyBugfender.Log.w(TAG, "cancelCommand");
                sendUpdate(mCurrentCommand.toString() + ": Timed out", false);
                binding.progressBar.setIndeterminate(false);

                if (isConfigurationRunning) {
                    updateExecutionCommandStatus(currentStepSetCommandDetail, false, null);
                } else {
                    isConnectedSingleTime = false;
                    restartDisconnect();
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
    };

    /**
     * Sends a command 100 ms after the call and, at that moment, replaces any pending timeout with
     * one five seconds later. Example: called at time 0, the command goes out at 100 ms and,
     * without a reply or disconnect, cancelCommand runs at 5100 ms.
     */
    private synchronized void executeCommand(final Commands command, final byte[] data) {
        mHandler.postDelayed(() -> {
            mCurrentCommand = command;
            mHandler.removeCallbacks(cancelCommand);
            mHandler.postDelayed(cancelCommand, 5000);
            Log.w(TAG, "Executing command:" + command.toString());
            if (connectionManager != null)
                connectionManager.sendCommand(command, data);
        }, 100);
    }

    /**
     * currentStepSetCommand drives the chain; currentStepSetCommandDetail is copied from it after
     * each advance and is the step that replies, timeouts and disconnects report against. Both
     * start at START.
     */
    private Commands currentCommand = null;
    private ProcessStepInstallationCommand currentStepSetCommand = ProcessStepInstallationCommand.START;
    private ProcessStepInstallationCommand currentStepSetCommandDetail = ProcessStepInstallationCommand.START;

    /**
     * Reports the outcome of one step: the timeout is cancelled at once, then on the UI thread the
     * step's icon and label are coloured. Success posts the next step. A failed
     * READ_CALIBRATE_GYRO reply opens the gyro retry dialog with the chain still running; any
     * other failure stops the chain and posts FAIL. Steps without a view entry change nothing and
     * do not advance.
     */
    private void updateExecutionCommandStatus(final ProcessStepInstallationCommand processStepInstallationCommand, final boolean status, CommandDataModel commandDataModel) {
        if (mHandler != null) {
            // Removed before the UI post so the timeout cannot fire after a reply has already
            // arrived.
            mHandler.removeCallbacks(cancelCommand);
        }

        runOnUiThread(() -> {
            if (installationCommandImageViewKeyList == null || installationCommandTextViewKeyList == null)
                return;

            ImageView imageView = installationCommandImageViewKeyList.get(processStepInstallationCommand);
            TextView textView = installationCommandTextViewKeyList.get(processStepInstallationCommand);

            Log.d(TAG, "run: Set Step => " + status);
            if (imageView != null && textView != null) {
                if (status) {
                    imageView.setColorFilter(getResources().getColor(R.color.green, null));
                    imageView.setImageResource(R.drawable.ic_ok_black_24dp);
                    textView.setTextColor(getResources().getColor(R.color.colorPrimary, null));
                    // The next step is posted rather than run directly, so this status update
                    // finishes before the next command is built.
                    mHandler.post(nextStepSetCommands);
                } else {
                    imageView.setColorFilter(getResources().getColor(R.color.coke_red));
                    imageView.setImageResource(R.drawable.ic_cancel_black_24dp);
                    textView.setTextColor(getResources().getColor(R.color.textColor, null));
                    if (commandDataModel != null && commandDataModel.Command == Commands.READ_CALIBRATE_GYRO) {
                        calibrateGyroFailDialog();
                    } else {
                        // Clearing isConfigurationRunning stops later replies, timeouts and
                        // disconnects from reporting against the failed step.
                        isConfigurationRunning = false;
                        currentStepSetCommand = ProcessStepInstallationCommand.FAIL;
                        mHandler.post(nextStepSetCommands);
                    }
                }
            }
        });
    }

    /**
     * Moves currentStepSetCommand one place along the fixed order, copies it into the detail
     * field, then posts the executor. Example: after GLOBAL_TX succeeds the next step is
     * EDDYSTONE_FRAME_TYPE_COMMAND, which sends the frame-type payload. FAIL maps to itself;
     * DO_ASSOCIATION and IDLE have no case and stay unchanged.
     */
    private Runnable nextStepSetCommands = new Runnable() {
        public void run() {
            try {
                Log.d(TAG, "run: Set Step => " + currentStepSetCommand.name());
                switch (currentStepSetCommand) {
                    case START:
                        currentStepSetCommand = ProcessStepInstallationCommand.SET_RTC;
                        break;
                    case SET_RTC:
                        currentStepSetCommand = ProcessStepInstallationCommand.HEARTBEAT_INTERVAL;
                        break;
                    case HEARTBEAT_INTERVAL:
                        currentStepSetCommand = ProcessStepInstallationCommand.ADVERTISEMENT_FREQUENCY;
                        break;
                    case ADVERTISEMENT_FREQUENCY:
                        currentStepSetCommand = ProcessStepInstallationCommand.GLOBAL_TX;
                        break;
                    case GLOBAL_TX:
                        currentStepSetCommand = ProcessStepInstallationCommand.EDDYSTONE_FRAME_TYPE_COMMAND;
                        break;
                    case EDDYSTONE_FRAME_TYPE_COMMAND:
                        currentStepSetCommand = ProcessStepInstallationCommand.IBEACON_UUID;
                        break;
                    case IBEACON_UUID:
                        currentStepSetCommand = ProcessStepInstallationCommand.IBEACON_MAJOR_MINOR;
                        break;
                    case IBEACON_MAJOR_MINOR:
                        currentStepSetCommand = ProcessStepInstallationCommand.IBEACON_BROADCAST_TX;
                        break;
                    case IBEACON_BROADCAST_TX:
                        currentStepSetCommand = ProcessStepInstallationCommand.EDDYSTONE_UID;
                        break;
                    case EDDYSTONE_UID:
                        currentStepSetCommand = ProcessStepInstallationCommand.EDDYSTONE_UID_BROADCAST;
                        break;
                    case EDDYSTONE_UID_BROADCAST:
                        currentStepSetCommand = ProcessStepInstallationCommand.EDDYSTONE_URL;
                        break;
                    case EDDYSTONE_URL:
                        currentStepSetCommand = ProcessStepInstallationCommand.EDDYSTONE_URL_BROADCAST;
                        break;
                    case EDDYSTONE_URL_BROADCAST:
                        currentStepSetCommand = ProcessStepInstallationCommand.EDDYSTONE_TLM_BROADCAST;
                        break;
                    case EDDYSTONE_TLM_BROADCAST:
                        currentStepSetCommand = ProcessStepInstallationCommand.ADVERTISEMENT_ON;
                        break;
                    case ADVERTISEMENT_ON:
                        currentStepSetCommand = ProcessStepInstallationCommand.CALIBRATE_GYRO;
                        break;
                    case CALIBRATE_GYRO:
                        currentStepSetCommand = ProcessStepInstallationCommand.DO_ASSOCIATION;
                        break;
                    case FAIL:
                        currentStepSetCommand = ProcessStepInstallationCommand.FAIL;
                        break;
                }

                currentStepSetCommandDetail = currentStepSetCommand;
                mHandler.post(executeCurrentStepSetCommands);
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
    };

    /**
     * Runs the sender for the current step. Each command step hands its payload to fetchData, and
     * the chain moves on only when updateExecutionCommandStatus posts nextStepSetCommands again;
     * START advances at once, FAIL calls fail(), and DO_ASSOCIATION shows the calibration notice.
     */
    private Runnable executeCurrentStepSetCommands = () -> {
        switch (currentStepSetCommand) {
            case START:
                if (mHandler != null)
                    mHandler.post(nextStepSetCommands);
                break;
            case SET_RTC:
                setRealTimeClock();
                break;
            case HEARTBEAT_INTERVAL:
                updateHeartbeatInterval();
                break;
            case ADVERTISEMENT_FREQUENCY:
                updateAdvertisementFrequency();
                break;
            case GLOBAL_TX:
                updateGlobalTXPower();
                break;
            case EDDYSTONE_FRAME_TYPE_COMMAND:
                eddyStoneFrameTypeCommand();
                break;
            case IBEACON_UUID:
                eddyStoneIBeaconUUIDCommand();
                break;
            case IBEACON_MAJOR_MINOR:
                eddyStoneIBeaconMajorMinorCommand();
                break;
            case IBEACON_BROADCAST_TX:
                eddyStoneIBeaconBroadcastCommand();
                break;
            case EDDYSTONE_UID:
                eddyStoneUidCommand();
                break;
            case EDDYSTONE_UID_BROADCAST:
                eddyStoneUidBroadcastCommand();
                break;
            case EDDYSTONE_URL:
                updateEddystoneUrlCommand();
                break;
            case EDDYSTONE_URL_BROADCAST:
                eddyStoneUrlBroadcastCommand();
                break;
            case EDDYSTONE_TLM_BROADCAST:
                eddyStoneTlmBroadcastCommand();
                break;
            case ADVERTISEMENT_ON:
                setAdvertisementON();
                break;
            case CALIBRATE_GYRO:
                calibrateGyro();
                break;
            case FAIL:
                fail();
                break;
            case DO_ASSOCIATION:
                calibrateGyroDialog();
                break;
        }
    };

    /**
     * Resets every step icon to the orange pending image and rebuilds both step maps with fifteen
     * entries, SET_RTC through CALIBRATE_GYRO. The DFU icon is reset only while an upgrade is
     * flagged.
     */
    private void makeCommandList() {
        if (isFirmwareUpdateAvailable) {
            binding.imgDFU.setColorFilter(getResources().getColor(R.color.orange, null));
            binding.imgDFU.setImageResource(R.drawable.ic_pending_black_24dp);
        }

        binding.imgSetRTC.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgSetRTC.setImageResource(R.drawable.ic_pending_black_24dp);
        binding.imgUpdateHeartbeatInterval.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgUpdateHeartbeatInterval.setImageResource(R.drawable.ic_pending_black_24dp);
        binding.imgUpdateAdvertisementFrequency.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgUpdateAdvertisementFrequency.setImageResource(R.drawable.ic_pending_black_24dp);
        binding.imgUpdateGlobalTXPower.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgUpdateGlobalTXPower.setImageResource(R.drawable.ic_pending_black_24dp);
        binding.imgEnableIBeaconEddystoneFrame.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgEnableIBeaconEddystoneFrame.setImageResource(R.drawable.ic_pending_black_24dp);
        binding.imgConfigureIBeaconUUID.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgConfigureIBeaconUUID.setImageResource(R.drawable.ic_pending_black_24dp);
        binding.imgConfigureIBeaconMajorMinor.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgConfigureIBeaconMajorMinor.setImageResource(R.drawable.ic_pending_black_24dp);
        binding.imgConfigureIBeaconBroadcast.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgConfigureIBeaconBroadcast.setImageResource(R.drawable.ic_pending_black_24dp);
        binding.imgConfigureEddystoneUID.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgConfigureEddystoneUID.setImageResource(R.drawable.ic_pending_black_24dp);
        binding.imgConfigureEddystoneUIDBroadcast.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgConfigureEddystoneUIDBroadcast.setImageResource(R.drawable.ic_pending_black_24dp);
        binding.imgConfigureEddystoneURL.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgConfigureEddystoneURL.setImageResource(R.drawable.ic_pending_black_24dp);
        binding.imgConfigureEddystoneURLBroadcast.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgConfigureEddystoneURLBroadcast.setImageResource(R.drawable.ic_pending_black_24dp);
        binding.imgConfigureEddystoneTLMBroadcast.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgConfigureEddystoneTLMBroadcast.setImageResource(R.drawable.ic_pending_black_24dp);
        binding.imgSetAdvertisementOn.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgSetAdvertisementOn.setImageResource(R.drawable.ic_pending_black_24dp);
        binding.imgCalibrateGyro.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgCalibrateGyro.setImageResource(R.drawable.ic_pending_black_24dp);

        // Cleared before refilling so repeated calls keep exactly one view per step.
        installationCommandImageViewKeyList.clear();
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.SET_RTC, binding.imgSetRTC);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.HEARTBEAT_INTERVAL, binding.imgUpdateHeartbeatInterval);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.ADVERTISEMENT_FREQUENCY, binding.imgUpdateAdvertisementFrequency);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.GLOBAL_TX, binding.imgUpdateGlobalTXPower);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.EDDYSTONE_FRAME_TYPE_COMMAND, binding.imgEnableIBeaconEddystoneFrame);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.IBEACON_UUID, binding.imgConfigureIBeaconUUID);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.IBEACON_MAJOR_MINOR, binding.imgConfigureIBeaconMajorMinor);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.IBEACON_BROADCAST_TX, binding.imgConfigureIBeaconBroadcast);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.EDDYSTONE_UID, binding.imgConfigureEddystoneUID);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.EDDYSTONE_UID_BROADCAST, binding.imgConfigureEddystoneUIDBroadcast);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.EDDYSTONE_URL, binding.imgConfigureEddystoneURL);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.EDDYSTONE_URL_BROADCAST, binding.imgConfigureEddystoneURLBroadcast);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.EDDYSTONE_TLM_BROADCAST, binding.imgConfigureEddystoneTLMBroadcast);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.ADVERTISEMENT_ON, binding.imgSetAdvertisementOn);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.CALIBRATE_GYRO, binding.imgCalibrateGyro);

        installationCommandTextViewKeyList.clear();
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.SET_RTC, binding.txtSetRtcLabel);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.HEARTBEAT_INTERVAL, binding.txtHeartBeatLabel);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.ADVERTISEMENT_FREQUENCY, binding.txtAdvtFrequencyLabel);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.GLOBAL_TX, binding.txtGlobalTxLabel);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.EDDYSTONE_FRAME_TYPE_COMMAND, binding.txtFrameLabel);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.IBEACON_UUID, binding.txtIBeaconUUIDLabel);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.IBEACON_MAJOR_MINOR, binding.txtIBeaconMajorMinorLabel);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.IBEACON_BROADCAST_TX, binding.txtIBeaconBroadcastLabel);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.EDDYSTONE_UID, binding.txtEddystoneUIDLabel);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.EDDYSTONE_UID_BROADCAST, binding.txtEddystoneUIDBroadcastLabel);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.EDDYSTONE_URL, binding.txtEddystoneURLLabel);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.EDDYSTONE_URL_BROADCAST, binding.txtEddystoneURLBroadcastLabel);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.EDDYSTONE_TLM_BROADCAST, binding.txtEddystoneTLMBroadcastLabel);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.ADVERTISEMENT_ON, binding.txtAdvtOnLabel);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.CALIBRATE_GYRO, binding.txtCalibrateGyroLabel);
    }

    /**
     * Shown when the chain reaches DO_ASSOCIATION, after the gyro step succeeded; only its OK
     * button continues, to doAssociation().
     */
    private void calibrateGyroDialog() {
        WHUtils.successDialog(WHSingleCamVisionAssociation.this,
                language.get("CalibratedGyroscopeInstruction", "Gyroscope has to be calibrated \n Note: Device will not be available in scanning for 1 minute"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        doAssociation();
                    }
                });
    }

    /**
     * Kept so fail() can close a gyro retry dialog that is still showing when the chain fails.
     */
    private AlertDialog calibrateAlertDialog = null;

    /**
     * Built when the gyro calibration reply fails and cannot be dismissed by back or outside taps.
     * Retry resends only the gyro command while connected, leaving the step at CALIBRATE_GYRO so a
     * success continues to DO_ASSOCIATION; when disconnected it rescans, so the chain restarts
     * from START after reconnecting. Cancel leaves for ScanCoolerSN without associating. Retry
     * does nothing if the manager is null.
     */
    private void calibrateGyroFailDialog() {
        calibrateAlertDialog = new AlertDialog.Builder(WHSingleCamVisionAssociation.this).create();
        calibrateAlertDialog.setCancelable(false);
        calibrateAlertDialog.setCanceledOnTouchOutside(false);
        calibrateAlertDialog.setTitle(R.string.application_name);
        calibrateAlertDialog.setMessage(language.get("CalibratedGyroscopeFailedInstruction", "Device configuration failed \nNote: Make sure Cooler Door is Closed."));
        calibrateAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, language.get("WarehouseRetry", "Retry"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (connectionManager != null) {
                    if (connectionManager.isConnected()) {
                        calibrateGyro();
                    } else {
                        scanToConnect();
                    }
                }
            }
        });
        calibrateAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, language.get("Cancel", "Cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                gotoNextScreen();
            }
        });
        calibrateAlertDialog.show();
    }

    /**
     * First command of the chain; the payload is the current UTC time as
     * SmartDeviceUtils.getCurrentTimeUtc encodes it for the manager's device.
     */
    private void setRealTimeClock() {
        byte[] data = SmartDeviceUtils.getCurrentTimeUtc(connectionManager.getDevice());
        fetchData(Commands.SET_REAL_TIME_CLOCK, data);
    }

    /**
     * One-byte payload: ByteArrayOutputStream.write keeps only the low eight bits of
     * HealthInterval, so 60 is sent as 0x3C and 300 would arrive as 44.
     */
    private void updateHeartbeatInterval() {
        byte[] intervalBytes;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int serverTimePeriodicity = smartDeviceDefaultConfiguration.HealthInterval;
        os.write((byte) serverTimePeriodicity);
        intervalBytes = os.toByteArray();
        fetchData(Commands.SET_INTERVAL, intervalBytes);
    }

    /**
     * Two-byte little-endian payload of AdvertisementFrequency; 1000 becomes E8 03. An IOException
     * from the stream posts cancelCommand, which fails the step.
     */
    private void updateAdvertisementFrequency() {
        try {
            byte[] intervalBytes;
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            short serverTimePeriodicity = smartDeviceDefaultConfiguration.AdvertisementFrequency;
            ByteBuffer byteBuffer = ByteBuffer.allocate(2);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putShort(serverTimePeriodicity);
            os.write(byteBuffer.array());
            intervalBytes = os.toByteArray();
            fetchData(Commands.SET_ADVERTISING_PERIOD, intervalBytes);
        } catch (IOException e) {
            MyBugfender.Log.e(TAG, e);
            mHandler.post(cancelCommand);
        }
    }

    /**
     * Payload [1, 1, power]: GlobalTXPower is narrowed to one signed byte, so -4 is sent as 0xFC.
     * The byte order set on the one-byte buffer has no effect.
     */
    private void updateGlobalTXPower() {
        try {
            byte[] intervalBytes;
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            os.write(1);
            os.write(1);
            int serverTimePeriodicity = smartDeviceDefaultConfiguration.GlobalTXPower;

            ByteBuffer byteBuffer = ByteBuffer.allocate(1);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.put((byte) serverTimePeriodicity);

            os.write(byteBuffer.array());
            intervalBytes = os.toByteArray();
            fetchData(Commands.SET_GLOBAL_TX_POWER, intervalBytes);
        } catch (IOException e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Ten-byte payload: header 1, 1, then the iBeacon, UID, URL and TLM frame settings, then the
     * same four frames' energy-saving settings, each written as its low byte.
     */
    private void eddyStoneFrameTypeCommand() {
        byte[] intervalBytes;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write((byte) 1);
        os.write((byte) 1);

        /* iBeacon Frame */
        os.write(smartDeviceDefaultConfiguration.iBeaconFrame);

        /* eddyStone Frame */
        os.write(smartDeviceDefaultConfiguration.uidFrame);
        os.write(smartDeviceDefaultConfiguration.urlFrame);
        os.write(smartDeviceDefaultConfiguration.tlmFrame);

        os.write(smartDeviceDefaultConfiguration.iBeaconFrameEnergySaving);
        os.write(smartDeviceDefaultConfiguration.eddyStoneUIDEnergySaving);
        os.write(smartDeviceDefaultConfiguration.eddyStoneURLEnergySaving);
        os.write(smartDeviceDefaultConfiguration.eddyStoneTLMEnergySaving);

        intervalBytes = os.toByteArray();
        fetchData(Commands.SET_EDDYSTONE, intervalBytes);
    }

    /**
     * Payload [2, 1, UUID bytes]: hyphens are removed and the hex text converted, so a standard
     * 36-character UUID gives 16 bytes and an 18-byte payload. A null UUID is treated as an empty
     * string; conversion errors post cancelCommand.
     */
    private void eddyStoneIBeaconUUIDCommand() {
        try {
            byte[] intervalBytes;
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            os.write((byte) 2);
            os.write((byte) 1);

            String uuidString = smartDeviceDefaultConfiguration.iBeaconUUID == null ? "" : smartDeviceDefaultConfiguration.iBeaconUUID;
            byte[] uuidBytes = Utils.hexToBytes(uuidString.replace("-", ""));
            os.write(uuidBytes);

            intervalBytes = os.toByteArray();
            fetchData(Commands.SET_EDDYSTONE, intervalBytes);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            mHandler.post(cancelCommand);
        }
    }

    /**
     * Payload [2, 2] followed by major and minor written with BinaryReader.writeUInt16 and the low
     * byte of RSSIat1meter.
     */
    private void eddyStoneIBeaconMajorMinorCommand() {
        try {
            byte[] intervalBytes;
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            os.write((byte) 2);
            os.write((byte) 2);

            BinaryReader.writeUInt16(os, smartDeviceDefaultConfiguration.MajorVersion);
            BinaryReader.writeUInt16(os, smartDeviceDefaultConfiguration.MinorVersion);
            os.write((byte) smartDeviceDefaultConfiguration.RSSIat1meter);
            intervalBytes = os.toByteArray();
            fetchData(Commands.SET_EDDYSTONE, intervalBytes);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * iBeacon broadcast step: command 2, sub id 3.
     */
    private void eddyStoneIBeaconBroadcastCommand() {
        updateEddystoneBroadcast(2, 3);
    }

    // Command ids: 2 = iBeacon, 3 = Eddystone UID, 4 = Eddystone URL, 5 = Eddystone TLM
    private void updateEddystoneBroadcast(int cmd_id_eddystone, int sub_id_eddystone) {
        // Eight-byte payload: [command, sub id, TX power byte, interval little-endian,
        // energy-saving TX power byte, energy-saving interval little-endian]. Example for command
        // 3 with power -8 and interval 500: 03 03 F8 F4 01, then the energy-saving pair. An
        // unknown command writes zeros for all four values.
        try {
            byte[] intervalBytes;
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            os.write((byte) cmd_id_eddystone);
            os.write((byte) sub_id_eddystone);

            int txPower;
            short advertiseInterval;
            int energySavingTxPower;
            short energySavingAdvertiseInterval;

            switch (cmd_id_eddystone) {
                case 2:
                    txPower = smartDeviceDefaultConfiguration.IBeaconTXPower;
                    advertiseInterval = smartDeviceDefaultConfiguration.IBeaconAdvertisementInterval;
                    energySavingTxPower = smartDeviceDefaultConfiguration.IBeaconEnergySavingTXPower;
                    energySavingAdvertiseInterval = smartDeviceDefaultConfiguration.IBeaconEnergySavingAdvertiseInterval;
                    break;
                case 3:
                    txPower = smartDeviceDefaultConfiguration.EddyStoneUIDTXPower;
                    advertiseInterval = smartDeviceDefaultConfiguration.EddyStoneUIDAdvertisementInterval;
                    energySavingTxPower = smartDeviceDefaultConfiguration.EddyStoneUIDEnergySavingTXPower;
                    energySavingAdvertiseInterval = smartDeviceDefaultConfiguration.EddyStoneUIDEnergySavingAdvertiseInterval;
                    break;
                case 4:
                    txPower = smartDeviceDefaultConfiguration.EddyStoneURLTXPower;
                    advertiseInterval = smartDeviceDefaultConfiguration.EddyStoneURLAdvertisementInterval;
                    energySavingTxPower = smartDeviceDefaultConfiguration.EddyStoneURLEnergySavingTXPower;
                    energySavingAdvertiseInterval = smartDeviceDefaultConfiguration.EddyStoneURLEnergySavingAdvertiseInterval;
                    break;
                case 5:
                    txPower = smartDeviceDefaultConfiguration.EddyStoneTLMTXPower;
                    advertiseInterval = smartDeviceDefaultConfiguration.EddyStoneTLMAdvertisementInterval;
                    energySavingTxPower = smartDeviceDefaultConfiguration.EddyStoneTLMEnergySavingTXPower;
                    energySavingAdvertiseInterval = smartDeviceDefaultConfiguration.EddyStoneTLMEnergySavingAdvertiseInterval;
                    break;
                default:
                    txPower = 0;
                    advertiseInterval = 0;
                    energySavingTxPower = 0;
                    energySavingAdvertiseInterval = 0;
                    break;
            }

            // The round trip through String gives back the same int; the cast keeps its low byte,
            // so -8 becomes 0xF8.
            String insertValue = String.valueOf(txPower);
            os.write((byte) Integer.parseInt(insertValue));

            ByteBuffer byteBuffer = ByteBuffer.allocate(2);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putShort(advertiseInterval);
            os.write(byteBuffer.array());

            insertValue = String.valueOf(energySavingTxPower);
            os.write((byte) Integer.parseInt(insertValue));


            ByteBuffer byteBufferE = ByteBuffer.allocate(2);
            byteBufferE.order(ByteOrder.LITTLE_ENDIAN);
            byteBufferE.putShort(energySavingAdvertiseInterval);
            os.write(byteBufferE.array());

            intervalBytes = os.toByteArray();
            fetchData(Commands.SET_EDDYSTONE, intervalBytes);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            mHandler.post(cancelCommand);
        }
    }

    /**
     * Fixed 19-byte payload: [3, 1, 10 namespace bytes, 6 instance bytes, one zero byte].
     * Arrays.copyOf pads short values with zeros and cuts long ones, so a 20-hex-digit namespace
     * fills all ten bytes and an 8-digit one leaves six zeros. A null namespace or instance id
     * throws and posts cancelCommand, failing the step.
     */
    private void eddyStoneUidCommand() {
        try {
            String uidNameSpace = smartDeviceDefaultConfiguration.UIDNameSpace.replace("-", "");
            String uidInstanceId = smartDeviceDefaultConfiguration.UIDInstanceId.replace("-", "");
            byte[] intervalBytes = new byte[19];
            intervalBytes[0] = (byte) 3;
            intervalBytes[1] = (byte) 1;

            byte[] uidNameSpaceBytes = Utils.hexToBytes(uidNameSpace);
            byte[] uidInstanceIdBytes = Utils.hexToBytes(uidInstanceId);

            uidNameSpaceBytes = Arrays.copyOf(uidNameSpaceBytes, 10);
            uidInstanceIdBytes = Arrays.copyOf(uidInstanceIdBytes, 6);

            System.arraycopy(uidNameSpaceBytes, 0, intervalBytes, 0 + 2, uidNameSpaceBytes.length);
            System.arraycopy(uidInstanceIdBytes, 0, intervalBytes, uidNameSpaceBytes.length + 2, uidInstanceIdBytes.length);

            fetchData(Commands.SET_EDDYSTONE, intervalBytes);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            mHandler.post(cancelCommand);
        }
    }

    /**
     * Eddystone UID broadcast step: command 3, sub id 3.
     */
    private void eddyStoneUidBroadcastCommand() {
        updateEddystoneBroadcast(3, 3);
    }

    /**
     * Builds a fixed 19-byte URL frame: [4, 1, scheme index, host bytes (at most 16, or 15 before a
     * domain code), domain code index, rest of the URL]. Positions after the host shift with its
     * length. With a 10-byte host, the domain code goes to index 13 and the remainder starts at
     * index 14, leaving room for 5 bytes. Unused trailing bytes stay zero.
     */
    private void updateEddystoneUrlCommand() {
        try {
            byte[] intervalBytes = new byte[19];
            intervalBytes[0] = (byte) 4;
            intervalBytes[1] = (byte) 1;

            // Every entry of Utils.urlSchemePrefix found in the URL is removed, and the index of
            // the last one found in array order goes into byte 2; with none found byte 2 stays 0.
            int urlSchemePrefixIndex = 0;
            String urlStringWithoutScheme = smartDeviceDefaultConfiguration.URLstring;

            for (int i = 0; i < Utils.urlSchemePrefix.length; i++) {
                if (urlStringWithoutScheme.indexOf(Utils.urlSchemePrefix[i]) > -1) {
                    urlSchemePrefixIndex = i;
                    urlStringWithoutScheme = urlStringWithoutScheme.replace(Utils.urlSchemePrefix[i], "");
                }
            }

            int countryCodeIndex = -1;
            String urlDomainCode = "";
            String urlWithoutDomain = "";
            // Only the first entry, in array order, of Utils.urlDomainCode that occurs in the
            // remaining text is used; text before it becomes the host and text after it the
            // remainder. With no match the whole text stays as host and no remainder is written.
            for (int i = 0; i < Utils.urlDomainCode.length; i++) {
                int indexOfUrlCode = urlStringWithoutScheme.indexOf(Utils.urlDomainCode[i]);
                if (indexOfUrlCode > -1) {
                    countryCodeIndex = i;
                    urlDomainCode = Utils.urlDomainCode[i];
                    urlWithoutDomain = urlStringWithoutScheme.substring(indexOfUrlCode + urlDomainCode.length());
                    urlStringWithoutScheme = urlStringWithoutScheme.substring(0, indexOfUrlCode);
                    break;
                }
            }

            intervalBytes[2] = (byte) urlSchemePrefixIndex;

			/* Start : Set 3rd Party URL string */
            if (urlStringWithoutScheme.indexOf("eiot.co") > -1) {
                if (urlStringWithoutScheme.indexOf('/') > -1) {
                    String brandName = urlStringWithoutScheme.substring(urlStringWithoutScheme.indexOf('/') + 1);
                    if (!brandName.equalsIgnoreCase("")) {
                        urlStringWithoutScheme = urlStringWithoutScheme.replace(brandName, urlStringWithoutScheme.substring(urlStringWithoutScheme.indexOf('/') + 1).trim());
                    }
                }
            }
			/* End : Set 3rd Party URL string */

            byte[] schemeBytes = urlStringWithoutScheme.getBytes();
            // getBytes uses the platform default charset, so a non-ASCII character takes more than
            // one of the limited host bytes.
            int schemeBytesLength = schemeBytes.length;
            // 16 bytes at most, 15 when the domain code byte must follow.
            schemeBytesLength = Math.min(schemeBytesLength, countryCodeIndex > -1 ? 15 : 16);
            System.arraycopy(schemeBytes, 0, intervalBytes, 3, schemeBytesLength);

            // The domain code byte sits right after the host, at index 3 plus the host length.
            // Index 0 with no remainder is sent as 7; any other index is sent as it is.
            if (countryCodeIndex > -1) {
                if (urlWithoutDomain.isEmpty() && countryCodeIndex == 0)
                    intervalBytes[3 + schemeBytesLength] = (byte) 7;
                else
                    intervalBytes[3 + schemeBytesLength] = (byte) countryCodeIndex;
            }

            // The remainder starts at host length plus 4 (three header bytes and the domain byte)
            // and is cut at the end of the 19-byte frame. Example: a 6-byte host and a 3-byte path
            // give a total of 13, so the path fills indexes 10 to 12. A remainder exists only when
            // a domain code matched, so the domain byte always precedes it.
            if (!urlWithoutDomain.isEmpty() || !urlWithoutDomain.equalsIgnoreCase("")) {
                urlWithoutDomain = (urlStringWithoutScheme.indexOf("eiot.co") > -1) ? "" + urlWithoutDomain : urlWithoutDomain;
                schemeBytes = urlWithoutDomain.getBytes();
                int nameLength = schemeBytes.length;
                int totalLength = schemeBytesLength + nameLength + 4;
                if (totalLength > 19) {
                    int urlLength = 19;
                    int i = urlLength - (schemeBytesLength + 4);
                    System.arraycopy(schemeBytes, 0, intervalBytes, schemeBytesLength + 4, i);
                } else {
                    System.arraycopy(schemeBytes, 0, intervalBytes, schemeBytesLength + 4, nameLength);
                }
            }
            // The send is posted a further 100 ms later, on top of the delay inside
            // executeCommand, and sends the array built above.
            mHandler.postDelayed(() -> fetchData(Commands.SET_EDDYSTONE, intervalBytes), 100);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            mHandler.post(cancelCommand);
        }
    }

    /**
     * Eddystone URL broadcast step: command 4, sub id 3.
     */
    private void eddyStoneUrlBroadcastCommand() {
        updateEddystoneBroadcast(4, 3);
    }

    /**
     * Eddystone TLM broadcast step: command 5, sub id 3.
     */
    private void eddyStoneTlmBroadcastCommand() {
        updateEddystoneBroadcast(5, 3);
    }

    /**
     * The ADVERTISEMENT_ON step sends Commands.SET_DEEP_SLEEP with the single byte 1.
     */
    private void setAdvertisementON() {
        byte[] advertiseBytes = new byte[1];
        advertiseBytes[0] = 1;
        fetchData(Commands.SET_DEEP_SLEEP, advertiseBytes);
    }

    /**
     * The gyro command is chosen by Utils.getReadCalibrateGyroCommand from the device's type and
     * firmware version, with a one-byte zero payload. If building it throws, the next step is
     * posted, so the chain continues to DO_ASSOCIATION without a gyro result.
     */
    private void calibrateGyro() {
        try {
            byte[] data = new byte[1];
            data[0] = 0;
            fetchData(Utils.getReadCalibrateGyroCommand(
                    Utils.smartDeviceForDashboardActivity.getSmartDeviceType(),
                    Utils.smartDeviceForDashboardActivity.getFirmwareVersion()), data);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            mHandler.post(nextStepSetCommands);
        }
    }

    /**
     * Ends a failed chain: the restart is delayed one second, a showing gyro dialog is closed, and
     * error dialog code 58 is shown; its button resets the step to START and rescans so the whole
     * chain runs again after reconnecting.
     */
    private void fail() {
        try {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    restartDisconnect();
                }
            }, 1000);

            if (calibrateAlertDialog != null && calibrateAlertDialog.isShowing()) {
                calibrateAlertDialog.dismiss();
            }

            WHUtils.errorDialog(WHSingleCamVisionAssociation.this, 58, (dialog, which) -> {
                dialog.dismiss();
                currentStepSetCommand = ProcessStepInstallationCommand.START;
                scanToConnect();
            });
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Finishes the association: the step is fixed at DO_ASSOCIATION, the device is restarted, the
     * association is saved offline, and with network the pending association records are loaded
     * and uploaded. Without network dialog code 63 sends the user home, leaving what
     * saveOfflineAssociation stored in place.
     */
    private void doAssociation() {
        currentStepSetCommand = ProcessStepInstallationCommand.DO_ASSOCIATION;

        // The restart ends the link; onDisconnect then finds no status row for DO_ASSOCIATION and,
        // with isConnectedSingleTime already set, shows no retry dialog.
        restartDisconnect();

        // Saved before the network check so the association is kept locally even when the upload
        // cannot run.
        saveOfflineAssociation();
        if (Utils.isNetworkAvailable(WHSingleCamVisionAssociation.this)) {
            // The list may hold more than this device's record; its size is the total shown in the
            // progress dialog and picks the wording of the success message.
            listAssignedDeviceModel = new SqLiteAssignedDeviceModel().getAssociationData(WHSingleCamVisionAssociation.this);
            offlineAssociatedDeviceCount = listAssignedDeviceModel.size();
            // With an empty list no upload task starts and no further dialog appears here.
            if (offlineAssociatedDeviceCount > 0) {
                startUploadOfflineAssociationData();
            }
        } else {
            Log.i(TAG, "Internet is not available");
            WHUtils.errorDialog(WHSingleCamVisionAssociation.this, 63, (dialog, which) -> {
                dialog.dismiss();
                WHUtils.goToHome(WHSingleCamVisionAssociation.this);
            });
        }
    }

    /**
     * At most one upload task exists; it is set in startUploadOfflineAssociationData and cleared
     * in onPostExecute or stopUploadOfflineAssociationData.
     */
    private AsyncTaskUploadOfflineAssociationData uploadOfflineAssociationData = null;
    private Dialog uploadAssociationDialog = null;
    /**
     * Written on the UI thread in onDestroy and read on the upload thread, hence volatile; once
     * set, the next response handler stops the upload.
     */
    private volatile boolean isCancel = false;
    /**
     * Upload counters: currentUploadingIndex walks listAssignedDeviceModel, the success and fail
     * counts are incremented on the UI thread, and offlineAssociatedDeviceCount is the list size
     * shown as the total.
     */
    private int failedUploadCount = 0, successUploadCount = 0, currentUploadingIndex = 0, offlineAssociatedDeviceCount = 0;
    private List<SqLiteAssignedDeviceModel> listAssignedDeviceModel = null;

    /**
     * The null check keeps a second call from starting another task while one runs;
     * THREAD_POOL_EXECUTOR lets it run beside other AsyncTasks instead of waiting in the default
     * serial queue.
     */
    private synchronized void startUploadOfflineAssociationData() {
        if (uploadOfflineAssociationData == null) {
            uploadOfflineAssociationData = new AsyncTaskUploadOfflineAssociationData();
            uploadOfflineAssociationData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "UploadOfflineAssociationData");
        }
    }

    /**
     * Built fresh on the UI thread from onPreExecute, showing the current fail and success counts;
     * onPostExecute closes it through dismissUploadAssociationDialog.
     */
    private void showUploadAssociationDialog() {
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.wh_dialog_upload_association, null, false);
        uploadAssociationDialog = new Dialog(this);
        uploadAssociationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        uploadAssociationDialog.setContentView(dialogBinding.getRoot());

        dialogBinding.txtAssociationUploadFailedCount.setText(String.format(Locale.ENGLISH, "%s %d", language.get("FAIL", "Fail"), failedUploadCount));
        dialogBinding.txtAssociationUploadSuccessCount.setText(String.format(Locale.ENGLISH, "%s %d", language.get("Success", "Success"), successUploadCount));

        uploadAssociationDialog.show();
    }

    private void dismissUploadAssociationDialog() {
        if (uploadAssociationDialog != null && uploadAssociationDialog.isShowing())
            uploadAssociationDialog.dismiss();
    }

    /**
     * Uploads the record at currentUploadingIndex on the background thread and returns the result
     * of handling its response. Acceptance or rejection advances the index and calls back here, so
     * the list is processed recursively, one call per record. Example with three accepted records:
     * indexes 0, 1 and 2 are sent, the fourth call finds 3 past the end and returns true. No
     * network shows dialog code 63; an empty list or an exception returns false.
     */
    private synchronized boolean getUploadOfflineAssociationDataResponse() {
        if (Utils.isNetworkAvailable(WHSingleCamVisionAssociation.this)) {
            try {
                if (listAssignedDeviceModel != null && listAssignedDeviceModel.size() > 0) {
                    if (currentUploadingIndex < listAssignedDeviceModel.size()) {
                        Log.d(TAG, "current_uploading_index => " + currentUploadingIndex);

                        // The dialog shows the 1-based position, so the first of five records
                        // reads Status 1/5.
                        updateCurrentUploadingCount(currentUploadingIndex + 1);

                        // Credentials are rebuilt from preferences before every request and stored
                        // in the shared Common.harborCredentials.
                        Common.harborCredentials = new HarborCredentials(
                                SPreferences.getUserName(WHSingleCamVisionAssociation.this),
                                SPreferences.getPassword(WHSingleCamVisionAssociation.this),
                                SPreferences.getPrefix_Index(WHSingleCamVisionAssociation.this));

                        // Each record travels as request headers: the session token and user name,
                        // then its cooler id, technical id, MAC address and association time.
                        Map<String, String> headers = new HashMap<>();
                        headers.put("bdToken", SPreferences.getBdToken(WHSingleCamVisionAssociation.this));
                        headers.put("userName", SPreferences.getUserName(WHSingleCamVisionAssociation.this));

                        String macAddress = listAssignedDeviceModel.get(currentUploadingIndex).getMacAddress();
                        headers.put("CoolerId", listAssignedDeviceModel.get(currentUploadingIndex).getCoolerId());
                        headers.put("TechnicalId", listAssignedDeviceModel.get(currentUploadingIndex).getTechnicalId());
                        headers.put("MacAddress", macAddress);
                        headers.put("associatedOn", listAssignedDeviceModel.get(currentUploadingIndex).getAssociatedOn());

                        updateMessage(language.get("UploadingDataMacAddress", "Uploading data of MacAddress") + " : " + macAddress);

                        String baseURL = Config.getBaseURL(WHSingleCamVisionAssociation.this, SPreferences.getPrefix_Index(WHSingleCamVisionAssociation.this));
                        WHApiCallbackImpl whApiCallbackImpl = new WHApiCallbackImpl(
                                Config.getBaseURL(WHSingleCamVisionAssociation.this,
                                        SPreferences.getPrefix_Index(WHSingleCamVisionAssociation.this)),
                                WHSingleCamVisionAssociation.this);
                        // callAddAssociation returns the HttpModel on this background thread, and
                        // handling it decides whether the loop goes on.
                        return setUploadOfflineAssociationDataResponse(whApiCallbackImpl.callAddAssociation(baseURL, headers), listAssignedDeviceModel.get(currentUploadingIndex));
                    } else {
                        return true;
                    }
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        } else {
            WHUtils.errorDialog(WHSingleCamVisionAssociation.this, 63, (dialog, which) -> {
                dialog.dismiss();
                gotoNextScreen();
            });
        }
        return false;
    }

    /**
     * Handles one upload response. Status 200 with success true copies the record into the success
     * table; 200 otherwise copies it into the fail table and removes the MAC from the white list
     * data; either way the pending record is deleted and the next one is uploaded. A 401 marks the
     * session as logged out and expired and offers logout. Any other status shows a connectivity
     * dialog. These stopping paths leave later records pending.
     */
    private synchronized boolean setUploadOfflineAssociationDataResponse(HttpModel httpModel, SqLiteAssignedDeviceModel deviceModel) {
        // A cancelled screen stops the loop before any record is changed.
        if (isCancel)
            return false;

        if (httpModel != null) {
            try {
                if (httpModel.getStatusCode() == 200) {
                    JSONObject responseJson = new JSONObject(httpModel.getResponse());
                    // optBoolean yields false when the key is absent, so a 200 without success
                    // true counts as a rejection.
                    if (responseJson.optBoolean("success")) {
                        increaseUploadAssociatedDeviceCount();

                        SqLiteSuccessAssociatedDeviceModel successAssociatedDeviceModel = new SqLiteSuccessAssociatedDeviceModel();
                        // Stored with the ids held in the uploaded record.
                        successAssociatedDeviceModel.setCoolerId(deviceModel.getCoolerId());
                        successAssociatedDeviceModel.setTechnicalId(deviceModel.getTechnicalId());
                        successAssociatedDeviceModel.setMacAddress(deviceModel.getMacAddress());
                        successAssociatedDeviceModel.setStoreId(deviceModel.getStoreId());
                        successAssociatedDeviceModel.setSmartDeviceId(deviceModel.getSmartDeviceId());
                        successAssociatedDeviceModel.setAssociatedOn(deviceModel.getAssociatedOn());
                        successAssociatedDeviceModel.setResponse(httpModel.getResponse());
                        successAssociatedDeviceModel.setSuccessDateTime(DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", new Date()));
                        successAssociatedDeviceModel.save(getApplicationContext());

                        deviceModel.delete(getApplicationContext());

                        currentUploadingIndex++;
                        // The next record is handled inside this call, so the value returned is
                        // that of the last record processed.
                        return getUploadOfflineAssociationDataResponse();
                    } else {
                        increaseFailUploadAssociationDeviceCount();

                        Log.d(TAG, httpModel.getResponse());
                        SqLiteFailAssignedDeviceModel failAssociatedDeviceModel = new SqLiteFailAssignedDeviceModel();
                        failAssociatedDeviceModel.setCoolerId(deviceModel.getCoolerId());
                        failAssociatedDeviceModel.setTechnicalId(deviceModel.getTechnicalId());
                        failAssociatedDeviceModel.setMacAddress(deviceModel.getMacAddress());
                        failAssociatedDeviceModel.setStoreId(deviceModel.getStoreId());
                        failAssociatedDeviceModel.setSmartDeviceId(deviceModel.getSmartDeviceId());
                        failAssociatedDeviceModel.setAssociatedOn(deviceModel.getAssociatedOn());
                        failAssociatedDeviceModel.setResponse(httpModel.getResponse());
                        failAssociatedDeviceModel.setFailDateTime(DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", new Date()));
                        failAssociatedDeviceModel.save(WHSingleCamVisionAssociation.this);

                        deviceModel.delete(getApplicationContext());

                        currentUploadingIndex++;

                        // Rejected records are not retried: the pending row is already deleted,
                        // and the white list entry for the MAC is removed too.
                        WHUtils.deleteFromWhiteListData(WHSingleCamVisionAssociation.this, deviceModel.getMacAddress());

                        return getUploadOfflineAssociationDataResponse();
                    }
                } else if (httpModel.getStatusCode() == 401) {
                    // Both preference flags are set before the dialog, so they are stored even if
                    // the user never taps it.
                    SPreferences.setIsLogout(getApplicationContext(), true);
                    SPreferences.setIsSessionExpired(getApplicationContext(), true);

                    WHUtils.errorDialog(WHSingleCamVisionAssociation.this, 62, (dialog, which) -> {
                        dialog.dismiss();
                        try {
                            WHUtils.logout(WHSingleCamVisionAssociation.this, false);
                        } catch (Exception e) {
                            MyBugfender.Log.e(TAG, e);
                        }
                    });
                    return false;
                } else {
                    // The dialog code depends on whether the request threw and whether the network
                    // is up: 63 when it threw with network or did not throw, 65 when it threw
                    // without network; each leads to the next screen.
                    if (httpModel.getException() != null) {
                        if (Utils.isNetworkAvailable(WHSingleCamVisionAssociation.this)) {
                            WHUtils.errorDialog(WHSingleCamVisionAssociation.this, 63, (dialog, which) -> {
                                dialog.dismiss();
                                gotoNextScreen();
                            });
                            updateMessage(language.get("CheckInternet", "Please check your internet connection and try again.") + " : " + httpModel.getResponse());
                        } else {
                            WHUtils.errorDialog(WHSingleCamVisionAssociation.this, 65, (dialog, which) -> {
                                dialog.dismiss();
                                gotoNextScreen();
                            });
                            updateMessage(language.get("ServerConnectivityIssue", "Cannot connect to server, please try again.") + " : " + httpModel.getResponse());
                        }
                    } else {
                        WHUtils.errorDialog(WHSingleCamVisionAssociation.this, 63, (dialog, which) -> {
                            dialog.dismiss();
                            gotoNextScreen();
                        });

                        updateMessage(language.get("CheckInternet", "Please check your internet connection and try again.") + " : " + httpModel.getResponse());
                    }
                    return false;
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }

        // A null response or an exception while parsing stops the upload and leaves the
        // remaining records pending.
        WHUtils.errorDialog(WHSingleCamVisionAssociation.this, 67, (dialog, which) -> {
            dialog.dismiss();
            gotoNextScreen();
        });
        return false;
    }

    /**
     * Sets the dialog's current message on the UI thread; null or empty text clears it, and before
     * the dialog exists the call does nothing.
     */
    private void updateMessage(final String message) {
        runOnUiThread(() -> {
            if (dialogBinding != null) {
                if (TextUtils.isEmpty(message))
                    dialogBinding.txtUploadAssociationCurrentMessage.setText("");
                else
                    dialogBinding.txtUploadAssociationCurrentMessage.setText(message);
            }
        });
    }

    /**
     * Shows position and total, for example Status 2/5 while the second of five records uploads.
     */
    private void updateCurrentUploadingCount(final int currentUploadingCount) {
        runOnUiThread(() -> {
            if (dialogBinding != null)
                dialogBinding.txtUploadAssociationStatus.setText(String.format(Locale.ENGLISH, "%s %d/%d", language.get("Status", "Status"), currentUploadingCount, offlineAssociatedDeviceCount));
        });
    }

    /**
     * The count itself is incremented inside the UI-thread post. These posts from the upload
     * thread enter the main queue before onPostExecute is delivered, so the counts are final when
     * onPostExecute reads them.
     */
    private void increaseUploadAssociatedDeviceCount() {
        runOnUiThread(() -> {
            successUploadCount++;
            if (dialogBinding != null)
                dialogBinding.txtAssociationUploadSuccessCount.setText(String.format(Locale.ENGLISH, "%s %d", language.get("Success", "Success"), successUploadCount));
        });
    }

    /**
     * Same pattern for rejected records; onPostExecute treats any non-zero fail count as an
     * overall failure.
     */
    private void increaseFailUploadAssociationDeviceCount() {
        runOnUiThread(() -> {
            failedUploadCount++;
            if (dialogBinding != null)
                dialogBinding.txtAssociationUploadFailedCount.setText( String.format(Locale.ENGLISH, "%s %d", language.get("FAIL", "Fail"), failedUploadCount));
        });
    }

    /**
     * Wraps the recursive upload: the dialog opens before the background work, and afterwards the
     * result and counters choose the closing dialog.
     */
    private class AsyncTaskUploadOfflineAssociationData extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showUploadAssociationDialog();
        }

        /**
         * Runs the whole list in one background call; the Boolean is true only when the loop ran
         * past the last record.
         */
        @Override
        protected Boolean doInBackground(String... params) {
            return getUploadOfflineAssociationDataResponse();
        }

        /**
         * Any rejected record shows dialog code 60, even when the loop completed. Otherwise a
         * completed loop shows the success message and an incomplete one adds nothing here. The
         * task reference is cleared last so a later association can start a new upload.
         */
        @Override
        protected void onPostExecute(final Boolean result) {
            super.onPostExecute(result);

            binding.progressBar.setIndeterminate(false);

            dismissUploadAssociationDialog();

            if (failedUploadCount > 0) {
                WHUtils.errorDialog(WHSingleCamVisionAssociation.this, 60, (dialog, which) -> {
                    dialog.dismiss();
                    gotoNextScreen();
                });
            } else {
                if (result) {
                    String messageFlag = "";
                    if (isCoolerSNSelected) {
                        messageFlag = language.get("WarehouseCoolerSN", "Cooler SN");
                    } else {
                        messageFlag = language.get("WarehouseTechnicalID", "Technical ID");
                    }

                    String message;
                    // The list still holds every record loaded before the upload, although their
                    // rows were deleted, so more than one record selects the longer message about
                    // all data being uploaded. With the default texts, %S prints each argument in
                    // upper case.
                    if (listAssignedDeviceModel.size() > 1) {
                        message = String.format(
                                Locale.ENGLISH,
                                language.get("AssociationSuccessDataUploaded", "Smart Device %S is associated successfully to %S %S. All Association data was uploaded successfully"),
                                deviceSerialNumber,
                                messageFlag,
                                isCoolerSNSelected ? coolerSN : technicalId);
                    } else {
                        message = String.format(
                                Locale.ENGLISH,
                                language.get("ErrorTypeSuccess", "Smart Device %S is associated successfully to %S %S"),
                                deviceSerialNumber,
                                messageFlag,
                                isCoolerSNSelected ? coolerSN : technicalId);
                    }

                    WHUtils.successDialog(WHSingleCamVisionAssociation.this, message, (dialog, which) -> {
                        dialog.dismiss();
                        gotoNextScreen();
                    });
                }
            }
            uploadOfflineAssociationData = null;
        }
    }

    /**
     * Hands the association to Common.CreateOfflineAssociation with the cooler serial and
     * technical id, then moves every unassigned row for the MAC into the white list table, copying
     * identifiers, tokens and password groups, setting the password flag to 0 and the cooler id to
     * coolerSN, and deletes the unassigned row.
     */
    private void saveOfflineAssociation() {
        Common.CreateOfflineAssociation(macAddress, coolerSN, technicalId, getApplicationContext());

        List<SqLiteUnassignedDeviceModel> listUnassignedDeviceModel = new SqLiteUnassignedDeviceModel().load(getApplicationContext(), " MacAddress = ?", new String[]{macAddress});
        for (SqLiteUnassignedDeviceModel unassignedDeviceModel : listUnassignedDeviceModel) {
            SqLiteWhiteListDeviceModel whiteListDeviceModel = new SqLiteWhiteListDeviceModel();
            whiteListDeviceModel.setSmartDeviceId(unassignedDeviceModel.getSmartDeviceId());
            whiteListDeviceModel.setSmartDeviceTypeId(unassignedDeviceModel.getSmartDeviceTypeId());
            whiteListDeviceModel.setSerialNumber(unassignedDeviceModel.getSerialNumber());
            whiteListDeviceModel.setMacAddress(unassignedDeviceModel.getMacAddress());
            whiteListDeviceModel.setIBeaconUuid(unassignedDeviceModel.getIBeaconUuid());
            whiteListDeviceModel.setIBeaconMajor(unassignedDeviceModel.getIBeaconMajor());
            whiteListDeviceModel.setIBeaconMinor(unassignedDeviceModel.getIBeaconMinor());
            whiteListDeviceModel.setEddystoneUid(unassignedDeviceModel.getEddystoneUid());
            whiteListDeviceModel.setEddystoneNameSpace(unassignedDeviceModel.getEddystoneNameSpace());
            whiteListDeviceModel.setEddystoneURL(unassignedDeviceModel.getEddystoneURL());
            whiteListDeviceModel.setPrimarySASToken(unassignedDeviceModel.getPrimarySASToken());
            whiteListDeviceModel.setSecondrySASToken(unassignedDeviceModel.getSecondrySASToken());
            whiteListDeviceModel.setPasswordFlag(0);
            whiteListDeviceModel.setDefaultPassword(unassignedDeviceModel.getDefaultPassword());
            whiteListDeviceModel.setPasswordGroup1(unassignedDeviceModel.getPasswordGroup1());
            whiteListDeviceModel.setPasswordGroup2(unassignedDeviceModel.getPasswordGroup2());
            whiteListDeviceModel.setPasswordGroup3(unassignedDeviceModel.getPasswordGroup3());
            whiteListDeviceModel.setPasswordGroup4(unassignedDeviceModel.getPasswordGroup4());
            whiteListDeviceModel.setPasswordGroup5(unassignedDeviceModel.getPasswordGroup5());
            // In technical id mode coolerSN is empty, so the white list row gets an empty cooler
            // id.
            whiteListDeviceModel.setCoolerId(coolerSN);
            whiteListDeviceModel.setStaticMac(unassignedDeviceModel.getStaticMac());
            whiteListDeviceModel.save(WHSingleCamVisionAssociation.this);
            unassignedDeviceModel.delete(WHSingleCamVisionAssociation.this);
        }
    }

    /**
     * Returns to ScanCoolerSN with the same Selected_Device and finishes this screen; the
     * isFinishing check stops a second dialog tap from launching it twice.
     */
    private void gotoNextScreen() {
        if (!isFinishing()) {
            Intent intent = new Intent(WHSingleCamVisionAssociation.this, ScanCoolerSN.class);
            intent.putExtra("Selected_Device", selectedDevice);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Reports an empty device-type configuration with dialog code 59 and leaves for the next
     * screen; no configuration command is sent.
     */
    private void configurationMissing() {
        try {
            Log.d(TAG, "Fail Configuration file missing for doing Association, Please retry");
            WHUtils.errorDialog(WHSingleCamVisionAssociation.this, 59, (dialog, which) -> {
                dialog.dismiss();
                gotoNextScreen();
            });
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Uptime at which the current scan timer started; set by startTimer.
     */
    private long startTime = 0L;

    /**
     * Shows the time since startTime as mm:ss and reposts itself every 300 ms until stopTimer
     * removes it. Example: 75,400 ms elapsed gives 75 seconds, shown as 01:15.
     */
    private Runnable updateTimerThread = new Runnable() {
        @Override
        public void run() {
            try {
                long timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
                int seconds = (int) (timeInMilliseconds / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;
                sendUpdate(language.get("WarehouseScanningTimer", "Scanning Timer") + " - " + String.format(Locale.ENGLISH, "%02d", minutes) + ":" + String.format(Locale.ENGLISH, "%02d", seconds), false);
                mHandler.postDelayed(this, 300);
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
    };

    /**
     * Posting with no delay shows 00:00 at once; uptimeMillis does not advance while the device is
     * in deep sleep.
     */
    private void startTimer() {
        startTime = SystemClock.uptimeMillis();
        mHandler.postDelayed(updateTimerThread, 0);
    }

    /**
     * Removes the pending tick; startTime keeps its value until the next startTimer.
     */
    private void stopTimer() {
        mHandler.removeCallbacks(updateTimerThread);
    }

    /**
     * cancel(true) may interrupt the upload thread; isCancel also makes the response handler stop
     * the loop.
     */
    private void stopUploadOfflineAssociationData() {
        if (uploadOfflineAssociationData != null && !uploadOfflineAssociationData.isCancelled()) {
            uploadOfflineAssociationData.cancel(true);
            uploadOfflineAssociationData = null;
        }
    }

    /**
     * Writes the message line directly, so it must be called on the UI thread, as onDisconnect
     * does.
     */
    private void updateDFUMessages(String message) {
        try {
            binding.txtMessage.setText(message);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Releases the manager and any old DFU object before creating a new one, so the new DFU object
     * is the only one holding the device; setIsDFUMacCommandSupported is set to false for it.
     */
    private void getDFU(String dfuType) {
        try {
            destroyManagerObject();
            destroyDFUObject(dfuType);
            dfu = new DFU(WHSingleCamVisionAssociation.this, WHSingleCamVisionAssociation.this, TAG);
            dfu.setIsDFUMacCommandSupported(false);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Clears the upgrade flag, marks the DFU row done, discards the DFU object and rescans; the
     * reconnect that follows goes through onConnect, where the manager's upgrade flag is read
     * again.
     */
    @Override
    public void onDFUSuccess(SmartDevice smartDevice, String message) {
        isFirmwareUpdateAvailable = false;
        runOnUiThread(() -> {
            binding.imgDFU.setColorFilter(getResources().getColor(R.color.green, null));
            binding.imgDFU.setImageResource(R.drawable.ic_ok_black_24dp);
        });
        destroyDFUObject("onDFUSuccess");
        sendUpdate(language.get("DFUSuccessful", "DFU Successful"), false);
        scanToConnect();
    }

    /**
     * progress is placed into the localized format, so 42 reads Updating Firmware 42% with the
     * default text.
     */
    @Override
    public void onDFUProgress(SmartDevice smartDevice, int progress) {
        sendUpdate(String.format(language.get("UpdatingFirmware", "Updating Firmware %d%%"), progress), false);
    }

    /**
     * Sets isDFUFailed so the next onConnect skips DFU, then offers retry or close.
     */
    @Override
    public void onDFUFailure(SmartDevice smartDevice, String message) {
        MyBugfender.Log.d(TAG, message);
        isFirmwareUpdateAvailable = false;
        isDFUFailed = true;
        destroyDFUObject("onDFUFailure");
        showDFUFailedPopUp(message);
    }

    @Override
    public void onDFUStatusUpdate(SmartDevice smartDevice, String message) {
        sendUpdate(message, false);
    }

    /**
     * Handled like a failure, except that the dialog has only OK.
     */
    @Override
    public void onDFUFileMissing(SmartDevice smartDevice, String message) {
        isFirmwareUpdateAvailable = false;
        destroyDFUObject("onDFUFileMissing");
        isDFUFailed = true;
        showFirmwareFileMissingPopUp(message);
    }

    /**
     * OK releases the DFU object and reconnects the matched device; with isDFUFailed set,
     * onConnect goes on to configuration.
     */
    private void showFirmwareFileMissingPopUp(String message) {
        WHUtils.errorDialog(WHSingleCamVisionAssociation.this,
                message,
                -1,
                (dialog, which) -> {
                    destroyDFUObject("showFirmwareFileMissingPopUp => Close Tap");
                    connect(Utils.smartDeviceForDashboardActivity);
                    dialog.dismiss();
                }, language.get("OK", "OK"));
    }

    /**
     * Retry builds a new DFU object aimed at the reversed static MAC and connects it at once;
     * Close reconnects normally, or rescans when no device is matched. Both leave isDFUFailed set,
     * so a normal reconnect proceeds to configuration.
     */
    private void showDFUFailedPopUp(String message) {
        WHUtils.errorDialog(WHSingleCamVisionAssociation.this,
                message,
                -1,
                (dialog, which) -> {
                    getDFU("showDFUFailedPopUp");
                    if (dfu != null) {
                        if (Utils.smartDeviceForDashboardActivity != null) {
                            dfu.setDFUMacAddress(Utils.reverseMac(getStaticMacAddress(Utils.smartDeviceForDashboardActivity)));
                            Utils.smartDeviceForDashboardActivity.setPassword(Utils.getBLEPassword(
                                    WHSingleCamVisionAssociation.this,
                                    Utils.smartDeviceForDashboardActivity.getAddress(), null));
                            dfu.connect(Utils.smartDeviceForDashboardActivity);
                        } else {
                            Log.d(TAG, "showDFUFailedPopUp: smartDevice is null");
                        }
                    }
                    dialog.dismiss();
                },
                language.get("WarehouseRetry", "Retry"),
                (dialog, which) -> {
                    destroyDFUObject("showDFUFailedPopUp => Close Tap");
                    if (Utils.smartDeviceForDashboardActivity != null) {
                        connect(Utils.smartDeviceForDashboardActivity);
                    } else {
                        scanToConnect();
                    }
                    dialog.dismiss();
                },
                language.get("CLOSE", "Close"));
    }

    /**
     * Releases the DFU object, passing the caller label to its onDestroy, and nulls the field so
     * later checks see no DFU.
     */
    private void destroyDFUObject(String dfuType) {
        if (dfu != null) {
            dfu.onDestroy(dfuType);
            dfu = null;
        }
    }

    /**
     * Indeterminate mode shows the screen as busy; false stops the animation.
     */
    private void showProgressBar(boolean isShow) {
        binding.progressBar.setIndeterminate(isShow);
    }

    /**
     * Recreates the manager with the same settings as onCreate when the DFU path has destroyed it;
     * an existing manager is kept.
     */
    private void initializeManager() {
        try {
            if (connectionManager == null) {
                connectionManager = new SmartDeviceManager(WHSingleCamVisionAssociation.this, WHSingleCamVisionAssociation.this, true);
                connectionManager.setMaxAttempts(2);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Drops the pending timeout before releasing the manager, so no timeout for its last command
     * fires afterwards.
     */
    private void destroyManagerObject() {
        try {
            if (mHandler != null) {
                mHandler.removeCallbacks(cancelCommand);
            }

            if (connectionManager != null) {
                connectionManager.onDestroy();
                connectionManager = null;
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Warns when GPS is switched off while this screen is open. The action is compared with
     * String.matches, other actions in the filter are ignored, and the dialog's button opens the
     * location settings.
     */
    private BroadcastReceiver gpsStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                final String providerName = intent.getStringExtra(LocationManager.EXTRA_PROVIDER_NAME);
                final boolean isProviderEnabled = intent.getBooleanExtra(LocationManager.EXTRA_PROVIDER_ENABLED, false);

                if (LocationManager.GPS_PROVIDER.equalsIgnoreCase(providerName) && !isProviderEnabled) {
                    // Show error dialog to enable GPS
                    WHUtils.errorDialog(context,
                            language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning"),
                            -1, (dialog, which) -> {
                                redirectToGpsSettings(context);
                            }, language.get("TurnOnGPS", "Turn On GPS"));
                }
            }
        }
    };

    /**
     * resolveActivity is checked first because startActivity throws when no app handles the
     * settings action; a toast reports that case.
     */
    private void redirectToGpsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);  // Open GPS settings
        } else {
            Toast.makeText(context, "Unable to open GPS settings", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, including from the location settings:
     * with GPS off it asks to turn it on; otherwise it scans when Bluetooth is on or asks to
     * enable it. Since scanToConnect stops any running scan first, each resume restarts the
     * search.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            WHUtils.errorDialog(this,
                    language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning"),
                    -1, (dialog, which) -> redirectToGpsSettings(WHSingleCamVisionAssociation.this), language.get("TurnOnGPS", "Turn On GPS"));
        } else {
            if (BluetoothUtils.isBluetoothOn(this)) {
                scanToConnect();
            } else {
                BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
            }
        }
    }

    /**
     * Tear-down order: the upload is cancelled first so its thread stops changing records, the
     * scan is stopped with the found flag set so no not-found dialog appears, then DFU, the
     * command timeout and the manager are released, the shared static device is cleared, and the
     * GPS receiver is unregistered.
     */
    @Override
    protected void onDestroy() {
        isCancel = true;
        stopUploadOfflineAssociationData();

        Log.w(TAG, "onDestroy");

        if (mScanner != null) {
            isDeviceFoundInScan = true;
            stopTimer();
            mScanner.stopScanDevice();
        }

        isDFUFailed = false;
        destroyDFUObject(TAG);
        if (mHandler != null) {
            mHandler.removeCallbacks(cancelCommand);
        }
        try {
            if (connectionManager != null) {
                connectionManager.onDestroy();
                connectionManager = null;
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        Utils.smartDeviceForDashboardActivity = null;
        try {
            // unregisterReceiver throws when the receiver is not registered; the catch keeps that
            // from interrupting onDestroy.
            unregisterReceiver(gpsStatusReceiver);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

        super.onDestroy();
    }
}
