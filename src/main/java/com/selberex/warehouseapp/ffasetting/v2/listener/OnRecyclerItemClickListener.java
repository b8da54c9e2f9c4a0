/*
 * Marks a recycler callback that reports which item position was clicked.
 */
package com.selberex.warehouseapp.ffasetting.v2.listener;

import com.selberex.warehouseapp.base.BaseRecyclerListener;

public interface OnRecyclerItemClickListener extends BaseRecyclerListener {
    void onItemClick(int position);
}
