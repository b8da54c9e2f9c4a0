/*
 * Performs login as a WorkManager job. It first rebuilds the local FDE and FFA parameter tables
 * inside one database transaction, then posts the credentials to the login endpoint of the server
 * chosen by the prefix index. A null response, a transport exception or HTTP 401 ends the job with
 * failure and a localized "error_message" in the output data. Otherwise the parsed LoginModel is
 * written to SPreferences and its smart device type configs are saved to SQLite. Progress is
 * published at 5 and at 10, and any unexpected exception yields a failure with no message.
 */
package com.selberex.warehouseapp.login;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.ffasetting.v2.model.MainParameter;
import com.selberex.warehouseapp.model.LoginModel;
import com.selberex.warehouseapp.model.SmartDeviceTypeConfigModel;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.util.AppInfoUtils;
import com.google.gson.Gson;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.model.Parameter;
import com.lelibrary.androidlelibrary.sqlite.SQLiteHelper;
import com.lelibrary.androidlelibrary.sqlite.SqLiteFFAParameterModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSmartDeviceTypeConfigModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginWorker extends Worker {

    private static final String TAG = "LoginWorker";
    /**
     * Source of localized error texts; each lookup passes a key together with the English default
     * text.
     */
    private final Language language = Language.getInstance();

    public LoginWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {

            // Observers read "progress_msg" and "progress"; this job publishes 5 before any work
            // and 10 after the session is stored.
            Data progress = new Data.Builder().putString("progress_msg", "Logging in...").putInt("progress", 5).build();
            setProgressAsync(progress);

            // prefix_index defaults to 0; username and password are null when the caller omitted
            // them, and are then put into the request map as nulls.
            int prefixIndex = getInputData().getInt("prefix_index", 0);
            String username = getInputData().getString("username");
            String password = getInputData().getString("password");
            Log.d(TAG, "doWork: prefixIndex => "+prefixIndex);

            long startTime = System.currentTimeMillis();
            SQLiteDatabase database = SQLiteHelper.getWritableDatabaseInstance(getApplicationContext());
            // Both tables are cleared and refilled in one transaction, so a failure after
            // beginTransaction leaves the previous rows in place once the transaction ends.
            try {
                database.beginTransaction();
                executeUpdateDeleteStatement(database,"DELETE FROM FDEParameterData");

                executeUpdateDeleteStatement(database,"DELETE FROM FFAParameterData");

                // Receives the same open database handle as the deletes above.
                Utils.getFDEParameterList(getApplicationContext(),database);

                addFFAParameters();

                database.setTransactionSuccessful();
            } catch (Exception exception) {
                MyBugfender.Log.e(TAG, exception);
            } finally {
                database.endTransaction();
            }

            Log.d(TAG, "doWork: DB Time Taken => "+(System.currentTimeMillis()-startTime));

            startTime = System.currentTimeMillis();
            // The prefix index selects the server; the same index is saved to preferences below
            // once login succeeds.
            String BASE_URL = Config.getBaseURL(getApplicationContext(), prefixIndex);

            WHApiCallbackImpl whApiCallback = new WHApiCallbackImpl(BASE_URL, getApplicationContext());

            // Request fields: the typed username goes under bdId, gwRegFlag and limit are fixed
            // values, and AppInfo is built with two values of "0.0".
            Map<String, String> map = new HashMap<>();
            map.put("bdId", username);
            map.put("password", password);
            map.put("gwMAC", Utils.getWIFIMacAddress(getApplicationContext()));
            map.put("gwRegFlag", "false");
            map.put("limit", "1");
            map.put("AppInfo", AppInfoUtils.getJsonString(getApplicationContext(), String.valueOf(0.0), String.valueOf(0.0)));

            HttpModel httpModel = whApiCallback.callLogin(BASE_URL, map);
            // A null result is reported with the same connectivity message as a transport
            // exception.
            if (httpModel == null) {
                return Result.failure(
                        new Data.Builder().putString("error_message", language.get("ServerConnectivityIssue", "Cannot connect to server, please try again.")).build()
                );
            }

            if (httpModel.getException() != null) {
                Log.d(TAG, "doWork: login exception => "+httpModel.getException());

                return Result.failure(
                        new Data.Builder().putString("error_message", language.get("ServerConnectivityIssue", "Cannot connect to server, please try again.")).build()
                );
            } else {
                Log.d(TAG, "doWork: Http Status Code "+httpModel.getStatusCode());
                // Only 401 is mapped to the wrong-credentials message; every other status code
                // goes on to parse the response body.
                if (httpModel.getStatusCode() == 401) {
                    return Result.failure(
                            new Data.Builder().putString("error_message", language.get("CorrectUserNamePassword", "No Valid users found that match specified information")).build()
                    );
                }
            }

            Log.d(TAG, "doWork: Login Time Taken => "+(System.currentTimeMillis()-startTime));
            startTime = System.currentTimeMillis();

            String response = httpModel.getResponse();
            // Gson returns null for a null or empty body, so the getters below then throw and the
            // outer catch returns a failure without an error_message.
            LoginModel loginModel = new Gson().fromJson(response, LoginModel.class);

            // The stored user name comes from the server response, while the password stored is
            // the one typed in; isStop is reset to false on each login.
            SPreferences.setPrefix_Index(getApplicationContext(), prefixIndex);
            SPreferences.setUserName(getApplicationContext(), loginModel.getUserName());
            SPreferences.setPassword(getApplicationContext(), password);
            SPreferences.setUserId(getApplicationContext(), loginModel.getUserId());
            SPreferences.setLastLogin(getApplicationContext());
            SPreferences.setBdToken(getApplicationContext(), loginModel.getBdToken());
            SPreferences.setRoleName(getApplicationContext(), loginModel.getRoleName());
            SPreferences.setClientCode(getApplicationContext(), loginModel.getClientCode());
            SPreferences.setIsStop(getApplicationContext(), false);

            Utils.sendBugfenderInfo(loginModel.getUserId(), username);

            Log.d(TAG, "doWork: SP Time Taken => "+(System.currentTimeMillis()-startTime));

            progress = new Data.Builder().putString("progress_msg", "Login successful").putInt("progress", 10).build();
            setProgressAsync(progress);

            // Runs after "Login successful" was published, so an exception here still ends the job
            // with failure.
            saveSmartDeviceTypeConfigModel(loginModel);


            return Result.success();
        } catch (Exception e) {
            // Covers parse errors and anything thrown while saving; the output data has no
            // error_message, so observers need their own fallback text.
            MyBugfender.Log.e(TAG, e);
            return Result.failure();
        }
    }

    /**
     * Writes each smart device type config from the login response to SQLite, one row per entry;
     * with a null or empty list nothing is saved after the initial delete.
     */
    private void saveSmartDeviceTypeConfigModel(LoginModel loginModel) {
        new SqLiteSmartDeviceTypeConfigModel().delete(getApplicationContext());
        // Logs true when the response carries no configs.
        Log.d(TAG, "setLoginResponse: SqLiteSmartDeviceTypeConfigModel => " + (loginModel.getSmartDeviceTypeConfig() == null || loginModel.getSmartDeviceTypeConfig().isEmpty()));
        if (loginModel.getSmartDeviceTypeConfig() != null && !loginModel.getSmartDeviceTypeConfig().isEmpty()) {
            List<SmartDeviceTypeConfigModel> smartDeviceTypeConfigList = loginModel.getSmartDeviceTypeConfig();
            int smartDeviceTypeConfigListSize = smartDeviceTypeConfigList == null ? 0 : smartDeviceTypeConfigList.size();
            Log.d(TAG, "setLoginResponse: SqLiteSmartDeviceTypeConfigModel length => " + smartDeviceTypeConfigListSize);
            for (int i = 0; i < smartDeviceTypeConfigListSize; i++) {
                SmartDeviceTypeConfigModel smartDeviceTypeConfigModel = smartDeviceTypeConfigList.get(i);

                int smartDeviceTypeId = smartDeviceTypeConfigModel.getSmartDeviceTypeId();
                String smartDeviceType = smartDeviceTypeConfigModel.getSmartDeviceType();
                int clientId = smartDeviceTypeConfigModel.getClientId();
                String client = smartDeviceTypeConfigModel.getClient();
                String reference = smartDeviceTypeConfigModel.getReference();
                String serialNumberPrefix = smartDeviceTypeConfigModel.getSerialNumberPrefix();
                int hwMajor = smartDeviceTypeConfigModel.getHwMajor();
                int hwMinor = smartDeviceTypeConfigModel.getHwMinor();
                float latestFirmware = smartDeviceTypeConfigModel.getLatestFirmware();
                // The nested config is stored as a JSON string; Gson turns a null nested value
                // into the text "null".
                String smartDeviceTypeConfig = new Gson().toJson(smartDeviceTypeConfigModel.getSmartDeviceTypeConfig());
                Log.d(TAG, "setLoginResponse: smartDeviceTypeId => " + smartDeviceTypeId + " smartDeviceTypeConfig => " + smartDeviceTypeConfig);
                // Looks up a stored row with the same SmartDeviceTypeId and ClientId, passed as
                // strings because selection arguments are strings. Only the first match is deleted
                // before saving, so the pair acts as a key: two response entries with type 3 and
                // client 7 leave only the later one stored.
                List<SqLiteSmartDeviceTypeConfigModel> sqLiteSmartDeviceTypeConfigModelList = new SqLiteSmartDeviceTypeConfigModel().load(getApplicationContext(),
                        " SmartDeviceTypeId = ?  AND ClientId = ?",
                        new String[]{Integer.toString(smartDeviceTypeId), Integer.toString(clientId)});

                if (!sqLiteSmartDeviceTypeConfigModelList.isEmpty())
                    sqLiteSmartDeviceTypeConfigModelList.get(0).delete(getApplicationContext());

                SqLiteSmartDeviceTypeConfigModel sqLiteSmartDeviceTypeConfigModel = new SqLiteSmartDeviceTypeConfigModel();
                sqLiteSmartDeviceTypeConfigModel.setSmartDeviceTypeId(smartDeviceTypeId);
                sqLiteSmartDeviceTypeConfigModel.setSmartDeviceType(smartDeviceType);
                sqLiteSmartDeviceTypeConfigModel.setClientId(clientId);
                sqLiteSmartDeviceTypeConfigModel.setClient(client);
                sqLiteSmartDeviceTypeConfigModel.setReference(reference);
                sqLiteSmartDeviceTypeConfigModel.setSerialNumberPrefix(serialNumberPrefix);
                sqLiteSmartDeviceTypeConfigModel.setHwMajor(hwMajor);
                sqLiteSmartDeviceTypeConfigModel.setHwMinor(hwMinor);
                sqLiteSmartDeviceTypeConfigModel.setLatestFirmware(latestFirmware);
                sqLiteSmartDeviceTypeConfigModel.setConfiguration(smartDeviceTypeConfig);

                sqLiteSmartDeviceTypeConfigModel.save(getApplicationContext());
            }
        }
    }

    /**
     * Compiles and runs one UPDATE or DELETE statement; errors are logged, not rethrown, so a
     * failing statement does not abort the caller's transaction.
     */
    private void executeUpdateDeleteStatement(SQLiteDatabase database, String sql){
        try {
            SQLiteStatement sqLiteStatement = database.compileStatement(sql);
            sqLiteStatement.executeUpdateDelete();
            sqLiteStatement.close();
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }
    /**
     * Loads FFA_Parameters.json from assets and saves one SqLiteFFAParameterModel per parameter,
     * in file order. A missing or empty asset makes Gson return null, and the resulting exception
     * is caught by the transaction's catch in doWork.
     */
    private void addFFAParameters() {

        String ffaCalculationsListJsonFromAssets = Utils.getTextFromAssets(getApplicationContext(), "FFA_Parameters.json");
        MainParameter mainParameter = new Gson().fromJson(ffaCalculationsListJsonFromAssets, MainParameter.class);
        List<Parameter> ffaCalculationsList = mainParameter.getParameters();
        int id = 0;
        for (Parameter ffaParameterModel : ffaCalculationsList) {
            SqLiteFFAParameterModel sqLiteFFAParameterModel1 = new SqLiteFFAParameterModel();
            // Pre-increment makes ids run 1, 2, 3 and so on; the table was just emptied, so each
            // login restarts numbering at 1.
            sqLiteFFAParameterModel1.setId(++id);
            sqLiteFFAParameterModel1.setKey(ffaParameterModel.getKey());
            sqLiteFFAParameterModel1.setName(ffaParameterModel.getName());
            sqLiteFFAParameterModel1.setMax(String.valueOf(ffaParameterModel.getMax()));
            sqLiteFFAParameterModel1.setMin(String.valueOf(ffaParameterModel.getMin()));
            sqLiteFFAParameterModel1.setGroup(ffaParameterModel.getGroup());
            sqLiteFFAParameterModel1.setFilter(ffaParameterModel.getFilter());
            sqLiteFFAParameterModel1.setUnit(ffaParameterModel.getUnit());
            // Every parameter starts with an empty value; max and min are kept as text produced by
            // String.valueOf.
            sqLiteFFAParameterModel1.setValue("");
            sqLiteFFAParameterModel1.save(getApplicationContext());
        }
    }
}
