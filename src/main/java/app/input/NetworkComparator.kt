package app.input

import com.landevo.app.grill.pairing.model.GrillNetwork

/**
 * Orders scanned grill networks strongest first, as the other network lists do. The parser keeps
 * the reported rssi in channel, so that is the field compared. kind is the call site's number.
 */
class NetworkComparator(private val kind: Int) : Comparator<GrillNetwork> {
    override fun compare(a: GrillNetwork, b: GrillNetwork): Int = b.channel.compareTo(a.channel)
}
