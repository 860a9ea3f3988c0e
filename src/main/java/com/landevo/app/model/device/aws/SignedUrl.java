/*
 * Wraps one signed URL string, read from the JSON key signedUrl and exposed read-only through its
 * getter.
 */
package com.landevo.app.model.device.aws;

import com.google.gson.annotations.SerializedName;

public class SignedUrl {

    @SerializedName("signedUrl")
    final String signedUrl;

    public SignedUrl(String signedUrl) {
        this.signedUrl = signedUrl;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

}
