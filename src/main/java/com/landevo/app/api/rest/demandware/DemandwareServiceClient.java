/*
 * Builds and holds the Retrofit DemandwareService for the shop API and shares it through a lazily
 * created static instance. The constructor wires an OkHttp client whose interceptors add the
 * client id, user agent and current authorization, then hands itself to the credentials
 * authenticator, which OkHttp calls on a 401 challenge. Product lookups go through a separately
 * built service without the authorization interceptor or authenticator. Callers change the
 * authorization string through setAuthorization.
 */
package com.landevo.app.api.rest.demandware;

import com.landevo.app.api.RetrofitFactory;
import com.landevo.app.api.rest.demandware.authenticator.DemandwareCredentialsAuthenticator;
import com.landevo.app.api.rest.demandware.interceptor.AuthorizationInterceptor;
import com.landevo.app.api.rest.demandware.interceptor.ClientIdInterceptor;
import com.landevo.app.api.rest.demandware.interceptor.UserAgentInterceptor;
import com.landevo.app.model.ProductResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Client for the Demandware shop API.
 *
 * Every request carries a client id and a user agent header. The shared service
 * additionally sends an authorization header and re-authenticates through
 * {@code DemandwareCredentialsAuthenticator}; product lookups use a service without
 * authorization.
 */
public class DemandwareServiceClient {

    /**
     * Read from the landevo.shop.url system property, falling back to the default; it must end
     * with a slash because DemandwareUrlBuilder appends s/Sites- directly.
     */
    private static final String DEMANDWARE_BASE_URL = System.getProperty("landevo.shop.url", "https://shop.example/");

    public static final String DEMANDWARE_API_VERSION = "v17_1";
    public static final String STOREFRONT = "Garrerix";

    private static DemandwareServiceClient sDemandwareServiceClient;

    private final AuthorizationInterceptor mAuthorizationInterceptor;
    private final DemandwareService demandwareService;

    /**
     * Creates the shared client on the first call and returns that same object on later calls; the
     * public constructor can still make separate clients.
     */
    public static DemandwareServiceClient getInstance() {
        if (sDemandwareServiceClient == null) {
            sDemandwareServiceClient = new DemandwareServiceClient();
        }
        return sDemandwareServiceClient;
    }

    public DemandwareServiceClient() {
        OkHttpClient.Builder okHttpClientBuilder = RetrofitFactory.getDefaultOkHttpClientBuilder(true);
        ClientIdInterceptor clientIdInterceptor = new ClientIdInterceptor();
        clientIdInterceptor.setClientId("YOUR_DEMANDWARE_CLIENT_ID");
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor("Examplegrill/android");
        DemandwareCredentialsAuthenticator demandwareCredentialsAuthenticator = DemandwareCredentialsAuthenticator.getInstance();
        mAuthorizationInterceptor = new AuthorizationInterceptor();
        // OkHttp runs application interceptors in the order added, so the client id and user agent
        // are set before the authorization interceptor runs.
        okHttpClientBuilder.addInterceptor(clientIdInterceptor);
        okHttpClientBuilder.addInterceptor(userAgentInterceptor);
        okHttpClientBuilder.addInterceptor(mAuthorizationInterceptor);
        okHttpClientBuilder.authenticator(demandwareCredentialsAuthenticator);
        OkHttpClient httpClient = okHttpClientBuilder.build();
        Retrofit retrofit = RetrofitFactory.getDefaultRetrofitBuilder(
                DemandwareUrlBuilder.buildUrl(DEMANDWARE_BASE_URL, STOREFRONT, DEMANDWARE_API_VERSION))
                .client(httpClient)
                .build();

        demandwareService = retrofit.create(DemandwareService.class);
        // Runs last, once demandwareService is assigned, so the authenticator never receives a
        // client whose service is still null.
        demandwareCredentialsAuthenticator.setDemandwareService(this);
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit with only the client id and user agent
     * interceptors, so every getProducts call repeats this setup.
     */
    private DemandwareService getUnauthorizedService() {
        OkHttpClient.Builder okHttpClientBuilder = RetrofitFactory.getDefaultOkHttpClientBuilder(true);
        ClientIdInterceptor clientIdInterceptor = new ClientIdInterceptor();
        clientIdInterceptor.setClientId("YOUR_DEMANDWARE_CLIENT_ID");
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor("Examplegrill/android");
        okHttpClientBuilder.addInterceptor(clientIdInterceptor);
        okHttpClientBuilder.addInterceptor(userAgentInterceptor);
        OkHttpClient httpClient = okHttpClientBuilder.build();
        Retrofit retrofit = RetrofitFactory.getDefaultRetrofitBuilder(
                DemandwareUrlBuilder.buildUrl(DEMANDWARE_BASE_URL, STOREFRONT, DEMANDWARE_API_VERSION))
                .client(httpClient)
                .build();

        return retrofit.create(DemandwareService.class);
    }

    private String extractExpandables(ExpandBuilder builder) {
        return builder != null ? builder.build() : null;
    }

    public Observable<ProductResult> getProducts(
            List<String> productIds,
            ExpandBuilder expands
    ) {
        // allImages is always true; a null ExpandBuilder sends no expand parameter, while an empty
        // one sends an empty string.
        return getUnauthorizedService().getProducts(
                listToCsv(productIds),
                true,
                extractExpandables(expands));
    }

    /**
     * Joins without a trailing comma, e.g. ["p1","p2","p3"] gives "p1,p2,p3"; an empty list gives
     * "" and a null list throws NullPointerException.
     */
    String listToCsv(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i != list.size() - 1) {
                sb.append(',');
            }
        }
        return sb.toString();
    }

    public String getAuthorization() {
        return mAuthorizationInterceptor.getAuthorization();
    }

    /**
     * Changes the authorization the interceptor adds to later requests on the shared service; the
     * product lookup service never sends it.
     */
    public void setAuthorization(String authorization) {
        mAuthorizationInterceptor.setAuthorization(authorization);
    }

    public DemandwareService getDemandware() {
        return demandwareService;
    }
}
