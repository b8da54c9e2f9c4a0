/*
 * Static helpers for screens: a Bluetooth and BLE check with an optional enable prompt, navigation
 * back to ChooseActionActivity in a fresh task, JSON text validation, an active-network check, and
 * copying the SQLite database file to external storage. The helpers don't depend on each other.
 * The static harborCredentials field is open state that any caller can read or replace.
 */
package com.selberex.warehouseapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.ChooseActionActivity;
import com.lelibrary.androidlelibrary.ble.BluetoothUtils;
import com.lelibrary.androidlelibrary.config.HarborCredentials;
import com.lelibrary.androidlelibrary.config.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WareHouseUtils {

    private static final String TAG = "WareHouseUtils";
    public static final int SCANNER_COOLER_SN_RESULT = 100;
    public static final int AUTO_LOGIN_HOURS = 5;
    public static final int MAX_SCANNER_TIME = 60000;

    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_COOLER_ID = "extra_cooler_id";
    public static final String EXTRA_TECH_ID = "extra_tech_id";
    public static final String EXTRA_DEVICE_MODEL = "extra_device_model";

    /**
     * This is separate from Common.harborCredentials; setting one does not set the other.
     */
    public static HarborCredentials harborCredentials;

    /**
     * @return bluetooth status
     */
    public static boolean checkBluetooth(Activity activity, boolean isEnable) {
        // Both states are read before the prompt, so a user enabling Bluetooth in response doesn't
        // change this call's result.
        boolean bluetoothOn = BluetoothUtils.isBluetoothOn(activity);
        boolean bluetoothLe = BluetoothUtils.isBluetoothLeSupported(activity);
        if (isEnable)
            BluetoothUtils.askUserToEnableBluetoothIfNeeded(activity);
        return bluetoothOn && bluetoothLe;
    }

    /**
     * method used to naviagte to home.
     *
     * @param activity - activity.
     */
    public static void goToHome(Activity activity) {
        // A null or finishing activity makes this a no-op.
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, ChooseActionActivity.class);
            // NEW_TASK with CLEAR_TASK drops every activity in the task, so pressing back from the
            // home screen leaves the app instead of returning here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * method used to validate of valid json string or not.
     *
     * @param json input json.
     * @return result, if json is valid or not.
     */
    public static boolean isJSONValid(String json) {
        try {
            // Object parsing is tried first. "[1,2]" fails as an object, then passes as an array
            // and returns true, while "abc" fails both and returns false.
            new JSONObject(json);
        } catch (JSONException ex) {
            try {
                new JSONArray(json);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * method used to check network status.
     *
     * @param context - application context.
     * @return result true if network available
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isNetwork = false;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Returns false when there's no active network, when it is not connected, or when the
            // lookup throws.
            isNetwork = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (final Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return isNetwork;
    }

    public static File copyDBToLocal(Activity activity) {
        File destination = null;
        try {
            File sd = Environment.getExternalStorageDirectory();


            // If external storage isn't writable, nothing is copied and null is returned.
            if (sd.canWrite()) {
                String currentDBPath = "/data/data/" + activity.getApplicationContext().getPackageName() + "/databases/smartcooler.db";
                // The name is the current milliseconds, the library's DB version and a _warehouse
                // suffix, as <millis>_<version>_warehouse, so each backup gets a new file.
                String backupDBPath = System.currentTimeMillis() + "_" + Utils.getDBVersion() + "_warehouse";
                File currentDB = new File(currentDBPath);
                destination = new File(sd, backupDBPath);

                if (currentDB.exists()) {
                    try (FileChannel src = new FileInputStream(currentDB).getChannel();
                         FileChannel dst = new FileOutputStream(destination).getChannel()) {
                        // Copies from position 0 for the source's full size; try-with-resources
                        // closes both channels even if the copy throws.
                        dst.transferFrom(src, 0, src.size());
                    }
                    Log.d(TAG, destination.getAbsolutePath());
                }
            }
            // After a copy error, the partly written file is removed and null is returned.
            return destination;

        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            if (destination != null) {
                destination.delete();
            }
            destination = null;
        }
        return destination;
    }
}
