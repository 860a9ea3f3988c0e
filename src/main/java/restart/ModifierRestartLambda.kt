package restart

import androidx.compose.runtime.m_2
import androidx.compose.runtime.updateChangedFlags
import app.ui.content.CategoryList
import app.ui.content.InfoCard
import app.ui.content.PromotionalBannerData
import functions.Callback
import ui.ModifierCompanion

/**
 * Restart lambda of a learn section that takes one value and a modifier: kind 1 recomposes an
 * InfoCard, kind 2 a CategoryList, with the captured arguments and the changed flags marked as
 * forced.
 */
class ModifierRestartLambda(
    private val value: Any?,
    private val modifier: ModifierCompanion?,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            1 -> InfoCard(value as PromotionalBannerData?, modifier, composer as m_2, flags)
            2 -> CategoryList(value as Callback, modifier, composer as m_2, flags)
        }
        return Unit
    }
}
