/*
 * Shows remove-association log entries in an expandable list, grouped under header strings. Each
 * group reports a single child row, and that row stacks one sub-row for every log entry stored in
 * listChildData under the group's header. Each sub-row binds this adapter as its Callback, so
 * pressing its View control calls onViewRemoveAssociationLogClicked, which opens a detail dialog
 * built from the entry. The header list and the map are the references passed to the constructor,
 * so the group order follows listHeaderData and every header is looked up as a map key. All
 * visible labels come from Language, with an English fallback for each key.
 */
package com.selberex.warehouseapp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.DialogLogDetailLayoutBinding;
import com.selberex.warehouseapp.databinding.LogChildListItemBinding;
import com.selberex.warehouseapp.databinding.LogHeaderListItemBinding;
import com.selberex.warehouseapp.databinding.LogRaSubChildListItemBinding;
import com.selberex.warehouseapp.interfaces.Callback;
import com.selberex.warehouseapp.model.LogDetail;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseDownloadLog;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseRemoveAssociationLog;

import java.util.List;
import java.util.Map;

public class RemoveAssociationLogAdapter extends BaseExpandableListAdapter implements Callback {

    private static final String TAG = "RemoveAssociationLogAda";

    private Context context;
    /**
     * Group order and header text; each string is also the key into listChildData for that group's
     * entries.
     */
    private List<String> listHeaderData;
    private Map<String, List<SqLiteWarehouseRemoveAssociationLog>> listChildData;
    private Language language;

    public RemoveAssociationLogAdapter(Context context, List<String> listHeaderData, Map<String, List<SqLiteWarehouseRemoveAssociationLog>> listChildData, Language language) {
        super();
        this.context = context;
        this.listHeaderData = listHeaderData;
        this.listChildData = listChildData;
        this.language = language;
    }

    @Override
    public int getGroupCount() {
        return this.listHeaderData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child per group, because getChildView draws all of a group's entries inside
        // that single row rather than one child per entry.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listHeaderData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // With a count of one, childPosition is 0, so this returns the group's first log entry. A
        // header with no list in the map throws NullPointerException here.
        return this.listChildData.get(this.listHeaderData.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are all 0, and hasStableIds returns false, so the list does not rely
        // on ids to track rows.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LogHeaderListItemBinding binding;
        // A new row stores its binding in its tag, so a recycled convertView can be cast back to
        // the binding instead of being inflated again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.log_header_list_item, parent, false);
            binding.getRoot().setTag(binding);

        } else {
            binding = (LogHeaderListItemBinding) convertView.getTag();
        }
        // ic_collepse_arrow is used while expanded and ic_expanded_arrow while collapsed. Because
        // getChildrenCount is always 1, the icon is reset on every bind, which also clears the
        // state left by a recycled row.
        Drawable icon = isExpanded ? AppCompatResources.getDrawable(context, R.drawable.ic_collepse_arrow) :
                AppCompatResources.getDrawable(context, R.drawable.ic_expanded_arrow);
        if(getChildrenCount(groupPosition) > 0){
            binding.txtHeader.setCompoundDrawablesWithIntrinsicBounds(null ,null, icon, null);
        }

        binding.setHeader(listHeaderData.get(groupPosition));
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        LogChildListItemBinding binding;

        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.log_child_list_item, parent, false);
            binding.getRoot().setTag(binding);

        } else {
            binding = (LogChildListItemBinding) convertView.getTag();
        }

        // Column headings are set again on each bind, so a recycled row always shows the current
        // Language text.
        binding.setTechIDHeader(this.language.get("CoolerSNTechnicalId","Cooler SN/Technical Id"));
        binding.setSmartDeviceSNHeader(this.language.get("WarehouseSmartDeviceSN","Smart Device SN"));
        binding.setDetailHeader(this.language.get("WarehouseDetails","Details"));

        List<SqLiteWarehouseRemoveAssociationLog> dataList = this.listChildData.get(this.listHeaderData.get(groupPosition));

        // When the header has no list in the map, the child container is left as it is.
        if (dataList != null) {
            // A recycled child row still holds the sub-rows of the group it last showed. Clearing
            // them first keeps the counts right: a row reused from a 3-entry group for a 2-entry
            // group ends with 2 sub-rows, not 5.
            binding.listChildDataLayout.removeAllViews();
            for (SqLiteWarehouseRemoveAssociationLog model : dataList) {
                // Sub-rows are inflated fresh on each bind and are not recycled. Each one gets its
                // log model, the localized View text, and this adapter as the click callback.
                LogRaSubChildListItemBinding logRaSubBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                        R.layout.log_ra_sub_child_list_item, parent, false);
                logRaSubBinding.setData(model);
                logRaSubBinding.setView(this.language.get("WarehouseViewData","View"));
                logRaSubBinding.setCallback(this);

                binding.listChildDataLayout.addView(logRaSubBinding.getRoot());
            }
        }

        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Does nothing when context is null. It fills a LogDetail, whose fields are named for download
     * logs, with remove-association labels and values. The time and status slots carry the
     * remove-association time and the "Removed Successfully?" result.
     */
    private void onViewClicked(SqLiteWarehouseRemoveAssociationLog model) {

        if(this.context != null) {
            DialogLogDetailLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_log_detail_layout, null, false);

            LogDetail logDetail = new LogDetail();

            logDetail.setLabelTechId(this.language.get("WarehouseTechnicalID", "Technical ID"));
            logDetail.setLabelCoolerSN(this.language.get("WarehouseCoolerSN", "Cooler SN"));
            logDetail.setLabelSmartDeviceSN(this.language.get("WarehouseSmartDeviceSN", "Smart Device SN"));
            logDetail.setLabelMacAddress(this.language.get("MACAddress", "MAC Address"));
            logDetail.setLabelDownloadTime(this.language.get("WarehouseRemoveAssociationTime","Remove Association Time"));
            logDetail.setLabelDownloadStatus(this.language.get("WarehouseRemovedSuccessfully", "Removed Successfully?"));
            logDetail.setLabelResponse(this.language.get("WarehouseResponse", "Response"));

            // The upload date-time row is hidden because this method never sets an upload value.
            binding.layoutUploadDateTime.setVisibility(View.GONE);

            logDetail.setTechId(model.getWarehouseTechId());
            logDetail.setCoolerSN(model.getWarehouseCoolerSN());
            logDetail.setSmartDeviceSN(model.getWarehouseSmartDeviceSN());
            logDetail.setMacAddress(model.getWarehouseMacAddress());
            logDetail.setDownloadStatus(model.getWarehouseStatus());
            logDetail.setDownloadTime(model.getWarehouseDateTime());
            logDetail.setResponse(model.getWarehouseResponse());

            binding.setLogDetail(logDetail);

            // Outside touches and the back key cannot dismiss the dialog, so the Close button is
            // the only way out.
            AlertDialog alertDialog = new AlertDialog.Builder(this.context).create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);

            alertDialog.setView(binding.getRoot());

            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.language.get("CLOSE", "Close"), (dialogInterface, i) -> {
                // A failure while dismissing is logged through MyBugfender under TAG and is not
                // rethrown.
                try {
                    dialogInterface.dismiss();

                } catch (Exception e) {
                    MyBugfender.Log.e(TAG, e);
                }
            });

            alertDialog.show();
        }
    }

    /**
     * The download-log callback only writes a debug line, because this adapter binds
     * remove-association entries only.
     */
    @Override
    public void onViewDownloadLogClicked(SqLiteWarehouseDownloadLog model) {
        Log.d(TAG, "onViewDownloadLogClicked: ");
    }

    /**
     * Entry point from a sub-row's View binding; it delegates to onViewClicked with the tapped
     * entry.
     */
    @Override
    public void onViewRemoveAssociationLogClicked(SqLiteWarehouseRemoveAssociationLog model) {
        this.onViewClicked(model);
    }
}
