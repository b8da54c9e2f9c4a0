/*
 * Finds one BLE smart device by a MAC address derived from the serial number in the launching
 * intent, connects to it, reads its gateway APN and URL, and lets the user rewrite either value.
 * onResume checks GPS and Bluetooth and calls showScanList, which starts a two-minute scan with an
 * on-screen timer. onDeviceFound matches the MAC and connects once communication is okay.
 * onConnect requests the APN, and onCommandData shows it, requests the URL, then starts periodic
 * EVENT_COUNT polls. Every command passes through executeCommand, which arms a 10 s timeout that
 * onCommandData clears. A write is a header packet followed by chunk packets, tracked in
 * shApnPacketSequence and the static Common.apnPacket and Common.apnList, which initShApnVariables
 * resets.
 */
package com.selberex.warehouseapp.gateways;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.ChooseActionActivity;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ActivityGatewaySettingBinding;
import com.selberex.warehouseapp.databinding.GatewayConfigDialogBinding;
import com.selberex.warehouseapp.model.DeviceModel;
import com.selberex.warehouseapp.util.Common;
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
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * The activity is its own scanner callback, device callback and click listener; onCreate passes
 * this to both BluetoothLeScanner and SmartDeviceManager, so every scan and connection event comes
 * back into the methods below.
 */
public class GatewaySettings extends BaseActivity implements ScannerCallback, SmartDeviceCallback, View.OnClickListener {
    private static final String TAG = "GatewaySettings";

    private ActivityGatewaySettingBinding binding;
    private DeviceModel deviceModel;
    private Language language = null;
    private SmartDeviceManager smartDeviceManager = null;
    private Handler mHandler = null;
    private Handler backgroundCommandHandler = null;
    /**
     * Set false when a connect starts and when a command times out, and true in onConnect;
     * onDisconnect shows the retry prompt only while it is false and then sets it true, so one
     * failed attempt prompts once.
     */
    private boolean isConnectedSingleTime = false;
    private BluetoothLeScanner scanner = null;
    /**
     * Upper-case colon-separated MAC built in onCreate; left empty when the serial cannot be
     * parsed, which makes showScanList show the blank-address message instead of scanning.
     */
    private String macAddress = "";
    /**
     * Decides whether stopScanProcess shows the not-found dialog when a scan ends; onDeviceFound
     * sets it on a MAC match and showScanList clears it before each new scan.
     */
    private boolean isDeviceFoundInScan = false;

    /**
     * Set only in onConnect; fetchCommand refuses to send while it is null, so no command goes out
     * before the first connection.
     */
    private SmartDevice smartDevice;

    private final BroadcastReceiver mBluetoothStateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = Objects.requireNonNull(intent.getAction());
            if (TextUtils.isEmpty(action))
                return;
            if (action.equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    // Adapter switched off: show the disconnected state and ask the user to turn
                    // Bluetooth back on.
                    case BluetoothAdapter.STATE_OFF:
                        isConnected(false);
                        BluetoothUtils.askUserToEnableBluetoothIfNeeded(GatewaySettings.this);
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                    // Adapter back on: showScanList restarts the scan and also drops pending polls
                    // and any half-finished write.
                    case BluetoothAdapter.STATE_ON:
                        showScanList();
                        break;
                }
            }
        }
    };

    /**
     * Uptime in milliseconds at the start of the current scan; updateTimerThread measures elapsed
     * time from here.
     */
    private long startTime = 0;

    /**
     * Reposts itself every 300 ms until stopTimer removes it. For example, 75,400 ms after
     * startTime gives 75 seconds, shown as "01:15".
     */
    private final Runnable updateTimerThread = new Runnable() {
        public void run() {
            try {
                final long start = SystemClock.uptimeMillis();
                final long millis = start - startTime;
                final int seconds = (int) (millis / 1000);
                final int minutes = seconds / 60;
                final int secs = seconds % 60;
                sendUpdate(language.get("WarehouseScanningTimer", "Scanning Timer") + " - " + String.format(Locale.ENGLISH, "%02d:%02d", minutes, secs));
                mHandler.postDelayed(this, 300);
            } catch (Exception ex) {
                MyBugfender.Log.e(TAG, ex);
            }
        }
    };

    /**
     * Timeout armed by executeCommand 10 s after each send and cleared by onCommandData. Clearing
     * isConnectedSingleTime before disconnecting makes the resulting onDisconnect offer the retry
     * dialog.
     */
    private final Runnable cancelCommand = () -> {
        try {
            Log.d(TAG, "Cancel Command: ");
            isConnectedSingleTime = false;
            sendUpdate(Commands.READ_FFA_PARAMETER.name() + ": Timed out");
            if (smartDeviceManager != null)
                smartDeviceManager.disconnect(false);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    };
    /**
     * Zero means no write is in progress, so setSHApn opens the input dialog. The header packet
     * raises it to 1, and each chunk send raises it again, so sequence k sends Common.apnList
     * entry k-1.
     */
    private int shApnPacketSequence = 0;
    /**
     * Selects the URL (2) or APN (1) in the first byte of every write packet and picks the dialog
     * title and label.
     */
    private boolean isForSetSHUrl = false;
    /**
     * Only ever incremented, so at most six EVENT_COUNT polls are sent during the activity's life.
     */
    private int commandExecutionCount = 0;
    /**
     * Polls EVENT_COUNT every 30 s. It is first posted 30 s after the URL loads and reposts itself
     * while the count is under 6. showScanList, onDisconnect, setSHApn and onDestroy all remove
     * it.
     */
    private final Runnable backgroundCommandFireRunnable = new Runnable() {
        @Override
        public void run() {
            if (commandExecutionCount < 6) {
                commandExecutionCount++;
                fetchCommand(Commands.EVENT_COUNT, null);
                Log.d(TAG, "run: Command executed and time out configured.");
                backgroundCommandHandler.postDelayed(this, 30000);
            }
        }
    };


    /**
     * Order matters: the layout is bound first, then the scanner and manager are created with this
     * activity as callback, then both receivers are registered, the MAC is derived, and the
     * main-thread handlers are built before setTexts. Scanning itself starts from onResume, not
     * here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gateway_setting);
        language = Language.getInstance();
        if (smartDeviceManager != null)
            smartDeviceManager.setSmartDeviceCallback(this);
        setLogoInActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.title.setText(R.string.application_name);
        binding.toolbarLayout.btnDone.setOnClickListener(this);
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());
        scanner = new BluetoothLeScanner("GatewaySettings", this, getApplicationContext(), false, false);
        smartDeviceManager = new SmartDeviceManager(this, this, true);

        final IntentFilter gpsStatusFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        gpsStatusFilter.addAction(Intent.ACTION_PROVIDER_CHANGED);
        final IntentFilter bluetoothIntentFilter = new IntentFilter();
        bluetoothIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        // The overload that takes an export flag exists only from API 33, so older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBluetoothStateChangeReceiver, bluetoothIntentFilter, Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(gpsStatusReceiver, gpsStatusFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBluetoothStateChangeReceiver, bluetoothIntentFilter);
            registerReceiver(gpsStatusReceiver, gpsStatusFilter);
        }

        try {
            binding.toolbarLayout.subTitle.setText(WHUtils.getTitle(this, "Gateway Settings"));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

        try {
            // The MAC is computed from the smart device serial number rather than read from the
            // model. A parse failure is logged, and macAddress stays empty.
            deviceModel = getIntent().getParcelableExtra("KeyDeviceModel");
            if (deviceModel != null) {
                final long smartDeviceSerialNumber = Long.parseLong(deviceModel.getSmartDeviceSerialNumber());
                final String smartDeviceMacAddress = Utils.getSerialToMac(smartDeviceSerialNumber);
                macAddress = Utils.getMacFormat(smartDeviceMacAddress).toUpperCase();
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

        // Both handlers run on the main looper, so their runnables can touch views directly.
        mHandler = new Handler(Looper.getMainLooper());
        backgroundCommandHandler = new Handler(Looper.getMainLooper());
        setTexts();
    }

    /**
     * Each label uses a localized string with an English fallback, values come from deviceModel,
     * and the APN and URL labels and values all route clicks to onClick.
     */
    private void setTexts() {
        binding.txtChangeParameterLabel.setText(language.get("ChangeControllerParametersOn", "Change controller parameters on"));
        String coolerSN = language.get("WarehouseCoolerSN", "Cooler SN");
        binding.txtCoolerSNLabel.setText(String.format("%s: ", coolerSN));
        String technicalID = language.get("WarehouseTechnicalID", "Technical ID");
        binding.txtTechnicalIDLabel.setText(String.format("%s: ", technicalID));
        String smartDeviceSN = language.get("WarehouseSmartDeviceSN", "Smart Device SN");
        binding.txtDeviceSerialLabel.setText(String.format("%s: ", smartDeviceSN));
        binding.txtMacAddressLabel.setText(language.get("FFMACAddress", "MAC Address: "));
        binding.txtDeviceStatusLabel.setText(String.format("%s: ", language.get("WarehouseDeviceStatus", "Device Status")));
        binding.txtFWVersionLabel.setText(language.get("FirmwareVersion", "Firmware Version: "));
        String smartDeviceType = language.get("WarehouseSmartDeviceType", "Smart Device Type");
        binding.txtSmartDeviceTypeLabel.setText(String.format("%s: ", smartDeviceType));
        binding.txtCommStatusLabel.setText(language.get("CommunicationStatus", "Communication Status: "));
        binding.txtAPNLabel.setText(language.get("GatewayAPN", "Gateway APN"));
        binding.txtURLLabel.setText(language.get("GatewayURL", "Gateway URL"));

        binding.txtCoolerSNValue.setText(deviceModel.getCoolerSerialNumber());
        binding.txtTechnicalIDValue.setText(deviceModel.getTechnicalIdentificationNumber());
        binding.txtDeviceSerialValue.setText(deviceModel.getSmartDeviceSerialNumber());
        binding.txtMacAddressValue.setText(deviceModel.getSmartDeviceMacAddress());
        binding.txtSmartDeviceType.setText(deviceModel.getSmartDeviceType());

        binding.txtAPNLabel.setOnClickListener(this);
        binding.txtURLLabel.setOnClickListener(this);
        binding.txtAPNValue.setOnClickListener(this);
        binding.txtURLValue.setOnClickListener(this);
    }

    /**
     * Full restart of the find step: it cancels polling, clears the write state, stops the timer
     * and any running scan, then starts a fresh scan when a MAC is known.
     */
    private void showScanList() {
        if (scanner != null) {
            if (backgroundCommandHandler != null) {
                backgroundCommandHandler.removeCallbacks(backgroundCommandFireRunnable);
                backgroundCommandHandler.removeCallbacksAndMessages(null);
            }
            initShApnVariables();
            stopTimer();
            // Held true while stopping, so that a scan-finished callback raised by the stop on
            // this thread does not show the not-found dialog. It is then cleared for the new scan.
            isDeviceFoundInScan = true;
            scanner.stopScanDevice();
            isDeviceFoundInScan = false;
            if (!TextUtils.isEmpty(macAddress)) {
                binding.progressBar.setIndeterminate(true);
                startTimer();
                // 120,000 ms is a two-minute scan restricted to smart devices; onScanFinished
                // follows when it ends without being stopped.
                scanner.startScanDevice(120000, true, ScanType.SmartDevices);
            } else {
                binding.txtDeviceStatus.setText(language.get("MacAddressBlank", "Mac Address cannot be blank"));
            }
        }
    }


    /**
     * When request 2001 returns, it reconnects to the manager's current device if Bluetooth is now
     * on; otherwise it asks again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001) {
            if (BluetoothUtils.isBluetoothOn(this)) {
                if (smartDeviceManager != null)
                    connect(smartDeviceManager.getDevice());
            } else
                BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
        }
    }

    /**
     * True shows the group with the OK text. False hides the group but still sets the Not OK text.
     */
    private void showHideComNotOkayView(boolean show) {
        binding.communicationStatusGroup.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.txtCommStatus.setText(show ? language.get("CommOk", "Com : OK") : language.get("CommNotOk", "Com : Not OK"));
    }

    private void startTimer() {
        startTime = SystemClock.uptimeMillis();
        mHandler.postDelayed(updateTimerThread, 0);
    }

    private void stopTimer() {
        mHandler.removeCallbacks(updateTimerThread);
    }

    private void sendUpdate(final String text) {
        runOnUiThread(() -> binding.txtCurrentStatus.setText(text));
    }

    /**
     * Runs on the UI thread and ignores devices whose address differs from macAddress. For gateway
     * device types the device's own communication flag decides; any other type counts as okay.
     * Only when communication is okay does it stop the scan and connect, so otherwise the scan
     * keeps running.
     */
    @Override
    public void onDeviceFound(BluetoothLeScanner scanner, BluetoothLeDeviceStore store, final SmartDevice smartDeviceForDashboardActivity, Context context, final boolean isNewDevice, SmartDeviceModel smartDeviceModel) {
        runOnUiThread(() -> {
            try {
                if (smartDeviceForDashboardActivity == null || store == null || TextUtils.isEmpty(macAddress)) {
                    return;
                }
                String macAddressOfDevice = smartDeviceForDashboardActivity.getAddress().trim();

                if (!macAddressOfDevice.equalsIgnoreCase(macAddress)) {
                    Log.w(TAG, "Device MACAddress Not Match : " + macAddressOfDevice);
                    return;
                }
                // Set before the communication check, so a matching device that is not
                // communicating still suppresses the not-found dialog when the scan ends.
                isDeviceFoundInScan = true;
                boolean isComOkay = true;

                if (SmartDeviceType.isSollatekGatewayDevices(smartDeviceForDashboardActivity.getSmartDeviceTypeId()))
                    isComOkay = smartDeviceForDashboardActivity.isCommunicationOkay();
                Log.e(TAG, "onDeviceFound: Communication Okay => " + isComOkay);
                showHideComNotOkayView(isComOkay);

                if (isComOkay) {
                    binding.progressBar.setIndeterminate(false);
                    // This scanner is the callback's parameter, which shadows the field of the
                    // same name.
                    if (scanner != null) {
                        stopTimer();
                        scanner.stopScanDevice();
                    }
                    // The device is kept in a static Utils field; connectionRetry checks it before
                    // offering a reconnect.
                    Utils.smartDeviceForDashboardActivity = smartDeviceForDashboardActivity;
                    connect(Utils.smartDeviceForDashboardActivity);
                }
            } catch (Exception ex) {
                MyBugfender.Log.e(TAG, ex);
            }
        });
    }

    /**
     * Posts to the UI thread; sets the status text and a red-tinted connected or disabled
     * Bluetooth icon at the start of the status view.
     */
    private void isConnected(boolean bluetoothConnect) {
        runOnUiThread(() -> {
            if (bluetoothConnect) {
                binding.txtDeviceStatus.setText(language.get("Connected", "Connected"));
                final Drawable connectIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_bluetooth_connected_black_24dp, null);
                if (connectIcon != null) {
                    connectIcon.setColorFilter(Color.RED, PorterDuff.Mode.DST_ATOP);
                    binding.txtDeviceStatus.setCompoundDrawablesRelative(connectIcon, null, null, null);
                }
            } else {
                binding.txtDeviceStatus.setText(language.get("Disconnected", "Disconnected"));
                final Drawable disconnectIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_bluetooth_disabled_black_24dp, null);
                if (disconnectIcon != null) {
                    disconnectIcon.setColorFilter(Color.RED, PorterDuff.Mode.DST_ATOP);
                    binding.txtDeviceStatus.setCompoundDrawablesRelative(disconnectIcon, null, null, null);
                }
            }
        });
    }

    @Override
    public void onScanFinished(BluetoothLeScanner scanner, BluetoothLeDeviceStore store, Context context, boolean isDemo) {
        Log.d(TAG, "onScanFinished: ");
        stopScanProcess();
    }

    @Override
    public void onScanFailed(BluetoothLeScanner scanner, BluetoothLeDeviceStore store, Context context, boolean isDemo, int errorCode) {
        MyBugfender.Log.d(TAG, "onScanFailed: errorCode => " + errorCode);
        stopScanProcess();
    }


    /**
     * Called for both finished and failed scans. The dialog appears only if no matching device was
     * seen: Retry runs showScanList again and Cancel closes the activity.
     */
    private void stopScanProcess() {
        runOnUiThread(() -> {
            stopTimer();
            if (!isDeviceFoundInScan) {
                binding.progressBar.setIndeterminate(false);
                stopTimer();
                WHUtils.errorDialog(this, language.get("DeviceNotFound", "Smart Device not found, please try to wake up the Smart Device and try again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                    showScanList();
                }, language.get("WarehouseRetry", "Retry"), (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }, language.get("Cancel", "Cancel"));
            }

        });
    }

    /**
     * Resets the view to a connecting state and clears isConnectedSingleTime, so a drop before
     * onConnect leads to the retry prompt. The device password is looked up by its trimmed address
     * before connecting. A null device only resets the view.
     */
    private synchronized void connect(final SmartDevice smartDevice) {
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progressBar.setIndeterminate(true);
            isConnected(false);
            isConnectedSingleTime = false;
            if (smartDevice != null) {
                String password = Utils.getBLEPassword(this, smartDevice.getAddress().trim(), null);
                smartDevice.setPassword(password);
                sendUpdate(language.get("ConnectingTo", "Connecting To") + " : " + smartDevice.getSerialNumber());
                if (smartDeviceManager != null) {
                    smartDeviceManager.connect(smartDevice);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Recording the device here is what lets fetchCommand send. The first GET_SH_APN with argument
     * 1 asks for the APN; onCommandData continues the chain with argument 2 for the URL.
     */
    @Override
    public void onConnect(final SmartDevice smartDevice) {
        Log.d(TAG, "onConnect: ");
        isConnectedSingleTime = true;
        sendUpdate(language.get("Connected", "Connected"));
        this.smartDevice = smartDevice;
        isConnected(true);
        runOnUiThread(() -> {
            binding.txtFWVersion.setText(smartDeviceManager.getFirmwareNumber());
            binding.progressBar.setIndeterminate(false);
            binding.gatewaySettingGroup.setVisibility(View.VISIBLE);
        });
        try {
            if (smartDeviceManager != null) {
                sendUpdate(language.get("FetchingGatewayDetails", "Fetching gateway details..."));
                fetchCommand(Commands.GET_SH_APN, new byte[]{(byte) 1});
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }


    /**
     * Both guards show the same reconnect message and send nothing: one catches a missing device
     * or manager, the other a manager that is not ready.
     */
    private synchronized void fetchCommand(final Commands commands, final byte[] StartOrEnd) {
        if (smartDevice == null || smartDeviceManager == null) {
            WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }
        if (!smartDeviceManager.isReady()) {
            WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }
        executeCommand(commands, StartOrEnd);
    }

    /**
     * Sends 500 ms after the call and replaces any pending timeout, so only one 10 s timeout is
     * armed at a time. A command sent at t+0.5 s times out at t+10.5 s unless a reply arrives
     * first. setSHApn calls this directly, skipping the readiness check in fetchCommand.
     */
    private synchronized void executeCommand(final Commands commands, final byte[] StartOrEnd) {
        mHandler.postDelayed(() -> {
            mHandler.removeCallbacks(cancelCommand);
            mHandler.postDelayed(cancelCommand, 10000);
            if (smartDeviceManager != null)
                smartDeviceManager.sendCommand(commands, StartOrEnd);
        }, 500);
    }

    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String status, Boolean isConnected) {
        Log.d(TAG, "onConnectStateChange: ");
    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int minRSSI, int maxRSSI, double PPM, String PPMStatus) {

    }

    /**
     * Stops background polling and shows the disconnected state. The retry prompt appears only if
     * the device never connected since the last attempt or a command timed out.
     */
    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        Log.d(TAG, "onDisconnect: ");
        dismissProgress();
        isConnected(false);
        if (backgroundCommandHandler != null) {
            backgroundCommandHandler.removeCallbacks(backgroundCommandFireRunnable);
            backgroundCommandHandler.removeCallbacksAndMessages(null);
        }
        binding.progressBar.setIndeterminate(false);
        sendUpdate(language.get("Disconnected", "Disconnected"));
        if (!isConnectedSingleTime) {
            isConnectedSingleTime = true;
            connectionRetry();
        }
    }

    /**
     * Prompts only if a device has been matched in a scan. OK reconnects to whichever device the
     * manager currently holds.
     */
    private synchronized void connectionRetry() {
        try {
            if (Utils.smartDeviceForDashboardActivity != null) {
                WHUtils.errorDialog(this, language.get("CannotConnectController", "Cannot connect to the Smart Device. Please retry"), -1, (dialog, which) -> {
                    dialog.dismiss();
                    if (smartDeviceManager != null)
                        connect(smartDeviceManager.getDevice());
                }, language.get("OK", "OK"));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onData(SmartDevice smartDevice, Commands command, ArrayList<BLETagModel> tagList, ByteArrayOutputStream os) {
        Log.d(TAG, "onData: ");
    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int size, int totalRecords) {
        Log.d(TAG, "onDataProgress: ");
    }

    /**
     * Cancels the command timeout first, through the main handler. Then a GET_SH_APN count reply
     * only stores the count, a SET_SH_APN acknowledgement drives the chunked write, and the loop
     * below fills in the APN or URL and triggers the next read.
     */
    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> tagList, ByteArrayOutputStream os) {
        try {
            if (mHandler != null)
                mHandler.post(() -> mHandler.removeCallbacks(cancelCommand));
            if (smartDeviceManager != null) {
                // An empty list throws here, and the catch below only logs it.
                CommandDataModel tag = tagList.get(0);
                if (tag.Command == Commands.GET_SH_APN) {
                    if (tagList.size() > 1) {
                        CommandDataModel title_data_tag = tagList.get(1);
                        if (title_data_tag.Title.equals("Smarthub APN Count") || title_data_tag.Title.equals("Smarthub URL Count")) {
                            // A count reply ends handling here, so the field loop below does not
                            // run for it.
                            Common.apnPacket = Utils.apnResponseCount;
                            return;
                        }
                    }
                }
                // Trace for a 40-character value with Common.apnPacket 3: the header leaves the
                // sequence at 1. Acknowledgements at sequences 1, 2 and 3 each differ from 4 and
                // send the next chunk. The acknowledgement at 4 matches and reports success, so a
                // write is the header plus three chunk packets.
                if (tag.Command == Commands.SET_SH_APN) {
                    if (tagList.size() > 1) {
                        CommandDataModel title_data_tag = tagList.get(1);
                        if (title_data_tag.Title.equals("SET SH URL") || title_data_tag.Title.equals("SET SH APN")) {
                            // Keep sending packets until every chunk has been acknowledged
                            if (Common.apnPacket + 1 != shApnPacketSequence) {
                                setSHApn();
                                return;
                            } else {
                                runOnUiThread(() -> Toast.makeText(GatewaySettings.this, "Selected values are updated successfully", Toast.LENGTH_SHORT).show());
                                sendUpdate("Selected values are updated successfully");
                            }
                            // Removing the acknowledgement tag keeps the loop below from reading
                            // it as an APN or URL field.
                            tagList.remove(1);
                            initShApnVariables();
                            dismissProgress();
                        }
                    }
                }
                for (CommandDataModel commandDataModelTag : tagList) {
                    if (commandDataModelTag.StatusId == 1 && commandDataModelTag.Title.equalsIgnoreCase("Smart Gateway APN")) {
                        Log.d(TAG, "onCommandData: SMART_GATEWAY_APN => " + commandDataModelTag.Data);
                        binding.txtAPNValue.setText(commandDataModelTag.Data);
                        // Receiving the APN triggers the URL read (argument 2), so the two values
                        // always load in that order.
                        fetchCommand(Commands.GET_SH_APN, new byte[]{(byte) 2});
                    }
                    if (commandDataModelTag.StatusId == 1 && commandDataModelTag.Title.equalsIgnoreCase("Smart Gateway URL")) {
                        Log.d(TAG, "onCommandData: SMART_GATEWAY_URL => " + commandDataModelTag.Data);
                        binding.txtURLValue.setText(commandDataModelTag.Data);
                        sendUpdate(language.get("GatewayDetailsLoaded", "Gateway details loaded."));
                        // The first EVENT_COUNT poll runs 30 s after the URL loads.
                        backgroundCommandHandler.postDelayed(backgroundCommandFireRunnable, 30000);
                    }
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Resets the write state, including the static Common fields, so a later write starts from the
     * input dialog with an empty chunk list.
     */
    private void initShApnVariables() {
        shApnPacketSequence = 0;
        Common.apnPacket = 0;
        Common.apnList = new ArrayList<>();
        isForSetSHUrl = false;
    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int length, int downloadLength) {
        Log.d(TAG, "onImageDownloadProgress: ");
    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean isSuccess, ByteArrayOutputStream imageData) {
        Log.d(TAG, "onImageDownloadCompleted: ");
    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String message) {
        sendUpdate(message);
    }

    /**
     * The APN and URL label and value both open the editor. If the manager reports no connection,
     * the dialog's OK closes the activity instead.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.txtAPNLabel || viewId == R.id.txtAPNValue) {
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }, language.get("OK", "OK"));
                return;
            }
            isForSetSHUrl = false;
            setSHApn();
        } else if (viewId == R.id.txtURLLabel || viewId == R.id.txtURLValue) {
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }, language.get("OK", "OK"));
                return;
            }
            isForSetSHUrl = true;
            setSHApn();
        }
    }

    /**
     * Has two roles that depend on shApnPacketSequence: at 0 it opens the input dialog and later
     * sends the header, and above 0 it sends the next chunk, as driven by onCommandData
     * acknowledgements.
     */
    private void setSHApn() {
        if (shApnPacketSequence == 0) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(false);
            alertDialog.setTitle(isForSetSHUrl ? "Set SH URL" : "Set SH APN");

            // This local binding shadows the field; this.binding refers to the activity's own
            // views.
            GatewayConfigDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.gateway_config_dialog, null, false);
            binding.txtInputLabel.setText(isForSetSHUrl ? "URL" : "APN");
            if (isForSetSHUrl) {
                if (this.binding.txtURLValue.getText() != null) {
                    binding.edtInputValue.setText(this.binding.txtURLValue.getText().toString());
                }
            } else {
                if (this.binding.txtAPNValue.getText() != null)
                    binding.edtInputValue.setText(this.binding.txtAPNValue.getText().toString());
            }
            alertDialog.setView(binding.getRoot());
            // The connection is checked again when OK is pressed. An empty value only shows a
            // toast and resets the mode. The entered value is shown on screen before the device
            // confirms it.
            alertDialog.setPositiveButton("Ok", (dialog, which) -> {
                if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    if (TextUtils.isEmpty(binding.edtInputValue.getText())) {
                        Toast.makeText(GatewaySettings.this, "Value cannot be empty", Toast.LENGTH_SHORT).show();
                        isForSetSHUrl = false;
                        return;
                    }
                    String shApnInput = Objects.requireNonNull(binding.edtInputValue.getText()).toString();
                    if (isForSetSHUrl) {
                        this.binding.txtURLValue.setText(shApnInput);
                    } else {
                        this.binding.txtAPNValue.setText(shApnInput);
                    }

                    // The value is sent in chunks of up to 17 characters. Any held chunk list is
                    // cleared first, and the count always follows this value. It is length / 17,
                    // plus one unless the length is a multiple of 17. So 10 characters give 1, 17
                    // give 1, 20 give 2, 34 give 2 and 40 give 3.
                    Common.apnList = new ArrayList<>();
                    Common.apnPacket = (shApnInput.length() / 17);
                    if (shApnInput.length() % 17 != 0) {
                        Common.apnPacket = Common.apnPacket + 1;
                    }
                    // Counts 1 to 3 map to a fixed split at offsets 17 and 34, and the third chunk
                    // is the rest from index 34. Larger counts are split every 17 characters.
                    switch (Common.apnPacket) {
                        case 1:
                            Common.apnList.add(shApnInput);
                            break;
                        case 2:
                            Common.apnList.add(shApnInput.substring(0, 17));
                            Common.apnList.add(shApnInput.substring(17));
                            break;
                        case 3:
                            Common.apnList.add(shApnInput.substring(0, 17));
                            Common.apnList.add(shApnInput.substring(17, 34));
                            Common.apnList.add(shApnInput.substring(34));
                            break;
                        default:
                            for (int i = 0; i < Common.apnPacket; i++) {
                                Common.apnList.add(shApnInput.substring(i * 17, Math.min(shApnInput.length(), (i + 1) * 17)));
                            }
                            break;
                    }

                    try {
                        // Header packet: mode byte, chunk count, then total length. A 40-character
                        // URL gives 2, 3, 40. OutputStream.write(int) keeps only the low eight
                        // bits of the length.
                        os.write((byte) (isForSetSHUrl ? 2 : 1));
                        os.write((byte) Common.apnPacket);
                        os.write(shApnInput.length());
                        // Polls are removed so that no EVENT_COUNT goes out during the write.
                        backgroundCommandHandler.removeCallbacks(backgroundCommandFireRunnable);
                        backgroundCommandHandler.removeCallbacksAndMessages(null);
                        showProgress(null);
                        // The header goes out 1 s after OK. Raising the sequence to 1 here makes
                        // the first acknowledgement send chunk one.
                        mHandler.postDelayed(() -> {
                            shApnPacketSequence++;
                            byte[] byteData = os.toByteArray();
                            executeCommand(Commands.SET_SH_APN, byteData);
                        }, 1000);
                    } catch (Exception e) {
                        MyBugfender.Log.e(TAG, e);
                    }
                } else {
                    WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog1, which1) -> {
                        dialog1.dismiss();
                        finish();
                    }, language.get("OK", "OK"));
                }
            });
            alertDialog.setNegativeButton("Cancel", (dialog, which) -> isForSetSHUrl = false);
            alertDialog.show();
        } else {
            // Chunk packet: mode byte, sequence number, then the chunk's bytes. For the
            // 40-character example, sequence 2 sends characters 17 to 33. The sequence is raised
            // before sending, so the next acknowledgement picks the following chunk.
            mHandler.postDelayed(() -> {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                try {
                    os.write((byte) (isForSetSHUrl ? 2 : 1));
                    os.write((byte) shApnPacketSequence);
                    os.write(Common.apnList.get(shApnPacketSequence - 1).getBytes());
                    shApnPacketSequence++;
                    byte[] byteData = os.toByteArray();
                    executeCommand(Commands.SET_SH_APN, byteData);
                } catch (Exception e) {
                    MyBugfender.Log.e(TAG, e);
                }
            }, 1000);
        }
    }


    /**
     * Back asks for confirmation: YES opens ChooseActionActivity and closes this one, NO only
     * dismisses. Returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WHUtils.errorDialog(this, language.get("GoBack", "Are you sure you want to go back?"), -1, (dialog, which) -> {
                dialog.dismiss();
                startActivity(new Intent(this, ChooseActionActivity.class));
                finish();
            }, language.get("YES", "YES"), (dialog, which) -> dialog.dismiss(), language.get("NO", "NO"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reacts only when the GPS provider reports being disabled, and then prompts the user to open
     * location settings.
     */
    private final BroadcastReceiver gpsStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            if (LocationManager.PROVIDERS_CHANGED_ACTION.matches(intent.getAction())) {
                String providerName = intent.getStringExtra(LocationManager.EXTRA_PROVIDER_NAME);
                if (LocationManager.GPS_PROVIDER.equalsIgnoreCase(providerName)) {
                    boolean isProviderEnabled = intent.getBooleanExtra(LocationManager.EXTRA_PROVIDER_ENABLED, false);
                    if (!isProviderEnabled) {
                        WHUtils.errorDialog(context, language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning"), -1, (dialog, which) -> redirectToGpsSettings(context), language.get("TurnOnGPS", "Turn On GPS"));
                    }
                }
            }
        }
    };

    /**
     * Checks that a settings screen exists before starting it; otherwise it shows a toast.
     */
    private void redirectToGpsSettings(Context context) {
        final Intent gpsSetting = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (gpsSetting.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(gpsSetting);
        else
            Toast.makeText(context, "Unable to open GPS settings", Toast.LENGTH_SHORT).show();
    }

    /**
     * GPS is checked first and returns early when it is off, so no scan starts until location is
     * enabled. With Bluetooth on, a scan starts only when not already connected, so returning to
     * the screen while connected does not rescan.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        final boolean isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGpsProviderEnabled) {
            WHUtils.errorDialog(this, language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning"), -1, (dialog, which) -> redirectToGpsSettings(this), language.get("TurnOnGPS", "Turn On GPS"));
            return;
        }
        if (BluetoothUtils.isBluetoothOn(this)) {
            if (smartDeviceManager == null || !smartDeviceManager.isConnected())
                showScanList();
        } else {
            BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
        }
    }

    /**
     * Unregisters both receivers, clears the shared static write state, removes every posted
     * runnable (timer, timeout, pending sends and polls), and destroys the scanner and manager.
     * The GPS receiver's removal is wrapped in a try, so an error there is only logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBluetoothStateChangeReceiver != null)
            unregisterReceiver(mBluetoothStateChangeReceiver);
        initShApnVariables();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (backgroundCommandHandler != null) {
            backgroundCommandHandler.removeCallbacks(backgroundCommandFireRunnable);
            backgroundCommandHandler.removeCallbacksAndMessages(null);
        }
        if (scanner != null) {
            scanner.onDestroy();
            scanner = null;
        }
        try {
            unregisterReceiver(gpsStatusReceiver);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        try {
            if (smartDeviceManager != null) {
                smartDeviceManager.onDestroy();
                smartDeviceManager = null;
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }
}
