package com.selberex.warehouseapp.expandablerecyclerview.listeners;

/**
 * Receives flat adapter positions; ChildViewHolder ignores the returned boolean.
 */
public interface OnChildClickListener {
    /**
     * Click event for a child item in the Adapter
     * @param flatPos - position in the adapter's data set
     */
    boolean onChildClick(int flatPos);
}
