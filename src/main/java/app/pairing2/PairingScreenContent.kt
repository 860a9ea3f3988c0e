/*
 * Draws one of two pairing UIs, picked by the private mode that each public constructor sets: mode
 * 0 is a row of restart and toggle buttons for the player, and any other mode is the device list
 * screen. The shared fields are untyped slots whose meaning depends on mode, and invoke casts them
 * back to the types its constructor stored, so the private constructor has to be reached only
 * through the two public ones. isConnecting sets the toggle's next value in mode 0 and the
 * spinner, dimmed icon and blocked refresh in the device list.
 */
package app.pairing2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import app.components.PrimaryButton
import app.markdown.AppColors
import app.markdown.AppDimens
import app.theme.AppText
import com.landevo.app.R

/**
 * stateOrDevices holds the position state in mode 0 and the device list otherwise, playerOrRefresh
 * holds the ExoPlayer or the refresh callback, and onSelect holds the toggle or the
 * device-selection callback.
 */
class PairingScreenContent private constructor(
    private val mode: Int,
    private val isConnecting: Boolean,
    private val stateOrDevices: Any?,
    private val playerOrRefresh: Any?,
    private val onAction: () -> Unit,
    private val onSelect: Function1<*, Unit>,
) {
    // Player buttons shown inside AnimatedVisibility.
    constructor(
        positionState: MutableIntState,
        player: ExoPlayer,
        onRestart: () -> Unit,
        onToggle: (Boolean) -> Unit,
        isConnecting: Boolean,
    ) : this(0, isConnecting, positionState, player, onRestart, onToggle)

    // Device list content of the pairing base screen.
    constructor(
        isConnecting: Boolean,
        devices: List<Any?>,
        onDeviceSelected: (Any?) -> Unit,
        onContinue: () -> Unit,
        onRefresh: () -> Unit,
    ) : this(1, isConnecting, devices, onRefresh, onContinue, onDeviceSelected)

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                val positionState = stateOrDevices as MutableIntState
                val player = playerOrRefresh as ExoPlayer
                @Suppress("UNCHECKED_CAST")
                val onToggle = onSelect as (Boolean) -> Unit
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Restart calls onAction first, then seeks the player to 0 and zeroes the
                    // position counter, so both the player and the shown position go back to the
                    // start together.
                    Button(
                        onClick = {
                            onAction()
                            player.seekTo(0L)
                            positionState.intValue = 0
                        },
                        colors = playerButtonColors,
                        contentPadding = PaddingValues(0.dp),
                        content = PairingComposables.restartButtonContent,
                    )
                    // The toggle passes the inverse of isConnecting, so a true flag requests false
                    // and a false flag requests true.
                    Button(
                        onClick = { onToggle(!isConnecting) },
                        colors = playerButtonColors,
                        contentPadding = PaddingValues(0.dp),
                        content = PairingComposables.toggleButtonContent,
                    )
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val devices = stateOrDevices as List<Any?>
                @Suppress("UNCHECKED_CAST")
                val onRefresh = playerOrRefresh as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onDeviceSelected = onSelect as (Any?) -> Unit
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = AppDimens.screenPadding)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        AppText(
                            stringResource(R.string.pairing_connecting_heading),
                            Modifier.padding(bottom = 8.dp),
                            AppColors.textPrimary,
                        )
                        // The icon stays clickable while connecting, but the tap is ignored then,
                        // so a refresh cannot start during a connection attempt.
                        Icon(
                            painter = painterResource(R.drawable.pairing_connecting_image),
                            contentDescription = stringResource(R.string.pairing_connecting_image_description),
                            modifier = Modifier
                                .size(24.dp)
                                .clickable { if (!isConnecting) onRefresh() }
                                .padding(bottom = 8.dp),
                            // Dimmed while a connection attempt is running
                            tint = if (isConnecting) AppColors.iconTint.copy(alpha = 0.5f) else AppColors.iconTint,
                        )
                    }
                    HorizontalDivider(color = AppColors.divider)
                    // While connecting, the spinner takes the list's weighted space, so the
                    // continue button stays in the same place at the bottom in both states.
                    if (isConnecting) {
                        Box(
                            Modifier
                                .weight(1f)
                                .fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            PairingComposables.LoadingIndicator()
                        }
                    } else {
                        // weight(1f) lets the list fill the space left between the header row and
                        // the button and scroll within it.
                        LazyColumn(Modifier.weight(1f)) {
                            pairingDeviceItems(devices, onDeviceSelected)
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    // Continue reuses onAction, which holds the callback the device-list
                    // constructor received as onContinue.
                    PrimaryButton(stringResource(R.string.pairing_continue_button), onClick = onAction)
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }
}
