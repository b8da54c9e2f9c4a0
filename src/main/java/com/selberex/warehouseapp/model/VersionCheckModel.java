/*
 * Maps a version-check reply from JSON into a success flag, a numeric response code, a download
 * link and a text message. It also defines the ACTION constants, which name the code values 0, 1
 * and 2.
 */
package com.selberex.warehouseapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionCheckModel {

    /**
     * success and apiVersionResponse are primitives, so a missing key reads as false and 0. That 0
     * equals ACTION.NO_UPDATE.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("apiVersionResponse")
    @Expose
    private int apiVersionResponse;

    @SerializedName("downloadLink")
    @Expose
    private String downloadLink;

    @SerializedName("text")
    @Expose
    private String text;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getApiVersionResponse() {
        return apiVersionResponse;
    }

    public void setApiVersionResponse(int apiVersionResponse) {
        this.apiVersionResponse = apiVersionResponse;
    }


    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The hex literals are just 0, 1 and 2. They are plain ints, so any other apiVersionResponse
     * value matches none of them.
     */
    public static final class ACTION{
        public static final int NO_UPDATE       = 0x000000;
        public static final int OPTIONAL_UPDATE = 0x000001;
        public static final int FORCE_UPDATE    = 0x000002;
    }
}
