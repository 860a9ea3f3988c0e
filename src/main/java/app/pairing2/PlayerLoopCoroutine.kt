/*
 * Ticks a position counter once per second inside a coroutine while appState is true, treating
 * playerState's value as the end position. The states are shared with the caller, who starts the
 * ticking by setting appState.
 */
package app.pairing2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PlayerLoopCoroutine(
    private val appState: MutableState<Boolean>,
    private val positionState: MutableIntState,
    private val playerState: MutableIntState,
    private val playerStateState: ExoPlayer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Counts up once per second while running; at the end it stops, waits and rewinds the player.
        while (scope.isActive) {
            if (appState.value) {
                positionState.intValue = positionState.intValue + 1
                // With an end of 10, the tenth tick clears appState, then 2 s later the counter
                // and player return to zero with playback paused.
                if (positionState.intValue >= playerState.intValue) {
                    appState.value = false
                    delay(2000L)
                    positionState.intValue = 0
                    playerStateState.seekTo(0L)
                    playerStateState.playWhenReady = false
                }
            }
            delay(1000L)
        }
    }
}
