package com.landevo.app.api.rest.ost;

import com.landevo.app.api.RetrofitFactory;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Lazily created singleton. resetClient replaces the service in place, so callers should fetch
 * getRestClient again after a reset rather than keep an older instance.
 */
public class OSTServiceClient {

    private static OSTServiceClient sInstance = null;
    private OkHttpClient.Builder httpClient;
    private OSTService restClient;
    private ConnectionPool connectionPool;

    /**
     * Get Instance of OST ServiceClient
     * @return instance of this client
     */
    public static OSTServiceClient getInstance() {
        if (sInstance == null) {
            sInstance = new OSTServiceClient();
        }
        return sInstance;
    }

    private OSTServiceClient() {
        httpClient = new OkHttpClient.Builder();

        connectionPool = new ConnectionPool();
        httpClient.connectionPool(connectionPool);
        // Every request gets this Cache-Control value of 120 seconds, replacing any the caller
        // set.
        httpClient.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Cache-Control", "public, max-age=" + 120)
                .build()));
        // Each limit is 200 seconds. The call timeout bounds the whole call, including the retry
        // below.
        httpClient.callTimeout(200, TimeUnit.SECONDS);
        httpClient.connectTimeout(200, TimeUnit.SECONDS);
        httpClient.readTimeout(200, TimeUnit.SECONDS);
        httpClient.writeTimeout(200, TimeUnit.SECONDS);


        // Retries a failed request once. An UnknownHostException first empties the pool so the
        // retry opens new connections; other failures are retried only for GET and HEAD, as the
        // server may have run any other request. An IOException from the retry goes to the caller.
        httpClient.addInterceptor(chain -> {
            Response response = null;
            try {
                response = chain.proceed(chain.request());
            } catch (IOException e) {
                Timber.e(e);
                if(e instanceof UnknownHostException) {
                    connectionPool.evictAll(); // Reset the connection to ensure connection is valid
                } else if(!"GET".equals(chain.request().method()) && !"HEAD".equals(chain.request().method())) {
                    throw e;
                }
            }
            if(response == null) {
                response =  chain.proceed(chain.request());
            }
            return response;
        });

        restClient = RetrofitFactory.getDefaultRetrofitBuilder(System.getProperty("landevo.ost.url", "https://api.ost.example/prod/"))
                .client(httpClient.build())
                .build()
                .create(OSTService.class);

    }

    public OSTService getRestClient() {
        return restClient;
    }

    /**
     * Reset the retrofit client in order to use a new connection
     */
    public void resetClient() {
        // Same setup as the constructor but with a fresh connection pool. Keep both in step when
        // changing either.
        httpClient = new OkHttpClient.Builder();

        connectionPool = new ConnectionPool();
        httpClient.connectionPool(connectionPool);
        httpClient.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Cache-Control", "public, max-age=" + 120)
                .build()));
        httpClient.callTimeout(200, TimeUnit.SECONDS);
        httpClient.connectTimeout(200, TimeUnit.SECONDS);
        httpClient.readTimeout(200, TimeUnit.SECONDS);
        httpClient.writeTimeout(200, TimeUnit.SECONDS);


        httpClient.addInterceptor(chain -> {
            Response response = null;
            try {
                response = chain.proceed(chain.request());
            } catch (IOException e) {
                Timber.e(e);
                if(e instanceof UnknownHostException) {
                    connectionPool.evictAll(); // Reset the connection to ensure connection is valid
                } else if(!"GET".equals(chain.request().method()) && !"HEAD".equals(chain.request().method())) {
                    throw e;
                }
            }
            if(response == null) {
                response =  chain.proceed(chain.request());
            }
            return response;
        });

        restClient = RetrofitFactory.getDefaultRetrofitBuilder(System.getProperty("landevo.ost.url", "https://api.ost.example/prod/"))
                .client(httpClient.build())
                .build()
                .create(OSTService.class);

    }
}
