package com.landevo.app.api;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The call adapter of the REST clients: Rx calls run asynchronously on OkHttp's own threads, so
 * they do not depend on the thread that subscribes, and their results come back on the main
 * thread, where the screens that subscribe touch their views.
 */
public final class ThreadIndependentCallFactory extends CallAdapter.Factory {
    private final CallAdapter.Factory async = RxJava2CallAdapterFactory.createAsync();

    private ThreadIndependentCallFactory() {
    }

    public static CallAdapter.Factory getDefault() {
        return new ThreadIndependentCallFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) async.get(returnType, annotations, retrofit);
        if (adapter == null) return null;
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Object rx = adapter.adapt(call);
                if (rx instanceof Observable) return ((Observable<?>) rx).observeOn(AndroidSchedulers.mainThread());
                if (rx instanceof Single) return ((Single<?>) rx).observeOn(AndroidSchedulers.mainThread());
                if (rx instanceof Completable) return ((Completable) rx).observeOn(AndroidSchedulers.mainThread());
                if (rx instanceof Maybe) return ((Maybe<?>) rx).observeOn(AndroidSchedulers.mainThread());
                if (rx instanceof Flowable) return ((Flowable<?>) rx).observeOn(AndroidSchedulers.mainThread());
                return rx;
            }
        };
    }
}
