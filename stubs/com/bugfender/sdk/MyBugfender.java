/*
 * Stand-in for the maker's wrapper of a remote logging service (com.bugfender.sdk, not
 * available): logs go to android.util.Log (and to the local log file while MyLogger collects);
 * logs are "sent" by handing them to an e-mail app.
 */
package com.bugfender.sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.bugfender.sdk.locallogs.MyLogger;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Entry point of the logging wrapper: {@link Log} for log lines, {@link #sendLogsByEmail} for a
 * collected log file.
 */
public final class MyBugfender {

    private static final int MAX_MAIL_TEXT = 200_000;

    private MyBugfender() {
    }

    /**
     * Opens the e-mail chooser with the log file's text and the device details in the body (the
     * tail of the file when it is large).
     */
    public static void sendLogsByEmail(Context context, String subject, File logFile, String appName,
                                       String appVersion, String osVersion, String manufacturer, String model) {
        StringBuilder text = new StringBuilder()
                .append(appName).append(' ').append(appVersion).append('\n')
                .append("Android ").append(osVersion).append(", ").append(manufacturer).append(' ').append(model)
                .append("\n\n");
        try {
            String log = new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8);
            text.append(log.length() > MAX_MAIL_TEXT ? log.substring(log.length() - MAX_MAIL_TEXT) : log);
        } catch (IOException e) {
            Log.e("MyBugfender", e);
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Log.e("MyBugfender", e);
        }
    }

    /**
     * Log lines, as android.util.Log writes them, also collected by MyLogger while it is on.
     */
    public static final class Log {

        private Log() {
        }

        public static void d(String tag, String message) {
            d(tag, message, android.util.Log.DEBUG);
        }

        /** A line at the given android.util.Log priority (Log.DEBUG, Log.INFO, ...). */
        public static void d(String tag, String message, int priority) {
            android.util.Log.println(priority, tag, String.valueOf(message));
            MyLogger.log(priorityLetter(priority), tag, String.valueOf(message));
        }

        public static void w(String tag, String message) {
            android.util.Log.w(tag, String.valueOf(message));
            MyLogger.log("W", tag, String.valueOf(message));
        }

        public static void e(String tag, String message) {
            android.util.Log.e(tag, String.valueOf(message));
            MyLogger.log("E", tag, String.valueOf(message));
        }

        public static void e(String tag, Throwable throwable) {
            e(tag, String.valueOf(throwable), throwable);
        }

        public static void e(String tag, String message, Throwable throwable) {
            android.util.Log.e(tag, String.valueOf(message), throwable);
            MyLogger.log("E", tag, message + "\n" + android.util.Log.getStackTraceString(throwable));
        }

        private static String priorityLetter(int priority) {
            switch (priority) {
                case android.util.Log.VERBOSE:
                    return "V";
                case android.util.Log.INFO:
                    return "I";
                case android.util.Log.WARN:
                    return "W";
                case android.util.Log.ERROR:
                    return "E";
                default:
                    return "D";
            }
        }
    }
}
