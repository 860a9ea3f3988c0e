/*
 * Three optional temperature-probe readings; toString names the class
 * OnDeviceAccessoryWiredProbeStatus rather than WiredProbeStatus.
 */
package app.graphql2

data class WiredProbeStatus(
  val alarmFired: Int?,
  val goalTemperature: Int?,
  val sampledTemperature: Int?
) {
  override fun toString(): String =
    "OnDeviceAccessoryWiredProbeStatus(alarmFired=$alarmFired, goalTemperature=$goalTemperature, sampledTemperature=$sampledTemperature)"
}
