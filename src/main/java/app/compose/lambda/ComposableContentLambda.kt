package app.compose.lambda

import android.view.Window
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.bridge.ContentDialog

/** Composable content bodies, selected by [kind]. */
class ComposableContentLambda(
    val state: Any?,
    val content: Any?,
    val scope: n0.d_2?,
    val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * Builds kind 3: sheetState becomes state, holder becomes content, and the first argument is
     * not stored.
     */
    constructor(unused: i7.u_2, sheetState: i7.s_2, scope: n0.d_2?, holder: i7.q_2) : this(sheetState, holder, scope, 3)
    /**
     * Builds kind 1: trailing becomes state, body becomes content, leading becomes scope.
     */
    constructor(leading: n0.d_2?, trailing: n0.d_2?, body: (Composer, Int) -> Unit) : this(trailing, body, leading, 1)
    /**
     * Builds kind 2: scrollState becomes state and contentScope becomes content. Kinds 0 and 4 and
     * the else branch come only from the primary constructor.
     */
    constructor(scrollState: v.y0_2, scope: n0.d_2?, contentScope: BoxContentScope) : this(scrollState, contentScope, scope, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Each branch casts state, content and scope to its own types. A kind that doesn't match
        // the stored values throws ClassCastException.
        when (kind) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.S(changed and 1, (changed and 3) != 2)) {
                    val verticalPadding = MenuSpacing.verticalPadding
                    // state must be a Modifier here. Only the vertical padding,
                    // MenuSpacing.verticalPadding, is applied.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.D(state as Modifier, 0.0f, verticalPadding, 1)
                    val intrinsicSize = IntrinsicSize.Min
                    val columnModifier = androidx.compose.foundation.y_2.s(
                        androidx.compose.foundation.layout.b_2.K(paddedModifier),
                        content as androidx.compose.foundation.H0_2
                    )
                    val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.h_2.c,
                        t0.c_2.m,
                        composerImpl,
                        0
                    )
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = t0.a_2.c(composerImpl, columnModifier)
                    val nodeFactory = S0.g_2.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    androidx.compose.runtime.t_2.I(composerImpl, measurePolicy, S0.g_2.f)
                    androidx.compose.runtime.t_2.I(composerImpl, localMap, S0.g_2.e)
                    val setKeyHash = S0.g_2.g
                    // Writes keyHash only when the S check holds or the stored value from P()
                    // differs, so an unchanged hash causes no write.
                    if (composerImpl.S || composerImpl.P() != keyHash) {
                        T.j_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.t_2.I(composerImpl, materialized, S0.g_2.d)
                    // scope must be non-null in kinds 0, 2 and 3, or !! throws
                    // NullPointerException.
                    scope!!.invoke(androidx.compose.foundation.layout.w_2.a, composerImpl, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
            }

            1 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.S(changed and 1, (changed and 3) != 2)) {
                    val weight = 1.0f
                    // weight is fixed at 1.0, so this check never fails and the MAX_VALUE clamp
                    // never applies.
                    if (!(1.0f > 0.0)) {
                        C.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = androidx.compose.foundation.layout.h0_2(
                        if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                        true
                    )
                    // The first padding value is set only when leading (scope) is present, and the
                    // third only when trailing (state) is. With neither present both are 0.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.F(
                        weightModifier,
                        if (scope != null) MenuSpacing.iconPadding else 0f,
                        0.0f,
                        if ((state as n0.d_2?) != null) MenuSpacing.iconPadding else 0f,
                        0.0f,
                        10
                    )
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.a, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = t0.a_2.c(composerImpl, paddedModifier)
                    val nodeFactory = S0.g_2.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    androidx.compose.runtime.t_2.I(composerImpl, measurePolicy, S0.g_2.f)
                    androidx.compose.runtime.t_2.I(composerImpl, localMap, S0.g_2.e)
                    val setKeyHash = S0.g_2.g
                    if (composerImpl.S || composerImpl.P() != keyHash) {
                        T.j_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.t_2.I(composerImpl, materialized, S0.g_2.d)
                    (content as (Composer, Int) -> Unit).invoke(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
            }

            2 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.S(changed and 1, (changed and 3) != 2)) {
                    // state must be the scroll state passed to the kind-2 constructor.
                    val elementBlock = O.l(6, state as v.y0_2)
                    val elementModifier = t0.m_2(elementBlock)
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.a, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = t0.a_2.c(composerImpl, elementModifier)
                    val nodeFactory = S0.g_2.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    androidx.compose.runtime.t_2.I(composerImpl, measurePolicy, S0.g_2.f)
                    androidx.compose.runtime.t_2.I(composerImpl, localMap, S0.g_2.e)
                    val setKeyHash = S0.g_2.g
                    if (composerImpl.S || composerImpl.P() != keyHash) {
                        T.j_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.t_2.I(composerImpl, materialized, S0.g_2.d)
                    scope!!.invoke(content as BoxContentScope, composerImpl, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
            }

            3 -> {
                // Considers skipping only when, of bits 0, 1 and 3 of changed, bit 1 alone is set.
                // For example, 2 or 6 qualifies, while 3 or 10 does not.
                if ((0xb and changed) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return
                    }
                }
                val fillModifier = androidx.compose.foundation.layout.B0_2.c
                val pointerBlock = i7.m_2(state as i7.s_2, null)
                val pointerType = M0.L_2.a
                val modifier = fillModifier.then(M0.J_2(Unit, null, M0.K_2(pointerBlock), 6))
                val measurePolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.a, false)
                val keyHash = androidx.compose.runtime.t_2.t(composer)
                val composerImpl = composer as ComposerImpl
                val localMap = composerImpl.l()
                val materialized = t0.a_2.c(composer, modifier)
                val nodeFactory = S0.g_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.t_2.I(composer, measurePolicy, S0.g_2.f)
                androidx.compose.runtime.t_2.I(composer, localMap, S0.g_2.e)
                val setKeyHash = S0.g_2.g
                if (composerImpl.S || composerImpl.P() != keyHash) {
                    T.j_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.t_2.I(composer, materialized, S0.g_2.d)
                // content must be the holder given to the kind-3 constructor.
                scope!!.invoke(content as i7.q_2, composer, 8)
                composerImpl.p(true)
            }

            4 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return
                    }
                }
                val composerImpl = composer as ComposerImpl
                // Each b0 in this branch is closed by p(false) before the next step; keep them
                // paired.
                composerImpl.b0(1259095457)
                var remembered = composerImpl.P()
                val empty = androidx.compose.runtime.l.a
                val sheetState = state as i7.s_2
                // The holder is created only when the slot reads as empty and is then stored.
                // Later compositions reuse it, so sheetState.a is read only once.
                if (remembered == empty) {
                    remembered = i7.q_2(sheetState, sheetState.a)
                    composerImpl.m0(remembered)
                }
                val holder = remembered as i7.q_2
                composerImpl.p(false)
                val transition = holder.c
                // Any sheet value other than w_2.d counts as visible. This target is written on
                // every composition.
                val visible = ((sheetState.b as androidx.compose.runtime.T0_2).value as i7.w_2) != i7.w_2.d
                (transition.d as androidx.compose.runtime.T0_2).value = visible
                val currentTransition = holder.c
                // Nothing to show while hidden and not animating.
                if (!((currentTransition.c as androidx.compose.runtime.T0_2).value as Boolean)) {
                    val target = currentTransition.d as androidx.compose.runtime.T0_2
                    // Returns before building the dialog only if the target is false, c already
                    // equals it, and b is false.
                    if (!(target.value as Boolean) &&
                        (currentTransition.c as androidx.compose.runtime.T0_2).value == target.value &&
                        !((currentTransition.b as androidx.compose.runtime.T0_2).value as Boolean)
                    ) {
                        return
                    }
                }
                composerImpl.b0(1259105398)
                val unusedState = content as i7.u_2
                val onDismiss = Cb.j_2(15, sheetState, holder)
                composerImpl.p(false)
                i7.v_2.a(
                    onDismiss,
                    n0.i.c(
                        -866973035,
                        ComposableContentLambda(unusedState, sheetState, scope, holder),
                        composerImpl
                    ),
                    composerImpl,
                    48
                )
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return
                    }
                }
                // state must be a ContentDialog. A missing window throws IllegalStateException
                // instead of composing.
                val window: Window = (state as ContentDialog).window
                    ?: throw IllegalStateException(
                        "Attempted to get the dialog's window without content. This should never happen and it's a bug in the library. Kindly open an issue with the steps to reproduce so that we fix it ASAP: https://github.com/composablehorizons/compose-unstyled/issues/new"
                    )
                androidx.compose.runtime.t_2.a(
                    i7.v_2.a.a(window),
                    n0.i.c(-482993310, L3.l(11, content as Function1<*, *>, scope), composer),
                    composer,
                    56
                )
            }
        }
    }
}
