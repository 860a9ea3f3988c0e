package pairing.finishing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Resets flag after 750ms delay
 */
internal suspend fun resetFlagDelay(flag: MutableState<Boolean>) {
    // If the caller is cancelled during the delay, the flag keeps its current value.
    delay(750)
    flag.value = false
}
