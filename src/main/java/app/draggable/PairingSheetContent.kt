/*
 * Composes an outer full-size box and, inside it, a bottom-aligned sheet box, then runs the
 * caller's content inside the sheet box with the holder. The outer box gets a callback built from
 * density and a remembered height state that starts as NaN. Modifiers on the sheet box depend on
 * that height, on the AnchorState and on the holder's flag. While isVisible is true, a
 * nested-scroll connection built from draggableState and a kind-0 PairingLambda is chained, and
 * that lambda launches SheetOffsetAnimation in scope.
 */
package app.draggable

import M0.J_2
import M0.K_2
import Pa.Q1
import T0.i0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.compose.lambda.e2
import kotlinx.coroutines.CoroutineScope

/**
 * Every composition of invoke reads these captured fields afresh, so callers must build a new
 * instance to change them.
 */
class PairingSheetContent(
    val sheetState: AnchorState,
    val sheetHolder: SheetVisibilityHolder,
    val modifier: t0.r_2,
    val scope: CoroutineScope,
    val content: n0.d_2,
) : (androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.m_2, Int) -> Unit {

    override fun invoke(
        boxScope: androidx.compose.foundation.layout.BoxScope,
        composer: androidx.compose.runtime.m_2,
        changed: Int,
    ) {
        val composerImpl = composer as androidx.compose.runtime.r_2
        val dirty = (if ((changed and 0xe) == 0) {
            changed or (if (composerImpl.f(boxScope)) 4 else 2)
        } else {
            changed
        }) and 0x5b
        if (dirty == 18 && composerImpl.E()) {
            composerImpl.V()
            return
        }

        // measured sheet height, unknown until the first layout
        composerImpl.b0(2057805828)
        var rememberedHeight = composerImpl.P()
        val empty = androidx.compose.runtime.l.a
        // The sentinel comparison makes NaN the height only when the slot is empty; later runs
        // keep whatever value was stored in the state.
        if (rememberedHeight === empty) {
            rememberedHeight = mutableStateOf(p1.f_2(Float.NaN))
            composerImpl.m0(rememberedHeight)
        }
        @Suppress("UNCHECKED_CAST")
        val sheetHeight = rememberedHeight as MutableState<p1.f_2>
        composerImpl.p(false)
        // Reset on every run of the body, so SheetStateCheck's Float branch yields NaN until
        // fullHeight is assigned again, because NaN minus anything stays NaN.
        sheetState.fullHeight = Float.NaN
        val density = composerImpl.j(i0_2.h) as p1.c_2
        val baseModifier: t0.r_2 = t0.o_2.b
        val boxScopeInstance = androidx.compose.foundation.layout.r_2.b
        val matchParent = boxScopeInstance.h()
        composerImpl.b0(2057813105)
        val densityChanged = composerImpl.f(density)
        var rememberedSizeCallback = composerImpl.P()
        // Rebuilt when density differs from the last run or nothing is stored yet, so the callback
        // always pairs the current density with the same height state.
        if (densityChanged || rememberedSizeCallback === empty) {
            rememberedSizeCallback = U.i0_2(density, sheetHeight, 2)
            composerImpl.m0(rememberedSizeCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val sizeCallback = rememberedSizeCallback as (Any?) -> Unit
        composerImpl.p(false)

        // full-size box that reports the available height
        val sizedModifier = Q0.z_2.o(matchParent, sizeCallback)
        val measurePolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.a, false)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materializedModifier = t0.a_2.c(composerImpl, sizedModifier)
        val constructor = S0.g_2.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = S0.g_2.f
        androidx.compose.runtime.t_2.I(composerImpl, measurePolicy, setMeasurePolicy)
        val setLocalMap = S0.g_2.e
        androidx.compose.runtime.t_2.I(composerImpl, localMap, setLocalMap)
        val setKeyHash = S0.g_2.g
        if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
            T.j_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        val setModifier = S0.g_2.d
        androidx.compose.runtime.t_2.I(composerImpl, materializedModifier, setModifier)

        val bottomAlignment = t0.c_2.b
        // When heightKnown is false, baseModifier takes the place of the fb.b_2 layer, while Q1
        // and the c_2 layer are applied either way.
        val heightKnown = !p1.f_2.b(sheetHeight.value.a, Float.NaN)
        val sheetModifier = androidx.compose.foundation.layout.b_2.x(
            Q0.z_2.l(
                if (heightKnown) Q0.z_2.o(baseModifier, fb.b_2(density, sheetState, sheetHeight, 3)) else baseModifier,
                Q1(sheetState, sheetHeight, density, 3)
            ),
            androidx.compose.foundation.lazy.layout.c_2(29, sheetState, sheetHeight)
        )

        // nested scrolling only applies while the sheet is visible
        composerImpl.b0(-1183980135)
        val visibleState = sheetHolder.isVisible
        val visible = visibleState.value
        val draggableState = sheetState.draggableState
        // Stays baseModifier while hidden, so only the visible case chains a connection modifier.
        var nestedScrollModifier = baseModifier
        if (visible) {
            composerImpl.b0(-1183976952)
            val draggableChanged = composerImpl.f(draggableState)
            var rememberedConnection = composerImpl.P()
            // Rebuilt when draggableState changes; the PairingLambda captures scope first and
            // sheetState second, matching the casts in its kind-0 branch.
            if (draggableChanged || rememberedConnection === empty) {
                val onFling = PairingLambda(0, scope, sheetState)
                rememberedConnection = e2(draggableState, onFling)
                composerImpl.m0(rememberedConnection)
            }
            val connection = rememberedConnection as L0.a_2
            composerImpl.p(false)
            nestedScrollModifier = L0.f_2.a(baseModifier, connection, null)
        }
        composerImpl.p(false)
        // The visibility flag is passed again here, so this layer receives it whether or not a
        // connection was chained above.
        val draggableModifier = l7.i.e(sheetModifier.e(nestedScrollModifier), draggableState, visibleState.value)

        composerImpl.b0(-1183947567)
        var rememberedPointerHandler = composerImpl.P()
        // Stored once with no key, so the same handler lambda, running SheetStateSetup on the
        // pointer scope, is kept for the life of the slot.
        if (rememberedPointerHandler === empty) {
            val handler: suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit = { SheetStateSetup() }
            rememberedPointerHandler = handler
            composerImpl.m0(rememberedPointerHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val pointerHandler = rememberedPointerHandler as suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit
        composerImpl.p(false)

        // sheet box aligned to the bottom of the parent
        val contentModifier = boxScopeInstance.e(
            draggableModifier.e(J_2(Unit, null, K_2(pointerHandler), 6)),
            bottomAlignment
        ).e(modifier)
        val contentMeasurePolicy = androidx.compose.foundation.layout.n_2.d(bottomAlignment, false)
        val contentKeyHash = composerImpl.T.hashCode()
        val contentLocalMap = composerImpl.l()
        val materializedContentModifier = t0.a_2.c(composerImpl, contentModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.p0()
        }
        androidx.compose.runtime.t_2.I(composerImpl, contentMeasurePolicy, setMeasurePolicy)
        androidx.compose.runtime.t_2.I(composerImpl, contentLocalMap, setLocalMap)
        if (composerImpl.S || composerImpl.P() != contentKeyHash) {
            T.j_2.v(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
        }
        androidx.compose.runtime.t_2.I(composerImpl, materializedContentModifier, setModifier)
        // content receives sheetHolder, not boxScope, with 8 as its changed argument.
        content.invoke(sheetHolder, composerImpl, 8)
        // One p(true) follows for each of the two f0() calls above, the inner box's first.
        composerImpl.p(true)
        composerImpl.p(true)
    }
}
