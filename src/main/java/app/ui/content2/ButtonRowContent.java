/*
 * Renders one of four composable bodies for a pair of callbacks, chosen by kind when invoke runs
 * with a composer and a boxed Integer of change flags. Kind 0 only forwards both callbacks to
 * ContentPageCarousel4Selections.ActionButtons. Kinds 1 and 2 build a layout node holding two
 * ComposeCards.decoratedTextField calls, and any other kind builds one holding two
 * TextFieldLayout.SlotButton calls. The three building bodies share one shape: a skip check on the
 * flags, node setup through the composer, the two children, then composer.p(true).
 */
package app.ui.content2;

import androidx.compose.foundation.layout.B0_2;

import app.compose.lambda.TextFieldLayout;
import app.markdown.AppColors;
import app.markdown.AppDimens;
import app.pairing2.ComposeCards;

import com.landevo.app.R;
import pairing.PairingScreensKt;

/**
 * Compose content with two actions.
 *
 * <p>Kind 0: restarts {@link ContentPageCarousel4Selections#ActionButtons}.
 *
 * <p>Kind 1: a column with two full-width buttons.
 *
 * <p>Kind 2: a row with two equally weighted buttons and 8dp spacing.
 *
 * <p>Other kinds: a row with two icon buttons.
 */
public final class ButtonRowContent implements wd.e_2 {
    /**
     * Both callbacks are stored once and handed on unchanged; in every body content goes to the
     * first child and secondary to the second.
     */
    public final wd.a_2 content;
    public final wd.a_2 secondary;
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 falls through to the default
     * SlotButton body.
     */
    public final int kind;

    /**
     * Fixes kind at 0, so instances built here always forward to ActionButtons; the int argument
     * is ignored.
     */
    public ButtonRowContent(wd.a_2 content, wd.a_2 secondary, int unused) {
        this.kind = 0;
        this.content = content;
        this.secondary = secondary;
    }

    /**
     * The trailing byte is ignored and only gives this overload a signature distinct from the
     * three-argument one, so callers can choose kind 1, 2 or any other value.
     */
    public ButtonRowContent(wd.a_2 content, wd.a_2 secondary, int kind, byte unused) {
        this.kind = kind;
        this.content = content;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object prev, Object current) {
        // prev is the composer and current the boxed flags; every branch casts current to Integer,
        // so a non-Integer second argument throws before anything is emitted.
        switch (kind) {
            case 0: {
                ((Integer)current).getClass();
                // The flags are only cast to force the type check; the restarted call receives the
                // value from L(1) rather than the incoming flags.
                int comp = androidx.compose.runtime.t_2.L(1);
                ContentPageCarousel4Selections.ActionButtons(this.content, this.secondary, (androidx.compose.runtime.m_2)prev, comp);
                return app.runtime2.A_2.a;
            }

            case 1: {
                int intValue = ((Integer)current).intValue();
                // Compose packs change state in the low bits, and when they equal 2 the caller
                // reports nothing changed, so changed is false and S may skip the body. For
                // example flags 2 give changed false and staticBits 0, while flags 1 give changed
                // true and staticBits 1.
                boolean changed = (intValue & 3) != 2;
                int staticBits = intValue & 1;
                androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2)(androidx.compose.runtime.m_2)prev;
                if (!composer.S(staticBits, changed)) {
                    // Skipping keeps the children emitted earlier instead of re-running the two
                    // field calls.
                    composer.V();
                } else {
                    t0.o_2 modCompan = t0.o_2.INSTANCE;
                    androidx.compose.foundation.layout.v_2 measurePolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.h_2.c, t0.c_2.m, composer, 0);
                    // The hash of composer.T is written onto the node further down through t_2.w.
                    int hashCode = Long.hashCode(composer.T);
                    androidx.compose.runtime.j0_2 local = composer.l();
                    t0.r_2 modifier = t0.a_2.c(composer, modCompan);
                    S0.f_2 apply = S0.g_2.b;
                    // f0 opens what p(true) closes at the end, so every child call must stay
                    // between them; the S flag chooses between k(apply) and p0.
                    composer.f0();
                    if (composer.S) {
                        composer.k(apply);
                    } else {
                        composer.p0();
                    }
                    // The five setters write measure policy, composition locals, hash, the E step
                    // and the modifier in this order before any child runs.
                    androidx.compose.runtime.t_2.I(composer, measurePolicy, S0.g_2.f);
                    androidx.compose.runtime.t_2.I(composer, local, S0.g_2.e);
                    androidx.compose.runtime.t_2.w(composer, hashCode, S0.g_2.g);
                    androidx.compose.runtime.t_2.E(composer, S0.g_2.h);
                    androidx.compose.runtime.t_2.I(composer, modifier, S0.g_2.d);
                    String title = z4.u_2.i0(R.string.button_row_title, composer);
                    t0.r_2 fullWidth = B0_2.d(modCompan, 1.0F);
                    float padding = AppDimens.HORIZONTAL_PADDING;
                    // The first field gets full width, horizontal padding and a second padding
                    // call carrying 20; the second field gets only full width and horizontal
                    // padding.
                    t0.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.F(androidx.compose.foundation.layout.b_2.D(fullWidth,
                            padding, 0.0F, 2), 0.0F, 0.0F, 0.0F, 20, 7);
                    long textColor = AppColors.PRIMARY;
                    // Content drives the first field with textColor in the seventh argument slot;
                    // the trailing int masks are passed through as they stand.
                    ComposeCards.decoratedTextField(title, paddedModifier, this.content, false, false, false, textColor, 0L, 0L, 0L, 0L, false, null, null, null, null, false, composer, 0, 0, 131000);
                    // The secondary field differs from the first by true in the sixth argument,
                    // textColor moved to the tenth slot and 196608 in the first flags position.
                    ComposeCards.decoratedTextField(z4.u_2.i0(R.string.button_row_secondary_label, composer),
                            androidx.compose.foundation.layout.b_2.D(B0_2.d(modCompan, 1.0F), padding, 0.0F, 2), this.secondary, false, false,
                            true, 0L, 0L, 0L, textColor, 0L, false, null, null, null, null, false, composer, 196608, 0, 130520);
                    composer.p(true);
                }
                return app.runtime2.A_2.a;
            }

            case 2: {
                int intValue = ((Integer)current).intValue();
                boolean changed = (intValue & 3) != 2;
                int staticBits = intValue & 1;
                androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2)(androidx.compose.runtime.m_2)prev;
                if (!composer.S(staticBits, changed)) {
                    composer.V();
                } else {
                    t0.o_2 modCompan = t0.o_2.INSTANCE;
                    float measuredHeight = 1.0F;
                    t0.r_2 modifier2 = androidx.compose.foundation.layout.b_2.D(B0_2.d(modCompan, 1.0F), AppDimens.HORIZONTAL_PADDING, 0.0F, 2);
                    // Here the full width and horizontal padding sit on the parent through
                    // modifier2, with arrangement h_2.h(8), alignment t0.c_2.j and flag 6, rather
                    // than on each child.
                    androidx.compose.foundation.layout.x0_2 measurePolicyParent = androidx.compose.foundation.layout.w0_2.a(androidx.compose.foundation.layout.h_2.h(8),
                            t0.c_2.j, composer, 6);
                    int hashCodeParent = Long.hashCode(composer.T);
                    androidx.compose.runtime.j0_2 parentLocal = composer.l();
                    t0.r_2 modCompanion = t0.a_2.c(composer, modifier2);
                    S0.f_2 apply = S0.g_2.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(apply);
                    } else {
                        composer.p0();
                    }
                    androidx.compose.runtime.t_2.I(composer, measurePolicyParent, S0.g_2.f);
                    androidx.compose.runtime.t_2.I(composer, parentLocal, S0.g_2.e);
                    androidx.compose.runtime.t_2.w(composer, hashCodeParent, S0.g_2.g);
                    androidx.compose.runtime.t_2.E(composer, S0.g_2.h);
                    androidx.compose.runtime.t_2.I(composer, modCompanion, S0.g_2.d);
                    String col2 = z4.u_2.i0(R.string.button_row_first_label, composer);
                    // Row weight of 1, validated and clamped to Float.MAX_VALUE
                    if (!(1.0F > 0.0)) {
                        C.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The clamp leaves 1.0 unchanged, and the second child below receives the same
                    // 1.0 through measuredHeight, so both children carry equal weight.
                    androidx.compose.foundation.layout.h0_2 layoutModifier = new androidx.compose.foundation.layout.h0_2(1.0F
                            > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    long textColor = AppColors.PRIMARY;
                    // Here content takes the styling the secondary field had in kind 1 (true sixth
                    // argument, textColor tenth, 196608), while secondary below takes the kind 1
                    // first-field styling, so kinds 1 and 2 differ in which callback gets which
                    // look.
                    ComposeCards.decoratedTextField(col2, layoutModifier, this.content, false, false, true, 0L, 0L, 0L, textColor, 0L, false, null, null, null, null, false, composer, 196608, 0, 130520);
                    String string = z4.u_2.i0(R.string.button_row_second_label, composer);
                    if (!(1.0F > 0.0)) {
                        C.a_2.a("invalid weight; must be greater than zero");
                    }
                    ComposeCards.decoratedTextField(string,
                            new androidx.compose.foundation.layout.h0_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE
                            : measuredHeight, true), this.secondary, false, false, false, textColor, 0L, 0L, 0L, 0L, false, null, null, null, null,
                            false, composer, 0, 0, 131000);
                    composer.p(true);
                }
                return app.runtime2.A_2.a;
            }

            default: {
                int intValue = ((Integer)current).intValue();
                boolean changed = (intValue & 3) != 2;
                int staticBits = intValue & 1;
                androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2)(androidx.compose.runtime.m_2)prev;
                if (!composer.S(staticBits, changed)) {
                    composer.V();
                } else {
                    // The default body builds its parent from arrangement h_2.a, alignment
                    // t0.c_2.k and flag 48, with only the bare modifier companion on the node.
                    t0.i verticalAlignment = t0.c_2.k;
                    t0.o_2 modCompan = t0.o_2.INSTANCE;
                    androidx.compose.foundation.layout.x0_2 measurePolicyParent = androidx.compose.foundation.layout.w0_2.a(androidx.compose.foundation.layout.h_2.a,
                            verticalAlignment, composer, 48);
                    int hashCodeParent = Long.hashCode(composer.T);
                    androidx.compose.runtime.j0_2 parentLocal = composer.l();
                    t0.r_2 modifier = t0.a_2.c(composer, modCompan);
                    S0.f_2 apply = S0.g_2.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(apply);
                    } else {
                        composer.p0();
                    }
                    androidx.compose.runtime.t_2.I(composer, measurePolicyParent, S0.g_2.f);
                    androidx.compose.runtime.t_2.I(composer, parentLocal, S0.g_2.e);
                    androidx.compose.runtime.t_2.w(composer, hashCodeParent, S0.g_2.g);
                    androidx.compose.runtime.t_2.E(composer, S0.g_2.h);
                    androidx.compose.runtime.t_2.I(composer, modifier, S0.g_2.d);
                    // Each SlotButton receives its callback first and a slot lambda from
                    // PairingScreensKt: content pairs with ComposableLambda1 and secondary with
                    // ComposableLambda2.
                    n0.d_2 headerCont = PairingScreensKt.ComposableLambda1;
                    TextFieldLayout.SlotButton(this.content, null, false, null, null, headerCont, composer, 1572864, 62);
                    n0.d_2 lambdas = PairingScreensKt.ComposableLambda2;
                    TextFieldLayout.SlotButton(this.secondary, null, false, null, null, lambdas, composer, 1572864, 62);
                    composer.p(true);
                }
                // Every branch returns the same unit value, so no caller sees a result that
                // depends on kind.
                return app.runtime2.A_2.a;
            }
        }
    }
}
