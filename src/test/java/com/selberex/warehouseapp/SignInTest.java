package com.selberex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.selberex.warehouseapp.association.WHUploadAssociationData;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.sqlite.SqLiteAssignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteUnassignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWhiteListDeviceModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign in and sync, through to the home screen; refusals; logout held back by pending data.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public final TestEnv.Session session = new TestEnv.Session();

    /** Dismisses the dialog on screen and returns its message. */
    private static String latestDialogMessage() {
        Dialog dialog = TestEnv.shownDialog();
        String message = TestEnv.message(dialog);
        // A dialog left showing would end the next signIn's wait at once, since that wait stops on
        // any shown dialog.
        dialog.dismiss();
        return message;
    }

    @Test
    public void signInSyncsAndOpensHome() {
        LoginActivity login = TestEnv.signIn(TestEnv.USER, TestEnv.PASSWORD);
        // getNextStartedActivity takes the intent off the queue, so each activity's start can be
        // read only once.
        Intent next = TestEnv.startedBy(login);
        assertNotNull("home opened", next);
        assertEquals(ChooseActionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TestEnv.USER, SPreferences.getUserName(login));
        // A count above zero in both tables shows that the sync wrote the server's device lists
        // locally.
        assertTrue(new SqLiteWhiteListDeviceModel().count(login) > 0);
        assertTrue(new SqLiteUnassignedDeviceModel().count(login) > 0);

        // The saved session, younger than 24 h, goes straight on to home at the next start.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so startedBy on the next line still
        // finds it.
        TestEnv.idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null, 5000);
        assertEquals(ChooseActionActivity.class.getName(), TestEnv.startedBy(again).getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        LoginActivity login = TestEnv.signIn(TestEnv.USER, "");
        // Null means no screen was started; the refusal dialog is what ended signIn's wait.
        assertNull(TestEnv.startedBy(login));
        assertEquals("Please Enter Username or Password", latestDialogMessage());

        login = TestEnv.signIn(TestEnv.USER, "wrong");
        assertNull(TestEnv.startedBy(login));
        assertEquals("No Valid users found that match specified information", latestDialogMessage());
    }

    @Test
    public void logoutWaitsForPendingAssociations() {
        TestEnv.signIn(TestEnv.USER, TestEnv.PASSWORD);
        ChooseActionActivity home = Robolectric.buildActivity(ChooseActionActivity.class).setup().get();
        SqLiteAssignedDeviceModel pending = new SqLiteAssignedDeviceModel();
        pending.setCoolerId("INIOT00000009");
        pending.setMacAddress("00:00:02:62:5A:CA");
        // A saved assigned device is pending data, so the next logout must go to the upload screen
        // instead.
        pending.save(home);

        shadowOf(home).clickMenuItem(R.id.menuLogout);
        TestEnv.idle(100);
        TestEnv.press((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        TestEnv.idle(100);
        assertEquals(WHUploadAssociationData.class.getName(),
                TestEnv.startedBy(home).getComponent().getClassName());
        // The logout flag stays false while the logout is diverted.
        assertTrue("still signed in", !SPreferences.getIsLogout(home));

        pending.delete(home);
        // A fresh home screen is built, because the first one has already started the upload
        // screen.
        home = Robolectric.buildActivity(ChooseActionActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menuLogout);
        // This confirmation is a framework AlertDialog, so its button is clicked directly rather
        // than through press.
        TestEnv.idle(100);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.idle(100);
        assertEquals(LoginActivity.class.getName(), TestEnv.startedBy(home).getComponent().getClassName());
        assertTrue(SPreferences.getIsLogout(home));
    }

    @Test
    public void forgotPasswordAsksTheServer() {
        LoginActivity login = TestEnv.signIn("", "");
        // The empty-field refusal is dismissed here, or the wait for the server's reply below
        // would end on it.
        latestDialogMessage();
        TestEnv.click(login, R.id.txtResetPassword);
        ForgotPassword screen = TestEnv.start(ForgotPassword.class, TestEnv.startedBy(login));
        ((TextView) screen.findViewById(R.id.txtUserName)).setText(TestEnv.USER);
        TestEnv.click(screen, R.id.btnSubmit);
        // Waits up to 10 s of real time for the reply dialog from the server call.
        TestEnv.idleUntil(() -> TestEnv.shownDialog() != null, 10000);
        assertTrue(latestDialogMessage().contains("tech1@example.com"));
    }
}
