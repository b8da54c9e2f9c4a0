package com.selberex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lelibrary.androidlelibrary.sqlite.SqLiteDeviceCommand;
import com.selberex.warehouseapp.coolerstatus.SmartDeviceDetails;
import com.selberex.warehouseapp.dfu.DfuService;
import com.selberex.warehouseapp.ffasetting.ChangeFDESettingV2;
import com.selberex.warehouseapp.ffasetting.ChangeFFASetting1;
import com.selberex.warehouseapp.ffasetting.ScanCoolerOrTechId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import no.nordicsemi.android.dfu.DfuBaseService;
import warehouseserver.WarehouseServer;

/**
 * Check Cooler Status (advertised status, Connect with remote commands and current data, firmware
 * update) and Change Controller Settings (FFA and FDE controllers), from home's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class CoolerStatusTest {

    private WarehouseServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.startServer();
        TestEnv.initWorkManager();
        localBroadcastsToThisApp();
    }

    @After
    public void tearDown() {
        TestEnv.tearDown(server);
    }

    /** FFX 70000202 on cooler T0007 advertises an open door, one alarm, 228 V and 5 °C. */
    @Test
    public void advertisedStatusShown() {
        SmartDeviceDetails details = open(lookUp(R.id.btnCheckCoolerStatus, "T0007"), SmartDeviceDetails.class);
        assertTrue(waitFor(() -> text(details, R.id.txtDoorStatus).equals("Open"), 5));
        assertEquals("Device Found 00:00:04:2C:1E:4A", text(details, R.id.txtCurrentStatus));
        assertEquals("1 (Review)", text(details, R.id.txtAlarmStatus));
        assertEquals("228V", text(details, R.id.txtVoltage));
        assertEquals("5 \u00B0C", text(details, R.id.txtCabinetTemp));

        TestEnv.click(details, R.id.txtAlarmStatus);
        RecyclerView alarms = ShadowDialog.getLatestDialog().findViewById(R.id.alarmStatusList);
        alarms.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        alarms.layout(0, 0, 800, 4000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < alarms.getChildCount(); i++) {
            TextView name = alarms.getChildAt(i).findViewById(R.id.txtItemName);
            if (name != null) {
                rows.append(name.getText()).append('=')
                        .append(((TextView) alarms.getChildAt(i).findViewById(R.id.txtItemValue)).getText()).append(';');
            }
        }
        assertTrue(rows.toString(), rows.toString().contains("Door Status=Yes;Door Alarm=No;"));
    }

    /**
     * SmartTag 40000101 (T0001) has a remote command waiting on the server (ERASE_EVENT_DATA):
     * Connect runs it, reads the current sensor data and uploads the result.
     */
    @Test
    public void connectRunsRemoteCommandsReadsCurrentDataAndUploads() {
        SmartDeviceDetails details = open(lookUp(R.id.btnCheckCoolerStatus, "T0001"), SmartDeviceDetails.class);
        assertTrue(waitFor(() -> text(details, R.id.txtCurrentStatus).startsWith("Device Found"), 5));
        assertEquals("4 \u00B0C", text(details, R.id.txtCabinetTemp));
        assertEquals(1, new SqLiteDeviceCommand().count(details));

        TestEnv.click(details, R.id.btnFWStatus);
        assertTrue(waitFor(() -> new SqLiteDeviceCommand().count(details) == 0, 30));
        assertEquals("4\u00B0C", text(details, R.id.txtCabinetTemp));
        WarehouseServer.Upload upload = server.uploads().get(server.uploads().size() - 1);
        assertEquals("commandResults", upload.kind);
        assertTrue(new String(upload.data, StandardCharsets.UTF_8).contains(
                "{\"Command\":\"ERASE_EVENT_DATA\",\"StatusId\":1,\"Data\":\"Success\""));
    }

    /**
     * SmartTag 40000909 (T0013) runs firmware 1.20 of 1.3: tapping the firmware status puts it in
     * DFU mode and starts Nordic's DfuService; when the service reports completion, the new
     * version is uploaded.
     */
    @Test
    public void firmwareStatusTapStartsDfuAndReportsNewVersion() {
        SmartDeviceDetails details = open(lookUp(R.id.btnCheckCoolerStatus, "T0013"), SmartDeviceDetails.class);
        assertTrue(waitFor(() -> text(details, R.id.txtCurrentStatus).startsWith("Device Found"), 5));
        TestEnv.click(details, R.id.btnFWStatus);
        assertTrue(waitFor(() -> text(details, R.id.txtFWStatus).equals("1.20") && !server.uploads().isEmpty(), 20));

        TestEnv.click(details, R.id.txtFWStatus);
        assertTrue(waitFor(() -> shadowOf(TestEnv.app()).peekNextStartedService() != null, 30));
        Intent service = shadowOf(TestEnv.app()).getNextStartedService();
        assertEquals(DfuService.class.getName(), service.getComponent().getClassName());
        assertEquals("00:00:02:62:5D:8D", service.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));

        LocalBroadcastManager.getInstance(TestEnv.app()).sendBroadcast(new Intent(DfuBaseService.BROADCAST_PROGRESS)
                .putExtra(DfuBaseService.EXTRA_DATA, DfuBaseService.PROGRESS_COMPLETED)
                .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, "00:00:02:62:5D:8D"));
        assertTrue(waitFor(() -> "1.3".equals(server.firmwareOf("00:00:02:62:5D:8D")), 10));
        assertEquals("DFU Successful", message(TestEnv.shownDialog()));
    }

    /** FFMB 70000101 (T0006): dnI 4.0 → -2.5 is written, the device restarted and the change uploaded. */
    @Test
    public void ffaParameterChangeWrittenAndUploaded() {
        ChangeFFASetting1 settings = open(lookUp(R.id.btnChangeFFASetting, "T0006"), ChangeFFASetting1.class);
        assertTrue(waitFor(() -> text(settings, R.id.etDNI).equals("4.0"), 10));
        TestEnv.click(settings, R.id.txtDNILabel);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.etParameterValue)).setText("-2.5");
        edit.findViewById(R.id.btnSet).performClick();
        TestEnv.click(settings, R.id.btnSaveSettings);
        assertTrue(waitFor(() -> TestEnv.shownDialog() != null, 20));
        assertEquals("Results are uploaded successfully.", message(TestEnv.shownDialog()));
        String uploaded = new String(server.uploads().get(server.uploads().size() - 1).data, StandardCharsets.UTF_8);
        assertTrue(uploaded, uploaded.contains("{\"OldValue\":[{\"dnI\":\"4.0\"")
                && uploaded.contains("{\"UpdatedValue\":[{\"dnI\":\"-2.5\""));

        ChangeFFASetting1 again = Robolectric.buildActivity(ChangeFFASetting1.class, settings.getIntent()).setup().get();
        assertTrue(waitFor(() -> !text(again, R.id.etDNI).isEmpty(), 10));
        assertEquals("-2.5", text(again, R.id.etDNI));
    }

    /** FDE 70000303 (T0008): the cut-in value in normal mode is stepped up twice, 4.0 → 4.2. */
    @Test
    public void fdeParameterStepped() {
        ChangeFDESettingV2 settings = open(lookUp(R.id.btnChangeFFASetting, "T0008"), ChangeFDESettingV2.class);
        assertTrue(waitFor(() -> settings.findViewById(R.id.fdeParameterGroup).getVisibility() == View.VISIBLE, 20));
        assertEquals("4.0", text(settings, R.id.txtCivValue));
        TestEnv.click(settings, R.id.btnCivIncrease);
        TestEnv.click(settings, R.id.btnCivIncrease);
        TestEnv.click(settings, R.id.btnDone);
        assertTrue(waitFor(() -> TestEnv.shownDialog() != null, 20));
        assertEquals("Values are successfully updated.", message(TestEnv.shownDialog()));

        ChangeFDESettingV2 again = Robolectric.buildActivity(ChangeFDESettingV2.class, settings.getIntent()).setup().get();
        assertTrue(waitFor(() -> again.findViewById(R.id.fdeParameterGroup).getVisibility() == View.VISIBLE, 20));
        assertEquals("4.2", text(again, R.id.txtCivValue));
    }

    /** An unknown technical id is refused by the server; a SmartTag has no controller settings. */
    @Test
    public void lookupRefusals() {
        ChooseActionActivity home = home();
        ScanCoolerOrTechId unknown = lookUp(home, R.id.btnCheckCoolerStatus, "T9999");
        assertTrue(waitFor(() -> TestEnv.shownDialog() != null, 10));
        assertTrue(message(TestEnv.shownDialog()).contains("T9999"));
        assertNull(TestEnv.startedBy(unknown));
        TestEnv.shownDialog().dismiss();

        ScanCoolerOrTechId smartTag = lookUp(home, R.id.btnChangeFFASetting, "T0001");
        chooseFirstDevice();
        assertEquals("SMARTTAG4G device type is not supported.", message(TestEnv.shownDialog()));
        assertNull(TestEnv.startedBy(smartTag));
    }

    /**
     * LocalBroadcastManager keeps one instance per class loader, made with the application of the
     * run's first test, and hands that application to its receivers (FirmwareUploadReceiver casts
     * it to WarehouseApp); it is pointed at this test's application.
     */
    private static void localBroadcastsToThisApp() throws ReflectiveOperationException {
        Field appContext = LocalBroadcastManager.class.getDeclaredField("mAppContext");
        appContext.setAccessible(true);
        appContext.set(LocalBroadcastManager.getInstance(TestEnv.app()), TestEnv.app());
    }

    /** Signs in; returns the home screen. */
    private static ChooseActionActivity home() {
        LoginActivity login = TestEnv.signIn(TestEnv.USER, TestEnv.PASSWORD);
        return Robolectric.buildActivity(ChooseActionActivity.class, TestEnv.startedBy(login)).setup().get();
    }

    /** Signs in, taps the home button and types the technical id into the lookup screen. */
    private static ScanCoolerOrTechId lookUp(int homeButton, String technicalId) {
        return lookUp(home(), homeButton, technicalId);
    }

    /** Taps the home button and types the technical id into the lookup screen. */
    private static ScanCoolerOrTechId lookUp(ChooseActionActivity home, int homeButton, String technicalId) {
        TestEnv.click(home, homeButton);
        ScanCoolerOrTechId scan = Robolectric.buildActivity(ScanCoolerOrTechId.class, TestEnv.startedBy(home)).setup().get();
        TestEnv.click(scan, R.id.btnEnterManually);
        Dialog entry = ShadowDialog.getLatestDialog();
        ((TextView) entry.findViewById(R.id.edt_SerialNumber)).setText(technicalId);
        entry.findViewById(R.id.btnSave).performClick();
        return scan;
    }

    /** Waits for the cooler's device list and picks its first device. */
    private static void chooseFirstDevice() {
        assertTrue(waitFor(() -> TestEnv.shownDialog() != null && TestEnv.shownDialog().findViewById(R.id.deviceList) != null, 10));
        ListView devices = TestEnv.shownDialog().findViewById(R.id.deviceList);
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        waitFor(() -> false, 1);
    }

    /** Picks the first device of the lookup and returns the screen it opens. */
    private static <T extends Activity> T open(ScanCoolerOrTechId scan, Class<T> screen) {
        chooseFirstDevice();
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null, 10);
        Intent next = TestEnv.startedBy(scan);
        assertNotNull("device screen opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Lets the main looper's clock run on, 50 ms at a time (scans, device replies, command delays),
     * giving the server's threads real time between steps, until the condition holds or the clock
     * has run the given seconds.
     */
    private static boolean waitFor(BooleanSupplier condition, int seconds) {
        for (int i = 0; i < seconds * 20 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String message(Dialog dialog) {
        assertNotNull("a dialog", dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
