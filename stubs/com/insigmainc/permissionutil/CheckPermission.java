/*
 * Stand-in for the maker's permission helper library (com.insigmainc.permissionutil, not
 * available): asks for the runtime permissions a screen needs, with AndroidX's
 * ContextCompat/ActivityCompat.
 */
package com.insigmainc.permissionutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.insigmainc.permissionutil.model.PermissionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for the permissions of {@link CPCallback#getPermissionModelList()}. When all are granted
 * it calls {@link CPCallback#isGranted()}. A refusal is explained and asked again; a refusal for
 * good offers the app's system settings, and giving up there (or cancelling) calls
 * {@link CPCallback#onStopApp()}. The activity forwards its onRequestPermissionsResult and
 * onActivityResult calls here.
 */
public class CheckPermission {

    static final int PERMISSION_REQUEST_CODE = 4101;
    static final int SETTINGS_REQUEST_CODE = 4102;

    private Activity activity;
    private CPCallback callback;
    private AlertDialog dialog;
    private String rationale = "";

    /**
     * @param activity the screen asking
     * @param unused   an option of the maker's library that every caller passes as null
     * @param callback receives the outcome
     */
    public CheckPermission(Activity activity, Object unused, CPCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Checks the permissions and asks for the missing ones; message explains to the user why
     * they are needed.
     */
    public void IsPermissionsGranted(String message) {
        if (activity == null || callback == null) {
            return;
        }
        rationale = message == null ? "" : message;
        List<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            callback.isGranted();
        } else if (shouldExplain(missing)) {
            explain(missing, false);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    /** The user's answer to the permission request. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CODE || activity == null || callback == null) {
            return;
        }
        List<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            callback.isGranted();
        } else {
            // Without a rationale to show, the system will not ask again: only the settings can.
            explain(missing, !shouldExplain(missing));
        }
    }

    /** Back from the app's system settings: checks again. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SETTINGS_REQUEST_CODE || activity == null || callback == null) {
            return;
        }
        if (missingPermissions().isEmpty()) {
            callback.isGranted();
        } else {
            callback.onStopApp();
        }
    }

    /** Closes an open dialog and lets go of the screen. */
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        activity = null;
        callback = null;
    }

    /** The listed permissions not granted yet. */
    private List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        Map<String, PermissionModel> models = callback.getPermissionModelList();
        if (models == null) {
            return missing;
        }
        for (String permission : models.keySet()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private boolean shouldExplain(List<String> permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tells the user why the missing permissions are needed; "OK" asks again (or, when the
     * system will not ask again, opens the app's settings), "Cancel" gives up.
     */
    private void explain(List<String> missing, boolean viaSettings) {
        List<String> names = new ArrayList<>();
        Map<String, PermissionModel> models = callback.getPermissionModelList();
        for (String permission : missing) {
            PermissionModel model = models == null ? null : models.get(permission);
            if (model != null && !TextUtils.isEmpty(model.getDisplayName())) {
                names.add(model.getDisplayName());
            }
        }
        String text = rationale + (names.isEmpty() ? "" : "\n\n" + TextUtils.join(", ", names))
                + (viaSettings ? "\n\nPlease allow them in the app settings." : "");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(activity)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(viaSettings ? "Settings" : "OK", (d, which) -> {
                    if (activity == null) {
                        return;
                    }
                    if (viaSettings) {
                        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(settings, SETTINGS_REQUEST_CODE);
                    } else {
                        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
                    }
                })
                .setNegativeButton("Cancel", (d, which) -> {
                    if (callback != null) {
                        callback.onStopApp();
                    }
                })
                .show();
    }
}
