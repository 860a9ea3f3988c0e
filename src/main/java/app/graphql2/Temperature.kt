package app.graphql2

/**
 * The grill temperature of a step's cook cycle, in both scales; both are required.
 */
data class Temperature(
    val celsius: Int,
    val fahrenheit: Int
)
