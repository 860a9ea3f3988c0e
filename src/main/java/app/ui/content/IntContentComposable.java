/*
 * Wraps one of two composables that take an action and a modifier. Kind 0 calls FooterBanner, and
 * any other kind calls ClickableRow. Both get flags with its lowest bit set, passed through t_2.L.
 */
package app.ui.content;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import app.dalvetro.ui.GrillProfileComposablesKt;

import app.runtime2.Unit;

import functions.Action;
import functions.Function2;

import ui.ModifierCompanion;

public final class IntContentComposable implements Function2 {
    public final int kind;
    public final Action content;
    public final ModifierCompanion modifier;
    /**
     * Its lowest bit is forced on before use. For example, 4 becomes 5, and 5 stays 5.
     */
    public final int flags;

    public IntContentComposable(Action action, ModifierCompanion modifier2, int i, int i2) {
        this.kind = i2;
        this.content = action;
        this.modifier = modifier2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        m_2 composer = (m_2) obj;
        switch (kind) {
            case 0:
                LearnSectionsKtKt.FooterBanner(this.content, this.modifier, composer, t_2.L(this.flags | 1));
                return Unit.UNIT;
            default:
                GrillProfileComposablesKt.ClickableRow(this.content, this.modifier, composer, t_2.L(this.flags | 1));
                return Unit.UNIT;
        }
    }
}
