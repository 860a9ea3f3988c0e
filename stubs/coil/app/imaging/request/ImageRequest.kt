// Stand-in for Coil's ImageRequest under its made-up name: its memory cache policy and key extras, its
// precision and its extras.
package app.imaging.request

import app.imaging.size.ImagePrecision

open class ImageRequest(
    @JvmField val memoryCachePolicy: CacheMode = CacheMode.ENABLED,
    @JvmField val memoryCacheKeyExtras: Map<String, String> = emptyMap(),
    @JvmField val precision: ImagePrecision = ImagePrecision.EXACT,
    @JvmField val extras: Map<ExtraKeys.Key, Any?> = emptyMap(),
)
