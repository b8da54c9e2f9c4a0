/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the
 * application context for the library's parts whose callers pass none (Language, LanguageUtils,
 * Utils.getDBVersion).
 */
package com.lelibrary.androidlelibrary.config;

import android.content.Context;

/**
 * Finds the running application through the framework's ActivityThread, which both a device and
 * Robolectric set up before any app code runs.
 */
public final class LibraryContext {

    private LibraryContext() {
    }

    /** The application context, or null when no application is running (plain JVM). */
    public static Context get() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app instanceof Context ? ((Context) app).getApplicationContext() : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
