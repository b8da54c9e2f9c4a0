/*
 * Stand-in for the maker's location helper library (com.insigmainc.location, not available):
 * finds the phone's position with Android's LocationManager and keeps the last one for the
 * upload payloads.
 */
package com.insigmainc.location;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Reads the newest last-known position of the enabled providers and, when there is none (or
 * updates are wanted), listens for fixes until {@link #onDestroy()}. The last position is kept in
 * the preferences file "insigma_location", where {@link #getLatitudeText}/{@link #getLongitudeText}
 * read it. Location permission is asked by the screen (CheckPermission) before this starts.
 */
public class GetLocationUtils {

    static final int LOCATION_SETTINGS_REQUEST_CODE = 4201;
    private static final String TAG = "GetLocationUtils";
    private static final String PREFS = "insigma_location";
    private static final String LATITUDE = "Latitude";
    private static final String LONGITUDE = "Longitude";
    private static final long MIN_TIME_MS = 10_000L;

    private Activity activity;
    private final boolean askToEnableLocation;
    private final boolean continuousUpdates;
    private final boolean savePosition;
    private LocationManager locationManager;
    private AlertDialog dialog;

    private final LocationListener listener = this::onLocation;

    /**
     * @param activity            the screen
     * @param unused              an option of the maker's library that every caller passes as null
     * @param askToEnableLocation offer the system location settings when location is off
     * @param continuousUpdates   keep listening after the first fix (until onDestroy)
     * @param savePosition        keep the position for getLatitudeText/getLongitudeText
     */
    public GetLocationUtils(Activity activity, Object unused, boolean askToEnableLocation,
                            boolean continuousUpdates, boolean savePosition) {
        this.activity = activity;
        this.askToEnableLocation = askToEnableLocation;
        this.continuousUpdates = continuousUpdates;
        this.savePosition = savePosition;
    }

    /** Last kept latitude as text ("0.0" when none is known). */
    public static String getLatitudeText(Context context) {
        return prefs(context).getString(LATITUDE, "0.0");
    }

    /** Last kept longitude as text ("0.0" when none is known). */
    public static String getLongitudeText(Context context) {
        return prefs(context).getString(LONGITUDE, "0.0");
    }

    /** Starts finding the position. */
    public void onCreate() {
        start();
    }

    /** Back from the location settings: tries again. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOCATION_SETTINGS_REQUEST_CODE) {
            start();
        }
    }

    /** Location permission may just have been granted: tries again. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permissions[i].contains("LOCATION") && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                start();
                return;
            }
        }
    }

    /** Stops listening and lets go of the screen. */
    public void onDestroy() {
        stopUpdates();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        activity = null;
    }

    private void start() {
        if (activity == null || !hasPermission()) {
            return;
        }
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) {
            if (askToEnableLocation) {
                askToEnable();
            }
            return;
        }
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (best == null || last.getTime() > best.getTime())) {
                best = last;
            }
        }
        if (best != null) {
            keep(best);
        }
        if (best == null || continuousUpdates) {
            String provider = gps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            locationManager.requestLocationUpdates(provider, MIN_TIME_MS, 0f, listener, Looper.getMainLooper());
        }
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void askToEnable() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setMessage("Location is off. Turn it on?")
                .setPositiveButton("Settings", (d, which) -> {
                    if (activity != null) {
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                LOCATION_SETTINGS_REQUEST_CODE);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** A fix arrived: keep it, and stop listening unless updates are wanted. */
    private void onLocation(Location location) {
        keep(location);
        if (!continuousUpdates) {
            stopUpdates();
        }
    }

    private void keep(Location location) {
        Log.d(TAG, "Location " + location.getLatitude() + ", " + location.getLongitude());
        if (savePosition && activity != null) {
            prefs(activity).edit()
                    .putString(LATITUDE, String.format(Locale.ENGLISH, "%.6f", location.getLatitude()))
                    .putString(LONGITUDE, String.format(Locale.ENGLISH, "%.6f", location.getLongitude()))
                    .apply();
        }
    }

    private void stopUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
