// Stand-in for the Kotlin standard library's text functions (StringsKt) under the shrunk name Ed.o_2.
package Ed

object o_2 {
    /** CharSequence.isBlank(): empty or only whitespace. */
    @JvmStatic
    fun n0(text: CharSequence): Boolean = text.isBlank()
}
