// Stand-in for Coil 3's NetworkResponse (coil-network-core): status, times, headers and body of a response;
// delegate is the client's own response.
package coil3.network

class NetworkResponse(
    val code: Int = 200,
    val requestMillis: Long = 0L,
    val responseMillis: Long = 0L,
    val headers: NetworkHeaders = NetworkHeaders(emptyMap()),
    val body: NetworkResponseBody? = null,
    val delegate: Any? = null,
)
