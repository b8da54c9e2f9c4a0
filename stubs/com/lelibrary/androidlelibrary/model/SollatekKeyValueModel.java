/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): one key/value
 * pair of a Sollatek controller's parameter list (e.g. "tps" -> "0A"), as Utils.parseFFAParameterData
 * returns them and the FDE parameter screen builds them.
 */
package com.lelibrary.androidlelibrary.model;

/** A controller parameter: its short key and its value as the controller reports it. */
public class SollatekKeyValueModel {

    private String key;
    private String value;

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
