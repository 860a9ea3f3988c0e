// Stand-in for Coil 3 (part of the Compose stand-in, a plain renderer): the image loader, the app-wide one
// SingletonImageLoader hands out, and the loaded image type.
package coil3

import android.content.Context

/** A loaded image (Coil's Image); placeholders and error images are given as factories of it. */
interface Image

/** Loads images for requests; the plain renderer only names what it would show. */
class ImageLoader(@JvmField val context: Context)

object SingletonImageLoader {
    private var loader: ImageLoader? = null

    /** The one loader of the application, made on first use. */
    @JvmStatic
    @Synchronized
    fun get(context: Context): ImageLoader =
        loader ?: ImageLoader(context.applicationContext ?: context).also { loader = it }
}
