// Stand-in for Jetpack Compose UI's Color (a plain renderer) under the made-up name graphics.Color: a packed colour;
// contentColor the content colour in use (white on the app's dark screens) and black.
package graphics

class Color(@JvmField val value: Long) {
    companion object {
        @JvmField val contentColor: Long = 0xFFFFFFFFL shl 32
        @JvmField val black: Long = 0xFF000000L shl 32
    }
}

/** Shadow(color, offset, blurRadius) */
class Shadow(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float)

/** SolidColor(color): a brush of one colour. */
class SolidColor(@JvmField val color: Long)
