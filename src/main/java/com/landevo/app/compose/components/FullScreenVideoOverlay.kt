/*
 * Defines the centred button row that sits over the full-screen player. The class is itself a
 * composable function of AnimatedVisibilityScope, so callers invoke an instance. Each button gets
 * its click handler from a separate action object, built with the player and the shared state that
 * action changes.
 */
package com.landevo.app.compose.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer

/**
 * Rewind and play / pause buttons over the player; both write back to the shared states.
 */
internal class FullScreenVideoOverlay(
    private val exoPlayer: ExoPlayer,
    private val secondsExpired: MutableIntState,
    private val isVideoPlaying: MutableState<Boolean>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibility: AnimatedVisibilityScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The rewind button has empty content, so with zero padding nothing is drawn inside it
            // beyond what buttonColors gives.
            Button(colors = buttonColors, contentPadding = PaddingValues(0.dp), onClick = RewindAction(exoPlayer, secondsExpired)) {}
            // PlayPauseAction and PlayPauseIcon get the same isVideoPlaying state object that was
            // passed into this class.
            Button(colors = buttonColors, contentPadding = PaddingValues(0.dp), onClick = PlayPauseAction(exoPlayer, isVideoPlaying)) {
                with(PlayPauseIcon(isVideoPlaying)) { Content() }
            }
        }
    }
}
