/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): what a scan
 * looks for. Here BluetoothLeScanner reports only the simulated devices of the matching types.
 */
package com.lelibrary.androidlelibrary.ble;

/** Scan purposes. */
public enum ScanType {
    /** Every smart device. */
    SmartDevices,
    /** Camera vision devices (single-camera association). */
    SingleCamVisionAssociation,
    /** SmartTagAON devices (their installation). */
    SmartTagAONInstallation;

    /** Whether a device of {@code type} is reported by a scan of this kind. */
    boolean accepts(SmartDeviceType type) {
        switch (this) {
            case SingleCamVisionAssociation:
                return SmartDeviceType.isSmartCameraVision(type);
            case SmartTagAONInstallation:
                return type == SmartDeviceType.SmartTagAON;
            default:
                return true;
        }
    }
}
