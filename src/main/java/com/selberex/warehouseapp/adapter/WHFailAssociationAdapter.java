/*
 * Lists failed device associations in an expandable list, grouped under header strings. It
 * inflates the wh_success_association layouts and fills them with SqLiteFailAssignedDeviceModel
 * data. Each group has one child row that stacks a sub-row per model, showing a cooler identifier
 * and a BT serial derived from the MAC address. Each sub-row's View button opens a dialog with
 * that model's MAC, association time, date-time and response. Labels come from the Language
 * singleton obtained in the constructor.
 */
package com.selberex.warehouseapp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.WhDialogSuccessAssociationBinding;
import com.selberex.warehouseapp.databinding.WhItemSuccessAssociationBinding;
import com.selberex.warehouseapp.databinding.WhOverviewHeaderItemBinding;
import com.selberex.warehouseapp.databinding.WhSuccessAssociationChildItemBinding;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.sqlite.SqLiteFailAssignedDeviceModel;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class  WHFailAssociationAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "WHFailAssociationAdapter";
    private Context context;
    private List<String> headerList;
    /**
     * Each header maps to the failed-association models shown under that group; every header in
     * headerList needs a list here.
     */
    private Map<String, List<SqLiteFailAssignedDeviceModel>> childModelList;
    private Language language;

    public WHFailAssociationAdapter(Context context, List<String> headerList, Map<String, List<SqLiteFailAssignedDeviceModel>> childModelList){
        this.context = context;
        this.headerList = headerList;
        this.childModelList = childModelList;
        this.language = Language.getInstance();
    }

    @Override
    public int getGroupCount() {
        return headerList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headerList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // With one child per group, childPosition is 0, so this returns the group's first model. A
        // header missing from the map throws NullPointerException.
        return Objects.requireNonNull(childModelList.get(headerList.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        WhOverviewHeaderItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.wh_overview_header_item, viewGroup, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (WhOverviewHeaderItemBinding) convertView.getTag();
        }
        Drawable icon = isExpanded ? AppCompatResources.getDrawable(context, R.drawable.ic_collepse_arrow) :
                AppCompatResources.getDrawable(context, R.drawable.ic_expanded_arrow);
        if (getChildrenCount(groupPosition) > 0) {
            binding.txtQcOverviewHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        }
        binding.txtQcOverviewHeader.setText(headerList.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        WhSuccessAssociationChildItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.wh_success_association_child_item, viewGroup, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (WhSuccessAssociationChildItemBinding) convertView.getTag();
        }

        // Column headings are reset on every bind, including on recycled rows.
        binding.txtCoolerSN.setText(this.language.get("CoolerSNTechnicalId", "Cooler SN/Technical Id"));
        binding.txtBTSN.setText(this.language.get("BTSN", "BT SN"));
        binding.txtDetails.setText(this.language.get("WarehouseDetails", "Details"));

        // This list is iterated without a null check, so every header must have a list in the map
        // or the loop throws NullPointerException.
        List<SqLiteFailAssignedDeviceModel> dataList = this.childModelList.get(this.headerList.get(groupPosition));

        // Clears the sub-rows left by the group this recycled row last showed, so entries are not
        // appended twice.
        binding.listChildDataLayout.removeAllViews();

        for(SqLiteFailAssignedDeviceModel model : dataList){
            WhItemSuccessAssociationBinding  whItemSuccessAssociationBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.wh_item_success_association, viewGroup, false);
            whItemSuccessAssociationBinding.txtCoolerSN.setText(this.language.get("WarehouseCoolerSN", "Cooler SN"));
            whItemSuccessAssociationBinding.txtBTSN.setText(this.language.get("BTSN", "BT SN"));
            whItemSuccessAssociationBinding.btnViewDetails.setText(this.language.get("WarehouseViewData", "View"));

            // Uses CoolerId when it is non-empty, otherwise TechnicalId, otherwise an empty
            // string. For example, coolerId "" and technicalId "T1" give "T1".
            String coolerSN = !TextUtils.isEmpty(model.getCoolerId()) ? model.getCoolerId() : (!TextUtils.isEmpty(model.getTechnicalId()) ? model.getTechnicalId() : "");
            whItemSuccessAssociationBinding.txtCoolerSN.setText(coolerSN);

            // A null MAC becomes "" before Utils.getMacToSerial. A non-null MAC first goes through
            // Utils.getRemoveColonMacFormat.
            String macAddress = (model.getMacAddress() != null) ? Utils.getRemoveColonMacFormat(model.getMacAddress()) : "";
            String serialNumber = Utils.getMacToSerial(macAddress);
            whItemSuccessAssociationBinding.txtBTSN.setText(serialNumber);

            // The listener captures this row's model and coolerSN, so each button opens the
            // details of its own entry. The dialog layout is inflated only when the button is
            // pressed.
            whItemSuccessAssociationBinding.btnViewDetails.setOnClickListener(view -> {

                if(this.context != null) {
                    WhDialogSuccessAssociationBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.wh_dialog_success_association, viewGroup, false);

                    // If filling any field throws, the exception is logged through MyBugfender and
                    // the dialog is still shown with whatever fields were already set.
                    try {

                        dialogBinding.txtCoolerSN.setText(coolerSN);

                        String macAddressVal = (model.getMacAddress() == null) ? "" : Utils.getRemoveColonMacFormat(model.getMacAddress());
                        dialogBinding.txtBTSNLabel.setText(String.format("%s : ", this.language.get("BTSN", "BT SN")));
                        dialogBinding.txtBTSN.setText(Utils.getMacToSerial(macAddressVal));

                        dialogBinding.txtMacAddressLabel.setText(String.format("%s : ", this.language.get("MACAddress", "MAC Address")));
                        // The MAC is shown as stored, while the BT SN above uses the
                        // colon-stripped form.
                        dialogBinding.txtMacAddress.setText(model.getMacAddress());

                        dialogBinding.txtOfflineAssociatedOnDateTimeLabel.setText(String.format("%s : ", this.language.get("OfflineAssociatedOnDateTime", "Offline\nAssociated On\nDateTime")));
                        dialogBinding.txtOfflineAssociatedOnDateTime.setText(model.getAssociatedOn());

                        dialogBinding.txtSuccessDateTimeLabel.setText(String.format("%s : ", this.language.get("SuccessDateTime", "Success\nDateTime")));
                        dialogBinding.txtSuccessDateTime.setText(model.getFailDateTime());

                        dialogBinding.txtReasonLabel.setText(String.format("%s : ", this.language.get("Reason", "Reason")));
                        dialogBinding.txtReason.setText(model.getResponse());

                    } catch (Exception e) {
                        MyBugfender.Log.e(TAG, e);
                    }

                    // The dialog cannot be cancelled by an outside touch or the back key; only
                    // Close dismisses it.
                    AlertDialog alertDialog = new AlertDialog.Builder(this.context).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setCancelable(false);

                    alertDialog.setView(dialogBinding.getRoot());

                    // A failure while dismissing is logged under TAG and not rethrown.
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.language.get("CLOSE", "Close"), (dialogInterface, i2) -> {
                        try {
                            dialogInterface.dismiss();

                        } catch (Exception e) {
                            MyBugfender.Log.e(TAG, e);
                        }
                    });

                    alertDialog.show();
                }

            });
            // Sub-rows are added in list order, so the display follows the order of the group's
            // list.
            binding.listChildDataLayout.addView(whItemSuccessAssociationBinding.getRoot());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }
}
