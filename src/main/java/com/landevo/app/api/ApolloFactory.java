package com.landevo.app.api;

import android.content.Context;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloHttpException;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.landevo.app.api.cognito.AWSCognito;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.Optional;

import timber.log.Timber;

/**
 * A utility class with functions for wrapping
 * {@link ApolloCall} instances.
 * <p>
 * Use {@link #observeSafe(Context, ApolloCall)} to get back a new
 * {@link Rx2Apollo Rx2 wrapped} {@link Observable}
 * response.
 */
public final class ApolloFactory {

    /**
     * Constructor for {@link ApolloFactory}.
     */
    private ApolloFactory() {
        // hide
    }

    /**
     * Return a new {@link Rx2Apollo Rx2} wrapped {@link Observable} response. On an unauthorized
     * response the token is refreshed and the call retried; other errors yield an empty value.
     */
    public static <T> Observable<Optional<Response<T>>> observeSafe(Context context, ApolloCall<T> call) {
        return Rx2Apollo.from(call)
                .map(Optional::ofNullable)
                .doOnError(Timber::e)
                .retryWhen(o -> {
                    boolean[] refreshed = {false};
                    return o.flatMap(throwable -> {
                        if (!refreshed[0] && throwable instanceof ApolloHttpException
                                && ((ApolloHttpException) throwable).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            refreshed[0] = true;
                            return AWSCognito.refreshToken(context).toObservable();
                        }
                        return Observable.error(throwable);
                    });
                }).onErrorReturn(throwable -> Optional.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Return a new {@link Rx2Apollo Rx2} wrapped
     * {@link Observable} response.
     *
     * @param call to wrap in an {@link Rx2Apollo Rx2}
     *             {@link Observable}.
     * @return instance of {@link Observable} filled with
     * a {@link Response} of type {@code T}
     * @deprecated use {@link #observeSafe(Context, ApolloCall)} instead, it should allow you to retry if
     * we get an unauthorized response
     */
    @Deprecated
    public static <T> Observable<Response<T>> observe(ApolloCall<T> call) {
        return Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
