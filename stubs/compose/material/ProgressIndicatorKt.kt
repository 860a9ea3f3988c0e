// Stand-in for Jetpack Compose material3 (a plain renderer): the indeterminate CircularProgressIndicator in compiled
// form (modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, defaults) under the name
// this package gives its file class. Bits 0-5 of defaults leave those arguments at their defaults.
package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ProgressIndicatorKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CircularProgressIndicator(
        modifier: Any?, color: Any?, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Any?, changed: Int, defaults: Int,
    ) {
        val m = if (defaults and 1 != 0) Modifier else (modifier as? Modifier ?: Modifier)
        val c = if (defaults and 2 != 0) Color.Unspecified else (color as? Color ?: Color.Unspecified)
        val body: @Composable () -> Unit = { CircularProgressIndicator(modifier = m, color = c) }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
