package app.polling

import androidx.compose.ui.geometry.Offset

/** Holds the optional listener that pollingSuspendLambda tells each offset before handling the selections. */
interface OffsetCallbackHolder {
    val onOffset: ((Offset) -> Unit)?
}
