/*
 * Replaces any User-Agent the request already has with the one given at construction, then passes
 * the new request down the OkHttp chain.
 */
package com.landevo.app.api.rest.demandware.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the given User-Agent on every shop request.
 */
public class UserAgentInterceptor implements Interceptor {
    private final String mUserAgent;

    public UserAgentInterceptor(String userAgent) {
        this.mUserAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("User-Agent", mUserAgent).build());
    }
}
