// Stand-in for Google's datatransport TransportFactoryImpl under the name this package gives it: the backend
// name, the encodings it supports and its runtime.
package transportimpl

import transport.PayloadEncoding

class DefaultTransportSource(
    @JvmField val encodings: Set<PayloadEncoding>,
    @JvmField val backendName: String,
    @JvmField val runtime: Any?,
)
