package app.pairing2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics properties of the pairing lists; kind picks the block. Kind 1 (ContentLayoutComposable's picker box)
 * describes the box by its [label].
 */
class PairingCallbacks(val label: String?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            1 -> (receiver as SemanticsPropertyReceiver).contentDescription = label ?: ""
        }
        return Unit
    }
}
