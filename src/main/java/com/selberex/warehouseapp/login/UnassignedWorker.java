/*
 * WorkManager worker that downloads the paged list of unassigned devices into the UnassignedDevice
 * table. It first clears that table, plus several log tables on reset, then requests pages from 1
 * up to the page count reported by the first response. For each page it removes linked devices and
 * rows of other users, inserts the page in its own transaction and publishes progress. Any failure
 * ends with `Result.failure` carrying an error message, while pages already committed stay in the
 * table.
 */
package com.selberex.warehouseapp.login;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.DefaultPassword;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.sqlite.SQLiteHelper;
import com.lelibrary.androidlelibrary.sqlite.SqLiteUnassignedDeviceModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnassignedWorker extends Worker {

    private static final String TAG = "UnassignedWorker";

    public UnassignedWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // Publishes an initial 5% progress before any database or network work starts.
            setProgressAsync(new Data.Builder()
                    .putString(SyncKeys.KEY_PROGRESS_MSG, "Downloading unassigned devices...")
                    .putInt(SyncKeys.KEY_PROGRESS, 5)
                    .build());

            Context context = getApplicationContext();
            // Missing inputs default to prefix 0, no reset and a null user name, which is then
            // sent as is in each request.
            int prefixIndex = getInputData().getInt(SyncKeys.KEY_PREFIX_INDEX, 0);
            boolean isResetNeeded = getInputData().getBoolean(SyncKeys.KEY_IS_RESET_NEEDED, false);
            String username = getInputData().getString(SyncKeys.KEY_USERNAME);

            SQLiteDatabase db = SQLiteHelper.getWritableDatabaseInstance(context);
            // Runs before any download, so a failed download still leaves the unassigned table
            // empty.
            clearUnassignedTables(db, isResetNeeded);

            String baseUrl = Config.getBaseURL(getApplicationContext(), prefixIndex);
            WHApiCallbackImpl apiCallback = new WHApiCallbackImpl(baseUrl, getApplicationContext());

            // Starts at 1 so the first request always happens; the real count replaces it once
            // page 1 is read.
            int pageCount = 1;
            int currentPage = 1;

            while (currentPage <= pageCount) {
                Map<String, String> params = new HashMap<>();
                params.put("bdToken", SPreferences.getBdToken(getApplicationContext()));
                params.put("userName", username);
                params.put("pageNumber", Integer.toString(currentPage));
                Log.d(TAG, "doWork: params => " + params);

                HttpModel httpModel = apiCallback.callUnassignedDevicesV3(baseUrl, params);
                // Only a null model or a recorded exception counts as failure here. A body that is
                // not valid JSON throws below and also ends in failure through the outer catch.
                if (httpModel == null || httpModel.getException() != null) {
                    return Result.failure(new Data.Builder()
                            .putString(SyncKeys.KEY_ERROR_MESSAGE, "Failed to download unassigned devices.")
                            .build());
                }

                JSONObject jsonObject = new JSONObject(httpModel.getResponse());
                if (currentPage == 1) {
                    // The page count is read only from the first page. A count of 0 ends
                    // successfully without inserting anything from that page.
                    pageCount = jsonObject.optInt("pageCount", 1);
                    if(pageCount == 0) {
                        return Result.success(new Data.Builder()
                                .putString(SyncKeys.KEY_PROGRESS_MSG, "Unassigned download complete")
                                .build());
                    }
                }

                // Saved after every page, so the last page's value wins; a missing field stores an
                // empty string.
                String sentOn = jsonObject.optString("sentOn");
                SPreferences.setLastSentOn(getApplicationContext(), sentOn);

                Log.d(TAG, "doWork: Unassigned pageCount => " + pageCount);
                // Removal runs before insertion, so a device that is both linked and listed on the
                // same page stays inserted.
                removeLinkedDevicesFromUnassigned(db, jsonObject);
                insertUnassignedPage(db, jsonObject);

                // Integer math maps pages onto 60–90%. With 4 pages, page 1 gives 60 + 30/4 = 67
                // and page 4 gives 90.
                int progress = 60 + (currentPage * 30 / pageCount);
                Log.d(TAG, "doWork: progress => " + progress);
                setProgressAsync(new Data.Builder()
                        .putString(SyncKeys.KEY_PROGRESS_MSG, "Downloading unassigned device list " + currentPage + "/" + pageCount)
                        .putInt(SyncKeys.KEY_PROGRESS, progress)
                        .build());

                currentPage++;
            }

            return Result.success(new Data.Builder()
                    .putString(SyncKeys.KEY_PROGRESS_MSG, "Unassigned download complete")
                    .build());

        } catch (Exception e) {
            return Result.failure(new Data.Builder()
                    .putString(SyncKeys.KEY_ERROR_MESSAGE, "Failed to download unassigned devices.")
                    .build());
        }
    }

    /**
     * Always empties UnassignedDevice; on reset it also empties the command and log tables. An
     * error is logged and rolls the whole transaction back, but the worker continues.
     */
    private void clearUnassignedTables(SQLiteDatabase db, boolean isResetNeeded) {
        db.beginTransaction();
        try {
            String queryTran = "DELETE FROM UnassignedDevice";
            db.execSQL(queryTran);

            if (isResetNeeded) {
                db.execSQL("DELETE FROM DeviceCommand");
                db.execSQL("DELETE FROM WarehouseDownloadLog");
                db.execSQL("DELETE FROM WarehouseRemoveAssociationLog");
                db.execSQL("DELETE FROM SuccessAssociatedDevice");
                db.execSQL("DELETE FROM FailAssignedDevice");
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            MyBugfender.Log.e("DB_CLEAR_UNASSIGNED", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns without writing when "devices" is absent, null, not an array, or empty.
     */
    private void insertUnassignedPage(SQLiteDatabase db, JSONObject jsonObject) {
        if (!jsonObject.has("devices") || jsonObject.isNull("devices")) {
            return;
        }

        JSONArray devicesArray = jsonObject.optJSONArray("devices");
        if (devicesArray == null || devicesArray.length() == 0) {
            return;
        }

        // Each device entry is a positional JSON array whose indexes 0–19 map onto the model
        // fields below.
        try (SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE into UnassignedDevice (SmartDeviceId,SmartDeviceTypeId,SerialNumber,MacAddress,IBeaconUuid,IBeaconMajor,IBeaconMinor,EddystoneUid,EddystoneNameSpace,EddystoneURL,PrimarySASToken,SecondarySASToken,UserId,DefaultPassword,PasswordGroup1,PasswordGroup2,PasswordGroup3,PasswordGroup4,PasswordGroup5,LastRecordEventTime,ShippingId,AccessToken,StaticMac) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?);")) {

            Log.d(TAG, "insertUnassignedPage: size => " + devicesArray.length());
            // The whole page is written in one transaction; an error rolls back the page and
            // fails the download.
            db.beginTransaction();
            for (int i = 0; i < devicesArray.length(); i++) {
                if (i == 0) continue; // the first entry is skipped
                JSONArray item = devicesArray.optJSONArray(i);
                if (item == null) continue;

                SqLiteUnassignedDeviceModel model = new SqLiteUnassignedDeviceModel();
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
                // UserId comes from the logged-in user rather than from the server entry, which
                // keeps inserted rows out of the other-user cleanup.
                model.setUserId(SPreferences.getUserId(getApplicationContext()));
                // A missing password at index 12 falls back to the library's default password.
                model.setDefaultPassword(item.optString(12, DefaultPassword.PWD_DEFAULT.getPassword()));
                model.setPasswordGroup1(item.optString(13, ""));
                model.setPasswordGroup2(item.optString(14, ""));
                model.setPasswordGroup3(item.optString(15, ""));
                model.setPasswordGroup4(item.optString(16, ""));
                model.setPasswordGroup5(item.optString(17, ""));
                model.setShippingId(item.optString(18, ""));
                model.setStaticMac(item.optString(19, ""));

                model.saveStatement(stmt);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            // Rethrowing makes `doWork` return failure; pages from earlier loop passes were
            // committed in their own transactions and remain.
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Any error here is logged and swallowed, so cleanup failures never stop the download.
     */
    private void removeLinkedDevicesFromUnassigned(SQLiteDatabase db, JSONObject jsonObject) {
        try {
            if (!jsonObject.has("linkedDevices") || jsonObject.isNull("linkedDevices")) {
                return;
            }

            JSONArray linkedArray = jsonObject.optJSONArray("linkedDevices");
            if (linkedArray == null || linkedArray.length() == 0) {
                return;
            }

            // Builds a comma-separated id list; [12, 40] gives "12,40". Non-numeric entries become
            // 0 through `optInt`.
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < linkedArray.length(); i++) {
                if (i > 0) ids.append(",");
                ids.append(linkedArray.optInt(i));
            }

            String deleteQuery = "DELETE FROM UnassignedDevice WHERE SmartDeviceId IN (" + ids + ")";
            if (!TextUtils.isEmpty(ids))
                db.execSQL(deleteQuery);


            // Removes rows saved for any other user. It runs only when the page carries a
            // non-empty linkedDevices array, because the early returns above skip it otherwise.
            String removeWrongUser = "DELETE FROM UnassignedDevice WHERE UserId <> " + SPreferences.getUserId(getApplicationContext());
            db.execSQL(removeWrongUser);
            Log.d(TAG, "removeLinkedDevicesFromUnassigned: query => " + removeWrongUser);
        } catch (Exception e) {
            MyBugfender.Log.e("UNASSIGNED_CLEANUP", e);
        }
    }
}
