/*
 * WorkManager job that fetches the localization file for the prefix index in its input data (0
 * when absent), passing the bd token held in SPreferences; it returns success whenever that call
 * completes without throwing.
 */
package com.selberex.warehouseapp.login;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.localization.webservice.LanguageUtils;

public class LocalizationWorker extends Worker {
    public LocalizationWorker(@NonNull Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        int prefixIndex = getInputData().getInt("prefix_index", 0);
        // The token is read from preferences, which LoginWorker writes after a successful login;
        // before any login it holds whatever was stored earlier.
        LanguageUtils.getInstance().getLocalizationFile(SPreferences.getBdToken(getApplicationContext()), prefixIndex);
        return Result.success();
    }
}
