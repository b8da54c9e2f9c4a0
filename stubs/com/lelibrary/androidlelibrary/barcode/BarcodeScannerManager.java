/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): its camera
 * barcode scanner. Here there is no camera: scan() opens a small dialog where the code is typed in,
 * and reports the typed text (OK) or the cancellation (Cancel, back key).
 */
package com.lelibrary.androidlelibrary.barcode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/**
 * Reads one barcode per {@link #scan} call by manual input. Auto zoom and the manual-input switch
 * only matter for a camera, so they change nothing here (input is always manual).
 */
public class BarcodeScannerManager {

    private final Activity activity;

    /** @param context the screen's context (the dialog is shown on {@code activity}) */
    public BarcodeScannerManager(Context context, Activity activity) {
        this.activity = activity;
    }

    /** No effect: without a camera the code is always typed in. */
    public BarcodeScannerManager setAllowManualInput(boolean allowManualInput) {
        return this;
    }

    /** No effect: there is no camera to zoom. */
    public BarcodeScannerManager setEnableAutoZoom(boolean enableAutoZoom) {
        return this;
    }

    /**
     * Shows the input dialog. Exactly one of {@code onSuccess} (OK, with the trimmed text, which may
     * be empty), {@code onCancelled} (Cancel or dismissal) or {@code onFailure} (the dialog could not
     * be shown) is called, on the main thread.
     */
    public void scan(ScanCallback callback) {
        try {
            EditText input = new EditText(activity);
            input.setSingleLine(true);
            input.setInputType(InputType.TYPE_CLASS_TEXT);
            input.setHint("Barcode");
            final boolean[] answered = {false};
            new AlertDialog.Builder(activity)
                    .setTitle("Scan barcode")
                    .setView(input)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        answered[0] = true;
                        callback.onSuccess(new ScanResult(input.getText().toString().trim()));
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        answered[0] = true;
                        callback.onCancelled();
                    })
                    .setOnDismissListener(dialog -> {
                        if (!answered[0]) {
                            answered[0] = true;
                            callback.onCancelled();
                        }
                    })
                    .show();
        } catch (RuntimeException e) {
            callback.onFailure(e);
        }
    }

    /** A user-readable text for a scan failure. */
    public String getErrorMessage(Exception e) {
        String message = e == null ? null : e.getMessage();
        return message == null || message.isEmpty() ? "Unable to scan the barcode." : "Unable to scan the barcode: " + message;
    }

    /** Receives the outcome of one {@link #scan} call. */
    public interface ScanCallback {
        void onSuccess(ScanResult result);

        void onFailure(Exception e);

        void onCancelled();
    }

    /** A scanned code. */
    public static class ScanResult {

        private final String rawValue;

        public ScanResult(String rawValue) {
            this.rawValue = rawValue;
        }

        /** The code's text as read (typed). */
        public String getRawValue() {
            return rawValue;
        }
    }
}
