/*
 * Asks where association is being done, warehouse or outlet, and stores the choice in SPreferences
 * as ASSOCIATION_FACTORY_WAREHOUSE (0) or ASSOCIATION_OUTLET (1). onCreate pre-checks the radio
 * button that matches the stored value, and each check change rewrites the preference from the
 * current button states. Next opens WHDeviceSelection and finishes this screen whatever is
 * selected. The options menu and the handling of the 2222 result follow the same pattern as the
 * device selection screen.
 */
package com.selberex.warehouseapp.association;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.bugfender.sdk.UserFeedback;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.WhFactorySettingBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.selberex.warehouseapp.util.WareHouseUtils;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;

public class WHSetting extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private Language language = null;
    private WhFactorySettingBinding binding;
    private static final String TAG = "FactorySetting";
    /**
     * These two values are what SPreferences stores as the association place and what onCreate
     * compares against to pre-check a button.
     */
    public static final int ASSOCIATION_FACTORY_WAREHOUSE = 0;
    public static final int ASSOCIATION_OUTLET = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = Language.getInstance();
        binding = DataBindingUtil.setContentView(this, R.layout.wh_factory_setting);
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        setLogoInActionBar(binding.toolBarLayout.toolbar);

        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        try {
            // An empty string is passed as the subtitle text; any exception from getTitle is
            // logged and the subtitle is left as the layout set it.
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, ""));
        }catch (Exception e){
            MyBugfender.Log.e(TAG, e);
        }

        binding.txtSelectOptionLabel.setText(language.get("WhereDoingAssociation", "PLEASE SELECT WHERE ARE YOU DOING ASSOCIATION"));
        binding.radioButtonFactoryWarehouse.setText(language.get("FactoryAndWarehouse", "WAREHOUSE"));
        // The listener is attached before setChecked, so the pre-check below fires
        // onCheckedChanged and writes the stored value back unchanged. If the stored place is
        // neither 0 nor 1, neither button is checked and nothing is written until the user picks.
        binding.radioButtonFactoryWarehouse.setOnCheckedChangeListener(this);
        if (SPreferences.getAssociationPlace(getApplicationContext()) == ASSOCIATION_FACTORY_WAREHOUSE) {
            binding.radioButtonFactoryWarehouse.setChecked(true);
        }
        binding.radioButtonOutlet.setText(language.get("Outlet", "Outlet"));
        binding.radioButtonOutlet.setOnCheckedChangeListener(this);
        if (SPreferences.getAssociationPlace(getApplicationContext()) == ASSOCIATION_OUTLET) {
            binding.radioButtonOutlet.setChecked(true);
        }
        binding.btnNext.setText(language.get("Next", "Next").toUpperCase());

        // Moves on without checking that either option is selected, so the preference keeps
        // whatever it held before.
        binding.btnNext.setOnClickListener(view -> {
            Intent geodisticPage = new Intent(WHSetting.this, WHDeviceSelection.class);
            startActivity(geodisticPage);
            finish();
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Reads both buttons' current state rather than the event arguments, so the event for the
        // button being unchecked also stores the one now checked. With neither checked, nothing is
        // written.
        if (binding.radioButtonFactoryWarehouse.isChecked()) {
            SPreferences.setAssociationPlace(getApplicationContext(), ASSOCIATION_FACTORY_WAREHOUSE);
        } else if (binding.radioButtonOutlet.isChecked()){
            SPreferences.setAssociationPlace(getApplicationContext(), ASSOCIATION_OUTLET);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The same result handling as the device selection screen: code 2222 with RESULT_OK shows
        // a sent toast, and any other result code shows a cancelled one.
        if (requestCode == 2222) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, language.get("WarehouseFeedbackSent", "Feedback sent"),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, language.get("WarehouseFeedbackCancelled", "Feedback cancelled"),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Only logs and then defers to the base class; nothing owned by this screen is released
        // here.
        Log.d(TAG, "onDestroy: ");
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Every id looked up here must exist in the wh_general menu inflated by
        // onCreateOptionsMenu, since setTitle is called on the result of findItem without a null
        // check.
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_home).setTitle(language.get("MenuHome", "Home"));
        menu.findItem(R.id.action_upload_association_data).setTitle(language.get("MenuUploadAssociationData", "Upload Association Data"));
        menu.findItem(R.id.action_success_association_info).setTitle(language.get("MenuSuccessAssociationInfo", "Success Association Info"));
        menu.findItem(R.id.action_failure_association_info).setTitle(language.get("MenuFailureAssociationInfo", "Failure Association Info"));
        menu.findItem(R.id.action_user_feedback).setTitle(language.get("MenuUserFeedback", "User Feedback"));
        menu.findItem(R.id.action_logout).setTitle(language.get("MenuLogout", "Logout"));
        menu.findItem(R.id.action_association_overview).setTitle(language.get("MenuAssociationOverview", "Association Overview"));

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
        if (id == R.id.action_home) {
            WareHouseUtils.goToHome(this);
        }
        else if (id == R.id.action_upload_association_data) {
            WHUtils.goToUploadAssociationData(this);
        }
        else if (id == R.id.action_db_backup) {
            Utils.copyDBToLocal(this);
        }
        else if (id == R.id.action_user_feedback) {
            UserFeedback.sendFeedback(this);
        }
        else if (id == R.id.action_logout) {
            WHUtils.logout(this, true);
        }
        else if (id == R.id.action_success_association_info) {
            WHUtils.goToSuccessAssociationInfo(this);
        }
        else if (id == R.id.action_failure_association_info) {
            WHUtils.goToFailAssociationInfo(this);
        }
        else if (id == R.id.action_association_overview) {
            WHUtils.goToAssociationOverview(this);
        }
        // Items handled above still go to the base class, and its result is what the caller gets.
        return super.onOptionsItemSelected(item);
    }
}
