// Stand-in for an R8 outline of Jetpack Compose code under the made-up name app.shapes.CardShapes: spacerThenFillWidth
// is Spacer(modifier.height(height)) followed by next.fillMaxWidth(fraction), the modifier returned.
package app.shapes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CardShapes {
    @JvmStatic
    fun spacerThenFillWidth(modifier: Any?, height: Float, composer: Any?, next: Any?, fraction: Float): t0.AnyModifier {
        androidx.compose.foundation.layout.b_2.g(composer, (modifier as? Modifier ?: Modifier).height(height.dp))
        return t0.asAny((next as? Modifier ?: Modifier).fillMaxWidth(fraction))
    }
}
