/*
 * Uploads one locally stored device association to the server and moves the local record into a
 * success or failure table, depending on the reply. uploadSingleAssociation loads the pending
 * SqLiteAssignedDeviceModel for a MAC, builds the request parameters and calls the add-association
 * endpoint. handleResponse then maps the HttpModel to an UploadResult and, on a 200 reply, calls
 * saveSuccess or saveFailure. The only shared state is the Context given at construction, which is
 * used for preferences, HTTP and database access.
 */
package com.selberex.warehouseapp.association.upload;

import android.content.Context;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteAssignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteFailAssignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSuccessAssociatedDeviceModel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AssociationUploadRepository {

    private static final String TAG = "AssociationUpload";
    private final Context context;

    public AssociationUploadRepository(Context context) {
        this.context = context;
    }

    /**
     * Returns code -1 when no pending row exists for the MAC or when anything throws, including a
     * JSON parse error inside handleResponse; otherwise the result comes from handleResponse.
     * Nothing is retried here, and the caller only counts the outcome.
     */
    public UploadResult uploadSingleAssociation(String macAddress) {
        try {
            SqLiteAssignedDeviceModel model =
                    new SqLiteAssignedDeviceModel().getAssociationData(context, macAddress);
            if (null == model) {
                return UploadResult.failure(-1, "Unknown Error");

            }

            Map<String, String> map = new HashMap<>();
            map.put("bdToken", SPreferences.getBdToken(context));
            map.put("userName", SPreferences.getUserName(context));
            map.put("CoolerId", model.getCoolerId());
            map.put("MacAddress", macAddress);
            map.put("associatedOn", model.getAssociatedOn());
            map.put("TechnicalId", model.getTechnicalId());

            // Both the client and the call get the base URL picked by the stored prefix index, so
            // changing that preference changes the server used by the next upload.
            HttpModel httpModel = new WHApiCallbackImpl(Config.getBaseURL(context, SPreferences.getPrefix_Index(context)), context)
                    .callAddAssociation(Config.getBaseURL(context, SPreferences.getPrefix_Index(context)), map);

            return handleResponse(httpModel, model);

        } catch (Exception e) {
            MyBugfender.Log.e("UPLOAD", e);
            return UploadResult.failure(-1, "Unknown Error");
        }
    }


    /**
     * The checks run in order: null reply, status 401, transport exception, then status 200. A 401
     * that also carries an exception therefore returns 62, not 65. Any other status without an
     * exception, such as 500, falls through to code -1 and leaves the pending row untouched.
     */
    private UploadResult handleResponse(HttpModel httpModel,
                                        SqLiteAssignedDeviceModel model) throws Exception {

        if (httpModel == null) {
            return UploadResult.failure(67, "");
        }

        if (httpModel.getStatusCode() == 401) {
            // Only the logout flag is set here, so the pending row stays in place and a later run
            // can send it again.
            SPreferences.setIsLogout(context, true);
            return UploadResult.failure(62, "");
        }

        if (httpModel.getException() != null) {
            // The raw response text is passed on as the failure message and may be null.
            return UploadResult.failure(65, httpModel.getResponse());
        }

        if (httpModel.getStatusCode() == 200) {
            // A 200 body that is not a JSON object throws here; uploadSingleAssociation catches
            // it, returns -1 and keeps the pending row.
            JSONObject jObject = new JSONObject(httpModel.getResponse());
            // optBoolean yields false when the key is absent or not a boolean, so a 200 reply
            // without a success flag goes to the failure table.
            boolean isSuccess = jObject.optBoolean("success");

            if (isSuccess) {
                saveSuccess(model, httpModel.getResponse());
                model.delete(context);
                return UploadResult.success();
            } else {
                saveFailure(model, httpModel.getResponse());
                model.delete(context);
                return UploadResult.failure(-1, "Failed");
            }
        }

        return UploadResult.failure(-1, "Unknown Error");
    }

    /**
     * Copies each field of the pending row, plus the raw reply and a millisecond timestamp, into
     * the success table, then deletes the pending row.
     */
    private void saveSuccess(SqLiteAssignedDeviceModel model, String response) {
        SqLiteSuccessAssociatedDeviceModel success = new SqLiteSuccessAssociatedDeviceModel();
        success.setCoolerId(model.getCoolerId());
        success.setTechnicalId(model.getTechnicalId());
        success.setMacAddress(model.getMacAddress());
        success.setStoreId(model.getStoreId());
        success.setSmartDeviceId(model.getSmartDeviceId());
        success.setAssociatedOn(model.getAssociatedOn());
        success.setResponse(response);
        success.setSuccessDateTime(DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", new Date()));
        success.save(context);

        model.delete(context);
    }

    /**
     * Logs the reply and stores the pending row, with the reply and a timestamp, in the failure
     * table. It then deletes the pending row and removes its MAC through
     * WHUtils.deleteFromWhiteListData.
     */
    private void saveFailure(SqLiteAssignedDeviceModel model, String response) {
        MyBugfender.Log.d(TAG, response);
        SqLiteFailAssignedDeviceModel fail = new SqLiteFailAssignedDeviceModel();
        fail.setCoolerId(model.getCoolerId());
        fail.setTechnicalId(model.getTechnicalId());
        fail.setMacAddress(model.getMacAddress());
        fail.setStoreId(model.getStoreId());
        fail.setSmartDeviceId(model.getSmartDeviceId());
        fail.setAssociatedOn(model.getAssociatedOn());
        fail.setResponse(response);
        fail.setFailDateTime(DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", new Date()));
        fail.save(context);

        model.delete(context);

        WHUtils.deleteFromWhiteListData(context, model.getMacAddress());
    }
}
