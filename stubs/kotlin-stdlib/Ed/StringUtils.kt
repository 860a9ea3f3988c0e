// Stand-in for Kotlin's StringsKt under the name Ed.StringUtils: isBlank (empty or only whitespace) and trim.
package Ed

object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
}
