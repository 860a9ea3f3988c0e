/*
 * Lists the grill alerts the app can show, each pairing a numeric alert id with title and
 * description string resources, and resolves an incoming id to its alert. Lookup first matches the
 * declared ids, then folds two groups of further ids onto the probe alerts, and yields null for
 * anything else.
 */
package com.landevo.app.grill.model

import com.landevo.app.R

/**
 * alertId and descriptionResId default to null, but every entry here sets both, and none sets
 * learnMoreLink.
 */
enum class GrillAlert(
    val alertId: Int? = null,
    val titleResId: Int,
    val descriptionResId: Int? = null,
    val learnMoreLink: String? = null
) {
    TIMER_COMPLETE(1, R.string.alert_timer_complete, R.string.alert_timer_complete_description),
    PROBE_TEMP_REACHED(2, R.string.alert_probe_goal, R.string.alert_probe_goal_description),
    COOK_CYCLE_START(3, R.string.alert_cook_started, R.string.alert_cook_started_description),
    COOK_STEP_COMPLETE(4, R.string.alert_cook_cycle_complete, R.string.alert_cook_cycle_complete_description),
    COOK_COMPLETE(5, R.string.alert_cook_complete, R.string.alert_cook_complete_description),
    PROBE_FELL_OUT(6, R.string.alert_probe_fell_out, R.string.alert_probe_fell_out_description),
    /**
     * Declared ids are not contiguous; 7 and 9 to 12, among others, have no entry.
     */
    FLAME_OUT_RECOVERY(8, R.string.alert_flame_out_detected, R.string.alert_flame_out_detected_description),
    LOW_TEMP_ERROR(13, R.string.grill_error_flame_out, R.string.grill_error_flame_out_description),
    PREHEAT_COMPLETE(23, R.string.alert_preheating_finish, R.string.alert_preheating_finish_description),
    SHUTDOWN_COMPLETE(24, R.string.alert_shutdown_finish, R.string.alert_shutdown_finish_description),
    TIME_TO_CLEAN_GRILL(25, R.string.alert_clean_time, R.string.alert_clean_time_description),
    TIME_TO_CLEAN_GREASE(26, R.string.alert_clean_grease, R.string.alert_clean_grease_description);

    companion object {
        /**
         * For example, 2 returns PROBE_TEMP_REACHED from the first match, 47 misses every entry
         * and reaches the when, also giving PROBE_TEMP_REACHED, and 46 gives null.
         */
        fun getAlertById(alertId: Int): GrillAlert? {
            return values()
                .firstOrNull { it.alertId == alertId }
                ?.let { return it }
                // Ids without their own entry that map onto the probe alerts
                ?: when (alertId) {
                    // Both lists step by 3, so each id here sits one below an id in the next list.
                    44, 47, 50, 53, 56 -> PROBE_TEMP_REACHED
                    45, 48, 51, 54, 57 -> PROBE_FELL_OUT
                    else -> null
                }
        }
    }
}
