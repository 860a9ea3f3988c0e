// Stand-in for Sentry (OkHttp integration): passes each request on and leaves a breadcrumb; sends nothing.
package io.sentry.okhttp

import io.sentry.Sentry
import okhttp3.Interceptor
import okhttp3.Response

class SentryOkHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Sentry.addBreadcrumb("http " + request.method + " " + request.url.encodedPath + " " + response.code)
        return response
    }
}
