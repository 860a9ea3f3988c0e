package app.graphql2

/**
 * The probe target temperature of a step's cook cycle, in both scales; both are required.
 */
data class TemperatureRange(
    val celsius: Int,
    val fahrenheit: Int
)
