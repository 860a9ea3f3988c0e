/*
 * Applies one animated Float state to a graphics layer: kind 0 scales both axes around a pivot at
 * the left edge, 40% down; any other kind sets alpha.
 */
package app.account

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class GraphicsLayerUpdater(val scaleState: State<Float>, val kind: Int) :
  Function1<GraphicsLayerScope, Unit> {
  override fun invoke(scope: GraphicsLayerScope) {
    when (kind) {
      0 -> {
        scope.scaleX = scaleState.value
        scope.scaleY = scaleState.value
        scope.transformOrigin = TransformOrigin(0f, 0.4f)
      }
      else -> scope.alpha = scaleState.value
    }
  }
}
