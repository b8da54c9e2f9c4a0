/*
 * Stand-in for the maker's permission helper library (com.insigmainc.permissionutil, not
 * available): one permission of the list a screen asks for.
 */
package com.insigmainc.permissionutil.model;

/**
 * A permission's name as shown to the user ("" for one not named in messages), with the state
 * number the app passes (0 at every call site).
 */
public class PermissionModel {

    private final String displayName;
    private final int state;

    public PermissionModel(String displayName, int state) {
        this.displayName = displayName;
        this.state = state;
    }

    /** Name shown in the request message; "" leaves the permission unnamed. */
    public String getDisplayName() {
        return displayName;
    }
}
