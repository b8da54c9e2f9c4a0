/*
 * Runs a one-shot background job on the IntentService worker thread: it can log in, then upload
 * stored device associations, then upload stored device data records, and each step runs only when
 * its boolean intent extra is true. A successful login writes the token, user id, module access
 * flags and smart device type configs to SPreferences and SQLite, and the two upload steps then
 * read the stored bdToken and user name for their requests. Progress text goes to the static
 * LoginActivity.loginActivity, and error dialogs appear only when the show-progress extra is set.
 * canStop is checked between steps, so a stop flag set in onDestroy or a stored stop preference
 * cuts the job short. The wake lock is created in onCreate, acquired in onHandleIntent and
 * released in onDestroy.
 */
package com.selberex.warehouseapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.LoginActivity;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.util.AppInfoUtils;
import com.selberex.warehouseapp.util.Common;
import com.selberex.warehouseapp.util.WHUtils;
import com.insigmainc.location.GetLocationUtils;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.HarborCredentials;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.ServerConfig;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.model.ServerInfoModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteAssignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteDeviceData;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSmartDeviceTypeConfigModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * IntentService hands each start intent in turn to one worker thread, so the instance fields below
 * carry state between the helper calls of a single onHandleIntent run.
 */
public class WHDataUploadService extends IntentService {
    private final static String WAKELOCK_TAG = "WHDataUploadService:WakeLock";

    /**
     * Keys of the intent extras read in onHandleIntent; each *_ENABLE flag defaults to false when
     * the extra is absent, so a caller must set it explicitly to run that step.
     */
    public static final String EXTRA_LOGIN_ENABLE = "extra_Login_Enable";
    public static final String EXTRA_PASSWORD = "extra_Password";
    public static final String EXTRA_PREFIX_INDEX = "extra_Prefix_Index";
    public static final String EXTRA_SHOW_PROGRESS_DIALOG_ENABLE = "extra_ShowProgressDialog_Enable";
    public static final String EXTRA_UPLOAD_OFFLINE_ASSOCIATION_DATA_ENABLE = "extra_UploadOfflineAssociationData_Enable";
    public static final String EXTRA_UPLOAD_DEVICE_DATA_ENABLE = "extra_UploadDeviceData_Enable";
    public static final String EXTRA_USERNAME = "extra_UserName";

    private static final String TAG = "WHDataUploadService";

    public WHDataUploadService() {
        super(WHDataUploadService.class.getName());
        // With redelivery off, an intent lost to a killed process is not delivered again; stored
        // rows are deleted only after a successful upload, so they remain for a later start.
        setIntentRedelivery(false);  // 不重新启动
    }

    /**
     * Wi-Fi MAC address as raw bytes, parsed in onCreate; it becomes an empty array if parsing
     * throws, and it is written at the start of every device data request body.
     */
    private byte[] hubMacAddressHex;
    private String UserName = null;
    private String Password = null;
    /**
     * Chooses the server base URL through Config.getBaseURL; it is taken from the intent extra and
     * defaults to 0.
     */
    private int Prefix_Index = 0;
    /**
     * When true, failures in any step show an error dialog on LoginActivity in addition to
     * dismissing the progress view.
     */
    private boolean showProgressDialog = false;
    /**
     * Reset in onCreate and set in onDestroy; canStop reads it so that uploads still running on
     * the worker thread stop at their next check.
     */
    private boolean stopService = false;
    private PowerManager.WakeLock wakeLock=null;
    /**
     * Rebuilt in onHandleIntent from the stored prefix index, and rebuilt again in
     * getLoginResponse from the intent's Prefix_Index.
     */
    private WHApiCallbackImpl whApiCallback=null;
    private Language language=null;

    /**
     * Zero-based position in sqLiteDeviceDataList of the record that the next
     * getUploadDevicesDataResponse call will send.
     */
    private int uploadDeviceDataIndex=0;
    private List<SqLiteDeviceData> sqLiteDeviceDataList =new ArrayList<>();

    /**
     * Counts rows in the assigned-device table and the device-data table and reports whether the
     * total is above zero. For example, 0 associations and 3 data rows give 3, which returns true.
     * If a lookup throws, the exception is logged and the count reached so far decides the result.
     */
    public static synchronized boolean isDataAvailableForUpload(Context context){
        int i=0;
        try {
            List<SqLiteAssignedDeviceModel> aList = new SqLiteAssignedDeviceModel().list(context);
            if(aList!=null)
                i=aList.size();

            List<SqLiteDeviceData> dList = new SqLiteDeviceData().list(context);
            if(dList!=null)
                i+=dList.size();

        }catch (Exception ex){
            MyBugfender.Log.e(TAG, ex);
        }
        return i > 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // onCreate runs once per service instance, so this clears the flag before the first intent
        // is handled.
        stopService=false;
        Log.d(TAG, "WHDataUploadService onCreate!");

        // The lock is only created here and is not yet held; a partial wake lock keeps the CPU
        // running while the screen is off, and the acquire and release happen in onHandleIntent
        // and onDestroy.
        wakeLock= ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,WAKELOCK_TAG);
        language =Language.getInstance();

        String mac=Utils.getWIFIMacAddress(this);
        try {
            // Utils.hexToBytes turns the MAC text into bytes; the fallback to an empty array keeps
            // the later ByteArrayOutputStream.write from receiving null.
            hubMacAddressHex=Utils.hexToBytes(mac);
        }catch (Exception ex){
            MyBugfender.Log.e(TAG,ex);
            hubMacAddressHex=new byte[0];
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        MyBugfender.Log.d(TAG, "WHDataUploadService Started!", Log.VERBOSE);

        String baseUrl=null;
        try {
            // Uses the prefix index already stored in preferences, which may differ from the one
            // the intent carries; login replaces this callback with one built from the intent's
            // index.
            baseUrl = Config.getBaseURL(this, SPreferences.getPrefix_Index(this));
            whApiCallback =new WHApiCallbackImpl(baseUrl,this);

            if(wakeLock!=null) {
                // Acquired before any network call so the whole sequence of requests can finish
                // with the screen off; if getBaseURL throws first, the lock is never acquired.
                wakeLock.acquire();
                Log.d(TAG, "WHDataUploadService wakeLock.acquire!");
            }

            if(intent!=null){

                // Read before any step because every failure path below checks it to decide
                // whether to show a dialog.
                showProgressDialog=intent.getBooleanExtra(EXTRA_SHOW_PROGRESS_DIALOG_ENABLE,false);

                if(showProgressDialog) {
                    LoginActivity.loginActivity.showProgress("");
                }

                try {
                    // A missing extra gives a null user name or password and a prefix index of 0;
                    // the credentials object is rebuilt again after a successful login.
                    this.UserName = intent.getStringExtra(EXTRA_USERNAME);
                    this.Password = intent.getStringExtra(EXTRA_PASSWORD);
                    this.Prefix_Index = intent.getIntExtra(EXTRA_PREFIX_INDEX, 0);
                    Common.harborCredentials = new HarborCredentials(this.UserName, this.Password, this.Prefix_Index);
                }catch (Exception ex){
                    MyBugfender.Log.e(TAG,ex);
                }

                // Login
                if(intent.getBooleanExtra(EXTRA_LOGIN_ENABLE,false)) {
                    HttpModel response = getLoginResponse();
                    // Any status other than 200 ends the job. A 401 shows the invalid-credentials
                    // message, and every other status shows the connectivity message.
                    if (response.getStatusCode() != 200) {
                        if (showProgressDialog) {
                            LoginActivity.loginActivity.dismissProgress();
                            if (response.getStatusCode() == 401) {
                                WHUtils.errorDialog(LoginActivity.loginActivity
                                        , language.get("CorrectUserNamePassword", "No Valid users found that match specified information")
                                        , -1
                                        , (dialog, which) -> {
                                            dialog.dismiss();
                                        }
                                        , language.get("OK", "OK"));
                            } else {
                                WHUtils.errorDialog(LoginActivity.loginActivity
                                        , language.get("ServerConnectivityIssue", "Cannot connect to server, please try again.")
                                        , -1
                                        , (dialog, which) -> {
                                            dialog.dismiss();
                                        }
                                        , language.get("OK", "OK"));
                            }
                        }
                        this.stopSelf();
                        return;
                    }
                    // False means the body was empty, had no "success" key, had "success" false,
                    // or failed to parse; in each case no upload step runs.
                    if (!setLoginResponse(response)) {
                        LoginActivity.loginActivity.dismissProgress();
                        this.stopSelf();
                        return;
                    }
                }

                // Checked after login so that a stop requested during login skips both uploads.
                if (canStop()) {
                    LoginActivity.loginActivity.dismissProgress();
                    this.stopSelf();
                    return;
                }

                // Upload Offline Association Data
                if(intent.getBooleanExtra(EXTRA_UPLOAD_OFFLINE_ASSOCIATION_DATA_ENABLE,false))
                    getUploadOfflineAssociationDataResponse();
                // Checked again after the association upload, which can make many requests one
                // after another, so a stop requested meanwhile skips the device data step.
                if (canStop()) {
                    LoginActivity.loginActivity.dismissProgress();
                    this.stopSelf();
                    return;
                }

                // Upload Device Data
                if(intent.getBooleanExtra(EXTRA_UPLOAD_DEVICE_DATA_ENABLE,false)) {
                    // The index is reset and the list reloaded from SQLite on each run, so records
                    // deleted by an earlier run are not sent again.
                    uploadDeviceDataIndex=0;
                    sqLiteDeviceDataList =new SqLiteDeviceData().list(this);
                    if(sqLiteDeviceDataList.size()>0){

                        // The first record is sent before the loop and the rest inside it. With 3
                        // records, index 0 is sent, the index becomes 1, the loop sends indexes 1
                        // and 2, and it ends at 3.
                        HttpModel response=getUploadDevicesDataResponse();
                        if(response!=null){
                            // A false result, from a failed request or from canStop, ends the job
                            // at once; records not yet sent stay in SQLite.
                            if(!setUploadDevicesDataResponse(response)){
                                if(showProgressDialog) {
                                    LoginActivity.loginActivity.dismissProgress();
                                    WHUtils.errorDialog(LoginActivity.loginActivity
                                            , language.get("IssueOccurWhileUploadData", "Issue occur while upload device data")
                                            , -1
                                            , (dialog, which) -> {
                                                dialog.dismiss();
                                            }
                                            , language.get("OK", "OK"));
                                }
                                this.stopSelf();
                                return;
                            }

                            uploadDeviceDataIndex++;

                            // The size() > 0 part of the condition is already implied by the index
                            // check, since the index starts at 1 here.
                            while(uploadDeviceDataIndex<sqLiteDeviceDataList.size() && sqLiteDeviceDataList.size()>0){
                                response=getUploadDevicesDataResponse();
                                if(!setUploadDevicesDataResponse(response)){
                                    if(showProgressDialog) {
                                        LoginActivity.loginActivity.dismissProgress();
                                        WHUtils.errorDialog(LoginActivity.loginActivity
                                                , language.get("IssueOccurWhileUploadData", "Issue occur while upload device data")
                                                , -1
                                                , (dialog, which) -> {
                                                    dialog.dismiss();
                                                }
                                                , language.get("OK", "OK"));
                                    }
                                    this.stopSelf();
                                    return;
                                }
                                uploadDeviceDataIndex++;
                            }
                        }
                    }
                }
                // Final stop check before falling through to the common stopSelf below.
                if (canStop()) {
                    LoginActivity.loginActivity.dismissProgress();
                    this.stopSelf();
                    return;
                }
            }
        }catch (Exception ex){
            // Any exception from a step, including getBaseURL or a missing LoginActivity
            // reference, lands here; it is logged, and the connectivity message is shown if
            // dialogs are enabled.
            MyBugfender.Log.e(TAG,ex);
            if(showProgressDialog) {
                LoginActivity.loginActivity.dismissProgress();
                WHUtils.errorDialog(LoginActivity.loginActivity
                        , language.get("ServerConnectivityIssue", "Cannot connect to server, please try again.")
                        , -1
                        , (dialog, which) -> {
                            dialog.dismiss();
                        }
                        , language.get("OK", "OK"));
            }
        }

        // Reached after the normal end of the steps and after the catch; the early exits above
        // call stopSelf themselves.
        this.stopSelf();
    }

    /**
     * True if onDestroy has run for this instance or the stored IsStop preference is set; a
     * successful login clears that preference.
     */
    private boolean canStop(){
        return stopService|| SPreferences.getIsStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "WHDataUploadService onDestroy!");
        // WakeLock.release throws if the lock is not held, for example when onHandleIntent failed
        // before acquiring it, so every Throwable is caught here.
        try {
            if (wakeLock != null) {
                wakeLock.release();
                Log.d(TAG, "WHDataUploadService wakeLock.release()!");
            }
        } catch (Throwable th) {
        }
        // Makes canStop true, so an upload helper still running returns false at its next check
        // and its loop ends.
        stopService=true;
        LoginActivity.loginActivity.dismissProgress();
    }

    // Login
    private synchronized HttpModel getLoginResponse(){

        //Login
        LoginActivity.loginActivity.showProgress(language.get("RequestForLogin","Request for Login."));

        // Uses the Prefix_Index from the intent rather than the stored one, so a login can target
        // a different server than the last session.
        whApiCallback =new WHApiCallbackImpl(Config.getBaseURL(this, Prefix_Index),this);
        Map<String, String> map = new HashMap<>();
        map.put("bdId", this.UserName);
        map.put("password", this.Password);
        // The gateway MAC is sent as text here, while device data uploads send the same address as
        // raw bytes.
        map.put("gwMAC", Utils.getWIFIMacAddress(this));
        map.put("gwRegFlag", "false");
        map.put("limit", "1");
        // AppInfo is a JSON string built from app details and the current latitude and longitude
        // text.
        map.put("AppInfo", AppInfoUtils.getJsonString(this, GetLocationUtils.getLatitudeText(this), GetLocationUtils.getLongitudeText(this)));
        String url = Config.getBaseURL(this, Prefix_Index);
        return whApiCallback.callLogin(url, map);
    }

    /**
     * Returns true only when the body parses and "success" is true; all other outcomes, including
     * exceptions, fall through to false.
     */
    private synchronized boolean setLoginResponse(HttpModel result){
        try {
            if (!TextUtils.isEmpty(result.getResponse())) {
                JSONObject object = new JSONObject(result.getResponse());
                if (object.has("success")) {
                    if (object.optBoolean("success")) {
                        // The credentials held in memory and the stop preference are refreshed
                        // only on a successful login, so canStop no longer trips on a stale stop
                        // request.
                        SPreferences.setHabInfoSentEnable(this, true);
                        Common.harborCredentials = new HarborCredentials(UserName, Password, Prefix_Index);
                        SPreferences.setIsStop(this,false);

                        // Defaults of false, 0 and an empty token apply when the server omits
                        // these keys.
                        boolean HasConfigurationModule = false;
                        int userId = 0;
                        String bdToken = "";
                        if (object.has("HasConfigurationModule")) {
                            HasConfigurationModule = object.optBoolean("HasConfigurationModule");
                        }
                        if (object.has("userId")) {
                            userId = object.optInt("userId");
                        }
                        if (object.has("bdToken")) {
                            bdToken = object.optString("bdToken");
                        }
                        SPreferences.setUserId(this, userId);
                        // The single HasConfigurationModule flag grants or denies all three
                        // modules together.
                        SPreferences.setFactorySetupModuleAccess(this, HasConfigurationModule);
                        SPreferences.setProvisionDeviceModuleAccess(this, HasConfigurationModule);
                        SPreferences.setDeviceDiagnosticsModuleAccess(this, HasConfigurationModule);
                        SPreferences.setLastLogin(this);
                        SPreferences.setBdToken(this, bdToken);
                        if (object.has("isLimitLocation"))
                            SPreferences.setIsLimitLocation(this, object.optBoolean("isLimitLocation"));

                        // The whole table is cleared first, so it holds exactly the configs from
                        // this response; with no smartDeviceTypeConfig array it stays empty.
                        new SqLiteSmartDeviceTypeConfigModel().delete(this);
                        if (object.has("smartDeviceTypeConfig") && !object.isNull("smartDeviceTypeConfig")) {
                            JSONArray jsonArray = object.optJSONArray("smartDeviceTypeConfig");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);

                                int SmartDeviceTypeId = jsonObject.optInt("SmartDeviceTypeId");
                                String SmartDeviceType = jsonObject.optString("SmartDeviceType");
                                int ClientId = jsonObject.optInt("ClientId");
                                String Client = jsonObject.optString("Client");
                                String Reference = jsonObject.optString("Reference");
                                String SerialNumberPrefix = jsonObject.optString("SerialNumberPrefix");
                                int HwMajor = jsonObject.optInt("HwMajor");
                                int HwMinor = jsonObject.optInt("HwMinor");
                                // LatestFirmware arrives as a string; "1.5" becomes 1.5. A missing
                                // or non-numeric value throws, the outer catch returns false, and
                                // rows saved earlier in the loop are kept.
                                double LatestFirmware = Double.parseDouble(jsonObject.optString("LatestFirmware"));
                                // A missing SmartDeviceTypeConfig object makes toString throw,
                                // which also ends the login as failed.
                                String SmartDeviceTypeConfig = jsonObject.optJSONObject("SmartDeviceTypeConfig").toString();

                                // Because the table was just cleared, this can only match an entry
                                // saved earlier in this same array, so a later entry with the same
                                // type id and client id replaces it.
                                List<SqLiteSmartDeviceTypeConfigModel> list = new SqLiteSmartDeviceTypeConfigModel().load(this, " SmartDeviceTypeId = ?  AND ClientId = ?", new String[]{Integer.toString(SmartDeviceTypeId), Integer.toString(ClientId)});
                                if (list.size() > 0) {
                                    list.get(0).delete(this);
                                }

                                SqLiteSmartDeviceTypeConfigModel newModel = new SqLiteSmartDeviceTypeConfigModel();

                                newModel.setSmartDeviceTypeId(SmartDeviceTypeId);
                                newModel.setSmartDeviceType(SmartDeviceType);
                                newModel.setClientId(ClientId);
                                newModel.setClient(Client);
                                newModel.setReference(Reference);
                                newModel.setSerialNumberPrefix(SerialNumberPrefix);
                                newModel.setHwMajor(HwMajor);
                                newModel.setHwMinor(HwMinor);
                                newModel.setLatestFirmware(LatestFirmware);
                                newModel.setConfiguration(SmartDeviceTypeConfig);

                                newModel.save(this);
                            }
                        }


                        // Empty values are not stored, so the credentials saved by an earlier
                        // login remain.
                        if (!TextUtils.isEmpty(UserName)) {
                            SPreferences.setUserName(this, UserName);
                        }
                        if (!TextUtils.isEmpty(Password)) {
                            SPreferences.setPassword(this, Password);
                        }
                        SPreferences.setPrefix_Index(this, Prefix_Index);

                        // Looks up the server whose id equals Prefix_Index in the offline list and
                        // stores its name and URL; nothing is stored if no id matches.
                        List<ServerInfoModel> serverInfoList = ServerConfig.getOfflineList(this);
                        if (serverInfoList != null) {
                            for (ServerInfoModel serverInfo : serverInfoList) {
                                if (serverInfo.getId() == Prefix_Index) {
                                    SPreferences.setServerName(this, "" + serverInfo.getName());
                                    SPreferences.setServerURL(this, "" + serverInfo.getUrl());
                                    break;
                                }
                            }
                        }

                        LoginActivity.loginActivity.showProgress(language.get("LoginSuccessful","Login Successful, Downloading other things now."));

                        return true;
                    } else {
                        //Failed
                        if(showProgressDialog) {
                            // Reached when the server answers with "success" false; the dialog
                            // uses the connectivity message rather than a credentials message.
                            LoginActivity.loginActivity.dismissProgress();
                            WHUtils.errorDialog(LoginActivity.loginActivity
                                    , language.get("ServerConnectivityIssue", "Cannot connect to server, please try again.")
                                    , -1
                                    , (dialog, which) -> {
                                        dialog.dismiss();
                                    }
                                    , language.get("OK", "OK"));
                        }
                    }
                }
            }
        }catch (Exception ex){
            MyBugfender.Log.e(TAG,ex);
        }
        return false;
    }

    // Upload Offline Assigned Device
    private synchronized boolean getUploadOfflineAssociationDataResponse(){
        // Loads stored associations with list(context, 1) and sends one request built from the
        // first record's fields. setUploadOfflineAssociationDataResponse then deletes the loaded
        // records and calls this method again, so the records are sent one request after another
        // until the list is empty, a request fails, or canStop is true.
        try{
            List<SqLiteAssignedDeviceModel> sqLiteAssignedDeviceModelList = new SqLiteAssignedDeviceModel().list(getApplicationContext(), 1);

            if(sqLiteAssignedDeviceModelList!=null){
                if(!sqLiteAssignedDeviceModelList.isEmpty()){
                    LoginActivity.loginActivity.showProgress(language.get("RequestForAssociateAssets","Request for Associate Assets")+" : "+sqLiteAssignedDeviceModelList.get(0).getCoolerId()+" "+language.get("WithDeviceMacAddress","with Device MacAddress")+" : "+sqLiteAssignedDeviceModelList.get(0).getMacAddress());
                    Map<String, String> map = new HashMap<>();
                    map.put("bdToken", SPreferences.getBdToken(this));
                    map.put("userName", SPreferences.getUserName(this));
                    map.put("CoolerId", sqLiteAssignedDeviceModelList.get(0).getCoolerId());
                    // TechnicalId carries the same CoolerId value.
                    map.put("TechnicalId", sqLiteAssignedDeviceModelList.get(0).getCoolerId());
                    map.put("MacAddress", sqLiteAssignedDeviceModelList.get(0).getMacAddress());
                    map.put("associatedOn", sqLiteAssignedDeviceModelList.get(0).getAssociatedOn());

                    String url = Config.getBaseURL(this, Prefix_Index) + "Controllers/mobilev2/warehouseAssociation/add";
                    // The return value is the result of the whole remaining chain of requests, not
                    // only of this one.
                    return setUploadOfflineAssociationDataResponse(whApiCallback.callAddAssociation(url, map),sqLiteAssignedDeviceModelList);
                }
                else{
                    // An empty list ends the chain, and the method returns false.
                    Log.d(TAG,"getUploadOfflineAssociationDataResponse => No record found for upload.");
                }
            }
        }catch (Exception ex){
            MyBugfender.Log.e(TAG,ex);
        }
        return false;
    }

    /**
     * canStop is checked first so that a stop request ends the chain without deleting anything.
     */
    private synchronized boolean setUploadOfflineAssociationDataResponse(HttpModel result, List<SqLiteAssignedDeviceModel> sqLiteAssignedDeviceModelList){
        if(canStop())
            return false;

        if(result!=null){
            try {
                // With status 200, the loaded records are deleted whatever the "success" flag
                // says, and the next batch is requested.
                if (result.getStatusCode() == 200) {
                    JSONObject js=new JSONObject(result.getResponse());
                    if(js.optBoolean("success")) {
                        for (SqLiteAssignedDeviceModel sqLiteAssignedDeviceModel : sqLiteAssignedDeviceModelList)
                            sqLiteAssignedDeviceModel.delete(getApplicationContext());
                        return getUploadOfflineAssociationDataResponse();
                    }
                    else{
                        for (SqLiteAssignedDeviceModel sqLiteAssignedDeviceModel : sqLiteAssignedDeviceModelList)
                            sqLiteAssignedDeviceModel.delete(getApplicationContext());
                        return getUploadOfflineAssociationDataResponse();
                    }
                } else{
                    // A non-200 status, a null result, or a parse exception returns false and
                    // keeps the records for a later run.
                    int code=result.getStatusCode();
                    if(code==401)
                        return false;
                    else
                        return false;
                }
            }catch (Exception ex){
                MyBugfender.Log.e(TAG,ex);
                return false;
            }
        }
        else {
            return false;
        }
    }

    //Upload Devices Data
    private synchronized HttpModel getUploadDevicesDataResponse(){
        // The counter is zero-based, so the first of 3 records shows "0/3".
        LoginActivity.loginActivity.showProgress("Request for Device Data "+uploadDeviceDataIndex+"/"+ sqLiteDeviceDataList.size());
        // The request body is the hub MAC bytes, then a single byte 1, then the stored record's
        // data.
        ByteArrayOutputStream byteArrayOutputStream =new ByteArrayOutputStream();
        try {
            byteArrayOutputStream.write(hubMacAddressHex);

            // With the index out of range, the body holds only the MAC bytes and sqLiteDeviceData
            // keeps its previous value.
            if(sqLiteDeviceDataList.size()>0 && uploadDeviceDataIndex< sqLiteDeviceDataList.size()) {
                // Stored in a field so that setUploadDevicesDataResponse can delete this exact
                // record after the server accepts it.
                sqLiteDeviceData = sqLiteDeviceDataList.get(uploadDeviceDataIndex);
                LoginActivity.loginActivity.showProgress("Uploading Data ID :" + sqLiteDeviceData.getId() + " MacAddress : " + sqLiteDeviceData.getMacAddress());
                byteArrayOutputStream.write(1);
                byteArrayOutputStream.write(sqLiteDeviceData.getData());
            }
        }catch (Exception ex){
            MyBugfender.Log.e(TAG,ex);
        }


        // Uses the stored prefix index and the bdToken saved by the last successful login, so the
        // device data upload depends on an earlier login having stored them.
        String url=Config.getBaseURL(getApplicationContext(), SPreferences.getPrefix_Index(WHDataUploadService.this)) + "Controllers/DataUploader.ashx?";
        Map<String,String> map = new HashMap<>();
        map.put("bdToken", SPreferences.getBdToken(WHDataUploadService.this));
        map.put("userName", SPreferences.getUserName(WHDataUploadService.this));

        // The raw bytes are sent as application/octet-stream, with the token and user name passed
        // in the map.
        RequestBody body= RequestBody.create(MediaType.parse("application/octet-stream"), byteArrayOutputStream.toByteArray());
        return  whApiCallback.dataUpload(url,map,body);
    }

    /**
     * The record from the most recent request body; it stays null until the first record is
     * loaded.
     */
    private SqLiteDeviceData sqLiteDeviceData=null;
    /**
     * Returns true when the request succeeded, deleting the record only if no exception was
     * recorded on the result. It returns false after a stop request, a failed or null result, or
     * an exception while deleting, which ends the upload loop in onHandleIntent.
     */
    private synchronized boolean setUploadDevicesDataResponse(HttpModel result){
        if(canStop())
            return false;

        try {
            // isSuccess decides whether the loop continues; getException below only decides
            // whether the row is deleted.
            if (result != null && result.isSuccess()) {
                if (sqLiteDeviceData != null) {
                    LoginActivity.loginActivity.showProgress("Successfully Uploaded Device Data : " + sqLiteDeviceData.getMacAddress());
                    if (result.getException() == null)
                        sqLiteDeviceData.delete(WHDataUploadService.this);
                }
                return true;

            }
        }catch (Exception ex){
            // A delete failure counts as an upload failure, so the loop stops and the record
            // remains.
            MyBugfender.Log.e(TAG,ex);
            return false;
        }

        // The request failed; the record stays stored for a later upload
        if(result!=null && Utils.isNetworkAvailable(this) && result.getException()!=null)
            return false;
        else
            return false;
    }
}
