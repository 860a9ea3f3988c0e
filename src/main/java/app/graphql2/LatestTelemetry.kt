/*
 * Holds one snapshot of readings as an immutable data class. Every property is nullable except
 * inCustom, and time is typed Any?, so callers must check for null and for the concrete type
 * themselves.
 */
package app.graphql2

import app.graphql.schema.CookMode
import app.graphql.schema.Language2
import app.graphql.schema.Season

data class LatestTelemetry(
    val accessories: List<Accessory?>?,
    val cookId: String?,
    val currentCycle: Int?,
    val currentStep: Int?,
    val errors: List<ApiError?>?,
    val goalTemperature: Int?,
    val greaseTemperature: Int?,
    val inCustom: Boolean,
    val mode: CookMode?,
    val pelletSensor: PelletSensor?,
    val realTimeEnabled: Boolean?,
    val sampledTemperature: Int?,
    val seasoned: Boolean?,
    val systemStatus: Language2?,
    val time: Any?,
    val timers: List<TimerData?>?,
    val units: Season?,
)
