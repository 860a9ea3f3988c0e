package app.ui.common

import A0.s_2
import Q0.z_2
import a1.p_2
import android.net.Uri
import androidx.compose.foundation.k0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.layout.z0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import app.ui.image.ImageComponents
import app.ui.shared.SharedSemantics
import app.ui.widgets.WidgetSemantics
import com.landevo.app.network.graphql.model.CookProtein
import app.compose.lambda.O1_2
import app.compose.lambda.c2_2
import app.compose.lambda.t1_2
import app.compose.lambda.u1_2
import app.pairing.ui.X
import f0.v_2
import t0.o_2

// Composable content lambdas; the variant selects which one runs
class ProteinLambdas(val variant: Int, val captured: Any?) : (Any?, Any?) -> Any? {

    /**
     * Each branch runs its body only when S allows it and otherwise calls V; every branch returns
     * Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = o_2.b
        val captured = this.captured
        when (variant) {
            0 -> {
                val composer = p1 as m_2
                val changed = (p2 as Number).toInt()
                // shouldRun is false only when the low two bits of changed are exactly 2; for
                // example, changed = 6 gives 6 and 3 = 2, so the body may be skipped.
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(force, shouldRun)) {
                    // Tinted protein icon loaded from its URL
                    val protein = captured as CookProtein
                    // captured must be a CookProtein in this variant, or the cast throws
                    // ClassCastException.
                    val uri = Uri.parse(protein.icon)
                    val name = protein.name
                    val contentScale = Q0.h_2.e
                    val tintColor = s_2.d
                    ImageComponents.RemoteImage(
                        uri, name, null, null, A0.k(tintColor, 5), contentScale, 0, false, false, 0, null, true,
                        null, composerImpl, 12804096, 48, 5964
                    )
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as m_2
                val changed = (p2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(force, shouldRun)) {
                    val fillModifier = B0_2.d(modifier, 1.0f)
                    // captured must be a u1_2 here; its e feeds the modifier chain and its f
                    // supplies the row content.
                    val barScope = captured as u1_2
                    val rowModifier = p_2.b(
                        B0_2.b(androidx.compose.foundation.layout.b_2.L(fillModifier, barScope.e), 0.0f, t1_2.a, 1),
                        false,
                        WidgetSemantics(24)
                    )
                    val arrangement = androidx.compose.foundation.layout.h_2.a
                    val measurePolicy =
                        w0_2.a(androidx.compose.foundation.layout.h_2.h(t1_2.b), t0.c_2.k, composerImpl, 54)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = t0.a_2.c(composerImpl, rowModifier)
                    val constructor = S0.g_2.b
                    // f0 opens the node, k creates it when S is set and p0 reuses it otherwise,
                    // and p(true) at the end closes it, so these calls must stay paired.
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.p0()
                    }
                    t_2.I(composerImpl, measurePolicy, S0.g_2.f)
                    t_2.I(composerImpl, localMap, S0.g_2.e)
                    val setKeyHash = S0.g_2.g
                    // The key hash is written only on creation or when the stored value differs,
                    // so unchanged passes skip the write.
                    if (composerImpl.S || composerImpl.P() != keyHash) {
                        T.j_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    t_2.I(composerImpl, materialized, S0.g_2.d)
                    val rowScope = z0_2.a
                    // Row content runs inside the node after every setter above, with 6 passed as
                    // its changed flags.
                    barScope.f.invoke(rowScope, composerImpl, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as m_2
                val changed = (p2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(force, shouldRun)) {
                    // Remembered semantics block, created once
                    var semantics = composerImpl.P()
                    // Built only when the slot holds the l.a marker, then stored with m0, so later
                    // passes reuse the same instance.
                    if (semantics === androidx.compose.runtime.l.a) {
                        semantics = SharedSemantics(24)
                        composerImpl.m0(semantics)
                    }
                    val boxModifier = p_2.b(modifier, false, semantics as (Any?) -> Unit)
                    val measurePolicy = n_2.d(t0.c_2.a, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = t0.a_2.c(composerImpl, boxModifier)
                    val constructor = S0.g_2.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.p0()
                    }
                    t_2.I(composerImpl, measurePolicy, S0.g_2.f)
                    t_2.I(composerImpl, localMap, S0.g_2.e)
                    val setKeyHash = S0.g_2.g
                    if (composerImpl.S || composerImpl.P() != keyHash) {
                        T.j_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    t_2.I(composerImpl, materialized, S0.g_2.d)
                    ((captured as MutableState<*>).value as (Any?, Any?) -> Any?).invoke(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            else -> {
                val composer = p1 as m_2
                val changed = (p2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(force, shouldRun)) {
                    // The modifier is tagged "indicatorRipple"; captured must be an X and goes
                    // with the ripple to k0_2.a.
                    val rippleModifier = x0.h_2.b(z_2.m(modifier, "indicatorRipple"), c2_2.a(v_2.c, composerImpl))
                    val ripple = O1_2.a(0.0f, 7, false)
                    n_2.a(k0_2.a(rippleModifier, captured as X, ripple), composerImpl, 0)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
        }
    }
}
