/*
 * Maps WifiInfo2's nullable rssi Int and ssid String to and from the reader and writer parameters.
 * Index 0 from reader.T0 fills rssi and index 1 fills ssid, and any other index ends the loop.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object WifiNetworkAdapter : a_2<WifiInfo2> {
    val fieldNames = listOf("rssi", "ssid")
    override fun e(reader: e_2, customScalarAdapters: s_2): WifiInfo2 {
        var rssi:Int? = null
        var ssid:String? = null

        while(true) {
            when(reader.T0(fieldNames)) {
                0 -> rssi = c_2.g.e(reader, customScalarAdapters)
                1 -> ssid = c_2.e.e(reader, customScalarAdapters)
                else -> break
            }
        }

        // The constructor takes ssid first and rssi second, the reverse of fieldNames, while index
        // 0 still means rssi.
        return WifiInfo2(
            ssid,
            rssi
        )
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: WifiInfo2) {

        writer.f1("rssi")
        c_2.g.d(writer, customScalarAdapters, value.rssi)
        writer.f1("ssid")
        c_2.e.d(writer, customScalarAdapters, value.ssid)
    }
}
