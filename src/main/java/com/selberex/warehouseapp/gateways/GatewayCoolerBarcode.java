/*
 * Lets the user scan or type either a cooler serial number or a technical ID, look it up on the
 * server, and open gateway settings for a chosen gateway device. Scan results and manual entries
 * both go through updateTechID into callCoolerCheckAPI. That method runs getTechnicalIdResponse on
 * a background thread and hands the reply to setTechnicalIdResponse. A reply that passes its
 * checks opens deviceDialog, and picking a gateway there leads to saveAndMoveToNextStep and then
 * the settings screen. The isCoolerSNSelected flag is shared by validation, the request parameter
 * name and the user messages. The technicalDisposable field tracks the running lookup.
 */
package com.selberex.warehouseapp.gateways;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.bugfender.sdk.UserFeedback;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.UploadDataActivity;
import com.selberex.warehouseapp.adapter.DeviceListAdapter;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ActivityCheckCoolerStatusBinding;
import com.selberex.warehouseapp.databinding.DialogDeviceListBinding;
import com.selberex.warehouseapp.databinding.DialogTechnicalNumberBinding;
import com.selberex.warehouseapp.localization.WL;
import com.selberex.warehouseapp.logs.DownloadLogActivity;
import com.selberex.warehouseapp.logs.RemoveAssociationLogActivity;
import com.selberex.warehouseapp.model.CoolerV3;
import com.selberex.warehouseapp.model.DeviceModel;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.util.WHUtils;
import com.selberex.warehouseapp.util.WareHouseUtils;
import com.google.gson.Gson;
import com.insigmainc.permissionutil.CPCallback;
import com.insigmainc.permissionutil.CheckPermission;
import com.insigmainc.permissionutil.model.PermissionModel;
import com.lelibrary.androidlelibrary.barcode.BarcodeScannerManager;
import com.lelibrary.androidlelibrary.ble.BluetoothUtils;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWhiteListDeviceModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own CPCallback, so the CheckPermission helper created in onCreate calls back
 * into getPermissionModelList, isGranted and onStopApp below.
 */
public class GatewayCoolerBarcode extends BaseActivity implements CPCallback {
    private static final String TAG = GatewayCoolerBarcode.class.getSimpleName();
    private ActivityCheckCoolerStatusBinding binding;
    private Language language = null;
    /**
     * Created in onCreate; scanBarcode assumes it is already set.
     */
    private BarcodeScannerManager manager;
    /**
     * Changed only by the radio group listener. It is read when validating input, when naming the
     * request parameter and in the messages that say what was not scanned or entered.
     */
    private boolean isCoolerSNSelected = false; // technical ID is selected by default
    private CheckPermission checkPermission = null;
    /**
     * Holds the subscription of the current server lookup. It is set in onSubscribe and disposed
     * after success, after error, and in onDestroy.
     */
    private Disposable technicalDisposable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and the language instance must exist before setTextAccordingToLanguage runs,
        // because that method writes localized text into the bound views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_cooler_status);
        language = Language.getInstance();
        setTextAccordingToLanguage();
        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());
        // The helper checks permissions at startup, using the localized message; its results come
        // back through the callback methods at the end of this class.
        checkPermission = new CheckPermission(this, null, this);
        checkPermission.IsPermissionsGranted(language.get(WL.K.USER_PERMISSION_MESSAGE, WL.V.USER_PERMISSION_MESSAGE));
        // A failure while building the subtitle is only logged, so the rest of onCreate still
        // runs.
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, "Gateway Settings"));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        manager = new BarcodeScannerManager(this, this);
        binding.enableAutoZoom.setText(language.get("EnableAutoZoom", "Enable Auto Zoom"));
        binding.btnScanTechIDOrCoolerSN.setOnClickListener(view -> scanBarcode());
        binding.btnEnterManually.setOnClickListener(view -> coolerSNDialog());
        // The default radio is checked before the listener is attached, so the listener does not
        // fire for the initial state and the flag keeps its false value.
        binding.rdTechnicalId.setChecked(true);
        // Only the two known radio ids change the flag; any other id leaves it as it was.
        binding.rgCoolerOrTechnicalIdSelection.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rdCoolerSN) {
                isCoolerSNSelected = true;
            } else if (i == R.id.rdTechnicalId) {
                isCoolerSNSelected = false;
            }
            Log.w(TAG, "isCoolerSNSelected => " + isCoolerSNSelected);
        });
        checkBluetooth();
    }

    /**
     * Method to ask for bluetooth enable is bluetooth is not ON.
     */
    private void checkBluetooth() {
        // The enable prompt appears only when Bluetooth is off; otherwise nothing happens.
        if (!BluetoothUtils.isBluetoothOn(this)) {
            BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
        }
    }

    /**
     * Setting the Text to main activity
     */
    private void setTextAccordingToLanguage() {
        binding.btnEnterManually.setText(language.get("WarehouseEnterManuallyBarcode", "ENTER MANUALLY BARCODE"));
        binding.txtTextScanBarcode.setText(language.get("WarehouseScanBarcode", "SCAN BARCODE"));
        binding.txtTextCoolerSNOrTechID.setText(language.get("WarehouseCoolerSNOrTechnicalID", "COOLER SN OR TECHNICAL ID"));
        binding.txtTextPleaseScan.setText(language.get("WarehouseScanBarcodeForCoolerSNOrTechnicalId", "PLEASE SCAN BARCODE FOR COOLER SN OR TECHNICAL ID"));
        binding.rdCoolerSN.setText(language.get("WarehouseCoolerSN", "Cooler SN"));
        binding.rdTechnicalId.setText(language.get("WarehouseTechnicalID", "Technical ID"));
        binding.txtChooseWhatToScan.setText(language.get("ChooseWhatToScan", "CHOOSE WHAT TO SCAN"));
    }

    private void scanBarcode() {
        // Manual input inside the scanner is turned off because manual entry has its own button
        // and dialog. The auto-zoom checkbox is read each time a scan starts, so toggling it takes
        // effect on the next scan.
        manager.setAllowManualInput(false).setEnableAutoZoom(binding.enableAutoZoom.isChecked())
                .scan(new BarcodeScannerManager.ScanCallback() {
                    @Override
                    public void onSuccess(BarcodeScannerManager.ScanResult result) {
                        String rawValue = result.getRawValue();
                        // The raw scanned text follows the same path as a manually typed value.
                        updateTechID(rawValue);
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        String errorMessage = manager.getErrorMessage(exception);
                        WHUtils.errorDialog(GatewayCoolerBarcode.this, errorMessage, -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));

                    }

                    @Override
                    public void onCancelled() {
                        // Cancelling the scanner is treated as nothing scanned and shows the
                        // matching message.
                        barcodeNotScanned();
                    }
                });
    }

    private void barcodeNotScanned() {
        // The %S conversion upper-cases its argument. For example, with Technical ID chosen and
        // the default text, the message reads "TECHNICAL ID was not scanned".
        WHUtils.alertDialog(this, String.format(language.get("CoolerSNNotScan", "%S was not scanned"), isCoolerSNSelected ? language.get("WarehouseCoolerSN", "Cooler SN") : language.get("WarehouseTechnicalID", "Technical ID")), 54, (dialog, which) -> dialog.dismiss(), language.get("Continue", "Continue"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the permission helper first, so it can handle results of its
        // own requests before the switch below.
        if (checkPermission != null) {
            checkPermission.onActivityResult(requestCode, resultCode, data);
        }
        // Only request code 2222 is handled here; any other code is seen only by the permission
        // helper.
        switch (requestCode) {
            case 2222:
                // Result of the user feedback screen.
                Toast.makeText(this, resultCode == RESULT_OK ?
                                language.get("WarehouseFeedbackSent", "Feedback sent") :
                                language.get("WarehouseFeedbackCancelled", "Feedback cancelled"),
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * In cooler SN mode the input is checked by WHUtils.isValidCoolerSN, which returns a flag and
     * a value. When the flag is true, that returned value is shown and sent instead of the raw
     * input. When it is false, the raw input stays visible and no request is made.
     */
    private void updateTechID(String coolerIDOrTechnicalID) {
        if (isCoolerSNSelected) {
            Pair<Boolean, String> mValidDetails = WHUtils.isValidCoolerSN(coolerIDOrTechnicalID);
            if (mValidDetails.first) { // Cooler SN is correct
                binding.editText.setText(mValidDetails.second);
                callCoolerCheckAPI(mValidDetails.second);
                return;
            }
            binding.editText.setText(coolerIDOrTechnicalID);
            // The error dialog is posted to the main looper with a 50 ms delay, so it appears
            // after the current callback has returned.
            new Handler(Looper.getMainLooper()).postDelayed(() -> WHUtils.errorDialog(this, language.get("InvalidCoolerSN", "Please enter valid Cooler SN"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK")), 50L);
        } else {
            // Technical IDs get no local format check; only the empty check in callCoolerCheckAPI
            // applies.
            binding.editText.setText(coolerIDOrTechnicalID);
            callCoolerCheckAPI(coolerIDOrTechnicalID);
        }
    }

    private void callCoolerCheckAPI(final String contents) {
        // Connectivity is checked before emptiness. Either failure shows its own dialog and starts
        // no request.
        if (WareHouseUtils.isNetworkAvailable(this)) {
            if (!TextUtils.isEmpty(contents)) {
                // The lookup runs on the io scheduler and results arrive on the main thread. In
                // RxJava 2 a null from the callable is delivered to onError, and that path hides
                // the progress, logs the error and shows an error message.
                Single.fromCallable(() -> getTechnicalIdResponse(contents)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SingleObserver<HttpModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored before any result can arrive, so onDestroy can
                        // cancel a lookup that is still running.
                        technicalDisposable = d;
                        showProgress(null);
                    }

                    @Override
                    public void onSuccess(HttpModel coolerDetails) {
                        dismissProgress();
                        technicalDisposable();
                        // Runs on the main thread, so setTechnicalIdResponse can show dialogs
                        // directly.
                        setTechnicalIdResponse(coolerDetails, contents);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        technicalDisposable();
                        MyBugfender.Log.e(TAG, e);
                        WHUtils.errorDialog(GatewayCoolerBarcode.this, language.get("ServerConnectivityIssue", "Cannot connect to server, please try again."), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    }
                });
            } else {
                WHUtils.errorDialog(this, language.get("WarehousePleaseEnterCoolerSNOrTechnicalID", "Please enter Cooler SN or Technical ID"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            }
        } else {
            WHUtils.errorDialog(this, language.get("CheckInternet", "Please check your internet connection and try again."), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
        }
    }

    /**
     * Does nothing when no lookup was started or it is already disposed. Calling it again from
     * onSuccess, onError and onDestroy therefore has no further effect.
     */
    private void technicalDisposable() {
        if (technicalDisposable != null && !technicalDisposable.isDisposed()) {
            technicalDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy keeps a late result from reaching observers of a
        // destroyed activity.
        technicalDisposable();
        super.onDestroy();
    }

    /**
     * Runs on the io thread. The base URL is chosen by the stored prefix index. Any exception is
     * logged and turned into a null return, which the Single then reports to onError.
     */
    private HttpModel getTechnicalIdResponse(final String contents) {
        try {
            final String baseUrlOfCountry = Config.getBaseURL(this, SPreferences.getPrefix_Index(this));
            WHApiCallbackImpl whApiCallback = new WHApiCallbackImpl(baseUrlOfCountry, this);
            HashMap<String, String> params = new HashMap<>();
            params.put("bdToken", SPreferences.getBdToken(this));
            // The flag is read when the background call runs, not when the request was started.
            // For example, with Technical ID chosen the map carries "TechnicalId" together with
            // the bdToken and ClientCode values.
            if (isCoolerSNSelected) { // Cooler ID
                params.put("CoolerId", contents);
            } else { // Technical ID
                params.put("TechnicalId", contents);
            }
            params.put("ClientCode", SPreferences.getClientCode(this));
            return whApiCallback.getCoolerDetailsV7(baseUrlOfCountry, params);
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
        return null;
    }

    /**
     * With a null device nothing is saved and the screen does not change.
     */
    private void saveAndMoveToNextStep(DeviceModel deviceModel) {
        if (deviceModel == null)
            return;
        // The device's MAC address, serial numbers and five password groups are copied into a
        // whitelist row. The row is stored locally before the settings screen opens.
        SqLiteWhiteListDeviceModel sqLiteWhiteListDeviceModel = new SqLiteWhiteListDeviceModel();
        sqLiteWhiteListDeviceModel.setMacAddress(deviceModel.getSmartDeviceMacAddress());
        sqLiteWhiteListDeviceModel.setSerialNumber(deviceModel.getSmartDeviceSerialNumber());
        sqLiteWhiteListDeviceModel.setCoolerId(deviceModel.getCoolerSerialNumber());
        sqLiteWhiteListDeviceModel.setDefaultPassword(deviceModel.getDefaultPassword());
        sqLiteWhiteListDeviceModel.setPasswordGroup1(deviceModel.getPasswordGroup1());
        sqLiteWhiteListDeviceModel.setPasswordGroup2(deviceModel.getPasswordGroup2());
        sqLiteWhiteListDeviceModel.setPasswordGroup3(deviceModel.getPasswordGroup3());
        sqLiteWhiteListDeviceModel.setPasswordGroup4(deviceModel.getPasswordGroup4());
        sqLiteWhiteListDeviceModel.setPasswordGroup5(deviceModel.getPasswordGroup5());
        sqLiteWhiteListDeviceModel.setCoolerId(deviceModel.getCoolerSerialNumber());
        sqLiteWhiteListDeviceModel.save(this);
        startActivity(deviceModel);
    }

    /**
     * Only status 200 is parsed and 401 sends the user to login; any other status shows the
     * connectivity message.
     */
    private void setTechnicalIdResponse(HttpModel coolerDetails, final String contents) {
        try {
            if (coolerDetails != null) {
                if (coolerDetails.getStatusCode() == 200) {
                    // The body is checked as JSON before Gson parses it; a body that is not JSON
                    // shows the invalid-response dialog instead.
                    if (WareHouseUtils.isJSONValid(coolerDetails.getResponse())) {
                        final CoolerV3 coolerV3 = new Gson().fromJson(coolerDetails.getResponse(), CoolerV3.class);
                        if (coolerV3 != null) {
                            // The listed codes end in an error dialog. Every other code, unlisted
                            // ones included, opens the device list.
                            switch (coolerV3.getCode()) {
                                case 100:
                                case 104:
                                case 109:
                                case 110:
                                case 111:
                                case 112:
                                case 115:
                                    // The message is built from the code, the mode, the entered
                                    // value and the server message. If it comes back empty, the
                                    // server message is used instead. Code 112 always shows the
                                    // server message as it is.
                                    String errorMessage = WHUtils.getCoolerErrorMessageV7(coolerV3.getCode(), isCoolerSNSelected, contents, "", "", coolerV3.getMessage());
                                    if (TextUtils.isEmpty(errorMessage)) {
                                        errorMessage = coolerV3.getMessage();
                                    }
                                    WHUtils.errorDialog(this, coolerV3.getCode() == 112 ? coolerV3.getMessage() :
                                                    errorMessage, coolerV3.getCode(), -1,
                                            (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                                    break;
                                default:
                                    deviceDialog(coolerV3);
                                    break;
                            }
                        }
                    } else {
                        WHUtils.errorDialog(this, language.get("InvalidResponseFromServer", "Invalid response from the server"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    }
                } else if (coolerDetails.getStatusCode() == 401) {
                    WHUtils.moveToLogin(this);
                } else {
                    WHUtils.errorDialog(this, language.get("ServerConnectivityIssue", "Cannot connect to server, please try again."), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                }
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * The dialog lists coolerV3's devices. Tapping a gateway closes the list and continues to the
     * save step. Tapping any other type shows an error whose OK button closes both that error and
     * the list. Touching outside the list cancels it.
     */
    private void deviceDialog(CoolerV3 coolerV3) {
        try {
            // This local binding belongs to the dialog layout and hides the activity's field of
            // the same name inside this method.
            DialogDeviceListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(GatewayCoolerBarcode.this), R.layout.dialog_device_list, null, false);
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(GatewayCoolerBarcode.this);
            mBuilder.setView(binding.getRoot());
            mBuilder.setTitle(language.get("DevicesList", "Devices List"));
            final Dialog dialog = mBuilder.create();
            final DeviceListAdapter adapter = new DeviceListAdapter(GatewayCoolerBarcode.this, coolerV3.getDevices(), language);
            binding.deviceList.setAdapter(adapter);
            dialog.setCanceledOnTouchOutside(true);
            binding.deviceList.setOnItemClickListener((parent, view, position, id) -> {
                if (parent != null) {
                    DeviceModel deviceModel = (DeviceModel) parent.getItemAtPosition(position);
                    // Only the device type id decides whether a device counts as a gateway.
                    if (SmartDeviceType.isGateway(deviceModel.getSmartDeviceTypeId())) {
                        dialog.dismiss();
                        saveAndMoveToNextStep(deviceModel);
                    } else {
                        // %S upper-cases the device type name inside the message.
                        WHUtils.errorDialog(this, String.format(language.get("DeviceTypeNotSupported", "%S device type is not supported."), deviceModel.getSmartDeviceType()), -1, (dialog1, which) -> {
                            dialog1.dismiss();
                            dialog.dismiss();
                        }, language.get("OK", "OK"));
                    }
                }
            });
            dialog.show();
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    /**
     * Hands the chosen device to GatewaySettings as a parcelable under "KeyDeviceModel". Because
     * this activity then finishes, Back does not return to it.
     */
    private void startActivity(DeviceModel sqLiteDeviceModel) {
        Intent gateway = new Intent(this, GatewaySettings.class);
        Bundle extra = new Bundle();
        extra.putParcelable("KeyDeviceModel", sqLiteDeviceModel);
        gateway.putExtras(extra);
        startActivity(gateway);
        finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Three entries of the shared warehouse menu are hidden on this screen, and the rest get
        // localized titles.
        menu.findItem(R.id.menuDownloadLog).setVisible(false);
        menu.findItem(R.id.menuUploadOfflineData).setVisible(false);
        menu.findItem(R.id.menuRemoveAssociationLog).setVisible(false);
        menu.findItem(R.id.menuUserFeedback).setTitle(language.get("MenuUserFeedback", "User Feedback"));
        menu.findItem(R.id.menuLogout).setTitle(language.get("WarehouseMenuLogout", "Logout"));
        menu.findItem(R.id.menuHome).setTitle(language.get("MenuHome", "Home"));
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The menu is inflated before super runs, so onPrepareOptionsMenu can find the items it
        // hides and renames.
        getMenuInflater().inflate(R.menu.menu_warehouse, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        // Every branch falls through to the super call, so its return value decides whether the
        // event counts as consumed.
        if (id == R.id.menuHome) {
            WareHouseUtils.goToHome(this);
        } else if (id == R.id.menuUserFeedback) {
            UserFeedback.sendFeedback(this);
        } else if (id == R.id.menuLogout) {
            WHUtils.logout(this, true);
        } else if (id == R.id.menuDownloadLog) {
            // Opening the download log or the remove-association log finishes this screen;
            // uploading offline data leaves it on the back stack.
            startActivity(new Intent(this, DownloadLogActivity.class));
            finish();
        } else if (id == R.id.menuRemoveAssociationLog) {
            Intent intent = new Intent(this, RemoveAssociationLogActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.menuDBBackUp) {
            WareHouseUtils.copyDBToLocal(this);
        } else if (id == R.id.menuUploadOfflineData) {
            startActivity(new Intent(this, UploadDataActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a one-line entry dialog whose hint follows the current mode. The input is trimmed
     * before it is checked. An empty value shows an error and keeps the dialog open. Otherwise the
     * dialog closes and the value goes through updateTechID, just like a scanned one.
     */
    private void coolerSNDialog() {
        try {
            DialogTechnicalNumberBinding binding = DataBindingUtil.inflate(LayoutInflater.from(GatewayCoolerBarcode.this), R.layout.dialog_technical_number, null, false);
            Dialog dialog = new Dialog(GatewayCoolerBarcode.this);
            dialog.setContentView(binding.getRoot());
            dialog.setTitle(language.get("CoolerSNTechnicalId", "Cooler SN/Technical Id"));
            binding.edtSerialNumber.setHint(isCoolerSNSelected ? language.get("WarehouseCoolerSN", "Cooler SN") : language.get("WarehouseTechnicalID", "Technical ID"));
            binding.edtSerialNumber.setMaxLines(1);
            binding.edtSerialNumber.setSingleLine(true);
            binding.btnSave.setText(language.get("SAVE", "Save"));
            binding.btnSave.setOnClickListener(view -> {
                WHUtils.hideSoftKeyboard(binding.btnSave);
                if (TextUtils.isEmpty(binding.edtSerialNumber.getText().toString().trim())) {
                    // With the default text and Cooler SN chosen, the message reads "Please enter
                    // COOLER SN".
                    WHUtils.errorDialog(GatewayCoolerBarcode.this, String.format(language.get("PleaseEnterCoolerSN", "Please enter %S"), isCoolerSNSelected ? language.get("WarehouseCoolerSN", "Cooler SN")
                            : language.get("WarehouseTechnicalID", "Technical ID")), -1, (dialog1, which) -> dialog1.dismiss(), language.get("Continue", "Continue"));
                } else {
                    MyBugfender.Log.d(TAG, "MANUAL TECHNICAL ID OR COOLER SN => " + binding.edtSerialNumber.getText().toString().trim());
                    dialog.dismiss();
                    updateTechID(binding.edtSerialNumber.getText().toString().trim());
                }
            });
            binding.btnClose.setText(language.get("CLOSE", "Close"));
            binding.btnClose.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    @Override
    public Map<String, PermissionModel> getPermissionModelList() {
        // This screen requests the permission set that WHUtils defines.
        return WHUtils.getPermissionModelList();
    }

    @Override
    public void isGranted() {
        // A grant is only logged; the screen's setup has already finished in onCreate.
        Log.d(TAG, "isGranted: permission granted");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, int deviceId) {
        // Results are passed to the helper's three-argument overload, without the device id.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults, deviceId);
        if (checkPermission != null) {
            checkPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStopApp() {
        // Reached when the permission helper stops the app; finishAffinity closes this activity
        // and the ones below it that share its affinity.
        finishAffinity();
    }
}
