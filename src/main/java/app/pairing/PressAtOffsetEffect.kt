package app.pairing

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/** Starts a press at [pressPosition]: emits it and keeps it pending until released or cancelled. */
suspend fun PressAtOffsetEffect(
    pendingPress: MutableState<PressInteraction.Press?>,
    pressPosition: Offset,
    interactionSource: MutableInteractionSource?,
) {
    val press = PressInteraction.Press(pressPosition)
    interactionSource?.emit(press)
    pendingPress.value = press
}
