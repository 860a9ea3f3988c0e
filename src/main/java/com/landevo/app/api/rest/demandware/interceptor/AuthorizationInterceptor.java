/*
 * Stamps the stored authorization onto outgoing requests, but only on those that carry no
 * Authorization header of their own. A header set on the request itself, such as the one the
 * authenticator sets on a retry, is therefore never overwritten.
 */
package com.landevo.app.api.rest.demandware.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the Authorization to the demandware authorization header as needed.
 */
public class AuthorizationInterceptor implements Interceptor {
    private String mAuthorization;

    /**
     * Sets the authorization header
     *
     * @param authorization the token
     */
    public void setAuthorization(String authorization) {
        mAuthorization = authorization;
    }

    public String getAuthorization() {
        return mAuthorization;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // With no stored value, or when the request already has a header, the request goes out
        // unchanged.
        if (!TextUtils.isEmpty(mAuthorization)) {
            if (TextUtils.isEmpty(chain.request().header("Authorization"))) {
                return chain.proceed(chain.request().newBuilder().header("Authorization", mAuthorization).build());
            }
        }
        return chain.proceed(chain.request());
    }
}
