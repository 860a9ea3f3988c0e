/*
 * Gson model for an error body: "_v" fills the version string and "fault" fills a Fault object,
 * both read and written through plain accessors.
 */
package com.landevo.app.model.error;

import com.google.gson.annotations.SerializedName;

public class ErrorResult {

    @SerializedName("_v")
    private String version;

    @SerializedName("fault")
    private Fault fault;

    public String getV() {
        return version;
    }

    public void setV(String version) {
        this.version = version;
    }

    public Fault getFault() {
        return fault;
    }

    public void setFault(Fault fault) {
        this.fault = fault;
    }
}
