/*
 * Draws one page of the grill pager. The pager calls invoke with a page index and a composer.
 * invoke picks that page's GrillPlayerViewModel, builds a modifier and layout node, and calls
 * grillPlayerScreen with the shared TemperatureBackgroundViewModel and a CloseCallback. The
 * CloseCallback is made from the coordinator and onClose, which every page shares.
 */
package app.grill.ui

import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import callbacks.CloseCallback
import app.actions.ActionHolder as ScreenCoordinator
import t0.o_2
import t0.r_2
import temperature.TemperatureBackgroundViewModel
import wd.g_2

/** Content of one pager page: shows the grill player of the view model at that page. */
class GrillPlayerPagerContent(
    @JvmField val viewModels: ArrayList<GrillPlayerViewModel>,
    @JvmField val pageCount: Int,
    @JvmField val temperatureBackgroundViewModel: TemperatureBackgroundViewModel,
    @JvmField val coordinator: ScreenCoordinator,
    @JvmField val onClose: wd.c_2?
) : g_2 {

    /**
     * Only o2 (the page index, cast to Int) and o3 (the composer) are used. o1 and o4 are ignored,
     * and the return value is always app.runtime2.A_2.a.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val page = o2 as Int
        val composer = o3 as m_2
        // viewModels is indexed directly, so each page index must be below viewModels.size. A
        // pageCount larger than the list makes this throw IndexOutOfBoundsException.
        val viewModel = viewModels[page]
        // Only the first page gets a leading inset, and only when there is more than one page
        val modifier: r_2 = androidx.compose.foundation.layout.b_2.F(
            o_2.b, if (page == 0 && pageCount > 1) 16f else 0f, 0.0f, 0.0f, 0.0f, 14
        )
        val measurePolicy = n_2.d(t0.c_2.a, false)
        val composerImpl = composer as androidx.compose.runtime.r_2
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap: j0_2 = composerImpl.l()
        val materializedModifier: r_2 = t0.a_2.c(composer, modifier)
        val factory = S0.g_2.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.p0()
        }
        t_2.I(composer, measurePolicy, S0.g_2.f)
        t_2.I(composer, localMap, S0.g_2.e)
        t_2.w(composer, compositeKeyHash, S0.g_2.g)
        t_2.E(composer, S0.g_2.h)
        t_2.I(composer, materializedModifier, S0.g_2.d)
        val currentCoordinator = coordinator
        val coordinatorChanged = composerImpl.f(currentCoordinator)
        val currentOnClose = onClose
        val callbackChanged = coordinatorChanged or composerImpl.f(currentOnClose)
        var closeCallback = composerImpl.P()
        // A new CloseCallback replaces the stored one when either f check is true or P returned
        // l.a. Otherwise the instance from P is reused.
        if (callbackChanged || closeCallback == androidx.compose.runtime.l.a) {
            closeCallback = CloseCallback(currentCoordinator, currentOnClose, 1)
            composerImpl.m0(closeCallback)
        }
        // Passing 0 as changed makes grillPlayerScreen run its own checks on all three arguments.
        grillPlayerScreen(viewModel, temperatureBackgroundViewModel, closeCallback as wd.c_2, composer, 0)
        composerImpl.p(true)
        return app.runtime2.A_2.a
    }
}
