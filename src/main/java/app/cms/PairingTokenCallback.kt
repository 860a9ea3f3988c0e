package app.cms

import app.functional.Acceptor
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

/**
 * OkHttp callback for pairing token transmission to grill.
 *
 * - onFailure: logs the failure and the error, invokes callback(true)
 * - onResponse: logs success, closes response, invokes callback(false)
 */
internal class PairingTokenCallback<T>(
    private var callback: ((T) -> Unit)? = null,
) : Acceptor, Callback {

    override fun accept(input: Any?) {
        // Passes the value straight to the callback
        callback?.invoke(input as T)
    }

    override fun onFailure(call: Call, e: IOException) {
        // Log failure and error, then report failure=true to the callback
        Timber.a.g("Failed to send pairing token to the grill")
        Timber.a.e(e)
        // The Boolean means failure: true on a transport error, false on any HTTP response,
        // whatever its status code.
        callback?.invoke(true as T)
    }

    override fun onResponse(call: Call, response: Response) {
        // Log success, close response, report failure=false to the callback
        Timber.a.g("Pairing token sent successfully to grill")
        // Closed here since the body is never read; closing releases the connection.
        response.close()
        callback?.invoke(false as T)
    }
}
