package app.analytics

/**
 * Events of the digital assembly guide; the screen maps each to its analytics event name.
 */
enum class AnalyticsEvent {
    DigitalAssemblyStarted,
    DigitalAssemblyCompleted
}
