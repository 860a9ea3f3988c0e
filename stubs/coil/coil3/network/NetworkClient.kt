// Stand-in for Coil 3's NetworkClient (coil-network-core): runs a request and hands its response to block.
package coil3.network

interface NetworkClient {
    suspend fun <T> executeRequest(request: NetworkRequest, block: suspend (response: NetworkResponse) -> T): T
}
