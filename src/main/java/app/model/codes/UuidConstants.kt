/*
 * Defines a fixed set of UUIDs that share every digit except one byte, generated by a single
 * helper from the two-hex-digit suffixes 00 through 24.
 */
package app.model.codes

import java.util.UUID

/**
 * Its 37 properties are initialized in declaration order when the object is first accessed, each
 * by a call to fromSuffix, so every value is distinct and never changes.
 */
object UuidConstants {
    val uuid00: UUID = fromSuffix("00")
    val uuid01: UUID = fromSuffix("01")
    val uuid02: UUID = fromSuffix("02")
    val uuid03: UUID = fromSuffix("03")
    val uuid04: UUID = fromSuffix("04")
    val uuid05: UUID = fromSuffix("05")
    val uuid06: UUID = fromSuffix("06")
    val uuid07: UUID = fromSuffix("07")
    val uuid08: UUID = fromSuffix("08")
    val uuid09: UUID = fromSuffix("09")
    val uuid0a: UUID = fromSuffix("0a")
    val uuid0b: UUID = fromSuffix("0b")
    val uuid0c: UUID = fromSuffix("0c")
    val uuid0d: UUID = fromSuffix("0d")
    val uuid0e: UUID = fromSuffix("0e")
    val uuid0f: UUID = fromSuffix("0f")
    val uuid10: UUID = fromSuffix("10")
    val uuid11: UUID = fromSuffix("11")
    val uuid12: UUID = fromSuffix("12")
    val uuid13: UUID = fromSuffix("13")
    val uuid14: UUID = fromSuffix("14")
    val uuid15: UUID = fromSuffix("15")
    val uuid16: UUID = fromSuffix("16")
    val uuid17: UUID = fromSuffix("17")
    val uuid18: UUID = fromSuffix("18")
    val uuid19: UUID = fromSuffix("19")
    val uuid1a: UUID = fromSuffix("1a")
    val uuid1b: UUID = fromSuffix("1b")
    val uuid1c: UUID = fromSuffix("1c")
    val uuid1d: UUID = fromSuffix("1d")
    val uuid1e: UUID = fromSuffix("1e")
    val uuid1f: UUID = fromSuffix("1f")
    val uuid20: UUID = fromSuffix("20")
    val uuid21: UUID = fromSuffix("21")
    val uuid22: UUID = fromSuffix("22")
    val uuid23: UUID = fromSuffix("23")
    val uuid24: UUID = fromSuffix("24")

    /**
     * Builds a UUID of the shared base whose fourth byte is the given two hex digits.
     */
    fun fromSuffix(suffix: String): UUID {
        // The suffix is placed after six fixed digits to complete the eight-digit first group, so
        // a two-digit hex suffix yields a well-formed UUID; for example, "0a" gives a first group
        // ending in 0a.
        return UUID.fromString("a82200$suffix-d94e-4a55-9510-a022d3206b8e")
    }
}
