/*
 * Holds a nullable connection flag and a nullable reported percentage.
 */
package app.graphql2

data class PelletSensor(
    val connected: Boolean?,
    val reportedPercentage: Int?,
)
