/*
 * Uploads device associations that were saved offline, one pending record at a time, and shows
 * progress on screen. onCreate counts the pending records, sizes the progress bar and, if there
 * are records and a network, starts UploadTask. The task calls
 * getUploadOfflineAssociationDataResponse in a loop; that method posts the oldest record and hands
 * the reply to setUploadOfflineAssociationDataResponse. This method moves the record into the
 * success or failure table and returns true so the loop goes on. Counters, the shared macAddress
 * field and the isCancel flag link the worker thread, the UI thread and onDestroy.
 */
package com.selberex.warehouseapp.association;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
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
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.WhUploadAssociationDataBinding;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.util.Common;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.config.HarborCredentials;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteAssignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteFailAssignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSuccessAssociatedDeviceModel;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WHUploadAssociationData extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag passed with every exception caught on this screen.
     */
    private static final String TAG = "FactoryUploadAssociationData";

    /**
     * Set once in onCreate; the worker thread reaches it only through runOnUiThread.
     */
    private WhUploadAssociationDataBinding binding;
    /**
     * Counts only records the server accepted, so the progress bar reaches its maximum only when
     * no record fails.
     */
    private int uploadedAssociatedDeviceCount = 0;
    /**
     * Records the server answered with a non-success body; a value above zero at the end shows the
     * failure button and the partial-upload dialog.
     */
    private int failToUploadAssociationDeviceCount = 0;
    /**
     * Volatile because onDestroy sets it on the UI thread while the worker thread reads it before
     * writing any result to the database.
     */
    private volatile boolean isCancel = false;

    private Language language = null;
    /**
     * Non-null while a task is queued or running; startUploadOfflineAssociationData relies on this
     * to avoid a second task.
     */
    private UploadTask uploadTask = null;
    /**
     * Holds the MAC of the record in flight so the response handler can name it in its success
     * message.
     */
    private String macAddress = null;

    /**
     * Builds the localized screen, then decides from the pending-record count whether to start
     * uploading, report no network, or say there is nothing to upload. If list returns null, none
     * of these happen and the screen stays idle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.language = Language.getInstance();
        binding = DataBindingUtil.setContentView(this, R.layout.wh_upload_association_data);
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        binding.txtLabelDoNotClose.setText(language.get("DoNotCloseORKillAppWhileAssociation", "DO NOT CLOSE OR KILL APP WHILE ASSOCIATION DATA UPLOADING..."));

        binding.txtLabelCurrentOfflineAssociatedDeviceCount.setText(language.get("CurrentOfflineAssociatedDeviceCount", "CURRENT OFFLINE ASSOCIATED DEVICE COUNT"));
        binding.txtCurrentUploadedAssociatedDeviceCount.setText(language.get("CurrentUploadedAssociatedDeviceCount", "CURRENT UPLOADED ASSOCIATED DEVICE COUNT"));
        binding.txtCurrentFailToUploadAssociationDeviceCount.setText(language.get("CurrentFailToUploadAssociationDeviceCount", "CURRENT FAIL TO UPLOAD ASSOCIATION DEVICE COUNT"));

        binding.btnFailAssociationView.setOnClickListener(this);

        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, language.get("MenuUploadAssociationData", "Upload Association Data")));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

        // Counts every pending record (no limit here, unlike the per-record query in the upload
        // loop); this count is the progress bar's maximum.
        SqLiteAssignedDeviceModel sqLiteAssignedDeviceModel = new SqLiteAssignedDeviceModel();
        List<SqLiteAssignedDeviceModel> sqLiteAssignedDeviceModels = sqLiteAssignedDeviceModel.list(getApplicationContext());
        if (sqLiteAssignedDeviceModels != null) {
            int cnt = sqLiteAssignedDeviceModels.size();

            binding.txtOfflineAssociatedDeviceCount.setText("" + cnt);
            binding.progressBar.setMax(cnt);
            binding.progressBar.setProgress(uploadedAssociatedDeviceCount);
            // With zero records, the success dialog sends the user on to device selection and
            // closes this screen, since there is nothing to wait for.
            if (cnt > 0) {
                if (Utils.isNetworkAvailable(this)) {
                    startUploadOfflineAssociationData();
                } else {
                    binding.txtMessage.setText(language.get("CheckInternet", "Please check your internet connection and try again."));
                    WHUtils.errorDialog(this, 63, (dialog, which) -> dialog.dismiss());
                }
            } else {
                binding.txtMessage.setText(language.get("AssociationDataNotAvailableForUpload", "No Association data is available for upload"));
                WHUtils.successDialog(this, language.get("AssociationDataNotAvailableForUpload", "No Association data is available for upload"), (dialog, which) -> {
                    dialog.dismiss();
                    startActivity(new Intent(this, WHDeviceSelection.class));
                    finish();
                });
            }
        }
    }

    /**
     * Consumes the back key so the user cannot leave while the upload loop is still writing to the
     * database; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(getApplicationContext(), language.get("BackKeyDisabled", "Sorry, Back Key Is Disabled."), Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs each time the menu is shown, so titles follow the current language without inflating
     * the menu again.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        menu.findItem(R.id.action_home).setTitle(language.get("MenuHome", "Home"));
        menu.findItem(R.id.action_upload_association_data).setTitle(language.get("MenuUploadAssociationData", "Upload Association Data"));
        menu.findItem(R.id.action_success_association_info).setTitle(language.get("MenuSuccessAssociationInfo", "Success Association Info"));
        menu.findItem(R.id.action_failure_association_info).setTitle(language.get("MenuFailureAssociationInfo", "Failure Association Info"));
        menu.findItem(R.id.action_user_feedback).setTitle(language.get("MenuUserFeedback", "User Feedback"));
        menu.findItem(R.id.action_logout).setTitle(language.get("MenuLogout", "Logout"));
        menu.findItem(R.id.action_association_overview).setTitle(language.get("MenuAssociationOverview", "Association Overview"));

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wh_general, menu);
        // Hidden because this screen is itself the upload screen.
        menu.findItem(R.id.action_upload_association_data).setVisible(false);
        return true;
    }

    /**
     * Each handled item starts its navigation, and the item is still passed to super, whose return
     * value is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_home) {
            WHUtils.goToHome(this);
        } else if (id == R.id.action_user_feedback) {
            UserFeedback.sendFeedback(this);
        } else if (id == R.id.action_logout) {
            WHUtils.logout(this, true);
        } else if (id == R.id.action_success_association_info) {
            WHUtils.goToSuccessAssociationInfo(this);
        } else if (id == R.id.action_failure_association_info) {
            WHUtils.goToFailAssociationInfo(this);
        } else if (id == R.id.action_association_overview) {
            WHUtils.goToAssociationOverview(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the user feedback screen
        if (requestCode == 2222) {
            Toast.makeText(this, resultCode == Activity.RESULT_OK ? language.get("WarehouseFeedbackSent", "Feedback sent") : language.get("WarehouseFeedbackCancelled", "Feedback cancelled"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the failure-view button is registered with this listener; it is shown only after a run
     * ends with failures.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnFailAssociationView) {
            WHUtils.goToFailAssociationInfo(this);
        }
    }


    /**
     * Synchronized with the check on uploadTask so that two calls cannot both start a task; the
     * parallel pool executor is used rather than the default serial one.
     */
    private synchronized void startUploadOfflineAssociationData() {
        if (uploadTask == null) {
            uploadTask = new UploadTask();
            uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "UploadTask");
        }
    }

    /**
     * This does not share the activity lock with the upload chain, so onDestroy does not wait for
     * a running chain. cancel(true) may interrupt the worker thread; isCancel is what stops
     * the chain itself.
     */
    private void stopUploadOfflineAssociationData() {
        if (uploadTask != null && !uploadTask.isCancelled()) {
            uploadTask.cancel(true);
            uploadTask = null;
        }
    }

    /**
     * May be called from onPreExecute or from the worker thread, so the change is always posted to
     * the UI thread.
     */
    private void failAssociationViewButtonVisible(boolean isVisible) {
        runOnUiThread(() -> {
            if (isVisible)
                binding.btnFailAssociationView.setVisibility(View.VISIBLE);
            else
                binding.btnFailAssociationView.setVisibility(View.GONE);
        });
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null message clears the text instead of showing
     * "null".
     */
    private void updateMessage(String message) {
        runOnUiThread(() -> {
            if (TextUtils.isEmpty(message))
                binding.txtMessage.setText("");
            else
                binding.txtMessage.setText(message);
        });
    }

    /**
     * Incremented on the worker thread; the posted lambda reads the field when it runs, so it
     * shows the latest count, which may already be higher.
     */
    private void increaseUploadedAssociatedDeviceCount() {
        uploadedAssociatedDeviceCount++;
        runOnUiThread(() -> {
            binding.txtUploadedAssociatedDeviceCount.setText("" + uploadedAssociatedDeviceCount);
            binding.progressBar.setProgress(uploadedAssociatedDeviceCount);
        });
    }

    /**
     * Changes only the failure counter text; the progress bar tracks successes alone.
     */
    private void increaseFailToUploadAssociationDeviceCount() {
        failToUploadAssociationDeviceCount++;
        runOnUiThread(() -> binding.txtFailToUploadAssociationDeviceCount.setText("" + failToUploadAssociationDeviceCount));
    }

    /**
     * Uploads the oldest pending record only (list limited to 1) and returns true once it has been
     * handled, so UploadTask calls it again until the pending table is empty.
     * Both methods are synchronized on the activity, so the lock is held for one record at a time.
     */
    private synchronized boolean getUploadOfflineAssociationDataResponse() {
        // Without a network, the loop ends after one message and dialog, and the record stays
        // pending for a later visit.
        if (Utils.isNetworkAvailable(this)) {
            try {
                SqLiteAssignedDeviceModel sqLiteAssignedDeviceModel = new SqLiteAssignedDeviceModel();
                // Limit 1 fetches just the oldest record, so each pass moves one record out of the
                // pending table.
                List<SqLiteAssignedDeviceModel> sqLiteAssignedDeviceModels = sqLiteAssignedDeviceModel.list(getApplicationContext(), 1);
                if (sqLiteAssignedDeviceModels != null) {
                    if (!sqLiteAssignedDeviceModels.isEmpty()) {
                        // Credentials are rebuilt from preferences for every record, so a login
                        // change during the loop is used on the next request.
                        Common.harborCredentials =
                                new HarborCredentials(
                                        SPreferences.getUserName(this),
                                        SPreferences.getPassword(this),
                                        SPreferences.getPrefix_Index(this));

                        macAddress = sqLiteAssignedDeviceModels.get(0).getMacAddress();
                        updateMessage(language.get("FrigoRequestForUploadAssociationForMacAddress", "Request for upload association data for given MacAddress") + " : " + macAddress);
                        // Request body: session token and user name from preferences, plus the
                        // cooler, technical id, MAC and association time of this record.
                        Map<String, String> postDataParams = new HashMap<>();
                        postDataParams.put("bdToken", SPreferences.getBdToken(this));
                        postDataParams.put("userName", SPreferences.getUserName(this));
                        String macAddress = sqLiteAssignedDeviceModels.get(0).getMacAddress();
                        postDataParams.put("CoolerId", sqLiteAssignedDeviceModels.get(0).getCoolerId());
                        postDataParams.put("TechnicalId", sqLiteAssignedDeviceModels.get(0).getTechnicalId());
                        postDataParams.put("MacAddress", macAddress);
                        postDataParams.put("associatedOn", sqLiteAssignedDeviceModels.get(0).getAssociatedOn());

                        updateMessage(language.get("UploadingDataMacAddress", "Uploading data of MacAddress") + " : " + macAddress);
                        // The same base URL, chosen by the saved prefix index, is used to build
                        // the client and is passed to the call.
                        String url = Config.getBaseURL(this, SPreferences.getPrefix_Index(this));
                        WHApiCallbackImpl whApiCall = new WHApiCallbackImpl(Config.getBaseURL(this, SPreferences.getPrefix_Index(this)), this);
                        HttpModel httpModel = whApiCall.callAddAssociation(url, postDataParams);
                        // The outcome of the loop depends only on the response handler: true moves
                        // on to the next record, false ends the run.
                        return setUploadOfflineAssociationDataResponse(httpModel, sqLiteAssignedDeviceModels);
                    } else {
                        // An empty pending table means every record has been handled; the final
                        // dialog depends on whether any failed. Example: 3 records with replies
                        // success, failure, success give 2 uploaded and 1 failed, so the button
                        // and the error dialog appear, and the progress bar stops at 2 of 3.
                        if (failToUploadAssociationDeviceCount > 0) {
                            failAssociationViewButtonVisible(true);
                            updateMessage(language.get("AssociationDataUploadedSomeDataFailed", "Not all Association data was uploaded successfully"));
                            WHUtils.errorDialog(this, 60,
                                    (dialog, which) -> dialog.dismiss());
                        } else {
                            updateMessage(language.get("AssociationDataUploaded", "All Association data was uploaded successfully"));
                            WHUtils.successDialog(this, language.get("AssociationDataUploaded", "All Association data was uploaded successfully"), (dialog, which) -> dialog.dismiss());
                        }
                    }
                }
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        } else {
            updateMessage(language.get("CheckInternet", "Please check your internet connection and try again."));
            WHUtils.errorDialog(this, 63, (dialog, which) -> dialog.dismiss());
        }
        return false;
    }


    /**
     * Returns true only for HTTP 200, whether or not the body reports success; both cases take the
     * record out of the pending table, which keeps the loop from retrying it forever.
     */
    private synchronized boolean setUploadOfflineAssociationDataResponse(HttpModel httpModel, List<SqLiteAssignedDeviceModel> sqLiteAssignedDeviceModels) {
        // After onDestroy the reply is dropped before any database change, so the record stays
        // pending and is sent again on the next run.
        if (isCancel)
            return false;
        try {
            if (httpModel != null) {
                //for success
                if (httpModel.getStatusCode() == 200) {
                    // A 200 body that is not valid JSON throws here and ends in the
                    // invalid-response branch below, with the record left pending.
                    JSONObject jsonObject = new JSONObject(httpModel.getResponse());
                    // optBoolean gives false when the key is missing, so such a reply is filed as
                    // a failure.
                    if (jsonObject.optBoolean("success")) {
                        increaseUploadedAssociatedDeviceCount();

                        if (!TextUtils.isEmpty(macAddress))
                            updateMessage(language.get("UploadedAssociationDataForMacAddress", "Uploaded association data for given MacAddress") + " : " + macAddress);

                        // The list holds at most one record; each one is copied to the success
                        // table before it is deleted from the pending table, so a crash between
                        // the two steps keeps a copy rather than losing it.
                        for (SqLiteAssignedDeviceModel tmp : sqLiteAssignedDeviceModels) {
                            SqLiteSuccessAssociatedDeviceModel sqLiteSuccessAssociatedDeviceModel = new SqLiteSuccessAssociatedDeviceModel();
                            sqLiteSuccessAssociatedDeviceModel.setCoolerId(tmp.getCoolerId());
                            sqLiteSuccessAssociatedDeviceModel.setTechnicalId(tmp.getTechnicalId());
                            sqLiteSuccessAssociatedDeviceModel.setMacAddress(tmp.getMacAddress());
                            sqLiteSuccessAssociatedDeviceModel.setStoreId(tmp.getStoreId());
                            sqLiteSuccessAssociatedDeviceModel.setSmartDeviceId(tmp.getSmartDeviceId());
                            sqLiteSuccessAssociatedDeviceModel.setAssociatedOn(tmp.getAssociatedOn());
                            // Prefixing "" stores the text "null" instead of null when the
                            // response body is missing.
                            sqLiteSuccessAssociatedDeviceModel.setResponse("" + httpModel.getResponse());
                            // The time is taken when the record is filed, with millisecond
                            // precision, not when it was associated.
                            sqLiteSuccessAssociatedDeviceModel.setSuccessDateTime(DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", new Date()));
                            sqLiteSuccessAssociatedDeviceModel.save(getApplicationContext());
                            tmp.delete(getApplicationContext());
                        }
                    } else {
                        // A rejected record is not retried: it moves to the failure table, where
                        // the failure-info screen can show it with the server's reply.
                        increaseFailToUploadAssociationDeviceCount();

                        updateMessage("" + httpModel.getResponse());

                        for (SqLiteAssignedDeviceModel tmp : sqLiteAssignedDeviceModels) {
                            SqLiteFailAssignedDeviceModel sqLiteFailAssignedDeviceModel = new SqLiteFailAssignedDeviceModel();
                            sqLiteFailAssignedDeviceModel.setCoolerId(tmp.getCoolerId());
                            sqLiteFailAssignedDeviceModel.setTechnicalId(tmp.getTechnicalId());
                            sqLiteFailAssignedDeviceModel.setMacAddress(tmp.getMacAddress());
                            sqLiteFailAssignedDeviceModel.setStoreId(tmp.getStoreId());
                            sqLiteFailAssignedDeviceModel.setSmartDeviceId(tmp.getSmartDeviceId());
                            sqLiteFailAssignedDeviceModel.setAssociatedOn(tmp.getAssociatedOn());
                            sqLiteFailAssignedDeviceModel.setResponse("" + httpModel.getResponse());
                            sqLiteFailAssignedDeviceModel.setFailDateTime(DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", new Date()));
                            sqLiteFailAssignedDeviceModel.save(getApplicationContext());
                            tmp.delete(getApplicationContext());
                            // A rejected MAC is also removed from the whitelist data, once its
                            // failure row has been saved.
                            WHUtils.deleteFromWhiteListData(this, sqLiteFailAssignedDeviceModel.getMacAddress());
                        }
                    }
                    // Shared by both 200 outcomes so the loop goes on to the next pending record.
                    return true;
                }
                //for unauthorized
                else if (httpModel.getStatusCode() == 401) {
                    // On 401 the record stays pending; the session flags are set before the
                    // dialog, so they persist even if the user never confirms and logout never
                    // runs.
                    updateMessage(String.format("%s : %s", language.get("FAIL", "Fail"), httpModel.getResponse()));

                    SPreferences.setIsLogout(getApplicationContext(), true);
                    SPreferences.setIsSessionExpired(getApplicationContext(), true);

                    WHUtils.errorDialog(this, 62, (dialog, which) -> {
                        dialog.dismiss();
                        try {
                            WHUtils.logout(this, false);
                        } catch (Exception e) {
                            MyBugfender.Log.e(TAG, e);
                        }
                    });
                    // Ends the loop so no further records are sent with the rejected session.
                    return false;
                }
                //for error
                else {
                    // Any other status stops the run with the record still pending, so nothing is
                    // lost and the next visit retries it.
                    updateMessage(language.get("ServerConnectivityIssue", "Cannot connect to server, please try again.") + " : " + httpModel.getResponse());
                    WHUtils.errorDialog(this, 65, (dialog, which) -> dialog.dismiss());
                    return false;
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        // Reached when httpModel is null or an exception was caught after the call, and the chain
        // ends with the record still pending.
        updateMessage(language.get("InvalidResponseFromServer", "Invalid response from the server"));
        WHUtils.errorDialog(this, 67, (dialog, which) -> dialog.dismiss());
        return false;
    }

    /**
     * isCancel is set before the task is cancelled so that a request already in flight finds the
     * flag when its reply comes back.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isCancel = true;
        stopUploadOfflineAssociationData();
    }

    /**
     * The worker loop runs in doInBackground; the pre and post hooks run on the UI thread.
     */
    private class UploadTask extends AsyncTask<String, Integer, Object> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the failure button at the start of a run; it is shown again only if this run
            // ends with failures.
            failAssociationViewButtonVisible(false);
        }

        @Override
        protected Object doInBackground(String... params) {
            // Each call holds the activity lock only for its own record, so the loop ends at the
            // first false: empty table, no network, a non-200 reply, cancellation or an exception.
            while (getUploadOfflineAssociationDataResponse()) {
                // Each pass handles one pending record.
            }
            // The result is not used; onPostExecute only clears the task reference.
            return false;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Clearing the reference lets startUploadOfflineAssociationData start a new task
            // later; onPostExecute is not called after cancel, and
            // stopUploadOfflineAssociationData clears it in that case.
            uploadTask = null;
        }
    }
}
