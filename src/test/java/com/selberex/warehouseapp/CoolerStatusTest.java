package com.selberex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lelibrary.androidlelibrary.sqlite.SqLiteDeviceCommand;
import com.selberex.warehouseapp.coolerstatus.SmartDeviceDetails;
import com.selberex.warehouseapp.ffasetting.ChangeFDESettingV2;
import com.selberex.warehouseapp.ffasetting.ChangeFDESettingV3;
import com.selberex.warehouseapp.ffasetting.ChangeFFASetting1;
import com.selberex.warehouseapp.ffasetting.ParameterField;
import com.selberex.warehouseapp.ffasetting.ScanCoolerOrTechId;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import warehouseserver.WarehouseServer;

/**
 * Check Cooler Status (advertised status, Connect with remote commands and current data, firmware
 * update) and Change Controller Settings (FFA and FDE controllers), from home's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class CoolerStatusTest {

    @Rule
    public final TestEnv.Session session = new TestEnv.Session();

    /** FFX 70000202 on cooler T0007 advertises an open door, one alarm, 228 V and 5 °C. */
    @Test
    public void advertisedStatusShown() {
        SmartDeviceDetails details = open(lookUp(R.id.btnCheckCoolerStatus, "T0007"), SmartDeviceDetails.class);
        assertTrue(TestEnv.advanceUntil(() -> TestEnv.text(details, R.id.txtDoorStatus).equals("Open"), 5000));
        assertEquals("Device Found 00:00:04:2C:1E:4A", TestEnv.text(details, R.id.txtCurrentStatus));
        assertEquals("1 (Review)", TestEnv.text(details, R.id.txtAlarmStatus));
        assertEquals("228V", TestEnv.text(details, R.id.txtVoltage));
        assertEquals("5 \u00B0C", TestEnv.text(details, R.id.txtCabinetTemp));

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
        assertTrue(TestEnv.advanceUntil(() -> TestEnv.text(details, R.id.txtCurrentStatus).startsWith("Device Found"), 5000));
        assertEquals("4 \u00B0C", TestEnv.text(details, R.id.txtCabinetTemp));
        assertEquals(1, new SqLiteDeviceCommand().count(details));

        TestEnv.click(details, R.id.btnFWStatus);
        assertTrue(TestEnv.advanceUntil(() -> new SqLiteDeviceCommand().count(details) == 0, 30000));
        assertEquals("4\u00B0C", TestEnv.text(details, R.id.txtCabinetTemp));
        WarehouseServer.Upload upload = lastUpload();
        assertEquals("commandResults", upload.kind);
        assertTrue(new String(upload.data, StandardCharsets.UTF_8).contains(
                "{\"Command\":\"ERASE_EVENT_DATA\",\"StatusId\":1,\"Data\":\"Success\""));
    }

    /**
     * SmartTag 40000909 (T0013) runs firmware 1.20 of 1.3: tapping the firmware status puts it in
     * DFU mode, Nordic's DfuService sends the stored 1.3 image to its bootloader, and the new
     * version is uploaded; the device then runs 1.30.
     */
    @Test
    public void firmwareStatusTapUpdatesTheFirmwareAndReportsNewVersion() {
        SmartDeviceDetails details = open(lookUp(R.id.btnCheckCoolerStatus, "T0013"), SmartDeviceDetails.class);
        assertTrue(TestEnv.advanceUntil(() -> TestEnv.text(details, R.id.txtCurrentStatus).startsWith("Device Found"), 5000));
        TestEnv.click(details, R.id.btnFWStatus);
        assertTrue(TestEnv.advanceUntil(() -> TestEnv.text(details, R.id.txtFWStatus).equals("1.20")
                && !session.server().uploads().isEmpty(), 20000));

        TestEnv.click(details, R.id.txtFWStatus);
        assertTrue(TestEnv.advanceUntil(() -> shadowOf(TestEnv.app()).peekNextStartedService() != null, 30000));
        assertTrue(TestEnv.realTimeUntil(() -> "1.3".equals(session.server().firmwareOf("00:00:02:62:5D:8D")), 30000));
        assertEquals("DFU Successful", TestEnv.message(TestEnv.shownDialog()));
        assertEquals(130, TestEnv.scanFor("00:00:02:62:5D:8D").getFirmwareVersion());
    }

    /** FFMB 70000101 (T0006): dnI 4.0 → -2.5 is written, the device restarted and the change uploaded. */
    @Test
    public void ffaParameterChangeWrittenAndUploaded() {
        ChangeFFASetting1 settings = open(lookUp(R.id.btnChangeFFASetting, "T0006"), ChangeFFASetting1.class);
        assertTrue(TestEnv.advanceUntil(() -> TestEnv.text(settings, R.id.etDNI).equals("4.0"), 10000));
        TestEnv.click(settings, R.id.txtDNILabel);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.etParameterValue)).setText("-2.5");
        edit.findViewById(R.id.btnSet).performClick();
        TestEnv.click(settings, R.id.btnSaveSettings);
        assertTrue(TestEnv.advanceUntil(() -> TestEnv.shownDialog() != null, 20000));
        assertEquals("Results are uploaded successfully.", TestEnv.message(TestEnv.shownDialog()));
        String uploaded = new String(lastUpload().data, StandardCharsets.UTF_8);
        assertTrue(uploaded, uploaded.contains("{\"OldValue\":[{\"dnI\":\"4.0\"")
                && uploaded.contains("{\"UpdatedValue\":[{\"dnI\":\"-2.5\""));

        ChangeFFASetting1 again = Robolectric.buildActivity(ChangeFFASetting1.class, settings.getIntent()).setup().get();
        assertTrue(TestEnv.advanceUntil(() -> !TestEnv.text(again, R.id.etDNI).isEmpty(), 10000));
        assertEquals("-2.5", TestEnv.text(again, R.id.etDNI));
    }

    /** FFMB 70000101 (T0006): L0 reads on; switched off and saved, it reads back off. */
    @Test
    public void ffaL0SwitchedOffIsWritten() {
        ChangeFFASetting1 settings = open(lookUp(R.id.btnChangeFFASetting, "T0006"), ChangeFFASetting1.class);
        assertTrue(TestEnv.advanceUntil(() -> TestEnv.text(settings, R.id.etDNI).equals("4.0"), 10000));
        CompoundButton l0 = settings.findViewById(R.id.switchL0);
        assertTrue(l0.isChecked());
        l0.performClick();
        TestEnv.click(settings, R.id.btnSaveSettings);
        assertTrue(TestEnv.advanceUntil(() -> TestEnv.shownDialog() != null, 20000));
        assertEquals("Results are uploaded successfully.", TestEnv.message(TestEnv.shownDialog()));

        ChangeFFASetting1 again = Robolectric.buildActivity(ChangeFFASetting1.class, settings.getIntent()).setup().get();
        assertTrue(TestEnv.advanceUntil(() -> !TestEnv.text(again, R.id.etDNI).isEmpty(), 10000));
        assertFalse(((CompoundButton) again.findViewById(R.id.switchL0)).isChecked());
    }

    /** FDE 70000303 (T0008): the cut-in value in normal mode is stepped up twice, 4.0 → 4.2. */
    @Test
    public void fdeParameterStepped() throws Exception {
        assertEquals("4.2", cutInSteppedUp(2));
    }

    /**
     * FDE 70000303 (T0008): the cut-in value is stepped up three times, 4.0 → 4.3 (a sum of 0.1
     * steps that is no exact 4.3 as a float).
     */
    @Test
    public void fdeThreeStepsWrittenAndReadBack() throws Exception {
        assertEquals("4.3", cutInSteppedUp(3));
    }

    /**
     * Opens T0008's FDE settings (cut-in 4.0), presses cut-in + {@code presses} times and Done,
     * checks the success message and returns the cut-in value read on a new visit. Done has to
     * return: a watchdog stops the test's thread (the main looper's) if it is still in Done after
     * 10 s.
     */
    private String cutInSteppedUp(int presses) throws InterruptedException {
        ChangeFDESettingV2 settings = open(lookUp(R.id.btnChangeFFASetting, "T0008"), ChangeFDESettingV2.class);
        assertTrue(TestEnv.advanceUntil(() ->
                settings.findViewById(R.id.fdeParameterGroup).getVisibility() == View.VISIBLE, 20000));
        assertEquals("4.0", TestEnv.text(settings, R.id.txtCivValue));
        for (int i = 0; i < presses; i++) {
            TestEnv.click(settings, R.id.btnCivIncrease);
        }
        Thread main = Thread.currentThread();
        CountDownLatch doneReturned = new CountDownLatch(1);
        Thread watchdog = new Thread(() -> {
            try {
                if (!doneReturned.await(10, TimeUnit.SECONDS)) main.stop();
            } catch (InterruptedException ignored) {
            }
        });
        watchdog.start();
        try {
            TestEnv.click(settings, R.id.btnDone);
        } catch (ThreadDeath stopped) {
            throw new AssertionError("Done still running after 10 s");
        } finally {
            doneReturned.countDown();
            watchdog.join();
        }
        assertTrue(TestEnv.advanceUntil(() -> TestEnv.shownDialog() != null, 20000));
        assertEquals("Values are successfully updated.", TestEnv.message(TestEnv.shownDialog()));

        ChangeFDESettingV2 again = Robolectric.buildActivity(ChangeFDESettingV2.class, settings.getIntent()).setup().get();
        assertTrue(TestEnv.advanceUntil(() ->
                again.findViewById(R.id.fdeParameterGroup).getVisibility() == View.VISIBLE, 20000));
        return TestEnv.text(again, R.id.txtCivValue);
    }

    /** FDEx3 70001313 (T0014): the temperature parameters are labelled with the controller's unit once it is found. */
    @Test
    public void fdeV3TemperatureLabelsCarryTheUnit() {
        ChangeFDESettingV3 settings = open(lookUp(R.id.btnChangeFFASetting, "T0014"), ChangeFDESettingV3.class);
        ParameterField defrostStart = settings.findViewById(R.id.layoutDSP);
        assertTrue(defrostStart.getParameterName(), TestEnv.advanceUntil(() ->
                !defrostStart.getParameterName().contains("null"), 20000));
        assertEquals("Defrost start temperature (°C)", defrostStart.getParameterName());
        assertEquals("Cut IN value in Normal mode (°C)", ((ParameterField) settings.findViewById(R.id.layoutCIN)).getParameterName());
    }

    /** An unknown technical id is refused by the server; a SmartTag has no controller settings. */
    @Test
    public void lookupRefusals() {
        ChooseActionActivity home = TestEnv.home();
        ScanCoolerOrTechId unknown = lookUp(home, R.id.btnCheckCoolerStatus, "T9999");
        assertTrue(TestEnv.advanceUntil(() -> TestEnv.shownDialog() != null, 10000));
        assertTrue(TestEnv.message(TestEnv.shownDialog()).contains("T9999"));
        assertNull(TestEnv.startedBy(unknown));
        TestEnv.shownDialog().dismiss();

        ScanCoolerOrTechId smartTag = lookUp(home, R.id.btnChangeFFASetting, "T0001");
        TestEnv.chooseFirstDevice();
        assertEquals("SMARTTAG4G device type is not supported.", TestEnv.message(TestEnv.shownDialog()));
        assertNull(TestEnv.startedBy(smartTag));
    }

    /** The server's newest upload. */
    private WarehouseServer.Upload lastUpload() {
        List<WarehouseServer.Upload> uploads = session.server().uploads();
        return uploads.get(uploads.size() - 1);
    }

    /** Signs in, taps the home button and types the technical id into the lookup screen. */
    private static ScanCoolerOrTechId lookUp(int homeButton, String technicalId) {
        return lookUp(TestEnv.home(), homeButton, technicalId);
    }

    /** Taps the home button and types the technical id into the lookup screen. */
    private static ScanCoolerOrTechId lookUp(ChooseActionActivity home, int homeButton, String technicalId) {
        TestEnv.click(home, homeButton);
        ScanCoolerOrTechId scan = TestEnv.start(ScanCoolerOrTechId.class, TestEnv.startedBy(home));
        TestEnv.enterManually(scan, R.id.btnEnterManually, technicalId);
        return scan;
    }

    /** Picks the first device of the lookup and returns the screen it opens. */
    private static <T extends Activity> T open(ScanCoolerOrTechId scan, Class<T> screen) {
        TestEnv.chooseFirstDevice();
        TestEnv.advanceUntil(() -> shadowOf(scan).peekNextStartedActivity() != null, 10000);
        return TestEnv.start(screen, TestEnv.startedBy(scan));
    }
}
