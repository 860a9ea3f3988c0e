/*
 * Groups latest telemetry, profile settings and usage, each nullable; toString labels it State.
 */
package app.graphql2

data class DeviceState(
    val latestTelemetry: LatestTelemetry?,
    val profile: DeviceSettings?,
    val usage: Usage?
) {
    override fun toString(): String = "State(latestTelemetry=$latestTelemetry, profile=$profile, usage=$usage)"
}
