package com.selberex.warehouseapp.ffasetting;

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
import com.selberex.warehouseapp.adapter.DeviceListAdapter;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.coolerstatus.SmartDeviceDetails;
import com.selberex.warehouseapp.databinding.ActivityScanCoolerOrTechIdBinding;
import com.selberex.warehouseapp.databinding.DialogDeviceListBinding;
import com.selberex.warehouseapp.databinding.DialogTechnicalNumberBinding;
import com.selberex.warehouseapp.localization.WL;
import com.selberex.warehouseapp.model.CoolerV3;
import com.selberex.warehouseapp.model.DeviceModel;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.remotecommand.WSRemoteCommands;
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
 * Screen that takes a cooler SN or technical ID, by scan or by typing, and looks it up on the
 * server (coolerDetailsV7). It lists the cooler's devices, and the chosen one opens, under
 * "KeyDeviceModel", in SmartDeviceDetails (Check Cooler Status, extra
 * {@link #EXTRA_CHECK_COOLER_STATUS} true) or in the settings screen of its controller: FFA
 * controllers in ChangeFFASetting1, the FDE controller in ChangeFDESettingV2, and the FDEx2 V2 and
 * FDEx3 controllers (relays two and three, GUI version) in ChangeFDESettingV3. For Check Cooler
 * Status the device's remote commands waiting on the server are fetched first.
 */
public class ScanCoolerOrTechId extends BaseActivity implements CPCallback {

    /**
     * Boolean extra: true opens the chosen device in SmartDeviceDetails, false (or absent) in its
     * controller settings screen.
     */
    public static final String EXTRA_CHECK_COOLER_STATUS = "extra_Check_Cooler_Status";

    private static final String TAG = ScanCoolerOrTechId.class.getSimpleName();
    private ActivityScanCoolerOrTechIdBinding binding;
    private Language language = null;
    private BarcodeScannerManager manager;
    private boolean isCoolerSNSelected = false; // technical ID is selected by default
    private boolean isCheckCoolerStatus = false;
    private CheckPermission checkPermission = null;
    private Disposable technicalDisposable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_cooler_or_tech_id);
        language = Language.getInstance();
        isCheckCoolerStatus = getIntent() != null && getIntent().getBooleanExtra(EXTRA_CHECK_COOLER_STATUS, false);
        setTextAccordingToLanguage();
        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());
        checkPermission = new CheckPermission(this, null, this);
        checkPermission.IsPermissionsGranted(language.get(WL.K.USER_PERMISSION_MESSAGE, WL.V.USER_PERMISSION_MESSAGE));
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, isCheckCoolerStatus
                    ? language.get("CheckCoolerStatus", "Check Cooler Status")
                    : language.get("ChangeFFASetting", "Change Controller Settings")));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        manager = new BarcodeScannerManager(this, this);
        binding.btnScanTechIDOrCoolerSN.setOnClickListener(view -> scanBarcode());
        binding.btnEnterManually.setOnClickListener(view -> coolerSNDialog());
        binding.rdTechnicalId.setChecked(true);
        binding.rgCoolerOrTechnicalIdSelection.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rdCoolerSN) {
                isCoolerSNSelected = true;
            } else if (i == R.id.rdTechnicalId) {
                isCoolerSNSelected = false;
            }
            Log.w(TAG, "isCoolerSNSelected => " + isCoolerSNSelected);
        });
        if (!BluetoothUtils.isBluetoothOn(this)) {
            BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
        }
    }

    @Override
    protected void onDestroy() {
        technicalDisposable();
        super.onDestroy();
    }

    private void setTextAccordingToLanguage() {
        binding.btnEnterManually.setText(language.get("WarehouseEnterManuallyBarcode", "ENTER MANUALLY BARCODE"));
        binding.txtTextScanBarcode.setText(language.get("WarehouseScanBarcode", "SCAN BARCODE"));
        binding.txtTextCoolerSNOrTechID.setText(language.get("WarehouseCoolerSNOrTechnicalID", "COOLER SN OR TECHNICAL ID"));
        binding.txtTextPleaseScan.setText(language.get("WarehouseScanBarcodeForCoolerSNOrTechnicalId", "PLEASE SCAN BARCODE FOR COOLER SN OR TECHNICAL ID"));
        binding.rdCoolerSN.setText(language.get("WarehouseCoolerSN", "Cooler SN"));
        binding.rdTechnicalId.setText(language.get("WarehouseTechnicalID", "Technical ID"));
        binding.txtChooseWhatToScan.setText(language.get("ChooseWhatToScan", "CHOOSE WHAT TO SCAN"));
        binding.enableAutoZoom.setText(language.get("EnableAutoZoom", "Enable Auto Zoom"));
    }

    private void scanBarcode() {
        manager.setAllowManualInput(false).setEnableAutoZoom(binding.enableAutoZoom.isChecked())
                .scan(new BarcodeScannerManager.ScanCallback() {
                    @Override
                    public void onSuccess(BarcodeScannerManager.ScanResult result) {
                        updateTechID(result.getRawValue());
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        WHUtils.errorDialog(ScanCoolerOrTechId.this, manager.getErrorMessage(exception), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    }

                    @Override
                    public void onCancelled() {
                        WHUtils.alertDialog(ScanCoolerOrTechId.this, String.format(language.get("CoolerSNNotScan", "%S was not scanned"), isCoolerSNSelected ? language.get("WarehouseCoolerSN", "Cooler SN") : language.get("WarehouseTechnicalID", "Technical ID")), 54, (dialog, which) -> dialog.dismiss(), language.get("Continue", "Continue"));
                    }
                });
    }

    /**
     * A cooler SN must pass isValidCoolerSN and the cleaned value is looked up; a technical ID is
     * looked up as given.
     */
    private void updateTechID(String coolerIDOrTechnicalID) {
        if (isCoolerSNSelected) {
            Pair<Boolean, String> mValidDetails = WHUtils.isValidCoolerSN(coolerIDOrTechnicalID);
            if (mValidDetails.first) {
                binding.editText.setText(mValidDetails.second);
                callCoolerCheckAPI(mValidDetails.second);
                return;
            }
            binding.editText.setText(coolerIDOrTechnicalID);
            new Handler(Looper.getMainLooper()).postDelayed(() -> WHUtils.errorDialog(this, language.get("InvalidCoolerSN", "Please enter valid Cooler SN"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK")), 50L);
        } else {
            binding.editText.setText(coolerIDOrTechnicalID);
            callCoolerCheckAPI(coolerIDOrTechnicalID);
        }
    }

    /**
     * Looks the value up on the io scheduler and handles the answer on the main thread.
     */
    private void callCoolerCheckAPI(final String contents) {
        if (!WareHouseUtils.isNetworkAvailable(this)) {
            WHUtils.errorDialog(this, language.get("CheckInternet", "Please check your internet connection and try again."), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }
        if (TextUtils.isEmpty(contents)) {
            WHUtils.errorDialog(this, language.get("WarehousePleaseEnterCoolerSNOrTechnicalID", "Please enter Cooler SN or Technical ID"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }
        final boolean bySerial = isCoolerSNSelected;
        Single.fromCallable(() -> getTechnicalIdResponse(contents, bySerial)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<HttpModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                technicalDisposable = d;
                showProgress(null);
            }

            @Override
            public void onSuccess(HttpModel coolerDetails) {
                dismissProgress();
                technicalDisposable();
                setTechnicalIdResponse(coolerDetails, contents, bySerial);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgress();
                technicalDisposable();
                MyBugfender.Log.e(TAG, e);
                WHUtils.errorDialog(ScanCoolerOrTechId.this, language.get("ServerConnectivityIssue", "Cannot connect to server, please try again."), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            }
        });
    }

    private void technicalDisposable() {
        if (technicalDisposable != null && !technicalDisposable.isDisposed()) {
            technicalDisposable.dispose();
        }
    }

    /**
     * Runs off the main thread: POST coolerDetailsV7 with the token, CoolerId or TechnicalId, and
     * the client code. A failure to build the request throws, which reaches onError.
     */
    private HttpModel getTechnicalIdResponse(final String contents, boolean bySerial) {
        final String baseUrlOfCountry = Config.getBaseURL(this, SPreferences.getPrefix_Index(this));
        WHApiCallbackImpl whApiCallback = new WHApiCallbackImpl(baseUrlOfCountry, this);
        HashMap<String, String> params = new HashMap<>();
        params.put("bdToken", SPreferences.getBdToken(this));
        params.put(bySerial ? "CoolerId" : "TechnicalId", contents);
        params.put("ClientCode", SPreferences.getClientCode(this));
        return whApiCallback.getCoolerDetailsV7(baseUrlOfCountry, params);
    }

    /**
     * Status 200 with an error code shows the code's message; any other code opens the device
     * list. 401 sends the user to login; other statuses show the connectivity message.
     */
    private void setTechnicalIdResponse(HttpModel coolerDetails, final String contents, boolean bySerial) {
        try {
            if (coolerDetails.getStatusCode() == 401) {
                WHUtils.moveToLogin(this);
                return;
            }
            if (coolerDetails.getStatusCode() != 200) {
                WHUtils.errorDialog(this, language.get("ServerConnectivityIssue", "Cannot connect to server, please try again."), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }
            if (!WareHouseUtils.isJSONValid(coolerDetails.getResponse())) {
                WHUtils.errorDialog(this, language.get("InvalidResponseFromServer", "Invalid response from the server"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }
            final CoolerV3 coolerV3 = new Gson().fromJson(coolerDetails.getResponse(), CoolerV3.class);
            if (coolerV3 == null) {
                return;
            }
            switch (coolerV3.getCode()) {
                case 100:
                case 104:
                case 109:
                case 110:
                case 111:
                case 112:
                case 115:
                    String errorMessage = WHUtils.getCoolerErrorMessageV7(coolerV3.getCode(), bySerial, contents, "", "", coolerV3.getMessage());
                    if (TextUtils.isEmpty(errorMessage) || coolerV3.getCode() == 112) {
                        errorMessage = coolerV3.getMessage();
                    }
                    WHUtils.errorDialog(this, errorMessage, coolerV3.getCode(), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    break;
                default:
                    if (coolerV3.getDevices() == null || coolerV3.getDevices().isEmpty()) {
                        WHUtils.errorDialog(this, coolerV3.getMessage(), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    } else {
                        deviceDialog(coolerV3);
                    }
                    break;
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
    }

    private void deviceDialog(CoolerV3 coolerV3) {
        DialogDeviceListBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_device_list, null, false);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setView(dialogBinding.getRoot());
        mBuilder.setTitle(language.get("DevicesList", "Devices List"));
        final Dialog dialog = mBuilder.create();
        dialogBinding.deviceList.setAdapter(new DeviceListAdapter(this, coolerV3.getDevices(), language));
        dialog.setCanceledOnTouchOutside(true);
        dialogBinding.deviceList.setOnItemClickListener((parent, view, position, id) -> {
            DeviceModel deviceModel = (DeviceModel) parent.getItemAtPosition(position);
            Class<?> nextScreen = getNextScreen(deviceModel);
            if (nextScreen != null) {
                dialog.dismiss();
                saveAndMoveToNextStep(deviceModel, nextScreen);
            } else {
                // %S upper-cases the device type name in the message.
                WHUtils.errorDialog(this, String.format(language.get("DeviceTypeNotSupported", "%S device type is not supported."), deviceModel.getSmartDeviceType()), -1, (dialog1, which) -> {
                    dialog1.dismiss();
                    dialog.dismiss();
                }, language.get("OK", "OK"));
            }
        });
        dialog.show();
    }

    /**
     * The screen that takes this device, or null when its type has none: every device for Check
     * Cooler Status; otherwise by controller type, FFMB/FFM2BB/FFX/FFXY (FFA parameters) →
     * ChangeFFASetting1, FDE → ChangeFDESettingV2, FDEx2 V2/FDEx3 → ChangeFDESettingV3.
     */
    private Class<?> getNextScreen(DeviceModel deviceModel) {
        if (isCheckCoolerStatus) {
            return SmartDeviceDetails.class;
        }
        SmartDeviceType type = SmartDeviceType.fromId(deviceModel.getSmartDeviceTypeId());
        if (type == null) {
            return null;
        }
        switch (type) {
            case SollatekFFMB:
            case SollatekFFM2BB:
            case SollatekFFX:
            case SollatekFFXY:
                return ChangeFFASetting1.class;
            case SollatekFDE:
                return ChangeFDESettingV2.class;
            case SollatekFDEx2_V2:
            case SollatekFDEx3:
                return ChangeFDESettingV3.class;
            default:
                return null;
        }
    }

    /**
     * The next screens connect with the password of the device's whitelist row. When the phone has
     * no row for this MAC yet, one is stored from the server's answer, as the gateway lookup does.
     * Then the next screen replaces this one (for Check Cooler Status once the device's remote
     * commands are fetched).
     */
    private void saveAndMoveToNextStep(DeviceModel deviceModel, Class<?> nextScreen) {
        try {
            String mac = deviceModel.getSmartDeviceMacAddress();
            if (!TextUtils.isEmpty(mac) && new SqLiteWhiteListDeviceModel().load(this, "MacAddress = ?", new String[]{mac}).isEmpty()) {
                SqLiteWhiteListDeviceModel whiteListDevice = new SqLiteWhiteListDeviceModel();
                whiteListDevice.setSmartDeviceTypeId(deviceModel.getSmartDeviceTypeId());
                whiteListDevice.setMacAddress(mac);
                whiteListDevice.setSerialNumber(deviceModel.getSmartDeviceSerialNumber());
                whiteListDevice.setCoolerId(deviceModel.getCoolerSerialNumber());
                whiteListDevice.setDefaultPassword(deviceModel.getDefaultPassword());
                whiteListDevice.setPasswordGroup1(deviceModel.getPasswordGroup1());
                whiteListDevice.setPasswordGroup2(deviceModel.getPasswordGroup2());
                whiteListDevice.setPasswordGroup3(deviceModel.getPasswordGroup3());
                whiteListDevice.setPasswordGroup4(deviceModel.getPasswordGroup4());
                whiteListDevice.setPasswordGroup5(deviceModel.getPasswordGroup5());
                whiteListDevice.setStaticMac(deviceModel.getStaticMac());
                whiteListDevice.save(this);
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
        if (isCheckCoolerStatus) {
            fetchRemoteCommandsAndMove(deviceModel, nextScreen);
        } else {
            moveToNextScreen(deviceModel, nextScreen);
        }
    }

    /**
     * Check Cooler Status: on the io scheduler, fetches the device's waiting remote commands from
     * the server (WSRemoteCommands, DataUploader.ashx with isOptimizedRemoteCommand) into the
     * DeviceCommand table, where SmartDeviceDetails runs them on Connect. A failed fetch is only
     * logged: the screen opens all the same.
     */
    private void fetchRemoteCommandsAndMove(DeviceModel deviceModel, Class<?> nextScreen) {
        final WSRemoteCommands wsRemoteCommands = new WSRemoteCommands(getApplicationContext());
        final String serialNumber = deviceModel.getSmartDeviceSerialNumber();
        Single.fromCallable(() -> wsRemoteCommands.setRemoteCommandResponse(wsRemoteCommands.getRemoteCommandResponse(serialNumber)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        technicalDisposable = d;
                        showProgress(null);
                    }

                    @Override
                    public void onSuccess(Boolean stored) {
                        dismissProgress();
                        moveToNextScreen(deviceModel, nextScreen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyBugfender.Log.e(TAG, e);
                        dismissProgress();
                        moveToNextScreen(deviceModel, nextScreen);
                    }
                });
    }

    /** Opens the next screen with the device under "KeyDeviceModel", in place of this one. */
    private void moveToNextScreen(DeviceModel deviceModel, Class<?> nextScreen) {
        Intent intent = new Intent(this, nextScreen);
        Bundle extra = new Bundle();
        extra.putParcelable(WHUtils.Key.KEY_DEVICE_MODEL, deviceModel);
        intent.putExtras(extra);
        startActivity(intent);
        finish();
    }

    /**
     * Dialog for typing the value by hand. Blank input keeps the dialog open with an error; valid
     * input follows the same path as a scan.
     */
    private void coolerSNDialog() {
        DialogTechnicalNumberBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_technical_number, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setTitle(language.get("CoolerSNTechnicalId", "Cooler SN/Technical Id"));
        String fieldName = isCoolerSNSelected ? language.get("WarehouseCoolerSN", "Cooler SN") : language.get("WarehouseTechnicalID", "Technical ID");
        dialogBinding.edtSerialNumber.setHint(fieldName);
        dialogBinding.edtSerialNumber.setSingleLine(true);
        dialogBinding.btnSave.setText(language.get("SAVE", "Save"));
        dialogBinding.btnSave.setOnClickListener(view -> {
            WHUtils.hideSoftKeyboard(dialogBinding.btnSave);
            String value = dialogBinding.edtSerialNumber.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                WHUtils.errorDialog(this, String.format(language.get("PleaseEnterCoolerSN", "Please enter %S"), fieldName), -1, (dialog1, which) -> dialog1.dismiss(), language.get("Continue", "Continue"));
            } else {
                MyBugfender.Log.d(TAG, "MANUAL TECHNICAL ID OR COOLER SN => " + value);
                dialog.dismiss();
                updateTechID(value);
            }
        });
        dialogBinding.btnClose.setText(language.get("CLOSE", "Close"));
        dialogBinding.btnClose.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_warehouse, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.menuDownloadLog).setVisible(false);
        menu.findItem(R.id.menuUploadOfflineData).setVisible(false);
        menu.findItem(R.id.menuRemoveAssociationLog).setVisible(false);
        menu.findItem(R.id.menuUserFeedback).setTitle(language.get("MenuUserFeedback", "User Feedback"));
        menu.findItem(R.id.menuLogout).setTitle(language.get("WarehouseMenuLogout", "Logout"));
        menu.findItem(R.id.menuHome).setTitle(language.get("MenuHome", "Home"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuHome) {
            WareHouseUtils.goToHome(this);
        } else if (id == R.id.menuUserFeedback) {
            UserFeedback.sendFeedback(this);
        } else if (id == R.id.menuLogout) {
            WHUtils.logout(this, true);
        } else if (id == R.id.menuDBBackUp) {
            WareHouseUtils.copyDBToLocal(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (checkPermission != null) {
            checkPermission.onActivityResult(requestCode, resultCode, data);
        }
        // Result of the user feedback screen.
        if (requestCode == 2222) {
            Toast.makeText(this, resultCode == RESULT_OK ?
                            language.get("WarehouseFeedbackSent", "Feedback sent") :
                            language.get("WarehouseFeedbackCancelled", "Feedback cancelled"),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (checkPermission != null) {
            checkPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public Map<String, PermissionModel> getPermissionModelList() {
        return WHUtils.getPermissionModelList();
    }

    @Override
    public void isGranted() {
        Log.d(TAG, "isGranted: permission granted");
    }

    @Override
    public void onStopApp() {
        finishAffinity();
    }
}
