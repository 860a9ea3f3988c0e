package ui

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import app.grill.ui.GrillPlayerViewModel
import app.grill.ui.grillPlayerPager
import temperature.TemperatureBackgroundViewModel

/**
 * Restarts app.grill.ui's grillPlayerPager with the values of its last composition and the caller's changed
 * word, marked as forced.
 */
class PagerRestartLambda(
    @JvmField val grillPlayerViewModels: ArrayList<GrillPlayerViewModel>,
    @JvmField val temperatureBackgroundViewModel: TemperatureBackgroundViewModel,
    @JvmField val pageCount: Int,
    @JvmField val modifier: t0.r_2?,
    @JvmField val onClose: wd.c_2?,
    @JvmField val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        grillPlayerPager(
            grillPlayerViewModels, temperatureBackgroundViewModel, pageCount, modifier, onClose, composer as m_2,
            t_2.L(changed or 1)
        )
        return Unit
    }
}
