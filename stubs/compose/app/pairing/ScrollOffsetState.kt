// Stand-in for Compose foundation's TextFieldScrollerPosition under the name the files use: the scroll
// offset of a one-line or multi-line text field along its orientation, restored from its saver's list.
package app.pairing

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.mutableFloatStateOf

class ScrollOffsetState(val orientation: Orientation, initialOffset: Float) {
    val offsetState = mutableFloatStateOf(initialOffset)
}
