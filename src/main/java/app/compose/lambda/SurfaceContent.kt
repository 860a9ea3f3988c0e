package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Surface contents in compiled form (arguments, then the composer, changed flags and defaults mask). */
object SurfaceContent {
    /**
     * A chip: avatar, leading icon, then the label over its supporting text and the content, then the selected and
     * trailing icons, the actions and the overflow, inside the padding on the chip's container colour. A tap while
     * enabled hands onClick the chip's interaction source.
     */
    @JvmStatic
    fun ChipContent(
        content: Any?, leadingIcon: lambdas.ComposableFunction?, trailingIcon: lambdas.ComposableFunction?,
        label: lambdas.ComposableFunction?, supportingText: lambdas.ComposableFunction?, avatar: lambdas.ComposableFunction?,
        selectedIcon: lambdas.ComposableFunction?, enabled: Boolean, colors: ChipColors?, interaction: state.ChipState?,
        onClick: Any?, overflowContent: lambdas.ComposableFunction?, actions: lambdas.ComposableFunction?,
        padding: androidx.compose.foundation.layout.s0_2, composer: Any?, changed: Int, defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            var m: Modifier = Modifier
            val container = if (enabled) colors?.containerColor ?: 0L else colors?.disabledContainerColor ?: 0L
            if (container != 0L) m = m.background(Color(container))
            m = m.clickable(enabled = enabled) { (onClick as? (Any?) -> Any?)?.invoke(interaction) }
            Row(m.padding(padding)) {
                avatar?.invoke(currentComposer, 0)
                leadingIcon?.invoke(currentComposer, 0)
                Column {
                    label?.invoke(currentComposer, 0)
                    supportingText?.invoke(currentComposer, 0)
                    (content as? Function2<Any?, Any?, Any?>)?.invoke(currentComposer, 0)
                }
                selectedIcon?.invoke(currentComposer, 0)
                trailingIcon?.invoke(currentComposer, 0)
                actions?.invoke(currentComposer, 0)
                overflowContent?.invoke(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
