// Stand-in for Jetpack Compose runtime's SnapshotStateObserver under its made-up name u_2 (package r0): d observes
// the state reads of block for scope and calls onChange when one changes; the plain renderer has no snapshot read
// observation, so d runs block once.
package r0

class u_2 {
    fun <T : Any> d(scope: T, onChange: (T) -> Unit, block: () -> Unit) {
        block()
    }
}
