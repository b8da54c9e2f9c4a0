/*
 * Runs one parameterized case per association family, each with its own fresh server. Each case
 * sets the ScanBTSN extras as ScanCoolerSN does and types the device serial. It then opens the
 * association screen from the intent ScanBTSN started and answers that screen's dialogs.
 * Afterwards it checks the server, the local whitelist and the simulated device itself. The
 * parameter rows feed the constructor, setUp signs in before each case, and readDevice reads the
 * device back over BLE once the UI flow has finished.
 */
package com.selberex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWhiteListDeviceModel;
import com.selberex.warehouseapp.association.ScanBTSN;
import com.selberex.warehouseapp.association.ScanCoolerSN;
import com.selberex.warehouseapp.association.WHFDEx2Association;
import com.selberex.warehouseapp.association.WHFDEx2V2Association;
import com.selberex.warehouseapp.association.WHFDEx3Association;
import com.selberex.warehouseapp.association.WHFFM2BBAssociation;
import com.selberex.warehouseapp.association.WHFFMBAssociation;
import com.selberex.warehouseapp.association.WHFFXAssociation;
import com.selberex.warehouseapp.association.WHFFXYAssociation;
import com.selberex.warehouseapp.association.WHGBR1Association;
import com.selberex.warehouseapp.association.WHGMC43Association;
import com.selberex.warehouseapp.association.WHPencilVisionAssociation;
import com.selberex.warehouseapp.association.WHSmartTagAssociation;
import com.selberex.warehouseapp.association.WHSmartTrackAON4GAssociation;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The twelve family association screens: each is started by ScanBTSN (with the extras
 * ScanCoolerSN gives it) for an unassigned simulated device of its family, configures the device,
 * saves the association and uploads it, and goes back to ScanCoolerSN.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FamilyAssociationTest {

    /** A free cooler of the user's client (each test has a fresh server). */
    private static final String COOLER = "INIOT00000009";

    /**
     * Each case is named after its screen class, which is parameter index 1 of the row.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static List<Object[]> screens() {
        // Columns are the Selected_Device code, the screen ScanBTSN is expected to open, and the
        // device serial. The serial must be a decimal number because it is parsed with
        // Long.parseLong to derive the MAC.
        return Arrays.asList(new Object[][]{
                {1, WHSmartTagAssociation.class, "40000303"},
                {2, WHFFMBAssociation.class, "70000404"},
                {3, WHGBR1Association.class, "70000505"},
                {4, WHFFXAssociation.class, "70000606"},
                {5, WHFFM2BBAssociation.class, "70000707"},
                {9, WHFFXYAssociation.class, "70000808"},
                {12, WHFDEx2Association.class, "70000909"},
                {13, WHSmartTrackAON4GAssociation.class, "40000404"},
                {14, WHPencilVisionAssociation.class, "60000202"},
                {16, WHFDEx2V2Association.class, "70001010"},
                {17, WHGMC43Association.class, "70001111"},
                {18, WHFDEx3Association.class, "70001212"},
        });
    }

    private final int deviceCode;
    private final Class<? extends Activity> screen;
    private final String serial;

    @Rule
    public final TestEnv.Session session = new TestEnv.Session();

    /**
     * The argument order must match the column order of each row in screens().
     */
    public FamilyAssociationTest(int deviceCode, Class<? extends Activity> screen, String serial) {
        this.deviceCode = deviceCode;
        this.screen = screen;
        this.serial = serial;
    }

    @Before
    public void setUp() {
        // The association check below compares associatedBy with this same TestEnv.USER, so
        // signing in as anyone else fails it.
        TestEnv.signIn(TestEnv.USER, TestEnv.PASSWORD);
    }

    @Test
    public void associatesThroughItsScreen() {
        Intent extras = new Intent(TestEnv.app(), ScanBTSN.class).putExtra("Selected_Device", deviceCode)
                .putExtra("extra_tech_id", COOLER).putExtra("choose_what_to_scan", true);
        ScanBTSN scan = Robolectric.buildActivity(ScanBTSN.class, extras).setup().get();
        TestEnv.enterManually(scan, R.id.btnEnterManuallyBarcode, serial);
        // The wait's result is not asserted; the next line relies on ScanBTSN having started an
        // activity by now.
        TestEnv.advanceUntil(scan::isFinishing, 2000);
        // Starting the screen from ScanBTSN's own intent hands it exactly the extras the app
        // passed along.
        Activity association = TestEnv.start(screen, TestEnv.startedBy(scan));
        if (screen == WHPencilVisionAssociation.class) {
            // A camera asks the user to confirm the gyro calibration before the association is saved.
            assertTrue("calibration asked", TestEnv.advanceUntil(() -> TestEnv.dialogSaying("Gyroscope") != null, 30000));
            TestEnv.press(TestEnv.dialogSaying("Gyroscope"), DialogInterface.BUTTON_POSITIVE);
        }
        assertTrue("association uploaded", TestEnv.advanceUntil(() ->
                TestEnv.dialogSaying("associated successfully") != null, 30000));
        // Confirming the success dialog is what makes the screen start ScanCoolerSN, which the
        // next line checks.
        TestEnv.press(TestEnv.dialogSaying("associated successfully"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(ScanCoolerSN.class.getName(), TestEnv.startedBy(association).getComponent().getClassName());

        // For example, serial "70000404" is parsed to a long, turned into a MAC and upper-cased;
        // that same string keys both the whitelist query and the scan.
        String mac = Utils.getMacFormat(Utils.getSerialToMac(Long.parseLong(serial))).toUpperCase();
        // The server may hold other associations, so one matching this cooler and user is enough.
        assertTrue("server holds the association", session.server().associations().stream()
                .anyMatch(a -> a.coolerId.equals(COOLER) && TestEnv.USER.equals(a.associatedBy)));
        assertFalse(session.server().unassignedSerials().contains(serial));
        // Exactly one whitelist row is expected, so a duplicate save or a missing save both fail.
        assertEquals(1, new SqLiteWhiteListDeviceModel().load(association, "MacAddress = ?", new String[]{mac}).size());

        Map<String, String> device = readDevice(mac);
        assertEquals("false", device.get("deepSleep"));
        assertEquals("1", device.get("enable_eddystone_beacon_url"));
        // The type's heartbeat (15) replaces the device's own; the Smart Track AON 4G chain has no heartbeat step.
        assertEquals(screen == WHSmartTrackAON4GAssociation.class ? "30" : "15", device.get("periodic_interval_in_minutes"));
        // The Pencil Vision device is not checked for an advertised cooler id.
        if (screen != WHPencilVisionAssociation.class) {
            assertEquals(COOLER, device.get("coolerId"));
        }
        if (screen == WHSmartTagAssociation.class) {
            // The server's URL has a long host: it is cut so that the domain code still fits.
            assertEquals("https://www.warehouse-coole.com", device.get("eddystone_url"));
        }
    }

    /**
     * Finds the device by a scan, connects with its password as the app does and reads its
     * configuration (READ_CONFIGURATION_PARAMETER, the frame switches of READ_EDDYSTONE 01 01 and
     * its URL, 04 01) and its advertised cooler id and deep-sleep state.
     */
    private static Map<String, String> readDevice(String mac) {
        Map<String, String> values = new HashMap<>();
        SmartDevice device = TestEnv.scanFor(mac);
        assertNotNull("device found", device);
        // The proxy answers every callback method with null and only records onCommandData. From
        // that call it takes each row in args[1] as Title → Data, so a later row with the same
        // title overwrites an earlier one.
        SmartDeviceCallback onDevice = (SmartDeviceCallback) Proxy.newProxyInstance(SmartDeviceCallback.class.getClassLoader(),
                new Class<?>[]{SmartDeviceCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onCommandData")) {
                        for (CommandDataModel row : (List<CommandDataModel>) args[1]) values.put(row.Title, row.Data);
                    }
                    return null;
                });
        SmartDeviceManager manager = new SmartDeviceManager(TestEnv.app(), onDevice, true);
        // The password is derived from the MAC with the same Utils.getBLEPassword call, so the
        // connection is made the way the app makes it.
        device.setPassword(Utils.getBLEPassword(TestEnv.app(), mac, null));
        manager.connect(device);
        // The connection wait is not asserted; a failed connection shows up later as missing keys.
        TestEnv.advanceUntil(manager::isConnected, 5000);
        manager.sendCommand(Commands.READ_CONFIGURATION_PARAMETER, null);
        manager.sendCommand(Commands.READ_EDDYSTONE, new byte[]{1, 1});
        manager.sendCommand(Commands.READ_EDDYSTONE, new byte[]{4, 1});
        // The wait ends when enable_ibeacon and eddystone_url have both arrived, or after 5 s. A
        // key that never arrives stays absent, so the caller's assertEquals sees null.
        TestEnv.advanceUntil(() -> values.containsKey("enable_ibeacon") && values.containsKey("eddystone_url"), 5000);
        // The manager is released before the scanned SmartDevice is read, since cooler id and deep
        // sleep come from the scan's advertised data, not from the connection.
        manager.onDestroy();
        values.put("coolerId", device.getCoolerId());
        // Boolean.toString gives "true" or "false", the strings the caller compares against.
        values.put("deepSleep", Boolean.toString(device.isInDeepSleep()));
        return values;
    }
}
