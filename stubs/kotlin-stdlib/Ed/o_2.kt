// Stand-in for Kotlin's StringsKt under its short name o_2 (Ed): the string helpers the files call.
package Ed

object o_2 {
    /** contains: whether [other] occurs in [text], ignoring case when asked. */
    @JvmStatic
    fun c0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** isBlank: whether [text] is empty or only whitespace. */
    @JvmStatic
    fun n0(text: CharSequence): Boolean = text.isBlank()

    /** split with its defaults: [text] cut at each of [delimiters]. */
    @JvmStatic
    fun x0(text: CharSequence, delimiters: Array<String>, defaults: Int): List<String> = text.split(*delimiters)

    /** indexOf with its defaults: where [other] first occurs in [text] from [startIndex], or -1. */
    @JvmStatic
    fun l0(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, defaults: Int): Int =
        text.indexOf(other, startIndex, ignoreCase)
}
