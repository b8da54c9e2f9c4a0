/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the
 * factory passwords of the smart devices.
 */
package com.lelibrary.androidlelibrary.config;

/**
 * Factory BLE passwords: what a device accepts before the cloud gave it its own password, and what
 * Utils.getBLEPassword falls back to for a device the local tables do not know.
 */
public enum DefaultPassword {
    /** Factory password of the insigma devices. */
    PWD_DEFAULT("Default@123"),
    /** Factory password of the Sollatek controllers. */
    SOLLATEK_DEFAULT("Sollatek@123");

    private final String password;

    DefaultPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
