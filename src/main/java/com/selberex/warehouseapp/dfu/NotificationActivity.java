package com.selberex.warehouseapp.dfu;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Target of the DFU notification. It finishes immediately after creation.
 */
public class NotificationActivity extends AppCompatActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No layout is set, and finish() closes the activity before anything is drawn.
		finish();
	}
}
