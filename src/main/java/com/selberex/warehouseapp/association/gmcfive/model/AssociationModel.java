package com.selberex.warehouseapp.association.gmcfive.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a GMC5 association: success and its message.
 */
public class AssociationModel {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
