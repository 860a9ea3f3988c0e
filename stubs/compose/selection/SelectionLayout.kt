// Stand-in for Compose text selection's layout under its made-up name SelectionLayout: compute(node) gives the
// selected range of an attached node.
package selection

open class SelectionLayout(@JvmField val start: Int, @JvmField val end: Int) {
    companion object {
        @JvmStatic fun compute(node: SelectionNode): SelectionLayout =
            SelectionLayout(minOf(node.selectionStart, node.selectionEnd), maxOf(node.selectionStart, node.selectionEnd))
    }
}
