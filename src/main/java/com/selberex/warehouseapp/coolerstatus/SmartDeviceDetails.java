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

@SuppressLint("MissingPermission")
public class SmartDeviceDetails extends BaseActivity implements ScannerCallback, SmartDeviceCallback, DFUCallback {

    private static final String TAG = "SmartDeviceDetails";

    private ActivityDeviceDetailBinding binding;
    private Language language;
    private DeviceModel deviceModel;
    private Handler mHandler;
    private BluetoothLeScanner mScanner;
    private SmartDeviceManager smartDeviceManager;
    private SmartDevice smartDevice = null;
    private boolean isConnected = false;
    private boolean isFirmwareUpdateAvailable = false;
    private DialogDfuBinding dfuBinding;
    private DFU dfu = null;
    private boolean isDFUProcessStarted = false;
    private List<SqLiteDeviceCommand> remoteCommands = new ArrayList<>();
    private int commandId = 0, smartDeviceCommandId = 0, deviceCommandId = 0;
    private int rcIndex = 0, rcCount = 0;
    private final int remoteCommandTimeout = 20 * 1000;
    private boolean isRemoteCommandRunning = false, isDeviceConfigurationChangeEnable = false, isVoltageAvailableInAdvt = false;
    private Commands mCurrentCommand = null;
    private Dialog dfuDialog = null;
    /**
     * Runs when a remote command does not finish in time. It logs the current command's name, or
     * "cancelCommand" when none is set, then disconnects from the device.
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
    private Disposable uploadRemoteCommandDisposable = null;
    byte[] hubMacAddressHex;
    private BroadcastReceiver gpsStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if (LocationManager.PROVIDERS_CHANGED_ACTION.matches(intent.getAction())) {
                    String provider = intent.getStringExtra(LocationManager.EXTRA_PROVIDER_NAME);
                    boolean isEnabled = intent.getBooleanExtra(LocationManager.EXTRA_PROVIDER_ENABLED, false);
                    // Only the GPS provider being turned off raises the dialog. Other providers,
                    // and GPS being turned on, are ignored.
                    if (LocationManager.GPS_PROVIDER.equalsIgnoreCase(provider) && !isEnabled) {
                        WHUtils.errorDialog(context, language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning"), -1, (dialogInterface, i) -> redirectToGpsSettings(context), language.get("TurnOnGPS", "Turn On GPS"));
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_detail);
        language = Language.getInstance();
        // The handler is bound to the main looper, so the delayed Bluetooth polling runs on the UI
        // thread.
        mHandler = new Handler(Looper.getMainLooper());

        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        try {
            // The Wi-Fi MAC address is stored as raw bytes. If reading or parsing fails, the field
            // falls back to an empty array, so it is never null after this point.
            hubMacAddressHex = Utils.hexToBytes(Utils.getWIFIMacAddress(this));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            hubMacAddressHex = new byte[0];
        }
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, language.get("CheckCoolerStatus","Check Cooler Status")));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

        try {
            if (getIntent() != null) {
                deviceModel = getIntent().getParcelableExtra("KeyDeviceModel");
            }
            // Without a device model, the error dialog is shown and onCreate returns early. The
            // GPS receiver, the default texts, the SmartDeviceManager and the connect button
            // listener are then never set up.
            if (deviceModel == null) {
                WHUtils.errorDialog(SmartDeviceDetails.this, language.get("DeviceModelBlank", "Smart Device information not available"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }
            // Listens for location provider changes so the user can be prompted when GPS is
            // switched off during BLE scanning.
            IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
            filter.addAction("android.intent.action.PROVIDER_CHANGED");
            // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, which keeps it
            // limited to broadcasts from the system or this app. Older versions only have the
            // two-argument overload.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(gpsStatusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(gpsStatusReceiver, filter);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        setTexts();
        // This is created after setTexts(), so the firmware-status click handler checks it for
        // null.
        smartDeviceManager = new SmartDeviceManager(this, this, true);
        enableDisableFwStatus(false);
        // Connecting needs Bluetooth to be on. Otherwise the user is asked to enable it, and the
        // result arrives in onActivityResult.
        binding.btnFWStatus.setOnClickListener(v -> {
            if (BluetoothUtils.isBluetoothOn(this)) {
                connectDevice(smartDevice);
            } else {
                BluetoothUtils.askUserToEnableBluetoothIfNeeded(SmartDeviceDetails.this);
            }
        });
    }

    private void setTexts(){
        binding.txtCoolerSNLabel.setText(language.get("WarehouseCoolerSN","Cooler SN"));
        binding.txtTechnicalIDLabel.setText(language.get("WarehouseTechnicalID","Technical ID"));
        binding.txtDeviceSerialLabel.setText(language.get("WarehouseSmartDeviceSN","Smart Device SN"));
        binding.txtMacAddressLabel.setText(language.get("MACAddress","MAC Address"));
        binding.txtSmartDeviceTypeLabel.setText(language.get("WarehouseSmartDeviceType","Smart Device Type"));
        binding.txtDoorStatusLabel.setText(language.get("DoorStatus","Door Status"));
        binding.txtFWStatusLabel.setText(language.get("FWStatus","FW Status"));
        binding.txtBatteryStatusLabel.setText(language.get("BatteryStatus","Battery Status"));

        // The connect button's icon follows isConnected, so calling this again after a state
        // change refreshes it.
        binding.txtFWStatus.setText(language.get("N/A","N/A"));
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

        if (deviceModel != null){
            binding.txtCoolerSNValue.setText(deviceModel.getCoolerSerialNumber());
            binding.txtTechnicalIDValue.setText(deviceModel.getTechnicalIdentificationNumber());
            binding.txtDeviceSerialValue.setText(deviceModel.getSmartDeviceSerialNumber());
            binding.txtMacAddressValue.setText(deviceModel.getSmartDeviceMacAddress());
            binding.txtSmartDeviceType.setText(deviceModel.getSmartDeviceType());
        }

        binding.details.iconAlarm.setOnClickListener(v -> viewAlarmFlags(smartDevice));

        binding.txtFWStatus.setOnClickListener(v -> {
            // SollatekGMC43 is rejected before any connection check, so this message shows even
            // while disconnected.
            if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekGMC43) {
                WHUtils.errorDialog(SmartDeviceDetails.this, language.get("FirmwareUpgradeNotSupported","This device does not supports firmware upgrade"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK","OK"));
                return;
            }
            if (smartDeviceManager != null) {
                if (smartDeviceManager.isConnected()) {
                    if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                        // FDEx2_V2 units refuse DFU at firmware 7.08 or lower. For example, 7.08
                        // is rejected and 7.09 goes on to the update check.
                        if (smartDeviceManager.getFirmwareNumberFloat() <= 7.08) {
                            WHUtils.alertDialog(this, language.get("DFUNotSupported","DFU Not Supported"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK","OK"));
                            return;
                        }
                    } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {       // FD Ex3 device does not support firmware update
                        WHUtils.alertDialog(this, language.get("DFUNotSupported","DFU Not Supported"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK","OK"));
                        return;
                    }
                    // Setting isDFUProcessStarted before disconnect() means the flag is already
                    // true while the disconnect is being handled. Nothing happens when no update
                    // is available.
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
     * Shows the firmware version from the advertisement only when the device reports it as
     * supported there. Otherwise the localized "N/A" is shown.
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
     * Any returning result, whatever its request code, starts a new scan for the model's MAC
     * address once Bluetooth is on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (BluetoothUtils.isBluetoothOn(this)) {
            showScanList(deviceModel.getSmartDeviceMacAddress());
        } else
            BluetoothUtils.askUserToEnableBluetoothIfNeeded(SmartDeviceDetails.this);
    }

    private void showScanList(String deviceAddress) {
        // A new scanner is built on every call. SPreferences.getIsLimitLocation decides the
        // location-limiting option passed to it.
        mScanner = new BluetoothLeScanner(TAG, this, this, false, SPreferences.getIsLimitLocation(this));
        binding.progressBar.setIndeterminate(true);
        binding.txtCurrentStatus.setText(language.get("Scanning","Scanning..."));
        boolean isBluetoothOn = BluetoothUtils.isBluetoothOn(this);
        boolean isBleSupported = BluetoothUtils.isBluetoothLeSupported(this);
        // The prompt is issued before the check below. The Bluetooth state used for the decision
        // was read before the user could answer.
        BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
        if (isBluetoothOn && isBleSupported) {
            // The store is cleared so that results from an earlier scan are not reported again.
            mScanner.getDeviceStore().clear();
            // The MAC filter is applied only for a non-empty address. Otherwise the scan is not
            // limited to one device.
            if (!TextUtils.isEmpty(deviceAddress))
                mScanner.setSpecificMacAddressForScanning(deviceAddress);
            mScanner.startScanDevice(-1, true, ScanType.SmartDevices);
        } else {
            // When Bluetooth is off or BLE is unsupported, the scan is retried by polling instead
            // of starting now.
            waitForBluetoothOn(ScanType.SmartDevices);
        }
    }

    // Checks every second until Bluetooth is on, then starts the scan
    private void waitForBluetoothOn(final ScanType scanType) {
        mHandler.postDelayed(() -> {
            try {
                // Polling stops once the activity is finishing. Until then it repeats every 1000
                // ms, even on hardware without BLE support.
                if (!isFinishing()) {
                    boolean isBluetoothOn = BluetoothUtils.isBluetoothOn(this);
                    boolean isBleSupported = BluetoothUtils.isBluetoothLeSupported(this);
                    if (isBluetoothOn && isBleSupported) {
                        // This path does not set a MAC filter.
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

    @Override
    public void onDeviceFound(BluetoothLeScanner scanner, BluetoothLeDeviceStore deviceStore, SmartDevice device, Context context, boolean validDevice, SmartDeviceModel smartDeviceModel) {
        // Callbacks without a store or a device are dropped and do not reach the UI.
        if (deviceStore != null && device != null) {
            try {
                // runOnUiThread executes at once when already on the main thread and posts
                // otherwise, so updateUI always touches views on the UI thread.
                runOnUiThread(() -> updateUI(device));
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
    }

    @Override
    public void onScanFinished(BluetoothLeScanner scanner, BluetoothLeDeviceStore deviceStore, Context context, boolean validDevice) {
        Log.d(TAG, "onScanFinished: ");
    }

    @Override
    public void onScanFailed(BluetoothLeScanner scanner, BluetoothLeDeviceStore deviceStore, Context context, boolean validDevice, int errorCode) {
        Log.e(TAG, "onScanFailed: ");
    }

}
