/*
 * Background WorkManager job that builds a SmartDeviceTypeManager for the prefix index in its
 * input data (0 when absent) and runs it synchronously; any exception returns Result.retry, so
 * WorkManager reschedules the job instead of failing it.
 */
package com.selberex.warehouseapp.login;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class FirmwareWorker extends Worker {
    public FirmwareWorker(@NonNull Context context, WorkerParameters workerParams) {
        super(context, workerParams);

    }

    @NonNull
    @Override
    public Result doWork() {
        try {

            SmartDeviceTypeManager deviceTypeManager = new SmartDeviceTypeManager(getApplicationContext(), getInputData().getInt("prefix_index", 0), true, true);
            deviceTypeManager.run();
            return Result.success();
        } catch (Exception e) {
            return Result.retry();
        }
    }
}
