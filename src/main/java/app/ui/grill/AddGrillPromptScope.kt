package app.ui.grill

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import functions.Action

/** Runs AddGrillPrompt again with its arguments and the flags it was given (low bit set). */
class AddGrillPromptScope(
    private val grillCount: Int,
    private val grillLimit: Int,
    private val onAddGrillClick: Action,
    private val content: n0.d_2?,
    private val flags: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        AddGrillPrompt(grillCount, grillLimit, onAddGrillClick, content, composer as m_2, t_2.L(flags or 1))
        return Unit
    }
}
