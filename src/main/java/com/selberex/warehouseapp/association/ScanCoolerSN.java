package com.selberex.warehouseapp.association;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.bugfender.sdk.UserFeedback;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.association.gmcfive.GMC5SmartDeviceSNScan;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ActivityScanCoolerOrTechIdBinding;
import com.selberex.warehouseapp.databinding.DialogTechnicalNumberBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.barcode.BarcodeScannerManager;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;

/**
 * First step of an association: the cooler SN or the technical id is scanned or typed. A cooler SN
 * must be valid (WHUtils.isValidCoolerSN, at most 18 characters) and is passed on in its
 * normalized form; a technical id is passed on as typed. GMC5 (device code 11) then opens
 * GMC5SmartDeviceSNScan, every other device family opens ScanBTSN. Nothing is looked up at the
 * server here, so the association can also be prepared offline.
 */
public class ScanCoolerSN extends BaseActivity {

    private static final String TAG = "ScanCoolerSN";
    /**
     * Device family code of WHDeviceSelection for SOLLATEK GMC5, the only family without BLE.
     */
    private static final int GMC5 = 11;
    private ActivityScanCoolerOrTechIdBinding binding;
    private Language language = null;
    private BarcodeScannerManager manager;
    private int selectedDevice = 0;
    private boolean isCoolerSNSelected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = Language.getInstance();
        if (getIntent() != null && getIntent().getExtras() != null) {
            selectedDevice = getIntent().getExtras().getInt("Selected_Device", 0);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_cooler_or_tech_id);
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, language.get("ScanCoolerTechnicalId", "Scan Cooler SN / Technical ID")));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

        manager = new BarcodeScannerManager(this, this);
        binding.txtTextPleaseScan.setText(language.get("WarehouseScanBarcodeForCoolerSNOrTechnicalId", "PLEASE SCAN BARCODE FOR COOLER SN OR TECHNICAL ID"));
        binding.txtTextScanBarcode.setText(language.get("WarehouseScanBarcode", "SCAN BARCODE"));
        binding.enableAutoZoom.setText(language.get("EnableAutoZoom", "Enable Auto Zoom"));
        binding.txtChooseWhatToScan.setText(language.get("ChooseWhatToScan", "CHOOSE WHAT TO SCAN"));
        binding.rdCoolerSN.setText(language.get("WarehouseCoolerSN", "Cooler SN"));
        binding.rdTechnicalId.setText(language.get("WarehouseTechnicalID", "Technical ID"));
        binding.txtTextCoolerSNOrTechID.setText(language.get("WarehouseCoolerSNOrTechnicalID", "COOLER SN OR TECHNICAL ID"));
        binding.btnEnterManually.setText(language.get("WarehouseEnterManuallyBarcode", "ENTER MANUALLY BARCODE"));

        // The cooler SN is the default, as ScanBTSN assumes when the choice is not passed.
        binding.rdCoolerSN.setChecked(true);
        binding.rgCoolerOrTechnicalIdSelection.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            isCoolerSNSelected = checkedId == R.id.rdCoolerSN;
            binding.editText.setText("");
            binding.editText.setHint(getSelectedLabel());
        });
        binding.editText.setHint(getSelectedLabel());
        binding.btnScanTechIDOrCoolerSN.setOnClickListener(view -> scanBarcode());
        binding.btnEnterManually.setOnClickListener(view -> coolerSNDialog());
    }

    /**
     * Label of what is being scanned, "Cooler SN" or "Technical ID".
     */
    private String getSelectedLabel() {
        return isCoolerSNSelected ? language.get("WarehouseCoolerSN", "Cooler SN") : language.get("WarehouseTechnicalID", "Technical ID");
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

    private void scanBarcode() {
        manager.setAllowManualInput(false)
                .setEnableAutoZoom(binding.enableAutoZoom.isChecked())
                .scan(new BarcodeScannerManager.ScanCallback() {
                    @Override
                    public void onSuccess(BarcodeScannerManager.ScanResult result) {
                        String rawValue = result.getRawValue();
                        if (TextUtils.isEmpty(rawValue) || TextUtils.isEmpty(rawValue.trim())) {
                            barcodeNotScanned();
                        } else {
                            updateCoolerSN(rawValue.trim());
                        }
                    }

                    @Override
                    public void onFailure(Exception cause) {
                        String errorMessage = manager.getErrorMessage(cause);
                        WHUtils.errorDialog(ScanCoolerSN.this, errorMessage, -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    }

                    @Override
                    public void onCancelled() {
                        barcodeNotScanned();
                    }
                });
    }

    private void barcodeNotScanned() {
        WHUtils.alertDialog(this, String.format(language.get("CoolerSNNotScan", "%S was not scanned"), getSelectedLabel()), 54, (dialog, which) -> dialog.dismiss(), language.get("Continue", "Continue"));
    }

    /**
     * Dialog for typing the value by hand. Blank input keeps the dialog open with an error; other
     * input closes it and takes the same path as a scan.
     */
    private void coolerSNDialog() {
        try {
            DialogTechnicalNumberBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_technical_number, null, false);
            Dialog dialog = new Dialog(this);
            dialog.setContentView(dialogBinding.getRoot());
            dialog.setTitle(language.get("CoolerSNTechnicalId", "Cooler SN/Technical Id"));
            dialogBinding.edtSerialNumber.setHint(getSelectedLabel());
            dialogBinding.edtSerialNumber.setMaxLines(1);
            dialogBinding.edtSerialNumber.setSingleLine(true);
            dialogBinding.btnSave.setText(language.get("SAVE", "Save"));
            dialogBinding.btnSave.setOnClickListener(view -> {
                WHUtils.hideSoftKeyboard(dialogBinding.btnSave);
                String value = dialogBinding.edtSerialNumber.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    WHUtils.errorDialog(this, String.format(language.get("PleaseEnterCoolerSN", "Please enter %S"), getSelectedLabel()), 56, (dialog1, which) -> dialog1.dismiss(), language.get("Continue", "Continue"));
                } else {
                    dialog.dismiss();
                    updateCoolerSN(value);
                }
            });
            dialogBinding.btnClose.setText(language.get("CLOSE", "Close"));
            dialogBinding.btnClose.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Shows the value and, when it is acceptable, moves on. A cooler SN longer than 18 characters
     * or failing isValidCoolerSN is refused with error 66 and stays in the field.
     */
    private void updateCoolerSN(String value) {
        binding.editText.setText(value);
        if (isCoolerSNSelected) {
            Pair<Boolean, String> validCoolerSN = WHUtils.isGreaterThan18(value) ? new Pair<>(false, null) : WHUtils.isValidCoolerSN(value);
            if (!validCoolerSN.first) {
                WHUtils.errorDialog(this, 66, (dialog, which) -> dialog.dismiss());
                return;
            }
            value = validCoolerSN.second;
            binding.editText.setText(value);
        }
        MyBugfender.Log.d(TAG, (isCoolerSNSelected ? "Cooler SN => " : "Technical ID => ") + value);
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
