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
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selberex.warehouseapp.gateways.GatewayCoolerBarcode;
import com.selberex.warehouseapp.gateways.GatewaySettings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Gateway settings: from home, a cooler is looked up, its gateway chosen, and the gateway's APN is
 * read, changed on the device (in chunks) and read back; an unknown cooler and a device that is no
 * gateway are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewaySettingsTest {

    @Rule
    public final TestEnv.Session session = new TestEnv.Session();

    @Before
    public void setUp() {
        // GPS on: the settings screen scans only then.
        LocationManager location = (LocationManager) TestEnv.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void gatewayApnIsChangedAndReadBack() {
        Activity lookup = openLookup();
        typeCoolerSn(lookup, "INIOT00000004");
        Intent settings = pickDevice(lookup);
        assertEquals(GatewaySettings.class.getName(), settings.getComponent().getClassName());

        ActivityController<GatewaySettings> first = Robolectric.buildActivity(GatewaySettings.class, settings).setup();
        TextView apn = first.get().findViewById(R.id.txtAPNValue);
        assertTrue("APN and URL read", TestEnv.advanceUntil(() ->
                TestEnv.text(first.get(), R.id.txtURLValue).length() > 0, 20000));
        assertEquals("stock.apn.example", apn.getText().toString());
        assertEquals("https://gateway.example.com/ingest", TestEnv.text(first.get(), R.id.txtURLValue));

        // 23 characters: a header and two chunks.
        apn.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.edtInputValue)).setText("m2m.gateway-apn.example");
        ((android.app.AlertDialog) edit).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("written", TestEnv.advanceUntil(() -> TestEnv.text(first.get(), R.id.txtCurrentStatus)
                .equals("Selected values are updated successfully"), 20000));

        // Back, confirmed, leads home.
        first.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestEnv.idle(50);
        TestEnv.press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        TestEnv.idle(50);
        assertEquals(ChooseActionActivity.class.getName(), TestEnv.startedBy(first.get()).getComponent().getClassName());
        first.pause().stop().destroy();

        // A new visit reads the APN back from the device.
        GatewaySettings second = Robolectric.buildActivity(GatewaySettings.class, settings).setup().get();
        assertTrue("read back", TestEnv.advanceUntil(() -> TestEnv.text(second, R.id.txtURLValue).length() > 0, 20000));
        assertEquals("m2m.gateway-apn.example", TestEnv.text(second, R.id.txtAPNValue));
    }

    /** A URL of 56 characters goes out in four chunks of up to 17: it is written and read back. */
    @Test
    public void longGatewayUrlIsWrittenAndReadBack() {
        Activity lookup = openLookup();
        typeCoolerSn(lookup, "INIOT00000004");
        Intent settings = pickDevice(lookup);
        ActivityController<GatewaySettings> first = Robolectric.buildActivity(GatewaySettings.class, settings).setup();
        assertTrue("APN and URL read", TestEnv.advanceUntil(() ->
                TestEnv.text(first.get(), R.id.txtURLValue).length() > 0, 20000));

        String url = "https://gateway.example.com/ingest/v2/coolers/telemetry/";
        first.get().findViewById(R.id.txtURLValue).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.edtInputValue)).setText(url);
        ((android.app.AlertDialog) edit).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("written", TestEnv.advanceUntil(() -> TestEnv.text(first.get(), R.id.txtCurrentStatus)
                .equals("Selected values are updated successfully"), 20000));
        first.pause().stop().destroy();

        GatewaySettings second = Robolectric.buildActivity(GatewaySettings.class, settings).setup().get();
        assertTrue("read back", TestEnv.advanceUntil(() -> TestEnv.text(second, R.id.txtURLValue).length() > 0, 20000));
        assertEquals(url, TestEnv.text(second, R.id.txtURLValue));
    }

    @Test
    public void unknownCoolerAndNonGatewayDeviceAreRefused() {
        Activity lookup = openLookup();
        typeCoolerSn(lookup, "INIOT00000777");
        assertEquals("COOLER SN INIOT00000777 DOES NOT EXISTS IN PORTAL",
                TestEnv.message(ShadowDialog.getLatestDialog()).toUpperCase());
        assertNull(TestEnv.startedBy(lookup));

        // INIOT00000001 holds a smart tag only.
        TestEnv.press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        typeCoolerSn(lookup, "INIOT00000001");
        assertNull(pickDevice(lookup));
        assertEquals("SMARTTAG4G device type is not supported.", TestEnv.message(ShadowDialog.getLatestDialog()));
    }

    /** Signs in, taps home's Gateway Settings and picks "Cooler SN"; returns the lookup screen. */
    private static Activity openLookup() {
        ChooseActionActivity home = TestEnv.home();
        TestEnv.click(home, R.id.btnGatewaySettings);
        Activity lookup = TestEnv.start(GatewayCoolerBarcode.class, TestEnv.startedBy(home));
        TestEnv.click(lookup, R.id.rdCoolerSN);
        return lookup;
    }

    /** Types the cooler SN by hand and waits for the server's answer (a dialog). */
    private static void typeCoolerSn(Activity lookup, String coolerSn) {
        Dialog typing = TestEnv.enterManually(lookup, R.id.btnEnterManually, coolerSn);
        assertTrue("server answered", TestEnv.idleUntilDialogAfter(typing));
    }

    /** Taps the first device of the device list dialog; returns the screen it started, or null. */
    private static Intent pickDevice(Activity lookup) {
        TestEnv.chooseFirstDevice();
        TestEnv.idle(50);
        return TestEnv.startedBy(lookup);
    }
}
