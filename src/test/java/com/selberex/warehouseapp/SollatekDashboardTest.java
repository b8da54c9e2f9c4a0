package com.selberex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selberex.warehouseapp.advertisement.ScanNearByDevice;
import com.selberex.warehouseapp.connection.DashboardActivity;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;
import com.lelibrary.androidlelibrary.config.Commands;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

/**
 * The device dashboard for the Sollatek controllers, reached from home through Scan NearBy
 * Devices: each controller's settings are read into the dashboard, one changed setting is written
 * on Done and read back after reconnecting; Read Parameters lists the controller's parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class SollatekDashboardTest {

    @Rule
    public final TestEnv.Session session = new TestEnv.Session();

    private ChooseActionActivity home;
    private ActivityController<DashboardActivity> dashboardController;

    @Before
    public void setUp() {
        home = TestEnv.home();
    }

    /** Device serial → the setting changed on it (its field) and two values to set (the one it does not hold). */
    private static final Object[][] SETTINGS = {
            {"70000404", R.id.diagnosticLayout, "30", "45"},          // SollatekFFMB
            {"70000404", R.id.advtFrequencyPowerSavingLayout, "4300", "4700"},  // SollatekFFMB, power saving
            {"70000505", R.id.batteryModeTimeoutLayout, "20", "40"},  // SollatekGBR1
            {"70000606", R.id.coolerLockDaysLayout, "3", "7"},        // SollatekFFX
            {"70000606", R.id.lastEventIndexLayout, "1", "2"},        // SollatekFFX, last read event index
            {"70000707", R.id.heartBeatLayout, "15", "30"},           // SollatekFFM2BB
            {"70000707", R.id.lastEventIndexLayout, "1", "2"},        // SollatekFFM2BB, last read event index
            {"70000808", R.id.environmentLayout, "20", "40"},         // SollatekFFXY
            {"70000808", R.id.lastEventIndexLayout, "1", "2"},        // SollatekFFXY, last read event index
            {"70000909", R.id.advtFrequencyLayout, "1500", "2000"},   // SollatekFDEx2 (type SollatekFDE)
            {"70001010", R.id.heartBeatLayout, "15", "30"},           // SollatekFDEx2V2
            {"70001111", R.id.advtFrequencyLayout, "1500", "2000"},   // SollatekGMC43
            {"70001212", R.id.lastEventIndexLayout, "1", "2"},        // SollatekFDEx3
    };

    @Test
    public void eachControllerReadsChangesAndWritesASetting() {
        for (Object[] row : SETTINGS) {
            String serial = (String) row[0];
            int field = (Integer) row[1];
            DashboardActivity dashboard = openDashboard(serial);
            String before = TestEnv.fieldValue(dashboard, field);
            assertNotEquals(serial + " read", "", before);
            // No field is shown that the controller never fills.
            for (int other : new int[]{R.id.environmentLayout, R.id.energySavingStartEndTimeLayout}) {
                assertFalse(serial, dashboard.findViewById(other).isShown() && TestEnv.fieldValue(dashboard, other).isEmpty());
            }
            String after = before.equals(row[2]) ? (String) row[3] : (String) row[2];
            dashboard.findViewById(field).performClick();
            Dialog numberDialog = TestEnv.typeInNumberDialog(after);
            TestEnv.click(dashboard, R.id.btnDone);
            run(10);
            Dialog done = ShadowDialog.getLatestDialog();
            assertTrue(serial + " written", done != numberDialog && done.isShowing()
                    && "Success".equals(shadowOf(done).getTitle().toString()));
            // Reconnect: the read chain runs again and shows what the device now holds.
            TestEnv.click(dashboard, R.id.btnConnectDisconnect);
            run(1);
            TestEnv.click(dashboard, R.id.btnConnectDisconnect);
            ((LayoutConnectionField) dashboard.findViewById(field)).setValue("");
            run(15);
            assertEquals(serial, after, TestEnv.fieldValue(dashboard, field));
            closeDashboard();
        }
    }

    @Test
    public void readParametersListsTheControllersParameters() {
        // FFA controller (FFX): the parameters of the asset's list, valued from the controller.
        DashboardActivity ffx = openDashboard("70000606");
        String cutIn = parameter(ffx, "FFAParameterDialog", "Normal Mode Cut-in Value - Day Mode");
        assertEquals("Controller FW", "2.14", ((TextView) ((DialogFragment) ffx.getSupportFragmentManager()
                .findFragmentByTag("FFAParameterDialog")).getDialog().findViewById(R.id.txtFirmwareVersion)).getText().toString());
        // A value changed on the controller (as the FFA settings screen writes it) is read again.
        int tenths = Math.floorMod(Math.round(Float.parseFloat(cutIn) * 10), 100) + 5;
        send(ffx, Commands.CHANGE_FFMB_PARAMETER_VALUE, ffaChange("dnI=" + String.format("%02X", tenths)));
        assertEquals(Float.toString(tenths / 10f), parameter(ffx, "FFAParameterDialog", "Normal Mode Cut-in Value - Day Mode"));
        eventsAfterClosing(ffx, "FFAParameterDialog");
        closeDashboard();

        // FCR controller (GBR1): its identity, door openings and current cut-in/out.
        DashboardActivity gbr1 = openDashboard("70000505");
        shadowOf(gbr1).clickMenuItem(R.id.action_read_parameter);
        run(15);
        ViewGroup rows = ((DialogFragment) gbr1.getSupportFragmentManager().findFragmentByTag("FCRParameterDialog"))
                .getDialog().findViewById(R.id.fcrParameterLayout);
        assertEquals(9, rows.getChildCount());
        assertEquals("GBR1", row(rows, "Device Type"));
        assertEquals("1234", row(rows, "Accumulated door opening"));
        assertEquals("4.0", row(rows, "Current cut-in value"));
        eventsAfterClosing(gbr1, "FCRParameterDialog");
        closeDashboard();

        // FDE controller (FDEx3): FCR values and the FDE block; one step of a value changed on the controller.
        DashboardActivity fde = openDashboard("70001212");
        String eco = parameter(fde, "FDEParameterDialog", "Cut-in Value in ECO Mode");
        eventsAfterClosing(fde, "FDEParameterDialog");
        send(fde, Commands.SET_FDE_PARAMETERS, new byte[]{1, 17, 0});
        assertEquals(String.format(Locale.ENGLISH, "%.1f", Float.parseFloat(eco) + 0.1f),
                parameter(fde, "FDEParameterDialog", "Cut-in Value in ECO Mode"));
    }

    @Test
    public void aParameterDialogClosedWhileItReadsLeavesTheLinkUp() {
        // FCR (GBR1) and FDE (FDEx3): closed before the controller's first reply.
        String[][] dialogs = {{"70000505", "FCRParameterDialog"}, {"70001212", "FDEParameterDialog"}};
        for (String[] dialog : dialogs) {
            DashboardActivity dashboard = openDashboard(dialog[0]);
            shadowOf(dashboard).clickMenuItem(R.id.action_read_parameter);
            shadowOf(Looper.getMainLooper()).idle();
            ((DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag(dialog[1])).dismiss();
            run(15);
            assertTrue(dialog[1], ((WarehouseApp) dashboard.getApplication()).getSmartDeviceManager().isConnected());
            closeDashboard();
        }
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Opens Read Parameters (dismissing an earlier parameter dialog) and returns the value of the
     * parameter row whose name starts with {@code name}.
     */
    private static String parameter(DashboardActivity dashboard, String tag, String name) {
        DialogFragment open = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag(tag);
        if (open != null) {
            open.dismiss();
            run(1);
        }
        shadowOf(dashboard).clickMenuItem(R.id.action_read_parameter);
        run(20);
        DialogFragment dialog = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag(tag);
        ExpandableListView list = dialog.getDialog().findViewById(R.id.ffaParameterList);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertNotNull(tag + " listed", adapter);
        for (int group = 1; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                View view = adapter.getChildView(group, child, false, null, list);
                TextView label = view.findViewById(tag.startsWith("FFA") ? R.id.txtParameterName : R.id.txtSollatekEmdParameter);
                if (label.getText().toString().startsWith(name)) {
                    return ((TextView) view.findViewById(tag.startsWith("FFA") ? R.id.txtParameterValue
                            : R.id.txtSollatekEmdParameterValue)).getText().toString();
                }
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * Closes the parameter dialog; the dashboard then hears replies again: Read Unread Events lists
     * the controller's events and its command timeout does not drop the link.
     */
    private static void eventsAfterClosing(DashboardActivity dashboard, String tag) {
        ((DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag(tag)).dismiss();
        run(1);
        shadowOf(dashboard).clickMenuItem(R.id.action_read_available_event);
        run(20);
        DialogFragment events = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("EventDialog");
        assertNotNull(tag + ": events listed", events);
        assertTrue(((RecyclerView) events.getDialog().findViewById(R.id.eventRecyclerView)).getAdapter().getItemCount() > 0);
        assertTrue(tag + ": still connected", ((WarehouseApp) dashboard.getApplication()).getSmartDeviceManager().isConnected());
    }

    /** The value of the FCR row with this label. */
    private static String row(ViewGroup rows, String label) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (label.equals(((TextView) rows.getChildAt(i).findViewById(R.id.txtItemName)).getText().toString())) {
                return ((TextView) rows.getChildAt(i).findViewById(R.id.txtItemValue)).getText().toString();
            }
        }
        throw new AssertionError(label + " not shown");
    }

    /** Sends a command to the connected device through the app's shared manager. */
    private static void send(Activity activity, Commands command, byte[] payload) {
        ((WarehouseApp) activity.getApplication()).getSmartDeviceManager().sendCommand(command, payload);
        run(1);
    }

    /** The CHANGE_FFMB_PARAMETER_VALUE frame of ChangeFFASetting1: 0, length, 1, 1, "key=hex". */
    private static byte[] ffaChange(String text) {
        byte[] bytes = text.getBytes();
        byte[] frame = new byte[bytes.length + 4];
        frame[1] = (byte) bytes.length;
        frame[2] = 1;
        frame[3] = 1;
        System.arraycopy(bytes, 0, frame, 4, bytes.length);
        return frame;
    }

    /** From home: Scan NearBy Devices, tap the device with this serial, open its dashboard and let it read. */
    private DashboardActivity openDashboard(String serial) {
        ScanNearByDevice scan = TestEnv.scanNearBy(home);
        TestEnv.scanRow(scan, serial).performClick();
        assertTrue(TestEnv.idleUntil(() -> shadowOf(scan).peekNextStartedActivity() != null, 10000));
        Intent next = TestEnv.startedBy(scan);
        scan.finish();
        dashboardController = Robolectric.buildActivity(DashboardActivity.class, next).setup();
        run(15);
        return dashboardController.get();
    }

    /** Leaves the dashboard (it releases the connection). */
    private void closeDashboard() {
        dashboardController.pause().stop().destroy();
        run(1);
    }

    /** Lets the main looper's clock run on by the given seconds (device replies, command delays). */
    private static void run(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
