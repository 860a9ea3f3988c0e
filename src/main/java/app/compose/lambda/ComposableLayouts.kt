package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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

    /**
     * A chip: the icon, the label and the content in a row inside the padding, on the content colour; a tap runs
     * onClick while enabled.
     */
    @JvmStatic
    fun chipLayout(
        content: Any?, onClick: functions.Action, modifier: ui.Alignment2?, label: lambdas.ComposableFunction?,
        icon: lambdas.ComposableFunction?, enabled: Boolean, colors: CardColors?, padding: androidx.compose.foundation.layout.s0_2,
        composer: Any?, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            var m: Modifier = modifier as? Modifier ?: Modifier
            val color = colors?.contentColor ?: 0L
            if (color != 0L) m = m.background(Color(color))
            Row(m.clickable(enabled = enabled) { onClick.invoke() }.padding(padding)) {
                icon?.invoke(currentComposer, 0)
                label?.invoke(currentComposer, 0)
                (content as? Function2<Any?, Any?, Any?>)?.invoke(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
