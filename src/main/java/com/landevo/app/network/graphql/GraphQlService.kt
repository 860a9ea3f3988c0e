/*
 * Holds one process-wide Apollo client for GraphQL requests, built once when the object is first
 * used. Its OkHttp layer logs request lines and reports calls to Sentry. Before each request it
 * refreshes auth tokens synchronously and adds the language, user-agent, Authorization and API-key
 * headers. resetApolloClient clears both of the client's caches, so later queries cannot be
 * answered from cached data.
 */
package com.landevo.app.network.graphql

import com.apollographql.apollo.ApolloClient
import com.landevo.app.auth.network.AuthApi
import com.landevo.app.util.Preferences
import com.landevo.app.util.constant.Constants

import io.sentry.apollo.SentryApolloInterceptor
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor

import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

object GraphQlService {

    /**
     * The server URL comes from a system property, and the built-in default applies only when that
     * property is unset.
     */
    val client: ApolloClient = ApolloClient.builder()
        .serverUrl(System.getProperty("landevo.graphql.url", "https://api.graphql.example"))
        .addApplicationInterceptor(SentryApolloInterceptor())
        .okHttpClient(
            OkHttpClient.Builder()
                .callTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .connectionPool(ConnectionPool())
                .addInterceptor { chain ->
                    var languageTag = Locale.getDefault().toLanguageTag()
                    // Non-English locales send only the primary language subtag
                    if (!languageTag.contains("en")) {
                        // Only the part before the first hyphen is kept: for example "de-DE"
                        // becomes "de", while "en-GB" contains "en" and is sent whole.
                        try {
                            languageTag = languageTag.split("-")[0]
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                    Timber.d("Language tag: %s", languageTag)
                    // This runs before Preferences.session.idToken is read below, so any refresh
                    // it makes is already in the header, and it blocks the calling OkHttp thread
                    // until it returns.
                    AuthApi.refreshTokensSync()
                    // addHeader appends rather than replaces, so any of these headers already on
                    // the request are sent twice.
                    chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("Accept-Language", languageTag)
                            .addHeader("Content-Language", languageTag)
                            .addHeader("User-Agent", Constants.USER_AGENT)
                            .addHeader("Authorization", Preferences.session.idToken)
                            .addHeader("x-api-key", "YOUR_API_KEY")
                            .build()
                    )
                }
                .addInterceptor(SentryOkHttpInterceptor())
                .eventListener(SentryOkHttpEventListener())
                .build()
        )
        .build()

    /**
     * Only cached data is removed; the client, its interceptors and its connection pool stay in
     * place.
     */
    fun resetApolloClient() {
        with(client) {
            clearHttpCache()
            clearNormalizedCache()
        }
    }
}
