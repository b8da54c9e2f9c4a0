package com.selberex.warehouseapp;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start: runs one Robolectric session (AppSession) that opens the app on its launcher
 * activity against the server and device stand-ins. Not a test.
 * Run with: mvn -q test-compile exec:exec@app
 */
public final class AppMain {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppSession.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
