/*
 * Wraps a ThingDetailsUpdateRequest as the body of an update call, so that Gson serialization
 * nests the details under one key.
 */
package com.landevo.app.model.request;

import com.google.gson.annotations.SerializedName;
import com.landevo.app.network.foundation.model.ThingDetailsUpdateRequest;

public class ThingUpdateRequest {

    /**
     * Gson reads and writes this field under the JSON key "details".
     */
    @SerializedName("details")
    ThingDetailsUpdateRequest details;

    public ThingUpdateRequest(ThingDetailsUpdateRequest details) {
        this.details = details;
    }

    public ThingUpdateRequest() {
    }

    public ThingDetailsUpdateRequest getDetails() {
        return details;
    }

    public void setDetails(ThingDetailsUpdateRequest details) {
        this.details = details;
    }

    @Override
    public String toString() {
        return "ThingUpdateRequest{" + "details=" + details + '}';
    }
}
