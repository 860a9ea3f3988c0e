// Stand-in for Kotlin's String helpers in compiled form under the name strings.StringUtils: isBlank (empty or only whitespace).
package strings

object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
