// Stand-in for Kotlin's listOf(element) in compiled form under the name collections.SingletonLists.singleList: a
// read-only list of the one element.
package collections

object SingletonLists {
    @JvmStatic
    fun <T> singleList(element: T): List<T> = java.util.Collections.singletonList(element)
}
