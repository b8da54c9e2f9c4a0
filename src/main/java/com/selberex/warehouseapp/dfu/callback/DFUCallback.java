package com.selberex.warehouseapp.dfu.callback;

import com.lelibrary.androidlelibrary.ble.SmartDevice;

/**
 * What dfu.DFU reports to the screen that started a firmware update.
 */
public interface DFUCallback {

    void onDFUSuccess(SmartDevice device, String message);

    void onDFUProgress(SmartDevice device, int percent);

    void onDFUFailure(SmartDevice device, String message);

    void onDFUStatusUpdate(SmartDevice device, String message);

    void onDFUFileMissing(SmartDevice device, String message);
}
