/*
 * Holds player settings and shared state and, when invoked as a composable, places
 * PairingPlayerLayout inside a ConstraintLayout, passing every field through unchanged. The
 * position, visibility and duration states are the caller's own objects, so any writes through
 * them are seen wherever else they are read.
 */
package app.pairing2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer

class PairingPlayerContent(
    private val showControls: Boolean,
    private val controlsAlpha: Float,
    private val context: Context,
    private val player: ExoPlayer,
    private val autoPlay: Boolean,
    private val positionState: MutableIntState,
    private val visibleState: MutableState<Boolean>,
    private val durationState: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        ConstraintLayout(Modifier) {
            PairingPlayerLayout(
                showControls,
                controlsAlpha,
                context,
                player,
                autoPlay,
                positionState,
                visibleState,
                durationState,
            )
        }
    }
}
