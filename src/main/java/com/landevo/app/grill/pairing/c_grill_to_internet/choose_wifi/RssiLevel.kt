package com.landevo.app.grill.pairing.c_grill_to_internet.choose_wifi

import com.landevo.app.R

/**
 * Each value is the weakest reading that still counts as that level, so -70 maps to WEAK. Anything
 * below -99 makes fromValue throw NoSuchElementException.
 */
enum class RssiLevel (val value: Int, val drawableResId: Int) {
    AMAZING (-29, R.drawable.ic_wifi_new_pairing_23_dp),
    VERY_GOOD (-66, R.drawable.ic_wifi_new_pairing_23_dp),
    GOOD (-69, R.drawable.ic_wifi_good),
    WEAK (-85, R.drawable.ic_wifi_good),
    TOO_WEAK (-99, R.drawable.ic_wifi_weak);

    companion object {
        // Levels are ordered strongest first, so the first threshold the value reaches wins
        fun fromValue (value: Int) = RssiLevel.values().first { value >= it.value }
    }
}
