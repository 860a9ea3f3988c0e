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
    
    // Double-check guard: if already completed, don't trigger again
    if (guardActive.value) return
    
    Timber.g("FinishingUpScreen: Grill connected, starting completion")
    completionStarted.value = true
    
    Timber.g("FinishingUpScreen: Starting 2500ms delay")
    // onComplete runs 2500 ms after completion starts; the guard is set only then, so cancelling
    // the caller during the delay lets completion start again.
    delay(2500)
    guardActive.value = true
    
    Timber.g("FinishingUpScreen: Delay complete, calling onComplete()")
    onComplete()
    
    Timber.g("FinishingUpScreen: onComplete() returned")
}
