/*
 * onCreate reads the WarehouseDownloadLog rows into DownloadLog items and hands them to
 * DownloadLogAdapter for the expandable list. When none are found, a dialog is shown instead. The
 * options menu is the shared warehouse menu, titled through WarehouseMenu with the current
 * Language and with this screen's own entry hidden. Selections are passed to
 * WarehouseMenu.onItemSelected.
 */
package com.selberex.warehouseapp.logs;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.util.WarehouseMenu;
import com.selberex.warehouseapp.adapter.DownloadLogAdapter;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ActivityDownloadLogBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.selberex.warehouseapp.util.WareHouseUtils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.sqlite.SQLiteHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Download logs: the rows of the WarehouseDownloadLog table, newest first, one expandable group
 * each. With no log a message is shown and closing it goes home.
 */
public class DownloadLogActivity extends BaseActivity {

    private static final String TAG = "DownloadLogActivity";
    /**
     * Set in onCreate; the adapter and the menu callbacks read it afterwards.
     */
    private Language language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = Language.getInstance();

        ActivityDownloadLogBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_download_log);
        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());
        // A failure here only leaves the subtitle unset; the list is still built.
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, language.get("WarehouseMenuDownloadLogs", "Download Logs")));
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }

        List<DownloadLogAdapter.DownloadLog> logs = readLogs();
        // When the list is empty no adapter is set, and the dialog's button dismisses it and
        // leaves for home.
        if (logs.isEmpty()) {
            WHUtils.successDialog(this, language.get("WarehouseDownloadLogNotAvailable", "There are no download logs"), (dialog, i) -> {
                dialog.dismiss();
                WareHouseUtils.goToHome(this);
            });
        } else {
            binding.downloadLogDetailList.setAdapter(new DownloadLogAdapter(this, logs, language));
        }
    }

    /**
     * The logs of the WarehouseDownloadLog table, newest first; empty when it cannot be read.
     */
    private List<DownloadLogAdapter.DownloadLog> readLogs() {
        // Rows read before an exception stay in this list, so a failure part way through returns
        // what was read.
        List<DownloadLogAdapter.DownloadLog> logs = new ArrayList<>();
        try {
            SQLiteDatabase db = SQLiteHelper.getWritableDatabaseInstance(this);
            // The three columns are read in the order the DownloadLog constructor takes them, with
            // the highest Id first.
            String query = "SELECT WarehouseDownloadLogTechId, WarehouseDownloadLogSmartDeviceSN, WarehouseDownloadLogCoolerSN FROM WarehouseDownloadLog ORDER BY Id DESC";
            // The try-with-resources closes the cursor even when reading a row throws.
            try (Cursor cursor = db.rawQuery(query, null)) {
                while (cursor.moveToNext()) {
                    logs.add(new DownloadLogAdapter.DownloadLog(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
                }
            }
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }
        return logs;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_warehouse, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        WarehouseMenu.setTitles(menu, language);
        // This screen is the download log, so its own entry is hidden.
        menu.findItem(R.id.menuDownloadLog).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The shared handler acts on the item first, and super still runs afterwards.
        WarehouseMenu.onItemSelected(this, item, true);
        return super.onOptionsItemSelected(item);
    }
}
