// Stand-in for Jetpack Compose material3's Switch in compiled form under the name the files use
// (ContentComposables.render: checked, onCheckedChange, modifier, thumb content, enabled, colours, then the
// composer and changed flags).
package app.compose.lambda

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object ContentComposables {
    @JvmStatic
    fun render(
        checked: Boolean, onCheckedChange: Any?, modifier: Any?, thumbContent: n0.d_2?, enabled: Boolean, colors: ContentSpec?,
        composer: Any?, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            Switch(
                checked,
                (onCheckedChange as? (Any?) -> Any?)?.let { f -> { value: Boolean -> f(value); Unit } },
                modifier as? Modifier ?: Modifier,
                thumbContent?.let { t -> { t.invoke(currentComposer, 0) } },
                enabled,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
