package dns

import com.landevo.app.grill.pairing.WifiService
import okhttp3.Dns
import java.net.InetAddress

/**
 * Name lookups of an HTTP client; kind 21 resolves through the Wi-Fi service's grill network, and
 * falls back to the system lookup while that network is not held.
 */
class SelectorDns(private val kind: Int, private val target: Any?) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val network = (target as WifiService).network
        return network?.getAllByName(hostname)?.toList() ?: Dns.SYSTEM.lookup(hostname)
    }
}
