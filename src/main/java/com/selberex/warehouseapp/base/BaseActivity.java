package com.selberex.warehouseapp.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.debuglogs.LogController;
import com.selberex.warehouseapp.util.ProgressHelper;

/**
 * Base of every screen: the progress dialog (util.ProgressHelper), the logo in the toolbar, and
 * the "logs collected" popup of a finished logging session (debuglogs.LogController).
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressHelper progressHelper = null;

    private final BroadcastReceiver logStopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogController.showPopup(BaseActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressHelper = new ProgressHelper(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(logStopReceiver,
                new IntentFilter(LogController.ACTION_STOP_LOG));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LogController.shouldShowPopup(this)) LogController.showPopup(this);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logStopReceiver);
        if (progressHelper != null) progressHelper.dismissProgress();
        super.onDestroy();
    }

    /**
     * Shows the progress dialog with the text; null or "" shows "Please wait...". Safe from any
     * thread.
     */
    public void showProgress(String text) {
        if (progressHelper != null && !isFinishing()) progressHelper.showProgress(text);
    }

    public void dismissProgress() {
        if (progressHelper != null) progressHelper.dismissProgress();
    }

    /**
     * Makes the toolbar the action bar, with the app's logo in place of the title.
     */
    public void setLogoInActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        }
    }

    /**
     * Rebuilds the options menu (the MenuHost call of newer AndroidX activities).
     */
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }
}
