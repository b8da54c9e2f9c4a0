/*
 * Makes a titled expandable group whose children are Group objects, giving a two-level expandable
 * hierarchy.
 */
package com.selberex.warehouseapp.ffasetting.v2.model;

import com.selberex.warehouseapp.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class MainGroup extends ExpandableGroup<Group> {
    public MainGroup(String title, List<Group> items) {
        super(title, items);
    }
}
