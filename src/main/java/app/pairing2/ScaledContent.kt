package app.pairing2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier

/**
 * A container whose content keeps the screen's scale, in compiled form (scaled, fill, modifier, content, then the
 * composer, changed flags and defaults mask). The renderer has no display scaling, so the content is shown in a box
 * with the modifier as given (none when null).
 */
fun ScaledContent(
    scaled: Boolean,
    fill: Boolean,
    modifier: Any?,
    content: Any?,
    composer: m_2?,
    changed: Int,
    defaults: Int,
) {
    val body: @Composable () -> Unit = {
        Box(modifier = modifier as? Modifier ?: Modifier) {
            (content as @Composable () -> Unit)()
        }
    }
    (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}
