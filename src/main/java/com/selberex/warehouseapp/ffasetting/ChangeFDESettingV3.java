/*
 * Finds one smart device by the MAC address derived from the serial number passed in the intent,
 * connects to it over BLE, reads a fixed list of controller parameters one at a time and lets the
 * user step each value up or down before writing the changes back. Reads are chained:
 * executeNextStep sends the request for currentStep, onCommandData stores the reply in an
 * initial/current pair and posts nextStep, which advances the step and loops until IDLE, when
 * updateUI shows the values. Every command passes through fetchCommand and executeCommand, which
 * arm a ten-second cancelCommand timeout that onCommandData clears on each reply. The +/- buttons
 * change only the current values, within per-parameter limits. On Done, getCommandCounts turns
 * each difference into one single-step increment or decrement command per step, and the queue in
 * parameterModelList is sent one command per accepted reply.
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
import com.selberex.warehouseapp.databinding.ActivityChangeFdeSettingV3Binding;
import com.selberex.warehouseapp.model.DeviceModel;
import com.selberex.warehouseapp.model.ParameterModel;
import com.selberex.warehouseapp.util.MinMaxValue;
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
 * Screen that reads the controller (FDE) parameters of a smart device over BLE and lets the user change them
 */
public class ChangeFDESettingV3 extends BaseActivity implements
        View.OnClickListener, SmartDeviceCallback, ScannerCallback {
    private static final String TAG = "ChangeFDESettingV3";
    /**
     * Watches location-provider changes for as long as the screen exists; it is registered in
     * onCreate and unregistered in onDestroy. When the gps provider reports itself disabled, it
     * shows a dialog whose button opens the system location settings.
     */
    private final BroadcastReceiver gpsStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // String.matches treats the literal as a regular expression in which each dot matches
            // any character. The providers-changed action still matches itself, so only that
            // broadcast is handled here; the second action added to the filter in onCreate does
            // not pass this check.
            if ("android.location.PROVIDERS_CHANGED".matches(intent.getAction())) {
                String provider = intent.getStringExtra("android.location.extra.PROVIDER_NAME");
                if ("gps".equalsIgnoreCase(provider)) {
                    // A missing enabled extra reads as false, so a gps broadcast without it is
                    // treated as GPS switched off and shows the dialog.
                    boolean isGpsEnabled = intent.getBooleanExtra("android.location.extra.PROVIDER_ENABLED", false);
                    if (!isGpsEnabled) {
                        // The dialog's only button opens the location settings. Nothing here
                        // checks GPS again afterwards; onResume repeats the check when the user
                        // comes back to the screen.
                        WHUtils.errorDialog(context, language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning"), -1, (dialog, which) -> redirectToGpsSettings(context), language.get("TurnOnGPS", "Turn On GPS"));
                    }
                }
            }
        }
    };
    /**
     * Unit label appended to the temperature parameter names in setTexts. updateTempMinMaxValue
     * sets it from the device's temperature unit, and onDeviceFound calls setTexts again right
     * after that so the names pick it up.
     */
    String tempUnit;
    private ActivityChangeFdeSettingV3Binding binding;
    private Language language;
    private SmartDeviceManager smartDeviceManager;
    /**
     * mHandler carries the scan timer, the delayed connect, the read chain, the 500 ms send delay
     * and the ten-second timeout; backgroundCommandHandler carries only the periodic EVENT_COUNT
     * command. Both are created on the main looper in onCreate, so their runnables run one at a
     * time on the UI thread.
     */
    private Handler mHandler, backgroundCommandHandler;
    /**
     * False from connect() until onConnect. onDisconnect reads it to decide whether to offer a
     * reconnect: it is false when a connection never completed or when cancelCommand cleared it
     * after a timeout. onDisconnect sets it true before asking, so a second disconnect for the
     * same failure does not ask again.
     */
    private boolean isConnectedSingleTime;
    private BluetoothLeScanner scanner;
    /**
     * Upper-case MAC derived in onCreate from the device serial. It stays empty when the intent
     * carried no device model or the serial did not parse, and then showScanList shows an error
     * instead of scanning and onDeviceFound ignores every result.
     */
    private String macAddress = "";
    /**
     * Tells stopScanProcess whether the target device answered the scan. It is also forced true
     * around deliberate scanner stops, so the scan-finished callback caused by such a stop shows
     * no not-found dialog.
     */
    private boolean isDeviceFoundInScan;
    /**
     * Device handed over in onConnect. fetchCommand, onClick and enableIncrementButton treat null
     * here as not connected, whatever the manager says.
     */
    private SmartDevice smartDevice;
    /**
     * Limits for the +/- buttons: tempMin/tempMax bound the four cut-in and cut-out values,
     * offsetTempMin/offsetTempMax the offset, and the dsp/dep pairs the defrost start and end
     * temperatures. updateTempMinMaxValue sets them when the device is found, and parseGUIVersion
     * can later replace tempMin.
     */
    private float tempMin, tempMax, offsetTempMin, offsetTempMax, dspTempMin, dspTempMax, depTempMin, depTempMax;
    /**
     * Celsius limits for the cut-in and cut-out values, used when the device reports any unit
     * other than 1 or when no device is known yet.
     */
    float CELSIUS_MIN = -28.0f, CELSIUS_MAX = 45.0f;
    /**
     * Pattern 0.0 with English symbols; formatting a float and parsing the text back rounds it to
     * one decimal. The step methods and the write-queue walk rely on this so that repeated float
     * additions compare exactly, for example 9.899999 formats as 9.9.
     */
    private DecimalFormat decimalFormat;
    /**
     * Uptime in milliseconds when the current scan started; the timer runnable measures elapsed
     * time from it.
     */
    private long startTime;
    /**
     * Rewrites the status line with the elapsed scan time and reposts itself until stopTimer
     * removes it. startTimer posts it first, and removeRunnableCalls also clears it because it
     * lives on mHandler.
     */
    private Runnable updateTimerThread = new Runnable() {
        @Override
        public void run() {
            try {
                // Elapsed whole seconds split into minutes and seconds: 75400 ms elapsed gives 75
                // seconds, shown as 01:15. Locale.ENGLISH keeps the digits Western whatever the
                // phone's language.
                int secs = (int) ((SystemClock.uptimeMillis() - startTime) / 1000);
                int mins = secs / 60;
                secs = secs % 60;
                sendUpdate(language.get("WarehouseScanningTimer", "Scanning Timer") + " - " + String.format(Locale.ENGLISH, "%02d:%02d", mins, secs));
                // A 300 ms period keeps the shown seconds at most about a third of a second behind
                // the real elapsed time.
                mHandler.postDelayed(this, 300);
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
    };
    /**
     * Device record passed in the intent under KeyDeviceModel. onCreate derives the MAC from its
     * serial number, and setTexts shows its cooler serial, technical ID, device serial, MAC and
     * type in the header.
     */
    private DeviceModel deviceModel;
    /**
     * Reacts to the phone's Bluetooth adapter being switched on or off while the screen exists;
     * registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver mBluetoothStateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = Objects.requireNonNull(intent.getAction());
            if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        if (smartDeviceManager != null) {
                            // When the adapter comes back on, it reconnects to the device the
                            // manager last held. If the manager holds no device, connect() only
                            // shows the progress bar and a disconnected state.
                            connect(smartDeviceManager.getDevice());
                        }
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        // Marks the screen disconnected and asks the user to turn Bluetooth back
                        // on; onActivityResult then reconnects or asks again.
                        isConnected(false);
                        BluetoothUtils.askUserToEnableBluetoothIfNeeded(ChangeFDESettingV3.this);
                        break;
                }
            }
        }
    };
    /**
     * Number of EVENT_COUNT commands sent by the background runnable. The runnable stops
     * rescheduling itself at 6; the count goes back to 0 only in the write-failure path of
     * onCommandData, and only once it has reached 6.
     */
    private int commandExecutionCount = 0;
    /**
     * Sends an EVENT_COUNT command every 30 seconds after the parameters are shown. nextStep
     * schedules the first run on reaching IDLE, onClick cancels the cycle before writing
     * parameters, and onCommandData only logs the reply.
     */
    private Runnable backgroundCommandFireRunnable = new Runnable() {
        @Override
        public void run() {
            // With the cap at 6 and a 30-second period, the sends happen 30, 60, 90, 120, 150 and
            // 180 seconds after the reads finish; after the sixth the runnable no longer posts
            // itself.
            if (commandExecutionCount < 6) {
                commandExecutionCount++;
                // Sent through fetchCommand, which shows the not-connected dialog instead when the
                // link is not ready.
                fetchCommand(Commands.EVENT_COUNT, null);
                Log.d(TAG, "run: Command executed and time out configured.");
                backgroundCommandHandler.postDelayed(backgroundCommandFireRunnable, 30000L);
            }
        }
    };
    /**
     * Step of the read chain whose request is in flight. It is null until onConnect sets it, START
     * only as a starting point that nextStep knows, and IDLE once every parameter has been read.
     */
    private ProcessStep currentStep = null;
    /**
     * Sends the read request for currentStep. onConnect posts it for the first step and nextStep
     * for each later one; the reply arrives in onCommandData, which posts nextStep, so the reads
     * go out one after another, each after the previous reply.
     */
    private Runnable executeNextStep = () -> {
        switch (currentStep) {
            case GUI_VERSION:
                // The GUI version request differs from the others; its reply changes tempMin
                // instead of filling a parameter pair.
                getGUIVersion();
                break;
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
            case RL2OpCmpOn:
                getRL2OpCmpOn();
                break;
            case RL2OnTmCmpOn:
                getRL2OnTmCmpOn();
                break;
            case RL2OfTmCmpOn:
                getRL2OfTmCmpOn();
                break;
            case RL2OpCmpOf:
                getRL2OpCmpOf();
                break;
            case RL2OnTmCmpOf:
                getRL2OnTmCmpOf();
                break;
            case RL2OfTmCmpOf:
                getRL2OfTmCmpOf();
                break;
            case RL2OpDef:
                getRL2OpDef();
                break;
            case RL2OnTmDef:
                getRL2OnTmDef();
                break;
            case RL2OfTmDef:
                getRL2OfTmDef();
                break;
            case RL3OpCmpOn:
                getRL3OpCmpOn();
                break;
            case RL3OnTmCmpOn:
                getRL3OnTmCmpOn();
                break;
            case RL3OfTmCmpOn:
                getRL3OfTmCmpOn();
                break;
            case RL3OpCmpOf:
                getRL3OpCmpOf();
                break;
            case RL3OnTmCmpOf:
                getRL3OnTmCmpOf();
                break;
            case RL3OfTmCmpOf:
                getRL3OfTmCmpOf();
                break;
            case RL3OpDef:
                getRL3OpDef();
                break;
            case RL3OnTmDef:
                getRL3OnTmDef();
                break;
            case RL3OfTmDef:
                getRL3OfTmDef();
                break;
            case DTT:
                getDTT();
                break;
            case MDD:
                getMDD();
                break;
            case DBC:
                getDBC();
                break;
            case DSP:
                getDSP();
                break;
            case DEP:
                getDEP();
                break;
            case EPD:
                getEPD();
                break;
            case DRO:
                getDRO();
                break;
            case ESA:
                getESA();
                break;
            case ESN:
                getESN();
                break;
            case NRN:
                getNRN();
                break;
            // START and IDLE have no request, so posting this runnable in those steps sends
            // nothing.
            default:
                break;
        }
    };
    // Moves to the next parameter to read; when all are read, shows the values and starts the background command
    private Runnable nextStep = () -> {
        Log.d(TAG, "Current Step => : " + currentStep.name());
        // The cases here, not the enum's declaration order, decide the read sequence; the two
        // currently agree. Adding a parameter needs a transition here, a case in executeNextStep,
        // a read helper and a Title branch in onCommandData.
        switch (currentStep) {
            // Only reached when a chain starts at START. onConnect starts at OFFSET_VALUE instead,
            // so on that path the GUI version request is not sent and tempMin keeps the value set
            // by updateTempMinMaxValue.
            case START:
                currentStep = ProcessStep.GUI_VERSION;
                break;
            case GUI_VERSION:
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
                currentStep = ProcessStep.RL2OpCmpOn;
                break;
            case RL2OpCmpOn:
                currentStep = ProcessStep.RL2OnTmCmpOn;
                break;
            case RL2OnTmCmpOn:
                currentStep = ProcessStep.RL2OfTmCmpOn;
                break;
            case RL2OfTmCmpOn:
                currentStep = ProcessStep.RL2OpCmpOf;
                break;
            case RL2OpCmpOf:
                currentStep = ProcessStep.RL2OnTmCmpOf;
                break;
            case RL2OnTmCmpOf:
                currentStep = ProcessStep.RL2OfTmCmpOf;
                break;
            case RL2OfTmCmpOf:
                currentStep = ProcessStep.RL2OpDef;
                break;
            case RL2OpDef:
                currentStep = ProcessStep.RL2OnTmDef;
                break;
            case RL2OnTmDef:
                currentStep = ProcessStep.RL2OfTmDef;
                break;
            case RL2OfTmDef:
                currentStep = ProcessStep.RL3OpCmpOn;
                break;
            case RL3OpCmpOn:
                currentStep = ProcessStep.RL3OnTmCmpOn;
                break;
            case RL3OnTmCmpOn:
                currentStep = ProcessStep.RL3OfTmCmpOn;
                break;
            case RL3OfTmCmpOn:
                currentStep = ProcessStep.RL3OpCmpOf;
                break;
            case RL3OpCmpOf:
                currentStep = ProcessStep.RL3OnTmCmpOf;
                break;
            case RL3OnTmCmpOf:
                currentStep = ProcessStep.RL3OfTmCmpOf;
                break;
            case RL3OfTmCmpOf:
                currentStep = ProcessStep.RL3OpDef;
                break;
            case RL3OpDef:
                currentStep = ProcessStep.RL3OnTmDef;
                break;
            case RL3OnTmDef:
                currentStep = ProcessStep.RL3OfTmDef;
                break;
            case RL3OfTmDef:
                currentStep = ProcessStep.DTT;
                break;
            case DTT:
                currentStep = ProcessStep.MDD;
                break;
            case MDD:
                currentStep = ProcessStep.DBC;
                break;
            case DBC:
                currentStep = ProcessStep.DSP;
                break;
            case DSP:
                currentStep = ProcessStep.DEP;
                break;
            case DEP:
                currentStep = ProcessStep.EPD;
                break;
            case EPD:
                currentStep = ProcessStep.DRO;
                break;
            case DRO:
                currentStep = ProcessStep.ESA;
                break;
            case ESA:
                currentStep = ProcessStep.ESN;
                break;
            case ESN:
                currentStep = ProcessStep.NRN;
                break;
            // NRN is the last parameter read; moving to IDLE ends the chain.
            case NRN:
                currentStep = ProcessStep.IDLE;
                break;
            default:
                break;
        }
        // After the last reply: updateUI shows the values and sets the buttons, the background
        // EVENT_COUNT command is scheduled 30 seconds out, and any queued executeNextStep is
        // dropped before returning so no further read goes out.
        if (currentStep == ProcessStep.IDLE) {
            runOnUiThread(this::updateUI);
            backgroundCommandHandler.postDelayed(backgroundCommandFireRunnable, 30000L);
            mHandler.removeCallbacks(executeNextStep);
            return;
        }
        // Otherwise the request for the new step is posted; executeCommand adds its own 500 ms
        // delay before the command actually goes to the device.
        if (mHandler != null) {
            mHandler.post(executeNextStep);
        }
    };
    /**
     * Fires when no reply has arrived within ten seconds of the latest send scheduled by
     * executeCommand; onCommandData removes it on every reply, whatever the command.
     */
    private final Runnable cancelCommand = () -> {
        try {
            Log.d(TAG, "Cancel Command: ");
            // Clearing the flag before disconnecting makes the resulting onDisconnect show the
            // reconnect dialog for this timeout.
            isConnectedSingleTime = false;
            sendUpdate(Commands.READ_FFA_PARAMETER.name() + ": Timed out");
            if (smartDeviceManager != null) {
                // The link is dropped, and onDisconnect then cancels every pending runnable, so
                // the read chain or write queue that timed out does not continue.
                smartDeviceManager.disconnect(false);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    };
    /**
     * Each parameter has an initial value, the last value read from the controller, and a current
     * value that the +/- buttons change. isNothingChanged compares the pairs and getCommandCounts
     * turns each difference into write commands. Both members of a pair hold
     * MinMaxValue.DEFAULT_NA_VALUE when the controller reports the parameter as not available,
     * which shows N/A and skips the parameter on save.
     */
    private float initialOffsetValue, currentOffsetValue, initialDoorClosureValue,
            currentDoorClosureValue, initialCinValue, currentCinValue, initialConValue,
            currentConValue, initialCieValue, currentCieValue, initialCoeValue, currentCoeValue,
            initialDSTValue, currentDSTValue, initialDETValue, currentDETValue, initialRL2OpCmpOnValue,
            currentRL2OpCmpOnValue, initialRL2OnTmCmpOnValue, currentRL2OnTmCmpOnValue,
            initialRL2OfTmCmpOnValue, currentRL2OfTmCmpOnValue, initialRL2OpCmpOfValue,
            currentRL2OpCmpOfValue, initialRL2OnTmCmpOfValue, currentRL2OnTmCmpOfValue,
            initialRL2OfTmCmpOfValue, currentRL2OfTmCmpOfValue, initialRL2OpDefValue,
            currentRL2OpDefValue, initialRL2OnTmDefValue, currentRL2OnTmDefValue,
            initialRL2OfTmDefValue, currentRL2OfTmDefValue, initialRL3OpCmpOnValue,
            currentRL3OpCmpOnValue, initialRL3OnTmCmpOnValue, currentRL3OnTmCmpOnValue,
            initialRL3OfTmCmpOnValue, currentRL3OfTmCmpOnValue, initialRL3OpCmpOfValue,
            currentRL3OpCmpOfValue, initialRL3OnTmCmpOfValue, currentRL3OnTmCmpOfValue,
            initialRL3OfTmCmpOfValue, currentRL3OfTmCmpOfValue, initialRL3OpDefValue,
            currentRL3OpDefValue, initialRL3OnTmDefValue, currentRL3OnTmDefValue,
            initialRL3OfTmDefValue, currentRL3OfTmDefValue, initialDTTValue, currentDTTValue,
            initialMDDValue, currentMDDValue, initialDBCValue, currentDBCValue, initialDSPValue,
            currentDSPValue, initialDEPValue, currentDEPValue, initialEPDValue, currentEPDValue,
            initialDROValue, currentDROValue, initialESAValue, currentESAValue, initialESNValue,
            currentESNValue, initialNRNValue, currentNRNValue;
    /**
     * Queue of single-step write commands built by onClick. Its head is the command in flight;
     * onCommandData removes the head when that write is accepted and sends the new head, until the
     * queue is empty.
     */
    private List<ParameterModel> parameterModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_fde_setting_v3);
        language = Language.getInstance();

        setLogoInActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.title.setText(R.string.application_name);
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        binding.toolbarLayout.btnDone.setOnClickListener(this);

        // The scanner reports results to this activity through the ScannerCallback methods
        // onDeviceFound, onScanFinished and onScanFailed.
        scanner = new BluetoothLeScanner(TAG, this, getApplicationContext(), false, false);
        // The manager reports connection changes and command replies through the
        // SmartDeviceCallback methods, chiefly onConnect, onDisconnect and onCommandData.
        smartDeviceManager = new SmartDeviceManager(this, this, true);

        // Bluetooth connection State Change Receiver
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // From Android 13 registerReceiver takes an export flag; system broadcasts such as the
        // adapter state change still reach a receiver registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBluetoothStateChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else
            registerReceiver(mBluetoothStateChangeReceiver, intentFilter);

        try {
            binding.toolbarLayout.subTitle.setText(WHUtils.getTitle(this, "Change Controller Settings"));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

        try {
            // Access intent to get the Mac Address from the variable
            deviceModel = getIntent().getParcelableExtra("KeyDeviceModel");
            if (deviceModel != null) {
                // The serial is parsed as a long and turned into a MAC by the library. A serial
                // that is not a number throws, the catch logs it, and macAddress stays empty,
                // which showScanList reports as a blank MAC.
                String macFormat = Utils.getMacFormat(Utils.getSerialToMac(Long.parseLong(deviceModel.getSmartDeviceSerialNumber())));
                // Upper-cased once here; onDeviceFound compares ignoring case and showScanList
                // upper-cases it again for the scanner filter.
                macAddress = macFormat.toUpperCase();
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        // Empty until onClick fills it; onCommandData consumes it as write replies arrive.
        parameterModelList = new ArrayList<>();
        // Placeholders only; updateTempMinMaxValue sets the real limits when the target device is
        // found.
        tempMin = 0;
        tempMax = 0;
        offsetTempMin = 0;
        offsetTempMax = 0;
        // English symbols give '.' as the decimal point on any phone locale, which
        // Float.parseFloat needs when the formatted text is read back.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setGroupingSeparator('.');
        // Pattern 0.0 prints at least one integer digit and exactly one decimal: -2 prints as -2.0
        // and 9.96 as 10.0.
        decimalFormat = new DecimalFormat("0.0", symbols);
        // Both handlers use the main looper, so everything they run may touch views directly.
        mHandler = new Handler(Looper.getMainLooper());
        backgroundCommandHandler = new Handler(Looper.getMainLooper());
        // Fills the labels and the header from deviceModel. onDeviceFound calls it again after
        // updateTempMinMaxValue, which rewrites the temperature names with tempUnit.
        setTexts();
        // Wires every +/- button once. The lambdas read the limit fields at click time, so later
        // changes to tempMin and the other limits take effect without rewiring.
        setListener();

        // Register a BroadcastReceiver to listen for GPS status changes
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction("android.intent.action.PROVIDER_CHANGED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Same export-flag rule as the Bluetooth receiver above.
            registerReceiver(gpsStatusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else
            registerReceiver(gpsStatusReceiver, filter);
    }

    /**
     * Restarts the search for the target device: cancels any running scan and timer, then starts a
     * filtered scan for the MAC with the elapsed time shown in the status line. Called from
     * onResume when not connected and from the retry button of the not-found dialog.
     */
    private void showScanList() {
        if (scanner != null) {
            stopTimer();
            // Held true across stopScanDevice so a scan-finished callback raised by this stop
            // shows no not-found dialog, then reset so the new scan starts as not found.
            isDeviceFoundInScan = true;
            scanner.stopScanDevice();
            isDeviceFoundInScan = false;

            if (!TextUtils.isEmpty(macAddress)) {
                binding.progressBar.setIndeterminate(true);
                startTimer();
                // Limits results to the target MAC before the scan below is started, so
                // onDeviceFound mostly sees the wanted device.
                scanner.setSpecificMacAddressForScanning(macAddress.toUpperCase());
                // scan
                scanner.startScanDevice(120000, true, ScanType.SmartDevices);
            } else {
                // No scan starts without a MAC, and the timer stopped above stays stopped; the
                // device status field shows the reason.
                binding.txtDeviceStatus.setText(language.get("MacAddressBlank", "Mac Address cannot be blank"));
            }
        }
    }

    /**
     * Resets the reference time and posts the timer at once, so the status shows 00:00
     * immediately.
     */
    private void startTimer() {
        startTime = SystemClock.uptimeMillis();
        mHandler.postDelayed(updateTimerThread, 0);
    }

    /**
     * Removes pending timer runs; the status text keeps its last value until something else
     * overwrites it.
     */
    private void stopTimer() {
        mHandler.removeCallbacks(updateTimerThread);
    }

    /**
     * Scanner callback for each advertised device. The work moves to the UI thread because it
     * touches views and starts the connection. Only the device whose address equals macAddress is
     * used: if it reports communication okay, the scan stops and connecting begins; otherwise only
     * the Not OK communication status is shown and the scan keeps running.
     */
    @Override
    public void onDeviceFound(final BluetoothLeScanner scanner,
                              BluetoothLeDeviceStore store, final SmartDevice device, Context context,
                              boolean isScanDevices, SmartDeviceModel smartDeviceModel) {
        runOnUiThread(() -> {
            try {
                // Nothing to do without a device or a mac address to match.
                if (device == null || store == null || TextUtils.isEmpty(macAddress)) {
                    return;
                }
                // Trimmed before comparing, because the match is by exact text, ignoring only
                // case.
                String deviceMac = device.getAddress().trim();
                // Check the saved mac address matches with the device mac address or not. If not then return with a log.
                if (deviceMac.equalsIgnoreCase(this.macAddress)) {
                    // Set as soon as the MAC matches, even when communication is not okay, so a
                    // later scan end shows no not-found dialog once this device has been seen.
                    isDeviceFoundInScan = true;
                    if (device.isCommunicationOkay()) {
                        // Switches the progress bar off the scanning spinner; connect() makes it
                        // indeterminate again.
                        binding.progressBar.setIndeterminate(false);
                        Log.e(TAG, "onDeviceFound: Communication Okay => " + device.isCommunicationOkay());
                        // Shows the communication group with the OK text.
                        showHideComNotOkayView(device.isCommunicationOkay());
                        if (scanner != null) {
                            stopTimer();
                            scanner.stopScanDevice();
                        }
                        // Reads the unit from the device the manager currently holds; when it
                        // holds none yet, the Celsius limits apply.
                        updateTempMinMaxValue();
                        // Runs again so the temperature parameter names pick up the tempUnit just
                        // set.
                        setTexts();
                        // Stored in the library's shared Utils field, which connectionRetry checks
                        // before offering a reconnect.
                        Utils.smartDeviceForDashboardActivity = device;
                        // connect() waits one second before asking the manager to connect.
                        connect(Utils.smartDeviceForDashboardActivity);
                    } else {
                        // With false the helper hides the group and sets the Not OK text; the next
                        // line shows the group again, so the user sees Com : Not OK.
                        showHideComNotOkayView(false);
                        binding.communicationStatusGroup.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Other devices are ignored; the scan goes on until the target shows up or the
                    // scan ends.
                    Log.w(TAG, "Device MACAddress Not Match : " + deviceMac);
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        });
    }

    /**
     * Sets every button limit from the temperature unit of the manager's current device: unit 1
     * takes the Fahrenheit ranges, any other unit or no device takes Celsius. Called when the
     * target device is found, before connecting and before the parameters are read.
     */
    private void updateTempMinMaxValue() {
        if (smartDeviceManager != null && smartDeviceManager.getDevice() != null) {
            // 1 = Fahrenheit
            if (smartDeviceManager.getDevice().getTemperatureUnit() == 1) {
                // Fahrenheit ranges: cut-in and cut-out -18 to 113, offset -18 to 18, defrost
                // start and end temperatures -40 to 113.
                tempMin = -18;
                tempMax = 113;
                offsetTempMin = -18;
                offsetTempMax = 18;
                dspTempMin = -40;
                dspTempMax = 113;
                depTempMin = -40;
                depTempMax = 113;
                tempUnit = getString(R.string.fahrenheit);
            } else {
                // Celsius ranges: offset -10 to 10, defrost start and end temperatures -40 to 45,
                // cut-in and cut-out from CELSIUS_MIN to CELSIUS_MAX, that is -28 to 45.
                offsetTempMin = -10;
                offsetTempMax = 10;
                dspTempMin = -40;
                dspTempMax = 45;
                depTempMin = -40;
                depTempMax = 45;
                tempMin = CELSIUS_MIN;
                tempMax = CELSIUS_MAX;
                tempUnit = getString(R.string.celsius);
            }
        } else {
            // Same Celsius limits when no manager or device is available yet.
            offsetTempMin = -10;
            offsetTempMax = 10;
            dspTempMin = -40;
            dspTempMax = 45;
            depTempMin = -40;
            depTempMax = 45;
            tempMin = CELSIUS_MIN;
            tempMax = CELSIUS_MAX;
            tempUnit = getString(R.string.celsius);
        }
    }

    /**
     * The scanner reports that the scan has ended; stopScanProcess decides whether that means the
     * device was not found.
     */
    @Override
    public void onScanFinished(BluetoothLeScanner scanner,
                               BluetoothLeDeviceStore store, Context context, boolean flag) {
        Log.d(TAG, "onScanFinished: ");
        stopScanProcess();
    }

    /**
     * A failed scan is handled like an ended one; the error code is only logged.
     */
    @Override
    public void onScanFailed(BluetoothLeScanner scanner,
                             BluetoothLeDeviceStore store, Context context, boolean flag,
                             int errorCode) {
        MyBugfender.Log.d(TAG, "onScanFailed: errorCode => " + errorCode);
        stopScanProcess();
    }

    /**
     * On the UI thread, stops the timer and, when the target device was never matched, shows a
     * not-found dialog whose retry button starts a new scan.
     */
    private void stopScanProcess() {
        runOnUiThread(() -> {
            stopTimer();
            // A matched device or a deliberate stop from showScanList or onDestroy leaves this
            // flag true, so no dialog appears then.
            if (!isDeviceFoundInScan) {
                binding.progressBar.setIndeterminate(false);
                stopTimer();
                WHUtils.errorDialog(this, language.get("DeviceNotFound", "Smart Device not found, please try to wake up the Smart Device and try again"), -1, (dialog, which) -> {
                    dialog.dismiss();
                    showScanList();
                }, language.get("WarehouseRetry", "Retry"));
            }
        });
    }

    /**
     * Shows the communication group with the OK text when communication is okay; otherwise hides
     * the group and leaves the Not OK text ready for when it is shown.
     */
    private void showHideComNotOkayView(boolean isCommunicationOkay) {
        binding.communicationStatusGroup.setVisibility(isCommunicationOkay ? View.VISIBLE : View.GONE);
        binding.txtCommStatus.setText(isCommunicationOkay ? language.get("CommOk", "Com : OK") : language.get("CommNotOk", "Com : Not OK"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the request to enable Bluetooth
        if (requestCode == 2001) {
            // If Bluetooth is now on, reconnects to the manager's last device; otherwise the
            // request appears again, so refusing brings it back each time.
            if (BluetoothUtils.isBluetoothOn(this)) {
                if (smartDeviceManager != null) {
                    connect(smartDeviceManager.getDevice());
                }
            } else {
                BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
            }
        }
    }

    /**
     * Each +/- pair edits one current value only; nothing reaches the controller until Done. The
     * limits and the resolution code must match updateUI and getMin/getMax for the same parameter:
     * code 1 steps with setValueAccordingResolution, code 2 by 0.5 and code 3 by 1.
     */
    private void setListener() {
        // The offset uses half steps between offsetTempMin and offsetTempMax, that is -10 to 10 in
        // Celsius.
        binding.parameterGroup.layoutOffset.setOnIncreaseClicked(v -> currentOffsetValue = enableIncrementButton(currentOffsetValue, offsetTempMin, offsetTempMax, binding.parameterGroup.layoutOffset, 2));
        binding.parameterGroup.layoutOffset.setOnDecreaseClicked(v -> currentOffsetValue = enableDecrementButton(currentOffsetValue, offsetTempMin, offsetTempMax, binding.parameterGroup.layoutOffset, 2));
        // Door closure steps by 1 from 2 to 8, the same limits getMin and getMax give subcommand
        // 6.
        binding.parameterGroup.layoutDRC.setOnIncreaseClicked(v -> currentDoorClosureValue = enableIncrementButton(currentDoorClosureValue, 2.0f, 8.0f, binding.parameterGroup.layoutDRC, 3));
        binding.parameterGroup.layoutDRC.setOnDecreaseClicked(v -> currentDoorClosureValue = enableDecrementButton(currentDoorClosureValue, 2.0f, 8.0f, binding.parameterGroup.layoutDRC, 3));
        // The four cut-in and cut-out values use the mixed 0.1/1 resolution and the unit-dependent
        // tempMin/tempMax.
        binding.parameterGroup.layoutCIN.setOnIncreaseClicked(v -> currentCinValue = enableIncrementButton(currentCinValue, tempMin, tempMax, binding.parameterGroup.layoutCIN, 1));
        binding.parameterGroup.layoutCIN.setOnDecreaseClicked(v -> currentCinValue = enableDecrementButton(currentCinValue, tempMin, tempMax, binding.parameterGroup.layoutCIN, 1));
        binding.parameterGroup.layoutCON.setOnIncreaseClicked(v -> currentConValue = enableIncrementButton(currentConValue, tempMin, tempMax, binding.parameterGroup.layoutCON, 1));
        binding.parameterGroup.layoutCON.setOnDecreaseClicked(v -> currentConValue = enableDecrementButton(currentConValue, tempMin, tempMax, binding.parameterGroup.layoutCON, 1));
        binding.parameterGroup.layoutCIE.setOnIncreaseClicked(v -> currentCieValue = enableIncrementButton(currentCieValue, tempMin, tempMax, binding.parameterGroup.layoutCIE, 1));
        binding.parameterGroup.layoutCIE.setOnDecreaseClicked(v -> currentCieValue = enableDecrementButton(currentCieValue, tempMin, tempMax, binding.parameterGroup.layoutCIE, 1));
        binding.parameterGroup.layoutCOE.setOnIncreaseClicked(v -> currentCoeValue = enableIncrementButton(currentCoeValue, tempMin, tempMax, binding.parameterGroup.layoutCOE, 1));
        binding.parameterGroup.layoutCOE.setOnDecreaseClicked(v -> currentCoeValue = enableDecrementButton(currentCoeValue, tempMin, tempMax, binding.parameterGroup.layoutCOE, 1));
        // Defrost start timer 0 to 24 and defrost end timer 0 to 99, both in whole steps.
        binding.parameterGroup.layoutDST.setOnIncreaseClicked(v -> currentDSTValue = enableIncrementButton(currentDSTValue, 0, 24.0f, binding.parameterGroup.layoutDST, 3));
        binding.parameterGroup.layoutDST.setOnDecreaseClicked(v -> currentDSTValue = enableDecrementButton(currentDSTValue, 0, 24.0f, binding.parameterGroup.layoutDST, 3));
        binding.parameterGroup.layoutDET.setOnIncreaseClicked(v -> currentDETValue = enableIncrementButton(currentDETValue, 0, 99.0f, binding.parameterGroup.layoutDET, 3));
        binding.parameterGroup.layoutDET.setOnDecreaseClicked(v -> currentDETValue = enableDecrementButton(currentDETValue, 0, 99.0f, binding.parameterGroup.layoutDET, 3));
        // Relay operation values step by 1 from 0 to 4; the relay on and off durations next to
        // them go from 1 to 255.
        binding.parameterGroup.layoutRL2OpCmpOn.setOnIncreaseClicked(v -> currentRL2OpCmpOnValue = enableIncrementButton(currentRL2OpCmpOnValue, 0, 4.0f, binding.parameterGroup.layoutRL2OpCmpOn, 3));
        binding.parameterGroup.layoutRL2OpCmpOn.setOnDecreaseClicked(v -> currentRL2OpCmpOnValue = enableDecrementButton(currentRL2OpCmpOnValue, 0, 4.0f, binding.parameterGroup.layoutRL2OpCmpOn, 3));
        binding.parameterGroup.layoutRL2OnTmCmpOn.setOnIncreaseClicked(v -> currentRL2OnTmCmpOnValue = enableIncrementButton(currentRL2OnTmCmpOnValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OnTmCmpOn, 3));
        binding.parameterGroup.layoutRL2OnTmCmpOn.setOnDecreaseClicked(v -> currentRL2OnTmCmpOnValue = enableDecrementButton(currentRL2OnTmCmpOnValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OnTmCmpOn, 3));
        binding.parameterGroup.layoutRL2OfTmCmpOn.setOnIncreaseClicked(v -> currentRL2OfTmCmpOnValue = enableIncrementButton(currentRL2OfTmCmpOnValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OfTmCmpOn, 3));
        binding.parameterGroup.layoutRL2OfTmCmpOn.setOnDecreaseClicked(v -> currentRL2OfTmCmpOnValue = enableDecrementButton(currentRL2OfTmCmpOnValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OfTmCmpOn, 3));
        binding.parameterGroup.layoutRL2OpCmpOf.setOnIncreaseClicked(v -> currentRL2OpCmpOfValue = enableIncrementButton(currentRL2OpCmpOfValue, 0, 4.0f, binding.parameterGroup.layoutRL2OpCmpOf, 3));
        binding.parameterGroup.layoutRL2OpCmpOf.setOnDecreaseClicked(v -> currentRL2OpCmpOfValue = enableDecrementButton(currentRL2OpCmpOfValue, 0, 4.0f, binding.parameterGroup.layoutRL2OpCmpOf, 3));
        binding.parameterGroup.layoutRL2OnTmCmpOf.setOnIncreaseClicked(v -> currentRL2OnTmCmpOfValue = enableIncrementButton(currentRL2OnTmCmpOfValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OnTmCmpOf, 3));
        binding.parameterGroup.layoutRL2OnTmCmpOf.setOnDecreaseClicked(v -> currentRL2OnTmCmpOfValue = enableDecrementButton(currentRL2OnTmCmpOfValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OnTmCmpOf, 3));
        binding.parameterGroup.layoutRL2OfTmCmpOf.setOnIncreaseClicked(v -> currentRL2OfTmCmpOfValue = enableIncrementButton(currentRL2OfTmCmpOfValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OfTmCmpOf, 3));
        binding.parameterGroup.layoutRL2OfTmCmpOf.setOnDecreaseClicked(v -> currentRL2OfTmCmpOfValue = enableDecrementButton(currentRL2OfTmCmpOfValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OfTmCmpOf, 3));
        binding.parameterGroup.layoutRL2OpDef.setOnIncreaseClicked(v -> currentRL2OpDefValue = enableIncrementButton(currentRL2OpDefValue, 0, 4.0f, binding.parameterGroup.layoutRL2OpDef, 3));
        binding.parameterGroup.layoutRL2OpDef.setOnDecreaseClicked(v -> currentRL2OpDefValue = enableDecrementButton(currentRL2OpDefValue, 0, 4.0f, binding.parameterGroup.layoutRL2OpDef, 3));
        binding.parameterGroup.layoutRL2OnTmDef.setOnIncreaseClicked(v -> currentRL2OnTmDefValue = enableIncrementButton(currentRL2OnTmDefValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OnTmDef, 3));
        binding.parameterGroup.layoutRL2OnTmDef.setOnDecreaseClicked(v -> currentRL2OnTmDefValue = enableDecrementButton(currentRL2OnTmDefValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OnTmDef, 3));
        binding.parameterGroup.layoutRL2OfTmDef.setOnIncreaseClicked(v -> currentRL2OfTmDefValue = enableIncrementButton(currentRL2OfTmDefValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OfTmDef, 3));
        binding.parameterGroup.layoutRL2OfTmDef.setOnDecreaseClicked(v -> currentRL2OfTmDefValue = enableDecrementButton(currentRL2OfTmDefValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OfTmDef, 3));
        binding.parameterGroup.layoutRL3OpCmpOn.setOnIncreaseClicked(v -> currentRL3OpCmpOnValue = enableIncrementButton(currentRL3OpCmpOnValue, 0, 4.0f, binding.parameterGroup.layoutRL3OpCmpOn, 3));
        binding.parameterGroup.layoutRL3OpCmpOn.setOnDecreaseClicked(v -> currentRL3OpCmpOnValue = enableDecrementButton(currentRL3OpCmpOnValue, 0, 4.0f, binding.parameterGroup.layoutRL3OpCmpOn, 3));
        binding.parameterGroup.layoutRL3OnTmCmpOn.setOnIncreaseClicked(v -> currentRL3OnTmCmpOnValue = enableIncrementButton(currentRL3OnTmCmpOnValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OnTmCmpOn, 3));
        binding.parameterGroup.layoutRL3OnTmCmpOn.setOnDecreaseClicked(v -> currentRL3OnTmCmpOnValue = enableDecrementButton(currentRL3OnTmCmpOnValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OnTmCmpOn, 3));
        binding.parameterGroup.layoutRL3OfTmCmpOn.setOnIncreaseClicked(v -> currentRL3OfTmCmpOnValue = enableIncrementButton(currentRL3OfTmCmpOnValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OfTmCmpOn, 3));
        binding.parameterGroup.layoutRL3OfTmCmpOn.setOnDecreaseClicked(v -> currentRL3OfTmCmpOnValue = enableDecrementButton(currentRL3OfTmCmpOnValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OfTmCmpOn, 3));
        binding.parameterGroup.layoutRL3OpCmpOf.setOnIncreaseClicked(v -> currentRL3OpCmpOfValue = enableIncrementButton(currentRL3OpCmpOfValue, 0, 4.0f, binding.parameterGroup.layoutRL3OpCmpOf, 3));
        binding.parameterGroup.layoutRL3OpCmpOf.setOnDecreaseClicked(v -> currentRL3OpCmpOfValue = enableDecrementButton(currentRL3OpCmpOfValue, 0, 4.0f, binding.parameterGroup.layoutRL3OpCmpOf, 3));
        binding.parameterGroup.layoutRL3OnTmCmpOf.setOnIncreaseClicked(v -> currentRL3OnTmCmpOfValue = enableIncrementButton(currentRL3OnTmCmpOfValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OnTmCmpOf, 3));
        binding.parameterGroup.layoutRL3OnTmCmpOf.setOnDecreaseClicked(v -> currentRL3OnTmCmpOfValue = enableDecrementButton(currentRL3OnTmCmpOfValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OnTmCmpOf, 3));
        binding.parameterGroup.layoutRL3OfTmCmpOf.setOnIncreaseClicked(v -> currentRL3OfTmCmpOfValue = enableIncrementButton(currentRL3OfTmCmpOfValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OfTmCmpOf, 3));
        binding.parameterGroup.layoutRL3OfTmCmpOf.setOnDecreaseClicked(v -> currentRL3OfTmCmpOfValue = enableDecrementButton(currentRL3OfTmCmpOfValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OfTmCmpOf, 3));
        binding.parameterGroup.layoutRL3OpDef.setOnIncreaseClicked(v -> currentRL3OpDefValue = enableIncrementButton(currentRL3OpDefValue, 0, 4.0f, binding.parameterGroup.layoutRL3OpDef, 3));
        binding.parameterGroup.layoutRL3OpDef.setOnDecreaseClicked(v -> currentRL3OpDefValue = enableDecrementButton(currentRL3OpDefValue, 0, 4.0f, binding.parameterGroup.layoutRL3OpDef, 3));
        binding.parameterGroup.layoutRL3OnTmDef.setOnIncreaseClicked(v -> currentRL3OnTmDefValue = enableIncrementButton(currentRL3OnTmDefValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OnTmDef, 3));
        binding.parameterGroup.layoutRL3OnTmDef.setOnDecreaseClicked(v -> currentRL3OnTmDefValue = enableDecrementButton(currentRL3OnTmDefValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OnTmDef, 3));
        binding.parameterGroup.layoutRL3OfTmDef.setOnIncreaseClicked(v -> currentRL3OfTmDefValue = enableIncrementButton(currentRL3OfTmDefValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OfTmDef, 3));
        binding.parameterGroup.layoutRL3OfTmDef.setOnDecreaseClicked(v -> currentRL3OfTmDefValue = enableDecrementButton(currentRL3OfTmDefValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OfTmDef, 3));
        // The defrost timer type takes only 0, 1 or 2.
        binding.parameterGroup.layoutDTT.setOnIncreaseClicked(v -> currentDTTValue = enableIncrementButton(currentDTTValue, 0, 2.0f, binding.parameterGroup.layoutDTT, 3));
        binding.parameterGroup.layoutDTT.setOnDecreaseClicked(v -> currentDTTValue = enableDecrementButton(currentDTTValue, 0, 2.0f, binding.parameterGroup.layoutDTT, 3));
        binding.parameterGroup.layoutMDD.setOnIncreaseClicked(v -> currentMDDValue = enableIncrementButton(currentMDDValue, 0, 99.0f, binding.parameterGroup.layoutMDD, 3));
        binding.parameterGroup.layoutMDD.setOnDecreaseClicked(v -> currentMDDValue = enableDecrementButton(currentMDDValue, 0, 99.0f, binding.parameterGroup.layoutMDD, 3));
        binding.parameterGroup.layoutDBC.setOnIncreaseClicked(v -> currentDBCValue = enableIncrementButton(currentDBCValue, 0, 24.0f, binding.parameterGroup.layoutDBC, 3));
        binding.parameterGroup.layoutDBC.setOnDecreaseClicked(v -> currentDBCValue = enableDecrementButton(currentDBCValue, 0, 24.0f, binding.parameterGroup.layoutDBC, 3));
        // Defrost start and end temperatures step by whole degrees between the dsp and dep limits,
        // -40 to 45 in Celsius.
        binding.parameterGroup.layoutDSP.setOnIncreaseClicked(v -> currentDSPValue = enableIncrementButton(currentDSPValue, dspTempMin, dspTempMax, binding.parameterGroup.layoutDSP, 3));
        binding.parameterGroup.layoutDSP.setOnDecreaseClicked(v -> currentDSPValue = enableDecrementButton(currentDSPValue, dspTempMin, dspTempMax, binding.parameterGroup.layoutDSP, 3));
        binding.parameterGroup.layoutDEP.setOnIncreaseClicked(v -> currentDEPValue = enableIncrementButton(currentDEPValue, depTempMin, depTempMax, binding.parameterGroup.layoutDEP, 3));
        binding.parameterGroup.layoutDEP.setOnDecreaseClicked(v -> currentDEPValue = enableDecrementButton(currentDEPValue, depTempMin, depTempMax, binding.parameterGroup.layoutDEP, 3));
        // EPD switches between 0 and 1; below it DRO runs 0 to 60, ESA and NRN 0 to 24, ESN 0 to
        // 240.
        binding.parameterGroup.layoutEPD.setOnIncreaseClicked(v -> currentEPDValue = enableIncrementButton(currentEPDValue, 0, 1.0f, binding.parameterGroup.layoutEPD, 3));
        binding.parameterGroup.layoutEPD.setOnDecreaseClicked(v -> currentEPDValue = enableDecrementButton(currentEPDValue, 0, 1.0f, binding.parameterGroup.layoutEPD, 3));
        binding.parameterGroup.layoutDRO.setOnIncreaseClicked(v -> currentDROValue = enableIncrementButton(currentDROValue, 0, 60.0f, binding.parameterGroup.layoutDRO, 3));
        binding.parameterGroup.layoutDRO.setOnDecreaseClicked(v -> currentDROValue = enableDecrementButton(currentDROValue, 0, 60.0f, binding.parameterGroup.layoutDRO, 3));
        binding.parameterGroup.layoutESA.setOnIncreaseClicked(v -> currentESAValue = enableIncrementButton(currentESAValue, 0, 24.0f, binding.parameterGroup.layoutESA, 3));
        binding.parameterGroup.layoutESA.setOnDecreaseClicked(v -> currentESAValue = enableDecrementButton(currentESAValue, 0, 24.0f, binding.parameterGroup.layoutESA, 3));
        binding.parameterGroup.layoutESN.setOnIncreaseClicked(v -> currentESNValue = enableIncrementButton(currentESNValue, 0, 240.0f, binding.parameterGroup.layoutESN, 3));
        binding.parameterGroup.layoutESN.setOnDecreaseClicked(v -> currentESNValue = enableDecrementButton(currentESNValue, 0, 240.0f, binding.parameterGroup.layoutESN, 3));
        binding.parameterGroup.layoutNRN.setOnIncreaseClicked(v -> currentNRNValue = enableIncrementButton(currentNRNValue, 0, 24.0f, binding.parameterGroup.layoutNRN, 3));
        binding.parameterGroup.layoutNRN.setOnDecreaseClicked(v -> currentNRNValue = enableDecrementButton(currentNRNValue, 0, 24.0f, binding.parameterGroup.layoutNRN, 3));
    }

    /*
     * Called from OnIncreaseClicked: steps the value up by the parameter's resolution,
     * keeps it within the maximum and updates the state of the +/- buttons.
     */
    private synchronized float enableIncrementButton(float initialValue, float temperatureMin, float temperatureMax, ParameterField parameterField, int resolution) {
        // An increase is refused while not connected: the dialog is shown and 0 is returned, which
        // the calling listener stores as the parameter's current value.
        if (smartDevice != null && smartDeviceManager != null) {
            // Added condition to verify the device is connected or not.
            if (!smartDeviceManager.isReady()) {
                WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return 0;
            }
        } else {
            WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return 0;
        }

        // The value before the step, rounded to one decimal, kept so that a step past the limit
        // can be undone.
        float initial = Float.parseFloat(decimalFormat.format(initialValue));

        // Resolution code 1 is the mixed 0.1/1 step, 2 a half step and 3 a whole step; any other
        // code leaves the value unchanged.
        switch (resolution) {
            case 1:
                initialValue = Float.parseFloat(decimalFormat.format(setValueAccordingResolution(initialValue, true)));
                break;
            case 2:
                initialValue = Float.parseFloat(decimalFormat.format(setValueAccordingResolutionHalf(initialValue, true)));
                break;
            case 3:
                initialValue = Float.parseFloat(decimalFormat.format(setValueAccordingResolutionOne(initialValue, true)));
                break;
        }

        // A step that lands exactly on the maximum disables +, and so does a step whose next step
        // would pass the maximum. Example with the offset, max 10, half steps: 9.0 goes to 9.5,
        // and 9.5 + 0.5 = 10.0 is not above 10, so + stays on; the next press gives 10.0 and
        // disables it.
        if (initialValue <= temperatureMax) { // check temperature max value or parameter max value
            if (initialValue == temperatureMax) {
                parameterField.setIncreaseEnabled(false);
            } else if ((initialValue - initial + initialValue) > temperatureMax) {
                parameterField.setIncreaseEnabled(false);
            }
        } else {
            // The step went past the maximum: + is disabled and the value falls back to the
            // pre-step value. Example: cut-in read as 44.5 with max 45 would step to 45.5, so it
            // stays at 44.5.
            parameterField.setIncreaseEnabled(false);
            // Do not change anything
            initialValue = initial;
        }

        // Rounded once more before being shown and returned, so the field text and the stored
        // current value agree.
        float temperature = Float.parseFloat(decimalFormat.format(initialValue));
        parameterField.setValue(String.valueOf(temperature));

        // Any value above the minimum turns - back on, which an earlier decrease to the minimum
        // may have turned off.
        if(temperature > temperatureMin) {
            parameterField.setDecreaseEnabled(true);
        }

        // The calling listener stores this as the parameter's current value.
        return temperature;
    }

    /*
     * Called from OnDecreaseClicked: steps the value down by the parameter's resolution,
     * keeps it within the minimum and updates the state of the +/- buttons.
     */
    private synchronized float enableDecrementButton(float initialValue, float temperatureMin, float temperatureMax, ParameterField parameterField, int resolution) {
        // The pre-step value, rounded to one decimal; a step below the minimum is undone back to
        // it. This path has no connection check, so values change even while disconnected.
        float decrement = Float.parseFloat(decimalFormat.format(initialValue));

        switch (resolution) {
            case 1:
                initialValue = Float.parseFloat(decimalFormat.format(setValueAccordingResolution(initialValue, false)));
                break;
            case 2:
                initialValue = Float.parseFloat(decimalFormat.format(setValueAccordingResolutionHalf(initialValue, false)));
                break;
            case 3:
                initialValue = Float.parseFloat(decimalFormat.format(setValueAccordingResolutionOne(initialValue, false)));
                break;
        }

        // Mirror of the increase rule: landing on the minimum, or being one more step from passing
        // it, disables -.
        if (initialValue >= temperatureMin) { // check temperature min
            if (initialValue == temperatureMin) {
                parameterField.setDecreaseEnabled(false);
            } else if ((initialValue - (decrement - initialValue)) < temperatureMin) {
                parameterField.setDecreaseEnabled(false);
            }
        } else {
            // The step went below the minimum: - is disabled and the value goes back to the
            // pre-step value.
            parameterField.setDecreaseEnabled(false);
            // Do not change anything
            initialValue = decrement;
        }

        float temperature = Float.parseFloat(decimalFormat.format(initialValue));
        parameterField.setValue(String.valueOf(temperature));

        // Any value below the maximum turns + back on, which may have been disabled at the top of
        // the range.
        if (Float.parseFloat(decimalFormat.format(temperature)) < temperatureMax) {
            parameterField.setIncreaseEnabled(true);
        }

        return temperature;
    }

    /**
     * Sets the localized labels, the header values from deviceModel and the parameter names. It
     * runs from onCreate and again when the device is found, so everything set here must be fine
     * to set twice.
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

        // The header shows the intent's device record, not values read from the connected device.
        binding.txtCoolerSNValue.setText(deviceModel.getCoolerSerialNumber());
        binding.txtTechnicalIDValue.setText(deviceModel.getTechnicalIdentificationNumber());
        binding.txtDeviceSerialValue.setText(deviceModel.getSmartDeviceSerialNumber());
        binding.txtMacAddressValue.setText(deviceModel.getSmartDeviceMacAddress());
        binding.txtSmartDeviceType.setText(deviceModel.getSmartDeviceType());

        // Temperature parameter names include the temperature unit
        binding.parameterGroup.layoutCIN.setParameterName(String.format("%s (%s)", language.get("CIN", "Cut IN value in Normal mode"), tempUnit));
        binding.parameterGroup.layoutCON.setParameterName(String.format("%s (%s)", language.get("CON", "Cut Out value in Normal mode"), tempUnit));
        binding.parameterGroup.layoutCIE.setParameterName(String.format("%s (%s)", language.get("CIE", "Cut In value in Eco mode"), tempUnit));
        binding.parameterGroup.layoutCOE.setParameterName(String.format("%s (%s)", language.get("COE", "Cut Out value in Eco mode"), tempUnit));
        binding.parameterGroup.layoutDRC.setParameterName(language.get("DRC", "Door Closure for ES (EnergySaving) initiation"));
        binding.parameterGroup.layoutDST.setParameterName(language.get("DST", "Defrost Start Timer (hours)"));
        binding.parameterGroup.layoutDET.setParameterName(language.get("DET", "Defrost end Timer (minutes)"));
        binding.parameterGroup.layoutOffset.setParameterName(language.get("OST", "Offset value"));
        binding.parameterGroup.layoutRL2OpCmpOn.setParameterName(language.get("RL2OpCmpOn", "Relay 2 operation when compressor cycles On"));
        binding.parameterGroup.layoutRL2OnTmCmpOn.setParameterName(language.get("RL2OnTmCmpOn", "Relay 2 cycling On duration when compressor cycles On"));
        binding.parameterGroup.layoutRL2OfTmCmpOn.setParameterName(language.get("RL2OfTmCmpOn", "Relay 2 cycling Off duration when compressor cycles On"));
        binding.parameterGroup.layoutRL2OpCmpOf.setParameterName(language.get("RL2OpCmpOf", "Relay 2 operation when compressor cycles Off"));
        binding.parameterGroup.layoutRL2OnTmCmpOf.setParameterName(language.get("RL2OnTmCmpOf", "Relay 2 cycling On duration when compressor cycles Off"));
        binding.parameterGroup.layoutRL2OfTmCmpOf.setParameterName(language.get("RL2OfTmCmpOf", "Relay 2 cycling Off duration when compressor cycles Off"));
        binding.parameterGroup.layoutRL2OpDef.setParameterName(language.get("RL2OpDef", "Relay 2 operation when unit in defrost"));
        binding.parameterGroup.layoutRL2OnTmDef.setParameterName(language.get("RL2OnTmDef", "Relay 2 cycling On duration when unit is in defrost"));
        binding.parameterGroup.layoutRL2OfTmDef.setParameterName(language.get("RL2OfTmDef", "Relay 2 cycling Off duration when unit is in defrost"));
        binding.parameterGroup.layoutRL3OpCmpOn.setParameterName(language.get("RL3OpCmpOn", "Relay3 operation when compressor cycles On"));
        binding.parameterGroup.layoutRL3OnTmCmpOn.setParameterName(language.get("RL3OnTmCmpOn", "Relay3 cycling On duration when compressor cycles On"));
        binding.parameterGroup.layoutRL3OfTmCmpOn.setParameterName(language.get("RL3OfTmCmpOn", "Relay3 cycling Off duration when compressor cycles On (in minutes)"));
        binding.parameterGroup.layoutRL3OpCmpOf.setParameterName(language.get("RL3OpCmpOf", "Relay3 operation when compressor cycles Off"));
        binding.parameterGroup.layoutRL3OnTmCmpOf.setParameterName(language.get("RL3OnTmCmpOf", "Relay3 cycling On duration when compressor cycles Off"));
        binding.parameterGroup.layoutRL3OfTmCmpOf.setParameterName(language.get("RL3OfTmCmpOf", "Relay3 cycling Off duration when compressor cycles Off"));
        binding.parameterGroup.layoutRL3OpDef.setParameterName(language.get("RL3OpDef", "Relay3 operation when unit in defrost"));
        binding.parameterGroup.layoutRL3OnTmDef.setParameterName(language.get("RL3OnTmDef", "Relay3 cycling On duration when unit is in defrost"));
        binding.parameterGroup.layoutRL3OfTmDef.setParameterName(language.get("RL3OfTmDef", "Relay3 cycling Off duration when unit is in defrost"));
        binding.parameterGroup.layoutDTT.setParameterName(language.get("dtt", "Defrost start timer type"));
        binding.parameterGroup.layoutMDD.setParameterName(language.get("mdd", "Minimum defrost duration"));
        binding.parameterGroup.layoutDBC.setParameterName(language.get("dbc", "Minimum duration between defrost cycles"));
        // The defrost start and end temperatures carry the unit label like the cut values; the
        // timer and relay names do not.
        binding.parameterGroup.layoutDSP.setParameterName(String.format("%s (%s)",language.get("dsp", "Defrost start temperature"), tempUnit));
        binding.parameterGroup.layoutDEP.setParameterName(String.format("%s (%s)",language.get("dep", "Defrost end temperature"), tempUnit));
        binding.parameterGroup.layoutEPD.setParameterName(language.get("epd", "Status of temperature defrost during pull-down"));
        binding.parameterGroup.layoutDRO.setParameterName(language.get("DrO", "Door open duration (in seconds) to exit energy saving mode"));
        binding.parameterGroup.layoutESA.setParameterName(language.get("ESa", "Energy saving maximum duration"));
        binding.parameterGroup.layoutESN.setParameterName(language.get("ESn", "Energy saving minimum duration"));
        binding.parameterGroup.layoutNRN.setParameterName(language.get("nrn", "Normal mode minimum duration"));

        // When a manager exists, shows its firmware number and connection state; during onCreate
        // the manager has not connected yet, so this shows Disconnected.
        if (smartDeviceManager != null) {
            binding.txtFWVersion.setText(smartDeviceManager.getFirmwareNumber());
            isConnected(smartDeviceManager.isConnected());
        }
    }

    /**
     * Each read helper builds a two-byte request and sends it through fetchCommand as
     * READ_FCR_PARAMETERS. The reply's Title, not currentStep, decides in onCommandData which pair
     * receives the value.
     */
    private void getGUIVersion() {
        /** GUI Version Parameter
         * 1st Byte: 03
         * 2nd Byte: 02 i.e. Subcommand for current GUI Parameters*/
        try {
            byte[] commandData = new byte[2];
            // This request alone starts with 0x03; every parameter read below starts with 0x01.
            commandData[0] = 0x03;
            commandData[1] = 0x02;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * 0x05 is also the write subcommand 5 that onClick uses for the offset, and getMin/getMax key
     * on the same number.
     */
    private void getOffsetValue() {
        /** Offset Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 05 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x05;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * 0x06 matches write subcommand 6, the door closure with limits 2 to 8 in getMin/getMax.
     */
    private void getDoorClosure() {
        /** Door Closure Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 06 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x06;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Shares its number with write subcommand 15, which getCommandCounts steps with the mixed
     * 0.1/1 resolution between tempMin and tempMax.
     */
    private void getCutInNormal() {
        /** Cut In Normal Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 15 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x0F;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Cut-out in normal mode; write subcommand 16, bounded by tempMin/tempMax.
     */
    private void getCutOutNormal() {
        /** Cut Out Normal Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 16 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x10;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Cut-in in eco mode; write subcommand 17, with the same mixed resolution and limits as the
     * normal-mode values.
     */
    private void getCutInEco() {
        /** Cut In ECO Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 17 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x11;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Cut-out in eco mode; write subcommand 18, the last of the four cut values.
     */
    private void getCutOutEco() {
        /** Cut Out Eco Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 18 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x12;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Defrost start timer; write subcommand 13, bounded 0 to 24 in whole steps. It is read after
     * the cut values although its number is lower.
     */
    private void getDefrostStart() {
        /** Defrost Start Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 13 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x0D;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Defrost end timer; write subcommand 14, bounded 0 to 99.
     */
    private void getDefrostEnd() {
        /** Defrost End Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 14 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x0E;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Relay 2 operation with the compressor on; write subcommand 20, bounded 0 to 4.
     */
    private void getRL2OpCmpOn() {
        /** Relay 2 Operation compressor on Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 20 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x14;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Relay 2 on duration with the compressor on; write subcommand 21, bounded 1 to 255.
     */
    private void getRL2OnTmCmpOn() {
        /** Relay 2 On Time compressor on Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 21 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x15;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Relay 2 off duration with the compressor on; write subcommand 22, bounded 1 to 255.
     */
    private void getRL2OfTmCmpOn() {
        /** Relay 2 Off Time compressor on Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 22 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x16;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Relay 2 operation with the compressor off; write subcommand 23, bounded 0 to 4.
     */
    private void getRL2OpCmpOf() {
        /** Relay 2 Operation compressor off Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 23 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x17;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Write subcommand 24, a duration bounded 1 to 255.
     */
    private void getRL2OnTmCmpOf() {
        /** Relay 2 On Time compressor off Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 24 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x18;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Write subcommand 25, a duration bounded 1 to 255.
     */
    private void getRL2OfTmCmpOf() {
        /** Relay 2 Off Time compressor off Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 25 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x19;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Relay 2 operation during defrost; write subcommand 26, bounded 0 to 4.
     */
    private void getRL2OpDef() {
        /** Relay 2 Operation Defrost Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 26 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x1A;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Write subcommand 27, a duration bounded 1 to 255.
     */
    private void getRL2OnTmDef() {
        /** Relay 2 On Time Defrost Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 27 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x1B;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Write subcommand 28, bounded 1 to 255; the last relay 2 read before the relay 3 group.
     */
    private void getRL2OfTmDef() {
        /** Relay 2 Off Time Defrost Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 28 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x1C;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Relay 3 repeats the relay 2 layout from subcommand 29: the operation reads 29, 32 and 35 are
     * bounded 0 to 4, the duration reads between them 1 to 255.
     */
    private void getRL3OpCmpOn() {
        /** Relay 3 Operation compressor on Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 29 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x1D;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    private void getRL3OnTmCmpOn() {
        /** Relay 3 On Time Compressor on Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 30 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x1E;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    private void getRL3OfTmCmpOn() {
        /** Relay 3 Off Time Compressor on Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 31 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x1F;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    private void getRL3OpCmpOf() {
        /** Relay 3 Operation compressor off Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 32 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x20;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    private void getRL3OnTmCmpOf() {
        /** Relay 3 On Time compressor off Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 33 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x21;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    private void getRL3OfTmCmpOf() {
        /** Relay 3 Off Time compressor off Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 34 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x22;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    private void getRL3OpDef() {
        /** Relay 3 Operation Defrost Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 35 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x23;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    private void getRL3OnTmDef() {
        /** Relay 3 On Time Defrost Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 36 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x24;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Write subcommand 37, the last relay read; nextStep moves on to DTT after its reply.
     */
    private void getRL3OfTmDef() {
        /** Relay 3 Off Time Defrost Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 37 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x25;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Write subcommand 38, bounded 0 to 2.
     */
    private void getDTT() {
        /** Defrost Start Timer Type Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 38 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x26;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Write subcommand 39, bounded 0 to 99.
     */
    private void getMDD() {
        /** Minimum Defrost Duration Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 39 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x27;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Write subcommand 40, bounded 0 to 24.
     */
    private void getDBC() {
        /** Minimum Duration Between Defrost cycles Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 40 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x28;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Write subcommand 41, bounded by dspTempMin and dspTempMax.
     */
    private void getDSP() {
        /** Defrost Start Temperature Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 41 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x29;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Write subcommand 42, bounded by depTempMin and depTempMax.
     */
    private void getDEP() {
        /** Defrost End Temperature Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 42 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x2A;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Write subcommand 43, either 0 or 1.
     */
    private void getEPD() {
        /** Status of Temperature defrost during Pull Down Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 43 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x2B;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Write subcommand 44, bounded 0 to 60.
     */
    private void getDRO() {
        /** Door Open Duration Value to exit energy saving mode Parameter
         * 1st Byte: 01
         * 2nd Byte: 44 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x2C;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Write subcommand 45, bounded 0 to 24.
     */
    private void getESA() {
        /** Energy Saving Maximum Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 45 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x2D;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Write subcommand 46, bounded 0 to 240.
     */
    private void getESN() {
        /** Energy Saving Minimum Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 46 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x2E;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Write subcommand 47, bounded 0 to 24; its reply moves the chain to IDLE.
     */
    private void getNRN() {
        /** Normal Mode minimum Value Parameter
         * 1st Byte: 01
         * 2nd Byte: 47 i.e. Subcommand for current Parameter*/
        try {
            byte[] commandData = new byte[2];
            commandData[0] = 0x01;
            commandData[1] = 0x2F;
            fetchCommand(Commands.READ_FCR_PARAMETERS, commandData);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Runs once, on the UI thread, when the read chain reaches IDLE: hides the progress bar,
     * clears the status line, shows the parameter groups and the Done button, then sets each
     * field's text and button state from the value read, with the same limits and resolution codes
     * as setListener.
     */
    private void updateUI(){
        try {
            binding.progressBar.setVisibility(View.GONE);
            sendUpdate("");
            binding.fdeParameterGroup.setVisibility(View.VISIBLE);
            binding.toolbarLayout.btnDone.setVisibility(View.VISIBLE);
            binding.parameterGroup.newParameterGroup.setVisibility(View.VISIBLE);
            binding.toolbarLayout.btnDone.setVisibility(View.VISIBLE);
            // Uses the initial values, which equal the current values right after reading.
            enableDisableButton(initialOffsetValue, offsetTempMin, offsetTempMax, binding.parameterGroup.layoutOffset, 2);
            enableDisableButton(initialDoorClosureValue, 2.0f, 8.0f, binding.parameterGroup.layoutDRC, 3);
            enableDisableButton(initialCinValue, tempMin, tempMax, binding.parameterGroup.layoutCIN, 1);
            enableDisableButton(initialConValue, tempMin, tempMax, binding.parameterGroup.layoutCON, 1);
            enableDisableButton(initialCieValue, tempMin, tempMax, binding.parameterGroup.layoutCIE, 1);
            enableDisableButton(initialCoeValue, tempMin, tempMax, binding.parameterGroup.layoutCOE, 1);
            enableDisableButton(initialDSTValue, 0, 24.0f, binding.parameterGroup.layoutDST, 3);
            enableDisableButton(initialDETValue, 0, 99.0f, binding.parameterGroup.layoutDET, 3);
            enableDisableButton(initialRL2OpCmpOnValue, 0, 4.0f, binding.parameterGroup.layoutRL2OpCmpOn, 3);
            enableDisableButton(initialRL2OnTmCmpOnValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OnTmCmpOn, 3);
            enableDisableButton(initialRL2OfTmCmpOnValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OfTmCmpOn, 3);
            enableDisableButton(initialRL2OpCmpOfValue, 0, 4.0f, binding.parameterGroup.layoutRL2OpCmpOf, 3);
            enableDisableButton(initialRL2OnTmCmpOfValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OnTmCmpOf, 3);
            enableDisableButton(initialRL2OfTmCmpOfValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OfTmCmpOf, 3);
            enableDisableButton(initialRL2OpDefValue, 0, 4.0f, binding.parameterGroup.layoutRL2OpDef, 3);
            enableDisableButton(initialRL2OnTmDefValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OnTmDef, 3);
            enableDisableButton(initialRL2OfTmDefValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL2OfTmDef, 3);
            enableDisableButton(initialRL3OpCmpOnValue, 0, 4.0f, binding.parameterGroup.layoutRL3OpCmpOn, 3);
            enableDisableButton(initialRL3OnTmCmpOnValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OnTmCmpOn, 3);
            enableDisableButton(initialRL3OfTmCmpOnValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OfTmCmpOn, 3);
            enableDisableButton(initialRL3OpCmpOfValue, 0, 4.0f, binding.parameterGroup.layoutRL3OpCmpOf, 3);
            enableDisableButton(initialRL3OnTmCmpOfValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OnTmCmpOf, 3);
            enableDisableButton(initialRL3OfTmCmpOfValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OfTmCmpOf, 3);
            enableDisableButton(initialRL3OpDefValue, 0, 4.0f, binding.parameterGroup.layoutRL3OpDef, 3);
            enableDisableButton(initialRL3OnTmDefValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OnTmDef, 3);
            enableDisableButton(initialRL3OfTmDefValue, 1.0f, 255.0f, binding.parameterGroup.layoutRL3OfTmDef, 3);
            enableDisableButton(initialDTTValue, 0, 2.0f, binding.parameterGroup.layoutDTT, 3);
            enableDisableButton(initialMDDValue, 0, 99.0f, binding.parameterGroup.layoutMDD, 3);
            enableDisableButton(initialDBCValue, 0, 24.0f, binding.parameterGroup.layoutDBC, 3);
            enableDisableButton(initialDSPValue, dspTempMin, dspTempMax, binding.parameterGroup.layoutDSP, 3);
            enableDisableButton(initialDEPValue, depTempMin, depTempMax, binding.parameterGroup.layoutDEP, 3);
            enableDisableButton(initialEPDValue, 0, 1.0f, binding.parameterGroup.layoutEPD, 3);
            enableDisableButton(initialDROValue, 0, 60.0f, binding.parameterGroup.layoutDRO, 3);
            enableDisableButton(initialESAValue, 0, 24.0f, binding.parameterGroup.layoutESA, 3);
            enableDisableButton(initialESNValue, 0, 240.0f, binding.parameterGroup.layoutESN, 3);
            enableDisableButton(initialNRNValue, 0, 24.0f, binding.parameterGroup.layoutNRN, 3);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    // Shows the read value and enables the +/- buttons according to the parameter limits
    private synchronized void enableDisableButton(float initialValue, float temperatureMin, float temperatureMax, ParameterField parameterField, int resolution) {
        // Not Supported
        if (initialValue == MinMaxValue.DEFAULT_NA_VALUE) {
            // Parameters reported as not available show N/A with both buttons off, so their
            // current value cannot change and getCommandCounts skips them.
            parameterField.setValue("N/A");
            parameterField.setDecreaseEnabled(false);
            parameterField.setIncreaseEnabled(false);
            return;
        }

        // Increase side: + is turned off when one step up would pass the maximum and on when one
        // step up still stays below it; when the step lands exactly on the maximum, + keeps its
        // previous state. Example with the defrost start timer, max 24: 22 gives 23, so + is on;
        // 24 gives 25, so + is off; 23 gives 24 and + is left as it was.
        float temperature = Float.parseFloat(decimalFormat.format(initialValue));
        float nextValue = temperature;
        switch (resolution) {
            case 1:
                nextValue = Float.parseFloat(decimalFormat.format(setValueAccordingResolution(initialValue, true)));
                break;
            case 2:
                nextValue = Float.parseFloat(decimalFormat.format(setValueAccordingResolutionHalf(initialValue, true)));
                break;
            case 3:
                nextValue = Float.parseFloat(decimalFormat.format(setValueAccordingResolutionOne(initialValue, true)));
                break;
        }

        if (nextValue <= temperatureMax) { // check temperature max
            temperature = nextValue;
        } else {
            parameterField.setIncreaseEnabled(false);
        }

        if (temperature < temperatureMax) {
            parameterField.setIncreaseEnabled(true);
        }

        // Decrease side, mirrored: - is off when one step down would pass the minimum, on when one
        // step down stays above it, and left as it was when the step lands exactly on the minimum.
        temperature = Float.parseFloat(decimalFormat.format(initialValue));
        nextValue = temperature;
        switch (resolution) {
            case 1:
                nextValue = Float.parseFloat(decimalFormat.format(setValueAccordingResolution(initialValue, false)));
                break;
            case 2:
                nextValue = Float.parseFloat(decimalFormat.format(setValueAccordingResolutionHalf(initialValue, false)));
                break;
            case 3:
                nextValue = Float.parseFloat(decimalFormat.format(setValueAccordingResolutionOne(initialValue, false)));
                break;
        }

        if (nextValue >= temperatureMin) {
            temperature = nextValue;
        } else {
            parameterField.setDecreaseEnabled(false);
        }

        if (temperature > temperatureMin) {
            parameterField.setDecreaseEnabled(true);
        }

        // Shows the read value rounded to one decimal, so 3 appears as 3.0.
        parameterField.setValue(String.valueOf(Float.parseFloat(decimalFormat.format(initialValue))));
    }

    /**
     * Posts the text to the UI thread, so library callbacks on other threads may call it.
     */
    private void sendUpdate(final String message) {
        runOnUiThread(() -> binding.txtCurrentStatus.setText(message));
    }

    /**
     * Sends one three-byte write built by getCommandBytes. Its reply comes back in onCommandData
     * as SET_FDE_PARAMETERS, which sends the next queued write or finishes.
     */
    private void updateFDEParameter(byte[] commandData) {
        try {
            // isConnected is checked here and isReady again inside fetchCommand; the dialog below
            // appears when this first check fails.
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                // dismissProgress runs when the queue empties, when a write is rejected or when
                // the link drops.
                showProgress(null);
                Log.e(TAG, "updateFDEParameter: " + Utils.bytesToHex(commandData));
                fetchCommand(Commands.SET_FDE_PARAMETERS, commandData);
            } else {
                WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * This method will connect the given device
     */
    private synchronized void connect(final SmartDevice device) {
        // Starts a connection to the given device: shows the indeterminate progress and a
        // disconnected state, clears isConnectedSingleTime so a failure before onConnect leads to
        // the reconnect dialog, sets the BLE password for the address on the device and asks the
        // manager to connect one second later. A null device only resets the progress and status.
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progressBar.setIndeterminate(true);
            isConnected(false);
            isConnectedSingleTime = false;
            if (device != null) {
                final String password = Utils.getBLEPassword(this,
                        device.getAddress().trim(), null);
                device.setPassword(password);

                sendUpdate(language.get("ConnectingTo", "Connecting To") + " : " + device.getSerialNumber());
                // The one-second delay runs on mHandler, so removeRunnableCalls, for example from
                // onDisconnect, cancels a connect that has not started yet.
                mHandler.postDelayed(() -> {
                    if (smartDeviceManager != null) {
                        smartDeviceManager.connect(device);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Shows Connected or Disconnected with the matching Bluetooth icon, both tinted red; the work
     * is posted to the UI thread so library callbacks may call it.
     */
    private void isConnected(final boolean isConnected) {
        runOnUiThread(() -> {
            if (isConnected) {
                binding.txtDeviceStatus.setText(language.get("Connected", "Connected"));
                Drawable startIcon = getResources()
                        .getDrawable(R.drawable.ic_bluetooth_connected_black_24dp, null);
                startIcon.setColorFilter(Color.RED, PorterDuff.Mode.DST_ATOP);
                binding.txtDeviceStatus.setCompoundDrawablesRelative(startIcon, null, null, null);
            } else {
                binding.txtDeviceStatus.setText(language.get("Disconnected", "Disconnected"));
                Drawable startIcon = getResources().getDrawable(R.drawable.ic_bluetooth_disabled_black_24dp, null);
                startIcon.setColorFilter(Color.RED, PorterDuff.Mode.DST_ATOP);
                binding.txtDeviceStatus.setCompoundDrawablesRelative(startIcon, null, null, null);
            }
        });
    }

    /**
     * Manager callback once connected: remembers the device, updates the status and firmware text,
     * then starts the read chain at OFFSET_VALUE by posting executeNextStep.
     */
    @Override
    public void onConnect(SmartDevice smartDevice) {
        Log.d(TAG, "onConnect: ");
        // Marks the attempt as successful, so a later ordinary disconnect does not bring up the
        // reconnect dialog.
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
                // The chain starts at OFFSET_VALUE; nextStep then walks the remaining steps in
                // order up to NRN.
                currentStep = ProcessStep.OFFSET_VALUE;
                mHandler.post(executeNextStep);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Gate for every command. A null device or manager, or a manager that is not ready, cancels
     * all pending runnables on both handlers, which stops the read chain, the timeout and the
     * background command, and shows the not-connected dialog; otherwise executeCommand schedules
     * the send.
     */
    private synchronized void fetchCommand(Commands command, byte[] commandData) {
        // Added condition to verify the device is connected or not.
        if (smartDevice != null && smartDeviceManager != null) {
            if (!smartDeviceManager.isReady()) {
                removeRunnableCalls();
                WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            } else {
                executeCommand(command, commandData);
            }
        } else {
            removeRunnableCalls();
            WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
        }
    }

    /**
     * Waits 500 ms, then rearms the ten-second timeout and sends. Removing a pending cancelCommand
     * first keeps a single timeout, measured from the latest send.
     */
    private synchronized void executeCommand(Commands command, byte[] commandData) {
        mHandler.postDelayed(() -> {
            mHandler.removeCallbacks(cancelCommand);
            // Cancel the command when no response arrives within 10 seconds
            mHandler.postDelayed(cancelCommand, 10000L);
            if (smartDeviceManager != null) {
                // Sent after the timeout is armed, so even an immediate reply finds a
                // cancelCommand to remove.
                smartDeviceManager.sendCommand(command, commandData);
            }
        }, 500);
    }

    /**
     * Clears all pending work on both handlers: the timer, the delayed connect, the read-chain
     * runnables, a pending send, the timeout and the background command.
     */
    private void removeRunnableCalls() {
        if (mHandler != null) {
            mHandler.removeCallbacks(cancelCommand);
            // A null token removes every callback and message posted to this handler.
            mHandler.removeCallbacksAndMessages(null);
        }

        if (backgroundCommandHandler != null) {
            backgroundCommandHandler.removeCallbacks(backgroundCommandFireRunnable);
            backgroundCommandHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The state text is only logged; onConnect and onDisconnect drive the screen.
     */
    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String message,
            Boolean isConnected) {
        Log.d(TAG, "onConnectStateChange: message => " + message);
    }

    /**
     * Manager callback after a disconnect: resets the UI, cancels every pending runnable so no
     * read or write continues, and offers a reconnect only when the attempt never connected or a
     * command timed out, that is while isConnectedSingleTime is false.
     */
    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        Log.d(TAG, "onDisconnect: ");
        dismissProgress();
        isConnected(false);
        binding.progressBar.setIndeterminate(false);
        sendUpdate(language.get("Disconnected", "Disconnected"));
        removeRunnableCalls();

        if (!isConnectedSingleTime) {
            // Set before asking, so further disconnect callbacks for the same failure do not stack
            // dialogs.
            isConnectedSingleTime = true;
            connectionRetry();
        }
    }

    private synchronized void connectionRetry() {
        try {
            // The dialog is offered only once some scan has stored a device in the shared Utils
            // field; its OK button reconnects to the manager's current device.
            if (Utils.smartDeviceForDashboardActivity != null) {
                WHUtils.errorDialog(this, language.get("CannotConnectController", "Cannot connect to the Smart Device. Please retry"), -1, (dialog, which) -> {
                    dialog.dismiss();
                    if (smartDeviceManager != null) {
                        connect(smartDeviceManager.getDevice());
                    }
                }, language.get("OK", "OK"));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Bulk data, progress and image callbacks are not used by this screen and are only logged.
     */
    @Override
    public void onData(SmartDevice smartDevice, Commands commands,
            ArrayList<BLETagModel> bletagmodels, ByteArrayOutputStream otaImageData) {
        Log.d(TAG, "onData: ");
    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int packetsSent,
            int packetSize) {
        Log.d(TAG, "onDataProgress: ");
    }

    /**
     * Manager callback with command replies. Any reply cancels the pending ten-second timeout.
     * EVENT_COUNT replies are logged, SET_FDE_PARAMETERS replies drive the write queue, and
     * READ_FCR_PARAMETERS replies store a value by Title and advance the read chain.
     */
    @Override
    public void onCommandData(SmartDevice smartDevice,
            ArrayList<CommandDataModel> commandDataModelList, ByteArrayOutputStream byteArrayOutputStream) {
        try {
            if (mHandler != null) {
                mHandler.removeCallbacks(cancelCommand);
            }

            // A null or empty list only cancels the timeout above; nothing else happens.
            if (!(commandDataModelList == null || commandDataModelList.isEmpty())) {
                for (CommandDataModel commandDataModel : commandDataModelList) {
                    // EVENT_COUNT responses are only logged
                    if (commandDataModel.Command == Commands.EVENT_COUNT) {
                        Log.d(TAG, "onCommandData: " + commandDataModel.StatusId);
                    }

                    if (commandDataModel.Command == Commands.SET_FDE_PARAMETERS) {
                        // StatusId 1 means the write was accepted: the head is dropped and the
                        // next one sent, so writes go out strictly one at a time. Example: an
                        // offset change from 2.0 to 3.5 queues three increments, sent in three
                        // round trips.
                        if (commandDataModel.StatusId == 1) {
                            if (!parameterModelList.isEmpty()) {
                                parameterModelList.remove(0);
                            }

                            if (!parameterModelList.isEmpty()) {
                                updateFDEParameter(getCommandBytes(parameterModelList.get(0)));
                            } else {
                                //When all commands are executed, then do this
                                dismissProgress();
                                // After the last write, the edited values become the new baseline
                                // before the success dialog, whose OK button closes the screen.
                                setInitialValueToCurrentValue();
                                showAllCommandExecutedMessage();
                                Log.d(TAG, "onCommandData: All commands are sent to the controller success fully");
                            }
                        } else {
                            // when command failed to execute then show the error dialog
                            dismissProgress();
                            // Any other status drops the rest of the queue without sending it; the
                            // failure dialog closes the screen on OK.
                            showCommandFailedMessage();
                            parameterModelList.clear();
                            parameterModelList = new ArrayList<>();
                            Log.d(TAG, "Failed to send the command to the controller");

                            // The background EVENT_COUNT cycle restarts from zero only if it had
                            // already sent all six commands.
                            if (commandExecutionCount >= 6) {
                                commandExecutionCount = 0;
                                // 30 seconds
                                backgroundCommandHandler.postDelayed(backgroundCommandFireRunnable, 30000L);
                            }
                        }
                    }

                    // Statuses 1, 3 and 4 all count as answered and move the chain on; only 1
                    // carries a value to parse, while 3 and 4 store DEFAULT_NA_VALUE so the field
                    // shows N/A.
                    if (commandDataModel.Command == Commands.READ_FCR_PARAMETERS) {
                        // StatusId 1: success, 3 / 4: value not available, 0 / 2: communication timeout
                        Log.d(TAG, "onCommandData: Status Id => " + commandDataModel.StatusId + " Title Key => " + commandDataModel.Title);
                        if (commandDataModel.StatusId == 1 || commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                            // The GUI version reply sets tempMin instead of a parameter pair; see
                            // parseGUIVersion.
                            if (commandDataModel.Title.equalsIgnoreCase("fcr_gui_version")) {
                                parseGUIVersion(commandDataModel.Data);
                            } else if (commandDataModel.Title.equalsIgnoreCase("fcr_offset_value")) {
                                // Initial and current get the same value, so a freshly read
                                // parameter counts as unchanged in isNothingChanged.
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialOffsetValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentOffsetValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    // Data is parsed as a float. Text that does not parse throws,
                                    // the catch at the end logs it, and the chain stops there
                                    // because nextStep is not posted.
                                    initialOffsetValue = Float.parseFloat(commandDataModel.Data);
                                    currentOffsetValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("fcr_door_closure")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialDoorClosureValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentDoorClosureValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialDoorClosureValue = Float.parseFloat(commandDataModel.Data);
                                    currentDoorClosureValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("Cut-in Value in Normal Mode")) {
                                // Titles are compared ignoring case; for the four cut values and
                                // the defrost timers they are full phrases rather than short
                                // codes.
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialCinValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentCinValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialCinValue = Float.parseFloat(commandDataModel.Data);
                                    currentCinValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("Cut-Out Value in Normal Mode")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialConValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentConValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialConValue = Float.parseFloat(commandDataModel.Data);
                                    currentConValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("Cut-in Value in ECO Mode")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialCieValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentCieValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialCieValue = Float.parseFloat(commandDataModel.Data);
                                    currentCieValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("Cut-Out Value in ECO Mode")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialCoeValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentCoeValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialCoeValue = Float.parseFloat(commandDataModel.Data);
                                    currentCoeValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("Defrost Start Time")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialDSTValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentDSTValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialDSTValue = Float.parseFloat(commandDataModel.Data);
                                    currentDSTValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("Defrost End Time")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialDETValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentDETValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialDETValue = Float.parseFloat(commandDataModel.Data);
                                    currentDETValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL2OpCmpOn")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL2OpCmpOnValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL2OpCmpOnValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL2OpCmpOnValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL2OpCmpOnValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL2OnTmCmpOn")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL2OnTmCmpOnValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL2OnTmCmpOnValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL2OnTmCmpOnValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL2OnTmCmpOnValue = Float.parseFloat(commandDataModel.Data);
                                }
                                Log.d(TAG, "onCommandData: initialRL2OnTmCmpOnValue => " + initialRL2OnTmCmpOnValue + " currentRL2OnTmCmpOnValue => " + currentRL2OnTmCmpOnValue);
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL2OfTmCmpOn")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL2OfTmCmpOnValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL2OfTmCmpOnValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL2OfTmCmpOnValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL2OfTmCmpOnValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL2OpCmpOf")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL2OpCmpOfValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL2OpCmpOfValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL2OpCmpOfValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL2OpCmpOfValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL2OnTmCmpOf")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL2OnTmCmpOfValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL2OnTmCmpOfValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL2OnTmCmpOfValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL2OnTmCmpOfValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL2OfTmCmpOf")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL2OfTmCmpOfValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL2OfTmCmpOfValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL2OfTmCmpOfValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL2OfTmCmpOfValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL2OpDef")) {
                                Log.d(TAG, "onCommandData: Status Id => " + commandDataModel.StatusId);
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL2OpDefValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL2OpDefValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL2OpDefValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL2OpDefValue = Float.parseFloat(commandDataModel.Data);
                                }
                                Log.d(TAG, "onCommandData: Status Id initialRL2OpDefValue => " + initialRL2OpDefValue + " currentRL2OpDefValue => " + currentRL2OpDefValue);
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL2OnTmDef")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL2OnTmDefValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL2OnTmDefValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL2OnTmDefValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL2OnTmDefValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL2OfTmDef")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL2OfTmDefValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL2OfTmDefValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL2OfTmDefValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL2OfTmDefValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL3OpCmpOn")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL3OpCmpOnValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL3OpCmpOnValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL3OpCmpOnValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL3OpCmpOnValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL3OnTmCmpOn")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL3OnTmCmpOnValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL3OnTmCmpOnValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL3OnTmCmpOnValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL3OnTmCmpOnValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL3OfTmCmpOn")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL3OfTmCmpOnValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL3OfTmCmpOnValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL3OfTmCmpOnValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL3OfTmCmpOnValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL3OpCmpOf")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL3OpCmpOfValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL3OpCmpOfValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL3OpCmpOfValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL3OpCmpOfValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL3OnTmCmpOf")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL3OnTmCmpOfValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL3OnTmCmpOfValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL3OnTmCmpOfValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL3OnTmCmpOfValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL3OfTmCmpOf")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL3OfTmCmpOfValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL3OfTmCmpOfValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL3OfTmCmpOfValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL3OfTmCmpOfValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL3OpDef")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL3OpDefValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL3OpDefValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL3OpDefValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL3OpDefValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL3OnTmDef")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL3OnTmDefValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL3OnTmDefValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL3OnTmDefValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL3OnTmDefValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("RL3OfTmDef")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialRL3OfTmDefValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentRL3OfTmDefValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialRL3OfTmDefValue = Float.parseFloat(commandDataModel.Data);
                                    currentRL3OfTmDefValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("dtt")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialDTTValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentDTTValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialDTTValue = Float.parseFloat(commandDataModel.Data);
                                    currentDTTValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("mdd")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialMDDValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentMDDValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialMDDValue = Float.parseFloat(commandDataModel.Data);
                                    currentMDDValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("dbc")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialDBCValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentDBCValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialDBCValue = Float.parseFloat(commandDataModel.Data);
                                    currentDBCValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("dsp")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialDSPValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentDSPValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialDSPValue = Float.parseFloat(commandDataModel.Data);
                                    currentDSPValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("dep")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialDEPValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentDEPValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialDEPValue = Float.parseFloat(commandDataModel.Data);
                                    currentDEPValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("epd")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialEPDValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentEPDValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialEPDValue = Float.parseFloat(commandDataModel.Data);
                                    currentEPDValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("DrO")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialDROValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentDROValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialDROValue = Float.parseFloat(commandDataModel.Data);
                                    currentDROValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("ESa")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialESAValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentESAValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialESAValue = Float.parseFloat(commandDataModel.Data);
                                    currentESAValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("ESn")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialESNValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentESNValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialESNValue = Float.parseFloat(commandDataModel.Data);
                                    currentESNValue = Float.parseFloat(commandDataModel.Data);
                                }
                            } else if (commandDataModel.Title.equalsIgnoreCase("nrn")) {
                                if (commandDataModel.StatusId == 4 || commandDataModel.StatusId == 3) {
                                    initialNRNValue = MinMaxValue.DEFAULT_NA_VALUE;
                                    currentNRNValue = MinMaxValue.DEFAULT_NA_VALUE;
                                } else {
                                    initialNRNValue = Float.parseFloat(commandDataModel.Data);
                                    currentNRNValue = Float.parseFloat(commandDataModel.Data);
                                }
                            }

                            // Posted once per read reply with status 1, 3 or 4, whatever its
                            // Title, so each reply moves the chain exactly one step.
                            if (mHandler != null) {
                                mHandler.post(nextStep);
                            }
                        } else if (commandDataModel.StatusId == 0 || commandDataModel.StatusId == 2) {
                            // Statuses 0 and 2 stop the chain: nothing is posted, and the dialog's
                            // OK disconnects. Any other status value is ignored, leaving the chain
                            // without a next request.
                            WHUtils.errorDialog(this,
                                    language.get("EMDCommunicationTimeout", "EMD Communication Timeout"), -1,
                                    (dialog, which) -> {
                                dialog.dismiss();
                                if (smartDeviceManager != null) {
                                    smartDeviceManager.disconnect(true);
                                }
                            }, language.get("OK", "OK"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Shown when a write is rejected; OK closes the screen.
     */
    private void showCommandFailedMessage() {
        WHUtils.errorDialog(this,
                language.get("FailedToChangeParam", "Failed to change the parameters. Please retry again."), -1,
                (dialog, which) -> {
            dialog.dismiss();
            finish();
        }, language.get("OK", "OK"));
    }

    /**
     * Shown after the last queued write is accepted; OK closes the screen.
     */
    private void showAllCommandExecutedMessage() {
        WHUtils.errorDialog(this,
                language.get("ParameterChanged", "Values are successfully updated."), -1, (dialog, which) -> {
            dialog.dismiss();
            finish();
        }, language.get("OK", "OK"));
    }

    /**
     * Copies current into initial for the offset, door closure, four cut values and the two
     * defrost timers; it runs just before the success dialog that closes the screen.
     */
    private void setInitialValueToCurrentValue() {
        initialOffsetValue = currentOffsetValue;
        initialDoorClosureValue = currentDoorClosureValue;
        initialCinValue = currentCinValue;
        initialConValue = currentConValue;
        initialCieValue = currentCieValue;
        initialCoeValue = currentCoeValue;
        initialDSTValue = currentDSTValue;
        initialDETValue = currentDETValue;
    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int packetsSent,
            int packetSize) {
        Log.d(TAG, "onImageDownloadProgress: ");
    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean isCompleted,
            ByteArrayOutputStream byteArrayOutputStream) {
        Log.d(TAG, "onImageDownloadCompleted: ");
    }

    /**
     * Library progress messages go straight to the status line.
     */
    @Override
    public void onUpdate(SmartDevice smartDevice, String message) {
        sendUpdate(message);
    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int advertisementVersion,
            int firmwareVersion, double rssi, String batteryLevel) {
        Log.d(TAG, "onUpdateRssi: ");
    }

    /**
     * Back asks for confirmation before finishing; returning true consumes the key so the default
     * back handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WHUtils.errorDialog(this,
                    language.get("GoBack", "Are you sure you want to go back?"), -1, (dialog, which) -> {
                dialog.dismiss();
                finish();
            }, language.get("YES", "Yes"), (dialog, which) -> dialog.dismiss(), language.get("NO", "No"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Steps by 0.1 between -10 and 10 and by 1 outside that range
    private float setValueAccordingResolution(float temperature, boolean isIncrement) {
        // Mixed resolution for temperatures: 0.1 steps inside -10..10 and whole steps outside. The
        // bounds step outward by 1 and inward by 0.1, so 12 going down passes 11, 10, 9.9, and -10
        // going down jumps to -11. Rounding the input to one decimal first lets the exact
        // comparisons with 10 and -10 succeed.
        temperature = Float.parseFloat(decimalFormat.format(temperature));
        if (temperature == 10.0) {
            if (isIncrement) {
                temperature = temperature + 1.0f;
            } else {
                temperature = temperature - 0.1f;
            }
        } else if (temperature == -10.0) {
            if (isIncrement) {
                temperature = temperature + 0.1f;
            } else {
                temperature = temperature - 1.0f;
            }
        } else if (temperature >= -10 && temperature <= 10) {
            if (isIncrement) {
                temperature = temperature + 0.1f;
            } else {
                temperature = temperature - 0.1f;
            }
        } else {
            // Outside -10..10, whole steps: 10.5 goes down to 9.5, from where further presses step
            // by 0.1.
            if (isIncrement) {
                temperature = temperature + 1.0f;
            } else {
                temperature = temperature - 1.0f;
            }
        }
        return temperature;
    }

    /**
     * Half steps, used for the offset only, through resolution code 2 and subcommand 5; the input
     * is rounded to one decimal first.
     */
    private float setValueAccordingResolutionHalf(float temperature, boolean isIncrement) {
        temperature = Float.parseFloat(decimalFormat.format(temperature));
        if (isIncrement) {
            temperature = temperature + 0.5f;
        } else {
            temperature = temperature - 0.5f;
        }
        return temperature;
    }

    /**
     * Whole steps, used for every field with resolution code 3 and for the whole-step subcommands
     * in getCommandCounts.
     */
    private float setValueAccordingResolutionOne(float temperature, boolean isIncrement) {
        temperature = Float.parseFloat(decimalFormat.format(temperature));
        if (isIncrement) {
            temperature = temperature + 1.0f;
        } else {
            temperature = temperature - 1.0f;
        }
        return temperature;
    }

    /*
     * This method will return the parameter minimum value according to the parameter subcommand
     */
    private float getMin(int subCommand) {
        // Lower limit by write subcommand, matching the limits wired in setListener;
        // getCommandCounts stops queuing decrements below it. Unlisted subcommands fall back to
        // tempMin.
        switch (subCommand) {
            case 5:
                return offsetTempMin;
            case 6:
                return 2.0f;
            case 13:
            case 14:
            case 20:
            case 23:
            case 26:
            case 29:
            case 32:
            case 35:
            case 38:
            case 39:
            case 40:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
                return 0.0f;
            case 21:
            case 22:
            case 24:
            case 25:
            case 27:
            case 28:
            case 30:
            case 31:
            case 33:
            case 34:
            case 36:
            case 37:
                return 1.0f;
            case 15:
            case 16:
            case 17:
            case 18:
                return tempMin;
            case 41:
                return dspTempMin;
            case 42:
                return depTempMin;
        }
        return tempMin;
    }

    /*
     * This method will return the parameter maximum value according to the parameter subcommand
     */
    private float getMax(int subCommand) {
        // Upper limit by write subcommand; getCommandCounts stops queuing increments above it.
        // Unlisted subcommands fall back to tempMax.
        switch (subCommand) {
            case 5:
                return offsetTempMax;
            case 6:
                return 8.0f;
            case 13:
                return 24.0f;
            case 14:
                return 99.0f;
            case 15:
            case 16:
            case 17:
            case 18:
                return tempMax;
            case 20:
            case 23:
            case 26:
            case 29:
            case 32:
            case 35:
                return 4.0f;
            case 21:
            case 22:
            case 24:
            case 25:
            case 27:
            case 28:
            case 30:
            case 31:
            case 33:
            case 34:
            case 36:
            case 37:
                return 255.0f;
            case 38:
                return 2.0f;
            case 39:
                return 99.0f;
            case 40:
            case 45:
            case 47:
                return 24.0f;
            case 41:
                return dspTempMax;
            case 42:
                return depTempMax;
            case 43:
                return 1.0f;
            case 44:
                return 60.0f;
            case 46:
                return 240.0f;
        }
        return tempMax;
    }

    /*
     * Adds one increment or decrement command per resolution step between the read value and the
     * value chosen by the user to the parameter list
     */
    private void getCommandCounts(float initialValue, float currentValue, int subCommand) {
        // A parameter shown as N/A sends nothing, whatever its values.
        if (initialValue == MinMaxValue.DEFAULT_NA_VALUE || currentValue == MinMaxValue.DEFAULT_NA_VALUE) {
            MyBugfender.Log.d(TAG, "Skipping parameter " + subCommand + " as it is not supported by the STM controller");
            return;
        }

        // Both ends are rounded to one decimal, so the walk compares values on the same grid the
        // buttons produce.
        float overAllCurrentValue = Float.parseFloat(decimalFormat.format(currentValue));
        float initial = Float.parseFloat(decimalFormat.format(initialValue));
        float temp = initial;
        // The step size retraces how the user moved the value: the mixed 0.1/1 step for these
        // subcommands, whole steps for the set below, and half steps for the offset, subcommand 5.
        boolean isDecimalStep = subCommand == 15 || subCommand == 16
                || subCommand == 17 || subCommand == 18 || subCommand == 41 || subCommand == 42;
        boolean isWholeStep = subCommand == 6 || subCommand == 13 ||
                subCommand == 14 || subCommand == 20 || subCommand == 21 || subCommand == 22 ||
                subCommand == 23 || subCommand == 24 || subCommand == 25 || subCommand == 26 ||
                subCommand == 27 || subCommand == 28 || subCommand == 29 || subCommand == 30 ||
                subCommand == 31 || subCommand == 32 || subCommand == 33 ||
                subCommand == 34 || subCommand == 35 || subCommand == 36 || subCommand == 37 ||
                subCommand == 38 || subCommand == 39 || subCommand == 40 || subCommand == 43 ||
                subCommand == 44 || subCommand == 45 || subCommand == 46 || subCommand == 47;

        if (temp > overAllCurrentValue) { // value was lowered, queue decrement commands
            // Each pass takes one step down and queues one decrement; it stops on reaching the
            // target, on passing it, or on falling under getMin. Example: cut-in read as 12.0 and
            // set to 9.9 walks 11.0, 10.0, 9.9 and queues three decrements.
            while (overAllCurrentValue != temp) {
                // step by the parameter's resolution
                if (isDecimalStep) {
                    temp = setValueAccordingResolution(temp, false);
                } else if (isWholeStep) {
                    temp = setValueAccordingResolutionOne(temp, false);
                } else if (subCommand == 5){
                    temp = setValueAccordingResolutionHalf(temp, false);
                }
                temp = Float.parseFloat(decimalFormat.format(temp));

                // The overshoot check ends the loop if a step passes the target. The step that
                // passes the target is not queued. Each step is rounded to one decimal first, so
                // a 0.1 step lands exactly on values such as 9.9. The range check stops queuing
                // beyond the parameter's limits.
                if (temp < overAllCurrentValue || temp < getMin(subCommand)) {
                    MyBugfender.Log.d(TAG, "while break initialValue > currentValue => initialValue => " + initial + " Temp => " + temp + " CurrentValue => " + overAllCurrentValue + " Temp Min => " + getMin(subCommand));
                    break;
                }

                // One queued decrement per step taken.
                parameterModelList.add(new ParameterModel((byte) 1, subCommand, false));
            }
            Log.d(TAG, "initialValue > currentValue parameterModelList size => " + parameterModelList.size());
        } else if (temp < overAllCurrentValue) { // value was raised, queue increment commands
            // Same walk upward, queuing increments and bounded by getMax. Example: offset 2.0 set
            // to 3.5 walks 2.5, 3.0, 3.5 and queues three increments.
            while (overAllCurrentValue != temp) {
                // step by the parameter's resolution
                if (isDecimalStep) {
                    temp = setValueAccordingResolution(temp, true);
                } else if (isWholeStep) {
                    temp = setValueAccordingResolutionOne(temp, true);
                } else if (subCommand == 5) {
                    temp = setValueAccordingResolutionHalf(temp, true);
                }
                temp = Float.parseFloat(decimalFormat.format(temp));

                // A step past the target or above the maximum is not queued and ends the walk.
                if (temp > overAllCurrentValue || temp > getMax(subCommand)) {
                    MyBugfender.Log.d(TAG, "while break initialValue < currentValue => initialValue => " + initial + " Temp => " + temp + " CurrentValue => " + overAllCurrentValue + " Temp Max => " + getMax(subCommand));
                    break;
                }

                parameterModelList.add(new ParameterModel((byte) 1, subCommand, true));
            }
        }
    }

    /*
     * Called when the user clicks on the Done button.
     * If no parameter value was changed, a message asks the user to change at least one value.
     * Otherwise the change commands are built and sent to the controller.
     */
    @Override
    public void onClick(View v) {
        // Any click first checks the connection; only the Done button then builds and sends the
        // write queue.
        if (smartDevice != null && smartDeviceManager != null) {
            if (!smartDeviceManager.isReady()) {
                WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }
        } else {
            WHUtils.errorDialog(this, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }

        if (v.getId() == R.id.btnDone) {
            // Float equality across all pairs; a parameter shown as N/A holds the same marker on
            // both sides and never counts as changed.
            if (isNothingChanged()) {
                WHUtils.errorDialog(this,
                        language.get("PleaseChangeAtleastOneParameter", "Please change at least one parameter."),
                        -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }

            // Each Done press builds the queue from scratch.
            parameterModelList.clear();
            // Queued in subcommand order, so all offset writes come first, then door closure, and
            // so on; each call appends one command per step of change.
            getCommandCounts(initialOffsetValue, currentOffsetValue, 5);
            getCommandCounts(initialDoorClosureValue, currentDoorClosureValue, 6);
            getCommandCounts(initialDSTValue, currentDSTValue, 13);
            getCommandCounts(initialDETValue, currentDETValue, 14);
            getCommandCounts(initialCinValue, currentCinValue, 15);
            getCommandCounts(initialConValue, currentConValue, 16);
            getCommandCounts(initialCieValue, currentCieValue, 17);
            getCommandCounts(initialCoeValue, currentCoeValue, 18);
            getCommandCounts(initialRL2OpCmpOnValue, currentRL2OpCmpOnValue, 20);
            getCommandCounts(initialRL2OnTmCmpOnValue, currentRL2OnTmCmpOnValue, 21);
            getCommandCounts(initialRL2OfTmCmpOnValue, currentRL2OfTmCmpOnValue, 22);
            getCommandCounts(initialRL2OpCmpOfValue, currentRL2OpCmpOfValue, 23);
            getCommandCounts(initialRL2OnTmCmpOfValue, currentRL2OnTmCmpOfValue, 24);
            getCommandCounts(initialRL2OfTmCmpOfValue, currentRL2OfTmCmpOfValue, 25);
            getCommandCounts(initialRL2OpDefValue, currentRL2OpDefValue, 26);
            getCommandCounts(initialRL2OnTmDefValue, currentRL2OnTmDefValue, 27);
            getCommandCounts(initialRL2OfTmDefValue, currentRL2OfTmDefValue, 28);
            getCommandCounts(initialRL3OpCmpOnValue, currentRL3OpCmpOnValue, 29);
            getCommandCounts(initialRL3OnTmCmpOnValue, currentRL3OnTmCmpOnValue, 30);
            getCommandCounts(initialRL3OfTmCmpOnValue, currentRL3OfTmCmpOnValue, 31);
            getCommandCounts(initialRL3OpCmpOfValue, currentRL3OpCmpOfValue, 32);
            getCommandCounts(initialRL3OnTmCmpOfValue, currentRL3OnTmCmpOfValue, 33);
            getCommandCounts(initialRL3OfTmCmpOfValue, currentRL3OfTmCmpOfValue, 34);
            getCommandCounts(initialRL3OpDefValue, currentRL3OpDefValue, 35);
            getCommandCounts(initialRL3OnTmDefValue, currentRL3OnTmDefValue, 36);
            getCommandCounts(initialRL3OfTmDefValue, currentRL3OfTmDefValue, 37);
            getCommandCounts(initialDTTValue, currentDTTValue, 38);
            getCommandCounts(initialMDDValue, currentMDDValue, 39);
            getCommandCounts(initialDBCValue, currentDBCValue, 40);
            getCommandCounts(initialDSPValue, currentDSPValue, 41);
            getCommandCounts(initialDEPValue, currentDEPValue, 42);
            getCommandCounts(initialEPDValue, currentEPDValue, 43);
            getCommandCounts(initialDROValue, currentDROValue, 44);
            getCommandCounts(initialESAValue, currentESAValue, 45);
            getCommandCounts(initialESNValue, currentESNValue, 46);
            getCommandCounts(initialNRNValue, currentNRNValue, 47);

            MyBugfender.Log.d(TAG, "onClick: parameterList size => " + parameterModelList.size());
            // An empty queue, for example when every change stopped at a limit during the walk,
            // sends nothing and shows no message.
            if (!parameterModelList.isEmpty()) {
                // Stops the background EVENT_COUNT cycle before the writes start; only the failure
                // path in onCommandData restarts it.
                backgroundCommandHandler.removeCallbacks(backgroundCommandFireRunnable);
                backgroundCommandHandler.removeCallbacksAndMessages(null);
                showProgress(null);
                // Only the head goes out here; each later write is sent from onCommandData after
                // the previous one is accepted.
                updateFDEParameter(getCommandBytes(parameterModelList.get(0)));
            }
        }
    }
    /*
     * Returns true when no parameter value was changed by the user
     */
    private boolean isNothingChanged() {
        return (initialOffsetValue == currentOffsetValue && initialDoorClosureValue == currentDoorClosureValue &&
                initialCinValue == currentCinValue && initialConValue == currentConValue && initialCieValue == currentCieValue &&
                initialCoeValue == currentCoeValue && initialDSTValue == currentDSTValue && initialDETValue == currentDETValue &&
                initialRL2OpCmpOnValue == currentRL2OpCmpOnValue && initialRL2OnTmCmpOnValue == currentRL2OnTmCmpOnValue &&
                initialRL2OfTmCmpOnValue == currentRL2OfTmCmpOnValue && initialRL2OpCmpOfValue == currentRL2OpCmpOfValue &&
                initialRL2OnTmCmpOfValue == currentRL2OnTmCmpOfValue && initialRL2OfTmCmpOfValue == currentRL2OfTmCmpOfValue &&
                initialRL2OpDefValue == currentRL2OpDefValue && initialRL2OnTmDefValue == currentRL2OnTmDefValue &&
                initialRL2OfTmDefValue == currentRL2OfTmDefValue && initialRL3OpCmpOnValue == currentRL3OpCmpOnValue &&
                initialRL3OnTmCmpOnValue == currentRL3OnTmCmpOnValue && initialRL3OfTmCmpOnValue == currentRL3OfTmCmpOnValue &&
                initialRL3OpCmpOfValue == currentRL3OpCmpOfValue && initialRL3OnTmCmpOfValue == currentRL3OnTmCmpOfValue &&
                initialRL3OfTmCmpOfValue == currentRL3OfTmCmpOfValue && initialRL3OpDefValue == currentRL3OpDefValue &&
                initialRL3OnTmDefValue == currentRL3OnTmDefValue && initialRL3OfTmDefValue == currentRL3OfTmDefValue &&
                initialDTTValue == currentDTTValue && initialMDDValue == currentMDDValue && initialDBCValue == currentDBCValue &&
                initialDSPValue == currentDSPValue && initialDEPValue == currentDEPValue && initialEPDValue == currentEPDValue &&
                initialDROValue == currentDROValue && initialESAValue == currentESAValue && initialESNValue == currentESNValue &&
                initialNRNValue == currentNRNValue);
    }

    /*
     * This Method will generate the command data for updating the parameters
     */
    private byte[] getCommandBytes(ParameterModel parameterSubCommandModel) {
        try {
            // The payload is always three bytes long; ByteArrayOutputStream.write(int) keeps only
            // the low eight bits of each value.
            ByteArrayOutputStream commandDataOutputStream = new ByteArrayOutputStream();
            // Sub command
            commandDataOutputStream.write(parameterSubCommandModel.getSubCommand());
            // Parameter which we want to change
            commandDataOutputStream.write(parameterSubCommandModel.getParameterType());
            // Way of parameter change i.e. increment 0x00 else if decrement 0x01
            commandDataOutputStream.write(parameterSubCommandModel.isIncremented() ? (byte) 0 : (byte) 1);
            return commandDataOutputStream.toByteArray();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            return new byte[10];
        }
    }

    /**
     * Opens the system location settings when some activity can handle that intent; otherwise
     * shows a short toast.
     */
    private void redirectToGpsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "Unable to open GPS settings", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every return to the screen checks GPS first; with GPS off only the dialog appears and no
     * scan starts. With GPS and Bluetooth on, a scan starts unless the manager is still connected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // check gps on or not
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGpsEnabled) {
            WHUtils.errorDialog(this, language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning"), -1, (dialog, which) -> redirectToGpsSettings(this), language.get("TurnOnGPS", "Turn On GPS"));
        } else {
            // With Bluetooth off no scan starts here; the request to turn it on appears instead.
            if (BluetoothUtils.isBluetoothOn(this)) {
                // A screen that is still connected keeps its link, read values and edits.
                if (smartDeviceManager == null || !smartDeviceManager.isConnected()) {
                    showScanList();
                }
            } else {
                BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
            }
        }
    }

    /*
     * This method checks the GUI Version of the controller
     * If GUI Version < 25 then set the Temp Min as -28, otherwise -40 */
    private void parseGUIVersion(String guiVersion) {
        // Keeps only the digits after the last dot of the version text: 1.2.30 gives 30, so
        // tempMin becomes -40; 1.24a gives 24, so tempMin becomes -28. Text without a dot is read
        // whole.
        try {
            int guiVersionNumber = Integer.parseInt(guiVersion.substring(guiVersion.lastIndexOf('.') + 1).replaceAll("\\D+", ""));
            if (guiVersionNumber < 25) {
                tempMin = -28;
            } else {
                tempMin = -40;
            }
            MyBugfender.Log.d(TAG, "GUI Version => " + guiVersion + " Temp Min After GUI Version Check => " + tempMin);
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
            // Text with no digits, or too many to fit an int, throws; the limit then falls back to
            // -28.
            tempMin = -28;
        }
    }

    /**
     * Unregisters both receivers, stops the background command and the scan, clears pending
     * runnables and lets the manager release its resources before the activity is destroyed.
     */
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
            // Held true so that a scan-finished callback during the stop shows no dialog.
            isDeviceFoundInScan = true;
            scanner.stopScanDevice();
        }
        // Clears the timeout, timer and any read or write step still pending on mHandler, so none
        // runs after the activity is gone.
        removeRunnableCalls();

        if (smartDeviceManager != null) {
            smartDeviceManager.onDestroy();
        }
        try {
            // Wrapped in try so an unregister failure is logged and super.onDestroy still runs.
            unregisterReceiver(gpsStatusReceiver);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        super.onDestroy();
    }

    /**
     * Steps of the read chain; nextStep, not the declaration order, defines the sequence, and
     * executeNextStep maps each step to its request.
     */
    private enum ProcessStep {
        /**
         * Starting point that only nextStep handles, moving on to GUI_VERSION.
         */
        START,
        GUI_VERSION,
        OFFSET_VALUE,
        DOOR_CLOSURE,
        CUT_IN_NORMAL,
        CUT_OUT_NORMAL,
        CUT_IN_ECO,
        CUT_OUT_ECO,
        DEFROST_START,
        DEFROST_END,
        RL2OpCmpOn,
        RL2OnTmCmpOn,
        RL2OfTmCmpOn,
        RL2OpCmpOf,
        RL2OnTmCmpOf,
        RL2OfTmCmpOf,
        RL2OpDef,
        RL2OnTmDef,
        RL2OfTmDef,
        RL3OpCmpOn,
        RL3OnTmCmpOn,
        RL3OfTmCmpOn,
        RL3OpCmpOf,
        RL3OnTmCmpOf,
        RL3OfTmCmpOf,
        RL3OpDef,
        RL3OnTmDef,
        RL3OfTmDef,
        DTT,
        MDD,
        DBC,
        DSP,
        DEP,
        EPD,
        DRO,
        ESA,
        ESN,
        NRN,
        /**
         * End state: reaching it shows the values and schedules the background command.
         */
        IDLE,
    }
}
