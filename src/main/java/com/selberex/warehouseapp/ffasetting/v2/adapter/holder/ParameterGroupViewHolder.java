/*
 * Group row holder that sets the title text and rotates the arrow image when its group expands or
 * collapses. The base class calls expand and collapse, and each one gives the arrow a 300 ms half
 * turn about its centre.
 */
package com.selberex.warehouseapp.ffasetting.v2.adapter.holder;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.selberex.warehouseapp.databinding.ItemGroupBinding;
import com.selberex.warehouseapp.expandablerecyclerview.viewholders.GroupViewHolder;

public class ParameterGroupViewHolder extends GroupViewHolder {

    ItemGroupBinding binding;

    public ParameterGroupViewHolder(ItemGroupBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setTitle(String title) {
        binding.txtGroupTitle.setText(title);
    }

    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

    private void animateExpand() {
        // Turns from 360 to 180 degrees about the image centre. Because setFillAfter keeps the end
        // angle, the arrow stays flipped after expanding.
        RotateAnimation rotate =
                new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        binding.imgArrow.setAnimation(rotate);
    }

    private void animateCollapse() {
        RotateAnimation rotate =
                new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        binding.imgArrow.setAnimation(rotate);
    }
}
