/*
 * Converts a wired probe status with three optional integers to and from a response. It reads keys
 * by their position in RESPONSE_NAMES and writes them back in that order.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

abstract class ThermostatStateAdapter : a_2<WiredProbeStatus> {
  companion object {
    /**
     * The names and their order here must match both the when branches and the literals in
     * toResponse.
     */
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("alarmFired",
        "goalTemperature", "sampledTemperature")

    fun fromResponse(reader: e_2, customScalarAdapters: s_2):
        WiredProbeStatus {
      var alarmFired: Int? = null
      var goalTemperature: Int? = null
      var sampledTemperature: Int? = null
      while(true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> {
            alarmFired = c_2.g.e(reader, customScalarAdapters)
          }
          1 -> {
            goalTemperature = c_2.g.e(reader, customScalarAdapters)
          }
          2 -> {
            sampledTemperature = c_2.g.e(reader,
                customScalarAdapters)
          }
          else -> break
        }
      }
      // No field is required, so absent keys stay null; for example, an object with none of the
      // three keys gives a WiredProbeStatus with all three null.
      return WiredProbeStatus(
         alarmFired = alarmFired,
         goalTemperature = goalTemperature,
         sampledTemperature = sampledTemperature
      )
    }

    fun toResponse(
      writer: f_2,
      customScalarAdapters: s_2,
      value: WiredProbeStatus
    ) {
      writer.f1("alarmFired")
      c_2.g.d(writer, customScalarAdapters, value.alarmFired)
      writer.f1("goalTemperature")
      c_2.g.d(writer, customScalarAdapters, value.goalTemperature)
      writer.f1("sampledTemperature")
      c_2.g.d(writer, customScalarAdapters,
          value.sampledTemperature)
    }
  }
}
