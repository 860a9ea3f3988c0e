/*
 * Steps playback back ten seconds, stopping at zero. From 7 s the state becomes 0 and the player
 * seeks to 0 ms; from 25 s it seeks to 15000 ms.
 */
package com.landevo.app.compose.components

import androidx.compose.runtime.MutableIntState
import androidx.media3.exoplayer.ExoPlayer
import timber.log.Timber

class RewindAction(
    private val exoPlayer: ExoPlayer,
    private val secondsExpired: MutableIntState
) : () -> Unit {
    override fun invoke() {
        Timber.i("Rewind 10 seconds")
        secondsExpired.intValue = (secondsExpired.intValue - 10).coerceAtLeast(0)
        exoPlayer.seekTo(secondsExpired.intValue * 1000L)
    }
}
