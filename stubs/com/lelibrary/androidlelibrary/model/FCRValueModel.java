/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): one row of
 * the FCR controller information screen (display order, label, value read from the controller).
 */
package com.lelibrary.androidlelibrary.model;

/** A labelled value of the FCR screen; rows are sorted by id. */
public class FCRValueModel {

    private int id;
    private String key;
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
