package effects

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

/**
 * Graphics-layer blocks merged into one class; [kind] selects the body. Kind 29 clips the in-app
 * message card to its rounded shape (corners of 20).
 */
class LayerLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            29 -> {
                val scope = p1 as GraphicsLayerScope
                scope.shape = RoundedCornerShape(20.dp)
                scope.clip = true
            }
        }
        return Unit
    }
}
