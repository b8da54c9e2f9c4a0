package com.selberex.warehouseapp.ffasetting.v2.model;

import com.google.gson.annotations.SerializedName;
import com.lelibrary.androidlelibrary.model.Parameter;

import java.util.List;

/**
 * The FFA parameter list of the asset FFA_Parameters.json.
 */
public class MainParameter {

    @SerializedName("parameters")
    private List<Parameter> parameters;

    public List<Parameter> getParameters() {
        return parameters;
    }
}
