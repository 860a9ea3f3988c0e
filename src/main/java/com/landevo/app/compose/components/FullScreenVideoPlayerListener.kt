/*
 * Keeps Compose state in step with an ExoPlayer. Each play or pause change marks the video as
 * loaded and copies the position in whole seconds. It fills the total duration once and restarts
 * delayedHideControls on the given scope.
 */
package com.landevo.app.compose.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

class FullScreenVideoPlayerListener(
    private val exoPlayer: ExoPlayer,
    private val isVideoLoaded: MutableState<Boolean>,
    private val secondsExpired: MutableIntState,
    private val totalSeconds: MutableIntState,
    private val isVideoPlaying: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val hideControls: MutableState<Boolean>
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        isVideoLoaded.value = true
        // Integer division truncates, so 12999 ms becomes 12 seconds.
        secondsExpired.intValue = exoPlayer.currentPosition.toInt() / 1000
        // A totalSeconds of 0 means not yet set, so the duration is read on the first start of
        // play; for example, 95500 ms gives 95. This listener never sets isVideoPlaying to false.
        if (isPlaying && totalSeconds.intValue == 0) {
            totalSeconds.intValue = exoPlayer.duration.toInt() / 1000
            isVideoPlaying.value = true
        }
        scope.delayedHideControls(hideControls)
    }
}
