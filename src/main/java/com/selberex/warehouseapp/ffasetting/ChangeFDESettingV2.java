/*
 * Finds one BLE smart device by the MAC address derived from the passed device model, connects to
 * it, reads eight controller parameters one at a time, lets the user step each up or down, and
 * writes the changes back. Scan callbacks lead to connect and then onConnect, which starts a step
 * chain: each read reply in onCommandData stores a value and posts nextStep, which posts the next
 * read until IDLE shows the values. Done turns every difference into a queue of single-step set
 * commands, and each acknowledged reply sends the next one. mHandler carries the scan timer,
 * delayed sends, the step chain and a ten-second reply timeout, while backgroundCommandHandler
 * repeats an event-count command.
 */
package com.selberex.warehouseapp.ffasetting;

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

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ActivityChangeFdeSettingBinding;
import com.selberex.warehouseapp.model.DeviceModel;
import com.selberex.warehouseapp.model.ParameterModel;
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
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The activity is its own click, device and scanner callback, so the library calls straight back
 * into this instance. Most UI writes made from callbacks go through runOnUiThread or sendUpdate
 * for that reason.
 */
public class ChangeFDESettingV2 extends BaseActivity implements View.OnClickListener, SmartDeviceCallback, ScannerCallback {
    private static final String TAG = "ChangeFDESettingV2";
    /**
     * Set first thing in onCreate; every other method reaches the views through it, so nothing may
     * touch it before setContentView has run.
     */
    private ActivityChangeFdeSettingBinding binding;
    private Language language = null;
    /**
     * Created in onCreate with this activity as its callback and released in onDestroy; connect,
     * fetchCommand and the Done flow all null-check it before use.
     */
    private SmartDeviceManager smartDeviceManager = null;
    /**
     * Main-looper handler that runs the scan timer, the delayed connect, each delayed command
     * send, the cancelCommand timeout and the read-step chain. removeCallbacksAndMessages(null) on
     * it drops all of these at once.
     */
    private Handler mHandler = null;
    /**
     * Kept apart from mHandler so the Done button can stop the repeating event-count command
     * without dropping the timeout or sends pending on mHandler.
     */
    private Handler backgroundCommandHandler = null;
    /**
     * Cleared by connect and by cancelCommand, set by onConnect. onDisconnect offers one retry
     * dialog only while it is false, then sets it, so a failed or timed-out connection shows the
     * dialog once per attempt.
     */
    private boolean isConnectedSingleTime = false;
    private BluetoothLeScanner scanner = null;
    /**
     * Upper-case MAC address that the scanner filters on and that onDeviceFound compares against.
     * It stays empty when the device model is missing or its serial number does not parse, and
     * then showScanList shows the blank-address message instead of scanning.
     */
    private String macAddress = "";
    /**
     * Set by onDeviceFound on any address match, even when communication is not OK, so
     * stopScanProcess then skips the not-found dialog. showScanList and onDestroy also raise it
     * while they stop the scanner.
     */
    private boolean isDeviceFoundInScan = false;
    /**
     * One-decimal formatter with English symbols; values are passed through format and then
     * Float.parseFloat so that float noise such as 9.900001 becomes 9.9 and the parse always sees
     * a dot as decimal point.
     */
    private DecimalFormat decimalFormat = null;
    /**
     * Uptime in milliseconds at the moment startTimer ran; updateTimerThread measures elapsed scan
     * time from it.
     */
    private long startTime = 0L;
    /**
     * Shows the elapsed scan time as minutes and seconds. For example, 125 000 ms after startTime
     * gives seconds = 125, minutes = 2, seconds = 5, shown as 02:05.
     */
    private Runnable updateTimerThread = new Runnable() {
        @Override
        public void run() {
            int seconds, minutes;
            try {
                seconds = (int) ((SystemClock.uptimeMillis() - startTime) / 1000);
                minutes = seconds / 60;
                seconds = seconds % 60;
                sendUpdate(language.get("WarehouseScanningTimer", "Scanning Timer") + " - " + String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds));
                // Reposts itself every 300 ms, so the label keeps ticking until stopTimer or
                // removeCallbacksAndMessages removes it from mHandler.
                mHandler.postDelayed(updateTimerThread, 300);
            } catch (Exception ex) {
                MyBugfender.Log.e(TAG, ex);
            }
        }
    };
    /**
     * Follows the adapter state while the screen is alive: turning Bluetooth off marks the device
     * disconnected and asks the user to enable it again, and turning it on reconnects to the
     * manager's device.
     */
    private BroadcastReceiver mBluetoothStateChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Objects.requireNonNull throws a NullPointerException for a broadcast without an
            // action, so the action is known non-null below.
            String action = Objects.requireNonNull(intent.getAction());
            if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        isConnected(false);
                        // The request to enable Bluetooth comes back through onActivityResult,
                        // which reconnects once the adapter is on.
                        BluetoothUtils.askUserToEnableBluetoothIfNeeded(ChangeFDESettingV2.this);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        // getDevice may return null before any device was handed to the manager;
                        // connect then only shows the progress state and never calls the manager.
                        if (smartDeviceManager != null)
                            connect(smartDeviceManager.getDevice());
                        break;
                    default:
                        break;
                }
            }
        }
    };
    private SmartDevice smartDevice;
    /**
     * Values as the user has edited them on screen; they start equal to the values read from the
     * controller.
     */
    private float currentOffsetValue, currentDoorClosureValue, currentCivValue, currentCiveValue, currentCovValue, currentCoveValue, currentDefrostStartValue, currentDefrostEndValue;
    /**
     * Values last read from, or successfully written to, the controller. Done compares them with
     * the current values, and getCommandCounts steps from them toward the current ones.
     */
    private float initialOffsetValue, initialDoorClosureValue, initialCivValue, initialCiveValue, initialCovValue, initialCoveValue,
            initialDefrostStartValue, initialDefrostEndValue;
    /**
     * Counts how many times the background runnable has sent EVENT_COUNT; the runnable stops
     * reposting once it reaches 6.
     */
    private int commandExecutionCount = 0;
    /**
     * Sends EVENT_COUNT through fetchCommand and reposts itself 30 s later, so after the read
     * chain ends it fires at most six times, about three minutes in all. Its replies are only
     * logged in onCommandData.
     */
    private Runnable backgroundCommandFireRunnable = new Runnable() {
        @Override
        public void run() {
            // Once the count reaches 6 the runnable neither sends nor reposts, which ends the
            // cycle; the failure branch of onCommandData resets the count and arms it again.
            if (commandExecutionCount < 6) {
                commandExecutionCount++;
                // fetchCommand may find the device gone, and then removes all pending runnables,
                // including this one's repost.
                fetchCommand(Commands.EVENT_COUNT, null);
                Log.d(TAG, "run: Command executed and time out configured.");
                // Background reference of Command Execution
                backgroundCommandHandler.postDelayed(backgroundCommandFireRunnable, 30 * 1000);
            }
        }
    };
    /**
     * Current position in the read sequence. onConnect sets it to OFFSET_VALUE, nextStep advances
     * it, and executeNextStep reads it to choose the read command.
     */
    private ProcessStep currentStep = null;
    /**
     * Sends the read for the current step. For START and IDLE no case matches, so nothing is sent.
     */
    private Runnable executeNextStep = () -> {
        switch (currentStep) {
            case OFFSET_VALUE:
                getOffsetValue();
                break;
            case DOOR_CLOSURE:
                getDoorClosure();
                break;
            case CUT_IN_NORMAL:
                getCutInNormal();
                break;
            case CUT_OUT_NORMAL:
                getCutOutNormal();
                break;
            case CUT_IN_ECO:
                getCutInEco();
                break;
            case CUT_OUT_ECO:
                getCutOutEco();
                break;
            case DEFROST_START:
                getDefrostStart();
                break;
            case DEFROST_END:
                getDefrostEnd();
                break;
        }
    };
    /**
     * Advances currentStep by one after a read reply has been stored, in the order OFFSET_VALUE,
     * DOOR_CLOSURE, CUT_IN_NORMAL, CUT_OUT_NORMAL, CUT_IN_ECO, CUT_OUT_ECO, DEFROST_START,
     * DEFROST_END and finally IDLE, then either sends the next read or finishes the sequence.
     */
    private Runnable nextStep = () -> {
        Log.d(TAG, "Current Step => : " + currentStep.name());
        switch (currentStep) {
            case START:
                currentStep = ProcessStep.OFFSET_VALUE;
                break;
            case OFFSET_VALUE:
                currentStep = ProcessStep.DOOR_CLOSURE;
                break;
            case DOOR_CLOSURE:
                currentStep = ProcessStep.CUT_IN_NORMAL;
                break;
            case CUT_IN_NORMAL:
                currentStep = ProcessStep.CUT_OUT_NORMAL;
                break;
            case CUT_OUT_NORMAL:
                currentStep = ProcessStep.CUT_IN_ECO;
                break;
            case CUT_IN_ECO:
                currentStep = ProcessStep.CUT_OUT_ECO;
                break;
            case CUT_OUT_ECO:
                currentStep = ProcessStep.DEFROST_START;
                break;
            case DEFROST_START:
                currentStep = ProcessStep.DEFROST_END;
                break;
            case DEFROST_END:
                currentStep = ProcessStep.IDLE;
                break;
        }
        // Reaching IDLE means all eight values have been read, so the screen is filled with them
        // and the repeating event-count command is armed for 30 s later.
        if (currentStep == ProcessStep.IDLE) {
            runOnUiThread(this::updateUI);
            // Background reference of Command Execution
            backgroundCommandHandler.postDelayed(backgroundCommandFireRunnable, 30 * 1000);
            // Drops any read still queued so that no ninth command follows the last step.
            mHandler.removeCallbacks(executeNextStep);
        } else {
            // mHandler is cleared only by removeRunnableCalls, not set to null, so this guard
            // holds once onCreate has run.
            if (mHandler != null) {
                mHandler.post(executeNextStep);
            }
        }
    };
    /**
     * Timeout that executeCommand arms for 10 s before every send and onCommandData cancels on any
     * reply. When it fires it clears isConnectedSingleTime, so the disconnect that follows leads
     * onDisconnect to offer a reconnect. The status text always names READ_FFA_PARAMETER, whatever
     * command was pending.
     */
    private final Runnable cancelCommand = () -> {
        try {
            Log.d(TAG, "Cancel Command: ");
            isConnectedSingleTime = false;
            sendUpdate(Commands.READ_FFA_PARAMETER.name() + ": " + "Timed out");
            if (smartDeviceManager != null)
                smartDeviceManager.disconnect(false);
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    };
    /**
     * Parcelable passed in the intent under the key KeyDeviceModel; it supplies the serial number
     * used to derive macAddress and the texts shown in setTexts.
     */
    private DeviceModel deviceModel;
    /**
     * Queue of single-step set commands built by Done. The head is the command in flight; each
     * successful SET_FDE_PARAMETERS reply removes it and sends the next.
     */
    private List<ParameterModel> parameterModelList = new ArrayList<>();
    /**
     * Warns when the GPS provider is switched off while the screen is open and offers to open the
     * location settings.
     */
    private final BroadcastReceiver gpsStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // String.matches treats the constant as a regular expression, so the whole action
            // string has to match it.
            if (LocationManager.PROVIDERS_CHANGED_ACTION.matches(intent.getAction())) {
                final String providerName = intent.getStringExtra(LocationManager.EXTRA_PROVIDER_NAME);
                if (LocationManager.GPS_PROVIDER.equalsIgnoreCase(providerName)) {
                    boolean isProviderEnabled = intent.getBooleanExtra(LocationManager.EXTRA_PROVIDER_ENABLED, false);
                    if (!isProviderEnabled) {
                        // The dialog is shown only on disable; turning GPS back on raises no
                        // message.
                        WHUtils.errorDialog(context, language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning"), -1, (dialog, id) -> {
                                    redirectToGpsSettings(context);
                                }, language.get("TurnOnGPS", "Turn On GPS")
                        );
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the data-binding layout; every later view access goes through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_fde_setting);
        language = Language.getInstance();
        setLogoInActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.title.setText(R.string.application_name);
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());
        binding.toolbarLayout.btnDone.setOnClickListener(this);

        // The scanner and the device manager must exist before the Bluetooth receiver is
        // registered, because its STATE_ON branch asks the manager for its device.
        scanner = new BluetoothLeScanner(TAG, this, ChangeFDESettingV2.this.getApplicationContext(), false, false);
        smartDeviceManager = new SmartDeviceManager(this, this, true);
        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // From API 33 a runtime receiver must declare whether it is exported; both receivers here
        // listen only for system broadcasts and are registered as not exported.
        if (Build.VERSION.SDK_INT >= 33)
            registerReceiver(mBluetoothStateChangeReceiver, filter, RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(mBluetoothStateChangeReceiver, filter);

        try {
            binding.toolbarLayout.subTitle.setText(WHUtils.getTitle(ChangeFDESettingV2.this, "Change Controller Settings"));
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }

        try {
            // The device model has to be read before setTexts, which reads its serial numbers, MAC
            // address and type.
            deviceModel = getIntent().getParcelableExtra("KeyDeviceModel");
            if (deviceModel != null) {
                // The serial number is parsed as a long and turned into a MAC address, then
                // upper-cased to match what the scanner filter is given. A non-numeric serial
                // throws NumberFormatException, is logged, and leaves macAddress empty.
                macAddress = Utils.getMacFormat(Utils.getSerialToMac(Long.parseLong(deviceModel.getSmartDeviceSerialNumber()))).toUpperCase();
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }

        // English symbols give a dot as decimal separator on every device locale, which
        // Float.parseFloat needs when it reads the formatted text back.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setGroupingSeparator('.');
        decimalFormat = new DecimalFormat("0.0", symbols);

        // Handlers are created before setTexts and before onResume can start the scan, since
        // startTimer and connect post to mHandler.
        mHandler = new Handler(Looper.getMainLooper());
        backgroundCommandHandler = new Handler(Looper.getMainLooper());
        // setTexts writes the labels, then setListener wires the sixteen step buttons; the Done
        // button was wired earlier in onCreate.
        setTexts();
        setListener();

        // Listens both for the LocationManager provider-change action and for the literal
        // android.intent.action.PROVIDER_CHANGED action.
        final IntentFilter locationFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        locationFilter.addAction("android.intent.action.PROVIDER_CHANGED");
        if (Build.VERSION.SDK_INT >= 33)
            registerReceiver(gpsStatusReceiver, locationFilter, RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(gpsStatusReceiver, locationFilter);
    }

    /**
     * Restarts the scan from scratch, stopping any running timer and scan first. It runs on
     * onResume while not connected and on the not-found retry.
     */
    private void showScanList() {
        // Nothing to restart before onCreate has built the scanner.
        if (scanner == null) {
            return;
        }

        // The timer and scanner are stopped before starting again, so repeated onResume or Retry
        // calls leave one timer and one scan running.
        stopTimer();
        // The flag is raised while the old scan stops, as onDestroy does, and lowered before the
        // new one, so that only a new scan ending with no match reaches the not-found dialog in
        // stopScanProcess.
        isDeviceFoundInScan = true;
        scanner.stopScanDevice();
        isDeviceFoundInScan = false;

        if (!TextUtils.isEmpty(macAddress)) {
            binding.progressBar.setIndeterminate(true);
            startTimer();
            // The scanner is limited to this one MAC address, and the scan runs for at most 2 × 60
            // × 1000 = 120 000 ms, two minutes, before onScanFinished fires.
            scanner.setSpecificMacAddressForScanning(macAddress.toUpperCase());
            scanner.startScanDevice(2 * 60 * 1000, true, ScanType.SmartDevices);
        } else {
            // With no address there is nothing to scan for; no timer or scan is started.
            binding.txtDeviceStatus.setText(language.get("MacAddressBlank", "Mac Address cannot be blank"));
        }
    }

    /**
     * Records the start time and posts the first tick at once; updateTimerThread then reposts
     * itself.
     */
    private void startTimer() {
        startTime = SystemClock.uptimeMillis();
        mHandler.postDelayed(updateTimerThread, 0);
    }

    /**
     * Removes only the timer runnable, so other work queued on mHandler keeps running.
     */
    private void stopTimer() {
        mHandler.removeCallbacks(updateTimerThread);
    }

    @Override
    public void onDeviceFound(BluetoothLeScanner bluetoothLeScanner, BluetoothLeDeviceStore bluetoothLeDeviceStore, SmartDevice smartDevice, Context context, boolean b, SmartDeviceModel smartDeviceModel) {
        runOnUiThread(() -> {
            try {
                if (smartDevice == null || bluetoothLeDeviceStore == null) {
                    return;
                }

                // Without an address to compare, no device is accepted.
                if (!TextUtils.isEmpty(macAddress)) {
                    final String deviceAddress = smartDevice.getAddress().trim();
                    // Compared without regard to case after trimming, so a lower-case address
                    // reported by the scanner still matches the upper-case macAddress.
                    if (deviceAddress.equalsIgnoreCase(macAddress)) {
                        // Set on any address match, even one whose communication is not OK, which
                        // keeps stopScanProcess from reporting the device as not found.
                        isDeviceFoundInScan = true;
                        // Only a device whose communication is OK is connected; otherwise the scan
                        // keeps running and the status row shows Not OK.
                        if (smartDevice.isCommunicationOkay()) {
                            binding.progressBar.setIndeterminate(false);
                            Log.e(TAG, "onDeviceFound: Communication Okay => " + smartDevice.isCommunicationOkay());
                            // Set Communication Status
                            showHideComNotOkayView(smartDevice.isCommunicationOkay());

                            if (scanner != null) {
                                stopTimer();
                                scanner.stopScanDevice();
                            }

                            // Stored in the shared Utils field before connecting; connectionRetry
                            // shows its retry dialog only when this field is non-null.
                            Utils.smartDeviceForDashboardActivity = smartDevice;
                            connect(Utils.smartDeviceForDashboardActivity);
                        } else {
                            // Set Communication Status
                            showHideComNotOkayView(false);
                            binding.communicationStatusGroup.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Log.w(TAG, "Device MACAddress Not Match : " + deviceAddress);
                    }
                }
            } catch (Exception ex) {
                MyBugfender.Log.e(TAG, ex);
            }
        });
    }

    @Override
    public void onScanFinished(BluetoothLeScanner bluetoothLeScanner, BluetoothLeDeviceStore bluetoothLeDeviceStore, Context context, boolean b) {
        Log.d(TAG, "onScanFinished: ");
        stopScanProcess();
    }

    @Override
    public void onScanFailed(BluetoothLeScanner bluetoothLeScanner, BluetoothLeDeviceStore bluetoothLeDeviceStore, Context context, boolean b, int i) {
        MyBugfender.Log.d(TAG, "onScanFailed: errorCode => " + i);
        stopScanProcess();
    }

    /**
     * Runs on the UI thread because it shows a dialog and touches the progress bar. The timer is
     * always stopped; the not-found dialog appears only when no matching address was seen during
     * the scan.
     */
    private void stopScanProcess() {
        runOnUiThread(() -> {
            stopTimer();
            if (!isDeviceFoundInScan) {
                binding.progressBar.setIndeterminate(false);
                stopTimer();
                // Retry dismisses the dialog and calls showScanList, which starts a fresh
                // two-minute scan and timer.
                WHUtils.errorDialog(ChangeFDESettingV2.this, language.get("DeviceNotFound", "Smart Device not found, please try to wake up the Smart Device and try again"), -1, (dialog, id) -> {
                    dialog.dismiss();
                    showScanList();
                }, language.get("WarehouseRetry", "Retry"));
            }
        });
    }

    /**
     * With true the group is shown with the OK text; with false it is hidden and the Not OK text
     * is set, so a caller that wants Not OK visible has to show the group itself.
     */
    private void showHideComNotOkayView(boolean isCommunicationOkay) {
        binding.communicationStatusGroup.setVisibility(isCommunicationOkay ? View.VISIBLE : View.GONE);
        binding.txtCommStatus.setText(isCommunicationOkay ? language.get("CommOk", "Com : OK") : language.get("CommNotOk", "Com : Not OK"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Bluetooth enable request
            case 2001:
                if (BluetoothUtils.isBluetoothOn(this)) {
                    if (smartDeviceManager != null)
                        connect(smartDeviceManager.getDevice());
                } else
                    BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
                break;
            default:
                break;
        }
    }

    /**
     * Every step button goes to onClick, which tells them apart by view id.
     */
    private void setListener() {
        binding.parameterGroup.btnOffsetDecrease.setOnClickListener(this);
        binding.parameterGroup.btnOffsetIncrease.setOnClickListener(this);
        binding.parameterGroup.btnDoorCloserDecrease.setOnClickListener(this);
        binding.parameterGroup.btnDoorCloserIncrease.setOnClickListener(this);
        binding.parameterGroup.btnCivDecrease.setOnClickListener(this);
        binding.parameterGroup.btnCivIncrease.setOnClickListener(this);
        binding.parameterGroup.btnCovDecrease.setOnClickListener(this);
        binding.parameterGroup.btnCovIncrease.setOnClickListener(this);
        binding.parameterGroup.btnCiveDecrease.setOnClickListener(this);
        binding.parameterGroup.btnCiveIncrease.setOnClickListener(this);
        binding.parameterGroup.btnCoveDecrease.setOnClickListener(this);
        binding.parameterGroup.btnCoveIncrease.setOnClickListener(this);
        binding.parameterGroup.btnDefrostStartTimeDecrease.setOnClickListener(this);
        binding.parameterGroup.btnDefrostStartTimeIncrease.setOnClickListener(this);
        binding.parameterGroup.btnDefrostEndTimeDecrease.setOnClickListener(this);
        binding.parameterGroup.btnDefrostEndTimeIncrease.setOnClickListener(this);
    }

    /**
     * Labels come from the Language lookup with an English fallback. The device model values are
     * shown as passed in, and the firmware and connection status are taken from the manager as it
     * is when the screen is built.
     */
    private void setTexts() {
        binding.txtChangeParameterLabel.setText(language.get("ChangeControllerParametersOn", "Change controller parameters on"));
        binding.txtCoolerSNLabel.setText(String.format("%s: ", language.get("WarehouseCoolerSN", "Cooler SN")));
        binding.txtTechnicalIDLabel.setText(String.format("%s: ", language.get("WarehouseTechnicalID", "Technical ID")));
        binding.txtDeviceSerialLabel.setText(String.format("%s: ", language.get("WarehouseSmartDeviceSN", "Smart Device SN")));
        binding.txtMacAddressLabel.setText(language.get("FFMACAddress", "MAC Address: "));
        binding.txtDeviceStatusLabel.setText(language.get("WarehouseDeviceStatus", "Device Status") + ": ");
        binding.txtFWVersionLabel.setText(language.get("FirmwareVersion", "Firmware Version: "));
        binding.txtSmartDeviceTypeLabel.setText(language.get("WarehouseSmartDeviceType", "Smart Device Type") + ": ");
        binding.txtCommStatusLabel.setText(language.get("CommunicationStatus", "Communication Status: "));

        binding.parameterGroup.txtOffsetValueLabel.setText(language.get("OST", "Offset value"));
        binding.parameterGroup.txtCinLabel.setText(language.get("CIN", "Cut IN value in Normal mode"));
        binding.parameterGroup.txtConLabel.setText(language.get("CON", "Cut Out value in Normal mode"));
        binding.parameterGroup.txtDoorCloserLabel.setText(language.get("DRC", "Door Closure for ES (EnergySaving) initiation"));
        binding.parameterGroup.txtCiveLabel.setText(language.get("CIE", "Cut In value in Eco mode"));
        binding.parameterGroup.txtCoveLabel.setText(language.get("COE", "Cut Out value in Eco mode"));
        binding.parameterGroup.txtDefrostStartTimeLabel.setText(language.get("DST", "Defrost Start Timer (hours)"));
        binding.parameterGroup.txtDefrostEndTimeLabel.setText(language.get("DET", "Defrost end Timer (minutes)"));

        // deviceModel is dereferenced here without a null check, so this relies on the intent
        // having carried a device model.
        binding.txtCoolerSNValue.setText(deviceModel.getCoolerSerialNumber());
        binding.txtTechnicalIDValue.setText(deviceModel.getTechnicalIdentificationNumber());
        binding.txtDeviceSerialValue.setText(deviceModel.getSmartDeviceSerialNumber());
        binding.txtMacAddressValue.setText(deviceModel.getSmartDeviceMacAddress());
        binding.txtSmartDeviceType.setText(deviceModel.getSmartDeviceType());
        if (smartDeviceManager != null) {
            binding.txtFWVersion.setText(smartDeviceManager.getFirmwareNumber());
            isConnected(smartDeviceManager.isConnected());
        }
    }

    /**
     * Reads parameter type 5, the same number Done sends for the offset. The reply is matched in
     * onCommandData by its title, not by this step.
     */
    private void getOffsetValue() {
        try {
            fetchCommand(Commands.READ_FCR_PARAMETERS, new byte[]{(byte) 0x01, 5});
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Reads parameter type 6, the number Done uses for door closure.
     */
    private void getDoorClosure() {
        try {
            fetchCommand(Commands.READ_FCR_PARAMETERS, new byte[]{(byte) 0x01, 6});
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Reads parameter type 15, the number Done uses for cut-in in normal mode.
     */
    private void getCutInNormal() {
        try {
            fetchCommand(Commands.READ_FCR_PARAMETERS, new byte[]{(byte) 0x01, 15});
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Reads parameter type 16, the number Done uses for cut-out in normal mode.
     */
    private void getCutOutNormal() {
        try {
            fetchCommand(Commands.READ_FCR_PARAMETERS, new byte[]{(byte) 0x01, 16});
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Reads parameter type 17, the number Done uses for cut-in in eco mode.
     */
    private void getCutInEco() {
        try {
            fetchCommand(Commands.READ_FCR_PARAMETERS, new byte[]{(byte) 0x01, 17});
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Reads parameter type 18, the number Done uses for cut-out in eco mode.
     */
    private void getCutOutEco() {
        try {
            fetchCommand(Commands.READ_FCR_PARAMETERS, new byte[]{(byte) 0x01, 18});
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Reads parameter type 13, the number Done uses for defrost start.
     */
    private void getDefrostStart() {
        try {
            fetchCommand(Commands.READ_FCR_PARAMETERS, new byte[]{(byte) 0x01, 13});
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Reads parameter type 14, the number Done uses for defrost end.
     */
    private void getDefrostEnd() {
        try {
            fetchCommand(Commands.READ_FCR_PARAMETERS, new byte[]{(byte) 0x01, 14});
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Called once the read chain reaches IDLE. It hides the progress bar, clears the status line,
     * shows the parameter group and Done, and writes the values read.
     */
    private void updateUI() {
        try {
            binding.progressBar.setVisibility(View.GONE);
            sendUpdate("");
            binding.fdeParameterGroup.setVisibility(View.VISIBLE);
            binding.toolbarLayout.btnDone.setVisibility(View.VISIBLE);

            // String.valueOf on a float always shows at least one decimal, so a read of 5 is
            // displayed as 5.0.
            binding.parameterGroup.txtOffsetValue.setText(String.valueOf(initialOffsetValue));
            binding.parameterGroup.txtDoorCloserValue.setText(String.valueOf(initialDoorClosureValue));
            binding.parameterGroup.txtCivValue.setText(String.valueOf(initialCivValue));
            binding.parameterGroup.txtCovValue.setText(String.valueOf(initialCovValue));
            binding.parameterGroup.txtCiveValue.setText(String.valueOf(initialCiveValue));
            binding.parameterGroup.txtCoveValue.setText(String.valueOf(initialCoveValue));
            binding.parameterGroup.txtDefrostStartTimeValue.setText(String.valueOf(initialDefrostStartValue));
            binding.parameterGroup.txtDefrostEndTimeValue.setText(String.valueOf(initialDefrostEndValue));

            // A step button is disabled only when the read value sits exactly on its limit: offset
            // ±10, door closure 2 to 8, the four cut values −28 to 45, defrost start 0 to 24,
            // defrost end 0 to 99. These are the same limits onClick applies after each step.
            binding.parameterGroup.btnOffsetIncrease.setEnabled(!(initialOffsetValue == 10));
            binding.parameterGroup.btnOffsetDecrease.setEnabled(!(initialOffsetValue == -10));
            binding.parameterGroup.btnDoorCloserDecrease.setEnabled(!(initialDoorClosureValue == 2));
            binding.parameterGroup.btnDoorCloserIncrease.setEnabled(!(initialDoorClosureValue == 8));
            binding.parameterGroup.btnCivDecrease.setEnabled(!(initialCivValue == -28));
            binding.parameterGroup.btnCivIncrease.setEnabled(!(initialCivValue == 45));
            binding.parameterGroup.btnCovDecrease.setEnabled(!(initialCovValue == -28));
            binding.parameterGroup.btnCovIncrease.setEnabled(!(initialCovValue == 45));
            binding.parameterGroup.btnCiveDecrease.setEnabled(!(initialCiveValue == -28));
            binding.parameterGroup.btnCiveIncrease.setEnabled(!(initialCiveValue == 45));
            binding.parameterGroup.btnCoveDecrease.setEnabled(!(initialCoveValue == -28));
            binding.parameterGroup.btnCoveIncrease.setEnabled(!(initialCoveValue == 45));
            binding.parameterGroup.btnDefrostStartTimeDecrease.setEnabled(!(initialDefrostStartValue == 0));
            binding.parameterGroup.btnDefrostStartTimeIncrease.setEnabled(!(initialDefrostStartValue == 24));
            binding.parameterGroup.btnDefrostEndTimeDecrease.setEnabled(!(initialDefrostEndValue == 0));
            binding.parameterGroup.btnDefrostEndTimeIncrease.setEnabled(!(initialDefrostEndValue == 99));
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Posts the write to the UI thread, so BLE callbacks running on other threads can report
     * status through it.
     */
    private void sendUpdate(String status) {
        runOnUiThread(() -> binding.txtCurrentStatus.setText(status));
    }

    /**
     * Sends one set command, the head of parameterModelList. onCommandData sends the rest as each
     * success arrives.
     */
    private void updateFDEParameter(byte[] parameterTobeChanged) {
        try {
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                // The progress dialog stays up until onCommandData has a final success or failure,
                // or until onDisconnect.
                showProgress(null);
                Log.e(TAG, "updateFDEParameter: " + Utils.bytesToHex(parameterTobeChanged));
                fetchCommand(Commands.SET_FDE_PARAMETERS, parameterTobeChanged);
            } else {
                // With no live connection the queue is left as it is, and nothing further is sent.
                WHUtils.errorDialog(ChangeFDESettingV2.this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, id) -> {
                    dialog.dismiss();
                }, language.get("OK", "OK"));
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Prepares the UI and the flag for a new attempt, then hands the device to the manager one
     * second later; onConnect or onDisconnect reports the outcome.
     */
    private synchronized void connect(final SmartDevice device) {
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progressBar.setIndeterminate(true);
            // The status shows Disconnected until onConnect marks it connected, and clearing
            // isConnectedSingleTime arms the single retry dialog in onDisconnect.
            isConnected(false);
            isConnectedSingleTime = false;

            if (device != null) {
                // The password comes from Utils.getBLEPassword for the trimmed address and is set
                // on the device before the manager connects.
                device.setPassword(Utils.getBLEPassword(this, device.getAddress().trim(), null));
                sendUpdate(language.get("ConnectingTo", "Connecting To") + " : " + device.getSerialNumber());
                // The connection starts after a one-second delay on mHandler. removeRunnableCalls
                // clears mHandler, so a disconnect within that second cancels this call.
                mHandler.postDelayed(() -> {
                    if (smartDeviceManager != null)
                        smartDeviceManager.connect(device);
                }, 1000);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Despite its name this only updates the status label and its icon; both icons are tinted red,
     * and the work runs on the UI thread.
     */
    private void isConnected(boolean isConnect) {
        runOnUiThread(() -> {
            if (isConnect) {
                binding.txtDeviceStatus.setText(language.get("Connected", "Connected"));
                final Drawable drawable = getResources().getDrawable(R.drawable.ic_bluetooth_connected_black_24dp, null);
                drawable.setColorFilter(Color.RED, PorterDuff.Mode.DST_ATOP);
                binding.txtDeviceStatus.setCompoundDrawablesRelative(drawable, null, null, null);
            } else {
                binding.txtDeviceStatus.setText(language.get("Disconnected", "Disconnected"));
                final Drawable drawable = getResources().getDrawable(R.drawable.ic_bluetooth_disabled_black_24dp, null);
                drawable.setColorFilter(Color.RED, PorterDuff.Mode.DST_ATOP);
                binding.txtDeviceStatus.setCompoundDrawablesRelative(drawable, null, null, null);
            }
        });
    }

    @Override
    public void onConnect(final SmartDevice smartDevice) {
        Log.d(TAG, "onConnect: ");
        // Marks the connection as made, so a later drop does not open the retry dialog unless
        // cancelCommand has cleared the flag.
        isConnectedSingleTime = true;
        sendUpdate(language.get("Connected", "Connected"));
        this.smartDevice = smartDevice;
        isConnected(true);
        runOnUiThread(() -> {
            binding.txtFWVersion.setText(smartDeviceManager.getFirmwareNumber());
            binding.progressBar.setIndeterminate(false);
        });

        try {
            if (smartDeviceManager != null) {
                sendUpdate(language.get(" ReadingParameters", " Reading parameters..."));
                // Starting at OFFSET_VALUE skips START; the chain then runs through nextStep until
                // IDLE.
                currentStep = ProcessStep.OFFSET_VALUE;
                mHandler.post(executeNextStep);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Declaration order matches the order nextStep walks through; START and IDLE send no command
     * in executeNextStep.
     */
    private enum ProcessStep {
        START,
        OFFSET_VALUE,
        DOOR_CLOSURE,
        CUT_IN_NORMAL,
        CUT_OUT_NORMAL,
        CUT_IN_ECO,
        CUT_OUT_ECO,
        DEFROST_START,
        DEFROST_END,
        IDLE,
    }

    /**
     * Checks that a device is connected and ready before queuing a command. On failure it drops
     * every pending runnable on both handlers, which ends the read chain and the event-count
     * repeat, and shows the not-connected dialog.
     */
    private synchronized void fetchCommand(final Commands command, final byte[] data) {
        if (smartDevice == null || smartDeviceManager == null) {
            removeRunnableCalls();
            WHUtils.errorDialog(ChangeFDESettingV2.this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, id) -> {
                dialog.dismiss();
            }, language.get("OK", "OK"));
            return;
        }

        // A connected manager that is not ready yet gets the same handling as no device at all.
        if (!smartDeviceManager.isReady()) {
            removeRunnableCalls();
            WHUtils.errorDialog(ChangeFDESettingV2.this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, id) -> {
                dialog.dismiss();
            }, language.get("OK", "OK"));

            return;
        }

        executeCommand(command, data);
    }

    /**
     * Sends the command 500 ms later on mHandler. Just before the send the ten-second
     * cancelCommand timeout is removed and posted again, so only one timeout is pending and it
     * counts from the latest send.
     */
    private synchronized void executeCommand(final Commands command, byte[] data) {
        mHandler.postDelayed(() -> {
            mHandler.removeCallbacks(cancelCommand);
            mHandler.postDelayed(cancelCommand, 10000);
            if (smartDeviceManager != null) {
                smartDeviceManager.sendCommand(command, data);
            }
        }, 500);
    }

    /**
     * removeCallbacksAndMessages(null) drops everything queued on each handler: timer ticks, the
     * delayed connect, pending sends, step runnables, the timeout and the event-count repeat.
     */
    private void removeRunnableCalls() {
        if (mHandler != null) {
            mHandler.removeCallbacks(cancelCommand);
            mHandler.removeCallbacksAndMessages(null);
        }

        if (backgroundCommandHandler != null) {
            backgroundCommandHandler.removeCallbacks(backgroundCommandFireRunnable);
            backgroundCommandHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onConnectStateChange(SmartDevice smartDevice, final String message, Boolean isConnected) {
        Log.d(TAG, "onConnectStateChange: message => " + message);
    }

    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        Log.d(TAG, "onDisconnect: ");
        dismissProgress();
        isConnected(false);
        binding.progressBar.setIndeterminate(false);
        sendUpdate(language.get("Disconnected", "Disconnected"));
        // Removing the queued work keeps the step chain, the timeout and the event-count command
        // from firing against a closed connection.
        removeRunnableCalls();

        if (!isConnectedSingleTime) {
            isConnectedSingleTime = true;
            connectionRetry();
        }
    }

    /**
     * The dialog is shown only when a device was found by a scan in this process; its OK button
     * reconnects to the manager's device.
     */
    private synchronized void connectionRetry() {
        try {
            if (Utils.smartDeviceForDashboardActivity != null)
                WHUtils.errorDialog(ChangeFDESettingV2.this, language.get("CannotConnectController", "Cannot connect to the Smart Device. Please retry"), -1, (dialog, id) -> {
                    dialog.dismiss();

                    if (smartDeviceManager != null) {
                        connect(smartDeviceManager.getDevice());
                    }
                }, language.get("OK", "OK"));
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    @Override
    public void onData(SmartDevice smartDevice, Commands commands, ArrayList<BLETagModel> arrayList, ByteArrayOutputStream byteArrayOutputStream) {
        Log.d(TAG, "onData: ");
    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int i, int i1) {
        Log.d(TAG, "onDataProgress: ");
    }

    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> arrayList, ByteArrayOutputStream byteArrayOutputStream) {
        try {
            if (mHandler != null) {
                // The timeout is removed before the empty-list check, so even an empty reply stops
                // it.
                mHandler.removeCallbacks(cancelCommand);
            }

            if (arrayList == null || arrayList.size() < 1) {
                return;
            }

            for (final CommandDataModel commandDataModel : arrayList) {
                // Event-count replies are only logged and move no state.
                if (commandDataModel.Command == Commands.EVENT_COUNT) {
                    Log.d(TAG, "onCommandData: " + commandDataModel.StatusId);
                }

                if (commandDataModel.Command == Commands.SET_FDE_PARAMETERS) {
                    // Status 1 confirms the head command. Example: a queue of three entries sends
                    // the second after the first success, the third after the second, and after
                    // the third the queue is empty and the success path runs.
                    if (commandDataModel.StatusId == 1) {
                        if (!parameterModelList.isEmpty())
                            parameterModelList.remove(0);
                        if (!parameterModelList.isEmpty())
                            updateFDEParameter(getCommandBytes(parameterModelList.get(0)));
                        else {
                            dismissProgress();
                            // Copies the written values into the initial fields, so
                            // isNothingChanged turns true and a second Done would send nothing.
                            setInitialValueToCurrentValue();
                            showAllCommandExecutedMessage();
                            Log.d(TAG, "onCommandData: All commands are sent to the controller success fully");
                        }
                    } else {
                        // Any status other than 1 ends the whole write: the queue is emptied, so
                        // no further steps are sent, and the dialog's OK finishes the activity.
                        dismissProgress();
                        showCommandFailedMessage();
                        parameterModelList.clear();
                        parameterModelList = new ArrayList<>();
                        Log.d(TAG, "Failed to send the command to the controller");

                        // Background reference of Command Execution
                        if (commandExecutionCount >= 6) {
                            commandExecutionCount = 0;
                            backgroundCommandHandler.postDelayed(backgroundCommandFireRunnable, 30 * 1000);
                        }
                    }
                }

                if (commandDataModel.Command == Commands.READ_FCR_PARAMETERS) {
                    // The title of a successful read picks the field to fill, and both the initial
                    // and current copies are set so that no change is pending for it.
                    if (commandDataModel.StatusId == 1) {
                        if (commandDataModel.Title.equalsIgnoreCase("fcr_offset_value")) {
                            // Float.parseFloat throws on Data that is not a number; the outer
                            // catch logs it, the rest of the list is skipped and nextStep is not
                            // posted.
                            initialOffsetValue = Float.parseFloat(commandDataModel.Data);
                            currentOffsetValue = Float.parseFloat(commandDataModel.Data);
                        } else if (commandDataModel.Title.equalsIgnoreCase("fcr_door_closure")) {
                            initialDoorClosureValue = Float.parseFloat(commandDataModel.Data);
                            currentDoorClosureValue = Float.parseFloat(commandDataModel.Data);
                        } else if (commandDataModel.Title.equalsIgnoreCase("Cut-in Value in Normal Mode")) {
                            initialCivValue = Float.parseFloat(commandDataModel.Data);
                            currentCivValue = Float.parseFloat(commandDataModel.Data);
                        } else if (commandDataModel.Title.equalsIgnoreCase("Cut-Out Value in Normal Mode")) {
                            initialCovValue = Float.parseFloat(commandDataModel.Data);
                            currentCovValue = Float.parseFloat(commandDataModel.Data);
                        } else if (commandDataModel.Title.equalsIgnoreCase("Cut-in Value in ECO Mode")) {
                            initialCiveValue = Float.parseFloat(commandDataModel.Data);
                            currentCiveValue = Float.parseFloat(commandDataModel.Data);
                        } else if (commandDataModel.Title.equalsIgnoreCase("Cut-Out Value in ECO Mode")) {
                            initialCoveValue = Float.parseFloat(commandDataModel.Data);
                            currentCoveValue = Float.parseFloat(commandDataModel.Data);
                        } else if (commandDataModel.Title.equalsIgnoreCase("Defrost Start Time")) {
                            initialDefrostStartValue = Float.parseFloat(commandDataModel.Data);
                            currentDefrostStartValue = Float.parseFloat(commandDataModel.Data);
                        } else if (commandDataModel.Title.equalsIgnoreCase("Defrost End Time")) {
                            initialDefrostEndValue = Float.parseFloat(commandDataModel.Data);
                            currentDefrostEndValue = Float.parseFloat(commandDataModel.Data);
                        }

                        // The step chain moves on after every successful read, even when its title
                        // matched none of the eight names.
                        if (mHandler != null) {
                            mHandler.post(nextStep);
                        }
                    } else if (commandDataModel.StatusId == 2) {
                        WHUtils.errorDialog(ChangeFDESettingV2.this, language.get("EMDCommunicationTimeout", "EMD Communication Timeout"), -1, (dialog, id) -> {
                            dialog.dismiss();
                            if (smartDeviceManager != null)
                                smartDeviceManager.disconnect(true);
                        }, language.get("OK", "OK"));
                    }
                }
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Both OK buttons here end the activity; after a failure the user has to open the screen again
     * to retry.
     */
    private void showCommandFailedMessage() {
        WHUtils.errorDialog(ChangeFDESettingV2.this, language.get("FailedToChangeParam", "Failed to change the parameters. Please retry again."), -1, (dialog, id) -> {
            dialog.dismiss();
            finish();
        }, language.get("OK", "OK"));
    }

    /**
     * Reached only when the whole queue has been acknowledged; OK closes the screen.
     */
    private void showAllCommandExecutedMessage() {
        WHUtils.errorDialog(ChangeFDESettingV2.this, language.get("ParameterChanged", "Values are successfully updated."), -1, (dialog, id) -> {
            dialog.dismiss();
            finish();
        }, language.get("OK", "OK"));
    }

    /**
     * Makes the written values the new baseline so that later comparisons start from what the
     * controller now holds.
     */
    private void setInitialValueToCurrentValue() {
        initialOffsetValue = currentOffsetValue;
        initialDoorClosureValue = currentDoorClosureValue;
        initialCivValue = currentCivValue;
        initialCovValue = currentCovValue;
        initialCiveValue = currentCiveValue;
        initialCoveValue = currentCoveValue;
        initialDefrostStartValue = currentDefrostStartValue;
        initialDefrostEndValue = currentDefrostEndValue;
    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int i, int i1) {
        Log.d(TAG, "onImageDownloadProgress: ");
    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean b, ByteArrayOutputStream byteArrayOutputStream) {
        Log.d(TAG, "onImageDownloadCompleted: ");
    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String updateString) {
        sendUpdate(updateString);
    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int rssi, int range, double estimatedDistance, String distance) {
        Log.d(TAG, "onUpdateRssi: ");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WHUtils.errorDialog(this, language.get("GoBack", "Are you sure you want to go back?"), -1, (dialog, id) -> {
                        dialog.dismiss();
                        finish();
                    }, language.get("YES", "Yes"),
                    (dialog, id) -> {
                        dialog.dismiss();
                    }, language.get("NO", "No"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Step used for the four cut values: 0.1 inside −10 to 10 and 1 outside. Examples: 9.9 up
     * gives 10.0; 10 up gives 11, 10 down gives 9.9; −10 down gives −11, −10 up gives −9.9; 12
     * down gives 11 and 11 down gives 10. The input is first rounded to one decimal.
     */
    private float setValueAccordingResolution(float parameterValue, boolean isIncrease) {
        float resultValue;
        resultValue = Float.parseFloat(decimalFormat.format(parameterValue));
        if (resultValue <= 10 && resultValue >= -10) {
            if (resultValue == 10) {
                resultValue = isIncrease ? (resultValue + 1) : (resultValue - 0.1f);
            } else if (resultValue == -10) {
                resultValue = isIncrease ? (resultValue + 0.1f) : (resultValue - 1);
            } else {
                resultValue = isIncrease ? (resultValue + 0.1f) : (resultValue - 0.1f);
            }
        } else {
            resultValue = isIncrease ? (resultValue + 1) : (resultValue - 1);
        }
        return resultValue;
    }

    /**
     * Half-unit step used for the offset. For example, 2.3 gives 2.8 up and 1.8 down; the input is
     * first rounded to one decimal.
     */
    private float setValueAccordingResolutionHalf(float parameterValue, boolean isIncrease) {
        float resultValue;
        resultValue = Float.parseFloat(decimalFormat.format(parameterValue));
        resultValue = isIncrease ? (resultValue + 0.5f) : (resultValue - 0.5f);
        return resultValue;
    }

    /**
     * Whole-unit step used for door closure and both defrost times. For example, 5.0 gives 6.0 up
     * and 4.0 down.
     */
    private float setValuesAccordingResolutionOne(float parameterValue, boolean isIncrease) {
        float resultValue;
        resultValue = Float.parseFloat(decimalFormat.format(parameterValue));
        resultValue = isIncrease ? (resultValue + 1) : (resultValue - 1);
        return resultValue;
    }

    /**
     * Appends one queue entry per single step from the initial value to the current one, using the
     * same step rule as the on-screen buttons for that parameter type. Example for type 15: from
     * 9.8 to 12 the value goes 9.9, 10.0, 11, 12, which gives four increment entries. For type 5
     * from 2.0 to 3.5 it goes 2.5, 3.0, 3.5, which gives three.
     */
    private void getCommandCounts(float initialParameterValue, float currentParameterValue, int parameterType) {
        float initialResultValue, currentResultValue;
        // Both values are rounded to one decimal before comparing, so float noise from the edits
        // does not count as a difference.
        currentResultValue = Float.parseFloat(decimalFormat.format(currentParameterValue));
        initialResultValue = Float.parseFloat(decimalFormat.format(initialParameterValue));

        if (initialResultValue > currentResultValue) {
            // The loop stops only when the stepped value exactly equals the rounded target, so the
            // target has to be reachable by this type's steps.
            while (currentResultValue != initialResultValue) {
                if (parameterType == 15 || parameterType == 16 || parameterType == 17 || parameterType == 18) {
                    initialResultValue = setValueAccordingResolution(initialResultValue, false);
                    parameterModelList.add(new ParameterModel((byte) 0x01, parameterType, false));
                } else if (parameterType == 6 || parameterType == 13 || parameterType == 14) {
                    initialResultValue = setValuesAccordingResolutionOne(initialResultValue, false);
                    parameterModelList.add(new ParameterModel((byte) 0x01, parameterType, false));
                } else if (parameterType == 5) {
                    initialResultValue = setValueAccordingResolutionHalf(initialResultValue, false);
                    parameterModelList.add(new ParameterModel((byte) 0x01, parameterType, false));
                }
                // Rounding after every step keeps added tenths such as 9.9 + 0.1 landing exactly
                // on 10.0 and not on a near miss.
                initialResultValue = Float.parseFloat(decimalFormat.format(initialResultValue));
            }
            Log.d(TAG, "initialValue > currentValue parameterModelList size => " + parameterModelList.size());
        } else if (initialResultValue < currentResultValue) {
            while (currentResultValue != initialResultValue) {
                if (parameterType == 15 || parameterType == 16 || parameterType == 17 || parameterType == 18) {
                    initialResultValue = setValueAccordingResolution(initialResultValue, true);
                    parameterModelList.add(new ParameterModel((byte) 0x01, parameterType, true));
                } else if (parameterType == 6 || parameterType == 13 || parameterType == 14) {
                    initialResultValue = setValuesAccordingResolutionOne(initialResultValue, true);
                    parameterModelList.add(new ParameterModel((byte) 0x01, parameterType, true));
                } else if (parameterType == 5) {
                    initialResultValue = setValueAccordingResolutionHalf(initialResultValue, true);
                    parameterModelList.add(new ParameterModel((byte) 0x01, parameterType, true));
                }
                initialResultValue = Float.parseFloat(decimalFormat.format(initialResultValue));
            }
            Log.d(TAG, "initialValue < currentValue parameterModelList size => " + parameterModelList.size());
        }
    }

    @Override
    public void onClick(View v) {
        if (smartDevice == null || smartDeviceManager == null) {
            WHUtils.errorDialog(ChangeFDESettingV2.this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, id) -> {
                dialog.dismiss();
            }, language.get("OK", "OK"));
            return;
        }

        if (!smartDeviceManager.isReady()) {
            WHUtils.errorDialog(ChangeFDESettingV2.this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, id) -> {
                dialog.dismiss();
            }, language.get("OK", "OK"));
            return;
        }

        if (v.getId() == R.id.btnOffsetDecrease) {
            // Offset moves in 0.5 steps between −10 and 10. For example, from 9.5 an increase
            // gives 10.0, which disables the increase button.
            if (currentOffsetValue == initialOffsetValue)
                currentOffsetValue = setValueAccordingResolutionHalf(initialOffsetValue, false);
            else
                currentOffsetValue = setValueAccordingResolutionHalf(currentOffsetValue, false);
            currentOffsetValue = Float.parseFloat(decimalFormat.format(currentOffsetValue));
            binding.parameterGroup.txtOffsetValue.setText(String.valueOf(currentOffsetValue));

            if (currentOffsetValue <= 10)
                binding.parameterGroup.btnOffsetIncrease.setEnabled(true);

            if (currentOffsetValue <= -10)
                binding.parameterGroup.btnOffsetDecrease.setEnabled(false);

        } else if (v.getId() == R.id.btnOffsetIncrease) {
            if (currentOffsetValue == initialOffsetValue)
                currentOffsetValue = setValueAccordingResolutionHalf(initialOffsetValue, true);
            else
                currentOffsetValue = setValueAccordingResolutionHalf(currentOffsetValue, true);
            currentOffsetValue = Float.parseFloat(decimalFormat.format(currentOffsetValue));
            binding.parameterGroup.txtOffsetValue.setText(String.valueOf(currentOffsetValue));

            if (currentOffsetValue > -10)
                binding.parameterGroup.btnOffsetDecrease.setEnabled(true);

            if (currentOffsetValue >= 10)
                binding.parameterGroup.btnOffsetIncrease.setEnabled(false);

        } else if (v.getId() == R.id.btnDoorCloserDecrease) {
            // Door closure moves in whole steps between 2 and 8; reaching 2 disables decrease and
            // reaching 8 disables increase.
            if (currentDoorClosureValue == initialDoorClosureValue)
                currentDoorClosureValue = setValuesAccordingResolutionOne(initialDoorClosureValue, false);
            else
                currentDoorClosureValue = setValuesAccordingResolutionOne(currentDoorClosureValue, false);
            currentDoorClosureValue = Float.parseFloat(decimalFormat.format(currentDoorClosureValue));
            binding.parameterGroup.txtDoorCloserValue.setText(String.valueOf(currentDoorClosureValue));

            if (currentDoorClosureValue <= 2)
                binding.parameterGroup.btnDoorCloserDecrease.setEnabled(false);

            if (currentDoorClosureValue <= 8)
                binding.parameterGroup.btnDoorCloserIncrease.setEnabled(true);

        } else if (v.getId() == R.id.btnDoorCloserIncrease) {
            if (currentDoorClosureValue == initialDoorClosureValue)
                currentDoorClosureValue = setValuesAccordingResolutionOne(initialDoorClosureValue, true);
            else
                currentDoorClosureValue = setValuesAccordingResolutionOne(currentDoorClosureValue, true);
            currentDoorClosureValue = Float.parseFloat(decimalFormat.format(currentDoorClosureValue));
            binding.parameterGroup.txtDoorCloserValue.setText(String.valueOf(currentDoorClosureValue));

            if (currentDoorClosureValue > 2)
                binding.parameterGroup.btnDoorCloserDecrease.setEnabled(true);

            if (currentDoorClosureValue >= 8)
                binding.parameterGroup.btnDoorCloserIncrease.setEnabled(false);

        } else if (v.getId() == R.id.btnCivDecrease) {
            // Cut-in in normal mode uses the 0.1/1 step rule between −28 and 45. For example, from
            // 10 a decrease gives 9.9 and a further decrease gives 9.8.
            if (currentCivValue == initialCivValue)
                currentCivValue = setValueAccordingResolution(initialCivValue, false);
            else
                currentCivValue = setValueAccordingResolution(currentCivValue, false);
            currentCivValue = Float.parseFloat(decimalFormat.format(currentCivValue));
            binding.parameterGroup.txtCivValue.setText(String.valueOf(currentCivValue));

            if (currentCivValue <= -28)
                binding.parameterGroup.btnCivDecrease.setEnabled(false);

            if (currentCivValue < 45)
                binding.parameterGroup.btnCivIncrease.setEnabled(true);

        } else if (v.getId() == R.id.btnCivIncrease) {
            if (currentCivValue == initialCivValue)
                currentCivValue = setValueAccordingResolution(initialCivValue, true);
            else
                currentCivValue = setValueAccordingResolution(currentCivValue, true);
            currentCivValue = Float.parseFloat(decimalFormat.format(currentCivValue));
            binding.parameterGroup.txtCivValue.setText(String.valueOf(currentCivValue));

            if (currentCivValue > -28)
                binding.parameterGroup.btnCivDecrease.setEnabled(true);

            if (currentCivValue >= 45)
                binding.parameterGroup.btnCivIncrease.setEnabled(false);

        } else if (v.getId() == R.id.btnCovDecrease) {
            // Cut-out in normal mode follows the same rule and limits as cut-in.
            if (currentCovValue == initialCovValue)
                currentCovValue = setValueAccordingResolution(initialCovValue, false);
            else
                currentCovValue = setValueAccordingResolution(currentCovValue, false);
            currentCovValue = Float.parseFloat(decimalFormat.format(currentCovValue));
            binding.parameterGroup.txtCovValue.setText(String.valueOf(currentCovValue));

            if (currentCovValue <= -28)
                binding.parameterGroup.btnCovDecrease.setEnabled(false);

            if (currentCovValue < 45)
                binding.parameterGroup.btnCovIncrease.setEnabled(true);

        } else if (v.getId() == R.id.btnCovIncrease) {
            if (currentCovValue == initialCovValue)
                currentCovValue = setValueAccordingResolution(initialCovValue, true);
            else
                currentCovValue = setValueAccordingResolution(currentCovValue, true);
            currentCovValue = Float.parseFloat(decimalFormat.format(currentCovValue));
            binding.parameterGroup.txtCovValue.setText(String.valueOf(currentCovValue));

            if (currentCovValue > -28)
                binding.parameterGroup.btnCovDecrease.setEnabled(true);

            if (currentCovValue >= 45)
                binding.parameterGroup.btnCovIncrease.setEnabled(false);

        } else if (v.getId() == R.id.btnCiveDecrease) {
            // Cut-in in eco mode follows the same rule and limits, −28 to 45.
            if (currentCiveValue == initialCiveValue)
                currentCiveValue = setValueAccordingResolution(initialCiveValue, false);
            else
                currentCiveValue = setValueAccordingResolution(currentCiveValue, false);
            currentCiveValue = Float.parseFloat(decimalFormat.format(currentCiveValue));
            binding.parameterGroup.txtCiveValue.setText(String.valueOf(currentCiveValue));

            if (currentCiveValue <= -28)
                binding.parameterGroup.btnCiveDecrease.setEnabled(false);

            if (currentCiveValue < 45)
                binding.parameterGroup.btnCiveIncrease.setEnabled(true);

        } else if (v.getId() == R.id.btnCiveIncrease) {
            if (currentCiveValue == initialCiveValue)
                currentCiveValue = setValueAccordingResolution(initialCiveValue, true);
            else
                currentCiveValue = setValueAccordingResolution(currentCiveValue, true);
            currentCiveValue = Float.parseFloat(decimalFormat.format(currentCiveValue));
            binding.parameterGroup.txtCiveValue.setText(String.valueOf(currentCiveValue));

            if (currentCiveValue > -28)
                binding.parameterGroup.btnCiveDecrease.setEnabled(true);

            if (currentCiveValue >= 45)
                binding.parameterGroup.btnCiveIncrease.setEnabled(false);

        } else if (v.getId() == R.id.btnCoveDecrease) {
            // Cut-out in eco mode follows the same rule and limits, −28 to 45.
            if (currentCoveValue == initialCoveValue)
                currentCoveValue = setValueAccordingResolution(initialCoveValue, false);
            else
                currentCoveValue = setValueAccordingResolution(currentCoveValue, false);
            currentCoveValue = Float.parseFloat(decimalFormat.format(currentCoveValue));
            binding.parameterGroup.txtCoveValue.setText(String.valueOf(currentCoveValue));

            if (currentCoveValue <= -28)
                binding.parameterGroup.btnCoveDecrease.setEnabled(false);

            if (currentCoveValue < 45)
                binding.parameterGroup.btnCoveIncrease.setEnabled(true);

        } else if (v.getId() == R.id.btnCoveIncrease) {
            if (currentCoveValue == initialCoveValue)
                currentCoveValue = setValueAccordingResolution(initialCoveValue, true);
            else
                currentCoveValue = setValueAccordingResolution(currentCoveValue, true);
            currentCoveValue = Float.parseFloat(decimalFormat.format(currentCoveValue));
            binding.parameterGroup.txtCoveValue.setText(String.valueOf(currentCoveValue));

            if (currentCoveValue > -28)
                binding.parameterGroup.btnCoveDecrease.setEnabled(true);

            if (currentCoveValue >= 45)
                binding.parameterGroup.btnCoveIncrease.setEnabled(false);

        } else if (v.getId() == R.id.btnDefrostStartTimeDecrease) {
            // Defrost start moves in whole steps between 0 and 24.
            if (currentDefrostStartValue == initialDefrostStartValue)
                currentDefrostStartValue = setValuesAccordingResolutionOne(initialDefrostStartValue, false);
            else
                currentDefrostStartValue = setValuesAccordingResolutionOne(currentDefrostStartValue, false);
            currentDefrostStartValue = Float.parseFloat(decimalFormat.format(currentDefrostStartValue));
            binding.parameterGroup.txtDefrostStartTimeValue.setText(String.valueOf(currentDefrostStartValue));

            if (currentDefrostStartValue <= 0)
                binding.parameterGroup.btnDefrostStartTimeDecrease.setEnabled(false);

            if (currentDefrostStartValue < 24)
                binding.parameterGroup.btnDefrostStartTimeIncrease.setEnabled(true);

        } else if (v.getId() == R.id.btnDefrostStartTimeIncrease) {
            if (currentDefrostStartValue == initialDefrostStartValue)
                currentDefrostStartValue = setValuesAccordingResolutionOne(initialDefrostStartValue, true);
            else
                currentDefrostStartValue = setValuesAccordingResolutionOne(currentDefrostStartValue, true);
            currentDefrostStartValue = Float.parseFloat(decimalFormat.format(currentDefrostStartValue));
            binding.parameterGroup.txtDefrostStartTimeValue.setText(String.valueOf(currentDefrostStartValue));

            if (currentDefrostStartValue >= 0)
                binding.parameterGroup.btnDefrostStartTimeDecrease.setEnabled(true);

            if (currentDefrostStartValue >= 24)
                binding.parameterGroup.btnDefrostStartTimeIncrease.setEnabled(false);

        } else if (v.getId() == R.id.btnDefrostEndTimeDecrease) {
            // Defrost end moves in whole steps between 0 and 99.
            if (currentDefrostEndValue == initialDefrostEndValue)
                currentDefrostEndValue = setValuesAccordingResolutionOne(initialDefrostEndValue, false);
            else
                currentDefrostEndValue = setValuesAccordingResolutionOne(currentDefrostEndValue, false);
            currentDefrostEndValue = Float.parseFloat(decimalFormat.format(currentDefrostEndValue));
            binding.parameterGroup.txtDefrostEndTimeValue.setText(String.valueOf(currentDefrostEndValue));

            if (currentDefrostEndValue <= 0)
                binding.parameterGroup.btnDefrostEndTimeDecrease.setEnabled(false);

            if (currentDefrostEndValue < 99)
                binding.parameterGroup.btnDefrostEndTimeIncrease.setEnabled(true);

        } else if (v.getId() == R.id.btnDefrostEndTimeIncrease) {
            if (currentDefrostEndValue == initialDefrostEndValue)
                currentDefrostEndValue = setValuesAccordingResolutionOne(initialDefrostEndValue, true);
            else
                currentDefrostEndValue = setValuesAccordingResolutionOne(currentDefrostEndValue, true);
            currentDefrostEndValue = Float.parseFloat(decimalFormat.format(currentDefrostEndValue));
            binding.parameterGroup.txtDefrostEndTimeValue.setText(String.valueOf(currentDefrostEndValue));

            if (currentDefrostEndValue >= 0)
                binding.parameterGroup.btnDefrostEndTimeDecrease.setEnabled(true);

            if (currentDefrostEndValue >= 99)
                binding.parameterGroup.btnDefrostEndTimeIncrease.setEnabled(false);

        } else if (v.getId() == R.id.btnDone) {
            // If every current value still equals its initial value, the user is told to change
            // something and nothing is queued.
            if (isNothingChanged()) {
                WHUtils.errorDialog(ChangeFDESettingV2.this, language.get("PleaseChangeAtleastOneParameter", "Please change at least one parameter."), -1, (dialog, id) -> {
                    dialog.dismiss();
                }, language.get("OK", "OK"));
                return;
            }

            // The queue is rebuilt from scratch in type order 5, 6, 13, 14, 15, 16, 17, 18, so all
            // steps for one parameter go out before the next parameter.
            parameterModelList.clear();
            getCommandCounts(initialOffsetValue, currentOffsetValue, 5);
            getCommandCounts(initialDoorClosureValue, currentDoorClosureValue, 6);
            getCommandCounts(initialDefrostStartValue, currentDefrostStartValue, 13);
            getCommandCounts(initialDefrostEndValue, currentDefrostEndValue, 14);
            getCommandCounts(initialCivValue, currentCivValue, 15);
            getCommandCounts(initialCovValue, currentCovValue, 16);
            getCommandCounts(initialCiveValue, currentCiveValue, 17);
            getCommandCounts(initialCoveValue, currentCoveValue, 18);
            MyBugfender.Log.d(TAG, "onClick: parameterList size => " + parameterModelList.size());

            if (!parameterModelList.isEmpty()) {
                // The event-count repeat is stopped so it cannot send between the queued set
                // commands; onCommandData arms it again only on failure.
                backgroundCommandHandler.removeCallbacks(backgroundCommandFireRunnable);
                backgroundCommandHandler.removeCallbacksAndMessages(null);
                showProgress(null);
                // Only the head is sent here; the rest follow one per successful reply in
                // onCommandData.
                updateFDEParameter(getCommandBytes(parameterModelList.get(0)));
            }
        }
    }

    /**
     * Uses exact float comparison; the edits store values already rounded to one decimal, and
     * those are what get compared.
     */
    private boolean isNothingChanged() {
        return initialOffsetValue == currentOffsetValue
                && initialDoorClosureValue == currentDoorClosureValue
                && initialCivValue == currentCivValue
                && initialCovValue == currentCovValue
                && initialCiveValue == currentCiveValue
                && initialCoveValue == currentCoveValue
                && initialDefrostStartValue == currentDefrostStartValue
                && initialDefrostEndValue == currentDefrostEndValue;
    }

    /**
     * Builds the three-byte payload of one step: sub-command, parameter type, then 0x00 for an
     * increment or 0x01 for a decrement. If building fails, a ten-byte array is returned instead.
     */
    private byte[] getCommandBytes(ParameterModel parameterModel) {
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // sub-command [Read/Set]
            byteArrayOutputStream.write(parameterModel.getSubCommand());

            // Parameter type
            byteArrayOutputStream.write(parameterModel.getParameterType());

            // 00 - Increment; 01 - Decrement
            byteArrayOutputStream.write(parameterModel.isIncremented() ? 0x00 : 0x01);

            return byteArrayOutputStream.toByteArray();
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
        return new byte[10];
    }

    /**
     * Opens the system location settings when some activity can handle that intent; otherwise a
     * short toast is shown.
     */
    private void redirectToGpsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "Unable to open GPS settings", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGPSEnabled) {
            WHUtils.errorDialog(ChangeFDESettingV2.this, language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning"), -1, (dialog, id) -> {
                        redirectToGpsSettings(this);
                    }, language.get("TurnOnGPS", "Turn On GPS")
            );
            return;
        }

        // A scan starts only while Bluetooth is on and no connection is held, so coming back to a
        // connected screen does not start a new scan.
        if (BluetoothUtils.isBluetoothOn(this)) {
            if (smartDeviceManager == null || !smartDeviceManager.isConnected())
                showScanList();
        } else {
            BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
        }
    }

    @Override
    protected void onDestroy() {
        MyBugfender.Log.w(TAG, "onDestroy");
        if (mBluetoothStateChangeReceiver != null) {
            unregisterReceiver(mBluetoothStateChangeReceiver);
        }

        if (backgroundCommandHandler != null) {
            backgroundCommandHandler.removeCallbacks(backgroundCommandFireRunnable);
            backgroundCommandHandler.removeCallbacksAndMessages(null);
        }

        if (scanner != null) {
            // The flag keeps stopScanProcess from showing the not-found dialog while leaving.
            isDeviceFoundInScan = true;
            scanner.stopScanDevice();
        }

        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);

        if (smartDeviceManager != null)
            smartDeviceManager.onDestroy();

        try {
            unregisterReceiver(gpsStatusReceiver);
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
        super.onDestroy();
    }
}
