package app.input

/** A text field's state: its current value, the text and the selection in it. */
class SelectionState(@JvmField var value: Value) {
    /** The text and the selection (start and end offsets; both at the end when nothing is selected). */
    class Value(@JvmField val text: String, @JvmField val selectionStart: Int = text.length, @JvmField val selectionEnd: Int = selectionStart)
}
