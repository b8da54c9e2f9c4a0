package com.selberex.warehouseapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.databinding.DialogListviewItemBinding;
import com.lelibrary.androidlelibrary.model.FCRValueModel;

/**
 * Builds the rows of the FCR parameter dialog: one label/value row (dialog_listview_item) per
 * controller value. The dialog adds each row to its own layout.
 */
public class FCRParameterAdapter {

    /**
     * The row of one value: the key as label and the value read from the controller. A
     * convertView made by this class is reused; the row is not attached to parent.
     */
    public View getView(int position, LayoutInflater inflater, View convertView, ViewGroup parent, FCRValueModel model) {
        DialogListviewItemBinding binding = convertView != null ? DataBindingUtil.getBinding(convertView) : null;
        if (binding == null) {
            binding = DialogListviewItemBinding.inflate(inflater, parent, false);
        }
        binding.txtItemName.setText(model.getKey());
        binding.txtItemValue.setText(model.getValue());
        return binding.getRoot();
    }
}
