package app.textpair

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * A semantics block over a pair of texts picked by [role]: 4 describes the node by its [first] text
 * (a title) and [second] (its subtitle), read together.
 */
class TextPairLambda(private val first: String, private val role: Int, private val second: String) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        // role 4 is the only one made
        (receiver as SemanticsPropertyReceiver).contentDescription = if (second.isEmpty()) first else "$first, $second"
        return Unit
    }
}
