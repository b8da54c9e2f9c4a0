/*
 * Wraps an item_ffa binding as a child row and puts each Parameter into that binding's parameter
 * variable.
 */
package com.selberex.warehouseapp.ffasetting.v2.adapter.holder;

import com.selberex.warehouseapp.databinding.ItemFfaBinding;
import com.selberex.warehouseapp.expandablerecyclerview.viewholders.ChildViewHolder;
import com.lelibrary.androidlelibrary.model.Parameter;

public class ItemViewHolder extends ChildViewHolder {

    ItemFfaBinding binding;

    public ItemViewHolder(ItemFfaBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setItem(Parameter item) {
        binding.setParameter(item);
    }

}
