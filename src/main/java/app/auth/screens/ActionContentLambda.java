/*
 * Adapts two actions and an Alignment2 to a two-argument composable call. invoke casts its first
 * argument to m_2, then renders AuthScreensKt.TermsText when kind is 0 and
 * OnboardingScreenKt.AuthButtons for any other kind. Either target gets the same two actions and
 * modifier in the same order, and both branches return Unit.UNIT.
 */
package app.auth.screens;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import functions.Action;
import functions.Function2;

import app.runtime2.Unit;

import ui.Alignment2;

public final class ActionContentLambda implements Function2 {
    public final int kind;
    public final Action onClick;
    public final Action onLongClick;
    public final Alignment2 modifier;
    public final int changed;

    /**
     * The arguments arrive in a different order than the fields: the fourth becomes changed and
     * the fifth selects kind.
     */
    public ActionContentLambda(Action action, Action action2, Alignment2 alignment2, int i, int i2) {
        this.kind = i2;
        this.onClick = action;
        this.onLongClick = action2;
        this.modifier = alignment2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        Action action = this.onClick;
        Alignment2 alignment2 = this.modifier;
        switch (i) {
            case 0:
                AuthScreensKt.TermsText((kotlin.jvm.functions.Function0) action, (kotlin.jvm.functions.Function0) this.onLongClick, alignment2, composer, t_2.L(this.changed | 1));
                return Unit.UNIT;
            default:
                Action action2 = this.onLongClick;
                int iL = t_2.L(this.changed | 1);
                OnboardingScreenKt.AuthButtons((kotlin.jvm.functions.Function0) action, (kotlin.jvm.functions.Function0) action2, alignment2, composer, iL, 0);
                return Unit.UNIT;
        }
    }
}
