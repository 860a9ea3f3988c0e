// Stand-in for Jetpack Compose UI autofill (a plain renderer) under the names package autofill gives them:
// AutoFiller is Autofill (requests and cancels autofill for a node), AutoFillTree the AutofillTree the nodes
// register in by id, AutoFillNode an AutofillNode: its autofill types, its fill callback and its bounds.
package autofill

import androidx.compose.ui.geometry.Rect

interface AutoFiller {
    fun requestAutofillForNode(autofillNode: AutoFillNode)
    fun cancelAutofillForNode(autofillNode: AutoFillNode)
}

class AutoFillTree {
    @JvmField val children: MutableMap<Int, AutoFillNode> = LinkedHashMap()

    operator fun plusAssign(autofillNode: AutoFillNode) {
        children[autofillNode.id] = autofillNode
    }

    /** Hands value to the node of this id; false when no such node is registered. */
    fun performAutofill(id: Int, value: String): Boolean {
        val node = children[id] ?: return false
        node.onFill?.invoke(value)
        return true
    }
}

class AutoFillNode(@JvmField val autofillTypes: List<*>, @JvmField val onFill: ((Any?) -> Any?)?) {
    @JvmField var boundingBox: Rect? = null
    @JvmField val id: Int = nextId()

    companion object {
        private var lastId = 0

        @Synchronized
        private fun nextId(): Int = ++lastId
    }
}
