package app.pairing2

import androidx.compose.runtime.O0

/**
 * The video seek bar's track (AnimatedVisibilityContent): the played part up to [position] of [duration], both in
 * whole seconds; the renderer draws nothing, so the track adds no node. Invoked as the slider's track in compiled form
 * (slider state, composer, changed).
 */
class ContentScope(val position: O0, val duration: O0) : (Any?, Any?, Any?) -> Any? {
    /** The played fraction of the video, 0 when the duration is not known yet. */
    val playedFraction: Float get() = if (duration.l() > 0) position.l().toFloat() / duration.l() else 0f

    override fun invoke(state: Any?, composer: Any?, changed: Any?): Any? = Unit
}
