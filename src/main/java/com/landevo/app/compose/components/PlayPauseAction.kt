/*
 * Pauses or plays the player depending on isVideoPlaying and then flips that flag. The flag and
 * the player stay in step only if nothing else changes either one.
 */
package com.landevo.app.compose.components

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import timber.log.Timber

class PlayPauseAction(
    private val exoPlayer: ExoPlayer,
    private val isVideoPlaying: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        Timber.i("Play/Pause video")
        if (isVideoPlaying.value) exoPlayer.pause() else exoPlayer.play()
        isVideoPlaying.value = !isVideoPlaying.value
    }
}
