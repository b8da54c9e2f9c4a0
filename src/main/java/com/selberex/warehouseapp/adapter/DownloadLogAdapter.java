package com.selberex.warehouseapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.DialogListviewItemBinding;
import com.selberex.warehouseapp.databinding.LogHeaderListItemBinding;
import com.lelibrary.androidlelibrary.localization.Language;

import java.util.List;

/**
 * Expandable list of the device data download logs: one group per log, headed by its cooler SN
 * (or technical ID, or "-"), which expands to label/value rows for the technical ID, the cooler SN
 * and the smart device SN.
 */
public class DownloadLogAdapter extends BaseExpandableListAdapter {

    private static final int CHILD_COUNT = 3;

    private final Context context;
    private final List<DownloadLog> logs;
    private final Language language;

    public DownloadLogAdapter(Context context, List<DownloadLog> logs, Language language) {
        this.context = context;
        this.logs = logs;
        this.language = language;
    }

    @Override
    public int getGroupCount() {
        return logs.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return CHILD_COUNT;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return logs.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return logs.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LogHeaderListItemBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.log_header_list_item, parent, false)
                : DataBindingUtil.getBinding(convertView);
        DownloadLog log = logs.get(groupPosition);
        // Same order as BindingUtils shows a download log: cooler SN, then technical ID, then "-".
        String header = !TextUtils.isEmpty(log.coolerSN) ? log.coolerSN
                : !TextUtils.isEmpty(log.techId) ? log.techId : "-";
        binding.setHeader(header);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DialogListviewItemBinding binding = convertView == null
                ? DialogListviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : DataBindingUtil.getBinding(convertView);
        DownloadLog log = logs.get(groupPosition);
        if (childPosition == 0) {
            binding.txtItemName.setText(language.get("WarehouseTechnicalID", "Technical ID"));
            binding.txtItemValue.setText(log.techId);
        } else if (childPosition == 1) {
            binding.txtItemName.setText(language.get("WarehouseCoolerSN", "Cooler SN"));
            binding.txtItemValue.setText(log.coolerSN);
        } else {
            binding.txtItemName.setText(language.get("WarehouseSmartDeviceSN", "Smart Device SN"));
            binding.txtItemValue.setText(log.smartDeviceSN);
        }
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * One row of the WarehouseDownloadLog table.
     */
    public static class DownloadLog {
        final String techId;
        final String smartDeviceSN;
        final String coolerSN;

        public DownloadLog(String techId, String smartDeviceSN, String coolerSN) {
            this.techId = techId;
            this.smartDeviceSN = smartDeviceSN;
            this.coolerSN = coolerSN;
        }
    }
}
