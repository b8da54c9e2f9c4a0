package com.selberex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.lelibrary.androidlelibrary.ble.BluetoothLeScanner;
import com.lelibrary.androidlelibrary.ble.ScanType;
import com.lelibrary.androidlelibrary.ble.ScannerCallback;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.selberex.warehouseapp.advertisement.ScanNearByDevice;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;
import com.selberex.warehouseapp.util.ProgressHelper;
import com.selberex.warehouseapp.util.WHUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import warehouseserver.WarehouseServer;

/**
 * What the tests share: the server stand-in on a free loopback port (the app's server setting
 * points at it), a WorkManager that runs work at once, the user's sign-in through the login
 * screen, as the app itself is used, and the steps and readings the screens' tests have in common.
 */
public final class TestEnv {

    public static final String USER = "tech1";
    public static final String PASSWORD = "Tech@123";

    private static WorkManagerImpl workManager;

    private TestEnv() {
    }

    /**
     * A test's server stand-in and WorkManager, as a JUnit rule ({@code @Rule}): started before the
     * test's own {@code @Before} methods, closed after its {@code @After} methods.
     */
    public static final class Session extends ExternalResource {

        private WarehouseServer server;

        @Override
        protected void before() throws Exception {
            server = startServer();
            initWorkManager();
        }

        @Override
        protected void after() {
            tearDown(server);
        }

        /** The running server stand-in. */
        public WarehouseServer server() {
            return server;
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the server stand-in from the seed file and points the app at it. */
    public static WarehouseServer startServer() throws Exception {
        WarehouseServer server = WarehouseServer.start(0, WarehouseServer.dataFile());
        System.setProperty("warehouse.server.url", server.baseUrl());
        return server;
    }

    /** Installs a WorkManager whose work runs at once on the calling thread. */
    public static void initWorkManager() {
        Executor now = Runnable::run;
        Configuration configuration = new Configuration.Builder().setExecutor(now).setTaskExecutor(now).build();
        workManager = new WorkManagerImpl(app(), configuration, new WorkManagerTaskExecutor(now), true);
        WorkManagerImpl.setDelegate(workManager);
    }

    /** Closes what initWorkManager and startServer opened. */
    public static void tearDown(WarehouseServer server) {
        if (workManager != null) {
            workManager.getWorkDatabase().close();
            WorkManagerImpl.setDelegate(null);
            workManager = null;
        }
        if (server != null) server.stop();
        DfuHost.enabled = true;
        // LocalBroadcastManager keeps its first application for the whole run: the next test's
        // application gets a new one. Nordic's listener helper registers its receivers with the
        // manager once and keeps them while a listener is left (a test's own, or an unfinished
        // update's): they go too, so that the next test's listeners reach the new manager.
        try {
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            for (String name : new String[]{"mProgressBroadcastReceiver", "mLogBroadcastReceiver"}) {
                Field receiver = DfuServiceListenerHelper.class.getDeclaredField(name);
                receiver.setAccessible(true);
                receiver.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until background work of the app has had the time to post back. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            DfuHost.runStartedServices();
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    /** Idles until the condition holds, at most timeoutMillis. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            DfuHost.runStartedServices();
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /**
     * Moves the main looper's clock on, 50 ms a round, until the condition holds: the stand-in
     * devices answer, and the app times its steps, with delayed messages. Each round also gives the
     * app's background threads (server calls) 5 ms of real time. At most timeoutMillis of that
     * clock; whether the condition holds.
     */
    public static boolean advanceUntil(BooleanSupplier condition, long timeoutMillis) {
        return advanceUntil(condition, timeoutMillis, 50, 5);
    }

    /**
     * Like advanceUntil, but the main looper's clock keeps pace with real time: for a firmware
     * update, whose transfer (DfuHost) runs in real time against the app's timeouts.
     */
    public static boolean realTimeUntil(BooleanSupplier condition, long timeoutMillis) {
        return advanceUntil(condition, timeoutMillis, 20, 20);
    }

    /** Rounds of stepMillis on the main looper's clock and sleepMillis of real time. */
    private static boolean advanceUntil(BooleanSupplier condition, long timeoutMillis, long stepMillis, long sleepMillis) {
        for (long waited = 0; waited < timeoutMillis; waited += stepMillis) {
            if (condition.getAsBoolean()) return true;
            DfuHost.runStartedServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            sleep(sleepMillis);
        }
        return condition.getAsBoolean();
    }

    /** Lets real time pass (for the app's background threads). */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Clicks a view of an activity and lets the main looper run. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + id, view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of a TextView of the activity. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The value a dashboard field (LayoutConnectionField) of the activity shows. */
    public static String fieldValue(Activity activity, int id) {
        return ((LayoutConnectionField) activity.findViewById(id)).getValue();
    }

    /** Picks an item of the single-choice list of the newest dialog (a framework AlertDialog). */
    public static void chooseInLatestDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        ListView list = ((android.app.AlertDialog) dialog).getListView();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the screen's "enter manually" button and types the text into the serial dialog it
     * opens, then taps its Save; returns that dialog.
     */
    public static Dialog enterManually(Activity screen, int button, String text) {
        click(screen, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        ((TextView) dialog.findViewById(R.id.edt_SerialNumber)).setText(text);
        dialog.findViewById(R.id.btnSave).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** Types the value into the number (or text) dialog a dashboard field or menu item opens and taps Set; returns the dialog. */
    public static Dialog typeInNumberDialog(String value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialogInputValue)).setText(value);
        dialog.findViewById(R.id.btnDialogSet).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /**
     * Waits (at most 10 s of the main looper's clock) for the device list a cooler's lookup shows
     * and taps its first device.
     */
    public static void chooseFirstDevice() {
        assertTrue("device list", advanceUntil(() -> shownDialog() != null
                && shownDialog().findViewById(R.id.deviceList) != null, 10000));
        ListView devices = shownDialog().findViewById(R.id.deviceList);
        assertTrue("device listed", devices.getCount() > 0);
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Signs in through the login screen: picks the server, types the user's name and password,
     * taps Login and waits for the sync; returns the login activity.
     */
    public static LoginActivity signIn(String user, String password) {
        // The user has granted the permissions the app asks for at its start.
        shadowOf(app()).grantPermissions(WHUtils.getPermissionModelList().keySet().toArray(new String[0]));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(300);
        click(login, R.id.txtServerSelect);
        chooseInLatestDialog(0);
        ((TextView) login.findViewById(R.id.etUsername)).setText(user);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        click(login, R.id.btnLogin);
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null || shownDialog() != null, 20000);
        return login;
    }

    /** Signs in as the technician and returns the home screen the login screen opens. */
    public static ChooseActionActivity home() {
        return home(USER, PASSWORD);
    }

    /** Signs in as this user and returns the home screen the login screen opens. */
    public static ChooseActionActivity home(String user, String password) {
        return start(ChooseActionActivity.class, startedBy(signIn(user, password)));
    }

    /** Creates and shows the screen of this class from the intent that started it. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull("started " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, or null. */
    public static Intent startedBy(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps home's Scan NearBy Devices and returns the scan screen. */
    public static ScanNearByDevice scanNearBy(ChooseActionActivity home) {
        click(home, R.id.btnScanNearByDevices);
        return start(ScanNearByDevice.class, startedBy(home));
    }

    /**
     * The scan list's row of the device with this serial, once listed (the list refreshes at most
     * twice a second while the scan runs); at most 10 s of the main looper's clock.
     */
    public static View scanRow(ScanNearByDevice scan, String serial) {
        RecyclerView list = scan.findViewById(R.id.deviceList);
        View[] row = new View[1];
        assertTrue(serial + " listed", advanceUntil(() -> {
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

    /** Scans for the device with this MAC as the app does; null when none advertises within 5 s. */
    public static SmartDevice scanFor(String mac) {
        SmartDevice[] found = new SmartDevice[1];
        ScannerCallback onScan = (ScannerCallback) Proxy.newProxyInstance(ScannerCallback.class.getClassLoader(),
                new Class<?>[]{ScannerCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onDeviceFound") && found[0] == null) found[0] = (SmartDevice) args[2];
                    return null;
                });
        BluetoothLeScanner scanner = new BluetoothLeScanner("test", onScan, app(), false, false);
        scanner.setSpecificMacAddressForScanning(mac);
        scanner.startScanDevice(5000, true, ScanType.SmartDevices);
        advanceUntil(() -> found[0] != null, 5000);
        scanner.stopScanDeviceWithoutCallback();
        return found[0];
    }

    /** The newest dialog on screen other than the progress dialog, or null. */
    public static Dialog shownDialog() {
        Dialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !(dialog instanceof ProgressHelper)) shown = dialog;
        }
        return shown;
    }

    /**
     * Idles (at most 10 s) until the newest dialog is another than {@code before}, is showing and is
     * no progress dialog: the answer to what {@code before} asked; whether one came.
     */
    public static boolean idleUntilDialogAfter(Dialog before) {
        return idleUntil(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest != before && latest.isShowing() && !(latest instanceof ProgressHelper);
        }, 10000);
    }

    /** The message of the dialog (its android.R.id.message text). */
    public static String message(Dialog dialog) {
        assertNotNull("a dialog", dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The newest dialog if it is a showing alert whose message contains the text, else null. */
    public static AlertDialog dialogSaying(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message != null && message.getText().toString().contains(text) ? (AlertDialog) dialog : null;
    }

    /** Taps a button of the alert and lets the main looper run its listener. */
    public static void press(AlertDialog dialog, int which) {
        assertNotNull("the dialog", dialog);
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }
}
