/*
 * Sends one analytics event about the main grill and the probe whose temperature selector is
 * viewed. It uses the selected probe if that probe is wired and connected, otherwise the first
 * connected wired probe. Nothing is sent when there is no main grill or no such probe.
 */
package app.ui.content2

import app.analytics.AnalyticsTracker
import app.grill.cache.GrillCache
import java.util.HashMap

/**
 * LaunchedEffect for initial analytics tracking.
 */
suspend fun ProbeSelectorViewedTracker() {
    val currentGrill = GrillCache.mainGrill ?: return
    val effectiveSelectedProbeUuid = currentGrill.selectedProbeUuid
    // Prefer the selected connected probe, else the first connected one
    val selectedProbe =
        currentGrill.getWiredProbes()
            .firstOrNull { it.uuid == effectiveSelectedProbeUuid && it.connected } ?: currentGrill.getWiredProbes()
            .firstOrNull { it.connected }

    if (selectedProbe != null) {
        // System snapshot for analytics
        val currentGrillForTracking = GrillCache.mainGrill
        AnalyticsTracker.trackEvent(
            "Grill Control Probe Temp Selector Viewed",
            HashMap<String, Any>().apply {
                // GrillCache.mainGrill is read a second time here, and if that read is null only
                // grill_probe_type is sent.
                currentGrillForTracking?.let {
                    put("grill_system_status", it.getStatus())
                    put("grill_is_connected", it.isPowerOn)
                    put("grill_type", it.grillType.value)
                }
                put("grill_probe_type", selectedProbe.type.name)
            }
        )
    }
}
