/*
 * Picks one body per instance from caseIndex, which is fixed at construction, and runs it on each
 * invoke with two untyped arguments. A few bodies only cast and transform their arguments: they
 * return a Boolean, add a coroutine context element, increment an Int or scale a size. The other
 * bodies treat the first argument as an r_2 and the second as an Int of bit flags. Each of these
 * asks S whether to go on, based on the low two bits, then either emits content through library
 * calls or calls V, and always returns Unit. Nothing besides caseIndex is kept between calls.
 */
package app.lambda

import K3.E_2
import K3.S_2
import K3.j_2
import K3.q_2
import android.os.Bundle
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.T0_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import app.markdown.AppColors
import app.markdown.AppTextStyle
import app.markdown.TypographyStyles
import com.google.android.gms.internal.measurement.b2_2
import com.google.android.gms.internal.measurement.z1_2
import app.compose.lambda.T2_2
import com.landevo.app.R
import d0.t0_2
import d0.b
import a.s
import kotlin.coroutines.CoroutineContext
import t0.o_2
import z4.u_2

// Cases 0-4, 10, 11, 13-15, 21, 22, 24 and 26 (Compose's snapshot-state, text-layout, lazy-layout and drawing
// internals, coroutine-flow and navigation internals) are left out: nothing constructs them and the served libraries
// run their own code. Cases 5, 6, 16 and 20 are left out with the case-16 constructor: nothing constructs them and
// they need app classes or members that exist nowhere (RecordEntry, RecordSnapshot, ScreenSections,
// TypographyStyles.conditionalText).
/** Runs one of several two-argument lambda bodies, chosen by [caseIndex]. */
class SwitchLambda(marker: Byte, @JvmField val caseIndex: Int) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * Arguments are cast without checks, so passing the wrong types for the selected case throws
     * ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            // The second argument is ignored, and the first must be a Boolean, which is returned
            // unchanged.
            7 -> return first as Boolean
            // Cases 8 and 9 behave the same: each returns the context in first combined with the
            // element in second through CoroutineContext.plus.
            8 -> return (first as CoroutineContext).plus(second as CoroutineContext.Element)
            9 -> return (first as CoroutineContext).plus(second as CoroutineContext.Element)
            // The second argument is ignored; for example, 4 gives 5.
            12 -> return (first as Int) + 1
            17 -> {
                val composer = first as r_2
                val changed = second as Int
                // The second argument to S is true unless the low two bits equal 2. For example,
                // changed 2 gives S(0, false), changed 3 gives S(1, true) and changed 0 gives S(0,
                // true). When S returns false, only V runs.
                if (!composer.S(changed and 1, (changed and 3) != 2)) {
                    composer.V()
                }
                return Unit
            }
            18 -> {
                val composer = first as r_2
                val changed = second as Int
                // This is the same check as case 17, and the row content below is emitted only
                // when S returns true.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val verticalAlignment = t0.c_2.k
                    val modifier = o_2.b
                    // The measure policy is built from h_2.a and verticalAlignment with flag 48.
                    val measurePolicy = w0_2.a(androidx.compose.foundation.layout.h_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, modifier)
                    val nodeFactory = S0.g_2.b
                    // Keep the steps from f0 to p(true) in this order: the branch on S picks k
                    // with nodeFactory or p0, the t_2 calls then pass measurePolicy, localMap, the
                    // hash and materialized, and the icon and text are emitted before p(true).
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    t_2.I(composer, measurePolicy, S0.g_2.f)
                    t_2.I(composer, localMap, S0.g_2.e)
                    t_2.w(composer, compositeKeyHash, S0.g_2.g)
                    t_2.E(composer, S0.g_2.h)
                    t_2.I(composer, materialized, S0.g_2.d)
                    // The icon comes from ic_temperature with temperature_title as its label, and
                    // the shared modifier goes through b_2.F with 8f as its third float.
                    t0_2.a(
                        yd.a_2.J(R.drawable.ic_temperature, composer, 0), u_2.i0(R.string.temperature_title, composer),
                        androidx.compose.foundation.layout.b_2.F(modifier, 0.0f, 0.0f, 8f, 0.0f, 11),
                        0L, composer, 392, 8
                    )
                    // The temperature string is a literal, not a resource, and is drawn in
                    // AppTextStyle.H5.
                    TypographyStyles.textByType(
                        "225 F/ 107 C", null, 0L, 0, AppTextStyle.H5, 0, false, false, composer, 24582, 238
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            19 -> {
                val composer = first as r_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    t0_2.b(com.bumptech.glide.c_2.s(), u_2.i0(R.string.confirm_label, composer), null, AppColors.primary, composer, 0, 4)
                } else {
                    composer.V()
                }
                return Unit
            }
            23 -> {
                val composer = first as r_2
                val changed = second as Int
                if (!composer.S(changed and 1, (changed and 3) != 2)) {
                    composer.V()
                }
                return Unit
            }
            25 -> {
                // The first argument is ignored, and only the size in the second is used.
                val size = second as p1.f_2
                // The a field is scaled by 0.95 in double and then narrowed to float, so an a of
                // 100 gives 95.0.
                return p1.f_2((size.a * 0.95).toFloat())
            }
            27 -> {
                val composer = first as r_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    T2_2.b(
                        u_2.i0(R.string.upload_photo, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            28 -> {
                val composer = first as r_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // This case passes the literal "Upload Photo", while case 27 reads
                    // R.string.upload_photo.
                    t0_2.b(a.a_2.s(), "Upload Photo", null, 0L, composer, 48, 12)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                // Any caseIndex not matched above, including negative or unlisted values, runs
                // this delete-photo body instead of failing.
                val composer = first as r_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    T2_2.b(
                        u_2.i0(R.string.delete_photo, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
