// Stand-ins for Jetpack Compose internals that R8 placed in package app.compose.lambda under made-up names:
// C2_2 a snapshot-state consumer, d0_2 its registration (a the consumer, b the list it is kept in, c the recompose
// scope to invalidate), h3_2 a scroll state, e1_2 the suspend body that moves a sheet to its partially expanded
// state (run in place: the plain renderer has no animation).
package app.compose.lambda

import androidx.compose.material3.SheetState
import androidx.compose.runtime.RecomposeScopeImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

open class C2_2

class d0_2(@JvmField val a: Any?, @JvmField val b: MutableList<Any?> = mutableListOf(), @JvmField val c: RecomposeScopeImpl? = null)

open class h3_2

class e1_2(private val state: SheetState, private val completion: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { state.partialExpand() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
