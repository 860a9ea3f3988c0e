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

/** resetFlagDelay as the effect block a composable launches with its flag (a mutableStateOf state). */
class ResetFlagDelayCoroutine(
    private val flag: androidx.compose.runtime.Z<Boolean>,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = resetFlagDelay(flag as MutableState<Boolean>)
}
