/*
 * Declares the same single no-argument onDialogDismiss callback as a separate type.
 */
package com.selberex.warehouseapp.connection.interfaces;

public interface DismissListener {

    public void onDialogDismiss();


}
