// Stand-in for Jetpack Compose foundation's MutatorMutex under its made-up name y0_2 (a plain renderer on one thread):
// b runs block in place, so no other mutator can be running to be cancelled.
package androidx.compose.foundation

class y0_2 {
    companion object {
        @JvmStatic
        suspend fun b(mutex: y0_2, block: suspend () -> Any?): Any? = block()
    }
}
