/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the simulated
 * BLE world the scanner and SmartDeviceManager stand-ins talk to. Here it is read at each start of
 * the app (each new application, e.g. each Robolectric test) from the device list file: the path in the system property "warehouse.devices", default
 * "stubs/devices.json" relative to the working directory.
 */
package com.lelibrary.androidlelibrary.ble;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The simulated phone radio and devices. File format: {"bluetoothOn": true, "bleSupported": true,
 * "devices": [ {device}, ... ]}, each device as read by {@link SimulatedDevice}. A missing or broken
 * file gives a radio without devices.
 */
final class SimulatedDevices {

    private static final String TAG = "SimulatedDevices";
    private static SimulatedDevices instance;
    private static Object loadedFor;

    final boolean bluetoothOn;
    final boolean bleSupported;
    final List<SimulatedDevice> devices = new ArrayList<>();

    private SimulatedDevices(JSONObject json) {
        bluetoothOn = json.optBoolean("bluetoothOn", true);
        bleSupported = json.optBoolean("bleSupported", true);
        JSONArray list = json.optJSONArray("devices");
        for (int i = 0; list != null && i < list.length(); i++) {
            try {
                devices.add(new SimulatedDevice(list.getJSONObject(i)));
            } catch (Exception e) {
                Log.e(TAG, "Device " + i + " of the device list skipped: " + e);
            }
        }
    }

    /** The simulated world, loaded on first use by each start of the app. */
    static synchronized SimulatedDevices get() {
        Object app = com.lelibrary.androidlelibrary.config.LibraryContext.get();
        if (instance == null || app != loadedFor) {
            loadedFor = app;
            File file = new File(System.getProperty("warehouse.devices", "stubs/devices.json"));
            JSONObject json = new JSONObject();
            try {
                json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                Log.e(TAG, "No device list read from " + file.getAbsolutePath() + ": " + e);
            }
            instance = new SimulatedDevices(json);
            Log.i(TAG, instance.devices.size() + " simulated devices from " + file.getAbsolutePath());
        }
        return instance;
    }

    /** The device in range with this address (ignoring case), or null. */
    SimulatedDevice find(String address) {
        for (SimulatedDevice device : devices) {
            if (device.inRange && device.address.equalsIgnoreCase(address == null ? "" : address.trim())) {
                return device;
            }
        }
        return null;
    }
}
