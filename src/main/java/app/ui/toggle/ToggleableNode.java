package app.ui.toggle;

import app.recipe.state.InteractionSource;

import androidx.compose.foundation.H_2;
import androidx.compose.foundation.n0_2;

import functions.Action;

import semantics.SemanticsProperties;
import semantics.SemanticsRole;
import semantics.SemanticsScope;

/**
 * The constructor does not set checked, so it reads false until assigned.
 */
public final class ToggleableNode extends H_2 {
    public boolean checked;

    public ToggleableNode(InteractionSource interactionSource, n0_2 indication, boolean z, boolean z2, String str, SemanticsRole role, Action action) {
        super(interactionSource, indication, z, z2, str, role, action);
    }

    @Override
    public final void T0(SemanticsScope semanticsScope) {
        // Adds only the checked flag, taken from the field as it is when this runs.
        SemanticsProperties.setChecked(semanticsScope, this.checked);
    }
}
