// Stand-in for Coil's MemoryCache.Value under its made-up name MemoryValue: a cached image and its extras.
package app.imaging.memory

import app.imaging.ImageData

open class MemoryValue(@JvmField val image: ImageData, @JvmField val extras: Map<String, Any?> = emptyMap())
