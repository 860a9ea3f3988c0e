// Stand-ins for Jetpack Compose animation-core's SeekableTransitionState parts under their made-up names
// (package app.animation.transition): h0_2 the seekable state (c its target state, e its current state, h the
// block whose reads are observed, j the continuation waiting for the target, k its lock), a the change callback
// and b the read observer (r0.u_2). h0_2 is not a B2.g_2 (TransitionState, which R8 merged into one name with
// Media3's BasePlayer): the plain renderer has no seekable transitions, so nothing makes one.
package app.animation.transition

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

open class h0_2<S>(initialState: S) {
    @JvmField val c: MutableState<S> = mutableStateOf(initialState)
    @JvmField var e: S = initialState
    @JvmField val h: () -> Unit = {}
    @JvmField var j: Continuation<S>? = null
    @JvmField val k: Mutex = Mutex()
}

/** Change callback passed along when observing reads of a transition state. */
@JvmField
val a: (Any) -> Unit = {}

/** Read observer, created on first use without synchronization. */
@JvmField
val b: Lazy<r0.u_2> = lazy(LazyThreadSafetyMode.NONE) { r0.u_2() }
