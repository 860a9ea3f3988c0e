// Stand-in for Jetpack Compose UI graphics (a plain renderer): the default rectangle shape under the name
// shapes.BasicShapes.defaultShape.
package shapes

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object BasicShapes {
    @JvmField val defaultShape: Shape = RectangleShape
}
