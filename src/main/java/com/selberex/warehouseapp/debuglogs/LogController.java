/*
 * Runs a 30-minute global debug-log capture. startLogging clears old logs, records the enabled
 * flag and start time in SPreferences, starts the global logger and enqueues a StopLogWorker
 * delayed by AUTO_STOP_DURATION. stopLogging ends a capture early by cancelling that work. Both
 * stop paths broadcast ACTION_STOP_LOG when the app is in the foreground and otherwise set the
 * show-popup flag. shouldShowPopup reports that flag until showPopup clears it and offers to email
 * or delete the last log file.
 */
package com.selberex.warehouseapp.debuglogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bugfender.sdk.MyBugfender;
import com.bugfender.sdk.locallogs.MyLogger;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.util.AppInfoUtils;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LogController {

    private static final String TAG = "LogController";

    /**
     * 30 * 60 * 1000 = 1,800,000 milliseconds, i.e. 30 minutes; it is the worker's initial delay
     * and also the threshold in StopLogWorker's start-time check.
     */
    public static final long AUTO_STOP_DURATION = 30 * 60 * 1000;
    public static final String ACTION_STOP_LOG = "com.selberex.warehouseapp.LOG_FINISHED";

    /**
     * Id of the most recently enqueued stop request, kept only in memory so stopLogging can cancel
     * it directly.
     */
    private static UUID workId;

    public static void startLogging(Context context) {
        MyBugfender.Log.d(TAG, "The 30 Mins logs collection task is started");
        Utils.deleteOldLogsIfAvailable(context, Utils.getLastLogFile(context, "debug_log.txt"));
        SPreferences.setLocalLogEnable(context, true);
        SPreferences.setLogStartTime(context, System.currentTimeMillis());
        SPreferences.setLogStopped(context, false); // reset flag
        MyLogger.enableLogByLogType(MyLogger.LogType.GLOBAL);
        MyLogger.startWorkerByLogType(MyLogger.LogType.GLOBAL);

        // The tag is the GLOBAL log type name, which lets stopLogging cancel this request by tag
        // even when workId is null.
        OneTimeWorkRequest stopWork =
                new OneTimeWorkRequest.Builder(StopLogWorker.class)
                        .setInitialDelay(LogController.AUTO_STOP_DURATION, TimeUnit.MILLISECONDS)
                        .addTag(MyLogger.LogType.GLOBAL.name())
                        .build();
        workId = stopWork.getId();
        WorkManager.getInstance(context).enqueue(stopWork);
    }

    public static void stopLogging(Context context) {
        // workId is lost when the process restarts; the tag cancel below still covers that case
        if (workId != null) {
            WorkManager.getInstance(context).cancelWorkById(workId);
        }
        WorkManager.getInstance(context).cancelAllWorkByTag(MyLogger.LogType.GLOBAL.name());
        SPreferences.setLocalLogEnable(context, false);
        SPreferences.setLogStartTime(context, 0);
        // The popup flag is cleared first, so a background stop then sets it fresh, while a
        // foreground stop leaves it false and relies on the broadcast instead.
        resetPopupFlag(context);

        MyLogger.stopByLogType(MyLogger.LogType.GLOBAL);

        if (AppLifecycleObserver.isAppInForeground()) {
            Intent intent = new Intent(ACTION_STOP_LOG);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else {
            SPreferences.setShowPopUp(context, true);
        }
    }

    public static boolean shouldShowPopup(Context context) {
        return SPreferences.isShowPopUp(context);
    }

    public static void resetPopupFlag(Context context) {
        SPreferences.setShowPopUp(context, false);
    }

    public static void showPopup(Context context) {
        // The flag is cleared before the file check, so a missing log file still uses up the
        // request and the popup is not offered again.
        resetPopupFlag(context);
        File lastLogFile = Utils.getLastLogFile(context, "debug_log.txt");
        if (!lastLogFile.exists()) {
            return;
        }

        // The dialog cannot be cancelled, so the user must choose between emailing the log file
        // and deleting it.
        new AlertDialog.Builder(context)
                .setTitle("Logs Collected")
                .setMessage("Do you want to send the logs via email?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    MyBugfender.sendLogsByEmail(context, "Debug Logs",
                            lastLogFile, context.getString(R.string.application_name), "10.14",
                            AppInfoUtils.getOSVersion(), AppInfoUtils.getDeviceManufacturer(), AppInfoUtils.getDeviceModel());
                })
                .setNegativeButton("No", (dialog, which) -> {
                    // The delete result is only logged; a failed delete leaves the file in place.
                    boolean isDeleted = lastLogFile.delete();
                    Log.d("BaseActivity", "onCreate: isDeleted => "+isDeleted);
                })
                .setCancelable(false)
                .show();
    }

}
