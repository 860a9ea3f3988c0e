package com.landevo.app.compose.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The full-screen video's control helpers for its split-out listener and button lambdas, over the
 * states they are given (FullScreenVideo keeps its own local forms).
 */

/** Hides the controls after 5 seconds unless they are already hidden. */
internal fun CoroutineScope.delayedHideControls(hideControls: MutableState<Boolean>) {
    if (!hideControls.value) launch {
        delay(5000)
        hideControls.value = true
    }
}

/** Rewinds to the start and pauses, clearing the elapsed counter. */
internal fun ExoPlayer.resetVideo(secondsExpired: MutableIntState) {
    secondsExpired.intValue = 0
    seekTo(0)
    pause()
}
