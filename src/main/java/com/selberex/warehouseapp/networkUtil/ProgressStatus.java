/*
 * Callback interface through which a progress update arrives as a String.
 */
package com.selberex.warehouseapp.networkUtil;

public interface ProgressStatus {

    void onProgress(String progress);


}
