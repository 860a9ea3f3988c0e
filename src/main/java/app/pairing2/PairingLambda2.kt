/*
 * Chooses one of four composable bodies from [type], and each one depends on [enabled]. Types 0
 * and 2 return a modifier rather than Unit. Type 0 attaches a SelectedSemanticsLambda stored in
 * the composition, and type 2 adds a background whose color follows [enabled]. Type 1 puts the
 * String from p1 into a SelectableContainer. The default case builds a full-width column that
 * shows a StatusLabel when disabled. When enabled, it instead holds a box with u.y_2.c content and
 * a padded ToggleSwitch.
 */
package app.pairing2

import app.markdown.AppColors
import app.design.Dimens
import app.text.TextLambda
import com.google.android.gms.internal.measurement.z2_2
import pairing.finishing.FinishingLambdas
import pairing.finishing.ResetFlagDelayCoroutine

/**
 * Composable bodies selected by [type]: 0 adds semantics to a modifier, 1 wraps a text in a
 * selectable container, 2 adds a background depending on [enabled], any other value renders
 * the pairing screen content.
 */
class PairingLambda2(
    private val enabled: Boolean,
    private val type: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (type) {
            0 -> {
                val composer = p2 as androidx.compose.runtime.r_2
                // The b0 group opened here is closed by p(false) after the modifier is built.
                composer.b0(-123059458)
                val modifier = t0.o_2.b
                val enabled = this.enabled
                // A new SelectedSemanticsLambda(enabled, 2) is built and stored with m0 only when
                // g(enabled) is true or the slot holds l.a. Otherwise the object read back by P()
                // is reused.
                val enabledChanged = composer.g(enabled)
                var semantics = composer.P()
                if (enabledChanged || semantics === androidx.compose.runtime.l.a) {
                    semantics = SelectedSemanticsLambda(enabled, 2)
                    composer.m0(semantics)
                }
                @Suppress("UNCHECKED_CAST")
                val result = a1.p_2.b(modifier, false, semantics as (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit)
                composer.p(false)
                result
            }
            1 -> {
                val text = p1 as String
                val composer = p2 as androidx.compose.runtime.r_2
                var changed = p3 as Int
                // This uses the same flag derivation as type 1 in PageButtonLambda. The text bits
                // get 4 or 2 only if they were zero, and content is emitted unless bits 0x13 equal
                // 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(text)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // The text is wrapped in TextLambda(text, 3, 0) and passed through n0.i.c
                    // under a fixed key. The result becomes the container's content.
                    val content = n0.i.c(-2139917982, TextLambda(text, 3, 0.toByte()), composer)
                    // [enabled] is passed straight to the container, together with 0L and flag
                    // 384.
                    ComposeCards.SelectableContainer(enabled, 0L, content, composer, 384)
                } else {
                    composer.V()
                }
                Unit
            }
            2 -> {
                val modifier = p1 as t0.r_2
                val composer = p2 as androidx.compose.runtime.r_2
                composer.b0(-640482401)
                // Enabled cards use A0.s_2.d and disabled ones use AppColors.inactiveBackground.
                // Both share a shape built from 24f.
                val result = androidx.compose.foundation.y_2.f(
                    modifier,
                    if (enabled) A0.s_2.d else AppColors.inactiveBackground,
                    I.f_2.b(24f)
                )
                composer.p(false)
                result
            }
            else -> {
                val composer = p2 as androidx.compose.runtime.r_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = t0.o_2.b
                    // The column first takes full width (1.0f). It then gets Dimens.screenPadding,
                    // 0.0f and mask 2 from b_2.D.
                    val columnModifier = androidx.compose.foundation.layout.b_2.D(
                        androidx.compose.foundation.layout.B0_2.d(modifier, 1.0f),
                        Dimens.screenPadding,
                        0.0f,
                        2
                    )
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.h_2.c, t0.c_2.m, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = t0.a_2.c(composer, columnModifier)
                    val constructor = S0.g_2.b
                    // Column node: create it on first composition, reuse it afterwards
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = S0.g_2.f
                    androidx.compose.runtime.t_2.I(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = S0.g_2.e
                    androidx.compose.runtime.t_2.I(composer, locals, setLocals)
                    val setKeyHash = S0.g_2.g
                    androidx.compose.runtime.t_2.w(composer, keyHash, setKeyHash)
                    val applyDeferred = S0.g_2.h
                    androidx.compose.runtime.t_2.E(composer, applyDeferred)
                    val setModifier = S0.g_2.d
                    androidx.compose.runtime.t_2.I(composer, materialized, setModifier)
                    if (enabled) {
                        composer.b0(1996936294)
                        // The Boolean state starts as true. It is created and stored only when the
                        // slot holds the empty object, so later calls read back the same state.
                        var visibleState = composer.P()
                        val empty = androidx.compose.runtime.l.a
                        if (visibleState === empty) {
                            visibleState = androidx.compose.runtime.t_2.C(true)
                            composer.m0(visibleState)
                        }
                        val visible = visibleState as androidx.compose.runtime.Z<Boolean>
                        // The ResetFlagDelayCoroutine is built once around that same state and
                        // then reused. It is passed to t_2.f together with Unit.
                        var effect = composer.P()
                        if (effect === empty) {
                            effect = ResetFlagDelayCoroutine(visible, null)
                            composer.m0(effect)
                        }
                        @Suppress("UNCHECKED_CAST")
                        androidx.compose.runtime.t_2.f(composer, Unit, effect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        val topStart = t0.c_2.a
                        val boxPolicy = androidx.compose.foundation.layout.n_2.d(topStart, false)
                        val boxKeyHash = java.lang.Long.hashCode(composer.T)
                        val boxLocals = composer.l()
                        val boxModifier = t0.a_2.c(composer, modifier)
                        composer.f0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.p0()
                        }
                        androidx.compose.runtime.t_2.I(composer, boxPolicy, setMeasurePolicy)
                        androidx.compose.runtime.t_2.I(composer, boxLocals, setLocals)
                        s.E_2.r(boxKeyHash, composer, setKeyHash, composer, applyDeferred)
                        androidx.compose.runtime.t_2.I(composer, boxModifier, setModifier)
                        // The current value of the shared state is the first argument to u.y_2.c,
                        // which shows FinishingLambdas.visibleContent.
                        u.y_2.c(visible.value as Boolean, null, null, u.P_2.f(null, 3), null, FinishingLambdas.visibleContent, composer, 199680, 22)
                        // The second box sits beside that content inside the outer box. Its
                        // modifier is built from base with the value 75, and it holds only the
                        // ToggleSwitch.
                        val innerBoxModifier = androidx.compose.foundation.layout.b_2.B(modifier, 75)
                        val innerBoxPolicy = androidx.compose.foundation.layout.n_2.d(topStart, false)
                        val innerBoxKeyHash = java.lang.Long.hashCode(composer.T)
                        val innerBoxLocals = composer.l()
                        val innerBoxMaterialized = t0.a_2.c(composer, innerBoxModifier)
                        composer.f0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.p0()
                        }
                        androidx.compose.runtime.t_2.I(composer, innerBoxPolicy, setMeasurePolicy)
                        androidx.compose.runtime.t_2.I(composer, innerBoxLocals, setLocals)
                        s.E_2.r(innerBoxKeyHash, composer, setKeyHash, composer, applyDeferred)
                        androidx.compose.runtime.t_2.I(composer, innerBoxMaterialized, setModifier)
                        // The ToggleSwitch gets 0L and false, with default mask 3.
                        ToggleSwitch(0L, false, composer, 0, 3)
                        // z2_2.q is given the composer with true, true and false after the inner
                        // box's content.
                        z2_2.q(composer, true, true, false)
                    } else {
                        composer.b0(1997715200)
                        // The StatusLabel is called with false and nulls, and default mask 7
                        // leaves its arguments at their defaults.
                        StatusLabel(false, null, null, composer, 0, 7)
                        composer.p(false)
                    }
                    // This call closes the outer column and is reached from both the enabled and
                    // disabled paths.
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
        }
    }
}
