/*
 * Stand-in for the maker's BLE library's SQLite model (not available): table FFAParameterData, the
 * Sollatek FFA controller parameters (key, name, limits, group, unit, device filter) the app loads
 * at login from the asset FFA_Parameters.json, listed by group on the FFA parameter screens.
 */
package com.lelibrary.androidlelibrary.sqlite;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.model.Parameter;

import java.util.ArrayList;
import java.util.List;

/**
 * One FFA parameter (columns Key, Name, Max, Min, ffaGroup, Filter, Unit, Value). The filter names
 * the device types the parameter applies to: SmartDeviceType names separated by commas, or empty
 * for every type. The value is not stored by the app: the screens set it on the loaded model from
 * what the device reports.
 */
public class SqLiteFFAParameterModel extends SqLiteRecord {

    private String Key;
    private String Name;
    private String Max;
    private String Min;
    private String ffaGroup;
    private String Filter;
    private String Unit;
    private String Value;

    public SqLiteFFAParameterModel() {
        super("FFAParameterData", null);
    }

    public void save(Context context) {
        saveRow(context);
    }

    /** The parameter groups, each once, in the order they were stored (a list the caller may change). */
    public List<String> getFFAGroupHeader(Context context) {
        return firstColumn(context, "SELECT ffaGroup FROM FFAParameterData GROUP BY ffaGroup ORDER BY MIN(Id)");
    }

    /** The parameters of the group that apply to the device type (all of the group when the type is null). */
    public List<SqLiteFFAParameterModel> getFFAGroupListFromName(Context context, String group, SmartDeviceType type) {
        List<SqLiteFFAParameterModel> rows = query(context, "ffaGroup = ?", new String[]{group}, null, null);
        rows.removeIf(row -> !row.appliesTo(type));
        return rows;
    }

    /** As {@link #getFFAGroupListFromName}, as the library's Parameter objects. */
    public List<Parameter> getParametersList(Context context, String group, SmartDeviceType type) {
        List<Parameter> parameters = new ArrayList<>();
        for (SqLiteFFAParameterModel row : getFFAGroupListFromName(context, group, type)) {
            parameters.add(row.toParameter());
        }
        return parameters;
    }

    private boolean appliesTo(SmartDeviceType type) {
        if (type == null || TextUtils.isEmpty(Filter)) {
            return true;
        }
        for (String name : Filter.split(",")) {
            if (name.trim().equalsIgnoreCase(type.name())) {
                return true;
            }
        }
        return false;
    }

    /**
     * This row as the library's Parameter, which (like the asset FFA_Parameters.json it is read
     * from) Gson fills from the keys key, name, min, max, group, filter, unit and value.
     */
    private Parameter toParameter() {
        JsonObject json = new JsonObject();
        json.addProperty("key", Key);
        json.addProperty("name", Name);
        json.addProperty("min", toInt(Min));
        json.addProperty("max", toInt(Max));
        json.addProperty("group", ffaGroup);
        json.addProperty("filter", Filter);
        json.addProperty("unit", Unit);
        json.addProperty("value", Value);
        return new Gson().fromJson(json, Parameter.class);
    }

    private static int toInt(String number) {
        try {
            return number == null ? 0 : Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setMax(String max) {
        Max = max;
    }

    public void setMin(String min) {
        Min = min;
    }

    public void setGroup(String group) {
        ffaGroup = group;
    }

    public void setFilter(String filter) {
        Filter = filter;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
