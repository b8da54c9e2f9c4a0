package com.selberex.warehouseapp.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.lelibrary.androidlelibrary.config.Utils;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * Static helpers that describe the app and the device. Every method is synchronized on
 * AppInfoUtils.class, so all calls run one at a time; the lock is reentrant, so getJsonString and
 * toString can call the other getters.
 */
public final class AppInfoUtils {

    private static final String TAG = AppInfoUtils.class.getCanonicalName();

    /**
     * Private so the class is never instantiated.
     */
    private AppInfoUtils() {

    }

    /**
     * method used to capitalize first letter.
     *
     * @param string - input string.
     * @return - output string.
     */
    private synchronized static String capitalize(String string) {
        // Only the first character changes, e.g. "samsung" becomes "Samsung"; an input already
        // starting upper case is returned as is. Null or empty input gives "".
        try {
            if (!TextUtils.isEmpty(string)) {
                char c = string.charAt(0);
                if (Character.isUpperCase(c))
                    return string;
                else
                    return Character.toUpperCase(c) + string.substring(1);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return "";
    }

    /**
     * method used to get app version name from package manager.
     *
     * @param context Application.
     * @return result.
     */
    public synchronized static String getAppVersion(Context context) {
        try {
            // Any failure, such as a missing package or a null context, is logged and gives "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return "";
    }

    /**
     * method used to get app version code from package manager.
     *
     * @param context Application.
     * @return Result.
     */
    public synchronized static int getAppVersionCode(Context context) {
        try {
            // Falls back to 0, so callers cannot tell a failure from a real code of 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return 0;
    }

    /**
     * method used to get device android id.
     *
     * @param context Application.
     * @return Result.
     */
    public synchronized static String getAndroidId(Context context) {
        try {
            // The "" prefix turns a null setting into the text "null" rather than a null
            // reference.
            return "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return "";
    }

    /**
     * method used to get WIFI Mac Address
     *
     * @param context - application context.
     * @return wifi mac address
     */
    public static synchronized final String getWifiMacAddress(Context context) {
        // Adds no exception handling of its own; whatever the library call does on failure reaches
        // the caller.
        return Utils.getWIFIMacAddress(context);
    }

    /**
     * method used to get android os name.
     *
     * @return result.
     */
    public synchronized static String getOSName() {
        try {
            // Returns the name of the first VERSION_CODES constant whose value equals the running
            // SDK level, or "" when none match. getFields has no defined order, so if two
            // constants share a value, either name may come back.
            Field[] fields = Build.VERSION_CODES.class.getFields();
            if (fields != null) {
                for (Field field : fields) {
                    try {
                        String fieldName = field.getName();
                        // Only IllegalAccessException is caught per field; any other exception
                        // ends the whole scan through the outer catch, and "" is returned.
                        int fieldValue = field.getInt(Build.VERSION_CODES.class);
                        if (fieldValue == Build.VERSION.SDK_INT)
                            return fieldName;
                    } catch (IllegalAccessException iae) {
                        MyBugfender.Log.e(TAG, iae);
                    }
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return "";
    }

    /**
     * method used to get android os api level.
     *
     * @return result.
     */
    private synchronized static String getOSAPILevel() {
        // Decimal text of the SDK level, e.g. 33 becomes "33".
        return Build.VERSION.SDK_INT + "";
    }

    /**
     * method used to get os version.
     *
     * @return result.
     */
    public synchronized static String getOSVersion() {
        // Concatenation turns a null RELEASE into "null".
        return Build.VERSION.RELEASE + "";
    }

    /**
     * method used to get device model.
     *
     * @return result.
     */
    public synchronized static String getDeviceModel() {
        try {
            String model = Build.MODEL;
            if (!TextUtils.isEmpty(model))
                return capitalize(model);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return "";
    }

    /**
     * method used to get the device manufacturer name.
     *
     * @return result.
     */
    public synchronized static String getDeviceManufacturer() {
        try {
            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer))
                return capitalize(manufacturer);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return "";
    }

    /**
     * method used to get the json string for app related information.
     *
     * @param context application context.
     * @return result.
     */
    public synchronized static String getJsonString(Context context, String lati, String longi) {
        // If a put throws, the keys added so far are kept, and the partial object is still
        // returned.
        JSONObject jsonObject = new JSONObject();
        try {
                    jsonObject.put("AppName", context.getString(R.string.application_name));
            jsonObject.put("AppVersion", getAppVersion(context));
            // Stored as a string, not a number, e.g. "42".
            jsonObject.put("AppVersionCode", "" + getAppVersionCode(context));

            // A null coordinate leaves its key out entirely; an empty string is still written.
            if(lati != null){
                jsonObject.put("Latitude", lati);
            }
            if(longi != null){
                jsonObject.put("Longitude", longi);
            }

            jsonObject.put("AndroidId", getAndroidId(context));
            jsonObject.put("WifiMacAddress", getWifiMacAddress(context));
            jsonObject.put("OSName", getOSName());
            jsonObject.put("OSAPILevel", getOSAPILevel());
            jsonObject.put("OSVersion", getOSVersion());
            jsonObject.put("DeviceModel", getDeviceModel());
            jsonObject.put("DeviceManufacturer", getDeviceManufacturer());
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return jsonObject.toString();
    }

    /**
     * method used to convert into standard string format.
     *
     * @param context - application context
     * @return result.
     */
    public static synchronized String toString(Context context) {
        // Stays "" if any part throws, so no partial text is returned, unlike getJsonString.
        String string = "";
        try {
            string = "AppName : " + context.getString(R.string.application_name) + "\n"
                    + "AppVersion : " + getAppVersion(context) + "\n"
                    + "AppVersionCode : " + getAppVersionCode(context) + "\n"
                    + "AndroidId : " + getAndroidId(context) + "\n"
                    + "WifiMacAddress : " + getWifiMacAddress(context) + "\n"
                    + "OSName : " + getOSName() + "\n"
                    + "OSAPILevel : " + getOSAPILevel() + "\n"
                    + "OSVersion : " + getOSVersion() + "\n"
                    + "DeviceModel : " + getDeviceModel() + "\n"
                    + "DeviceManufacturer : " + getDeviceManufacturer();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return string;
    }

}
