/*
 * Empties WhiteListDevice and refills it from the server one page at a time. doWork requests page
 * 1 with the stored token, user name, Wi-Fi MAC and page number, and takes the page count from
 * that answer. It then walks the remaining pages, and insertWhitelistPage writes each page's rows
 * in its own transaction. A failed request, a parse error or an insert error ends the work with
 * failure. Pages already written stay in the table, and later ones are never fetched.
 */
package com.selberex.warehouseapp.login;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.networkUtil.ApiConstants;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.DefaultPassword;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.sqlite.SQLiteHelper;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWhiteListDeviceModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Worker that rebuilds the WhiteListDevice table (the devices and passwords this user may
 * configure) from the server's paged list, as UnassignedWorker does for unassigned devices.
 * Progress is reported under KEY_PROGRESS and KEY_PROGRESS_MSG; failure output carries
 * KEY_ERROR_MESSAGE.
 */
public class WhitelistWorker extends Worker {

    private static final String TAG = "WhitelistWorker";
    private static final String ERROR = "Failed to download whitelist devices.";

    public WhitelistWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Every exception below, including the RuntimeException rethrown by insertWhitelistPage,
        // reaches the catch and becomes the same failure output.
        try {
            Context context = getApplicationContext();
            int prefixIndex = getInputData().getInt(SyncKeys.KEY_PREFIX_INDEX, 0);
            String username = getInputData().getString(SyncKeys.KEY_USERNAME);
            setProgress(context, "Downloading whitelist devices...", 20);

            SQLiteDatabase db = SQLiteHelper.getWritableDatabaseInstance(context);
            // The table is emptied before the first request, so devices missing from the new list
            // do not survive. If the download then fails, only the pages written so far remain.
            db.execSQL("DELETE FROM WhiteListDevice");

            String baseUrl = Config.getBaseURL(context, prefixIndex);
            WHApiCallbackImpl apiCallback = new WHApiCallbackImpl(baseUrl, context);

            // pageCount is taken from page 1; the first request always runs.
            int pageCount = 1;
            // When page 1 reports a pageCount of 0 or 1, the loop stops after that page.
            for (int currentPage = 1; currentPage <= pageCount; currentPage++) {
                Map<String, String> params = new HashMap<>();
                params.put("bdToken", SPreferences.getBdToken(context));
                params.put("userName", username);
                params.put("gwMAC", Utils.getWIFIMacAddress(context));
                params.put("PageNumber", Integer.toString(currentPage));

                HttpModel httpModel = apiCallback.callWhileListDevices(baseUrl + ApiConstants.URL.WHITE_LIST_DEVICE_URL, params);
                // A null result, a recorded exception or an unsuccessful status each stop the loop
                // and fail the work.
                if (httpModel == null || httpModel.getException() != null || !httpModel.isSuccess()) {
                    return Result.failure(new Data.Builder().putString(SyncKeys.KEY_ERROR_MESSAGE, ERROR).build());
                }
                JSONObject jsonObject = new JSONObject(httpModel.getResponse());
                if (currentPage == 1) {
                    // Later pages never change the count; a missing field means a single page.
                    pageCount = jsonObject.optInt("pageCount", 1);
                }
                // After this page is stored, progress is 20 + currentPage*30/pageCount in integer
                // math. With 4 pages it reads 27, 35, 42 and 50. The divisor is kept at least 1,
                // so a count of 0 gives 50 after page 1.
                insertWhitelistPage(db, jsonObject.optJSONArray("whitelist"));

                // Progress moves from 20 to 50, between login and the unassigned download.
                setProgress(context, "Downloading whitelist device list " + currentPage + "/" + pageCount,
                        20 + (currentPage * 30 / Math.max(pageCount, 1)));
            }
            return Result.success(new Data.Builder()
                    .putString(SyncKeys.KEY_PROGRESS_MSG, "Whitelist download complete").build());
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            return Result.failure(new Data.Builder().putString(SyncKeys.KEY_ERROR_MESSAGE, ERROR).build());
        }
    }

    private void setProgress(Context context, String message, int progress) {
        setProgressAsync(new Data.Builder()
                .putString(SyncKeys.KEY_PROGRESS_MSG, message)
                .putInt(SyncKeys.KEY_PROGRESS, progress)
                .build());
    }

    /**
     * Each device is a positional JSON array; the first row of the array is a header and is
     * skipped. The page is written in one transaction.
     */
    private void insertWhitelistPage(SQLiteDatabase db, JSONArray devices) {
        // A null array, an empty one or one holding only the header row writes nothing and opens
        // no transaction.
        if (devices == null || devices.length() <= 1) return;
        // One compiled statement is reused for every row and closed by the try-with-resources.
        // With INSERT OR REPLACE, a row that clashes with an existing key replaces it instead of
        // failing the page.
        try (SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE into WhiteListDevice (SmartDeviceId,SmartDeviceTypeId,SerialNumber,MacAddress,IBeaconUuid,IBeaconMajor,IBeaconMinor,EddystoneUid,EddystoneNameSpace,EddystoneURL,PrimarySASToken,SecondarySASToken,PasswordFlag,DefaultPassword,PasswordGroup1,PasswordGroup2,PasswordGroup3,PasswordGroup4,PasswordGroup5,CoolerId,LastRecordEventTime,ShippingId,AccessToken,StaticMac,DoubleDoorStatus) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);")) {
            db.beginTransaction();
            // Index 0 is the header, so rows start at 1; entries that are not arrays are skipped.
            for (int i = 1; i < devices.length(); i++) {
                JSONArray item = devices.optJSONArray(i);
                if (item == null) continue;
                SqLiteWhiteListDeviceModel model = new SqLiteWhiteListDeviceModel();
                // Positions 0 to 20 fill the columns in this order. Where a row is shorter, optInt
                // gives 0 and optString gives its fallback.
                model.setSmartDeviceId(item.optInt(0));
                model.setSmartDeviceTypeId(item.optInt(1));
                model.setSerialNumber(item.optString(2, ""));
                model.setMacAddress(item.optString(3, ""));
                model.setIBeaconUuid(item.optString(4, ""));
                model.setIBeaconMajor(item.optInt(5));
                model.setIBeaconMinor(item.optInt(6));
                model.setEddystoneUid(item.optString(7, ""));
                model.setEddystoneNameSpace(item.optString(8, ""));
                model.setEddystoneURL(item.optString(9, ""));
                model.setPrimarySASToken(item.optString(10, ""));
                model.setSecondrySASToken(item.optString(11, ""));
                // PasswordFlag, ShippingId, StaticMac and DoubleDoorStatus are not read from the
                // row; they are written as 0 or empty.
                model.setPasswordFlag(0);
                // A row without position 12 gets the library's default password instead of an
                // empty string.
                model.setDefaultPassword(item.optString(12, DefaultPassword.PWD_DEFAULT.getPassword()));
                model.setPasswordGroup1(item.optString(13, ""));
                model.setPasswordGroup2(item.optString(14, ""));
                model.setPasswordGroup3(item.optString(15, ""));
                model.setPasswordGroup4(item.optString(16, ""));
                model.setPasswordGroup5(item.optString(17, ""));
                model.setCoolerId(item.optString(18, ""));
                model.setLastRecordEventTime(item.optString(19, ""));
                model.setShippingId("");
                model.setAccessToken(item.optString(20, ""));
                model.setStaticMac("");
                model.setDoubleDoorStatus(0);
                model.saveStatement(stmt);
            }
            // Reached only after every row is saved. An exception skips it, so endTransaction
            // rolls back the whole page.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            // Rethrown so that doWork's catch turns it into the failure result.
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }
}
