/*
 * Groups nine nullable integer counters, one per named error condition, into a single value
 * object.
 */
package app.graphql2

data class ErrorStats(
    val augerDisconnected: Int?,
    val augerOvercurrent: Int?,
    val badThermocouple: Int?,
    val fanDisconnected: Int?,
    val ignitionFailed: Int?,
    val ignitorDisconnected: Int?,
    val lowAmbientTemperature: Int?,
    val lowTemperature: Int?,
    val overheat: Int?
)
