/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): one FFA
 * controller parameter as listed in the FFA_Parameters.json asset (Gson fills the fields).
 */
package com.lelibrary.androidlelibrary.model;

/** An FFA parameter definition: key, name, range, group, filter, unit and the current value. */
public class Parameter {

    private String key;
    private String name;
    private int min;
    private int max;
    private String group;
    private String filter;
    private String unit;
    private String value;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public String getGroup() {
        return group;
    }

    public String getFilter() {
        return filter;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
