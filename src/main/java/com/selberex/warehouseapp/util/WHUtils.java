/*
 * Static helpers for the warehouse association app: logout and screen navigation, lookup of
 * localized error and alert texts by numeric code, validation of cooler and smart-device serial
 * numbers, and Material dialogs that show those texts. The logout paths read pending association
 * and event rows from the local SQLite models. If any exist, they show an alert whose OK opens an
 * upload screen instead of logging out; otherwise doLogout sets the logout flags in SPreferences,
 * stops the background service and restarts at the login screen. Codes passed to the alertDialog
 * overloads resolve through getAlertMessage, and codes passed to errorDialog through
 * getErrorMessage. The errorDialog, alertDialog and successDialog helpers all require an
 * AppCompatActivity that is neither finishing nor destroyed, post to the UI thread, and render
 * title and message as HTML.
 */
package com.selberex.warehouseapp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.LoginActivity;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.UploadDataActivity;
import com.selberex.warehouseapp.association.ScanCoolerSN;
import com.selberex.warehouseapp.association.WHDeviceSelection;
import com.selberex.warehouseapp.association.WHUploadAssociationData;
import com.selberex.warehouseapp.logs.WHAssociationOverview;
import com.selberex.warehouseapp.logs.WHFailAssociationInfo;
import com.selberex.warehouseapp.logs.WHSuccessAssociationInfo;
import com.selberex.warehouseapp.services.BackgroundService;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.insigmainc.permissionutil.model.PermissionModel;
import com.insigmainc.thirdpartysdk.brivotec.sqlite.SqLiteBrivotecModel;
import com.lelibrary.androidlelibrary.ble.AppConfig;
import com.lelibrary.androidlelibrary.ble.BluetoothUtils;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.sqlite.SqLiteAssignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteDeviceData;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSmartDeviceTypeModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteUnassignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWhiteListDeviceModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WHUtils {

    private static final String TAG = "FactoryUtils";
    /**
     * Upper bound on the whole RO or RU serial, prefix included: the two-letter prefix counts
     * toward the 18, so 1 to 16 digits may follow it.
     */
    private static final int RO_RU_MAX_DIGIT_LENGTH = 18;
    public static final String DISCONNECT_ACTION = "com.selberex.warehouseapp.util.DISCONNECT_ACTION";
    public static final String GPS_PROVIDER = "gps";

    public static final String RO = "RO";
    private static final String IN_IOT = "INIOT";
    /**
     * Exact total length of an INIOT serial including its prefix, which leaves exactly 8 digits
     * after INIOT.
     */
    private static final int IN_IOT_MAX_DIGIT_LENGTH = 13;
    private static final String IN = "IN";
    /**
     * Exact total length of an IN serial, so 10 digits follow the prefix; ID_MAX_DIGIT_LENGTH
     * below applies the same 12-character rule to ID.
     */
    private static final int IN_MAX_DIGIT_LENGTH = 12;
    public static final String RU = "RU";

    public static final String ERROR_COLOR = "FF0000";
    public static final String BASE_FOLDER_NAME = "Warehouse";

    public static final int DFU_DEVICE_TIMEOUT = 30;
    /**
     * 30 * 1000 milliseconds, that is 30 seconds.
     */
    public static final long CONNECTION_LIVE_TIMEOUT = 30 * 1000;

    /**
     * The DFU scan and connection windows are in milliseconds (40 and 35 seconds);
     * DFU_CONNECTION_RETRY is a plain count.
     */
    public static final long DFU_SCAN_TIME = 40000L;
    public static final long DFU_CONNECTION_TIME = 35000L;
    public static final int DFU_CONNECTION_RETRY = 3;

    public static final String FORMAT_S_D = "%s %d";
    public static final String FORMAT_S_COLON = "%s : "; // ex : USER NAME :

    public static String FORMAT_S_S = "%s: %s";
    private static final String ID = "ID";
    private static final int ID_MAX_DIGIT_LENGTH = 12;

    private static final String MPFVC = "MPFVC";
    /**
     * Unlike the IN and ID limits, MPFVC_LENGTH and EVEREST_LENGTH count only the digits after the
     * prefix, not the whole serial.
     */
    private static final int MPFVC_LENGTH = 7;
    private static final int EVEREST_LENGTH = 12;
    private static final String EV = "EV";
    public static final String SmartHub = "SmartHub";
    /**
     * messageColor and titleColor are opening HTML fragments: titleColor opens both a bold and a
     * font tag, so every title built from it closes with fontEndTag followed by </b>, while
     * messageColor needs only fontEndTag.
     */
    private static final String messageColor = "<font color='#5C5C5C'>";
    private static final String titleColor = "<b><font color='#F40009'>";
    private static final String fontEndTag = "</font>";
    /**
     * Exact digit count accepted by isValidGMC5; that format has no prefix.
     */
    public static final int GMC5_MAX_DIGIT_LENGTH = 10;
    /**
     * Two minutes in milliseconds: 1000 * 60 * 2 = 120000.
     */
    public static final int scanTime = (1000 * 60) * 2;

    /**
     * Builds the path of the Warehouse folder under the app-specific external files directory; the
     * folder is not created here, so callers that write into it must create it first.
     */
    public static File getBaseFolder(Context context) {
        return new File(context.getExternalFilesDir(null) + File.separator + BASE_FOLDER_NAME);
    }

    /**
     * Returns true when at least one assigned-device row is stored; a null list is treated like an
     * empty one. The logout methods use it to decide whether alert 50 blocks the logout.
     */
    public static boolean isNeedToUploadAssociation(Activity activity) {
        List<SqLiteAssignedDeviceModel> associatedDeviceData = new SqLiteAssignedDeviceModel().list(activity.getApplicationContext());
        if (associatedDeviceData != null)
            return !associatedDeviceData.isEmpty();
        return false;
    }

    /**
     * Event data counts as pending when either the smart-device data table or the Brivotec table
     * holds at least one row.
     */
    private static boolean isNeedToUploadEventData(Activity activity) {
        List<SqLiteDeviceData> smartDeviceDataList = new SqLiteDeviceData().list(activity.getApplicationContext());
        List<SqLiteBrivotecModel> brivotecModelList = new SqLiteBrivotecModel().list(activity.getApplicationContext());
        return !smartDeviceDataList.isEmpty() || !brivotecModelList.isEmpty();
    }

    /**
     * Logout is blocked while data is pending. Unsent associations are checked first (alert 50),
     * then stored device or Brivotec event data (alert 57). Each alert's OK opens the matching upload
     * screen as a new task. With showDialog false the association check is skipped, only event
     * data blocks, and logout happens without the confirmation prompt.
     */
    public static void logout(Activity activity, boolean showDialog) {
        // Nothing happens for a null or finishing activity; the table checks and any dialog run
        // inside the posted runnable, so they see the tables as they are when the UI thread runs
        // it.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                Language language = Language.getInstance();
                // The code goes through getAlertMessage, so 50 shows the must-upload-association
                // text and 57 below the must-upload-pending-data text; the same numbers mean other
                // things in getErrorMessage.
                if (isNeedToUploadAssociation(activity) && showDialog) {
                    alertDialog(activity, 50, (dialogInterface, i) -> {
                        if (!activity.isFinishing()) {
                            Intent intent = new Intent(activity, WHUploadAssociationData.class);
                            // NEW_TASK together with CLEAR_TASK drops the whole back stack, so
                            // back cannot return to the screen that asked for the logout.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    });
                } else if (isNeedToUploadEventData(activity)) {
                    alertDialog(activity, 57, (dialogInterface, i) -> {
                        if (!activity.isFinishing()) {
                            Intent intent = new Intent(activity, UploadDataActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    });
                } else {
                    if (showDialog) {
                        // A plain framework AlertDialog, unlike the Material helpers below; it
                        // ignores back and touches outside, so only Yes or No closes it.
                        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setCancelable(false);
                        alertDialog.setTitle(language.get("LogoutTitle", "Logout!"));
                        alertDialog.setMessage(language.get("AreYouSure", "Are You Sure?"));
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, language.get("YES", "Yes"), (dialog, which) -> WHUtils.doLogout(activity));
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, language.get("NO", "No"), (dialog, which) -> {
                            try {
                                dialog.dismiss();
                            } catch (Exception exception) {
                                MyBugfender.Log.e(TAG, exception);
                            }
                        });
                        alertDialog.show();
                    } else {
                        WHUtils.doLogout(activity);
                    }
                }
            });
        }
    }

    /**
     * Same pending-data gate as logout with showDialog true, but the association check always runs
     * and, once nothing is pending, the logout happens straight away with no Yes/No prompt.
     */
    public static void logoutAfterConfirmed(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                if (isNeedToUploadAssociation(activity)) {
                    alertDialog(activity, 50, (dialogInterface, i) -> {
                        if (!activity.isFinishing()) {
                            Intent intent = new Intent(activity, WHUploadAssociationData.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    });
                } else if (isNeedToUploadEventData(activity)) {
                    alertDialog(activity, 57, (dialogInterface, i) -> {
                        if (!activity.isFinishing()) {
                            Intent intent = new Intent(activity, UploadDataActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    });
                } else {
                    WHUtils.doLogout(activity);
                }
            });
        }
    }


    /**
     * Performs the actual logout; it does not check pending data itself, so callers must run the
     * upload checks first as the logout methods above do.
     */
    private static void doLogout(Activity activity) {
        if (activity != null) {
            // The logout and stop flags are written before the service is stopped and before the
            // finishing check, so they are set even when the activity is already finishing and no
            // navigation follows.
            SPreferences.setIsLogout(activity, true);
            SPreferences.setIsStop(activity, true);
            try {
                // A failure to stop the service is only logged and does not prevent the move to
                // the login screen.
                activity.getApplicationContext().stopService(new Intent(activity.getApplicationContext(), BackgroundService.class));
            } catch (Exception exception) {
                MyBugfender.Log.e(TAG, exception);
            }
            if (!activity.isFinishing()) {
                Intent intent = new Intent(activity, LoginActivity.class);
                // Clear pref while logout
                SPreferences.setSelectedFactoryClientName(activity, "");
                SPreferences.setSelectedFactoryClientId(activity, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    /**
     * Returns to the device selection screen as the root of a fresh task and finishes the caller.
     */
    public static void goToHome(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, WHDeviceSelection.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Unlike the logout alerts, this opens the upload screen without task flags, so only the
     * current activity is finished and earlier screens stay on the back stack.
     */
    public static void goToUploadAssociationData(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, WHUploadAssociationData.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Returns true when the serial is null or empty or holds any character outside ASCII 0 to 9:
     * "1234" gives false, "12a4" and "" give true. This is stricter than the
     * TextUtils.isDigitsOnly checks used for cooler serials, which also accept non-ASCII Unicode
     * digits.
     */
    public static boolean isWrongBTSN(String btSN) {
        boolean isWrong = false;
        try {
            if (TextUtils.isEmpty(btSN)) {
                return true;
            }
            Pattern pt = Pattern.compile("[^0-9]");
            Matcher match = pt.matcher(btSN);
            isWrong = match.find();
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
        return isWrong;
    }

    /**
     * Maps an association result code to a localized sentence. Codes 3 to 11 describe the device
     * and cooler state, 20 to 30 add whether the selected client is right, 0 is success, and any
     * other code gives an empty string. The default templates use %S, which upper-cases every
     * inserted value, so "ab12" shows as "AB12". A template with more placeholders than arguments
     * throws inside format; that is caught, logged, and also yields an empty string.
     */
    public static String getDisplayAlertMessage(int errorCode, String testSN, String previousTestSN, String coolerSN, String previousCoolerSN, String selectedClientName, Language language) {
        try {
            // Argument order differs by group: 3, 4, 5 and 21 to 26 put previousCoolerSN second,
            // before coolerSN, while 6, 9 and 27 to 30 put previousTestSN after coolerSN;
            // parameters a code does not use are ignored.
            switch (errorCode) {
                case 10:
                    return String.format(language.get("ErrorTypeTen", "Smart Device %S is not in the portal and Cooler %S is not associated"), testSN, coolerSN);
                case 11:
                    return String.format(language.get("ErrorTypeEleven", "Smart Device %S and Cooler %S are not in the Portal"), testSN, coolerSN);
                case 9:
                    return String.format(language.get("ErrorTypeNine", "Smart Device %S is not in the Portal and Cooler %S is associated to Smart Device %S"), testSN, coolerSN, previousTestSN);
                case 8:
                    return String.format(language.get("ErrorTypeEight", "Smart Device %S is not associated and Cooler %S is not in the Portal"), testSN, coolerSN);
                case 7:
                    return String.format(language.get("ErrorTypeSeven", "Smart Device %S and Cooler %S are not associated"), testSN, coolerSN);
                case 6:
                    return String.format(language.get("ErrorTypeSix", "Smart Device %S is not associated and Cooler %S is associated to Smart Device %S"), testSN, coolerSN, previousTestSN);
                case 5:
                    return String.format(language.get("ErrorTypeFive", "Smart Device %S is associated to %S and Cooler %S is not in the Portal"), testSN, previousCoolerSN, coolerSN);
                case 4:
                    return String.format(language.get("ErrorTypeFour", "Smart Device %S is associated to %S and Cooler %S is not associated"), testSN, previousCoolerSN, coolerSN);
                case 3:
                    return String.format(language.get("ErrorTypeThree", "Smart Device %S is associated to %S and Cooler %S associated to Smart Device %S"), testSN, previousCoolerSN, coolerSN, previousTestSN);
                case 20:
                    return String.format(language.get("ErrorTypeTwenty", "Smart Device %S is associated successfully to Cooler %S and selected client %S is incorrect"), testSN, coolerSN, selectedClientName);
                case 21:
                    return String.format(language.get("ErrorTypeTwentyOne", "Smart Device %S is associated to %S and Cooler %S associated to Smart Device %S and the selected client %S is incorrect"), testSN, previousCoolerSN, coolerSN, previousTestSN, selectedClientName);
                case 22:
                    return String.format(language.get("ErrorTypeTwentyTwo", "Smart Device %S is associated to %S and Cooler %S associated to Smart Device %S and the selected client %S is correct"), testSN, previousCoolerSN, coolerSN, previousTestSN, selectedClientName);
                case 23:
                    return String.format(language.get("ErrorTypeTwentyThree", "Smart Device %S is associated to %S and Cooler %S is not associated and the selected client %S is correct"), testSN, previousCoolerSN, coolerSN, selectedClientName);
                case 24:
                    return String.format(language.get("ErrorTypeTwentyFour", "Smart Device %S is associated to %S and Cooler %S is not associated and selected client %S is incorrect"), testSN, previousCoolerSN, coolerSN, selectedClientName);
                case 25:
                    return String.format(language.get("ErrorTypeTwentyFive", "Smart Device %S is associated to %S and Cooler %S is not in the Portal and the selected client %S is correct"), testSN, previousCoolerSN, coolerSN, selectedClientName);
                case 26:
                    return String.format(language.get("ErrorTypeTwentySix", "Smart Device %S is associated to %S and Cooler %S is not in the Portal and the selected client %S is incorrect"), testSN, previousCoolerSN, coolerSN, selectedClientName);
                case 27:
                    return String.format(language.get("ErrorTypeTwentySeven", "Smart Device %S is not associated and Cooler %S is associated to Smart Device %S and the selected client %S is correct"), testSN, coolerSN, previousTestSN, selectedClientName);
                case 28:
                    return String.format(language.get("ErrorTypeTwentyEight", "Smart Device %S is not associated and Cooler %S is associated to Smart Device %S  and the selected client %S is incorrect"), testSN, coolerSN, previousTestSN, selectedClientName);
                case 29:
                    return String.format(language.get("ErrorTypeTwentyNine", "Smart Device %S is not in the Portal and Cooler %S is associated to Smart Device %S and the selected client %S is correct"), testSN, coolerSN, previousTestSN, selectedClientName);
                case 30:
                    return String.format(language.get("ErrorTypeThirty", "Smart Device %S is not in the Portal and Cooler %S is associated to Smart Device %S and the selected client %S is incorrect"), testSN, coolerSN, previousTestSN, selectedClientName);
                case 0:
                    // Success passes the localized cooler label as its middle argument, so the
                    // text reads device, label, then serial.
                    return String.format(language.get("ErrorTypeSuccess", "Smart Device %S is associated successfully to %S %S"), testSN, language.get("WarehouseCoolerSN", "Cooler SN"), coolerSN);
                default:
                    return "";
            }

        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
        return "";
    }

    /**
     * Cooler-only check: 14 and 15 are failure texts, 0 names the cooler's current smart device,
     * any other code gives an empty string, and testSN is used only for 0.
     */
    public static String getDisplayAlertMessageForCoolerCheck(int errorCode, String testSN, String coolerSN, Language language) {
        try {
            switch (errorCode) {
                case 14:
                    return String.format(language.get("CoolerCheckErrorTwo", "Cooler %S is not associated"), coolerSN);
                case 15:
                    return String.format(language.get("CoolerCheckErrorThree", "Cooler %S is not in the Portal"), coolerSN);
                case 0:
                    return String.format(language.get("CoolerCheckErrorOne", "Cooler %S is associated to Smart Device %S"), coolerSN, testSN);
                default:
                    return "";
            }

        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
        return "";
    }

    /**
     * Mirror of the cooler check for the smart device: 12 and 13 are failures, 0 names the
     * associated cooler, and coolerSN is used only for code 0.
     */
    public static String getDisplayAlertMessageForSmartDeviceCheck(int errorCode, String testSN, String coolerSN, Language language) {
        try {
            switch (errorCode) {
                case 12:
                    return String.format(language.get("SmartDeviceCheckErrorTwo", "Smart Device %S is not associated"), testSN);
                case 13:
                    return String.format(language.get("SmartDeviceCheckErrorThree", "Smart Device %S is not in the Portal"), testSN);
                case 0:
                    return String.format(language.get("SmartDeviceCheckErrorOne", "Smart Device %S is associated to Cooler %S"), testSN, coolerSN);
                default:
                    return "";
            }

        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
        return "";
    }

    /**
     * Error texts for codes 50 to 71, used by errorDialog when only a code is given; an unknown
     * code gives an empty string, which that dialog then shows as its message. The same numbers in
     * getAlertMessage stand for different texts.
     */
    public static String getErrorMessage(int errorCode) {
        Language language = Language.getInstance();
        switch (errorCode) {
            case 71:
                return language.get("SmartDeviceAssociatedToAnotherCooler", "Smart Device is associated to another Cooler");
            case 70:
                return language.get("CoolerAssociatedToAnotherSmartDevice", "Cooler is associated to another Smart Device");
            case 69:
                return language.get("DeviceConfigurationNotAvailable", "Device Configuration not available.");
            case 68:
                return language.get("ConnectDeviceFirst", "Device is not connected, please connect again");
            case 67:
                return language.get("InvalidResponseFromServer", "Invalid response from the server");
            case 66:
                return language.get("CoolerSNNotValid", "Cooler Serial Number is not valid");
            case 65:
                return language.get("ServerConnectivityIssue", "Cannot connect to server, please try again.");
            case 64:
                return language.get("AreYouSureWantToConnect", "Can't connect to the Smart Device. Retry the association or press \"No\" to move on to the next device");
            case 63:
                return language.get("CheckInternet", "Please check your internet connection and try again.");
            case 62:
                return language.get("WarehouseSessionExpired", "Session expired, please login again");
            case 61:
                return language.get("DeviceNotFound", "Smart Device not found, please try to wake up the Smart Device and try again");
            case 60:
                return language.get("AssociationDataUploadedSomeDataFailed", "Not all Association data was uploaded successfully");
            case 59:
                return language.get("DeviceConfigurationFileMissing", "Smart Device configuration file missing");
            case 58:
                return language.get("DeviceConfigurationFailed", "Smart Device Configuration failed, please try again");
            case 57:
                return language.get("PleaseEnterBTSN", "Please enter Smart Device Serial Number");
            // The texts for 56 and 54 still hold a %S placeholder that is not filled here; a
            // caller must format its own label into them before showing them.
            case 56:
                return language.get("PleaseEnterCoolerSN", "Please enter %S");
            case 55:
                return language.get("CoolerSNAlreadyAssociated", "Cooler has another device associated to it.");
            case 54:
                return language.get("CoolerSNNotScan", "%S was not scanned");
            case 53:
                return language.get("BTSNNotValid", "Smart Device Serial Number is not valid");
            case 52:
                return language.get("DeviceAlreadyAssociated", "Smart Device is already associated.");
            case 51:
                return language.get("DeviceNotAvailableForAssociation", "Smart Device is not available for association");
            case 50:
                return language.get("ScannerISNotAvailable", "The barcode scanner is not supported");
            default:
                return "";
        }
    }

    /**
     * Alert texts for codes 50 to 57, resolved by the alertDialog overloads that take a code; an
     * unknown code gives an empty string.
     */
    public static String getAlertMessage(int alertCode) {
        Language language = Language.getInstance();
        switch (alertCode) {
            case 57:
                return language.get("MustUploadDataToLogout", "Must Need To Upload Pending Data Before Logout");
            case 56:
                return language.get("AssociationUpload", "You must upload Association data");
            case 55:
                return language.get("BTSNNotScan", "Smart Device Serial Number is not scanned");
            case 54:
                // Same key and placeholder text as error code 54.
                return language.get("CoolerSNNotScan", "%S was not scanned");
            case 53:
                return language.get("SuccessfulAssociationDataNotAvailable", "No associations were uploaded");
            case 52:
                return language.get("SelectDevice", "Please select what Smart Device you want to associate");
            case 51:
                return language.get("UploadAssociationMessage", "Do you want to upload Association data to avoid missing data?");
            case 50:
                return language.get("MustUploadAssociationData", "You must upload association data in order to logout");
            default:
                return "";
        }
    }


    /**
     * Moves a device from the white list to the unassigned table by MAC address. Being static
     * synchronized, concurrent calls run one at a time. Only the first matching row is moved; when
     * nothing matches, nothing changes.
     */
    public static synchronized void deleteFromWhiteListData(Context appContext, String deviceMac) {
        MyBugfender.Log.d(TAG, "White to Unassigned macAddress => " + deviceMac);
        List<SqLiteWhiteListDeviceModel> whiteListDevice = new SqLiteWhiteListDeviceModel().list(appContext, 0, "MacAddress = ?", new String[]{deviceMac});

        if (whiteListDevice != null && !whiteListDevice.isEmpty()) {
            SqLiteWhiteListDeviceModel deviceModel = whiteListDevice.get(0);
            SqLiteUnassignedDeviceModel unAssignedDevice = new SqLiteUnassignedDeviceModel();
            unAssignedDevice.setSmartDeviceId(deviceModel.getSmartDeviceId());
            unAssignedDevice.setSmartDeviceTypeId(deviceModel.getSmartDeviceTypeId());
            unAssignedDevice.setSerialNumber(deviceModel.getSerialNumber());
            unAssignedDevice.setMacAddress(deviceModel.getMacAddress());
            unAssignedDevice.setIBeaconUuid(deviceModel.getIBeaconUuid());
            unAssignedDevice.setIBeaconMajor(deviceModel.getIBeaconMajor());
            unAssignedDevice.setIBeaconMinor(deviceModel.getIBeaconMinor());
            unAssignedDevice.setEddystoneUid(deviceModel.getEddystoneUid());
            unAssignedDevice.setEddystoneNameSpace(deviceModel.getEddystoneNameSpace());
            unAssignedDevice.setEddystoneURL(deviceModel.getEddystoneURL());
            unAssignedDevice.setPrimarySASToken(deviceModel.getPrimarySASToken());
            unAssignedDevice.setSecondrySASToken(deviceModel.getSecondrySASToken());
            // Every field is copied from the white-list row except the user id, which comes from
            // the currently stored preference.
            unAssignedDevice.setUserId(SPreferences.getUserId(appContext));
            unAssignedDevice.setDefaultPassword(deviceModel.getDefaultPassword());
            unAssignedDevice.setPasswordGroup1(deviceModel.getPasswordGroup1());
            unAssignedDevice.setPasswordGroup2(deviceModel.getPasswordGroup2());
            unAssignedDevice.setPasswordGroup3(deviceModel.getPasswordGroup3());
            unAssignedDevice.setPasswordGroup4(deviceModel.getPasswordGroup4());
            unAssignedDevice.setPasswordGroup5(deviceModel.getPasswordGroup5());
            unAssignedDevice.setLastRecordEventTime(deviceModel.getLastRecordEventTime());
            unAssignedDevice.setShippingId(deviceModel.getShippingId());
            unAssignedDevice.setAccessToken(deviceModel.getAccessToken());
            // The new row is saved before the old one is deleted; if save throws, the white-list
            // row stays in place and the exception reaches the caller, since nothing here catches
            // it.
            unAssignedDevice.save(appContext);
            deviceModel.delete(appContext);
        }
    }

    /**
     * Compares the whole string, prefix included, with the 18-character RO/RU limit: a
     * 19-character serial returns true. A null serial throws.
     */
    public static boolean isLongerThanRoRuMax(String coolerSN) {
        return coolerSN.length() > RO_RU_MAX_DIGIT_LENGTH;
    }

    /**
     * Fixed integer bounds: -40 to 40, and 1 to 255 for the dot pair.
     */
    public static class MinMax {
        public static final int Max = 40;
        public static final int Min = -40;
        public static final int dotMax = 255;
        public static final int dotMin = 1;
    }

    /**
     * Eight distinct step identifiers numbered 1 to 8; code that compares steps depends on these
     * values staying unique.
     */
    public static class Step {
        public static final int DNI = 1;
        public static final int DNO = 2;
        public static final int NNI = 3;
        public static final int NNO = 4;
        public static final int DOT = 5;
        public static final int L0 = 6;
        public static final int DF3 = 7;
        public static final int DF4 = 8;
    }

    /**
     * Shared string keys; a value changed here must still match wherever the same key is read
     * back.
     */
    public static class Key {

        public static final String KEY_COOLER_SN = "coolerSN";
        public static final String KEY_TECHNICAL_ID = "technicalId";
        public static final String KEY_DEVICE_MODEL = "KeyDeviceModel";
        public static final String KEY_SMART_DEVICE_SN = "SmartDeviceSN";
        public static final String KEY_PASSWORD = "Password";
    }

    /**
     * Converts dp to pixels, adding 0.5 before the int cast truncates: at density 1.5, 5 dp gives
     * 7.5 + 0.5 = 8 px; at density 2.0, 8 dp gives 16.5, truncated to 16.
     */
    public static int getPadding(final Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    //bluetooth utils method
    public static boolean checkBluetooth(Activity context, boolean isFromOnResume) {
        // The result is read before the user is asked to enable Bluetooth, so a prompt shown here
        // does not change the returned value; a newly enabled adapter is seen only on a later
        // call. BLE support must hold as well as the adapter being on.
        boolean isEnableBT = BluetoothUtils.isBluetoothOn(context) && BluetoothUtils.isBluetoothLeSupported(context);
        if (isFromOnResume)
            BluetoothUtils.askUserToEnableBluetoothIfNeeded(context);
        return isEnableBT;
    }

    /**
     * Builds HTML text for cloud status codes 100 to 104 and 109 to 112; other codes give an empty
     * string. The label is the localized Cooler SN or Technical ID depending on isCoolerSN, and
     * key, deviceSN and scanBT are wrapped in bold tags for the HTML-rendering dialogs.
     */
    public static String getCoolerErrorMessageV5(int status, boolean isCoolerSN, String key, String scanBT, String deviceSN) {
        Language language = Language.getInstance();
        String label = isCoolerSN ? language.get("WarehouseCoolerSN", "Cooler SN") : language.get("WarehouseTechnicalID", "Technical ID");
        // In code 112 the key comes before the label, in 100 to 104 the label comes first, and 103
        // inserts deviceSN before scanBT.
        switch (status) {
            case 112:
                return String.format(language.get("ErrorOneHundredTwelve", "%S %S available on portal but not assigned to user client"), "<b> " + key + "</b>", label);
            case 111:
                return language.get("ErrorOneHundredEleven", "Duplicate Technical ID on cloud, try with the Cooler SN or check with the Support Staff");
            case 110:
                return language.get("ErrorOneHundredTen", "Duplicate Cooler SN on cloud, try with the Technical ID or check with the Support Staff");
            case 109:
                return language.get("ErrorOneHundredNine", "Both Cooler SN & Technical ID have been submitted, please submit only one");
            case 104:
                return String.format(language.get("ErrorOneHundredFour", "%S %S does not exists in portal"), label, "<b> " + key + "</b>");
            case 103:
                return String.format(language.get("ErrorOneHundredThree", "%S %S is associated with Gateway %S and Smart Device %S"), label, "<b> " + key + "</b>", "<b> " + deviceSN + "</b>", "<b> " + scanBT + "</b>");
            case 102:
                return String.format(language.get("ErrorOneHundredTwo", "%S %S is associated with Smart Device %S"), label, "<b> " + key + "</b>", "<b> " + scanBT + "</b>");
            case 101:
                return String.format(language.get("ErrorOneHundredOne", "%S %S is associated with Gateway %S"), label, "<b> " + key + "</b>", "<b> " + deviceSN + "</b>");
            case 100:
                return String.format(language.get("ErrorOneHundred", "%S %S is not associated with any smart device or gateway."), label, "<b> " + key + "</b>");
        }
        return "";
    }

    /**
     * Extends the V5 mapping with codes 113 to 115 and a different 112 text; 113 and 114 are fixed
     * texts, and 115 is rebuilt from the server message by getErrorOneHundredFifteenMessage.
     */
    public static String getCoolerErrorMessageV7(int status, boolean isCoolerSN, String key, String scanBT, String deviceSN, String message) {
        Language language = Language.getInstance();
        String label = isCoolerSN ? language.get("WarehouseCoolerSN", "Cooler SN") : language.get("WarehouseTechnicalID", "Technical ID");
        switch (status) {
            case 115:
                return getErrorOneHundredFifteenMessage(key, message, label);
            case 114:
                return String.format(language.get("InvalidClientCode", "Invalid Client Code"));
            case 113:
                return String.format(language.get("ClientCodeMissing", "Client Code is missing"));
            case 112:
                return String.format(language.get("ErrorOneHundredTwelveV7", "%S %S is not available on the portal"), "<b> " + key + "</b>", label);
            case 111:
                return language.get("ErrorOneHundredEleven", "Duplicate Technical ID on cloud, try with the Cooler SN or check with the Support Staff");
            case 110:
                return language.get("ErrorOneHundredTen", "Duplicate Cooler SN on cloud, try with the Technical ID or check with the Support Staff");
            case 109:
                return language.get("ErrorOneHundredNine", "Both Cooler SN & Technical ID have been submitted, please submit only one");
            case 104:
                return String.format(language.get("ErrorOneHundredFour", "%S %S does not exists in portal"), label, "<b> " + key + "</b>");
            case 103:
                return String.format(language.get("ErrorOneHundredThree", "%S %S is associated with Gateway %S and Smart Device %S"), label, "<b> " + key + "</b>", "<b> " + deviceSN + "</b>", "<b> " + scanBT + "</b>");
            case 102:
                return String.format(language.get("ErrorOneHundredTwo", "%S %S is associated with Smart Device %S"), label, "<b> " + key + "</b>", "<b> " + scanBT + "</b>");
            case 101:
                return String.format(language.get("ErrorOneHundredOne", "%S %S is associated with Gateway %S"), label, "<b> " + key + "</b>", "<b> " + deviceSN + "</b>");
            case 100:
                return String.format(language.get("ErrorOneHundred", "%S %S is not associated with any smart device or gateway."), label, "<b> " + key + "</b>");
        }
        return "";
    }

    /**
     * Splits the server message on the phrase user client and then on a colon to rebuild it around
     * two client names. Example: "... user client North:South" yields " North" and "South",
     * inserted with %S and so upper-cased, with the leading space kept. A null message gives an
     * empty string; a message without the phrase or without a colon is returned unchanged. The
     * rebuilt text is not looked up through Language, so it stays in English.
     */
    private static String getErrorOneHundredFifteenMessage(String key, String message, String label) {
        if (message != null) {
            String[] parseMessage = message.split("user client");
            if (parseMessage.length > 1) {
                String[] clientName = parseMessage[1].split(":");
                if (clientName.length > 1) {
                    return String.format("%S %S is available on the portal but it does not match to the user client %S and %S %S client is %S", key, label, clientName[0], key, label, clientName[1]);
                }
            }
        } else {
            MyBugfender.Log.e("ClientInfo", "Message does not contain 'user client' or is null.");
            return "";
        }
        return message;
    }

    /**
     * Opens the overview screen on top of the caller without finishing it, so back returns to the
     * caller; the fail and success info helpers below behave the same way.
     */
    public static void goToAssociationOverview(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, WHAssociationOverview.class);
            activity.startActivity(intent);
        }
    }

    public static void goToFailAssociationInfo(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, WHFailAssociationInfo.class);
            activity.startActivity(intent);
        }
    }

    public static void goToSuccessAssociationInfo(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, WHSuccessAssociationInfo.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Formats the moment exactly one day before now, in the default time zone, as year-month-day
     * hours:minutes:seconds.milliseconds; Locale.ENGLISH keeps the digits ASCII whatever the
     * device language.
     */
    public static String getPreviousDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        Calendar previousDate = Calendar.getInstance();
        previousDate.add(Calendar.DATE, -1);
        return dateFormat.format(previousDate.getTime());
    }

    /**
     * Returns true when the string parses as a base-10 int: "8080" gives true, while "80a", "",
     * null and out-of-range text such as "3000000000" give false. Each failure is logged.
     */
    public static boolean isNaN(String portNumber) {
        boolean strNum = false;
        try {
            int num = Integer.parseInt(portNumber);
            strNum = true;
            Log.d(TAG, "isNaN: " + num);
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
        return strNum;
    }

    /**
     * Counts exact matches of one char: countChar("a.b.c", '.') is 2. A null string throws.
     */
    public static int countChar(String str, char c) {
        int cCount = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == c) {
                cCount++;
            }
        }
        return cCount;
    }

    /**
     * Validates a cooler serial and returns (true, normalized serial) or (false, null). The input
     * is upper-cased and checked for prefixes in a fixed order, INIOT, RO, RU, IN, ID, MPFVC, EV;
     * the first prefix found anywhere picks the branch, and text before it is dropped. INIOT must
     * come before IN because INIOT contains IN. A serial with none of these goes to isValidV in
     * its original case. Null or empty input fails.
     */
    public static Pair<Boolean, String> isValidCoolerSN(String coolerSN) {
        String originalCoolerSN = coolerSN;
        Pair<Boolean, String> failure = new Pair<>(false, null);
        try {
            if (!TextUtils.isEmpty(coolerSN)) {
                coolerSN = coolerSN.toUpperCase();
                // A prefixed serial whose remainder is not all digits falls back to the V check below
                if (coolerSN.toUpperCase().contains(IN_IOT)) {
                    // Example: "xinIOT12345678" becomes "XINIOT12345678", is cut to
                    // "INIOT12345678" (13 characters), and the 8 trailing digits pass, so the cut
                    // string is returned.
                    int index = coolerSN.indexOf(IN_IOT);
                    coolerSN = coolerSN.substring(index);
                    // A wrong length fails at once, without the V fallback that a non-digit
                    // remainder gets.
                    if (coolerSN.length() != IN_IOT_MAX_DIGIT_LENGTH) {
                        return failure;
                    }
                    String modifiedCoolerSN = coolerSN.substring(IN_IOT.length());
                    boolean isValidSN = TextUtils.isDigitsOnly(modifiedCoolerSN);
                    if (isValidSN) return new Pair<>(true, coolerSN);
                } else if (coolerSN.contains(RO)) {
                    int index = coolerSN.indexOf(RO);
                    coolerSN = coolerSN.substring(index);
                    // The lower bound rejects a bare RO: TextUtils.isDigitsOnly accepts an empty
                    // remainder, so without it "RO" alone would pass. Any string that merely
                    // contains RO lands here; "V12RO" is cut to "RO" and fails.
                    if (coolerSN.length() > RO_RU_MAX_DIGIT_LENGTH || coolerSN.length() <= RO.length()) {
                        return failure;
                    }
                    String modifiedCoolerSN = coolerSN.substring(RO.length());
                    boolean isValidSN = TextUtils.isDigitsOnly(modifiedCoolerSN);
                    // A remainder that is not all digits, such as "RO12A", skips this return and
                    // ends at the final isValidV call, which also fails it because "O12A" is not
                    // all digits.
                    if (isValidSN) return new Pair<>(true, coolerSN);
                } else if (coolerSN.contains(RU)) {
                    int index = coolerSN.indexOf(RU);
                    coolerSN = coolerSN.substring(index);
                    if (coolerSN.length() > RO_RU_MAX_DIGIT_LENGTH || coolerSN.length() <= RU.length()) {
                        return failure;
                    }
                    String modifiedCoolerSN = coolerSN.substring(RU.length());
                    boolean isValidSN = TextUtils.isDigitsOnly(modifiedCoolerSN);
                    if (isValidSN) return new Pair<>(true, coolerSN);
                } else if (coolerSN.contains(IN)) {
                    int index = coolerSN.indexOf(IN);
                    coolerSN = coolerSN.substring(index);
                    // Exactly 12 characters including IN: "IN0123456789" passes; 11 or 13
                    // characters fail.
                    if (coolerSN.length() != IN_MAX_DIGIT_LENGTH) {
                        return failure;
                    }
                    String modifiedCoolerSN = coolerSN.substring(IN.length());
                    boolean isValidSN = TextUtils.isDigitsOnly(modifiedCoolerSN);
                    if (isValidSN) return new Pair<>(true, coolerSN);
                } else if (coolerSN.contains(ID)) {
                    int index = coolerSN.indexOf(ID);
                    coolerSN = coolerSN.substring(index);
                    // Same 12-character rule as IN, applied to the ID prefix.
                    if (coolerSN.length() != ID_MAX_DIGIT_LENGTH) {
                        return failure;
                    }
                    String afterPrefix = coolerSN.substring(ID.length());
                    boolean isValidSN = TextUtils.isDigitsOnly(afterPrefix);
                    if (isValidSN) return new Pair<>(true, coolerSN);
                } else if (coolerSN.contains(MPFVC)) {
                    int index = coolerSN.indexOf(MPFVC);
                    coolerSN = coolerSN.substring(index);
                    String modifiedCoolerSN = coolerSN.substring(MPFVC.length());
                    // Here the length is checked after the prefix is removed: exactly 7 digits, as
                    // in "MPFVC1234567".
                    if (modifiedCoolerSN.length() != MPFVC_LENGTH) return failure;
                    boolean isValidSN = TextUtils.isDigitsOnly(modifiedCoolerSN);
                    if (isValidSN) return new Pair<>(true, coolerSN);
                } else if (coolerSN.contains(EV)) {
                    // EV is accepted only at the very start after upper-casing, followed by
                    // exactly 12 digits; EV elsewhere in the string, or a wrong length, fails
                    // without trying the V check.
                    if (coolerSN.startsWith(EV)) {
                        String modifiedCoolerSN = coolerSN.substring(EV.length());
                        if (modifiedCoolerSN.length() == EVEREST_LENGTH)
                            return TextUtils.isDigitsOnly(modifiedCoolerSN) ? new Pair<>(true, coolerSN) : failure;
                    }
                    return failure;
                } else {
                    // No known prefix: the original, not upper-cased string is validated by
                    // isValidV.
                    return isValidV(originalCoolerSN);
                }
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
        // Reached when a prefix branch found a non-digit remainder or an exception was caught;
        // non-empty input then gets the V check, empty or null input fails.
        return TextUtils.isEmpty(originalCoolerSN) ? failure : isValidV(originalCoolerSN);
    }

    /**
     * Accepts exactly 10 digits with no prefix: "0123456789" passes and is returned unchanged; 9
     * or 11 digits, letters, null or empty fail.
     */
    public static Pair<Boolean, String> isValidGMC5(String cleanSN) {
        Pair<Boolean, String> failure = new Pair<>(false, null);
        if (!TextUtils.isEmpty(cleanSN) && cleanSN.length() == GMC5_MAX_DIGIT_LENGTH && TextUtils.isDigitsOnly(cleanSN))
            return new Pair<>(true, cleanSN);
        return failure;
    }

    /**
     * The first character is skipped whatever it is, and the rest must be digits. On success
     * leading zeros are stripped from the whole string, keeping a final zero: "V123" gives (true,
     * "V123"), "0045" gives (true, "45"), "000" gives (true, "0"). "V" alone passes because an
     * empty remainder counts as digits. The input must not be empty, as substring then throws;
     * isValidCoolerSN only passes non-empty text.
     */
    public static Pair<Boolean, String> isValidV(String cleanSN) {
        String prefixToRemove = "V";
        String afterPrefix = cleanSN.substring(prefixToRemove.length());
        boolean isValidSN = TextUtils.isDigitsOnly(afterPrefix);
        Pair<Boolean, String> failure = new Pair<>(false, null);
        if(isValidSN){
            cleanSN = cleanSN.replaceFirst("^0+(?!$)", "");
            return new Pair<>(true, cleanSN);
        }
        return failure;
    }

    /**
     * Hides the keyboard for the window that holds the view; a null view throws inside the try and
     * is only logged.
     */
    public static synchronized void hideSoftKeyboard(View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }



    /**
     * Replaces every existing input filter on the field with a single length limit, so any earlier
     * filter is dropped; a null field is ignored.
     */
    public static void setEditTextMaxLength(EditText editText, int length) {
        if (editText != null) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(length);
            editText.setFilters(FilterArray);
        }
    }

    /**
     * Joins whole lines with their line breaks removed and stops once 50 characters are collected,
     * so the result can exceed 50: a single 80-character line returns all 80. Text read before an
     * IOException is returned, and a missing file gives an empty string.
     */
    public static String readFirst50CharFromFile(File file) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
                if (sb.length() >= 50) break;
            }
            br.close();
        } catch (IOException e) {
            MyBugfender.Log.e(TAG, e);
        }
        return sb.toString();
    }


    /**
     * Limits the view to 32 characters and empties the whole field as soon as it holds any
     * character outside 0-9, A-F and a-f. Filters already on the view are replaced, and each call
     * adds one more watcher.
     */
    public static void hexValidator(TextView firmWare) {
        firmWare.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        firmWare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<String> hexLetterList = Arrays.asList("A", "a", "B", "b", "C", "c", "D", "d", "E", "e", "F", "f", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
                for (int i = 0; i < s.length(); i++) {
                    // Clearing the text fires the watcher again with empty text, which has nothing
                    // left to check.
                    if (!hexLetterList.contains(Character.toString(s.charAt(i))))
                        firmWare.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged: ");
            }
        });
    }

    /**
     * Same rule as hexValidator, with a caller-chosen length limit.
     */
    public static void customHexValidator(TextView customHex, int customHexLength) {
        customHex.setFilters(new InputFilter[]{new InputFilter.LengthFilter(customHexLength)});
        customHex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<String> hexLetterList = Arrays.asList("A", "a", "B", "b", "C", "c", "D", "d", "E", "e", "F", "f", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
                for (int i = 0; i < s.length(); i++) {
                    if (!hexLetterList.contains(Character.toString(s.charAt(i))))
                        customHex.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged: ");
            }
        });
    }

    /**
     * Four bytes in big-endian order, ByteBuffer's default: 1 gives {0, 0, 0, 1} and 256 gives {0,
     * 0, 1, 0}.
     */
    public static byte[] getIntBytes(int myInteger) {
        return ByteBuffer.allocate(4).putInt(myInteger).array();
    }

    /**
     * Parses with the legacy Date string constructor and builds a 12-hour hh:mm text; the AM or PM
     * part is not computed from the date but copied from the last two characters of the input.
     */
    public static String getFormattedTimeString(String dateTime) {
        Date date;
        try {
            date = new Date(dateTime);
        } catch (Exception exception) {
            // Unparseable input falls back to a fixed time, while the suffix below is still cut
            // from the original input.
            date = new Date("01/01/1970 05:30:00 AM");
            MyBugfender.Log.e(TAG, exception);
        }
        // 12-hour clock, two digits each, followed by the AM/PM suffix of the input
        int hours = date.getHours() > 12 ? date.getHours() - 12 : date.getHours();
        // Single digits get a leading zero: a parsed time of 15:07 gives hour 3 and the text
        // "03:07"; hour 12 stays 12.
        String hour = String.valueOf(hours).length() == 1 ? "0" + hours : String.valueOf(hours);
        String minute = String.valueOf(date.getMinutes()).length() == 1 ? "0" + date.getMinutes() : String.valueOf(date.getMinutes());
        // The input must be at least two characters long, or substring throws.
        return hour + ":" + minute + " " + dateTime.substring(dateTime.length() - 2).trim();
    }

    /**
     * Returns "v" plus the installed version name, or the title followed by the version in
     * parentheses when a title is given; if the package lookup fails, the title is dropped and the
     * fixed version string is used instead.
     */
    public static String getTitle(Context context, String title) {
        String appVersion = "10.14";
        String result = "";
        try {
            if (TextUtils.isEmpty(title)) {
                result = String.format("v%s", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            } else {
                result = String.format("%s (v%s)", title, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            result = String.format("v%s", appVersion);
        }
        return result;
    }


    /**
     * Shows a Material error dialog for a numeric code, with its text from getErrorMessage. Only
     * an AppCompatActivity that is not finishing or destroyed gets a dialog; any other context is
     * just logged. The state is checked again inside the posted runnable because the activity can
     * finish between posting and running.
     */
    public static void errorDialog(Context context, int errorCode, DialogInterface.OnClickListener onClickListener) {
        try {
            if (context instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                    appCompatActivity.runOnUiThread(() -> {
                        if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                            Language language = Language.getInstance();
                            String errorMessage = WHUtils.getErrorMessage(errorCode);
                            // The title joins the localized Error word and the code, as in "Error
                            // 63", in red bold; Locale.ENGLISH keeps the number in ASCII digits.
                            // setCancelable(false) ignores back and outside touches, so only the
                            // button closes the dialog.
                            new MaterialAlertDialogBuilder(context)
                                    .setTitle(Html.fromHtml(titleColor + String.format(Locale.ENGLISH, FORMAT_S_D, language.get("Error", "Error"), errorCode) + fontEndTag + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setMessage(Html.fromHtml(messageColor + errorMessage + fontEndTag, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setPositiveButton(language.get("OK", "OK"), onClickListener)
                                    .setCancelable(false)
                                    .show();
                        } else {
                            MyBugfender.Log.d("Error Dialog", "Error Dialog at line 795 activity is finished or destroyed");
                        }
                    });
                } else {
                    MyBugfender.Log.d("Error Dialog", "Error Dialog at line 789 activity is finished or destroyed");
                }
            } else {
                MyBugfender.Log.d("Error Dialog", "Error Dialog at line 785 context is not instance of the AppCompatActivity");
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }




    /**
     * Shows a caller-supplied message, read as HTML, with a custom button text. An errorCode of -1
     * replaces the "Error N" title with the application name in a different colour; moveToLogin
     * relies on this.
     */
    public static synchronized void errorDialog(Context context, String errorMessage, int errorCode, DialogInterface.OnClickListener onClickListener, String positiveButtonText) {
        try {
            if (context instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                    appCompatActivity.runOnUiThread(() -> {
                        if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                            Language language = Language.getInstance();
                            String text = "";
                            if (errorCode == -1) {
                                text = "<b><font color='#280051'>" + String.format(Locale.ENGLISH, "%s", context.getString(R.string.application_name)) + fontEndTag + "</b>";
                            } else {
                                text = titleColor + String.format(Locale.ENGLISH, FORMAT_S_D, language.get("Error", "Error"), errorCode) + fontEndTag + "</b>";
                            }
                            new MaterialAlertDialogBuilder(context)
                                    .setTitle(Html.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setMessage(Html.fromHtml(messageColor + errorMessage + fontEndTag, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setPositiveButton(positiveButtonText, onClickListener)
                                    .setCancelable(false)
                                    .show();
                        } else {
                            MyBugfender.Log.d("Error Dialog", "Error Dialog at line 832 activity is finished or destroyed");
                        }
                    });
                } else {
                    MyBugfender.Log.d("Error Dialog", "Error Dialog at line 825 activity is finished or destroyed");
                }
            } else {
                MyBugfender.Log.d("Error Dialog", "Error Dialog at line 819 context is not instance of the AppCompatActivity");
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }

    /**
     * Here the title code can differ from errorCode: when toastErrorCode is -1 the title shows
     * errorCode in the alternate colour, otherwise it shows toastErrorCode in red and errorCode
     * does not appear at all.
     */
    public static synchronized void errorDialog(Context context, String errorMessage, int errorCode, int toastErrorCode, DialogInterface.OnClickListener onClickListener, String positiveButtonText) {
        try {
            if (context instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                    appCompatActivity.runOnUiThread(() -> {
                        if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                            Language language = Language.getInstance();
                            String text = "";
                            if (toastErrorCode == -1) {
                                text = "<b><font color='#280051'>" + String.format(Locale.ENGLISH, FORMAT_S_D, language.get("Error", "Error"), errorCode) + fontEndTag + "</b>";
                            } else {
                                text = titleColor + String.format(Locale.ENGLISH, FORMAT_S_D, language.get("Error", "Error"), toastErrorCode) + fontEndTag + "</b>";
                            }
                            new MaterialAlertDialogBuilder(context)
                                    .setTitle(Html.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setMessage(Html.fromHtml(messageColor + errorMessage + fontEndTag, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setPositiveButton(positiveButtonText, onClickListener)
                                    .setCancelable(false)
                                    .show();
                        } else {
                            MyBugfender.Log.d("Error Dialog", "Error Dialog at line 872 activity is finished or destroyed");
                        }
                    });
                } else {
                    MyBugfender.Log.d("Error Dialog", "Error Dialog at line 865 activity is finished or destroyed");
                }
            } else {
                MyBugfender.Log.d("Error Dialog", "Error Dialog at line 860 context is not instance of the AppCompatActivity");
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }

    /**
     * Two-button form of the message error dialog; the -1 title rule matches the single-button
     * form, and as with the others, back and outside touches are ignored.
     */
    public static synchronized void errorDialog(Context context, String errorMessage, int errorCode, DialogInterface.OnClickListener onPositiveClick, String positiveTitle, DialogInterface.OnClickListener onNegativeClick, String negativeTitle) {
        try {
            if (context instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                    appCompatActivity.runOnUiThread(() -> {
                        if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                            Language language = Language.getInstance();
                            String text = "";
                            if (errorCode == -1) {
                                text = "<b><font color='#280051'>" + String.format(Locale.ENGLISH, "%s", context.getString(R.string.application_name)) + fontEndTag + "</b>";
                            } else {
                                text = titleColor + String.format(Locale.ENGLISH, FORMAT_S_D, language.get("Error", "Error"), errorCode) + fontEndTag + "</b>";
                            }
                            new MaterialAlertDialogBuilder(context)
                                    .setTitle(Html.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setMessage(Html.fromHtml(messageColor + errorMessage + fontEndTag, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setPositiveButton(positiveTitle, onPositiveClick)
                                    .setNegativeButton(negativeTitle, onNegativeClick)
                                    .setCancelable(false)
                                    .show();
                        } else {
                            MyBugfender.Log.d("Error Dialog", "Error Dialog at line 912 activity is finished or destroyed");
                        }
                    });
                } else {
                    MyBugfender.Log.d("Error Dialog", "Error Dialog at line 906 activity is finished or destroyed");
                }
            } else {
                MyBugfender.Log.d("Error Dialog", "Error Dialog at line 901 context is not instance of the AppCompatActivity");
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }

    /**
     * Alert-style dialog for a caller-supplied message; titles are orange, and alertCode -1 shows
     * the application name instead of "Alert N".
     */
    public static synchronized void alertDialog(Context context, String alertMessage, int alertCode, DialogInterface.OnClickListener onClickListener, String positiveButtonText) {
        try {
            if (context instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                    appCompatActivity.runOnUiThread(() -> {
                        if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                            Language language = Language.getInstance();
                            String text = "";
                            if (alertCode == -1) {
                                text = "<b><font color='#FF5722'>" + String.format(Locale.ENGLISH, "%s", context.getString(R.string.application_name)) + fontEndTag + "</b>";
                            } else {
                                text = "<b><font color='#FF5722'>" + String.format(Locale.ENGLISH, FORMAT_S_D, language.get("Alert", "Alert"), alertCode) + fontEndTag + "</b>";
                            }
                            new MaterialAlertDialogBuilder(context)
                                    .setTitle(Html.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setMessage(Html.fromHtml(messageColor + alertMessage + fontEndTag, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setPositiveButton(positiveButtonText, onClickListener)
                                    .setCancelable(false)
                                    .show();
                        } else {
                            MyBugfender.Log.d("Alert Dialog", "Alert Dialog at line 953 activity is finished or destroyed");
                        }
                    });
                } else {
                    MyBugfender.Log.d("Alert Dialog", "Alert Dialog at line 946 activity is finished or destroyed");
                }
            } else {
                MyBugfender.Log.d("Alert Dialog", "Alert Dialog at line 941 context is not instance of the AppCompatActivity");
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }


    /**
     * Alert dialog for a numeric code, with its text from getAlertMessage and a localized OK
     * button; the logout methods use it for codes 50 and 57, whose OK listeners open the upload
     * screens.
     */
    public static void alertDialog(Context context, int alertCode, DialogInterface.OnClickListener onClickListener) {
        try {
            if (context instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                    appCompatActivity.runOnUiThread(() -> {
                        if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                            Language language = Language.getInstance();
                            String alertMessage = WHUtils.getAlertMessage(alertCode);
                            new MaterialAlertDialogBuilder(context)
                                    .setTitle(Html.fromHtml("<b><font color='#FF5722'>" + String.format(Locale.ENGLISH, FORMAT_S_D, language.get("Alert", "Alert"), alertCode) + fontEndTag + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setMessage(Html.fromHtml(messageColor + alertMessage + fontEndTag, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setPositiveButton(language.get("OK", "OK"), onClickListener)
                                    .setCancelable(false)
                                    .show();
                        } else {
                            MyBugfender.Log.d("Alert Dialog", "Alert Dialog at line 993 activity is finished or destroyed");
                        }
                    });
                } else {
                    MyBugfender.Log.d("Alert Dialog", "Alert Dialog at line 986 activity is finished or destroyed");
                }
            } else {
                MyBugfender.Log.d("Alert Dialog", "Alert Dialog at line 981 context is not instance of the AppCompatActivity");
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }

    /**
     * Two-button version of the code-based alert, with caller-chosen button titles.
     */
    public static void alertDialog(Context context, int alertCode, DialogInterface.OnClickListener onPositiveClick, DialogInterface.OnClickListener onNegativeClick, String positiveTitle, String negativeTitle) {
        try {
            if (context instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                    appCompatActivity.runOnUiThread(() -> {
                        if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                            Language language = Language.getInstance();
                            String alertMessage = WHUtils.getAlertMessage(alertCode);
                            new MaterialAlertDialogBuilder(context)
                                    .setTitle(Html.fromHtml("<b><font color='#FF5722'>" + String.format(Locale.ENGLISH, FORMAT_S_D, language.get("Alert", "Alert"), alertCode) + fontEndTag + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setMessage(Html.fromHtml(messageColor + alertMessage + fontEndTag, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setPositiveButton(positiveTitle, onPositiveClick)
                                    .setNegativeButton(negativeTitle, onNegativeClick)
                                    .setCancelable(false)
                                    .show();
                        } else {
                            MyBugfender.Log.d("Alert Dialog", "Alert Dialog at line 1028 activity is finished or destroyed");
                        }
                    });
                } else {
                    MyBugfender.Log.d("Alert Dialog", "Alert Dialog at line 1022 activity is finished or destroyed");
                }
            } else {
                MyBugfender.Log.d("Alert Dialog", "Alert Dialog at line 1017 context is not instance of the AppCompatActivity");
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }

    /**
     * Success dialog with a fixed localized title and a Continue button; the message is rendered
     * as HTML, so any markup in it takes effect.
     */
    public static void successDialog(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        try {
            if (context instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                    appCompatActivity.runOnUiThread(() -> {
                        if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                            Language language = Language.getInstance();
                            new MaterialAlertDialogBuilder(context)
                                    .setTitle(Html.fromHtml("<b><font color='#280051'>" + language.get("Success", "Success") + fontEndTag + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setMessage(Html.fromHtml(messageColor + message + fontEndTag, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    .setPositiveButton(language.get("Continue", "Continue"), onClickListener)
                                    .setCancelable(false)
                                    .show();
                        } else {
                            MyBugfender.Log.d("Alert Dialog", "Alert Dialog at line 1064 activity is finished or destroyed");
                        }
                    });
                } else {
                    MyBugfender.Log.d("Alert Dialog", "Alert Dialog at line 1057 activity is finished or destroyed");
                }
            } else {
                MyBugfender.Log.d("Alert Dialog", "Alert Dialog at line 1052 context is not instance of the AppCompatActivity");
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }


    /**
     * A constructor that returns never yields null, so the result depends only on which parse
     * throws: a successful object parse returns true at once, and if it throws, an array parse
     * decides. "{}" and "[1]" give true; "abc" and "" give false.
     */
    public static boolean isJSONValid(String jsonInString) {
        try {
            return (new JSONObject(jsonInString) != null) || (new JSONArray(jsonInString) != null) ? true : false;
        } catch (JSONException exception1) {
            try {
                return (new JSONArray(jsonInString) != null) ? true : false;
            } catch (JSONException exception) {
                return false;
            }
        }
    }

    /**
     * Opens the cooler scan screen with the selection in the Selected_Device extra and finishes
     * the caller; the receiving screen must read the extra under the same key.
     */
    public static void startCoolerActivity(Activity activity, int selection) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, ScanCoolerSN.class);
            intent.putExtra("Selected_Device", selection);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Installs an insets listener that pads the root view's bottom by the system-gesture inset and
     * sets left, top and right padding to 0, replacing any padding from the layout. The insets are
     * returned unconsumed, so child views still receive them.
     */
    public static void setOnApplyWindowInsetsListener(View rootView) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(0, 0, 0, windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures()).bottom);
            return windowInsets;
        });
    }

    /**
     * Builds the runtime permissions to request, each with a display label and 0 as its second
     * argument. Bluetooth scan and connect are added only from API 31 and notifications only from
     * API 33 (TIRAMISU). The map is a HashMap, so iteration order does not follow insertion order.
     */
    public static Map<String, PermissionModel> getPermissionModelList() {
        Map<String, PermissionModel> list = new HashMap<>();
        list.put(android.Manifest.permission.CAMERA, new PermissionModel("Camera", 0));
        if (Build.VERSION.SDK_INT >= 31) {
            list.put(android.Manifest.permission.BLUETOOTH_SCAN, new PermissionModel("Bluetooth Scan", 0));
            list.put(android.Manifest.permission.BLUETOOTH_CONNECT, new PermissionModel("Bluetooth Connect", 0));
        }
        list.put(android.Manifest.permission.ACCESS_FINE_LOCATION, new PermissionModel("Location", 0));
        list.put(android.Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionModel("", 0));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.put(android.Manifest.permission.POST_NOTIFICATIONS, new PermissionModel("Notification", 0));
        }
        return list;
    }

    /**
     * Returns localized connection status texts for the device type. SmartHubWifi gets a 9-entry
     * WiFi table with an empty string at index 7; SollatekGMC43 gets the 11-entry GPRS table with
     * its last entry changed to a cloud-timeout text; every other type, null included, gets the
     * default 11 entries. Any index used on the result must stay within the chosen table's length.
     */
    public static String[] getGPRSStatus(SmartDeviceType smartDeviceType, Language language) {
        String[] status = new String[]{
            language.get("SuccessfulGPRSConnection", "Successful GPRS Connection"),
            language.get("NoResponseGPRS", "No Response from GPRS module"),
            language.get("SIMNotDetected", "SIM not detected or Not working"),
            language.get("FailNetworkRegistration", "Fail in Network registration"),
            language.get("FailGPRSCommunication", "Fail in GPRS communication"),
            language.get("FailLocalIP", "Fail in getting Local IP"),
            language.get("FailURLConnection", "Fail in URL connection"),
            language.get("FailDataGPRSDataSend", "Fail in Data GPRS data send"),
            language.get("BadCloudResponse", "Bad cloud response"),
            language.get("DevicePoweredCycle", "Device Powered Cycle"),
            language.get("TerminatedCaptureImage", "Terminated to capture image")};
        // The default texts are looked up first even when one of the branches below replaces the
        // whole table.
        if (smartDeviceType == SmartDeviceType.SmartHubWifi) {
            status = new String[]{
                language.get("SuccessWiFiConnection", "Successful WiFi Connection"),
                language.get("NoResponseWiFi", "No Response from WiFi module"),
                language.get("NotFindTargetAP", "Can Not Find The Target AP."),
                language.get("WrongPassword", "Wrong Password"),
                language.get("FailURLConnection", "Fail in URL connection"),
                language.get("FailDataGPRSDataSend", "Fail in Data GPRS data send"),
                language.get("BadCloudResponse", "Bad cloud response"),
                "",
                language.get("AccessPointNotConfigured", "Access Point not configured")};
        } else if (smartDeviceType == SmartDeviceType.SollatekGMC43) {
            status = new String[]{
                language.get("SuccessfulGPRSConnection", "Successful GPRS Connection"),
                language.get("NoResponseGPRS", "No Response from GPRS module"),
                language.get("SIMNotDetected", "SIM not detected or Not working"),
                language.get("FailNetworkRegistration", "Fail in Network registration"),
                language.get("FailGPRSCommunication", "Fail in GPRS communication"),
                language.get("FailLocalIP", "Fail in getting Local IP"),
                language.get("FailURLConnection", "Fail in URL connection"),
                language.get("FailDataGPRSDataSend", "Fail in Data GPRS data send"),
                language.get("BadCloudResponse", "Bad cloud response"),
                language.get("DevicePoweredCycle", "Device Powered Cycle"),
                language.get("CloudTimout", "Cloud response timeout for any request")};
        }
        return status;
    }

    /**
     * Plain framework dialog whose cancelability the caller chooses; unlike the Material helpers
     * above, it does not post to the UI thread itself and checks only isFinishing.
     */
    public static void displayAlertDialog(Activity context, boolean isCancelable, String title, String message, String buttonTitle, DialogInterface.OnClickListener onClickListener) {
        if (context != null && !context.isFinishing()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle(title);
            alertDialogBuilder.setMessage(message);
            // With a null listener the button just dismisses; with a listener, that listener is
            // called instead.
            alertDialogBuilder.setPositiveButton(buttonTitle, (dialog, which) -> {
                if (onClickListener != null) {
                    onClickListener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.setCancelable(isCancelable);
            alertDialogBuilder.create().show();
        }
    }

    /**
     * Standard conversion: 25 gives 77.0 and -40 gives -40.0.
     */
    public static float toFahrenheit(float celsius) {
        return (float) (celsius * 1.8 + 32);
    }

    /**
     * withLineBreak moves the Fahrenheit value onto its own line.
     */
    public static String getCelsiusAndFahrenheitTemp(Context context, float temperature, boolean withLineBreak) {
        // With 25 and withLineBreak false the result is "25.0", the celsius resource, " (77.0",
        // the fahrenheit resource and ")"; the float uses Java's default text form, so 25 shows as
        // 25.0.
        return withLineBreak ? temperature + context.getString(R.string.celsius) + "\n(" + toFahrenheit(temperature) + context.getString(R.string.fahrenheit) + ")" : temperature + context.getString(R.string.celsius) + " (" + toFahrenheit(temperature) + context.getString(R.string.fahrenheit) + ")";
    }

    /**
     * The input text is printed exactly as given, so "25" stays "25" while the Fahrenheit part is
     * a float such as 77.0.
     */
    public static String getCelsiusAndFahrenheitTemp(Context context, String temperature, boolean withLineBreak) {
        // Empty or non-numeric text, such as "abc" or "1e3", gives N/A instead of reaching
        // parseFloat.
        if (TextUtils.isEmpty(temperature) || !isIntOrFloat(temperature)) {
            return "N/A";
        }
        return withLineBreak ? temperature + context.getString(R.string.celsius) + "\n(" + toFahrenheit(Float.parseFloat(temperature)) + context.getString(R.string.fahrenheit) + ")" : temperature + context.getString(R.string.celsius) + " (" + toFahrenheit(Float.parseFloat(temperature)) + context.getString(R.string.fahrenheit) + ")";
    }

    /**
     * Accepts an optional sign, optional integer digits, an optional dot and at least one trailing
     * digit: "-3", "+.5" and "12.75" match; "12.", "1e3" and " 5" do not.
     */
    public static boolean isIntOrFloat(String strText) {
        if (!TextUtils.isEmpty(strText)) {
            return strText.matches("[-+]?[0-9]*\\.?[0-9]+");
        }
        return false;
    }

    /**
     * Thirteen localized filter labels; their positions, 0 to 12, are the indices used for
     * eventFilterSelection's checked item and passed to its click listener.
     */
    private static CharSequence[] getCharSequenceForFilter() {
        Language language = Language.getInstance();
        return new CharSequence[]{
            language.get("FilterAllEvent", "All Event"),
            language.get("FilterHealthEvent", "Health Event"),
            language.get("FilterDoorEvent", "Door Event"),
            language.get("FilterEnvironmentEvent", "Environment Event"),
            language.get("FilterAlarmEvent", "Alarm Event"),
            language.get("FilterDiagnosticEvent", "Diagnostic Event"),
            language.get("FilterPowerEvent", "Power Event"),
            language.get("FilterGPSEvent", "GPS Event"),
            language.get("FilterImageEvent", "Image Event"),
            language.get("FilterMovementEvent", "Movement Event"),
            language.get("FilterLinearMotionEvent", "Linear Motion Event"),
            language.get("FilterPowerMonitorEvent", "Power Monitor Event"),
            language.get("FilterMagnetMotionEvent", "Magnet Motion Event")
    };
    }

    /**
     * Shows a single-choice list of event filters with event as the pre-checked index (-1 checks
     * none) and a Clear Filter button. The context is cast to Activity, so any other context ends
     * in a caught and logged ClassCastException. Unlike the other Material dialog helpers, there
     * is no finishing or destroyed check here.
     */
    public static void eventFilterSelection(Context context, int event, DialogInterface.OnClickListener singleChoiceItems, DialogInterface.OnClickListener negativeListener) {
        try {
            Activity activity = (Activity) context;
            activity.runOnUiThread(() -> {
                Language language = Language.getInstance();
                new MaterialAlertDialogBuilder(context)
                        .setSingleChoiceItems(WHUtils.getCharSequenceForFilter(), event, singleChoiceItems)
                        .setTitle(Html.fromHtml("<b><font color='#280051'>" + context.getResources().getString(R.string.application_name) + fontEndTag + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY))
                        .setCancelable(false)
                        .setNegativeButton(language.get("ClearFilter", "Clear Filter"), negativeListener)
                        .show();
            });
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
    }

    /**
     * Shows the session-expired message with the application name as title (code -1) and, on OK,
     * restarts at the login screen in a cleared task. Unlike doLogout it leaves the logout and
     * stop flags and the background service untouched. The context must be an AppCompatActivity,
     * since errorDialog shows nothing otherwise.
     */
    public static void moveToLogin(Context context) {
        Language language = Language.getInstance();
        WHUtils.errorDialog(context, language.get("WarehouseSessionExpired", "Session expired, please login again"), -1, ((dialog, which) -> {
            dialog.dismiss();
            // This cast cannot fail here, because errorDialog only shows the dialog when the
            // context is an AppCompatActivity.
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            if (!appCompatActivity.isFinishing()) {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                appCompatActivity.finish();
            }
        }), language.get("OK", "OK"));
    }

    /**
     * Looks up the hardware revision record for the device through AppConfig and returns its
     * latest firmware as text; a missing record or any exception gives an empty string.
     */
    public static String getLatestFirmware(Context context, SmartDevice device) {
        try {
            AppConfig appConfig = new AppConfig();
            SqLiteSmartDeviceTypeModel deviceType = appConfig.getHardwareRevisionInfo(context, device);
            if (deviceType != null) {
                return String.valueOf(deviceType.getLatestFirmware());
            }
        } catch (Exception exception) {
            MyBugfender.Log.e(TAG, exception);
        }
        return "";
    }
}
