// Stand-in for Compose foundation's TextFieldState under its made-up name: holds the text being edited.
package app.pairing

open class TextFieldState(initialText: CharSequence = "") {
    private var text: CharSequence = initialText

    fun currentText(): CharSequence = text

    fun setText(text: CharSequence) {
        this.text = text
    }
}
