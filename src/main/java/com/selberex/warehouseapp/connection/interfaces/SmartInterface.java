/*
 * Adds no members to the library's SmartDeviceCallback; it simply re-exposes those callbacks.
 */
package com.selberex.warehouseapp.connection.interfaces;

import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;

public interface SmartInterface extends SmartDeviceCallback {
}
