// Stand-in for Compose UI's pointer position holder under its made-up name PointerInfo: the packed position.
package app.input

open class PointerInfo(@JvmField val packedPosition: Long) {
    val x: Float get() = java.lang.Float.intBitsToFloat((packedPosition shr 32).toInt())
    val y: Float get() = java.lang.Float.intBitsToFloat(packedPosition.toInt())
}
