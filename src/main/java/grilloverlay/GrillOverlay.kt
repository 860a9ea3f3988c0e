package grilloverlay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.m_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ZendaTraViewModel
import app.grill.cache.GrillCache
import app.grill.ui.GrillPlayerViewModel
import com.landevo.app.grill.player.GrillPlayerUiState

/**
 * The grill players over the main screen's content: one row per active grill (title and grill
 * temperature), at the bottom, offset dp above it (the bottom bar's height, written by
 * DashboardBody). A tap opens that grill's controls, as the grill list does. Nothing shows while
 * no grill is active.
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
        if (count <= 0) return
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Column(Modifier.padding(bottom = (offset + 4f).dp)) {
                for (player in viewModel.eventCallbacks.players.take(count)) {
                    Player(viewModel, player)
                }
            }
        }
    }

    @Composable
    private fun Player(viewModel: ZendaTraViewModel, player: GrillPlayerViewModel) {
        val state = player.uiState.collectAsState().value as GrillPlayerUiState
        val temperature = if (state.hideTemp) "" else " ${state.grillTemp.temp}°"
        Text(
            state.title + temperature,
            Modifier.padding(horizontal = 16.dp, vertical = 4.dp).clickable {
                GrillCache.selectGrill(player.grill.thing.uuid)
                viewModel.webViewToggler.setUiVisibility(true)
            },
        )
    }
}
