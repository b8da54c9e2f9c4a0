/*
 * Lets the user supply the Bluetooth serial number of a smart device, either by scanning a barcode
 * or by typing it into a dialog. Once the number is entered, the screen validates it, converts it
 * to a MAC address and checks whether that address can be associated with the cooler. If it can,
 * the screen hands off to the association screen for the chosen device type. The intent extras
 * read in onCreate (device type, cooler SN, scan choice) are stored in fields, reused by
 * updateBTSN and forwarded in the next intent. Permission checks and Bluetooth prompts are
 * delegated to CheckPermission and BluetoothUtils, and their results come back through the
 * activity-result callbacks.
 */
package com.selberex.warehouseapp.association;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.bugfender.sdk.UserFeedback;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.WhDialogSerialNumberBinding;
import com.selberex.warehouseapp.databinding.WhScanBtSnBinding;
import com.selberex.warehouseapp.localization.WL;
import com.selberex.warehouseapp.util.WHUtils;
import com.insigmainc.permissionutil.CPCallback;
import com.insigmainc.permissionutil.CheckPermission;
import com.insigmainc.permissionutil.model.PermissionModel;
import com.lelibrary.androidlelibrary.barcode.BarcodeScannerManager;
import com.lelibrary.androidlelibrary.ble.BluetoothUtils;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;

import java.util.Map;

/**
 * Implements View.OnClickListener for the scan image and the manual-entry button. It implements
 * CPCallback so that the CheckPermission helper can ask this activity for its permission list and
 * report back when permissions are granted.
 */
public class ScanBTSN extends BaseActivity implements View.OnClickListener,CPCallback {

    private static final String TAG = ScanBTSN.class.getCanonicalName();
    /**
     * Numeric device type from the "Selected_Device" extra, 0 by default. It picks both the
     * subtitle in onCreate and the target screen in updateBTSN. A value with no matching branch
     * gets the generic scan_sn title and, after validation, starts no screen.
     */
    private int selectedDevice = 0;
    private WhScanBtSnBinding binding;
    /**
     * Read from the "extra_tech_id" extra and shown in edtCoolerSN. It is passed to
     * Utils.isAssociated and forwarded as "CoolerSN". It stays empty when the extra is missing.
     */
    private String coolerSN = "";
    /**
     * Defaults to true only when extras exist but lack the key. With no extras at all it keeps the
     * Java default of false. It is forwarded unchanged as "choose_what_to_scan".
     */
    private boolean isCoolerSNSelected;
    private Language language = null;
    /**
     * Created once in onCreate and reused for every scan, so each tap on the scan image configures
     * and starts this same instance.
     */
    private BarcodeScannerManager manager;
    /**
     * Stays null until onCreate builds it, which is why both result callbacks check for null
     * before forwarding.
     */
    private CheckPermission checkPermission = null;

    /**
     * Reads the extras before building any UI, because the subtitle depends on selectedDevice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = "";
        language = Language.getInstance();
        // Without extras, the fields keep their initial values: device 0, empty cooler SN and
        // false.
        if(getIntent() != null && getIntent().getExtras() != null) {
            selectedDevice = getIntent().getExtras().getInt("Selected_Device", 0);
            coolerSN = getIntent().getExtras().getString("extra_tech_id", "");
            isCoolerSNSelected = getIntent().getExtras().getBoolean("choose_what_to_scan", true);
        }

        manager = new BarcodeScannerManager(this, this);

        // Maps the device number to a subtitle string. For example, 4 gives scan_ffx_sn, 17 gives
        // scan_gmc43 and 16 gives scan_fdex2v2, while unlisted values such as 0, 6, 7 or 8 fall
        // through to scan_sn.
        title = selectedDevice == 1 ?
                getString(R.string.scan_smart_tag_sn) :
                selectedDevice == 2 ?
                getString(R.string.scan_ffmb_sn) :
                selectedDevice == 3 ?
                getString(R.string.scan_gbr1_sn) :
                selectedDevice == 4 ?
                getString(R.string.scan_ffx_sn) :
                selectedDevice == 5 ?
                getString(R.string.scan_ffm2bb_sn) :
                selectedDevice == 9 ?
                getString(R.string.scan_ffxy_sn) :
                selectedDevice == 10 ?
                getString(R.string.scan_tag_aon_sn) :
                        selectedDevice == 11 ?
                                getString(R.string.scan_gmc_5) :
                                selectedDevice == 12 ?
                                        getString(R.string.scan_fdex2) :
                                        selectedDevice == 13 ?
                                                getString(R.string.scan_track_aon_4g) :
                                                selectedDevice == 14 ?
                                                        getString(R.string.pencil_vision):
                                                        selectedDevice == 15 ?
                                                                getString(R.string.single_cam_vision):
                                                                selectedDevice == 17 ?
                                                                        getString(R.string.scan_gmc43) :
                                                                        selectedDevice == 16 ?
                                                                                getString(R.string.scan_fdex2v2) :
                                                                                selectedDevice == 18 ?
                                                                                        getString(R.string.scan_fdex3) :
                                                getString(R.string.scan_sn);
        // The binding must exist before any of the view setup below, since every later line goes
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.wh_scan_bt_sn);
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        setLogoInActionBar(binding.toolBarLayout.toolbar);
        binding.toolBarLayout.title.setText(getString(R.string.application_name));

        // Passes this activity as the CPCallback, so the helper calls getPermissionModelList and,
        // on success, isGranted. The check runs on every creation of the screen.
        checkPermission = new CheckPermission(this, null, this);
        checkPermission.IsPermissionsGranted(language.get(WL.K.USER_PERMISSION_MESSAGE, WL.V.USER_PERMISSION_MESSAGE));

        // A failure while building the subtitle is only logged, and the rest of the screen still
        // loads.
        try{
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, title));
        } catch (Exception e){
            MyBugfender.Log.e(TAG, e);
        }
        binding.txtCoolerSN.setText(language.get("CoolerSNTechnicalId", "Cooler SN/Technical Id"));
        binding.edtCoolerSN.setText(coolerSN);
        binding.txtScanBtSnLabel.setText(language.get("ScanBarcodeBTSN", "PLEASE SCAN BARCODE FOR BT SN"));
        binding.txtBtSnLabel.setText(language.get("BTSN", "BT SN"));
        binding.imgScanBarcode.setOnClickListener(this);
        binding.txtScanBarcodeLabel.setText(language.get("WarehouseScanBarcode", "SCAN BARCODE"));
        binding.enableAutoZoom.setText(language.get("EnableAutoZoom", "Enable Auto Zoom"));
        binding.btnEnterManuallyBarcode.setText(language.get("WarehouseEnterManuallyBarcode", "ENTER MANUALLY BARCODE"));
        binding.btnEnterManuallyBarcode.setOnClickListener(this);

        // Prompts for Bluetooth right away when it is off. onActivityResult prompts again under
        // request code 2001 if it is still off.
        if (!BluetoothUtils.isBluetoothOn(this)) {
            BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
        }
    }

    /**
     * Consumes the back key by returning true, so super never sees it and the user cannot leave
     * this way. Every other key goes to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // tell the BaseActivity class that we handled the Button Event.
            Toast.makeText(getApplicationContext(), language.get("BackKeyDisabled", "Sorry, Back Key Is Disabled."), Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets localized titles each time the menu is prepared. Menu.findItem returns null for an id
     * the inflated wh_general menu lacks, so all seven ids must exist in it.
     */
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

    /**
     * Runs the matching WHUtils or UserFeedback action. It then still returns the result of super,
     * even for items it handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_home) {
            WHUtils.goToHome(this);
        } else if (id == R.id.action_upload_association_data) {
            WHUtils.goToUploadAssociationData(this);
        } else if (id == R.id.action_user_feedback){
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

    /**
     * Both actions are gated by WHUtils.checkBluetooth(this, true). When that returns false,
     * nothing further happens here.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgScanBarcode) {
            if (WHUtils.checkBluetooth(this, true)) {
                scannerDeviceSerialNumber();
            }
        } else if (view.getId() == R.id.btnEnterManuallyBarcode) {
            if (WHUtils.checkBluetooth(this, true)) {
                deviceSerialNumberDialog();
            }
        }
    }

    /**
     * Manual input inside the scanner is turned off because manual entry has its own dialog on
     * this screen. The auto-zoom checkbox is read at the moment of each scan, so toggling it
     * affects the next scan.
     */
    private void scannerDeviceSerialNumber() {

        manager
                .setAllowManualInput(false)
                .setEnableAutoZoom(binding.enableAutoZoom.isChecked())
                .scan(new BarcodeScannerManager.ScanCallback() {
                    @Override
                    public void onSuccess(BarcodeScannerManager.ScanResult result) {
                        // An empty raw value shows the dialog for code 53 instead of reaching
                        // updateBTSN, so the text field keeps its previous content.
                        String rawValue = result.getRawValue();
                        if (!TextUtils.isEmpty(rawValue))
                            updateBTSN(rawValue);
                        else {
                            WHUtils.errorDialog(ScanBTSN.this, 53, (dialog, which) -> {
                                dialog.dismiss();
                            });
                        }
                    }

                    @Override
                    public void onFailure(Exception cause) {
                        // The message text comes from the manager for the given exception, and -1
                        // is passed as the code argument of this errorDialog overload.
                        String errorMessage = manager.getErrorMessage(cause);
                        WHUtils.errorDialog(ScanBTSN.this, errorMessage, -1, (dialog, which) -> {
                            dialog.dismiss();
                        }, language.get("OK", "OK"));
                    }

                    @Override
                    public void onCancelled() {
                        // Cancelling the scanner is reported as an alert rather than an error, and
                        // the user stays on this screen.
                        barcodeNotScanned();
                    }
                });
    }

    /**
     * The Continue button only dismisses the alert. No field is changed and no navigation happens.
     */
    private void barcodeNotScanned() {
        WHUtils.alertDialog(this, language.get("BTSNNotScan", "Smart Device Serial Number is not scanned"), 54, (dialog, which) -> dialog.dismiss(), language.get("Continue", "Continue"));
    }

    /**
     * Builds a fresh dialog on every tap. Pressing Save with only spaces shows the dialog for code
     * 57 and keeps the entry dialog open. A non-blank trimmed value goes to updateBTSN, and then
     * the dialog closes. Any exception while building the dialog is logged, and no dialog appears.
     */
    private void deviceSerialNumberDialog() {
        try {
            final WhDialogSerialNumberBinding dialogBinding = WhDialogSerialNumberBinding.inflate(LayoutInflater.from(ScanBTSN.this), null, false);
            final Dialog dialog = new Dialog(ScanBTSN.this);
            dialog.setContentView(dialogBinding.getRoot());
            dialog.setTitle(language.get("EnterBTSN", "Enter BT SN"));

            dialogBinding.edtSerialNumber.setHint(language.get("EnterSerialNumberHint", "Enter Serial Number"));
            // A number-only keyboard matches the Long.parseLong done later in updateBTSN.
            dialogBinding.edtSerialNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            dialogBinding.edtSerialNumber.setMaxLines(1);
            dialogBinding.edtSerialNumber.setSingleLine(true);
            // setFilters replaces any filters the layout defined with this single length filter.
            // For example, a ninth digit typed after 12345678 is dropped.
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(8);
            dialogBinding.edtSerialNumber.setFilters(filterArray);

            dialogBinding.btnSave.setText(language.get("SAVE", "Save"));
            dialogBinding.btnSave.setOnClickListener(v -> {
                if (TextUtils.isEmpty(dialogBinding.edtSerialNumber.getText().toString().trim())) {
                    WHUtils.errorDialog(ScanBTSN.this, 57, (dialog1, which) -> {
                        dialog1.dismiss();
                    });
                } else {
                    updateBTSN(dialogBinding.edtSerialNumber.getText().toString().trim());
                    dialog.dismiss();
                }
            });
            dialogBinding.btnClose.setText(language.get("CLOSE", "Close"));
            dialogBinding.btnClose.setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.show();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Forwards the result to CheckPermission first, so permission flows see every result, and then
     * handles this screen's own request codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (checkPermission != null)
            checkPermission.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 2222:
                // Request code 2222 shows a toast saying the feedback was sent or cancelled,
                // depending on whether resultCode is RESULT_OK.
                Toast.makeText(this, resultCode == Activity.RESULT_OK ?
                                language.get("WarehouseFeedbackSent", "Feedback sent") :
                                language.get("WarehouseFeedbackCancelled", "Feedback cancelled"),
                        Toast.LENGTH_SHORT).show();
                break;
            case 2001:
                // Request code 2001 prompts again while Bluetooth is still off, so each refusal
                // brings the prompt back.
                if (!BluetoothUtils.isBluetoothOn(this)) {
                    BluetoothUtils.askUserToEnableBluetoothIfNeeded(this);
                }
                break;
        }
    }

    /**
     * Central handler for both the scanner and the manual dialog. It writes the value into
     * edtBtSn, rejects values that WHUtils.isWrongBTSN flags, converts the rest to a MAC address
     * and then branches on association state. An empty value only clears the field.
     */
    private void updateBTSN(String scannedValue) {
        if (TextUtils.isEmpty(scannedValue))
            binding.edtBtSn.setText("");
        else {
            // The uppercased value is written to the field and also checked by isWrongBTSN. The
            // later parse reads it back from the field.
            binding.edtBtSn.setText(scannedValue.toUpperCase());
            if (WHUtils.isWrongBTSN(scannedValue.toUpperCase()))
                WHUtils.errorDialog(ScanBTSN.this, 53, (dialog, which) -> {
                    dialog.dismiss();
                });
            else {
                try {
                    // Parses the field text as a long, converts it with getSerialToMac, formats it
                    // with getMacFormat and uppercases the result. Text containing letters makes
                    // parseLong throw, and the catch below shows the dialog for code 53.
                    final String serials = Utils.getMacFormat(Utils.getSerialToMac(Long.valueOf(Long.parseLong(binding.edtBtSn.getText().toString())))).toUpperCase();
                    Log.w(TAG, "Bluetooth MacAddress : " + serials);
                    //To check Association has been made or not.

                    if (Utils.isAssociated(this.getApplicationContext(), coolerSN, serials))
                        WHUtils.errorDialog(ScanBTSN.this, 52, (dialog, which) -> {
                            dialog.dismiss();
                        });
                    else if (Utils.isDeviceAvailableForAssociation(this.getApplicationContext(), serials)) {
                        // Handler() binds to the looper of the calling thread, here the main
                        // thread. The runnable therefore runs on the UI thread 600 ms after this
                        // call.
                        final Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            Intent associationController;
                            // Every branch sends the same five extras and differs only in the
                            // target class. For example, 12 opens WHFDEx2Association and 5 opens
                            // WHFFM2BBAssociation. finish() removes this screen, so returning from
                            // the target does not land here. A device number with no branch (for
                            // example 11) does nothing, and the screen stays open.
                            if (selectedDevice == 1) {
                                associationController = new Intent(ScanBTSN.this, WHSmartTagAssociation.class);
                                associationController.putExtra("Selected_Device", selectedDevice);
                                associationController.putExtra("CoolerSN", coolerSN);
                                // The BTSN extra is read from the field when the runnable runs,
                                // not when the delay starts.
                                associationController.putExtra("BTSN", binding.edtBtSn.getText().toString());
                                associationController.putExtra("MACADDRESS", serials);
                                associationController.putExtra("choose_what_to_scan", isCoolerSNSelected);
                                startActivity(associationController);
                                finish();
                            } else if (selectedDevice == 10) {
                                associationController = new Intent(ScanBTSN.this, WHSmartTagAONAssociation.class);
                                associationController.putExtra("Selected_Device", selectedDevice);
                                associationController.putExtra("CoolerSN", coolerSN);
                                associationController.putExtra("BTSN", binding.edtBtSn.getText().toString());
                                associationController.putExtra("MACADDRESS", serials);
                                associationController.putExtra("choose_what_to_scan", isCoolerSNSelected);
                                startActivity(associationController);
                                finish();
                            } else if (selectedDevice == 2) {
                                associationController = new Intent(ScanBTSN.this, WHFFMBAssociation.class);
                                associationController.putExtra("Selected_Device", selectedDevice);
                                associationController.putExtra("CoolerSN", coolerSN);
                                associationController.putExtra("BTSN", binding.edtBtSn.getText().toString());
                                associationController.putExtra("MACADDRESS", serials);
                                associationController.putExtra("choose_what_to_scan", isCoolerSNSelected);
                                startActivity(associationController);
                                finish();
                            } else if (selectedDevice == 3) {
                                associationController = new Intent(ScanBTSN.this, WHGBR1Association.class);
                                associationController.putExtra("Selected_Device", selectedDevice);
                                associationController.putExtra("CoolerSN", coolerSN);
                                associationController.putExtra("BTSN", binding.edtBtSn.getText().toString());
                                associationController.putExtra("MACADDRESS", serials);
                                associationController.putExtra("choose_what_to_scan", isCoolerSNSelected);
                                startActivity(associationController);
                                finish();
                            } else if (selectedDevice == 4) {
                                associationController = new Intent(ScanBTSN.this, WHFFXAssociation.class);
                                associationController.putExtra("Selected_Device", selectedDevice);
                                associationController.putExtra("CoolerSN", coolerSN);
                                associationController.putExtra("BTSN", binding.edtBtSn.getText().toString());
                                associationController.putExtra("MACADDRESS", serials);
                                associationController.putExtra("choose_what_to_scan", isCoolerSNSelected);
                                startActivity(associationController);
                                finish();
                            } else if (selectedDevice == 12) {
                                associationController = new Intent(ScanBTSN.this, WHFDEx2Association.class);
                                associationController.putExtra("Selected_Device", selectedDevice);
                                associationController.putExtra("CoolerSN", coolerSN);
                                associationController.putExtra("BTSN", binding.edtBtSn.getText().toString());
                                associationController.putExtra("MACADDRESS", serials);
                                associationController.putExtra("choose_what_to_scan", isCoolerSNSelected);
                                startActivity(associationController);
                                finish();
                            } else if (selectedDevice == 17) {
                                associationController = new Intent(ScanBTSN.this, WHGMC43Association.class);
                                associationController.putExtra("Selected_Device", selectedDevice);
                                associationController.putExtra("CoolerSN", coolerSN);
                                associationController.putExtra("BTSN", binding.edtBtSn.getText().toString());
                                associationController.putExtra("MACADDRESS", serials);
                                associationController.putExtra("choose_what_to_scan", isCoolerSNSelected);
                                startActivity(associationController);
                                finish();
                            } else if (selectedDevice == 16) {
                                associationController = new Intent(ScanBTSN.this, WHFDEx2V2Association.class);
                                associationController.putExtra("Selected_Device", selectedDevice);
                                associationController.putExtra("CoolerSN", coolerSN);
                                associationController.putExtra("BTSN", binding.edtBtSn.getText().toString());
                                associationController.putExtra("MACADDRESS", serials);
                                associationController.putExtra("choose_what_to_scan", isCoolerSNSelected);
                                startActivity(associationController);
                                finish();
                            } else if (selectedDevice == 18) {
                                associationController = new Intent(ScanBTSN.this, WHFDEx3Association.class);
                                associationController.putExtra("Selected_Device", selectedDevice);
                                associationController.putExtra("CoolerSN", coolerSN);
                                associationController.putExtra("BTSN", binding.edtBtSn.getText().toString());
                                associationController.putExtra("MACADDRESS", serials);
                                associationController.putExtra("choose_what_to_scan", isCoolerSNSelected);
                                startActivity(associationController);
                                finish();
                            } else if (selectedDevice == 5) {
                                associationController = new Intent(ScanBTSN.this, WHFFM2BBAssociation.class);
                                associationController.putExtra("Selected_Device", selectedDevice);
                                associationController.putExtra("CoolerSN", coolerSN);
                                associationController.putExtra("BTSN", binding.edtBtSn.getText().toString());
                                associationController.putExtra("MACADDRESS", serials);
                                associationController.putExtra("choose_what_to_scan", isCoolerSNSelected);
                                startActivity(associationController);
                                finish();
                            } else if (selectedDevice == 9) {
                                associationController = new Intent(ScanBTSN.this, WHFFXYAssociation.class);
                                associationController.putExtra("Selected_Device", selectedDevice);
                                associationController.putExtra("CoolerSN", coolerSN);
                                associationController.putExtra("BTSN", binding.edtBtSn.getText().toString());
                                associationController.putExtra("MACADDRESS", serials);
                                associationController.putExtra("choose_what_to_scan", isCoolerSNSelected);
                                startActivity(associationController);
                                finish();
                            } else if (selectedDevice == 13) {
                                associationController = new Intent(ScanBTSN.this, WHSmartTrackAON4GAssociation.class);
                                associationController.putExtra("Selected_Device", selectedDevice);
                                associationController.putExtra("CoolerSN", coolerSN);
                                associationController.putExtra("BTSN", binding.edtBtSn.getText().toString());
                                associationController.putExtra("MACADDRESS", serials);
                                associationController.putExtra("choose_what_to_scan", isCoolerSNSelected);
                                startActivity(associationController);
                                finish();
                            } else if (selectedDevice == 14) {
                                associationController = new Intent(ScanBTSN.this, WHPencilVisionAssociation.class);
                                associationController.putExtra("Selected_Device", selectedDevice);
                                associationController.putExtra("CoolerSN", coolerSN);
                                associationController.putExtra("BTSN", binding.edtBtSn.getText().toString());
                                associationController.putExtra("MACADDRESS", serials);
                                associationController.putExtra("choose_what_to_scan", isCoolerSNSelected);
                                startActivity(associationController);
                                finish();
                            } else if (selectedDevice == 15) {
                                associationController = new Intent(ScanBTSN.this, WHSingleCamVisionAssociation.class);
                                associationController.putExtra("Selected_Device", selectedDevice);
                                associationController.putExtra("CoolerSN", coolerSN);
                                associationController.putExtra("BTSN", binding.edtBtSn.getText().toString());
                                associationController.putExtra("MACADDRESS", serials);
                                associationController.putExtra("choose_what_to_scan", isCoolerSNSelected);
                                startActivity(associationController);
                                finish();
                            }
                        }, 600);
                    }
                    else {
                        // Device is not available for association.
                        WHUtils.errorDialog(ScanBTSN.this, 51, (dialog, which) -> {
                            dialog.dismiss();
                        });
                    }
                } catch (Exception e) {
                    MyBugfender.Log.e(TAG, e);
                    WHUtils.errorDialog(ScanBTSN.this, 53, (dialog, which) -> {
                        dialog.dismiss();
                    });
                }
            }
        }
    }

    /**
     * Forwards permission results to CheckPermission without the deviceId argument, after the base
     * class has handled them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults, int deviceId) {
        super.onRequestPermissionsResult(requestCode,permissions, grantResults, deviceId);
        if (checkPermission != null)
            checkPermission.onRequestPermissionsResult(requestCode,permissions, grantResults);
    }

    /**
     * Supplies the permission list from WHUtils, which CheckPermission uses when
     * IsPermissionsGranted runs in onCreate.
     */
    @Override
    public Map<String, PermissionModel> getPermissionModelList() {
        return WHUtils.getPermissionModelList();
    }

    /**
     * Required by CPCallback. This activity takes no action when the callback fires.
     */
    @Override
    public void onStopApp() {

    }

    /**
     * Only logs, because nothing on this screen waits for the grant before it can be used.
     */
    @Override
    public void isGranted() {
        Log.d(TAG, "isGranted: permission granted");
    }
}
