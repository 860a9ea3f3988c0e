// Stand-in for Coil's helpers under the made-up name ImageUtils: a URI's path segments and file path, and the
// extras of a request or its options (a missing extra gives its key's default).
package app.imaging

import android.net.Uri
import app.imaging.request.ExtraKeys
import app.imaging.request.ImageOptions
import app.imaging.request.ImageRequest

object ImageUtils {
    @JvmStatic fun pathSegments(uri: ImageUri): List<String> = Uri.parse(uri.value).pathSegments

    @JvmStatic fun filePath(uri: ImageUri): String? = if (uri.scheme == null || uri.scheme == "file") uri.path else null

    @JvmStatic fun optionsExtra(options: ImageOptions, key: ExtraKeys.Key): Any? =
        if (options.extras.containsKey(key)) options.extras[key] else key.default

    @JvmStatic fun requestExtra(request: ImageRequest, key: ExtraKeys.Key): Any? =
        if (request.extras.containsKey(key)) request.extras[key] else key.default
}
