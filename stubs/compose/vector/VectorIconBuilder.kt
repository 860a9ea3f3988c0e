// Stand-in for Jetpack Compose UI's ImageVector.Builder under the made-up name VectorIconBuilder (package vector; a
// plain renderer): a vector image is its name, so build gives ImageVector(name) and added paths are kept nowhere.
// PathDefaults.FILL_TYPE is the default path fill type (NonZero, 0).
package vector

import androidx.compose.ui.graphics.vector.ImageVector

@Suppress("UNUSED_PARAMETER")
class VectorIconBuilder(
    private val name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    fun build(): ImageVector = ImageVector(name)

    companion object {
        /** addPath(pathData, fill = brush) with its other arguments left at their defaults. */
        @JvmStatic
        fun addPath(builder: VectorIconBuilder, nodes: List<*>, fill: Any?): VectorIconBuilder = builder
    }
}

object PathDefaults {
    @JvmField val FILL_TYPE: Int = 0
}
