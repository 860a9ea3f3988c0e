package app.pairing2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.media3.exoplayer.ExoPlayer
import com.landevo.app.compose.components.ConstrainToPlayView
import com.landevo.app.compose.components.FullScreenVideoOverlay
import com.landevo.app.compose.components.FullScreenVideoTimeAnchor
import com.landevo.app.compose.components.PlayerViewConstraints
import com.landevo.app.compose.components.PlayerViewFactory
import com.landevo.app.compose.components.TimeControlsContent

/**
 * The pairing video inside its ConstraintLayout, as the full-screen video lays it out: the player view at 16:9 and,
 * while showControls holds, the rewind and play / pause row over it and the time row under it, both at
 * controlsAlpha. With autoPlay the player starts as soon as it is ready.
 */
@Composable
fun ConstraintLayoutScope.PairingPlayerLayout(
    showControls: Boolean,
    controlsAlpha: Float,
    context: Context,
    player: ExoPlayer,
    autoPlay: Boolean,
    positionState: MutableIntState,
    visibleState: MutableState<Boolean>,
    durationState: MutableIntState,
) {
    val (playerView, overlayRow, timeRow) = createRefs()
    LaunchedEffect(player, autoPlay) {
        if (autoPlay) player.playWhenReady = true
    }
    AndroidView(PlayerViewFactory(context, player), Modifier.aspectRatio(1.7777778f).constrainAs(playerView, PlayerViewConstraints))
    val overlayModifier = Modifier.constrainAs(overlayRow, remember(playerView) { ConstrainToPlayView(playerView) }).alpha(controlsAlpha)
    AnimatedVisibility(visible = showControls, overlayModifier, fadeIn(), fadeOut(),
        content = FullScreenVideoOverlay(player, positionState, visibleState))
    val timeModifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp)
        .constrainAs(timeRow, remember(playerView) { FullScreenVideoTimeAnchor(false, playerView) }).alpha(controlsAlpha)
    AnimatedVisibility(visible = showControls, timeModifier,
        content = TimeControlsContent(positionState, durationState, player))
}
