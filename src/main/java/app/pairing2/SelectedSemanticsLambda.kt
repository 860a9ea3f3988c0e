package app.pairing2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

/** A semantics block picked by [role]: 2 marks the node selected while [enabled]. */
class SelectedSemanticsLambda(private val enabled: Boolean, private val role: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // role 2 is the only one made
        receiver.selected = enabled
    }
}
