package com.selberex.warehouseapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.networkUtil.ApiConstants;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.model.HttpModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Reports the firmware version of a device after a firmware update. Versions are kept until the
 * server has taken them, so a report made offline goes out on the next pass; FirmwareUploadReceiver
 * starts a pass.
 */
public class UploadFirmware {

    private static final String TAG = "UploadFirmware";
    private static final String PREFS = "FirmwareUpload";
    private static final Object LOCK = new Object();

    /**
     * True while a pass runs; FirmwareUploadReceiver starts no second one.
     */
    public boolean isUploadInProgress = false;

    /**
     * Keeps the device's new firmware version for the next upload pass.
     */
    public void saveFirmwareVersion(Context context, String macAddress, String firmware) {
        synchronized (LOCK) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(macAddress, firmware).apply();
        }
    }

    /**
     * Uploads every kept version on a background thread, through DataUploader.ashx, and forgets
     * each one the server accepted.
     */
    public void checkForAvailableRecordsToUpload(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (preferences.getAll().isEmpty()) return;
        isUploadInProgress = true;
        new Thread(() -> {
            try {
                String baseUrl = Config.getBaseURL(context, SPreferences.getPrefix_Index(context));
                WHApiCallbackImpl apiCallback = new WHApiCallbackImpl(baseUrl, context);
                for (Map.Entry<String, ?> record : preferences.getAll().entrySet()) {
                    Map<String, String> params = new HashMap<>();
                    params.put(ApiConstants.RQ_KEY.BD_TOKEN, SPreferences.getBdToken(context));
                    params.put(ApiConstants.RQ_KEY.USERNAME, SPreferences.getUserName(context));
                    params.put(ApiConstants.RQ_KEY.MAC_ADDRESS_FW, record.getKey());
                    params.put(ApiConstants.RQ_KEY.FIRMWARE, String.valueOf(record.getValue()));
                    HttpModel httpModel = apiCallback.dataUpload(baseUrl + ApiConstants.URL.DATA_UPLOAD, params,
                            RequestBody.create(MediaType.parse("application/octet-stream"), new byte[0]));
                    if (httpModel != null && httpModel.isSuccess())
                        synchronized (LOCK) {
                            if (String.valueOf(record.getValue()).equals(preferences.getString(record.getKey(), null)))
                                preferences.edit().remove(record.getKey()).apply();
                        }
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            } finally {
                isUploadInProgress = false;
            }
        }).start();
    }
}
