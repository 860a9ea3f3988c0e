/*
 * Supplies the composable body of the reset-password screen for a ResetPasswordActivity, as a
 * function of a composer and an int of flags. Variant 0 wraps a fresh variant-1 instance over the
 * same activity inside MarkdownContainer. Variant 1 gets two ResetPasswordNavigation callbacks,
 * variants 0 and 1, creating each only when needed. It passes them to ForgotPasswordScreen with
 * the fill-size element.
 */
package app.auth.nav;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.runtime.l;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import app.auth.screens.AuthScreensKt;
import app.markdown.MarkdownTextKtKt;

import com.landevo.app.auth.ResetPasswordActivity;

import app.runtime2.A_2;

import n0.i;

import wd.e_2;

public final class ResetPasswordContent implements e_2 {
    public final int variant;
    public final ResetPasswordActivity activity;

    public ResetPasswordContent(ResetPasswordActivity resetPasswordActivity, int i) {
        this.variant = i;
        this.activity = resetPasswordActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        A_2 unit = A_2.a;
        ResetPasswordActivity resetPasswordActivity = this.activity;
        boolean render = false;
        m_2 composer = (m_2) p0;
        Integer num = (Integer) p1;
        switch (this.variant) {
            case 0: {
                int flags = num;
                int stable = ResetPasswordActivity.$stable;
                // render becomes true unless the low two flag bits equal 2. For flags 6 (binary
                // 110) the masked value is 2, so S receives false and V runs instead of
                // MarkdownContainer.
                if ((flags & 3) != 2) {
                    render = true;
                }
                r_2 composerImpl = (r_2) composer;
                if (composerImpl.S((flags & 1), render)) {
                    MarkdownTextKtKt.MarkdownContainer((kotlin.jvm.functions.Function2) i.c(1492715201, new ResetPasswordContent(resetPasswordActivity, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.V();
                }
                break;
            }
            default: {
                int flags = num;
                int stable = ResetPasswordActivity.$stable;
                if ((flags & 3) != 2) {
                    render = true;
                }
                r_2 composerImpl = (r_2) composer;
                if (composerImpl.S((flags & 1), render)) {
                    boolean changed = composerImpl.h(resetPasswordActivity);
                    Object rememberedValue2 = composerImpl.P();
                    androidx.compose.runtime.e_2 empty = l.a;
                    // Each callback is rebuilt and passed to m0 only when h flags the activity or
                    // P returns the l.a sentinel; otherwise the object P returned is used.
                    if (changed || rememberedValue2 == empty) {
                        rememberedValue2 = new ResetPasswordNavigation(resetPasswordActivity, 0);
                        composerImpl.m0(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue2;
                    boolean changed2 = composerImpl.h(resetPasswordActivity);
                    Object rememberedValue = composerImpl.P();
                    if (changed2 || rememberedValue == empty) {
                        rememberedValue = new ResetPasswordNavigation(resetPasswordActivity, 1);
                        composerImpl.m0(rememberedValue);
                    }
                    // The second argument gets the variant-0 navigation and the third gets the
                    // variant-1 one. The first and fifth arguments are left null.
                    AuthScreensKt.ForgotPasswordScreen(null, function0, (kotlin.jvm.functions.Function0) rememberedValue, B0_2.c, null, composerImpl, 3072, 17);
                } else {
                    composerImpl.V();
                }
                break;
            }
        }
        return unit;
    }
}
