// Stand-in for Jetpack Compose material3 (a plain renderer) under the names package app.compose.material gives it:
// Button and IconButton in compiled form (Buttons.button, Buttons.iconButton), shown as MaterialWidgets' buttons;
// ButtonDefaults' ContentPadding and buttonColors(container, content, disabled) (ButtonStyles, ButtonColorSet).
package app.compose.material

class ButtonColorSet(@JvmField val containerColor: Long, @JvmField val contentColor: Long, @JvmField val disabledColor: Long)

object ButtonStyles {
    @JvmField val contentPadding = androidx.compose.foundation.layout.s0_2(24f, 8f, 24f, 8f)

    @JvmStatic fun colors(containerColor: Long, contentColor: Long, disabledColor: Long, composer: Any?, changed: Int): ButtonColorSet =
        ButtonColorSet(containerColor, contentColor, disabledColor)
}

object Buttons {
    @JvmStatic
    fun button(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, contentPadding: Any?,
        content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) = material.MaterialWidgets.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults)

    @JvmStatic
    fun iconButton(
        onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
        composer: Any?, changed: Int, defaults: Int,
    ) = material.MaterialWidgets.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)
}
