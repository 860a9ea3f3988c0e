package app.navigation

import androidx.compose.runtime.m_2
import app.compose.ZendaTraViewModel
import app.util.SharedHelpers

/**
 * The main screen's Compose content: the landing screen (grill status, dashboard and grill overlay)
 * of the main view model.
 */
object ComposeNavHost {
    @JvmStatic
    fun render(viewModel: ZendaTraViewModel, composer: m_2, changed: Int) {
        SharedHelpers.BindGrillStatus(viewModel, composer, changed)
    }
}
