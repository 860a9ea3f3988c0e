package app.dalvetro.ui

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import ui.UiModifier

/** The restart of AddGrillButton: it passes the flags it was made with, bit 0 set, and the defaults mask as it was. */
class AddGrillButtonScope(
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: UiModifier?,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        AddGrillButton(onClick, modifier, composer as m_2, t_2.L(changed or 1), changed1)
        return Unit
    }
}
