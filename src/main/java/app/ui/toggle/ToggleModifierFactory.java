/*
 * Builds a toggle modifier inside composition. invoke takes the MutableInteractionSource that
 * composerImpl.P returns, or one from DataClassHelper.rememberDefault when P returns l.a. It uses
 * that same source both for k0_2.a with the stored colors and for the ToggleableElement chained
 * after it.
 */
package app.ui.toggle;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.k0_2;
import androidx.compose.material3.c_2;
import androidx.compose.runtime.m_2;

import functions.Action;
import functions.ComposableFunction3;

import helpers.DataClassHelper;

import a1.k;

import ui.Alignment2;
import ui.ModifierCompanion;

public final class ToggleModifierFactory implements ComposableFunction3 {
    public final c_2 colors;
    public final boolean enabled;
    public final k semantics;
    public final boolean checked;
    public final Action onClick;

    public ToggleModifierFactory(c_2 colors, boolean z, boolean z2, k role, Action action) {
        this.colors = colors;
        this.checked = z;
        this.enabled = z2;
        this.semantics = role;
        this.onClick = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Alignment2 composed = (Alignment2) obj;
        m_2 composer = (m_2) obj2;
        ((Number) obj3).intValue();
        androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
        composerImpl.b0(-1525724089);
        Object remembered = composerImpl.P();
        MutableInteractionSource interactionSourceDefault = (MutableInteractionSource) (remembered == androidx.compose.runtime.l.a
                ? DataClassHelper.rememberDefault(composerImpl) : remembered);
        Alignment2 colors = k0_2.a(ModifierCompanion.INSTANCE, interactionSourceDefault, this.colors);
        // The colors reach only k0_2.a; the element gets null in its third slot and false in its
        // fourth.
        Alignment2 result = colors.then(new ToggleableElement(this.checked, interactionSourceDefault, null, false, this.enabled, this.semantics, (kotlin.jvm.functions.Function0) this.onClick));
        composerImpl.p(false);
        return result;
    }
}
