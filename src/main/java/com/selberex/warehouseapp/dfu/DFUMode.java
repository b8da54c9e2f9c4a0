/*
 * Lists three DFU modes: none, bootloader and application.
 */
package com.selberex.warehouseapp.dfu;

public enum DFUMode {
    NONE,
    BOOTLOADER,
    APPLICATION
}
