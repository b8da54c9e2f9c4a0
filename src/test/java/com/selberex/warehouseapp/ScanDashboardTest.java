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
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selberex.warehouseapp.advertisement.ScanNearByDevice;
import com.selberex.warehouseapp.connection.DashboardActivity;
import com.selberex.warehouseapp.connection.MainImageActivity;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import warehouseserver.WarehouseServer;

/**
 * Scan NearBy Devices and the device dashboard, from home: a Technician taps a device of the scan
 * list, the dashboard reads its settings, writes a changed one on Done and acts on the device from
 * its menu; a camera's picture is downloaded and shown; other roles may not connect.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanDashboardTest {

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
    public void smartTagSettingsAreReadAndAChangedOneIsWrittenOnDone() {
        DashboardActivity dashboard = openDashboard(home(TestEnv.USER, TestEnv.PASSWORD), "40000101");
        assertNotNull("dashboard opened", dashboard);
        assertEquals("1.30", value(dashboard, R.id.firmwareLayout));
        assertEquals("1000", value(dashboard, R.id.advtFrequencyLayout));
        assertEquals("0", value(dashboard, R.id.globalTxLayout));
        assertEquals("2", value(dashboard, R.id.movementGLayout));
        assertEquals("--:--", value(dashboard, R.id.energySavingStartEndTimeLayout));

        String before = value(dashboard, R.id.heartBeatLayout);
        assertNotEquals("", before);
        String after = before.equals("30") ? "45" : "30";
        dashboard.findViewById(R.id.heartBeatLayout).performClick();
        Dialog number = ShadowDialog.getLatestDialog();
        ((TextView) number.findViewById(R.id.dialogInputValue)).setText(after);
        number.findViewById(R.id.btnDialogSet).performClick();
        TestEnv.click(dashboard, R.id.btnDone);
        assertTrue("written", runUntil(() -> ShadowDialog.getLatestDialog() != number
                && "Success".equals(String.valueOf(shadowOf(ShadowDialog.getLatestDialog()).getTitle())), 15000));

        // Reconnect: the read chain shows what the device now holds.
        TestEnv.click(dashboard, R.id.btnConnectDisconnect);
        runUntil(() -> false, 1000);
        TestEnv.click(dashboard, R.id.btnConnectDisconnect);
        ((LayoutConnectionField) dashboard.findViewById(R.id.heartBeatLayout)).setValue("");
        assertTrue("read back", runUntil(() -> after.equals(value(dashboard, R.id.heartBeatLayout)), 20000));
    }

    @Test
    public void readUnreadEventsFromTheCommandsMenuListsThemInTheEventDialog() {
        DashboardActivity dashboard = openDashboard(home(TestEnv.USER, TestEnv.PASSWORD), "40000101");
        int unread = Integer.parseInt(value(dashboard, R.id.currentEventIndexLayout))
                - Integer.parseInt(value(dashboard, R.id.lastEventIndexLayout));
        assertTrue(unread > 0);
        shadowOf(dashboard).clickMenuItem(R.id.action_read_available_event);
        RecyclerView[] events = new RecyclerView[1];
        assertTrue("events listed", runUntil(() -> {
            DialogFragment dialog = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("EventDialog");
            events[0] = dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().findViewById(R.id.eventRecyclerView);
            return events[0] != null && events[0].getAdapter().getItemCount() > 0;
        }, 15000));
        assertEquals(unread, events[0].getAdapter().getItemCount());
    }

    @Test
    public void aCameraPictureIsTakenDownloadedAndShown() {
        DashboardActivity dashboard = openDashboard(home(TestEnv.USER, TestEnv.PASSWORD), "60000101");
        assertEquals("1.05", value(dashboard, R.id.stmFirmwareLayout));
        shadowOf(dashboard).clickMenuItem(R.id.action_take_image);
        runUntil(() -> false, 2000);
        shadowOf(dashboard).clickMenuItem(R.id.action_download_image);
        assertTrue("image shown", runUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null, 15000));
        Intent shown = TestEnv.startedBy(dashboard);
        assertEquals(MainImageActivity.class.getName(), shown.getComponent().getClassName());
        MainImageActivity image = Robolectric.buildActivity(MainImageActivity.class, shown).setup().get();
        ImageView picture = image.findViewById(R.id.main_img);
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
        assertEquals(160, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aViewerMayNotConnect() {
        ScanNearByDevice scan = scanFromHome(home("viewer1", "View@123"));
        rowOf(scan, "40000101").performClick();
        runUntil(() -> false, 1000);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertEquals("You do not have the permission to connect this device.",
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        assertNull(TestEnv.startedBy(scan));
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in and returns the home screen. */
    private static ChooseActionActivity home(String user, String password) {
        LoginActivity login = TestEnv.signIn(user, password);
        return Robolectric.buildActivity(ChooseActionActivity.class, TestEnv.startedBy(login)).setup().get();
    }

    /** Taps home's Scan NearBy Devices and returns the scan screen. */
    private static ScanNearByDevice scanFromHome(ChooseActionActivity home) {
        TestEnv.click(home, R.id.btnScanNearByDevices);
        return Robolectric.buildActivity(ScanNearByDevice.class, TestEnv.startedBy(home)).setup().get();
    }

    /**
     * From home: scans, taps the device with this serial and returns the dashboard it opens, once
     * its read chain is done (null when none opens).
     */
    private static DashboardActivity openDashboard(ChooseActionActivity home, String serial) {
        ScanNearByDevice scan = scanFromHome(home);
        rowOf(scan, serial).performClick();
        runUntil(() -> shadowOf(scan).peekNextStartedActivity() != null, 10000);
        Intent next = TestEnv.startedBy(scan);
        if (next == null) {
            return null;
        }
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        scan.finish();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        assertTrue("settings read", runUntil(() -> !value(dashboard, R.id.energySavingStartEndTimeLayout).isEmpty()
                && dashboard.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment") == null, 20000));
        return dashboard;
    }

    /** The scan list's row of the device with this serial, once listed. */
    private static View rowOf(ScanNearByDevice scan, String serial) {
        RecyclerView list = scan.findViewById(R.id.deviceList);
        View[] row = new View[1];
        assertTrue(serial + " listed", runUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 40000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView sn = list.getChildAt(i).findViewById(R.id.txtDeviceSerialValue);
                if (serial.equals(sn.getText().toString())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        }, 10000));
        return row[0];
    }

    private static String value(android.app.Activity activity, int field) {
        return ((LayoutConnectionField) activity.findViewById(field)).getValue();
    }

    /**
     * Runs the main looper, its clock in 100 ms steps (the app's delays and the device's replies
     * are timed on it), giving background threads (server calls) and the scan list's real-time
     * refresh time too, until the condition holds or {@code millis} of looper time have passed.
     */
    private static boolean runUntil(BooleanSupplier condition, long millis) {
        for (long t = 0; t < millis; t += 100) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }
}
