package com.landevo.app.api;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * This utility class is used to create a default OkHttpClient.Builder and a default Retrofit.Builder
 * so we can modify the client by adding our own interceptors for requests
 */
public final class RetrofitFactory {

    /**
     * Used to reuse connections versus creating a new one every request.
     */
    private static ConnectionPool connectionPool;

    /**
     * Default timeout in milliseconds for all read requests.
     */
    public static final long READ_TIMEOUT_MILLIS = 50_000L;

    /**
     * Default timeout in milliseconds for all write requests.
     */
    public static final long WRITE_TIMEOUT_MILLIS = 50_000L;

    /**
     * Default timeout in milliseconds for all connections.
     */
    public static final long CONNECT_TIMEOUT_MILLIS = 50_000L;

    /**
     * Default timeout in milliseconds for whole calls.
     */
    public static final long CALL_TIMEOUT_MILLIS = 50_000L;

    /**
     * Constructor for {@link RetrofitFactory}.
     */
    private RetrofitFactory() {
        // hide
    }

    /**
     * Returns a new standard OkHttp client builder
     * with default timeouts and headers.
     *
     * @param replaceConnectionPool whether to create a new shared connection pool
     * @return instance of {@link OkHttpClient.Builder}
     */
    @SuppressWarnings({"RedundantSuppression"})
    @NonNull
    public static OkHttpClient.Builder getDefaultOkHttpClientBuilder(boolean replaceConnectionPool) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.callTimeout(CALL_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        if (replaceConnectionPool || RetrofitFactory.connectionPool == null) {
            RetrofitFactory.connectionPool = new ConnectionPool();
        }
        builder.connectionPool(RetrofitFactory.connectionPool);
        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Cache-Control", "public, max-age=" + (60 * 2)) // Cache up to 2 minutes
                .build()));
        builder.addInterceptor(chain -> {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                Timber.e(e);
                // could potentially be an invalid connection, try to evict all connections if we have a connection pool
                if (e instanceof UnknownHostException && RetrofitFactory.connectionPool != null) {
                    RetrofitFactory.connectionPool.evictAll();
                }
                final String method = chain.request().method();
                if (!(e instanceof UnknownHostException) && !"GET".equals(method) && !"HEAD".equals(method)) {
                    throw e;
                }
                return chain.proceed(chain.request());
            }
        });
        return builder;
    }

    /**
     * Returns a simple builder pre configured with common
     * functions -- call adapter, gson, etc.,
     * for reuse.
     *
     * @param baseUrl to set on the returned builder
     * @return instance of {@link Retrofit.Builder}.
     */
    @NonNull
    public static Retrofit.Builder getDefaultRetrofitBuilder(@NonNull String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(ThreadIndependentCallFactory.getDefault());
    }

}
