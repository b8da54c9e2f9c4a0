/*
 * Counts upload results per day from two tables and shows them with the newest day first. onCreate
 * reads the day of every SuccessAssociatedDevice and FailAssignedDevice row through strftime.
 * countRowsPerDay folds both lists into one day-keyed map. The sorted keys are reversed and passed
 * with the map to WHAssociationOverviewAdapter, and every group is expanded. Counts are held as
 * decimal strings under SuccessCount and FailCount. The menu here is wh_general, with its items
 * dispatched through WHUtils instead of the shared warehouse menu.
 */
package com.selberex.warehouseapp.logs;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.bugfender.sdk.UserFeedback;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.adapter.WHAssociationOverviewAdapter;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.WhAssociationOverviewBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.sqlite.SqLiteFailAssignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSuccessAssociatedDeviceModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Per day, how many associations the server accepted (SuccessAssociatedDevice) and refused
 * (FailAssignedDevice); the adapter adds the total.
 */
public class WHAssociationOverview extends BaseActivity {

    private static final String TAG = "WHAssociationOverview";
    /**
     * Keys of each day's inner map; countRowsPerDay fills both, and the map is then handed to the
     * adapter.
     */
    private static final String SUCCESS_COUNT = "SuccessCount";
    private static final String FAIL_COUNT = "FailCount";
    /**
     * Set in onCreate and read again when the menu titles are prepared.
     */
    private Language language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = Language.getInstance();

        WhAssociationOverviewBinding binding = DataBindingUtil.setContentView(this, R.layout.wh_association_overview);
        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));

        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        // A failure only leaves the subtitle unset.
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, language.get("AssociationOverview", "Association Overview")));
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }

        // Days sorted as text, which for "yyyy-MM-dd" is by date.
        Map<String, HashMap<String, String>> countsByDay = new TreeMap<>();
        // One entry per row: the day of its upload result.
        countRowsPerDay(countsByDay, SUCCESS_COUNT, new SqLiteSuccessAssociatedDeviceModel().readFirstColumnList(this,
                "select strftime('%Y-%m-%d', SuccessDateTime) from SuccessAssociatedDevice"));
        // Fail counts go into the same map, so a day with results in both tables becomes one entry
        // carrying both counts.
        countRowsPerDay(countsByDay, FAIL_COUNT, new SqLiteFailAssignedDeviceModel().readFirstColumnList(this,
                "select strftime('%Y-%m-%d', FailDateTime) from FailAssignedDevice"));

        // Newest day first.
        List<String> groupDataList = new ArrayList<>(countsByDay.keySet());
        // TreeMap keys come out ascending, so reversing puts the latest day at index 0.
        Collections.reverse(groupDataList);

        // An adapter is attached only when at least one day was counted.
        if (!groupDataList.isEmpty()) {
            binding.whAssociationOverViewList.setAdapter(new WHAssociationOverviewAdapter(this, groupDataList, countsByDay));
            for (int i = 0; i < groupDataList.size(); i++) {
                binding.whAssociationOverViewList.expandGroup(i);
            }
        } else {
            // No upload result yet: say so, and confirming the dialog goes back to the home screen.
            WHUtils.successDialog(this, language.get("AssociationDataNotAvailable", "There is no association data"), (dialog, i) -> {
                dialog.dismiss();
                WHUtils.goToHome(this);
            });
        }
    }

    /**
     * Adds one to {@code key} ("SuccessCount" or "FailCount") of each day in {@code days}; a day
     * is created with both counts at "0". Rows without a date are skipped.
     */
    private static void countRowsPerDay(Map<String, HashMap<String, String>> countsByDay, String key, List<String> days) {
        // A null list adds nothing.
        if (days == null) {
            return;
        }
        for (String day : days) {
            // Null entries are not counted, so no null day key is created.
            if (day == null) {
                continue;
            }
            HashMap<String, String> counts = countsByDay.get(day);
            if (counts == null) {
                // Both counts start at "0", so each day carries both keys even with only one kind
                // of result. For success days [D1, D1, D2] and fail days [D2], D1 ends with 2 and
                // 0 and D2 with 1 and 1.
                counts = new HashMap<>();
                counts.put(SUCCESS_COUNT, "0");
                counts.put(FAIL_COUNT, "0");
                countsByDay.put(day, counts);
            }
            // The text count is parsed, raised by one and written back. It only ever holds values
            // written by this method, so parseInt always sees a number.
            counts.put(key, String.valueOf(Integer.parseInt(counts.get(key)) + 1));
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each item title is replaced from Language by its key before the menu is shown.
        menu.findItem(R.id.action_home).setTitle(language.get("MenuHome", "Home"));
        menu.findItem(R.id.action_upload_association_data).setTitle(language.get("MenuUploadAssociationData", "Upload Association Data"));
        menu.findItem(R.id.action_success_association_info).setTitle(language.get("MenuSuccessAssociationInfo", "Success Association Info"));
        menu.findItem(R.id.action_failure_association_info).setTitle(language.get("MenuFailureAssociationInfo", "Failure Association Info"));
        menu.findItem(R.id.action_user_feedback).setTitle(language.get("MenuUserFeedback", "User Feedback"));
        menu.findItem(R.id.action_logout).setTitle(language.get("MenuLogout", "Logout"));
        menu.findItem(R.id.action_association_overview).setTitle(language.get("MenuAssociationOverview", "Association Overview"));

        // hide db backup menu
        MenuItem item = menu.findItem(R.id.action_db_backup);
        // Hidden only when the inflated menu contains this item.
        if (item != null) {
            item.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without calling super, so the inflated menu is shown.
        getMenuInflater().inflate(R.menu.wh_general, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each id leads to one WHUtils or feedback call. Unmatched ids do nothing here, and super
        // runs after every case.
        if (id == R.id.action_home) {
            WHUtils.goToHome(this);
        } else if (id == R.id.action_upload_association_data) {
            WHUtils.goToUploadAssociationData(this);
        } else if (id == R.id.action_user_feedback) {
            UserFeedback.sendFeedback(this);
        } else if (id == R.id.action_logout) {
            WHUtils.logout(this, true);
        } else if (id == R.id.action_success_association_info) {
            WHUtils.goToSuccessAssociationInfo(this);
        } else if (id == R.id.action_failure_association_info) {
            WHUtils.goToFailAssociationInfo(this);
        } else if (id == R.id.action_association_overview) {
            WHUtils.goToAssociationOverview(this);
        }

        return super.onOptionsItemSelected(item);
    }
}
