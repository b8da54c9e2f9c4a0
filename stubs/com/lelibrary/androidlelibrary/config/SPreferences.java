/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the app's
 * settings, kept in one SharedPreferences file.
 */
package com.lelibrary.androidlelibrary.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Static getters and setters over the preferences file "lelibrary_preferences", one pair per
 * setting (some settings are only written). Defaults: empty text, 0, false, except
 * {@link #isCelsius} (true) and {@link #getAssociationPlace} (-1, no place chosen).
 */
public final class SPreferences {

    private static final String FILE_NAME = "lelibrary_preferences";

    private static final String API_VERSION_RESPONSE = "APIVersionResponse";
    private static final String APP_DOWNLOAD_LINK = "AppDownloadLink";
    private static final String APP_UPDATE_TEXT = "AppUpdateText";
    private static final String ASSOCIATION_PLACE = "AssociationPlace";
    private static final String BD_TOKEN = "BdToken";
    private static final String CELSIUS = "Celsius";
    private static final String CLIENT_CODE = "ClientCode";
    private static final String DEVICE_DIAGNOSTICS_MODULE_ACCESS = "DeviceDiagnosticsModuleAccess";
    private static final String FACTORY_SETUP_MODULE_ACCESS = "FactorySetupModuleAccess";
    private static final String HAB_INFO_SENT_ENABLE = "HabInfoSentEnable";
    private static final String IS_LIMIT_LOCATION = "IsLimitLocation";
    private static final String IS_LOGOUT = "IsLogout";
    private static final String IS_SESSION_EXPIRED = "IsSessionExpired";
    private static final String IS_STOP = "IsStop";
    private static final String LANGUAGE_VERSION = "LanguageVersion";
    private static final String LAST_LOGIN = "LastLogin";
    private static final String LAST_SENT_ON = "LastSentOn";
    private static final String LOCAL_LOG_ENABLE = "LocalLogEnable";
    private static final String LOG_START_TIME = "LogStartTime";
    private static final String LOG_STOPPED = "LogStopped";
    private static final String PASSWORD = "Password";
    private static final String PREFIX_INDEX = "Prefix_Index";
    private static final String PROVISION_DEVICE_MODULE_ACCESS = "ProvisionDeviceModuleAccess";
    private static final String ROLE_NAME = "RoleName";
    private static final String SELECTED_FACTORY_CLIENT_ID = "SelectedFactoryClientId";
    private static final String SELECTED_FACTORY_CLIENT_NAME = "SelectedFactoryClientName";
    private static final String SERVER_NAME = "ServerName";
    private static final String SERVER_URL = "ServerURL";
    private static final String SHOW_POP_UP = "ShowPopUp";
    private static final String USER_ID = "UserId";
    private static final String USER_NAME = "UserName";
    private static final String WH_LAST_SENT_ON = "WhLastSentOn";

    private SPreferences() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    private static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    private static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /** 0: no update, 1: update offered, 2: update required (from the server's version check). */
    public static int getAPIVersionResponse(Context context) {
        return prefs(context).getInt(API_VERSION_RESPONSE, 0);
    }

    public static void setAPIVersionResponse(Context context, int value) {
        putInt(context, API_VERSION_RESPONSE, value);
    }

    public static String getAppDownloadLink(Context context) {
        return getString(context, APP_DOWNLOAD_LINK);
    }

    public static void setAppDownloadLink(Context context, String value) {
        putString(context, APP_DOWNLOAD_LINK, value);
    }

    public static String getAppUpdateText(Context context) {
        return getString(context, APP_UPDATE_TEXT);
    }

    public static void setAppUpdateText(Context context, String value) {
        putString(context, APP_UPDATE_TEXT, value);
    }

    public static int getAssociationPlace(Context context) {
        return prefs(context).getInt(ASSOCIATION_PLACE, -1);
    }

    public static void setAssociationPlace(Context context, int value) {
        putInt(context, ASSOCIATION_PLACE, value);
    }

    public static String getBdToken(Context context) {
        return getString(context, BD_TOKEN);
    }

    public static void setBdToken(Context context, String value) {
        putString(context, BD_TOKEN, value);
    }

    public static boolean isCelsius(Context context) {
        return prefs(context).getBoolean(CELSIUS, true);
    }

    public static void setCelsius(Context context, boolean value) {
        putBoolean(context, CELSIUS, value);
    }

    public static String getClientCode(Context context) {
        return getString(context, CLIENT_CODE);
    }

    public static void setClientCode(Context context, String value) {
        putString(context, CLIENT_CODE, value);
    }

    public static void setDeviceDiagnosticsModuleAccess(Context context, boolean value) {
        putBoolean(context, DEVICE_DIAGNOSTICS_MODULE_ACCESS, value);
    }

    public static void setFactorySetupModuleAccess(Context context, boolean value) {
        putBoolean(context, FACTORY_SETUP_MODULE_ACCESS, value);
    }

    public static void setHabInfoSentEnable(Context context, boolean value) {
        putBoolean(context, HAB_INFO_SENT_ENABLE, value);
    }

    public static boolean getIsLimitLocation(Context context) {
        return prefs(context).getBoolean(IS_LIMIT_LOCATION, false);
    }

    public static void setIsLimitLocation(Context context, boolean value) {
        putBoolean(context, IS_LIMIT_LOCATION, value);
    }

    public static boolean getIsLogout(Context context) {
        return prefs(context).getBoolean(IS_LOGOUT, false);
    }

    public static void setIsLogout(Context context, boolean value) {
        putBoolean(context, IS_LOGOUT, value);
    }

    public static void setIsSessionExpired(Context context, boolean value) {
        putBoolean(context, IS_SESSION_EXPIRED, value);
    }

    public static boolean getIsStop(Context context) {
        return prefs(context).getBoolean(IS_STOP, false);
    }

    public static void setIsStop(Context context, boolean value) {
        putBoolean(context, IS_STOP, value);
    }

    /** Version of the stored localization file (0 before the first download). */
    public static int getLanguageVersion(Context context) {
        return prefs(context).getInt(LANGUAGE_VERSION, 0);
    }

    /** Written by LanguageUtils once a localization file is stored. */
    public static void setLanguageVersion(Context context, int value) {
        putInt(context, LANGUAGE_VERSION, value);
    }

    /** Time of the last successful login in epoch milliseconds, 0 if none. */
    public static long getLastLogin(Context context) {
        return prefs(context).getLong(LAST_LOGIN, 0L);
    }

    /** Records now as the time of the last successful login. */
    public static void setLastLogin(Context context) {
        putLong(context, LAST_LOGIN, System.currentTimeMillis());
    }

    public static void setLastSentOn(Context context, String value) {
        putString(context, LAST_SENT_ON, value);
    }

    public static boolean isLocalLogsEnable(Context context) {
        return prefs(context).getBoolean(LOCAL_LOG_ENABLE, false);
    }

    public static void setLocalLogEnable(Context context, boolean value) {
        putBoolean(context, LOCAL_LOG_ENABLE, value);
    }

    public static long getLogStartTime(Context context) {
        return prefs(context).getLong(LOG_START_TIME, 0L);
    }

    public static void setLogStartTime(Context context, long value) {
        putLong(context, LOG_START_TIME, value);
    }

    public static void setLogStopped(Context context, boolean value) {
        putBoolean(context, LOG_STOPPED, value);
    }

    public static String getPassword(Context context) {
        return getString(context, PASSWORD);
    }

    public static void setPassword(Context context, String value) {
        putString(context, PASSWORD, value);
    }

    /** Id of the chosen server (see ServerConfig); 0 while none is chosen. */
    public static int getPrefix_Index(Context context) {
        return prefs(context).getInt(PREFIX_INDEX, 0);
    }

    public static void setPrefix_Index(Context context, int value) {
        putInt(context, PREFIX_INDEX, value);
    }

    public static void setProvisionDeviceModuleAccess(Context context, boolean value) {
        putBoolean(context, PROVISION_DEVICE_MODULE_ACCESS, value);
    }

    public static String getRoleName(Context context) {
        return getString(context, ROLE_NAME);
    }

    public static void setRoleName(Context context, String value) {
        putString(context, ROLE_NAME, value);
    }

    public static void setSelectedFactoryClientId(Context context, int value) {
        putInt(context, SELECTED_FACTORY_CLIENT_ID, value);
    }

    public static void setSelectedFactoryClientName(Context context, String value) {
        putString(context, SELECTED_FACTORY_CLIENT_NAME, value);
    }

    public static String getServerName(Context context) {
        return getString(context, SERVER_NAME);
    }

    public static void setServerName(Context context, String value) {
        putString(context, SERVER_NAME, value);
    }

    public static void setServerURL(Context context, String value) {
        putString(context, SERVER_URL, value);
    }

    public static boolean isShowPopUp(Context context) {
        return prefs(context).getBoolean(SHOW_POP_UP, false);
    }

    public static void setShowPopUp(Context context, boolean value) {
        putBoolean(context, SHOW_POP_UP, value);
    }

    /**
     * Folder for the camera images and their settings file (app-specific external storage, or
     * internal storage when there is none); created when missing.
     */
    public static String getStoragePath(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File folder = new File(base, "SmartVision");
        if (!folder.exists() && !folder.mkdirs()) {
            android.util.Log.w("SPreferences", "Could not create " + folder);
        }
        return folder.getAbsolutePath();
    }

    public static int getUserId(Context context) {
        return prefs(context).getInt(USER_ID, 0);
    }

    public static void setUserId(Context context, int value) {
        putInt(context, USER_ID, value);
    }

    public static String getUserName(Context context) {
        return getString(context, USER_NAME);
    }

    public static void setUserName(Context context, String value) {
        putString(context, USER_NAME, value);
    }

    public static void setWhLastSentOn(Context context, String value) {
        putString(context, WH_LAST_SENT_ON, value);
    }
}
