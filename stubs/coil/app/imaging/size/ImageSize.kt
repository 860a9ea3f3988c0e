// Stand-in for Coil's Size under its made-up name ImageSize: a width and height, each a PixelDimension or
// Undefined; ORIGINAL leaves both undefined.
package app.imaging.size

data class ImageSize(@JvmField val width: Any, @JvmField val height: Any) {
    object Undefined {
        override fun toString(): String = "Undefined"
    }

    companion object {
        @JvmField val ORIGINAL = ImageSize(Undefined, Undefined)
    }
}
