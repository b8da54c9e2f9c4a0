/*
 * Constant keys for the WorkManager Data passed into and out of the login sync workers;
 * UnassignedWorker reads prefix index, reset flag and username from its input and writes progress
 * and error entries.
 */
package com.selberex.warehouseapp.login;

public final class SyncKeys {
    public static final String KEY_PREFIX_INDEX = "prefix_index";
    public static final String KEY_DELETE_UNASSIGNED = "delete_unassigned";
    public static final String KEY_IS_RESET_NEEDED ="isNeedToDeleteUnassignedData";
    public static final String KEY_IS_APP_UPDATE_AVAILABLE = "isAppUpdateAvailable";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_PROGRESS_MSG = "progress_msg";
    public static final String KEY_PROGRESS = "progress";
    public static final String KEY_ERROR_MESSAGE = "error_message";
}
