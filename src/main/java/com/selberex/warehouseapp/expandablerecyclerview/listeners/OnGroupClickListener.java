package com.selberex.warehouseapp.expandablerecyclerview.listeners;

/**
 * Receives flat adapter positions; GroupViewHolder ignores the returned boolean.
 */
public interface OnGroupClickListener {
  /**
   * Click event for a header in the Adapter
   * @param flatPos - position in the adapter's data set
   */
  boolean onGroupClick(int flatPos);
}
