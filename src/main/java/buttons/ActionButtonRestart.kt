package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.ui.graphics.Shape
import app.pairing2.ActionButton
import composable.ComposableFunction
import ui.Alignment2

/**
 * Recomposes ActionButton with the arguments of the call that registered it; changed gets bit 0
 * set so the button is composed again.
 */
class ActionButtonRestart(
    private val modifier: Alignment2?,
    private val color: Shape?,
    private val brush: BorderStroke?,
    private val action: () -> Any?,
    private val content: ComposableFunction?,
    private val changed: Int,
    private val pureRestartable: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ActionButton(modifier, color, brush, action, content, composer as m_2, changed or 1, pureRestartable)
    }
}
