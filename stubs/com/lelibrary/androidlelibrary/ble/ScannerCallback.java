/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): receiver of
 * BluetoothLeScanner's results. Here the results are the simulated devices of stubs/devices.json.
 */
package com.lelibrary.androidlelibrary.ble;

import android.content.Context;

/** Scan results, delivered on the main thread. */
public interface ScannerCallback {

    /**
     * A device advertised. {@code isNewDevice} is true the first time the store holds it; the
     * model carries its beacon ids and controller status.
     */
    void onDeviceFound(BluetoothLeScanner scanner, BluetoothLeDeviceStore store, SmartDevice device, Context context,
                       boolean isNewDevice, SmartDeviceModel smartDeviceModel);

    /** The scan ended (timeout or stop); {@code deviceFound} tells whether the store holds any device. */
    void onScanFinished(BluetoothLeScanner scanner, BluetoothLeDeviceStore store, Context context, boolean deviceFound);

    /** The scan could not run ({@code errorCode}: see {@link BluetoothLeScanner#scanFailureToString}). */
    void onScanFailed(BluetoothLeScanner scanner, BluetoothLeDeviceStore store, Context context, boolean locationEnabled,
                      int errorCode);
}
