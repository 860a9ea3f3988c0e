// Stand-in for Jetpack Compose UI graphics (a plain renderer): DrawScope's drawRect(brush) in compiled form under the
// name package drawscope gives it; nothing is drawn.
package drawscope

import androidx.compose.ui.graphics.Brush

object DrawScope {
    /** drawRect(brush, topLeft, size, alpha, style, blendMode); defaults marks the arguments left out. */
    @JvmStatic
    fun fillWithBrush(scope: androidx.compose.ui.graphics.drawscope.DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float,
                      style: Any?, blendMode: Int, defaults: Int) = scope.drawRect(brush)
}
