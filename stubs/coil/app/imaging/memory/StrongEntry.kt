// Stand-in for Coil's strong memory cache entry under its made-up name StrongEntry: the image, its extras and size.
package app.imaging.memory

import app.imaging.ImageData

open class StrongEntry(@JvmField val image: ImageData, @JvmField val extras: Map<String, Any?>, @JvmField val size: Long)
