/*
 * Reacts to the library's upload broadcast by starting a check for firmware records to upload,
 * unless an upload is already running. The context it receives must be the WarehouseApp instance,
 * as the cast requires.
 */
package com.selberex.warehouseapp.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.WarehouseApp;

public class FirmwareUploadReceiver extends BroadcastReceiver {

    private static final String TAG = "FirmwareUploadBroadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "com.lelibrary.androidlelibrary.config.UPLOAD_ACTION".equalsIgnoreCase(intent.getAction())) {
            if (((WarehouseApp) context).getUploadFirmware().isUploadInProgress)
                MyBugfender.Log.d(TAG, "Firmware uploading process running");
            else
                ((WarehouseApp) context).getUploadFirmware().checkForAvailableRecordsToUpload(context);
        }
    }
}
