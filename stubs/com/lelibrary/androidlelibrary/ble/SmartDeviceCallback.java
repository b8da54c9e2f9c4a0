/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): receiver of
 * SmartDeviceManager's connection events and device replies. Here they come from the simulated
 * device, posted on the main thread.
 */
package com.lelibrary.androidlelibrary.ble;

import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/** Connection events and replies of the device a SmartDeviceManager talks to. */
public interface SmartDeviceCallback {

    /** The link is up and the password was accepted; commands may be sent. */
    void onConnect(SmartDevice device);

    /** A step of connecting or disconnecting, e.g. "Connected", "Password Wrong", "Disconnected". */
    default void onConnectStateChange(SmartDevice device, String message, Boolean isConnected) {
    }

    /** The link is down (failed connect, disconnect, restart, timeout). */
    void onDisconnect(SmartDevice device);

    /** Event records for {@code command}; {@code raw} holds the 16-byte records. */
    void onData(SmartDevice device, Commands command, ArrayList<BLETagModel> records, ByteArrayOutputStream raw);

    /** {@code received} of {@code total} event records are in. */
    void onDataProgress(SmartDevice device, int received, int total);

    /** The rows of a command's reply; {@code raw} is the reply frame. */
    void onCommandData(SmartDevice device, ArrayList<CommandDataModel> rows, ByteArrayOutputStream raw);

    /** Packet {@code packetNo} of {@code packetCount} of an image is in. */
    void onImageDownloadProgress(SmartDevice device, int packetNo, int packetCount);

    /** The image download ended; {@code imageBytes} holds the image file when it succeeded. */
    void onImageDownloadCompleted(SmartDevice device, boolean success, ByteArrayOutputStream imageBytes);

    /** A status text to show. */
    void onUpdate(SmartDevice device, String message);

    /** Signal strength of the connected device. */
    void onUpdateRssi(SmartDevice device, int rssi, int averageRssi, double distance, String range);
}
