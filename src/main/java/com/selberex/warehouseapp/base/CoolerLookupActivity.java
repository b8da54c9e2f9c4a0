/*
 * Subclasses call setUpLookup, which prepares the entry views and starts the permission check. A
 * value typed into the entry field reaches onValueEntered, which validates it and passes it to
 * callCoolerCheckAPI. That method sends the coolerDetailsV7 request on an io thread and keeps its
 * Disposable in technicalDisposable, which the request callbacks and onDestroy all use. The
 * HttpModel answer comes back on the main thread to setTechnicalIdResponse, which either shows an
 * error dialog or opens the device list. A tap on a device in that list goes to onDeviceChosen.
 */
package com.selberex.warehouseapp.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.util.WarehouseMenu;
import com.selberex.warehouseapp.adapter.DeviceListAdapter;
import com.selberex.warehouseapp.databinding.DialogDeviceListBinding;
import com.selberex.warehouseapp.databinding.ToolbarBinding;
import com.selberex.warehouseapp.localization.WL;
import com.selberex.warehouseapp.model.CoolerV3;
import com.selberex.warehouseapp.model.DeviceModel;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.util.WHUtils;
import com.selberex.warehouseapp.util.WareHouseUtils;
import com.google.gson.Gson;
import com.insigmainc.permissionutil.CPCallback;
import com.insigmainc.permissionutil.CheckPermission;
import com.insigmainc.permissionutil.model.PermissionModel;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.model.HttpModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the screens that look a cooler SN or technical ID up on the server (coolerDetailsV7)
 * and list the cooler's devices: the chosen device goes to {@link #onDeviceChosen}. Technical ID is
 * chosen first; the screens ask for the app's permissions and share the warehouse menu.
 */
public abstract class CoolerLookupActivity extends CoolerIdEntryActivity implements CPCallback {

    /**
     * Stays null until setUpLookup runs, so the activity-result and permission callbacks check for
     * null before forwarding to it.
     */
    private CheckPermission checkPermission = null;
    /** The running server call; disposed when the screen closes. */
    protected Disposable technicalDisposable = null;

    /**
     * Sets up the entry views (technical ID chosen) and asks for the permissions the app needs.
     */
    protected void setUpLookup(View root, ToolbarBinding toolBar, String subTitle) {
        setUpEntry(root, toolBar, subTitle, false);
        // This activity is passed as the CPCallback, so the check takes its list from
        // getPermissionModelList and reports back through isGranted or onStopApp.
        checkPermission = new CheckPermission(this, null, this);
        checkPermission.IsPermissionsGranted(language.get(WL.K.USER_PERMISSION_MESSAGE, WL.V.USER_PERMISSION_MESSAGE));
    }

    /**
     * The device the user picked from the list; deviceList is still open.
     */
    protected abstract void onDeviceChosen(DeviceModel deviceModel, Dialog deviceList);

    @Override
    protected void onDestroy() {
        // Disposing the running lookup first stops its onSuccess or onError from showing dialogs
        // on an activity that is being destroyed.
        technicalDisposable();
        super.onDestroy();
    }

    @Override
    protected void onSelectionChanged() {
        // Only logs the change; onValueEntered and callCoolerCheckAPI read the current selection
        // when a value is submitted.
        Log.w(tag, "isCoolerSNSelected => " + isCoolerSNSelected);
    }

    /**
     * A cooler SN must pass isValidCoolerSN and the cleaned value is looked up; a technical ID is
     * looked up as given.
     */
    @Override
    protected void onValueEntered(String coolerIDOrTechnicalID) {
        if (isCoolerSNSelected) {
            // The pair's first element says whether the SN is valid; the second is the cleaned SN,
            // which replaces the typed text and is what gets looked up.
            Pair<Boolean, String> mValidDetails = WHUtils.isValidCoolerSN(coolerIDOrTechnicalID);
            if (mValidDetails.first) {
                editText.setText(mValidDetails.second);
                callCoolerCheckAPI(mValidDetails.second);
                return;
            }
            // An invalid SN is left in the field as typed so it can be corrected, and the error
            // dialog is posted to the main looper 50 ms later rather than shown at once.
            editText.setText(coolerIDOrTechnicalID);
            new Handler(Looper.getMainLooper()).postDelayed(() -> WHUtils.errorDialog(this, language.get("InvalidCoolerSN", "Please enter valid Cooler SN"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK")), 50L);
        } else {
            // Technical IDs get no format check here; an empty one is rejected by
            // callCoolerCheckAPI.
            editText.setText(coolerIDOrTechnicalID);
            callCoolerCheckAPI(coolerIDOrTechnicalID);
        }
    }

    /**
     * Looks the value up on the io scheduler and handles the answer on the main thread.
     */
    private void callCoolerCheckAPI(final String contents) {
        // The network check runs before the empty-value check, so with no connection even an empty
        // value gets the internet message.
        if (!WareHouseUtils.isNetworkAvailable(this)) {
            WHUtils.errorDialog(this, language.get("CheckInternet", "Please check your internet connection and try again."), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }
        if (TextUtils.isEmpty(contents)) {
            WHUtils.errorDialog(this, language.get("WarehousePleaseEnterCoolerSNOrTechnicalID", "Please enter Cooler SN or Technical ID"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }
        // The selection is copied now, so a toggle while the request runs cannot change the
        // request key or the error messages built from the answer.
        final boolean bySerial = isCoolerSNSelected;
        // fromCallable runs the blocking request on the io scheduler; observeOn brings the answer
        // back to the main thread, where the progress view and dialogs are handled.
        Single.fromCallable(() -> getTechnicalIdResponse(contents, bySerial)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<HttpModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so onDestroy can cancel the request; progress shows from the moment of
                // subscription.
                technicalDisposable = d;
                showProgress(null);
            }

            @Override
            public void onSuccess(HttpModel coolerDetails) {
                // Progress is dismissed before any error dialog or device list opens.
                dismissProgress();
                technicalDisposable();
                setTechnicalIdResponse(coolerDetails, contents, bySerial);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgress();
                technicalDisposable();
                // Any exception thrown while building or sending the request ends here and is
                // logged, then shown as a connectivity problem.
                MyBugfender.Log.e(tag, e);
                WHUtils.errorDialog(CoolerLookupActivity.this, language.get("ServerConnectivityIssue", "Cannot connect to server, please try again."), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            }
        });
    }

    /**
     * Disposes only when a subscription exists and is still live; the field is not cleared, so
     * later calls find it disposed and do nothing.
     */
    private void technicalDisposable() {
        if (technicalDisposable != null && !technicalDisposable.isDisposed()) {
            technicalDisposable.dispose();
        }
    }

    /**
     * Runs off the main thread: POST coolerDetailsV7 with the token, CoolerId or TechnicalId, and
     * the client code. A failure to build the request throws, which reaches onError.
     */
    private HttpModel getTechnicalIdResponse(final String contents, boolean bySerial) {
        // The server base URL is chosen by the stored prefix index.
        final String baseUrlOfCountry = Config.getBaseURL(this, SPreferences.getPrefix_Index(this));
        WHApiCallbackImpl whApiCallback = new WHApiCallbackImpl(baseUrlOfCountry, this);
        HashMap<String, String> params = new HashMap<>();
        params.put("bdToken", SPreferences.getBdToken(this));
        // The key follows the captured selection: for example, an SN lookup sends
        // CoolerId=<value>, and a technical ID lookup sends TechnicalId=<value>.
        params.put(bySerial ? "CoolerId" : "TechnicalId", contents);
        params.put("ClientCode", SPreferences.getClientCode(this));
        return whApiCallback.getCoolerDetailsV7(baseUrlOfCountry, params);
    }

    /**
     * Status 200 with an error code shows the code's message; any other code opens the device
     * list. 401 sends the user to login; other statuses show the connectivity message.
     */
    private void setTechnicalIdResponse(HttpModel coolerDetails, final String contents, boolean bySerial) {
        // Failures while handling the answer, such as a Gson parse error, are caught here and only
        // logged, so the user sees no dialog for them.
        try {
            // 401 is checked before the 200 test, so a rejected token leads to the login screen
            // instead of the generic connectivity message.
            if (coolerDetails.getStatusCode() == 401) {
                WHUtils.moveToLogin(this);
                return;
            }
            if (coolerDetails.getStatusCode() != 200) {
                WHUtils.errorDialog(this, language.get("ServerConnectivityIssue", "Cannot connect to server, please try again."), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }
            // The JSON check runs before Gson; an invalid body gets its own message.
            if (!WareHouseUtils.isJSONValid(coolerDetails.getResponse())) {
                WHUtils.errorDialog(this, language.get("InvalidResponseFromServer", "Invalid response from the server"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }
            final CoolerV3 coolerV3 = new Gson().fromJson(coolerDetails.getResponse(), CoolerV3.class);
            // A null parse result ends the handling with no dialog.
            if (coolerV3 == null) {
                return;
            }
            // Only the listed codes are treated as errors; every other code goes on to the device
            // list.
            switch (coolerV3.getCode()) {
                case 100:
                case 104:
                case 109:
                case 110:
                case 111:
                case 112:
                case 115:
                    // The message is built from the code, the captured selection and the entered
                    // value, with the server message passed in as well.
                    String errorMessage = WHUtils.getCoolerErrorMessageV7(coolerV3.getCode(), bySerial, contents, "", "", coolerV3.getMessage());
                    // Falls back to the server's own message when no text was built; code 112
                    // always shows the server message, for example.
                    if (TextUtils.isEmpty(errorMessage) || coolerV3.getCode() == 112) {
                        errorMessage = coolerV3.getMessage();
                    }
                    WHUtils.errorDialog(this, errorMessage, coolerV3.getCode(), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    break;
                default:
                    // With no devices, the server message is shown instead of an empty list.
                    if (coolerV3.getDevices() == null || coolerV3.getDevices().isEmpty()) {
                        WHUtils.errorDialog(this, coolerV3.getMessage(), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    } else {
                        deviceDialog(coolerV3);
                    }
                    break;
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(tag, ex);
        }
    }

    /**
     * Builds the list dialog from the cooler's devices; a tap outside closes it, and a tap on an
     * item passes that DeviceModel and the still-open dialog to onDeviceChosen.
     */
    private void deviceDialog(CoolerV3 coolerV3) {
        DialogDeviceListBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_device_list, null, false);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setView(dialogBinding.getRoot());
        mBuilder.setTitle(language.get("DevicesList", "Devices List"));
        final Dialog dialog = mBuilder.create();
        dialogBinding.deviceList.setAdapter(new DeviceListAdapter(this, coolerV3.getDevices(), language));
        dialog.setCanceledOnTouchOutside(true);
        dialogBinding.deviceList.setOnItemClickListener((parent, view, position, id) -> onDeviceChosen((DeviceModel) parent.getItemAtPosition(position), dialog));
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The warehouse menu is inflated before the superclass adds its own items.
        getMenuInflater().inflate(R.menu.menu_warehouse, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Titles are reapplied from the language table each time the menu is prepared; returning
        // true keeps the menu shown.
        WarehouseMenu.setTitles(menu, language);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // WarehouseMenu handles the item first; the superclass result is still what is returned.
        WarehouseMenu.onItemSelected(this, item, false);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (checkPermission != null) {
            // Results for the permission flow are forwarded so CheckPermission can finish its
            // check.
            checkPermission.onActivityResult(requestCode, resultCode, data);
        }
        // Result of the user feedback screen.
        if (requestCode == 2222) {
            // RESULT_OK shows the sent message; any other result code, cancel included, shows the
            // cancelled one.
            Toast.makeText(this, resultCode == RESULT_OK ?
                            language.get("WarehouseFeedbackSent", "Feedback sent") :
                            language.get("WarehouseFeedbackCancelled", "Feedback cancelled"),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (checkPermission != null) {
            // Forwarded only once setUpLookup has created the checker.
            checkPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public Map<String, PermissionModel> getPermissionModelList() {
        // The set of permissions to check comes from WHUtils.
        return WHUtils.getPermissionModelList();
    }

    @Override
    public void isGranted() {
        // Only logs; the lookup does not wait for this call.
        Log.d(tag, "isGranted: permission granted");
    }

    @Override
    public void onStopApp() {
        // The permission flow calls this to stop the app: finishAffinity closes this activity and
        // the ones below it in the same task.
        finishAffinity();
    }
}
