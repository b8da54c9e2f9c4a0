/*
 * Runs the multifix module's DefaultSerialCorrection against devices that a TestEnv scan finds
 * with the default serial 00000000, then checks what the device reports and accepts afterwards.
 * correct feeds a Device record of cloud details into the correction and waits for the Result
 * callback to report success or failure. The success test looks the device up again at its new MAC
 * and checks its serial, the multi-password flag and which passwords connects accepts. The failure
 * test gives a truncated MAC and checks that the refused step is named and the device keeps its
 * old MAC, serial and password.
 */
package com.selberex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galdero.multifix.data.remote.model.Device;
import com.galdero.multifix.ui.fix.connection.defaultserial.DefaultSerialCorrection;
import com.galdero.multifix.ui.fix.connection.defaultserial.DefaultSerialNumberCallback;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.model.PasswordModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * The multifix module's default-serial correction (no screen calls it): a stand-in device found by
 * a scan, with a factory-default serial, gets the MAC, serial and passwords the cloud holds for it;
 * a device that refuses a step ends the correction as a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class SerialCorrectionTest {

    /** Stand-in devices (stubs/devices.json) that still carry the default serial 00000000. */
    private static final String AON_DEFAULT_MAC = "00:00:00:00:00:0A";
    /**
     * The second default-serial device; the failure test uses it so the first one's correction
     * does not touch it.
     */
    private static final String TAG_DEFAULT_MAC = "00:00:00:00:00:0B";

    @After
    public void tearDown() {
        // Cleanup goes to TestEnv after each test; null is passed because this class has no
        // session rule.
        TestEnv.tearDown(null);
    }

    @Test
    public void correctionGivesTheDeviceItsMacSerialAndPasswords() {
        // scanFor returns null when no device with that MAC is found, which the next assert
        // reports.
        SmartDevice device = TestEnv.scanFor(AON_DEFAULT_MAC);
        assertNotNull("device found", device);
        // The cloud record gives the new MAC, the new serial, the main password and four group
        // passwords, with the last field empty.
        Device cloud = new Device("00:00:02:DC:6C:01", "48000001", "Fixed@123", "G1@123", "G2@123", "G3@123", "G4@123", "");
        Result result = correct(device, cloud);

        // The success message ends with the cloud's MAC and serial.
        assertEquals("Default serial corrected 00:00:02:DC:6C:01 48000001", result.success);
        // The device must no longer show up at its default MAC once it has taken the new one.
        assertNull("old MAC gone", TestEnv.scanFor(AON_DEFAULT_MAC));
        SmartDevice corrected = TestEnv.scanFor("00:00:02:DC:6C:01");
        assertNotNull("found at its new MAC", corrected);
        assertEquals("48000001", corrected.getSerialNumber());
        assertTrue("multi-password on", corrected.isMultiPasswordEnable());
        // The factory password must now be refused and the cloud's main password accepted.
        assertFalse("factory password refused", connects(corrected, "Default@123", null));
        assertTrue("new password accepted", connects(corrected, "Fixed@123", null));
        // Only group four's password is set and the main password is empty, so the connection
        // succeeds through that group password alone.
        PasswordModel groups = new PasswordModel();
        groups.setPasswordGroupFour("G4@123");
        assertTrue("group password accepted", connects(corrected, "", groups));
    }

    @Test
    public void aRefusedStepFailsTheCorrection() {
        SmartDevice device = TestEnv.scanFor(TAG_DEFAULT_MAC);
        assertNotNull("device found", device);
        // The cloud's MAC is cut short: the device refuses a MAC that is not 6 bytes.
        Device cloud = new Device("00:00:02:62", "48000002", "Fixed@123", "", "", "", "", "");
        Result result = correct(device, cloud);

        assertNull(result.success);
        // The failure must name the MAC step, showing the correction stopped there.
        assertEquals(Commands.SET_MAC_ADDRESS, result.failedCommand);
        assertEquals("Fail to correct the default serial number 00:00:02:62 48000002", result.failure);
        // The device is still found at its default MAC with serial 00000000 and accepts the
        // factory password, so nothing was changed.
        SmartDevice unchanged = TestEnv.scanFor(TAG_DEFAULT_MAC);
        assertNotNull("still at its MAC", unchanged);
        assertEquals("00000000", unchanged.getSerialNumber());
        assertTrue("password unchanged", connects(unchanged, "Default@123", null));
    }

    /** What a correction reported. */
    private static final class Result implements DefaultSerialNumberCallback {
        String success;
        String failure;
        Commands failedCommand;

        @Override
        public void onMessageUpdate(SmartDevice device, String message) {
        }

        @Override
        public void onCommandSuccess(SmartDevice device, String message) {
            success = message;
        }

        @Override
        public void onCommandFailure(SmartDevice device, String message, String from, boolean allGroupPasswordBlank,
                                     Commands command, String inputHex, String outputHex) {
            // Only the message and the failed command are kept; the hex and group password details
            // are not checked.
            failure = message;
            failedCommand = command;
        }
    }

    /** Runs one correction of the device with the cloud's details and waits for its report. */
    private static Result correct(SmartDevice device, Device cloud) {
        Result result = new Result();
        // The cloud record goes both to the constructor and to connectSmartDevice.
        new DefaultSerialCorrection(TestEnv.app(), result, cloud).connectSmartDevice(device, cloud);
        // Fails the test if neither success nor failure arrives within 30000 ms.
        assertTrue("reported", TestEnv.advanceUntil(() -> result.success != null || result.failure != null, 30000));
        return result;
    }

    /** Whether the device accepts a connection with this password (and group passwords). */
    private static boolean connects(SmartDevice device, String password, PasswordModel groups) {
        // Null means no callback yet, so the wait can tell no answer from a disconnect.
        Boolean[] connected = new Boolean[1];
        SmartDeviceManager manager = new SmartDeviceManager(TestEnv.app(), new SmartDeviceCallback() {
            @Override
            public void onConnect(SmartDevice d) {
                connected[0] = true;
            }

            @Override
            public void onDisconnect(SmartDevice d) {
                connected[0] = false;
            }

            @Override
            public void onData(SmartDevice d, Commands command, ArrayList<BLETagModel> list, ByteArrayOutputStream raw) {
            }

            @Override
            public void onCommandData(SmartDevice d, ArrayList<CommandDataModel> list, ByteArrayOutputStream raw) {
            }

            @Override
            public void onImageDownloadCompleted(SmartDevice d, boolean success, ByteArrayOutputStream raw) {
            }

            @Override
            public void onImageDownloadProgress(SmartDevice d, int packetNo, int packetCount) {
            }

            @Override
            public void onDataProgress(SmartDevice d, int received, int total) {
            }

            @Override
            public void onUpdate(SmartDevice d, String message) {
            }

            @Override
            public void onUpdateRssi(SmartDevice d, int rssi, int amFlag, double distance, String txPower) {
            }
        }, true);
        // The password is set on the device and the group passwords on the manager, which may be
        // given null.
        device.setPassword(password);
        manager.setPasswordModel(groups);
        manager.connect(device);
        // Waits up to 5000 ms for either connect or disconnect.
        TestEnv.advanceUntil(() -> connected[0] != null, 5000);
        // The manager is destroyed before returning, so each call connects with a fresh one.
        manager.onDestroy();
        // A wait that ends without any callback leaves null, which counts as not connecting.
        return Boolean.TRUE.equals(connected[0]);
    }
}
