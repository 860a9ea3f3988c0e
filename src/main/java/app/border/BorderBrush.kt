package app.border

import androidx.compose.foundation.border
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The gradient border GradientBorder adds: a border [width] dp wide in a linear gradient of [colors], in [shape].
 */
class BorderBrush(
    private val colors: List<Color>,
    private val shape: I.e_2,
    private val width: Int
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.border(width.dp, Brush.linearGradient(colors), shape)
}
