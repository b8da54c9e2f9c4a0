/*
 * Builds the version request from the stored token, this build's application id and version name,
 * and the base URL picked by KEY_PREFIX_INDEX, then sends it through WHApiCallbackImpl. A
 * successful answer has its action, download link and text copied into SPreferences. The update
 * flag is then worked out from SPreferences, not from the fresh answer. So when the request fails,
 * whatever an earlier check stored decides the flag. Every path returns success.
 */
package com.selberex.warehouseapp.login;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bugfender.sdk.MyBugfender;
import com.google.gson.Gson;
import com.selberex.warehouseapp.BuildConfig;
import com.selberex.warehouseapp.model.VersionCheckModel;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.model.HttpModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Third step of the login sync: asks the server whether a newer app version exists and stores
 * its answer (response, download link, text). The flag KEY_IS_APP_UPDATE_AVAILABLE is in the
 * output data. A network or parse problem does not stop the login: the step still succeeds.
 */
public class VersionCheckWorker extends Worker {

    private static final String TAG = "VersionCheckWorker";

    public VersionCheckWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // Progress is posted before any network work, so an observer sees this step's message
        // while the request runs.
        setProgressAsync(new Data.Builder()
                .putString(SyncKeys.KEY_PROGRESS_MSG, "Checking for app update")
                .build());
        try {
            // Index 0 is used when the chain passes no prefix index.
            int prefixIndex = getInputData().getInt(SyncKeys.KEY_PREFIX_INDEX, 0);
            String baseUrl = Config.getBaseURL(context, prefixIndex);
            Map<String, String> params = new HashMap<>();
            params.put("authToken", SPreferences.getBdToken(context));
            params.put("appIdentifier", BuildConfig.APPLICATION_ID);
            params.put("applicationVersion", BuildConfig.VERSION_NAME);

            HttpModel httpModel = new WHApiCallbackImpl(baseUrl, context).checkVersionUpdate(baseUrl, params);
            // A null result, a failed call or an empty body skips parsing and leaves the stored
            // values as they were.
            if (httpModel != null && httpModel.isSuccess() && !TextUtils.isEmpty(httpModel.getResponse())) {
                VersionCheckModel model = new Gson().fromJson(httpModel.getResponse(), VersionCheckModel.class);
                // Values are stored only when the parsed answer itself reports success; otherwise
                // the earlier ones stay.
                if (model != null && model.isSuccess()) {
                    SPreferences.setAPIVersionResponse(context, model.getApiVersionResponse());
                    SPreferences.setAppDownloadLink(context, model.getDownloadLink());
                    SPreferences.setAppUpdateText(context, model.getText());
                }
            }
        } catch (Exception e) {
            // Any exception, a Gson parse error included, is only logged so the chain can go on.
            MyBugfender.Log.e(TAG, e);
        }
        // Same rule as LoginActivity.checkUpdate: an optional or forced update with a link.
        int response = SPreferences.getAPIVersionResponse(context);
        boolean isAppUpdateAvailable = (response == VersionCheckModel.ACTION.OPTIONAL_UPDATE
                || response == VersionCheckModel.ACTION.FORCE_UPDATE)
                && !TextUtils.isEmpty(SPreferences.getAppDownloadLink(context));
        // Success is returned even when nothing was fetched; only the boolean tells later steps
        // whether to offer the update.
        return Result.success(new Data.Builder()
                .putBoolean(SyncKeys.KEY_IS_APP_UPDATE_AVAILABLE, isAppUpdateAvailable)
                .build());
    }
}
