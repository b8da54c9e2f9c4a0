package com.selberex.warehouseapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selberex.warehouseapp.connection.interfaces.HeaderSection;
import com.selberex.warehouseapp.connection.interfaces.Item;
import com.selberex.warehouseapp.connection.model.EventAlarmChangeModel;
import com.selberex.warehouseapp.databinding.DialogListviewHeaderBinding;
import com.selberex.warehouseapp.databinding.DialogListviewItemBinding;

import java.util.List;

/**
 * ListView adapter of an event's detail dialog: section titles and label/value rows.
 */
public class EvenAlarmChangeAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<Item> items;

    public EvenAlarmChangeAdapter(Context context, List<Item> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isSection() ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = items.get(position);
        if (item.isSection()) {
            DialogListviewHeaderBinding binding = convertView == null
                    ? DialogListviewHeaderBinding.inflate(inflater, parent, false)
                    : DialogListviewHeaderBinding.bind(convertView);
            binding.txtHeader.setText(((HeaderSection) item).getTitle());
            return binding.getRoot();
        }
        DialogListviewItemBinding binding = convertView == null
                ? DialogListviewItemBinding.inflate(inflater, parent, false)
                : DialogListviewItemBinding.bind(convertView);
        EventAlarmChangeModel model = (EventAlarmChangeModel) item;
        binding.txtItemName.setText(model.getLabel());
        binding.txtItemValue.setText(model.getValue());
        return binding.getRoot();
    }
}
