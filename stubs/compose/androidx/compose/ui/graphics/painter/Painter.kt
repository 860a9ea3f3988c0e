// Stand-in for Jetpack Compose UI graphics (a plain renderer): a painter is the description of an image.
package androidx.compose.ui.graphics.painter

abstract class Painter {
    open val description: String get() = "image"
}
class BitmapPainter(val image: androidx.compose.ui.graphics.ImageBitmap) : Painter() {
    override val description: String get() = image.description ?: "bitmap"
}
class ResourcePainter(val id: Int, val name: String) : Painter(), painting.Painter, graphics.Painter {
    override val description: String get() = name
}
class ColorPainter(val color: androidx.compose.ui.graphics.Color) : Painter()
