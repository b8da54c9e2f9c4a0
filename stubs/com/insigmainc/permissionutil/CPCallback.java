/*
 * Stand-in for the maker's permission helper library (com.insigmainc.permissionutil, not
 * available): the callback of CheckPermission.
 */
package com.insigmainc.permissionutil;

import com.insigmainc.permissionutil.model.PermissionModel;

import java.util.Map;

/**
 * Implemented by the screen that asks for permissions.
 */
public interface CPCallback {

    /** The runtime permissions to hold, keyed by android.Manifest.permission name. */
    Map<String, PermissionModel> getPermissionModelList();

    /** Every permission of the list is granted. */
    void isGranted();

    /** The user refused a permission for good; the screen cannot go on. */
    void onStopApp();
}
