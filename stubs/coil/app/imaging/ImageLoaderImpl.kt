// Stand-in for Coil's RealImageLoader under its made-up name ImageLoaderImpl: its components (the keyers, each
// with the data class it keys) and its memory cache.
package app.imaging

import app.imaging.key.DataKeyer
import kotlin.reflect.KClass
import layered.LayeredCache

open class ImageLoaderImpl(@JvmField val components: Components, private val memoryCache: LayeredCache?) {
    fun getMemoryCache(): LayeredCache? = memoryCache

    open class Components(@JvmField val keyers: List<Pair<DataKeyer, KClass<*>>>)
}
