// Stand-in for Jetpack Compose UI's TextUnit and TextUnitType (a plain renderer) under the made-up package units: the
// packed value holds the type in the high 32 bits and the float value in the low ones.
package units

class TextUnit(@JvmField val packedValue: Long) {
    companion object {
        @JvmField val UNSPECIFIED: Long = 0L

        @JvmStatic fun sameValue(a: Long, b: Long): Boolean = a == b

        @JvmStatic fun valueOf(packedValue: Long): Float = Float.fromBits((packedValue and 0xffffffffL).toInt())

        @JvmStatic fun typeOf(packedValue: Long): Long = packedValue and (0xffL shl 32)
    }
}

class TextUnitType(@JvmField val type: Long)
