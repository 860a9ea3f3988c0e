// Stand-in for Coil 3's NetworkHeaders (coil-network-core): header values by lowercase name.
package coil3.network

class NetworkHeaders(private val data: Map<String, List<String>>) {
    fun asMap(): Map<String, List<String>> = data
}
