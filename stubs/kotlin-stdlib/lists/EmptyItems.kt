// Stand-in for Kotlin's EmptyList (internal to the standard library) under the name this package gives it.
package lists

object EmptyItems {
    @JvmField val EMPTY: List<Any?> = emptyList()
}
