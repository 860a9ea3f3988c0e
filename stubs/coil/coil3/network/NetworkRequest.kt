// Stand-in for Coil 3's NetworkRequest (coil-network-core): the url, method and headers of an image request.
package coil3.network

class NetworkRequest(
    val url: String,
    val method: String = "GET",
    val headers: NetworkHeaders = NetworkHeaders(emptyMap()),
)
