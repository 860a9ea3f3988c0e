// Stand-in for Jetpack Compose UI graphics (a plain renderer): the graphics layer scope (ReusableGraphicsLayerScope)
// under the name DrawScope this package gives it; its fields are kept, nothing is drawn.
package graphics

import androidx.compose.ui.graphics.Shape

interface DrawScope {
    var compositingMode: Int
    var changedFields: Int
    fun setShadowElevation(elevation: Float)
    fun setShape(shape: Shape)
}
