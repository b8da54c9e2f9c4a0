/*
 * Binds parameter groups to an ExpandableRecyclerViewAdapter, the RecyclerView-based counterpart
 * of the expandable list adapter. It uses the same item_group and item_ffa layouts. Group rows
 * show the group title, and child rows hand a Parameter to the item binding. Every item in every
 * group must be a Parameter, otherwise the cast in onBindChildViewHolder throws
 * ClassCastException.
 */
package com.selberex.warehouseapp.ffasetting.v2.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.ItemFfaBinding;
import com.selberex.warehouseapp.databinding.ItemGroupBinding;
import com.selberex.warehouseapp.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.selberex.warehouseapp.expandablerecyclerview.models.ExpandableGroup;
import com.selberex.warehouseapp.ffasetting.v2.adapter.holder.ItemViewHolder;
import com.selberex.warehouseapp.ffasetting.v2.adapter.holder.ParameterGroupViewHolder;
import com.lelibrary.androidlelibrary.model.Parameter;

import java.util.List;

public class ParameterAdapter extends ExpandableRecyclerViewAdapter<ParameterGroupViewHolder, ItemViewHolder> {

    public ParameterAdapter(List<? extends ExpandableGroup> groups) {
        // The group list goes straight to the base class, which tracks expansion and maps flat
        // positions to a group and a child index.
        super(groups);
    }

    @Override
    public ParameterGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached, because RecyclerView adds the
        // holder's view itself.
        ItemGroupBinding groupBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_group, parent, false);

        return new ParameterGroupViewHolder(groupBinding);
    }

    @Override
    public ItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        ItemFfaBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ffa, parent, false);
        return new ItemViewHolder(itemBinding);
    }

    @Override
    public void onBindChildViewHolder(ItemViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // childIndex counts within this group's items, not across the whole flattened list.
        final Parameter parameter = (Parameter) group.getItems().get(childIndex);
        holder.setItem(parameter);
    }

    @Override
    public void onBindGroupViewHolder(ParameterGroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setTitle(group.getTitle());
    }
}
