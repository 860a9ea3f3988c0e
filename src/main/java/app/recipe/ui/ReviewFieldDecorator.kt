/*
 * Draws the decoration around a review text field in one of two forms, chosen by variant. Variant
 * 0 checks the form's title and any other variant checks its comment. When that text is empty, the
 * placeholder is drawn in AppColors.placeholder, and the inner text field is invoked after it.
 * Both paths first fold and test the changed bits from p3, and they call V() instead of drawing
 * when the test fails. Variant 0 draws the placeholder with the bare modifier. The other variant
 * first sets up a layout from n_2.d(topStart, false) and then aligns the placeholder to topStart.
 */
package app.recipe.ui

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import app.ui.common.RowSemanticsLambda as SemanticsLambdas
import app.markdown.AppColors
import app.markdown.TypographyStyles as AppTexts
import com.landevo.app.recipe.model.RecipeReviewFormUiState

// Decoration boxes that show the placeholder while the review title or comment is empty
class ReviewFieldDecorator(
    val placeholder: String,
    val formState: MutableState<RecipeReviewFormUiState>,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * p1 is the inner text field lambda, p2 the composer and p3 the changed flags. Arguments of
     * other types throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val innerTextField = p1 as (Any?, Any?) -> Any?
                val composer = p2 as m_2
                var changed = p3 as Int
                // When bits 1-2 (mask 6) are both clear, they are filled in from
                // h(innerTextField): 4 if it returns true, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as r_2).h(innerTextField)) 4 else 2)
                }
                // Worked numbers: changed 18 gives 18 & 0x13 = 18, so shouldRun is false. Changed
                // 20 gives 16, so shouldRun is true. Bit 0 is passed separately as force.
                val shouldRun = (changed and 0x13) != 18
                val force = changed and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(force, shouldRun)) {
                    // The placeholder appears only while the title is empty. Each branch calls b0
                    // with its own constant, and both branches are followed by the same p(false).
                    if (formState.value.title.length == 0) {
                        composerImpl.b0(-1290478965)
                        val color = AppColors.placeholder
                        val modifier = t0.o_2.b
                        // A new SemanticsLambdas(9) is built and handed to m0 only when P() yields
                        // the sentinel l.a. Otherwise the value P() returned is cast and used.
                        var semantics = composerImpl.P()
                        if (semantics === androidx.compose.runtime.l.a) {
                            semantics = SemanticsLambdas(9)
                            composerImpl.m0(semantics)
                        }
                        val textModifier = a1.p_2.a(modifier, semantics as (Any?) -> Unit)
                        AppTexts.BodyText(placeholder, textModifier, color, 0, null, 0, composerImpl, 0, 120)
                    } else {
                        composerImpl.b0(-1301927110)
                    }
                    composerImpl.p(false)
                    // The inner field gets only bits 1-3 of changed. For example, 0x17 & 0xe =
                    // 0x6.
                    innerTextField.invoke(composerImpl, changed and 0xe)
                } else {
                    // When the check fails, V() is called and nothing is drawn in this call.
                    composerImpl.V()
                }
                return Unit
            }
            else -> {
                val innerTextField = p1 as (Any?, Any?) -> Any?
                val composer = p2 as m_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as r_2).h(innerTextField)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val force = changed and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(force, shouldRun)) {
                    val modifier = t0.o_2.b
                    val fill = B0_2.c
                    val topStart = t0.c_2.a
                    val measurePolicy = n_2.d(topStart, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = t0.a_2.c(composerImpl, fill)
                    val constructor = S0.g_2.b
                    composerImpl.f0()
                    // The composer's S flag picks k(constructor) or p0(). In both cases the t_2
                    // calls that follow still run, each with a different S0.g_2 key.
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.p0()
                    }
                    t_2.I(composerImpl, measurePolicy, S0.g_2.f)
                    t_2.I(composerImpl, localMap, S0.g_2.e)
                    t_2.w(composerImpl, keyHash, S0.g_2.g)
                    t_2.E(composerImpl, S0.g_2.h)
                    t_2.I(composerImpl, materialized, S0.g_2.d)
                    val boxScope = androidx.compose.foundation.layout.r_2.b
                    // The placeholder is drawn only while the comment is empty. It is aligned to
                    // topStart through boxScope.e rather than placed with the bare modifier as in
                    // the title variant.
                    if (formState.value.comment.length == 0) {
                        composerImpl.b0(-2141461840)
                        val color = AppColors.placeholder
                        val aligned = boxScope.e(modifier, topStart)
                        var semantics = composerImpl.P()
                        if (semantics === androidx.compose.runtime.l.a) {
                            // This path uses SemanticsLambdas(8) instead of 9, with the same
                            // sentinel check as the title variant.
                            semantics = SemanticsLambdas(8)
                            composerImpl.m0(semantics)
                        }
                        val textModifier = a1.p_2.a(aligned, semantics as (Any?) -> Unit)
                        AppTexts.BodyText(placeholder, textModifier, color, 0, null, 0, composerImpl, 0, 120)
                    } else {
                        composerImpl.b0(2139075421)
                    }
                    composerImpl.p(false)
                    innerTextField.invoke(composerImpl, changed and 0xe)
                    // Only this variant calls p(true), and it does so after the inner field has
                    // been invoked.
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
        }
    }
}
