/*
 * Six optional probe readings: the wired probe's three plus ambient temperature, battery level and
 * firmware version. toString labels the class OnDeviceAccessoryWirelessProbeStatus.
 */
package app.graphql2

data class WirelessProbeStatus(
  val alarmFired: Int?,
  val ambientTemperature: Int?,
  val batteryLevel: Int?,
  val firmwareVersion: String?,
  val goalTemperature: Int?,
  val sampledTemperature: Int?
) {
  override fun toString(): String =
    "OnDeviceAccessoryWirelessProbeStatus(alarmFired=$alarmFired, ambientTemperature=$ambientTemperature, batteryLevel=$batteryLevel, firmwareVersion=$firmwareVersion, goalTemperature=$goalTemperature, sampledTemperature=$sampledTemperature)"
}
