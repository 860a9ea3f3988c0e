package app.compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

// Kinds 0 (the menu's content column), 2 (a scrollable box's content), 3 (a bottom sheet's content), 4 and the default
// (a dialog window's content and its decor) are left out with the constructors that build them: nothing constructs
// them, and they are Material 3 and Compose UI internals run by the stand-ins. Kind 1 (a menu item's text slot between
// its leading and trailing icons, which CardComposable builds) stays.
/** Composable content bodies, selected by [kind]. */
class ComposableContentLambda(
    val state: Any?,
    val content: Any?,
    val scope: n0.d_2?,
    val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * Builds kind 1: trailing becomes state, body becomes content, leading becomes scope.
     */
    constructor(leading: n0.d_2?, trailing: n0.d_2?, body: (Composer, Int) -> Unit) : this(trailing, body, leading, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Each branch casts state, content and scope to its own types. A kind that doesn't match
        // the stored values throws ClassCastException.
        when (kind) {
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

            else -> throw IllegalStateException("kind " + kind)
        }
    }
}
