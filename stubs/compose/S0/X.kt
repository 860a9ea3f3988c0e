// Stand-in for Jetpack Compose UI's ModifierNodeElement under its made-up name X (package S0): a modifier element
// whose d creates its node and h updates a node with the element's values (equals and hashCode compare elements).
// The plain renderer keeps no modifier nodes, so neither is called.
package S0

abstract class X<N> : t0.Elem() {
    /** create */
    abstract fun d(): N

    /** update */
    abstract fun h(node: N)

    abstract override fun hashCode(): Int
    abstract override fun equals(other: Any?): Boolean
}
