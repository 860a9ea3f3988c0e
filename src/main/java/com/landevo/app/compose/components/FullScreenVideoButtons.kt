/*
 * Draws a full-width row of two buttons for a full-screen video: the left one leaves full screen,
 * calls resetVideo on the player with the shared elapsed-seconds state and then closes, while the
 * right one flips the full-screen flag. Both buttons have no content and zero padding, so their
 * look comes from buttonColors.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import timber.log.Timber

class FullScreenVideoButtons(
    private val toggleFullScreen: (Boolean) -> Unit,
    private val isFullScreen: Boolean,
    private val onClose: () -> Unit,
    private val exoPlayer: ExoPlayer,
    private val secondsExpired: MutableIntState
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // SpaceBetween puts the close button at the left edge and the toggle at the right edge,
        // both aligned to the top.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The order matters: the click leaves full screen, then passes secondsExpired to
            // resetVideo, and only then runs onClose.
            Button(
                colors = buttonColors,
                contentPadding = PaddingValues(0.dp),
                onClick = {
                    Timber.i("Close full screen video")
                    toggleFullScreen(false)
                    exoPlayer.resetVideo(secondsExpired)
                    onClose()
                }
            ) {
            }
            // isFullScreen is fixed when the object is built, so the toggle is right only for a
            // fresh instance; one built with false always requests true.
            Button(
                colors = buttonColors,
                contentPadding = PaddingValues(0.dp),
                onClick = {
                    Timber.i("Full screened video")
                    toggleFullScreen(!isFullScreen)
                }
            ) {
            }
        }
    }


}
