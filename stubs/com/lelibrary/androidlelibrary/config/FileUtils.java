/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): file
 * deletion helpers.
 */
package com.lelibrary.androidlelibrary.config;

import android.util.Log;

import java.io.File;

/**
 * Deletes files and folders; failures are logged, never thrown.
 */
public final class FileUtils {

    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /**
     * Deletes a file (a folder with all it holds). The second argument (a listener of the maker's
     * library) is passed as null by every caller and is not used.
     */
    public static void deleteFile(File file, Object listener) {
        if (file != null && file.exists()) {
            deleteRecursive(file);
        }
    }

    /** Deletes the file, or the folder and everything below it. */
    public static void deleteRecursive(File fileOrFolder) {
        if (fileOrFolder == null || !fileOrFolder.exists()) {
            return;
        }
        File[] children = fileOrFolder.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        if (!fileOrFolder.delete()) {
            Log.w(TAG, "Could not delete " + fileOrFolder);
        }
    }
}
