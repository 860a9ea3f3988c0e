package app.account

import androidx.compose.runtime.State
import graphics.CompositionKeys
import graphics.DrawScope

class GraphicsLayerUpdater(val scaleState: State<Float>, val kind: Int) :
  Function1<DrawScope, Unit> {
  override fun invoke(scope: DrawScope) {
    // Kind 0 scales both axes from the state value; every other kind uses it as alpha.
    when (kind) {
      0 -> {
        scope.scaleX = scaleState.value
        scope.scaleY = scaleState.value
        scope.transformOrigin = CompositionKeys.origin(0f, 0.4f)
      }
      else -> scope.alpha = scaleState.value
    }
  }
}
