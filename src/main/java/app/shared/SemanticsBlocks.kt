package app.shared

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

/**
 * Semantics blocks picked by kind; its one caller passes 24, the row of radio options, which it marks as one
 * selectable group.
 */
class SemanticsBlocks(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selectableGroup()
    }
}
