package app.images

import android.net.Uri
import com.landevo.app.util.ImageVariant

object BitmapUtils {
    /** The image at [uri] in the size of [variant]: the query parameters w and h ask for its width and height. */
    @JvmStatic
    fun withVariant(uri: Uri, variant: ImageVariant): Uri = uri.buildUpon()
        .appendQueryParameter("w", variant.width.toString())
        .appendQueryParameter("h", variant.height.toString())
        .build()
}
