/*
 * Signs in, scans nearby devices, taps one by serial and drives the DashboardActivity it opens,
 * checking values the device reports and what it holds after writes. Most tests wait for the
 * dashboard's read chain to fill its fields, change a field through its number dialog, tap Done
 * and then disconnect and reconnect to read the value back. Smart Hub, tracker and beacon tests
 * reach menu reads, the gateway dialog and the iBeacon/Eddystone dialog through the helpers at the
 * end. All waiting goes through TestEnv.advanceUntil with a condition and a time limit, and a
 * condition that is never true is used just to let that time pass. The viewer test checks that the
 * permission refusal stops the dashboard from opening.
 */
package com.selberex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selberex.warehouseapp.advertisement.ScanNearByDevice;
import com.selberex.warehouseapp.connection.DashboardActivity;
import com.selberex.warehouseapp.connection.MainImageActivity;
import com.selberex.warehouseapp.connection.dialog.CommandDataDialog;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Scan NearBy Devices and the device dashboard, from home: a Technician taps a device of the scan
 * list, the dashboard reads its settings, writes a changed one on Done and acts on the device from
 * its menu; a camera's picture is downloaded and shown; other roles may not connect.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanDashboardTest {

    @Rule
    public final TestEnv.Session session = new TestEnv.Session();

    @Test
    public void smartTagSettingsAreReadAndAChangedOneIsWrittenOnDone() {
        // openDashboard returns null when tapping the row starts nothing, so the next line fails
        // with a clear message.
        DashboardActivity dashboard = openDashboard("40000101");
        assertNotNull("dashboard opened", dashboard);
        assertEquals("1.30", TestEnv.fieldValue(dashboard, R.id.firmwareLayout));
        assertEquals("1000", TestEnv.fieldValue(dashboard, R.id.advtFrequencyLayout));
        assertEquals("0", TestEnv.fieldValue(dashboard, R.id.globalTxLayout));
        assertEquals("2", TestEnv.fieldValue(dashboard, R.id.movementGLayout));
        // The energy-saving start and end time reads as "--:--" on this tag; openDashboard waits
        // for this field to be non-empty.
        assertEquals("--:--", TestEnv.fieldValue(dashboard, R.id.energySavingStartEndTimeLayout));

        String before = TestEnv.fieldValue(dashboard, R.id.heartBeatLayout);
        assertNotEquals("", before);
        // Picks a value that differs from the current one: "30" gives "45", and any other value,
        // such as "60", gives "30".
        String after = before.equals("30") ? "45" : "30";
        dashboard.findViewById(R.id.heartBeatLayout).performClick();
        TestEnv.typeInNumberDialog(after);
        // The power-saving advertising interval is written on its own as well.
        String interval = TestEnv.fieldValue(dashboard, R.id.advtFrequencyPowerSavingLayout).equals("4300") ? "4700" : "4300";
        dashboard.findViewById(R.id.advtFrequencyPowerSavingLayout).performClick();
        // The number dialog is kept so the Success check can tell a new dialog from it.
        Dialog number = TestEnv.typeInNumberDialog(interval);
        TestEnv.click(dashboard, R.id.btnDone);
        // Done must lead, within 15000 ms, to a dialog other than the number dialog titled
        // Success.
        assertTrue("written", TestEnv.advanceUntil(() -> ShadowDialog.getLatestDialog() != number
                && "Success".equals(String.valueOf(shadowOf(ShadowDialog.getLatestDialog()).getTitle())), 15000));

        // Reconnect: the read chain shows what the device now holds.
        TestEnv.click(dashboard, R.id.btnConnectDisconnect);
        // The condition is always false, so this only lets 1000 ms pass between disconnect and
        // reconnect.
        TestEnv.advanceUntil(() -> false, 1000);
        TestEnv.click(dashboard, R.id.btnConnectDisconnect);
        ((LayoutConnectionField) dashboard.findViewById(R.id.heartBeatLayout)).setValue("");
        ((LayoutConnectionField) dashboard.findViewById(R.id.advtFrequencyPowerSavingLayout)).setValue("");
        // The wait ends when the heartbeat equals the written value and the interval is non-empty;
        // the interval is then compared on its own.
        assertTrue("read back", TestEnv.advanceUntil(() ->
                after.equals(TestEnv.fieldValue(dashboard, R.id.heartBeatLayout))
                        && !TestEnv.fieldValue(dashboard, R.id.advtFrequencyPowerSavingLayout).isEmpty(), 20000));
        assertEquals(interval, TestEnv.fieldValue(dashboard, R.id.advtFrequencyPowerSavingLayout));
    }

    @Test
    public void readUnreadEventsFromTheCommandsMenuListsThemInTheEventDialog() {
        DashboardActivity dashboard = openDashboard("40000101");
        // Unread events are the current index minus the last read one; for example 12 and 9 give 3
        // events expected in the dialog.
        int unread = Integer.parseInt(TestEnv.fieldValue(dashboard, R.id.currentEventIndexLayout))
                - Integer.parseInt(TestEnv.fieldValue(dashboard, R.id.lastEventIndexLayout));
        assertTrue(unread > 0);
        shadowOf(dashboard).clickMenuItem(R.id.action_read_available_event);
        // A one-element array lets the lambda hand the found list back to the test.
        RecyclerView[] events = new RecyclerView[1];
        assertTrue("events listed", TestEnv.advanceUntil(() -> {
            DialogFragment dialog = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("EventDialog");
            // Either the fragment or its dialog may not exist yet, so each is checked for null
            // before the list view is looked up.
            events[0] = dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().findViewById(R.id.eventRecyclerView);
            return events[0] != null && events[0].getAdapter().getItemCount() > 0;
        }, 15000));
        // The dialog must list exactly the unread events worked out above.
        assertEquals(unread, events[0].getAdapter().getItemCount());
    }

    @Test
    public void aCameraPictureIsTakenDownloadedAndShown() {
        DashboardActivity dashboard = openDashboard("60000101");
        assertEquals("1.05", TestEnv.fieldValue(dashboard, R.id.stmFirmwareLayout));
        shadowOf(dashboard).clickMenuItem(R.id.action_take_image);
        // Lets 2000 ms pass for the picture to be taken before its download is asked for.
        TestEnv.advanceUntil(() -> false, 2000);
        shadowOf(dashboard).clickMenuItem(R.id.action_download_image);
        // The download is done when the dashboard starts the next screen; that intent then creates
        // the image screen.
        assertTrue("image shown", TestEnv.advanceUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null, 15000));
        MainImageActivity image = TestEnv.start(MainImageActivity.class, TestEnv.startedBy(dashboard));
        ImageView picture = image.findViewById(R.id.main_img);
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
        // The shown drawable must be a decoded bitmap 160 pixels wide.
        assertEquals(160, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void smartHubMenuShowsTheHubsDiagnosticsAndWiFiAndResetsItsPingData() {
        // The hub dashboard is created without openDashboard's read-chain wait; 15000 ms of plain
        // time replace it.
        DashboardActivity hub = TestEnv.start(DashboardActivity.class, scanAndTap("50000303"));
        TestEnv.advanceUntil(() -> false, 15000);
        assertEquals("4", diagnostic(hub, R.id.action_get_sh_different_event_index, "Last Uploaded Event Index"));
        assertEquals("12", diagnostic(hub, R.id.action_get_sh_image_index, "Current Image Index"));
        assertEquals("3950", diagnostic(hub, R.id.action_get_power_status_of_sh, "Battery Voltage (mV)"));
        assertEquals("2.10", diagnostic(hub, R.id.action_get_sd_ver_info_data, "SD Card Version"));
        assertEquals("42", diagnostic(hub, R.id.action_get_ping_data, "Ping Count"));
        // After the reset, the ping count read again must be 0.
        shadowOf(hub).clickMenuItem(R.id.action_reset_ping_data);
        TestEnv.advanceUntil(() -> false, 2000);
        assertEquals("0", diagnostic(hub, R.id.action_get_ping_data, "Ping Count"));
        assertEquals("Warehouse-WiFi", diagnostic(hub, R.id.action_get_wifi_ssid, "wifi_ssid"));
        shadowOf(hub).clickMenuItem(R.id.action_set_wifi_ssid);
        // The same input dialog helper types the new Wi-Fi SSID, text as well as numbers.
        TestEnv.typeInNumberDialog("Dock-7");
        TestEnv.advanceUntil(() -> false, 2000);
        assertEquals("Dock-7", diagnostic(hub, R.id.action_get_wifi_ssid, "wifi_ssid"));
        assertEquals("9C41E07B22D5", diagnostic(hub, R.id.action_get_wifi_password, "wifi_password"));
        // After all these menu commands the manager must still be connected.
        assertTrue(((WarehouseApp) hub.getApplication()).getSmartDeviceManager().isConnected());
    }

    @Test
    public void aHubsAdvertisingIntervalChangedBeforeItsSettingsAreReadIsWritten() {
        DashboardActivity hub = TestEnv.start(DashboardActivity.class, scanAndTap("50000303"));
        // Waits only for the connection, not the read chain, so the field below is still empty.
        assertTrue("connected", TestEnv.advanceUntil(() ->
                ((WarehouseApp) hub.getApplication()).getSmartDeviceManager().isConnected(), 10000));
        // The read chain has not yet shown the interval the hub holds.
        assertEquals("", TestEnv.fieldValue(hub, R.id.advtFrequencyLayout));
        hub.findViewById(R.id.advtFrequencyLayout).performClick();
        // The dialog typeInNumberDialog returns is handed on so doneSucceeds can tell it from the
        // answer dialog.
        assertTrue("written", doneSucceeds(hub, TestEnv.typeInNumberDialog("2000")));
        assertEquals("2000", readAgain(hub, R.id.advtFrequencyLayout));
    }

    @Test
    public void aLoweredLastReadEventIndexIsWrittenWhenAllEventsWereRead() {
        DashboardActivity dashboard = openDashboard("40000303");
        // Current and last read event index are equal (8), so every event has been read before the
        // last read index is lowered to 3.
        assertEquals("8", TestEnv.fieldValue(dashboard, R.id.currentEventIndexLayout));
        assertEquals("8", TestEnv.fieldValue(dashboard, R.id.lastEventIndexLayout));
        dashboard.findViewById(R.id.lastEventIndexLayout).performClick();
        assertTrue("written", doneSucceeds(dashboard, TestEnv.typeInNumberDialog("3")));
        assertEquals("3", readAgain(dashboard, R.id.lastEventIndexLayout));
    }

    @Test
    public void aChangedThresholdIsSavedOnATagThatHoldsNoThresholds() {
        DashboardActivity dashboard = openDashboard("40000707");
        // An empty ambient light field after the read chain shows this tag reported no thresholds.
        assertEquals("", TestEnv.fieldValue(dashboard, R.id.ambientLightLayout));
        dashboard.findViewById(R.id.temperatureLayout).performClick();
        assertTrue("saved", doneSucceeds(dashboard, TestEnv.typeInNumberDialog("8")));
    }

    @Test
    public void gatewayParametersOfATrackerAreWrittenOnDone() {
        DashboardActivity tracker = TestEnv.start(DashboardActivity.class, scanAndTap("40000404"));
        // Trackers are also opened without openDashboard; 15000 ms of time stand in for its wait.
        TestEnv.advanceUntil(() -> false, 15000);
        TestEnv.click(tracker, R.id.gatewayMainLayout);
        DialogFragment[] gateway = new DialogFragment[1];
        // The parameters dialog counts as ready when its fragment and dialog exist and no progress
        // dialog fragment remains.
        assertTrue("parameters read", TestEnv.advanceUntil(() -> {
            gateway[0] = (DialogFragment) tracker.getSupportFragmentManager().findFragmentByTag("GatewayParametersDialog");
            return gateway[0] != null && gateway[0].getDialog() != null
                    && tracker.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment") == null;
        }, 20000));
        Dialog parameters = gateway[0].getDialog();
        parameters.findViewById(R.id.gprsIntervalLayout).performClick();
        TestEnv.typeInNumberDialog("45");
        // The event chunk size too: its step, the last a tracker has, then sends a write.
        parameters.findViewById(R.id.eventChunkSizeLayout).performClick();
        TestEnv.typeInNumberDialog("20");
        // Done here belongs to the parameters dialog, not the dashboard, and success is reported
        // by toast rather than a dialog.
        parameters.findViewById(R.id.btnDone).performClick();
        assertTrue("written", TestEnv.advanceUntil(() -> "Values are updated!".equals(ShadowToast.getTextOfLatestToast()), 15000));
    }

    @Test
    public void aLongEddystoneUrlIsWrittenWithItsHostCutBeforeTheDomainCode() {
        DashboardActivity dashboard = openDashboard("40000505");
        urlField(beaconDialog(dashboard)).performClick();
        // The long URL is typed in; when read back its host "warehouse-cooler-one" is cut to the
        // 15 characters "warehouse-coole" while ".com" stays.
        TestEnv.typeInNumberDialog("https://www.warehouse-cooler-one.com");
        beaconDialog(dashboard).findViewById(R.id.btnDone).performClick();
        assertTrue("written", TestEnv.advanceUntil(() -> "Values are updated!".equals(ShadowToast.getTextOfLatestToast()), 15000));
        ((DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("EnergyAndPowerSavingDialog")).dismiss();
        TestEnv.advanceUntil(() -> false, 1000);
        assertEquals("https://www.warehouse-coole.com", urlField(beaconDialog(dashboard)).getValue());
    }

    @Test
    public void aViewerMayNotConnect() {
        // Signs in as a viewer instead of the default user TestEnv.home() uses.
        ScanNearByDevice scan = TestEnv.scanNearBy(TestEnv.home("viewer1", "View@123"));
        TestEnv.scanRow(scan, "40000101").performClick();
        TestEnv.advanceUntil(() -> false, 1000);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertEquals("You do not have the permission to connect this device.", TestEnv.message(refused));
        // The refusal must leave the scan screen without any started screen.
        assertNull(TestEnv.startedBy(scan));
    }

    /** Taps a Smart Hub menu read; returns the value of the row with this title in the dialog it opens, and closes it. */
    private static String diagnostic(DashboardActivity hub, int item, String title) {
        shadowOf(hub).clickMenuItem(item);
        // The command data dialog may take up to 10000 ms to show; the title names the failing
        // wait.
        assertTrue(title, TestEnv.advanceUntil(() -> TestEnv.shownDialog() instanceof CommandDataDialog, 10000));
        Dialog dialog = TestEnv.shownDialog();
        ViewGroup rows = dialog.findViewById(R.id.commandDataTable);
        // Stays null when no row has this title; when several match, the loop keeps the last one.
        String value = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            if (title.equals(((TextView) row.getChildAt(0)).getText().toString())) {
                // The first two characters of the value cell are dropped, so a cell "xx42" gives
                // "42"; a cell shorter than two characters would throw.
                value = ((TextView) row.getChildAt(1)).getText().toString().substring(2);
            }
        }
        // Closed so it is not left showing when the next menu item is tapped.
        dialog.dismiss();
        return value;
    }

    /** Opens the iBeacon/Eddystone configuration from the dashboard and returns its dialog once it has read the device. */
    private static Dialog beaconDialog(DashboardActivity dashboard) {
        // The dialog is opened only when not already showing, so a second call reuses it instead
        // of tapping the row again.
        if (dashboard.getSupportFragmentManager().findFragmentByTag("EnergyAndPowerSavingDialog") == null) {
            TestEnv.click(dashboard, R.id.iBeaconEddystoneMainLayout);
        }
        // Ready means the dialog's fragment exists and no progress dialog fragment remains, waited
        // for up to 20000 ms.
        assertTrue("beacon settings read", TestEnv.advanceUntil(() ->
                dashboard.getSupportFragmentManager().findFragmentByTag("EnergyAndPowerSavingDialog") != null
                        && dashboard.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment") == null, 20000));
        return ((DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("EnergyAndPowerSavingDialog")).getDialog();
    }

    /** The URL row inside the dialog's Eddystone URL section (which carries the same id). */
    private static LayoutConnectionField urlField(Dialog beacon) {
        // findViewById on the section itself would return the section, whose id is the same, so
        // each child is searched for the row instead.
        ViewGroup section = beacon.findViewById(R.id.eddystoneUrlLayout);
        for (int i = 0; i < section.getChildCount(); i++) {
            View row = section.getChildAt(i).findViewById(R.id.eddystoneUrlLayout);
            if (row != null) {
                return (LayoutConnectionField) row;
            }
        }
        // No child holding the id means the dialog's layout has no URL row, which fails the test.
        throw new AssertionError("no URL row");
    }

    /** Taps Done; whether the dashboard then reports "Success" (in a dialog other than {@code edit}) within 15 s. */
    private static boolean doneSucceeds(DashboardActivity dashboard, Dialog edit) {
        TestEnv.click(dashboard, R.id.btnDone);
        // The edit dialog is excluded since it may still be the latest one shown before the answer
        // arrives.
        return TestEnv.advanceUntil(() -> ShadowDialog.getLatestDialog() != edit
                && "Success".equals(String.valueOf(shadowOf(ShadowDialog.getLatestDialog()).getTitle())), 15000);
    }

    /** Disconnects and connects again; returns what the read chain then shows in the (cleared) field. */
    private static String readAgain(DashboardActivity dashboard, int field) {
        TestEnv.click(dashboard, R.id.btnConnectDisconnect);
        // Only lets 1000 ms pass between disconnect and reconnect; the condition is never true.
        TestEnv.advanceUntil(() -> false, 1000);
        TestEnv.click(dashboard, R.id.btnConnectDisconnect);
        ((LayoutConnectionField) dashboard.findViewById(field)).setValue("");
        // The field is cleared above, so a non-empty value must come from the new read; after
        // 20000 ms the current value, possibly empty, is returned anyway.
        TestEnv.advanceUntil(() -> !TestEnv.fieldValue(dashboard, field).isEmpty(), 20000);
        return TestEnv.fieldValue(dashboard, field);
    }

    /**
     * Signs in; from home, scans, taps the device with this serial and returns the dashboard it
     * opens, once its read chain is done (null when none opens).
     */
    private static DashboardActivity openDashboard(String serial) {
        Intent next = scanAndTap(serial);
        // No started screen means no dashboard, and callers assert on the null.
        if (next == null) {
            return null;
        }
        DashboardActivity dashboard = TestEnv.start(DashboardActivity.class, next);
        // The read chain counts as done when the energy-saving time field is filled and no
        // progress dialog fragment remains.
        assertTrue("settings read", TestEnv.advanceUntil(() ->
                !TestEnv.fieldValue(dashboard, R.id.energySavingStartEndTimeLayout).isEmpty()
                        && dashboard.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment") == null, 20000));
        return dashboard;
    }

    /** Signs in; from home, scans and taps the device with this serial; returns the screen it starts (null when none). */
    private static Intent scanAndTap(String serial) {
        ScanNearByDevice scan = TestEnv.scanNearBy(TestEnv.home());
        TestEnv.scanRow(scan, serial).performClick();
        // Waits up to 10000 ms for the tap to start the next screen.
        TestEnv.advanceUntil(() -> shadowOf(scan).peekNextStartedActivity() != null, 10000);
        // The scan screen is finished before its started intent is handed back to create the
        // dashboard.
        scan.finish();
        return TestEnv.startedBy(scan);
    }
}
