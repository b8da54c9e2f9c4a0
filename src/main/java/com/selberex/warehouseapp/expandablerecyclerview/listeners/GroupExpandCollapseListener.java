package com.selberex.warehouseapp.expandablerecyclerview.listeners;

import com.selberex.warehouseapp.expandablerecyclerview.models.ExpandableGroup;

/**
 * Listeners which register for specific groups and ONLY get called back for events from that group
 * instead of by position in the adapter.
 */
public interface GroupExpandCollapseListener {
  /**
   * Receives the group object itself, so callers need not map adapter positions back to groups.
   */
  void onGroupExpanded(ExpandableGroup group);
  void onGroupCollapsed(ExpandableGroup group);
}
