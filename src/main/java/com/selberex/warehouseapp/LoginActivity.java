/*
 * Drives the login screen. It restores the saved server and credentials, and on launch decides
 * whether a stored session can skip straight to the next screen. Otherwise it runs login as a
 * chain of six WorkManager requests. Server details come first from an offline list read on a
 * background thread, and a network list can then replace them. The chosen id is kept in
 * prefixIndex, which gates login and password reset. Each chained request is observed on the main
 * thread, and shared success flags decide which failure gets a dialog and whether the last step
 * leads to the update alert or to moveToNextPage.
 */
package com.selberex.warehouseapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ActivityLoginBinding;
import com.selberex.warehouseapp.localization.WL;
import com.selberex.warehouseapp.login.FirmwareWorker;
import com.selberex.warehouseapp.login.LocalizationWorker;
import com.selberex.warehouseapp.login.LoginWorker;
import com.selberex.warehouseapp.login.UnassignedWorker;
import com.selberex.warehouseapp.login.VersionCheckWorker;
import com.selberex.warehouseapp.login.WhitelistWorker;
import com.selberex.warehouseapp.login.WorkerType;
import com.selberex.warehouseapp.networkUtil.ProgressStatus;
import com.selberex.warehouseapp.services.WHDataUploadService;
import com.selberex.warehouseapp.util.AppInfoUtils;
import com.selberex.warehouseapp.util.WHUtils;
import com.selberex.warehouseapp.util.WareHouseUtils;
import com.insigmainc.location.GetLocationUtils;
import com.insigmainc.permissionutil.CPCallback;
import com.insigmainc.permissionutil.CheckPermission;
import com.insigmainc.permissionutil.model.PermissionModel;
import com.lelibrary.androidlelibrary.config.HarborCredentials;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.ServerConfig;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.ServerInfoModel;
import com.galdero.multifix.utils.JVMField;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * CPCallback supplies the permission map and reacts to a grant or to an app stop; ProgressStatus
 * delivers the download progress text that onProgress shows.
 */
public class LoginActivity extends BaseActivity implements CPCallback, ProgressStatus {

    /**
     * Set to the current instance in onCreate; the server-select handler passes it as the Context
     * for the pending-upload and saved-preference checks.
     */
    public static LoginActivity loginActivity = null;
    private static final String TAG = "LoginActivity";
    private ActivityLoginBinding binding;
    private Language language = null;
    /**
     * These start as the stored credentials and are replaced by the typed ones when a login chain
     * starts; moveToNextPage builds the shared credentials from them.
     */
    private String savedUserName = "", savedPassword = "";
    private GetLocationUtils getLocationUtils = null;
    private CheckPermission checkPermission = null;
    /**
     * Per-run step results, reset at the start of each login chain and set only from SUCCEEDED
     * updates; a later step's failure dialog is shown only when the step before it is recorded as
     * succeeded.
     */
    private boolean loginSucceeded = false;
    private boolean localizationSucceeded = false;
    private boolean versionCheckSucceeded = false;
    private boolean firmwareSucceeded = false;

    private boolean whitelistSucceeded = false;
    /**
     * Copied from the version-check output; when the final step succeeds it chooses the update
     * alert over moveToNextPage.
     */
    private boolean isAppUpdateAvailable = false;

    /**
     * Launch-time outcome of checkSessionState; only SESSION_EXPIRED and SESSION_VALID make
     * checkLoginAsync act, while the other two leave the login form in place.
     */
    enum SessionState {
        FRESH_INSTALL,
        LOGGED_OUT,
        SESSION_EXPIRED,
        SESSION_VALID
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());
        language = Language.getInstance();
        loginActivity = this;

        // Stored credentials only prefill the form here; empty or null values leave the fields
        // blank.
        savedUserName = SPreferences.getUserName(this);
        savedPassword = SPreferences.getPassword(this);

        setTextAccordingToLanguage();

        if (savedUserName != null && !savedUserName.isEmpty()) binding.etUsername.setText(savedUserName);
        if (savedPassword != null && !savedPassword.isEmpty()) binding.etPassword.setText(savedPassword);

        // A. Fetch Servers FIRST
        getServerInfo();

        // B. Then Check Login Status
        checkLoginAsync();

        // A long-press on the version label opens the bundled release history, and returning true
        // consumes the event.
        binding.txtVersion.setOnLongClickListener(view -> {
            showVersionHistory();
            return true;
        });

        String macAddress = Utils.getWIFIMacAddress(getApplicationContext());
        binding.txtHubMacAddress.setVisibility(View.VISIBLE);
        String androidId = AppInfoUtils.getAndroidId(getApplicationContext());
        // Example: with both keys missing from the translation table this shows "Hub MAC : <mac>"
        // on one line and "Android Id: <id>" on the next, since %n inserts the line separator.
        binding.txtHubMacAddress.setText(String.format("%s : %s%n%s%s",
                language.get("HubMAC", "Hub MAC"), macAddress,
                language.get("AndroidId", "Android Id: "), androidId));

        binding.imgLogo.setOnLongClickListener(v -> {
            // Each long-press flips the stored local-log flag and toasts the new state, which is
            // read back after the write.
            SPreferences.setLocalLogEnable(LoginActivity.this, !SPreferences
                    .isLocalLogsEnable(LoginActivity.this));
            Toast.makeText(LoginActivity.this, SPreferences
                    .isLocalLogsEnable(LoginActivity.this) ? "Log Enabled" : "Log Disabled",
                    Toast.LENGTH_SHORT).show();
            // Returning false leaves the long-press unconsumed.
            return false;
        });

        binding.txtServerSelect.setOnClickListener(v -> {
            // Switching servers is blocked only when upload data is pending and a full saved
            // session exists (saved prefix above zero plus a saved username, password and server
            // name); in that case the dialog's Upload button starts the upload instead of opening
            // the server list.
            if (WHDataUploadService.isDataAvailableForUpload(loginActivity) && SPreferences.getPrefix_Index(loginActivity) > 0 && !TextUtils.isEmpty(SPreferences.getUserName(loginActivity)) && !TextUtils.isEmpty(SPreferences.getPassword(loginActivity)) && !TextUtils.isEmpty(SPreferences.getServerName(loginActivity))) {
                WHUtils.errorDialog(LoginActivity.this, language.get("SwitchServerAlert", "Must Need To Upload Pending Data Before Switch Server select server first."), -1, (dialog, which) -> {
                    dialog.dismiss();
                    startPendingDataUploading();
                }, language.get("Upload", "Upload"));
            } else {
                changeServer();
            }
        });

        binding.txtResetPassword.setText(language.get("ForgotPassword", "Forgot Password"));
        binding.txtResetPassword.setOnClickListener(view -> {
            // A prefixIndex of 0 means no server has been applied yet; the reset screen receives
            // the chosen id as its extra.
            if (prefixIndex <= 0) {
                WHUtils.errorDialog(LoginActivity.this, language.get("SelectServer", "Please select server first."), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            } else {
                Intent intent = new Intent(LoginActivity.this, ForgotPassword.class);
                intent.putExtra("extra_Server_Index", prefixIndex);
                startActivity(intent);
            }
        });

        binding.txtChangeLanguage.setOnClickListener(view -> changeLanguage());

        binding.btnLogin.setOnClickListener(view -> {
            Utils.hideSoftKeyboard(view);
            // Checks run in order: server chosen, both fields non-empty, network available. The
            // first check that fails shows its own dialog, and nothing is enqueued.
            String userName = Objects.requireNonNull(binding.etUsername.getText()).toString();
            String password = Objects.requireNonNull(binding.etPassword.getText()).toString();
            if (prefixIndex > 0) {
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                    if (Utils.isNetworkAvailable(getApplicationContext())) {
                        initializeWorkManager(userName, password);
                    } else {
                        WHUtils.errorDialog(LoginActivity.this,
                                language.get("CheckInternet",
                                        "Please check your internet connection and try again."),
                                -1, (dialog, which) -> dialog.dismiss(),
                                language.get("OK", "OK"));
                    }
                } else {
                    WHUtils.errorDialog(LoginActivity.this, language.get("BlankUsernamePassword", "Please Enter Username or Password"), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                }
            } else {
                WHUtils.errorDialog(LoginActivity.this, language.get("SelectServer", "Please select server first."), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            }
        });

        // The permission check runs last; once permissions are granted, isGranted creates the
        // location helper.
        checkPermission = new CheckPermission(this, null, this);
        checkPermission.IsPermissionsGranted(language.get(WL.K.USER_PERMISSION_MESSAGE,
                WL.V.USER_PERMISSION_MESSAGE));
    }

    // WORK MANAGER

    private void initializeWorkManager(String userName, String password) {
        // Every flag is cleared first so that results from an earlier attempt cannot satisfy this
        // run's gating in observeWorker.
        loginSucceeded = false;
        localizationSucceeded = false;
        versionCheckSucceeded = false;
        firmwareSucceeded = false;
        whitelistSucceeded = false;
        isAppUpdateAvailable = false;
        savedUserName = userName;
        savedPassword = password;
        WorkManager workManager = WorkManager.getInstance(this);
        // True when the typed username or the on-screen server differs from the saved one. For
        // example, saved "alice" on server 3 with typed "bob" on server 3 gives true.
        // setServerDetails does not write the prefix index, so picking a server on this screen
        // does not change the saved value being compared.
        boolean hasDifferentUserOrPrefix =
                !userName.equals(SPreferences.getUserName(getApplicationContext())) || prefixIndex != SPreferences.getPrefix_Index(getApplicationContext());
        // All six requests get the same input data, so each worker can read the server id, the
        // credentials and the delete flag from it.
        Data workInputData = new Data.Builder().putInt("prefix_index", prefixIndex).putString("username", userName).putString("password", password).putBoolean("isNeedToDeleteUnassignedData", hasDifferentUserOrPrefix).build();

        OneTimeWorkRequest loginRequest =
                new OneTimeWorkRequest.Builder(LoginWorker.class).setInputData(workInputData).build();
        OneTimeWorkRequest localRequest =
                new OneTimeWorkRequest.Builder(LocalizationWorker.class).setInputData(workInputData).build();
        OneTimeWorkRequest checkVersionRequest =
                new OneTimeWorkRequest.Builder(VersionCheckWorker.class).setInputData(workInputData).build();
        OneTimeWorkRequest downloadRequest =
                new OneTimeWorkRequest.Builder(FirmwareWorker.class).setInputData(workInputData).build();
        OneTimeWorkRequest whitelistRequest =
                new OneTimeWorkRequest.Builder(WhitelistWorker.class).setInputData(workInputData).build();
        OneTimeWorkRequest unassignedRequest =
                new OneTimeWorkRequest.Builder(UnassignedWorker.class).setInputData(workInputData).build();

        // The requests run strictly one after another, each starting only after the previous one
        // succeeds: login, localization, version check, firmware, whitelist, unassigned.
        workManager.beginWith(loginRequest).then(localRequest)
                .then(checkVersionRequest).then(downloadRequest).then(whitelistRequest).then(unassignedRequest).enqueue();

        // Each request is observed separately, so its own state changes reach observeWorker tagged
        // with its step type.
        observeWorker(workManager, loginRequest, WorkerType.LOGIN);
        observeWorker(workManager, localRequest, WorkerType.LOCALIZATION);
        observeWorker(workManager, checkVersionRequest, WorkerType.VERSION_CHECK);
        observeWorker(workManager, downloadRequest, WorkerType.FIRMWARE);
        observeWorker(workManager, whitelistRequest, WorkerType.WHITELIST);
        observeWorker(workManager, unassignedRequest, WorkerType.UNASSIGNED);
    }

    /**
     * Observation is tied to this activity's lifecycle, so updates arrive on the main thread only
     * while the activity is active and stop once it is destroyed.
     */
    private void observeWorker(WorkManager workManager,
                               OneTimeWorkRequest request,
                               WorkerType type) {
        workManager.getWorkInfoByIdLiveData(request.getId())
                .observe(this, workInfo -> {

                    if (workInfo == null) return;

                    Data progress = workInfo.getProgress();
                    // Every update, including enqueued and finished states, passes the current
                    // progress message to showProgress; when a request has no progress, the lookup
                    // yields null.
                    showProgress(progress.getString("progress_msg"));

                    // A failure anywhere in this chain also marks every later request FAILED, so
                    // one failed step reaches several observers. The per-step success flags
                    // keep a cascaded failure from adding a second dialog after an earlier step
                    // has already failed.
                    if (workInfo.getState() == WorkInfo.State.FAILED) {
                        dismissProgress();
                        // A login failure is always reported. For example, if firmware fails, the
                        // version check has succeeded, so the firmware dialog shows. The cascaded
                        // whitelist and unassigned failures are skipped because firmwareSucceeded
                        // and whitelistSucceeded stay false.
                        if (type == WorkerType.LOGIN) {
                            showStepError(workInfo, "Login failed");
                        } else if (type == WorkerType.LOCALIZATION && loginSucceeded) {
                            showStepError(workInfo, "Localization failed");
                        } else if (type == WorkerType.VERSION_CHECK && localizationSucceeded) {
                            showStepError(workInfo, "Version check failed");
                        } else if (type == WorkerType.FIRMWARE && versionCheckSucceeded) {
                            showStepError(workInfo, "Firmware download failed");
                        } else if (type == WorkerType.WHITELIST && firmwareSucceeded) {
                            showStepError(workInfo, "Whitelist download failed");
                        } else if (type == WorkerType.UNASSIGNED && loginSucceeded && whitelistSucceeded) {
                            showStepError(workInfo, "Unassigned download failed");
                        }
                    }

                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {

                        // Success flags are set in whatever order the updates arrive; the
                        // whitelist flag also requires loginSucceeded.
                        if (type == WorkerType.LOGIN) {
                            loginSucceeded = true;
                        } else if (type == WorkerType.LOCALIZATION) {
                            localizationSucceeded = true;
                        } else if (type == WorkerType.FIRMWARE) {
                            firmwareSucceeded = true;
                        } else if (type == WorkerType.VERSION_CHECK) {
                            versionCheckSucceeded = true;
                            // The update flag is read from the version-check request's output
                            // data (progress is cleared when work ends), false when absent.
                            isAppUpdateAvailable = workInfo.getOutputData().getBoolean(
                                    "isAppUpdateAvailable",
                                    false
                            );
                        } else if (type == WorkerType.WHITELIST && loginSucceeded) {
                            whitelistSucceeded = true;
                        } else if (type == WorkerType.UNASSIGNED && loginSucceeded && whitelistSucceeded) {
                            // Only the final step's success ends the flow, and only when login and
                            // whitelist are recorded as succeeded. Progress is dismissed before
                            // either the update alert or the next screen.
                            dismissProgress();
                            if (isAppUpdateAvailable) {
                                showMustUpdateAlert();
                            } else {
                                moveToNextPage();
                            }
                        }
                    }
                });
    }

    /**
     * Shows a failed step's "error_message" output, or the given text when the step set none.
     */
    private void showStepError(WorkInfo workInfo, String fallback) {
        String errorMsg = workInfo.getOutputData().getString("error_message");
        showErrorMessage(TextUtils.isEmpty(errorMsg) ? fallback : errorMsg);
    }

    private void showErrorMessage(String message) {
        // Each error gets a dialog whose single OK button only dismisses it, leaving the user on
        // the login form.
        WHUtils.errorDialog(
                LoginActivity.this,
                message,
                -1,
                (dialog, which) -> dialog.dismiss(),
                language.get("OK", "OK")
        );
    }

    /**
     * The upload is sent with the saved credentials and prefix index rather than the typed ones,
     * matching the saved session that the server-select check required. Without a network, only an
     * error dialog appears.
     */
    private void startPendingDataUploading() {
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            // The service is started with ACTION_SYNC and with flags enabling its progress dialog,
            // login, offline association upload and device data upload.
            Intent intent = new Intent(Intent.ACTION_SYNC, null,
                    getApplicationContext(), WHDataUploadService.class);
            intent.putExtra("extra_ShowProgressDialog_Enable", true);
            intent.putExtra("extra_Login_Enable", true);
            intent.putExtra("extra_UserName", SPreferences.getUserName(this));
            intent.putExtra("extra_Password", SPreferences.getPassword(this));
            intent.putExtra("extra_Prefix_Index", SPreferences.getPrefix_Index(this));
            intent.putExtra("extra_UploadOfflineAssociationData_Enable", true);
            intent.putExtra("extra_UploadDeviceData_Enable", true);
            getApplicationContext().startService(intent);
        } else {
            WHUtils.errorDialog(LoginActivity.this,
                    language.get("CheckInternet",
                            "Please check your internet connection and try again."), -1,
                    (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
        }
    }

    // PERMISSION

    @Override
    public Map<String, PermissionModel> getPermissionModelList() {
        return WHUtils.getPermissionModelList();
    }

    @Override
    public void isGranted() {
        // Created only after permissions are granted, which is why the forwarding methods below
        // check it for null.
        getLocationUtils = new GetLocationUtils(this, null, true, false, true);
        getLocationUtils.onCreate();
    }

    @Override
    public void onStopApp() {
        // When CPCallback asks the app to stop, the login screen closes.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG,this.getClass().getSimpleName()+" onActivityResult requestCode = "+requestCode+
                " resultCode = "+resultCode);
        // Results are forwarded to each helper that exists; the location helper is null until
        // isGranted has run.
        if (getLocationUtils != null) getLocationUtils.onActivityResult(requestCode, resultCode, data);
        if (checkPermission != null) checkPermission.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Permission results are forwarded the same way, location helper first.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (getLocationUtils != null) {
            getLocationUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (checkPermission != null) {
            checkPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helpers get their destroy call after the activity's own.
        if (getLocationUtils != null) getLocationUtils.onDestroy();
        if (checkPermission != null) checkPermission.onDestroy();
    }

    private void setTextAccordingToLanguage() {
        // The select-server prompt is written only while no server is applied, so a language
        // change keeps a chosen server's name on the label.
        if (prefixIndex == 0)
            binding.txtServerSelect.setText(language.get("SelectServer", "Please select server first."));
        binding.txtChangeLanguageLabel.setText(language.get("ChangeLanguage", "Change Language"));
        binding.txtInputUserName.setHint(language.get("UserNameHint", "Username"));
        binding.txtInputPassword.setHint(language.get("PasswordHint", "Password"));
        binding.txtResetPassword.setText(language.get("ForgotPassword", "Forgot Password"));
        binding.btnLogin.setText(language.get("Login", "Login"));
        binding.txtLoginLabel.setText(language.get("Login", "Login"));
        binding.txtLoginSubLabel.setText(language.get("SubLogin", "With your account"));
        binding.txtChangeLanguage.setText(language.getCurrentLanguageName());
        try {
            // Shows the package version name with a "v" prefix; if the package lookup fails, the
            // error is logged and the label keeps its previous text.
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            binding.txtVersion.setText(String.format("v%s", pInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Id of the applied server, written only by setServerDetails; 0 means none and blocks login
     * and password reset.
     */
    private int prefixIndex = 0;
    private String serverName = "";

    private void getServerInfo() {
        // Run in background thread to avoid freezing UI
        new Thread(() -> {

            // Get Offline List
            List<ServerInfoModel> offlineList = ServerConfig.getOfflineList(getApplicationContext());
            // The offline list and the saved id are read off the main thread and then matched on
            // it.
            int savedId = SPreferences.getPrefix_Index(getApplicationContext());

            // Switch to UI Thread to update Static Text immediately
            runOnUiThread(() -> {
                // The offline match is skipped once the online list has applied a server.
                // Otherwise the first entry whose id equals the saved id is applied; with no
                // match, the prompt stays.
                if (offlineList != null && !isServerApplied) {
                    for (int i = 0; i < offlineList.size(); i++) {
                        ServerInfoModel info = offlineList.get(i);
                        if (info != null && info.getId() == savedId) {
                            setServerDetails(info, "Offline");
                            isServerApplied = true;
                            break; // Found it! Stop loop.
                        }
                    }
                }

                // Now start fetching the Network List in background
                fetchOnlineListSafe();
            });

        }).start();
    }

    // Helper: Network fetch in separate thread
    private void fetchOnlineListSafe() {
        // The online fetch starts only after the offline pass, so a matching online entry is
        // applied later and replaces the offline details, including the URL.
        new Thread(() -> {
            ServerConfig.fetchServerList(getApplicationContext(), onlineList -> {
                runOnUiThread(() -> {
                    // The server applied on screen, else the saved id, is read when the response
                    // arrives, rather than being captured before the fetch.
                    int currentTargetId = prefixIndex > 0 ? prefixIndex : SPreferences.getPrefix_Index(getApplicationContext());

                    // For example, if the user has picked server 5 in the dialog, a late response
                    // applies online entry 5 rather than the saved id. A null list or no matching
                    // id changes nothing.
                    if (onlineList != null) {
                        for (int i = 0; i < onlineList.size(); i++) {
                            ServerInfoModel info = onlineList.get(i);
                            if (info != null && info.getId() == currentTargetId) {
                                setServerDetails(info, "Online");
                                isServerApplied = true;
                                break;
                            }
                        }
                    }
                });
            });
        }).start();
    }

    /**
     * Set after an offline or online match is applied; only the offline pass reads it.
     */
    private volatile boolean isServerApplied = false;

    /**
     * Every field update is posted to the UI thread, so callers on any thread can use this method.
     * The server name is saved here, but the prefix index is not.
     */
    private void setServerDetails(ServerInfoModel info, String source) {
        Log.d(TAG, "setServerDetails: isCalledFrom => " + source);
        runOnUiThread(() -> {
            if (info != null) {
                prefixIndex = info.getId();
                serverName = info.getName();
                binding.txtServerSelect.setText(serverName);
                // The applied server's URL is passed to JVMField.setBaseUrl each time details are
                // applied.
                JVMField.setBaseUrl(info.getUrl());
                SPreferences.setServerName(this, serverName);
            }
        });

    }

    /**
     * Reads the bundled release history resource into the dialog message; on a read error the
     * message stays null and the dialog still opens.
     */
    private void showVersionHistory() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String message = null;
        try {
            final InputStream inputStream = getResources().openRawResource(R.raw.release_history);
            message = Utils.readStringFromStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            MyBugfender.Log.e(TAG, e);
        }
        builder.setMessage(message).setCancelable(true).setPositiveButton(language.get("OK", "OK"),
                (dialog, id) -> {
                    try {
                        if (dialog != null) dialog.dismiss();
                    } catch (Exception e) {
                        MyBugfender.Log.e(TAG, e);
                    }
                });
        builder.show();
    }

    /**
     * The saved server name is kept, so afterwards checkSessionState reports LOGGED_OUT
     * (credentials blank) rather than FRESH_INSTALL.
     */
    private void clearSession() {
        SPreferences.setIsLogout(this, true);
        SPreferences.setIsSessionExpired(this, true);
        SPreferences.setPrefix_Index(this, 0);
        SPreferences.setUserName(this, "");
        SPreferences.setPassword(this, "");
        SPreferences.setBdToken(this, "");
    }


    // DECIDE SESSION STATE
    private SessionState checkSessionState() {
        // Checks run in order and the first match wins: no saved server name, then missing
        // credentials, the logout flag, no recorded login time, and finally the age test.
        if (TextUtils.isEmpty(SPreferences.getServerName(this))) {
            return SessionState.FRESH_INSTALL;
        }
        if (TextUtils.isEmpty(SPreferences.getUserName(this)) || TextUtils.isEmpty(SPreferences.getPassword(this))) {
            return SessionState.LOGGED_OUT;
        }
        if (SPreferences.getIsLogout(this)) {
            return SessionState.LOGGED_OUT;
        }

        long lastLoginTime = SPreferences.getLastLogin(this);
        if (lastLoginTime <= 0) {
            return SessionState.LOGGED_OUT;
        }

        // Expiry is 24 hours (86,400,000 ms), and the test is strictly greater. A login 25 hours
        // ago (90,000,000 ms) is expired, while one exactly 24 hours ago is still valid.
        long expiry = TimeUnit.HOURS.toMillis(24);
        if ((System.currentTimeMillis() - lastLoginTime) > expiry) {
            return SessionState.SESSION_EXPIRED;
        }
        return SessionState.SESSION_VALID;
    }

    // MAIN ENTRY POINT
    private void checkLoginAsync() {
        // Preferences are read on a single-thread executor, and the result is posted to the main
        // looper because the branches show dialogs and start activities.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {

            SessionState state = checkSessionState();
            Log.d(TAG, "checkLoginAsync: state => " + state.name());

            handler.post(() -> {
                // A fresh install or a logged-out state needs no action because the form is
                // already showing. An expired session is cleared before its dialog appears, and a
                // valid one skips the form.
                switch (state) {
                    case FRESH_INSTALL:
                        break;

                    case LOGGED_OUT:
                        break;

                    case SESSION_EXPIRED:
                        clearSession();
                        showSessionExpiredDialog();
                        break;

                    case SESSION_VALID:
                        moveToNextPage();
                        break;
                }
            });
        });
    }

    // EXPIRED POPUP
    private void showSessionExpiredDialog() {
        if (isFinishing()) {
            return;
        }
        clearSession();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(language.get("WarehouseSessionExpired", "Session expired, please login again"));
        builder.setCancelable(true);

        builder.setPositiveButton(language.get("OK", "OK"), (dialog, which) -> {
            if (dialog != null) dialog.dismiss();
        });

        AlertDialog dialog = builder.create();
        // Back dismisses the dialog but a touch outside does not; OK only closes it and leaves the
        // user on the login form.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        clearSession();
    }

    // MOVE TO NEXT PAGE
    public synchronized void moveToNextPage() {

        // Clearing the logout flag lets the next launch's checkSessionState reach the age test
        // instead of stopping at LOGGED_OUT.
        SPreferences.setIsLogout(this, false);

        // Credentials come from the values loaded in onCreate or last submitted for login, and are
        // paired with the saved server index.
        WareHouseUtils.harborCredentials = new HarborCredentials(savedUserName, savedPassword,
                SPreferences.getPrefix_Index(this));
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the login button's window token before leaving.
        imm.hideSoftInputFromWindow(binding.btnLogin.getWindowToken(), 0);

        startActivity(new Intent(LoginActivity.this, ChooseActionActivity.class));

        // Finishing removes the login screen from the back stack, so pressing back on the next
        // screen does not return here.
        finish();
    }

    @Override
    public void onProgress(String updateProgress) {
        // Progress text is prefixed with the localized downloading label; for example, "40%"
        // becomes "Downloading new version 40%".
        showProgress(String.format("%s%s",
                language.get("DownloadingNewVersion", "Downloading new version "),
                updateProgress));
    }

    public boolean checkUpdate() {
        // True only when a non-zero API version response and a non-empty download link are both
        // stored.
        return SPreferences.getAPIVersionResponse(this) != 0 &&
                !TextUtils.isEmpty(SPreferences.getAppDownloadLink(this));
    }

    public void showMustUpdateAlert() {

        // A stored response of 2 also marks the session as logged out and expired, so a later
        // launch stops at LOGGED_OUT and shows the form again.
        if (SPreferences.getAPIVersionResponse(this) == 2) {
            SPreferences.setIsLogout(this, true);
            SPreferences.setIsSessionExpired(this, true);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(language.get("AppUpdateAvailable", "App Update Available"));
        // The stored update text is used when present; otherwise the localized default is shown.
        builder.setMessage(TextUtils.isEmpty(SPreferences.getAppUpdateText(getApplicationContext()))
                ? language.get("PleaseUpdateApp", "Please update the new app") : SPreferences.getAppUpdateText(getApplicationContext()));
        builder.setPositiveButton(language.get("Update", "Update"), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            // If opening the stored download link throws, the error is logged and a fixed store
            // listing URI is opened instead.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SPreferences.
                        getAppDownloadLink(getApplicationContext())));
                startActivity(intent);
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com" +
                                ".selberex.warehouseapp"));
                startActivity(intent);
            }
        });
        // Only a response of 1 adds Cancel, which continues to the next screen. With any other
        // value, Update is the only way out, because the dialog cannot be cancelled.
        if (SPreferences.getAPIVersionResponse(this) == 1) {
            builder.setNegativeButton(language.get("Cancel", "Cancel"), (dialogInterface,
                                                                         i) -> {
                dialogInterface.dismiss();
                moveToNextPage();
            });
        }
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Position in the offline list shown as selected in the server dialog; -1 means none yet. Once
     * set, it is reused on later opens instead of matching the saved id again.
     */
    private int checkedItem = -1;

    private void changeServer() {

        try {

            List<ServerInfoModel> offlineServerList = ServerConfig.getOfflineList(this);

            String[] serverNameArray = ServerConfig.getServerNameList(offlineServerList);

            // On first open, the position of the saved prefix index is looked up; with no match it
            // stays -1 and no item is preselected.
            if (checkedItem == -1) {
                for (int i = 0; i < offlineServerList.size(); i++) {
                    if (offlineServerList.get(i).getId() == SPreferences.getPrefix_Index(this)) {
                        checkedItem = i;
                        break;
                    }
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(language.get("SelectServer", "Please select server first."));
            // Picking an entry applies that offline server at once; the online list is not
            // consulted here.
            builder.setSingleChoiceItems(serverNameArray, checkedItem, (dialog, which) -> {
                dialog.dismiss();
                checkedItem = which;
                setServerDetails(offlineServerList.get(which), "changeServer");
            });
            builder.show();

        } catch (Exception e) {
            // Any exception while building the list or the dialog is logged, and no dialog
            // appears.
            MyBugfender.Log.e(TAG, e);
        }
    }

    private void changeLanguage() {

        try {
            String[] languageNameArray = language.getLanguageNameList();
            // Stays -1 when the current language name is not found, which leaves no item checked.
            int defaultLanguagePosition = -1;

            for (int i = 0; i < languageNameArray.length; i++) {
                if (!TextUtils.isEmpty(languageNameArray[i]) &&
                        languageNameArray[i].equals(language.getCurrentLanguageName())) {
                    defaultLanguagePosition = i;
                    break;
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(language.get("ChangeLanguage", "Change Language"));
            builder.setSingleChoiceItems(languageNameArray, defaultLanguagePosition,
                    (dialogInterface, selectedLanguagePosition) -> {
                        dialogInterface.dismiss();
                        // The choice is saved and only the texts are refreshed; the activity is
                        // not recreated.
                        language.setCurrentLanguageName(getApplicationContext(),
                                languageNameArray[selectedLanguagePosition]);
                        binding.txtChangeLanguage.setText(String.format("%s", languageNameArray[selectedLanguagePosition]));
                        updateText();
                    });

            builder.show();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    private void updateText() {
        // Reapplies all screen texts in the newly chosen language, keeping an applied server's
        // name on its label.
        setTextAccordingToLanguage();
    }
}
