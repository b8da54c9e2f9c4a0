/*
 * Shows the associations the server refused, grouped under each day on which a failure was
 * recorded, in an expandable list, or a dialog that leads home when there are none. onCreate first
 * reads the distinct failure days with one SQL query, then loads the rows of each day, and hands
 * both the day list and a map keyed by day to WHFailAssociationAdapter. onCreateOptionsMenu
 * inflates wh_general, onPrepareOptionsMenu gives its items localized titles and hides the
 * database backup item, and onOptionsItemSelected sends each item to a WHUtils navigation call.
 */
package com.selberex.warehouseapp.logs;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.bugfender.sdk.UserFeedback;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.adapter.WHFailAssociationAdapter;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.WhFailAssociationLogBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.sqlite.SqLiteFailAssignedDeviceModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Associations the server refused (table FailAssignedDevice), grouped by the day of the failure.
 */
public class WHFailAssociationInfo extends BaseActivity {

    private static final String TAG = "WHFailAssociationInfo";
    /**
     * Set in onCreate before any lookup; onPrepareOptionsMenu also reads it for the item titles.
     */
    private Language language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = Language.getInstance();

        WhFailAssociationLogBinding binding = DataBindingUtil.setContentView(this, R.layout.wh_fail_association_log);
        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));

        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        try {
            // A failure while building the subtitle is only logged, so the list below still loads
            // without a subtitle.
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, language.get("FailureAssociationInfo", "Failure Association Info")));
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }

        // One "yyyy-MM-dd" entry per day that has failures, newest day first.
        String query = "select strftime('%Y-%m-%d', FailDateTime) AS FailDateTime from FailAssignedDevice WHERE strftime('%Y-%m-%d', FailDateTime) IS NOT NULL Group By strftime('%Y-%m-%d', FailDateTime) ORDER BY strftime('%Y-%m-%d', FailDateTime) DESC";
        // Each returned string is one day with failures, in the query's newest-first order; with
        // no failed rows the list is empty.
        List<String> groupDataList = new SqLiteFailAssignedDeviceModel().readFirstColumnList(this, query);
        Map<String, List<SqLiteFailAssignedDeviceModel>> listNameData = new HashMap<>();
        for (String lstGroupData : groupDataList) {
            // The query groups by day, so each key is distinct and no put replaces an earlier
            // day's rows.
            listNameData.put(lstGroupData, new SqLiteFailAssignedDeviceModel().getChildDataList(this, lstGroupData));
        }

        // Empty exactly when the day query returned nothing, since every day adds one entry.
        if (!listNameData.isEmpty()) {
            // The TreeMap orders its day keys ascending, while groupDataList keeps the query's
            // descending order; the adapter receives both.
            Map<String, List<SqLiteFailAssignedDeviceModel>> treeMap = new TreeMap<>(listNameData);
            WHFailAssociationAdapter whFailAssociationAdapter = new WHFailAssociationAdapter(this, groupDataList, treeMap);
            binding.failLogList.setAdapter(whFailAssociationAdapter);
        } else {
            // Nothing failed: say so, and confirming the dialog goes back to the home screen.
            WHUtils.successDialog(this, language.get("FailureAssociationDataNotAvailable", "There are no failed associations"), (dialog, i) -> {
                dialog.dismiss();
                // Dismisses before leaving, so the dialog is closed when the home screen is
                // opened.
                WHUtils.goToHome(this);
            });
        }

        // expand all groups
        for (int i = 0; i < groupDataList.size(); i++) {
            // Runs after the adapter is set; in the no-data branch groupDataList is empty, so the
            // loop body never runs.
            binding.failLogList.expandGroup(i);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each of these ids must exist in the inflated wh_general menu, as findItem's result is
        // used without a null check.
        menu.findItem(R.id.action_home).setTitle(language.get("MenuHome", "Home"));
        menu.findItem(R.id.action_upload_association_data).setTitle(language.get("MenuUploadAssociationData", "Upload Association Data"));
        menu.findItem(R.id.action_success_association_info).setTitle(language.get("MenuSuccessAssociationInfo", "Success Association Info"));
        menu.findItem(R.id.action_failure_association_info).setTitle(language.get("MenuFailureAssociationInfo", "Failure Association Info"));
        menu.findItem(R.id.action_user_feedback).setTitle(language.get("MenuUserFeedback", "User Feedback"));
        menu.findItem(R.id.action_logout).setTitle(language.get("MenuLogout", "Logout"));
        menu.findItem(R.id.action_association_overview).setTitle(language.get("MenuAssociationOverview", "Association Overview"));

        // hide db backup menu
        MenuItem item = menu.findItem(R.id.action_db_backup);
        if (item != null) {
            // Only this item is checked for null, so the backup item is hidden whenever the menu
            // has it and skipped otherwise.
            item.setVisible(false);
        }
        // Returning true keeps the menu shown.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wh_general, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Ids not matched here fall through to the super call with no action of their own.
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

        // Reached for every item, handled or not, so the result is always the superclass's answer.
        return super.onOptionsItemSelected(item);
    }
}
