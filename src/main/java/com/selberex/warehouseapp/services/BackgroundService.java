/*
 * Runs the work that follows a login request as one background job: it reloads the parameter
 * tables, logs in, then downloads whitelisted and unassigned devices page by page into SQLite, and
 * finally hands control back to the login screen. onHandleIntent drives the whole sequence, and
 * each step is switched on by a boolean intent extra. Each step can end the job early through
 * stopSelf after showing a dialog on LoginActivity.loginActivity. The get*Response methods build
 * and send a request, and the matching set*Response methods parse and store it. They share the
 * page counters, the credentials and the prefix index kept in fields. canStop, backed by the
 * stopService field and a stored preference, is checked between steps so a cancelled job stops
 * writing.
 */
package com.selberex.warehouseapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.LoginActivity;
import com.selberex.warehouseapp.ffasetting.v2.model.MainParameter;
import com.selberex.warehouseapp.model.LoginModel;
import com.selberex.warehouseapp.model.SmartDeviceTypeConfigModel;
import com.selberex.warehouseapp.model.VersionCheckModel;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.util.AppInfoUtils;
import com.selberex.warehouseapp.util.WHUtils;
import com.selberex.warehouseapp.util.WareHouseUtils;
import com.google.gson.Gson;
import com.insigmainc.location.GetLocationUtils;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.DefaultPassword;
import com.lelibrary.androidlelibrary.config.FileUtils;
import com.lelibrary.androidlelibrary.config.HarborCredentials;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.ServerConfig;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.localization.webservice.LanguageUtils;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.model.Parameter;
import com.lelibrary.androidlelibrary.model.ServerInfoModel;
import com.lelibrary.androidlelibrary.sqlite.SQLiteHelper;
import com.lelibrary.androidlelibrary.sqlite.SqLiteFFAParameterModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSmartDeviceTypeConfigModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteUnassignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWhiteListDeviceModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * As an IntentService, intents are handled one at a time on a single worker thread, so
 * onHandleIntent and every helper it calls run off the UI thread. Fields keep their values from
 * one intent to the next while the same instance lives.
 */
public class BackgroundService extends IntentService {

    /**
     * Keys of the extras read in onHandleIntent. The boolean flags it reads default to false when
     * absent, so a caller has to set a flag explicitly to run that step.
     */
    public static final String EXTRA_USERNAME = "Username";
    public static final String EXTRA_PASSWORD = "Password";
    public static final String EXTRA_PREFIX_INDEX = "PrefixIndex";
    public static final String EXTRA_LOGIN_ENABLE = "LoginEnable";
    public static final String EXTRA_LOCALIZATION_ENABLE = "LocalizationEnable";
    public static final String EXTRA_UNASSIGNED_DEVICES_ENABLE = "UnassignedDevices";
    public static final String EXTRA_SMART_DEVICE_TYPE_ENABLE = "SmartDeviceTypeEnable";
    public static final String EXTRA_SHOW_PROGRESS_DIALOG_ENABLE = "ShowProgress";
    public static final String EXTRA_WHITELISTED_DEVICES_ENABLE = "WhitelistDevices";
    private static final String TAG = "BackgroundService";

    /**
     * Taken from the intent in onHandleIntent, then sent with the login and device requests, and
     * saved to preferences by loginSuccess when the run completes.
     */
    private String username = null;
    private String password = null;
    /**
     * Chooses the server base URL through Config.getBaseURL in every request. It is also compared
     * with the stored prefix to detect a change of user or server.
     */
    private int prefixIndex = 0;

    /**
     * When false, failures end the job without any dialog, and loginSuccess saves nothing and does
     * not navigate.
     */
    private boolean showProgressDialog = false;

    /**
     * Set to true in onDestroy and reset in onCreate. Together with the stored stop preference, it
     * makes canStop return true.
     */
    private boolean stopService = false;
    private WHApiCallbackImpl whApiCallback;
    /**
     * True when the intent's user or prefix differs from the stored ones. It then causes the
     * device, log and association tables to be wiped before new devices are downloaded.
     */
    private boolean isNeedToDeleteUnassignedData = false;
    /**
     * A partial wake lock, created in onCreate, that keeps the CPU running while a job downloads
     * with the screen off.
     */
    private PowerManager powerManager = null;
    private PowerManager.WakeLock wakeLock = null;
    private Language language = null;
    /**
     * For each list, the page number is the next page to request, and the page count comes from
     * the first page's pageCount. A count of 0 means it is not known yet, which switches the
     * progress text from the "Page : n" form to the "n/total" form.
     */
    private int whiteListedDevicesPageNumber = 1;
    private int whiteListedDevicesPageCount = 0;
    private int unassignedDevicesPageNumber = 1;
    private int unassignedDevicesPageCount = 0;

    /**
     * The name passed to super is used for the worker thread. With redelivery turned off, an
     * intent whose process is killed mid-run is not delivered again, so the login sequence has to
     * be started again by the caller.
     */
    public BackgroundService() {
        super(BackgroundService.class.getName());
        setIntentRedelivery(false);
    }

    /**
     * Creates the wake lock and gets the language singleton once per service instance. Both are
     * used by every onHandleIntent call until onDestroy.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        stopService = false;
        MyBugfender.Log.d(TAG, "BackgroundService onCreate!");
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, TAG);
        language = Language.getInstance();

    }

    /**
     * Compiles and runs one UPDATE or DELETE on the given database. Any exception is logged and
     * swallowed, so a failed delete does not abort the caller's transaction, and the later inserts
     * still run.
     */
    private void executeUpdateDeleteStatement(SQLiteDatabase db, String sql) {
        try {
            final SQLiteStatement delete = db.compileStatement(sql);
            delete.executeUpdateDelete();
            delete.close();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * The steps run in a fixed order: parameter tables, credentials and the change check, login,
     * whitelisted devices, unassigned devices, localization and update check, then loginSuccess.
     * Later steps depend on earlier ones. The device requests need the bdToken that login stores,
     * and whApiCallback must exist before any request is sent. Any exception that escapes a step
     * lands in the outer catch, which shows the connectivity error.
     */
    @Override
    protected void onHandleIntent(final Intent intent) {
        try {
            // The lock is released in onDestroy, not at the end of this method.
            if (wakeLock != null)
                wakeLock.acquire();
            // A null intent carries no extras to act on, so the service stops at once.
            if (intent == null) {
                stopSelf();
                return;
            }

            // The flag is read first because every later failure path checks it before touching
            // the activity's dialogs.
            showProgressDialog = intent.getBooleanExtra(EXTRA_SHOW_PROGRESS_DIALOG_ENABLE, false);
            if(showProgressDialog){
                LoginActivity.loginActivity.showProgress("");
            }
            SQLiteDatabase db = SQLiteHelper.getWritableDatabaseInstance(getApplicationContext());
            try {
                // Both parameter tables are emptied and refilled inside one transaction. If
                // anything throws, setTransactionSuccessful is skipped, and endTransaction rolls
                // back the work done on db, so the old rows on that connection are kept.
                db.beginTransaction();
                // set Parameter
                executeUpdateDeleteStatement(db, "DELETE FROM FDEParameterData");
                executeUpdateDeleteStatement(db, "DELETE FROM FFAParameterData");

                Utils.getFDEParameterList(getApplicationContext(), db);
                // Fills the FFA table from the bundled JSON asset, giving ids 1..n.
                addFFAParameters();
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                MyBugfender.Log.e(TAG, ex);
            } finally {
                db.endTransaction();
            }

            try {
                username = intent.getStringExtra(EXTRA_USERNAME);
                password = intent.getStringExtra(EXTRA_PASSWORD);
                prefixIndex = intent.getIntExtra(EXTRA_PREFIX_INDEX, 0);

                // Compares the intent's values with the stored ones. For example, a stored user
                // with prefix 0 and the same user arriving with prefix 2 gives true. If the
                // username extra is missing, equals throws, the catch logs it, and the flag keeps
                // its previous value.
                isNeedToDeleteUnassignedData = !username.equals(SPreferences.getUserName(this))
                        || prefixIndex != SPreferences.getPrefix_Index(this);
            } catch (Exception ex) {
                MyBugfender.Log.e(TAG, ex);
            }
            // Built after the credentials are read, because the base URL depends on prefixIndex.
            // Every request method calls through this instance.
            whApiCallback = new WHApiCallbackImpl(Config.getBaseURL(LoginActivity.loginActivity, prefixIndex),
                    LoginActivity.loginActivity);

            boolean loginEnable = intent.getBooleanExtra(EXTRA_LOGIN_ENABLE, false);
            if (loginEnable) {
                // Sends the login request. Only status 200 goes on to parsing. Any other status
                // ends the job, with a wrong-credentials message for 401 and a connectivity
                // message otherwise.
                HttpModel loginResponse = getLoginResponse();
                // 2) Login
                // ---------------------------------------------------------------------------------
                if (loginResponse.getStatusCode() == 200) {
                    // setLoginResponse returns false when the body is empty or cannot be parsed,
                    // when the server reports failure, or when saving the results throws.
                    if (!setLoginResponse(loginResponse)) {
                        LoginActivity.loginActivity.dismissProgress();
                        stopSelf();
                        return;
                    }
                } else {
                    if (showProgressDialog) {
                        LoginActivity.loginActivity.dismissProgress();
                        // HTTP 401 gets the credentials message. Every other non-200 status,
                        // including a request that never reached the server, gets the connectivity
                        // message.
                        if (loginResponse.getStatusCode() == 401) {
                            WHUtils.errorDialog(LoginActivity.loginActivity, language.get("CorrectUserNamePassword", "No Valid users found that match specified information"), -1, (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                            }, language.get("OK", "OK"));
                        } else {
                            WHUtils.errorDialog(LoginActivity.loginActivity, language.get("ServerConnectivityIssue", "Cannot connect to server, please try again."),
                                    -1, (dialogInterface, i) -> {
                                        dialogInterface.dismiss();
                                    }, language.get("OK", "OK"));
                        }
                    }
                    stopSelf();
                    return;
                }
            }

            // Checked after login so that a stop requested during login prevents any table from
            // being wiped.
            if (canStop()) {
                LoginActivity.loginActivity.dismissProgress();
                stopSelf();
                return;
            }
            boolean isWhiteListDeviceEnable = intent.getBooleanExtra(EXTRA_WHITELISTED_DEVICES_ENABLE, false);
            if (isWhiteListDeviceEnable) {
                // Resets the page counter so every run starts from page 1. The page count from an
                // earlier run is left as it was until the first page overwrites it.
                whiteListedDevicesPageNumber = 1;
                Log.e(TAG, "onHandleIntent: isNeedToDeleteUnassignedData => " + isNeedToDeleteUnassignedData);

                db = SQLiteHelper.getWritableDatabaseInstance(this);
                String whitelistTableDelete = "DELETE FROM WhiteListDevice";
                // The whitelist table is cleared on every run with this flag, before the first
                // page is requested. If the download then fails, the table stays empty.
                db.execSQL(whitelistTableDelete);
                // On a change of user or server, the command, log and association tables are also
                // cleared, so no rows from the previous account remain. WhiteListDevice is deleted
                // a second time here.
                if (isNeedToDeleteUnassignedData) {
                    Log.e(TAG, "Login User Change Detected");
                    String deviceCommandTableDelete = "DELETE FROM DeviceCommand";
                    String warehouseDownloadLogTableDelete = "DELETE FROM WarehouseDownloadLog";
                    String removeAssociationLogTableDelete = "DELETE FROM WarehouseRemoveAssociationLog";
                    String successfulAssociatedDeviceTableDelete = "DELETE FROM SuccessAssociatedDevice";
                    String failedAssociatedDeviceTableDelete = "DELETE FROM FailAssignedDevice";

                    db.execSQL(whitelistTableDelete);
                    db.execSQL(deviceCommandTableDelete);
                    db.execSQL(warehouseDownloadLogTableDelete);
                    db.execSQL(removeAssociationLogTableDelete);
                    db.execSQL(successfulAssociatedDeviceTableDelete);
                    db.execSQL(failedAssociatedDeviceTableDelete);
                }

                // A null response, caused by no network, or an empty body skips the whole
                // whitelist download without any error.
                HttpModel whiteListedDevicesResponse = getWhiteListedDevicesResponse();
                if (whiteListedDevicesResponse != null && !TextUtils.isEmpty(whiteListedDevicesResponse.getResponse())) {

                    JSONObject devicesResponse = new JSONObject(whiteListedDevicesResponse.getResponse());

                    // Without a pageCount field the first page is neither stored nor followed by
                    // further pages.
                    if (devicesResponse.has("pageCount")) {
                        if (whiteListedDevicesPageNumber == 1) {
                            whiteListedDevicesPageCount = devicesResponse.optInt("pageCount");
                        }

                        // Stores the first page. A false result means a stop was requested, the
                        // network was lost, or storing the page failed, and each of these ends the
                        // job.
                        boolean isMainDataUpdated = setWhiteListedDevicesResponse(whiteListedDevicesResponse);
                        if (!isMainDataUpdated) {
                            if (showProgressDialog) {
                                LoginActivity.loginActivity.dismissProgress();
                                WHUtils.errorDialog(LoginActivity.loginActivity, language.get("IssueOccurWhileFetchWhitelistDevices", "Issue occur while getting whitelist devices."),
                                        -1, (dialogInterface, i) -> {
                                            dialogInterface.dismiss();
                                        }, language.get("OK", "OK"));
                            }
                            stopSelf();
                            return;
                        }
                        // Keeps requesting pages while the counter is within the page count, and
                        // only when there is more than one page. Each stored page advances the
                        // counter, and a failed page ends the job. For example, with pageCount 3
                        // the counter moves 1, 2, 3, 4 and the loop exits at 4.
                        while (whiteListedDevicesPageNumber <= whiteListedDevicesPageCount && whiteListedDevicesPageCount > 1) {
                            boolean isDataUpdated = setWhiteListedDevicesResponse(getWhiteListedDevicesResponse());
                            if (isDataUpdated) {
                                whiteListedDevicesPageNumber++;
                                continue;
                            } else {
                                if (showProgressDialog) {
                                    LoginActivity.loginActivity.dismissProgress();
                                    WHUtils.errorDialog(LoginActivity.loginActivity, language.get("IssueOccurWhileFetchWhitelistDevices", "Issue occur while getting whitelist devices."),
                                            -1, (dialogInterface, i) -> {
                                                dialogInterface.dismiss();
                                            }, language.get("OK", "OK"));
                                }
                                stopSelf();
                                return;
                            }
                        }
                        Log.e(TAG, "onHandleIntent: while");
                    }
                }
            }

            boolean isUnassignedDevicesEnable = intent.getBooleanExtra(EXTRA_UNASSIGNED_DEVICES_ENABLE, false);
            if (isUnassignedDevicesEnable) {
                // The same sequence as the whitelist step, applied to the UnassignedDevice table
                // and its own page counters.
                unassignedDevicesPageNumber = 1;
                Log.e(TAG, "onHandleIntent: isNeedToDeleteUnassignedData => " + isNeedToDeleteUnassignedData);

                db = SQLiteHelper.getWritableDatabaseInstance(this);
                String unassignedDeviceTableDelete = "DELETE FROM UnassignedDevice";
                // Cleared on every run with this flag, before the first page is requested.
                db.execSQL(unassignedDeviceTableDelete);
                if (isNeedToDeleteUnassignedData) {
                    Log.e(TAG, "Login User Change Detected");

                    String deviceCommandTableDelete = "DELETE FROM DeviceCommand";
                    String warehouseDownloadLogTableDelete = "DELETE FROM WarehouseDownloadLog";
                    String removeAssociationLogTableDelete = "DELETE FROM WarehouseRemoveAssociationLog";
                    String successfulAssociatedDeviceTableDelete = "DELETE FROM SuccessAssociatedDevice";
                    String failedAssociatedDeviceTableDelete = "DELETE FROM FailAssignedDevice";

                    db.execSQL(unassignedDeviceTableDelete);
                    db.execSQL(deviceCommandTableDelete);
                    db.execSQL(warehouseDownloadLogTableDelete);
                    db.execSQL(removeAssociationLogTableDelete);
                    db.execSQL(successfulAssociatedDeviceTableDelete);
                    db.execSQL(failedAssociatedDeviceTableDelete);
                    // Clearing the last-sent value along with the logs means the next send does
                    // not rely on a time recorded for the previous account.
                    SPreferences.setWhLastSentOn(this, "");
                }

                // As with the whitelist, a null or empty first response skips this step without an
                // error.
                HttpModel unassignedDevicesResponse = getUnassignedDevicesResponse();
                if (unassignedDevicesResponse != null && !TextUtils.isEmpty(unassignedDevicesResponse.getResponse())) {

                    JSONObject devicesResponse = new JSONObject(unassignedDevicesResponse.getResponse());

                    if (devicesResponse.has("pageCount")) {
                        if (unassignedDevicesPageNumber == 1) {
                            unassignedDevicesPageCount = devicesResponse.optInt("pageCount");
                        }

                        boolean isMainDataUpdated = setUnassignedDevicesResponse(unassignedDevicesResponse);
                        if (!isMainDataUpdated) {
                            if (showProgressDialog) {
                                LoginActivity.loginActivity.dismissProgress();
                                WHUtils.errorDialog(LoginActivity.loginActivity, language.get("IssueOccurWhileFetchUnassignedDevices", "Issue occur while getting Unassigned devices."),
                                        -1, (dialogInterface, i) -> {
                                            dialogInterface.dismiss();
                                        }, language.get("OK", "OK"));
                            }
                            stopSelf();
                            return;
                        }
                        // The same paging rule as the whitelist loop: the counter starts at 1 and
                        // advances only after a page is stored successfully.
                        while (unassignedDevicesPageNumber <= unassignedDevicesPageCount && unassignedDevicesPageCount > 1) {
                            boolean isDataUpdated = setUnassignedDevicesResponse(getUnassignedDevicesResponse());
                            if (isDataUpdated) {
                                unassignedDevicesPageNumber++;
                                continue;
                            } else {
                                if (showProgressDialog) {
                                    LoginActivity.loginActivity.dismissProgress();
                                    WHUtils.errorDialog(LoginActivity.loginActivity, language.get("IssueOccurWhileFetchUnassignedDevices", "Issue occur while getting Unassigned devices."),
                                            -1, (dialogInterface, i) -> {
                                                dialogInterface.dismiss();
                                            }, language.get("OK", "OK"));
                                }
                                stopSelf();
                                return;
                            }
                        }
                        Log.e(TAG, "onHandleIntent: while");
                    }
                }
            }

            // A stop requested during the downloads ends the job here, before the localization
            // file or the update check is fetched.
            if (canStop()) {
                LoginActivity.loginActivity.dismissProgress();
                stopSelf();
                return;
            }
            // 4) Localization
            // --------------------------------------------------------------------------------
            if (!canStop()) {
                // The localization request uses the token stored by setLoginResponse, so it needs
                // a successful login, either in this run or an earlier one.
                if (intent.getBooleanExtra(EXTRA_LOCALIZATION_ENABLE, false)) {
                    LanguageUtils.getInstance().getLocalizationFile(SPreferences.getBdToken(this), prefixIndex);
                }

                // The result of checkUpdate decides whether loginSuccess shows the must-update
                // alert or moves on to the next page.
                boolean mustUpdate = LoginActivity.loginActivity.checkUpdate();
                loginSuccess(mustUpdate);
            } else {
                LoginActivity.loginActivity.dismissProgress();
                stopSelf();
                return;
            }

        } catch (Exception ex) {
            // Exceptions from any step land here, including JSON errors on the first device page.
            // They are reported as a connectivity problem, and only when progress is shown.
            MyBugfender.Log.e(TAG, ex);
            if (showProgressDialog) {
                LoginActivity.loginActivity.dismissProgress();
                WHUtils.errorDialog(LoginActivity.loginActivity, language.get("ServerConnectivityIssue", "Cannot connect to server, please try again."),
                        -1, (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        }, language.get("OK", "OK"));
            }
        }
        stopSelf();
    }

    /**
     * Reads FFA_Parameters.json from the app assets and saves one row per parameter. Ids follow
     * the list order, so the third parameter gets id 3. Min and max are stored as strings, and
     * value starts empty. Empty asset text makes Gson return null, so the loop throws, and
     * onHandleIntent's transaction catch logs it.
     */
    private void addFFAParameters() {

        String jsonText = Utils.getTextFromAssets(this, "FFA_Parameters.json");
        Gson gson = new Gson();
        MainParameter parameters = gson.fromJson(jsonText, MainParameter.class);
        int count = 0;
        for (Parameter parameter : parameters.getParameters()) {
            count++;
            SqLiteFFAParameterModel ffaParameterModel = new SqLiteFFAParameterModel();
            ffaParameterModel.setId(count);
            ffaParameterModel.setKey(parameter.getKey());
            ffaParameterModel.setName(parameter.getName());
            ffaParameterModel.setMax(String.valueOf(parameter.getMax()));
            ffaParameterModel.setMin(String.valueOf(parameter.getMin()));
            ffaParameterModel.setGroup(parameter.getGroup());
            ffaParameterModel.setFilter(parameter.getFilter());
            ffaParameterModel.setUnit(parameter.getUnit());
            ffaParameterModel.setValue("");
            ffaParameterModel.save(getApplicationContext());
        }
    }

    /**
     * Creates a new single-thread pool on every call. Each caller owns the pool it gets and must
     * shut it down.
     */
    private ExecutorService getExecutorService() {
        return Executors.newFixedThreadPool(1);
    }

    /**
     * Deletes, recursively, everything under the folder that WHUtils.getBaseFolder returns for
     * this context.
     */
    private void deleteFirmwareFiles() {
        Log.e(TAG, "deleteFirmwareFiles: Deleting files...");
        FileUtils.deleteRecursive(WHUtils.getBaseFolder(this));
        Log.e(TAG, "deleteFirmwareFiles: Files are deleted...");
    }

    /**
     * True once onDestroy has run for this instance, or when the stored stop preference is set.
     * setLoginResponse clears that preference after a successful login.
     */
    private boolean canStop() {
        return (stopService || SPreferences.getIsStop(this));
    }

    /**
     * Runs after the job ends through stopSelf or when the system stops the service. It releases
     * the wake lock that onHandleIntent acquired and dismisses any progress dialog still showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyBugfender.Log.d(TAG, "BackgroundService onDestroy!");

        try {
            if (wakeLock != null)
                wakeLock.release();
        } catch (Throwable th) {
            // ignoring this exception, probably wakeLock was already released
        }

        // Makes any canStop check still pending on this instance return true.
        stopService = true;
        LoginActivity.loginActivity.dismissProgress();
    }

    /**
     * Builds the login form from the stored credentials and sends it to the base URL for
     * prefixIndex. It returns the HTTP result, whose status code onHandleIntent inspects before
     * any parsing.
     */
    private synchronized HttpModel getLoginResponse() {

        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("bdId", username);
        parameters.put("password", password);
        parameters.put("gwMAC", Utils.getWIFIMacAddress(this));
        parameters.put("gwRegFlag", "false");
        parameters.put("limit", "1");
        // AppInfo carries the app details along with the current latitude and longitude text from
        // GetLocationUtils.
        parameters.put("AppInfo", AppInfoUtils.getJsonString(this, GetLocationUtils.getLatitudeText(this), GetLocationUtils.getLongitudeText(this)));

        String baseURL = Config.getBaseURL(this, prefixIndex);
        return whApiCallback.callLogin(baseURL, parameters);
    }

    /**
     * Parses the login body with Gson. It returns true only when the server reports success and
     * every step that follows completes without an exception. The success path saves the session
     * data, runs the version check, rebuilds the smart device type configs and shows the
     * "downloading" progress text.
     */
    private synchronized boolean setLoginResponse(HttpModel model) {
        try {
            if (!TextUtils.isEmpty(model.getResponse())) {
                Gson gson = new Gson();
                LoginModel loginModel = gson.fromJson(model.getResponse(), LoginModel.class);
                if (loginModel != null) {
                    Log.d(TAG, "setLoginResponse: model => " + loginModel.getSuccess());
                    Log.d(TAG, "setLoginResponse: SqLiteSmartDeviceTypeConfigModel 1 => " + (loginModel.getSmartDeviceTypeConfig() == null || loginModel.getSmartDeviceTypeConfig().isEmpty()));
                    if (loginModel.getSuccess()) {

                        // The credentials are kept in a static field of WareHouseUtils for code
                        // that needs them after this job ends.
                        WareHouseUtils.harborCredentials = new HarborCredentials(username, password, prefixIndex);
                        // Clears the stored stop flag, so canStop no longer blocks the downloads
                        // for this new session.
                        SPreferences.setIsStop(this, false);
                        SPreferences.setRoleName(this, loginModel.getRoleName());
                        SPreferences.setClientCode(this, loginModel.getClientCode());
                        // checking version
                        HttpModel versionCheckResponse = getVersionCheckResponse(loginModel.getBdToken());

                        // 3) Version Check
                        // ---------------------------------------------------------------------------
                        if (versionCheckResponse != null && versionCheckResponse.isSuccess() && !TextUtils.isEmpty(versionCheckResponse.getResponse())){
                            // The update text and download link are stored only when both the HTTP
                            // call and the parsed model report success. Otherwise the previously
                            // stored values stay.
                            JSONObject jsonObject = new JSONObject(versionCheckResponse.getResponse());
                            VersionCheckModel versionCheckModel = gson.fromJson(jsonObject.toString(), VersionCheckModel.class);
                            if (versionCheckModel != null && versionCheckModel.isSuccess()){
                                SPreferences.setAPIVersionResponse(this, versionCheckModel.getApiVersionResponse());
                                SPreferences.setAppDownloadLink(this, versionCheckModel.getDownloadLink());
                                SPreferences.setAppUpdateText(this, versionCheckModel.getText());
                            }
                        }

                        SPreferences.setUserId(this, loginModel.getUserId());
                        SPreferences.setLastLogin(this);
                        // The token saved here is read back by getWhiteListedDevicesResponse,
                        // getUnassignedDevicesResponse and the localization request, so it must be
                        // stored before those steps run.
                        SPreferences.setBdToken(this, loginModel.getBdToken());
                        // Identify the logged in user in Bugfender
                        Utils.sendBugfenderInfo(loginModel.getUserId(), username);

                        SqLiteSmartDeviceTypeConfigModel smartDeviceTypeConfigModel = new SqLiteSmartDeviceTypeConfigModel();
                        // Delete is called on a fresh model instance before the configs from this
                        // login are saved.
                        smartDeviceTypeConfigModel.delete(this);
                        Log.d(TAG, "setLoginResponse: SqLiteSmartDeviceTypeConfigModel => " + (loginModel.getSmartDeviceTypeConfig() == null || loginModel.getSmartDeviceTypeConfig().isEmpty()));
                        // An empty or missing config list skips the rebuild, leaving only the
                        // effect of the delete above.
                        if (loginModel.getSmartDeviceTypeConfig() != null && !loginModel.getSmartDeviceTypeConfig().isEmpty()) {
                            List<SmartDeviceTypeConfigModel> smartDeviceTypeConfigModels = loginModel.getSmartDeviceTypeConfig();
                            final int DEVICE_TYPE_LENGTH = smartDeviceTypeConfigModels == null ? 0 : smartDeviceTypeConfigModels.size();
                            Log.d(TAG, "setLoginResponse: SqLiteSmartDeviceTypeConfigModel length => " + DEVICE_TYPE_LENGTH);
                            for (int i = 0; i < DEVICE_TYPE_LENGTH; i++) {
                                SmartDeviceTypeConfigModel serverConfig = smartDeviceTypeConfigModels.get(i);
                                final int SMART_DEVICE_TYPE_ID = serverConfig.getSmartDeviceTypeId();
                                final String SMART_DEVICE_TYPE = serverConfig.getSmartDeviceType();
                                final int CLIENT_ID = serverConfig.getClientId();
                                final String CLIENT = serverConfig.getClient();
                                final String REFERENCE = serverConfig.getReference();
                                final String SERIAL_NUMBER_PREFIX = serverConfig.getSerialNumberPrefix();
                                final int HW_MAJOR = serverConfig.getHwMajor();
                                final int HW_MINOR = serverConfig.getHwMinor();
                                final float LATEST_FIRMWARE = serverConfig.getLatestFirmware();
                                // The nested configuration is stored as a JSON string in a single
                                // column.
                                final String CONFIGURATION = new Gson().toJson(serverConfig.getSmartDeviceTypeConfig());
                                Log.d(TAG, "setLoginResponse: smartDeviceTypeId => " + SMART_DEVICE_TYPE_ID + " smartDeviceTypeConfig => " + CONFIGURATION);
                                SqLiteSmartDeviceTypeConfigModel configQuery = new SqLiteSmartDeviceTypeConfigModel();
                                // A stored row with the same SmartDeviceTypeId and ClientId is
                                // removed before the new one is saved, so each pair has at most
                                // one row. If the payload repeats a pair, the last entry wins.
                                List<SqLiteSmartDeviceTypeConfigModel> storedConfigs = configQuery.load(this, " SmartDeviceTypeId = ?  AND ClientId = ?", new String[]{Integer.toString(SMART_DEVICE_TYPE_ID), Integer.toString(CLIENT_ID)});
                                if (!storedConfigs.isEmpty()) {
                                    storedConfigs.get(0).delete(this);
                                }
                                SqLiteSmartDeviceTypeConfigModel newConfig = new SqLiteSmartDeviceTypeConfigModel();
                                newConfig.setSmartDeviceTypeId(SMART_DEVICE_TYPE_ID);
                                newConfig.setSmartDeviceType(SMART_DEVICE_TYPE);
                                newConfig.setClientId(CLIENT_ID);
                                newConfig.setClient(CLIENT);
                                newConfig.setReference(REFERENCE);
                                newConfig.setSerialNumberPrefix(SERIAL_NUMBER_PREFIX);
                                newConfig.setHwMajor(HW_MAJOR);
                                newConfig.setHwMinor(HW_MINOR);
                                newConfig.setLatestFirmware(LATEST_FIRMWARE);
                                newConfig.setConfiguration(CONFIGURATION);
                                newConfig.save(this);
                            }
                        }

                        // Saved last in the success path, just before the progress text changes to
                        // the "downloading other things" message.
                        SPreferences.setIsLimitLocation(this, loginModel.getIsLimitLocation());

                        LoginActivity.loginActivity.showProgress(language.get("LoginSuccessful", "Login Successful, Downloading other things now."));
                        return true;
                    } else {// When login fails
                        // A login that the server rejects in the body, even with HTTP 200, shows
                        // the connectivity message, not the credentials one.
                        if (showProgressDialog) {
                            LoginActivity.loginActivity.dismissProgress();
                            WHUtils.errorDialog(LoginActivity.loginActivity, language.get("ServerConnectivityIssue", "Cannot connect to server, please try again."),
                                    -1, (dialogInterface, i) -> {
                                        dialogInterface.dismiss();
                                    }, language.get("OK", "OK"));
                        }
                    }
                } else {
                    Log.d(TAG, "setLoginResponse: Http model is null");
                }
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }

        // Reached on every path other than full success: an empty body, a null model, a failed
        // login or an exception.
        return false;
    }

    /**
     * Reports the fixed app identifier and version string together with the new token. The
     * response's isSuccess and body are checked by setLoginResponse.
     */
    private synchronized HttpModel getVersionCheckResponse(String bdToken) {
        LoginActivity.loginActivity.showProgress(language.get("CheckingAppUpdate", "Checking for app update"));
        Map<String, String> parameters = new HashMap<>();
        parameters.put("authToken", bdToken);
        parameters.put("appIdentifier", "com.selberex.warehouseapp");
        parameters.put("applicationVersion", "10.14");

        String baseURL = Config.getBaseURL(getApplicationContext(), prefixIndex);
        return whApiCallback.checkVersionUpdate(baseURL, parameters);
    }

    /**
     * Requests the whitelist page held in whiteListedDevicesPageNumber. The progress text shows
     * "Page : 1" until the page count is known, and the "2/5" form after that.
     */
    private synchronized HttpModel getWhiteListedDevicesResponse() {
        if (whiteListedDevicesPageCount == 0) {
            LoginActivity.loginActivity.showProgress(language.get("RequestForWhiteListDevicesPage", "Request for white list device Page") + " : " + whiteListedDevicesPageNumber);
        } else {
            LoginActivity.loginActivity.showProgress(language.get("RequestForWhiteListDevicesPage", "Request for white list device Page") + " "+ whiteListedDevicesPageNumber + "/" + whiteListedDevicesPageCount);
        }

        Map<String, String> parameters = new HashMap<>();
        parameters.put("bdToken", SPreferences.getBdToken(this));
        parameters.put("userName", username);
        parameters.put("gwMAC", Utils.getWIFIMacAddress(this));
        // The page number is the only thing that differs between successive calls. The token comes
        // from preferences, not from the login response.
        parameters.put("PageNumber", Integer.toString(whiteListedDevicesPageNumber));

        String SERVER_URL = Config.getBaseURL(this, prefixIndex);
        String WHITELIST_DEVICES_V2 = "controllers/mobilev2/info/whiteListDevice";
        String URL = SERVER_URL + WHITELIST_DEVICES_V2;

        // Returns null when no network is available. setWhiteListedDevicesResponse treats null as
        // a failed page and returns false.
        if(Utils.isNetworkAvailable(this)){
            return whApiCallback.callWhileListDevices(URL, parameters);
        }
        return null;
    }

    /**
     * Stores one page of whitelisted devices and returns whether the caller should keep going.
     * True covers an empty result and a stored page. False covers a stop request, a null or empty
     * response, and a failed insert. Parsing errors, and failed requests after page 1, retry the
     * same page number.
     */
    private synchronized boolean setWhiteListedDevicesResponse(HttpModel response) {
        if (canStop()) {
            return false;
        }
        try {
            if (response != null && !TextUtils.isEmpty(response.getResponse())) {

                JSONObject devicesResponse = new JSONObject(response.getResponse());

                // The page count is taken only from page 1, so later pages cannot change how far
                // the loop in onHandleIntent runs.
                if (devicesResponse.has("pageCount") && whiteListedDevicesPageNumber == 1) {
                    whiteListedDevicesPageCount = devicesResponse.optInt("pageCount");
                }

                // A missing recordCount counts as 0. Together with a page count of 0 or less, it
                // marks an empty result that is accepted without any writes.
                int RECORD_COUNT;
                if (devicesResponse.has("recordCount")) {
                    RECORD_COUNT = devicesResponse.optInt("recordCount");
                } else {
                    RECORD_COUNT = 0;
                }

                SQLiteDatabase db = SQLiteHelper.getWritableDatabaseInstance(this);
                // The row count is read before this page is written. It controls whether existing
                // rows with the page's ids are deleted first.
                long count = new SqLiteWhiteListDeviceModel().count(this);
                if (whiteListedDevicesPageCount <= 0 && RECORD_COUNT <= 0) {
                    return true;
                }
                int wHiteListedDevicesCount = 0;
                // A missing or null whitelist array skips storage, but the method still reports
                // the page as downloaded.
                if (devicesResponse.has("whitelist") && !devicesResponse.isNull("whitelist")) {

                    JSONArray arrayValues = devicesResponse.optJSONArray("whitelist");

                    if (arrayValues == null) {
                        wHiteListedDevicesCount = 0;
                    } else {
                        wHiteListedDevicesCount = arrayValues.length();
                    }

                    String Ids = "";
                    try {
                        // Existing rows are deleted only when the table already holds rows. For
                        // ids 5 and 9 the builder holds ",5,9", and substring(1) gives "5,9" for
                        // the IN clause.
                        if (count > 0) {
                            StringBuilder sb = new StringBuilder();
                            // The first row of the array is skipped
                            for (int j = 0; j < wHiteListedDevicesCount; j++) {
                                if (j != 0) {
                                    final JSONArray itemArray = arrayValues.optJSONArray(j);
                                    sb.append(",").append(itemArray.optInt(0));
                                }
                            }
                            Ids = sb.toString();
                            if (!TextUtils.isEmpty(Ids)) {
                                String deleteQuery = "DELETE FROM WhiteListDevice WHERE SmartDeviceId IN (" + sb.substring(1) + ")";
                                db.execSQL(deleteQuery);
                            }
                        }

                        // The 25 columns match the 25 placeholders. saveStatement on the model
                        // binds its values to this compiled statement once per row.
                        final String query = "INSERT OR REPLACE into WhiteListDevice (" +
                                "SmartDeviceId" +
                                ",SmartDeviceTypeId" +
                                ",SerialNumber" +
                                ",MacAddress" +
                                ",IBeaconUuid" +
                                ",IBeaconMajor" +
                                ",IBeaconMinor" +
                                ",EddystoneUid" +
                                ",EddystoneNameSpace" +
                                ",EddystoneURL" +
                                ",PrimarySASToken" +
                                ",SecondarySASToken" +
                                ",PasswordFlag" +
                                ",DefaultPassword" +
                                ",PasswordGroup1" +
                                ",PasswordGroup2" +
                                ",PasswordGroup3" +
                                ",PasswordGroup4" +
                                ",PasswordGroup5" +
                                ",CoolerId" +
                                ",LastRecordEventTime" +
                                ",ShippingId" +
                                ",AccessToken" +
                                ",StaticMac" +
                                ",DoubleDoorStatus" +
                                ") values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
                        final SQLiteStatement stmt = db.compileStatement(query);
                        // All rows of the page are inserted in one transaction. If any row throws,
                        // the catch returns false and endTransaction rolls back the whole page.
                        db.beginTransaction();
                        for (int j = 0; j < wHiteListedDevicesCount; j++) {
                            if (j != 0) {
                                final JSONArray itemArray = arrayValues.optJSONArray(j);
                                final SqLiteWhiteListDeviceModel model = new SqLiteWhiteListDeviceModel();
                                model.setSmartDeviceId(itemArray.optInt(0));                    //SmartDeviceId
                                model.setSmartDeviceTypeId(itemArray.optInt(1));                    //SmartDeviceTypeId
                                model.setSerialNumber(itemArray.optString(2, ""));            //SerialNumber
                                model.setMacAddress(itemArray.optString(3, ""));             //MacAddress
                                model.setIBeaconUuid(itemArray.optString(4, ""));                //IBeaconUUID
                                model.setIBeaconMajor(itemArray.optInt(5));                  //IBeaconMajor
                                model.setIBeaconMinor(itemArray.optInt(6));                      //IBeaconMinor
                                model.setEddystoneUid(itemArray.optString(7, ""));              //EddystoneUid
                                model.setEddystoneNameSpace(itemArray.optString(8, ""));         //EddystoneNameSpace
                                model.setEddystoneURL(itemArray.optString(9, ""));               //EddystoneURL
                                model.setPrimarySASToken(itemArray.optString(10, ""));       //PrimarySASToken
                                model.setSecondrySASToken(itemArray.optString(11, ""));     //SecondarySASToken
                                // PasswordFlag is not in the server row and is always stored as 0.
                                model.setPasswordFlag(0);                                   //PasswordFlag
                                // When index 12 is missing, the library's default password is
                                // stored instead.
                                model.setDefaultPassword(itemArray.optString(12, DefaultPassword.PWD_DEFAULT.getPassword()));           //DefaultPassword
                                model.setPasswordGroup1(itemArray.optString(13, ""));            //PasswordGroup1
                                model.setPasswordGroup2(itemArray.optString(14, ""));            //PasswordGroup2
                                model.setPasswordGroup3(itemArray.optString(15, ""));            //PasswordGroup3
                                model.setPasswordGroup4(itemArray.optString(16, ""));            //PasswordGroup4
                                model.setPasswordGroup5(itemArray.optString(17, ""));            //PasswordGroup5
                                model.setCoolerId(itemArray.optString(18, ""));                 //CoolerId
                                model.setLastRecordEventTime(itemArray.optString(19, ""));      //LastRecordEventTime
                                // ShippingId, StaticMac and DoubleDoorStatus are fixed values
                                // here, not read from the row. AccessToken comes from index 20,
                                // which follows LastRecordEventTime at 19.
                                model.setShippingId("");                                            //ShippingId
                                model.setAccessToken(itemArray.optString(20, ""));                  //AccessToken
                                model.setStaticMac("");                                             //StaticMac
                                model.setDoubleDoorStatus(0);                          //DoubleDoorStatus
                                model.saveStatement(stmt);
                            }
                        }
                        db.setTransactionSuccessful();
                    } catch (Exception ex) {
                        MyBugfender.Log.e(TAG, ex);
                        return false;
                    } finally {
                        db.endTransaction();
                    }
                }

                // Reached after a successful insert, or when the array was absent. From here every
                // branch returns true.
                LoginActivity.loginActivity.showProgress(language.get("WhitelistDevicesSuccessfullyDownloadedPage", "Whitelist device page download successfully") + " " + whiteListedDevicesPageNumber + "/" + whiteListedDevicesPageCount);

                if (wHiteListedDevicesCount == 0) {
                    return true;
                }
                if (whiteListedDevicesPageNumber == count) {
                    return true;
                } else if (whiteListedDevicesPageNumber != count && whiteListedDevicesPageNumber != 0 && count != 0) {
                    return true;
                }
                return true;
            }
        } catch (Exception ex) {
            // A parse or storage exception re-requests the same page number and returns the
            // outcome of that attempt. There is no separate attempt counter.
            MyBugfender.Log.e(TAG, ex);
            return setWhiteListedDevicesResponse(getWhiteListedDevicesResponse());
        }
        // Retry the page when the request failed with an exception
        if (response != null && Utils.isNetworkAvailable(this) && response.getException() != null && whiteListedDevicesPageNumber > 1){
            // Only a response carrying an exception is retried, and only when the network is up
            // and the page number is above 1. A failure on page 1 returns false at once.
            return setWhiteListedDevicesResponse(getWhiteListedDevicesResponse());

        }
        return false;
    }

    /**
     * The unassigned-device counterpart of getWhiteListedDevicesResponse, using the lowercase
     * "pageNumber" key and no MAC address.
     */
    private synchronized HttpModel getUnassignedDevicesResponse() {
        if (unassignedDevicesPageCount == 0) {
            LoginActivity.loginActivity.showProgress(language.get("RequestForUnassignedDevicesPage", "Request for unassigned device Page") + " : " + unassignedDevicesPageNumber);
        } else {
            LoginActivity.loginActivity.showProgress(language.get("RequestForUnassignedDevicesPage", "Request for unassigned device Page") + " "+ unassignedDevicesPageNumber + "/" + unassignedDevicesPageCount);
        }

        Map<String, String> parameters = new HashMap<>();
        parameters.put("bdToken", SPreferences.getBdToken(this));
        parameters.put("userName", username);
        parameters.put("pageNumber", Integer.toString(unassignedDevicesPageNumber));

        String SERVER_URL = Config.getBaseURL(this, prefixIndex);
        String UNASSIGNED_DEVICE_METHOD_V3 = "Controllers/mobilev2/info/unassignedDevice3";
        String URL = SERVER_URL + UNASSIGNED_DEVICE_METHOD_V3;

        // As with the whitelist, no network gives null, which the set method counts as a failed
        // page.
        if(Utils.isNetworkAvailable(this)){
            return whApiCallback.callUnassignedDevicesV3(URL, parameters);
        }
        return null;
    }

    /**
     * The same contract as setWhiteListedDevicesResponse, with two extra steps. It removes devices
     * the server lists as linked, and removes rows that belong to other users.
     */
    private synchronized boolean setUnassignedDevicesResponse(HttpModel response) {
        if (canStop()) {
            return false;
        }
        try {
            if (response != null && !TextUtils.isEmpty(response.getResponse())) {

                JSONObject devicesResponse = new JSONObject(response.getResponse());

                // The page count is captured from page 1 only, as in the whitelist method.
                if (devicesResponse.has("pageCount") && unassignedDevicesPageNumber == 1) {
                    unassignedDevicesPageCount = devicesResponse.optInt("pageCount");
                }

                int RECORD_COUNT;
                if (devicesResponse.has("recordCount")) {
                    RECORD_COUNT = devicesResponse.optInt("recordCount");
                } else {
                    RECORD_COUNT = 0;
                }

                SQLiteDatabase db = SQLiteHelper.getWritableDatabaseInstance(this);
                // Taken before this page's writes. The pruning below runs only when the table
                // already has rows.
                long count = new SqLiteUnassignedDeviceModel().count(this);

                // Pruning runs before the empty-result check, so a page with no records can still
                // remove linked devices.
                if (count > 0 && devicesResponse.has("linkedDevices") && !devicesResponse.isNull("linkedDevices")) {
                    try {
                        JSONArray linkedDevices = devicesResponse.optJSONArray("linkedDevices");
                        String linkedIds = "";
                        if (linkedDevices != null && linkedDevices.length() > 0) {
                            // Only numeric ids go into the query
                            StringBuilder linkedBuilder = new StringBuilder();
                            for (int k = 0; k < linkedDevices.length(); k++) {
                                // optInt turns a non-numeric entry into 0, so linked ids 12 and 40
                                // give "12,40" in the IN clause.
                                linkedBuilder.append(",").append(linkedDevices.optInt(k));
                            }
                            linkedIds = linkedBuilder.substring(1);
                        }

                        if (!TextUtils.isEmpty(linkedIds)) {
                            String deleteQuery = "DELETE FROM UnassignedDevice WHERE SmartDeviceId IN (" + linkedIds + ")";
                            db.execSQL(deleteQuery);
                        }

                        // Deletes every row whose UserId is not the current stored user id. Rows
                        // inserted below get that id, so they survive later pages.
                        String newQuery = "DELETE FROM UnassignedDevice WHERE UserId <> " + SPreferences.getUserId(this);
                        db.execSQL(newQuery);
                    } catch (Exception ex) {
                        MyBugfender.Log.e(TAG, ex);
                    }
                }
                // A page count of 0 or less together with no records counts as an empty but
                // successful result.
                if (unassignedDevicesPageCount <= 0 && RECORD_COUNT <= 0) {
                    return true;
                }
                int wHiteListedDevicesCount = 0;
                if (devicesResponse.has("devices") && !devicesResponse.isNull("devices")) {

                    JSONArray arrayValues = devicesResponse.optJSONArray("devices");

                    if (arrayValues == null) {
                        wHiteListedDevicesCount = 0;
                    } else {
                        wHiteListedDevicesCount = arrayValues.length();
                    }

                    String Ids = "";
                    try {
                        // The same delete-before-insert step as the whitelist, keyed on the ids
                        // from rows 1 onward of the devices array.
                        if (count > 0) {
                            StringBuilder sb = new StringBuilder();
                            // The first row of the array is skipped
                            for (int j = 0; j < wHiteListedDevicesCount; j++) {
                                if (j != 0) {
                                    final JSONArray itemArray = arrayValues.optJSONArray(j);
                                    sb.append(",").append(itemArray.optInt(0));
                                }
                            }
                            Ids = sb.toString();
                            if (!TextUtils.isEmpty(Ids)) {
                                String deleteQuery = "DELETE FROM UnassignedDevice WHERE SmartDeviceId IN (" + sb.substring(1) + ")";
                                db.execSQL(deleteQuery);
                            }
                        }

                        // The 23 columns match the 23 placeholders. The UserId column lets the
                        // pruning step above keep only the current user's rows.
                        final String query = "INSERT OR REPLACE into UnassignedDevice (" +
                                "SmartDeviceId" +
                                ",SmartDeviceTypeId" +
                                ",SerialNumber" +
                                ",MacAddress" +
                                ",IBeaconUuid" +
                                ",IBeaconMajor" +
                                ",IBeaconMinor" +
                                ",EddystoneUid" +
                                ",EddystoneNameSpace" +
                                ",EddystoneURL" +
                                ",PrimarySASToken" +
                                ",SecondarySASToken" +
                                ",UserId" +
                                ",DefaultPassword" +
                                ",PasswordGroup1" +
                                ",PasswordGroup2" +
                                ",PasswordGroup3" +
                                ",PasswordGroup4" +
                                ",PasswordGroup5" +
                                ",LastRecordEventTime" +
                                ",ShippingId" +
                                ",AccessToken" +
                                ",StaticMac" +
                                ") values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?);";
                        final SQLiteStatement stmt = db.compileStatement(query);
                        db.beginTransaction();
                        for (int j = 0; j < wHiteListedDevicesCount; j++) {
                            if (j != 0) {
                                final JSONArray itemArray = arrayValues.optJSONArray(j);
                                final SqLiteUnassignedDeviceModel model = new SqLiteUnassignedDeviceModel();
                                model.setSmartDeviceId(itemArray.optInt(0));                    //SmartDeviceId
                                model.setSmartDeviceTypeId(itemArray.optInt(1));                    //SmartDeviceTypeId
                                model.setSerialNumber(itemArray.optString(2, ""));            //SerialNumber
                                model.setMacAddress(itemArray.optString(3, ""));             //MacAddress
                                model.setIBeaconUuid(itemArray.optString(4, ""));                //IBeaconUUID
                                model.setIBeaconMajor(itemArray.optInt(5));                  //IBeaconMajor
                                model.setIBeaconMinor(itemArray.optInt(6));                      //IBeaconMinor
                                model.setEddystoneUid(itemArray.optString(7, ""));              //EddystoneUid
                                model.setEddystoneNameSpace(itemArray.optString(8, ""));         //EddystoneNameSpace
                                model.setEddystoneURL(itemArray.optString(9, ""));               //EddystoneURL
                                model.setPrimarySASToken(itemArray.optString(10, ""));       //PrimarySASToken
                                model.setSecondrySASToken(itemArray.optString(11, ""));     //SecondarySASToken
                                // UserId comes from preferences, not from the row, so every device
                                // in this table belongs to the logged-in user.
                                model.setUserId(SPreferences.getUserId(this));
                                model.setDefaultPassword(itemArray.optString(12, DefaultPassword.PWD_DEFAULT.getPassword()));
                                model.setPasswordGroup1(itemArray.optString(13, ""));            //PasswordGroup1
                                model.setPasswordGroup2(itemArray.optString(14, ""));            //PasswordGroup2
                                model.setPasswordGroup3(itemArray.optString(15, ""));            //PasswordGroup3
                                model.setPasswordGroup4(itemArray.optString(16, ""));            //PasswordGroup4
                                model.setPasswordGroup5(itemArray.optString(17, ""));            //PasswordGroup5
                                // In this table, index 18 is ShippingId and index 19 is StaticMac.
                                // In the whitelist row those indexes hold CoolerId and
                                // LastRecordEventTime.
                                model.setShippingId(itemArray.optString(18, ""));                                            //ShippingId
                                model.setStaticMac(itemArray.optString(19, ""));                                             //StaticMac
                                model.saveStatement(stmt);
                            }
                        }
                        // Commits the page. An exception inside the loop returns false, and
                        // endTransaction rolls back every row of this page.
                        db.setTransactionSuccessful();
                    } catch (Exception ex) {
                        MyBugfender.Log.e(TAG, ex);
                        return false;
                    } finally {
                        db.endTransaction();
                    }
                }

                // Like the whitelist method, every branch after this message returns true.
                LoginActivity.loginActivity.showProgress(language.get("UnassignedDevicesSuccessfullyDownloadedPage", "Unassigned device page download successfully") + " " + unassignedDevicesPageNumber + "/" + unassignedDevicesPageCount);
                if (wHiteListedDevicesCount == 0) {
                    return true;
                }
                if (unassignedDevicesPageNumber == unassignedDevicesPageCount) {
                    return true;
                } else if (unassignedDevicesPageNumber != unassignedDevicesPageCount && unassignedDevicesPageNumber != 0 && unassignedDevicesPageCount != 0) {
                    return true;
                }
                return true;
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
            // Re-requests the same page after a parse or storage exception, with no attempt limit.
            return setUnassignedDevicesResponse(getUnassignedDevicesResponse());
        }
        // Retry the page when the request failed with an exception
        if (response != null && Utils.isNetworkAvailable(this) && response.getException() != null && unassignedDevicesPageNumber > 1){
            // As with the whitelist, failed requests are retried only from page 2 onward and only
            // while the network is available.
            return setUnassignedDevicesResponse(getUnassignedDevicesResponse());

        }
        return false;
    }

    /**
     * Does nothing unless the activity exists, progress is shown and the activity is not
     * finishing. Otherwise it saves the login choices and moves the UI on the UI thread.
     */
    private void loginSuccess(boolean checkUpdate) {
        if (LoginActivity.loginActivity != null) {
            if (showProgressDialog && !LoginActivity.loginActivity.isFinishing()) {
                // An empty username or password does not overwrite the stored value. The prefix
                // index is always saved.
                if (!TextUtils.isEmpty(username)) {
                    SPreferences.setUserName(this, username);
                }
                if (!TextUtils.isEmpty(password)) {
                    SPreferences.setPassword(this, password);
                }
                SPreferences.setPrefix_Index(this, prefixIndex);

                // The server name and URL are copied from the first offline server entry whose id
                // equals prefixIndex. If none matches, the stored values stay as they were.
                List<ServerInfoModel> serverList = ServerConfig.getOfflineList(this);

                if (serverList != null) {
                    for (ServerInfoModel model : serverList) {

                        if (model.getId() == prefixIndex) {

                            SPreferences.setServerName(this, "" + model.getName());

                            SPreferences.setServerURL(this, "" + model.getUrl());
                            break;

                        }

                    }

                }

                // Both branches post to the UI thread because this method runs on the service's
                // worker thread. The progress dialog is dismissed there before the alert or the
                // next screen is shown.
                if (checkUpdate) {
                    LoginActivity.loginActivity.runOnUiThread(() -> {
                        LoginActivity.loginActivity.dismissProgress();
                        if (LoginActivity.loginActivity != null && !LoginActivity.loginActivity.isFinishing()) {
                            LoginActivity.loginActivity.showMustUpdateAlert();
                        }
                    });
                } else {
                    // Any exception from dismissing the dialog or navigating is logged here,
                    // because it would not reach onHandleIntent's catch.
                    LoginActivity.loginActivity.runOnUiThread(() -> {
                        try {
                            LoginActivity.loginActivity.dismissProgress();
                            if (LoginActivity.loginActivity != null) {
                                LoginActivity.loginActivity.moveToNextPage();
                            }

                        } catch (Exception ex) {
                            MyBugfender.Log.e(TAG, ex);
                        }
                    });
                }
            }
        }
    }
}
