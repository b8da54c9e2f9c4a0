/*
 * onCreate calls readLogs, which fills two structures together: an ordered list of day keys and a
 * map from each day to its rows. Both go to RemoveAssociationLogAdapter, whose groups follow the
 * list order, and every group is then expanded. With no rows, a dialog takes the place of the
 * list. The menu is the shared warehouse menu with this screen's own entry hidden.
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
import com.selberex.warehouseapp.adapter.RemoveAssociationLogAdapter;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ActivityRemoveAssociationLogBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.selberex.warehouseapp.util.WareHouseUtils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.sqlite.SQLiteHelper;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseRemoveAssociationLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Remove association logs: the WarehouseRemoveAssociationLog rows grouped by day (newest day
 * first, all groups expanded), each with its detail dialog (RemoveAssociationLogAdapter). With no
 * log a message is shown and closing it goes home.
 */
public class RemoveAssociationLogActivity extends BaseActivity {

    private static final String TAG = "RemoveAssociationLogAct";
    private Language language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = Language.getInstance();

        ActivityRemoveAssociationLogBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_remove_association_log);
        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());
        try {
            // If this throws, only the subtitle is lost.
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, language.get("WarehouseMenuRemoveAssociationLogs", "Remove Association Logs")));
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }

        // The list keeps the group order and the map gives each day's rows. readLogs adds a day to
        // both at the same step, so they always hold the same keys.
        List<String> days = new ArrayList<>();
        Map<String, List<SqLiteWarehouseRemoveAssociationLog>> logsByDay = new HashMap<>();
        readLogs(days, logsByDay);
        if (days.isEmpty()) {
            WHUtils.successDialog(this, language.get("WarehouseRemoveAssociationLogNotAvailable", "There are no remove association logs"), (dialog, i) -> {
                dialog.dismiss();
                WareHouseUtils.goToHome(this);
            });
            // Returns before the adapter is set, so the list stays empty behind the dialog.
            return;
        }
        binding.removeAssociationLogDetailList.setAdapter(new RemoveAssociationLogAdapter(this, days, logsByDay, language));
        // Groups are expanded only after the adapter is attached, one per index of the day list.
        for (int i = 0; i < days.size(); i++) {
            binding.removeAssociationLogDetailList.expandGroup(i);
        }
    }

    /**
     * Fills the days ("yyyy-MM-dd", newest first) and each day's logs (newest first) from the
     * WarehouseRemoveAssociationLog table. Nothing is added when it cannot be read.
     */
    private void readLogs(List<String> days, Map<String, List<SqLiteWarehouseRemoveAssociationLog>> logsByDay) {
        try {
            SQLiteDatabase db = SQLiteHelper.getWritableDatabaseInstance(this);
            // Sorting by day first makes all rows of one day arrive together, so each day key is
            // appended once, in descending order. Id DESC then orders the rows within a day, and
            // SQLite puts NULL dates last under DESC.
            String query = "SELECT WarehouseDate, WarehouseTechId, WarehouseSmartDeviceSN, WarehouseMacAddress, WarehouseCoolerSN, "
                    + "WarehouseResponse, WarehouseStatus, WarehouseDateTime FROM WarehouseRemoveAssociationLog "
                    + "ORDER BY WarehouseDate DESC, Id DESC";
            try (Cursor cursor = db.rawQuery(query, null)) {
                while (cursor.moveToNext()) {
                    // Every row without a date is filed under the one key "-", so they form a
                    // single group.
                    String day = cursor.getString(0) != null ? cursor.getString(0) : "-";
                    List<SqLiteWarehouseRemoveAssociationLog> dayLogs = logsByDay.get(day);
                    // The first row of a new day creates its list and records the day. For
                    // example, rows dated D2, D2, D1 give the list [D2, D1], with two rows under
                    // D2 and one under D1.
                    if (dayLogs == null) {
                        dayLogs = new ArrayList<>();
                        logsByDay.put(day, dayLogs);
                        days.add(day);
                    }
                    SqLiteWarehouseRemoveAssociationLog log = new SqLiteWarehouseRemoveAssociationLog();
                    // The group key is stored as the date, so a null date becomes "-" here as
                    // well.
                    log.setWarehouseDate(day);
                    log.setWarehouseTechId(cursor.getString(1));
                    log.setWarehouseSmartDeviceSN(cursor.getString(2));
                    log.setWarehouseMacAddress(cursor.getString(3));
                    log.setWarehouseCoolerSN(cursor.getString(4));
                    log.setWarehouseResponse(cursor.getString(5));
                    // Status is read as an integer; the other columns are kept as text.
                    log.setWarehouseStatus(cursor.getInt(6));
                    log.setWarehouseDateTime(cursor.getString(7));
                    dayLogs.add(log);
                }
            }
        } catch (Exception ex) {
            // Days and rows added before a failure stay, so the screen can show part of the table.
            MyBugfender.Log.e(TAG, ex);
        }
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
        // This screen is the remove association log, so its own entry is hidden.
        menu.findItem(R.id.menuRemoveAssociationLog).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // WarehouseMenu handles the selection before super is called.
        WarehouseMenu.onItemSelected(this, item, true);
        return super.onOptionsItemSelected(item);
    }
}
