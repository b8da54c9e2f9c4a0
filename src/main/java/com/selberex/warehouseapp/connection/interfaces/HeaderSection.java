package com.selberex.warehouseapp.connection.interfaces;

/**
 * A section title in the event/alarm detail lists.
 */
public class HeaderSection implements Item {

    private final String title;

    public HeaderSection(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSection() {
        return true;
    }
}
