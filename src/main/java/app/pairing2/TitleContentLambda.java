/*
 * Draws a title directly against the composer in one of two ways, instead of delegating to a
 * single captured call. Kind 0 emits a layout node built from a measure policy, composition locals
 * and a resolved modifier. It then draws the title inside that node, styled as H5, through
 * TypographyStyles.textByType. Other kinds pass only the title to T2_2.b, with nulls and zeros for
 * every other argument. Both branches run only when composerImpl.S returns true for the derived
 * flags, and call composerImpl.V otherwise.
 */
package app.pairing2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;
import app.compose.lambda.T2_2;
import app.markdown.AppTextStyle;
import app.markdown.TypographyStyles;

public final class TitleContentLambda implements wd.e_2 {
    public final int kind;
    public final String title;

    public TitleContentLambda(String title, int kind) {
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        m_2 composer = (m_2) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // notSkipping is false only when the two low bits equal 2. For example, changed 6 gives 6
        // & 3 = 2 and so false, while 7 gives 3 and so true. The defaults value keeps just bit 0.
        boolean notSkipping = (intValue & 3) != 2;
        int defaults = intValue & 1;
        r_2 composerImpl = (r_2) composer;
        switch (this.kind) {
            case 0:
                if (composerImpl.S(defaults, notSkipping)) {
                    androidx.compose.foundation.layout.d_2 arrangement = androidx.compose.foundation.layout.h_2.e;
                    t0.i alignment = t0.c_2.k;
                    t0.r_2 modifier = t0.o_2.b;
                    androidx.compose.foundation.layout.x0_2 measurePolicy = androidx.compose.foundation.layout.w0_2.a(arrangement, alignment, composerImpl, 54);
                    int hashCode = Long.hashCode(composerImpl.T);
                    androidx.compose.runtime.j0_2 compositionLocals = composerImpl.l();
                    t0.r_2 resolvedModifier = t0.a_2.c(composerImpl, modifier);
                    S0.h_2.M.getClass();
                    S0.f_2 constructor = S0.g_2.b;
                    composerImpl.f0();
                    // This is the boolean field S, not the method S used above; it chooses whether
                    // k receives the node constructor or p0 is called.
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.p0();
                    }
                    // The measure policy, composition locals, hash and resolved modifier are each
                    // paired with a different S0.g_2 slot, so each pairing must stay matched.
                    t_2.I(composerImpl, measurePolicy, S0.g_2.f);
                    t_2.I(composerImpl, compositionLocals, S0.g_2.e);
                    t_2.w(composerImpl, hashCode, S0.g_2.g);
                    t_2.E(composerImpl, S0.g_2.h);
                    t_2.I(composerImpl, resolvedModifier, S0.g_2.d);
                    AppTextStyle textStyle = AppTextStyle.H5;
                    // The text receives the base modifier passed through b_2.C with 28 and 16,
                    // which is a separate value from the modifier resolved for the node above.
                    t0.r_2 padded = androidx.compose.foundation.layout.b_2.C(modifier, 28, 16);
                    TypographyStyles.textByType(this.title, padded, 0L, 0, textStyle, 0, false, false, composerImpl, 24624, 236);
                    // p(true) comes after the text, so the title is emitted before the call that
                    // ends the block opened by f0.
                    composerImpl.p(true);
                } else {
                    composerImpl.V();
                }
                return app.runtime2.A_2.a;
            default:
                if (composerImpl.S(defaults, notSkipping)) {
                    T2_2.b(this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0,
                            0, 262142);
                } else {
                    composerImpl.V();
                }
                return app.runtime2.A_2.a;
        }
    }
}
