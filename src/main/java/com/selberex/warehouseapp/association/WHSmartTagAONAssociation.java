package com.selberex.warehouseapp.association;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import com.selberex.warehouseapp.databinding.WhDialogMessageBinding;
import com.selberex.warehouseapp.databinding.WhDialogUploadAssociationBinding;
import com.selberex.warehouseapp.databinding.WhSmartTagAonAssociationBinding;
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
import java.net.HttpURLConnection;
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
 * The activity is its own listener for the scanner, the connection manager and the DFU object, so
 * every BLE result arrives through the callback methods below and changes the fields of this
 * instance.
 */
public class WHSmartTagAONAssociation extends BaseActivity implements ScannerCallback, SmartDeviceCallback, DFUCallback {
    /**
     * Also used as the scanner name and as the "from" text when onDestroy releases the DFU object.
     */
    private static final String TAG = "WHASmartTagAon";
    private WhSmartTagAonAssociationBinding binding;
    private WhDialogUploadAssociationBinding dialogBinding;
    /**
     * Read from the "Selected_Device" extra (0 when absent) and only handed back to ScanCoolerSN
     * by gotoNextScreen.
     */
    private int selectedDevice = 0;
    /**
     * Exactly one of coolerSN and technicalId is filled, both from the "CoolerSN" extra, depending
     * on isCoolerSNSelected; the other stays "". Only coolerSN is written into the whitelist row,
     * so in technical-id mode that row gets "" as its cooler id.
     */
    private String coolerSN = "";
    private String technicalId = "";
    /**
     * Shown in the BT SN field and inserted into the final success message.
     */
    private String deviceSerialNumber = "";
    /**
     * MAC of the only tag this screen works with; the scanner is limited to it and onDeviceFound
     * compares against it ignoring case, so an empty value means no scan result is ever accepted.
     */
    private String macAddress = "";
    /**
     * Set to null by destroyManagerObject before a firmware update and rebuilt by
     * initializeManager inside connect, so code that uses it checks for null first.
     */
    private SmartDeviceManager connectionManager = null;
    private Handler mHandler = null;
    /**
     * Guards the reconnect dialog: connect clears it, onConnect sets it, and onDisconnect shows
     * the dialog only while it is false and then sets it. cancelCommand and
     * initExecuteForAssociation clear it on purpose so that the following disconnect offers a
     * retry.
     */
    private boolean isConnectedSingleTime = false;
    /**
     * Last command handed to the manager; cancelCommand names it in its timeout message.
     */
    private Commands mCurrentCommand = null;
    /**
     * True from the start of the step chain until a step fails or connect runs again; while true,
     * onCommandData and onDisconnect report results to the chain.
     */
    private boolean isConfigurationRunning = false;
    /**
     * From the "choose_what_to_scan" extra, true by default; decides whether the scanned text is
     * stored as cooler SN or as technical id.
     */
    private boolean isCoolerSNSelected;
    /**
     * Step-to-row maps rebuilt by makeCommandList; only steps with a visible row are keys, and
     * updateExecutionCommandStatus acts only on those keys.
     */
    private HashMap<ProcessStepInstallationCommand, ImageView> installationCommandImageViewKeyList = new HashMap<>();
    private HashMap<ProcessStepInstallationCommand, TextView> installationCommandTextViewKeyList = new HashMap<>();
    /**
     * Suppresses the "not found" dialog in stopScanProcess; also set true while a scan is being
     * stopped on purpose.
     */
    private boolean isDeviceFoundInScan = false;
    private BluetoothLeScanner mScanner;
    private Language language = null;
    //region Firmware Update
    private boolean isDeleteTelemetryData = false;
    /**
     * Read from the manager in onConnect; while true and no DFU has failed, a disconnect starts
     * the firmware update instead of a retry.
     */
    private boolean isFirmwareUpdateAvailable = false;
    private DFU dfu = null;
    /**
     * Once set by a DFU failure or missing file it stays true until onDestroy, so later
     * connections skip the update and go straight to configuration.
     */
    private boolean isDFUFailed = false;
    //endregion
    private final Runnable cancelCommand = new Runnable() {
        @Override
        public void run() {
            try {
                MyBugfender.Log.w(TAG, "cancelCommand");
                sendUpdate(mCurrentCommand.toString() + ": Timed out", false);
                binding.progressBar.setIndeterminate(false);
                if (isConfigurationRunning) {
                    updateExecutionCommandStatus(currentStepSetCommandDetail, false);
                } else {
                    // Clearing the flag before disconnecting makes onDisconnect show the reconnect
                    // dialog for this timeout.
                    isConnectedSingleTime = false;
                    restartDisconnect();
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
    };
    //region Association
    private ProcessStepInstallationCommand currentStepSetCommand = ProcessStepInstallationCommand.START;
    /**
     * Step whose result the screen is waiting for; it follows currentStepSetCommand on every
     * advance but stays put when a failure forces FAIL, so the failed row keeps its red mark.
     */
    private ProcessStepInstallationCommand currentStepSetCommandDetail = ProcessStepInstallationCommand.START;
    /**
     * Fixed transition table of the chain: START, ERASE_DATA, SET_DEFAULT_COOLER_ID, SET_RTC and
     * so on down to ADVERTISEMENT_ON, then DO_ASSOCIATION. For example, a success reported while
     * on GLOBAL_TX moves the chain to EDDYSTONE_FRAME_TYPE_COMMAND and posts its execution.
     */
    private Runnable nextStepSetCommands = new Runnable() {
        @Override
        public void run() {
            try {
                switch (currentStepSetCommand) {
                    case START:
                        // Opens the window in which onCommandData advances without checking the
                        // status; it covers the ERASE_DATA and SET_DEFAULT_COOLER_ID responses.
                        isDeleteTelemetryData = true;
                        currentStepSetCommand = ProcessStepInstallationCommand.ERASE_DATA;
                        break;
                    case ERASE_DATA:
                        currentStepSetCommand = ProcessStepInstallationCommand.SET_DEFAULT_COOLER_ID;
                        break;
                    case SET_DEFAULT_COOLER_ID:
                        // Closes that window: from SET_RTC on every response goes through
                        // updateExecutionCommandStatus and a failure stops the chain.
                        isDeleteTelemetryData = false;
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
                        currentStepSetCommand = ProcessStepInstallationCommand.SAVE_SCANNED_COOLER_SN;
                        break;
                    case SAVE_SCANNED_COOLER_SN:
                        currentStepSetCommand = ProcessStepInstallationCommand.SAVE_ASSOCIATE_STATUS_TIME;
                        break;
                    case SAVE_ASSOCIATE_STATUS_TIME:
                        currentStepSetCommand = ProcessStepInstallationCommand.ADVERTISEMENT_ON;
                        break;
                    // FAIL leads to itself, so the posted execution runs fail() instead of another
                    // command.
                    case FAIL:
                        currentStepSetCommand = ProcessStepInstallationCommand.FAIL;
                        break;
                    // The last configuration step and DO_ASSOCIATION itself both lead to
                    // DO_ASSOCIATION.
                    case ADVERTISEMENT_ON:
                    case DO_ASSOCIATION:
                        currentStepSetCommand = ProcessStepInstallationCommand.DO_ASSOCIATION;
                        break;
                    default:
                        break;
                }
                // Keeps the awaited step equal to the step about to be sent.
                currentStepSetCommandDetail = currentStepSetCommand;
                // Posted on the main-looper Handler, so the command is sent in a later message on
                // the UI thread.
                mHandler.post(executeCurrentStepSetCommands);
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
    };
    /**
     * Sends the command for the current step; each sending case goes through fetchData, whose
     * response or timeout later re-enters the chain. START only advances, FAIL shows the failure
     * dialog and DO_ASSOCIATION stores and uploads the association, and none of these three sends
     * a BLE command.
     */
    private Runnable executeCurrentStepSetCommands = () -> {
        switch (currentStepSetCommand) {
            case START:
                // The Handler is created in onCreate, so the chain cannot start before that.
                if (mHandler != null) {
                    mHandler.post(nextStepSetCommands);
                }
                break;
            case ERASE_DATA:
                fetchData(Commands.ERASE_EVENT_DATA, null);
                break;
            case SET_DEFAULT_COOLER_ID: //It will unpair from current coolerId
                setDefaultCoolerId();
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
            case SAVE_SCANNED_COOLER_SN:
                saveScannedCoolerSN();
                break;
            case SAVE_ASSOCIATE_STATUS_TIME:
                saveAssociateStatusWithTime();
                break;
            case ADVERTISEMENT_ON:
                setAdvertisementON();
                break;
            case FAIL:
                fail();
                break;
            case DO_ASSOCIATION:
                doAssociation();
                break;
            default:
                break;
        }
    };

    /**
     * Smart Device Default Configuration Information like URL, UID, iBeacon UUID
     */
    private SmartDeviceDefaultConfiguration smartDeviceDefaultConfiguration;
    //endregion
    private int failedUploadCount = 0;
    private int successUploadCount = 0;
    private int currentUploadingIndex = 0;
    private int offlineAssociatedDeviceCount = 0;
    private List<SqLiteAssignedDeviceModel> listAssignedDeviceModel = null;
    private AsyncTaskUploadOfflineAssociationData uploadOfflineAssociationData = null;
    private Dialog uploadAssociationDialog = null;
    /**
     * Volatile because onDestroy sets it on the UI thread while the upload loop reads it on a pool
     * thread; once true, setUploadOfflineAssociationDataResponse returns false at once.
     */
    private volatile boolean isCancel = false;
    //region Scanning Timer
    private long startTime = 0L;
    /**
     * Writes elapsed scan time as mm:ss and reposts itself every 300 ms until stopTimer removes
     * it. For example 125000 ms elapsed gives 125 seconds, then min 2 and secs 5, shown as
     * "02:05".
     */
    private Runnable updateTimerThread = new Runnable() {
        @Override
        public void run() {
            try {
                int secs = (int) ((SystemClock.uptimeMillis() - startTime) / 1000); // in seconds
                int min = secs / 60;
                secs = secs % 60;
                sendUpdate(language.get("WarehouseScanningTimer", "Scanning Timer") + " - " + String.format(Locale.ENGLISH, "%02d", min) + ":" + String.format(Locale.ENGLISH, "%02d", secs), false);
                mHandler.postDelayed(updateTimerThread, 300);
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
    };
    //endregion
    private BroadcastReceiver gpsStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
                String provider = intent.getStringExtra(LocationManager.EXTRA_PROVIDER_NAME);
                // A missing EXTRA_PROVIDER_ENABLED defaults to false, so a GPS change event
                // without that extra is treated as GPS off.
                if (LocationManager.GPS_PROVIDER.equalsIgnoreCase(provider) &&
                        !intent.getBooleanExtra(LocationManager.EXTRA_PROVIDER_ENABLED, false)) {
                    WHUtils.errorDialog(context, language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning"),
                            -1, (dialogInterface, i) -> redirectToGpsSettings(context), language.get("TurnOnGPS", "Turn On GPS"));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = Language.getInstance();

        if (getIntent() != null && getIntent().getExtras() != null) {
            selectedDevice = getIntent().getExtras().getInt("Selected_Device", 0);

            deviceSerialNumber = getIntent().getExtras().getString("BTSN", "");
            macAddress = getIntent().getExtras().getString("MACADDRESS", "");

            // The same "CoolerSN" extra fills either coolerSN or technicalId, depending on this
            // flag.
            isCoolerSNSelected = getIntent().getExtras().getBoolean("choose_what_to_scan", true);

            if (isCoolerSNSelected) {
                coolerSN = getIntent().getExtras().getString("CoolerSN", "");
            } else {
                technicalId = getIntent().getExtras().getString("CoolerSN", "");
            }
        }

        // makeCommandList and setLocalization use binding, so they must run after this line.
        binding = DataBindingUtil.setContentView(this, R.layout.wh_smart_tag_aon_association);
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());
        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, "Smart Tag AON Association"));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        setLocalization();


        // Two connection attempts are allowed; initializeManager builds the manager with the same
        // settings when it has to be recreated.
        connectionManager = new SmartDeviceManager(this, this, true);
        connectionManager.setMaxAttempts(2);
        mScanner = new BluetoothLeScanner(TAG, this, getApplicationContext(), false, false);

        //Add Specific MacAddress
        mScanner.setSpecificMacAddressForScanning(macAddress);
        // Every runnable posted on this Handler, including the step runnables, the timeout and the
        // scan timer, runs on the UI thread.
        mHandler = new Handler(getMainLooper());
        makeCommandList();

        IntentFilter intentFilter = new IntentFilter("android.location.PROVIDERS_CHANGED");
        intentFilter.addAction("android.intent.action.PROVIDER_CHANGED");
        // From API level 33 the receiver is registered with RECEIVER_NOT_EXPORTED; older levels
        // use the two-argument call.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(gpsStatusReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(gpsStatusReceiver, intentFilter);
        }
    }

    /**
     * Besides localized labels, puts coolerSN or technicalId into edtCoolerSN; saveScannedCoolerSN
     * later writes the text of that field to the tag.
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
        binding.txtSaveCoolerSNLabel.setText(language.get("SaveCoolerSN", "Save Cooler SN"));
        binding.txtSaveAssociationStatus.setText(language.get("SaveAssociationStatus", "Save Association Status"));
        binding.txtAdvtOnLabel.setText(language.get("SetAdvertisementON", "Set Advertisement ON"));
        binding.txtFirmwareUpdateLabel.setText(language.get("FirmwareUpdate", "Firmware Update"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(getApplicationContext(), language.get("BackKeyDisabled", "Sorry, Back Key Is Disabled."), Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem home = menu.findItem(R.id.action_home);
        home.setTitle(language.get("MenuHome", "Home"));
        MenuItem uploadAssociationData = menu.findItem(R.id.action_upload_association_data);
        uploadAssociationData.setTitle(language.get("MenuUploadAssociationData", "Upload Association Data"));
        MenuItem successAssociationInfo = menu.findItem(R.id.action_success_association_info);
        successAssociationInfo.setTitle(language.get("MenuSuccessAssociationInfo", "Success Association Info"));
        MenuItem failureAssociationInfo = menu.findItem(R.id.action_failure_association_info);
        failureAssociationInfo.setTitle(language.get("MenuFailureAssociationInfo", "Failure Association Info"));
        MenuItem userFeedback = menu.findItem(R.id.action_user_feedback);
        userFeedback.setTitle(language.get("MenuUserFeedback", "User Feedback"));
        MenuItem logout = menu.findItem(R.id.action_logout);
        logout.setTitle(language.get("MenuLogout", "Logout"));
        MenuItem overview = menu.findItem(R.id.action_association_overview);
        overview.setTitle(language.get("MenuAssociationOverview", "Association Overview"));
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wh_general, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_home) {
            WHUtils.goToHome(this);
        } else if (id == R.id.action_upload_association_data) {
            WHUtils.goToUploadAssociationData(this);
        } else if (id == R.id.action_user_feedback) {
            UserFeedback.sendFeedback(this);
        } else if (id == R.id.action_logout) {
            WHUtils.logout(this, true);
        } else if (id == R.id.action_success_association_info) {
            WHUtils.goToSuccessAssociationInfo(this);
        } else if (id == R.id.action_failure_association_info) {
            WHUtils.goToFailAssociationInfo(this);
        } else if (id == R.id.action_association_overview) {
            WHUtils.goToAssociationOverview(this);
        }
        return super.onOptionsItemSelected(item);
    }

    //region OnActivityResult, onRequestPermissionsResult, connect, disconnect, ondata, onresult, sendupdate, fetchdata, addcommand
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2222) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, language.get("WarehouseFeedbackSent", "Feedback sent"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, language.get("WarehouseFeedbackCancelled", "Feedback cancelled"), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2001) {
            if (BluetoothUtils.isBluetoothOn(this)) {
                scanToConnect();
            } else {
                BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
            }
        }
    }

    //region UI Validation
    private void scanToConnect() {
        if (mScanner != null) {
            stopTimer();
            isDeviceFoundInScan = true;
            mScanner.stopScanDevice();
            showProgressBar(true);

            startTimer();
            isDeviceFoundInScan = false;
            mScanner.startScanDevice(WareHouseUtils.MAX_SCANNER_TIME, true, ScanType.SmartTagAONInstallation);
        }
    }

    @Override
    public void onDeviceFound(final BluetoothLeScanner scanner, final BluetoothLeDeviceStore bluetoothLeDeviceStore, final SmartDevice smartDevice, final Context context, final boolean isNewDeviceFound, final SmartDeviceModel smartDeviceModel) {
        this.runOnUiThread(() -> {
            try {
                // Null device or store, or no target MAC, ends the callback without any change.
                if (smartDevice == null || bluetoothLeDeviceStore == null || TextUtils.isEmpty(macAddress)) {
                    return;
                }
                String scannedMac = smartDevice.getAddress().trim();
                if (macAddress.equalsIgnoreCase(scannedMac)) {
                    Log.w(TAG, "Device Available MACAddress : " + scannedMac);
                    isDeviceFoundInScan = true;

                    showProgressBar(false);

                    if (mScanner != null) {
                        stopTimer();

                        mScanner.stopScanDevice();
                    }

                    // Stored in the static field because initExecuteForAssociation, the DFU code
                    // and connectionRetry read the device from there; onDestroy clears it.
                    Utils.smartDeviceForDashboardActivity = smartDevice;
                    connect(Utils.smartDeviceForDashboardActivity);
                } else {
                    Log.w(TAG, "Device MACAddress Not Match : " + scannedMac);
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        });
    }

    @Override
    public void onScanFinished(BluetoothLeScanner scanner, BluetoothLeDeviceStore bluetoothLeDeviceStore, Context context, boolean deviceFound) {
        Log.w(TAG, "onScanFinished");
        stopScanProcess();
    }

    @Override
    public void onScanFailed(BluetoothLeScanner scanner, BluetoothLeDeviceStore bluetoothLeDeviceStore, Context context, boolean locationPermissionEnabled, int bleStatus) {
        stopScanProcess();
    }

    /**
     * Stops the timer and spinner; unless the activity is finishing or the target was already
     * found, error dialog 61 is shown and its button starts a new scan, so repeated misses loop
     * through this dialog.
     */
    private void stopScanProcess() {
        stopTimer();
        showProgressBar(false);

        if (!isFinishing() && !isDeviceFoundInScan) {
            WHUtils.errorDialog(this, 61, (dialog, which) -> {
                dialog.dismiss();
                scanToConnect();
            });
        }
    }

    //endregion
    //region BLUETOOTH METHODS

    /**
     * Used to connect BLE device for given SmartDevice
     */
    private void connect(final SmartDevice smartDevice) {
        MyBugfender.Log.w(TAG, "connect");
        try {
            // Must come before any use of connectionManager, because the DFU path sets it to null.
            initializeManager();
            isConnectedSingleTime = false;
            isConfigurationRunning = false;

            showProgressBar(true);

            makeCommandList();
            isConnected(false);
            if (smartDevice != null) {
                // This local macAddress is the device's own address and hides the field of the
                // same name.
                String macAddress = smartDevice.getAddress().trim();
                // The password is looked up by MAC address and set on the device before
                // connecting.
                String password = Utils.getBLEPassword(getApplicationContext(), macAddress, null);
                smartDevice.setPassword(password);

                sendUpdate(language.get("ConnectingTo", "Connecting To") + " : " + smartDevice.getSerialNumber(), true);

                if (connectionManager != null) {
                    connectionManager.connect(smartDevice);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Only switches the status text and icon; no connection state is stored.
     */
    private void isConnected(boolean isConnected) {
        if (isConnected) {
            binding.txtDeviceStatus.setText(language.get("DeviceStatusConnected", "Device Status : CONNECTED"));
            binding.imgBleStatus.setColorFilter(getResources().getColor(R.color.green, null));
            binding.imgBleStatus.setImageResource(R.drawable.ic_bluetooth_connected_black_24dp);
        } else {
            binding.txtDeviceStatus.setText(language.get("DeviceStatusDisconnected", "Device Status : DISCONNECTED"));
            binding.imgBleStatus.setColorFilter(getResources().getColor(R.color.coke_red, null));
            binding.imgBleStatus.setImageResource(R.drawable.ic_bluetooth_disabled_black_24dp);
        }
    }

    @Override
    public void onConnect(SmartDevice smartDevice) {
        sendUpdate(language.get("Connected", "Connected"), true);
        MyBugfender.Log.w(TAG, "onConnect");
        isConnectedSingleTime = true;
        this.runOnUiThread(() -> {
            try {
                isConnected(true);
                if (connectionManager != null) {
                    Log.w(TAG, "Firmware : " + connectionManager.getFirmwareNumber());
                    binding.txtFirmware.setText(String.format("%s : %s", language.get("Firmware", "Firmware"), connectionManager.getFirmwareNumber()));

                    //region DFU
                    isFirmwareUpdateAvailable = connectionManager.isFirmwareUpgradeAvailable();
                    if (isFirmwareUpdateAvailable) {
                        //region DFU Failed Not To Re-Run DFU AGAIN
                        if (isDFUFailed) {
                            makeCommandList();
                            binding.firmwareUpdateLayout.setVisibility(View.GONE);
                            initExecuteForAssociation();
                            return;
                        }
                        //endregion

                        binding.firmwareUpdateLayout.setVisibility(View.VISIBLE);
                        makeCommandList();
                        // The firmware update is not started here; it starts from onDisconnect
                        // once this disconnect completes.
                        restartDisconnect();
                    } else {
                        makeCommandList();
                        binding.firmwareUpdateLayout.setVisibility(View.GONE);
                        initExecuteForAssociation();
                    }
                    //endregion
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        });
    }

    /**
     * Used to disconnect connected smart device
     */
    public synchronized void restartDisconnect() {
        MyBugfender.Log.d(TAG, "disconnect", Log.INFO);
        try {
            if (mHandler != null) {
                mHandler.removeCallbacks(cancelCommand);
            }

            if (connectionManager != null && connectionManager.isConnected()) {
                connectionManager.disconnect(true);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Builds the configuration from the device type JSON, overrides URL, UID and iBeacon values
     * with the device row, then after 500 ms starts the chain at START if the link is still up, or
     * offers a reconnect if it dropped.
     */
    private void initExecuteForAssociation() {
        try {
            SqLiteSmartDeviceTypeConfigModel sqLiteSmartDeviceTypeConfigModel = new SqLiteSmartDeviceTypeConfigModel();

            // Uses the static device, so it must only run after onDeviceFound has set it.
            List<SqLiteUnassignedDeviceModel> sqLiteUnassignedDeviceModelList = new SqLiteUnassignedDeviceModel().load(
                    getApplicationContext(),
                    " MacAddress = ?",
                    new String[]{Utils.smartDeviceForDashboardActivity.getAddress().trim()});
            // When the tag has no row in the unassigned table nothing further happens: no dialog
            // and no command.
            if (sqLiteUnassignedDeviceModelList.size() > 0) {
                SqLiteUnassignedDeviceModel sqLiteUnassignedDeviceModel = sqLiteUnassignedDeviceModelList.get(0);
                List<SqLiteSmartDeviceTypeConfigModel> sqLiteSmartDeviceTypeConfigModelList = sqLiteSmartDeviceTypeConfigModel.load(getApplicationContext(),
                        " SmartDeviceTypeId = ?", new String[]{Integer.toString(sqLiteUnassignedDeviceModel.getSmartDeviceTypeId())});
                if (sqLiteSmartDeviceTypeConfigModelList.size() > 0) {
                    if (!TextUtils.isEmpty(sqLiteSmartDeviceTypeConfigModelList.get(0).getSmartDeviceTypeConfig())) {
                        String jsonStr = sqLiteSmartDeviceTypeConfigModelList.get(0).getSmartDeviceTypeConfig();
                        Log.d(TAG, "SmartDeviceTypeConfig : " + jsonStr);
                        JSONObject smartDeviceTypeConfig = new JSONObject(jsonStr);
                        smartDeviceDefaultConfiguration = new SmartDeviceDefaultConfiguration(smartDeviceTypeConfig);

                        // The per-device values replace the ones taken from the type JSON, so the
                        // tag gets its own URL, UID and iBeacon identity.
                        smartDeviceDefaultConfiguration.URLstring = sqLiteUnassignedDeviceModel.getEddystoneURL();
                        smartDeviceDefaultConfiguration.UIDNameSpace = sqLiteUnassignedDeviceModel.getEddystoneUid();
                        smartDeviceDefaultConfiguration.UIDInstanceId = sqLiteUnassignedDeviceModel.getEddystoneNameSpace();
                        smartDeviceDefaultConfiguration.iBeaconUUID = sqLiteUnassignedDeviceModel.getIBeaconUuid();
                        smartDeviceDefaultConfiguration.MajorVersion = sqLiteUnassignedDeviceModel.getIBeaconMajor();
                        smartDeviceDefaultConfiguration.MinorVersion = sqLiteUnassignedDeviceModel.getIBeaconMinor();

                        // The 500 ms delay lets the connection settle; the check inside decides
                        // between the reconnect dialog and starting the chain.
                        mHandler.postDelayed(() -> {
                            if (connectionManager != null) {
                                if (connectionManager.isDisconnected()) {
                                    isConnectedSingleTime = false;
                                    connectionRetry();
                                } else {
                                    isConfigurationRunning = true;
                                    currentStepSetCommand = ProcessStepInstallationCommand.START;
                                    currentStepSetCommandDetail = currentStepSetCommand;
                                    mHandler.post(executeCurrentStepSetCommands);
                                }
                            }
                        }, 500);
                    } else {
                        // A type row with an empty configuration string leads to error dialog 59
                        // and back to ScanCoolerSN.
                        configurationMissing();
                    }
                } else {
                    //region Disconnect
                    runOnUiThread(() -> {
                        Log.d(TAG, language.get("DeviceConfigurationNotAvailable", "Device Configuration not available."));
                        restartDisconnect();
                    });
                    //endregion
                    //region Fail Error Popup & Redirect To Initial Step
                    WHUtils.errorDialog(this, 69, (dialog, which) -> {
                        dialog.dismiss();

                        gotoNextScreen();
                    });
                    //endregion
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onConnectStateChange(final SmartDevice smartDevice, final String state, final Boolean isError) {
        sendUpdate(state, false);
        MyBugfender.Log.w(TAG, "onConnectStateChange Message : " + state + " Failure : " + isError);
    }

    @Override
    public void onDisconnect(final SmartDevice smartDevice) {
        Log.w(TAG, "onDisconnect");
        this.runOnUiThread(() -> {
            try {
                if (mHandler != null) {
                    mHandler.removeCallbacks(cancelCommand);
                }

                binding.progressBar.setIndeterminate(false);
                //region Firmware Update
                if (isFirmwareUpdateAvailable && !isDFUFailed) {
                    // The connection manager is released before DFU takes the device; connect
                    // rebuilds it later through initializeManager.
                    destroyManagerObject();

                    getDFU("onDisconnect");
                    updateDFUMessages(language.get("Connecting", "Connecting..."));

                    // The password is looked up again for the DFU connection from the stored
                    // device.
                    String macAddress = Utils.smartDeviceForDashboardActivity.getAddress();
                    String password = Utils.getBLEPassword(this, macAddress, null);
                    Utils.smartDeviceForDashboardActivity.setPassword(password);

                    if (dfu != null) {
                        //This reverse device mac address for dfu
                        dfu.setDFUMacAddress(Utils.reverseMac(getStaticMacAddress(Utils.smartDeviceForDashboardActivity)));
                        //We have to give small delay between destroy and start DFU
                        mHandler.postDelayed(() -> {
                            dfu.connect(Utils.smartDeviceForDashboardActivity);
                        }, 1000);
                    } else {
                        // dfu is null only when getDFU failed to create it, which is reported like
                        // any DFU failure.
                        onDFUFailure(smartDevice, language.get("UnableToConnectSmartDevice", "Unable to connect to DFU smart device."));
                    }
                } else {
                    //endregion
                    if (isConfigurationRunning) {
                        updateExecutionCommandStatus(currentStepSetCommandDetail, false);
                    }
                    sendUpdate(language.get("Disconnected", "Disconnected"), true);
                    isConnected(false);

                    showProgressBar(false);

                    // The flag is set before the dialog so a second disconnect event does not show
                    // it twice.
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
     * Returns the static MAC stored for this device in the unassigned table, or "" when there is
     * no row, the value is empty or the lookup throws; the caller reverses it for DFU.
     */
    private String getStaticMacAddress(SmartDevice selectedSmartDevice) {
        String staticMac = "";
        if (selectedSmartDevice != null) {
            try {
                SqLiteUnassignedDeviceModel sqLiteUnassignedDeviceModel = new SqLiteUnassignedDeviceModel();
                List<SqLiteUnassignedDeviceModel> sqLiteUnassignedDeviceModelList = sqLiteUnassignedDeviceModel.load(this, "MacAddress = ?", new String[]{selectedSmartDevice.getAddress()});
                if (sqLiteUnassignedDeviceModelList != null && sqLiteUnassignedDeviceModelList.size() > 0) {
                    staticMac = sqLiteUnassignedDeviceModelList.get(0).getStaticMac();
                    Log.d(TAG, "getStaticMacAddress => " + staticMac);

                    if (TextUtils.isEmpty(staticMac)) {
                        staticMac = "";
                    }
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
        return staticMac;
    }

    /**
     * This screen uses no tag data, data progress or image callbacks; they only log.
     */
    @Override
    public void onData(SmartDevice smartDevice, Commands commands, ArrayList<BLETagModel> data, ByteArrayOutputStream bytes) {
        Log.w(TAG, "onData");
    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int commandProgress, int totalTags) {
        Log.w(TAG, "onDataProgress");
    }

    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> dataModels, ByteArrayOutputStream bytes) {
        Log.w(TAG, "onCommandData");
        if (isConfigurationRunning) {
            boolean success = dataModels.get(0).StatusId == 1;
            if (isDeleteTelemetryData) {
                if (dataModels.get(0).Command == Commands.ERASE_EVENT_DATA) {
                    MyBugfender.Log.d(TAG, success ? "Event data erased" : "Event data not erased", Log.INFO);
                }
                mHandler.post(nextStepSetCommands);
            } else {
                updateExecutionCommandStatus(currentStepSetCommandDetail, success);
            }
        }
    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int packType, int progress) {
        Log.w(TAG, "onImageDownloadProgress");
    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean isSuccess, ByteArrayOutputStream bytes) {
        Log.w(TAG, "onImageDownloadCompleted");
    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String message) {
        Log.w(TAG, "onUpdate");
        sendUpdate(message, false);
    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int signalStrength, int counter, double batteryVoltage, String macAddress) {
    }

    /**
     * Every status text goes through here so that the toast and the message line are changed on
     * the UI thread, whichever thread reports.
     */
    private void sendUpdate(final String message, final Boolean showToast) {
        Log.w(TAG, "sendUpdate : " + message);
        this.runOnUiThread(() -> {
            if (showToast) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
            binding.txtMessage.setText(message);
        });
    }

    /**
     * Shows the reconnect dialog (error 64) only while a device is stored; its Yes rescans and its
     * No goes home.
     */
    private synchronized void connectionRetry() {
        try {
            if (Utils.smartDeviceForDashboardActivity != null) {
                showCustomErrorOrAlertMessageWithButtonDialog(this, 64, "FF0000", true);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Sends only when a device is stored and the manager is ready. A manager that is not ready
     * gets the reconnect dialog instead, and then no timeout is armed, so the chain waits for the
     * user. No device or manager gives error dialog 68.
     */
    private void fetchData(Commands command, byte[] cmdValue) {
        if (Utils.smartDeviceForDashboardActivity != null && connectionManager != null) {
            if (!connectionManager.isReady()) {
                connectionRetry();
            } else {
                executeCommand(command, cmdValue);
            }
        } else {
            WHUtils.errorDialog(this, 68, (dialog, which) -> {
                dialog.dismiss();
            });
        }
    }

    /**
     * Execute Command To do any operation
     */
    private synchronized void executeCommand(final Commands command, final byte[] dataBytes) {
        mHandler.postDelayed(() -> {
            mCurrentCommand = command;
            mHandler.removeCallbacks(cancelCommand);
            mHandler.postDelayed(cancelCommand, 5000);
            Log.w(TAG, "Executing command:" + command.toString());
            if (connectionManager != null) {
                connectionManager.sendCommand(command, dataBytes);
            }
        }, 100);
    }
    //endregion
    //region execute command for associate value

    /**
     * UI update using current command status
     */
    private void updateExecutionCommandStatus(ProcessStepInstallationCommand commandId, boolean isSuccess) {
        if (mHandler != null) {
            mHandler.removeCallbacks(cancelCommand);
        }

        this.runOnUiThread(() -> {
            if (installationCommandImageViewKeyList != null && installationCommandTextViewKeyList != null) {
                ImageView imageView = installationCommandImageViewKeyList.get(commandId);
                TextView textView = installationCommandTextViewKeyList.get(commandId);
                // Steps without a row (START, ERASE_DATA, SET_DEFAULT_COOLER_ID, FAIL,
                // DO_ASSOCIATION) get neither a mark nor an advance here.
                if (imageView != null && textView != null) {
                    if (isSuccess) {
                        imageView.setColorFilter(getResources().getColor(R.color.green, null));
                        imageView.setImageResource(R.drawable.ic_ok_black_24dp);
                        textView.setTextColor(getResources().getColor(R.color.colorPrimary, null));

                        mHandler.post(nextStepSetCommands);
                    } else {
                        imageView.setColorFilter(getResources().getColor(R.color.coke_red, null));
                        imageView.setImageResource(R.drawable.ic_cancel_black_24dp);
                        textView.setTextColor(getResources().getColor(R.color.textColor, null));

                        // Cleared before FAIL runs, so the disconnect that fail() causes does not
                        // report the step again.
                        isConfigurationRunning = false;

                        currentStepSetCommand = ProcessStepInstallationCommand.FAIL;
                        mHandler.post(nextStepSetCommands);
                    }
                }
            }
        });
    }

    /**
     * Used to make Command List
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

        binding.imgSaveCoolerSN.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgSaveCoolerSN.setImageResource(R.drawable.ic_pending_black_24dp);

        binding.imgSaveAssociationStatus.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgSaveAssociationStatus.setImageResource(R.drawable.ic_pending_black_24dp);

        binding.imgSetAdvertisementOn.setColorFilter(getResources().getColor(R.color.orange, null));
        binding.imgSetAdvertisementOn.setImageResource(R.drawable.ic_pending_black_24dp);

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
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.SAVE_SCANNED_COOLER_SN, binding.imgSaveCoolerSN);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.SAVE_ASSOCIATE_STATUS_TIME, binding.imgSaveAssociationStatus);
        installationCommandImageViewKeyList.put(ProcessStepInstallationCommand.ADVERTISEMENT_ON, binding.imgSetAdvertisementOn);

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
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.SAVE_SCANNED_COOLER_SN, binding.txtSaveCoolerSNLabel);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.SAVE_ASSOCIATE_STATUS_TIME, binding.txtSaveAssociationStatus);
        installationCommandTextViewKeyList.put(ProcessStepInstallationCommand.ADVERTISEMENT_ON, binding.txtAdvtOnLabel);
    }

    //region Set Default Cooler Id
    private void setDefaultCoolerId() {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(3);
            stream.write("NA".getBytes());

            byte[] cmdValue = stream.toByteArray();

            fetchData(Commands.SET_ASSOSIATION_PARAMETERS, cmdValue);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            mHandler.post(cancelCommand);
        }
    }
    //endregion

    //region Set RTC
    private void setRealTimeClock() {
        // The time payload comes from SmartDeviceUtils for the device the manager holds.
        byte[] cmdValue = SmartDeviceUtils.getCurrentTimeUtc(connectionManager.getDevice());
        fetchData(Commands.SET_REAL_TIME_CLOCK, cmdValue);
    }
    //endregion

    //region Update Heartbeat Interval
    private void updateHeartbeatInterval() {
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so a HealthInterval of 300
        // would go out as 44.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] cmdValue;

        stream.write(smartDeviceDefaultConfiguration.HealthInterval);
        cmdValue = stream.toByteArray();

        fetchData(Commands.SET_INTERVAL, cmdValue);
    }
    //endregion

    //region Update Advertisement Frequency
    private void updateAdvertisementFrequency() {
        // Sends the advertisement frequency as a two-byte little-endian short, for example 1000 as
        // E8 03.
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            byte[] cmdValue;
            ByteBuffer buffer = ByteBuffer.allocate(2);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putShort(smartDeviceDefaultConfiguration.AdvertisementFrequency);
            stream.write(buffer.array());

            cmdValue = stream.toByteArray();

            fetchData(Commands.SET_ADVERTISING_PERIOD, cmdValue);
        } catch (IOException e) {
            MyBugfender.Log.e(TAG, e);
            mHandler.post(cancelCommand);
        }
    }
    //endregion

    //region Update GLobal Tx Power
    private void updateGlobalTXPower() {
        // Payload is 1, 1 and the global TX power cast to one byte, so -4 goes out as FC.
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            byte[] cmdValue;
            stream.write(1);
            stream.write(1);
            ByteBuffer buffer = ByteBuffer.allocate(1);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte) smartDeviceDefaultConfiguration.GlobalTXPower);
            stream.write(buffer.array());
            cmdValue = stream.toByteArray();

            fetchData(Commands.SET_GLOBAL_TX_POWER, cmdValue);
        } catch (IOException e) {
            MyBugfender.Log.e(TAG, e);
        }
    }
    //endregion

    //region Eddystone Frame Type Command
    private void eddyStoneFrameTypeCommand() {
        // Ten bytes: 1, 1, the four frame flags for iBeacon, UID, URL and TLM, then the four
        // matching energy-saving flags, each cut to its low 8 bits.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(1);
        stream.write(1);
        stream.write(smartDeviceDefaultConfiguration.iBeaconFrame);
        stream.write(smartDeviceDefaultConfiguration.uidFrame);
        stream.write(smartDeviceDefaultConfiguration.urlFrame);
        stream.write(smartDeviceDefaultConfiguration.tlmFrame);
        stream.write(smartDeviceDefaultConfiguration.iBeaconFrameEnergySaving);
        stream.write(smartDeviceDefaultConfiguration.eddyStoneUIDEnergySaving);
        stream.write(smartDeviceDefaultConfiguration.eddyStoneURLEnergySaving);
        stream.write(smartDeviceDefaultConfiguration.eddyStoneTLMEnergySaving);
        byte[] cmdValue = stream.toByteArray();

        fetchData(Commands.SET_EDDYSTONE, cmdValue);
    }
    //endregion

    //region iBeacon UUID Command
    private void eddyStoneIBeaconUUIDCommand() {
        // Payload is 2, 1 and the iBeacon UUID with dashes removed, turned from hex into bytes; a
        // null UUID is sent as an empty hex string. A standard 36-character UUID leaves 32 hex
        // digits.
        byte[] cmdValue;
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(2);
            stream.write(1);
            stream.write(Utils.hexToBytes((smartDeviceDefaultConfiguration.iBeaconUUID == null ? "" : smartDeviceDefaultConfiguration.iBeaconUUID).replace("-", "")));
            cmdValue = stream.toByteArray();

            fetchData(Commands.SET_EDDYSTONE, cmdValue);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            mHandler.post(cancelCommand);
        }
    }
    //endregion

    //region Major Minor Command
    private void eddyStoneIBeaconMajorMinorCommand() {
        // Payload is 2, 2, the major and minor values through BinaryReader.writeUInt16, then the
        // RSSI-at-one-meter value cast to one byte.
        byte[] cmdValue;
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(2);
            stream.write(2);
            BinaryReader.writeUInt16(stream, smartDeviceDefaultConfiguration.MajorVersion);
            BinaryReader.writeUInt16(stream, smartDeviceDefaultConfiguration.MinorVersion);
            stream.write((byte) smartDeviceDefaultConfiguration.RSSIat1meter);
            cmdValue = stream.toByteArray();

            fetchData(Commands.SET_EDDYSTONE, cmdValue);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }
    //endregion

    //region iBeacon Broadcast Tx Power Command
    private void eddyStoneIBeaconBroadcastCommand() {
        updateEddystoneBroadcast(2, 3);
    }
    //endregion

    private void updateEddystoneBroadcast(int frameTypeCommand, int groupId) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(frameTypeCommand);
            stream.write(groupId);
            byte[] cmdValue;

            int broadCastTXPower = 0;
            short interval = 0;
            int broadCastEnergyTXPower = 0;
            short broadCastEnergyInterval = 0;
            // 2 = iBeacon, 3 = Eddystone UID, 4 = Eddystone URL, 5 = Eddystone TLM
            switch (frameTypeCommand) {
                case 2:
                    broadCastTXPower = smartDeviceDefaultConfiguration.IBeaconTXPower;
                    interval = smartDeviceDefaultConfiguration.IBeaconAdvertisementInterval;
                    broadCastEnergyTXPower = smartDeviceDefaultConfiguration.IBeaconEnergySavingTXPower;
                    broadCastEnergyInterval = smartDeviceDefaultConfiguration.IBeaconEnergySavingAdvertiseInterval;
                    break;
                case 3:
                    broadCastTXPower = smartDeviceDefaultConfiguration.EddyStoneUIDTXPower;
                    interval = smartDeviceDefaultConfiguration.EddyStoneUIDAdvertisementInterval;
                    broadCastEnergyTXPower = smartDeviceDefaultConfiguration.EddyStoneUIDEnergySavingTXPower;
                    broadCastEnergyInterval = smartDeviceDefaultConfiguration.EddyStoneUIDEnergySavingAdvertiseInterval;
                    break;
                case 4:
                    broadCastTXPower = smartDeviceDefaultConfiguration.EddyStoneURLTXPower;
                    interval = smartDeviceDefaultConfiguration.EddyStoneURLAdvertisementInterval;
                    broadCastEnergyTXPower = smartDeviceDefaultConfiguration.EddyStoneURLEnergySavingTXPower;
                    broadCastEnergyInterval = smartDeviceDefaultConfiguration.EddyStoneURLEnergySavingAdvertiseInterval;
                    break;
                case 5:
                    broadCastTXPower = smartDeviceDefaultConfiguration.EddyStoneTLMTXPower;
                    interval = smartDeviceDefaultConfiguration.EddyStoneTLMAdvertisementInterval;
                    broadCastEnergyTXPower = smartDeviceDefaultConfiguration.EddyStoneTLMEnergySavingTXPower;
                    broadCastEnergyInterval = smartDeviceDefaultConfiguration.EddyStoneTLMEnergySavingAdvertiseInterval;
                    break;
            }
            // Negative powers wrap as one signed byte, for example -8 becomes F8; an interval of
            // 1000 is written E8 03.
            stream.write((byte) broadCastTXPower);
            ByteBuffer buffer = ByteBuffer.allocate(2);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putShort(interval);
            stream.write(buffer.array());
            stream.write((byte) broadCastEnergyTXPower);
            ByteBuffer byteBuffer = ByteBuffer.allocate(2);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putShort(broadCastEnergyInterval);
            stream.write(byteBuffer.array());

            cmdValue = stream.toByteArray();
            fetchData(Commands.SET_EDDYSTONE, cmdValue);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            mHandler.post(cancelCommand);
        }
    }

    //region Eddystone UID Command
    private void eddyStoneUidCommand() {

        byte[] cmdValue;
        try {
            // A null namespace or instance id throws here, which the catch turns into the timeout
            // path.
            String nameSpace = smartDeviceDefaultConfiguration.UIDNameSpace.replace("-", "");
            String instanceId = smartDeviceDefaultConfiguration.UIDInstanceId.replace("-", "");

            cmdValue = new byte[6 + 13];

            cmdValue[0] = 3;
            cmdValue[1] = 1;
            // Arrays.copyOf pads short input with zero bytes and cuts long input, so an 8-byte
            // namespace gets two zero bytes and a 12-byte one keeps its first ten.
            byte[] namespaceBytes = Arrays.copyOf(Utils.hexToBytes(nameSpace), 10);
            byte[] instanceIdBytes = Arrays.copyOf(Utils.hexToBytes(instanceId), 6);
            System.arraycopy(namespaceBytes, 0, cmdValue, 2, namespaceBytes.length);
            System.arraycopy(instanceIdBytes, 0, cmdValue, namespaceBytes.length + 2, instanceIdBytes.length);

            fetchData(Commands.SET_EDDYSTONE, cmdValue);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            mHandler.post(cancelCommand);
        }
    }
    //endregion

    //region Eddystone UID Broadcast TX Power Command
    private void eddyStoneUidBroadcastCommand() {
        updateEddystoneBroadcast(3, 3);
    }
    //endregion

    //region Eddystone URL
    //region Update Eddystone URL Command
    private void updateEddystoneUrlCommand() {
        // Builds a 19-byte payload: 4, 1, the scheme index, up to 16 bytes of URL text (15 when a
        // domain code follows), one domain code byte, then as much of the remaining path as still
        // fits. Every scheme prefix from Utils.urlSchemePrefix that occurs is removed, and the
        // last one matched sets the scheme byte. Only the first domain code from
        // Utils.urlDomainCode that occurs is used; the text after it becomes the extension and the
        // text before it stays as the URL.
        try {
            // The array starts zeroed, so any space the URL text and extension do not fill is sent
            // as zero bytes.
            byte[] cmdValue = new byte[16 + 3];

            cmdValue[0] = 4;
            cmdValue[1] = 1;

            String URL = smartDeviceDefaultConfiguration.URLstring;
            byte urlScheme = 0x00;
            for (int i = 0; i < Utils.urlSchemePrefix.length; i++) {
                if (URL.indexOf(Utils.urlSchemePrefix[i]) > -1) {
                    URL = URL.replace(Utils.urlSchemePrefix[i], "");
                    urlScheme = (byte) i;
                }
            }
            int startIndex = -1;
            int urlExtensionCode = -1;
            for (int i = 0; i < Utils.urlDomainCode.length; i++) {
                startIndex = URL.indexOf(Utils.urlDomainCode[i]);
                if (startIndex > -1) {
                    urlExtensionCode = i;
                    break;
                }
            }
            String extension = "";
            if (urlExtensionCode > -1) {
                extension = URL.substring(startIndex + Utils.urlDomainCode[urlExtensionCode].length());
                URL = URL.substring(0, startIndex);
            }
            cmdValue[2] = urlScheme;

            // When the text left after removing scheme and domain contains the checked domain and
            // something follows its first '/', that part is replaced by its trimmed form;
            // String.replace swaps every literal occurrence of it.
            if (URL.indexOf("eiot.co") > -1) {
                if (URL.indexOf('/') > -1 && !URL.substring(URL.indexOf('/') + 1).equalsIgnoreCase("")) {
                    URL = URL.replace(URL.substring(URL.indexOf('/') + 1), URL.substring(URL.indexOf('/') + 1).trim());
                }
            }

            // getBytes uses the platform charset, so a character needing more than one byte uses
            // more of the 15 or 16 places.
            byte[] urlBytes = URL.getBytes();
            int length = urlBytes.length;
            // 16 bytes at most, 15 when the domain code byte must follow.
            int maxLength = urlExtensionCode > -1 ? 15 : 16;
            if (length > maxLength) {
                length = maxLength;
            }
            // For example 10 bytes of URL text with a domain code give length 10: text at index 3
            // to 12, code byte at 13, extension from 14.
            System.arraycopy(urlBytes, 0, cmdValue, 3, length);

            if (urlExtensionCode > -1) {
                // Domain code 0 with nothing after it is sent as 7 rather than 0; every other code
                // is sent as its index.
                if (extension.isEmpty() && urlExtensionCode == 0) {
                    cmdValue[3 + length] = 7;
                } else {
                    cmdValue[3 + length] = (byte) urlExtensionCode;
                }
            }

            if (!extension.isEmpty() || !extension.equalsIgnoreCase("")) {
                byte[] extensionBytes = extension.getBytes();
                int extensionBytesLength = extensionBytes.length;
                // The extension is clipped to end at byte 18; in the 10-byte example it may use
                // indexes 14 to 18, five bytes, so an 8-byte extension loses its last three. With
                // 15 bytes of text the code sits at 18 and no extension fits.
                if (((4 + length) + extensionBytesLength) > (3 + 16)) {
                    extensionBytesLength = (3 + 16) - (4 + length);
                }
                System.arraycopy(extensionBytes, 0, cmdValue, 4 + length, extensionBytesLength);
            }

            byte[] finalCmdValue = cmdValue;
            // This step waits 100 ms more before fetchData, on top of the 100 ms delay in
            // executeCommand.
            mHandler.postDelayed(() -> {
                fetchData(Commands.SET_EDDYSTONE, finalCmdValue);
            }, 100);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            mHandler.post(cancelCommand);
        }
    }
    //endregion

    //region Eddystone URL Broadcast TX Command
    private void eddyStoneUrlBroadcastCommand() {
        updateEddystoneBroadcast(4, 3);
    }
    //endregion
    //endregion

    //region Eddystone TLM Broadcast Command
    private void eddyStoneTlmBroadcastCommand() {
        updateEddystoneBroadcast(5, 3);
    }
    //endregion

    //region Save Scanned Cooler SN Command
    private void saveScannedCoolerSN() {

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(3);

            stream.write(binding.edtCoolerSN.getText().toString().getBytes());
            byte[] cmdValue = stream.toByteArray();

            fetchData(Commands.SET_ASSOSIATION_PARAMETERS, cmdValue);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            mHandler.post(cancelCommand);
        }
    }
    //endregion

    //region Save Association Status Time Command
    private void saveAssociateStatusWithTime() {
        // Six bytes: 1, 1 and the current Unix time in seconds as a four-byte little-endian int.
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(1);
            stream.write(1);

            int unixTimestamp = (int) (System.currentTimeMillis() / 1000);

            byte[] cmdValue;
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(unixTimestamp);
            stream.write(buffer.array());
            cmdValue = stream.toByteArray();

            fetchData(Commands.SET_ASSOSIATION_PARAMETERS, cmdValue);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            mHandler.post(cancelCommand);
        }
    }
    //endregion

    //region Set Advertisement ON Command
    private void setAdvertisementON() {
        // One byte with value 1, sent with Commands.SET_DEEP_SLEEP.
        byte[] cmdValue = new byte[1];

        cmdValue[0] = 0b1;

        fetchData(Commands.SET_DEEP_SLEEP, cmdValue);
    }
    //endregion

    //region FAIL Command
    private void fail() {
        try {
            currentStepSetCommand = ProcessStepInstallationCommand.START;
            restartDisconnect();

            WHUtils.errorDialog(this, 58, (dialog, which) -> {
                dialog.dismiss();

                scanToConnect();
            });
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }
    //endregion

    //region Do Association Command
    private void doAssociation() {
        currentStepSetCommand = ProcessStepInstallationCommand.DO_ASSOCIATION;
        restartDisconnect();
        saveOfflineAssociation();

        if (Utils.isNetworkAvailable(this)) {
            listAssignedDeviceModel = new SqLiteAssignedDeviceModel().getAssociationData(this);
            offlineAssociatedDeviceCount = listAssignedDeviceModel.size();
            // With no pending rows nothing is uploaded and no dialog follows.
            if (offlineAssociatedDeviceCount > 0) {
                startUploadOfflineAssociationData();
            }
        } else {
            Log.i(TAG, "Internet is not available");

            WHUtils.errorDialog(this, 63, (dialog, which) -> {
                dialog.dismiss();

                WHUtils.goToHome(this);
            });
        }
    }

    /**
     * Used to start uploading offline association data
     */
    private synchronized void startUploadOfflineAssociationData() {
        if (uploadOfflineAssociationData == null) {
            uploadOfflineAssociationData = new AsyncTaskUploadOfflineAssociationData();
            uploadOfflineAssociationData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "UploadOfflineAssociationData");
        }
    }

    /**
     * Used to show upload association data dialog
     */
    private void showUploadAssociationDialog() {
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.wh_dialog_upload_association, null, false);
        uploadAssociationDialog = new Dialog(this);
        uploadAssociationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        uploadAssociationDialog.setContentView(dialogBinding.getRoot());
        dialogBinding.txtAssociationUploadFailedCount.setText(String.format(Locale.ENGLISH, "%s %d", language.get("FAIL", "Fail"), failedUploadCount));
        dialogBinding.txtAssociationUploadSuccessCount.setText(String.format(Locale.ENGLISH, "%s %d", language.get("Success", "Success"), successUploadCount));
        uploadAssociationDialog.show();
    }

    /**
     * Used to dismiss upload association data dialog
     */
    private void dismissUploadAssociationDialog() {
        if (uploadAssociationDialog != null && uploadAssociationDialog.isShowing()) {
            uploadAssociationDialog.dismiss();
        }
    }

    /**
     * Uploads the record at currentUploadingIndex and, through
     * setUploadOfflineAssociationDataResponse, calls itself for the next one, so it recurses once
     * per record. With three records that all succeed, indexes 0, 1 and 2 are sent and index 3
     * returns true. A null or empty list, lost network or a thrown exception gives false.
     */
    private synchronized boolean getUploadOfflineAssociationDataResponse() {
        if (Utils.isNetworkAvailable(this)) {
            try {
                if (listAssignedDeviceModel != null && listAssignedDeviceModel.size() > 0) {
                    if (currentUploadingIndex < listAssignedDeviceModel.size()) {
                        Log.d(TAG, "current_uploading_index => " + currentUploadingIndex);
                        updateCurrentUploadingCount(currentUploadingIndex + 1);
                        // The static credentials are rebuilt from the stored user name, password
                        // and prefix before each record is sent.
                        Common.harborCredentials = new HarborCredentials(
                                SPreferences.getUserName(this),
                                SPreferences.getPassword(this),
                                SPreferences.getPrefix_Index(this));

                        Map<String, String> apiParams = new HashMap<>();
                        apiParams.put("bdToken", SPreferences.getBdToken(this));
                        apiParams.put("userName", SPreferences.getUserName(this));
                        String macAddress = listAssignedDeviceModel.get(currentUploadingIndex).getMacAddress();
                        apiParams.put("CoolerId", listAssignedDeviceModel.get(currentUploadingIndex).getCoolerId());
                        apiParams.put("TechnicalId", listAssignedDeviceModel.get(currentUploadingIndex).getTechnicalId());
                        apiParams.put("MacAddress", macAddress);
                        apiParams.put("associatedOn", listAssignedDeviceModel.get(currentUploadingIndex).getAssociatedOn());

                        updateMessage(language.get("UploadingDataMacAddress", "Uploading data of MacAddress") + " : " + macAddress);

                        String baseURL = Config.getBaseURL(this, SPreferences.getPrefix_Index(this));
                        WHApiCallbackImpl apiCallback = new WHApiCallbackImpl(Config.getBaseURL(this, SPreferences.getPrefix_Index(this)), this);
                        // The API call is made on the calling pool thread and blocks it until a
                        // response or error is returned.
                        return setUploadOfflineAssociationDataResponse(apiCallback.callAddAssociation(baseURL, apiParams), listAssignedDeviceModel.get(currentUploadingIndex));
                    } else {
                        return true;
                    }
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        } else {
            // Without network the loop stops with error dialog 63, and the records not yet sent
            // stay pending.
            WHUtils.errorDialog(this, 63, (dialog, which) -> {
                dialog.dismiss();

                gotoNextScreen();
            });
        }
        return false;
    }

    /**
     * Records the result of one upload and decides whether to go on. Success or an
     * application-level failure both save the record into the matching table, delete it from the
     * pending table, and continue with the next index. Unauthorized, exception and other HTTP
     * codes show a dialog and stop with false.
     */
    private synchronized boolean setUploadOfflineAssociationDataResponse(HttpModel httpModel, SqLiteAssignedDeviceModel associationDeviceModel) {
        if (isCancel) {
            return false;
        }
        if (httpModel != null) {
            try {
                if (httpModel.getStatusCode() == HttpURLConnection.HTTP_OK) {
                    JSONObject jsonObject = new JSONObject(httpModel.getResponse());
                    // optBoolean gives false when "success" is missing, so such a reply counts as
                    // a failure.
                    boolean success = jsonObject.optBoolean("success");

                    if (success) {
                        increaseUploadAssociatedDeviceCount();

                        SqLiteSuccessAssociatedDeviceModel sqLiteSuccessAssociatedDeviceModel =
                                new SqLiteSuccessAssociatedDeviceModel();
                        sqLiteSuccessAssociatedDeviceModel.setCoolerId(associationDeviceModel.getCoolerId());
                        sqLiteSuccessAssociatedDeviceModel.setTechnicalId(associationDeviceModel.getTechnicalId());
                        sqLiteSuccessAssociatedDeviceModel.setMacAddress(associationDeviceModel.getMacAddress());
                        sqLiteSuccessAssociatedDeviceModel.setStoreId(associationDeviceModel.getStoreId());
                        sqLiteSuccessAssociatedDeviceModel.setSmartDeviceId(associationDeviceModel.getSmartDeviceId());
                        sqLiteSuccessAssociatedDeviceModel.setAssociatedOn(associationDeviceModel.getAssociatedOn());
                        sqLiteSuccessAssociatedDeviceModel.setResponse(httpModel.getResponse());
                        sqLiteSuccessAssociatedDeviceModel.setSuccessDateTime(DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", new Date()));
                        sqLiteSuccessAssociatedDeviceModel.save(getApplicationContext());

                        // The pending row is deleted only after the success copy is saved.
                        associationDeviceModel.delete(getApplicationContext());

                        currentUploadingIndex++;

                        return getUploadOfflineAssociationDataResponse();
                    } else {
                        increaseFailUploadAssociationDeviceCount();
                        Log.d(TAG, httpModel.getResponse());

                        SqLiteFailAssignedDeviceModel sqLiteFailAssociatedDeviceModel = new SqLiteFailAssignedDeviceModel();
                        sqLiteFailAssociatedDeviceModel.setCoolerId(associationDeviceModel.getCoolerId());
                        sqLiteFailAssociatedDeviceModel.setTechnicalId(associationDeviceModel.getTechnicalId());
                        sqLiteFailAssociatedDeviceModel.setMacAddress(associationDeviceModel.getMacAddress());
                        sqLiteFailAssociatedDeviceModel.setStoreId(associationDeviceModel.getStoreId());
                        sqLiteFailAssociatedDeviceModel.setSmartDeviceId(associationDeviceModel.getSmartDeviceId());
                        sqLiteFailAssociatedDeviceModel.setAssociatedOn(associationDeviceModel.getAssociatedOn());
                        sqLiteFailAssociatedDeviceModel.setResponse(httpModel.getResponse());
                        sqLiteFailAssociatedDeviceModel.setFailDateTime(DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", new Date()));
                        sqLiteFailAssociatedDeviceModel.save(this);

                        associationDeviceModel.delete(getApplicationContext());

                        currentUploadingIndex++;

                        // A rejected association also removes the device from the local whitelist.
                        WHUtils.deleteFromWhiteListData(this, associationDeviceModel.getMacAddress());
                        return getUploadOfflineAssociationDataResponse();
                    }
                } else if (httpModel.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // On HTTP 401 the session is marked logged out and expired, and error dialog
                    // 62 logs the user out.
                    SPreferences.setIsLogout(getApplicationContext(), true);
                    SPreferences.setIsSessionExpired(getApplicationContext(), true);

                    WHUtils.errorDialog(this, 62, (dialog, which) -> {
                        dialog.dismiss();

                        try {
                            WHUtils.logout(this, false);
                        } catch (Exception e) {
                            MyBugfender.Log.e(TAG, e);
                        }
                    });
                } else if (httpModel.getException() != null) {
                    // Error 63 is used when the device still reports network, error 65 when it
                    // does not.
                    if (Utils.isNetworkAvailable(this)) {
                        WHUtils.errorDialog(this, 63, (dialog, which) -> {
                            dialog.dismiss();

                            gotoNextScreen();
                        });
                        updateMessage(language.get("CheckInternet", "Please check your internet connection and try again.") + " : " + httpModel.getResponse());
                    } else {
                        WHUtils.errorDialog(this, 65, (dialog, which) -> {
                            dialog.dismiss();

                            gotoNextScreen();
                        });
                        updateMessage(language.get("ServerConnectivityIssue", "Cannot connect to server, please try again.") + " : " + httpModel.getResponse());
                    }
                } else {
                    WHUtils.errorDialog(this, 63, (dialog, which) -> {
                        dialog.dismiss();

                        gotoNextScreen();
                    });
                    updateMessage(language.get("CheckInternet", "Please check your internet connection and try again.") + " : " + httpModel.getResponse());
                }
                return false;
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
        // Reached when the response is null or its handling threw. The upload stops and the
        // remaining records stay pending.
        WHUtils.errorDialog(this, 67, (dialog, which) -> {
            dialog.dismiss();

            gotoNextScreen();
        });
        return false;
    }

    /**
     * A null or empty message clears the line; nothing happens before the upload dialog has been
     * created.
     */
    private void updateMessage(final String message) {
        this.runOnUiThread(() -> {
            if (dialogBinding != null) {
                if (TextUtils.isEmpty(message)) {
                    dialogBinding.txtUploadAssociationCurrentMessage.setText("");
                } else {
                    dialogBinding.txtUploadAssociationCurrentMessage.setText(message);
                }
            }
        });
    }

    /**
     * Shows the 1-based position against the total loaded in doAssociation, for example "Status
     * 2/5".
     */
    private void updateCurrentUploadingCount(final int count) {
        this.runOnUiThread(() -> {
            if (dialogBinding != null) {
                dialogBinding.txtUploadAssociationStatus.setText(String.format(Locale.ENGLISH, "%s %d/%d", language.get("Status", "Status"), count, offlineAssociatedDeviceCount));
            }
        });
    }

    /**
     * The counter is changed on the UI thread; these posts are queued on the main looper before
     * the task's onPostExecute, which reads the counts.
     */
    private void increaseUploadAssociatedDeviceCount() {
        this.runOnUiThread(() -> {
            successUploadCount++;
            if (dialogBinding != null) {
                dialogBinding.txtAssociationUploadSuccessCount.setText(String.format(Locale.ENGLISH, "%s %d", language.get("Success", "Success"), successUploadCount));
            }
        });
    }

    private void increaseFailUploadAssociationDeviceCount() {
        this.runOnUiThread(() -> {
            failedUploadCount++;
            if (dialogBinding != null) {
                dialogBinding.txtAssociationUploadFailedCount.setText(String.format(Locale.ENGLISH, "%s %d", language.get("FAIL", "Fail"), failedUploadCount));
            }
        });
    }

    /**
     * Each unassigned row for the target MAC is copied into the whitelist with password flag 0 and
     * coolerSN as cooler id, then deleted from the unassigned table. With no such row only
     * Common.CreateOfflineAssociation runs.
     */
    private void saveOfflineAssociation() {
        Common.CreateOfflineAssociation(macAddress, coolerSN, technicalId, getApplicationContext());

        List<SqLiteUnassignedDeviceModel> sqLiteUnassignedDeviceModelList =
                new SqLiteUnassignedDeviceModel()
                        .load(getApplicationContext(), " MacAddress = ?", new String[]{macAddress});
        for (SqLiteUnassignedDeviceModel sqLiteUnassignedDeviceModel : sqLiteUnassignedDeviceModelList) {
            SqLiteWhiteListDeviceModel sqLiteWhiteListDeviceModel = new SqLiteWhiteListDeviceModel();
            sqLiteWhiteListDeviceModel.setSmartDeviceId(sqLiteUnassignedDeviceModel.getSmartDeviceId());
            sqLiteWhiteListDeviceModel.setSmartDeviceTypeId(sqLiteUnassignedDeviceModel.getSmartDeviceTypeId());
            sqLiteWhiteListDeviceModel.setSerialNumber(sqLiteUnassignedDeviceModel.getSerialNumber());
            sqLiteWhiteListDeviceModel.setMacAddress(sqLiteUnassignedDeviceModel.getMacAddress());
            sqLiteWhiteListDeviceModel.setIBeaconUuid(sqLiteUnassignedDeviceModel.getIBeaconUuid());
            sqLiteWhiteListDeviceModel.setIBeaconMajor(sqLiteUnassignedDeviceModel.getIBeaconMajor());
            sqLiteWhiteListDeviceModel.setIBeaconMinor(sqLiteUnassignedDeviceModel.getIBeaconMinor());
            sqLiteWhiteListDeviceModel.setEddystoneUid(sqLiteUnassignedDeviceModel.getEddystoneUid());
            sqLiteWhiteListDeviceModel.setEddystoneNameSpace(sqLiteUnassignedDeviceModel.getEddystoneNameSpace());
            sqLiteWhiteListDeviceModel.setEddystoneURL(sqLiteUnassignedDeviceModel.getEddystoneURL());
            sqLiteWhiteListDeviceModel.setPrimarySASToken(sqLiteUnassignedDeviceModel.getPrimarySASToken());
            sqLiteWhiteListDeviceModel.setSecondrySASToken(sqLiteUnassignedDeviceModel.getSecondrySASToken());
            sqLiteWhiteListDeviceModel.setPasswordFlag(0);
            sqLiteWhiteListDeviceModel.setDefaultPassword(sqLiteUnassignedDeviceModel.getDefaultPassword());
            sqLiteWhiteListDeviceModel.setPasswordGroup1(sqLiteUnassignedDeviceModel.getPasswordGroup1());
            sqLiteWhiteListDeviceModel.setPasswordGroup2(sqLiteUnassignedDeviceModel.getPasswordGroup2());
            sqLiteWhiteListDeviceModel.setPasswordGroup3(sqLiteUnassignedDeviceModel.getPasswordGroup3());
            sqLiteWhiteListDeviceModel.setPasswordGroup4(sqLiteUnassignedDeviceModel.getPasswordGroup4());
            sqLiteWhiteListDeviceModel.setPasswordGroup5(sqLiteUnassignedDeviceModel.getPasswordGroup5());
            sqLiteWhiteListDeviceModel.setCoolerId(coolerSN);
            sqLiteWhiteListDeviceModel.setStaticMac(sqLiteUnassignedDeviceModel.getStaticMac());
            sqLiteWhiteListDeviceModel.save(this);

            sqLiteUnassignedDeviceModel.delete(this);
        }
    }
    //endregion

    private void gotoNextScreen() {
        if (!isFinishing()) {
            Intent intent = new Intent(this, ScanCoolerSN.class);
            intent.putExtra("Selected_Device", selectedDevice);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Used when the device type has an empty configuration string: error dialog 59, then back to
     * ScanCoolerSN.
     */
    private void configurationMissing() {
        try {
            Log.d(TAG, "Fail Configuration file missing for doing Association, Please retry");

            WHUtils.errorDialog(this, 59, (dialog, which) -> {
                dialog.dismiss();

                gotoNextScreen();
            });
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    //region Timer Functionality
    private void startTimer() {
        startTime = SystemClock.uptimeMillis();
        mHandler.postDelayed(updateTimerThread, 0);
    }

    /**
     * Removing the runnable stops its self-reposting chain.
     */
    private void stopTimer() {
        mHandler.removeCallbacks(updateTimerThread);
    }
    //endregion

    private void stopUploadOfflineAssociationData() {
        if (uploadOfflineAssociationData != null && !uploadOfflineAssociationData.isCancelled()) {
            uploadOfflineAssociationData.cancel(true);
            uploadOfflineAssociationData = null;
        }
    }

    /**
     * Used to show custom error or alert message with button dialog
     */
    public void showCustomErrorOrAlertMessageWithButtonDialog(final Activity activity, final int errorOrAlertId, final String color, final boolean isError) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                final Dialog dialog = new Dialog(activity);
                WhDialogMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.wh_dialog_message, null, false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(binding.getRoot());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);

                // The colour is passed without '#', so "FF0000" becomes "#FF0000".
                binding.rootDialogLayout.setBackgroundColor(Color.parseColor("#" + color));
                //Alert Dialog Text Color Black which else White
                if (!isError) {
                    binding.txtDialogTitle.setTextColor(Color.BLACK);
                    binding.txtDialogMessage.setTextColor(Color.BLACK);
                    binding.btnDialogYes.setTextColor(Color.BLACK);
                    binding.btnDialogNo.setTextColor(Color.BLACK);
                }
                binding.btnDialogYes.setText(language.get("YES", "Yes"));
                binding.btnDialogNo.setText(language.get("NO", "No"));

                String errorOrAlertMessage = isError ? WHUtils.getErrorMessage(errorOrAlertId) : WHUtils.getAlertMessage(errorOrAlertId);
                String title = isError ? language.get("Error", "Error") : language.get("Alert", "Alert");

                binding.txtDialogTitle.setText(String.format(Locale.ENGLISH, "%s %d", title, errorOrAlertId));
                binding.txtDialogMessage.setText(errorOrAlertMessage);
                binding.btnDialogYes.setOnClickListener(v -> {
                    try {
                        scanToConnect();

                        dialog.dismiss();
                    } catch (Exception ex) {
                        MyBugfender.Log.e(TAG, ex);
                    }
                });
                binding.btnDialogNo.setOnClickListener(v -> {
                    try {
                        showProgressBar(false);
                        dialog.dismiss();

                        WHUtils.goToHome(this);
                    } catch (Exception ex) {
                        MyBugfender.Log.e(TAG, ex);
                    }
                });

                dialog.show();
            });
        }
    }

    //region DFU

    private void updateDFUMessages(String message) {
        try {
            binding.txtMessage.setText(message);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Releases the connection manager and any old DFU object before creating a new one, so only
     * one of them holds the device at a time.
     */
    private void getDFU(String from) {
        try {
            destroyManagerObject();
            destroyDFUObject(from);
            dfu = new DFU(this, this, "WHASmartTagAon");
            //Because we Manually call DFU device mac address or name
            dfu.setIsDFUMacCommandSupported(false);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onDFUSuccess(SmartDevice smartDevice, String message) {
        isFirmwareUpdateAvailable = false;
        this.runOnUiThread(() -> {
            binding.imgDFU.setColorFilter(getResources().getColor(R.color.green, null));
            binding.imgDFU.setImageResource(R.drawable.ic_ok_black_24dp);
        });
        destroyDFUObject("onDFUSuccess");
        sendUpdate(language.get("DFUSuccessful", "DFU Successful"), false);

        scanToConnect();
    }

    @Override
    public void onDFUProgress(SmartDevice smartDevice, int progress) {
        // The localized text must contain a %d placeholder for the percentage.
        sendUpdate(String.format(language.get("UpdatingFirmware", "Updating Firmware %d%%"), progress), false);
    }

    @Override
    public void onDFUFailure(SmartDevice smartDevice, String message) {
        MyBugfender.Log.d(TAG, message);
        isFirmwareUpdateAvailable = false;
        isDFUFailed = true;

        destroyDFUObject("onDFUFailure");

        //region Show Dialog Message => Retry/Close Firmware Update
        showDFUFailedPopUp(message);
        //endregion
    }

    @Override
    public void onDFUStatusUpdate(SmartDevice smartDevice, String message) {
        sendUpdate(message, false);
    }

    @Override
    public void onDFUFileMissing(SmartDevice smartDevice, String message) {
        isFirmwareUpdateAvailable = false;
        destroyDFUObject("onDFUFileMissing");
        isDFUFailed = true;

        showFirmwareFileMissingPopUp(message);
    }

    /**
     * OK releases any DFU object and reconnects through connect, which rebuilds the connection
     * manager.
     */
    private void showFirmwareFileMissingPopUp(String message) {
        WHUtils.errorDialog(this, message, -1, (dialog, which) -> {
            destroyDFUObject("showFirmwareFileMissingPopUp => Close Tap");
            connect(Utils.smartDeviceForDashboardActivity);
            dialog.dismiss();
        }, language.get("OK", "OK"));
    }

    /**
     * DFU Failed => Retry/Close
     */
    private void showDFUFailedPopUp(String message) {
        WHUtils.errorDialog(this, message, -1, (dialog, which) -> {
            getDFU("showDFUFailedPopUp");
            if (dfu != null) {
                if (Utils.smartDeviceForDashboardActivity != null) {
                    dfu.setDFUMacAddress(Utils.reverseMac(getStaticMacAddress(Utils.smartDeviceForDashboardActivity)));
                    String macAddress = Utils.smartDeviceForDashboardActivity.getAddress();
                    String password = Utils.getBLEPassword(this, macAddress, null);
                    Utils.smartDeviceForDashboardActivity.setPassword(password);

                    dfu.connect(Utils.smartDeviceForDashboardActivity);
                } else {
                    Log.d(TAG, "showDFUFailedPopUp: smartDevice is null");
                }
            }

            dialog.dismiss();
        }, language.get("WarehouseRetry", "Retry"), (dialog, which) -> {
            destroyDFUObject("showDFUFailedPopUp => Close Tap");
            if (Utils.smartDeviceForDashboardActivity != null) {
                connect(Utils.smartDeviceForDashboardActivity);
            } else {
                scanToConnect();
            }
            dialog.dismiss();
        }, language.get("CLOSE", "Close"));
    }

    /**
     * Calling it again after release does nothing, because the field is null.
     */
    private void destroyDFUObject(String from) {
        if (dfu != null) {
            dfu.onDestroy(from);
            dfu = null;
        }
    }

    /**
     * The indeterminate progress bar is the busy indicator; false turns the animation off.
     */
    private void showProgressBar(boolean isShow) {
        binding.progressBar.setIndeterminate(isShow);
    }

    /**
     * Initialize manager if required
     */
    private void initializeManager() {
        try {
            if (connectionManager == null) {
                connectionManager = new SmartDeviceManager(this, this, true);
                connectionManager.setMaxAttempts(2);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Used to destroy old manager object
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
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }
    //endregion

    //region Check GPS Status
    private void redirectToGpsSettings(Context context) {
        Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (gpsIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(gpsIntent);
        } else {
            Toast.makeText(context, "Unable to open GPS settings", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            WHUtils.errorDialog(this, language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning"),
                    -1, (dialogInterface, i) -> redirectToGpsSettings(this), language.get("TurnOnGPS", "Turn On GPS"));
        } else {
            if (BluetoothUtils.isBluetoothOn(this)) {
                scanToConnect();
            } else {
                BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
            }
        }
    }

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

        //region DFU
        isDFUFailed = false;
        destroyDFUObject(TAG);
        //endregion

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

        // Cleared so that the next screen does not see this tag as the current device.
        Utils.smartDeviceForDashboardActivity = null;

        try {
            // A failure to unregister is only logged.
            unregisterReceiver(gpsStatusReceiver);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

        super.onDestroy();
    }
    //endregion

    private enum ProcessStepInstallationCommand {
        START,
        ERASE_DATA,
        SET_DEFAULT_COOLER_ID,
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
        SAVE_SCANNED_COOLER_SN,
        SAVE_ASSOCIATE_STATUS_TIME,
        ADVERTISEMENT_ON,
        FAIL,
        DO_ASSOCIATION
    }

    /**
     * Runs the whole recursive upload off the UI thread and then shows the outcome.
     */
    private class AsyncTaskUploadOfflineAssociationData extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work, so the dialog exists before any
            // count or message update.
            showUploadAssociationDialog();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // The result is true only when every record was processed and reached the end of the
            // list.
            return getUploadOfflineAssociationDataResponse();
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            binding.progressBar.setIndeterminate(false);
            dismissUploadAssociationDialog();

            // Any rejected record leads to error dialog 60, even when the loop finished; error
            // dialogs for a stopped loop were already shown inside it, so a false result with no
            // failures shows nothing here.
            if (failedUploadCount > 0) {
                WHUtils.errorDialog(WHSmartTagAONAssociation.this, 60, (dialog, which) -> {
                    dialog.dismiss();

                    gotoNextScreen();
                });
            } else if (success) {
                String coolerSN_technicalId = isCoolerSNSelected ? language.get("WarehouseCoolerSN", "Cooler SN") :
                        language.get("WarehouseTechnicalID", "Technical ID");
                // With more than one loaded record the text also says all data was uploaded. %S
                // prints its argument in upper case, so a serial "ab12" is shown as "AB12".
                String message = listAssignedDeviceModel.size() > 1 ?
                        String.format(Locale.ENGLISH, language.get("AssociationSuccessDataUploaded", "Smart Device %S is associated successfully to %S %S. All Association data was uploaded successfully"), deviceSerialNumber, coolerSN_technicalId, isCoolerSNSelected ? coolerSN : technicalId) :
                        String.format(Locale.ENGLISH, language.get("ErrorTypeSuccess", "Smart Device %S is associated successfully to %S %S"), deviceSerialNumber, coolerSN_technicalId, isCoolerSNSelected ? coolerSN : technicalId);

                WHUtils.successDialog(WHSmartTagAONAssociation.this, message, (dialog, which) -> {
                    dialog.dismiss();

                    gotoNextScreen();
                });
            }

            // Clearing the reference lets startUploadOfflineAssociationData start a new task
            // later.
            uploadOfflineAssociationData = null;
        }
    }
}
