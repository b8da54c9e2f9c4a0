package com.selberex.warehouseapp.login;

/**
 * The steps of the login sync chain, in their order.
 */
public enum WorkerType {
    LOGIN,
    LOCALIZATION,
    VERSION_CHECK,
    FIRMWARE,
    WHITELIST,
    UNASSIGNED
}
