/*
 * Lists the grill's operating states, each tied to a description string resource, and converts a
 * device status to a state by matching constant names. Three computed properties derive the status
 * colour, the online or offline label and the display text, and all of them treat OFFLINE and
 * UNKNOWN as the offline case.
 */
package com.landevo.app.grill.model

import com.garrerix.type.DeviceSystemStatus
import com.landevo.app.R

enum class GrillStatus(var description: Int) {
    UNKNOWN(R.string.grill_status_unknown),

    FIRST_TIME_NEEDED(R.string.grill_status_first_time_needed),
    FIRST_TIME(R.string.grill_status_first_time),

    SLEEP(R.string.grill_status_sleep),
    IDLE(R.string.grill_status_idle),

    IGNITE(R.string.grill_status_ignite),

    PREHEATING(R.string.grill_status_preheating),

    MANUAL_COOK(R.string.grill_status_manual_cook),
    CUSTOM_COOK(R.string.grill_status_custom_cook),
    COOL_DOWN(R.string.grill_status_cool_down),

    SHUTDOWN(R.string.grill_status_shutdown),
    ERROR(R.string.grill_status_error),
    PENDING_IDLE(R.string.grill_status_pending_idle),
    PENDING_IGNITE(R.string.grill_status_pending_ignite),
    PENDING_PREHEATING(R.string.grill_status_pending_preheating),
    PENDING_CUSTOM_COOK(R.string.grill_status_pending_custom_cook),
    PENDING_ERROR(R.string.grill_status_pending_error),
    PENDING_COOL_DOWN(R.string.grill_status_pending_cooldown),

    PENDING_SHUTDOWN(R.string.grill_status_pending_shutdown),
    PENDING_HIBERNATE(R.string.grill_status_pending_hibernate),
    SELF_TEST(R.string.grill_status_self_test),

    PENDING_PRIME_AUGER(R.string.grill_status_pending_prime_auger),
    PRIME_AUGER(R.string.grill_status_prime_auger),

    PENDING_UNJAM_AUGER(R.string.grill_status_pending_unjam_auger),
    UNJAM_AUGER(R.string.grill_status_unjam_auger),

    UNKNOWN24(R.string.unknown),
    UNKNOWN25(R.string.unknown),
    UNKNOWN26(R.string.unknown),
    UNKNOWN27(R.string.unknown),

    RESTART(R.string.grill_status_restart),
    FACTORY_RESET(R.string.grill_status_factory_reset),
    SEASONING(R.string.grill_status_seasoning),
    RESUME_COOKING(R.string.grill_status_resume_cooking),
    OFFLINE(R.string.grill_status_offline),
    UNSPECIFIED(R.string.unknown);

    companion object {
        /**
         * Matches on the constant's name text, so a status is recognised only when this enum has a
         * constant with exactly the same name; any other value, including one that differs only in
         * case, becomes UNKNOWN.
         */
        fun fromDeviceStatus(status: DeviceSystemStatus): GrillStatus {
            return entries.firstOrNull {
                it.name == status.name
            } ?: UNKNOWN
        }
    }

    /**
     * Only OFFLINE and UNKNOWN get the offline colour; every other state, including ERROR,
     * SHUTDOWN and SLEEP, counts as online.
     */
    val getColorResId: Int
        get() {
            return when (this) {
                OFFLINE, UNKNOWN -> R.color.grill_status_offline
                else -> R.color.grill_status_online
            }
        }

    val getGrillStatusResId: Int
        get() {
            return when (this) {
                OFFLINE, UNKNOWN -> R.string.grill_status_offline
                else -> R.string.grill_status_online
            }
        }

    /**
     * ERROR is grouped with the two cook states and shows the cooking label; every remaining state
     * falls back to its own description resource.
     */
    val displayResId: Int
        get() = when (this) {
            OFFLINE, UNKNOWN -> R.string.grill_status_offline
            MANUAL_COOK, CUSTOM_COOK, ERROR -> R.string.cooking
            else -> description
        }
}
