/*
 * Wraps one of two composable calls as a two-argument function, so they can be run later with just
 * a composer. invoke casts its first argument to the composer type. Kind 0 calls SearchBar, and
 * any other kind calls SlideToShutdown. Both get the stored action, modifier and enabled flag.
 */
package app.ui.content;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import app.ui.content2.GrillComposablesKt;

import app.runtime2.Unit;

import functions.Action;
import functions.Function2;

import ui.ModifierCompanion;

public final class BooleanContentComposable implements Function2 {
    public final int kind;
    public final Action content;
    public final ModifierCompanion modifier;
    public final boolean enabled;

    public BooleanContentComposable(Action action, ModifierCompanion modifier2, boolean z, int ignoredFlags, int i2) {
        this.kind = i2;
        this.content = action;
        this.modifier = modifier2;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        m_2 composer = (m_2) obj;
        switch (kind) {
            case 0:
                LearnSectionsKtKt.SearchBar(this.content, this.modifier, this.enabled, composer, t_2.L(3079));
                return Unit.UNIT;
            default:
                // Every nonzero kind lands here, and the stored Action is cast to a Kotlin
                // Function0, so for these kinds it must also implement that interface or the cast
                // throws ClassCastException.
                GrillComposablesKt.SlideToShutdown((kotlin.jvm.functions.Function0) this.content, this.modifier, this.enabled, composer, t_2.L(1), 0);
                return Unit.UNIT;
        }
    }
}
