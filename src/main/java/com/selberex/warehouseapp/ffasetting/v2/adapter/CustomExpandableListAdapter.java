/*
 * Feeds an ExpandableListView from a list of group titles and a map from each title to its
 * parameters. Child lookups go through the title at a group position, so every title needs a map
 * entry. Group and child rows reuse recycled views by keeping their data binding in the view's
 * tag. Each child row sends its Parameter and both positions to the listener, and updateChildValue
 * writes edits back into the same map the caller passed in, then redraws.
 */
package com.selberex.warehouseapp.ffasetting.v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.ItemFfaBinding;
import com.selberex.warehouseapp.databinding.ItemGroupBinding;
import com.lelibrary.androidlelibrary.model.Parameter;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private List<String> titleList;
    private HashMap<String, List<Parameter>> childList;
    private OnChildClickListener childClickListener;

    /**
     * Replaces the child at the given positions, so both must be in range. A title with no map
     * entry throws NullPointerException, and a null Parameter is ignored without a redraw.
     */
    public void updateChildValue(Parameter updatedParameter, int parentPosition, int childPosition) {
        if (updatedParameter != null) {
            childList.get(titleList.get(parentPosition)).set(childPosition, updatedParameter);
            notifyDataSetChanged();
        }
    }

    //Constructor
    public CustomExpandableListAdapter(Context context, List<String> titleList, HashMap<String, List<Parameter>> childList, OnChildClickListener childClickListener) {
        this.context = context;
        this.titleList = titleList;
        this.childList = childList;
        this.childClickListener = childClickListener;
    }

    @Override
    public int getGroupCount() {
        // A null title list yields zero groups here, but the other methods read titleList without
        // this check.
        if (titleList != null) {
            return titleList.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A title with no entry in the map throws NullPointerException here instead of counting as
        // zero children.
        return Objects.requireNonNull(childList.get(titleList.get(groupPosition))).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titleList.get(groupPosition);
    }

    @Override
    public Parameter getChild(int groupPosition, int childPosition) {
        return Objects.requireNonNull(childList.get(titleList.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child position alone, so children in different groups share ids.
        // hasStableIds returning false tells the list not to rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemGroupBinding binding;
        View view;

        // A new row stores its binding as the tag, and a recycled row reads the binding back from
        // that tag.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_group, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (ItemGroupBinding) convertView.getTag();
            view = convertView;
        }

        // The arrow is set on every bind because a recycled view may still show the state of
        // another group.
        if (isExpanded) {
            binding.imgArrow.setImageResource(R.drawable.ic_arrow_up);
        } else {
            binding.imgArrow.setImageResource(R.drawable.ic_arrow_down);
        }


        binding.txtGroupTitle.setText(titleList.get(groupPosition));

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemFfaBinding binding;
        View view;

        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_ffa, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (ItemFfaBinding) convertView.getTag();
            view = convertView;
        }

        // The Parameter and positions are captured at bind time. The listener is replaced on every
        // bind so a recycled row reports its current item.
        Parameter parameter = Objects.requireNonNull(childList.get(titleList.get(groupPosition))).get(childPosition);
        binding.setParameter(parameter);

        view.setOnClickListener(v -> {
            if (childClickListener != null) {
                childClickListener.onChildClicked(parameter, groupPosition, childPosition);
            }
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false leaves child taps to the click listener set on each row view in
        // getChildView.
        return false;
    }

    /**
     * Implemented by the screen that owns the list; receives the tapped Parameter with its group
     * and child positions.
     */
    public interface OnChildClickListener {
        void onChildClicked(Parameter data, int parentPos, int childPos);
    }

}
