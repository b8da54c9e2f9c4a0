package com.selberex.warehouseapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.DeviceListBinding;
import com.selberex.warehouseapp.model.DeviceModel;
import com.lelibrary.androidlelibrary.localization.Language;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter of the device-list dialog of a cooler lookup: one device_list row per device
 * (type, smart device SN and cooler SN, with localized labels). getItem returns the DeviceModel.
 */
public class DeviceListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<DeviceModel> devices;
    private final Language language;

    /**
     * A null list shows no rows.
     */
    public DeviceListAdapter(Context context, List<DeviceModel> devices, Language language) {
        this.inflater = LayoutInflater.from(context);
        this.devices = devices != null ? devices : new ArrayList<>();
        this.language = language;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public DeviceModel getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceListBinding binding = convertView == null
                ? DataBindingUtil.inflate(inflater, R.layout.device_list, parent, false)
                : DataBindingUtil.getBinding(convertView);
        DeviceModel device = getItem(position);
        binding.setSmartDeviceTypeLabel(language.get("WarehouseSmartDeviceType", "Smart Device Type"));
        binding.setSmartDeviceType(device.getSmartDeviceType());
        binding.setSmartDeviceSNLabel(language.get("WarehouseSmartDeviceSN", "Smart Device SN"));
        binding.setSmartDeviceSN(device.getSmartDeviceSerialNumber());
        binding.setCoolerSNLabel(language.get("WarehouseCoolerSN", "Cooler SN"));
        binding.setCoolerSN(device.getCoolerSerialNumber());
        // The texts are set now rather than on the next frame, so a measured row is complete.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
