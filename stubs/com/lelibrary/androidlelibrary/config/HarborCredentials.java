/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the
 * credentials of the logged-in user, which the app keeps in a static field.
 */
package com.lelibrary.androidlelibrary.config;

/**
 * User name, password and server id (prefix index) of a login. The app only creates and keeps it.
 */
public class HarborCredentials {

    private final String userName;
    private final String password;
    private final int prefixIndex;

    public HarborCredentials(String userName, String password, int prefixIndex) {
        this.userName = userName;
        this.password = password;
        this.prefixIndex = prefixIndex;
    }
}
