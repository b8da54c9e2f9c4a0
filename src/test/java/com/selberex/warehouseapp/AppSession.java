/*
 * Runs the app once under Robolectric with native graphics: it starts WarehouseServer, publishes
 * the server's base URL as the system property warehouse.server.url, resolves and launches the
 * manifest's launcher activity, then prints the visible view tree and writes a PNG of the window.
 * The server is stopped in the finally block even when a step throws.
 */
package com.selberex.warehouseapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import warehouseserver.WarehouseServer;

/**
 * One session of the app under Robolectric, run by AppMain: starts the server stand-in on a free
 * loopback port and points the app's server setting at it, launches the manifest's launcher
 * activity, prints its view tree and saves a picture of it to target/start-screen.png.
 * Other seed data: -Dwarehouse.server.data=FILE; other devices: -Dwarehouse.devices=FILE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {

    @Test
    public void run() throws Exception {
        // Port 0 lets the server take a free port; baseUrl reports the one it got.
        WarehouseServer server = WarehouseServer.start(0, WarehouseServer.dataFile());
        // Set before the activity is built, so the app finds the URL from its first screen on.
        System.setProperty("warehouse.server.url", server.baseUrl());
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // With no launcher activity in the manifest, info is null and the next line throws.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            Activity activity = Robolectric.buildActivity(start).setup().get();
            // Runs the tasks already posted to the main looper, so the tree printed below reflects
            // them.
            ShadowLooper.idleMainLooper();
            System.out.println("server: " + server.baseUrl());
            System.out.println("screen: " + start.getName());
            View root = activity.getWindow().getDecorView();
            print(root, "");
            // Uses the laid-out size of the decor view; a zero width or height makes createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id print none; otherwise the resource entry name follows a '#'.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
