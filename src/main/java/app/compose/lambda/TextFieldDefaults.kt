package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Text field parts in compiled form (arguments, then the composer, changed flags and defaults mask). */
object TextFieldDefaults {
    /**
     * The text field's container: a box on the colour for its state (disabled, focused as the interaction source
     * says, or unfocused); the indicator line thicknesses are handed on.
     */
    fun TextField(
        enabled: Boolean, interactionSource: app.recipe.state.InteractionSource?, modifier: Any?, colors: TextFieldColors?,
        shape: graphics.ContainerShape?, focusedIndicatorThickness: Float, unfocusedIndicatorThickness: Float,
        composer: Any?, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            val color = when {
                !enabled -> colors?.disabledContainerColor ?: 0L
                interactionSource?.focused == true -> colors?.focusedContainerColor ?: 0L
                else -> colors?.unfocusedContainerColor ?: 0L
            }
            var m: Modifier = modifier as? Modifier ?: Modifier
            if (color != 0L) m = m.background(Color(color))
            Box(m) {}
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
