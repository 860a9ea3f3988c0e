// Stand-in for Jetpack Compose UI graphics (a plain renderer): BitmapPainter(image) in compiled form under the name
// painters.BitmapPainters.
package painters

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

object BitmapPainters {
    @JvmStatic
    fun create(image: ImageBitmap, defaults: Int): BitmapPainter = BitmapPainter(image)
}
