// Stand-in for a Jetpack Compose semantics block (a plain renderer) under the made-up name StateLambda (package Pa),
// a merged lambda chosen by role; role 3 marks the node selected when the flag is on (a toggle's state).
package Pa

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

class StateLambda(private val flag: Boolean, private val role: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).selected = flag
        return Unit
    }
}
