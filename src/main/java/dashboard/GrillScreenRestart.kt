package dashboard

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import app.compose.ZendaTraViewModel
import app.util.SharedHelpers

/**
 * Restart lambdas of the grill screens, picked by kind; kind 0 restarts the grill status screen of
 * the view model, the changed flags marked as forced.
 */
class GrillScreenRestart(
    @JvmField val viewModel: ZendaTraViewModel,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        SharedHelpers.BindGrillStatus(viewModel, composer as m_2, t_2.L(changed or 1))
        return Unit
    }
}
