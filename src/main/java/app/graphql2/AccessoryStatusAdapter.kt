/*
 * Converts a DeviceStatus to and from an object keyed by __typename. Reading scans for __typename
 * and requires it. Then, for each of three accessory status kinds, it passes the type name and
 * values from customScalarAdapters to U7.a_2.k, and on a match hands the same reader to that
 * kind's adapter. Writing emits __typename and then lets each non-null status part add its own
 * fields, so all three parts share one flat object rather than nested keys.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object AccessoryStatusAdapter : a_2<DeviceStatus> {
  /**
   * Only __typename is read directly here; the status fields are left to the per-kind adapters
   * further down.
   */
  val RESPONSE_NAMES = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2):
      DeviceStatus {
    var __typename: String? = null
    // The loop continues only while the returned index is 0. Any other value ends the scan, which
    // leaves __typename null if it never appeared.
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Unlike the other adapters in this package, a missing __typename is an error here rather than
    // being resolved later; Kotlin's check throws IllegalStateException with this message.
    check(__typename != null) {
      "__typename was not found"
    }

    // each fragment is read only when it applies to the received __typename
    var onDeviceAccessoryWiredProbeStatus =
        if (U7.a_2.k(U7.a_2.F("DeviceAccessoryWiredProbeStatus"),
        customScalarAdapters.a, __typename, customScalarAdapters.b)) {
      // Each matching branch calls U0 on the reader before its adapter runs, the same step the
      // single-fragment adapters take. If several kinds match, each adapter gets that call first.
      reader.U0()
      ThermostatStateAdapter.fromResponse(reader, customScalarAdapters)
    } else null
    var onDeviceAccessoryWirelessProbeStatus =
        if (U7.a_2.k(U7.a_2.F("DeviceAccessoryWirelessProbeStatus"),
        customScalarAdapters.a, __typename, customScalarAdapters.b)) {
      reader.U0()
      DeviceStatusAdapter.fromResponse(reader, customScalarAdapters)
    } else null
    var onDeviceAccessoryHobStatus =
        if (U7.a_2.k(U7.a_2.F("DeviceAccessoryHobStatus"),
        customScalarAdapters.a, __typename, customScalarAdapters.b)) {
      reader.U0()
      CookwareStatusAdapter.read(reader, customScalarAdapters)
    } else null

    // Several parts can be set if more than one check matches; if none match, all three are null.
    return DeviceStatus(
      typename = __typename,
      onDeviceAccessoryWiredProbeStatus = onDeviceAccessoryWiredProbeStatus,
      onDeviceAccessoryWirelessProbeStatus = onDeviceAccessoryWirelessProbeStatus,
      onDeviceAccessoryHobStatus = onDeviceAccessoryHobStatus
    )
  }

  /**
   * Passes the name __typename and its value to the writer first, then each part's adapter writes
   * into the same writer after it.
   */
  override fun d(writer: f_2, customScalarAdapters: s_2,
      value: DeviceStatus) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.typename)

    val onDeviceAccessoryWiredProbeStatus = value.onDeviceAccessoryWiredProbeStatus
    // Null parts are skipped entirely, so a status whose kind matched nothing writes only
    // __typename.
    if (onDeviceAccessoryWiredProbeStatus != null) {
      ThermostatStateAdapter.toResponse(writer, customScalarAdapters,
          onDeviceAccessoryWiredProbeStatus)
    }

    val onDeviceAccessoryWirelessProbeStatus = value.onDeviceAccessoryWirelessProbeStatus
    if (onDeviceAccessoryWirelessProbeStatus != null) {
      DeviceStatusAdapter.toResponse(writer, customScalarAdapters,
          onDeviceAccessoryWirelessProbeStatus)
    }

    val onDeviceAccessoryHobStatus = value.onDeviceAccessoryHobStatus
    if (onDeviceAccessoryHobStatus != null) {
      CookwareStatusAdapter.write(writer, customScalarAdapters, onDeviceAccessoryHobStatus)
    }
  }
}
