/*
 * Binds one element of a JSON permission list through Gson, reading the key "HasChangePassword"
 * into a Boolean that stays null when the key is absent.
 */
package com.selberex.warehouseapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PermissionConfig {

    @SerializedName("HasChangePassword")
    @Expose
    private Boolean hasChangePassword;

    public Boolean getHasChangePassword() {
        return hasChangePassword;
    }

    public void setHasChangePassword(Boolean hasChangePassword) {
        this.hasChangePassword = hasChangePassword;
    }

}
