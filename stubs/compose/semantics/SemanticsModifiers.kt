// Stand-in for Jetpack Compose UI semantics (a plain renderer): Modifier.semantics in compiled form under the name
// package semantics gives it; properties is the lambda run on the receiver.
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object SemanticsModifiers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun semantics(modifier: Any?, mergeDescendants: Boolean, properties: Any?): t0.AnyModifier =
        t0.asAny((modifier as? Modifier ?: Modifier).semantics(mergeDescendants) { (properties as (Any?) -> Any?).invoke(this) })

    /** Modifier.semantics(properties), descendants not merged */
    @JvmStatic
    fun withSemantics(modifier: Any?, properties: Any?): t0.AnyModifier = semantics(modifier, false, properties)
}
