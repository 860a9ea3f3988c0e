/*
 * Supplies the composable body of the sign-in screen as a two-argument function of a composer and
 * an int of flags. Variant 0 is the outer layer: it wraps a new variant-1 instance, which shares
 * the same start destination and activity, inside MarkdownContainer. Variant 1 takes a controller
 * value from yd.a_2.K and gets two AuthActivityAction callbacks that are reused across calls. It
 * passes them with the start destination to AuthNavHost, using the fill-size element.
 */
package app.auth.nav;

import K3.E_2;
import K3.S_2;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.l;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import app.markdown.MarkdownTextKtKt;

import com.landevo.app.auth.ComposeAuthActivity;

import app.runtime2.A_2;

import n0.i;

import wd.e_2;

public final class AuthActivityContent implements e_2 {
    public final int variant;
    public final String startDestination;
    public final ComposeAuthActivity activity;

    public AuthActivityContent(String str, ComposeAuthActivity composeAuthActivity, int i) {
        this.variant = i;
        this.startDestination = str;
        this.activity = composeAuthActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        A_2 unit = A_2.a;
        ComposeAuthActivity composeAuthActivity = this.activity;
        boolean render = false;
        m_2 composer = (m_2) p0;
        int flags = (Integer) p1;
        switch (this.variant) {
            case 0: {
                int stable = ComposeAuthActivity.$stable;
                r_2 composerImpl = (r_2) composer;
                // Content is emitted only when S returns true. Its second argument is false only
                // when the low two flag bits equal 2; for flags 0, 1 or 3 it is true. Otherwise V
                // is called instead of any content call.
                if (composerImpl.S((flags & 1), (flags & 3) != 2 ? true : render)) {
                    MarkdownTextKtKt.MarkdownContainer((kotlin.jvm.functions.Function2) i.c(-206708447, new AuthActivityContent(
                                    this.startDestination, composeAuthActivity, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.V();
                }
                break;
            }
            default: {
                int stable = ComposeAuthActivity.$stable;
                if ((flags & 3) != 2) {
                    render = true;
                }
                r_2 composerImpl = (r_2) composer;
                if (composerImpl.S((flags & 1), render)) {
                    E_2 navController = yd.a_2.K(new S_2[0], composerImpl);
                    String str = this.startDestination;
                    boolean changed = composerImpl.h(composeAuthActivity);
                    Object rememberedValue = composerImpl.P();
                    androidx.compose.runtime.e_2 empty = l.a;
                    // A new action is built only when h reports the activity or P returned the l.a
                    // sentinel. The new object is handed to m0; otherwise the object P returned is
                    // used as is.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new AuthActivityAction(composeAuthActivity, 0);
                        composerImpl.m0(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 onAuthenticated = (kotlin.jvm.functions.Function0) rememberedValue;
                    changed = composerImpl.h(composeAuthActivity);
                    Object rememberedValue2 = composerImpl.P();
                    // The same check is repeated for the back action. Variant 1 here gives the
                    // back-press call, while variant 0 above calls navigateToMain.
                    if (changed || rememberedValue2 == empty) {
                        rememberedValue2 = new AuthActivityAction(composeAuthActivity, 1);
                        composerImpl.m0(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) rememberedValue2;
                    FillElement fillMaxSize = B0_2.c;
                    AuthNavHostKt.AuthNavHost(navController, str, onAuthenticated, onBack, fillMaxSize, composerImpl, 24576);
                } else {
                    composerImpl.V();
                }
                break;
            }
        }
        return unit;
    }
}
