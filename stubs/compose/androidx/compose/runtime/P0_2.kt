// Stand-in for the Jetpack Compose runtime's merged predicate lambdas under the made-up name P0_2: role 10 matches
// the entries that are the given consumer (for removeAll); role 7 is a dialog's confirm listener that runs the given
// function (and answers true).
package androidx.compose.runtime

class P0_2(private val role: Int, private val target: Any?) : (Any?) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Boolean =
        if (role == 7) { (target as () -> Any?).invoke(); true } else item === target
}
