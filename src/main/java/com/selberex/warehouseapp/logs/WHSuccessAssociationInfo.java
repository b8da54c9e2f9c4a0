/*
 * Shows the smart-device associations that were recorded locally as successful, grouped by day in
 * an expandable list, and offers the shared warehouse options menu. onCreate first asks the
 * database for the distinct days that have at least one success record. It then loads that day's
 * rows for each day and hands both the day list and the per-day map to the adapter. If no day is
 * found, a dialog sends the user back home instead. The menu is inflated in onCreateOptionsMenu,
 * given localized titles in onPrepareOptionsMenu and routed to other screens in
 * onOptionsItemSelected.
 */
package com.selberex.warehouseapp.logs;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.bugfender.sdk.UserFeedback;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.adapter.WHSuccessAssociationAdapter;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.WhSuccessAssociationLogBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSuccessAssociatedDeviceModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Successfully associated smart device offline data
 */
public class WHSuccessAssociationInfo extends BaseActivity {

    /**
     * Tag under which exceptions from this screen are sent to the Bugfender log.
     */
    private static final String TAG = "WHSuccessAssociationInf";
    /**
     * Assigned in onCreate and read again in onPrepareOptionsMenu, so the menu titles depend on
     * onCreate having run first.
     */
    private Language language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = Language.getInstance();

        WhSuccessAssociationLogBinding binding = DataBindingUtil.setContentView(this, R.layout.wh_success_association_log);
        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));

        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        try {
            // Guarded so that a failure while building the subtitle is only logged and the rest of
            // the screen still loads.
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, language.get("SuccessfulAssociationInfo", "Successful Association Info")));
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }

        // Successfully associated smart devices, grouped by day
        String query = "select strftime('%Y-%m-%d', SuccessDateTime) AS SuccessDateTime from SuccessAssociatedDevice WHERE strftime('%Y-%m-%d', SuccessDateTime) IS NOT NULL Group By strftime('%Y-%m-%d', SuccessDateTime) ORDER BY strftime('%Y-%m-%d', SuccessDateTime) DESC";
        // Returns one 'YYYY-MM-DD' string per day, newest first. Any number of successes on the
        // same day collapse into a single entry, and rows whose SuccessDateTime cannot be parsed
        // are left out by the IS NOT NULL filter.
        List<String> groupDataList = new SqLiteSuccessAssociatedDeviceModel().readFirstColumnList(this, query);
        Map<String, List<SqLiteSuccessAssociatedDeviceModel>> listNameData = new HashMap<>();
        for (String lstGroupData : groupDataList) {
            // Runs one child query per day and keys its rows by the same day string that labels
            // the group.
            listNameData.put(lstGroupData, new SqLiteSuccessAssociatedDeviceModel().getChildDataList(this, lstGroupData));
        }

        if (!listNameData.isEmpty()) {
            // The TreeMap orders its keys ascending, and for zero-padded day strings this is
            // oldest first. That is the opposite of groupDataList, which the adapter also
            // receives.
            Map<String, List<SqLiteSuccessAssociatedDeviceModel>> treeMap = new TreeMap<>(listNameData);

            if (!treeMap.isEmpty()) {
                WHSuccessAssociationAdapter whSuccessAssociationAdapter = new WHSuccessAssociationAdapter(this, groupDataList, treeMap, language);
                binding.whAssociationSuccessLogList.setAdapter(whSuccessAssociationAdapter);
            } else {
                // Dismissing the dialog also leaves this screen for home, so the user never sees
                // an empty list.
                WHUtils.successDialog(this, language.get("SuccessAssociationDataNotAvailable", "There are no successful associations"), (dialog, i) -> {
                    dialog.dismiss();
                    WHUtils.goToHome(this);
                });
            }
        } else {
            // Show dialog if there is no association data
            WHUtils.successDialog(this, language.get("SuccessAssociationDataNotAvailable", "There are no successful associations"), (dialog, i) -> {
                dialog.dismiss();
                WHUtils.goToHome(this);
            });
        }

        // expand all groups
        for (int i = 0; i < groupDataList.size(); i++) {
            // Expands one group per day in groupDataList. With no data the list is empty and
            // nothing is expanded.
            binding.whAssociationSuccessLogList.expandGroup(i);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Titles come from the Language lookup, with the English text used as the fallback when no
        // translation exists.
        menu.findItem(R.id.action_home).setTitle(language.get("MenuHome", "Home"));
        menu.findItem(R.id.action_upload_association_data).setTitle(language.get("MenuUploadAssociationData", "Upload Association Data"));
        menu.findItem(R.id.action_success_association_info).setTitle(language.get("MenuSuccessAssociationInfo", "Success Association Info"));
        menu.findItem(R.id.action_failure_association_info).setTitle(language.get("MenuFailureAssociationInfo", "Failure Association Info"));
        menu.findItem(R.id.action_user_feedback).setTitle(language.get("MenuUserFeedback", "User Feedback"));
        menu.findItem(R.id.action_logout).setTitle(language.get("MenuLogout", "Logout"));
        menu.findItem(R.id.action_association_overview).setTitle(language.get("MenuAssociationOverview", "Association Overview"));

        // hide db backup menu
        MenuItem item = menu.findItem(R.id.action_db_backup);
        // Only this item is null-checked, so the same menu resource can be used whether or not it
        // contains the backup entry.
        if (item != null) {
            item.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wh_general, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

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

        // Matched items have already been handled above. The base class still sees every item and
        // decides the return value.
        return super.onOptionsItemSelected(item);
    }
}
