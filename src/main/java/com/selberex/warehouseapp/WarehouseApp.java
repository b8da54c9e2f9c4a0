package com.selberex.warehouseapp;

import android.app.Application;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;

import com.selberex.warehouseapp.debuglogs.AppLifecycleObserver;
import com.selberex.warehouseapp.util.FirmwareUploadReceiver;
import com.selberex.warehouseapp.util.UploadFirmware;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;

/**
 * The application. It hands out the one SmartDeviceManager that the device screens and dialogs
 * share, and the firmware-version uploader; it registers FirmwareUploadReceiver for the local
 * upload broadcast and gives WorkManager its configuration.
 */
public class WarehouseApp extends Application implements Configuration.Provider {

    private SmartDeviceManager smartDeviceManager = null;
    private final UploadFirmware uploadFirmware = new UploadFirmware();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new AppLifecycleObserver());
        // Local broadcasts reach the receiver with this application as its context, which
        // FirmwareUploadReceiver casts to WarehouseApp.
        LocalBroadcastManager.getInstance(this).registerReceiver(new FirmwareUploadReceiver(),
                new IntentFilter("com.lelibrary.androidlelibrary.config.UPLOAD_ACTION"));
    }

    /**
     * The shared manager, created on first use. Each screen sets its own callback on it.
     */
    public SmartDeviceManager getSmartDeviceManager() {
        if (smartDeviceManager == null)
            smartDeviceManager = new SmartDeviceManager(this, null, true);
        return smartDeviceManager;
    }

    public UploadFirmware getUploadFirmware() {
        return uploadFirmware;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
