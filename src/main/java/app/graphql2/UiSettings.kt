package app.graphql2

/**
 * A device's usage.ui: how long its screen has been on, in seconds; it may be absent.
 */
data class UiSettings(
    val screenOnTimeSecond: Int?
)
