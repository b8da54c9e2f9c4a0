/*
 * Runs a screen that scans for nearby Bluetooth LE devices, lists them, and lets the user narrow
 * the list by device type and serial, name or MAC through a search dialog. The filter lives in two
 * fields, the filter text and the mode number. The search dialog writes them, and each scan
 * callback reads them to choose which stored devices the adapter shows. Scans restart through a
 * one-second delayed call to showScanList from onStart, swipe refresh, clearing the filter and
 * cancelling the dialog, and each call builds a new scanner and adapter. Tapping a Smart Device
 * fetches its passwords from the server on a background thread, stores them as the only row of the
 * local whitelist table, and opens the dashboard with that device.
 */
package com.selberex.warehouseapp.advertisement;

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
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.advertisement.adapter.LeDeviceListAdapter;
import com.selberex.warehouseapp.advertisement.model.DeviceDetailModel;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.connection.DashboardActivity;
import com.selberex.warehouseapp.databinding.ActivityScanNearByDeviceBinding;
import com.selberex.warehouseapp.databinding.DialogSearchSmartDeviceBinding;
import com.selberex.warehouseapp.localization.WL;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.util.WHUtils;
import com.google.gson.Gson;
import com.insigmainc.permissionutil.CPCallback;
import com.insigmainc.permissionutil.CheckPermission;
import com.insigmainc.permissionutil.model.PermissionModel;
import com.lelibrary.androidlelibrary.barcode.BarcodeScannerManager;
import com.lelibrary.androidlelibrary.ble.BluetoothLeDeviceStore;
import com.lelibrary.androidlelibrary.ble.BluetoothLeScanner;
import com.lelibrary.androidlelibrary.ble.BluetoothUtils;
import com.lelibrary.androidlelibrary.ble.ScanType;
import com.lelibrary.androidlelibrary.ble.ScannerCallback;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceModel;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWhiteListDeviceModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The activity is its own scanner callback, swipe-refresh listener, list item click listener and
 * permission callback, so all of these events arrive as methods on this class.
 */
@SuppressLint("NonConstantResourceId")
public class ScanNearByDevice extends BaseActivity implements ScannerCallback, SwipeRefreshLayout.OnRefreshListener,
        LeDeviceListAdapter.OnItemClickListener, CPCallback {
    private static final String TAG = "ScanNearByDevice";
    
    private ActivityScanNearByDeviceBinding binding;
    private LeDeviceListAdapter mLeDeviceListAdapter;
    /**
     * Replaced by a new instance on each showScanList call while Bluetooth is on, and stays null
     * until the first such call; every use outside showScanList checks for null first.
     */
    private BluetoothLeScanner scanner;
    private BarcodeScannerManager manager;
    private Language language = null;
    private Handler handler = null;
    /**
     * Raw text the user entered or scanned; an empty string means no filter. Its meaning depends
     * on smartDeviceTypeSelected: a numeric serial in mode 1, and a name prefix or MAC in modes 2
     * and 3.
     */
    private String filterSmartDeviceSN = "";
    private DialogSearchSmartDeviceBinding searchSmartDeviceBinding;
    private CheckPermission checkPermission = null;
    /**
     * Time of the last list refresh in onDeviceFound, used to throttle adapter updates to at most
     * one every 500 ms.
     */
    private long deviceFoundTime = System.currentTimeMillis();
    /**
     * Active filter mode: 0 none, 1 Smart Device serial, 2 Brivotec, 3 Wellington. Only the Search
     * button and clearFilter change it.
     */
    private final AtomicInteger smartDeviceTypeSelected = new AtomicInteger(0);
    /**
     * Kept so the password request can be disposed once it has delivered its result or error.
     */
    private Disposable passwordDisposable = null;

    /**
     * onActivityResult accepts this request code but does nothing for it.
     */
    private static final int SEARCH_SMART_DEVICE_RESULT = 21;

    @SuppressLint({"UnspecifiedRegisterReceiverFlag", "WrongConstant"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The binding must be set before anything below touches the list, the toolbar or the swipe
        // layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_near_by_device);
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        language = Language.getInstance();
        handler = new Handler(Looper.getMainLooper());

        // Listens for location provider changes; the receiver reacts only when the GPS provider
        // reports that it was turned off.
        IntentFilter intentFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        intentFilter.addAction(Intent.ACTION_PROVIDER_CHANGED);
        // 0x4 is Context.RECEIVER_NOT_EXPORTED on API 33+
        int versionTiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? 0x4 : 0x0;

        manager = new BarcodeScannerManager(this, this);
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // activity's lifetime.
        registerReceiver(gpsStatusReceiver, intentFilter, versionTiramisu);
        checkPermission = new CheckPermission(this, null, this);
        // Starts the permission check; its outcome comes back through onRequestPermissionsResult
        // and onActivityResult, which both forward to checkPermission.
        checkPermission.IsPermissionsGranted(language.get(WL.K.USER_PERMISSION_MESSAGE, WL.V.USER_PERMISSION_MESSAGE));

        binding.deviceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.deviceList.getContext(), DividerItemDecoration.VERTICAL);
        binding.deviceList.addItemDecoration(dividerItemDecoration);

        binding.swipeToRefreshLayout.setOnRefreshListener(this);
        // The filter label doubles as the clear button: a tap removes the filter and rescans the
        // whole area.
        binding.txtSearchSmartDevice.setOnClickListener(v -> clearFilter());

        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        // WHUtils.getTitle can throw; a failure is logged and only the subtitle stays unset.
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this,"Scan NearBy Devices"));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    protected void onStart() {
        // Stops a scan left running from an earlier start before the delayed restart below creates
        // a new scanner.
        super.onStart();
        if (scanner != null)
            scanner.stopScanDevice();

        // The spinner shows for the one-second wait, then the scan restarts with whatever filter
        // is currently stored.
        binding.swipeToRefreshLayout.setRefreshing(true);
        handler.postDelayed(() -> {
            binding.swipeToRefreshLayout.setRefreshing(false);
            showScanList(filterSmartDeviceSN);
        }, 1000);
    }

    /**
     * Builds a fresh scanner and adapter each time, so the list always starts empty. The argument,
     * not the field, decides whether the scan is limited to one MAC address, which lets the
     * Wellington search pass an empty string while the field keeps the typed name.
     */
    private void showScanList(String filterSmartDeviceSN) {
        try {
            if (BluetoothUtils.isBluetoothOn(this)) {
                scanner = new BluetoothLeScanner("ScanNearByDevice", this, this, false, false);

                boolean isBTOn = BluetoothUtils.isBluetoothOn(getApplicationContext());
                boolean isBLESupported = BluetoothUtils.isBluetoothLeSupported(getApplicationContext());

                BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
                if (isBTOn && isBLESupported) {
                    // Clears the store before the adapter wraps its list, so devices from an
                    // earlier scan do not reappear.
                    scanner.getDeviceStore().clear();
                    mLeDeviceListAdapter = new LeDeviceListAdapter(this, scanner.getDeviceStore().getDeviceList(), this);
                    binding.deviceList.setAdapter(mLeDeviceListAdapter);

                    // Only a non-empty serial that passes the same Utils.isNaN check the Search
                    // button uses for Smart Device serials is turned into a MAC; other text scans
                    // every device and leaves filtering to onDeviceFound.
                    if (!TextUtils.isEmpty(filterSmartDeviceSN) && Utils.isNaN(filterSmartDeviceSN) != 0) {
                        String serialToMac = Utils.getSerialToMac(Long.valueOf(Long.parseLong(filterSmartDeviceSN)))
                                .toUpperCase();
                        String macFormat = Utils.getMacFormat(serialToMac);
                        // The serial is converted to a MAC, upper-cased and formatted, and the
                        // scanner is then limited to that address.
                        scanner.setSpecificMacAddressForScanning(macFormat);
                    }

                    // Scans Smart Device types with the library's -1 argument; results arrive
                    // through onDeviceFound.
                    scanner.startScanDevice(-1, true, ScanType.SmartDevices);
                } else {
                    // Bluetooth went off or LE is missing between the checks, so polling takes
                    // over until both hold.
                    waitForBluetoothOn(ScanType.SmartDevices);
                }

            } else {
                // No scanner is created here; the onActivityResult branch for request code 2001
                // calls showScanList again once Bluetooth is on.
                BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Re-posts itself every second until Bluetooth is on and LE is supported, then clears the
     * store, rebinds a new adapter and starts the scan. It stops once the activity is finishing.
     * It relies on the scanner that showScanList created just before calling it.
     */
    private void waitForBluetoothOn(ScanType scanType) {
        handler.postDelayed(() -> {
            try {
                if (!isFinishing()) {
                    boolean isBTOn = BluetoothUtils.isBluetoothOn(getApplicationContext());
                    boolean isBLESupported = BluetoothUtils.isBluetoothLeSupported(getApplicationContext());
                    if (isBTOn && isBLESupported) {
                        scanner.getDeviceStore().clear();
                        mLeDeviceListAdapter = new LeDeviceListAdapter(this, scanner.getDeviceStore().getDeviceList(), this);
                        binding.deviceList.setAdapter(mLeDeviceListAdapter);
                        scanner.startScanDevice(-1, true, scanType);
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
     * Called for each device the scanner reports. It rebuilds the whole visible list from the
     * device store according to the active filter mode, rather than adding only the new device.
     */
    @Override
    public void onDeviceFound(BluetoothLeScanner scanner,
                              BluetoothLeDeviceStore deviceStore,
                              SmartDevice device,
                              Context context,
                              boolean connectedFlag,
                              SmartDeviceModel smartDeviceModel) {
        // Throttles updates: with the last refresh at t=0, a call at 300 ms is skipped, and a call
        // at 600 ms updates the list and resets the timestamp to 600 ms. Devices reported during a
        // skipped window still appear later, because every update reads the full store.
        long difference = System.currentTimeMillis() - deviceFoundTime;
        long time = Math.abs(TimeUnit.MILLISECONDS.toMillis(difference));
        if (time > 500) {
            deviceFoundTime = System.currentTimeMillis();
            // The adapter is changed only on the UI thread, whatever thread the scanner reports
            // on.
            runOnUiThread(() -> {
                try {
                    if (mLeDeviceListAdapter != null && deviceStore != null) {
                        List<SmartDevice> tempSmartDeviceArrayList = new ArrayList<>();
                        // Mode 1 keeps only Smart Devices whose address equals the MAC derived
                        // from the serial filter. The MAC is recomputed for each device in the
                        // loop.
                        if (smartDeviceTypeSelected.get() == 1) {
                            for (SmartDevice smartDevice : deviceStore.getDeviceList()) {
                                if (smartDevice.getBLEType() == SmartDevice.BLETYPE.SMART_DEVICE &&
                                        smartDevice.getAddress().trim().equalsIgnoreCase(
                                                Utils.getMacFormat(Utils.getSerialToMac(Long.valueOf(Long.parseLong(filterSmartDeviceSN)))))) {
                                    tempSmartDeviceArrayList.add(smartDevice);
                                }
                            }
                            mLeDeviceListAdapter.updateArrayListData(tempSmartDeviceArrayList);
                        } else if (smartDeviceTypeSelected.get() == 2) {
                            for (SmartDevice smartDevice : deviceStore.getDeviceList()) {
                                if (smartDevice.getBLEType() == SmartDevice.BLETYPE.BRIVOTEC_DEVICE &&
                                        smartDevice.getName().trim().startsWith(filterSmartDeviceSN) ||
                                        smartDevice.getAddress().trim().equalsIgnoreCase(filterSmartDeviceSN)) {
                                    tempSmartDeviceArrayList.add(smartDevice);
                                }
                            }
                            mLeDeviceListAdapter.updateArrayListData(tempSmartDeviceArrayList);
                        } else if (smartDeviceTypeSelected.get() == 3) {
                            // Mode 3 keeps Wellington devices whose trimmed name starts with the
                            // filter; for example, the filter "ABCDE" matches a device named
                            // "ABCDE-01".
                            for (SmartDevice smartDevice : deviceStore.getDeviceList()) {
                                if (smartDevice.getBLEType() == SmartDevice.BLETYPE.WELLINGTON_DEVICE &&
                                        smartDevice.getName().trim().startsWith(filterSmartDeviceSN)) {
                                    tempSmartDeviceArrayList.add(smartDevice);
                                }
                            }
                            mLeDeviceListAdapter.updateArrayListData(tempSmartDeviceArrayList);
                        } else {
                            // Mode 0 shows everything the store holds.
                            mLeDeviceListAdapter.updateArrayListData(deviceStore.getDeviceList());
                        }
                    }
                } catch (Exception e) {
                    MyBugfender.Log.e(TAG, e);
                }
            });
        }
    }

    @Override
    public void onScanFinished(BluetoothLeScanner bluetoothLeScanner,
                               BluetoothLeDeviceStore bluetoothLeDeviceStore,
                               Context context, boolean connectedFlag) {
        // Nothing is done when a scan finishes; the list keeps its last contents.
        Log.d(TAG, "onScanFinished: ");
    }

    @Override
    public void onScanFailed(BluetoothLeScanner bluetoothLeScanner,
                             BluetoothLeDeviceStore bluetoothLeDeviceStore,
                             Context context,
                             boolean connectedFlag,
                             int errorCode) {
        Log.d(TAG, "onScanFailed: ");
        // The library turns the error code into the dialog text. Pressing OK dismisses the dialog
        // and then calls System.exit(0).
        WHUtils.errorDialog(this, BluetoothLeScanner.scanFailureToString(errorCode), -1, (dialog, which) -> {
            dialog.dismiss();
            System.exit(0);
        }, language.get("OK", "OK"));
    }

    /**
     * Inflates a new dialog binding on each open, so the field is replaced every time and
     * updateSearchDialogUI always works on the current dialog.
     */
    private void searchSmartDevice() {
        searchSmartDeviceBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_search_smart_device, null, false);
        Dialog warehouseFilterDialog = new Dialog(this, R.style.WideDialog);
        warehouseFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        warehouseFilterDialog.setContentView(searchSmartDeviceBinding.getRoot());
        searchSmartDeviceBinding.edtSearchSerialNumber.setText(filterSmartDeviceSN);
        // The dialog works on a local copy of the mode, so changing the radio buttons does not
        // alter the active filter until Search commits it; with no filter active, the dialog opens
        // on Smart Device (1).
        AtomicInteger smartDeviceType = new AtomicInteger(this.smartDeviceTypeSelected.get());
        if (smartDeviceType.get() == 0)
            smartDeviceType.set(1);
        searchSmartDeviceBinding.txtDialogTitle.setHint(language.get("SearchSmartDevice", "Search Smart Device"));
        searchSmartDeviceBinding.edtSearchSerialNumber.setHint(language.get("EnterSerialNumberHint", "Enter Serial Number"));
        searchSmartDeviceBinding.txtSelectDeviceType.setText(language.get("SelectDeviceType", "Select Device Type"));
        searchSmartDeviceBinding.btnCancel.setText(language.get("Cancel", "Cancel"));
        searchSmartDeviceBinding.btnSearch.setText(language.get("Search", "Search"));
        searchSmartDeviceBinding.enableAutoZoom.setText(language.get("EnableAutoZoom", "Enable Auto Zoom"));
        updateSearchDialogUI(smartDeviceType.get());

        // Maps the checked radio button to modes 1 to 3 and refreshes the input type and note to
        // match.
        searchSmartDeviceBinding.rgSmartDeviceType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == searchSmartDeviceBinding.rdInsigma.getId()) {
                smartDeviceType.set(1);
            } else if (checkedId == searchSmartDeviceBinding.rdBrivotec.getId()) {
                smartDeviceType.set(2);
            } else if (checkedId == searchSmartDeviceBinding.rdWellington.getId()) {
                smartDeviceType.set(3);
            }
            updateSearchDialogUI(smartDeviceType.get());
        });

        // A scan only fills the text field; the filter is applied when the user presses Search.
        searchSmartDeviceBinding.btnScanBarcode.setOnClickListener(v -> {
            if (smartDeviceType.get() == 0) {
                Toast.makeText(this, language.get("SearchErrorSelectDeviceType", "Please select device type"), Toast.LENGTH_SHORT).show();
            } else {
                searchSDViaBarcode();
            }
        });

        // Cancel keeps the current filter and restarts the scan with it after the usual one-second
        // spinner.
        searchSmartDeviceBinding.btnCancel.setOnClickListener(view -> {
            WHUtils.hideSoftKeyboard(searchSmartDeviceBinding.edtSearchSerialNumber);
            warehouseFilterDialog.dismiss();
            binding.swipeToRefreshLayout.setRefreshing(true);
            handler.postDelayed(() -> {
                binding.swipeToRefreshLayout.setRefreshing(false);
                showScanList(filterSmartDeviceSN);
            }, 1000);
        });

        searchSmartDeviceBinding.btnSearch.setOnClickListener(view -> {
            // Objects.requireNonNull throws if the field's Editable is null, rather than filtering
            // on a missing value.
            String inputStr = Objects.requireNonNull(searchSmartDeviceBinding.edtSearchSerialNumber.getText()).toString();
            if (!TextUtils.isEmpty(inputStr)) {
                // The dialog's mode becomes the active mode before any validation, so
                // onDeviceFound switches to it even when the serial is rejected below.
                smartDeviceTypeSelected.set(smartDeviceType.get());
                if (smartDeviceTypeSelected.get() == 3) {
                    // A Wellington name of five or more characters is passed to showScanList, and
                    // a shorter one restarts an unfiltered scan. In both cases the stored filter
                    // still limits the list by name prefix; for example, "ABCD" has 4 characters,
                    // so the scan covers everything and onDeviceFound keeps names starting with
                    // "ABCD".
                    showScanList(Utils.characterCount(inputStr) >= 5 ? inputStr : "");
                    binding.txtSearchSmartDevice.setVisibility(View.VISIBLE);
                    filterSmartDeviceSN = inputStr;
                    binding.txtSearchSmartDevice.setText(String.format(WHUtils.FORMAT_S_S, language.get("CurrentFilter", "Current Filter"), filterSmartDeviceSN));
                    warehouseFilterDialog.dismiss();
                } else if(smartDeviceTypeSelected.get() == 1) {
                    // Utils.isNaN returning 0 rejects the serial; the early return leaves the
                    // dialog open and skips hiding the keyboard.
                    if(Utils.isNaN(inputStr) == 0) {
                        Toast.makeText(this, language.get("EnterValidSN", "Please enter valid serial number"), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        binding.txtSearchSmartDevice.setVisibility(View.VISIBLE);
                        filterSmartDeviceSN = inputStr;
                        binding.txtSearchSmartDevice.setText(String.format(WHUtils.FORMAT_S_S, language.get("CurrentFilter", "Current Filter"), filterSmartDeviceSN));
                        warehouseFilterDialog.dismiss();
                    }
                } else if(smartDeviceTypeSelected.get() == 2) {
                    // The Brivotec filter is stored without restarting the scan; it takes effect
                    // at the next onDeviceFound callback.
                    binding.txtSearchSmartDevice.setVisibility(View.VISIBLE);
                    filterSmartDeviceSN = inputStr;
                    binding.txtSearchSmartDevice.setText(String.format(WHUtils.FORMAT_S_S, language.get("CurrentFilter", "Current Filter"), filterSmartDeviceSN));
                    warehouseFilterDialog.dismiss();
                } else {
                    Toast.makeText(this, language.get("SearchErrorSelectDeviceType", "Please select device type"), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Empty input leaves the dialog open and the active filter unchanged.
                Toast.makeText(this, language.get("EnterCorrectInput", "Please enter correct input"), Toast.LENGTH_SHORT).show();
            }
            WHUtils.hideSoftKeyboard(searchSmartDeviceBinding.edtSearchSerialNumber);
        });

        // The dialog can close only through Cancel or a successful Search, so each way out either
        // applies a filter or restarts the scan.
        warehouseFilterDialog.setCanceledOnTouchOutside(false);
        warehouseFilterDialog.setCancelable(false);
        warehouseFilterDialog.show();
    }

    /**
     * Keeps the radio button, keyboard type and note in step with a mode. Mode 1 gets a numeric
     * keyboard because Smart Device serials are numbers; other values change nothing, and so does
     * a missing dialog binding.
     */
    private void updateSearchDialogUI(int smartDeviceType) {
        if (searchSmartDeviceBinding != null) {
            if (smartDeviceType == 1) {
                searchSmartDeviceBinding.rdInsigma.setChecked(true);
                searchSmartDeviceBinding.edtSearchSerialNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                searchSmartDeviceBinding.txtInstruction.setText(language.get("InsigmaDeviceNote", "Note: You can search only with Smart Device SN."));
            } else if (smartDeviceType == 2) {
                searchSmartDeviceBinding.rdBrivotec.setChecked(true);
                searchSmartDeviceBinding.edtSearchSerialNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                searchSmartDeviceBinding.txtInstruction.setText(language.get("BrivotecDeviceNote", "Note: You can search only with Brivotec Device Name and MAC address."));
            } else if(smartDeviceType == 3) {
                searchSmartDeviceBinding.rdWellington.setChecked(true);
                searchSmartDeviceBinding.edtSearchSerialNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                searchSmartDeviceBinding.txtInstruction.setText(language.get("WellingtonDeviceNote", "Note: You can search Wellington devices based on matching Device Name."));
            }
        }
    }

    private void searchSDViaBarcode() {
        // Uses the dialog's auto-zoom checkbox for this scan, so the dialog must be open when this
        // runs.
        manager.setAllowManualInput(false)
                .setEnableAutoZoom(searchSmartDeviceBinding.enableAutoZoom.isChecked())
                .scan(new BarcodeScannerManager.ScanCallback() {
                    @Override
                    public void onSuccess(@NonNull BarcodeScannerManager.ScanResult scanResult) {
                        // The raw barcode text replaces whatever the user had typed; it is not
                        // validated until Search is pressed.
                        String result = scanResult.getRawValue();
                        if (searchSmartDeviceBinding != null)
                            searchSmartDeviceBinding.edtSearchSerialNumber.setText(result);
                    }

                    @Override
                    public void onFailure(@Nullable Exception e) {
                        // The manager turns the exception into the message shown, and the stored
                        // filter text is then cleared.
                        String msg = manager.getErrorMessage(e);
                        WHUtils.errorDialog(ScanNearByDevice.this, msg, -1, (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK", "OK"));
                        filterSmartDeviceSN = "";
                    }

                    @Override
                    public void onCancelled() {
                        // Cancelling also clears the stored filter text, but it does not touch the
                        // active mode or the label.
                        barcodeNotScanned();
                        filterSmartDeviceSN = "";
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded before this activity's own handling so the permission helper sees every
        // result.
        if (checkPermission != null)
            checkPermission.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SEARCH_SMART_DEVICE_RESULT) {
            // Nothing to do for the search result.
        } else if (requestCode == 2001) {
            // The scan restarts only when Bluetooth is on; otherwise the user is asked again.
            if (BluetoothUtils.isBluetoothOn(this))
                showScanList(filterSmartDeviceSN);
            else
                BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
        }
    }

    private void barcodeNotScanned() {
        Toast.makeText(this, "Barcode not scanned.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the swipe gesture. It stops the running scan, keeps the spinner up for one second
     * and restarts with the stored filter.
     */
    @Override
    public void onRefresh() {
        runOnUiThread(() -> {
            binding.swipeToRefreshLayout.setRefreshing(true);
            if (scanner != null) {
                scanner.stopScanDevice();
            }
            handler.postDelayed(() -> {
                binding.swipeToRefreshLayout.setRefreshing(false);
                showScanList(filterSmartDeviceSN);
            }, 1000);
        });
    }

    /**
     * Resets both halves of the filter, the text and mode 0, so onDeviceFound shows the whole
     * store, and then restarts an unfiltered scan after one second.
     */
    public void clearFilter() {
        filterSmartDeviceSN = "";
        binding.txtSearchSmartDevice.setText("");
        binding.txtSearchSmartDevice.setVisibility(View.GONE);
        if(scanner != null) {
            scanner.stopScanDevice();
        }
        smartDeviceTypeSelected.set(0);
        binding.swipeToRefreshLayout.setRefreshing(true);
        handler.postDelayed(() -> {
            binding.swipeToRefreshLayout.setRefreshing(false);
            showScanList("");
        }, 1000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.scan_near_by_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The search item opens the dialog, and the event still reaches the superclass.
        if (item.getItemId() == R.id.action_search) {
            searchSmartDevice();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        // The scan is stopped before the scanner is destroyed.
        if (scanner != null) {
            scanner.stopScanDevice();
            scanner.onDestroy();
        }
        
        try { 
            // unregisterReceiver throws when the receiver is not registered; that is logged so
            // super.onDestroy still runs.
            unregisterReceiver(gpsStatusReceiver); 
        } catch (Exception e) { 
            MyBugfender.Log.e(TAG, e); 
        }
        super.onDestroy();
    }

    /**
     * Checks the tapped device, then the network, then a role that must match "Technician"
     * ignoring case, and shows a dialog for the first failure. Only Smart Devices go on to the
     * server request; the other listed types get a toast.
     */
    @Override
    public void onItemClickListener(SmartDevice smartDevice) {
        try {
            if (smartDevice != null) {
                if (!Utils.isNetworkAvailable(this)) {
                    WHUtils.errorDialog(this, language.get("CheckInternet",
                            "Please check your internet connection and try again."), -1,
                            (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    return;
                }

                if (!SPreferences.getRoleName(this).equalsIgnoreCase("Technician")) {
                    WHUtils.errorDialog(this, language.get("NoPermissionConnect",
                            "You do not have the permission to connect this device."), -1,
                            (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));

                    return;
                }

                if (smartDevice.getBLEType() == SmartDevice.BLETYPE.SMART_DEVICE) {
                    // getDevicePassword runs on the io scheduler, because subscribeOn applies
                    // wherever it sits in the chain, and results come back on the main thread
                    // through observeOn.
                    Single.fromCallable(() -> getDevicePassword(smartDevice))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new SingleObserver<HttpModel>() {
                                @Override
                                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                                    // The progress dialog stays up until onSuccess or onError
                                    // dismisses it.
                                    showProgress(language.get("FetchingDeviceDetails",
                                            "Fetching Device Details..."));
                                    passwordDisposable = d;
                                }

                                @Override
                                public void onSuccess(@io.reactivex.annotations.NonNull HttpModel httpModel) {
                                    // Runs on the main thread, so parseDeviceDetails can show UI
                                    // and start the dashboard directly.
                                    dismissProgress();
                                    dispose();
                                    parseDeviceDetails(smartDevice, httpModel);
                                }

                                @Override
                                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                    // getDevicePassword returns null on failure, and RxJava 2
                                    // turns a null from fromCallable into a NullPointerException.
                                    // That arrives here, so the user sees only the progress dialog
                                    // close.
                                    dismissProgress();
                                    dispose();
                                }
                            });
                } else if(smartDevice.getBLEType() == SmartDevice.BLETYPE.WELLINGTON_DEVICE) {
                    Toast.makeText(this, "No permission to connect to Wellington device because no configuration available.", Toast.LENGTH_LONG).show();
                } else if(smartDevice.getBLEType() == SmartDevice.BLETYPE.THINC_DEVICE) {
                    Toast.makeText(this, "No permission to connect to Thinc Beacon device because no configuration available.", Toast.LENGTH_LONG).show();
                } else if(smartDevice.getBLEType() == SmartDevice.BLETYPE.BRIVOTEC_DEVICE) {
                    Toast.makeText(this, "No permission to connect to Brivotec device because no configuration available.", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "No permission to connect to device", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Acts only on HTTP 200 and 401. For 200 it parses the response into DeviceDetailModel,
     * deletes every row of the local whitelist table and saves one row for this device. It then
     * stops the scan and opens the dashboard. Other status codes and a null model do nothing, and
     * parse or database errors are logged.
     */
    private void parseDeviceDetails(SmartDevice smartDevice, HttpModel httpModel) {
        if(httpModel != null) {
            try {
                if (httpModel.getStatusCode() == HttpURLConnection.HTTP_OK) {
                    String response = httpModel.getResponse();
                    DeviceDetailModel model = new Gson().fromJson(response, DeviceDetailModel.class);
                    List<SqLiteWhiteListDeviceModel> sqLiteWhiteListDeviceModels = new SqLiteWhiteListDeviceModel().list(this);
                    if(!sqLiteWhiteListDeviceModels.isEmpty()) {
                        // Each existing row is deleted one by one, so after the save below the
                        // table holds only the tapped device's row.
                        for(SqLiteWhiteListDeviceModel sqLiteWhiteListDeviceModel : sqLiteWhiteListDeviceModels) {
                            sqLiteWhiteListDeviceModel.delete(this);
                        }
                    }

                    SqLiteWhiteListDeviceModel whiteListDeviceModel = new SqLiteWhiteListDeviceModel();
                    whiteListDeviceModel.setDefaultPassword(model.getDefaultPassword());
                    whiteListDeviceModel.setPasswordGroup1(model.getPasswordGroup1());
                    whiteListDeviceModel.setPasswordGroup2(model.getPasswordGroup2());
                    whiteListDeviceModel.setPasswordGroup3(model.getPasswordGroup3());
                    whiteListDeviceModel.setPasswordGroup4(model.getPasswordGroup4());
                    whiteListDeviceModel.setPasswordGroup5(model.getPasswordGroup5());
                    whiteListDeviceModel.setSerialNumber(model.getSmartDeviceSN());
                    whiteListDeviceModel.setMacAddress(model.getActualMAC());
                    whiteListDeviceModel.setStaticMac(model.getStaticMAC());
                    whiteListDeviceModel.save(this);
                    // The scan is stopped before the hand-off so the scanner does not keep running
                    // behind the dashboard.
                    stopBLEScan();
                    // The dashboard receives the device through this static field rather than the
                    // intent, so it must be set before startActivity.
                    Utils.smartDeviceForDashboardActivity = smartDevice;
                    startActivity(new Intent(this, DashboardActivity.class));
                } else if (httpModel.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // An unauthorized response sends the user back to the login screen.
                    WHUtils.moveToLogin(this);
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
    }

    private void dispose() {
        if (passwordDisposable != null && !passwordDisposable.isDisposed()) {
            passwordDisposable.dispose();
        }
    }

    /**
     * Runs on the io thread. It builds the request from stored preferences and the tapped device's
     * address, sends the static MAC and gateway MAC as empty strings, and returns null after
     * logging any exception.
     */
    private HttpModel getDevicePassword(SmartDevice smartDevice) {
        try {
            String baseURL = Config.getBaseURL(this, SPreferences.getPrefix_Index(this));
            WHApiCallbackImpl apiCallback = new WHApiCallbackImpl(baseURL, this);
            Map<String, String> params = new HashMap<>();
            params.put("bdToken", SPreferences.getBdToken(this));
            params.put("deviceMac", smartDevice.getAddress());
            params.put("deviceStaticMac","");
            params.put("GatewayMac", "");
            params.put("AppName", getResources().getString(R.string.application_name));
            params.put("AppVersion", "10.14");
            return apiCallback.callFetchDevicePassword(baseURL, params);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            dismissProgress();
        }

        return null;
    }

    private void stopBLEScan() {
        try {
            // Uses the library's stop variant that skips the scan callbacks while the activity
            // hands over to the dashboard.
            if (scanner != null)
                scanner.stopScanDeviceWithoutCallback();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }
    
    /**
     * Shows the enable-GPS dialog only when a provider change names the GPS provider and reports
     * it disabled. Intents without a provider name, or with GPS enabled, do nothing.
     */
    private final BroadcastReceiver gpsStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (LocationManager.PROVIDERS_CHANGED_ACTION.matches(action)) {
                    String extraProviderName = intent.getStringExtra(LocationManager.EXTRA_PROVIDER_NAME);
                    if (LocationManager.GPS_PROVIDER.equalsIgnoreCase(extraProviderName)) {
                        // A missing enabled extra counts as disabled because of the false default.
                        boolean isEnable = intent.getBooleanExtra(LocationManager.EXTRA_PROVIDER_ENABLED, false);
                        if (!isEnable) {
                            WHUtils.errorDialog(context,
                                    language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning"),
                                    -1,
                                    (dialog, which) -> redirectToGpsSettings(context),
                                    language.get("TurnOnGPS", "Turn On GPS"));
                        }
                    }
                }
            }
        }
    };

    /**
     * Checks that some activity can handle the location settings intent before starting it, and
     * shows a toast when none can.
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
        // Checked on every resume, so the dialog appears each time the screen returns with GPS
        // off; while the screen is open, the receiver handles later changes.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGPSEnabled) {
            WHUtils.errorDialog(this, language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning"), -1,
                    (dialogInterface, i) -> redirectToGpsSettings(this),
                    language.get("TurnOnGPS", "Turn On GPS"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, int deniedCount) {
        // The superclass uses a four-argument form, and the permission helper receives the
        // standard three arguments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults, deniedCount);
        if (checkPermission != null)
            checkPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void isGranted() {}

    @Override
    public void onStopApp() {}

    @Override
    public Map<String, PermissionModel> getPermissionModelList() {
        // The permissions to request come from WHUtils, so this screen asks for the same set as
        // the rest of the app.
        return WHUtils.getPermissionModelList();
    }
}
