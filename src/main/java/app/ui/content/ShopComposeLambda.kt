/*
 * Maps an integer id to one of several small Compose bodies for the shop screens: text headers,
 * spacers, icons, a column holding a boxed title, and modifier builders. The id is the only state
 * the object keeps. Most branches read changedArg as a bit mask, draw in one case, call V() in the
 * other, and return Unit. Branches 2, 5, 22, 23, 24 and 25 wrap their work in b0 with a fixed key
 * and p(false), and return the value they build. Branches 3 and 14 never read changedArg.
 */
package app.ui.content

import U.p0_2
import U.q0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.AppTextStyle
import app.markdown.TypographyStyles
import app.pairing2.MultiActionLambda
import app.compose.lambda.S_2
import com.landevo.app.R
import drawing.ColorDrawLambda

/** Composable lambdas of the shop screens, picked by [id]. */
class ShopComposeLambda(@JvmField val id: Int) : Function3<Any?, Any?, Any?, Any?> {
    // Roles 10, 16, 17, 20, 21 and 26 are left out: nothing constructs them and they need classes that exist nowhere
    // (app.pairing2.ComponentsKt's ModalContent and StatusLabel, semantics.SemanticsLambda, app.store.ModifierChainBuilder.scaledDp).

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Any id without its own branch falls through to else and draws a 16 dp spacer rather than
        // failing. This includes negative ids and the omitted roles.
        return when (id) {
            // Section header text
            0 -> {
                // The casts throw ClassCastException if changedArg is not an Int or composerArg is
                // not an r_2.
                val changed = changedArg as Int
                val composer = composerArg as r_2
                // The first argument is bit 0 alone. The second is false only when bit 4 is set
                // and bit 0 is clear. For changed = 16, masking with 0x11 gives 16, so it is
                // false. For 17 it gives 17 and for 0 it gives 0, so both are true.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val style = AppTextStyle.H5
                    val secondary = AppColors.secondary
                    // Unlike the other text branches, the header text is a literal, not a string
                    // resource. The trailing integers are passed through unchanged.
                    TypographyStyles.textByType(
                        "SHOP FOR AN EXAMPLE GRILL",
                        androidx.compose.foundation.layout.b_2.C(t0.o_2.b, 40f, 10f),
                        secondary, 0, style, 0, false, false, composer, 24630, 232
                    )
                } else {
                    // On this path nothing is drawn, and the branch still returns Unit like the
                    // drawing path.
                    composer.V()
                }
                Unit
            }
            // Vertical spacer between list items
            1 -> {
                val changed = changedArg as Int
                val composer = composerArg as r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Branches 1, 18 and 28 have identical bodies, so changing the spacing in one
                    // leaves the other two as they were.
                    androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(t0.o_2.b, AppDimens.spacingMedium))
                } else {
                    composer.V()
                }
                Unit
            }
            // This branch reads no change bits and returns the value built by b_2.D instead of
            // Unit. Every caller of id 2 must therefore expect that value.
            2 -> {
                val composer = composerArg as r_2
                // The key passed to b0 differs in each branch that uses it, and every such branch
                // calls p(false) before returning.
                composer.b0(1622949877)
                val result = androidx.compose.foundation.layout.b_2.D(t0.o_2.b, 0f, 12f, 1)
                composer.p(false)
                result
            }
            // Column with a boxed title between two spacers
            3 -> {
                // composerArg must satisfy both the cast to m_2 and the later cast to r_2. There
                // is no V() path here because changedArg is never consulted.
                val composer = composerArg as m_2
                val modifier = t0.o_2.b
                // The column policy is computed before the node sequence starts, and is later
                // handed to the measure-policy setter.
                val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                    androidx.compose.foundation.layout.h_2.c, t0.c_2.m, composer, 0
                )
                val composerImpl = composer as r_2
                // The compound key and the local map are read before f0 is called. The box repeats
                // this same order further down.
                val compoundKey = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = t0.a_2.c(composer, modifier)
                val constructor = S0.g_2.b
                // The sequence is f0, then k(constructor) when S is true or p0() otherwise, then
                // five setters in a fixed order: policy, local map, compound key, key updater,
                // modifier. The box reuses the same setters in the same order, so an edit to one
                // sequence usually has to be mirrored in the other.
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                val measurePolicySetter = S0.g_2.f
                t_2.I(composer, columnPolicy, measurePolicySetter)
                val localMapSetter = S0.g_2.e
                t_2.I(composer, localMap, localMapSetter)
                val compoundKeySetter = S0.g_2.g
                t_2.w(composer, compoundKey, compoundKeySetter)
                val keyUpdater = S0.g_2.h
                t_2.E(composer, keyUpdater)
                val modifierSetter = S0.g_2.d
                t_2.I(composer, materialized, modifierSetter)
                // A 10 dp spacer comes first inside the column, ahead of the box.
                androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(modifier, 10f))
                // The box is given the 1f fraction used by the full-width branch, with
                // AppDimens.topPadding as its only non-zero padding.
                val boxModifier = androidx.compose.foundation.layout.b_2.F(
                    B0_2.d(modifier, 1f), 0f, AppDimens.topPadding, 0f, 0f, 13
                )
                // The box policy uses alignment t0.c_2.e and false as its flag.
                val boxPolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.e, false)
                val boxCompoundKey = composerImpl.T.hashCode()
                val boxLocalMap = composerImpl.l()
                val boxMaterialized = t0.a_2.c(composer, boxModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                t_2.I(composer, boxPolicy, measurePolicySetter)
                t_2.I(composer, boxLocalMap, localMapSetter)
                t_2.w(composer, boxCompoundKey, compoundKeySetter)
                t_2.E(composer, keyUpdater)
                t_2.I(composer, boxMaterialized, modifierSetter)
                // The title comes from the shop_dealers_title resource and is drawn in the title
                // colour with style H4.
                val string = z4.u_2.i0(R.string.shop_dealers_title, composer)
                val style = AppTextStyle.H4
                TypographyStyles.textByType(string, null, AppColors.title, 0, style, 0, false, false, composer, 24960, 234)
                // The two p(true) calls balance the two f0 calls. The first closes the box, so the
                // 20 dp spacer that follows sits after the box inside the column, and the second
                // closes the column.
                composerImpl.p(true)
                androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(modifier, 20f))
                composerImpl.p(true)
                Unit
            }
            // 25 dp spacer
            4 -> {
                val changed = changedArg as Int
                val composer = composerArg as r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(t0.o_2.b, 25f))
                } else {
                    composer.V()
                }
                Unit
            }
            // Draws behind the modifier with the current selection color
            5 -> {
                // scope is the receiver the returned modifier is built on. A non-t0.r_2 scope
                // throws at this cast.
                val receiver = scope as t0.r_2
                val composer = composerArg as r_2
                composer.b0(-2126899193)
                // The colour is field a of the p0_2 returned by j for q0_2.a.
                val color = (composer.j(q0_2.a) as p0_2).a
                val companion = t0.o_2.b
                // A new ColorDrawLambda(color, 1) is made only when e(color) is true or P()
                // returns the sentinel l.a, and it is then passed to m0. Otherwise the object P()
                // returned is reused as it is.
                val colorChanged = composer.e(color)
                var drawLambda = composer.P()
                if (colorChanged || drawLambda === androidx.compose.runtime.l.a) {
                    drawLambda = ColorDrawLambda(color, 1)
                    composer.m0(drawLambda)
                }
                @Suppress("UNCHECKED_CAST")
                val result = receiver.e(x0.h_2.e(companion, drawLambda as (Any?) -> Unit))
                composer.p(false)
                result
            }
            // Runs the given content lambda
            6 -> {
                // In branches 6 and 7, scope is the content lambda itself, and the two branches
                // share one body.
                @Suppress("UNCHECKED_CAST")
                val content = scope as (m_2, Int) -> Unit
                var changed = changedArg as Int
                // When bits 1 and 2 are both zero, bit 2 is set if h(content) is true and bit 1
                // otherwise. For example, changed = 0 with h true becomes 4. A value such as 18
                // already has bit 1 set (18 and 6 = 2), so it is left unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composerArg as r_2).h(content)) 4 else 2)
                }
                val composer = composerArg as r_2
                // With mask 0x13 the second argument is false only for the pattern 18. For changed
                // = 18, masking gives 18, so it is false. For 4 it gives 0, so it is true.
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // Only bits 1 to 3 reach content. For changed = 22, 22 and 0xe gives 6, so
                    // bits 0 and 4 are dropped.
                    content(composer, changed and 0xe)
                } else {
                    composer.V()
                }
                Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val content = scope as (m_2, Int) -> Unit
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composerArg as r_2).h(content)) 4 else 2)
                }
                val composer = composerArg as r_2
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    content(composer, changed and 0xe)
                } else {
                    composer.V()
                }
                Unit
            }
            // Button icons
            8 -> {
                val changed = changedArg as Int
                val composer = composerArg as r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The icon painter comes from yd.a_2.J, and the confirm_label string is passed
                    // alongside it. Branches 11 and 12 follow the same pattern with their own
                    // drawable and title.
                    androidx.compose.foundation.y_2.c(
                        yd.a_2.J(R.drawable.ic_requirement_unmet, composer, 0), z4.u_2.i0(R.string.confirm_label, composer),
                        null, null, null, 0f, null, composer, 8, 124
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            9 -> {
                val changed = changedArg as Int
                val composer = composerArg as r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // This branch passes a literal "Full screen" instead of a resource string, and
                    // uses 56 where its siblings pass 8.
                    androidx.compose.foundation.y_2.c(
                        yd.a_2.J(R.drawable.ic_full_screen, composer, 0), "Full screen",
                        null, null, null, 0f, null, composer, 56, 124
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            11 -> {
                val changed = changedArg as Int
                val composer = composerArg as r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The shop_grills drawable is paired with its shop_grills_title string.
                    androidx.compose.foundation.y_2.c(
                        yd.a_2.J(R.drawable.ic_shop_grills, composer, 0), z4.u_2.i0(R.string.shop_grills_title, composer),
                        null, null, null, 0f, null, composer, 8, 124
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            12 -> {
                val changed = changedArg as Int
                val composer = composerArg as r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The shop_accessories drawable is paired with its shop_accessories_title
                    // string.
                    androidx.compose.foundation.y_2.c(
                        yd.a_2.J(R.drawable.ic_shop_accessories, composer, 0), z4.u_2.i0(R.string.shop_accessories_title, composer),
                        null, null, null, 0f, null, composer, 8, 124
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            // 12 dp shaped box filled with the indicator color
            13 -> {
                val changed = changedArg as Int
                val composer = composerArg as r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The 12f size, the indicator colour and the shape I.f_2.a all go into a
                    // single modifier for an empty n_2.a box.
                    androidx.compose.foundation.layout.n_2.a(
                        androidx.compose.foundation.y_2.f(B0_2.k(t0.o_2.b, 12f), AppColors.indicator, I.f_2.a),
                        composer, 0
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            // This branch draws on every call, with no bit test and no V() path.
            14 -> {
                val composer = composerArg as m_2
                val style = AppTextStyle.H5
                val string = z4.u_2.i0(R.string.shop_pellets_title, composer)
                val local = S_2.a
                // The colour is field a of the ColorScheme returned by j(S_2.a), not an AppColors
                // value. It passes 3 where the other text calls pass 0.
                TypographyStyles.textByType(
                    string, null, ((composer as r_2).j(local) as ColorScheme).a, 3, style, 0, false, false, composer,
                    24576, 226
                )
                Unit
            }
            // "Reset" link
            15 -> {
                val changed = changedArg as Int
                val composer = composerArg as r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Like the header text, "Reset" is a literal rather than a resource string.
                    TypographyStyles.linkText("Reset", null, A0.s_2.d, 0, false, 0, null, 0, composer, 390, 250)
                } else {
                    composer.V()
                }
                Unit
            }
            18 -> {
                val changed = changedArg as Int
                val composer = composerArg as r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(t0.o_2.b, AppDimens.spacingMedium))
                } else {
                    composer.V()
                }
                Unit
            }
            19 -> {
                val changed = changedArg as Int
                val composer = composerArg as r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // This 40 dp spacer has no change-dependent inputs.
                    androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(t0.o_2.b, 40f))
                } else {
                    composer.V()
                }
                Unit
            }
            22 -> {
                val composer = composerArg as r_2
                composer.b0(-1823388791)
                // The result is built from t0.o_2.b, so it ignores scope.
                val result = x0.h_2.a(t0.o_2.b, 0f)
                composer.p(false)
                result
            }
            23 -> {
                val receiver = scope as t0.r_2
                val composer = composerArg as r_2
                composer.b0(258506309)
                // The result starts from the scope receiver, as branch 24 does, whereas branches
                // 2, 22 and 25 start from t0.o_2.b.
                val result = androidx.compose.foundation.layout.b_2.s(receiver)
                composer.p(false)
                result
            }
            // Full-width modifier
            24 -> {
                val receiver = scope as t0.r_2
                val composer = composerArg as r_2
                composer.b0(-1451681970)
                val result = B0_2.d(receiver, 1f)
                composer.p(false)
                result
            }
            25 -> {
                val composer = composerArg as r_2
                composer.b0(1993045397)
                val companion = t0.o_2.b
                // MultiActionLambda(4) is created only when P() returns the sentinel l.a. Unlike
                // branch 5, no input is compared, so the stored object is reused from then on.
                var semanticsLambda = composer.P()
                if (semanticsLambda === androidx.compose.runtime.l.a) {
                    semanticsLambda = MultiActionLambda(4)
                    composer.m0(semanticsLambda)
                }
                @Suppress("UNCHECKED_CAST")
                val result = a1.p_2.b(companion, false, semanticsLambda as (Any?) -> Unit)
                composer.p(false)
                result
            }
            // Button label
            27 -> {
                val changed = changedArg as Int
                val composer = composerArg as r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val string = z4.u_2.i0(R.string.start_cook_label, composer)
                    val secondary = AppColors.secondary
                    val style = AppTextStyle.H5
                    // The cook label gets 5f from b_2.B and is the only text call here that passes
                    // true for the second flag.
                    TypographyStyles.textByType(
                        string, androidx.compose.foundation.layout.b_2.B(t0.o_2.b, 5f), secondary, 0, style, 0,
                        false, true, composer, 12607536, 104
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            28 -> {
                val changed = changedArg as Int
                val composer = composerArg as r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(t0.o_2.b, AppDimens.spacingMedium))
                } else {
                    composer.V()
                }
                Unit
            }
            // 16 dp spacer
            else -> {
                val changed = changedArg as Int
                val composer = composerArg as r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The fallback branch uses the same bit test as the other spacers, differing
                    // only in its fixed 16f height.
                    androidx.compose.foundation.layout.b_2.g(composer, B0_2.f(t0.o_2.b, 16f))
                } else {
                    composer.V()
                }
                Unit
            }
        }
    }
}
