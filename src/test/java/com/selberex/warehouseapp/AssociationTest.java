/*
 * Robolectric tests that drive the association screens as a user would, through TestEnv helpers,
 * and check the outcome in three places: the records of session.server(), the app's SQLite tables
 * of waiting and unassigned devices, and what a device advertises in a scan. openScanBtSn and
 * fromSelection walk home, WHSetting, WHDeviceSelection and ScanCoolerSN to the family's serial
 * scan; next turns the intent a screen started into a created activity, so each screen runs in the
 * order the app starts them. The private helpers assert each step, so a wrong screen fails the
 * test where it happens.
 */
package com.selberex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.sqlite.SqLiteAssignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteUnassignedDeviceModel;
import com.selberex.warehouseapp.association.ScanBTSN;
import com.selberex.warehouseapp.association.ScanCoolerSN;
import com.selberex.warehouseapp.association.WHDeviceSelection;
import com.selberex.warehouseapp.association.WHSetting;
import com.selberex.warehouseapp.association.WHSmartTagAONAssociation;
import com.selberex.warehouseapp.association.WHUploadAssociationData;
import com.selberex.warehouseapp.association.gmcfive.GMC5SmartDeviceSNScan;
import com.selberex.warehouseapp.dfu.DfuService;
import com.selberex.warehouseapp.logs.WHAssociationOverview;
import com.selberex.warehouseapp.logs.WHFailAssociationInfo;
import com.selberex.warehouseapp.logs.WHSuccessAssociationInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * Association of a device with a cooler from home's Association button (WHSetting, device
 * selection, cooler SN, BT SN, the family screen), its firmware update, the GMC5 association
 * through the server, the upload of waiting associations and the association logs.
 */
@RunWith(RobolectricTestRunner.class)
public class AssociationTest {

    /**
     * MAC of the SmartTagAON with serial 40000505; used to look it up in the unassigned table and
     * in a scan.
     */
    private static final String AON_MAC = "00:00:02:62:5B:F9";
    /**
     * MAC of the SmartTagAON with serial 40000707, scanned after the firmware update tests to read
     * its version.
     */
    private static final String DFU_MAC = "00:00:02:62:5C:C3";

    @Rule
    public final TestEnv.Session session = new TestEnv.Session();

    @Test
    public void smartTagAonIsConfiguredStoredUploadedAndListed() {
        Activity family = typeSerial(openScanBtSn(R.id.radioButtonSmartTagAon, "INIOT00000009"), "40000505");
        assertTrue(family instanceof WHSmartTagAONAssociation);
        assertTrue("associated", TestEnv.advanceUntil(() -> TestEnv.dialogSaying("associated successfully") != null, 60000));
        TestEnv.press(TestEnv.dialogSaying("associated successfully"), DialogInterface.BUTTON_POSITIVE);
        Activity scanCooler = next(family);
        assertTrue(scanCooler instanceof ScanCoolerSN);
        // The family screen goes back to the cooler scan carrying the family's code in
        // Selected_Device: 10 here, 11 for GMC5 below.
        assertEquals(10, scanCooler.getIntent().getIntExtra("Selected_Device", 0));

        assertTrue(session.server().associations().stream()
                .anyMatch(a -> a.coolerId.equals("INIOT00000009") && "tech1".equals(a.associatedBy)));
        assertFalse(session.server().unassignedSerials().contains("40000505"));
        // Associated online, so nothing remains in the waiting table and the device has left the
        // unassigned table.
        assertTrue("nothing waits", new SqLiteAssignedDeviceModel().list(family).isEmpty());
        assertTrue(new SqLiteUnassignedDeviceModel().load(family, "MacAddress = ?", new String[]{AON_MAC}).isEmpty());
        assertEquals("the device holds its cooler", "INIOT00000009", advertisedCoolerId(AON_MAC));

        // The success log opens from ScanCoolerSN's options menu.
        shadowOf(scanCooler).clickMenuItem(R.id.action_success_association_info);
        Activity successes = next(scanCooler);
        assertTrue(successes instanceof WHSuccessAssociationInfo);
        String shown = texts(successes.getWindow().getDecorView());
        // texts joins all strings without separators, so these are substring checks on the whole
        // screen.
        assertTrue(shown, shown.contains("INIOT00000009") && shown.contains("40000505"));
    }

    @Test
    public void serialsAssociatedElsewhereOrInvalidAreRefused() {
        Activity scanBtSn = openScanBtSn(R.id.radioButtonSmartTagAon, "INIOT00000010");
        // 40000202 is associated with INIOT00000002 at the server, so it is no unassigned device.
        TestEnv.enterManually(scanBtSn, R.id.btnEnterManuallyBarcode, "40000202");
        assertNotNull(TestEnv.dialogSaying("not available for association"));
        TestEnv.enterManually(scanBtSn, R.id.btnEnterManuallyBarcode, "12AB");
        // 12AB is refused for its form, before any server lookup, as the dialog says.
        assertNotNull(TestEnv.dialogSaying("Serial Number is not valid"));
        // No screen was started, so the flow stayed on ScanBTSN after both refusals.
        assertNull(shadowOf(scanBtSn).peekNextStartedActivity());
    }

    /**
     * SmartTagAON 40000707 runs 2.00 of 2.04: the screen sends the stored 2.04 image to its
     * bootloader (Nordic's DfuService), then associates the device, which runs 2.04.
     */
    @Test
    public void newerFirmwareIsUpdatedBeforeTheAssociation() {
        typeSerial(openScanBtSn(R.id.radioButtonSmartTagAon, "INIOT00000011"), "40000707");
        assertTrue("DFU service started", TestEnv.advanceUntil(() ->
                shadowOf(TestEnv.app()).peekNextStartedService() != null, 20000));
        // peekNextStartedService reads the started service without removing it, so the waiting
        // check above and this line see the same intent.
        Intent dfu = shadowOf(TestEnv.app()).peekNextStartedService();
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        // Only the file name is compared, so the test does not depend on where the image is
        // stored.
        assertEquals("SmartTagAON_2_04.zip", new File(dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)).getName());
        // A one-element array lets the anonymous listener set the flag that the wait below reads.
        boolean[] completed = new boolean[1];
        DfuServiceListenerHelper.registerProgressListener(TestEnv.app(), new DfuProgressListenerAdapter() {
            @Override
            public void onDfuCompleted(String deviceAddress) {
                completed[0] = true;
            }
        });
        assertTrue("updated", TestEnv.realTimeUntil(() -> completed[0], 30000));
        assertTrue("associated", TestEnv.advanceUntil(() -> TestEnv.dialogSaying("associated successfully") != null, 60000));
        assertTrue(session.server().associations().stream().anyMatch(a -> a.coolerId.equals("INIOT00000011")));
        // The version reads as 204 for 2.04 in this scan.
        assertEquals(204, TestEnv.scanFor(DFU_MAC).getFirmwareVersion());
    }

    @Test
    public void associationGoesOnWhenTheFirmwareUpdateFails() {
        DfuHost.enabled = false; // the bootloader never answers
        typeSerial(openScanBtSn(R.id.radioButtonSmartTagAon, "INIOT00000011"), "40000707");
        assertTrue("DFU service started", TestEnv.advanceUntil(() ->
                shadowOf(TestEnv.app()).peekNextStartedService() != null, 20000));
        // Moves the main looper's clock 41 seconds ahead so the screen's failure after the silent
        // bootloader is shown as a dialog.
        ShadowLooper.idleMainLooper(41, TimeUnit.SECONDS);
        AlertDialog failed = TestEnv.dialogSaying("Unable to connect");
        assertNotNull(failed);
        // The negative button goes on with the association without the update, so the device keeps
        // version 200.
        TestEnv.press(failed, DialogInterface.BUTTON_NEGATIVE);
        assertTrue("associated", TestEnv.advanceUntil(() -> TestEnv.dialogSaying("associated successfully") != null, 60000));
        assertTrue(session.server().associations().stream().anyMatch(a -> a.coolerId.equals("INIOT00000011")));
        assertEquals(200, TestEnv.scanFor(DFU_MAC).getFirmwareVersion());
    }

    @Test
    public void gmc5IsAssociatedThroughTheServer() {
        Activity gmc5 = openScanBtSn(R.id.radioButtonSollatekGMC5, "INIOT00000012");
        assertTrue(gmc5 instanceof GMC5SmartDeviceSNScan);
        TestEnv.enterManually(gmc5, R.id.btnEnterManuallyBarcode, "5999999999");
        // 5999999999 is refused as an invalid tag before the valid serial below is tried.
        assertTrue(TestEnv.advanceUntil(() -> TestEnv.dialogSaying("Invalid Tag Id") != null, 10000));
        TestEnv.enterManually(gmc5, R.id.btnEnterManuallyBarcode, "5000000001");
        assertTrue(TestEnv.advanceUntil(() -> TestEnv.dialogSaying("associated successfully") != null, 10000));
        assertTrue(session.server().associations().stream().anyMatch(a -> a.coolerId.equals("INIOT00000012")));
        assertFalse(session.server().unassignedSerials().contains("5000000001"));
        TestEnv.press(TestEnv.dialogSaying("associated successfully"), DialogInterface.BUTTON_POSITIVE);
        Activity scanCooler = next(gmc5);
        assertEquals(11, scanCooler.getIntent().getIntExtra("Selected_Device", 0));

        shadowOf(scanCooler).clickMenuItem(R.id.action_association_overview);
        Activity overview = next(scanCooler);
        assertTrue(overview instanceof WHAssociationOverview);
        String shown = texts(overview.getWindow().getDecorView());
        // Labels and counts are joined without separators: OK1 is one success, Fail0 is no
        // failure.
        assertTrue(shown, shown.contains("OK1") && shown.contains("Fail0"));
    }

    @Test
    public void offlineAssociationsWaitAndAreUploadedFromTheUploadScreen() {
        Activity scanBtSn = openScanBtSn(R.id.radioButtonSmartTagAon, "INIOT00000009");
        ConnectivityManager connectivity = (ConnectivityManager) TestEnv.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the app treats itself as offline; the saved info is restored
        // below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity home = associateOffline(typeSerial(scanBtSn, "40000505"));
        // INIOT00000099 is a cooler of another client: the server will refuse this one.
        Activity singleCam = typeSerial(fromSelection(home, R.id.radioButtonSingleCamVision, "INIOT00000099"), "60000303");
        // This family asks for gyroscope calibration first; the offline error only follows once
        // that dialog is confirmed.
        assertTrue(TestEnv.advanceUntil(() -> TestEnv.dialogSaying("Gyroscope has to be calibrated") != null, 60000));
        TestEnv.press(TestEnv.dialogSaying("Gyroscope has to be calibrated"), DialogInterface.BUTTON_POSITIVE);
        home = associateOffline(singleCam);
        // Both associations wait in the local table and neither has reached the server.
        assertEquals(2, new SqLiteAssignedDeviceModel().list(home).size());
        assertTrue(session.server().associations().stream().noneMatch(a -> a.coolerId.matches("INIOT000000(09|99)")));
        // A device that waits is refused for another cooler.
        TestEnv.enterManually(fromSelection(home, R.id.radioButtonSmartTagAon, "INIOT00000012"),
                R.id.btnEnterManuallyBarcode, "40000505");
        // The device waiting for upload is refused for a different cooler.
        assertNotNull(TestEnv.dialogSaying("already associated"));

        // Back online, the association home asks to upload what waits.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // A fresh device selection is built after going online, so its creation sees the waiting
        // data and offers the upload.
        Activity selection = Robolectric.buildActivity(WHDeviceSelection.class).setup().get();
        TestEnv.press(TestEnv.dialogSaying("upload Association data"), DialogInterface.BUTTON_POSITIVE);
        Activity upload = next(selection);
        assertTrue(upload instanceof WHUploadAssociationData);
        assertTrue(TestEnv.advanceUntil(() -> TestEnv.dialogSaying("Not all Association data") != null, 10000));
        // One association was taken and one refused, matching the two stored above.
        assertEquals("1", TestEnv.text(upload, R.id.txtUploadedAssociatedDeviceCount));
        assertEquals("1", TestEnv.text(upload, R.id.txtFailToUploadAssociationDeviceCount));
        // The waiting table is emptied of both, the refused one included.
        assertTrue(new SqLiteAssignedDeviceModel().list(upload).isEmpty());
        assertTrue(session.server().associations().stream().anyMatch(a -> a.coolerId.equals("INIOT00000009")));
        assertTrue(session.server().associations().stream().noneMatch(a -> a.coolerId.equals("INIOT00000099")));
        assertEquals("the refused device is unassigned again", 1,
                new SqLiteUnassignedDeviceModel().load(upload, "MacAddress = ?", new String[]{"00:00:03:93:88:2F"}).size());

        TestEnv.click(upload, R.id.btnFailAssociationView);
        Activity failures = next(upload);
        assertTrue(failures instanceof WHFailAssociationInfo);
        String shown = texts(failures.getWindow().getDecorView());
        // Only the refused association is listed; the accepted 40000505 must not appear.
        assertTrue(shown, shown.contains("INIOT00000099") && shown.contains("60000303") && !shown.contains("40000505"));
    }

    /** Waits for the family screen's "no internet" error, confirms it and returns the association home it opens. */
    private static Activity associateOffline(Activity family) {
        // Offline, the family screen ends in this error instead of the success dialog.
        assertTrue("stored offline", TestEnv.advanceUntil(() -> TestEnv.dialogSaying("check your internet") != null, 60000));
        TestEnv.press(TestEnv.dialogSaying("check your internet"), DialogInterface.BUTTON_POSITIVE);
        return next(family);
    }

    /** Signs in, opens home's Association, picks the family and types the cooler SN; returns the next screen. */
    private static Activity openScanBtSn(int familyRadio, String coolerSn) {
        Activity home = TestEnv.home();
        TestEnv.click(home, R.id.btnAssociation);
        Activity setting = next(home);
        assertTrue(setting instanceof WHSetting);
        TestEnv.click(setting, R.id.btnNext);
        return fromSelection(next(setting), familyRadio, coolerSn);
    }

    /** On the device selection, picks the family, starts and types the cooler SN; returns the next screen. */
    private static Activity fromSelection(Activity selection, int familyRadio, String coolerSn) {
        assertTrue(selection instanceof WHDeviceSelection);
        ((RadioButton) selection.findViewById(familyRadio)).setChecked(true);
        TestEnv.click(selection, R.id.btnStart);
        Activity scanCooler = next(selection);
        assertTrue(scanCooler instanceof ScanCoolerSN);
        TestEnv.enterManually(scanCooler, R.id.btnEnterManually, coolerSn);
        return next(scanCooler);
    }

    /** Types the device's serial on ScanBTSN and returns the family screen it opens. */
    private static Activity typeSerial(Activity scanBtSn, String serial) {
        assertTrue(scanBtSn instanceof ScanBTSN);
        TestEnv.enterManually(scanBtSn, R.id.btnEnterManuallyBarcode, serial);
        // The wait's result is not asserted here; next fails the test if no screen was started.
        TestEnv.advanceUntil(() -> shadowOf(scanBtSn).peekNextStartedActivity() != null, 2000);
        return next(scanBtSn);
    }

    /** Every text shown under the view, concatenated. */
    private static String texts(View view) {
        // Collects depth-first, parent text before children, with nothing between the pieces.
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The cooler id the device with this MAC advertises, from a scan as the app makes it. */
    private static String advertisedCoolerId(String mac) {
        SmartDevice found = TestEnv.scanFor(mac);
        assertNotNull("the device advertises", found);
        return found.getCoolerId();
    }

    /** Creates and shows the activity the given one started last. */
    private static Activity next(Activity activity) {
        // startedBy gives the last intent the activity started; null fails the assertion below.
        Intent intent = TestEnv.startedBy(activity);
        assertNotNull(activity.getClass().getSimpleName() + " started a screen", intent);
        try {
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Built with the started intent so extras such as Selected_Device reach the new
            // screen.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception so callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
