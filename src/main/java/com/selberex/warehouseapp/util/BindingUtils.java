/*
 * Sets a TextView's text from an int flag, a LogDetail response or one of two SQLite log records,
 * choosing what to show from the value. Each method is static and takes the target view first. A
 * null value or the -1 flag leaves the view's current text untouched. The two log overloads catch
 * and log any exception instead of throwing it.
 */
package com.selberex.warehouseapp.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.model.LogDetail;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseDownloadLog;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseRemoveAssociationLog;

public class BindingUtils {

    private static final String TAG = "BindingUtils";

    /**
     * -1 means no change, 1 shows "Yes", and any other value, such as 0 or 2, shows "No".
     */
    public static void setText(TextView textView, int value) {
        switch (value) {
            case -1:
                break;
            case 1:
                textView.setText("Yes");
                break;
            default:
                textView.setText("No");
        }
    }

    public static void setText(TextView textView, LogDetail value) {
        if (value != null)
            textView.setText(value.getResponse());
    }

    public static void setText(TextView textView, SqLiteWarehouseDownloadLog value) {
        try {
            if (value != null) {
                // The cooler serial wins over the technician id: an empty serial with tech id "T1"
                // shows "T1", and when both are empty the view shows "-".
                if (TextUtils.isEmpty(value.getWarehouseDownloadLogCoolerSN()) && TextUtils.isEmpty(value.getWarehouseDownloadLogTechId()))
                    textView.setText("-");
                else if (!TextUtils.isEmpty(value.getWarehouseDownloadLogCoolerSN()))
                    textView.setText(value.getWarehouseDownloadLogCoolerSN());
                else if (!TextUtils.isEmpty(value.getWarehouseDownloadLogTechId()))
                    textView.setText(value.getWarehouseDownloadLogTechId());
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    public static void setText(TextView textView, SqLiteWarehouseRemoveAssociationLog value) {
        try {
            if (value != null) {
                // Uses the same rule as the download log overload, read from the
                // remove-association log's getters.
                if (TextUtils.isEmpty(value.getWarehouseCoolerSN()) && TextUtils.isEmpty(value.getWarehouseTechId()))
                    textView.setText("-");
                else if (!TextUtils.isEmpty(value.getWarehouseCoolerSN()))
                    textView.setText(value.getWarehouseCoolerSN());
                else if (!TextUtils.isEmpty(value.getWarehouseTechId()))
                    textView.setText(value.getWarehouseTechId());
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }
}
