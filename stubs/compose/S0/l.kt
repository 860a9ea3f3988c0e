// Stand-in for Jetpack Compose UI's node helpers under the made-up name l: m is invalidateSemantics. The plain
// renderer reads a node's semantics when it prints the screen, so there is nothing to invalidate.
package S0

object l {
    @JvmStatic fun m(node: Any?) {}

    /** currentValueOf(node, local): the plain renderer has no composition locals on nodes, so none. */
    @JvmStatic fun h(node: Any?, local: Any?): Any? = null
}
