// Stand-in for Material 3's clickable Surface under the made-up name L2_2.b, in compiled form (onClick, modifier,
// enabled, shape, color, content color, tonal and shadow elevation, border, interaction source, content, then the
// composer, the changed flags and the defaults mask; bit 4 of the mask gives the default enabled, true).
package app.compose.lambda

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object L2_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        onClick: wd.a_2?, modifier: Any?, enabled: Boolean, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: Any?, interactionSource: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) {
        val surface: @Composable () -> Unit = {
            Surface(onClick = { onClick?.invoke() }, modifier = modifier as? Modifier ?: Modifier, enabled = (defaults and 4) != 0 || enabled) {
                (content as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
            }
        }
        (surface as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
