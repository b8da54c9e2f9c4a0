/*
 * Single no-argument callback for reporting that a dialog was dismissed.
 */
package com.selberex.warehouseapp.connection.interfaces;

public interface DialogDismissListener {

    void onDialogDismiss();

}
