/*
 * Converts a probe status object to and from a response. fromResponse collects six optional values
 * in a loop keyed by RESPONSE_NAMES and builds a WirelessProbeStatus. toResponse writes the same
 * six keys back in the same order. Five fields are integers and firmwareVersion is text, and each
 * field uses the same c_2 adapter for reading and writing.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

abstract class DeviceStatusAdapter : a_2<WirelessProbeStatus> {
  companion object {
    /**
     * The index in this list is the branch number in fromResponse, while toResponse writes the
     * keys as literals, so a renamed key must change in both places.
     */
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("alarmFired",
        "ambientTemperature", "batteryLevel", "firmwareVersion", "goalTemperature",
        "sampledTemperature")

    fun fromResponse(reader: e_2, customScalarAdapters: s_2):
        WirelessProbeStatus {
      var alarmFired: Int? = null
      var ambientTemperature: Int? = null
      var batteryLevel: Int? = null
      var firmwareVersion: String? = null
      var goalTemperature: Int? = null
      var sampledTemperature: Int? = null
      while(true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> {
            alarmFired = c_2.g.e(reader, customScalarAdapters)
          }
          1 -> {
            ambientTemperature = c_2.g.e(reader, customScalarAdapters)
          }
          2 -> {
            batteryLevel = c_2.g.e(reader, customScalarAdapters)
          }
          3 -> {
            firmwareVersion = c_2.e.e(reader,
                customScalarAdapters)
          }
          4 -> {
            goalTemperature = c_2.g.e(reader, customScalarAdapters)
          }
          5 -> {
            sampledTemperature = c_2.g.e(reader,
                customScalarAdapters)
          }
          else -> break
        }
      }
      // There is no required check here: any key the loop never reaches is left null. For example,
      // an object holding only batteryLevel yields five nulls.
      return WirelessProbeStatus(
         alarmFired = alarmFired,
         ambientTemperature = ambientTemperature,
         batteryLevel = batteryLevel,
         firmwareVersion = firmwareVersion,
         goalTemperature = goalTemperature,
         sampledTemperature = sampledTemperature
      )
    }

    fun toResponse(
      writer: f_2,
      customScalarAdapters: s_2,
      value: WirelessProbeStatus
    ) {
      writer.f1("alarmFired")
      c_2.g.d(writer, customScalarAdapters, value.alarmFired)
      writer.f1("ambientTemperature")
      c_2.g.d(writer, customScalarAdapters,
          value.ambientTemperature)
      writer.f1("batteryLevel")
      c_2.g.d(writer, customScalarAdapters, value.batteryLevel)
      writer.f1("firmwareVersion")
      c_2.e.d(writer, customScalarAdapters,
          value.firmwareVersion)
      writer.f1("goalTemperature")
      c_2.g.d(writer, customScalarAdapters, value.goalTemperature)
      writer.f1("sampledTemperature")
      c_2.g.d(writer, customScalarAdapters,
          value.sampledTemperature)
    }
  }
}
