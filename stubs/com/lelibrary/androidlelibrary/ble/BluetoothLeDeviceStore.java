/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the devices a
 * BluetoothLeScanner has seen, one entry per address, updated in place on every advertisement.
 */
package com.lelibrary.androidlelibrary.ble;

import java.util.ArrayList;
import java.util.List;

/** The scanned devices, in the order they were first seen. */
public class BluetoothLeDeviceStore {

    private final List<SmartDevice> devices = new ArrayList<>();

    /**
     * A new list of the devices seen so far (the entries themselves are updated in place). It is a
     * copy: ScanNearByDevice's adapter keeps the list it is given and clears it before refilling it
     * from this store.
     */
    public List<SmartDevice> getDeviceList() {
        return new ArrayList<>(devices);
    }

    public void clear() {
        devices.clear();
    }

    /** The stored device with this address (ignoring case), or null. */
    SmartDevice find(String address) {
        for (SmartDevice device : devices) {
            if (device.getAddress().equalsIgnoreCase(address)) {
                return device;
            }
        }
        return null;
    }

    /** Stores the latest advertisement of {@code simulated}: updates its entry or appends one. */
    SmartDevice put(SimulatedDevice simulated) {
        SmartDevice device = find(simulated.address);
        if (device == null) {
            device = new SmartDevice();
            devices.add(device);
        }
        simulated.advertise(device);
        return device;
    }
}
