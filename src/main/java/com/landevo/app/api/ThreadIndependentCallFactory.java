package com.landevo.app.api;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The call adapter of the REST clients: Rx calls run asynchronously on OkHttp's own threads, so
 * they do not depend on the thread that subscribes.
 */
public final class ThreadIndependentCallFactory {

    private ThreadIndependentCallFactory() {
    }

    public static CallAdapter.Factory getDefault() {
        return RxJava2CallAdapterFactory.createAsync();
    }
}
