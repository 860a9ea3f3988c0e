// Stand-in for Kotlin's CollectionsKt under its short name m_2 (id): the collection helpers the files call.
package id

object m_2 {
    /** last: the list's last element. */
    @JvmStatic
    fun <T> I0(list: List<T>): T = list.last()

    /** removeAll with a predicate: drops every element the predicate accepts. */
    @JvmStatic
    fun <T> O0(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.removeAll(predicate)

    /** getOrNull: the element at [index], or null outside the list. */
    @JvmStatic
    fun <T> C0(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** drop: the list without its first [count] elements. */
    @JvmStatic
    fun <T> w0(count: Int, list: Iterable<T>): List<T> = list.drop(count)

    /** joinToString with its defaults: the elements joined by [separator] between [prefix] and [postfix]. */
    @JvmStatic
    fun <T> H0(items: Iterable<T>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: ((T) -> CharSequence)?, defaults: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)

    /** firstOrNull: the list's first element, or null when it is empty. */
    @JvmStatic
    fun <T> B0(list: List<T>): T? = list.firstOrNull()

    /** removeLast: takes the list's last element off and gives it. */
    @JvmStatic
    fun <T> R0(list: MutableList<T>): T = list.removeAt(list.size - 1)
}
