/*
 * Compose content callback that, chosen by variant, renders the permission-denied screen (0), the
 * error screen (1), or a vertical list item (any other value). The content and callback fields are
 * declared loosely and cast back in each branch. So the constructor used must match the variant:
 * the first constructor fixes variant 2 for list items, and the second carries three no-argument
 * callbacks for variants 0 and 1.
 */
package app.pairing3;

import app.pairing2.ComposeCards;

import com.landevo.app.compose.components.VerticalListData;

import errorscreen.ErrorScreenKt;

import app.runtime2.A_2;

public final class VerticalListLambda implements wd.e_2 {
    // Selects which screen is rendered.
    public final int variant;
    /**
     * Holds a VerticalListData for the list-item branch, or a no-argument callback for the other
     * branches.
     */
    public final Object content;
    public final t0.r_2 modifier;
    /**
     * Holds a wd.c_2 for the list-item branch, or a wd.a_2 for the other branches.
     */
    public final kotlin.Function callback;
    public final wd.a_2 action;
    public final int changed;
    public final int defaults;

    public VerticalListLambda(final VerticalListData data, final t0.r_2 modifier, final wd.c_2 callback, final wd.a_2 action, final int changed, final int defaults) {
        // Variant 2 is hard-wired so that this constructor's data and callback types meet the
        // casts in the default branch.
        this.variant = 2;
        this.content = data;
        this.modifier = modifier;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * A variant other than 0 or 1 given here reaches the default branch and fails the cast to
     * VerticalListData with ClassCastException.
     */
    public VerticalListLambda(final wd.a_2 action, final wd.a_2 content, final wd.a_2 callback, final t0.r_2 modifier, final int changed, final int defaults, final int variant) {
        this.variant = variant;
        this.action = action;
        this.content = content;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (variant) {
            case 0:
                {
                    final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    // The lowest bit is forced on over the stored changed value. For example,
                    // changed 6 gives 6 | 1 = 7, and changed 7 stays 7. The defaults value is
                    // passed through untouched.
                    final int flags = androidx.compose.runtime.t_2.L(changed | 1);
                    PairingScreens.PermissionDeniedScreen(action, (wd.a_2) content, (wd.a_2) callback, modifier, composer, flags, defaults);
                    return A_2.a;
                }
            case 1:
                {
                    final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    final int flags = androidx.compose.runtime.t_2.L(changed | 1);
                    ErrorScreenKt.ErrorScreen(action, (wd.a_2) content, (wd.a_2) callback, modifier, composer, flags, defaults);
                    return A_2.a;
                }
            default:
                {
                    final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    final int flags = androidx.compose.runtime.t_2.L(changed | 1);
                    // The argument order here differs from the other branches: data and modifier
                    // come first, and action comes last.
                    ComposeCards.VerticalListItem((VerticalListData) content, modifier, (wd.c_2) callback, action, composer, flags, defaults);
                    return A_2.a;
                }
        }
    }
}
