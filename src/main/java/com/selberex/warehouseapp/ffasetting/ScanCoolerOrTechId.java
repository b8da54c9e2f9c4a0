package com.selberex.warehouseapp.ffasetting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.CoolerLookupActivity;
import com.selberex.warehouseapp.coolerstatus.SmartDeviceDetails;
import com.selberex.warehouseapp.databinding.ActivityScanCoolerOrTechIdBinding;
import com.selberex.warehouseapp.model.DeviceModel;
import com.selberex.warehouseapp.remotecommand.WSRemoteCommands;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.BluetoothUtils;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWhiteListDeviceModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Screen that takes a cooler SN or technical ID, by scan or by typing, and looks it up on the
 * server (coolerDetailsV7, see {@link CoolerLookupActivity}). It lists the cooler's devices, and
 * the chosen one opens, under "KeyDeviceModel", in SmartDeviceDetails (Check Cooler Status, extra
 * {@link #EXTRA_CHECK_COOLER_STATUS} true) or in the settings screen of its controller: FFA
 * controllers in ChangeFFASetting1, the FDE controller in ChangeFDESettingV2, and the FDEx2 V2 and
 * FDEx3 controllers (relays two and three, GUI version) in ChangeFDESettingV3. For Check Cooler
 * Status the device's remote commands waiting on the server are fetched first.
 */
public class ScanCoolerOrTechId extends CoolerLookupActivity {

    /**
     * Boolean extra: true opens the chosen device in SmartDeviceDetails, false (or absent) in its
     * controller settings screen.
     */
    public static final String EXTRA_CHECK_COOLER_STATUS = "extra_Check_Cooler_Status";

    private boolean isCheckCoolerStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScanCoolerOrTechIdBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_cooler_or_tech_id);
        isCheckCoolerStatus = getIntent() != null && getIntent().getBooleanExtra(EXTRA_CHECK_COOLER_STATUS, false);
        setUpLookup(binding.getRoot(), binding.toolBarLayout, isCheckCoolerStatus
                ? language.get("CheckCoolerStatus", "Check Cooler Status")
                : language.get("ChangeFFASetting", "Change Controller Settings"));
        if (!BluetoothUtils.isBluetoothOn(this)) {
            BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
        }
    }

    /**
     * Opens the device's next screen (see {@link #getNextScreen}); a device type without one is
     * refused, and OK closes the list too.
     */
    @Override
    protected void onDeviceChosen(DeviceModel deviceModel, Dialog dialog) {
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
            MyBugfender.Log.e(tag, ex);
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
                        MyBugfender.Log.e(tag, e);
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

    /** Hides the log and upload items of the warehouse menu. */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.menuDownloadLog).setVisible(false);
        menu.findItem(R.id.menuUploadOfflineData).setVisible(false);
        menu.findItem(R.id.menuRemoveAssociationLog).setVisible(false);
        return true;
    }
}
