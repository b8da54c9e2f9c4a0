package com.selberex.warehouseapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;

import com.lelibrary.androidlelibrary.ble.SimulatedBootloader;
import com.selberex.warehouseapp.dfu.DfuService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The host's part of a firmware update. Robolectric records the services the app starts and runs
 * none: each DfuService the app starts is run here (Nordic's transfer runs on its IntentService
 * thread) with the phone's Bluetooth on, and the link Nordic opens to the update's address is
 * joined to the simulated bootloader there (stubs' SimulatedBootloader). When no bootloader waits
 * there the link never comes up, as with a device out of range.
 */
final class DfuHost {

    /** Whether started DfuServices run; off, the update's device end never answers. */
    static boolean enabled = true;

    private static Application startedIn;
    private static final Set<Intent> run = Collections.newSetFromMap(new IdentityHashMap<>());

    private DfuHost() {
    }

    /** Runs the DfuServices the app has started since the last call. */
    static void runStartedServices() {
        Application app = TestEnv.app();
        if (app != startedIn) {
            startedIn = app;
            run.clear();
        }
        if (!enabled) {
            return;
        }
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent() != null && DfuService.class.getName().equals(intent.getComponent().getClassName())
                    && run.add(intent)) {
                start(app, intent);
            }
        }
    }

    private static void start(Application app, Intent intent) {
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        String address = intent.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS);
        shadowOf(adapter.getRemoteDevice(address)).setGattConnectionInterceptor(gatt -> {
            SimulatedBootloader bootloader = SimulatedBootloader.at(address);
            if (bootloader == null) {
                return;
            }
            ShadowBluetoothGatt link = shadowOf(gatt);
            link.addDiscoverableService(bootloader.service());
            link.allowCharacteristicNotification(bootloader.controlPoint());
            link.setGattCallback(bootloader.link(link.getGattCallback()));
            link.notifyConnection(address);
        });
        Robolectric.buildService(DfuService.class, intent).create().startCommand(0, 1);
    }
}
