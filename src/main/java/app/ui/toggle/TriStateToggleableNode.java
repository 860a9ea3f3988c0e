package app.ui.toggle;

import app.recipe.state.InteractionSource;

import android.view.autofill.AutofillValue;

import androidx.compose.foundation.H_2;
import androidx.compose.foundation.n0_2;

import autofill.AutofillData;
import autofill.AutofillKind;
import autofill.AutofillKinds;

import functions.Action;

import reflection.PropertyRef;

import semantics.SemanticsKey;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyKey;
import semantics.SemanticsRole;
import semantics.SemanticsScope;

import togglestate.ToggleState;

/**
 * Tri-state node. The constructor does not set triState, so it is null until assigned.
 */
public final class TriStateToggleableNode extends H_2 {
    public ToggleState triState;

    @Override
    public final void T0(SemanticsScope semanticsScope) {
        // Passes the stored state as it is, Indeterminate included.
        SemanticsProperties.setToggleableState(semanticsScope, this.triState);
        AutofillKind autofillType = AutofillKinds.toggle;
        SemanticsKey semanticsPropertyAutofillType = SemanticsPropertyKey.autofillType;
        // Property references of the semantics delegates, read but not otherwise used
        PropertyRef[] propertyRefs = SemanticsProperties.propertyRefs;
        PropertyRef typeRef = propertyRefs[9];
        semanticsScope.set(semanticsPropertyAutofillType, autofillType);
        boolean z = this.triState != ToggleState.Indeterminate;
        AutofillData autofillValue = new AutofillData(AutofillValue.forToggle(z));
        SemanticsKey semanticsPropertySemanticsPropertyValue = SemanticsPropertyKey.autofillValue;
        PropertyRef valueRef = propertyRefs[10];
        semanticsScope.set(semanticsPropertySemanticsPropertyValue, autofillValue);
        // Handler kind 1 is used here, while the two-state switch uses kind 0.
        SemanticsProperties.setAccessibilityAction(semanticsScope, new ToggleSemanticsHandler(semanticsScope, 1));
    }

    /**
     * All arguments go to the superclass, and triState is left unset.
     */
    public TriStateToggleableNode(InteractionSource interactionSource, n0_2 indication, boolean z, boolean z2, String str, SemanticsRole role, Action action) {
        super(interactionSource, indication, z, z2, str, role, action);
    }
}
