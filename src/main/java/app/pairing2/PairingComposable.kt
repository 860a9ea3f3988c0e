/*
 * Implements a three-argument function whose index, fixed at construction, picks one of two
 * bodies; any other index returns Unit untouched. Both bodies cast the second argument to a
 * composer and the third to Int flags, and run only when composer.S(...) returns true, otherwise
 * calling composer.V(). Index 0 keeps an InvokeActionCoroutine built around callback. Index 2
 * emits a row with a caption and a secondary PrimaryButton that runs callback.
 */
package app.pairing2

import app.components.PrimaryButton
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.TypographyStyles
import app.pairing.actions.PairingComponentsKt
import com.landevo.app.R

/*
 * Removed roles (nothing in src/main/java or stubs constructs them; only 2 is constructed, by
 * app.app.learn.UiLambda): 1 (an icon button row), 3 (a modifier chain), 4 (a measured layout block), 5 (a text
 * with links) and the default (an input card list). Their bodies need classes that exist nowhere
 * (app.callbacks.InocuousOnClick, app.icons.AppDimensIcon, app.locale.AdapterUtils, app.pairing.LayoutBlockLambda,
 * app.links.LinkClickListener, app.markdown.TextStyles, app.resources.AppIcons, InputCard). Role 0 stays.
 */
/**
 * Lambdas of the pairing screens in compiled composable form; [index] picks the one that runs.
 */
class PairingComposable(@JvmField val index: Int, @JvmField val callback: () -> Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * The arguments are cast without checks, so wrong types throw ClassCastException inside the
     * selected branch.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Identity sentinel: when composer.P() returns this object, index 0 builds a new effect
        // even if callback is unchanged.
        val empty = androidx.compose.runtime.l.a
        val unitWeight = 1.0f
        val modifier = t0.o_2.b
        when (index) {
            0 -> {
                val itemScope = first as D.c_2
                val composerArg = second as androidx.compose.runtime.m_2
                val flags = third as Int
                // shouldRun is false only when bits 0x11 of flags equal 16: flags 16 gives false,
                // while 17 and 0 both give true.
                val shouldRun = (flags and 0x11) != 16
                val composer = composerArg as androidx.compose.runtime.r_2
                if (composer.S(flags and 1, shouldRun)) {
                    val callbackChanged = composer.f(callback)
                    var effect = composer.P()
                    // A new InvokeActionCoroutine is made and handed to composer.m0 only on a
                    // callback change or the sentinel; otherwise the object read back is passed
                    // on.
                    if (callbackChanged || effect === empty) {
                        effect = InvokeActionCoroutine(callback, null)
                        composer.m0(effect)
                    }
                    androidx.compose.runtime.t_2.f(composer, Unit, effect as Function2<*, *, *>)
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                val itemScope = first as D.c_2
                val composerArg = second as androidx.compose.runtime.m_2
                val flags = third as Int
                val shouldRun = (flags and 0x11) != 16
                val composer = composerArg as androidx.compose.runtime.r_2
                if (composer.S(flags and 1, shouldRun)) {
                    val rowModifier = androidx.compose.foundation.layout.b_2.F(androidx.compose.foundation.layout.b_2.D(androidx.compose.foundation.layout.B0_2.d(modifier,
                            1.0f), AppDimens.horizontalPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24f, 7)
                    val spacing = 40f
                    // The same 40f spacing also goes to the call after the row closes, so editing
                    // spacing changes both places together.
                    val rowPolicy = androidx.compose.foundation.layout.w0_2.a(androidx.compose.foundation.layout.h_2.h(spacing),
                            t0.c_2.k, composer, 54)
                    val rowKeyHash = java.lang.Long.hashCode(composer.T)
                    val rowLocals = composer.l()
                    val rowMaterialized = t0.a_2.c(composer, rowModifier)
                    val nodeFactory = S0.g_2.b
                    // The row values below are applied after this branch, in this order, before
                    // the title and button; composer.p(true) follows the button, so new children
                    // belong between them.
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, rowPolicy, S0.g_2.f)
                    androidx.compose.runtime.t_2.I(composer, rowLocals, S0.g_2.e)
                    androidx.compose.runtime.t_2.w(composer, rowKeyHash, S0.g_2.g)
                    androidx.compose.runtime.t_2.E(composer, S0.g_2.h)
                    androidx.compose.runtime.t_2.I(composer, rowMaterialized, S0.g_2.d)
                    val title = z4.u_2.i0(R.string.pairing_screen_title, composer)
                    if (!(1.0f > 0.0)) {
                        C.a_2.a("invalid weight; must be greater than zero")
                    }
                    // With a literal 1.0f the check never fails and the cap never applies, so
                    // titleWeight is 1.0f, as is buttonWeight.
                    val titleWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                    PairingComponentsKt.compose(composer) {
                        TypographyStyles.CaptionText(title, androidx.compose.foundation.layout.h0_2(titleWeight, true), AppColors.textPrimary, 14)
                    }
                    val buttonText = z4.u_2.i0(R.string.pairing_screen_button, composer)
                    val buttonColor = A0.s_2.b
                    if (!(1.0f > 0.0)) {
                        C.a_2.a("invalid weight; must be greater than zero")
                    }
                    val buttonWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else unitWeight
                    // The outlined button of the row, over the app's button.
                    val buttonModifier = androidx.compose.foundation.y_2.g(androidx.compose.foundation.layout.h0_2(buttonWeight, true),
                            1f, A0.s_2.h, I.f_2.a)
                    PairingComponentsKt.compose(composer) {
                        // Each click invokes callback once; index 0 uses the same callback.
                        PrimaryButton(text = buttonText, modifier = buttonModifier, onClick = { callback() }, color = buttonColor, secondary = true)
                    }
                    composer.p(true)
                    androidx.compose.foundation.layout.b_2.g(composer, androidx.compose.foundation.layout.B0_2.f(modifier, spacing))
                } else {
                    composer.V()
                }
                return Unit
            }
        }
        // Indices other than 0 and 2 reach here and return Unit with no composer work.
        return Unit
    }
}
