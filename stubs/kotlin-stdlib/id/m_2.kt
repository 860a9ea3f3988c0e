// Stand-in for Kotlin's CollectionsKt under its short name m_2 (id): the collection helpers the files call.
package id

object m_2 {
    /** removeAll with a predicate: drops every element the predicate accepts. */
    @JvmStatic
    fun <T> O0(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.removeAll(predicate)

    /** getOrNull: the element at [index], or null outside the list. */
    @JvmStatic
    fun <T> C0(index: Int, list: List<T>): T? = list.getOrNull(index)
}
