/*
 * Ends a tracked press by emitting Release if the gesture completed, or Cancel otherwise, to the
 * optional source. It then clears the pending press, so repeated calls finish it once.
 */
package app.pairing

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

/** Releases or cancels a pending press interaction. */
suspend fun pressInteractionJob(
    pendingPress: MutableState<PressInteraction.Press?>,
    released: Boolean,
    interactionSource: MutableInteractionSource?,
) {
    val current = pendingPress.value ?: return
    val interaction = if (released) PressInteraction.Release(current) else PressInteraction.Cancel(current)
    interactionSource?.emit(interaction)
    pendingPress.value = null
}
