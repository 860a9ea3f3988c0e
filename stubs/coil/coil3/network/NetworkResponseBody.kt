// Stand-in for Coil 3's NetworkResponseBody (coil-network-core): a response body read from source.
package coil3.network

import okio.BufferedSource

class NetworkResponseBody(val source: BufferedSource)
