/*
 * Maps VersionInfo's four nullable String fields to and from the reader and writer parameters. e
 * loops on the index reader.T0 returns for fieldNames and fills one local per matched index. Any
 * other index ends the loop, and VersionInfo is then built from whatever was set. d passes each
 * field name to writer.f1 and then its value to c_2.e.d, in fieldNames order.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object FirmwareInfoAdapter : a_2<VersionInfo> {
    val fieldNames = listOf("config", "firmware", "firmwareBuildNumber", "uiFirmware")
    override fun e(reader: e_2, customScalarAdapters: s_2): VersionInfo {
        var config:String? = null
        var firmware:String? = null
        var firmwareBuildNumber:String? = null
        var uiFirmware:String? = null

        while(true) {
            // Dispatch is by index, so the order in which fields are matched does not matter, and
            // a field never matched stays null rather than failing.
            when(reader.T0(fieldNames)) {
                0 -> config = c_2.e.e(reader, customScalarAdapters)
                1 -> firmware = c_2.e.e(reader, customScalarAdapters)
                2 -> firmwareBuildNumber = c_2.e.e(reader, customScalarAdapters)
                3 -> uiFirmware = c_2.e.e(reader, customScalarAdapters)
                else -> break
            }
        }

        return VersionInfo(
            config,
            firmware,
            firmwareBuildNumber,
            uiFirmware
        )
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: VersionInfo) {

        writer.f1("config")
        c_2.e.d(writer, customScalarAdapters, value.config)
        writer.f1("firmware")
        c_2.e.d(writer, customScalarAdapters, value.firmware)
        writer.f1("firmwareBuildNumber")
        c_2.e.d(writer, customScalarAdapters, value.firmwareBuildNumber)
        writer.f1("uiFirmware")
        c_2.e.d(writer, customScalarAdapters, value.uiFirmware)
    }
}
