/*
 * Sends third-party device data to the server as one multipart upload. It builds the URL from the
 * base URL for the stored prefix index plus the DataUploadWellington handler path. It adds the
 * bdToken, userName, gwMAC and isEncrypted parts to the caller's part map and attaches the data
 * file when it exists. It then hands everything to the callback's uploadThirdPartyDeviceData. Any
 * exception is logged, and an empty HttpModel is returned in its place.
 */
package com.selberex.warehouseapp.networkUtil;

import android.content.Context;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.util.WHUtils;
import com.insigmainc.rsaencryption.RSACipher;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.model.HttpModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WHCommonApi {

    private static final String TAG = "VHCommonApi";

    public HttpModel getUploadThirdPartyDeviceDataResponse(Context context, WHApiCallbackImpl wHApiCall, String deviceDataZipFilePath, Map<String, RequestBody> postDataMap, int isEncrypted, String source) {

        try {
            String hostUrl = Config.getBaseURL(context.getApplicationContext(), SPreferences.getPrefix_Index(context));
            String methodUrl = "controllers/DataUploadWellington.ashx?";
            String url = hostUrl + methodUrl;

            // Both credentials are encrypted up front whatever the flag says; the isEncrypted == 1
            // checks below choose which form is sent, and any other value sends the plain stored
            // values.
            RSACipher rsaCipher = new RSACipher();
            String encryptedBDToken = rsaCipher.encrypt(SPreferences.getBdToken(context));
            String encryptedUserName = rsaCipher.encrypt(SPreferences.getUserName(context));

            // The header map stays empty and is passed as is to the upload call.
            Map<String, String> headerMap = new HashMap<>();
            // The caller's map is modified in place, so after this call it holds these four parts,
            // and any existing parts with the same names are overwritten.
            postDataMap.put("bdToken", wHApiCall.createStringPart(isEncrypted == 1 ? encryptedBDToken : SPreferences.getBdToken(context)));
            postDataMap.put("userName", wHApiCall.createStringPart(isEncrypted == 1 ? encryptedUserName : SPreferences.getUserName(context)));
            postDataMap.put("gwMAC", wHApiCall.createStringPart(Utils.getWIFIMacAddress(context)));
            postDataMap.put("isEncrypted", wHApiCall.createStringPart(String.valueOf(isEncrypted)));

            // filePart stays null when the path is null or empty or the file does not exist, and
            // the upload is still made without a file part.
            MultipartBody.Part filePart = null;
            if (deviceDataZipFilePath != null && !deviceDataZipFilePath.isEmpty()) {
                File deviceDataZipFile = new File(deviceDataZipFilePath);
                if (deviceDataZipFile.exists()) {
                    // Logs the caller-supplied source label, the file length in bytes and its
                    // first 50 characters before attaching the file.
                    MyBugfender.Log.d(TAG, source+" L: " + deviceDataZipFile.length() + " F50: " + WHUtils.readFirst50CharFromFile(deviceDataZipFile));
                    filePart = wHApiCall.createFilePart("Data", MediaType.parse("text/plain"), deviceDataZipFile);
                }
            }

            return wHApiCall.uploadThirdPartyDeviceData(url, headerMap, postDataMap, filePart);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        // Reached only when an exception was caught above, so callers get an empty model rather
        // than null.
        return new HttpModel();
    }

}
