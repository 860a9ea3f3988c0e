// Stand-in for Jetpack Compose runtime's SnapshotStateObserver under its made-up name u_2 (package r0): d observes
// the state reads of block for scope and calls onChange when one changes; the plain renderer has no snapshot read
// observation, so d runs block once. e starts observing and f stops (nothing to do here); onChangedExecutor is where
// change callbacks would run.
package r0

class u_2(val onChangedExecutor: ((() -> Unit) -> Unit)? = null) {
    fun <T : Any> d(scope: T, onChange: (T) -> Unit, block: () -> Unit) {
        block()
    }

    fun e() {}

    fun f() {}
}
