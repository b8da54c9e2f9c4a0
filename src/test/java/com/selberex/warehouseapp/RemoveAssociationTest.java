/*
 * Drives removal of a device's association through the app's screens, then checks the result on
 * the session's server and in the app's local SQLite tables. One test walks home, Remove
 * Association, a manually entered technical ID, the first device, the Remove button and the log
 * screen. Other tests build the RemoveAssociationActivity intent directly from a JSON DeviceModel,
 * to cover a refused removal and a model with no device type. The upload tests seed one device
 * data row and one BrivotecData row, then run UploadDataActivity with either the session's token
 * or an expired one. Each next screen is created from the intent the previous one started, through
 * the local start helper.
 */
package com.selberex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.insigmainc.thirdpartysdk.brivotec.sqlite.SqLiteBrivotecModel;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.sqlite.SQLiteHelper;
import com.lelibrary.androidlelibrary.sqlite.SqLiteDeviceData;
import com.lelibrary.androidlelibrary.sqlite.SqLiteUnassignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseRemoveAssociationLog;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWhiteListDeviceModel;
import com.selberex.warehouseapp.data.RemoveAssociationActivity;
import com.selberex.warehouseapp.data.ScanTechnicalID;
import com.selberex.warehouseapp.logs.RemoveAssociationLogActivity;
import com.selberex.warehouseapp.model.DeviceModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import warehouseserver.WarehouseServer;

/**
 * Remove an association (home, technical ID, device list, Remove), its log, and Upload Data.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAssociationTest {

    /**
     * The MAC of T0001's device, 40000101: it is looked up in the unassigned and whitelist tables
     * after removal and reused as the MAC of the seeded device data row.
     */
    private static final String MAC = "00:00:02:62:5A:65";

    @Rule
    public final TestEnv.Session session = new TestEnv.Session();

    @Test
    public void removesAssociationFromHomeAndLogsIt() {
        ChooseActionActivity home = TestEnv.home();
        TestEnv.click(home, R.id.btnRemoveAssociation);
        // The scan screen is built from the intent the home screen started, not from a new one, so
        // it gets whatever extras home put on it.
        ScanTechnicalID scan = start(ScanTechnicalID.class, TestEnv.startedBy(home));

        TestEnv.enterManually(scan, R.id.btnEnterManually, "T0001");
        TestEnv.chooseFirstDevice();

        RemoveAssociationActivity remove = start(RemoveAssociationActivity.class, TestEnv.startedBy(scan));
        // The removal screen must show the serial of the device chosen for T0001 before anything
        // is removed.
        assertEquals("40000101", TestEnv.text(remove, R.id.txtSmartDeviceSN));
        removesT0001sDevice(remove);
        // After removal, the local tables must hold the MAC exactly once among unassigned devices
        // and no longer in the whitelist.
        assertEquals(1, new SqLiteUnassignedDeviceModel().load(remove, "MacAddress = ?", new String[]{MAC}).size());
        assertTrue(new SqLiteWhiteListDeviceModel().load(remove, "MacAddress = ?", new String[]{MAC}).isEmpty());

        TestEnv.click(remove, R.id.btnScanNewCooler);
        ScanTechnicalID next = start(ScanTechnicalID.class, TestEnv.startedBy(remove));
        // The log screen is opened from the options menu of the new scan screen reached through
        // Scan New Cooler.
        shadowOf(next).clickMenuItem(R.id.menuRemoveAssociationLog);
        RemoveAssociationLogActivity logs = start(RemoveAssociationLogActivity.class, TestEnv.startedBy(next));
        ExpandableListView list = logs.findViewById(R.id.removeAssociationLogDetailList);
        // The first child of the first group of the expandable log list holds the newest removal
        // record.
        SqLiteWarehouseRemoveAssociationLog log = (SqLiteWarehouseRemoveAssociationLog) list.getExpandableListAdapter().getChild(0, 0);
        assertEquals("INIOT00000001", log.getWarehouseCoolerSN());
        // Status 1 marks the accepted removal; the refused removal in the next test is logged with
        // status 0.
        assertEquals(1, log.getWarehouseStatus());
    }

    @Test
    public void refusedRemovalIsLoggedAndChangesNothing() {
        TestEnv.home();
        // 40000303 is unassigned, so the server refuses to remove it from a cooler.
        DeviceModel model = new Gson().fromJson("{\"SmartDeviceSerialNumber\":\"40000303\",\"SmartDeviceMacAddress\":"
                + "\"00:00:02:62:5B:2F\",\"SmartDeviceType\":\"SmartTag3G\",\"TechnicalIdentificationNumber\":\"T0009\","
                + "\"CoolerSerialNumber\":\"INIOT00000009\"}", DeviceModel.class);
        // Skips the scan flow and hands the screen its device directly under the extra key it
        // reads.
        Intent intent = new Intent(TestEnv.app(), RemoveAssociationActivity.class).putExtra("extra_device_model", model);
        RemoveAssociationActivity remove = start(RemoveAssociationActivity.class, intent);
        // The server's association count is taken before the attempt, so the refusal can be shown
        // to leave it unchanged.
        int associations = session.server().associations().size();
        TestEnv.click(remove, R.id.btnRemoveAssociation);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for a dialog other than the confirmation, which is the server's answer.
        assertTrue("answer shown", TestEnv.idleUntilDialogAfter(confirm));
        assertTrue(TestEnv.message(ShadowDialog.getLatestDialog()).contains("is not associated"));

        // The Remove button staying visible shows the screen did not switch to its removed state.
        assertEquals(View.VISIBLE, remove.findViewById(R.id.btnRemoveAssociation).getVisibility());
        assertEquals(associations, session.server().associations().size());
        // The log row is read with raw SQL by serial; status 0 records the refusal, and
        // moveToFirst fails the test when no row was written.
        try (Cursor cursor = SQLiteHelper.getWritableDatabaseInstance(remove).rawQuery(
                "SELECT WarehouseStatus FROM WarehouseRemoveAssociationLog WHERE WarehouseSmartDeviceSN = ?", new String[]{"40000303"})) {
            assertTrue(cursor.moveToFirst());
            assertEquals(0, cursor.getInt(0));
        }
    }

    /** A device model without a smart device type (the server may send none) is removed by its MAC. */
    @Test
    public void deviceWithoutTypeIsRemovedByMac() {
        TestEnv.home();
        // The JSON leaves out SmartDeviceType, so the removal has only the MAC and serial to go
        // on.
        DeviceModel model = new Gson().fromJson("{\"SmartDeviceSerialNumber\":\"40000101\",\"SmartDeviceMacAddress\":"
                + "\"" + MAC + "\",\"TechnicalIdentificationNumber\":\"T0001\",\"CoolerSerialNumber\":\"INIOT00000001\"}",
                DeviceModel.class);
        Intent intent = new Intent(TestEnv.app(), RemoveAssociationActivity.class).putExtra("extra_device_model", model);
        removesT0001sDevice(start(RemoveAssociationActivity.class, intent));
    }

    /** Taps Remove Association and confirms; 40000101 leaves INIOT00000001 and is unassigned on the server. */
    private void removesT0001sDevice(RemoveAssociationActivity remove) {
        TestEnv.click(remove, R.id.btnRemoveAssociation);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Success is judged by the no-longer-associated group becoming visible, waited for up to
        // 10000 ms.
        assertTrue("removed", TestEnv.idleUntil(() ->
                remove.findViewById(R.id.noLongerAssociatedGroup).getVisibility() == View.VISIBLE, 10000));

        // No association on the server may still name cooler INIOT00000001, and the device's
        // serial must be among the unassigned ones.
        assertTrue(session.server().associations().stream().noneMatch(a -> a.coolerId.equals("INIOT00000001")));
        assertTrue(session.server().unassignedSerials().contains("40000101"));
    }

    @Test
    public void uploadDataSendsWaitingDeviceAndThirdPartyData() {
        ChooseActionActivity home = TestEnv.home();
        // Three bytes of device data; the server-side check below compares only the upload
        // payload's tail against them.
        byte[] deviceBytes = {0x10, 0x20, 0x30};
        // Text bytes in the platform charset stand for the third-party reading and are expected
        // back byte for byte.
        byte[] brivotecBytes = "T=4.5;H=60".getBytes();
        addWaitingData(deviceBytes, brivotecBytes);

        shadowOf(home).clickMenuItem(R.id.menuUploadOfflineData);
        UploadDataActivity upload = start(UploadDataActivity.class, TestEnv.startedBy(home));
        // The upload counts as done only when both the device data table and the Brivotec table
        // are empty.
        assertTrue("uploaded", TestEnv.idleUntil(() -> new SqLiteDeviceData().list(upload).isEmpty()
                && new SqLiteBrivotecModel().list(upload).isEmpty(), 10000));
        assertTrue("success shown", TestEnv.idleUntil(() ->
                TestEnv.text(upload, R.id.txtStatusMessage).equals("All data was uploaded successfully"), 5000));

        WarehouseServer.Upload data = find("deviceData");
        assertEquals(TestEnv.USER, data.userName);
        // Bytes before index 7 of the uploaded payload are skipped; a 10-byte payload gives
        // copyOfRange(data, 7, 10), its last 3 bytes, which must equal deviceBytes.
        assertTrue(Arrays.equals(deviceBytes, Arrays.copyOfRange(data.data, 7, data.data.length)));
        // The third-party upload's token and user name arrive RSA-encrypted and are read with the
        // server's key.
        WarehouseServer.Upload thirdParty = find("thirdPartyData");
        assertEquals(TestEnv.USER, thirdParty.userName);
        // The parameter must arrive as the string "1" for the encrypted user name and token to be
        // read with the server's key.
        assertEquals("1", thirdParty.params.get("isEncrypted"));
        // The MAC here is the one written into the BrivotecData row by addWaitingData.
        assertEquals("AA:BB:CC:00:00:01", thirdParty.params.get("MacAddress"));
        assertTrue(Arrays.equals(brivotecBytes, thirdParty.data));
    }

    @Test
    public void uploadWithExpiredSessionKeepsDataAndAsksForLogin() {
        ChooseActionActivity home = TestEnv.home();
        addWaitingData(new byte[]{1}, new byte[]{2});
        // Overwrites the stored token, so the server rejects the upload as an expired session.
        SPreferences.setBdToken(home, "expired");

        // Started directly rather than from the menu; the screen begins uploading on its own.
        UploadDataActivity upload = start(UploadDataActivity.class, new Intent(home, UploadDataActivity.class));
        assertTrue("session expired", TestEnv.idleUntil(() ->
                TestEnv.text(upload, R.id.txtStatusMessage).equals("Session expired, please login again"), 10000));
        // This dialog is the androidx AlertDialog; BUTTON_POSITIVE is taken from the framework
        // class, and both name the same DialogInterface constant.
        TestEnv.press((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        TestEnv.idle(50);
        // Confirming the dialog must start LoginActivity.
        assertEquals(LoginActivity.class.getName(), TestEnv.startedBy(upload).getComponent().getClassName());
        // Neither waiting row may be deleted, and the server must have received no upload of any
        // kind.
        assertEquals(1, new SqLiteDeviceData().list(upload).size());
        assertEquals(1, new SqLiteBrivotecModel().list(upload).size());
        assertTrue(session.server().uploads().isEmpty());
    }

    /** Creates and shows the screen from the intent that started it and lets its first work post back. */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Created through TestEnv, then given 100 ms of idling so work the screen posts while
        // starting has run before the caller asserts.
        T activity = TestEnv.start(type, intent);
        TestEnv.idle(100);
        return activity;
    }

    /**
     * One device data row and one Brivotec row waiting for upload, as the BLE library and the
     * third-party SDK (not part of the app) leave them.
     */
    private static void addWaitingData(byte[] deviceBytes, byte[] brivotecBytes) {
        // The device data row is saved through its own model with the test MAC.
        SqLiteDeviceData deviceData = new SqLiteDeviceData();
        deviceData.setMacAddress(MAC);
        deviceData.setData(deviceBytes);
        deviceData.save(TestEnv.app());
        new SqLiteBrivotecModel().list(TestEnv.app());
        // The Brivotec row is inserted with raw SQL into BrivotecData, with only its MacAddress
        // and Data columns set.
        ContentValues row = new ContentValues();
        row.put("MacAddress", "AA:BB:CC:00:00:01");
        row.put("Data", brivotecBytes);
        SQLiteHelper.getWritableDatabaseInstance(TestEnv.app()).insert("BrivotecData", null, row);
    }

    private WarehouseServer.Upload find(String kind) {
        // Takes the first recorded upload of the given kind; with none, the AssertionError fails
        // the test and names the missing kind.
        return session.server().uploads().stream().filter(u -> kind.equals(u.kind)).findFirst()
                .orElseThrow(() -> new AssertionError("no " + kind + " upload"));
    }
}
