/*
 * Makes a titled expandable group whose children are the given Parameter list, passing both
 * unchanged to ExpandableGroup.
 */
package com.selberex.warehouseapp.ffasetting.v2.model;

import com.selberex.warehouseapp.expandablerecyclerview.models.ExpandableGroup;
import com.lelibrary.androidlelibrary.model.Parameter;

import java.util.List;

public class Group extends ExpandableGroup {
    public Group(String title, List<Parameter> list) {
        super(title, list);
    }
}
