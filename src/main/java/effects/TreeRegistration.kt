package effects

import androidx.compose.runtime.DisposableEffectScope
import autofill.AutoFillNode
import autofill.AutoFillTree

/**
 * The labelled field's autofill effect (kind 9 as the field builds it): registers the field's node in the
 * autofill tree while the field is shown, and takes it out again when the field leaves.
 */
class TreeRegistration(val kind: Int, private val tree: AutoFillTree, private val node: AutoFillNode) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        tree += node
        return (scope as DisposableEffectScope).onDispose { tree.children.remove(node.id) }
    }
}
