package grilloverlay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.m_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ZendaTraViewModel
import app.grill.ui.grillPlayerPager
import app.landing.ActionHandler
import temperature.TemperatureBackgroundViewModel

/**
 * The grill players over the main screen's content: the grill player pager (one card per active grill) at the
 * bottom, offset dp above it (the bottom bar's height, written by DashboardBody). A tap selects that grill and
 * shows its dashboard (ActionHandler kind 1). Nothing shows while no grill is active.
 */
object GrillOverlay {
    @JvmStatic
    fun show(viewModel: ZendaTraViewModel, offset: Float, count: Int, composer: m_2, changed: Int) {
        val overlay: @Composable () -> Unit = { Players(viewModel, offset, count) }
        @Suppress("UNCHECKED_CAST")
        (overlay as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Players(viewModel: ZendaTraViewModel, offset: Float, count: Int) {
        // A copy: the pages index the players this composition saw, while the count state may lag the view model's list.
        val players = ArrayList(viewModel.eventCallbacks.players)
        if (count <= 0 || players.isEmpty()) return
        val onClose = remember(viewModel) { ActionHandler(viewModel, 1) }
        val background = remember { TemperatureBackgroundViewModel() }
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            grillPlayerPager(
                players, background, players.size,
                Modifier.padding(bottom = (offset + 4f).dp), onClose, currentComposer as m_2, 0
            )
        }
    }
}
