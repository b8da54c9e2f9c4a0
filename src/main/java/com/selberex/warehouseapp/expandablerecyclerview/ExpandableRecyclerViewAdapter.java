/*
 * Row counts, view types and bindings all come from one walk over the groups in order, using a
 * per-group expanded flag. A tap on a group row reaches onGroupClick through the listener set in
 * onCreateViewHolder, flips that flag and reports the inserted or removed child rows.
 */
package com.selberex.warehouseapp.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selberex.warehouseapp.expandablerecyclerview.listeners.ExpandCollapseListener;
import com.selberex.warehouseapp.expandablerecyclerview.listeners.OnGroupClickListener;
import com.selberex.warehouseapp.expandablerecyclerview.models.ExpandableGroup;
import com.selberex.warehouseapp.expandablerecyclerview.viewholders.ChildViewHolder;
import com.selberex.warehouseapp.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * RecyclerView adapter of titled groups whose children show while the group is expanded. The
 * groups are flattened: each group row is followed by its children when it is expanded; a tap on
 * a group row toggles it.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseListener, OnGroupClickListener {

    private static final int GROUP = 1;
    private static final int CHILD = 2;

    private final List<? extends ExpandableGroup> groups;
    /**
     * One flag per group index, all false at first, so every group starts collapsed.
     */
    private final boolean[] expanded;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    /**
     * The group index and the child index (-1 for the group row itself) at a flat position.
     */
    private int[] unflatten(int flatPosition) {
        int position = flatPosition;
        // Example: A expanded with 2 children, B collapsed: position 0 gives {0,-1}, 1 gives
        // {0,0}, 2 gives {0,1}, 3 gives {1,-1}, and 4 runs past both groups and throws.
        for (int group = 0; group < groups.size(); group++) {
            if (position == 0) return new int[]{group, -1};
            position--;
            // A collapsed group adds no child rows to the walk.
            int children = expanded[group] ? groups.get(group).getItemCount() : 0;
            if (position < children) return new int[]{group, position};
            position -= children;
        }
        throw new IndexOutOfBoundsException("position " + flatPosition);
    }

    @Override
    public int getItemCount() {
        // One row per group plus the children of expanded groups: 2 + 2 = 4 for the example above.
        int count = groups.size();
        for (int group = 0; group < groups.size(); group++)
            if (expanded[group]) count += groups.get(group).getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A child index of -1 marks a group row.
        return unflatten(position)[1] < 0 ? GROUP : CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            // Only group holders report taps, so only group rows toggle.
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = unflatten(position);
        ExpandableGroup group = groups.get(at[0]);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
            // RecyclerView reuses holders, so the expanded state is set on every bind rather than
            // kept from an earlier group.
            if (expanded[at[0]]) ((GVH) holder).expand();
            else ((GVH) holder).collapse();
        } else {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
        }
    }

    /**
     * Expands a collapsed group and collapses an expanded one.
     */
    @Override
    public boolean onGroupClick(int flatPos) {
        // Ignores a tap on a holder that RecyclerView no longer places at any position.
        if (flatPos == RecyclerView.NO_POSITION) return false;
        int group = unflatten(flatPos)[0];
        expanded[group] = !expanded[group];
        // The children start right after the group row. Tapping row 3 for a group of 3 children
        // inserts or removes rows 4 to 6.
        if (expanded[group]) onGroupExpanded(flatPos + 1, groups.get(group).getItemCount());
        else onGroupCollapsed(flatPos + 1, groups.get(group).getItemCount());
        return expanded[group];
    }

    @Override
    public void onGroupExpanded(int positionStart, int itemCount) {
        // positionStart - 1 is the group row itself; it is rebound so its holder shows the new
        // state.
        notifyItemChanged(positionStart - 1);
        // A group with no children only rebinds its own row.
        if (itemCount > 0) notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onGroupCollapsed(int positionStart, int itemCount) {
        notifyItemChanged(positionStart - 1);
        if (itemCount > 0) notifyItemRangeRemoved(positionStart, itemCount);
    }
}
