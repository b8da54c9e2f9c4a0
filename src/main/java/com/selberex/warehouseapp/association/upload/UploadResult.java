/*
 * Immutable outcome of one upload, created only through success() or failure(). A success always
 * carries error code -1 and a null message.
 */
package com.selberex.warehouseapp.association.upload;

public class UploadResult {

    public final boolean success;
    /**
     * Several failures also use -1, so check success before reading this.
     */
    public final int errorCode;
    public final String message;

    private UploadResult(boolean success, int errorCode, String message) {
        this.success = success;
        this.errorCode = errorCode;
        this.message = message;
    }

    public static UploadResult success() {
        return new UploadResult(true, -1, null);
    }

    public static UploadResult failure(int errorCode, String message) {
        return new UploadResult(false, errorCode, message);
    }
}
