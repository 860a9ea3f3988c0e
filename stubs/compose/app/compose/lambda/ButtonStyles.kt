// Stand-in for Jetpack Compose material3's button defaults under the names package app.compose.lambda gives them (a
// plain renderer): ButtonStyles.borderWidth the outline's width in dp, border the outline (BorderStroke) in a colour,
// colors the container and content colours (ButtonColorSet); Buttons.outlined OutlinedButton in compiled form
// (onClick, content, modifier, enabled, shape, colors, elevation, border, then the composer, changed flags and defaults),
// shown as MaterialWidgets' outlined button.
package app.compose.lambda

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.Dp

class ButtonColorSet(@JvmField val containerColor: Long, @JvmField val contentColor: Long)

object ButtonStyles {
    @JvmField val borderWidth: Float = 1f

    @JvmStatic fun border(color: Long, composer: Any?, changed: Int): BorderStroke = BorderStroke(Dp(borderWidth), A0.s_2(color))

    @JvmStatic fun colors(containerColor: Long, contentColor: Long, composer: Any?): ButtonColorSet = ButtonColorSet(containerColor, contentColor)
}

object Buttons {
    @JvmStatic
    fun outlined(
        onClick: Any?, content: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        composer: Any?, changed: Int, defaults: Int,
    ) = material.MaterialWidgets.outlinedButton(
        onClick, modifier, enabled || (defaults and 8) != 0, shape, colors, border, null, content, composer, changed, 0,
    )
}
