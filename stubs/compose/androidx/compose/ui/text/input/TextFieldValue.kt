// Stand-in for Jetpack Compose UI text (a plain renderer): a field's text with its selection.
package androidx.compose.ui.text.input

import androidx.compose.ui.text.TextRange

class TextFieldValue(val text: String = "", val selection: TextRange = TextRange(text.length), val composition: TextRange? = null) {
    /**
     * The selection argument is ignored and the cursor goes to the end of text, while Compose
     * unpacks it into a TextRange.
     */
    constructor(text: String, selection: Long) : this(text, TextRange(text.length))
    val annotatedString: androidx.compose.ui.text.AnnotatedString get() = androidx.compose.ui.text.AnnotatedString(text)
    fun copy(text: String = this.text, selection: TextRange = this.selection, composition: TextRange? = this.composition) =
        TextFieldValue(text, selection, composition)
    override fun equals(other: Any?) = other is TextFieldValue && other.text == text && other.selection == selection
    override fun hashCode() = text.hashCode() * 31 + selection.hashCode()
    override fun toString() = "TextFieldValue(text='$text', selection=$selection)"
}
