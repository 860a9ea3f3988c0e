// Stand-in for Compose text selection's node under its made-up name SelectionNode: isAttached tells whether it is
// in the layout tree; selectionStart/selectionEnd are the selected range.
package selection

open class SelectionNode {
    @JvmField var isAttached: Boolean = false
    @JvmField var selectionStart: Int = 0
    @JvmField var selectionEnd: Int = 0
}
