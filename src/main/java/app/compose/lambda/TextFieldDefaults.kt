package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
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

    /**
     * A text field's decoration: the label, then the container under the field itself (innerTextField) with the
     * placeholder while value is empty, then the supporting text; leading and trailing slots when given.
     */
    fun TextFieldLayout(
        value: String, innerTextField: Any?, enabled: Boolean, singleLine: Boolean, visualTransformation: Any?,
        interactionSource: app.recipe.state.InteractionSource?, label: lambdas.ComposableFunction?,
        placeholder: lambdas.ComposableFunction?, leading: lambdas.ComposableFunction?, supporting: lambdas.ComposableFunction?,
        colors: TextFieldColors?, contentPadding: Any?, container: lambdas.ComposableFunction?, composer: Any?, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            Column {
                label?.invoke(currentComposer, 0)
                Box {
                    container?.invoke(currentComposer, 0)
                    leading?.invoke(currentComposer, 0)
                    (innerTextField as? Function2<Any?, Any?, Any?>)?.invoke(currentComposer, 0)
                    if (value.isEmpty()) placeholder?.invoke(currentComposer, 0)
                }
                supporting?.invoke(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
