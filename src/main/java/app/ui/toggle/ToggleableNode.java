/*
 * A two-state toggle node that only publishes its checked field as an On or Off toggleable state,
 * and hands every constructor argument to H_2.
 */
package app.ui.toggle;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.H_2;

import functions.Action;

import semantics.SemanticsProperties;
import a1.k;
import semantics.SemanticsScope;

public final class ToggleableNode extends H_2 {
    public boolean checked;

    public ToggleableNode(MutableInteractionSource interactionSource, Object indication, boolean z, boolean z2, String str, k role, Action action) {
        super(interactionSource, indication, z, z2, str, role, action);
    }

    @Override
    public final void T0(SemanticsScope semanticsScope) {
        SemanticsProperties.setToggleableState(semanticsScope, this.checked ? c1.a_2.On : c1.a_2.Off);
    }
}
