/*
 * Chooses one of three composable bodies from [type], each drawn in [color]. Type 0 shows the
 * page_button_label string and ignores p1. Type 1 lays out a row holding the ic_page_next icon and
 * the String from p1. Every other value casts p2 to m_2 and shows a ProgressIndicator with
 * AppColors.indicatorColor, without reading p3. Types 0 and 1 call V() instead of emitting content
 * when their change-flag test fails.
 */
package app.pairing2

import app.markdown.AppColors
import app.design.DesignComponents
import com.landevo.app.R

/**
 * Composable bodies selected by [type]: 0 renders a text button label, 1 renders an
 * icon followed by the given text in a row, any other value renders an indicator.
 */
class PageButtonLambda(
    private val color: Long,
    private val type: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (type) {
            0 -> {
                val composer = p2 as androidx.compose.runtime.r_2
                val changed = p3 as Int
                // The content is emitted only when bits 0x11 of changed are not exactly 16.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val label = z4.u_2.i0(R.string.page_button_label, composer)
                    val fontWeight = o1.l.c
                    // The label receives [color], the value 14 and fontWeight o1.l.c. The other
                    // arguments are fixed constants.
                    DesignComponents.ButtonLabel(label, null, color, 0, false, 14, null, fontWeight, 0, composer, 12779520, 346)
                } else {
                    composer.V()
                }
                Unit
            }
            1 -> {
                val text = p1 as String
                val composer = p2 as androidx.compose.runtime.r_2
                var changed = p3 as Int
                // The text's bits (mask 6) are filled in only when the caller left them at zero.
                // In that case, 4 is set if composer.f(text) returns true and 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(text)) 4 else 2
                }
                // For example, changed = 0 with f true becomes 4, and 4 and 0x13 = 0, so the row
                // is emitted. Changed = 18 already has bit 2 set, and 18 and 0x13 = 18, so V()
                // runs instead.
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val verticalAlignment = t0.c_2.k
                    // The 5 passed here sets the row's arrangement between the icon and the text.
                    val arrangement = androidx.compose.foundation.layout.h_2.h(5)
                    val modifier = t0.o_2.b
                    val rowPolicy = androidx.compose.foundation.layout.w0_2.a(arrangement, verticalAlignment, composer, 54)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = t0.a_2.c(composer, modifier)
                    val constructor = S0.g_2.b
                    // Row node: create it on first composition, reuse it afterwards
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, rowPolicy, S0.g_2.f)
                    androidx.compose.runtime.t_2.I(composer, locals, S0.g_2.e)
                    androidx.compose.runtime.t_2.w(composer, keyHash, S0.g_2.g)
                    androidx.compose.runtime.t_2.E(composer, S0.g_2.h)
                    androidx.compose.runtime.t_2.I(composer, materialized, S0.g_2.d)
                    val icon = yd.a_2.J(R.drawable.ic_page_next, composer, 0)
                    val iconDescription = z4.u_2.i0(R.string.page_button_icon_description, composer)
                    // The icon's modifier is built from base with size argument 16.
                    val iconModifier = androidx.compose.foundation.layout.B0_2.k(modifier, 16)
                    d0.t0_2.a(icon, iconDescription, iconModifier, color, composer, 392, 0)
                    // (changed and 0xe) forwards the text's flag bits computed above. It is
                    // combined with the constant 0x30c06000.
                    DesignComponents.BodyText(text, null, color, 0, 14, null, null, 21, null, 1, composer, (changed and 0xe) or 0x30c06000, 362)
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            else -> {
                val composer = p2 as androidx.compose.runtime.m_2
                DesignComponents.ProgressIndicator(com.bumptech.glide.c_2.z(color), null, AppColors.indicatorColor, 0, 56, 0, composer, 24576, 42)
                Unit
            }
        }
    }
}
