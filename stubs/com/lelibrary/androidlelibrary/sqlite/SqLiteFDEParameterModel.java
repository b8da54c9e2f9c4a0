/*
 * Stand-in for the maker's BLE library's SQLite model (not available): table FDEParameterData, the
 * Sollatek FDE controller parameters (key, name, group) the FDE parameter screen lists by group.
 * The library's Utils.getFDEParameterList fills it at login.
 */
package com.lelibrary.androidlelibrary.sqlite;

import android.content.Context;

import java.util.List;

/**
 * One FDE parameter (columns Key, Name, fdeGroup, Value). The value is not stored by the app: the
 * screen sets it on the loaded model from what the device reports.
 */
public class SqLiteFDEParameterModel extends SqLiteRecord {

    private String Key;
    private String Name;
    private String fdeGroup;
    private String Value;

    public SqLiteFDEParameterModel() {
        super("FDEParameterData", null);
    }

    /** The parameter groups, each once, in the order they were stored (a list the caller may change). */
    public List<String> getFDEGroupHeader(Context context) {
        return firstColumn(context, "SELECT fdeGroup FROM FDEParameterData GROUP BY fdeGroup ORDER BY MIN(Id)");
    }

    public List<SqLiteFDEParameterModel> load(Context context, String where) {
        return query(context, where, null, null, null);
    }

    public String getKey() {
        return Key;
    }

    public String getName() {
        return Name;
    }

    public String getGroup() {
        return fdeGroup;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
