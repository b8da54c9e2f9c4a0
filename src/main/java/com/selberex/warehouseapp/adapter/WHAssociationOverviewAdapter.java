/*
 * Shows, for each header, one child row with OK, Fail and Total counts. The counts are read from a
 * string map stored under that header in childModelList. The OK and Fail numbers are displayed
 * exactly as stored, and the total is computed as their integer sum. Labels come from the Language
 * singleton fetched in the constructor.
 */
package com.selberex.warehouseapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.WhAssociationOverviewChildItemBinding;
import com.selberex.warehouseapp.databinding.WhOverviewHeaderItemBinding;
import com.lelibrary.androidlelibrary.localization.Language;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WHAssociationOverviewAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> headerList;
    /**
     * Each header maps to string key/value pairs; only the "SuccessCount" and "FailCount" keys are
     * read.
     */
    private Map<String, HashMap<String, String>> childModelList;
    private Language language;

    public WHAssociationOverviewAdapter(Context context, List<String> headerList, Map<String, HashMap<String, String>> childModelList) {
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
    public int getChildrenCount(int groupPosition) {
        // Always 1, as child only 1 row to display
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headerList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole map and ignores childPosition. requireNonNull throws
        // NullPointerException when the header has no entry.
        return Objects.requireNonNull(childModelList.get(headerList.get(groupPosition)));
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        WhOverviewHeaderItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.wh_overview_header_item, parent, false);
            // convertView is replaced by the new root, so the same view is both tagged and
            // returned.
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
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        WhAssociationOverviewChildItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.wh_association_overview_child_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (WhAssociationOverviewChildItemBinding) convertView.getTag();
        }

        binding.txtLabelOK.setText(this.language.get("OK", "OK"));
        binding.txtLabelError.setText(this.language.get("FAIL", "Fail"));
        binding.txtLabelTotalCount.setText(this.language.get("TotalNumber", "Total Number"));

        HashMap<String, String> map = childModelList.get(headerList.get(groupPosition));
        // Values are cleared first so a recycled row does not keep the previous group's numbers
        // when the map is missing or lacks a key.
        binding.txtOKValue.setText("");
        binding.txtErrorValue.setText("");
        binding.txtTotalCountValue.setText("");

        if (map != null) {

            int successCount = 0;
            int failCount = 0;
            int totalCount;

            // A null or empty value counts as 0 but is still displayed as given. A non-numeric
            // value makes parseInt throw NumberFormatException. For example, SuccessCount "7" and
            // FailCount "" show OK 7, Fail blank, Total 7.
            if (map.containsKey("SuccessCount")) {
                successCount = (TextUtils.isEmpty(map.get("SuccessCount"))) ? 0 : Integer.parseInt(Objects.requireNonNull(map.get("SuccessCount")));
                binding.txtOKValue.setText(map.get("SuccessCount"));
            }

            if (map.containsKey("FailCount")) {
                failCount = (TextUtils.isEmpty(map.get("FailCount"))) ? 0 : Integer.parseInt(Objects.requireNonNull(map.get("FailCount")));
                binding.txtErrorValue.setText(map.get("FailCount"));
            }

            // The total is never read from the map; it is the int sum of the two parsed counts,
            // for example 7 + 3 = 10.
            totalCount = successCount + failCount;

            // If both keys are absent the total shows "0". If the whole map is null, the total
            // stays blank.
            binding.txtTotalCountValue.setText(String.valueOf(totalCount));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
