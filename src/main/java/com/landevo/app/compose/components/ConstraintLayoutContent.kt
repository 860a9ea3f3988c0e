/*
 * Lays out a video player in a ConstraintLayout scope and records the resulting constraint sets.
 * Each invoke resets the scope, creates three references, and ties each one to a constraint block
 * through a modifier. It then places the AndroidView player, an overlay and a time row, and the
 * last two are shown and hidden together by showControls. The ExoPlayer and the secondsExpired,
 * isVideoPlaying and totalSeconds states are passed to those children, so they share playback
 * position and status. After composition a SideEffect runs ConstraintSetSaver, which stores the
 * scope's container into start and end or sends it through the channel.
 */
package com.landevo.app.compose.components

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
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.channels.Channel

internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val playerMarginTop: Float,
    private val isFullScreen: Boolean,
    private val showControls: Boolean,
    private val context: Context,
    private val exoPlayer: ExoPlayer,
    private val secondsExpired: MutableIntState,
    private val isVideoPlaying: MutableState<Boolean>,
    private val totalSeconds: MutableIntState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is replaced by Content; any value already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // reset comes before createRefs so each pass builds its references and constraints anew
        // rather than adding to those of the previous pass.
        scope.reset()
        val (playerViewRef, playerTimeRef, playerControlsRef) = scope.createRefs()

        // The aspect ratio makes height equal width divided by 1.7777778, so a 360dp-wide player
        // is about 202.5dp tall.
        val playerViewNonFullScreenModifier = with(scope) {
            Modifier
                .padding(top = playerMarginTop.dp)
                .aspectRatio(1.7777778F)
                .constrainAs(
                    ref = playerViewRef,
                    constrainBlock = PlayerViewConstraints
                )
        }

        // Full screen drops the aspect ratio and fills the available size; only one of the two
        // modifiers reaches the player.
        val playerViewModifier = if (isFullScreen) {
            with(scope) {
                Modifier
                    .padding(top = playerMarginTop.dp)
                    .constrainAs(
                        ref = playerViewRef,
                        constrainBlock = FillParentConstraints
                    )
                    .fillMaxSize()
            }
        } else {
            playerViewNonFullScreenModifier
        }

        val controlsModifier = with(scope) {
            Modifier
                .constrainAs(
                    ref = playerControlsRef,
                    constrainBlock = remember(playerViewRef) {
                        // Keyed on playerViewRef, the same block instance is reused across passes
                        // while the reference is unchanged.
                        ConstrainToPlayView(playView = playerViewRef)
                    }
                )
                .padding(top = playerMarginTop.dp)
        }

        val constrainedTimeModifier = with(scope) {
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .constrainAs(
                    ref = playerTimeRef,
                    constrainBlock = remember(isFullScreen, playerViewRef) {
                        // isFullScreen is also a key, so toggling it builds a new block.
                        FullScreenVideoTimeAnchor(
                            isFullScreen = isFullScreen,
                            anchor = playerViewRef
                        )
                    }
                )
        }
        AndroidView(
            factory = PlayerViewFactory(
                context = context,
                exoPlayer = exoPlayer
            ),
            modifier = playerViewModifier,
        )
        // Uses explicit fades, while the time row below takes AnimatedVisibility's default
        // transitions; both follow showControls.
        AnimatedVisibility(
            modifier = controlsModifier,
            visible = showControls,
            enter = fadeIn(),
            exit = fadeOut(),
            content = FullScreenVideoOverlay(
                exoPlayer = exoPlayer,
                secondsExpired = secondsExpired,
                isVideoPlaying = isVideoPlaying
            )
        )
        AnimatedVisibility(
            modifier = constrainedTimeModifier,
            visible = showControls,
            content = TimeControlsContent(
                secondsExpired = secondsExpired,
                totalSeconds = totalSeconds,
                exoPlayer = exoPlayer
            )
        )

        // The saver is remembered on scope and channel only, so start or end states passed in
        // later are not seen until one of those keys changes.
        SideEffect(
            remember(scope, channel) {
                ConstraintSetSaver(
                    scope = scope,
                    start = start,
                    end = end,
                    channel = channel
                )
            }
        )
    }
}
