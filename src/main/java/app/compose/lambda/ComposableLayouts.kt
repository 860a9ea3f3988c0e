package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Item layouts in compiled form (arguments, then the composer and changed flags); colours as packed values, 0 keeping the theme's. */
object ComposableLayouts {
    /**
     * A styled item: while visibility says visible, content on color, inset by startWidth and endWidth at its
     * sides; state and scrollState are handed on.
     */
    @JvmStatic
    fun itemStyleLayout(
        modifier: ui.Alignment2?, visibility: app.animation.transition.VisibilityState?, state: androidx.compose.runtime.Z<*>?,
        scrollState: androidx.compose.foundation.H0_2?, shape: graphics.ContainerShape?, color: Long, startWidth: Float, endWidth: Float,
        content: lambdas.ComposableFunction, composer: Any?, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            if (visibility?.visible != false) {
                var m: Modifier = modifier as? Modifier ?: Modifier
                if (color != 0L) m = m.background(Color(color))
                Box(m.padding(start = startWidth.dp, end = endWidth.dp)) { content.invoke(currentComposer, 0) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
