package screens

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import app.dalvetro.ui.GrillList
import app.ui.grill.GrillViewModel
import ui.EmptyModifier

/**
 * Restarts of the grill-list screen's composables by role (6, the only one: GrillList); it passes the flags it was
 * made with, bit 0 set.
 */
class GrillListScope(
    @JvmField val changed: Int,
    @JvmField val role: Int,
    @JvmField val grillViewModels: List<GrillViewModel>,
    @JvmField val modifier: EmptyModifier?,
    @JvmField val onGrillClick: (GrillViewModel) -> Unit,
    @JvmField val onAddGrill: () -> Unit,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        GrillList(grillViewModels, modifier, onGrillClick, onAddGrill, composer as m_2, t_2.L(changed or 1))
        return Unit
    }
}
