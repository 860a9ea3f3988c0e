package drawing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A draw lambda of the shop screens: fills the draw scope with one colour (kind 1, the selection
 * colour behind a modifier).
 */
class ColorDrawLambda(private val color: Long, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as DrawScope).drawRect(Color(color))
    }
}
