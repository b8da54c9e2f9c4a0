package com.selberex.warehouseapp.association;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.bugfender.sdk.UserFeedback;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.association.gmcfive.GMC5SmartDeviceSNScan;
import com.selberex.warehouseapp.base.CoolerIdEntryActivity;
import com.selberex.warehouseapp.databinding.ActivityScanCoolerOrTechIdBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.config.Utils;

/**
 * First step of an association: the cooler SN or the technical id is scanned or typed (see
 * {@link CoolerIdEntryActivity}). A cooler SN must be valid (WHUtils.isValidCoolerSN, at most 18
 * characters) and is passed on in its normalized form; a technical id is passed on as typed. GMC5
 * (device code 11) then opens GMC5SmartDeviceSNScan, every other device family opens ScanBTSN.
 * Nothing is looked up at the server here, so the association can also be prepared offline.
 */
public class ScanCoolerSN extends CoolerIdEntryActivity {

    /**
     * Device family code of WHDeviceSelection for SOLLATEK GMC5, the only family without BLE.
     */
    private static final int GMC5 = 11;
    private int selectedDevice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getExtras() != null) {
            selectedDevice = getIntent().getExtras().getInt("Selected_Device", 0);
        }
        ActivityScanCoolerOrTechIdBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_cooler_or_tech_id);
        // The cooler SN is the default, as ScanBTSN assumes when the choice is not passed.
        setUpEntry(binding.getRoot(), binding.toolBarLayout, language.get("ScanCoolerTechnicalId", "Scan Cooler SN / Technical ID"), true);
        editText.setHint(getSelectedLabel());
    }

    @Override
    protected void onSelectionChanged() {
        editText.setText("");
        editText.setHint(getSelectedLabel());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves the association flow through its home, the device selection.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WHUtils.goToHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A blank scan counts as not scanned; a scanned value is trimmed.
     */
    @Override
    protected void onValueEntered(String value) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim())) {
            barcodeNotScanned();
        } else {
            updateCoolerSN(value.trim());
        }
    }

    @Override
    protected int blankEntryErrorCode() {
        return 56;
    }

    /**
     * Shows the value and, when it is acceptable, moves on. A cooler SN longer than 18 characters
     * or failing isValidCoolerSN is refused with error 66 and stays in the field.
     */
    private void updateCoolerSN(String value) {
        editText.setText(value);
        if (isCoolerSNSelected) {
            Pair<Boolean, String> validCoolerSN = WHUtils.isLongerThanRoRuMax(value) ? new Pair<>(false, null) : WHUtils.isValidCoolerSN(value);
            if (!validCoolerSN.first) {
                WHUtils.errorDialog(this, 66, (dialog, which) -> dialog.dismiss());
                return;
            }
            value = validCoolerSN.second;
            editText.setText(value);
        }
        MyBugfender.Log.d(tag, (isCoolerSNSelected ? "Cooler SN => " : "Technical ID => ") + value);
        gotoNextScreen(value);
    }

    /**
     * GMC5 goes to its own serial scan screen, which associates through the server without BLE;
     * every other family scans the device's BT SN next. This screen is closed, because each
     * association ends by opening a new ScanCoolerSN.
     */
    private void gotoNextScreen(String value) {
        Intent intent;
        if (selectedDevice == GMC5) {
            intent = new Intent(this, GMC5SmartDeviceSNScan.class);
            intent.putExtra("extra_type", isCoolerSNSelected);
        } else {
            intent = new Intent(this, ScanBTSN.class);
            intent.putExtra("choose_what_to_scan", isCoolerSNSelected);
        }
        intent.putExtra("Selected_Device", selectedDevice);
        intent.putExtra("extra_tech_id", value);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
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
            WHUtils.goToHome(this);
        } else if (id == R.id.action_upload_association_data) {
            WHUtils.goToUploadAssociationData(this);
        } else if (id == R.id.action_db_backup) {
            Utils.copyDBToLocal(this);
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
