// Stand-in for Jetpack Compose text input's EditingBuffer under the made-up name EditCommandBuffer (package
// editing): the text being edited (buffer, a TextBuffer) and the selection; delete removes a range and moves
// the selection the way Compose does.
package editing

class TextBuffer(text: String) {
    private val chars = StringBuilder(text)

    fun length(): Int = chars.length

    fun charAt(index: Int): Char = chars[index]

    fun replace(start: Int, end: Int, text: String) {
        chars.replace(start, end, text)
    }

    override fun toString(): String = chars.toString()
}

class EditCommandBuffer(text: String, @JvmField var selectionStart: Int, @JvmField var selectionEnd: Int) {
    @JvmField val buffer: Any = TextBuffer(text)

    fun charAt(index: Int): Char = (buffer as TextBuffer).charAt(index)

    /** Removes [start, end) and moves the selection: after the range it shifts left, inside it collapses to start. */
    fun delete(start: Int, end: Int) {
        val deletedMin = minOf(start, end)
        val deletedMax = maxOf(start, end)
        val deletedLength = deletedMax - deletedMin
        (buffer as TextBuffer).replace(deletedMin, deletedMax, "")
        var min = minOf(selectionStart, selectionEnd)
        var max = maxOf(selectionStart, selectionEnd)
        if (deletedMin < max && min < deletedMax || (min == max && deletedMin <= min && min < deletedMax)) {
            if (deletedMin <= min && max <= deletedMax) {
                min = deletedMin
                max = min
            } else if (min <= deletedMin && deletedMax <= max) {
                max -= deletedLength
            } else if (deletedMin <= min && min < deletedMax) {
                min = deletedMin
                max -= deletedLength
            } else {
                max = deletedMin
            }
        } else if (max > deletedMin) {
            min -= deletedLength
            max -= deletedLength
        }
        selectionStart = min
        selectionEnd = max
    }
}
