package com.selberex.warehouseapp;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.Executor;

import warehouseserver.WarehouseServer;

/**
 * What the tests share: the server stand-in on a free loopback port (the app's server setting
 * points at it), a WorkManager that runs work at once, and the user's sign-in through the login
 * screen, as the app itself is used.
 */
public final class TestEnv {

    public static final String USER = "tech1";
    public static final String PASSWORD = "Tech@123";

    private static WorkManagerImpl workManager;

    private TestEnv() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the server stand-in from the seed file and points the app at it. */
    public static WarehouseServer startServer() throws Exception {
        WarehouseServer server = WarehouseServer.start(0, new File("stubs/server-data.json"));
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
        // LocalBroadcastManager keeps its first application for the whole run: the next test's
        // application gets a new one.
        try {
            java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class
                    .getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until background work of the app has had the time to post back. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    /** Idles until the condition holds, at most timeoutMillis. */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /**
     * Moves the main looper's clock on, 50 ms a round, until the condition holds: the stand-in
     * devices answer, and the app times its steps, with delayed messages. At most timeoutMillis of
     * that clock.
     */
    public static boolean advanceUntil(java.util.function.BooleanSupplier condition, long timeoutMillis) {
        for (long waited = 0; waited < timeoutMillis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /** Clicks a view of an activity and lets the main looper run. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + id, view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks an item of the single-choice list of the newest dialog (a framework AlertDialog). */
    public static void chooseInLatestDialog(int position) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        ListView list = ((android.app.AlertDialog) dialog).getListView();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Signs in through the login screen: picks the server, types the user's name and password,
     * taps Login and waits for the sync; returns the login activity.
     */
    public static LoginActivity signIn(String user, String password) {
        // The user has granted the permissions the app asks for at its start.
        shadowOf(app()).grantPermissions(com.selberex.warehouseapp.util.WHUtils.getPermissionModelList()
                .keySet().toArray(new String[0]));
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

    /** The newest dialog on screen other than the progress dialog, or null. */
    public static android.app.Dialog shownDialog() {
        android.app.Dialog shown = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !(dialog instanceof com.selberex.warehouseapp.util.ProgressHelper)) shown = dialog;
        }
        return shown;
    }

    /** The activity the given one started last, or null. */
    public static Intent startedBy(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static Context context() {
        return app();
    }
}
