/*
 * Syncs the smart device type catalogue from the server into the local SmartDeviceType table and
 * downloads the firmware and boot-code files it refers to. `run` can first clear the table, then
 * builds the API client and fetches the list. `setSmartDeviceTypeResponse` parses the records and
 * inserts or updates rows matched by serial number prefix, queuing file URLs for `downloadFile`.
 * Work can be halted through `onDestroy` or a stored stop preference, both read by `canStop`. The
 * client in `vhApiCallback` is created in `run` and must exist before the request and download
 * methods use it.
 */
package com.selberex.warehouseapp.login;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.util.WHUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.FileUtils;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.sqlite.SQLiteHelper;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSmartDeviceTypeModel;

import java.io.File;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Meant to run on a worker thread; `onDestroy` may be called from another thread to ask it to
 * stop.
 */
public class SmartDeviceTypeManager implements Runnable {

    private static final String TAG = "SmartDeviceTypeManager";
    /**
     * `mSmartDeviceTypeEnabled` gates the whole sync; `mExtraReleaseDataEnabled` additionally
     * wipes the SmartDeviceType table before fetching.
     */
    private boolean mSmartDeviceTypeEnabled, mExtraReleaseDataEnabled;
    private WHApiCallbackImpl vhApiCallback = null;
    /**
     * Volatile because `onDestroy` writes it from a different thread than the one running `run`,
     * which must see the change.
     */
    private volatile boolean mStopManager;

    private Context mContext;
    /**
     * Selects the base URL for the list request only; firmware download URLs are built with the
     * prefix index stored in preferences instead.
     */
    private int mPrefixIndex;

    /**
     * `isResetNeeded` becomes the table-wipe flag and `isSmartTypeUpdateNeeded` becomes the
     * sync-enabled flag.
     */
    SmartDeviceTypeManager(Context context, int prefixIndex,
                           boolean isResetNeeded, boolean isSmartTypeUpdateNeeded) {
        MyBugfender.Log.d(TAG, "SmartDeviceTypeManager onCreate!", 4);
        this.mContext = context;
        this.mPrefixIndex = prefixIndex;
        this.mExtraReleaseDataEnabled = isResetNeeded;
        this.mSmartDeviceTypeEnabled = isSmartTypeUpdateNeeded;

    }

    /**
     * When sync is disabled, only logs. Every early return skips the final "Stopping" log, and any
     * exception is logged rather than propagated.
     */
    @Override
    public void run() {
        try {
            if (mSmartDeviceTypeEnabled) {
                if (mExtraReleaseDataEnabled) {
                    SQLiteDatabase db = SQLiteHelper.getWritableDatabaseInstance(mContext);
                    // The wipe happens before the network check, so a reset run without
                    // connectivity leaves the table empty until a later successful sync.
                    db.execSQL("DELETE FROM  SmartDeviceType");
                }
                // Must be assigned before `getSmartDeviceTypeResponse` and `downloadFile`, which
                // both call through this client.
                vhApiCallback = new WHApiCallbackImpl(Config.getBaseURL(mContext, mPrefixIndex), mContext);
                if (!Utils.isNetworkAvailable(mContext))
                    return;
                HttpModel httpModel = getSmartDeviceTypeResponse();
                if (httpModel == null) return;
                if (httpModel.getStatusCode() != HttpURLConnection.HTTP_OK) return;
                if (!setSmartDeviceTypeResponse(httpModel)) return;
            }

            if (canStop()) return;

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        MyBugfender.Log.d(TAG, "SmartDeviceTypeManager Stopping!");
    }

    /**
     * Asks for up to 1000 types starting at offset 0 in a single request. Returns null when
     * offline, even though `run` already checked, because connectivity can drop in between.
     */
    private synchronized HttpModel getSmartDeviceTypeResponse() {
        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("AsArray", "0");
        urlParams.put("action", "list");
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("start", "0");
        bodyParams.put("limit", "1000");
        bodyParams.put("bdToken", SPreferences.getBdToken(mContext));
        // The user name is URL-encoded before being placed in the body, while the token is sent as
        // stored.
        bodyParams.put("userName", Utils.getURLEncode(SPreferences.getUserName(mContext)));
        bodyParams.put("isFirmwareAvailable", "true");
        String url = Config.getBaseURL(mContext, mPrefixIndex) + "Controllers/SmartDeviceType.ashx?";


        if (Utils.isNetworkAvailable(mContext))
            return vhApiCallback.callSmartDeviceType(url, bodyParams, urlParams);
        else
            return null;
    }

    /**
     * Returns false when a stop is requested, the model is null, the body is empty or lacks a
     * "records" key, or parsing the outer JSON throws. Returns true when "records" is null, which
     * changes nothing. It also returns true when the inner processing throws, since that error is
     * only logged.
     */
    private synchronized boolean setSmartDeviceTypeResponse(HttpModel httpModel) {
        if (canStop()) {
            return false;
        }
        if (httpModel == null) return false;

        try {
            // A transport exception is only logged; parsing still proceeds with whatever response
            // text is present.
            if (httpModel.getException() != null) MyBugfender.Log.e(TAG, httpModel.getException());
            if (TextUtils.isEmpty(httpModel.getResponse())) return false;
            JSONObject jsonObj = new JSONObject(httpModel.getResponse());
            if (!jsonObj.has("records")) return false;
            if (!jsonObj.isNull("records")) {
                JSONArray smartTypeArray = jsonObj.getJSONArray("records");
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<SqLiteSmartDeviceTypeModel>>() {
                    }.getType();

                    ArrayList<String> dFUFilePaths = new ArrayList<>();
                    ArrayList<String> bootFilePaths = new ArrayList<>();

                    // Gson maps each record's JSON fields onto a model by field name. An empty
                    // array yields an empty list, and the loop also guards against a null result.
                    ArrayList<SqLiteSmartDeviceTypeModel> smartTypeModels = gson.fromJson(smartTypeArray.toString(), listType);

                    for (int i = 0; smartTypeModels != null && i < smartTypeModels.size(); i++) {


                        SqLiteSmartDeviceTypeModel smartDeviceTypeModel = smartTypeModels.get(i);

                        String modifiedOn = smartDeviceTypeModel.getModifiedOn();
                        int smartDeviceTypeId = smartDeviceTypeModel.getSmartDeviceTypeId();
                        String name = smartDeviceTypeModel.getName();
                        boolean hasCabinetHealth = smartDeviceTypeModel.getHasCabinetHealth();
                        boolean hasPowerSensor = smartDeviceTypeModel.getHasPowerSensor();
                        boolean hasGPS = smartDeviceTypeModel.getHasGPS();
                        boolean hasVision = smartDeviceTypeModel.getHasVision();
                        String reference = smartDeviceTypeModel.getReference();
                        String serialNumberPrefix = smartDeviceTypeModel.getSerialNumberPrefix();
                        int hwMajor = smartDeviceTypeModel.getHwMajor();
                        int hwMinor = smartDeviceTypeModel.getHwMinor();
                        double latestFirmware = smartDeviceTypeModel.getLatestFirmware();
                        String createdOn = smartDeviceTypeModel.getCreatedOn();
                        String fileName = smartDeviceTypeModel.getFileName();
                        float latestSTMFirmware = smartDeviceTypeModel.getLatestSTMFirmware();
                        String stmFileName = smartDeviceTypeModel.getSTMFileName();
                        String macAddressFrom = smartDeviceTypeModel.getMacAddressFrom();
                        String macAddressTo = smartDeviceTypeModel.getMacAddressTo();
                        String zipFileName = smartDeviceTypeModel.getZIPFileName();
                        String bootCodeFileName = smartDeviceTypeModel.getBootCodeFileName();
                        // Stays empty unless the record names a ZIP file; for example, zipFileName
                        // "a.zip" gives base URL + "Firmware/a.zip". An empty URL is never queued.
                        String Url = "";
                        if (!TextUtils.isEmpty(zipFileName)) {
                            Url = Config.getBaseURL(mContext, SPreferences.getPrefix_Index(mContext)) + "Firmware/" + zipFileName;
                        }

                        String bootFileUrl = "";
                        if (!TextUtils.isEmpty(bootCodeFileName)) {
                            bootFileUrl = Config.getBaseURL(mContext, SPreferences.getPrefix_Index(mContext)) + "Firmware/" + bootCodeFileName;
                        }

                        SqLiteSmartDeviceTypeModel sqLiteSmartDeviceTypeModel = new SqLiteSmartDeviceTypeModel();
                        // A stored row is matched by serial number prefix, not by id; when several
                        // rows match, only the first is used below.
                        List<SqLiteSmartDeviceTypeModel> deviceTypeModelList = sqLiteSmartDeviceTypeModel.load(mContext,
                                " SerialNumberPrefix = ?",
                                new String[]{serialNumberPrefix});
                        // No stored row exists for this prefix, so a new row is inserted and both
                        // of its files are queued unconditionally.
                        if (deviceTypeModelList.isEmpty()) {
                            // The row id is set to the server's SmartDeviceTypeId, so local ids
                            // follow the server's.
                            sqLiteSmartDeviceTypeModel.setId(smartDeviceTypeId);
                            sqLiteSmartDeviceTypeModel.setSmartDeviceTypeId(smartDeviceTypeId);
                            sqLiteSmartDeviceTypeModel.setName(name);
                            sqLiteSmartDeviceTypeModel.setHasCabinetHealth(hasCabinetHealth);
                            sqLiteSmartDeviceTypeModel.setHasPowerSensor(hasPowerSensor);
                            sqLiteSmartDeviceTypeModel.setHasGPS(hasGPS);
                            sqLiteSmartDeviceTypeModel.setHasVision(hasVision);
                            sqLiteSmartDeviceTypeModel.setReference(reference);
                            sqLiteSmartDeviceTypeModel.setSerialNumberPrefix(serialNumberPrefix);
                            sqLiteSmartDeviceTypeModel.setHwMajor(hwMajor);
                            sqLiteSmartDeviceTypeModel.setHwMinor(hwMinor);
                            sqLiteSmartDeviceTypeModel.setLatestFirmware(latestFirmware);
                            sqLiteSmartDeviceTypeModel.setCreatedOn(createdOn);
                            sqLiteSmartDeviceTypeModel.setModifiedOn(modifiedOn);
                            sqLiteSmartDeviceTypeModel.setFileName(fileName);
                            // STM firmware version and file name are kept only for types with
                            // vision; other types store 0 and an empty name.
                            sqLiteSmartDeviceTypeModel.setLatestSTMFirmware(hasVision ? latestSTMFirmware : 0);
                            sqLiteSmartDeviceTypeModel.setSTMFileName(hasVision ? stmFileName : "");
                            sqLiteSmartDeviceTypeModel.setMacAddressFrom(macAddressFrom);
                            sqLiteSmartDeviceTypeModel.setMacAddressTo(macAddressTo);
                            sqLiteSmartDeviceTypeModel.setZIPFileName(zipFileName);
                            sqLiteSmartDeviceTypeModel.setBootCodeFileName(bootCodeFileName);

                            sqLiteSmartDeviceTypeModel.save(mContext);
                            if (!TextUtils.isEmpty(Url))
                                dFUFilePaths.add(Url);

                            if (!TextUtils.isEmpty(bootFileUrl))
                                bootFilePaths.add(bootFileUrl);
                        } else {
                            String fileZIPName = deviceTypeModelList.get(0).getZIPFileName();
                            String bootFileName = deviceTypeModelList.get(0).getBootCodeFileName();

                            SqLiteSmartDeviceTypeModel dbSmartTypeModels = deviceTypeModelList.get(0);
                            // ModifiedOn is compared as an exact string. A stored null counts as
                            // changed, so the row is rewritten.
                            if (dbSmartTypeModels.getModifiedOn() != null && dbSmartTypeModels.getModifiedOn().equals(modifiedOn)) {

                                // Unchanged type: download again only if the local file is missing
                                if (!TextUtils.isEmpty(fileZIPName) && fileZIPName.equals(zipFileName) && !TextUtils.isEmpty(zipFileName)) {
                                    // Uses the same name transform as `downloadFile`, so the
                                    // existence check looks at the exact path a download would
                                    // write.
                                    String path = WHUtils.getBaseFolder(mContext) + File.separator;
                                    path += Utils.GetModifiedHexFileName(zipFileName, true);
                                    File file = new File(path);
                                    if (!file.exists() && !TextUtils.isEmpty(Url))
                                        dFUFilePaths.add(Url);
                                }

                                // Same check as for the ZIP file but for boot code; a missing file
                                // is queued into the same list as the firmware ZIPs.
                                if (!TextUtils.isEmpty(bootFileName) && bootFileName.equals(bootCodeFileName) && !TextUtils.isEmpty(bootCodeFileName)) {
                                    String path = WHUtils.getBaseFolder(mContext) + File.separator;
                                    path += Utils.GetModifiedHexFileName(bootCodeFileName, true);
                                    File file = new File(path);
                                    if (!file.exists() && !TextUtils.isEmpty(bootFileUrl))
                                        dFUFilePaths.add(bootFileUrl);
                                }

                            } else {
                                // The server record changed, so every field of the stored row is
                                // overwritten and both files are queued again.
                                dbSmartTypeModels.setId(smartDeviceTypeId);
                                dbSmartTypeModels.setSmartDeviceTypeId(smartDeviceTypeId);
                                dbSmartTypeModels.setName(name);
                                dbSmartTypeModels.setHasCabinetHealth(hasCabinetHealth);
                                dbSmartTypeModels.setHasPowerSensor(hasPowerSensor);
                                dbSmartTypeModels.setHasGPS(hasGPS);
                                dbSmartTypeModels.setHasVision(hasVision);
                                dbSmartTypeModels.setReference(reference);
                                dbSmartTypeModels.setSerialNumberPrefix(serialNumberPrefix);
                                dbSmartTypeModels.setHwMajor(hwMajor);
                                dbSmartTypeModels.setHwMinor(hwMinor);
                                dbSmartTypeModels.setLatestFirmware(latestFirmware);
                                dbSmartTypeModels.setCreatedOn(createdOn);
                                dbSmartTypeModels.setModifiedOn(modifiedOn);
                                dbSmartTypeModels.setFileName(fileName);
                                dbSmartTypeModels.setLatestSTMFirmware(hasVision ? latestSTMFirmware : 0);
                                dbSmartTypeModels.setSTMFileName(hasVision ? stmFileName : "");
                                dbSmartTypeModels.setMacAddressFrom(macAddressFrom);
                                dbSmartTypeModels.setMacAddressTo(macAddressTo);
                                // Must run before `setZIPFileName`, because it reads the old ZIP
                                // name from the row to decide which local file to delete.
                                deletePreviousBinDFUFile(dbSmartTypeModels.getZIPFileName(), zipFileName);
                                dbSmartTypeModels.setZIPFileName(zipFileName);
                                dbSmartTypeModels.setBootCodeFileName(bootCodeFileName);
                                dbSmartTypeModels.save(mContext);
                                if (!TextUtils.isEmpty(Url))
                                    dFUFilePaths.add(Url);

                                if (!TextUtils.isEmpty(bootFileUrl))
                                    dFUFilePaths.add(bootFileUrl);
                            }
                        }
                    }
                    // Downloads start only after every row is saved and run one by one, the first
                    // list before the second; each download checks the stop flag first.
                    for (String url : dFUFilePaths)
                        downloadFile(url);

                    for (String url : bootFilePaths)
                        downloadFile(url);

                } catch (Exception e) {
                    MyBugfender.Log.e(TAG, e);
                }
            }
            return true;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return false;
    }

    /**
     * Deletes the old local firmware file only when a stored name exists and differs from the new
     * one. For example, old "v1.zip" and new "v2.zip" removes the file for v1, while equal names
     * keep it. It creates the base folder if missing, and failures are only logged.
     */
    private void deletePreviousBinDFUFile(String dbModifiedZipFileName, String zipFileName) {
        try {
            if (!TextUtils.isEmpty(dbModifiedZipFileName)) {
                if (!dbModifiedZipFileName.equals(zipFileName)) {
                    if (!WHUtils.getBaseFolder(mContext).exists())
                        WHUtils.getBaseFolder(mContext).mkdirs();
                    File file = new File(WHUtils.getBaseFolder(mContext) + File.separator
                            + Utils.GetModifiedHexFileName(dbModifiedZipFileName, true));
                    FileUtils.deleteFile(file, null);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * The file name is the text after the last '/', so ".../Firmware/a.zip" gives "a.zip". A URL
     * ending in '/' gives an empty name and is skipped. The file is written to the base folder
     * under the transformed name.
     */
    private synchronized void downloadFile(String fileUrl) {
        if (canStop()) return;
        String fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(fileName)) {
            Log.d(TAG, "downloadFile: File name is blank No need to download file");
            return;
        }
        String path = WHUtils.getBaseFolder(mContext) + File.separator;
        path += Utils.GetModifiedHexFileName(fileName, true);
        vhApiCallback.downloadFile(fileUrl, path);
    }

    /**
     * Stop is requested either by this instance's flag or by the shared stop preference, which can
     * affect every manager reading it.
     */
    private boolean canStop() {
        return mStopManager || SPreferences.getIsStop(mContext);
    }

    /**
     * Only raises the flag; a request or download already in progress is not interrupted, and the
     * flag takes effect at the next `canStop` check.
     */
    public void onDestroy() {
        this.mStopManager = true;
        MyBugfender.Log.d(TAG, "SmartDeviceTypeManager onDestroy!", 4);
    }
}
