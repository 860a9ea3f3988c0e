/*
 * Adds an x-dw-client-id header to every request once a non-empty client id is set. Because
 * header() replaces values, any existing value of that header is overwritten.
 */
package com.landevo.app.api.rest.demandware.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ClientIdInterceptor implements Interceptor {
    private String mClientId;

    public ClientIdInterceptor() {

    }

    public void setClientId(String mClientId) {
        this.mClientId = mClientId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!TextUtils.isEmpty(mClientId)) {
            return chain.proceed(chain.request().newBuilder().header("x-dw-client-id", mClientId).build());
        }
        return chain.proceed(chain.request());
    }
}
