package com.landevo.app.network.foundation.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.landevo.app.grill.pairing.model.ControllerType

import java.lang.reflect.Type

enum class GrillType(val value: String) {

    /**
     * Declaration order does not matter, because lookup goes by value, not ordinal.
     */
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
    SILVERTON_XL("2112"),
    REDLAND("2114"),
    REDLAND_XL("2113"),
    RIDGELINE("2115"),

    IRONWOOD_CABINET("2204"),
    IRONWOOD_LEGS("2206"),
    IRONWOOD_XL_CABINET("2203"),
    IRONWOOD_XL_LEGS("2205"),

    MODEL_4XL("2201"),
    MODEL_4("2202"),

    MODEL_X_1("2301"),
    MODEL_X_2("2302"),
    MODEL_X_3("2303"),
    SCRAPPY_1("2401"),
    SCRAPPY_2("2402");

    /** The Learn guide on cleaning the grill (one guide for every model), or null for an unknown model. */
    val cleaningGuideId: String?
        get() = if (this == UNKNOWN || this == NEGATIVE) null else "3019a9d4-af52-491a-bd9f-00eacaddad8b"

    /** The Learn guide on seasoning a new grill (one guide for every model), or null for an unknown model. */
    val seasoningGuideId: String?
        get() = if (this == UNKNOWN || this == NEGATIVE) null else "599e8704-e656-48dd-b413-d682a99bf699"

    companion object {
        /**
         * Any code not in the list, including null-like or new ones, maps to UNKNOWN instead of
         * failing. Matching is exact text, so " 2001" or "02001" is UNKNOWN.
         */
        fun from(value: String) = values().find { it.value == value } ?: UNKNOWN

        /**
         * The models paired through each controller, as the select-controller pages list them.
         * Westwood pairs like Majora and takes the 24xx series, the budget line after Majora's 23xx.
         */
        fun fromControllerType(type: ControllerType): List<GrillType> = when (type) {
            ControllerType.MAJORA -> listOf(MODEL_X_1, MODEL_X_2, MODEL_X_3)
            ControllerType.GOOEY -> listOf(MODEL_4XL, MODEL_4, IRONWOOD_XL_CABINET, IRONWOOD_CABINET, IRONWOOD_XL_LEGS, IRONWOOD_LEGS)
            ControllerType.LINK_AC_SAMUS -> listOf(
                TIMBERLINE_AC, IRONWOOD, TIMBERLINE_DC_1300EU, TIMBERLINE_DC_850EU, PRO_DC_780, PRO_DC_575, IRONWOOD_DC_885,
                IRONWOOD_DC_650, TIMBERLINE_DC_1300, TIMBERLINE_DC_850, SILVERTON_810, SILVERTON_620, CENTURY_885, SILVERTON_XL,
                REDLAND_XL, REDLAND
            )
            ControllerType.WESTWOOD -> listOf(SCRAPPY_1, SCRAPPY_2)
            ControllerType.NONE -> emptyList()
        }
    }

    class GrillTypeConverter : JsonDeserializer<GrillType> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): GrillType {
            // A JSON number is read as its text, so 2001 and "2001" both give IRONWOOD. A JSON
            // object here makes asString throw.
            val value = json.asString
            return GrillType.from(value)
        }
    }
}
