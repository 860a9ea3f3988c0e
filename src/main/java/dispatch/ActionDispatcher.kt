package dispatch

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import functions.Callback

/**
 * One-argument lambdas merged into one class; [kind] selects the body, [first] and [second] are
 * its captured values. Kind 1 is the content of the learn category row: one outlined chip per
 * label in first, each handing its label to the callback in second when tapped.
 */
class ActionDispatcher(val kind: Int, val first: Any?, val second: Any?) : Callback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val labels = first as List<String>
                val onClick = second as Callback
                (p1 as LazyListScope).items(labels) { label ->
                    OutlinedButton(onClick = { onClick.invoke(label) }) { Text(label) }
                }
            }
        }
        return Unit
    }
}
