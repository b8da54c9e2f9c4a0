package com.selberex.warehouseapp.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.DialogTechnicalNumberBinding;
import com.selberex.warehouseapp.databinding.ToolbarBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.barcode.BarcodeScannerManager;
import com.lelibrary.androidlelibrary.localization.Language;

/**
 * Base of the screens that take a cooler SN or a technical ID, by barcode scan or typed in a
 * dialog (layouts activity_scan_technical_id and activity_scan_cooler_or_tech_id, which give these
 * views the same ids). The subclass sets its layout and calls {@link #setUpEntry}; each scanned or
 * typed value reaches {@link #onValueEntered}.
 */
public abstract class CoolerIdEntryActivity extends BaseActivity {

    protected final String tag = getClass().getSimpleName();
    protected Language language = null;
    /** The cooler SN radio button is chosen; otherwise the technical ID. */
    protected boolean isCoolerSNSelected = false;
    /** The field that shows the value taken. */
    protected EditText editText;
    private CheckBox enableAutoZoom;
    private BarcodeScannerManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = Language.getInstance();
    }

    /**
     * Sets up the toolbar (subTitle under the application name), the texts of the entry views
     * found in root, the radio choice (cooler SN first or technical ID first) and the scan and
     * enter-manually buttons.
     */
    protected void setUpEntry(View root, ToolbarBinding toolBar, String subTitle, boolean coolerSNFirst) {
        setLogoInActionBar(toolBar.toolbar);
        toolBar.title.setText(getString(R.string.application_name));
        WHUtils.setOnApplyWindowInsetsListener(root);
        try {
            toolBar.subTitle.setText(WHUtils.getTitle(this, subTitle));
        } catch (Exception e) {
            MyBugfender.Log.e(tag, e);
        }
        root.<TextView>findViewById(R.id.btnEnterManually).setText(language.get("WarehouseEnterManuallyBarcode", "ENTER MANUALLY BARCODE"));
        root.<TextView>findViewById(R.id.txtTextScanBarcode).setText(language.get("WarehouseScanBarcode", "SCAN BARCODE"));
        root.<TextView>findViewById(R.id.txtTextCoolerSNOrTechID).setText(language.get("WarehouseCoolerSNOrTechnicalID", "COOLER SN OR TECHNICAL ID"));
        root.<TextView>findViewById(R.id.txtTextPleaseScan).setText(language.get("WarehouseScanBarcodeForCoolerSNOrTechnicalId", "PLEASE SCAN BARCODE FOR COOLER SN OR TECHNICAL ID"));
        root.<TextView>findViewById(R.id.rdCoolerSN).setText(language.get("WarehouseCoolerSN", "Cooler SN"));
        root.<TextView>findViewById(R.id.rdTechnicalId).setText(language.get("WarehouseTechnicalID", "Technical ID"));
        root.<TextView>findViewById(R.id.txtChooseWhatToScan).setText(language.get("ChooseWhatToScan", "CHOOSE WHAT TO SCAN"));
        enableAutoZoom = root.findViewById(R.id.enable_auto_zoom);
        enableAutoZoom.setText(language.get("EnableAutoZoom", "Enable Auto Zoom"));
        editText = root.findViewById(R.id.editText);

        manager = new BarcodeScannerManager(this, this);
        root.findViewById(R.id.btnScanTechIDOrCoolerSN).setOnClickListener(view -> scanBarcode());
        root.findViewById(R.id.btnEnterManually).setOnClickListener(view -> coolerSNDialog());
        isCoolerSNSelected = coolerSNFirst;
        root.<RadioButton>findViewById(coolerSNFirst ? R.id.rdCoolerSN : R.id.rdTechnicalId).setChecked(true);
        root.<RadioGroup>findViewById(R.id.rgCoolerOrTechnicalIdSelection).setOnCheckedChangeListener((radioGroup, checkedId) -> {
            isCoolerSNSelected = checkedId == R.id.rdCoolerSN;
            onSelectionChanged();
        });
    }

    /** Called after the user switched between cooler SN and technical ID. */
    protected abstract void onSelectionChanged();

    /** The scanned value as read, or the typed value trimmed and never blank. */
    protected abstract void onValueEntered(String value);

    /** Error code shown in the title when the typed value is blank; -1 shows the app's name. */
    protected int blankEntryErrorCode() {
        return -1;
    }

    /** Label of what is being taken, "Cooler SN" or "Technical ID". */
    protected String getSelectedLabel() {
        return isCoolerSNSelected ? language.get("WarehouseCoolerSN", "Cooler SN") : language.get("WarehouseTechnicalID", "Technical ID");
    }

    /** Tells that the chosen value was not scanned. */
    protected void barcodeNotScanned() {
        WHUtils.alertDialog(this, String.format(language.get("CoolerSNNotScan", "%S was not scanned"), getSelectedLabel()), 54, (dialog, which) -> dialog.dismiss(), language.get("Continue", "Continue"));
    }

    private void scanBarcode() {
        manager.setAllowManualInput(false).setEnableAutoZoom(enableAutoZoom.isChecked())
                .scan(new BarcodeScannerManager.ScanCallback() {
                    @Override
                    public void onSuccess(BarcodeScannerManager.ScanResult result) {
                        onValueEntered(result.getRawValue());
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        WHUtils.errorDialog(CoolerIdEntryActivity.this, manager.getErrorMessage(exception), -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                    }

                    @Override
                    public void onCancelled() {
                        barcodeNotScanned();
                    }
                });
    }

    /**
     * Dialog for typing the value by hand. Blank input keeps the dialog open with an error; other
     * input closes it and takes the same path as a scan.
     */
    private void coolerSNDialog() {
        DialogTechnicalNumberBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_technical_number, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setTitle(language.get("CoolerSNTechnicalId", "Cooler SN/Technical Id"));
        String fieldName = getSelectedLabel();
        dialogBinding.edtSerialNumber.setHint(fieldName);
        dialogBinding.edtSerialNumber.setSingleLine(true);
        dialogBinding.btnSave.setText(language.get("SAVE", "Save"));
        dialogBinding.btnSave.setOnClickListener(view -> {
            WHUtils.hideSoftKeyboard(dialogBinding.btnSave);
            String value = dialogBinding.edtSerialNumber.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                WHUtils.errorDialog(this, String.format(language.get("PleaseEnterCoolerSN", "Please enter %S"), fieldName), blankEntryErrorCode(), (dialog1, which) -> dialog1.dismiss(), language.get("Continue", "Continue"));
            } else {
                MyBugfender.Log.d(tag, "MANUAL TECHNICAL ID OR COOLER SN => " + value);
                dialog.dismiss();
                onValueEntered(value);
            }
        });
        dialogBinding.btnClose.setText(language.get("CLOSE", "Close"));
        dialogBinding.btnClose.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}
