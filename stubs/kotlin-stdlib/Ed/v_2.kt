// Stand-in for Kotlin's StringsKt (startsWith and its kin) under its short name v_2 (Ed).
package Ed

object v_2 {
    /** startsWith: whether [text] begins with [prefix], ignoring case when asked. */
    @JvmStatic
    fun Z(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** equals: whether [a] and [b] are the same text, ignoring case when asked. */
    @JvmStatic
    fun R(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}
