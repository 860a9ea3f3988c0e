// Stand-in for Compose foundation's TextFieldPreparedSelection under the name the files use: a text field's
// text, its selection (a packed TextRange, start in the high 32 bits and end in the low 32) and the offsets
// of the paragraph and line around the cursor. The renderer lays out no text, so a line is a paragraph.
package app.textfield

import androidx.compose.ui.text.AnnotatedString

class TextLayoutCoordinatesHolder(val annotatedText: AnnotatedString, val selection: Long) {
    private val cursor: Int get() = selection.toInt()

    fun paragraphStartOffset(): Int? = annotatedText.text.lastIndexOf('\n', cursor - 1) + 1

    fun paragraphEndOffset(): Int? =
        annotatedText.text.indexOf('\n', cursor).let { if (it < 0) annotatedText.text.length else it }

    fun lineStartOffset(): Int? = paragraphStartOffset()

    fun lineEndOffset(): Int? = paragraphEndOffset()
}
