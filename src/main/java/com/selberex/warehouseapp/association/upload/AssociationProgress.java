/*
 * Holds the Data keys AssociationUploadWorker uses to read its MAC list input and to publish
 * upload progress.
 */
package com.selberex.warehouseapp.association.upload;

public class AssociationProgress {

    public static final String TOTAL = "total";
    public static final String SUCCESS = "success";
    public static final String FAILED = "failed";
    public static final String CURRENT_MAC = "current_mac";
    public static final String MESSAGE = "message";

    public static final String MAC_LIST = "mac_list";
}
