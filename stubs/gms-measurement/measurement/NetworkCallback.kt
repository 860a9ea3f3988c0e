// Stand-in for Google Analytics for Firebase (measurement)'s network request callbacks under the names package
// measurement gives them: onNetworkResult and handleResponse get the result of an upload (the app id, the HTTP
// status, the failure if any, the response body and its headers).
package measurement

import java.io.IOException

interface NetworkCallback {
    fun onNetworkResult(appId: String?, status: Int, error: IOException, body: ByteArray, headers: Map<*, *>)
}

interface NetworkResponseHandler {
    fun handleResponse(appId: String?, status: Int, error: IOException, body: ByteArray, headers: Map<*, *>)
}
