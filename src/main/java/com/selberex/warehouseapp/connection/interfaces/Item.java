/*
 * Single query, isSection, that lets callers tell section entries apart.
 */
package com.selberex.warehouseapp.connection.interfaces;

public interface Item {
    boolean isSection();
}
