// Stand-in for Jetpack Compose UI's ImageVector.Builder under the made-up name vector.ImageVectorBuilder (a plain
// renderer): a vector image is its name, so build gives ImageVector(name) and added paths are kept nowhere.
package vector

import androidx.compose.ui.graphics.vector.ImageVector

@Suppress("UNUSED_PARAMETER")
class ImageVectorBuilder(
    private val name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    fun build(): ImageVector = ImageVector(name)

    companion object {
        /** addPath(pathData, fill = brush) with its other arguments left at their defaults. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fill: Any?): ImageVectorBuilder = builder
    }
}
