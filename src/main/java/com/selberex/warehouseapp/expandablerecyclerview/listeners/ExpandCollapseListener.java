package com.selberex.warehouseapp.expandablerecyclerview.listeners;

/**
 * Listeners for notifying group expand and collapse events directly.
 */
public interface ExpandCollapseListener {
  /**
   * Called with a range start and an item count rather than with a group object, unlike
   * GroupExpandCollapseListener.
   */
  void onGroupExpanded(int positionStart, int itemCount);
  void onGroupCollapsed(int positionStart, int itemCount);
}
