/*
 * Holds a title and its child list; getItemCount counts a null list as empty, so the adapter shows
 * no child rows for it.
 */
package com.selberex.warehouseapp.expandablerecyclerview.models;

import java.util.List;

/**
 * A titled group of child items in an ExpandableRecyclerViewAdapter.
 */
public class ExpandableGroup<T> {

    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
