package com.selberex.warehouseapp.data;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.CoolerLookupActivity;
import com.selberex.warehouseapp.databinding.ActivityScanTechnicalIdBinding;
import com.selberex.warehouseapp.model.DeviceModel;
import com.selberex.warehouseapp.util.WareHouseUtils;

/**
 * Start of Remove Association: takes a technical ID or cooler SN, by scan or by typing, and looks
 * it up on the server (coolerDetailsV7, see {@link CoolerLookupActivity}). It lists the cooler's
 * devices, and the chosen one replaces this screen in RemoveAssociationActivity (Parcelable
 * DeviceModel under "extra_device_model").
 */
public class ScanTechnicalID extends CoolerLookupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScanTechnicalIdBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_technical_id);
        setUpLookup(binding.getRoot(), binding.toolBarLayout, language.get("WarehouseRemoveAssociation", "Remove Association"));
    }

    /**
     * Opens the removal screen for the chosen device; it replaces this one.
     */
    @Override
    protected void onDeviceChosen(DeviceModel deviceModel, Dialog deviceList) {
        deviceList.dismiss();
        Intent intent = new Intent(this, RemoveAssociationActivity.class);
        Bundle extra = new Bundle();
        extra.putParcelable(WareHouseUtils.EXTRA_DEVICE_MODEL, deviceModel);
        intent.putExtras(extra);
        startActivity(intent);
        finish();
    }
}
