package pairing.finishing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun finishingUpCompletion(
    connected: Boolean,
    onComplete: () -> Unit,
    guardActive: MutableState<Boolean>,
    completionStarted: MutableState<Boolean>
) {
    if (!connected) return
    
    // Double-check guard: if already started, don't trigger again
    if (guardActive.value) return
    
    // Set guard immediately
    guardActive.value = true
    
    Timber.g("FinishingUpScreen: Grill connected, starting completion (guard active)")
    completionStarted.value = true
    
    Timber.g("FinishingUpScreen: Starting 2500ms delay")
    // onComplete runs 2500 ms after the guard is set; cancelling the caller during the delay skips
    // it while the guard stays set.
    delay(2500)
    
    Timber.g("FinishingUpScreen: Delay complete, calling onComplete()")
    onComplete()
    
    Timber.g("FinishingUpScreen: onComplete() returned")
}
