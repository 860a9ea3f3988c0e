/*
 * Places the video player view and two control overlays in a ConstraintLayout, tying each child to
 * a reference made here. Where the overlays sit follows from the player view's reference. Both
 * overlays read the same secondsExpired state, so the time row and the controls show the same
 * position.
 */
package app.pairing2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.media3.exoplayer.ExoPlayer
import com.landevo.app.compose.components.ConstrainToPlayView
import com.landevo.app.compose.components.FillParentConstraints
import com.landevo.app.compose.components.FullScreenVideoOverlay
import com.landevo.app.compose.components.FullScreenVideoTimeAnchor
import com.landevo.app.compose.components.PlayerViewConstraints
import com.landevo.app.compose.components.PlayerViewFactory
import com.landevo.app.compose.components.TimeControlsContent

/**
 * The content of the video's ConstraintLayout, laid out as the full-screen video's: the player view below the top
 * margin (16:9, or filling the parent in full screen), and while showControls holds the rewind / play-pause row over
 * it and the time row by it.
 */
@Composable
fun ConstraintLayoutScope.PairingPlayerLayout(
    isFullScreen: Boolean,
    playerMarginTop: Float,
    context: Context,
    player: ExoPlayer,
    showControls: Boolean,
    secondsExpired: MutableIntState,
    isVideoPlaying: MutableState<Boolean>,
    totalSeconds: MutableIntState,
) {
    // Each reference ties one child to its constraints: the time row uses progressIndicator and
    // the controls use overlayRow.
    val (playerView, progressIndicator, overlayRow) = createRefs()
    val playerModifier = if (isFullScreen) {
        Modifier.padding(top = playerMarginTop.dp).constrainAs(playerView, FillParentConstraints).fillMaxSize()
    } else {
        // 1.7777778 is 16/9, so a view 360 dp wide is 202.5 dp tall.
        Modifier.padding(top = playerMarginTop.dp).aspectRatio(1.7777778f).constrainAs(playerView, PlayerViewConstraints)
    }
    AndroidView(PlayerViewFactory(context, player), playerModifier)
    // Remembered on playerView, so the anchor object is rebuilt only when that reference changes.
    val controlsModifier = Modifier.constrainAs(overlayRow, remember(playerView) { ConstrainToPlayView(playerView) })
        .padding(top = playerMarginTop.dp)
    // The controls and the time row both follow showControls, so they appear and disappear
    // together.
    AnimatedVisibility(visible = showControls, controlsModifier, fadeIn(), fadeOut(),
        content = FullScreenVideoOverlay(player, secondsExpired, isVideoPlaying))
    // This anchor is remembered on isFullScreen as well, so switching full screen gives the time
    // row a new anchor.
    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp)
        .constrainAs(progressIndicator, remember(isFullScreen, playerView) { FullScreenVideoTimeAnchor(isFullScreen, playerView) })
    AnimatedVisibility(visible = showControls, rowModifier,
        content = TimeControlsContent(secondsExpired, totalSeconds, player))
}
