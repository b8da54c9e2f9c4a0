/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): its BLE
 * scanner. Here the "air" is the simulated device list (stubs/devices.json): while a scan runs, every
 * device in range that matches the scan type and the optional MAC filter advertises once a second
 * and is reported through onDeviceFound on the main thread.
 */
package com.lelibrary.androidlelibrary.ble;

import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Scans for smart devices. Results accumulate in {@link #getDeviceStore()}; a scan ends at its
 * timeout (onScanFinished, posted) or on {@link #stopScanDevice()} (onScanFinished, called at once).
 */
public class BluetoothLeScanner {

    /** Time between two advertisements of a device. */
    private static final long ADVERTISING_INTERVAL_MS = 1000;
    /** Delay before the first advertisements of a scan are heard. */
    private static final long FIRST_RESULT_MS = 300;

    private final String tag;
    private final ScannerCallback callback;
    private final Context context;
    private final BluetoothLeDeviceStore store = new BluetoothLeDeviceStore();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScanType scanType = ScanType.SmartDevices;
    private String specificMacAddress;
    private boolean scanning;

    /**
     * @param tag           the caller's name (log tag)
     * @param flag          kept for the library's signature; no effect here
     * @param limitLocation kept for the library's signature; every simulated device is near
     */
    public BluetoothLeScanner(String tag, ScannerCallback callback, Context context, boolean flag, boolean limitLocation) {
        this.tag = tag;
        this.callback = callback;
        this.context = context;
    }

    /** A text for an onScanFailed error code (the platform's ScanCallback.SCAN_FAILED_* codes). */
    public static String scanFailureToString(int errorCode) {
        switch (errorCode) {
            case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                return "Scan failed: a scan is already running.";
            case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                return "Scan failed: the app could not be registered for scanning.";
            case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                return "Scan failed: Bluetooth is off or not ready.";
            case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
                return "Scan failed: Bluetooth LE scanning is not supported on this phone.";
            default:
                return "Scan failed (error " + errorCode + ").";
        }
    }

    public BluetoothLeDeviceStore getDeviceStore() {
        return store;
    }

    public ScanType getScanType() {
        return scanType;
    }

    public void setScanType(ScanType scanType) {
        this.scanType = scanType == null ? ScanType.SmartDevices : scanType;
    }

    /** Reports only the device with this MAC ("AA:BB:.."); null or empty reports all. */
    public void setSpecificMacAddressForScanning(String macAddress) {
        this.specificMacAddress = macAddress == null ? null : macAddress.trim();
    }

    /**
     * Starts a scan (a running one is restarted without a callback).
     *
     * @param timeoutMs how long to scan; 0 or less scans until stopped
     * @param flag      kept for the library's signature; no effect here
     * @param type      which device types to report
     */
    public void startScanDevice(int timeoutMs, boolean flag, ScanType type) {
        stopScanDeviceWithoutCallback();
        setScanType(type);
        SimulatedDevices world = SimulatedDevices.get();
        if (!world.bluetoothOn || !world.bleSupported) {
            int code = world.bleSupported ? ScanCallback.SCAN_FAILED_INTERNAL_ERROR : ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED;
            handler.post(() -> callback.onScanFailed(this, store, context, true, code));
            return;
        }
        scanning = true;
        Log.d(tag, "Scanning for " + scanType + (specificMacAddress == null ? "" : " " + specificMacAddress)
                + (timeoutMs > 0 ? " for " + timeoutMs + " ms" : ""));
        handler.postDelayed(advertisements, FIRST_RESULT_MS);
        if (timeoutMs > 0) {
            handler.postDelayed(timeout, timeoutMs);
        }
    }

    /** Stops the scan; when one was running, onScanFinished is called before this returns. */
    public void stopScanDevice() {
        boolean wasScanning = scanning;
        stopScanDeviceWithoutCallback();
        if (wasScanning) {
            callback.onScanFinished(this, store, context, !store.getDeviceList().isEmpty());
        }
    }

    public void stopScanDeviceWithoutCallback() {
        scanning = false;
        handler.removeCallbacks(advertisements);
        handler.removeCallbacks(timeout);
    }

    /** Stops scanning for good (no callback). */
    public void onDestroy() {
        stopScanDeviceWithoutCallback();
    }

    /** One round of advertisements: every matching device in range. */
    private final Runnable advertisements = new Runnable() {
        @Override
        public void run() {
            for (SimulatedDevice simulated : SimulatedDevices.get().devices) {
                if (!scanning) {
                    return;
                }
                if (!simulated.inRange || !scanType.accepts(SmartDeviceType.fromId(simulated.typeId))
                        || specificMacAddress != null && !specificMacAddress.isEmpty()
                        && !specificMacAddress.equalsIgnoreCase(simulated.address)) {
                    continue;
                }
                boolean isNew = store.find(simulated.address) == null;
                SmartDevice device = store.put(simulated);
                callback.onDeviceFound(BluetoothLeScanner.this, store, device, context, isNew, device.getSmartDeviceModel());
            }
            if (scanning) {
                handler.postDelayed(this, ADVERTISING_INTERVAL_MS);
            }
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (scanning) {
                stopScanDevice();
            }
        }
    };
}
