/*
 * Converts between Coil's network types and OkHttp's request and response types. These conversions
 * are the only translation layer the call-factory client uses.
 */
package network

import coil3.network.NetworkHeaders
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import coil3.network.NetworkResponseBody
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

fun Response.toNetworkResponse(): NetworkResponse {
    // For example, "Accept: a" and "accept: b" both end up under "accept" as [a, b]. The raw
    // response is kept as the last argument.
    return NetworkResponse(
        code,
        sentRequestAtMillis,
        receivedResponseAtMillis,
        NetworkHeaders(
            // Header names are grouped case-insensitively under their lowercase form.
            headers.groupBy({ it.first.lowercase() }, { it.second }).toMap()
        ),
        body?.source()?.let { NetworkResponseBody(it) },
        this
    )
}

suspend fun NetworkRequest.toOkHttpRequest(): Request {
    val requestBuilder = Request.Builder()

    requestBuilder.url(url)
    requestBuilder.method(method, body = null)

    val headersBuilder = Headers.Builder()
    for ((key, values) in headers.asMap()) {
        for (value in values) {
            // Each value of a multi-valued header becomes its own header line. Non-ASCII values
            // are accepted rather than rejected.
            headersBuilder.addUnsafeNonAscii(key, value)
        }
    }

    requestBuilder.headers(headersBuilder.build())

    return requestBuilder.build()
}
