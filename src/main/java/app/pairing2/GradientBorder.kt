/*
 * Builds a three-stop gradient from one color, opaque at both ends and at half alpha in the
 * middle, and applies it to the modifier through a_2.a with a BorderBrush of that gradient, shape
 * and width.
 */
package app.pairing2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.border.BorderBrush
import t0.a_2

class GradientBorder(
    private val color: Long,
    private val shape: I.e_2,
    private val width: Int
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {

        composer.startReplaceableGroup(-993986075)

        // The Long is taken as Color's packed ULong value, not as an ARGB int.
        val gradient = listOf(
            Color(color.toULong()),
            Color(color.toULong()).copy(alpha = 0.5f),
            Color(color.toULong())
        )

        val result = a_2.a(
            modifier,
            BorderBrush(gradient, shape, width)
        )

        composer.endReplaceableGroup()

        return result
    }
}
