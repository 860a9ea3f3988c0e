/*
 * Builds the Apollo GraphQL client that the repositories use. It makes either an API-key client or
 * one that sends the signed-in user's Cognito ID token. The endpoint URL and key are read once in
 * the static initializer. With no context, or with no token wanted, the private constructor builds
 * the key client at once. Otherwise it subscribes to the AWSStore session and builds the token
 * client when a session is present, falling back to the key client on an empty session or an
 * error. Both variants attach the same language headers, computed by getLanguage on each request.
 */
package com.landevo.app.api.graphql;

import android.content.Context;
import android.util.Pair;

import com.apollographql.apollo.ApolloClient;
import com.landevo.app.api.ApisStore;
import com.landevo.app.api.RetrofitFactory;
import com.landevo.app.model.AWSCognitoSession;
import com.landevo.app.store.AWSStore;
import com.landevo.app.store.Store;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.Optional;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class GarrerixServiceClient {
    /**
     * Filled together with GRAPH_QL_API_KEY from one ApisStore pair when the class loads, and
     * every client built here targets this URL.
     */
    public static final String GRAPH_QL_API_URL;

    private static final String GRAPH_QL_API_KEY;

    private static final String HTTP_HEADER_AUTHORIZATION = "Authorization";
    private static final String HTTP_HEADER_ACCEPT_LANGUAGE = "Accept-Language";
    private static final String HTTP_HEADER_CONTENT_LANGUAGE = "Content-Language";

    private static final String HTTP_HEADER_API_KEY = "x-api-key";

    private ApolloClient apolloClient;

    static {
        // first holds the URL and second the API key, and both stay fixed for the life of the
        // process.
        Pair<String, String> graphQlEnvVariables = ApisStore.getGraphQlEnvVariables(2);
        GRAPH_QL_API_URL = graphQlEnvVariables.first;
        GRAPH_QL_API_KEY = graphQlEnvVariables.second;
    }

    /**
     * With a null context the constructor always takes the API-key path, so this factory never
     * consults the session.
     */
    public static GarrerixServiceClient create() {
        return create(null, false);
    }

    public static GarrerixServiceClient create(Context context, boolean includeToken) {
        return new GarrerixServiceClient(context, includeToken);
    }

    /**
     * apolloClient is assigned inside the session callbacks on the token path, so getApolloClient
     * returns null if it is called before the session Single has delivered a result.
     */
    private GarrerixServiceClient(Context context, boolean includeToken) {
        if (context == null || !includeToken) {
            buildKeyBasedClient();
            return;
        }

        Store.getInstance(context, AWSStore.class)
                .getSession()
                .subscribe(
                        new SingleObserver<Optional<AWSCognitoSession>>() {
                            @Override
                            public void onSubscribe(Disposable d) {}

                            @Override
                            public void onSuccess(Optional<AWSCognitoSession> cognitoSession) {
                                // An empty Optional means no session, which falls through to the
                                // key client just as onError does.
                                if (cognitoSession.isPresent()) {
                                    final String token = cognitoSession.get().getIdToken();
                                    buildAuthBasedClient(token);
                                    return;
                                }
                                buildKeyBasedClient();
                            }

                            @Override
                            public void onError(Throwable e) {
                                buildKeyBasedClient();
                            }
                        });
    }

    private void buildAuthBasedClient(String token) {
        final OkHttpClient.Builder httpClientBuilder = RetrofitFactory.getDefaultOkHttpClientBuilder(true);
        // The token is captured by the lambda, so this client sends the same value for its whole
        // life, and a new token needs a newly built client.
        httpClientBuilder.addInterceptor(
                chain -> {
                    // The language is recomputed on every request, so a locale change applies to
                    // later calls without rebuilding the client.
                    String language = getLanguage();
                    Timber.d("Language tag: %s", language);
                    return chain.proceed(chain.request().newBuilder()
                            .addHeader(HTTP_HEADER_AUTHORIZATION, token)
                            .addHeader(HTTP_HEADER_ACCEPT_LANGUAGE, language)
                            .addHeader(HTTP_HEADER_CONTENT_LANGUAGE, language)
                            .build());
                });
        constructGraphQLClient(httpClientBuilder.build());
    }

    private void buildKeyBasedClient() {
        final OkHttpClient.Builder httpClientBuilder = RetrofitFactory.getDefaultOkHttpClientBuilder(true);
        httpClientBuilder.addInterceptor(
                chain -> {
                    String language = getLanguage();
                    Timber.d("Language tag: %s", language);
                    return chain.proceed(chain.request().newBuilder()
                            .addHeader(HTTP_HEADER_API_KEY, GRAPH_QL_API_KEY)
                            .addHeader(HTTP_HEADER_ACCEPT_LANGUAGE, language)
                            .addHeader(HTTP_HEADER_CONTENT_LANGUAGE, language)
                            .build());
                });
        constructGraphQLClient(httpClientBuilder.build());
    }

    /**
     * Each call overwrites apolloClient, so whichever builder ran last decides the client
     * returned.
     */
    private void constructGraphQLClient(OkHttpClient okHttpClient) {
        apolloClient = ApolloClient.builder()
                .serverUrl(GRAPH_QL_API_URL)
                .okHttpClient(okHttpClient)
                .build();
    }

    public ApolloClient getApolloClient() {
        return apolloClient;
    }

    /**
     * Tags containing en are sent whole, and any other tag is cut to the part before the first
     * hyphen: en-US stays en-US, fr-FR becomes fr. An exception while splitting is only logged,
     * and the full tag is kept.
     */
    public String getLanguage(){
        String language = Locale.getDefault().toLanguageTag();
        if(!language.contains("en")){
            try{
                language = language.split("-")[0];
            } catch (Exception e){
                Timber.e(e);
            }
        }
        return language;
    }
}
