package screens

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import app.dalvetro.ui.NoDalvetroContent
import ui.EmptyModifier

/**
 * Restarts of the no-grills content by role (1, the only one: NoDalvetroContent); it passes the flags it was made
 * with, bit 0 set.
 */
class NoGrillsContentScope(
    @JvmField val onAddGrill: () -> Unit,
    @JvmField val modifier: EmptyModifier?,
    @JvmField val changed: Int,
    @JvmField val role: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        NoDalvetroContent(onAddGrill, modifier, composer as m_2, t_2.L(changed or 1))
        return Unit
    }
}
