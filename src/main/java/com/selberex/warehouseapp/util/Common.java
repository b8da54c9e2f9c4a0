/*
 * Holds app-wide static state and builds an offline device association record. The static fields
 * are shared by every caller with no synchronization. CreateOfflineAssociation fills a new
 * SqLiteAssignedDeviceModel from its arguments and saves it through the given context.
 */
package com.selberex.warehouseapp.util;

import android.content.Context;

import com.bugfender.sdk.MyBugfender;
import com.lelibrary.androidlelibrary.config.HarborCredentials;
import com.lelibrary.androidlelibrary.sqlite.SqLiteAssignedDeviceModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Common {

    private static final String TAG = Common.class.getCanonicalName();

    public static HarborCredentials harborCredentials;
    public static int apnPacket;
    public static ArrayList<String> apnList = new ArrayList<String>();

    public static void CreateOfflineAssociation(String mac, String coolerID, String techID, Context context) {
        try {

            SqLiteAssignedDeviceModel deviceModel = new SqLiteAssignedDeviceModel();

            deviceModel.setCoolerId(coolerID);
            deviceModel.setTechnicalId(techID);
            deviceModel.setMacAddress(mac);
            deviceModel.setStoreId(0);
            deviceModel.setSmartDeviceId(0);
            // The timestamp is formatted in GMT with an English locale, as month/day/year and
            // 12-hour time with an AM/PM marker, so the text doesn't change with the device's zone
            // or language.
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            String assocOn = formatter.format(new Date());
            deviceModel.setAssociatedOn(assocOn);

            // Failures are only logged and nothing is returned, so callers can't tell whether the
            // save happened.
            deviceModel.save(context);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }
}
