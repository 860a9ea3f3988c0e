/*
 * Immutable Gson model of a signed URL, its three fields each bound by @SerializedName to a JSON
 * key with the same name.
 */
package com.landevo.app.network.foundation.model;

import com.google.gson.annotations.SerializedName;

public final class SignedUrl {
    public static final int $stable = 0;
    @SerializedName("signedUrl")
    private final String signedUrl;
    /**
     * Boxed types, so an absent key leaves the field null rather than 0; callers must check for
     * null.
     */
    @SerializedName("expiresAt")
    private final Long expiresAt;
    @SerializedName("expirationSeconds")
    private final Integer expirationSeconds;

    public SignedUrl(String signedUrl, Long expiresAt, Integer expirationSeconds) {
        this.signedUrl = signedUrl;
        this.expiresAt = expiresAt;
        this.expirationSeconds = expirationSeconds;
    }

    public final Integer getExpirationSeconds() {
        return this.expirationSeconds;
    }

    public final Long getExpiresAt() {
        return this.expiresAt;
    }

    public final String getSignedUrl() {
        return this.signedUrl;
    }
}
