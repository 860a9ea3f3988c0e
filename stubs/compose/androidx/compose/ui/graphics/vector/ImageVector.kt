// Stand-in for Jetpack Compose UI graphics (a plain renderer): a vector image is its name.
package androidx.compose.ui.graphics.vector

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

class ImageVector(val name: String) {
    companion object {
        fun vectorResource(theme: Any?, res: android.content.res.Resources, resId: Int): ImageVector =
            ImageVector(try { res.getResourceEntryName(resId) } catch (e: Exception) { "image" })
    }
}
class VectorPainter(val image: ImageVector) : Painter() {
    override val description: String get() = image.name
}
@Composable fun rememberVectorPainter(image: ImageVector): VectorPainter = VectorPainter(image)
