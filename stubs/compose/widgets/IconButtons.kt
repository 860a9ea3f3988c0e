// Stand-in for Material 3's IconButton in compiled form under the name package widgets gives it: onClick, modifier,
// enabled, colours, interaction source and the icon (a composable lambda), then the composer, the changed flags and
// the defaults mask (bit 2: enabled left out, so true).
package widgets

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object IconButtons {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun iconButton(
        onClick: Function0<Any?>, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
        composer: Any?, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            IconButton(onClick = { onClick() }, modifier = modifier as? Modifier ?: Modifier, enabled = enabled || (defaults and 4) != 0) {
                (content as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
