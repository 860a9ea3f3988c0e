package app.pairing2

import androidx.compose.runtime.O0
import androidx.media3.exoplayer.ExoPlayer

/**
 * The skip buttons of the video player's controls (AnimatedVisibilityContent): kind 0 goes back 10 seconds (not
 * before the start), kind 1 forward 10 seconds. [position] holds the position in whole seconds, as the seek bar does.
 */
class PlayerAction(val player: ExoPlayer, val position: O0, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val target = if (kind == 0) maxOf(0, position.l() - 10) else position.l() + 10
        position.m(target)
        player.seekTo(target * 1000L)
        return Unit
    }
}
