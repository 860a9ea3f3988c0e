/*
 * Maps the grill's error reporting onto display entries. Each constant pairs a bit position in an
 * error mask with an optional alert id, title and description string resources, an optional help
 * link and a call-to-action label. getErrorsFromBitsList expands a whole mask into the flags that
 * are set. getErrorById resolves a single error: it tries the alert id first, then treats the
 * error id as a bit position, and finally folds several probe alert ids onto the generic probe
 * entries. Both lookups walk entries in declaration order, which is also ascending bitShift order.
 */
package com.landevo.app.grill.model

import com.landevo.app.R

/**
 * bitShift is the flag's position in the error mask and also serves as the error id in
 * getErrorById; alertId, when set, is the preferred lookup key; ctaText labels the link and
 * defaults to the learn-more string unless an entry overrides it.
 */
enum class GrillErrors(
    val bitShift: Int,
    val alertId: Int?,
    val titleResId: Int,
    val descriptionResId: Int?,
    val learnMoreLink: String?,
    val ctaText: Int = R.string.recipe_details_learn_more,
) {
    HIGH_TEMP(
        bitShift = 0,
        alertId = 12,
        titleResId = R.string.grill_error_high_temp,
        descriptionResId = R.string.grill_error_high_temp_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/4407213085083-High-Temp-Error-D2-Dalvetro"
    ),
    LOW_TEMP(
        bitShift = 1,
        alertId = 13,
        titleResId = R.string.grill_error_low_temp,
        descriptionResId = R.string.grill_error_low_temp_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/4407213171099-Low-Temp-Error-on-D2-WiFIRE-Dalvetro"
    ),
    LOW_AMBIENT(
        bitShift = 2,
        alertId = 9,
        titleResId = R.string.grill_error_low_ambient,
        descriptionResId = R.string.grill_error_low_ambient_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/6412140456219-Low-Ambient-Temperature-Timberlines-Ironwoods"
    ),
    PROBE_FALLOUT(
        bitShift = 3,
        alertId = 6,
        titleResId = R.string.grill_error_probe_out,
        descriptionResId = R.string.grill_error_probe_out_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/20209727856155"
    ),
    PROBE_BAD(
        bitShift = 4,
        alertId = 14,
        titleResId = R.string.grill_error_bad_probe,
        descriptionResId = R.string.grill_error_bad_probe_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/6411965814811"
    ),
    THERMO_DISCON(
        bitShift = 5,
        alertId = 15,
        titleResId = R.string.grill_error_temp_sensor,
        descriptionResId = R.string.grill_error_temp_sensor_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/25103076481179"
    ),
    IGNITE_FAILURE(
        bitShift = 6,
        alertId = 16,
        titleResId = R.string.grill_error_ignition,
        descriptionResId = R.string.grill_error_ignition_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/18202390864667"
    ),
    CC_PROBE_DISCONNECTED(
        bitShift = 7,
        alertId = 10,
        titleResId = R.string.connect_a_probe,
        descriptionResId = R.string.connect_a_probe_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/6412093953819"
    ),
    FAN_DISCON_SAMUS(
        bitShift = 8,
        alertId = 17,
        titleResId = R.string.grill_error_fan_disconnected,
        descriptionResId = R.string.grill_error_fan_disconnected_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/19565654772379 "
    ),
    IGNITER_DISCON_SAMUS(
        bitShift = 9,
        alertId = 18,
        titleResId = R.string.grill_error_igniter_disconnected,
        descriptionResId = R.string.grill_error_igniter_disconnected_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/6339677499675"
    ),
    BOX_SHIELD_OPEN_SAMUS(
        bitShift = 10,
        alertId = 11,
        titleResId = R.string.grill_error_box_open_shield,
        descriptionResId = R.string.grill_error_box_open_shield_description,
        learnMoreLink = null
    ),
    /**
     * Has neither an alert id nor a description, so it can only be reached through its bit in the
     * mask or an error id of 11.
     */
    SLED_NOT_OPEN_SAMUS(
        bitShift = 11,
        alertId = null,
        titleResId = R.string.grill_error_sled_not_open,
        descriptionResId = null,
        learnMoreLink = null
    ),
    AUGER_DISCON_SAMUS(
        bitShift = 12,
        alertId = 20,
        titleResId = R.string.grill_error_auger_disconnected,
        descriptionResId = R.string.grill_error_auger_disconnected_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/19742905811099-Auger-Disconnected-Error"
    ),
    AUGER_OVERCURRENT_SAMUS(
        bitShift = 13,
        alertId = 21,
        titleResId = R.string.grill_error_auger_overcurrent,
        descriptionResId = R.string.grill_error_auger_overcurrent_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/4407219950491"
    ),
    SELF_TEST_SAMUS(
        bitShift = 14,
        alertId = null,
        titleResId = R.string.grill_error_self_test,
        descriptionResId = null,
        learnMoreLink = null
    ),
    FLAME_OUT(
        bitShift = 15,
        alertId = 8,
        titleResId = R.string.grill_flame_out_error,
        descriptionResId = R.string.grill_error_flame_out,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/6341313845275"
    ),
    IGNITION_WARNING(
        bitShift = 16,
        alertId = 7,
        titleResId = R.string.grill_error_ignition_warning,
        descriptionResId = R.string.grill_error_ignition_warning_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/18203089300635"
    ),
    GREASE_LEVEL_HIGH(
        bitShift = 17,
        alertId = null,
        titleResId = R.string.grease_level_high,
        descriptionResId = null,
        learnMoreLink = null
    ),
    GREASE_LEVEL_CRITICAL_HIGH(
        bitShift = 18,
        alertId = null,
        titleResId = R.string.grease_level_critical_high,
        descriptionResId = null,
        learnMoreLink = null
    ),
    /**
     * Bit positions jump from 18 to 21 here; no entry uses bits 19 or 20, so those flags are
     * dropped by getErrorsFromBitsList and an error id of 19 or 20 matches nothing.
     */
    GRILL_LID_OPEN(
        bitShift = 21,
        alertId = null,
        titleResId = R.string.grill_lid_open,
        descriptionResId = null,
        learnMoreLink = null
    ),
    GRILL_LID_SENSOR_FAILURE(
        bitShift = 22,
        alertId = 28,
        titleResId = R.string.grill_lid_sensor_failure,
        descriptionResId = R.string.grill_lid_sensor_failure_description,
        learnMoreLink = null
    ),
    FLAME_SENSOR_FAILURE(
        bitShift = 23,
        alertId = 29,
        titleResId = R.string.flame_sensor_failure,
        descriptionResId = R.string.flame_sensor_failure_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/6340518510875"
    ),
    GRILL_LID_SENSOR_DISCONNECTED(
        bitShift = 24,
        alertId = 30,
        titleResId = R.string.grill_lid_sensor_disconnected,
        descriptionResId = R.string.grill_lid_sensor_disconnected_description,
        learnMoreLink = null
    ),
    IGNITOR_NOT_IDENTIFIED(
        bitShift = 25,
        alertId = 34,
        titleResId = R.string.ignitor_not_identified,
        descriptionResId = R.string.ignitor_not_identified_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/6340958764827"
    ),
    IGNITOR_MISMATCH(
        bitShift = 26,
        alertId = 35,
        titleResId = R.string.ignitor_mismatch,
        descriptionResId = R.string.ignitor_mismatch_description,
        learnMoreLink = "https://support.grillmaker.example/hc/en-us/articles/6340758260763"
    ),
    PELLET_SENSOR_DISCONNECTED(
        bitShift = 27,
        alertId = 36,
        titleResId = R.string.pellet_sensor_disconnected,
        descriptionResId = R.string.pellet_sensor_disconnected_description,
        learnMoreLink = null
    ),
    /**
     * Both pellet-level entries override ctaText with the shop-now label, so their link is
     * labelled shop now instead of learn more.
     */
    PELLET_LEVEL_LOW(
        bitShift = 28,
        alertId = null,
        titleResId = R.string.pellet_level_low,
        descriptionResId = R.string.pellet_level_low_description,
        learnMoreLink = "https://www.grillmaker.example/wood-pellets/signature-blend",
        ctaText = R.string.shop_now
    ),
    PELLET_LEVEL_CRITICALLY_LOW(
        bitShift = 29,
        alertId = null,
        titleResId = R.string.pellet_level_critically_low,
        descriptionResId = R.string.pellet_level_critically_low_description,
        learnMoreLink = "https://www.grillmaker.example/wood-pellets/signature-blend",
        ctaText = R.string.shop_now
    ),
    FLAME_SENSOR_DISCONNECTED(
        bitShift = 30,
        alertId = 33,
        titleResId = R.string.flame_sensor_disconnected,
        descriptionResId = R.string.flame_sensor_disconnected_description,
        learnMoreLink = null
    ),
    /**
     * Uses bit 31; because the mask is a Long, a mask with only this bit set is 2147483648, which
     * is positive and passes the errorBits > 0 check in getErrorsFromBitsList.
     */
    MULTIPLE_PROBES_DETECTED(
        bitShift = 31,
        alertId = 59,
        titleResId = R.string.select_a_probe,
        descriptionResId = R.string.select_a_probe_description,
        learnMoreLink = null
    )
    ;

    companion object {
        /**
         * Returns every entry whose bit is set in errorBits, in declaration order. Example:
         * errorBits = 9 (binary 1001) sets bits 0 and 3, giving [HIGH_TEMP, PROBE_FALLOUT]; 2^28 +
         * 2^15 gives [FLAME_OUT, PELLET_LEVEL_LOW].
         */
        fun getErrorsFromBitsList(errorBits: Long): List<GrillErrors> {
            val errorsList = mutableListOf<GrillErrors>()

            // Zero yields the empty list without scanning; a negative Long, meaning bit 63 is set,
            // also yields the empty list even when lower bits are set.
            if (errorBits > 0) {
                for (error in entries) {
                    // Shifting right by bitShift moves this entry's flag down to bit 0, and
                    // masking with 1 isolates it, so errorBit is either 0L or 1L.
                    val errorBit = (errorBits shr error.bitShift) and 1
                    if (errorBit != 0L) {
                        errorsList.add(error)
                    }
                }
                return errorsList
            }

            return emptyList()
        }

        /**
         * Resolves one error from an alert id, an error id or both, and the alert id wins when
         * both match. Examples: (12, 5) gives HIGH_TEMP; (99, 3) falls through to the bit-position
         * match and gives PROBE_FALLOUT; (48, null) gives PROBE_FALLOUT via the fallback; (null,
         * null) or an unmatched pair gives null.
         */
        fun getErrorById(alertId: Int?, errorId: Int?): GrillErrors? {
            if (alertId == null && errorId == null) {
                return null
            }
            // With a null alertId this search would find the first entry whose alertId is null
            // (SLED_NOT_OPEN_SAMUS), which is why the next check also requires alertId to be
            // non-null.
            val errorWithAlertId = entries.firstOrNull { it.alertId == alertId }
            if (alertId != null && errorWithAlertId != null) {
                return errorWithAlertId
            }

            // The error id is compared with bitShift, not with alertId, so it names a bit position
            // in the error mask; a position with no entry, such as 19 or 20, finds nothing.
            val errorWithBitShift = entries.firstOrNull { errorId != null && it.bitShift == errorId }
            if (errorWithBitShift != null && errorId != null) {
                return errorWithBitShift
            }

            // Alert ids without their own entry that map onto the generic probe errors
            if (alertId == 45 || alertId == 48 || alertId == 51 || alertId == 54 || alertId == 57) {
                // Reached only when neither id matched an entry directly, so a matching error id
                // outranks this fallback: (48, 4) returns PROBE_BAD from the bit-position match,
                // not PROBE_FALLOUT.
                return PROBE_FALLOUT
            }
            if (alertId == 46 || alertId == 49 || alertId == 52 || alertId == 55 || alertId == 58) {
                return PROBE_BAD
            }
            return null
        }
    }
}
