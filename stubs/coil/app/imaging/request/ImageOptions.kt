// Stand-in for Coil's Options under its made-up name ImageOptions: the context, target size, file system and extras.
package app.imaging.request

import android.content.Context
import app.fs.FilePaths
import app.imaging.size.ImageSize

open class ImageOptions(
    @JvmField val context: Context,
    @JvmField val size: ImageSize = ImageSize.ORIGINAL,
    @JvmField val fileSystem: FilePaths.FileSystem = FilePaths.FileSystem(),
    @JvmField val extras: Map<ExtraKeys.Key, Any?> = emptyMap(),
)
