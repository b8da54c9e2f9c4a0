/*
 * Supplies localization settings as static helpers: a language version read through SPreferences
 * for the given context, a constant app id, and the localization JSON file name.
 */
package com.selberex.warehouseapp;

import android.content.Context;

import com.lelibrary.androidlelibrary.config.SPreferences;

public final class LanguageUtils {
    public static int getLocalizationVersion(Context context)
    {
        // The version is fetched on each call and not cached here.
        return SPreferences.getLanguageVersion(context);
    }

    public static String getAPPId()
    {
        return "YOUR_APP_ID";
    }

    public static String getLanguageFile()
    {
        return "warehouse_app_localization.json";
    }
}
