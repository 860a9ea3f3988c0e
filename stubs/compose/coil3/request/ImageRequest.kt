// Stand-in for Coil 3's ImageRequest (part of the Compose stand-in): the data to load, the crossfade duration
// and the placeholder and error image factories, built with ImageRequest.Builder.
package coil3.request

import android.content.Context
import coil3.Image

class ImageRequest(
    @JvmField val context: Context,
    @JvmField val data: Any?,
    @JvmField val crossfadeMillis: Int,
    @JvmField val placeholderFactory: (ImageRequest) -> Image?,
    @JvmField val errorFactory: (ImageRequest) -> Image?,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        internal var crossfadeMillis = 0
        private var placeholderFactory: (ImageRequest) -> Image? = { null }
        private var errorFactory: (ImageRequest) -> Image? = { null }

        fun data(data: Any?): Builder = apply { this.data = data }
        fun placeholder(factory: (ImageRequest) -> Image?): Builder = apply { placeholderFactory = factory }
        fun error(factory: (ImageRequest) -> Image?): Builder = apply { errorFactory = factory }
        fun build(): ImageRequest = ImageRequest(context, data, crossfadeMillis, placeholderFactory, errorFactory)
    }
}

/** Fades the loaded image in over [durationMillis]; 0 turns the fade off. */
fun ImageRequest.Builder.crossfade(durationMillis: Int): ImageRequest.Builder = apply { crossfadeMillis = durationMillis }
