// Stand-in for Jetpack Compose runtime's Recomposer internals under the short name v0_2: c is its state lock, e the
// cause it was closed with, u its state (p0_2, Recomposer.State) as a mutable state flow.
package androidx.compose.runtime

class v0_2 {
    @JvmField val c = Any()
    @JvmField var e: Throwable? = null
    @JvmField val u = kotlinx.coroutines.flow.MutableStateFlow(p0_2.Idle)
}

/** Recomposer.State under its short name p0_2. */
enum class p0_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
