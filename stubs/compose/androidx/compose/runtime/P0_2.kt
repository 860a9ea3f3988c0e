// Stand-in for the Jetpack Compose runtime's merged predicate lambdas under the made-up name P0_2: role 10 matches
// the entries that are the given consumer (for removeAll).
package androidx.compose.runtime

class P0_2(private val role: Int, private val target: Any?) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = item === target
}
