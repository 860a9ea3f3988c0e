package app.pairing

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles a press: starts tracking it in [scope], waits for the release and then
 * releases or cancels the pending press depending on whether the gesture completed.
 */
suspend fun PressGestureScope.pressFlowCollector(
    physicalPosition: Offset,
    scope: CoroutineScope,
    pendingPress: MutableState<PressInteraction.Press?>,
    interactionSource: MutableInteractionSource?,
) {
    // Launched, not awaited, so the press is tracked while this gesture keeps waiting for its
    // release.
    scope.launch {
        PressAtOffsetEffect(pendingPress, physicalPosition, interactionSource)
    }
    // False when the gesture was cancelled, which ends the press with Cancel instead of Release.
    val released = tryAwaitRelease()
    scope.launch {
        pressInteractionJob(pendingPress, released, interactionSource)
    }
}
