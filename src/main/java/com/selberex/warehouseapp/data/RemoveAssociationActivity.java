/*
 * Shows the smart device and cooler pairing passed in through the launching intent, asks the user
 * to confirm, and asks the server to delete that association. Control runs from the Remove button
 * through a confirmation dialog to a network call on an IO thread. The reply comes back on the
 * main thread, where a success moves the device's stored whitelist row into the unassigned-device
 * table and swaps the button for a "no longer associated" notice. Each reply that carries a
 * "success" key is also written to a local removal log. The device fields read in onCreate are
 * shared by the dialog text, the request parameters and the log.
 */
package com.selberex.warehouseapp.data;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.bugfender.sdk.UserFeedback;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.UploadDataActivity;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ActivityRemoveAssociationBinding;
import com.selberex.warehouseapp.logs.DownloadLogActivity;
import com.selberex.warehouseapp.logs.RemoveAssociationLogActivity;
import com.selberex.warehouseapp.model.DeviceModel;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.util.WHUtils;
import com.selberex.warehouseapp.util.WareHouseUtils;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteUnassignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseRemoveAssociationLog;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWhiteListDeviceModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RemoveAssociationActivity extends BaseActivity {

    private final static String TAG = "RemoveAssociationAct";

    private ActivityRemoveAssociationBinding binding;
    private Language language = null;
    /**
     * These start as empty strings and are overwritten only when a DeviceModel extra is present,
     * in which case they take whatever its getters return; smartDeviceType is null-checked before
     * use for that reason.
     */
    private String techId = "", coolerSN = "", smartDeviceType = "", smartDeviceSN = "",smartDeviceMacAddress = "";
    /**
     * Holds the subscription of the in-flight removal request; it is set in onSubscribe and
     * disposed once the request succeeds or fails.
     */
    private Disposable removeAssociationDisposable;
    /**
     * Kept after onCreate so the response handler can prefer this model's static MAC over the one
     * stored in the whitelist row.
     */
    private DeviceModel deviceModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the view setup below, since every later step
        // reaches views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remove_association);
        language = Language.getInstance();
        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());
        try {
            // A failure while building the subtitle is only logged, leaving the subtitle unset and
            // the rest of the screen working.
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this,"Remove Association"));
        }catch (Exception ex){
            MyBugfender.Log.e(TAG,ex);
        }
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                // If the "extra_device_model" extra is absent or null, all device fields keep
                // their empty defaults and the screen shows blank values.
                deviceModel = getIntent().getExtras().getParcelable("extra_device_model");
                if (deviceModel != null) {
                    techId = deviceModel.getTechnicalIdentificationNumber();
                    coolerSN = deviceModel.getCoolerSerialNumber();
                    smartDeviceSN = deviceModel.getSmartDeviceSerialNumber();
                    smartDeviceType = deviceModel.getSmartDeviceType();
                    smartDeviceMacAddress = deviceModel.getSmartDeviceMacAddress();
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        // Must run after the extras are read so the text views show the device values rather than
        // the empty defaults.
        setTextAccordingToLanguage();

        // A device counts as a smart hub when its type contains "SmartHub"; for example, "SmartHub
        // 2" gives true, so the request sends SerialNumber instead of MacAddress. A null type
        // gives false.
        binding.btnRemoveAssociation.setOnClickListener(v -> removeAssociationAlert(smartDeviceType != null && smartDeviceType.contains("SmartHub")));
        binding.btnScanNewCooler.setOnClickListener(v -> {
            Intent intent = new Intent(this, ScanTechnicalID.class);
            // CLEAR_TASK together with NEW_TASK makes ScanTechnicalID the root of a fresh task, so
            // this screen and everything below it are dropped from the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
    }

    /**
     * This method set text according to language
     */
    private void setTextAccordingToLanguage() {
        binding.txtTechnicalID.setText(techId);
        binding.txtSmartDeviceSN.setText(smartDeviceSN);
        binding.txtSmartDeviceType.setText(smartDeviceType);
        binding.txtCoolerSN.setText(coolerSN);
        binding.btnScanNewCooler.setText(language.get("WarehouseScanNewCooler", "Scan New Cooler"));
        binding.btnRemoveAssociation.setText(language.get("WarehouseRemoveAssociation", "Remove Association"));
        binding.txtRemoveAssociation.setText(language.get("WarehouseRemoveAssociation", "Remove Association"));
        binding.txtRemoveAssociationWarningText.setText(language.get("WarehousePleaseCheckCorrectBeforeRemovingTheAssociation", "Please check that this is correct before removing the association"));
        binding.txtTechnicalIdLabel.setText(language.get("WarehouseTechnicalID", "Technical ID"));
        binding.txtSmartDeviceTypeLabel.setText(language.get("WarehouseSmartDeviceType", "Smart Device Type"));
        binding.txtSmartDeviceSNLabel.setText(language.get("WarehouseSmartDeviceSN", "Smart Device SN"));
        binding.txtCoolerSNLabel.setText(language.get("WarehouseCoolerSN","Cooler SN"));
        binding.txtNoLongerAssociated.setText(language.get("WarehouseIsNoLongerAssociated","Is no longer associated"));
    }

    /**
     * This method show alert msg before remove association
     */
    private void removeAssociationAlert(boolean isSmartHub) {
        // Connectivity is checked before asking for confirmation, so an offline user sees the
        // error dialog and never the Remove prompt.
        if (WareHouseUtils.isNetworkAvailable(RemoveAssociationActivity.this)) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(language.get("WarehouseInfo", "Info"));
            // %S upper-cases its argument, so a serial "ab12" appears as "AB12". Arguments beyond
            // the placeholders in a translated template are ignored by String.format.
            alertDialog.setMessage(String.format(language.get("WarehouseAssociationRemovedAlert", "The association between Smart Device %S and Cooler Technical ID %S will be removed"), smartDeviceSN, techId));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, language.get("WarehouseRemove", "Remove"), (dialog, which) -> {
                RemoveAssociation(isSmartHub);
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, language.get("Cancel", "Cancel"), (dialog, which) -> {
                dialog.dismiss();
            });
            alertDialog.show();
            // With cancelable off, back and outside taps don't close the prompt, so the user must
            // pick Remove or Cancel.
            alertDialog.setCancelable(false);
        } else {
            WHUtils.errorDialog(RemoveAssociationActivity.this, language.get("CheckInternet", "Please check your internet connection and try again."), DialogInterface.BUTTON_POSITIVE, (dialog1, id) -> dialog1.dismiss(), language.get("OK", "OK"));
        }
    }

    //---------------------------------------------------- Remove association API Calling--------------------------------------------------------------


    /**
     * This method calls the remove association API when network is available
     */
    private void RemoveAssociation(boolean isSmartHub) {
        // Connectivity is checked again because the network may have dropped between opening the
        // prompt and tapping Remove.
        if (WareHouseUtils.isNetworkAvailable(RemoveAssociationActivity.this)) {


            /*
             * To observe on UI thread
             * To subscribe on the background thread
             * Create the observer which will retrieve the result whether success  or error
             */
            Single.fromCallable(() -> updateDataRequest(isSmartHub))
                    .observeOn(AndroidSchedulers.mainThread()) // observe on UI thread
                    .subscribeOn(Schedulers.io()) // make request on IO thread
                    .subscribe(new SingleObserver<HttpModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The progress indicator is shown before the request starts and is
                            // dismissed in both terminal callbacks.
                            showProgress("");
                            removeAssociationDisposable = d;
                        }

                        @Override
                        public void onSuccess(HttpModel httpModel) {
                            dismissProgress();
                            // Disposing after the terminal event releases the stored subscription;
                            // the guard in disposeRemoveAssociation makes a second call harmless.
                            disposeRemoveAssociation();
                            // Parsing runs on the main thread, so it can show dialogs and change
                            // views directly.
                            parseRemoveAssociationResponse(httpModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgress();
                            disposeRemoveAssociation();
                            // Any failure gets the same generic server message, including a null
                            // result from updateDataRequest when it caught an exception. No
                            // removal log is written in this case.
                            WHUtils.errorDialog(RemoveAssociationActivity.this, language.get("ServerConnectivityIssue", "Cannot connect to server, please try again."), DialogInterface.BUTTON_POSITIVE, (dialog1, id) -> {
                                dialog1.dismiss();
                            }, language.get("OK", "OK"));

                        }
                    });
        } else {
            // Without network no request is made; the user gets the error dialog and also a
            // separate info alert with an OK button.
            WHUtils.errorDialog(RemoveAssociationActivity.this, language.get("CheckInternet", "Please check your internet connection and try again."), DialogInterface.BUTTON_POSITIVE, (dialog1, id) -> dialog1.dismiss(), language.get("OK", "OK"));
            AlertDialog alertDialog = new AlertDialog.Builder(RemoveAssociationActivity.this).create();
            alertDialog.setTitle(language.get("WarehouseInfo", "Info"));
            alertDialog.setMessage(language.get("WarehouseNoInternetConnectivity", "No internet connectivity - please retry when internet is available"));
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, language.get("OK", "OK"), (dialog, which) -> dialog.dismiss());
            alertDialog.show();
        }
    }

    /**
     * This method parse the remove association response
     */
    private void parseRemoveAssociationResponse(HttpModel httpModel) {
        try {
            dismissProgress();
            // A null or non-JSON response body throws here and falls to the catch, which shows the
            // connectivity toast.
            JSONObject responseObj = new JSONObject(httpModel.getResponse());
            if (responseObj.has("success")) {
                // getBoolean accepts true or false and the strings "true" or "false"; any other
                // value throws JSONException and ends in the catch.
                boolean isSuccess = responseObj.getBoolean("success");
                if (isSuccess) {

                    // The whitelist row is found by the intent's MAC address. Only the first match
                    // is moved, and when nothing matches the local tables are left untouched.
                    List<SqLiteWhiteListDeviceModel> whiteListDeviceModels = new SqLiteWhiteListDeviceModel().load(this, " MacAddress = ?", new String[] {smartDeviceMacAddress});
                    if (!whiteListDeviceModels.isEmpty()) {
                        // This local variable shadows the deviceModel field, so the field has to
                        // be reached through this.deviceModel below.
                        SqLiteWhiteListDeviceModel deviceModel = whiteListDeviceModels.get(0);
                        SqLiteUnassignedDeviceModel sqLiteDeviceModel = new SqLiteUnassignedDeviceModel();
                        sqLiteDeviceModel.setSmartDeviceId(deviceModel.getSmartDeviceId());
                        sqLiteDeviceModel.setSmartDeviceTypeId(deviceModel.getSmartDeviceTypeId());
                        sqLiteDeviceModel.setSerialNumber(deviceModel.getSerialNumber());
                        sqLiteDeviceModel.setMacAddress(deviceModel.getMacAddress());
                        sqLiteDeviceModel.setIBeaconUuid(deviceModel.getIBeaconUuid());
                        sqLiteDeviceModel.setIBeaconMajor(deviceModel.getIBeaconMajor());
                        sqLiteDeviceModel.setIBeaconMinor(deviceModel.getIBeaconMinor());
                        sqLiteDeviceModel.setEddystoneUid(deviceModel.getEddystoneUid());
                        sqLiteDeviceModel.setEddystoneNameSpace(deviceModel.getEddystoneNameSpace());
                        sqLiteDeviceModel.setEddystoneURL(deviceModel.getEddystoneURL());
                        sqLiteDeviceModel.setPrimarySASToken(deviceModel.getPrimarySASToken());
                        sqLiteDeviceModel.setSecondrySASToken(deviceModel.getSecondrySASToken());
                        // The owner is the currently logged-in user from preferences rather than a
                        // value copied from the whitelist row.
                        sqLiteDeviceModel.setUserId(SPreferences.getUserId(this));
                        sqLiteDeviceModel.setDefaultPassword(deviceModel.getDefaultPassword());
                        sqLiteDeviceModel.setPasswordGroup1(deviceModel.getPasswordGroup1());
                        sqLiteDeviceModel.setPasswordGroup2(deviceModel.getPasswordGroup2());
                        sqLiteDeviceModel.setPasswordGroup3(deviceModel.getPasswordGroup3());
                        sqLiteDeviceModel.setPasswordGroup4(deviceModel.getPasswordGroup4());
                        sqLiteDeviceModel.setPasswordGroup5(deviceModel.getPasswordGroup5());
                        sqLiteDeviceModel.setLastRecordEventTime(deviceModel.getLastRecordEventTime());
                        sqLiteDeviceModel.setShippingId(deviceModel.getShippingId());
                        sqLiteDeviceModel.setAccessToken(deviceModel.getAccessToken());
                        // The static MAC comes from the intent's model when one was passed,
                        // otherwise from the whitelist row.
                        if(this.deviceModel != null) {
                            sqLiteDeviceModel.setStaticMac(this.deviceModel.getStaticMac());
                        }
                        else {
                            sqLiteDeviceModel.setStaticMac(deviceModel.getStaticMac());
                        }
                        // Saving before deleting turns the pair into a move. If the save throws,
                        // the delete is skipped, the whitelist row stays, and the catch shows the
                        // connectivity toast.
                        sqLiteDeviceModel.save(this);
                        deviceModel.delete(this);
                    }

                    String message = null;
                    if (responseObj.has("message")) {
                        message = responseObj.getString("message");
                    }
                    // A non-empty server message takes precedence; if the message is missing or
                    // empty, the localized default text is shown.
                    WHUtils.successDialog(this, TextUtils.isEmpty(message) ? language.get("WarehouseAssociationRemovedSuccessfully", "Association removed successfully") : message, (dialog, which) -> dialog.dismiss());

                    // Hiding the Remove button keeps the same association from being submitted
                    // again from this screen.
                    noLongerAssociatedGroup();
                } else {
                    // A failure without a non-empty message shows nothing to the user, though the
                    // log entry below is still saved.
                    if (responseObj.has("message")) {
                        String message = responseObj.getString("message");
                        if (!TextUtils.isEmpty(message)) {
                            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                            alertDialog.setTitle(language.get("WarehouseInfo", "Info"));
                            alertDialog.setMessage(message);
                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, language.get("OK", "OK"), (dialog, which) -> {
                            });
                            alertDialog.show();
                        }
                    }
                }
                // Runs for both outcomes once "success" was present, storing the full reply and
                // the boolean as the entry's status.
                saveRemoveLogs(techId, smartDeviceSN, smartDeviceMacAddress, smartDeviceType, coolerSN, responseObj.toString(), isSuccess);
            } else {
                // A reply lacking "success" is treated as a connectivity problem and is not
                // logged.
                Toast.makeText(this, language.get("ServerConnectivityIssue", "Cannot connect to server, please try again."), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            Toast.makeText(this, language.get("ServerConnectivityIssue", "Cannot connect to server, please try again."), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This method disposes the disposable
     */
    private void disposeRemoveAssociation() {
        // Skips the call when nothing was subscribed yet or the subscription is already disposed.
        if (removeAssociationDisposable != null && !removeAssociationDisposable.isDisposed()) {
            removeAssociationDisposable.dispose();
        }
    }

    /**
     * This method calls the update data API
     *
     * @return HttpModel
     */
    private HttpModel updateDataRequest(boolean isSmartHub) {
        try {
            // The token and user name from preferences go with every request, along with the
            // cooler serial as CoolerId.
            Map<String, String> params = new HashMap<>();
            params.put("bdToken", SPreferences.getBdToken(this));
            params.put("userName", SPreferences.getUserName(this));
            params.put("CoolerId", coolerSN);
            // Exactly one device key is sent: the serial number for a smart hub, or the MAC
            // address for any other type.
            if(isSmartHub) {
                params.put("SerialNumber", smartDeviceSN);
            }
            else {
                params.put("MacAddress", smartDeviceMacAddress);
            }

            // The server address is chosen from stored configuration using the prefix index saved
            // in preferences.
            String baseUrl = Config.getBaseURL(this, SPreferences.getPrefix_Index(this));
            WHApiCallbackImpl apiCallback = new WHApiCallbackImpl(baseUrl, this);
            return apiCallback.callDeleteAssociation(baseUrl, params);

        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
        // Reached only after an exception has been logged; the null becomes an onError in the
        // Single chain of RemoveAssociation.
        return null;
    }

    /**
     * This method shows and hide no longer associated group when remove association is success
     */
    private void noLongerAssociatedGroup() {
        try {
            // The caller is already on the main thread, so runOnUiThread runs this block
            // immediately instead of posting it.
            runOnUiThread(() -> {
                binding.noLongerAssociatedGroup.setVisibility(View.VISIBLE);
                binding.btnRemoveAssociation.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);

        }
    }

    /**
     * Writes one row to the local removal-log table, with status stored as 1 for success and 0 for
     * failure.
     */
    private void saveRemoveLogs(String techId, String smartDeviceSN, String smartDeviceMacAddress, String smartDeviceType, String coolerSN, String response, boolean status) {
        try {
            SqLiteWarehouseRemoveAssociationLog warehouseLog = new SqLiteWarehouseRemoveAssociationLog();
            warehouseLog.setWarehouseTechId(techId);
            warehouseLog.setWarehouseSmartDeviceSN(smartDeviceSN);
            warehouseLog.setWarehouseMacAddress(smartDeviceMacAddress);
            warehouseLog.setWarehouseSmartDeviceType(smartDeviceType);
            warehouseLog.setWarehouseCoolerSN(coolerSN);
            warehouseLog.setWarehouseResponse(response);
            warehouseLog.setWarehouseStatus(status ? 1 : 0);
            // The pattern combines a 24-hour clock with an AM/PM marker, and a second field below
            // holds the day alone.
            warehouseLog.setWarehouseDateTime(DateUtils.getDateFormat("yyyy-MM-dd HH:mm:ss a", new Date()));
            warehouseLog.setWarehouseDate(DateUtils.getDateFormat("yyyy-MM-dd", new Date()));
            // A failure here is only logged; the association has already been removed by then, so
            // the screen still reports success.
            warehouseLog.save(this);
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG,ex);
        }
    }

    /**
     * Override method from activity: the back button of the mobile is disabled on this screen
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed by returning true, so the activity stays open; every other key goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(getApplicationContext(), language.get("BackKeyDisabled", "Sorry, Back Key Is Disabled."), Toast.LENGTH_SHORT).show();
            //back button should not shut down the application
            return true;
        }
        // Will handle all other key downs i,e. HOME, CALL, ETC.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * To set the titles of the menu items of this activity
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Each time the menu is prepared, the item titles are replaced with localized text.
        // Returning true keeps the menu displayable.
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.menuDownloadLog).setTitle(language.get("WarehouseMenuDownloadLogs", "Download Logs"));
        menu.findItem(R.id.menuUploadOfflineData).setTitle(language.get("WarehouseMenuUploadData", "Upload Data"));
        menu.findItem(R.id.menuRemoveAssociationLog).setTitle(language.get("WarehouseMenuRemoveAssociationLogs", "Remove Association Logs"));
        menu.findItem(R.id.menuUserFeedback).setTitle(language.get("MenuUserFeedback", "User Feedback"));
        menu.findItem(R.id.menuLogout).setTitle(language.get("WarehouseMenuLogout", "Logout"));
        menu.findItem(R.id.menuHome).setTitle(language.get("MenuHome", "Home"));

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_warehouse, menu);
        // The inflated menu supplies the item ids that onPrepareOptionsMenu and
        // onOptionsItemSelected look up.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * To get called when user click on any menu item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The two log screens finish this activity, while Upload Data leaves it open so back
        // returns here.
        if ( id == R.id.menuHome) {
            WareHouseUtils.goToHome(this);
        } else if ( id == R.id.menuUserFeedback) {
            UserFeedback.sendFeedback(this);

        } else if (id == R.id.menuLogout) {
            WHUtils.logout(this,true);

        } else if ( id == R.id.menuDownloadLog) {
            Intent intent = new Intent(this, DownloadLogActivity.class);
            startActivity(intent);
            finish();
        } else if ( id == R.id.menuRemoveAssociationLog) {
            Intent intent = new Intent(this, RemoveAssociationLogActivity.class);
            startActivity(intent);
            finish();
        } else if ( id == R.id.menuDBBackUp) {
            WareHouseUtils.copyDBToLocal(this);
        }else if ( id == R.id.menuUploadOfflineData) {
            Intent intent = new Intent(this, UploadDataActivity.class);
            startActivity(intent);
        }
        // The superclass still sees every selection, including the ones already handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestcode, int resultcode, Intent data) {
        super.onActivityResult(requestcode, resultcode, data);
        // Only request code 2222 produces a toast: RESULT_OK reports the feedback as sent, and any
        // other result reports it as cancelled.
        if (requestcode == 2222) {
            if (resultcode == RESULT_OK) {
                Toast.makeText(this, this.language.get("WarehouseFeedbackSent","Feedback sent"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, this.language.get("WarehouseFeedbackCancelled", "Feedback cancelled"), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
