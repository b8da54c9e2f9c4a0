/*
 * Feeds an expandable list of successfully associated devices. Each header string is a group, and
 * the device models found in the map under that header are drawn as rows inside a single child
 * view. getGroupView and getChildView reuse a recycled view by keeping its data-binding object in
 * the view tag. Labels come from the Language lookup, with English fallbacks. Each row's View
 * button opens a modal dialog with the full details of the model that the row's click listener
 * captured.
 */
package com.selberex.warehouseapp.adapter;

import android.app.AlertDialog;
import android.content.Context;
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
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSuccessAssociatedDeviceModel;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WHSuccessAssociationAdapter extends BaseExpandableListAdapter {
    private static final String TAG = WHSuccessAssociationAdapter.class.getSimpleName();
    private Context context;
    /**
     * Group order follows this list, and each entry is also the key into childModelList.
     */
    private List<String> headerList;
    /**
     * Device models keyed by header string. Every header in headerList needs an entry here,
     * because getChild and getChildView look the list up without a fallback.
     */
    private Map<String, List<SqLiteSuccessAssociatedDeviceModel>> childModelList;
    private Language language;

    public WHSuccessAssociationAdapter(Context context,
                                       List<String> headerList,
                                       Map<String, List<SqLiteSuccessAssociatedDeviceModel>> childModelList,
                                       Language language) {
        this.context = context;
        this.headerList = headerList;
        this.childModelList = childModelList;
        this.language = language;
    }


    @Override
    public int getGroupCount() {
        return headerList.size();
    }

    /**
     * Returns 1 for every group because all of a header's devices are laid out in one child view's
     * container. A header with 3 devices therefore still reports one child, holding 3 rows.
     */
    @Override
    public int getChildrenCount(int i) {
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return headerList.get(i);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves the header at groupPosition to its model list. requireNonNull throws
        // NullPointerException when the header has no map entry. Since only childPosition 0 is
        // ever requested, this yields the first device of the group.
        return Objects.requireNonNull(childModelList.get(headerList.get(groupPosition))).get(childPosition);
    }

    /**
     * Every group and child reports id 0. hasStableIds returning false tells the list not to rely
     * on these ids.
     */
    @Override
    public long getGroupId(int i) {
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
    public View getGroupView(int groupPosition, boolean isExpand, View view, ViewGroup viewGroup) {
        WhOverviewHeaderItemBinding binding;
        // A null view means nothing can be recycled, so the binding is inflated and stored in the
        // tag. Otherwise the stored binding is reused. The tag must hold a
        // WhOverviewHeaderItemBinding, so only views created here can come back to this method.
        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wh_overview_header_item, viewGroup, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (WhOverviewHeaderItemBinding) view.getTag();
        }
        Drawable drawable;
        // An expanded group shows ic_collepse_arrow and a collapsed one shows ic_expanded_arrow,
        // drawn at the right edge of the header text.
        if (isExpand) {
            drawable = AppCompatResources.getDrawable(context, R.drawable.ic_collepse_arrow);
        } else {
            drawable = AppCompatResources.getDrawable(context, R.drawable.ic_expanded_arrow);
        }
        // getChildrenCount returns 1, so this condition holds and the arrow is set on every
        // header.
        if (getChildrenCount(groupPosition) > 0) {
            binding.txtQcOverviewHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        binding.txtQcOverviewHeader.setText(headerList.get(groupPosition));

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        WhSuccessAssociationChildItemBinding binding;

        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wh_success_association_child_item, viewGroup, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (WhSuccessAssociationChildItemBinding) view.getTag();
        }
        // Column captions for the child block, looked up by key with the English text as fallback.
        binding.txtCoolerSN.setText(language.get("CoolerSNTechnicalId", "Cooler SN/Technical Id"));
        binding.txtBTSN.setText(language.get("BTSN", "BT SN"));
        binding.txtDetails.setText(language.get("WarehouseDetails", "Details"));

        List<SqLiteSuccessAssociatedDeviceModel> list = childModelList.get(headerList.get(groupPosition));
        // A recycled child view still holds the rows of whatever group it last showed. Clearing
        // first stops old rows from piling up under the new ones.
        binding.listChildDataLayout.removeAllViews();

        // A fresh row is inflated for each model on every getChildView call. The list must be
        // non-null, which holds only when the header has a map entry.
        for (SqLiteSuccessAssociatedDeviceModel model : list) {
            WhItemSuccessAssociationBinding whItemSuccessAssociationBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wh_item_success_association, viewGroup, false);

            // The cooler and BT texts set here are replaced below by the device's values; only the
            // button keeps its label.
            whItemSuccessAssociationBinding.txtCoolerSN.setText(language.get("WarehouseCoolerSN", "Cooler SN"));
            whItemSuccessAssociationBinding.txtBTSN.setText(language.get("BTSN", "BT SN"));
            whItemSuccessAssociationBinding.btnViewDetails.setText(language.get("WarehouseViewData", "View"));
            // Prefers the cooler id, falls back to the technical id, then to an empty string. For
            // example, coolerId "" and technicalId "T1" gives "T1"; both empty gives "".
            String coolerSN = TextUtils.isEmpty(model.getCoolerId()) ? TextUtils.isEmpty(model.getTechnicalId()) ? "" : model.getTechnicalId() : model.getCoolerId();
            whItemSuccessAssociationBinding.txtCoolerSN.setText(coolerSN);

            // A null MAC leaves an empty string, which then goes to getMacToSerial for non-GMC5
            // devices.
            String macAddress = "";
            if (model.getMacAddress() != null) {
                macAddress = Utils.getRemoveColonMacFormat(model.getMacAddress());
            }

            // For SollatekGMC5 devices the BT SN column shows the colon-less MAC itself. Every
            // other type shows that value passed through Utils.getMacToSerial.
            if (model.getSmartDeviceId() == SmartDeviceType.SollatekGMC5.getSmartDeviceTypeId()) {
                whItemSuccessAssociationBinding.txtBTSN.setText(macAddress);
            } else {
                whItemSuccessAssociationBinding.txtBTSN.setText(Utils.getMacToSerial(macAddress));
            }

            // The lambda captures this row's model, so each button opens details for its own
            // device. A new dialog and binding are built on every click.
            whItemSuccessAssociationBinding.btnViewDetails.setOnClickListener(v -> {
                if (context != null) {
                    WhDialogSuccessAssociationBinding alertBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wh_dialog_success_association, viewGroup, false);
                    // If any lookup or setter throws, the error is logged and the dialog is still
                    // shown with the fields filled up to that point.
                    try {
                        alertBinding.txtCoolerSNLabel.setText(String.format("%s : ", language.get("CoolerSNTechnicalId", "Cooler SN/Technical Id")));
                        String coolerSN2 = TextUtils.isEmpty(model.getCoolerId()) ? TextUtils.isEmpty(model.getTechnicalId()) ? "" : model.getTechnicalId() : model.getCoolerId();
                        alertBinding.txtCoolerSN.setText(coolerSN2);
                        String macAddress2 = "";
                        if (model.getMacAddress() != null) {
                            macAddress2 = Utils.getRemoveColonMacFormat(model.getMacAddress());
                        }
                        alertBinding.txtBTSNLabel.setText(String.format("%s : ", language.get("BTSN", "BT SN")));

                        if (model.getSmartDeviceId() == SmartDeviceType.SollatekGMC5.getSmartDeviceTypeId()) {
                            alertBinding.txtBTSN.setText(macAddress2);
                        } else {
                            alertBinding.txtBTSN.setText(Utils.getMacToSerial(macAddress2));
                        }
                        alertBinding.txtMacAddressLabel.setText(String.format("%s : ", language.get("MACAddress", "MAC Address")));
                        // Shows the MAC exactly as stored, while the BT SN above uses the
                        // colon-less or serial form.
                        alertBinding.txtMacAddress.setText(model.getMacAddress());
                        alertBinding.txtOfflineAssociatedOnDateTimeLabel.setText(String.format("%s : ", language.get("OfflineAssociatedOnDateTime", "Offline\nAssociated On\nDateTime")));
                        alertBinding.txtOfflineAssociatedOnDateTime.setText(model.getAssociatedOn());
                        alertBinding.txtSuccessDateTimeLabel.setText(String.format("%s : ", language.get("SuccessDateTime", "Success\nDateTime")));
                        alertBinding.txtSuccessDateTime.setText(model.getSuccessDateTime());
                        alertBinding.txtReasonLabel.setText(String.format("%s : ", language.get("Reason", "Reason")));
                        alertBinding.txtReason.setText(model.getResponse());
                    } catch (Exception e) {
                        MyBugfender.Log.e(TAG, e);
                    }
                    // Outside touches and the back key do not cancel the dialog, so the Close
                    // button is the only way to dismiss it.
                    final AlertDialog connectClickDialog = new AlertDialog.Builder(context).create();
                    connectClickDialog.setCanceledOnTouchOutside(false);
                    connectClickDialog.setCancelable(false);
                    connectClickDialog.setView(alertBinding.getRoot());
                    connectClickDialog.setButton(AlertDialog.BUTTON_NEGATIVE, language.get("CLOSE", "Close"), (dialog, which) -> {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            MyBugfender.Log.e(TAG, e);
                        }
                    });
                    connectClickDialog.show();
                }
            });
            binding.listChildDataLayout.addView(whItemSuccessAssociationBinding.getRoot());
        }
        return view;
    }

    /**
     * Child rows take no list selection; taps reach only each row's View button.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
