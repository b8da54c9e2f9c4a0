/*
 * Tracks whether any activity sits between onStart and onStop: onActivityStarted and
 * onActivityStopped move one static counter, and isAppInForeground reads it without needing an
 * instance.
 */
package com.selberex.warehouseapp.debuglogs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Counts the started activities, so that the logging session knows whether the app is in the
 * foreground. WarehouseApp registers it.
 */
public class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every registered instance shares one count.
     */
    private static int startedActivities = 0;

    public static boolean isAppInForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Clamped at zero: a stop with no counted start leaves 0 instead of -1, so the next single
        // start makes isAppInForeground true again.
        startedActivities = Math.max(0, startedActivities - 1);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
