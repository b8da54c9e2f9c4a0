package com.selberex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.sqlite.SqLiteUnassignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWhiteListDeviceModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import warehouseserver.WarehouseServer;

/**
 * Sign in and sync, through to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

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
    public void signInSyncsAndOpensHome() {
        LoginActivity login = TestEnv.signIn(TestEnv.USER, TestEnv.PASSWORD);
        Intent next = TestEnv.startedBy(login);
        assertNotNull("home opened", next);
        assertEquals(ChooseActionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TestEnv.USER, SPreferences.getUserName(login));
        assertTrue(new SqLiteWhiteListDeviceModel().count(login) > 0);
        assertTrue(new SqLiteUnassignedDeviceModel().count(login) > 0);
    }
}
