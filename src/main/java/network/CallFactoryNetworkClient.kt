/*
 * Adapts an OkHttpClient to Coil's NetworkClient. The request is converted and enqueued
 * asynchronously, and the coroutine suspends until the callback resumes it. The converted response
 * is then handed to the caller's block.
 */
package network

import callbacks.CallCallback
import coil3.network.NetworkClient
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Response

@JvmInline
value class CallFactoryNetworkClient(
    val callFactory: OkHttpClient
) : NetworkClient {

    override suspend fun <T> executeRequest(
        request: NetworkRequest,
        block: suspend (response: NetworkResponse) -> T
    ): T {
        val call = callFactory.newCall(request.toOkHttpRequest())

        val response = suspendCancellableCoroutine<Response> { continuation ->
            val callback = CallCallback(call, continuation)
            call.enqueue(callback)
            // The same callback object is registered as the cancellation handler, so cancelling
            // the coroutine can reach the enqueued call.
            continuation.invokeOnCancellation(callback)
        }

        // use closes the response once the block returns or throws. The block must therefore
        // finish reading the body before it returns.
        response.use {
            return block(it.toNetworkResponse())
        }
    }
}
