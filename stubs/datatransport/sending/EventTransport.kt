// Stand-in for Google's datatransport Transport under the name this package gives it; like the other
// analytics stand-ins it records the events it is given and sends nothing.
package sending

import transport.PayloadEncoding
import transport.TransportEvent

class EventTransport(
    @JvmField val backendName: String,
    @JvmField val encoding: PayloadEncoding,
    @JvmField val encoder: Function1<Any?, ByteArray>,
    @JvmField val runtime: Any?,
) {
    @JvmField val sent = ArrayList<TransportEvent>()

    fun send(event: TransportEvent) {
        sent.add(event)
    }
}
