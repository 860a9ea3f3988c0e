package app.pairing2

import androidx.compose.runtime.MutableIntState

/**
 * Helpers of the full-screen video screen: the entry index it shows lives in an int state.
 */
object FullScreenVideoUtils {
    /** Points the screen at entry index. */
    @JvmStatic
    fun resetIndex(indexState: MutableIntState, index: Int) {
        indexState.intValue = index
    }

    /** Whether the video is playing, as held in its state (a null value fails unboxing). */
    @JvmStatic
    fun booleanValue(playingState: androidx.compose.runtime.State<*>): Boolean = playingState.value as Boolean

    /** Stores the playback position, in seconds, in its int state. */
    @JvmStatic
    fun setCurrentPosition(positionState: MutableIntState, seconds: Int) {
        positionState.intValue = seconds
    }
}
