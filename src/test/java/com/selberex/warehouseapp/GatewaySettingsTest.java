package com.selberex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.selberex.warehouseapp.gateways.GatewayCoolerBarcode;
import com.selberex.warehouseapp.gateways.GatewaySettings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import warehouseserver.WarehouseServer;

/**
 * Gateway settings: from home, a cooler is looked up, its gateway chosen, and the gateway's APN is
 * read, changed on the device (in chunks) and read back; an unknown cooler and a device that is no
 * gateway are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewaySettingsTest {

    private WarehouseServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.startServer();
        TestEnv.initWorkManager();
        // GPS on: the settings screen scans only then.
        LocationManager location = (LocationManager) TestEnv.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        TestEnv.tearDown(server);
    }

    @Test
    public void gatewayApnIsChangedAndReadBack() {
        Activity lookup = openLookup();
        typeCoolerSn(lookup, "INIOT00000004");
        Intent settings = pickDevice(lookup);
        assertEquals(GatewaySettings.class.getName(), settings.getComponent().getClassName());

        ActivityController<GatewaySettings> first = Robolectric.buildActivity(GatewaySettings.class, settings).setup();
        TextView apn = first.get().findViewById(R.id.txtAPNValue);
        assertTrue("APN and URL read", runUntil(() -> text(first.get(), R.id.txtURLValue).length() > 0, 20000));
        assertEquals("stock.apn.example", apn.getText().toString());
        assertEquals("https://gateway.example.com/ingest", text(first.get(), R.id.txtURLValue));

        // 23 characters: a header and two chunks.
        apn.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.edtInputValue)).setText("m2m.gateway-apn.example");
        ((android.app.AlertDialog) edit).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("written", runUntil(() -> text(first.get(), R.id.txtCurrentStatus)
                .equals("Selected values are updated successfully"), 20000));

        // Back, confirmed, leads home.
        first.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestEnv.idle(50);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.idle(50);
        assertEquals(ChooseActionActivity.class.getName(), TestEnv.startedBy(first.get()).getComponent().getClassName());
        first.pause().stop().destroy();

        // A new visit reads the APN back from the device.
        GatewaySettings second = Robolectric.buildActivity(GatewaySettings.class, settings).setup().get();
        assertTrue("read back", runUntil(() -> text(second, R.id.txtURLValue).length() > 0, 20000));
        assertEquals("m2m.gateway-apn.example", text(second, R.id.txtAPNValue));
    }

    @Test
    public void unknownCoolerAndNonGatewayDeviceAreRefused() {
        Activity lookup = openLookup();
        typeCoolerSn(lookup, "INIOT00000777");
        assertEquals("COOLER SN INIOT00000777 DOES NOT EXISTS IN PORTAL", latestMessage().toUpperCase());
        assertNull(TestEnv.startedBy(lookup));

        // INIOT00000001 holds a smart tag only.
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        typeCoolerSn(lookup, "INIOT00000001");
        assertNull(pickDevice(lookup));
        assertEquals("SMARTTAG4G device type is not supported.", latestMessage());
    }

    /** Signs in, taps home's Gateway Settings and picks "Cooler SN"; returns the lookup screen. */
    private static Activity openLookup() {
        Activity home = Robolectric.buildActivity(ChooseActionActivity.class,
                TestEnv.startedBy(TestEnv.signIn(TestEnv.USER, TestEnv.PASSWORD))).setup().get();
        TestEnv.click(home, R.id.btnGatewaySettings);
        Intent intent = TestEnv.startedBy(home);
        assertEquals(GatewayCoolerBarcode.class.getName(), intent.getComponent().getClassName());
        Activity lookup = Robolectric.buildActivity(GatewayCoolerBarcode.class, intent).setup().get();
        TestEnv.click(lookup, R.id.rdCoolerSN);
        return lookup;
    }

    /** Types the cooler SN by hand and waits for the server's answer (a dialog). */
    private static void typeCoolerSn(Activity lookup, String coolerSn) {
        TestEnv.click(lookup, R.id.btnEnterManually);
        Dialog typing = ShadowDialog.getLatestDialog();
        ((TextView) typing.findViewById(R.id.edt_SerialNumber)).setText(coolerSn);
        typing.findViewById(R.id.btnSave).performClick();
        assertTrue("server answered", TestEnv.idleUntil(() -> ShadowDialog.getLatestDialog() != typing
                && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof com.selberex.warehouseapp.util.ProgressHelper), 10000));
    }

    /** Taps the first device of the device list dialog; returns the screen it started, or null. */
    private static Intent pickDevice(Activity lookup) {
        ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.deviceList);
        assertTrue("device listed", devices.getCount() > 0);
        devices.performItemClick(null, 0, 0);
        TestEnv.idle(50);
        return TestEnv.startedBy(lookup);
    }

    private static String latestMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Lets the main looper's clock run in steps of 50 ms (the device's replies and the screen's
     * delays are timed) until the condition holds, at most {@code millis} of simulated time.
     */
    private static boolean runUntil(BooleanSupplier condition, long millis) {
        for (long elapsed = 0; elapsed < millis && !condition.getAsBoolean(); elapsed += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return condition.getAsBoolean();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
