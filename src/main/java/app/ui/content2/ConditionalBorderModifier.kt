/*
 * Builds a Modifier transformation that adds a rounded background to the incoming modifier, with
 * the corner radius taken from cornerRadius in dp.
 */
package app.ui.content2

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.markdown.AppColors

/** Rounded background that uses the highlight colour only when [selected] and [enabled]. */
class ConditionalBorderModifier(
    private val selected: Boolean,
    private val enabled: Boolean,
    private val color: Color,
    private val cornerRadius: Float,
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(conditional: Modifier, composer: Composer, changed: Int): Modifier =
        with(composer) {
            // The call sits in a replaceable group keyed by this constant; start and end must stay
            // paired around it.
            startReplaceableGroup(1073708818)
            // The highlight colour is used only when both flags are true; selected but disabled
            // falls back to color.
            val result = conditional.background(
                color = if (selected && enabled) AppColors.highlight else color,
                shape = RoundedCornerShape(cornerRadius.dp),
            )
            endReplaceableGroup()
            result
        }
}
