/*
 * Stand-in for the maker's wrapper of a remote logging service (com.bugfender.sdk, not
 * available): its local log file. While a log type is on, every MyBugfender.Log line is appended
 * to that type's file under the app's files folder.
 */
package com.bugfender.sdk.locallogs;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local log files, one per {@link LogType}: {@code <files dir>/logs/<file name>}. A type collects
 * lines once it is enabled and its writer worker is started; stopping it ends the collection (the
 * lines already queued are still written).
 */
public final class MyLogger {

    private static final String TAG = "MyLogger";
    private static final Set<LogType> ENABLED = EnumSet.noneOf(LogType.class);
    private static ExecutorService writer;

    /** The kinds of local log. */
    public enum LogType {
        /** Every log line of the app, in "debug_log.txt". */
        GLOBAL("debug_log.txt");

        private final String fileName;

        LogType(String fileName) {
            this.fileName = fileName;
        }
    }

    private MyLogger() {
    }

    /** Lets lines of this type be collected (once its worker runs). */
    public static synchronized void enableLogByLogType(LogType type) {
        ENABLED.add(type);
    }

    /** Starts the background writer that appends the collected lines to the files. */
    public static synchronized void startWorkerByLogType(LogType type) {
        if (writer == null) {
            writer = Executors.newSingleThreadExecutor(r -> new Thread(r, "MyLogger"));
        }
    }

    /** Stops collecting lines of this type; the writer ends when no type is left on. */
    public static synchronized void stopByLogType(LogType type) {
        ENABLED.remove(type);
        if (ENABLED.isEmpty() && writer != null) {
            writer.shutdown();
            writer = null;
        }
    }

    /**
     * Queues one line ("2024-03-14 14:05:00.123 D/Tag: message") for every type that is on;
     * called by MyBugfender.Log.
     */
    public static synchronized void log(String level, String tag, String message) {
        if (writer == null || ENABLED.isEmpty()) {
            return;
        }
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date())
                + " " + level + "/" + tag + ": " + message + "\n";
        for (LogType type : ENABLED) {
            writer.execute(() -> append(type, line));
        }
    }

    private static void append(LogType type, String line) {
        Context context = applicationContext();
        if (context == null) {
            return;
        }
        File folder = new File(context.getFilesDir(), "logs");
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(folder, type.fileName), true),
                StandardCharsets.UTF_8)) {
            out.write(line);
        } catch (IOException e) {
            Log.w(TAG, "Could not write the local log", e);
        }
    }

    /** The running application (the framework's ActivityThread knows it), or null. */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
