// Stand-in for Coil's Extras keys under the made-up name ExtraKeys: each key with its default value.
package app.imaging.request

object ExtraKeys {
    class Key(@JvmField val default: Any?)

    @JvmField val addLastModified = Key(true)
    @JvmField val transformations = Key(emptyList<Any>())
    @JvmField val maxBitmapSize = Key(app.imaging.size.ImageSize(app.imaging.size.PixelDimension(4096), app.imaging.size.PixelDimension(4096)))
}
