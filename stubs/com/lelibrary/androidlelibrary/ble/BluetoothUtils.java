/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): Bluetooth
 * availability checks. Here the radio is the simulated one of the device list file
 * (stubs/devices.json, "bluetoothOn" / "bleSupported", both true by default).
 */
package com.lelibrary.androidlelibrary.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

/** Bluetooth state of the (simulated) phone radio. */
public class BluetoothUtils {

    /** Request code of the enable-Bluetooth request the screens answer in onActivityResult. */
    public static final int REQUEST_ENABLE_BT = 2001;

    private BluetoothUtils() {
    }

    public static boolean isBluetoothOn(Context context) {
        return SimulatedDevices.get().bluetoothOn;
    }

    public static boolean isBluetoothLeSupported(Context context) {
        return SimulatedDevices.get().bleSupported;
    }

    /** When the radio is off, asks the user to switch it on (system dialog; result code 2001). */
    public static void askUserToEnableBluetoothIfNeeded(Context context) {
        if (!isBluetoothOn(context) && context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        }
    }
}
