/*
 * Renders a full-size black overlay around the player, stacking playback controls, a loading view
 * and the player content inside one clickable Box. compact picks the smaller top padding and skips
 * the status bar insets. playing shows the controls built by PairingScreenContent. controlsVisible
 * fades between fullScreenVideoLoadingContent and PairingPlayerContent, so exactly one of those
 * two is visible at rest. A tap that no child consumes goes to a ToggleControlsAction built from
 * visibleState and dismissAction.
 */
package app.pairing2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import com.landevo.app.compose.components.ToggleControlsAction
import com.landevo.app.compose.components.fullScreenVideoLoadingContent
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the states shared with the composables it builds. Most of them are only passed on;
 * controlsVisible is the exception, and its value is read during composition, so changes to it
 * recompose this overlay.
 */
class PlayerOverlayAnimation(
    val dismissAction: CoroutineScope,
    val compact: Boolean,
    val visibleState: MutableState<Boolean>,
    val playing: Boolean,
    val positionState: MutableIntState,
    val player: ExoPlayer,
    val onTap: () -> Unit,
    val onSeek: (Boolean) -> Unit,
    val controlsVisible: MutableState<Boolean>,
    val bottomPadding: Float,
    val context: Context,
    val durationState: MutableState<Boolean>,
    val progressState: MutableIntState,
) {
    /**
     * Takes an AnimatedVisibilityScope, so it runs as the content of an AnimatedVisibility block.
     * Box children are drawn in order, so PairingPlayerContent lies on top.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val background = Modifier.fillMaxSize().background(Color.Black)
        // Only the full-size overlay keeps clear of the system bars
        val overlayModifier = if (compact) {
            background
        } else {
            background.windowInsetsPadding(WindowInsets.statusBars)
        }
        // Kept across recompositions and rebuilt only when dismissAction changes.
        val onOverlayClick = remember(dismissAction) { ToggleControlsAction(visibleState, dismissAction) }
        Box(modifier = overlayModifier.clickable(onClick = onOverlayClick)) {
            // The 8dp horizontal and 12dp vertical padding apply in both modes. The top padding
            // added below stacks on the 12dp, giving 20dp at the top when compact and 60dp
            // otherwise.
            val paddedModifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp)
            val controlsModifier = if (compact) {
                paddedModifier.padding(top = 8.dp)
            } else {
                paddedModifier.padding(top = 48.dp)
            }

            // Uses AnimatedVisibility's default enter and exit transitions. A new
            // PairingScreenContent is built on every recomposition and invoked at once.
            AnimatedVisibility(visible = playing, modifier = controlsModifier) {
                PairingScreenContent(positionState, player, onTap, onSeek, compact)()
            }
            AnimatedVisibility(
                visible = !controlsVisible.value,
                enter = fadeIn(),
                exit = fadeOut(),
                content = { fullScreenVideoLoadingContent() },
            )
            AnimatedVisibility(
                visible = controlsVisible.value,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Built and invoked in place like the controls above. It takes the same player and
                // position state, plus the duration and progress states.
                PairingPlayerContent(
                    compact,
                    bottomPadding,
                    context,
                    player,
                    playing,
                    positionState,
                    durationState,
                    progressState,
                )()
            }
        }
    }
}
