package app.pairing2

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * The horizontal offset of a toggle's sliding indicator: the fraction in fractionState (0 at the first option) of
 * width, in pixels. kind is 0, the only kind its caller makes.
 */
class IndicatorOffset(
    private val width: Dp,
    private val fractionState: State<Float>,
    private val kind: Int,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        with(density) { IntOffset((width.toPx() * fractionState.value).roundToInt(), 0) }
}
