package com.selberex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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

import com.lelibrary.androidlelibrary.ble.BluetoothLeScanner;
import com.lelibrary.androidlelibrary.ble.ScanType;
import com.lelibrary.androidlelibrary.ble.ScannerCallback;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import no.nordicsemi.android.dfu.DfuBaseService;
import warehouseserver.WarehouseServer;

/**
 * Association of a device with a cooler from home's Association button (WHSetting, device
 * selection, cooler SN, BT SN, the family screen), its firmware update, the GMC5 association
 * through the server, the upload of waiting associations and the association logs.
 */
@RunWith(RobolectricTestRunner.class)
public class AssociationTest {

    private static final String AON_MAC = "00:00:02:62:5B:F9";
    private WarehouseServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.startServer();
        TestEnv.initWorkManager();
    }

    @After
    public void tearDown() {
        TestEnv.tearDown(server);
    }

    @Test
    public void smartTagAonIsConfiguredStoredUploadedAndListed() {
        Activity family = typeSerial(openScanBtSn(R.id.radioButtonSmartTagAon, "INIOT00000009"), "40000505");
        assertTrue(family instanceof WHSmartTagAONAssociation);
        assertTrue("associated", advanceUntil(() -> dialogSaying("associated successfully") != null, 60000));
        press(dialogSaying("associated successfully"), DialogInterface.BUTTON_POSITIVE);
        Activity scanCooler = next(family);
        assertTrue(scanCooler instanceof ScanCoolerSN);
        assertEquals(10, scanCooler.getIntent().getIntExtra("Selected_Device", 0));

        assertTrue(server.associations().stream().anyMatch(a -> a.coolerId.equals("INIOT00000009") && "tech1".equals(a.associatedBy)));
        assertFalse(server.unassignedSerials().contains("40000505"));
        assertTrue("nothing waits", new SqLiteAssignedDeviceModel().list(family).isEmpty());
        assertTrue(new SqLiteUnassignedDeviceModel().load(family, "MacAddress = ?", new String[]{AON_MAC}).isEmpty());
        assertEquals("the device holds its cooler", "INIOT00000009", advertisedCoolerId(AON_MAC));

        shadowOf(scanCooler).clickMenuItem(R.id.action_success_association_info);
        Activity successes = next(scanCooler);
        assertTrue(successes instanceof WHSuccessAssociationInfo);
        String shown = texts(successes.getWindow().getDecorView());
        assertTrue(shown, shown.contains("INIOT00000009") && shown.contains("40000505"));
    }

    @Test
    public void serialsAssociatedElsewhereOrInvalidAreRefused() {
        Activity scanBtSn = openScanBtSn(R.id.radioButtonSmartTagAon, "INIOT00000010");
        // 40000202 is associated with INIOT00000002 at the server, so it is no unassigned device.
        enterSerial(scanBtSn, "40000202");
        assertNotNull(dialogSaying("not available for association"));
        enterSerial(scanBtSn, "12AB");
        assertNotNull(dialogSaying("Serial Number is not valid"));
        assertNull(shadowOf(scanBtSn).peekNextStartedActivity());
    }

    @Test
    public void newerFirmwareStartsTheUpdateAndAssociationGoesOnWhenItFails() {
        Activity family = typeSerial(openScanBtSn(R.id.radioButtonSmartTagAon, "INIOT00000011"), "40000707");
        assertTrue("DFU service started", advanceUntil(() -> shadowOf(TestEnv.app()).peekNextStartedService() != null, 20000));
        Intent dfu = shadowOf(TestEnv.app()).getNextStartedService();
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        assertEquals("00:00:02:62:5C:C3", dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        File zip = new File(dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH));
        assertEquals("SmartTagAON_2_04.zip", zip.getName());
        assertTrue(zip.length() > 0);

        // No real bootloader answers here: the update times out and the screen offers Retry/Close.
        ShadowLooper.idleMainLooper(41, TimeUnit.SECONDS);
        AlertDialog failed = dialogSaying("Unable to connect");
        assertNotNull(failed);
        press(failed, DialogInterface.BUTTON_NEGATIVE);
        assertTrue("associated", advanceUntil(() -> dialogSaying("associated successfully") != null, 60000));
        assertTrue(server.associations().stream().anyMatch(a -> a.coolerId.equals("INIOT00000011")));
    }

    @Test
    public void gmc5IsAssociatedThroughTheServer() {
        Activity gmc5 = openScanBtSn(R.id.radioButtonSollatekGMC5, "INIOT00000012");
        assertTrue(gmc5 instanceof GMC5SmartDeviceSNScan);
        enterSerial(gmc5, "5999999999");
        assertTrue(advanceUntil(() -> dialogSaying("Invalid Tag Id") != null, 10000));
        enterSerial(gmc5, "5000000001");
        assertTrue(advanceUntil(() -> dialogSaying("associated successfully") != null, 10000));
        assertTrue(server.associations().stream().anyMatch(a -> a.coolerId.equals("INIOT00000012")));
        assertFalse(server.unassignedSerials().contains("5000000001"));
        press(dialogSaying("associated successfully"), DialogInterface.BUTTON_POSITIVE);
        Activity scanCooler = next(gmc5);
        assertEquals(11, scanCooler.getIntent().getIntExtra("Selected_Device", 0));

        shadowOf(scanCooler).clickMenuItem(R.id.action_association_overview);
        Activity overview = next(scanCooler);
        assertTrue(overview instanceof WHAssociationOverview);
        String shown = texts(overview.getWindow().getDecorView());
        assertTrue(shown, shown.contains("OK1") && shown.contains("Fail0"));
    }

    @Test
    public void offlineAssociationsWaitAndAreUploadedFromTheUploadScreen() {
        Activity scanBtSn = openScanBtSn(R.id.radioButtonSmartTagAon, "INIOT00000009");
        ConnectivityManager connectivity = (ConnectivityManager) TestEnv.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity home = associateOffline(typeSerial(scanBtSn, "40000505"));
        // INIOT00000099 is a cooler of another client: the server will refuse this one.
        Activity singleCam = typeSerial(fromSelection(home, R.id.radioButtonSingleCamVision, "INIOT00000099"), "60000303");
        assertTrue(advanceUntil(() -> dialogSaying("Gyroscope has to be calibrated") != null, 60000));
        press(dialogSaying("Gyroscope has to be calibrated"), DialogInterface.BUTTON_POSITIVE);
        home = associateOffline(singleCam);
        assertEquals(2, new SqLiteAssignedDeviceModel().list(home).size());
        assertTrue(server.associations().stream().noneMatch(a -> a.coolerId.matches("INIOT000000(09|99)")));
        // A device that waits is refused for another cooler.
        enterSerial(fromSelection(home, R.id.radioButtonSmartTagAon, "INIOT00000012"), "40000505");
        assertNotNull(dialogSaying("already associated"));

        // Back online, the association home asks to upload what waits.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        Activity selection = Robolectric.buildActivity(WHDeviceSelection.class).setup().get();
        press(dialogSaying("upload Association data"), DialogInterface.BUTTON_POSITIVE);
        Activity upload = next(selection);
        assertTrue(upload instanceof WHUploadAssociationData);
        assertTrue(advanceUntil(() -> dialogSaying("Not all Association data") != null, 10000));
        assertEquals("1", ((TextView) upload.findViewById(R.id.txtUploadedAssociatedDeviceCount)).getText().toString());
        assertEquals("1", ((TextView) upload.findViewById(R.id.txtFailToUploadAssociationDeviceCount)).getText().toString());
        assertTrue(new SqLiteAssignedDeviceModel().list(upload).isEmpty());
        assertTrue(server.associations().stream().anyMatch(a -> a.coolerId.equals("INIOT00000009")));
        assertTrue(server.associations().stream().noneMatch(a -> a.coolerId.equals("INIOT00000099")));
        assertEquals("the refused device is unassigned again", 1,
                new SqLiteUnassignedDeviceModel().load(upload, "MacAddress = ?", new String[]{"00:00:03:93:88:2F"}).size());

        TestEnv.click(upload, R.id.btnFailAssociationView);
        Activity failures = next(upload);
        assertTrue(failures instanceof WHFailAssociationInfo);
        String shown = texts(failures.getWindow().getDecorView());
        assertTrue(shown, shown.contains("INIOT00000099") && shown.contains("60000303") && !shown.contains("40000505"));
    }

    /** Waits for the family screen's "no internet" error, confirms it and returns the association home it opens. */
    private static Activity associateOffline(Activity family) {
        assertTrue("stored offline", advanceUntil(() -> dialogSaying("check your internet") != null, 60000));
        press(dialogSaying("check your internet"), DialogInterface.BUTTON_POSITIVE);
        return next(family);
    }

    /** Signs in, opens home's Association, picks the family and types the cooler SN; returns the next screen. */
    private static Activity openScanBtSn(int familyRadio, String coolerSn) {
        Activity home = next(TestEnv.signIn(TestEnv.USER, TestEnv.PASSWORD));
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
        TestEnv.click(scanCooler, R.id.btnEnterManually);
        typeInDialog(coolerSn);
        return next(scanCooler);
    }

    /** Types the device's serial on ScanBTSN and returns the family screen it opens. */
    private static Activity typeSerial(Activity scanBtSn, String serial) {
        assertTrue(scanBtSn instanceof ScanBTSN);
        enterSerial(scanBtSn, serial);
        advanceUntil(() -> shadowOf(scanBtSn).peekNextStartedActivity() != null, 2000);
        return next(scanBtSn);
    }

    /** Taps the screen's "enter manually" button and types the serial into its dialog. */
    private static void enterSerial(Activity screen, String serial) {
        TestEnv.click(screen, R.id.btnEnterManuallyBarcode);
        typeInDialog(serial);
    }

    /** Types into the newest dialog's serial field and taps its Save. */
    private static void typeInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        ((TextView) dialog.findViewById(R.id.edt_SerialNumber)).setText(text);
        dialog.findViewById(R.id.btnSave).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The showing alert whose message contains the text (case ignored), or null. */
    private static AlertDialog dialogSaying(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message != null && message.getText().toString().toLowerCase().contains(text.toLowerCase())
                ? (AlertDialog) dialog : null;
    }

    /** Taps a button of the alert and lets the main looper run its listener. */
    private static void press(AlertDialog dialog, int which) {
        assertNotNull("the dialog", dialog);
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Every text shown under the view, concatenated. */
    private static String texts(View view) {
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
        SmartDevice[] found = new SmartDevice[1];
        ScannerCallback onScan = (ScannerCallback) Proxy.newProxyInstance(ScannerCallback.class.getClassLoader(),
                new Class<?>[]{ScannerCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onDeviceFound")) found[0] = (SmartDevice) args[2];
                    return null;
                });
        BluetoothLeScanner scanner = new BluetoothLeScanner("test", onScan, TestEnv.app(), false, false);
        scanner.setSpecificMacAddressForScanning(mac);
        scanner.startScanDevice(5000, true, ScanType.SmartDevices);
        advanceUntil(() -> found[0] != null, 5000);
        scanner.stopScanDeviceWithoutCallback();
        assertNotNull("the device advertises", found[0]);
        return found[0].getCoolerId();
    }

    /** Runs the main looper with its clock moving 50 ms a round until the condition holds. */
    private static boolean advanceUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    /** Creates and shows the activity the given one started last. */
    private static Activity next(Activity activity) {
        Intent intent = TestEnv.startedBy(activity);
        assertNotNull(activity.getClass().getSimpleName() + " started a screen", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
