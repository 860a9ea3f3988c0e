package app.grill.cache

import com.landevo.app.grill.model.GrillAlert as ProbeAlert

class AlertLookup {

    // ids missing from the table fall back to the shared probe alerts
    fun getAlertById(alertId: Int): ProbeAlert? =
        ProbeAlert.entries.firstOrNull { it.alertId == alertId }
            ?: when (alertId) {
                // Reached only when no entry's code equals alertId, so table matches always take
                // precedence.
                44, 47, 50, 53, 56 -> ProbeAlert.PROBE_TEMP_REACHED

                45, 48, 51, 54, 57 -> ProbeAlert.PROBE_FELL_OUT

                else -> null
            }


}
