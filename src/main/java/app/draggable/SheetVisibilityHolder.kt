/*
 * Holds an observable flag, true at creation, that gates nested scrolling in PairingSheetContent.
 */
package app.draggable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class SheetVisibilityHolder(state: AnchorState) {
    val isVisible: MutableState<Boolean> = mutableStateOf(true)
}
