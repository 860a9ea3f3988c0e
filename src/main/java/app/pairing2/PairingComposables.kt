package app.pairing2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.markdown.AppColors
import com.landevo.app.R

/** The pairing screens' fixed pieces: the player's restart and play buttons' faces and the device list's loading indicator. */
object PairingComposables {
    /** Face of the player's restart button. */
    val restartButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Refresh, contentDescription = stringResource(R.string.provisioning_restart_title), tint = AppColors.iconTint)
    }

    /** Face of the player's play / pause toggle. */
    val toggleButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.PlayArrow, contentDescription = stringResource(R.string.player_play), tint = AppColors.iconTint)
    }

    /** Shown in place of the device list while a connection attempt runs. */
    @Composable
    fun LoadingIndicator() {
        CircularProgressIndicator(color = AppColors.primary)
    }

    /** PairingListContent's loading row, while more actions load. */
    val loadingItem: @Composable LazyItemScope.() -> Unit = { LoadingIndicator() }

    /** PairingListContent's hint row, under the actions. */
    val hintItem: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.pairing_tip_power_message), color = AppColors.textSecondary)
    }

    /** PairingListContent's footer, always last. */
    val footerItem: @Composable LazyItemScope.() -> Unit = { HorizontalDivider(color = AppColors.divider) }
}

/** PairingListContent's header: the first playable step's title and, when one is targeted, its place among the actions. */
@Composable
fun PairingListHeader(firstPlayable: String?, targetIndex: Int?, actions: List<String>) {
    if (firstPlayable != null) {
        Text(firstPlayable, color = AppColors.textPrimary)
    }
    if (targetIndex != null && actions.isNotEmpty()) {
        Text("${targetIndex + 1} / ${actions.size}", color = AppColors.textSecondary)
    }
}

/** One action row of PairingListContent; a tap reports the action (by its hash, the list's key for it). */
@Composable
fun PairingListItem(action: String, onItemClick: (Int) -> Unit) {
    Box(Modifier.fillMaxWidth().clickable { onItemClick(action.hashCode()) }.padding(vertical = 16.dp)) {
        Text(action, color = AppColors.textPrimary)
    }
}

/** PairingListContent's show-more entry: loads the next actions. */
@Composable
fun ShowMoreButton(provider: () -> Unit) {
    Box(Modifier.fillMaxWidth().clickable { provider() }.padding(vertical = 16.dp)) {
        Text(stringResource(R.string.recipe_details_learn_more), color = AppColors.primary)
    }
}

/** The player buttons' colours: no container, white content. */
val playerButtonColors: ButtonColors
    @Composable get() = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = Color.White)

/** One row per device found nearby, with a divider under it; a tap selects that device. */
fun LazyListScope.pairingDeviceItems(devices: List<Any?>, onDeviceSelected: (Any?) -> Unit) {
    items(devices) { device ->
        Box(
            Modifier
                .fillMaxWidth()
                .clickable { onDeviceSelected(device) }
                .padding(vertical = 16.dp)
        ) {
            Text(device.toString(), color = AppColors.textPrimary)
        }
        HorizontalDivider(color = AppColors.divider)
    }
}
