/*
 * Maps numeric model codes, held as strings, to enum constants. from looks a code up and falls
 * back to UNKNOWN, and isValidType accepts a code only if it resolves to a real model.
 */
package com.landevo.app.grill

import kotlin.jvm.JvmStatic

@Suppress("unused")
enum class GrillType(val value: String) {
    NEGATIVE("-1"),
    UNKNOWN("0"),
    TIMBERLINE_AC("1"),
    IRONWOOD("2001"),
    RANGER_DC("2002"),
    TIMBERLINE_DC_1300EU("2101"),
    TIMBERLINE_DC_1300("2107"),
    TIMBERLINE_DC_850EU("2102"),
    TIMBERLINE_DC_850("2108"),
    PRO_DC_780("2103"),
    PRO_DC_575("2104"),
    IRONWOOD_DC_885("2105"),
    IRONWOOD_DC_650("2106"),
    SILVERTON_810("2109"),
    CENTURY_885("2111"),
    SILVERTON_620("2110"),
    IRONWOOD_CABINET("2204"),
    IRONWOOD_LEGS("2206"),
    IRONWOOD_XL_CABINET("2203"),
    IRONWOOD_XL_LEGS("2205"),
    MODEL_4XL("2201"),
    MODEL_4("2202");

    companion object {
        @JvmStatic
        fun isValidType(value: String): Boolean {
            val type = from(value)

            // NEGATIVE ("-1") and UNKNOWN ("0") are listed codes, yet both still count as invalid.
            return type != UNKNOWN && type != NEGATIVE
        }

        @JvmStatic
        fun from(value: String): GrillType {
            // Scans every constant for an exact string match, so "02001" or " 2001" yields
            // UNKNOWN.
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
