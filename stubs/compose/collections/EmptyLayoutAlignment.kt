// Stand-in for the empty alignment-lines map a layout result gets (Kotlin's EmptyMap under the made-up name
// collections.EmptyLayoutAlignment).
package collections

object EmptyLayoutAlignment {
    @JvmField val instance: Map<Any?, Int> = emptyMap()
}
