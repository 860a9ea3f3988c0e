package screen

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import app.grill.ui.GrillPlayerViewModel
import app.grill.ui.grillPlayerScreen
import temperature.TemperatureBackgroundViewModel

/**
 * Restart lambda of a screen composable, by role. Role 5 restarts app.grill.ui's grillPlayerScreen with its
 * view model, temperature background and close callback, and the caller's changed word marked as forced.
 */
class ScreenRestartLambda(
    @JvmField val viewModel: Any?,
    @JvmField val temperatureBackgroundViewModel: Any?,
    @JvmField val onClose: Any?,
    @JvmField val changed: Int,
    @JvmField val role: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        when (role) {
            5 -> grillPlayerScreen(
                viewModel as GrillPlayerViewModel, temperatureBackgroundViewModel as TemperatureBackgroundViewModel,
                onClose as wd.c_2?, composer as m_2, t_2.L(changed or 1)
            )
            else -> throw IllegalStateException("ScreenRestartLambda role $role")
        }
        return Unit
    }
}
