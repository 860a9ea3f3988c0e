package app.navigation

import androidx.compose.runtime.m_2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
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

    /** Shows a sheet with the given fragment manager. */
    @JvmStatic
    fun show(manager: FragmentManager, sheet: DialogFragment) = sheet.show(manager, null)
}
