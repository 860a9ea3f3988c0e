/*
 * Reads and writes a DeviceState from three optional nested objects: latestTelemetry through
 * DeviceStateAdapter, profile through DeviceSettingsAdapter and usage through RuntimeStatsAdapter.
 * e stores whichever fields appear and leaves the rest null, and d writes all three names back in
 * list order.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object StatsAdapter : a_2<DeviceState> {
  val RESPONSE_NAMES = listOf("latestTelemetry", "profile", "usage")

  override fun e(reader: e_2, customScalarAdapters: s_2): DeviceState {
    var latestTelemetry: LatestTelemetry? = null
    var profile: DeviceSettings? = null
    var usage: Usage? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // The latestTelemetry field is parsed by DeviceStateAdapter, not by this adapter.
        0 -> latestTelemetry = c_2.b(c_2.c(DeviceStateAdapter, false)).e(reader, customScalarAdapters)
        1 -> profile = c_2.b(c_2.c(DeviceSettingsAdapter, false)).e(reader, customScalarAdapters)
        2 -> usage = c_2.b(c_2.c(RuntimeStatsAdapter, false)).e(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // No field is required, so a response with none of the three names gives a DeviceState with
    // all three null.
    return DeviceState(latestTelemetry = latestTelemetry, profile = profile, usage = usage)
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value:
      DeviceState) {
    writer.f1("latestTelemetry")
    c_2.b(c_2.c(DeviceStateAdapter, false)).d(writer, customScalarAdapters,
        value.latestTelemetry)

    writer.f1("profile")
    c_2.b(c_2.c(DeviceSettingsAdapter, false)).d(writer, customScalarAdapters, value.profile)

    writer.f1("usage")
    c_2.b(c_2.c(RuntimeStatsAdapter, false)).d(writer, customScalarAdapters, value.usage)
  }
}
