// Stand-in for Kotlin's String helpers in compiled form under the name strings.StringChecks: isBlank (empty or only
// whitespace) and last (the last character; an empty string throws NoSuchElementException).
package strings

object StringChecks {
    @JvmStatic
    fun isBlankText(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun lastChar(text: CharSequence): Char = text.last()
}
