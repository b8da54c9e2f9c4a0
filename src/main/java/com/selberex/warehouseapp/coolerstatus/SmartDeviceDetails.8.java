package com.selberex.warehouseapp.coolerstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Toast;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.dfu.DFU;
import com.selberex.warehouseapp.dfu.callback.DFUCallback;
import com.selberex.warehouseapp.model.DeviceModel;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.BluetoothLeScanner;
import com.lelibrary.androidlelibrary.ble.BluetoothUtils;
import com.lelibrary.androidlelibrary.ble.ScannerCallback;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.reader.BinaryReader;
import com.lelibrary.androidlelibrary.sollatek.SollatekFDE;
import com.lelibrary.androidlelibrary.sollatek.SollatekFDEx2V2;
import com.lelibrary.androidlelibrary.sollatek.SollatekFDEx3;
import com.lelibrary.androidlelibrary.sqlite.SqLiteDeviceCommand;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Activity for one smart device. It receives callbacks from the BLE scanner, the smart device and
 * DFU, and uploads executed remote-command records stored in SQLite.
 */
public class SmartDeviceDetails extends BaseActivity implements
        ScannerCallback, SmartDeviceCallback, DFUCallback {

    private DeviceModel deviceModel;
    private SmartDeviceManager smartDeviceManager;
    private BluetoothLeScanner mScanner;

    private boolean isFirmwareUpdateAvailable = false;
    private DFU dfu = null;

    byte[] hubMacAddressHex;
    private Language language;
    private Disposable uploadRemoteCommandDisposable;

    /**
     * Uploads every stored command with ExecutedAt > 0. When offline it only shows a dialog, and
     * the rows stay in SQLite.
     */
    private void uploadRemoteCommandData() {
        try {
            if (!Utils.isNetworkAvailable(SmartDeviceDetails.this)) {
                String message = language.get("CheckInternet","Please check your internet connection and try again.");
                String button = language.get("OK","OK");
                WHUtils.errorDialog(
                        SmartDeviceDetails.this,
                        message,
                        -1,
                        (dialogInterface, i) -> dialogInterface.dismiss(), button);
            } else {
                SqLiteDeviceCommand sqLiteDeviceCommand = new SqLiteDeviceCommand();
                // The same list object goes to both the upload and the delete step, which ties the
                // deletion to what was sent.
                List<SqLiteDeviceCommand> sqLiteDeviceCommandList = sqLiteDeviceCommand.load(SmartDeviceDetails.this, "ExecutedAt > 0");

                Single.fromCallable(() -> {
                            return getUploadDevicesRemoteCommandDataResponse(sqLiteDeviceCommandList);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SingleObserver<HttpModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The disposable is kept so dispose() can cancel or release this
                                // request.
                                uploadRemoteCommandDisposable = d;
                                showProgress(null);
                            }

                            @Override
                            public void onSuccess(HttpModel httpModel) {
                                dispose();
                                dismissProgress();
                                setUploadDevicesRemoteCommandDataResponse(httpModel, sqLiteDeviceCommandList);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure nothing is deleted, so the same records are sent
                                // again on the next call.
                                dispose();
                                dismissProgress();
                            }
                        });
            }
        } catch (Exception e) {
            // This only catches errors from loading and subscribing. Errors inside the async work
            // reach onError instead.
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
    }
    /**
     * Safe to call repeatedly; it only disposes a live subscription.
     */
    private void dispose() {
        if (uploadRemoteCommandDisposable != null && !uploadRemoteCommandDisposable.isDisposed()) {
            uploadRemoteCommandDisposable.dispose();
        }
    }
    /**
     * Builds the binary upload body and posts it. It runs on the io scheduler and blocks until
     * dataUpload returns. It is synchronized on the activity, like
     * setUploadDevicesRemoteCommandDataResponse, so building a body and deleting rows never
     * interleave.
     */
    private synchronized HttpModel getUploadDevicesRemoteCommandDataResponse(List<SqLiteDeviceCommand> sqLiteDeviceCommandList) {
        ByteArrayOutputStream ms = new ByteArrayOutputStream();
        try {
            // The hub MAC bytes always come first, even when there are no command records.
            ms.write(hubMacAddressHex);

            int cmdTotal = sqLiteDeviceCommandList.size();
            // With an empty list the body is only the hub MAC, with no marker byte and no count.
            if (cmdTotal > 0) {
                // A single byte 3 goes between the hub MAC and the record count; the record layout
                // below follows it.
                ms.write(3);
                // The record count is written as 16 bits, followed by that many records in list
                // order.
                BinaryReader.writeUInt16(ms, cmdTotal);
                for (SqLiteDeviceCommand sqLiteDeviceCommand : sqLiteDeviceCommandList) {
                    String smartDeviceMacAddress = sqLiteDeviceCommand.getMacAddress();
                    // A missing MAC is replaced by twelve zero hex digits, so every record still
                    // starts with an address field.
                    if (smartDeviceMacAddress == null || smartDeviceMacAddress.isEmpty()) {
                        smartDeviceMacAddress = "000000000000";
                    }
                    ms.write(Utils.hexToBytes(smartDeviceMacAddress));

                    // Field order per record: MAC, command id, type command id, success byte (1 or
                    // 0), executed-at, value, result, modified-by user id. The reader depends on
                    // this order.
                    BinaryReader.writeUInt32(ms, sqLiteDeviceCommand.getSmartDeviceCommandId());
                    BinaryReader.writeUInt32(ms, sqLiteDeviceCommand.getSmartDeviceTypeCommandId());
                    ms.write((byte) (sqLiteDeviceCommand.getIsSuccess() ? 1 : 0));
                    BinaryReader.writeUInt32(ms, sqLiteDeviceCommand.getExecutedAt());
                    // The value string is sent only when the command id is 0 or less. For a
                    // positive id a null string is written in its place.
                    BinaryReader.writeString(ms, sqLiteDeviceCommand.getSmartDeviceCommandId() > 0 ? null : sqLiteDeviceCommand.getValue());
                    BinaryReader.writeString(ms, sqLiteDeviceCommand.getResult());
                    BinaryReader.writeUInt32(ms, sqLiteDeviceCommand.getModifiedByUserId());
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
        String prefix_Index = SPreferences.getPrefix_Index(SmartDeviceDetails.this);
        String baseUrl = Config.getBaseURL(SmartDeviceDetails.this, prefix_Index);
        String urlDataUploader = baseUrl + "Controllers/DataUploader.ashx?";
        WHApiCallbackImpl apiCallback = new WHApiCallbackImpl(baseUrl, SmartDeviceDetails.this);

        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("bdToken", SPreferences.getBdToken(SmartDeviceDetails.this));
        // Only userName is URL-encoded here; bdToken goes into the map as stored.
        queryMap.put("userName", Utils.getURLEncode(SPreferences.getUserName(SmartDeviceDetails.this)));

        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), ms.toByteArray());
        HttpModel httpModel = apiCallback.dataUpload(urlDataUploader, queryMap, body);
        return httpModel;
    }
    /**
     * Deletes the uploaded rows only when the response is non-null, reports success and carries no
     * exception. In every other case the rows stay for the next upload.
     */
    private synchronized void setUploadDevicesRemoteCommandDataResponse(HttpModel httpModel, List<SqLiteDeviceCommand> sqLiteDeviceCommandList) {
        try {
            if (httpModel != null && httpModel.isSuccess() && httpModel.getException() == null) {
                for (SqLiteDeviceCommand sqLiteDeviceCommand : sqLiteDeviceCommandList) {
                    // Deletes exactly the list that was serialized, so rows added during the
                    // upload are not removed.
                    sqLiteDeviceCommand.delete(SmartDeviceDetails.this);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
    }

    private Handler mHandler;
    private final Runnable cancelCommand = () -> {
    };

    private boolean isRemoteCommandRunning;

    /**
     * Removes any pending cancelCommand before destroying the manager. The field is set to null so
     * a second call does nothing.
     */
    private void destroyManagerObject() {
        try {
            if (mHandler != null) {
                mHandler.removeCallbacks(cancelCommand);
            }
            if (smartDeviceManager != null) {
                smartDeviceManager.onDestroy();
                smartDeviceManager = null;
            }
        } catch ( Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
    }
    /**
     * The field is set to null after onDestroy, so repeated calls are no-ops. from is passed
     * through to dfu.onDestroy.
     */
    private void destroyDFUObject(String from) {
        if (dfu != null) {
            dfu.onDestroy(from);
            dfu = null;
        }
    }
    /**
     * Returns "N/A" for device types other than the three Sollatek types, when the model is
     * missing, or when an exception is thrown.
     */
    private String getRelayTwoTitle(SmartDevice smartDevice) {
        try {
            if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                SollatekFDE sollatekFDE = getFDEModel(smartDevice);
                if (sollatekFDE != null) {
                    return getRelayTitle(sollatekFDE.getRelayTypeTwo());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                SollatekFDEx2V2 sollatekFDEx2V2 = getFDEx2V2Model(smartDevice);
                if (sollatekFDEx2V2 != null) {
                    return getRelayTitle(sollatekFDEx2V2.getRelayTypeTwo());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                SollatekFDEx3 sollatekFDEx3 = getFDEx3Model(smartDevice);
                if (sollatekFDEx3 != null) {
                    return getRelayTitle(sollatekFDEx3.getRelayTypeTwo());
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }

        return  "N/A";
    }
    private String getRelayThreeTitle(SmartDevice smartDevice) {
        try {
            if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                SollatekFDE sollatekFDE = getFDEModel(smartDevice);
                if (sollatekFDE != null) {
                    return getRelayTitle(sollatekFDE.getRelayTypeThree());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                SollatekFDEx2V2 sollatekFDEx2V2 = getFDEx2V2Model(smartDevice);
                if (sollatekFDEx2V2 != null) {
                    return getRelayTitle(sollatekFDEx2V2.getRelayTypeThree());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                SollatekFDEx3 sollatekFDEx3 = getFDEx3Model(smartDevice);
                if (sollatekFDEx3 != null) {
                    return getRelayTitle(sollatekFDEx3.getRelayTypeThree());
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
        return  "N/A";
    }
    /**
     * Relay types 0 to 6 map to titles. Any other value gives an empty string, not "N/A".
     */
    private String getRelayTitle(int relayType) {
        String title = "";
        switch (relayType) {
            case 0:
                title = "N/A";
                break;
            case 1:
                title = "Compressor";
                break;
            case 2:
                title = "Evap Fan";
                break;
            case 3:
                title = "Cond Fan";
                break;
            case 4:
                title = "Light";
                break;
            case 5:
                title = "Heater";
                break;
            case 6:
                title = "Other";
                break;
        }
        return title;
    }
    private int getRelayTwoIcon(SmartDevice smartDevice) {
        try {
            if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                SollatekFDE sollatekFDE = getFDEModel(smartDevice);
                if (sollatekFDE != null) {
                    return getRelayIcon(sollatekFDE.getRelayTypeTwo());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                SollatekFDEx2V2 sollatekFDEx2V2 = getFDEx2V2Model(smartDevice);
                if (sollatekFDEx2V2 != null) {
                    return getRelayIcon(sollatekFDEx2V2.getRelayTypeTwo());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                SollatekFDEx3 sollatekFDEx3 = getFDEx3Model(smartDevice);
                if (sollatekFDEx3 != null) {
                    return getRelayIcon(sollatekFDEx3.getRelayTypeTwo());
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }

        // Relay two falls back to the light icon for other device types or a missing model.
        return R.drawable.ic_light;
    }
    private int getRelayThreeIcon(SmartDevice smartDevice) {
        try {
            if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDE) {
                SollatekFDE sollatekFDE = getFDEModel(smartDevice);
                if (sollatekFDE != null) {
                    return getRelayIcon(sollatekFDE.getRelayTypeThree());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx2_V2) {
                SollatekFDEx2V2 sollatekFDEx2V2 = getFDEx2V2Model(smartDevice);
                if (sollatekFDEx2V2 != null) {
                    return getRelayIcon(sollatekFDEx2V2.getRelayTypeThree());
                }
            } else if (smartDevice.getSmartDeviceType() == SmartDeviceType.SollatekFDEx3) {
                SollatekFDEx3 sollatekFDEx3 = getFDEx3Model(smartDevice);
                if (sollatekFDEx3!=null) {
                    return getRelayIcon(sollatekFDEx3.getRelayTypeThree());
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
        // Relay three falls back to the heater icon, unlike relay two.
        return R.drawable.heater;
    }
    private int getRelayIcon(int relayType) {
        // N/A, light and other relays fall back to the light icon
        int icon = R.drawable.ic_light;
        switch (relayType) {
            case 1:
                icon = R.drawable.ic_compressor;
                break;
            case 2:
            case 3:
                icon = R.drawable.ic_fan;
                break;
            case 5:
                icon = R.drawable.heater;
                break;
        }
        return icon;
    }
    /**
     * Each level of the model chain is null-checked. Any missing level returns null, and the
     * callers then fall back to their defaults.
     */
    private SollatekFDE getFDEModel(SmartDevice smartDevice) {
        try {
            if (smartDevice != null
                    && smartDevice.getSmartDeviceModel() != null
                    && smartDevice.getSmartDeviceModel().getSollatekDeviceModel() != null
                    && smartDevice.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFDE() != null) {
                return smartDevice.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFDE();
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
        return null;
    }
    private SollatekFDEx2V2 getFDEx2V2Model(SmartDevice smartDevice) {
        try {
            if (smartDevice != null
                    && smartDevice.getSmartDeviceModel() != null
                    && smartDevice.getSmartDeviceModel().getSollatekDeviceModel() != null) {
                SollatekFDEx2V2 sollatekFDEx2V2 = smartDevice.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFDEx2V2();
                if (sollatekFDEx2V2 != null) {
                    return sollatekFDEx2V2;
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
        return null;
    }

    private SollatekFDEx3 getFDEx3Model(SmartDevice smartDevice) {
        try {
            if (smartDevice != null
                    && smartDevice.getSmartDeviceModel() != null
                    && smartDevice.getSmartDeviceModel().getSollatekDeviceModel() != null) {
                SollatekFDEx3 sollatekFDEx3 = smartDevice.getSmartDeviceModel().getSollatekDeviceModel().getSollatekFDEx3();
                if (sollatekFDEx3 != null) {
                    return sollatekFDEx3;
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }
        return null;
    }

    private BroadcastReceiver gpsStatusReceiver;
    private void redirectToGpsSettings(Context context) {
        // Create an implicit intent to open GPS location settings
        Intent gpsSettingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        // Check if there's an activity that can handle this intent
        if (gpsSettingsIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(gpsSettingsIntent);
        } else {
            // Handle the case where no activity can handle the intent
            Toast.makeText(context, "Unable to open GPS settings", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without GPS the method returns early, so no scan starts. The dialog button opens
        // location settings, and onResume runs again when the user comes back.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGPSEnabled) {
            String textGPS = language.get("EnableGps", "Enable GPS to improve the efficiency of BLE device scanning");
            String textGPSButton = language.get("TurnOnGPS", "Turn On GPS");
            WHUtils.errorDialog(SmartDeviceDetails.this, textGPS, -1, (dialogInterface, i) -> redirectToGpsSettings(SmartDeviceDetails.this), textGPSButton);
            return;
        }

        // BLUETOOTH
        if (BluetoothUtils.isBluetoothOn(SmartDeviceDetails.this)) {
            showScanList(deviceModel.getSmartDeviceMacAddress());
        } else {
            BluetoothUtils.askUserToEnableBluetoothIfNeeded(SmartDeviceDetails.this);
        }
    }

    @Override
    protected void onDestroy() {
        MyBugfender.Log.w(SmartDeviceDetails.class.getSimpleName(),"onDestroy");

        // State flags are reset before teardown so callbacks that arrive late see nothing in
        // progress.
        isFirmwareUpdateAvailable = false;
        if (mScanner != null) {
            mScanner.onDestroy();
        }

        try {
            destroyManagerObject();
        } catch ( Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }

        isRemoteCommandRunning = false;
        try {
            // unregisterReceiver throws if the receiver is not registered. The exception is logged
            // so that super.onDestroy still runs.
            unregisterReceiver(gpsStatusReceiver);
        } catch (Exception e) {
            MyBugfender.Log.e(SmartDeviceDetails.class.getSimpleName(), e);
        }

        super.onDestroy();
    }

}
