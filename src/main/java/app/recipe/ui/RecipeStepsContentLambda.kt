/*
 * Provides three callbacks over one Compose state holder, picked by caseIndex. Cases 0 and 1 emit
 * content by driving the composer directly. Each opens a layout node, sets its measure policy,
 * locals, key hash and modifier, emits children and then closes it. Case 0 shows the pre-heat icon
 * and temperature, and case 1 a footer title over a row of text and an icon. The remaining case
 * derives two fractions from two p1.k values and writes them, wrapped, into the same state.
 */
package app.recipe.ui

import A0.V_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Z
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import theme.AppText
import app.markdown.AppTextStyle
import com.landevo.app.R
import com.landevo.app.recipe.model.RecipeStepsUiState
import app.compose.lambda.D0_2
import d0.t0_2
import app.runtime2.A_2
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import wd.e_2

class RecipeStepsContentLambda(
    val recipeState: Z<Any?>,
    val caseIndex: Int
) : e_2
{
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (caseIndex) {
        0 -> {
            val composable = arg1 as m_2
            val flag = arg2 as Int
            // When the low two bits of flag equal 2, shouldCompose is false. composer.S then
            // decides, together with flag's lowest bit, whether content is emitted or composer.V()
            // runs instead.
            val shouldCompose = (3 and flag) != 2
            val composer = composable as r_2
            if (composer.S(flag and 1, shouldCompose)) {
                val temperature = (recipeState.value as RecipeStepsUiState).preHeatTemperature
                // A null temperature still opens and closes a group, under a different key from
                // the non-null branch, but emits no row.
                if (temperature == null) {
                    composer.b0(1433061989)
                } else {
                    composer.b0(1433061990)
                    val modifier = t0.o_2.b
                    val rowModifier = androidx.compose.foundation.layout.b_2.F(
                        B0_2.d(modifier, 1.0f), 0.0f, 16f, 0.0f, 0.0f, 13
                    )
                    val rowPolicy = w0_2.a(
                        androidx.compose.foundation.layout.h_2.e, t0.c_2.k, composer, 54
                    )
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, rowModifier)
                    val constructor = S0.g_2.b
                    // Row node holding the pre-heat icon and the temperature
                    composer.f0()
                    // composer.S selects between k(constructor) and p0() before the setters below
                    // are applied to the current node.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    // The setter order is measure policy, local map, key hash, key hash update,
                    // then modifier; case 1 keeps the same order for both of its nodes.
                    androidx.compose.runtime.t_2.I(composer, rowPolicy, S0.g_2.f)
                    androidx.compose.runtime.t_2.I(composer, localMap, S0.g_2.e)
                    androidx.compose.runtime.t_2.w(composer, keyHash, S0.g_2.g)
                    androidx.compose.runtime.t_2.E(composer, S0.g_2.h)
                    androidx.compose.runtime.t_2.I(composer, materialized, S0.g_2.d)
                    t0_2.a(
                        yd.a_2.J(R.drawable.pre_heat_icon, composer, 0),
                        z4.u_2.i0(R.string.pre_heat, composer),
                        androidx.compose.foundation.layout.b_2.F(modifier, 0.0f, 0.0f, 8f, 0.0f, 11),
                        0L,
                        composer,
                        392,
                        8
                    )
                    AppText.StyledText(
                        temperature, null, 0L, 0, AppTextStyle.H5, 0, false, false, composer, 24576, 238
                    )
                    // p(true) closes the row node, and p(false) then closes the group started by
                    // b0 above.
                    composer.p(true)
                }
                composer.p(false)
            } else {
                composer.V()
            }
            A_2.a
        }
        1 -> {
            val composable = arg1 as m_2
            val flag = arg2 as Int
            val shouldCompose = (flag and 3) != 2
            val composer = composable as r_2
            if (composer.S(flag and 1, shouldCompose)) {
                val modifier = t0.o_2.b
                val columnModifier = B0_2.s(modifier, 3)
                val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                    androidx.compose.foundation.layout.h_2.c, t0.c_2.n, composer, 48
                )
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = t0.a_2.c(composer, columnModifier)
                val constructor = S0.g_2.b
                // Column node: footer title above a row with the text and the connectivity icon
                composer.f0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                val measurePolicySetter = S0.g_2.f
                androidx.compose.runtime.t_2.I(composer, columnPolicy, measurePolicySetter)
                val localMapSetter = S0.g_2.e
                androidx.compose.runtime.t_2.I(composer, localMap, localMapSetter)
                val keyHashSetter = S0.g_2.g
                androidx.compose.runtime.t_2.w(composer, keyHash, keyHashSetter)
                val keyHashUpdate = S0.g_2.h
                androidx.compose.runtime.t_2.E(composer, keyHashUpdate)
                val modifierSetter = S0.g_2.d
                androidx.compose.runtime.t_2.I(composer, materialized, modifierSetter)
                // Uppercased with Locale.ROOT so the result does not depend on the device locale.
                val title = z4.u_2.i0(R.string.title_instruction_footer_text, composer).uppercase(Locale.ROOT)
                AppText.CaptionText(title, null, 0L, 0, false, 0, null, 0, composer, 0, 254)
                val rowModifier = androidx.compose.foundation.layout.b_2.F(modifier, 20f, 0.0f, 0.0f, 0.0f, 14)
                val rowPolicy = w0_2.a(androidx.compose.foundation.layout.h_2.a, t0.c_2.j, composer, 0)
                val rowKeyHash = composer.T.hashCode()
                val rowLocalMap = composer.l()
                val rowMaterialized = t0.a_2.c(composer, rowModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                androidx.compose.runtime.t_2.I(composer, rowPolicy, measurePolicySetter)
                androidx.compose.runtime.t_2.I(composer, rowLocalMap, localMapSetter)
                // s.E_2.r takes the key hash with both key setters, in place of the separate w and
                // E calls used for the column.
                s.E_2.r(rowKeyHash, composer, keyHashSetter, composer, keyHashUpdate)
                androidx.compose.runtime.t_2.I(composer, rowMaterialized, modifierSetter)
                // Here the state holder is read as a nullable String, unlike case 0, where it
                // holds a RecipeStepsUiState.
                val text = recipeState.value as String?
                val color = A0.s_2.d
                AppText.StyledText(text, null, color, 0, AppTextStyle.H4, 1, false, false, composer, 221568, 202)
                t0_2.b(
                    L7.b_2.E(),
                    z4.u_2.i0(R.string.connectivity_indicator_descrption, composer),
                    null,
                    color,
                    composer,
                    3072,
                    4
                )
                // The first p(true) closes the row and the second closes the column, matching the
                // two f0 calls in reverse order.
                composer.p(true)
                composer.p(true)
            } else {
                composer.V()
            }
            A_2.a
        }
        else -> {
            val state1 = arg1 as p1.k
            val state2 = arg2 as p1.k
            var paddingLeft = D0_2.a
            // When state2.a is at or beyond state1.c the value is 0, and when state2.c is at or
            // before state1.a it is 1. Otherwise it is the midpoint of the overlap of the two a..c
            // ranges, measured from state2.a and divided by state2.d(), and a zero divisor gives
            // 0. Example: state1 a=0, c=100 and state2 a=50, c=150, d()=100 give max 50 and min
            // 100, so (150/2 - 50) = 25 and the result is 0.25.
            val paddingTop = if (state2.a < state1.c) {
                if (state2.c > state1.a) {
                    if (state2.d() != 0) {
                        val max1 = max(state1.a, state2.a)
                        val min1 = min(state1.c, state2.c)
                        ((max1 + min1) / 2 - state2.a).toFloat() / state2.d()
                    } else {
                        0.0f
                    }
                } else {
                    1.0f
                }
            } else {
                0.0f
            }
            // The same computation runs on the b and d fields, divided by state2.b(). The midpoint
            // sum is halved in Int arithmetic, so an odd sum loses its half before conversion to
            // Float.
            val paddingRight = if (state2.b < state1.d) {
                if (state2.d > state1.b) {
                    if (state2.b() != 0) {
                        val max2 = max(state1.b, state2.b)
                        val min2 = min(state1.d, state2.d)
                        ((max2 + min2) / 2 - state2.b).toFloat() / state2.b()
                    } else {
                        0.0f
                    }
                } else {
                    1.0f
                }
            } else {
                0.0f
            }
            // Both fractions go through A0.z_2.h and are wrapped in V_2 before replacing the state
            // value.
            recipeState.setValue(V_2(A0.z_2.h(paddingTop, paddingRight)))
            A_2.a
        }
    }
}
