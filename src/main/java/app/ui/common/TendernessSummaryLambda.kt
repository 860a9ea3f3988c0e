package app.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2

/** The restart of TendernessSummary: it passes the flags it was made with, bit 0 set. */
class TendernessSummaryLambda(
    @JvmField val tenderLevel: String,
    @JvmField val temperatureRange: String,
    @JvmField val modifier: t0.r_2?,
    @JvmField val selected: Boolean,
    @JvmField val showIcon: Boolean,
    @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        TendernessSummary(tenderLevel, temperatureRange, modifier, selected, showIcon, composer as Composer, t_2.L(changed or 1))
        return Unit
    }
}
