/*
 * Runs as the delayed stop for a capture started by LogController. doWork stops the global logger
 * and clears the enabled flag and start time only while both are still set, then notifies the UI
 * by broadcast or by the popup flag, as LogController.stopLogging does. onStopped performs the
 * same shutdown when WorkManager stops the worker while it is running.
 */
package com.selberex.warehouseapp.debuglogs;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bugfender.sdk.MyBugfender;
import com.bugfender.sdk.locallogs.MyLogger;
import com.lelibrary.androidlelibrary.config.SPreferences;

public class StopLogWorker extends Worker {
    public StopLogWorker(@NonNull Context context,
                         @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Stop only if logging is still enabled and a start time is recorded
        boolean isLoggingEnabled = SPreferences.isLocalLogsEnable(getApplicationContext());
        long logStartTime = SPreferences.getLogStartTime(getApplicationContext());

        // A start time of 0, written by either stop path, fails this check, while any
        // System.currentTimeMillis() value is far above 1,800,000, so a live capture passes.
        if (isLoggingEnabled && logStartTime > LogController.AUTO_STOP_DURATION) {
            // Stop logging
            MyBugfender.Log.d("doWork", "The 30 Mins logs collection task is stopped");
            MyLogger.stopByLogType(MyLogger.LogType.GLOBAL);
            SPreferences.setLocalLogEnable(getApplicationContext(), false);
            SPreferences.setLogStartTime(getApplicationContext(), 0);
            if (AppLifecycleObserver.isAppInForeground()) {
                Intent intent = new Intent(LogController.ACTION_STOP_LOG);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            } else {
                SPreferences.setShowPopUp(getApplicationContext(), true);
            }
        }

        // Success is returned even when nothing was stopped, so WorkManager does not retry the
        // request.
        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        MyBugfender.Log.d("onStopped", "The 30 Mins logs collection task is stopped");
        MyLogger.stopByLogType(MyLogger.LogType.GLOBAL);
        SPreferences.setLocalLogEnable(getApplicationContext(), false);
        SPreferences.setLogStartTime(getApplicationContext(), 0);
        if (AppLifecycleObserver.isAppInForeground()) {
            Intent intent = new Intent(LogController.ACTION_STOP_LOG);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        } else {
            SPreferences.setShowPopUp(getApplicationContext(), true);
        }
    }
}
