/*
 * Shows a list of Item objects in a RecyclerView, choosing per position between a header layout
 * and a label/value row layout from Item.isSection(). onCreateViewHolder inflates the binding for
 * the view type and onBindViewHolder fills it from the item at that position. The list is held by
 * reference, so changes the caller makes to it appear only after the caller notifies the adapter.
 */
package com.selberex.warehouseapp.coolerstatus.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberex.warehouseapp.connection.interfaces.HeaderSection;
import com.selberex.warehouseapp.connection.interfaces.Item;
import com.selberex.warehouseapp.connection.model.EventAlarmChangeModel;
import com.selberex.warehouseapp.databinding.DialogListviewHeaderBinding;
import com.selberex.warehouseapp.databinding.DialogListviewItemBinding;

import java.util.ArrayList;

/**
 * RecyclerView adapter of the advertised event/alarm status dialog: section titles (view type 0)
 * and label/value rows (view type 1).
 */
public class EventAlarmChangeRecyclerAdapter extends RecyclerView.Adapter<EventAlarmChangeRecyclerAdapter.RowHolder> {

    /**
     * The caller's list, not a copy; its order is the display order.
     */
    private final ArrayList<Item> items;

    public EventAlarmChangeRecyclerAdapter(ArrayList<Item> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Section items get view type 0 and every other item gets 1; onCreateViewHolder relies on
        // exactly these two values.
        return items.get(position).isSection() ? 0 : 1;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than 0 gets the label/value row layout.
        return new RowHolder(viewType == 0 ? DialogListviewHeaderBinding.inflate(inflater, parent, false)
                : DialogListviewItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Item item = items.get(position);
        // The branch is chosen by the holder's binding class, not by the item, so a section item
        // must be a HeaderSection and any other item an EventAlarmChangeModel, or the cast throws
        // ClassCastException.
        if (holder.binding instanceof DialogListviewHeaderBinding) {
            ((DialogListviewHeaderBinding) holder.binding).txtHeader.setText(((HeaderSection) item).getTitle());
        } else {
            DialogListviewItemBinding binding = (DialogListviewItemBinding) holder.binding;
            binding.txtItemName.setText(((EventAlarmChangeModel) item).getLabel());
            binding.txtItemValue.setText(((EventAlarmChangeModel) item).getValue());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the binding as the shared ViewDataBinding type so both layouts use one holder class;
     * onBindViewHolder casts it back.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        RowHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
