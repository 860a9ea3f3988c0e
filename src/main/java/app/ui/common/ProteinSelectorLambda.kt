package app.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2

/** The restart of ProteinSelector: it passes the flags it was made with, bit 0 set. */
class ProteinSelectorLambda(
    @JvmField val selection: Int,
    @JvmField val changed: Int,
    @JvmField val proteins: List<*>?,
    @JvmField val onAction: (() -> Unit)?,
    @JvmField val onSelect: (() -> Unit)?,
    @JvmField val onProteinSelected: Function1<*, Unit>,
    @JvmField val singleSelection: Boolean,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        ProteinSelector(selection, t_2.L(changed or 1), composer as Composer, proteins, onAction, onSelect, onProteinSelected, singleSelection)
        return Unit
    }
}
