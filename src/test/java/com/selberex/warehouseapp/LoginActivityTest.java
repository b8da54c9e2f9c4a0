/*
 * Checks that this app's launcher entry resolves to LoginActivity, and that once the screen is
 * created and its main-looper work has run it shows the username and password fields, the Login
 * button, the version text, a visible server selector and the language choice.
 */
package com.selberex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app starts on its login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void tearDown() {
        // Cleanup goes to TestEnv after each test; null is passed because this class holds no
        // TestEnv.Session rule.
        TestEnv.tearDown(null);
    }

    @Test
    public void launcherShowsTheLoginForm() {
        // Limiting the launcher query to this app's package means only this app's manifest decides
        // which activity resolves.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(LoginActivity.class.getName(), info.activityInfo.name);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, so the views checked below hold
        // their settled state.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.findViewById(R.id.etUsername).isShown());
        assertTrue(activity.findViewById(R.id.etPassword).isShown());
        assertEquals("Login", ((TextView) activity.findViewById(R.id.btnLogin)).getText().toString());
        assertEquals("v10.14", ((TextView) activity.findViewById(R.id.txtVersion)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtServerSelect).getVisibility());
        assertEquals("English", ((TextView) activity.findViewById(R.id.txtChangeLanguage)).getText().toString());
    }
}
