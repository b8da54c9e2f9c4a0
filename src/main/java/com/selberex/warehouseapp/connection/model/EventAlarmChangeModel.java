package com.selberex.warehouseapp.connection.model;

import com.selberex.warehouseapp.connection.interfaces.Item;

/**
 * One label and value row in the event/alarm detail lists; the value may be null.
 */
public class EventAlarmChangeModel implements Item {

    private final String label;
    private final String value;

    public EventAlarmChangeModel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean isSection() {
        return false;
    }
}
